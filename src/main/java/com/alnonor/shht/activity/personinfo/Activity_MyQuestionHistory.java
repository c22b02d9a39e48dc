/*
 * Lists the current user's questions in a pull-to-refresh list and routes to related screens. The
 * list view's adapter and Task_QuestionsOfMe are both built around the single questionList
 * instance. The task reports back through onCompleted, which ends the refresh, dismisses the
 * dialog and checks that shared list. An empty list redirects to Activity_MyQuestionAsk in
 * first-question mode. Tapping a row opens the answer detail, and the title's right text opens the
 * ask screen.
 */
package com.alnonor.shht.activity.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_AnswerDetail;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.adapters.QuestionListAdapter;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_QuestionsOfMe;
import com.alnonor.shht.view.View_MyQuestionHistroy;
import com.alnonor.shht.webinterface.model.W_Question;

import java.util.ArrayList;
import java.util.List;

public class Activity_MyQuestionHistory extends Activity_Base implements View.OnClickListener,ITaskListener{

	private View_MyQuestionHistroy view_myQuestionHistroy;
	private PullToRefreshView listView;
	/**
	 * Shared by reference with the adapter and the task. Replacing it with a new list after
	 * initQuestionList would leave onCompleted and the row click reading a list the others no
	 * longer use.
	 */
	private List<W_Question> questionList;
	private Task_QuestionsOfMe task_questionsOfMe;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view_myQuestionHistroy = new View_MyQuestionHistroy(context);
		setContentView(view_myQuestionHistroy.getView());
		listView = view_myQuestionHistroy.getListView_content();
		questionList = new ArrayList<W_Question>();
		initQuestionList();
		setListener();
	}

	private void initQuestionList() {
		QuestionListAdapter adapter = new QuestionListAdapter(context,questionList);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(new PullToRefreshView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Reads the field when the pull happens, so it uses the task assigned further down
				// in this method.
				task_questionsOfMe.excuteReset();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// the list has a refresh header at position 0
				int questionId = questionList.get(position - 1).getTableId();
				Intent intent = new Intent(context,Activity_AnswerDetail.class);
				intent.putExtra("questionId", questionId);
				intent.putExtra("questionType", 1);
				startActivity(intent);
			}
		});
		// Gets the same list and adapter the list view shows, and this activity as listener so
		// that onCompleted is called.
		task_questionsOfMe = new Task_QuestionsOfMe(context,questionList,adapter,this);
		adapter.setTask(task_questionsOfMe);
		// Shown before the first load and dismissed in onCompleted.
		progressDialog.show("请稍候……");
		task_questionsOfMe.excuteReset();
	}

	private void setListener() {
		view_myQuestionHistroy.getLayout_Title().getTextView_right().setOnClickListener(this);
		view_myQuestionHistroy.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.title_rightText:
			// No FirstQuestion extra is passed, so the ask screen keeps its tips hidden.
			Intent intent = new Intent(this,Activity_MyQuestionAsk.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCompleted() {
		listView.onRefreshComplete();
		progressDialog.dismiss();
		// no questions yet: go straight to asking the first one
		if(questionList.size()==0){
			startActivity(new Intent(context, Activity_MyQuestionAsk.class).putExtra("FirstQuestion", true));
			// Finishing keeps the empty history off the back stack, so backing out of the ask
			// screen does not land here again.
			this.finish();
		}
	}

}
