/*
 * Codes for three professional person types, matching LAWYER, SURVEYER and DESIGNER in
 * S_DataOfIntent.
 */
package com.alnonor.shht.constant;

public class S_ProfessionalType {
	/**
	 * 律师
	 */
	public static final int PERSON_TYPE_LAWYER = 1;
	/**
	 * 测量员
	 */
	public static final int PERSON_TYPE_SURVEYER = 2;
	/**
	 * 设计师
	 */
	public static final int PERSON_TYPE_DESIGNER = 3;
	
}
