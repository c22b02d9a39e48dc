/*
 * Shows the user's own listings in one of four kinds (sale, rent-out, wanted-to-buy,
 * wanted-to-rent), with popup filters for kind, state and area. Only one Task_MyHouseBase subclass
 * is current at a time. It fills the shared houseList, notifies the shared adapter and calls back
 * onCompleted. Picking a kind builds a new task and a new M_RealEstateList, while state and area
 * picks write into the current M_RealEstateList and rerun the task. Row taps open the detail
 * screen for the current kind, and the title's right button opens a publish menu whose targets
 * depend on whether the user is a broker.
 */
package com.alnonor.shht.activity.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.activity.Activity_PublishRentHouseFirst;
import com.alnonor.shht.activity.Activity_PublishRentHouseFirstForBroker;
import com.alnonor.shht.activity.Activity_PublishSaleHouseFirst;
import com.alnonor.shht.activity.Activity_PublishSaleHouseFirstForBroker;
import com.alnonor.shht.activity.Activity_PublishWantedBuyHouseFirst;
import com.alnonor.shht.activity.Activity_PublishWantedBuyHouseFirstForBroker;
import com.alnonor.shht.activity.Activity_PublishWantedRentHouseFirst;
import com.alnonor.shht.activity.Activity_PublishWantedRentHouseFirstForBroker;
import com.alnonor.shht.activity.Activity_RentHouseDetail;
import com.alnonor.shht.activity.Activity_SaleHouseDetail;
import com.alnonor.shht.activity.Activity_WantedBuyHouseDetail;
import com.alnonor.shht.activity.Activity_WantedRentHouseDetail;
import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.customv_view.Dialog_Publish;
import com.alnonor.shht.model.M_RealEstateList;
import com.alnonor.shht.model.screening.M_MyHouseScreening;
import com.alnonor.shht.util.PublishDialogUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_MyHouseBase;
import com.alnonor.shht.util.task.Task_MyRentHouseList;
import com.alnonor.shht.util.task.Task_MySaleHouseList;
import com.alnonor.shht.util.task.Task_MyWantedBuyHouseList;
import com.alnonor.shht.util.task.Task_MyWantedRentHouseList;
import com.alnonor.shht.view.View_MyHouseList;
import com.alnonor.shht.webinterface.model.W_Base_House;
import com.alnonor.shht.webinterface.model.W_RentHouse;
import com.alnonor.shht.webinterface.model.W_SaleHouse;
import com.alnonor.shht.webinterface.model.W_WantedBuyHouse;
import com.alnonor.shht.webinterface.model.W_WantedRentHouse;

import java.util.ArrayList;
import java.util.List;

