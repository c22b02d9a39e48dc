/*
 * Adds an M_RealEstateList query object to the paged task, for subclasses to send with their
 * requests.
 */
package com.alnonor.shht.util.task;

import android.content.Context;
import android.widget.BaseAdapter;

import com.alnonor.shht.model.M_RealEstateList;

import java.util.List;

public abstract class Task_MyHouseBase extends Task_Base {
	/**
	 * May be replaced through the setter; subclasses read it at each post.
	 */
	protected M_RealEstateList m_RealEstateList = null;
	
	public Task_MyHouseBase(Context context, M_RealEstateList m_RealEstateList, List list,
			BaseAdapter adapter,ITaskListener listener) {
		super(context, list, adapter, listener);
		this.m_RealEstateList = m_RealEstateList;
	}
	
	public M_RealEstateList getM_RealEstateList() {
		return m_RealEstateList;
	}

	public void setM_RealEstateList(M_RealEstateList m_RealEstateList) {
		this.m_RealEstateList = m_RealEstateList;
	}
}
