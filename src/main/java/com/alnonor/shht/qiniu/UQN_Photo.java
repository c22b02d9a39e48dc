/*
 * Uploads the files in the shared M_QiNiuUpload to Qiniu storage. The constructor gives each file
 * a storage key built from its type, the current date and time, and a name stamped with
 * milliseconds. The token must be set on each file before uploadQiNiu runs. Each upload reports
 * its index and outcome to the IUploadFindMe, which must be set first.
 */
package com.alnonor.shht.qiniu;

import android.content.Context;

import com.libs.qiniu.auth.JSONObjectRet;
import com.libs.qiniu.io.IO;
import com.alnonor.shht.model.M_QiNiuUpload;

import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

public class UQN_Photo implements IUploadQiNiu {
	
	private Context context;
	private M_QiNiuUpload uploadUtil;
	private IUploadFindMe uploadFindMe;

	public IUploadFindMe getUploadFindMe() {
		return uploadFindMe;
	}

	@Override
	public void setUploadFindMe(IUploadFindMe uploadFindMe) {
		this.uploadFindMe = uploadFindMe;
	}

	public UQN_Photo(Context context, M_QiNiuUpload uploadUtil) {
		this.context = context;
		this.uploadUtil = uploadUtil;
		
		// One timestamp serves the whole batch, and the 1-based index keeps names distinct.
		long milliSecond = System.currentTimeMillis();
		for (int i = 0; i < uploadUtil.getFiles().size(); i++) {
			String filepath = uploadUtil.getFiles().get(i).getFilepath();
			System.out.println("filepath=" + filepath);
			// Name is millis, underscore, index, extension: the second file, a.jpg, becomes
			// T_2.jpg with T the batch millis. The path must contain a dot or substring fails.
			String fileName = new StringBuilder().append(milliSecond)
					.append("_").append(i + 1)
					.append(filepath.substring(filepath.lastIndexOf("."))).toString();
			Date date = new Date();
			Calendar calendar=Calendar.getInstance();
			// Key is type/year/month/day/hour/minute/second/name, and Calendar.MONTH counts from
			// 0, so a January upload uses 0.
			String key= new StringBuilder()
			.append(uploadUtil.getFiles().get(i).getFileType()).append("/")
			.append(calendar.get(Calendar.YEAR)).append("/")
			.append(calendar.get(Calendar.MONTH)).append("/")
			.append(calendar.get(Calendar.DAY_OF_MONTH)).append("/")
			.append(date.getHours()).append("/")
			.append(date.getMinutes()).append("/")
			.append(date.getSeconds()).append("/")
			.append(fileName).toString();
			uploadUtil.getFiles().get(i).setKey(key);
		}
	}
	
	@Override
	public void uploadQiNiu() {
		System.out.println("Upload Qiniu Start!");
		System.out.println("upload.files().size=" + uploadUtil.getUploadCount());
		for (int i = 0; i < uploadUtil.getUploadCount(); i++) {
			// pos is a final copy of i so each asynchronous callback can report which file
			// finished.
			final int pos = i;
			// The name argument is the key's tail from its last slash, with the slash included.
			IO.putFile(
					context, 
					uploadUtil.getFiles().get(i).getUp_token(), 
					uploadUtil.getFiles().get(i).getKey(), 
					uploadUtil.getFiles().get(i).getFileType(), 
					uploadUtil.getFiles().get(i).getKey().substring(uploadUtil.getFiles().get(i).getKey().lastIndexOf("/")), 
					uploadUtil.getFiles().get(i).getFilepath(), 
					uploadUtil.getPutExtra(), 
					new JSONObjectRet() {

						@Override
						public void onSuccess(JSONObject resp) {
							uploadFindMe.uploadFindMe(pos,true);
							System.out.println("Upload Qiniu End!");
						}

						@Override
						public void onFailure(Exception ex) {
							uploadFindMe.uploadFindMe(pos,false);
						}
					});
		}
	}
}
