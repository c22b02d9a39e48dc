/*
 * Broker version of the rent-listing first step. It uses the same contact form and
 * verification-code request, but the source is fixed as "sourceBroker" instead of being chosen by
 * the user. Clicks route through onClick, and the gender radio group updates the gender field that
 * next() sends. next() validates the name, the phone, an 11-character phone length, the code and
 * the agreement checkbox in that order, then parses the code and posts TuPublishRentHouseFirst. A
 * successful response opens Activity_PublishRentHouseSecond with the tableId it carries and
 * finishes this screen.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.view.View_PublishRentHouseFirstForBroker;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TuPublishRentHouseFirst;
import com.alnonor.shht.webinterface.model.W_PublishRentHouseFirst;

/**
 * 
 * 经纪人发布出租信息
 *
 */
public class Activity_PublishRentHouseFirstForBroker extends Activity_Base implements View.OnClickListener
{
    private View_PublishRentHouseFirstForBroker view_PublishRentHouseFirst;
    /**
     * 1 by default and after any non-female choice; 0 when the female button is checked.
     */
    private int gender = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        view_PublishRentHouseFirst = new View_PublishRentHouseFirstForBroker(context);
        setContentView(view_PublishRentHouseFirst.getView());

        initVariable();
        setListener();
    }

    private void initVariable()
    {

    }

    private void setListener()
    {
        // No right-hand title text is wired here, unlike the personal form, so only back, next,
        // code and protocol respond to clicks.
        view_PublishRentHouseFirst.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
        view_PublishRentHouseFirst.getButton_next().setOnClickListener(this);
        view_PublishRentHouseFirst.getButton_code().setOnClickListener(this);
        view_PublishRentHouseFirst.getTextView_protocol().setOnClickListener(this);
        view_PublishRentHouseFirst.getRadioGroup_gender().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                gender = checkedId == R.id.female ? 0 : 1;
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.title_leftBtn:
            finish();
            break;
        case R.id.next:
            next();
            break;
        case R.id.getcode:
            String phone = view_PublishRentHouseFirst.getEditText_phone().getText().toString();
            // The code request uses the phone field exactly as typed; it does not go through the
            // checks in next().
            new TIdentifyingCodeGet(new SHHTAjaxCallBack(context){
                @Override
                public void resultSuccess(String jsonStr)
                {
                    super.resultSuccess(jsonStr);
                    Toast.makeText(Activity_PublishRentHouseFirstForBroker.this.context, "发送成功", Toast.LENGTH_SHORT).show();
                }
            },
                    3, phone).post();
            break;
        case R.id.protocol:
            Intent declarationIntent = new Intent(context, Activity_TxtShow.class);
            declarationIntent.putExtra("com.alnonor.shht.txt.title", "服务声明_publish");
            startActivity(declarationIntent);
            break;
        }
    }

    private void next()
    {
        String theName = view_PublishRentHouseFirst.getEditText_name().getText().toString();
        String phoneNumber = view_PublishRentHouseFirst.getEditText_phone().getText().toString();
        String code = view_PublishRentHouseFirst.getEditText_code().getText().toString();
        if (theName.equals(""))
        {
            Toast.makeText(context, "联系人没有填写", Toast.LENGTH_SHORT).show();
        }
        else
            if (phoneNumber.equals(""))
            {
                Toast.makeText(context, "联系方式没有填写", Toast.LENGTH_SHORT).show();
            }
            else
                if (phoneNumber.length() != 11)
                {
                    Toast.makeText(context, "请填写正确手机号", Toast.LENGTH_SHORT).show();
                }
                else
                    if (code.equals(""))
                    {
                        Toast.makeText(context, "验证码没有填写", Toast.LENGTH_SHORT).show();
                    }
                    else
                        if (!view_PublishRentHouseFirst.getCheckBox_choice().isChecked())
                        {
                            Toast.makeText(context, getString(R.string.agree_service_declaration_to_continue), Toast.LENGTH_SHORT)
                            .show();
                        }
                        else
                        {
                            int codeValue;
                            try
                            {
                                // Integer.parseInt accepts an optional sign followed by digits
                                // within int range. Anything else ends next() here with a toast
                                // and no request.
                                codeValue = Integer.parseInt(code);
                            }
                            catch (NumberFormatException e)
                            {
                                Toast.makeText(context, "验证码格式不正确", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            new TuPublishRentHouseFirst(new SHHTAjaxCallBack(context)
                            {

                                @Override
                                public void resultSuccess(String jsonStr)
                                {
                                    super.resultSuccess(jsonStr);
                                    W_PublishRentHouseFirst w = TuPublishRentHouseFirst.getSuccessResult(jsonStr);

                                    startActivity(new Intent(Activity_PublishRentHouseFirstForBroker.this.context, Activity_PublishRentHouseSecond.class)
                                            .putExtra("tableId", w.getTableId()));
                                    // Because this screen is finished, pressing back from the
                                    // second step does not return to this filled-in form.
                                    finish();
                                }
                            }, "sourceBroker", theName, gender, phoneNumber, codeValue).post();
                        }
    }
}
