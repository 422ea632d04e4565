/*
 * Implements CalendarDao against a RoomDatabase over the t_calendar table. Writes reuse
 * SharedSQLiteStatement objects built in the constructor: each call acquires the statement, binds
 * its arguments, runs it inside a transaction, and releases it in a finally block. Reads acquire a
 * pooled RoomSQLiteQuery and run it through DBUtil.query. They copy every cursor row into a new
 * list or scalar, then close the cursor and release the query in finally. Every method blocks on
 * the caller's thread and first asserts that no suspending transaction is active.
 */
package app.calendar.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.ultralib.db.model.BMCalendarEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CalendarDaoImpl implements CalendarDao {
  // Database shared by every statement and query; its beginTransaction and endTransaction calls
  // wrap each write.
  public final RoomDatabase __db;

  // Binds a BMCalendarEntity into the nine-column INSERT OR REPLACE, so a row that conflicts with
  // an existing one replaces it.
  public final EntityInsertionAdapter<BMCalendarEntity> __insertionAdapterOfBMCalendarEntity;

  // Each shared statement is reused across calls; every acquire is paired with a release in a
  // finally block so the cached statement can be handed out again.
  public final SharedSQLiteStatement __preparedStmtOfDeleteByOwner;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSourceZeroCalendars;

  public final SharedSQLiteStatement __preparedStmtOfDeleteSourceOneCalendars;

  // The placeholders are isHidden first and cal_id second, and updateHidden binds them in that
  // order.
  public final SharedSQLiteStatement __preparedStmtOfUpdateHidden;

  // The placeholders are color first and cal_id second, and updateColor binds them in that order.
  public final SharedSQLiteStatement __preparedStmtOfUpdateColor;

  public final SharedSQLiteStatement __preparedStmtOfDeleteCalendar;

  // Only builds the adapter and statement objects; no SQL runs until a method first acquires one
  // of them.
  public CalendarDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBMCalendarEntity = new EntityInsertionAdapter<BMCalendarEntity>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes bind indexes 1 to 9 used in bind below, so adding a column means
        // changing both places.
        return "INSERT OR REPLACE INTO `t_calendar` (`cal_id`,`owner_id`,`title`,`color`,`orgCode`,`subOrgCode`,`is_subscribed`,`isHidden`,`source`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BMCalendarEntity value) {
        // String fields bind NULL explicitly when null, because bindString does not accept a null
        // value.
        if (value.calendarId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.calendarId);
        }
        if (value.ownerId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.ownerId);
        }
        if (value.title == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.title);
        }
        if (value.color == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.color);
        }
        if (value.orgCode == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.orgCode);
        }
        if (value.subOrgCode == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.subOrgCode);
        }
        // The three int fields are bound directly as longs, so these columns are never written as
        // NULL from here.
        stmt.bindLong(7, value.isSubscribed);
        stmt.bindLong(8, value.isHidden);
        stmt.bindLong(9, value.source);
      }
    };
    this.__preparedStmtOfDeleteByOwner = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_calendar where owner_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSourceZeroCalendars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_calendar where source = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSourceOneCalendars = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_calendar where source = 1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHidden = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update t_calendar set isHidden= ? where cal_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateColor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update t_calendar set color= ? where cal_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCalendar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_calendar where cal_id= ?";
        return _query;
      }
    };
  }

  // Returns an empty list because every column maps to a String or an int and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByOwner(String uid) {
    // Fails fast if the caller is inside a suspending transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOwner.acquire();
    int _argIndex = 1;
    // A null uid binds NULL, and owner_id = NULL is never true in SQL, so no row is deleted.
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    // Binding happens before beginTransaction, so a bind failure leaves no open transaction.
    // endTransaction commits only if setTransactionSuccessful ran and otherwise rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByOwner.release(_stmt);
    }
  }

  // Returns every row with is_subscribed = 1, or an empty list when none match.
  @Override
  public List<BMCalendarEntity> getSubscribedCalendars() {
    final String _sql = "select * from t_calendar where is_subscribed = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false and null means the cursor is not copied and cannot be cancelled; it is read
    // directly.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the select * result lacks one of the nine columns.
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "cal_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCode");
      final int _cursorIndexOfSubOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subOrgCode");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_subscribed");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      // getCount presizes the list, so three matching rows give an ArrayList of capacity 3.
      final List<BMCalendarEntity> _result = new ArrayList<BMCalendarEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BMCalendarEntity _item;
        _item = new BMCalendarEntity();
        // isNull is checked first so that a NULL text column stays null in the entity.
        if (_cursor.isNull(_cursorIndexOfCalendarId)) {
          _item.calendarId = null;
        } else {
          _item.calendarId = _cursor.getString(_cursorIndexOfCalendarId);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _item.ownerId = null;
        } else {
          _item.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.color = null;
        } else {
          _item.color = _cursor.getString(_cursorIndexOfColor);
        }
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _item.orgCode = null;
        } else {
          _item.orgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        if (_cursor.isNull(_cursorIndexOfSubOrgCode)) {
          _item.subOrgCode = null;
        } else {
          _item.subOrgCode = _cursor.getString(_cursorIndexOfSubOrgCode);
        }
        // The int columns are read with getInt, which yields 0 if the stored value is NULL.
        _item.isSubscribed = _cursor.getInt(_cursorIndexOfIsSubscribed);
        _item.isHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, so the query goes back to the
      // pool only after nothing reads it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteSourceZeroCalendars() {
    // Removes every row with source = 0 in one transaction; rows with any other source value stay.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSourceZeroCalendars.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSourceZeroCalendars.release(_stmt);
    }
  }

  @Override
  public void deleteSourceOneCalendars() {
    // Removes every row with source = 1 in one transaction; rows with any other source value stay.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSourceOneCalendars.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSourceOneCalendars.release(_stmt);
    }
  }

  @Override
  public void updateHidden(String calendarId, int isHidden) {
    // Writes isHidden on the row with this cal_id; an unknown id updates no row and raises no
    // error.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHidden.acquire();
    int _argIndex = 1;
    // Index 1 takes the new value and index 2 the id, following the placeholder order in the
    // UPDATE text.
    _stmt.bindLong(_argIndex, isHidden);
    _argIndex = 2;
    if (calendarId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateHidden.release(_stmt);
    }
  }

  @Override
  public List<String> getVisibleSourceZeroIds() {
    // Only one column is selected, so values are read by position 0 rather than by name.
    final String _sql = "select cal_id from t_calendar where isHidden = 0 and source = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // A NULL cal_id becomes a null entry in the list rather than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getVisibleSourceOneIds() {
    // Uses the same read pattern as getVisibleSourceZeroIds, but filtered to visible rows with
    // source = 1.
    final String _sql = "select cal_id from t_calendar where isHidden = 0 and source = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertCalendars(List<BMCalendarEntity> calendars) {
    // Inserts the whole list in one transaction, so if any row fails, endTransaction rolls back
    // all of them and the table never holds a partial batch.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element goes through bind and INSERT OR REPLACE in list order, so when two elements
      // conflict, the later one is what remains.
      __insertionAdapterOfBMCalendarEntity.insert(calendars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getHidden(String calendarId) {
    final String _sql = "select isHidden from t_calendar where cal_id= ?";
    // The second argument, 1, is the number of bind placeholders in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (calendarId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, calendarId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Only the first row is read. With no matching cal_id the result falls back to 0, the same
      // value as a stored 0, so callers cannot tell a missing calendar from a visible one.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateColor(String calendarId, String color) {
    // color binds to index 1 and calendarId to index 2. A null color stores NULL in the column,
    // and a null calendarId matches no row.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateColor.acquire();
    int _argIndex = 1;
    if (color == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, color);
    }
    _argIndex = 2;
    if (calendarId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateColor.release(_stmt);
    }
  }

  @Override
  public List<BMCalendarEntity> getCalendars() {
    // Uses the same row mapping as getSubscribedCalendars without the is_subscribed filter, so it
    // returns every row.
    final String _sql = "select * from t_calendar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCalendarId = CursorUtil.getColumnIndexOrThrow(_cursor, "cal_id");
      final int _cursorIndexOfOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCode");
      final int _cursorIndexOfSubOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subOrgCode");
      final int _cursorIndexOfIsSubscribed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_subscribed");
      final int _cursorIndexOfIsHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "isHidden");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final List<BMCalendarEntity> _result = new ArrayList<BMCalendarEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BMCalendarEntity _item;
        _item = new BMCalendarEntity();
        if (_cursor.isNull(_cursorIndexOfCalendarId)) {
          _item.calendarId = null;
        } else {
          _item.calendarId = _cursor.getString(_cursorIndexOfCalendarId);
        }
        if (_cursor.isNull(_cursorIndexOfOwnerId)) {
          _item.ownerId = null;
        } else {
          _item.ownerId = _cursor.getString(_cursorIndexOfOwnerId);
        }
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _item.color = null;
        } else {
          _item.color = _cursor.getString(_cursorIndexOfColor);
        }
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _item.orgCode = null;
        } else {
          _item.orgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        if (_cursor.isNull(_cursorIndexOfSubOrgCode)) {
          _item.subOrgCode = null;
        } else {
          _item.subOrgCode = _cursor.getString(_cursorIndexOfSubOrgCode);
        }
        _item.isSubscribed = _cursor.getInt(_cursorIndexOfIsSubscribed);
        _item.isHidden = _cursor.getInt(_cursorIndexOfIsHidden);
        _item.source = _cursor.getInt(_cursorIndexOfSource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getCalendarIds() {
    // Returns one entry per row, nulls included, in whatever order SQLite yields, since the query
    // has no order by.
    final String _sql = "select cal_id from t_calendar";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteCalendar(String calendarId) {
    // Deletes the rows with this cal_id inside a transaction, then returns the shared statement
    // for reuse.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCalendar.acquire();
    int _argIndex = 1;
    // A null calendarId binds NULL. Because cal_id = NULL is never true in SQL, nothing is deleted.
    if (calendarId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, calendarId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCalendar.release(_stmt);
    }
  }
}
