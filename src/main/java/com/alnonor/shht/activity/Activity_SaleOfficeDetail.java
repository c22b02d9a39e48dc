/*
 * Shows the detail screen for one office listing for sale. It reads an id from the launching
 * intent and posts a detail request; when the response arrives, it fills an image pager and every
 * text, icon and layout from the returned W_SaleOffice. onCreate builds the view, creates empty
 * placeholders and starts the request before wiring listeners, so handlers can run before the data
 * arrives and then read the placeholder. One onClick switch dispatches the buttons, and
 * login-gated actions open the login screen with a request code. onActivityResult replays the
 * matching action after login, and isCollection tracks the favourite state across the add and
 * remove requests.
 */
package com.alnonor.shht.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.alnonor.shht.view.View_SaleOfficeDetail;
import com.alnonor.shht.webinterface.TSaleOfficeDetail;
import com.alnonor.shht.webinterface.TSendMessageToLandlord;
import com.alnonor.shht.webinterface.TuHouseResourceCollectedSaleAdd;
import com.alnonor.shht.webinterface.TuHouseResourceCollectedSaleDel;
import com.alnonor.shht.webinterface.model.W_Image;
import com.alnonor.shht.webinterface.model.W_SaleOffice;
import com.alnonor.shht.webinterface.model.W_SaleOfficeDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class Activity_SaleOfficeDetail extends FragmentActivity_Base implements View.OnClickListener {

	private View_SaleOfficeDetail view_SaleOfficeDetail;
	/**
	 * Holds the listing currently shown. It starts as an empty object from initData and is
	 * replaced wholesale by the response's sale office, so onResume and click handlers always have
	 * a non-null object to read.
	 */
	private W_SaleOffice w_SaleOfficeDetail;
	/**
	 * Backs the pager adapter and the full-screen picture viewer. The detail response appends to
	 * it, and indexOf here gives the position passed to the viewer.
	 */
	private ArrayList<W_Image> imageList;
	private HouseAdapter houseAdapter;
	/**
	 * Mirrors whether the user has this listing in favourites. It is set from the detail response
	 * and flipped only inside successful add or remove callbacks, so a failed request leaves it
	 * unchanged.
	 */
	private boolean isCollection;
	/**
	 * Area name and business area name joined by a space. It is reused as the screen title and as
	 * the base text of every share option.
	 */
	private String mContentShare;
	/**
	 * Request codes sent with the login screen, so onActivityResult knows which gated action to
	 * resume once login succeeds.
	 */
	private static final int request_takePhone=11;
	private static final int request_sms=12;
	private static final int request_message=13;
	private static final int request_collection=14;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view must exist before initVariable, because that method attaches the adapter to its
		// pager.
		view_SaleOfficeDetail = new View_SaleOfficeDetail(context);
		setContentView(view_SaleOfficeDetail.getView());
		initData();
		initVariable();
		setListener();
	}

	private void initData() {
		w_SaleOfficeDetail = new W_SaleOffice();
		imageList = new ArrayList<W_Image>();
	}

	private void initVariable() {
		getIntent().getStringExtra("title");
		// Defaults to -1 when the extra is missing; that value is still sent with the detail
		// request.
		Integer id = getIntent().getIntExtra("id", -1);
		// The adapter is attached while imageList is still empty, so the pager shows no pages
		// until the response arrives and notifyDataSetChanged runs.
		houseAdapter = new HouseAdapter(getSupportFragmentManager());
		view_SaleOfficeDetail.getViewPager_image().setAdapter(houseAdapter);
		new TSaleOfficeDetail(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_SaleOfficeDetail w_SaleOfficeDetail = TSaleOfficeDetail
						.getSuccessResult(jsonStr);
				// Replaces the placeholder set in initData. The local variable of the same name is
				// the outer response, while this assigns the inner sale office to the field.
				Activity_SaleOfficeDetail.this.w_SaleOfficeDetail = w_SaleOfficeDetail
						.getSaleOffice();
				imageList.addAll(Activity_SaleOfficeDetail.this.w_SaleOfficeDetail
						.getImageList());
				// Because getItemPosition returns POSITION_NONE, this call makes the pager rebuild
				// its pages from the filled imageList.
				houseAdapter.notifyDataSetChanged();
				// A null collected flag in the response counts as not collected.
				isCollection = w_SaleOfficeDetail.getIsCollected() == null ? false
						: w_SaleOfficeDetail.getIsCollected();
				// Must run after the field is replaced above, since initDetail reads every value
				// from it.
				initDetail();
				OtherUtil.setViewForChat(view_SaleOfficeDetail.getTextView_message(), Activity_SaleOfficeDetail.this.w_SaleOfficeDetail.getIsOnline());

			}
		}, id).post();
	}

	/**
	 * Copies the loaded listing into the view. It is called once per detail response, and it
	 * clears or resets the icon, avatar and feature list first so nothing stale stays shown.
	 */
	private void initDetail() {
		if (w_SaleOfficeDetail.getImageCount() != null) {
			// Starts the counter at the first image, e.g. "1/5" for five images; onPageSelected
			// updates it as pages change.
			view_SaleOfficeDetail.getTextView_imageTotal().setText(
					"1/" + w_SaleOfficeDetail.getImageCount());
		}

		// 设置是否已经收藏
		view_SaleOfficeDetail.getLayout_Title().getImageButton_rightbtnCol()
				.setSelected(isCollection);


		mContentShare = w_SaleOfficeDetail.getAreaName()+" "+w_SaleOfficeDetail.getBusinessAreaName();
		view_SaleOfficeDetail.getTextView_title().setText(mContentShare);

		// Cleared first so that a source matching none of the three known values shows no icon.
		view_SaleOfficeDetail.getImageView_putType().setImageDrawable(null);
		if ("sourcePersonal".equals(w_SaleOfficeDetail.getSource())) {
			view_SaleOfficeDetail.getImageView_putType()
					.setImageDrawable(
							getResources().getDrawable(
									R.drawable.ico_housetype_people));
		} else if ("sourceBroker".equals(w_SaleOfficeDetail.getSource())) {
			view_SaleOfficeDetail.getImageView_putType()
					.setImageDrawable(
							getResources().getDrawable(
									R.drawable.ico_housetype_broker));
		} else if ("sourceZhiWu".equals(w_SaleOfficeDetail.getSource())) {
			view_SaleOfficeDetail.getImageView_putType()
					.setImageDrawable(
							getResources().getDrawable(
									R.drawable.ico_housetype_zhiwu));
		}

		view_SaleOfficeDetail.getTextView_subTitle().setText(
				w_SaleOfficeDetail.getTheTitle());
		view_SaleOfficeDetail.getTextView_houseNum().setText(
				w_SaleOfficeDetail.getPropertyNumber());
		view_SaleOfficeDetail.getTextView_updateTime().setText(
				w_SaleOfficeDetail.getUpdateTime());
		view_SaleOfficeDetail.getTextView_click().setText(
				w_SaleOfficeDetail.getClickCount() + "次浏览");
		// The boolean and the prefix and suffix strings are passed straight to
		// OtherUtil.showViewForHouse, which decides how the value is rendered; total price gets a
		// currency prefix and a ten-thousands suffix.
		OtherUtil.showViewForHouse(
				view_SaleOfficeDetail.getTextView_totalPrice(), true,
				w_SaleOfficeDetail.getTotalPrice(), "￥", "万");
		OtherUtil.showViewForHouse(
				view_SaleOfficeDetail.getTextView_averagePrice(), true,
				w_SaleOfficeDetail.getUnitPrice(), "", "元/m²");
		view_SaleOfficeDetail.getTextView_finishDegree().setText(
				w_SaleOfficeDetail.getFinishDegree());
		view_SaleOfficeDetail.getTextView_grade().setText(
				w_SaleOfficeDetail.getGrade());
		OtherUtil.showViewForHouse(
				view_SaleOfficeDetail.getTextView_square(), false,
				w_SaleOfficeDetail.getSquare(), "", "m²");
		// Joins the floor and the total floor, e.g. 3 and 12 become "3/12" followed by the floor
		// unit.
		view_SaleOfficeDetail.getTextView_floor().setText(
				w_SaleOfficeDetail.getTheFloor() + "/"
						+ w_SaleOfficeDetail.getTotalFloor() + "层");
		view_SaleOfficeDetail.getTextView_facility().setText(
				"周边配套：" + w_SaleOfficeDetail.getFacility());
		


		// The address line comes from a lookup by latitude and longitude, not from a stored
		// address field; the text view is set only when the listener's getResult is called.
		GetAddressByLatLngUtil.searchAddress(context, w_SaleOfficeDetail.getLatitude(), w_SaleOfficeDetail.getLongitude(),new GetAddressByLatLngUtil.GetAddressListener() {
			
			@Override
			public void getResult(String result) {
				view_SaleOfficeDetail.getTextView_address().setText(result);
				
			}
		});

		// The description is stored base64-encoded HTML and is decoded only when non-empty; an
		// empty or null description hides the whole section.
		if (!TextUtils.isEmpty(w_SaleOfficeDetail.getTheDescription())) {
			view_SaleOfficeDetail.getLayout_description().setVisibility(
					View.VISIBLE);
			view_SaleOfficeDetail.getTextView_description().setText(
					OtherUtil.base64DecodeHtml(w_SaleOfficeDetail
							.getTheDescription()));
		} else {
			view_SaleOfficeDetail.getLayout_description().setVisibility(
					View.GONE);
		}

		view_SaleOfficeDetail.getImageView_personImage().setImageDrawable(null);
		App.finalBitmap.display(view_SaleOfficeDetail.getImageView_personImage(),
				w_SaleOfficeDetail.getHeadImagePath(), FinalBitmapHelper.PeopleImage,
				FinalBitmapHelper.PeopleImage);
		// For broker listings the store is appended in parentheses, e.g. name "A" and store "B"
		// show "A(B)". A null or empty store adds nothing, and a null name becomes an empty
		// string.
		if ("sourceBroker".equals(w_SaleOfficeDetail.getSource())) {
			String store = "";
			if (w_SaleOfficeDetail.getStore() != null) {
				store = w_SaleOfficeDetail.getStore();
			}
			if(!TextUtils.isEmpty(store)){
				store ="("+store+")";
			}
			String name = "";
			if (w_SaleOfficeDetail.getContactName() != null) {
				name = w_SaleOfficeDetail.getContactName();
			}
			view_SaleOfficeDetail.getTextView_personName().setText(name+store);
		} else {// 如果不是经纪人 不用显示门店信息
			view_SaleOfficeDetail.getTextView_personName().setText(
					w_SaleOfficeDetail.getContactName());
		}
		// A logged-in user sees the number as returned; otherwise it goes through
		// OtherUtil.phoneAdjust. onResume repeats this so that the text follows a login made
		// elsewhere.
		if (UserUtil.hasLogin()) {
			view_SaleOfficeDetail.getTextView_personPhone().setText(
					w_SaleOfficeDetail.getPhoneNumber());
		} else {
			view_SaleOfficeDetail.getTextView_personPhone().setText(
					OtherUtil.phoneAdjust(context, w_SaleOfficeDetail.getPhoneNumber()));
		}
		// Rebuilds the tag row from a comma-separated string, e.g. "a,b" gives two tag views. The
		// row is emptied first so that repeated calls don't duplicate tags.
		if (w_SaleOfficeDetail.getFeature() != null) {
			view_SaleOfficeDetail.getLayout_feature().removeAllViews();
			String[] features = w_SaleOfficeDetail.getFeature().split(",");
			for (int i = 0; i < features.length; i++) {
				View view = MeasureChildUtil.AddTextView(context, features[i]);
				view_SaleOfficeDetail.getLayout_feature().addView(view);
			}
		}
		// Only one of the two contact sections is visible: the zhiwu layout for that source, and
		// the personal contact layout for every other source.
		if ("sourceZhiWu".equals(w_SaleOfficeDetail.getSource())) {
			view_SaleOfficeDetail.getLayout_zhiwu().setVisibility(View.VISIBLE);
			view_SaleOfficeDetail.getLayout_personal().setVisibility(View.GONE);
		}else{
			view_SaleOfficeDetail.getLayout_zhiwu().setVisibility(View.GONE);
			view_SaleOfficeDetail.getLayout_personal().setVisibility(View.VISIBLE);
		}
	}

	private void setListener() {
		view_SaleOfficeDetail.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_SaleOfficeDetail.getViewPager_image().setOnPageChangeListener(
				new ViewPager.OnPageChangeListener() {
					@Override
					public void onPageSelected(int arg0) {
						// Converts the zero-based page index to a one-based counter, e.g. index 2
						// of 5 images shows "3/5".
						view_SaleOfficeDetail.getTextView_imageTotal().setText(
								(arg0 + 1)
										+ "/"
										+ w_SaleOfficeDetail.getImageCount());
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int arg2) {
					}

					@Override
					public void onPageScrollStateChanged(int arg0) {

					}
				});
		view_SaleOfficeDetail.getTextView_calculator().setOnClickListener(this);
		view_SaleOfficeDetail.getTextView_registeration().setOnClickListener(
				this);
		view_SaleOfficeDetail.getTextView_valuation().setOnClickListener(this);
		view_SaleOfficeDetail.getTextView_online().setOnClickListener(this);
	
		view_SaleOfficeDetail.getTextView_map().setOnClickListener(this);
		view_SaleOfficeDetail.getTextView_takePhone().setOnClickListener(this);
		view_SaleOfficeDetail.getTextView_sms().setOnClickListener(this);
		view_SaleOfficeDetail.getTextView_message().setOnClickListener(this);
		view_SaleOfficeDetail.getLayout_Title().getImageButton_rightbtnCol()
				.setOnClickListener(this);
		view_SaleOfficeDetail.getLayout_Title().getImageButton_rightbtnShare()
				.setOnClickListener(this);
		view_SaleOfficeDetail.getButton_contact().setOnClickListener(this);

	}
	
	 @Override  
	    protected void onResume() {  
	        super.onResume();
	        // Also runs before the detail response arrives; it then reads the empty placeholder
	        // listing.
	        if (UserUtil.hasLogin()) {
				view_SaleOfficeDetail.getTextView_personPhone().setText(
						w_SaleOfficeDetail.getPhoneNumber());
			} else {
				view_SaleOfficeDetail.getTextView_personPhone().setText(
						OtherUtil.phoneAdjust(context, w_SaleOfficeDetail.getPhoneNumber()));
			}
	 }
	 
	/**
	 * Shared by every image fragment. The tapped view's tag is the W_Image, and indexOf finds it
	 * in imageList, so the viewer opens at the same picture.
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			Activity_SaleOfficeDetail.this.finish();
			break;
			
		case R.id.calculator:
			Intent calcIntent = new Intent(context, Activity_MortgageCalculator.class);
			// Unit price and area are passed as strings, and only when present; a missing value
			// simply leaves that extra off the calculator intent.
			if (w_SaleOfficeDetail.getUnitPrice() != null) {
				calcIntent.putExtra("PRICE", w_SaleOfficeDetail.getUnitPrice().toString());
			}
			if (w_SaleOfficeDetail.getSquare() != null) {
				calcIntent.putExtra("SQUARE", w_SaleOfficeDetail.getSquare().toString());
			}
			startActivity(calcIntent);
			break;
		case R.id.map:
			startActivity(new Intent(context, Activity_MapLocation.class)
			.putExtra("longitude", w_SaleOfficeDetail.getLongitude()).putExtra("latitude", w_SaleOfficeDetail.getLatitude()));
			break;
		case R.id.valuation:
			startActivity(new Intent(context, Activity_Valuation.class));
			break;
		case R.id.registeration:
			startActivity(new Intent(context, Activity_Registration.class));
			break;
		case R.id.online:
			// Launches another installed app by its package name. If getLaunchIntentForPackage
			// returns null, meaning no such app, an APK is downloaded instead from the host in the
			// "shht.host" system property or the built-in default.
			Intent intent = getPackageManager().getLaunchIntentForPackage(
					"com.sxsihe.realeatateinfomobile.activity");
			if (intent != null) {
				startActivity(intent);
			} else {
				DownloadAPKUtil.downloadAPK(context,
						System.getProperty("shht.host", "https://download.example/") + "Software/Android/DataApp.apk", "房产数据");
			}
			break;
		case R.id.takePhone:
			// Each gated action runs immediately when logged in; otherwise it opens login with its
			// own request code and shows a login-required toast.
			if(UserUtil.hasLogin()){
				String phone = w_SaleOfficeDetail.getPhoneNumber();
				TakePhoneUtil.showTakePhone(context, phone);
			}else{
				startActivityForResult(new Intent(context, Activity_Login.class),request_takePhone);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.sms:
			if(UserUtil.hasLogin()){
				ShareToSMSUtil.sharetosms(context, "", w_SaleOfficeDetail.getPhoneNumber());
			}else{
				startActivityForResult(new Intent(context, Activity_Login.class),request_sms);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.message:// 环信
			if(UserUtil.hasLogin()){
				// Chat opens only when the listing has a chat id; if the id is null, the click
				// does nothing.
				if (w_SaleOfficeDetail != null&& w_SaleOfficeDetail.getHuanxinId() != null) {
					ChatUtils.goChatting(context, w_SaleOfficeDetail.getHuanxinId());
				}
			}else{
				startActivityForResult(new Intent(context, Activity_Login.class),request_message);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.contact:
			// The dialog collects the visitor's name, phone and sex. These are sent with the
			// listing's phone number, property number and address, and a toast appears only on a
			// successful response.
			ContactEditUtil.showContactEdit(context, new Dialog_ContactEdit.SureListener() {

				@Override
				public void result(String name, String phoneNum, String sex) {
					new TSendMessageToLandlord(new SHHTAjaxCallBack(context){
						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							Toast.makeText(context, "联系成功", Toast.LENGTH_SHORT).show();
						}
					},name,sex,phoneNum,w_SaleOfficeDetail.getPhoneNumber(),w_SaleOfficeDetail.getPropertyNumber(),w_SaleOfficeDetail.getAddress()).post();
				}
			});
			break;

		case R.id.title_rightBtn_collection:
			if (!UserUtil.hasLogin()) {
				startActivityForResult(new Intent(context, Activity_Login.class),request_collection);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
				break;
			}
			// Chooses remove or add from the current flag. The button's selected state and the
			// flag change only in the success callback, so a double tap before the reply sends the
			// same request twice.
			if (isCollection) {
				new TuHouseResourceCollectedSaleDel(new SHHTAjaxCallBack(context) {
					@Override
					public void resultSuccess(String jsonStr) {
						super.resultSuccess(jsonStr);
						ToastCenterUtil.toastCenterOfDisCol(context, "取消收藏",Toast.LENGTH_SHORT).show();
						view_SaleOfficeDetail.getLayout_Title()
								.getImageButton_rightbtnCol().setSelected(false);
						isCollection = false;
					}
				}, w_SaleOfficeDetail.getTableId()).post();

			} else {
				new TuHouseResourceCollectedSaleAdd(new SHHTAjaxCallBack(context) {
					@Override
					public void resultSuccess(String jsonStr) {
						super.resultSuccess(jsonStr);
						ToastCenterUtil.toastCenterOfCol(context, "收藏成功",
								Toast.LENGTH_SHORT).show();
						view_SaleOfficeDetail.getLayout_Title()
								.getImageButton_rightbtnCol().setSelected(true);
						isCollection = true;
					}
				}, w_SaleOfficeDetail.getTableId()).post();
			}
			break;
		case R.id.title_rightBtn_share:
			GridViewDialogUtil.showAlertDialog(context, new Dialog_GridView.OnShareClickedListener() {
				
				@Override
				public void onSelect(int position) {
					String content = mContentShare;
					String title = w_SaleOfficeDetail.getTheTitle();
					String detailUrl = w_SaleOfficeDetail.getDetailUrl();
					
					// A null detail path becomes an empty string rather than a bare base URL,
					// which the copy-link option later checks for.
					if(detailUrl==null){
						detailUrl="";
					}else{
						detailUrl = "http://www.house.example/"+detailUrl;
					}
					String logo = w_SaleOfficeDetail.getImagePath();
					// Relative image paths get the base URL prefixed; a value already containing
					// "http" is used as is.
					if(logo!=null&&!logo.contains("http")){
						logo = "http://www.house.example/"+logo;
					}
					
					// The position is the index of the option chosen in the grid dialog. The first
					// two options use WXShareUtil with the prefixed logo, while options 2 to 4
					// hand ShareUtil the raw image path.
					switch (position) {
					case 0:
						// 微信
						WXShareUtil.share(context, "Wechat", title, content, logo, detailUrl);
						break;
					case 1:
						// 朋友圈
						content = SentenceFormUtils.formWeixinFriendContent(title, content);
						WXShareUtil.share(context, "WechatMoments", content, "", logo, detailUrl);
						break;
					case 2:
						// 新浪
						content = SentenceFormUtils.formSinaContent(title, content, detailUrl);
						ShareUtil.setImage(w_SaleOfficeDetail.getImagePath());
						ShareUtil.share(context, "SinaWeibo", title, content, detailUrl);
						break;
					case 3:
						// QQ
						content = SentenceFormUtils.formWeixinFriendContent(title, content);
						ShareUtil.setImage(w_SaleOfficeDetail.getImagePath());
						ShareUtil.share(context, "QQ", title, content, detailUrl);
						break;
					case 4:
						// Qzone 
						content = SentenceFormUtils.formWeixinFriendContent(title, content);
						ShareUtil.setImage(w_SaleOfficeDetail.getImagePath());
						ShareUtil.share(context, "QZone", title, content, detailUrl);
						break;
					case 5:
						// 短信
						content = SentenceFormUtils.formSmsContent(title, content, w_SaleOfficeDetail.getTotalPrice()+"万元",detailUrl);
						ShareToSMSUtil.sharetosms(context, content, "");
						break;
					case 6:
						// 复制链接
						if(detailUrl.equals("")) {
							Toast.makeText(context, "复制的内容为空", Toast.LENGTH_SHORT).show();
						}else {
							ClipboardManager myClipboard = (ClipboardManager) getSystemService("clipboard");
							ClipData myClip = ClipData.newPlainText("url", detailUrl);
							myClipboard.setPrimaryClip(myClip);
							ToastCenterUtil.toastAtCenter(context, "已复制该链接", Toast.LENGTH_SHORT);
						}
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
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 登录成功后继续执行之前的操作
		if(resultCode == S_DataOfIntent.LOGIN_RESULT_OK){
			switch(requestCode){
		case request_takePhone:
		{
			String phone = w_SaleOfficeDetail.getPhoneNumber();
			TakePhoneUtil.showTakePhone(context, phone);
		}
		break;
		case request_sms:
		{
			ShareToSMSUtil.sharetosms(context, "", w_SaleOfficeDetail.getPhoneNumber());
		}
		break;
		case request_message:
		{
			// After login, the chat request shows a toast instead of opening the chat screen.
			Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT).show();
		}
		break;
		case request_collection:
		{
			// Always sends an add request, whatever isCollection holds, because the user was not
			// logged in when the button was tapped.
			new TuHouseResourceCollectedSaleAdd(new SHHTAjaxCallBack(context) {
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					ToastCenterUtil.toastCenterOfCol(context, "收藏成功",
							Toast.LENGTH_SHORT).show();
					view_SaleOfficeDetail.getLayout_Title()
							.getImageButton_rightbtnCol().setSelected(true);
					isCollection = true;
				}
			}, w_SaleOfficeDetail.getTableId()).post();
		}
		break;
			}
		}

	}	

	/**
	 * Builds one Fragment_Image per entry of imageList, passing the W_Image as a serializable
	 * argument. Each fragment gets the shared click listener for opening the full-screen viewer.
	 */
	public class HouseAdapter extends FragmentStatePagerAdapter {
		public HouseAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public Fragment getItem(int position) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("picture", (Serializable) imageList.get(position));
			Fragment fragment = new Fragment_Image();
			fragment.setArguments(bundle);
			((Fragment_Image) fragment).setListener(imageListener);
			return fragment;
		}

		@Override
		public int getCount() {
			// Returns zero while the list is null or empty, so the pager shows no pages before the
			// detail response.
			return imageList == null ? 0 : imageList.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// Reports every page as changed, so notifyDataSetChanged rebuilds all fragments
			// instead of keeping pages created while the list was empty.
			return POSITION_NONE;
		}

	}
}
