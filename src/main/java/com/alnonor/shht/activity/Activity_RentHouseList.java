/*
 * Shows a list of rental houses and lets the user narrow it with a search box, a screening panel,
 * a map screen and a pull-to-refresh. All filter choices are written into one shared
 * M_RentHouseList. A Task_RentHouse is handed that filter and runs the query with excute or
 * excuteReset, filling the shared rentHouseList through RentAdapter. It reports back through
 * onCompleted, which updates the count header and the empty-state image. The screening adapters
 * exist only after the area list has been fetched, so panel handlers that touch them depend on
 * that fetch having finished.
 */
package com.alnonor.shht.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.adapters.ScreenMoreAdapter;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.customv_view.Dialog_ScreenCustom;
import com.alnonor.shht.customv_view.Item_ListCount;
import com.alnonor.shht.customv_view.Item_RentHouse;
import com.alnonor.shht.model.M_RentHouseList;
import com.alnonor.shht.model.screening.M_HouseScreening;
import com.alnonor.shht.util.ScreenCustomUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_RentHouse;
import com.alnonor.shht.util.task.Task_RentHouseList;
import com.alnonor.shht.util.task.Task_RentHouseListForMetro;
import com.alnonor.shht.view.View_RentHouseList;
import com.alnonor.shht.webinterface.TAreaList;
import com.alnonor.shht.webinterface.model.W_AreaList;
import com.alnonor.shht.webinterface.model.W_RentHouse;
import com.alnonor.shht.webinterface.model.W_Zone;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the button click listener, the item-click listener for the house list and
 * for every screening list, and the task listener. onItemClick tells the lists apart by the parent
 * view id.
 */
public class Activity_RentHouseList extends Activity_Base implements View.OnClickListener, AdapterView.OnItemClickListener, ITaskListener {

	private RentAdapter rentAdapter;
	private ScreenMoreAdapter sourceAdapter;
	private ScreenAloneAdapter rentPriceAdapter;
	private View_RentHouseList view_RentHouseList;
	private ScreenMoreAdapter moreAdapter;
	private ScreenAloneAdapter sortAdapter;
	private ScreenAloneAdapter squareAdapter;
	private ScreenAloneAdapter featureAdapter;
	private ScreenAloneAdapter roomAdapter;
	/**
	 * Shared with the task and read by RentAdapter, so rows and detail clicks always reflect what
	 * the task last put here.
	 */
	private List<W_RentHouse> rentHouseList;
	/**
	 * Stays null until the area list request succeeds and initPopupWindow builds it. Handlers that
	 * read it assume that has happened.
	 */
	private M_HouseScreening m_screening;
	/**
	 * The single filter object every screening handler edits in place. It is replaced wholesale
	 * only when the map screen returns a filter.
	 */
	private M_RentHouseList m_RentHouseList;
	private Item_ListCount item_ListCount;
	private ScreenAloneAdapter zoneAdapter;
	private ScreenAloneAdapter areaAdapter;
	private ScreenAloneAdapter metroAdpater;

