/*
 * Keeps the signed-in account's users, groups and organizations in an in-memory cache, backed by a
 * per-account database and a loader. Lookups read the cache first and only go to the loader on a
 * miss. initAndUpdateUserDataBase opens the database for the current account, empties the cache
 * and rebuilds the loader with the three stored providers. Until it succeeds, userCache and
 * userDataLoader stay null and the cache and loader lookups report errors. Results from the loader
 * are written back into the cache, and the full user or organization list is then posted to
 * LiveData. Callbacks for single items reach the caller on the thread it asked for, through
 * runOnCallbackThread. The refresh methods take the instance lock, store a clone of the changed
 * entry, and post to LiveData only when its hash code differs. A database-change listener reloads
 * users and groups into the cache on worker threads.
 */
package app.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.contact.core.R;
import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;
import com.qualatec.im.db.interf.GroupInfoListener;
import com.qualatec.im.db.interf.OrganizationListener;
import com.qualatec.im.db.interf.UserInfoListener;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.Organization;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.im.db.model.type.UserAccountStatusType;
import com.qualatec.protocol.userinfo.NewUserInfoManager;
import com.qualatec.protocol.userinfo.UserDataProvider;
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshGroupData;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshUserData;
import com.qualatec.protocol.userinfo.interf.IContactCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.IInviteLinkCallback;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.protocol.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import account.AccountManager2;

import app.db.converter.WorkDatabaseManager;

import app.db.dao.UserInfoDao;
import app.db.dao.GroupDao;

import app.util5.AppContext;
import app.util5.TaskExecutor;

import callback.ThreadCallback;
import clientholder.ServiceRegistry;
import contact.ContactModule;
import contact.sync.UserInfoRepository;

/**
 * Exposed as an ARouter provider under this route path and also reachable through getInstance. The
 * static instance is built when the class is initialized, and the constructor hands that one
 * instance to ServiceRegistry. Cache, loader and database state live in instance fields guarded by
 * this object's monitor, while cachedUserId is static and shared.
 */
@Route(path = "/user_info/user_info_manager")
public class UserInfoManagerImpl implements NewUserInfoManager, IProvider {

    /**
     * Log tag used for the null-database error and for the unchanged-group message in
     * refreshGroupCache.
     */
    public final String tag = UserInfoManagerImpl.class.getSimpleName();

    /**
     * mentionBitmap:@消息所需要的Bitmap
     */
    public Bitmap mentionBitmap;

    /**
     * Created during class initialization, while the field is still null, so this constructor call
     * is the one that registers itself with ServiceRegistry.
     */
    public static final UserInfoManagerImpl instance = new UserInfoManagerImpl();

    /**
     * Serves the two direct network calls here, fetchUserInfoListNet and requestInviteLink,
     * without going through the cache or userDataLoader.
     */
    public final UserInfoRepository contactNetworkApi = new UserInfoRepository();

    /**
     * 当前 database 中的 user id
     */
    public static String cachedUserId = null;

    /**
     * Replaced with a new instance on every successful database open and set to null by release.
     * Every cache miss in the lookup methods is sent here, and a null value turns the lookup into
     * an error callback.
     */
    public ContactRepository userDataLoader;
    /**
     * Built on the first successful database open. Later opens clear it rather than replace it,
     * and release clears it and sets it to null. While it is null, the cache reads return nothing
     * and the background loads skip their work.
     */
    public InfoCache userCache;

    /**
     * Each value posted here is a new ArrayList copied from userCache.getUsers(), so observers
     * never hold the cache's own collection.
     */
    public final MutableLiveData<List<User>> allUsersLiveData = new MutableLiveData<>();
    /**
     * Receives one group at a time: either a group just fetched by getGroupInfo or a group changed
     * by refreshGroupCache.
     */
    public final MutableLiveData<Group> groupLiveData = new MutableLiveData<>();
    /**
     * Receives a copy of every cached organization after getOrgInfo loads one from userDataLoader.
     */
    public final MutableLiveData<List<Organization>> orgLiveData = new MutableLiveData<>();

    /**
     * The database opened last for cachedUserId. The fast path in initAndUpdateUserDataBase
     * compares it by identity with WorkDatabaseManager.database, and release does not clear it.
     */
    public AbstractUmbrellaWorkDatabase userDatabase;

    /**
     * Read and written only inside the synchronized block of initAndUpdateUserDataBase, so the
     * database listener is registered at most once per instance.
     */
    private boolean databaseListenerAdded = false;

    /**
     * Stored here so that each newly built userDataLoader receives it. setUserInfoProvider also
     * forwards it to the loader that already exists.
     */
    public UserDataProvider.UserInfoProvider userInfoProvider;

    public UserDataProvider.GroupInfoEntityProvider groupInfoProvider;

    public UserDataProvider.OrgInfoProvider orgInfoProvider;

    /**
     * The getters return these lists themselves rather than copies. Being copy-on-write, they can
     * be iterated while listeners are added or removed on other threads. add does not check for
     * duplicates, so one listener added twice appears twice.
     */
    public final CopyOnWriteArrayList<UserInfoListener> userInfoListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<GroupInfoListener> groupInfoListeners = new CopyOnWriteArrayList<>();
    public final CopyOnWriteArrayList<OrganizationListener> orgInfoListeners = new CopyOnWriteArrayList<>();


    /**
     * Returns the statically created instance. Because the constructor always registers that
     * instance, it is also the object ServiceRegistry holds.
     */
    public static UserInfoManagerImpl getInstance() {
        return instance;
    }

