/*
 * Inflates the registration form and keeps nine entry widgets, a contact bar, two state panels, a
 * login button and a title bar. The title comes from a string resource. Unlike the sibling
 * screens, this class does not set the left title button's visibility, so it keeps whatever the
 * layout or Layout_Title gives it. Nothing here chooses which state panel is shown; callers switch
 * them through getLayout_loginState and getLayout_logoutState.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.BlackContactBar;

public class View_Registration {

    private View container;

    /**
     * Despite the editText_ prefix, this field and the type and time fields are declared as
     * TextViews, so callers get only TextView methods on them.
     */
    private TextView editText_area;
    private EditText editText_address;
    private EditText editText_person;
    private EditText editText_phone;
    private TextView editText_type;
    private TextView editText_time;
    private CheckBox checkBox_choice;
    private TextView textView_protocol;
    private Button button_next;

    private BlackContactBar contactBar;
    //未登录状态和已登录状态
    private LinearLayout layout_loginState;
    private LinearLayout layout_logoutState;

    private Button button_login;
    private Layout_Title layout_Title;


    public View_Registration(Context context) {
        // With a null parent, the root's layout_* attributes take effect only when the caller
        // attaches the view to a parent.
        container = LayoutInflater.from(context).inflate(R.layout.activity_registration, null);
        editText_area = (TextView) container.findViewById(R.id.area);
        editText_address = (EditText) container.findViewById(R.id.address);
        editText_person = (EditText) container.findViewById(R.id.person);
        editText_phone = (EditText) container.findViewById(R.id.phone);
        editText_type = (TextView) container.findViewById(R.id.type);
        editText_time = (TextView) container.findViewById(R.id.time);
        checkBox_choice = (CheckBox) container.findViewById(R.id.choice);
        textView_protocol = (TextView) container.findViewById(R.id.protocol);
        button_next = (Button) container.findViewById(R.id.next);

        // The cast requires the view at this id to be a BlackContactBar or a subclass; otherwise
        // construction fails with ClassCastException.
        contactBar = (BlackContactBar) container.findViewById(R.id.bar_contactbar);

        // Both panels are always looked up, and their starting visibility comes from the layout
        // because none is set here.
        layout_loginState = (LinearLayout) container.findViewById(R.id.state_login);
        layout_logoutState = (LinearLayout) container.findViewById(R.id.state_logout);

        button_login = (Button) container.findViewById(R.id.btn_interation_login);


        layout_Title = new Layout_Title(container);
        // Setting the text from a resource id resolves the string from the app's resources, so the
        // title can follow the device locale, unlike the literal titles in the sibling views.
        layout_Title.getTextView_title().setText(R.string.me_transact);
    }

    public View getView() {
        return container;
    }

    /**
     * Replaces only the root reference; the widget fields, the contact bar, the panels and the
     * title helper stay bound to the first inflated tree.
     */
    public void setContainer(View container) {
        this.container = container;
    }

    public BlackContactBar getContactBar() {
        return contactBar;
    }

    public void setContactBar(BlackContactBar contactBar) {
        this.contactBar = contactBar;
    }

    public Button getButton_login() {
        return button_login;
    }

    public void setButton_login(Button button_login) {
        this.button_login = button_login;
    }

    public LinearLayout getLayout_loginState() {
        return layout_loginState;
    }

    public void setLayout_loginState(LinearLayout layout_loginState) {
        this.layout_loginState = layout_loginState;
    }

    public LinearLayout getLayout_logoutState() {
        return layout_logoutState;
    }

    public void setLayout_logoutState(LinearLayout layout_logoutState) {
        this.layout_logoutState = layout_logoutState;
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

    public TextView getEditText_type() {
        return editText_type;
    }

    public void setEditText_type(TextView editText_type) {
        this.editText_type = editText_type;
    }

    public TextView getEditText_time() {
        return editText_time;
    }

    public void setEditText_time(TextView editText_time) {
        this.editText_time = editText_time;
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
}
