package com.qualatec.imkit.resend;

import com.qualatec.imkit.manager.IMCenter;

import java.util.ArrayList;
import java.util.List;

import app.upload2.UploadCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import resend.ResendListenerManager;
import resend.RrAndSrsResendQueueProvider;

/**
 * The one entry to both resend queues: ResendQueue holds the ids of chat messages whose send failed
 * and sends them again; the read-status queue (RrAndSrsResendQueueProvider) sends read receipts
 * (types 1 sync read status, 2 private receipt, 3 group receipt list) and voice-played notices
 * (type 4) until the service takes them. The read-status loop stops while the IM service is not
 * connected and starts again when it is.
 */
public class ResendManager {

    private static final class Holder {
        private static final ResendManager INSTANCE = new ResendManager();
    }

    public static ResendManager getInstance() {
        return Holder.INSTANCE;
    }

    private final RrAndSrsResendQueueProvider readStatusQueue = new RrAndSrsResendQueueProvider();

    private volatile boolean started = false;

    private final RongIMClient.ConnectionStatusListener connectionListener = status -> {
        if (status == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            readStatusQueue.handler.post(readStatusQueue::beginResend);
        }
    };

    ResendManager() {
    }

    /**
     * After login: loads the current user's stored read-status queue and, from then on, starts its
     * loop whenever the IM service connects.
     */
    public void start() {
        if (!started) {
            started = true;
            IMCenter.getInstance().addConnectionStatusListener(connectionListener);
        }
        readStatusQueue.scheduleRecover();
        readStatusQueue.handler.post(readStatusQueue::beginResend);
    }

    /**
     * Once the user database is open: the stored queues are read again and the failed chat
     * messages are looked up and sent again.
     */
    public void tryResend() {
        start();
        ResendQueue.INSTANCE.checkLocalMessages();
    }

    public boolean isConnected() {
        return IMCenter.getInstance().getCurrentConnectionStatus()
                == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    /** A conversation screen closes: the callbacks that it handed in are dropped. */
    public void clear() {
        ResendListenerManager.getInstance().clearListeners();
    }

    /** Whether the chat message of this id waits in the resend queue. */
    public boolean isResending(int messageId) {
        return ResendQueue.INSTANCE.containsMessage(messageId);
    }

    /** The ids of the chat messages that wait to be sent again (a copy). */
    public List<Integer> getPendingIds() {
        return new ArrayList<>(ResendQueue.INSTANCE.snapshotLocalCache());
    }

    /** The chat message of this id is no longer sent again (canceled or sent). */
    public void removeMessage(int messageId) {
        ResendQueue.INSTANCE.removeMessage(messageId);
    }

    /**
     * Queues a read-status notice for the message until the service takes it; callback hears the
     * outcome.
     */
    public void resend(Message message, int resendType, List<Message> groupMessages, UploadCallback callback) {
        resend(message, resendType, groupMessages, false, callback);
    }

    /** As above; isChannelRr tells that the conversation has read receipts switched on. */
    public void resend(Message message, int resendType, List<Message> groupMessages, boolean isChannelRr,
                       UploadCallback callback) {
        readStatusQueue.enqueueResend(message, resendType, groupMessages, isChannelRr, callback);
    }
}
