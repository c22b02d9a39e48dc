/*
 * Dialog that shows a progress image and a message inflated from a layout. show(mes) sets an
 * animated drawable as the bar background and starts it. showState sets a fixed image and closes
 * the dialog on its own after 1.5 s through dismissHandler. The overridden show() applies the
 * stored message and cancel flags after super.show and drops any pending auto-close. Because of
 * that, the fields must be set before show() runs.
 */
package com.libs.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 自定义的等待加载的dialog
 *
 */
public class ProgressDialog extends Dialog {
	private Context context;
	private TextView textView_mes;
	private String mes = "loading…";
	private ProgressBar imageView_progress;
	/**
	 * Both flags are applied inside show(), so a change only takes effect on the next show call.
	 */
	private boolean canceledOnTouchOutside = false;
	private boolean cancelable = true;
	
	public ProgressDialog(Context context) {
		super(context, R.style.MMTheme_DataSheet_Progress);
		this.context = context;
		init();
	}
	
	/**
	 * Centres the window and clears the bar's indeterminate drawable. As a result, the only
	 * visible progress image is the background set by show(mes) or showState.
	 */
	private void init(){
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.progressdialog, null);
		imageView_progress = (ProgressBar)layout.findViewById(R.id.progress);
		textView_mes = (TextView)layout.findViewById(R.id.mes);
		
		Window w = getWindow(); 
		WindowManager.LayoutParams lp = w.getAttributes(); 
		lp.x = 0; 
		lp.y = 0; 
		lp.gravity = Gravity.CENTER;
		onWindowAttributesChanged(lp); 
		
		this.setContentView(layout);
		imageView_progress.setIndeterminateDrawable(null);
	}
	
	/**
	 * 用于显示dialog时，显示状态，
	 * 无需再手动显示show函数
	 * @param mes   信息
	 * @param drawable  背景图片id
	 *          应该根据动画持续时间修改下面的延迟
	 */
	public void showState(String mes,int drawable){
		canceledOnTouchOutside = true;
		cancelable = true;
		this.mes = mes;
		imageView_progress.setBackgroundResource(drawable);
		show();
		
		// show() above has already removed any earlier message 1, so only this 1500 ms timer can
		// close the dialog.
		dismissHandler.sendEmptyMessageDelayed(1,1500);
	}
	
	/**
	 * 设定动画已经设定的动画为转圈
	 * 无需再调用show函数
	 * @param context
	 * @param mes    加载的信息
	 * @param canceledOnTouchOutside    是否允许点击外部消失
	 * @param cancelable                是否允许点击返回键消失
	 */
	public void show(Context context,String mes,boolean canceledOnTouchOutside,boolean cancelable){
		// The flags are stored first because show(), reached through show(mes), reads them.
		this.canceledOnTouchOutside = canceledOnTouchOutside;
		this.cancelable = cancelable;
		show(mes);
	}
	
	/**
	 * 设定动画已经设定的动画为转圈
	 * 无需再调用show函数
	 * @param mes    加载的信息
	 */
	public void show(String mes){
		this.mes = mes;
        Drawable d = getContext().getResources().getDrawable(R.drawable.progress);
	    imageView_progress.setBackgroundDrawable(d);
	    // The cast needs R.drawable.progress to inflate as an AnimationDrawable, or a
	    // ClassCastException is thrown; start() runs its frames.
	    AnimationDrawable aniDrawable = (AnimationDrawable)imageView_progress.getBackground();
	    aniDrawable.start();
	    show();
	}

	@Override
	public void show() {
		// super.show runs first so the window exists. removeMessages(1) then cancels an auto-close
		// left by an earlier showState, so a plain show is not closed by it.
		super.show();
		textView_mes.setText(mes);
		setCanceledOnTouchOutside(this.canceledOnTouchOutside);
		setCancelable(this.cancelable);
		dismissHandler.removeMessages(1);
	}
	
	
	
	@Override
	public void dismiss() {
		super.dismiss();
	}



	/**
	 * Bound to the Looper of the thread that builds the dialog; any message it receives closes the
	 * dialog.
	 */
	private Handler dismissHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			dismiss();
		}
	};
	
	
	
	public String getMes() {
		return mes;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}
}
