/*
 * Wires up a four-part filter bar that sits inside a given container view. The constructor looks
 * up the area, source, total-price and "more" PopupTextViews by id. It then calls one popWindow
 * method per filter; each inflates its own popup layout, hands it to the matching PopupTextView
 * together with the container's title view and a number, and keeps the lists and buttons inside
 * it. Every popWindow method reads the shared container field and its own text view field, so both
 * must be set before it runs.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.alnonor.shht.R;
import com.alnonor.shht.adapters.views.PopupTextView;

public class Layout_Screening {

	/**
	 * Kept after construction because every popWindow method looks up R.id.title from it again.
	 */
	private View container;

	// （1）区域
	private PopupTextView textView_zone;
	private ListView listView_city;
	private ListView listView_partition;

	// （2）来源
	private PopupTextView textView_source;
	private ListView listView_source;
	private Button button_sourceReset;
	private Button button_sourceSure;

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
	private ListView listView_fit;
	private Button button_typeReset;
	private Button button_typeSure;

	/**
	 * Order matters: container must be stored and the four PopupTextViews found before the
	 * popWindow calls, because each of those dereferences both. findViewById returns null for an
	 * id absent from the container, and the later setPopupView call would then throw
	 * NullPointerException.
	 */
	public Layout_Screening(Context context, View container) {

		this.container = container;

		textView_zone = (PopupTextView) container
				.findViewById(R.id.screen_zone);// 区域
		textView_source = (PopupTextView) container
				.findViewById(R.id.screen_source);// 来源
		textView_total = (PopupTextView) container
				.findViewById(R.id.screen_total);// 总价
		textView_more = (PopupTextView) container
				.findViewById(R.id.screen_more);// 更多

		// Each call inflates a separate layout and reads no other popup's fields, so the order
		// among these four calls does not change the result.
		popWindowZone(context);
		popWindowSource(context);
		popWindowTotal(context);
		popWindowMore(context);
	}

	public PopupTextView getTextView_zone() {
		return textView_zone;
	}

	/**
	 * Only swaps the reference held here; the popup already given to the old view is not moved,
	 * and only a later popWindowZone call would hand a popup to the new one.
	 */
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
	 * @param context
	 */
	public void popWindowZone(Context context) {
		// Inflated with a null root, so the view gets no parent and lives only as the
		// PopupTextView's popup content. Calling this method again builds a fresh view and
		// replaces listView_city and listView_partition, so references that callers took earlier
		// still point at the old lists.
		View popView_zone = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popupwindow_area, null);
		// Passes the container's title view and 0.52f; how both are used is decided by
		// PopupTextView.setPopupView.
		textView_zone.setPopupView(popView_zone,
				container.findViewById(R.id.title), 0.52f);
		// Searched inside the popup rather than the container, because the popup view is not part
		// of the container's hierarchy.
		listView_city = (ListView) popView_zone.findViewById(R.id.city);
		listView_partition = (ListView) popView_zone
				.findViewById(R.id.partition);
	}

	/**
	 * （2）来源
	 * @param context
	 */
	public void popWindowSource(Context context) {
		View popView_source = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_source,
				null);
		textView_source.setPopupView(popView_source,
				container.findViewById(R.id.title), 0.33f);
		listView_source = (ListView) popView_source.findViewById(R.id.source);
		// The source popup and the "more" popup both use the ids reset and sure; searching each
		// inflated view separately yields two distinct pairs of buttons.
		button_sourceReset = (Button) popView_source.findViewById(R.id.reset);// 重置
		button_sourceSure = (Button) popView_source.findViewById(R.id.sure);// 确定
	}

	/**
	 * （3）总价
	 * @param context
	 */
	public void popWindowTotal(Context context) {
		View popView_total = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popupwindow_total, null);
		textView_total.setPopupView(popView_total,
				container.findViewById(R.id.title), 0.52f);
		listView_total = (ListView) popView_total.findViewById(R.id.total);
	}

	/**
	 * （4）更多
	 * @param context
	 */
	public void popWindowMore(Context context) {
		View popView_more = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.popupwindow_more, null);
		textView_more.setPopupView(popView_more,
				container.findViewById(R.id.title), 0.57f);
		// A missing id leaves the field null, and a view of another type makes the cast throw
		// ClassCastException.
		listView_type = (ListView) popView_more.findViewById(R.id.type);
		listView_room = (ListView) popView_more.findViewById(R.id.room);
		listView_feature = (ListView) popView_more.findViewById(R.id.feature);
		listView_square = (ListView) popView_more.findViewById(R.id.square);
		listView_sort = (ListView) popView_more.findViewById(R.id.sort);
		listView_fit = (ListView) popView_more.findViewById(R.id.fit);
		button_typeReset = (Button) popView_more.findViewById(R.id.reset);// 重置
		button_typeSure = (Button) popView_more.findViewById(R.id.sure);// 确定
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

	public ListView getListView_fit() {
		return listView_fit;
	}

	public void setListView_fit(ListView listView_fit) {
		this.listView_fit = listView_fit;
	}

	public Button getButton_sourceReset() {
		return button_sourceReset;
	}

	public void setButton_sourceReset(Button button_sourceReset) {
		this.button_sourceReset = button_sourceReset;
	}

	public Button getButton_sourceSure() {
		return button_sourceSure;
	}

	public void setButton_sourceSure(Button button_sourceSure) {
		this.button_sourceSure = button_sourceSure;
	}

	public Button getButton_typeReset() {
		return button_typeReset;
	}

	public void setButton_typeReset(Button button_typeReset) {
		this.button_typeReset = button_typeReset;
	}

	public Button getButton_typeSure() {
		return button_typeSure;
	}

	public void setButton_typeSure(Button button_typeSure) {
		this.button_typeSure = button_typeSure;
	}
	
}
