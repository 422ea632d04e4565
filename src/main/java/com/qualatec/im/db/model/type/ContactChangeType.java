/*
 * Enumerates the kinds of change a contact can go through, each carrying a short string code
 * readable through the public value field or getValue.
 */
package com.qualatec.im.db.model.type;

/**
 * 联系人变更的类型
 */
public enum ContactChangeType {
    /**
     * 新增
     */
    CHANGE_TYPE_ADD("add"),
    /**
     * 删除
     */
    CHANGE_TYPE_DELETE("delete"),
    /**
     * 修改信息
     */
    CHANGE_TYPE_UPDATE("update"),
    /**
     * 不变化
     */
    CHANGE_TYPE_NO_CHANGE("unChange");

    public String value;

    ContactChangeType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
