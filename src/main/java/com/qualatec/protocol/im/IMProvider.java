/*
 * Lazily created singleton that forwards IM calls to an IIMProvider found through the router. The
 * constructor asks RouteNavigator to inject the instance, which fills mIIMService by the path in
 * its Autowired annotation, so the service is resolved once, on the first getInstance call. The
 * listener-registration and summary methods tolerate a missing service by doing nothing or
 * returning null.
 */
package com.qualatec.protocol.im;

import android.content.Context;
import android.text.Spannable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.protocol.im.interf.IIMProvider;
import com.qualatec.protocol.im.interf.OnReceiveMessageListener;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.RongIMClient;

import router.RouteNavigator;

public class IMProvider {
    public static class Holder {
        /**
         * Holder idiom: the JVM creates the instance when Holder is first initialized, which
         * happens on the first getInstance call, and class initialization makes that thread-safe.
         */
        static final IMProvider manager = new IMProvider();

        private Holder() {
        }
    }

    public static IMProvider getInstance() {
        return IMProvider.Holder.manager;
    }

    public void addOnRecallMessageListener(RongIMClient.OnRecallMessageListener mRecallListener) {
        if (this.mIIMService == null) {
            return;
        }
        this.mIIMService.addOnRecallMessageListener(mRecallListener);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener mOnReceiveMessageListener) {
        if (this.mIIMService == null) {
            return;
        }
        this.mIIMService.addOnReceiveMessageListener(mOnReceiveMessageListener);
    }

    public Spannable getConvertUserNameMessageSummary(Context context, Message message) {
        if (this.mIIMService == null) {
            return null;
        }
        return this.mIIMService.getConvertUserNameMessageSummary(context, message);
    }

    public Spannable getMessageSummary(Context context, MessageContent messageContent, Message message, boolean isEncrypt) {
        if (this.mIIMService == null) {
            return null;
        }
        return this.mIIMService.getMessageSummary(context, messageContent, message, isEncrypt);
    }

    /**
     * Unlike the methods above, this method and sendMessage use mIIMService without a null check,
     * so they throw NullPointerException if no service was resolved.
     */
    public boolean onReceivedMessage(Message message, int left) {
        return this.mIIMService.onReceivedMessage(message, left);
    }

    public void sendMessage(String msg) {
        this.mIIMService.sendMessage(msg);
    }

    private IMProvider() {
        RouteNavigator.getInstance().inject(this);
    }

    @Autowired(name = "/im/im_provider/")
    IIMProvider mIIMService;
}
