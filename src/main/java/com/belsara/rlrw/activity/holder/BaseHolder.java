package com.belsara.rlrw.activity.holder;

/**
 * 聊天条目 view holder 的基类（IChattingRow 使用）
 */
public class BaseHolder {
}
