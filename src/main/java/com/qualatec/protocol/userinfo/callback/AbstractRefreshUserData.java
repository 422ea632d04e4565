package com.qualatec.protocol.userinfo.callback;

import com.qualatec.im.db.model.User;

/**
 * Edits the cached record of one user in place; the user cache finds the record by getUserId().
 */
public abstract class AbstractRefreshUserData extends AbstractRefreshData<User> {
    private final String userId;

    public AbstractRefreshUserData(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
