/*
 * Checks two lookups keyed by an SDK message type: the chat row id chosen from type plus
 * direction, and a per-type number from getChattingMessageType. Row ids are compared against
 * ChattingRowType ids rather than literals, so the test follows a renumbering of that enum but
 * fails if the type-to-row mapping changes.
 */
package com.belsara.rlrw.activity.chtting.model;

import static org.junit.Assert.assertEquals;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessage.Direction;
import com.yuntongxun.ecsdk.ECMessage.Type;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChattingsRowUtilsTest {

    /**
     * Builds a fresh ECMessage from the given type and direction and returns its row id; the third
     * constructor argument is the same for every case, so the assertions differ only in type and
     * direction.
     */
    private static int row(Type type, Direction direction) {
        return ChattingsRowUtils.getMessageRowType(new ECMessage(type, direction, "a"));
    }

    @Test
    public void rowTypeAndLimitByMessageType() {
        // Each of the four types has its own pair of ids: receive gives the RECEIVED row and send
        // gives the TRANSMIT row, so swapping a direction in the mapping fails one of these lines.
        assertEquals(ChattingRowType.DESCRIPTION_ROW_RECEIVED.getId(), row(Type.TXT, Direction.RECEIVE));
        assertEquals(ChattingRowType.DESCRIPTION_ROW_TRANSMIT.getId(), row(Type.TXT, Direction.SEND));
        assertEquals(ChattingRowType.VOICE_ROW_RECEIVED.getId(), row(Type.VOICE, Direction.RECEIVE));
        assertEquals(ChattingRowType.VOICE_ROW_TRANSMIT.getId(), row(Type.VOICE, Direction.SEND));
        assertEquals(ChattingRowType.FILE_ROW_RECEIVED.getId(), row(Type.FILE, Direction.RECEIVE));
        assertEquals(ChattingRowType.FILE_ROW_TRANSMIT.getId(), row(Type.FILE, Direction.SEND));
        assertEquals(ChattingRowType.IMAGE_ROW_RECEIVED.getId(), row(Type.IMAGE, Direction.RECEIVE));
        assertEquals(ChattingRowType.IMAGE_ROW_TRANSMIT.getId(), row(Type.IMAGE, Direction.SEND));
        // A null type gives -1 even with a valid direction, so direction alone never selects a
        // row.
        assertEquals(-1, row(null, Direction.SEND));

        // The int returned per type is 2000 for text, 60 for voice, 1024 for file and 200 for
        // image.
        assertEquals(2000, ChattingsRowUtils.getChattingMessageType(Type.TXT));
        assertEquals(60, ChattingsRowUtils.getChattingMessageType(Type.VOICE));
        assertEquals(1024, ChattingsRowUtils.getChattingMessageType(Type.FILE));
        assertEquals(200, ChattingsRowUtils.getChattingMessageType(Type.IMAGE));
        // A null type gives 0 instead of throwing.
        assertEquals(0, ChattingsRowUtils.getChattingMessageType(null));
    }
}
