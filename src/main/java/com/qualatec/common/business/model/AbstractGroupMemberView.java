/*
 * Base for group-member view models whose view flags live only in memory; @Ignore keeps viewFlags
 * out of Room tables.
 */
package com.qualatec.common.business.model;

import androidx.room.Ignore;

import com.qualatec.im.db.utils.AbstractCopyObject;

public abstract class AbstractGroupMemberView extends AbstractCopyObject implements IGroupMemberViewType {

    @Ignore
    public int viewFlags = 0;

    @Override
    public int getViewFlag() {
        return viewFlags;
    }
}
