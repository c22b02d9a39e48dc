/*
 * Shows a searchable, pull-to-refresh list of shops for rent and lets the user narrow it with
 * filter popups for district, rent, listing source and a "more" group (type, feature, property
 * management, area and sort). Each filter handler writes its choice into the shared criteria
 * object m_RentShopList. A reload hands that object to task_RentShopList with setM_RentShopList
 * and then calls excuteReset. The task is built around rentShopList and the result adapter, and
 * reports back through onCompleted, which updates the empty-state image, the count header and the
 * progress dialog. Some filters apply at once, while others only stage values until a sure or
 * reset button is pressed.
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
import android.widget.Toast;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.adapters.ScreenMoreAdapter;
import com.alnonor.shht.customv_view.Dialog_ScreenCustom.SaveListener;
import com.alnonor.shht.customv_view.Item_ListCount;
import com.alnonor.shht.customv_view.Item_RentShop;
import com.alnonor.shht.model.M_RentShopList;
import com.alnonor.shht.model.screening.M_ShopScreening;
import com.alnonor.shht.util.ScreenCustomUtil;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_RentShopList;
import com.alnonor.shht.view.View_RentShopList;
import com.alnonor.shht.webinterface.model.W_RentShop;

import java.util.ArrayList;
import java.util.List;

/**
 * 商铺出租列表界面
 */
