/*
 * Lists Org member states as integer codes from 0 to 4, with setValue mapping a stored code back
 * to its constant.
 */
package com.qualatec.im.db.model.type;

public enum OrgMemberStatusType {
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
    OrgMemberStatusType(int value) {
        this.value = value;
    }

    /**
     * Scans the five constants in order; an unknown code, such as 7, yields TYPE_NORMAL rather
     * than null.
     */
    public static OrgMemberStatusType setValue(int value) {
        for (OrgMemberStatusType member : values()) {
            if (value == member.getValue()) {
                return member;
            }
        }
        return TYPE_NORMAL;
    }

    public int getValue() {
        return value;
    }
}
