/*
 * Detail response around one W_SaleOffice, plus nullable Boolean flags telling whether the viewer
 * has collected it and is logged in.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 售写字楼详情
 * 
 */
public class W_SaleOfficeDetail extends W_Base {
	private W_SaleOffice saleOffice;// 售写字楼数据

	// 是否收藏
	private Boolean isCollected;

	// 是否登录
	private Boolean isLogin;

	public Boolean getIsCollected() {
		return isCollected;
	}

	public void setIsCollected(Boolean isCollected) {
		this.isCollected = isCollected;
	}

	public Boolean getIsLogin() {
		return isLogin;
	}

	public void setIsLogin(Boolean isLogin) {
		this.isLogin = isLogin;
	}

	/**
	 * Returns the stored reference directly, so changes made through it affect this response's
	 * content.
	 */
	public W_SaleOffice getSaleOffice() {
		return saleOffice;
	}

	public void setSaleOffice(W_SaleOffice saleOffice) {
		this.saleOffice = saleOffice;
	}
}
