package com.qualatec.im.livedatabus.enums;

/**
 * 外部联系人变更的类型: what an ExternalContactChangeEvent reports.
 */
public enum ExternalContactChangeType {
    /**
     * 新增
     */
    CHANGE_TYPE_ADD,
    /**
     * 移除
     */
    CHANGE_TYPE_REMOVE
}
