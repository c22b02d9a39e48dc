/*
 * Holds the widgets of the interaction screen: the constructor inflates fragment_interaction,
 * finds the buttons, the fragment container and the panel shown when not logged in, and the
 * getters hand those references back unchanged.
 */
package com.alnonor.shht.view.easemob;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alnonor.shht.R;

public class View_Interaction {
	private View container;
	/**
	 * 客服服务按钮
	 */
	private Button mBtn_customerSer;

	/**
	 * 聊天按钮
	 */
	private Button mBtn_chated;

	/**
	 * 登录按钮
	 */
	private Button mBtn_login;


	/**
	 * Fragment容器
	 */
	private RelativeLayout mRelativeLayout_FragmentContainer;

	/**
	 * 如果没有登录就显示的
	 */
	private LinearLayout  mLlShowIfNotLogin;

	public View_Interaction(Context context) {
		// The null parent returns the layout root unattached, so the caller must add it to its own
		// container.
		container = LayoutInflater.from(context).inflate(
				R.layout.fragment_interaction, null);

		mBtn_customerSer = (Button) container.findViewById(R.id.btn_interaction_customer_ser);
		mBtn_chated = (Button) container.findViewById(R.id.btn_interaction_chated);
		mBtn_login = (Button) container.findViewById(R.id.btn_interation_login);
		mRelativeLayout_FragmentContainer = (RelativeLayout) container.findViewById(R.id.rl_interaction_fragment_container);
		// Each lookup yields null if the id is missing from the layout, and a wrong widget type
		// makes the cast throw.
		mLlShowIfNotLogin = (LinearLayout) container.findViewById(R.id.ll_interation_showIfNotLogin);
	}

	/**
	 * Same object as getContainer.
	 */
	public View getView() {
		return container;
	}

	public View getContainer() {
		return container;
	}

	public RelativeLayout getRelativeLayout_FragmentContainer() {
		return mRelativeLayout_FragmentContainer;
	}

	public Button getBtn_chated() {
		return mBtn_chated;
	}

	public Button getBtn_customerSer() {
		return mBtn_customerSer;
	}

	public Button getBtn_login() {
		return mBtn_login;
	}
	public LinearLayout getLlShowIfNotLogin () {
		return mLlShowIfNotLogin;
	}

}
