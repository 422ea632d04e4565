/*
 * Single-method observer called when an organisation list sync finishes. It is registered through
 * IContactsProvider.
 */
package com.qualatec.protocol.contacts.interf;

public interface SyncOrgListFinishObserver {
    void onOrgListSyncFinish();
}
