/*
 * Shows the detail screen for one house listed for sale. The screen is first filled from a listing
 * passed in the intent, if there is one. It then posts a detail request by table id and refills
 * the screen from the reply. The listing in w_SaleHouseDetail is shared state, read by initDetail,
 * the click handler and the login-return handler. The two image lists feed the photo pager and the
 * community image list. Actions that need a logged-in user open the login screen with a request
 * code, and onActivityResult repeats the action when login returns success.
 */
package com.alnonor.shht.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.alnonor.shht.App;
import com.alnonor.shht.FinalBitmapHelper;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.customv_view.Dialog_ContactEdit;
import com.alnonor.shht.customv_view.Dialog_GridView;
import com.alnonor.shht.customv_view.Item_Community_Image;
import com.alnonor.shht.fragment.Fragment_Image;
import com.alnonor.shht.map.GetAddressByLatLngUtil;
import com.alnonor.shht.share.ShareUtil;
import com.alnonor.shht.share.WXShareUtil;
import com.alnonor.shht.util.ChatUtils;
import com.alnonor.shht.util.ContactEditUtil;
import com.alnonor.shht.util.DownloadAPKUtil;
import com.alnonor.shht.util.GridViewDialogUtil;
import com.alnonor.shht.util.MeasureChildUtil;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.SentenceFormUtils;
import com.alnonor.shht.util.ShareToSMSUtil;
import com.alnonor.shht.util.TakePhoneUtil;
import com.alnonor.shht.util.ToastCenterUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_SaleHouseDetail;
import com.alnonor.shht.webinterface.TSaleHouseDetail;
import com.alnonor.shht.webinterface.TSendMessageToLandlord;
import com.alnonor.shht.webinterface.TuHouseResourceCollectedSaleAdd;
import com.alnonor.shht.webinterface.TuHouseResourceCollectedSaleDel;
import com.alnonor.shht.webinterface.model.W_Image;
import com.alnonor.shht.webinterface.model.W_SaleHouse;
import com.alnonor.shht.webinterface.model.W_TSaleHouseDetail;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements View.OnClickListener so that one switch on view id in onClick handles every widget
 * that setListener registers with this.
 */
public class Activity_SaleHouseDetail extends FragmentActivity_Base implements View.OnClickListener{
	
	/**
	 * Holds the layout and a getter for each widget; every UI update in this screen goes through
	 * it.
	 */
	private View_SaleHouseDetail view_SaleHouseDetail;
	private HouseAdapter houseAdapter;
	private ComImageAdapter imageAdapter;
	/**
	 * Replaced by the server record when the detail request succeeds, so later clicks and shares
	 * use the fetched data.
	 */
	private W_SaleHouse w_SaleHouseDetail;//房源属性基本信息
	/**
	 * Id sent to the detail request: taken from the passed listing, otherwise from the "table_id"
	 * extra, which defaults to 0.
	 */
	private int tableId;
	/**
	 * Images for the top pager; starts empty and is filled by the detail reply.
	 */
	private ArrayList<W_Image> imageList;
	/**
	 * Images for the community list; filled only when the reply's community has an image list.
	 */
	private ArrayList<W_Image> comImageList;
	/**
	 * Community name, used as the share title; stays null if no listing has been seen.
	 */
	private String mTitle;
	/**
	 * Built in initDetail from area, community name, rooms and halls; used both as the on-screen
	 * title and as the share body.
	 */
	private String mContentShare;
	/**
	 * Stays null until a listing supplies a phone number; onResume refreshes the phone text only
	 * when this is set.
	 */
	private String phone=null;
	
	/**
	 * Request codes tell onActivityResult which action to repeat after login, so each must be
	 * distinct.
	 */
	private final static int request_takePhone=11;
	private final static int request_sms=12;
	private final static int request_message=13;
	private final static int request_collection=14;
	
