/*
 * Validates and packs a single URL for a share request. checkParams accepts a url that is
 * non-null, non-empty and at most 10240 characters; otherwise it logs an error and returns
 * URL_SIZE_OUT_LIMIT. saveToBundle writes the url under a key taken from the STRINGS table, and
 * getType reports 5. STRINGS is filled once when the class loads and is shared by all instances.
 */
package cn.jiguang.share.wechat.validate;

import android.os.Bundle;

import cn.jiguang.share.android.api.ErrorCodeEnum;
import cn.jiguang.share.android.utils.Logger;

public class UrlParams implements ParamsChecker {
    /**
     * Built in the static block below. Index 0 serves as both the name and the log tag, index 1 as
     * the log message, and index 2 as the bundle key.
     */
    private static final String[] STRINGS;
    public String url;

    static {
        String[] strs = new String[3];
        String[] encoded = {"", "", ""};
        // Each character is XORed with a key chosen by its position mod 5, so positions 0 and 5
        // share key 117, positions 1 and 6 share 121, and so on. intern() then returns the
        // canonical String instance.
        for (int arrayIndex = 0; arrayIndex < strs.length; arrayIndex++) {
            char[] chars = encoded[arrayIndex].toCharArray();
            int len = chars.length;
            int i = 0;
            while (i < len) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 117;
                        break;
                    case 1:
                        key = 121;
                        break;
                    case 2:
                        key = 44;
                        break;
                    case 3:
                        key = 88;
                        break;
                    default:
                        key = 16;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
                i++;
            }
            strs[arrayIndex] = new String(chars).intern();
        }
        STRINGS = strs;
    }

    @Override
    public String getName() {
        return STRINGS[0];
    }

    @Override
    public void saveToBundle(Bundle bundle) {
        bundle.putString(STRINGS[2], this.url);
    }

    @Override
    public int getType() {
        return 5;
    }

    @Override
    public ErrorCodeEnum checkParams() {
        ErrorCodeEnum result;
        // The bounds are inclusive: a 10240-character url passes and a 10241-character one fails.
        // Null and empty urls get the same error code as an over-long one.
        if (this.url != null && this.url.length() != 0 && this.url.length() <= 10240) {
            result = ErrorCodeEnum.OK;
        } else {
            Logger.e(STRINGS[0], STRINGS[1]);
            result = ErrorCodeEnum.URL_SIZE_OUT_LIMIT;
        }

        return result;
    }
}