/** 我的房源页面 */
public class Activity_MyHouseList extends Activity_Base implements
		View.OnClickListener, AdapterView.OnItemClickListener, ITaskListener {
	/**
	 * Intent extra holding one of the TYPE_ values; a missing or unknown value falls back to
	 * TYPE_SECONDHAND_SALE.
	 */
	public static final String EXTRA_TYPE = "extra_type";

	/**
	 * These values double as row indexes of the kind popup, since a tapped position is used
	 * directly as the type, so m_myHouse.getTypeList() must list the kinds in this order.
	 */
	public static final int TYPE_SECONDHAND_SALE = 0;
	public static final int TYPE_RENTOUT = 1;
	public static final int TYPE_SEEK_SECONDHAND_SALE = 2;
	public static final int TYPE_SEEK_RENT = 3;

	/**
	 * Raw list shared by reference with the adapter and the current task. The task adds items, and
	 * onItemClick casts them to the class matching type, so type and task_base must be switched
	 * together, as showForType does.
	 */
	private List houseList;
	private MyHouseAdapter adapter;

	private View_MyHouseList view_MyHouseList;
	private int type = TYPE_SECONDHAND_SALE;
	/**
	 * Filter object handed to the current task when it is built; the area and state setters write
	 * into it and the task is rerun to apply them.
	 */
	private M_RealEstateList m_RealEstateList;
	private Task_MyHouseBase task_base;
	private M_MyHouseScreening m_myHouse;
	private ScreenAloneAdapter typeAdapter;
	private ScreenAloneAdapter stateAdapter;
	private ScreenAloneAdapter zoneAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view_MyHouseList = new View_MyHouseList(context);
		setContentView(view_MyHouseList.getView());

		initVariable();
		setListener();
	}

	private void initVariable() {
		houseList = new ArrayList();
		m_RealEstateList = new M_RealEstateList();
		adapter = new MyHouseAdapter();
		view_MyHouseList.getListView_houseList().setAdapter(adapter);

		m_myHouse = new M_MyHouseScreening();
		typeAdapter = new ScreenAloneAdapter(context, m_myHouse.getTypeList());
		stateAdapter = new ScreenAloneAdapter(context, m_myHouse.getStateList());
		zoneAdapter = new ScreenAloneAdapter(context, m_myHouse.getZoneList());
		// Row 1 of the zone list starts highlighted, while no area id is set on m_RealEstateList
		// here.
		zoneAdapter.setSelection(1);
		view_MyHouseList.getListView_type().setAdapter(typeAdapter);
		view_MyHouseList.getListView_state().setAdapter(stateAdapter);
		view_MyHouseList.getListView_area().setAdapter(zoneAdapter);

		// 确定类型，并重新请求数据
		int typeSource = getIntent().getIntExtra(EXTRA_TYPE, TYPE_SECONDHAND_SALE);
		// The three non-default kinds go through showForType, which also updates the kind popup
		// and label. The default path builds the sale task directly, calls excute rather than
		// excuteReset, and leaves the kind popup and label as they are.
		if (typeSource == TYPE_RENTOUT) {
			showForType(TYPE_RENTOUT);
		} else if (typeSource == TYPE_SEEK_RENT) {
			showForType(TYPE_SEEK_RENT);
		} else if (typeSource == TYPE_SEEK_SECONDHAND_SALE) {
			showForType(TYPE_SEEK_SECONDHAND_SALE);
		} else { // 默认二手房
			task_base = new Task_MySaleHouseList(context, m_RealEstateList,
					houseList, adapter, this);
			progressDialog.show("请稍候……");
			task_base.excute();
		}
	}

	private void setListener() {
		view_MyHouseList.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_MyHouseList.getListView_houseList().setOnItemClickListener(this);
		view_MyHouseList.getListView_type().setOnItemClickListener(this);
		view_MyHouseList.getListView_state().setOnItemClickListener(this);
		view_MyHouseList.getListView_area().setOnItemClickListener(this);
		view_MyHouseList.getLayout_Title().getImageButton_rightbtn()
				.setOnClickListener(this);

		// The listener reads task_base when the pull fires, so it reruns whichever task is current
		// at that moment.
		view_MyHouseList.getListView_houseList().setonRefreshListener(
				new PullToRefreshView.OnRefreshListener() {
					@Override
					public void onRefresh() {
						task_base.excuteReset();
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.title_rightBtn: {
			// Brokers and other users get the same four-choice dialog, but only brokers are sent
			// to the ForBroker variants of the publish screens.
			if (UserUtil.isBroker()) {
				PublishDialogUtil.showPublishDialog(context,
						new Dialog_Publish.PublishtCallBack() {
							@Override
							public void wantedRent() {
								startActivity(new Intent(context,
										Activity_PublishWantedRentHouseFirstForBroker.class));
							}

							@Override
							public void wantedBuy() {
								startActivity(new Intent(context,
										Activity_PublishWantedBuyHouseFirstForBroker.class));
							}

							@Override
							public void sale() {
								startActivity(new Intent(context,
										Activity_PublishSaleHouseFirstForBroker.class));
							}

							@Override
							public void rent() {
								startActivity(new Intent(context,
										Activity_PublishRentHouseFirstForBroker.class));
							}
						});
			} else {
				PublishDialogUtil.showPublishDialog(context,
						new Dialog_Publish.PublishtCallBack() {
							@Override
							public void wantedRent() {
								startActivity(new Intent(context,
										Activity_PublishWantedRentHouseFirst.class));
							}

							@Override
							public void wantedBuy() {
								startActivity(new Intent(context,
										Activity_PublishWantedBuyHouseFirst.class));
							}

							@Override
							public void sale() {
								startActivity(new Intent(context,
										Activity_PublishSaleHouseFirst.class));
							}

							@Override
							public void rent() {
								startActivity(new Intent(context,
										Activity_PublishRentHouseFirst.class));
							}
						});
			}

			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.houselist:
			// List positions include header rows; e.g. with one header, position 0 gives i = -1
			// and is ignored, while position 3 opens houseList item 2.
			int i = position
					- view_MyHouseList.getListView_houseList()
							.getHeaderViewsCount();
			if (i < 0) {
				break;
			}
			// Each cast must match the class the current task put into houseList, and each kind
			// passes its item under its own extra key.
			switch (type) {
			case TYPE_SECONDHAND_SALE:
				startActivity(new Intent(context,
						Activity_SaleHouseDetail.class).putExtra(
						"SaleHouseDetail", (W_SaleHouse) houseList.get(i)));
				break;
			case TYPE_RENTOUT:
				startActivity(new Intent(context,
						Activity_RentHouseDetail.class).putExtra(
						"RentHouseDetail", (W_RentHouse) houseList.get(i)));
				break;
			case TYPE_SEEK_SECONDHAND_SALE:
				startActivity(new Intent(context,
						Activity_WantedBuyHouseDetail.class).putExtra(
						"WantedBuyHouse", (W_WantedBuyHouse) houseList.get(i)));
				break;
			case TYPE_SEEK_RENT:
				startActivity(new Intent(context,
						Activity_WantedRentHouseDetail.class).putExtra(
						"WantedRentHouse", (W_WantedRentHouse) houseList.get(i)));
				break;
			}
			break;
		case R.id.orderType:
			// The tapped row index becomes the TYPE_ value itself.
			showForType(position);
			break;
		case R.id.total:
			// Each row reads getCityPartitions() at the same index, so the zone list and the
			// partition list must line up row for row.
			m_RealEstateList.setAreaId(m_myHouse
					.getCityPartitions().get(position).getTableId());
			// The area id is written before excuteReset so the rerun task filters by it; the label
			// then shows the partition's name.
			zoneAdapter.setSelection(position);
			zoneAdapter.notifyDataSetChanged();
			progressDialog.show("请稍候……");
			task_base.excuteReset();
			view_MyHouseList.getTextView_area().setText(
					m_myHouse.getCityPartitions().get(
							position).getTheName());
			view_MyHouseList.getTextView_area().hidePopup();
			break;
		case R.id.orderState:
			stateAdapter.setSelection(position);
			stateAdapter.notifyDataSetChanged();
			// The state row index is stored as-is as the state filter; e.g. row 2 sets state 2.
			m_RealEstateList.setState(position);
			progressDialog.show("请稍候……");
			task_base.excuteReset();
			view_MyHouseList.getTextView_state().setText(
					m_myHouse.getStateList().get(position));
			view_MyHouseList.getTextView_state().hidePopup();
			break;
		default:
			break;
		}
	}

	private void showForType(int position) {
		typeAdapter.setSelection(position);
		typeAdapter.notifyDataSetChanged();
		type = position;
		// Because m_RealEstateList is a fresh object, the new task starts without the area and
		// state values set on the old one.
		m_RealEstateList = new M_RealEstateList();
		switch (position) {
		case TYPE_SECONDHAND_SALE:
			task_base = new Task_MySaleHouseList(context, m_RealEstateList,
					houseList, adapter, this);
			break;
		case TYPE_RENTOUT:
			task_base = new Task_MyRentHouseList(context, m_RealEstateList,
					houseList, adapter, this);
			break;
		case TYPE_SEEK_SECONDHAND_SALE:
			task_base = new Task_MyWantedBuyHouseList(context,
					m_RealEstateList, houseList, adapter, this);
			break;
		case TYPE_SEEK_RENT:
			task_base = new Task_MyWantedRentHouseList(context,
					m_RealEstateList, houseList, adapter, this);
			break;
		}
		// A progress dialog is shown before every reload and dismissed in onCompleted.
		progressDialog.show("请稍候……");
		task_base.excuteReset();
		view_MyHouseList.getTextView_type().setText(
				m_myHouse.getTypeList().get(position));
		view_MyHouseList.getTextView_type().hidePopup();
	}

	@Override
	public void onCompleted() {
		view_MyHouseList.getListView_houseList().onRefreshComplete();
		// When a reload leaves the list empty, the list is scrolled back to row 0.
		if (houseList.size() == 0) {
			view_MyHouseList.getListView_houseList().setSelection(0);
		}
		progressDialog.dismiss();
	}

	/**
	 * getItem returns null and getItemId returns 0; onItemClick reads houseList by index instead.
	 */
	public class MyHouseAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return houseList.size();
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
			// Drawing the last row asks the current task to run again when needFresh() is true, so
			// more rows can be appended as the user reaches the end.
			if (position == houseList.size() - 1
					&& task_base.needFresh()) {
				task_base.excute();
			}
			// Each house item builds its own row view, given convertView, the adapter and the
			// list.
			return ((W_Base_House) houseList.get(position)).getItemView(
					context, convertView, adapter, houseList);
		}
	}
}
