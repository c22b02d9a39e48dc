/*
 * Inflates the question history screen, sets up its common title bar with a left button, a fixed
 * title and a visible right-hand text action, and holds the pull-to-refresh list that a caller
 * fills. getView and getContainer return the same view.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.libs.util.PullToRefreshView;
import com.alnonor.shht.R;

/**
 * 我的问答VIEW
 */
public class View_MyQuestionHistroy {
    
    private View container;
    private Layout_Title_Common layout_Title;      
    
    private PullToRefreshView listView_content;
    
    public View_MyQuestionHistroy(Context context) {
        container  = LayoutInflater.from(context).inflate(R.layout.activity_mine_myquestion_history, null);
        layout_Title = new Layout_Title_Common(container);
        
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
        layout_Title.getTextView_title().setText("我的问答");
        // The right text is made visible and labelled here, so a caller that wants this action
        // only attaches its click listener through getLayout_Title.
        layout_Title.getTextView_right().setVisibility(View.VISIBLE);
        layout_Title.getTextView_right().setText("我要提问");
        
        listView_content = (PullToRefreshView) container.findViewById(R.id.lv_myquestion_history);
        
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

    public PullToRefreshView getListView_content() {
        return listView_content;
    }

    public void setListView_content(PullToRefreshView listView_content) {
        this.listView_content = listView_content;
    }

    public Layout_Title_Common getLayout_Title() {
        return layout_Title;
    }

    public void setLayout_Title(Layout_Title_Common layout_Title) {
        this.layout_Title = layout_Title;
    }
    
    
}
