/*
 * Holds the widgets of the chat screen: the constructor inflates the activity_chat layout once,
 * finds the child views by id and keeps them in fields, and the getters hand those same references
 * back. No listeners, text or data are set here apart from the starting state of the emoji icons,
 * so any behaviour has to be added by the caller on the returned widgets. The constructor must
 * finish before any getter is useful, and all widgets share the one root returned by getView.
 */
package com.alnonor.shht.view.easemob;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.easemob.widget.PasteEditText;

public class View_Chat {
	/**
	 * Root of the inflated layout; every other widget field points at a view inside this tree.
	 */
	private View container;

	// 列表
	private ListView listView;

	// 发送消息输入框
	private com.alnonor.shht.easemob.widget.PasteEditText mEditTextContent;

	// 底部按钮
	private RelativeLayout edittext_layout;
	private Button buttonSend;

	// 表情
	private ViewPager expressionViewpager;
	private LinearLayout emojiIconContainer;

	// 表情图片
	private ImageView iv_emoticons_normal;
	private ImageView iv_emoticons_checked;

	// 加载更多消息进度条
	private ProgressBar loadmorePB;

	// 点击更多按钮 弹出照相选择照片按钮
	private LinearLayout more;
	private Button buttonPicture;

	private RelativeLayout mRl_phone;
	private RelativeLayout mRl_detail;
	private Button mBtn_more;
	private LinearLayout mLl_moreBtn;
	private ImageView mBtnTakePicture;
	private ImageView mBtnPicture;
	private TextView mTxt_vocation;
	private TextView mTxt_userChatTo;
	private ImageButton mBtn_back;

	public View_Chat(Context context) {
		// Inflating with a null parent returns the layout's own root without attaching it
		// anywhere, so the caller must add it to a window or container itself, and the root's
		// layout parameters are not resolved against a parent.
		container = LayoutInflater.from(context).inflate(R.layout.activity_chat,
				null);

		// 列表
		listView = ((ListView) container.findViewById(R.id.list));
		// 发送消息输入框
		mEditTextContent = (PasteEditText) container
				.findViewById(R.id.et_sendmessage);

		// 底部按钮
		edittext_layout = (RelativeLayout) container
				.findViewById(R.id.edittext_layout);
		// findViewById returns null when the id is not in activity_chat, and each cast throws
		// ClassCastException if the layout declares a different widget type, so layout edits must
		// keep these ids and types in step.
		buttonSend = (Button) container.findViewById(R.id.btn_send);

		// 表情
		expressionViewpager = (ViewPager) container.findViewById(R.id.vPager);
		emojiIconContainer = (LinearLayout) container
				.findViewById(R.id.ll_face_container);

		// 表情图片
		iv_emoticons_normal = (ImageView) container
				.findViewById(R.id.iv_emoticons_normal);
		iv_emoticons_checked = (ImageView) container
				.findViewById(R.id.iv_emoticons_checked);

		// 加载更多消息进度条
		loadmorePB = (ProgressBar) container.findViewById(R.id.pb_load_more);

		// The emoji toggle starts unselected: the normal icon is shown and the checked one is
		// hidden with INVISIBLE, which keeps its space in the layout so swapping the two does not
		// shift neighbouring views. Both icons must have been found above, or these calls throw
		// NullPointerException.
		iv_emoticons_normal.setVisibility(View.VISIBLE);
		iv_emoticons_checked.setVisibility(View.INVISIBLE);

		// 点击更多按钮 弹出照相选择照片按钮
		more = (LinearLayout) container.findViewById(R.id.more);
		// The name view is only looked up here; its text is left for the caller to fill in.
		mTxt_userChatTo = (TextView) container.findViewById(R.id.name);

		mRl_phone = (RelativeLayout) container
				.findViewById(R.id.rl_chat_phone);
		mRl_detail = (RelativeLayout) container
				.findViewById(R.id.rl_chat_detail);
		mBtn_more = (Button) container.findViewById(R.id.btn_more);

		mLl_moreBtn = (LinearLayout) container
				.findViewById(R.id.ll_btn_container);
		mBtnTakePicture = (ImageView) container
				.findViewById(R.id.btn_take_picture);
		mBtnPicture = (ImageView) container.findViewById(R.id.btn_picture);
		mTxt_vocation = (TextView) container.findViewById(R.id.profession);
		// The back button is an ImageButton, not a Button, so the cast must match the
		// title_leftBtn view in the layout.
		mBtn_back = (ImageButton) container.findViewById(R.id.title_leftBtn);
	}

	/**
	 * Returns the same root as getContainer, so callers may use either one.
	 */
	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	/**
	 * The getters return the live widgets rather than copies, so any change a caller makes shows
	 * on the screen at once.
	 */
	public ListView getListView() {
		return listView;
	}

	public PasteEditText getEditTextContent() {
		return mEditTextContent;
	}

	public RelativeLayout getEdittext_layout() {
		return edittext_layout;
	}

	public Button getButtonSend() {
		return buttonSend;
	}

	public ViewPager getExpressionViewpager() {
		return expressionViewpager;
	}

	public LinearLayout getEmojiIconContainer() {
		return emojiIconContainer;
	}

	public ImageView getIv_emoticons_normal() {
		return iv_emoticons_normal;
	}

	public ImageView getIv_emoticons_checked() {
		return iv_emoticons_checked;
	}

	public ProgressBar getLoadmorePB() {
		return loadmorePB;
	}

	public LinearLayout getMore() {
		return more;
	}

	public TextView getTxt_userChatTo() {
		return mTxt_userChatTo;
	}

	public Button getButtonPicture() {
		return buttonPicture;
	}

	public RelativeLayout getRl_phone() {
		return mRl_phone;
	}

	public RelativeLayout getRl_detail() {
		return mRl_detail;
	}

	public Button getBtn_more() {
		return mBtn_more;
	}

	public LinearLayout getLl_moreBtn() {
		return mLl_moreBtn;
	}

	public ImageView getBtnPicture() {
		return mBtnPicture;
	}

	public ImageView getBtnTakePicture() {
		return mBtnTakePicture;
	}

	public TextView getTxt_vocation() {
		return mTxt_vocation;
	}

	public ImageButton getBtn_back() {
		return mBtn_back;
	}

}
