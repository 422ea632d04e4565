/*
 * Keeps an in-memory set of message uids that mirrors the VeldaTor entries in the local database,
 * and drives syncing of that database with the remote data source. When the database reports open,
 * all entities are loaded once into the cache and a remote sync starts. The remote source calls
 * back into applyStarredChanges to write additions and deletions, then onSyncFinished, which syncs
 * again if a newer signal arrived meanwhile. Signals, clear-history and logout arrive through
 * LiveDataBus channels, and recall and delete events arrive through IM listeners. Registered
 * listeners hear about added and removed uids, and the shared instance is reached through
 * getInstance.
 */
package app.veldator;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.collection.ArraySet;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.dbentity.VeldaTorEntity;
import com.qualatec.im.veldator.entity.StarredMessagesResult;
import com.qualatec.imkit.event.actionevent.BaseMessageEvent;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.im.BaseIM;
import com.qualatec.protocol.im.interf.MessageEventListener;
import com.qualatec.protocol.im.message.VeldaTor;
import com.qualatec.protocol.model.event.DeleteEvent;
import com.qualatec.protocol.model.event.RecallEvent;

import app.analytics.AnalyticsTracker;
import app.db.converter.WorkDatabaseManager;
import bus.LiveDataBus;
import app.starred.VeldaTorUtils;
import app.util5.TaskExecutor;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import veldator.VeldaTorDao;
import veldator.VeldaTorDaoDelegate;
import veldator.VeldaTorRemoteDataSource;

/**
 * Acts as the sync callback for the remote data source wired up in the constructor; the fully
 * qualified names are needed because three types here share the simple name VeldaTorRepository.
 */
public class VeldaTorRepository implements veldator.VeldaTorRepository.SyncCallback {

    /**
     * Reads straight from the local DAO on the calling thread and passes every argument through
     * unchanged.
     */
    public List<VeldaTorEntity> queryStarredMessages(String conversationType, String targetId, int ts, int publicTypeMask, int limit) {
        return localDataSource.getStarredMessagesByConversation(conversationType, targetId, ts, publicTypeMask, limit);
    }

    public final veldator.VeldaTorRepository remoteDataSource;
    /**
     * Newest signal seen so far, compared by ts. It is recorded even when the signal is dropped
     * because a sync is running, so onSyncFinished can still act on it.
     */
    public VeldaTor latestVeldaTor = null;
    /**
     * Assigned anew on each loadFromDatabase call; the one-shot observer reads this field to
     * detach itself.
     */
    public LiveData<List<VeldaTorEntity>> starredMessagesLiveData;

    public final VeldaTorDao localDataSource;

    /**
     * Synchronized because it is written from a background thread in applyStarredChanges and from
     * the main thread in the load observer, and isVeldaTor reads it from any caller. Being a set,
     * duplicate uids collapse.
     */
    public final Collection<String> cachedMessageUids = Collections.synchronizedCollection(new ArraySet<>());

    /**
     * Runs on every database-open event. It bails out when the database is missing or closed, so
     * the cache stays as it was until a later open.
     */
    public void loadFromDatabase() {
        if(WorkDatabaseManager.getInstance().getDatabase() == null || !WorkDatabaseManager.getInstance().getDatabase().isOpen()) {
            Logger.get().d("VeldaTorRepository", "Database is not open, return");
            return;
        }
        // The field must be assigned before observing, because the observer removes itself through
        // this field on its first value.
        starredMessagesLiveData = loadAllStarredMessages();
        starredMessagesLiveData.observeForever(starredMessagesObserver);
        refreshStarredMessages();
    }

    /**
     * Turns any DAO failure into false rather than an exception, so applyStarredChanges can skip
     * the cache update and notification for the add phase.
     */
    public boolean insertStarredMessages(List<VeldaTorEntity> addList) {
        try {
            localDataSource.insertVeldaTorList(addList);
        } catch (Exception e) {
            Logger.get().e("insertVeldaTorList occur error " + e.getMessage());
            return false;
        }
        return true;
    }

