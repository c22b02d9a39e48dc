/*
 * Builds the broker sign-up form in the constructor: it inflates the layout once, then looks up
 * seven text inputs, the register button, the code-request text, the terms checkbox and the
 * agreement text, plus a title bar. Callers read the inputs and attach listeners through the
 * getters. This class does no validation, does not compare the two password inputs and does not
 * check the checkbox.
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

public class View_RegisterBroker {

    private View container;

    private EditText editText_userName;

    private EditText editText_password;

    private EditText editText_confirmedPasswd;

    private EditText editText_IdentifyCode;

    private EditText editText_company;

    private EditText editText_email;

    private EditText editText_store;

    private Button btn_register;

    /**
     * This is declared as a TextView, not a Button, so it responds to taps once a click listener
     * is set on it.
     */
    private TextView textView_getIdentifyCode;

    private CheckBox checkBox_readTerms;

    private TextView textView_userAgreement;

    private Layout_Title layout_Title;

    public View_RegisterBroker(Context context) {
        // With a null parent, the root's layout_* attributes from the XML take effect only when
        // the caller attaches the view to a parent.
        this.container = LayoutInflater.from(context).inflate(
                R.layout.activity_broker_register, null);
        // Each lookup needs the matching id in activity_broker_register. A missing id leaves the
        // field null, and a wrong widget type throws ClassCastException here, during construction.
        editText_userName = (EditText) container.findViewById(R.id.et_brokerRegister_username);
        editText_password = (EditText) container.findViewById(R.id.et_brokerRegister_passwd);
        editText_confirmedPasswd = (EditText) container.findViewById(R.id.et_brokerRegister_confirmedpasswd);
        editText_IdentifyCode = (EditText) container.findViewById(R.id.et_brokerRegister_IdentifyCode);
        editText_company = (EditText) container.findViewById(R.id.et_brokerRegister_company);
        editText_email = (EditText) container.findViewById(R.id.et_brokerRegister_email);
        editText_store = (EditText) container.findViewById(R.id.et_brokerRegister_store);
        btn_register = (Button) container.findViewById(R.id.btn_brokerRegister_register);
        textView_getIdentifyCode = (TextView) container.findViewById(R.id.tv_brokerRegister_IdentifyCode);
        checkBox_readTerms = (CheckBox) container.findViewById(R.id.ckb_brokerRegister_readTerms);
        textView_userAgreement = (TextView) container.findViewById(R.id.tv_brokerRegister_userAgreement);
        // This needs the container, so it is built after inflation, and both the title text and
        // the left button's visibility are set through it.
        layout_Title = new Layout_Title(container);
        layout_Title.getTextView_title().setText("经纪人注册");
        layout_Title.getImageButton_leftbtn().setVisibility(
                View.VISIBLE);
    }

    /**
     * Returns the same reference as getContainer; either one can be used to place the form on
     * screen.
     */
    public View getView() {
        return container;
    }

    public View getContainer() {
        return container;
    }

    /**
     * Only the root reference changes; the eleven widget fields and the title helper still point
     * into the first inflated tree.
     */
    public void setContainer(View container) {
        this.container = container;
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

    /**
     * Returns the second password input; comparing it with getEditText_password is left to the
     * caller.
     */
    public EditText getEditText_confirmedPasswd() {
        return editText_confirmedPasswd;
    }

    public void setEditText_confirmedPasswd(EditText editText_confirmedPasswd) {
        this.editText_confirmedPasswd = editText_confirmedPasswd;
    }

    public EditText getEditText_IdentifyCode() {
        return editText_IdentifyCode;
    }

    public void setEditText_IdentifyCode(EditText editText_IdentifyCode) {
        this.editText_IdentifyCode = editText_IdentifyCode;
    }

    public EditText getEditText_company() {
        return editText_company;
    }

    public void setEditText_company(EditText editText_company) {
        this.editText_company = editText_company;
    }

    public EditText getEditText_email() {
        return editText_email;
    }

    public void setEditText_email(EditText editText_email) {
        this.editText_email = editText_email;
    }

    public EditText getEditText_store() {
        return editText_store;
    }

    public void setEditText_store(EditText editText_store) {
        this.editText_store = editText_store;
    }

    public Button getBtn_register() {
        return btn_register;
    }

    public void setBtn_register(Button btn_register) {
        this.btn_register = btn_register;
    }

    public TextView getTextView_getIdentifyCode() {
        return textView_getIdentifyCode;
    }

    public void setTextView_getIdentifyCode(TextView textView_getIdentifyCode) {
        this.textView_getIdentifyCode = textView_getIdentifyCode;
    }

    /**
     * The checked state is never read inside this class; callers query it through this getter.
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

    public Layout_Title getLayout_Title() {
        return layout_Title;
    }

    public void setLayout_Title(Layout_Title layout_Title) {
        this.layout_Title = layout_Title;
    }
}
