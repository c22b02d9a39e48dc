/*
 * Static helpers that look up, display, save and fetch chat contacts keyed by chat id. Lookups
 * such as getUserInfo read only App's temporary contact map, which the service-list and
 * friend-list fetches fill. The persistent contact map is kept in step with the database by
 * addUser and deleteUser. getHuanxinFriendsList starts either fetch and uses the shared isSerGet
 * and isFriendsGet flags so the caller hears back once, when the last requested fetch ends. A user
 * not yet fetched can be represented by getMockUser, whose DEFAULT_VOCATION type lets
 * isUserInfoGet tell it apart from fetched users.
 */
package com.alnonor.shht.easemob.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMContactManager;
import com.easemob.util.HanziToPinyin;
import com.squareup.picasso.Picasso;
import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.easemob.db.InviteMessgeDao;
import com.alnonor.shht.easemob.db.UserDao;
import com.alnonor.shht.easemob.domain.User;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.webinterface.TuAdminServiceList;
import com.alnonor.shht.webinterface.TuMemberFriendList;
import com.alnonor.shht.webinterface.TuMemberIMInfoGet;
import com.alnonor.shht.webinterface.model.W_HuanxinFriend;
import com.alnonor.shht.webinterface.model.W_HuanxinUser;
import com.alnonor.shht.webinterface.model.W_TuAdminServiceList;
import com.alnonor.shht.webinterface.model.W_TuMemberFriendList;
import com.alnonor.shht.webinterface.model.W_TuMemberIMInfoGet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HuanxinUserUtils {
	
	public static final String DEFAULT_NAME = "[昵称未知]";
	/**
	 * A cached user whose type still equals this value is treated by isUserInfoGet as not yet
	 * fetched from the server.
	 */
	public static final int DEFAULT_VOCATION = 100;//未知职业
	/**
	 * Filled only by getCurSers, keyed by chat id: the service accounts of the city last asked for.
	 */
	private static Map<String, W_HuanxinFriend> csMap = new HashMap<String, W_HuanxinFriend>();
	
	/**
	 * Completion flags shared by every getHuanxinFriendsList call; each fetch's onEnd sets its own
	 * flag. A new call resets the flag of each fetch it starts, so overlapping calls share this
	 * state.
	 */
	private static boolean isSerGet;
	private static boolean isFriendsGet;
	
	/**
	 * Called from the combined check in getHuanxinFriendsList once every requested fetch has
	 * ended.
	 */
	public interface OnGetHuanxinListListener{
		public void onGetHuanxin();
	}
	
	/**
	 * Receives the looked-up user; its fields stay at their defaults if resultSuccess did not run
	 * before onEnd.
	 */
	public interface OnGetUserChatWithListener{
		public void onGetUserChatWith(W_HuanxinFriend user);
	}
	
	
	
	/**
	 * 通过环信id获取user对象
	 * @param huanxinId
	 * @return
	 */
	public static W_HuanxinFriend getUserInfo (String huanxinId) {
		// Reads only the temporary map, so saved contacts that were never fetched give null here.
		W_HuanxinFriend user = App.getInstance().getTempContactList().get(huanxinId);
		return user;
	}
	
	/**
	 * Builds a placeholder that is not stored anywhere; its DEFAULT_VOCATION type marks it as
	 * unfetched.
	 */
	public static W_HuanxinFriend getMockUser(String huanxinId){
		W_HuanxinFriend user = new W_HuanxinFriend();
		user.setHuanXinId(huanxinId);
		user.setTheName(DEFAULT_NAME);
		user.setType(DEFAULT_VOCATION);
		return user;
	}
	
	/**
	 * 判断是否已经从网络上得到用户信息
	 * @param huanxinId
	 * @return
	 */
	public static boolean isUserInfoGet(String huanxinId) {
		// The membership check runs first, so getUserInfo is only dereferenced for ids present in
		// the map.
		boolean isFind = isUserInMemory(huanxinId);
		return isFind && getUserInfo(huanxinId).getType() != DEFAULT_VOCATION;
	}
	
	
	/**
	 * Changes the shared cached object in place; ids not in the temporary map are ignored.
	 */
	public static void setUserOnline(String huanxinId, boolean isOnline) {
		W_HuanxinFriend me = getUserInfo(huanxinId);
		if (me != null) {
			me.setIsOnline(isOnline);
		}
	}
	
	/**
	 * 设置用户头像
	 * @param huanxinId
	 */
	public static void setUserAvatar(Context context, String huanxinId, ImageView imageView){
		// Unknown ids get the bundled default avatar. The alpha is then 1.0 only for a cached user
		// marked online, so unknown users are always shown at 0.5.
		W_HuanxinFriend user = getUserInfo(huanxinId);
		if(user!=null){
			App.finalBitmap.display(imageView, user.getHeadImagePath());
		}else{
			Picasso.with(context).load(R.drawable.default_avatar).into(imageView);
		}
		if (user != null && user.getIsOnline()) {
			imageView.setAlpha(1.0f);
		}else {
			imageView.setAlpha(0.5f);
		}
	}
	
	/**
	 * 设置用户昵称
	 * @param huanxinId
	 */
	public static void setUsername(Context context, String huanxinId, TextView tv){
		// Falls back to showing the raw chat id when the user is not cached.
		W_HuanxinFriend user = getUserInfo(huanxinId);
		if(user != null){
			tv.setText(user.getTheName());
		}else{
			tv.setText(huanxinId);
		}
	}
	
	/**
	 * 获取环信联系人User
	 */
	private static List<User> getContactList(){
		// Collects saved contacts except the two fixed entries and black-listed names, and sorts
		// them by username. It then inserts the groups entry and then the new-friends entry at
		// index 0, so new-friends ends up first. Example: keys {item_groups, b, a,
		// item_new_friends} give [item_new_friends, item_groups, a, b].
		List<User> contractList = new ArrayList<User>();
		List<String> blackList = getBlackList();
		Map<String, User> users = App.getInstance().getContactList();
		Iterator<Map.Entry<String, User>> iterator = users.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, User> entry = iterator.next();
			if (!entry.getKey().equals("item_new_friends") && !entry.getKey().equals("item_groups") && !blackList.contains(entry.getKey())) {
				contractList.add(entry.getValue());
			}
		}
		Collections.sort(contractList, new Comparator<User>() {
			@Override
			public int compare(User lhs, User rhs) {
				return lhs.getUsername().compareTo(rhs.getUsername());
			}
		});
		if (users.get("item_groups") != null) {
			contractList.add(0, users.get("item_groups"));
		}
		if (users.get("item_new_friends") != null) {
			contractList.add(0, users.get("item_new_friends"));			
		}
		return contractList;
	}
	
	/**
	 * 获取黑名单
	 * @return
	 */
	public static List<String> getBlackList(){
		return EMContactManager.getInstance().getBlackListUsernames();
	}
	
	/**
	 * Builds a fresh User with its index header and copies avatar, nick, vocation, phone and user
	 * id from userAdd. The nick is copied only after setUserHead has computed the header.
	 */
	public static void addUser(User userAdd) {
		String username = userAdd.getUsername();
		UserDao dao = new UserDao(App.getInstance().getApplicationContext());
		Map<String, User> localUsers = App.getInstance().getContactList();
		User user = setUserHead(username);
		//获得头像
		user.setAvatar(userAdd.getAvatar());
		user.setNick(userAdd.getNick());
		user.setVocation(userAdd.getVocation());
		user.setPhone(userAdd.getPhone());
		user.setUserId(userAdd.getUserId());
		// A database row is written only for usernames new to the persistent map; the map entry
		// below is replaced either way.
		if(!localUsers.containsKey(username)){
			// 保存进sql数据库
			dao.saveContact(user);
		}
		localUsers.put(username, user);
		// Dropping the temporary entry means getUserInfo no longer returns the fetched copy for
		// this id.
		if(App.getInstance().getTempContactList().containsKey(username)){
			App.getInstance().getTempContactList().remove(username);
		}
	}
	
	/**
	 * 删除联系人
	 * @param name
	 */
	public static void deleteUser(final String name){
		// Removes the contact from the database, from both in-memory maps and from the stored
		// invite messages.
		InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(App.getInstance().getApplicationContext());
		UserDao userDao = new UserDao(App.getInstance().getApplicationContext());
		userDao.deleteContact(name);
		App.getInstance().getContactList().remove(name);
		App.getInstance().getTempContactList().remove(name);
		inviteMessgeDao.deleteMessage(name);
	}
	
	/**
	 * 创建一个User
	 * @param username
	 * @return
	 */
	private static User setUserHead(String username){
		// Computes the index letter from the nick or the username. The new-friends entry gets "",
		// a leading digit gives "#", and otherwise the upper-cased first pinyin letter of the
		// first character is used, e.g. 张 (zhang) gives "Z". charAt(0) requires a non-empty name.
		User user = new User();
        user.setUsername(username);
        String headerName = null;
        if (!TextUtils.isEmpty(user.getNick())) {
            headerName = user.getNick();
        } else {
            headerName = user.getUsername();
        }
        if(username.equals("item_new_friends")){
        	user.setHeader("");
        }else if (Character.isDigit(headerName.charAt(0))) {
            user.setHeader("#");
        }else {
        	user.setHeader(HanziToPinyin.getInstance().get(headerName.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
            // Any first letter outside a to z, such as from a symbol, is replaced by "#".
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
            	user.setHeader("#");
            }
        }
		return user;
	}
	
	/**
	 * Checks the in-memory persistent contact map, not the database itself.
	 */
	public static boolean isUserInDb(String huanxinId) {
		return App.getInstance().getContactList().containsKey(huanxinId);
	}
	
	
	public static boolean isUserInMemory(String huanxinId) {
		return App.getInstance().getTempContactList().containsKey(huanxinId);
	}
	
	/**
	 * Maps a fetched member to a User; the vocation comes from getChatToType.
	 */
	public static User memberConvertToUser( W_HuanxinUser w) {
		User user = new User();
        user.setUsername(w.getHuanXinId());
        user.setAvatar(w.getHeadImagePath());
        user.setNick(w.getMemberName());
        user.setVocation(getChatToType(w));
        
		return user;
	}
	
	/**
	 * Service accounts always get the CUSTOMER_SERVER vocation, whatever the account holds.
	 */
	public static User customSerToUser( W_HuanxinFriend ser) {
		User user = new User();
        user.setUsername(ser.getHuanXinId());
        user.setAvatar(ser.getHeadImagePath());
        user.setNick(ser.getTheName());
        user.setVocation(S_DataOfIntent.CUSTOMER_SERVER);
        
		return user;
	}
	
	
	/**
	 * An object type of "MemberBroker" gives BROKER. Otherwise a professional code equal to one of
	 * the four listed constants is returned as is, any other code leaves -1, and any exception
	 * while reading or switching on the code gives NORMAL_MEMBER.
	 */
	public static int getChatToType(W_HuanxinUser user) {
		int type = -1;
		if (user.getObjectType().equals("MemberBroker")) {
			type = S_DataOfIntent.BROKER;
		}else {
			try {
				switch (user.getProfessional()) {
				case S_DataOfIntent.LAWYER:
					type = S_DataOfIntent.LAWYER;
					break;
				case S_DataOfIntent.SURVEYER:
					type = S_DataOfIntent.SURVEYER;
					break;
				case S_DataOfIntent.DESIGNER:
					type = S_DataOfIntent.DESIGNER;
					break;
				case S_DataOfIntent.NORMAL_MEMBER:
					type = S_DataOfIntent.NORMAL_MEMBER;
					break;
				}
				
			} catch (Exception e) {
				type = S_DataOfIntent.NORMAL_MEMBER;
			}
			
		}
		
		return type;
	}
	

	/**
	 * Known codes are wrapped in 【】, e.g. LAWYER gives 【房产律师】. NORMAL_MEMBER and any unlisted code
	 * give an empty string.
	 */
	public static String getVocationName(int vocation) {
		String vocationName = null;
		String pre = "【";
		String suffix = "】";
		
		switch (vocation) {
		case S_DataOfIntent.NORMAL_MEMBER:

			return "";
		case S_DataOfIntent.LAWYER:
			vocationName = "房产律师";
			break;
		
		case S_DataOfIntent.SURVEYER:
			vocationName = "测量师";
			break;
		case S_DataOfIntent.DESIGNER:
			vocationName = "设计师";
			break;
		case S_DataOfIntent.BROKER:
			vocationName = "经纪人";
			break;
		case S_DataOfIntent.CUSTOMER_SERVER:
			vocationName = "客服";
			break;
		case S_DataOfIntent.UNKNOWN:
			vocationName = "未知";
			break;

		default:
			return "";
		}
		vocationName = pre + vocationName + suffix;
		return vocationName;
	}
	
	
	
	/**
	 * Only ids absent from the persistent contact map trigger a request. resultSuccess fills
	 * theUser and onEnd hands it to the listener. For saved contacts nothing runs and the listener
	 * is never called.
	 */
	public static void getUserChatWith(Context context, String huanxinId, final OnGetUserChatWithListener listener) {
		final W_HuanxinFriend theUser = new W_HuanxinFriend();
		if (!isUserInDb(huanxinId)) {
			SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context){

				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					W_TuMemberIMInfoGet w = TuMemberIMInfoGet.getSuccessResult(jsonStr);
					W_HuanxinUser user = w.getHuanxinUser();
					theUser.setHeadImagePath(user.getHeadImagePath());
					theUser.setTheName(user.getMemberName());
					theUser.setHuanXinId(user.getHuanXinId());
					theUser.setType(getChatToType(user));
				}

				@Override
				public void onEnd() {
					super.onEnd();
					if (listener != null) {
						listener.onGetUserChatWith(theUser);
					}
				}
				
			};
			TuMemberIMInfoGet t = new TuMemberIMInfoGet(callBack, huanxinId);
			t.post();

		}
	}
	
	/**
	 * 当前城市的一个客服的环信id, 在线的优先; 没有客服时为null
	 */
	public static String getCurSerId() {
		String id = null;
		// HashMap order is unspecified, so which offline id is returned when nobody is online is
		// not fixed.
		for (W_HuanxinFriend ser : csMap.values()) {
			if (Boolean.TRUE.equals(ser.getIsOnline())) {
				return ser.getHuanXinId();
			}
			if (id == null) {
				id = ser.getHuanXinId();
			}
		}
		return id;
	}
	
	public static void getHuanxinFriendsList(final Context context, boolean isGetCurSer, boolean isGetFriends, 
			final OnGetHuanxinListListener listener) {
		// Wraps the caller's listener and forwards only when both flags are set. If neither fetch
		// is requested, no request runs and the caller is never notified.
		OnGetHuanxinListListener aListener = new OnGetHuanxinListListener() {
			
			@Override
			public void onGetHuanxin() {
				if (isSerGet && isFriendsGet) {
					listener.onGetHuanxin();
				}
			}
		};
		if (isGetCurSer) {
			// The flag is cleared before the request starts, so the other fetch's onEnd cannot
			// notify the caller early.
			isSerGet = false;
			getCurSers(context, aListener);
		}else {
			isSerGet = true;
		}
		
		if (isGetFriends) {
			isFriendsGet = false;
			getFriendsList(context, aListener);
		}else {
			isFriendsGet = true;
		}
		
	}
	
	/**
	 * Posts the service-list request for the current city; onEnd sets isSerGet before notifying,
	 * so the combined check sees it.
	 */
	private static void getCurSers(final Context context, final OnGetHuanxinListListener listener) {
		SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {
			
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_TuAdminServiceList w_TuAdminServiceList = TuAdminServiceList.getSuccessResult(jsonStr);
				List<W_HuanxinFriend> list = w_TuAdminServiceList.getServiceList();
				if (list != null) {
					// csMap is replaced only when a list arrives, so a null list keeps the
					// previous city's services. Cleared entries stay in the temporary map.
					csMap.clear();
					for (W_HuanxinFriend ser : list) {
						App.getInstance().getTempContactList().put(ser.getHuanXinId(), ser);
						csMap.put(ser.getHuanXinId(), ser);
					}
				}
				
			}
			
			@Override
			public void onEnd() {
				super.onEnd();
				isSerGet = true;
				if (listener != null) {
					listener.onGetHuanxin();
				}
			}
			
		};
		
		
		TuAdminServiceList tuAdminServiceList = new TuAdminServiceList(callBack, CityUtil.getCurCityId());
		tuAdminServiceList.post();
		
	}
	
	/**
	 * Posts the friend-list request. Entries are added to the temporary map but never removed, so
	 * friends missing from a new list stay cached.
	 */
	private static void getFriendsList(final Context context, final OnGetHuanxinListListener listener) {
		SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {
			
			
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_TuMemberFriendList w_TuMemberFriendList = TuMemberFriendList.getSuccessResult(jsonStr);
				List<W_HuanxinFriend> list = w_TuMemberFriendList.getFriendList();
				if (list != null) {
					for (W_HuanxinFriend ser : list) {
						App.getInstance().getTempContactList().put(ser.getHuanXinId(), ser);
					}
				}
			}
			
			@Override
			public void onEnd() {
				super.onEnd();
				isFriendsGet = true;
				if (listener != null) {
					listener.onGetHuanxin();
				}
			}
			
		};
		
		
		TuMemberFriendList tuMemberFriendList = new TuMemberFriendList(callBack);
		tuMemberFriendList.post();
		
	}
}
