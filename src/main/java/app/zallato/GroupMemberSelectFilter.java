/*
 * Decides each picker row's state when contacts are added to an org through
 * ChatActionsImpl.selectContacts, and forwards call-permission checks to CallPermissionChecker.
 * groupId is the same channelId the picker excludes.
 */
package app.zallato;

import android.app.Activity;

import app.call2.CallPermissionChecker;
import app.call2.PermissionHandler;
import app.contacts2.SelectableState;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.contacts2b.contactmanager.ContactManager;

import contactprovider.ExternalContactRequest;

public class GroupMemberSelectFilter implements PermissionHandler {
    private final ChatActionsImpl actions;
    private final ExternalContactRequest request;
    private final String groupId;

    public GroupMemberSelectFilter(ChatActionsImpl actions, ExternalContactRequest request, String groupId) {
        this.actions = actions;
        this.request = request;
        this.groupId = groupId;
    }

    /**
     * 自己不展示,已添加或已同步的联系人不可选
     */
    @Override
    public SelectableState buildDialog(String type, String phoneNumber, String userId) {
        // Self is checked first, so the current user is hidden even when already a member.
        if (UserCacheInfoManager.getInstance().getCurrentUserId().equals(userId)) {
            return SelectableState.DoNotShow;
        }
        // Members the request already holds are unselectable before the sync check runs.
        if (request.isAlreadyMember(userId)) {
            return SelectableState.CanNotSelectOfHad;
        }
        // Contacts already synced into groupId are unselectable too, so a synced non-member still
        // gets CanNotSelectOfHad.
        if (ContactManager.getInstance().isContactSynced(groupId, userId)) {
            return SelectableState.CanNotSelectOfHad;
        }
        return SelectableState.CanSelect;
    }

    @Override
    public boolean shouldAllowCall(Activity context, boolean callContext, String callMediaType, String type, String channelId) {
        return CallPermissionChecker.checkCallPermission(this,context,callContext,callMediaType, type, channelId);
    }
}
