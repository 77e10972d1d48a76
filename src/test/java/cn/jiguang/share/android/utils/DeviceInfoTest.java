/*
 * Checks under Robolectric that DeviceInfo.init fills in the package name, OS release, model and
 * screen size from the running app and device. It also checks that the generated uuid stays the
 * same when init runs a second time.
 */
package cn.jiguang.share.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.util.DisplayMetrics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void initFillsTheDeviceAndKeepsItsUuid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a signed app as the host would have it (Robolectric's package has no signature)
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.signatures = new Signature[]{new Signature(new byte[]{1, 2, 3, 4})};
        shadowOf(app.getPackageManager()).installPackage(info);

        DeviceInfo device = DeviceInfo.getInstance();
        // The instance is shared and may already be set up by another test, so the flag is cleared
        // first to make init run in full.
        device.setInit(false);
        device.init(app);
        assertTrue(device.isInit());
        assertEquals(app.getPackageName(), device.getPkgname());
        assertEquals(Build.VERSION.RELEASE, device.getOsRelease());
        assertEquals(Build.MODEL, device.getModel());
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        // The width and height must equal the pixel sizes in the app's default display metrics.
        assertEquals(dm.widthPixels, device.getWidth());
        assertEquals(dm.heightPixels, device.getHeight());
        String uuid = device.getUuid();
        assertFalse(uuid.isEmpty());
        // no mac, imei or android id here: the sole id falls back to the uuid
        assertEquals(uuid, device.getSoleId());
        assertTrue(device.toString().contains(app.getPackageName()));

        // Clearing the flag and initialising again shows that the uuid is kept rather than
        // generated anew.
        device.setInit(false);
        device.init(app);
        assertEquals(uuid, device.getUuid());
    }
}
