/*
 * Contract for one kind of chat row. It reports its ChattingRowType id, builds or reuses the row's
 * view from a convertView, and fills a holder with a message's data at a list position.
 */
package com.belsara.rlrw.activity.chtting.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.belsara.rlrw.activity.holder.BaseHolder;
import com.yuntongxun.ecsdk.ECMessage;

public interface IChattingRow {
    /**
     * 返回聊天消息ChattingRow的类型,每中类型不同。
     * 类型由{@link ChattingRowType}定义
     */
    int getChatViewType();

    /**
     * 创建聊天消息条目的布局view。
     */
    View buildChatView(LayoutInflater inflater, View convertView);

    /**
     * 填充聊天消息条目的基础数据。
     */
    void buildChattingBaseData(Context mContext, BaseHolder holder, ECMessage msg, int position);
}
