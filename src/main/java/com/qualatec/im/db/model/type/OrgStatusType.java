/*
 * Lists Org states as integer codes: -1 marks not being in the team, while 1 to 3 track normal,
 * disbanding and disbanded.
 */
package com.qualatec.im.db.model.type;

public enum OrgStatusType {

    //未在团队
    TYPE_NOT_IN_TEAM(-1),

    //团队正常
    TYPE_NORMAL(1),

    //团队解散中
    TYPE_DISBANDING(2),

    //团队已解散
    TYPE_DISBANDED(3);

    int value;
    OrgStatusType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
