/*
 * Runs in one of two modes chosen in onCreate. With a HOUSE_INFO_URL extra it only shows that
 * address in a WebView; otherwise it lists the current city's news through Task_HouseInfoList. The
 * task fills infoList and the InfoAdapter; pull-to-refresh restarts from the first page, reaching
 * the last row loads the next page, and onCompleted stops the refresh and closes the dialog.
 * Clicking a row starts a new instance of this same activity in detail mode.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.customv_view.Item_HouseInfo;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_HouseInfoList;
import com.alnonor.shht.view.View_HouseInfo;
import com.alnonor.shht.view.View_HouseInfoDetail;
import com.alnonor.shht.webinterface.model.W_HouseInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 房产资讯：当前城市的资讯列表；点一条资讯，以 S_DataOfIntent.HOUSE_INFO_URL 带上它的详情链接
 * 再打开本页，本页就显示该资讯的详情网页
 */
public class Activity_HouseInfo extends Activity_Base implements View.OnClickListener,
		AdapterView.OnItemClickListener, ITaskListener {

	private View_HouseInfo view_HouseInfo;
	private List<W_HouseInfo> infoList;
	private InfoAdapter adapter;
	private Task_HouseInfoList task_HouseInfoList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String url = getIntent().getStringExtra(S_DataOfIntent.HOUSE_INFO_URL);
		if (url != null) {
			showDetail(url);
			// Returning here leaves view_HouseInfo, the list and the task unset, so detail mode
			// must not reach any of the list code.
			return;
		}
		view_HouseInfo = new View_HouseInfo(context);
		setContentView(view_HouseInfo.getView());
		initVariable();
		setListener();
	}

	private void showDetail(String url) {
		View_HouseInfoDetail view_HouseInfoDetail = new View_HouseInfoDetail(context);
		setContentView(view_HouseInfoDetail.getView());
		view_HouseInfoDetail.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		// A plain WebViewClient keeps followed links inside this WebView.
		view_HouseInfoDetail.getWebView().setWebViewClient(new WebViewClient());
		view_HouseInfoDetail.getWebView().loadUrl(url);
	}

	private void initVariable() {
		infoList = new ArrayList<W_HouseInfo>();
		adapter = new InfoAdapter();
		view_HouseInfo.getListView_infoList().setAdapter(adapter);
		task_HouseInfoList = new Task_HouseInfoList(context, null, CityUtil.getCurCityId(), infoList, adapter, this);
		progressDialog.show(getString(R.string.wait_prompt));
		task_HouseInfoList.excuteReset();
	}

	private void setListener() {
		view_HouseInfo.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		view_HouseInfo.getListView_infoList().setOnItemClickListener(this);
		view_HouseInfo.getListView_infoList().setonRefreshListener(new PullToRefreshView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				task_HouseInfoList.excuteReset();
			}
		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The pull-to-refresh list counts its header rows in position; for example, with one
		// header, tapping position 3 gives index 2. Clicks on headers or footers fall outside the
		// range and are ignored.
		int pos = position - view_HouseInfo.getListView_infoList().getHeaderViewsCount();
		if (pos >= 0 && pos < infoList.size()) {
			startActivity(new Intent(context, Activity_HouseInfo.class)
					.putExtra(S_DataOfIntent.HOUSE_INFO_URL, infoList.get(pos).getDetailUrl()));
		}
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
		view_HouseInfo.getListView_infoList().onRefreshComplete();
		progressDialog.dismiss();
	}

	class InfoAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return infoList.size();
		}

		@Override
		public Object getItem(int position) {
			return infoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows are cast back to Item_HouseInfo, the only view type this adapter
			// creates, and refilled by initView.
			Item_HouseInfo item = convertView == null ? new Item_HouseInfo(context) : (Item_HouseInfo) convertView;
			item.initView(context, infoList.get(position));
			// 显示到最后一项时加载下一页
			if (position == infoList.size() - 1 && task_HouseInfoList.needFresh()) {
				// The needFresh() check means showing the last row starts the next page only while
				// the task reports there is more to fetch, not on every redraw of that row.
				task_HouseInfoList.excute();
			}
			return item;
		}
	}
}
