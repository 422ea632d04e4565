/*
 * Overwrites the cached Group passed to refresh with the settings screen's current values: the
 * text now in the name field, the avatar URL held by AvatarUploadObserver, the conversation type's
 * value and the member count.
 */
package com.qualatec.im.group.ui;

import com.qualatec.im.db.model.Group;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshGroupData;

public class GroupDataRefresher extends AbstractRefreshGroupData {

    public final AvatarUploadObserver observer;

    public GroupDataRefresher(AvatarUploadObserver avatarUploadObserver, String groupId) {
        super(groupId);
        observer = avatarUploadObserver;

    }

    @Override
    public void refresh(Group group) {
        group.name = observer.activity.groupNameText.getText().toString();
        group.portraitUrl = observer.avatarUrl;
        group.type = observer.activity.conversationType.getValue();
        group.memberCount = observer.activity.memberCount;
    }

}
