/*
 * Builds the first screen of a wanted-to-buy listing. The constructor inflates its layout once,
 * finds the publish-mode group, name, gender, phone, code fields and button, protocol text,
 * consent box and next button, and stores them for a controller. It then sets up the title bar
 * through Layout_Title with the back image button shown, a wanted-to-buy title, and a visible
 * right-hand text about publishing through a broker. Getters return the stored references, and
 * setters only replace fields.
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

public class View_PublishWantedBuyHouseFirst {
    private View container;
    /**
     * Present here and on the sale first screen, but not on either broker screen.
     */
    private RadioGroup radioGroup_publish;
    private EditText editText_name;
    private RadioGroup radioGroup_gender;
    private EditText editText_phone;
    private EditText editText_code;
    private Button button_code;
    private Button button_next;
    private TextView textView_protocol;
    private CheckBox checkBox_choice;
    private Layout_Title layout_Title;


    public View_PublishWantedBuyHouseFirst(Context context) {
        // With a null parent the tree stays detached until the caller places the view from
        // getView; ids absent from this layout leave their fields null with no error at this
        // point.
        container = LayoutInflater.from(context)
                .inflate(R.layout.activity_publishwantedbuyhouse_first, null);
        radioGroup_publish = (RadioGroup) container.findViewById(R.id.publish);
        editText_name = (EditText) container.findViewById(R.id.name);
        radioGroup_gender = (RadioGroup) container.findViewById(R.id.gender);
        editText_phone = (EditText) container.findViewById(R.id.phone);
        editText_code = (EditText) container.findViewById(R.id.putcode);
        button_code = (Button) container.findViewById(R.id.getcode);
        button_next = (Button) container.findViewById(R.id.next);

        // The protocol text and choice box are looked up after the next button; the order of
        // lookups does not matter, since each one reads the tree that has already been inflated.
        textView_protocol = (TextView) container.findViewById(R.id.protocol);
        checkBox_choice = (CheckBox) container.findViewById(R.id.choice);

        // Needs the inflated container, so it comes after inflation.
        layout_Title = new Layout_Title(container);
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);

        layout_Title.getTextView_title().setText("发布求购");
        // Among the screens built here, only the two non-broker first screens make this right-hand
        // text visible in code.
        layout_Title.getTextView_right().setVisibility(View.VISIBLE);
        layout_Title.getTextView_right().setText("找经纪人发布");
    }

    public View getView() {
        return container;
    }

    /**
     * Replaces only the root; the widget fields keep referring to the tree found in the
     * constructor.
     */
    public void setContainer(View container) {
        this.container = container;
    }

    public RadioGroup getRadioGroup_publish() {
        return radioGroup_publish;
    }

    public void setRadioGroup_publish(RadioGroup radioGroup_publish) {
        this.radioGroup_publish = radioGroup_publish;
    }

    public EditText getEditText_name() {
        return editText_name;
    }

    public TextView getTextView_protocol() {
        return textView_protocol;
    }

    public void setEditText_name(EditText editText_name) {
        this.editText_name = editText_name;
    }

    public RadioGroup getRadioGroup_gender() {
        return radioGroup_gender;
    }

    public CheckBox getCheckBox_choice() {
        return checkBox_choice;
    }

    public void setRadioGroup_gender(RadioGroup radioGroup_gender) {
        this.radioGroup_gender = radioGroup_gender;
    }

    public EditText getEditText_phone() {
        return editText_phone;
    }

    public void setEditText_phone(EditText editText_phone) {
        this.editText_phone = editText_phone;
    }

    public EditText getEditText_code() {
        return editText_code;
    }

    public void setEditText_code(EditText editText_code) {
        this.editText_code = editText_code;
    }

    public Button getButton_code() {
        return button_code;
    }

    public void setButton_code(Button button_code) {
        this.button_code = button_code;
    }

    public Button getButton_next() {
        return button_next;
    }

    public void setButton_next(Button button_next) {
        this.button_next = button_next;
    }

    public Layout_Title getLayout_Title() {
        return layout_Title;
    }

    public void setLayout_Title(Layout_Title layout_Title) {
        this.layout_Title = layout_Title;
    }
}
