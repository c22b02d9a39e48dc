/*
 * Shows the detail page of one rental listing. Any listing object passed in the launching intent
 * is drawn at once; then a detail request is posted by table id, and on success its reply replaces
 * that object, appends to the house and community image lists and redraws the page. The shared
 * field w_RentHouseDetail is read by the map, community, phone, SMS, contact, collect and share
 * handlers and by the pager listener, so those rely on the extra or the reply having set it. When
 * the user is logged out, the call, SMS, message and collect actions open the login screen with a
 * request code, and onActivityResult resumes the call, SMS or collect action once login succeeds.
 */
package com.alnonor.shht.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.alnonor.shht.App;
import com.alnonor.shht.FinalBitmapHelper;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.customv_view.Dialog_ContactEdit;
import com.alnonor.shht.customv_view.Dialog_GridView;
import com.alnonor.shht.customv_view.Item_Community_Image;
import com.alnonor.shht.fragment.Fragment_Image;
import com.alnonor.shht.map.GetAddressByLatLngUtil;
import com.alnonor.shht.share.ShareUtil;
import com.alnonor.shht.share.WXShareUtil;
import com.alnonor.shht.util.ChatUtils;
import com.alnonor.shht.util.ContactEditUtil;
import com.alnonor.shht.util.DownloadAPKUtil;
import com.alnonor.shht.util.GridViewDialogUtil;
import com.alnonor.shht.util.MeasureChildUtil;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.SentenceFormUtils;
import com.alnonor.shht.util.ShareToSMSUtil;
import com.alnonor.shht.util.TakePhoneUtil;
import com.alnonor.shht.util.ToastCenterUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_RentHouseDetail;
import com.alnonor.shht.webinterface.TRentHouseDetail;
import com.alnonor.shht.webinterface.TSendMessageToLandlord;
import com.alnonor.shht.webinterface.TuHouseResourceCollectedRentAdd;
import com.alnonor.shht.webinterface.TuHouseResourceCollectedRentDel;
import com.alnonor.shht.webinterface.model.W_Image;
import com.alnonor.shht.webinterface.model.W_RentHouse;
import com.alnonor.shht.webinterface.model.W_TRentHouseDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Holds the view wrapper, the current listing and two image lists. The pager adapter and the list
 * adapter read these lists directly, so new data must be appended to a list and then that list's
 * adapter notified.
 */
public class Activity_RentHouseDetail extends FragmentActivity_Base implements View.OnClickListener {
	/**
	 * Request codes for starting the login screen. onActivityResult switches on them to decide
	 * which action to resume after a successful login.
	 */
	private final static int request_takePhone = 11;
	private final static int request_sms = 12;
	private final static int request_message = 13;
	private final static int request_collection = 14;

	private View_RentHouseDetail view_RentHouseDetail;
	private W_RentHouse w_RentHouseDetail;
	/**
	 * Whether the user has collected this listing. It comes from the detail reply, where null
	 * counts as false, and the add and delete callbacks change it; initDetail copies it into the
	 * collection button's selected state.
	 */
	private boolean isCollection;

	/**
	 * Identifies the listing for the detail request. It comes from the listing extra, or, when
	 * that extra is absent, from the "table_id" int extra, which defaults to 0.
	 */
	private int tableId;

	private Context context;
	private HouseAdapter houseAdapter;
	private ArrayList<W_Image> imageList;

	private ComImageAdapter imageAdapter;
	private ArrayList<W_Image> comImageList;

