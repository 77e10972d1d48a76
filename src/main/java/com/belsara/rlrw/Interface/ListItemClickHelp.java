/*
 * Callback for a click on a child view of a list item, passing the item position and view id.
 */
package com.belsara.rlrw.Interface;

import android.view.View;

public interface ListItemClickHelp {

    void onClick(View view, View v, int Position, int viewId);


}
