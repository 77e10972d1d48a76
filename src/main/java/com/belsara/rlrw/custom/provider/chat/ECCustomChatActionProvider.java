/*
 * Callbacks for chat screen events: a navigation bar click with a target id, a click on a
 * message's avatar, and a long press on a message. Each callback returns a boolean to the caller.
 */
package com.belsara.rlrw.custom.provider.chat;

import android.content.Context;

import com.belsara.rlrw.custom.provider.IBaseProvider;
import com.yuntongxun.ecsdk.ECMessage;

public interface ECCustomChatActionProvider extends IBaseProvider{
    
    public boolean onRightavigationBarClick(Context context,String targetId);
    /**
     * 点击头像响应事件
     * @param context 上下文
     * @param ecMessage 消息数据
     * @return
     */
    public boolean onMessagePortRaitClick(Context context,ECMessage ecMessage);
    

    public boolean onCustomChatMessageItemLongClick(Context context,ECMessage ecMessage);
}
