/*
 * Holds one process-wide cache of city data, the selected city name and id, and the home-page
 * content: one news item, an ad list and a sale-house list. clear() resets everything to the
 * S_AppDefault values and empties the city map. clearForRefresh() drops only the partition list
 * and home content. Initializer checks whether the city map is empty to choose between a full
 * reload and a partial refresh.
 */
package com.alnonor.shht.model.app;

import com.alnonor.shht.constant.S_AppDefault;
import com.alnonor.shht.webinterface.model.W_Advertisement;
import com.alnonor.shht.webinterface.model.W_City;
import com.alnonor.shht.webinterface.model.W_CityPartition;
import com.alnonor.shht.webinterface.model.W_HouseInfo;
import com.alnonor.shht.webinterface.model.W_SaleHouse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用缓存
 */
public class AppLibrary {

	/**
	 * Created lazily by getInstance, then shared by every caller.
	 */
	private static AppLibrary instance = null;
	/**
	 * Created once and never replaced; only clear() empties it, so a map obtained from
	 * getMapCities stays the live cache.
	 */
	private Map<String, W_City> mapCities;
	private List<W_CityPartition> listPartitions;
	/**
	 * Starts as S_AppDefault.DEFAULT_CITY and returns to it on clear().
	 */
	private String currentCity;
	/**
	 * S_AppDefault.INVALID_CITY_ID until a real id is set.
	 */
	private long currentCityId;

	private W_HouseInfo news;
	private List<W_Advertisement> listAd;
	List<W_SaleHouse> listSaleHouse;

	private AppLibrary() {
		mapCities = new HashMap<String, W_City>();
		listPartitions = null;
		currentCity = S_AppDefault.DEFAULT_CITY;
		currentCityId = S_AppDefault.INVALID_CITY_ID;
		news = null;
		listAd = null;
		listSaleHouse = null;
	}

	public static AppLibrary getInstance() {
		if (instance == null) {
			instance = new AppLibrary();
		}
		return instance;
	}

	public void clear() {
		mapCities.clear();
		listPartitions = null;
		currentCity = S_AppDefault.DEFAULT_CITY;
		currentCityId = S_AppDefault.INVALID_CITY_ID;

		news = null;
		listAd = null;
		listSaleHouse = null;
	}

	/**
	 * Keeps the city map and the current city name and id, so a refresh reuses them and reloads
	 * only per-city content.
	 */
	public void clearForRefresh() {
		listPartitions = null;
		news = null;
		listAd = null;
		listSaleHouse = null;
	}

	/**
	 * 获取当前操作的城市名
	 */
	public String getCurrentCity() {
		return currentCity;
	}

	public void setCurrentCity(String currentCity) {
		this.currentCity = currentCity;
	}

	/**
	 * 获取当前操作的城市ID
	 */
	public long getCurrentCityId() {
		return currentCityId;
	}

	/**
	 * 设置当前操作的城市ID
	 */
	public void setCurrentCityId(long currentCityId) {
		this.currentCityId = currentCityId;
	}

	/**
	 * 获取缓存的分区列表
	 */
	public List<W_CityPartition> getListPartitions() {
		return listPartitions;
	}

	/**
	 * 缓存分区列表
	 */
	public void setListPartitions(List<W_CityPartition> listPartitions) {
		this.listPartitions = listPartitions;
	}

	/**
	 * Returns the cached map itself, not a copy, so changes made through it change the cache.
	 */
	public Map<String, W_City> getMapCities() {
		return mapCities;
	}

	public W_HouseInfo getNews() {
		return news;
	}

	public void setNews(W_HouseInfo news) {
		this.news = news;
	}

	public List<W_Advertisement> getListAd() {
		return listAd;
	}

	public void setListAd(List<W_Advertisement> listAd) {
		this.listAd = listAd;
	}

	public List<W_SaleHouse> getListSaleHouse() {
		return listSaleHouse;
	}

	public void setListSaleHouse(List<W_SaleHouse> listSaleHouse) {
		this.listSaleHouse = listSaleHouse;
	}
}
