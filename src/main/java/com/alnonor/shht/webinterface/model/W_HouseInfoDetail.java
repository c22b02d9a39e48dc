/*
 * Holds no data; only serialVersionUID is declared.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 资讯详情
 */
public class W_HouseInfoDetail implements Serializable {

	private static final long serialVersionUID = 1L;
}
