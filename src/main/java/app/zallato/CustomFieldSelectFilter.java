/*
 * Decides each picker row's state for custom-field member selection and forwards call-permission
 * checks to CallPermissionChecker.
 */
package app.zallato;

import android.app.Activity;

import app.call2.CallPermissionChecker;
import app.call2.PermissionHandler;
import app.contacts2.SelectableState;

import contactprovider.CustomFieldMemberRequest;

/**
 * 已选中的成员不可再次选择
 */
public class CustomFieldSelectFilter implements PermissionHandler {
    private final ChatActionsImpl actions;
    private final CustomFieldMemberRequest request;

    public CustomFieldSelectFilter(ChatActionsImpl actions, CustomFieldMemberRequest request) {
        this.actions = actions;
        this.request = request;
    }

    @Override
    public SelectableState buildDialog(String type, String phoneNumber, String userId) {
        // The request's selected ids are checked on every call. For example, if they hold u1, row
        // u1 is CanNotSelectOfHad and u2 is CanSelect.
        if (request.getSelectedUserIds().contains(userId)) {
            return SelectableState.CanNotSelectOfHad;
        } else {
            return SelectableState.CanSelect;
        }
    }

    @Override
    public boolean shouldAllowCall(Activity context, boolean callContext, String callMediaType, String type, String channelId) {
        // Passes this filter and all arguments unchanged to the shared checker.
        return CallPermissionChecker.checkCallPermission(this,context,callContext,callMediaType, type, channelId);
    }
}
