/*
 * Runs the home screen: the current city in the title bar, an auto-rotating ad pager, a news cover
 * image, two function tabs and a list of houses for sale, each of which opens another activity
 * when tapped. Content comes from the AppLibrary singleton. If Initializer is not complete when
 * the view is built, a progress dialog waits until the "com.alnonor.shht.init" broadcast calls
 * show(). show() copies the ad data into arrays, starts location updates and posts MSG_SHOW_INFO
 * so that displayAdAndInfo runs on the handler. Picking a city, or accepting the city found by
 * location, goes through refreshCurCity, which saves the city, re-runs initialization and waits
 * again for show().
 */
package com.alnonor.shht.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.libs.util.NetworkUtil;
import com.libs.util.ProgressDialog;
import com.libs.util.dialog.TextDialog;
import com.libs.util.dialog.TextDialog.TextDialogListener;
import com.viewpagerindicator.PageIndicator;
import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.Activity_BankFinance;
import com.alnonor.shht.activity.Activity_BrokerList;
import com.alnonor.shht.activity.Activity_Browser;
import com.alnonor.shht.activity.Activity_CitySelect;
import com.alnonor.shht.activity.Activity_DesignerList;
import com.alnonor.shht.activity.Activity_Home;
import com.alnonor.shht.activity.Activity_HouseInfo;
import com.alnonor.shht.activity.Activity_HouseLawyerList;
import com.alnonor.shht.activity.Activity_HouseSourceSearch;
import com.alnonor.shht.activity.Activity_Login;
import com.alnonor.shht.activity.Activity_SaleHouseDetail;
import com.alnonor.shht.activity.Activity_SaleHouseList;
import com.alnonor.shht.activity.Activity_SurveyerList;
import com.alnonor.shht.activity.Activity_Valuation;
import com.alnonor.shht.adapters.AdsFragmentAdapter;
import com.alnonor.shht.adapters.FuncTabFragmentAdapter;
import com.alnonor.shht.constant.S_AppDefault;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.customv_view.Item_SaleHouse;
import com.alnonor.shht.model.app.AppLibrary;
import com.alnonor.shht.model.app.Initializer;
import com.alnonor.shht.util.CitySharedPreferenceUtil;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.DownloadAPKUtil;
import com.alnonor.shht.util.TextDialogUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_Homepage;
import com.alnonor.shht.webinterface.model.W_City;
import com.alnonor.shht.webinterface.model.W_HouseInfo;
import com.alnonor.shht.webinterface.model.W_SaleHouse;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 首页
 */
public class Fragment_Homepage extends Fragment implements OnClickListener {
	/**
	 * Result of this request carries the chosen city in the "city_selected" extra and is handled
	 * in onActivityResult.
	 */
	public static final int REQUESTCODE_CITY_SELECT = 1;
	/**
	 * Used when valuation needs a login first; a LOGIN_RESULT_OK result then opens the valuation
	 * screen.
	 */
	public static final int REQUESTCODE_VALUATION = 2;
	private static final boolean ISNEEDADDRESS = true;
	/**
	 * The handler sends these two codes to itself: MSG_SHOW_INFO fills ads and news, MSG_NEXT_AD
	 * advances the ad pager one page.
	 */
	private static final int MSG_SHOW_INFO = 1;
	private static final int MSG_NEXT_AD = 2;
	private static final String LOCATION_COOR = "gcj02";
	/**
	 * Scan span in milliseconds, so the location client calls back about every 10 seconds while
	 * started.
	 */
	private static final int LOCATION_GET_INTERVAL = 10000;
	private static final LocationMode LOCATION_MODE = LocationMode.Hight_Accuracy;
	public static final int SHOW_LOCATE_DURATION = 2000;
	private View_Homepage view_Homepage;
	private FragmentActivity context;
	private ProgressDialog progressDialog;
	/**
	 * Set back to true on each onCreateView and cleared after the first usable location result, so
	 * the city-switch prompt and address toast appear once per view, and never if the address or
	 * city comes back as "null".
	 */
	private boolean shouldShowAddr = true;
	private LocationClient mLocationClient;
	private MyLocationListener mMyLocationListener;
	private String gpsLocatedAddr;
	private W_HouseInfo news;
	private Timer adTimer;
	private AppLibrary lib;
	private ViewPager mPagerAd;
	private ViewPager mPagerFunc;
	private PageIndicator mIndicatorFunc;
	private AdsFragmentAdapter mAdapterAd;
	private FuncTabFragmentAdapter mAdapterFunc;
	/**
	 * Number of ads from the last show(); at 0 no rotation timer is scheduled and MSG_NEXT_AD is
	 * ignored.
	 */
	private int count;
	private int curPosition = 0;
	// 广告图片的URL地址
	private String[] imgUrls = null;
	/**
	 * Matches imgUrls index for index; the ad click handler reads it at the pager's current
	 * position.
	 */
	private String[] adUrls = null;
	private String curCity = S_AppDefault.DEFAULT_CITY;
	private long curCityId = S_AppDefault.INVALID_CITY_ID;
	/**
	 * Tracks the no-picture mode seen at the last onResume, so the house list is rebuilt only when
	 * that mode is turned off.
	 */
	private boolean isLastModeNoPicture = false;
	private InitReceiver initReceiver;

