/*
 * Detail response holding one W_SaleShop with nullable flags for the viewer's collected and
 * logged-in state.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 售商铺详情
 * 
 */
public class W_SaleShopDetail extends W_Base {

	/**
	 * May be null when unset; the flags below are kept separately and are not derived from it.
	 */
	private W_SaleShop saleShop;

	// 是否收藏
	private Boolean isCollected;

	// 是否登录
	private Boolean isLogin;

	public W_SaleShop getSaleShop() {
		return saleShop;
	}

	public void setSaleShop(W_SaleShop saleShop) {
		this.saleShop = saleShop;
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
