/*
 * Builds the professional detail screen from one inflated layout and fills it in two passes. The
 * constructor inflates the layout, sets up the shared title bar and looks up every child view
 * once. refreshView(int) hides the rows that do not apply to the given professional type and sets
 * the title. refreshView(int, W_ProfessionalDetail) copies the model's fields into the cached
 * views. Callers get the inflated tree through getView or getContainer and reach single widgets,
 * such as the contact bar, through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.constant.S_DataOfIntent;
import com.alnonor.shht.customv_view.ContactBottomBar;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.webinterface.model.W_ProfessionalDetail;

/**
 * Description:专业人士详情
 */
public class View_ProfessionalDetail {
    /**
     * Root of the inflated layout; every view field below is looked up inside it, and getView and
     * getContainer both return it.
     */
    private View container;
    /**
     * Kept for refreshView, which passes it to OtherUtil.phoneAdjust when the viewer is not logged
     * in.
     */
    private Context context;
    private Layout_Title_Common layout_Title_Common;// 公用bar
    private TextView mTvContentProf;//内容
    private TextView mTvContentLicense;//证书
    private TextView mTvMedal;//奖牌
    private TextView mTvAddress;//地址
    private TextView mTvDesc;//描述
    private TextView mTvName;//名字
    private TextView mTvCompany;//公司
    private TextView mTvPhone;//电话号码
    private ImageView mIvPhoto;//图片

    private TextView mTvDesignType;//设计类型（只有设计师）。
    private TextView mTvDesignCase;//设计案例。(只有设计师)

    private ContactBottomBar mContactBar;//底部bar

    public View_ProfessionalDetail(Context context) {
        // Inflated with a null root, so the tree is not attached to anything here and the caller
        // has to add it or set it as content.
        container = LayoutInflater.from(context).inflate(
                R.layout.activity_professionaldetail, null);
        this.context = context;
        // Layout_Title_Common is built from container, so it must come after inflation; for the
        // three known types, refreshView(int) replaces the title text set next.
        layout_Title_Common = new Layout_Title_Common(container);
        layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
        layout_Title_Common.getTextView_title().setText("xxx");
        // findViewById returns null when an id is absent from this layout, so a missing id shows
        // up later as a failure in refreshView rather than here.
        mTvContentProf =  (TextView) container.findViewById(R.id.tv_professional_prefcontent);
        mTvContentLicense =  (TextView) container.findViewById(R.id.tv_professional_licensecontent);
        mTvMedal =  (TextView) container.findViewById(R.id.tv_professional_medal);
        mTvAddress = (TextView) container.findViewById(R.id.tv_professional_address);
        mTvDesc = (TextView) container.findViewById(R.id.tv_professional_desc);
        mTvName = (TextView) container.findViewById(R.id.tv_professional_name);
        mTvCompany = (TextView) container.findViewById(R.id.tv_professional_company);
        mTvPhone = (TextView) container.findViewById(R.id.tv_professional_contactinfo);
        mIvPhoto = (ImageView) container.findViewById(R.id.iv_professional_headphoto);
        mTvDesignType = (TextView) container.findViewById(R.id.tv_professional_designtype);
        mTvDesignCase = (TextView) container.findViewById(R.id.tv_professional_designcase);
        // The contact bar is only looked up and exposed through getContactBar; nothing in this
        // class configures it.
        mContactBar = (ContactBottomBar) container.findViewById(R.id.contactbar_brokerdetail);
    }


    /**
     * layout更新，
     * 注意：律师和地产师是复用相同的布局 (律师： type=1  地产师：type=2  设计师：type=3)
     *
     * @param professionalType
     */
    public void refreshView(int professionalType) {
        // An unknown type matches no case, so visibility and title stay as they are. Rows are only
        // ever hidden here, never shown, so the DESIGNER case keeps whatever visibility the layout
        // or an earlier call left.
        switch (professionalType) {
            // The parent of each design text view is hidden, which removes the whole row along
            // with its label rather than just the value text.
            case S_DataOfIntent.LAWYER:
                ((View) mTvDesignType.getParent()).setVisibility(View.GONE);
                ((View) mTvDesignCase.getParent()).setVisibility(View.GONE);
                layout_Title_Common.getTextView_title().setText("律师");
                break;
            // Same as the lawyer case but also hides the row holding mTvContentProf, and the title
            // comes from a string resource instead of a literal.
            case S_DataOfIntent.SURVEYER:
                ((View) mTvDesignType.getParent()).setVisibility(View.GONE);
                ((View) mTvDesignCase.getParent()).setVisibility(View.GONE);
                ((View) mTvContentProf.getParent()).setVisibility(View.GONE);
                layout_Title_Common.getTextView_title().setText(R.string.surveyor);
                break;
            case S_DataOfIntent.DESIGNER:
                layout_Title_Common.getTextView_title().setText("设计师");
                break;
        }
    }

