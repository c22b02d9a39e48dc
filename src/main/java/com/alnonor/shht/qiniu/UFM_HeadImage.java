/*
 * Turns upload results into URLs by putting the shht.host system property, or its built-in
 * default, in front of each file key, and passes them to an ImageCommitListener. The no-argument
 * uploadFindMe reports the first getUploadCount files at once. The positional form reports one
 * file per upload callback and passes null to commit when that upload failed.
 */
package com.alnonor.shht.qiniu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alnonor.shht.model.M_QiNiuUpload;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("HandlerLeak")
public class UFM_HeadImage implements IUploadFindMe {
	private Context context;
	private M_QiNiuUpload uploadUtil;
	private IUploadQiNiu uploadQiNiu;
	private ImageCommitListener listener;
	
	public UFM_HeadImage(Context context ,M_QiNiuUpload uploadUtil,ImageCommitListener listener) {
		this.context = context;
		this.uploadUtil = uploadUtil;
		this.listener = listener;
	}
	
	public IUploadQiNiu getUploadQiNiu() {
		return uploadQiNiu;
	}

	@Override
	public void setUploadQiNiu(IUploadQiNiu uploadQiniu) {
		this.uploadQiNiu = uploadQiniu;		
	}
	
	@Override
	public void uploadFindMe() {
		ArrayList<String> urls = new ArrayList<String>();
		// Keys are read by index up to getUploadCount, so that count must not exceed the size of
		// getFiles.
		for (int i = 0; i < uploadUtil.getUploadCount(); i++) {
			urls.add(System.getProperty("shht.host", "http://cdn.example/") + uploadUtil.getFiles().get(i).getKey());
		}
		listener.commit(urls);
	}
	
	@Override
	public void uploadFindMe(int pos,boolean isSuccess) {
		ArrayList<String> urls = new ArrayList<String>();
		if (isSuccess) {
			urls .add(System.getProperty("shht.host", "http://cdn.example/") + uploadUtil.getFiles().get(pos).getKey());
		}else {
			// A failed upload reaches the listener as a null list, not an empty one.
			urls = null;
		}
		listener.commit(urls);
	}

	/**
	 * Shows a toast chosen by the result string in the message's data bundle: success gives the
	 * success text, and any other value gives the failure text.
	 */
	class ThePhotoAddHandler extends Handler{
		@Override
		public void handleMessage(Message message) {
			super.handleMessage(message);
			Bundle data = message.getData();
			String val = data.getString("result");
			if (val.equals("success")) {
				Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
			}else {
				Toast.makeText(context, "上传失败", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	public interface ImageCommitListener{
		public void bitmapLocal(Bitmap bitmap,String url);
		public void commit(List<String> urls);
	}
}
