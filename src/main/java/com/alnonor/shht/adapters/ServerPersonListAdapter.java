/*
 * Adapter that shows service-person rows in Item_ServerPerson views. Each row's consult button
 * carries its position as a tag and shares one listener, which opens a chat keyed by that person's
 * getHuanXinId value. Drawing the last row asks the task to load more when needFresh allows.
 * vocation is an int that is only stored and returned.
 */
package com.alnonor.shht.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnonor.shht.customv_view.Item_ServerPerson;
import com.alnonor.shht.util.ChatUtils;
import com.alnonor.shht.util.task.Task_Base;
import com.alnonor.shht.webinterface.model.W_ServerPerson;

import java.util.List;

public class ServerPersonListAdapter extends BaseAdapter {
	private List<? extends W_ServerPerson> list;
	private Context context;
	private Task_Base task;
	private int vocation = 0;

	public ServerPersonListAdapter(Context context,
			List<? extends W_ServerPerson> list) {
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
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		Item_ServerPerson item = null;
		if (view == null) {
			item = new Item_ServerPerson(context);
		} else {
			item = (Item_ServerPerson) view;
		}
		item.setData(context, list.get(position));
		// The tag is set on every bind because recycled views move between positions; the listener
		// reads it back to find the row.
		item.getBtn_consult().setTag(position);
		item.getBtn_consult().setOnClickListener(listener);
		// 显示到最后一项时触发加载
		if ((position == list.size() - 1) && task.needFresh())
			task.excute();

		return item;
	}

	public int getVocation() {
		return vocation;
	}

	public void setVocation(int i) {
		this.vocation = i;
	}

	/**
	 * A single listener serves every row. It reads list when clicked, so it indexes whatever list
	 * the adapter holds at that moment.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Unboxes the Integer position stored by getView.
			int i = (Integer) v.getTag();
			W_ServerPerson model = list.get(i);
			String vocationKey = model.getHuanXinId();
			model.getName();
			model.getPhotoPath();
			model.getContactInfo();
			model.getId();
			// The chat is opened with only the getHuanXinId value; none of the other fields read
			// above are passed.
			ChatUtils.goChatting(context, vocationKey);
		}
	};
}
