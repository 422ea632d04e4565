/*
 * Base for copyable group member entries that carry a view flag, which starts as normal and is
 * excluded from Room persistence.
 */
package com.qualatec.protocol.model;

import androidx.room.Ignore;

import com.qualatec.im.db.utils.AbstractCopyObject;

public abstract class AbstractGroupMemberView extends AbstractCopyObject implements IGroupMemberViewType {

    @Ignore
    protected int viewFlags = VIEW_TYPE_NOMAL;

    @Override
    public int getViewFlag() {
        return viewFlags;
    }
}
