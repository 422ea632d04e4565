/*
 * Enum tying each member role to a fixed int code of 10, 20, 30 or 90.
 */
package com.qualatec.common.business.model;

public enum OrgMemberRole {
    TYPE_NORMAL(10),
    TYPE_ADMIN(20),
    TYPE_OWNER(30),
    TYPE_PERSONAL_EXTERNAL_CONTACT(90);
    public int value;

    OrgMemberRole(int v) {
        this.value = v;
    }

    public int getValue() {
        return value;
    }
}
