/*
 * Shows the logged-in member's profile and lets them edit and save it. onCreate reads the stored
 * member, and initiView fills the form and seeds m_MemberUpdateInfo with the current values. Edits
 * change that model and enable the title's right-hand text, which acts as the save button: typing,
 * the sex dialog, the area picker result and the head image result. Pressing it runs commit, which
 * posts the model and, on success, merges the returned member into the current user and saves it.
 * A certification status is fetched for either the member or the broker role, and it is fetched
 * again when a certification screen returns RESULT_OK.
 */
package com.alnonor.shht.activity.personinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.activity.Activity_Base;
import com.alnonor.shht.constant.S_User;
import com.alnonor.shht.constant.S_WebBaseInfo;
import com.alnonor.shht.model.M_MemberUpdateInfo;
import com.alnonor.shht.qiniu.UFM_HeadImage;
import com.alnonor.shht.util.AccountSharedPreferenceUtil;
import com.alnonor.shht.util.PhotoActivityResultUtil;
import com.alnonor.shht.util.UploadHeadImgUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_PersonalInfo;
import com.alnonor.shht.webinterface.TuBrokerCerDetail;
import com.alnonor.shht.webinterface.TuMemberCerDetail;
import com.alnonor.shht.webinterface.TuMemberUpdateInfo;
import com.alnonor.shht.webinterface.model.W_Base_Zone;
import com.alnonor.shht.webinterface.model.W_BrokerCer;
import com.alnonor.shht.webinterface.model.W_Member;
import com.alnonor.shht.webinterface.model.W_MemberCer;
import com.alnonor.shht.webinterface.model.W_MemberUpdateInfo;
import com.alnonor.shht.webinterface.model.W_TuBrokerCerDetail;
import com.alnonor.shht.webinterface.model.W_TuMemberCerDetail;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 个人信息界面
 * 
 */
