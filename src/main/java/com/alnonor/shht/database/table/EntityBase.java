package com.alnonor.shht.database.table;

/**
 * 各表的基类：id 为自增主键，从 1 开始
 */
public class EntityBase {

	private int id;
}
