/*
 * Static helpers that map a chat SDK message to numbers used by the chat list. One gives a
 * per-type number, and the other picks a ChattingRowType id from the message's type and direction.
 */
package com.belsara.rlrw.activity.chtting.model;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMessage.Direction;
import com.yuntongxun.ecsdk.ECMessage.Type;

public class ChattingsRowUtils {
    //根据消息类型返回对应的数值
    public static int getChattingMessageType(ECMessage.Type msgType) {
        // The values are fixed per type: TXT gives 2000, VOICE 60, FILE 1024 and IMAGE 200. Any
        // other type, or null, gives 0.
        return msgType == Type.TXT ? 2000
                : msgType == Type.VOICE ? 60
                : msgType == Type.FILE ? 1024
                : msgType == Type.IMAGE ? 200 : 0;
    }

    //根据消息类型和方向返回聊天条目类型
    public static Integer getMessageRowType(ECMessage msg) {
        // msg must not be null, since getType and getDirection are read from it directly. Any
        // type other than the four below returns -1.
        Type msgType = msg.getType();
        Direction msgDirection = msg.getDirection();
        if (msgType == Type.TXT) {
            // Only RECEIVE selects the received row. Every other direction, null included, selects
            // the transmit row, so an outgoing text message gives DESCRIPTION_ROW_TRANSMIT.
            return msgDirection == Direction.RECEIVE ? ChattingRowType.DESCRIPTION_ROW_RECEIVED.getId()
                    : ChattingRowType.DESCRIPTION_ROW_TRANSMIT.getId();
        } else if (msgType == Type.VOICE) {
            return msgDirection == Direction.RECEIVE ? ChattingRowType.VOICE_ROW_RECEIVED.getId()
                    : ChattingRowType.VOICE_ROW_TRANSMIT.getId();
        } else if (msgType == Type.FILE) {
            return msgDirection == Direction.RECEIVE ? ChattingRowType.FILE_ROW_RECEIVED.getId()
                    : ChattingRowType.FILE_ROW_TRANSMIT.getId();
        } else if (msgType == Type.IMAGE) {
            return msgDirection == Direction.RECEIVE ? ChattingRowType.IMAGE_ROW_RECEIVED.getId()
                    : ChattingRowType.IMAGE_ROW_TRANSMIT.getId();
        } else {
            return -1;
        }
    }
}
