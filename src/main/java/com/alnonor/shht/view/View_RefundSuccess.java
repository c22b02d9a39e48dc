/*
 * Inflates the refund-success screen and keeps its confirm button. It also sets up the title bar
 * with a visible left button and the same literal title that View_Refund uses.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.alnonor.shht.R;

public class View_RefundSuccess {
    private View container;
    private Button button_sure;

    private Layout_Title layout_title;

    public View_RefundSuccess(Context context) {
        container = LayoutInflater.from(context).inflate(R.layout.activity_refundsuccess, null);
        // If the layout has no view with this id, the field is null, and a caller that attaches a
        // listener to it would then throw.
        button_sure = (Button) container.findViewById(R.id.sure);

        layout_title = new Layout_Title(container);
        layout_title.getImageButton_leftbtn().setVisibility(View.VISIBLE);
        layout_title.getTextView_title().setText("申请退款");
    }

    public View getView() {
        return container;
    }

    /**
     * Replaces only the stored root; button_sure and layout_title stay bound to the first inflated
     * tree.
     */
    public void setContainer(View container) {
        this.container = container;
    }

    public Button getButton_sure() {
        return button_sure;
    }

    public void setButton_sure(Button button_sure) {
        this.button_sure = button_sure;
    }

    public Layout_Title getLayout_title() {
        return layout_title;
    }

    public void setLayout_title(Layout_Title layout_title) {
        this.layout_title = layout_title;
    }
}
