/*
 * Runs a background loop that, while running is true, wakes every 500 ms and snapshots the pending
 * messages. It hands the snapshot, with a response message for the configured conversation, to
 * ResendManager.resend with 3, then blocks on a latch until a callback arrives. A matching success
 * removes the snapshot from the pending set and notifies the listener. A matching error logs,
 * reports a "messageReadReceiptFailed" analytics event and notifies the listener, but keeps the
 * messages pending for the next cycle. setConversationInfo and setRunning(true) must come before
 * start, because the loop exits at once when not running and the response message is built from
 * the fields on first use.
 */
package com.qualatec.im.conversation.messgelist.viewmodel;

import android.text.TextUtils;
import android.util.ArrayMap;

import app.upload2.UploadCallback;
import app.util.Logger2;

import app.analytics.AnalyticsTracker;

import com.qualatec.imkit.resend.ResendManager;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;

public class ReadReceiptResponseThread extends Thread {
    public Conversation.ConversationType conversationType;
    public String targetId;
    public String channelId;
    public Message cachedMessage;
    public SendReadReceiptListener listener;
    /**
     * Volatile so that setRunning(false) from another thread is seen by the loop, which then exits
     * after its current sleep or wait.
     */
    public volatile boolean running = false;
    /**
     * A copy-on-write set lets other threads add messages while the loop copies it; a message
     * already present is not added twice.
     */
    public final Set<Message> pendingMessages = new CopyOnWriteArraySet<>();

    public ReadReceiptResponseThread() {
        super("ReadReceiptResponseThread");
    }

    /**
     * Built once from the conversation fields; later setConversationInfo calls do not change the
     * cached message.
     */
    public Message getResponseMessage() {
        if (cachedMessage == null) {
            cachedMessage = new Message();
            cachedMessage.setTargetId(targetId);
            cachedMessage.setChannelId(channelId);
            cachedMessage.setConversationType(conversationType);

        }
        return cachedMessage;
    }

    public void setConversationInfo(Conversation.ConversationType conversationType, String targetId, String channelId) {
        this.targetId = targetId;
        this.channelId = channelId;
        this.conversationType = conversationType;
    }

    public void addPendingMessage(Message message) {
        pendingMessages.add(message);
    }

    public void addPendingMessages(List<Message> messages) {
        pendingMessages.addAll(messages);
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
    @Override
    public void run() {
        // A local snapshot list, reused every cycle; it shadows the field, which is reached
        // through this.
        List<Message> pendingMessages = new ArrayList<>();
        while (running) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }

            // Skips the cycle while no user is logged in or nothing is pending.
            if (RongIMClient.getInstance().getCurrentUserId() == null || this.pendingMessages.isEmpty()) {
                continue;
            }
            try {
                // A new latch per batch keeps one resend in flight at a time.
                final CountDownLatch latch = new CountDownLatch(1);
                pendingMessages.clear();
                pendingMessages.addAll(this.pendingMessages);
                ResendManager.getInstance().resend(getResponseMessage(), 3, pendingMessages, new UploadCallback() {
                    @Override
                    public void onUploadSuccess(String targetId, String channelId, int rcvCount) {
                        if (TextUtils.equals(targetId, ReadReceiptResponseThread.this.targetId) && TextUtils.equals(ReadReceiptResponseThread.this.channelId, channelId) && rcvCount == 3) {
                            // Removes only the snapshot that was sent, so messages added during
                            // the send stay pending.
                            ReadReceiptResponseThread.this.pendingMessages.removeAll(pendingMessages);
                            if (listener != null)
                            listener.onResponseUpdated(conversationType, ReadReceiptResponseThread.this.targetId);
                        }
                        latch.countDown();
                    }

                    @Override
                    public void onUploadError(String targetId, String channelId, int rcvCount, IRongCoreEnum.CoreErrorCode errorCode) {
                        if (TextUtils.equals(targetId, ReadReceiptResponseThread.this.targetId) && TextUtils.equals(ReadReceiptResponseThread.this.channelId, channelId) && rcvCount == 3) {
                            Logger2.debug("ReadReceiptResponseThread", "sendReadReceiptResponse failed, errorCode = " + errorCode);

                            // Joins the snapshot's UIds into the msg_id value of the analytics
                            // event.
                            String ids = joinMessageUids(pendingMessages);

                            ArrayMap<String, Object> params = new ArrayMap<>(4);
                            params.put("msg_id", ids);
                            params.put("read_time", 0);
                            params.put("conversationType", 3);
                            params.put("fail_reason", errorCode.getValue());
                            AnalyticsTracker.getInstance().getReporter().track("messageReadReceiptFailed", params);
                            if (listener != null)
                            listener.onResponseUpdated(conversationType, ReadReceiptResponseThread.this.targetId);
                        }
                        latch.countDown();
                    }
                });
                // Every callback counts down, even one for another conversation, so any reply
                // unblocks the loop.
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                e.printStackTrace();
            }
        }
    }
    /**
     * Copies the list, then joins the UIds with commas and no trailing comma, e.g. "a,b,c"; an
     * empty list gives "".
     */
    public final String joinMessageUids(List<Message> list) {
        List<Message> messages = new ArrayList<>(list.size());
        messages.addAll(list);
        StringBuilder ids = new StringBuilder();
        for (int index = 0; index < messages.size(); index += 1) {
            ids.append(messages.get(index).getUId());
            if (index != messages.size() - 1) {
                ids.append(",");
            }
        }
        return ids.toString();
    }
    public void setSendReadReceiptListener(SendReadReceiptListener listener) {
        this.listener = listener;
    }
    /**
     * Told after each matching success or failure for the configured conversation.
     */
    public interface SendReadReceiptListener {
        void onResponseUpdated(Conversation.ConversationType conversationType,String targetId);
    }

}
