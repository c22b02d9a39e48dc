/*
 * Obtains an upload token, then hands off to the uploader it was given.
 */
package com.alnonor.shht.qiniu;

public interface IGenerateUploadToken {
	public void generateUploadToken();
	public void setUploadQiNiu(IUploadQiNiu uploadQiNiu);
}
