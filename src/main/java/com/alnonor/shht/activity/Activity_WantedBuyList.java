/*
 * Shows a searchable, filterable list of wanted-to-buy listings and opens a detail screen for the
 * tapped entry. One M_WantedBuyList holds the current query (keyword, zone, business area, sort
 * order, price bounds). One list task, chosen by sourceIndex as house, office or shop, fills the
 * shared wantedBuyList and its adapter. Each search, filter or refresh event updates the query,
 * hands it to the task and calls excuteReset. The activity is each task's ITaskListener, and
 * onCompleted closes the dialog, ends the refresh and shows the count.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.libs.util.PullToRefreshView.OnRefreshListener;
import com.alnonor.shht.R;
import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.constant.S_Para;
import com.alnonor.shht.customv_view.Item_ListCount;
import com.alnonor.shht.model.M_WantedBuyList;
import com.alnonor.shht.model.screening.M_WantedScreening;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_WantedBuyHouseList;
import com.alnonor.shht.util.task.Task_WantedBuyListBase;
import com.alnonor.shht.util.task.Task_WantedBuyOfficeList;
import com.alnonor.shht.util.task.Task_WantedBuyShopList;
import com.alnonor.shht.view.View_WantedBuyHouseList;
import com.alnonor.shht.webinterface.model.W_WantedBuyBase;
import com.alnonor.shht.webinterface.model.W_WantedBuyHouse;
import com.alnonor.shht.webinterface.model.W_WantedBuyOffice;
import com.alnonor.shht.webinterface.model.W_WantedBuyShop;

import java.util.ArrayList;
import java.util.List;

public class Activity_WantedBuyList extends Activity_Base implements OnClickListener,
		OnItemClickListener, ITaskListener {

	private View_WantedBuyHouseList view_WantedBuyHouseList;

	/**
	 * Raw list shared by reference with the adapter and the current task; its element type follows
	 * sourceIndex (W_WantedBuyHouse, W_WantedBuyOffice or W_WantedBuyShop), which the casts in
	 * onItemClick rely on.
	 */
	private List wantedBuyList;

	private Task_WantedBuyListBase task_WantedBuyList;

	/**
	 * 0 is house, 1 is office, 2 is shop; it selects both the task class and the detail screen, so
	 * it must change together with task_WantedBuyList.
	 */
	private Integer sourceIndex = 0;

	private WantedBuyAdapter adapter;

	private M_WantedBuyList m_WantedBuyList;

	private Item_ListCount item_ListCount;
	private M_WantedScreening m_WantedScreening;
	private ScreenAloneAdapter zoneAdapter;
	private ScreenAloneAdapter typeAdapter;
	private ScreenAloneAdapter totalAdapter;
	private ScreenAloneAdapter sortAdapter;
	private ScreenAloneAdapter areaAdapter;

	/**
	 * Set just before the source switch clears the search box, so afterTextChanged skips its own
	 * reset while the source branch runs its reset.
	 */
	private boolean isFromType = false;
	OnEditorActionListener editorAction = new OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Only the search action from the search box is consumed; other actions return false
			// so the default handling still runs.
			if (v == view_WantedBuyHouseList.getEditText_search()
					&& actionId == EditorInfo.IME_ACTION_SEARCH) {
				String str = view_WantedBuyHouseList.getEditText_search()
						.getText().toString();
				m_WantedBuyList.setKeyWord(str);
				task_WantedBuyList.setM_WantedBuyList(m_WantedBuyList);
				progressDialog.show("请稍候……");
				task_WantedBuyList.excuteReset();
				return true;
			}
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_WantedBuyHouseList = new View_WantedBuyHouseList(context);
		setContentView(view_WantedBuyHouseList.getView());
		initVariable();
		setListener();
	}

	private void initVariable() {
		m_WantedBuyList = new M_WantedBuyList();
		// 从搜索页来时带着关键字和类别
		m_WantedBuyList.setKeyWord(getIntent().getStringExtra(S_Para.SearchContent));
		view_WantedBuyHouseList.getEditText_search().setText(m_WantedBuyList.getKeyWord());
		// A missing extra gives 0, so a plain launch shows house listings.
		sourceIndex = getIntent().getIntExtra("sourceIndex", 0);

		wantedBuyList = new ArrayList();
		adapter = new WantedBuyAdapter();
		view_WantedBuyHouseList.getListView_buyList().setAdapter(adapter);

		item_ListCount = new Item_ListCount(context);
		view_WantedBuyHouseList.getListView_buyList().addHeaderView(
				item_ListCount);
		// Any sourceIndex other than 1 or 2 falls back to the house task; the same list, query and
		// adapter are shared with whichever task is built.
		task_WantedBuyList = sourceIndex == 1 ? new Task_WantedBuyOfficeList(context, wantedBuyList, m_WantedBuyList, adapter, this)
				: sourceIndex == 2 ? new Task_WantedBuyShopList(context, wantedBuyList, m_WantedBuyList, adapter, this)
				: new Task_WantedBuyHouseList(context, wantedBuyList, m_WantedBuyList, adapter, this);
		progressDialog.show(getString(R.string.wait_prompt));
		task_WantedBuyList.excuteReset();

		m_WantedScreening = new M_WantedScreening(context);
		typeAdapter = new ScreenAloneAdapter(context,
				m_WantedScreening.getBuyTypeList());
		// The filter adapters are set up to match the starting state: source type from
		// sourceIndex, zone row 1 with its business areas, and the price table for the current
		// source.
		typeAdapter.setSelection(sourceIndex);
		zoneAdapter = new ScreenAloneAdapter(context,
				m_WantedScreening.getZoneList());
		// Row 1 here matches the starting value of zoneIndex, so the business-area list and zone
		// lookups agree before any click.
		zoneAdapter.setSelection(1);
		areaAdapter = new ScreenAloneAdapter(context,
				m_WantedScreening.getBusinessAreaList().get(1));
		areaAdapter.setSelection(0);
		totalAdapter = new ScreenAloneAdapter(context, m_WantedScreening
				.getTotalPriceList().get(sourceIndex));
		sortAdapter = new ScreenAloneAdapter(context,
				m_WantedScreening.getSortList());
		view_WantedBuyHouseList.getLayout_Screening().getListView_city()
				.setAdapter(zoneAdapter);
		view_WantedBuyHouseList.getLayout_Screening().getListView_partition()
				.setAdapter(areaAdapter);
		view_WantedBuyHouseList.getLayout_Screening().getListView_source()
				.setAdapter(typeAdapter);
		view_WantedBuyHouseList.getLayout_Screening().getListView_total()
				.setAdapter(totalAdapter);
		view_WantedBuyHouseList.getLayout_Screening().getListView_type()
				.setAdapter(sortAdapter);
	}

	private void setListener() {
		view_WantedBuyHouseList.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_WantedBuyHouseList.getListView_buyList().setOnItemClickListener(
				this);

		view_WantedBuyHouseList.getLayout_Screening().getListView_source()
				.setOnItemClickListener(this);
		view_WantedBuyHouseList.getLayout_Screening().getListView_city()
				.setOnItemClickListener(this);
		view_WantedBuyHouseList.getLayout_Screening().getListView_partition()
				.setOnItemClickListener(this);
		view_WantedBuyHouseList.getLayout_Screening().getListView_total()
				.setOnItemClickListener(this);
		view_WantedBuyHouseList.getLayout_Screening().getListView_type()
				.setOnItemClickListener(this);

		view_WantedBuyHouseList.getListView_buyList().setonRefreshListener(
				new OnRefreshListener() {
					@Override
					public void onRefresh() {
						task_WantedBuyList.excuteReset();
					}
				});
		view_WantedBuyHouseList.getEditText_search().setOnEditorActionListener(
				editorAction);
		view_WantedBuyHouseList.getEditText_search().addTextChangedListener(
				new TextWatcher() {
					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						m_WantedBuyList.setKeyWord(s.toString());
						// An emptied box clears the keyword to null and reloads, unless the empty
						// text came from a source switch.
						if (s.toString().equals("") && !isFromType) {
							m_WantedBuyList.setKeyWord(null);
							task_WantedBuyList.excuteReset();
						}
						// The flag covers only one text change and is cleared each time.
						isFromType = false;
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.houselist:
			// Header rows are counted in the click position, so it is shifted to a list index;
			// with two headers, position 2 becomes index 0.
			position -= view_WantedBuyHouseList.getListView_buyList()
					.getHeaderViewsCount(); // 修复添加headerView以后偏移一行的问题
			// clicks on the header row fall outside the data list
			if (position < 0 || position >= wantedBuyList.size()) {
				break;
			}
			// Every detail screen gets the item under the same extra key plus its source string; a
			// sourceIndex other than 0 to 2 opens nothing.
			switch (sourceIndex) {
			case 0:
				String source = ((W_WantedBuyHouse) wantedBuyList.get(position))
						.getSource();
				startActivity(new Intent(context,
						Activity_WantedBuyHouseDetail.class).putExtra(
						"WantedBuyHouse",
						((W_WantedBuyHouse) wantedBuyList.get(position)))
						.putExtra("source_from", source));
				break;
			case 1:
				String s = ((W_WantedBuyOffice) wantedBuyList.get(position))
						.getSource();
				startActivity(new Intent(context,
						Activity_WantedBuyOfficeDetail.class).putExtra(
						"WantedBuyHouse",
						((W_WantedBuyOffice) wantedBuyList.get(position)))
						.putExtra("source_from", s));
				break;
			case 2:
				String str = ((W_WantedBuyShop) wantedBuyList.get(position))
						.getSource();
				startActivity(new Intent(context,
						Activity_WantedBuyShopDetail.class).putExtra(
						"WantedBuyHouse",
						((W_WantedBuyShop) wantedBuyList.get(position)))
						.putExtra("source_from", str));
				break;
			}
			break;
		case R.id.type:
			// Rows 0 and 1 sort by date (up, then down) and rows 2 and 3 by price. Each choice
			// clears the other order, and rows above 3 leave both orders unchanged but still
			// reload.
			if (position <= 1) {
				m_WantedBuyList.setDateOrder(position == 0 ? "up" : "down");
				m_WantedBuyList.setPriceOrder(null);
			}
			if (position <= 3 && position > 1) {
				m_WantedBuyList.setPriceOrder(position == 2 ? "up" : "down");
				m_WantedBuyList.setDateOrder(null);
			}
			sortAdapter.setSelection(position);
			sortAdapter.notifyDataSetChanged();
			view_WantedBuyHouseList.getLayout_Screening().getTextView_more()
					.hidePopup();
			task_WantedBuyList.setM_WantedBuyList(m_WantedBuyList);
			progressDialog.show(getString(R.string.wait_prompt));
			task_WantedBuyList.excuteReset();
			break;
		case R.id.city:
			zoneAdapter.setSelection(position);
			// Kept so a later partition click knows which zone's business areas are shown.
			zoneIndex = position;
			areaAdapter.setLabels(m_WantedScreening.getBusinessAreaList().get(
					position));
			areaAdapter.setSelection(0);
			zoneAdapter.notifyDataSetChanged();
			areaAdapter.notifyDataSetChanged();
			// Only the first row ("all zones") clears the location filter and reloads; choosing a
			// real zone just refills the business-area list and waits for a partition click.
			if (position == 0) {
				view_WantedBuyHouseList.getLayout_Screening().getTextView_zone()
						.setText("区域");
				view_WantedBuyHouseList.getLayout_Screening().getTextView_zone()
						.hidePopup();
				m_WantedBuyList.setCityPartitionId(null);
				m_WantedBuyList.setBusinessAreaId(null);
				task_WantedBuyList.setM_WantedBuyList(m_WantedBuyList);
				progressDialog.show(getString(R.string.wait_prompt));
				task_WantedBuyList.excuteReset();
			}
			break;

		case R.id.partition:
			areaAdapter.setSelection(position);
			areaAdapter.notifyDataSetChanged();
			if (position == 0) {
				// Zone row 0 is the all-zones entry, so cityPartitions is indexed with zoneIndex -
				// 1; business-area row 0 means the whole zone.
				m_WantedBuyList.setCityPartitionId(m_WantedScreening
						.getCityPartitions().get(zoneIndex - 1).getTableId());
				m_WantedBuyList.setBusinessAreaId(null);
				view_WantedBuyHouseList.getLayout_Screening().getTextView_zone()
						.setText(m_WantedScreening.getZoneList().get(zoneIndex));
			} else {
				m_WantedBuyList.setCityPartitionId(m_WantedScreening
						.getCityPartitions().get(zoneIndex - 1).getTableId());
				// Business-area rows are likewise shifted by one: with zoneIndex 3 and position 2
				// this uses partition 2 and its area 1, and the label is read from the unshifted
				// list.
				m_WantedBuyList.setBusinessAreaId(m_WantedScreening
						.getCityPartitions().get(zoneIndex - 1)
						.getBusinessAreaSet().get(position - 1).getTableId());
				view_WantedBuyHouseList
						.getLayout_Screening()
						.getTextView_zone()
						.setText(
								m_WantedScreening.getBusinessAreaList().get(
										zoneIndex).get(position));
			}
			view_WantedBuyHouseList.getLayout_Screening().getTextView_zone()
					.hidePopup();
			task_WantedBuyList.setM_WantedBuyList(m_WantedBuyList);
			progressDialog.show(getString(R.string.wait_prompt));
			task_WantedBuyList.excuteReset();
			break;

		case R.id.source:
			typeAdapter.setSelection(position);
			typeAdapter.notifyDataSetChanged();
			// The price ranges shown depend on the source type, so the total list is swapped to
			// that type's labels.
			totalAdapter.setLabels(m_WantedScreening.getTotalPriceList().get(
					position));
			totalAdapter.notifyDataSetChanged();
			view_WantedBuyHouseList.getLayout_Screening().getTextView_source()
					.hidePopup();
			sourceIndex = position;
			isFromType = true;
			// Clearing the box triggers afterTextChanged while m_WantedBuyList is still the old
			// query, so the emptied keyword lands on the object that is about to be replaced.
			view_WantedBuyHouseList.getEditText_search().setText("");
			M_WantedBuyList temp = m_WantedBuyList;
			// A fresh query drops the keyword and price bounds. copyFilterInfo then carries over
			// zone, business area and sort order, and moves the price selection back to row 0.
			m_WantedBuyList = new M_WantedBuyList();
			copyFilterInfo(temp);
			// A position outside 0 to 2 keeps the previous task, which still holds the old query
			// object.
			if (position == 0) {
				task_WantedBuyList = new Task_WantedBuyHouseList(context,
						wantedBuyList, m_WantedBuyList, adapter, this);
			} else if (position == 1) {
				task_WantedBuyList = new Task_WantedBuyOfficeList(context,
						wantedBuyList, m_WantedBuyList, adapter, this);
			} else if (position == 2) {
				task_WantedBuyList = new Task_WantedBuyShopList(context,
						wantedBuyList, m_WantedBuyList, adapter, this);
			}
			progressDialog.show(getString(R.string.wait_prompt));
			task_WantedBuyList.excuteReset();
			break;
		case R.id.total:
			// Bounds come from the row times a step size. With the 50 step, row 3 gives 150 to
			// 200, and with the 100 step it gives 300 to 400.
			double lowerPrice = 0;
			double upperPrice = 0;
			switch (totalIndex) {
			case 0:
				totalAdapter.setSelection(position);
				totalAdapter.notifyDataSetChanged();
				lowerPrice = (position + 0) * 50;
				upperPrice = (position + 1) * 50;
				break;
			case 1:
				totalAdapter.setSelection(position);
				totalAdapter.notifyDataSetChanged();
				lowerPrice = (position + 0) * 50;
				upperPrice = (position + 1) * 50;
				break;
			case 2:
				totalAdapter.setSelection(position);
				totalAdapter.notifyDataSetChanged();
				lowerPrice = (position + 0) * 100;
				upperPrice = (position + 1) * 100;
				break;
			}
			view_WantedBuyHouseList.getLayout_Screening().getTextView_total()
					.hidePopup();
			m_WantedBuyList.setLowerPrice(lowerPrice);
			m_WantedBuyList.setUpperPrice(upperPrice);
			task_WantedBuyList.setM_WantedBuyList(m_WantedBuyList);
			progressDialog.show(getString(R.string.wait_prompt));
			task_WantedBuyList.excuteReset();
			break;

		default:
			break;
		}
	}

	/**
	 * Must run after m_WantedBuyList is replaced, since it writes into the new query; a null old
	 * query leaves the new one and the price selection untouched.
	 */
	private void copyFilterInfo(M_WantedBuyList old) {
		if (old != null) {
			totalAdapter.setSelection(0);
			m_WantedBuyList.setBusinessAreaId(old.getBusinessAreaId());
			m_WantedBuyList.setCityPartitionId(old.getCityPartitionId());
			m_WantedBuyList.setDateOrder(old.getDateOrder());
			m_WantedBuyList.setPriceOrder(old.getPriceOrder());
		}
	}

	/**
	 * Rows are drawn by each listing's own getView, and getItem and getItemId are not used by this
	 * screen.
	 */
	class WantedBuyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return wantedBuyList.size();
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
			// Drawing the last row asks the task to load more if needsFresh says so, which gives
			// paging as the user scrolls down.
			if (position == wantedBuyList.size() - 1
					&& task_WantedBuyList.needFresh()) {
				task_WantedBuyList.excute();
			}
			return ((W_WantedBuyBase) wantedBuyList.get(position)).getView(
					context, convertView);
		}

	}

	/**
	 * Runs after any load, whether it started from a search, a filter, a refresh or paging; it
	 * checks isShowing because pull-to-refresh and paging load without the dialog.
	 */
	@Override
	public void onCompleted() {
		view_WantedBuyHouseList.getListView_buyList().onRefreshComplete();
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// An empty result scrolls back to the top so the header and count stay visible.
		if (wantedBuyList.size() == 0) {
			view_WantedBuyHouseList.getListView_buyList().setSelection(0);
		}
		item_ListCount.getTextView_count().setText(
				"共" + wantedBuyList.size() + "个房源信息");
	}

	/**
	 * Zone row last chosen in the city list; starts at 1 to match zoneAdapter's initial selection.
	 */
	private Integer zoneIndex = 1;
	/**
	 * Picks the price step used in the total branch: 50 for cases 0 and 1, 100 for case 2.
	 */
	private Integer totalIndex = 0;

}