	/**
	 * A no-argument Handler is bound to the looper of the thread that creates the fragment, so
	 * messages posted from the Timer thread reach the pager on that thread.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == MSG_NEXT_AD && count > 0) {
				// Wraps around: with count 3 and current item 2, (2 + 1) % 3 = 0, so the pager
				// goes back to the first ad.
				curPosition = (mPagerAd.getCurrentItem() + 1) % count;
				mPagerAd.setCurrentItem(curPosition);
			}

			if (msg.what == MSG_SHOW_INFO) {
				displayAdAndInfo();
			}
		}
	};

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a FragmentActivity, because both pager adapters use its support
		// fragment manager.
		context = (FragmentActivity) activity;

		// Registered here and unregistered in onDetach, so the init broadcast can reach show() for
		// as long as the fragment is attached.
		initReceiver = new InitReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.alnonor.shht.init");
		context.registerReceiver(initReceiver, intentFilter);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		context.unregisterReceiver(initReceiver);
	}

	private void setListener() {
		view_Homepage.getTextView_lawyer().setOnClickListener(this);
		view_Homepage.getTextView_designer().setOnClickListener(this);
		view_Homepage.getTextView_bankFinance().setOnClickListener(this);
		view_Homepage.getTextView_surveyor().setOnClickListener(this);
		view_Homepage.getTextView_broker().setOnClickListener(this);
		view_Homepage.getLinearLayout_inquire().setOnClickListener(this);
		view_Homepage.getLinearLayout_entrust().setOnClickListener(this);
		view_Homepage.getTextView_citySelect().setOnClickListener(this);
		view_Homepage.getTextView_search().setOnClickListener(this);
		view_Homepage.getImageView_news().setOnClickListener(this);
		view_Homepage.getTextView_morehouse().setOnClickListener(this);
		// Selecting either function tab calls hidePublish on the other tab; the indexes assume tab
		// 1 is at position 0 and tab 2 at position 1, as added in onCreateView.
		mIndicatorFunc.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {
				if (arg0 == 1) {
					((Fragment_HomepageTab1) mAdapterFunc.getItem(0)).hidePublish();
				}

				if (arg0 == 0) {
					((Fragment_HomepageTab2) mAdapterFunc.getItem(1)).hidePublish();
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_homepagetitle_slectcity:
			startActivityForResult(new Intent(context, Activity_CitySelect.class), REQUESTCODE_CITY_SELECT);
			break;

		case R.id.tv_homepagetitle_search:
			startActivity(new Intent(context, Activity_HouseSourceSearch.class));
			break;

		case R.id.ll_homepage_inquire_online:
			// Opens the external query app if it is installed; otherwise downloads its APK from
			// the "shht.host" system property, falling back to the default host.
			Intent intent = getActivity().getPackageManager().getLaunchIntentForPackage("com.sxsihe.realeatateinfomobile.activity");
			if (intent != null) {
				startActivity(intent);
			} else {
				DownloadAPKUtil.downloadAPK(context, System.getProperty("shht.host", "https://downloads.example/") + "Software/Android/QueryApp.apk", "查询助手");
			}
			break;

		case R.id.ll_homepage_entrust:
			// Logged-in users go straight to valuation; otherwise the login screen opens and
			// onActivityResult continues to valuation after a successful login.
			if (UserUtil.hasLogin()) {
				startActivity(new Intent(context, Activity_Valuation.class));
			} else {
				startActivityForResult(new Intent(context, Activity_Login.class), REQUESTCODE_VALUATION);
			}
			break;

		// 各种服务
		case R.id.tv_homepage_lawyer:
			startActivity(new Intent(context, Activity_HouseLawyerList.class));
			break;
		case R.id.tv_homepage_bankfinance:
			startActivity(new Intent(context, Activity_BankFinance.class));
			break;
		case R.id.tv_homepage_designer:
			startActivity(new Intent(context, Activity_DesignerList.class));
			break;
		case R.id.tv_homepage_surveyor:
			startActivity(new Intent(context, Activity_SurveyerList.class));
			break;
		case R.id.tv_homepage_broker:
			startActivity(new Intent(context, Activity_BrokerList.class));
			break;

		case R.id.iv_homepage_news:
			startActivity(new Intent(context, Activity_HouseInfo.class));
			break;

		case R.id.tv_homepage_morehouse:
			startActivity(new Intent(context, Activity_SaleHouseList.class));
			break;

		default:
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// data is read only on RESULT_OK, where the city picker returns an intent.
		if (requestCode == REQUESTCODE_CITY_SELECT && resultCode == Activity.RESULT_OK) {
			curCity = data.getStringExtra("city_selected");
			refreshCurCity();
			((Activity_Home) getActivity()).setCityChanged(true);
		}

		// Login signals success with its own LOGIN_RESULT_OK code rather than Activity.RESULT_OK.
		if (requestCode == REQUESTCODE_VALUATION && resultCode == S_DataOfIntent.LOGIN_RESULT_OK) {
			startActivity(new Intent(context, Activity_Valuation.class));
		}
	}

	/**
	 * Saves the city (with the default-city fallback), starts initialization again and shows a
	 * dialog that show() dismisses when the next init broadcast arrives.
	 */
	private void refreshCurCity() {
		initCurCity(curCity);
		Initializer.getInstance(context).initForRefresh();
		progressDialog.show("请稍候...");
	}

