/*
 * A centered dialog for entering a contact's name, phone and gender, with dismiss and confirm
 * buttons. The constructor inflates the layout and places the window. setListener must be called
 * before the buttons respond. On confirm, the typed text and a gender label go to the
 * SureListener, and then the dialog closes.
 */
package com.alnonor.shht.customv_view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alnonor.shht.R;

public class Dialog_ContactEdit extends Dialog {

    private EditText editText_name;
    private EditText editText_phone;
    private RadioButton radioButton_male;
    private RadioButton radioButton_female;
    private RadioGroup radioGroup_gender;
    private Button button_dismiss;
    private Button button_sure;

    public Dialog_ContactEdit(Context context) {
        super(context, R.style.MMTheme_DataSheet);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated with no parent, and setContentView later hands it to the dialog.
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_contactedit, null);
        editText_name = (EditText) layout.findViewById(R.id.name);
        radioGroup_gender = (RadioGroup) layout.findViewById(R.id.gender);
        radioButton_male = (RadioButton) layout.findViewById(R.id.male);
        radioButton_female = (RadioButton) layout.findViewById(R.id.female);
        editText_phone = (EditText) layout.findViewById(R.id.contactNum);
        button_dismiss = (Button) layout.findViewById(R.id.dismiss);
        button_sure = (Button) layout.findViewById(R.id.sure);

        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.gravity = Gravity.CENTER;

        onWindowAttributesChanged(lp);

        setCanceledOnTouchOutside(true);
        setContentView(layout);
    }

    /**
     * Until this is called, neither button has a handler; the only way to close the dialog is a
     * touch outside it. Calling it again replaces both handlers.
     */
    public void setListener(final SureListener l){
        button_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        button_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is passed exactly as typed, not trimmed, and may be empty.
                String name = editText_name.getText().toString();
                String phone = editText_phone.getText().toString();
                // Any state where male is not checked, including neither button being checked,
                // yields "女士". The listener runs before dismiss, so it sees the dialog still
                // showing.
                l.result(name, phone, radioButton_male.isChecked() ? "先生" : "女士");
                dismiss();
            }
        });
    }

    /**
     * Callback for the confirm button: gender arrives as the label "先生" or "女士", not as a boolean.
     */
    public interface SureListener{
        public void result(String name, String phone, String gender);
    }
}
