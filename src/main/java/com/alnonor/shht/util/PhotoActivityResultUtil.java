/*
 * Runs a square-photo flow across activity results. A gallery pick or a camera shot goes to the
 * system crop activity, and the cropped bitmap is saved as a JPEG and handed to an upload chain.
 * galleryPhoto starts the crop with PIC_REQUEST_CODE_WITH_DATA, so the host Activity must pass
 * that result back into photosOnActivityResult to reach the save-and-upload branch. The pick and
 * camera intents must be started with the matching request codes. Results other than RESULT_OK are
 * ignored.
 */
package com.alnonor.shht.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.libs.qiniu.io.FileExtra;
import com.libs.util.DensityUtil;
import com.alnonor.shht.constant.S_WebBaseInfo;
import com.alnonor.shht.model.M_QiNiuUpload;
import com.alnonor.shht.qiniu.GUP_Base;
import com.alnonor.shht.qiniu.IGenerateUploadToken;
import com.alnonor.shht.qiniu.IUploadFindMe;
import com.alnonor.shht.qiniu.IUploadQiNiu;
import com.alnonor.shht.qiniu.UFM_HeadImage;
import com.alnonor.shht.qiniu.UQN_Photo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PhotoActivityResultUtil {
    /**
     * Request codes used to dispatch results; they must differ from each other.
     */
    public static final int PIC_REQUEST_CODE_SELECT_CAMERA = 32;
    public static final int PIC_REQUEST_CODE_WITH_DATA = 48;
    public static final int PIC_Select_CODE_ImageFromLoacal = 18;
    /**
     * File type label attached to the uploaded FileExtra.
     */
    public static final String image = "image";

    public static void photosOnActivityResult(Context context, int requestCode, int resultCode, Intent data, UFM_HeadImage.ImageCommitListener l) {
        if (resultCode == Activity.RESULT_OK) {
        	if (requestCode == PIC_Select_CODE_ImageFromLoacal) {
    			// Resolves the picked content URI to a file path through the MediaStore DATA
    			// column; a null cursor ends the call without cropping.
    			Uri selectedImage = data.getData();
    			String[] filePathColumn = { MediaStore.Images.Media.DATA };

    			Cursor cursor = context.getContentResolver().query(
    					selectedImage, filePathColumn, null, null, null);
    			if (cursor == null) {
    				return;
    			}
    			// Only the first row is read, and the cursor is closed before cropping starts.
    			cursor.moveToFirst();

    			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
    			String picturePath = cursor.getString(columnIndex);
    			cursor.close();

    			galleryPhoto(context, picturePath);
    		}
    		else if (requestCode == PIC_REQUEST_CODE_SELECT_CAMERA) {
    			// The camera shot is cropped from the file at S_WebBaseInfo.temp.
    			galleryPhoto(context, S_WebBaseInfo.temp);
    		}
    		else if (requestCode == PIC_REQUEST_CODE_WITH_DATA ) {
                // The crop activity returns the bitmap itself in the "data" extra because
                // galleryPhoto set return-data.
                Bitmap photo = data.getParcelableExtra("data");
                if (photo != null) {
                    try{
                        // Creates the image folder if needed and names the file after the current
                        // time in milliseconds.
                        if(!new File(S_WebBaseInfo.localImageRoot).exists()){
                            new File(S_WebBaseInfo.localImageRoot).mkdirs();
                        }
                        String filepath=S_WebBaseInfo.localImageRoot+System.currentTimeMillis()+".jpeg";
                        File mCurrentPhotoFile = new File(filepath);
                        FileOutputStream fos = new FileOutputStream(mCurrentPhotoFile);
                        // Writes a quality-100 JPEG; the finally block closes the stream even when
                        // compress or flush throws.
                        try {
                            photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        // Sets up a one-file upload job whose upload count matches the size of its
                        // files list.
                        M_QiNiuUpload uploadUtil = new M_QiNiuUpload();
                        FileExtra fileExtra = new FileExtra();
                        fileExtra.setFilepath(filepath);
                        fileExtra.setFileType(image);
                        List<FileExtra> files = new ArrayList<FileExtra>();
                        files.add(fileExtra);
                        uploadUtil.setUploadCount(files.size());
                        uploadUtil.setFiles(files);
                        //调用服务
                        IGenerateUploadToken generateUploadToken = new GUP_Base(context.getApplicationContext() , uploadUtil);
                        IUploadQiNiu uploadQiNiu = new UQN_Photo(context.getApplicationContext() , uploadUtil);
                        IUploadFindMe uploadFindMe = new UFM_HeadImage(context.getApplicationContext(), uploadUtil, l);
                        // The links are set before generateUploadToken is called: the token
                        // generator holds the uploader, and the uploader and UFM_HeadImage point
                        // at each other.
                        generateUploadToken.setUploadQiNiu(uploadQiNiu);
                        uploadQiNiu.setUploadFindMe(uploadFindMe);
                        uploadFindMe.setUploadQiNiu(uploadQiNiu);
                        generateUploadToken.generateUploadToken();
                        // The listener receives the local bitmap and file path after
                        // generateUploadToken returns.
                        l.bitmapLocal(photo,filepath);
                    }catch (FileNotFoundException e){
                            // File errors are only logged, and the listener gets no call in that
                            // case.
                            e.printStackTrace();
                    }catch (IOException e){
                            e.printStackTrace();
                    }

                }

    		}
        }
    }

	/**
	 * Starts the system crop intent for a file with a 1:1 aspect, a 100dp square output in pixels,
	 * the result returned as bitmap data and request code PIC_REQUEST_CODE_WITH_DATA. The context
	 * must be an Activity for the cast below.
	 */
	private static void galleryPhoto(Context context, String filepath) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(Uri.fromFile(new File(filepath)), "image/*");
		intent.putExtra("scale", true);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", DensityUtil.dip2px(context, 100));
		intent.putExtra("outputY", DensityUtil.dip2px(context, 100));

		intent.putExtra("return-data", true);

		((Activity) context).startActivityForResult(intent, PIC_REQUEST_CODE_WITH_DATA);
	}
}
