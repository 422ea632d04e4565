/*
 * Declares the three view-type codes for group member items and the annotated accessor that
 * reports them.
 */
package com.qualatec.common.business.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IGroupMemberViewType {
    int VIEW_TYPE_NOMAL = 0;
    int VIEW_TYPE_ADD = 1;
    int VIEW_TYPE_DELETE = 2;

    /**
     * With SOURCE retention, lint checks that getViewFlag returns one of these three constants;
     * nothing is checked at runtime.
     */
    @IntDef({VIEW_TYPE_NOMAL, VIEW_TYPE_ADD, VIEW_TYPE_DELETE})
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewFlags {
    }

    @IGroupMemberViewType.ViewFlags
    int getViewFlag();
}