    /** ARouter's provider start: the cache opens its database per account in initAndUpdateUserDataBase. */
    @Override
    public void init(Context context) {
    }

    /**
     * 构造函数
     */
    public UserInfoManagerImpl() {
        // Runs for every instance: the static `instance` registers itself; a later one (ARouter's
        // provider of the route) registers the one instance again, not its own empty one.
        ServiceRegistry.INSTANCE.setUserInfoManager(instance == null ? this : instance);
    }

    /**
     * 初始化和更新数据库
     *
     */
    @Override
    public void initAndUpdateUserDataBase() {
        // The fast path needs both checks. The account must match the one the cache was built for,
        // and the database must be open. An account switch, an earlier null database or one that
        // closeDb has dropped (signed out: it still reads open) falls through to the locked block.
        String currentUserId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();

        // 同步检查
        if (TextUtils.equals(currentUserId, cachedUserId) && userDatabase != null && userDatabase == WorkDatabaseManager.database) {
            return;
        }

        // A caller that waited here re-runs the check on the next line. If the previous holder has
        // already opened the same account's database, it returns without opening it again.
        synchronized (this) {
            // 双重检查锁定
            if (TextUtils.equals(currentUserId, cachedUserId) && userDatabase != null && userDatabase == WorkDatabaseManager.database) {
                return;
            }

            // Registered once, on the first pass that gets past both checks; account switches and
            // retries reuse that observation.
            if (!databaseListenerAdded) {
                // Registered only after both checks fail, meaning an open is about to happen. From
                // then on, database changes trigger onDatabaseChange for every later account as
                // well.
                WorkDatabaseManager.getInstance().addListener(this::onDatabaseChange);
                databaseListenerAdded = true;
            }
            // May return null. In that case userDatabase is left null, so the fast-path check
            // fails on the next call and the open is retried.
            userDatabase = WorkDatabaseManager.getInstance().openDbForUser(currentUserId);

            // On a failed open, cachedUserId, userCache and userDataLoader keep their previous
            // values, and only the log records the failure.
            if (userDatabase == null) {
                Logger.get().e(tag, "Database -- initAndUpdateUserDataBase database is null");
                return;
            }

            // Written only after a successful open, so a failed open never marks the account as
            // ready.
            cachedUserId = currentUserId;

            // The cache is built once and emptied whenever a new database is opened, and the
            // loader is rebuilt on the new database.
            if (userCache == null) {
                // The first open creates the cache; every later open, including a switch to a
                // different account, empties the existing one so no entries from the previous
                // database remain.
                userCache = new InfoCache();
            } else {
                userCache.clear();
            }

            // The new loader reads from the database just opened. The previous loader is no longer
            // referenced here, although callbacks it already started can still write to userCache.
            userDataLoader = new ContactRepository(userDatabase);

            // Copies in the providers that are current at this moment. A provider set afterwards
            // reaches this loader through its setter.
            userDataLoader.setUserInfoProvider(userInfoProvider);
            userDataLoader.setGroupInfoProvider(groupInfoProvider);
            userDataLoader.setOrgInfoProvider(orgInfoProvider);
        }
    }

    /**
     * Reacts only to true. Each load is queued as its own worker task, so the user load and the
     * group load may finish in either order.
     */
    public final void onDatabaseChange(Boolean exist) {
        if (exist) {
            scheduleUserLoad();
            scheduleGroupLoad();
        }
    }

    /**
     * Returns at once; the database query runs later in loadUsersIntoCache on a worker thread.
     */
    public final void scheduleUserLoad() {
        TaskExecutor.getInstance().runOnWorkerThread(this::loadUsersIntoCache);
    }

    /**
     * Same as scheduleUserLoad, but runs loadGroupsIntoCache.
     */
    public final void scheduleGroupLoad() {
        TaskExecutor.getInstance().runOnWorkerThread(this::loadGroupsIntoCache);
    }

    /**
     * The DAO is fetched outside the lock, while the query and the cache write happen inside it.
     * This keeps them from interleaving with initAndUpdateUserDataBase or release swapping or
     * clearing userCache. A null DAO or a null cache makes the call do nothing.
     */
    public final void loadUsersIntoCache() {
        UserInfoDao userInfoDao = WorkDatabaseManager.getInstance().getUserDao();

        synchronized (this) {
            if (userInfoDao != null && userCache != null) {
                List<User> allUsersFromDb = userInfoDao.getUsersWithContactNames();
                userCache.refreshUsersQuietly(allUsersFromDb);
            }
        }
    }

    /**
     * Follows the same locking pattern as loadUsersIntoCache. getSimpleGroups replaces the groups
     * through userCache.refreshGroups, and nothing is posted to groupLiveData.
     */
    public final void loadGroupsIntoCache() {
        GroupDao groupDao = WorkDatabaseManager.getInstance().getGroupDao();
        synchronized (this) {
            if (groupDao != null && userCache != null) {
                List<Group> groups = groupDao.getSimpleGroups();
                userCache.refreshGroups(groups);
            }
        }
    }

    /**
     * 通过id获取用户数据，回调在子线程执行
     *
     * @param userId   用户ID
     * @param callback 获取到数据或者获取失败的回调
     */
    @Override
    public User getUserInfo(String userId, AbstractDataCallBack<User> callback) {
        // Delivers the callback on a background thread. If it is called from the main thread,
        // runOnCallbackThread moves the callback to a worker thread.
        return getUserInfo(userId, callback, IContactDataCallBack.CallBackThread.CALL_BACK_THREAD_BACKGROUND_THREAD);
    }


