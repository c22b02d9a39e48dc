/*
 * Shows one broker's details, loaded from the server by the id passed in the BROKER_ID extra. The
 * reply fills the view and the contact bar and sets the broker field. onResume and both listing
 * links act only once that field is set. The phone number is shown in full only to logged-in
 * users; otherwise it is passed through OtherUtil.phoneAdjust first.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_BrokerDetail;
import com.alnonor.shht.webinterface.TBrokerDetail;
import com.alnonor.shht.webinterface.model.W_Broker;
import com.alnonor.shht.webinterface.model.W_BrokerRaw;
import com.alnonor.shht.webinterface.model.W_TBrokerDetail;

public class Activity_BrokerDetail extends Activity_Base implements
		View.OnClickListener {

	public static final String BROKER_ID = "brokerID";
	private View_BrokerDetail view_BrokerDetail;
	private W_Broker broker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_BrokerDetail = new View_BrokerDetail(context);
		// With no extra, the id is -1 and requestDetailFromWeb sends nothing, leaving the screen
		// unfilled.
		int brokerID = getIntent().getIntExtra(BROKER_ID, -1);
		requestDetailFromWeb(brokerID);
		setContentView(view_BrokerDetail.getView());
		setListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// broker stays null until the reply arrives, so the first resume after creation normally
		// does nothing. Later resumes, such as returning from another screen, redo the phone text
		// for the current login state.
		if(broker != null) {
			if (UserUtil.hasLogin()) {
				view_BrokerDetail.getTextView_phone().setText(
						broker.getContactInfo());
			} else {
				view_BrokerDetail.getTextView_phone().setText(
						OtherUtil.phoneAdjust(context, broker.getContactInfo()));
			}
		}
	}

	private void setContact() {
		if (broker != null) {
			view_BrokerDetail.getContactBar().setContactInfo(broker.getContactInfo(), broker.getHuanXinId());
			view_BrokerDetail.getContactBar().setOnline(broker.isOnline());
		}
	}

	private void requestDetailFromWeb(int brokerID) {
		if (brokerID != -1) {
			SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(this) {
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					W_TBrokerDetail w_TBrokerDetail = TBrokerDetail
							.getSuccessResult(jsonStr);
					W_BrokerRaw brokerRaw = w_TBrokerDetail.getBroker();
					// Stored before the view and contact bar are filled, because onResume and
					// onClick read this field to decide whether to act.
					broker = brokerRaw.toBroker();
					view_BrokerDetail.initView(broker);
					setContact();
				}

				@Override
				public void onEnd() {
					super.onEnd();
					progressDialog.dismiss();
				}
			};
			TBrokerDetail tBrokerDetail = new TBrokerDetail(callBack, brokerID);
			progressDialog.show("请稍候……");
			tBrokerDetail.post();
		}
	}

	private void setListener() {
		view_BrokerDetail.getLayout_Title_Common().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_BrokerDetail.getLinearLayout_secondhand().setOnClickListener(this);
		view_BrokerDetail.getLinearLayout_rent().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.ll_brokerdetail_secondhandhouse:
			if (broker != null) {
				// Opens the broker's sale listing (or, below, the rent listing) under the same
				// BROKER_ID key; taps are ignored until the details have loaded.
				Intent intent = new Intent(this,
						Activity_SaleHouseListBroker.class);
				intent.putExtra(BROKER_ID,
						broker.getId());
				startActivity(intent);
			}
			break;
		case R.id.ll_brokerdetail_rent:
			if (broker != null) {
				Intent intent = new Intent(this,
						Activity_RentHouseListBroker.class);
				intent.putExtra(BROKER_ID,
						broker.getId());
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}
}
