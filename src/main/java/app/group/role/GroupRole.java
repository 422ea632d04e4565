package app.group.role;

import com.qualatec.im.db.model.type.GroupMemberRoleType;

/**
 * 群成员角色接口
 */
public interface GroupRole {
    // 权限方法
    boolean canManageMembers();
    boolean canEditGroup();
    boolean canRemoveMembers();
    boolean canSetAnnouncement();
    boolean canDeleteGroup();
    boolean canInviteMembers();
    // 角色标识
    GroupMemberRoleType getRoleType();
    /**
     * Returns the index passed to RoleFactory.createRole when the role was obtained.
     */
    int getIndex();
}
