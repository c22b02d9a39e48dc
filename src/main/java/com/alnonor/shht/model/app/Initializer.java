/*
 * Runs startup loading as a chain of asynchronous network steps and reports the combined outcome
 * with an ACTION_INIT broadcast. Init resets all state and fetches the city list first; when it
 * arrives, the current city is saved and the partition fetch, home index fetch and optional login
 * start. Each step records completion in the processes bit mask and success in resultBitSet, then
 * calls doReturn, which broadcasts once every step is done or once a failed city list ends the
 * run. Failed fetches retry while the network is up, up to MAX_TRIES attempts each. initForRefresh
 * reruns only the steps that need it when cities are already cached.
 */
package com.alnonor.shht.model.app;

import android.content.Context;
import android.content.Intent;

import com.libs.util.NetworkUtil;
import com.alnonor.shht.App;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_AppDefault;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.webinterface.TIndexList;
import com.alnonor.shht.webinterface.model.W_Advertisement;
import com.alnonor.shht.webinterface.model.W_CityPartition;
import com.alnonor.shht.webinterface.model.W_HouseInfo;
import com.alnonor.shht.webinterface.model.W_Member;
import com.alnonor.shht.webinterface.model.W_SaleHouse;
import com.alnonor.shht.webinterface.model.W_TIndexList;

import java.util.BitSet;
import java.util.List;

/**
 * 初始化应用.
 */
public class Initializer {

	/**
	 * 初始化之后向 {@code Context} 发广播的信息.
	 */
	public static final String ACTION_INIT = "com.alnonor.shht.init";

	/**
	 * 初始化是否成功的标识.
	 */
	public static final String INIT_RESULT = "init_result";

	/**
	 * Each ordinal (0 to 3) indexes both resultBitSet and a bit of processes, so the 0x01 and 0x0F
	 * masks in isComplete depend on this order and count.
	 */
	private enum ResultIndex {
		CITY_LIST, AD_INFO, LOGIN, CITY_PARTITION
	}

	/**
	 * 尝试的最大次数
	 */
	public final static int MAX_TRIES = 3;

	private static Initializer initializer = null;
	private Context context;
	private AppLibrary lib;

	/**
	 * Pre-incremented before the comparison with MAX_TRIES: 0 to 1 and 1 to 2 allow a retry, 2 to
	 * 3 stops, giving three attempts per fetch. Login has no counter.
	 */
	private int cityListTry = 0;
	private int partionsTry = 0;
	private int infoTry = 0;

	private BitSet resultBitSet;
	/**
	 * Bit i is set when the step with ordinal i has finished, whether it succeeded or not.
	 */
	private byte processes;

	private Initializer(Context context) {
		super();
		this.context = context;
		resultBitSet = new BitSet(ResultIndex.values().length);
		processes = 0;
		lib = AppLibrary.getInstance();
	}

	public static Initializer getInstance(Context context) {
		if (initializer == null) {
			// Keeps the application context, not the caller's context, because the singleton
			// outlives any single screen.
			initializer = new Initializer(context.getApplicationContext());
		}
		return initializer;
	}

	/**
	 * 所有都初始化.
	 */
	public void Init() {
		// 各项网络操作完成之后会发送广播
		App.getInstance().setShhtInit(true);

		// Both sets are cleared before any request starts, so results from an earlier run cannot
		// complete this one.
		resultBitSet.clear();
		processes = 0;

		lib.clear();

		cityListTry = 0;
		infoTry = 0;
		partionsTry = 0;

		initAvailableCities();
	}

	/**
	 * 初始化判断是否调用{@link #Init()}方法:<br>
	 * 如果将App（缓存）中的城市列表数据缓存丢失了，就调用 {@link #Init()}
	 * 等重新获取城市列表等初始化。<br>
	 * 否则为登录失败、资讯列表初始化失败等情况重新获取数据。
	 */
	public void initForRefresh() {
		// With no cities cached there is nothing to refresh from, so the whole chain runs again.
		if (lib.getMapCities().size() == 0) {
			Init();
			return;
		}
		lib.clearForRefresh();
		// Clearing these done bits and results stops doReturn from broadcasting on old values
		// before the new partition and index replies arrive.
		resetProcess(ResultIndex.AD_INFO);
		resetProcess(ResultIndex.CITY_PARTITION);
		setResult(ResultIndex.AD_INFO, false);
		setResult(ResultIndex.CITY_PARTITION, false);
		// Login runs again only if it failed last time; an earlier success keeps both of its bits
		// set.
		if (resultBitSet.get(ResultIndex.LOGIN.ordinal()) == false) {
			resetProcess(ResultIndex.LOGIN);
			doLoginIfNecessary();
		}
		initCurCityPartitions();
		initInfoList();
	}

