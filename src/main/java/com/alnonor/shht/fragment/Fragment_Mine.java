package com.alnonor.shht.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_HouseQuestion;
import com.alnonor.shht.activity.Activity_Login;
import com.alnonor.shht.activity.personinfo.Activity_MessageList;
import com.alnonor.shht.activity.personinfo.Activity_More;
import com.alnonor.shht.activity.personinfo.Activity_MyCollection;
import com.alnonor.shht.activity.personinfo.Activity_MyHouseList;
import com.alnonor.shht.activity.personinfo.Activity_MyOrderList;
import com.alnonor.shht.activity.personinfo.Activity_MyQuestionAsk;
import com.alnonor.shht.activity.personinfo.Activity_MyQuestionHistory;
import com.alnonor.shht.activity.personinfo.Activity_PersonalInfo;
import com.alnonor.shht.util.AccountSharedPreferenceUtil;
import com.alnonor.shht.util.UserLevelUtils;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_Mine;
import com.alnonor.shht.webinterface.TuNoticeOfUnReadCount;
import com.alnonor.shht.webinterface.model.W_Member;
import com.alnonor.shht.webinterface.model.W_TuNoticeOfUnReadCount;

public class Fragment_Mine extends Fragment implements View.OnClickListener {

	private Context context;
	private View_Mine view_Mine;
	private boolean isLogged = false;
	
	public static final int REQUESTCODE_LOGIN = 1;
	public static final int REQUESTCODE_INFO = 2;
	
	private boolean isGettingUnreadMsgCnt = false;
	
