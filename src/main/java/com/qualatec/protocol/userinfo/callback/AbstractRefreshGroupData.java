package com.qualatec.protocol.userinfo.callback;

import com.qualatec.im.db.model.Group;

/**
 * Edits the cached record of one group in place; the user cache finds the record by getGroupId().
 */
public abstract class AbstractRefreshGroupData extends AbstractRefreshData<Group> {
    private final String groupId;

    public AbstractRefreshGroupData(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }
}
