/*
 * Inflates the question-asking screen, gives its common title bar a visible left button and a
 * fixed title, and exposes the title input, detail input, submit button and tips label to the
 * caller through getters. getView and getContainer return the same stored view, and the setters
 * only replace fields without changing what the inflated layout holds.
 */
package com.alnonor.shht.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonor.shht.R;

public class View_MyQuestionAsk {
    
    private View container;//总容器
    
    private Layout_Title_Common layout_Title_Common;//标题
    
    private EditText editText_question;//问题标题
    private EditText editText_questionDetail;//问题描述
    
    private Button btn_ask;//提交
    
    private TextView textView_tips;//常见问题

    public View_MyQuestionAsk(Context context) {
        container  = LayoutInflater.from(context).inflate(R.layout.activity_mine_myquestion_ask, null);
        // The title bar is built from the container after inflation because it is handed the
        // inflated view; configuring it before the other lookups is harmless since none of them
        // depend on it.
        layout_Title_Common = new Layout_Title_Common(container);
        
        layout_Title_Common.getImageButton_leftbtn().setVisibility(View.VISIBLE);
        layout_Title_Common.getTextView_title().setText("我的问答");
        
        // findViewById returns null when an id is absent from this layout and the cast still
        // passes, so a wrong id only fails later, when the field is first used.
        editText_question = (EditText) container.findViewById(R.id.et_myquestion_ask);
        editText_questionDetail = (EditText) container.findViewById(R.id.et_myquestion_ask_desc);
        btn_ask = (Button) container.findViewById(R.id.btn_myquestion_ask);
        textView_tips = (TextView) container.findViewById(R.id.tip);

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

    public Layout_Title_Common getLayout_Title_Common() {
        return layout_Title_Common;
    }

    public void setLayout_Title_Common(Layout_Title_Common layout_Title_Common) {
        this.layout_Title_Common = layout_Title_Common;
    }

    public EditText getEditText_question() {
        return editText_question;
    }

    public void setEditText_question(EditText editText_question) {
        this.editText_question = editText_question;
    }

    public Button getBtn_ask() {
        return btn_ask;
    }

    public void setBtn_ask(Button btn_ask) {
        this.btn_ask = btn_ask;
    }

    public TextView getTextView_tips() {
        return textView_tips;
    }

    public void setTextView_tips(TextView textView_tips) {
        this.textView_tips = textView_tips;
    }

    public EditText getEditText_questionDetail() {
        return editText_questionDetail;
    }

    public void setEditText_questionDetail(EditText editText_questionDetail) {
        this.editText_questionDetail = editText_questionDetail;
    }

    
    

}
