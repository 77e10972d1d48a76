/*
 * Callbacks for the conversation list: a navigation bar click, and a click, long press or menu
 * item choice on one ECConversation. Each callback returns a boolean to the code that calls it.
 */
package com.belsara.rlrw.custom.provider.conversation;

import android.content.Context;

import com.belsara.rlrw.activity.chtting.model.ECConversation;
import com.belsara.rlrw.custom.provider.IBaseProvider;

public interface ECCustomConversationListActionProvider extends IBaseProvider{

    /**
     * 右侧导航栏点击事件监听
     * @param context
     * @return
     */
    public boolean onCustomConversationListRightavigationBarClick(Context context);
    /**
     * 会话列表选中项点击事件监听
     * @param context
     * @param conversation
     * @return
     */
    public boolean onCustomConversationItemClick(Context context,ECConversation conversation);
    /**
     * 会话列表选中项长按事件监听
     * @param context
     * @param conversation
     * @return
     */
    public boolean onCustonConversationLongClick(Context context,ECConversation conversation);


    /**
     * Gets the chosen conversation together with an int where value, which is passed through as
     * given.
     */
    public boolean onCustomConversationMenuItemClick(Context context,ECConversation conversation,int where);
}
