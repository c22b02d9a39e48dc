/*
 * Shows a wanted-rent shop listing that arrives as a serialized W_WantedRentShop under the intent
 * extra "WantedRentHouse". The listing is loaded and rendered first, then click handling is
 * registered, and finally the "source_from" extra adjusts the icon and contact layout. The phone
 * number is shown in full only to a logged-in user; onResume re-applies that rule after the login
 * screen returns. Dialing, SMS and messaging require a login, and the contact button sends the
 * user's details to the server.
 */
package com.alnonor.shht.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.customv_view.Dialog_ContactEdit;
import com.alnonor.shht.util.ContactEditUtil;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.ShareToSMSUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_WantedRentShopDetail;
import com.alnonor.shht.webinterface.TSendMessageToLandlord;
import com.alnonor.shht.webinterface.model.W_WantedRentShop;

public class Activity_WantedRentShopDetail extends Activity_Base implements
	View.OnClickListener {

	private View_WantedRentShopDetail view_WantedRentShopDetail;
	/**
	 * Set in initVariable and dereferenced by every other method, so it must be loaded before
	 * them.
	 */
	private W_WantedRentShop w_WantedRentShop;
	/**
	 * Request codes for the login screen, one for each action attempted while logged out.
	 */
	private final static int request_takePhone=11;
	private final static int request_sms=12;
	private final static int request_message=13;
	private String source;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_WantedRentShopDetail=new View_WantedRentShopDetail(context);
		setContentView(view_WantedRentShopDetail.getView());
		
		initVariable();
		
		setListener();
		// Handled after initVariable, so the "sourceZhiWu" branch can hide the contact bar that
		// setContact already populated.
		source=getIntent().getStringExtra("source_from");
		doWithSource();
	}
	/**
	 * 根据来源显示是显示来自“个人”，“经纪人”还是"职务分配"
	 */
	private void doWithSource(){
		// Any source other than the three checked values leaves the layout untouched.
		if(source==null){
			return ;
		}else if(source.equals("sourceBroker")){
			view_WantedRentShopDetail.getIvSource().setImageResource(R.drawable.ico_housetype_broker);
		}else if(source.equals("sourcePersonal")){
			view_WantedRentShopDetail.getIvSource().setImageResource(R.drawable.ico_housetype_people);
		}else if(source.equals("sourceZhiWu")){//职务
			view_WantedRentShopDetail.getIvSource().setImageResource(R.drawable.ico_housetype_zhiwu);
			// Assigned listings swap the phone row and contact bar for a single contact-request
			// button.
			view_WantedRentShopDetail.getLl_phone().setVisibility(View.GONE);
			view_WantedRentShopDetail.getBtn_contact().setVisibility(View.VISIBLE);
			view_WantedRentShopDetail.getBtn_contact().setText("请求租人联系我");
			view_WantedRentShopDetail.getContactBar().setVisibility(View.GONE);
		}
	}
	private void initVariable() {
		// Unchecked cast; an absent extra leaves the field null and the following line throws.
		w_WantedRentShop = (W_WantedRentShop) getIntent()
				.getSerializableExtra("WantedRentHouse");
		view_WantedRentShopDetail.getTextView_title().setText(w_WantedRentShop.getAreaName()+" "+w_WantedRentShop.getTheTitle());
		// Renders e.g. "商铺 | <update time> | 编号: <property number>".
		view_WantedRentShopDetail.getTextView_type().setText("商铺" +" | "+w_WantedRentShop.getUpdateTime()+" | 编号: "+w_WantedRentShop.getPropertyNumber());
		setPriceView(w_WantedRentShop.getRent(),w_WantedRentShop.getPropertyFee());
		view_WantedRentShopDetail.getTextView_description().setText(OtherUtil.base64DecodeHtml(w_WantedRentShop.getTheDescription()));
		view_WantedRentShopDetail.getTextView_name().setText(w_WantedRentShop.getContactName());
		view_WantedRentShopDetail.getTextView_comName().setText(w_WantedRentShop.getBusinessAreaName());
		view_WantedRentShopDetail.getTextView_square().setText(w_WantedRentShop.getSquare()+"m²");
		view_WantedRentShopDetail.getTextView_degree().setText(w_WantedRentShop.getFinishDegree());
		OtherUtil.setFloorView(view_WantedRentShopDetail.getTextView_floor(), w_WantedRentShop.getTheStartFloor(), w_WantedRentShop.getTheEndFloor());
		view_WantedRentShopDetail.getTextView_rentType().setText(w_WantedRentShop.getRentType());
		// The first feature view lists the permitted business categories (fitManage) under the
		// "可经营类别：" label.
		OtherUtil.showFeatureViewForWant(view_WantedRentShopDetail.getTextView_facility(), "可经营类别：", w_WantedRentShop.getFitManage());
		OtherUtil.showFeatureViewForWant(view_WantedRentShopDetail.getTextView_feature(), "房源特色：", w_WantedRentShop.getFeature());
		// The raw number is shown only when logged in; otherwise OtherUtil.phoneAdjust decides
		// what is displayed.
		if(UserUtil.hasLogin()){
			view_WantedRentShopDetail.getTextView_phone().setText(w_WantedRentShop.getPhoneNumber());
		}else {
			view_WantedRentShopDetail.getTextView_phone().setText(OtherUtil.phoneAdjust(context, w_WantedRentShop.getPhoneNumber()));
		}
		// A null online flag is turned into false so unboxing into the boolean parameter cannot
		// throw.
		setContact(w_WantedRentShop.getPhoneNumber(), w_WantedRentShop.getHuanxinId(),w_WantedRentShop.getIsOnline()!=null?w_WantedRentShop.getIsOnline():false);
	}
	
	/**
	 * Rent type "面议" shows the negotiable string resource; any other type shows rent, e.g. 3000 as
	 * "3000元/月". The fee line is always set, e.g. 8.0 as "8.0元/平米·月". The rent type must not be
	 * null.
	 */
	private void setPriceView(Integer rent, Double propertyFee) {
		if (w_WantedRentShop.getRentType().equals("面议")) {
			view_WantedRentShopDetail.getTextView_price().setText(R.string.negotiable);
		} else {
			view_WantedRentShopDetail.getTextView_price().setText(rent+"元/月");
		}
		view_WantedRentShopDetail.getTextview_unitPrice().setText(propertyFee+"元/平米·月");
	}
	
	/**
	 * Gives the contact bar the phone and chat id, then sets its online state.
	 */
	private void setContact(String phone,String hxId,boolean isOnline){
		view_WantedRentShopDetail.getContactBar().setContactInfo(phone, hxId);
		view_WantedRentShopDetail.getContactBar().setOnline(isOnline);
	}
	
	/**
	 * Registers only the back button and the contact button; onClick dispatches on view id.
	 */
	private void setListener() {
		view_WantedRentShopDetail.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_WantedRentShopDetail.getBtn_contact().setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs after Activity_Login closes, which is how the full number appears once the
		// user has logged in.
		if(UserUtil.hasLogin()){
			view_WantedRentShopDetail.getTextView_phone().setText(w_WantedRentShop.getPhoneNumber());
		}else {
			view_WantedRentShopDetail.getTextView_phone().setText(OtherUtil.phoneAdjust(context, w_WantedRentShop.getPhoneNumber()));
		}
	}

	@Override
	public void onClick(View v) {
		// Each of the call, SMS and message cases opens Activity_Login with its own request code
		// and a toast when the user is logged out.
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.takePhone:
			if(UserUtil.hasLogin()){
				// ACTION_DIAL only opens the dialer with the number prefilled.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ w_WantedRentShop.getPhoneNumber())));
			}else {
				startActivityForResult(new Intent(context,Activity_Login.class), request_takePhone);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.sms:
			if(UserUtil.hasLogin()){
				ShareToSMSUtil.sharetosms(context, "", w_WantedRentShop.getPhoneNumber());
			}else {
				startActivityForResult(new Intent(context,Activity_Login.class), request_sms);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.message:
			if(UserUtil.hasLogin()){
				Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT).show();
			}else {
				startActivityForResult(new Intent(context,Activity_Login.class), request_message);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.contact:
			// When the form is confirmed, the user's name, gender and phone are posted with the
			// listing's phone, property number and area name; a toast follows only on a successful
			// response.
			ContactEditUtil.showContactEdit(context, new Dialog_ContactEdit.SureListener() {
				
				@Override
				public void result(String name, String phone, String gender) {
					new TSendMessageToLandlord(new SHHTAjaxCallBack(context){

						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							Toast.makeText(context, "联系成功", Toast.LENGTH_SHORT).show();
						}
						
					}, name, gender, phone, w_WantedRentShop.getPhoneNumber(), w_WantedRentShop.getPropertyNumber(),w_WantedRentShop.getAreaName()).post();
				}
			});
		default:
			break;
		}
	}
	
}
