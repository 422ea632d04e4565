/*
 * Declares Room access to starred_message rows. Every query here only sees rows with status 1.
 * deleteWithStatus sets status to 0 and does not remove rows.
 */
package app.db.dao;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.qualatec.im.db.dbentity.VeldaTorEntity;

import java.util.List;

@Dao
public interface VeldaTorDao {
    /**
     * Newest first by dateTime; the LiveData reruns when the table changes.
     */
    @Query("SELECT * FROM `starred_message` WHERE status = 1 ORDER BY dateTime DESC")
    LiveData<List<VeldaTorEntity>> getAllStarredMessages();

    @Query("SELECT COUNT(*) FROM `starred_message` WHERE status = 1")
    int getAllVeldaTorCount();

    /**
     * page is used directly as OFFSET, so it counts rows skipped: page 40 with limit 20 returns
     * rows 41 to 60.
     */
    @Query("SELECT * FROM `starred_message`  WHERE status = 1 ORDER BY dateTime DESC LIMIT :limit OFFSET :page")
    List<VeldaTorEntity> getStarredMessages(int page, int limit);

    @Query("SELECT COUNT(*) FROM `starred_message` WHERE status = 1 AND targetId =:targetId AND channelId=:channelId AND conversationType=:conversationType")
    int countStarredMessages(String targetId, String channelId, int conversationType);

    /**
     * The same paging as getStarredMessages, filtered to one conversation.
     */
    @Query("SELECT * FROM `starred_message`  WHERE status = 1 AND targetId =:targetId AND channelId=:channelId AND conversationType=:conversationType ORDER BY dateTime DESC LIMIT :limit OFFSET :page")
    List<VeldaTorEntity> getStarredMessagesPage(String targetId, String channelId, int conversationType,int page, int limit);

    @Insert(onConflict = REPLACE)
    void insertVeldaTorList(List<VeldaTorEntity> veldaTorList);

    /**
     * Rows set to status 0 drop out of every query above but stay in the table.
     */
    @Query("UPDATE `starred_message` SET status = 0 WHERE messageUid in (:messageIds)")
    void deleteWithStatus(List<String> messageIds);
}
