/*
 * Shows a list of wanted-rent listings of one kind (house, office or shop) and reloads it whenever
 * the keyword or a screening filter changes. Filter choices are written into one shared
 * M_WantedRentList query model, which is handed to the current Task_WantedRentListBase subclass.
 * Each task fills the shared wantedRents list, drives the WantedRentAdapter, and reports back
 * through onCompleted. Switching the listing kind replaces both the query model and the task,
 * carrying over the area and sort choices. initVariable must run before setListener, because the
 * listeners use the task and adapters it creates.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.constant.S_Para;
import com.alnonor.shht.customv_view.Item_ListCount;
import com.alnonor.shht.model.M_WantedRentList;
import com.alnonor.shht.model.screening.M_WantedScreening;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_WantedRentHouseList;
import com.alnonor.shht.util.task.Task_WantedRentListBase;
import com.alnonor.shht.util.task.Task_WantedRentOfficeList;
import com.alnonor.shht.util.task.Task_WantedRentShopList;
import com.alnonor.shht.view.View_WantedRentHouseList;
import com.alnonor.shht.webinterface.model.W_WantedRentBase;
import com.alnonor.shht.webinterface.model.W_WantedRentHouse;
import com.alnonor.shht.webinterface.model.W_WantedRentOffice;
import com.alnonor.shht.webinterface.model.W_WantedRentShop;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the title button, the item-click listener for the result list and
 * all five screening lists, and the completion listener for every list task.
 */
