/*
 * Password-reset response that adds no members to W_Base.
 */
package com.alnonor.shht.webinterface.model;

public class W_TResetPassword extends W_Base {
}