public class Activity_RentShopList extends Activity_Base implements
		OnClickListener, OnItemClickListener, ITaskListener {
	/**
	 * Wrapper for the inflated layout; every widget in this class is reached through its getters.
	 */
	private View_RentShopList view_RentShopList;
	/**
	 * Current search and filter criteria. A null field means no constraint for that filter, and
	 * this same object is handed to the task before each reload.
	 */
	private M_RentShopList m_RentShopList;
	/**
	 * Backing data for the result list. Nothing in this class adds to it; it is given to the task
	 * together with the adapter, and read here by getView and the row click handler.
	 */
	private List<W_RentShop> rentShopList;
	private ScreenAloneAdapter rentAdapter;// 租金
	/**
	 * The source and more lists use ScreenMoreAdapter, whose rows carry their own selector flags
	 * that onItemClick toggles, while the other lists track one selected position through
	 * setSelection.
	 */
	private ScreenMoreAdapter sourceAdapter;// 房源
	private ScreenAloneAdapter zoneAdapter;// 城区
	private ScreenAloneAdapter areaAdapter;// 分区

	private ScreenMoreAdapter moreAdapter;// 更多
	private ScreenAloneAdapter typeAdapter;// 类型
	private ScreenAloneAdapter featureAdapter;// 特色
	private ScreenAloneAdapter fitAdapter;// 物业
	private ScreenAloneAdapter squareAdapter;// 面积
	private ScreenAloneAdapter sortAdapter;// 排序
	// 封装筛选数据
	private M_ShopScreening m_screening;
	private Task_RentShopList task_RentShopList;
	/**
	 * Header row above the results; onCompleted writes the total count into it.
	 */
	private Item_ListCount item_ListCount;
	private RentShopAdapter adapter;

	/**
	 * 生命周期开始阶段调用,主要初始化变量
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view is set before initVariable because initVariable reaches into the
		// wrapper's widgets. setListener comes last, so listeners are attached after the adapters
		// are in place.
		view_RentShopList = new View_RentShopList(context);
		setContentView(view_RentShopList.getView());
		initVariable();
		setListener();
	}

	/**
	 * 初始化变量
	 */
	private void initVariable() {
		m_RentShopList = new M_RentShopList();
		rentShopList = new ArrayList<W_RentShop>();
		adapter = new RentShopAdapter();
		view_RentShopList.getListView_houseList().setAdapter(adapter);
		item_ListCount = new Item_ListCount(context);
		// The header is added after the adapter, so positions reported by row clicks are shifted
		// by getHeaderViewsCount.
		view_RentShopList.getListView_houseList().addHeaderView(item_ListCount);
		initPopupWindow();
		task_RentShopList = new Task_RentShopList(context, rentShopList,
				adapter, this);
		// A keyword passed in by the launching screen fills the search box and goes out with the
		// first load. With no keyword, the first excute runs without setM_RentShopList having been
		// called.
		String content = getIntent().getStringExtra("searchContent");
		if (content != null && !content.equals("")) {
			m_RentShopList.setKeyWord(content);
			view_RentShopList.getEditText_search().setText(content);
			task_RentShopList.setM_RentShopList(m_RentShopList);
		}
		// First load; its result comes back through onCompleted.
		task_RentShopList.excute();
	}

	/*
	 * 初始化搜索条件弹框
	 */
	public void initPopupWindow() {
		m_screening = new M_ShopScreening(context);
		zoneAdapter = new ScreenAloneAdapter(context, m_screening.getZoneList());
		// Zone starts on row 1 rather than the unlimited row 0, and the partition list is filled
		// from business area list 1 to match. zoneIndex also starts at 1 for the same reason.
		zoneAdapter.setSelection(1);
		areaAdapter = new ScreenAloneAdapter(context,
				m_screening.getBusinessAreaList().get(1));
		areaAdapter.setSelection(0);
		sourceAdapter = new ScreenMoreAdapter(context,
				m_screening.getSourceList(), true);
		rentAdapter = new ScreenAloneAdapter(context, m_screening.getRentList());
		moreAdapter = new ScreenMoreAdapter(context, m_screening.getMoreList(),
				false);
		typeAdapter = new ScreenAloneAdapter(context, m_screening.getType());
		typeAdapter.setSelection(0);
		featureAdapter = new ScreenAloneAdapter(context,
				m_screening.getFeature());
		featureAdapter.setSelection(0);
		squareAdapter = new ScreenAloneAdapter(context,
				m_screening.getAcreage());
		squareAdapter.setSelection(0);
		sortAdapter = new ScreenAloneAdapter(context, m_screening.getSort());
		sortAdapter.setSelection(0);
		fitAdapter = new ScreenAloneAdapter(context, m_screening.getFit());
		fitAdapter.setSelection(0);
		// 滑动菜单的来源取消键
		view_RentShopList.getLayout_Screening().getButton_sourceReset()
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Source reset closes the popup, clears every source row and re-marks row
						// 0 (unlimited). It then sets all three source flags back to null and
						// reloads.
						view_RentShopList.getLayout_Screening()
								.getTextView_source().hidePopup();
						for (int i = 0; i < m_screening.getSourceList().size(); i++) {
							m_screening.getSourceList().get(i)
									.setSelector(false);
						}
						m_screening.getSourceList().get(0).setSelector(true);
						sourceAdapter.notifyDataSetChanged();
						m_RentShopList.setIsUnlimited(true);
						m_RentShopList.setIsHaveSourceBroker(null);
						m_RentShopList.setIsHaveSourcePersonal(null);
						m_RentShopList.setIsHaveSourceZhiwu(null);
						task_RentShopList.setM_RentShopList(m_RentShopList);
						progressDialog.show("请稍候……");
						task_RentShopList.excuteReset();
					}
				});
		// 滑动菜单的来源确定键
		view_RentShopList.getLayout_Screening().getButton_sourceSure()
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Source row clicks only stage flags; this button is what sends them.
						view_RentShopList.getLayout_Screening()
								.getTextView_source().hidePopup();
						task_RentShopList.setM_RentShopList(m_RentShopList);
						progressDialog.show("请稍候……");
						task_RentShopList.excuteReset();
					}
				});
		// 滑动菜单的类型确定键
		view_RentShopList.getLayout_Screening().getButton_typeSure()
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Sends the values staged by clicks in the room, feature, fit, square and
						// sort lists.
						view_RentShopList.getLayout_Screening()
								.getTextView_more().hidePopup();
						task_RentShopList.setM_RentShopList(m_RentShopList);
						progressDialog.show("请稍候……");
						task_RentShopList.excuteReset();
					}
				});
		// 滑动菜单的类型取消键
		view_RentShopList.getLayout_Screening().getButton_typeReset()
				.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// Puts all five sub-lists back on row 0 and clears the eight criteria
						// fields they feed. It then closes the popup and reloads.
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
						m_RentShopList.setShopType(null);
						m_RentShopList.setFeature(null);
						m_RentShopList.setLowerSquare(null);
						m_RentShopList.setUpperSquare(null);
						m_RentShopList.setDateOrder(null);
						m_RentShopList.setPriceOrder(null);
						m_RentShopList.setSquareOrder(null);
						m_RentShopList.setFitManage(null);
						view_RentShopList.getLayout_Screening()
						.getTextView_more().hidePopup();
						task_RentShopList.setM_RentShopList(m_RentShopList);
						progressDialog.show("请稍候……");
						task_RentShopList.excuteReset();
						
					}
				});
		view_RentShopList.getLayout_Screening().getListView_source()
				.setAdapter(sourceAdapter);
		view_RentShopList.getLayout_Screening().getListView_total()
				.setAdapter(rentAdapter);
		view_RentShopList.getLayout_Screening().getListView_type()
				.setAdapter(moreAdapter);
		view_RentShopList.getLayout_Screening().getListView_room()
				.setAdapter(typeAdapter);
		view_RentShopList.getLayout_Screening().getListView_feature()
				.setAdapter(featureAdapter);
		view_RentShopList.getLayout_Screening().getListView_square()
				.setAdapter(squareAdapter);
		view_RentShopList.getLayout_Screening().getListView_sort()
				.setAdapter(sortAdapter);
		view_RentShopList.getLayout_Screening().getListView_city()
				.setAdapter(zoneAdapter);
		view_RentShopList.getLayout_Screening().getListView_partition()
				.setAdapter(areaAdapter);
		view_RentShopList.getLayout_Screening().getListView_fit()
				.setAdapter(fitAdapter);
		// 关键字查询
		view_RentShopList.getEditText_search().setOnEditorActionListener(
				editorAction);
	}

	TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Only the search action coming from the search box is handled, and returning true
			// consumes it. An empty box sends an empty keyword string rather than null.
			if (v == view_RentShopList.getEditText_search() && actionId == EditorInfo.IME_ACTION_SEARCH) {
				String str = view_RentShopList.getEditText_search().getText()
						.toString();
				m_RentShopList.setKeyWord(str);
				task_RentShopList.setM_RentShopList(m_RentShopList);
				{
					progressDialog.show("请稍候……");
					task_RentShopList.excuteReset();
				}
				return true;
			}
			return false;
		}
	};

	/**
	 * 绑定监听
	 */
	private void setListener() {
		view_RentShopList.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		// The result list and every filter list share the one onItemClick below, which tells them
		// apart by the parent's id.
		view_RentShopList.getListView_houseList().setOnItemClickListener(this);
		view_RentShopList.getLayout_Screening().getListView_total()
				.setOnItemClickListener(this);
		view_RentShopList.getLayout_Screening().getListView_source()
				.setOnItemClickListener(this);
		view_RentShopList.getLayout_Screening().getListView_type()
				.setOnItemClickListener(this);
		view_RentShopList.getLayout_Screening().getListView_room()
				.setOnItemClickListener(this);
		view_RentShopList.getLayout_Screening().getListView_feature()
				.setOnItemClickListener(this);
		view_RentShopList.getLayout_Screening().getListView_square()
				.setOnItemClickListener(this);
		view_RentShopList.getLayout_Screening().getListView_sort()
				.setOnItemClickListener(this);
		view_RentShopList.getLayout_Screening().getListView_city()
				.setOnItemClickListener(this);
		view_RentShopList.getLayout_Screening().getListView_partition()
				.setOnItemClickListener(this);
		view_RentShopList.getLayout_Screening().getListView_fit()
				.setOnItemClickListener(this);
		view_RentShopList
				.getListView_houseList()
				.setonRefreshListener(
						new PullToRefreshView.OnRefreshListener() {

							@Override
							public void onRefresh() {
								// Pull to refresh reloads with the current criteria without
								// showing the progress dialog; onCompleted still calls dismiss.
								task_RentShopList.excuteReset();

							}
						});
	}

	/**
	 * 监听事件
	 */
	@Override
	public void onClick(View v) {
		// Only the title's left button is handled; it closes the screen.
		switch (v.getId()) {
		case R.id.title_leftBtn:// 返回
			finish();
			break;
		default:
			break;
		}

	}

	/**
	 * Selected zone row, where row 0 is unlimited. Partition clicks index getCityPartitions with
	 * zoneIndex-1, so it must be at least 1 when a partition is picked.
	 */
	private Integer zoneIndex = 1;// 城区选择索引

	/**
	 * 监听事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.houselist:
			// Example: with one header, a tap on list position 3 opens rentShopList item 2. Taps
			// on the header give a negative index and are ignored.
			position = position
					- view_RentShopList.getListView_houseList()
							.getHeaderViewsCount();
			// 点击头部或尾部时不跳转
			if (position < 0 || position >= rentShopList.size()) {
				break;
			}
			startActivity(new Intent(context, Activity_RentShopDetail.class)
					.putExtra("RentShopDetail", rentShopList.get(position)));
			break;
		case R.id.city:
			// A zone click swaps the partition list to that zone's business areas and clears the
			// partition selection with -1. Only the unlimited row reloads; any other zone waits
			// for a partition pick.
			zoneAdapter.setSelection(position);
			 zoneIndex = position;
			areaAdapter.setLabels(m_screening.getBusinessAreaList().get(
					position));
			areaAdapter.setSelection(-1);
			zoneAdapter.notifyDataSetChanged();
			areaAdapter.notifyDataSetChanged();
			if (position == 0) { // 不限
				view_RentShopList.getLayout_Screening().getTextView_zone().setText("区域");
				view_RentShopList.getLayout_Screening().getTextView_zone().hidePopup();
				m_RentShopList.setCityPartitionId(null);
				m_RentShopList.setBusinessAreaId(null);
				task_RentShopList.setM_RentShopList(m_RentShopList);
				task_RentShopList.excuteReset();
			}
			break;
		case R.id.partition:
			areaAdapter.setSelection(position);
			areaAdapter.notifyDataSetChanged();
			// Partition row 0 means the whole zone, so only the partition id is sent. Other rows
			// use business area position-1 because both the zone and area lists begin with an
			// unlimited row. Example: zoneIndex 2 and position 3 read
			// getCityPartitions().get(1).getBusinessAreaSet().get(2).
			if (position == 0) { // 不限
				m_RentShopList
						.setCityPartitionId(m_screening.getCityPartitions()
								.get(zoneIndex-1).getTableId());
				m_RentShopList.setBusinessAreaId(null);
				view_RentShopList.getLayout_Screening().getTextView_zone()
						.setText(m_screening.getZoneList().get(zoneIndex));
			} else {
				m_RentShopList
						.setCityPartitionId(m_screening.getCityPartitions()
								.get(zoneIndex-1).getTableId());
				m_RentShopList
			.setBusinessAreaId(m_screening.getCityPartitions().get(zoneIndex-1)
							.getBusinessAreaSet().get(position-1)
							.getTableId());
				view_RentShopList.getLayout_Screening().getTextView_zone()
						.setText(m_screening.getBusinessAreaList().get(zoneIndex).get(position));
			}
			view_RentShopList.getLayout_Screening().getTextView_zone()
			.hidePopup();
			task_RentShopList.setM_RentShopList(m_RentShopList);
			task_RentShopList.excuteReset();
			break;
			// 租金
		case R.id.total:
			rentAdapter.setSelection(position);
			rentAdapter.notifyDataSetChanged();
			// Rent rows are 0 for unlimited, then fixed 5000 bands, then an "above" row, then a
			// custom row last. With 6 rows, position 2 gives 5000–10000, position 4 gives 15000
			// and up, and position 5 opens the custom dialog.
			if (position < m_screening.getRentList().size() - 2) {
				if (position == 0) {// 如果没有选择的话
					m_RentShopList.setLowerRent(null);
					m_RentShopList.setUpperRent(null);
				} else {
					int before = (position - 1) * 5000;
					int after = position * 5000;
					m_RentShopList.setLowerRent(before);
					m_RentShopList.setUpperRent(after);
				}
			} else if (position == m_screening.getRentList().size() - 2) {
				m_RentShopList.setLowerRent((position - 1) * 5000);
				m_RentShopList.setUpperRent(null);
			} else {
				// A blank side in the dialog means no bound on that side. When both sides are
				// blank, only a toast shows and the popup stays open.
				ScreenCustomUtil.showScreenCustom(context, new String[] {
						"自定义价格", "-", "元" }, new SaveListener() {

					@Override
					public void save(Integer editBefore, Integer editAfter) {
						if (editBefore == null && editAfter == null) {
							Toast.makeText(context, "没有输入您的价格",
									Toast.LENGTH_SHORT).show();
						} else {
							if (editBefore == null) {
								view_RentShopList.getLayout_Screening()
										.getTextView_total()
										.setText(editAfter + "元以下");
								m_RentShopList.setLowerRent(null);
								m_RentShopList.setUpperRent(editAfter);
							} else if (editAfter == null) {
								view_RentShopList.getLayout_Screening()
										.getTextView_total()
										.setText(editBefore + "元以上");
								m_RentShopList.setLowerRent(editBefore);
								m_RentShopList.setUpperRent(null);
							} else {
								view_RentShopList
										.getLayout_Screening()
										.getTextView_total()
										.setText(
												editBefore + "-" + editAfter + "元");
								m_RentShopList.setLowerRent(editBefore);
								m_RentShopList.setUpperRent(editAfter);
							}
							view_RentShopList.getLayout_Screening()
							.getTextView_total().hidePopup();
							progressDialog.show("请稍候……");
							task_RentShopList.setM_RentShopList(m_RentShopList);
							task_RentShopList.excuteReset();
						}
					}
				});

				// Leaves the case early, skipping the shared label, hide and reload steps below,
				// because the dialog callback does those itself.
				break;
			}
			// Fixed rows reuse their own row text as the popup label.
			view_RentShopList.getLayout_Screening().getTextView_total()
					.setText(m_screening.getRentList().get(position));
			view_RentShopList.getLayout_Screening().getTextView_total()
					.hidePopup();
			progressDialog.show("请稍候……");
			task_RentShopList.setM_RentShopList(m_RentShopList);
			task_RentShopList.excuteReset();
			break;
			// 来源
		case R.id.source:
			// Row 0 clears every source row and flag and sets unlimited; any other row unmarks row
			// 0 instead. The tapped row's selector is then flipped, so row 0 always ends marked
			// after its own tap. Nothing reloads here; the source sure button sends the result.
			if (position == 0) {
				for (int i = 0; i < m_screening.getSourceList().size(); i++) {
					m_screening.getSourceList().get(i).setSelector(false);
				}
				m_RentShopList.setIsHaveSourcePersonal(null);
				m_RentShopList.setIsHaveSourceZhiwu(null);
				m_RentShopList.setIsHaveSourceBroker(null);
				m_RentShopList.setIsUnlimited(true);
			} else {
				m_screening.getSourceList().get(0).setSelector(false);
				m_RentShopList.setIsUnlimited(false);
			}
			m_screening.getSourceList().get(position)
					.setSelector(!m_screening.getSourceList().get(position)
							.isSelector());
			sourceAdapter.notifyDataSetChanged();
			switch (position) {
			// Flags start null. The first tap on a row sets its flag to true and a second tap sets
			// it to false, not back to null.
			case 1:
				m_RentShopList
						.setIsHaveSourcePersonal(m_RentShopList
								.getIsHaveSourcePersonal() == null ? true
								: !m_RentShopList.getIsHaveSourcePersonal());
				break;
			case 2:
				m_RentShopList
						.setIsHaveSourceZhiwu(m_RentShopList
								.getIsHaveSourceZhiwu() == null ? true
								: !m_RentShopList.getIsHaveSourceZhiwu());
				break;
			case 3:
				m_RentShopList
						.setIsHaveSourceBroker(m_RentShopList
								.getIsHaveSourceBroker() == null ? true
								: !m_RentShopList.getIsHaveSourceBroker());
				break;
			default:
				break;
			}
			break;
			// 类型
		case R.id.type:
			// Hides all five sub-lists and refreshes the more-row marks, then marks the tapped row
			// and shows its sub-list. The row order here (0 type, 1 feature, 2 fit, 3 square, 4
			// sort) matches the indexes used in invisibleList.
			invisibleList();
			m_screening.getMoreList().get(position).setSelector(true);
			moreAdapter.notifyDataSetChanged();
			switch (position) {
			case 0:// 类型
				view_RentShopList.getLayout_Screening().getListView_room()
						.setVisibility(View.VISIBLE);
				break;
			case 1:// 特色
				view_RentShopList.getLayout_Screening().getListView_feature()
						.setVisibility(View.VISIBLE);
				break;
			case 2:// 物业
				view_RentShopList.getLayout_Screening().getListView_fit()
						.setVisibility(View.VISIBLE);
				break;
			case 3:// 面积
				view_RentShopList.getLayout_Screening().getListView_square()
						.setVisibility(View.VISIBLE);
				break;
			case 4:// 排序
				view_RentShopList.getLayout_Screening().getListView_sort()
						.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
			break;
			// 商铺类型
		case R.id.room:
			// In the room, feature and fit lists, row 0 is unlimited and clears the field, and
			// other rows send the row label itself. These changes wait for the more sure button.
			if (position == 0) {
				m_RentShopList.setShopType(null);
			} else {
				m_RentShopList.setShopType(m_screening.getType().get(position));
			}
			typeAdapter.setSelection(position);
			typeAdapter.notifyDataSetChanged();
			break;
			// 特色
		case R.id.feature:
			if (position == 0) {
				m_RentShopList.setFeature(null);
			} else {
				m_RentShopList.setFeature(m_screening.getFeature().get(
						position));
			}
			featureAdapter.setSelection(position);
			featureAdapter.notifyDataSetChanged();
			break;
			// 物业
		case R.id.fit:
			if (position == 0) {
				m_RentShopList.setFitManage(null);
			} else {
				m_RentShopList.setFitManage(m_screening.getFit().get(position));
			}

			fitAdapter.setSelection(position);
			fitAdapter.notifyDataSetChanged();
			break;
			// 面积
		case R.id.square:
			// Row 0 clears both bounds. The last row opens the custom dialog, which saves and
			// reloads at once when either bound is filled.
			if (position == 0) {
				m_RentShopList.setLowerSquare(null);
				m_RentShopList.setUpperSquare(null);
				squareAdapter.setSelection(position);
				squareAdapter.notifyDataSetChanged();
			} else if (position == m_screening.getAcreage().size() - 1) {
				ScreenCustomUtil.showScreenCustom(context, new String[] {
						"自定义面积", "-", "m²" }, new SaveListener() {

					@Override
					public void save(Integer editBefore, Integer editAfter) {
						if (editBefore == null && editAfter == null) {
							progressDialog.show("请稍候……");
							Toast.makeText(context, "没有输入您需要的面积区间",
									Toast.LENGTH_SHORT).show();
							progressDialog.dismiss();
						} else {
							m_RentShopList.setLowerSquare(editBefore);
							m_RentShopList.setUpperSquare(editAfter);
							view_RentShopList.getLayout_Screening()
									.getTextView_more().hidePopup();
							task_RentShopList.setM_RentShopList(m_RentShopList);
							progressDialog.show("请稍候……");
							task_RentShopList.excuteReset();
						}
					}
				});
				squareAdapter.setSelection(position);
			} else {
				// Fixed rows are 50-wide bands starting at position*50. For example, position 1
				// gives 50 to 100 and position 3 gives 150 to 200.
				int before = (position + 0) * 50;
				int after = (position + 1) * 50;
				m_RentShopList.setLowerSquare(before);
				m_RentShopList.setUpperSquare(after);
				squareAdapter.setSelection(position);
				squareAdapter.notifyDataSetChanged();
			}
			break;
			// 排序
		case R.id.sort:
			// Rows 0 and 2 both mean date down, 1 date up, 3 price up, 4 price down, 5 area up and
			// 6 area down, and each clears the other two orders. Rows past 6 change only the
			// selection.
			if (position == 0) {
				m_RentShopList.setDateOrder("down");
				m_RentShopList.setPriceOrder(null);
				m_RentShopList.setSquareOrder(null);
			}
			if (position <= 2 && position > 0) {
				m_RentShopList.setDateOrder(position == 1 ? "up" : "down");
				m_RentShopList.setPriceOrder(null);
				m_RentShopList.setSquareOrder(null);
			}
			if (position <= 4 && position > 2) {
				m_RentShopList.setPriceOrder(position == 3 ? "up" : "down");
				m_RentShopList.setDateOrder(null);
				m_RentShopList.setSquareOrder(null);
			}
			if (position > 4 && position <= 6) {
				m_RentShopList.setSquareOrder(position == 5 ? "up" : "down");
				m_RentShopList.setDateOrder(null);
				m_RentShopList.setPriceOrder(null);
			}
			sortAdapter.setSelection(position);
			sortAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	/*
	 * 选中弹框之一后，隐藏其他弹框
	 */
	private void invisibleList() {
		view_RentShopList.getLayout_Screening().getListView_room()
				.setVisibility(View.INVISIBLE);
		view_RentShopList.getLayout_Screening().getListView_feature()
				.setVisibility(View.INVISIBLE);
		view_RentShopList.getLayout_Screening().getListView_square()
				.setVisibility(View.INVISIBLE);
		view_RentShopList.getLayout_Screening().getListView_sort()
				.setVisibility(View.INVISIBLE);
		view_RentShopList.getLayout_Screening().getListView_fit()
				.setVisibility(View.INVISIBLE);
		// 当各个更多子项中，有选项不为不限时，设置为选中状态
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
	 * 完成时刷新方法
	 */
	@Override
	public void onCompleted() {
		// Task callback when a load finishes; it stops the pull-refresh animation first.
		view_RentShopList.getListView_houseList().onRefreshComplete();
		// A total of 0 swaps the list for the no-result image. Otherwise the header shows the
		// count, so a total of 12 gives "共12个房源信息".
		if (task_RentShopList.getTotal() == 0) {
			view_RentShopList.getImageView_noResult().setVisibility(
					View.VISIBLE);
			view_RentShopList.getListView_houseList().setVisibility(
					View.INVISIBLE);
		} else {
			view_RentShopList.getImageView_noResult().setVisibility(View.GONE);
			view_RentShopList.getListView_houseList().setVisibility(
					View.VISIBLE);
			item_ListCount.getTextView_count().setText(
					"共" + task_RentShopList.getTotal() + "个房源信息");
		}
		// Dismissed on every completion, including pull-refresh loads that never showed the
		// dialog.
		progressDialog.dismiss();
		// Scrolls back to the top when the result list comes back empty.
		if (rentShopList.size() == 0) {
			view_RentShopList.getListView_houseList().setSelection(0);
		}
	}

	/**
	 * 显示适配器内容
	 */
	class RentShopAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Row count follows the list shared with the task.
			return rentShopList.size();
		}

		@Override
		public Object getItem(int position) {
			// Row data is not read through this; onItemClick takes items straight from
			// rentShopList.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item_RentShop item;
			// Recycled views are cast to Item_RentShop, so this adapter relies on getting back
			// only its own row views. Each row is refilled from rentShopList at that position.
			if (convertView == null) {
				item = new Item_RentShop(context);
			} else {
				item = (Item_RentShop) convertView;
			}
			item.setData(context, rentShopList.get(position));
			return item;
		}

	}

}
