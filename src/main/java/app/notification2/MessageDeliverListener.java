/*
 * Reacts to delivery receipts from the Rong IM client by updating the locally stored messages they
 * refer to. For each private receipt it looks the message up by UID and marks it received. For
 * each group receipt it looks the message up, writes the group member count and the receipt's
 * delivery count into the message's serialized extra field, and stores that extra back. Both paths
 * are asynchronous: each receipt with a non-empty UID starts its own lookup, and the updates
 * happen in the lookup callbacks, so results can arrive in any order.
 */
package app.notification2;

import android.text.TextUtils;

import app.chat.util2.GlobalFlags;
import app.util.Logger2;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.model.ExtraModel;

import io.rong.imlib.model.GroupMessageDeliverInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.PrivateMessageDeliverInfo;
import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * 消息送达的监听器
 */
public class MessageDeliverListener implements io.rong.imlib.MessageDeliverListener {

    // 私聊送达
    @Override
    public void onPrivateMessageDelivered(List<PrivateMessageDeliverInfo> confirms) {
        Logger.get().d("MessageDeliverListenerImpl", "----onPrivateMessageDelivered-----");
        // A null or empty list does nothing; otherwise each entry is handled on its own with a
        // separate asynchronous lookup.
        if (confirms != null && confirms.size() > 0) {
            for (int i = 0; i < confirms.size(); i++) {
                PrivateMessageDeliverInfo messageDeliverInfo = confirms.get(i);
                // A receipt without an original message UID cannot be matched to a stored message,
                // so it is skipped without logging.
                if (messageDeliverInfo != null
                        && !TextUtils.isEmpty(messageDeliverInfo.getOriginalMsgUId())) {
                    RongIMClient.getInstance().getMessageByUid(
                            messageDeliverInfo.getOriginalMsgUId(),
                            new RongIMClient.ResultCallback<Message>() {
                                @Override
                                public void onSuccess(Message data1) {
                                    // A lookup that finds no message ends here without any update.
                                    if (data1 == null) return;

                                    // 0 更新消息状态
                                    if (data1.getSentStatus() != Message.SentStatus.READ) {
                                        // A message already marked READ is left alone, so a late
                                        // delivery receipt never moves it back from read to
                                        // received; any other status becomes RECEIVED.
                                        data1.setSentStatus(Message.SentStatus.RECEIVED);
                                        // Writes the changed status through the SDK; no callback
                                        // is passed, so the outcome of the write is not observed
                                        // here.
                                        RongIMClient.getInstance().setMessageSentStatus(data1, null);

                                        // 1 打印日志
                                        Logger2.verbose(
                                                "MessageDeliverListenerImpl",
                                                "onPrivateMessageDelivered ifSyncSessionFinish[update success] = "
                                                        + GlobalFlags.syncSessionFinished);
                                    }
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    // A failed lookup is only logged; the receipt is dropped and
                                    // not retried.
                                    Logger.get()
                                            .d(
                                                    "MessageDeliverListenerImpl",
                                                    "----onPrivateMessageDelivered------errorCode = "
                                                            + errorCode);
                                }
                            });
                }
            }
        }
    }

    // 群聊送达
    @Override
    public void onGroupMessageDelivered(
            String conversationInfo, String channelId, int memberCount, List<GroupMessageDeliverInfo> groupInfo) {

        Logger.get()
                .d(
                        "MessageDeliverListenerImpl",
                        " --- onGroupMessageDelivered conversationInfo.targetId  = "
                                + conversationInfo
                                + " , channelId = "
                                + channelId);
        // Without a channel id no group receipt is handled, even when the list is non-empty.
        if (TextUtils.isEmpty(channelId)) return;

        if (groupInfo != null && groupInfo.size() > 0) {
            for (int i = 0; i < groupInfo.size(); i++) {
                GroupMessageDeliverInfo messageDeliverInfo = groupInfo.get(i);
                if (messageDeliverInfo != null && !TextUtils.isEmpty(messageDeliverInfo.getMessageUId())) {
                    RongIMClient.getInstance().getMessageByUid(
                            messageDeliverInfo.getMessageUId(),
                            new RongIMClient.ResultCallback<Message>() {
                                // Values this callback writes into the extra: the member count
                                // passed to this call and this receipt's own delivery count.
                                public int groupMemberCount, groupDeliverCount;

                                {
                                    // Copied in the instance initializer when the callback is
                                    // created, so each lookup carries the counts of the receipt it
                                    // was started for.
                                    groupMemberCount = memberCount;
                                    groupDeliverCount = messageDeliverInfo.getDeliverCount();
                                }

                                @Override
                                public void onSuccess(Message data1) {
                                    if (data1 == null) return;

                                    // 打印日志
                                    Logger2.verbose(
                                            "MessageDeliverListenerImpl",
                                            "onGroupMessageDelivered ifSyncSessionFinish = "
                                                    + GlobalFlags.syncSessionFinished);

                                    // 0 校验
                                    if (TextUtils.equals(
                                            data1.getUId(), messageDeliverInfo.getMessageUId())) {
                                        // 1 反序列化扩展字段
                                        ExtraModel extraModel =
                                                MessageExtraUtils.deserializeExtraModel(data1.getExtra());

                                        // 2 set 数据
                                        extraModel.setGroupMemberCount(groupMemberCount);
                                        // Both counts overwrite the previous values in the extra.
                                        // Because lookups can finish out of order, the stored
                                        // values are whatever the last completed callback wrote,
                                        // for example a delivery count of 3 written after an
                                        // earlier-started lookup wrote 4.
                                        extraModel.setGroupDeliverCount(groupDeliverCount);

                                        // 3 更新扩展字段到SDK
                                        String extra = MessageExtraUtils.serializeExtraModel(extraModel);
                                        // Keeps the in-memory message in step with the extra
                                        // stored by the next call.
                                        data1.setExtra(extra);
                                        // Stores the extra by local message id rather than by UID,
                                        // with no callback, so a failed write is not reported
                                        // here.
                                        RongIMClient.getInstance().setMessageExtra(
                                                data1.getMessageId(), extra, null);

                                        // 4 打印日志
                                        Logger2.verbose(
                                                "MessageDeliverListenerImpl",
                                                "onGroupMessageDelivered ifSyncSessionFinish[update success] = "
                                                        + GlobalFlags.syncSessionFinished);
                                    }
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {
                                    // As with private receipts, a failed lookup is only logged and
                                    // this receipt's counts are not stored.
                                    Logger.get()
                                            .d(
                                                    "MessageDeliverListenerImpl",
                                                    "----onGroupMessageDelivered------errorCode = "
                                                            + errorCode);
                                }
                            });
                }
            }
        }
    }
}
