/*
 * Builds the fixed set of share targets and shows them in a Dialog_GridView, passing taps to the
 * caller's OnShareClickedListener.
 */
package com.alnonor.shht.util;

import android.content.Context;

import com.alnonor.shht.R;
import com.alnonor.shht.customv_view.Dialog_GridView;
import com.alnonor.shht.model.M_ShareItem;

import java.util.ArrayList;
import java.util.List;

public class GridViewDialogUtil {
	public static List<M_ShareItem> getList(){
		List<M_ShareItem> list=new ArrayList<M_ShareItem>();
		// Icons and labels are paired by index, so both arrays must keep the same order and
		// length; the loop runs over the icon array.
		int[] image={R.drawable.ico_housedetail_share_wx,R.drawable.ico_housedetail_share_pyq,R.drawable.ico_housedetail_share_xlwb,
				R.drawable.ico_housedetail_share_qq,R.drawable.ico_housedetail_share_qqkj,R.drawable.ico_housedetail_share_message,
				R.drawable.ico_housedetail_share_copylink};
		String[] text={"微信","朋友圈","新浪微博","QQ","QQ空间","短信","复制链接"};
		for(int i=0;i<image.length;i++){
			M_ShareItem m=new M_ShareItem();
			m.setImage(image[i]);
			m.setName(text[i]);
			list.add(m);
		}
		
		return list;
	}
	
	/**
	 * 显示一个gridview的分享对话框
	 * @param context
	 * @param listener
	 */
	public static void showAlertDialog(Context context,Dialog_GridView.OnShareClickedListener listener){
		// A new item list is built for each dialog.
		Dialog_GridView dlg=new Dialog_GridView(context, getList(), listener);
		dlg.show();		
	}
}
