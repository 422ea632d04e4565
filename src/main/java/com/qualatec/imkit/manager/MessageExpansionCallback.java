/*
 * Second step after a successful emoji operation. It receives the message fetched by UID,
 * announces success on two bus channels, and tells BaseIM to refresh that message's expansion with
 * the map held by the EmojiExpansionCallback. It then requests the current user's profile so that
 * ExpansionUserInfoCallback can notify the message's sender. It skips that request when the sender
 * is the current user.
 */
package com.qualatec.imkit.manager;

import android.text.TextUtils;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.BaseIM;

import clientholder.ServiceRegistry;

import bus.LiveDataBus;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

public class MessageExpansionCallback extends RongIMClient.ResultCallback<Message> {

    final EmojiExpansionCallback emojiCallback;

    public MessageExpansionCallback(EmojiExpansionCallback emojiCallback) {
        this.emojiCallback = emojiCallback;
    }

    @Override
    public void onSuccess(Message message) {
        // A null lookup result only logs. Neither a success nor a failure event is posted, so
        // emoji_log_event listeners hear nothing for this call.
        if (message == null) {
            Logger.get().d("updateMessageExpansion emoji=" + emojiCallback.emoji + " message is null");
            return;
        }
        UiMessage uiMessage = new UiMessage(emojiCallback.message);
        uiMessage.setMsgOperationSuccess(true);
        LiveDataBus.get().with("emoji_log_event").post(uiMessage); //全局监听emoji点赞成功
        LiveDataBus.get().with("key_cluster_cancel_reply").post(uiMessage);
        //通知UI层更新消息的扩展信息
        BaseIM.getInstance().notifyMessageExpansionUpdate(message, emojiCallback.expansion);
        String currentUserId = RongIMClient.getInstance().getCurrentUserId();
        // TextUtils.equals treats two nulls as equal, so if both ids are null this also returns
        // early without notifying anyone.
        if (TextUtils.equals(message.getSenderUserId(), currentUserId)) {
            //当前登录的用户跟消息的所有者为同一用户，不发送定向消息
            Logger.get().d("updateMessageExpansion emoji=" + emojiCallback.emoji + " is by self, don't send directionalMessage");
            return;
        }
        Logger.get().d("updateMessageExpansion emoji=" + emojiCallback.emoji);
        String uId = message.getUId();
        //取用户信息，组包发给消息所有者
        ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(currentUserId, new ExpansionUserInfoCallback(this, message, uId));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorInfo) {
        UiMessage uiMessage = new UiMessage(emojiCallback.message);
        uiMessage.setMsgOperationSuccess(false);
        LiveDataBus.get().with("emoji_log_event").post(uiMessage);
    }
}
