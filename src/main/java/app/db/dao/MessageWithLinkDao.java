/*
 * Declares Room queries over message_with_link_entity, each scoped by conversation type, target
 * and channel. Inserts replace rows that clash, and reads return pages ordered newest first.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualatec.im.db.dbentity.MessageWithLinkEntity;

import java.util.List;

@Dao
public interface MessageWithLinkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = MessageWithLinkEntity.class)
    void insert(MessageWithLinkEntity messageWithLink);

    @Insert(onConflict = OnConflictStrategy.REPLACE, entity = MessageWithLinkEntity.class)
    void insertAll(List<MessageWithLinkEntity> messageWithLinks);

    /**
     * Pages backwards, with sendTime exclusive. For example, after findRecent returns send times
     * 50, 40 and 30, passing 30 returns rows older than 30. Note that size comes before sendTime
     * in the parameters.
     */
    @Query("SELECT * FROM message_with_link_entity WHERE conversation_type =:conversationType AND target_id=:targetId AND channel_id=:channelId AND send_time <:sendTime ORDER by send_time DESC LIMIT :size")
    List<MessageWithLinkEntity> findBefore(int conversationType, String targetId, String channelId, int size, long sendTime);

    @Query("SELECT * FROM message_with_link_entity WHERE conversation_type =:conversationType AND target_id=:targetId AND channel_id=:channelId ORDER by send_time DESC LIMIT :size")
    List<MessageWithLinkEntity> findRecent(int conversationType, String targetId, String channelId, int size);

    @Query("DELETE FROM message_with_link_entity WHERE conversation_type =:conversationType AND target_id=:targetId AND channel_id=:channelId AND message_uid=:uid")
    void deleteByUid(int conversationType, String targetId, String channelId, String uid);

    /**
     * Room expands uIdList into one placeholder per element, so every listed uid in the
     * conversation is removed in one statement.
     */
    @Query("DELETE FROM message_with_link_entity WHERE conversation_type =:conversationType AND target_id=:targetId AND channel_id=:channelId AND message_uid IN(:uIdList)")
    void deleteByUids(int conversationType, String targetId, String channelId, List<String> uIdList);
}
