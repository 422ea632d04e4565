/*
 * Reconciles the device address book with the stored contact table and queues the resulting adds,
 * updates and deletes for upload, as one process-wide instance. Triggers from a debounced
 * ContentObserver, network reconnection, release of the sync hold or lifting of interceptSync all
 * go through syncContacts. That call moves to a background thread, waits for the work database to
 * open, checks permissions and the hold, then lets decideSyncMode choose a full or a differential
 * pass. Uploads start on the main thread because LiveData.observeForever requires it, with this
 * object as their observer. When the observed value reaches 0, onSyncComplete reposts the
 * all-users LiveData and calls every registered ISyncContactCall.
 */
package com.qualatec.contact.core.sync;

import account.CurrentUser;

import android.Manifest;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.room.RoomDatabase;

import app.contacts.LocalContactsCallback;

import com.qualatec.baselib.R;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.contact.core.model.ContactEntity;
import com.qualatec.im.db.action.query.ContactPhoneEntity;
import com.qualatec.im.db.action.update.UpdateContactUserPartInfoContactId;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.NewContactUserInfoEntity;
import com.qualatec.im.db.dbentity.UploadFailedContactPhoneEntity;
import com.qualatec.im.db.model.User;
import com.qualatec.protocol.contacts.ContactSpCache;
import com.qualatec.protocol.contacts.utils.ContactNameUtils;
import com.qualatec.protocol.profile.IProfileService;
import com.qualatec.protocol.userinfo.callback.AbstractRefreshUserData;
import com.qualatec.protocol.userinfo.interf.ISyncContactCall;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import account.AccountManager2;
import app.contactbook.ContactBookServiceImpl;
import app.cache.UserInfoManagerImpl;
import app.contacts3.ContactBookLog;
import app.contacts3.HexUtil;
import app.db.converter.WorkDatabaseManager;
import executor.BackgroundExecutor;
import router.RouteNavigator;
import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.PermissionUtils;
import app.util5.TaskExecutor;
import contact.sync.ContactSyncManager;
import util2.ObservableValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.apache.commons.codec.digest.DigestUtils;

import network.ConnectionManager;

/**
 * 管理联系人与服务端的同步逻辑。
 */
public class SyncContactManager implements Observer<Integer> {
    /**
     * Static so that listeners outlive any particular caller. The copy-on-write set lets
     * notifySyncFinished iterate a snapshot while listeners are added or removed on other threads.
     * A listener added twice is stored once.
     */
    public static final CopyOnWriteArraySet<ISyncContactCall> syncListeners = new CopyOnWriteArraySet<>();

    /**
     * Supplies device contacts to the UI side. It stays null until setLocalContactsCallback is
     * called, and both requestLocalContacts and loadLocalContacts do nothing while it is null.
     */
    public LocalContactsCallback localContactsCallback;

    /**
     * Guards registerContactsObserver against registering contactsObserver twice.
     * onSyncServiceCreated resets it after unregistering.
     */
    public boolean contactsObserverRegistered = false;

    /**
     * Compared with SystemClock.elapsedRealtime in runSyncInitial, so it must be an
     * elapsed-realtime value in milliseconds. onSyncLockReleased resets it to 0.
     */
    public long lockTime;
    /**
     * While true, and within 10000 ms of lockTime, runSyncInitial defers syncs into pendingSyncs.
     * Setting it back to false fires onSyncLockReleased, which replays one deferred sync.
     */
    public final ObservableValue<Boolean> syncContactsBeHold = new ObservableValue<>(false);
    /**
     * Holder idiom: the JVM creates the instance the first time getInstance touches this class,
     * and class initialisation runs only once even when several threads call it.
     */
    public static class InstanceHolder {
        public static SyncContactManager instance = new SyncContactManager(
                AppContext.getInstance().getApplication());
    }

    public static SyncContactManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Used only as a marker. runSyncInitial adds one per deferred sync, and onSyncLockReleased
     * only checks whether the list is empty before clearing it, so run is never called here.
     */
    public static class PendingSyncTask implements Runnable {
        @Override
        public void run() {
        }
    }

    /**
     * The set passed to PermissionUtils.hasPermissions before observing the address book, reacting
     * to reconnection, running a sync or passing checkSyncPreconditions.
     */
    public final String[] permissions = new String[]{
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS
    };

    /**
     * Performs every database read and write for the contact book, plus the uploads.
     * onNetworkConnected returns early while it is null.
     */
    public ContactSyncManager contactBookTask;
    /**
     * Not synchronized itself. It is added to inside the synchronized runSyncInitial and is
     * cleared in onSyncLockReleased.
     */
    public final ArrayList<PendingSyncTask> pendingSyncs = new ArrayList<>();

    public final ContactNameUtils nameUtils;
    public PhoneNumberUtil phoneNumberUtil;
    /**
     * Letters read from the sidebar_letter_all array resource. A contact whose uppercase first
     * letter is missing from this list is filed under "#".
     */
    public final List<String> sidebarLetters;

    /**
     * These flags are volatile because they are written from the main thread, worker threads and
     * listener callbacks, and each reader must see the latest value.
     */
    public volatile boolean foreground = false;
    public volatile boolean waitingForDatabase = false;
    public volatile boolean interceptSync = false;
    public volatile boolean pageOpened = false;
    public final ObservableValue<Boolean> foregroundState = new ObservableValue<>(false);

    /**
     * Held in a field so that the same listener instance is the one registered with the
     * ConnectionManager in the constructor.
     */
    public ConnectionManager.StateListener connectionListener = this::onConnectionStateChanged;
    /**
     * Bound to the main looper. Message 1 is the debounced sync request posted by
     * contactsObserver; syncContacts then hands the actual work to the background executor.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {
                syncContacts();
            }
        }
    };

    public Context context;

    /**
     * A null handler means onChange is delivered on a binder thread, so the work is posted to
     * mainHandler rather than run here.
     */
    public final ContentObserver contactsObserver = new ContentObserver(null) {
        @Override
        public void onChange(boolean selfChange) {
            Logger.get().d("Contact_book", "通讯录 服务被  changed---- 2 变化" + selfChange + TaskExecutor.getInstance().isMainThread());
            ContactBookLog.log("ContentObserver", "syncContacts onChange:" + selfChange);
            // Debounce: removing any queued message 1 before posting a new one 100 ms later means
            // a burst of address-book changes produces a single sync. For example, five changes
            // within 50 ms leave one message, which fires 100 ms after the last change.
            mainHandler.removeMessages(1);
            mainHandler.sendMessageDelayed(mainHandler.obtainMessage(1), 100);
        }

        @Override
        public void onChange(boolean selfChange, @Nullable Uri uri) {
            // The framework's default two-argument onChange forwards to onChange(boolean), so
            // changes that carry a Uri reach the debounce above as well.
            super.onChange(selfChange, uri);
        }

        @Override
        public boolean deliverSelfNotifications() {
            // Returning true means changes made through this process's own ContentResolver also
            // trigger a sync.
            return true;
        }
    };

    public static void removeSyncListener(ISyncContactCall listener) {
        syncListeners.remove(listener);
    }

    public static void addSyncListener(ISyncContactCall listener) {
        syncListeners.add(listener);
    }

