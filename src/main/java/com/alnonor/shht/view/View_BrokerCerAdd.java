/*
 * Wraps the broker real-name certification screen. The constructor inflates one layout, looks up
 * every input, hint, image, button and container once, and keeps them in fields for the screen
 * that uses this class to read and wire up. The title bar is built over the same inflated tree and
 * given its back button and title text. Every other member is a plain accessor. Setters only swap
 * the stored reference and never add the new view to, or remove the old one from, the inflated
 * tree.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;

/**
 * 经纪人实名认证
 */
public class View_BrokerCerAdd {
	
	/**
	 * Root of the inflated layout; the constructor fills every widget field with a view found
	 * under it.
	 */
	private View container;
	
	private EditText editText_name;
	
	private EditText editText_identNum;
	
	private TextView textView_cardHint;
	
	private ImageView imageView_card;
	
	private TextView textView_identFrontHint;
	
	private ImageView imageView_identFront;
	
	private TextView textView_identBesideHint;
	
	private ImageView imageView_identBeside;
	
	private Button button_sure;
	
	private LinearLayout layout_card;
	
	private LinearLayout layout_identFront;
	
	private LinearLayout layout_identBeside;
	
	private Layout_Title layout_Title;
	
	//公司
	private EditText mEt_company;
	//门店
	private EditText mEt_store;
	//职务描述layout
	private LinearLayout mLl_selfDesc;
	
	private Button mBtn_certifying;
	private TextView mTv_hint_certifying;
	private TextView mTv_desc;
	
	
	
	/**
	 * All lookups happen here, so every getter returns a ready view right after construction. An
	 * id absent from the layout leaves its field null, and a widget whose type differs from the
	 * cast throws ClassCastException here.
	 */
	public View_BrokerCerAdd(Context context) {
		// Inflated with no parent, so the root is detached and has no parent layout params; the
		// caller must attach getView() to a window or parent for anything to show.
		container = LayoutInflater.from(context).inflate(R.layout.activity_brokerceradd, null);
		editText_name = (EditText) container.findViewById(R.id.name);
		editText_identNum = (EditText) container.findViewById(R.id.identNum);
		textView_cardHint = (TextView) container.findViewById(R.id.cardHint);
		imageView_card = (ImageView) container.findViewById(R.id.cardImage);
		textView_identFrontHint = (TextView) container.findViewById(R.id.identFrontHint);
		imageView_identFront = (ImageView) container.findViewById(R.id.identFrontImage);
		textView_identBesideHint = (TextView) container.findViewById(R.id.identBesideHint);
		imageView_identBeside = (ImageView) container.findViewById(R.id.identBesideImage);
		button_sure = (Button) container.findViewById(R.id.sure);
		layout_card = (LinearLayout) container.findViewById(R.id.card);
		layout_identFront = (LinearLayout) container.findViewById(R.id.identFront);
		layout_identBeside = (LinearLayout) container.findViewById(R.id.identBeside);
		// Built from the already inflated container, so it must come after the inflate call above.
		// The left button is then made visible, whatever visibility the layout declares.
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("实名认证");
		mEt_company = (EditText) container.findViewById(R.id.company);
		mEt_store = (EditText) container.findViewById(R.id.store);
		
		// Only the container of the self description is kept here; its text view is mTv_desc,
		// found separately below.
		mLl_selfDesc = (LinearLayout) container.findViewById(R.id.ll_self_desc);
		
		mBtn_certifying = (Button) container.findViewById(R.id.btn_certifying);
		mTv_hint_certifying = (TextView) container.findViewById(R.id.tv_hint_certifying );
		
		mTv_desc=(TextView) container.findViewById(R.id.tv_self_desc);
		
	}

	/**
	 * This pair and getTv_certifying/setTv_certifying read and write the same field, so a view set
	 * through either one is returned by both.
	 */
	public TextView getTv_hint_certifying() {
		return mTv_hint_certifying;
	}

