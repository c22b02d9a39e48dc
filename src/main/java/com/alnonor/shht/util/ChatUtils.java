/*
 * Opens the chat screen for a Huanxin user once that user's profile is in the local contact cache.
 * goChatting checks that the user is logged in and is not chatting with themselves, then opens
 * Activity_Chat at once or shows a progress dialog and calls addContact. addContact sends an
 * EaseMob contact request off the UI thread, then on the UI thread resets the static loop counter
 * and calls addFriend. addFriend asks the server to add the friend and reloads the friend list
 * into App's temp contact map. Both outcomes lead to goNext, which opens the chat once the profile
 * is cached or calls addFriend again until TRY_COUNT retries are spent.
 */
package com.alnonor.shht.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.libs.util.ProgressDialog;
import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.easemob.Activity_Chat;
import com.alnonor.shht.easemob.utils.HuanxinUserUtils;
import com.alnonor.shht.webinterface.TuMemberAddFriend;
import com.alnonor.shht.webinterface.TuMemberFriendList;
import com.alnonor.shht.webinterface.model.W_HuanxinFriend;
import com.alnonor.shht.webinterface.model.W_TuMemberFriendList;

import java.util.List;

public class ChatUtils {
	private static final int TRY_COUNT = 3; //最多尝试3次,获取好友信息
	
	/**
	 * 跳转到聊天窗口的步骤如下:
	 * 1. 判断是否登录, 是否与自己聊天
	 * 2. 判断目标用户的信息是否缓存过来了; 若缓存了,跳转到聊天窗口
	 * 3. 若没有缓存好友信息, 就去添加好友;
	 * 4. 添加好友成功, 跳转到聊天窗口
	 */
	public static void goChatting(Context context, String huanxinId){
		if(!check(context, huanxinId)){
			return ;
		}
		
		// A cached profile lets the chat open with no network call.
		if(HuanxinUserUtils.isUserInfoGet(huanxinId)){
			Intent intent = new Intent(context, Activity_Chat.class);
			intent.putExtra("huanxin_id", huanxinId);
			context.startActivity(intent);
		}else{
			// The dialog travels down the whole chain and is dismissed by goNext or by
			// addContact's error path.
			ProgressDialog pd = new ProgressDialog(context);
			pd.show(context.getString(R.string.wait_prompt));
			addContact(context, huanxinId, pd);
		}
	}
	
	/**
	 * Returns false and shows a toast when the user is not logged in or the target id equals the
	 * current user name; huanxinID must be non-null or equals throws.
	 */
	private static boolean check(Context context, String huanxinID){
		if(!UserUtil.hasLogin()){
			Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
		}else if(huanxinID.equals(App.getInstance().getUserName())){
			Toast.makeText(context, context.getString(R.string.Cant_chat_with_yourself), Toast.LENGTH_SHORT).show();
		}else{
			return true;
		}
		return false;
	}
	
	/**
	 * Retry counter shared by every chat attempt: addContact sets it to 0 and goNext
	 * post-increments it, so with TRY_COUNT 3 addFriend runs once from addContact and then at most
	 * three more times (loop 0, 1, 2 pass, 3 fails).
	 */
	static int loop = 0;
	
	/**
	 * 更新本地的联系人列表, 再次校验是否可以跳转到聊天窗口
	 */
	static void goNext(final Context context, final String hxId, final ProgressDialog pd){
		// Once the profile is cached, the chat opens and an EaseMob contact request with no reason
		// text is sent on a background thread; its errors are only printed.
		if(HuanxinUserUtils.isUserInfoGet(hxId)){
			Intent intent = new Intent(context, Activity_Chat.class);
			intent.putExtra("huanxin_id", hxId);
			context.startActivity(intent);
			
			new Thread(new Runnable() {
				public void run() {
					try {
						EMContactManager.getInstance().addContact(hxId, null);
					} catch (EaseMobException e) {
						e.printStackTrace();
					}
				}
			}).start();
			
			pd.dismiss();
		}else{
			// onSuccess and onFailure both call goNext, so the retry count ends the loop whether
			// the requests fail or the profile is still missing.
			if(loop++ < TRY_COUNT){
				addFriend(context, hxId, new OnAddFriendListener() {
					
					@Override
					public void onSuccess() {
						goNext(context, hxId, pd);
					}
					
					@Override
					public void onFailure() {
						goNext(context, hxId, pd);
					}
				});
			}else{
				Toast.makeText(context, "与服务器交互失败", Toast.LENGTH_SHORT).show();
				pd.dismiss();
			}
		}
	}
	
