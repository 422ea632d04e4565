/*
 * Implements SnapMessageInfoDao against the snap_message_info table of one RoomDatabase. Inserts
 * go through an adapter that replaces a conflicting row. Single-column updates and the delete
 * reuse four compiled statements that are held as fields; each is acquired, bound, run in its own
 * transaction and released. Reads take a pooled RoomSQLiteQuery, map cursor rows into
 * SnapMessageInfo column by column, and close the cursor and release the query in finally. Every
 * write and single-row read matches rows on message_uid.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.dbentity.SnapMessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SnapMessageDaoImpl implements SnapMessageInfoDao {
  // Database that every statement, query and transaction in this class runs against.
  public final RoomDatabase __db;

  // Created once per DAO and reused for every insert. It binds one SnapMessageInfo into the nine
  // placeholders of its INSERT statement.
  public final EntityInsertionAdapter<SnapMessageInfo> __insertionAdapterOfSnapMessageInfo;

  public final EntityDeletionOrUpdateAdapter<SnapMessageInfo> __updateAdapterOfSnapMessageInfo;

  // Compiled once and shared. acquire() hands out the statement and release() gives it back, so
  // each use must release it before the next caller can reuse the compiled form.
  public final SharedSQLiteStatement __preparedStmtOfUpdateSnapStartTime;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSentFlag;

  public final SharedSQLiteStatement __preparedStmtOfUpdateExpired;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByMessageUid;

  public SnapMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnapMessageInfo = new EntityInsertionAdapter<SnapMessageInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts with the new one, for example on the same
        // message_uid, and then inserts, so inserting a uid twice leaves only the second row.
        return "INSERT OR REPLACE INTO `snap_message_info` (`message_uid`,`message_direction`,`conversation_type`,`target_id`,`channel_id`,`snap_start_time`,`countdown`,`is_snap_message_sent`,`has_expired`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder positions follow the column list in createQuery. Nullable strings are bound as
      // SQL NULL, and each boolean is stored as 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, SnapMessageInfo value) {
        if (value.getMessageUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageUid());
        }
        stmt.bindLong(2, value.getMessageDirection());
        stmt.bindLong(3, value.getConversationType());
        if (value.getTargetId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTargetId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannelId());
        }
        stmt.bindLong(6, value.getSnapStartTime());
        stmt.bindLong(7, value.getCountdown());
        final int _tmp;
        _tmp = value.isSnapMessageSent() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHasExpired() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    this.__updateAdapterOfSnapMessageInfo = new EntityDeletionOrUpdateAdapter<SnapMessageInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT cancels the statement on a constraint violation. Every column is rewritten,
        // including message_uid itself, and the WHERE clause takes the uid as its tenth argument.
        return "UPDATE OR ABORT `snap_message_info` SET `message_uid` = ?,`message_direction` = ?,`conversation_type` = ?,`target_id` = ?,`channel_id` = ?,`snap_start_time` = ?,`countdown` = ?,`is_snap_message_sent` = ?,`has_expired` = ? WHERE `message_uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SnapMessageInfo value) {
        if (value.getMessageUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessageUid());
        }
        stmt.bindLong(2, value.getMessageDirection());
        stmt.bindLong(3, value.getConversationType());
        if (value.getTargetId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTargetId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChannelId());
        }
        stmt.bindLong(6, value.getSnapStartTime());
        stmt.bindLong(7, value.getCountdown());
        final int _tmp;
        _tmp = value.isSnapMessageSent() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getHasExpired() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        // The uid is bound a second time as the WHERE key, so the row being updated is the one
        // that already has this uid. A null uid compares with = NULL, which matches no row.
        if (value.getMessageUid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMessageUid());
        }
      }
    };
    // Only the placeholder order of this SQL matters to updateSnapStartTime: first the time, then
    // the uid.
    this.__preparedStmtOfUpdateSnapStartTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update snap_message_info set snap_start_time = ? where message_uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSentFlag = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update snap_message_info set is_snap_message_sent = ? where message_uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExpired = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update snap_message_info set has_expired = ? where message_uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMessageUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A missing uid simply deletes nothing.
        final String _query = "delete from snap_message_info where message_uid=?";
        return _query;
      }
    };
  }

  @Override
  public void insertSnapMessage(final SnapMessageInfo snapMessageInfo) {
    // Guards this blocking call so it cannot run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // The insert runs in its own transaction. endTransaction in finally commits only if
    // setTransactionSuccessful was reached, and rolls back if the insert throws.
    try {
      __insertionAdapterOfSnapMessageInfo.insert(snapMessageInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSnapStartTime(final String messageUid, final long snapStartTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSnapStartTime.acquire();
    // Arguments follow the SQL order: position 1 is snap_start_time and position 2 is message_uid.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, snapStartTime);
    _argIndex = 2;
    // A null uid binds NULL, and "message_uid = NULL" is never true, so the update changes no
    // rows.
    if (messageUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageUid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, and in finally, so it goes back
      // to the shared slot even when the update throws.
      __preparedStmtOfUpdateSnapStartTime.release(_stmt);
    }
  }

  @Override
  public void updateSentFlag(final String messageUid, final boolean snapMessageSent) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSentFlag.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Stored as an integer: true becomes 1 and false becomes 0, the same encoding the insert
    // adapter and the readers use.
    _tmp = snapMessageSent ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (messageUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageUid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSentFlag.release(_stmt);
    }
  }

  @Override
  public void updateExpired(final String messageUid, final boolean value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExpired.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The expired flag uses the same 1/0 encoding as the sent flag.
    _tmp = value ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (messageUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageUid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateExpired.release(_stmt);
    }
  }

  @Override
  public void deleteByMessageUid(final String messageUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMessageUid.acquire();
    int _argIndex = 1;
    if (messageUid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, messageUid);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, but that count is not passed back
      // to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMessageUid.release(_stmt);
    }
  }

  @Override
  public SnapMessageInfo getSnapMessage(final String messageUid) {
    final String _sql = "select * from snap_message_info where message_uid=?";
    // Takes a pooled query sized for one argument. It must be released in finally so it goes back
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (messageUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, messageUid);
    }
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal and without copying the cursor, so the cursor
    // stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. If a column is missing,
      // an exception is thrown here instead of wrong data being read later.
      final int _cursorIndexOfMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_uid");
      final int _cursorIndexOfMessageDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "message_direction");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfSnapStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snap_start_time");
      final int _cursorIndexOfCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "countdown");
      final int _cursorIndexOfIsSnapMessageSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_snap_message_sent");
      final int _cursorIndexOfHasExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "has_expired");
      final SnapMessageInfo _result;
      // Only the first row is mapped. If there is no row the result is null, and if there were
      // several (for example with a null uid), they are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpMessageUid;
        if (_cursor.isNull(_cursorIndexOfMessageUid)) {
          _tmpMessageUid = null;
        } else {
          _tmpMessageUid = _cursor.getString(_cursorIndexOfMessageUid);
        }
        final int _tmpMessageDirection;
        _tmpMessageDirection = _cursor.getInt(_cursorIndexOfMessageDirection);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final long _tmpSnapStartTime;
        _tmpSnapStartTime = _cursor.getLong(_cursorIndexOfSnapStartTime);
        final int _tmpCountdown;
        _tmpCountdown = _cursor.getInt(_cursorIndexOfCountdown);
        final boolean _tmpIsSnapMessageSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSnapMessageSent);
        // Any non-zero integer reads as true. A stored 1 gives true and a stored 0 gives false.
        _tmpIsSnapMessageSent = _tmp != 0;
        final boolean _tmpHasExpired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasExpired);
        _tmpHasExpired = _tmp_1 != 0;
        _result = new SnapMessageInfo(_tmpMessageUid,_tmpMessageDirection,_tmpConversationType,_tmpTargetId,_tmpChannelId,_tmpSnapStartTime,_tmpCountdown,_tmpIsSnapMessageSent,_tmpHasExpired);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on both the normal and the exception path, so the cursor and the pooled query are
      // never leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SnapMessageInfo> getAllSnapMessages() {
    // With no ORDER BY the row order is whatever SQLite returns, and callers should not rely on
    // it.
    final String _sql = "select * from snap_message_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_uid");
      final int _cursorIndexOfMessageDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "message_direction");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfSnapStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snap_start_time");
      final int _cursorIndexOfCountdown = CursorUtil.getColumnIndexOrThrow(_cursor, "countdown");
      final int _cursorIndexOfIsSnapMessageSent = CursorUtil.getColumnIndexOrThrow(_cursor, "is_snap_message_sent");
      final int _cursorIndexOfHasExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "has_expired");
      // The list is presized to the cursor's row count, so an empty table gives an empty list,
      // never null.
      final List<SnapMessageInfo> _result = new ArrayList<SnapMessageInfo>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited exactly once, including the
      // first.
      while(_cursor.moveToNext()) {
        final SnapMessageInfo _item;
        final String _tmpMessageUid;
        if (_cursor.isNull(_cursorIndexOfMessageUid)) {
          _tmpMessageUid = null;
        } else {
          _tmpMessageUid = _cursor.getString(_cursorIndexOfMessageUid);
        }
        final int _tmpMessageDirection;
        _tmpMessageDirection = _cursor.getInt(_cursorIndexOfMessageDirection);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        final long _tmpSnapStartTime;
        _tmpSnapStartTime = _cursor.getLong(_cursorIndexOfSnapStartTime);
        final int _tmpCountdown;
        _tmpCountdown = _cursor.getInt(_cursorIndexOfCountdown);
        final boolean _tmpIsSnapMessageSent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSnapMessageSent);
        _tmpIsSnapMessageSent = _tmp != 0;
        final boolean _tmpHasExpired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHasExpired);
        _tmpHasExpired = _tmp_1 != 0;
        // The constructor arguments follow the table's column order, so a new column has to be
        // added to this call, to getSnapMessage, to both bind methods and to the column index
        // lookups.
        _item = new SnapMessageInfo(_tmpMessageUid,_tmpMessageDirection,_tmpConversationType,_tmpTargetId,_tmpChannelId,_tmpSnapStartTime,_tmpCountdown,_tmpIsSnapMessageSent,_tmpHasExpired);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no converters, because every column maps directly to a string, int, long or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