    /**
     * Blank uids and the literal string "null" are rejected without a lookup, matching the rule
     * used when the cache is filled; for example, isVeldaTor("null") is false even if that string
     * were cached.
     */
    public boolean isVeldaTor(String uid) {
        return TextUtils.isEmpty(uid) || TextUtils.equals("null", uid) ? false : cachedMessageUids.contains(uid);
    }

    public final app.veldator.repo.VeldaTorRepository actionRepository;

    public final boolean isValidMessageUid(String uid) {
        return !TextUtils.isEmpty(uid) && !TextUtils.equals("null", uid);
    }

    /**
     * Registered with IMCenter in the constructor; every recall routes to handleRecallMessage.
     */
    public final RongIMClient.OnRecallMessageListener recallListener = (message, content) -> handleRecallMessage(message, content);

    /**
     * Returns false on both paths. Removal is delegated to the action repository with the default
     * org code; the cache and listeners are not touched here.
     */
    public final boolean handleRecallMessage(Message message, RecallNotificationMessage content) {
        if (message == null) {
            return false;
        }
        removeVeldaTor(message.getUId(), Consts.DefaultOrgCode);
        return false;
    }

    /**
     * One-shot observer: it detaches on the first emission, so later database changes do not
     * refill the cache. After that, the cache changes only through applyStarredChanges,
     * removeFromCache and logout. Null entities and invalid uids are skipped.
     */
    public final Observer<List<VeldaTorEntity>> starredMessagesObserver = new Observer<>() {
        @Override
        public void onChanged(List<VeldaTorEntity> veldaTorEntities) {
            starredMessagesLiveData.removeObserver(this);
            List<String> addList = new ArrayList<>();
            for (VeldaTorEntity veldaTorEntity : veldaTorEntities) {
                if (veldaTorEntity == null
                        || !isValidMessageUid(veldaTorEntity.getMessageUid())) {
                    continue;
                }
                addList.add(veldaTorEntity.getMessageUid());
            }
            addToCache(addList);
        }
    };

    /**
     * Must run on the main thread because observeForever requires it, which the constructor
     * arranges. Every true value reloads the cache, so each database open starts a fresh load and
     * sync.
     */
    public final void registerLoginObserver() {
        WorkDatabaseManager.getInstance().getOpenLiveData().observeForever(new Observer<>() {
            @Override
            public void onChanged(Boolean openedDatabase) {
                if (openedDatabase) {
                    loadFromDatabase();
                }
            }
        });
    }

    /**
     * Only the outcome is logged; the cache and listeners are not changed here. The observer
     * detaches on the first value it receives.
     */
    public final void removeAllStarredMessagesForUser(String uid) {
        LiveData<Resource<String>> data = actionRepository.queryVeldaTor(uid);
        data.observeForever(new Observer<>() {
            @Override
            public void onChanged(Resource<String> result) {
                data.removeObserver(this);
                if (result.status == Status.SUCCESS) {
                    Logger.get().d("VeldaTorRepository", "VeldaTorRepository removeAllVeldaTor success");
                } else if (result.status == Status.ERROR) {
                    Logger.get().d("VeldaTorRepository", "VeldaTorRepository removeAllVeldaTor ERROR " + result.message);
                }
            }
        });
    }

    public final MessageEventListener messageEventListener = new VeldaTorEventListener();

    /**
     * Only informs listeners; neither the database nor the cache is changed here. Blank uids are
     * dropped, so ["a", "", "b"] notifies with ["a", "b"].
     */
    public final void handleDeleteEvent(DeleteEvent deleteEvent) {
        if(deleteEvent == null) {
            return;
        }
        String[] messageUids = deleteEvent.getMessageUids();
        if(messageUids == null || messageUids.length == 0) {
            return;
        }

        List<String> removeList = new ArrayList<>();
        for (String messageUid : messageUids) {
            if(!TextUtils.isEmpty(messageUid)) {
                removeList.add(messageUid);
            }
        }
        notifyRemoved(removeList);
    }

