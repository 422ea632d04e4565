/*
 * Stores and reads call-log rows, the users taking part in them, and the link rows joining the
 * two, on SQLite through Room. Each write runs as one transaction, so a row that fails rolls back
 * its whole batch. Deletes either empty a table through a reused compiled statement or remove the
 * rows whose callId is in a given array. Count and max queries read one value from the first row
 * and fall back to 0. List queries read callLog rows in two passes inside one transaction: the
 * first pass gathers each distinct callId, attachUsersToCalls loads the users linked to those ids
 * through callUserCallLogRef, and the second pass pairs each row with its filled user list.
 */
package app.calllog.db;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import calllog.CallLogEntity;
import calllog.CallLogWithCallUsers;
import calllog.CallUser;
import calllog.CallUserCallLogRef;

/**
 * Implements CallLogDao over one RoomDatabase. The insertion adapters and the statements that
 * empty a table are built once in the constructor and reused by every call. Statements whose
 * placeholder count depends on the input are compiled on each call instead.
 */
public final class CallLogDaoImpl implements CallLogDao {
  /**
   * Database that supplies the transactions, compiled statements and cursors used by every method
   * here.
   */
  public final RoomDatabase __db;

  /**
   * Writes callLog rows with INSERT OR REPLACE, binding all fourteen columns in the order its SQL
   * lists them.
   */
  public final EntityInsertionAdapter<CallLogEntity> __insertionAdapterOfCallLogEntity;

  /**
   * Writes callUser rows; used by insertCallUsers.
   */
  public final EntityInsertionAdapter<CallUser> __insertionAdapterOfCallUser;

  /**
   * Writes the link rows that attachUsersToCalls later joins through to find a call's users.
   */
  public final EntityInsertionAdapter<CallUserCallLogRef> __insertionAdapterOfCallUserCallLogRef;

