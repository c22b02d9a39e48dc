/*
 * Shows the detail screen for one shop rental listing. It reads a basic W_RentShop from the
 * launching intent and fills the view at once. It then posts TRentShopDetail and, on success,
 * replaces the listing with the full record, appends its images to the shared imageList and fills
 * the view again. HouseAdapter pages through imageList with one Fragment_Image per picture, and
 * tapping a picture opens a full-screen gallery at that index. One click handler routes the
 * title-bar, contact, tool and share buttons; actions that need a login open the login screen for
 * a result, and onActivityResult resumes the action chosen by request code.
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
import android.support.v4.view.PagerAdapter;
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
import com.alnonor.shht.view.View_RentShopDetail;
import com.alnonor.shht.webinterface.TRentShopDetail;
import com.alnonor.shht.webinterface.TSendMessageToLandlord;
import com.alnonor.shht.webinterface.TuHouseResourceCollectedRentAdd;
import com.alnonor.shht.webinterface.TuHouseResourceCollectedRentDel;
import com.alnonor.shht.webinterface.model.W_Image;
import com.alnonor.shht.webinterface.model.W_RentShop;
import com.alnonor.shht.webinterface.model.W_RentShopDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class Activity_RentShopDetail extends FragmentActivity_Base implements
		View.OnClickListener {

	/**
	 * Listing shown on screen; it starts as the intent extra and is replaced by the server record
	 * once the detail request succeeds, so every later read sees the fuller data.
	 */
	private W_RentShop w_RentShopDetail;// 基础数据

	/**
	 * Images backing the pager; filled once from the detail response, and passed whole to the
	 * gallery screen when a picture is tapped.
	 */
	private ArrayList<W_Image> imageList;

	private View_RentShopDetail view_RentShopDetail;

	/**
	 * Area name and business-area name joined by a space; set in initDetail and used both as the
	 * title text and as the base content for sharing.
	 */
	private String mContentShare;

	private HouseAdapter houseAdapter;
	/**
	 * Favourite state; false until the detail response says otherwise, and afterwards changed only
	 * by successful add or delete callbacks.
	 */
	private boolean isCollection;

	/**
	 * Request codes passed to the login screen so that onActivityResult knows which action to
	 * resume after a successful login.
	 */
	private static final int request_takePhone = 11;
	private static final int request_sms = 12;
	private static final int request_message = 13;
	private static final int request_collection = 14;

	/**
	 * Tap handler given to each image page; the page's tag must hold its W_Image, and indexOf
	 * finds it in imageList so the gallery opens at the tapped picture (-1 if the image is not in
	 * the list).
	 */
	View.OnClickListener imageListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			W_Image image = (W_Image) v.getTag();
			int position = imageList.indexOf(image);
			startActivity(new Intent(context, Activity_PictureShow.class)
					.putExtra("imageList", imageList).putExtra("position",
							position));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view wrapper is built before setContentView because every later step reaches its
		// widgets through it.
		view_RentShopDetail = new View_RentShopDetail(context);
		setContentView(view_RentShopDetail.getView());

		// initData must run first so imageList exists before the adapter counts pages;
		// initVariable then loads the listing, and setListener wires the clicks.
		initData();
		initVariable();
		setListener();
	}

	private void initData() {
		w_RentShopDetail = new W_RentShop();
		imageList = new ArrayList<W_Image>();
	}

	private void initVariable() {
		// Overwrites the placeholder from initData; the extra is required, since initDetail and
		// the request below both dereference it.
		w_RentShopDetail = ((W_RentShop) getIntent().getSerializableExtra(
				"RentShopDetail"));
		houseAdapter = new HouseAdapter(getSupportFragmentManager());
		// The adapter is attached while imageList is still empty, so the pager shows no pages
		// until the detail response arrives.
		view_RentShopDetail.getViewPager_image().setAdapter(houseAdapter);

		// The first fill uses only the intent data, so the screen is populated before the network
		// returns.
		initDetail();

		// Fetches the full record by table id; the callback runs after initVariable has already
		// returned.
		new TRentShopDetail(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_RentShopDetail detailResult = TRentShopDetail
						.getSuccessResult(jsonStr);
				w_RentShopDetail = detailResult.getRentShop();
				// addAll appends rather than replaces; notifyDataSetChanged together with
				// POSITION_NONE in the adapter makes the pager rebuild its pages.
				imageList.addAll(w_RentShopDetail.getImageList());
				houseAdapter.notifyDataSetChanged();

				// A missing flag counts as not collected.
				isCollection = detailResult.getIsCollected() == null ? false
						: detailResult.getIsCollected();
				// Second fill with the server record; it also reapplies the favourite button state
				// that was just set.
				initDetail();
				OtherUtil.setViewForChat(
						view_RentShopDetail.getTextView_message(),
						w_RentShopDetail.getIsOnline());
			}
		}, w_RentShopDetail.getTableId()).post();
	}

	/**
	 * Copies the listing fields into the view and can run more than once: each branch sets or
	 * clears its widget, visibility is set both ways, and feature tags are removed before they are
	 * re-added.
	 */
	private void initDetail() {
		view_RentShopDetail.getLayout_Title().getImageButton_rightbtnCol()
				.setSelected(isCollection);

		// The counter starts at the first page, e.g. an image count of 5 gives 1/5; with no count,
		// the text keeps its previous value.
		if (w_RentShopDetail.getImageCount() != null) {
			view_RentShopDetail.getTextView_imageTotal().setText(
					1 + "/" + w_RentShopDetail.getImageCount());
		}

		mContentShare = w_RentShopDetail.getAreaName() + " "
				+ w_RentShopDetail.getBusinessAreaName();
		view_RentShopDetail.getTextView_title().setText(mContentShare);

		// The icon is cleared first, so a source matching none of the three values shows no icon,
		// even on the second fill.
		view_RentShopDetail.getImageView_putType().setImageDrawable(null);
		if ("sourcePersonal".equals(w_RentShopDetail.getSource())) {
			view_RentShopDetail
					.getImageView_putType()
					.setImageDrawable(
							getResources().getDrawable(
									R.drawable.ico_housetype_people));
		} else if ("sourceBroker".equals(w_RentShopDetail.getSource())) {
			view_RentShopDetail
					.getImageView_putType()
					.setImageDrawable(
							getResources().getDrawable(
									R.drawable.ico_housetype_broker));
		} else if ("sourceZhiWu".equals(w_RentShopDetail.getSource())) {
			view_RentShopDetail
					.getImageView_putType()
					.setImageDrawable(
							getResources().getDrawable(
									R.drawable.ico_housetype_zhiwu));
		}
		view_RentShopDetail.getTextView_subTitle().setText(
				w_RentShopDetail.getTheTitle());

		view_RentShopDetail.getTextView_houseNum().setText(
				w_RentShopDetail.getPropertyNumber());
		view_RentShopDetail.getTextView_updateTime().setText(
				w_RentShopDetail.getUpdateTime());
		view_RentShopDetail.getTextView_click().setText(
				w_RentShopDetail.getClickCount() + "次浏览");

		// 月租金
		showRentPrice(w_RentShopDetail);

		// 物业费
		view_RentShopDetail.getTextView_propertyFee().setText(
				w_RentShopDetail.getPropertyFee() + "元/平米·月");

		// 完成度
		view_RentShopDetail.getTextView_finishDegree().setText(
				w_RentShopDetail.getFinishDegree());

		// 商铺类型
		view_RentShopDetail.getTextView_theType().setText(
				w_RentShopDetail.getShopType());

		// 建筑面积
		OtherUtil.showViewForHouse(
				view_RentShopDetail.getTextView_square(), false,
				w_RentShopDetail.getSquare(), "", "m²");

		// Floor over total floors, e.g. 3 and 10 give 3/10层.
		view_RentShopDetail.getTextView_floor().setText(
				w_RentShopDetail.getTheFloor() + "/"
						+ w_RentShopDetail.getTotalFloor() + "层");

		view_RentShopDetail.getTextView_facility().setText(
				"可经营类别：" + w_RentShopDetail.getFitManage());

		// The address text comes from a reverse lookup of the coordinates and is filled in by the
		// listener when the lookup answers, not from the listing's address field.
		GetAddressByLatLngUtil.searchAddress(context,
				w_RentShopDetail.getLatitude(),
				w_RentShopDetail.getLongitude(),
				new GetAddressByLatLngUtil.GetAddressListener() {

					@Override
					public void getResult(String address) {
						view_RentShopDetail.getTextView_address().setText(
								address);
					}
				});

		// The description is stored encoded and is decoded through base64DecodeHtml before
		// display; an empty or null description hides the whole section.
		if (!TextUtils.isEmpty(w_RentShopDetail.getTheDescription())) {
			view_RentShopDetail.getLayout_description().setVisibility(
					View.VISIBLE);
			view_RentShopDetail.getTextView_description().setText(
					OtherUtil.base64DecodeHtml(w_RentShopDetail
							.getTheDescription()));
		} else {
			view_RentShopDetail.getLayout_description().setVisibility(
					View.GONE);
		}

		// Comma-separated features become one tag view each, e.g. "a,b" gives two tags; old tags
		// are removed first so a second fill does not duplicate them, while a null feature string
		// leaves the existing tags in place.
		if (w_RentShopDetail.getFeature() != null) {
			view_RentShopDetail.getLayout_feature().removeAllViews();
			String[] features = w_RentShopDetail.getFeature().split(",");
			for (int i = 0; i < features.length; i++) {
				View textView1 = MeasureChildUtil.AddTextView(context,
						features[i]);// 设置小区特色
				view_RentShopDetail.getLayout_feature().addView(textView1);
			}
		}

		// sourceZhiWu listings show only a contact name in their own layout; every other source
		// shows the personal layout with photo, name and phone.
		if ("sourceZhiWu".equals(w_RentShopDetail.getSource())) {
			view_RentShopDetail.getLayout_personal().setVisibility(View.GONE);
			view_RentShopDetail.getLayout_zhiwu().setVisibility(View.VISIBLE);

			view_RentShopDetail.getTextView_contactName().setText(
					w_RentShopDetail.getContactName());
		} else {
			view_RentShopDetail.getLayout_personal().setVisibility(
					View.VISIBLE);
			view_RentShopDetail.getLayout_zhiwu().setVisibility(View.GONE);

			view_RentShopDetail.getImageView_personImage().setImageDrawable(
					null);
			// The image is cleared before loading so the previous photo is not shown while the new
			// one loads.
			App.finalBitmap.display(view_RentShopDetail
					.getImageView_personImage(),
					w_RentShopDetail.getHeadImagePath(),
					FinalBitmapHelper.PeopleImage,
					FinalBitmapHelper.PeopleImage);

			// Broker names get the store in parentheses, e.g. contact A with store B gives A(B);
			// null parts become empty, so a missing store adds nothing.
			if ("sourceBroker".equals(w_RentShopDetail.getSource())) {
				String store = "";
				if (w_RentShopDetail.getStore() != null) {
					store = w_RentShopDetail.getStore();
				}

				if (!TextUtils.isEmpty(store)) {
					store = "(" + store + ")";
				}
				
				String contactName = "";
				if (w_RentShopDetail.getContactName() != null) {
					contactName = w_RentShopDetail.getContactName();
				}

				view_RentShopDetail.getTextView_personName().setText(contactName + store);
			} else {
				view_RentShopDetail.getTextView_personName().setText(
						w_RentShopDetail.getContactName());// 设置人名
			}

			// Logged-in users see the raw number; others see it passed through phoneAdjust.
			// onResume repeats this choice.
			if (UserUtil.hasLogin()) {
				view_RentShopDetail.getTextView_personPhone().setText(
						w_RentShopDetail.getPhoneNumber());
			} else {
				view_RentShopDetail.getTextView_personPhone().setText(
						OtherUtil.phoneAdjust(context,
								w_RentShopDetail.getPhoneNumber()));
			}
		}

	}

	/**
	 * Picks negotiable or priced text. A rent type equal to 面议 always shows negotiable; with no
	 * rent type, a present rent shows the price and a null rent shows negotiable. The parameter
	 * decides the branch, but the printed values are read from the field, which is the same object
	 * in the one shown call.
	 */
	private void showRentPrice(W_RentShop w_rentShop2) {
		if (w_rentShop2.getRentType() != null) {
			if (w_rentShop2.getRentType().equals("面议")) {
				view_RentShopDetail.getTextView_totalPrice().setText(
						R.string.rent_negotiable);
				view_RentShopDetail.getTextView_averagePrice().setText("");
			} else {
				// E.g. a rent of 3000 gives ￥3000元/月, with the average rent per square metre per
				// month shown below it.
				view_RentShopDetail.getTextView_totalPrice().setText(
						"￥" + w_RentShopDetail.getRent() + "元/月");
				view_RentShopDetail.getTextView_averagePrice().setText(
						w_RentShopDetail.getAverageRent() + "元/平米·月");
			}
		} else {
			if (w_rentShop2.getRent() != null) {
				view_RentShopDetail.getTextView_totalPrice().setText(
						"￥" + w_RentShopDetail.getRent() + "元/月");
				view_RentShopDetail.getTextView_averagePrice().setText(
						w_RentShopDetail.getAverageRent() + "元/平米·月");
			} else {
				view_RentShopDetail.getTextView_totalPrice().setText(
						R.string.rent_negotiable);
				view_RentShopDetail.getTextView_averagePrice().setText("");
			}
		}
	}

	private void setListener() {
		view_RentShopDetail.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		// Keeps the counter in step with the pager by converting the zero-based page to one-based,
		// e.g. page 2 of 5 shows 3/5.
		view_RentShopDetail.getViewPager_image().setOnPageChangeListener(
				new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						view_RentShopDetail.getTextView_imageTotal().setText(
								(position + 1) + "/"
										+ w_RentShopDetail.getImageCount());
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {

					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}
				});

		view_RentShopDetail.getTextView_calculator().setOnClickListener(this);
		view_RentShopDetail.getTextView_registeration().setOnClickListener(
				this);
		view_RentShopDetail.getTextView_valuation().setOnClickListener(this);
		view_RentShopDetail.getTextView_online().setOnClickListener(this);
		view_RentShopDetail.getTextView_map().setOnClickListener(this);

		view_RentShopDetail.getTextView_takePhone().setOnClickListener(this);
		view_RentShopDetail.getTextView_sms().setOnClickListener(this);
		view_RentShopDetail.getTextView_message().setOnClickListener(this);
		view_RentShopDetail.getLayout_Title().getImageButton_rightbtnCol()
				.setOnClickListener(this);
		view_RentShopDetail.getLayout_Title().getImageButton_rightbtnShare()
				.setOnClickListener(this);
		view_RentShopDetail.getButton_contact().setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs when returning from the login screen, so the phone text switches to the full
		// number once the user is logged in.
		if (UserUtil.hasLogin()) {
			view_RentShopDetail.getTextView_personPhone().setText(
					w_RentShopDetail.getPhoneNumber());
		} else {
			view_RentShopDetail.getTextView_personPhone().setText(
					OtherUtil.phoneAdjust(context,
							w_RentShopDetail.getPhoneNumber()));
		}
	}

	@Override
	public void onClick(View v) {
		// Each case keys on a widget id; ids without a case are ignored.
		switch (v.getId()) {

		case R.id.title_leftBtn:
			Activity_RentShopDetail.this.finish();
			break;
		case R.id.calculator:
			startActivity(new Intent(context, Activity_MortgageCalculator.class));
			break;
		case R.id.map:
			startActivity(new Intent(context, Activity_MapLocation.class)
					.putExtra("longitude", w_RentShopDetail.getLongitude())
					.putExtra("latitude", w_RentShopDetail.getLatitude()));
			break;
		case R.id.valuation:
			startActivity(new Intent(context, Activity_Valuation.class));
			break;
		case R.id.registeration:
			startActivity(new Intent(context, Activity_Registration.class));
			break;
		case R.id.online:
			// Opens the separate data app if it is installed; otherwise downloads its APK from the
			// host in the shht.host system property, or from the default host when the property is
			// unset.
			Intent intent = getPackageManager()
					.getLaunchIntentForPackage(
							"com.sxsihe.realeatateinfomobile.activity");
			if (intent != null) {
				startActivity(intent);
			} else {
				DownloadAPKUtil
						.downloadAPK(context,
								System.getProperty("shht.host", "https://www.download.example/") + "Software/Android/DataClient.apk",
								"房产数据");
			}
			break;
		case R.id.takePhone:
			// Calls need a login: logged-out users are sent to login with request_takePhone, and
			// onActivityResult shows the call prompt after a successful login.
			final String phone = w_RentShopDetail.getPhoneNumber();
			if (UserUtil.hasLogin()) {
				TakePhoneUtil.showTakePhone(context, phone);
			} else {
				startActivityForResult(
						new Intent(context, Activity_Login.class),
						request_takePhone);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.sms:
			if (UserUtil.hasLogin()) {
				ShareToSMSUtil.sharetosms(context, "",
						w_RentShopDetail.getPhoneNumber());
			} else {
				startActivityForResult(
						new Intent(context, Activity_Login.class), request_sms);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.message:
			if (UserUtil.hasLogin()) {
				// Chat opens only when the listing carries a chat id; without one, the tap does
				// nothing.
				if (w_RentShopDetail!=null&&w_RentShopDetail.getHuanxinId()!=null) {
					ChatUtils.goChatting(context, w_RentShopDetail.getHuanxinId());
				}
			} else {
				startActivityForResult(
						new Intent(context, Activity_Login.class),
						request_message);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;

		case R.id.contact:
			// Collects the visitor's name, phone and gender in a dialog, then posts them with the
			// listing's phone, property number and address; only a successful post shows a toast.
			ContactEditUtil.showContactEdit(context,
					new Dialog_ContactEdit.SureListener() {

						@Override
						public void result(String name, String phone,
								String gender) {
							new TSendMessageToLandlord(new SHHTAjaxCallBack(
									context) {
								@Override
								public void resultSuccess(String jsonStr) {
									super.resultSuccess(jsonStr);
									Toast.makeText(context, "联系成功",
											Toast.LENGTH_SHORT).show();
								}
							}, name, gender, phone, w_RentShopDetail
									.getPhoneNumber(), w_RentShopDetail
									.getPropertyNumber(), w_RentShopDetail
									.getAddress()).post();
						}
					});
			break;
		case R.id.title_rightBtn_collection:
			if (!UserUtil.hasLogin()) {
				startActivityForResult(
						new Intent(context, Activity_Login.class),
						request_collection);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			} else {
				// The add or delete request runs asynchronously, so the button state and
				// isCollection change only inside the success callback.
				if (isCollection) {
					new TuHouseResourceCollectedRentDel(new SHHTAjaxCallBack(
							context) {
						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							ToastCenterUtil.toastCenterOfDisCol(context,
									"取消收藏", Toast.LENGTH_SHORT).show();
							view_RentShopDetail.getLayout_Title()
									.getImageButton_rightbtnCol()
									.setSelected(false);
							isCollection = false;
						}
					}, w_RentShopDetail.getTableId()).post();
				} else {
					new TuHouseResourceCollectedRentAdd(new SHHTAjaxCallBack(
							context) {
						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							ToastCenterUtil.toastCenterOfCol(context, "收藏成功",
									Toast.LENGTH_SHORT).show();
							view_RentShopDetail.getLayout_Title()
									.getImageButton_rightbtnCol()
									.setSelected(true);
							isCollection = true;
						}
					}, w_RentShopDetail.getTableId()).post();
				}
				// Runs before either callback, so it reapplies the state held before the request;
				// the callback sets the new state later.
				view_RentShopDetail.getLayout_Title().getImageButton_rightbtnCol()
						.setSelected(isCollection);
			}
			break;
		case R.id.title_rightBtn_share:
			GridViewDialogUtil
					.showAlertDialog(context, new Dialog_GridView.OnShareClickedListener() {

						@Override
						public void onSelect(int position) {
							// Builds the share fields. A null detail path becomes an empty URL;
							// otherwise the path gets the site prefix. An image path without http
							// gets the same prefix, and a null image path stays null.
							String title = w_RentShopDetail.getTheTitle();
							String content = mContentShare;
							String url = w_RentShopDetail.getDetailUrl();
							if (url == null) {
								url = "";
							} else {
								url = "http://www.listings.example/" + url;
							}
							String imageUrl = w_RentShopDetail.getImagePath();
							if (imageUrl != null && !imageUrl.contains("http")) {
								imageUrl = "http://www.listings.example/"
										+ imageUrl;
							}
							// Positions map to the dialog's targets: 0 WeChat chat, 1 Moments, 2
							// Weibo, 3 QQ, 4 QZone, 5 SMS, 6 copy link. Any other position does
							// nothing.
							switch (position) {
							case 0:
								WXShareUtil.share(context, "Wechat", title,
										content, imageUrl, url);
								break;

							case 1:
								content = SentenceFormUtils
										.formWeixinFriendContent(title, content);
								WXShareUtil.share(context, "WechatMoments",
										content, "", imageUrl, url);
								break;

							case 2:
								content = SentenceFormUtils.formSinaContent(
										title, content, url);
								// ShareUtil receives its image through setImage before share, and
								// gets the raw path without the prefix added above.
								ShareUtil.setImage(w_RentShopDetail
										.getImagePath());
								ShareUtil.share(context, "SinaWeibo", title,
										content, url);
								break;
							case 3:
								content = SentenceFormUtils
										.formWeixinFriendContent(title, content);
								ShareUtil.setImage(w_RentShopDetail
										.getImagePath());
								ShareUtil
										.share(context, "QQ", title, content, url);
								break;
							case 4:
								content = SentenceFormUtils
										.formWeixinFriendContent(title, content);
								ShareUtil.setImage(w_RentShopDetail
										.getImagePath());
								ShareUtil.share(context, "QZone", title,
										content, url);
								break;
							case 5:
								content = SentenceFormUtils.formSmsContent(title,
										content, w_RentShopDetail.getRent()
												+ "元/月", url);
								ShareToSMSUtil.sharetosms(context, content, "");
								break;
							case 6:
								// An empty URL, which comes from a null detail path, stops here
								// with a toast instead of being copied.
								if (url.equals("")) {
									Toast.makeText(context, "复制的内容为空",
											Toast.LENGTH_SHORT).show();
									return;
								}
								ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
								ClipData data = ClipData.newPlainText("url",
										url);
								clipboardManager.setPrimaryClip(data);
								ToastCenterUtil.toastAtCenter(context,
										"已复制该链接", Toast.LENGTH_SHORT);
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
		// result code returned by the login screen after a successful login
		if (resultCode == S_DataOfIntent.LOGIN_RESULT_OK) {
			// Only a successful login resumes an action, and cancelling does nothing. The
			// collection case always adds, without checking isCollection.
			switch (requestCode) {
			case request_takePhone:
				final String phone = w_RentShopDetail.getPhoneNumber();
				TakePhoneUtil.showTakePhone(context, phone);
				break;
			case request_sms:
				ShareToSMSUtil.sharetosms(context, "",
						w_RentShopDetail.getPhoneNumber());
				break;
			case request_message:
				// Returning from login for chat only shows a notice toast rather than opening the
				// chat.
				Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT).show();
				break;
			case request_collection:
				new TuHouseResourceCollectedRentAdd(new SHHTAjaxCallBack(
						context) {
					@Override
					public void resultSuccess(String jsonStr) {
						super.resultSuccess(jsonStr);
						ToastCenterUtil.toastCenterOfCol(context, "收藏成功",
								Toast.LENGTH_SHORT).show();
						view_RentShopDetail.getLayout_Title()
								.getImageButton_rightbtnCol().setSelected(true);
						isCollection = true;
					}
				}, w_RentShopDetail.getTableId()).post();
				break;
			}

		}
	}

	/**
	 * Pager adapter over imageList; FragmentStatePagerAdapter keeps only nearby pages alive and
	 * restores the others from saved state.
	 */
	public class HouseAdapter extends FragmentStatePagerAdapter {

		public HouseAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			Bundle args = new Bundle();
			// Each page gets its W_Image as the picture argument plus the shared tap listener; the
			// cast requires the page to be a Fragment_Image.
			args.putSerializable("picture", (Serializable) imageList.get(position));
			Fragment imgFragment = new Fragment_Image();

			imgFragment.setArguments(args);
			((Fragment_Image) imgFragment).setListener(imageListener);

			return imgFragment;
		}

		@Override
		public int getCount() {
			// Guards the count against a null list; in the shown flow, imageList is created in
			// initData before the adapter exists.
			return imageList == null ? 0 : imageList.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds all
			// pages after images are appended instead of keeping the empty state.
			return PagerAdapter.POSITION_NONE;
		}
	}

}
