package app.mention;

import io.rong.imlib.model.UserInfo;

public interface UserInfoFilter {
    /**
     * Returns true to filter userInfo out of the mention candidates; false lets it through.
     * from is supplied by the caller.
     */
    boolean onUserInfoFiltered(UserInfo userInfo, int from);
}
