/*
 * Subclass of W_Question that adds no members, so it carries only what W_Question declares.
 */
package com.alnonor.shht.webinterface.model;

public class W_QuestionDetail extends W_Question {

}
