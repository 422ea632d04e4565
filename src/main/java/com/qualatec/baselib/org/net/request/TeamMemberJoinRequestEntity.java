/*
 * Mutable request body carrying a member's real name and uid, set through setters before sending.
 */
package com.qualatec.baselib.org.net.request;

public class TeamMemberJoinRequestEntity {

    private String realName;
    private String uid;

    public String getRealName() {
        return realName;
    }

    public String getUid() {
        return uid;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
