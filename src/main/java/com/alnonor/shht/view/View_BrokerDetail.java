/*
 * Builds the broker profile screen and fills it from one W_Broker model. The constructor inflates
 * the layout, builds the common title bar over it and looks up every widget once. initView then
 * writes the broker's photo, certification badges, star level, name, company, phone, address,
 * store, introduction and listing counts into those widgets. The Context passed in is kept because
 * initView needs it for the level stars and the phone formatting. initView can be called again
 * with another broker, but each call replaces only the fields it writes unconditionally.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.App;
import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.ContactBottomBar;
import com.alnonor.shht.customv_view.LinearLayoutChildrenNoEvent;
import com.alnonor.shht.util.OtherUtil;
import com.alnonor.shht.util.UserLevelUtils;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.webinterface.model.W_Broker;

/**
 * 经纪人个人主页
 */
public class View_BrokerDetail {
	
	private View container;
	
	/**
	 * Kept from the constructor for UserLevelUtils.setStarsView and OtherUtil.phoneAdjust in
	 * initView.
	 */
	private Context context;
	
	private Layout_Title_Common layout_Title_Common;
	
	private ImageView imageView_photo;
	
	private ImageView imageView_indentity;
	
	private ImageView imageView_card;
	
	private TextView textView_name;
	
	private TextView textView_phone;
	
	private TextView textView_secondhandNo;
	
	private TextView textView_rentNo;
	
	private TextView textView_desc;

	private TextView mTextView_level;
	
	//经纪人公司
	private TextView textView_company;
	//经纪人地址
	private TextView mTextView_address;
	/** 经纪人门店*/
	private TextView mTextView_store;
	
	/**
	 * Contact bar from the layout, exposed read-only through getContactBar; initView does not
	 * touch it.
	 */
	private ContactBottomBar mContactBar;
	
	/**
	 * The two listing rows and the description row are only looked up and exposed; initView writes
	 * to the separate count and description text views, not to these rows.
	 */
	private LinearLayoutChildrenNoEvent linearLayout_secondhand;
	
	private LinearLayoutChildrenNoEvent linearLayout_rent;
	
	private LinearLayout llDesc;
	
	public View_BrokerDetail(Context context) {
		// Inflated without a parent, so the caller must attach getView() for it to appear.
		container = LayoutInflater.from(context).inflate(R.layout.activity_brokerdetail, null);
		this.context = context;
		// Built from the inflated container, so it must follow the inflate call; its back button
		// is made visible and the title text set here.
		layout_Title_Common = new Layout_Title_Common(container);
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("经纪人");
		imageView_photo = (ImageView) container.findViewById(R.id.iv_brokerdetail_headphoto);
		imageView_indentity = (ImageView) container.findViewById(R.id.iv_brokerdetail_identity_certificate);
		imageView_card = (ImageView) container.findViewById(R.id.iv_brokerdetail_card_certificate);
		textView_name = (TextView) container.findViewById(R.id.tv_brokerdetail_name);
		textView_phone = (TextView) container.findViewById(R.id.tv_brokerdetail_contactinfo);
		textView_secondhandNo = (TextView) container.findViewById(R.id.tv_brokerdetail_secondhandno);
		textView_rentNo = (TextView) container.findViewById(R.id.tv_brokerdetail_rentno);
		textView_desc = (TextView) container.findViewById(R.id.tv_brokerdetail_desc);
		mTextView_level = (TextView) container.findViewById(R.id.tv_brokerdetail_level);
		textView_company = (TextView) container.findViewById(R.id.tv_brokerdetail_company);
		mTextView_address = (TextView) container.findViewById(R.id.tv_brokerdetail_address);
		mTextView_store = (TextView) container.findViewById(R.id.tv_brokerdetail_store);
		mContactBar = (ContactBottomBar) container.findViewById(R.id.contactbar_brokerdetail);
		linearLayout_secondhand = (LinearLayoutChildrenNoEvent) container.findViewById(R.id.ll_brokerdetail_secondhandhouse);
		linearLayout_rent = (LinearLayoutChildrenNoEvent) container.findViewById(R.id.ll_brokerdetail_rent);
		llDesc = (LinearLayout) container.findViewById(R.id.ll_brokerdetail_desc);
	}
	
