/*
 * Singleton that fans incoming SDK events out to registered OnMessageChange listeners, passing
 * each the sender or group id. For a received chat message, it first sets the "isNotifaction"
 * preference and starts VibrationMusicService.
 */
package com.belsara.rlrw.activity.chtting.model;

import android.content.Context;
import android.content.Intent;

import com.belsara.rlrw.core.CCPAppManager;
import com.belsara.rlrw.db.OnMessageChange;
import com.belsara.rlrw.service.VibrationMusicService;
import com.belsara.rlrw.util.MySharePreferences;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 处理SDK推送的消息：通知监听者消息来自谁，收到消息时提醒用户
 */
public class IMChattingHelper {
    /**
     * Created lazily by the synchronized getInstance and kept for the life of the process.
     */
    private static IMChattingHelper instance;
    /**
     * Copy-on-write lets notifyChange loop over a snapshot while listeners register or unregister
     * during a notification.
     */
    private final List<OnMessageChange> listeners = new CopyOnWriteArrayList<>();

    public static synchronized IMChattingHelper getInstance() {
        if (instance == null) {
            instance = new IMChattingHelper();
        }
        return instance;
    }

    public void registerMessageChange(OnMessageChange listener) {
        // Null and duplicate listeners are ignored, so each listener hears each event once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterMessageChange(OnMessageChange listener) {
        listeners.remove(listener);
    }

    private void notifyChange(String from) {
        for (OnMessageChange listener : listeners) {
            listener.onChanged(from);
        }
    }

    /**
     * 收到消息：置通知标记并启动提醒服务（按 NoticeSetting 响铃/振动）
     */
    public void OnReceivedMessage(ECMessage msg) {
        if (msg == null) {
            return;
        }
        // Requires CCPAppManager to hold a context, set at application start or by
        // SDKCoreHelper.init.
        Context context = CCPAppManager.getContext();
        MySharePreferences.putBoolean(context, "isNotifaction", true);
        context.startService(new Intent(context, VibrationMusicService.class));
        // Listeners are told after the reminder service starts, with getForm() as the source.
        notifyChange(msg.getForm());
    }

    public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage notice) {
        if (notice != null) {
            // For group notices, the reported source is the group id, not a user.
            notifyChange(notice.getGroupId());
        }
    }

    public void onReceiveMessageNotify(ECMessageNotify notify) {
        if (notify != null) {
            notifyChange(notify.getSender());
        }
    }
}
