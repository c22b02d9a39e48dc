/*
 * Collects feedback text and a contact, checks that neither is empty, and posts both with type
 * TYPE and the current city id through TFeedbackAdd. On success it opens Activity_ResultFeedback
 * and closes itself.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.view.View_HelpAndFeedback;
import com.alnonor.shht.webinterface.TFeedbackAdd;

/**
 * 意见反馈：填写反馈内容与联系方式，由标题栏右侧的"发送"提交，成功后转到提交成功页
 */
public class Activity_HelpAndFeedback extends Activity_Base implements View.OnClickListener {

	/**
	 * 反馈类型；举报（Activity_Report）也走 TFeedbackAdd，类型为所选的举报原因
	 */
	private static final String TYPE = "意见反馈";

	private View_HelpAndFeedback view_HelpAndFeedback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_HelpAndFeedback = new View_HelpAndFeedback(context);
		setContentView(view_HelpAndFeedback.getView());
		// The label only displays TYPE; the same constant is what commitFeedback sends as the
		// type.
		view_HelpAndFeedback.getTv_feedbackType().setText(TYPE);
		view_HelpAndFeedback.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_HelpAndFeedback.getLayout_Title().getTextView_right().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;

		case R.id.title_rightText:
			commitFeedback();
			break;
		}
	}

	/** 提交反馈 */
	private void commitFeedback() {
		String feedback = view_HelpAndFeedback.getEditText_feedback().getText().toString();
		String contact = view_HelpAndFeedback.getEditText_contact().getText().toString();
		// Feedback is checked before the contact, so when both are empty only the feedback prompt
		// appears.
		if (feedback.equals("")) {
			Toast.makeText(context, "请填写反馈内容", Toast.LENGTH_SHORT).show();
		} else if (contact.equals("")) {
			Toast.makeText(context, "请填写联系方式", Toast.LENGTH_SHORT).show();
		} else {
			progressDialog.show(getString(R.string.wait_prompt));
			// 失败时留在本页，回调已提示服务器给出的原因
			new TFeedbackAdd(new SHHTAjaxCallBack(context) {
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					startActivity(new Intent(context, Activity_ResultFeedback.class));
					// Calling finish() after starting the result page keeps Back from returning to
					// the filled-in form.
					finish();
				}

				@Override
				public void onEnd() {
					super.onEnd();
					// The progress dialog shown just before post() is closed here, after the base
					// callback's own end handling.
					progressDialog.dismiss();
				}
			}, feedback, contact, TYPE, CityUtil.getCurCityId()).post();
		}
	}
}
