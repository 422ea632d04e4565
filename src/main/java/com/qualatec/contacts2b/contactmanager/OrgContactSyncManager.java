/*
 * Keeps the current user's organization list in sync. Org membership changes, network recovery and
 * direct calls all go through syncOrgList, which runs one fetch at a time and queues requests that
 * overlap it. OrgListSyncCallback takes the fetched list, refills orgInfoMap and schedules member
 * and external-contact syncs for each org, counting each one in pendingAllOrgTasks. When that
 * count reaches zero, onPendingTasksChanged either retries the whole fetch after failures or
 * notifies the finish observers and replays queued requests. Separately, whenever the database
 * opens or an observer registers, the stored org list is read and pushed as a loading Resource.
 */
package com.qualatec.contacts2b.contactmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.connect.NetworkConnectStatusManager;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contacts2b.net.response.TeamExternalContactResponseEntity;
import com.qualatec.contacts2b.net.response.TeamMemberResponseEntity;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.protocol.contacts.interf.OrgSyncObserver;
import com.qualatec.protocol.contacts.interf.SyncOrgListFinishObserver;
import com.qualatec.protocol.org.AvailableOrgListManger;
import com.qualatec.protocol.org.interf.IOrgListChangedCallBack;

import app.db.converter.WorkDatabaseManager;
import app.db.dao.OrgInfoDao2;
import executor.BackgroundExecutor;
import app.hook.SafeInvoker;
import app.im2.CrashReporter;
import app.org.OrgRepository;
import app.util5.AppContext;
import app.util5.KeyValueStore;
import app.util5.TaskExecutor;
import soldezo.SoldeZoRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class OrgContactSyncManager {
    public final String logTag = OrgContactSyncManager.class.getSimpleName();

    /**
     * syncOrgList writes the wall-clock millis here when a sync starts, and getLastSyncTime reads
     * it back.
     */
    private final String LAST_SYNC_TIME_SP_KEY = "key_contact_2b_last_sync_time_sp";
    /**
     * Cache keyed by org code. Database reads add to it without clearing it, and each successful
     * fetch clears and refills it; hasOrg reads only this map.
     */
    public final ConcurrentHashMap<String, OrgInfoEntity> orgInfoMap = new ConcurrentHashMap<>();
    /**
     * Only ever posted true in this code, right after a fetch succeeds.
     */
    public final MutableLiveData<Boolean> syncingLiveData = new MutableLiveData<>(false);
    public final ArrayList<OrgSyncObserver<List<OrgInfoEntity>>> syncObservers = new ArrayList<>();
    public final ArrayList<SyncOrgListFinishObserver> finishObservers = new ArrayList<>();

    /**
     * ALL_ORG tasks started but not yet finished in the current round; a successful fetch replaces
     * it with a fresh counter.
     */
    public AtomicInteger pendingAllOrgTasks = new AtomicInteger(0);
    /**
     * Retries of the whole fetch after task failures; it is reset only in syncOrgList, so the
     * limit of three applies per sync.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * ALL_ORG tasks that ended in error this round; when pendingAllOrgTasks reaches zero, any
     * nonzero value here triggers handleRetry.
     */
    public AtomicInteger pendingTasks = new AtomicInteger(0);
    /**
     * Errors from the list fetch that are not network errors; OrgListSyncCallback refetches while
     * this is below 3.
     */
    public final AtomicInteger failureCount = new AtomicInteger(0);
    /**
     * Set by syncOrgList and cleared when a round finishes, gives up or hits a network error;
     * while it is true, new requests are queued instead of fetching.
     */
    public volatile boolean syncInProgress = false;
    /**
     * Starts true and only onLost writes it, setting it false.
     */
    public volatile boolean networkAvailable = true;
    /**
     * Only emptiness matters: five requests arriving during one sync still produce a single
     * replayed sync.
     */
    public final ArrayList<Integer> queuedSyncRequests = new ArrayList<>();

    /**
     * OrgListSyncCallback registers this after a network error, so that the sync restarts once
     * connectivity returns.
     */
    public NetworkConnectStatusManager.NetworkChangeListener networkChangeListener = new NetworkConnectStatusManager.NetworkChangeListener() {
        @Override
        public void onNetworkChange(boolean isNetWorkAvailable) {
            if (isNetWorkAvailable) {
                syncOrgList();
            }
        }
    };
    public final SoldeZoRepository memberSyncer = new SoldeZoRepository();
    public final OrgRepository orgMemberRepository = new OrgRepository();
    public final WorkDatabaseManager database = WorkDatabaseManager.getInstance();

    /**
     * The holder class builds the instance on first access, which runs the constructor's
     * registrations once.
     */
    public static OrgContactSyncManager getInstance() {
        return OrgContactSyncManager.InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public final static OrgContactSyncManager instance = new OrgContactSyncManager();
    }

    public OrgContactSyncManager() {
        // Every kind of org list change (info, join, kicked, quit) ignores the codes passed in and
        // resyncs the whole list.
        AvailableOrgListManger.getInstance().registerOrgListChangedListener(new IOrgListChangedCallBack() {
            @Override
            public void onOrgInfoChange(List<String> orgCodes) {
                Logger.get().d(logTag, "on org info changed " + orgCodes);
                syncOrgList();
            }

            @Override
            public void onOrgJoin(List<String> orgCodes) {
                Logger.get().d(logTag, "on OrgJoin " + orgCodes);
                syncOrgList();
            }

            @Override
            public void onOrgKicked(List<String> orgCodes) {
                Logger.get().d(logTag, "on Ori kicked " + orgCodes);
                Logger.get().d("ORG_SYNC", "-- ContactOrgAndMemberSyncManager onOrgKicked --> syncOrgAndDepartmentAndMemberList " + " --");
                syncOrgList();
            }

            @Override
            public void onOrgQuit(List<String> orgCodes) {
                Logger.get().d(logTag, "on Org Quit " + orgCodes);
                syncOrgList();
            }
        });
        // The listener covers a database that opens later, and the isOpened check covers one that
        // is already open.
        database.addListener(this::loadOrgListOnDbOpen2);
        if (database.isOpened()) {
            BackgroundExecutor.INSTANCE.execute(this::loadOrgListOnDbOpen);
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) SafeInvoker.safeGetSystemService(AppContext.getInstance().getApplication(), Context.CONNECTIVITY_SERVICE);
        NetworkStateCallback networkStateCallback = new NetworkStateCallback();
        // registerDefaultNetworkCallback needs API 24; older devices register with a request built
        // from an empty builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                connectivityManager.registerDefaultNetworkCallback(networkStateCallback);
            } catch (Exception exception) {
                CrashReporter.log(Log.getStackTraceString(exception));
            }
        } else {
            NetworkRequest networkRequest = new NetworkRequest.Builder().build();
            connectivityManager.registerNetworkCallback(networkRequest, networkStateCallback);
        }
    }

    public void registerSyncObserver(OrgSyncObserver<List<OrgInfoEntity>> syncObserver) {
        // The new observer gets the stored list asynchronously, and only if the database is open;
        // otherwise it waits for the next database-open dispatch.
        notifyOrgListIfDbOpen(syncObserver);
        syncObservers.add(syncObserver);
    }

    public void registerFinishObserver(SyncOrgListFinishObserver finishObserver) {
        if (null == finishObserver) {
            return;
        }
        finishObservers.add(finishObserver);
    }

    // Once no org task is pending, retry after failures or notify the finish observers.
    public final void onPendingTasksChanged(int pendingTasks) {
        if (pendingTasks == 0) {
            // Here this is the failure count, not a request count. For example, with five tasks
            // where one failed, it is 1 when the pending count hits zero, so the round is retried.
            int totalReq = this.pendingTasks.get();
            int retries = retryCount.get();
            if (totalReq > 0) {
                handleRetry(retries);
            } else if (totalReq == 0) {
                for (SyncOrgListFinishObserver finishObserver : finishObservers) {
                    finishObserver.onOrgListSyncFinish();
                }
                synchronized (this) {
                    syncInProgress = false;
                    if (!queuedSyncRequests.isEmpty()) {
                        // syncInProgress is already false, so the replay starts a new sync instead of
                        // queueing again. The queue is emptied first, so requests arriving during the
                        // replay stay queued.
                        queuedSyncRequests.clear();
                        syncOrgList();
                    }
                }
            }
        }
    }

    public final void notifyOrgListIfDbOpen(OrgSyncObserver<List<OrgInfoEntity>> syncObserver) {
        // Without an open database nothing is sent; loadOrgListOnDbOpen2 later delivers the list
        // to all observers once it opens.
        if (database.getDatabase() != null && database.getDatabase().isOpen()) {
            BackgroundExecutor.INSTANCE.execute(() -> loadOrgListAndNotify(syncObserver));
        }
    }

    public final void loadOrgListFromDbAndNotify() {
        // Reads the current user's visible orgs, merges them into orgInfoMap, and posts a loading
        // result to every registered observer through TaskExecutor.
        OrgInfoDao2 orgDao = database.getOrgInfoDao();
        if (orgDao != null) {
            List<OrgInfoEntity> orgs = toOrgInfoEntities(orgDao.getVisibleOrgsWithJoinTime(UserCacheInfoManager.getInstance().getCurrentUserId()));
            for (OrgInfoEntity orgInfo : orgs) {
                orgInfoMap.put(orgInfo.getOrgCode(), orgInfo);
            }
            TaskExecutor.getInstance().post(() -> postLoadingResult(orgs));
            Logger.get().d(logTag, "call back orgList when db open " + orgInfoMap);
        }
    }

    public final void handleRetry(int retries) {
        // With retryCount at 0, 1 and 2 the whole list is refetched; at 3 it gives up.
        // syncInProgress stays true across retries, so requests keep queuing.
        if (retries < 3) {
            fetchOrgListAsync();
            retryCount.addAndGet(1);
        } else {
            // Gives up the same way a clean finish releases the flag, but the finish observers are
            // not called.
            synchronized (this) {
                syncInProgress = false;
                if (!queuedSyncRequests.isEmpty()) {
                    queuedSyncRequests.clear();
                    syncOrgList();
                }
            }
        }
    }

    public long getLastSyncTime() {
        // Returns 0 when no sync has ever started.
        return KeyValueStore.getDefault().getLongOrDefault(LAST_SYNC_TIME_SP_KEY, 0L);
    }

    public boolean hasOrg(String orgCode) {
        // Reflects only the in-memory cache, which stays empty until a database read or a
        // successful fetch fills it.
        OrgInfoEntity orgInfo = orgInfoMap.get(orgCode);
        return orgInfo != null;
    }

    public boolean isInternalMember(String orgCode, String userId) {
        OrgMemberInfoEntity orgMember = orgMemberRepository.getOrgMember(orgCode, userId);
        // A user with no member row, or whose role is the personal external contact type, is not
        // internal.
        return orgMember != null && orgMember.getRole() != OrgMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.value;
    }

    public final void loadOrgListAndNotify(OrgSyncObserver syncObserver) {
        // Same read and merge as loadOrgListFromDbAndNotify, but the loading result goes only to
        // the one given observer.
        OrgInfoDao2 orgDao = database.getOrgInfoDao();
        if (orgDao != null) {
            List<OrgInfoEntity> orgs = toOrgInfoEntities(orgDao.getVisibleOrgsWithJoinTime(UserCacheInfoManager.getInstance().getCurrentUserId()));
            for (OrgInfoEntity orgInfo : orgs) {
                orgInfoMap.put(orgInfo.getOrgCode(), orgInfo);
            }
            TaskExecutor.getInstance().post(() -> notifyLoading(syncObserver, orgs));
            Logger.get().d(logTag, "call back orgList when net call back " + orgs);
        }
    }

    public final void postLoadingResult(List<OrgInfoEntity> orgs) {
        dispatchSyncResult(Resource.loading(orgs));
    }

    public static void notifyLoading(OrgSyncObserver syncObserver, List<OrgInfoEntity> orgs) {
        // A null observer is skipped silently.
        if (syncObserver != null) {
            syncObserver.syncResult(Resource.loading(orgs));
        }
    }

    public final void loadOrgListOnDbOpen2(Boolean isOpen) {
        // Null or false is ignored; only an open signal triggers the reload off the calling
        // thread.
        if (Boolean.TRUE.equals(isOpen)) {
            BackgroundExecutor.INSTANCE.execute(this::loadOrgListFromDbAndNotify);
        }
    }

    /**
     * Same as postLoadingResult: wraps the list in a loading Resource and sends it to all
     * observers.
     */
    public final void postLoading(List<OrgInfoEntity> orgs) {
        dispatchSyncResult(Resource.loading(orgs));
    }

    public final void loadOrgListOnDbOpen() {
        // Runs from the constructor when the database is already open, filling the cache and
        // notifying observers like the listener path does.
        OrgInfoDao2 orgDao = database.getOrgInfoDao();
        if (orgDao != null) {
            List<OrgInfoEntity> orgs = toOrgInfoEntities(orgDao.getVisibleOrgsWithJoinTime(UserCacheInfoManager.getInstance().getCurrentUserId()));
            for (OrgInfoEntity orgInfo : orgs) {
                orgInfoMap.put(orgInfo.getOrgCode(), orgInfo);
            }
            TaskExecutor.getInstance().post(() -> postLoading(orgs));
            Logger.get().d(logTag, "call back orgList when db is opened " + orgs);
        }
    }

    public final void logAllTasksFinished() {
        Logger.get().d(logTag, "All task sync finish。。。");
    }

    public final void syncOrgInfo(String teamCode) {
        syncOrgAndMembers(teamCode);
    }

    public final void fetchOrgList() {
        // Each fetch gets a new callback bound to this manager; the callback drives the whole
        // round.
        orgMemberRepository.syncOrgListWithCallback(new OrgListSyncCallback(this));
    }

    public final void dispatchSyncResult(Resource<List<OrgInfoEntity>> result) {
        // A failure from one observer stops delivery to the observers after it.
        for (OrgSyncObserver<List<OrgInfoEntity>> listOrgSyncObserver : syncObservers) {
            listOrgSyncObserver.syncResult(result);
        }
    }

    public void unregisterSyncObserver(OrgSyncObserver<List<OrgInfoEntity>> syncObserver) {
        // Both unregister methods only remove from their lists and do not affect a running sync.
        syncObservers.remove(syncObserver);
    }

    public void unregisterFinishObserver(SyncOrgListFinishObserver finishObserver) {
        if (null == finishObserver) {
            return;
        }
        finishObservers.remove(finishObserver);
    }

    /**
     * A Runnable that carries the SyncType, so task code can tell whether it belongs to the
     * counted all-org round.
     */
    public static abstract class SyncTask implements Runnable {
        public SyncType syncType;

        public SyncTask(SyncType syncType) {
            this.syncType = syncType;
        }
    }

    public final void postAllSyncFinished() {
        // Posted right after the tasks are scheduled, so the log line does not wait for them to
        // complete.
        BackgroundExecutor.INSTANCE.execute(this::logAllTasksFinished);
    }

    /**
     * Only SYNC_TYPE_ALL_ORG work is counted toward pendingAllOrgTasks and can lead to retries or
     * finish notifications.
     */
    public enum SyncType {
        SYNC_TYPE_ALL_ORG(3),
        SYNC_TYPE_ORG(2),
        SYNC_TYPE_OTHER(1),;
        int value;

        SyncType(int i) {
            this.value = i;
        }
    }

    // A request arriving while a sync runs is queued and replayed when the sync ends.
    public synchronized void syncOrgList() {
        // The method is synchronized, so the check and the set of syncInProgress cannot interleave
        // with another caller.
        if (syncInProgress) {
            queuedSyncRequests.add(1);
        } else {
            syncInProgress = true;
            fetchOrgListAsync();
            // A new counter object replaces the old one, so the retry limit starts fresh for each
            // sync.
            retryCount = new AtomicInteger(0);
            // The stored time marks when a sync started, not when it succeeded.
            KeyValueStore.getDefault().putLong(LAST_SYNC_TIME_SP_KEY, System.currentTimeMillis());
        }
    }

    public void syncOrg(String orgCode) {
        // Runs on the background executor as an SYNC_TYPE_ORG sync, which is uncounted and never
        // triggers retries or finish observers.
        BackgroundExecutor.INSTANCE.execute(() -> syncOrgInfo(orgCode));
    }

    public final void syncOrgAndMembers(String orgCode) {
        SyncType syncType = SyncType.SYNC_TYPE_ORG;
        // Member sync and external-contact fetch start independently; neither waits for the other.
        syncOrgMembersWithDb(orgCode, syncType);
        fetchOrgInfo(orgCode, syncType);
    }

    /**
     * Callback base that carries the SyncType of the work it reports on.
     */
    public static abstract class SyncCallback<R, E> implements SyncResultCallback<R, E> {
        public SyncType syncType;

        public SyncCallback(SyncType syncType) {
            this.syncType = syncType;
        }
    }

    public void fetchOrgInfo(String orgCode, SyncType syncType) {
        if (syncType == SyncType.SYNC_TYPE_ALL_ORG) {
            // The count goes up before the task is queued, so the task's own callback cannot
            // decrement first and drive the count below zero.
            pendingAllOrgTasks.addAndGet(1);
        }
        BackgroundExecutor.INSTANCE.execute(new SyncTask(syncType) {
            @Override
            public void run() {
                // The work here is syncExternalContacts for the given org code.
                memberSyncer.syncExternalContacts(orgCode, new SyncCallback<Result<TeamExternalContactResponseEntity>, Throwable>(syncType) {
                    @Override
                    public void onError(Throwable throwable) {
                        // A failed ALL_ORG task adds one to the failure count and still decrements
                        // the pending count, so the round can finish and then retry.
                        if (syncType == SyncType.SYNC_TYPE_ALL_ORG) {
                            OrgContactSyncManager.this.pendingTasks.addAndGet(1);
                            int pendingTasks = pendingAllOrgTasks.decrementAndGet();
                            onPendingTasksChanged(pendingTasks);
                        }
                    }

                    @Override
                    public void onSuccess(Result<TeamExternalContactResponseEntity> result) {
                        if (syncType == SyncType.SYNC_TYPE_ALL_ORG) {
                            int pendingTasks = pendingAllOrgTasks.decrementAndGet();
                            onPendingTasksChanged(pendingTasks);
                        }
                    }
                });
            }
        });
    }

    public final void fetchOrgListAsync() {
        BackgroundExecutor.INSTANCE.execute(() -> fetchOrgList());
    }

    public final void syncOrgMembers(OrgInfoDao2 orgDao, String orgCode, SyncType syncType) {
        // initial defaults to true when no active org row exists, and is otherwise taken from the
        // stored flag.
        OrgInfoEntity orgInfoEntity = orgDao.getActiveOrg(orgCode);
        boolean initial = true;
        if (orgInfoEntity != null) {
            initial = orgInfoEntity.isOrgMemberListInitial();
        }
        memberSyncer.syncTeamMembers(orgCode, initial, new SyncCallback<Result<TeamMemberResponseEntity>, Throwable>(syncType) {
            @Override
            public void onError(Throwable throwable) {
                if (syncType == SyncType.SYNC_TYPE_ALL_ORG) {
                    OrgContactSyncManager.this.pendingTasks.addAndGet(1);
                    int pendingTasks = pendingAllOrgTasks.decrementAndGet();
                    onPendingTasksChanged(pendingTasks);
                }
            }

            @Override
            public void onSuccess(Result<TeamMemberResponseEntity> result) {
                if (syncType == SyncType.SYNC_TYPE_ALL_ORG) {
                    int pendingTasks = pendingAllOrgTasks.decrementAndGet();
                    onPendingTasksChanged(pendingTasks);
                }
            }
        });
    }

    public final void syncOrgMembersWithDb(String orgCode, SyncType syncType) {
        // Counted before it is queued, matching the decrement in each completion path below.
        if (syncType == SyncType.SYNC_TYPE_ALL_ORG) {
            pendingAllOrgTasks.addAndGet(1);
        }
        BackgroundExecutor.INSTANCE.execute(new SyncTask(syncType) {
            @Override
            public void run() {
                OrgInfoDao2 orgInfoDao = database.getOrgInfoDao();
                if (orgInfoDao != null) {
                    syncOrgMembers(orgInfoDao, orgCode, syncType);
                } else {
                    if (syncType == SyncType.SYNC_TYPE_ALL_ORG) {
                        OrgContactSyncManager.this.pendingTasks.addAndGet(1);
                        int pendingTasks = pendingAllOrgTasks.decrementAndGet();
                        onPendingTasksChanged(pendingTasks);
                    }
                }
            }
        });
    }

    /**
     * Copies each joined row field by field into a new OrgInfoEntity; an empty input gives an
     * empty list.
     */
    public final ArrayList<OrgInfoEntity> toOrgInfoEntities(List<OrgInfoWithCurrentUserJoinTimeRole> result) {
        ArrayList<OrgInfoEntity> list = new ArrayList<>();
        for (OrgInfoWithCurrentUserJoinTimeRole item : result) {
            OrgInfoEntity entity = new OrgInfoEntity();
            entity.setCreateTime(item.getCreateTime());
            entity.setCreateUser(item.getCreateUser());
            entity.setOrgCode(item.getOrgCode());
            entity.setDescription(item.getDescription());
            entity.setOrgApprove(item.getOrgApprove());
            entity.setOrgName(item.getOrgName());
            entity.setDepartmentListVersion(item.getDepartmentListVersion());
            entity.setDepartmentMemberListVersion(item.getDepartmentMemberListVersion());
            entity.setExternalContactListVersion(item.getExternalContactListVersion());
            entity.setInviteCode(item.getInviteCode());
            entity.setLogoUrl(item.getLogoUrl());
            entity.setMemberCount(item.getMemberCount());
            entity.setOrderNumber(item.getOrderNumber());
            entity.setVersion(item.getVersion());
            entity.setStatus(item.getStatus());
            entity.setQrcodeUri(item.getQrcodeUri());
            entity.setOrgOwner(item.getOrgOwner());
            entity.setUpdateTime(item.getUpdateTime());
            entity.setUpdateUser(item.getUpdateUser());
            entity.setShortName(item.getShortName());
            entity.setInviteCodeExpirationTime(item.getInviteCodeExpirationTime());
            entity.setQrcodeUriExpirationTime(item.getQrcodeUriExpirationTime());
            entity.setOrgMemberListInitial(item.isOrgMemberListInitial());
            entity.setOrgDepartmentMemberListInitial(item.isOrgDepartmentMemberListInitial());
            entity.setMemberListVersion(item.getMemberListVersion());
            list.add(entity);
        }
        return list;
    }

    public class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

        public final void triggerSync() {
            OrgContactSyncManager.this.syncOrgList();
        }

        @Override
        public void onAvailable(@NonNull Network network) {
            super.onAvailable(network);
            // Nothing in this code sets networkAvailable back to true, so the first onAvailable
            // after registration does not sync, but after any loss every later onAvailable does.
            if (!networkAvailable) {
                triggerSync();
            }
        }

        @Override
        public void onLost(@NonNull Network network) {
            super.onLost(network);
            networkAvailable = false;
        }
    }
}
