/*
 * Keeps the list it is given without copying, so addItem, removeItemAt and setList change or
 * replace the caller's list, and getList hands that same list back.
 */
package com.libs.util.wheelview;

import java.util.List;

/**
 * 以字符串列表为数据的滚轮适配器
 */
public class ConstellationWheelAdapter implements WheelAdapter {
	private List<String> list;

	public ConstellationWheelAdapter(List<String> list) {
		this.list = list;
	}

	@Override
	public int getItemsCount() {
		return list.size();
	}

	@Override
	public String getItem(int index) {
		// Out-of-range indexes give null instead of throwing, which WheelView's drawing uses to
		// skip rows past either end.
		if (index < 0 || index >= list.size()) {
			return null;
		}
		return list.get(index);
	}

	@Override
	public int getMaximumLength() {
		int max = 0;
		for (String item : list) {
			max = Math.max(max, item.length());
		}
		return max;
	}

	@Override
	public void addItem(String item) {
		list.add(item);
	}

	@Override
	public void removeItemAt(int index) {
		list.remove(index);
	}

	@Override
	public List<String> getList() {
		return list;
	}

	@Override
	public void setList(List<String> list) {
		this.list = list;
	}
}
