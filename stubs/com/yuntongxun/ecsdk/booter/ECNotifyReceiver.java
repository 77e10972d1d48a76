// Stand-in for the Yuntongxun IM cloud SDK's ECNotifyReceiver (the SDK is not served here): the
// app subclasses it and declares it in the manifest; the SDK's broadcast (ACTION_NOTIFY)
// names its event in EXTRA_EVENT and is handed to the matching callback.
package com.yuntongxun.ecsdk.booter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

public abstract class ECNotifyReceiver extends BroadcastReceiver {

    public static final String ACTION_NOTIFY = "com.yuntongxun.ecsdk.NOTIFY";
    /** int: one of the EVENT_* values. */
    public static final String EXTRA_EVENT = "com.yuntongxun.ecsdk.EXTRA_EVENT";
    /** Parcelable: the ECMessage, ECGroupNoticeMessage, ECMessageNotify or ECMultiDeviceState of the event. */
    public static final String EXTRA_DATA = "com.yuntongxun.ecsdk.EXTRA_DATA";
    /** int and String of a clicked notification. */
    public static final String EXTRA_NOTIFY_TYPE = "com.yuntongxun.ecsdk.EXTRA_NOTIFY_TYPE";
    public static final String EXTRA_NOTIFY_SENDER = "com.yuntongxun.ecsdk.EXTRA_NOTIFY_SENDER";

    public static final int EVENT_MESSAGE = 1;
    public static final int EVENT_CALL = 2;
    public static final int EVENT_GROUP_NOTICE = 3;
    public static final int EVENT_NOTIFICATION_CLICKED = 4;
    public static final int EVENT_MESSAGE_NOTIFY = 5;
    /** The same account logged in or out on another device. */
    public static final int EVENT_MULTI_DEVICE = 6;

    private Context context;

    /** The context of the broadcast being handled. */
    public Context getContext() {
        return context;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        if (intent == null || !ACTION_NOTIFY.equals(intent.getAction())) {
            return;
        }
        context = ctx;
        switch (intent.getIntExtra(EXTRA_EVENT, 0)) {
            case EVENT_MESSAGE:
                onReceivedMessage(ctx, (ECMessage) intent.getParcelableExtra(EXTRA_DATA));
                break;
            case EVENT_CALL:
                onCallArrived(ctx, intent);
                break;
            case EVENT_GROUP_NOTICE:
                onReceiveGroupNoticeMessage(ctx, (ECGroupNoticeMessage) intent.getParcelableExtra(EXTRA_DATA));
                break;
            case EVENT_NOTIFICATION_CLICKED:
                onNotificationClicked(ctx, intent.getIntExtra(EXTRA_NOTIFY_TYPE, 0),
                        intent.getStringExtra(EXTRA_NOTIFY_SENDER));
                break;
            case EVENT_MESSAGE_NOTIFY:
                onReceiveMessageNotify(ctx, (ECMessageNotify) intent.getParcelableExtra(EXTRA_DATA));
                break;
            case EVENT_MULTI_DEVICE:
                onReceiveDeviceState(ctx, (ECMultiDeviceState) intent.getParcelableExtra(EXTRA_DATA));
                break;
            default:
                break;
        }
    }

    public abstract void onReceivedMessage(Context context, ECMessage message);

    public abstract void onCallArrived(Context context, Intent intent);

    public abstract void onReceiveGroupNoticeMessage(Context context, ECGroupNoticeMessage notice);

    public abstract void onNotificationClicked(Context context, int notifyType, String sender);

    public abstract void onReceiveMessageNotify(Context context, ECMessageNotify notify);

    public abstract void onReceiveDeviceState(Context context, ECMultiDeviceState state);
}
