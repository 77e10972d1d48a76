package com.belsara.rlrw.custom.provider.chat;

import com.belsara.rlrw.custom.provider.IBaseProvider;

/**
 * SDK聊天界面扩展提供者对象
 * 
 */
public interface ECCustomChatUIProvider extends IBaseProvider {
}
