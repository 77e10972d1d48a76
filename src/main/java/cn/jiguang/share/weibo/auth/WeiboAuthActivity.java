/*
 * Supplies the top bar of a plugin-hosted authorization screen and reports cancellation to an
 * AuthorizeHelper. createContentView builds a 45 dp white bar with a clickable cancel label on the
 * left and a centered, single-line, ellipsized title. The title is read from the title field at
 * build time, so setTitle must be called first. A back press runs the superclass handling and then
 * notifyAuthCancel, which reaches the helper only while authFinished is false and a helper is set.
 * WeiboShareActivity reuses createContentView as its header.
 */
package cn.jiguang.share.weibo.auth;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.android.auth.AuthorizeHelper;
import cn.jiguang.share.android.ui.PluginActivity;
import cn.jiguang.share.android.utils.AndroidUtils;

public class WeiboAuthActivity extends PluginActivity {
    /**
     * Uses the same position-based XOR as the other classes, with the key cycle 67, 7, 104, 14,
     * 121. Index 0 is the cancel label text, index 1 the title color, and indices 2 and 3 the
     * cancel label's two state colors.
     */
    private static final String[] STRINGS;
    /**
     * Guards notifyAuthCancel: while this is false, a back press reports a cancellation.
     */
    private boolean authFinished = false;
    protected AuthorizeHelper authHelper;
    protected TextView cancelView;
    protected String title;
    protected TextView titleView;

    static {
        String[] strs = new String[4];
        String[] encoded = {"", "", "", ""};
        for (int arrayIndex = 0; arrayIndex < strs.length; arrayIndex++) {
            char[] chars = encoded[arrayIndex].toCharArray();
            int len = chars.length;
            int i = 0;
            while (i < len) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 67;
                        break;
                    case 1:
                        key = 7;
                        break;
                    case 2:
                        key = 104;
                        break;
                    case 3:
                        key = 14;
                        break;
                    default:
                        key = 121;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
                i++;
            }
            strs[arrayIndex] = new String(chars).intern();
        }
        STRINGS = strs;
    }

    /**
     * Skips the callback once authorization has finished, so a completed flow is not also reported
     * as cancelled. It also skips it when no helper is set, avoiding a call on null.
     */
    private void notifyAuthCancel() {
        if (!this.authFinished && this.authHelper != null) {
            this.authHelper.onAuthCancle();
        }

    }

    protected View createContentView() {
        RelativeLayout layout = new RelativeLayout(this.getContext());
        // The bar's height is fixed at 45 dp, converted to pixels by dp2px, and its width fills
        // the parent.
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dp2px(this.getContext(), 45)));
        layout.setBackgroundColor(Color.WHITE);
        this.cancelView = new TextView(this.getContext());
        this.cancelView.setClickable(true);
        this.cancelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
        // Color.parseColor throws IllegalArgumentException if either table entry is not a valid
        // color string, so these entries must stay well-formed.
        this.cancelView.setTextColor(AndroidUtils.createColorStateList(Color.parseColor(STRINGS[3]), Color.parseColor(STRINGS[2])));
        this.cancelView.setText(STRINGS[0]);
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        cancelParams.addRule(RelativeLayout.ALIGN_LEFT);
        cancelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        cancelParams.leftMargin = AndroidUtils.dp2px(this.getContext(), 10);
        cancelParams.rightMargin = AndroidUtils.dp2px(this.getContext(), 10);
        this.cancelView.setLayoutParams(cancelParams);
        layout.addView(this.cancelView);
        this.titleView = new TextView(this.getContext());
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
        this.titleView.setTextColor(Color.parseColor(STRINGS[1]));
        this.titleView.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView.setSingleLine(true);
        this.titleView.setGravity(Gravity.CENTER);
        // The 160 dp cap makes a long title ellipsize at its end instead of running under the
        // cancel label.
        this.titleView.setMaxWidth(AndroidUtils.dp2px(this.getContext(), 160));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.titleView.setLayoutParams(titleParams);
        layout.addView(this.titleView);
        // The title is copied once here, so calling setTitle after the view is built does not
        // change titleView.
        this.titleView.setText(this.title);
        // The listener is given this activity, and the cancel behavior lives in
        // CancelClickListener.
        this.cancelView.setOnClickListener(new CancelClickListener(this));
        return layout;
    }

    @Override
    public void onBackPress() {
        super.onBackPress();
        // Runs after the superclass back handling, so the cancel report follows whatever the host
        // does on back.
        this.notifyAuthCancel();
    }

    /**
     * Must be called before the user backs out; otherwise notifyAuthCancel finds no helper and the
     * cancel is dropped.
     */
    public void setAuthorizeHelper(AuthorizeHelper authHelper) {
        this.authHelper = authHelper;
    }

    /**
     * Takes effect only if called before createContentView runs.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
