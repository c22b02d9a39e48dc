/*
 * Starts a three-stage upload of local files. Each path becomes one FileExtra tagged as an image,
 * and all of them are packed into a single M_QiNiuUpload that every stage shares. The stages are
 * linked GUP_Base to UQN_Photo to UFM_HeadImage, and UFM_HeadImage also points back at UQN_Photo.
 * Only the first stage is started here; the commit listener goes to the last stage.
 */
package com.alnonor.shht.util;

import android.content.Context;

import com.libs.qiniu.io.FileExtra;
import com.alnonor.shht.model.M_QiNiuUpload;
import com.alnonor.shht.qiniu.GUP_Base;
import com.alnonor.shht.qiniu.IGenerateUploadToken;
import com.alnonor.shht.qiniu.IUploadFindMe;
import com.alnonor.shht.qiniu.IUploadQiNiu;
import com.alnonor.shht.qiniu.UFM_HeadImage;
import com.alnonor.shht.qiniu.UQN_Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传七牛文件流程
 * GUP_Base 向服务器获取七牛上传token
 * UQN_Photo 上传文件到七牛
 * UFM_HeadImage 文件上传网址提交服务器
 */
public class QiniuUtil {

    public static final String image = "image";

    public static void getImageUrl(Context context, List<String> filePath, UFM_HeadImage.ImageCommitListener commitListener) {

        M_QiNiuUpload qiniuBean = new M_QiNiuUpload();

        List<FileExtra> files = new ArrayList<FileExtra>();
        for (int i = 0; i < filePath.size(); i++) {
            FileExtra extra = new FileExtra();
            extra.setFilepath(filePath.get(i));
            extra.setFileType(image);
            files.add(extra);
        }
        // The count equals the number of paths; an empty list still starts the chain with a count
        // of 0.
        qiniuBean.setUploadCount(files.size());//上传文件的数量
        qiniuBean.setFiles(files);


        IGenerateUploadToken gut = new GUP_Base(context.getApplicationContext(), qiniuBean);//生成上传token
        IUploadQiNiu uqn = new UQN_Photo(context.getApplicationContext(), qiniuBean);//上传文件到七牛
        IUploadFindMe ufm = new UFM_HeadImage(context.getApplicationContext(), qiniuBean, commitListener);//上传网址到服务器

        // All links must be set before generateUploadToken, which begins the chain.
        gut.setUploadQiNiu(uqn);
        uqn.setUploadFindMe(ufm);
        ufm.setUploadQiNiu(uqn);

        gut.generateUploadToken();
    }
}
