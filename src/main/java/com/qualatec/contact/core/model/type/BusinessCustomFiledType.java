/*
 * Lists custom field kinds, each tied to a fixed integer code that getValue returns: teams uses
 * -1, text through members use 1 to 4, and common team, local name and department use 100 to 102.
 */
package com.qualatec.contact.core.model.type;

/**
 * 自定义类型
 */
public enum BusinessCustomFiledType {
    //小队
    BUSINESS_CUSTOM_FILED_TYPE_TEAMS(-1),
    //文本
    BUSINESS_CUSTOM_FILED_TYPE_TEXT(1),
    //选项
    BUSINESS_CUSTOM_FILED_TYPE_OPTIONS(2),
    //链接
    BUSINESS_CUSTOM_FILED_TYPE_URL(3),
    //相关人员
    BUSINESS_CUSTOM_FILED_TYPE_MEMBERS(4),

    //共同小队
    BUSINESS_CUSTOM_FILED_TYPE_COMMON_TEAM(100),
    //本地备注
    BUSINESS_CUSTOM_FILED_TYPE_LOCAL_NAME(101),
    //部门
    BUSINESS_CUSTOM_FILED_TYPE_DEPARTMENT(102),

    ;

    /**
     * Set once by the constructor from each constant's argument.
     */
    int value;

    BusinessCustomFiledType(int i) {
        this.value = i;
    }

    public int getValue() {
        return value;
    }
}
