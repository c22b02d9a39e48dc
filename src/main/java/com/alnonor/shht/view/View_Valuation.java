/*
 * Inflates the valuation-request form and caches its widgets: EditTexts for address, person, phone
 * and square, TextViews for area, time, estate and purpose, a CheckBox, a protocol TextView, a
 * next button and a BlackContactBar. It then builds a Layout_Title over the same tree, shows its
 * left button, sets a fixed title and replaces that button's image with R.drawable.ico_nav_back. A
 * controller reads the entered values and attaches listeners through the getters, and the setters
 * only swap cached references without touching the displayed views.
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
import com.alnonor.shht.customv_view.BlackContactBar;

public class View_Valuation {
    /**
     * Root of the inflated tree and the value of getView; all cached widgets were found as
     * descendants of the tree first stored here.
     */
    private View container;
    /**
     * Although named like EditTexts, this field and the time, estate and purpose fields are looked
     * up and returned as plain TextView, so callers get only TextView methods on them.
     */
    private TextView editText_area;
    private EditText editText_address;
    private EditText editText_person;
    private EditText editText_phone;
    private TextView editText_time;
    private TextView editText_estate;
    private TextView editText_purpose;
    private EditText editText_square;
    private CheckBox checkBox_choice;
    private TextView textView_protocol;
    private Button button_next;
    private BlackContactBar contactBar;
    private Layout_Title layout_Title;
    public View_Valuation(Context context) {
        // A null root leaves the tree detached until the caller places it, for example with
        // setContentView.
        container=LayoutInflater.from(context).inflate(R.layout.activity_valuation, null);
        editText_area=(TextView)container.findViewById(R.id.area);
        editText_address=(EditText)container.findViewById(R.id.address);
        editText_person=(EditText)container.findViewById(R.id.person);
        editText_phone=(EditText)container.findViewById(R.id.phone);
        editText_time=(TextView)container.findViewById(R.id.time);
        editText_estate=(TextView)container.findViewById(R.id.estate);
        editText_purpose=(TextView)container.findViewById(R.id.purpose);
        editText_square=(EditText)container.findViewById(R.id.square);
        // A CheckBox reference lets the controller test isChecked before allowing the next step,
        // since no check happens in this class.
        checkBox_choice=(CheckBox)container.findViewById(R.id.choice);
        textView_protocol=(TextView)container.findViewById(R.id.protocol);
        button_next=(Button)container.findViewById(R.id.next);
        // BlackContactBar is a custom view, so this cast throws during construction if
        // R.id.bar_contactbar names a different class in the layout.
        contactBar=(BlackContactBar)container.findViewById(R.id.bar_contactbar);
        layout_Title = new Layout_Title(container);
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
        layout_Title.getTextView_title().setText("委托估价");
        // The image is set after the visibility change, so the visible button shows ico_nav_back
        // instead of whatever drawable the layout or Layout_Title gave it.
        layout_Title.getImageButton_leftbtn().setImageDrawable(context.getResources().getDrawable(R.drawable.ico_nav_back));
    }
    public View getView(){
        return container;
    }
    /**
     * Replacing the root does not repeat the lookups, so every cached widget and the title still
     * belong to the originally inflated tree.
     */
    public void setContainer(View container) {
        this.container = container;
    }
    public TextView getEditText_area() {
        return editText_area;
    }

    public void setEditText_area(TextView editText_area) {
        this.editText_area = editText_area;
    }

    public EditText getEditText_address() {
        return editText_address;
    }

    public void setEditText_address(EditText editText_address) {
        this.editText_address = editText_address;
    }

    public EditText getEditText_person() {
        return editText_person;
    }

    public void setEditText_person(EditText editText_person) {
        this.editText_person = editText_person;
    }

    public EditText getEditText_phone() {
        return editText_phone;
    }

    public void setEditText_phone(EditText editText_phone) {
        this.editText_phone = editText_phone;
    }

    public TextView getEditText_time() {
        return editText_time;
    }

    public void setEditText_time(TextView editText_time) {
        this.editText_time = editText_time;
    }

    public TextView getEditText_estate() {
        return editText_estate;
    }

    /**
     * The parameter type is EditText while the field is TextView; an EditText is a TextView, so
     * getEditText_estate returns exactly what is passed here.
     */
    public void setEditText_estate(EditText editText_estate) {
        this.editText_estate = editText_estate;
    }

    public TextView getEditText_purpose() {
        return editText_purpose;
    }

    public void setEditText_purpose(TextView editText_purpose) {
        this.editText_purpose = editText_purpose;
    }

    public EditText getEditText_square() {
        return editText_square;
    }

    public void setEditText_square(EditText editText_square) {
        this.editText_square = editText_square;
    }

    public CheckBox getCheckBox_choice() {
        return checkBox_choice;
    }

    public void setCheckBox_choice(CheckBox checkBox_choice) {
        this.checkBox_choice = checkBox_choice;
    }

    public TextView getTextView_protocol() {
        return textView_protocol;
    }

    public void setTextView_protocol(TextView textView_protocol) {
        this.textView_protocol = textView_protocol;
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

    public BlackContactBar getContactBar() {
        return contactBar;
    }

    public void setContactBar(BlackContactBar contactBar) {
        this.contactBar = contactBar;
    }
}
