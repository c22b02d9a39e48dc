/*
 * Collects a report about a property listing. The form is prefilled from intent extras, the user
 * picks a reason from a wheel dialog, and commit sends the detail, phone, reason, current city and
 * building ids to the feedback request. Either server outcome opens the result screen with a
 * success flag, and only the success path also closes this form.
 */
package com.alnonor.shht.activity.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.view.View_Report;
import com.alnonor.shht.webinterface.TFeedbackAdd;
import com.alnonor.shht.webinterface.model.W_Base;

import java.util.Arrays;
import java.util.List;

public class Activity_Report extends Activity_Base implements View.OnClickListener
{

	private View_Report view_RentReport;
	/**
	 * This default reason is used if the user never opens the picker, and reasonType is the
	 * wheel's preselected index, kept in step with reason.
	 */
	private String reason = "意见反馈";
	private int reasonType = 0;
	private String[] reasons;
	
	/**
	 * Both are read as ints that default to -1 when the extra is absent, then boxed into these
	 * fields for the request.
	 */
	private Integer buildId;
	private Integer buildType;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		view_RentReport = new View_Report(context);
		setContentView(view_RentReport.getView());
		
		iniVariable();
		
		setListener();
	}

	private void iniVariable()
	{
		reasons = getResources().getStringArray(R.array.report);
		String contentName = getIntent().getStringExtra("reportName");
		String propertyNumber = getIntent().getStringExtra("reportNum");
		buildId= getIntent().getIntExtra("reportBuildId",-1);
		buildType= getIntent().getIntExtra("reportBuildType",-1);
		
		// The report_detail resource is formatted with the listing name and then its number to
		// prefill the detail box.
		String detail =String.format(getResources().getString(R.string.report_detail), contentName, propertyNumber);
		
		view_RentReport.getEditText_detail().setText(detail);
	}

	private void setListener()
	{
		view_RentReport.getButton_commit().setOnClickListener( this );
		view_RentReport.getLayout_Title().getImageButton_leftbtn().setOnClickListener( this );
		view_RentReport.getTextView_reasons().setOnClickListener( this );
	}

	@Override
	public void onClick(View v)
	{
		
		switch (v.getId())
		{
		case R.id.title_leftBtn:
			finish();
			break;
			
		case R.id.reasons:
			alertSeclect();
			break;
			
		case R.id.commit:
			commitReport();
			break;

		default:
			break;
		}
		
	}
	
	
	
	private void alertSeclect() {
		// Reasons come from a string-array resource, and the wheel opens at the last chosen index.
		List<String> listTypes = Arrays.asList(reasons);
		WheelViewDialogUtil.showAlertSelectOfOne(context, "举报原因", listTypes, reasonType, new WheelViewDialogUtil.OnSaveListener() {

			@Override
			public void onSave(Integer[] index) {
				// Only the first index is read because the dialog picks a single value, and it
				// updates the label, the index and the reason together.
				reasonType = index[0];
				view_RentReport.getTextView_reasons().setText(reasons[reasonType]);
				reason = reasons[reasonType];
			}
		});
	}
	
	
	
	
	/** 提交举报信息 */
	public void commitReport()
	{
		//reason, 举报原因 ; detail 举报详情 ; phone 联系方式 ; cityId 城市
        String detail =view_RentReport.getEditText_detail().getText().toString();
        // Checks run in order: an empty detail is reported first, and the phone is checked only
        // once the detail is non-empty.
        if (detail.equals(""))
		{
			Toast.makeText(context, "请填写举报理由", Toast.LENGTH_SHORT).show();
		}else {
            String phone =view_RentReport.getEditText_phone().getText().toString();

            if (phone.equals("")) {
                Toast.makeText(context, "请填写联系方式", Toast.LENGTH_SHORT).show();
            }else {
                // The callbacks below decide where to go once the request completes.
                new TFeedbackAdd(new SHHTAjaxCallBack(context) {
                    @Override
                    public void resultSuccess(String jsonStr) {
                        super.resultSuccess(jsonStr);
                        // On success the result screen opens with success=true, and this form
                        // finishes so that going back does not return to it.
                        startActivity(new Intent(context, Activity_ReportSuccess.class).putExtra("success", true));
                        finish();

                    }

                    @Override
                    public void resultFailure(String jsonStr) {
                        super.resultFailure(jsonStr);

                        // On failure the response is parsed into W_Base, its info text is passed
                        // to the result screen, and this form stays open underneath.
                        W_Base w = TFeedbackAdd.getSuccessResult(jsonStr);

                        startActivity(new Intent(context, Activity_ReportSuccess.class).putExtra("success", false).putExtra("info", w.getInfo()));

                    }
                }, detail, phone, reason, CityUtil.getCurCityId(),buildId,buildType).post();
            }

        }

	}

}
