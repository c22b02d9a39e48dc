/*
 * Inflates the refund request screen and keeps its content input and confirm button, so a caller
 * can read the entered text and react to the press. The title bar gets a visible left button and a
 * fixed title.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alnonor.shht.R;

public class View_Refund {
    private View container;
    private EditText editText_content;
    private Button button_sure;

    private Layout_Title layout_Title;

    public View_Refund(Context context) {
        // With a null parent, the root's XML layout parameters apply only once the caller adds the
        // view to a container.
        container = LayoutInflater.from(context).inflate(
                R.layout.activity_refund, null);
        editText_content = (EditText) container.findViewById(R.id.content);
        button_sure = (Button) container.findViewById(R.id.sure);

        // This is created after inflation because it needs the inflated container.
        layout_Title = new Layout_Title(container);
        layout_Title.getImageButton_leftbtn().setVisibility(
                View.VISIBLE);
        layout_Title.getTextView_title().setText("申请退款");
    }

    public View getView(){
        return container;
    }

    /**
     * Swapping the root does not re-run the lookups, so the input, the button and the title helper
     * still refer to the first tree.
     */
    public void setContainer(View container) {
        this.container = container;
    }

    public EditText getEditText_content() {
        return editText_content;
    }

    public void setEditText_content(EditText editText_content) {
        this.editText_content = editText_content;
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
