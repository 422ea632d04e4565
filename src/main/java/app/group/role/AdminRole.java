package app.group.role;

import com.qualatec.im.db.model.type.GroupMemberRoleType;

public class AdminRole implements GroupRole {
    /**
     * Held per object, so each role reports its own value from getIndex.
     */
    public int index;
    public static final GroupMemberRoleType adminType=GroupMemberRoleType.TYPE_ADMIN;
    public static final AdminRole INSTANCE = new AdminRole();

    /**
     * Creates a new role holding index and returns it, so each call yields its own
     * object.
     */
    public static AdminRole of(int index) {
        return new AdminRole().withIndex(index);
    }

    public final AdminRole withIndex(int index) {
        this.index=index;
        return this;
    }

    /**
     * Every permission check in this role answers true.
     */
    @Override
    public boolean canManageMembers() {
        return true;
    }

    @Override
    public boolean canEditGroup() {
        return true;
    }

    @Override
    public GroupMemberRoleType getRoleType() {
        return adminType;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public boolean canRemoveMembers() {
        return true;
    }

    @Override
    public boolean canSetAnnouncement() {
        return true;
    }

    @Override
    public boolean canDeleteGroup() {
        return true;
    }

    @Override
    public boolean canInviteMembers() {
        return true;
    }
}
