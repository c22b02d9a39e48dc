/*
 * Last step of the upload chain: reports uploaded files by position and outcome.
 */
package com.alnonor.shht.qiniu;

public interface IUploadFindMe {
	public void uploadFindMe();
	public void uploadFindMe(int pos,boolean isSuccess);
	public void setUploadQiNiu(IUploadQiNiu iUploadQiNiu);
}
