/*
 * Lets the user pick a city from a pinyin-sorted list, a search box, or the GPS-located city, then
 * finishes, setting a result carrying the name under CITY_SEL only when it differs from the stored
 * selected city. onCreate starts a location client, registers a receiver for SDK error broadcasts
 * and asks CityUtil for city names. The callback sorts them by pinyin into cities and
 * citiesPinyin, builds the list adapter and hooks up the letter sidebar. A text watcher filters
 * those same collections into citiesSearch. onStop stops location updates and onDestroy
 * unregisters the receiver.
 */
package com.alnonor.shht.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.alnonor.shht.R;
import com.alnonor.shht.adapters.CityListBaseAdapter;
import com.alnonor.shht.customv_view.QuickLocationRightTool;
import com.alnonor.shht.util.CitySharedPreferenceUtil;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.WordUtil;
import com.alnonor.shht.view.View_CitySelect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.WeakHashMap;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class Activity_CitySelect extends Activity_Base implements View.OnClickListener {

	private View_CitySelect view_CitySelect;
	private CityListBaseAdapter mCityListBaseAdapter;
	/**
	 * Set to toneless pinyin with ü as a Unicode character in onCreate, before getCityListData
	 * runs; initCityList and the letter sidebar both convert with it.
	 */
	private HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

	/**
	 * Null until the city-list callback runs; initCityList then reorders it into pinyin order, and
	 * list positions index into it.
	 */
	private List<String> cities;
	private StickyListHeadersListView mListView;

	/**
	 * Backing list of searchAdatper; it is cleared and refilled in place, then the adapter is
	 * notified.
	 */
	private List<String> citiesSearch;
	private ArrayAdapter<String> searchAdatper;
	/**
	 * Maps pinyin keys (space-padded on collisions) to city names; null until initCityList runs.
	 */
	private Map<String, String> citiesPinyin;

	public static final String CITY_SEL = "city_selected";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view_CitySelect = new View_CitySelect(context);
		setContentView(view_CitySelect.getView());

		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);

		// 注册 SDK 广播监听者
		getLocatedCity();
		// These action strings are matched literally in SDKReceiver.onReceive, so both places must
		// change together.
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("permission check error");
		iFilter.addAction("network error");
		mReceiver = new SDKReceiver();
		registerReceiver(mReceiver, iFilter);

		mListView = view_CitySelect.getExSlhListView_cityList();
		getCityListData();


		// 字母
		final String[] b = new String[27];
		// Builds 27 sidebar labels: i=0 gives "A", i=25 gives "Z", and index 26 holds "#".
		for (int i = 0; i < 26; i++) {
			char x = (char) ('A' + i);
			b[i] = x + "";

		}
		b[26] = "#";
		view_CitySelect.getRightTool().setB(b);

		citiesSearch = new ArrayList<String>();
		// The adapter wraps citiesSearch directly, so the watcher edits that list instead of
		// creating a new adapter.
		searchAdatper = new ArrayAdapter<String>(context, R.layout.city_list_item_layout, citiesSearch);
		view_CitySelect.getListView_CityFit().setAdapter(searchAdatper);

		setListener();

	}

	/**
	 * Runs from the city-list callback with a non-empty cities list.
	 */
	private void initCityList() {


		// 将汉字转换成拼音并排序
		citiesPinyin = new TreeMap<String, String>();
		for (String city : cities) {
			try {
				// Keys are toneless pinyin, so the TreeMap keeps cities in alphabetical pinyin
				// order. A city whose pinyin is already taken gets trailing spaces on its key so
				// both are kept. A city that fails conversion is dropped from the list.
				String key = PinyinHelper.toHanyuPinyinString(city, format, "");
				while (citiesPinyin.containsKey(key)) {
					key += " ";
				}
				citiesPinyin.put(key, city);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				e.printStackTrace();
			}
		}

		// The same list object is refilled from the TreeMap in key order, e.g. "beijing" before
		// "beijing " before "shanghai".
		cities.clear();
		Set<String> set = citiesPinyin.keySet();
		Iterator<String> iter = set.iterator();
		while (iter.hasNext()) {
			cities.add(citiesPinyin.get(iter.next()));
		}


		mCityListBaseAdapter = new CityListBaseAdapter(this, cities);
		mListView.setAdapter(mCityListBaseAdapter);
		mListView.setOnHeaderClickListener(null);
		
		// Attached only here because the letter listener reads mCityListBaseAdapter, which is null
		// until the line above.
		view_CitySelect.getRightTool().setOnTouchingLetterChangedListener(onTouchingLetterChangedListener);
	

	}

	/**
	 * On a null or empty result the callback toasts and returns, leaving the list without an
	 * adapter and the sidebar without a listener.
	 */
	private void getCityListData() {
		CityUtil.OnGetCityListListener onGetCityListListener = new CityUtil.OnGetCityListListener() {

			@Override
			public void onGetCityList(List<String> citiesGet) {

				cities = citiesGet;
				if (cities == null || cities.size() == 0) {
					Toast.makeText(context, "获取城市列表失败", Toast.LENGTH_SHORT).show();
					return;
				}

				initCityList();
			}
		};

		CityUtil.getCityNames(context, onGetCityListListener);

	}

	private void setListener() {
		view_CitySelect.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_CitySelect.getLinearLayout_locate().setOnClickListener(this);
		
	
		
		TextWatcher textWatcher = new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Lowercased so it can match the pinyin keys, which pinyin4j produces in lowercase
				// by default.
				String input = s.toString().toLowerCase();
				if (TextUtils.isEmpty(s)) {
					view_CitySelect.getLinearLayout_CityAll().setVisibility(View.VISIBLE);
					view_CitySelect.getListView_CityFit().setVisibility(View.INVISIBLE);
				} else {

					view_CitySelect.getLinearLayout_CityAll().setVisibility(View.INVISIBLE);
					view_CitySelect.getListView_CityFit().setVisibility(View.VISIBLE);

					// input has at least one character here, so the substring(0, 1) below is safe.
					citiesSearch.clear();

					// 输入是汉字时按城市名匹配,否则在拼音中逐个查询
					if (cities != null && input.substring(0, 1).matches("[\\u4E00-\\u9FA5]")) {

						for (String city : cities) {

							if (city.startsWith(input)) {
								citiesSearch.add(city);
							}
						}
					} else {
						// Prefix match on pinyin keys, e.g. "sh" matches "shanghai"; padded
						// duplicate keys still match, and results come out in pinyin order.
						if (citiesPinyin != null) {
							Set<String> set = citiesPinyin.keySet();
							for (String cityPinyin : set) {
								if (cityPinyin.startsWith(input)) {
									citiesSearch.add(citiesPinyin.get(cityPinyin));
								}
							}
						}

					}
					searchAdatper.notifyDataSetChanged();

				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void afterTextChanged(Editable s) {}
		};

		view_CitySelect.getEditText_search().addTextChangedListener(textWatcher);

		AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String city = cities.get(position);
				// When the city equals the stored selection no result is set, so the caller
				// receives the default canceled result.
				if (!city.equals(CitySharedPreferenceUtil.readSelCity())) {
					Intent intent = new Intent();
					intent.putExtra(CITY_SEL, city);
					setResult(RESULT_OK, intent);
				}
				finish();
			}
		};
		
		
		mListView.setOnItemClickListener(listener);

		AdapterView.OnItemClickListener listener1 = new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Indexes citiesSearch, the list currently shown in the search results.
				String city = citiesSearch.get(position);

				if (!city.equals(CitySharedPreferenceUtil.readSelCity())) {
					Intent intent = new Intent();
					intent.putExtra(CITY_SEL, city);
					setResult(RESULT_OK, intent);
				}

				finish();
			}
		};

		view_CitySelect.getListView_CityFit().setOnItemClickListener(listener1);


	}

	private LocationClient mLocationClient;
	private SDKReceiver mReceiver;
	/**
	 * Raw city name from the latest fix with a city; null until then.
	 */
	private String gpsLocatedCity;

	private void getLocatedCity() {
		mLocationClient = new LocationClient(getApplicationContext());
		MyLocationListener mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);
		initLocation();
		// With the scan span of 5000 ms set in initLocation, fixes keep arriving until onStop
		// stops the client.
		mLocationClient.start();

	}

	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LOCATION_MODE);// 设置定位模式：高精度模式，低功耗模式，仅设备模式
		option.setCoorType(LOCATION_COOR);

		option.setScanSpan(LOCATION_GET_INTERVAL);
		option.setIsNeedAddress(ISNEEDADDRESS);// 地址
		mLocationClient.setLocOption(option);
	}

	private static final LocationClientOption.LocationMode LOCATION_MODE = LocationClientOption.LocationMode.Hight_Accuracy;
	private static final String LOCATION_COOR = "gcj02";
	private static final int LOCATION_GET_INTERVAL = 5000;
	private static final boolean ISNEEDADDRESS = true;

	public class MyLocationListener implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {

			// A fix without a city shows the failure hint and clears any previously shown city.
			if (location.getCity() == null) {
				view_CitySelect.getTextView_locate_hint().setText(R.string.gps_locate_fail);
				view_CitySelect.getTextView_locatedCity().setText("");
			} else {
				// Restores the success hint when an earlier fix or SDK broadcast set the failure
				// hint.
				if (!view_CitySelect.getTextView_locate_hint().getText().toString().equals(getString(R.string.gps_located_city))) {

					view_CitySelect.getTextView_locate_hint().setText(getString(R.string.gps_located_city));

				}
				StringBuffer sb = new StringBuffer(256);
				sb.setLength(0);
				sb.append(location.getCity());
				gpsLocatedCity = sb.toString();
				// The adjusted name is only shown; gpsLocatedCity keeps the raw name, and that is
				// what gets returned.
				view_CitySelect.getTextView_locatedCity().setText(CityUtil.adjustCityName(gpsLocatedCity));
			}

		}
	}

	/**
	 * 构造广播监听类，监听 SDK key 验证以及网络异常广播
	 */
	public class SDKReceiver extends BroadcastReceiver {
		/**
		 * After the toast, every received action sets the failure hint.
		 */
		public void onReceive(Context context, Intent intent) {
			String s = intent.getAction();
			if (s.equals("permission check error")) {
				Toast.makeText(getApplicationContext(), "key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置", Toast.LENGTH_SHORT).show();
			} else if (s.equals("network error")) {
				Toast.makeText(getApplicationContext(), "网络出错", Toast.LENGTH_SHORT).show();
			}

			view_CitySelect.getTextView_locate_hint().setText(R.string.gps_locate_fail);
		}
	}

	QuickLocationRightTool.OnTouchingLetterChangedListener onTouchingLetterChangedListener = new QuickLocationRightTool.OnTouchingLetterChangedListener() {

		// Finds the first list position for the touched letter. "A" always jumps to 0. For "#",
		// the scan stops at the first item whose first character is neither a CJK ideograph nor
		// accepted by WordUtil.isWord; if none stops it, the last index is used. For other
		// letters, a Chinese first character is reduced to its uppercase pinyin initial, and
		// position counts items until the first initial whose character code is at least the
		// letter's. For example, initials B, B, C with "C" give 2. If every initial is lower, the
		// result is the item count.
		public void onTouchingLetterChanged(String s) {

			// 该字母首次出现的位置 
			if (mCityListBaseAdapter.getCount() == 0) {
				return;
			}
			int position = 0;
			for (int i = 0; i < mCityListBaseAdapter.getCount(); i++) {
				if ("A".equals(s)) {
					position = 0;
					break;
				}
				if ("#".equals(s)) {
					position = i;
					String firstStr = ((String) mCityListBaseAdapter.getItem(i)).toUpperCase().substring(0, 1);
					if (!firstStr.matches("[\\u4E00-\\u9FA5]") && !WordUtil.isWord(firstStr)) {
						break;
					}
				} else {
					// 汉字
					String firstStr = ((String) mCityListBaseAdapter.getItem(i)).toUpperCase().substring(0, 1);
					if (firstStr.matches("[\\u4E00-\\u9FA5]")) {
						char[] firstChar = firstStr.trim().toCharArray();
						try {
							firstStr = PinyinHelper.toHanyuPinyinStringArray(firstChar[0], format)[0].substring(0, 1).toUpperCase();
						} catch (BadHanyuPinyinOutputFormatCombination e) {
							e.printStackTrace();
						}

					}

					if (WordUtil.character2ASCII(firstStr) >= WordUtil.character2ASCII(s)) {
						break;
					}

					position++;
				}
			}




			// The header view count is added because list selection positions include header
			// views.
			view_CitySelect.getExSlhListView_cityList().setSelectionFromTop(position
					+ view_CitySelect.getExSlhListView_cityList().getHeaderViewsCount(), 0);

		}
	};

	/**
	 * The locate row does nothing until a fix has supplied gpsLocatedCity; otherwise it returns
	 * that city the same way list clicks do.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_leftBtn:
				finish();
				break;

			case R.id.ll_citySelect_locate:
				if (!TextUtils.isEmpty(gpsLocatedCity)) {
					if (!gpsLocatedCity.equals(CitySharedPreferenceUtil.readSelCity())) {
						Intent intent = new Intent();
						intent.putExtra(CITY_SEL, gpsLocatedCity);
						setResult(RESULT_OK, intent);
					}

					finish();
				}
				break;

			default:
				break;
		}

	}

	@Override
	protected void onStop() {
		// Stops the periodic location requests started in getLocatedCity.
		mLocationClient.stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// 销毁广播监听类
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}

	/**
	 * Animates a view's layout height between 0 and its original height over 200 ms to expand or
	 * collapse it.
	 */
	class AnimationExecutor implements ExpandableStickyListHeadersListView.IAnimationExecutor {

		// use WeakHashMap avoid memory leak! 用弱引用不会发生内存泄漏问题
		WeakHashMap<View, Integer> mOriginalViewHeightPool = new WeakHashMap<View, Integer>();

		@Override
		public void executeAnim(final View target, final int animType) {
			// Skips the request when the view is already in the target state: visible for expand,
			// not visible for collapse.
			if (animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND && target.getVisibility() == View.VISIBLE
					|| animType == ExpandableStickyListHeadersListView.ANIMATION_COLLAPSE && target.getVisibility() != View.VISIBLE) {
				return;
			}
			// The height is cached only on first use, so later expands reuse the height measured
			// before any collapse, since a GONE view reports 0.
			if (mOriginalViewHeightPool.get(target) == null) {
				mOriginalViewHeightPool.put(target, target.getHeight());
			}
			final int viewHeight = mOriginalViewHeightPool.get(target);
			float animStartY = animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND ? 0f : viewHeight;
			float animEndY = animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND ? viewHeight : 0f;
			final ViewGroup.LayoutParams lp = target.getLayoutParams();
			ValueAnimator animator = ValueAnimator.ofFloat(animStartY, animEndY);
			animator.setDuration(200);
			// The view is made visible first so the shrinking height stays visible during a
			// collapse.
			target.setVisibility(View.VISIBLE);
			animator.addListener(new Animator.AnimatorListener() {

				@Override
				public void onAnimationStart(Animator animator) {

				}

				@Override
				public void onAnimationEnd(Animator animator) {
					if (animType == ExpandableStickyListHeadersListView.ANIMATION_EXPAND) {
						target.setVisibility(View.VISIBLE);
					} else {
						target.setVisibility(View.GONE);
					}
					// Restores the full height after a collapse sets GONE, so the next expand
					// starts from the correct layout.
					target.getLayoutParams().height = viewHeight;
				}

				@Override
				public void onAnimationCancel(Animator animator) {

				}

				@Override
				public void onAnimationRepeat(Animator animator) {

				}
			});
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					// The animated float is truncated to whole pixels.
					lp.height = ((Float) valueAnimator.getAnimatedValue()).intValue();
					target.setLayoutParams(lp);
					target.requestLayout();
				}
			});
			animator.start();
		}
	}
}
