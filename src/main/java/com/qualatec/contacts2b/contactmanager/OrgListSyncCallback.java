/*
 * Handles the result of one org list fetch for OrgContactSyncManager. A network error pauses
 * syncing until connectivity returns. Other errors refetch up to three times. Success rebuilds the
 * org cache and starts the counted per-org syncs whose completion decides between a retry and the
 * finish notification.
 */
package com.qualatec.contacts2b.contactmanager;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.connect.NetworkConnectStatusManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;

import org.evsarix.ResultCallback2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class OrgListSyncCallback implements ResultCallback2<List<OrgInfoEntity>> {
    private final OrgContactSyncManager syncManager;

    public OrgListSyncCallback(OrgContactSyncManager syncManager) {
        this.syncManager = syncManager;
    }

    @Override
    public void onError(int code, String msg) {
        // A network error releases the sync flag and returns early, so no error result reaches
        // observers.
        if (ErrorCode.NETWORK_ERROR.getCode() == code) {
            syncManager.syncInProgress = false;
            // Sync again once the network comes back.
            NetworkConnectStatusManager.getInstance().addNetworkChangeListener(syncManager.networkChangeListener);
            return;
        } else {
            // With failureCount at 0, 1 and 2 the list is refetched; the third refetch brings it
            // to 3, and the next error releases the sync flag.
            if (syncManager.failureCount.get() < 3) {
                syncManager.fetchOrgListAsync();
                int failures = syncManager.failureCount.addAndGet(1);
                Logger.get().d(syncManager.logTag, " teamListSyncCallBack onFailure failureCount: " + failures);
            } else {
                syncManager.syncInProgress = false;
            }
        }
        syncManager.dispatchSyncResult(Resource.error(code, new ArrayList<>()));
    }

    @Override
    public void onSuccess(List<OrgInfoEntity> result) {
        Logger.get().d("ORG_SYNC", "-- ContactOrgAndMemberSyncManager syncOrgInfoList onSuccess --");
        // A null result is treated as an empty list, so the cache is cleared and only the default
        // org is synced.
        if (result == null) {
            result = new ArrayList<>();
        }
        syncManager.orgInfoMap.clear();
        // Fresh counters start the round; the default org's fetch plus two tasks per org means two
        // orgs give five pending tasks.
        syncManager.pendingAllOrgTasks = new AtomicInteger(0);
        syncManager.pendingTasks = new AtomicInteger(0);
        syncManager.fetchOrgInfo(Consts.DefaultOrgCode, OrgContactSyncManager.SyncType.SYNC_TYPE_ALL_ORG);
        for (OrgInfoEntity item : result) {
            syncManager.orgInfoMap.put(item.getOrgCode(), item);
            syncManager.syncOrgMembersWithDb(item.getOrgCode(), OrgContactSyncManager.SyncType.SYNC_TYPE_ALL_ORG);
            syncManager.fetchOrgInfo(item.getOrgCode(), OrgContactSyncManager.SyncType.SYNC_TYPE_ALL_ORG);
        }
        syncManager.dispatchSyncResult(Resource.success(result));
        syncManager.syncingLiveData.postValue(true);
        syncManager.postAllSyncFinished();
    }
}
