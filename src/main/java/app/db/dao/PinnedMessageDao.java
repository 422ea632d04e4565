/*
 * Stores and reads pinned messages for each conversation by conversation_key, newest datetime
 * first, as a one-shot list or as LiveData.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualatec.im.db.dbentity.PinnedMessageEntity;

import java.util.List;

@Dao
public interface PinnedMessageDao {

    /**
     * IGNORE means pinning a message whose primary key is already stored keeps the old row.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertPinnedMessage(PinnedMessageEntity message);

    @Query("SELECT * FROM `pinned_messages` WHERE conversation_key = (:conversationKey) ORDER BY datetime DESC")
    List<PinnedMessageEntity> getPinnedMessages(String conversationKey);

    @Query("SELECT * FROM `pinned_messages` WHERE conversation_key = (:conversationKey) ORDER BY datetime DESC")
    LiveData<List<PinnedMessageEntity>> observePinnedMessages(String conversationKey);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertPinnedMessages(List<PinnedMessageEntity> messages);

    @Query("DELETE FROM `pinned_messages` WHERE conversation_key= (:conversationKey) AND message_uid=:messageUid")
    void deletePinnedMessage(String conversationKey, String messageUid);

    /**
     * Removes only the listed uids within that conversation; an empty list deletes nothing.
     */
    @Query("DELETE FROM `pinned_messages` WHERE conversation_key= (:conversationKey) AND message_uid in (:messageUids)")
    void deletePinnedMessages(String conversationKey, List<String> messageUids);
}