    /**
     * Expects a non-null event, which VeldaTorEventListener checks before calling.
     */
    public final void handleRecallEvent(RecallEvent recallEvent) {
        String messageUid = recallEvent.getMessageUid();
        if(!TextUtils.isEmpty(messageUid)) {
            removeVeldaTor(messageUid, Consts.DefaultOrgCode);
        }
    }

    /**
     * Iterates a CopyOnWriteArrayList, so a listener may add or remove listeners during the
     * callback. When called from applyStarredChanges, listeners run on the background thread.
     */
    public final void notifyAdded(List<String> uids) {
        for (VeldaTorListener listener : listeners) {
            listener.onVeldaTorAdded(uids);
        }
    }

    public final void notifyRemoved(List<String> uids) {
        for (VeldaTorListener listener : listeners) {
            listener.onVeldaTorRemoved(uids);
        }
    }

    /**
     * Callbacks receive plain uid lists; an added list holds only uids that passed
     * isValidMessageUid.
     */
    public interface VeldaTorListener {
        void onVeldaTorAdded(List<String> uids);

        void onVeldaTorRemoved(List<String> uids);
    }

    public final CopyOnWriteArrayList<VeldaTorListener> listeners;

    /**
     * With a local version of 100, a signal with ts 120 triggers a refresh when no sync is
     * running. If a sync is running, the signal is only remembered in latestVeldaTor, and
     * onSyncFinished refreshes if the local version is still below 120.
     */
    public final void handleVeldaTorSignal(VeldaTor signal) {
        Logger.get().d("VeldaTorRepository", "onVeldaTorSignal " + signal);
        if(signal == null) {
            Logger.get().e("VeldaTorRepository", "Starred signal object is null");
            return;
        }

        // This update happens before the version and syncing checks, so dropped signals still
        // count as the newest known.
        if(latestVeldaTor == null || latestVeldaTor.getTs() < signal.getTs()) {
            latestVeldaTor = signal;
        }

        long localVersion = VeldaTorUtils.getLocalStarredVersion();

        // ensure remote max ts (signal object's ts) > local cached max ts
        if(signal.getTs() <= localVersion) {
            Logger.get().i("VeldaTorRepository", "Starred signal version ["
                    + signal.getTs()
                    + "] is less than local cache version["
                    + localVersion
                    + "], do nothing");
            return;
        }

        if(remoteDataSource.isSyncing()) {
            Logger.get().e("VeldaTorRepository", "Starred signal mVeldaTorRemoteDataSource is fetching");
            return;
        }
        refreshStarredMessages();
    }


    /**
     * The argument holds uids to drop. A null or empty list returns early, so no analytics event
     * is sent.
     */
    public final void removeFromCache(List<String> addList) {
        if(addList == null || addList.size() == 0) {
            Logger.get().d("VeldaTorRepository", "removeFromCache addList is null or size is zero");
            return;
        }
        cachedMessageUids.removeAll(addList);
        trackVeldaTorCount();
    }

