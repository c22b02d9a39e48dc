/*
 * One page of W_Question entries with page number, page size and total pages; it does not extend
 * W_Base, so it carries no W_Base members.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * 常见问题列表
 * 
 */
public class W_TQuestionCommonList {
	private Integer pageNumber;// 当前页
	/**
	 * Setter keeps the given list reference; totalPage and countPerPage are stored as given and
	 * not checked against its size.
	 */
	private List<W_Question> questionCommonList;
	private Integer countPerPage;// 每页记录数
	private Integer totalPage;// 总页数

	public List<W_Question> getQuestionCommonList() {
		return questionCommonList;
	}

	public void setQuestionCommonList(List<W_Question> questionCommonList) {
		this.questionCommonList = questionCommonList;
	}

	public Integer getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public Integer getCountPerPage() {
		return countPerPage;
	}

	public void setCountPerPage(Integer countPerPage) {
		this.countPerPage = countPerPage;
	}

	public Integer getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(Integer totalPage) {
		this.totalPage = totalPage;
	}

}
