/*
 * Pairs a user id with a yes/no support flag derived from a numeric status, read back through
 * getName and isEnabled.
 */
package app.call4;

import call.model.StatusInfo;

public class UserVersionSupportInfo extends StatusInfo {
    public final String userId;
    public final boolean support;

    public UserVersionSupportInfo(String userId, int status) {
        this.userId = userId;
        // Only a status of exactly 1 counts as supported; 0, 2 or -1 all give false.
        this.support = status == 1;
    }

    @Override
    public String getName() {
        return this.userId;
    }

    @Override
    public boolean isEnabled() {
        return this.support;
    }

    @Override
    public String toString() {
        return "RCUserVersionSupportInfo{" +
                "UserId='" + userId + '\'' +
                ", Support=" + support +
                '}';
    }
}