	private void show() {
		// Ends the wait started in onCreateView or refreshCurCity.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

		// On failed initialization, a dialog that cannot be cancelled lets the user only close the
		// activity; the rest of show() still runs with whatever the library holds.
		if (!App.getInstance().isShhtInit()) {
			String title;
			if (!NetworkUtil.isNetworkAvailable(context)) {
				title = "\n" + getString(R.string.network_unavailable) + "\n";
			} else {
				title = "\n" + getString(R.string.init_fail) + "\n";
			}
			Dialog txtDialog = TextDialogUtil.getTextDialog(context, title, "", new TextDialog.TextDialogListener() {
				@Override
				public void onCommit() {
					getActivity().finish();
				}

				@Override
				public void onCancel() {
				}
			});
			txtDialog.setCancelable(false);
			txtDialog.show();
		}

		// Location is started only if not already running, so repeated show() calls do not
		// register the listener again.
		if (!mLocationClient.isStarted()) {
			initLocationService();
		}

		// The city stored in the library replaces any city held in the fragment.
		curCity = lib.getCurrentCity();
		curCityId = lib.getCurrentCityId();
		W_City current=CityUtil.getCurrentCity();
		if(current!=null){
			CitySharedPreferenceUtil.saveCurLatitude(current.getLatitude());
			CitySharedPreferenceUtil.saveCurLongitude(current.getLongitude());
		}
		displayCityInTitle();
		news = lib.getNews();

		// Ads are used only when the ad list and the news item are both present; otherwise both
		// URL arrays are empty and the pager shows no pages.
		if (lib.getListAd() != null && news != null) {
			count = lib.getListAd().size();

			imgUrls = new String[count];
			for (int i = 0; i < count; i++) {
				imgUrls[i] = lib.getListAd().get(i).getImagePath();
			}
			adUrls = new String[count];
			for (int i = 0; i < count; i++) {
				adUrls[i] = lib.getListAd().get(i).getTheLink();
			}
		} else {
			imgUrls = new String[0];
			adUrls = new String[0];
		}

		// Ad and news display is done by the handler rather than called directly here.
		handler.sendEmptyMessage(MSG_SHOW_INFO);
		initHotHouseList();
	}

