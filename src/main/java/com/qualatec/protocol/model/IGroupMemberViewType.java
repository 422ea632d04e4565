/*
 * Defines the view-type codes 0, 1 and 2 for group member entries, and an IntDef lets lint check
 * that getViewFlag returns one of them.
 */
package com.qualatec.protocol.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IGroupMemberViewType {
    public static final int VIEW_TYPE_NOMAL = 0;
    public static final int VIEW_TYPE_ADD = 1;
    public static final int VIEW_TYPE_DELETE = 2;

    /**
     * SOURCE retention keeps this annotation for compile-time checks only.
     */
    @IntDef({VIEW_TYPE_NOMAL, VIEW_TYPE_ADD, VIEW_TYPE_DELETE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewFlags {
    }

    @ViewFlags
    int getViewFlag();
}
