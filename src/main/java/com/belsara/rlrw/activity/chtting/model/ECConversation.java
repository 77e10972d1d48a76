package com.belsara.rlrw.activity.chtting.model;

/**
 * 会话列表中的一个会话（会话列表提供者接口使用）
 */
public class ECConversation {
}
