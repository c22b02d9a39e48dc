/*
 * Shows a searchable, pull-to-refresh list of lawyers and opens a lawyer's detail screen when a
 * row is tapped. onCreate builds the view and an empty list, then initLawyerList hands that same
 * list and its adapter to a Task_ProfessionalList, which fills them. Every load goes through
 * excuteReset, whether it comes from startup, a pull gesture or a keyboard search. Each load ends
 * in onCompleted, which stops the pull animation and closes the progress dialog.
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
import com.alnonor.shht.view.View_HouseLawyerList;
import com.alnonor.shht.webinterface.model.W_ServerPerson;

import java.util.ArrayList;
import java.util.List;

public class Activity_HouseLawyerList extends Activity_Base implements
		View.OnClickListener, ITaskListener {

	/**
	 * Set to true after a keyboard search; while it is true, emptying the search box reloads the
	 * unfiltered list once and sets it back to false.
	 */
	private boolean shouldRefresh = false;

	private Task_ProfessionalList task_professionalList;
	private View_HouseLawyerList view_HouseLawyerList;
	private PullToRefreshView listView;
	/*
	 * 数据
	 */
	private List<W_ServerPerson> list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_HouseLawyerList = new View_HouseLawyerList(context);
		listView = view_HouseLawyerList.getListView_houseLawyerList();
		// The list must exist before initLawyerList, because the adapter and the task both receive
		// this same instance and the task fills it.
		list = new ArrayList<>();
		setContentView(view_HouseLawyerList.getView());
		setListener();
		initLawyerList();
	}

	private void initLawyerList(){
		ServerPersonListAdapter adapter = new ServerPersonListAdapter(this,list);
		adapter.setVocation(S_DataOfIntent.LAWYER);
		listView.setAdapter(adapter);
		// The listener reads task_professionalList only when a pull happens, so assigning the task
		// a few lines later is fine.
		listView.setonRefreshListener(new PullToRefreshView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				task_professionalList.excuteReset();			
			}
		});
		// Passing this as the listener makes the task call onCompleted after each load.
		task_professionalList = new Task_ProfessionalList(context, S_DataOfIntent.LAWYER, list, adapter, this);
		
		adapter.setTask(task_professionalList);
		progressDialog.show("请稍候……");
		task_professionalList.excuteReset();
	}
	/**
	 * Stores the keyword on the task and reloads from the start; an empty string brings back the
	 * unfiltered list.
	 */
	public void refresh(String keyWord){
		task_professionalList.setKeyWord(keyWord);
		progressDialog.show("请稍候……");
		task_professionalList.excuteReset();
	}
	private void setListener() {
		view_HouseLawyerList.getLayout_Title_Common().getImageButton_leftbtn()
				.setOnClickListener(this);
		listView.setOnItemClickListener(onItemClickListener);
		view_HouseLawyerList.getEditText_search().setOnEditorActionListener(editorAction);
		view_HouseLawyerList.getEditText_search().addTextChangedListener(textWatcher);
	}
	AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			Intent intent = new Intent(context,Activity_ProfessionalDetail.class);
			// The list index is the row position minus one, so position 1 opens list.get(0).
			W_ServerPerson person = list.get(position-1);
			intent.putExtra("professionalType", S_DataOfIntent.LAWYER);
			intent.putExtra("professionalId", person.getId());
			intent.putExtra("professionalHuanxinId", person.getHuanXinId());
			startActivity(intent);			
		}
	};
	TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Only the search action from the search box is handled; anything else returns false
			// so the default editor handling still runs.
			if (v == view_HouseLawyerList.getEditText_search()
					&& actionId == EditorInfo.IME_ACTION_SEARCH) {
				String str = view_HouseLawyerList.getEditText_search()
						.getText().toString();
				refresh(str);
				shouldRefresh = true;
				return true;
			}
			return false;
		}
	};
	/*
	 * 监听输入框的内容发生变化
	 */
	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (shouldRefresh) {
				// This runs only when the box becomes empty after a search, not on every edit.
				if (TextUtils.isEmpty(s)) {// 变为空字符串
					shouldRefresh = false;// 设置成不可以搜索
					refresh("");

				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		default:
			break;
		}
	}
	@Override
	public void onCompleted() {
		// Both calls are needed because a load may start from a pull gesture, which has no dialog,
		// or from code that showed the dialog.
		listView.onRefreshComplete();
		progressDialog.dismiss();
	}
}
