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
    /** The group type (OrgGroupType value) the role was created for: the RoleFactory index. */
    default int getGroupType() {
        return getIndex();
    }
    default boolean canAddMembers() {
        return canInviteMembers();
    }
    default boolean canInviteByQrCode() {
        return canInviteMembers();
    }
    default boolean canEditGroupName() {
        return canEditGroup();
    }
    default boolean canEditGroupAvatar() {
        return canEditGroup();
    }
    /** Whether the role may name the group's admins: the owner's right alone. */
    default boolean hasPermission() {
        return getRoleType() == GroupMemberRoleType.TYPE_OWNER;
    }
}
