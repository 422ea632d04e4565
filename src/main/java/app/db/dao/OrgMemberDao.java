/*
 * Room data access for org_member_info, which links users to orgs with a role and a status. Reads
 * treat a member as present only while status is 1 or 2. setMemberStatus and setMembersStatus,
 * however, write any status to matching rows whatever their current status, which is how a member
 * enters or leaves those reads. Each partial-update method writes its own subset of member
 * columns, matched by primary key. One query combines a user with their contact entry, a given org
 * and their membership in it.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.qualatec.im.db.action.query.OrgMemberDetailInfo;
import com.qualatec.im.db.action.update.UpdateOrgMemberJoinTimeRoleEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoInExternalEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoRoleEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoWithAdd;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;

import java.util.List;

@Dao
public interface OrgMemberDao {

    /**
     * The LiveData re-emits on table changes. Members whose status is outside 1..2 drop out.
     */
    @Query("SELECT user_id FROM org_member_info WHERE org_code = :orgCode AND org_member_info.status > 0 AND org_member_info.status < 3")
    LiveData<List<String>> observeMemberUserIds(String orgCode);

    /**
     * REPLACE overwrites an existing member row whole, whereas insertMembers keeps existing rows.
     */
    @Insert(entity = OrgMemberInfoEntity.class, onConflict = OnConflictStrategy.REPLACE)
    void insertMember(OrgMemberInfoEntity member);

    @Query("SELECT * from org_member_info WHERE org_member_info.org_code =:orgCode AND org_member_info.user_id = :userId AND org_member_info.status > 0 AND org_member_info.status < 3")
    OrgMemberInfoEntity getOrgMember(String orgCode, String userId);

    /**
     * IGNORE skips any member whose primary key already exists, so the stored row keeps its old
     * values.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertMembers(List<OrgMemberInfoEntity> memberList);

    /**
     * Rooted at user_info_entity, so it yields a row whenever the user exists, even if they are
     * not a member. org_info joins on the code alone, and org_member_info adds this user's
     * membership in this org. memberStatus is null for non-members, and the contact columns are
     * null when there is no contact entry. Org status is not checked.
     */
    @Query("SELECT user_info_entity.user_id," +
            "name," +
            "contact_user_info_entity.contact_id," +
            "contact_user_info_entity.local_name," +
            "user_info_entity.status," +
            "user_info_entity.create_time," +
            "user_info_entity.version," +
            "user_info_entity.portrait_uri," +
            "user_info_entity.region," +
            "user_info_entity.phone_number," +
            "alias," +
            "org_info.org_code," +
            "org_info.org_name," +
            "org_member_info.status as memberStatus," +
            "user_info_entity.user_status " +
            "FROM user_info_entity " +
            "LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id " +
            "LEFT JOIN org_info ON org_info.org_code =:orgCode " +
            "LEFT JOIN org_member_info ON org_member_info.org_code =:orgCode " +
            "AND org_member_info.user_id = user_info_entity.user_id " +
            "WHERE user_info_entity.user_id=:userId")
    LiveData<OrgMemberDetailInfo> observeMemberDetail(String userId, String orgCode);

    /**
     * Returns the live member with role 30, or null if there is none. If several match, Room
     * returns the first row.
     */
    @Query("SELECT * FROM org_member_info WHERE org_member_info.org_code = :orgCode " +
    "AND org_member_info.role = 30 " +
    "AND org_member_info.status > 0 AND org_member_info.status < 3")
    OrgMemberInfoEntity getAdminMember(String orgCode);

    /**
     * General form of getAdminMember; getAdminMember is the same as calling this with role 30.
     */
    @Query("SELECT * FROM org_member_info WHERE org_member_info.org_code = :orgCode AND org_member_info.role = :role " +
    "AND org_member_info.status > 0 AND org_member_info.status < 3")
    OrgMemberInfoEntity getMemberByRole(String orgCode, int role);

    @Update(entity = OrgMemberInfoEntity.class)
    void updateMemberRoles(List<UpdateOrgMemberPartInfoRoleEntity> list);

    @Update(entity = OrgMemberInfoEntity.class)
    void updateMembersPartInfo(List<UpdateOrgMemberPartInfoEntity> list);

    @Update(entity = OrgMemberInfoEntity.class)
    void updateMemberJoinTimeRole(List<UpdateOrgMemberJoinTimeRoleEntity> list);

    @Update(entity = OrgMemberInfoEntity.class)
    void updateMembersInExternal(List<UpdateOrgMemberPartInfoInExternalEntity> list);

    @Update(entity = OrgMemberInfoEntity.class)
    void updateMembersWithAdd(List<UpdateOrgMemberPartInfoWithAdd> list);

    /**
     * No status filter, so this can also bring back a member that an earlier status write had
     * hidden.
     */
    @Query("UPDATE org_member_info SET status = :status WHERE user_id =:uid AND org_code = :orgCode")
    void setMemberStatus(String uid, String orgCode, int status);

    /**
     * An empty uidList matches no rows.
     */
    @Query("UPDATE org_member_info SET status = :status WHERE org_member_info.org_code=:orgCode AND user_id IN (:uidList)")
    void setMembersStatus(String orgCode, List<String> uidList, int status);

    /**
     * Same filter as getOrgMember, with the arguments in the opposite order.
     */
    @Query("SELECT * FROM org_member_info WHERE  org_member_info.user_id = :uid AND org_member_info.org_code = :orgCode AND org_member_info.status > 0 AND org_member_info.status < 3")
    OrgMemberInfoEntity getOrgMemberByUser(String uid, String orgCode);
}
