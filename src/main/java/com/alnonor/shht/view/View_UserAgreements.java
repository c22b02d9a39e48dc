/*
 * Inflates the user-agreement screen, gives it a Layout_Title_Common with a visible left button
 * and a fixed title, and caches its WebView so a caller can load the agreement content into it;
 * getView and getContainer return the same root.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.alnonor.shht.R;

public class View_UserAgreements {
    private View container;
    private Layout_Title_Common layout_Title_Common;
    private WebView mWvAgreements;

    public View_UserAgreements(Context context) {
        container = LayoutInflater.from(context).inflate(R.layout.activity_user_agreements, null);
        layout_Title_Common = new Layout_Title_Common(container);
        layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
        layout_Title_Common.getTextView_title().setText("用户协议");
        // The WebView is looked up after the title bar is built, but the order does not matter
        // because both search the same inflated tree.
        mWvAgreements = (WebView)container.findViewById(R.id.wv_useragreements_content);
    }

    public View getView() {
        return container;
    }

    public View getContainer() {
        return container;
    }

    public Layout_Title_Common getLayout_Title_Common() {
        return layout_Title_Common;
    }

    public WebView getWvAgreements() {
        return mWvAgreements;
    }
}
