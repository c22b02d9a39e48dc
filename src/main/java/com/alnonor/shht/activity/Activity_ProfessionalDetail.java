/*
 * Shows one professional's profile, fetched from the server by the id in PROFESSIONAL_ID. The view
 * is first laid out for the type extra, then refreshed with the fetched detail, and the contact
 * bar gets the phone number and the chat id taken from the intent. onResume shows the full phone
 * number to logged-in users and the OtherUtil.phoneAdjust form to others, but only once the detail
 * has loaded.
 */
package com.alnonor.shht.activity;

import android.os.Bundle;
import android.view.View;

import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_ProfessionalDetail;
import com.alnonor.shht.webinterface.TProfessionalDetail;
import com.alnonor.shht.webinterface.model.W_ProfessionalDetail;
import com.alnonor.shht.webinterface.model.W_TProfessionalDetail;

public class Activity_ProfessionalDetail extends Activity_Base implements View.OnClickListener{

	public static final String PROFESSIONAL_TYPE = "professionalType";
	public static final String PROFESSIONAL_HUANXINID = "professionalHuanxinId";
	public static final String PROFESSIONAL_ID = "professionalId";

	private View_ProfessionalDetail view_ProfessionalDetail;
	
	private int type;
	private String huanxinId;//环信ID
	private W_ProfessionalDetail mProfessionalDetail;//专业人才
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		view_ProfessionalDetail=new View_ProfessionalDetail(context);
		int id = getIntent().getIntExtra(PROFESSIONAL_ID, -1);
		// Defaults to 1 when the caller gives no type.
		type = getIntent().getIntExtra(PROFESSIONAL_TYPE, 1);
		huanxinId = getIntent().getStringExtra(PROFESSIONAL_HUANXINID);
		// Laid out by type before any request, so the screen has its layout even when no id is
		// given.
		view_ProfessionalDetail.refreshView(type);
		
		requestDetailFromWeb(id);
		setContentView(view_ProfessionalDetail.getView());
		
		setListener();
	}

	private void requestDetailFromWeb(int id) {
		// 没有参数时不请求
		if (id != -1) {
			SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(this) {
				@Override
				public void resultSuccess(String jsonStr) {
					super.resultSuccess(jsonStr);
					W_TProfessionalDetail w_T = TProfessionalDetail.getSuccessResult(jsonStr);
					// Stored in a field so setContact and later onResume calls can read it.
					mProfessionalDetail = w_T.getProfessionalDetail();
					view_ProfessionalDetail.refreshView(type, mProfessionalDetail);
					setContact();
				}

				@Override
				public void onEnd() {
					super.onEnd();
					progressDialog.dismiss();
				}
			};
			TProfessionalDetail tProfessionalDetail = new TProfessionalDetail(callBack, id);
			// Shown just before posting; onEnd dismisses it.
			progressDialog.show("请稍候……");
			tProfessionalDetail.post();
		}
	}
	
	private void setContact(){
		// Guards against a response whose detail is null.
		if (mProfessionalDetail != null) {
			view_ProfessionalDetail.getContactBar().setContactInfo(mProfessionalDetail.getPhoneNumber(), huanxinId);
			view_ProfessionalDetail.getContactBar().setOnline(mProfessionalDetail.getIsOnline());
		}
	}

	private void setListener(){
		view_ProfessionalDetail.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// On the first onResume, straight after onCreate starts the request, the detail is usually
		// still null, so the phone text is set here only on later resumes.
		if(mProfessionalDetail != null){
			if(UserUtil.hasLogin()){
				view_ProfessionalDetail.getTvPhone().setText(mProfessionalDetail.getPhoneNumber());
			}else{
				view_ProfessionalDetail.getTvPhone().setText(OtherUtil.phoneAdjust(context, mProfessionalDetail.getPhoneNumber()));
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.title_leftBtn://后退
			finish();
			break;
		}
	}
}
