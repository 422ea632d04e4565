/*
 * Base group-member view with an int flags field that Room skips; it starts at zero.
 */
package com.qualatec.im.db.interf;

import androidx.room.Ignore;

import com.qualatec.im.db.utils.AbstractCopyObject;

public abstract class AbstractGroupMemberView extends AbstractCopyObject {

    @Ignore
    protected int viewFlags = 0;

    public int getViewFlag() {
        return viewFlags;
    }
}
