/*
 * Static helpers that delete or recall chat messages chosen in a message list, and report each
 * outcome by posting the UiMessage to the "delete_log_event" LiveDataBus channel. removeMessages
 * is the multi-select entry point: deletes go to deleteMessages, and recalls go through
 * recallSelected. recallSelected either recalls the UiMessages directly through recallMessages, or
 * reloads them by UId in batches through recallRemoteMessages, which then feeds them back into
 * recallMessages. recallMessages skips messages past the recall time limit and hands each
 * remaining one to recallMessage. Posted items carry a success flag and a multi-select type:
 * "single" for deletes and "all" for recalls.
 */
package delete.click;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.messgelist.service.UiMessageUtil;
import com.qualatec.im.util.MessageRecallUtils;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.UiMessage;
import com.qualatec.protocol.im.BaseIM;

import app.util.Logger2;
import app.util5.TaskExecutor;
import util.ToastUtils;
import cluster.MessageCluster;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessagePushConfig;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 *
 * 可复用的删除和撤回事件
 * Reusable delete and recall actions
 */
public class DeleteClickActions {

    /**
     * 撤回消息/recall messages
     */
    public static void recallAll(Context context, List<UiMessage> uiMessages) {
        // Adds no checks of its own, so uiMessages must be non-null.
        recallMessages(context, uiMessages);
    }

