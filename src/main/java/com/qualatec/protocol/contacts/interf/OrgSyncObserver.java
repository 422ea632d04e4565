/*
 * Receives a sync result wrapped in Resource. IContactsProvider uses it with lists of
 * OrgInfoEntity.
 */
package com.qualatec.protocol.contacts.interf;

import com.qualatec.baselib.model.Resource;

public interface OrgSyncObserver<T> {
    void syncResult(Resource<T> resource);
}
