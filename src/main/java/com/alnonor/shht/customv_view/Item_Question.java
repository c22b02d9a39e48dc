/*
 * Renders one question-and-answer entry: setData puts an ask icon before the question text, shows
 * the ask time, and puts an answer icon before the answer.
 */
package com.alnonor.shht.customv_view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnonor.shht.R;
import com.alnonor.shht.webinterface.model.W_Question;

/**
 * 问题显示界面
 *
 */
public class Item_Question extends LinearLayout {
	
	private TextView textView_question;//问题
	private TextView textView_answer;//答案
	private TextView textView_askTime;//提问时间

	public Item_Question(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.item_question, this, true); 
		textView_question=(TextView)findViewById(R.id.tv_itemquestion_ask);
		textView_answer=(TextView)findViewById(R.id.tv_itemquestion_answer);
		textView_askTime=(TextView)findViewById(R.id.tv_itemquestion_asktime);
	}
	
	/**
	 * The passed context, not the view's own, is the one the ImageSpans load their icons from.
	 */
	public void setData(Context context,W_Question question){
		// A null question, or a null question text or ask time, leaves the matching view unchanged;
		// a missing answer is cleared, so a reused row shows no earlier answer.
		if(question!=null){
			if(question.getQuestion()!=null){
				//问题图标
				ImageSpan span_askimage=new ImageSpan(context, R.drawable.ico_myquestion_ask);
				// The leading "*" is a placeholder that the image span covers, so the icon draws
				// in its place. The trailing full-width and plain spaces pad the end of the
				// question.
				SpannableString ss_q=new SpannableString("* "+question.getQuestion()+"\u3000\u3000\u3000\u3000   ");
				// The span covers index 0 to 1, the asterisk only. With INCLUSIVE_EXCLUSIVE, text
				// inserted before it would join the span and text after would not.
				ss_q.setSpan(span_askimage, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				textView_question.setText(ss_q);
			}
			
			//提问时间
			if(question.getAsktime()!=null){
				textView_askTime.setText(question.getAsktime());
			}
			
			//答案图标
			if(question.getAnswer()!=null){
				ImageSpan span_answerimage=new ImageSpan(context, R.drawable.ico_myquestion_answer);
				SpannableString ss_a=new SpannableString("* "+question.getAnswer());
				ss_a.setSpan(span_answerimage, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				textView_answer.setText(ss_a);
			}else{
				textView_answer.setText(null);
			}
			
			
		}
	}

}
