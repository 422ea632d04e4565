/*
 * Manages one SQLCipher-encrypted Room database per signed-in user, kept in static fields so every
 * caller shares the same instance. openDb builds the database for a user id and closes the
 * previous user's database first. getDatabase falls back to opening the database for the user id
 * reported by AppInfoHolder, so each DAO getter can open it on demand. A getter returns null when
 * no user id or context is available. buildDatabase converts a leftover plain file to an encrypted
 * one, derives the passphrase from the app key plus the user id, and registers the schema
 * migrations. Open and close are announced through a LiveData, an ObservableValue, the opened flag
 * and registered BooleanListeners: Room's onOpen callback sets them true and closeDb sets them
 * false.
 */
package app.db.converter;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.db.AbstractUmbrellaWorkDatabase;
import com.qualatec.im.db.interf.BooleanListener;
import com.commonsware.cwac.saferoom.SQLCipherUtils;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SupportFactory;

import app.db.dao.BroadcastMessageInfoDao;
import app.db.dao.CacheFilePathDao;
import app.db.dao.ContactBookDao;
import app.db.dao.ContactSyncDao;
import app.db.dao.ContactUploadFailedDao;
import app.db.dao.ContactUserInfoDao;
import app.db.dao.ConversationLocationDao;
import app.db.dao.DraftMessageDao;
import app.db.dao.ExternalContactDao;
import app.db.dao.GroupAnnouncementDao;
import app.db.dao.GroupDao;
import app.db.dao.GroupMemberDao;
import app.db.dao.MessageReadInfoDao;
import app.db.dao.MessageWithLinkDao;
import app.db.dao.NewContactDao;
import app.db.dao.OrgInfoDao2;
import app.db.dao.OrgMemberSyncDao;
import app.db.dao.OrgSyncDao;
import app.db.dao.PinnedMessageDao;
import app.db.dao.SnapMessageInfoDao;
import app.db.dao.SpeechToTextDao;
import app.db.dao.VeldaTorDao;
import app.db.dao.StickerImageDao;
import app.db.dao.TranslateResultDao;
import app.db.dao.UserInfoDao;
import app.db.dao.UserTransactionDao;

import util2.HashUtils;
import util2.ObservableValue;

import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.KeyValueStore;
import app.util5.TaskExecutor;

/**
 * database and currentUserId are static, so every instance shares them, and they are written as a
 * pair: openDb sets both, and closeDb resets them to null and an empty string. openState is also
 * static and starts FALSE. openedObservable, listeners, opened and context belong to each
 * instance, and context is the application context taken once at construction. The lock object
 * guards preloadGroupInfo and closeDb, whereas openDb synchronizes on the manager itself.
 */
public class WorkDatabaseManager {

    /** logTag. */
    public final String logTag = WorkDatabaseManager.class.getSimpleName();

    /** encryptedFlagKey. */
    public final String encryptedFlagKey = "DB_ENCRYPTED";

    /** dbNameFormat. */
    public final String dbNameFormat = "user_%s";

    /** database. */
    public static volatile AbstractUmbrellaWorkDatabase database;

    /** currentUserId. */
    public static volatile String currentUserId;

    /** openState. */
    public static final MutableLiveData<Boolean> openState = new MutableLiveData<>(Boolean.FALSE);

    /** openedObservable. */
    public final ObservableValue<Boolean> openedObservable = new ObservableValue<>(Boolean.valueOf(false));

    /** listeners. */
    public final CopyOnWriteArrayList<BooleanListener> listeners = new CopyOnWriteArrayList<>();

    /** opened. */
    public volatile boolean opened = false;

    /** lock. */
    public final Object lock = new Object();

    /** context. */
    public Context context;


    /**
     * holder of the singleton instance.
     */
    public static class InstanceHolder {
        /**
         * The JVM creates this instance when InstanceHolder is first loaded, which is the first
         * getInstance call, and class initialization runs that creation once.
         */
        public static final WorkDatabaseManager instance = new WorkDatabaseManager();
    }

    /**
     * get instance.
     *
     * @return WorkDatabaseManager
     */
    public static WorkDatabaseManager getInstance() {
        return InstanceHolder.instance;
    }