    /**
     * Receives progress from every upload LiveData that this instance observes through
     * observeForever. Only the value 0 ends the sync; any other value is just logged.
     */
    @Override
    public void onChanged(Integer integer) {
        Logger.get().d("首页默认加载数据 通讯录同步 网络剩余integer ---------  - " + integer);
        // The value is an Integer, so a null posted by the upload LiveData would fail on unboxing
        // here. onSyncComplete reads the database, so it runs on the background executor instead
        // of the main thread that delivers this call.
        if (integer == 0) {
            Logger.get().d("首页默认加载数据 通讯录同步 同步完成 ---------  - " + integer);
            BackgroundExecutor.INSTANCE.execute(this::onSyncComplete);
        }
    }

    public SyncContactManager(Context context) {
        // Keeps only the application context, because the instance is a static singleton and must
        // not hold an Activity.
        this.context = context.getApplicationContext();
        contactBookTask = new ContactSyncManager();
        nameUtils = ContactNameUtils.getInstance();
        sidebarLetters = Arrays.asList(this.context.getResources()
                .getStringArray(R.array.sidebar_letter_all));
        Logger.get().d("Contact_book", "服务被  启动  ");
        // Both ObservableValue listeners are set before any value change can occur.
        // syncContactsBeHold going false replays deferred syncs, and foregroundState changes run
        // the precondition check.
        syncContactsBeHold.setListener(this::onSyncLockReleased);
        foregroundState.setListener(this::onForegroundStateChanged);
        AccountManager2.getInstance().getConnectionManager().addListener(connectionListener);
        // Completes the deferred path of runSyncWhenDatabaseReady. When the database reports open
        // while a sync is waiting, runSyncInitial is scheduled on the background executor.
        WorkDatabaseManager.getInstance().getOpenedObservable().setListener(new ObservableValue.ChangeListener<Boolean>() {
            @Override
            public void onChange(Boolean aBoolean) {
                if (aBoolean) {
                    Logger.get().d("Contact_book", "通讯录 同步联系人 onChanged(Boolean aBoolean)");
                    if (waitingForDatabase) {
                        BackgroundExecutor.INSTANCE.execute(new Runnable() {
                            @Override
                            public void run() {
                                runSyncInitial();
                            }
                        });
                        // Cleared after scheduling, so later open notifications do not start
                        // another sync unless runSyncWhenDatabaseReady sets the flag again.
                        waitingForDatabase = false;
                    }
                }
            }
        });
    }

    /**
     * Opens the work database for the signed-in user. The listener set in the constructor resumes
     * the sync once getOpenedObservable reports true.
     */
    public static void refreshCurrentUser() {
        String currentUserId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
        WorkDatabaseManager.getInstance().openDbForUser(currentUserId);
    }

    /**
     * Listener for syncContactsBeHold. A true value, meaning the hold was taken, is ignored. On
     * release, any number of deferred requests collapse into one syncContacts call, and lockTime
     * is reset.
     */
    public final void onSyncLockReleased(boolean value) {
        if (value) {
            return;
        }
        if (!pendingSyncs.isEmpty()) {
            pendingSyncs.clear();
            lockTime = 0;
            Logger.get().d("Contact_book", "同步通讯录 3");
            syncContacts();
        }
    }

    /** ServiceSyncContract observes the address book while it runs: this manager's own observer stands down. */
    public void onSyncServiceCreated() {
        if (contactsObserverRegistered) {
            context.getContentResolver().unregisterContentObserver(contactsObserver);
            contactsObserverRegistered = false;
        }
    }

    /** ServiceSyncContract stopped observing the address book: this manager observes it again. */
    public void onSyncServiceDestroyed() {
        registerContactsObserver();
    }

    /**
     * Removing all callbacks and messages also drops any debounced sync that is still queued on
     * mainHandler.
     */
    public void destroy() {
        Logger.get().d("Contact_book", "  销毁  ");
        context.getContentResolver().unregisterContentObserver(contactsObserver);
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Only a change from true to false triggers a catch-up sync. Requests dropped by syncContacts
     * while interception was on are not recorded, so this single call stands in for all of them.
     */
    public void setInterceptSync(boolean interceptSync) {
        Logger.get().d("syncContact", "通讯录 同步联系人 setInterceptSync，params：" + interceptSync);
        boolean wasIntercepted = this.interceptSync;
        this.interceptSync = interceptSync;
        if (wasIntercepted && !interceptSync) {
            syncContacts();
        }
    }

    public void setLocalContactsCallback(LocalContactsCallback localContactsCallback) {
        this.localContactsCallback = localContactsCallback;
    }

    public final void syncContactBook() {
        Logger.get().d("Contact_book", "同步通讯录 1");
        decideSyncMode();
    }

    /**
     * Without contact permissions the observer is not registered, and contactsObserverRegistered
     * stays false, so a later call can still register it once permission is granted. Observing
     * descendants of Contacts.CONTENT_URI covers changes to individual contacts as well.
     */
    public final void registerContactsObserver() {
        boolean checkResult = PermissionUtils.hasPermissions(this.context, this.getPermissions());
        if (!checkResult) {
            return;
        }
        if (!contactsObserverRegistered) {
            ContactBookLog.log("invokeSecondContactListener", "start invokeSecondContactListener");
            Logger.get().i("Contact_book", "registerContentObserver-->SyncContract()");
            context.getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, contactsObserver);
            contactsObserverRegistered = true;
        }
    }

    /**
     * Chooses between the two passes. The differential pass runs only when the stored device key
     * equals "packageName!deviceId", the cached version name equals the current one, and both
     * getSyncContactFirstCache and getCurrentUserSyncContactFirstCacheWithOldVersionCover are
     * true. Any other combination runs syncContactFullAmount.
     */
    public final synchronized void decideSyncMode() {
        String deviceId = AccountManager2.getInstance().getAppKeyProvider().getDeviceId();
        String currentDeviceId = String.format("%s!%s", this.context.getPackageName(), deviceId);
        String deviceIdKey = ContactSpCache.getInstance().getCurrentUserSyncContactDeviceId();
        boolean needSyncRequest;
        // An empty stored key, for example on first use, counts the same as a different device and
        // forces a full sync.
        if (TextUtils.isEmpty(deviceIdKey) || !TextUtils.equals(currentDeviceId, deviceIdKey)) {
            needSyncRequest = true;
        } else {
            needSyncRequest = false;
        }
        boolean needRefreshUserDataByVersion = !TextUtils.equals(AppInfo.getAppVersionName(), ContactSpCache.getInstance().getVersionNameCache());
        int syncSubType = 1;
        if (!needRefreshUserDataByVersion && !needSyncRequest) {
            boolean cache = ContactSpCache.getInstance().getSyncContactFirstCache();
            boolean currentUserSyncContactFirstCacheWithOldVersionCover = ContactSpCache
                    .getInstance().getCurrentUserSyncContactFirstCacheWithOldVersionCover();
            // syncSubType becomes 0 either when the first-sync flag is false or when the cover
            // flag is true. The check below also needs the first-sync flag, so only the cover-flag
            // case reaches the differential pass. Example: first-sync false gives subType 0, but
            // the condition below fails and the full pass runs.
            if (!cache || currentUserSyncContactFirstCacheWithOldVersionCover) {
                syncSubType = 0;
            } else {
                Logger.get().d("Contact_book", "新版本覆盖老版本数据  设置为未同步变化 ");
            }
        } else {
            Logger.get().d("Contact_book", "新版本覆盖老版本数据  设置为未同步变化 ");
        }

        if (ContactSpCache.getInstance().getSyncContactFirstCache() && syncSubType == 0) {
            this.syncContactDifference();
        } else {
            UmbrellaLog.d(1, LogTag.SYNC_CONTACTS, "diffDevice|diffVersion|isFirstSync",
                    needSyncRequest, needRefreshUserDataByVersion, ContactSpCache.getInstance().getSyncContactFirstCache());
            syncContactFullAmount();
        }
    }

