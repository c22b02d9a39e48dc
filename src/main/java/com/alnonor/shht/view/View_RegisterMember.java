/*
 * Builds the member sign-up form by inflating its layout once. It holds the phone, code, username
 * and two password inputs, the code-request text, the terms checkbox, the agreement text and the
 * register button, along with a title bar that has a fixed title and a visible left button. Unlike
 * the broker form, it has a phone input and no company, email or store inputs. All reading of
 * values and wiring of listeners happens through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_RegisterMember {
    private View container;
    private EditText editText_phone;
    private EditText editText_IdentifyCode;
    private TextView textView_getIdentifyCode;
    private EditText editText_userName;
    private EditText editText_password;
    private EditText editText_confirmedPasswd;
    private CheckBox checkBox_readTerms;
    private TextView textView_userAgreement;
    private Button btn_register;

    private Layout_Title layout_Title;

    public View_RegisterMember(Context context) {
        // With a null parent, the root's XML layout parameters apply only after the caller adds
        // the view to a container.
        container = LayoutInflater.from(context).inflate(
                R.layout.activity_member_register, null);
        // Lookups run in field order against the ids in activity_member_register. A missing id
        // gives a null field, and a type mismatch throws ClassCastException at construction time.
        editText_phone = (EditText) container.findViewById(R.id.et_memberRegister_phoneNo);
        editText_IdentifyCode = (EditText) container.findViewById(R.id.et_memberRegister_IdentifyCode);
        // This is a TextView rather than a Button, so it becomes tappable only when a caller sets
        // a click listener on it.
        textView_getIdentifyCode = (TextView) container.findViewById(R.id.tv_memberRegister_IdentifyCode);
        editText_userName = (EditText) container.findViewById(R.id.et_memberRegister_username);
        editText_password = (EditText) container.findViewById(R.id.et_memberRegister_passwd);
        editText_confirmedPasswd = (EditText) container.findViewById(R.id.et_memberRegister_confirmedpasswd);
        checkBox_readTerms = (CheckBox) container.findViewById(R.id.ckb_memberRegister_readTerms);
        textView_userAgreement = (TextView) container.findViewById(R.id.tv_memberRegister_userAgreement);
        btn_register = (Button) container.findViewById(R.id.btn_memberRegister_register);
        // This is created after inflation because it takes the container, and the title text and
        // left button are then set through it.
        layout_Title = new Layout_Title(container);
        layout_Title.getTextView_title().setText(
                "会员注册");
        layout_Title.getImageButton_leftbtn().setVisibility(
                View.VISIBLE);
    }

    /**
     * Returns the same reference as getContainer.
     */
    public View getView(){ return container; }

    public View getContainer() {
        return container;
    }

    /**
     * Only the root reference is replaced; every widget field and the title helper keep referring
     * to the first inflated tree.
     */
    public void setContainer(View container) {
        this.container = container;
    }

    public EditText getEditText_phone() {
        return editText_phone;
    }

    public void setEditText_phone(EditText editText_phone) {
        this.editText_phone = editText_phone;
    }

    public EditText getEditText_IdentifyCode() {
        return editText_IdentifyCode;
    }

    public void setEditText_IdentifyCode(EditText editText_IdentifyCode) {
        this.editText_IdentifyCode = editText_IdentifyCode;
    }

    public TextView getTextView_getIdentifyCode() {
        return textView_getIdentifyCode;
    }

    public void setTextView_getIdentifyCode(TextView textView_getIdentifyCode) {
        this.textView_getIdentifyCode = textView_getIdentifyCode;
    }

    public EditText getEditText_userName() {
        return editText_userName;
    }

    public void setEditText_userName(EditText editText_userName) {
        this.editText_userName = editText_userName;
    }

    public EditText getEditText_password() {
        return editText_password;
    }

    public void setEditText_password(EditText editText_password) {
        this.editText_password = editText_password;
    }

    public EditText getEditText_confirmedPasswd() {
        return editText_confirmedPasswd;
    }

    public void setEditText_confirmedPasswd(EditText editText_confirmedPasswd) {
        this.editText_confirmedPasswd = editText_confirmedPasswd;
    }

    /**
     * The checkbox state is not consulted anywhere in this class.
     */
    public CheckBox getCheckBox_readTerms() {
        return checkBox_readTerms;
    }

    public void setCheckBox_readTerms(CheckBox checkBox_readTerms) {
        this.checkBox_readTerms = checkBox_readTerms;
    }

    public TextView getTextView_userAgreement() {
        return textView_userAgreement;
    }

    public void setTextView_userAgreement(TextView textView_userAgreement) {
        this.textView_userAgreement = textView_userAgreement;
    }

    public Button getBtn_register() {
        return btn_register;
    }

    public void setBtn_register(Button btn_register) {
        this.btn_register = btn_register;
    }

    public Layout_Title getLayout_Title() {
        return layout_Title;
    }

    public void setLayout_Title(Layout_Title layout_Title) {
        this.layout_Title = layout_Title;
    }
}
