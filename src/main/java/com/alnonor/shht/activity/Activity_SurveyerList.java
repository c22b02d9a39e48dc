/*
 * Shows surveyer professionals in a pull-to-refresh list, loading them through
 * Task_ProfessionalList, which is given the shared list, the adapter and this activity as
 * listener. The task reports back through onCompleted, which stops the pull indicator and the
 * progress dialog. A keyboard search action reloads with the typed keyword, and clearing the field
 * after such a search reloads once with an empty keyword. Tapping a row opens the professional
 * detail screen with type, id and huanxin id.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.adapters.ServerPersonListAdapter;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_ProfessionalList;
import com.alnonor.shht.view.View_SurveyerList;
import com.alnonor.shht.webinterface.model.W_ServerPerson;

import java.util.ArrayList;
import java.util.List;

public class Activity_SurveyerList extends Activity_Base implements View.OnClickListener,
		ITaskListener {

	private View_SurveyerList view_SurveyerList;

	private PullToRefreshView listView;

	private Task_ProfessionalList task_professionalList;

	/**
	 * Backing data shared by the adapter, the task and the row click listener; the task is given
	 * it to fill.
	 */
	private List<W_ServerPerson> list;

	/**
	 * Set after a keyword search so that clearing the field later triggers exactly one reload
	 * without a keyword.
	 */
	private boolean shouldRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_SurveyerList = new View_SurveyerList(context);
		listView = view_SurveyerList.getListView_surveyerList();

		list = new ArrayList<W_ServerPerson>();
		setContentView(view_SurveyerList.getView());

		setListener();
		initSurveyerList();
	}

	private void initSurveyerList() {
		ServerPersonListAdapter serverPersonListAdapter = new ServerPersonListAdapter(
				Activity_SurveyerList.this, list);
		serverPersonListAdapter.setVocation(S_DataOfIntent.SURVEYER);
		
		listView.setAdapter(serverPersonListAdapter);

		listView.setonRefreshListener(new PullToRefreshView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Uses the field assigned below; a pull comes only from user input after onCreate
				// has finished, so the field is set by then.
				task_professionalList.excuteReset();
			}
		});

		// /声明任务
		task_professionalList = new Task_ProfessionalList(context, S_DataOfIntent.SURVEYER, list,
				serverPersonListAdapter, Activity_SurveyerList.this);
		
		// Gives the adapter the same task object the list and refresh listener drive.
		serverPersonListAdapter.setTask(task_professionalList);
		
		//执行任务
		progressDialog.show("请稍候……");
		// First load, run with no keyword set.
		task_professionalList.excuteReset();
	}

	/**
	 * Stores the keyword in the task, so later pull-to-refresh reloads reuse it until it is
	 * replaced.
	 */
	public void refresh(String keyWord) {
		task_professionalList.setKeyWord(keyWord);
		progressDialog.show("请稍候……");
		task_professionalList.excuteReset();
	}

	private void setListener() {
		view_SurveyerList.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		listView.setOnItemClickListener(onItemClickListener);

		view_SurveyerList.getEditText_search().setOnEditorActionListener(editorAction);
		view_SurveyerList.getEditText_search().addTextChangedListener(textWatcher);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		}
	}

	@Override
	public void onCompleted() {
		// Ends both the pull indicator and the dialog, whichever of them started the load.
		listView.onRefreshComplete();
		progressDialog.dismiss();
	}

	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() { // 列表跳转事件
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int positon,
				long id) {
			Intent intent = new Intent(Activity_SurveyerList.this.context,
					Activity_ProfessionalDetail.class); // 跳转到专业人员详情界面
			// List rows are offset by one from the data, so position 1 maps to list item 0.
			W_ServerPerson serverPerson = list.get(positon - 1);

			intent.putExtra("professionalType",
					S_DataOfIntent.SURVEYER);
			intent.putExtra("professionalId",
					serverPerson.getId());
			intent.putExtra(
					"professionalHuanxinId",
					serverPerson.getHuanXinId());//环信id
			startActivity(intent);
		}
	};
	
	//软键盘输入事件
	TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {
		
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean result = false;
			// Only the search action from the search box is handled; other actions return false
			// and keep their default handling.
			if ((v == view_SurveyerList.getEditText_search()) && (actionId == EditorInfo.IME_ACTION_SEARCH)) {
			    // get and manipulate the data
				String keyWord = Activity_SurveyerList.this.view_SurveyerList.getEditText_search().getText().toString();
				refresh(keyWord);
				shouldRefresh = true;
				
				result = true;
			}
			return result;
		}
	};
	
	//文本内容改变事件
	TextWatcher textWatcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			//当重新输入后又删除了面错内容，需要再刷新一次
			if(shouldRefresh && TextUtils.isEmpty(s)) {
				shouldRefresh = false;
				refresh("");
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
		
		@Override
		public void afterTextChanged(Editable s) { }
	};
}
