/*
 * Shows the detail page of one shop listed for sale. It first renders the listing passed in the
 * launching intent, then asks the server for the full record and renders again with the fetched
 * listing, its images and its collected state. initDetail fills the screen from the shared
 * w_SaleShopDetail field and is built to run more than once. All clicks go through one onClick
 * switch. Actions that need login open the login screen with a request code, and onActivityResult
 * resumes that action when login returns the success code.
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
import android.widget.Toast;

import com.alnonor.shht.App;
import com.alnonor.shht.FinalBitmapHelper;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.customv_view.Dialog_ContactEdit;
import com.alnonor.shht.customv_view.Dialog_GridView;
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
import com.alnonor.shht.view.View_SaleShopDetail;
import com.alnonor.shht.webinterface.TSaleShopDetail;
import com.alnonor.shht.webinterface.TSendMessageToLandlord;
import com.alnonor.shht.webinterface.TuHouseResourceCollectedSaleAdd;
import com.alnonor.shht.webinterface.TuHouseResourceCollectedSaleDel;
import com.alnonor.shht.webinterface.model.W_Image;
import com.alnonor.shht.webinterface.model.W_SaleShop;
import com.alnonor.shht.webinterface.model.W_SaleShopDetail;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The title buttons, contact actions and image pager all report back here. HouseAdapter and
 * imageListener read the activity's imageList and w_SaleShopDetail fields directly.
 */
public class Activity_SaleShopDetail extends FragmentActivity_Base implements View.OnClickListener {

	/**
	 * Wraps the inflated layout and exposes each child view through a getter. Every screen update
	 * goes through it.
	 */
	private View_SaleShopDetail view_SaleShopDetail;

	/**
	 * Pages over imageList. It is created in initVariable and refreshed when the server response
	 * adds images.
	 */
	private HouseAdapter houseAdapter;
	/**
	 * 房源
	 */
	private W_SaleShop w_SaleShopDetail;
	/**
	 * 是否收藏
	 */
	private boolean isCollection;
	/**
	 * 分享的文字
	 */
	private String mContentShare;
	/**
	 * 房源图片
	 */
	private ArrayList<W_Image> imageList;
	/**
	 * 打电话
	 */
	private static final int request_takePhone = 11;
	/**
	 * 发短信
	 */
	private static final int request_sms = 12;
	/**
	 * 发消息
	 */
	private static final int request_message = 13;
	/**
	 * 收藏
	 */
	private static final int request_collection = 14;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters. initData creates the empty image list before initVariable attaches
		// the adapter that reads its size. Listeners are attached last, once the listing is
		// loaded.
		super.onCreate(savedInstanceState);
		view_SaleShopDetail = new View_SaleShopDetail(context);
		setContentView(view_SaleShopDetail.getView());

