package com.alnonor.shht.webinterface.model;

/**
 * @Describe 注册认证证件信息（添加身份证、律师证、房产证）
 */
public class W_MemberCerAdd extends W_Base {
}
