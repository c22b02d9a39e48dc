/*
 * Wraps one W_QuestionDetail on W_Base, exposed through getQuestiDetail and setQuestiDetail as
 * property questiDetail.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 最新问题详情
 * 
 */
public class W_TQuestionNewestDetail extends W_Base {
	W_QuestionDetail questionNewest;

	public W_QuestionDetail getQuestiDetail() {
		return questionNewest;
	}

	public void setQuestiDetail(W_QuestionDetail questiDetail) {
		this.questionNewest = questiDetail;
	}

}
