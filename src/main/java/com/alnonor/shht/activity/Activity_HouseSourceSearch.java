/*
 * Lets the user pick one of twelve listing kinds, type a keyword and jump to that kind's list
 * screen, with live server suggestions and a saved history of recent keywords. Each text change
 * calls RefreshCandidates, which abandons the previous request and posts a new one. The callback
 * fills the candidates list, and showLoading then shows either the candidates or the history list.
 * Picking a suggestion, a history entry or pressing the IME search key all go through doSearch,
 * which records the keyword in histories. The history is read from preferences in initVariable and
 * written back in onPause and when cleared.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.libs.util.DensityUtil;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.customv_view.Item_HomeHistoryList;
import com.alnonor.shht.customv_view.Item_HomeSearchList;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.SearchShdPrefUtil;
import com.alnonor.shht.view.View_HouseSourceSearch;
import com.alnonor.shht.webinterface.TSearchByBase;
import com.alnonor.shht.webinterface.TSearchByRentHouse;
import com.alnonor.shht.webinterface.TSearchByRentOffice;
import com.alnonor.shht.webinterface.TSearchByRentShop;
import com.alnonor.shht.webinterface.TSearchBySaleHouse;
import com.alnonor.shht.webinterface.TSearchBySaleOffice;
import com.alnonor.shht.webinterface.TSearchBySaleShop;
import com.alnonor.shht.webinterface.TSearchByWantedBuyHouse;
import com.alnonor.shht.webinterface.TSearchByWantedBuyOffice;
import com.alnonor.shht.webinterface.TSearchByWantedBuyShop;
import com.alnonor.shht.webinterface.TSearchByWantedRentHouse;
import com.alnonor.shht.webinterface.TSearchByWantedRentOffice;
import com.alnonor.shht.webinterface.TSearchByWantedRentShop;
import com.alnonor.shht.webinterface.model.W_SearchByKeyword;
import com.alnonor.shht.webinterface.model.W_TSearchByKeyword;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public class Activity_HouseSourceSearch extends Activity_Base implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private View_HouseSourceSearch view_HouseSourceSearch;

	private int searchType = 0;

	/**
	 * These values must follow the order of R.array.searchContent, because onItemClick stores the
	 * clicked popup position directly in searchType.
	 */
	private static final int SALEHOUSE = 0;
	private static final int RENTHOUSE = 1;
	private static final int SALEOFFICE = 2;
	private static final int RENTOFFICE = 3;
	private static final int SALESHOP = 4;
	private static final int RENTSHOP = 5;
	private static final int WANT_SALEHOUSE = 6;
	private static final int WANT_RENTHOUSE = 7;
	private static final int WANT_SALEOFFICE = 8;
	private static final int WANT_RENTOFFICE = 9;
	private static final int WANT_SALESHOP = 10;
	private static final int WANT_RENTSHOP = 11;

	/**
	 * Holds the in-flight request so the next keystroke can shut its connection down before
	 * replacing it.
	 */
	private TSearchByBase searchTask;

	private List<String> types;
	private List<W_SearchByKeyword> canditates;
	private List<String> histories;
	private CandidateListAdapter canditatesAdapter;
	private HistoryListAdapter historyListAdapter;

	/** 匹配历史的最大条目数 */
	public static final int MAX_HISTORY_ITEMS = 10;
	/** 匹配历史条目在Json中的键值 */
	public static final String HISTORY_ITEM_KEY = "record";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view_HouseSourceSearch = new View_HouseSourceSearch(context);
		setContentView(view_HouseSourceSearch.getView());

		initVariable();
		setListener();
		setEditorActionListener();

	}

	/**
	 * Clears the shown candidates at once so stale suggestions are not visible while the new
	 * request runs.
	 */
	private void RefreshCandidates(String keyWord) {
		canditates.clear();
		canditatesAdapter.notifyDataSetChanged();

		// On success, appends the parsed houses to canditates without notifying the adapter. onEnd
		// calls showLoading(false), which notifies the adapter or falls back to history when
		// nothing came back.
		SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {

			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_TSearchByKeyword wT = searchTask
						.getSuccessResult(jsonStr);
				List<W_SearchByKeyword> w = wT
						.getHouseList();
				if (w != null) {
					canditates.addAll(w);
				}
			}

			@Override
			public void onEnd() {
				super.onEnd();
				showLoading(false);
			}
		};

		// Shuts down the old task's connection before searchTask is reassigned. Otherwise an
		// earlier, slower reply could still arrive and add its results to the list.
		if (searchTask != null) {
			searchTask.getHttpClient().getConnectionManager().shutdown();
		}

		// Each case builds the request class for the selected kind, always with the current city
		// id and the raw keyword.
		switch (searchType) {
		case SALEHOUSE:
			searchTask = new TSearchBySaleHouse(callBack, CityUtil.getCurCityId(), keyWord);
			break;
		case RENTHOUSE:
			searchTask = new TSearchByRentHouse(callBack, CityUtil.getCurCityId(), keyWord);
			break;
		case SALEOFFICE:
			searchTask = new TSearchBySaleOffice(callBack, CityUtil.getCurCityId(), keyWord);
			break;
		case RENTOFFICE:
			searchTask = new TSearchByRentOffice(callBack, CityUtil.getCurCityId(), keyWord);
			break;
		case SALESHOP:
			searchTask = new TSearchBySaleShop(callBack, CityUtil.getCurCityId(), keyWord);
			break;
		case RENTSHOP:
			searchTask = new TSearchByRentShop(callBack, CityUtil.getCurCityId(), keyWord);
			break;
		case WANT_SALEHOUSE:
			searchTask = new TSearchByWantedBuyHouse(callBack, CityUtil.getCurCityId(),
					keyWord);
			break;
		case WANT_RENTHOUSE:
			searchTask = new TSearchByWantedRentHouse(callBack, CityUtil.getCurCityId(),
					keyWord);
			break;
		case WANT_SALEOFFICE:
			searchTask = new TSearchByWantedBuyOffice(callBack, CityUtil.getCurCityId(),
					keyWord);
			break;
		case WANT_RENTOFFICE:
			searchTask = new TSearchByWantedRentOffice(callBack, CityUtil.getCurCityId(),
					keyWord);
			break;
		case WANT_SALESHOP:
			searchTask = new TSearchByWantedBuyShop(callBack, CityUtil.getCurCityId(),
					keyWord);
			break;
		case WANT_RENTSHOP:
			searchTask = new TSearchByWantedRentShop(callBack, CityUtil.getCurCityId(),
					keyWord);
			break;
		}

		// Shown before posting, so both lists stay hidden until onEnd runs.
		showLoading(true);
		searchTask.post();
	}

	private void showLoading(boolean isShow) {
		if (isShow) {
			view_HouseSourceSearch.getRelativeLayout_loading().setVisibility(
					View.VISIBLE);
			view_HouseSourceSearch.getListView_candidate().setVisibility(
					View.INVISIBLE);
			view_HouseSourceSearch.getListView_history().setVisibility(
					View.INVISIBLE);
		} else {
			view_HouseSourceSearch.getRelativeLayout_loading().setVisibility(
					View.INVISIBLE);
			// Candidates take priority over history. Only an empty result, or an empty query from
			// the text watcher, brings the history list back.
			if (canditates.size() > 0) {
				view_HouseSourceSearch.getListView_candidate().setVisibility(
						View.VISIBLE);
				view_HouseSourceSearch.getListView_history().setVisibility(
						View.INVISIBLE);

				canditatesAdapter.notifyDataSetChanged();
			} else {
				view_HouseSourceSearch.getListView_candidate().setVisibility(
						View.INVISIBLE);

				refreshHistoryView();

			}
		}
	}

	private void initVariable() {
		types = new ArrayList<String>();
		types.addAll(Arrays.asList(
				context.getResources().getStringArray(R.array.searchContent)));
		ScreenAloneAdapter adapter = new ScreenAloneAdapter(context, types);
		view_HouseSourceSearch.getListView_search().setAdapter(adapter);

		canditates = new ArrayList<W_SearchByKeyword>();
		canditatesAdapter = new CandidateListAdapter(context, 0, canditates);
		view_HouseSourceSearch.getListView_candidate().setAdapter(
				canditatesAdapter);

		histories = new ArrayList<String>();
		historyListAdapter = new HistoryListAdapter(context, 0, histories);
		view_HouseSourceSearch.getListView_history()
				.setAdapter(historyListAdapter);

		// Builds a centred "clear history" row and adds it as the history list's footer. Its
		// position therefore comes right after the last history entry, which onItemClick relies
		// on.
		RelativeLayout rl = new RelativeLayout(context);
		rl.setBackgroundResource(R.drawable.selector_texbutton);
		RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		rlParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		TextView tv = new TextView(context);
		tv.setText("清空搜索历史");
		tv.setTextSize(15f);
		tv.setTextColor(getResources().getColor(R.color.grayCharacter));
		int pad = DensityUtil.dip2px(context, 10f);
		tv.setPadding(pad, pad, pad, pad);
		tv.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.ico_search_trash, 0, 0, 0);
		tv.setCompoundDrawablePadding(DensityUtil.dip2px(context, 5f));
		rl.addView(tv, rlParams);
		view_HouseSourceSearch.getListView_history().addFooterView(rl);

		// 加载缓存
		loadHistory();
	}

	private void setEditorActionListener() {
		view_HouseSourceSearch.getAutocTv_content().setOnEditorActionListener(
				onEditorActionListener);
	}

	private void setListener() {
		view_HouseSourceSearch.getImageButton_delete().setOnClickListener(this);
		view_HouseSourceSearch.getTextView_type().setOnClickListener(this);
		view_HouseSourceSearch.getListView_search().setOnItemClickListener(
				this);
		view_HouseSourceSearch.getListView_history().setOnItemClickListener(
				this);
		view_HouseSourceSearch.getListView_candidate().setOnItemClickListener(
				this);
		view_HouseSourceSearch.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		// Every keystroke that leaves text triggers a fresh server request. Clearing the field
		// instead empties the candidates and shows history without any request.
		view_HouseSourceSearch.getAutocTv_content().addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (TextUtils.isEmpty(s)) {
					canditates.clear();
					canditatesAdapter.notifyDataSetChanged();
					showLoading(false);
				} else {
					RefreshCandidates(s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.title_leftBtn:
				finish();
				break;
			// Drops the kind-picker popup 8dp below the type label.
			case R.id.tv_housesource_search_type:
				view_HouseSourceSearch.getPopupWindow_search().showAsDropDown(
						view_HouseSourceSearch.getTextView_type(), 0,
						DensityUtil.dip2px(context, 8f));
				break;
			// Emptying the field fires the text watcher, which resets the lists.
			case R.id.ib_housesource_search_delete:
				view_HouseSourceSearch.getAutocTv_content().setText("");
				break;
		}
	}

	/**
	 * Handles three lists, told apart by parent id: suggestions, history, and otherwise the kind
	 * picker inside the popup.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (parent.getId() == R.id.lv_search_result) {
			// Header rows are subtracted so the position indexes the adapter's data.
			int realPos = position
					- view_HouseSourceSearch.getListView_candidate()
							.getHeaderViewsCount();
			String keyWord = canditatesAdapter.getItem(realPos).getTitle();
			if (!TextUtils.isEmpty(keyWord)) {
				doSearch(keyWord);
			}
		} else if (parent.getId() == R.id.lv_search_history) {
			int size = histories.size();
			int realPos = position
					- view_HouseSourceSearch.getListView_history()
							.getHeaderViewsCount();
			// A position equal to the entry count is the footer row. For example, with 3 entries,
			// rows 0–2 are entries and row 3 clears everything. The cleared list is saved at once
			// rather than waiting for onPause.
			if (size == realPos) {
				histories.clear();
				saveHistory();
				refreshHistoryView();
			} else {
				String keyWord = historyListAdapter.getItem(realPos);
				if (!TextUtils.isEmpty(keyWord)) {
					doSearch(keyWord);
				}
			}
		} else {
			// Kind-picker branch: position becomes the new searchType directly.
			searchType = position;
			view_HouseSourceSearch.getTextView_type().setText(
					types.get(position));
			view_HouseSourceSearch.getPopupWindow_search().dismiss();
			// Only the six non-wanted kinds have a hint. For the wanted kinds hintId stays 0 and
			// the field keeps whatever hint it had before.
			int hintId = 0;
			switch (searchType) {
			case SALEHOUSE:
			case RENTHOUSE:
				hintId = R.string.hint_house;
				break;
			case SALEOFFICE:
			case RENTOFFICE:
				hintId = R.string.hint_office;
				break;
			case SALESHOP:
			case RENTSHOP:
				hintId = R.string.hint_shop;
				break;
			}
			if (hintId != 0) {
				view_HouseSourceSearch.getAutocTv_content().setHint(hintId);
			}
		}
	}

	TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Reacts only to the search action from the keyword field. Returning true consumes the
			// event; other actions return false and get default handling.
			if (v == view_HouseSourceSearch.getAutocTv_content()
					&& actionId == EditorInfo.IME_ACTION_SEARCH) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isAcceptingText()) {// 如果共享输入法区域可以获取输入文本 隐藏输入法
					imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),
							0);
				}
				String keyWord = view_HouseSourceSearch.getAutocTv_content()
						.getText().toString();
				// An empty field shows a toast instead of searching, so no empty keyword enters
				// history.
				if (keyWord.length() <= 0) {
					Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
				} else {
					doSearch(keyWord);
				}
				return true;
			} else {
				return false;
			}
		}
	};

	/**
	 * The keyword goes into history and opens the type's list screen as the "searchContent" extra;
	 * the wanted types open the wanted-buy or wanted-rent list on their kind ("sourceIndex").
	 */
	private void doSearch(String keyWord) {
		// History is updated in memory only here. It reaches preferences in onPause.
		addHistoryItem(keyWord);
		if (searchType == SALEHOUSE) {
			startActivity(new Intent(context, Activity_SaleHouseList.class)
					.putExtra("searchContent", keyWord));
		} else if (searchType == RENTHOUSE) {
			startActivity(new Intent(context, Activity_RentHouseList.class)
					.putExtra("searchContent", keyWord));
		} else if (searchType == SALEOFFICE) {
			startActivity(new Intent(context, Activity_SaleOfficeList.class)
					.putExtra("searchContent", keyWord));
		} else if (searchType == RENTOFFICE) {
			startActivity(new Intent(context, Activity_RentOfficeList.class)
					.putExtra("searchContent", keyWord));
		} else if (searchType == SALESHOP) {
			startActivity(new Intent(context, Activity_SaleShopList.class)
					.putExtra("searchContent", keyWord));
		} else if (searchType == RENTSHOP) {
			startActivity(new Intent(context, Activity_RentShopList.class)
					.putExtra("searchContent", keyWord));
		} else {
			// 求购: 0 住宅, 1 写字楼, 2 商铺; 求租: 0 住宅, 2 写字楼, 3 商铺
			int kind = (searchType - WANT_SALEHOUSE) / 2;
			// Even offsets from WANT_SALEHOUSE are buy kinds and odd ones are rent kinds. For
			// example, WANT_RENTOFFICE (9) gives offset 3, so kind = 1, buy = false and
			// sourceIndex = 2.
			boolean buy = (searchType - WANT_SALEHOUSE) % 2 == 0;
			startActivity(new Intent(context, buy ? Activity_WantedBuyList.class : Activity_WantedRentList.class)
					.putExtra("searchContent", keyWord).putExtra("sourceIndex", buy || kind == 0 ? kind : kind + 1));
		}
	}

	/**
	 * Hides the list when there are no entries, which also hides the footer. That is why "clear"
	 * disappears after clearing.
	 */
	private void refreshHistoryView() {
		if (histories.size() == 0) {
			view_HouseSourceSearch.getListView_history().setVisibility(
					View.INVISIBLE);
		} else {
			if (view_HouseSourceSearch.getListView_history().getVisibility() != View.VISIBLE) {
				view_HouseSourceSearch.getListView_history().setVisibility(
						View.VISIBLE);
			}

			historyListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Passes 0 as the layout resource because getView builds and reuses Item_HomeSearchList rows
	 * itself.
	 */
	private class CandidateListAdapter extends ArrayAdapter<W_SearchByKeyword> {

		public CandidateListAdapter(Context context, int resource,
				List<W_SearchByKeyword> objects) {
			super(context, 0, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item_HomeSearchList item;
			if (convertView == null) {
				item = new Item_HomeSearchList(context);
			} else {
				item = (Item_HomeSearchList) convertView;
			}

			item.addContent(getItem(position));

			return item;
		}
	}

	private class HistoryListAdapter extends ArrayAdapter<String> {

		public HistoryListAdapter(Context context, int resource,
				List<String> objects) {
			super(context, resource, objects);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item_HomeHistoryList item;
			if (convertView == null) {
				item = new Item_HomeHistoryList(context);
			} else {
				item = (Item_HomeHistoryList) convertView;
			}

			item.addContent(getItem(position));
			// The tag is reset on every bind, so a recycled row deletes the entry it currently
			// shows.
			item.getIb_delete().setTag(position);
			item.setOnDeleteClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// Unboxing to int makes remove take the index overload rather than
						// remove(Object). The deletion is persisted on the next onPause.
						int pos = (Integer) v.getTag();
						histories.remove(pos);
						refreshHistoryView();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			return item;
		}
	}

	/**
	 * Moves a repeated keyword to the front instead of duplicating it, then caps the list. For
	 * example, with 10 entries a new keyword makes 11 and the last, oldest one is dropped; a
	 * repeated keyword keeps the count unchanged.
	 */
	private void addHistoryItem(String record) {
		if (histories.contains(record)) {
			histories.remove(record);
		}
		histories.add(0, record); // 最新添加的排在最前
		int cnt = histories.size();
		if (cnt > MAX_HISTORY_ITEMS) {
			histories.remove(cnt - 1);
		}
	}

	/**
	 * 加载搜索记录
	 */
	private void loadHistory() {
		// Replaces histories only when parsing returns a list, then refreshes visibility either
		// way.
		String json = SearchShdPrefUtil.readSearchHistory();
		List<String> list;
		try {
			list = jsonToList(json);
			histories.clear();
			histories.addAll(list);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		refreshHistoryView();
	}

	/**
	 * 保存搜索记录
	 */
	private void saveHistory() {
		String json = listToJson(histories);
		SearchShdPrefUtil.saveSearchHistory(json);
	}

	/**
	 * 将Json格式的字符串转化为List，Json格式如：[{key:value},{key:value},...]
	 */
	private List<String> jsonToList(String json) throws JSONException {
		List<String> items = new ArrayList<String>();
		Gson gson = new Gson();
		List<HistoryItem> raws = gson.fromJson(json,
				new TypeToken<List<HistoryItem>>() {
				}.getType());
		// A null result, as from a missing stored string, or an empty array yields an empty list.
		if (raws != null && raws.size() > 0) {
			for (HistoryItem item : raws) {
				items.add(item.getRecord());
			}
		} else {
			return items;
		}
		return items;
	}

	@SuppressWarnings("unused")
	private class HistoryItem {
		private String record;

		public String getRecord() {
			return record;
		}

	}

	/**
	 * 将List转化为Json格式的字符串，Json格式如：[{key:value},{key:value},...]
	 */
	private String listToJson(List<String> list) {
		// Writes each entry as an object under HISTORY_ITEM_KEY, for example ["a","b"] becomes
		// [{"record":"a"},{"record":"b"}], the shape jsonToList reads back.
		if (list != null) {
			JsonArray jArray = new JsonArray();
			for (int i = 0; i < list.size(); i++) {
				JsonObject jObject = new JsonObject();
				jObject.addProperty(HISTORY_ITEM_KEY, list.get(i));
				jArray.add(jObject);
			}

			return jArray.toString();
		}
		return null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves whatever adds and deletes happened since the last save.
		saveHistory();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Leaves suggestions in place if they are showing; otherwise redraws history, which
		// doSearch may have changed.
		if (view_HouseSourceSearch.getListView_candidate().getVisibility() != View.VISIBLE) {
			refreshHistoryView();
		}
	}
}
