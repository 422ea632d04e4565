package app.callback;

import com.qualatec.protocol.userinfo.interf.INetCallBack;

/**
 * A network callback for one user's profile; the user id it was asked for is kept for the
 * subclass to use.
 */
public abstract class UserInfoNetCallback<T> implements INetCallBack<T> {

    public String userId;

    public UserInfoNetCallback(String userId) {
        this.userId = userId;
    }
}
