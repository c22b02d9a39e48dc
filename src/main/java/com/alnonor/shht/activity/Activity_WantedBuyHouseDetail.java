/*
 * Shows the detail page of one wanted-to-buy listing and lets the user reach the person who posted
 * it. onCreate fills the fields at once from a listing object passed in the intent, if there is
 * one, then fetches the full detail by table id and fills the same fields again from the reply,
 * together with the contact bar. An optional "source_from" extra picks the source icon and, for
 * one value, swaps the phone row for a contact-request button. Dial and SMS actions first require
 * login: without it they open the login screen with a request code, and onActivityResult replays
 * the action once login succeeds.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.customv_view.Dialog_ContactEdit;
import com.alnonor.shht.util.ContactEditUtil;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.ShareToSMSUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_WantedBuyHouseDetail;
import com.alnonor.shht.webinterface.TSendMessageToLandlord;
import com.alnonor.shht.webinterface.TWantedBuyHouseDetail;
import com.alnonor.shht.webinterface.model.W_TWantedBuyHouseDetail;
import com.alnonor.shht.webinterface.model.W_WantedBuyHouse;
import com.alnonor.shht.webinterface.model.W_WantedBuyHouseDetail;

public class Activity_WantedBuyHouseDetail extends Activity_Base implements
		View.OnClickListener {

	/**
	 * Wrapper that owns the inflated layout; every field update in this class goes through its
	 * getters.
	 */
	private View_WantedBuyHouseDetail view_WantedBuyHouseDetail;

	/**
	 * Listing passed in the intent; null when the caller sent only a table id, in which case
	 * nothing is shown until the fetch returns.
	 */
	private W_WantedBuyHouse w_WantedBuyHouse;

	/**
	 * Detail from the web reply; stays null until a successful response with a non-null listing
	 * arrives.
	 */
	private W_WantedBuyHouseDetail w_WantedBuyHouseDetail;

	/**
	 * Key sent with the detail request; 0 when neither the listing object nor "table_id" is in the
	 * intent.
	 */
	private int tableId;

	/**
	 * 请求登录页面的requestcode
	 */
	private final static int request_takePhone = 11;
	/**
	 * Each login request code names the action to replay in onActivityResult once login returns.
	 */
	private final static int request_sms = 12;
	private final static int request_message = 13;

	/** 电话号码 */
	private String phone;

	/**
	 * Value of the "source_from" extra; null leaves the layout's default icon and contact controls
	 * unchanged.
	 */
	private String source;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_WantedBuyHouseDetail = new View_WantedBuyHouseDetail(context);
		setContentView(view_WantedBuyHouseDetail.getView());
		// initVariable must run before getDataFromWeb, because the request is built with tableId,
		// which initVariable sets.
		initVariable();
		getDataFromWeb();
		setListener();
		source = getIntent().getStringExtra("source_from");
		doWithSource();
	}

	/**
	 * Only three exact strings are recognised; any other value or null changes nothing.
	 */
	private void doWithSource() {
		if (source != null) {
			if (source.equals("sourceBroker")) {
				view_WantedBuyHouseDetail.getIvSource().setImageResource(
						R.drawable.ico_housetype_broker);
			} else if (source.equals("sourcePersonal")) {
				view_WantedBuyHouseDetail.getIvSource().setImageResource(
						R.drawable.ico_housetype_people);
			} else if (source.equals("sourceZhiWu")) {
				view_WantedBuyHouseDetail.getIvSource().setImageResource(
						R.drawable.ico_housetype_zhiwu);
				// For "sourceZhiWu" the phone row and contact bar are hidden, and the contact
				// button becomes the only way to reach the poster.
				view_WantedBuyHouseDetail.getLl_phone().setVisibility(View.GONE);
				view_WantedBuyHouseDetail.getBtn_contact().setVisibility(View.VISIBLE);
				view_WantedBuyHouseDetail.getBtn_contact().setText("请求购人联系我");
				view_WantedBuyHouseDetail.getContactBar().setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Takes tableId from the listing object when present, otherwise from "table_id", and fills the
	 * view right away so the page has content before the fetch completes.
	 */
	private void initVariable() {
		w_WantedBuyHouse = (W_WantedBuyHouse) getIntent().getSerializableExtra(
				"WantedBuyHouse");
		if (w_WantedBuyHouse == null) {
			tableId = getIntent().getIntExtra("table_id", 0);
		} else {
			tableId = w_WantedBuyHouse.getTableId();
			// 保存电话号码
			phone = w_WantedBuyHouse.getPhoneNumber();
			// 地区名称，标题
			view_WantedBuyHouseDetail.getTextView_title().setText(
					w_WantedBuyHouse.getAreaName() + " "
							+ w_WantedBuyHouse.getTheTitle());
			// 住宅，时间，编号
			view_WantedBuyHouseDetail.getTextView_type().setText(
					"住宅" + " | " + w_WantedBuyHouse.getUpdateTime() + " | 编号: "
							+ w_WantedBuyHouse.getPropertyNumber());
			// 价格
			view_WantedBuyHouseDetail.getTextView_price().setText(
					w_WantedBuyHouse.getTotalPrice() + "万");
			// 其他说明
			if (w_WantedBuyHouse.getTheDescription() != null && !w_WantedBuyHouse.getTheDescription().equals("")) {
				// The description is shown only when it is non-null and non-empty; it is decoded
				// by OtherUtil.base64DecodeHtml before display.
				view_WantedBuyHouseDetail.getTextView_description()
						.setVisibility(View.VISIBLE);
				view_WantedBuyHouseDetail.getTextView_description().setText(
						OtherUtil.base64DecodeHtml(w_WantedBuyHouse
								.getTheDescription()));
			} else {
				view_WantedBuyHouseDetail.getTextView_description()
						.setVisibility(View.GONE);
			}
			// 联系人
			view_WantedBuyHouseDetail.getTextView_name().setText(
					w_WantedBuyHouse.getContactName());
			// 联系电话
			if (UserUtil.hasLogin())
				view_WantedBuyHouseDetail.getTextView_phone().setText(
						w_WantedBuyHouse.getPhoneNumber());
			else
				view_WantedBuyHouseDetail.getTextView_phone().setText(
						OtherUtil.phoneAdjust(context,
								w_WantedBuyHouse.getPhoneNumber()));
			// 小区
			view_WantedBuyHouseDetail.getTextView_comName().setText(
					w_WantedBuyHouse.getCommunityName());
			// 面积
			view_WantedBuyHouseDetail.getTextView_square().setText(
					w_WantedBuyHouse.getSquare() + "m²");
			// 房型
			if (w_WantedBuyHouse.getRoom() != null
					&& w_WantedBuyHouse.getHall() != null)
				view_WantedBuyHouseDetail.getTextView_rooms().setText(
						w_WantedBuyHouse.getRoom() + "室"
								+ w_WantedBuyHouse.getHall() + "厅");
			// 装修程度
			view_WantedBuyHouseDetail.getTextView_degree().setText(
					w_WantedBuyHouse.getFinishDegree());
			// 朝向
			view_WantedBuyHouseDetail.getTextView_orientation().setText(
					w_WantedBuyHouse.getOrientation());
			// 楼层
			OtherUtil.setFloorView(view_WantedBuyHouseDetail.getTextView_floor(), w_WantedBuyHouse.getTheStartFloor(), w_WantedBuyHouse.getTheEndFloor());
			// 配套设施
			OtherUtil
					.showFeatureViewForWant(
							view_WantedBuyHouseDetail.getTextView_facility(),
							"配套设施：", w_WantedBuyHouse.getFacility());
			// 房源特色
			OtherUtil.showFeatureViewForWant(
					view_WantedBuyHouseDetail.getTextView_feature(), "房源特色：",
					w_WantedBuyHouse.getFeature());
		}
	}

	/**
	 * The progress dialog is shown before post() and dismissed in onEnd, so it closes whether or
	 * not the reply succeeds.
	 */
	private void getDataFromWeb() {

		TWantedBuyHouseDetail tWantedBuyHouseDetail = new TWantedBuyHouseDetail(
				new SHHTAjaxCallBack(context) {
					@Override
					public void resultSuccess(String jsonStr) {
						super.resultSuccess(jsonStr);
						W_TWantedBuyHouseDetail w_t = TWantedBuyHouseDetail
								.getSuccessResult(jsonStr);
						// When the reply has no listing, w_WantedBuyHouseDetail keeps its earlier
						// value, and the view keeps whatever initVariable wrote.
						if (w_t != null) {
							w_WantedBuyHouseDetail = w_t.getWantedBuyHouse();
						}
						if (w_WantedBuyHouseDetail != null) {
							// A null online flag counts as offline.
							setContact(w_WantedBuyHouseDetail.getPhoneNumber(), w_WantedBuyHouseDetail.getHuanxinId(), w_WantedBuyHouseDetail.getIsOnline() == null ? false : w_WantedBuyHouseDetail.getIsOnline().booleanValue());
							// Updating phone here lets onResume show the fetched number when the
							// user comes back from another screen.
							phone = w_WantedBuyHouseDetail.getPhoneNumber();
							setupView();
						}
					}

					@Override
					public void onEnd() {
						super.onEnd();
						progressDialog.dismiss();
					}

				}, tableId);
		progressDialog.show(getString(R.string.wait_prompt));
		tWantedBuyHouseDetail.post();

	}

	/**
	 * Pushes the phone and hxId into the contact bar and sets its online indicator; called only
	 * after a successful fetch.
	 */
	private void setContact(String phone, String hxId, boolean isOnline) {
		view_WantedBuyHouseDetail.getContactBar().setContactInfo(phone, hxId);
		view_WantedBuyHouseDetail.getContactBar().setOnline(isOnline);
	}
	
	/**
	 * Repeats the field filling of initVariable with the fetched detail. Orientation and floor are
	 * set here as well.
	 */
	private void setupView() {
		
		// 地区名称，标题
		view_WantedBuyHouseDetail.getTextView_title().setText(
				w_WantedBuyHouseDetail.getAreaName() + " "
						+ w_WantedBuyHouseDetail.getTheTitle());
		// 住宅，时间，编号
		view_WantedBuyHouseDetail.getTextView_type().setText(
				"住宅" + " | " + w_WantedBuyHouseDetail.getUpdateTime() + " | 编号: "
						+ w_WantedBuyHouseDetail.getPropertyNumber());
		// 价格
		view_WantedBuyHouseDetail.getTextView_price().setText(
				w_WantedBuyHouseDetail.getTotalPrice() + "万");
		// 其他说明
		if (w_WantedBuyHouseDetail.getTheDescription() != null && !w_WantedBuyHouseDetail.getTheDescription().equals("")) {
			// Same rule as in initVariable: an empty or null description hides the text view
			// instead of showing blank space.
			view_WantedBuyHouseDetail.getTextView_description().setVisibility(
					View.VISIBLE);
			view_WantedBuyHouseDetail.getTextView_description().setText(
					OtherUtil.base64DecodeHtml(w_WantedBuyHouseDetail
							.getTheDescription()));
		} else {
			view_WantedBuyHouseDetail.getTextView_description().setVisibility(
					View.GONE);
		}
		// 联系人
		view_WantedBuyHouseDetail.getTextView_name().setText(
				w_WantedBuyHouseDetail.getContactName());
		// 联系电话
		if (UserUtil.hasLogin())
			view_WantedBuyHouseDetail.getTextView_phone().setText(
					w_WantedBuyHouseDetail.getPhoneNumber());
		else
			view_WantedBuyHouseDetail.getTextView_phone().setText(
					OtherUtil.phoneAdjust(context,
							w_WantedBuyHouseDetail.getPhoneNumber()));
		// 小区
		view_WantedBuyHouseDetail.getTextView_comName().setText(
				w_WantedBuyHouseDetail.getCommunityName());
		// 面积
		view_WantedBuyHouseDetail.getTextView_square().setText(
				w_WantedBuyHouseDetail.getSquare() + "m²");
		// 房型
		if (w_WantedBuyHouseDetail.getRoom() != null
				&& w_WantedBuyHouseDetail.getHall() != null)
			view_WantedBuyHouseDetail.getTextView_rooms().setText(
					w_WantedBuyHouseDetail.getRoom() + "室"
							+ w_WantedBuyHouseDetail.getHall() + "厅");
		// 装修程度
		view_WantedBuyHouseDetail.getTextView_degree().setText(
				w_WantedBuyHouseDetail.getFinishDegree());
		// 朝向
		view_WantedBuyHouseDetail.getTextView_orientation().setText(
				w_WantedBuyHouseDetail.getOrientation());
		// 楼层
		OtherUtil.setFloorView(view_WantedBuyHouseDetail.getTextView_floor(), w_WantedBuyHouseDetail.getTheStartFloor(), w_WantedBuyHouseDetail.getTheEndFloor());
		// 配套设施
		OtherUtil
				.showFeatureViewForWant(
						view_WantedBuyHouseDetail.getTextView_facility(),
						"配套设施：", w_WantedBuyHouseDetail.getFacility());
		// 房源特色
		OtherUtil.showFeatureViewForWant(
				view_WantedBuyHouseDetail.getTextView_feature(), "房源特色：",
				w_WantedBuyHouseDetail.getFeature());
	}

	/**
	 * Only the back button and the contact button get this listener; the other cases in onClick
	 * depend on views registered elsewhere.
	 */
	private void setListener() {
		view_WantedBuyHouseDetail.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_WantedBuyHouseDetail.getBtn_contact().setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The phone text is rewritten on every resume because login state may have changed while
		// another screen was open, for example the login screen started from onClick; when not
		// logged in the number goes through OtherUtil.phoneAdjust.
		if (phone != null)
			if (UserUtil.hasLogin())
				view_WantedBuyHouseDetail.getTextView_phone().setText(
						phone);
			else
				view_WantedBuyHouseDetail.getTextView_phone().setText(
						OtherUtil.phoneAdjust(context,
								phone));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.takePhone:
			// Dialing uses the intent listing's number, not the fetched detail's.
			if (UserUtil.hasLogin()) {
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+w_WantedBuyHouse.getPhoneNumber())));   
			} else {
				// Login is opened for a result so onActivityResult can perform the dial
				// afterwards; the toast tells the user why the screen changed.
				startActivityForResult(new Intent(context, Activity_Login.class),
						request_takePhone);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.sms:
			if (UserUtil.hasLogin()) {
				ShareToSMSUtil.sharetosms(context, "", w_WantedBuyHouse
						.getPhoneNumber());
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class),
						request_sms);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.message:
			if (UserUtil.hasLogin()) {
				// TODO 写短信
				Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT)
				.show();
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class),
						request_message);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.contact:
			// With neither the passed listing nor the fetched detail available there is no
			// recipient, so the dialog is not shown.
			if (w_WantedBuyHouse == null && w_WantedBuyHouseDetail == null)
				break;
			// The dialog's name, phone and gender describe the user asking to be contacted; the
			// inner phone parameter hides the phone field.
			ContactEditUtil.showContactEdit(context, new Dialog_ContactEdit.SureListener() {
				
				@Override
				public void result(String name, String phone, String gender) {
					// Each listing value prefers the intent object and falls back to the fetched
					// detail; for example, when the page was opened with only a table id, the
					// fetched detail supplies the poster's phone, property number and area name.
					new TSendMessageToLandlord(
							new SHHTAjaxCallBack(context) {
								@Override
								public void resultSuccess(String jsonStr) {
									super.resultSuccess(jsonStr);
									// Only success shows a toast; other outcomes are left to
									// SHHTAjaxCallBack.
									Toast.makeText(context, "联系成功", Toast.LENGTH_SHORT).show();
								}

							}, name, gender, phone,
							w_WantedBuyHouse != null ? w_WantedBuyHouse.getPhoneNumber() : w_WantedBuyHouseDetail.getPhoneNumber(),
							w_WantedBuyHouse != null ? w_WantedBuyHouse.getPropertyNumber() : w_WantedBuyHouseDetail.getPropertyNumber(),
							w_WantedBuyHouse != null ? w_WantedBuyHouse.getAreaName() : w_WantedBuyHouseDetail.getAreaName()).post();
					
				}
			});
			break;
		default:
			break;
		}

	}

	/**
	 * Nothing is replayed unless the result code is S_DataOfIntent.LOGIN_RESULT_OK, so backing out
	 * of login does nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 登录成功返回
		if (resultCode == S_DataOfIntent.LOGIN_RESULT_OK) {
			// The request code records which action started the login; for example, request_sms
			// (12) opens the SMS share with the listing's number.
			switch (requestCode) {
			case request_takePhone:
				Intent intent = new Intent(
						Intent.ACTION_DIAL,
						Uri.parse("tel:" + w_WantedBuyHouse.getPhoneNumber()));
				startActivity(intent);
				break;
			case request_sms:
				ShareToSMSUtil.sharetosms(context, "", w_WantedBuyHouse
						.getPhoneNumber());
				break;
			case request_message:
				// TODO 写短信
				Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT)
				.show();
				break;

			default:
				break;
			}
		}
	}

}