	/**
	 * Reacts only to the IME search action on the search box. It stores the typed text as the
	 * keyword and reruns the query from the start. Returning true consumes the action; any other
	 * editor or action returns false so default handling continues.
	 */
	TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (v == view_RentHouseList.getEditText_search()) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String searchContent = view_RentHouseList.getEditText_search().getText().toString();
					m_RentHouseList.setKeyWord(searchContent);
					task_RentHouseList.setM_RentHouseList(m_RentHouseList);
					progressDialog.show("请稍候……");
					task_RentHouseList.excuteReset();
					return true;
				}
			}
			return false;
		}
	};
	/**
	 * Can be swapped for a Task_RentHouseListForMetro by the city and partition handlers. Search,
	 * refresh, paging and later filters then all run through whichever task was assigned last.
	 */
	private Task_RentHouse task_RentHouseList;
	/**
	 * metroIndex and zoneIndex record the chosen entries in the metro and city lists. Their
	 * starting values 0 and 1 match the selections set on metroAdpater and zoneAdapter in
	 * initPopupWindow.
	 */
	private Integer metroIndex = Integer.valueOf(0);
	private Integer zoneIndex = Integer.valueOf(1);

	/**
	 * Request code for the map screen, checked in onActivityResult before a returned filter is
	 * accepted.
	 */
	public static final int REQUEST_MAP = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view wrapper must exist before initVariable and setListener, because both reach
		// every widget through it.
		view_RentHouseList = new View_RentHouseList(context);
		setContentView(view_RentHouseList.getView());
		initVariable();
		setListener();
	}

	/**
	 * Sets up the list, header and task and starts the first load. The screening panel is built
	 * later, when the asynchronous area list request calls initPopupWindow.
	 */
	private void initVariable() {
		rentHouseList = new ArrayList<W_RentHouse>();
		rentAdapter = new RentAdapter();
		view_RentHouseList.getListView_houseList().setAdapter(rentAdapter);
		item_ListCount = new Item_ListCount(context);
		// The count header shifts list positions by the header count, which onItemClick subtracts
		// before indexing rentHouseList.
		view_RentHouseList.getListView_houseList().addHeaderView(item_ListCount);
		// The screening adapters depend on the area data, so they are created in this success
		// callback and not in onCreate.
		new TAreaList(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String result) {
				super.resultSuccess(result);
				W_AreaList areaList = TAreaList.getSuccessResult(result);
				initPopupWindow(areaList.getResultList());
				// The zone selector is made clickable only here, once its adapters exist.
				view_RentHouseList.getLayout_Screening().getTextView_zone().setClickable(true);
			}
		}).post();
		// The task is given the shared list and adapter so it can fill rows directly, and this
		// activity as the listener for onCompleted.
		task_RentHouseList = new Task_RentHouseList(context, rentHouseList, rentAdapter, this);
		m_RentHouseList = new M_RentHouseList();
		// A non-empty searchContent extra pre-fills the search box and keyword. Null or an empty
		// string leaves the filter at its defaults.
		String searchContent = getIntent().getStringExtra("searchContent");
		if (searchContent != null && !searchContent.equals("")) {
			m_RentHouseList.setKeyWord(searchContent);
			view_RentHouseList.getEditText_search().setText(searchContent);
			task_RentHouseList.setM_RentHouseList(m_RentHouseList);
		}
		progressDialog.show("请稍候……");
		// The first load uses excute; every later filter change uses excuteReset.
		task_RentHouseList.excute();
	}

	/* 筛选页面逻辑 代码实现 */
	public void initPopupWindow(List<W_Zone> areas) {
		// M_HouseScreening turns the fetched areas into the label lists used by each screening
		// adapter. Index 0 of the single-choice lists is treated as the no-filter entry throughout
		// onItemClick.
		m_screening = new M_HouseScreening(context, areas);
		sourceAdapter = new ScreenMoreAdapter(context, m_screening.getSourceList(), true);
		rentPriceAdapter = new ScreenAloneAdapter(context, m_screening.getRentList());
		moreAdapter = new ScreenMoreAdapter(context, m_screening.getRentMoreList(), false);
		roomAdapter = new ScreenAloneAdapter(context, m_screening.getHouseType());
		roomAdapter.setSelection(0);
		featureAdapter = new ScreenAloneAdapter(context, m_screening.getRentFeature());
		featureAdapter.setSelection(0);
		squareAdapter = new ScreenAloneAdapter(context, m_screening.getRentType());
		squareAdapter.setSelection(0);
		sortAdapter = new ScreenAloneAdapter(context, m_screening.getSort());
		sortAdapter.setSelection(0);
		metroAdpater = new ScreenAloneAdapter(context, m_screening.getZoneList());
		metroAdpater.setSelection(0);
		// The city list starts on the zone labels of metro entry 0 with entry 1 selected. Because
		// of this, areaAdapter below starts on business areas [0][1].
		zoneAdapter = new ScreenAloneAdapter(context, m_screening.getAreaList().get(0));
		zoneAdapter.setSelection(1);
		areaAdapter = new ScreenAloneAdapter(context, m_screening.getBusinessAreaList().get(0).get(1));
		areaAdapter.setSelection(0);
		/* 各分类布局重置按钮 添加监听 */
		view_RentHouseList.getLayout_Screening().getButton_sourceReset().setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view_RentHouseList.getLayout_Screening().getTextView_source().hidePopup();
				// Resetting the source popup clears every checkbox and reselects entry 0. It also
				// nulls the three source flags and marks the filter unlimited before requerying.
				for (int i = 0; i < m_screening.getSourceList().size(); i++) {
					m_screening.getSourceList().get(i).setSelector(false);
				}
				m_screening.getSourceList().get(0).setSelector(true);
				sourceAdapter.notifyDataSetChanged();
				m_RentHouseList.setIsHaveSourceBroker(null);
				m_RentHouseList.setIsHaveSourcePersonal(null);
				m_RentHouseList.setIsHaveSourceZhiwu(null);
				m_RentHouseList.setIsUnlimited(true);
				task_RentHouseList.setM_RentHouseList(m_RentHouseList);
				progressDialog.show("请稍候……");
				task_RentHouseList.excuteReset();
			}
		});

		// Source flags are already updated on each tap in onItemClick, so confirming only hides
		// the popup and reruns the query with the current filter.
		view_RentHouseList.getLayout_Screening().getButton_sourceSure().setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view_RentHouseList.getLayout_Screening().getTextView_source().hidePopup();
				task_RentHouseList.setM_RentHouseList(m_RentHouseList);
				progressDialog.show("请稍候……");
				task_RentHouseList.excuteReset();
			}
		});

		// Puts the room, feature, square and sort lists back on entry 0 and clears the matching
		// filter fields in the same step.
		view_RentHouseList.getLayout_Screening().getButton_typeReset().setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				roomAdapter.setSelection(0);
				roomAdapter.notifyDataSetChanged();
				featureAdapter.setSelection(0);
				featureAdapter.notifyDataSetChanged();
				squareAdapter.setSelection(0);
				squareAdapter.notifyDataSetChanged();
				sortAdapter.setSelection(0);
				sortAdapter.notifyDataSetChanged();
				m_RentHouseList.setRoom(null);
				m_RentHouseList.setHall(null);
				m_RentHouseList.setFeature(null);
				m_RentHouseList.setTheType(null);
				// Date order "down" with the other orders null is the same state that sort entry 0
				// sets in onItemClick.
				m_RentHouseList.setDateOrder("down");
				m_RentHouseList.setPriceOrder(null);
				m_RentHouseList.setSquareOrder(null);
				view_RentHouseList.getLayout_Screening().getTextView_more().hidePopup();
				task_RentHouseList.setM_RentHouseList(m_RentHouseList);
				progressDialog.show("请稍候……");
				task_RentHouseList.excuteReset();
			}
		});

		// Taps in the room, feature, square and sort lists only edit the filter; the query for
		// them runs here, except for the custom room dialog, which runs it itself.
		view_RentHouseList.getLayout_Screening().getButton_typeSure().setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view_RentHouseList.getLayout_Screening().getTextView_more().hidePopup();
				task_RentHouseList.setM_RentHouseList(m_RentHouseList);
				progressDialog.show("请稍候……");
				task_RentHouseList.excuteReset();
			}
		});

		// 为筛选中的listview加载adapter
		view_RentHouseList.getLayout_Screening().getListView_source().setAdapter(sourceAdapter);
		view_RentHouseList.getLayout_Screening().getListView_total().setAdapter(rentPriceAdapter);
		view_RentHouseList.getLayout_Screening().getListView_type().setAdapter(moreAdapter);
		view_RentHouseList.getLayout_Screening().getListView_room().setAdapter(roomAdapter);
		view_RentHouseList.getLayout_Screening().getListView_feature().setAdapter(featureAdapter);
		view_RentHouseList.getLayout_Screening().getListView_square().setAdapter(squareAdapter);
		view_RentHouseList.getLayout_Screening().getListView_sort().setAdapter(sortAdapter);
		view_RentHouseList.getLayout_Screening().getListView_metro().setAdapter(metroAdpater);
		view_RentHouseList.getLayout_Screening().getListView_city().setAdapter(zoneAdapter);
		view_RentHouseList.getLayout_Screening().getListView_partition().setAdapter(areaAdapter);
		// Attached here, so the search box has no listener until the area list has loaded.
		view_RentHouseList.getEditText_search().setOnEditorActionListener(editorAction);
	}

	/**
	 * Wires the title buttons, bottom buttons and all screening lists to this activity. The
	 * screening lists get their adapters later in initPopupWindow.
	 */
	private void setListener() {
		view_RentHouseList.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_RentHouseList.getLayout_Title().getImageButton_rightbtn().setOnClickListener(this);
		view_RentHouseList.getListView_houseList().setOnItemClickListener(this);
		view_RentHouseList.getImageButton_broker().setOnClickListener(this);
		view_RentHouseList.getImageButton_mine().setOnClickListener(this);
		view_RentHouseList.getImageButton_publish().setOnClickListener(this);
		// 筛选中各listview添加点击监听
		view_RentHouseList.getLayout_Screening().getListView_total().setOnItemClickListener(this);
		view_RentHouseList.getLayout_Screening().getListView_source().setOnItemClickListener(this);
		view_RentHouseList.getLayout_Screening().getListView_type().setOnItemClickListener(this);
		view_RentHouseList.getLayout_Screening().getListView_room().setOnItemClickListener(this);
		view_RentHouseList.getLayout_Screening().getListView_feature().setOnItemClickListener(this);
		view_RentHouseList.getLayout_Screening().getListView_square().setOnItemClickListener(this);
		view_RentHouseList.getLayout_Screening().getListView_sort().setOnItemClickListener(this);
		view_RentHouseList.getLayout_Screening().getListView_city().setOnItemClickListener(this);
		view_RentHouseList.getLayout_Screening().getListView_partition().setOnItemClickListener(this);
		view_RentHouseList.getLayout_Screening().getListView_metro().setOnItemClickListener(this);

		// Pull-to-refresh reruns the current filter through excuteReset without showing the
		// progress dialog; onCompleted ends the refresh.
		view_RentHouseList.getListView_houseList().setonRefreshListener(new PullToRefreshView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				task_RentHouseList.excuteReset();
			}
		});

	}

	/**
	 * Handles the title and bottom buttons by view id. The mine and publish buttons send a user
	 * who is not logged in to the login screen first.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.broker:
			startActivity(new Intent(context, Activity_BrokerList.class));
			break;
		case R.id.mine:
			if (UserUtil.hasLogin()) {
				startActivity(new Intent(context, Activity_MyHouseList.class).putExtra("extra_type", 1));
			} else {
				startActivity(new Intent(context, Activity_Login.class));
			}
			break;
		case R.id.publish:
			if (UserUtil.hasLogin()) {
				if (UserUtil.isBroker()) {
					startActivity(new Intent(context, Activity_PublishRentHouseFirstForBroker.class));
				} else {
					startActivity(new Intent(context, Activity_PublishRentHouseFirst.class));
				}
			} else {
				// Request code 9 is not checked on return; onActivityResult reacts to
				// LOGIN_RESULT_OK alone.
				startActivityForResult(new Intent(context, Activity_Login.class), 9);
			}
			break;
		case R.id.title_rightBtn:
			// The current filter is passed to the map screen under "house_filter", and a filter is
			// expected back under the same key.
			Intent intent = new Intent(context, Activity_MapModeRent.class);
			intent.putExtra("house_filter", m_RentHouseList);
			startActivityForResult(intent, REQUEST_MAP);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On RESULT_OK the returned filter replaces the shared one and the list is requeried. This
		// assumes data is non-null with a M_RentHouseList under "house_filter".
		if (requestCode == REQUEST_MAP && resultCode == Activity.RESULT_OK) {
			m_RentHouseList = (M_RentHouseList) data.getSerializableExtra("house_filter");
			task_RentHouseList.setM_RentHouseList(m_RentHouseList);
			task_RentHouseList.excuteReset();
		}
		// result code returned by the login screen after a successful login
		if (resultCode == S_DataOfIntent.LOGIN_RESULT_OK) {
			// Which publish screen opens depends on the broker status of the user who just logged
			// in.
			if (UserUtil.isBroker()) {
				startActivity(new Intent(context, Activity_PublishRentHouseFirstForBroker.class));
			} else {
				startActivity(new Intent(context, Activity_PublishRentHouseFirst.class));
			}
		}
	}

	/**
	 * Dispatches taps from the house list and from each screening list by the parent view id.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.houselist:
			// With the single count header, tapping the first house row gives position 1, which
			// becomes index 0.
			position -= view_RentHouseList.getListView_houseList().getHeaderViewsCount();
			// header views are not list entries
			if (position < 0 || position >= rentHouseList.size()) {
				break;
			}
			startActivity(new Intent(context, Activity_RentHouseDetail.class).putExtra("RentHouseDetail", rentHouseList
					.get(position)));
			break;
		case R.id.total:
			// Price entries are checked against the size of getTotalList: 0 clears the range,
			// middle entries are 500-wide bands, the second-to-last is open-ended and the last
			// opens a custom dialog.
			rentPriceAdapter.setSelection(position);
			rentPriceAdapter.notifyDataSetChanged();
			if (position < m_screening.getTotalList().size() - 2) {
				if (position == 0) {
					m_RentHouseList.setLowerRent(null);
					m_RentHouseList.setUpperRent(null);
				} else {
					// Position 3 gives 1000 to 1500; position 1 gives 0 to 500.
					int minPrice = (position - 1) * 500;
					int maxPrice = position * 500;
					m_RentHouseList.setLowerRent(minPrice);
					m_RentHouseList.setUpperRent(maxPrice);
				}
			} else if (position == m_screening.getTotalList().size() - 2) {
				// The second-to-last entry is open-ended. Its lower bound is (position - 1) * 500,
				// where the band before it ends, so with ten entries position 8 means 3500 and up.
				m_RentHouseList.setLowerRent((position - 1) * 500);
				m_RentHouseList.setUpperRent(null);
			} else if (position == m_screening.getTotalList().size() - 1) {
				// The custom price path breaks out early, so the label update and query below run
				// only for the fixed entries. The dialog callback does its own label, popup and
				// query work.
				ScreenCustomUtil.showScreenCustom(context, new String[] { "自定义价格", "-", "元" }, new Dialog_ScreenCustom.SaveListener() {
					@Override
					public void save(Integer theBefore, Integer theAfter) {
						if (theBefore == null && theAfter == null) {
							Toast.makeText(context, "没有输入您的价格", Toast.LENGTH_SHORT).show();
						} else {
							// With one bound empty, the label reads "below" or "above" the given
							// value and the other bound is nulled. Both empty only shows a toast
							// and leaves the filter unchanged.
							if (theBefore == null) {
								view_RentHouseList.getLayout_Screening().getTextView_total().setText(theAfter + "元以下");
								m_RentHouseList.setLowerRent(null);
								m_RentHouseList.setUpperRent(theAfter);
							} else if (theAfter == null) {
								view_RentHouseList.getLayout_Screening().getTextView_total().setText(theBefore + "元以上");
								m_RentHouseList.setLowerRent(theBefore);
								m_RentHouseList.setUpperRent(null);
							} else {
								view_RentHouseList.getLayout_Screening().getTextView_total().setText(theBefore + "-" + theAfter + "元");
								m_RentHouseList.setLowerRent(theBefore);
								m_RentHouseList.setUpperRent(theAfter);
							}
							view_RentHouseList.getLayout_Screening().getTextView_total().hidePopup();
							progressDialog.show("请稍候……");
							task_RentHouseList.setM_RentHouseList(m_RentHouseList);
							task_RentHouseList.excuteReset();
						}
					}
				});
				break;
			}
			// The header label text is taken from getRentList at the same position.
			view_RentHouseList.getLayout_Screening().getTextView_total().setText(m_screening.getRentList().get(position));
			view_RentHouseList.getLayout_Screening().getTextView_total().hidePopup();
			progressDialog.show("请稍候……");
			task_RentHouseList.setM_RentHouseList(m_RentHouseList);
			task_RentHouseList.excuteReset();
			break;
		case R.id.source:
			// Entry 0 clears every checkbox and source flag. Any other entry unchecks entry 0 and
			// marks the filter as not unlimited.
			if (position == 0) {
				for (int i = 0; i < m_screening.getSourceList().size(); i++) {
					m_screening.getSourceList().get(i).setSelector(false);
				}
				m_RentHouseList.setIsHaveSourcePersonal(null);
				m_RentHouseList.setIsHaveSourceZhiwu(null);
				m_RentHouseList.setIsHaveSourceBroker(null);
				m_RentHouseList.setIsUnlimited(true);
			} else {
				m_screening.getSourceList().get(0).setSelector(false);
				m_RentHouseList.setIsUnlimited(false);
			}
			// Flips the tapped entry; for entry 0 it was just cleared, so it always ends selected.
			m_screening.getSourceList().get(position).setSelector(!m_screening.getSourceList().get(position).isSelector());
			sourceAdapter.notifyDataSetChanged();
			switch (position) {
			case 1:
				// A null flag counts as false, so the first tap sets it true and a second sets it
				// false. The query runs only when the source popup is confirmed.
				m_RentHouseList.setIsHaveSourcePersonal(
						!(m_RentHouseList.getIsHaveSourcePersonal() != null
						&& m_RentHouseList.getIsHaveSourcePersonal())
						);
				break;
			case 2:
				m_RentHouseList.setIsHaveSourceZhiwu(
						!(m_RentHouseList.getIsHaveSourceZhiwu() != null
						&& m_RentHouseList.getIsHaveSourceZhiwu())
						);
				break;
			case 3:
				m_RentHouseList.setIsHaveSourceBroker(
						!(m_RentHouseList.getIsHaveSourceBroker() != null
						&& m_RentHouseList.getIsHaveSourceBroker())
						);
				break;
			}
			break;
		case R.id.type:
			// Hides all four sub-lists, marks each category whose list has a non-zero selection,
			// then marks the tapped category and shows its list.
			invisibleList();
			m_screening.getRentMoreList().get(position).setSelector(true);
			switch (position) {
			case 0:
				view_RentHouseList.getLayout_Screening().getListView_room().setVisibility(View.VISIBLE);
				break;
			case 1:
				view_RentHouseList.getLayout_Screening().getListView_feature().setVisibility(View.VISIBLE);
				break;
			case 2:
				view_RentHouseList.getLayout_Screening().getListView_square().setVisibility(View.VISIBLE);
				break;
			case 3:
				view_RentHouseList.getLayout_Screening().getListView_sort().setVisibility(View.VISIBLE);
				break;
			}
			moreAdapter.notifyDataSetChanged();
			break;
		case R.id.room:
			// Entry 0 clears the room count. The last house-type entry opens a dialog for room and
			// hall counts. The positions between use the position itself as the room count.
			if (position == 0) {
				m_RentHouseList.setRoom(null);
				m_RentHouseList.setHall(null);
			} else if (position == m_screening.getHouseType().size() - 1) {
				ScreenCustomUtil.showScreenCustom(context, new String[] { "自定义户型", "室", "厅" }, new Dialog_ScreenCustom.SaveListener() {
					@Override
					public void save(Integer theBefore, Integer theAfter) {
						if (theBefore == null && theAfter == null) {
							progressDialog.show("请稍候……");
							progressDialog.dismiss();
							Toast.makeText(context, "没有输入您需要的户型", Toast.LENGTH_SHORT).show();
						} else {
							m_RentHouseList.setRoom(theBefore);
							m_RentHouseList.setHall(theAfter);
							view_RentHouseList.getLayout_Screening().getTextView_more().hidePopup();
							task_RentHouseList.setM_RentHouseList(m_RentHouseList);
							progressDialog.show("请稍候……");
							task_RentHouseList.excuteReset();
						}
					}
				});
			} else {
				// For example, position 2 requests two rooms with any hall count.
				m_RentHouseList.setRoom(position);
				m_RentHouseList.setHall(null);
			}
			// The selection is updated even on the custom entry, before the dialog is answered.
			roomAdapter.setSelection(position);
			roomAdapter.notifyDataSetChanged();
			break;
		case R.id.square:
			if (position == 0) {
				m_RentHouseList.setTheType(null);
			} else {
				// The filter stores the label string at the tapped position, not the index.
				m_RentHouseList.setTheType(m_screening.getRentType().get(position));
			}
			squareAdapter.setSelection(position);
			squareAdapter.notifyDataSetChanged();
			break;
		case R.id.feature:
			if (position == 0) {
				m_RentHouseList.setFeature(null);
			} else {
				m_RentHouseList.setFeature(m_screening.getSaleFeature().get(position));
			}
			featureAdapter.setSelection(position);
			featureAdapter.notifyDataSetChanged();
			break;
		case R.id.sort:
			// Sort entries map in pairs: 1 and 2 are date up and down, 3 and 4 are price up and
			// down, and 5 and 6 are square up and down. Each sets one order and nulls the other
			// two; entry 0 is date down.
			if (position == 0) {
				m_RentHouseList.setDateOrder("down");
				m_RentHouseList.setPriceOrder(null);
				m_RentHouseList.setSquareOrder(null);
			}
			if (position <= 2 && position > 0) {
				m_RentHouseList.setDateOrder(position == 1 ? "up" : "down");
				m_RentHouseList.setPriceOrder(null);
				m_RentHouseList.setSquareOrder(null);
			}
			if (position <= 4 && position > 2) {
				m_RentHouseList.setPriceOrder(position == 3 ? "up" : "down");
				m_RentHouseList.setDateOrder(null);
				m_RentHouseList.setSquareOrder(null);
			}
			if (position > 4 && position <= 6) {
				m_RentHouseList.setSquareOrder(position == 5 ? "up" : "down");
				m_RentHouseList.setDateOrder(null);
				m_RentHouseList.setPriceOrder(null);
			}
			sortAdapter.setSelection(position);
			sortAdapter.notifyDataSetChanged();
			break;
		case R.id.city:
			// Loads the business areas for the chosen metro and zone into the partition list and
			// selects its first entry.
			zoneAdapter.setSelection(position);
			zoneIndex = position;
			areaAdapter.setLabels(m_screening.getBusinessAreaList().get(metroIndex).get(position));
			areaAdapter.setSelection(0);
			zoneAdapter.notifyDataSetChanged();
			areaAdapter.notifyDataSetChanged();
			// Only entry 0 applies a filter directly: it sets the partition id of the first area,
			// clears the business area and requeries. Other entries wait for a partition tap.
			if (position == 0) {
				view_RentHouseList.getLayout_Screening().getTextView_zone().setText(m_screening.getAreas().get(metroIndex).getType());
				view_RentHouseList.getLayout_Screening().getTextView_zone().hidePopup();
				m_RentHouseList.setCityPartitionId(m_screening.getAreas().get(metroIndex).getAreaList().get(position).getTableId());
				m_RentHouseList.setBusinessAreaId(null);
				// When the current metro entry's label equals "区域" a Task_RentHouseList runs;
				// otherwise a Task_RentHouseListForMetro does. The new task replaces the field for
				// all later calls.
				if (m_screening.getZoneList().get(metroIndex).equals("区域")) {
					task_RentHouseList = new Task_RentHouseList(context, rentHouseList, rentAdapter, this);
					task_RentHouseList.setM_RentHouseList(m_RentHouseList);
					task_RentHouseList.excuteReset();
				} else {
					task_RentHouseList = new Task_RentHouseListForMetro(context, rentHouseList, rentAdapter, this);
					task_RentHouseList.setM_RentHouseList(m_RentHouseList);
					task_RentHouseList.excuteReset();
				}
			}
			break;
		case R.id.metro:
			// Changing the metro entry only reloads the city and partition lists; no query runs
			// until a city or partition tap.
			metroIndex = position;
			metroAdpater.setSelection(position);
			zoneAdapter.setLabels(m_screening.getAreaList().get(position));
			zoneAdapter.setSelection(1);
			// zoneIndex becomes 1 when the metro entry has more than one zone group, else 0, so
			// the business area lookup below stays in range.
			zoneIndex = m_screening.getBusinessAreaList().get(position).size() > 1 ? 1 : 0;
			areaAdapter.setLabels(m_screening.getBusinessAreaList().get(position).get(zoneIndex));
			areaAdapter.setSelection(0);
			zoneAdapter.notifyDataSetChanged();
			metroAdpater.notifyDataSetChanged();
			areaAdapter.notifyDataSetChanged();
			break;
		case R.id.partition:
			areaAdapter.setSelection(position);
			areaAdapter.notifyDataSetChanged();
			// Entry 0 labels the selector with the zone name; other entries use the business area
			// name.
			if (position == 0) {
				view_RentHouseList.getLayout_Screening().getTextView_zone().setText(m_screening.getAreas().get(metroIndex).getAreaList().get(zoneIndex).getTheName());
			} else {
				view_RentHouseList.getLayout_Screening().getTextView_zone().setText(
						m_screening.getAreas().get(metroIndex).getAreaList().get(zoneIndex).getItemList().get(position).getTheName());
			}
			view_RentHouseList.getLayout_Screening().getTextView_zone().hidePopup();
			m_RentHouseList.setCityPartitionId(m_screening.getAreas().get(metroIndex).getAreaList().get(zoneIndex).getTableId());
			// The business area id comes from the item at the tapped position, entry 0 included.
			m_RentHouseList.setBusinessAreaId(
					m_screening.getAreas().get(metroIndex)
							.getAreaList().get(zoneIndex)
							.getItemList().get(position).getTableId());
			if (m_screening.getZoneList().get(metroIndex).equals("区域")) {
				task_RentHouseList = new Task_RentHouseList(context, rentHouseList, rentAdapter, this);
				task_RentHouseList.setM_RentHouseList(m_RentHouseList);
				task_RentHouseList.excuteReset();
			} else {
				task_RentHouseList = new Task_RentHouseListForMetro(context, rentHouseList, rentAdapter, this);
				task_RentHouseList.setM_RentHouseList(m_RentHouseList);
				task_RentHouseList.excuteReset();
			}
			break;
		}
	}

	/**
	 * Before hiding the sub-lists, each category's marker in the more list is set from whether its
	 * adapter's selection is past entry 0. The type header then shows which categories hold a
	 * non-default choice.
	 */
	private void invisibleList() {
		view_RentHouseList.getLayout_Screening().getListView_room().setVisibility(View.INVISIBLE);
		view_RentHouseList.getLayout_Screening().getListView_feature().setVisibility(View.INVISIBLE);
		view_RentHouseList.getLayout_Screening().getListView_square().setVisibility(View.INVISIBLE);
		view_RentHouseList.getLayout_Screening().getListView_sort().setVisibility(View.INVISIBLE);
		if (roomAdapter.getSelection() < 1) {
			m_screening.getRentMoreList().get(0).setSelector(false);
		} else {
			m_screening.getRentMoreList().get(0).setSelector(true);
		}
		if (featureAdapter.getSelection() < 1) {
			m_screening.getRentMoreList().get(1).setSelector(false);
		} else {
			m_screening.getRentMoreList().get(1).setSelector(true);
		}
		if (squareAdapter.getSelection() < 1) {
			m_screening.getRentMoreList().get(2).setSelector(false);
		} else {
			m_screening.getRentMoreList().get(2).setSelector(true);
		}
		if (sortAdapter.getSelection() < 1) {
			m_screening.getRentMoreList().get(3).setSelector(false);
		} else {
			m_screening.getRentMoreList().get(3).setSelector(true);
		}
	}

	/**
	 * Runs after each task completes. It ends the pull-to-refresh and chooses between the empty
	 * image and the list from the task's total count, then hides the progress dialog.
	 */
	@Override
	public void onCompleted() {
		view_RentHouseList.getListView_houseList().onRefreshComplete();
		if (task_RentHouseList.getTotalCount() == 0) {
			view_RentHouseList.getImageView_noResult().setVisibility(View.VISIBLE);
			view_RentHouseList.getListView_houseList().setVisibility(View.INVISIBLE);
		} else {
			view_RentHouseList.getImageView_noResult().setVisibility(View.GONE);
			view_RentHouseList.getListView_houseList().setVisibility(View.VISIBLE);
			// The header shows the total reported by the task, which may exceed the number of rows
			// loaded so far.
			item_ListCount.getTextView_count().setText("共" + task_RentHouseList.getTotalCount() + "个房源信息");
		}
		progressDialog.dismiss();
		// An empty list is scrolled back to the top.
		if (rentHouseList.size() == 0) {
			view_RentHouseList.getListView_houseList().setSelection(0);
		}
	}

	/**
	 * Rows are built straight from rentHouseList. Item clicks index that list themselves and do
	 * not use getItem.
	 */
	public class RentAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return rentHouseList.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns null for every position, so callers must read rentHouseList directly.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item_RentHouse view;
			// Recycled rows are cast back to Item_RentHouse, which holds because this adapter only
			// ever creates that view type.
			if (convertView == null) {
				view = new Item_RentHouse(context);
			} else {
				view = (Item_RentHouse) convertView;
			}
			view.setData(context, rentHouseList.get(position));
			// Binding the last row triggers the next page through excute when the task says more
			// is needed. The list therefore grows as the user scrolls to the end.
			if (position == rentHouseList.size() - 1 && task_RentHouseList.needFresh()) {
				task_RentHouseList.excute();
			}
			return view;
		}
	}

}
