/*
 * Names the two kinds of item a selection can target: contacts or conversations.
 */
package com.qualatec.im.selectmember.model;

public enum SelectType {
    /**
     *  选择类型为联系人
     */
    SELECT_TYPE_CONTACT,
    SELECT_TYPE_CONVERSATION;
}
