/*
 * Validates and packs the video URL and link URL of a video share. checkParams returns
 * VIDEO_URL_EMPTY only when both are null or empty. It then checks videoUrl before linkUrl against
 * a 10240-character limit, logging a distinct message for each. saveToBundle stores both values
 * under separate keys, and getType reports 4. Names, keys and messages come from STRINGS, which is
 * filled once at class load.
 */
package cn.jiguang.share.wechat.validate;

import android.os.Bundle;

import cn.jiguang.share.android.api.ErrorCodeEnum;
import cn.jiguang.share.android.utils.Logger;

public class VideoUrlParams implements ParamsChecker {
    /**
     * Filled at class load. Indices 0 and 1 are the bundle keys for videoUrl and linkUrl, index 2
     * is the name and log tag, and indices 3 to 5 are log messages.
     */
    private static final String[] STRINGS;
    public String linkUrl;
    public String videoUrl;

    static {
        String[] strs = new String[6];
        String[] encoded = {"", "", "", "", "", ""};
        for (int arrayIndex = 0; arrayIndex < strs.length; arrayIndex++) {
            char[] chars = encoded[arrayIndex].toCharArray();
            int len = chars.length;
            int i = 0;
            while (i < len) {
                int key;
                // The key cycles by position through 4, 91, 49, 43, 91 and then repeats from the
                // sixth character.
                switch (i % 5) {
                    case 0:
                        key = 4;
                        break;
                    case 1:
                        key = 91;
                        break;
                    case 2:
                        key = 49;
                        break;
                    case 3:
                        key = 43;
                        break;
                    default:
                        key = 91;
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
    public int getType() {
        return 4;
    }

    @Override
    public String getName() {

        return STRINGS[2];
    }

    @Override
    public void saveToBundle(Bundle bundle) {
        bundle.putString(STRINGS[0], this.videoUrl);
        bundle.putString(STRINGS[1], this.linkUrl);
    }

    @Override
    public ErrorCodeEnum checkParams() {
        ErrorCodeEnum result;
        // Either URL alone is enough. For example, a null videoUrl with a 20-character linkUrl
        // passes this check and, being within the limit, ends in OK.
        if ((this.videoUrl == null || this.videoUrl.length() == 0) && (this.linkUrl == null || this.linkUrl.length() == 0)) {
            Logger.e(STRINGS[2], STRINGS[5]);
            result = ErrorCodeEnum.VIDEO_URL_EMPTY;
        } else if (this.videoUrl != null && this.videoUrl.length() > 10240) {
            Logger.e(STRINGS[2], STRINGS[3]);
            result = ErrorCodeEnum.VIDEO_URL_OUT_LIMIT;
        } else if (this.linkUrl != null && this.linkUrl.length() > 10240) {
            Logger.e(STRINGS[2], STRINGS[4]);
            result = ErrorCodeEnum.VIDEO_URL_OUT_LIMIT;
        } else {
            result = ErrorCodeEnum.OK;
        }

        return result;
    }
}