    public WorkDatabaseManager() {
        // AppContext should already hold the application before the first getInstance call; if
        // getApplication returns null here, openDb rejects every request because it checks context
        // for null.
        this.context = AppContext.getInstance().getApplication();
    }

    /**
     * get newContactDao.
     *
     * @return NewContactDao
     */
    public NewContactDao getNewContactDao() {
        // Like every DAO getter here except getStickerDao, this checks through getDatabase, so it
        // may open the database on demand before handing back the DAO.
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getNewContactDao need openDb first.");
            return null;
        }
        return getDatabase().getNewContactDao();
    }

    /**
     * get orgInfoDao.
     *
     * @return OrgInfoDao2
     */
    public OrgInfoDao2 getOrgInfoDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getOrgInfoDao need openDb first.");
            return null;
        }
        return getDatabase().getOrgInfoDao();
    }

    /**
     * get orgMemberTransactionDao.
     *
     * @return OrgMemberSyncDao
     */

    public OrgMemberSyncDao getOrgMemberInfoTransactionDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getOrgMemberInfoTransactionDao need openDb first.");
            return null;
        }
        return getDatabase().getOrgMemberSyncDao();
    }

    /**
     * get OrgTransactionDao.
     *
     * @return OrgSyncDao
     */

    public OrgSyncDao getOrgTransactionDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getOrgTransactionDao need openDb first.");
            return null;
        }
        return getDatabase().getOrgSyncDao();
    }

 /**
     * get groupInfoDao.
     *
     * @return PinnedMessageDao
     */

    public PinnedMessageDao getGroupInfoDao() {
        // This getter hands back the database's PinnedMessageDao.
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getGroupDao need openDb first.");
            return null;
        }
        return getDatabase().getPinnedMessageDao();
    }

    /**
     * get snpMessageDao.
     *
     * @return SnapMessageInfoDao
     */
    public SnapMessageInfoDao getSnpMessageDao() {
        // This log call, like those in the broadcast and cache-file getters, passes only a tag and
        // a message, without the version field the other getters add.
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S, "Get getSnpMessageDao need openDb first.");
            return null;
        }
        return getDatabase().getSnapMessageInfoDao();
    }

    /**
     * get translateDao.
     *
     * @return SpeechToTextDao
     */
    public SpeechToTextDao getTranslateDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getTranslateDao need openDb first.");
            return null;
        }
        return getDatabase().getSpeechToTextDao();
    }

    /**
     * get VeldaTorDao.
     *
     * @return VeldaTorDao
     */
    public VeldaTorDao getVeldaTorDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getVeldaTorDao need openDb first.");
            return null;
        }
        return getDatabase().getVeldaTorDao();
    }

    /**
     * get stickerDao.
     *
     * @return StickerImageDao
     */
    public StickerImageDao getStickerDao() {
        // This getter reads the static field directly instead of calling getDatabase, so it never
        // opens the database on demand and returns null until openDb has stored one.
        if (database == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getStickerDao need openDb first.");
            return null;
        }
        return database.getStickerImageDao();
    }

    /**
     * get translateSettingDao.
     *
     * @return TranslateResultDao
     */
    public TranslateResultDao getTranslateSettingDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getTranslateDao need openDb first.");
            return null;
        }
        return getDatabase().getTranslateResultDao();
    }

    /**
     * get contactUploadFailedDao.
     *
     * @return ContactUploadFailedDao
     */
    public ContactUploadFailedDao getUploadContactFailedDao(){
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getUploadContactFailedDao need openDb first.");
            return null;
        }
        return getDatabase().getContactUploadFailedDao();
    }


    /**
     * get userDao.
     *
     * @return UserInfoDao
     */
    public UserInfoDao getUserDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getUserDao need openDb first.");
            return null;
        }
        return getDatabase().getUserInfoDao();
    }

    /**
     * get userTransactionDao.
     *
     * @return UserTransactionDao
     */
    public UserTransactionDao getUserTransactionDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getUserTransactionDao need openDb first.");
            return null;
        }
        return getDatabase().getUserTransactionDao();
    }

    /**
     * is database opened.
     *
     * @return boolean
     */
    public boolean isOpened() {
        // opened turns true in Room's onOpen callback, not when openDb returns, because Room opens
        // the file on first access; right after openDb this can still be false.
        return opened;
    }

    /**
     * open database for user.
     *
     * @param userId userId
     * @return AbstractUmbrellaWorkDatabase
     */
    public AbstractUmbrellaWorkDatabase openDbForUser(String userId) {
        // This is a plain alias of openDb, and getDatabase uses it for the on-demand open.
        return openDb(userId);
    }

    /**
     * open database.
     *
     * @param userId userId.
     * @return AbstractUmbrellaWorkDatabase
     */
    public synchronized AbstractUmbrellaWorkDatabase openDb(String userId) {
        // A null or empty user id, or a missing context, is rejected with two log lines, and the
        // currently held database, possibly null, is returned unchanged.
        if (TextUtils.isEmpty(userId) || context == null) {
            Logger.get().e("currentUserId", "数据库 openDb - context or userId can't be empty.");
            UmbrellaLog.d(1, LogTag.DB_S,
                    "ver|user|desc", AppInfo.getAppVersionName(),userId,
                    "openDb -- context or userId can't be empty.");

            return database != null ? database : null;
        }
        // If the same user already has a database held, it is returned without rebuilding; the
        // isOpen and openState checks below only decide whether to write a log line.
        if (TextUtils.equals(currentUserId, userId) && database != null) {
            if (database.isOpen()) {
                if (openState.getValue() == null || !openState.getValue()) {
                    UmbrellaLog.d(1, LogTag.DB_S,
                            "ver|user|desc", AppInfo.getAppVersionName(), userId,
                            "has opened db.user equals");
                }
            }
            return database;
        }
        Logger.get().d("currentUserId", "当前用户的id 打开数据库---- " + userId);

        //进行其他人的数据库处理之前 先关闭上一个数据库 open = false
        if (database != null && !TextUtils.isEmpty(currentUserId) && !TextUtils.equals(currentUserId, userId)) {
            // When switching users, closeDb drops the previous database and clears currentUserId,
            // so the null check below then builds the new one. For example, with "a" held,
            // openDb("b") runs closeDb, database becomes null, and a build for "b" follows.
            closeDb();
            UmbrellaLog.d(1, LogTag.DB_S,
                    "ver|user|desc", AppInfo.getAppVersionName(), userId,
                    "openDb - userId " + userId + " db closed.");
        }

        // This point is reached with database null either on first open or after the close above.
        // currentUserId is set before buildDatabase because buildDatabase's encryption logs and
        // the onOpen callback read it.
        if (database == null) {
            currentUserId = userId;
            database = buildDatabase(context, currentUserId);
            // The group preload is posted to the main-thread executor rather than run here.
            // allowMainThreadQueries in buildDatabase lets that query run on the main thread, and
            // it waits on lock rather than on the manager monitor held at this point.
            TaskExecutor.getMainThreadExecutor().execute(this::preloadGroupInfo);
            UmbrellaLog.d(1, LogTag.DB_S,
                    "ver|user|desc", AppInfo.getAppVersionName(), currentUserId,
                    "openDb build database");
            Logger.get().d("数据库 创建   buildDatabase 调用完");

        }
        Logger.get().d(logTag, "数据库 openDbInner调用,database = " + database);

        return database;
    }


    /**
     * Preloads group info once the database has been built.
     */
    public void preloadGroupInfo(){


        // Holding lock keeps closeDb from clearing the database between the null check and the
        // query, since both synchronize on the same object.
        synchronized (lock) {
            long start = System.currentTimeMillis();
             // The search runs with an empty argument and its result is dropped; the surrounding
             // timestamps measure how long it took in milliseconds.
             if (database != null && database.getGroupDao() != null){
                database.getGroupDao().searchGroupsWithOrg("");
            }
            long end = System.currentTimeMillis();
            Logger.get().d("ConversationListDataPool", "preloadGroupInfo duration:" + (end - start));

        }
    }


    /**
     * add listener.
     *
     * @param listener BooleanListener.
     */
    public void addListener(BooleanListener listener) {
        // The copy-on-write list lets onOpen and closeDb iterate while another thread adds. A
        // listener added twice is stored twice and notified twice.
        listeners.add(listener);
    }

    /**
     * build database.
     *
     * @param context context.
     * @param userId  userId.
     * @return AbstractUmbrellaWorkDatabase.
     */
    public final AbstractUmbrellaWorkDatabase buildDatabase(Context context, String userId) {
        // The file name is dbNameFormat filled with the hash of the user id; for example, user id
        // u1 gives "user_" followed by whatever HashUtils.md5 returns for u1. deleteDbTable
        // rebuilds the same name.
        String md5UserId = HashUtils.md5(userId);
        // The passphrase is the provider's app key with the user id appended, so each user's file
        // gets its own key. AppInfoHolder must already hold a provider, since getAppInfo is
        // dereferenced without a check.
        String appKey = AppInfoHolder.getInstance().getAppInfo().getAppKey() + userId;
        // encrypt an existing plain database once, then remember that it is encrypted
        if (!KeyValueStore.getDefault().getBooleanOrDefault(encryptedFlagKey, false)) {
            // The flag is a single global key, not one per user, so once any user's file is found
            // encrypted or is converted, later builds skip this check for every user.
            SQLCipherUtils.State state = SQLCipherUtils.getDatabaseState(context, String.format(dbNameFormat, md5UserId));
            // An UNENCRYPTED file is converted in place with the same passphrase used to open it
            // below. Any state other than the two handled here leaves the flag unset, so the check
            // repeats on the next build.
            if (state == SQLCipherUtils.State.UNENCRYPTED) {
                StringBuilder tag=new StringBuilder();
                tag.append("dbName:" + String.format(dbNameFormat, md5UserId));
                Logger.get().d( "数据库加密  ---- " + tag.toString());
                try {
                    SQLCipherUtils.encrypt(context, String.format(dbNameFormat, md5UserId), appKey.toCharArray());
                    // The flag is written only after encrypt returns, so an IOException leaves it
                    // false and the conversion is tried again on the next build.
                    KeyValueStore.getDefault().putBoolean(encryptedFlagKey, true);
                    UmbrellaLog.d(1, LogTag.COMMON_S,
                            "ver|user|param|desc" ,
                            AppInfo.getAppVersionName(),currentUserId, tag.toString(),
                            "SQLCipherUtils.encrypt");
                } catch (IOException e) {
                    e.printStackTrace();
                    UmbrellaLog.e(1, LogTag.COMMON_E,
                            "ver|user|param|desc" ,
                            AppInfo.getAppVersionName(),currentUserId, tag.toString(),
                            "SQLCipherUtils.encrypt failed:" + e.getMessage());
                    Logger.get().e(logTag, "数据库加密报错  ---- " + e.getMessage());

                }
            } else if (state == SQLCipherUtils.State.ENCRYPTED) {
                // A file that is already encrypted just records the flag, so later builds skip
                // getDatabaseState.
                KeyValueStore.getDefault().putBoolean(encryptedFlagKey, true);
            }
        }
        // The passphrase bytes come from the same characters used for the encryption above; the
        // two must match, or the converted file cannot be opened.
        byte[] password = SQLiteDatabase.getBytes(appKey.toCharArray());
        // No SQLCipher hook is passed, and false tells the factory not to clear the passphrase
        // array after use.
        SupportFactory factory = new SupportFactory(password, null, false);
        // Migrations cover each step from version 1 to 22, and Room chains them to reach the
        // current version. No destructive fallback is configured, so a missing step makes opening
        // an older file fail instead of wiping it. Multi-instance invalidation propagates table
        // changes between instances of the same file, and main-thread queries are permitted for
        // callers such as preloadGroupInfo.
        return Room.databaseBuilder(context, AbstractUmbrellaWorkDatabase.class, String.format(dbNameFormat, md5UserId))
                .openHelperFactory(factory)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration1To2)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration2To3)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration3To4)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration4To5)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration5To6)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration6To7)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration7To8)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration8To9)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration9To10)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration10To11)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration11To12)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration12To13)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration13To14)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration14To15)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration15To16)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration16To17)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration17To18)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration18To19)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration19To20)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration20To21)
                .addMigrations(AbstractUmbrellaWorkDatabase.migration21To22)
                .enableMultiInstanceInvalidation()
                .addCallback(new RoomDatabase.Callback() {
                    // onCreate and onDestructiveMigration only log; neither changes the open
                    // state.
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        Logger.get().d( "Contact_book", "数据库      onCreate ");

                    }

                    @Override
                    public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
                        super.onDestructiveMigration(db);
                        Logger.get().d( "Contact_book", "数据库      onDestructiveMigration ");
                    }


                    // This is the only place the open state turns true. Room fires it on the
                    // thread that first touches the database, which can be long after build()
                    // returns.
                    @Override
                    public void onOpen(@NonNull SupportSQLiteDatabase db) {
                        super.onOpen(db);
                      Logger.get().d( "Contact_book", "数据库      onOpen ");

                        UmbrellaLog.d(1, LogTag.DB_S,
                                "ver|user|desc", AppInfo.getAppVersionName(), currentUserId,
                                "openDb success");
                        // postValue delivers on the main thread later, while the observable and
                        // the opened flag change at once, so isOpened can report true before
                        // LiveData observers see it.
                        openState.postValue(true);
                        getOpenedObservable().setValue(true);
                        opened = true;
                        // Listeners are called synchronously on the thread that triggered the
                        // open.
                        for (BooleanListener listener : listeners) {
                            listener.onResult(true);
                        }
                    }
                }).allowMainThreadQueries().build();
    }

    /**
     * get conversationLocationDao.
     *
     * @return ConversationLocationDao
     */
    public ConversationLocationDao getConversationLocationDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getConversationLocationDao need openDb first.");
            return null;
        }
        return getDatabase().getConversationLocationDao();
    }

