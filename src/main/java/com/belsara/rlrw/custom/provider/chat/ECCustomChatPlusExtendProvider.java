/*
 * Supplies the titles and drawable ids for the extra plus panel items, and handles a click on one
 * of them with its target id and index.
 */
package com.belsara.rlrw.custom.provider.chat;

import android.content.Context;

import com.belsara.rlrw.custom.provider.IBaseProvider;

public interface ECCustomChatPlusExtendProvider extends IBaseProvider{

    public String[] getCustomPlusTitleArray(Context context);
    public int[]  getCustomPlusDrawableArray(Context context);
    public boolean onPlusExtendedItemClick(Context context,String targetId,int index);
}
