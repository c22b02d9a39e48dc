package com.alnonor.shht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentTabAdapterTest {

	@Test
	public void showsTheFragmentOfTheCheckedButtonAndTellsTheListener() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		LinearLayout root = new LinearLayout(activity);
		RadioGroup group = new RadioGroup(activity);
		int[] ids = { View.generateViewId(), View.generateViewId() };
		for (int id : ids) {
			RadioButton button = new RadioButton(activity);
			button.setId(id);
			group.addView(button);
		}
		group.addView(new View(activity), 1); // a divider between the buttons does not count
		FrameLayout container = new FrameLayout(activity);
		container.setId(View.generateViewId());
		root.addView(group);
		root.addView(container);
		activity.setContentView(root);
		group.check(ids[0]);

		List<Fragment> fragments = new ArrayList<Fragment>(Arrays.asList(new Fragment(), new Fragment()));
		FragmentTabAdapter adapter = new FragmentTabAdapter(activity, fragments, container.getId(), group);
		adapter.setIsShowAnim(false);
		final List<Integer> indexes = new ArrayList<Integer>();
		adapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
			public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
				indexes.add(index);
			}
		});
		assertTrue(fragments.get(0).isAdded() && !fragments.get(0).isHidden());
		assertFalse(fragments.get(1).isAdded());

		group.check(ids[1]);
		assertTrue(fragments.get(1).isAdded() && !fragments.get(1).isHidden());
		assertTrue(fragments.get(0).isHidden());
		group.check(ids[0]);
		assertTrue(!fragments.get(0).isHidden() && fragments.get(1).isHidden());
		assertEquals(Arrays.asList(1, 0), indexes);
	}
}
