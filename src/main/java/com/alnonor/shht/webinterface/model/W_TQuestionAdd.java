package com.alnonor.shht.webinterface.model;

/**
 * 添加发问
 * 
 */
public class W_TQuestionAdd extends W_Base {

}
