/*
 * Collects a valuation appointment and opens the confirmation screen. Property type, area, date
 * and purpose are picked in wheel dialogs, and address, contact, phone and square are typed. Each
 * dialog's save callback stores the chosen index in a position field, where -1 means not chosen.
 * commitValuation validates those indexes and the typed fields in a fixed order, then copies the
 * values from the source lists into an M_Valuation. Dates offered are today plus the next six
 * days, and areas come from the current city's partitions.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.model.M_Valuation;
import com.alnonor.shht.util.CheckInputUtils;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.view.View_Valuation;
import com.alnonor.shht.webinterface.model.W_CityPartition;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 评估界面
 */

public class Activity_Valuation extends Activity_Base implements
		View.OnClickListener {

	/**
	 * The current city's partitions in the order shown in the area dialog, so areaPosition indexes
	 * straight into it; empty when none are available.
	 */
	private List<W_CityPartition> areaList;
	/**
	 * These four indexes stay -1 until the matching dialog is saved; commitValuation treats -1 as
	 * a missing choice.
	 */
	int areaPosition = -1;
	int typePosition = -1;
	int timePosition = -1;
	int purposePosition = -1;

	private ArrayList<String> purposeList,typeList,timeList;// 目的,类型,时间
	
	
	private M_Valuation m_Valuation;

	private View_Valuation view_Valuation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_Valuation = new View_Valuation(context);
		
		setContentView(view_Valuation.getView());
		
		initVariable();
		setListener();
	}

	/**
	 * 初始化数据
	 */
	private void initVariable() {
		m_Valuation = new M_Valuation();

		//目的
		purposeList = new ArrayList<String>();
		purposeList.add("二手房贷款");
		purposeList.add("消费贷款");
		purposeList.add("公证类估价");
		purposeList.add("赠予类估价");
		purposeList.add("涉外类估价");
		purposeList.add("核资估价");
		purposeList.add("其他贷款");
		
		//类型
		typeList = new ArrayList<String>();
		typeList.add("成套住宅");
		typeList.add("别墅");
		typeList.add("非居住");
		
		//时间
		timeList = new ArrayList<String>();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd"); // 时间格式：年-月-日
		Calendar calendar = Calendar.getInstance();
		Date date = new Date();
		calendar.setTime(date);
		// Steps back one day so that the loop's first increment lands on today; the default
		// lenient Calendar carries values past a year's end into the next year.
		calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) - 1); //起算时间为今天
		
		// Example: if today is day 100 of the year, the list holds days 100 to 106 formatted as
		// yyyy-MM-dd.
		for (int i = 0; i < 7; i ++) {
			calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 1);
			timeList.add(simpleDateFormat.format(calendar.getTime()));
		}
		
		//区域
		areaList = new ArrayList<W_CityPartition>();
		// Guards against a null partition list so areaList is always non-null.
		if (CityUtil.getCurCityPartitions() != null) {
			areaList.addAll(CityUtil.getCurCityPartitions());
		}
	}

	private void setListener() {
		view_Valuation.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);

		view_Valuation.getEditText_estate().setOnClickListener(this);
		view_Valuation.getEditText_area().setOnClickListener(this);
		view_Valuation.getEditText_time().setOnClickListener(this);
		view_Valuation.getEditText_purpose().setOnClickListener(this);

		view_Valuation.getTextView_protocol().setOnClickListener(this);
		view_Valuation.getButton_next().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.estate:
			WheelViewDialogUtil.showAlertSelectOfOne(context,"",typeList,0,new WheelViewDialogUtil.OnSaveListener() {
				@Override
				public void onSave(Integer[] index) {
					typePosition = index[0];
					view_Valuation.getEditText_estate().setText(
							typeList.get(typePosition));
				}
			});
			break;
		case R.id.area:
			// Names are rebuilt on each tap in areaList order, so the wheel index equals the
			// areaList index used in onSave.
			ArrayList<String> areaNames = new ArrayList<String>();

			for (int i = 0; i < areaList.size(); i++){
				areaNames.add(areaList.get(i).getTheName());
			}

			WheelViewDialogUtil.showAlertSelectOfOne(context, "办证类型", areaNames, 0,
					new WheelViewDialogUtil.OnSaveListener() {
						@Override
						public void onSave(Integer[] index) {
							areaPosition = index[0];

							view_Valuation.getEditText_area().setText(
									areaList.get(areaPosition).getTheName());
						}
					});
			break;

		case R.id.time:
			WheelViewDialogUtil.showAlertSelectOfOne(context, "预约时间", timeList, 0,
					new WheelViewDialogUtil.OnSaveListener() {
						@Override
						public void onSave(Integer[] index) {
							timePosition = index[0];
							view_Valuation.getEditText_time()
									.setText(timeList.get(timePosition));
						}
					});
			break;
			
		case R.id.purpose:
			WheelViewDialogUtil.showAlertSelectOfOne(context,"",purposeList,0,
					new WheelViewDialogUtil.OnSaveListener() {
						@Override
						public void onSave(Integer[] index) {
							purposePosition = index[0];
							
							view_Valuation.getEditText_purpose().setText(
									purposeList.get(purposePosition));
						}
					});
			break;
			
		case R.id.protocol:
			Intent intent = new Intent(context,Activity_TxtShow.class);
			intent.putExtra("com.alnonor.shht.txt.title", "服务声明_valuation");
			startActivity(intent);
			break;
		case R.id.next:
			commitValuation();
			break;
		}
	}

	// 提交预约下一步
	private void commitValuation() {
		String location = view_Valuation.getEditText_address().getText().toString();
		String contacts = view_Valuation.getEditText_person().getText().toString();
		String tel = view_Valuation.getEditText_phone().getText().toString();
		String area = view_Valuation.getEditText_square().getText().toString();

		// 判断验证信息
		if (areaPosition != -1) {
			m_Valuation.setArea(areaList.get(areaPosition));
			if (typePosition == -1) { // 类型没有选择
				// A duration of 0 equals Toast.LENGTH_SHORT.
				Toast.makeText(context, "类型没有选择", 0).show();
			} else if (!CheckInputUtils.checkPhone(tel)) {
				Toast.makeText(context, "联系方式有误", 0).show();
			} else if (timePosition == -1) { // 时间没有选择
				Toast.makeText(context, "时间没有选择", 0).show();
			} else if (purposePosition == -1) { // 目的没有选择
				Toast.makeText(context, "目的没有选择", 0).show();
			} else if (area.equals("")) { // 面积不能为空
				Toast.makeText(context, "面积没有填写", 0).show();
			} else if (!view_Valuation.getCheckBox_choice().isChecked()) {
				Toast.makeText(context, getString(R.string.agree_to_transaction), Toast.LENGTH_SHORT).show();
			} else {
				//设置各值
				m_Valuation.setAddress(location);
				m_Valuation.setContactName(contacts);
				m_Valuation.setContactPhone(tel);
				m_Valuation.setSquare(Integer.parseInt(area));
				m_Valuation.setOrderTime(timeList.get(timePosition));
				m_Valuation.setTheType(typeList.get(typePosition));
				
				// Index 0, the first type in typeList, gets a price of 1000.0; every other type
				// gets -1.0.
				if(typePosition == 0) {
					m_Valuation.setThePrice(1000.0);
				}else {
					m_Valuation.setThePrice(-1.0);
				}
				m_Valuation.setValuationPurpose(purposeList.get(purposePosition));
				
				// 跳转
				startActivity(new Intent(context, Activity_ValuationConfirm.class).putExtra("information", m_Valuation));
				
				// Finishes so that going back from the confirmation screen does not return to this
				// form.
				finish();
			}
		} else {
			Toast.makeText(context, "没有选区域", 0).show();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the contact bar text is refreshed each time the screen returns.
		view_Valuation.getContactBar().displayInquireTxt();
	}
}
