/*
 * Room access to group announcements, one lookup per groupId, with a replacing insert, a status
 * update and plain and LiveData reads.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.qualatec.im.db.dbentity.GroupAnnouncementEntity;

@Dao
public interface GroupAnnouncementDao {

  /**
   * REPLACE deletes any row that clashes on a key and inserts this one, so the latest write wins.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  void insert(GroupAnnouncementEntity groupAnnouncementEntity);

  /**
   * Returns the number of rows changed, which is 0 when the group has no stored announcement.
   */
  @Query("UPDATE `group_announcement` SET status=:status where groupId=:groupId")
  int updateStatus(String groupId, int status);

  @Query("SELECT * from `group_announcement` where groupId=:groupId")
  GroupAnnouncementEntity getByGroupId(String groupId);

  /**
   * Emits null while no row exists and emits again whenever the table changes.
   */
  @Query("SELECT * from `group_announcement` where groupId=:groupId")
  LiveData<GroupAnnouncementEntity> observeByGroupId(String groupId);
}
