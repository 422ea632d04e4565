/*
 * Defines group member roles as spaced integer codes 10, 20, 30 and 90, with getRole turning a
 * stored code back into its role.
 */
package com.qualatec.im.db.model.type;

public enum GroupMemberRoleType {
    // 普通成员
    TYPE_NORMAL(10),
    // 管理员
    TYPE_ADMIN(20),
    // 群聊的拥有者
    TYPE_OWNER(30),
    // 群外部人员
    TYPE_PERSONAL_EXTERNAL_CONTACT(90);

    int value;

    GroupMemberRoleType(int value) {
        this.value = value;
    }

    /**
     * Any code outside the four known values, such as 0 or 40, falls back to TYPE_NORMAL instead
     * of failing.
     */
    public static GroupMemberRoleType getRole(int role) {
        switch (role) {
            case 10:
                return TYPE_NORMAL;
            case 20:
                return TYPE_ADMIN;
            case 30:
                return TYPE_OWNER;
            case 90:
                return TYPE_PERSONAL_EXTERNAL_CONTACT;
        }
        return TYPE_NORMAL;
    }

    public int getValue() {
        return value;
    }
}
