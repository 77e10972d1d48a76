/*
 * Checks that each start of VibrationMusicService clears the isNotifaction flag and alerts as the
 * NoticeSetting preference says: 1 plays a sound, 2 vibrates and 3 does both. The alert finishes
 * after startCommand returns and keeps its SoundPool in a private field named pool, so the tests
 * poll that field by reflection and use the shadow pool to complete loading and detect playback. A
 * second test checks that each new sound alert releases the pool from the one before, and that
 * destroying the service releases the last one.
 */
package com.belsara.rlrw.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;

import com.belsara.rlrw.R;
import com.belsara.rlrw.util.MySharePreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class VibrationMusicServiceTest {

    @Test
    public void alertsPerNoticeSetting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        // {NoticeSetting, vibrates, plays sound}
        int[][] cases = {{1, 0, 1}, {2, 1, 0}, {3, 1, 1}};
        for (int[] c : cases) {
            // The static vibrator state is reset for each row, so a pattern left by the previous
            // row cannot satisfy this row's vibration check.
            ShadowVibrator.reset();
            // The flag is set true before every start because the service sets it false, as the
            // next assertion checks.
            MySharePreferences.putBoolean(app, "isNotifaction", true);
            MySharePreferences.putInteger(app, "NoticeSetting", c[0]);
            VibrationMusicService service = Robolectric.buildService(VibrationMusicService.class)
                    .create().startCommand(0, 1).get();
            assertFalse(MySharePreferences.getBoolean(app, "isNotifaction", true));
            boolean played = false;
            // Polls every 10 ms for at most 500 rounds, about five seconds; && binds tighter than
            // ||, so the loop goes on while an expected vibration or an expected sound is still
            // missing.
            for (int i = 0; i < 500 && (c[1] == 1 && vibrator.getPattern() == null || c[2] == 1 && !played); i++) {
                Thread.sleep(10);
                // The field is read again on every round because the pool may appear after
                // startCommand has returned.
                SoundPool pool = ReflectionHelpers.getField(service, "pool");
                try {
                    if (pool != null) {
                        // Robolectric never finishes a load by itself, so the test marks
                        // R.raw.test as loaded and then reads playback from the same shadow.
                        shadowOf(pool).notifyResourceLoaded(R.raw.test, true);
                        played = shadowOf(pool).wasResourcePlayed(R.raw.test);
                    }
                } catch (IllegalArgumentException notLoadedYet) {
                    // load not reached yet
                }
            }
            // The extra wait gives an effect that should not happen time to show, so the checks
            // below do not pass on timing alone.
            Thread.sleep(50);
            assertEquals("vibrates, setting " + c[0], c[1] == 1, vibrator.getPattern() != null);
            assertEquals("sound, setting " + c[0], c[2] == 1, played);
            if (c[2] == 0) {
                // With sound off, no pool is created at all rather than one left unplayed.
                assertNull(ReflectionHelpers.getField(service, "pool"));
            }
        }
    }

    /**
     * Waits up to about five seconds for the pool field to hold a pool that is neither null nor
     * previous; on timeout it returns whatever the field holds, which may still be null or
     * previous.
     */
    private static SoundPool nextPool(VibrationMusicService service, SoundPool previous) throws Exception {
        SoundPool pool = null;
        for (int i = 0; i < 500 && (pool == null || pool == previous); i++) {
            Thread.sleep(10);
            pool = ReflectionHelpers.getField(service, "pool");
        }
        return pool;
    }

    private static boolean released(SoundPool pool) {
        // PlayerBase.mState is AudioPlaybackConfiguration.PLAYER_STATE_RELEASED (0) after release()
        return (int) ReflectionHelpers.getField(pool, "mState") == 0;
    }

    @Test
    public void eachSoundAlertReleasesThePreviousPoolAndDestroyTheLast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Setting 1 is sound only, so each start creates a pool and vibration plays no part.
        MySharePreferences.putInteger(app, "NoticeSetting", 1);
        MySharePreferences.putBoolean(app, "isNotifaction", true);
        ServiceController<VibrationMusicService> controller =
                Robolectric.buildService(VibrationMusicService.class).create().startCommand(0, 1);
        SoundPool first = nextPool(controller.get(), null);
        assertFalse(released(first));
        // Restores the flag that the first start cleared, so both starts run under the same
        // settings.
        MySharePreferences.putBoolean(app, "isNotifaction", true);
        controller.startCommand(0, 2);
        // Passing first makes nextPool wait until the second start has replaced it, so the checks
        // that follow see the new pool.
        SoundPool second = nextPool(controller.get(), first);
        assertTrue(released(first));
        assertFalse(released(second));
        // Destroy releases the pool that is still current.
        controller.destroy();
        assertTrue(released(second));
    }
}