		initData();
		initVariable();
		setListener();
	}

	private void initData() {
		// This placeholder listing is replaced straight away by the intent extra in initVariable.
		w_SaleShopDetail = new W_SaleShop();
		imageList = new ArrayList<W_Image>();
	}

	private void initVariable() {
		// The listing from the previous screen is shown at once, so the page is filled before the
		// network reply. Its table id keys the detail request below.
		w_SaleShopDetail = (W_SaleShop) getIntent().getSerializableExtra("SaleShopDetail");
		houseAdapter = new HouseAdapter(getSupportFragmentManager());
		view_SaleShopDetail.getViewPager_image().setAdapter(houseAdapter);
		initDetail();
		// On success the fetched listing replaces the intent copy, and the whole screen is
		// rendered a second time from it.
		new TSaleShopDetail(new SHHTAjaxCallBack(context) {

			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_SaleShopDetail w = TSaleShopDetail.getSuccessResult(jsonStr);
				w_SaleShopDetail = w.getSaleShop();
				// Images are appended to the list the adapter reads. notifyDataSetChanged,
				// together with POSITION_NONE in getItemPosition, rebuilds the pages so they show
				// the new images.
				imageList.addAll(w_SaleShopDetail.getImageList());
				houseAdapter.notifyDataSetChanged();
				// A missing collected flag counts as not collected. A null Boolean is never
				// unboxed.
				isCollection = w.getIsCollected() == null ? false : w.getIsCollected();
				initDetail();
				// Updates the message button using the owner's online flag from the fetched
				// record.
				OtherUtil.setViewForChat(view_SaleShopDetail.getTextView_message(), w_SaleShopDetail.getIsOnline());
			}
		}, w_SaleShopDetail.getTableId()).post();
	}

	private void initDetail() {
		// The counter is set only when an image count is known. With 5 images it starts at "1/5",
		// and the pager listener advances it.
		if (w_SaleShopDetail.getImageCount() != null)
			view_SaleShopDetail.getTextView_imageTotal().setText("1/" + w_SaleShopDetail.getImageCount());
		/** 收藏 **/
		view_SaleShopDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(isCollection);
		/** 分享参数 **/
		mContentShare = new StringBuilder(String.valueOf(w_SaleShopDetail.getAreaName())).append(" ").append(w_SaleShopDetail.getBusinessAreaName()).toString();
		/** 标题 **/
		view_SaleShopDetail.getTextView_title().setText(mContentShare);

		// The icon is cleared first. A source that matches none of the three known codes then
		// shows no icon, rather than one left over from the previous render.
		view_SaleShopDetail.getImageView_putType().setImageDrawable(null);
		if ("sourcePersonal".equals(w_SaleShopDetail.getSource())) {// 个人
			view_SaleShopDetail.getImageView_putType().setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_people));
		} else if ("sourceBroker".equals(w_SaleShopDetail.getSource())) {// 经济人
			view_SaleShopDetail.getImageView_putType().setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_broker));
		} else if ("sourceZhiWu".equals(w_SaleShopDetail.getSource())) {
			view_SaleShopDetail.getImageView_putType().setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_zhiwu));
		}

		/** 标题 **/
		view_SaleShopDetail.getTextView_subTitle().setText(w_SaleShopDetail.getTheTitle());
		/** 编号 **/
		view_SaleShopDetail.getTextView_houseNum().setText(w_SaleShopDetail.getPropertyNumber());
		/** 发布时间 **/
		view_SaleShopDetail.getTextView_updateTime().setText(w_SaleShopDetail.getUpdateTime());
		/** 点击量 **/
		view_SaleShopDetail.getTextView_click().setText(w_SaleShopDetail.getClickCount() + "次浏览");
		/** 总价 **/
		OtherUtil.showViewForHouse(view_SaleShopDetail.getTextView_totalPrice(), true, w_SaleShopDetail.getTotalPrice(), "￥", "万");
		/** 单价 **/
		OtherUtil.showViewForHouse(view_SaleShopDetail.getTextView_averagePrice(), true, w_SaleShopDetail.getUnitPrice(), "", "元/m²");
		/** 物业费 **/
		view_SaleShopDetail.getTextView_propertyFee().setText(w_SaleShopDetail.getPropertyFee() + "元/平米·月");
		/** 装修 **/
		view_SaleShopDetail.getTextView_finishDegree().setText(w_SaleShopDetail.getFinishDegree());
		/** 建面 **/
		OtherUtil.showViewForHouse(view_SaleShopDetail.getTextView_square(), false, w_SaleShopDetail.getSquare(), "", "m²");
		/** 商铺类型 **/
		view_SaleShopDetail.getTextView_theType().setText(w_SaleShopDetail.getShopType());
		/** 楼层 **/
		view_SaleShopDetail.getTextView_floor().setText(w_SaleShopDetail.getTheFloor() + "/" + w_SaleShopDetail.getTotalFloor() + "层");
		/** 其它数据 **/
		view_SaleShopDetail.getTextView_facility().setText("可经营类别：" + w_SaleShopDetail.getFitManage());

		// 地址
		GetAddressByLatLngUtil.searchAddress(context,w_SaleShopDetail.getLatitude(), w_SaleShopDetail.getLongitude(), new GetAddressByLatLngUtil.GetAddressListener() {
			// Each initDetail call starts a new lookup from the listing's coordinates. The address
			// text is filled whenever a lookup reports its result.
			@Override
			public void getResult(String address) {
				view_SaleShopDetail.getTextView_address().setText(address);
			}
		});

		/** 特征 **/
		if (w_SaleShopDetail.getFeature() != null) {
			// The old tags are removed so the second render does not add each tag twice.
			view_SaleShopDetail.getLayout_feature().removeAllViews();
			// Features arrive as one comma-separated string. For example "a,b,c" becomes three tag
			// views, in that order.
			String[] features = w_SaleShopDetail.getFeature().split(",");
			for (int i = 0; i < features.length; i++) {
				View view = MeasureChildUtil.AddTextView(context, features[i]);
				view_SaleShopDetail.getLayout_feature().addView(view);
			}
		}

		/** 描述 **/
		if (TextUtils.isEmpty(w_SaleShopDetail.getTheDescription())) {
			// TextUtils.isEmpty treats null and "" alike, so the description block is hidden in
			// both cases.
			view_SaleShopDetail.getLayout_description().setVisibility(View.GONE);
		} else {
			view_SaleShopDetail.getLayout_description().setVisibility(View.VISIBLE);
			// The stored description is passed through OtherUtil.base64DecodeHtml before it is
			// shown.
			view_SaleShopDetail.getTextView_description().setText(OtherUtil.base64DecodeHtml(w_SaleShopDetail.getTheDescription()));
		}

		// This source shows its own layout with only the contact name. The avatar and phone block
		// is hidden.
		if ("sourceZhiWu".equals(w_SaleShopDetail.getSource())) {
			view_SaleShopDetail.getLayout_zhiwu().setVisibility(View.VISIBLE);
			view_SaleShopDetail.getLayout_personal().setVisibility(View.GONE);
			view_SaleShopDetail.getTextView_contactName().setText(w_SaleShopDetail.getContactName());
		} else {
			view_SaleShopDetail.getLayout_zhiwu().setVisibility(View.GONE);
			view_SaleShopDetail.getLayout_personal().setVisibility(View.VISIBLE);

			/** 头像 **/
			view_SaleShopDetail.getImageView_personImage().setImageDrawable(null);
			// The avatar is cleared first so the previous picture does not stay while the new one
			// loads. PeopleImage is passed for both image arguments.
			App.finalBitmap.display(view_SaleShopDetail.getImageView_personImage(), w_SaleShopDetail.getHeadImagePath(), FinalBitmapHelper.PeopleImage, FinalBitmapHelper.PeopleImage);
			// For the broker source the store is appended in parentheses. For example name "Li"
			// and store "East" give "Li(East)". An empty or null store gives just the name, and a
			// null name becomes "".
			if ("sourceBroker".equals(w_SaleShopDetail.getSource())) {
				// 经纪人：名字后附门店
				String store = w_SaleShopDetail.getStore() != null ? w_SaleShopDetail.getStore() : "";
				if (!TextUtils.isEmpty(store))
					store = "(" + store + ")";
				String s = w_SaleShopDetail.getContactName() != null ? w_SaleShopDetail.getContactName() : "";
				view_SaleShopDetail.getTextView_personName().setText(new StringBuilder(s).append(store).toString());
			} else {
				view_SaleShopDetail.getTextView_personName().setText(w_SaleShopDetail.getContactName());
			}
			// The full number is shown only after login. Otherwise the number goes through
			// OtherUtil.phoneAdjust first. onResume repeats this so the display updates after a
			// login.
			if (UserUtil.hasLogin()) {
				view_SaleShopDetail.getTextView_personPhone().setText(w_SaleShopDetail.getPhoneNumber());
			} else {
				view_SaleShopDetail.getTextView_personPhone().setText(OtherUtil.phoneAdjust(context, w_SaleShopDetail.getPhoneNumber()));
			}
		}
	}

	/******************************** 监听 **********************************/
	private void setListener() {
		/** 返回 **/
		view_SaleShopDetail.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		/** 图片滑动 **/
		view_SaleShopDetail.getViewPager_image().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			// Only page selection is used; scroll callbacks are left empty.
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				// Page indices start at 0, so selecting index 2 of 5 images shows "3/5".
				view_SaleShopDetail.getTextView_imageTotal().setText(new StringBuilder().append(arg0 + 1).append("/").append(w_SaleShopDetail.getImageCount()).toString());
			}
		});
		/** 计算器 **/
		view_SaleShopDetail.getTextView_calculator().setOnClickListener(this);
		/** 挂牌 **/
		view_SaleShopDetail.getTextView_registeration().setOnClickListener(this);
		/** 估价 **/
		view_SaleShopDetail.getTextView_valuation().setOnClickListener(this);
		/** 在线沟通 **/
		view_SaleShopDetail.getTextView_online().setOnClickListener(this);
		/** 地图 **/
		view_SaleShopDetail.getTextView_map().setOnClickListener(this);

		// Phone, SMS and message are the three contact actions. Each one is checked for login in
		// onClick.
		view_SaleShopDetail.getTextView_takePhone().setOnClickListener(this);
		view_SaleShopDetail.getTextView_sms().setOnClickListener(this);
		view_SaleShopDetail.getTextView_message().setOnClickListener(this);

		// The collect and share buttons sit in the title bar. Both are handled in onClick.
		view_SaleShopDetail.getLayout_Title().getImageButton_rightbtnCol().setOnClickListener(this);
		view_SaleShopDetail.getLayout_Title().getImageButton_rightbtnShare().setOnClickListener(this);

		view_SaleShopDetail.getButton_contact().setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs after onCreate. It re-checks login so returning from the login screen
		// shows the full phone number.
		if (UserUtil.hasLogin()) {
			view_SaleShopDetail.getTextView_personPhone().setText(w_SaleShopDetail.getPhoneNumber());
		} else {
			view_SaleShopDetail.getTextView_personPhone().setText(OtherUtil.phoneAdjust(context, w_SaleShopDetail.getPhoneNumber()));
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the id of the clicked view. Every view registered in setListener has a
		// case here.
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		// The calculator receives unit price and area as strings, or null extras when either value
		// is missing.
		case R.id.calculator:
			// 月供
			startActivity(new Intent(context, Activity_MortgageCalculator.class).putExtra("PRICE", w_SaleShopDetail.getUnitPrice() == null ? null : w_SaleShopDetail.getUnitPrice().toString()).putExtra("SQUARE", w_SaleShopDetail.getSquare() == null ? null : w_SaleShopDetail.getSquare().toString()));
			break;
		case R.id.map:
			// 地图
			startActivity(new Intent(context, Activity_MapLocation.class).putExtra("longitude", w_SaleShopDetail.getLongitude()).putExtra("latitude", w_SaleShopDetail.getLatitude()));
			break;
		case R.id.valuation:
			// 估价
			startActivity(new Intent(context, Activity_Valuation.class));
			break;
		case R.id.registeration:
			// 挂牌
			startActivity(new Intent(context, Activity_Registration.class));
			break;
		// Opens another installed app through its package launch intent.
		case R.id.online:
			// 启动外部应用，未安装则下载
			Intent intent = getPackageManager().getLaunchIntentForPackage("com.sxsihe.realeatateinfomobile.activity");
			if (intent != null) {
				startActivity(intent);
			} else {
				// If that app is not installed, its APK is downloaded instead. The host comes from
				// the "shht.host" system property, with a built-in default.
				DownloadAPKUtil.downloadAPK(context, System.getProperty("shht.host", "https://downloads.example/") + "Software/Android/App.apk", "房产助手");
			}
			break;
		case R.id.takePhone:
			// 电话
			if (UserUtil.hasLogin()) {
				String phone = w_SaleShopDetail.getPhoneNumber();
				TakePhoneUtil.showTakePhone(context, phone);
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class), request_takePhone);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.sms:
			// 短信
			if (UserUtil.hasLogin()) {
				ShareToSMSUtil.sharetosms(context, "", w_SaleShopDetail.getPhoneNumber());
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class), request_sms);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.message:
			// 信息
			if (UserUtil.hasLogin()) {
				// A chat opens only when the listing has a chat id. Without one, the tap does
				// nothing.
				if (w_SaleShopDetail != null && w_SaleShopDetail.getHuanxinId() != null)
					ChatUtils.goChatting(context, w_SaleShopDetail.getHuanxinId());
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class), request_message);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.contact:
			// 联系业主
			ContactEditUtil.showContactEdit(context, new Dialog_ContactEdit.SureListener() {

				@Override
				public void result(String userName, String phoneNum, String sex) {
					new TSendMessageToLandlord(new SHHTAjaxCallBack(context) {
						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							Toast.makeText(context, "联系成功", Toast.LENGTH_SHORT).show();
						}
					}, userName, sex, phoneNum ,w_SaleShopDetail.getPhoneNumber(), w_SaleShopDetail.getPropertyNumber(), w_SaleShopDetail.getAddress()).post();
				}
			});
			break;
		case R.id.title_rightBtn_collection:
			// 收藏
			if (!UserUtil.hasLogin()) {
				startActivityForResult(new Intent(context, Activity_Login.class), request_collection);
				return;
			}
			// The current flag chooses remove or add. The flag and button state change only in the
			// success callbacks, so a failed request leaves both as they were.
			if (isCollection) {
				// 取消收藏
				new TuHouseResourceCollectedSaleDel(new SHHTAjaxCallBack(context) {

					@Override
					public void resultSuccess(String jsonStr) {
						super.resultSuccess(jsonStr);
						ToastCenterUtil.toastCenterOfDisCol(context, "取消收藏", Toast.LENGTH_SHORT).show();
						view_SaleShopDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(false);
						isCollection = false;
					}
				}, w_SaleShopDetail.getTableId()).post();
			} else {
				// 收藏
				new TuHouseResourceCollectedSaleAdd(new SHHTAjaxCallBack(context) {

					@Override
					public void resultSuccess(String jsonStr) {
						super.resultSuccess(jsonStr);
						ToastCenterUtil.toastCenterOfCol(context, "收藏成功", Toast.LENGTH_SHORT).show();
						view_SaleShopDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(true);
						isCollection = true;
					}
				}, w_SaleShopDetail.getTableId()).post();
			}
			break;
		case R.id.title_rightBtn_share:
			// 分享
			GridViewDialogUtil.showAlertDialog(context, new Dialog_GridView.OnShareClickedListener() {

				@Override
				public void onSelect(int position) {
					// Title, content, link and image are worked out once here and shared by every
					// share target below.
					String content = mContentShare;
					String title = w_SaleShopDetail.getTheTitle();
					String target_Url = w_SaleShopDetail.getDetailUrl();
					// A null detail URL becomes "". For that reason the copy-link option refuses
					// to copy when no link exists.
					if (target_Url == null) {
						target_Url = "";
					} else {
						target_Url = "http://www.listings.example/" + target_Url;
					}
					String image = w_SaleShopDetail.getImagePath();
					// Relative image paths get the site prefix. Paths that already contain "http"
					// are used unchanged.
					if (image != null && !image.contains("http")) {
						image = "http://www.listings.example/" + image;
					}
					// The position is the index of the tapped cell in the share grid, from 0 to 6.
					// Any other value does nothing.
					switch (position) {
					case 0:
						WXShareUtil.share(context, "Wechat", title, content, image, target_Url);
						break;
					case 1:
						content = SentenceFormUtils.formWeixinFriendContent(title, content);
						WXShareUtil.share(context, "WechatMoments", content, "", image, target_Url);
						break;
					case 2:
						content = SentenceFormUtils.formSinaContent(title, content, target_Url);
						// ShareUtil receives getImagePath() as stored, not the prefixed image
						// value.
						ShareUtil.setImage(w_SaleShopDetail.getImagePath());
						ShareUtil.share(context, "SinaWeibo", title, content, target_Url);
						break;
					case 3:
						content = SentenceFormUtils.formWeixinFriendContent(title, content);
						ShareUtil.setImage(w_SaleShopDetail.getImagePath());
						ShareUtil.share(context, "QQ", title, content, target_Url);
						break;
					case 4:
						content = SentenceFormUtils.formWeixinFriendContent(title, content);
						ShareUtil.setImage(w_SaleShopDetail.getImagePath());
						ShareUtil.share(context, "QZone", title, content, target_Url);
						break;
					case 5:
						// The SMS text includes the total price with the "万元" suffix. The
						// recipient is left empty for the user to choose.
						content = SentenceFormUtils.formSmsContent(title, content, w_SaleShopDetail.getTotalPrice() + "万元", target_Url);
						ShareToSMSUtil.sharetosms(context, content, "");
						break;
					case 6:
						// Copying is stopped with a toast when there is no link.
						if (target_Url.equals("")) {
							Toast.makeText(context, "复制的内容为空", Toast.LENGTH_SHORT).show();
							return;
						}
						// 复制
						ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
						ClipData clip = ClipData.newPlainText("url", target_Url);
						cmb.setPrimaryClip(clip);
						ToastCenterUtil.toastAtCenter(context, "已复制该链接", Toast.LENGTH_SHORT);
						break;
					default:
						break;
					}
				}
			});
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the login success code is handled. A cancelled login, or any other result, does
		// nothing.
		super.onActivityResult(requestCode, resultCode, data);
		// 登录成功的返回码
		if (resultCode == S_DataOfIntent.LOGIN_RESULT_OK) {
			switch (requestCode) {
			case request_takePhone:
				// 电话
				String phone = w_SaleShopDetail.getPhoneNumber();
				TakePhoneUtil.showTakePhone(context, phone);
				break;
			case request_sms:
				// 短信
				ShareToSMSUtil.sharetosms(context, "", w_SaleShopDetail.getPhoneNumber());
				break;
			case request_message:
				// 信息
				Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT).show();
				break;
			case request_collection:
				// 收藏
				new TuHouseResourceCollectedSaleAdd(new SHHTAjaxCallBack(context) {

					@Override
					public void resultSuccess(String jsonStr) {
						super.resultSuccess(jsonStr);
						ToastCenterUtil.toastCenterOfCol(context, "收藏成功", Toast.LENGTH_SHORT).show();
						view_SaleShopDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(true);
						isCollection = true;
					}
				}, w_SaleShopDetail.getTableId()).post();
				break;
			default:
				break;
			}
		}
	}

	/************************** 适配器 ***************************/

	public class HouseAdapter extends FragmentStatePagerAdapter {

		public HouseAdapter(FragmentManager fm) {
			// The state pager adapter may destroy off-screen page fragments and keep only their
			// saved state.
			super(fm);
		}

		@Override
		public Fragment getItem(int pos) {
			// Each page gets its own W_Image under the "picture" key, plus the shared tap
			// listener.
			Bundle b = new Bundle();
			b.putSerializable("picture", (Serializable) imageList.get(pos));
			Fragment f = new Fragment_Image();
			f.setArguments(b);
			((Fragment_Image) f).setListener(imageListener);
			return f;
		}

		@Override
		public int getCount() {
			// A null list gives zero pages. In practice the list is always created in initData.
			return imageList == null ? 0 : imageList.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// Reporting every page as gone makes notifyDataSetChanged rebuild all pages, so the
			// images appended after the server reply appear.
			return POSITION_NONE;
		}

	}

	View.OnClickListener imageListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Expects the clicked view's tag to be the W_Image that was shown.
			W_Image image = (W_Image) v.getTag();
			// indexOf compares with equals and returns -1 when the image is not in the list.
			int position = imageList.indexOf(image);
			// The full-screen viewer receives the whole list and opens at the tapped image.
			startActivity(new Intent(context, Activity_PictureShow.class).putExtra("imageList", imageList).putExtra("position", position));
		}
	};

}
