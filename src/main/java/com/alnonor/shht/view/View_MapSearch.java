/*
 * Inflates the map search screen and keeps its root, the search input and the cancel text; the
 * constructor only finds them, and the caller adds text and click handling through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_MapSearch {
  private View container;
  private EditText editText_search;
  private TextView textView_cancel;

  public View_MapSearch(Context context) {
    container = LayoutInflater.from(context).inflate(R.layout.activity_map_search, null);
    editText_search = (EditText) container.findViewById(R.id.et_maptitle_search);
    // Cancel is a TextView rather than a button, so it only responds once the caller sets a click
    // listener on it.
    textView_cancel = (TextView) container.findViewById(R.id.tv_maptitle_cancel);
  }

  public View getView() {
    return container;
  }

  public View getContainer() {
    return container;
  }

  public void setContainer(View container) {
    this.container = container;
  }

  public EditText getEditText_search() {
    return editText_search;
  }

  public void setEditText_search(EditText editText_search) {
    this.editText_search = editText_search;
  }

  public TextView getTextView_cancel() {
    return textView_cancel;
  }

  public void setTextView_cancel(TextView textView_cancel) {
    this.textView_cancel = textView_cancel;
  }

}
