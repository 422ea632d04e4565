package io.rong.imlib;

import io.rong.imlib.model.GroupMessageDeliverInfo;
import io.rong.imlib.model.PrivateMessageDeliverInfo;

import java.util.List;

/**
 * Hears delivery receipts: messages of one-to-one conversations that reached the other side, and
 * in a group conversation, how many of its members a message reached.
 */
public interface MessageDeliverListener {
    void onPrivateMessageDelivered(List<PrivateMessageDeliverInfo> privateMessageDeliverInfos);

    void onGroupMessageDelivered(String targetId, String channelId, int totalCount,
                                 List<GroupMessageDeliverInfo> groupMessageDeliverInfos);
}