/**
     * get contactUserInfoDao.
     *
     * @return ContactUserInfoDao
     */
    public ContactUserInfoDao getContactUserDao(){
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getContactUserDao need openDb first.");
            return null;
        }
        return getDatabase().getContactUserInfoDao();
    }

    /**
     * get ContactTranslationDao.
     *
     * @return ContactBookDao
     */
    public ContactBookDao getContactUserTranslationDao(){
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getContactUserTranslationDao need openDb first.");
            return null;
        }
        return getDatabase().getContactBookDao();
    }

    /**
     * close database.
     */
    public void closeDb() {
        Logger.get().d( "数据库关闭   closeDb 调用");
        // Taking lock means closeDb cannot interleave with preloadGroupInfo's query. It does not
        // take the manager monitor, which openDb already holds when it calls closeDb.
        synchronized (lock) {
            // With no database held this does nothing, so listeners hear false once per held
            // database rather than on every call.
            if (database != null) {
                database = null;
                currentUserId = "";
                // The LiveData, the observable, the flag and the listeners are switched to false
                // in the same order onOpen switches them to true.
                openState.postValue(false);
                getOpenedObservable().setValue(false);
                opened = false;
                for (BooleanListener listener : listeners) {
                    listener.onResult(false);
                }
                Logger.get().d( "数据库关闭   close 调用");
                UmbrellaLog.d(1, LogTag.DB_S,
                        "ver|user|desc", AppInfo.getAppVersionName(), currentUserId,
                        "closeDb");

            }
        }
    }


    /**
     * delete the user's database.
     *
     * @param userId userId
     * @return whether the database was deleted
     */
    public boolean deleteDbTable( String userId){
        Logger.get().d(logTag, "数据库删除   deleteDbTable 调用,userId = "+userId);
        // closeDb runs first whatever user id is passed, so the current user's database is
        // released even when another user's file is deleted. A later DAO call reopens on demand,
        // and for the same user that builds a fresh file.
        closeDb();
        // This matches the name buildDatabase used, so it targets that user's file.
        String dbName = String.format(dbNameFormat, HashUtils.md5(userId));
        Logger.get().d(logTag, "数据库删除   deleteDbTable 调用,dbName = "+dbName);
        // Context.deleteDatabase returns false when no file of that name exists; Android also
        // removes the file's journal companions.
        boolean deleteDatabase = context.deleteDatabase(dbName);
        Logger.get().d(logTag, "数据库删除   deleteDbTable 调用,deleteDatabase = "+deleteDatabase);
        return  deleteDatabase;

    }

    /**
     * get BroadcastMessageInfoDao.
     *
     * @return BroadcastMessageInfoDao
     */
    public BroadcastMessageInfoDao getBroadcastMessageInfoDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S, "Get getBroadcastMessageInfoDao need openDb first.");
            return null;
        }
        return getDatabase().getBroadcastMessageInfoDao();
    }

    /**
     * get CacheFileDao.
     *
     * @return CacheFilePathDao
     */
    public CacheFilePathDao getCacheFileDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S, "Get getCacheFileDao need openDb first.");
            return null;
        }
        return getDatabase().getCacheFilePathDao();
    }

    /**
     * get database.
     *
     * @return AbstractUmbrellaWorkDatabase
     */
    public AbstractUmbrellaWorkDatabase getDatabase() {
        // When nothing is held, this opens the database for the user id from AppInfoHolder. A null
        // id is mapped to "", which openDb rejects while returning the still-null database, so
        // each DAO getter then logs and returns null.
        if (database == null) {
            // try to open db.
            return openDbForUser(AppInfoHolder.getInstance().getAppInfo().getUserId() == null ? "" : AppInfoHolder.getInstance().getAppInfo().getUserId());
        }
        return database;
    }




    /**
     * get opened observable.
     *
     * @return ObservableValue
     */
    public ObservableValue<Boolean> getOpenedObservable() {
        return openedObservable;
    }

    /**
     * get groupDao.
     *
     * @return GroupDao
     */
    public GroupDao getGroupDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getGroupDao need openDb first.");
            return null;
        }
        return getDatabase().getGroupDao();
    }

    /**
     * get externalContactDao
     *
     * @return ExternalContactDao
     */
    public ExternalContactDao getExternalContactDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getExternalContactDao need openDb first.");
            return null;
        }
        return getDatabase().getExternalContactDao();
    }

    /**
     * get externalContactTransactionDao.
     *
     * @return ContactSyncDao
     */

    public ContactSyncDao getExternalContactTransactionDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getExternalContactTransactionDao need openDb first.");
            return null;
        }
        return getDatabase().getContactSyncDao();
    }


    /**
     * get groupExtDao.
     *
     * @return GroupAnnouncementDao
     */
    public GroupAnnouncementDao getGroupExtDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getGroupDao need openDb first.");
            return null;
        }
        return getDatabase().getGroupAnnouncementDao();
    }

    /**
     * get groupMessageDao.
     *
     * @return GroupDao
     */
    public GroupDao getGroupMessageDao(){
        // This hands back the same GroupDao as getGroupDao.
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getGroupDao need openDb first.");
            return null;
        }
        return getDatabase().getGroupDao();
    }

    /**
     * get groupMemberDao.
     *
     * @return GroupMemberDao
     */
    public GroupMemberDao getGroupMemberDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getGroupMemberDao need openDb first.");
            return null;
        }
        return getDatabase().getGroupMemberDao();
    }



    /**
     * get message GroupTagDao.
     *
     * @return MessageWithLinkDao
     */
    public MessageWithLinkDao getGroupTagDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getGroupDao need openDb first.");
            return null;
        }
        return getDatabase().getMessageWithLinkDao();
    }

    /**
     * get messageReadInfoDao.
     *
     * @return MessageReadInfoDao
     */
    public MessageReadInfoDao getMessageReadInfoDao() {
        if (getDatabase() == null) {
            UmbrellaLog.i(1, LogTag.DB_S,
                    "ver|desc", AppInfo.getAppVersionName(),
                    "Get getMessageReadInfoDao need openDb first.");
            return null;
        }
        return getDatabase().getMessageReadInfoDao();
    }



    /**
     * get Open LiveData.
     *
     * @return MutableLiveData Boolean
     */
    public MutableLiveData<Boolean> getOpenLiveData() {
        // Every instance shares this static LiveData. Both updates use postValue, so a quick open
        // and close before the main thread runs can be merged, and observers then see only the
        // last value.
        return openState;
    }

}
