/*
 * Fetches an upload token from the server, writes it onto every file in the shared M_QiNiuUpload,
 * and then starts the IUploadQiNiu given through setUploadQiNiu. That uploader must be set before
 * the token request returns.
 */
package com.alnonor.shht.qiniu;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alnonor.shht.SHHTAjaxCallBack;
import com.alnonor.shht.model.M_QiNiuUpload;
import com.alnonor.shht.webinterface.TQiNiuTokenGet;
import com.alnonor.shht.webinterface.model.W_QiNiuTokenGet;

@SuppressLint("HandlerLeak")
public class GUP_Base implements IGenerateUploadToken {
	
	private Context context;
	private M_QiNiuUpload uploadUtil;
	private IUploadQiNiu uploadQiNiu;
	
	public GUP_Base(Context context,M_QiNiuUpload uploadUtil) {
		this.context = context;
		this.uploadUtil = uploadUtil;
	}
	
	public IUploadQiNiu getUploadQiNiu() {
		return uploadQiNiu;
	}

	@Override
	public void setUploadQiNiu(IUploadQiNiu uploadQiNiu) {
		this.uploadQiNiu = uploadQiNiu;
	}

	@Override
	public void generateUploadToken() {
		// The callback runs on success. Every file gets the same token, and the uploader starts
		// only after all files have it.
		TQiNiuTokenGet tQiNiuTokenGet = new TQiNiuTokenGet(new SHHTAjaxCallBack(context){
			@Override
			public void resultSuccess(String jsonStr) {
				super.resultSuccess(jsonStr);
				W_QiNiuTokenGet w_QiNiuTokenGet = TQiNiuTokenGet.getSuccessResult(jsonStr);
				for (int i = 0; i < uploadUtil.getFiles().size(); i++) {
					uploadUtil.getFiles().get(i).setUp_token(w_QiNiuTokenGet.getUpLoadToken());
				}
				uploadQiNiu.uploadQiNiu();
			}
		});
		tQiNiuTokenGet.post();
	}
}
