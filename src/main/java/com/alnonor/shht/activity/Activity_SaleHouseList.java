/*
 * Shows a filterable, paged list of houses for sale, with a search box, filter popups and links to
 * the map, publish, broker and own-listing screens. onCreate builds the view, then initVariable
 * starts the first query and a request for the area tree, whose success builds every filter
 * adapter in initPopupWindow. Each filter tap edits the one shared M_SaleHouseList, and the
 * confirm buttons, direct-apply entries or dialogs pass it to task_SaleHouseList and call
 * excuteReset. The task fills saleHouseList and houseAdapter, and its onCompleted callback updates
 * the count header and the empty-result image. HouseListAdapter asks the task for more rows
 * whenever the last row is bound.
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

import com.libs.util.PullToRefreshView.OnRefreshListener;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.adapters.ScreenMoreAdapter;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.customv_view.Dialog_ScreenCustom;
import com.alnonor.shht.customv_view.Item_ListCount;
import com.alnonor.shht.customv_view.Item_SaleHouse;
import com.alnonor.shht.model.M_SaleHouseList;
import com.alnonor.shht.model.screening.M_Data;
import com.alnonor.shht.model.screening.M_HouseScreening;
import com.alnonor.shht.util.ScreenCustomUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_SaleHouse;
import com.alnonor.shht.util.task.Task_SaleHouseList;
import com.alnonor.shht.util.task.Task_SaleHouseListForMetro;
import com.alnonor.shht.view.View_SaleHouseList;
import com.alnonor.shht.webinterface.TAreaList;
import com.alnonor.shht.webinterface.model.W_AreaList;
import com.alnonor.shht.webinterface.model.W_Business;
import com.alnonor.shht.webinterface.model.W_BusinessArea;
import com.alnonor.shht.webinterface.model.W_SaleHouse;
import com.alnonor.shht.webinterface.model.W_Zone;

import java.util.ArrayList;
import java.util.List;

public class Activity_SaleHouseList extends Activity_Base implements
		OnClickListener, OnItemClickListener,ITaskListener {
	/**
	 * Supplies the layout and every widget this screen touches; it is created in onCreate before
	 * any other field is used.
	 */
	private View_SaleHouseList view_SaleHouseList;
	/**
	 * Declared as the base type because the area/partition handlers swap in a Task_SaleHouseList
	 * or a Task_SaleHouseListForMetro at run time.
	 */
	private Task_SaleHouse task_SaleHouseList;
	/**
	 * The rows shown by houseAdapter; each task is handed this same list, so swapping tasks keeps
	 * one backing list.
	 */
	private List<W_SaleHouse> saleHouseList;
	private HouseListAdapter houseAdapter;
	private ScreenMoreAdapter sourceAdapter,moreAdapter;//全部，更多适配器
	private ScreenAloneAdapter metroAdpater,totalAdapter,roomAdapter,featureAdapter,
						sortAdapter,squareAdapter,areaAdapter,zoneAdapter;//地铁，总价，房型，特色，排序，面积，区域、板块适配器
	/**
	 * Holds the label lists and area tree; it stays null until the area request succeeds and
	 * initPopupWindow runs.
	 */
	private M_HouseScreening m_screening;
	private Item_ListCount item_ListCount;
	/**
	 * The single filter model every handler edits. onActivityResult replaces it with the copy
	 * returned by the map screen.
	 */
	private M_SaleHouseList m_SaleHouseList;
	/**
	 * Request code for the map screen, matched in onActivityResult to read back the edited filter.
	 */
	public final static int REQUEST_MAP=11;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The view must exist and be set as content before initVariable, which attaches adapters
		// and listeners to its children.
		view_SaleHouseList = new View_SaleHouseList(context);
		setContentView(view_SaleHouseList.getView());

		initVariable();
		setListener();

	}

	private void initVariable() {
		
		saleHouseList = new ArrayList<W_SaleHouse>();
		houseAdapter=new HouseListAdapter();
		// The adapter reads saleHouseList, so the list must be created first.
		view_SaleHouseList.getListView_houseList().setAdapter(houseAdapter);
		item_ListCount=new Item_ListCount(context);
		// This header shows the total count. It shifts row positions, so onItemClick subtracts the
		// header count before indexing saleHouseList.
		view_SaleHouseList.getListView_houseList().addHeaderView(item_ListCount);
		m_SaleHouseList=new M_SaleHouseList();
		
		// Runs in parallel with the first house query. The filter popups depend on the result, so
		// the zone selector is made clickable only inside the success callback.
		new TAreaList(new SHHTAjaxCallBack(context){

			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_AreaList w=TAreaList.getSuccessResult(jsonStr);
				initPopupWindow(w.getResultList());
				view_SaleHouseList.getLayout_Screening().getTextView_zone().setClickable(true);
			}
			
		}).post();
		
		
		// The first query uses the plain area task. metroIndex 0 and zoneIndex 1 match the adapter
		// selections set later in initPopupWindow.
		task_SaleHouseList=new Task_SaleHouseList(context, saleHouseList, houseAdapter,this);
		
		String content = this.getIntent().getStringExtra("searchContent");
		// A keyword passed in by the caller is put into the filter and echoed into the search box,
		// so the first query is already narrowed.
		if(content!=null&&!content.equals("")){
		m_SaleHouseList.setKeyWord(content);
		view_SaleHouseList.getEditText_search().setText(content);
		task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
		}
		progressDialog.show("请稍候……");
		task_SaleHouseList.excute();
		
	}
	
	/**
	 * Builds one adapter per filter list from M_HouseScreening and wires the reset/confirm
	 * buttons. The zone adapter starts on entry 1, and the area adapter shows the business areas
	 * of group 0, zone 1, matching the initial metroIndex and zoneIndex.
	 */
	public void initPopupWindow(List<W_Zone> areas){
		m_screening=new M_HouseScreening(context,areas);
		sourceAdapter=new ScreenMoreAdapter(context, m_screening.getSourceList(),true);
		totalAdapter=new ScreenAloneAdapter(context, m_screening.getTotalList());
		moreAdapter=new ScreenMoreAdapter(context, m_screening.getMoreList(),false);
		roomAdapter=new ScreenAloneAdapter(context, m_screening.getHouseType());roomAdapter.setSelection(0);
		featureAdapter=new ScreenAloneAdapter(context, m_screening.getSaleFeature());featureAdapter.setSelection(0);
		squareAdapter=new ScreenAloneAdapter(context, m_screening.getAcreage());squareAdapter.setSelection(0);
		sortAdapter=new ScreenAloneAdapter(context, m_screening.getSort());sortAdapter.setSelection(0);
		metroAdpater=new ScreenAloneAdapter(context, m_screening.getZoneList());metroAdpater.setSelection(0);
		zoneAdapter=new ScreenAloneAdapter(context,m_screening.getAreaList().get(0));zoneAdapter.setSelection(1);
		areaAdapter=new ScreenAloneAdapter(context,m_screening.getBusinessAreaList().get(0).get(1));areaAdapter.setSelection(0);
		//列表更多监听,来源
		view_SaleHouseList.getLayout_Screening().getButton_sourceReset().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						view_SaleHouseList.getLayout_Screening().getTextView_source().hidePopup();
						// Index 0 is the "all sources" entry: reset selects it and deselects the
						// others, then clears all three source flags and sets isUnlimited.
						m_screening.getSourceList().get(0).setSelector(true);
						for(int i=1;i<m_screening.getSourceList().size();i++){
							m_screening.getSourceList().get(i).setSelector(false);
						}
						m_screening.getSourceList().get(0).setSelector(true);//重置为全部来源
						sourceAdapter.notifyDataSetChanged();
						m_SaleHouseList.setIsHaveSourceBroker(null);
						m_SaleHouseList.setIsHaveSourcePersonal(null);
						m_SaleHouseList.setIsHaveSourceZhiwu(null);
						m_SaleHouseList.setIsUnlimited(true);
						task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
						progressDialog.show("请稍候……");
						task_SaleHouseList.excuteReset();
					}
				});
		// Source taps only toggle flags (see the source case in onItemClick). This button sends
		// the accumulated flags and restarts the query.
		view_SaleHouseList.getLayout_Screening().getButton_sourceSure().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				view_SaleHouseList.getLayout_Screening().getTextView_source().hidePopup();
				task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
				progressDialog.show("请稍候……");
				task_SaleHouseList.excuteReset();
			}
		});
		//列表更多监听,更多
		view_SaleHouseList.getLayout_Screening().getButton_typeReset().setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						//重置其他选项
						roomAdapter.setSelection(0);
						roomAdapter.notifyDataSetChanged();
						featureAdapter.setSelection(0);
						featureAdapter.notifyDataSetChanged();
						squareAdapter.setSelection(0);
						squareAdapter.notifyDataSetChanged();
						sortAdapter.setSelection(0);
						sortAdapter.notifyDataSetChanged();
						m_SaleHouseList.setRoom(null);
						m_SaleHouseList.setHall(null);
						m_SaleHouseList.setFeature(null);
						m_SaleHouseList.setLowerSquare(null);
						m_SaleHouseList.setUpperSquare(null);
						m_SaleHouseList.setDateOrder("down");
						m_SaleHouseList.setPriceOrder(null);
						m_SaleHouseList.setSquareOrder(null);
						view_SaleHouseList.getLayout_Screening().getTextView_more().hidePopup();
						task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
						progressDialog.show("请稍候……");
						task_SaleHouseList.excuteReset();
					}
				});
		// Room, feature, square presets and sort only edit the model, so this button is what
		// applies them.
		view_SaleHouseList.getLayout_Screening().getButton_typeSure().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				view_SaleHouseList.getLayout_Screening().getTextView_more().hidePopup();
				task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
				progressDialog.show("请稍候……");
				task_SaleHouseList.excuteReset();
			}
		});
		//弹出列表设置adapter
		view_SaleHouseList.getLayout_Screening().getListView_source().setAdapter(sourceAdapter);
		view_SaleHouseList.getLayout_Screening().getListView_total().setAdapter(totalAdapter);
		view_SaleHouseList.getLayout_Screening().getListView_type().setAdapter(moreAdapter);
		view_SaleHouseList.getLayout_Screening().getListView_room().setAdapter(roomAdapter);
		view_SaleHouseList.getLayout_Screening().getListView_feature().setAdapter(featureAdapter);
		view_SaleHouseList.getLayout_Screening().getListView_square().setAdapter(squareAdapter);
		view_SaleHouseList.getLayout_Screening().getListView_sort().setAdapter(sortAdapter);
		view_SaleHouseList.getLayout_Screening().getListView_city().setAdapter(zoneAdapter);
		view_SaleHouseList.getLayout_Screening().getListView_partition().setAdapter(areaAdapter);
		view_SaleHouseList.getLayout_Screening().getListView_metro().setAdapter(metroAdpater);
		//软件盘搜索监听
		view_SaleHouseList.getEditText_search().setOnEditorActionListener(editorAction);
	}

	/**
	 * Every filter list shares this activity as its item listener, and onItemClick tells them
	 * apart by the parent's view id.
	 */
	private void setListener() {
		view_SaleHouseList.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_SaleHouseList.getLayout_Title().getImageButton_rightbtn().setOnClickListener(this);
		view_SaleHouseList.getImageButton_broker().setOnClickListener(this);
		view_SaleHouseList.getImageButton_mine().setOnClickListener(this);
		view_SaleHouseList.getImageButton_publish().setOnClickListener(this);
		view_SaleHouseList.getListView_houseList().setOnItemClickListener(this);
		//列表更多监听
		view_SaleHouseList.getLayout_Screening().getListView_total().setOnItemClickListener(this);
		view_SaleHouseList.getLayout_Screening().getListView_source().setOnItemClickListener(this);
		view_SaleHouseList.getLayout_Screening().getListView_type().setOnItemClickListener(this);
		view_SaleHouseList.getLayout_Screening().getListView_room().setOnItemClickListener(this);
		view_SaleHouseList.getLayout_Screening().getListView_feature().setOnItemClickListener(this);
		view_SaleHouseList.getLayout_Screening().getListView_square().setOnItemClickListener(this);
		view_SaleHouseList.getLayout_Screening().getListView_sort().setOnItemClickListener(this);
		//地区
		view_SaleHouseList.getLayout_Screening().getListView_city().setOnItemClickListener(this);
		view_SaleHouseList.getLayout_Screening().getListView_partition().setOnItemClickListener(this);
		view_SaleHouseList.getLayout_Screening().getListView_metro().setOnItemClickListener(this);
		//刷新监听
		view_SaleHouseList.getListView_houseList().setonRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh restarts the current task with the current filter and shows no
				// progress dialog; onCompleted ends the refresh animation.
				task_SaleHouseList.excuteReset();
			}
		});

	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			this.finish();
			break;
		case R.id.publish://发布房源
			// Brokers and other users open different publish screens. Without a login, the login
			// screen is started with request code 9, and the result is handled in
			// onActivityResult.
			if (UserUtil.hasLogin()) {//如果已经登录
				if(UserUtil.isBroker()){
					startActivity(new Intent(context, Activity_PublishSaleHouseFirstForBroker.class));
				}else{
					startActivity(new Intent(context, Activity_PublishSaleHouseFirst.class));
				}
			} else {//登录页面
				Intent intent = new Intent(context, Activity_Login.class);
				startActivityForResult(intent, 9);
			}
			break;
		case R.id.broker:// 经纪人列表
			startActivity(new Intent(context, Activity_BrokerList.class));
			break;
		case R.id.mine:
			if (UserUtil.hasLogin()) {
				Intent intent = new Intent(context, Activity_MyHouseList.class);
				startActivity(intent);
			} else {
				Intent intent = new Intent(context, Activity_Login.class);
				startActivity(intent);
			}
			break;
		case R.id.title_rightBtn://地图模式
			Intent intent = new Intent(context, Activity_MapModeSecondhand.class);
			// The current filter is sent as a serializable extra so the map opens with the same
			// criteria, and it is read back under the same key on return.
			intent.putExtra("house_filter", m_SaleHouseList);
			startActivityForResult(intent, REQUEST_MAP);
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only an OK result from the map replaces the filter. The returned object becomes the new
		// shared model and is re-queried at once.
		if (requestCode == REQUEST_MAP&&resultCode==RESULT_OK) {
			m_SaleHouseList=(M_SaleHouseList) data.getSerializableExtra("house_filter");
			task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
			task_SaleHouseList.excuteReset();
		}
		// Tested on the result code alone, so any screen that returns LOGIN_RESULT_OK leads on to
		// the publish screen for the user's role.
		if (resultCode == S_DataOfIntent.LOGIN_RESULT_OK) {
			if(UserUtil.isBroker()){
				startActivity(new Intent(context, Activity_PublishSaleHouseFirstForBroker.class));
			}else{
				startActivity(new Intent(context, Activity_PublishSaleHouseFirst.class));
			}
		}
	}

	/**
	 * Reacts only to the keyboard search action from the search box. It returns true to consume
	 * that action, and false lets other editor actions follow their default handling.
	 */
	TextView.OnEditorActionListener editorAction=new TextView.OnEditorActionListener(){

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if(v==view_SaleHouseList.getEditText_search()&& actionId == EditorInfo.IME_ACTION_SEARCH){
				String str=view_SaleHouseList.getEditText_search().getText().toString();
				// An empty box sets an empty keyword, which widens the search back out rather than
				// leaving the old keyword in place.
				m_SaleHouseList.setKeyWord(str);
				task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
				progressDialog.show("请稍候……");
				task_SaleHouseList.excuteReset();
				return true;
			}
			return false;
		}
		
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.houselist:
			// List positions include header views, so subtracting the header count gives the index
			// into saleHouseList; with one header, position 3 maps to row 2.
			position-=view_SaleHouseList.getListView_houseList().getHeaderViewsCount();
			//点击的是列表头，没有对应房源
			if(position<0||position>=saleHouseList.size()){
				break;
			}
			startActivity(new Intent(context,Activity_SaleHouseDetail.class).putExtra("SaleHouseDetail", saleHouseList.get(position)));
			break;
		case R.id.type:	//更多listview
			// invisibleList hides all four sub-lists and recomputes each category's marker from
			// its adapter. Then the tapped category is marked and its sub-list shown: 0 room, 1
			// feature, 2 square, 3 sort.
			invisibleList();
			m_screening.getMoreList().get(position).setSelector(true);
			switch (position) {
			case 0:
				view_SaleHouseList.getLayout_Screening().getListView_room().setVisibility(View.VISIBLE);
				break;
			case 1:
				view_SaleHouseList.getLayout_Screening().getListView_feature().setVisibility(View.VISIBLE);
				break;
			case 2:
				view_SaleHouseList.getLayout_Screening().getListView_square().setVisibility(View.VISIBLE);
				break;
			case 3:
				view_SaleHouseList.getLayout_Screening().getListView_sort().setVisibility(View.VISIBLE);
				break;
			}
			moreAdapter.notifyDataSetChanged();
			break;
		case R.id.square:// 筛选-面积
			// The preset area entries only edit the model and wait for the "more" confirm button,
			// while the custom dialog applies its range and re-queries at once.
			if(position==0){//不限
				m_SaleHouseList.setLowerSquare(null);
				m_SaleHouseList.setUpperSquare(null);
				squareAdapter.setSelection(position);
				squareAdapter.notifyDataSetChanged();
			}else if(position==m_screening.getAcreage().size()-1){//自定义
				// The dialog returns two nullable integers. Both null means nothing was entered,
				// and one null gives an open-ended range.
				ScreenCustomUtil.showScreenCustom(context, new String[]{"自定义面积","-","m²"},new Dialog_ScreenCustom.SaveListener() {
					public void save(Integer editBefore,Integer editAfter) {
						if(editBefore==null&&editAfter==null){
							progressDialog.show("请稍候……");
							progressDialog.dismiss();
							Toast.makeText(context,"没有输入您需要的面积区间",Toast.LENGTH_SHORT).show();
						}else{
							m_SaleHouseList.setLowerSquare(editBefore);
							m_SaleHouseList.setUpperSquare(editAfter);
							view_SaleHouseList.getLayout_Screening().getTextView_more().hidePopup();
							task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
							progressDialog.show("请稍候……");
							task_SaleHouseList.excuteReset();
						}
					}
				});
			}else{//其他
				// Preset n spans n*50 to (n+1)*50 square metres, so entry 2 sets 100 to 150.
				int before=(position+0)*50;
				int after=(position+1)*50;
				m_SaleHouseList.setLowerSquare(before);
				m_SaleHouseList.setUpperSquare(after);
				squareAdapter.setSelection(position);
				squareAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.feature:// 筛选-特色
			if(position==0){
				m_SaleHouseList.setFeature(null);
			}else{
				// Entries past 0 pass their own label as the feature value, and 0 means no feature
				// filter.
				m_SaleHouseList.setFeature(m_screening.getSaleFeature().get(position));
			}
			featureAdapter.setSelection(position);
			featureAdapter.notifyDataSetChanged();
			break;
		case R.id.room:// 筛选-户型
			if(position==0){
				m_SaleHouseList.setRoom(null);
				m_SaleHouseList.setHall(null);
			}else if(position==m_screening.getHouseType().size()-1){
				ScreenCustomUtil.showScreenCustom(context, new String[]{"自定义户型","室","厅"},new Dialog_ScreenCustom.SaveListener() {
					
					@Override
					public void save(Integer editBefore, Integer editAfter) {
						if(editBefore==null&&editAfter==null){
							Toast.makeText(context, "没有输入您需要的户型", Toast.LENGTH_SHORT).show();
						}else{
							m_SaleHouseList.setRoom(editBefore);
							m_SaleHouseList.setHall(editAfter);
							view_SaleHouseList.getLayout_Screening().getTextView_more().hidePopup();
							task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
							progressDialog.show("请稍候……");
							task_SaleHouseList.excuteReset();
						}
					}
				});
			}else{
				// A preset entry's position is its room count (entry 3 means 3 rooms), and the
				// hall count is left unset.
				m_SaleHouseList.setRoom(position);
				m_SaleHouseList.setHall(null);
			}
			roomAdapter.setSelection(position);
			roomAdapter.notifyDataSetChanged();
			break;
		case R.id.city:
			// Picking a zone refills the business-area list for the current metro group and zone.
			// Only entry 0 (the whole group) applies at once; other zones wait for a partition
			// tap.
			zoneAdapter.setSelection(position);
			zoneIndex=position;
			areaAdapter.setLabels(m_screening.getBusinessAreaList().get(metroIndex).get(position));
			areaAdapter.setSelection(0);
			zoneAdapter.notifyDataSetChanged();
			areaAdapter.notifyDataSetChanged();
			if(position==0){//选择区域
				// Entry 0 labels the selector with the group's type, clears both location ids and
				// re-queries.
				view_SaleHouseList.getLayout_Screening().getTextView_zone().setText(m_screening.getAreas().get(metroIndex).getType());
				view_SaleHouseList.getLayout_Screening().getTextView_zone().hidePopup();
				m_SaleHouseList.setCityPartitionId(null);
				m_SaleHouseList.setBusinessAreaId(null);
				// The group label decides the task type: "区域" uses the area task, and any other
				// group label uses the metro task. A new task is built over the same list and
				// adapter each time.
				if(m_screening.getZoneList().get(metroIndex).equals("区域")){
					task_SaleHouseList=new Task_SaleHouseList(context, saleHouseList, houseAdapter,this);
					task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
					task_SaleHouseList.excuteReset();
				}else{
					task_SaleHouseList=new Task_SaleHouseListForMetro(context, saleHouseList, houseAdapter,this);
					task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
					progressDialog.show("请稍候……");
					task_SaleHouseList.excuteReset();
				}
				
			}
			break;
		case R.id.partition:
			areaAdapter.setSelection(position);
			areaAdapter.notifyDataSetChanged();
			// Partition entry 0 filters by the whole zone. Other entries also set the
			// business-area id, reading getItemList() at the same index as the adapter's labels.
			if(position==0){//选择板块
				view_SaleHouseList.getLayout_Screening().getTextView_zone().setText(m_screening.getAreas().get(metroIndex).getAreaList().get(zoneIndex).getTheName());
				m_SaleHouseList.setCityPartitionId(m_screening.getAreas().get(metroIndex).getAreaList().get(zoneIndex).getTableId());
				m_SaleHouseList.setBusinessAreaId(null);
			}else{
				view_SaleHouseList.getLayout_Screening().getTextView_zone().setText(m_screening.getAreas().get(metroIndex).getAreaList().get(zoneIndex).getItemList().get(position).getTheName());//自板块
				m_SaleHouseList.setCityPartitionId(m_screening.getAreas().get(metroIndex).getAreaList().get(zoneIndex).getTableId());
				m_SaleHouseList.setBusinessAreaId(m_screening.getAreas().get(metroIndex).getAreaList().get(zoneIndex).getItemList().get(position).getTableId());
			}
			view_SaleHouseList.getLayout_Screening().getTextView_zone().hidePopup();
			//区域
			if(m_screening.getZoneList().get(metroIndex).equals("区域")){
				task_SaleHouseList=new Task_SaleHouseList(context, saleHouseList, houseAdapter,this);
				task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
				progressDialog.show("请稍候……");
				task_SaleHouseList.excuteReset();
			}else{//地铁
				task_SaleHouseList=new Task_SaleHouseListForMetro(context, saleHouseList, houseAdapter,this);
				task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
				progressDialog.show("请稍候……");
				task_SaleHouseList.excuteReset();
			}
			break;
		case R.id.metro:
			// Switching group only rebuilds the zone and partition lists and queries nothing.
			// zoneIndex is reset to 1, or to 0 when the group has a single zone list, to match the
			// partition labels shown.
			metroIndex=position;
			metroAdpater.setSelection(position);
			zoneAdapter.setLabels(m_screening.getAreaList().get(position));
			zoneAdapter.setSelection(1);
			if(m_screening.getBusinessAreaList().get(position).size()>1){
				areaAdapter.setLabels(m_screening.getBusinessAreaList().get(position).get(1));
			}else{
				areaAdapter.setLabels(m_screening.getBusinessAreaList().get(position).get(0));
			}
			areaAdapter.setSelection(0);
			zoneIndex=m_screening.getBusinessAreaList().get(position).size()>1?1:0;
			zoneAdapter.notifyDataSetChanged();
			metroAdpater.notifyDataSetChanged();
			areaAdapter.notifyDataSetChanged();
			break;
		case R.id.sort:
			// Exactly one of the three orders is set: 0 and 2 date down, 1 date up, 3 price up, 4
			// price down, 5 area up, 6 area down. Any other position changes only the highlight.
			if(position==0){//默认
				m_SaleHouseList.setDateOrder("down");
				m_SaleHouseList.setPriceOrder(null);
				m_SaleHouseList.setSquareOrder(null);
			}
			if(position<=2&&position>0){//发布时间
				m_SaleHouseList.setDateOrder(position==1?"up":"down");
				m_SaleHouseList.setPriceOrder(null);
				m_SaleHouseList.setSquareOrder(null);
			}
			if(position<=4&&position>2){//价格
				m_SaleHouseList.setPriceOrder(position==3?"up":"down");
				m_SaleHouseList.setDateOrder(null);
				m_SaleHouseList.setSquareOrder(null);
			}
			if(position>4&&position<=6){//面积
				m_SaleHouseList.setSquareOrder(position==5?"up":"down");
				m_SaleHouseList.setDateOrder(null);
				m_SaleHouseList.setPriceOrder(null);
			}
			sortAdapter.setSelection(position);
			sortAdapter.notifyDataSetChanged();
			break;
		case R.id.source:// 房源类型更多pupopwindow
			
			// Entry 0 clears every selector, and the toggle below then turns entry 0 back on,
			// giving "all sources" with no flags.
			if(position==0){
				for(int i=0;i<m_screening.getSourceList().size();i++){
					m_screening.getSourceList().get(i).setSelector(false);
				}
				m_SaleHouseList.setIsHaveSourcePersonal(null);
				m_SaleHouseList.setIsHaveSourceZhiwu(null);
				m_SaleHouseList.setIsHaveSourceBroker(null);
				m_SaleHouseList.setIsUnlimited(true);
			}else{
				// Any specific source cancels the "all" entry and isUnlimited.
				m_screening.getSourceList().get(0).setSelector(false);
				m_SaleHouseList.setIsUnlimited(false);
			}
			//取反操作
			m_screening.getSourceList().get(position).setSelector(!m_screening.getSourceList().get(position).isSelector());
			sourceAdapter.notifyDataSetChanged();
			
			switch(position){
			case 1:
				// Each flag cycles null to true on the first tap, then flips on later taps, so
				// tapping personal twice leaves it false rather than null.
				m_SaleHouseList.setIsHaveSourcePersonal(m_SaleHouseList.getIsHaveSourcePersonal()==null?true:!m_SaleHouseList.getIsHaveSourcePersonal());
				break;
			case 2:
				m_SaleHouseList.setIsHaveSourceZhiwu(m_SaleHouseList.getIsHaveSourceZhiwu()==null?true:!m_SaleHouseList.getIsHaveSourceZhiwu());
				break;
			case 3:
				m_SaleHouseList.setIsHaveSourceBroker(m_SaleHouseList.getIsHaveSourceBroker()==null?true:!m_SaleHouseList.getIsHaveSourceBroker());
				break;
			}
			break;
		case R.id.total:// 筛选-总价pupopwindow
			totalAdapter.setSelection(position);
			totalAdapter.notifyDataSetChanged();
			// The last two entries are special. Entries 1 up to size-3 span (n-1)*50 to n*50 万, so
			// entry 2 is 50 to 100.
			if(position<m_screening.getTotalList().size()-2){
				if(position==0){//选择不限
					m_SaleHouseList.setLowerPrice(null);
					m_SaleHouseList.setUpperPrice(null);
				}else{//选择其他
					double before=(position-1)*50;
					double after=position*50;
					m_SaleHouseList.setLowerPrice(before);
					m_SaleHouseList.setUpperPrice(after);
				}
			}else if(position==m_screening.getTotalList().size()-2){
				m_SaleHouseList.setLowerPrice(50*(position-1.0));
				m_SaleHouseList.setUpperPrice(null);
			}else if(position==m_screening.getTotalList().size()-1){//自定义
				// Unlike the presets, the custom dialog sets its own label and query. The break
				// below skips the shared label and query code after this branch.
				ScreenCustomUtil.showScreenCustom(context, new String[]{"自定义价格","-","万"},new Dialog_ScreenCustom.SaveListener() {
					
					@Override
					public void save(Integer editBefore, Integer editAfter) {
						if(editBefore==null&&editAfter==null){
							progressDialog.show("请稍候……");
							progressDialog.dismiss();
							Toast.makeText(context, "没有输入您的价格", Toast.LENGTH_SHORT).show();
							// When nothing was entered, the query still reruns with the unchanged
							// filter.
							task_SaleHouseList.excuteReset();
						}else{
							// One missing bound gives an open range with a matching "below" or
							// "above" label, and two bounds give a "from-to" label.
							if(editBefore==null){
								view_SaleHouseList.getLayout_Screening().getTextView_total().setText(editAfter+"万以下");
								m_SaleHouseList.setLowerPrice(null);
								m_SaleHouseList.setUpperPrice(editAfter*1.0);
							}else if(editAfter==null){
								view_SaleHouseList.getLayout_Screening().getTextView_total().setText(editBefore+"万以上");
								m_SaleHouseList.setLowerPrice(editBefore*1.0);
								m_SaleHouseList.setUpperPrice(null);
							}else{
								view_SaleHouseList.getLayout_Screening().getTextView_total().setText(editBefore+"-"+editAfter+"万");
								m_SaleHouseList.setLowerPrice(editBefore*1.0);
								m_SaleHouseList.setUpperPrice(editAfter*1.0);
							}
							view_SaleHouseList.getLayout_Screening().getTextView_total().hidePopup();
							task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
							progressDialog.show("请稍候……");
							task_SaleHouseList.excuteReset();
						}
					}
				});
				break;
			}
			// Price presets apply at once, unlike the area and room presets. The popup label
			// becomes the tapped entry's text.
			view_SaleHouseList.getLayout_Screening().getTextView_total().setText(m_screening.getTotalList().get(position));
			view_SaleHouseList.getLayout_Screening().getTextView_total().hidePopup();
			progressDialog.show("请稍候……");
			task_SaleHouseList.setM_SaleHouseList(m_SaleHouseList);
			task_SaleHouseList.excuteReset();
			break;
		}

	}
	
	//筛选更多中ListView隐藏
	private void invisibleList(){
		view_SaleHouseList.getLayout_Screening().getListView_room().setVisibility(View.INVISIBLE);
		view_SaleHouseList.getLayout_Screening().getListView_feature().setVisibility(View.INVISIBLE);
		view_SaleHouseList.getLayout_Screening().getListView_square().setVisibility(View.INVISIBLE);
		view_SaleHouseList.getLayout_Screening().getListView_sort().setVisibility(View.INVISIBLE);
		// A selection below 1 means the category sits on its default entry 0, so its marker in the
		// "more" list is cleared.
		if(roomAdapter.getSelection()<1){
			m_screening.getMoreList().get(0).setSelector(false);
		}else{
			m_screening.getMoreList().get(0).setSelector(true);
		}
		if(featureAdapter.getSelection()<1){
			m_screening.getMoreList().get(1).setSelector(false);
		}else{
			m_screening.getMoreList().get(1).setSelector(true);
		}
		if(squareAdapter.getSelection()<1){
			m_screening.getMoreList().get(2).setSelector(false);
		}else{
			m_screening.getMoreList().get(2).setSelector(true);
		}
		if(sortAdapter.getSelection()<1){
			m_screening.getMoreList().get(3).setSelector(false);
		}else{
			m_screening.getMoreList().get(3).setSelector(true);
		}
	}

	/**
	 * Rows come straight from saleHouseList. getItem and getItemId return placeholders, so
	 * onItemClick indexes the list itself.
	 */
	public class HouseListAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			return saleHouseList.size();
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
			Item_SaleHouse item=null;
			// Recycled rows are reused by casting convertView, which assumes only Item_SaleHouse
			// rows are ever handed back.
			if(convertView==null){
				item=new Item_SaleHouse(context);
			}else{
				item=(Item_SaleHouse) convertView;
			}
			item.setData(context,saleHouseList.get(position));
			
			// Binding the last row is the cue to load the next page, but only when the task
			// reports needFresh.
			if(position==saleHouseList.size()-1&&task_SaleHouseList.needFresh()){
				task_SaleHouseList.excute();
			}
			
			return item;
		}
		
	}
	/**
	 * Indexes of the selected metro/area group and zone, used to look up labels and ids in the
	 * area tree. Their starting values 0 and 1 match initPopupWindow's initial selections.
	 */
	private Integer metroIndex=0,zoneIndex=1;
	
	/**
	 * Called by whichever task is current when a query finishes. It ends the pull-to-refresh state
	 * and dismisses the progress dialog shown before the query.
	 */
	@Override
	public void onCompleted() {
		view_SaleHouseList.getListView_houseList().onRefreshComplete();
		// The task's total count, not the rows loaded so far, decides between the list and the
		// empty-result image, and fills the header text.
		if(task_SaleHouseList.getCount()==0){
			view_SaleHouseList.getImageView_noResult().setVisibility(View.VISIBLE);
			view_SaleHouseList.getListView_houseList().setVisibility(View.INVISIBLE);
		}else{
			view_SaleHouseList.getImageView_noResult().setVisibility(View.GONE);
			view_SaleHouseList.getListView_houseList().setVisibility(View.VISIBLE);
		}
		item_ListCount.getTextView_count().setText("共"+task_SaleHouseList.getCount()+"个房源信息");
		progressDialog.dismiss();
		// With no rows loaded, the list is moved back to its top.
		if(saleHouseList.size()==0){
			view_SaleHouseList.getListView_houseList().setSelection(0);
			
		}
		
	}

}
