/*
 * Uploads the prepared files, then reports results to the IUploadFindMe it was given.
 */
package com.alnonor.shht.qiniu;

public interface IUploadQiNiu {
	public void uploadQiNiu();
	public void setUploadFindMe(IUploadFindMe uploadFindMe);
}
