/*
 * Formatting helpers that write straight into TextViews: phone masking, Base64 HTML decoding,
 * coloured prefixed text, integer price, area and floor text, and the chat badge. Missing values
 * show placeholders such as an empty string, 0, or the negotiable or unlimited resource strings.
 */
package com.alnonor.shht.util;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.widget.TextView;

import com.alnonor.shht.R;

public class OtherUtil {

	public static final boolean IS_SQUARE_INT = true;

	/**
	 * 调整文字，隐藏11位手机号的中间四位
	 * 
	 * @param context
	 * @param phone
	 * @return
	 */
	public static String phoneAdjust(Context context, String phone) {
		String s;
		// Only an 11-character string is masked, so "12345678901" becomes "123****8901". Anything
		// else, null included, gives an empty string.
		if (phone != null && phone.length() == 11) {
			StringBuilder sb = new StringBuilder(phone);
			sb.replace(3, 7, "****");
			s = sb.toString();
		} else {
			s = "";
		}
		return s;
	}

	/**
	 * base64解析
	 * 
	 * @param str
	 *            base64编码的html文本
	 * @return 返回的是解码后的html文本
	 */
	public static CharSequence base64DecodeHtml(String str) {
		byte[] encode = Base64.decode(str, Base64.DEFAULT);
		// The decoded bytes become text in the platform default charset before HTML parsing.
		CharSequence result = Html.fromHtml(new String(encode));
		return result;
	}

	/**
	 * 要旨设置
	 * 
	 * @param tv
	 * @param prefix
	 *            "要旨："
	 * @param content
	 */
	public static void showFeatureViewForWant(TextView tv, String prefix,
			String content) {
		SpannableStringBuilder facility = new SpannableStringBuilder((prefix));
		facility.append(content == null ? "" : content);
		ForegroundColorSpan fs = new ForegroundColorSpan(tv.getContext()
				.getResources().getColor(R.color.want_rent_buy_gray));
		// The grey span starts after the prefix, so only the content is coloured.
		// INCLUSIVE_EXCLUSIVE lets text inserted at the span start take the colour.
		facility.setSpan(fs, prefix.length(), facility.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		tv.setText(facility);
	}

	/**
	 * 设置价格或者面积
	 * 
	 * @param tv
	 * @param isPrice
	 *            true:价格
	 * @param value
	 * @param prefix
	 * @param postfix
	 */
	public static void showViewForHouse(TextView tv, boolean isPrice,
			Double value, String prefix, String postfix) {

		double d;
		if (value == null) {
			d = 0;
		} else {
			d = value.doubleValue();
		}

		// The cast truncates: 85.9 with prefix "" and postfix "㎡" shows "85㎡", and null shows 0.
		tv.setText(prefix + (int) d + postfix);
	}

	/**
	 * 设置当前用户的在线状态，是否可以咨询
	 * 
	 * @param tv
	 * @param isOnline
	 */
	public static void setViewForChat(TextView tv, Boolean isOnline) {
		// An offline or unknown status leaves the view unchanged, so a recycled view keeps
		// whatever was set before.
		if (isOnline != null && isOnline) {
			tv.setText(" 咨询");
			tv.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.ico_housedetail_chat, 0, 0);
		}
	}

	/**
	 * 设置楼层
	 * 
	 * @param tv
	 * @param start
	 * @param end
	 */
	public static void setFloorView(TextView tv, Integer start, Integer end) {

		if (start == null || end == null) {
			tv.setText(R.string.floor_unlimit);
		} else if (start == 0 && end == 0) {
			tv.setText(R.string.floor_unlimit);
		} else {
			tv.setText(start + "-" + end + "层");
		}
	}

	public static void setPriceView(TextView tvRent, TextView tvRentType,
			Integer rent, String rentType) {
		// 价格
		if (rent == null) {
			tvRent.setText(R.string.rent_negotiable);
		} else {
			// A "面议" type overrides any amount; otherwise 1500 shows "1500元/月".
			if (rentType != null && rentType.equals("面议")) {
				tvRent.setText(R.string.rent_negotiable);
			} else {
				tvRent.setText(rent + "元/月");
			}
		}
		// The type view is optional and shows an empty string for a null type.
		if (tvRentType != null) {
			tvRentType.setText(rentType == null ? "" : rentType);
		}
	}
}
