/*
 * Receives push events from the Yuntongxun IM SDK and forwards each one as an intent to the nested
 * NotifyService, which unpacks it and passes it to IMChattingHelper. Every intent carries an event
 * code under SERVICE_OPT_CODE, either EVENT_TYPE_CALL or EVENT_TYPE_MESSAGE. Message intents also
 * carry a sub-type under MESSAGE_SUB_TYPE (17 for an ECMessage, 19 for a group notice, 20 for a
 * message notify) and the parcelable payload under "sdk_im_message". Before it dispatches, the
 * service initializes the SDK when SDKCoreHelper reports that no UI is showing. Multi-device state
 * changes only raise a toast, and call events and notification clicks are only logged.
 */
package com.belsara.rlrw.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.belsara.rlrw.activity.chtting.SDKCoreHelper;
import com.belsara.rlrw.activity.chtting.model.IMChattingHelper;
import com.belsara.rlrw.util.LogUtil;
import com.belsara.rlrw.util.ToastUtil;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.ECMultiDeviceState;
import com.yuntongxun.ecsdk.booter.ECNotifyReceiver;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

/**
 * 说明：接收云通讯推送事件，转交 NotifyService 处理
 */
public class PatientYuntxNotifyReceiver extends ECNotifyReceiver {

    public static final int EVENT_TYPE_CALL = 1;
    public static final int EVENT_TYPE_MESSAGE = 2;
    public static final String SERVICE_OPT_CODE = "service_opt_code";
    public static final String MESSAGE_SUB_TYPE = "message_type";

    /**
     * The intent names NotifyService explicitly. The service rejects a code of 0, which is also
     * what it reads when the extra is missing, so callers must pass a non-zero code.
     */
    public Intent buildServiceAction(int orginalCode) {
        Intent intent = new Intent(this.getContext(), PatientYuntxNotifyReceiver.NotifyService.class);
        intent.putExtra(SERVICE_OPT_CODE, orginalCode);
        return intent;
    }

    /**
     * The sub-type must match one of the cases in dispatchOnReceiveMessage, or the message is
     * dropped there.
     */
    public Intent buildMessageServiceAction(int orginalSubCode) {
        Intent intent = buildServiceAction(EVENT_TYPE_MESSAGE);
        intent.putExtra(MESSAGE_SUB_TYPE, orginalSubCode);
        return intent;
    }

    public void showToast(ECMultiDeviceState device) {
        // A null device state produces no toast.
        if (device != null) {
            StringBuilder builder = new StringBuilder();
            String tag = null;
            if (device.getDeviceType() == ECDeviceType.ANDROID_PAD) {
                tag = "安卓pad端";
            } else if (device.getDeviceType() == ECDeviceType.IPAD) {
                tag = "ipad设备端";
            } else if (device.getDeviceType() == ECDeviceType.PC) {
                tag = "pc电脑端";
            } else if (device.getDeviceType() == ECDeviceType.WEB) {
                tag = "web浏览器端";
            } else if (device.getDeviceType() == ECDeviceType.IPHONE) {
                tag = "苹果手机端";
            } else if (device.getDeviceType() == ECDeviceType.ANDROID_PHONE) {
                tag = "安卓手机端";
            } else if (device.getDeviceType() == ECDeviceType.UN_KNOW) {
                tag = "未知设备上";
            }
            String loginState;
            if (device.isOnline()) {
                loginState = "登录";
            } else {
                loginState = "下线";
            }
            // The toast joins a fixed prefix, the label for the other device's type and the word
            // for logging in or going offline.
            builder.append("您的账号在另外的")
                    .append(tag).append(loginState);
            ToastUtil.showMessage(builder.toString());
        }
    }

    @Override
    public void onReceivedMessage(Context context, ECMessage message) {
        // Sub-type 17 is paired with an ECMessage payload, which is the type that case 17 of
        // dispatchOnReceiveMessage reads back.
        Intent intent = buildMessageServiceAction(17);
        intent.putExtra("sdk_im_message", message);
        context.startService(intent);
    }

    @Override
    public void onCallArrived(Context context, Intent intent) {
        Intent action = buildServiceAction(EVENT_TYPE_CALL);
        // Every extra of the SDK's call intent is copied onto the service intent next to the call
        // event code.
        action.putExtras(intent);
        context.startService(action);
    }

