/*
 * Maps one named set of loan interest rates to the loan_rate table: four commercial-loan rates and
 * two housing-fund loan rates, each stored as a double column. LoanRateForCalcDao collects the
 * names and reads single rates by row position and column name.
 */
package com.alnonor.shht.database.table;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = S_TableName.LOAN_RATE_TABLE)
public class LoanRateForCalc extends EntityBase{
	/**
	 * These are the values getRateNames collects, one per row.
	 */
	@Column(column = "name")
	private String name;
	/**
	 * getRate must be given the column names used here, such as commercial_rate1 rather than
	 * commRate1. Being primitive doubles, rates never set on a new object are saved as 0.0 rather
	 * than null.
	 */
	@Column(column = "commercial_rate1")
	private double commRate1;	// 商贷利率
	@Column(column = "commercial_rate2")
	private double commRate2;	// 商贷利率
	@Column(column = "commercial_rate3")
	private double commRate3;	// 商贷利率
	@Column(column = "commercial_rate4")
	private double commRate4;	// 商贷利率
	@Column(column = "accumulation_rate1")
	private double accuRate1;	// 公积金贷款利率
	@Column(column = "accumulation_rate2")
	private double accuRate2;	// 公积金贷款利率
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getCommRate1() {
		return commRate1;
	}
	public void setCommRate1(double commRate1) {
		this.commRate1 = commRate1;
	}
	public double getCommRate2() {
		return commRate2;
	}
	public void setCommRate2(double commRate2) {
		this.commRate2 = commRate2;
	}
	public double getCommRate3() {
		return commRate3;
	}
	public void setCommRate3(double commRate3) {
		this.commRate3 = commRate3;
	}
	public double getCommRate4() {
		return commRate4;
	}
	public void setCommRate4(double commRate4) {
		this.commRate4 = commRate4;
	}
	public double getAccuRate1() {
		return accuRate1;
	}
	public void setAccuRate1(double accuRate1) {
		this.accuRate1 = accuRate1;
	}
	public double getAccuRate2() {
		return accuRate2;
	}
	public void setAccuRate2(double accuRate2) {
		this.accuRate2 = accuRate2;
	}
}