    /**
     * 通过id获取用户数据：先从内存缓存中拿，没有再从数据源获取并放入缓存
     *
     * @param userId         用户ID
     * @param callBack       获取到数据或者获取失败的回调
     * @param callBackThread 回调线程类型
     */
    @Override
    public User getUserInfo(String userId, AbstractDataCallBack<User> callBack, IContactDataCallBack.CallBackThread callBackThread) {
        // An empty or null id is reported through onError on the requested thread and returns null
        // without touching the cache.
        if (TextUtils.isEmpty(userId)) {
            errorUserAsync(callBack, callBackThread);
            return null;
        }

        User user = null;

        // A cached user is passed through the user repository's intercept, and the intercepted
        // object is the one both returned and delivered. A miss is logged as null.
        if (userCache != null) {
            user = userCache.getUser(userId);
            if (user != null) {
                // 找到新的用户数据之后，需要对用户数据进行扩展处理
                user = ContactModule.getInstance().getUserRepository().intercept(user);
            }
            Logger.get().d("getUserInfo from cache = " + user);
        }

        if (user == null) {
            // If no database has been opened yet, there is no loader, so the lookup fails on the
            // requested thread.
            if (userDataLoader == null) {
                errorUserAsync(callBack, callBackThread);
                return null;
            }

            // Asynchronous. In this branch the method returns null straight away, and the user
            // only arrives later through callBack.onSuccess.
            userDataLoader.getUser(userId, new AbstractDataCallBack<User>() {
                @Override
                @WorkerThread
                public void onSuccess(User resultUser, IContactDataCallBack.DataFrom dataFrom) {
                    // The loaded user is put in the cache before the caller hears about it, so a
                    // lookup made from inside onSuccess already hits the cache.
                    if (resultUser != null && userCache != null) {
                        userCache.refreshUser(resultUser, true);
                        Logger.get().d("getUserInfo from net user=" + resultUser + ",dataFrom=" + dataFrom);
                    }
                    // Runs on the requested thread. The caller's callback comes first, then a copy
                    // of all cached users is posted. Because of postValue, several posts made
                    // before the main thread runs collapse into the last one.
                    dispatchOnThread(UserInfoManagerImpl.this, callBackThread, new ThreadCallback<User>(resultUser) {
                        @Override
                        public void invoke() {
                            if (callBack != null) callBack.onSuccess(this.data, dataFrom);
                            if (userCache != null) {
                                Collection<User> userSet = userCache.getUsers();
                                allUsersLiveData.postValue(new ArrayList<>(userSet));
                            }
                        }
                    });
                }

                @Override
                public void onError() {
                    // Loader failures pass through the same thread handling as the empty-id case.
                    notifyUserError(UserInfoManagerImpl.this, callBack, callBackThread);
                }
            });
        } else {
            // Cache hit: onSuccess is given DATA_FROM_CACHE, and the same user is also returned
            // directly. When the thread already matches, the callback runs before this method
            // returns.
            notifyUserSuccess(this, user, callBack, callBackThread, IContactDataCallBack.DataFrom.DATA_FROM_CACHE);
        }

        // The return value is non-null only on a cache hit; every loader path returns null.
        return user;
    }

    /**
     * A synchronous cache-only read: no loader, no callback and no thread switching. The intercept
     * step matches the cache-hit path of getUserInfo.
     */
    @Override
    public User getUserInfoFromCache(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        User user = null;
        if (userCache != null) {
            user = userCache.getUser(userId);
            if (user != null) {
                // 找到新的用户数据之后，需要对用户数据进行扩展处理
                user = ContactModule.getInstance().getUserRepository().intercept(user);
            }
            Logger.get().d("getUserInfoFromCache = " + user);
        }
        return user;
    }

    /**
     * The database load delivers its callback on a background thread and always labels the source
     * as DATA_FROM_DB.
     */
    @Override
    public void getUserInfoFromDB(String userId, AbstractDataCallBack<User> callBack) {
        loadUserFromDb(userId, callBack, IContactDataCallBack.CallBackThread.CALL_BACK_THREAD_BACKGROUND_THREAD);
    }

    /**
     * The network refresh delivers its callback on a background thread and always labels the
     * source as DATA_FROM_NET.
     */
    @Override
    public void getUserInfoFromNet(String userId, AbstractDataCallBack<User> callBack) {
        loadUserFromNet(userId, callBack, IContactDataCallBack.CallBackThread.CALL_BACK_THREAD_BACKGROUND_THREAD);
    }

