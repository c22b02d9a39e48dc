package com.alnonor.shht.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.App;
import com.alnonor.shht.FragmentTabAdapter;
import com.alnonor.shht.GeXinPushReceiver;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.easemob.utils.HuanxinUserUtils;
import com.alnonor.shht.fragment.Fragment_Homepage;
import com.alnonor.shht.fragment.Fragment_Mine;
import com.alnonor.shht.util.ChatUtils;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_Home;
import com.alnonor.shht.webinterface.TuNoticeOfUnReadCount;
import com.alnonor.shht.webinterface.model.W_TuNoticeOfUnReadCount;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页: 底部两个标签(首页, 我的), 未读通知数, 与客服聊天.
 * singleTask: 推送通知, 注册成功和联系栏都不带flag地启动它, 已有的主页由onNewIntent接收.
 */
public class Activity_Home extends FragmentActivity_Base {

	/** 联系栏(BlackContactBar)带来的extra: 打开与客服的聊天 */
	public static final String EXTRA_CHAT_WITH_CUSSER = "com.alnonor.shht.CHAT_WITH_CUSSER";
	private static final int REQUESTCODE_LOGIN_CHAT = 3;

	private View_Home view_Home;
	/** 客服按城市分配: 换了城市后要重新获取客服列表 */
	private boolean isCityChanged = false;
	private boolean isCusSerGet = false;
	private boolean isLogged = false;
	private NewMsgReceiver msgReceiver = new NewMsgReceiver();

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		view_Home = new View_Home(context);
		setContentView(view_Home.getView());

		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new Fragment_Homepage());
		fragments.add(new Fragment_Mine());
		new FragmentTabAdapter(this, fragments, R.id.fl_home_content, view_Home.getRg_navTabs());

		handleIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		handleIntent(intent);
	}

	private void handleIntent(Intent intent) {
		if (intent.hasExtra(EXTRA_CHAT_WITH_CUSSER)) {
			chatWithCusSer();
		}
	}

	/**
	 * Fragment_Homepage调用: 换了城市
	 */
	public void setCityChanged(boolean isCityChanged) {
		this.isCityChanged = isCityChanged;
	}

	/**
	 * 与当前城市的客服聊天, 未登录时先登录
	 */
	private void chatWithCusSer() {
		if (!UserUtil.hasLogin()) {
			Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
			startActivityForResult(new Intent(context, Activity_Login.class), REQUESTCODE_LOGIN_CHAT);
			return;
		}
		if (isCusSerGet && !isCityChanged) {
			goChatWithCusSer();
			return;
		}
		progressDialog.show(getString(R.string.wait_prompt));
		HuanxinUserUtils.getHuanxinFriendsList(context, true, false, new HuanxinUserUtils.OnGetHuanxinListListener() {
			@Override
			public void onGetHuanxin() {
				progressDialog.dismiss();
				isCityChanged = false;
				isCusSerGet = HuanxinUserUtils.getCurSerId() != null;
				goChatWithCusSer();
			}
		});
	}

	private void goChatWithCusSer() {
		String cusSerId = HuanxinUserUtils.getCurSerId();
		if (cusSerId == null) {
			Toast.makeText(context, "暂无在线客服", Toast.LENGTH_SHORT).show();
		} else {
			ChatUtils.goChatting(context, cusSerId);
		}
	}

	/**
	 * 结果先交给发起请求的fragment(首页, 我的, 首页的功能页)
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUESTCODE_LOGIN_CHAT && resultCode == S_DataOfIntent.LOGIN_RESULT_OK) {
			chatWithCusSer();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (UserUtil.hasLogin() && !isLogged) {
			initUnReadMsgCnt();
		}
		isLogged = UserUtil.hasLogin();
		refreshUnreadMsgCnt();
		registerReceiver(msgReceiver, new IntentFilter(GeXinPushReceiver.ACTION_NEW_MSG));
	}

	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(msgReceiver);
	}

	/**
	 * 从服务器取未读通知数
	 */
	private void initUnReadMsgCnt() {
		new TuNoticeOfUnReadCount(new SHHTAjaxCallBack(context, false) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_TuNoticeOfUnReadCount wt = TuNoticeOfUnReadCount.getSuccessResult(jsonStr);
				App.m_PushCache.save(null != wt && null != wt.getUnReadCount() ? wt.getUnReadCount() : 0);
				refreshUnreadMsgCnt();
			}
		}).post();
	}

	/**
	 * 未读通知数显示在"我的"标签上, 未登录或为0时不显示
	 */
	private void refreshUnreadMsgCnt() {
		Integer num = App.m_PushCache.getNum();
		if (isLogged && num > 0) {
			view_Home.getTvMsgUnrdCnt().setVisibility(View.VISIBLE);
			view_Home.getTvMsgUnrdCnt().setText(num + "");
		} else {
			view_Home.getTvMsgUnrdCnt().setVisibility(View.INVISIBLE);
		}
	}

	private class NewMsgReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			refreshUnreadMsgCnt();
		}
	}
}
