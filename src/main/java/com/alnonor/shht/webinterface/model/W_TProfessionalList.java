/*
 * One page of W_Professional entries with page number, page size and total page count, built on
 * W_Base.
 */
package com.alnonor.shht.webinterface.model;

import java.util.List;

/**
 * 服务专家列表
 * 
 */
public class W_TProfessionalList extends W_Base {
	private Integer pageNumber;// 当前页
	private Integer countPerPage;// 每页记录数
	private Integer totalPage;// 总页数
	private List<W_Professional> professionalList;

	/**
	 * Returns and stores the list reference unchanged; the paging fields are separate values with
	 * no check against this list's size.
	 */
	public List<W_Professional> getProfessionalList() {
		return professionalList;
	}

	public void setProfessionalList(List<W_Professional> professionalList) {
		this.professionalList = professionalList;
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
