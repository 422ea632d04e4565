/*
 * Read-only model for one team admin. Its package-private fields are filled by field name during
 * parsing and exposed only through getters.
 */
package com.qualatec.baselib.org.net.response;

public class TeamAdminInfo {
    String logo;
    String name;
    String oid;
    /**
     * The role is kept as a raw integer.
     */
    int role;
    String uid;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public int getRole() {
        return role;
    }

    public String getUid() {
        return uid;
    }
}
