/*
 * Adapts a list of city names for StickyListHeaders: each row is a TextView holding the name, and
 * getHeaderId turns the first character into a letter that both groups the rows and labels their
 * header. Rows with the same letter share one header only when they sit next to each other, which
 * is why the list must arrive sorted.
 */
package com.alnonor.shht.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.libs.util.DensityUtil;
import com.alnonor.shht.R;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 城市列表(按拼音排好序)，以拼音首字母分组，组头为该字母，非字母开头的归入"#"
 */
public class CityListBaseAdapter extends BaseAdapter implements StickyListHeadersAdapter {
	private Context context;
	private List<String> cities;

	public CityListBaseAdapter(Context context, List<String> cities) {
		this.context = context;
		this.cities = cities;
	}

	@Override
	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.city_list_item_layout, parent, false));
		text.setText(cities.get(position));
		return text;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		TextView text = (TextView) convertView;
		if (text == null) {
			text = new TextView(context);
			text.setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE8));
			text.setTextColor(Color.DKGRAY);
			int padding = DensityUtil.dip2px(context, 8);
			text.setPadding(padding, padding / 2, padding, padding / 2);
		}
		// The header label is the header id cast back to a char, so it always matches the
		// grouping.
		text.setText(String.valueOf((char) getHeaderId(position)));
		return text;
	}

	/**
	 * 组号即首字母：汉字取其拼音的首字母，英文字母取大写，其余为'#'
	 */
	@Override
	public long getHeaderId(int position) {
		String city = cities.get(position);
		if (city.length() == 0) {
			return '#';
		}
		char first = city.charAt(0);
		// pinyin4j returns null for characters that are not Chinese, which leaves first unchanged;
		// a character with several readings uses the first one. Examples: 北京 gives "bei3" and then
		// 'B', "zurich" gives 'Z', and "3号" gives '#'.
		String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
		if (pinyin != null && pinyin.length > 0) {
			first = pinyin[0].charAt(0);
		}
		first = Character.toUpperCase(first);
		return first >= 'A' && first <= 'Z' ? first : '#';
	}
}
