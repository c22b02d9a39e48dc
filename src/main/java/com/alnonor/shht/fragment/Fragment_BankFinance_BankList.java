/*
 * Lists the banks that offer house-purchase loans or consumption loans for the current city,
 * chosen by the "apply_type" argument. onCreateView builds the view and then calls init, which
 * posts the matching web request and shows a progress dialog until the callback's onEnd. On
 * success the JSON is parsed into bankList and a matching adapter is bound to the list view. Each
 * row's apply button stores its bank in the BankShm singleton and then starts the matching step-1
 * application activity.
 */
package com.alnonor.shht.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.libs.util.ProgressDialog;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Bank_ConsumptionMortgageApplyStep1;
import com.alnonor.shht.activity.Activity_Bank_HouseMortgageApplyStep1;
import com.alnonor.shht.constant.S_BankFinance;
import com.alnonor.shht.customv_view.Item_BankHouseEnd;
import com.alnonor.shht.customv_view.Item_Bank_Consumption;
import com.alnonor.shht.customv_view.Item_Bank_Consumption_end;
import com.alnonor.shht.customv_view.Item_Bank_House;
import com.alnonor.shht.model.sharedmemory.BankShm;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.view.View_BankFinance_BankList;
import com.alnonor.shht.webinterface.TBankListForConsume;
import com.alnonor.shht.webinterface.TBankListForPurchase;
import com.alnonor.shht.webinterface.model.W_Bank;
import com.alnonor.shht.webinterface.model.W_TBankListForConsume;
import com.alnonor.shht.webinterface.model.W_TBankListForPurchase;

import java.util.ArrayList;
import java.util.List;

