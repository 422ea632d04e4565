/*
 * Declares Room access to draft_messages rows grouped by conversation_key.
 */
package app.db.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.qualatec.im.db.dbentity.DraftMessageEntity;

import java.util.List;

@Dao
public interface DraftMessageDao {
    @Insert(onConflict = REPLACE)
    void insert(DraftMessageEntity draftMessage);

    /**
     * Drafts come newest first by datetime.
     */
    @Query("SELECT * FROM `draft_messages` WHERE conversation_key = (:conversationKey) ORDER BY datetime DESC")
    List<DraftMessageEntity> getDraftsByConversation(String conversationKey);

    /**
     * Removes every draft under the key.
     */
    @Query("DELETE FROM `draft_messages` WHERE conversation_key= (:conversationKey)")
    void delete(String conversationKey);
}
