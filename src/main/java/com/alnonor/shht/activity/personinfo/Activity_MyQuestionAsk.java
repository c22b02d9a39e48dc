/*
 * Lets the user submit a question. onCreate builds the view, shows a tips line when the launching
 * intent marks this as the first question, and wires the ask and back buttons to onClick. A
 * non-empty question is posted with the current city id and the detail text. On success, the
 * submit screen opens and the cached user is flagged as having a question.
 */
package com.alnonor.shht.activity.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_MyQuestionAsk;
import com.alnonor.shht.webinterface.TQuestionAdd;
import com.alnonor.shht.webinterface.model.W_Member;

public class Activity_MyQuestionAsk extends Activity_Base implements
		View.OnClickListener {

	private View_MyQuestionAsk view_myQuestionAsk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view_myQuestionAsk = new View_MyQuestionAsk(context);
		setContentView(view_myQuestionAsk.getView());
		iniVariable();
		setListener();
	}

	private void iniVariable() {
		// The extra defaults to false, so callers that do not pass it keep the tips hidden.
		// Activity_MyQuestionHistory passes true when the user has no questions yet.
		boolean isFirst = getIntent().getBooleanExtra("FirstQuestion", false);
		if (isFirst) {
			view_myQuestionAsk.getTextView_tips().setVisibility(View.VISIBLE);
		}
	}

	private void setListener() {
		view_myQuestionAsk.getBtn_ask().setOnClickListener(this);
		view_myQuestionAsk.getLayout_Title_Common().getImageButton_leftbtn()
				.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.btn_myquestion_ask:
			SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					// This screen is not finished here, so backing out of the submit screen
					// returns to it.
					Intent intent = new Intent(Activity_MyQuestionAsk.this.context, Activity_QuestionSubmit.class);
					Activity_MyQuestionAsk.this.startActivity(intent);
					// The cached user record is updated after the request succeeds, so later reads
					// of UserUtil see that a question exists.
					W_Member user =  UserUtil.getCurUser();
					user.setIsHavingQuestion(true);
					UserUtil.saveUser(user);
				}
				@Override
				public void onEnd() {
					super.onEnd();
					Activity_MyQuestionAsk.this.progressDialog.dismiss();
				}
			};
			// The dialog is shown before validation, so the empty branch below has to dismiss it
			// itself.
			progressDialog.show("请稍候......");
			String question = view_myQuestionAsk.getEditText_question().getText().toString();
			// TextUtils.isEmpty rejects null and "", but a question made only of spaces passes and
			// is posted.
			if (TextUtils.isEmpty(question)) {
				Toast.makeText(context, "问题不能为空", Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				break;
			}
			// The detail text is optional and is sent as typed, even when it is an empty string.
			TQuestionAdd tQuestionAdd = new TQuestionAdd(callBack,question,CityUtil.getCurCityId(),view_myQuestionAsk.getEditText_questionDetail().getText().toString());
			tQuestionAdd.post();
			break;
		default:
			break;
		}
	}

}
