package com.alnonor.shht.webinterface.model;

/**
 * 消费贷添加
 * 
 */
public class W_TLoanConsumptionCerAdd extends W_Base {

}
