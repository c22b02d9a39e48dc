/*
 * Runs the second, required step of publishing a wanted-to-rent listing: it fills an
 * M_PublishWantedRentHouse from pickers, sub-screens and text fields, then posts it. onCreate
 * builds the view, then initVariable reads the intent and builds the facility and feature choice
 * lists from M_Publish. When an existing W_WantedRentHouse is passed, initVariable first prefills
 * both the screen and the model through initView. Only then does setListener wire the clicks.
 * onClick routes each field to a wheel dialog, a range dialog, a city picker or a child activity,
 * and child results come back through onActivityResult keyed by the request-code constants. commit
 * checks the required fields in order and posts the model, opening the success screen on a
 * successful reply.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.customv_view.Dialog_ScreenCustom;
import com.alnonor.shht.model.M_PublishWantedRentHouse;
import com.alnonor.shht.model.publish.M_Publish;
import com.alnonor.shht.model.screening.M_Data;
import com.alnonor.shht.util.CityPartionsUtil;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.ScreenCustomUtil;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.view.View_PublishWantedRentHouseSecond;
import com.alnonor.shht.webinterface.TuPublishWantedRentHouseSecond;
import com.alnonor.shht.webinterface.model.W_WantedRentHouse;

import java.util.ArrayList;
import java.util.List;

/**
 * 求租发布房屋 常规第二步必须完成
 */