    /**
     * 查询用户列表
     *
     * @param userIds  用户ID列表
     * @param callBack 获取数据结果回调接口
     * @return List<User> 返回数据结果（未获取到传null）
     */
    @Override
    public List<User> getUserInfoList(List<String> userIds, IContactDataCallBack<List<User>> callBack) {
        // A null id list fails immediately and returns an empty list, not null.
        if (userIds == null) {
            if (callBack != null) {
                callBack.onError();
            }
            return new ArrayList<>();
        }
        List<User> resultList = null;
        if (userCache != null) {
            // 从缓存里查
            resultList = userCache.getUsersByIds(userIds);
        }
        // The cache answer is used only if it has exactly one user per requested id. For example,
        // three ids with two cached users send all three ids to the loader. An empty id list
        // always reaches the loader, since a zero-size result counts as a miss.
        if (resultList == null || resultList.size() != userIds.size() || resultList.isEmpty()) {
            if (userDataLoader != null) {
                // Unlike the single-user lookups, these callbacks run directly on whatever thread
                // the loader delivers them on; runOnCallbackThread is not involved.
                userDataLoader.getUserList(userIds, new AbstractDataCallBack<List<User>>() {
                    @Override
                    public void onSuccess(List<User> resultUsers, IContactDataCallBack.DataFrom dataFrom) {
                        if (resultUsers != null && userCache != null) {
                            // Writes the loaded users into the cache, then calls the caller, then
                            // posts a copy of all cached users.
                            userCache.refreshUsers(resultUsers);
                        }
                        if (callBack != null) callBack.onSuccess(resultUsers, dataFrom);
                        if (userCache != null) {
                            Collection<User> userSet = userCache.getUsers();
                            allUsersLiveData.postValue(new ArrayList<>(userSet));
                        }
                    }

                    @Override
                    public void onError() {
                        if (callBack != null) callBack.onError();
                    }
                });
            } else {
                if (callBack != null) callBack.onError();
            }
        } else {
            // A full cache hit calls onSuccess synchronously on the calling thread, labelled
            // DATA_FROM_CACHE.
            if (callBack != null) callBack.onSuccess(resultList, IContactDataCallBack.DataFrom.DATA_FROM_CACHE);
        }
        // On a partial hit this returns the users the cache already had while the loader fetch
        // continues. With the example above, the two cached users come back now and all three come
        // later in onSuccess.
        return resultList;
    }

    /**
     * Behaves like the overload above, except that a miss goes through getUserListWithKey, which
     * also receives roomId.
     */
    @Override
    public List<User> getUserInfoList(List<String> userIds, String roomId, IContactDataCallBack<List<User>> callBack) {
        if (userIds == null) {
            if (callBack != null) callBack.onError();
            return new ArrayList<>();
        }
        List<User> resultList = null;
        if (userCache != null) {
            // 从缓存里查
            resultList = userCache.getUsersByIds(userIds);
        }
        // Uses the same count rule as the other overload: three ids with fewer than three cached
        // users go to the loader.
        if (resultList == null || resultList.size() != userIds.size() || resultList.isEmpty()) {
            if (userDataLoader != null) {
                userDataLoader.getUserListWithKey(userIds, roomId, new AbstractDataCallBack<List<User>>() {

                    @Override
                    public void onError() {
                        if (callBack != null) callBack.onError();
                    }

                    @Override
                    public void onSuccess(List<User> resultUsers, IContactDataCallBack.DataFrom dataFrom) {
                        if (resultUsers != null && userCache != null) {
                            userCache.refreshUsers(resultUsers);
                        }
                        if (callBack != null) callBack.onSuccess(resultUsers, dataFrom);
                        if (userCache != null) {
                            Collection<User> userSet = userCache.getUsers();
                            allUsersLiveData.postValue(new ArrayList<>(userSet));
                        }
                    }

                });
            } else {
                if (callBack != null) callBack.onError();
            }
        } else {
            if (callBack != null) callBack.onSuccess(resultList, IContactDataCallBack.DataFrom.DATA_FROM_CACHE);
        }
        return resultList;
    }

    /**
     * 从网络获取用户信息列表，在主线程调用时切换到子线程执行
     *
     * @param userIds  用户ID列表
     * @param roomIds  房间ID
     * @param callBack 网络请求回调
     */
    @Override
    public void getUserInfoListNet(List<String> userIds, String roomIds, IContactCallBack<List<UserInfoWithContactOrgEntity>> callBack) {

        // A call made on the main thread is moved to an IO thread; any other call runs the request
        // on the current thread. Both branches end in contactNetworkApi.syncUserInfoList.
        if (TaskExecutor.getInstance().isMainThread()) {
            TaskExecutor.getInstance().runOnIoThread(() -> fetchUserInfoListNetAsync(userIds, roomIds, callBack));
        } else {
            fetchUserInfoListNet(userIds, roomIds, callBack);
        }
    }

    /**
     * Returns the live listener list, so anything a caller adds or removes through it changes this
     * manager's listeners.
     */
    @Override
    public List<GroupInfoListener> getGroupInfoUpdateListeners() {
        return groupInfoListeners;
    }

    /**
     * Runs callback.invoke on the thread the caller asked for. MAIN requested from a worker is
     * posted to the main thread, and BACKGROUND requested from the main thread is moved to a
     * worker. Every other combination, including one where the current thread already fits,
     * invokes inline before this returns.
     */
    public final void runOnCallbackThread(final IContactDataCallBack.CallBackThread callBackThread, final ThreadCallback<?> callback) {
        if (callBackThread == IContactDataCallBack.CallBackThread.CALL_BACK_THREAD_MAIN
                && !TaskExecutor.getInstance().isMainThread()) {
            // 确保回调在主线程执行
            TaskExecutor.getInstance().runOnMainThread(callback::invoke);
        } else if (callBackThread == IContactDataCallBack.CallBackThread.CALL_BACK_THREAD_BACKGROUND_THREAD
                && TaskExecutor.getInstance().isMainThread()) {
            // 确保回调在子线程执行
            TaskExecutor.getInstance().runOnWorkerThread(callback::invoke);
        } else {
            callback.invoke();
        }
    }

    // 在指定线程回调失败
    public final void errorUserAsync(AbstractDataCallBack<User> callBack, IContactDataCallBack.CallBackThread callBackThread) {
        // The data slot is null because only onError is called.
        runOnCallbackThread(callBackThread, new ThreadCallback<User>(null) {
            @Override
            public void invoke() {
                if (callBack != null) callBack.onError();
            }
        });
    }

