/*
 * Inflates the submit-result screen once and keeps direct references to its result image, result
 * text and two buttons, so a caller can fill them in and attach listeners without repeating view
 * lookups. The constructor does all the setup. The getters and setters only expose or swap the
 * stored references.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_QuestionSubmit {

    private View container;
    private Layout_Title_Common layout_Title_Common;

    private ImageView imageView_result;

    private TextView textView_result;

    private Button btn_viewQuestion;
    private Button btn_OK;

    public View_QuestionSubmit(Context context) {
        // Passing a null parent means the root's layout_* attributes from the XML take effect only
        // when the caller adds the returned view to a parent of its own.
        this.container = LayoutInflater.from(context).inflate(
                R.layout.activity_questionsubmit, null);
        // This is created only after inflation because it receives the inflated container, and the
        // title text and left button are reached through it.
        layout_Title_Common = new Layout_Title_Common(container);
        layout_Title_Common.getImageButton_leftbtn().setVisibility(
                View.VISIBLE);
        layout_Title_Common.getTextView_title().setText("提交成功");

        // findViewById returns null when the id is missing from this layout, and the cast throws
        // ClassCastException if the widget at that id has another type.
        imageView_result = (ImageView) container.findViewById(R.id.iv_questionsubmit_result);

        textView_result = (TextView) container.findViewById(R.id.tv_questionsubmit_result);

        btn_viewQuestion = (Button) container.findViewById(R.id.btn_questionsubmit_view);
        btn_OK = (Button) container.findViewById(R.id.btn_questionsubmit_ok);
    }

    /**
     * Returns the same reference as getContainer.
     */
    public  View getView() { return container; }

    public View getContainer() {
        return container;
    }

    /**
     * Replaces only the root reference; the widget fields and the title helper keep pointing into
     * the first inflated tree.
     */
    public void setContainer(View container) {
        this.container = container;
    }

    public Layout_Title_Common getLayout_Title_Common() {
        return layout_Title_Common;
    }

    public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
        this.layout_Title_Common = layout_Title_Common;
    }

    public ImageView getImageView_result() {
        return imageView_result;
    }

    public void setImageView_result(ImageView imageView_result) {
        this.imageView_result = imageView_result;
    }

    public TextView getTextView_result() {
        return textView_result;
    }

    public void setTextView_result(TextView textView_result) {
        this.textView_result = textView_result;
    }

    public Button getBtn_viewQuestion() {
        return btn_viewQuestion;
    }

    public void setBtn_viewQuestion(Button btn_viewQuestion) {
        this.btn_viewQuestion = btn_viewQuestion;
    }

    public Button getBtn_OK() {
        return btn_OK;
    }

    public void setBtn_OK(Button btn_OK) {
        this.btn_OK = btn_OK;
    }
}
