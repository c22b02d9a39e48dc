/*
 * Builds a settings screen. It shows a server-fetched list of recommended apps, three toggles
 * (message notification, push notification, no-picture mode) and links to about, disclaimer,
 * feedback and cache clearing. onCreateView starts the app-list request, attaches the adapter to
 * the shared listApps and registers this fragment as the click and toggle listener. Tapping an app
 * asks for confirmation, then downloads its package with a progress dialog and hands the file to
 * the system installer. The push toggle is confirmed by the server and rolled back on failure, and
 * shouldHandle makes the listener skip changes made by code.
 */
package com.alnonor.shht.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.libs.util.dialog.TextDialog;
import com.alnonor.shht.App;
import com.alnonor.shht.FinalBitmapHelper;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_AboutUs;
import com.alnonor.shht.activity.Activity_HelpAndFeedback;
import com.alnonor.shht.activity.Activity_TxtShow;
import com.alnonor.shht.customv_view.Item_AppRecommended;
import com.alnonor.shht.util.AppSettingShdPrefUtil;
import com.alnonor.shht.util.CityUtil;
import com.alnonor.shht.util.TextDialogUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_More;
import com.alnonor.shht.webinterface.TRecommendAppList;
import com.alnonor.shht.webinterface.TuMemberUpdateSet;
import com.alnonor.shht.webinterface.model.W_RecommendApp;
import com.alnonor.shht.webinterface.model.W_TRecommendAppList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.HttpHandler;

