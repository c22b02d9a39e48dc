/*
 * Shared base for buy-wanted list tasks. It holds the M_WantedBuyList filter that subclasses send
 * with each request, and the count field that they fill from the server's total and expose through
 * getCount.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.model.M_WantedBuyList;

import java.util.List;

public abstract class Task_WantedBuyListBase extends Task_Base {
	
	/**
	 * Can be replaced through the setter; subclasses read it at each post.
	 */
	protected M_WantedBuyList m_WantedBuyList;
	/**
	 * Total item count written by subclasses in onGetResult; it is 0 before the first reply.
	 */
	protected int count;
	
	public Task_WantedBuyListBase(Context context, List list, BaseAdapter adapter, ITaskListener listener) {
		super(context, list, adapter, listener);
	}

	public M_WantedBuyList getM_WantedBuyList() {
		return m_WantedBuyList;
	}
	
	public void setM_WantedBuyList(M_WantedBuyList m_WantedBuyList) {
		this.m_WantedBuyList = m_WantedBuyList;
	}

	abstract public int getCount();
	

}
