/*
 * Holds the loan_rate table name used by LoanRateForCalc's @Table annotation.
 */
package com.alnonor.shht.database.table;

public class S_TableName {

	public static final String LOAN_RATE_TABLE = "loan_rate";
}
