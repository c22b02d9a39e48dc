/*
 * Shows one wanted-to-rent listing. The screen is first filled from a summary object passed in the
 * launching intent, if one is present, and then refreshed from a detail request keyed by a table
 * id. Fields hold the summary, the fetched detail and the contact phone, which the detail response
 * overwrites. Calling, texting and messaging need a login: a logged-out user is sent to the login
 * screen for a result with a per-action request code, and onActivityResult resumes that action
 * after a successful login. The phone text is shown in full only to logged-in users and masked
 * otherwise.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.alnonor.shht.view.View_WantedRentHouseDetail;
import com.alnonor.shht.webinterface.TSendMessageToLandlord;
import com.alnonor.shht.webinterface.TWantedRentHouseDetail;
import com.alnonor.shht.webinterface.model.W_TWantedRentHouseDetail;
import com.alnonor.shht.webinterface.model.W_WantedRentHouse;
import com.alnonor.shht.webinterface.model.W_WantedRentHouseDetail;

/**
 * Handles its own clicks: setListener registers it on the title back button and the contact
 * button, and onClick dispatches on the view id.
 */
public class Activity_WantedRentHouseDetail extends Activity_Base implements
		View.OnClickListener {
	/**
	 * Wrapper that builds the layout and exposes its child views through getters; every screen
	 * update goes through it.
	 */
	private View_WantedRentHouseDetail view_WantedRentHouseDetail;

	private int tableId;
	/**
	 * Number used for dialing and texting. It is set from the summary in initVariable, replaced by
	 * the detail's number when the request succeeds, and read on every resume to redisplay it
	 * masked or unmasked.
	 */
	private String phone;
	private String source;
	/**
	 * Summary passed under the "WantedRentHouse" extra; it may be null, in which case only the
	 * fetched detail fills the screen.
	 */
	private W_WantedRentHouse w_WantedRentHouse;
	/**
	 * Stays null until a response parses into a detail; onClick checks it before reading the area
	 * name.
	 */
	private W_WantedRentHouseDetail w_WantedRentHouseDetail;
	/**
	 * Request codes for the login screen, so onActivityResult knows which action to resume; the
	 * three values only need to differ from each other.
	 */
	private static final int request_takePhone = 0X0b;
	private static final int request_sms = 0X0c;
	private static final int request_message = 0X0d;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_WantedRentHouseDetail = new View_WantedRentHouseDetail(context);
		setContentView(view_WantedRentHouseDetail.getView());
		// Must run before getDataFromWeb, because it sets tableId, which the detail request is
		// built with.
		initVariable();
		getDataFromWeb();
		setListener();
		// doWithSource only changes views, so it does not depend on the detail response.
		source = getIntent().getStringExtra("source_from");
		doWithSource();
	}

	/**
	 * 根据来源设置相应的显示
	 */
	private void doWithSource() {
		// 如:中介等
		if (source != null) {
			if (source.equals("sourceBroker")) {
				view_WantedRentHouseDetail.getIvSource().setImageResource(
						R.drawable.ico_housetype_broker);
			} else if (source.equals("sourcePersonal")) {
				view_WantedRentHouseDetail.getIvSource().setImageResource(
						R.drawable.ico_housetype_people);
			} else if (source.equals("sourceZhiWu")) {
				view_WantedRentHouseDetail.getIvSource().setImageResource(
						R.drawable.ico_housetype_zhiwu);
				// For this source the phone row and contact bar are hidden and the contact button
				// is shown instead, so contact goes through the dialog in onClick. Any other
				// non-null value leaves the default icon.
				view_WantedRentHouseDetail.getLl_phone().setVisibility(
						View.GONE);
				view_WantedRentHouseDetail.getBtn_contact().setVisibility(
						View.VISIBLE);
				view_WantedRentHouseDetail.getBtn_contact().setText(
						"请求租人联系我");
				view_WantedRentHouseDetail.getContactBar().setVisibility(
						View.GONE);
			}
		}
	}

	private void getDataFromWeb() {
		// The progress dialog is shown just before posting and is closed in onEnd.
		TWantedRentHouseDetail tDetail = new TWantedRentHouseDetail(
				new SHHTAjaxCallBack(context) {
					@Override
					public void resultSuccess(String jsonStr) {
						super.resultSuccess(jsonStr);
						W_TWantedRentHouseDetail w_t = TWantedRentHouseDetail
								.getSuccessResult(jsonStr);
						// If parsing yields null, the detail field keeps its previous value (null
						// on first load) and the screen keeps the summary values.
						if (w_t != null) {
							w_WantedRentHouseDetail = w_t
									.getW_WantedRentHouseDetail();
						}
						if (w_WantedRentHouseDetail != null) {
							// A null online flag is passed as offline, which avoids unboxing a
							// null Boolean into the primitive parameter.
							setContact(
									w_WantedRentHouseDetail.getPhoneNumber(),
									w_WantedRentHouseDetail.getHuanxinId(),
									w_WantedRentHouseDetail.getIsOnline() != null ? w_WantedRentHouseDetail
											.getIsOnline() : false);
							// Replaces the summary's phone so later dial and SMS actions use the
							// detail's number.
							phone = w_WantedRentHouseDetail.getPhoneNumber();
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
		tDetail.post();
	}

	private void initVariable() {
		w_WantedRentHouse = (W_WantedRentHouse) getIntent().getSerializableExtra(
				"WantedRentHouse");
		if (w_WantedRentHouse == null) {
			// Without a summary the id comes from the "table_id" extra, defaulting to 0 when it is
			// absent.
			tableId = getIntent().getIntExtra("table_id", 0);
		} else {
			tableId = w_WantedRentHouse.getTableId();
			phone = w_WantedRentHouse.getPhoneNumber();
			view_WantedRentHouseDetail.getTextView_title().setText(
					w_WantedRentHouse.getAreaName() + " "
							+ w_WantedRentHouse.getTheTitle());
			// The summary's type line ends with the phone number, whereas setupView ends it with
			// the property number.
			view_WantedRentHouseDetail.getTextView_type().setText(
					"住宅-" + w_WantedRentHouse.getTheType() + " | "
							+ w_WantedRentHouse.getUpdateTime() + " | "
							+ w_WantedRentHouse.getPhoneNumber());
			setPriceView(w_WantedRentHouse.getRent(),
					w_WantedRentHouse.getRentType());
			view_WantedRentHouseDetail.getTextView_description().setText(
					OtherUtil.base64DecodeHtml(w_WantedRentHouse
							.getTheDescription()));
			view_WantedRentHouseDetail.getTextView_name().setText(
					w_WantedRentHouse.getContactName());
			view_WantedRentHouseDetail.getTextView_comName().setText(
					w_WantedRentHouse.getCommunityName());
			view_WantedRentHouseDetail.getTextView_square().setText(
					w_WantedRentHouse.getSquare() + "m²");
			// Room text is set only when both counts are present; otherwise the view keeps its
			// layout text.
			if (w_WantedRentHouse.getRoom() != null
					&& w_WantedRentHouse.getHall() != null) {
				view_WantedRentHouseDetail.getTextView_rooms().setText(
						w_WantedRentHouse.getRoom() + "室"
								+ w_WantedRentHouse.getHall() + "厅");
			}
			view_WantedRentHouseDetail.getTextView_degree().setText(
					w_WantedRentHouse.getFinishDegree());
			view_WantedRentHouseDetail.getTextView_orientation().setText(
					w_WantedRentHouse.getOrientation());
			OtherUtil.setFloorView(view_WantedRentHouseDetail
					.getTextView_floor(), w_WantedRentHouse.getTheStartFloor(),
					w_WantedRentHouse.getTheEndFloor());
			OtherUtil.showFeatureViewForWant(
					view_WantedRentHouseDetail.getTextView_facility(), "房屋配置: ",
					w_WantedRentHouse.getFacility());
			OtherUtil.showFeatureViewForWant(
					view_WantedRentHouseDetail.getTextView_feature(), "房源特色：",
					w_WantedRentHouse.getFeature());

			// Uses the login state at creation time; onResume repeats this check, so the number is
			// unmasked after the user logs in.
			if (UserUtil.hasLogin()) {
				view_WantedRentHouseDetail.getTextView_phone().setText(
						w_WantedRentHouse.getPhoneNumber());
			} else {
				view_WantedRentHouseDetail.getTextView_phone().setText(
						OtherUtil.phoneAdjust(context, w_WantedRentHouse
								.getPhoneNumber()));
			}
		}
	}

	private void setPriceView(Integer rent, String rentPayType) {
		// A rent type equal to the literal "面议" shows the negotiable resource strings and ignores
		// rent. Otherwise, for example, rent 1500 with a null type shows "1500元/月" and an empty
		// unit text.
		if (TextUtils.equals(rentPayType, "面议")) {
			view_WantedRentHouseDetail.getTextView_totalPrice().setText(
					R.string.negotiable);
			view_WantedRentHouseDetail.getTextView_unitPrice().setText(
					R.string.rent_type_negotiable);
		} else {
			view_WantedRentHouseDetail.getTextView_totalPrice().setText(
					rent + "元/月");
			view_WantedRentHouseDetail.getTextView_unitPrice().setText(
					rentPayType == null ? "" : rentPayType);
		}
	}

	private void setupView() {
		// Overwrites the fields that initVariable filled with the detail's values; it is called
		// only after the detail has been checked for null.
		view_WantedRentHouseDetail.getTextView_title().setText(
				w_WantedRentHouseDetail.getAreaName() + " "
						+ w_WantedRentHouseDetail.getTheTitle());
		view_WantedRentHouseDetail.getTextView_type().setText(
				"住宅-" + w_WantedRentHouseDetail.getTheType() + " | "
						+ w_WantedRentHouseDetail.getUpdateTime() + " | "
						+ "编号: " + w_WantedRentHouseDetail.getPropertyNumber());
		setPriceView(w_WantedRentHouseDetail.getRent(),
				w_WantedRentHouseDetail.getRentType());
		view_WantedRentHouseDetail.getTextView_description().setText(
				OtherUtil.base64DecodeHtml(w_WantedRentHouseDetail
						.getTheDescription()));
		view_WantedRentHouseDetail.getTextView_name().setText(
				w_WantedRentHouseDetail.getContactName());
		view_WantedRentHouseDetail.getTextView_comName().setText(
				w_WantedRentHouseDetail.getCommunityName());
		view_WantedRentHouseDetail.getTextView_square().setText(
				w_WantedRentHouseDetail.getSquare() + "m²");
		if (w_WantedRentHouseDetail.getRoom() != null
				&& w_WantedRentHouseDetail.getHall() != null) {
			view_WantedRentHouseDetail.getTextView_rooms().setText(
					w_WantedRentHouseDetail.getRoom() + "室"
							+ w_WantedRentHouseDetail.getHall() + "厅");
		}
		view_WantedRentHouseDetail.getTextView_degree().setText(
				w_WantedRentHouseDetail.getFinishDegree());
		view_WantedRentHouseDetail.getTextView_orientation().setText(
				w_WantedRentHouseDetail.getOrientation());
		OtherUtil
				.setFloorView(view_WantedRentHouseDetail.getTextView_floor(),
						w_WantedRentHouseDetail.getTheStartFloor(),
						w_WantedRentHouseDetail.getTheEndFloor());
		OtherUtil.showFeatureViewForWant(
				view_WantedRentHouseDetail.getTextView_facility(), "房屋配置: ",
				w_WantedRentHouseDetail.getFacility());
		OtherUtil.showFeatureViewForWant(
				view_WantedRentHouseDetail.getTextView_feature(), "房源特色：",
				w_WantedRentHouseDetail.getFeature());

		if (UserUtil.hasLogin()) {
			view_WantedRentHouseDetail.getTextView_phone().setText(
					w_WantedRentHouseDetail.getPhoneNumber());
		} else {
			view_WantedRentHouseDetail.getTextView_phone().setText(
					OtherUtil.phoneAdjust(context,
							w_WantedRentHouseDetail.getPhoneNumber()));
		}
	}

	private void setListener() {
		// Only these two views are registered here.
		view_WantedRentHouseDetail.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_WantedRentHouseDetail.getBtn_contact().setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// phone is null only when no summary was passed and no detail number has arrived; then the
		// phone view is left unchanged.
		if (phone != null) {
			if (UserUtil.hasLogin()) {
				view_WantedRentHouseDetail.getTextView_phone().setText(phone);
			} else {
				view_WantedRentHouseDetail.getTextView_phone().setText(
						OtherUtil.phoneAdjust(context, phone));
			}
		}
	}

	/**
	 * Hands the number and chat id to the contact bar and sets its online indicator.
	 */
	private void setContact(String phone, String hxId, boolean isOnline) {
		view_WantedRentHouseDetail.getContactBar().setContactInfo(phone, hxId);
		view_WantedRentHouseDetail.getContactBar().setOnline(isOnline);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.takePhone:
			// The three contact actions share one pattern: act at once when logged in, or else
			// open login for a result with the action's request code and show a toast.
			// onActivityResult repeats the action on success.
			if (UserUtil.hasLogin()) {
				// The local Intent named phone shadows the field, so the number is read through
				// this.phone.
				Intent phone = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:" + this.phone));
				startActivity(phone);
			} else {
				Intent intent2 = new Intent(context, Activity_Login.class);
				startActivityForResult(intent2, request_takePhone);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.sms:
			if (UserUtil.hasLogin()) {
				ShareToSMSUtil.sharetosms(context, "",
						this.phone);
			} else {
				Intent intent2 = new Intent(context, Activity_Login.class);
				startActivityForResult(intent2, request_sms);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.message:
			if (UserUtil.hasLogin()) {
				Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT).show();
			} else {
				Intent intent2 = new Intent(context, Activity_Login.class);
				startActivityForResult(intent2, request_message);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.contact: {
			// The dialog returns the requester's name, phone and sex. The callback's phone
			// parameter shadows the field, so the listing's number is passed as the qualified
			// field.
			ContactEditUtil.showContactEdit(context,
					new Dialog_ContactEdit.SureListener() {
						@Override
						public void result(String contactName, String phone,
								String sex) {
							// Property number comes only from the summary and is empty without it;
							// area name prefers the summary, then the detail, then empty.
							TSendMessageToLandlord t = new TSendMessageToLandlord(
									new SHHTAjaxCallBack(context) {
										@Override
										public void resultSuccess(String jsonStr) {
											super.resultSuccess(jsonStr);
											Toast.makeText(context, "联系成功", Toast.LENGTH_SHORT)
													.show();
										}
									},

									contactName, sex, phone,
									Activity_WantedRentHouseDetail.this.phone,
									w_WantedRentHouse != null ? w_WantedRentHouse
											.getPropertyNumber() : "",
									w_WantedRentHouse != null ? w_WantedRentHouse
											.getAreaName() : w_WantedRentHouseDetail != null
											? w_WantedRentHouseDetail.getAreaName() : "");
							t.post();
						}
					});
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 4353: result code returned after a successful login
		if (resultCode == S_DataOfIntent.LOGIN_RESULT_OK) {
			// Any other result, such as leaving the login screen without logging in, does nothing,
			// and unknown request codes fall through the switch.
			switch (requestCode) {
			case request_takePhone: {
				Intent phone = new Intent(Intent.ACTION_DIAL,
						Uri.parse("tel:" + this.phone));
				startActivity(phone);
				break;
			}
			case request_sms: {
				ShareToSMSUtil.sharetosms(context, "",
						this.phone);
				break;
			}
			case request_message: {
				Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT).show();
				break;
			}
			}
		}
	}

}
