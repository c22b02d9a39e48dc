/*
 * Hosts a two-tab question screen with "latest" and "FAQ" fragments, plus a shared search box and
 * a title button for asking a question. A FragmentTabAdapter swaps the fragments when the radio
 * group changes. Its extra listener records the current tab in curFragmentType, moves an underline
 * drawable to the checked button and refreshes the newly shown fragment. Keyboard searches and
 * clearing the search box are sent only to the fragment of the current tab. Two static helpers
 * supply the screen width and a dp-to-pixel conversion, which together size the underline.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnonor.shht.FragmentTabAdapter;
import com.alnonor.shht.R;
import com.alnonor.shht.activity.personinfo.Activity_MyQuestionAsk;
import com.alnonor.shht.fragment.Fragment_QuestionFaq;
import com.alnonor.shht.fragment.Fragment_QuestionLatest;
import com.alnonor.shht.util.UserUtil;
import com.alnonor.shht.view.View_HouseQuestion;

import java.util.ArrayList;
import java.util.List;

// 问暖心房界面
public class Activity_HouseQuestion extends FragmentActivity_Base implements
		View.OnClickListener {
	/**
	 * Records which tab is showing, so searches and resets reach the right fragment.
	 */
	private enum FragType {
		FragQuestionNewest, FragQuestionFaq
	}

	/**
	 * Set after a keyboard search; when the box is emptied, the current tab's fragment is reset
	 * with "" once and the flag is cleared.
	 */
	private boolean shouldRefresh = false;

	private View_HouseQuestion view_HouseQuestion;
	private Context context;
	private RadioGroup radioGroup_tab;
	private RadioButton radioButton_faq;
	private RadioButton radioButton_latest;
	// 放这两个fragment的实例
	private Fragment_QuestionFaq fragmentFaq;
	private Fragment_QuestionLatest fragmentNewest;
	/**
	 * The default is the newest tab, matching the underline placed on the latest button in
	 * onCreate.
	 */
	private FragType curFragmentType = FragType.FragQuestionNewest;

	private List<Fragment> fragments;
	private Drawable underLine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		view_HouseQuestion = new View_HouseQuestion(context);
		setContentView(view_HouseQuestion.getView());
		radioGroup_tab = view_HouseQuestion.getRadioGroup_tab();
		radioButton_faq = view_HouseQuestion.getRadioButton_faq();
		radioButton_latest = view_HouseQuestion.getRadioButton_latest();
		underLine = context.getResources().getDrawable(
				R.drawable.bg_housequestion_tab_checked);
		// The underline is half the screen wide and 2dp high; for example, a 1080px-wide screen at
		// density 3 gives a 540×6px drawable.
		int width = Activity_HouseQuestion.getScreenSize(context)[0];// 获取屏幕宽度
		underLine.setBounds(0, 0, width / 2,
				Activity_HouseQuestion.dipTopx(context, 2));

		// 设置tab跟随tab内容变化
		radioButton_latest.setCompoundDrawables(null, null, null, underLine);
		fragments = new ArrayList<Fragment>();
		fragmentFaq = new Fragment_QuestionFaq();
		fragmentNewest = new Fragment_QuestionLatest();
		// Newest is added first, so it sits at index 0 and FAQ at index 1 in the list given to
		// FragmentTabAdapter.
		fragments.add(fragmentNewest);
		fragments.add(fragmentFaq);

		FragmentTabAdapter tabAdapter = new FragmentTabAdapter(this, fragments,
				R.id.fl_housequestion_content, radioGroup_tab);
		tabAdapter.setIsShowAnim(false);

		tabAdapter
				.setOnRgsExtraCheckedChangedListener(onRgsExtraCheckedChangedListener);
		setListener();
	}

	/*
	 * 添加监听
	 */
	private void setListener() {
		view_HouseQuestion.getLayout_Title_Common().getTextView_right()
				.setOnClickListener(this);
		view_HouseQuestion.getLayout_Title_Common().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_HouseQuestion.getEditText_search().setOnEditorActionListener(
				editorAction);
		view_HouseQuestion.getEditText_search()
				.addTextChangedListener(textWatcher);
	}

	/**
	 * FragmentTabAdapter中RadioGroup变化监听。
	 * <p>
	 * 该监听可以获得FragmentTabAdapter中当前选中项的index
	 */
	FragmentTabAdapter.OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener = new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {

		@Override
		public void OnRgsExtraCheckedChanged(RadioGroup radioGroup,
				int checkedId, int index) {
			// Any checked id other than the latest button is treated as the FAQ tab. The isAdded
			// checks skip refreshing a fragment that is not yet attached.
			if (checkedId == R.id.rb_housequestion_latest) {
				curFragmentType = FragType.FragQuestionNewest;
				radioButton_latest.setCompoundDrawables(null, null, null,
						underLine);
				radioButton_faq.setCompoundDrawables(null, null, null, null);
				if (fragmentNewest.isAdded()) // 判断fragment是否已经加载到界面
				{
					fragmentNewest.refresh(false);
				}

			} else {
				curFragmentType = FragType.FragQuestionFaq;
				radioButton_faq.setCompoundDrawables(null, null, null,
						underLine);
				radioButton_latest.setCompoundDrawables(null, null, null, null);
				if (fragmentFaq.isAdded()) // 判断fragment是否已经加载到界面
				{
					fragmentFaq.refresh(false);
				}

			}
		}
	};

	/*
	 * 键盘点击搜索键时
	 */
	TextView.OnEditorActionListener editorAction = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (v == view_HouseQuestion.getEditText_search()
					&& actionId == EditorInfo.IME_ACTION_SEARCH) {
				String str = view_HouseQuestion.getEditText_search().getText()
						.toString();
				// 如果当前fragment是最新问答
				if (curFragmentType == FragType.FragQuestionNewest) {
					fragmentNewest.refresh(str);
					shouldRefresh = true;
				} else {
					fragmentFaq.refresh(str);
					shouldRefresh = true;
				}

				return true;
			}
			return false;
		}
	};
	/*
	 * 监听输入框的内容发生变化
	 */
	TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (shouldRefresh) {
				if (TextUtils.isEmpty(s)) {// 变为空字符串
					shouldRefresh = false;// 设置成不可以搜索
					// The reset goes to whichever tab is current now, which may differ from the
					// tab that was searched if the user switched tabs in between.
					if (curFragmentType == FragType.FragQuestionNewest) {
						fragmentNewest.refresh("");
					} else if (curFragmentType == FragType.FragQuestionFaq) {
						fragmentFaq.refresh("");
					}
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.title_rightText:
			// ……我要提问题
			if (UserUtil.hasLogin()) {
				Intent intent = new Intent(this, Activity_MyQuestionAsk.class);

				startActivity(intent);
			} else {
				Intent intent = new Intent(context, Activity_Login.class);

				startActivity(intent);
			}

			break;

		default:
			break;
		}
	}

	/**
	 * 获取手机屏幕高和度
	 * 
	 * @param context
	 * @return 屏幕宽和高
	 */
	private static int[] getScreenSize(Context context) {
		int[] screenSize = new int[2];
		int measuredWidth = 0, measuredheight = 0;
		Point size = new Point();
		// The string "window" is the value of Context.WINDOW_SERVICE.
		WindowManager w = (WindowManager) context.getSystemService("window");
		// Display.getSize exists from API 13 onward; older devices fall back to getWidth and
		// getHeight. Either way the result is [width, height] in pixels.
		if (Build.VERSION.SDK_INT >= 13) {
			w.getDefaultDisplay().getSize(size);
			measuredWidth = size.x;
			measuredheight = size.y;
		} else {
			Display d = w.getDefaultDisplay();

			measuredWidth = d.getWidth();
			measuredheight = d.getHeight();
		}
		screenSize[0] = measuredWidth;
		screenSize[1] = measuredheight;
		return screenSize;

	}

	/**
	 * 根据手机的分辨率从 dp(pix) 的单位 转成为 px(像素) dp->设备独立像素
	 */
	public static int dipTopx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// The value is rounded half away from zero: 2dp at density 1.5 gives 3.5, truncated to 3,
		// and -2dp gives -3.5, truncated to -3.
		return (int) (dpValue * scale + 0.5f * (dpValue >= 0 ? 1 : -1));
	}
}
