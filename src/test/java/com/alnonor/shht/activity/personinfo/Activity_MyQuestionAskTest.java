/*
 * Follows a member's first question from the mine tab through the ask, submitted, history and
 * answer detail screens. Each screen is built by Robolectric from the intent the previous one
 * started. The mine tab's question entry starts the ask screen while the member has no question,
 * and the history once one is sent, as recorded on UserUtil's current user. The second test shows
 * the history screen finishing itself and starting the ask screen for a member without questions.
 */
package com.alnonor.shht.activity.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_AnswerDetail;
import com.alnonor.shht.activity.Activity_Home;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.util.UserUtilLoginTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Ask an expert, then the member's questions and one's detail. */
@RunWith(RobolectricTestRunner.class)
public class Activity_MyQuestionAskTest {

	@Test
	public void aFirstQuestionIsSentAndThenShowsInTheMembersQuestions() {
		UserUtilLoginTest.logIn("13900000006", "123456");
		Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
		((RadioGroup) home.findViewById(R.id.rb_home_navTabs)).getChildAt(1).performClick();
		// While the member has no question, the entry starts the ask screen, which shows its tip.
		home.findViewById(R.id.tv_fragmine_myqustion).performClick();
		Intent first = shadowOf(home).getNextStartedActivity();
		assertEquals(Activity_MyQuestionAsk.class.getName(), first.getComponent().getClassName());
		Activity_MyQuestionAsk ask = Robolectric.buildActivity(Activity_MyQuestionAsk.class, first).setup().get();
		assertEquals(View.VISIBLE, ask.findViewById(R.id.tip).getVisibility());

		ask.findViewById(R.id.btn_myquestion_ask).performClick();
		// An empty question is refused with a toast before anything is sent.
		assertEquals("问题不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) ask.findViewById(R.id.et_myquestion_ask)).setText("老房子能办理抵押吗？");
		((EditText) ask.findViewById(R.id.et_myquestion_ask_desc)).setText("房龄二十五年。");
		ask.findViewById(R.id.btn_myquestion_ask).performClick();
		// Sending waits on the backend, so the test polls for the started screen.
		Backend.waitFor(() -> shadowOf(ask).peekNextStartedActivity() != null);
		Intent submitted = shadowOf(ask).getNextStartedActivity();
		assertEquals(Activity_QuestionSubmit.class.getName(), submitted.getComponent().getClassName());
		// After sending, the current user is marked as having a question, which changes what the
		// mine entry opens later.
		assertTrue(UserUtil.getCurUser().getIsHavingQuestion());

		Activity_QuestionSubmit submit = Robolectric.buildActivity(Activity_QuestionSubmit.class, submitted).setup().get();
		submit.findViewById(R.id.btn_questionsubmit_view).performClick();
		Activity_MyQuestionHistory history = Robolectric.buildActivity(Activity_MyQuestionHistory.class, shadowOf(submit).getNextStartedActivity()).setup().get();
		ListView list = (ListView) history.findViewById(R.id.lv_myquestion_history);
		// The history loads from the backend, and the one row after the headers is the question
		// just sent.
		Backend.waitFor(() -> list.getAdapter().getCount() == 1 + list.getHeaderViewsCount());
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent detail = shadowOf(history).getNextStartedActivity();
		// The history passes QUESTION_DETAIL_TYPE 1 to the detail. The default of -1 would show
		// that the extra is missing.
		assertEquals(1, detail.getIntExtra(Activity_AnswerDetail.QUESTION_DETAIL_TYPE, -1));
		Activity_AnswerDetail answer = Robolectric.buildActivity(Activity_AnswerDetail.class, detail).setup().get();
		TextView asked = (TextView) answer.findViewById(R.id.tv_answerdetail_ask);
		// The asked text arrives with the loaded detail, so it is polled.
		Backend.waitFor(() -> asked.getText().toString().contains("老房子能办理抵押吗？"));

		// from now on the mine tab opens the member's questions
		home.findViewById(R.id.tv_fragmine_myqustion).performClick();
		assertEquals(Activity_MyQuestionHistory.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void withoutQuestionsTheHistoryTurnsIntoTheFirstQuestion() {
		UserUtilLoginTest.logIn("zhaoqiang@example.com", "123456");
		Activity_MyQuestionHistory history = Robolectric.buildActivity(Activity_MyQuestionHistory.class).setup().get();
		// With no questions, the history finishes on its own after loading.
		Backend.waitFor(history::isFinishing);
		Intent ask = shadowOf(history).getNextStartedActivity();
		assertEquals(Activity_MyQuestionAsk.class.getName(), ask.getComponent().getClassName());
		// The ask screen it starts is marked FirstQuestion, and no second screen follows.
		assertTrue(ask.getBooleanExtra("FirstQuestion", false));
		assertNull(shadowOf(history).getNextStartedActivity());
	}
}
