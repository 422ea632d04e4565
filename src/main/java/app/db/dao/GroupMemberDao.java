/*
 * Room DAO for the rows of group_member_entity, read mostly through LEFT JOINs that add profile
 * data from user_info_entity, local names from contact_user_info_entity and organization data
 * through the group's orgCode. Rows with status 2 or lower count as active: the list queries
 * filter on that, and the mark-inactive queries set status 3 to hide a member without deleting the
 * row. Room re-runs the LiveData methods whenever a table they read changes, while the plain
 * methods run once on the calling thread.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.action.query.DbGroupMember;
import com.qualatec.im.db.action.update.UpdateGroupMemberInfoEntity;
import com.qualatec.im.db.dbentity.GroupMemberInfoEntity;
import com.qualatec.im.db.model.GroupInfoAndMemberInfoEntity;
import com.qualatec.im.db.model.GroupMemberSimpleInfo;

import java.util.Collection;
import java.util.List;

@Dao
public interface GroupMemberDao {

    /**
     * Returns one row per active member, because GROUP BY user_id collapses duplicates the contact
     * join could produce. nickname is the user's profile name rather than the group nickname, and
     * join_time is the row's create_time. Rows are ordered by role descending, then earliest
     * create_time, then user_id, so equal role and time still sort in a fixed order.
     */
    @Query("SELECT group_member_entity.user_id,group_member_entity.origin_org_code, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, user_info_entity.name as nickname,user_info_entity.portrait_uri,group_member_entity.role, group_member_entity.create_time as join_time, nickname_spelling,org_info.org_code,org_info.org_name,local_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = :groupId LEFT JOIN org_info ON org_info.org_code = `group`.orgCode where group_id=:groupId and group_member_entity.status<=2 GROUP BY group_member_entity.user_id ORDER BY group_member_entity.role DESC,group_member_entity.create_time ASC,group_member_entity.user_id ASC")
    LiveData<List<ContactGroupMemberInfo>> observeActiveMembers(String groupId);

    /**
     * Matches members whose group nickname or profile name contains filterByName anywhere; for
     * example "an" matches both "Ann" and "Dan", since SQLite's LIKE ignores ASCII case. An empty
     * filter matches every row with a non-null nickname or name, while % and _ in the filter act
     * as wildcards. No status filter is applied, so inactive members are included.
     */
    @Query("SELECT group_member_entity.user_id, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, group_member_entity.nickname, group_member_entity.role, group_member_entity.join_time, nickname_spelling,user_info_entity.name, user_info_entity.name_spelling, user_info_entity.portrait_uri, user_info_entity.alias,org_info.org_code,org_info.org_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id  LEFT JOIN `group` ON group_member_entity.group_id = `group`.id  LEFT JOIN org_info ON org_info.org_code = `group`.orgCode  where group_id=:groupId and (group_member_entity.nickname like '%' || :filterByName || '%' OR user_info_entity.name like '%' || :filterByName || '%')ORDER BY group_member_entity.create_time asc,group_member_entity.role desc")
    LiveData<List<ContactGroupMemberInfo>> observeMembersByName(String groupId, String filterByName);


    /**
     * Column name spliced into the queries below; as a compile-time constant it can be used inside
     * annotation strings.
     */
    String COL_CURRENT_MEMBER_VERSION = "member_version";
    @Query("SELECT group_member_entity." + COL_CURRENT_MEMBER_VERSION + " FROM group_member_entity where group_id=:groupId and group_member_entity.user_id==:memberId")
    long getMemberVersion(String groupId, String memberId);

    @Query("SELECT group_member_entity." + COL_CURRENT_MEMBER_VERSION + " FROM group_member_entity where group_id=:groupId and group_member_entity.user_id==:memberId")
    LiveData<Long> observeMemberVersion(String groupId, String memberId);

    /**
     * Returns the number of rows changed, so 0 means no row exists for that group and member and
     * nothing was written.
     */
    @Query("UPDATE group_member_entity set " + COL_CURRENT_MEMBER_VERSION + " = :version where group_id=:groupId and group_member_entity.user_id==:memberId")
    int updateMemberVersion(String groupId, String memberId, long version);

    @Query("UPDATE group_member_entity set role = :role where group_id=:groupId and user_id==:memberId")
    int updateMemberRole(String groupId, String memberId, int role);

    /**
     * Parameters come in the order alias, group, user, unlike the other updates here which take
     * the group id first.
     */
    @Query("UPDATE `group_member_entity` SET nickname=:groupAlias where group_id=:groupId And user_id=:userId")
    int updateNickname(String groupAlias, String groupId, String userId);


    /**
     * Partial update: Room matches the row by GroupMemberInfoEntity's primary key taken from the
     * given object and writes only the columns that UpdateGroupMemberInfoEntity declares, leaving
     * the others as stored.
     */
    @Update(entity = GroupMemberInfoEntity.class)
    void updateMemberInfo(UpdateGroupMemberInfoEntity member);

    /**
     * Returns null when the member has no row in this group.
     */
    @Query("SELECT * from `group_member_entity` WHERE group_id=:groupId And user_id=:memberId")
    GroupMemberInfoEntity getGroupMember(String groupId, String memberId);

    /**
     * REPLACE removes a conflicting row and writes the new object in full, so every column,
     * member_version included, takes the object's value rather than keeping the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMember(GroupMemberInfoEntity groupMemberInfo);

    /**
     * Inserts the whole list in one call under the same REPLACE rule as insertMember.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMembers(List<GroupMemberInfoEntity> groupMemberInfoList);


    /**
     * Same columns, filter and grouping as observeActiveMembers, but ordered only by role and
     * create_time, so members with equal role and creation time have no fixed relative order.
     */
    @Query("SELECT group_member_entity.user_id,group_member_entity.origin_org_code, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, user_info_entity.name as nickname,user_info_entity.portrait_uri,group_member_entity.role, group_member_entity.create_time as join_time, nickname_spelling,org_info.org_code,org_info.org_name,local_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = :groupId LEFT JOIN org_info ON org_info.org_code = `group`.orgCode where group_id=:groupId and group_member_entity.status<=2 GROUP BY group_member_entity.user_id ORDER BY group_member_entity.role desc,group_member_entity.create_time asc")
    LiveData<List<ContactGroupMemberInfo>> observeGroupMemberList(String groupId);

    /**
     * One-shot form of observeGroupMemberList for callers that need the list synchronously.
     */
    @Query("SELECT group_member_entity.user_id, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, user_info_entity.name as nickname,user_info_entity.portrait_uri,group_member_entity.role, group_member_entity.create_time as join_time, nickname_spelling,org_info.org_code,org_info.org_name,local_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = :groupId LEFT JOIN org_info ON org_info.org_code = `group`.orgCode where group_id=:groupId and group_member_entity.status<=2 GROUP BY group_member_entity.user_id ORDER BY group_member_entity.role desc,group_member_entity.create_time asc")
    List<ContactGroupMemberInfo> getGroupMemberList(String groupId);


    /**
     * Keeps the group nickname and the profile name in separate columns and does not check status,
     * so it still emits a member after markMemberInactive. It emits null when no such member row
     * exists.
     */
    @Query("SELECT group_member_entity.user_id, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, group_member_entity.nickname, group_member_entity.role, group_member_entity.join_time, nickname_spelling,user_info_entity.name, user_info_entity.name_spelling, user_info_entity.portrait_uri, user_info_entity.alias,org_info.org_code,org_info.org_name FROM group_member_entity LEFT JOIN `group` ON group_member_entity.group_id = `group`.id  LEFT JOIN org_info ON org_info.org_code = `group`.orgCode  LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id where group_id=:groupId and group_member_entity.user_id=:memberId")
    LiveData<ContactGroupMemberInfo> observeMemberInfo(String groupId, String memberId);

    @Query("SELECT group_member_entity.user_id, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, group_member_entity.nickname, group_member_entity.role, group_member_entity.join_time, nickname_spelling,user_info_entity.name, user_info_entity.name_spelling, user_info_entity.portrait_uri, user_info_entity.alias,org_info.org_code,org_info.org_name FROM group_member_entity LEFT JOIN `group` ON group_member_entity.group_id = `group`.id  LEFT JOIN org_info ON org_info.org_code = `group`.orgCode  LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id where group_id=:groupId and group_member_entity.user_id=:memberId")
    ContactGroupMemberInfo getMemberInfo(String groupId, String memberId);

    /**
     * Writes any status value; a value above 2 removes the member from the active lists. Returns
     * the number of rows changed.
     */
    @Query("UPDATE group_member_entity set status = :status where group_id=:groupId and user_id==:memberId")
    int updateMemberStatus(String groupId, String memberId, int status);

    /**
     * Room expands memberIdList into one placeholder per id; ids with no row in the group are not
     * matched and cause no error.
     */
    @Query("update group_member_entity set status = 3 where user_id in (:memberIdList) and group_id=:groupId ")
    void markMembersInactive(String groupId, List<String> memberIdList);

    /**
     * The role here comes from org_member_info for the group's organization, not from the group
     * role. Because of the INNER JOIN on user_info_entity, a member without a profile row yields
     * null. Status is not checked.
     */
    @Query("SELECT group_member_entity.user_id, org_member_info.org_code,group_member_entity.group_id, user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.local_name,org_member_info.role FROM group_member_entity LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = group_member_entity.group_id LEFT JOIN org_member_info ON org_member_info.org_code = `group`.orgCode AND org_member_info.user_id = group_member_entity.user_id INNER JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id where group_id=:groupId and group_member_entity.user_id=:userId ")
    DbGroupMember getDbGroupMember(String groupId, String userId);


    /**
     * Status 3 is above the active limit of 2, so the member drops out of every status-filtered
     * list while the row and its data stay.
     */
    @Query("update group_member_entity set status = 3 where group_id=:groupId and user_id=:userId")
    void markMemberInactive(String groupId, String userId);

    /**
     * Marks every member of the group inactive in one statement, with no user_id filter.
     */
    @Query("update group_member_entity set status = 3 where group_id=:groupId")
    void markGroupMembersInactive(String groupId);

    /**
     * Adds the group's type to the member's own columns; because the group is LEFT JOINed on
     * groupId, the type is null when no group row exists.
     */
    @Query("SELECT group_member_entity.user_id, group_member_entity.status,group_member_entity.group_id, group_member_entity.nickname, group_member_entity.role, group_member_entity.join_time, group_member_entity.create_time,group_member_entity.update_time,group_member_entity.member_version, nickname_spelling, `group`.type FROM group_member_entity LEFT JOIN `group` ON `group`.id =:groupId WHERE group_id=:groupId AND user_id=:memberId")
    LiveData<GroupInfoAndMemberInfoEntity> observeMemberWithGroupInfo(String groupId, String memberId);

    /**
     * Only the member whose id equals the filter is excluded. A null filter returns no rows.
     */
    @Query("SELECT group_member_entity.user_id,group_member_entity.origin_org_code, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, user_info_entity.name as nickname, group_member_entity.role, user_info_entity.portrait_uri, group_member_entity.create_time as join_time, group_member_entity.nickname_spelling,org_info.org_code,org_info.org_name,local_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = :groupId LEFT JOIN org_info ON org_info.org_code = `group`.orgCode WHERE group_id=:groupId and group_member_entity.status<=2 AND (group_member_entity.user_id != :filterById )GROUP BY group_member_entity.user_id ORDER BY group_member_entity.role desc,group_member_entity.create_time asc")
    LiveData<List<ContactGroupMemberInfo>> observeMembersExcludingId(String groupId, String filterById);

    /**
     * Returns active members whose ids are in userIdList, keeping the group nickname rather than
     * the profile name. Rows are ordered by earliest create_time, with role only breaking ties.
     */
    @Query("SELECT group_member_entity.user_id, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, group_member_entity.nickname,user_info_entity.portrait_uri,group_member_entity.role, group_member_entity.join_time, group_member_entity.create_time, nickname_spelling,org_info.org_code,org_info.org_name,local_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = group_member_entity.group_id LEFT JOIN org_info ON org_info.org_code = `group`.orgCode WHERE group_id=:groupId and group_member_entity.status<=2 and group_member_entity.user_id in (:userIdList) ORDER BY group_member_entity.create_time asc,group_member_entity.role desc")
    LiveData<List<ContactGroupMemberInfo>> observeMembersByIds(String groupId,  Collection<String> userIdList);

    /**
     * Only groupId is a parameter: every active member of the group is returned, with org_code
     * read straight from the group row instead of org_info.
     */
    @Query("SELECT group_member_entity.user_id,group_member_entity.group_id,user_info_entity.portrait_uri,user_info_entity.name,`group`.orgCode AS org_code,local_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN `group` ON `group`.id = :groupId where group_id=:groupId and group_member_entity.status<=2 ")
    List<GroupMemberSimpleInfo> getMemberSimpleEntityByGroupAndUserId(String groupId);

    /**
     * The INNER JOIN on `group` removes every row when the group itself has no row, so the list is
     * empty in that case. Rows are ordered by create_time first, then by role.
     */
    @Query("SELECT group_member_entity.user_id, group_member_entity.inviter_id,group_member_entity.status,group_member_entity.group_id, group_member_entity.nickname, user_info_entity.portrait_uri,group_member_entity.role, group_member_entity.join_time, nickname_spelling,user_info_entity.name, user_info_entity.name_spelling, user_info_entity.portrait_uri,org_info.org_code,org_info.org_name FROM group_member_entity LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id INNER JOIN `group` ON `group`.id = group_member_entity.group_id LEFT JOIN org_info ON `group`.orgCode = org_info.org_code where group_id=:groupId and group_member_entity.status<=2 ORDER BY group_member_entity.create_time asc,group_member_entity.role desc")
    LiveData<List<ContactGroupMemberInfo>> observeSortedGroupMembers(String groupId);
}
