/*
 * Looks up a raw text resource from the key in the extra, reads it whole as UTF-8, and splits it
 * at the first newline into the title bar text and a plain-text body shown in the WebView.
 */
package com.alnonor.shht.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.view.View_UserAgreements;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 显示一篇静态文本（关于我们、使用帮助、各声明与协议）。extra "com.alnonor.shht.txt.title" 为文本的键，
 * 文本在 res/raw/txt_*.txt：第一行是标题，其余为正文
 */
public class Activity_TxtShow extends Activity_Base implements View.OnClickListener {

	private View_UserAgreements view_UserAgreements;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_UserAgreements = new View_UserAgreements(context);
		setContentView(view_UserAgreements.getView());
		view_UserAgreements.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);

		// The limit 2 keeps later newlines in the body: "Title\nLine1\nLine2" becomes "Title" and
		// "Line1\nLine2", and text without a newline gives an empty body.
		String[] txt = readTxt(getIntent().getStringExtra("com.alnonor.shht.txt.title")).split("\n", 2);
		view_UserAgreements.getLayout_Title_Common().getTextView_title().setText(txt[0]);
		view_UserAgreements.getWvAgreements().loadDataWithBaseURL(null, txt.length > 1 ? txt[1] : "",
				"text/plain", "utf-8", null);
	}

	/**
	 * 键的 "_" 之后区分同名的不同文本（如 用户协议_member 与 用户协议_broker）
	 */
	private static int txtOf(String key) {
		switch (key) {
		case "关于我们":
			return R.raw.txt_aboutus;
		case "使用帮组":
			return R.raw.txt_help;
		case "服务声明_publish":
			return R.raw.txt_publish;
		case "服务声明_valuation":
			return R.raw.txt_valuation;
		case "服务声明_certificate":
			return R.raw.txt_certificate;
		case "用户协议_member":
			return R.raw.txt_member;
		case "用户协议_broker":
			return R.raw.txt_broker;
		case "免责声明":
			return R.raw.txt_disclaimer;
		default:
			// 0 names no resource, so openRawResource throws Resources.NotFoundException; readTxt
			// catches it and returns an empty string, which leaves the title and body empty.
			return 0;
		}
	}

	private String readTxt(String key) {
		try {
			InputStream in = getResources().openRawResource(txtOf(key));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read returns -1 at the end of the stream, which ends the loop. All bytes are
			// gathered before decoding, so multi-byte characters split across buffer reads still
			// decode correctly.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException | Resources.NotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		}
	}
}
