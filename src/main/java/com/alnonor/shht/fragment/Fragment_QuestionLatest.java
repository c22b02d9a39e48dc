/*
 * Shows a pull-to-refresh list of the newest questions and opens an answer detail screen for a
 * tapped row. onCreateView builds the view, an empty question list and a progress dialog.
 * initQuestionList then wires an adapter over that list and starts the first load through
 * Task_QuestionNewestList. The task is given the same list and adapter and calls back onCompleted,
 * which ends the pull animation and closes the dialog. Both refresh methods reuse that task, so
 * they work only after onCreateView has run.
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
import com.alnonor.shht.util.task.Task_QuestionNewestList;
import com.alnonor.shht.view.View_QuestionLatest;
import com.alnonor.shht.webinterface.model.W_Question;

import java.util.ArrayList;
import java.util.List;

/**
 * @see 热点问题的最新问题
 */
public final  class Fragment_QuestionLatest extends Fragment implements ITaskListener {
	
	private View_QuestionLatest view_questionLatest;
	
	private PullToRefreshView listView;
	private List<W_Question> questionList;
	private ProgressDialog progressDialog;
	
	private Task_QuestionNewestList task_questionNewest;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		view_questionLatest = new View_QuestionLatest(getActivity());
		listView = view_questionLatest.getListView_content();
		questionList = new ArrayList<W_Question>();
		progressDialog = new ProgressDialog(getActivity());
		initQuestionList();
		return view_questionLatest.getView();
	}

	/**
	 * Reloads with an empty keyword when isAlways is true; otherwise it reloads only while nothing
	 * has been loaded yet.
	 */
	public void refresh(boolean isAlways){
		if(isAlways){
			refresh("");
		}else if(questionList==null || questionList.size()==0){
			refresh("");
		}
	}
	/**
	 * Needs onCreateView to have run first, because the task and dialog are still null before it.
	 */
	public void refresh(String keyWord) {
		task_questionNewest.setKeyWord(keyWord);
		progressDialog.show("请稍候……");
		task_questionNewest.excuteReset();
	}
	
	private void initQuestionList(){
		QuestionListAdapter adapter = new QuestionListAdapter(getActivity(), questionList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(onItemClickListener);
		listView.setonRefreshListener(new PullToRefreshView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				task_questionNewest.excuteReset();
			}
		});
		task_questionNewest = new Task_QuestionNewestList(getActivity(), "", 0L, questionList, adapter, this);
		adapter.setTask(task_questionNewest);
		progressDialog.show("请稍候……");
		task_questionNewest.excuteReset();
	}

	@Override
	public void onCompleted() {
		listView.onRefreshComplete();
		progressDialog.dismiss();
	}
	
	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Click positions run one ahead of list indexes: row position 1 reads questionList
			// element 0.
			int questionId = questionList.get(position-1).getTableId();
			Intent intent = new Intent(getActivity(),Activity_AnswerDetail.class);
			intent.putExtra("questionId", questionId);
			intent.putExtra("questionType", 1);
			startActivity(intent);
		}
	};
}
