package com.alnonor.shht.webinterface.model;

/**
 * @Describe 用户-更新消息状态
 */
public class W_NoticeUpdateState extends W_Base {
}
