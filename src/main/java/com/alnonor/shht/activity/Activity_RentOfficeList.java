/*
 * Shows a searchable, filterable list of office rentals and opens a detail screen for a tapped
 * row. The filter popups are backed by adapters over the M_OfficeScreening label model. Their
 * click handlers write filter values into one shared M_RentOfficeList query model, which is handed
 * back to Task_RentOfficeList before every reload. The task fills rentOfficeList, which
 * RentOfficeAdapter also reads, and calls onCompleted, which switches between the list and a
 * no-result image and shows the total. Rent, zone, area, keyword and source-reset changes reload
 * at once, while source and "more" picks are only stored until their confirm button is pressed.
 */
package com.alnonor.shht.activity;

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
import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.adapters.ScreenMoreAdapter;
import com.alnonor.shht.customv_view.Dialog_ScreenCustom;
import com.alnonor.shht.customv_view.Item_ListCount;
import com.alnonor.shht.customv_view.Item_RentOffice;
import com.alnonor.shht.model.M_RentOfficeList;
import com.alnonor.shht.model.screening.M_Data;
import com.alnonor.shht.model.screening.M_OfficeScreening;
import com.alnonor.shht.util.ScreenCustomUtil;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_RentOfficeList;
import com.alnonor.shht.view.View_RentOfficeList;
import com.alnonor.shht.webinterface.model.W_BusinessArea;
import com.alnonor.shht.webinterface.model.W_CityPartition;
import com.alnonor.shht.webinterface.model.W_RentOffice;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the title button, as the item listener for the result list and
 * every filter list, and as the task listener that receives load completions; each callback
 * dispatches on the view id.
 */
