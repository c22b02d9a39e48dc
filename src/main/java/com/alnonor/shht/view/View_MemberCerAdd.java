/*
 * Inflates the identity-certification form, finds every input, hint, image slot, button and
 * section row in one constructor pass, then builds the title bar with its left button shown and
 * the title 身份认证. Text inputs cover name, two separate number fields, award, expertise,
 * information, company and a design example. Three image slots (card, ID front, ID back) each pair
 * an ImageView with a hint label and an enclosing row. The designer-type, design-case and
 * speciality rows are exposed through getters only; every other widget has both a getter and a
 * setter.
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
 * 会员认证填写名片信息界面container
 */
public class View_MemberCerAdd {
	/**
	 * Root of the inflated form; getView returns it, and setContainer replaces only this
	 * reference, leaving every widget field bound to the first tree.
	 */
	private View container;
	/**
	 * A TextView rather than an EditText, so the identity type is shown by code, not typed by the
	 * user.
	 */
	private TextView textView_identType;
	private EditText editText_name;
	/**
	 * Input bound to the view with id designExam.
	 */
	private EditText editText_example;
	/**
	 * Separate from editText_identCardNum below; each is bound to its own id (identNum vs
	 * identCardNum), so the two must not be swapped when reading input.
	 */
	private EditText editText_identNum;
	private EditText editText_award;
	private EditText editText_expertise;
	private EditText editText_information;
	private EditText editText_identCardNum;
	private EditText editText_company;
	/**
	 * Bound to designType; like identType it is a TextView filled by code.
	 */
	private TextView textView_designType;
	/**
	 * Card slot: the cardHint label and the cardImage view, enclosed by the row layout_card.
	 */
	private TextView textView_cardHint;
	private ImageView imageView_card;
	/**
	 * "身份证正面"汉字
	 */
	private TextView textView_identFrontHint;
	/**
	 * ID-front image, paired with the hint above and the row layout_identFront.
	 */
	private ImageView imageView_identFront;
	/**
	 * "身份证反面"汉字
	 */
	private TextView textView_identBesideHint;
	/**
	 * Paired with the hint above and the row layout_identBeside.
	 */
	private ImageView imageView_identBeside;
	private Button button_sure;
	/**
	 * 忽略,申请认证
	 */
	private Button mBtn_certifying;
	private TextView mTv_hint_certifying;


	/**
	 * Rows around the designer-type, design-case and speciality sections; unlike the other fields
	 * they have getters but no setters.
	 */
	private LinearLayout layout_designerType;
	private LinearLayout layout_designCase;
	private LinearLayout layout_speciality;
	/**
	 * Rows that enclose the card, ID-front and ID-back slots together with their hints.
	 */
	private LinearLayout layout_card;
	private LinearLayout layout_identFront;
	private LinearLayout layout_identBeside;

	private Layout_Title layout_Title;

	/**
	 * Every lookup assumes activity_memberceradd holds the id used; a missing id leaves that field
	 * null, and a widget of another type throws ClassCastException during construction.
	 */
	public View_MemberCerAdd(Context context) {
		container = LayoutInflater.from(context).inflate(
				R.layout.activity_memberceradd, null);
		textView_identType = (TextView) container
				.findViewById(R.id.identType);
		editText_name = (EditText) container.findViewById(R.id.name);
		editText_example = (EditText) container.findViewById(R.id.designExam);
		editText_identNum = (EditText) container.findViewById(R.id.identNum);
		editText_award = (EditText) container.findViewById(R.id.award);
		editText_expertise = (EditText) container.findViewById(R.id.expertise);
		editText_information = (EditText) container.findViewById(R.id.information);
		editText_identCardNum = (EditText) container.findViewById(R.id.identCardNum);
		editText_company = (EditText) container.findViewById(R.id.company);
		textView_designType = (TextView) container.findViewById(R.id.designType);
		textView_cardHint = (TextView) container.findViewById(R.id.cardHint);
		imageView_card = (ImageView) container.findViewById(R.id.cardImage);
		textView_identFrontHint = (TextView) container.findViewById(R.id.identfrontHint);
		imageView_identFront = (ImageView) container
				.findViewById(R.id.identfrontImage);
		textView_identBesideHint = (TextView) container.findViewById(R.id.identBesideHint);
		imageView_identBeside = (ImageView) container
				.findViewById(R.id.identBesideImage);
		button_sure = (Button) container.findViewById(R.id.sure);
		/*忽略,申请认证*/
		mBtn_certifying = (Button) container.findViewById(R.id.btn_certifying);
		mTv_hint_certifying = (TextView) container.findViewById(R.id.tv_hint_certifying);

		layout_designerType = (LinearLayout) container.findViewById(R.id.ll_designer_type);
		layout_designCase = (LinearLayout) container.findViewById(R.id.ll_design_case);
		layout_speciality = (LinearLayout) container.findViewById(R.id.ll_speciality);
		layout_card = (LinearLayout) container.findViewById(R.id.card);
		layout_identFront = (LinearLayout) container.findViewById(R.id.identCardfront);
		layout_identBeside = (LinearLayout) container.findViewById(R.id.identCardBeside);

		// The title bar is built after all lookups and over the same root, so its left button and
		// title belong to this form.
		layout_Title = new Layout_Title(container);
		layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title.getTextView_title().setText("身份认证");

	}

