/*
 * Lists the user's orders, filtered by order type and state, through one Task_OrderListForMe that
 * fills orderList, notifies the adapter and calls back onCompleted. Filter picks push the new
 * value into the task and reload it, and every onResume reloads as well. Each row carries delete,
 * pay, refund and evaluation buttons whose listeners read the order from the tapped view's tag.
 * Delete and pay call the web interfaces directly, while refund and evaluation open their own
 * screens.
 */
package com.alnonor.shht.activity.personinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.activity.Activity_RegistrationConfirm;
import com.alnonor.shht.activity.Activity_ValuationConfirm;
import com.alnonor.shht.adapters.ScreenAloneAdapter;
import com.alnonor.shht.customv_view.Item_Order;
import com.alnonor.shht.model.screening.M_OrderScreening;
import com.alnonor.shht.util.task.ITaskListener;
import com.alnonor.shht.util.task.Task_OrderListForMe;
import com.alnonor.shht.view.View_MyOrderList;
import com.alnonor.shht.webinterface.TuOrderDel;
import com.alnonor.shht.webinterface.TuOrderRegistrationDetail;
import com.alnonor.shht.webinterface.TuOrderValuationDetail;
import com.alnonor.shht.webinterface.model.W_Base_Order;
import com.alnonor.shht.webinterface.model.W_OrderRegistration;
import com.alnonor.shht.webinterface.model.W_OrderRegistrationDetail;
import com.alnonor.shht.webinterface.model.W_OrderValuation;
import com.alnonor.shht.webinterface.model.W_OrderValuationDetail;

import java.util.ArrayList;
import java.util.List;

