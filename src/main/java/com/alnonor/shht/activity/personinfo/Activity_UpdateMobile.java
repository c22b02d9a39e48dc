/*
 * Changes the member's phone number in two steps. The get-code button sends the typed number to
 * request a verification code, and the confirm button posts the number with the entered code. Each
 * request shows the shared progress dialog and dismisses it in the callback's onEnd. On success
 * the new number is written into the locally saved member record, then the screen closes.
 */
package com.alnonor.shht.activity.personinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_UpdateMobile;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TuMemberUpdateMobile;
import com.alnonor.shht.webinterface.model.W_Member;
import com.alnonor.shht.webinterface.model.W_TIdentifyingCodeGet;

public class Activity_UpdateMobile extends Activity_Base implements
		View.OnClickListener {

	private View_UpdateMobile view_UpdateMobile;

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_UpdateMobile = new View_UpdateMobile(context);
		setContentView(view_UpdateMobile.getView());
		setListener();
	}

	private void setListener() {
		view_UpdateMobile.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_UpdateMobile.getButton_getCode().setOnClickListener(this);
		view_UpdateMobile.getButton_sure().setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		String str = null;
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.getcode:
			// The number is read when the button is clicked, so later edits to the field do not
			// change a request already sent.
			str = view_UpdateMobile.getEditText_phone().getText().toString();
			if (str.equals("")) {
				Toast.makeText(context, "请填写手机号码", Toast.LENGTH_SHORT).show();
				return;
			}
			progressDialog.show("请稍候……");
			new TIdentifyingCodeGet(new SHHTAjaxCallBack(context) {
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
                    // The reply is parsed by TIdentifyingCodeGet.getSuccessResult and its info
                    // text is toasted unchanged, so the server's wording reaches the user.
                    W_TIdentifyingCodeGet w=TIdentifyingCodeGet.getSuccessResult(jsonStr);
                    Toast.makeText(Activity_UpdateMobile.this.context,w.getInfo(),Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onEnd() {
					super.onEnd();
					Activity_UpdateMobile.this.progressDialog.dismiss();
				}
			}, 5, str).post();
			break;

		case R.id.sure:
			commit();
			break;

		default:
			break;
		}
	}

	private void commit() {
		// Despite the names, pass holds the phone number and rePass the verification code. Both
		// must be non-empty before anything is sent.
		String pass = view_UpdateMobile.getEditText_phone().getText()
				.toString();
		String rePass = view_UpdateMobile.getEditText_code().getText()
				.toString();
		if (pass.equals("")) {
			Toast.makeText(context, "请填写手机号码", Toast.LENGTH_SHORT).show();
			return;
		}
		if (rePass.equals("")) {
			Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		progressDialog.show("请稍候……");
		new TuMemberUpdateMobile(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				Toast.makeText(Activity_UpdateMobile.this.context, "修改成功", Toast.LENGTH_SHORT).show();
				// A member logs in with the stored phone number.
				W_Member member = UserUtil.getUserSaved();
				// Uses the number captured when commit ran, the same one sent to the server,
				// rather than re-reading the field.
				member.setPhoneNumber(pass);
				UserUtil.saveUser(member);

				// Finishing happens only in the success path, so after a failed request the screen
				// stays open with its inputs intact.
				Activity_UpdateMobile.this.finish();
			}

			@Override
			public void onEnd() {
				super.onEnd();
				Activity_UpdateMobile.this.progressDialog.dismiss();
			}
		}, pass, rePass).post();

	}

}
