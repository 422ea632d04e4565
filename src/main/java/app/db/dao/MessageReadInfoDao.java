/*
 * Records read receipts and lets callers observe, per conversation, the earliest receipt at or
 * after a message's send time.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualatec.im.db.dbentity.MessageReadInfoEntity;

@Dao
public interface MessageReadInfoDao {

    /**
     * The ascending sort with LIMIT 1 picks the earliest qualifying read, and the LiveData emits
     * null until one exists. Example: sentTime 100 with reads at 90 and 150 yields the 150 row.
     */
    @Query("SELECT * FROM message_read_info_entity WHERE target_id =:targetId AND channel_id =:channelId AND "
            + "conversationType =:conversationType AND read_time >=:sentTime ORDER BY read_time ASC LIMIT 1")
    LiveData<MessageReadInfoEntity> observeFirstReadInfoAfter(
            String targetId,
            String channelId,
            long sentTime,
            int conversationType
    );


    /**
     * A receipt that collides with a stored one is dropped without error.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertMessageReadInfo(MessageReadInfoEntity messageReadInfo);

}
