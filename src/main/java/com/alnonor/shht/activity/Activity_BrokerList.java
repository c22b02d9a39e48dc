/*
 * Lists brokers for the current city, with keyword search, pull-to-refresh and tap-to-open
 * details. One list object is shared: the adapter displays it and Task_BrokerList fills it, so
 * item clicks read the same entries that are shown. Every reload goes through the task's
 * excuteReset. The task reports back through onCompleted, which stops the pull indicator and
 * closes the progress dialog.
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
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_BrokerList;
import com.alnonor.shht.view.View_BrokerList;
import com.alnonor.shht.webinterface.model.W_Broker;

import java.util.ArrayList;
import java.util.List;

public class Activity_BrokerList extends Activity_Base implements
		View.OnClickListener, ITaskListener {

	private View_BrokerList view_BrokerList;
	private List<W_Broker> list;
	private PullToRefreshView listView;
	private Task_BrokerList task_brokerList;
	/**
	 * True after a search was submitted; it lets clearing the search box reload the unfiltered
	 * list exactly once.
	 */
	private boolean shouldRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_BrokerList = new View_BrokerList(context);
		listView = view_BrokerList.getListView_brokerList();
		list = new ArrayList<W_Broker>();

		setContentView(view_BrokerList.getView());
		setListener();

		initBrokerList();
	}

	private void initBrokerList() {
		ServerPersonListAdapter adapter = new ServerPersonListAdapter(this,
				list);
		adapter.setVocation(S_DataOfIntent.BROKER);
		listView.setAdapter(adapter);
		// The listener refers to task_brokerList, which is only assigned below; the field is read
		// when the user pulls, after this method has finished.
		listView.setonRefreshListener(new PullToRefreshView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				task_brokerList.excuteReset();
			}
		});

		task_brokerList = new Task_BrokerList(context,
				CityUtil.getCurCityId(), list, adapter, this);
		adapter.setTask(task_brokerList);

		progressDialog.show("请稍候……");
		task_brokerList.excuteReset();
	}
	
	public void refresh(String keyword) {
		task_brokerList.setKeyWord(keyword);
		progressDialog.show("请稍候……");
		task_brokerList.excuteReset();
	}

	private void setListener() {
		view_BrokerList.getLayout_Title_Common().getImageButton_leftbtn()
				.setOnClickListener(this);
		listView.setOnItemClickListener(onItemClickListener);
		view_BrokerList.getEditText_search().setOnEditorActionListener(editorAction);
		view_BrokerList.getEditText_search().addTextChangedListener(textWatcher);
	}
	
	TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Example: after searching "wang", deleting the text down to empty calls refresh("")
			// once and clears the flag, so emptying an already unfiltered box does not reload
			// again.
			if (shouldRefresh && TextUtils.isEmpty(s)) {
				shouldRefresh = false;
				refresh("");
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
	
	TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Only the search action from the search box is consumed; any other action returns
			// false so default handling still applies.
			if (v == view_BrokerList.getEditText_search()) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String str = view_BrokerList.getEditText_search().getText().toString();
					refresh(str);
					shouldRefresh = true;
					return true;
				}
			}
			return false;
		}
	};

	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Positions count header rows, so taps on headers are ignored and the rest are
			// shifted: with one header, position 3 opens list.get(2).
			if (position < listView.getHeaderViewsCount()) {
				return;
			}
			Intent intent = new Intent(Activity_BrokerList.this,
					Activity_BrokerDetail.class);
			intent.putExtra(Activity_BrokerDetail.BROKER_ID, list.get(
					position - listView.getHeaderViewsCount()).getId());
			startActivity(intent);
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
		// Called back by the task when a load finishes, covering the first load, keyword searches
		// and pull-to-refresh alike.
		listView.onRefreshComplete();
		progressDialog.dismiss();
	}
}
