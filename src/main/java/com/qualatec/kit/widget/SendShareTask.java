/*
 * Sends every message to every selected conversation, one at a time, on a background thread. For
 * each pair it installs a fresh ShareSendCallback on the dialog with its own one-shot latch and
 * starts the send through ShareInManager. It then blocks until that callback counts the latch
 * down. After each send it posts a ProgressUpdater to the UI thread with the 1-based step index
 * and the truncated percentage; the step whose index equals total triggers the success and dismiss
 * path. Because it blocks on every send, it must not run on the UI thread.
 */
package com.qualatec.kit.widget;

import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.manager.ShareInManager;
import com.qualatec.protocol.forward.model.WhatsAppMessage;

import app.util5.TaskExecutor;

import io.rong.imlib.model.Conversation;

import java.text.NumberFormat;
import java.util.concurrent.CountDownLatch;

public class SendShareTask implements Runnable {
    public final ShareMessageDialog shareDialog;
    public final double total;

    public SendShareTask(ShareMessageDialog dialog, double total) {
        this.shareDialog = dialog;
        this.total = total;
    }

    @Override
    public void run() {
        for (int i = 0; i < shareDialog.conversations.size(); i++) {
            for (int j = 0; j < shareDialog.messages.size(); j++) {
                //点击取消后，不再发送后续消息
                if (shareDialog.cancelled) {
                    break;
                }

                WhatsAppMessage msg = shareDialog.messages.get(j);
                // The index is 1-based across all pairs. With 3 messages, conversation 1 and
                // message 0 give 1*3+0+1 = 4.
                double index = i * shareDialog.messages.size() + j + 1;
                Logger.get().d("SendMessageForShareDialog", "=>sendShareMessage pre Send curent = " + index);
                CountDownLatch cdl = new CountDownLatch(1);

                // Storing the callback on the dialog lets cancelSendMessage reach the message that
                // is currently being sent.
                shareDialog.sendCallback = new ShareSendCallback(this, index, cdl);
                shareDialog.sendCallback.reset();
                //重新设置为可以发送
                msg.setSendStatus(null);
                if (TextUtils.isEmpty(msg.getSendStatus())) {
                    shareDialog.sendCallback.setMessage(msg);
                    Logger.get().d("SendMessageForShareDialog", "sendShareMessage start send " + index + " message=" + msg);
                    Conversation conversation = shareDialog.conversations.get(i);
                    ShareInManager.getInstance().sendShareWhatsAppMessage(
                            shareDialog.activity,
                            conversation.getConversationTitle(),
                            conversation.getConversationType(),
                            conversation.getTargetId(),
                            conversation.getChannelId(),
                            msg,
                            shareDialog.sendCallback
                    );
                } else {
                    Logger.get().d("SendMessageForShareDialog", "sendShareMessage start send " + index + " message can not");
                }
                Logger.get().d("SendMessageForShareDialog", "sendShareMessage start send " + index + " message cdl.await()");
                try {
                    // Waits until ShareSendCallback counts the latch down on success or on error,
                    // which keeps the sends strictly sequential.
                    cdl.await();
                } catch (InterruptedException e) {
                    // This restores the interrupt flag and stops sending the remaining
                    // messages.
                    Thread.currentThread().interrupt();
                    e.printStackTrace();
                    Logger.get().d("SendMessageForShareDialog", "sendShareMessage index=" + index + " cdl.await() InterruptedException");
                    return;
                }
                Logger.get().d("SendMessageForShareDialog", "sendShareMessage start send " + index + "message cdl.await()=>notifiy");
                // The percentage is truncated. Step 1 of 3 gives 33.33 and shows 33; the last step
                // gives exactly 100 because index equals total.
                double p = index / total * 100;
                int pInt = (int) p;
                Logger.get().d("SendMessageForShareDialog", "sendShareMessage total progress is" + pInt + "%");
                NumberFormat numberFormat = NumberFormat.getPercentInstance();
                numberFormat.setMaximumFractionDigits(2);
                // ProgressUpdater compares this index with total to choose between showing
                // progress and showing success.
                TaskExecutor.getInstance().runOnUiThread(new ProgressUpdater(this, index, pInt));
            }
        }

    }


}