	public void setTv_hint_certifying(TextView tv_hint_certifying) {
		this.mTv_hint_certifying = tv_hint_certifying;
	}

	public TextView getTv_desc() {
		return mTv_desc;
	}

	public void setTv_desc(TextView tv_desc) {
		this.mTv_desc = tv_desc;
	}

	public EditText getEt_company() {
		return mEt_company;
	}

	public void setEt_company(EditText et_company) {
		this.mEt_company = et_company;
	}

	public EditText getEt_store() {
		return mEt_store;
	}

	public void setEt_store(EditText et_store) {
		this.mEt_store = et_store;
	}

	public LinearLayout getLl_selfDesc() {
		return mLl_selfDesc;
	}

	public void setLl_selfDesc(LinearLayout ll_selfDesc) {
		this.mLl_selfDesc = ll_selfDesc;
	}

	public Button getBtn_certifying() {
		return mBtn_certifying;
	}

	public void setBtn_certifying(Button btn_certifying) {
		this.mBtn_certifying = btn_certifying;
	}

	public TextView getTv_certifying() {
		return mTv_hint_certifying;
	}

	public void setTv_certifying(TextView tv_certifying) {
		this.mTv_hint_certifying = tv_certifying;
	}

	public View getView() {
		return container;
	}

	/**
	 * Changes only what getView returns. The widget fields keep pointing into the tree the
	 * constructor inflated, so they are not descendants of the new container.
	 */
	public void setContainer(View container) {
		this.container = container;
	}

	public EditText getEditText_name() {
		return editText_name;
	}

	public void setEditText_name(EditText editText_name) {
		this.editText_name = editText_name;
	}

	public EditText getEditText_identNum() {
		return editText_identNum;
	}

	public void setEditText_identNum(EditText editText_identNum) {
		this.editText_identNum = editText_identNum;
	}

	public TextView getTextView_cardHint() {
		return textView_cardHint;
	}

	public void setTextView_cardHint(TextView textView_cardHint) {
		this.textView_cardHint = textView_cardHint;
	}

	public ImageView getImageView_card() {
		return imageView_card;
	}

	public void setImageView_card(ImageView imageView_card) {
		this.imageView_card = imageView_card;
	}

	public TextView getTextView_identFrontHint() {
		return textView_identFrontHint;
	}

	public void setTextView_identFrontHint(TextView textView_identFrontHint) {
		this.textView_identFrontHint = textView_identFrontHint;
	}

	public ImageView getImageView_identFront() {
		return imageView_identFront;
	}

	public void setImageView_identFront(ImageView imageView_identFront) {
		this.imageView_identFront = imageView_identFront;
	}

	public TextView getTextView_identBesideHint() {
		return textView_identBesideHint;
	}

	public void setTextView_identBesideHint(TextView textView_identBesideHint) {
		this.textView_identBesideHint = textView_identBesideHint;
	}

	public ImageView getImageView_identBeside() {
		return imageView_identBeside;
	}

	public void setImageView_identBeside(ImageView imageView_identBeside) {
		this.imageView_identBeside = imageView_identBeside;
	}

	public Button getButton_sure() {
		return button_sure;
	}

	public void setButton_sure(Button button_sure) {
		this.button_sure = button_sure;
	}

	public LinearLayout getLayout_card() {
		return layout_card;
	}

	public void setLayout_card(LinearLayout layout_card) {
		this.layout_card = layout_card;
	}

	public LinearLayout getLayout_identFront() {
		return layout_identFront;
	}

	public void setLayout_identFront(LinearLayout layout_identFront) {
		this.layout_identFront = layout_identFront;
	}

	public LinearLayout getLayout_identBeside() {
		return layout_identBeside;
	}

	public void setLayout_identBeside(LinearLayout layout_identBeside) {
		this.layout_identBeside = layout_identBeside;
	}

	public Layout_Title getLayout_Title() {
		return layout_Title;
	}

	/**
	 * Replacing the title object only reassigns the field; the back-button visibility and title
	 * text the constructor already applied stay as they are.
	 */
	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}
}
