/*
 * Collects share content into one ShareSDK ShareParams through the setters. show then either
 * shares to the preset platform or opens a list dialog of platforms and custom entries. Every
 * share from one instance uses that same params object, so content should be set before show is
 * called.
 */
package com.alnonor.shht.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alnonor.shht.constant.S_Platforms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一键分享：设好分享内容后show()。已设平台时直接分享到该平台，否则弹出平台列表(含自定义Logo项)
 * 供选择；分享完成时提示
 */
public class OnekeyShare {
	/**
	 * These are the first list entries, in this order; their raw name strings also serve as the
	 * dialog labels.
	 */
	private static final String[] PLATFORMS = { S_Platforms.SinaWeibo, S_Platforms.QQ, S_Platforms.QZone };

	private final Platform.ShareParams params = new Platform.ShareParams();
	private String platform;
	/**
	 * These are appended after the platforms in the list, in the order setCustomerLogo was called.
	 */
	private final List<CustomerLogo> customers = new ArrayList<CustomerLogo>();

	public void setTitle(String title) {
		params.setTitle(title);
	}

	public void setTitleUrl(String titleUrl) {
		params.setTitleUrl(titleUrl);
	}

	public void setText(String text) {
		params.setText(text);
	}

	public void setImageUrl(String imageUrl) {
		params.setImageUrl(imageUrl);
	}

	public void setSite(String site) {
		params.setSite(site);
	}

	public void setSiteUrl(String siteUrl) {
		params.setSiteUrl(siteUrl);
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	/**
	 * 静默分享：不经编辑页直接分享。这里没有编辑页，分享总是直接进行
	 */
	public void setSilent(boolean silent) {
	}

	/** 编辑页以对话框显示；这里没有编辑页 */
	public void setDialogMode() {
	}

	/** 授权时不用客户端SSO；这里的分享不需授权 */
	public void disableSSOWhenAuthorize() {
	}

	/** QQ分享是否经QQ授权；这里的分享不需授权 */
	public void setShareFromQQAuthSupport(boolean support) {
	}

	/**
	 * 平台列表中加一项自定义按钮，点击时调用listener
	 */
	public void setCustomerLogo(Bitmap enableLogo, Bitmap disableLogo, String label, View.OnClickListener listener) {
		CustomerLogo logo = new CustomerLogo();
		logo.enableLogo = enableLogo;
		logo.disableLogo = disableLogo;
		logo.label = label;
		logo.listener = listener;
		customers.add(logo);
	}

	public void show(final Context context) {
		// A preset platform skips the dialog, including the custom entries.
		if (platform != null) {
			share(context, platform);
			return;
		}
		final List<String> items = new ArrayList<String>();
		for (String p : PLATFORMS) {
			items.add(p);
		}
		for (CustomerLogo logo : customers) {
			items.add(logo.label);
		}
		new AlertDialog.Builder(context).setItems(items.toArray(new String[items.size()]),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Positions below the platform count map to platforms, and the rest map to
						// custom entries. For example, with one custom logo, tapping position 3
						// gives customers.get(0).
						if (which < PLATFORMS.length) {
							share(context, PLATFORMS[which]);
						} else {
							// The custom listener receives the dialog's ListView as its clicked
							// view.
							customers.get(which - PLATFORMS.length).listener.onClick(((AlertDialog) dialog).getListView());
						}
					}
				}).show();
	}

	private void share(final Context context, String name) {
		Platform p = ShareSDK.getPlatform(name);
		p.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				// Only completion shows a message; errors and cancels end silently.
				Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onError(Platform platform, int action, Throwable t) {
			}

			@Override
			public void onCancel(Platform platform, int action) {
			}
		});
		// Sends the params as they are at this moment, including values set after show opened the
		// dialog.
		p.share(params);
	}
}
