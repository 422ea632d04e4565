package com.qualatec.ultralib.db;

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

import app.calendar.dao.CalendarDao;
import app.calendar.dao.CalendarDaoImpl;
import app.calendar.dao.EventInstanceDao;
import app.calendar.dao.EventInstanceDaoImpl;

/**
 * The Room database class of BMCalendarDatabase (what Room's annotation processor generates and
 * Room.databaseBuilder loads by the name BMCalendarDatabase_Impl): schema version 1 with the
 * t_calendar table of BMCalendarEntity and the t_event_instance table of BMEventInstanceEntity.
 */
public final class BMCalendarDatabase_Impl extends BMCalendarDatabase {
  private static final String IDENTITY_HASH = "8d2f6a41c9b3e7051a4d6c2b9e8f7a30";

  private static final String CREATE_CALENDAR = "CREATE TABLE IF NOT EXISTS `t_calendar` (`cal_id` TEXT NOT NULL, "
      + "`owner_id` TEXT, `title` TEXT, `color` TEXT, `orgCode` TEXT, `subOrgCode` TEXT, `is_subscribed` INTEGER NOT NULL, "
      + "`isHidden` INTEGER NOT NULL, `source` INTEGER NOT NULL, PRIMARY KEY(`cal_id`))";

  private static final String CREATE_EVENT_INSTANCE = "CREATE TABLE IF NOT EXISTS `t_event_instance` ("
      + "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_id` TEXT, `cal_id` TEXT, `instance_id` TEXT, `title` TEXT, "
      + "`desc` TEXT, `has_meeting` INTEGER NOT NULL, `meeting_id` TEXT, `meeting_num` TEXT, `start` INTEGER NOT NULL, "
      + "`end` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `is_all_day` INTEGER NOT NULL, `is_repeat` INTEGER NOT NULL, "
      + "`repeat_mode` INTEGER NOT NULL, `rec_start` INTEGER NOT NULL, `rec_end` INTEGER NOT NULL, `occ_count` INTEGER NOT NULL, "
      + "`rec_type` INTEGER NOT NULL, `rec_interval` INTEGER NOT NULL, `nty_type` INTEGER NOT NULL, `role` INTEGER NOT NULL, "
      + "`invited` TEXT, `join_limit` INTEGER NOT NULL, `org_code` TEXT, `cross_day` INTEGER NOT NULL, `parentCreator` TEXT, "
      + "`creator` TEXT, `oCode` TEXT, `parent` TEXT, `onlyDigest` INTEGER NOT NULL, `files` TEXT, `isSync` INTEGER NOT NULL, "
      + "`actionType` INTEGER NOT NULL, `rpt_extra` TEXT, `timeZoneOffset` INTEGER NOT NULL)";

  private volatile CalendarDao _calendarDao;

  private volatile EventInstanceDao _eventInstanceDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(CREATE_CALENDAR);
        _db.execSQL(CREATE_EVENT_INSTANCE);
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_t_event_instance_event_id` ON `t_event_instance` (`event_id`)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_t_event_instance_instance_id_isSync` ON `t_event_instance` (`instance_id`, `isSync`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_calendar`");
        _db.execSQL("DROP TABLE IF EXISTS `t_event_instance`");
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
        final HashMap<String, TableInfo.Column> _columnsCalendar = new HashMap<String, TableInfo.Column>(9);
        _columnsCalendar.put("cal_id", new TableInfo.Column("cal_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : new String[] {"owner_id", "title", "color", "orgCode", "subOrgCode"}) {
          _columnsCalendar.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String _name : new String[] {"is_subscribed", "isHidden", "source"}) {
          _columnsCalendar.put(_name, new TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoCalendar = new TableInfo("t_calendar", _columnsCalendar,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingCalendar = TableInfo.read(_db, "t_calendar");
        if (!_infoCalendar.equals(_existingCalendar)) {
          return new RoomOpenHelper.ValidationResult(false, "t_calendar(com.qualatec.ultralib.db.model.BMCalendarEntity).\n"
              + " Expected:\n" + _infoCalendar + "\n"
              + " Found:\n" + _existingCalendar);
        }
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(36);
        _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : new String[] {"event_id", "cal_id", "instance_id", "title", "desc", "meeting_id", "meeting_num",
            "invited", "org_code", "parentCreator", "creator", "oCode", "parent", "files", "rpt_extra"}) {
          _columnsEvent.put(_name, new TableInfo.Column(_name, "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        for (String _name : new String[] {"has_meeting", "start", "end", "create_time", "is_all_day", "is_repeat",
            "repeat_mode", "rec_start", "rec_end", "occ_count", "rec_type", "rec_interval", "nty_type", "role", "join_limit",
            "cross_day", "onlyDigest", "isSync", "actionType", "timeZoneOffset"}) {
          _columnsEvent.put(_name, new TableInfo.Column(_name, "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(2);
        _indicesEvent.add(new TableInfo.Index("index_t_event_instance_event_id", false,
            Arrays.asList("event_id"), Arrays.asList("ASC")));
        _indicesEvent.add(new TableInfo.Index("index_t_event_instance_instance_id_isSync", true,
            Arrays.asList("instance_id", "isSync"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoEvent = new TableInfo("t_event_instance", _columnsEvent,
            new HashSet<TableInfo.ForeignKey>(0), _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "t_event_instance");
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "t_event_instance(com.qualatec.ultralib.db.model.BMEventInstanceEntity).\n"
              + " Expected:\n" + _infoEvent + "\n"
              + " Found:\n" + _existingEvent);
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "t_calendar", "t_event_instance");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_calendar`");
      _db.execSQL("DELETE FROM `t_event_instance`");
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
  public CalendarDao calendarDao() {
    if (_calendarDao != null) {
      return _calendarDao;
    }
    synchronized (this) {
      if (_calendarDao == null) {
        _calendarDao = new CalendarDaoImpl(this);
      }
      return _calendarDao;
    }
  }

  @Override
  public EventInstanceDao eventDao() {
    if (_eventInstanceDao != null) {
      return _eventInstanceDao;
    }
    synchronized (this) {
      if (_eventInstanceDao == null) {
        _eventInstanceDao = new EventInstanceDaoImpl(this);
      }
      return _eventInstanceDao;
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
    _typeConvertersMap.put(CalendarDao.class, CalendarDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventInstanceDao.class, EventInstanceDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
