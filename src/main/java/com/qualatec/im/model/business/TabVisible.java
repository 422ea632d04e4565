/*
 * Tab identifiers; per the inline comments the first five ordinals, 0 to 4, are index positions,
 * with the remaining tabs after them.
 */
package com.qualatec.im.model.business;

public enum  TabVisible {
    //0的索引
    TAB_VISIBLE_CALL,
    //1索引
    TAB_VISIBLE_MESSAGE,
    //2索引
    TAB_VISIBLE_WORKBENCH,
    //3索引
    TAB_VISIBLE_DRIVE,
    //4索引
    TAB_VISIBLE_CONTACT,
    TAB_VISIBLE_MORE,
    //others
    TAB_VISIBLE_MEETS,
    TAB_VISIBLE_CALENDAR,
    TAB_VISIBLE_TODO;
}
