/*
 * Stores and reads conversation_location_entity rows, which every query here selects by target_id
 * and channel_id and which hold sync and read send times, a scroll offset, a message id and a sent
 * status. The constructor builds one insertion adapter and several shared statements against the
 * given database. updateSentStatus acquires its statement, binds arguments by position, runs it
 * inside a transaction and releases it in a finally block. Both read methods acquire a pooled
 * query and map cursor columns to entity setters by name. They close the cursor and release the
 * query even when mapping throws.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.dbentity.ConversationLocationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ConversationLocationDaoImpl extends ConversationLocationDao {
  /**
   * Database on which every statement and transaction in this class runs; the adapter and
   * statements created in the constructor share it.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole entities with INSERT OR REPLACE, so a row that collides with a unique constraint
   * replaces the stored row instead of failing.
   */
  public final EntityInsertionAdapter<ConversationLocationEntity> __insertionAdapterOfConversationLocationEntity;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLastReadTime;

  /**
   * Backs updateSentStatus. A SharedSQLiteStatement compiles its SQL once and hands the same
   * statement out again while no other caller holds it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLastSyncTime;

  public final SharedSQLiteStatement __preparedStmtOfDelete;

  public ConversationLocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConversationLocationEntity = new EntityInsertionAdapter<ConversationLocationEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `conversation_location_entity` (`target_id`,`channel_id`,`last_sync_send_time`,`last_read_send_time`,`conversation_type`,`offset_to_top`,`message_id`,`sent_status`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConversationLocationEntity value) {
        // Placeholders 1 to 8 follow the column list in createQuery. A null string is written as
        // SQL NULL, while the numeric getters are bound as they are.
        if (value.getTargetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTargetId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getChannelId());
        }
        stmt.bindLong(3, value.getLastSyncTime());
        stmt.bindLong(4, value.getLastReadTime());
        stmt.bindLong(5, value.getConversationType());
        stmt.bindLong(6, value.getOffsetToTop());
        stmt.bindLong(7, value.getMessageId());
        stmt.bindLong(8, value.getSentStatus());
      }
    };
    this.__preparedStmtOfUpdateLastReadTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE conversation_location_entity SET last_read_send_time =? WHERE target_id = ? AND channel_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE conversation_location_entity SET last_read_send_time =?, offset_to_top =?,message_id=?,sent_status=? WHERE target_id = ? AND channel_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastSyncTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE conversation_location_entity SET last_sync_send_time =? WHERE target_id = ? AND channel_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM conversation_location_entity WHERE target_id = ? AND channel_id = ?";
        return _query;
      }
    };
  }

  @Override
  public ConversationLocationEntity findByTargetAndChannel(final String targetId,
      final String channelId) {
    // Both values are compared with =, so a null argument bound as NULL matches no row in SQL, and
    // the method then returns null.
    final String _sql = "SELECT * FROM conversation_location_entity WHERE target_id = ? AND channel_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (targetId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, targetId);
    }
    _argIndex = 2;
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    // Room's check that this blocking query is not issued from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query runs the bound query. The false flag asks for no in-memory copy of the cursor,
    // and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not by position, so a reordered table still maps; a missing
      // column throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_send_time");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_send_time");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
      final int _cursorIndexOfOffsetToTop = CursorUtil.getColumnIndexOrThrow(_cursor, "offset_to_top");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_status");
      final ConversationLocationEntity _result;
      // Only the first row is read; when no row matches, the method returns null rather than an
      // empty entity.
      if(_cursor.moveToFirst()) {
        _result = new ConversationLocationEntity();
        final String _tmpTargetId;
        // String columns are checked with isNull so that NULL stays null; the numeric columns
        // below are read without a null check.
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _result.setTargetId(_tmpTargetId);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _result.setChannelId(_tmpChannelId);
        final long _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
        _result.setLastSyncTime(_tmpLastSyncTime);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _result.setLastReadTime(_tmpLastReadTime);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        _result.setConversationType(_tmpConversationType);
        final int _tmpOffsetToTop;
        _tmpOffsetToTop = _cursor.getInt(_cursorIndexOfOffsetToTop);
        _result.setOffsetToTop(_tmpOffsetToTop);
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        _result.setMessageId(_tmpMessageId);
        final int _tmpSentStatus;
        _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        _result.setSentStatus(_tmpSentStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ConversationLocationEntity> getAll() {
    final String _sql = "SELECT * FROM conversation_location_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfLastSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sync_send_time");
      final int _cursorIndexOfLastReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_read_send_time");
      final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
      final int _cursorIndexOfOffsetToTop = CursorUtil.getColumnIndexOrThrow(_cursor, "offset_to_top");
      final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfSentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sent_status");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<ConversationLocationEntity> _result = new ArrayList<ConversationLocationEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so each pass maps one row into a fresh entity and
      // adds it in cursor order. The SQL has no ORDER BY, so that order is unspecified.
      while(_cursor.moveToNext()) {
        final ConversationLocationEntity _item;
        _item = new ConversationLocationEntity();
        final String _tmpTargetId;
        if (_cursor.isNull(_cursorIndexOfTargetId)) {
          _tmpTargetId = null;
        } else {
          _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
        }
        _item.setTargetId(_tmpTargetId);
        final String _tmpChannelId;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannelId = null;
        } else {
          _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        }
        _item.setChannelId(_tmpChannelId);
        final long _tmpLastSyncTime;
        _tmpLastSyncTime = _cursor.getLong(_cursorIndexOfLastSyncTime);
        _item.setLastSyncTime(_tmpLastSyncTime);
        final long _tmpLastReadTime;
        _tmpLastReadTime = _cursor.getLong(_cursorIndexOfLastReadTime);
        _item.setLastReadTime(_tmpLastReadTime);
        final int _tmpConversationType;
        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
        _item.setConversationType(_tmpConversationType);
        final int _tmpOffsetToTop;
        _tmpOffsetToTop = _cursor.getInt(_cursorIndexOfOffsetToTop);
        _item.setOffsetToTop(_tmpOffsetToTop);
        final int _tmpMessageId;
        _tmpMessageId = _cursor.getInt(_cursorIndexOfMessageId);
        _item.setMessageId(_tmpMessageId);
        final int _tmpSentStatus;
        _tmpSentStatus = _cursor.getInt(_cursorIndexOfSentStatus);
        _item.setSentStatus(_tmpSentStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final ConversationLocationEntity entity) {
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only if setTransactionSuccessful was reached; if
    // the adapter throws, the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConversationLocationEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSentStatus(final String targetId, final String channelId,
      final Long lastReadTime, final int offsetToTop, final int messageId, final int sentStatus) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared update statement, which must be handed back with release; the finally block
    // below does that even if the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    // Arguments follow the SQL: 1 to 4 fill the SET list (read time, offset, message id, sent
    // status), and 5 and 6 fill the WHERE keys. A null lastReadTime stores NULL in
    // last_read_send_time.
    int _argIndex = 1;
    if (lastReadTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, lastReadTime);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, offsetToTop);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, messageId);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, sentStatus);
    _argIndex = 5;
    if (targetId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, targetId);
    }
    _argIndex = 6;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    // Only executeUpdateDelete runs in the transaction. If no row has this target and channel,
    // nothing changes and no error is raised.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  // Runs the base class logic inside a single transaction.
  @Override
  public void upsertConversationLocation(final ConversationLocationEntity entity) {
    __db.beginTransaction();
    try {
      // Whatever the base method does runs in this transaction; if it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every write it made.
      super.upsertConversationLocation(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list, since no type converter classes are declared for this DAO; this matches
   * the plain string and number bindings above.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
