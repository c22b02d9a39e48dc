/*
 * Shows one question with its reply. initData reads a question id and a detail type from the
 * launching intent, then posts the matching web request (newest or common) with a shared callback.
 * That callback parses the JSON by the same type, and displayData then builds the styled text. A
 * progress dialog is shown before posting and dismissed in onEnd.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.view.View_AnswerDetail;
import com.alnonor.shht.webinterface.TQuestionCommonDetail;
import com.alnonor.shht.webinterface.TQuestionNewestDetail;
import com.alnonor.shht.webinterface.model.W_Question;
import com.alnonor.shht.webinterface.model.W_QuestionDetail;
import com.alnonor.shht.webinterface.model.W_TQuestionCommonDetail;
import com.alnonor.shht.webinterface.model.W_TQuestionNewestDetail;

public class Activity_AnswerDetail extends Activity_Base implements View.OnClickListener {

	// Data member--------------------------------------
	public static final String QUESTION_ID = "questionId";
	/**
	 * Intent extra keys: callers put an int under each, with QUESTION_DETAIL_TYPE set to
	 * QUESTION_NEWEST or QUESTION_COMM.
	 */
	public static final String QUESTION_DETAIL_TYPE = "questionType";

	public static final int QUESTION_NEWEST = 1;
	public static final int QUESTION_COMM = 2;

	/**
	 * -1 marks a missing extra and matches the default passed to getIntExtra.
	 */
	private int detailType = -1;
	private int questionId = -1;

	// View member--------------------------------------
	private View_AnswerDetail view_AnswerDetail;

	// Methods------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_AnswerDetail = new View_AnswerDetail(context);
		this.setContentView(view_AnswerDetail.getView());

		// Listeners are attached before data loads, so the back button works while the request is
		// running.
		this.setListener();
		this.initData();
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		Intent getIntent = this.getIntent();
		questionId = getIntent.getIntExtra(QUESTION_ID, -1);
		detailType = getIntent.getIntExtra(QUESTION_DETAIL_TYPE, -1);
		// If either extra is absent, or the type is neither 1 nor 2, the screen stays empty: the
		// callback is built but no request is posted.
		if ((questionId != -1) && (detailType != -1)) {
			SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					W_QuestionDetail questionDetail = null;
					// The callback reads detailType when the response arrives, so the parser
					// matches the request type chosen below.
					if (detailType == QUESTION_NEWEST) {
						W_TQuestionNewestDetail w_TQuestionNewestDetail = TQuestionNewestDetail.getSuccessResult(jsonStr);
						questionDetail = w_TQuestionNewestDetail.getQuestiDetail();
					} else if (detailType == QUESTION_COMM) {
						W_TQuestionCommonDetail w_TQuestionCommonDetail = TQuestionCommonDetail.getSuccessResult(jsonStr);
						questionDetail = w_TQuestionCommonDetail.getQuestiDetail();
					}

					// displayData takes a W_Question, so the W_QuestionDetail is passed as that
					// type.
					if (questionDetail != null) {
						displayData(questionDetail);
					}
				}

				@Override
				public void onEnd() {
					super.onEnd();
					progressDialog.dismiss();
				}

			};

			if (detailType == QUESTION_NEWEST) {
				progressDialog.show("请稍候......");
				TQuestionNewestDetail tQuestionNewestDetail = new TQuestionNewestDetail(callBack, questionId);
				tQuestionNewestDetail.post();
			} else if (detailType == QUESTION_COMM) {
				progressDialog.show("请稍候......");
				TQuestionCommonDetail tQuestionCommonDetail = new TQuestionCommonDetail(callBack, questionId);
				tQuestionCommonDetail.post();
			}

		}
	}

	/**
	 * 提问-回复数据显示
	 */
	private void displayData(W_Question question) {
		if (question != null) {
			// 提问
			if ((question.getQuestion() != null) && (question.getAsktime() != null)) {
				// The leading '*' is a placeholder that the ask icon replaces at index 0. Example:
				// question "Hi" with a 5-character time gives "*  Hi   " plus the time, 13
				// characters in all, so the white span covers 8 to 13.
				String ask = "*  " + question.getQuestion() + "   " + question.getAsktime();
				SpannableStringBuilder spanQuestion = new SpannableStringBuilder(ask);
				ImageSpan imageAsk = new ImageSpan(this, R.drawable.ico_myquestion_ask);
				spanQuestion.setSpan(imageAsk, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
				spanQuestion.setSpan(colorSpan, spanQuestion.length() - question.getAsktime().length(), spanQuestion.length(),
						Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				view_AnswerDetail.getTextView_ask().setText(spanQuestion);
				// The time is also shown in its own label, separate from the styled question text.
				view_AnswerDetail.getTextView_askTime().setText(question.getAsktime());
			}

			// 回复
			if (question.getAnswer() != null) {
				SpannableStringBuilder spanAnswer = new SpannableStringBuilder("*  " + question.getAnswer());
				// Uses the same placeholder scheme as the question, but this icon is aligned to
				// the text baseline.
				ImageSpan imageAnswer = new ImageSpan(this, R.drawable.ico_myquestion_answer, ImageSpan.ALIGN_BASELINE);
				spanAnswer.setSpan(imageAnswer, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				view_AnswerDetail.getTextView_answer().setText(spanAnswer);
			}

			if (question.getAnswertime() != null) {
				view_AnswerDetail.getTextView_answerTime().setText(question.getAnswertime());
			}
		}
	}

	/**
	 * 设置监听
	 */
	private void setListener() {
		view_AnswerDetail.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			this.finish();
			break;

		default:
			break;
		}
	}

}
