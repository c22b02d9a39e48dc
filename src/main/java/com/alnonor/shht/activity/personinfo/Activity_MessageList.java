/*
 * Shows the user's notices in a pull-to-refresh list. Task_NoticeListForMe fills the shared
 * noticeList page by page and refreshes the adapter. A pull restarts loading from the first page,
 * and drawing the last row fetches the next page. Tapping a row toggles its reading flag; an
 * unread notice (state 1) also posts a state update, which on success marks it state 2 and clears
 * the badge.
 */
package com.alnonor.shht.activity.personinfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.customv_view.Item_Message;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_NoticeListForMe;
import com.alnonor.shht.view.View_MessageList;
import com.alnonor.shht.webinterface.TuNoticeUpdateState;
import com.alnonor.shht.webinterface.model.W_Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表页面
 */
public class Activity_MessageList extends Activity_Base implements View.OnClickListener,AdapterView.OnItemClickListener,ITaskListener{

	private View_MessageList view_MessageList;
	/**
	 * Shared with the task and the adapter: the task fills it and the adapter reads it directly by
	 * position.
	 */
	private List<W_Notice> noticeList;
	private MsgAdapter adapter;
	private Task_NoticeListForMe task_NoticeListForMe;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_MessageList=new View_MessageList(context);
		setContentView(view_MessageList.getView());
		initVariable();
		setListener();
	}
	
	private void initVariable(){
		noticeList=new ArrayList<W_Notice>();
		adapter=new MsgAdapter();
		view_MessageList.getListView_msg().setAdapter(adapter);
		// The task holds the list and the adapter and reports back through onCompleted; this first
		// excute loads the first page.
		task_NoticeListForMe=new Task_NoticeListForMe(context, noticeList, adapter, 0, null, this);
		task_NoticeListForMe.excute();
	}
	
	private void setListener(){
		view_MessageList.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_MessageList.getListView_msg().setOnItemClickListener(this);
		view_MessageList.getListView_msg().setonRefreshListener(new PullToRefreshView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				// Pull-to-refresh restarts loading from the first page through excuteReset.
				task_NoticeListForMe.excuteReset();
			}
		});
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_leftBtn:
			finish();
			break;
		
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
		// Positions include list headers; e.g. with one header, tapping position 1 gives notice 0,
		// while a header tap gives a negative value and is ignored.
		final int pos=position-view_MessageList.getListView_msg().getHeaderViewsCount();
		if(pos<0){
			return;
		}
		boolean isReading= noticeList.get(pos).isReading();
		// Toggles the reading flag locally and redraws on every tap, whether or not a request
		// follows.
		noticeList.get(pos).setReading(!isReading);
		adapter.notifyDataSetChanged();
		
		// Only state 1 posts an update; once it succeeds the state becomes 2, so later taps on the
		// same notice send nothing.
		if(noticeList.get(pos).getState()==1){
			TuNoticeUpdateState tuNoticeUpdateState=new TuNoticeUpdateState(new SHHTAjaxCallBack(context,false) {
				
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					noticeList.get(pos).setState(2);
					//去除红点
					App.m_PushCache.setNum(false);
				}
				
				@Override
				public void onEnd() {
					super.onEnd();
				}
			}, noticeList.get(pos).getTableId());
			tuNoticeUpdateState.post();
		}
		
	}

	@Override
	public void onCompleted() {
		// Called by the task when a load finishes, ending the pull-to-refresh indicator.
		view_MessageList.getListView_msg().onRefreshComplete();
		
	}
	
	
	class MsgAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return noticeList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			Item_Message item_Message;
			if(convertView==null){
				item_Message=new Item_Message(context);
			}else{
				// Recycled views are cast to Item_Message, since this adapter creates no other row
				// type.
				item_Message=(Item_Message)convertView;
			}
			item_Message.setData(noticeList.get(position));
			
			//滑到最后一项时加载下一页
			if(position==noticeList.size()-1&&task_NoticeListForMe.needFresh()){
				// Drawing the last row triggers the next page only while needFresh returns true.
				task_NoticeListForMe.excute();
			}
			
			return item_Message;
		}
		
	}

	

	
}
