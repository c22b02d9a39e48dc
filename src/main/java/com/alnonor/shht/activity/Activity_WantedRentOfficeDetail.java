/*
 * Shows a wanted-rent office listing that arrives as a serialized W_WantedRentOffice in the intent
 * extra "WantedRentHouse". onCreate builds the view, fills it from that object, registers clicks,
 * and then changes the layout according to the "source_from" extra, so the listing must be loaded
 * before any other method runs. The full phone number is shown only to a logged-in user. onResume
 * repeats that check so the number refreshes after the login screen closes. Dialing, SMS and
 * messaging need a login, and the contact button posts a request to the server.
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
import com.alnonor.shht.view.View_WantedRentOfficeDetail;
import com.alnonor.shht.webinterface.TSendMessageToLandlord;
import com.alnonor.shht.webinterface.model.W_WantedRentOffice;

public class Activity_WantedRentOfficeDetail extends Activity_Base implements
	View.OnClickListener {

	private View_WantedRentOfficeDetail view_WantedRentOfficeDetail;
	/**
	 * Read from the intent in initVariable; every later method dereferences it, so it has to be
	 * set first.
	 */
	private W_WantedRentOffice w_WantedRentOffice;
	/**
	 * Request codes passed when opening the login screen, one per action the user tried while
	 * logged out.
	 */
	private final static int request_takePhone=11;
	private final static int request_sms=12;
	private final static int request_message=13;
	private String source;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_WantedRentOfficeDetail=new View_WantedRentOfficeDetail(context);
		setContentView(view_WantedRentOfficeDetail.getView());
		
		initVariable();
		
		setListener();
		// Read after initVariable so doWithSource can override the contact setup, for example by
		// hiding the contact bar that setContact has just filled.
		source=getIntent().getStringExtra("source_from");
		doWithSource();
	}
	/**
	 * 根据来源显示是显示来自“个人”，“经纪人”还是"职务分配"
	 */
	private void doWithSource(){
		// A missing or unrecognised source leaves the source icon and contact layout as the view
		// defines them.
		if(source==null){
			return ;
		}else if(source.equals("sourceBroker")){
			view_WantedRentOfficeDetail.getIvSource().setImageResource(R.drawable.ico_housetype_broker);
		}else if(source.equals("sourcePersonal")){
			view_WantedRentOfficeDetail.getIvSource().setImageResource(R.drawable.ico_housetype_people);
		}else if(source.equals("sourceZhiWu")){//职务
			view_WantedRentOfficeDetail.getIvSource().setImageResource(R.drawable.ico_housetype_zhiwu);
			// Assigned listings hide the phone row and the contact bar and offer only the
			// contact-request button.
			view_WantedRentOfficeDetail.getLl_phone().setVisibility(View.GONE);
			view_WantedRentOfficeDetail.getBtn_contact().setVisibility(View.VISIBLE);
			view_WantedRentOfficeDetail.getBtn_contact().setText("请求租人联系我");
			view_WantedRentOfficeDetail.getContactBar().setVisibility(View.GONE);
		}
	}
	private void initVariable() {
		// Cast without a check: if the extra is absent the field stays null and the next line
		// throws.
		w_WantedRentOffice = (W_WantedRentOffice) getIntent()
				.getSerializableExtra("WantedRentHouse");
		view_WantedRentOfficeDetail.getTextView_title().setText(w_WantedRentOffice.getAreaName()+" "+w_WantedRentOffice.getTheTitle());
		// Produces e.g. "写字楼 | <update time> | 编号: <property number>".
		view_WantedRentOfficeDetail.getTextView_type().setText("写字楼" +" | "+w_WantedRentOffice.getUpdateTime()+" | 编号: "+w_WantedRentOffice.getPropertyNumber());
		setPriceView(w_WantedRentOffice.getRent(),w_WantedRentOffice.getPropertyFee());
		view_WantedRentOfficeDetail.getTextView_description().setText(OtherUtil.base64DecodeHtml(w_WantedRentOffice.getTheDescription()));
		view_WantedRentOfficeDetail.getTextView_name().setText(w_WantedRentOffice.getContactName());
		view_WantedRentOfficeDetail.getTextView_comName().setText(w_WantedRentOffice.getBusinessAreaName());
		view_WantedRentOfficeDetail.getTextView_square().setText(w_WantedRentOffice.getSquare()+"m²");
		view_WantedRentOfficeDetail.getTextView_degree().setText(w_WantedRentOffice.getFinishDegree());
		OtherUtil.setFloorView(view_WantedRentOfficeDetail.getTextView_floor(), w_WantedRentOffice.getTheStartFloor(), w_WantedRentOffice.getTheEndFloor());
		view_WantedRentOfficeDetail.getTextView_rentType().setText(w_WantedRentOffice.getRentType());
		OtherUtil.showFeatureViewForWant(view_WantedRentOfficeDetail.getTextView_facility(), "周边配套：", w_WantedRentOffice.getFacility());
		OtherUtil.showFeatureViewForWant(view_WantedRentOfficeDetail.getTextView_feature(), "房源特色：", w_WantedRentOffice.getFeature());
		// A logged-out user sees whatever OtherUtil.phoneAdjust returns for the number instead of
		// the raw value.
		if(UserUtil.hasLogin()){
			view_WantedRentOfficeDetail.getTextView_phone().setText(w_WantedRentOffice.getPhoneNumber());
		}else {
			view_WantedRentOfficeDetail.getTextView_phone().setText(OtherUtil.phoneAdjust(context, w_WantedRentOffice.getPhoneNumber()));
		}
		// A null online flag becomes false, because unboxing null into the boolean parameter would
		// throw.
		setContact(w_WantedRentOffice.getPhoneNumber(), w_WantedRentOffice.getHuanxinId(),w_WantedRentOffice.getIsOnline()!=null?w_WantedRentOffice.getIsOnline():false);
	}
	
	/**
	 * For rent type "面议" the price shows the negotiable string and rent is ignored; otherwise rent
	 * 5000 shows "5000元/月". The property-fee line is always written, e.g. 12.5 gives "12.5元/平米·月".
	 * The rent type is read from the field and must be non-null.
	 */
	private void setPriceView(Integer rent, Double propertyFee) {
		if (w_WantedRentOffice.getRentType().equals("面议")) {
			view_WantedRentOfficeDetail.getTextView_price().setText(R.string.negotiable);
		} else {
			view_WantedRentOfficeDetail.getTextView_price().setText(rent+"元/月");
		}
		view_WantedRentOfficeDetail.getTextview_unitPrice().setText(propertyFee+"元/平米·月");
	}
	
	/**
	 * Passes the phone and chat id to the contact bar and sets its online indicator.
	 */
	private void setContact(String phone,String hxId,boolean isOnline){
		view_WantedRentOfficeDetail.getContactBar().setContactInfo(phone, hxId);
		view_WantedRentOfficeDetail.getContactBar().setOnline(isOnline);
	}
	
	/**
	 * Only these two views are registered here; onClick tells all clicks apart by view id.
	 */
	private void setListener() {
		view_WantedRentOfficeDetail.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_WantedRentOfficeDetail.getBtn_contact().setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first display and again after returning from Activity_Login, so a user who has
		// just logged in sees the full number.
		if(UserUtil.hasLogin()){
			view_WantedRentOfficeDetail.getTextView_phone().setText(w_WantedRentOffice.getPhoneNumber());
		}else {
			view_WantedRentOfficeDetail.getTextView_phone().setText(OtherUtil.phoneAdjust(context, w_WantedRentOffice.getPhoneNumber()));
		}
	}

	@Override
	public void onClick(View v) {
		// In the call, SMS and message cases, a logged-out user is sent to Activity_Login with
		// that action's request code and a toast instead.
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.takePhone:
			if(UserUtil.hasLogin()){
				// ACTION_DIAL opens the dialer with the number filled in; it does not place the
				// call.
				startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ w_WantedRentOffice.getPhoneNumber())));
			}else {
				startActivityForResult(new Intent(context,Activity_Login.class), request_takePhone);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.sms:
			if(UserUtil.hasLogin()){
				ShareToSMSUtil.sharetosms(context, "", w_WantedRentOffice.getPhoneNumber());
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
			// After the form is confirmed, the entered name, gender and phone are posted together
			// with the listing's phone, property number and area name; the success toast appears
			// only after a successful response.
			ContactEditUtil.showContactEdit(context, new Dialog_ContactEdit.SureListener() {
				
				@Override
				public void result(String name, String phone, String gender) {
					new TSendMessageToLandlord(new SHHTAjaxCallBack(context){

						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							Toast.makeText(context, "联系成功", Toast.LENGTH_SHORT).show();
						}
						
					}, name, gender, phone, w_WantedRentOffice.getPhoneNumber(), w_WantedRentOffice.getPropertyNumber(),w_WantedRentOffice.getAreaName()).post();
				}
			});	
		default:
			break;
		}
	}
	
}
