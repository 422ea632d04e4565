/*
 * Three contact selection states: selectable, locked once chosen, or locked and already present.
 */
package com.qualatec.common.business.contacts.model;

public enum SelectSate {

    /**
     * 可选择
     */
    CanSelect,

    /**
     * 选中后不可取消
     */
    CanNotSelect,

    /**
     * 选中后不可取消，且已经在会话中
     */
    CanNotSelectOfHad;

}
