/*
 * A bottom contact bar that shows a hotline number and routes taps on its three items. The phone
 * item dials the current hotline through CallUtils. The message and inquire items both open
 * Activity_Home with a chat extra. The hotline field is shared by the label and the dialer, and
 * setHotline keeps the two in step. displayInquireTxt chooses which of the inquire and message
 * items is visible from the current weekday and hour; a caller must invoke it, because
 * construction alone shows whatever the layout sets.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Home;
import com.alnonor.shht.util.CallUtils;

import java.util.Calendar;

/**
 * 底部黑色联系栏,热线号码可通过setHotline修改.
 */
public class BlackContactBar extends LinearLayout implements View.OnClickListener {

    private Context context;
    private TextView textView_phone;
    private TextView textView_message;
    private TextView textView_inquire;
    private TextView textView_hotline;
    /**
     * Default number, shown in the label and dialed until setHotline replaces it.
     */
    private String hotline = "4000000000";
	
	/**
	 * Both constructors run the same setup, so a change to one must be copied to the other.
	 */
	public BlackContactBar(Context context) {
		super(context);
		this.context=context;
        LayoutInflater.from(context).inflate(R.layout.black_bottom_contact, this);
        textView_phone = (TextView) findViewById(R.id.tv_contactbar_phone);
        textView_message = (TextView) findViewById(R.id.tv_contactbar_message);
        textView_inquire = (TextView) findViewById(R.id.tv_contactbar_inquire);
        textView_hotline = (TextView) findViewById(R.id.tv_contactbar_hotline);
        // Writes the default into the label so the label matches what the phone item will dial
        // before any setHotline call.
        textView_hotline.setText(hotline);

        setListener();
	}

    public BlackContactBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.black_bottom_contact, this);
        textView_phone = (TextView) findViewById(R.id.tv_contactbar_phone);
        textView_message = (TextView) findViewById(R.id.tv_contactbar_message);
        textView_inquire = (TextView) findViewById(R.id.tv_contactbar_inquire);
        textView_hotline = (TextView) findViewById(R.id.tv_contactbar_hotline);
        textView_hotline.setText(hotline);

        setListener();
    }

    public String getHotline() {
        return hotline;
    }

    /**
     * Changes the number the phone item dials and the hotline label shows.
     */
    public void setHotline(String hotline) {
        this.hotline = hotline;
        textView_hotline.setText(hotline);
    }

    private void setListener() {
        textView_phone.setOnClickListener(this);
        textView_message.setOnClickListener(this);
        textView_inquire.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_contactbar_phone:
                // Reads hotline when the tap happens, so a number set by setHotline after
                // construction is the one dialed.
                CallUtils.call(context, hotline);
                break;
            case R.id.tv_contactbar_inquire:
            // Inquire and message fall through to one branch, so both open the same screen with
            // the same extra.
            case R.id.tv_contactbar_message:
                Intent i= new Intent(context, Activity_Home.class);
                i.putExtra("com.alnonor.shht.CHAT_WITH_CUSSER", 0);
                context.startActivity(i);
                break;
        }
    }

    /**
     * 根据当前时间决定显示提示信息条或者留言条
     */
    public void displayInquireTxt(){
        // Calendar.getInstance uses the device's default time zone and locale, so the check
        // follows the phone's local clock.
        Calendar calendar = Calendar.getInstance();
        int dayofweek = calendar.get(Calendar.DAY_OF_WEEK);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        // DAY_OF_WEEK runs from SUNDAY=1 to SATURDAY=7, so 2..6 is Monday to Friday. The hour
        // range is inclusive, so 18:45 on a Tuesday still shows inquire. At 10:00 on Saturday the
        // day is 7, which fails the check, so message is shown instead.
        if (	dayofweek >= 2 && dayofweek <= 6
               && currentHour >= 9 && currentHour <= 18)
        {
            textView_inquire.setVisibility(View.VISIBLE);
            textView_message.setVisibility(View.GONE);
        } else {
            textView_inquire.setVisibility(View.GONE);
            textView_message.setVisibility(View.VISIBLE);
        }

    }
}