    /**
     * 更新页面数据
     *
     * @param professionalType
     */
    public void refreshView(int professionalType, W_ProfessionalDetail p_professionalDetail_data) {
        // Any exception thrown while filling fields is caught and printed, so fields already set
        // keep their new values and the rest keep their old ones.
        try {
        // With null data nothing is changed.
        if (p_professionalDetail_data != null) {
                App.finalBitmap.display(mIvPhoto, p_professionalDetail_data.getHeadImagePath());
                mTvName.setText(p_professionalDetail_data.getMemberName());
                mTvCompany.setText(p_professionalDetail_data.getCompany());
                // Logged-in viewers see the number as returned by the model; other viewers see the
                // result of passing it through OtherUtil.phoneAdjust with the context.
                if (UserUtil.hasLogin()) {
                    mTvPhone.setText(p_professionalDetail_data.getPhoneNumber());
                } else {
                    mTvPhone.setText(OtherUtil.phoneAdjust(context, p_professionalDetail_data.getPhoneNumber()));
                }

                mTvMedal.setText(p_professionalDetail_data.getAwards());
                mTvAddress.setText(p_professionalDetail_data.getAddress());
                mTvDesc.setText(p_professionalDetail_data.getPersonalIntroduction());

                // Both branches set the specialty and certificate texts; only the else branch,
                // taken for DESIGNER and for any other type, also fills the design type and design
                // case views. For SURVEYER the specialty text is still set even though
                // refreshView(int) hides its row.
                if (professionalType == S_DataOfIntent.LAWYER || professionalType == S_DataOfIntent.SURVEYER) {
                    mTvContentProf.setText(p_professionalDetail_data.getAreasOfSpecificity());
                    mTvContentLicense.setText(p_professionalDetail_data.getPractisingCertificateNo());
                } else {//设计师
                    mTvContentProf.setText(p_professionalDetail_data.getAreasOfSpecificity());
                    mTvDesignType.setText(p_professionalDetail_data.getDesignerType());
                    mTvDesignCase.setText(p_professionalDetail_data.getDesignCase());
                    mTvContentLicense.setText(p_professionalDetail_data.getPractisingCertificateNo());

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //================get.set====================================

    public View getView() {
        // Returns the same object as getContainer.
        return container;
    }


    public Context getContext() {
        return context;
    }

    public View getContainer() {
        return container;
    }

    public Layout_Title_Common getLayout_Title_Common() {
        return layout_Title_Common;
    }

    /**
     * Setters swap only the reference that refreshView writes to; the old view is not removed from
     * container and the new one is not added to it.
     */
    public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
        this.layout_Title_Common = layout_Title_Common;
    }

    public TextView getTvContentProf() {
        return mTvContentProf;
    }

    public void setTvContentProf(TextView tvContentProf) {
        mTvContentProf = tvContentProf;
    }

    public TextView getTvDesignType() {
        return mTvDesignType;
    }

    public void setTvDesignType(TextView tvDesignType) {
        mTvDesignType = tvDesignType;
    }

    public TextView getTvContentLicense() {
        return mTvContentLicense;
    }

    public void setTvContentLicense(TextView tvContentLicense) {
        mTvContentLicense = tvContentLicense;
    }

    public TextView getTvDesignCase() {
        return mTvDesignCase;
    }

    public void setTvDesignCase(TextView tvDesignCase) {
        mTvDesignCase = tvDesignCase;
    }

    public TextView getTvMedal() {
        return mTvMedal;
    }

    public void setTvMedal(TextView tvMedal) {
        mTvMedal = tvMedal;
    }

    public TextView getTvAddress() {
        return mTvAddress;
    }

    public void setTvAddress(TextView tvAddress) {
        mTvAddress = tvAddress;
    }

    public TextView getTvDesc() {
        return mTvDesc;
    }

    public void setTvDesc(TextView tvDesc) {
        mTvDesc = tvDesc;
    }

    public TextView getTvName() {
        return mTvName;
    }

    public void setTvName(TextView tvName) {
        mTvName = tvName;
    }

    public TextView getTvCompany() {
        return mTvCompany;
    }

    public void setTvCompany(TextView tvCompany) {
        mTvCompany = tvCompany;
    }

    public TextView getTvPhone() {
        return mTvPhone;
    }

    public void setTvPhone(TextView tvPhone) {
        mTvPhone = tvPhone;
    }

    public ImageView getIvPhoto() {
        return mIvPhoto;
    }

    public void setIvPhoto(ImageView ivPhoto) {
        mIvPhoto = ivPhoto;
    }

    public ContactBottomBar getContactBar() {
        return mContactBar;
    }
}
