/*
 * Wraps one W_ProfessionalDetail, read through getProfessionalDetail; it does not extend W_Base.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 服务专家详情
 * 
 */
public class W_TProfessionalDetail {
	private W_ProfessionalDetail professional;

	public W_ProfessionalDetail getProfessionalDetail() {
		return professional;
	}
}
