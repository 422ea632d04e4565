package io.rongcloud.beemcall.calllog.mainlist.model.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.calllog.db.CallLogDao;
import app.calllog.db.CallLogDaoImpl;

/**
 * The Room database class of CallDatabase (what Room's annotation processor generates and
 * Room.databaseBuilder loads by the name CallDatabase_Impl): schema version 2 with the callLog,
 * callUser and callUserCallLogRef tables of CallLogEntity, CallUser and CallUserCallLogRef.
 */
public final class CallDatabase_Impl extends CallDatabase {
  private static final String IDENTITY_HASH = "5f0c3b6e2a1d4c8e9b7a6f5e4d3c2b1a";

  private volatile CallLogDao _callLogDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `callLog` (`callId` TEXT NOT NULL, `callingUserId` TEXT NOT NULL, `callTitle` TEXT NOT NULL, `callStatus` INTEGER NOT NULL, `userSessionStatus` INTEGER NOT NULL, `callType` INTEGER NOT NULL, `callDir` INTEGER NOT NULL, `mediaType` INTEGER NOT NULL, `secretChat` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `syncTime` INTEGER NOT NULL, `secretType` INTEGER NOT NULL, PRIMARY KEY(`callId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `callUser` (`userId` TEXT NOT NULL, `mobile` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `callUserCallLogRef` (`userId` TEXT NOT NULL, `callId` TEXT NOT NULL, PRIMARY KEY(`userId`, `callId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `callLog`");
        _db.execSQL("DROP TABLE IF EXISTS `callUser`");
        _db.execSQL("DROP TABLE IF EXISTS `callUserCallLogRef`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCallLog = new HashMap<String, TableInfo.Column>(14);
        _columnsCallLog.put("callId", new TableInfo.Column("callId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLog.put("callingUserId", new TableInfo.Column("callingUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallLog.put("callTitle", new TableInfo.Column("callTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : new String[] {"callStatus", "userSessionStatus", "callType", "callDir", "mediaType",
            "secretChat", "startTime", "endTime", "duration", "syncTime", "secretType"}) {
          _columnsCallLog.put(_name, new TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoCallLog = new TableInfo("callLog", _columnsCallLog,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCallLog = TableInfo.read(_db, "callLog");
        if (!_infoCallLog.equals(_existingCallLog)) {
          return new RoomOpenHelper.ValidationResult(false, "callLog(calllog.CallLogEntity).\n"
              + " Expected:\n" + _infoCallLog + "\n"
              + " Found:\n" + _existingCallLog);
        }
        final HashMap<String, TableInfo.Column> _columnsCallUser = new HashMap<String, TableInfo.Column>(2);
        _columnsCallUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallUser.put("mobile", new TableInfo.Column("mobile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoCallUser = new TableInfo("callUser", _columnsCallUser,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCallUser = TableInfo.read(_db, "callUser");
        if (!_infoCallUser.equals(_existingCallUser)) {
          return new RoomOpenHelper.ValidationResult(false, "callUser(calllog.CallUser).\n"
              + " Expected:\n" + _infoCallUser + "\n"
              + " Found:\n" + _existingCallUser);
        }
        final HashMap<String, TableInfo.Column> _columnsRef = new HashMap<String, TableInfo.Column>(2);
        _columnsRef.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRef.put("callId", new TableInfo.Column("callId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoRef = new TableInfo("callUserCallLogRef", _columnsRef,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingRef = TableInfo.read(_db, "callUserCallLogRef");
        if (!_infoRef.equals(_existingRef)) {
          return new RoomOpenHelper.ValidationResult(false, "callUserCallLogRef(calllog.CallUserCallLogRef).\n"
              + " Expected:\n" + _infoRef + "\n"
              + " Found:\n" + _existingRef);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "callLog", "callUser", "callUserCallLogRef");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `callLog`");
      _db.execSQL("DELETE FROM `callUser`");
      _db.execSQL("DELETE FROM `callUserCallLogRef`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CallLogDao callLogDao() {
    if (_callLogDao != null) {
      return _callLogDao;
    }
    synchronized (this) {
      if (_callLogDao == null) {
        _callLogDao = new CallLogDaoImpl(this);
      }
      return _callLogDao;
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CallLogDao.class, CallLogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