    /**
     * Takes a raw callback type, so the group and organization lookups can also report errors
     * through the same thread rule.
     */
    public final void errorUserData(IContactDataCallBack callBack, IContactDataCallBack.CallBackThread callBackThread) {
        runOnCallbackThread(callBackThread, new ThreadCallback<User>(null) {
            @Override
            public void invoke() {
                if (callBack != null) callBack.onError();
            }
        });
    }

    // 在指定线程回调成功
    public final void successUserData(User user, AbstractDataCallBack<User> callBack, IContactDataCallBack.CallBackThread callBackThread, IContactDataCallBack.DataFrom dataFrom) {
        // The user travels as the ThreadCallback's data and is read back as this.data when invoke
        // runs on the chosen thread.
        runOnCallbackThread(callBackThread, new ThreadCallback<User>(user) {
            @Override
            public void invoke() {
                if (callBack != null) callBack.onSuccess(this.data, dataFrom);
            }
        });
    }

    // 从本地数据库加载用户数据
    public final void loadUserFromDb(String userId, AbstractDataCallBack<User> callBack, IContactDataCallBack.CallBackThread callBackThread) {
        // An empty id fails on the requested thread and the database is never queried.
        if (TextUtils.isEmpty(userId)) {
            errorUserAsync(callBack, callBackThread);
            return;
        }

        if (userDataLoader != null) {
            // getUserOrNotifyMiss is given this adapter. Its onError and onSuccess are forwarded
            // with the caller's thread choice.
            userDataLoader.getUserOrNotifyMiss(userId, new AbstractDataCallBack<User>() {
                @Override
                public void onError() {
                    notifyUserError(UserInfoManagerImpl.this, callBack, callBackThread);
                }

                @Override
                @WorkerThread
                public void onSuccess(User resultUser, IContactDataCallBack.DataFrom dataFrom) {
                    if (resultUser != null && userCache != null) {
                        // A user read from the database is also stored in the cache, so later
                        // getUserInfo calls for the same id hit the cache.
                        userCache.refreshUser(resultUser, true);
                    }
                    // Reports DATA_FROM_DB whatever dataFrom the loader passed in.
                    notifyUserSuccess(UserInfoManagerImpl.this, resultUser, callBack, callBackThread, IContactDataCallBack.DataFrom.DATA_FROM_DB);
                }
            });
        } else {
            errorUserAsync(callBack, callBackThread);
        }
    }

    /**
     * The same structure as loadUserFromDb, but it goes through userDataLoader.refreshUser and
     * labels successes DATA_FROM_NET.
     */
    public void loadUserFromNet(String userId, AbstractDataCallBack<User> callBack, IContactDataCallBack.CallBackThread callBackThread) {
        if (TextUtils.isEmpty(userId)) {
            errorUserAsync(callBack, callBackThread);
            return;
        }

        if (userDataLoader != null) {
            userDataLoader.refreshUser(userId, new AbstractDataCallBack<User>() {

                @Override
                public void onError() {
                    notifyUserError(UserInfoManagerImpl.this, callBack, callBackThread);
                }

                @Override
                @WorkerThread
                public void onSuccess(User resultUser, IContactDataCallBack.DataFrom dataFrom) {
                    // Stores the refreshed user in the cache before the caller is notified.
                    if (resultUser != null && userCache != null) {
                        userCache.refreshUser(resultUser, true);
                    }
                    notifyUserSuccess(UserInfoManagerImpl.this, resultUser, callBack, callBackThread, IContactDataCallBack.DataFrom.DATA_FROM_NET);
                }
            });
        } else {
            errorUserAsync(callBack, callBackThread);
        }
    }

    /**
     * Calls the network API directly: the results are not written to userCache and nothing is
     * posted to LiveData.
     */
    public final void fetchUserInfoListNet(List<String> userIds, String roomId, IContactCallBack<List<UserInfoWithContactOrgEntity>> callBack) {
        contactNetworkApi.syncUserInfoList(userIds, roomId, callBack);
    }

    /**
     * Has the same body as fetchUserInfoListNet. Thread switching for this path happens in
     * getUserInfoListNet, before this is called.
     */
    public final void fetchUserInfoListNetAsync(List<String> userIds, String roomId, IContactCallBack<List<UserInfoWithContactOrgEntity>> callBack) {
        fetchUserInfoListNet(userIds, roomId, callBack);
    }

    /**
     * This and the static helpers below forward to instance methods or fields of the given
     * manager. The anonymous callbacks call them with UserInfoManagerImpl.this.
     */
    public static void dispatchOnThread(
            UserInfoManagerImpl userInfoManagerImpl, IContactDataCallBack.CallBackThread callBackThread, ThreadCallback threadCallback
                                        ) {
        userInfoManagerImpl.runOnCallbackThread(callBackThread, threadCallback);
    }

    public static void notifyError(UserInfoManagerImpl userInfoManagerImpl, IContactDataCallBack contactDataCallBack, IContactDataCallBack.CallBackThread callBackThread) {
        userInfoManagerImpl.errorUserData(contactDataCallBack, callBackThread);
    }

    /**
     * Used by the single-user loader callbacks to report errors on the caller's chosen thread.
     */
    public static void notifyUserError(UserInfoManagerImpl userInfoManagerImpl, AbstractDataCallBack<User> abstractDataCallBack, IContactDataCallBack.CallBackThread callBackThread) {
        userInfoManagerImpl.errorUserAsync(abstractDataCallBack, callBackThread);
    }