    /**
     * Main-thread side of requestLocalContacts. The callback is checked again because it may have
     * been replaced or cleared before the posted task runs.
     */
    public final void loadLocalContacts(int batchSize) {
        if (localContactsCallback == null) {
            return;
        }
        localContactsCallback.getLocalContacts(batchSize);
    }

    /**
     * Runs on a worker thread through onConnectionStateChanged. It starts a sync only when at
     * least one earlier add, delete or update upload is recorded as failed, so a reconnect with
     * nothing pending does no work.
     */
    public final void onNetworkConnected() {
        Logger.get().d("Contact_book", "联系人同步 网络连接成功 ");
        if (contactBookTask == null) {
            Logger.get().d("Contact_book", "联系人同步 网络连接成功 contactBookTask== null " + (contactBookTask == null));

            return;
        }

        boolean checkResult = PermissionUtils.hasPermissions(this.context,
                this.getPermissions());
        if (!checkResult) {
            Logger.get().d("Contact_book", "联系人同步 网络连接成功 没有通讯录权限被拒绝服务 返回");
            return;
        }
        int add = UploadFailedContactPhoneEntity.ContactUploadType.CONTACT_UPLOAD_TYPE_ADD.getType();
        int delete = UploadFailedContactPhoneEntity.ContactUploadType.CONTACT_UPLOAD_TYPE_DELETE.getType();
        int update = UploadFailedContactPhoneEntity.ContactUploadType.CONTACT_UPLOAD_TYPE_UPDATE.getType();
        List contactBookUserUploadFailedAdd = contactBookTask.getFailedUploadPhones(add);
        List contactBookUserUploadFailedDelete = contactBookTask.getFailedUploadPhones(delete);
        List contactBookUserUploadFailedUpdate = contactBookTask.getFailedUploadPhones(update);
        if (!contactBookUserUploadFailedAdd.isEmpty() || !contactBookUserUploadFailedDelete.isEmpty() || !contactBookUserUploadFailedUpdate.isEmpty()) {

            Logger.get().d("Contact_book", "联系人同步 网络连接成功 contactBookUserUploadFailedAdd "
                    + contactBookUserUploadFailedAdd.size() + " contactBookUserUploadFailedDelete"
                    + contactBookUserUploadFailedDelete.size() + " contactBookUserUploadFailedUpdate" + contactBookUserUploadFailedUpdate.size());

            Logger.get().d("syncContact", "联系人同步 网络连接成功 contactBookUserUploadFailedAdd " + contactBookUserUploadFailedAdd.size() +
                    " contactBookUserUploadFailedDelete " + contactBookUserUploadFailedDelete.size() +
                    " contactBookUserUploadFailedUpdate " + contactBookUserUploadFailedUpdate.size());
            syncContacts();
        }
    }

    /**
     * Every connection state other than CONNECTED is ignored. Failed-upload lookups hit the
     * database, so the check runs on a worker thread.
     */
    public final void onConnectionStateChanged(ConnectionManager.ConnectionState state) {
        if (state == ConnectionManager.ConnectionState.CONNECTED) {
            TaskExecutor.getInstance().runOnWorkerThread(this::onNetworkConnected);
        }
    }

    /**
     * Invoked on the background executor once an observed upload reports 0.
     */
    public final void onSyncComplete() {
        Logger.get().d("Contact_book", "同步通讯录 9 同步通讯录结束");
        ContactBookServiceImpl.getInstance().syncContactLabelTime();
        Logger.get().d("Contact_book", "首页默认加载数据 通讯录同步 更新已知通讯录陌生人标签的时间 ---------  - ");
        // Posts a fresh ArrayList in both branches so that observers receive a new list instance.
        // When the LiveData has no value yet, the list is built from the cached users instead.
        if (UserInfoManagerImpl.getInstance().getAllUsersLiveData().getValue() == null) {
            Logger.get().d("Contact_book", "首页默认加载数据 通讯录同步 全部成员缓存为null ---------  - ");
            Collection<User> allCacheUsers = UserInfoManagerImpl.getInstance().getAllCacheUsers();
            ArrayList<User> arrayList = new ArrayList<>(allCacheUsers);
            UserInfoManagerImpl.getInstance().getAllUsersLiveData().postValue(arrayList);
        } else {
            Logger.get().d("Contact_book", "首页默认加载数据 通讯录同步 全部成员缓存不为null ---------  - " + UserInfoManagerImpl.getInstance().getAllUsersLiveData().getValue().size());
            LiveData<List<User>> allUsersLiveData = UserInfoManagerImpl.getInstance().getAllUsersLiveData();
            ArrayList<User> arrayList = new ArrayList<>(allUsersLiveData.getValue());
            UserInfoManagerImpl.getInstance().getAllUsersLiveData().postValue(arrayList);
        }
        // Listeners are called last, after the label time and the user list have been refreshed.
        notifySyncFinished();
    }

