/*
 * Stores one reading position per target and channel pair. It looks up the existing row for that
 * pair, then either inserts the whole entity or updates the stored read time, scroll offset,
 * message id and sent status.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Transaction;

import com.qualatec.im.db.dbentity.ConversationLocationEntity;

@Dao
public abstract class ConversationLocationDao implements ConversationLocationDao2 {

    @Transaction
    public void upsertConversationLocation(ConversationLocationEntity conversationLocationEntity) {
        if (conversationLocationEntity == null) return;

        ConversationLocationEntity result = findByTargetAndChannel(conversationLocationEntity.getTargetId(),
                conversationLocationEntity.getChannelId());
        if (result == null) {
            insert(conversationLocationEntity);

        } else {
            // Only these four values are rewritten; every other field of the stored row keeps its
            // value.
            updateSentStatus(conversationLocationEntity.getTargetId(),
                    conversationLocationEntity.getChannelId(),
                    conversationLocationEntity.getLastReadTime(),
                    conversationLocationEntity.getOffsetToTop(),
                    conversationLocationEntity.getMessageId(),
                    conversationLocationEntity.getSentStatus());
        }
    }
}
