/*
 * Shared base for rent-wanted list tasks. It keeps the M_WantedRentList filter that subclasses
 * send with every page request, and the count field that they fill from each reply's total and
 * report through getCount.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.model.M_WantedRentList;

import java.util.List;

public abstract class Task_WantedRentListBase extends Task_Base{

	/**
	 * Replaceable through the setter; subclasses read it each time post is called.
	 */
	protected M_WantedRentList m_WantedRentList;
	/**
	 * Server-reported total, written by subclasses in onGetResult; it is 0 until the first reply.
	 */
	protected int count;
	
	public Task_WantedRentListBase(Context context, List list, BaseAdapter adapter, ITaskListener listener) {
		super(context, list, adapter, listener);
	}

	public M_WantedRentList getM_WantedRentList() {
		return m_WantedRentList;
	}
	
	public void setM_WantedRentList(M_WantedRentList m_WantedRentList) {
		this.m_WantedRentList = m_WantedRentList;
	}

	abstract public int getCount();
	

}
