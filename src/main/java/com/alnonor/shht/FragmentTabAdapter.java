package com.alnonor.shht;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Shows one fragment of the list in the container at a time: the one whose index is that of the
 * checked RadioButton among the group's buttons. Fragments are added on first use and then only
 * shown or hidden, so they get onHiddenChanged rather than being recreated.
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {
	private List<Fragment> fragments;
	private RadioGroup rgs;
	private FragmentActivity fragmentActivity;
	private int fragmentContentId;
	private int currentTab = -1;
	private boolean isShowAnim = true;
	private OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener;

	/**
	 * Shows the fragment of the button checked now, or the first one when none is checked.
	 */
	public FragmentTabAdapter(FragmentActivity fragmentActivity, List<Fragment> fragments, int fragmentContentId,
			RadioGroup rgs) {
		this.fragments = fragments;
		this.rgs = rgs;
		this.fragmentActivity = fragmentActivity;
		this.fragmentContentId = fragmentContentId;
		rgs.setOnCheckedChangeListener(this);
		showTab(Math.max(0, indexOf(rgs.getCheckedRadioButtonId())));
	}

	/**
	 * RadioGroup may report one change several times, also for the button being unchecked; only
	 * a newly checked button switches the tab and is passed on.
	 */
	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
		int index = indexOf(checkedId);
		if (index < 0 || index == currentTab || !((RadioButton) radioGroup.findViewById(checkedId)).isChecked()) {
			return;
		}
		showTab(index);
		if (onRgsExtraCheckedChangedListener != null) {
			onRgsExtraCheckedChangedListener.OnRgsExtraCheckedChanged(radioGroup, checkedId, index);
		}
	}

	/**
	 * Position of the button among the group's RadioButtons, or -1.
	 */
	private int indexOf(int checkedId) {
		int index = 0;
		for (int i = 0; i < rgs.getChildCount(); i++) {
			View child = rgs.getChildAt(i);
			if (child instanceof RadioButton) {
				if (child.getId() == checkedId) {
					return index;
				}
				index++;
			}
		}
		return -1;
	}

	private void showTab(int index) {
		if (index == currentTab || index >= fragments.size()) {
			return;
		}
		FragmentTransaction ft = fragmentActivity.getSupportFragmentManager().beginTransaction();
		if (isShowAnim) {
			ft.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_right_out);
		}
		if (currentTab >= 0) {
			ft.hide(fragments.get(currentTab));
		}
		Fragment fragment = fragments.get(index);
		if (fragment.isAdded()) {
			ft.show(fragment);
		} else {
			ft.add(fragmentContentId, fragment);
		}
		ft.commit();
		fragmentActivity.getSupportFragmentManager().executePendingTransactions();
		currentTab = index;
	}

	public void setIsShowAnim(boolean isShowAnim) {
		this.isShowAnim = isShowAnim;
	}

	public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener onRgsExtraCheckedChangedListener) {
		this.onRgsExtraCheckedChangedListener = onRgsExtraCheckedChangedListener;
	}

	public interface OnRgsExtraCheckedChangedListener {
		public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
	}
}
