/*
 * Lists group member states, each mapped to an integer code from 0 to 4 and read back through
 * getValue.
 */
package com.qualatec.im.db.model.type;

public enum GroupMemberStatusType {
    //正常
    TYPE_NORMAL(0),
    //新增
    TYPE_ADD(1),
    //成员已更新
    TYPE_UPDATE(2),
    //被删除
    TYPE_REMOVE(3),
    //自行退出
    TYPE_QUIT(4);

    int value;
    GroupMemberStatusType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
