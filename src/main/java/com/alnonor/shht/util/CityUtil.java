/*
 * Keeps the current city's state in two places, the AppLibrary singleton in memory and
 * CitySharedPreferenceUtil on disk, and fetches city and partition lists from the server. City
 * lists come from TCityList and are cached in a map keyed by city name. Callers receive the names
 * through OnGetCityListListener, either at once from the cache or after the request returns.
 * Partitions for a city id arrive through OnCityPartitionsGetListener, and callers then persist
 * them with saveCityPartions. The id and name save methods write both memory and preferences,
 * while each read method reads only one side, so the two agree only after a save.
 */
package com.alnonor.shht.util;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_AppDefault;
import com.alnonor.shht.model.app.AppLibrary;
import com.alnonor.shht.webinterface.TAreaRegionAreaList;
import com.alnonor.shht.webinterface.TCityList;
import com.alnonor.shht.webinterface.model.W_City;
import com.alnonor.shht.webinterface.model.W_CityPartition;
import com.alnonor.shht.webinterface.model.W_TAreaList;
import com.alnonor.shht.webinterface.model.W_TCityList;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CityUtil {

	/**
	 * Shared singleton holding the city map, the current city name and id, and the partition list.
	 */
	public static AppLibrary lib = AppLibrary.getInstance();

	/**
	 * 得到当前城市
	 * 
	 * @return 当前城市对应的W_City
	 */
	public static W_City getCurrentCity() {
		// Looks up the in-memory current name in the city map, so the result is null when that
		// name is not among the loaded cities, for example before init has succeeded.
		return lib.getMapCities()
				.get(getCurCityName());
	}

	/**
	 * 通过城市名获取城市ID
	 * 
	 * @param name
	 *            城市名
	 * @return 对应的城市ID
	 */
	public static long getCityIdFromName(String name) {
		Long id;
		// For a name that is not in the map, get returns null and getTableId throws. The catch
		// maps that case, like a null id, to INVALID_CITY_ID.
		try {
			id = lib.getMapCities().get(name)
					.getTableId();
			if (id == null) {
				id = S_AppDefault.INVALID_CITY_ID;
			}
		} catch (Exception e) {
			id = S_AppDefault.INVALID_CITY_ID;
		}
		return id;
	}

	/**
	 * 获取城市列表，如果已经加载过城市列表，就优先从内存中读取加载过的列表。
	 * 
	 * @param context
	 * @param listener
	 *            设置事件监听器
	 */
	public static void getCityNames(Context context,
			OnGetCityListListener listener) {
		// Names are served from the cached map when it has entries; otherwise init fetches them
		// and calls the listener later.
		if (lib.getMapCities() != null
				&& lib.getMapCities().size() != 0) {
			// The listener gets a new list copied from the key set, so changing that list does not
			// touch the map.
			List<String> names = new ArrayList<String>();
			names.addAll(lib.getMapCities().keySet());
			if (listener != null) {
				listener.onGetCityList(names);
			}
		} else {
			init(context, listener);
		}
	}

	/**
	 * 从网络加载城市列表
	 * 
	 * @param context
	 * @param listener
	 */
	public static void init(Context context, final OnGetCityListListener listener) {
		SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context, false) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_TCityList w_TCityList = TCityList.getSuccessResult(jsonStr);
				List<W_City> list = w_TCityList.getCityList();
				// The map is cleared before it is refilled so cities missing from this response do
				// not linger. Names are the keys, so two cities with the same name leave only the
				// later one.
				lib.getMapCities().clear();
				for (W_City city : list) {
					lib.getMapCities()
							.put(city.getTheName(), city);
				}
				List<String> names = new ArrayList<String>();
				names.addAll(lib.getMapCities().keySet());
				if (listener != null) {
					listener.onGetCityList(names);
				}
			}

			@Override
			public void resultFailure(String jsonStr) {
				super.resultFailure(jsonStr);
				// Both failure paths empty the map and report null, so the next getCityNames call
				// repeats the request.
				lib.getMapCities().clear();
				if (listener != null) {
					listener.onGetCityList(null);
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				lib.getMapCities().clear();
				if (listener != null) {
					listener.onGetCityList(null);
				}
			}

		};
		// Only the first page of 50 entries is asked for; no further pages are requested.
		TCityList tCityList = new TCityList(callBack, 0, 50);// 第0页，每页50项
		tCityList.post();
	}

	/**
	 * 获取当前城市的界别列表 由于网络获得信息为异步操作，所以选择以回调的形式
	 * 
	 * @param context
	 * @param cityId
	 *            城市的唯一ID
	 * @param partionsGetListener
	 *            事件监听器
	 */
	public static void getCityPartitionsFromWeb(Context context, long cityId,
			final OnCityPartitionsGetListener partionsGetListener) {
		SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context, false) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				// The response is parsed only when a listener is present, and nothing is cached
				// here.
				if (partionsGetListener != null) {
					W_TAreaList w_TAreaList = TAreaRegionAreaList
							.getSuccessResult(jsonStr);
					List<W_CityPartition> partionList = w_TAreaList
							.getCityPartitionList();
					partionsGetListener.onGetCityPartions(partionList);
				}
			}

			@Override
			public void resultFailure(String jsonStr) {
				super.resultFailure(jsonStr);
				if (partionsGetListener != null) {
					partionsGetListener.onGetCityPartions(null);
				}

			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				super.onFailure(t, errorNo, strMsg);
				if (partionsGetListener != null) {
					partionsGetListener.onGetCityPartions(null);
				}

			}

		};
		TAreaRegionAreaList areaList = new TAreaRegionAreaList(callBack, cityId);
		areaList.post();
	}

	/**
	 * 从shared preference中加载当前城市包含的界别列表
	 * 
	 * @return 界别列表
	 */
	public static List<W_CityPartition> getCurCityPartitionsFromShpf() {
		// Reads the JSON written by saveCityPartions. The Gson date format must match the one used
		// there for any date fields to round-trip.
		String json = CitySharedPreferenceUtil.readCurCityPartitions();
		GsonBuilder builder = new GsonBuilder();
		builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
		Gson gson = builder.create();
		Type type = new TypeToken<List<W_CityPartition>>() {
		}.getType();
		List<W_CityPartition> partitionsList = gson.fromJson(json, type);

		return partitionsList;
	}

	/**
	 * 得到内存中当前城市对应的分区列表;注意该列表为直接取出的对象
	 * 
	 * @return 分区列表
	 */
	public static List<W_CityPartition> getCurCityPartitions() {
		return lib.getListPartitions();
	}

	/**
	 * 保存当前城市包含的界别列表
	 * 
	 * @param partionList
	 */
	public static void saveCityPartions(List<W_CityPartition> partionList) {
		// A null list is stored as "[]", so a later read from preferences yields an empty list
		// while the in-memory value set below stays null.
		if (partionList == null) {
			CitySharedPreferenceUtil.saveCurCityPartitions("[]");
		} else {
			GsonBuilder builder = new GsonBuilder();
			builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
			Gson gson = builder.create();
			String json = gson.toJson(partionList);
			CitySharedPreferenceUtil.saveCurCityPartitions(json);
		}
		lib.setListPartitions(partionList);
	}

	/**
	 * 得到当前城市的界别列表的json
	 * 
	 * @return
	 */
	public static String getCurCityPartitionsJson() {
		return CitySharedPreferenceUtil.readCurCityPartitions();
	}

	/**
	 * 检测给出的城市名称是否在可获取的范围内，已经加载过的城市列表中
	 * 
	 * @param name
	 * @return true表示可以获取，false表示不可以获取
	 */
	public static boolean isCityAvailable(String name) {
		return lib.getMapCities().containsKey(name);
	}

	/**
	 * 得到当前城市的ID
	 * 
	 * @return
	 */
	public static Long getCurCityId() {
		// Reads only the in-memory id; getCurCityIDFromShpf reads the stored one.
		return AppLibrary.getInstance().getCurrentCityId();
	}

	/**
	 * 获取当前城市的ID
	 * 
	 * @return
	 */
	public static long getCurCityIDFromShpf() {
		return CitySharedPreferenceUtil.readCityId();
	}

	/**
	 * 保存当前城市的ID
	 * 
	 * @param id
	 */
	public static void saveCurCityId(long id) {
		lib.setCurrentCityId(id);
		CitySharedPreferenceUtil.saveCityId(id);
	}

	/**
	 * 得到当前城市在内存中的名称，可以为空
	 * 
	 * @return
	 */
	public static String getCurCityName() {
		return lib.getCurrentCity();
	}

	/**
	 * 得到当前城市从shared preference中的名称,可以为空
	 * 
	 * @return
	 */
	public static String getCurCityNameFromShp() {
		return CitySharedPreferenceUtil.readSelCity();
	}

	/**
	 * 保存当前城市的名称
	 * 
	 * @param name
	 */
	public static void saveCurCityName(String name) {
		lib.setCurrentCity(name);
		CitySharedPreferenceUtil.saveSelCity(name);
	}

	/**
	 * 得到最后定位的坐标位置
	 * 
	 * @return
	 */
	public static LatLng getLastLatLng() {
		double lat = CitySharedPreferenceUtil.readCurLatitude();
		double lng = CitySharedPreferenceUtil.readCurLongitude();
		// A zero in either coordinate is treated as no saved fix and returns null. For example,
		// lat 0.0 with lng 116.4 gives null.
		if (Double.compare(lat, 0) == 0 || Double.compare(lng, 0) == 0) {
			return null;
		}
		return new LatLng(lat, lng);
	}

	/**
	 * 调整城市的名称
	 * 
	 * @param canonicalName
	 * @return
	 */
	public static String adjustCityName(String canonicalName) {
		// Strips one trailing 市, so "北京市" becomes "北京". Names without it, and null, come back
		// unchanged.
		String name = canonicalName;
		if (canonicalName == null) {
			name = null;
		} else {
			if (canonicalName.endsWith("市")) {
				name = canonicalName.substring(0,
						canonicalName.lastIndexOf("市"));
			}
			if (canonicalName.equals("null")) {
				name = "null";
			}
		}
		return name;
	}

	/**
	 * 调整地址（去掉省份）
	 * 
	 * @param addr
	 * @return
	 */
	public static String adjustAddress(String addr) {
		// These municipalities have no province prefix and are returned as given.
		String[] municipalities = new String[] { "北京市", "上海市", "天津市", "重庆市" };

		StringBuilder returnAddr = new StringBuilder();
		// Splitting on 省 and dropping the first piece removes the province: "广东省广州市" gives ["广东",
		// "广州市"] and so "广州市". Any later pieces are joined back with 省. split drops trailing empty
		// pieces, so "广东省" alone yields one piece and returns "广东".
		String[] subAddr = addr.split("省");
		int i;
		for (i = 0; i < municipalities.length; i++) {
			if (addr.startsWith(municipalities[i])) {
				return addr;
			}
		}

		if (subAddr.length > 1) {
			for (i = 1; i < subAddr.length; i++) {
				if (i > 1) {
					returnAddr.append("省");
				}
				returnAddr.append(subAddr[i]);
			}
		} else {
			returnAddr.append(subAddr[0]);
		}
		addr = returnAddr.toString();
		return addr;
	}

	/**
	 * Receives the city names, or null when either failure path runs.
	 */
	public interface OnGetCityListListener {
		/**
		 * 获得城市列表响应事件
		 * 
		 * @param list
		 *            城市列表
		 */
		void onGetCityList(List<String> list);
	}

	/**
	 * Receives the partitions, or null when either failure path runs.
	 */
	public interface OnCityPartitionsGetListener {
		/**
		 * 获得城市分区列表响应事件
		 * 
		 * @param list
		 *            城市分区列表
		 */
		void onGetCityPartions(List<W_CityPartition> list);
	}
}
