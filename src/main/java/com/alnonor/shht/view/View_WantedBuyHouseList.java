/*
 * Inflates the wanted-to-buy list screen and caches a PullToRefreshView for the results, a search
 * EditText and the ImageView at R.id.noData. It then builds a Layout_Title and a
 * Layout_ScreeningOfWanted over the same tree and gives the screening bar's three TextViews fixed
 * labels. Callers show the root from getView and drive the list, search field, empty-state image
 * and filters through the getters.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

public class View_WantedBuyHouseList {
    private View container;
    private PullToRefreshView listView_buyList;
    private EditText editText_search;
    private ImageView imageView_noResult;
    private Layout_Title layout_Title;
    private Layout_ScreeningOfWanted layout_Screening;

    public View_WantedBuyHouseList(Context context) {
        // A null root returns the inflated tree without a parent, so the caller attaches it,
        // typically as the activity content.
        container = LayoutInflater.from(context).inflate(R.layout.activity_wantedbuyhouselist, null);
        listView_buyList = (PullToRefreshView) container.findViewById(R.id.houselist);
        editText_search = (EditText)container.findViewById(R.id.search);
        imageView_noResult = (ImageView)container.findViewById(R.id.noData);

        // Both helper layouts are built only after the container is inflated, because each is
        // given that tree to find its own views.
        layout_Title = new Layout_Title(container);
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
        layout_Title.getTextView_title().setText("房屋求购");
        // Unlike Layout_Title, the screening layout also receives the Context, which its
        // constructor gets along with the inflated tree.
        layout_Screening = new Layout_ScreeningOfWanted(context, container);
        // The labels are set after construction, so they replace any text the layout or
        // Layout_ScreeningOfWanted gave these views. The total view gets the price label, the
        // source view the type label and the more view the sort label.
        layout_Screening.getTextView_total().setText("价格");
        layout_Screening.getTextView_source().setText("类型");
        layout_Screening.getTextView_more().setText("排序");
    }

    public View getView() {
        return container;
    }

    /**
     * Replacing the root does not refresh the list, search, image, title or screening references,
     * which stay bound to the first inflated tree.
     */
    public void setContainer(View container) {
        this.container = container;
    }

    public PullToRefreshView getListView_buyList() {
        return listView_buyList;
    }

    public void setListView_buyList(PullToRefreshView listView_buyList) {
        this.listView_buyList = listView_buyList;
    }

    public Layout_Title getLayout_Title() {
        return layout_Title;
    }

    public void setLayout_Title(Layout_Title layout_Title) {
        this.layout_Title = layout_Title;
    }

    public Layout_ScreeningOfWanted getLayout_Screening() {
        return layout_Screening;
    }

    public void setLayout_Screening(Layout_ScreeningOfWanted layout_Screening) {
        this.layout_Screening = layout_Screening;
    }

    public EditText getEditText_search() {
        return editText_search;
    }

    public void setEditText_search(EditText editText_search) {
        this.editText_search = editText_search;
    }

    public ImageView getImageView_noResult() {
        return imageView_noResult;
    }

    public void setImageView_noResult(ImageView imageView_noResult) {
        this.imageView_noResult = imageView_noResult;
    }
}
