/*
 * Releases the waiting SendShareTask loop once a message's send finishes. Each instance carries
 * one step's index and latch. Both onError and onSuccess run the superclass handling, log the
 * outcome and count the latch down, so a failed send advances the loop and the progress just as a
 * successful one does.
 */
package com.qualatec.kit.widget;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.manager.ShareInManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.concurrent.CountDownLatch;

public class ShareSendCallback extends ShareInManager.SendShareCallback {
    public final SendShareTask sendTask;
    public final double index;
    public final CountDownLatch cdl;

    public ShareSendCallback(SendShareTask sendTask, double index, CountDownLatch cdl) {
        this.sendTask = sendTask;
        this.index = index;
        this.cdl = cdl;
    }

    @Override
    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
        super.onError(message, errorCode);
        Logger.get().d("SendMessageForShareDialog", "sendShareMessage index=" + index + " onError errorCode=" + errorCode);
        cdl.countDown();
    }

    @Override
    public void onSuccess(Message message) {
        super.onSuccess(message);
        Logger.get().d("SendMessageForShareDialog", "sendShareMessage index=" + index + " onSuccess");
        cdl.countDown();
    }
}
