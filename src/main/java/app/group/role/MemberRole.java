package app.group.role;

import com.qualatec.im.db.model.type.GroupMemberRoleType;

public class MemberRole implements GroupRole {
    /**
     * Static, so this one value is what getIndex returns for every reference to INSTANCE.
     */
    public static int index;
    public static final GroupMemberRoleType memberType=GroupMemberRoleType.TYPE_NORMAL;
    public static final MemberRole INSTANCE = new MemberRole();

    /**
     * Stores index on the one shared INSTANCE and returns it, so every call yields the same
     * object.
     */
    public static MemberRole of(int index) {
        return INSTANCE.withIndex(index);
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
