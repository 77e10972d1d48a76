/*
 * Callback with one method, onChanged, which is passed a String named from.
 */
package com.belsara.rlrw.db;

public interface OnMessageChange {
    public void onChanged(String from);
}
