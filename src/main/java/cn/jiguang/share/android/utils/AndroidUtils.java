/*
 * Converts dp to pixels using the screen density, and builds text color lists in which the
 * pressed, selected and focused states share one color.
 */
package cn.jiguang.share.android.utils;

import android.content.Context;
import android.content.res.ColorStateList;

public class AndroidUtils {

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, int dp) {
        // Adds 0.5 before truncating so the result rounds; for example 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 文字颜色：按下、选中、获得焦点时用 pressed，其余用 normal
     */
    public static ColorStateList createColorStateList(int normal, int pressed) {
        // State sets are matched in order, so the empty set must stay last to act as the fallback
        // for normal.
        int[][] states = {{android.R.attr.state_pressed}, {android.R.attr.state_selected},
                {android.R.attr.state_focused}, {}};
        return new ColorStateList(states, new int[]{pressed, pressed, pressed, normal});
    }
}
