package app.callback;

import com.qualatec.protocol.userinfo.interf.INetCallBack;

/**
 * A network callback for one group's info; the group id it was asked for is kept for the
 * subclass to use.
 */
public abstract class GroupInfoNetCallback<T> implements INetCallBack<T> {

    public String groupId;

    public GroupInfoNetCallback(String groupId) {
        this.groupId = groupId;
    }
}
