/*
 * Inflates the lower-list screen, finds its single ListView, and sets up the title bar with a
 * visible left button, a visible right text reading 确定 and white title text taken from app
 * resources. No title text is set here, so the caller has to supply it.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.alnonor.shht.R;

public class View_Lower {
  private View container;
  private ListView listView_lowers;
  private Layout_Title layout_Title;

  public View_Lower(Context context) {
    container = LayoutInflater.from(context).inflate(R.layout.activity_lower,
    null);
    listView_lowers = (ListView) container.findViewById(R.id.lowerlist);
    layout_Title = new Layout_Title(container);
    layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
    layout_Title.getTextView_right().setVisibility(View.VISIBLE);
    // The colour is read from the resources of the context passed in, so that context must define
    // R.color.white.
    layout_Title.getTextView_title().setTextColor(
        context.getResources().getColor(R.color.white));
    layout_Title.getTextView_right().setText("确定");
  }

  public View getView() {
    return container;
  }

  public void setContainer(View container) {
    this.container = container;
  }

  public ListView getListView_lowers() {
    return listView_lowers;
  }

  public void setListView_lowers(ListView listView_lowers) {
    this.listView_lowers = listView_lowers;
  }

  public Layout_Title getLayout_Title() {
    return layout_Title;
  }

  public void setLayout_Title(Layout_Title layout_Title) {
    this.layout_Title = layout_Title;
  }

}
