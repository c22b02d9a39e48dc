/*
 * Holds two fixed lists of order filter labels, one for order types and one for payment states,
 * built once when the object is made; each getter hands out that same list object, so a caller's
 * edits are seen by later callers of this instance.
 */
package com.alnonor.shht.model.screening;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 筛选条件--订单
public class M_OrderScreening {

	private List<String> typeList;

	private List<String> stateList;

	public M_OrderScreening() {
		setStateList();
		setTypeList();
	}

	public List<String> getTypeList() {
		// (筛选)0.委托办证1.委托估价
		return typeList;
	}

	private void setTypeList() {
		typeList = new ArrayList<String>();
		typeList.add("委托办证");
		typeList.add("委托估价");
	}

	public List<String> getStateList() {
		return stateList;
	}

	private void setStateList() {
		stateList = new ArrayList<String>();
		// The array order is the order the states appear in the list, so index 0 is "未支付" and
		// index 4 is "已退款".
		String[] stateArray = {"未支付","已支付","已撤销","退款中","已退款"};
		stateList.addAll(Arrays.asList(stateArray));
	}
}