    /**
     * Order matters here. Device contacts are first matched against stored rows by raw number plus
     * name. Unmatched ones are normalised and split into adds, updates and deletes, then applied
     * locally. Finally, rows without a user id and earlier failed uploads are folded into the
     * upload.
     */
    public final void syncContactDifference() {
        ContactBookLog.log("syncContactDifference", "execute syncContactDifference");
        List allContacts = ContactBookServiceImpl.getInstance().getAllContacts();
        // The count of device contacts read here is passed to the local-contacts callback. On a
        // worker thread the request is posted to the main thread, so it does not block this pass.
        this.requestLocalContacts(allContacts.size());
        Logger.get().d("Contact_book", "同步通讯录 通讯录计算 本地全量数据：" + allContacts);
        Logger.get().d("ConversationListCost", "同步通讯录 更新同步");
        Logger.get().d("首页默认加载数据 通讯录计算 开始时间 --------- ");
        List contactBookUser = contactBookTask.getAllContactBookUsersSync();
        Logger.get().d("Contact_book", "首页默认加载数据 通讯录计算 db全部联系人 " + contactBookUser.size() + contactBookUser);

        // Output maps filled by matchContacts. localContact is keyed by raw number plus name.
        // oldContactMap and lostUser hold stored rows keyed by region plus phone. newContactMap
        // holds matched device contacts and contactOld holds unmatched ones, both keyed by raw
        // number plus name.
        HashMap<String, ContactUserInfoEntity> localContact = new HashMap<>(contactBookUser.size());
        HashMap<String, ContactUserInfoEntity> oldContactMap = new HashMap<>(16);
        HashMap<String, ContactUserInfoEntity> lostUser = new HashMap<>(16);
        HashMap<String, ContactEntity> newContactMap = new HashMap<>(16);
        HashMap<String, ContactEntity> contactOld = new HashMap<>(16);

        ArrayList<UpdateContactUserPartInfoContactId> contactUpdateContactIdList = matchContacts(allContacts,
                contactBookUser,
                localContact,
                oldContactMap,
                lostUser,
                newContactMap,
                contactOld);
        // Stored rows whose number and name still match a device contact, but under a different
        // contact id, get the new id written back before anything else changes.
        if (!contactUpdateContactIdList.isEmpty()) {
            contactBookTask.updateContactIdsInDb(contactUpdateContactIdList);
        }
        CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
        String defaultRegion = currentUser.getAreaCode();

        // Without an area code the numbers cannot be normalised. The pass stops here, after the
        // contact-id update but before any add, update, delete or upload.
        if (TextUtils.isEmpty(defaultRegion)) {
            return;
        }

        // Profiles are requested only for stored rows that have a non-empty user id.
        this.refreshUserProfiles(contactBookUser);

        // The map is replaced here: from now on it holds only unmatched device contacts, keyed by
        // region plus national number, whose number is not already held by a matched stored row.
        newContactMap = this.normalizePhoneNumbers(defaultRegion, contactOld, oldContactMap);

        HashMap<String, ContactPhoneEntity> contactUploadPhoneAdd = new HashMap<>(16);
        HashMap<String, ContactPhoneEntity> contactUploadPhoneUpdate = new HashMap<>(16);
        HashMap<String, ContactPhoneEntity> contactUploadPhoneDelete = new HashMap<>(16);

        HashMap<String, ContactEntity> contactUpdateForMemory = new HashMap<>(16);
        HashMap<String, ContactEntity> contactAddForMemory = new HashMap<>(16);
        HashMap<String, ContactUserInfoEntity> contactDeleteForMemory = new HashMap<>(16);
        HashMap<String, ContactUserInfoEntity> contactDeleteForDb = new HashMap<>(16);

        // Fills the upload maps keyed by region plus phone and the in-memory and database change
        // maps. Each unmatched contact ends up as either an update or an add. A lost row whose
        // number no longer appears becomes a delete.
        classifyContacts(
                lostUser,
                newContactMap,
                contactUploadPhoneAdd,
                contactUploadPhoneUpdate,
                contactUploadPhoneDelete,
                contactUpdateForMemory,
                contactAddForMemory,
                contactDeleteForMemory,
                contactDeleteForDb
        );

        applyContactChanges(
                newContactMap,
                contactUpdateForMemory,
                contactAddForMemory,
                contactDeleteForMemory,
                contactDeleteForDb
        );

        // Per the log text, these are stored rows without a user id. Each is queued as an add,
        // keyed by region plus phone, so it is offered again even when this pass found no change
        // for it.
        List<ContactUserInfoEntity> noUserIdContacts = contactBookTask.getContactBookUsersList();

        ContactBookLog.log("syncContactDifference", "no uid users in db,size=" + noUserIdContacts.size());
        Logger.get().d("Contact_book", "首页默认加载数据 通讯录计算 没有userId的 --------- contactBookUserNotInServerSync - " + noUserIdContacts.size());

        for (ContactUserInfoEntity contact : noUserIdContacts) {
            contactUploadPhoneAdd
                    .put(contact.getRegion() + contact.getPhoneNumber(), new ContactPhoneEntity(
                            contact.getLocalName(), contact.getHashCode()));
        }

        int add = UploadFailedContactPhoneEntity.ContactUploadType.CONTACT_UPLOAD_TYPE_ADD
                .getType();
        int delete = UploadFailedContactPhoneEntity.ContactUploadType.CONTACT_UPLOAD_TYPE_DELETE
                .getType();
        int update = UploadFailedContactPhoneEntity.ContactUploadType.CONTACT_UPLOAD_TYPE_UPDATE
                .getType();
        // Failed uploads from earlier passes are read only after this pass's own changes have been
        // written. Any non-empty list switches the upload to the merging path in
        // saveFailedUploads.
        List contactBookUserUploadFailedAdd = contactBookTask.getFailedUploadPhones(add);
        List contactBookUserUploadFailedDelete = contactBookTask.getFailedUploadPhones(delete);
        List contactBookUserUploadFailedUpdate = contactBookTask.getFailedUploadPhones(update);
        Logger.get().d("Contact_book", "首页默认加载数据 通讯录同步 上传失败的 --------- contactBookUserUploadFailedAdd - "
                + contactBookUserUploadFailedAdd.size() + " contactBookUserUploadFailedDelete  " + contactBookUserUploadFailedDelete.size()
                + "  contactBookUserUploadFailedUpdate   " + contactBookUserUploadFailedUpdate.size());
        ContactBookLog.log("syncContactDifference", "upload failed,size add="
                + contactBookUserUploadFailedAdd.size() + ",delete="
                + contactBookUserUploadFailedDelete.size() + ",update="
                + contactBookUserUploadFailedUpdate.size());

        boolean successFlag = contactBookUserUploadFailedAdd.isEmpty() && contactBookUserUploadFailedDelete.isEmpty()
                && contactBookUserUploadFailedUpdate.isEmpty();

        if (successFlag) {
            Logger.get().d("首页默认加载数据 通讯录同步 上传数据处理完成 ---------  - ");
            // observeForever must be called on the main thread, so the upload is started there.
            // This instance then sees progress through onChanged.
            TaskExecutor.getInstance().runOnMainThread(() -> observeSyncResult(contactUploadPhoneAdd, contactUploadPhoneUpdate, contactUploadPhoneDelete));
        } else {
            saveFailedUploads(contactBookUserUploadFailedAdd, contactBookUserUploadFailedDelete,
                    contactBookUserUploadFailedUpdate, contactUploadPhoneAdd, contactUploadPhoneUpdate,
                    contactUploadPhoneDelete);
        }

        Logger.get().d("ConversationListCost", "首页默认加载数据 通讯录同步 结束时间 ---------  - ");
    }

    /**
     * Reads the database, so it must not run on the main thread. Every listener receives the same
     * list instance.
     */
    @WorkerThread
    public final void notifySyncFinished() {
        List<ContactUserInfoEntity> usersList = contactBookTask.getAllContactBookUsersSync();
        for (ISyncContactCall listener : syncListeners) {
            listener.onSyncFinished(usersList);
        }
    }

    /**
     * The false flag is passed unchanged to uploadByMaps, the same value the failed-upload path
     * uses. The full pass instead calls uploadContactChanges with true.
     */
    public final void observeSyncResult(HashMap<String, ContactPhoneEntity> contactUploadPhoneAdd,
                                   HashMap<String, ContactPhoneEntity> contactUploadPhoneUpdate,
                                   HashMap<String, ContactPhoneEntity> contactUploadPhoneDelete) {
        contactBookTask.uploadByMaps(contactUploadPhoneAdd, contactUploadPhoneUpdate, contactUploadPhoneDelete, false)
                .observeForever(this);
    }

