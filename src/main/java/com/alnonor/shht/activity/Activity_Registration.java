/*
 * Collects a certificate-handling booking. The user picks area, certificate type and appointment
 * slot from wheel dialogs, types address, contact name and phone, and taps next. Selections are
 * held as indexes or text tied to lists built once in initVariable, with -1 or null meaning not
 * chosen. commitRegistration checks each field in order and toasts the first missing or invalid
 * one. When all pass, it builds an M_Registration with a price fixed by the type index, hands it
 * to Activity_RegistrationConfirm and finishes this screen.
 */
package com.alnonor.shht.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.model.M_Registration;
import com.alnonor.shht.util.CheckInputUtils;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.WheelViewDialogUtil;
import com.alnonor.shht.view.View_Registration;
import com.alnonor.shht.webinterface.model.W_CityPartition;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 页面：证书办理
 */
public class Activity_Registration extends Activity_Base implements
		View.OnClickListener {
	private View_Registration view_Registration;

	// 办证类型选择
	private ArrayList<String> typeList; // 办证类型

	// 办理时间选择
	private ArrayList<String> timeList; // 预约时间
	/**
	 * Two fixed halves of the day, joined with a date from timeList to form the appointment text.
	 */
	private ArrayList<String> timeOfDayList;// 时间段列表

	/**
	 * The chosen slot as "date half" text; it stays null until the time dialog is saved, which
	 * commitRegistration uses as its not-chosen test.
	 */
	String timePosition;

	// 所属行政区域
	private List<W_CityPartition> areaList;
	/**
	 * Indexes into areaList and typeList; -1 means nothing chosen yet and makes commitRegistration
	 * stop with a toast.
	 */
	int areaPosition = -1;
	int typePosition = -1;

	/**
	 * Kept so the two-column picker's onSave callback can dismiss the dialog it belongs to.
	 */
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_Registration = new View_Registration(context);
		setContentView(view_Registration.getView());

		initVariable();
		setListener();
	}

	private void initVariable() {

		// 办证类型
		typeList = new ArrayList<String>();
		// Order matters: commitRegistration maps index 0, 1 and 2 to prices 300, 700 and 1000.
		typeList.add("网签");
		typeList.add("过户(无贷款)");
		typeList.add("过户(有贷款)");

		// 预约时间
		timeList = new ArrayList<String>();
		SimpleDateFormat d = new SimpleDateFormat("yyyy-MM-dd");

		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		// Steps back one day so the loop's first increment lands on today; Calendar is lenient by
		// default, so DAY_OF_YEAR rolls over year ends.
		c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) - 1);

		// Fourteen consecutive days always hold exactly four weekend days, so timeList ends with
		// ten dates formatted yyyy-MM-dd, from today through 13 days ahead.
		for (int i = 0; i < 14; i++) {
			c.set(Calendar.DAY_OF_YEAR, c.get(Calendar.DAY_OF_YEAR) + 1);
			int weekday = c.get(Calendar.DAY_OF_WEEK);
			// In Calendar, DAY_OF_WEEK 1 is Sunday and 7 is Saturday.
			if (weekday != 1 && weekday != 7) {// 周六和周日都不办公
				Date date = c.getTime();
				timeList.add(d.format(date));
			}
		}

		// 时间段列表
		timeOfDayList = new ArrayList<String>();
		timeOfDayList.add("上午");
		timeOfDayList.add("下午");

		// 行政区域
		areaList = new ArrayList<W_CityPartition>();

		areaList = CityUtil.getCurCityPartitions();
	}

	private void setListener() {
		view_Registration.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_Registration.getEditText_area().setOnClickListener(this);
		view_Registration.getEditText_type().setOnClickListener(this);
		view_Registration.getEditText_time().setOnClickListener(this);
		view_Registration.getButton_next().setOnClickListener(this);
		view_Registration.getTextView_protocol().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.type:// 办证类型选择
			WheelViewDialogUtil.showAlertSelectOfOne(context, "办证类型",
					typeList, 0, new WheelViewDialogUtil.OnSaveListener() {

						@Override
						public void onSave(Integer[] index) {
							typePosition = index[0];
							view_Registration.getEditText_type().setText(
									typeList.get(typePosition));

						}
					});
			break;

		case R.id.area:// 行政区域选择
			// Builds the display names in the same order as areaList, so the picked wheel index
			// maps straight back to its W_CityPartition.
			ArrayList<String> arealist = new ArrayList<String>();
			for (int i = 0; i < areaList.size(); i++) {
				arealist.add(areaList.get(i).getTheName());
			}

			WheelViewDialogUtil.showAlertSelectOfOne(context, "行政区域",
					arealist, 0, new WheelViewDialogUtil.OnSaveListener() {

						@Override
						public void onSave(Integer[] index) {
							areaPosition = index[0];
							view_Registration.getEditText_area().setText(
									areaList.get(areaPosition).getTheName());
						}
					});
			break;

		case R.id.time:// 办理时间选择
			this.dialog = WheelViewDialogUtil.showAlertSelectOfTwo(context,
					"预约时间", new List[] { timeList, timeOfDayList },
					new Integer[] { 0, 0 },
					new WheelViewDialogUtil.OnSaveListener() {

						@Override
						public void onSave(Integer[] index) {
							// Joins the picked date and half with one space; for example, index
							// {2, 1} gives the third listed weekday plus the afternoon entry.
							timePosition = timeList.get(index[0]) + " "
									+ timeOfDayList.get(index[1]);
							view_Registration.getEditText_time().setText(
									timePosition);
							// This picker's dialog is closed here through the stored field.
							dialog.dismiss();
						}
					});
			break;

		case R.id.protocol:// 服务声明
			Intent intent = new Intent(context, Activity_TxtShow.class);
			intent.putExtra("com.alnonor.shht.txt.title", "服务声明_certificate");
			startActivity(intent);

			break;

		case R.id.next:// 下一步
			commitRegistration();
			break;

		default:
			break;
		}
	}

	/**
	 * 校验输入信息并启动确认界面
	 */
	private void commitRegistration() {
		// 获取输入信息
		String address = view_Registration.getEditText_address().getText()
				.toString();
		String person = view_Registration.getEditText_person().getText()
				.toString();// 取得联系人
		String phone = view_Registration.getEditText_phone().getText()
				.toString();
		// 判断输入信息是否正确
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
			Toast.makeText(context,
					getString(R.string.agree_to_transaction), Toast.LENGTH_SHORT)
			.show();
		} else {// 条件满足。跳转页面，对信息再次确认
			M_Registration m = new M_Registration();
			m.setArea(areaList.get(areaPosition));
			m.setOrderTime(timePosition);
			m.setAddress(address);
			m.setContactName(person);
			m.setContactPhone(phone);
			m.setTheType(typeList.get(typePosition));

			// 设置办证类型对应的价格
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

			// The model travels as the extra "information"; finishing here means going back from
			// the confirm screen does not return to this form.
			startActivity(new Intent(context,
					Activity_RegistrationConfirm.class)
					.putExtra("information", m));
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the contact bar's inquiry text each time the screen comes back to the
		// foreground.
		view_Registration.getContactBar().displayInquireTxt();
	}
}