    /**
     * Used after a cache hit or a database or network load, passing the data source the caller
     * should see.
     */
    public static void notifyUserSuccess(
            UserInfoManagerImpl userInfoManagerImpl, User resultUser, AbstractDataCallBack<User> abstractDataCallBack, IContactDataCallBack.CallBackThread callBackThread, IContactDataCallBack.DataFrom dataFrom) {
        userInfoManagerImpl.successUserData(resultUser, abstractDataCallBack, callBackThread, dataFrom);
    }

    public static MutableLiveData<Group> peekGroupLiveData(UserInfoManagerImpl userInfoManagerImpl) {
        return userInfoManagerImpl.groupLiveData;
    }

    public static InfoCache peekUserCache(UserInfoManagerImpl userInfoManagerImpl) {
        return userInfoManagerImpl.userCache;
    }

    public static MutableLiveData<List<User>> peekAllUsersLiveData(UserInfoManagerImpl userInfoManagerImpl) {
        return userInfoManagerImpl.allUsersLiveData;
    }

    public static MutableLiveData<List<Organization>> peekOrgLiveData(UserInfoManagerImpl userInfoManagerImpl) {
        return userInfoManagerImpl.orgLiveData;
    }
    

    /**
     * 通过id获取群聊数据
     *
     * @param groupId  群聊ID
     * @param callBack 获取数据结果回调接口
     */
    @Override
    public Group getGroupInfo(String groupId, IContactDataCallBack<Group> callBack) {
        // Delivers callbacks on a background thread, like the single-user lookup.
        return getGroupInfo(groupId, callBack, IContactDataCallBack.CallBackThread.CALL_BACK_THREAD_BACKGROUND_THREAD);
    }

    /**
     * Reads the cache only. Unlike users, groups are not passed through any intercept step.
     */
    @Override
    public Group getGroupInfoFromCache(String ownerId) {
        if (TextUtils.isEmpty(ownerId)) {
            return null;
        }
        Group localGroup = null;
        if (userCache != null) {
            localGroup = userCache.getGroup(ownerId);
            Logger.get().d("getGroupInfoFromCache = " + localGroup);
        }
        return localGroup;
    }

    @Override
    public MutableLiveData<Group> getGroupLiveData() {
        // The same LiveData that getGroupInfo posts fetched groups to and refreshGroupCache posts
        // changed groups to.
        return groupLiveData;
    }

    /**
     * 通过id获取群聊数据
     *
     * @param ownerId        id
     * @param callBack       获取数据结果回调接口
     * @param callBackThread 回调线程类型
     */
    @Override
    public Group getGroupInfo(String ownerId, IContactDataCallBack<Group> callBack, IContactDataCallBack.CallBackThread callBackThread) {
        // For a group, an empty id fails through errorUserData on the requested thread and returns
        // null.
        if (TextUtils.isEmpty(ownerId)) {
            errorUserData(callBack, callBackThread);
            return null;
        }

        Group localGroup = null;
        if (userCache != null) {
            localGroup = userCache.getGroup(ownerId);
        }

        // On a miss with no loader the request fails; otherwise the loader fetch starts and this
        // method returns null.
        if (localGroup == null) {
            if (userDataLoader == null) {
                errorUserData(callBack, callBackThread);
                return null;
            }
            userDataLoader.getGroupInfo(ownerId, new AbstractDataCallBack<Group>() {
                @Override
                @WorkerThread
                public void onSuccess(Group resultGroup, IContactDataCallBack.DataFrom dataFrom) {
                    // Both the cache write and the channel record happen on the loader's thread,
                    // before the callback is dispatched.
                    if (resultGroup != null && userCache != null) {
                        userCache.refreshGroup(resultGroup);
                    }
                    if (resultGroup != null) {
                        // Stores the group's id mapped to its channel id in the account's
                        // group-channel cache, and only when a group was actually returned.
                        AccountManager2.getInstance().getGroupChannelCache().put(resultGroup.getId(), resultGroup.getChannelId());
                    }

                    // After the caller's onSuccess, resultGroup is posted as delivered. A success
                    // with no group therefore posts null to groupLiveData.
                    dispatchOnThread(UserInfoManagerImpl.this, callBackThread, new ThreadCallback<Group>(resultGroup) {
                        @Override
                        public void invoke() {
                            if (callBack != null) callBack.onSuccess(this.data, dataFrom);
                            // 对外提供 groupLiveData 供监听
                            peekGroupLiveData(UserInfoManagerImpl.this).postValue(resultGroup);
                        }
                    });
                }

                @Override
                public void onError() {
                    notifyError(UserInfoManagerImpl.this, callBack, callBackThread);
                }
            });
        } else {
            Group finalLocalGroup = localGroup;
            // A cache hit calls onSuccess with DATA_FROM_CACHE but posts nothing to groupLiveData.
            runOnCallbackThread(callBackThread, new ThreadCallback<Group>(finalLocalGroup) {
                @Override
                public void invoke() {
                    if (callBack != null) callBack.onSuccess(this.data, IContactDataCallBack.DataFrom.DATA_FROM_CACHE);
                }
            });
        }

        // Non-null only when the group was already cached.
        return localGroup;
    }


    /**
     * 添加群聊信息监听器
     */
    @Override
    public void addGroupInfoListener(GroupInfoListener groupInfoListener) {
        // No duplicate check: adding the same listener twice stores it twice, and one
        // removeGroupInfoListener call removes only one copy.
        groupInfoListeners.add(groupInfoListener);
    }

    /**
     * 根据组织id获取组织信息
     *
     * @param callBack 获取数据结果回调接口
     */
    @Override
    public Organization getOrgInfo(String ownerId, IContactDataCallBack<Organization> callBack) {
       // Delivers callbacks on a background thread, like the user and group lookups.
       return getOrgInfo(ownerId, callBack, IContactDataCallBack.CallBackThread.CALL_BACK_THREAD_BACKGROUND_THREAD);
    }

