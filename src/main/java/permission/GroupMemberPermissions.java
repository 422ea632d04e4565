package permission;

import android.text.TextUtils;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.type.GroupMemberRoleType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Member rules shared by the group member list and the group settings screen.
 */
public final class GroupMemberPermissions {

    private GroupMemberPermissions() {
    }

    /**
     * Sorts in place: the owner first, then the admins, then everyone else; the order within a
     * rank is kept.
     */
    public static void sortMembers(List<ContactGroupMemberInfo> members) {
        if (members == null || members.size() < 2) {
            return;
        }
        Collections.sort(members, new Comparator<ContactGroupMemberInfo>() {
            @Override
            public int compare(ContactGroupMemberInfo a, ContactGroupMemberInfo b) {
                return Integer.compare(rank(a), rank(b));
            }
        });
    }

    private static int rank(ContactGroupMemberInfo member) {
        if (member == null) {
            return 2;
        }
        int role = member.getRole();
        if (role == GroupMemberRoleType.TYPE_OWNER.getValue()) {
            return 0;
        }
        if (role == GroupMemberRoleType.TYPE_ADMIN.getValue()) {
            return 1;
        }
        return 2;
    }

    /**
     * Whether the "send message" item is offered for a member: never for the local user; inside a
     * channel only for a member of that channel's member list.
     */
    public static boolean canMessageMember(ContactGroupMemberInfo member, String channelId, List<ContactGroupMemberInfo> members) {
        if (member == null || TextUtils.isEmpty(member.getUserId())) {
            return false;
        }
        if (TextUtils.equals(member.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId())) {
            return false;
        }
        if (TextUtils.isEmpty(channelId)) {
            return true;
        }
        if (members == null) {
            return false;
        }
        for (ContactGroupMemberInfo info : members) {
            if (info != null && TextUtils.equals(info.getUserId(), member.getUserId())) {
                return true;
            }
        }
        return false;
    }

    /** Same rule as {@link #canMessageMember}, under the name the settings screen uses. */
    public static boolean canSendMessage(ContactGroupMemberInfo member, String channelId, List<ContactGroupMemberInfo> members) {
        return canMessageMember(member, channelId, members);
    }

    /**
     * The current user's own org code in this group, for opening a member's profile card (its
     * selfOrgCode): the self member's origin org code when set, else its org code; null when the
     * current user is not in the list.
     */
    public static String collectMemberIds(List<ContactGroupMemberInfo> members) {
        if (members == null) {
            return null;
        }
        String currentUserId = UserCacheInfoManager.getInstance().getCurrentUserId();
        for (ContactGroupMemberInfo info : members) {
            if (info != null && TextUtils.equals(info.getUserId(), currentUserId)) {
                return TextUtils.isEmpty(info.getOriginOrgCode()) ? info.getOrgCode() : info.getOriginOrgCode();
            }
        }
        return null;
    }
}
