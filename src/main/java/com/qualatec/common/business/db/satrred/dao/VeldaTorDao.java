/*
 * Room DAO for the `starred_message` table, whose rows are starred messages. Inserts replace
 * conflicting rows. The delete methods either remove rows or hide them by setting status to 0.
 * Visible rows are those with status = 1, and they can be read a page at a time (newest first),
 * counted, or observed. The LiveData lookups by uid, sender or target do not filter on status. The
 * page query uses `page` directly as a row OFFSET, so limit 20 with page 2 skips 2 rows, not 40.
 */
package com.qualatec.common.business.db.satrred.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualatec.im.db.dbentity.VeldaTorEntity;

import java.util.List;

@Dao
public interface VeldaTorDao {
    /**
     * REPLACE overwrites an existing row that conflicts on a key instead of failing, so inserting
     * the same message again refreshes it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVeldaTor(VeldaTorEntity veldaTorEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVeldaTorList(List<VeldaTorEntity> veldaTorEntityList);

    /**
     * Removes the row outright, unlike deleteWithStatus, which only hides it.
     */
    @Query("DELETE FROM `starred_message` WHERE messageUid=:messageId")
    void delete(String messageId);

    /**
     * Soft delete: the row stays in the table, but every status = 1 query, including the count,
     * stops returning it.
     */
    @Query("UPDATE `starred_message` SET status = 0 WHERE messageUid=:messageId")
    void deleteWithStatus(String messageId);

    @Query("DELETE FROM `starred_message` WHERE messageUid in (:messageIds)")
    void delete(List<String> messageIds);

    @Query("UPDATE `starred_message` SET status = 0 WHERE messageUid in (:messageIds)")
    void deleteWithStatus(List<String> messageIds);

    /**
     * Hides every starred row from this sender in one update.
     */
    @Query("UPDATE `starred_message` SET status = 0 WHERE fromUserID=:fromUserID")
    void deleteWithFromUserId(String fromUserID);

    @Query("UPDATE `starred_message` SET status = 0 WHERE targetId=:targetId")
    void deleteWithTargetId(String targetId);

    //可见的starred item列表
    @Query("SELECT * FROM `starred_message`  WHERE status = 1 ORDER BY dateTime DESC LIMIT :limit OFFSET :page")
    List<VeldaTorEntity> getStarredMessages(int limit, int page);

    /**
     * Counts only visible rows, matching what getStarredMessages and getAllStarredMessages return.
     */
    @Query("SELECT COUNT(*) FROM `starred_message` WHERE status = 1")
    int getAllVeldaTorCount();

    //observer messages 需要在 mainThread 处理
    @Query("SELECT * FROM `starred_message` WHERE messageUid = (:messageUid)")
    LiveData<List<VeldaTorEntity>> getVeldaTor(String messageUid);

    //可见的starred item列表
    @Query("SELECT * FROM `starred_message` WHERE status = 1 ORDER BY dateTime DESC")
    LiveData<List<VeldaTorEntity>> getAllStarredMessages();

    /**
     * With no status filter, this also emits rows already hidden by the deleteWith* methods, and
     * the same holds for the targetId query below.
     */
    @Query("SELECT * FROM `starred_message` WHERE fromUserID = (:fromUserID)")
    LiveData<List<VeldaTorEntity>> getStarredMessagesWithFromUserId(String fromUserID);

    @Query("SELECT * FROM `starred_message` WHERE targetId = (:targetId)")
    LiveData<List<VeldaTorEntity>> getStarredMessagesWithTargetId(String targetId);

}
