/*
 * Gives Org member roles the codes 10, 20, 30 and 90, readable through the public value field or
 * getValue.
 */
package com.qualatec.im.db.model.type;

public enum OrgMemberRoleType {
    TYPE_NORMAL(10),
    TYPE_ADMIN(20),
    TYPE_OWNER(30),
    TYPE_PERSONAL_EXTERNAL_CONTACT(90);

    public int value;

    OrgMemberRoleType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