	/**
	 * 获取全部城市列表,并且是初始化的开端
	 */
	private void initAvailableCities() {

		CityUtil.init(context, new CityUtil.OnGetCityListListener() {
			public void onGetCityList(List<String> listCity) {
				if (listCity == null) {
					if (NetworkUtil.isNetworkAvailable(context)
							&& ++cityListTry < MAX_TRIES) {
						initAvailableCities();
					} else {
						// Final city-list failure: the other three steps never start, and bit 0
						// set with a false result makes isComplete true, so doReturn broadcasts
						// false at once.
						setProcess(ResultIndex.CITY_LIST);
						setResult(ResultIndex.CITY_LIST, false);
						SaveCurCity();
						UserUtil.logout(context, null);
						doReturn();
					}
				} else {
					// The current city is saved before the dependent steps start, because
					// initInfoList reads its id through CityUtil.getCurCityId.
					setProcess(ResultIndex.CITY_LIST);
					setResult(ResultIndex.CITY_LIST, true);
					SaveCurCity();
					initCurCityPartitions();
					initInfoList();
					doLoginIfNecessary();
				}
			}
		});
	}

	/**
	 * 保存当前城市的名字和ID
	 */
	private void SaveCurCity() {
		String curCityName = CityUtil.getCurCityNameFromShp();
		if (curCityName == null) {
			curCityName = S_AppDefault.DEFAULT_CITY;
		}
		Long curCityId = CityUtil.getCityIdFromName(curCityName);
		// A stored name with no known id is replaced by DEFAULT_CITY only when cities are loaded;
		// with an empty map the invalid id is kept.
		if (curCityId == S_AppDefault.INVALID_CITY_ID && lib.getMapCities().size() > 0) {
			curCityName = S_AppDefault.DEFAULT_CITY;
			curCityId = CityUtil.getCityIdFromName(curCityName);
		}
		CityUtil.saveCurCityName(curCityName);
		CityUtil.saveCurCityId(curCityId);
	}

	/**
	 * 初始化资讯列表（默认只有一条）
	 */
	private void initInfoList() {
		SHHTAjaxCallBack ajaxCallBack = new SHHTAjaxCallBack(context, false) {
			@Override
			public void resultSuccess(String resultJson) {
				super.resultSuccess(resultJson);
				W_TIndexList tIndexList = TIndexList.getSuccessResult(resultJson);
				List<W_HouseInfo> listInfo = tIndexList.getInformationList();
				List<W_Advertisement> listAd = tIndexList.getAdvertisementList();
				List<W_SaleHouse> listSaleHouse = tIndexList.getSaleHouseList();
				// Only the first information item is cached; an empty or missing list stores null.
				if (listInfo != null && listInfo.size() > 0) {
					lib.setNews(listInfo.get(0));
				} else {
					lib.setNews(null);
				}
				lib.setListAd(listAd);
				lib.setListSaleHouse(listSaleHouse);
				setProcess(ResultIndex.AD_INFO);
				setResult(ResultIndex.AD_INFO, true);
			}

			@Override
			public void onEnd() {
				super.onEnd();
				// A false AD_INFO bit at the end of the request means resultSuccess did not run to
				// completion, so the request counts as failed. initForRefresh clears this bit
				// first so an older success cannot hide a failure.
				if (resultBitSet.get(ResultIndex.AD_INFO.ordinal()) == false) {
					if (NetworkUtil.isNetworkAvailable(Initializer.this.context) && ++infoTry < MAX_TRIES) {
						initInfoList();
						// Returning skips doReturn, so only the retry's outcome is reported.
						return;
					} else {
						// After the last attempt the home content is set to null, so readers find
						// nothing rather than partial data.
						setProcess(ResultIndex.AD_INFO);
						setResult(ResultIndex.AD_INFO, false);
						lib.setNews(null);
						lib.setListAd(null);
						lib.setListSaleHouse(null);
					}
				}
				doReturn();
			}
		};
		TIndexList indexList = new TIndexList(ajaxCallBack, CityUtil.getCurCityId(), null);
		indexList.post();
	}