    /**
     * 根据组织id获取组织信息
     *
     * @param userId         组织ID
     * @param callBack       获取到数据或者获取失败的回调
     * @param callBackThread 回调线程类型
     */
    @Override
    public Organization getOrgInfo(String userId, IContactDataCallBack<Organization> callBack, IContactDataCallBack.CallBackThread callBackThread) {
        // The userId parameter holds an organization id. An empty value fails on the requested
        // thread.
        if (TextUtils.isEmpty(userId)) {
            errorUserData(callBack, callBackThread);
            return null;
        }
        Organization localGroup = null;
        if (userCache != null) {
            localGroup = userCache.getOrganization(userId);
        }
        // On a miss with no loader the request fails; otherwise the fetch starts and null is
        // returned at once.
        if (localGroup == null) {
            if (userDataLoader == null) {
                errorUserData(callBack, callBackThread);
                return null;
            }

            userDataLoader.getOrgInfo(userId, new AbstractDataCallBack<Organization>() {
                @Override
                @WorkerThread
                public void onSuccess(Organization resultGroup, IContactDataCallBack.DataFrom dataFrom) {
                    if (resultGroup != null && userCache != null) {
                        // Stores the organization in the cache before the callback is dispatched,
                        // so the list posted afterwards already includes it.
                        userCache.refreshOrganization(resultGroup);
                    }

                    dispatchOnThread(UserInfoManagerImpl.this, callBackThread, new ThreadCallback<Organization>(resultGroup) {
                        @Override
                        public void invoke() {
                            if (callBack != null) callBack.onSuccess(this.data, dataFrom);
                            // 成功获取到组织数据后通知UI更新
                            InfoCache cache = userCache;
                            if (cache != null) {
                                Collection<Organization> orgSet = cache.getOrganizations();
                                peekOrgLiveData(UserInfoManagerImpl.this).postValue(new ArrayList<>(orgSet));
                            }
                        }
                    });

                }

                @Override
                public void onError() {
                    notifyError(UserInfoManagerImpl.this, callBack, callBackThread);
                }
            });
        } else {
            Organization finalLocalGroup = localGroup;
            // A cache hit delivers DATA_FROM_CACHE and does not post to orgLiveData.
            runOnCallbackThread(callBackThread, new ThreadCallback<Organization>(finalLocalGroup) {
                @Override
                public void invoke() {
                    if (callBack != null) callBack.onSuccess(this.data, IContactDataCallBack.DataFrom.DATA_FROM_CACHE);
                }
            });
        }

        return localGroup;
    }

    /**
     * 获取缓存中的用户列表
     */
    @Override
    public Collection<User> getAllCacheUsers() {
        // Returns the cache's own collection rather than a copy. Without a cache it returns a new
        // empty list.
        if (userCache != null) {
            return userCache.getUsers();
        } else {
            return new ArrayList<>();
        }
    }

    @Override
    public MutableLiveData<List<User>> getAllUsersLiveData() {
        return allUsersLiveData;
    }

    @Override
    public List<OrganizationListener> getOrgInfoUpdateListeners() {
        return orgInfoListeners;
    }

    @Override
    public synchronized void refreshUserCache(AbstractRefreshUserData refreshUserData) {
        applyUserRefresh(refreshUserData, false);
    }

    @Override
    public synchronized void refreshCurrentUserCache(@NonNull UserCacheInfo userCacheInfo) {
        // Without a cache there is nothing to update. An unknown user is added with the name
        // passed in both name slots and 0 as the last value. This add path posts nothing to
        // allUsersLiveData.
        if (userCache == null) {
            return;
        }
        if (userCache.getUser(userCacheInfo.getUserId()) == null) {
            User newUser = new User(userCacheInfo.getUserId(), userCacheInfo.getName(), userCacheInfo.getName(), userCacheInfo.getPortraitUri(), 0);
            userCache.updateUser(newUser, true, true);
            return;
        }
        // For an already cached user, only the name and portrait are overwritten, and
        // isNeedUploadAll is true.
        applyUserRefresh(new AbstractRefreshUserData(userCacheInfo.getUserId()) {
            @Override
            public void refresh(User origin) {
                origin.name = userCacheInfo.getName();
                origin.portraitUrl = userCacheInfo.getPortraitUri();
            }
        }, true);
    }

    /**
     * Synchronized and re-entrant: refreshUserCache and refreshCurrentUserCache already hold the
     * same lock when they call it. An id that is not cached is ignored.
     */
    public synchronized void applyUserRefresh(AbstractRefreshUserData refreshUserData, boolean isNeedUploadAll) {
        if (userCache == null) {
            return;
        }
        String userId = refreshUserData.getUserId();
        User cacheUser = userCache.getUser(userId);
        if (cacheUser == null) {
            return;
        }
        // The hash is taken before getData runs, so it describes the entry as it was before the
        // refresh.
        int hashCode = cacheUser.hashCode();
        User user = refreshUserData.getData(cacheUser);
        // The cache receives a clone of the refreshed user rather than the object getData
        // returned.
        user = user.clone();
        // A cancelled account has its portrait replaced with the bundled cancelled-account avatar,
        // but only if that resource's URI could be resolved.
        if (user.getUserStatus() == UserAccountStatusType.TYPE_STATUS_CANCELLATION.getValue()) {
            Uri defaultUserCanceledPortrait = DensityUtils.getResourceUri(AppContext.getInstance().getApplication(), R.drawable.beem_contact_ic_conversation_canceled_account_avatar);
            if (defaultUserCanceledPortrait != null) {
                user.portraitUrl = defaultUserCanceledPortrait.toString();
            }
        }
        // 新数据，就更新userCache
        userCache.updateUser(user, true, isNeedUploadAll);
        if (user.hashCode() == hashCode) {
            return;
        }
        // 更新数据
        if (TaskExecutor.getInstance().isMainThread()) {
            allUsersLiveData.setValue(new ArrayList<>(userCache.getUsers()));
        } else {
            allUsersLiveData.postValue(new ArrayList<>(userCache.getUsers()));
        }
    }

