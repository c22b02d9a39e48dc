/*
 * Collects the contact details for a rent listing, asks the server to send a verification code,
 * and on valid input submits the first publish step before moving to the second screen.
 * setListener wires the title buttons, code button, next button and protocol link to onClick. Two
 * radio-group listeners keep the source and gender fields in step with the user's choices. next()
 * reads the name, phone and code fields, checks them in a fixed order and stops at the first
 * problem with a toast. Only a success callback from the server opens
 * Activity_PublishRentHouseSecond with the returned tableId and closes this screen.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.view.View_PublishRentHouseFirst;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TuPublishRentHouseFirst;
import com.alnonor.shht.webinterface.model.W_PublishRentHouseFirst;

public class Activity_PublishRentHouseFirst extends Activity_Base implements View.OnClickListener
{
    private View_PublishRentHouseFirst view_PublishRentHouseFirst;
    /**
     * Sent as the listing source. It stays "sourcePersonal" until the publish radio group changes,
     * and any checked id other than R.id.personal turns it into "sourceZhiWu".
     */
    private String source = "sourcePersonal";
    /**
     * Stays 1 unless the female radio button is checked, which sets 0; it is sent with the publish
     * request.
     */
    private Integer gender = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        view_PublishRentHouseFirst = new View_PublishRentHouseFirst(context);
        setContentView(view_PublishRentHouseFirst.getView());

        // Listeners are attached after setContentView so that the view's widgets already exist
        // when they are looked up.
        initVariable();
        setListener();
    }

    private void initVariable()
    {

    }

    private void setListener()
    {
        view_PublishRentHouseFirst.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
        view_PublishRentHouseFirst.getLayout_Title().getTextView_right().setOnClickListener(this);
        view_PublishRentHouseFirst.getButton_code().setOnClickListener(this);
        view_PublishRentHouseFirst.getButton_next().setOnClickListener(this);
        view_PublishRentHouseFirst.getTextView_protocol().setOnClickListener(this);
        // Only the last checked button counts: if the user picks personal and then the other
        // option, source ends as "sourceZhiWu".
        view_PublishRentHouseFirst.getRadioGroup_publish().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                source = checkedId == R.id.personal ? "sourcePersonal" : "sourceZhiWu";
            }
        });
        view_PublishRentHouseFirst.getRadioGroup_gender().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // Maps the checked id to the number the request carries: female gives 0, and any
                // other id gives 1.
                gender = checkedId == R.id.female ? 0 : 1;
            }
        });
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.title_rightText:
            // The right-hand title text leads to the broker list.
            startActivity(new Intent(context, Activity_BrokerList.class));
            break;
        case R.id.title_leftBtn:
            finish();
            break;
        case R.id.next:
            next();
            break;
        // Sends whatever text is in the phone field, without the checks that next() applies. The
        // success toast appears only after the server call reports success through the callback.
        case R.id.getcode:
            String phone = view_PublishRentHouseFirst.getEditText_phone().getText().toString();
            new TIdentifyingCodeGet(new SHHTAjaxCallBack(context){
                @Override
                public void resultSuccess(String jsonStr)
                {
                    super.resultSuccess(jsonStr);
                    Toast.makeText(Activity_PublishRentHouseFirst.this.context, "发送成功", Toast.LENGTH_SHORT).show();
                }
            },
                    3, phone).post();
            break;
        case R.id.protocol:
            // The title extra tells Activity_TxtShow which text to load.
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
        // Checks run in the order name, phone, code, agreement checkbox, so the user sees one
        // toast for the first missing item. For example, a blank name and a blank phone show only
        // the name message.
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
                if (code.equals(""))
                {
                    Toast.makeText(context, "验证码没有填写", Toast.LENGTH_SHORT).show();
                }
                else
                    if (!view_PublishRentHouseFirst.getCheckBox_choice().isChecked())
                    {
                        Toast.makeText(context, getString(R.string.agree_service_declaration_to_continue), Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        int codeValue;
                        try
                        {
                            // The code is sent as an int. Input such as "12a4", or a value beyond
                            // int range, is rejected here with a toast before any request is
                            // posted.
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

                                // The tableId from the server lets the second step continue the
                                // same listing. finish() then removes this form from the back
                                // stack.
                                startActivity(new Intent(Activity_PublishRentHouseFirst.this.context, Activity_PublishRentHouseSecond.class)
                                .putExtra("tableId", w.getTableId()));
                                finish();
                            }
                        }, source, theName, gender, phoneNumber, codeValue).post();
                    }
    }
}
