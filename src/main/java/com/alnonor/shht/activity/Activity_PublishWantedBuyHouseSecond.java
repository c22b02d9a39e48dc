/*
 * Collects the second step of a wanted-to-buy housing post and sends it to the server. onCreate
 * builds the view, then initVariable reads the intent (optionally prefilling from an existing
 * record through initView), and then setListener routes every tappable field to onClick. Each
 * picker, dialog or child screen writes its choice into both the visible text and the shared
 * M_PublishWantedBuyHouse model. onActivityResult does the same for results from the community
 * search and the two multi-select screens. commit validates the area and the typed fields, stores
 * them in that model and posts it, moving to the success screen from the success callback.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.customv_view.Dialog_ScreenCustom;
import com.alnonor.shht.model.M_PublishWantedBuyHouse;
import com.alnonor.shht.model.publish.M_Publish;
import com.alnonor.shht.model.screening.M_Data;
import com.alnonor.shht.util.CityPartionsUtil;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.ScreenCustomUtil;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.view.View_PublishWantedBuyHouseSecond;
import com.alnonor.shht.webinterface.TuPublishWantedBuyHouseSecond;
import com.alnonor.shht.webinterface.model.W_BusinessArea;
import com.alnonor.shht.webinterface.model.W_CityPartition;
import com.alnonor.shht.webinterface.model.W_WantedBuyHouse;

import java.util.ArrayList;
import java.util.List;

public class Activity_PublishWantedBuyHouseSecond extends Activity_Base implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult; onActivityResult compares requestCode
     * against them to tell which child screen returned, so the three values must stay distinct.
     */
    public final static int CommunitySearch = 0x00010030;
    public final static int PublishFacility = 0x00010010;
    public final static int PublishFeature = 0x00010020;
    private M_Publish m_Publish;
    /**
     * Selectable items for the surrounding-facility screen; the list is sent to Activity_Lower and
     * replaced by the list it returns, so selections carry over between visits.
     */
    private ArrayList<M_Data> facility;
    private ArrayList<M_Data> feature;
    /**
     * Existing record passed in the intent under "WantedBuyHouse"; null when nothing is prefilled.
     */
    private W_WantedBuyHouse w_WantedBuyHouse;
    /**
     * Request model that accumulates every choice made on this screen and is the object posted by
     * commit.
     */
    private M_PublishWantedBuyHouse m_PublishWantedBuyHouse;
    private View_PublishWantedBuyHouseSecond view_PublishWantedBuyHouseSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must exist before initVariable runs, because initView writes the prefilled
        // values into its widgets.
        view_PublishWantedBuyHouseSecond = new View_PublishWantedBuyHouseSecond(context);
        setContentView(view_PublishWantedBuyHouseSecond.getView());
        initVariable();
        setListener();
    }

    /**
     * Reads the intent and builds the two selection lists. A "tableId" extra is applied after
     * initView, so when both are present the extra's id replaces the record's; -1 means the extra
     * was absent.
     */
    private void initVariable() {
        w_WantedBuyHouse = (W_WantedBuyHouse) getIntent()
                .getSerializableExtra("WantedBuyHouse");
        m_PublishWantedBuyHouse = new M_PublishWantedBuyHouse();
        if (w_WantedBuyHouse != null)
            initView();
        Integer tableId = getIntent().getIntExtra("tableId", -1);
        if (tableId!=-1)
            m_PublishWantedBuyHouse.setTableId(tableId);
        m_Publish = new M_Publish(context);
        // Every facility entry starts unselected, taking its text from the surround names in
        // M_Publish, whatever facility text was prefilled.
        facility = new ArrayList<M_Data>();
        for (int i = 0; i < m_Publish.getSurround().size(); i++) {
            M_Data m = new M_Data(m_Publish.getSurround().get(i), false);
            m.setStr(m_Publish.getSurround().get(i));
            m.setSelector(false);
            facility.add(m);
        }
        feature = new ArrayList<M_Data>();
        // Feature entries likewise all start unselected.
        for (int i = 0; i < m_Publish.getFeature().size(); i++) {
            M_Data m = new M_Data(m_Publish.getFeature().get(i), false);
            feature.add(m);
        }
    }

    /**
     * Copies an existing record into both the widgets and the request model, so fields the user
     * never reopens still reach commit with the record's values. The description is decoded with
     * OtherUtil.base64DecodeHtml for display, while the model keeps the stored form until commit
     * overwrites it with the edit box text. The layout label joins the room, hall and toilet
     * counts with their unit characters.
     */
    private void initView() {
        view_PublishWantedBuyHouseSecond.getTextView_area().setText(w_WantedBuyHouse.getAreaName());
        view_PublishWantedBuyHouseSecond.getEditText_discription().setText(OtherUtil.base64DecodeHtml(w_WantedBuyHouse.getTheDescription()));
        view_PublishWantedBuyHouseSecond.getEditText_theTitle().setText(w_WantedBuyHouse.getTheTitle());
        view_PublishWantedBuyHouseSecond.getEditText_square().setText(w_WantedBuyHouse.getSquare().toString());
        view_PublishWantedBuyHouseSecond.getEditText_money().setText(w_WantedBuyHouse.getTotalPrice().toString());
        view_PublishWantedBuyHouseSecond.getTextView_compound().setText(w_WantedBuyHouse.getCommunityName());
        view_PublishWantedBuyHouseSecond.getTextView_facility().setText(w_WantedBuyHouse.getFacility());
        view_PublishWantedBuyHouseSecond.getTextView_feature().setText(w_WantedBuyHouse.getFeature());
        view_PublishWantedBuyHouseSecond.getTextView_finishDegree().setText(w_WantedBuyHouse.getFinishDegree());
        view_PublishWantedBuyHouseSecond.getTextView_orientation().setText(w_WantedBuyHouse.getOrientation());
        view_PublishWantedBuyHouseSecond.getTextView_house().setText(w_WantedBuyHouse.getRoom() + "室" + w_WantedBuyHouse.getHall() + "厅" + w_WantedBuyHouse.getToilet() + "卫");
        view_PublishWantedBuyHouseSecond.getTextView_orientation().setText(w_WantedBuyHouse.getOrientation());
        m_PublishWantedBuyHouse.setTableId(w_WantedBuyHouse.getTableId());
        m_PublishWantedBuyHouse.setAreaId(w_WantedBuyHouse.getAreaId());
        m_PublishWantedBuyHouse.setBusinessAreaId(w_WantedBuyHouse.getBusinessAreaId());
        m_PublishWantedBuyHouse.setCommunityId(w_WantedBuyHouse.getCommunityId());
        m_PublishWantedBuyHouse.setCommunityName(w_WantedBuyHouse.getCommunityName());
        m_PublishWantedBuyHouse.setSquare(w_WantedBuyHouse.getSquare());
        m_PublishWantedBuyHouse.setTotalPrice(w_WantedBuyHouse.getTotalPrice());
        m_PublishWantedBuyHouse.setRoom(w_WantedBuyHouse.getRoom());
        m_PublishWantedBuyHouse.setHall(w_WantedBuyHouse.getHall());
        m_PublishWantedBuyHouse.setToilet(w_WantedBuyHouse.getToilet());
        m_PublishWantedBuyHouse.setOrientation(w_WantedBuyHouse.getOrientation());
        m_PublishWantedBuyHouse.setFinishDegree(w_WantedBuyHouse.getFinishDegree());
        m_PublishWantedBuyHouse.setFacility(w_WantedBuyHouse.getFacility());
        m_PublishWantedBuyHouse.setFeature(w_WantedBuyHouse.getFeature());
        m_PublishWantedBuyHouse.setTheTitle(w_WantedBuyHouse.getTheTitle());
        m_PublishWantedBuyHouse.setTheDescription(w_WantedBuyHouse.getTheDescription());
    }

    /**
     * Registers this activity as the single click handler; onClick tells the views apart by id.
     */
    private void setListener() {
        view_PublishWantedBuyHouseSecond.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
        view_PublishWantedBuyHouseSecond.getButton_sure().setOnClickListener(this);
        view_PublishWantedBuyHouseSecond.getTextView_house().setOnClickListener(this);
        view_PublishWantedBuyHouseSecond.getTextView_floor().setOnClickListener(this);
        view_PublishWantedBuyHouseSecond.getTextView_finishDegree().setOnClickListener(this);
        view_PublishWantedBuyHouseSecond.getTextView_facility().setOnClickListener(this);
        view_PublishWantedBuyHouseSecond.getTextView_feature().setOnClickListener(this);
        view_PublishWantedBuyHouseSecond.getTextView_area().setOnClickListener(this);
        view_PublishWantedBuyHouseSecond.getTextView_compound().setOnClickListener(this);
        view_PublishWantedBuyHouseSecond.getTextView_orientation().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 发布
            case R.id.sure:
                commit();
                break;
            // 返回键
            case R.id.title_leftBtn:
                finish();
                break;
            // 区域跳转
            case R.id.area:
                CityPartionsUtil.showCityList(context, m_Publish.getAreas(), "区域", m_Publish.getBusinessAreas(), new CityPartionsUtil.resultListener() {

                    @Override
                    public void result(Integer[] index) {
                        // -1 in either slot means no area or business area was picked; both are
                        // required before any id is stored.
                        if (index[0] != -1 && index[1] != -1) {
                            // The same two indices address getAreas, getBusinessAreas and
                            // getCityPartitions, so those lists must be in the same order for the
                            // label and the stored ids to match.
                            view_PublishWantedBuyHouseSecond.getTextView_area().setText(m_Publish.getAreas().get(index[0]) + m_Publish.getBusinessAreas().get(index[0]).get(index[1]));
                            m_PublishWantedBuyHouse.setAreaId(m_Publish.getCityPartitions().get(index[0]).getTableId());
                            m_PublishWantedBuyHouse.setBusinessAreaId(m_Publish.getCityPartitions().get(index[0]).getBusinessAreaSet().get(index[1]).getTableId());
                        } else {
                            Toast.makeText(context, "您没有选择区域，请重新选择", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            // 跳转到小区搜索
            case R.id.compound:
                // Community search is scoped to the chosen area by passing its id, so it cannot
                // open before an area id exists.
                if (m_PublishWantedBuyHouse.getAreaId() == null) {
                    Toast.makeText(context, "区域还没有选择", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivityForResult(new Intent(context, Activity_CommunitySearch.class).putExtra("areaId", m_PublishWantedBuyHouse.getAreaId()), CommunitySearch);
                break;
            // 户型
            case R.id.house:
                // Wheel start positions come from m_Publish.getIndex() and the save handler writes
                // the new positions back, so reopening the dialog starts at the last choice.
                WheelViewDialogUtil.showAlertSelectOfThree(context, "户型", new List[]{m_Publish.getRooms(), m_Publish.getHalls(), m_Publish.getToilets()}, new Integer[]{m_Publish.getIndex().get(0), m_Publish.getIndex().get(1), m_Publish.getIndex().get(2)}, new WheelViewDialogUtil.OnSaveListener() {

                    @Override
                    public void onSave(Integer[] index) {
                        m_Publish.getIndex().set(0, index[0]);
                        m_Publish.getIndex().set(1, index[1]);
                        m_Publish.getIndex().set(2, index[2]);
                        view_PublishWantedBuyHouseSecond.getTextView_house().setText(m_Publish.getRooms().get(index[0]) + m_Publish.getHalls().get(index[1]) + m_Publish.getToilets().get(index[2]));
                        // Room is stored as position plus one while hall and toilet use the
                        // position as is; positions {0, 2, 1} give room 1, hall 2, toilet 1.
                        m_PublishWantedBuyHouse.setRoom(index[0] + 1);
                        m_PublishWantedBuyHouse.setHall(index[1]);
                        m_PublishWantedBuyHouse.setToilet(index[2]);

                    }
                });
                break;
            // 期望楼层
            case R.id.floor:
                ScreenCustomUtil.showScreenCustom(context, new String[]{"期望楼层", "-", "层"}, new Dialog_ScreenCustom.SaveListener() {

                    @Override
                    public void save(Integer editBefore, Integer editAfter) {
                        // Either bound alone is accepted; only an entirely empty range is
                        // rejected, and the stored values may then include a null bound.
                        if (editBefore == null && editAfter == null) {
                            Toast.makeText(context, "请填写完成您的期望楼层范围", Toast.LENGTH_SHORT).show();
                        } else {
                            m_PublishWantedBuyHouse.setLowerFloor(editBefore);
                            m_PublishWantedBuyHouse.setUpperFloor(editAfter);
                            // A missing bound shows as blank, so lower 5 with no upper reads
                            // "5-层".
                            view_PublishWantedBuyHouseSecond.getTextView_floor().setText((editBefore == null ? "" : editBefore) + "-" + (editAfter == null ? "" : editAfter) + "层");
                        }
                    }
                });
                break;
            // 朝向
            case R.id.orientation:
                // The wheel always opens at position 0, and the selected string itself, not its
                // index, goes into the model.
                WheelViewDialogUtil.showAlertSelectOfOne(context, "朝向", m_Publish.getOrientation(), 0, new WheelViewDialogUtil.OnSaveListener() {

                    @Override
                    public void onSave(Integer[] index) {
                        view_PublishWantedBuyHouseSecond.getTextView_orientation().setText(m_Publish.getOrientation().get(index[0]));
                        m_PublishWantedBuyHouse.setOrientation(m_Publish.getOrientation().get(index[0]));
                    }
                });
                break;
            // 装修程度
            case R.id.degree:
                // Same pattern as orientation: opens at position 0 and stores the chosen string.
                WheelViewDialogUtil.showAlertSelectOfOne(context, "装修程度", m_Publish.getDegrees(), 0, new WheelViewDialogUtil.OnSaveListener() {

                    @Override
                    public void onSave(Integer[] index) {
                        view_PublishWantedBuyHouseSecond.getTextView_finishDegree().setText(m_Publish.getDegrees().get(index[0]));
                        m_PublishWantedBuyHouse.setFinishDegree(m_Publish.getDegrees().get(index[0]));
                    }
                });
                break;
            // 周边配套
            case R.id.facility:
                // The current facility list is passed so the child screen can show existing
                // selections; the edited list comes back in onActivityResult under
                // PublishFacility.
                startActivityForResult(new Intent(context, Activity_Lower.class).putExtra("CONTENT", facility).putExtra("TITLE", "周边配套"),
                        PublishFacility);
                break;
            // 房屋特色
            case R.id.feature:
                startActivityForResult(new Intent(context, Activity_Lower.class).putExtra("CONTENT", feature).putExtra("TITLE", "房屋特色"),
                        PublishFeature);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast, but values that passed
     * earlier checks are already written to the model, so a later failure leaves them set.
     */
    private void commit() {
        if (m_PublishWantedBuyHouse.getAreaId() == null || m_PublishWantedBuyHouse.getBusinessAreaId() == null) {
            Toast.makeText(context, "请选择详细区域", Toast.LENGTH_SHORT).show();
            return;
        }

        String square = view_PublishWantedBuyHouseSecond.getEditText_square().getText().toString();
        String totalPrice = view_PublishWantedBuyHouseSecond.getEditText_money().getText().toString();
        String title = view_PublishWantedBuyHouseSecond.getEditText_theTitle().getText().toString();
        String description = view_PublishWantedBuyHouseSecond.getEditText_discription().getText().toString();

        // The empty check comes before parsing because Double.parseDouble throws on an empty
        // string.
        if (square.equals("")) {
            Toast.makeText(context, "请填写面积", Toast.LENGTH_SHORT).show();
            return;
        }
        m_PublishWantedBuyHouse.setSquare(Double.parseDouble(square));
        if (totalPrice.equals("")) {
            Toast.makeText(context, "请填写价格", Toast.LENGTH_SHORT).show();
            return;
        }
        m_PublishWantedBuyHouse.setTotalPrice(Double.parseDouble(totalPrice));
        if (title.equals("")) {
            Toast.makeText(context, "请填写描述标题", Toast.LENGTH_SHORT).show();
            return;
        }
        m_PublishWantedBuyHouse.setTheTitle(title);
        if (description.equals("")) {
            Toast.makeText(context, "请填写描述详情", Toast.LENGTH_SHORT).show();
            return;
        }
        m_PublishWantedBuyHouse.setTheDescription(description);
        // Marks the request as an add before posting; the same model object is sent whether or not
        // it was prefilled.
        m_PublishWantedBuyHouse.setRealHouseOperator("add");
        new TuPublishWantedBuyHouseSecond(new SHHTAjaxCallBack(context) {

            @Override
            public void resultSuccess(String jsonStr) {
                super.resultSuccess(jsonStr);
                // Opening the success screen and finishing happen only inside resultSuccess,
                // passing the model's table id under "table_id".
                startActivity(new Intent(context, Activity_PublishSuccess.class).putExtra("Publish", 2).putExtra("table_id", m_PublishWantedBuyHouse.getTableId()));
                finish();
            }
        }, m_PublishWantedBuyHouse).post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled child screens return without RESULT_OK and leave the current values untouched.
        if (resultCode == RESULT_OK) {
            StringBuffer buf;
            int i;
            if (requestCode == PublishFacility) {
                facility = (ArrayList<M_Data>) data.getSerializableExtra("CONTENT");
                buf = new StringBuffer();
                // Joins the selected entries' strings with commas, adding a comma only before a
                // selected entry once the buffer already holds text; selecting B and D out of A,
                // B, C, D gives "B,D", and selecting none stores an empty string.
                for (i = 0; i < facility.size(); i++) {
                    if (buf.length() != 0 && facility.get(i).isSelector())
                        buf.append(",");
                    if (facility.get(i).isSelector())
                        buf.append(facility.get(i).getStr());
                }
                view_PublishWantedBuyHouseSecond.getTextView_facility().setText(buf.toString());
                m_PublishWantedBuyHouse.setFacility(buf.toString());
            }
            if (requestCode == PublishFeature) {
                feature = (ArrayList<M_Data>) data.getSerializableExtra("CONTENT");
                buf = new StringBuffer();
                // Same join as for facilities, applied to the returned feature list.
                for (i = 0; i < feature.size(); i++) {
                    if (buf.length() != 0 && feature.get(i).isSelector())
                        buf.append(",");
                    if (feature.get(i).isSelector())
                        buf.append(feature.get(i).getStr());
                }
                view_PublishWantedBuyHouseSecond.getTextView_feature().setText(buf.toString());
                m_PublishWantedBuyHouse.setFeature(buf.toString());
            }
            if (requestCode == CommunitySearch) {
                Integer communityId = data.getIntExtra("tableId", -1);
                String communityName = data.getStringExtra("name");
                // A missing "tableId" extra comes back as -1 and is turned into null, clearing any
                // earlier community id while the name is replaced by whatever came back.
                if (communityId == -1) communityId = null;
                m_PublishWantedBuyHouse.setCommunityId(communityId);
                m_PublishWantedBuyHouse.setCommunityName(communityName);
                view_PublishWantedBuyHouseSecond.getTextView_compound().setText(communityName);
            }
        }
    }
}
