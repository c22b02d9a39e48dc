/*
 * Shows the detail page of one office-for-rent listing and lets the user act on it. onCreate
 * builds the view and takes the summary listing from the launching intent. It renders that summary
 * at once through initDetail, then posts a detail request whose success replaces the listing,
 * fills the shared image list for the pager and renders again. Every click goes through one
 * onClick switch; actions that need a login open the login screen with a request code, and
 * onActivityResult replays that action once login succeeds. The collection flag, share text and
 * image list are fields shared by the render, click and callback paths.
 */
package com.alnonor.shht.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.App;
import com.alnonor.shht.FinalBitmapHelper;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.customv_view.Dialog_ContactEdit;
import com.alnonor.shht.customv_view.Dialog_GridView;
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
import com.alnonor.shht.view.View_RentOfficeDetail;
import com.alnonor.shht.webinterface.TRentOfficeDetail;
import com.alnonor.shht.webinterface.TSendMessageToLandlord;
import com.alnonor.shht.webinterface.TuHouseResourceCollectedRentAdd;
import com.alnonor.shht.webinterface.TuHouseResourceCollectedRentDel;
import com.alnonor.shht.webinterface.model.W_Image;
import com.alnonor.shht.webinterface.model.W_RentOffice;
import com.alnonor.shht.webinterface.model.W_RentOfficeDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class Activity_RentOfficeDetail extends FragmentActivity_Base implements View.OnClickListener
{
	private View_RentOfficeDetail view_RentOfficeDetail;
	private HouseAdapter houseAdapter;
	/**
	 * Holds the listing being shown: first the summary from the intent, then the fetched detail.
	 * Every render, click and callback reads it.
	 */
	private W_RentOffice w_RentOfficeDetail;
	/**
	 * Backs both the image pager and the full-screen viewer; only the detail response adds
	 * entries.
	 */
	private ArrayList<W_Image> imageList;
	/**
	 * Area name and business area name joined by a space. It is the page title and is reused as
	 * the share body.
	 */
	private String mContentShare;
	/**
	 * Whether the user has collected this listing. It stays false until the detail response says
	 * otherwise, and the collect/uncollect callbacks flip it.
	 */
	private boolean isCollection;
	/**
	 * Request codes passed to the login screen, so onActivityResult knows which action to resume.
	 */
	private static final int request_takePhone = 11;
	private static final int request_sms = 12;
	private static final int request_message = 13;
	private static final int request_collection = 14;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// initData must run before initVariable so the list exists before the adapter reads its
		// size; setListener runs last so it attaches to a pager that already has its adapter.
		view_RentOfficeDetail = new View_RentOfficeDetail(context);
		setContentView(view_RentOfficeDetail.getView());
		initData();
		initVariable();
		setListener();
	}

	private void initData()
	{
		w_RentOfficeDetail = new W_RentOffice();
		imageList = new ArrayList<W_Image>();
	}
	
	private void initVariable()
	{
		// Replaces the placeholder from initData with the summary the caller passed; its table id
		// keys the detail request below.
		w_RentOfficeDetail = (W_RentOffice) getIntent().getSerializableExtra("RentOfficeDetail");
		houseAdapter = new HouseAdapter(getSupportFragmentManager());
		view_RentOfficeDetail.getViewPager_image().setAdapter(houseAdapter);
		// The first render uses only the summary, so the page has content while the request is in
		// flight.
		initDetail();
		new TRentOfficeDetail(new SHHTAjaxCallBack(context)
		{
			@Override
			public void resultSuccess(String jsonStr)
			{
				super.resultSuccess(jsonStr);
				W_RentOfficeDetail successResult = TRentOfficeDetail.getSuccessResult(jsonStr);
				w_RentOfficeDetail = successResult.getRentOffice();
				// Appends to the list the adapter already holds. Because getItemPosition returns
				// POSITION_NONE, notifyDataSetChanged rebuilds every page.
				imageList.addAll(w_RentOfficeDetail.getImageList());
				houseAdapter.notifyDataSetChanged();
				// A null collected flag from the server counts as not collected.
				isCollection = successResult.getIsCollected()==null ?false: successResult.getIsCollected() ;
				// The second render repaints every field from the fetched detail, including the
				// collection button state.
				initDetail();
				//是否在线
				OtherUtil.setViewForChat(view_RentOfficeDetail.getTextView_message(), w_RentOfficeDetail.getIsOnline());
			}
		}, w_RentOfficeDetail.getTableId()).post();
	}
	

	
	private void initDetail()
	{
		// On the first render this is always false; after the response it reflects the server's
		// flag.
		view_RentOfficeDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(isCollection);
		
		// The counter starts at page one, so a count of 5 reads 1/5. When the count is null the
		// label is left as it was.
		if (w_RentOfficeDetail.getImageCount()!=null)
		{
			view_RentOfficeDetail.getTextView_imageTotal().setText("1/" + w_RentOfficeDetail.getImageCount());
		}
		
		//title
		mContentShare = w_RentOfficeDetail.getAreaName()+" "+w_RentOfficeDetail.getBusinessAreaName();
		view_RentOfficeDetail.getTextView_title().setText(mContentShare);
		
		//软件投放标识
		view_RentOfficeDetail.getImageView_putType().setImageDrawable(null);
		if ("sourcePersonal".equals(w_RentOfficeDetail.getSource()))
		{
			view_RentOfficeDetail.getImageView_putType().setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_people));
		}
		else if("sourceBroker".equals(w_RentOfficeDetail.getSource()))
		{
			view_RentOfficeDetail.getImageView_putType().setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_broker));
		}
		else if ("sourceZhiWu".equals(w_RentOfficeDetail.getSource()))
		{
			view_RentOfficeDetail.getImageView_putType().setImageDrawable(getResources().getDrawable(R.drawable.ico_housetype_zhiwu));
		}
		
		//房源信息
		view_RentOfficeDetail.getTextView_subTitle().setText(w_RentOfficeDetail.getTheTitle());
		view_RentOfficeDetail.getTextView_houseNum().setText(w_RentOfficeDetail.getPropertyNumber());
		view_RentOfficeDetail.getTextView_updateTime().setText(w_RentOfficeDetail.getUpdateTime());
		view_RentOfficeDetail.getTextView_click().setText(w_RentOfficeDetail.getClickCount() + "次浏览");
		showRentPrice(w_RentOfficeDetail);
		// A null fee shows as 0元/平米·月 instead of the text null.
		view_RentOfficeDetail.getTextView_propertyFee().setText(
				(w_RentOfficeDetail.getPropertyFee() == null ? "0" :w_RentOfficeDetail.getPropertyFee()) + "元/平米·月");
		view_RentOfficeDetail.getTextView_finishDegree().setText(w_RentOfficeDetail.getFinishDegree());
		view_RentOfficeDetail.getTextView_grade().setText(w_RentOfficeDetail.getGrade() + "");
		OtherUtil.showViewForHouse(view_RentOfficeDetail.getTextView_square(), false, w_RentOfficeDetail.getSquare(), "", "m²");
		view_RentOfficeDetail.getTextView_floor().setText(w_RentOfficeDetail.getTheFloor() + "/" + 
				w_RentOfficeDetail.getTotalFloor() + "层");
		view_RentOfficeDetail.getTextView_facility().setText("周边配套："+w_RentOfficeDetail.getFacility());
		//地址
		GetAddressByLatLngUtil.searchAddress(context, w_RentOfficeDetail.getLatitude(), w_RentOfficeDetail.getLongitude(), new GetAddressByLatLngUtil.GetAddressListener()
		{
			
			@Override
			public void getResult(String address)
			{
				view_RentOfficeDetail.getTextView_address().setText(address);
			}
		});
		
		
		//特色
		if (w_RentOfficeDetail.getFeature()!=null)
		{
			// Cleared before adding because initDetail runs twice. Tags split on commas, so a,b,c
			// yields three tag views.
			view_RentOfficeDetail.getLayout_feature().removeAllViews();
			String[] trait = w_RentOfficeDetail.getFeature().split(",");
			for (int i = 0; i < trait.length; i++)
			{
				View view = MeasureChildUtil.AddTextView(context, trait[i]);
				view_RentOfficeDetail.getLayout_feature().addView(view); 
			}
		}

		//房源描述
		if (!TextUtils.isEmpty(w_RentOfficeDetail.getTheDescription()))
		{
			view_RentOfficeDetail.getLayout_description().setVisibility(View.VISIBLE);
			view_RentOfficeDetail.getTextView_description().setText(
					OtherUtil.base64DecodeHtml(w_RentOfficeDetail.getTheDescription()));
		} 
		else 
		{
			view_RentOfficeDetail.getLayout_description().setVisibility(View.GONE);
		}
		
		
		//联系人
		if (!"sourceZhiWu".equals(w_RentOfficeDetail.getSource()))
		{
			view_RentOfficeDetail.getLayout_personal().setVisibility(View.VISIBLE);
			view_RentOfficeDetail.getLayout_zhiwu().setVisibility(View.GONE);
			
			// Cleared before display loads the new avatar, with the people placeholder used as
			// fallback.
			view_RentOfficeDetail.getImageView_personImage().setImageDrawable(null);
			App.finalBitmap.display(view_RentOfficeDetail.getImageView_personImage(),
					w_RentOfficeDetail.getHeadImagePath(),FinalBitmapHelper.PeopleImage,FinalBitmapHelper.PeopleImage);
			if ("sourceBroker".equals(w_RentOfficeDetail.getSource()))
			{
				// Brokers show name plus store in parentheses: name N with store S gives N(S). A
				// null or empty store adds nothing, and a null name becomes empty.
				String store =(w_RentOfficeDetail.getStore()==null ?"":w_RentOfficeDetail.getStore());
				if (!TextUtils.isEmpty(store))
				{
					store = "(" + store + ")";
				}
				
				String contactName = (w_RentOfficeDetail.getContactName()==null?"":w_RentOfficeDetail.getContactName());
				view_RentOfficeDetail.getTextView_personName().setText(contactName+store);
			} 
			else 
			{
				view_RentOfficeDetail.getTextView_personName().setText(w_RentOfficeDetail.getContactName());
			}
			// The full phone is shown only to logged-in users; otherwise phoneAdjust supplies the
			// displayed form.
			if (UserUtil.hasLogin())
			{
				view_RentOfficeDetail.getTextView_personPhone().setText(w_RentOfficeDetail.getPhoneNumber());
			} 
			else 
			{
				
				view_RentOfficeDetail.getTextView_personPhone().setText(
						OtherUtil.phoneAdjust(context, w_RentOfficeDetail.getPhoneNumber()));
			}
			
		}
		else
		{
			view_RentOfficeDetail.getLayout_personal().setVisibility(View.GONE);
			view_RentOfficeDetail.getLayout_zhiwu().setVisibility(View.VISIBLE);
			view_RentOfficeDetail.getTextView_contactName().setText(w_RentOfficeDetail.getContactName());
		}
		

	}
	
	/**
	 * Picks the price text. A rent type of 面议 shows the negotiable string and clears the average.
	 * Any other non-null type, or a null type with a non-null rent, shows rent and average from
	 * the listing field, so rent 3000 gives ￥3000元/月. With neither, it falls back to negotiable.
	 */
	private void showRentPrice(W_RentOffice w_rentOffice)
	{
		if (w_rentOffice.getRentType() != null)
		{
			if (w_rentOffice.getRentType().equals("面议"))
			{
				view_RentOfficeDetail.getTextView_totalPrice().setText(R.string.rent_negotiable);
				view_RentOfficeDetail.getTextView_averagePrice().setText("");
			} 
			else 
			{
				view_RentOfficeDetail.getTextView_totalPrice().setText("￥" + w_RentOfficeDetail.getRent()+ "元/月");
				view_RentOfficeDetail.getTextView_averagePrice().setText(w_RentOfficeDetail.getAverageRent() + "元/平米·月");
			}
		} 
		else if (w_rentOffice.getRent() !=  null)
		{
			view_RentOfficeDetail.getTextView_totalPrice().setText("￥" + w_RentOfficeDetail.getRent()+ "元/月");
			view_RentOfficeDetail.getTextView_averagePrice().setText(w_RentOfficeDetail.getAverageRent() + "元/平米·月");
		}
		else
		{
			view_RentOfficeDetail.getTextView_totalPrice().setText(R.string.rent_negotiable);
			view_RentOfficeDetail.getTextView_averagePrice().setText("");
		}
	}
	private void setListener()
	{

		view_RentOfficeDetail.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_RentOfficeDetail.getViewPager_image().setOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			
			@Override
			public void onPageSelected(int position)
			{
				// Position is zero-based, so selecting index 2 of 5 images shows 3/5.
				view_RentOfficeDetail.getTextView_imageTotal().setText((position+1) + "/" + w_RentOfficeDetail.getImageCount());
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{}
			
			@Override
			public void onPageScrollStateChanged(int state)
			{}
		});
		
		view_RentOfficeDetail.getTextView_calculator().setOnClickListener(this);
		view_RentOfficeDetail.getTextView_registeration().setOnClickListener(this);
		view_RentOfficeDetail.getTextView_valuation().setOnClickListener(this);
		view_RentOfficeDetail.getTextView_online().setOnClickListener(this);
		
		view_RentOfficeDetail.getTextView_map().setOnClickListener(this);
		view_RentOfficeDetail.getTextView_takePhone().setOnClickListener(this);
		view_RentOfficeDetail.getTextView_sms().setOnClickListener(this);
		view_RentOfficeDetail.getTextView_message().setOnClickListener(this);
		view_RentOfficeDetail.getLayout_Title().getImageButton_rightbtnCol().setOnClickListener(this);
		view_RentOfficeDetail.getLayout_Title().getImageButton_rightbtnShare().setOnClickListener(this);
		
		//经纪人联系人
		view_RentOfficeDetail.getButton_contact().setOnClickListener(this);
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
		// Reapplied on every resume, so returning from the login screen replaces the adjusted
		// number with the full one.
		if (UserUtil.hasLogin())
		{
			view_RentOfficeDetail.getTextView_personPhone().setText(w_RentOfficeDetail.getPhoneNumber());
		} 
		else 
		{
			view_RentOfficeDetail.getTextView_personPhone().setText(
					OtherUtil.phoneAdjust(context, w_RentOfficeDetail.getPhoneNumber()));
		}
	}
	
	@Override
	public void onClick(View v) 
	{
		switch (v.getId())
		{
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.calculator://计算器
			startActivity(new Intent(context, Activity_MortgageCalculator.class));
			break;
		case R.id.map://地图
			startActivity(new Intent(context, Activity_MapLocation.class)
			.putExtra("longitude", w_RentOfficeDetail.getLongitude())
			.putExtra("latitude", w_RentOfficeDetail.getLatitude()));
			break;
		case R.id.valuation://估价
			startActivity(new Intent(context, Activity_Valuation.class));
			break;
		case R.id.registeration:
			startActivity(new Intent(context, Activity_Registration.class));
			break;
		case R.id.online://网上办事
			// Opens the external app by package name if it is installed. Otherwise it downloads
			// the installer from the host in system property shht.host, or from the default host.
			Intent intent = getPackageManager().getLaunchIntentForPackage("com.sxsihe.realeatateinfomobile.activity");
			if (intent!=null)
			{
				startActivity(intent);
			}
			else
			{
				DownloadAPKUtil.downloadAPK(context, System.getProperty("shht.host", "https://downloads.example/") + "Software/Android/DataApp.apk", "房产数据");
			}
			break;
		case R.id.takePhone://电话
			// Phone, SMS and message each require login. Without it, the login screen opens with
			// that action's request code so the action can be resumed.
			String phone = w_RentOfficeDetail.getPhoneNumber();
			if (UserUtil.hasLogin())
			{
				TakePhoneUtil.showTakePhone(context, phone);
			} 
			else 
			{
				startActivityForResult(new Intent(context, Activity_Login.class), request_takePhone);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.sms://短信
			if (UserUtil.hasLogin())
			{
				ShareToSMSUtil.sharetosms(context, "", w_RentOfficeDetail.getPhoneNumber());
			} 
			else 
			{
				startActivityForResult(new Intent(context, Activity_Login.class), request_sms);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.message://在线留言
			if (UserUtil.hasLogin())
			{
				// Chat opens only when the listing carries a chat id; otherwise the tap does
				// nothing.
				if (w_RentOfficeDetail!=null && w_RentOfficeDetail.getHuanxinId()!=null)
				{
					ChatUtils.goChatting(context, w_RentOfficeDetail.getHuanxinId());
				}
			}
			else
			{
				startActivityForResult(new Intent(context, Activity_Login.class), request_message);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.contact://联系
			// The dialog collects the visitor's name, phone and sex. These are posted with the
			// listing's phone, property number and address, and this path needs no login.
			ContactEditUtil.showContactEdit(context, new Dialog_ContactEdit.SureListener()
			{
				
				@Override
				public void result(String name, String phone, String sex)
				{
					new TSendMessageToLandlord(new SHHTAjaxCallBack(context)
					{
						@Override
						public void resultSuccess(String jsonStr)
						{
							super.resultSuccess(jsonStr);
							Toast.makeText(context, "联系成功", Toast.LENGTH_SHORT).show();
						}
					}, name, sex, phone, w_RentOfficeDetail.getPhoneNumber(), w_RentOfficeDetail.getPropertyNumber(),
							w_RentOfficeDetail.getAddress()).post();
				}
			});
			break;
		case R.id.title_rightBtn_collection://收藏
			
			// Returns early so no request is posted before login; onActivityResult performs the
			// add once login succeeds.
			if (!UserUtil.hasLogin())
			{
				startActivityForResult(new Intent(context, Activity_Login.class),request_collection);
				Toast.makeText(context, "需要登录后才能操作", Toast.LENGTH_SHORT).show();
				return;
			}
			
			// Chooses delete or add from the current flag. Each callback updates the flag and the
			// button only on success.
			if (isCollection)
			{
				new TuHouseResourceCollectedRentDel(new SHHTAjaxCallBack(context)
				{
					@Override
					public void resultSuccess(String jsonStr)
					{
						super.resultSuccess(jsonStr);
						ToastCenterUtil.toastCenterOfDisCol(context, "取消收藏", Toast.LENGTH_SHORT).show();
						view_RentOfficeDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(false);
						isCollection = false;
					}
				}, w_RentOfficeDetail.getTableId()).post();
			}
			else
			{
				new TuHouseResourceCollectedRentAdd(new SHHTAjaxCallBack(context)
				{
					@Override
					public void resultSuccess(String jsonStr)
					{
						super.resultSuccess(jsonStr);
						ToastCenterUtil.toastCenterOfCol(context, "收藏成功", Toast.LENGTH_SHORT).show();
						view_RentOfficeDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(true);
						isCollection = true;
					}
				}, w_RentOfficeDetail.getTableId()).post();
			}
			// Reapplies the flag as it is now. The request has not finished, so the button keeps
			// its old state until the success callback changes it.
			view_RentOfficeDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(isCollection);
			break;
		case R.id.title_rightBtn_share:
			//分享
			GridViewDialogUtil.showAlertDialog(context, new Dialog_GridView.OnShareClickedListener()
			{
				
				@Override
				public void onSelect(int position)
				{
					// Values are rebuilt on each tap. A non-null detail url gets the site root
					// prefixed and a null one becomes empty; the image path is prefixed only when
					// it lacks http.
					String content = mContentShare;
					String contentTitle = w_RentOfficeDetail.getTheTitle();
					String url = w_RentOfficeDetail.getDetailUrl();
					if (url==null)
					{
						url = "";
					}
					else
					{
						url = "http://www.house-portal.example/" +url;
					}
					String path = w_RentOfficeDetail.getImagePath();
					if (path != null && !path.contains("http"))
					{
						path = "http://www.house-portal.example/" + path;
					}
					// Position is the tapped cell of the share grid. Cells 0 and 1 go through
					// WXShareUtil with the prefixed image path, 2 to 4 through ShareUtil with the
					// raw image path, 5 opens SMS with the rent appended, and 6 copies the url.
					switch (position)
					{
					case 0://微信好友
						WXShareUtil.share(context, "Wechat", contentTitle, content,path, url);
						break;
					case 1://微信朋友圈
						content = SentenceFormUtils.formWeixinFriendContent(contentTitle, content);
						WXShareUtil.share(context, "WechatMoments",content ,"", path, url);
						break;
					case 2://新浪微博
						content = SentenceFormUtils.formSinaContent(contentTitle, content, url);
						ShareUtil.setImage(w_RentOfficeDetail.getImagePath());
						
						ShareUtil.share(context,"SinaWeibo",contentTitle,content,url);
						
						break;
					case 3://qq好友
						content = SentenceFormUtils.formWeixinFriendContent(contentTitle, content);
						ShareUtil.setImage(w_RentOfficeDetail.getImagePath());

						ShareUtil.share(context,"QQ",contentTitle,content,url);
						break;
					case 4://qq空间
						content = SentenceFormUtils.formWeixinFriendContent(contentTitle, content);
						ShareUtil.setImage(w_RentOfficeDetail.getImagePath());
						ShareUtil.share(context,"QZone" ,contentTitle,content,url);
						
						break;
					case 5://短信
						content = SentenceFormUtils.formSmsContent(contentTitle, content,w_RentOfficeDetail.getRent()+"元/月", url);
						ShareToSMSUtil.sharetosms(context, content, "");
						break;
					case 6://复制链接
						// The url is empty only when the listing had no detail url, so there is
						// nothing to copy.
						if (url.equals(""))
						{
							Toast.makeText(context, "复制的内容为空", Toast.LENGTH_SHORT).show();
						} 
						else 
						{
	
							ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
							ClipData clipData = ClipData.newPlainText("url", url);
							cmb.setPrimaryClip(clipData);

							ToastCenterUtil.toastAtCenter(context, "已复制该链接", Toast.LENGTH_SHORT);
						}
						break;
	
					default:
						break;
					}
				}
			});
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result code, such as a cancelled login, leaves the pending action undone.
		if (resultCode == S_DataOfIntent.LOGIN_RESULT_OK)
		{
			switch (requestCode)
			{
			case request_takePhone:
				String phone = w_RentOfficeDetail.getPhoneNumber();
				TakePhoneUtil.showTakePhone(context, phone);
				break;
			case request_sms:
				ShareToSMSUtil.sharetosms(context, "", w_RentOfficeDetail.getPhoneNumber());
				break;
			case request_message:
				// Unlike the button, a message request resumed after login only shows a toast.
				Toast.makeText(context, "开发中……", Toast.LENGTH_SHORT).show();
				break;
			case request_collection:
				// Always posts an add without checking isCollection, then marks the button
				// selected on success.
				new TuHouseResourceCollectedRentAdd(new SHHTAjaxCallBack(context)
				{
					@Override
					public void resultSuccess(String jsonStr)
					{
						super.resultSuccess(jsonStr);
						ToastCenterUtil.toastCenterOfCol(context, "收藏成功", Toast.LENGTH_SHORT).show();
						view_RentOfficeDetail.getLayout_Title().getImageButton_rightbtnCol().setSelected(true);
						isCollection = true;
					}
				}, w_RentOfficeDetail.getTableId()).post();
				
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Creates one Fragment_Image per entry of imageList, each given its W_Image and the shared
	 * click listener.
	 */
	public class HouseAdapter extends FragmentStatePagerAdapter
	{
		public HouseAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public Fragment getItem(int position)
		{
			Bundle bundle = new Bundle();
			// The W_Image is put in the bundle as a Serializable under the key picture.
			bundle.putSerializable("picture", (Serializable) imageList.get(position));
			Fragment fragment = new Fragment_Image();
			fragment.setArguments(bundle);
			((Fragment_Image)fragment).setListener(imageListener);
			return fragment;
		}

		@Override
		public int getCount()
		{
			// Returns zero for a null list, so the pager shows no pages until images arrive.
			return imageList== null? 0 : imageList.size();
		}
		
		@Override
		public int getItemPosition(Object object)
		{
			// POSITION_NONE marks every existing page as stale, so after the detail response all
			// pages are recreated from the new list.
			return POSITION_NONE;
		}
	}
	
	View.OnClickListener imageListener = new View.OnClickListener()
	{
		
		@Override
		public void onClick(View v)
		{
			// Reads the W_Image from the clicked view's tag. indexOf finds it by equals and
			// returns -1 if it is absent, and the viewer opens at that index with the whole list.
			W_Image image = (W_Image) v.getTag();
			int position = imageList.indexOf(image);
			startActivity(new Intent(context, Activity_PictureShow.class)
			.putExtra("imageList", imageList)
			.putExtra("position", position));
		}
	};
	
}
