/*
 * Inflates fragment_mine and looks up each of its widgets once in the constructor: the title, the
 * login button, the entry links, the profile text fields, the identity and card images, the
 * avatar, and the message box and panel containers. The references are then only read through
 * getters, so the caller fills in text and images and adds click handlers. Only
 * textView_houseQuestion and textView_more have setters. getView and getContainer return the same
 * root.
 */
package com.alnonor.shht.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.libs.util.circularimage.CircularImage;
import com.alnonor.shht.R;

public class View_Mine
{
	// 列表容器
	private View container;

	// 标题
	private Layout_TitleHomeDefault layout_TitleHomeDefault;

	// 登陆按钮
	private Button button_login;

	// 找房入口
	private TextView textView_myOrder;
	private TextView textView_myHouseSource;
	private TextView textView_messageBox;
	private TextView textView_myCollection;
	private TextView textView_myQuestion;
	/**
	 * textView_houseQuestion has its own id, separate from textView_myQuestion: the constructor
	 * binds it to tv_fragmine_question, while textView_myQuestion uses tv_fragmine_myqustion.
	 */
	private TextView textView_houseQuestion;

	// 消息显示
	private TextView textView_msgCount;
	// 姓名
	private TextView textView_name;
	// 提示词
	private TextView textView_hint;
	
	// 等级
	private TextView textView_level;

	// 电话
	private TextView textView_phone;
	// 邮箱
	private TextView textView_email;
	// 店铺
	private TextView textView_store;
	// 更多
	private TextView textView_more;

	// 实名图
	private ImageView imageView_identity;
	// 名片图片
	private ImageView imageView_card;

	// 头像
	private CircularImage imageView_photo;

	// 消息盒子容器
	private RelativeLayout relativeLayout_msgBox;
	// 面板容器
	private RelativeLayout relativeLayout_panel;

	/**
	 * Each cast assumes the layout declares that id with that widget class. A missing id gives
	 * null, which only fails later when a getter's result is used. A different class throws
	 * ClassCastException while this constructor runs.
	 */
	@SuppressLint("InflateParams")
	public View_Mine(Context context)
	{
		super();

		/*
		 * 取布局容器
		 */
		// 拿主体
		container = LayoutInflater.from(context).inflate(R.layout.fragment_mine, null);
		// 拿头部
		layout_TitleHomeDefault = new Layout_TitleHomeDefault(container);
		// 设置中间头部名称
		layout_TitleHomeDefault.getTextView_title().setText("我的");
		//容器内容
		// 获得登录按钮
		button_login = (Button) container.findViewById(R.id.btn_fragmine_login);
		// 获得找房入口
		textView_myOrder = (TextView) container.findViewById(R.id.tv_fragmine_myorder);
		textView_myHouseSource = (TextView) container.findViewById(R.id.tv_fragmine_myhousesource);
		textView_messageBox = (TextView) container.findViewById(R.id.tv_fragmine_messagebox);
		textView_myCollection = (TextView) container.findViewById(R.id.tv_fragmine_mycollection);
		textView_myQuestion = (TextView) container.findViewById(R.id.tv_fragmine_myqustion);

		// 获取消息量
		textView_msgCount = (TextView) container.findViewById(R.id.tv_fragmine_msgcount);
		// 获取姓名
		textView_name = (TextView) container.findViewById(R.id.tv_fragmine_name);
		// 获取提示词
		textView_hint = (TextView) container.findViewById(R.id.tv_fragmine_hint);
		// 获取电话
		textView_phone = (TextView) container.findViewById(R.id.tv_fragmine_phone);
		// 获取邮箱
		textView_email = (TextView) container.findViewById(R.id.tv_fragmine_email);
		// 获取店铺
		textView_store = (TextView) container.findViewById(R.id.tv_fragmine_store);
		// 获取房屋问题
		textView_houseQuestion = (TextView) container.findViewById(R.id.tv_fragmine_question);
		// 获取更多
		textView_more = (TextView) container.findViewById(R.id.tv_fragmine_more);

		// 实名图
		imageView_identity = (ImageView) container.findViewById(R.id.iv_fragmine_identity);
		// 名片图片
		imageView_card = (ImageView) container.findViewById(R.id.iv_fragmine_card);
		// 头像
		imageView_photo = (CircularImage) container.findViewById(R.id.iv_fragmine_headimage);
		
		//消息盒子容器
		relativeLayout_msgBox=(RelativeLayout) container.findViewById(R.id.rl_fragmine_mesbox);
		//面板容器
		relativeLayout_panel=(RelativeLayout) container.findViewById(R.id.rl_fragmine_panel);
		
		//经纪人等级
		textView_level=(TextView) container.findViewById(R.id.tv_fragmine_level);

	}

	public View getView()
	{
		return container;
	}

	/**
	 * Returns the same root as getView; this class has no container setter, so the root fixed by
	 * the constructor stays for its lifetime.
	 */
	public View getContainer()
	{
		return container;
	}

	public TextView getTextView_houseQuestion()
	{
		return textView_houseQuestion;
	}

	/**
	 * Only the field is reassigned: the passed view is not added to the inflated tree, and the
	 * original widget stays in it.
	 */
	public void setTextView_houseQuestion(TextView textView_houseQuestion)
	{
		this.textView_houseQuestion = textView_houseQuestion;
	}

	public TextView getTextView_more()
	{
		return textView_more;
	}

	/**
	 * As with setTextView_houseQuestion, the layout keeps its original tv_fragmine_more widget;
	 * only the reference changes.
	 */
	public void setTextView_more(TextView textView_more)
	{
		this.textView_more = textView_more;
	}

	public Layout_TitleHomeDefault getLayout_TitleHomeDefault()
	{
		return layout_TitleHomeDefault;
	}

	public Button getButton_login()
	{
		return button_login;
	}

	public TextView getTextView_myOrder()
	{
		return textView_myOrder;
	}

	public TextView getTextView_myHouseSource()
	{
		return textView_myHouseSource;
	}

	public TextView getTextView_messageBox()
	{
		return textView_messageBox;
	}

	public TextView getTextView_myCollection()
	{
		return textView_myCollection;
	}

	public TextView getTextView_myQuestion()
	{
		return textView_myQuestion;
	}

	public TextView getTextView_msgCount()
	{
		return textView_msgCount;
	}

	public TextView getTextView_name()
	{
		return textView_name;
	}

	public TextView getTextView_hint()
	{
		return textView_hint;
	}

	public TextView getTextView_phone()
	{
		return textView_phone;
	}

	public TextView getTextView_email()
	{
		return textView_email;
	}

	public TextView getTextView_store()
	{
		return textView_store;
	}


	public RelativeLayout getRelativeLayout_msgBox()
	{
		return relativeLayout_msgBox;
	}

	public RelativeLayout getRelativeLayout_panel()
	{
		return relativeLayout_panel;
	}

	public ImageView getImageView_identity()
	{
		return imageView_identity;
	}

	public ImageView getImageView_card()
	{
		return imageView_card;
	}

	public TextView getTextView_level() {
		return textView_level;
	}

	/**
	 * Typed as CircularImage rather than ImageView, so callers can use its own methods without a
	 * cast.
	 */
	public CircularImage getImageView_photo()
	{
		return imageView_photo;
	}

}