	/**
	 * Chains two server calls: the add-friend request first, then the friend-list request only if
	 * that succeeds. The listener gets onSuccess only after the list is cached; a result failure
	 * or a network failure at either step calls onFailure. Each override calls super first, so
	 * SHHTAjaxCallBack's own handling still runs.
	 */
	static void addFriend(final Context context, final String huanxinId, final OnAddFriendListener listener){
		TuMemberAddFriend tuMemberAddFriend = new TuMemberAddFriend( 
				new SHHTAjaxCallBack(context) {
					@Override
					public void resultSuccess(String jsonStr) {  
						super.resultSuccess(jsonStr); 
						TuMemberFriendList tuMemberFriendList = new TuMemberFriendList(new SHHTAjaxCallBack(context) {
							
							@Override
							public void resultSuccess(String jsonStr) {
								super.resultSuccess(jsonStr);

								W_TuMemberFriendList wT = TuMemberFriendList.getSuccessResult(jsonStr);
								List<W_HuanxinFriend> list = wT.getFriendList();
								
								// Entries are keyed by Huanxin id, so a repeated id replaces the
								// earlier entry; a null or empty list leaves the cache as it is
								// but still reports success.
								if (list != null && list.size() != 0) {
									for (W_HuanxinFriend friend : list) {
										App.getInstance().getTempContactList().put(friend.getHuanXinId(), friend);
									}
								}
								
								if(listener != null){
									listener.onSuccess();
								}
							}
							
							@Override
							public void resultFailure(String jsonStr) {
								super.resultFailure(jsonStr);
								if(listener != null){
									listener.onFailure();
								}
							}
							
							@Override
							public void onFailure(Throwable t, int errorNo,
									String strMsg) {
								super.onFailure(t, errorNo, strMsg);
								if(listener != null){
									listener.onFailure();
								}
							} 
						});
						tuMemberFriendList.post();
						
					}
					 
					@Override
					public void resultFailure(String jsonStr) {
						super.resultFailure(jsonStr);
						if(listener != null){
							listener.onFailure();
						}
					}
					
					@Override
					public void onFailure(Throwable t, int errorNo, String strMsg) {
						super.onFailure(t, errorNo, strMsg);
						if(listener != null){
							listener.onFailure();
						}
					} 
				}, huanxinId);
		tuMemberAddFriend.post();
	}
	
	public static void addContact(final Context context, final String hxId, final ProgressDialog pd){
	    // The EaseMob contact request runs on a new thread, and the context is cast to Activity to
	    // return to the UI thread, so callers must pass an Activity.
	    new Thread(new Runnable() { 
	        public void run() { 
	            try {
	            	
	                String s = context.getResources().getString(R.string.Add_a_friend);
	                EMContactManager.getInstance().addContact(hxId, s);
	                
	                ((Activity)context).runOnUiThread(new Runnable() { 
	                    public void run() {
	                    	// Starting each attempt at 0 gives it the full retry budget even after
	                    	// an earlier attempt used it up.
	                    	loop = 0;
	                    	addFriend(context, hxId, new OnAddFriendListener() {
								
								@Override
								public void onSuccess() {
									goNext(context, hxId, pd);
								}
								
								@Override
								public void onFailure() {
									goNext(context, hxId, pd);
								}
							});
	                    }
	                });
	            } catch (final Exception e) {
	            	((Activity)context).runOnUiThread(new Runnable() { 
	            		// Any exception from the string lookup or the contact request ends the
	            		// flow here: the dialog closes, a retry toast shows, and addFriend is not
	            		// called.
	            		public void run() { 
	            			pd.dismiss();
	            			Toast.makeText(context, "启动失败, 请重试", Toast.LENGTH_SHORT).show();
	            		} 
	            	});
	            }
	        }
	    }).start();
	    
	}
	
	/**
	 * Callback for addFriend; every use in this class sends both outcomes to goNext.
	 */
	interface OnAddFriendListener {
		void onSuccess();
		void onFailure();
	}
}
