package app.conversationedit;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.im.conversationlist.model.BaseUiConversation;
import com.qualatec.widget.title.home.action.entity.ConversationEditActionEntity;

import action.ConversationEditAction;
import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Conversation;

/**
 * Carries out an action of the conversation list's edit bar on the picked conversations
 * (ConversationUnreadManager), then leaves edit mode through the exit callback.
 */
public class ConversationEditManager {

    private static final String TAG = "ConversationEditManager";
    private static final ConversationEditManager INSTANCE = new ConversationEditManager();

    private Runnable exitCallback;

    private ConversationEditManager() {
    }

    public static ConversationEditManager getInstance() {
        return INSTANCE;
    }

    /** Replaces any earlier callback; returns this for chaining. */
    public ConversationEditManager setExitCallback(Runnable exitCallback) {
        this.exitCallback = exitCallback;
        return this;
    }

    /** A null action is ignored; every other one ends edit mode once it is done. */
    public void handleAction(ConversationEditActionEntity action) {
        if (action == null) {
            return;
        }
        if (action.getActionType() == ConversationEditAction.DELETE_CONVERSATION) {
            for (BaseUiConversation item : ConversationUnreadManager.getInstance().getSelectedConversations()) {
                removeConversation(item.mCore);
            }
        }
        Runnable callback = exitCallback;
        exitCallback = null;
        if (callback != null) {
            callback.run();
        }
    }

    private void removeConversation(Conversation conversation) {
        if (conversation == null) {
            return;
        }
        ChannelClient.getInstance().removeConversation(conversation.getConversationType(), conversation.getTargetId(),
                conversation.getChannelId(), new IRongCoreCallback.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean removed) {
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        Logger.get().e(TAG, "removeConversation " + conversation.getTargetId() + " failed: " + e);
                    }
                });
    }
}