public class Activity_PersonalInfo extends Activity_Base implements View.OnClickListener
{
    /**
     * Set as this screen's result when sign-out is tapped, so the caller can tell a logout apart
     * from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    public static final int RESULT_QUIT = 1;
    /**
     * When the broker certification screen returns RESULT_OK, onActivityResult uses this code to
     * fetch the broker status again.
     */
    public static final int REQUEST_BROKER_CERTIFY = 2;//经纪人认证
    /**
     * When the member certification screen returns RESULT_OK, onActivityResult uses this code to
     * fetch the member status again.
     */
    public static final int REQUEST_PROFESSION_CERTIFY = 3;//专业认证
	private View_PersonalInfo view_personalInfo;
	/**
	 * Snapshot read from preferences in onCreate; it is used only to fill the form and seed the
	 * update model.
	 */
	private W_Member member;
	/**
	 * Pending update payload that commit posts as a whole, so any field the user did not touch
	 * keeps the value copied from member in initiView.
	 */
	private M_MemberUpdateInfo m_MemberUpdateInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		view_personalInfo = new View_PersonalInfo(context);
		setContentView(view_personalInfo.getView());
		// initiView dereferences member without a null check, so a stored member must exist when
		// this screen opens.
		member = AccountSharedPreferenceUtil.read();
		// Fields are filled before setListener attaches the text watchers, so these initial
		// setText calls do not enable the save button.
		initiView();
		setListener();
	}

	private void initiView()
	{
		m_MemberUpdateInfo = new M_MemberUpdateInfo();
        // 显示头像
        if (member.getHeadImagePath() != null)
		{
			// Clears the current drawable before display loads the image at the stored path.
			view_personalInfo.getImageView_phote().setImageDrawable(null);
			App.finalBitmap.display(view_personalInfo.getImageView_phote(), member.getHeadImagePath());
		}
		view_personalInfo.getEditText_nickName().setText(member.getMemberName());
		view_personalInfo.getEditText_addr().setText(member.getAddress());
		view_personalInfo.getEditText_postCode().setText(member.getPostcode());
        // Gender -1 leaves the layout's default text; 0 shows 男 and any other value shows 女,
        // matching the dialog positions used in onClick.
        if (member.getGender() != -1)
        {
            view_personalInfo.getTextView_sex().setText(member.getGender() == 0 ? "男" : "女");
        }
        view_personalInfo.getEditText_landline().setText(member.getFixedPhone());
        // Joins province, city and area names with no separator, using an empty string for a null
        // level; for example, a province and city with no area show just those two names run
        // together.
        view_personalInfo.getTextView_pro().setText(new StringBuilder()
				.append(member.getProvince() == null ? "" : member.getProvince().getTheName())
				.append(member.getCity() == null ? "" : member.getCity().getTheName())
				.append(member.getArea() == null ? "" : member.getArea().getTheName()).toString());

		m_MemberUpdateInfo.setName(member.getMemberName());
        m_MemberUpdateInfo.setGender(member.getGender());
		// Picks the most specific level that is set: area, else city, else province, else null.
		// For example, a city with a null area sends the city's tableId.
		Long areaId = null;
		if (member.getArea() == null)
		{
			if (member.getCity() == null)
			{
				if (member.getProvince() == null)
				{
					areaId = null;
				} else
				{
					areaId = member.getProvince().getTableId();
				}
			} else
			{
				areaId = member.getCity().getTableId();
			}
		} else
		{
			areaId = member.getArea().getTableId();
		}
		m_MemberUpdateInfo.setArea(areaId);
		m_MemberUpdateInfo.setAddress(member.getAddress());
		m_MemberUpdateInfo.setPostcode(member.getPostcode());
		m_MemberUpdateInfo.setTel(member.getFixedPhone());
		m_MemberUpdateInfo.setHeadImage(member.getHeadImagePath());

		//-------根据是否为经纪人显示相关视图----------
		if (UserUtil.isBroker())
		{
            view_personalInfo.getLinearLayout_identity_certificate()
                    .setVisibility(View.GONE);
			view_personalInfo.getTextView_emailChange().setVisibility(View.VISIBLE);
			view_personalInfo.getLinearLayout_authentication().setVisibility(View.VISIBLE);
			view_personalInfo.getTextView_updatePhone().setText("绑定手机号码");
            setCertifyView(true);
        } else
        {
            view_personalInfo.getLinearLayout_identity_certificate().setVisibility(View.VISIBLE);
            view_personalInfo.getTextView_emailChange().setVisibility(View.GONE);
            view_personalInfo.getLinearLayout_authentication().setVisibility(View.GONE);
            view_personalInfo.getTextView_updatePhone().setText("修改手机号码");
            setCertifyView(false);
        }

        // The save button starts dimmed and disabled; it is enabled by the first edit and disabled
        // again after a successful commit.
        view_personalInfo.getLayout_Title_Common().getTextView_right()
                .setTextColor(context.getResources().getColor(R.color.white_transparent));
        view_personalInfo.getLayout_Title_Common().getTextView_right().setEnabled(false);
	}

    /**
     * Puts the "getting status" hint in the text view for the chosen role and posts the matching
     * certification detail request. A parsed state goes to setViewWithCertifyStatus; a failed
     * request or failed result replaces the hint with the failure text.
     */
    private void setCertifyView(boolean isBroker)
    {
        String getHint = getString(R.string.get_certify_state);
        if (!isBroker)
		{
            view_personalInfo.getTextView_identityCertificate().setText(getHint);
            SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {

                W_MemberCer w = null;

                @Override
                public void resultSuccess(String jsonStr) {
                    super.resultSuccess(jsonStr);
                    W_TuMemberCerDetail wT = null;
                    // A parse exception leaves wT null, so no status is applied and the hint text
                    // stays.
                    try {
                        wT = TuMemberCerDetail.getSuccessResult(jsonStr);
                    } catch (Exception e) {
                    }
                    if (wT != null) {
                        // 更新状态
                        w = wT.getMemberCer();
                        // A response without a certification record is shown as never applied.
                        Integer state = S_User.STATE_NO_APPLY;
                        if (w != null) {
                            state = w.getState();
                        }
                        setViewWithCertifyStatus(state, isBroker);
                    }
                }

				@Override
                public void resultFailure(String jsonStr)
                {
                    super.resultFailure(jsonStr);
                    view_personalInfo.getTextView_identityCertificate().setText(R.string.get_certify_fail);
                }

				@Override
                public void onFailure(Throwable t, int errorNo, String strMsg)
                {
                    super.onFailure(t, errorNo, strMsg);
                    view_personalInfo.getTextView_identityCertificate().setText(R.string.get_certify_fail);
                }
            };
            TuMemberCerDetail t = new TuMemberCerDetail(callBack);
            t.post();
		} else

		{
            view_personalInfo.getTextView_authentication().setText(getHint);
            SHHTAjaxCallBack callBack = new SHHTAjaxCallBack(context) {
                // In this branch the response is parsed in onSuccess. As in the member branch, a
                // null broker record counts as never applied.
                @Override
                public void onSuccess(String t) {
                    super.onSuccess(t);
                    W_TuBrokerCerDetail wT = null;
                    try {
                        wT = TuBrokerCerDetail.getSuccessResult(t);
                    } catch (Exception e) {
                    }
                    if (wT != null) {
                        W_BrokerCer w = wT.getBrokerCer();
                        Integer state = S_User.STATE_NO_APPLY;
                        if (w != null) {
                            state = w.getState();
                        }
                        setViewWithCertifyStatus(state, isBroker);
                    }
                }

                @Override
                public void resultFailure(String jsonStr)
                {
                    super.resultFailure(jsonStr);
                    view_personalInfo.getTextView_authentication().setText(R.string.get_certify_fail);
                }

				@Override
                public void onFailure(Throwable t, int errorNo, String strMsg)
                {
                    super.onFailure(t, errorNo, strMsg);
                    view_personalInfo.getTextView_authentication().setText(R.string.get_certify_fail);
                }
            };
            TuBrokerCerDetail t = new TuBrokerCerDetail(callBack);
            t.post();
        }
    }

    /**
     * 根据状态设置认证视图状态
     *
     * @param state 认证状态
     * @param isBroker 是否为经纪人认证
     */
    private void setViewWithCertifyStatus(Integer state, boolean isBroker) {
        // A null state is shown the same way as never applied.
        if (state == null) {
            state = S_User.STATE_NO_APPLY;
        }
        TextView tv;
        if (isBroker) {
            tv = view_personalInfo.getTextView_authentication();
        } else {
            tv = view_personalInfo.getTextView_identityCertificate();
        }
        // An unknown state falls to default and leaves the text unchanged, so the hint stays
        // visible.
        switch (state) {
            case S_User.STATE_APPLYING:
                tv.setText(R.string.being_certified);
                break;
            case S_User.STATE_DECLINED:
                tv.setText(R.string.certify_decline);
                break;
            case S_User.STATE_PASSED:
                tv.setText(R.string.been_certified);
                break;
            case S_User.STATE_NO_APPLY:
                tv.setText(R.string.certify_never);
                break;
            default:
                break;
        }
    }

    @Override
	protected void onResume()
	{
		super.onResume();
	}

	private void setListener()
	{
		view_personalInfo.getLayout_Title_Common().getImageButton_leftbtn().setOnClickListener(this);
		view_personalInfo.getLayout_Title_Common().getTextView_right().setOnClickListener(this);
        view_personalInfo.getLinearLayout_myImage().setOnClickListener(this);
		view_personalInfo.getLinearLayout_sex().setOnClickListener(this);
		view_personalInfo.getLinearLayout_signOut().setOnClickListener(this);
		view_personalInfo.getLinearLayout_pro().setOnClickListener(this);
        view_personalInfo.getLinearLayout_identity_certificate().setOnClickListener(this);
		view_personalInfo.getTextView_passwdChange().setOnClickListener(this);
		view_personalInfo.getTextView_updatePhone().setOnClickListener(this);
		view_personalInfo.getLinearLayout_authentication().setOnClickListener(this);
		view_personalInfo.getTextView_emailChange().setOnClickListener(this);
		// 文本改变
		view_personalInfo.getEditText_addr().addTextChangedListener(watcher);
		view_personalInfo.getEditText_landline().addTextChangedListener(watcher);
		view_personalInfo.getEditText_nickName().addTextChangedListener(watcher);
		view_personalInfo.getEditText_postCode().addTextChangedListener(watcher);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.title_leftBtn:
			finish();
			break;
		// 点击头像
		case R.id.ll_pesonalinfo_myimage:
            // Saving is enabled before the dialog opens, so it stays enabled even if the user
            // picks no image.
            view_personalInfo.getLayout_Title_Common().getTextView_right()
					.setTextColor(context.getResources().getColor(R.color.white));
			view_personalInfo.getLayout_Title_Common().getTextView_right().setEnabled(true);
            UploadHeadImgUtil.showAlertDialog(context, new String[]{"相册", "拍照"}, new UploadHeadImgUtil.OnSelectWayListener() {
                @Override
                public void onSelect(int position) {
                    switch (position) {
                        case 0:
                            // Position 0 opens the gallery picker. The image comes back through
                            // PhotoActivityResultUtil in onActivityResult.
                            Intent i = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(i, PhotoActivityResultUtil.PIC_Select_CODE_ImageFromLoacal);
                            break;
                        case 1:
                            // Position 1 has the camera write its full-size image to this fixed
                            // temp path.
                            String url = S_WebBaseInfo.temp;// 原图
                            File image = new File(url);
                            // Parent directory of the temp file, cut at the last "/"; for example,
                            // "/x/y/z.jpg" gives "/x/y". It is created because the camera writes
                            // straight to that path.
                            File files = new File(image.getPath().substring(0, image.getPath().lastIndexOf("/")));
                            if (!files.exists()) {
                                files.mkdirs();
                            }
                            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE", null);
                            Uri uri = Uri.fromFile(image);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                            startActivityForResult(intent, PhotoActivityResultUtil.PIC_REQUEST_CODE_SELECT_CAMERA);
                            break;
                    }
                }
            });
			break;
		// 点击性别
		case R.id.ll_pesonalinfo_sex:
            view_personalInfo.getLayout_Title_Common().getTextView_right()
					.setTextColor(context.getResources().getColor(R.color.white));
			view_personalInfo.getLayout_Title_Common().getTextView_right().setEnabled(true);
            UploadHeadImgUtil.showAlertDialog(context, new String[]{"男", "女"}, new UploadHeadImgUtil.OnSelectWayListener() {
                @Override
                public void onSelect(int position) {
                    // The dialog position is stored directly as the gender code: 0 for 男 and 1 for
                    // 女.
                    m_MemberUpdateInfo.setGender(position);
                    view_personalInfo.getTextView_sex().setText(position == 0 ? "男" : "女");
                }
            });
            break;
		// 点击地区
		case R.id.ll_pesonalinfo_pro:
			// Request code 10 is matched literally in onActivityResult to read the chosen zone.
			startActivityForResult(new Intent(context, Activity_Province.class), 10);
			break;
		// 点击修改密码
		case R.id.tv_pesonalinfo_passwdchange:
			startActivity(new Intent(context, Activity_UpdatePass.class));
			break;
		// 点击邮箱修改操作
		case R.id.tv_pesonalinfo_emailchange:
			startActivity(new Intent(context, Activity_BrokerUpdateEmail.class));
			break;
		// 点击修改手机号码
		case R.id.tv_pesonalinfo_updatephone:
			startActivity(new Intent(context, Activity_UpdateMobile.class));
			break;
			// 身份验证
        case R.id.ll_pesonalinfo_identity_certificate:
            startActivityForResult(new Intent(context,
                            Activity_MemberCerAdd.class),
                    REQUEST_PROFESSION_CERTIFY);
            break;
		// 经纪人身份验证
		case R.id.ll_pesonalinfo_authentication:
            startActivityForResult(new Intent(context,
                            Activity_BrokerCerAdd.class),
                    REQUEST_BROKER_CERTIFY);
            break;
        case R.id.ll_pesonalinfo_signout:
            // The quit result is set before logout starts, so it is delivered whether logout
            // succeeds or fails; both outcomes dismiss the dialog and finish.
            setResult(RESULT_QUIT);
            progressDialog.show(getString(R.string.wait_prompt));
            UserUtil.logout(context, new UserUtil.OnLogoutListener() {
                @Override
                public void onLogoutSuccess() {
                    progressDialog.dismiss();
                    finish();
                }

                @Override
                public void onLogoutFailure() {
                    progressDialog.dismiss();
                    finish();
                }
            });
			break;
		
		case R.id.title_rightText:
			commit();
			break;
		}
	}

	/**
	 * Only afterTextChanged acts, and it never checks the content, so even typing back the
	 * original text leaves saving enabled.
	 */
	TextWatcher watcher = new TextWatcher()
	{
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count)
		{
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after)
		{
		}

		@Override
        public void afterTextChanged(Editable s)
        {
            view_personalInfo.getLayout_Title_Common().getTextView_right()
					.setTextColor(context.getResources().getColor(R.color.white));
			view_personalInfo.getLayout_Title_Common().getTextView_right().setEnabled(true);
		}
	};

	private void commit()
	{
		// Empty fields are skipped, so the model keeps its earlier value. Clearing the address,
		// for example, still sends the old address.
		String address = view_personalInfo.getEditText_addr().getText().toString();
		String postcode = view_personalInfo.getEditText_postCode().getText().toString();
		String fixPhone = view_personalInfo.getEditText_landline().getText().toString();
		String name = view_personalInfo.getEditText_nickName().getText().toString();
		if (!address.equals(""))
			m_MemberUpdateInfo.setAddress(address);
		if (!postcode.equals(""))
			m_MemberUpdateInfo.setPostcode(postcode);
		if (!fixPhone.equals(""))
			m_MemberUpdateInfo.setTel(fixPhone);
		if (!name.equals(""))
			m_MemberUpdateInfo.setName(name);
		// A final holder the anonymous callback can set. onEnd picks its toast from it, so success
		// is reported only when resultSuccess ran.
		final AtomicBoolean isSuccess = new AtomicBoolean(false);
		progressDialog.show("请稍候……");
		new TuMemberUpdateInfo(new SHHTAjaxCallBack(context) {
			@Override
			public void resultSuccess(String jsonStr)
			{
				super.resultSuccess(jsonStr);
				// 成功
				isSuccess.set(true);
                W_MemberUpdateInfo wT = TuMemberUpdateInfo.getSuccessResult(jsonStr);
                W_Member w = wT.getMember();
                //更新个人信息
                UserUtil.saveUser(fillMember(w));
                // 不能继续提交
                view_personalInfo.getLayout_Title_Common().getTextView_right()
                        .setEnabled(false);
                view_personalInfo.getLayout_Title_Common().getTextView_right()
                        .setTextColor(context.getResources()
                                .getColor(R.color.white_transparent));
            }

			@Override
			public void onEnd()
			{
				super.onEnd();
				progressDialog.dismiss();
				if (!isSuccess.get())
					Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show();
				else
					Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
			}
		}, m_MemberUpdateInfo).post();
	}

    /**
     * Copies these returned fields onto the object from UserUtil.getCurUser and returns that same
     * object. Any field not listed keeps its current value.
     */
    private W_Member fillMember(W_Member member) {
        W_Member itsMember = UserUtil.getCurUser();
        itsMember.setHeadImagePath(member.getHeadImagePath());
        itsMember.setObjectType(member.getObjectType());
        itsMember.setArea(member.getArea());
        itsMember.setProvince(member.getProvince());
        itsMember.setIsPush(member.getIsPush());
        itsMember.setCity(member.getCity());
        itsMember.setIsMessage(member.getIsMessage());
        itsMember.setPostcode(member.getPostcode());
        itsMember.setMd5Pwd(member.getMd5Pwd());
        itsMember.setFixedPhone(member.getFixedPhone());
        itsMember.setMemberName(member.getMemberName());
        itsMember.setHuanXinId(member.getHuanXinId());
        itsMember.setGender(member.getGender());
        itsMember.setMemberId(member.getMemberId());
        itsMember.setAddress(member.getAddress());
        return itsMember;
    }


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
        // Area and certification results are handled only on RESULT_OK; a cancelled picker leaves
        // the model unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                view_personalInfo.getLayout_Title_Common().getTextView_right()
                        .setTextColor(
                                context.getResources().getColor(R.color.white));
                view_personalInfo.getLayout_Title_Common().getTextView_right()
                        .setEnabled(true);
                // 地区
                W_Base_Zone w = (W_Base_Zone) data.getSerializableExtra("zoneResult");
                m_MemberUpdateInfo.setArea(w.getTableId());
                view_personalInfo.getTextView_pro().setText(w.getTheName());
            } else if (requestCode == REQUEST_BROKER_CERTIFY) {
                // Returning from a certification screen fetches the status again, so the row shows
                // the new state.
                setCertifyView(true);
            } else if (requestCode == REQUEST_PROFESSION_CERTIFY) {
                setCertifyView(false);
            }
        }
        // Called for every result, outside the RESULT_OK check, with the raw request and result
        // codes.
        PhotoActivityResultUtil.photosOnActivityResult(context, requestCode,
                resultCode, data, new UFM_HeadImage.ImageCommitListener()
        {

            @Override
            public void
            commit(List<String> imageUrlList)
            {
                // Only the first uploaded URL becomes the head image; commit sends it with the
                // other fields.
                String imagePath = imageUrlList.get(0);
                m_MemberUpdateInfo.setHeadImage(imagePath);
            }

            @Override
            public void
            bitmapLocal(Bitmap bitmap, String path)
            {
                // Shows the local bitmap as a preview before commit.
                view_personalInfo.getImageView_phote().setImageBitmap(bitmap);
            }
        });
    }
}
