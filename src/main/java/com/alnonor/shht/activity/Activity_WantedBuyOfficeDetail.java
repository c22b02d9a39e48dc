/*
 * Displays one wanted-to-buy office listing taken from the launching Intent and lets the user
 * reach the buyer. onCreate builds the view holder, fills every field from the W_WantedBuyOffice
 * in initVariable, wires click handlers, then adjusts the layout for the "source_from" extra. The
 * full phone number is shown only to a logged-in user, and onResume re-renders it, so it updates
 * after a return from the login screen. The call, SMS and message actions send a logged-out user
 * to Activity_Login first. The contact action opens a dialog and posts the entered details through
 * TSendMessageToLandlord.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.customv_view.Dialog_ContactEdit;
import com.alnonor.shht.util.ContactEditUtil;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.ShareToSMSUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_WantedBuyOfficeDetail;
import com.alnonor.shht.webinterface.TSendMessageToLandlord;
import com.alnonor.shht.webinterface.model.W_WantedBuyOffice;

public class Activity_WantedBuyOfficeDetail extends Activity_Base implements View.OnClickListener {

	private View_WantedBuyOfficeDetail view_WantedBuyOfficeDetail;
	/**
	 * Raw "source_from" extra; null or any unrecognised value leaves the default icon and contact
	 * layout as they are.
	 */
	private String source;

	private W_WantedBuyOffice w_WantedBuyOffice;
	/**
	 * Request codes passed with the login launch, one distinct value per login-gated action.
	 */
	private static final int request_takePhone = 11;
	private static final int request_sms = 12;
	private static final int request_message = 13;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_WantedBuyOfficeDetail = new View_WantedBuyOfficeDetail(context);
		setContentView(view_WantedBuyOfficeDetail.getView());
		initVariable();
		setListener();

		// Read after initVariable has filled the contact bar, so hiding that bar below comes last.
		source = getIntent().getStringExtra("source_from");
		doWithSource();

	}

	private void doWithSource() {
		if (source != null) {
			if (source.equals("sourceBroker")) {
				view_WantedBuyOfficeDetail.getIvSource().setImageResource(R.drawable.ico_housetype_broker);
			} else if (source.equals("sourcePersonal")) {
				view_WantedBuyOfficeDetail.getIvSource().setImageResource(R.drawable.ico_housetype_people);
			} else if (source.equals("sourceZhiWu")) {
				view_WantedBuyOfficeDetail.getIvSource().setImageResource(R.drawable.ico_housetype_zhiwu);
				view_WantedBuyOfficeDetail.getLl_phone().setVisibility(View.GONE);
				view_WantedBuyOfficeDetail.getBtn_contact().setVisibility(View.VISIBLE);
				view_WantedBuyOfficeDetail.getBtn_contact().setText("请求购人联系我");
				view_WantedBuyOfficeDetail.getContactBar().setVisibility(View.GONE);
			}
		}
	}

	private void initVariable() {
		// The "WantedBuyHouse" extra must be present; every line below dereferences it, so a
		// missing extra throws NullPointerException here.
		w_WantedBuyOffice = (W_WantedBuyOffice) getIntent().getSerializableExtra("WantedBuyHouse");

		// Title is the area name and listing title joined by one space; the type line joins the
		// category, update time and property number with " | ".
		view_WantedBuyOfficeDetail.getTextView_title().setText(w_WantedBuyOffice.getAreaName() + " " + w_WantedBuyOffice.getTheTitle());
		view_WantedBuyOfficeDetail.getTextView_type().setText("写字楼 | " + w_WantedBuyOffice.getUpdateTime() + " | 编号: " + w_WantedBuyOffice.getPropertyNumber());
		view_WantedBuyOfficeDetail.getTextView_price().setText(w_WantedBuyOffice.getTotalPrice() + "万");
		view_WantedBuyOfficeDetail.getTextview_unitPrice().setText(w_WantedBuyOffice.getPropertyFee() + "元/平米·月");
		view_WantedBuyOfficeDetail.getTextView_description().setText(OtherUtil.base64DecodeHtml(w_WantedBuyOffice.getTheDescription()));
		view_WantedBuyOfficeDetail.getTextView_name().setText(w_WantedBuyOffice.getContactName());
		view_WantedBuyOfficeDetail.getTextView_comName().setText(w_WantedBuyOffice.getBusinessAreaName());
		view_WantedBuyOfficeDetail.getTextView_square().setText(w_WantedBuyOffice.getSquare() + "m²");
		view_WantedBuyOfficeDetail.getTextView_degree().setText(w_WantedBuyOffice.getFinishDegree());
		// A null floor falls back to the floor_unlimit string; otherwise 12 becomes "12层".
		Integer floor = w_WantedBuyOffice.getTheFloor();
		String strFloor;
		if (floor != null)
			strFloor = floor + "层";
		else
			strFloor = getString(R.string.floor_unlimit);

		view_WantedBuyOfficeDetail.getTextView_floor().setText(strFloor);

		OtherUtil.showFeatureViewForWant(view_WantedBuyOfficeDetail.getTextView_facility(), "周边配套：", w_WantedBuyOffice.getFacility());
		OtherUtil.showFeatureViewForWant(view_WantedBuyOfficeDetail.getTextView_feature(), "房源特色：", w_WantedBuyOffice.getFeature());

		// A logged-out user sees the number passed through OtherUtil.phoneAdjust instead of the
		// raw value.
		if (UserUtil.hasLogin()) {
			view_WantedBuyOfficeDetail.getTextView_phone().setText(w_WantedBuyOffice.getPhoneNumber());
		} else {
			view_WantedBuyOfficeDetail.getTextView_phone().setText(OtherUtil.phoneAdjust(context, w_WantedBuyOffice.getPhoneNumber()));
		}

		// getIsOnline may return null; null is treated as offline rather than unboxed, which would
		// throw.
		setContact(w_WantedBuyOffice.getPhoneNumber(), w_WantedBuyOffice.getHuanxinId(), w_WantedBuyOffice.getIsOnline() != null ? w_WantedBuyOffice.getIsOnline() : false);
	}

	private void setContact(String phone, String hxId, boolean isOnline) {
		view_WantedBuyOfficeDetail.getContactBar().setContactInfo(phone, hxId);
		view_WantedBuyOfficeDetail.getContactBar().setOnline(isOnline);
	}

	private void setListener() {
		view_WantedBuyOfficeDetail.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_WantedBuyOfficeDetail.getBtn_contact().setOnClickListener(this);

	}

	/**
	 * Repeats the login-dependent phone display on every resume, so the full number appears after
	 * the user logs in and comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (UserUtil.hasLogin()) {
			view_WantedBuyOfficeDetail.getTextView_phone().setText(w_WantedBuyOffice.getPhoneNumber());
		} else {
			view_WantedBuyOfficeDetail.getTextView_phone().setText(OtherUtil.phoneAdjust(context, w_WantedBuyOffice.getPhoneNumber()));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;

		// Logged in: opens the dialer with "tel:" plus the number, without placing the call.
		// Logged out: opens the login screen with request_takePhone and shows a toast.
		case R.id.takePhone:
			if (UserUtil.hasLogin()) {
				startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + w_WantedBuyOffice.getPhoneNumber())));
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class), request_takePhone);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}

			break;

		case R.id.sms:
			if (UserUtil.hasLogin()) {
				ShareToSMSUtil.sharetosms(context, "", w_WantedBuyOffice.getPhoneNumber());
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class), request_sms);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}

			break;

		// Even when logged in this action only shows an in-progress toast.
		case R.id.message:
			if (UserUtil.hasLogin()) {
				Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT).show();
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class), request_message);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;


		// The dialog reports name, phone and sex; they are passed on as name, sex, phone, followed
		// by the listing's phone, property number and area name.
		case R.id.contact:
			ContactEditUtil.showContactEdit(context, new Dialog_ContactEdit.SureListener() {
				
				@Override
				public void result(String contactName, String contactPhone, String contactSex) {
					new TSendMessageToLandlord(new SHHTAjaxCallBack(context) {
						@Override
						public void resultSuccess(String jsonStr) {
							// Keeps the base callback's success handling before the confirmation
							// toast.
							super.resultSuccess(jsonStr);
							Toast.makeText(context, "联系成功", Toast.LENGTH_SHORT).show();
						};
					} , contactName, contactSex, contactPhone, w_WantedBuyOffice.getPhoneNumber(), w_WantedBuyOffice.getPropertyNumber(), w_WantedBuyOffice.getAreaName()).post();
					
				}
			});
			break;
		}

	}

}
