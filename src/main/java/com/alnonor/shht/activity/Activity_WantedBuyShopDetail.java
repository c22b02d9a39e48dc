/*
 * Displays one wanted-to-buy shop listing from the launching Intent and offers ways to contact the
 * buyer. Its flow matches the office detail screen: initVariable fills the view from a
 * W_WantedBuyShop, setListener wires clicks, and doWithSource reshapes the contact area for the
 * "source_from" extra. Unlike the office screen it has no floor field, and the first feature block
 * lists permitted business categories. Login state decides whether the phone number is shown raw
 * or adjusted; it is checked at creation and again on each resume.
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
import com.alnonor.shht.view.View_WantedBuyShopDetail;
import com.alnonor.shht.webinterface.TSendMessageToLandlord;
import com.alnonor.shht.webinterface.model.W_WantedBuyShop;

public class Activity_WantedBuyShopDetail extends Activity_Base implements View.OnClickListener {

	private View_WantedBuyShopDetail view_WantedBuyShopDetail;
	/**
	 * Null or unrecognised values change nothing in doWithSource.
	 */
	private String source;
	private W_WantedBuyShop w_WantedBuyShop;
	/**
	 * Distinct request codes, one per action that redirects to Activity_Login.
	 */
	private static final int request_takePhone = 11;
	private static final int request_sms = 12;
	private static final int request_message = 13;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_WantedBuyShopDetail = new View_WantedBuyShopDetail(context);
		setContentView(view_WantedBuyShopDetail.getView());
		initVariable();
		setListener();

		// Applied last so hiding the contact bar overrides the contact info set in initVariable.
		source = getIntent().getStringExtra("source_from");
		doWithSource();

	}

	private void doWithSource() {
		if (source != null) {
			if (source.equals("sourceBroker")) {
				view_WantedBuyShopDetail.getIvSource().setImageResource(R.drawable.ico_housetype_broker);
			} else if (source.equals("sourcePersonal")) {
				view_WantedBuyShopDetail.getIvSource().setImageResource(R.drawable.ico_housetype_people);
			} else if (source.equals("sourceZhiWu")) {
				view_WantedBuyShopDetail.getIvSource().setImageResource(R.drawable.ico_housetype_zhiwu);
				view_WantedBuyShopDetail.getLl_phone().setVisibility(View.GONE);
				view_WantedBuyShopDetail.getBtn_contact().setVisibility(View.VISIBLE);
				view_WantedBuyShopDetail.getBtn_contact().setText("请求购人联系我");
				view_WantedBuyShopDetail.getContactBar().setVisibility(View.GONE);
			}
		}
	}

	private void initVariable() {
		// Requires the "WantedBuyHouse" extra to hold a W_WantedBuyShop; if it is absent, the next
		// line throws NullPointerException.
		w_WantedBuyShop = (W_WantedBuyShop) getIntent().getSerializableExtra("WantedBuyHouse");

		view_WantedBuyShopDetail.getTextView_title().setText(w_WantedBuyShop.getAreaName() + " " + w_WantedBuyShop.getTheTitle());
		view_WantedBuyShopDetail.getTextView_type().setText("商铺 | " + w_WantedBuyShop.getUpdateTime() + " | 编号: " + w_WantedBuyShop.getPropertyNumber());
		view_WantedBuyShopDetail.getTextView_price().setText(w_WantedBuyShop.getTotalPrice() + "万");
		// Property fee is appended with a per-square-metre-per-month unit, for example 8 gives
		// "8元/平米·月".
		view_WantedBuyShopDetail.getTextview_unitPrice().setText(w_WantedBuyShop.getPropertyFee() + "元/平米·月");
		view_WantedBuyShopDetail.getTextView_description().setText(OtherUtil.base64DecodeHtml(w_WantedBuyShop.getTheDescription()));
		view_WantedBuyShopDetail.getTextView_name().setText(w_WantedBuyShop.getContactName());
		view_WantedBuyShopDetail.getTextView_comName().setText(w_WantedBuyShop.getBusinessAreaName());
		view_WantedBuyShopDetail.getTextView_square().setText(w_WantedBuyShop.getSquare() + "m²");
		view_WantedBuyShopDetail.getTextView_degree().setText(w_WantedBuyShop.getFinishDegree());

		// The facility view is reused here for the fit-manage categories under their own label.
		OtherUtil.showFeatureViewForWant(view_WantedBuyShopDetail.getTextView_facility(), "可经营类别：", w_WantedBuyShop.getFitManage());
		OtherUtil.showFeatureViewForWant(view_WantedBuyShopDetail.getTextView_feature(), "房源特色：", w_WantedBuyShop.getFeature());

		// Logged-out users get OtherUtil.phoneAdjust output; logged-in users get the raw number.
		if (UserUtil.hasLogin()) {
			view_WantedBuyShopDetail.getTextView_phone().setText(w_WantedBuyShop.getPhoneNumber());
		} else {
			view_WantedBuyShopDetail.getTextView_phone().setText(OtherUtil.phoneAdjust(context, w_WantedBuyShop.getPhoneNumber()));
		}

		// A null online flag counts as offline and is not unboxed.
		setContact(w_WantedBuyShop.getPhoneNumber(), w_WantedBuyShop.getHuanxinId(), w_WantedBuyShop.getIsOnline() != null ? w_WantedBuyShop.getIsOnline() : false);
	}

	private void setContact(String phone, String hxId, boolean isOnline) {
		view_WantedBuyShopDetail.getContactBar().setContactInfo(phone, hxId);
		view_WantedBuyShopDetail.getContactBar().setOnline(isOnline);
	}

	private void setListener() {
		view_WantedBuyShopDetail.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_WantedBuyShopDetail.getBtn_contact().setOnClickListener(this);

	}

	/**
	 * Refreshes the phone text each time the screen returns, for example after a successful login.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (UserUtil.hasLogin()) {
			view_WantedBuyShopDetail.getTextView_phone().setText(w_WantedBuyShop.getPhoneNumber());
		} else {
			view_WantedBuyShopDetail.getTextView_phone().setText(OtherUtil.phoneAdjust(context, w_WantedBuyShop.getPhoneNumber()));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;

		case R.id.takePhone:
			if (UserUtil.hasLogin()) {
				startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + w_WantedBuyShop.getPhoneNumber())));
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class), request_takePhone);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}

			break;

		// Logged in: opens an SMS to the listing's phone with an empty body. Otherwise: opens
		// login with request_sms and a toast.
		case R.id.sms:
			if (UserUtil.hasLogin()) {
				ShareToSMSUtil.sharetosms(context, "", w_WantedBuyShop.getPhoneNumber());
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class), request_sms);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}

			break;

		// Logged-in users only see an in-progress toast here.
		case R.id.message:
			if (UserUtil.hasLogin()) {
				Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT).show();
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class), request_message);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;


		// The dialog's values are forwarded in the order name, sex, phone, which differs from the
		// callback's parameter order.
		case R.id.contact:
			ContactEditUtil.showContactEdit(context, new Dialog_ContactEdit.SureListener() {
				
				@Override
				public void result(String contactName, String contactPhone, String contactSex) {
					// On a successful post, the base success handling runs first, then a
					// confirmation toast.
					new TSendMessageToLandlord(new SHHTAjaxCallBack(context) {
						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							Toast.makeText(context, "联系成功", Toast.LENGTH_SHORT).show();
						};
					} , contactName, contactSex, contactPhone, w_WantedBuyShop.getPhoneNumber(), w_WantedBuyShop.getPropertyNumber(), w_WantedBuyShop.getAreaName()).post();
				}
			});
			break;
		}

	}

}
