/*
 * Builds the publish-success screen: it inflates its layout, finds the look and sure buttons, and
 * sets the title bar through Layout_Title to a success title with the back image button shown.
 * Getters and setters only hand out or replace the stored references.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alnonor.shht.R;

public class View_PublishSuccess {
    private View container;
    private Button button_look;
    private Button button_sure;
    private Layout_Title layout_Title;

    public View_PublishSuccess(Context context) {
        container = LayoutInflater.from(context)
                .inflate(R.layout.activity_publishsuccess, null);

        button_look = (Button) container.findViewById(R.id.look);
        button_sure = (Button) container.findViewById(R.id.sure);

        // Constructed after inflation because it is given the container; no right-hand text is set
        // on this screen.
        layout_Title = new Layout_Title(container);

        layout_Title.getTextView_title().setText("发布成功");
        layout_Title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
    }

    public View getView() {
        return container;
    }

    /**
     * Swapping the root leaves both button fields and layout_Title tied to the original tree.
     */
    public void setContainer(View container) {
        this.container = container;
    }

    public Button getButton_look() {
        return button_look;
    }

    public void setButton_look(Button button_look) {
        this.button_look = button_look;
    }

    public Button getButton_sure() {
        return button_sure;
    }

    public void setButton_sure(Button button_sure) {
        this.button_sure = button_sure;
    }

    public Layout_Title getLayout_Title() {
        return layout_Title;
    }

    public void setLayout_Title(Layout_Title layout_Title) {
        this.layout_Title = layout_Title;
    }
}
