/*
 * Inflates the personal-information screen once in the constructor and sets up its title bar with
 * a visible back button, the title 个人信息 and a visible white 保存 action on the right. It then looks
 * up every row and input by id and keeps each in a field. Callers get the root through getView or
 * getContainer, which return the same field, and reach each widget through its getter to fill
 * values or attach listeners. The class holds no data and registers no listeners itself. All
 * lookups happen during construction, so the setters only swap a stored reference and never search
 * the tree again.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.libs.util.circularimage.CircularImage;
import com.alnonor.shht.R;

/**
 * 个人信息界面View
 * 
 */
public class View_PersonalInfo
{
	/**
	 * Root of the inflated layout; the constructor looks up every widget field below inside this
	 * tree.
	 */
	private View container;
	// 标题栏对象
	private Layout_Title_Common layout_Title_Common;
	// 我的照片所在的LinearLayout
	private LinearLayout linearLayout_myImage;
	// 性别所在的LinearLayout
	private LinearLayout linearLayout_sex;
	// 修改密码所在的TextView
	private TextView textView_passwdChange;
	// 身份认证所在的TextView
	private TextView textView_identityCertificate;
	// 我的职业
	private LinearLayout linearLayout_pro;
	// 修改手机号码所在的TextView
	private TextView textView_updatePhone;
	// 退出登录所在的LinearLayout
	private LinearLayout linearLayout_signOut;
	/**
	 * These rows are found under ll_pesonalinfo_identity_certificate and
	 * ll_pesonalinfo_authentication, separate from the text views bound to the matching tv_ ids.
	 */
	private LinearLayout linearLayout_identity_certificate;
	private LinearLayout linearLayout_authentication;
	private TextView textView_authentication;
	// 重点关注板块标签
	private LinearLayout layout_focusTag;
	// 电子邮箱变更
	private TextView textView_emailChange;
	// ========== 个人信息的控件
	// 我的照片所在的ImageVIew
	private CircularImage imageView_phote;
	// 性别所在TextView
	private TextView textView_sex;
	// 职业所在TextView
	private TextView textView_pro;
	// 昵称、地址、邮编、联系电话所在EditText
	private EditText editText_nickName, editText_addr, editText_postCode, editText_landline;

	/**
	 * Builds the whole view tree at once; the Context supplies the inflater and the colour
	 * resource.
	 */
	public View_PersonalInfo(Context context)
	{
		// A null root means no parent is attached and the XML root's layout parameters are not
		// applied against one; the caller places the returned view.
		container = LayoutInflater.from(context).inflate(R.layout.activity_personalinfo, null);

		// 标题栏
		layout_Title_Common = new Layout_Title_Common(container);
		// Layout_Title_Common is given the freshly inflated container, so it must be created after
		// inflation and before these title settings.
		layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		layout_Title_Common.getTextView_title().setText("个人信息");
		layout_Title_Common.getTextView_right().setText("保存");
		// The colour is read from the Context's resources once, at construction, and set as a
		// fixed value on the right-hand action.
		layout_Title_Common.getTextView_right().setTextColor(context.getResources().getColor(R.color.white));
		layout_Title_Common.getTextView_right().setVisibility(View.VISIBLE);
		
		// 其他控件
		linearLayout_myImage = (LinearLayout) container.findViewById(R.id.ll_pesonalinfo_myimage);
		// findViewById returns null when an id is absent from activity_personalinfo, and casting
		// null passes silently, so the failure only shows once a getter's result is used; a view
		// of the wrong type throws ClassCastException here instead.
		linearLayout_sex = (LinearLayout) container.findViewById(R.id.ll_pesonalinfo_sex);
		textView_passwdChange = (TextView) container.findViewById(R.id.tv_pesonalinfo_passwdchange);
		textView_identityCertificate = (TextView) container.findViewById(R.id.tv_pesonalinfo_identity_certificate);
		textView_updatePhone = (TextView) container.findViewById(R.id.tv_pesonalinfo_updatephone);
		linearLayout_signOut = (LinearLayout) container.findViewById(R.id.ll_pesonalinfo_signout);
		linearLayout_pro = (LinearLayout) container.findViewById(R.id.ll_pesonalinfo_pro);
		linearLayout_identity_certificate = (LinearLayout) container.findViewById(R.id.ll_pesonalinfo_identity_certificate);
		linearLayout_authentication = (LinearLayout) container.findViewById(R.id.ll_pesonalinfo_authentication);
		imageView_phote = (CircularImage) container.findViewById(R.id.iv_pesonalinfo_myimage);
		// The tv_ id prefix does not decide the type: these EditText casts for nickname, address,
		// post code and landline succeed only if those layout elements are EditText or a subclass.
		editText_nickName = (EditText) container.findViewById(R.id.tv_pesonalinfo_nickname);
		textView_sex = (TextView) container.findViewById(R.id.tv_pesonalinfo_sex);
		textView_pro = (TextView) container.findViewById(R.id.tv_pesonalinfo_pro);
		editText_addr = (EditText) container.findViewById(R.id.tv_pesonalinfo_addr);
		editText_postCode = (EditText) container.findViewById(R.id.tv_pesonalinfo_postcode);
		editText_landline = (EditText) container.findViewById(R.id.tv_pesonalinfo_landline);
		// Looked up by the short id focusTag rather than an ll_pesonalinfo_ id, so the layout must
		// keep that exact id.
		layout_focusTag = (LinearLayout) container.findViewById(R.id.focusTag);
		textView_authentication = (TextView) container.findViewById(R.id.tv_pesonalinfo_authentication);
		textView_emailChange = (TextView) container.findViewById(R.id.tv_pesonalinfo_emailchange);
	}

