package app.group.role;

import com.qualatec.im.db.model.type.GroupMemberRoleType;

public class OwnerRole implements GroupRole {
    /**
     * Held per object, so each role reports its own value from getIndex.
     */
    public int index;
    public static final GroupMemberRoleType ownerType=GroupMemberRoleType.TYPE_OWNER;
    public static final OwnerRole INSTANCE = new OwnerRole();

    /**
     * Stores index on a new OwnerRole and returns it, so every call yields its own
     * object.
     */
    public static OwnerRole of(int index) {
        return new OwnerRole().withIndex(index);
    }

    public final OwnerRole withIndex(int index) {
        this.index = index;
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
        return ownerType;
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
