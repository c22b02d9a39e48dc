/*
 * Shows a searchable, filterable list of sale offices and keeps one query object,
 * m_SaleOfficeList, as the filter state that every control writes into. The search box, the filter
 * popups and pull-to-refresh update that query, hand it to Task_SaleOfficeList and call
 * excuteReset to reload. The task was built with the same list and adapter the screen displays,
 * and it reports back through onCompleted, which toggles the empty image and the count header. The
 * adapter drives paging by calling excute when it draws the last row and the task says more is
 * needed. Grade, feature, square, sort and source picks only change the query until a confirm
 * button is pressed, while zone, partition and price picks reload at once.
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

import com.libs.util.PullToRefreshView.OnRefreshListener;
import com.alnonor.shht.R;
import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.adapters.ScreenMoreAdapter;
import com.alnonor.shht.customv_view.Dialog_ScreenCustom.SaveListener;
import com.alnonor.shht.customv_view.Item_ListCount;
import com.alnonor.shht.customv_view.Item_SaleOffice;
import com.alnonor.shht.model.M_SaleOfficeList;
import com.alnonor.shht.model.screening.M_OfficeScreening;
import com.alnonor.shht.util.ScreenCustomUtil;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_SaleOfficeList;
import com.alnonor.shht.view.View_SaleOfficeList;
import com.alnonor.shht.webinterface.model.W_SaleOffice;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the back button, the item listener for the result list and every
 * filter list, and the callback the task reports to when a load finishes.
 */
