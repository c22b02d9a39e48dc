/*
 * List adapter that shows W_Question rows in recycled Item_Question views. It uses the task given
 * to setTask to load more rows once the last row is drawn.
 */
package com.alnonor.shht.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnonor.shht.customv_view.Item_Question;
import com.alnonor.shht.util.task.Task_Base;
import com.alnonor.shht.webinterface.model.W_Question;

import java.util.List;

public class QuestionListAdapter extends BaseAdapter {
	private List<W_Question> list;
	private Context context;
	private Task_Base task;

	public QuestionListAdapter(Context context, List<W_Question> list) {
		this.list = list;
		this.context = context;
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
		// Returns null and id 0 for every row, so callers read rows from the list they passed in.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Item_Question item = null;
		if (view == null) {
			item = new Item_Question(context);
		} else {
			// The cast relies on the list only recycling views this adapter created.
			item = (Item_Question) view;
		}
		// setTask must be called before the last row is first drawn, because the check below reads
		// task.
		item.setData(context, list.get(position));
		// 显示到最后一项时触发加载
		if ((position == list.size() - 1) && task.needFresh())
			task.excute();
		return item;
	}
}