public final class Fragment_BankFinance_BankList extends Fragment implements
		View.OnClickListener {

	/**
	 * onAttach runs before onCreateView, so context is set here before the view, the dialog and
	 * the adapters use it.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.context = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view_bankList = new View_BankFinance_BankList(context);

		// The caller must supply arguments holding "apply_type". If the value is neither House nor
		// Consumption, no request is posted and no adapter is set.
		applyType = (S_BankFinance.ApplyType) getArguments()
				.getSerializable("apply_type");

		listView = view_bankList.getBankListView();
		bankList = new ArrayList<W_Bank>();

		// The dialog must exist before init, because init shows it right before posting.
		progressDialog = new ProgressDialog(context);

		init();
		setListener();

		return view_bankList.getView();
	}

	private void setListener() {

	}

	private void init() {

		SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {

			@Override
			public void resultSuccess(String result) {
				super.resultSuccess(result);

				// If parsing returns null, bankList stays the empty list from onCreateView and the
				// adapter is still bound, so the list shows no rows.
				if (applyType == S_BankFinance.ApplyType.House) {
					W_TBankListForPurchase w = TBankListForPurchase
							.getSuccessResult(result);
					if (w != null) {
						bankList = w.getBankList();
					}

					adapterForHouse = new BankListHouseAdapter(context,
							bankList);
					listView.setAdapter(adapterForHouse);

				} else if (applyType == S_BankFinance.ApplyType.Consumption) {
					W_TBankListForConsume w = TBankListForConsume
							.getSuccessResult(result);
					if (w != null) {
						bankList = w.getBankList();
					}

					adapterForConsumption = new BankListConsumptionAdapter(
							context, bankList);
					listView.setAdapter(adapterForConsumption);

				}

			}

			@Override
			public void onEnd() {
				super.onEnd();
				// Dismisses the dialog that init showed just before post.
				progressDialog.dismiss();
			}

		};

		// Both request types are sent with the id of the city currently selected in CityUtil.
		if (applyType == S_BankFinance.ApplyType.House) {
			TBankListForPurchase t = new TBankListForPurchase(callBack,
					CityUtil.getCurCityId());
			progressDialog.show("请稍候");
			t.post();
		} else if (applyType == S_BankFinance.ApplyType.Consumption) {
			TBankListForConsume t = new TBankListForConsume(callBack,
					CityUtil.getCurCityId());
			progressDialog.show("请稍候");
			t.post();
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
	}

	private View_BankFinance_BankList view_bankList;

	private List<W_Bank> bankList;

	private Context context;

	private ListView listView;

	private BankListHouseAdapter adapterForHouse;

	private BankListConsumptionAdapter adapterForConsumption;

	private S_BankFinance.ApplyType applyType;

	private ProgressDialog progressDialog;

	/**
	 * Binds bank rows for house loans, where every row but the last is an Item_Bank_House.
	 */
	public class BankListHouseAdapter extends BaseAdapter {

		/**
		 * The chosen bank is passed to the next screen through this shared singleton, since the
		 * Intent carries no extras.
		 */
		private BankShm bankShm = BankShm.getInstance();

		public BankListHouseAdapter(Context context, List<W_Bank> list) {
			this.list = list;
			this.context = context;
		}

		private List<W_Bank> list;

		private Context context;

		@Override
		public int getCount() {
			// list must not be null; an empty list yields zero rows and getView is never called.
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// With three banks, positions 0 and 1 become Item_Bank_House rows and position 2
			// becomes Item_BankHouseEnd; with a single bank, the only row is the end row.
			View view;

			// the last row uses its own item layout
			if (position == list.size() - 1) {
				// The end row is always newly built and never taken from convertView.
				Item_BankHouseEnd end = new Item_BankHouseEnd(context);
				view = end;
				end.setData(context, list.get(position));

				View.OnClickListener listener = new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The bank is stored before startActivity so it is already set when the
						// next activity starts.
						bankShm.setBank(list.get(position));

						Intent intent = new Intent(context,
								Activity_Bank_HouseMortgageApplyStep1.class);
						// This is the enclosing fragment's startActivity, reachable because the
						// adapter is a non-static inner class.
						startActivity(intent);

					}
				};
				end.getBtn_apply().setOnClickListener(listener);

			} else {
				Item_Bank_House item;
				// The exact class check rejects a recycled end row, which must not be bound as a
				// normal item.
				if (convertView != null
						&& convertView.getClass() == Item_Bank_House.class) {
					item = (Item_Bank_House) convertView;
				} else {
					item = new Item_Bank_House(context);
				}

				item.setData(context, list.get(position));

				View.OnClickListener listener = new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						bankShm.setBank(list.get(position));

						Intent intent = new Intent(context,
								Activity_Bank_HouseMortgageApplyStep1.class);
						startActivity(intent);

					}
				};
				// The listener is replaced on every bind, so a recycled row opens the bank at its
				// current position rather than its old one.
				item.getBtn_apply().setOnClickListener(listener);

				view = item;
			}

			return view;
		}

	}

	/**
	 * Works like the house adapter, but uses consumption item views and opens the consumption-loan
	 * step-1 activity.
	 */
	public class BankListConsumptionAdapter extends BaseAdapter {

		private BankShm bankShm = BankShm.getInstance();

		public BankListConsumptionAdapter(Context context, List<W_Bank> list) {
			this.list = list;
			this.context = context;
		}

		private List<W_Bank> list;

		private Context context;

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			View view;

			// the last row uses its own item layout
			if (position == list.size() - 1) {
				// The end row is rebuilt on every call, like the house adapter's end row.
				Item_Bank_Consumption_end end = new Item_Bank_Consumption_end(
						context);
				view = end;
				end.setData(context, list.get(position));

				View.OnClickListener listener = new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						bankShm.setBank(list.get(position));

						Intent intent = new Intent(context,
								Activity_Bank_ConsumptionMortgageApplyStep1.class);
						startActivity(intent);

					}
				};
				end.getBtn_apply().setOnClickListener(listener);

			} else {
				Item_Bank_Consumption item;
				// Only a recycled Item_Bank_Consumption is reused; an end view falls through to a
				// new item.
				if (convertView != null
						&& convertView.getClass() == Item_Bank_Consumption.class) {
					item = (Item_Bank_Consumption) convertView;
				} else {
					item = new Item_Bank_Consumption(context);
				}

				item.setData(context, list.get(position));

				View.OnClickListener listener = new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// Stores the tapped bank in the shared singleton for the consumption
						// application flow.
						bankShm.setBank(list.get(position));

						Intent intent = new Intent(context,
								Activity_Bank_ConsumptionMortgageApplyStep1.class);
						startActivity(intent);

					}
				};
				// Rebinding the listener keeps a reused row tied to the bank at its current
				// position.
				item.getBtn_apply().setOnClickListener(listener);

				view = item;
			}

			return view;
		}

	}

}