public class Activity_WantedRentList extends Activity_Base implements
		View.OnClickListener, AdapterView.OnItemClickListener, ITaskListener {
	private View_WantedRentHouseList view_WantedRentHouseList;

	/**
	 * Query model shared with task_Base; a new instance replaces it only when the listing kind
	 * changes.
	 */
	private M_WantedRentList m_WantedRentList;
	private M_WantedScreening m_WantedScreening;

	private ScreenAloneAdapter typeAdapter;
	private ScreenAloneAdapter zoneAdapter;
	private ScreenAloneAdapter areaAdapter;

	private ScreenAloneAdapter totalAdapter;

	private Item_ListCount item_ListCount;

	/**
	 * The adapter and wantedRents are created once and passed to every task, so a new task keeps
	 * filling the same list that is on screen.
	 */
	private WantedRentAdapter adapter;
	private List wantedRents;
	private Task_WantedRentListBase task_Base;

	private ScreenAloneAdapter sortAdapter;

	/**
	 * Set just before the search box is cleared on a kind switch, so afterTextChanged skips its
	 * own empty-keyword reload; afterTextChanged sets it back to false.
	 */
	private boolean isFromType = false;
	/**
	 * Listing kind: 0 and 1 are house listings, 2 is office, 3 is shop. It picks the task type and
	 * the detail screen opened on an item click.
	 */
	private int sourceIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_WantedRentHouseList = new View_WantedRentHouseList(context);
		setContentView(view_WantedRentHouseList.getView());
		initVariable();
		setListener();

	}

	private void initVariable() {
		m_WantedRentList = new M_WantedRentList();
		// 从搜索页来时带着关键字和类别
		m_WantedRentList.setKeyWord(getIntent().getStringExtra(S_Para.SearchContent));
		// Runs before setListener adds the TextWatcher, so filling the box with the incoming
		// keyword does not start a second load.
		view_WantedRentHouseList.getEditText_search().setText(m_WantedRentList.getKeyWord());
		sourceIndex = getIntent().getIntExtra("sourceIndex", 0);
		wantedRents = new ArrayList<W_WantedRentBase>();
		adapter = new WantedRentAdapter();
		view_WantedRentHouseList.getListView_RentList().setAdapter(adapter);
		item_ListCount = new Item_ListCount(context);
		view_WantedRentHouseList.getListView_RentList().addHeaderView(
				item_ListCount);
		
		// Any sourceIndex other than 2 or 3, including the default 0, falls through to the house
		// task.
		task_Base = sourceIndex == 2 ? new Task_WantedRentOfficeList(context, wantedRents, m_WantedRentList, adapter, this)
				: sourceIndex == 3 ? new Task_WantedRentShopList(context, wantedRents, m_WantedRentList, adapter, this)
				: new Task_WantedRentHouseList(context, wantedRents, m_WantedRentList, adapter, this);
		// The first load starts here, before the screening adapters exist; onCompleted dismisses
		// the dialog.
		progressDialog.show(getString(R.string.wait_prompt));
		task_Base.excuteReset();

		m_WantedScreening = new M_WantedScreening(context);

		typeAdapter = new ScreenAloneAdapter(context,
				m_WantedScreening.getRentTypeList());
		// Index 0 is left unselected here, so a default house list shows no highlighted kind.
		if (sourceIndex > 0)
			typeAdapter.setSelection(sourceIndex);
		zoneAdapter = new ScreenAloneAdapter(context,
				m_WantedScreening.getZoneList());
		// Zone 1 and its business-area list are preselected to match the initial zoneIndex of 1,
		// which the partition handler uses when no zone has been clicked yet.
		zoneAdapter.setSelection(1);
		areaAdapter = new ScreenAloneAdapter(context,
				m_WantedScreening.getBusinessAreaList().get(1));
		areaAdapter.setSelection(0);

		totalAdapter = new ScreenAloneAdapter(context,
				m_WantedScreening.getRentPriceList().get(0));

		sortAdapter= new ScreenAloneAdapter(context,
				m_WantedScreening.getSortList());

		view_WantedRentHouseList.getLayout_Screening().getListView_city()
				.setAdapter(zoneAdapter);


		view_WantedRentHouseList.getLayout_Screening().getListView_partition()
				.setAdapter(areaAdapter);
		view_WantedRentHouseList.getLayout_Screening().getListView_source()
				.setAdapter(typeAdapter);
		view_WantedRentHouseList.getLayout_Screening().getListView_total()
				.setAdapter(totalAdapter);
		view_WantedRentHouseList.getLayout_Screening().getListView_type()
				.setAdapter(sortAdapter);
	}

	private void setListener() {
		view_WantedRentHouseList.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_WantedRentHouseList.getListView_RentList().setOnItemClickListener(
				this);
		view_WantedRentHouseList.getLayout_Screening().getListView_source()
				.setOnItemClickListener(this);
		view_WantedRentHouseList.getLayout_Screening().getListView_city()
				.setOnItemClickListener(this);
		view_WantedRentHouseList.getLayout_Screening().getListView_partition()
				.setOnItemClickListener(this);
		view_WantedRentHouseList.getLayout_Screening().getListView_total()
				.setOnItemClickListener(this);
		view_WantedRentHouseList.getLayout_Screening().getListView_type()
				.setOnItemClickListener(this);

		// Pull-to-refresh reloads from the first page without the progress dialog; onCompleted
		// ends the refresh animation.
		view_WantedRentHouseList.getListView_RentList().setonRefreshListener(
				new PullToRefreshView.OnRefreshListener() {
					@Override
					public void onRefresh() {
                        task_Base.excuteReset();
					}
				});

		view_WantedRentHouseList.getEditText_search().setOnEditorActionListener(editorAction);
        view_WantedRentHouseList.getEditText_search().addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // clearing the text after a type switch must not trigger a second reload
                if(s.toString().equals("") && !isFromType){
                    m_WantedRentList.setKeyWord(null);
                    task_Base.excuteReset();
                }else{
                    m_WantedRentList.setKeyWord(s.toString());
                }
                isFromType = false;
            }
        });
	}


	TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener(){

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Only the search key on the search box starts a query. Returning true consumes the
			// action; other actions return false and keep their default handling.
			if (v == view_WantedRentHouseList.getEditText_search() && actionId == EditorInfo.IME_ACTION_SEARCH) {
				String keyWord = view_WantedRentHouseList.getEditText_search().getText().toString();
				m_WantedRentList.setKeyWord(keyWord);
				task_Base.setM_WantedRentList(m_WantedRentList);
				progressDialog.show("请稍候……");
				task_Base.excuteReset();
				return true;
				
			}
			return false;
		}
	};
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
			// List positions include header rows such as the count header, so the header count is
			// subtracted before indexing wantedRents.
			int index = position
					- view_WantedRentHouseList.getListView_RentList()
							.getHeaderViewsCount();
			// header and footer rows have no entry in wantedRents
			if (index < 0 || index >= wantedRents.size()) {
				break;
			}
			// The cast must match the task that filled wantedRents. Every kind uses the extra key
			// "WantedRentHouse", and each row also sends its own source value.
			switch (sourceIndex) {
				case 0:
					String source = ((W_WantedRentHouse) wantedRents.get(index)).getSource();
					startActivity(new Intent(context,
							Activity_WantedRentHouseDetail.class).putExtra(
							"WantedRentHouse",
							(W_WantedRentHouse) wantedRents.get(index)).putExtra("source_from",source));
					break;
				case 1:
					String source1 = ((W_WantedRentHouse) wantedRents.get(index)).getSource();
					startActivity(new Intent(context,
							Activity_WantedRentHouseDetail.class).putExtra(
							"WantedRentHouse",
							(W_WantedRentHouse) wantedRents.get(index)).putExtra("source_from",source1));
					break;
				case 2:
					String source2 = ((W_WantedRentOffice) wantedRents.get(index)).getSource();
					startActivity(new Intent(context,
							Activity_WantedRentOfficeDetail.class).putExtra(
							"WantedRentHouse",
							(W_WantedRentOffice) wantedRents.get(index)).putExtra("source_from",source2));
					break;
				case 3:
					String source3 = ((W_WantedRentShop) wantedRents.get(index)).getSource();
					startActivity(new Intent(context,
							Activity_WantedRentShopDetail.class).putExtra(
							"WantedRentHouse",
							(W_WantedRentShop) wantedRents.get(index)).putExtra("source_from",source3));
					break;
			}
			break;

		case R.id.type:
			// Sort rows 0 and 1 order by date ascending and descending, rows 2 and 3 order by
			// price. Choosing one order clears the other. Any row above 3 changes neither order
			// but still reloads.
			if (position<=1 ) {
				m_WantedRentList.setDateOrder(position==0? "up":"down");
				m_WantedRentList
						.setPriceOrder(null);
			}
			if (position <=3 && position >1) {
				m_WantedRentList.setPriceOrder(position==2? "up":"down");
				m_WantedRentList
						.setDateOrder(null);
			}
			sortAdapter.setSelection(position);
			sortAdapter.notifyDataSetChanged();
			view_WantedRentHouseList.getLayout_Screening().getTextView_more().hidePopup();
			task_Base.setM_WantedRentList(m_WantedRentList);
			progressDialog.show(getString(R.string.wait_prompt));
			task_Base.excuteReset();
			break;

		case R.id.city:

			// zoneIndex records the clicked zone for the partition handler, which indexes
			// getCityPartitions() with zoneIndex - 1. Zone row 0 therefore has no partition entry.
			zoneAdapter.setSelection(position);
			zoneIndex = position;
			areaAdapter.setLabels(m_WantedScreening.getBusinessAreaList()
					.get(position));
			// A selection of -1 leaves no area highlighted, because the new area list has not been
			// chosen from yet.
			areaAdapter.setSelection(-1);
			zoneAdapter.notifyDataSetChanged();
			areaAdapter.notifyDataSetChanged();
			// Only the first zone row clears the area filter and reloads at once. Any other zone
			// keeps the popup open so a partition can be picked.
			if (position == 0) {
				view_WantedRentHouseList.getLayout_Screening().getTextView_zone()
						.setText("区域");
				view_WantedRentHouseList.getLayout_Screening().getTextView_zone()
						.hidePopup();
				m_WantedRentList.setCityPartitionId(null);
				m_WantedRentList.setBusinessAreaId(null);

				task_Base.setM_WantedRentList(m_WantedRentList);
				progressDialog.show(getString(R.string.wait_prompt));
				task_Base.excuteReset();
			}
			break;
		case R.id.partition:
			areaAdapter.setSelection(position);
			areaAdapter.notifyDataSetChanged();
			// Area row 0 filters by the whole partition. Any other row is a business area at
			// position - 1 of that partition; for example, row 3 gives
			// getBusinessAreaSet().get(2).
			if (position == 0) {
				m_WantedRentList.setCityPartitionId(m_WantedScreening
						.getCityPartitions().get(zoneIndex - 1).getTableId());
				m_WantedRentList.setBusinessAreaId(null);
				view_WantedRentHouseList.getLayout_Screening().getTextView_zone()
						.setText(
								m_WantedScreening.getZoneList()
										.get(zoneIndex));
			} else {
				m_WantedRentList.setCityPartitionId(m_WantedScreening
						.getCityPartitions().get(zoneIndex - 1).getTableId());
				m_WantedRentList.setBusinessAreaId(m_WantedScreening
						.getCityPartitions().get(zoneIndex - 1)
						.getBusinessAreaSet().get(position - 1).getTableId());

				view_WantedRentHouseList.getLayout_Screening().getTextView_zone()
						.setText(
								m_WantedScreening.getBusinessAreaList()
										.get(zoneIndex).get(position));
			}
			view_WantedRentHouseList.getLayout_Screening().getTextView_zone()
					.hidePopup();

			task_Base.setM_WantedRentList(m_WantedRentList);
			progressDialog.show(getString(R.string.wait_prompt));
			task_Base.excuteReset();
			break;
		case R.id.source:
			typeAdapter.setSelection(position);
			typeAdapter.notifyDataSetChanged();
			view_WantedRentHouseList.getLayout_Screening().getTextView_source().hidePopup();
			sourceIndex = position;
			// Must be set before setText("") below, or the TextWatcher would reload with the old
			// task and model.
			isFromType = true;
			view_WantedRentHouseList.getEditText_search().setText("");
			// A fresh model drops the keyword and the rent range. copyFilterInfo carries over only
			// the partition, the business area and the sort orders.
			M_WantedRentList temp = m_WantedRentList;
			m_WantedRentList = new M_WantedRentList();
			 copyFilterInfo(temp);
			// Rows 0 and 1 both load house listings and differ only in the type string set on the
			// model. Rows 2 and 3 switch to the office and shop tasks.
			if (position == 0) {
				m_WantedRentList.setTheType("整租");

				task_Base = new Task_WantedRentHouseList(context, wantedRents,
						m_WantedRentList, adapter, this);
				progressDialog.show(getString(R.string.wait_prompt));
				task_Base.excuteReset();
			}
			if (position == 1) {
				m_WantedRentList.setTheType("合租");

				task_Base = new Task_WantedRentHouseList(context, wantedRents,
						m_WantedRentList, adapter, this);
				progressDialog.show(getString(R.string.wait_prompt));
				task_Base.excuteReset();
			}
			if (position == 2) {
				task_Base = new Task_WantedRentOfficeList(context,
						wantedRents, m_WantedRentList, adapter,
						this);
				progressDialog.show(getString(R.string.wait_prompt));
				task_Base.excuteReset();
			}
			if (position == 3) {
				task_Base = new Task_WantedRentShopList(context,
						wantedRents, m_WantedRentList, adapter,
						this);
				progressDialog.show(getString(R.string.wait_prompt));
				task_Base.excuteReset();
			}
			break;
		case R.id.total:
			int lowerPrice = 0;
			int upperPrice = 0;
			// totalIndex picks the price step: 1000 for group 0, and 5000 for groups 1 and 2. For
			// example, group 0 at row 2 gives 2000 to 3000. Any other group leaves both bounds at
			// 0.
			switch (totalIndex) {
			case 0:
				totalAdapter.setSelection(position);
				totalAdapter.notifyDataSetChanged();
				lowerPrice = (position + 0) * 1000;
				upperPrice = (position + 1) * 1000;
				break;
			case 1:
				totalAdapter.setSelection(position);
				totalAdapter.notifyDataSetChanged();
				lowerPrice = (position + 0) * 5000;
				upperPrice = (position + 1) * 5000;
				break;
			case 2:
				totalAdapter.setSelection(position);
				totalAdapter.notifyDataSetChanged();
				lowerPrice = (position + 0) * 5000;
				upperPrice = (position + 1) * 5000;
				break;
			}
			view_WantedRentHouseList.getLayout_Screening().getTextView_total().hidePopup();
			m_WantedRentList.setLowerRent(lowerPrice);
			m_WantedRentList.setUpperRent(upperPrice);
			task_Base.setM_WantedRentList(m_WantedRentList);
			progressDialog.show(getString(R.string.wait_prompt));
			task_Base.excuteReset();
			break;
		}
	}

	/**
	 * Must run after m_WantedRentList has been replaced, because it writes into the new model. It
	 * also resets the price list highlight, since the rent range is not copied.
	 */
	private void copyFilterInfo(M_WantedRentList old) {

		if (old != null) {
			totalAdapter.setSelection(0);
			m_WantedRentList.setBusinessAreaId(old.getBusinessAreaId());
			m_WantedRentList.setCityPartitionId(old.getCityPartitionId());
			m_WantedRentList.setDateOrder(old.getDateOrder());
			m_WantedRentList.setPriceOrder(old.getPriceOrder());
		}
	}

	/**
	 * Renders rows straight from wantedRents, letting each entry build its own view. getItem and
	 * getItemId are not used for lookups; the item-click handler reads wantedRents directly.
	 */
	class WantedRentAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return wantedRents.size();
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
			// Drawing the last row asks the task for the next page when needFresh() allows it,
			// which gives the list endless scrolling.
			if (position == wantedRents.size() - 1
					&& task_Base.needFresh()) {
				task_Base.excute();
			}
			return ((W_WantedRentBase) wantedRents.get(position)).getView(
					context, convertView);
		}

	}
	/**
	 * Called by the task after each load. It ends pull-to-refresh, closes any progress dialog, and
	 * updates the count header.
	 */
	@Override
	public void onCompleted() {
		view_WantedRentHouseList.getListView_RentList().onRefreshComplete();
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		// When the result is empty, the list scrolls back to the top so the count header stays in
		// view.
		if (wantedRents.size() == 0){
			view_WantedRentHouseList.getListView_RentList().setSelection(0);
		}

		item_ListCount.getTextView_count().setText(
				"共" + wantedRents.size() + "个房源信息");
	}

	/**
	 * Starts at 1 to match the zone and business-area rows preselected in initVariable.
	 */
	private Integer zoneIndex=1;
	private Integer totalIndex = 0;


}