/** 我的订单页面 */
public class Activity_MyOrderList extends Activity_Base implements
		View.OnClickListener, AdapterView.OnItemClickListener, ITaskListener {

	private List<W_Base_Order> orderList;
	private OrderAdapter adapter;
	private View_MyOrderList view_MyOrderList;
	/**
	 * type and state start null, which is also what the all button restores. They reach the task
	 * only once, at construction, so later changes must be pushed with setType and setState before
	 * excuteReset.
	 */
	private String type;
	private Integer state;
	private Task_OrderListForMe task_OrderListForMe;
	
	private M_OrderScreening m_order;
	private ScreenAloneAdapter typeAdapter;
	private ScreenAloneAdapter stateAdapter;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view_MyOrderList = new View_MyOrderList(context);
		setContentView(view_MyOrderList.getView());
		
		initVariable();
		setListener();
	}

	private void initVariable() {
		orderList = new ArrayList<W_Base_Order>();
		adapter = new OrderAdapter();
		view_MyOrderList.getListView_orderList().setAdapter(adapter);
		// The task is created here, but the first load happens in onResume, which runs after
		// onCreate.
		task_OrderListForMe = new Task_OrderListForMe(context, type, state,
				orderList, adapter, this);
		m_order=new M_OrderScreening();
		typeAdapter=new ScreenAloneAdapter(context, m_order.getTypeList());
		stateAdapter=new ScreenAloneAdapter(context, m_order.getStateList());
		view_MyOrderList.getListView_type().setAdapter(typeAdapter);
		view_MyOrderList.getListView_state().setAdapter(stateAdapter);
	}

	private void setListener() {
		view_MyOrderList.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_MyOrderList.getListView_orderList().setOnItemClickListener(this);
		view_MyOrderList.getListView_type().setOnItemClickListener(this);
		view_MyOrderList.getListView_state().setOnItemClickListener(this);
		view_MyOrderList.getTextView_all().setOnClickListener(this);
		view_MyOrderList.getListView_orderList().setonRefreshListener(new PullToRefreshView.OnRefreshListener() {
					@Override
					public void onRefresh() {
						task_OrderListForMe.excuteReset();
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.all:
			type = null;
			state = null;
			task_OrderListForMe.setType(type);
			task_OrderListForMe.setState(state);
			task_OrderListForMe.excuteReset();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (parent.getId()) {
		case R.id.orderlist:
			int i=position-view_MyOrderList.getListView_orderList().getHeaderViewsCount();
			if(i<0){
				break;
			}
			// Any orderType other than "valuation" opens the registration detail; only the order's
			// tableId is passed.
			if(orderList.get(i).getOrderType().equals("valuation")){
				startActivity(new Intent(context,Activity_OrderDetailOfValuation.class).putExtra("OrderDetail", orderList.get(i).getTableId()));
			}else {
				startActivity(new Intent(context,Activity_OrderDetailOfRegistration.class).putExtra("OrderDetail", orderList.get(i).getTableId()));
			}
			break;
		case R.id.orderType:
			typeAdapter.setSelection(position);
			typeAdapter.notifyDataSetChanged();
			// Row 0 selects "registration" and every other row selects "valuation".
			type=position==0?"registration":"valuation";
			task_OrderListForMe.setType(type);
			task_OrderListForMe.excuteReset();
			view_MyOrderList.getTextView_type().hidePopup();
			break;
		case R.id.orderState:
			// The state row index is sent as-is as the state filter.
			state=position;
			stateAdapter.setSelection(position);
			stateAdapter.notifyDataSetChanged();
			task_OrderListForMe.setState(state);
			task_OrderListForMe.excuteReset();
			view_MyOrderList.getTextView_state().hidePopup();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume fetches the list when the screen first shows and again after
		// returning from the detail, refund, evaluation or payment screens.
		task_OrderListForMe.excuteReset();
	}

	@Override
	public void onCompleted() {
		view_MyOrderList.getListView_orderList().onRefreshComplete();
		// An empty result scrolls back to the top; list loads here show no progress dialog, so
		// none is dismissed.
		if (orderList.size() == 0) {
			view_MyOrderList.getListView_orderList().setSelection(0);
		}
	}
	
	class OrderAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return orderList.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			Item_Order item;
			// Recycled views are cast to Item_Order, so every row of this list must be an
			// Item_Order.
			if (convertView == null) {
				item = new Item_Order(context);
			} else {
				item = (Item_Order) convertView;
			}
			// setData receives the four button listeners, and each of them reads the order back
			// from the tapped view's tag.
			item.setData(orderList.get(position), deleteListener,
					payClickListener, drawbackListener, evaluationListener);
			// Drawing the last row runs the task again when needFresh() is true, so more orders
			// can be appended.
			if (position == orderList.size() - 1
					&& task_OrderListForMe.needFresh()) {
				task_OrderListForMe.excute();
			}
			return item;
		}
	}
	
	View.OnClickListener deleteListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Declared final so the callback can remove this exact object. Removal happens only in
			// resultSuccess, and onEnd dismisses the dialog shown here.
			final W_Base_Order w = (W_Base_Order) v.getTag();
			progressDialog.show("请稍候……");
			new TuOrderDel(new SHHTAjaxCallBack(context) {
				public void resultSuccess(String jsonStr) {
					orderList.remove(w);
					adapter.notifyDataSetChanged();
				};

				@Override
				public void onEnd() {
					progressDialog.dismiss();
				}
			}, w.getTableId()).post();
		}
	};

	View.OnClickListener payClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			W_Base_Order w = (W_Base_Order) v.getTag();
			// Orders whose type is neither "registration" nor "valuation" are ignored.
			if (w.getOrderType().equals("registration")) {
				payForRegistration(w);
			} else if (w.getOrderType().equals("valuation")) {
				payForValuation(w);
			}
		}
	};
	
	View.OnClickListener drawbackListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			W_Base_Order w=(W_Base_Order) v.getTag();
			// Opens the refund screen for this order's tableId with request code 11.
			startActivityForResult(new Intent(context,Activity_Refund.class).putExtra("Refund", w.getTableId()),11);
		}
	};
	
	View.OnClickListener evaluationListener=new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			W_Base_Order w=(W_Base_Order) v.getTag();
			// Passes the whole order object, unlike the other screens, which get only its tableId.
			startActivity(new Intent(context,Activity_OrderEvaluate.class).putExtra("ORDER", w));
		}
	};
	
	/** 继续登记支付 */
	private void payForRegistration(W_Base_Order w) {
		// Fetches the full registration detail first, then opens the confirm screen with
		// is_orignal_pay set to false. Inside the callback, w is the detail result and hides the
		// parameter.
		new TuOrderRegistrationDetail(new SHHTAjaxCallBack(context) {
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_OrderRegistrationDetail w = TuOrderRegistrationDetail
						.getSuccessResult(jsonStr);
				W_OrderRegistration order = w.getOrderRegistration();
				Intent i = new Intent();
				i.setClass(context, Activity_RegistrationConfirm.class);
				i.putExtra("information", order);
				i.putExtra("is_orignal_pay", false);
				startActivity(i);
			};
		}, w.getTableId()).post();
	}

	/** 继续评估支付 */
	private void payForValuation(W_Base_Order w) {
		// Same flow as payForRegistration, but with the valuation detail and the valuation confirm
		// screen.
		new TuOrderValuationDetail(new SHHTAjaxCallBack(context) {
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_OrderValuationDetail w = TuOrderValuationDetail
						.getSuccessResult(jsonStr);
				W_OrderValuation order = w.getOrderValuation();
				Intent i = new Intent();
				i.setClass(context, Activity_ValuationConfirm.class);
				i.putExtra("information", order);
				i.putExtra("is_orignal_pay", false);
				startActivity(i);
			};
		}, w.getTableId()).post();
	}
}
