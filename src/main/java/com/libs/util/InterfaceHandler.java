/*
 * Handler that routes results posted as Messages. When the bundle's "result" is "success", its
 * "jsonResult" string goes to success(). Any other result goes to error(), and the "info" string
 * is printed and shown as a short toast.
 */
package com.libs.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public abstract class InterfaceHandler extends Handler{

	private Context context;
	
	public InterfaceHandler(Context context){
		this.context = context;
	}
	
	public abstract void success(String jsonResult);
	
	public abstract void error(Message msg);
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.getData().getString("result").equals("success")){
			success(msg.getData().getString("jsonResult"));
		}else{
			error(msg);
			System.out.println(msg.getData().getString("info"));
			Toast.makeText(context, msg.getData().getString("info"), Toast.LENGTH_SHORT).show();
		}
	}
}
