/*
 * Lists group states as integer codes from 0 to 4, each readable through getValue.
 */
package com.qualatec.im.db.model.type;

public enum GroupStatusType {
    //正常
    TYPE_NORMAL(0),
    //新增群
    TYPE_ADD(1),
    //群信息已更新
    TYPE_UPDATE(2),
    //被解散
    TYPE_REMOVE(3),
    //自行退出
    TYPE_QUIT(4);

    int value;
    GroupStatusType(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
