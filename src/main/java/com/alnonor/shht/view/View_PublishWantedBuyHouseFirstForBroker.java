/*
 * Builds the broker version of the first wanted-to-buy screen: it inflates its layout, finds the
 * name, gender, phone, code, choice, protocol and next widgets once, and keeps them in fields.
 * There is no publish-mode group and no setContainer, so the root returned by getView is fixed at
 * construction. The title bar gets the visible back image button and the wanted-to-buy title, with
 * no right-hand text.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_PublishWantedBuyHouseFirstForBroker {
    private View container;
    private EditText editText_name;
    private RadioGroup radioGroup_gender;
    private EditText editText_phone;
    private EditText editText_code;
    private Button button_code;
    private CheckBox checkBox_choice;
    private TextView textView_protocol;
    private Button button_next;
    private Layout_Title layout_Title;

    public View_PublishWantedBuyHouseFirstForBroker(Context context) {
        // Inflated without a parent, so the view from getView must be attached by the caller; a
        // missing id yields a null field that is only noticed when that field is used.
        container = LayoutInflater.from(context).inflate(R.layout.activity_publishwantedbuyhousefirst_broker, null);
        editText_name = (EditText) container.findViewById(R.id.name);
        radioGroup_gender = (RadioGroup) container.findViewById(R.id.gender);
        editText_phone = (EditText) container.findViewById(R.id.phone);
        editText_code = (EditText) container.findViewById(R.id.putcode);
        button_code = (Button) container.findViewById(R.id.getcode);
        // Checkbox found by the choice id, the same id the other first screens use for their
        // checkbox.
        checkBox_choice = (CheckBox) container.findViewById(R.id.choice);
        textView_protocol = (TextView) container.findViewById(R.id.protocol);
        button_next = (Button) container.findViewById(R.id.next);


        // Created after inflation, since it reads the inflated container.
        layout_Title = new Layout_Title(container);
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);

        // Same title as the non-broker wanted-to-buy screen, but the right-hand text is not made
        // visible here.
        layout_Title.getTextView_title().setText("发布求购");
    }

    public View getView() {
        return container;
    }


    public EditText getEditText_name() {
        return editText_name;
    }

    public RadioGroup getRadioGroup_gender() {
        return radioGroup_gender;
    }

    public EditText getEditText_phone() {
        return editText_phone;
    }

    public EditText getEditText_code() {
        return editText_code;
    }

    public Button getButton_code() {
        return button_code;
    }

    public CheckBox getCheckBox_choice() {
        return checkBox_choice;
    }

    public TextView getTextView_protocol() {
        return textView_protocol;
    }

    public Button getButton_next() {
        return button_next;
    }

    public Layout_Title getLayout_Title() {
        return layout_Title;
    }

    /**
     * Each setter only reassigns its field; the view inside the container is not replaced.
     */
    public void setEditText_name(EditText editText_name) {
        this.editText_name = editText_name;
    }

    public void setRadioGroup_gender(RadioGroup radioGroup_gender) {
        this.radioGroup_gender = radioGroup_gender;
    }

    public void setEditText_phone(EditText editText_phone) {
        this.editText_phone = editText_phone;
    }

    public void setEditText_code(EditText editText_code) {
        this.editText_code = editText_code;
    }

    public void setButton_code(Button button_code) {
        this.button_code = button_code;
    }

    public void setCheckBox_choice(CheckBox checkBox_choice) {
        this.checkBox_choice = checkBox_choice;
    }

    public void setTextView_protocol(TextView textView_protocol) {
        this.textView_protocol = textView_protocol;
    }

    public void setButton_next(Button button_next) {
        this.button_next = button_next;
    }

    public void setLayout_Title(Layout_Title layout_Title) {
        this.layout_Title = layout_Title;
    }
}
