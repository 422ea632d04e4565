/*
 * Combines a bulk member insert with a partial update in one Room transaction, so either both
 * writes land or neither does. Each sync method inserts members first, then applies its own kind
 * of partial update, such as roles, part info, join time with role, or external part info. Doing
 * it in that order lets the update reach rows the same call just inserted.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Transaction;

import com.qualatec.im.db.action.update.UpdateOrgMemberJoinTimeRoleEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoInExternalEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoRoleEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;

import java.util.List;

@Dao
public abstract class OrgMemberSyncDao implements OrgMemberDao, OrgInfoDao2 {
    @Transaction
    public void syncMemberPartInfoRole(List<OrgMemberInfoEntity> members, List<UpdateOrgMemberPartInfoRoleEntity> roleEntityList) {
        insertMembers(members);
        updateMemberRoles(roleEntityList);
    }

    @Transaction
    public void syncMemberPartInfo(List<OrgMemberInfoEntity> members, List<UpdateOrgMemberPartInfoEntity> partInfo) {
        insertMembers(members);
        updateMembersPartInfo(partInfo);
    }

    @Transaction
    public void syncMemberJoinTimeRole(List<OrgMemberInfoEntity> members, List<UpdateOrgMemberJoinTimeRoleEntity> partInfo) {
        insertMembers(members);
        updateMemberJoinTimeRole(partInfo);
    }

    @Transaction
    public void syncMemberPartInfoExternal(List<OrgMemberInfoEntity> members, List<UpdateOrgMemberPartInfoInExternalEntity> partInfoList) {
        insertMembers(members);
        updateMembersInExternal(partInfoList);
    }
}
