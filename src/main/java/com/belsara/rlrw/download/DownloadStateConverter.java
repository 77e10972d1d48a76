/*
 * Column converter that stores a DownloadState as its int value in an INTEGER column and reads it
 * back through DownloadState.valueOf.
 */
package com.belsara.rlrw.download;

import android.database.Cursor;

import org.xutils.db.converter.ColumnConverter;
import org.xutils.db.sqlite.ColumnDbType;

/**
 * xutils 数据库列转换：DownloadState <-> INTEGER
 */
public class DownloadStateConverter implements ColumnConverter<DownloadState> {

    @Override
    public DownloadState getFieldValue(Cursor cursor, int index) {
        // A NULL column stays null; any other int goes through valueOf, so an unknown number
        // becomes STOPPED.
        return cursor.isNull(index) ? null : DownloadState.valueOf(cursor.getInt(index));
    }

    @Override
    public Object fieldValue2DbValue(DownloadState fieldValue) {
        return fieldValue == null ? null : fieldValue.value();
    }

    @Override
    public ColumnDbType getColumnDbType() {
        return ColumnDbType.INTEGER;
    }
}
