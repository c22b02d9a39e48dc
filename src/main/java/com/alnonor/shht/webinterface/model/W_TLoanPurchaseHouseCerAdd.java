/*
 * Adds no members to W_Base, so it carries only W_Base content.
 */
package com.alnonor.shht.webinterface.model;

public class W_TLoanPurchaseHouseCerAdd extends W_Base {

}
