/*
 * Builds the first screen of a sale listing by inflating one layout and finding its publish-mode
 * group, name, gender, phone, code, consent, protocol and next widgets, which it keeps in fields
 * for a controller to read and wire up. The constructor does every lookup once. It then sets up
 * the title bar through Layout_Title on the same tree: the left image button is shown, the title
 * is set for publishing a sale, and the right-hand text is shown with a label about publishing
 * through a broker. Getters return the stored references, and setters only replace fields.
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

public class View_PublishSaleHouseFirst {
    /**
     * Root of the inflated layout; the constructor finds every widget field below inside this
     * tree.
     */
    private View container;

    private RadioGroup radioGroup_publish;
    private EditText editText_name;
    private RadioGroup radioGroup_gender;
    private EditText editText_phone;
    private EditText editText_code;
    private Button button_code;
    private Button button_next;
    private CheckBox checkBox_agree;

    private TextView textView_protocol;

    private Layout_Title layout_Title;


    public View_PublishSaleHouseFirst(Context context) {
        // Inflated with a null parent, so the view is not attached anywhere until whoever takes it
        // from getView adds it to the screen. An id missing from this layout makes findViewById
        // return null, which the casts below let through and which fails only when that field is
        // used.
        container = LayoutInflater.from(context)
                .inflate(R.layout.activity_publishsalehouse_first, null);
        radioGroup_publish = (RadioGroup) container.findViewById(R.id.publish);
        editText_name = (EditText) container.findViewById(R.id.name);
        radioGroup_gender = (RadioGroup) container.findViewById(R.id.gender);
        editText_phone = (EditText) container.findViewById(R.id.phone);
        editText_code = (EditText) container.findViewById(R.id.putcode);
        button_code = (Button) container.findViewById(R.id.getcode);
        button_next = (Button) container.findViewById(R.id.next);
        checkBox_agree = (CheckBox) container.findViewById(R.id.choice);
        textView_protocol = (TextView) container.findViewById(R.id.protocol);

        // Must run after inflation, since Layout_Title is given the inflated container to work
        // from.
        layout_Title = new Layout_Title(container);
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);

        layout_Title.getTextView_title().setText("发布出售");

        // Unlike the broker variant, this screen makes the right-hand title text visible and
        // labels it for publishing through a broker.
        layout_Title.getTextView_right().setVisibility(View.VISIBLE);
        layout_Title.getTextView_right().setText("找经纪人发布");

    }

    public View getView() {
        return container;
    }

    /**
     * Swaps only the root reference; the widget fields and layout_Title keep pointing into the
     * tree the constructor built and are not found again here.
     */
    public void setContainer(View container) {
        this.container = container;
    }

    public CheckBox getCheckBox_agree() {
        return checkBox_agree;
    }

    public TextView getTextView_protocol() {
        return textView_protocol;
    }

    /**
     * Replaces the stored reference only; the widget inside the inflated tree is unchanged, and
     * later getter calls return the new object.
     */
    public void setCheckBox_agree(CheckBox checkBox_agree) {
        this.checkBox_agree = checkBox_agree;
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

    public void setEditText_name(EditText editText_name) {
        this.editText_name = editText_name;
    }

    public RadioGroup getRadioGroup_gender() {
        return radioGroup_gender;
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