public class Activity_SaleOfficeList extends Activity_Base implements
		OnClickListener, OnItemClickListener,ITaskListener {
	/**
	 * Header row of the result list that shows the total count. Because it is a header, every
	 * result position in the list is shifted by one.
	 */
	private Item_ListCount item_ListCount;
	private View_SaleOfficeList view_SaleOfficeList;
	private M_SaleOfficeList m_SaleOfficeList;
	private M_OfficeScreening m_screening;
	private Task_SaleOfficeList task_SaleOfficeList;
	/**
	 * The same list instance is passed to the task constructor and read by the adapter and
	 * onItemClick, so it must never be replaced, only changed in place.
	 */
	private List<W_SaleOffice> saleOfficeList;
	private SaleOfficeAdapter adapter;

	/**
	 * Each ScreenAloneAdapter tracks one selected index. invisibleList reads those indexes, and
	 * some click handlers map them onto query values.
	 */
	private ScreenAloneAdapter zoneAdapter;
	private ScreenAloneAdapter areaAdapter;
	private ScreenMoreAdapter sourceAdapter;
	private ScreenAloneAdapter totalAdapter;
	private ScreenMoreAdapter moreAdapter;
	private ScreenAloneAdapter gradeAdapter;
	private ScreenAloneAdapter sortAdapter;
	private ScreenAloneAdapter squareAdapter;
	private ScreenAloneAdapter featureAdapter;
	
	/**
	 * Reacts only to the IME search action from the search field and returns true to consume it.
	 * Other actions return false so default handling continues. The keyword replaces the old one
	 * and all other filters are kept.
	 */
	TextView.OnEditorActionListener editorAction = new OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (v == view_SaleOfficeList.getEditText_search()
					&& actionId == EditorInfo.IME_ACTION_SEARCH) {
				String str = view_SaleOfficeList.getEditText_search().getText()
						.toString();
				m_SaleOfficeList.setKeyWord(str);
				task_SaleOfficeList.setM_SaleOfficeList(m_SaleOfficeList);
				progressDialog.show("请稍候……");
				task_SaleOfficeList.excuteReset();
				return true;
			}
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view must exist before initVariable and setListener, because both reach its widgets
		// through these getters.
		view_SaleOfficeList = new View_SaleOfficeList(context);
		setContentView(view_SaleOfficeList.getView());
		initVariable();
		setListener();
	}

	private void initVariable() {
		m_SaleOfficeList = new M_SaleOfficeList();
		initPopupWindow();
		saleOfficeList = new ArrayList<W_SaleOffice>();
		// The adapter is set before the header is added, and onItemClick subtracts
		// getHeaderViewsCount to map list positions back to saleOfficeList.
		adapter = new SaleOfficeAdapter();
		view_SaleOfficeList.getListView_houseList().setAdapter(adapter);
		item_ListCount = new Item_ListCount(context);
		view_SaleOfficeList.getListView_houseList().addHeaderView(
				item_ListCount);
		task_SaleOfficeList = new Task_SaleOfficeList(context,
				saleOfficeList, adapter, this);
		// A non-empty searchContent extra prefills both the query keyword and the search box
		// before the first load. A null or empty extra leaves the keyword unset.
		String content = getIntent().getStringExtra("searchContent");
		if (content != null && !content.equals("")) {

			m_SaleOfficeList.setKeyWord(content);
			view_SaleOfficeList.getEditText_search().setText(content);
			task_SaleOfficeList.setM_SaleOfficeList(m_SaleOfficeList);
		}
		// The first load always runs and uses excute, as the paging path in getView does. Filter
		// changes call excuteReset instead.
		task_SaleOfficeList.excute();
	}

	public void initPopupWindow() {
		// Builds the filter adapters from M_OfficeScreening and wires the reset and confirm
		// buttons. Zone index 1 is preselected and the area adapter starts from business area list
		// 1, which matches the zoneIndex default of 1.
		m_screening = new M_OfficeScreening(context);
		zoneAdapter = new ScreenAloneAdapter(context, m_screening.getZoneList());
		zoneAdapter.setSelection(1);
		areaAdapter = new ScreenAloneAdapter(context,
				m_screening.getBusinessAreaList().get(1));
		areaAdapter.setSelection(0);
		sourceAdapter = new ScreenMoreAdapter(context,
				m_screening.getSourceList(), true);
		totalAdapter = new ScreenAloneAdapter(context,
				m_screening.getTotalList());
		moreAdapter = new ScreenMoreAdapter(context, m_screening.getMoreList(),
				false);
		gradeAdapter = new ScreenAloneAdapter(context, m_screening.getGrade());
		gradeAdapter.setSelection(0);
		featureAdapter = new ScreenAloneAdapter(context,
				m_screening.getSaleFeature());
		featureAdapter.setSelection(0);
		squareAdapter = new ScreenAloneAdapter(context,
				m_screening.getAcreage());
		squareAdapter.setSelection(0);
		sortAdapter = new ScreenAloneAdapter(context, m_screening.getSort());
		sortAdapter.setSelection(0);
		// 房源筛选的重置按钮监听
		view_SaleOfficeList.getLayout_Screening().getButton_sourceReset()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Source reset clears every source highlight, then marks entry 0
						// (unlimited). It nulls all three source flags, sets unlimited and reloads
						// at once.
						view_SaleOfficeList.getLayout_Screening()
								.getTextView_source().hidePopup();
						for (int i = 0; i < m_screening.getSourceList().size(); i++) {
							m_screening.getSourceList().get(i)
									.setSelector(false);
						}
						m_screening.getSourceList().get(0).setSelector(true);
						sourceAdapter.notifyDataSetChanged();

						m_SaleOfficeList.setIsHaveSourceBroker(null);
						m_SaleOfficeList.setIsHaveSourcePersonal(null);
						m_SaleOfficeList.setIsHaveSourceZhiwu(null);
						m_SaleOfficeList.setIsUnlimited(true);
						task_SaleOfficeList
								.setM_SaleOfficeList(m_SaleOfficeList);
						progressDialog.show("请稍候……");
						task_SaleOfficeList.excuteReset();
					}
				});
		view_SaleOfficeList.getLayout_Screening().getButton_sourceSure()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						// The source picks were already written to the query by the source case of
						// onItemClick. This button only closes the popup and reloads.
						view_SaleOfficeList.getLayout_Screening()
								.getTextView_source().hidePopup();
						task_SaleOfficeList
								.setM_SaleOfficeList(m_SaleOfficeList);
						progressDialog.show("请稍候……");
						task_SaleOfficeList.excuteReset();
					}
				});

		// 房型筛选的确认按钮监听
		view_SaleOfficeList.getLayout_Screening().getButton_typeSure()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {

						// Applies the grade, feature, square and sort values that onItemClick
						// already stored in the query.
						view_SaleOfficeList.getLayout_Screening()
								.getTextView_more().hidePopup();
						task_SaleOfficeList
								.setM_SaleOfficeList(m_SaleOfficeList);
						progressDialog.show("请稍候……");
						task_SaleOfficeList.excuteReset();
					}
				});
		view_SaleOfficeList.getLayout_Screening().getButton_typeReset()
				.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Puts all four sub-lists back on entry 0 and sets the query to the same
						// state as sort position 0: date order "down", no price or square order,
						// and no grade, feature or square bounds. The moreList highlights are
						// recomputed from these selections the next time invisibleList runs.
						gradeAdapter.setSelection(0);
						gradeAdapter.notifyDataSetChanged();

						featureAdapter.setSelection(0);
						featureAdapter.notifyDataSetChanged();

						squareAdapter.setSelection(0);
						squareAdapter.notifyDataSetChanged();

						sortAdapter.setSelection(0);
						sortAdapter.notifyDataSetChanged();
						m_SaleOfficeList.setGrade(null);
						m_SaleOfficeList.setFeature(null);
						m_SaleOfficeList.setLowerSquare(null);
						m_SaleOfficeList.setUpperSquare(null);
						m_SaleOfficeList.setDateOrder("down");
						m_SaleOfficeList.setPriceOrder(null);
						m_SaleOfficeList.setSquareOrder(null);
						view_SaleOfficeList.getLayout_Screening()
								.getTextView_more().hidePopup();
						task_SaleOfficeList
								.setM_SaleOfficeList(m_SaleOfficeList);
						progressDialog.show("请稍候……");
						task_SaleOfficeList.excuteReset();
					}
				});

		view_SaleOfficeList.getLayout_Screening().getListView_source()
				.setAdapter(sourceAdapter);
		view_SaleOfficeList.getLayout_Screening().getListView_total()
				.setAdapter(totalAdapter);
		view_SaleOfficeList.getLayout_Screening().getListView_type()
				.setAdapter(moreAdapter);
		view_SaleOfficeList.getLayout_Screening().getListView_room()
				.setAdapter(gradeAdapter);
		view_SaleOfficeList.getLayout_Screening().getListView_feature()
				.setAdapter(featureAdapter);
		view_SaleOfficeList.getLayout_Screening().getListView_square()
				.setAdapter(squareAdapter);
		view_SaleOfficeList.getLayout_Screening().getListView_sort()
				.setAdapter(sortAdapter);
		view_SaleOfficeList.getLayout_Screening().getListView_city()
				.setAdapter(zoneAdapter);
		view_SaleOfficeList.getLayout_Screening().getListView_partition()
				.setAdapter(areaAdapter);
		// The search action listener is attached here, after the filter views exist.
		view_SaleOfficeList.getEditText_search().setOnEditorActionListener(
				editorAction);
	}

	/**
	 * All filter lists and the result list share this activity's onItemClick, which tells them
	 * apart by the id of the parent view.
	 */
	private void setListener() {
		view_SaleOfficeList.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_SaleOfficeList.getListView_houseList().setOnItemClickListener(this);
		view_SaleOfficeList.getLayout_Screening().getListView_total()
				.setOnItemClickListener(this);
		view_SaleOfficeList.getLayout_Screening().getListView_source()
				.setOnItemClickListener(this);
		view_SaleOfficeList.getLayout_Screening().getListView_type()
				.setOnItemClickListener(this);
		view_SaleOfficeList.getLayout_Screening().getListView_room()
				.setOnItemClickListener(this);
		view_SaleOfficeList.getLayout_Screening().getListView_feature()
				.setOnItemClickListener(this);
		view_SaleOfficeList.getLayout_Screening().getListView_square()
				.setOnItemClickListener(this);
		view_SaleOfficeList.getLayout_Screening().getListView_sort()
				.setOnItemClickListener(this);
		view_SaleOfficeList.getLayout_Screening().getListView_city()
				.setOnItemClickListener(this);
		view_SaleOfficeList.getLayout_Screening().getListView_partition()
				.setOnItemClickListener(this);
		view_SaleOfficeList.getListView_houseList().setonRefreshListener(
				new OnRefreshListener() {
					@Override
					public void onRefresh() {
						// Reloads with whatever query the task already holds. No progress dialog
						// is shown here, and onCompleted ends the refresh animation.
						task_SaleOfficeList.excuteReset();

					}
				});
	}

	@Override
	public void onClick(View v) {
		// Only the title's left button is handled, and it closes the screen.
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.houselist:
			// Turns the list position into a data index. With one header, position 1 maps to
			// saleOfficeList index 0, and a tap on the header gives -1 and is ignored.
			int index=position-view_SaleOfficeList.getListView_houseList().getHeaderViewsCount();
			if (index < 0) {
				break;
			}
			// Opens the detail screen and passes the office's tableId under the key "id".
			startActivity(new Intent(context, Activity_SaleOfficeDetail.class)
			.putExtra("id", saleOfficeList.get(index).getTableId()));
			break;
		// 点击更多下面的房型、特色、面积、排序条目监听
		case R.id.type:
			// invisibleList hides all four sub-lists and resets the highlights from the current
			// selections, then the tapped entry is highlighted. Positions 0 to 3 open the grade,
			// feature, square and sort lists.
			invisibleList();
			m_screening.getMoreList().get(position).setSelector(true);
			moreAdapter.notifyDataSetChanged();
			switch (position) {
			case 0:
				view_SaleOfficeList.getLayout_Screening().getListView_room()
						.setVisibility(View.VISIBLE);
				break;
			case 1:
				view_SaleOfficeList.getLayout_Screening().getListView_feature()
						.setVisibility(View.VISIBLE);
				break;
			case 2:
				view_SaleOfficeList.getLayout_Screening().getListView_square()
						.setVisibility(View.VISIBLE);
				break;
			case 3:
				view_SaleOfficeList.getLayout_Screening().getListView_sort()
						.setVisibility(View.VISIBLE);
				break;
			}
			break;
		case R.id.square:
			// Fixed 50-wide acreage bands: position 2 sends 100 to 150; entry 0 (不限) sends none.
			// Applied only when the type confirm button is pressed.
			Integer lowerSquare = position == 0 ? null : position * 50 + 0;
			Integer upperSquare = position == 0 ? null : position * 50 + 50;
			m_SaleOfficeList.setLowerSquare(lowerSquare);
			m_SaleOfficeList.setUpperSquare(upperSquare);
			// The selection also controls whether invisibleList highlights "more" entry 2.
			squareAdapter.setSelection(position);
			squareAdapter.notifyDataSetChanged();
			break;
		case R.id.feature:
			// Entry 0 clears the feature filter. Any other position passes that list element
			// itself, and nothing reloads until the type confirm button is pressed.
			if (position == 0) {
				m_SaleOfficeList.setFeature(null);
			} else {
				m_SaleOfficeList.setFeature(m_screening.getSaleFeature()
						.get(position));
			}
			featureAdapter.setSelection(position);
			featureAdapter.notifyDataSetChanged();
			break;
		case R.id.room:
			// Works like the feature case: entry 0 clears the grade, and any other position passes
			// its list element, applied on confirm.
			if (position == 0) {
				m_SaleOfficeList.setGrade(null);
			} else {
				m_SaleOfficeList.setGrade(m_screening.getGrade().get(position));
			}
			gradeAdapter.setSelection(position);
			gradeAdapter.notifyDataSetChanged();
			break;
		case R.id.city:
			// Stores the chosen zone and swaps the area list to that zone's business areas, with
			// no area selected (-1). Only position 0 reloads at once: it clears the partition and
			// business area and resets the label. Other zones wait for a partition pick.
			zoneAdapter.setSelection(position);
			zoneIndex = position;
			areaAdapter.setLabels(m_screening.getBusinessAreaList().get(position));
			areaAdapter.setSelection(-1);
			zoneAdapter.notifyDataSetChanged();
			areaAdapter.notifyDataSetChanged();
			if (position == 0) {
				view_SaleOfficeList.getLayout_Screening().getTextView_zone()
						.setText("区域");
				view_SaleOfficeList.getLayout_Screening().getTextView_zone()
						.hidePopup();
				m_SaleOfficeList.setCityPartitionId(null);
				m_SaleOfficeList.setBusinessAreaId(null);
				task_SaleOfficeList.setM_SaleOfficeList(m_SaleOfficeList);
				task_SaleOfficeList.excuteReset();
			}
			break;
		case R.id.partition:

			// The partitions list has no entry for zone 0, so zoneIndex - 1 is used: zoneIndex 3
			// reads getCityPartitions().get(2). This needs zoneIndex of at least 1, which the city
			// case ensures by reloading directly on position 0.
			areaAdapter.setSelection(position);
			areaAdapter.notifyDataSetChanged();
			// Area entry 0 filters the whole partition, with no business area, and labels it with
			// the zone name.
			if (position == 0) {
				m_SaleOfficeList.setCityPartitionId(m_screening
						.getCityPartitions().get(zoneIndex - 1).getTableId());
				m_SaleOfficeList.setBusinessAreaId(null);
				view_SaleOfficeList
						.getLayout_Screening()
						.getTextView_zone()
						.setText(
								m_screening.getZoneList().get(zoneIndex)
										.toString());
			} else {
				// Area entry p maps to business area p - 1 because entry 0 is the whole-partition
				// choice. For example, position 2 reads getBusinessAreaSet().get(1).
				m_SaleOfficeList.setCityPartitionId(m_screening
						.getCityPartitions().get(zoneIndex - 1).getTableId());
				m_SaleOfficeList.setBusinessAreaId(m_screening
						.getCityPartitions().get(zoneIndex - 1)
						.getBusinessAreaSet().get(position - 1).getTableId());
				view_SaleOfficeList
						.getLayout_Screening()
						.getTextView_zone()
						.setText(
								m_screening.getBusinessAreaList()
										.get(zoneIndex).get(position).toString());
			}
			view_SaleOfficeList.getLayout_Screening().getTextView_zone()
					.hidePopup();
			task_SaleOfficeList.setM_SaleOfficeList(m_SaleOfficeList);
			task_SaleOfficeList.excuteReset();
			break;
		case R.id.sort:
			// Sort positions: 0 is the default (date down), 1 and 2 are date up and down, 3 and 4
			// are price up and down, and 5 and 6 are square up and down. Only one order is
			// non-null at a time, and positions above 6 change only the highlight.
			if (position == 0) {
				m_SaleOfficeList.setDateOrder("down");
				m_SaleOfficeList.setPriceOrder(null);
				m_SaleOfficeList.setSquareOrder(null);
			}
			if (position <= 2 && position > 0) {
				m_SaleOfficeList.setDateOrder(position == 1 ? "up" : "down");
				m_SaleOfficeList.setPriceOrder(null);
				m_SaleOfficeList.setSquareOrder(null);
			}
			if (position <= 4 && position > 2) {
				m_SaleOfficeList.setPriceOrder(position == 3 ? "up" : "down");
				m_SaleOfficeList.setDateOrder(null);
				m_SaleOfficeList.setSquareOrder(null);
			}
			if (position <= 6 && position > 4) {
				m_SaleOfficeList.setSquareOrder(position == 5 ? "up" : "down");
				m_SaleOfficeList.setDateOrder(null);
				m_SaleOfficeList.setPriceOrder(null);
			}
			sortAdapter.setSelection(position);
			sortAdapter.notifyDataSetChanged();
			break;
		case R.id.source:
			// Position 0 clears every source highlight and flag and sets unlimited. Any other
			// position unhighlights entry 0 and turns unlimited off.
			if (position == 0) {
				for (int i = 0; i < m_screening.getSourceList().size(); i++) {
					m_screening.getSourceList().get(i).setSelector(false);
				}
				m_SaleOfficeList.setIsHaveSourcePersonal(null);
				m_SaleOfficeList.setIsHaveSourceZhiwu(null);
				m_SaleOfficeList.setIsHaveSourceBroker(null);
				m_SaleOfficeList.setIsUnlimited(true);
			} else {
				m_screening.getSourceList().get(0).setSelector(false);
				m_SaleOfficeList.setIsUnlimited(false);
			}
			// Then the tapped entry's highlight flips, so tapping 0 ends with only entry 0 on.
			// Tapping a source twice turns it on and then off again.
			m_screening.getSourceList().get(position)
					.setSelector(!m_screening.getSourceList().get(position).isSelector());
			sourceAdapter.notifyDataSetChanged();
			switch (position) {
			case 1:
				// A null flag becomes true on the first tap and then alternates. Position 2 and
				// position 3 do the same for their flags.
				m_SaleOfficeList
						.setIsHaveSourcePersonal(m_SaleOfficeList
								.getIsHaveSourcePersonal() == null ? true : !m_SaleOfficeList
								.getIsHaveSourcePersonal());
				break;
			case 2:
				m_SaleOfficeList.setIsHaveSourceZhiwu(m_SaleOfficeList
						.getIsHaveSourceZhiwu() == null ? true
						: !m_SaleOfficeList.getIsHaveSourceZhiwu());
				break;
			case 3:
				m_SaleOfficeList.setIsHaveSourceBroker(m_SaleOfficeList
						.getIsHaveSourceBroker() == null ? true
						: !m_SaleOfficeList.getIsHaveSourceBroker());
				break;
			}
			break;
		case R.id.total:
			// The selection is set before the branch, so the custom entry is highlighted too.
			totalAdapter.setSelection(position);
			totalAdapter.notifyDataSetChanged();

			// Price bands: position 0 clears both bounds. Positions up to size-3 span (p-1)*50 to
			// p*50, so position 3 gives 100 to 150. Position size-2 sets only a lower bound of
			// (p-1)*50. The last entry opens the custom dialog.
			if (position < m_screening.getRentList().size() - 2) {
				if (position == 0) {
					m_SaleOfficeList.setLowerPrice(null);
					m_SaleOfficeList.setUpperPrice(null);
				} else {
					// The bounds are computed as int and then widened, so position 2 gives 50.0 to
					// 100.0.
					double lowerPrice = (position - 1) * 50;
					double upperPrice = position * 50;
					m_SaleOfficeList.setLowerPrice(lowerPrice);
					m_SaleOfficeList.setUpperPrice(upperPrice);
				}
			} else if (position == m_screening.getRentList().size() - 2) {
				double lowerPrice = (position - 1) * 50 + 0.0;
				m_SaleOfficeList.setLowerPrice(lowerPrice);
				m_SaleOfficeList.setUpperPrice(null);
			} else {
				// The dialog's save callback does its own labelling and reloading, so the return
				// skips the shared label, hide and reload steps below.
				ScreenCustomUtil
						.showScreenCustom(
								context,
								new String[] { "自定义价格", "-", "万" },
								new SaveListener() {
									@Override
									public void save(Integer editBefore,
											Integer editAfter) {
										// A blank field arrives as null. One bound alone gives an
										// open range ("万以下" or "万以上"), and two nulls leave the
										// filter unchanged.
										if (editBefore == null
												&& editAfter == null) {
											// With both fields blank, only a toast is shown, and
											// the popup stays open with the old filter.
											Toast.makeText(context, "没有输入您的价格",
													Toast.LENGTH_SHORT).show();
										} else if (editBefore == null) {
											view_SaleOfficeList
													.getLayout_Screening()
													.getTextView_total()
													.setText(editAfter + "万以下");
											m_SaleOfficeList.setLowerPrice(null);
											m_SaleOfficeList
													.setUpperPrice(editAfter
															.doubleValue());
										} else if (editAfter == null) {
											view_SaleOfficeList
													.getLayout_Screening()
													.getTextView_total()
													.setText(
															editBefore + "万以上");
											m_SaleOfficeList
													.setLowerPrice(editBefore
															.doubleValue());
											m_SaleOfficeList.setUpperPrice(null);
										} else {
											view_SaleOfficeList
													.getLayout_Screening()
													.getTextView_total()
													.setText(
															editBefore + "-"
																	+ editAfter + "万");
											m_SaleOfficeList
													.setLowerPrice(editBefore
															.doubleValue());
											m_SaleOfficeList
													.setUpperPrice(editAfter
															.doubleValue());
										}
										// Closes the popup and reloads only if at least one bound
										// was entered.
										if (editBefore != null
												|| editAfter != null) {
											view_SaleOfficeList
													.getLayout_Screening()
													.getTextView_total()
													.hidePopup();
											progressDialog.show("请稍候……");
											task_SaleOfficeList
													.setM_SaleOfficeList(m_SaleOfficeList);
											task_SaleOfficeList.excuteReset();
										}

									}
								});
				return;
			}
			// For preset entries, the label comes from getTotalList at the same position, then the
			// popup closes and the list reloads.
			view_SaleOfficeList
					.getLayout_Screening()
					.getTextView_total()
					.setText(m_screening.getTotalList().get(position).toString());
			view_SaleOfficeList.getLayout_Screening().getTextView_total()
					.hidePopup();
			progressDialog.show("请稍候……");
			task_SaleOfficeList.setM_SaleOfficeList(m_SaleOfficeList);
			task_SaleOfficeList.excuteReset();
			break;
		}

	}

	/**
	 * Hides the four sub-lists and highlights each "more" entry whose sub-list has a selection
	 * past entry 0. For example, a sort selection of 3 highlights entry 3, while a selection of 0
	 * or -1 does not.
	 */
	private void invisibleList() {
		view_SaleOfficeList.getLayout_Screening().getListView_room()
				.setVisibility(View.INVISIBLE);
		view_SaleOfficeList.getLayout_Screening().getListView_feature()
				.setVisibility(View.INVISIBLE);
		view_SaleOfficeList.getLayout_Screening().getListView_square()
				.setVisibility(View.INVISIBLE);
		view_SaleOfficeList.getLayout_Screening().getListView_sort()
				.setVisibility(View.INVISIBLE);
		if (gradeAdapter.getSelection() < 1) {
			m_screening.getMoreList().get(0).setSelector(false);
		} else {
			m_screening.getMoreList().get(0).setSelector(true);
		}

		if (featureAdapter.getSelection() < 1) {
			m_screening.getMoreList().get(1).setSelector(false);
		} else {
			m_screening.getMoreList().get(1).setSelector(true);
		}

		if (squareAdapter.getSelection() < 1) {
			m_screening.getMoreList().get(2).setSelector(false);
		} else {
			m_screening.getMoreList().get(2).setSelector(true);
		}

		if (sortAdapter.getSelection() < 1) {
			m_screening.getMoreList().get(3).setSelector(false);
		} else {
			m_screening.getMoreList().get(3).setSelector(true);
		}
	}

	/**
	 * Starts at 1 to match the initial zone selection and area list. It is a field initializer, so
	 * it is set before onCreate runs.
	 */
	private Integer zoneIndex = 1;

	@Override
	public void onCompleted() {
		view_SaleOfficeList.getListView_houseList().onRefreshComplete();
		if(task_SaleOfficeList.getTotal()==0){
			view_SaleOfficeList.getImageView_noResult().setVisibility(View.VISIBLE);
			view_SaleOfficeList.getListView_houseList().setVisibility(View.INVISIBLE);
		}else{	
			view_SaleOfficeList.getImageView_noResult().setVisibility(View.GONE);
			view_SaleOfficeList.getListView_houseList().setVisibility(View.VISIBLE);
			item_ListCount.getTextView_count().setText(
				"共" + task_SaleOfficeList.getTotal() + "个房源信息");
		}
		// The dialog is dismissed on every completion, including refreshes that never showed it.
		progressDialog.dismiss();
		if (saleOfficeList.size() == 0) {
			// When no results were loaded, the list scrolls back to the top.
			view_SaleOfficeList.getListView_houseList().setSelection(0);
		}
	}

	/**
	 * Reads the shared saleOfficeList directly. getItem returns null and getItemId returns 0, so
	 * callers such as onItemClick index the list themselves.
	 */
	class SaleOfficeAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return saleOfficeList.size();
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
			Item_SaleOffice item;
			// Reuses convertView by casting it to Item_SaleOffice. This works because this adapter
			// only ever creates that row type, and the header row is handled by the list itself.
			if (convertView == null) {
				item = new Item_SaleOffice(context);
			} else {
				item = (Item_SaleOffice) convertView;
			}
			item.setData(context, saleOfficeList.get(position));
			// Paging trigger: drawing the last row while the task reports needFresh starts excute
			// to load the next page.
			if (position == saleOfficeList.size() - 1
					&& task_SaleOfficeList.needFresh()) {
				task_SaleOfficeList.excute();
			}
			return item;
		}

	}

}
