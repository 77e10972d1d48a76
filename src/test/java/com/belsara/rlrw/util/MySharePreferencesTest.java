/*
 * Checks MySharePreferences: the login state array, typed getters that fall back to the default
 * given, and a search history kept newest first, at most five long and without repeats. Login
 * state and search history are read and written without a Context, unlike the typed put and get
 * calls.
 */
package com.belsara.rlrw.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySharePreferencesTest {

    @Test
    public void loginStateRoundTripAndTypedSettingsKeptApart() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Unset login fields read back as the string null, not as null references.
        assertArrayEquals(new String[]{"null", "null", "null", "null"}, MySharePreferences.getLoginState());
        // The array read back keeps the save order, with the user in slot 0 and the token in slot
        // 3.
        MySharePreferences.saveLoginState("user", "pwd", "Li", "tok");
        // the password is not kept on the device
        assertArrayEquals(new String[]{"user", "null", "Li", "tok"}, MySharePreferences.getLoginState());

        MySharePreferences.putString(ctx, "NoticeSetting", "3");
        MySharePreferences.putBoolean(ctx, "isNotifaction", true);
        MySharePreferences.putInteger(ctx, "count", 7);
        // Saving and then clearing the search history between the typed writes shows that clearing
        // the history leaves these other keys in place.
        MySharePreferences.saveSearchHistory("heart");
        MySharePreferences.delAllSearchHistory();
        // NoticeSetting written as a String comes back through getString with its value, not the
        // default.
        assertEquals("3", MySharePreferences.getString(ctx, "NoticeSetting", "1"));
        assertEquals(true, MySharePreferences.getBoolean(ctx, "isNotifaction", false));
        assertEquals(7, MySharePreferences.getInteger(ctx, "count", 0));
        // A missing key returns the default passed in.
        assertEquals("x", MySharePreferences.getString(ctx, "absent", "x"));
    }

    @Test
    public void searchHistoryNewestFirstAtMostFiveWithoutRepeats() {
        // An empty history reads as a one-element array holding the string null.
        assertArrayEquals(new String[]{"null"}, MySharePreferences.getSearchHistory());
        // The second a1 leaves the list as c3, b2, a1, so a repeat is dropped without moving to
        // the front; d4 and e5 fill it to five, and f6 then pushes the oldest, a1, off the end.
        for (String s : new String[]{"a1", "b2", "c3", "a1", "d4", "e5", "f6"}) {
            MySharePreferences.saveSearchHistory(s);
        }
        assertArrayEquals(new String[]{"f6", "e5", "d4", "c3", "b2"}, MySharePreferences.getSearchHistory());

        // updateSearchHistory replaces the whole list with the array given, in its order.
        MySharePreferences.updateSearchHistory(new String[]{"f6", "c3"});
        assertArrayEquals(new String[]{"f6", "c3"}, MySharePreferences.getSearchHistory());
    }
}
