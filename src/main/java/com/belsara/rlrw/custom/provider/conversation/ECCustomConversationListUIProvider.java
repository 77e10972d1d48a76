package com.belsara.rlrw.custom.provider.conversation;

import android.support.v4.app.Fragment;

import com.belsara.rlrw.activity.chtting.model.ECConversation;
import com.belsara.rlrw.custom.provider.IBaseProvider;

import java.util.List;

/**
 * 会话列表UI提供接口
 */
public interface ECCustomConversationListUIProvider extends IBaseProvider{
    /**
     * 列表长按自定义菜单
     * @param fragment
     * @param conversation
     * @return
     */
    public List<String> getCustomConversationItemLongClickMenu(Fragment fragment,ECConversation conversation);
}
