/*
 * Abstract base that holds one M_RentHouseList filter for rent-house tasks, created empty in the
 * constructor.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.model.M_RentHouseList;

import java.util.List;

public abstract class Task_RentHouse extends Task_Base
{
	protected M_RentHouseList m_RentHouseList;
	
	public Task_RentHouse(Context context, List list, BaseAdapter baseAdapter, ITaskListener iTaskListener)
	{
		super(context, list, baseAdapter, iTaskListener);
		m_RentHouseList = new M_RentHouseList();
	}
	
	/**
	 * Subclasses read this field in post, so a replacement filter applies from the next request
	 * on.
	 */
	public void setM_RentHouseList(M_RentHouseList m_RentHouseList)
	{
		this.m_RentHouseList = m_RentHouseList;
	}
	
	public abstract int getTotalCount();
}