	/**
	 * These getter and setter names drop the m prefix that the fields use.
	 */
	public Button getBtn_certifying() {
		return mBtn_certifying;
	}

	public void setBtn_certifying(Button btn_certifying) {
		this.mBtn_certifying = btn_certifying;
	}

	public TextView getTv_hint_certifying() {
		return mTv_hint_certifying;
	}

	public void setTv_hint_certifying(TextView tv_hint_certifying) {
		this.mTv_hint_certifying = tv_hint_certifying;
	}

	/**
	 * Only getView exposes the root; this class has no getContainer.
	 */
	public View getView() {
		return container;
	}

	public void setContainer(View container) {
		this.container = container;
	}

	public TextView getTextView_identType() {
		return textView_identType;
	}

	public void setTextView_identType(TextView textView_identType) {
		this.textView_identType = textView_identType;
	}

	public EditText getEditText_name() {
		return editText_name;
	}

	public void setEditText_name(EditText editText_name) {
		this.editText_name = editText_name;
	}

	public EditText getEditText_example() {
		return editText_example;
	}

	public void setEditText_example(EditText editText_example) {
		this.editText_example = editText_example;
	}

	public EditText getEditText_identNum() {
		return editText_identNum;
	}

	public void setEditText_identNum(EditText editText_identNum) {
		this.editText_identNum = editText_identNum;
	}

	public EditText getEditText_award() {
		return editText_award;
	}

	public void setEditText_award(EditText editText_award) {
		this.editText_award = editText_award;
	}

	public EditText getEditText_expertise() {
		return editText_expertise;
	}

	public void setEditText_expertise(EditText editText_expertise) {
		this.editText_expertise = editText_expertise;
	}

	public EditText getEditText_information() {
		return editText_information;
	}

	public void setEditText_information(EditText editText_information) {
		this.editText_information = editText_information;
	}

	public EditText getEditText_identCardNum() {
		return editText_identCardNum;
	}

	public void setEditText_identCardNum(EditText editText_identCardNum) {
		this.editText_identCardNum = editText_identCardNum;
	}

	public EditText getEditText_company() {
		return editText_company;
	}

	public void setEditText_company(EditText editText_company) {
		this.editText_company = editText_company;
	}

	public TextView getTextView_designType() {
		return textView_designType;
	}

	public void setTextView_designType(TextView textView_designType) {
		this.textView_designType = textView_designType;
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

	public void setLayout_Title(Layout_Title layout_Title) {
		this.layout_Title = layout_Title;
	}

	/**
	 * Read-only access: these three rows have no setters, so callers always get the references
	 * fixed in the constructor.
	 */
	public LinearLayout getLayout_designerType() {
		return layout_designerType;
	}

	public LinearLayout getLayout_designCase() {
		return layout_designCase;
	}

	public LinearLayout getLayout_speciality() {
		return layout_speciality;
	}

	
	
}
