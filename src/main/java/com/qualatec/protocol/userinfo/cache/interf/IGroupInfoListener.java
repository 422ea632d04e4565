/*
 * Notified with a Group object when group information is updated.
 */
package com.qualatec.protocol.userinfo.cache.interf;

import com.qualatec.im.db.model.Group;

public interface IGroupInfoListener {
    void groupInfoUpdate(Group group);
}