    @Override
    public void onReceiveGroupNoticeMessage(Context context, ECGroupNoticeMessage groupMsg) {
        // Sub-type 19 carries an ECGroupNoticeMessage, matching case 19 in the service.
        Intent intent = buildMessageServiceAction(19);
        intent.putExtra("sdk_im_message", groupMsg);
        context.startService(intent);
    }

    @Override
    public void onNotificationClicked(Context context, int type, String message) {
        LogUtil.d("ECSDK_Demo.YuntxNotifyReceiver", "onNotificationClicked notifyType " + type + " ,sender " + message);
    }

    @Override
    public void onReceiveMessageNotify(Context context, ECMessageNotify notice) {
        // Sub-type 20 carries an ECMessageNotify, matching case 20 in the service.
        Intent intent = buildMessageServiceAction(20);
        intent.putExtra("sdk_im_message", notice);
        context.startService(intent);
    }

    @Override
    public void onReceiveDeviceState(Context context, ECMultiDeviceState state) {
        showToast(state);
    }

    /**
     * Started once for each forwarded event. Its start commands run on the main thread, and each
     * one is handled fully before onStartCommand returns.
     */
    public static class NotifyService extends Service {

        public static final String TAG = "ECSDK_Demo.NotifyService";

        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }

        private void receiveImp(Intent intent) {
            // A null intent can arrive when the system restarts the service without a pending
            // start.
            if (intent == null) {
                LogUtil.e(TAG, "receiveImp receiveIntent == null");
                return;
            }
            LogUtil.i(TAG, "intent:action " + intent.getAction());
            int originalCode = intent.getIntExtra(
                    PatientYuntxNotifyReceiver.SERVICE_OPT_CODE, 0);
            // 0 is the default for a missing code, so an intent that did not come from
            // buildServiceAction stops here.
            if (originalCode == 0) {
                LogUtil.e(TAG, "receiveImp invalid opcode.");
                return;
            }

            // init sdk if UI is not showing
            if (!SDKCoreHelper.isUIShowing()) {
                SDKCoreHelper.init(NotifyService.this);
            }
            // dispatch by event type
            switch (originalCode) {
                // Call events are only logged; the extras copied from the SDK are not read.
                case EVENT_TYPE_CALL:
                    LogUtil.d(TAG, "receive call event ");
                    break;
                case EVENT_TYPE_MESSAGE:
                    // IM messages receive
                    dispatchOnReceiveMessage(intent);
                    break;
                default:
                    break;

            }
        }

        @Override
        public int onStartCommand(Intent intent, int flags, int startId) {
            LogUtil.v(TAG, String.format("onStartCommand flags :%d startId :%d intent %s",
                    flags, startId, intent));
            receiveImp(intent);
            // The start mode is the one the base Service returns.
            return super.onStartCommand(intent, flags, startId);
        }

        private void dispatchOnReceiveMessage(Intent intent) {
            if (intent == null) {
                LogUtil.e(TAG, "dispatch receive message fail.");
                return;
            }
            int type = intent.getIntExtra(PatientYuntxNotifyReceiver.MESSAGE_SUB_TYPE, -1);
            // -1 means the sub-type extra is missing, so the event is ignored.
            if (type == -1) {
                return;
            }
            switch (type) {
                case 19:
                    // Each case reads the payload type that its builder stored. A sub-type paired
                    // with a different payload class would throw ClassCastException on assignment.
                    ECGroupNoticeMessage message = intent
                            .getParcelableExtra("sdk_im_message");
                    IMChattingHelper.getInstance().OnReceiveGroupNoticeMessage(message);
                    break;
                case 17:
                    ECMessage msg = intent.getParcelableExtra("sdk_im_message");
                    IMChattingHelper.getInstance().OnReceivedMessage(msg);
                    break;
                case 20:
                    ECMessageNotify notice = intent
                            .getParcelableExtra("sdk_im_message");
                    IMChattingHelper.getInstance().onReceiveMessageNotify(notice);
                    break;
                default:
                    break;

            }

        }

    }
}