    /**
     * Any DAO failure is rethrown unchecked, so applyStarredChanges catches it, marks failure and
     * skips the cache removal and notification.
     */
    public void deleteStarredMessages(List<String> addList) {
        try {
            // remove starred messages with status
            localDataSource.deleteWithStatus(addList);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
    }

    /**
     * Posted to the main thread because observeForever must be called there, while recall
     * callbacks can come from other threads. The result is only logged.
     */
    public final void removeVeldaTor(String uid, String orgCode) {
        TaskExecutor.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LiveData<Resource<String>> data = actionRepository.removeVeldaTorById(uid, orgCode);
                data.observeForever(new Observer<Resource<String>>() {
                    @Override
                    public void onChanged(Resource<String> result) {
                        data.removeObserver(this);
                        if (result.status == Status.SUCCESS) {
                            Logger.get().d("VeldaTorRepository", "VeldaTorRepository removeVeldaTor success");
                        } else if (result.status == Status.ERROR) {
                            Logger.get().d("VeldaTorRepository", "VeldaTorRepository removeVeldaTor ERROR " + result.message);
                        }
                    }
                });
            }
        });
    }

    /**
     * Adding the same listener twice, by equals, leaves one entry.
     */
    public void addListener(VeldaTorListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(VeldaTorListener listener) {
        listeners.remove(listener);
    }

    /**
     * INSTANCE is built when the holder class is first initialized, on the first getInstance call,
     * and JVM class initialization guarantees it is constructed once.
     */
    public static final class SingletonHolder {
        public static final VeldaTorRepository INSTANCE = new VeldaTorRepository();

        public static VeldaTorRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Sends the current cache size, not the database count, after each add or remove.
     */
    public final void trackVeldaTorCount() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("VeldaTorNum", cachedMessageUids.size());
        Logger.get().d("VeldaTorRepository", "veldaTorNumTrack " + map);
        AnalyticsTracker.getInstance().getReporter().trackEvent("Starred_Messages_count", map);
    }

    public static VeldaTorRepository getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The remote callback is set and the listener list created before any observer is registered,
     * so signals that arrive early find a complete object.
     */
    public VeldaTorRepository() {
        remoteDataSource = new VeldaTorRemoteDataSource();
        remoteDataSource.setCallback(this);

        localDataSource = new VeldaTorDaoDelegate();
        actionRepository = new app.veldator.repo.VeldaTorRepository();
        listeners = new CopyOnWriteArrayList<>();

        // current client receives remote starred signal
        LiveDataBus.getInstance().channel("starred_message_signal", VeldaTor.class).observeForever(new Observer<>() {
            @Override
            public void onChanged(VeldaTor veldaTor) {
                Logger.get().d("VeldaTorRepository", "onVeldaTorSignal STARRED_MESSAGE_SIGNAL " + veldaTor);
                handleVeldaTorSignal(veldaTor);
            }
        });

        // current client clear chat history and will empty all starred messages of that chat
        LiveDataBus.getInstance().channel("clear_chat_history", String.class)
                .observeForever(new Observer<>() {
                    @Override
                    public void onChanged(String targetId) {
                        Logger.get().d("VeldaTorRepository", "Clear chat history for " + targetId);
                        removeAllStarredMessagesForUser(targetId);
                    }
                });

        // current client logout: reset the sync state and clear the in-memory cache
        LiveDataBus.getInstance().channel("app_logout", Boolean.class)
                .observeForever(new Observer<>() {
                    // Clears the in-memory state of the logged-out user. Without clearing
                    // latestVeldaTor, onSyncFinished could start a sync based on that user's
                    // last signal.
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        Logger.get().d("VeldaTorRepository", "Current user logout");
                        // Clearing the cache makes isVeldaTor false for every uid until the next
                        // database load fills it again.
                        VeldaTorUtils.setInitSyncDone(true);
                        VeldaTorUtils.resetLocalStarredVersion();
                        cachedMessageUids.clear();
                        latestVeldaTor = null;
                    }
                });

        // The login observer has to be attached on the main thread. When the instance is
        // constructed on a worker thread, registration is posted and happens later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            registerLoginObserver();
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    registerLoginObserver();
                }
            });
        }

        // Both listeners stay registered for the life of the instance; this class never removes
        // them.
        IMCenter.getInstance().addOnRecallMessageListener(recallListener);
        BaseIM.getInstance().addMessageEventListener(messageEventListener);
    }

    /**
     * Each call returns the DAO's LiveData; loadFromDatabase observes it only for its first value.
     */
    public LiveData<List<VeldaTorEntity>> loadAllStarredMessages() {
        return localDataSource.getAllStarredMessages();
    }

    /**
     * Counts database rows, which can differ from getCachedMessageCount, for example after logout
     * before the next load.
     */
    public int getVeldaTorCount() {
        return localDataSource.getAllVeldaTorCount();
    }

    public int countStarredMessages(String conversationType, String targetId, int ts) {
        return localDataSource.countStarredMessages(conversationType, targetId, ts);
    }

    public int getCachedMessageCount() {
        return cachedMessageUids.size();
    }

    public List<VeldaTorEntity> getStarredMessagesPage(int page, int pageSize) {
        return localDataSource.getStarredMessages(page, pageSize);
    }

    /**
     * Always passes the string "0" instead of the local version, so a refresh starts from the same
     * point every time.
     */
    public void refreshStarredMessages() {
        remoteDataSource.syncStarredMessages(String.valueOf(0));
    }

    @Override
    public void onSyncFinished() {
        // A null value means no signal has arrived since start or since logout, so nothing more
        // happens. If the newest signal has ts 120 but the sync left the local version at 110,
        // another refresh starts. Once the version reaches 120, the chain stops.
        if(latestVeldaTor != null) {
            long localVersion = VeldaTorUtils.getLocalStarredVersion();
            Logger.get().e("onVeldaTorFinish cache version[" + localVersion + "]:newVersion[" + latestVeldaTor.getTs() + "]");
            if (latestVeldaTor.getTs() > localVersion) {
                refreshStarredMessages();
            }
        }
    }

    @Override
    public LiveData<Boolean> applyStarredChanges(List<StarredMessagesResult.AddBean> addList, List<String> removeList) {
        MutableLiveData<Boolean> result = new MutableLiveData<>();

        TaskExecutor.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                // The add and remove phases are independent: a failure in one does not skip the
                // other, and the result is true only if both succeed.
                boolean success = true;
                try {
                    // All add entries go to the database, but only valid uids reach the cache and
                    // listeners. The cache is updated before notifying, so listeners already see
                    // the uids as present.
                    boolean isInsertSuccess = insertStarredMessages(VeldaTorUtils.toStarredEntities(addList));
                    if(isInsertSuccess) {
                        List<String> addedList = new ArrayList<>();
                        for (StarredMessagesResult.AddBean addBean : addList) {
                            if (addBean == null || !isValidMessageUid(addBean.getMessageUid())) {
                                continue;
                            }
                            addedList.add(addBean.getMessageUid());
                        }
                        addToCache(addedList);
                        notifyAdded(addedList);
                    } else {
                        success = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }

                try {
                    // The database delete runs first; if it throws, the cache removal and
                    // notification are skipped for this batch.
                    deleteStarredMessages(removeList);
                    removeFromCache(removeList);
                    notifyRemoved(removeList);
                } catch (Exception e) {
                    e.printStackTrace();
                    success = false;
                }

                // send final result
                result.postValue(success);
            }
        });

        return result;
    }

    /**
     * The argument holds uids to add. A null or empty list returns early without an analytics
     * event.
     */
    public final void addToCache(List<String> addList) {
        if(addList == null || addList.size() == 0) {
            Logger.get().d("VeldaTorRepository", "addToCache addList is null or size is zero");
            return;
        }
        cachedMessageUids.addAll(addList);
        trackVeldaTorCount();
    }

    /**
     * An inner class so it can call the outer handlers directly; null events are ignored before
     * logging.
     */
    public class VeldaTorEventListener extends BaseMessageEvent {
        @Override
        public void onDeleteMessage(DeleteEvent deleteEvent) {
            if(deleteEvent == null) {
                return;
            }

            Logger.get().d("VeldaTorRepository", "onDeleteMessage " + deleteEvent);
            handleDeleteEvent(deleteEvent);
        }

        @Override
        public void onRecallEvent(RecallEvent recallEvent) {
            if(recallEvent == null) {
                return;
            }

            Logger.get().d("VeldaTorRepository", "onRecallEvent " + recallEvent);
            handleRecallEvent(recallEvent);
        }
    }

}
