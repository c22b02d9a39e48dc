/*
 * Shows a list of options passed in through the intent extra "CONTENT" and lets the user toggle
 * each option's selected flag by tapping its row. The right title text sends the list, with its
 * toggled flags, back to the caller under the same extra key. The list read in initVariable is the
 * one piece of shared state: the adapter draws from it, and onItemClick changes it in place before
 * asking the adapter to redraw. The left title button finishes without calling setResult.
 */
package com.alnonor.shht.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.libs.util.DensityUtil;
import com.alnonor.shht.R;
import com.alnonor.shht.model.screening.M_Data;
import com.alnonor.shht.view.View_Lower;

import java.util.ArrayList;

public class Activity_Lower extends Activity_Base implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private View_Lower view_Lower;
	private ArrayList<M_Data> lowerContentList;
	private LowerAdaper adaper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view_Lower = new View_Lower(context);
		setContentView(view_Lower.getView());
		// initVariable has to run before any rows are drawn or tapped, because the adapter and
		// onItemClick both read lowerContentList, which stays null until this call.
		initVariable();
		setListener();
	}

	@SuppressWarnings("unchecked")
	private void initVariable() {
		// The caller must pass CONTENT, because getCount and onItemClick dereference this list
		// with no null check.
		lowerContentList = (ArrayList<M_Data>) getIntent().getSerializableExtra(
				"CONTENT");
		view_Lower.getLayout_Title().getTextView_title()
				.setText(getIntent().getStringExtra("TITLE"));
		adaper = new LowerAdaper();
		view_Lower.getListView_lowers().setAdapter(adaper);
	}

	private void setListener() {
		view_Lower.getLayout_Title().getImageButton_leftbtn()
				.setOnClickListener(this);
		view_Lower.getListView_lowers().setOnItemClickListener(this);
		view_Lower.getLayout_Title().getTextView_right()
				.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_leftBtn:
			finish();
			break;
		case R.id.title_rightText:
			// Puts the toggled list back into the launching intent and returns that intent as the
			// result data, so the caller reads the selections under the CONTENT key it sent.
			setResult(RESULT_OK,
					getIntent().putExtra("CONTENT", lowerContentList));
			finish();
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Flips the tapped row's flag: a row whose flag is false becomes true, and
		// notifyDataSetChanged then redraws it with ico_choose in place of ico_choose_off.
		lowerContentList.get(position).setSelector(
				!lowerContentList.get(position).isSelector());
		adaper.notifyDataSetChanged();
	}

	public class LowerAdaper extends BaseAdapter {

		@Override
		public int getCount() {
			return lowerContentList.size();
		}

		@Override
		public Object getItem(int position) {
			// Neither getItem nor getItemId is used for lookup here; getView reads rows straight
			// from lowerContentList by position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView = null;
			// Only a new TextView gets the size, gravity and padding (15dp left and right, 10dp
			// top and bottom, converted to pixels). A recycled row keeps those settings, so only
			// its text and icon are set below.
			if (convertView == null) {
				textView = new TextView(context);
				textView.setTextSize(16);
				textView.setPadding(DensityUtil.dip2px(context, 15),
						DensityUtil.dip2px(context, 10),
						DensityUtil.dip2px(context, 15),
						DensityUtil.dip2px(context, 10));
				textView.setGravity(Gravity.CENTER_VERTICAL);
			} else {
				textView = (TextView) convertView;
			}

			textView.setText(lowerContentList.get(position).getStr());
			// Both branches set the right-hand drawable, so a recycled row never shows the
			// previous item's icon.
			if (lowerContentList.get(position).isSelector()) {
				textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
						getResources().getDrawable(R.drawable.ico_choose),
						null);
			} else {
				textView.setCompoundDrawablesWithIntrinsicBounds(
						null,
						null,
						getResources().getDrawable(R.drawable.ico_choose_off),
						null);
			}
			return textView;
		}
	}

}