    /**
     * Clears the cache and drops the loader. Clearing cachedUserId makes the next
     * initAndUpdateUserDataBase fail its fast-path check and open the database again. userDatabase
     * and the registered database listener are left in place, and the background loads skip their
     * work until a new cache exists.
     */
    public synchronized void release() {
        if (userCache != null) {
            userCache.clear();
            userCache = null;
        }
        if (userDataLoader != null) {
            userDataLoader = null;
        }
        cachedUserId = null;
    }

    /**
     * 获取提醒Bitmap
     */
    @Override
    public Bitmap getMentionBitmap() {
        // Returns whatever setMentionBitmap stored last, or null if it was never set.
        return mentionBitmap;
    }

    /**
     * 设置提醒Bitmap
     */
    @Override
    public void setMentionBitmap(Bitmap mentionBitmap) {
        this.mentionBitmap = mentionBitmap;
    }

    @Override
    public AbstractUmbrellaWorkDatabase getUserDatabase() {
        // The last database opened successfully; null before the first open. release does not
        // clear it.
        return userDatabase;
    }


    /**
     * 添加用户信息更新监听器
     */
    @Override
    public void addUserInfoListener(UserInfoListener userInfoListener) {
        // Like the group listener list, it stores duplicates. isAddedUserInfoListener lets callers
        // check first.
        userInfoListeners.add(userInfoListener);
    }

    @Override
    public void setUserInfoProvider(UserDataProvider.UserInfoProvider userInfoProvider) {
        // Stored for loaders built later and pushed to the current loader if one exists.
        this.userInfoProvider = userInfoProvider;
        if(userDataLoader != null){
            userDataLoader.setUserInfoProvider(userInfoProvider);
        }
    }

    @Override
    public boolean isAddedUserInfoListener(UserInfoListener userInfoListener) {
        // contains compares by equals, so a listener that is equal to one already added counts as
        // present.
        return userInfoListeners.contains(userInfoListener);
    }

    @Override
    public void setGroupInfoProvider(UserDataProvider.GroupInfoEntityProvider groupInfoProvider) {
        // Kept for future loaders and forwarded to the existing one.
        this.groupInfoProvider = groupInfoProvider;
        if(userDataLoader != null){
            userDataLoader.setGroupInfoProvider(groupInfoProvider);
        }
    }


    @Override
    public void setOrgInfoProvider(UserDataProvider.OrgInfoProvider orgInfoProvider) {
        // Kept for future loaders and forwarded to the existing one.
        this.orgInfoProvider = orgInfoProvider;
        if(userDataLoader != null){
            userDataLoader.setOrgInfoProvider(orgInfoProvider);
        }
    }

    public void requestInviteLink(String channelId, String channelName, IInviteLinkCallback callback) {
        // Goes directly to the network API, with the result delivered through the given callback.
        contactNetworkApi.fetchInviteLink(channelId, channelName, callback);
    }

    @Override
    public void removeUserInfoListener(UserInfoListener userInfoListener) {
        // Removes one occurrence of the listener; a second copy added earlier stays.
        userInfoListeners.remove(userInfoListener);
    }

    /**
     * 获取用户信息更新监听器
     */
    @Override
    public List<UserInfoListener> getUserInfoUpdateListeners() {
        // Returns the live list rather than a copy.
        return userInfoListeners;
    }

    /**
     * 移除群聊信息监听器
     */
    @Override
    public void removeGroupInfoListener(GroupInfoListener groupInfoListener) {
        // Removes a single occurrence, just as removeUserInfoListener does.
        groupInfoListeners.remove(groupInfoListener);
    }

    /**
     * 刷新群组缓存
     *
     */
    @Override
    public synchronized void refreshGroupCache(AbstractRefreshGroupData refreshGroupData) {
        // Works like applyUserRefresh for a group: the group must already be cached, the hash is
        // taken before getData, and a clone is stored.
        if (userCache == null) {
            return;
        }
        Group cacheGroup = userCache.getGroup(refreshGroupData.getGroupId());
        if (cacheGroup == null) {
            return;
        }
        int hashCode = cacheGroup.hashCode();
        Group newGroup = refreshGroupData.getData(cacheGroup);
        newGroup = newGroup.clone();
        // The cache is updated before the hash comparison, so an unchanged group is still stored;
        // only the LiveData post is skipped.
        userCache.refreshGroup(newGroup);
        int newHashCode = newGroup.hashCode();
        if (newHashCode == hashCode) {
            Logger.get().d(tag, "refreshGroupCache,equals=true,originalHashCode=" + hashCode + "，clone newHashCode=" + newHashCode);
            return;
        }
        // Posts the changed group on whichever thread is current, with setValue on the main thread
        // and postValue everywhere else.
        if (TaskExecutor.getInstance().isMainThread()) {
            peekGroupLiveData(this).setValue(newGroup);
        } else {
            peekGroupLiveData(this).postValue(newGroup);
        }
    }


}
