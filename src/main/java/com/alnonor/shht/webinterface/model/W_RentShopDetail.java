/*
 * Detail response wrapping one W_RentShop together with viewer flags for collected and logged-in
 * state, each a nullable Boolean.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 租商铺详情
 * 
 */
public class W_RentShopDetail extends W_Base {
	private W_RentShop rentShop;

	// 是否收藏
	private Boolean isCollected;

	// 是否登录
	private Boolean isLogin;

	public W_RentShop getRentShop() {
		return rentShop;
	}

	public void setRentShop(W_RentShop rentShop) {
		this.rentShop = rentShop;
	}

	/**
	 * The getIsCollected and setIsCollected names give a bean property named isCollected.
	 */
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
