/*
 * Declares a call room's id, tracks, users, start time and active flag, all supplied by
 * subclasses.
 */
package call.model;

import java.util.ArrayList;

/**
 * 通话房间相关信息
 */
public abstract class CallRoom {

    public abstract ArrayList<CallInfo> getTracks();

    public abstract String getRoomId();

    public abstract ArrayList<UserIdentity> getUsers();

    public abstract long getStartTime();

    public abstract boolean isActive();

}