	private NewMsgReceiver msgReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		view_Mine = new View_Mine(context);
		setListener();
		setBgForPanel();
		isLogged = UserUtil.hasLogin();
		if (isLogged)
		{
			setPanelInfo(true);
			initUnReadMsgCnt();
		}
		else
		{
			setPanelInfo(false);
		}
		msgReceiver = new NewMsgReceiver();
		return view_Mine.getView();
	}

	private void initUnReadMsgCnt()
	{
		TuNoticeOfUnReadCount t = new TuNoticeOfUnReadCount(
				new SHHTAjaxCallBack(context, false) {
					@Override
					public void resultSuccess(String jsonStr)
					{
						super.resultSuccess(jsonStr);
						isGettingUnreadMsgCnt = false;
						W_TuNoticeOfUnReadCount wt=TuNoticeOfUnReadCount.getSuccessResult(jsonStr);
						int unreadCnt=0;
						if (null!=wt&&null!=wt.getUnReadCount())
						{
							unreadCnt=wt.getUnReadCount();
						}
						App.m_PushCache.save(unreadCnt);
						refreshUnreadMsgCnt();
					}
					
					@Override
					public void onEnd()
					{
						super.onEnd();
						isGettingUnreadMsgCnt=false;
					}
				});
		isGettingUnreadMsgCnt=true;
		t.post();
	}
	
	public void refresh()
	{
		if (!UserUtil.hasLogin())
		{
			setPanelInfo(false);
			isLogged = false;
		}
		else
		{
			if(!isLogged&&UserUtil.hasLogin()){
				initUnReadMsgCnt();
			}
			
			setPanelInfo(true);
			isLogged = true;
		}
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		refresh();
		refreshUnreadMsgCnt();
		
		IntentFilter intentFilter = new IntentFilter("action_msg_all");
		getActivity().registerReceiver(msgReceiver, intentFilter);
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		getActivity().unregisterReceiver(msgReceiver);
	}
	
	/**
	 * 更新消息数量的显示
	 */
	private void refreshUnreadMsgCnt()
	{
		if (isGettingUnreadMsgCnt)
		{
			view_Mine.getTextView_msgCount().setVisibility(View.INVISIBLE);
		}
		else
		{
			Integer num = App.m_PushCache.getNum();
			if (isLogged)
			{
				if (num == 0)
				{
					view_Mine.getTextView_msgCount().setVisibility(View.INVISIBLE);
				}
				else
				{
					view_Mine.getTextView_msgCount().setVisibility(View.VISIBLE);
					view_Mine.getTextView_msgCount().setText(num + "");
				}
			}
			else
			{
				view_Mine.getTextView_msgCount().setVisibility(View.INVISIBLE);
			}
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
	}
	
	private void setBgForPanel()
	{
		View.OnTouchListener listener = new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					v.getBackground().setColorFilter(0xFFFF0000, PorterDuff.Mode.ADD);
				else if (event.getAction() == MotionEvent.ACTION_UP)
					v.getBackground().clearColorFilter();
				return false;
			}
		};
		view_Mine.getRelativeLayout_panel().setOnTouchListener(listener);
	}

	private void setListener()
	{
		view_Mine.getButton_login().setOnClickListener(this);
		view_Mine.getTextView_myCollection().setOnClickListener(this);
		view_Mine.getTextView_myHouseSource().setOnClickListener(this);
		view_Mine.getTextView_myOrder().setOnClickListener(this);
		view_Mine.getTextView_myQuestion().setOnClickListener(this);
		view_Mine.getTextView_houseQuestion().setOnClickListener(this);
		view_Mine.getTextView_more().setOnClickListener(this);
		view_Mine.getRelativeLayout_msgBox().setOnClickListener(this);
		view_Mine.getRelativeLayout_panel().setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.rl_fragmine_panel: // 点击个人信息
			if (isLogged==true) 
			{
				// 跳转到个人详细信息界面
				intent = new Intent(getActivity(), Activity_PersonalInfo.class);
				startActivityForResult(intent, REQUESTCODE_INFO);
			}
			break;
		case R.id.btn_fragmine_login: // 跳转到登录界面
			intent = new Intent(getActivity(), Activity_Login.class);
			startActivityForResult(intent, REQUESTCODE_LOGIN);
			break;
		case R.id.tv_fragmine_myorder:
			if (isLogged == true)
			{

				startActivity(new Intent(context, Activity_MyOrderList.class));
			}
			else
			{
				intent = new Intent(getActivity(), Activity_Login.class);
				startActivityForResult(intent, Fragment_Mine.REQUESTCODE_LOGIN);
			}
			break;
		case R.id.tv_fragmine_myhousesource:
			if (isLogged == true)
			{
				startActivity(new Intent(context, Activity_MyHouseList.class));
			}
			else
			{
				intent = new Intent(getActivity(), Activity_Login.class);
				startActivityForResult(intent, Fragment_Mine.REQUESTCODE_LOGIN);
			}
			break;
		case R.id.rl_fragmine_mesbox:
			if (isLogged == true)
			{
				startActivity(new Intent(context, Activity_MessageList.class));
			}
			else
			{
				intent = new Intent(getActivity(), Activity_Login.class);
				startActivityForResult(intent, Fragment_Mine.REQUESTCODE_LOGIN);
			}
			break;
		case R.id.tv_fragmine_mycollection:
			if (isLogged == true)
			{
				startActivity(new Intent(context, Activity_MyCollection.class));
			}
			else
			{
				intent = new Intent(getActivity(), Activity_Login.class);
				startActivityForResult(intent, Fragment_Mine.REQUESTCODE_LOGIN);
			}
			break;
		case R.id.tv_fragmine_myqustion:
			if (isLogged == true)
			{
				if (UserUtil.getCurUser() != null)
				{
					
					if (UserUtil.getCurUser().getIsHavingQuestion()) // 判断是否有专家问答记录
					{
						Intent myqIntent = new Intent(context, Activity_MyQuestionHistory.class); 
						startActivity(myqIntent);
					}
					else
					{
						startActivity(new Intent(context, Activity_MyQuestionAsk.class).putExtra("FirstQuestion", true));
					}
				}
			}
			else
			{
				intent = new Intent(getActivity(), Activity_Login.class);
				startActivityForResult(intent, Fragment_Mine.REQUESTCODE_LOGIN);
			}
			break;
		case R.id.tv_fragmine_question:
			startActivity(new Intent(context, Activity_HouseQuestion.class));
			break;
		case R.id.tv_fragmine_more:
			startActivity(new Intent(context, Activity_More.class));
			break;
		}
	}

	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * 根据登录状态设置个人信息面板的内容
	 */
	private void setPanelInfo(boolean isLogged)
	{
		if (isLogged)
		{
			W_Member member = AccountSharedPreferenceUtil.read();
			if (member.getHeadImagePath() != null)
			{
				Log.d("hello", "mine: " + member.getHeadImagePath());
				//禁止图片显示上一个用户的头像
				view_Mine.getImageView_photo().setImageDrawable(null);
				App.finalBitmap.display(view_Mine.getImageView_photo(), member.getHeadImagePath());
			}
			//"登录"占位符隐藏
			view_Mine.getTextView_hint().setVisibility(View.GONE);
			view_Mine.getButton_login().setVisibility(View.GONE);
			view_Mine.getTextView_name().setVisibility(View.VISIBLE);
			view_Mine.getTextView_name().setText(member.getMemberName());
			if (member.getAccountType().equals("Email"))
			{
				if (member.getIsIdentityPass() != null)
				{
					view_Mine.getImageView_identity().setVisibility(member.getIsIdentityPass() ? View.VISIBLE : View.GONE);
				}
				else
				{
					view_Mine.getImageView_identity().setVisibility(View.GONE);
				}
				
				if (member.getIsCardPass() != null)
				{
					view_Mine.getImageView_card().setVisibility(member.getIsCardPass() ? View.VISIBLE : View.GONE);
				}
				else
				{
					view_Mine.getImageView_card().setVisibility(View.GONE);
				}
				
				UserLevelUtils.setStarsView(context, view_Mine.getTextView_level(), member.getStarLevel());
				view_Mine.getTextView_level().setVisibility(View.VISIBLE);
				view_Mine.getTextView_email().setVisibility(View.VISIBLE);
				view_Mine.getTextView_email().setText(member.getEmail());
				view_Mine.getTextView_store().setVisibility(View.VISIBLE);
				view_Mine.getTextView_store().setText(member.getStore());
				view_Mine.getTextView_phone().setVisibility(View.GONE);
			}
			else
			{
				view_Mine.getImageView_identity().setVisibility(View.GONE);
				view_Mine.getImageView_card().setVisibility(View.GONE);
				view_Mine.getTextView_level().setVisibility(View.GONE);
				view_Mine.getTextView_email().setVisibility(View.GONE);
				view_Mine.getTextView_phone().setVisibility(View.VISIBLE);
				view_Mine.getTextView_phone().setText(member.getPhoneNumber());
				view_Mine.getTextView_store().setVisibility(View.GONE);
			}
		}
		else
		{
			//清除所有信息，恢复到初始界面
			view_Mine.getImageView_photo().setImageResource(R.drawable.ico_my_defaultuserimage);
			view_Mine.getTextView_name().setVisibility(View.GONE);
			view_Mine.getTextView_hint().setVisibility(View.VISIBLE);
			view_Mine.getImageView_identity().setVisibility(View.GONE);
			view_Mine.getImageView_card().setVisibility(View.GONE);
			view_Mine.getTextView_level().setVisibility(View.GONE);
			view_Mine.getTextView_email().setVisibility(View.GONE);
			view_Mine.getTextView_store().setVisibility(View.GONE);
			view_Mine.getTextView_phone().setVisibility(View.GONE);
			view_Mine.getButton_login().setVisibility(View.VISIBLE);
		}
	}
	
	private class NewMsgReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			refreshUnreadMsgCnt();
		}
		
	}
}
