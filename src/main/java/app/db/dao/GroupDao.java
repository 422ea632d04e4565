/*
 * Room data-access interface for the `group` table, plus queries that join it with group members,
 * user info, contact info and org info. It mixes one-shot reads, LiveData queries that Room reruns
 * when a read table changes, single-column updates that return the affected row count, and inserts
 * with different conflict policies. The table name is backquoted throughout because "group" is an
 * SQL keyword.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.qualatec.im.db.action.query.GroupInfoElseQr;
import com.qualatec.im.db.action.query.GroupSettingEntity;
import com.qualatec.im.db.action.query.OrgInfoAndGroupInfo;
import com.qualatec.im.db.action.query.SearchGroupMember;
import com.qualatec.im.db.action.update.GroupPortraitUriEntity;
import com.qualatec.im.db.action.update.UpdateGroupElseQrPortraitEntity;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.GroupWithOrgEntity;

import java.util.List;

@Dao
public interface GroupDao {

    /**
     * Room expands the array into one placeholder per element, so a very large array can exceed
     * SQLite's limit on bound variables.
     */
    @Query("SELECT * FROM `group` WHERE id IN (:groupIds)")
    LiveData<List<GroupEntity>> getGroupsByIdsLive(String[] groupIds);

    @Query("SELECT version from `group` where id=:groupId")
    LiveData<Long> getVersionLive(String groupId);

    /**
     * A primitive int return gives 0 when no group has this id, which looks the same as a stored
     * 0.
     */
    @Query("SELECT is_in_contact from `group` WHERE id=:groupId")
    int getIsInContact(String groupId);


    /**
     * IGNORE skips any entity whose key already exists, leaving the stored row untouched. insert
     * uses REPLACE when a row must be overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAll(List<GroupEntity> list);

    /**
     * Partial-entity update: each element's primary key picks the `group` row, and only the
     * columns that UpdateGroupElseQrPortraitEntity declares are written.
     */
    @Update(entity = GroupEntity.class,onConflict = OnConflictStrategy.REPLACE)
    void updatePortraitElseQr(List<UpdateGroupElseQrPortraitEntity> list);

    /**
     * Returns the count of changed rows, so 0 means no group had this id.
     */
    @Query("UPDATE `group` SET status=:status WHERE id=:groupId")
    int updateStatus(String groupId, int status);

    @Query("SELECT regular_clear_state from `group` WHERE id=:groupId")
    int getRegularClearState(String groupId);

    /**
     * Writes the member's nickname in group_member_entity, not in `group`. The parameter order is
     * alias, groupId, userId.
     */
    @Query("UPDATE group_member_entity SET nickname=:groupAlias where group_id=:groupId And user_id=:userId")
    int updateGroupAlias(String groupAlias, String groupId, String userId);


    @Query("SELECT `group`.member_list_version from `group` where id=:groupId")
    long getMemberListVersion(String groupId);

    /**
     * Left joins attach the creator's user_info_entity row and contact_user_info_entity row
     * through create_user_id, so the group still appears when either is missing and those columns
     * are then null. Aliases such as user_portrait_uri and user_region keep the user table's
     * columns apart from the contact table's same-named columns, which keep their bare names.
     */
    @Query("SELECT " +
            "`group`.id as group_id," +
            "`group`.name as group_name," +
            "`group`.portrait_url as group_portrait_url," +
            "`group`.bulletin," +
            "`group`.delete_at," +
            "`group`.max_member_count," +
            "`group`.member_count," +
            "`group`.create_user_id," +
            "`group`.owner_user_id," +
            "`group`.name_spelling," +
            "`group`.version as group_version," +
            "`group`.orgCode as group_orgCode," +
            "`group`.is_delete," +
            "`group`.status as group_status," +
            "`group`.member_protection," +
            "`group`.role as group_role," +
            "`group`.member_list_version," +
            "`group`.create_time as group_create_time," +
            "`group`.expiration_time," +
            "`group`.name_spelling_initial," +
            "`group`.order_spelling," +
            "`group`.type," +
            "`group`.bulletin_time," +
            "`group`.is_in_contact," +
            "`group`.regular_clear_state," +
            "`group`.is_mute_all," +
            "`group`.certification_status," +
            "user_info_entity.user_id as user_user_id," +
            "`group`.orgCode AS org_code," +
            "user_info_entity.portrait_uri as user_portrait_uri," +
            "user_info_entity.name," +
            "user_info_entity.phone_number as user_phone_number," +
            "user_info_entity.region as user_region," +
            "contact_user_info_entity.user_id," +
            "contact_user_info_entity.version," +
            "contact_user_info_entity.first_char," +
            "contact_user_info_entity.portrait_uri," +
            "contact_user_info_entity.hash_code," +
            "contact_user_info_entity.local_name," +
            "contact_user_info_entity.contact_id," +
            "contact_user_info_entity.local_phone_number," +
            "contact_user_info_entity.phone_number," +
            "contact_user_info_entity.region" +
            " FROM `group` LEFT JOIN user_info_entity on `group`.create_user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON `group`.create_user_id = contact_user_info_entity.user_id WHERE `group`.id =:groupId ")
    LiveData<GroupSettingEntity> observeGroupSetting(String groupId);

    /**
     * Unlike insertAll, REPLACE overwrites an existing group with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(GroupEntity groupEntity);


    /**
     * Returns rows changed. The SQL is the same as updateMemberVersion.
     */
    @Query("UPDATE `group` SET member_list_version=:version WHERE id=:groupId")
    int updateMemberListVersion(String groupId, long version);


    @Query("SELECT `group`.member_list_version from `group` where id=:groupId")
    LiveData<Long> observeMemberListVersion(String groupId);

    /**
     * Because the WHERE clause filters on org_info.org_code, rows with no matching group or org
     * row drop out, so the left joins behave like inner joins here.
     */
    @Query("SELECT `group`.id FROM group_member_entity LEFT JOIN `group` ON `group`.id = group_member_entity.group_id LEFT JOIN org_info ON `group`.orgCode = org_info.org_code WHERE group_member_entity.user_id =:userId AND group_member_entity.inviter_id =:inviterId AND org_info.org_code =:orgCode")
    List<String> getGroupIdsByMemberAndInviter(String userId, String inviterId, String orgCode);

    @Query("SELECT * from `group` where id=:groupId")
    LiveData<GroupEntity> getGroupInfo(String groupId);


    /**
     * Soft delete: the row stays and only is_delete is set. observeActiveGroups filters on
     * is_delete != 1.
     */
    @Query("UPDATE `group` SET is_delete = 1 WHERE id=:groupId")
    void markDeleted(String groupId);

    @Query("UPDATE `group` SET name=:name, name_spelling=:nameSpelling WHERE id=:groupId")
    int updateNameAndSpelling(String name, String nameSpelling, String groupId);


    @Query("SELECT * from `group` where id=:groupId")
    GroupEntity getGroupById(String groupId);


    @Query("SELECT * FROM `group`")
    List<GroupEntity> getAllGroups();

    /**
     * Hard-deletes every group of the given org and returns how many were removed.
     */
    @Query("DELETE FROM 'group' WHERE orgCode=:orgCode")
    int deleteByOrgCode(String orgCode);

    @Update(entity = GroupEntity.class, onConflict = OnConflictStrategy.REPLACE)
    void updatePortraitUris(List<GroupPortraitUriEntity> list);

    /**
     * The org row is chosen by the orgCode argument, not by the group's own orgCode column.
     * org_info.status is aliased to orgStatus so it does not clash with the group's status.
     */
    @Query("SELECT *,org_info.org_name,org_info.short_name,org_info.status as orgStatus,org_info.logo_url from `group` LEFT JOIN org_info ON org_info.org_code = :orgCode WHERE `group`.id=:groupId")
    OrgInfoAndGroupInfo getOrgInfoAndGroup(String orgCode, String groupId);


    @Query("UPDATE `group` SET portrait_url=:portraitUri WHERE id=:groupId")
    int updatePortraitUrl(String portraitUri, String groupId);


    @Query("UPDATE `group` SET member_list_version = :version where id=:groupId")
    int updateMemberVersion(String groupId, long version);

    @Query("SELECT * FROM `group` WHERE id=:groupId")
    GroupEntity findGroupById(String groupId);


    /**
     * Reads only six columns per group into the smaller Group model, covering every group
     * including those marked deleted.
     */
    @Query("SELECT id,orgCode,name,portrait_url,type,member_count FROM `group`")
    List<Group> getSimpleGroups();

    /**
     * Partial update keyed by GroupInfoElseQr's primary key. Returns the number of rows changed.
     */
    @Update(entity = GroupEntity.class)
    int updateGroupInfo(GroupInfoElseQr groupInfoElseQr);

    /**
     * The parameter order is qrCodeUrl, groupId, expirationTime, which differs from the column
     * order in the SQL.
     */
    @Query("UPDATE `group` SET qr_code_url=:qrCodeUrl,expiration_time=:expirationTime WHERE id=:groupId")
    int updateQrCodeAndExpiration(String qrCodeUrl, String groupId, long expirationTime);


    @Query("UPDATE `group` SET version=:version WHERE id=:groupId")
    int updateVersion(String groupId, long version);


    /**
     * Emits the groups with a positive kick_out_message_delay, and re-emits after any change to
     * `group`.
     */
    @Query("SELECT * from `group` WHERE kick_out_message_delay > 0")
    LiveData<List<GroupEntity>> observeKickOutGroups();

    @Query("SELECT id,orgCode,name,portrait_url,type,member_count FROM `group` WHERE id=:groupId")
    Group getSimpleGroupById(String groupId);

    /**
     * Substring match: '%' || :matchSearch || '%' turns "ab" into %ab%, which matches a name such
     * as "Lab team". A % or _ in the input acts as a wildcard. Deleted groups are not filtered
     * out.
     */
    @Query("SELECT " +
            "`group`.id,`group`.orgCode," +
            "`group`.portrait_url," +
            "`group`.name,`group`.name_spelling," +
            "`group`.name_spelling_initial," +
            "`group`.order_spelling," +
            "`group`.member_count," +
            "`group`.max_member_count," +
            "`group`.owner_user_id," +
            "`group`.create_user_id," +
            "`group`.owner_logo," +
            "`group`.owner_name," +
            "`group`.type," +
            "`group`.bulletin," +
            "`group`.bulletin_time," +
            "`group`.is_delete," +
            "`group`.status," +
            "`group`.delete_at," +
            "`group`.is_in_contact," +
            "`group`.regular_clear_state," +
            "`group`.is_mute_all," +
            "`group`.certification_status," +
            "`group`.member_protection," +
            "`group`.role," +
            "`group`.version," +
            "`group`.member_list_version," +
            "`group`.create_time," +
            "`group`.expiration_time," +
            "`group`.qr_code_url," +
            "org_info.short_name " +
            "from `group` " +
            "LEFT JOIN org_info ON `group`.orgCode = org_info.org_code " +
            "where name like '%' || :matchSearch || '%' "
    )
    List<GroupWithOrgEntity> searchGroupsWithOrg(String matchSearch);

    /**
     * Keeps groups with is_delete != 1 and status <= 2, oldest first. A row whose is_delete or
     * status is NULL fails these comparisons and is left out.
     */
    @Query("SELECT " +
            "`group`.id,`group`.orgCode," +
            "`group`.portrait_url," +
            "`group`.name,`group`.name_spelling," +
            "`group`.name_spelling_initial," +
            "`group`.order_spelling," +
            "`group`.member_count," +
            "`group`.max_member_count," +
            "`group`.owner_user_id," +
            "`group`.create_user_id," +
            "`group`.owner_logo," +
            "`group`.owner_name," +
            "`group`.type," +
            "`group`.bulletin," +
            "`group`.bulletin_time," +
            "`group`.is_delete," +
            "`group`.status," +
            "`group`.delete_at," +
            "`group`.is_in_contact," +
            "`group`.regular_clear_state," +
            "`group`.is_mute_all," +
            "`group`.certification_status," +
            "`group`.member_protection," +
            "`group`.role," +
            "`group`.version," +
            "`group`.member_list_version," +
            "`group`.create_time," +
            "`group`.expiration_time," +
            "`group`.qr_code_url," +
            "org_info.short_name " +
            "FROM `group` " +
            "LEFT JOIN org_info ON org_info.org_code = `group`.orgCode " +
            "WHERE `group`.is_delete != 1 AND `group`.status <= 2 " +
            "ORDER BY `group`.create_time ASC")
    LiveData<List<GroupWithOrgEntity>> observeActiveGroups();

    /**
     * Yields one row per matching group-and-member pair, so a group with three members whose
     * status is below 3 can appear three times. Keeping the member-status test in the ON clause
     * means a group with no such member still appears once, with null member columns.
     */
    @Query("SELECT " +
            "`group`.id," +
            "`group`.name," +
            "`group`.portrait_url," +
            "`group`.bulletin," +
            "`group`.delete_at," +
            "`group`.max_member_count," +
            "`group`.member_count," +
            "`group`.owner_user_id," +
            "`group`.name_spelling," +
            "`group`.orgCode," +
            "`group`.name_spelling_initial," +
            "`group`.order_spelling," +
            "`group`.type," +
            "`group`.bulletin_time," +
            "`group`.create_time," +
            "`group`.is_in_contact," +
            "`group`.regular_clear_state," +
            "`group`.is_mute_all," +
            "`group`.certification_status," +
            "group_member_entity.user_id as member_id," +
            "user_info_entity.name as memberName," +
            "contact_user_info_entity.local_name," +
            "org_info.short_name " +
            "FROM `group` " +
            "LEFT JOIN group_member_entity ON `group`.id = group_member_entity.group_id AND group_member_entity.status < 3 " +
            "LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id " +
            "LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id " +
            "LEFT JOIN org_info ON org_info.org_code = `group`.orgCode " +
            "WHERE (`group`.name LIKE '%' || :matchSearch || '%' OR user_info_entity.name like '%' || :matchSearch || '%' OR contact_user_info_entity.local_name like '%' || :matchSearch || '%' )"
    )
    LiveData<List<SearchGroupMember>> searchGroupMembers(String matchSearch);


}
