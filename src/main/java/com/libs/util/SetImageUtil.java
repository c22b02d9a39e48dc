/*
 * Handler that, when a message's "message" value is "success", decodes the file named by
 * "pictureLocalPath" and shows it on the held ImageView, as background or as image bitmap
 * depending on the constructor flag.
 */
package com.libs.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

public class SetImageUtil extends Handler {
	private ImageView imageView;
	private boolean isBack=true;
	/**
	 * @param context
	 * @param imageView
	 * @param isBack   true sets the loaded picture as background, false as the image bitmap
	 */
	public SetImageUtil(Context context,ImageView imageView,boolean isBack) {
		this.imageView=imageView;
		this.isBack=isBack;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		String result=msg.getData().getString("message");
		// Any other result value, including "fail", leaves the view unchanged.
		if(result.equals("success")){
			
			try{
				if(imageView!=null){
					setImage(BitmapFactory.decodeFile(msg.getData().getString("pictureLocalPath")));
				}
			}catch(Exception e){
				e.printStackTrace();
				
			}
		}else if(result.equals("fail")){
		}
	}
	public void setImage(Bitmap imgbmp) {
		if(isBack){
			// Background mode wraps the bitmap in a BitmapDrawable so it can be used as the view's
			// background.
			imageView.setBackgroundDrawable(new BitmapDrawable(imgbmp));
		}else imageView.setImageBitmap(imgbmp);
	};

}
