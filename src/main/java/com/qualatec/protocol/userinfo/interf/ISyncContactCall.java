package com.qualatec.protocol.userinfo.interf;

import com.qualatec.im.db.dbentity.ContactUserInfoEntity;

import java.util.List;

/**
 * Receives the list of contact entities once a contact sync has finished.
 */
public interface ISyncContactCall {
    void onSyncFinished(List<ContactUserInfoEntity> entities);
}
