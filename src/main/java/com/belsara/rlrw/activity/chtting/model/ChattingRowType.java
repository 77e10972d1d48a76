/*
 * Chat row kinds, a received and a transmitted kind for each content type, each carrying an int
 * id.
 */
package com.belsara.rlrw.activity.chtting.model;

/**
 * 聊天条目类型，id 从0连续编号（作列表的 view type）
 */
public enum ChattingRowType {
    /**
     * Even ids are received rows and odd ids are transmitted rows.
     */
    DESCRIPTION_ROW_RECEIVED(0),
    DESCRIPTION_ROW_TRANSMIT(1),
    VOICE_ROW_RECEIVED(2),
    VOICE_ROW_TRANSMIT(3),
    FILE_ROW_RECEIVED(4),
    FILE_ROW_TRANSMIT(5),
    IMAGE_ROW_RECEIVED(6),
    IMAGE_ROW_TRANSMIT(7);

    private final int id;

    ChattingRowType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
