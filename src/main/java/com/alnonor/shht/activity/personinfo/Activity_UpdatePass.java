/*
 * Changes the member's password. commit validates the old, new and repeated passwords, then posts
 * the old and new ones. On success it writes the new password into the locally saved member record
 * before closing. The progress dialog shown before the request is dismissed in the callback's
 * onEnd.
 */
package com.alnonor.shht.activity.personinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_UpdatePass;
import com.alnonor.shht.webinterface.TuMemberUpdatePassword;
import com.alnonor.shht.webinterface.model.W_Member;

public class Activity_UpdatePass extends Activity_Base implements
		View.OnClickListener {

	private View_UpdatePass view_UpdatePass;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_UpdatePass = new View_UpdatePass(context);
		setContentView(view_UpdatePass.getView());
		setListener();
	}

	private void setListener() {
		view_UpdatePass.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_UpdatePass.getButton_sure().setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;

		case R.id.sure:
			commit();
			break;

		default:
			break;
		}
	}

	private void commit() {
		String old = view_UpdatePass.getEditText_oldPass().getText().toString();
		String newPass = view_UpdatePass.getEditText_newPass().getText()
				.toString();
		String re = view_UpdatePass.getEditText_reNewPass().getText()
				.toString();
		// Checks run in order, and the first failure toasts and returns before the dialog is
		// shown.
		if (old.equals("")) {
			Toast.makeText(context, "旧密码没有填写", Toast.LENGTH_SHORT).show();
			return;
		}
		if (newPass.equals("")) {
			Toast.makeText(context, "新密码没有填写", Toast.LENGTH_SHORT).show();
			return;
		}
		// Only the repeat is compared with the new password. Because newPass is already known to
		// be non-empty, an empty repeat fails here. Nothing stops the new password from equalling
		// the old one.
		if (!re.equals(newPass)) {
			Toast.makeText(context, "密码不一致", Toast.LENGTH_SHORT).show();
			return;
		}
		progressDialog.show("请稍候……");
		new TuMemberUpdatePassword(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				Toast.makeText(Activity_UpdatePass.this.context, "修改成功", Toast.LENGTH_SHORT).show();
				// The stored password is the one the next login sends.
				W_Member member = UserUtil.getUserSaved();
				member.setPassword(newPass);
				UserUtil.saveUser(member);

				// Closes only after the saved record holds the new password.
				Activity_UpdatePass.this.finish();
			}

			@Override
			public void onEnd() {
				super.onEnd();
				Activity_UpdatePass.this.progressDialog.dismiss();
			}
		}, old, newPass).post();

	}

}