	/**
	 * mTitle is the community name and serves as the share title. mContentShare is built in
	 * initDetail, shown as the page heading and reused as the share text.
	 */
	private String mTitle;
	private String mContentShare;
	/**
	 * Stays null until a listing with a phone number has been seen. onResume uses it as the sign
	 * that the phone text can be refreshed.
	 */
	private String phone = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		view_RentHouseDetail = new View_RentHouseDetail(context);
		setContentView(view_RentHouseDetail.getView());
		initData();
		initVariable();
		setListener();
	}

	/**
	 * Creates the empty image lists that the adapters and the reply handler share; the placeholder
	 * listing made here is replaced in initVariable.
	 */
	private void initData() {
		w_RentHouseDetail = new W_RentHouse();
		imageList = new ArrayList<W_Image>();
		comImageList = new ArrayList<W_Image>();
	}

	private void initVariable() {
		// The extra may be missing. The listing then stays null until the reply arrives, and
		// nothing is drawn from it before that.
		w_RentHouseDetail = (W_RentHouse) getIntent().getSerializableExtra("RentHouseDetail");
		houseAdapter = new HouseAdapter(getSupportFragmentManager());
		view_RentHouseDetail.getViewPager_image().setAdapter(houseAdapter);
		imageAdapter = new ComImageAdapter();
		view_RentHouseDetail.getListView_communityImage().setAdapter(imageAdapter);
		if (w_RentHouseDetail != null) {
			view_RentHouseDetail.getLayout_Title().getTextView_title().setText(w_RentHouseDetail.getCommunityName());
			mTitle = w_RentHouseDetail.getCommunityName();
			initDetail();
			tableId = w_RentHouseDetail.getTableId();
			phone = w_RentHouseDetail.getPhoneNumber();
		} else {
			// Without a listing object, the id must come from its own extra so the request can
			// still be made.
			tableId = getIntent().getIntExtra("table_id", 0);
		}
		// The dialog opened here is closed in the callback's onEnd.
		progressDialog.show(getString(R.string.wait_prompt));
		new TRentHouseDetail(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				// A reply without a rent house leaves the page as it was, including anything
				// already drawn from the intent extra.
				W_TRentHouseDetail w = TRentHouseDetail.getSuccessResult(jsonStr);
				if (null == w.getRentHouse())
					return;
				w_RentHouseDetail = w.getRentHouse();
				if (null != w_RentHouseDetail) {
					view_RentHouseDetail.getLayout_Title().getTextView_title()
							.setText(w_RentHouseDetail.getCommunityName());
					mTitle = w_RentHouseDetail.getCommunityName();
				}
				// Images are appended, not replaced, so each successful reply adds to what the
				// pager already holds.
				imageList.addAll(w_RentHouseDetail.getImageList());
				// Because HouseAdapter reports POSITION_NONE, this notify rebuilds every page,
				// including the new ones.
				houseAdapter.notifyDataSetChanged();
				// Community images are added only when both the community and its image list are
				// present; otherwise the list stays empty.
				if (w_RentHouseDetail.getCommunity() == null || w_RentHouseDetail.getCommunity().getImageList() == null) {
				} else {
					comImageList.addAll(w_RentHouseDetail.getCommunity().getImageList());
					imageAdapter.notifyDataSetChanged();
				}
				phone = w_RentHouseDetail.getPhoneNumber();
				// isCollected is a boxed Boolean; a null value is treated as not collected.
				isCollection = w.getIsCollected() == null ? false : w.getIsCollected();
				// Redraws the whole page with the fresh data. When the intent carried a listing,
				// this is the second draw.
				initDetail();
				OtherUtil.setViewForChat(view_RentHouseDetail.getTextView_message(), w_RentHouseDetail.getIsOnline());
			}

			// Closes the progress dialog opened before the request was posted.
			public void onEnd() {
				super.onEnd();
				progressDialog.dismiss();
			};

		}, tableId).post();
	}

	/** 根据数据显示详情 */
	private void initDetail() {
		// On the first draw from the intent extra, isCollection still has its default of false, so
		// the button shows as not collected until the reply arrives.
		view_RentHouseDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(isCollection);

		/** 数据 */
		if (w_RentHouseDetail.getImageCount() != null)
			view_RentHouseDetail.getTextView_imageTotal().setText("1/" + w_RentHouseDetail.getImageCount());
		if (w_RentHouseDetail.getRentType() != null)
			view_RentHouseDetail.getTextView_rentGuaretee().setText(w_RentHouseDetail.getRentType());
		if (w_RentHouseDetail.getTheType() != null)
			view_RentHouseDetail.getTextView_rentType().setText(w_RentHouseDetail.getTheType());
		// Clearing the icon first means a source that matches none of the three values leaves no
		// icon from an earlier draw.
		view_RentHouseDetail.getImageView_putType().setImageDrawable(null);
		if ("sourcePersonal".equals(w_RentHouseDetail.getSource()))
			view_RentHouseDetail.getImageView_putType().setImageDrawable(
					getResources().getDrawable(R.drawable.ico_housetype_people));
		else if ("sourceBroker".equals(w_RentHouseDetail.getSource()))
			view_RentHouseDetail.getImageView_putType().setImageDrawable(
					getResources().getDrawable(R.drawable.ico_housetype_broker));
		else if ("sourceZhiWu".equals(w_RentHouseDetail.getSource()))
			view_RentHouseDetail.getImageView_putType().setImageDrawable(
					getResources().getDrawable(R.drawable.ico_housetype_zhiwu));

		// Area "A", community "B", 2 rooms and 1 hall give "A B 2室1厅". A null community name
		// becomes an empty string, which leaves two spaces in a row.
		mContentShare = w_RentHouseDetail.getAreaName()
				+ " "
				+ (w_RentHouseDetail.getCommunityName() == null ? "" : w_RentHouseDetail.getCommunityName()) + " "
				+ w_RentHouseDetail.getRoom() + "室" + w_RentHouseDetail.getHall() + "厅";
		view_RentHouseDetail.getTextView_title().setText(mContentShare);
		view_RentHouseDetail.getTextView_subTitle().setText(w_RentHouseDetail.getTheTitle());
		view_RentHouseDetail.getTextView_houseNum().setText(w_RentHouseDetail.getPropertyNumber());
		view_RentHouseDetail.getTextView_updateTime().setText(w_RentHouseDetail.getUpdateTime());
		view_RentHouseDetail.getTextView_click().setText(
				(w_RentHouseDetail.getClickCount() == null ? 0 : w_RentHouseDetail.getClickCount()) + "次浏览");
		showRentPrice(w_RentHouseDetail);
		view_RentHouseDetail.getTextView_cityPartion().setText(w_RentHouseDetail.getCommunityName());
		view_RentHouseDetail.getTextView_houseType().setText(
				w_RentHouseDetail.getRoom().intValue() + "室" + w_RentHouseDetail.getHall().intValue() + "厅");
		view_RentHouseDetail.getTextView_finishDegree().setText(w_RentHouseDetail.getFinishDegree());
		OtherUtil.showViewForHouse(view_RentHouseDetail.getTextView_square(), false, w_RentHouseDetail.getSquare(), "",
				"m²");
		view_RentHouseDetail.getTextView_floor().setText(
				w_RentHouseDetail.getTheFloor() + "/" + w_RentHouseDetail.getTotalFloor() + "层");
		view_RentHouseDetail.getTextView_buildYear().setText(w_RentHouseDetail.getOrientation());
		view_RentHouseDetail.getTextView_propertyFee().setText(
				w_RentHouseDetail.getPropertyFee() != null ? w_RentHouseDetail.getPropertyFee() + "元/平米*月" : "");
		view_RentHouseDetail.getTextView_facility().setText("周边配套：" + w_RentHouseDetail.getFacility());

		// The address is looked up from the listing's coordinates, and the listener writes the
		// result into the address text when it arrives.
		GetAddressByLatLngUtil.searchAddress(context, w_RentHouseDetail.getLatitude(), w_RentHouseDetail.getLongitude(),
				new GetAddressByLatLngUtil.GetAddressListener() {
					@Override
					public void getResult(String str) {
						view_RentHouseDetail.getTextView_address().setText(str);
					}
				});
		// The description is base64-encoded HTML decoded by OtherUtil. An empty or null
		// description hides the whole section.
		if (!TextUtils.isEmpty(w_RentHouseDetail.getTheDescription())) {
			view_RentHouseDetail.getLayout_description().setVisibility(View.VISIBLE);
			view_RentHouseDetail.getTextView_description().setText(
					OtherUtil.base64DecodeHtml(w_RentHouseDetail.getTheDescription()));
		} else
			view_RentHouseDetail.getLayout_description().setVisibility(View.GONE);
		if (w_RentHouseDetail.getCommunity() != null) {
			view_RentHouseDetail.getLayout_community().setVisibility(View.VISIBLE);
			// The first community image is shown only when the list is non-null and the count is
			// non-zero; otherwise the no-picture drawable is used.
			if (w_RentHouseDetail.getCommunity().getImageList() != null
					&& w_RentHouseDetail.getCommunity().getImageCount() != 0)
				App.finalBitmap.display(view_RentHouseDetail.getImageView_comImage(), w_RentHouseDetail.getCommunity()
						.getImageList().get(0).getImagePath(), FinalBitmapHelper.communityImage,
						FinalBitmapHelper.communityImage);
			else
				view_RentHouseDetail.getImageView_comImage().setImageDrawable(
						context.getResources().getDrawable(R.drawable.ico_pic_nopic));
			view_RentHouseDetail.getTextView_comName().setText(w_RentHouseDetail.getCommunity().getTheName());
			view_RentHouseDetail.getTextView_comDeveloper().setText("开发商："+w_RentHouseDetail.getCommunity().getDevelopers());
			view_RentHouseDetail.getTextView_buildType().setText(w_RentHouseDetail.getCommunity().getBuildingType());
			view_RentHouseDetail.getTextView_propertyType().setText(w_RentHouseDetail.getCommunity().getPropertyType());
			view_RentHouseDetail.getTextView_trafficCondition().setText(
					"交通情况：" + w_RentHouseDetail.getCommunity().getTrafficCondition());
			view_RentHouseDetail.getTextView_comContent().setText(w_RentHouseDetail.getCommunity().getIntroduction());
			view_RentHouseDetail.getTextView_imageCount().setText(
					"小区图片（" + w_RentHouseDetail.getCommunity().getImageCount() + "）：");
		} else
			view_RentHouseDetail.getLayout_community().setVisibility(View.GONE);
		// Listings from "sourceZhiWu" use a separate contact block that shows only the contact
		// name. All other sources show the head image, name and phone.
		if ("sourceZhiWu".equals(w_RentHouseDetail.getSource())) {
			view_RentHouseDetail.getLayout_personal().setVisibility(View.GONE);
			view_RentHouseDetail.getLayout_zhiwu().setVisibility(View.VISIBLE);
			view_RentHouseDetail.getTextView_contactName().setText(w_RentHouseDetail.getContactName());
		} else {
			view_RentHouseDetail.getLayout_personal().setVisibility(View.VISIBLE);
			view_RentHouseDetail.getLayout_zhiwu().setVisibility(View.GONE);
			/** 图片、名称、电话 */
			view_RentHouseDetail.getImageView_personImage().setImageDrawable(null);
			App.finalBitmap.display(view_RentHouseDetail.getImageView_personImage(),
					w_RentHouseDetail.getHeadImagePath(), FinalBitmapHelper.PeopleImage,
					FinalBitmapHelper.PeopleImage);
			// For brokers, the store is wrapped in parentheses only when it is non-empty. Contact
			// "N" with store "S" gives "N(S)"; with a null store it gives "N".
			if ("sourceBroker".equals(w_RentHouseDetail.getSource())) {
				String store = w_RentHouseDetail.getStore() != null ? w_RentHouseDetail.getStore() : "";
				if (!TextUtils.isEmpty(store))
					store = "(" + store + ")";
				String contactName = w_RentHouseDetail.getContactName() != null ? w_RentHouseDetail.getContactName()
						: "";
				view_RentHouseDetail.getTextView_personName().setText(contactName + store);
			} else
				view_RentHouseDetail.getTextView_personName().setText(w_RentHouseDetail.getContactName());
			// Logged-out users see the number after phoneAdjust instead of the raw number.
			// onResume repeats this check so the text updates after a return from login.
			if (UserUtil.hasLogin())
				view_RentHouseDetail.getTextView_personPhone().setText(w_RentHouseDetail.getPhoneNumber());
			else
				view_RentHouseDetail.getTextView_personPhone().setText(
						OtherUtil.phoneAdjust(context, w_RentHouseDetail.getPhoneNumber()));
		}

		// 标签
		if (w_RentHouseDetail.getFeature() != null) {
			// Old tags are removed first so a second draw does not duplicate them. The feature
			// string is split on commas, and each piece becomes its own text view.
			view_RentHouseDetail.getLayout_feature().removeAllViews();
			String[] features = w_RentHouseDetail.getFeature().split(",");
			for (int i = 0; i < features.length; i++) {
				View view = MeasureChildUtil.AddTextView(context, features[i]);
				view_RentHouseDetail.getLayout_feature().addView(view);
			}
		}
	}

	/**
	 * A rent type of "面议" shows the negotiable string, and any other rent type shows the monthly
	 * rent. With no rent type, the monthly rent is shown if present and the negotiable string
	 * otherwise.
	 */
	private void showRentPrice(W_RentHouse w_rentHouse) {
		if (w_rentHouse.getRentType() != null) {
			if (w_rentHouse.getRentType().equals("面议"))
				view_RentHouseDetail.getTextView_totalPrice().setText(R.string.rent_negotiable);
			else
				view_RentHouseDetail.getTextView_totalPrice().setText("￥" + w_RentHouseDetail.getRent() + "元/月");
		} else {
			if (w_rentHouse.getRent() != null)
				view_RentHouseDetail.getTextView_totalPrice().setText("￥" + w_RentHouseDetail.getRent() + "元/月");
			else
				view_RentHouseDetail.getTextView_totalPrice().setText(R.string.rent_negotiable);
		}
	}

	private void setListener() {
		view_RentHouseDetail.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_RentHouseDetail.getLayout_Title().getImageButton_rightbtnCol().setOnClickListener(this);
		view_RentHouseDetail.getLayout_Title().getImageButton_rightbtnShare().setOnClickListener(this);

		// Page indexes start at 0, so page 0 shows "1/N".
		view_RentHouseDetail.getViewPager_image().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				view_RentHouseDetail.getTextView_imageTotal().setText(
						(arg0 + 1) + "/" + w_RentHouseDetail.getImageCount());
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		view_RentHouseDetail.getTextView_calculator().setOnClickListener(this);
		view_RentHouseDetail.getTextView_registeration().setOnClickListener(this);
		view_RentHouseDetail.getTextView_valuation().setOnClickListener(this);
		view_RentHouseDetail.getTextView_online().setOnClickListener(this);
		view_RentHouseDetail.getTextView_map().setOnClickListener(this);
		view_RentHouseDetail.getTextView_comDetail().setOnClickListener(this);

		view_RentHouseDetail.getButton_contact().setOnClickListener(this);
		view_RentHouseDetail.getTextView_takePhone().setOnClickListener(this);
		view_RentHouseDetail.getTextView_sms().setOnClickListener(this);
		view_RentHouseDetail.getTextView_message().setOnClickListener(this);

		// Tapping a community image opens the picture viewer with the whole community list and the
		// tapped position.
		view_RentHouseDetail.getListView_communityImage().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				startActivity(new Intent(context, Activity_PictureShow.class).putExtra("imageList", comImageList)
						.putExtra("position", position));
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (phone != null) {
			if (UserUtil.hasLogin())
				view_RentHouseDetail.getTextView_personPhone().setText(w_RentHouseDetail.getPhoneNumber());
			else
				view_RentHouseDetail.getTextView_personPhone().setText(
						OtherUtil.phoneAdjust(context, w_RentHouseDetail.getPhoneNumber()));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.title_leftBtn:// 返回
			finish();
			break;
		case R.id.calculator:// 房贷计算器
			startActivity(new Intent(context, Activity_MortgageCalculator.class));
			break;
		case R.id.map:// 查看地图
			startActivity(new Intent(context, Activity_MapLocation.class)
					.putExtra("longitude", w_RentHouseDetail.getLongitude())
					.putExtra("latitude", w_RentHouseDetail.getLatitude()));
			break;
		case R.id.valuation:// 估价
			startActivity(new Intent(context, Activity_Valuation.class));
			break;
		case R.id.registeration:// 权证登记
			startActivity(new Intent(context, Activity_Registration.class));
			break;
		// Launches the external app by package name if it is installed. Otherwise the APK is
		// downloaded from the host in the "shht.host" system property, falling back to a built-in
		// default.
		case R.id.online:// 打开外部应用，未安装则下载
			Intent intent = getPackageManager().getLaunchIntentForPackage(
					"com.sxsihe.realeatateinfomobile.activity");
			if (intent != null)
				startActivity(intent);
			else
				DownloadAPKUtil.downloadAPK(context, System.getProperty("shht.host", "https://download.example/") + "Software/Android/app.apk", "房产数据");
			break;
		case R.id.comDetail:// 小区详情
			startActivity(new Intent(context, Activity_CommunityDetail.class).putExtra("tableId",
					w_RentHouseDetail.getCommunity().getTableId()));
			break;
		case R.id.takePhone:// 拨打电话
			// This local variable shadows the phone field; it is read fresh from the listing.
			String phone = w_RentHouseDetail.getPhoneNumber();
			if (UserUtil.hasLogin())
				TakePhoneUtil.showTakePhone(context, phone);
			else {
				startActivityForResult(new Intent(context, Activity_Login.class), request_takePhone);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.sms:// 短信
			if (UserUtil.hasLogin())
				ShareToSMSUtil.sharetosms(context, "", w_RentHouseDetail.getPhoneNumber());
			else {
				startActivityForResult(new Intent(context, Activity_Login.class), request_sms);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.message:// 消息
			// The chat opens only when both the listing and its chat id are present; otherwise the
			// tap does nothing.
			if (UserUtil.hasLogin()) {
				if (w_RentHouseDetail != null && w_RentHouseDetail.getHuanxinId() != null)
					ChatUtils.goChatting(context, w_RentHouseDetail.getHuanxinId());
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class), request_message);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.contact:// 我有意向联系您
			// The dialog collects a name, phone and gender, which are sent together with the
			// listing's phone, property number and community name. Only success shows a toast.
			ContactEditUtil.showContactEdit(context, new Dialog_ContactEdit.SureListener() {
				@Override
				public void result(String name, String phone, String gender) {
					new TSendMessageToLandlord(new SHHTAjaxCallBack(context) {
						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							Toast.makeText(context, "联系成功", Toast.LENGTH_SHORT).show();
						}
					}, name, gender, phone, w_RentHouseDetail.getPhoneNumber(), w_RentHouseDetail.getPropertyNumber(),
							w_RentHouseDetail.getCommunityName()).post();
				}
			});
			break;
		case R.id.title_rightBtn_collection:// 收藏
			if (!UserUtil.hasLogin()) {
				startActivityForResult(new Intent(context, Activity_Login.class), request_collection);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			} else {
				// The current flag decides between delete and add. The flag and the button change
				// only in the success callback, so a failed request leaves both as they were.
				if (isCollection) {// 取消收藏
					new TuHouseResourceCollectedRentDel(new SHHTAjaxCallBack(context) {
						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							ToastCenterUtil.toastCenterOfDisCol(context, "取消收藏", Toast.LENGTH_SHORT).show();
							view_RentHouseDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(false);
							isCollection = false;
						}
					}, w_RentHouseDetail.getTableId()).post();
				} else {// 添加收藏
					new TuHouseResourceCollectedRentAdd(new SHHTAjaxCallBack(context) {
						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							ToastCenterUtil.toastCenterOfCol(context, "收藏成功", Toast.LENGTH_SHORT).show();
							view_RentHouseDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(true);
							isCollection = true;
						}
					}, w_RentHouseDetail.getTableId()).post();
				}
			}
			break;
		case R.id.title_rightBtn_share:// 分享
			GridViewDialogUtil.showAlertDialog(context, new Dialog_GridView.OnShareClickedListener() {
				@Override
				public void onSelect(int which) {
					// A missing title becomes empty. The link gets the site root prepended only
					// when the detail URL is non-empty, and the image path gets it only when it
					// does not already contain "http".
					String title = mTitle != null ? mTitle : "";
					String content = mContentShare;
					String url = w_RentHouseDetail.getDetailUrl() != null ? w_RentHouseDetail.getDetailUrl() : "";
					url = TextUtils.isEmpty(url) ? "" : "http://www.house-share.example/" + url;
					String imageUrl = w_RentHouseDetail.getImagePath();
					if (imageUrl != null && !imageUrl.contains("http"))
						imageUrl = "http://www.house-share.example/" + imageUrl;
					// which is the index of the tapped grid item: 0 to 6 map to share targets and
					// link copying, and any other value does nothing.
					switch (which) {
					case 0:// 分享到微信朋友
						WXShareUtil.share(context, "Wechat", title, content, imageUrl, url);
						break;
					case 1:// 分享到微信朋友圈
						content = SentenceFormUtils.formWeixinFriendContent(title, content);
						WXShareUtil.share(context, "WechatMoments", content, "", imageUrl, url);
						break;
					case 2:// 分享到新浪微博
						content = SentenceFormUtils.formSinaContent(title, content, url);
						ShareUtil.setImage(w_RentHouseDetail.getImagePath());
						ShareUtil.share(context, "SinaWeibo", title, content, url);
						break;
					case 3:// 分享到QQ
						content = SentenceFormUtils.formWeixinFriendContent(title, content);
						ShareUtil.setImage(w_RentHouseDetail.getImagePath());
						ShareUtil.share(context, "QQ", title, content, url);
						break;
					case 4:// 分享到QQ空间
						content = SentenceFormUtils.formWeixinFriendContent(title, content);
						ShareUtil.setImage(w_RentHouseDetail.getImagePath());
						ShareUtil.share(context, "QZone", title, content, url);
						break;
					case 5:// 分享到短信
						// The SMS text adds the monthly rent and the link, and no recipient is
						// given.
						content = SentenceFormUtils.formSmsContent(title, content,
								w_RentHouseDetail.getRent() + "元/月", url);
						ShareToSMSUtil.sharetosms(context, content, "");
						break;
					case 6:// 复制链接
						// An empty link cannot be copied, so a toast is shown instead.
						if (url.equals(""))
							Toast.makeText(context, "复制的内容为空", Toast.LENGTH_SHORT).show();
						else {
							ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
							ClipData mClipData = ClipData.newPlainText("url", url);
							mClipboardManager.setPrimaryClip(mClipData);
							ToastCenterUtil.toastAtCenter(context, "已复制该链接", Toast.LENGTH_SHORT);
						}
						break;
					default:
						break;
					}
				}
			});
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 4353：登录成功的返回码
		if (resultCode == S_DataOfIntent.LOGIN_RESULT_OK)
			switch (requestCode) {
			case request_takePhone:
				String phone = w_RentHouseDetail.getPhoneNumber();
				TakePhoneUtil.showTakePhone(context, phone);
				break;
			case request_sms:
				ShareToSMSUtil.sharetosms(context, "", w_RentHouseDetail.getPhoneNumber());
				break;
			case request_message://消息
				Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT).show();
				break;
			case request_collection:// 收藏
				// After login, this branch always posts an add request and sets the flag and
				// button on success.
				new TuHouseResourceCollectedRentAdd(new SHHTAjaxCallBack(context) {
					@Override
					public void resultSuccess(String jsonStr) {
						super.resultSuccess(jsonStr);
						ToastCenterUtil.toastCenterOfCol(context, "收藏成功", Toast.LENGTH_SHORT).show();
						view_RentHouseDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(true);
						isCollection = true;
					}
				}, w_RentHouseDetail.getTableId()).post();
				break;
			}
	}

	/**
	 * Reads the tapped image from the view's tag and finds its index with indexOf, which compares
	 * with equals and gives -1 when the image is not in the list. The viewer then opens at that
	 * index.
	 */
	View.OnClickListener imageListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			W_Image image = (W_Image) v.getTag();
			int position = imageList.indexOf(image);
			startActivity(new Intent(context, Activity_PictureShow.class).putExtra("imageList", imageList).putExtra(
					"position", position));
		}
	};

	/** 房源图片适配器 */
	public class HouseAdapter extends FragmentStatePagerAdapter {
		public HouseAdapter(FragmentManager fm) {
			super(fm);
		}

		/**
		 * Builds a new Fragment_Image for each page, with the image in its arguments under
		 * "picture" and the shared click listener attached.
		 */
		@Override
		public Fragment getItem(int position) {
			Bundle args = new Bundle();
			args.putSerializable("picture", (Serializable) imageList.get(position));
			Fragment fragment = new Fragment_Image();
			fragment.setArguments(args);
			((Fragment_Image) fragment).setListener(imageListener);
			return fragment;
		}

		@Override
		public int getCount() {
			// Returns 0 for a null list so the pager can be set up before any data arrives.
			return imageList == null ? 0 : imageList.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes the pager drop and recreate every fragment on
			// notifyDataSetChanged, so appended images show up.
			return POSITION_NONE;
		}
	}

	/** 小区图片适配器 */
	public class ComImageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return comImageList.size();
		}

		/**
		 * Returns the position, not the image; code that needs the image reads comImageList
		 * directly.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses convertView when one is given, which assumes it is an Item_Community_Image
			// created by this adapter.
			Item_Community_Image itemView;
			if (convertView == null)
				itemView = new Item_Community_Image(context);
			else
				itemView = (Item_Community_Image) convertView;
			itemView.setData(comImageList.get(position).getImagePath());
			return itemView;
		}
	}

	/**
	 * Subtracts the given year from the current calendar year; an argument five years back gives
	 * 5.
	 */
	public Integer getYearAgo(Integer year) {
		Calendar ca = Calendar.getInstance();
		ca.setTime(new Date());
		Integer nowYear = ca.get(Calendar.YEAR);
		return nowYear - year;
	}
}
