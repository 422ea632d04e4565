/*
 * Room data access for the org_info table. It reads, observes and updates organisations and their
 * version counters, and some queries join org_member_info to add a user's role or join time. A row
 * counts as live only while its status is 1 or 2. The mark methods set status to -1 or 3, which
 * hides rows from every status-filtered query without deleting them. Most list queries also leave
 * out the row with code 'RAUC9MVR' and any row whose org_owner is not 0. Separate version columns
 * for the org, its member list and its external contact list can each be read, observed and set.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RewriteQueriesToDropUnusedColumns;
import androidx.room.Update;

import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.action.query.OrgInfoWithMemberRoleEntity;
import com.qualatec.im.db.action.query.OrgMemberJoinUserEntity;
import com.qualatec.im.db.action.update.OrgUpdatePartInfoWithExternalOrg;
import com.qualatec.im.db.action.update.UpdateOrgPartInfo;
import com.qualatec.im.db.action.update.UpdateOrgPartInfoNameEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.OrgDetailUpdateOrgPartInfo;

import java.util.List;

//关于org的
@Dao
public interface OrgInfoDao2 {

    /**
     * Starts from userId's member rows with role 90 and adds each org's columns plus that role.
     * Although it is a LEFT JOIN, a member row with no org drops out, because the status test on a
     * NULL org status is never true. Orgs marked -1 or 3 are left out as well.
     */
    @Query("SELECT " +
            "org_info.org_code," +
            "org_name," +
            "logo_url," +
            "version," +
            "member_list_version," +
            "external_contact_list_version," +
            "department_list_version," +
            "org_info.create_time," +
            "org_info.create_user," +
            "org_info.update_time," +
            "org_info.update_user," +
            "org_description," +
            "short_name," +
            "order_number," +
            "org_owner," +
            "org_info.status," +
            "qrcode_uri," +
            "qrcode_uri_expiration_time," +
            "invite_code," +
            "invite_cod_expiration_time," +
            "org_approve," +
            "org_member_list_initial," +
            "role " +
            "FROM org_member_info " +
            "LEFT JOIN org_info ON org_member_info.org_code=org_info.org_code " +
            "WHERE user_id =:userId " +
            "AND org_member_info.role = 90 " +
            "AND org_info.status > 0 AND org_info.status < 3")
    List<OrgInfoWithMemberRoleEntity> getOwnedOrgs(String userId);

    /**
     * Returns the number of rows changed, so 0 means no org has that code; unlike the reads, it
     * ignores status.
     */
    @Query("UPDATE org_info SET version=:orgVersion WHERE org_code=:orgCode")
    int setOrgVersion(String orgCode, long orgVersion);

    @Query("UPDATE org_info SET member_list_version=:orgMembersListVersion where org_info.org_code = :orgCode")
    int setMemberListVersion(String orgCode, long orgMembersListVersion);

    /**
     * Writes external_contact_list_version, the value read back by getExternalContactListVersion,
     * and returns the rows changed.
     */
    @Query("UPDATE org_info SET external_contact_list_version=:orgMembersListVersion where org_info.org_code = :orgCode")
    int setExternalContactListVersion(String orgCode, long orgMembersListVersion);

    /**
     * The LiveData emits again whenever org_info changes, and emits null when no row has that
     * code.
     */
    @Query("SELECT org_info.member_list_version FROM org_info where org_info.org_code = :orgCode")
    LiveData<Long> observeMemberListVersion(String orgCode);

    @Query("SELECT org_info.external_contact_list_version FROM org_info where org_info.org_code = :orgCode")
    long getExternalContactListVersion(String orgCode);

    /**
     * Same filter as getVisibleOrgList but returns codes only; for an integer status, < 3 here is
     * the same as <= 2 there.
     */
    @Query("SELECT org_info.org_code FROM org_info " +
    "WHERE (org_code <> 'RAUC9MVR' AND org_owner = 0 AND status > 0 AND status < 3)")
    List<String> getVisibleOrgCodes();

    @Query("SELECT org_info.member_list_version FROM org_info where org_info.org_code = :orgCode")
    long getMemberListVersion(String orgCode);

    @Query("SELECT * FROM org_info where org_info.org_code = :orgCode")
    OrgInfoEntity getOrgByCode(String orgCode);

    /**
     * An empty list matches nothing. Codes with no row are simply absent, and the result order is
     * not tied to the input order.
     */
    @Query("SELECT * FROM org_info WHERE org_code IN (:orgCodes)")
    List<OrgInfoEntity> getOrgsByCodes(List<String> orgCodes);

    /**
     * Returns null when the org is absent or its status is outside 1..2, for example after
     * markOrgArchived has set it to 3.
     */
    @Query("SELECT * FROM org_info where (org_info.org_code = :orgCode AND status > 0 AND status < 3)")
    OrgInfoEntity getActiveOrg(String orgCode);

    @Query("SELECT * FROM org_info where org_info.org_code = :orgCode AND org_info.status > 0 AND org_info.status < 3")
    LiveData<OrgInfoEntity> observeOrg(String orgCode);

    @Query("SELECT version FROM org_info where org_info.org_code = :orgCode")
    LiveData<Long> observeOrgVersion(String orgCode);

    /**
     * Partial update: each element is matched to an org_info row by primary key, and only that
     * element's columns are written. The result is the total number of rows updated.
     */
    @Update(entity = OrgInfoEntity.class)
    int updateOrgPartInfo(List<UpdateOrgPartInfo> orgList);

    @Update(entity = OrgInfoEntity.class)
    int updateOrgsWithExternal(List<OrgUpdatePartInfoWithExternalOrg> orgList);

    /**
     * REPLACE deletes a clashing row and writes this entity whole, so any column the caller left
     * unset is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrg(OrgInfoEntity org);

    /**
     * The subquery takes external_org_id from the external contact that matches org, inviter and
     * external user. With no match it yields NULL, and the observer receives null.
     */
    @Query("SELECT * FROM org_info where org_info.org_code = (SELECT external_contact_entity.external_org_id from external_contact_entity where external_contact_entity.org_code = :orgCode AND external_contact_entity.invite_user_id = :inviterId AND external_contact_entity.external_contact_user_id = :externalUserId)")
    LiveData<OrgInfoEntity> observeOrgByExternalContact(String orgCode, String inviterId, String externalUserId);

    @Update
    int updateOrgEntities(List<OrgInfoEntity> orgList);

    /**
     * Soft delete: the row stays, but status -1 hides it from every status-filtered query. Returns
     * the rows changed.
     */
    @Query("UPDATE org_info SET status = -1 WHERE org_code=:orgCode")
    int markOrgDeleted(String orgCode);

    @Query("UPDATE org_info SET status = 3 WHERE org_code=:orgCode")
    void markOrgArchived(String orgCode);

    /**
     * IGNORE leaves existing rows untouched. The returned ids line up with the input, with -1 for
     * each row that was skipped.
     */
    @Insert(entity = OrgInfoEntity.class, onConflict = OnConflictStrategy.IGNORE)
    List<Long> insertOrgs(List<OrgInfoEntity> orgList);

    /**
     * Sets status -1 on every row the visible-list filters would pick, whatever its current
     * status. The 'RAUC9MVR' row and rows with org_owner other than 0 are left alone.
     */
    @Query("UPDATE org_info SET status = -1 WHERE (org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0)")
    @RewriteQueriesToDropUnusedColumns
    void markNonOwnedOrgsDeleted();

    /**
     * Unlike insertOrgs, a clashing row is replaced entirely.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void replaceOrgs(List<OrgInfoEntity> orgList);

    @Update(entity = OrgInfoEntity.class)
    int updateOrgDetails(List<OrgDetailUpdateOrgPartInfo> orgList);

    @Query("SELECT * FROM org_info WHERE (org_code <> 'RAUC9MVR' AND org_owner = 0 AND org_info.status > 0 AND org_info.status <= 2)")
    List<OrgInfoEntity> getVisibleOrgList();

    @Update(entity = OrgInfoEntity.class)
    void updateOrgList(List<OrgInfoEntity> orgList);

    /**
     * Orgs where the user has no member row get a NULL create_time. SQLite sorts NULL first in
     * ascending order, so those orgs lead the list, followed by the oldest join.
     */
    @Query("SELECT * FROM org_info " +
            "LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code " +
            "AND org_member_info.user_id = :currentUserId " +
            "WHERE (org_info.org_code <> 'RAUC9MVR' " +
            "AND org_info.org_owner = 0 " +
            "AND org_info.status > 0 AND org_info.status < 3) " +
            "ORDER BY org_member_info.create_time")
    @RewriteQueriesToDropUnusedColumns
    List<OrgInfoEntity> getOrgsOrderedByJoinTime(String currentUserId);

    /**
     * Yields one row for the org. user_id, role and create_time are NULL when uid has no member
     * row, and the LiveData holds null when the org is missing or not live.
     */
    @Query("SELECT " +
            "org_info.org_code, " +
            "org_info.org_name, " +
            "org_info.short_name, " +
            "org_info.logo_url, " +
            "org_member_info.user_id, " +
            "org_member_info.role, " +
            "org_member_info.create_time " +
            "FROM org_info LEFT JOIN org_member_info " +
            "ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = :uid " +
            "WHERE org_info.org_code = :orgCode AND org_info.status > 0 AND org_info.status < 3")
    LiveData<OrgMemberJoinUserEntity> observeOrgMemberJoinUser(String orgCode, String uid);

    /**
     * Soft-deletes every org in which userId holds role 90, found through a subquery on
     * org_member_info.
     */
    @Query("UPDATE org_info SET status = -1 WHERE org_info.org_code IN (SELECT org_member_info.org_code FROM org_member_info WHERE org_member_info.user_id = :userId AND org_member_info.role = 90)")
    void markOrgsDeletedForUser(String userId);

    @Query("SELECT * FROM org_info WHERE org_code <> 'RAUC9MVR' AND org_owner = 0 AND org_info.status > 0 AND org_info.status <= 2")
    LiveData<List<OrgInfoEntity>> observeVisibleOrgs();

    /**
     * Same rows as getVisibleOrgsWithJoinTime, but observed. Newest joins come first. Orgs with no
     * member row for uid sort last, because SQLite puts NULL last in DESC, and their joinTime and
     * role are null.
     */
    @Query("SELECT org_info.*, org_member_info.create_time as joinTime, org_member_info.role FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = :uid WHERE org_info.status > 0 AND org_info.status <= 2 AND org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0 ORDER BY org_member_info.create_time DESC")
    LiveData<List<OrgInfoWithCurrentUserJoinTimeRole>> observeJoinableOrgsForUser(String uid);

    @Query("SELECT org_info.*, org_member_info.create_time as joinTime, org_member_info.role FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = :uid WHERE org_info.status > 0 AND org_info.status <= 2 AND org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0 ORDER BY org_member_info.create_time DESC")
    List<OrgInfoWithCurrentUserJoinTimeRole> getVisibleOrgsWithJoinTime(String uid);

    @Update(entity = OrgInfoEntity.class)
    int updateOrgNames(List<UpdateOrgPartInfoNameEntity> body);

    /**
     * Room stores the boolean as 1 or 0.
     */
    @Query("UPDATE org_info SET org_member_list_initial =:initial where org_info.org_code = :orgCode")
    int setOrgMemberListInitial(String orgCode, boolean initial);

}
