/*
 * Thin singleton facade over an IIMProvider service that is resolved by route when the instance is
 * built; every method forwards its arguments and result to that service. The Holder class creates
 * the instance on the first getInstance call, and the private constructor triggers injection of
 * mIIMService.
 */
package com.qualatec.common.business.im;

import router.RouteNavigator;
import android.content.Context;
import android.text.Spannable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.common.business.im.interf.IIMProvider;
import com.qualatec.common.business.im.interf.OnReceiveMessageListener;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class IMProvider {

    public static class Holder {
        public static final IMProvider manager = new IMProvider();

        private Holder() {}
    }

    public static IMProvider getInstance() {
        return Holder.manager;
    }

    private IMProvider() {
        // Injection runs only here. If the route resolves nothing, mIIMService stays null and the
        // guarded methods below do nothing.
        RouteNavigator.getInstance().inject(this);
    }
    @Autowired(name = "/im/im_provider/")
    public IIMProvider mIIMService;

    public boolean onReceivedMessage(Message message, int left) {
        return mIIMService.onReceivedMessage(message,left);
    }

    public void sendMessage(String message) {
        mIIMService.sendMessage(message);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        if (mIIMService == null) {
           return;
        }
        mIIMService.addOnReceiveMessageListener(listener);
    }
    /**
     * 添加消息撤回监听器
     */
    public void addOnRecallMessageListener(RongIMClient.OnRecallMessageListener listener) {
        if (mIIMService == null) {
            return;
        }
        mIIMService.addOnRecallMessageListener(listener);
    }

    public Spannable getMessageSummary(Context context, MessageContent messageContent, Conversation.ConversationType type, String targetId,String channelId) {
        // Returns null instead of a summary when no service was injected, so callers must handle a
        // null Spannable.
        if (mIIMService == null) {
           return null;
        }
        return mIIMService.getMessageSummary(context, messageContent, type, targetId,channelId);
    }

}