public class Activity_PublishWantedRentHouseSecond extends Activity_Base implements
		View.OnClickListener {
	/**
	 * Request code for the community search screen. Together with PublishFacility and
	 * PublishFeature it tells onActivityResult which child screen is answering, so the three
	 * values must stay distinct.
	 */
	public static final int CommunitySearch = 0x10030;
	private View_PublishWantedRentHouseSecond view_PublishWantedRentHouseSecond;
	private W_WantedRentHouse w_WantedRentHouse;
	/**
	 * Model that collects every choice on this screen and is posted by commit. The pickers and
	 * onActivityResult write into it as the user goes.
	 */
	private M_PublishWantedRentHouse m_PublishWantedRentHouse;
	private M_Publish m_Publish;
	public static final int PublishFacility = 0x10010;
	public static final int PublishFeature = 0x10020;
	/**
	 * Choice lists handed to Activity_Lower. Each entry pairs an option with a selection flag, and
	 * the list returned by that screen replaces this one, so reopening it shows the last
	 * selections.
	 */
	private ArrayList<M_Data> facility;
	private ArrayList<M_Data> feature;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_PublishWantedRentHouseSecond = new View_PublishWantedRentHouseSecond(
				context);
		setContentView(view_PublishWantedRentHouseSecond.getView());
		// initVariable may call initView, which writes into the view's widgets, so it must run
		// after the content view is set. setListener runs afterwards, so the radio check made
		// during prefill does not fire the type listener.
		initVariable();
		setListener();
	}

	private void initVariable() {
		w_WantedRentHouse = (W_WantedRentHouse) getIntent().getSerializableExtra("WantedRentHouse");
		m_PublishWantedRentHouse = new M_PublishWantedRentHouse();
		// Defaults to -1 when the extra is missing; initView overwrites it with the existing
		// record's id when one is passed.
		Integer tableId = getIntent().getIntExtra("tableId", -1);
		m_PublishWantedRentHouse.setTableId(tableId);
		if(w_WantedRentHouse != null){
			initView();
		}
		m_Publish = new M_Publish(context);

		// Each option starts unselected and is built from the option strings M_Publish supplies.
		facility = new ArrayList<M_Data>();
		for (int i = 0; i < m_Publish.getFacilitys().size(); i++) {
			M_Data m = new M_Data(m_Publish.getFacilitys().get(i), false);
			facility.add(m);
		}

		feature = new ArrayList<M_Data>();
		for (int i = 0; i < m_Publish.getWantedRentFeature().size(); i++) {
			M_Data m = new M_Data(m_Publish.getWantedRentFeature().get(i),
					false);
			feature.add(m);
		}
	}

	private void initView(){
		// Area text is the area name followed directly by the business area name, the same form
		// the area picker writes.
		view_PublishWantedRentHouseSecond.getTextView_area().setText(w_WantedRentHouse.getAreaName() + w_WantedRentHouse.getBusinessAreaName());
		view_PublishWantedRentHouseSecond.getTextView_compound().setText(w_WantedRentHouse.getCommunityName());
		view_PublishWantedRentHouseSecond.getTextView_orientation().setText(w_WantedRentHouse.getOrientation());
		view_PublishWantedRentHouseSecond.getEditText_description().setText(OtherUtil.base64DecodeHtml(w_WantedRentHouse.getTheDescription()));
		view_PublishWantedRentHouseSecond.getEditText_theTitle().setText(w_WantedRentHouse.getTheTitle());
		// Square and rent are shown as whole numbers via intValue, so a value such as 85.6 is
		// shown as 85.
		view_PublishWantedRentHouseSecond.getEditText_square().setText(String.valueOf(w_WantedRentHouse.getSquare().intValue()));
		view_PublishWantedRentHouseSecond.getEditText_rent().setText(String.valueOf(w_WantedRentHouse.getRent().intValue()));
		view_PublishWantedRentHouseSecond.getTextView_facility().setText(w_WantedRentHouse.getFacility());
		view_PublishWantedRentHouseSecond.getTextView_feature().setText(w_WantedRentHouse.getFeature());
		view_PublishWantedRentHouseSecond.getTextView_finishDegree().setText(w_WantedRentHouse.getFinishDegree());
		// Any type other than the whole-rent label selects the shared-rent button.
		if(w_WantedRentHouse.getTheType().equals("整租")){
			view_PublishWantedRentHouseSecond.getRadioButton_entire().setChecked(true);
		}else{
			view_PublishWantedRentHouseSecond.getRadioButton_joint().setChecked(true);
		}
		// Shows the counts as rooms, halls and toilets with their unit characters; for example 2,
		// 1, 1 becomes 2室1厅1卫.
		view_PublishWantedRentHouseSecond.getTextView_house().setText(w_WantedRentHouse.getRoom() + "室" + w_WantedRentHouse.getHall() + "厅" +  w_WantedRentHouse.getToilet() + "卫");
		
		// Copies the existing record into the model so that a field the user does not touch still
		// carries its stored value when commit posts it.
		m_PublishWantedRentHouse.setTableId(w_WantedRentHouse.getTableId());
		m_PublishWantedRentHouse.setAreaId(w_WantedRentHouse.getAreaId());
		m_PublishWantedRentHouse.setBusinessAreaId(w_WantedRentHouse.getBusinessAreaId());
		m_PublishWantedRentHouse.setCommunityId(w_WantedRentHouse.getCommunityId());
		m_PublishWantedRentHouse.setCommunityName(w_WantedRentHouse.getCommunityName());
		m_PublishWantedRentHouse.setFacility(w_WantedRentHouse.getFacility());
		m_PublishWantedRentHouse.setFeature(w_WantedRentHouse.getFeature());
		m_PublishWantedRentHouse.setFinishDegree(w_WantedRentHouse.getFinishDegree());
		m_PublishWantedRentHouse.setHall(w_WantedRentHouse.getHall());
		m_PublishWantedRentHouse.setRent(w_WantedRentHouse.getRent());
		m_PublishWantedRentHouse.setRoom(w_WantedRentHouse.getRoom());
		m_PublishWantedRentHouse.setSquare(w_WantedRentHouse.getSquare());
		m_PublishWantedRentHouse.setTheDescription(w_WantedRentHouse.getTheDescription());
		m_PublishWantedRentHouse.setTheTitle(w_WantedRentHouse.getTheTitle());
		m_PublishWantedRentHouse.setTheType(w_WantedRentHouse.getTheType());
		m_PublishWantedRentHouse.setToilet(w_WantedRentHouse.getToilet());
		m_PublishWantedRentHouse.setOrientation(w_WantedRentHouse.getOrientation());
	}
	
	private void setListener() {
		view_PublishWantedRentHouseSecond.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_PublishWantedRentHouseSecond.getRadioGroup_rent().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Stores the whole-rent label when the entire button is checked, otherwise the
				// shared-rent label.
				m_PublishWantedRentHouse.setTheType(checkedId == R.id.entire ? "整租" : "合租");
			}
		});
		view_PublishWantedRentHouseSecond.getTextView_compound().setOnClickListener(this);
		view_PublishWantedRentHouseSecond.getTextView_house().setOnClickListener(this);
		view_PublishWantedRentHouseSecond.getTextView_floor().setOnClickListener(this);
		view_PublishWantedRentHouseSecond.getTextView_finishDegree().setOnClickListener(this);
		view_PublishWantedRentHouseSecond.getTextView_facility().setOnClickListener(this);
		view_PublishWantedRentHouseSecond.getTextView_feature().setOnClickListener(this);
		view_PublishWantedRentHouseSecond.getTextView_area().setOnClickListener(this);
		view_PublishWantedRentHouseSecond.getTextView_orientation().setOnClickListener(this);
		view_PublishWantedRentHouseSecond.getButton_sure().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:// 取消
			this.finish();
			break;
		case R.id.sure:// 提交
			commit();
			break;
		case R.id.area:// 区域
			CityPartionsUtil.showCityList(context,
					m_Publish.getAreas(),
					"区域",
					m_Publish.getBusinessAreas(),
					new CityPartionsUtil.resultListener() {
						@Override
						public void result(Integer[] index) {
							// An index of -1 in either position means the picker closed without a
							// full area and business-area choice, and the model is then left
							// unchanged.
							if (index[0] != -1 && index[1] != -1){
								view_PublishWantedRentHouseSecond.getTextView_area().setText(
										m_Publish.getAreas().get(index[0]) +
										m_Publish.getBusinessAreas().get(index[0]).get(index[1]));
								// Ids are read from the city partitions by the same two indices
								// used for the names; for example index {2, 0} takes the first
								// business area of the third partition.
								m_PublishWantedRentHouse.setAreaId(m_Publish.getCityPartitions().get(index[0]).getTableId());
								m_PublishWantedRentHouse.setBusinessAreaId(m_Publish.getCityPartitions().get(index[0]).getBusinessAreaSet().get(index[1]).getTableId());
							}
							else
							Toast.makeText(context, "您没有选择区域，请重新选择", Toast.LENGTH_SHORT).show();
						}
					});

			break;
		case R.id.compound:// 小区
			// Community search is scoped by area, so it is blocked until an area id is set. The
			// chosen community comes back through onActivityResult.
			if(m_PublishWantedRentHouse.getAreaId() == null)
				Toast.makeText(context, "区域还没有选择", Toast.LENGTH_SHORT).show();
			else
				startActivityForResult(new Intent(context, Activity_CommunitySearch.class).putExtra("areaId", m_PublishWantedRentHouse.getAreaId()), CommunitySearch);
			break;
		case R.id.house:// 户型
			// Opens three wheels preset to the indices last saved in m_Publish, so reopening the
			// dialog keeps the previous choice.
			WheelViewDialogUtil.showAlertSelectOfThree(context, "户型",
					new List[] { m_Publish.getRooms(), m_Publish.getHalls(),
							m_Publish.getToilets() },
					new Integer[] { m_Publish.getIndex().get(0),
							m_Publish.getIndex().get(1),
							m_Publish.getIndex().get(2) },
					new WheelViewDialogUtil.OnSaveListener() {
						@Override
						public void onSave(Integer[] index) {
							m_Publish.getIndex().set(0, index[0]);
							m_Publish.getIndex().set(1, index[1]);
							m_Publish.getIndex().set(2, index[2]);

							view_PublishWantedRentHouseSecond
									.getTextView_house().setText(
											m_Publish.getRooms().get(index[0])
													+ m_Publish.getHalls().get(
															index[1])
													+ m_Publish.getToilets()
															.get(index[2]));

							// The room count is the wheel index plus one, while hall and toilet
							// counts are the raw indices; for example index {1, 0, 1} stores room
							// 2, hall 0, toilet 1.
							m_PublishWantedRentHouse
									.setRoom(index[0] + 1);
							m_PublishWantedRentHouse.setHall(index[1]);
							m_PublishWantedRentHouse.setToilet(index[2]);
						}
					});

			break;
		case R.id.floor:// 楼层
			ScreenCustomUtil.showScreenCustom(context, new String[] { "期望楼层",
					"-", "层" }, new Dialog_ScreenCustom.SaveListener() {
				@Override
				public void save(Integer editBefore,
						Integer editAfter) {
					// Only a range that is empty on both sides is rejected. One open end is kept
					// as null; for example 3 and null is shown as 3-层.
					if (editBefore == null && editAfter == null) {
						Toast.makeText(
								Activity_PublishWantedRentHouseSecond.this.context,
								"请填写完成您的期望楼层范围", Toast.LENGTH_SHORT)
								.show();
					} else {
						m_PublishWantedRentHouse
								.setLowerFloor(editBefore);
						m_PublishWantedRentHouse
								.setUpperFloor(editAfter);
						view_PublishWantedRentHouseSecond
								.getTextView_floor()
								.setText((editBefore == null ? "" : String.valueOf(editBefore)) + "-"
										+ (editAfter == null ? "" : String.valueOf(editAfter)) + "层");
					}
				}
			});
			break;
		case R.id.orientation:// 朝向
			// The wheel always opens at position 0, and the saved value is the option text itself,
			// not its index.
			WheelViewDialogUtil.showAlertSelectOfOne(context, "朝向",
					m_Publish.getOrientation(), 0,
					new WheelViewDialogUtil.OnSaveListener() {
						@Override
						public void onSave(Integer[] index) {
							view_PublishWantedRentHouseSecond
									.getTextView_orientation().setText(
											m_Publish.getOrientation().get(
													index[0]));
							m_PublishWantedRentHouse.setOrientation(m_Publish
									.getOrientation().get(index[0]));
						}
					});
			break;
		case R.id.degree:// 装修程度
			// Same pattern as orientation: the wheel opens at position 0 and the chosen text is
			// stored.
			WheelViewDialogUtil.showAlertSelectOfOne(context, "装修程度",
					m_Publish.getDegrees(), 0,
					new WheelViewDialogUtil.OnSaveListener() {
						@Override
						public void onSave(Integer[] index) {
							view_PublishWantedRentHouseSecond
									.getTextView_finishDegree().setText(
											m_Publish.getDegrees()
													.get(index[0]));

							m_PublishWantedRentHouse
									.setFinishDegree(m_Publish
											.getDegrees().get(index[0]));
						}
					});
			break;
		case R.id.facility:// 房屋配置
			// Sends the current facility list to Activity_Lower under CONTENT; the edited list
			// returns under the same key.
			startActivityForResult(new Intent(context, Activity_Lower.class)
					.putExtra("CONTENT", facility).putExtra("TITLE", "房屋配置"),
					PublishFacility);

			break;
		case R.id.feature:// 特色
			startActivityForResult(new Intent(context, Activity_Lower.class)
					.putExtra("CONTENT", feature).putExtra("TITLE", "房屋特色"),
					PublishFeature);
			break;
		default:
			break;
		}
	}
	/**
	 * Checks area, square, rent, title and description in that order and stops with a toast at the
	 * first empty one. Values that passed their check are already written to the model, so they
	 * stay set for the next attempt.
	 */
	private void commit(){
		if(m_PublishWantedRentHouse.getAreaId() == null || m_PublishWantedRentHouse.getBusinessAreaId() == null){
			Toast.makeText(context, "请选择区域", Toast.LENGTH_SHORT).show();
			return;
		}
		String square = view_PublishWantedRentHouseSecond.getEditText_square().getText().toString();
		String rentPrice = view_PublishWantedRentHouseSecond.getEditText_rent().getText().toString();
		String title = view_PublishWantedRentHouseSecond.getEditText_theTitle().getText().toString();
		String description = view_PublishWantedRentHouseSecond.getEditText_description().getText().toString();
		if(square.equals("")){
			Toast.makeText(context, "请填写面积", Toast.LENGTH_SHORT).show();
			return;
		}
		m_PublishWantedRentHouse.setSquare(Integer.parseInt(square));
		if(rentPrice.equals("")){
			Toast.makeText(context, "请填写价格", Toast.LENGTH_SHORT).show();
			return;
		}
		m_PublishWantedRentHouse.setRent(Integer.parseInt(rentPrice));
		if(title.equals("")){
			Toast.makeText(context, "请填写描述标题", Toast.LENGTH_SHORT).show();
			return;
		}
		m_PublishWantedRentHouse.setTheTitle(title);
		if(description.equals("")){
			Toast.makeText(context, "请填写描述详情", Toast.LENGTH_SHORT).show();
			return;
		}
		m_PublishWantedRentHouse.setTheDescription(description);
		// Marks the request as an add operation before posting.
		m_PublishWantedRentHouse.setRealHouseOperator("add");
		// Only the success callback is overridden. On success it opens the success screen with
		// Publish 3 and the model's table id, then finishes this screen.
		new TuPublishWantedRentHouseSecond(new SHHTAjaxCallBack(context){

			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				startActivity(new Intent(Activity_PublishWantedRentHouseSecond.this.context, Activity_PublishSuccess.class)
				.putExtra("Publish", 3).putExtra("table_id", m_PublishWantedRentHouse.getTableId()));
				finish();
			}
			
		}, m_PublishWantedRentHouse).post();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as backing out of a child screen, leave the model and
		// the view as they were.
		if (resultCode == RESULT_OK) {
			if (requestCode == PublishFacility) {
				facility = (ArrayList<M_Data>) data
						.getSerializableExtra("CONTENT");
				StringBuffer buf = new StringBuffer();
				// Joins the selected options with commas, adding a comma only before a selected
				// item once text exists. Options A and C out of A, B, C give A,C, and no selection
				// gives an empty string.
				for (int i = 0; i < facility.size(); i++) {
					if (buf.length() != 0 && facility.get(i).isSelector())
						buf.append(",");

					if (facility.get(i).isSelector())
						buf.append(facility.get(i).getStr());
				}

				view_PublishWantedRentHouseSecond.getTextView_facility()
						.setText(buf.toString());
				m_PublishWantedRentHouse.setFacility(buf.toString());
			}
			if (requestCode == PublishFeature) {
				feature = (ArrayList<M_Data>) data
						.getSerializableExtra("CONTENT");
				StringBuffer buf = new StringBuffer();
				// Uses the same comma joining as the facility result.
				for (int i = 0; i < feature.size(); i++) {
					if (buf.length() != 0 && feature.get(i).isSelector())
						buf.append(",");

					if (feature.get(i).isSelector())
						buf.append(feature.get(i).getStr());
				}

				view_PublishWantedRentHouseSecond.getTextView_feature()
						.setText(buf.toString());
				m_PublishWantedRentHouse.setFeature(buf.toString());
			}
			if(requestCode == CommunitySearch){
				Integer communityId = data.getIntExtra("tableId", -1);
				String communityName = data.getStringExtra("name");
				// A missing id arrives as -1 and is stored as null, so the model holds no
				// community id.
				if(communityId == -1){
					communityId = null;
				}
				m_PublishWantedRentHouse.setCommunityId(communityId);
				m_PublishWantedRentHouse.setCommunityName(communityName);
				view_PublishWantedRentHouseSecond.getTextView_compound().setText(communityName);
			}
		}
	}
}
