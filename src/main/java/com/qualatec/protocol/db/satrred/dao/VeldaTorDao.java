/*
 * Room data access for the starred_message table, where each "remove" comes in two forms: a hard
 * DELETE by message id, or a soft one that sets status to 0. The list and count queries for
 * starred messages keep only status = 1 rows, newest dateTime first. The lookups by message id,
 * target or sender return rows of any status.
 */
package com.qualatec.protocol.db.satrred.dao;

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
     * REPLACE makes inserting an entity whose key already exists overwrite that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVeldaTor(VeldaTorEntity messageEntity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertVeldaTorList(List<VeldaTorEntity> messageEntities);

    @Query("DELETE FROM `starred_message` WHERE messageUid=:messageId")
    void delete(String messageId);

    /**
     * Keeps the row but hides it from the status = 1 queries below, unlike delete, which removes
     * it.
     */
    @Query("UPDATE `starred_message` SET status = 0 WHERE messageUid=:messageId")
    void deleteWithStatus(String messageId);

    @Query("DELETE FROM `starred_message` WHERE messageUid in (:messageIds)")
    void delete(List<String> messageIds);

    @Query("UPDATE `starred_message` SET status = 0 WHERE messageUid in (:messageIds)")
    void deleteWithStatus(List<String> messageIds);

    @Query("UPDATE `starred_message` SET status = 0 WHERE targetId=:targetId")
    void deleteWithTargetId(String targetId);

    @Query("UPDATE `starred_message` SET status = 0 WHERE fromUserID=:fromUserID")
    void deleteWithFromUserId(String fromUserID);

    @Query("SELECT * FROM `starred_message` WHERE messageUid = (:messageUid)")
    LiveData<List<VeldaTorEntity>> getVeldaTor(String messageUid);

    @Query("SELECT * FROM `starred_message` WHERE status = 1 ORDER BY dateTime DESC")
    LiveData<List<VeldaTorEntity>> getAllStarredMessages();

    @Query("SELECT COUNT(*) FROM `starred_message` WHERE status = 1")
    int getAllVeldaTorCount();

    /**
     * page is bound straight to OFFSET as a count of rows to skip, so limit 20 with page 40
     * returns the 41st to 60th newest starred rows.
     */
    @Query("SELECT * FROM `starred_message`  WHERE status = 1 ORDER BY dateTime DESC LIMIT :limit OFFSET :page")
    List<VeldaTorEntity> getStarredMessages(int limit, int page);

    @Query("SELECT * FROM `starred_message` WHERE targetId = (:targetId)")
    LiveData<List<VeldaTorEntity>> getStarredMessagesWithTargetId(String targetId);

    @Query("SELECT * FROM `starred_message` WHERE fromUserID = (:fromUserID)")
    LiveData<List<VeldaTorEntity>> getStarredMessagesWithFromUserId(String fromUserID);
}
