/*
 * Room data access for external contacts, keyed by organisation code, external user id and inviter
 * user id. Writes go through inserts that keep existing rows and through partial updates. Reads
 * join each contact row to user, organisation and contact-user tables to fill in display fields.
 * Most reads keep only rows whose integer status is 1 or 2 (status > 0 and < 3). Several reads
 * come in pairs, one returning a plain value and one returning LiveData that Room re-runs when the
 * tables it reads change.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.action.query.PrivateExternalContactEntity;
import com.qualatec.im.db.action.update.UpdateExternalContactPartInfoEntity;
import com.qualatec.im.db.action.update.UpdateExternalContactPartInfoWithAdd;
import com.qualatec.im.db.action.update.UpdateExternalWithExternalListResponse;
import com.qualatec.im.db.dbentity.ExternalContactEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface ExternalContactDao {

  /**
   * With IGNORE, any row that clashes with an existing key or unique constraint is skipped, and
   * the stored row keeps its values. The other rows in the list are still inserted.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  void insertContacts(List<ExternalContactEntity> contactEntities);

  /**
   * A row must match all three of organisation, external user and inviter to change. Each match
   * gets the given status, and a call with no match changes nothing.
   */
  @Query("UPDATE external_contact_entity SET status = :status WHERE org_code =:orgCode AND external_contact_entity.external_contact_user_id = :externalUserId AND external_contact_entity.invite_user_id = :inviterUserId")
  void updateStatus(String orgCode,String externalUserId, String inviterUserId, int status);

  /**
   * Room matches each partial object to an ExternalContactEntity row by primary key. It writes
   * only the columns that the partial class declares, and objects with no matching row are
   * skipped.
   */
  @Update(entity = ExternalContactEntity.class)
  void updateExternalList(List<UpdateExternalWithExternalListResponse> contactEntities);

  /**
   * This is a partial update by primary key, so only the columns declared by
   * UpdateExternalContactPartInfoEntity are overwritten.
   */
  @Update(entity = ExternalContactEntity.class)
  void updateContactPartInfo(List<UpdateExternalContactPartInfoEntity> partInfoEntity);

  /**
   * This is a partial update by primary key, so only the columns declared by
   * UpdateExternalContactPartInfoWithAdd are overwritten.
   */
  @Update(entity = ExternalContactEntity.class)
  void updatePartInfoWithAdd(List<UpdateExternalContactPartInfoWithAdd> partInfo);

  /**
   * Reads one contact for the organisation, external user and inviter in any status. The LEFT
   * JOINs keep the contact even when no user, organisation or contact-user row exists, and those
   * joined columns then come back null. Room returns null when nothing matches and uses the first
   * row if several do.
   */
  @Query("SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,"
          + "external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,"
          + "name,local_name,org_name,user_info_entity.portrait_uri,short_name "
          + "FROM external_contact_entity "
          + "LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) "
          + "LEFT JOIN org_info ON (org_info.org_code = external_contact_entity.external_org_id) "
          + "LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id "
          + "WHERE (external_contact_entity.org_code =:orgCode AND external_contact_user_id =:userId AND external_contact_entity.invite_user_id = :inviterId)")
  ExternalContactInfoEntity findContactInfo(String orgCode, String userId,  String inviterId);

  /**
   * Counts only rows with status 1 or 2 for the same three keys. A stored contact in another
   * status counts as 0 here, though findContactInfo would still return it.
   */
  @Query("SELECT count(1) FROM external_contact_entity "
          + "WHERE (external_contact_entity.org_code =:orgCode AND external_contact_user_id =:userId AND external_contact_entity.invite_user_id = :inviterId AND external_contact_entity.status < 3 AND external_contact_entity.status > 0)")
  int countActiveContacts(String orgCode, String userId, String inviterId);


  /**
   * This is the same join as findContactInfo with the status 1 to 2 filter added, so it returns
   * null for a contact stored in any other status.
   */
  @Query("SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,"
          + "external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,"
          + "name,local_name,org_name,user_info_entity.portrait_uri,short_name "
          + "FROM external_contact_entity "
          + "LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) "
          + "LEFT JOIN org_info ON (org_info.org_code = external_contact_entity.external_org_id) "
          + "LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id "
          + "WHERE (external_contact_entity.org_code =:orgCode AND external_contact_user_id =:userId AND external_contact_entity.invite_user_id = :inviterId AND external_contact_entity.status < 3 AND external_contact_entity.status > 0)")
  ExternalContactInfoEntity findActiveContactInfo(String orgCode, String userId, String inviterId);


  /**
   * Lists every status 1 or 2 contact for an inviter in the organisation, oldest create_time
   * first. The query is the same as observeContacts, but it runs once on the calling thread.
   */
  @Query("SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,"
          + "external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,"
          + "name,local_name,org_name,user_info_entity.portrait_uri,short_name "
          + "FROM external_contact_entity "
          + "LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) "
          + "LEFT JOIN org_info ON org_info.org_code = external_contact_entity.external_org_id "
          + "LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id "
          + "WHERE external_contact_entity.org_code =:orgCode AND external_contact_entity.invite_user_id = :inviterId AND external_contact_entity.status < 3 AND external_contact_entity.status > 0 ORDER BY external_contact_entity.create_time ASC")
  List<ExternalContactInfoEntity> listContacts(String orgCode, String inviterId);

  /**
   * Matches key as a substring of the joined user's phone number or name, for example key "55"
   * matches phone "0155123". Because it is a LIKE pattern, % or _ in key act as wildcards.
   * Contacts with no user_info row have null in both columns and never match.
   */
  @Query("SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,"
          + "external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,"
          + "name,contact_user_info_entity.local_name,org_name,user_info_entity.portrait_uri,short_name "
          + "FROM external_contact_entity "
          + "LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) "
          + "LEFT JOIN org_info ON org_info.org_code = external_contact_entity.external_org_id "
          + "LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id "
          + "WHERE (external_contact_entity.org_code =:orgCode AND external_contact_entity.invite_user_id = :inviterId AND (user_info_entity.phone_number LIKE '%'|| :key ||'%' OR user_info_entity.name LIKE '%'|| :key ||'%') AND external_contact_entity.status < 3 AND external_contact_entity.status > 0) ORDER BY external_contact_entity.create_time ASC")
  LiveData<List<ExternalContactInfoEntity>> searchContacts(String orgCode, String inviterId, String key);

  /**
   * Emits the number of status 1 or 2 contacts for the inviter, and emits again whenever
   * external_contact_entity changes.
   */
  @Query("SELECT COUNT(*) FROM external_contact_entity WHERE org_code =:orgCode AND external_contact_entity.invite_user_id = :inviterId AND status >0 AND status<3")
  LiveData<Integer> observeContactCount(String orgCode, String inviterId);

  /**
   * This is the synchronous twin of observeContactCount and runs the same count once.
   */
  @Query("SELECT COUNT(*) FROM external_contact_entity WHERE org_code =:orgCode AND external_contact_entity.invite_user_id = :inviterId AND status>0 AND status<3")
  int countActiveContactsForInviter(String orgCode, String inviterId);


  /**
   * Filters by user id and organisation only, with no inviter or status filter, so one user with
   * several inviters yields several rows. contact_user_info_entity joins through
   * user_info_entity.user_id, so local_name is null whenever the user_info row is missing.
   */
  @Query("SELECT user_info_entity.name,external_contact_entity.external_contact_user_id,external_contact_entity.org_code,external_contact_entity.invite_user_id,user_info_entity.portrait_uri,contact_user_info_entity.local_name,org_info.short_name "
          + "FROM external_contact_entity "
          + "LEFT JOIN user_info_entity ON external_contact_entity.external_contact_user_id = user_info_entity.user_id "
          + "LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id "
          + "LEFT JOIN org_info ON external_contact_entity.external_org_id = org_info.org_code "
          + "WHERE external_contact_entity.external_contact_user_id IN (:userIdList) AND external_contact_entity.org_code = :orgCode"
  )
  List<PrivateExternalContactEntity> findContactsByIds(ArrayList<String> userIdList, String orgCode);

  /**
   * This is the observable form of listContacts. It re-runs the same filtered, oldest-first query
   * whenever the tables it reads change.
   */
  @Query("SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,"
          + "external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,"
          + "name,local_name,org_name,user_info_entity.portrait_uri,short_name "
          + "FROM external_contact_entity "
          + "LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) "
          + "LEFT JOIN org_info ON org_info.org_code = external_contact_entity.external_org_id "
          + "LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id "
          + "WHERE external_contact_entity.org_code =:orgCode AND external_contact_entity.invite_user_id = :inviterId AND external_contact_entity.status < 3 AND external_contact_entity.status > 0 ORDER BY external_contact_entity.create_time ASC")
  LiveData<List<ExternalContactInfoEntity>> observeContacts(String orgCode, String inviterId);
}
