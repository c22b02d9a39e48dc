package com.alnonor.shht.webinterface.model;

/**
 * 租写字楼详情模型
 * 
 */
public class W_RentOfficeDetail extends W_Base {
	/**
	 * isCollected and isLogin are Boolean, so null means not set rather than false.
	 */
	private W_RentOffice rentOffice;

	// 是否收藏
	private Boolean isCollected;

	// 是否登录
	private Boolean isLogin;

	public W_RentOffice getRentOffice() {
		return rentOffice;
	}

	public void setRentOffice(W_RentOffice rentOffice) {
		this.rentOffice = rentOffice;
	}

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

}