    /**
     * The full pass does not compare against stored rows. It normalises every device contact,
     * keeps the first contact for each region plus phone, writes them to the database, uploads the
     * diff computed against an empty list, and records the current version name.
     */
    public final void syncContactFullAmount() {
        ContactBookLog.log("syncContactFullAmount", "execute syncContactFullAmount");
        Logger.get().d("Contact_book", "同步通讯录 全量同步");
        List allContacts = ContactBookServiceImpl.getInstance().getAllContacts();
        this.requestLocalContacts(allContacts.size());
        Logger.get().d("Contact_book", "同步通讯录 第一次安装 allContacts -- " + allContacts.size() + ",所有联系人：" + allContacts);
        Logger.get().d("首页默认加载数据 通讯录同步 开始时间 --------- ");
        ContactBookLog.log("syncContactFullAmount", "first sync contact");
        CurrentUser currentUser = AccountManager2.getInstance().getCurrentUser();
        if (currentUser == null) {
            return;
        }
        String defaultRegion = currentUser.getAreaCode();
        if (TextUtils.isEmpty(defaultRegion)) {
            return;
        }
        // After "+" and spaces are stripped, the area code must be digits only, because
        // Integer.parseInt turns it into a country code. For example, "+86" becomes "86", which
        // getRegionCodeForCountryCode maps to a two-letter region used as the parse default.
        String newDefaultRegion = defaultRegion.replace("+", "").replace(" ", "");
        ArrayList<ContactEntity> saveContactBook = new ArrayList<>();
        Set<String> phoneNumbers = new HashSet<>();
        long startTime = 0L;
        long phoneNumberTime = 0L;
        for (ContactEntity contact : (List<ContactEntity>) allContacts) {
            long time1 = System.currentTimeMillis();
            try {
                // The default region applies only to numbers written without an international
                // prefix. A number like "+44…" keeps its own country code. The national number and
                // country code then replace phone and region on the contact.
                Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil()
                        .parse(contact.getNumber(),
                                phoneNumberUtil()
                                        .getRegionCodeForCountryCode(Integer.parseInt(newDefaultRegion)));
                contact.setPhone(String.valueOf(phoneNumber.getNationalNumber()));
                contact.setRegion(String.valueOf(phoneNumber.getCountryCode()));
            } catch (NumberParseException e) {
                e.printStackTrace();
            }
            // A failed parse leaves region and phone as they were. A contact with either still
            // empty is skipped, so it gets neither a hash nor a first letter.
            if (TextUtils.isEmpty(contact.getRegion()) || TextUtils.isEmpty(contact.getPhone())) {
                continue;
            }
            // The hash is the lowercase hex MD5 of the same region-plus-phone string used for
            // de-duplication. Two contacts with the same number therefore share a hash.
            String phoneHash = HexUtil.toHex(DigestUtils.md5(contact.getRegion() + contact.getPhone())).toLowerCase();
            contact.setHashCode(phoneHash);
            long time2 = System.currentTimeMillis();
            phoneNumberTime += time2 - time1;
            // De-duplication keeps the first contact seen for each number. Later duplicates still
            // get a hash and a first letter but are not saved.
            if (!phoneNumbers.contains(contact.getRegion() + contact.getPhone())) {
                saveContactBook.add(contact);
                phoneNumbers.add(contact.getRegion() + contact.getPhone());
            }
            long time3 = System.currentTimeMillis();
            // Example: a name whose selling first character is "b" becomes "B". If "B" is in
            // sidebarLetters it is used; otherwise, or when the name yields an empty string, the
            // contact goes under "#".
            String sellingName = nameUtils.getSellingFirstChar(contact.getName()).toUpperCase();
            if (TextUtils.isEmpty(sellingName)) {
                contact.setFirstChar("#");
            } else {
                String substring = sellingName.substring(0, 1).toUpperCase();
                if (sidebarLetters.contains(substring.toUpperCase())) {
                    contact.setFirstChar(substring.toUpperCase());
                } else {
                    contact.setFirstChar("#");
                }
            }
            long time4 = System.currentTimeMillis();
            startTime += time4 - time3;

        }

        Logger.get().d("首页默认加载数据 通讯录同步 本地数据处理完成 --------- 首字母完整处理时间 - "
                + startTime + " -- 电话号码处理时间 --- "
                + phoneNumberTime);

        Logger.get().d("Contact_book", "通讯录同步 本地数据处理完成 所有联系人：" + saveContactBook);
        ContactBookLog.log("syncContactFullAmount", "saveContactBook size=" + saveContactBook.size());
        // The local cache is refreshed before the rows are saved. The diff then runs against an
        // empty list with the flag true, as the full pass does not compare with stored rows.
        contactBookTask.refreshLocalCache();
        contactBookTask.saveContactsToDb(saveContactBook);
        HashMap diffUsers = ContactBookServiceImpl.getInstance()
                .diffContacts(saveContactBook, new ArrayList<>(), true);
        // The diff map is captured by the lambda because observeForever must be called on the main
        // thread.
        TaskExecutor.getInstance().runOnMainThread(() -> observeDeleteResult(diffUsers));
        String versionName = AppInfo.getAppVersionName();
        // The version name is stored only at the end of the full pass, after the upload has been
        // started. An early return for a missing user or area code leaves it unchanged, so
        // decideSyncMode keeps choosing the full pass.
        ContactSpCache.getInstance().setVersionNameCache(versionName);
    }

    public final void observeDeleteResult(HashMap diffUsers) {
        contactBookTask.uploadContactChanges(diffUsers, true).observeForever(this);
    }

    /**
     * Gathers only non-empty user ids. A null or empty row list requests nothing.
     */
    public final void refreshUserProfiles(List<ContactUserInfoEntity> contactBookUser) {
        if (contactBookUser == null || contactBookUser.isEmpty()) {
            return;
        }
        List<String> processIds = new ArrayList();
        for (ContactUserInfoEntity contact : contactBookUser) {
            if (!TextUtils.isEmpty(contact.getUserId())) {
                processIds.add(contact.getUserId());
            }
        }
        this.requestProfiles(processIds, "RAUC9MVR");
    }

    /**
     * Synchronized together with decideSyncMode, so two syncs never run their decision and passes
     * at the same time on this instance.
     */
    public final synchronized void runSyncInitial() {
        if (!PermissionUtils.hasPermissions(this.context, getPermissions())) {
            Logger.get().d("Contact_book", "syncInitial 没有通讯录权限被拒绝服务 返回");
            ContactBookLog.log("syncInitial", "no permissions return");
            return;
        }
        ContactBookLog.log("syncInitial", "execute syncInitial");
        Logger.get().d("Contact_book", "同步通讯录 4 this.syncContactsBeHold.getValue()=" + syncContactsBeHold.getValue()
                + "，SystemClock.elapsedRealtime() = " + SystemClock.elapsedRealtime() + "，this.lockTime=" + lockTime);
        // Defers only while the hold is set and fewer than 10000 ms have passed since lockTime.
        // Example: a hold set with lockTime 5000 ms defers a call at 12000 ms but not one at 16000
        // ms. A deferred call leaves only a marker, which onSyncLockReleased turns into one new
        // sync.
        if (syncContactsBeHold.getValue() && SystemClock.elapsedRealtime() - this.lockTime < 10000) {
            pendingSyncs.add(new PendingSyncTask());
            Logger.get().d("Contact_book", "同步通讯录 5");
            return;
        }
        // The observer is registered on every successful start, so once permission is granted the
        // address book starts being watched.
        this.registerContactsObserver();
        this.syncContactBook();
    }

    /**
     * Runs on the background executor. When the database is not yet open, the sync is not lost:
     * the flag makes the constructor's open listener run runSyncInitial later.
     */
    public final void runSyncWhenDatabaseReady() {
        Logger.get().d("syncContact", "通讯录 同步联系人 postRunnable");
        RoomDatabase roomDatabase = WorkDatabaseManager.getInstance().getDatabase();
        if (roomDatabase != null && roomDatabase.isOpen()) {
            Logger.get().d("Contact_book", "通讯录 同步联系人 syncContacts  database != null && database.isOpen()");
            this.runSyncInitial();
        } else {
            waitingForDatabase = true;
            TaskExecutor.getInstance().runOnMainThread(SyncContactManager::refreshCurrentUser);
        }
    }

