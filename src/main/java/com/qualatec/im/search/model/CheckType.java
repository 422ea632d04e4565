package com.qualatec.im.search.model;

/**
 * Selection state of an item; DISABLE is a separate state from UNCHECKED.
 */
public enum CheckType {
    /**
     * 不填充
     */
    NONE,
    /**
     * 选中
     */
    CHECKED,
    /**
     * 未选中
     */
    UNCHECKED,
    /**
     * 禁用
     */
    DISABLE
}
