package draft;

import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;
import com.qualatec.im.db.dbentity.DraftMessageEntity;

import java.util.Collections;
import java.util.List;

import app.db.converter.WorkDatabaseManager;
import app.util5.TaskExecutor;
import io.rong.imlib.model.Conversation;

/**
 * The draft a conversation keeps: the message a private reply answers (its UId), one row per
 * conversation in the current user's work database.
 */
public class DraftMessageTask {

    /** Stores the draft of the conversation, in the background; it replaces the conversation's earlier draft. */
    public void saveDraft(String messageUid, String channelId, String targetId, Conversation.ConversationType conversationType) {
        DraftMessageEntity entity = new DraftMessageEntity();
        entity.setConversationKey(DraftMessageEntity.conversationKey(targetId, channelId, conversationType.getValue()));
        entity.setMessageUid(messageUid);
        entity.setTargetId(targetId);
        entity.setChannelId(channelId);
        entity.setDatetime(System.currentTimeMillis());
        TaskExecutor.getInstance().runOnBackground(() -> {
            AbstractUmbrellaWorkDatabase database = WorkDatabaseManager.getInstance().getDatabase();
            if (database != null) {
                database.getDraftMessageDao().insert(entity);
            }
        });
    }

    /** The conversation's drafts, newest first, read on the caller's thread; empty without a database. */
    public List<DraftMessageEntity> getDraftsSync(String channelId, String targetId, Conversation.ConversationType conversationType) {
        AbstractUmbrellaWorkDatabase database = WorkDatabaseManager.getInstance().getDatabase();
        if (database == null) {
            return Collections.emptyList();
        }
        return database.getDraftMessageDao().getDraftsByConversation(
                DraftMessageEntity.conversationKey(targetId, channelId, conversationType.getValue()));
    }

    /** Removes the conversation's draft, in the background. */
    public void deleteDraft(String channelId, String targetId, Conversation.ConversationType conversationType) {
        String conversationKey = DraftMessageEntity.conversationKey(targetId, channelId, conversationType.getValue());
        TaskExecutor.getInstance().runOnBackground(() -> {
            AbstractUmbrellaWorkDatabase database = WorkDatabaseManager.getInstance().getDatabase();
            if (database != null) {
                database.getDraftMessageDao().delete(conversationKey);
            }
        });
    }
}
