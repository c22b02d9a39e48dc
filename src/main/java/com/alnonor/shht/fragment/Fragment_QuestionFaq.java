/*
 * Shows a pull-to-refresh list of common questions filled by Task_QuestionCommonList. The task
 * writes into questionList, which is shared with QuestionListAdapter. A progress dialog covers the
 * initial load and keyword refreshes, and both indicators are cleared in onCompleted. The task is
 * created during onCreateView, so the public refresh methods must only be called after that.
 * Tapping a row opens Activity_AnswerDetail with the question's id.
 */
package com.alnonor.shht.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.libs.util.ProgressDialog;
import com.libs.util.PullToRefreshView;
import com.alnonor.shht.activity.Activity_AnswerDetail;
import com.alnonor.shht.adapters.QuestionListAdapter;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_QuestionCommonList;
import com.alnonor.shht.view.View_QuestionFaq;
import com.alnonor.shht.webinterface.model.W_Question;

import java.util.ArrayList;
import java.util.List;

public final class Fragment_QuestionFaq extends Fragment implements
		ITaskListener {

	private View_QuestionFaq view_questionFaq;
	private PullToRefreshView listView;
	/**
	 * Created empty in onCreateView and shared with the adapter and the task, which fills it.
	 */
	private List<W_Question> questionList;
	private Task_QuestionCommonList task_questionCommonList;
	private ProgressDialog progressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view_questionFaq = new View_QuestionFaq(getActivity());
		listView = view_questionFaq.getListView_content();

		questionList = new ArrayList<W_Question>();
		progressDialog = new ProgressDialog(getActivity());

		initQuestionList();

		return view_questionFaq.getView();
	}

	/**
	 * 刷新问答列表
	 * 
	 * @param isAlways
	 *            是否强制刷新
	 */
	public void refresh(boolean isAlways) {
		// With isAlways false, the list reloads only when nothing is loaded yet.
		if (isAlways) {
			refresh("");
		} else {
			if (questionList == null || questionList.size() == 0) {
				refresh("");
			}
		}
	}

	/**
	 * Sets the keyword on the task before resetting it; refresh(boolean) passes an empty keyword.
	 */
	public void refresh(String keyWord) {
		task_questionCommonList.setKeyWord(keyWord);
		progressDialog.show("请稍候……");
		task_questionCommonList.excuteReset();
	}

	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			
			// The code treats row positions as one higher than list indexes, so position 1 maps to
			// questionList.get(0).
			int questionId = questionList.get(position - 1).getTableId();
			
			Intent intent = new Intent(getActivity(), Activity_AnswerDetail.class);
			intent.putExtra("questionId", questionId);
			intent.putExtra("questionType", 2);
			
			startActivity(intent);

		}
	};

	/**
	 * 初始化列表数据
	 */
	private void initQuestionList() {
		QuestionListAdapter adapter = new QuestionListAdapter(getActivity(),
				questionList);

		// 配置listView
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(onItemClickListener);
		// A pull reruns the task with its current keyword and shows no progress dialog.
		listView.setonRefreshListener(new PullToRefreshView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				task_questionCommonList.excuteReset();
			}
		});
		// This fragment is passed as the listener whose onCompleted ends the loading indicators.
		task_questionCommonList = new Task_QuestionCommonList(getActivity(), "", 0L,
				questionList, adapter, this);

		adapter.setTask(task_questionCommonList);

		// 载入数据
		progressDialog.show("请稍候……");
		task_questionCommonList.excuteReset();
	}

	@Override
	public void onCompleted() {
		// Runs after both the initial load and pull refreshes, so it clears both indicators
		// whichever one started.
		listView.onRefreshComplete();
		progressDialog.dismiss();
	}

}
