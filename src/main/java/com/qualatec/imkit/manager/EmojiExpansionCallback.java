/*
 * Handles the result of an operation tied to an emoji, a message and an expansion map. On success
 * it fetches the message by its UID and passes the result to MessageExpansionCallback. That class,
 * and ExpansionUserInfoCallback after it, read this object's package-private fields. On failure it
 * may show a toast, then posts an unsuccessful UiMessage on the emoji_log_event bus channel.
 */
package com.qualatec.imkit.manager;

import com.qualatec.im.common.R;
import com.qualatec.imkit.model.UiMessage;

import util.ToastUtils;

import bus.LiveDataBus;

import io.rong.imlib.model.Message;
import io.rong.imlib.RongIMClient;

import java.util.Map;

public class EmojiExpansionCallback extends RongIMClient.OperationCallback {

    final IMCenter center;
    final String messageId;
    final String emoji;
    final Message message;
    final Map expansion;

    public EmojiExpansionCallback(IMCenter center, String messageId, String emoji, Message message, Map expansion) {
        this.center = center;
        this.messageId = messageId;
        this.emoji = emoji;
        this.message = message;
        this.expansion = expansion;
    }

    @Override
    public void onSuccess() {
        //获取迎合emoji的messageId之后，回调给UI层更新最新的消息扩展和发送定向通知
        RongIMClient.getInstance().getMessageByUid(messageId, new MessageExpansionCallback(this));
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorInfo) {
        // The cannot-expand case is matched on the error's string form, while the other two cases
        // use enum identity. Any other code shows no toast but still reaches the failure post
        // below.
        if ("RC_MESSAGE_CANT_EXPAND".equals(errorInfo.toString())) {
            ToastUtils.show(center.getContext(), center.getContext().getString(R.string.kit_cant_quick_action_emoji_txt));
        } else if (errorInfo == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID) {
            ToastUtils.show(center.getContext(), center.getContext().getString(R.string.baselib_common_network_unavailable));
        } else if (errorInfo == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
            ToastUtils.show(center.getContext(), center.getContext().getString(R.string.rc_rejected_by_blacklist_prompt));
        }
        UiMessage uiMessage = new UiMessage(message);
        uiMessage.setMsgOperationSuccess(false);
        LiveDataBus.get().with("emoji_log_event").post(uiMessage);
    }
}
