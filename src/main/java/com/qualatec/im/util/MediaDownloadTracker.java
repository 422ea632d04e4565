/*
 * Singleton that remembers which message downloads the user started by hand and sends click and
 * completion analytics events. markDownloading stores the message id in pendingDownloads and
 * reports a click. reportDownloadComplete marks the event is_auto false when the id is pending and
 * then drops the id. onDownloadFailed also shows a failure toast for pending image, GIF or video
 * messages, rate-limited to one per three seconds.
 */
package com.qualatec.im.util;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.qualatec.im.conversation.R;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.StickerMessage;

import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.util.concurrent.ConcurrentHashMap;

import app.analytics.AnalyticsTracker;
import util.ToastUtils;

public class MediaDownloadTracker {
    /**
     * The nested holder creates the instance on the first getInstance call, and the JVM's class
     * initialization makes that creation thread-safe.
     */
    public static class InstanceHolder {
        public static final MediaDownloadTracker INSTANCE = new MediaDownloadTracker();
    }

    public static MediaDownloadTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public MediaDownloadTracker() {
    }

    public long lastToastTime = -1L;
    public final long toastIntervalMs = 3000L;
    /**
     * Used as a set, with each message id stored as both key and value. It is concurrent because
     * marking and reporting may come from different threads.
     */
    public ConcurrentHashMap<String, String> pendingDownloads = new ConcurrentHashMap<>();

    public void markDownloading(String messageId, MediaMessageContent content) {
        // An empty id is ignored entirely, so no click event is sent either.
        if (TextUtils.isEmpty(messageId)) return;
        pendingDownloads.put(messageId, messageId);

        //report media message download click event
        reportDownloadClick(content);
    }

    public void clearPending() {
        pendingDownloads.clear();
    }

    public void removePending(String messageId) {
        if (TextUtils.isEmpty(messageId)) return;

        pendingDownloads.remove(messageId);
    }

    //report media message download complete event
    public void reportDownloadComplete(Message message, String errMsg) {
        // Ids of 0 or less and non-media content produce no event.
        if (message == null || message.getMessageId() <= 0
                || message.getContent() == null || !(message.getContent() instanceof MediaMessageContent)) {
            return;
        }
        String messageId = String.valueOf(message.getMessageId());

        final MediaMessageContent content = (MediaMessageContent) message.getContent();

        ArrayMap<String, Object> attr = new ArrayMap<>();
        // Content types not listed here are tracked without a msg_type.
        if (content instanceof ImageMessage) {
            attr.put("msg_type", "picture");
        } else if (content instanceof SightMessage) {
            attr.put("msg_type", "video");
        } else if (content instanceof GIFMessage) {
            attr.put("msg_type", "gif");
        } else if (content instanceof FileMessage) {
            attr.put("msg_type", "documents");
        } else if (content instanceof BeemShareFileMessage) {
            attr.put("msg_type", "documents");
        } else if (content instanceof StickerMessage) {
            attr.put("msg_type", "sticker");
        }

        // A null or empty error message counts as success.
        if (TextUtils.isEmpty(errMsg)) {
            attr.put("is_success", true);
        } else {
            attr.put("is_success", false);
            attr.put("fail_reason", errMsg);
        }

        // A pending id means a manual download. Removing it makes any later completion for the
        // same id count as automatic.
        if (pendingDownloads.containsKey(messageId)) {
            attr.put("is_auto", false);
            pendingDownloads.remove(messageId);
        } else attr.put("is_auto", true);

        AnalyticsTracker.getInstance().getTracker().track("messageFileDownloadComplete", attr);
    }

    //report media message download click event
    public final void reportDownloadClick(MediaMessageContent content) {
        if (content == null) {
            return;
        }
        ArrayMap<String, Object> attr = new ArrayMap<>();
        // Unlike the completion event, stickers get no msg_type here.
        if (content instanceof ImageMessage) {
            attr.put("msg_type", "picture");
        } else if (content instanceof SightMessage) {
            attr.put("msg_type", "video");
        } else if (content instanceof GIFMessage) {
            attr.put("msg_type", "gif");
        } else if (content instanceof FileMessage) {
            attr.put("msg_type", "documents");
        } else if (content instanceof BeemShareFileMessage) {
            attr.put("msg_type", "documents");
        }

        AnalyticsTracker.getInstance().getTracker().track("mediaFileDownloadClick", attr);
    }

    public void onDownloadFailed(Message message, String errMsg) {
        if (message == null || message.getMessageId() <= 0) {
            return;
        }
        String messageId = String.valueOf(message.getMessageId());

        if (pendingDownloads.containsKey(messageId)) {
            long nowTime = SystemClock.elapsedRealtime();
            // Example: failures at 10000 ms and 12000 ms of uptime are only 2000 ms apart, so the
            // second shows no toast. lastToastTime moves on every pending failure, even a silent
            // one, so failures that keep arriving under 3 s apart stay silent.
            if (nowTime - lastToastTime > toastIntervalMs) {
                if (message.getContent() instanceof ImageMessage
                        || message.getContent() instanceof GIFMessage) {
                    ToastUtils.showToast(R.string.beem_conversation_image_download_fail);
                } else if (message.getContent() instanceof SightMessage) {
                    ToastUtils.showToast(R.string.beem_conversation_video_download_fail);
                }
            }
            lastToastTime = nowTime;

            // Failures for downloads that were not pending still produce a completion event,
            // without a toast.
            reportDownloadComplete(message, errMsg);
            pendingDownloads.remove(messageId);
        } else reportDownloadComplete(message, errMsg);
    }
}
