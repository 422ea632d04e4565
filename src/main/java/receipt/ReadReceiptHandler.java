/*
 * Sends read receipts for displayed messages. Group receipts go straight to onGroupInvoke.
 * Private, encrypted and E2EE receipts are gathered over a 500 ms window, and only the message
 * with the latest sent time is reported through onPrivateInvoke. The first one-to-one call in a
 * window stores pendingMessage and posts the delayed task. Later calls only replace it with a
 * newer message. sendPendingReceipt reports it and clears it, so the next call starts a new
 * window. The lock guards every change to pendingMessage.
 */
package receipt;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.model.UiMessage;

import app.util5.TaskExecutor;
import cluster.MessageCluster;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ReadReceiptHandler {
    public Message pendingMessage;
    public final Object lock = new Object();
    public ReceiptCallback<Message, UiMessage> callback;

    public ReadReceiptHandler(ReceiptCallback<Message, UiMessage> callback) {
        pendingMessage = null;
        this.callback = callback;
    }

    public void sendReadReceipt(UiMessage uiMessage) {
        Message message = uiMessage.getMessage();
        // For a cluster, the latest message decides the conversation type and is the one queued,
        // though the group log line still prints the wrapper's message id.
        if (uiMessage instanceof MessageCluster) {
            // cluster 这里发送最后一条
            message = ((MessageCluster) uiMessage).getLatestMessage();
        }
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            Logger.get().d("ReadReceiptHandler", "sendMessageReadReceipt group " + uiMessage.getMessage().getMessageId());
            callback.onGroupInvoke(uiMessage);
        } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE ||
                message.getConversationType() == Conversation.ConversationType.ENCRYPTED ||
                message.getConversationType() == Conversation.ConversationType.E2EE) {
            // 延迟处理单聊已读回执，取发送时间最新的消息
            synchronized (lock) {
                // For example, with messages sent at 1000 and 1200 within the window, the first
                // posts the timer and the second replaces it, so the receipt names 1200. An older
                // later message is kept out. Other conversation types send nothing.
                if (pendingMessage == null) {
                    pendingMessage = message;
                    TaskExecutor.INSTANCE.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendPendingReceipt();
                        }
                    }, 500);
                } else  {
                    Logger.get().d("ReadReceiptHandler", " privateSyncMessage = " + pendingMessage);
                    if (message.getSentTime() > pendingMessage.getSentTime()) {
                        pendingMessage = message;
                        Logger.get().d("ReadReceiptHandler", " privateSyncMessage.getMessageId() = " + pendingMessage.getMessageId());
                    }
                }
            }
        }
    }

    /**
     * Clearing pendingMessage after the callback lets the next sendReadReceipt post a fresh timer.
     */
    public final void sendPendingReceipt() {
        if (pendingMessage != null) {
            synchronized (lock) {
                Logger.get().d("ReadReceiptHandler", " privateSyncMessage = " + pendingMessage.getMessageId() + " , sendTime = " + pendingMessage.getSentTime());
                callback.onPrivateInvoke(pendingMessage);
                pendingMessage = null;
            }
        }
    }
}
