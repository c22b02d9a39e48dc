/*
 * A bottom bar with call, SMS and chat items for one contact. The caller supplies the phone number
 * and chat id through setContactInfo, and the online state through setOnline. Each tap first
 * checks that the value it needs is non-null and shows a toast if it is missing. Call and SMS hand
 * the phone to CallUtils and SmsUtils. Chat also requires a logged-in user: otherwise it opens
 * Activity_Login. When logged in, it passes the id to ChatUtils.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Login;
import com.alnonor.shht.util.CallUtils;
import com.alnonor.shht.util.ChatUtils;
import com.alnonor.shht.util.SmsUtils;
import com.alnonor.shht.util.UserUtil;

public class ContactBottomBar extends LinearLayout implements View.OnClickListener {

    private LinearLayout mLlCall;
    private LinearLayout mLlSms;
    private LinearLayout mLlMsg;
    private TextView mTvMsgOnline;
    private TextView mTvMsgOffline;
    /**
     * Stays null until setContactInfo runs, so taps made before then only show a toast. An empty
     * string is not null and is passed on as is.
     */
    private String phone = null;
    private String hxId = null;
    /**
     * Only drives the label swap in setOnline; onClick never reads it, so chat is offered whether
     * the contact is online or not.
     */
    private boolean isOnline = false;
    private Context context;

    public ContactBottomBar(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.contact_bottom_bar, this);
        mLlCall = (LinearLayout) findViewById(R.id.ll_contact_call);
        mLlSms = (LinearLayout) findViewById(R.id.ll_contact_sms);
        mLlMsg = (LinearLayout) findViewById(R.id.ll_contact_msg);
        mTvMsgOnline = (TextView) findViewById(R.id.tv_contact_online);
        mTvMsgOffline = (TextView) findViewById(R.id.tv_contact_offline);

        setListener();
    }

    public ContactBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.contact_bottom_bar, this);
        mLlCall = (LinearLayout) findViewById(R.id.ll_contact_call);
        mLlSms = (LinearLayout) findViewById(R.id.ll_contact_sms);
        mLlMsg = (LinearLayout) findViewById(R.id.ll_contact_msg);
        mTvMsgOnline = (TextView) findViewById(R.id.tv_contact_online);
        mTvMsgOffline = (TextView) findViewById(R.id.tv_contact_offline);

        setListener();
    }

    /**
     * Stores both values without checking them; null for either one disables the items that need
     * it.
     */
    public void setContactInfo(String phone, String hxId) {
        this.phone = phone;
        this.hxId = hxId;
    }

    /**
     * Exactly one of the two labels is visible after this call. Before the first call, both keep
     * the visibility set in the layout.
     */
    public void setOnline(boolean isOnline) {
        this.isOnline = isOnline;
        mTvMsgOnline.setVisibility(isOnline ? VISIBLE : GONE);
        mTvMsgOffline.setVisibility(isOnline ? GONE : VISIBLE);
    }

    private void setListener() {
        mLlCall.setOnClickListener(this);
        mLlMsg.setOnClickListener(this);
        mLlSms.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_contact_call:
                // The break inside the if leaves the whole switch, so nothing is dialed when the
                // phone is missing.
                if (phone == null) {
                    Toast.makeText(context, context.getString(R.string.no_phone_provided), Toast.LENGTH_SHORT).show();
                    break;
                }
                CallUtils.call(context, phone);
                break;
            case R.id.ll_contact_sms:
                if (phone == null) {
                    Toast.makeText(context, context.getString(R.string.no_phone_provided), Toast.LENGTH_SHORT).show();
                    break;
                }
                SmsUtils.sendSms(context, phone);
                break;
            case R.id.ll_contact_msg:
                if (hxId == null) {
                    Toast.makeText(context, context.getString(R.string.no_hxid_provided), Toast.LENGTH_SHORT).show();
                    break;
                }
                // Runs only after the chat id check, so a missing id gives its own toast without
                // sending the user to log in.
                if(!UserUtil.hasLogin()) {
                    Toast.makeText(context, context.getString(R.string.login_first), Toast.LENGTH_SHORT).show();
                    context.startActivity(new Intent(context, Activity_Login.class));
                    break;
                }

                String huanxinId = hxId;
                ChatUtils.goChatting(context, huanxinId);
                break;
        }
    }
}
