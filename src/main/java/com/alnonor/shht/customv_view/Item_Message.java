/*
 * Shows one notice as a list row: the constructor inflates item_message and caches its four views,
 * and setData copies the notice's title, send time and content into them before restyling the row
 * for its read and reading flags.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.webinterface.model.W_Notice;

public class Item_Message extends LinearLayout {

	private TextView textView_title;
	private TextView textView_time;
	private TextView textView_content;
	private ImageView imageView_read;
	
	public Item_Message(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.item_message, this, true);
		
		textView_title = (TextView) findViewById(R.id.mTitle);
		textView_time = (TextView) findViewById(R.id.time);
		textView_content = (TextView) findViewById(R.id.content);
		imageView_read = (ImageView) findViewById(R.id.open);
	}
	
	public void setData(W_Notice notice){
		//标题 时间 内容 查看按钮
		textView_title.setText(notice.getTitle());
		textView_time.setText(notice.getSendDatetime());
		textView_content.setText(notice.getContent());
		// A state of 2 is passed as the read flag, while isReading separately decides whether the
		// content is expanded.
		setForReadState(notice.getState() == 2, notice.isReading());
	}
	
	private void setForReadState(boolean isRead, boolean isReading){
		int intGray = getResources().getColor(R.color.gray_my_msg);
		int intNomal = getResources().getColor(R.color.black_my_msg);
		textView_title.setTextColor(isRead ? intGray:intNomal);
		// Content stays black only while unread and expanded; for example, unread and collapsed
		// gives gray, and read gives gray whether expanded or not.
		textView_content.setTextColor(isRead || !isReading ? intGray:intNomal);
		textView_content.setSingleLine(!isReading);
		imageView_read.setSelected(isReading);
	}
	
}
