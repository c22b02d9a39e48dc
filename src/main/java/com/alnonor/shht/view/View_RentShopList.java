/*
 * Inflates a list screen and finds its search box, pull-to-refresh list and no-result image by id.
 * It then sets up two helpers over the same tree: a title bar with a visible back icon, white
 * title text and the title 商铺出租, and a screening bar whose total label is set to 租金. Callers reach
 * each part through getters, and setters only replace stored references without touching the view
 * tree.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_RentShopList {
    private View container;// 此view的主容器
    private PullToRefreshView listView_houseList;// 房源列表
    private ImageView imageView_noResult;// 无结果显示
    private Layout_Screening layout_Screening;// 筛选
    private EditText editText_search;// 搜索关键字
    private Layout_Title layout_Title;

    public View_RentShopList(Context context) {
        container = LayoutInflater.from(context).inflate(
                R.layout.activity_rentshoplist, null);
        editText_search = (EditText) container.findViewById(R.id.search);
        listView_houseList = (PullToRefreshView) container
                .findViewById(R.id.houselist);
        imageView_noResult = (ImageView) container.findViewById(R.id.noData);
        layout_Title = new Layout_Title(container);
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
		// The drawable and colour are read through this Context's resources.
		// Resources.getDrawable(int) and getColor(int) are the single-argument forms, which
		// resolve without a theme.
		layout_Title.getImageButton_leftbtn().setImageDrawable(context.getResources().getDrawable(R.drawable.ico_nav_back));
        layout_Title.getTextView_title().setText("商铺出租");
		layout_Title.getTextView_title().setTextColor(context.getResources().getColor(R.color.white));
        // The screening helper takes the Context as well as the container, and its total label is
        // overwritten right after construction with the rent label.
        layout_Screening = new Layout_Screening(context, container);
        layout_Screening.getTextView_total().setText("租金");
    }

    public View getView() {
        return container;
    }

    public void setContainer(View container) {
        this.container = container;
    }
    public Layout_Title getLayout_Title() {
        return layout_Title;
    }

    public void setLayout_Title(Layout_Title layout_Title) {
        this.layout_Title = layout_Title;
    }
    public ImageView getImageView_noResult() {
        return imageView_noResult;
    }

    public void setImageView_noResult(ImageView imageView_noResult) {
        this.imageView_noResult = imageView_noResult;
    }

    public EditText getEditText_search() {
        return editText_search;
    }

    public void setEditText_search(EditText editText_search) {
        this.editText_search = editText_search;
    }

    public PullToRefreshView getListView_houseList() {
        return listView_houseList;
    }

    public void setListView_houseList(PullToRefreshView listView_houseList) {
        this.listView_houseList = listView_houseList;
    }

    public Layout_Screening getLayout_Screening() {
        return layout_Screening;
    }

    public void setLayout_Screening(Layout_Screening layout_Screening) {
        this.layout_Screening = layout_Screening;
    }
}
