package app.group.role;

import com.qualatec.im.db.model.type.GroupMemberRoleType;

public class OwnerRole implements GroupRole {
    /**
     * Static, so this one value is what getIndex returns for every reference to INSTANCE.
     */
    public static int index;
    public static final GroupMemberRoleType ownerType=GroupMemberRoleType.TYPE_OWNER;
    public static final OwnerRole INSTANCE = new OwnerRole();

    /**
     * Stores index on the one shared INSTANCE and returns it, so every call yields the same
     * object.
     */
    public static OwnerRole of(int index) {
        return INSTANCE.withIndex(index);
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
