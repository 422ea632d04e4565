package com.qualatec.protocol.contacts.interf;

import com.qualatec.protocol.userinfo.interf.ISyncContactCall;

/**
 * Base of the listeners that the contact service registers with the contact sync
 * (IContactManagerService.addSyncContactCall); a subclass receives the synced contacts in
 * onSyncFinished.
 */
public abstract class AbstractSyncContactListener implements ISyncContactCall {
}
