/*
 * Maps each member role to the integer code listed below. getValue returns that code, so
 * TYPE_ADMIN gives 20.
 */
package com.qualatec.protocol.model;

public enum  OrgMemberRole {
    /**
     * 职位 10普通人 20管理员 30群主 90个人外部联系人
     */
    TYPE_NORMAL(10),TYPE_ADMIN(20),TYPE_OWNER(30),TYPE_PERSONAL_EXTERNAL_CONTACT(90);

    public int value;

    OrgMemberRole(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
