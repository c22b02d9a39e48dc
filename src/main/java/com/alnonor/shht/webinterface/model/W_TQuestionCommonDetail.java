/*
 * Wraps one W_QuestionDetail on W_Base; getQuestiDetail and setQuestiDetail expose it as property
 * questiDetail.
 */
package com.alnonor.shht.webinterface.model;

/**
 * 常见问题详情
 * 
 */
public class W_TQuestionCommonDetail extends W_Base {
	W_QuestionDetail questionCommon;

	public W_QuestionDetail getQuestiDetail() {
		return questionCommon;
	}

	public void setQuestiDetail(W_QuestionDetail questiDetail) {
		this.questionCommon = questiDetail;
	}

}
