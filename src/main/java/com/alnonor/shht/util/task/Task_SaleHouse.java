/*
 * Abstract base for sale-house tasks. It shares an M_SaleHouseList filter that starts empty and is
 * exposed through a getter and setter; subclasses send the filter in their requests and supply
 * getCount.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.model.M_SaleHouseList;

import java.util.List;

public abstract class Task_SaleHouse extends Task_Base
{
	protected M_SaleHouseList m_SaleHouseList;
	
	public Task_SaleHouse(Context context, List list, BaseAdapter baseAdapter, ITaskListener iTaskListener)
	{
		super(context, list, baseAdapter, iTaskListener);
		m_SaleHouseList = new M_SaleHouseList();
	}
	
	public M_SaleHouseList getM_SaleHouseList()
	{
		return m_SaleHouseList;
	}

	public void setM_SaleHouseList(M_SaleHouseList m_SaleHouseList)
	{
		this.m_SaleHouseList = m_SaleHouseList;
	}

	public abstract int getCount();
}
