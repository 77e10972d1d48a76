/*
 * Follows SDK notify broadcasts through PatientYuntxNotifyReceiver into its NotifyService and on
 * to the OnMessageChange listeners registered with IMChattingHelper. For each event the receiver
 * starts NotifyService with a sub-type (17 for a message, 19 for a group notice, 20 for a message
 * notify) and the payload. The test hands those recorded intents to a service instance by calling
 * onStartCommand directly, and checks that the listener got each id in order. An intent without
 * the op code is ignored, and multi-device events end in a toast rather than a service start.
 */
package com.belsara.rlrw.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.belsara.rlrw.activity.chtting.model.IMChattingHelper;
import com.belsara.rlrw.db.OnMessageChange;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.ecsdk.booter.ECNotifyReceiver;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PatientYuntxNotifyReceiverTest {

    @Test
    public void sdkEventsReachChattingHelperThroughNotifyService() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadowApp = shadowOf(app);
        final List<String> from = new ArrayList<>();
        // The listener appends each string the helper reports, so the list records the delivery
        // order.
        OnMessageChange listener = from::add;
        // The helper is a singleton, so the listener is removed in finally to keep it out of other
        // tests.
        IMChattingHelper.getInstance().registerMessageChange(listener);
        try {
            // A broadcast sent through the application reaches the receiver only after the main
            // looper is idled; the package set in event() limits it to this app.
            app.sendBroadcast(event(ECNotifyReceiver.EVENT_MESSAGE)
                    .putExtra(ECNotifyReceiver.EXTRA_DATA, new ECMessage(ECMessage.Type.TXT, ECMessage.Direction.RECEIVE, "alice")));
            shadowOf(Looper.getMainLooper()).idle();
            Intent msg = shadowApp.getNextStartedService();
            // The receiver's output is a start of NotifyService, with the message itself carried
            // under the sdk_im_message extra.
            assertEquals(PatientYuntxNotifyReceiver.NotifyService.class.getName(), msg.getComponent().getClassName());
            assertEquals(17, msg.getIntExtra(PatientYuntxNotifyReceiver.MESSAGE_SUB_TYPE, -1));
            assertEquals("alice", ((ECMessage) msg.getParcelableExtra("sdk_im_message")).getForm());

            // Robolectric only records started services and does not run them, so a real
            // NotifyService is built here and fed each recorded intent by hand.
            PatientYuntxNotifyReceiver.NotifyService service =
                    Robolectric.buildService(PatientYuntxNotifyReceiver.NotifyService.class).create().get();
            service.onStartCommand(msg, 0, 1);
            // Handling the message reaches the listener once and also starts VibrationMusicService
            // for the alert.
            assertEquals(Arrays.asList("alice"), from);
            assertEquals(VibrationMusicService.class.getName(),
                    shadowApp.getNextStartedService().getComponent().getClassName());

            // Calling onReceive directly skips the looper, so the started intent can be read at
            // once.
            PatientYuntxNotifyReceiver receiver = new PatientYuntxNotifyReceiver();
            receiver.onReceive(app, event(ECNotifyReceiver.EVENT_GROUP_NOTICE)
                    .putExtra(ECNotifyReceiver.EXTRA_DATA, new ECGroupNoticeMessage("group1")));
            Intent notice = shadowApp.getNextStartedService();
            assertEquals(19, notice.getIntExtra(PatientYuntxNotifyReceiver.MESSAGE_SUB_TYPE, -1));
            // The notice reports its group id and the notify its sender, and both are appended
            // after the first message.
            service.onStartCommand(notice, 0, 2);
            receiver.onReceive(app, event(ECNotifyReceiver.EVENT_MESSAGE_NOTIFY)
                    .putExtra(ECNotifyReceiver.EXTRA_DATA, new ECMessageNotify("bob")));
            Intent notify = shadowApp.getNextStartedService();
            assertEquals(20, notify.getIntExtra(PatientYuntxNotifyReceiver.MESSAGE_SUB_TYPE, -1));
            service.onStartCommand(notify, 0, 3);
            assertEquals(Arrays.asList("alice", "group1", "bob"), from);

            // no opcode: dropped
            Intent noOpcode = new Intent(notify);
            // The copy keeps the sub-type and payload of the last intent, so the missing
            // SERVICE_OPT_CODE is the only reason the list stays at 3.
            noOpcode.removeExtra(PatientYuntxNotifyReceiver.SERVICE_OPT_CODE);
            service.onStartCommand(noOpcode, 0, 4);
            assertEquals(3, from.size());
        } finally {
            IMChattingHelper.getInstance().unregisterMessageChange(listener);
        }

        // another device's login / logout: the SDK's broadcast gives the toast
        app.sendBroadcast(event(ECNotifyReceiver.EVENT_MULTI_DEVICE)
                .putExtra(ECNotifyReceiver.EXTRA_DATA, new ECMultiDeviceState(ECDeviceType.PC, true)));
        // The toast text depends on both the device type and the online flag, as the two cases
        // with different pairs show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的账号在另外的pc电脑端登录", ShadowToast.getTextOfLatestToast());
        app.sendBroadcast(event(ECNotifyReceiver.EVENT_MULTI_DEVICE)
                .putExtra(ECNotifyReceiver.EXTRA_DATA, new ECMultiDeviceState(ECDeviceType.ANDROID_PAD, false)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您的账号在另外的安卓pad端下线", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds the SDK notify broadcast for one event code; each caller adds its own EXTRA_DATA.
     */
    private static Intent event(int event) {
        return new Intent(ECNotifyReceiver.ACTION_NOTIFY)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(ECNotifyReceiver.EXTRA_EVENT, event);
    }
}