public class Fragment_More extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
	/**
	 * Folder for downloaded packages; each file is named after the last path segment of its link.
	 */
	public static final String DOWNLOAD_FILE_PATH = "/mnt/sdcard/shht/apps/";
	
	private Context context;
	private View_More view_More;
	private AppsAdapter adapter;
	/**
	 * Backing list shared with the adapter; the request callback appends to it and then calls
	 * notifyDataSetChanged so the rows appear.
	 */
	private List<W_RecommendApp> listApps;
	
	/**
	 * When false, the next push-toggle change is ignored and the flag goes back to true. It is
	 * cleared just before code calls setChecked, so that change posts no second update.
	 */
	private boolean shouldHandle = true;
	
	/**
	 * Handle of the latest download, kept so cancelling the progress dialog can stop it; each new
	 * download replaces it.
	 */
	private HttpHandler mHandler;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		context = getActivity();
		view_More = new View_More(context);
		listApps = new ArrayList<W_RecommendApp>();
		addListAppData();
		setAppsListView();
		setListener();
		return view_More.getView();
	}
	
	private void addListAppData()
	{
		SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr)
			{
				super.resultSuccess(jsonStr);
				try
				{
					// Parse errors or an unexpected reply are caught and printed, leaving the list
					// as it was.
					W_TRecommendAppList w = TRecommendAppList.getSuccessResult(jsonStr);
					List<W_RecommendApp> appsGet = w.getRecommendAppList();
					for (W_RecommendApp app : appsGet)
					{
						listApps.add(app);
					}
					adapter.notifyDataSetChanged();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};
		// Requests recommended apps for the current city, then sends the request.
		TRecommendAppList t = new TRecommendAppList(callBack, 0, 100, CityUtil.getCurCityId());
		t.post();
	}
	
	private void setAppsListView()
	{
		adapter = new AppsAdapter(context, 0, listApps);
		view_More.getListView_apps().setAdapter(adapter);
	}

	private void setListener()
	{
		view_More.getToggleButton_msgInfo().setOnCheckedChangeListener(
				this);
		view_More.getToggleButton_pictureNon().setOnCheckedChangeListener(
				this);
		view_More.getToggleButton_pushMsg().setOnCheckedChangeListener(
				this);
		view_More.getTextView_aboutUs().setOnClickListener(this);
		view_More.getTextView_Disclaimer().setOnClickListener(this);
		view_More.getRelativeLayout_cacheClear().setOnClickListener(this);
		view_More.getTextView_feedBack().setOnClickListener(this);
		
		view_More.getListView_apps().setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Creates the download folder before any download can be started.
				File file = new File(DOWNLOAD_FILE_PATH);
				if(!file.exists()){
					file.mkdirs();
				}
				
				// The tapped item comes from the adapter, so it is the W_RecommendApp shown in
				// that row.
				final String url = ((W_RecommendApp)parent.getItemAtPosition(position)).getAndroidLink();
				final String appName = ((W_RecommendApp)parent.getItemAtPosition(position)).getAppName();
				
				TextDialog.TextDialogListener listener = new TextDialog.TextDialogListener() {
					
					@Override
					public void onCommit() {
						downloadApp(url, appName);
					}
					
					@Override
					public void onCancel() {
					}
				};
				// The download starts only on commit; cancel does nothing.
				TextDialogUtil.getTextDialog(context, "确定要下载 " + appName + "吗?\n", "", listener).show();
				
				
			}
		});
	}
	
	private void downloadApp(String url, String appName){
		// Links without a "/" are skipped with no message, since the file name is cut from the
		// last "/".
		if(url.contains("/")){
			final ProgressDialog pd = new ProgressDialog(context);
			pd.setMax(100);
			pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			pd.setTitle("应用下载");
			pd.setMessage("正在下载" + appName + " 请稍候...");
			pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
				
				@Override
				public void onCancel(DialogInterface dialog) {
					mHandler.stop();
				}
			});
			pd.show();
			
			FinalHttp fh = new FinalHttp();
			// The target path is the folder plus the substring from the last "/" onward; for
			// example, a link ending in "/b.apk" yields DOWNLOAD_FILE_PATH + "/b.apk".
			mHandler = fh.download(url, DOWNLOAD_FILE_PATH+url.substring(url.lastIndexOf("/")), 
					true,
					new AjaxCallBack() {
						@Override
						public void onLoading(long count, long current){
							// Converts bytes to a 0–100 percentage for the dialog; 512 of 2048
							// bytes gives 512*100/2048 = 25.
							pd.setProgress((int) (current * 100 / count));
						}

						@Override
						public void onSuccess(Object t) {
							pd.dismiss();
							// Rebuilds the same target path as the download call, so the installer
							// opens the file just written.
							install(DOWNLOAD_FILE_PATH + url.substring(url.lastIndexOf("/")));
						}

						@Override
						public void onFailure(Throwable t, int errorNo,
								String strMsg) {
							super.onFailure(t, errorNo, strMsg);
							Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
							pd.dismiss();
						}
					});
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the id of the view clicked; ids not listed are ignored.
		switch (v.getId()) {
		case R.id.rl_fragmore_clearcache:  // 清除缓存 
			TextDialog.TextDialogListener listener = new TextDialog.TextDialogListener()
			{
				@Override
				public void onCommit()
				{
					clearCache();
				}
				
				@Override
				public void onCancel()
				{
				}
			};
			TextDialogUtil.getTextDialog(context, "确定要清除缓存吗？\n", "", listener).show();
			break;
		case R.id.tv_fragmore_feedback:
			Intent intent = new Intent(context, Activity_HelpAndFeedback.class);
			startActivity(intent);
			break;
		case R.id.tv_fragmore_aboutus:
			startActivity(new Intent(context, Activity_AboutUs.class));
			break;
		case R.id.tv_fragmore_disclaimer:
			Intent i = new Intent(context, Activity_TxtShow.class);
			// Extra read by the text screen as its title.
			i.putExtra("com.alnonor.shht.txt.title", "免责声明");
			startActivity(i);
			break;
		}
	}

	/**
	 * 清除缓存
	 */
	private void clearCache() {
		// Clears the helper's bitmap cache, then confirms with a centered custom toast made of an
		// icon and text.
		FinalBitmapHelper.getInstance(context).clearCache();
		
		//自定义Toast
		Toast toast = new Toast(context);
		TextView tvAddr = new TextView(context);
		tvAddr.setText("清除缓存成功");
		tvAddr.setTextColor(Color.WHITE);
		tvAddr.setBackgroundResource(R.drawable.bg_homepage_addrtoast);
		tvAddr.setPadding(15, 30, 25, 30);
		tvAddr.setTextSize(15);
		tvAddr.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_housedetail_collectsuccess, 0, 0, 0);
		tvAddr.setCompoundDrawablePadding(10);
		toast.setView(tvAddr);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();

	}
	
	/**
	 * Builds rows from Item_AppRecommended; the resource id 0 passed to the superclass goes unused
	 * because getView builds every row itself.
	 */
	private class AppsAdapter extends ArrayAdapter<W_RecommendApp>{

		private Context context;
		
		public AppsAdapter(Context context, int resource,
				List<W_RecommendApp> objects) {
			super(context, resource, objects);
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if(convertView==null){
				// A new row view is made only when no recycled one is supplied; recycled rows are
				// refilled by setView.
				convertView = new Item_AppRecommended(context);
			}
			((Item_AppRecommended)convertView).setView(context, getItem(position));
			return convertView;
		}
		
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView,final boolean isChecked) {
		switch (buttonView.getId()) {
		// Local state and the stored preference change at once, and the server update is sent
		// without a callback.
		case R.id.tb_fragmore_msginfo: 
			if (isChecked)
			{
				App.getInstance().setModeImNoti(true);
				AppSettingShdPrefUtil.saveIsModeImNoti(true);
			}
			else
			{
				App.getInstance().setModeImNoti(false);
				AppSettingShdPrefUtil.saveIsModeImNoti(false);
			}
			// The same variable t is reused in the push case below, because all cases of a switch
			// share one scope.
			TuMemberUpdateSet t = new TuMemberUpdateSet(null, 1, isChecked);
			t.post();
			break;
		case R.id.tb_fragmore_pushnotification: 
			// Swallows a change made by code, either the rollback below or the sync in
			// onHiddenChanged.
			if(!shouldHandle){
				shouldHandle = true;
				break;
			}
			// Unlike the other toggles, local state and the preference change only after the
			// server reports success.
			final com.libs.util.ProgressDialog pd = new com.libs.util.ProgressDialog(context);
			SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context)
			{
				@Override
				public void resultSuccess(String jsonStr)
				{
					super.resultSuccess(jsonStr);
					App.getInstance().setModeShhtNoti(isChecked);
					AppSettingShdPrefUtil.saveIsModeShhtNoti(isChecked);
				}
				@Override
				public void resultFailure(String jsonStr) {
					super.resultFailure(jsonStr);
					Toast toast = Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT);
					toast.show();
					 
					// The flag is cleared before the rollback, so the listener call that
					// setChecked(!isChecked) triggers is skipped instead of posting a new request.
					shouldHandle = false;
					buttonView.setChecked(!isChecked);
				}
				@Override
				public void onFailure(Throwable t, int errorNo, String strMsg) {
					super.onFailure(t, errorNo, strMsg);
					Toast toast = Toast.makeText(context, "设置失败", Toast.LENGTH_SHORT);
					toast.show();
					
					shouldHandle = false;
					buttonView.setChecked(!isChecked);
				}
				@Override
				public void onEnd()
				{
					super.onEnd();
					// Dismisses the wait dialog, which was shown just before the request was
					// posted.
					pd.dismiss();
				}
			};
			t = new TuMemberUpdateSet(callBack, 2, isChecked);
			pd.show(context.getString(R.string.wait_prompt));
			t.post();
			
			break;
		case R.id.tb_fragmore_nopicture:
			// No-picture mode is stored locally only; no server request is made.
			if(isChecked)
			{
				App.getInstance().setModeNoPicture(true);
				AppSettingShdPrefUtil.saveIsModeNoPicture(true);
			}
			else
			{
				App.getInstance().setModeNoPicture(false);
				AppSettingShdPrefUtil.saveIsModeNoPicture(false);
			}
			break;
		}
		
	}
	
	public void install(String path)
	{
		// Opens the file with the package-archive MIME type, so the system installer handles it.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)),
		    "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		// Restores toggle states from App; setChecked fires the listener only if the state
		// changes, and then the message toggle posts an update. The push toggle is synced in
		// onHiddenChanged instead.
		view_More.getToggleButton_pictureNon().setChecked(App.getInstance().isModeNoPicture());
		view_More.getToggleButton_msgInfo().setChecked(App.getInstance().isModeImNoti());

		// Stops the list from taking focus, then scrolls the container to y = 20.
		view_More.getListView_apps().setFocusable(false);
		view_More.getSvContainer().smoothScrollTo(0, 20);
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Syncs only when the fragment becomes visible, a user is logged in and the view exists.
		if(!hidden&&UserUtil.hasLogin()&&null!=view_More){
			if(view_More.getToggleButton_pushMsg().isChecked()!=App.getInstance().isModeShhtNoti()){
				// setChecked is called only when the state differs, so the listener is sure to run
				// and reset this flag without posting a request.
				shouldHandle = false;
				view_More.getToggleButton_pushMsg().setChecked(App.getInstance().isModeShhtNoti());
			}
		}
	}
}
