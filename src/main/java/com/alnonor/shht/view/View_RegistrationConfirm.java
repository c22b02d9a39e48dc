/*
 * Inflates the order confirmation screen and keeps text views for area, address, person, phone,
 * type, time and price. It also keeps three payment radio buttons, their radio group, a confirm
 * button and a title bar with a visible left button and a fixed title. The first six views use the
 * same ids as View_Registration's fields but are TextViews, so a caller fills them for display.
 * The payment choice can be read from the group or from each button.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_RegistrationConfirm {

    private View container;

    private TextView textView_area;
    private TextView textView_address;
    private TextView textView_person;
    private TextView textView_phone;
    private TextView textView_type;
    private TextView textView_time;
    private TextView textView_price;
    /**
     * The buttons are kept alongside the group so a caller can check or preselect one directly.
     * The group enforces single selection only over radio buttons that the layout places directly
     * inside it.
     */
    private RadioButton radioButton_alipay;
    private RadioButton radioButton_yinlian;
    private RadioButton radioButton_xianxia;
    private RadioGroup radioGroup_pay;
    private Button button_sure;

    private Layout_Title layout_Title;

    public View_RegistrationConfirm(Context context) {
        // With a null parent, the root's XML layout parameters apply only once the caller adds the
        // view to a container.
        container = LayoutInflater.from(context).inflate(R.layout.activity_registration_confirm, null);
        textView_area = (TextView) container.findViewById(R.id.area);
        textView_address = (TextView) container.findViewById(R.id.address);
        textView_person = (TextView) container.findViewById(R.id.person);
        textView_phone = (TextView) container.findViewById(R.id.phone);
        textView_type = (TextView) container.findViewById(R.id.type);
        textView_time = (TextView) container.findViewById(R.id.time);
        textView_price = (TextView) container.findViewById(R.id.price);
        // For the last button the field and id names differ: radioButton_xianxia is looked up by
        // R.id.offline.
        radioButton_alipay = (RadioButton) container.findViewById(R.id.alipay);
        radioButton_yinlian = (RadioButton) container.findViewById(R.id.yinlian);
        radioButton_xianxia = (RadioButton) container.findViewById(R.id.offline);
        // RadioGroup.getCheckedRadioButtonId returns -1 when nothing is selected, so a caller
        // comparing it with the button ids must handle that case.
        radioGroup_pay = (RadioGroup) container.findViewById(R.id.pay);
        button_sure = (Button) container.findViewById(R.id.sure);
        // This is built after inflation because it needs the container.
        layout_Title = new Layout_Title(container);
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
        layout_Title.getTextView_title().setText("确认订单");
    }

    public View getView(){
        return container;
    }

    /**
     * Only the root reference changes; the text views, radio widgets, button and title helper
     * still point into the first inflated tree.
     */
    public void setContainer(View container) {
        this.container = container;
    }

    public TextView getTextView_area() {
        return textView_area;
    }

    public void setTextView_area(TextView textView_area) {
        this.textView_area = textView_area;
    }

    public TextView getTextView_address() {
        return textView_address;
    }

    public void setTextView_address(TextView textView_address) {
        this.textView_address = textView_address;
    }

    public TextView getTextView_person() {
        return textView_person;
    }

    public void setTextView_person(TextView textView_person) {
        this.textView_person = textView_person;
    }

    public TextView getTextView_phone() {
        return textView_phone;
    }

    public void setTextView_phone(TextView textView_phone) {
        this.textView_phone = textView_phone;
    }

    public TextView getTextView_type() {
        return textView_type;
    }

    public void setTextView_type(TextView textView_type) {
        this.textView_type = textView_type;
    }

    public TextView getTextView_time() {
        return textView_time;
    }

    public void setTextView_time(TextView textView_time) {
        this.textView_time = textView_time;
    }

    public RadioGroup getRadioGroup_pay() {
        return radioGroup_pay;
    }

    public void setRadioGroup_pay(RadioGroup radioGroup_pay) {
        this.radioGroup_pay = radioGroup_pay;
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

    public RadioButton getRadioButton_alipay() {
        return radioButton_alipay;
    }

    public void setRadioButton_alipay(RadioButton radioButton_alipay) {
        this.radioButton_alipay = radioButton_alipay;
    }

    public RadioButton getRadioButton_yinlian() {
        return radioButton_yinlian;
    }

    public void setRadioButton_yinlian(RadioButton radioButton_yinlian) {
        this.radioButton_yinlian = radioButton_yinlian;
    }

    public RadioButton getRadioButton_xianxia() {
        return radioButton_xianxia;
    }

    public void setRadioButton_xianxia(RadioButton radioButton_xianxia) {
        this.radioButton_xianxia = radioButton_xianxia;
    }

    /**
     * The price view has only a getter, so unlike the other widgets it cannot be swapped through
     * this class.
     */
    public TextView getTextView_price() {
        return textView_price;
    }
}
