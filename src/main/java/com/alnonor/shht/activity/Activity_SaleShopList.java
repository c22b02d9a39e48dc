/*
 * Shows a searchable, filterable list of shops for sale and opens a detail screen for a tapped
 * entry. Filter criteria are collected in m_SaleShopList from several sources: the screening
 * popups, the search box and an optional "searchContent" intent extra. Each search passes those
 * criteria to Task_SaleShopList and reloads with excuteReset. The task is given the same
 * saleShopList and adapter the list view uses, and it reports back through onCompleted, which
 * updates the count header and the empty-result image. Zone, business-area and price choices
 * reload at once, while source and "more" choices only edit the criteria until their confirm
 * button is pressed.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.adapters.ScreenMoreAdapter;
import com.alnonor.shht.customv_view.Dialog_ScreenCustom;
import com.alnonor.shht.customv_view.Item_ListCount;
import com.alnonor.shht.customv_view.Item_SaleShop;
import com.alnonor.shht.model.M_SaleShopList;
import com.alnonor.shht.model.screening.M_ShopScreening;
import com.alnonor.shht.util.ScreenCustomUtil;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_SaleShopList;
import com.alnonor.shht.view.View_SaleShopList;
import com.alnonor.shht.webinterface.model.W_SaleShop;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives clicks from the title bar, item clicks from the shop list and from every screening
 * list, and completion callbacks from the load task.
 */