    /**
     * The callback is called on the main thread in both branches. Off the main thread,
     * loadLocalContacts is posted with the same count.
     */
    public final void requestLocalContacts(int contactBookNum) {
        boolean isRunOnMainThread = TaskExecutor.getInstance().isMainThread();
        if (isRunOnMainThread) {
            if (localContactsCallback == null) {
                return;
            }
            this.localContactsCallback.getLocalContacts(contactBookNum);
        } else {
            TaskExecutor.getInstance().runOnMainThread(() -> loadLocalContacts(contactBookNum));
        }
    }

    /**
     * Does nothing when no IProfileService is registered with the router. Otherwise the service is
     * initialised with the application before each fetch.
     */
    public void requestProfiles(List<String> userIds, String fromTag) {
        IProfileService profileService = RouteNavigator.getInstance().getService(IProfileService.class);
        if (profileService != null) {
            profileService.init(AppContext.getInstance().getApplication());
            profileService.fetchProfiles(userIds, fromTag);
        }
    }

    /**
     * Mutates the contacts passed in, setting phone, region, hash and first letter. It returns
     * only those whose region plus phone is new within this call and not a key of userInfoMap.
     * Example: if key "86123" already holds a matched stored row, the contact is still normalised
     * but left out of the result.
     */
    public final HashMap<String, ContactEntity> normalizePhoneNumbers(
            String defaultRegion,
            HashMap<String, ContactEntity> contactOld,
            HashMap<String, ContactUserInfoEntity> userInfoMap
    ) {
        // The same reduction as the full pass, for example "+ 86" becomes "86". The digits-only
        // result is required by Integer.parseInt below.
        defaultRegion = defaultRegion.replace("+", "").replace(" ", "");

        Logger.get().d("Contact_book", "首页默认加载数据 通讯录计算 defaultRegion ---------  - " + defaultRegion);

        HashMap<String, ContactEntity> result = new HashMap<>(16);
        Set<String> phoneNumbers = new HashSet<>();

        long startTime = 0L;
        long phoneNumberTime = 0L;

        for (ContactEntity contact : contactOld.values()) {

            long time1 = System.currentTimeMillis();
            try {
                PhoneNumberUtil util = phoneNumberUtil();
                Phonenumber.PhoneNumber phoneNumber = util.parse(
                        contact.getNumber(),
                        util.getRegionCodeForCountryCode(Integer.parseInt(defaultRegion))
                );
                contact.setPhone(String.valueOf(phoneNumber.getNationalNumber()));
                contact.setRegion(String.valueOf(phoneNumber.getCountryCode()));
            } catch (NumberParseException e) {
                e.printStackTrace();
                Logger.get().e("Contact_book", "通讯录计算 当前号码解析失败  + " + contact.getNumber());
            }

            long time2 = System.currentTimeMillis();
            phoneNumberTime += (time2 - time1);

            // Contacts whose region or phone is still empty after parsing are skipped before the
            // duplicate check, so they never appear in the result.
            if (TextUtils.isEmpty(contact.getRegion())
                    || TextUtils.isEmpty(contact.getPhone())) {
                continue;
            }
            String regionPhone = contact.getRegion() + contact.getPhone();

            Logger.get().d("Contact_book", "首页默认加载数据 通讯录计算 regionPhone ---------  - " + regionPhone + "  phoneNumbers  " + phoneNumbers.size());

            if (!phoneNumbers.contains(regionPhone)
                    && !userInfoMap.containsKey(regionPhone)) {

                result.put(regionPhone, contact);
                phoneNumbers.add(regionPhone);
            }
            // Unlike the result map, the hash and first letter are set on every parsed contact,
            // including duplicates and those excluded by userInfoMap.
            String hashCode = HexUtil.toHex(
                    DigestUtils.md5(contact.getRegion() + contact.getPhone())
            ).toLowerCase();

            contact.setHashCode(hashCode);

            // Sidebar index letter from the first character of the name
            long time3 = System.currentTimeMillis();
            String sellingName = nameUtils.getSellingFirstChar(contact.getName()).toUpperCase();

            if (TextUtils.isEmpty(sellingName)) {
                contact.setFirstChar("#");
            } else {
                String firstChar = sellingName.substring(0, 1).toUpperCase();
                if (sidebarLetters.contains(firstChar.toUpperCase())) {
                    contact.setFirstChar(firstChar.toUpperCase());
                } else {
                    contact.setFirstChar("#");
                }
            }

            long time4 = System.currentTimeMillis();
            startTime += (time4 - time3);

        }

        Logger.get().d("首页默认加载数据 通讯录计算 本地数据处理完成 --------- 首字母完整处理时间 - "
                + startTime + " -- 电话号码处理时间 --- "
                + phoneNumberTime);

        return result;
    }

    /**
     * foregroundState is updated only on a real change, so its listener is not called repeatedly
     * for the same state.
     */
    public void setForeground(boolean foreground) {
        if (this.foreground == foreground) {
            return;
        }
        this.foreground = foreground;
        foregroundState.setValue(this.foreground);
    }

    /**
     * Updates are applied by user id, copying the device name into localName. Deletes clear
     * localName and set stranger to 1. Each AbstractRefreshUserData captures its own entity, so
     * every callback uses the right name even if it runs later.
     */
    public void refreshCachedUsers(
            Map<String, ContactEntity> contactUpdateForMemory,
            Map<String, ContactUserInfoEntity> contactDeleteForMemory
    ) {
        for (Map.Entry<String, ContactEntity> entry : contactUpdateForMemory.entrySet()) {
            ContactEntity contactEntity = entry.getValue();
            String userId = contactEntity.getUserId();

            UserInfoManagerImpl.getInstance().refreshUserCache(new AbstractRefreshUserData(userId) {
                @Override
                public void refresh(User user) {
                    user.localName = contactEntity.getName();
                }
            });
        }

        for (Map.Entry<String, ContactUserInfoEntity> entry : contactDeleteForMemory.entrySet()) {
            String userId = entry.getValue().getUserId();

            UserInfoManagerImpl.getInstance().refreshUserCache(new AbstractRefreshUserData(userId) {
                @Override
                public void refresh(User user) {
                    user.localName = "";
                    user.stranger = 1;
                }
            });
        }
    }

    /**
     * Example: a stored row for region 86, phone 123, named "X", is renamed "Y" on the device.
     * matchContacts puts the row in lostUser under "86123" and the contact in contactOld.
     * normalizePhoneNumbers returns it under "86123". It is then classed as an update carrying the
     * row's user id, not as a delete plus an add.
     */
    public final void classifyContacts(HashMap<String, ContactUserInfoEntity> lostUser, HashMap<String, ContactEntity> newContactMap, HashMap<String, ContactPhoneEntity> contactUploadPhoneAdd, HashMap<String, ContactPhoneEntity> contactUploadPhoneUpdate, HashMap<String, ContactPhoneEntity> contactUploadPhoneDelete, HashMap<String, ContactEntity> contactUpdateForMemory, HashMap<String, ContactEntity> contactAddForMemory, HashMap<String, ContactUserInfoEntity> contactDeleteForMemory, HashMap<String, ContactUserInfoEntity> contactDeleteForDb) {
        for (ContactUserInfoEntity contact : lostUser.values()) {
            String key = contact.getRegion() + contact.getPhoneNumber();
            // A lost row becomes a delete only when no unmatched device contact normalises to its
            // number. The same key goes into the memory, upload and database delete maps.
            if (!newContactMap.containsKey(key)) {
                contactDeleteForMemory.put(key, contact);
                contactUploadPhoneDelete.put(key, new ContactPhoneEntity(
                        contact.getLocalName(), contact.getHashCode()));
                contactDeleteForDb.put(key, contact);
            }
        }

        for (ContactEntity value : newContactMap.values()) {

            String region = value.getRegion() + value.getPhone();
            ContactPhoneEntity contactPhone = new ContactPhoneEntity(value.getName(),
                    value.getHashCode());
            if (lostUser.containsKey(region)) {
                ContactUserInfoEntity contactUserInfo = lostUser.get(region);
                if (contactUserInfo != null) {
                    // The stored user id is copied onto the device contact, so refreshCachedUsers
                    // and updateContactNames can find the cached user to rename.
                    value.setUserId(contactUserInfo.getUserId());
                }
                contactUpdateForMemory.put(region, value);
                contactUploadPhoneUpdate.put(region, contactPhone);
            } else {
                contactAddForMemory.put(region, value);
                contactUploadPhoneAdd.put(region, contactPhone);
            }
        }
    }

