/*
 * Loads a server-side list page by page into a caller-supplied list and refreshes an adapter,
 * leaving the request and the parsing to subclasses through post(callBack, page) and onGetResult.
 * Tasks can be chained through nextTask. When this task has no pages left, excute hands over to
 * the next task, and an empty page makes onSuccess start the next task with a reset. excute and
 * excuteReset bump pageNumber and set isExcuting before posting. The shared callback then clears
 * the flag, undoes the bump on failure and reports to the listener.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.libs.util.NetworkUtil;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;

import java.util.List;

public abstract class Task_Base implements ITask {
	/**
	 * Page size that reset restores; countPerPage starts equal to it.
	 */
	private final int CustomCountPerPage = 30;
	protected int pageNumber = 0;
	protected int countPerPage = 30;
	/**
	 * -1 means the page count is not known yet, so hasMore returns true until a response sets it.
	 */
	protected int totalPage = -1;
	protected boolean isExcuting = false;
	/**
	 * Read by the shared callback to decide whether a success replaces the list instead of
	 * appending to it.
	 */
	protected boolean needReset = false;
	protected List list = null;
	protected BaseAdapter adapter = null;
	protected Context context = null;
	protected ITaskListener listener = null;
	protected Task_Base nextTask = null;
	
	public Task_Base(Context context, List list, BaseAdapter adapter, ITaskListener listener){
		this.context = context;
		this.list = list;
		this.adapter = adapter;
		this.listener = listener;
	}
	
	/**
	 * 清空列表，并依次从数据库中读取本任务及后续任务的数据
	 * 	{@link #readDataFromDatabase()}
	 */
	public void readAllDataFromDatabase(){
		list.clear();
		
		readDataFromDatabase();
		
		if(nextTask != null){
			// Each chained task clears its own list before reading its part.
			nextTask.readAllDataFromDatabase();
		}
	}
	
	/**
	 * 从数据库中读取本任务的数据并写入list
	 */
	public abstract void readDataFromDatabase();
	
	protected void reset(){
		pageNumber = 0;
		countPerPage = CustomCountPerPage;
		totalPage = -1;
		list.clear();
		if(nextTask != null){
			nextTask.reset();
		}
	}

	@Override
	public void excute() {
		if (NetworkUtil.isNetworkAvailable(context)) {
			if (hasMore()) {
				isExcuting = true;
				// Incremented before the request. The failure callbacks decrement it back, and the
				// shown subclasses overwrite it with the server's page number on success.
				pageNumber++;
				needReset = false;
				post(pageNumber);
			} else {
				// This task is exhausted, so the request moves on down the chain. With no next
				// task nothing is posted and the listener is not called.
				if (nextTask != null) {
					nextTask.excute();
				}
			}
		} else {
			onCompleted();
		}
	}

	@Override
	public void excuteReset() {
		if (NetworkUtil.isNetworkAvailable(context)) {
			isExcuting = true;
			// The counter is still bumped so that the decrement on failure stays balanced. The
			// request always asks for page 1, and a success sets the counter to 1.
			pageNumber++;
			needReset = true;
			post(1);
		} else {
			Toast.makeText(context,
					context.getString(R.string.network_unavailable),
					Toast.LENGTH_SHORT).show();
			onCompleted();
		}

	}
	
	protected void post(int pageNumber){
		post(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String strMsg) {
				super.resultSuccess(strMsg);
				if (needReset) {
					//重新加载时，回到第一页并清空旧数据及后续任务
					Task_Base.this.pageNumber = 1;
					list.clear();
					if (nextTask != null) {
						nextTask.reset();
					}
				}
				// The subclass parses the response, appends to list and calls onSuccess, which
				// notifies the listener and the adapter.
				onGetResult(strMsg);
				isExcuting = false;
				if (needReset) {
					list.size();
				}
			}
			@Override
			public void resultFailure(String strMsg) {
				super.resultFailure(strMsg);
				System.out.println("resultFail--"+ strMsg);
				onCompleted();
				isExcuting = false;
				// Undoes the increment made by excute or excuteReset.
				Task_Base.this.pageNumber--;
			}
			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				System.out.println("onFailure--"+ strMsg);
				onCompleted();
				isExcuting = false;
				Task_Base.this.pageNumber--;
			}
		}, pageNumber);
	}
	public abstract void post(SHHTAjaxCallBack callBack, int pageNumber);
	public abstract void onGetResult(String strMsg);
	
	public Task_Base getNextTask() {
		return nextTask;
	}
	public void setNextTask(Task_Base nextTask) {
		this.nextTask = nextTask;
	}
	 protected void onSuccess(List list){
			// A null or empty page starts the next task from page one, so the outcome is then
			// reported by that task's own callbacks instead of here.
			if(list == null || list.size()==0){
				if (nextTask==null) {
					onCompleted();
					notifyDataSetChanged();
				}else{
					nextTask.excuteReset();
				}	
			}else{
				onCompleted();
				notifyDataSetChanged();
			}
		}
	protected void onCompleted(){
		if(listener!=null){
			listener.onCompleted();
		}
	}
	protected boolean hasMore(){
		// Example: with totalPage 3 this gives true for pageNumber 2 and false for 3, and
		// totalPage 0 means there is nothing to load.
		return (totalPage == -1 || (totalPage!=0 && pageNumber < totalPage));
	}
	protected boolean allHaveMore(){
		return nextTask == null ? hasMore() : (hasMore() || nextTask.hasMore());
	}
	protected void notifyDataSetChanged(){
		if(adapter != null){
			adapter.notifyDataSetChanged();
		}
	}
	protected boolean isExcuting() {
		return nextTask == null ? isExcuting : (isExcuting || nextTask.isExcuting());
	}
	/**
	 * True when no task in the chain is loading, at least one task has pages left and the network
	 * is up.
	 */
	public boolean needFresh(){
		return !isExcuting() && allHaveMore() && NetworkUtil.isNetworkAvailable(context);
	}
}
