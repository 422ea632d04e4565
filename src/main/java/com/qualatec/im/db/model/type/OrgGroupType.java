package com.qualatec.im.db.model.type;

/**
 * Kind of a group (column type of the group table). The server sends 1 for an org (team) group
 * and 2 for a normal group chat; work and department groups take the next codes.
 */
public enum OrgGroupType {
    //内部群
    TYPE_ORG(1),
    //普通群聊
    TYPE_NORMAL(2),
    //工作群
    TYPE_WORK(3),
    //部门群
    TYPE_DEPARTMENT(4);

    int value;
    OrgGroupType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