	/**
	 * Requires a non-null broker, because broker.getPhotoPath() dereferences it first. The badges
	 * use GONE rather than INVISIBLE, so an uncertified badge takes no space. The phone is shown
	 * raw only when UserUtil.hasLogin() is true; otherwise it goes through OtherUtil.phoneAdjust.
	 * The introduction is written only when it is non-empty, so a null or empty one leaves the
	 * text from the layout or from an earlier call. Counts are concatenated with "" to become
	 * text, so 12 becomes "12" and setText takes its CharSequence form.
	 */
	public void initView(W_Broker broker) {
		//头像
		imageView_photo.setImageDrawable(null);
		// The drawable is cleared first. Whether or not display sets an image, the photo from an
		// earlier initView call does not stay on the view.
		App.finalBitmap.display(imageView_photo, broker.getPhotoPath());
		// 身份认证
		imageView_indentity.setVisibility(broker.isIdentityCertificated()?View.VISIBLE:View.GONE);
		// 实名认证
		imageView_card.setVisibility(broker.isCardCertificated()?View.VISIBLE:View.GONE);
		// 等级
		UserLevelUtils.setStarsView(context, mTextView_level, broker.getLevel());
		// 经纪人姓名
		textView_name.setText(broker.getName());
		// 所在公司
		textView_company.setText(broker.getCompany());
		// 经纪人电话
		if (UserUtil.hasLogin()) 
			textView_phone.setText(broker.getContactInfo());
		else
			textView_phone.setText(OtherUtil.phoneAdjust(context, broker.getContactInfo()));
		// 从业地址
		mTextView_address.setText(broker.getAddress());
		// 从业门点
		mTextView_store.setText(broker.getStore());
		// 描述
		if (!TextUtils.isEmpty(broker.getIntroduction()))
		textView_desc.setText(broker.getIntroduction());
		// 二手房数量
		textView_secondhandNo.setText(broker.getSaleHouseCount() + "");
		// 租房数量
		textView_rentNo.setText(broker.getRentHouseCount() + "");
	}
	
	/**
	 * getView and getContainer both return the root inflated by the constructor. That field has no
	 * setter here, so it never changes.
	 */
	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	public Layout_Title_Common getLayout_Title_Common() {
		return layout_Title_Common;
	}

	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
		this.layout_Title_Common = layout_Title_Common;
	}

	public ImageView getImageView_photo() {
		return imageView_photo;
	}

	/**
	 * Setters here only swap the stored reference. initView writes to whatever view the field
	 * holds when it runs, so a replacement takes effect on the next initView call and not on what
	 * is already shown.
	 */
	public void setImageView_photo(ImageView imageView_photo) {
		this.imageView_photo = imageView_photo;
	}

	public ImageView getImageView_indentity() {
		return imageView_indentity;
	}

	public void setImageView_indentity(ImageView imageView_indentity) {
		this.imageView_indentity = imageView_indentity;
	}

	public ImageView getImageView_card() {
		return imageView_card;
	}

	public void setImageView_card(ImageView imageView_card) {
		this.imageView_card = imageView_card;
	}

	public TextView getTextView_name() {
		return textView_name;
	}

	public void setTextView_name(TextView textView_name) {
		this.textView_name = textView_name;
	}

	public TextView getTextView_company() {
		return textView_company;
	}

	public void setTextView_company(TextView textView_company) {
		this.textView_company = textView_company;
	}

	public TextView getTextView_phone() {
		return textView_phone;
	}

	public void setTextView_phone(TextView textView_phone) {
		this.textView_phone = textView_phone;
	}

	public TextView getTextView_secondhandNo() {
		return textView_secondhandNo;
	}

	public void setTextView_secondhandNo(TextView textView_secondhandNo) {
		this.textView_secondhandNo = textView_secondhandNo;
	}

	public TextView getTextView_rentNo() {
		return textView_rentNo;
	}

	public void setTextView_rentNo(TextView textView_rentNo) {
		this.textView_rentNo = textView_rentNo;
	}

	public TextView getTextView_desc() {
		return textView_desc;
	}

	public void setTextView_desc(TextView textView_desc) {
		this.textView_desc = textView_desc;
	}

	public LinearLayoutChildrenNoEvent getLinearLayout_secondhand() {
		return linearLayout_secondhand;
	}

	public void setLinearLayout_secondhand(
			LinearLayoutChildrenNoEvent linearLayout_secondhand) {
		this.linearLayout_secondhand = linearLayout_secondhand;
	}

	public LinearLayoutChildrenNoEvent getLinearLayout_rent() {
		return linearLayout_rent;
	}

	public void setLinearLayout_rent(LinearLayoutChildrenNoEvent linearLayout_rent) {
		this.linearLayout_rent = linearLayout_rent;
	}

	public TextView getTextView_level() {
		return mTextView_level;
	}

	public void setTextView_level(TextView textView_level) {
		this.mTextView_level = textView_level;
	}

	public LinearLayout getLlDesc() {
		return llDesc;
	}

	public void setLlDesc(LinearLayout llDesc) {
		this.llDesc = llDesc;
	}

	public TextView getTextView_address() {
		return mTextView_address;
	}

	public void setTextView_address(TextView textView_address) {
		this.mTextView_address = textView_address;
	}

	public TextView getTextView_store() {
		return mTextView_store;
	}

	public void setTextView_store(TextView textView_store) {
		mTextView_store = textView_store;
	}

	public ContactBottomBar getContactBar() {
		return mContactBar;
	}
}
