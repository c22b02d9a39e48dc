/*
 * Builds a filter bar from a container view in which the source and "more" popups show only their
 * lists. The constructor finds four PopupTextViews by id, then each popWindow method inflates its
 * layout, hands it to its text view with the container's title view and a number, and keeps the
 * lists inside. The reset and confirm buttons in the source and "more" popups are looked up only
 * to be hidden, so this class exposes lists and text views but no buttons. The container and text
 * view fields must be set before the popWindow calls.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alnonor.shht.R;
import com.alnonor.shht.adapters.views.PopupTextView;

public class Layout_ScreeningOfWanted {

	/**
	 * Every popWindow method searches this view again for R.id.title.
	 */
	private View container;

	// （1）区域
	private PopupTextView textView_zone;
	private ListView listView_city;
	private ListView listView_partition;

	// （2）来源
	private PopupTextView textView_source;
	private ListView listView_source;

	// （3）总价
	private PopupTextView textView_total;
	private ListView listView_total;

	// （4）更多
	private PopupTextView textView_more;
	private ListView listView_type;
	private ListView listView_room;
	private ListView listView_feature;
	private ListView listView_square;
	private ListView listView_sort;

	/**
	 * Order matters: each popWindow call dereferences its text view and the container, so a null
	 * from any of these lookups makes the matching call throw NullPointerException.
	 */
	public Layout_ScreeningOfWanted(Context context, View container) {
		this.container = container;

		textView_zone = (PopupTextView) container.findViewById(R.id.screen_zone);// 区域
		textView_source = (PopupTextView) container.findViewById(R.id.screen_source);// 来源
		textView_total = (PopupTextView) container.findViewById(R.id.screen_total);// 总价
		textView_more = (PopupTextView) container.findViewById(R.id.screen_more);// 更多

		popWindowZone(context);
		popWindowSource(context);
		popWindowTotal(context);
		popWindowMore(context);
	}

	public PopupTextView getTextView_zone() {
		return textView_zone;
	}

	public void setTextView_zone(PopupTextView textView_zone) {
		this.textView_zone = textView_zone;
	}

	public PopupTextView getTextView_source() {
		return textView_source;
	}

	public void setTextView_source(PopupTextView textView_source) {
		this.textView_source = textView_source;
	}

	public PopupTextView getTextView_total() {
		return textView_total;
	}

	public void setTextView_total(PopupTextView textView_total) {
		this.textView_total = textView_total;
	}

	public PopupTextView getTextView_more() {
		return textView_more;
	}

	public void setTextView_more(PopupTextView textView_more) {
		this.textView_more = textView_more;
	}

	/**
	 * （1）区域
	 * 
	 * @param context
	 */
	public void popWindowZone(Context context) {
		// Inflated with a null root, so the view has no parent and exists only as popup content; a
		// second call replaces both list fields with the new popup's lists.
		View popView_zone = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popupwindow_area, null);
		// Passes 0.6f here, where the other popups get 0.3f or 0.5f; how the value is used is
		// decided by PopupTextView.setPopupView.
		textView_zone.setPopupView(popView_zone,
				container.findViewById(R.id.title), 0.6f);
		listView_city = (ListView) popView_zone.findViewById(R.id.city);
		listView_partition = (ListView) popView_zone
				.findViewById(R.id.partition);
	}

	/**
	 * （2）来源
	 * 
	 * @param context
	 */
	public void popWindowSource(Context context) {
		View popView_source = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popupwindow_source, null);
		textView_source.setPopupView(popView_source,
				container.findViewById(R.id.title), 0.3f);
		// Searched in the popup, not the container, because the popup is outside the container's
		// hierarchy.
		listView_source = (ListView) popView_source.findViewById(R.id.source);

		// Held only as locals, since no caller needs them once hidden; View.GONE also removes them
		// from layout, so they take no space.
		Button button_sourceReset = (Button) popView_source
				.findViewById(R.id.reset);// 重置
		Button button_sourceSure = (Button) popView_source
				.findViewById(R.id.sure);// 确定
		button_sourceReset.setVisibility(View.GONE);
		button_sourceSure.setVisibility(View.GONE);
	}

	/**
	 * （3）总价
	 * 
	 * @param context
	 */
	public void popWindowTotal(Context context) {
		View popView_total = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popupwindow_total, null);
		textView_total.setPopupView(popView_total,
				container.findViewById(R.id.title), 0.5f);
		listView_total = (ListView) popView_total.findViewById(R.id.total);
	}

	/**
	 * （4）更多
	 * 
	 * @param context
	 */
	public void popWindowMore(Context context) {
		// Each call inflates a fresh "more" popup and replaces the five list fields; references
		// taken earlier keep pointing at the old lists.
		View popView_more = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popupwindow_more, null);
		textView_more.setPopupView(popView_more,
				container.findViewById(R.id.title), 0.3f);
		// A missing id leaves the field null; a view of another type makes the cast throw
		// ClassCastException.
		listView_type = (ListView) popView_more.findViewById(R.id.type);
		listView_room = (ListView) popView_more.findViewById(R.id.room);
		listView_feature = (ListView) popView_more.findViewById(R.id.feature);
		listView_square = (ListView) popView_more.findViewById(R.id.square);
		listView_sort = (ListView) popView_more.findViewById(R.id.sort);

		Button button_typeReset = (Button) popView_more.findViewById(R.id.reset);// 重置
		Button button_typeSure = (Button) popView_more.findViewById(R.id.sure);// 确定
		button_typeReset.setVisibility(View.GONE);
		button_typeSure.setVisibility(View.GONE);
		
		// The view with id type_right is also set to View.GONE, so it takes no layout space in
		// this popup.
		popView_more.findViewById(R.id.type_right).setVisibility(View.GONE);
		popView_more.findViewById(R.id.reset).setVisibility(View.GONE);
		popView_more.findViewById(R.id.sure).setVisibility(View.GONE);
	}

	/**
	 * These getters return what the latest popWindow call found, or whatever a setter stored after
	 * it.
	 */
	public ListView getListView_city() {
		return listView_city;
	}

	public void setListView_city(ListView listView_city) {
		this.listView_city = listView_city;
	}

	public ListView getListView_partition() {
		return listView_partition;
	}

	public void setListView_partition(ListView listView_partition) {
		this.listView_partition = listView_partition;
	}

	public ListView getListView_source() {
		return listView_source;
	}

	public void setListView_source(ListView listView_source) {
		this.listView_source = listView_source;
	}

	public ListView getListView_total() {
		return listView_total;
	}

	public void setListView_total(ListView listView_total) {
		this.listView_total = listView_total;
	}

	public ListView getListView_type() {
		return listView_type;
	}

	public void setListView_type(ListView listView_type) {
		this.listView_type = listView_type;
	}

	public ListView getListView_room() {
		return listView_room;
	}

	public void setListView_room(ListView listView_room) {
		this.listView_room = listView_room;
	}

	public ListView getListView_feature() {
		return listView_feature;
	}

	public void setListView_feature(ListView listView_feature) {
		this.listView_feature = listView_feature;
	}

	public ListView getListView_square() {
		return listView_square;
	}

	public void setListView_square(ListView listView_square) {
		this.listView_square = listView_square;
	}

	public ListView getListView_sort() {
		return listView_sort;
	}

	public void setListView_sort(ListView listView_sort) {
		this.listView_sort = listView_sort;
	}

}