	/**
	 * 调用登录(如果有)<br>
	 *
	 */
	private void doLoginIfNecessary() {
		// Without a stored login, LOGIN counts as done and successful, so it neither blocks
		// completion nor fails isSucceed.
		if (UserUtil.hasLogin()) {
			UserUtil.OnLoginResultListener listener = new UserUtil.OnLoginResultListener() {

				@Override
				public void onSuccess(W_Member member) {
					setProcess(ResultIndex.LOGIN);
					setResult(ResultIndex.LOGIN, true);
					doReturn();
				}

				@Override
				public void onFailure(String msg) {
					setProcess(ResultIndex.LOGIN);
					setResult(ResultIndex.LOGIN, false);
					doReturn();
				}
			};
			UserUtil.login(context, listener);
		} else {
			setProcess(ResultIndex.LOGIN);
			setResult(ResultIndex.LOGIN, true);
			doReturn();
		}
	}

	/**
	 * 初始化当前城市的分区列表<br>
	 *
	 */
	private void initCurCityPartitions() {
		// Partitions are requested for the id cached in AppLibrary, not the id saved through
		// CityUtil.
		CityUtil.getCityPartitionsFromWeb(context, lib.getCurrentCityId(), new CityUtil.OnCityPartitionsGetListener() {
			public void onGetCityPartions(List<W_CityPartition> listPartitions) {
				if (listPartitions == null) {
					if (NetworkUtil.isNetworkAvailable(context) && ++partionsTry < MAX_TRIES) {
						initCurCityPartitions();
						return;
					} else {

						CityUtil.saveCityPartions(null);

						setProcess(ResultIndex.CITY_PARTITION);
						setResult(ResultIndex.CITY_PARTITION, false);
					}
				} else {

					CityUtil.saveCityPartions(listPartitions);

					setResult(ResultIndex.CITY_PARTITION, true);
					setProcess(ResultIndex.CITY_PARTITION);
				}

				doReturn();
			}
		});
	}


	/**
	 * 处理初始化成功或者失败之后的结局<br>
	 * <p>
	 * 如果城市列表或分区列表初始化失败了，将App的初始化标识置为false。
	 * </p>
	 *
	 */
	private void doReturn() {
		boolean isSuccess = isSucceed();
		if (isComplete()) {
			// A login or index failure still sends the broadcast but leaves the App flag
			// unchanged; only a city-list or partition failure sets it to false.
			if (resultBitSet.get(ResultIndex.CITY_LIST.ordinal()) == false
					|| resultBitSet.get(ResultIndex.CITY_PARTITION.ordinal()) == false) {
				App.getInstance().setShhtInit(false);
			}
			sendBroadcastInitResult(isSuccess);
		}

	}

	/**
	 * 发送广播通知各初始化过程完成（无论是否成功）.
	 *
	 */
	private void sendBroadcastInitResult(Boolean result) {
		Intent broadcast = new Intent(ACTION_INIT);
		broadcast.putExtra(INIT_RESULT, result);
		context.sendBroadcast(broadcast);
	}

	private void setResult(ResultIndex index, boolean result) {
		resultBitSet.set(index.ordinal(), result);
	}

	/**
	 * 某一项操作完成之后的标识设置.
	 */
	private void setProcess(ResultIndex index) {
		// For CITY_PARTITION, ordinal 3, this ORs in 0b1000.
		processes |= (1 << index.ordinal());
	}

	/**
	 * 如果有重新的操作，则先重置对应操作的标识.
	 */
	private void resetProcess(ResultIndex index) {
		// For LOGIN, ordinal 2, this clears bit 0b0100 and leaves the others unchanged.
		processes &= ~(1 << index.ordinal());
	}

	private boolean isAllComplete() {
		// 0x0F covers the four low bits, one for each ResultIndex value.
		return (processes & 0x0F) == 0x0F;
	}

	/**
	 * 初始化是否全部完成.
	 */
	public boolean isComplete() {
		// The second case is the early exit: the city-list step is done (bit 0) and failed, so the
		// remaining steps were never started.
		return isAllComplete()
				|| ((processes & 0x01) == 0x01 && (resultBitSet.get(ResultIndex.CITY_LIST.ordinal()) == false));
	}

	/**
	 * 初始化是否全部做对了
	 */
	public boolean isSucceed() {
		// Counts the true bits; with four steps, success needs all four results to be true.
		return resultBitSet.cardinality() >= ResultIndex.values().length;
	}

}
