package app.group.role;

import com.qualatec.im.db.model.type.GroupMemberRoleType;

public class MemberRole implements GroupRole {
    /**
     * Held per object, so each role reports its own value from getIndex.
     */
    public int index;
    public static final GroupMemberRoleType memberType=GroupMemberRoleType.TYPE_NORMAL;
    public static final MemberRole INSTANCE = new MemberRole();

    /**
     * Creates a new role holding index and returns it, so each call yields its own
     * object.
     */
    public static MemberRole of(int index) {
        return new MemberRole().withIndex(index);
    }

    public final MemberRole withIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * A plain member manages nothing; it may only invite others.
     */
    @Override
    public boolean canManageMembers() {
        return false;
    }

    @Override
    public boolean canEditGroup() {
        return false;
    }

    /** Any active member renames the group, as the chat's title opens its settings (TitleBarViewWrapper). */
    @Override
    public boolean canEditGroupName() {
        return true;
    }

    @Override
    public GroupMemberRoleType getRoleType() {
        return memberType;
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
        return true;
    }
}
