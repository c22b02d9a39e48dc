/*
 * These tests cover the question screen's two tabs, the newest questions and the common ones. Both
 * lists are read through their adapters, skipping header rows, and each question is trimmed of its
 * marker and trailing spaces. A keyword search narrows the common list to one question, whose
 * answer page is then opened, and clearing the box refills the list. One test checks that a
 * recycled row view is cleared for an unanswered question, and another that a guest asking a
 * question is sent to login.
 */
package com.alnonor.shht.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnonor.shht.Backend;
import com.alnonor.shht.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The newest and the common questions, the keyword search and an answer's detail. */
@RunWith(RobolectricTestRunner.class)
public class Activity_HouseQuestionTest {

	/**
	 * Waits until the adapter holds at least one row beyond its headers.
	 */
	private static ListView loaded(Activity_HouseQuestion screen, int id) {
		ListView list = (ListView) screen.findViewById(id);
		Backend.waitFor(() -> list != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
		return list;
	}

	/**
	 * Asks the adapter for the view at a data position, passing a view to reuse so that the tests
	 * can exercise the adapter's recycling.
	 */
	private static View row(ListView list, int row, View reused) {
		return list.getAdapter().getView(row + list.getHeaderViewsCount(), reused, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** The questions of the list's rows, in order. */
	private static List<String> questions(ListView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount() - list.getHeaderViewsCount(); i++)
			out.add(text(row(list, i, null), R.id.tv_itemquestion_ask).replaceAll("^\\* |[\\s\u3000]+$", ""));
		return out;
	}

	@Test
	public void theTabsListNewestAndCommonQuestionsAndASearchOpensAnAnswer() {
		Activity_HouseQuestion screen = Robolectric.buildActivity(Activity_HouseQuestion.class).setup().get();
		ListView latest = loaded(screen, R.id.lv_questionlatest_content);
		// An unanswered question stays in the newest list.
		List<String> newest = questions(latest);
		// unanswered questions are among the newest, newer ones first
		assertEquals(newest.indexOf("房产证办理需要多久？") + 1, newest.indexOf("首付比例是多少？"));

		// The common tab fills its own list, which leaves out the unanswered question.
		screen.findViewById(R.id.rb_housequestion_faq).performClick();
		ListView faq = loaded(screen, R.id.lv_questionfaq_content);
		assertFalse(questions(faq).contains("房产证办理需要多久？"));
		assertTrue(questions(faq).contains("公积金贷款最多能贷多少？"));
		// the tab loads the list a second time while the first load is on its way: let both come in
		long settled = System.currentTimeMillis() + 1000;
		// A fixed second of wall-clock time, since no view shows when the second load has come in.
		Backend.waitFor(() -> System.currentTimeMillis() > settled);

		EditText search = (EditText) screen.findViewById(R.id.et_housequestion_search);
		search.setText("公积金");
		// The search key on the keyboard starts the keyword query, and one matching question must
		// remain.
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		Backend.waitFor(() -> faq.getAdapter().getCount() == 1 + faq.getHeaderViewsCount());
		faq.performItemClick(null, faq.getHeaderViewsCount(), 0);
		Intent detail = shadowOf(screen).getNextStartedActivity();
		// An answer opened from the common list is marked QUESTION_COMM, and the answer page loads
		// its text from that.
		assertEquals(Activity_AnswerDetail.QUESTION_COMM, detail.getIntExtra(Activity_AnswerDetail.QUESTION_DETAIL_TYPE, -1));
		Activity_AnswerDetail answer = Robolectric.buildActivity(Activity_AnswerDetail.class, detail).setup().get();
		TextView text = (TextView) answer.findViewById(R.id.tv_answerdetail_answer);
		Backend.waitFor(() -> text.getText().toString().contains("苏州双方缴存最高可贷70万元"));

		// clearing the box lists them all again
		search.setText("");
		// Emptying the box lists every common question again, more than the one match.
		Backend.waitFor(() -> faq.getAdapter().getCount() > 1 + faq.getHeaderViewsCount());
	}

	@Test
	public void aRowReusedForAnUnansweredQuestionShowsNoEarlierAnswer() {
		Activity_HouseQuestion screen = Robolectric.buildActivity(Activity_HouseQuestion.class).setup().get();
		ListView latest = loaded(screen, R.id.lv_questionlatest_content);
		List<String> newest = questions(latest);
		int answered = newest.indexOf("首付比例是多少？");
		int open = newest.indexOf("房产证办理需要多久？");
		// This view is first bound to an answered question, so its answer field holds text before
		// it is reused.
		View reused = row(latest, answered, null);
		// Binding the unanswered question must empty that field rather than keep the earlier
		// answer.
		assertEquals("", text(row(latest, open, reused), R.id.tv_itemquestion_answer));
	}

	@Test
	public void aGuestWhoWantsToAskIsSentToLogin() {
		Activity_HouseQuestion screen = Robolectric.buildActivity(Activity_HouseQuestion.class).setup().get();
		// The title's right text is the ask action, and a guest is sent to the login screen
		// instead.
		screen.findViewById(R.id.title_rightText).performClick();
		assertEquals(Activity_Login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}
}