public class Activity_RentOfficeList extends Activity_Base implements View.OnClickListener, AdapterView.OnItemClickListener,
        ITaskListener {

    /**
     * Runs a keyword search when the keyboard's search action fires on the search field: the typed
     * text replaces the keyword in the shared query model, and a reset load starts behind the
     * progress dialog. Returning false for any other field or action leaves the event to the
     * default handling.
     */
    TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean handled = false;
			if (v == view_RentOfficeList.getEditText_search()) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					String searchContent = view_RentOfficeList.getEditText_search().getText().toString();
					m_RentOfficeList.setKeyWord(searchContent);
					task_RentOfficeList.setM_RentOfficeList(m_RentOfficeList);
					progressDialog.show("请稍候……");
		            task_RentOfficeList.excuteReset();
					handled = true;
				}
			}
			return handled;
		}
	};
    private View_RentOfficeList view_RentOfficeList;
    /**
     * Result rows shared by reference with the task, which fills it, and with RentOfficeAdapter,
     * which reads it; the item click handler also indexes into it directly.
     */
    private List<W_RentOffice> rentOfficeList;
    private RentOfficeAdapter adapter;
    /**
     * Header row above the results that shows the total count after each load.
     */
    private Item_ListCount item_ListCount;
    /**
     * Query model holding keyword, rent, square, source, grade, feature, zone and sort filters;
     * every filter handler writes into it, and it is passed to the task again before each reload.
     */
    private M_RentOfficeList m_RentOfficeList;
    private Task_RentOfficeList task_RentOfficeList;

    /**
     * Label model behind all filter popups; its source and more lists carry per-entry selector
     * flags that the handlers flip directly.
     */
    private M_OfficeScreening m_screening;
    /**
     * Single-choice adapters for the rent, grade, feature, square, sort and zone popups; for
     * grade, feature, square, sort and zone, entry 0 is handled as "no filter".
     */
    private ScreenAloneAdapter rentAdapter;
    private ScreenAloneAdapter gradeAdapter;
    private ScreenAloneAdapter featureAdapter;
    private ScreenAloneAdapter squareAdapter;
    private ScreenAloneAdapter sortAdapter;
    private ScreenAloneAdapter zoneAdapter;
    
    /**
     * Multi-choice adapters: the more list picks which sub-list is shown, and the source list
     * allows several sources at once.
     */
    private ScreenMoreAdapter moreAdapter;
    private ScreenMoreAdapter sourceAdapter;
    /**
     * Business areas of the currently selected zone; its labels are swapped whenever a zone is
     * picked.
     */
    private ScreenAloneAdapter areaAdapter;
    
    /**
     * Starts at 1 to match zoneAdapter's initial selection and the area labels loaded for index 1;
     * partition clicks subtract 1 from it to reach the city partition, because zone position 0
     * clears the zone filter instead of naming a partition.
     */
    private Integer zoneIndex = 1; // 区域选中的索引
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must exist before initVariable runs, because initPopupWindow and all the
        // adapters attach to its layout.
        view_RentOfficeList = new View_RentOfficeList(context);
        setContentView(view_RentOfficeList.getView());
        initVariable();
        setListener();
    }

    /**
     * Builds the shared list, query model and result adapter, wires the filter popups, then starts
     * the first load; the task is built after the list and adapter so that it writes into the same
     * objects they display.
     */
    private void initVariable() {
        rentOfficeList = new ArrayList<W_RentOffice>();
        m_RentOfficeList = new M_RentOfficeList();
        adapter = new RentOfficeAdapter();
        initPopupWindow();
        view_RentOfficeList.getListView_houseList().setAdapter(adapter);
        
        item_ListCount = new Item_ListCount(context);
        view_RentOfficeList.getListView_houseList().addHeaderView(item_ListCount);
        
        task_RentOfficeList = new Task_RentOfficeList(context, rentOfficeList, adapter, this);
        // A non-empty keyword from the launching intent prefills both the search box and the
        // query; when it is null or empty, the first load runs without a keyword.
        String searchContent = getIntent().getStringExtra("searchContent");
        if (searchContent != null && !searchContent.equals("")) {
			m_RentOfficeList.setKeyWord(searchContent);
			view_RentOfficeList.getEditText_search().setText(searchContent);
			task_RentOfficeList.setM_RentOfficeList(m_RentOfficeList);
		}
        // Initial load; it runs without the progress dialog, and onCompleted ends the refresh
        // state and dismisses the dialog either way.
        task_RentOfficeList.excute();
    }

    // 初始化筛选列表
    public void initPopupWindow() {
        // Default selections: zone 1 with its business areas and area 0, and entry 0 for grade,
        // feature, square and sort; rent and source keep whatever default their adapters start
        // with.
        m_screening = new M_OfficeScreening(context);
        
        zoneAdapter = new ScreenAloneAdapter (context, m_screening.getZoneList());
        zoneAdapter.setSelection(1);
        areaAdapter = new ScreenAloneAdapter (context, m_screening.getBusinessAreaList().get(1));
        areaAdapter.setSelection(0);
        
        sourceAdapter = new ScreenMoreAdapter(context, m_screening.getSourceList(), true);
        rentAdapter = new ScreenAloneAdapter(context, m_screening.getRentList());
        
        moreAdapter = new ScreenMoreAdapter(context, m_screening.getMoreList(), false);
        gradeAdapter = new ScreenAloneAdapter(context, m_screening.getGrade());
        gradeAdapter.setSelection(0);
        featureAdapter = new ScreenAloneAdapter(context, m_screening.getRentFeature());
        featureAdapter.setSelection(0);
        squareAdapter = new ScreenAloneAdapter(context, m_screening.getAcreage());
        squareAdapter.setSelection(0);
        sortAdapter = new ScreenAloneAdapter(context, m_screening.getSort());
        sortAdapter.setSelection(0);
        
        // 出租来源重置按钮
        view_RentOfficeList.getLayout_Screening().getButton_sourceReset().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every source selector and then reselects entry 0, writes false to all
                // three source flags with unlimited on, and reloads at once.
                view_RentOfficeList.getLayout_Screening().getTextView_source().hidePopup();
                for (int i = 0; i < m_screening.getSourceList().size(); i++) {
                    m_screening.getSourceList().get(i).setSelector(false);
                }
                m_screening.getSourceList().get(0).setSelector(true);
                sourceAdapter.notifyDataSetChanged();
                m_RentOfficeList.setIsHaveSourceBroker(false);
                m_RentOfficeList.setIsHaveSourcePersonal(false);
                m_RentOfficeList.setIsHaveSourceZhiwu(false);
                m_RentOfficeList.setIsUnlimited(true);
                task_RentOfficeList.setM_RentOfficeList(m_RentOfficeList);
                progressDialog.show("请稍候……");
	            task_RentOfficeList.excuteReset();
            }
        });

        // 出租来源确定按钮
        view_RentOfficeList.getLayout_Screening().getButton_sourceSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping source entries only changes the model; this confirm button sends the
                // accumulated choice and reloads.
                view_RentOfficeList.getLayout_Screening().getTextView_source().hidePopup();
                task_RentOfficeList.setM_RentOfficeList(m_RentOfficeList);
                progressDialog.show("请稍候……");
	            task_RentOfficeList.excuteReset();
            }
        });

        // 更多确定按钮
        view_RentOfficeList.getLayout_Screening().getButton_typeSure().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_RentOfficeList.getLayout_Screening().getTextView_more().hidePopup();
                task_RentOfficeList.setM_RentOfficeList(m_RentOfficeList);
                progressDialog.show("请稍候……");
	            task_RentOfficeList.excuteReset();
            }
        });

        // 更多重置按钮
        view_RentOfficeList.getLayout_Screening().getButton_typeReset().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns grade, feature, square and sort to entry 0 and clears their query
                // values, including all three sort orders, so none of them filters or orders the
                // reload.
                gradeAdapter.setSelection(0);
                gradeAdapter.notifyDataSetChanged();
                featureAdapter.setSelection(0);
                featureAdapter.notifyDataSetChanged();
                squareAdapter.setSelection(0);
                squareAdapter.notifyDataSetChanged();
                sortAdapter.setSelection(0);
                sortAdapter.notifyDataSetChanged();

                m_RentOfficeList.setGrade(null);
                m_RentOfficeList.setFeature(null);
                m_RentOfficeList.setLowerSquare(null);
                m_RentOfficeList.setUpperSquare(null);
                m_RentOfficeList.setDateOrder(null);
                m_RentOfficeList.setPriceOrder(null);
                m_RentOfficeList.setSquareOrder(null);
                view_RentOfficeList.getLayout_Screening().getTextView_more().hidePopup();
                task_RentOfficeList.setM_RentOfficeList(m_RentOfficeList);
                progressDialog.show("请稍候……");
	            task_RentOfficeList.excuteReset();
            }
        });

        // Each popup list gets its adapter here; the item listeners are attached later in
        // setListener.
        view_RentOfficeList.getLayout_Screening().getListView_source().setAdapter(sourceAdapter);
        view_RentOfficeList.getLayout_Screening().getListView_total().setAdapter(rentAdapter);
        view_RentOfficeList.getLayout_Screening().getListView_type().setAdapter(moreAdapter);
        view_RentOfficeList.getLayout_Screening().getListView_room().setAdapter(gradeAdapter);
        view_RentOfficeList.getLayout_Screening().getListView_feature().setAdapter(featureAdapter);
        view_RentOfficeList.getLayout_Screening().getListView_square().setAdapter(squareAdapter);
        view_RentOfficeList.getLayout_Screening().getListView_sort().setAdapter(sortAdapter);
        view_RentOfficeList.getLayout_Screening().getListView_city().setAdapter(zoneAdapter);
        view_RentOfficeList.getLayout_Screening().getListView_partition().setAdapter(areaAdapter);
        
        // Attached here because editorAction reads view_RentOfficeList, which is set only once
        // onCreate has run.
        view_RentOfficeList.getEditText_search().setOnEditorActionListener(editorAction);
    }

    // 监听
    private void setListener() {
        // Every filter list shares this activity's onItemClick, which tells the lists apart by
        // their view id.
        view_RentOfficeList.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
        view_RentOfficeList.getListView_houseList().setOnItemClickListener(this);
        
        view_RentOfficeList.getLayout_Screening().getListView_total().setOnItemClickListener(this);
        view_RentOfficeList.getLayout_Screening().getListView_source().setOnItemClickListener(this);
        view_RentOfficeList.getLayout_Screening().getListView_type().setOnItemClickListener(this);
        view_RentOfficeList.getLayout_Screening().getListView_room().setOnItemClickListener(this);
        view_RentOfficeList.getLayout_Screening().getListView_feature().setOnItemClickListener(this);
        view_RentOfficeList.getLayout_Screening().getListView_square().setOnItemClickListener(this);
        view_RentOfficeList.getLayout_Screening().getListView_sort().setOnItemClickListener(this);
        
        view_RentOfficeList.getLayout_Screening().getListView_city().setOnItemClickListener(this);
        view_RentOfficeList.getLayout_Screening().getListView_partition().setOnItemClickListener(this);

        // Pull-to-refresh reloads with the current query but without the progress dialog;
        // onCompleted ends the refresh state.
        view_RentOfficeList.getListView_houseList().setonRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
            	task_RentOfficeList.excuteReset();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the title's left button is handled; it closes the screen.
        switch (v.getId()) {
        case R.id.title_leftBtn:
            finish();
            break;
        default:
            break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Dispatches on which list was tapped: the result list opens a detail screen, and each
        // filter list updates the query model and, for some lists, reloads.
        switch (parent.getId()) {
        case R.id.houselist:
        	// With one header view, tapped position 1 maps to row 0; positions that land on a
        	// header or past the data are ignored.
        	int needMinus = view_RentOfficeList.getListView_houseList().getHeaderViewsCount(); // 减去headerView的数量
    		int listPosition = position - needMinus;
    		if (listPosition < 0 || listPosition >= rentOfficeList.size()) {
    			break;
    		}
            // The tapped W_RentOffice object itself travels as the RentOfficeDetail extra.
            startActivity(new Intent(context, Activity_RentOfficeDetail.class).putExtra("RentOfficeDetail", rentOfficeList.get(listPosition)));
            break;
        case R.id.type:
            // Hides all four sub-lists and recomputes the section highlights, then highlights the
            // tapped entry and shows its sub-list, so only the tapped section's list is visible.
            invisibleList();
            m_screening.getMoreList().get(position).setSelector(true);
            moreAdapter.notifyDataSetChanged();
            switch (position) {
            case 0:// 等级
                view_RentOfficeList.getLayout_Screening().getListView_room().setVisibility(View.VISIBLE);
                break;
            case 1:// 特色
                view_RentOfficeList.getLayout_Screening().getListView_feature().setVisibility(View.VISIBLE);
                break;
            case 2:// 面积
                view_RentOfficeList.getLayout_Screening().getListView_square().setVisibility(View.VISIBLE);
                break;
            case 3:// 排序
                view_RentOfficeList.getLayout_Screening().getListView_sort().setVisibility(View.VISIBLE);
                break;
            default:
                break;
            }
            break;
        case R.id.total:
            // Unlike the source and more popups, the rent popup reloads as soon as a fixed entry
            // is tapped.
            rentAdapter.setSelection(position);
            rentAdapter.notifyDataSetChanged();
            // The last two entries of the rent list are special: size-2 means "this price and up",
            // and size-1 opens the custom price dialog. Every earlier entry is a 50-wide band.
            // With 8 entries, position 3 gives 100 to 150, position 6 gives 250 with no upper
            // bound, and position 7 opens the dialog.
            if (position < (m_screening.getRentList().size() - 2)) {
                // Entry 0 clears both bounds, so rent does not filter the results.
                if (position == 0) {
                    m_RentOfficeList.setLowerRent(null);
                    m_RentOfficeList.setUpperRent(null);
                } else {
                    int lowerPrice = (position - 1) * 50;
                    int upperPrice = (position) * 50;
                    m_RentOfficeList.setLowerRent(lowerPrice);
                    m_RentOfficeList.setUpperRent(upperPrice);
                }
            } else if (position == (m_screening.getRentList().size() - 2)) {
                m_RentOfficeList.setLowerRent((position - 1) * 50);
                m_RentOfficeList.setUpperRent(null);
            } else {

                // The last entry opens the custom price dialog; the break below skips the shared
                // refresh, because the dialog's save callback sets the label and reloads by
                // itself.
                ScreenCustomUtil.showScreenCustom(context, new String[]{"自定义价格", "-", "元"}, new Dialog_ScreenCustom.SaveListener() {
                    @Override
                    public void save(Integer editBefore, Integer editAfter) {
                        // Both fields empty only shows a toast and leaves the model and the
                        // results unchanged; one empty field leaves that side of the range open,
                        // for example only 300 in the second field becomes 300元以下 with no lower
                        // bound.
                        if (editBefore == null && editAfter == null) {
                            Toast.makeText(context, "没有输入您的价格", Toast.LENGTH_SHORT).show();
                        } else {
                            if (editBefore == null) { // 后一个有值，说明是：不高于XX元的价格
                                view_RentOfficeList.getLayout_Screening().getTextView_total().setText(editAfter + "元以下");
                                m_RentOfficeList.setLowerRent(null);
                                m_RentOfficeList.setUpperRent(editAfter);
                            } else if (editAfter == null) { // 前一个有值，后一个无值 说明 是：不低于XX元的价格
                                view_RentOfficeList.getLayout_Screening().getTextView_total().setText(editBefore + "元以上");
                                m_RentOfficeList.setLowerRent(editBefore);
                                m_RentOfficeList.setUpperRent(null);
                            } else { // 除此之外，输入的就是这两个值之间
                                view_RentOfficeList.getLayout_Screening().getTextView_total().setText(editBefore + "-" + editAfter + "元");
                                m_RentOfficeList.setLowerRent(editBefore);
                                m_RentOfficeList.setUpperRent(editAfter);
                            }
                            view_RentOfficeList.getLayout_Screening().getTextView_total().hidePopup();
                            progressDialog.show("请稍候……");
                            task_RentOfficeList.setM_RentOfficeList(m_RentOfficeList);
                            task_RentOfficeList.excuteReset();
                        }
                    }
                });
                break;
            }
            // The fixed entries show the tapped label as the popup title, close the popup and
            // reload right away.
            view_RentOfficeList.getLayout_Screening().getTextView_total().setText(m_screening.getRentList().get(position));
            view_RentOfficeList.getLayout_Screening().getTextView_total().hidePopup();
            progressDialog.show("请稍候……");
            task_RentOfficeList.setM_RentOfficeList(m_RentOfficeList);
            task_RentOfficeList.excuteReset();
            break;
        case R.id.source:
            // Entry 0 means no source limit: it clears every selector and flag, and its own
            // selector is toggled back on below; any other entry deselects entry 0 and turns
            // unlimited off.
            if (position == 0) {
                for (int i = 0; i < m_screening.getSourceList().size(); i++) {
                    m_screening.getSourceList().get(i).setSelector(false);
                }
                m_RentOfficeList.setIsHaveSourcePersonal(null);
                m_RentOfficeList.setIsHaveSourceZhiwu(null);
                m_RentOfficeList.setIsHaveSourceBroker(null);
                m_RentOfficeList.setIsUnlimited(true);
            } else {
                m_screening.getSourceList().get(0).setSelector(false);
                m_RentOfficeList.setIsUnlimited(false);
            }
            // Toggles the tapped entry, so a second tap on the same source deselects it.
            m_screening.getSourceList().get(position).setSelector(!m_screening.getSourceList().get(position).isSelector());
            sourceAdapter.notifyDataSetChanged();
            switch (position) {
            case 1:
                // A null flag counts as false, so the first tap sets true and later taps
                // alternate; nothing reloads here, because the source confirm button does that.
                m_RentOfficeList.setIsHaveSourcePersonal((m_RentOfficeList.getIsHaveSourcePersonal() == null) ? true : !m_RentOfficeList.getIsHaveSourcePersonal());
                break;
            case 2:
                m_RentOfficeList.setIsHaveSourceZhiwu((m_RentOfficeList.getIsHaveSourceZhiwu() == null) ? true : !m_RentOfficeList.getIsHaveSourceZhiwu());
                break;
            case 3:
                m_RentOfficeList.setIsHaveSourceBroker((m_RentOfficeList.getIsHaveSourceBroker() == null) ? true : !m_RentOfficeList.getIsHaveSourceBroker());
                break;
            default:
                break;
            }
            break;
        case R.id.room:
            // Grade, feature, square and sort taps only store the choice, and the more confirm
            // button reloads; entry 0 clears the grade filter, and any other entry uses the label
            // at that position.
            if (position == 0) {
                m_RentOfficeList.setGrade(null);
            } else {
                m_RentOfficeList.setGrade(m_screening.getGrade().get(position));
            }
            gradeAdapter.setSelection(position);
            gradeAdapter.notifyDataSetChanged();
            break;
        case R.id.feature:
            // Entry 0 clears the feature filter; any other position stores the label found at that
            // position.
            if (position == 0) {
                m_RentOfficeList.setFeature(null);
            } else {
                m_RentOfficeList.setFeature(m_screening.getSaleFeature().get(position));
            }
            featureAdapter.setSelection(position);
            featureAdapter.notifyDataSetChanged();
            break;
        case R.id.square:
            // Position p covers p*50 to (p+1)*50; position 2 gives 100 to 150; entry 0 (不限) none.
            Integer lowerSquare = position == 0 ? null : (position + 0) * 50;
            Integer upperSquare = position == 0 ? null : (position + 1) * 50;
            m_RentOfficeList.setLowerSquare(lowerSquare);
            m_RentOfficeList.setUpperSquare(upperSquare);
            squareAdapter.setSelection(position);
            squareAdapter.notifyDataSetChanged();
            break;
        case R.id.sort:
            // Sort entries come in pairs: 1 and 2 for date, 3 and 4 for price, 5 and 6 for square,
            // with the odd entry ascending and the even one descending. Each branch clears the
            // other two orders so that only one applies, and entries past 6 change only the
            // highlight.
            if (position == 0) { // 默认排序，用发布时间
                m_RentOfficeList.setDateOrder("down");
                m_RentOfficeList.setPriceOrder(null);
                m_RentOfficeList.setSquareOrder(null);
            }
            if (position <= 2 && position > 0) { // 发布时间
                m_RentOfficeList.setDateOrder((position == 1) ? "up" : "down");
                m_RentOfficeList.setPriceOrder(null);
                m_RentOfficeList.setSquareOrder(null);
            }
            if ((position <= 4) && (position > 2)) { // 价格
                m_RentOfficeList.setPriceOrder((position == 3) ? "up" : "down");
                m_RentOfficeList.setDateOrder(null);
                m_RentOfficeList.setSquareOrder(null);
            }
            if ((position > 4) && (position <= 6)) { // 面积
                m_RentOfficeList.setSquareOrder((position == 5) ? "up" : "down");
                m_RentOfficeList.setDateOrder(null);
                m_RentOfficeList.setPriceOrder(null);
            }
            sortAdapter.setSelection(position);
            sortAdapter.notifyDataSetChanged();
            break;
        case R.id.city:
        	// Picking a zone swaps the area list to that zone's business areas and clears the area
        	// highlight with -1; only entry 0 reloads, clearing both zone ids, while any other
        	// zone waits for an area tap.
        	zoneAdapter.setSelection(position);
        	zoneIndex = position;
        	areaAdapter.setLabels(m_screening.getBusinessAreaList().get(position));
        	areaAdapter.setSelection(-1);
        	zoneAdapter.notifyDataSetChanged();
        	areaAdapter.notifyDataSetChanged();
        	if(position == 0) {
        		view_RentOfficeList.getLayout_Screening().getTextView_zone().setText("区域");
        		view_RentOfficeList.getLayout_Screening().getTextView_zone().hidePopup();
        		
        		m_RentOfficeList.setCityPartitionId(null);
                m_RentOfficeList.setBusinessAreaId(null);
                
                task_RentOfficeList.setM_RentOfficeList(m_RentOfficeList);
                task_RentOfficeList.excuteReset();
        	}
        	break;
        case R.id.partition:
        	areaAdapter.setSelection(position);
        	areaAdapter.notifyDataSetChanged();
    		// Area entry 0 stands for the whole zone, so area position p maps to business area p-1
    		// of city partition zoneIndex-1; with zoneIndex 3 and area 2, the ids come from
    		// partition 2 and its business area 1.
    		if (position == 0) { // 全部
    			m_RentOfficeList.setCityPartitionId(m_screening.getCityPartitions().get(zoneIndex - 1).getTableId());
                m_RentOfficeList.setBusinessAreaId(null);
            	view_RentOfficeList.getLayout_Screening().getTextView_zone().setText(m_screening.getZoneList().get(zoneIndex));
    		} else {
    			m_RentOfficeList.setCityPartitionId(m_screening.getCityPartitions().get(zoneIndex - 1).getTableId());
                m_RentOfficeList.setBusinessAreaId(m_screening.getCityPartitions().get(zoneIndex - 1).getBusinessAreaSet().get(position - 1).getTableId());
            	view_RentOfficeList.getLayout_Screening().getTextView_zone().setText(m_screening.getBusinessAreaList().get(zoneIndex).get(position));
    		}
    		// Both branches close the popup and reload with the new zone ids.
    		view_RentOfficeList.getLayout_Screening().getTextView_zone().hidePopup();
    		task_RentOfficeList.setM_RentOfficeList(m_RentOfficeList);
            task_RentOfficeList.excuteReset();
        	break;
        default:
            break;
        }
    }

    // 设置更多状态
    private void invisibleList() {
        // Hides all four sub-lists; the caller then makes the tapped one visible.
        view_RentOfficeList.getLayout_Screening().getListView_room().setVisibility(View.INVISIBLE);
        view_RentOfficeList.getLayout_Screening().getListView_feature().setVisibility(View.INVISIBLE);
        view_RentOfficeList.getLayout_Screening().getListView_square().setVisibility(View.INVISIBLE);
        view_RentOfficeList.getLayout_Screening().getListView_sort().setVisibility(View.INVISIBLE);

        // Each section stays highlighted while its adapter holds a selection above entry 0, so
        // sections with an active filter remain marked after another section is opened.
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
     * Renders rows from the shared rentOfficeList; getItem and getItemId return fixed values, and
     * the item click handler reads the list itself.
     */
    class RentOfficeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rentOfficeList.size();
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
            Item_RentOffice item;
            // Reuses the recycled row when one is given; the cast holds because this adapter only
            // ever creates Item_RentOffice rows.
            if (convertView == null) {
                item = new Item_RentOffice(context);
            } else {
                item = (Item_RentOffice) convertView;
            }
            item.setData(context, rentOfficeList.get(position));
            // 滑到最后一项时加载下一页
            if (position == rentOfficeList.size() - 1) {
                // The task's needFresh decides whether another load is due; this request uses
                // excute, while the filter handlers all call excuteReset.
                if (task_RentOfficeList.needFresh()) {
                    task_RentOfficeList.excute();
                }
            }
            return item;
        }
    }

    @Override
    public void onCompleted() {
        view_RentOfficeList.getListView_houseList().onRefreshComplete();
        if (task_RentOfficeList.getTotal() == 0) {
            view_RentOfficeList.getImageView_noResult().setVisibility(View.VISIBLE);
            view_RentOfficeList.getListView_houseList().setVisibility(View.INVISIBLE);
        } else {
            view_RentOfficeList.getImageView_noResult().setVisibility(View.GONE);
            view_RentOfficeList.getListView_houseList().setVisibility(View.VISIBLE);
            item_ListCount.getTextView_count().setText("共" + task_RentOfficeList.getTotal() + "个房源信息");
        }
        progressDialog.dismiss();
        
        // With an empty result list, the view is scrolled back to the top.
        if (rentOfficeList.size() == 0) {
            view_RentOfficeList.getListView_houseList().setSelection(0);
        }
    }
}
