/*
 * Question entry with id, question text, answer text and their times. The times stay raw, unparsed
 * strings.
 */
package com.alnonor.shht.webinterface.model;

import java.io.Serializable;

/**
 * 问答
 */
public class W_Question implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tableId;
	private String question;
	private String answer;
	private String asktime;
	private String answertime;

	public Integer getTableId() {
		return tableId;
	}

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}

	public String getAsktime() {
		return asktime;
	}

	public String getAnswertime() {
		return answertime;
	}
}
