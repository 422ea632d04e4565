/*
 * Declares Room queries on conversation_location_entity rows, each found by target_id and
 * channel_id.
 */
package app.db.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.qualatec.im.db.dbentity.ConversationLocationEntity;

import java.util.List;

@Dao
public interface ConversationLocationDao2 {

    @Query("SELECT * FROM conversation_location_entity")
    List<ConversationLocationEntity> getAll();

    /**
     * REPLACE deletes a row that conflicts on a unique key and inserts the given one instead.
     */
    @Insert(onConflict = REPLACE)
    void insert(ConversationLocationEntity conversationLocationEntity);

    /**
     * Returns null when no row has both ids.
     */
    @Query("SELECT * FROM conversation_location_entity WHERE target_id = :targetId AND channel_id = :channelId")
    ConversationLocationEntity findByTargetAndChannel(String targetId, String channelId);

    /**
     * Sets all four columns at once. When no row matches, nothing is written and no row is
     * inserted.
     */
    @Query("UPDATE conversation_location_entity SET last_read_send_time =:readSendTime, offset_to_top =:offsetToTop,message_id=:messageId,sent_status=:sentStatus WHERE target_id = :targetId AND channel_id = :channelId")
    void updateSentStatus(String targetId, String channelId, Long readSendTime, int offsetToTop, int messageId, int sentStatus);
}