public class Activity_SaleShopList extends Activity_Base implements
		OnClickListener, OnItemClickListener, ITaskListener {
	private View_SaleShopList view_SaleShopList;
	/**
	 * Current search criteria; the same object is handed to the task before every reload, so edits
	 * made here take effect on the next excute or excuteReset.
	 */
	private M_SaleShopList m_SaleShopList;
	/**
	 * Supplies the option lists behind every screening adapter; list positions in onItemClick
	 * index into these lists.
	 */
	private M_ShopScreening m_screening;
	private Task_SaleShopList task_SaleShopList;
	/**
	 * Shared with task_SaleShopList and SaleShopAdapter, so the rows shown, the item-click lookup
	 * and paging all read this one list.
	 */
	private List<W_SaleShop> saleShopList;
	private SaleShopAdapter adapter;
	private Item_ListCount item_listCount;
	private ScreenAloneAdapter zoneAdapter;
	private ScreenAloneAdapter areaAdapter;
	private ScreenAloneAdapter typeAdapter;
	private ScreenAloneAdapter totalAdapter;
	private ScreenAloneAdapter sortAdapter;
	private ScreenAloneAdapter fitAdapter;
	private ScreenAloneAdapter squareAdapter;
	private ScreenAloneAdapter featureAdapter;
	/**
	 * Drives the "more" category list, whose five entries select which of the room, feature, fit,
	 * square and sort lists is visible.
	 */
	private ScreenMoreAdapter moreAdapter;
	private ScreenMoreAdapter sourceAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_SaleShopList = new View_SaleShopList(context);
		setContentView(view_SaleShopList.getView());
		// Must run before setListener, which attaches listeners to adapters and views created
		// here.
		initVariable();
		setListener();
	}

	private void initVariable() {
		m_SaleShopList = new M_SaleShopList();
		saleShopList = new ArrayList<W_SaleShop>();
		adapter = new SaleShopAdapter();
		view_SaleShopList.getListView_houseList().setAdapter(adapter);
		item_listCount = new Item_ListCount(context);
		view_SaleShopList.getListView_houseList().addHeaderView(item_listCount);
		initPopupWindow();
		task_SaleShopList = new Task_SaleShopList(context, saleShopList,
				adapter, this);
		// Only a non-empty keyword is applied; it is also copied into the search box so later
		// searches keep it.
		String content = getIntent().getStringExtra("searchContent");
		if (content != null && !content.equals("")) {
			m_SaleShopList.setKeyWord(content);
			view_SaleShopList.getEditText_search().setText(content);
			task_SaleShopList.setM_SaleShopList(m_SaleShopList);
		}
		// First load; later reloads go through excuteReset.
		task_SaleShopList.excute();
	}

	public void initPopupWindow() {
		m_screening = new M_ShopScreening(context);
		zoneAdapter = new ScreenAloneAdapter(context, m_screening.getZoneList());
		// Zone 1 is preselected to match the initial zoneIndex of 1 and the business-area list
		// taken from index 1 on the next line.
		zoneAdapter.setSelection(1);
		areaAdapter = new ScreenAloneAdapter(context, m_screening
				.getBusinessAreaList().get(1));
		areaAdapter.setSelection(0);
		sourceAdapter = new ScreenMoreAdapter(context, m_screening
				.getSourceList(), true);

		totalAdapter = new ScreenAloneAdapter(context, m_screening
				.getTotalList());
		moreAdapter = new ScreenMoreAdapter(context, m_screening.getMoreList(),
				false);
		typeAdapter = new ScreenAloneAdapter(context, m_screening.getType());
		typeAdapter.setSelection(0);
		featureAdapter = new ScreenAloneAdapter(context, m_screening
				.getFeature());
		featureAdapter.setSelection(0);
		squareAdapter = new ScreenAloneAdapter(context, m_screening
				.getAcreage());
		squareAdapter.setSelection(0);
		sortAdapter = new ScreenAloneAdapter(context, m_screening.getSort());
		sortAdapter.setSelection(0);
		fitAdapter = new ScreenAloneAdapter(context, m_screening.getFit());
		fitAdapter.setSelection(0);
		// Source reset clears every source choice, reselects entry 0 (unlimited), nulls the three
		// source flags and reloads.
		view_SaleShopList.getLayout_Screening().getButton_sourceReset()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						view_SaleShopList.getLayout_Screening()
								.getTextView_source().hidePopup();
						for (int i = 0; i < m_screening.getSourceList().size(); i++) {
							m_screening.getSourceList().get(i).setSelector(
									false);
						}
						m_screening.getSourceList().get(0).setSelector(true);
						sourceAdapter.notifyDataSetChanged();
						m_SaleShopList.setIsHaveSourceBroker(null);
						m_SaleShopList.setIsHaveSourcePersonal(null);
						m_SaleShopList.setIsHaveSourceZhiwu(null);
						m_SaleShopList.setIsUnlimited(true);
						task_SaleShopList.setM_SaleShopList(m_SaleShopList);
						progressDialog.show("请稍候……");
						task_SaleShopList.excuteReset();
					}
				});
		// Source choices made in onItemClick only change the criteria; this button applies them
		// with a reload.
		view_SaleShopList.getLayout_Screening().getButton_sourceSure()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						view_SaleShopList.getLayout_Screening()
								.getTextView_source().hidePopup();
						task_SaleShopList.setM_SaleShopList(m_SaleShopList);
						progressDialog.show("请稍候……");
						task_SaleShopList.excuteReset();
					}
				});
		// Confirms the room, feature, fit, square and sort choices, which onItemClick only stores
		// in the criteria.
		view_SaleShopList.getLayout_Screening().getButton_typeSure()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						view_SaleShopList.getLayout_Screening()
								.getTextView_more().hidePopup();
						task_SaleShopList.setM_SaleShopList(m_SaleShopList);
						progressDialog.show("请稍候……");
						task_SaleShopList.excuteReset();
					}
				});
		// Returns all five "more" lists to entry 0 and sets the matching criteria to their
		// defaults before reloading.
		view_SaleShopList.getLayout_Screening().getButton_typeReset()
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						typeAdapter.setSelection(0);
						typeAdapter.notifyDataSetChanged();

						featureAdapter.setSelection(0);
						featureAdapter.notifyDataSetChanged();

						squareAdapter.setSelection(0);
						squareAdapter.notifyDataSetChanged();

						sortAdapter.setSelection(0);
						sortAdapter.notifyDataSetChanged();

						fitAdapter.setSelection(0);
						fitAdapter.notifyDataSetChanged();

						m_SaleShopList.setShopType(null);
						m_SaleShopList.setFeature(null);
						m_SaleShopList.setLowerSquare(null);
						m_SaleShopList.setUpperSquare(null);
						// Date descending is the same order that sort entry 0 selects in
						// onItemClick.
						m_SaleShopList.setDateOrder("down");
						m_SaleShopList.setPriceOrder(null);
						m_SaleShopList.setSquareOrder(null);
						m_SaleShopList.setFitManage(null);
						view_SaleShopList.getLayout_Screening().getTextView_more().hidePopup();
						task_SaleShopList.setM_SaleShopList(m_SaleShopList);
						progressDialog.show("请稍候……");
						task_SaleShopList.excuteReset();
					}
				});
		view_SaleShopList.getLayout_Screening().getListView_source()
				.setAdapter(sourceAdapter);
		view_SaleShopList.getLayout_Screening().getListView_total()
				.setAdapter(totalAdapter);
		view_SaleShopList.getLayout_Screening().getListView_type()
				.setAdapter(moreAdapter);
		view_SaleShopList.getLayout_Screening().getListView_room()
				.setAdapter(typeAdapter);
		view_SaleShopList.getLayout_Screening().getListView_feature()
				.setAdapter(featureAdapter);
		view_SaleShopList.getLayout_Screening().getListView_square()
				.setAdapter(squareAdapter);
		view_SaleShopList.getLayout_Screening().getListView_sort()
				.setAdapter(sortAdapter);
		view_SaleShopList.getLayout_Screening().getListView_city()
				.setAdapter(zoneAdapter);
		view_SaleShopList.getLayout_Screening().getListView_partition()
				.setAdapter(areaAdapter);
		view_SaleShopList.getLayout_Screening().getListView_fit()
				.setAdapter(fitAdapter);
		view_SaleShopList.getEditText_search().setOnEditorActionListener(
				editorAction);
	}
	
	private void setListener() {
		view_SaleShopList.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_SaleShopList.getListView_houseList().setOnItemClickListener(this);
		view_SaleShopList.getLayout_Screening().getListView_total()
				.setOnItemClickListener(this);
		view_SaleShopList.getLayout_Screening().getListView_source()
				.setOnItemClickListener(this);
		view_SaleShopList.getLayout_Screening().getListView_type()
				.setOnItemClickListener(this);
		view_SaleShopList.getLayout_Screening().getListView_room()
				.setOnItemClickListener(this);
		view_SaleShopList.getLayout_Screening().getListView_feature()
				.setOnItemClickListener(this);
		view_SaleShopList.getLayout_Screening().getListView_square()
				.setOnItemClickListener(this);
		view_SaleShopList.getLayout_Screening().getListView_sort()
				.setOnItemClickListener(this);
		view_SaleShopList.getLayout_Screening().getListView_city()
				.setOnItemClickListener(this);
		view_SaleShopList.getLayout_Screening().getListView_partition()
				.setOnItemClickListener(this);
		view_SaleShopList.getLayout_Screening().getListView_fit()
				.setOnItemClickListener(this);
		// Pull-to-refresh reloads without the progress dialog; onCompleted ends the refresh
		// animation.
		view_SaleShopList.getListView_houseList().setonRefreshListener(
				new PullToRefreshView.OnRefreshListener() {

					@Override
					public void onRefresh() {
						task_SaleShopList.excuteReset();
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Dispatches on the id of the list that was clicked; only the shop list, the price list, the
	 * zone/partition lists and the custom-range dialogs start a search directly.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.houselist:
			// The list position counts header rows such as item_listCount, so the header count is
			// subtracted to get an index into saleShopList.
			int index = position
					- view_SaleShopList.getListView_houseList()
							.getHeaderViewsCount();
			// clicks on the header views have no shop behind them
			if (index < 0 || index >= saleShopList.size()) {
				break;
			}
			startActivity(new Intent(context, Activity_SaleShopDetail.class)
					.putExtra("SaleShopDetail", saleShopList.get(index)));
			break;
		case R.id.type:
			// invisibleList runs first, so the "more" selectors are recomputed from the current
			// filters before the clicked category is highlighted.
			invisibleList();
			m_screening.getMoreList().get(position).setSelector(true);
			moreAdapter.notifyDataSetChanged();
			// The category order 0 room, 1 feature, 2 fit, 3 square, 4 sort matches the moreList
			// indices used in invisibleList.
			switch (position) {
			case 0:
				view_SaleShopList.getLayout_Screening().getListView_room()
						.setVisibility(View.VISIBLE);
				break;
			case 1:
				view_SaleShopList.getLayout_Screening().getListView_feature()
						.setVisibility(View.VISIBLE);
				break;
			case 2:
				view_SaleShopList.getLayout_Screening().getListView_fit()
						.setVisibility(View.VISIBLE);
				break;
			case 3:
				view_SaleShopList.getLayout_Screening().getListView_square()
						.setVisibility(View.VISIBLE);
				break;
			case 4:
				view_SaleShopList.getLayout_Screening().getListView_sort()
						.setVisibility(View.VISIBLE);
				break;
			}
			break;
		case R.id.square:
			int lowerSquare;
			int upperSquare;
			// Entry 0 removes the area bounds.
			if (position == 0) {
				m_SaleShopList.setLowerSquare(null);
				m_SaleShopList.setUpperSquare(null);
				squareAdapter.setSelection(position);
				squareAdapter.notifyDataSetChanged();
			} else if (position == m_screening.getAcreage().size() - 1) {
				// last entry opens the custom range dialog
				ScreenCustomUtil.showScreenCustom(context, new String[] {
						"自定义面积", "-", "m²" }, new Dialog_ScreenCustom.SaveListener() {

					@Override
					public void save(Integer editBefore, Integer editAfter) {
						if (editBefore == null && editAfter == null) {
							progressDialog.show("请稍候……");
							Toast.makeText(context, "没有输入您需要的面积区间",
									Toast.LENGTH_SHORT).show();
							progressDialog.dismiss();
						} else {
							m_SaleShopList.setLowerSquare(editBefore);
							m_SaleShopList.setUpperSquare(editAfter);
							view_SaleShopList.getLayout_Screening()
									.getTextView_more().hidePopup();
							task_SaleShopList
									.setM_SaleShopList(m_SaleShopList);
							progressDialog.show("请稍候……");
							task_SaleShopList.excuteReset();
						}
					}
				});
				// The selection moves to the custom entry as soon as the dialog opens, whatever
				// the dialog's save outcome is.
				squareAdapter.setSelection(position);
			} else {
				// Fixed bands are 50 m² wide and start at position × 50; for example, position 2
				// gives 100 to 150.
				lowerSquare = 0 + position * 50;
				upperSquare = 50 + position * 50;
				m_SaleShopList.setLowerSquare(lowerSquare);
				m_SaleShopList.setUpperSquare(upperSquare);
				squareAdapter.setSelection(position);
				squareAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.feature:
			if (position == 0) {
				m_SaleShopList.setFeature(null);
			} else {
				// The option label itself is stored as the filter value; entry 0 means no filter.
				m_SaleShopList.setFeature(m_screening.getFeature().get(position));
			}
			featureAdapter.setSelection(position);
			featureAdapter.notifyDataSetChanged();
			break;
		case R.id.room:
			if (position == 0) {
				m_SaleShopList.setShopType(null);
			} else {
				m_SaleShopList.setShopType(m_screening.getType()
						.get(position));
			}
			typeAdapter.setSelection(position);
			typeAdapter.notifyDataSetChanged();
			break;
		// Choosing a zone swaps the business-area list for that zone and clears its selection; it
		// reloads only for entry 0, which removes both zone filters.
		case R.id.city:
			zoneAdapter.setSelection(position);
			// zoneIndex is kept so that a later partition click knows which zone's areas are
			// shown.
			zoneIndex = position;
			areaAdapter.setLabels(m_screening.getBusinessAreaList().get(
					position));
			areaAdapter.setSelection(-1);
			zoneAdapter.notifyDataSetChanged();
			areaAdapter.notifyDataSetChanged();
			if (position == 0) {
				view_SaleShopList.getLayout_Screening().getTextView_zone()
						.setText("区域");
				view_SaleShopList.getLayout_Screening().getTextView_zone()
						.hidePopup();
				m_SaleShopList.setCityPartitionId(null);
				m_SaleShopList.setBusinessAreaId(null);
				task_SaleShopList.setM_SaleShopList(m_SaleShopList);
				task_SaleShopList.excuteReset();
			}
			break;
		case R.id.partition:
			areaAdapter.setSelection(position);
			areaAdapter.notifyDataSetChanged();
			if (position == 0) {
				// Zone list entry 0 has no city partition, so zone index n maps to partition n −
				// 1. Area entry 0 filters on the whole zone and names the zone in the label.
				m_SaleShopList.setCityPartitionId(m_screening
						.getCityPartitions().get(zoneIndex - 1).getTableId());
				m_SaleShopList.setBusinessAreaId(null);
				view_SaleShopList
						.getLayout_Screening()
						.getTextView_zone()
						.setText(
								m_screening.getZoneList().get(zoneIndex));
			} else {
				m_SaleShopList.setCityPartitionId(m_screening
						.getCityPartitions().get(zoneIndex - 1).getTableId());
				// Area list entry 0 is the whole zone, so area position p maps to business area p
				// − 1 of that partition.
				m_SaleShopList
						.setBusinessAreaId(m_screening
								.getCityPartitions()
								.get(zoneIndex - 1)
								.getBusinessAreaSet()
								.get(position - 1)
								.getTableId());
				view_SaleShopList.getLayout_Screening().getTextView_zone()
						.setText(
								m_screening.getBusinessAreaList()
										.get(zoneIndex).get(position));
			}
			view_SaleShopList.getLayout_Screening().getTextView_zone()
					.hidePopup();
			task_SaleShopList.setM_SaleShopList(m_SaleShopList);
			task_SaleShopList.excuteReset();
			break;
		// Only one of the three orders is non-null at a time. Position 0 is date descending
		// (default), positions 1–2 are date up/down, 3–4 price up/down and 5–6 area up/down.
		case R.id.sort:
			if (position == 0) {
				m_SaleShopList.setDateOrder("down");
				m_SaleShopList.setPriceOrder(null);
				m_SaleShopList.setSquareOrder(null);
			}
			if (position <= 2 && position > 0) {
				m_SaleShopList.setDateOrder(position == 1 ? "up" : "down");
				m_SaleShopList.setPriceOrder(null);
				m_SaleShopList.setSquareOrder(null);
			}
			if (position <= 4 && position > 2) {
				m_SaleShopList.setPriceOrder(position == 3 ? "up" : "down");
				m_SaleShopList.setDateOrder(null);
				m_SaleShopList.setSquareOrder(null);
			}
			if (position > 4 && position <= 6) {
				m_SaleShopList.setSquareOrder(position == 5 ? "up" : "down");
				m_SaleShopList.setDateOrder(null);
				m_SaleShopList.setPriceOrder(null);
			}
			sortAdapter.setSelection(position);
			sortAdapter.notifyDataSetChanged();
			break;
		case R.id.fit:
			if (position == 0) {
				m_SaleShopList.setFitManage(null);
			} else {
				m_SaleShopList.setFitManage(m_screening.getFit().get(position));
			}
			fitAdapter.setSelection(position);
			fitAdapter.notifyDataSetChanged();
			break;
		// Entry 0 (unlimited) and entries 1–3 exclude each other; picking any specific source
		// turns off unlimited.
		case R.id.source:
			if (position == 0) {
				for (int i = 0; i < m_screening.getSourceList().size(); i++) {
					m_screening.getSourceList().get(i).setSelector(false);
				}
				m_SaleShopList.setIsHaveSourcePersonal(null);
				m_SaleShopList.setIsHaveSourceZhiwu(null);
				m_SaleShopList.setIsHaveSourceBroker(null);
				m_SaleShopList.setIsUnlimited(true);
			} else {
				m_screening.getSourceList().get(0).setSelector(false);
				m_SaleShopList.setIsUnlimited(false);
			}
			// Toggles the clicked entry. For entry 0 all selectors were just cleared, so this
			// turns entry 0 back on.
			m_screening.getSourceList().get(position).setSelector(
					!m_screening.getSourceList().get(position).isSelector());
			sourceAdapter.notifyDataSetChanged();
			// Each flag flips on every click, with null treated as off; for example, null → true →
			// false → true.
			switch (position) {
			case 1:
				m_SaleShopList.setIsHaveSourcePersonal(m_SaleShopList
						.getIsHaveSourcePersonal() == null ? true
						: !m_SaleShopList.getIsHaveSourcePersonal());
				break;
			case 2:
				m_SaleShopList.setIsHaveSourceZhiwu(m_SaleShopList
						.getIsHaveSourceZhiwu() == null ? true
						: !m_SaleShopList.getIsHaveSourceZhiwu());
				break;
			case 3:
				m_SaleShopList.setIsHaveSourceBroker(m_SaleShopList
						.getIsHaveSourceBroker() == null ? true
						: !m_SaleShopList.getIsHaveSourceBroker());
				break;
			}
			break;
		// The label is set before the range is chosen; the custom dialog overwrites it with the
		// entered bounds.
		case R.id.total:
			totalAdapter.setSelection(position);
			totalAdapter.notifyDataSetChanged();
			view_SaleShopList
					.getLayout_Screening()
					.getTextView_total()
					.setText(
							m_screening.getTotalList().get(
									position));
			// The layout is fixed bands first, then one open-ended entry at size − 2, and the
			// custom dialog last.
			if (position < m_screening.getTotalList().size() - 2) {
				if (position == 0) {
					m_SaleShopList.setLowerPrice(null);
					m_SaleShopList.setUpperPrice(null);
				} else {
					// Price band p covers (p − 1) × 50 to p × 50 (in 万); for example, position 1
					// gives 0–50 and position 2 gives 50–100.
					double lowerPrice = 0 + (position - 1) * 50;
					double upperPrice = 50 + (position - 1) * 50;
					m_SaleShopList.setLowerPrice(lowerPrice);
					m_SaleShopList.setUpperPrice(upperPrice);
				}
			} else if (position != m_screening.getTotalList().size() - 2) {
				// last entry opens the custom range dialog, which starts the search itself
				ScreenCustomUtil.showScreenCustom(context, new String[] {
						"自定义价格", "-", "万" }, new Dialog_ScreenCustom.SaveListener() {

					@Override
					public void save(Integer editBefore, Integer editAfter) {
						if (editBefore == null && editAfter == null) {
							progressDialog.show("请稍候……");
							Toast.makeText(context, "没有输入您的价格",
									Toast.LENGTH_SHORT).show();
							progressDialog.dismiss();
						} else {

							// A missing bound becomes an open side: only an upper bound reads
							// "N万以下", only a lower bound reads "N万以上".
							if (editBefore == null) {
								view_SaleShopList
										.getLayout_Screening()
										.getTextView_total()
										.setText(editAfter + "万以下");
								m_SaleShopList.setLowerPrice(null);
								m_SaleShopList.setUpperPrice((double) editAfter);
							} else if (editAfter == null) {
								view_SaleShopList
										.getLayout_Screening()
										.getTextView_total()
										.setText(editBefore + "万以上");
								m_SaleShopList
										.setLowerPrice((double) editBefore);
								m_SaleShopList.setUpperPrice(null);
							} else {
								view_SaleShopList
										.getLayout_Screening()
										.getTextView_total()
										.setText(
												editBefore + "-" + editAfter
														+ "万");
								m_SaleShopList
										.setLowerPrice((double) editBefore);
								m_SaleShopList.setUpperPrice((double) editAfter);
							}
							view_SaleShopList.getLayout_Screening()
									.getTextView_total().hidePopup();
							task_SaleShopList
									.setM_SaleShopList(m_SaleShopList);
							progressDialog.show("请稍候……");
							task_SaleShopList.excuteReset();
						}
					}
				});
				// Leaves the switch early, so the popup and the reload below are not run until the
				// dialog saves.
				break;
			} else {
				// The open-ended entry sets only a lower bound, where the band before it ends.
				// With six entries, position 4 gives 150 and above.
				m_SaleShopList
						.setLowerPrice(50 * (position - 1d));
				m_SaleShopList.setUpperPrice(null);
			}
			view_SaleShopList.getLayout_Screening().getTextView_total()
					.hidePopup();
			progressDialog.show("请稍候……");
			task_SaleShopList.setM_SaleShopList(m_SaleShopList);
			task_SaleShopList.excuteReset();
			break;
		default:
			break;
		}
	}

	/**
	 * Hides all five detail lists and marks each "more" category as selected only when its adapter
	 * is past entry 0, meaning a non-default filter is set.
	 */
	private void invisibleList() {
		view_SaleShopList.getLayout_Screening().getListView_room()
				.setVisibility(View.INVISIBLE);
		view_SaleShopList.getLayout_Screening().getListView_feature()
				.setVisibility(View.INVISIBLE);
		view_SaleShopList.getLayout_Screening().getListView_square()
				.setVisibility(View.INVISIBLE);
		view_SaleShopList.getLayout_Screening().getListView_sort()
				.setVisibility(View.INVISIBLE);
		view_SaleShopList.getLayout_Screening().getListView_fit()
				.setVisibility(View.INVISIBLE);
		// A selection of −1 or 0 counts as unfiltered.
		if (typeAdapter.getSelection() < 1) {
			m_screening.getMoreList().get(0).setSelector(false);
		} else {
			m_screening.getMoreList().get(0).setSelector(true);
		}
		if (featureAdapter.getSelection() < 1) {
			m_screening.getMoreList().get(1).setSelector(false);
		} else {
			m_screening.getMoreList().get(1).setSelector(true);
		}
		if (fitAdapter.getSelection() < 1) {
			m_screening.getMoreList().get(2).setSelector(false);
		} else {
			m_screening.getMoreList().get(2).setSelector(true);
		}
		if (squareAdapter.getSelection() < 1) {
			m_screening.getMoreList().get(3).setSelector(false);
		} else {
			m_screening.getMoreList().get(3).setSelector(true);
		}
		if (sortAdapter.getSelection() < 1) {
			m_screening.getMoreList().get(4).setSelector(false);
		} else {
			m_screening.getMoreList().get(4).setSelector(true);
		}
	}

	/**
	 * Only the search action from the search box runs a keyword search; any other editor action is
	 * passed on by returning false.
	 */
	OnEditorActionListener editorAction = new OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (v == view_SaleShopList.getEditText_search()
					&& actionId == EditorInfo.IME_ACTION_SEARCH) {
				String keyWord = view_SaleShopList.getEditText_search()
						.getText().toString();
				// An empty text is stored as is, replacing any earlier keyword.
				m_SaleShopList.setKeyWord(keyWord);
				task_SaleShopList.setM_SaleShopList(m_SaleShopList);
				progressDialog.show("请稍候……");
				task_SaleShopList.excuteReset();
				return true;
			}
			return false;
		}
	};

	// selected zone; entry 0 is the unrestricted one
	private Integer zoneIndex = 1;

	/**
	 * Called by the task after a load; it ends the pull-to-refresh state and dismisses the
	 * progress dialog in every case.
	 */
	@Override
	public void onCompleted() {
		view_SaleShopList.getListView_houseList().onRefreshComplete();
		// A total of 0 hides the list and shows the no-result image. Otherwise the header shows
		// the total reported by the task, which can exceed the rows loaded so far.
		if (task_SaleShopList.getTotal() == 0) {
			view_SaleShopList.getImageView_noResult().setVisibility(
					View.VISIBLE);
			view_SaleShopList.getListView_houseList()
					.setVisibility(View.INVISIBLE);
		} else {
			view_SaleShopList.getImageView_noResult()
					.setVisibility(View.GONE);
			view_SaleShopList.getListView_houseList().setVisibility(
					View.VISIBLE);
			item_listCount.getTextView_count().setText(
					"共" + task_SaleShopList.getTotal() + "个房源信息");
		}
		progressDialog.dismiss();
		// Scrolls back to the top when no rows are held.
		if (saleShopList.size() == 0) {
			view_SaleShopList.getListView_houseList().setSelection(0);
		}
	}

	/**
	 * Reads rows straight from saleShopList. getItem and getItemId are placeholders, and clicks
	 * look items up in the list by index instead.
	 */
	class SaleShopAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return saleShopList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item_SaleShop item;
			// Recycled views are cast to Item_SaleShop, so every row this adapter returns must be
			// an Item_SaleShop.
			if (convertView == null) {
				item = new Item_SaleShop(context);
			} else {
				item = (Item_SaleShop) convertView;
			}
			item.setData(context, saleShopList.get(position));
			// load the next page when the last row is shown
			if (position == saleShopList.size() - 1) {
				// Binding the last row triggers the next load only while the task reports that
				// more data is needed, which keeps repeated binds of that row from starting extra
				// loads.
				if (task_SaleShopList.needFresh()) {
					task_SaleShopList.excute();
				}
			}
			return item;
		}

	}
}
