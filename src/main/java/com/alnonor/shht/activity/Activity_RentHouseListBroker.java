/*
 * Lists the rent houses of the broker whose id comes in the "brokerID" extra, with pull-to-refresh
 * and paging as the user scrolls. Task_RentHouseListBroker fills the shared list and is given the
 * adapter. The adapter reads the same list and calls task.excute when its last row is drawn and
 * task.needFresh() is true. The first load and each refresh call excuteReset, and onCompleted
 * stops the refresh animation and the progress dialog. Tapping a row opens the detail screen for
 * that house.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.Item_RentHouse;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_Base;
import com.alnonor.shht.util.task.Task_RentHouseListBroker;
import com.alnonor.shht.view.View_RentHouseListBroker;
import com.alnonor.shht.webinterface.model.W_RentHouse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Activity_RentHouseListBroker extends Activity_Base implements View.OnClickListener, ITaskListener {
	private View_RentHouseListBroker view_rentHouseListBroker;
	private PullToRefreshView listView;
	private List<W_RentHouse> list;
	private Task_RentHouseListBroker task_RentHouseListBroker;
	private int brokerId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_rentHouseListBroker = new View_RentHouseListBroker(context);
		listView = view_rentHouseListBroker.getListView_rentHouseList();
		// This one list instance is shared by the adapter, the task and the item click handler, so
		// loaded rows show up in all three.
		list = new ArrayList<W_RentHouse>();
		setContentView(view_rentHouseListBroker.getView());
		setListener();
		// Falls back to -1 when the extra is missing and is passed on to the task as it is.
		brokerId = getIntent().getIntExtra("brokerID", -1);
		initRentHouseList();
	}

	private void initRentHouseList() {
		RentHouseListBrokerAdapter adapter = new RentHouseListBrokerAdapter(this, list);
		listView.setAdapter(adapter);
		listView.setonRefreshListener(new PullToRefreshView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// The task field is read when a refresh happens, so this works once the assignment
				// below has run.
				task_RentHouseListBroker.excuteReset();
			}
		});
		task_RentHouseListBroker = new Task_RentHouseListBroker(context, brokerId, list, adapter, this);
		// The task must be set before any getView call, because getView calls task.needFresh().
		adapter.setTask(task_RentHouseListBroker);
		progressDialog.show("请稍候……");
		task_RentHouseListBroker.excuteReset();
	}

	private void setListener() {
		view_rentHouseListBroker.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		listView.setOnItemClickListener(onItemClickListener);
	}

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

	AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The click position counts header rows; subtracting them gives the list index, and
			// taps on a header (negative index) are ignored.
			int i = position - view_rentHouseListBroker.getListView_rentHouseList().getHeaderViewsCount();
			if (i < 0) {
				return;
			}
			startActivity(new Intent(context, Activity_RentHouseDetail.class).putExtra("RentHouseDetail",
					(Serializable) list.get(i)));
		}
	};

	public class RentHouseListBrokerAdapter extends BaseAdapter{
		private List<W_RentHouse> list;
		private Context context;
		private Task_Base task;
		public RentHouseListBrokerAdapter(Context context, List<W_RentHouse> list) {
			this.list = list;
			this.context = context;
		}

		public Task_Base getTask() {
			return task;
		}

		public void setTask(Task_Base task) {
			this.task = task;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns placeholders; rows are read directly from list instead.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item_RentHouse item = null;
			// Reuses a recycled row, and casts it on the assumption that every convertView is an
			// Item_RentHouse made here.
			if (convertView == null) {
				item = new Item_RentHouse(context);
			} else {
				item = (Item_RentHouse) convertView;
			}
			item.setData(context, list.get(position));
			// 滑到最后一项时加载下一页
			if ((position == list.size() - 1) && task.needFresh()) {
				task.excute();
			}
			return item;
		}

	}
	@Override
	public void onCompleted() {
		listView.onRefreshComplete();
		progressDialog.dismiss();
	}
}
