/*
 * Inflates the order-confirmation layout and caches three groups of widgets. The first is display
 * TextViews for the area, address, phone, type, purpose, square, time and person of the request.
 * The second is EditTexts for a name, phone and address entered on this screen. The third is a
 * money TextView, a RadioGroup with three RadioButtons that are looked up on their own, and a
 * confirm button. A Layout_Title is built last over the same tree, with its left button visible
 * and a fixed title. A controller fills the TextViews, reads the inputs and payment choice through
 * the getters, and the setters only replace cached references.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_ValuationConfirm {
    private View container;
    /**
     * The textView_ fields display values carried over from the previous step, while the editText_
     * fields below take new input on this screen.
     */
    private TextView textView_area;
    private TextView textView_address;
    private TextView textView_phone;
    private TextView textView_type;
    private TextView textView_purpose;
    private TextView textView_square;
    private TextView textView_time;
    private TextView textView_person;
    private EditText editText_name;
    /**
     * This field is separate from textView_phone: it is bound to R.id.pnum and takes input, while
     * textView_phone displays R.id.phone.
     */
    private EditText editText_phone;
    private TextView textView_money;
    /**
     * This field is separate from textView_address (R.id.address): the input here is bound to
     * R.id.recevierAddress.
     */
    private EditText editText_address;
    /**
     * The group and the three buttons are found independently; if the layout nests the buttons in
     * this group, getCheckedRadioButtonId returns one of R.id.alipay, R.id.yinlian or
     * R.id.offline, or -1 when none is checked.
     */
    private RadioGroup radioGroup_pay;
    private RadioButton radioButton_alipay;
    private RadioButton radioButton_yinlian;
    private RadioButton radioButton_xianxia;
    private Button button_sure;
    private Layout_Title layout_Title;
    public View_ValuationConfirm(Context context) {
        // A null root returns the inflated tree with no parent, so it has to be placed by the
        // caller before it shows.
        container=LayoutInflater.from(context).inflate(R.layout.activity_valuation_confirm, null);
        textView_area=(TextView)container.findViewById(R.id.area);
        textView_address=(TextView)container.findViewById(R.id.address);
        textView_phone=(TextView)container.findViewById(R.id.phone);
        textView_type=(TextView)container.findViewById(R.id.type);
        textView_purpose=(TextView)container.findViewById(R.id.purpose);
        textView_square=(TextView)container.findViewById(R.id.square);
        textView_time=(TextView)container.findViewById(R.id.time);
        textView_person=(TextView)container.findViewById(R.id.person);
        editText_name=(EditText)container.findViewById(R.id.name);
        editText_phone=(EditText)container.findViewById(R.id.pnum);
        textView_money=(TextView)container.findViewById(R.id.money);
        editText_address=(EditText)container.findViewById(R.id.recevierAddress);
        radioGroup_pay=(RadioGroup)container.findViewById(R.id.pay);
        radioButton_alipay=(RadioButton)container.findViewById(R.id.alipay);
        radioButton_yinlian=(RadioButton)container.findViewById(R.id.yinlian);
        // The field name and its ID differ here (radioButton_xianxia is R.id.offline), so
        // searching the layout for the field name finds nothing.
        radioButton_xianxia=(RadioButton)container.findViewById(R.id.offline);
        button_sure=(Button)container.findViewById(R.id.sure);
        // The title bar is built only after every lookup and receives the same container, so it
        // works on the tree these fields came from.
        layout_Title = new Layout_Title(container);
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
        layout_Title.getTextView_title().setText("确认订单");
    }
    public View getView(){
        return container;
    }
    /**
     * Replacing the root does not refresh any cached widget, so the getters keep returning views
     * from the first inflated tree.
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

    public EditText getEditText_address() {
        return editText_address;
    }

    public void setEditText_address(EditText editText_address) {
        this.editText_address = editText_address;
    }

    public TextView getTextView_purpose() {
        return textView_purpose;
    }

    public void setTextView_purpose(TextView textView_purpose) {
        this.textView_purpose = textView_purpose;
    }

    public TextView getTextView_square() {
        return textView_square;
    }

    public void setTextView_square(TextView textView_square) {
        this.textView_square = textView_square;
    }

    public TextView getTextView_time() {
        return textView_time;
    }

    public void setTextView_time(TextView textView_time) {
        this.textView_time = textView_time;
    }

    public EditText getEditText_name() {
        return editText_name;
    }

    public void setEditText_name(EditText editText_name) {
        this.editText_name = editText_name;
    }

    public EditText getEditText_phone() {
        return editText_phone;
    }

    public void setEditText_phone(EditText editText_phone) {
        this.editText_phone = editText_phone;
    }

    public TextView getTextView_money() {
        return textView_money;
    }

    public void setTextView_money(TextView textView_money) {
        this.textView_money = textView_money;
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

    /**
     * The radio getters return the instances cached at construction, so calling setChecked on them
     * changes the displayed selection directly.
     */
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
}