	/**
	 * False until the detail reply's collected flag arrives; the add and remove replies then flip
	 * it.
	 */
	private boolean isCollection;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view_SaleHouseDetail=new View_SaleHouseDetail(context);
		setContentView(view_SaleHouseDetail.getView());
		
		// Order matters: initData creates the empty lists before initVariable installs adapters
		// that read them, and setListener runs after the view's widgets exist.
		initData();
		initVariable();
		setListener();
		
	}
	
	/**
	 * Given to every image fragment; it finds the tapped image by looking up the view's W_Image
	 * tag in imageList, so if the tag is not in the list, indexOf gives -1 and that is passed as
	 * the position.
	 */
	private View.OnClickListener imageClickListener=new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			W_Image clickedItem=(W_Image)v.getTag();
			int position=imageList.indexOf(clickedItem);
			startActivity(new Intent(context,Activity_PictureShow.class).putExtra("imageList", imageList).putExtra("position", position));
		}
	};
	
	
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		// initVariable overwrites this empty listing with the intent extra, which may leave it
		// null.
		w_SaleHouseDetail=new W_SaleHouse();
		imageList=new ArrayList<W_Image>();
		comImageList=new ArrayList<W_Image>();
	}
	
	
	/**
	 * 初始化传递下来的变量值
	 */
	private void initVariable() {
		
		// Null when the screen is opened with only a table id.
		w_SaleHouseDetail=(W_SaleHouse) getIntent().getSerializableExtra("SaleHouseDetail");
		// Adapters are installed before the request so that the reply's notifyDataSetChanged calls
		// reach them.
		houseAdapter=new HouseAdapter(getSupportFragmentManager());
		view_SaleHouseDetail.getViewPager_image().setAdapter(houseAdapter);
		imageAdapter=new ComImageAdapter();
		view_SaleHouseDetail.getListView_communityImage().setAdapter(imageAdapter);
		
		// A passed listing is shown at once, before the reply; isCollection is still false at this
		// point.
		if(w_SaleHouseDetail!=null){
			view_SaleHouseDetail.getLayout_Title().getTextView_title().setText(w_SaleHouseDetail.getCommunityName());
			mTitle=w_SaleHouseDetail.getCommunityName();
			initDetail();
			tableId=w_SaleHouseDetail.getTableId();
			phone=w_SaleHouseDetail.getPhoneNumber();
		}else{
			tableId=getIntent().getIntExtra("table_id", 0);
		}
		
		// The dialog is dismissed in onEnd.
		progressDialog.show("请稍候……");
		new TSaleHouseDetail(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_TSaleHouseDetail result = TSaleHouseDetail.getSuccessResult(jsonStr);
				
				W_SaleHouse saleHouse=result.getSaleHouse();
				// A reply without a listing returns early, leaving the screen as filled from the
				// intent.
				if(saleHouse==null){
					return;
				}
				w_SaleHouseDetail=saleHouse;
				if(w_SaleHouseDetail!=null){
					view_SaleHouseDetail.getLayout_Title().getTextView_title().setText(w_SaleHouseDetail.getCommunityName());
					mTitle=w_SaleHouseDetail.getCommunityName();
				}
				
				// imageList is empty before this, so the reply's images become the first pages.
				imageList.addAll(w_SaleHouseDetail.getImageList());
				houseAdapter.notifyDataSetChanged();
				
				// Community images are added only when both the community and its image list
				// exist.
				if(w_SaleHouseDetail.getCommunity()!=null&&w_SaleHouseDetail.getCommunity().getImageList()!=null){
					comImageList.addAll(w_SaleHouseDetail.getCommunity().getImageList());
					imageAdapter.notifyDataSetChanged();
				}
				
				
				phone=w_SaleHouseDetail.getPhoneNumber();
				
				// A null collected flag counts as not collected; it is set before initDetail so
				// that the title button shows the right state.
				isCollection=result.getIsCollected()==null?false:result.getIsCollected();
				// Second fill: every field set from the intent listing is rewritten from the
				// reply.
				initDetail();
				
				// Sets up the chat widget using the listing's online flag.
				OtherUtil.setViewForChat(view_SaleHouseDetail.getTextView_message(), w_SaleHouseDetail.getIsOnline());
				
			}
			
			// Dismisses the progress dialog shown before the post.
			public void onEnd() {
				super.onEnd();
				progressDialog.dismiss();
			}
			
		}, tableId).post();
	}
	
	
	
	/**
	 * 赋值
	 */
	private void initDetail() {
		// initDetail can run twice, once from the intent and once from the reply, so each widget
		// is set or reset here rather than added to.
		view_SaleHouseDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(isCollection);
		
		//房源图片数量
		if(w_SaleHouseDetail.getImageCount()!=null){
			// The counter starts at page one; the pager listener updates it as pages change.
			view_SaleHouseDetail.getTextView_imageTotal().setText("1/"+w_SaleHouseDetail.getImageCount());
		}
		
		// Cleared first, so a source that matches none of the three values shows no icon instead
		// of an earlier one.
		view_SaleHouseDetail.getImageView_putType().setImageDrawable(null);
		//房源类型：个人、经纪人、置物
		if("sourcePersonal".equals(w_SaleHouseDetail.getSource())){
			view_SaleHouseDetail.getImageView_putType().setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_people));
		}else if("sourceBroker".equals(w_SaleHouseDetail.getSource())){
			view_SaleHouseDetail.getImageView_putType().setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_broker));
		}else if("sourceZhiWu".equals(w_SaleHouseDetail.getSource())){
			view_SaleHouseDetail.getImageView_putType().setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_zhiwu));
		}
		
		// E.g. area "A", a null community name, 3 rooms and 2 halls give "A  3室2厅", with two
		// spaces where the name would be.
		mContentShare=w_SaleHouseDetail.getAreaName()+" "+(w_SaleHouseDetail.getCommunityName()==null?"":w_SaleHouseDetail.getCommunityName())
				+" "+w_SaleHouseDetail.getRoom()+"室"+w_SaleHouseDetail.getHall()+"厅";
		
		//标题
		view_SaleHouseDetail.getTextView_title().setText(mContentShare);
		//副标题
		view_SaleHouseDetail.getTextView_subTitle().setText(w_SaleHouseDetail.getTheTitle());
		// 房源编号
		view_SaleHouseDetail.getTextView_houseNum().setText(w_SaleHouseDetail.getPropertyNumber());
		// 更新时间
		view_SaleHouseDetail.getTextView_updateTime().setText(w_SaleHouseDetail.getUpdateTime());
		// 浏览次数
		view_SaleHouseDetail.getTextView_click().setText(new StringBuilder(String.valueOf(w_SaleHouseDetail.getClickCount()==null?0:w_SaleHouseDetail.getClickCount())).append("次浏览").toString());
		// 价 格：
		OtherUtil.showViewForHouse(view_SaleHouseDetail.getTextView_totalPrice(), true, w_SaleHouseDetail.getTotalPrice(), "\uffe5","万");
		// Unit price uses an empty prefix; total price above uses the currency sign and the 万
		// unit.
		OtherUtil.showViewForHouse(view_SaleHouseDetail.getTextView_averagePrice(), true, w_SaleHouseDetail.getUnitPrice(), "","元/m²");
		
		
		// 名 称 ：
		view_SaleHouseDetail.getTextView_cityPartion().setText(w_SaleHouseDetail.getCommunityName());
		view_SaleHouseDetail.getTextView_houseType().setText(new StringBuilder(String.valueOf(w_SaleHouseDetail.getRoom().intValue())).append("室").append(w_SaleHouseDetail.getHall().intValue()).append("厅").toString());
		view_SaleHouseDetail.getTextView_finishDegree().setText(w_SaleHouseDetail.getFinishDegree());
		OtherUtil.showViewForHouse(view_SaleHouseDetail.getTextView_square(), false, w_SaleHouseDetail.getSquare(),"","m²");
		view_SaleHouseDetail.getTextView_floor().setText(w_SaleHouseDetail.getTheFloor()+"/"+w_SaleHouseDetail.getTotalFloor()+"层");
		view_SaleHouseDetail.getTextView_buildYear().setText(w_SaleHouseDetail.getOrientation());
		// A null fee shows as an empty string; otherwise the fee gets a per-square-metre-per-month
		// suffix.
		view_SaleHouseDetail.getTextView_propertyFee().setText(w_SaleHouseDetail.getPropertyFee()!=null?w_SaleHouseDetail.getPropertyFee()+"元/平米*月":"");
		view_SaleHouseDetail.getTextView_facility().setText("周边配套："+w_SaleHouseDetail.getFacility());
		
		
		//根据经纬度获取该房子的地址并显示
		GetAddressByLatLngUtil.searchAddress(context, w_SaleHouseDetail.getLatitude(), w_SaleHouseDetail.getLongitude(), new GetAddressByLatLngUtil.GetAddressListener(){
			@Override
			public void getResult(String address) {
				view_SaleHouseDetail.getTextView_address().setText(address);
			}
		});
	
		//房源描述
		if(w_SaleHouseDetail.getTheDescription()!=null&&!w_SaleHouseDetail.getTheDescription().equals("")){
			view_SaleHouseDetail.getLayout_description().setVisibility(View.VISIBLE);
			view_SaleHouseDetail.getTextView_description().setText(OtherUtil.base64DecodeHtml(w_SaleHouseDetail.getTheDescription()));
		}else{
			view_SaleHouseDetail.getLayout_description().setVisibility(View.GONE);
		}
		
		//小区信息
		if(w_SaleHouseDetail.getCommunity()!=null){
			view_SaleHouseDetail.getLayout_community().setVisibility(View.VISIBLE);
			// The first community image is the thumbnail only when the list exists and the count
			// is not zero; otherwise a no-picture drawable is shown.
			if(w_SaleHouseDetail.getCommunity().getImageList()!=null&&w_SaleHouseDetail.getCommunity().getImageCount()!=0){
				App.finalBitmap.display(view_SaleHouseDetail.getImageView_comImage(), w_SaleHouseDetail.getCommunity().getImageList().get(0).getImagePath()
						, FinalBitmapHelper.communityImage,FinalBitmapHelper.communityImage);
			}else{
				view_SaleHouseDetail.getImageView_comImage().setImageDrawable(context.getResources().getDrawable(R.drawable.ico_pic_nopic));
			}
			view_SaleHouseDetail.getTextView_comName().setText(w_SaleHouseDetail.getCommunity().getTheName());
			view_SaleHouseDetail.getTextView_comDeveloper().setText("开发商："+w_SaleHouseDetail.getCommunity().getDevelopers());
			view_SaleHouseDetail.getTextView_buildType().setText(w_SaleHouseDetail.getCommunity().getBuildingType());
			view_SaleHouseDetail.getTextView_propertyType().setText(w_SaleHouseDetail.getCommunity().getPropertyType());
			view_SaleHouseDetail.getTextView_trafficCondition().setText("交通情况："+w_SaleHouseDetail.getCommunity().getTrafficCondition());
			
			view_SaleHouseDetail.getTextView_comContent().setText(w_SaleHouseDetail.getCommunity().getIntroduction());
			view_SaleHouseDetail.getTextView_imageCount().setText("小区图片（"+w_SaleHouseDetail.getCommunity().getImageCount()+"）："); 
		}else{
			view_SaleHouseDetail.getLayout_community().setVisibility(View.GONE);
		}
				
		
		//联 系 人 信 息 :（置物或者个人）
		if(!"sourceZhiWu".equals(w_SaleHouseDetail.getSource())){
			view_SaleHouseDetail.getLayout_personal().setVisibility(View.VISIBLE);
			view_SaleHouseDetail.getLayout_zhiwu().setVisibility(View.GONE);
		
			App.finalBitmap.display(view_SaleHouseDetail.getImageView_personImage(), w_SaleHouseDetail.getHeadImagePath(), FinalBitmapHelper.PeopleImage,FinalBitmapHelper.PeopleImage);
			
			if("sourceBroker".equals(w_SaleHouseDetail.getSource())){
				// For brokers the store is put in parentheses after the name: name "N" and store
				// "S" give "N(S)", and with both null the text is empty.
				String store="";
				if(w_SaleHouseDetail.getStore()!=null){
					store=w_SaleHouseDetail.getStore();
				}
				if(!TextUtils.isEmpty(store)){
					store="("+store+")";
				}
				String name="";
				if(w_SaleHouseDetail.getContactName()!=null){
					name=w_SaleHouseDetail.getContactName();
				}
				view_SaleHouseDetail.getTextView_personName().setText(new StringBuilder(String.valueOf(name)).append(store).toString());
			}else{
				view_SaleHouseDetail.getTextView_personName().setText(w_SaleHouseDetail.getContactName());
			}
			
			// Logged-in users see the full number; others see the text phoneAdjust returns, and
			// onResume refreshes this after a login.
			if(UserUtil.hasLogin()){
				view_SaleHouseDetail.getTextView_personPhone().setText(w_SaleHouseDetail.getPhoneNumber());
			}else{
				view_SaleHouseDetail.getTextView_personPhone().setText(OtherUtil.phoneAdjust(context, w_SaleHouseDetail.getPhoneNumber()));
			}
			
		}else{
			view_SaleHouseDetail.getLayout_personal().setVisibility(View.GONE);
			view_SaleHouseDetail.getLayout_zhiwu().setVisibility(View.VISIBLE);
			
			view_SaleHouseDetail.getTextView_contactName().setText(w_SaleHouseDetail.getContactName());
		}
		
		// 房源特色
		if(w_SaleHouseDetail.getFeature()!=null){
			// Old views are removed so that the second initDetail call does not duplicate them;
			// "a,b," splits into two views, and "" yields one empty view.
			view_SaleHouseDetail.getLayout_feature().removeAllViews();
			String features[]=w_SaleHouseDetail.getFeature().split(",");
			for(int i=0;i<features.length;i++){
				View view=MeasureChildUtil.AddTextView(context, features[i]);
				view_SaleHouseDetail.getLayout_feature().addView(view);
				
			} 
		}
		
	}


	private void setListener() {
		view_SaleHouseDetail.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_SaleHouseDetail.getLayout_Title().getImageButton_rightbtnCol().setOnClickListener(this);
		view_SaleHouseDetail.getLayout_Title().getImageButton_rightbtnShare().setOnClickListener(this);
		view_SaleHouseDetail.getViewPager_image().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Shows a one-based page over the listing's image count: position 2 with count 5
				// gives "3/5".
				view_SaleHouseDetail.getTextView_imageTotal().setText(new StringBuilder(String.valueOf(position+1)).append("/").append(w_SaleHouseDetail.getImageCount()).toString());
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			
			@Override
			public void onPageScrollStateChanged(int state) {}
		});
		view_SaleHouseDetail.getTextView_calculator().setOnClickListener(this);
		view_SaleHouseDetail.getTextView_registeration().setOnClickListener(this);
		view_SaleHouseDetail.getTextView_valuation().setOnClickListener(this);
		view_SaleHouseDetail.getTextView_online().setOnClickListener(this);
		view_SaleHouseDetail.getTextView_map().setOnClickListener(this);
		
		view_SaleHouseDetail.getTextView_comDetail().setOnClickListener(this);
		
		view_SaleHouseDetail.getTextView_takePhone().setOnClickListener(this);
		view_SaleHouseDetail.getTextView_sms().setOnClickListener(this);
		view_SaleHouseDetail.getTextView_message().setOnClickListener(this);
		view_SaleHouseDetail.getButton_contact().setOnClickListener(this);
		
		// Opens the picture viewer on the community images at the tapped row.
		view_SaleHouseDetail.getListView_communityImage().setOnItemClickListener(new AdapterView.OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				startActivity(new Intent(context,Activity_PictureShow.class).putExtra("imageList", comImageList).putExtra("position", position));
			}
		});
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the phone text on return, for example from the login screen, so that a user
		// who has just logged in sees the full number.
		if(phone!=null){
			if(UserUtil.hasLogin()){
				view_SaleHouseDetail.getTextView_personPhone().setText(w_SaleHouseDetail.getPhoneNumber());
			}else{
				view_SaleHouseDetail.getTextView_personPhone().setText(OtherUtil.phoneAdjust(context, w_SaleHouseDetail.getPhoneNumber()));
			}
		}
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.calculator:
			// Unit price and area are passed as strings, or as null extras when missing.
			startActivity(new Intent(context,Activity_MortgageCalculator.class).putExtra("PRICE", w_SaleHouseDetail.getUnitPrice()==null?null:w_SaleHouseDetail.getUnitPrice().toString()).putExtra("SQUARE", w_SaleHouseDetail.getSquare()==null?null:w_SaleHouseDetail.getSquare().toString()));
			break;
		case R.id.map:
			startActivity(new Intent(context,Activity_MapLocation.class).putExtra("longitude", w_SaleHouseDetail.getLongitude()).putExtra("latitude", w_SaleHouseDetail.getLatitude()));
			break;
		case R.id.valuation:
			startActivity(new Intent(context,Activity_Valuation.class));
			break;
		case R.id.registeration:
			startActivity(new Intent(context,Activity_Registration.class));
			break;
		case R.id.online:
			// Starts another installed app by package name; if it is not installed, an APK is
			// downloaded from the host in system property "shht.host", or from the default host.
			Intent intent=getPackageManager().getLaunchIntentForPackage("com.sxsihe.realeatateinfomobile.activity");
	        if (intent != null) {
	        	startActivity(intent);
	        } else {
	        	DownloadAPKUtil.downloadAPK(context,System.getProperty("shht.host", "https://software.example/") + "Software/Android/app.apk", "房产信息");
	        }
			break;
		case R.id.comDetail:
			// Passes the community's own table id to the community detail screen.
			startActivity(new Intent(context,Activity_CommunityDetail.class).putExtra("tableId", w_SaleHouseDetail.getCommunity().getTableId()));
			break;
		case R.id.takePhone:
			// Login-gated pattern: without login, the login screen opens with this action's
			// request code and a toast is shown, and onActivityResult repeats the action on
			// success.
			if(UserUtil.hasLogin()){
				String phone=w_SaleHouseDetail.getPhoneNumber();
				TakePhoneUtil.showTakePhone(context, phone);
			}else{
				startActivityForResult(new Intent(context,Activity_Login.class), request_takePhone);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.sms:
			if(UserUtil.hasLogin()){
				ShareToSMSUtil.sharetosms(context, "", w_SaleHouseDetail.getPhoneNumber());
			}else{
				startActivityForResult(new Intent(context,Activity_Login.class), request_sms);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.message:
			if(UserUtil.hasLogin()){
				// Chat opens only when the listing has a Huanxin id; after a login, the repeat for
				// this action shows a toast instead of opening chat.
				if(w_SaleHouseDetail!=null&&w_SaleHouseDetail.getHuanxinId()!=null){
					ChatUtils.goChatting(context,w_SaleHouseDetail.getHuanxinId());
				}
			}else{
				startActivityForResult(new Intent(context,Activity_Login.class), request_message);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.contact:
			// The dialog collects the visitor's name, phone and sex, which are sent with the
			// listing's phone, property number and community name; a toast confirms success.
			ContactEditUtil.showContactEdit(context, new Dialog_ContactEdit.SureListener(){

				@Override
				public void result(String targetName, String targetPhone,
						String targetSex) {
					new TSendMessageToLandlord(new SHHTAjaxCallBack(context){
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							Toast.makeText(context, "联系成功", Toast.LENGTH_SHORT).show();
						};
					}, targetName, targetSex, targetPhone, w_SaleHouseDetail.getPhoneNumber(), w_SaleHouseDetail.getPropertyNumber(), w_SaleHouseDetail.getCommunityName()).post();
					
				}
			
			});
			break;
		case R.id.title_rightBtn_collection:
			if(UserUtil.hasLogin()){
				// Toggles by current state; the button and isCollection change only after the
				// server reports success, so a failed request leaves both as they were.
				if(isCollection){
					new TuHouseResourceCollectedSaleDel(new SHHTAjaxCallBack(context){
						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							ToastCenterUtil.toastCenterOfDisCol(context, "取消收藏", 0).show();
							view_SaleHouseDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(false);
							isCollection=false;
						}
					}, w_SaleHouseDetail.getTableId()).post();
				}else{
					new TuHouseResourceCollectedSaleAdd(new SHHTAjaxCallBack(context){
						@Override
						public void resultSuccess(String jsonStr) {
							super.resultSuccess(jsonStr);
							ToastCenterUtil.toastCenterOfCol(context, "收藏成功", 0).show();
							view_SaleHouseDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(true);
							isCollection=true;
						}
					}, w_SaleHouseDetail.getTableId()).post();
				}
			}else{
				// After login, onActivityResult always sends an add for this code, whatever
				// isCollection was.
				startActivityForResult(new Intent(context,Activity_Login.class), request_collection);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
				
			break;
		case R.id.title_rightBtn_share:
			// The index picked in the share grid selects the target in the switch below.
			GridViewDialogUtil.showAlertDialog(context,new Dialog_GridView.OnShareClickedListener() {
				@Override
				public void onSelect(int position) {
					String titleShare;
					if(mTitle!=null){
						titleShare=mTitle;
					}else{
						titleShare="";
					}
					String contentShare =mContentShare;
					String urlShare;
					if(w_SaleHouseDetail.getDetailUrl()!=null){
						urlShare=w_SaleHouseDetail.getDetailUrl();
					}else{
						urlShare="";
					}
					// A relative detail URL is prefixed with the site host; a null or empty URL
					// stays "", which also makes the copy option refuse.
					if(TextUtils.isEmpty(urlShare)){
						urlShare="";
					}else{
						urlShare=new StringBuilder("http://www.housing.example/").append(urlShare).toString();
					}
					String imagePathShare=w_SaleHouseDetail.getImagePath();
					// A path that already contains "http" is used as is; otherwise the site host
					// is prefixed.
					if(imagePathShare!=null&&!imagePathShare.contains("http")){
						imagePathShare=new StringBuilder("http://www.housing.example/").append(imagePathShare).toString();
					}
					
					// Cases 0 and 1 pass the prefixed image path; cases 2 to 4 give ShareUtil the
					// listing's raw image path.
					switch (position) {
					case 0:
						WXShareUtil.share(context, "Wechat", titleShare, contentShare, imagePathShare, urlShare);
						break;
					case 1:
						// For this target the content is merged into the title and the content is
						// cleared.
						titleShare=SentenceFormUtils.formWeixinFriendContent(titleShare, contentShare);
						contentShare="";
						WXShareUtil.share(context, "WechatMoments", titleShare, contentShare, imagePathShare, urlShare);
						break;
					case 2:
						contentShare=SentenceFormUtils.formSinaContent(titleShare, contentShare, urlShare);
						ShareUtil.setImage(w_SaleHouseDetail.getImagePath());
						ShareUtil.share(context, "SinaWeibo", titleShare, contentShare, urlShare);
						break;
					case 3:
						contentShare=SentenceFormUtils.formWeixinFriendContent(titleShare, contentShare);
						ShareUtil.setImage(w_SaleHouseDetail.getImagePath());
						ShareUtil.share(context, "QQ", titleShare, contentShare, urlShare);
						break;
					case 4:
						contentShare=SentenceFormUtils.formWeixinFriendContent(titleShare, contentShare);
						ShareUtil.setImage(w_SaleHouseDetail.getImagePath());
						ShareUtil.share(context, "QZone", titleShare, contentShare, urlShare);
						break;
					case 5:
						// The SMS text adds the total price with a 万元 suffix; a null price would
						// show as "null万元".
						contentShare=SentenceFormUtils.formSmsContent(titleShare, contentShare, w_SaleHouseDetail.getTotalPrice()+"万元", urlShare);
						ShareToSMSUtil.sharetosms(context, contentShare, "");
						break;
					case 6:
						// An empty URL shows a toast and returns without touching the clipboard.
						if(urlShare.equals("")){
							Toast.makeText(context, "复制的内容为空", Toast.LENGTH_SHORT).show();
							return;
						}
						ClipboardManager cmb=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
						ClipData clip=ClipData.newPlainText("url", urlShare);
						cmb.setPrimaryClip(clip);
						ToastCenterUtil.toastAtCenter(context, "已复制该链接", 0);
						break;
					}

				}
			});
			break;

		default:
			break;
		}
	}
	/**
	 * Subtracts the given year from the current calendar year: passing the current year minus 5
	 * returns 5.
	 */
	public Integer getYearAgo(Integer year){
		Calendar calendar=Calendar.getInstance();
		Date date=new Date();
		calendar.setTime(date);
		Integer currentYear=calendar.get(Calendar.YEAR);
		return currentYear-year;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 4353：登录页返回的登录成功结果码
		if(resultCode==S_DataOfIntent.LOGIN_RESULT_OK){
			switch (requestCode) {
			case request_takePhone:
				String phone=w_SaleHouseDetail.getPhoneNumber();
				TakePhoneUtil.showTakePhone(context, phone);
				break;
			case request_sms:
				ShareToSMSUtil.sharetosms(context, "", w_SaleHouseDetail.getPhoneNumber());
				break;
			case request_message:
				// For messages, the repeat only shows a toast instead of opening chat.
				Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT).show();
				break;
			case request_collection:
				new TuHouseResourceCollectedSaleAdd(new SHHTAjaxCallBack(context){
					@Override
					public void resultSuccess(String jsonStr) {
						super.resultSuccess(jsonStr);
						ToastCenterUtil.toastCenterOfCol(context, "收藏成功", 0).show();
						view_SaleHouseDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(true);
						isCollection=true;
					}
				}, w_SaleHouseDetail.getTableId()).post();
				break;
			}
		}
		
		
	}
	
	
	
	/**
	 * Makes one image fragment per entry of imageList, each holding the shared imageClickListener.
	 * getItemPosition returns POSITION_NONE so that notifyDataSetChanged recreates every page,
	 * which lets the pager show images added after the first empty layout.
	 */
	public class HouseAdapter extends FragmentStatePagerAdapter{

		public HouseAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle bundle=new Bundle();
			bundle.putSerializable("picture", imageList.get(position));
			Fragment fragment=new Fragment_Image();
			fragment.setArguments(bundle);
			((Fragment_Image) fragment).setListener(imageClickListener);
			return fragment;
		}

		@Override
		public int getCount() {
			// Returns 0 for a null list, so the pager can be created before any images arrive.
			return imageList==null?0:imageList.size();
		}
		
		@Override
		public int getItemPosition(Object object) {
			return PagerAdapter.POSITION_NONE;
		}
		
		
	}
	
	/**
	 * Feeds the community image list. Each getView call builds a new Item_Community_Image, without
	 * reusing convertView, and loads the image path at that index. getItem returns the position
	 * itself, not the image.
	 */
	public class ComImageAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			
			return comImageList.size();
		}
		
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Item_Community_Image item=new Item_Community_Image(context);
			item.setData(comImageList.get(position).getImagePath());
			return item;
		}
		
	}
	
	
}
