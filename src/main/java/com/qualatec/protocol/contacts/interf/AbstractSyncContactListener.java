package com.qualatec.protocol.contacts.interf;

import com.qualatec.protocol.userinfo.interf.ISyncContactCall;

/**
 * Base of the listeners that the contact manager service registers with the contact sync
 * (IContactManagerService.addSyncContactCall); onSyncFinished receives the synced entities.
 */
public abstract class AbstractSyncContactListener implements ISyncContactCall {
}
