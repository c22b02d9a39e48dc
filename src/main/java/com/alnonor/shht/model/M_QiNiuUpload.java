/*
 * Tracks one batch upload for the Qiniu library: the files to send, a running count, a type code,
 * sender and receiver ids, and a PutExtra of upload options. Being Serializable lets the batch be
 * passed wherever Java serialization is used.
 */
package com.alnonor.shht.model;

import com.libs.qiniu.io.FileExtra;
import com.libs.qiniu.io.PutExtra;

import java.io.Serializable;
import java.util.List;

/**
 * 上传基础类
 */
public class M_QiNiuUpload implements Serializable {

    /**
     * Keep this fixed so instances serialized earlier still deserialize after fields are added.
     */
    private static final long serialVersionUID = 4762996066355526524L;
    private List<FileExtra> files;
    /**
     * Starts at 0 while files starts null, so calling getFiles().size() before setFiles throws
     * NullPointerException.
     */
    private Integer uploadCount = 0;    // 已上传多少文件
    private Integer uploadType;        // 上传类型
    private Integer sender;                //发送者
    private Integer receiver;        //接收者
    /**
     * Created eagerly, so getPutExtra returns an object unless setPutExtra(null) has been called;
     * serializing the batch only succeeds if this object and the list elements are themselves
     * serializable.
     */
    private PutExtra putExtra = new PutExtra();


    public PutExtra getPutExtra() {
        return putExtra;
    }

    public void setPutExtra(PutExtra putExtra) {
        this.putExtra = putExtra;
    }

    public List<FileExtra> getFiles() {
        return files;
    }

    public void setFiles(List<FileExtra> files) {
        this.files = files;
    }

    public Integer getUploadCount() {
        return uploadCount;
    }

    public void setUploadCount(Integer uploadCount) {
        this.uploadCount = uploadCount;
    }

    public Integer getUploadType() {
        return uploadType;
    }

    public void setUploadType(Integer uploadType) {
        this.uploadType = uploadType;
    }

    public Integer getSender() {
        return sender;
    }

    public void setSender(Integer sender) {
        this.sender = sender;
    }

    public Integer getReceiver() {
        return receiver;
    }

    public void setReceiver(Integer receiver) {
        this.receiver = receiver;
    }
}
