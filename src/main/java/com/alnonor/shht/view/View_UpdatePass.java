/*
 * Inflates the password-update layout once in the constructor and keeps references to its three
 * password EditTexts and its confirm button. A Layout_Title is then built over the same inflated
 * tree, with its left button made visible and a hard-coded title literal rather than a string
 * resource. Callers display the root from getView and use the getters to read input and attach
 * listeners, since nothing here reads text or handles clicks.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alnonor.shht.R;

public class View_UpdatePass {
    private View container;
    private EditText editText_oldPass;
    private EditText editText_newPass;
    private EditText editText_reNewPass;
    private Button button_sure;
    private Layout_Title layout_Title;
    public View_UpdatePass(Context context) {
        // Inflating with a null root gives a detached tree, so the layout_ attributes on its root
        // element take effect only once a parent adds it.
        container=LayoutInflater.from(context).inflate(R.layout.activity_updatepass, null);
        // Each lookup is cast, so an ID bound to another widget type throws ClassCastException
        // here, and an ID missing from the layout leaves the field null.
        editText_oldPass=(EditText)container.findViewById(R.id.oldpass);
        editText_newPass=(EditText)container.findViewById(R.id.newpass);
        editText_reNewPass=(EditText)container.findViewById(R.id.resetnewpass);
        button_sure=(Button)container.findViewById(R.id.sure);

        layout_Title = new Layout_Title(container);
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
        layout_Title.getTextView_title().setText("修改密码");
    }
    public View getView(){
        return container;
    }
    /**
     * Replacing the root does not repeat the lookups, so the cached fields and the title still
     * point into the first inflated tree.
     */
    public void setContainer(View container) {
        this.container = container;
    }
    public EditText getEditText_oldPass() {
        return editText_oldPass;
    }
    public void setEditText_oldPass(EditText editText_oldPass) {
        this.editText_oldPass = editText_oldPass;
    }
    public EditText getEditText_newPass() {
        return editText_newPass;
    }

    public void setEditText_newPass(EditText editText_newPass) {
        this.editText_newPass = editText_newPass;
    }

    public EditText getEditText_reNewPass() {
        return editText_reNewPass;
    }

    public void setEditText_reNewPass(EditText editText_reNewPass) {
        this.editText_reNewPass = editText_reNewPass;
    }

    public Button getButton_sure() {
        return button_sure;
    }

    public void setButton_sure(Button button_sure) {
        this.button_sure = button_sure;
    }

    public Layout_Title getLayout_Title() {
        return layout_Title;
    }

    public void setLayout_Title(Layout_Title layout_Title) {
        this.layout_Title = layout_Title;
    }
}