    /**
     * 多选删除/list select delete
     */
    public static void deleteMessages(List<UiMessage> uiMessages ) {
        // A null or empty selection returns without calling the IM layer or posting any event.
        if (CollectionUtils.isEmpty(uiMessages)) return;
        // The first message's conversation type, target and channel are used for the whole delete,
        // so every selected item is expected to belong to the same conversation.
        Message msg = uiMessages.get(0).getMessage();
        List<Integer> messageIds = new ArrayList<>();
        boolean hasRegionMessage = false;
        for (UiMessage item : uiMessages) {
            // A cluster contributes all of its ids, so one selected cluster holding three messages
            // adds three ids to the request.
            if (item instanceof MessageCluster) {
                messageIds.addAll(((MessageCluster) item).getMessageIds());
            } else {
                messageIds.add(item.getMessage().getMessageId());
            }

            // A single message with a non-empty expansion map sets the flag for the entire batch.
            if (item.getMessage() != null &&
                    item.getMessage().getExpansion() != null &&
                    !item.getMessage().getExpansion().isEmpty()) {
                hasRegionMessage = true;
            }
        }
        // The list is copied into a primitive array because the delete call takes an int array.
        int[] ids = new int[messageIds.size()];
        for (int i = 0; i < messageIds.size(); i++) {
            ids[i] = messageIds.get(i);
        }
        IMCenter.getInstance().deleteMessages(
                msg.getConversationType(),
                msg.getTargetId(),
                msg.getChannelId(),
                ids,
                null,
                hasRegionMessage,
                new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Events are posted per selected UiMessage rather than per id, so a
                        // cluster produces one event; the error path below differs only in the
                        // success flag.
                        for (UiMessage item : uiMessages) {
                            UiMessage uiMessage = item;
                            BaseIM.getInstance().notifyForegroundNotificationDeleteSendingMediaMessage(uiMessage.getMessage());
                            uiMessage.setMsgOperationSuccess(true);
                            uiMessage.setMultiSelectType("single");
                            bus.LiveDataBus.get().with("delete_log_event").post(uiMessage);
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        for (UiMessage item : uiMessages) {
                            UiMessage uiMessage = item;
                            BaseIM.getInstance().notifyForegroundNotificationDeleteSendingMediaMessage(uiMessage.getMessage());
                            uiMessage.setMsgOperationSuccess(false);
                            uiMessage.setMultiSelectType("single");
                            bus.LiveDataBus.get().with("delete_log_event").post(uiMessage);
                        }
                    }
                });
    }

    /**
     * 删除或撤回消息 多选/delete or recall messages multi selected
     */
    public static void removeMessages(Context context, List<UiMessage> uiMessages, boolean isRecall) {
        // The network check runs before the empty check, so an offline recall shows the failure
        // toast even for an empty selection.
        if (isRecall && IMCenter.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE) {
            ToastUtils.showToast(R.string.rc_recall_failed_for_network_unavailable);
            return;
        }
        if (uiMessages == null || uiMessages.isEmpty()) {
            return;
        }
        if (isRecall) {
            recallSelected(context, uiMessages);
        } else {
            deleteMessages(uiMessages);
        }
    }

    /**
     * 撤回消息 recall messages
     */
    public static void recallMessages(Context context, List<UiMessage> uiMessages) {
        // Messages outside the recall window are only counted; every other message is recalled
        // separately, each with its own callback.
        int overtimeCount = 0;
        for (UiMessage uiMessage : uiMessages) {
            if (!MessageRecallUtils.canRecallInTime(uiMessage.getMessage())) {
                overtimeCount++;
            } else {
                recallMessage(context, uiMessage);
            }
        }

        // This method can be reached from the batch callback in recallRemoteMessages, so the toast
        // is posted to the main thread. For example, a count of 0 shows nothing, 1 shows the
        // single-message text, and 3 shows the formatted text with 3.
        if (context != null) {
            int finalOvertimeCount = overtimeCount;
            TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (finalOvertimeCount == 1) {
                        ToastUtils.showToast(R.string.rc_recall_overtime_single);
                    } else if (finalOvertimeCount > 1) {
                        ToastUtils.showTextToast(context.getString(R.string.rc_recall_overtime, finalOvertimeCount));
                    }
                }
            });
        }
    }

    /**
     * 撤回远程消息 recall remote messages
     */
    public static void recallRemoteMessages(Context context,
            Conversation.ConversationType conversationType,
            String targetId,
            String channelId,
            List<String> uIds) {
        TaskExecutor.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                //每批次遍历20个 / each batch traverses 20
                int n = 0;
                // Splits the UIds into slices of at most 20; with 45 UIds the slices are [0,20),
                // [20,40) and [40,45).
                while (n < uIds.size()) {
                    int m = n + 20;
                    if (m > uIds.size()) {
                        m = uIds.size();
                    }
                    // subList is a view backed by uIds, so the caller's list must not be
                    // structurally changed while this loop runs.
                    List<String> frames = uIds.subList(n, m);
                    io.rong.imlib.ChannelClient.getInstance().getBatchLocalMessages(conversationType, targetId, channelId, frames, new IRongCoreCallback.IGetBatchLocalMessageCallback() {
                        @Override
                        public void onSuccess(List<Message> list, List<String> notExistUId) {
                            // UIds reported as missing locally are ignored; only the messages that
                            // were found are wrapped and recalled. Each batch calls recallAll on
                            // its own, so overtime toasts appear per batch.
                            List<UiMessage> uiMessageList = new ArrayList<>();
                            for (Message item : list) {
                                uiMessageList.add(UiMessageUtil.wrapForTalkList(item));
                            }
                            recallAll(context, uiMessageList);
                        }

                        @Override
                        public void onError(IRongCoreEnum.CoreErrorCode errorCode) {
                            Logger2.debug("DeleteClickActions", "getBatchLocalMessages errorCode = " + errorCode.getValue());
                        }
                    });
                    n = m;
                    // The requests are not awaited; the 10 ms pause only spaces them out, and
                    // batch callbacks may still arrive in any order.
                    SystemClock.sleep(10);
                }
            }
        });
    }


    /**
     * 单个消息撤回 Single message recall
     */
    public static void recallMessage(Context context, UiMessage uiMessage) {
        // Without a context the recall tip cannot be built, so the call does nothing and posts no
        // event.
        if (context == null) return;
        if (uiMessage == null) return;
        Message message = uiMessage.getMessage();
        // The tip uses the cached name of the current user when one is present, and a fallback
        // string otherwise. The same text becomes both the push content and the recall tip.
        String localRecallTips = "";
        String userName = UserCacheInfoManager.getInstance().getUserCacheInfo().getName();
        if (!TextUtils.isEmpty(userName)) {
            localRecallTips = context.getString(R.string.rc_recalled_a_message, userName);
        } else {
            localRecallTips = context.getString(R.string.kit_the_message_was_deleted);
        }

        MessagePushConfig pushConfig = message.getMessagePushConfig();
        // The push configuration is changed on the message object itself before the recall request
        // is sent.
        if (pushConfig != null) {
            pushConfig.setPushContent(localRecallTips);
        }
        IMCenter.getInstance().recallMessage(uiMessage.getMessage(), localRecallTips, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // On success the message is also refreshed through IMCenter, so the list can
                // redraw it in its recalled state.
                uiMessage.setMsgOperationSuccess(true);
                uiMessage.setMultiSelectType("all");
                bus.LiveDataBus.get().with("delete_log_event").post(uiMessage);
                IMCenter.getInstance().refreshMessage(uiMessage.getMessage());
            }

            @Override
            public void onError(RongIMClient.ErrorCode i) {
                // Every error code shows the network-unavailable toast, not only a connection
                // failure.
                uiMessage.setMsgOperationSuccess(false);
                uiMessage.setMultiSelectType("all");
                bus.LiveDataBus.get().with("delete_log_event").post(uiMessage);
                Logger2.debug("DeleteClickActions", "recallMessage errorCode = " + i);
                if (context != null) {
                    ToastUtils.showToast(R.string.rc_recall_failed_for_network_unavailable);
                }
            }
        });
    }

    /**
     * （多选后的）撤回消息 （multi select） recall message
     */
    public static void recallSelected(Context context, List<UiMessage> uiMessages) {
        boolean hasRegionMessage = false;
        List<String> uids = new ArrayList<>();
        // As with deletes, the first message supplies the conversation that every recalled UId is
        // looked up in.
        Conversation.ConversationType conversationType = uiMessages.get(0).getMessage().getConversationType();
        String targetId = uiMessages.get(0).getMessage().getTargetId();
        String channelId = uiMessages.get(0).getMessage().getChannelId();
        for (UiMessage item : uiMessages) {
            if (item instanceof MessageCluster) {
                uids.addAll(((MessageCluster) item).getMessageUIds());
                // A single cluster anywhere in the selection switches the whole recall to the UId
                // path, which reloads the plain messages' UIds as well.
                hasRegionMessage = true;
            } else {
                uids.add(item.getMessage().getUId());
            }
        }
        if (hasRegionMessage) {
            recallRemoteMessages(context, conversationType, targetId, channelId, uids);
        } else {
            // Without clusters the UiMessages are recalled as they are, with no local reload.
            recallMessages(context, uiMessages);
        }
    }

}
