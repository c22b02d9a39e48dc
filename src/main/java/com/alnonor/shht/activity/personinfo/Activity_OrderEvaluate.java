/*
 * Collects ratings and an optional comment for an order passed as a serialized W_Base_Order in the
 * "ORDER" extra. initVariable shows the order summary. Each of the four rating bars writes its own
 * score field through onRatingChanged. The confirm button calls commit. commit posts
 * TuOrderEvaluate with the order's table id, the four scores and the comment. On success it toasts
 * and closes the screen.
 */
package com.alnonor.shht.activity.personinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.view.View_OrderEvaluate;
import com.alnonor.shht.webinterface.TuOrderEvaluate;
import com.alnonor.shht.webinterface.model.W_Base_Order;

public class Activity_OrderEvaluate extends Activity_Base implements View.OnClickListener,RatingBar.OnRatingBarChangeListener{

	private View_OrderEvaluate view_OrderEvaluate;
	/**
	 * Each score starts at 0, which commit treats as unrated; while all four are 0 nothing is
	 * posted.
	 */
	private Integer attitude = 0;
	private Integer recovery = 0;
	private Integer satisfaction = 0;
	private Integer assessment = 0;
	private W_Base_Order w_Base_Order;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view_OrderEvaluate = new View_OrderEvaluate(context);
		setContentView(view_OrderEvaluate.getView());
		initVariable();
		setListener();
	}

	private void initVariable() {
		w_Base_Order = (W_Base_Order) getIntent().getSerializableExtra("ORDER");
		// Only orderType "valuation" gets the valuation label; any other value shows the
		// registration label.
		view_OrderEvaluate.getTextView_type().setText(w_Base_Order.getOrderType().equals("valuation")?"委托估价":"委托办证");
		view_OrderEvaluate.getTextView_address().setText(w_Base_Order.getAddress());
		view_OrderEvaluate.getTextView_name().setText(w_Base_Order.getContactName()+"");
		view_OrderEvaluate.getTextView_phone().setText(w_Base_Order.getContactPhone());
		view_OrderEvaluate.getTextView_time().setText(w_Base_Order.getOrderTime());
		// A null price shows the offline-payment text; otherwise a price of 300 shows "￥300元".
		view_OrderEvaluate.getTextView_price().setText(w_Base_Order.getThePrice()==null?"线下支付":"￥" + w_Base_Order.getThePrice() + "元"); 
	}

	private void setListener() {
		view_OrderEvaluate.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_OrderEvaluate.getButton_sure().setOnClickListener(this);
		view_OrderEvaluate.getRatingBar_attitude().setOnRatingBarChangeListener(this);
		view_OrderEvaluate.getRatingBar_recovery().setOnRatingBarChangeListener(this);
		view_OrderEvaluate.getRatingBar_satisfaction().setOnRatingBarChangeListener(this);
		view_OrderEvaluate.getRatingBar_assessment().setOnRatingBarChangeListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			commit();
			break;
		case R.id.title_leftBtn:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// Rating bars are told apart by view id, so one listener serves all four; other ids are
		// ignored.
		switch (ratingBar.getId()) {
		case R.id.attitude:
			// The int cast drops any fraction, e.g. 3.5 stars become 3. A bar set back to 0 counts
			// as unrated again.
			attitude = (int) rating;
			break;
		case R.id.recovery:
			recovery = (int) rating;
			break;
		case R.id.satisfaction:
			satisfaction = (int) rating;
			break;
		case R.id.assessment:
			assessment = (int) rating;
			break;
		default:
			break;
		}
	}

	private void commit() {
		String content = view_OrderEvaluate.getEditText_content().getText().toString();
		// An empty comment is sent as null; a comment made only of spaces is sent as typed.
		if(content.equals("")){
			content = null;
		}
		// Any single non-zero score is enough; the unrated ones are sent as 0.
		if(attitude==0 && recovery==0 && satisfaction==0 && assessment==0){
			Toast.makeText(context, "请至少选择一项进行评价", Toast.LENGTH_SHORT).show();
		}else{
			// Only resultSuccess is overridden, so the screen stays open unless the request
			// succeeds.
			new TuOrderEvaluate(new SHHTAjaxCallBack(context) {
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					Toast.makeText(Activity_OrderEvaluate.this.context, "评价成功", Toast.LENGTH_SHORT).show();
					Activity_OrderEvaluate.this.finish();
				}
			}, w_Base_Order.getTableId(), attitude, recovery, satisfaction, assessment, content).post();
		}
	}
}
