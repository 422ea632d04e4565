/*
 * Completes a history clear started by ChatActionsImpl.removeFriend. On success it clears the
 * conversation's unread status and then reports null to the caller; on error it passes the IM
 * error code on.
 */
package app.zallato;

import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.userinfo.interf.IProviderCallBack;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.RongIMClient;

public class ClearHistoryCallback extends RongIMClient.OperationCallback {
    private final ChatActionsImpl actions;
    private final int conversationType;
    private final String targetId;
    private final String channelId;
    private final IProviderCallBack callback;

    public ClearHistoryCallback(ChatActionsImpl actions, int conversationType, String targetId, String channelId, IProviderCallBack callback) {
        this.actions = actions;
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.channelId = channelId;
        this.callback = callback;
    }

    @Override
    public void onError(RongIMClient.ErrorCode errorInfo) {
        if (callback == null) {
            return;
        }
        callback.error(errorInfo.code);
    }

    @Override
    public void onSuccess() {
        // The unread status is cleared before the null check, so it happens even when no callback
        // was given.
        IMCenter.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.setValue(conversationType), targetId, channelId, null);
        if (callback == null) {
            return;
        }
        callback.callBack(null);
    }
}