    /**
     * After the first page opens, foreground changes start reaching checkSyncPreconditions through
     * onForegroundStateChanged.
     */
    public void onPageOpened() {
        this.pageOpened = true;
        checkSyncPreconditions();
    }

    public String[] getPermissions() {
        return permissions;
    }

    public int getBatchSize() {
        return 200;
    }

    /**
     * Created lazily on first use and then reused by both the full pass and normalizePhoneNumbers.
     */
    public final PhoneNumberUtil phoneNumberUtil() {
        if (phoneNumberUtil == null) {
            phoneNumberUtil = PhoneNumberUtil.getInstance();
        }
        return phoneNumberUtil;
    }

    /**
     * Matches on raw number plus name, before any normalisation. Changing either a contact's
     * number or its name therefore makes it unmatched, and the number-based steps later decide
     * whether it is an update, an add or a delete.
     */
    public final ArrayList<UpdateContactUserPartInfoContactId> matchContacts(
            List<ContactEntity> allContacts, List<ContactUserInfoEntity> contactBookUser, HashMap<String, ContactUserInfoEntity> localContact, HashMap<String, ContactUserInfoEntity> oldContactMap, HashMap<String, ContactUserInfoEntity> lostUser, HashMap<String, ContactEntity> newContactMap, HashMap<String, ContactEntity> contactOld
    ) {
        ArrayList<UpdateContactUserPartInfoContactId> contactUpdateContactIdList = new ArrayList<>(8);

        // If two stored rows share a raw number and name, the later one overwrites the earlier one
        // in localContact.
        for (ContactUserInfoEntity contactUserInfoEntity : contactBookUser) {
            localContact.put(contactUserInfoEntity.getLocalPhoneNumber() + contactUserInfoEntity.getLocalName(), contactUserInfoEntity);
        }

        for (ContactEntity contactEntity : allContacts) {
            String key = contactEntity.getNumber() + contactEntity.getName();
            if (localContact.containsKey(key)) {
                newContactMap.put(key, contactEntity);
                ContactUserInfoEntity contactUserInfoEntity = localContact.get(key);

                // The ids are compared by subtraction, so any difference triggers an update. The
                // record carries the new contact id and the row's stored region and phone, which
                // identify the row to change.
                if (contactUserInfoEntity != null
                        && contactUserInfoEntity.getContactId() - contactEntity.getContactId() != 0) {
                    UpdateContactUserPartInfoContactId updateContactUserPartInfoContactId = new UpdateContactUserPartInfoContactId();
                    updateContactUserPartInfoContactId.setContactId(contactEntity.getContactId());
                    updateContactUserPartInfoContactId.setPhoneNumber(contactUserInfoEntity.getPhoneNumber());
                    updateContactUserPartInfoContactId.setRegion(contactUserInfoEntity.getRegion());
                    contactUpdateContactIdList.add(updateContactUserPartInfoContactId);
                }
            } else {
                contactOld.put(key, contactEntity);
            }
        }

        // Classifies each stored row by whether its raw number plus name was matched. Matched rows
        // go to oldContactMap and unmatched ones to lostUser, both keyed by region plus phone.
        for (ContactUserInfoEntity contactUserInfoEntity : contactBookUser) {
            String nativeNumber = contactUserInfoEntity.getLocalPhoneNumber() + contactUserInfoEntity.getLocalName();
            String phone = contactUserInfoEntity.getRegion() + contactUserInfoEntity.getPhoneNumber();

            if (newContactMap.containsKey(nativeNumber)) {
                oldContactMap.put(phone, contactUserInfoEntity);
            } else {
                lostUser.put(phone, contactUserInfoEntity);
            }
        }

        return contactUpdateContactIdList;
    }

    /**
     * Before the first page opens, foreground changes are ignored.
     */
    public void onForegroundStateChanged(boolean state) {
        if (!pageOpened) {
            Logger.get().d("Contact_book", "通讯录同步服务app第一次启动，还没有开启页面 返回");
            return;
        }
        checkSyncPreconditions();
    }

    /**
     * Checks foreground first and permissions second, and logs whichever check stops it.
     */
    public final void checkSyncPreconditions() {
        if (!foreground) {
            Logger.get().d("Contact_book", "通讯录同步服务app不在前台 返回");
            return;
        }
        boolean checkResult = PermissionUtils.hasPermissions(this.context, getPermissions());
        if (!checkResult) {
            Logger.get().d("Contact_book", "没有通讯录权限被拒绝服务 返回");
            return;
        }
    }

    /**
     * While interception is on, requests are dropped rather than queued. setInterceptSync issues
     * one catch-up call when interception ends.
     */
    public void syncContacts() {
        if (interceptSync) {
            Logger.get().d("syncContact", "同步联系人 interceptSync:" + interceptSync);
            return;
        }
        ContactBookLog.log("syncContacts", "execute syncContacts");
        BackgroundExecutor.INSTANCE.execute(this::runSyncWhenDatabaseReady);
    }