	/**
	 * Looks up the city's id; a name with no id falls back to S_AppDefault.DEFAULT_CITY. Saves
	 * both, plus its coordinates when the city record exists, then updates the title.
	 */
	private void initCurCity(String city) {
		curCityId = CityUtil.getCityIdFromName(city);
		if (curCityId == S_AppDefault.INVALID_CITY_ID) {
			curCity = S_AppDefault.DEFAULT_CITY;
			curCityId = CityUtil.getCityIdFromName(curCity);
		}

		CityUtil.saveCurCityName(curCity);
		CityUtil.saveCurCityId(curCityId);
		W_City current=CityUtil.getCurrentCity();
		if(current!=null){
			CitySharedPreferenceUtil.saveCurLatitude(current.getLatitude());
			CitySharedPreferenceUtil.saveCurLongitude(current.getLongitude());
		}
		displayCityInTitle();
	}

	/**
	 * 初始化定位
	 */
	private void initLocationService() {
		// Removes the previous listener so that after a restart only one listener gets location
		// callbacks.
		if (mMyLocationListener != null) {
			mLocationClient.unRegisterLocationListener(mMyLocationListener);
		}
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);
		initLocation();
		mLocationClient.start();
	}

	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LOCATION_MODE);
		option.setCoorType(LOCATION_COOR);
		option.setScanSpan(LOCATION_GET_INTERVAL);
		option.setIsNeedAddress(ISNEEDADDRESS);
		mLocationClient.setLocOption(option);
	}

	/**
	 * 显示广告和资讯
	 */
	private void displayAdAndInfo() {
		// Rebinds the adapter each time so new ad arrays replace old pages, then attaches the
		// click handler to the pages.
		mAdapterAd.setContent(imgUrls, adUrls);
		mPagerAd.setAdapter(mAdapterAd);
		setClickForPager(mAdapterAd);

		TimerTask task = new TimerTask() {
			public void run() {
				handler.sendEmptyMessage(MSG_NEXT_AD);
			}
		};
		// A cancelled Timer cannot be scheduled again, so the old one is cancelled and a new one
		// made; the first ad change comes one AD_LOOP_INTERVAL after display.
		adTimer.cancel();
		if (count > 0) {
			adTimer = new Timer();
			adTimer.schedule(task, S_AppDefault.AD_LOOP_INTERVAL, S_AppDefault.AD_LOOP_INTERVAL);
		}

		if (news != null) {
			// Clears the old bitmap first so the previous cover does not stay visible while the
			// new image loads.
			view_Homepage.getImageView_news().setImageBitmap(null);
			App.finalBitmap.display(view_Homepage.getImageView_news(), news.getCoverImagePath());
		} else {
			view_Homepage.getImageView_news().setImageBitmap(null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Everything show() and setListener use (dialog, library, location client, adapters,
		// pagers, indicator) must exist before they are called below.
		view_Homepage = new View_Homepage(context);
		mLocationClient = new LocationClient(getActivity().getApplicationContext());
		adTimer = new Timer();
		progressDialog = new ProgressDialog(context);
		lib = AppLibrary.getInstance();
		shouldShowAddr = true;
		mAdapterAd = new AdsFragmentAdapter(context.getSupportFragmentManager());
		mPagerAd = view_Homepage.getVpAd();
		mAdapterFunc = new FuncTabFragmentAdapter(context.getSupportFragmentManager());
		mAdapterFunc.addFragment(new Fragment_HomepageTab1());
		mAdapterFunc.addFragment(new Fragment_HomepageTab2());
		mPagerFunc = view_Homepage.getVpMain();
		mPagerFunc.setAdapter(mAdapterFunc);
		mIndicatorFunc = view_Homepage.getIndicatorMain();
		mIndicatorFunc.setViewPager(mPagerFunc);

		if (!Initializer.getInstance(context).isComplete()) {
			progressDialog.show("请稍候");
		} else {
			show();
		}

		setListener();
		return view_Homepage.getView();
	}

	// 初始化二手房列表
	private void initHotHouseList() {
		// Removing existing rows first lets this run on every show() and on leaving no-picture
		// mode without duplicating items.
		view_Homepage.getLinearLayout_hotHouse().removeAllViews();

		List<W_SaleHouse> houseList = lib.getListSaleHouse();

		if (houseList != null) {
			for (int i = 0; i < houseList.size(); i++) {
				Item_SaleHouse item = new Item_SaleHouse(context);
				// Final so each row's click listener opens the detail screen for its own house,
				// passed in the "SaleHouseDetail" extra.
				final W_SaleHouse w_SaleHouse = houseList.get(i);
				item.setData(context, w_SaleHouse);
				item.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						startActivity(new Intent(context, Activity_SaleHouseDetail.class).putExtra("SaleHouseDetail", w_SaleHouse));
					}
				});
				view_Homepage.getLinearLayout_hotHouse().addView(item);
			}
		}
	}

	private void displayCityInTitle() {
		view_Homepage.getTextView_citySelect().setText(CityUtil.adjustCityName(curCity));
	}

	/**
	 * 判断是否有这个城市
	 */
	private boolean isCityAvailable(String city) {
		return CityUtil.isCityAvailable(city);
	}

	/**
	 * 给pager添加跳转过去
	 */
	private void setClickForPager(AdsFragmentAdapter adapter) {
		OnClickListener listener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, Activity_Browser.class);
				StringBuilder url = new StringBuilder(adUrls[mPagerAd.getCurrentItem()]);
				if (!url.toString().startsWith("http://") && !url.toString().startsWith("https://")) {
					url.insert(0, "http://");
				}

				intent.putExtra("web_url", url.toString());
				startActivity(intent);
			}
		};
		adapter.setOnClick(listener);
	}

	@Override
	public void onStop() {
		// Stops location updates; they start again only when show() runs and finds the client
		// stopped.
		mLocationClient.stop();
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		// Cancels rotation and drops any queued MSG_NEXT_AD so no message reaches the pager after
		// its view is gone.
		adTimer.cancel();
		handler.removeMessages(MSG_NEXT_AD);
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Turning no-picture mode off rebuilds the house list; turning it on only records the new
		// mode.
		if (isLastModeNoPicture && !App.getInstance().isModeNoPicture()) {
			isLastModeNoPicture = false;
			initHotHouseList();
		} else if (!isLastModeNoPicture && App.getInstance().isModeNoPicture()) {
			isLastModeNoPicture = true;
		}
	}

	private class InitReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Both branches call show(), which checks the init state itself and shows the failure
			// dialog when needed.
			boolean isInited = intent.getBooleanExtra("init_result", false);
			if (isInited) {
				show();
			} else {
				show();
			}
		}
	}

	/**
	 * 获取定位的地址信息
	 */
	public class MyLocationListener implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			StringBuffer sb = new StringBuffer(256);
			sb.setLength(0);
			// Appending a null String to a StringBuffer writes the text "null", which is why the
			// check below compares against that literal.
			sb.append(location.getAddrStr());
			gpsLocatedAddr = CityUtil.adjustAddress(sb.toString());

			StringBuffer sbCity = new StringBuffer(256);
			sbCity.setLength(0);
			// A missing city likewise becomes the text "null".
			sbCity.append(location.getCity());
			final String theCity = sbCity.toString();

			if (gpsLocatedAddr.equals("null") || theCity.equals("null")) {
				shouldShowAddr = false;
			}

			// 如果定位到的城市与现在的城市不相同就显示出来
			if (shouldShowAddr && !theCity.equals(curCity) && isCityAvailable(theCity)) {
				String hint = "\n系统定位到您在" + theCity + "，需要切换到" + theCity + "吗？\n";
				TextDialogListener listener = new TextDialogListener() {
					@Override
					public void onCommit() {
						curCity = theCity;
						refreshCurCity();
					}

					@Override
					public void onCancel() {
					}
				};
				Dialog txtDialog = TextDialogUtil.getTextDialog(getActivity(), hint, "", listener);
				txtDialog.show();
			}

			// Shows the address toast once, then clears the flag so later results every 10 seconds
			// show neither the toast nor the prompt.
			if (shouldShowAddr) {
				shouldShowAddr = false;

				// 使toast添加在屏幕中间
				Toast toast = new Toast(context);
				TextView tvAddr = new TextView(context);
				tvAddr.setText(gpsLocatedAddr);
				tvAddr.setTextColor(Color.WHITE);
				tvAddr.setBackgroundResource(R.drawable.bg_homepage_addrtoast);
				// Padding values are in pixels, since setPadding takes raw pixels.
				tvAddr.setPadding(15, 30, 25, 30);
				tvAddr.setTextSize(15);
				tvAddr.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_home_position, 0, 0, 0);
				tvAddr.setCompoundDrawablePadding(10);
				toast.setView(tvAddr);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(SHOW_LOCATE_DURATION);
				toast.show();
			}
		}
	}
}
