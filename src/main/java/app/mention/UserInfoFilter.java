package app.mention;

import io.rong.imlib.model.UserInfo;

public interface UserInfoFilter {
    /**
     * The call returns true to accept userInfo; pos is supplied by the caller.
     */
    boolean accept(UserInfo userInfo, int pos);
}
