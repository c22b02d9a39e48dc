/*
 * Collects a certificate appointment request and hands it to a confirmation screen. The request
 * holds a district, address, contact, certificate type and a weekday half-day slot. onCreateView
 * builds the form, fills the choice lists in initVariable and routes each tapped field and button
 * to onClick. Picker callbacks store the chosen indexes or slot text in fields that
 * commitRegistration checks before building an M_Registration. onResume switches between the
 * logged-in and logged-out layouts each time the fragment comes back.
 */
package com.alnonor.shht.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_Login;
import com.alnonor.shht.activity.Activity_RegistrationConfirm;
import com.alnonor.shht.activity.Activity_TxtShow;
import com.alnonor.shht.model.M_Registration;
import com.alnonor.shht.util.CheckInputUtils;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.view.View_Registration;
import com.alnonor.shht.webinterface.model.W_CityPartition;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Fragment_Transfer extends Fragment implements View.OnClickListener{

	private Context context;
	private View_Registration view_Registration;
	private Dialog dialog;
	
	private ArrayList<String> typeList;
	private ArrayList<String> timeList;
	private ArrayList<String> timeOfDayList;
	private List<W_CityPartition> areaList;

	/**
	 * A value of -1 marks no choice yet; after a pick these hold indexes into areaList and
	 * typeList.
	 */
	int areaPosition = -1;
	int typePosition = -1;
	/**
	 * Null until a slot is picked; then it holds the chosen date and half-day label joined by a
	 * space.
	 */
	String timePosition;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		view_Registration = new View_Registration(context);
		initVariable();
		setListener();
		return view_Registration.getView();
	}
	
	private void initVariable(){
		// The order here sets the indexes that commitRegistration maps to the prices 300, 700 and
		// 1000.
		typeList = new ArrayList<String>();
		typeList.add("网签");
		typeList.add("过户(无贷款)");
		typeList.add("过户(有贷款)");
		
		timeList = new ArrayList<String>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		// Starting one day back means the first pass of the loop lands on today.
		calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)-1);
		// Fourteen consecutive days always hold two Saturdays and two Sundays, so the list ends up
		// with ten weekday dates, starting today or the next weekday. The lenient default Calendar
		// rolls a day-of-year past year end into the next year.
		for (int i = 0; i < 14; i++) {
			calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR)+1);
			int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
			if(dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY)
				continue;
			timeList.add(sdf.format(calendar.getTime()));
		}
		
		timeOfDayList = new ArrayList<String>();
		timeOfDayList.add("上午");
		timeOfDayList.add("下午");
		
		areaList = new ArrayList<W_CityPartition>();
		areaList = CityUtil.getCurCityPartitions();
	}

	private void setListener(){
		view_Registration.getEditText_area().setOnClickListener(this);
		view_Registration.getEditText_type().setOnClickListener(this);
		view_Registration.getEditText_time().setOnClickListener(this);
		view_Registration.getButton_next().setOnClickListener(this);
		view_Registration.getTextView_protocol().setOnClickListener(this);
		view_Registration.getButton_login().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.area:
		{
			// The wheel lists district names in areaList order, so the saved index maps straight
			// back to areaList.
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < areaList.size(); i++) {
				list.add(areaList.get(i).getTheName());
			}

			WheelViewDialogUtil.showAlertSelectOfOne(context, "行政区域", list, 0,
					new WheelViewDialogUtil.OnSaveListener() {

						@Override
						public void onSave(Integer[] index) {
							areaPosition = index[0];
							view_Registration.getEditText_area().setText(areaList.get(areaPosition).getTheName());
						}
					});
			}
			break;
		case R.id.type:
			WheelViewDialogUtil.showAlertSelectOfOne(context, "办证类型", typeList, 0,
					new WheelViewDialogUtil.OnSaveListener() {

						@Override
						public void onSave(Integer[] index) {
							typePosition = index[0];
							view_Registration.getEditText_type().setText(typeList.get(typePosition));
						}
					});
			break;
		case R.id.time:

			// The returned dialog is stored so that the save callback can dismiss it after writing
			// the slot text.
			dialog = WheelViewDialogUtil.showAlertSelectOfTwo(context,
					"预约时间", new List[] { timeList, timeOfDayList },
					new Integer[] { 0, 0 }, new WheelViewDialogUtil.OnSaveListener() {

						@Override
						public void onSave(Integer[] index) {
							// Index 0 picks from timeList and index 1 from timeOfDayList,
							// following the order of the list array passed above.
							timePosition = timeList.get(index[0]) + " "
									+ timeOfDayList.get(index[1]);
							view_Registration.getEditText_time().setText(timePosition);
							dialog.dismiss();
						}
					});
			break;
		case R.id.protocol:
		{
			Intent i = new Intent(context, Activity_TxtShow.class);
			i.putExtra("com.alnonor.shht.txt.title", "服务声明_certificate");
			startActivity(i);
			break;
		}
		case R.id.next:
			commitRegistration();
			break;
		case R.id.btn_interation_login:
			startActivity(new Intent(context, Activity_Login.class));
			break;
		}
	}
	
	/** 预约办证，到下一步确定页面*/
	private void commitRegistration(){
		String address = view_Registration.getEditText_address().getText().toString();
		String person = view_Registration.getEditText_person().getText().toString();
		String phone = view_Registration.getEditText_phone().getText().toString();
		
		// The checks run in form order and stop at the first failure, which shows its own toast.
		// No model is built until every check passes, including the agreement checkbox.
		if (areaPosition == -1) {
			Toast.makeText(context, "行政区域没有选择", Toast.LENGTH_SHORT).show();
		} else if (address.equals("")) {
			Toast.makeText(context, "地址没有填写", Toast.LENGTH_SHORT).show();
		} else if (person.equals("")) {
			Toast.makeText(context, "您的姓名没有填写", Toast.LENGTH_SHORT).show();
		} else if (!CheckInputUtils.checkPhone(phone)) {
			Toast.makeText(context, "联系方式有误", Toast.LENGTH_SHORT).show();
		} else if (typePosition == -1) {
			Toast.makeText(context, "办证类型没有选择", Toast.LENGTH_SHORT).show();
		} else if (timePosition == null) {
			Toast.makeText(context, "预约时间没有选择", Toast.LENGTH_SHORT).show();
		} else if (!view_Registration.getCheckBox_choice().isChecked()) {
			Toast.makeText(context, getString(R.string.agree_to_transaction), Toast.LENGTH_SHORT).show();
		} else {
			M_Registration m = new M_Registration();
			m.setArea(areaList.get(areaPosition));
			m.setOrderTime(timePosition);
			m.setAddress(address);
			m.setContactName(person);
			m.setContactPhone(phone);
			m.setTheType(typeList.get(typePosition));
			// The price is chosen by the same index that chose the type text above, so both follow
			// typeList order.
			switch (typePosition) {
			case 0:
				m.setThePrice(300.0);
				break;
			case 1:
				m.setThePrice(700.0);
				break;
			case 2:
				m.setThePrice(1000.0);
				break;
			default:
				break;
			}
			// Nothing is submitted here; the built model is only passed on as the "information"
			// extra.
			startActivity(new Intent(context, Activity_RegistrationConfirm.class)
			.putExtra("information", m));

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// This runs on every resume, so coming back from the login screen updates the layouts
		// without rebuilding the view.
		view_Registration.getContactBar().displayInquireTxt();
		if (UserUtil.hasLogin()) {
			view_Registration.getLayout_loginState().setVisibility(View.VISIBLE);
			view_Registration.getLayout_logoutState().setVisibility(View.GONE);
			view_Registration.getContactBar().setVisibility(View.VISIBLE);
		} else {
			// When logged out, the contact bar is hidden but keeps its space, since INVISIBLE is
			// used rather than GONE.
			view_Registration.getLayout_loginState().setVisibility(View.INVISIBLE);
			view_Registration.getLayout_logoutState().setVisibility(View.VISIBLE);
			view_Registration.getContactBar().setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
	}
	
	
}