    /**
     * Applies a differential pass locally: updateLocalContacts receives both updates and adds, the
     * user cache is adjusted, deletes are marked as strangers and posted, renamed contacts are
     * updated, stale rows are deleted, and new contacts are saved. Every step except the first is
     * skipped when its map is empty.
     */
    public final void applyContactChanges(
            HashMap<String, ContactEntity> newContactMap,
            HashMap<String, ContactEntity> contactUpdateForMemory,
            HashMap<String, ContactEntity> contactAddForMemory,
            HashMap<String, ContactUserInfoEntity> contactDeleteForMemory,
            HashMap<String, ContactUserInfoEntity> contactDeleteForDb
    ) {
        Collection<ContactEntity> newUnEqualsContacts = newContactMap.values();

        Logger.get().d("Contact_book", "首页默认加载数据 通讯录计算 newUnEqualsContacts --------- " + newUnEqualsContacts.size()
                + ",updateContacts:" + newUnEqualsContacts);

        contactBookTask.updateLocalContacts(newUnEqualsContacts);

        // The cache is adjusted before the ContactBookServiceImpl calls below, so user names and
        // stranger flags already reflect the pass.
        refreshCachedUsers(
                contactUpdateForMemory,
                contactDeleteForMemory
        );

        Logger.get().d("Contact_book", "首页默认加载数据 通讯录计算 更新缓存信息 --------- contactAddForMemory - " + contactAddForMemory.size()
                + " --contactUpdateForMemory-- " + contactUpdateForMemory.size()
                + "--contactDeleteForMemory -- " + contactDeleteForMemory.size()
                + "--contactDeleteForDb -- " + contactDeleteForDb.size()
        );

        // The deleted rows are posted to getContactUserInfos after markStrangers, so observers see
        // them once they are already marked.
        if (contactDeleteForMemory.size() > 0) {
            ContactBookServiceImpl.getInstance().markStrangers(contactDeleteForMemory.values());
            ContactBookServiceImpl.getInstance().getContactUserInfos().postValue(contactDeleteForMemory.values());
        }

        Logger.get().d("Contact_book", "首页默认加载数据 通讯录计算 更新通讯录陌生人标签的时间 ---------  - ");
        if (contactUpdateForMemory.size() > 0) {
            ContactBookServiceImpl.getInstance().updateContactNames(contactUpdateForMemory);
        }

        Logger.get().d("Contact_book", "首页默认加载数据 通讯录计算 更新通讯录的时间 --------- contactUpdateForMemory - " + contactUpdateForMemory.size());

        // Deletes run in two places: the rows themselves, and the new-contact entries matched by
        // user id alone, which is why only setUserId is filled.
        if (contactDeleteForDb.size() > 0) {
            Collection<ContactUserInfoEntity> contactDeleteForDbValues = contactDeleteForDb.values();
            ArrayList<NewContactUserInfoEntity> userInfoEntityList = new ArrayList<>(contactDeleteForDbValues.size());
            for (ContactUserInfoEntity contactUserInfoEntity : contactDeleteForDbValues) {
                NewContactUserInfoEntity userInfoEntity = new NewContactUserInfoEntity();
                userInfoEntity.setUserId(contactUserInfoEntity.getUserId());
                userInfoEntityList.add(userInfoEntity);
            }
            ContactBookServiceImpl.getInstance().deleteContacts(contactDeleteForDbValues);
            ContactBookServiceImpl.getInstance().deleteNewContacts(userInfoEntityList);
        }
        Logger.get().d("Contact_book", "首页默认加载数据 通讯录计算 删除通讯录的时间 --------- contactDeleteForMemory - " + contactDeleteForMemory.size());
        if (contactAddForMemory.size() > 0) {
            ContactBookServiceImpl.getInstance().saveContacts(contactAddForMemory);
        }

        Logger.get().d("Contact_book", "首页默认加载数据 通讯录计算 保存通讯录的时间 --------- contactAddForMemory - "
                + contactAddForMemory.size());

        // Called even when every map was empty, so the label time advances on every completed
        // differential pass.
        ContactBookServiceImpl.getInstance().syncContactLabelTime();
        Logger.get().d("Contact_book", "首页默认加载数据 通讯录计算 更新已知通讯录陌生人标签的时间 ---------  - ");
    }

    /**
     * Merges earlier failed uploads with this pass's changes, re-keyed by phone hash. Failed
     * entries go in first and current ones second, so a current entry replaces a failed entry with
     * the same hash. Null current entries are skipped.
     */
    public final void saveFailedUploads(
            List<ContactPhoneEntity> contactBookUserUploadFailedAdd,
            List<ContactPhoneEntity> contactBookUserUploadFailedDelete,
            List<ContactPhoneEntity> contactBookUserUploadFailedUpdate,
            HashMap<String, ContactPhoneEntity> contactUploadPhoneAdd,
            HashMap<String, ContactPhoneEntity> contactUploadPhoneUpdate,
            HashMap<String, ContactPhoneEntity> contactUploadPhoneDelete
    ) {
        // The original maps are keyed by region plus phone. The merged maps use getPhoneHash
        // instead, so the two sources line up on a common key.
        HashMap<String, ContactPhoneEntity> contactUploadPhoneAddNew = new HashMap<>(contactUploadPhoneAdd.size());
        HashMap<String, ContactPhoneEntity> contactUploadPhoneUpdateNew = new HashMap<>(contactUploadPhoneUpdate.size());
        HashMap<String, ContactPhoneEntity> contactUploadPhoneDeleteNew = new HashMap<>(contactUploadPhoneDelete.size());
        for (ContactPhoneEntity ContactBookUserPhone : contactBookUserUploadFailedAdd) {
            contactUploadPhoneAddNew.put(ContactBookUserPhone.getPhoneHash(), ContactBookUserPhone);
        }
        for (Map.Entry<String, ContactPhoneEntity> contactBookUserPhoneEntry : contactUploadPhoneAdd.entrySet()) {
            if (contactBookUserPhoneEntry.getValue() == null) {
                continue;
            }
            contactUploadPhoneAddNew.put(contactBookUserPhoneEntry.getValue().getPhoneHash(), contactBookUserPhoneEntry.getValue());
        }
        for (ContactPhoneEntity contactBookUserPhone : contactBookUserUploadFailedUpdate) {
            contactUploadPhoneUpdateNew.put(contactBookUserPhone.getPhoneHash(), contactBookUserPhone);
        }
        for (Map.Entry<String, ContactPhoneEntity> contactUploadPhoneUpdateEntry : contactUploadPhoneUpdate.entrySet()) {
            if (contactUploadPhoneUpdateEntry.getValue() == null) {
                continue;
            }
            contactUploadPhoneUpdateNew.put(contactUploadPhoneUpdateEntry.getValue().getPhoneHash(), contactUploadPhoneUpdateEntry.getValue());
        }

        for (ContactPhoneEntity contactBookUserPhone : contactBookUserUploadFailedDelete) {
            contactUploadPhoneDeleteNew.put(contactBookUserPhone.getPhoneHash(), contactBookUserPhone);
        }

        for (Map.Entry<String, ContactPhoneEntity> contactBookUserPhoneEntry : contactUploadPhoneDelete.entrySet()) {
            if (contactBookUserPhoneEntry.getValue() == null) {
                continue;
            }
            contactUploadPhoneDeleteNew.put(contactBookUserPhoneEntry.getValue().getPhoneHash(), contactBookUserPhoneEntry.getValue());
        }

        String versionName = AppInfo.getAppVersionName();
        UmbrellaLog.i(1, LogTag.COMMON_S, "ver|method|des", versionName, "saveFailedDataToLocal", "contactBookUserUploadFailedAdd=" + contactBookUserUploadFailedAdd.size() + ",contactBookUserUploadFailedDelete=" + contactBookUserUploadFailedDelete.size() + ",contactBookUserUploadFailedUpdate=" + contactBookUserUploadFailedUpdate.size());

        Logger.get().d("首页默认加载数据 通讯录同步 上传数据处理完成 ---------  - ");
        // As in observeSyncResult, the upload is started on the main thread because observeForever
        // needs it there.
        TaskExecutor.getInstance().runOnMainThread(() -> observeFailedUploadResults(contactUploadPhoneAddNew, contactUploadPhoneUpdateNew, contactUploadPhoneDeleteNew));
    }

    /**
     * Uploads the merged maps with the same false flag as observeSyncResult, and reports progress
     * to onChanged.
     */
    public final void observeFailedUploadResults(HashMap<String, ContactPhoneEntity> contactUploadPhoneAddNew, HashMap<String, ContactPhoneEntity> contactUploadPhoneUpdateNew, HashMap<String, ContactPhoneEntity> contactUploadPhoneDeleteNew) {
        contactBookTask.uploadByMaps(contactUploadPhoneAddNew, contactUploadPhoneUpdateNew, contactUploadPhoneDeleteNew, false).observeForever(this);
    }
}
