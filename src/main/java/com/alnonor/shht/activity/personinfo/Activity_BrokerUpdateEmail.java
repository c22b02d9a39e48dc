/*
 * Changes a broker's e-mail in two steps: the code button posts TIdentifyingCodeGet for the typed
 * address and shows the server's info message, and the submit button posts the address and code
 * through TuBrokerUpdateEmail. On success the saved user record takes the new address and the page
 * closes.
 */
package com.alnonor.shht.activity.personinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_BrokerUpdateEmail;
import com.alnonor.shht.webinterface.TIdentifyingCodeGet;
import com.alnonor.shht.webinterface.TuBrokerUpdateEmail;
import com.alnonor.shht.webinterface.model.W_Member;
import com.alnonor.shht.webinterface.model.W_TIdentifyingCodeGet;

/**
 * 经纪人-修改邮箱页面
 *
 */
public class Activity_BrokerUpdateEmail extends Activity_Base implements View.OnClickListener{

	/**视图操作*/
	private View_BrokerUpdateEmail view_BrokerUpdateEmail;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_BrokerUpdateEmail=new View_BrokerUpdateEmail(context);
		setContentView(view_BrokerUpdateEmail.getView());
		
		setListener();
	}
	
	/**
	 * 设置监听器
	 */
	private void setListener() {
		view_BrokerUpdateEmail.getLayout_Title().getImageButton_leftbtn().setOnClickListener(this);
		view_BrokerUpdateEmail.getButton_getCode().setOnClickListener(this);
		view_BrokerUpdateEmail.getButton_sure().setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			commit();
			break;
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.getcode:
			String email = view_BrokerUpdateEmail.getEditText_email().getText().toString();
			// Only an empty field is refused; the address format isn't checked before the code
			// request.
			if(email.equals("")) {
				Toast.makeText(context, "请填写邮箱", Toast.LENGTH_SHORT).show();
				return;
			}
			SHHTAjaxCallBack callBack=new SHHTAjaxCallBack(context){
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					// Whatever text the reply's info field holds is shown as the toast.
					W_TIdentifyingCodeGet w=TIdentifyingCodeGet.getSuccessResult(jsonStr);
					Toast.makeText(context, w.getInfo(),Toast.LENGTH_SHORT).show();
				}
			};
			new TIdentifyingCodeGet(callBack,5,email).post();
			break;
		}
	}

	/**
	 * 提交
	 */
	private void commit() {
		String email = view_BrokerUpdateEmail.getEditText_email().getText().toString();
		String code = view_BrokerUpdateEmail.getEditText_code().getText().toString();
		// Checked again here because submit can be tapped without ever requesting a code; the
		// address is tested before the code.
		if(email.equals("")) {
			Toast.makeText(context, "请填写邮箱", Toast.LENGTH_SHORT).show();
			return;
		}else if(code.equals("")) {
			Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		
		//修改邮箱
		SHHTAjaxCallBack callBack=new SHHTAjaxCallBack(context){
			
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				Toast.makeText(context, "修改成功",Toast.LENGTH_SHORT).show();
				// A broker logs in with the stored e-mail.
				W_Member member = UserUtil.getUserSaved();
				// email is the value read at the start of commit, so the saved record gets the
				// address that was submitted even if the field changed while waiting.
				member.setEmail(email);
				UserUtil.saveUser(member);
				finish();
			}
			
		};
		new TuBrokerUpdateEmail(callBack,email,code).post();
		
	}
}
