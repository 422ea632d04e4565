package app.group.role;

import com.qualatec.im.db.model.type.GroupMemberRoleType;

public class GuestRole implements GroupRole {
    /**
     * Held per object, so each role reports its own value from getIndex.
     */
    public int index;
    public static final GroupMemberRoleType guestType=GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT;
    public static final GuestRole INSTANCE = new GuestRole();

    /**
     * Stores index on a new GuestRole and returns it, so every call yields its own
     * object.
     */
    public static GuestRole of(int index) {
        return new GuestRole().withIndex(index);
    }

    public final GuestRole withIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * A guest from outside the organisation may manage nothing and invite no one.
     */
    @Override
    public boolean canManageMembers() {
        return false;
    }

    @Override
    public boolean canEditGroup() {
        return false;
    }

    @Override
    public GroupMemberRoleType getRoleType() {
        return guestType;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public boolean canRemoveMembers() {
        return false;
    }

    @Override
    public boolean canSetAnnouncement() {
        return false;
    }

    @Override
    public boolean canDeleteGroup() {
        return false;
    }

    @Override
    public boolean canInviteMembers() {
        return false;
    }
}
