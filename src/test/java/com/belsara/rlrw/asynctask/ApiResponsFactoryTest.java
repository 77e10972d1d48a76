/*
 * Checks that ApiResponsFactory.onReponseWithResult parses a JSON answer into the entity class
 * tied to the given API id, and returns null for an id it does not know, for text that is not JSON
 * and for a null body.
 */
package com.belsara.rlrw.asynctask;

import com.belsara.rlrw.entity.AliPayContent;
import com.belsara.rlrw.entity.WxPayContent;
import com.belsara.rlrw.method.ApiInterfaceTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ApiResponsFactoryTest {
    /**
     * The wx pay id is read from ApiInterfaceTool so the test follows any change to that id.
     */
    private static final String WX = ApiInterfaceTool.API_app_wx_pay.getId();

    @Test
    public void answerBecomesTheActionsClassElseNull() {
        // The cast relies on the wx id mapping to WxPayContent; a wrong mapping shows up here as a
        // ClassCastException.
        WxPayContent wx = (WxPayContent) ApiResponsFactory.onReponseWithResult(WX,
                "{\"appid\":\"a\",\"prepayid\":\"wx1\",\"timestamp\":1797000000}");
        assertEquals("wx1", wx.getPrepayid());
        // The timestamp is a JSON number, yet it compares equal to a String, so the parser turns
        // numeric values into the string field.
        assertEquals("1797000000", wx.getTimestamp());
        AliPayContent ali = (AliPayContent) ApiResponsFactory.onReponseWithResult(
                ApiInterfaceTool.API_app_alipay.getId(), "{\"orderInfo\":\"out_trade_no=1\"}");
        assertEquals("out_trade_no=1", ali.getOrderInfo());

        // An id with no registered class yields null even when the JSON is valid.
        assertNull(ApiResponsFactory.onReponseWithResult("app_unknown", "{\"appid\":\"a\"}"));
        // Unparsable text and a null body both give null rather than an exception.
        assertNull(ApiResponsFactory.onReponseWithResult(WX, "not json"));
        assertNull(ApiResponsFactory.onReponseWithResult(WX, null));
    }
}
