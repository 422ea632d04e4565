/*
 * Listener with one no-argument callback for the end of an organization list sync.
 */
package com.qualatec.common.business.contacts.interf;

public interface SyncOrgListFinishObserver {
    /**
     * 同步组织列表完成
     */
    void onOrgListSyncFinish();
}