	public View getView()
	{
		return container;
	}

	public View getContainer()
	{
		return container;
	}

	/**
	 * Replaces only the root reference; the widget fields still point into the tree inflated by
	 * the constructor, and the title settings are not reapplied.
	 */
	public void setContainer(View container)
	{
		this.container = container;
	}

	public TextView getTextView_authentication()
	{
		return textView_authentication;
	}

	/**
	 * Like every setter here, this only swaps the stored reference; the old widget stays in the
	 * layout with any listeners already attached to it.
	 */
	public void setTextView_authentication(TextView textView_authentication)
	{
		this.textView_authentication = textView_authentication;
	}

	public TextView getTextView_emailChange()
	{
		return textView_emailChange;
	}

	public void setTextView_emailChange(TextView textView_emailChange)
	{
		this.textView_emailChange = textView_emailChange;
	}

	public LinearLayout getLayout_focusTag()
	{
		return layout_focusTag;
	}

	public void setLayout_focusTag(LinearLayout layout_focusTag)
	{
		this.layout_focusTag = layout_focusTag;
	}

	public LinearLayout getLinearLayout_pro()
	{
		return linearLayout_pro;
	}

	public void setLinearLayout_pro(LinearLayout linearLayout_pro)
	{
		this.linearLayout_pro = linearLayout_pro;
	}

	public TextView getTextView_pro()
	{
		return textView_pro;
	}

	public void setTextView_pro(TextView textView_pro)
	{
		this.textView_pro = textView_pro;
	}

	/**
	 * Returns the title helper built in the constructor, through which callers reach the back
	 * button and the 保存 text configured there.
	 */
	public Layout_Title_Common getLayout_Title_Common()
	{
		return layout_Title_Common;
	}

	public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common)
	{
		this.layout_Title_Common = layout_Title_Common;
	}

	public LinearLayout getLinearLayout_myImage()
	{
		return linearLayout_myImage;
	}

	public void setLinearLayout_myImage(LinearLayout linearLayout_myImage)
	{
		this.linearLayout_myImage = linearLayout_myImage;
	}

	public LinearLayout getLinearLayout_sex()
	{
		return linearLayout_sex;
	}

	public void setLinearLayout_sex(LinearLayout linearLayout_sex)
	{
		this.linearLayout_sex = linearLayout_sex;
	}

	public TextView getTextView_passwdChange()
	{
		return textView_passwdChange;
	}

	public void setTextView_passwdChange(TextView textView_passwdChange)
	{
		this.textView_passwdChange = textView_passwdChange;
	}

	public TextView getTextView_updatePhone()
	{
		return textView_updatePhone;
	}

	public void setTextView_updatePhone(TextView textView_updatePhone)
	{
		this.textView_updatePhone = textView_updatePhone;
	}

	public LinearLayout getLinearLayout_signOut()
	{
		return linearLayout_signOut;
	}

	public void setLinearLayout_signOut(LinearLayout linearLayout_signOut)
	{
		this.linearLayout_signOut = linearLayout_signOut;
	}

	/**
	 * Returns the CircularImage from iv_pesonalinfo_myimage; the row around the photo entry is the
	 * separate field linearLayout_myImage.
	 */
	public CircularImage getImageView_phote()
	{
		return imageView_phote;
	}

	public void setImageView_phote(CircularImage imageView_phote)
	{
		this.imageView_phote = imageView_phote;
	}

	public TextView getTextView_sex()
	{
		return textView_sex;
	}

	public void setTextView_sex(TextView textView_sex)
	{
		this.textView_sex = textView_sex;
	}

	public EditText getEditText_nickName()
	{
		return editText_nickName;
	}

	public void setEditText_nickName(EditText editText_nickName)
	{
		this.editText_nickName = editText_nickName;
	}

	public EditText getEditText_addr()
	{
		return editText_addr;
	}

	public void setEditText_addr(EditText editText_addr)
	{
		this.editText_addr = editText_addr;
	}

	public EditText getEditText_postCode()
	{
		return editText_postCode;
	}

	public void setEditText_postCode(EditText editText_postCode)
	{
		this.editText_postCode = editText_postCode;
	}

	public EditText getEditText_landline()
	{
		return editText_landline;
	}

	public void setEditText_landline(EditText editText_landline)
	{
		this.editText_landline = editText_landline;
	}

	public TextView getTextView_identityCertificate()
	{
		return textView_identityCertificate;
	}

	public void setTextView_identityCertificate(TextView textView_identityCertificate)
	{
		this.textView_identityCertificate = textView_identityCertificate;
	}

	public LinearLayout getLinearLayout_identity_certificate()
	{
		return linearLayout_identity_certificate;
	}

	public void setLinearLayout_identity_certificate(LinearLayout linearLayout_identity_certificate)
	{
		this.linearLayout_identity_certificate = linearLayout_identity_certificate;
	}

	public LinearLayout getLinearLayout_authentication()
	{
		return linearLayout_authentication;
	}

	public void setLinearLayout_authentication(LinearLayout linearLayout_authentication)
	{
		this.linearLayout_authentication = linearLayout_authentication;
	}

}
