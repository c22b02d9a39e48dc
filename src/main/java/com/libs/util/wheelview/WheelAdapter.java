package com.libs.util.wheelview;

import java.util.List;

public interface WheelAdapter {

	/**
	 * Gets items count
	 * 
	 * @return the count of wheel items
	 */
	public int getItemsCount();

	/**
	 * Gets a wheel item by index.
	 * 
	 * @param index
	 *            the item index
	 * @return the wheel item text or null
	 */
	public String getItem(int index);

	/**
	 * Gets maximum item length.
	 *
	 * @return the maximum length of item
	 */
	public int getMaximumLength();
	
	/**
	 * These mutators and list accessors let callers edit or replace the items the wheel shows.
	 */
	public void addItem(String item);
	
	public void removeItemAt(int index);
	
	public List<String> getList();
	
	public void setList(List<String> list);
}
