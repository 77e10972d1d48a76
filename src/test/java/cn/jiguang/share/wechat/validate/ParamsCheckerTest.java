/*
 * Drives the share parameter checks for web-page and video links: null, empty and over-length URLs
 * are refused with specific codes, exactly 10240 characters passes, and a valid set is then saved
 * into a Bundle.
 */
package cn.jiguang.share.wechat.validate;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jiguang.share.android.api.ErrorCodeEnum;

@RunWith(RobolectricTestRunner.class)
public class ParamsCheckerTest {
    private static final String URL = "http://127.0.0.1/a";

    /**
     * Builds n 'a' characters: new char[n] is all '\0', which replace turns into 'a', so chars(3)
     * is "aaa".
     */
    private static String chars(int n) {
        return new String(new char[n]).replace('\0', 'a');
    }

    @Test
    public void urlParamsNeedAUrlOfAtMost10240Chars() {
        UrlParams params = new UrlParams();
        // Null, empty and 10241 characters all give the same size error, so this check does not
        // separate a missing URL from one that is too long.
        for (String bad : new String[]{null, "", chars(10241)}) {
            params.url = bad;
            assertEquals(ErrorCodeEnum.URL_SIZE_OUT_LIMIT, params.checkParams());
        }
        // 10240 is the largest accepted length, which makes the limit inclusive.
        params.url = chars(10240);
        assertEquals(ErrorCodeEnum.OK, params.checkParams());
        params.url = URL;
        assertEquals(ErrorCodeEnum.OK, params.checkParams());

        Bundle bundle = new Bundle();
        params.saveToBundle(bundle);
        assertEquals(URL, bundle.getString("")); // the key is a hidden (empty) entry
    }

    @Test
    public void videoUrlParamsNeedOneUrlAndNoneTooLong() {
        VideoUrlParams params = new VideoUrlParams();
        params.videoUrl = "";
        assertEquals(ErrorCodeEnum.VIDEO_URL_EMPTY, params.checkParams());
        // Only the empty case has its own code; an over-length video URL gets the out-of-limit
        // code.
        params.videoUrl = chars(10241);
        assertEquals(ErrorCodeEnum.VIDEO_URL_OUT_LIMIT, params.checkParams());
        // With no video URL, the link URL is still length-checked, and a valid link alone lets the
        // params pass.
        params.videoUrl = null;
        params.linkUrl = chars(10241);
        assertEquals(ErrorCodeEnum.VIDEO_URL_OUT_LIMIT, params.checkParams());
        params.linkUrl = URL;
        assertEquals(ErrorCodeEnum.OK, params.checkParams());

        // both keys are hidden (empty): the link url, put last, is what the bundle keeps
        params.videoUrl = "http://127.0.0.1/v";
        Bundle bundle = new Bundle();
        params.saveToBundle(bundle);
        assertEquals(URL, bundle.getString(""));
    }
}
