/*
 * Collects a search keyword. The keyboard's search action returns the typed text to the caller as
 * the "key_word" extra with RESULT_OK, while the cancel text returns RESULT_CANCELED. Both paths
 * finish the activity.
 */
package com.alnonor.shht.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.view.View_MapSearch;

public class Activity_MapSearch extends Activity_Base implements
		View.OnClickListener {

	private Context context;

	private View_MapSearch view_mapSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		view_mapSearch = new View_MapSearch(context);
		setContentView(view_mapSearch.getView());
		setListener();
		// This option makes the keyboard offer a search action, which is the only actionId the
		// editor listener acts on.
		view_mapSearch.getEditText_search().setImeOptions(EditorInfo.IME_ACTION_SEARCH);

	}

	private void setListener() {
		view_mapSearch.getTextView_cancel().setOnClickListener(this);
		view_mapSearch.getEditText_search().setOnEditorActionListener(
				new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						boolean isBack = false;
						// Only the search action from this field is consumed (true); any other
						// action returns false and is left to default handling. An empty field
						// still returns an empty key_word.
						if (v == view_mapSearch.getEditText_search()
								&& actionId == EditorInfo.IME_ACTION_SEARCH) {
							
								String str = view_mapSearch.getEditText_search().getText().toString();
								Intent intent = new Intent();
								intent.putExtra("key_word", str);
								setResult(RESULT_OK, intent);
								finish();
							
							isBack = true;
						}
						return isBack;
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_maptitle_cancel:
			setResult(RESULT_CANCELED);
			finish();
			break;

		}

	}
}
