/*
 * Lists designers page by page through Task_ProfessionalList, which receives the shared list and
 * adapter. The first load, pull-to-refresh and keyword searches all restart it with excuteReset,
 * and onCompleted ends the refresh animation and closes the progress dialog. A search from the
 * keyboard's search key sets shouldRefresh, so clearing the box afterwards reloads the full list
 * once. Tapping a row opens Activity_ProfessionalDetail with the person's type, id and chat id.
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
import com.alnonor.shht.view.View_DesignerList;
import com.alnonor.shht.webinterface.model.W_ServerPerson;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师列表：与房产律师、测量师列表相同，专业人员类型为 S_DataOfIntent.DESIGNER
 */
public class Activity_DesignerList extends Activity_Base implements View.OnClickListener,
		ITaskListener {

	private View_DesignerList view_DesignerList;
	private PullToRefreshView listView;

	private Task_ProfessionalList task_professionalList;

	/**
	 * The same instance is handed to the adapter and the task, and the item click reads rows from
	 * it, so replacing it with a new list would split them apart.
	 */
	private List<W_ServerPerson> list;

	/**
	 * True only between a keyword search and the next time the search box becomes empty.
	 */
	private boolean shouldRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_DesignerList = new View_DesignerList(context);
		listView = view_DesignerList.getListView_designerList();

		list = new ArrayList<W_ServerPerson>();
		setContentView(view_DesignerList.getView());

		setListener();
		initDesignerList();
	}

	private void initDesignerList() {
		ServerPersonListAdapter adapter = new ServerPersonListAdapter(context, list);
		adapter.setVocation(S_DataOfIntent.DESIGNER);
		listView.setAdapter(adapter);
		// The listener uses task_professionalList, which is only assigned a few lines below; this
		// works because a pull can only happen after onCreate has returned.
		listView.setonRefreshListener(new PullToRefreshView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				task_professionalList.excuteReset();
			}
		});
		task_professionalList = new Task_ProfessionalList(context, S_DataOfIntent.DESIGNER, list,
				adapter, this);
		adapter.setTask(task_professionalList);
		// The dialog is closed in onCompleted, the ITaskListener callback that was handed to the
		// task as this.
		progressDialog.show("请稍候……");
		task_professionalList.excuteReset();
	}

	/**
	 * Sets the keyword on the task and reloads from the first page; the text watcher passes an
	 * empty keyword to get the whole list back.
	 */
	public void refresh(String keyWord) {
		task_professionalList.setKeyWord(keyWord);
		progressDialog.show("请稍候……");
		task_professionalList.excuteReset();
	}

	private void setListener() {
		view_DesignerList.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		listView.setOnItemClickListener(onItemClickListener);
		view_DesignerList.getEditText_search().setOnEditorActionListener(editorAction);
		view_DesignerList.getEditText_search().addTextChangedListener(textWatcher);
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
		listView.onRefreshComplete();
		progressDialog.dismiss();
	}

	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(context, Activity_ProfessionalDetail.class);
			// 列表头部占一行，数据从位置 1 开始
			W_ServerPerson person = list.get(position - 1);
			intent.putExtra("professionalType", S_DataOfIntent.DESIGNER);
			intent.putExtra("professionalId", person.getId());
			intent.putExtra("professionalHuanxinId", person.getHuanXinId());
			startActivity(intent);
		}
	};

	TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (v == view_DesignerList.getEditText_search() && actionId == EditorInfo.IME_ACTION_SEARCH) {
				refresh(view_DesignerList.getEditText_search().getText().toString());
				// 搜过关键字后，清空搜索框时重新载入全部
				shouldRefresh = true;
				return true;
			}
			return false;
		}
	};

	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Example: search for a name, then delete it; when the text becomes empty the flag is
			// cleared before reloading, so later edits that leave the box empty do not reload
			// again.
			if (shouldRefresh && TextUtils.isEmpty(s)) {
				shouldRefresh = false;
				refresh("");
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
}
