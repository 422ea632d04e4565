/*
 * Callback that receives an updated Group object through groupInfoUpdate.
 */
package com.qualatec.im.db.interf;

import com.qualatec.im.db.model.Group;

public interface GroupInfoListener {
    void groupInfoUpdate(Group group);
}
