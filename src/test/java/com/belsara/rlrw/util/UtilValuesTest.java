/*
 * Checks small value helpers: MimeTypes lookup by file extension, the People emoji table, the
 * masking done by UtilEncryption, and the three values UtilProperties reads from configuration
 * with JFMApplication.DEBUG off and on.
 */
package com.belsara.rlrw.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.belsara.rlrw.JFMApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilValuesTest {

    @Test
    public void mimeTypeBySystemThenRegisteredElseAny() {
        MimeTypes mimeTypes = new MimeTypes();
        // The extension is registered with a dot and in upper case, yet doc.Rlrw matches it, so
        // lookups ignore case.
        mimeTypes.put("application/x-rlrw", ".RLRW");
        // png is answered without any registration.
        assertEquals("image/png", mimeTypes.getMimeType("/sdcard/pic.png"));
        assertEquals("application/x-rlrw", mimeTypes.getMimeType("doc.Rlrw"));
        assertEquals("*/*", mimeTypes.getMimeType("a.unknownext"));
        assertEquals("*/*", mimeTypes.getMimeType("dir.d/noext"));
    }

    @Test
    public void peopleTableHoldsEmojiStrings() {
        // The table has 189 entries; index 0 holds a surrogate pair and index 4 a single char, so
        // entries are whole characters stored as strings.
        assertEquals(189, People.DATA.length);
        assertEquals("\uD83D\uDE04", People.DATA[0].getEmoji());
        assertEquals("\u263a", People.DATA[4].getEmoji());
    }

    @Test
    public void encryptionMasksPhoneAndIdOnlyAtTheirLengths() {
        // An 11-digit phone keeps its first 3 and last 5 digits with one star between, 138 then *
        // then 45678; 10 digits come back unchanged.
        assertEquals("138*45678", UtilEncryption.EncryptPhone("13812345678"));
        assertEquals("1381234567", UtilEncryption.EncryptPhone("1381234567"));
        // An 18-character id keeps its first 6 and last 5, 110101 then * then 11234; 17 characters
        // come back unchanged.
        assertEquals("110101*11234", UtilEncryption.EncryptID("110101199001011234"));
        assertEquals("11010119900101123", UtilEncryption.EncryptID("11010119900101123"));
    }

    @Test
    public void propertiesReadConfigAndConfigDebug() {
        // Both modes must give the same three values; DEBUG is a static shared with other tests,
        // so it is reset in finally.
        String[] expected = {"1", "1", "http://127.0.0.1:18090/"};
        assertArrayEquals(expected, UtilProperties.getInstance().getProperties(RuntimeEnvironment.getApplication()));
        JFMApplication.DEBUG = true;
        try {
            assertArrayEquals(expected, UtilProperties.getInstance().getProperties(RuntimeEnvironment.getApplication()));
        } finally {
            JFMApplication.DEBUG = false;
        }
    }
}
