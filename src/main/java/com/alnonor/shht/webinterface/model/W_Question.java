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

	public void setTableId(Integer tableId) {
		this.tableId = tableId;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getAsktime() {
		return asktime;
	}

	public void setAsktime(String asktime) {
		this.asktime = asktime;
	}

	public String getAnswertime() {
		return answertime;
	}

	public void setAnswertime(String answertime) {
		this.answertime = answertime;
	}
}
