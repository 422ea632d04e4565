/*
 * Single-method listener that receives an updated Group object.
 */
package com.qualatec.common.business.user.cache.interf;

import com.qualatec.im.db.model.Group;

public interface IGroupInfoListener {
    void groupInfoUpdate(Group group);
}
