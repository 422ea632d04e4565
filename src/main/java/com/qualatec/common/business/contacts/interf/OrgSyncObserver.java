/*
 * Callback that receives one sync result wrapped in a Resource of T.
 */
package com.qualatec.common.business.contacts.interf;

import com.qualatec.baselib.model.Resource;

public interface OrgSyncObserver<T> {
    void syncResult(Resource<T> resource);
}
