/*
 * Holds a user's id, device id and remark in public mutable fields and supplies the user id that
 * UserIdentity requires. Subclasses provide everything else.
 */
package app.room;

import rtc.engine.api.UserIdentity;

public abstract class BaseRCUser implements UserIdentity {
    public String userId;
    public String deviceId;
    public String remark;

    public BaseRCUser(String id, String deviceId, String remark) {
        this.userId = id;
        this.deviceId = deviceId;
        this.remark = remark;
    }

    @Override
    public String toString() {
        // The text shows only userId and deviceId. The remark field is not included.
        return "RCUser{" +
                "userId='" + userId + '\'' +
                "deviceId='" + deviceId + '\'' +
                '}';
    }

    @Override
    public String getUserId() {
        return userId;
    }
}