  /**
   * Shared compiled statement that empties callLog; the acquire/release pair in deleteAllCallLogs
   * lets Room reuse it instead of recompiling it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCallLogs;

  /**
   * Shared compiled statement that empties callUserCallLogRef, reused the same way by
   * deleteAllCallUserRefs.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteCallUserCallLogRefs;

  /**
   * Builds the three insertion adapters and the two table-clearing statements. Each helper takes
   * its SQL from its createQuery override.
   */
  public CallLogDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallLogEntity = new EntityInsertionAdapter<CallLogEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with a stored row on a key or unique constraint
        // replaces that row instead of raising a constraint error. Re-inserting a call therefore
        // overwrites it.
        return "INSERT OR REPLACE INTO `callLog` (`callId`,`callingUserId`,`callTitle`,`callStatus`,`userSessionStatus`,`callType`,`callDir`,`mediaType`,`secretChat`,`startTime`,`endTime`,`duration`,`syncTime`,`secretType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CallLogEntity entity) {
        // Bind positions are 1-based and must match the column list in createQuery. Nullable
        // strings take bindNull because bindString does not accept null.
        if (entity.getCallId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getCallId());
        }
        if (entity.getCallingUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCallingUserId());
        }
        if (entity.getCallTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCallTitle());
        }
        // Numeric fields are primitives, so they are bound directly with no null branch.
        statement.bindLong(4, entity.getCallStatus());
        statement.bindLong(5, entity.getUserSessionStatus());
        statement.bindLong(6, entity.getCallType());
        statement.bindLong(7, entity.getCallDir());
        statement.bindLong(8, entity.getMediaType());
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The readers below
        // turn any non-zero value back into true.
        final int _tmp = entity.getSecretChat() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getStartTime());
        statement.bindLong(11, entity.getEndTime());
        statement.bindLong(12, entity.getDuration());
        statement.bindLong(13, entity.getSyncTime());
        statement.bindLong(14, entity.getSecretType());
      }
    };
    this.__insertionAdapterOfCallUser = new EntityInsertionAdapter<CallUser>(__db) {
      @Override
      public String createQuery() {
        // Replace-on-conflict applies here too, so inserting a user that is already stored does
        // not fail the batch.
        return "INSERT OR REPLACE INTO `callUser` (`userId`,`mobile`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CallUser entity) {
        // Both columns are nullable strings; a null value is stored as SQL NULL.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getMobile());
        }
      }
    };
    this.__insertionAdapterOfCallUserCallLogRef = new EntityInsertionAdapter<CallUserCallLogRef>(__db) {
      @Override
      public String createQuery() {
        // Each row links one userId to one callId.
        return "INSERT OR REPLACE INTO `callUserCallLogRef` (`userId`,`callId`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CallUserCallLogRef entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getCallId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCallId());
        }
      }
    };
    this.__preparedStmtOfDeleteCallLogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every callLog row goes. The callUser and link tables are left
        // untouched.
        final String _query = "DELETE from callLog";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCallUserCallLogRefs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every link row, while callUser rows stay in place.
        final String _query = "DELETE from callUserCallLogRef";
        return _query;
      }
    };
  }

  @Override
  public void insertCallLogs(final CallLogEntity... callLogs) {
    // Room's check that this blocking call is not made inside a coroutine-based transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    // The whole varargs batch runs in one transaction. If any row's insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallLogEntity.insert(callLogs);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction in finally commits when the transaction was marked successful and rolls
      // back otherwise. Without it the transaction would stay open on this connection.
      __db.endTransaction();
    }
  }

  @Override
  public void insertCallUsers(final CallUser... callUsers) {
    // Same all-or-nothing batch as insertCallLogs, for callUser rows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallUser.insert(callUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertCallUserCallLogRefs(final CallUserCallLogRef... refs) {
    // Same all-or-nothing batch, for link rows.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallUserCallLogRef.insert(refs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCallUserRefsByIds(final String[] callIds) {
    __db.assertNotSuspendingTransaction();
    // Builds "IN(?,?,...)" with one placeholder per array entry, so this statement is compiled on
    // every call rather than cached. Example: three ids give IN(?,?,?), bound at positions 1 to 3.
    // A null array throws at callIds.length before any SQL runs.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from callUserCallLogRef where callId IN(");
    final int _inputSize = callIds.length;
    // An empty array produces IN(), which SQLite accepts; it matches no rows, so nothing is
    // deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : callIds) {
      // A null element binds NULL. In SQL, NULL compares equal to nothing, so that slot matches no
      // row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Binding happens before the transaction starts; only the execution runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCallLogsByIds(final String[] callIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE from callLog where callId IN(");
    final int _inputSize = callIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : callIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllCallLogs() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement. The release in finally returns it for reuse
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCallLogs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCallLogs.release(_stmt);
    }
  }

  @Override
  public void deleteAllCallUserRefs() {
    __db.assertNotSuspendingTransaction();
    // Same acquire, execute and release pattern as deleteAllCallLogs, for the link table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCallUserCallLogRefs.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCallUserCallLogRefs.release(_stmt);
    }
  }

  @Override
  public long countByStartTime(final long maxStartTime, final long minStartTime) {
    // Counts rows with minStartTime <= startTime <= maxStartTime, both ends inclusive. Example:
    // with max 200 and min 100, start times 100, 150, 200 and 250 count 3. If min is greater than
    // max, the count is 0.
    final String _sql = "select COUNT(*) from callLog where startTime<=? and startTime>=? order by startTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The SQL takes the upper bound first, so maxStartTime binds at position 1 even though the
    // bounds read naturally as min then max.
    _statement.bindLong(_argIndex, maxStartTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minStartTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) without GROUP BY returns exactly one row, so the 0 branch only covers an empty
      // cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled RoomSQLiteQuery released even if reading throws. After
      // release the query belongs to Room's pool and must not be touched again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long maxMissedCallId(final long maxStartTime, final int userSessionStatus) {
    // Finds the largest callId, compared as an integer, among rows with callType 0 and the given
    // userSessionStatus that started at or before maxStartTime. The cast matters: for ids "7", "9"
    // and "12" a text max gives "9", but the integer max gives 12. SQLite's cast keeps a leading
    // numeric prefix and turns text with none into 0.
    final String _sql = "select max(cast(callId as integer)) from callLog where startTime<=? and callType==0 and userSessionStatus==? order by cast(callId as integer) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, maxStartTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userSessionStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // With no matching rows MAX still returns one row, holding NULL, and getLong reads NULL as
        // 0. Callers therefore get 0, not an exception.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countMissedCallLogs(final long maxStartTime, final int userSessionStatus) {
    // Counts the same set of rows that maxMissedCallId scans: callType 0, a matching
    // userSessionStatus, and a start at or before maxStartTime, with no lower time bound.
    final String _sql = "select COUNT(*) from callLog where startTime<=? and callType==0 and userSessionStatus==? order by startTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, maxStartTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userSessionStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long countMissedCallLogsAfter(final long maxStartTime, final int userSessionStatus,
      final long afterCallId) {
    // Adds a strict integer comparison on callId to the filters of countMissedCallLogs. Example:
    // if the matching ids are 10, 11 and 12, an afterCallId of 10 counts 2, and an afterCallId of
    // 12 counts 0.
    final String _sql = "select COUNT(*) from callLog where startTime<=? and callType==0 and userSessionStatus==? and cast(callId as integer)>? order by cast(callId as integer) desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind positions follow the placeholders in the SQL: the time at 1, the status at 2 and the id
    // at 3.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, maxStartTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userSessionStatus);
    _argIndex = 3;
    _statement.bindLong(_argIndex, afterCallId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CallLogWithCallUsers> queryCallLogsByStartTime(final long maxStartTime,
      final long minStartTime) {
    // Returns the calls that started within [minStartTime, maxStartTime], newest first, each
    // paired with its linked users.
    final String _sql = "select * from callLog where startTime<=? and startTime>=? order by startTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, maxStartTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minStartTime);
    __db.assertNotSuspendingTransaction();
    // The row query and the user lookup in attachUsersToCalls share this transaction, so both read
    // the same state of the database.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column positions are looked up by name once. A missing column throws
        // IllegalArgumentException rather than reading the wrong field.
        final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "callId");
        final int _cursorIndexOfCallingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "callingUserId");
        final int _cursorIndexOfCallTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "callTitle");
        final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
        final int _cursorIndexOfUserSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userSessionStatus");
        final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
        final int _cursorIndexOfCallDir = CursorUtil.getColumnIndexOrThrow(_cursor, "callDir");
        final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
        final int _cursorIndexOfSecretChat = CursorUtil.getColumnIndexOrThrow(_cursor, "secretChat");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
        final int _cursorIndexOfSecretType = CursorUtil.getColumnIndexOrThrow(_cursor, "secretType");
        // Maps each distinct callId to the list that will hold its users. ArrayMap accepts a null
        // key, so a row with a null callId still gets an entry.
        final ArrayMap<String, ArrayList<CallUser>> _collectionCallUsers = new ArrayMap<String, ArrayList<CallUser>>();
        // First pass only registers ids. An id seen twice keeps its first list, so rows that share
        // a callId share one list object.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfCallId);
          ArrayList<CallUser> _tmpRelation = _collectionCallUsers.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<CallUser>();
            _collectionCallUsers.put(_tmpKey, _tmpRelation);
          }
        }
        // Rewinds to before the first row so the second loop starts at row 0. Without this the
        // cursor stays past the end and the result would be empty.
        _cursor.moveToPosition(-1);
        // Fills the map's lists in place; the second pass then reads users from those same list
        // objects.
        attachUsersToCalls(_collectionCallUsers);
        // The capacity is the row count, because each row adds exactly one entry below.
        final List<CallLogWithCallUsers> _result = new ArrayList<CallLogWithCallUsers>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CallLogEntity _item;
          // A row whose every column is NULL becomes a null entity but still gets a result entry
          // with its user list.
          if (_cursor.isNull(_cursorIndexOfCallId) && _cursor.isNull(_cursorIndexOfCallingUserId) && _cursor.isNull(_cursorIndexOfCallTitle) && _cursor.isNull(_cursorIndexOfCallStatus) && _cursor.isNull(_cursorIndexOfUserSessionStatus) && _cursor.isNull(_cursorIndexOfCallType) && _cursor.isNull(_cursorIndexOfCallDir) && _cursor.isNull(_cursorIndexOfMediaType) && _cursor.isNull(_cursorIndexOfSecretChat) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSyncTime) && _cursor.isNull(_cursorIndexOfSecretType)) {
            _item = null;
          } else {
            final String _tmpCallId;
            if (_cursor.isNull(_cursorIndexOfCallId)) {
              _tmpCallId = null;
            } else {
              _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
            }
            final String _tmpCallingUserId;
            if (_cursor.isNull(_cursorIndexOfCallingUserId)) {
              _tmpCallingUserId = null;
            } else {
              _tmpCallingUserId = _cursor.getString(_cursorIndexOfCallingUserId);
            }
            final String _tmpCallTitle;
            if (_cursor.isNull(_cursorIndexOfCallTitle)) {
              _tmpCallTitle = null;
            } else {
              _tmpCallTitle = _cursor.getString(_cursorIndexOfCallTitle);
            }
            final int _tmpCallStatus;
            // Primitive columns are read without a null check; getInt and getLong return 0 for a
            // NULL value.
            _tmpCallStatus = _cursor.getInt(_cursorIndexOfCallStatus);
            final int _tmpUserSessionStatus;
            _tmpUserSessionStatus = _cursor.getInt(_cursorIndexOfUserSessionStatus);
            final int _tmpCallType;
            _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
            final int _tmpCallDir;
            _tmpCallDir = _cursor.getInt(_cursorIndexOfCallDir);
            final int _tmpMediaType;
            _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
            final boolean _tmpSecretChat;
            // Any non-zero stored value reads back as true, matching the 1 or 0 that the insertion
            // adapter writes.
            _tmpSecretChat = _cursor.getInt(_cursorIndexOfSecretChat) != 0;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            final int _tmpSecretType;
            _tmpSecretType = _cursor.getInt(_cursorIndexOfSecretType);
            _item = new CallLogEntity(_tmpCallId,_tmpCallingUserId,_tmpCallTitle,_tmpCallStatus,_tmpUserSessionStatus,_tmpCallType,_tmpCallDir,_tmpMediaType,_tmpSecretChat,_tmpStartTime,_tmpEndTime,_tmpDuration,_tmpSyncTime,_tmpSecretType);
          }
          // The key matches the one used in the first pass, so the lookup finds the list filled by
          // attachUsersToCalls. The new empty list is only a fallback for a missing key.
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCallId);
          ArrayList<CallUser> _tmpCallUsersCollection = _collectionCallUsers.get(_tmpKey_1);
          if (_tmpCallUsersCollection == null) {
            _tmpCallUsersCollection = new ArrayList<CallUser>();
          }
          final CallLogWithCallUsers _tmpItem = new CallLogWithCallUsers(_item,_tmpCallUsersCollection);
          _result.add(_tmpItem);
        }
        // Marks the read transaction successful before returning. If anything throws first, this
        // is skipped and endTransaction rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Closes the cursor and returns the pooled query before the outer finally ends the
        // transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CallLogWithCallUsers> queryMissedCallLogs(final long maxStartTime,
      final int userSessionStatus, final long minStartTime) {
    // Same two-pass read as queryCallLogsByStartTime, narrowed to callType 0 and one
    // userSessionStatus. The SQL puts both time bounds before the status, so the bind order
    // differs from the parameter order: max time at 1, min time at 2, status at 3.
    final String _sql = "select * from callLog where startTime<=? and startTime>=? and callType==0 and userSessionStatus==? order by startTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, maxStartTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, minStartTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userSessionStatus);
    __db.assertNotSuspendingTransaction();
    // As in queryCallLogsByStartTime, one transaction covers both the row query and the user
    // lookup.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "callId");
        final int _cursorIndexOfCallingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "callingUserId");
        final int _cursorIndexOfCallTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "callTitle");
        final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
        final int _cursorIndexOfUserSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userSessionStatus");
        final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
        final int _cursorIndexOfCallDir = CursorUtil.getColumnIndexOrThrow(_cursor, "callDir");
        final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
        final int _cursorIndexOfSecretChat = CursorUtil.getColumnIndexOrThrow(_cursor, "secretChat");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
        final int _cursorIndexOfSecretType = CursorUtil.getColumnIndexOrThrow(_cursor, "secretType");
        final ArrayMap<String, ArrayList<CallUser>> _collectionCallUsers = new ArrayMap<String, ArrayList<CallUser>>();
        // First pass: register each distinct callId with an empty list to be filled.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfCallId);
          ArrayList<CallUser> _tmpRelation = _collectionCallUsers.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<CallUser>();
            _collectionCallUsers.put(_tmpKey, _tmpRelation);
          }
        }
        // The rewind is required before the second pass, which otherwise sees no rows.
        _cursor.moveToPosition(-1);
        attachUsersToCalls(_collectionCallUsers);
        final List<CallLogWithCallUsers> _result = new ArrayList<CallLogWithCallUsers>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CallLogEntity _item;
          // An all-NULL row still yields an entry, with a null entity.
          if (_cursor.isNull(_cursorIndexOfCallId) && _cursor.isNull(_cursorIndexOfCallingUserId) && _cursor.isNull(_cursorIndexOfCallTitle) && _cursor.isNull(_cursorIndexOfCallStatus) && _cursor.isNull(_cursorIndexOfUserSessionStatus) && _cursor.isNull(_cursorIndexOfCallType) && _cursor.isNull(_cursorIndexOfCallDir) && _cursor.isNull(_cursorIndexOfMediaType) && _cursor.isNull(_cursorIndexOfSecretChat) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSyncTime) && _cursor.isNull(_cursorIndexOfSecretType)) {
            _item = null;
          } else {
            final String _tmpCallId;
            if (_cursor.isNull(_cursorIndexOfCallId)) {
              _tmpCallId = null;
            } else {
              _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
            }
            final String _tmpCallingUserId;
            if (_cursor.isNull(_cursorIndexOfCallingUserId)) {
              _tmpCallingUserId = null;
            } else {
              _tmpCallingUserId = _cursor.getString(_cursorIndexOfCallingUserId);
            }
            final String _tmpCallTitle;
            if (_cursor.isNull(_cursorIndexOfCallTitle)) {
              _tmpCallTitle = null;
            } else {
              _tmpCallTitle = _cursor.getString(_cursorIndexOfCallTitle);
            }
            final int _tmpCallStatus;
            _tmpCallStatus = _cursor.getInt(_cursorIndexOfCallStatus);
            final int _tmpUserSessionStatus;
            _tmpUserSessionStatus = _cursor.getInt(_cursorIndexOfUserSessionStatus);
            final int _tmpCallType;
            _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
            final int _tmpCallDir;
            _tmpCallDir = _cursor.getInt(_cursorIndexOfCallDir);
            final int _tmpMediaType;
            _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
            final boolean _tmpSecretChat;
            _tmpSecretChat = _cursor.getInt(_cursorIndexOfSecretChat) != 0;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            final int _tmpSecretType;
            _tmpSecretType = _cursor.getInt(_cursorIndexOfSecretType);
            _item = new CallLogEntity(_tmpCallId,_tmpCallingUserId,_tmpCallTitle,_tmpCallStatus,_tmpUserSessionStatus,_tmpCallType,_tmpCallDir,_tmpMediaType,_tmpSecretChat,_tmpStartTime,_tmpEndTime,_tmpDuration,_tmpSyncTime,_tmpSecretType);
          }
          // The lookup finds the list that attachUsersToCalls filled for this row's callId.
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCallId);
          ArrayList<CallUser> _tmpCallUsersCollection = _collectionCallUsers.get(_tmpKey_1);
          if (_tmpCallUsersCollection == null) {
            _tmpCallUsersCollection = new ArrayList<CallUser>();
          }
          final CallLogWithCallUsers _tmpItem = new CallLogWithCallUsers(_item,_tmpCallUsersCollection);
          _result.add(_tmpItem);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CallLogWithCallUsers> queryCallLogsByIds(final String... callIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Loads the calls whose ids appear in callIds, each with its users. Results come back newest
    // start first, not in array order. An id repeated in the array does not repeat its row, and
    // unknown ids return nothing.
    _stringBuilder.append("select * from callLog where callId IN(");
    final int _inputSize = callIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by startTime desc");
    final String _sql = _stringBuilder.toString();
    // One bind argument per id and no others. An empty array gives IN() with zero arguments and an
    // empty result.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : callIds) {
      // A null element binds NULL, which matches no stored callId.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // One transaction covers the row query and the user lookup, as in the other list queries.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfCallId = CursorUtil.getColumnIndexOrThrow(_cursor, "callId");
        final int _cursorIndexOfCallingUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "callingUserId");
        final int _cursorIndexOfCallTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "callTitle");
        final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
        final int _cursorIndexOfUserSessionStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userSessionStatus");
        final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
        final int _cursorIndexOfCallDir = CursorUtil.getColumnIndexOrThrow(_cursor, "callDir");
        final int _cursorIndexOfMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaType");
        final int _cursorIndexOfSecretChat = CursorUtil.getColumnIndexOrThrow(_cursor, "secretChat");
        final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
        final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "syncTime");
        final int _cursorIndexOfSecretType = CursorUtil.getColumnIndexOrThrow(_cursor, "secretType");
        final ArrayMap<String, ArrayList<CallUser>> _collectionCallUsers = new ArrayMap<String, ArrayList<CallUser>>();
        // First pass registers each returned callId before the users are loaded.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfCallId);
          ArrayList<CallUser> _tmpRelation = _collectionCallUsers.get(_tmpKey);
          if (_tmpRelation == null) {
            _tmpRelation = new ArrayList<CallUser>();
            _collectionCallUsers.put(_tmpKey, _tmpRelation);
          }
        }
        // Rewind before the building pass.
        _cursor.moveToPosition(-1);
        attachUsersToCalls(_collectionCallUsers);
        final List<CallLogWithCallUsers> _result = new ArrayList<CallLogWithCallUsers>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CallLogEntity _item_1;
          // An all-NULL row becomes a null entity but still adds an entry.
          if (_cursor.isNull(_cursorIndexOfCallId) && _cursor.isNull(_cursorIndexOfCallingUserId) && _cursor.isNull(_cursorIndexOfCallTitle) && _cursor.isNull(_cursorIndexOfCallStatus) && _cursor.isNull(_cursorIndexOfUserSessionStatus) && _cursor.isNull(_cursorIndexOfCallType) && _cursor.isNull(_cursorIndexOfCallDir) && _cursor.isNull(_cursorIndexOfMediaType) && _cursor.isNull(_cursorIndexOfSecretChat) && _cursor.isNull(_cursorIndexOfStartTime) && _cursor.isNull(_cursorIndexOfEndTime) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfSyncTime) && _cursor.isNull(_cursorIndexOfSecretType)) {
            _item_1 = null;
          } else {
            final String _tmpCallId;
            if (_cursor.isNull(_cursorIndexOfCallId)) {
              _tmpCallId = null;
            } else {
              _tmpCallId = _cursor.getString(_cursorIndexOfCallId);
            }
            final String _tmpCallingUserId;
            if (_cursor.isNull(_cursorIndexOfCallingUserId)) {
              _tmpCallingUserId = null;
            } else {
              _tmpCallingUserId = _cursor.getString(_cursorIndexOfCallingUserId);
            }
            final String _tmpCallTitle;
            if (_cursor.isNull(_cursorIndexOfCallTitle)) {
              _tmpCallTitle = null;
            } else {
              _tmpCallTitle = _cursor.getString(_cursorIndexOfCallTitle);
            }
            final int _tmpCallStatus;
            _tmpCallStatus = _cursor.getInt(_cursorIndexOfCallStatus);
            final int _tmpUserSessionStatus;
            _tmpUserSessionStatus = _cursor.getInt(_cursorIndexOfUserSessionStatus);
            final int _tmpCallType;
            _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
            final int _tmpCallDir;
            _tmpCallDir = _cursor.getInt(_cursorIndexOfCallDir);
            final int _tmpMediaType;
            _tmpMediaType = _cursor.getInt(_cursorIndexOfMediaType);
            final boolean _tmpSecretChat;
            _tmpSecretChat = _cursor.getInt(_cursorIndexOfSecretChat) != 0;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            final long _tmpSyncTime;
            _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
            final int _tmpSecretType;
            _tmpSecretType = _cursor.getInt(_cursorIndexOfSecretType);
            _item_1 = new CallLogEntity(_tmpCallId,_tmpCallingUserId,_tmpCallTitle,_tmpCallStatus,_tmpUserSessionStatus,_tmpCallType,_tmpCallDir,_tmpMediaType,_tmpSecretChat,_tmpStartTime,_tmpEndTime,_tmpDuration,_tmpSyncTime,_tmpSecretType);
          }
          // Pairs the row with the list filled for its callId.
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfCallId);
          ArrayList<CallUser> _tmpCallUsersCollection = _collectionCallUsers.get(_tmpKey_1);
          if (_tmpCallUsersCollection == null) {
            _tmpCallUsersCollection = new ArrayList<CallUser>();
          }
          final CallLogWithCallUsers _tmpItem = new CallLogWithCallUsers(_item_1,_tmpCallUsersCollection);
          _result.add(_tmpItem);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Fills each call id's list with the users linked to it through callUserCallLogRef.
  public final void attachUsersToCalls(final ArrayMap<String, ArrayList<CallUser>> _map) {
    // The lists already in _map are filled in place; nothing is returned. No transaction is opened
    // here, so consistency with the caller's row query depends on the transaction that each list
    // query opens.
    final Set<String> __mapKeySet = _map.keySet();
    // With no ids there is nothing to look up, and returning early avoids building an empty IN()
    // query.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Too many keys for one query: load them in chunks within SQLite's bind parameter limit.
      ArrayMap<String, ArrayList<CallUser>> _tmpInnerMap = new ArrayMap<String, ArrayList<CallUser>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      // Example with a limit of 999: 2100 keys load as chunks of 999, 999 and 102. Each chunk
      // holds the same list objects as _map, so filling a chunk fills _map. Each recursive call
      // stays within the limit and takes the single-query path below.
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          attachUsersToCalls(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<CallUser>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Flushes the last partial chunk. When the key count is an exact multiple of the limit,
      // _tmpIndex is 0 here and nothing remains.
      if (_tmpIndex > 0) {
        attachUsersToCalls(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins the link table to callUser, so each result row is one user plus the callId it is
    // linked to. The inner join drops links whose userId has no callUser row. A user linked to
    // several requested calls appears once for each call.
    _stringBuilder.append("SELECT `callUser`.`userId` AS `userId`,`callUser`.`mobile` AS `mobile`,_junction.`callId` FROM `callUserCallLogRef` AS _junction INNER JOIN `callUser` ON (_junction.`userId` = `callUser`.`userId`) WHERE _junction.`callId` IN (");
    final int _inputSize = __mapKeySet.size();
    // The placeholder count equals the key count, which the chunking above keeps within the bind
    // limit.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The iteration order of the key set decides the bind order; any order works, because IN does
    // not depend on order.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _junction.callId
      final int _itemKeyIndex = 2;
      // These indexes follow the SELECT list, with userId first and mobile second. Reordering the
      // SELECT means updating them and the callId index above.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfMobile = 1;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Each row is routed by its callId to the list for that id. A row whose id has no list is
        // skipped.
        final ArrayList<CallUser> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final String _tmpUserId;
          if (_cursor.isNull(_cursorIndexOfUserId)) {
            _tmpUserId = null;
          } else {
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          }
          final String _tmpMobile;
          if (_cursor.isNull(_cursorIndexOfMobile)) {
            _tmpMobile = null;
          } else {
            _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
          }
          // Users are appended in the order the join returns them, and the SQL does not fix that
          // order.
          _tmpRelation.add(new CallUser(_tmpUserId,_tmpMobile));
        }
      }
    } finally {
      // Only the cursor is closed here; the cursor is read once from start to end.
      _cursor.close();
    }
  }

  /**
   * Reports that this DAO needs no type converters: every column is a String, a number or a
   * boolean converted inline above.
   */
  public static List<Class<?>> getRequiredConverters() {
    final List<Class<?>> _results = Collections.emptyList();
    return _results;
  }
}
