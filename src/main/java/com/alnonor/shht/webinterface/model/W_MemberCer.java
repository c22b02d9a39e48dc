/*
 * Read-only certification data for a professional: type code, name, company, design details,
 * certificate number, awards, specialties, introduction, ID number, ID and business card images,
 * and a state code. There are no setters, so values only come from outside.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 专业人士认证资料
 */
public class W_MemberCer implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed and null when absent.
	 */
	private Integer professional;
	private String realName;
	private String company;
	private String designerType;
	private String designCase;
	private String practisingCertificateNo;
	private String awards;
	private String areasOfSpecificity;
	private String personalIntroduction;
	private String idCardNumber;
	private String idCardFrontImagePath;
	private String idCardReverseImagePath;
	private String businessCard;
	/**
	 * Boxed, so compare with equals or check for null first, because unboxing null throws.
	 */
	private Integer state;

	public Integer getProfessional() {
		return professional;
	}

	public String getRealName() {
		return realName;
	}

	public String getCompany() {
		return company;
	}

	public String getDesignerType() {
		return designerType;
	}

	public String getDesignCase() {
		return designCase;
	}

	public String getPractisingCertificateNo() {
		return practisingCertificateNo;
	}

	public String getAwards() {
		return awards;
	}

	public String getAreasOfSpecificity() {
		return areasOfSpecificity;
	}

	public String getPersonalIntroduction() {
		return personalIntroduction;
	}

	public String getIdCardNumber() {
		return idCardNumber;
	}

	public String getIdCardFrontImagePath() {
		return idCardFrontImagePath;
	}

	public String getIdCardReverseImagePath() {
		return idCardReverseImagePath;
	}

	public String getBusinessCard() {
		return businessCard;
	}

	public Integer getState() {
		return state;
	}
}
