/*
 * Records per-conversation read information in message_read_info_entity and exposes a LiveData
 * that tracks the earliest read at or after a given time. Inserts go through an INSERT OR IGNORE
 * adapter inside a transaction. The observing query is bound once, then re-run by Room's
 * invalidation tracker on each change to the table, mapping at most one row per run. The query
 * object lives as long as the callable that reuses it.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.dbentity.MessageReadInfoEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class MessageReadInfoDaoImpl implements MessageReadInfoDao {
  /**
   * Database used for inserts and as the source of the invalidation tracker that drives the
   * LiveData.
   */
  public final RoomDatabase __db;

  /**
   * Uses INSERT OR IGNORE, so a row that clashes with a unique constraint is dropped silently and
   * the stored row stays unchanged.
   */
  public final EntityInsertionAdapter<MessageReadInfoEntity> __insertionAdapterOfMessageReadInfoEntity;

  public MessageReadInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageReadInfoEntity = new EntityInsertionAdapter<MessageReadInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `message_read_info_entity` (`last_message_sent_time`,`target_id`,`channel_id`,`read_time`,`conversationType`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageReadInfoEntity value) {
        // Placeholders follow the column list: send time, target, channel, read time, type. Null
        // strings are bound as SQL NULL.
        stmt.bindLong(1, value.getLastMessageSentTime());
        if (value.getTargetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTargetId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        stmt.bindLong(4, value.getReadTime());
        stmt.bindLong(5, value.getConversationType());
      }
    };
  }

  @Override
  public void insertMessageReadInfo(final MessageReadInfoEntity info) {
    __db.assertNotSuspendingTransaction();
    // An ignored conflict raises no error and still commits; an exception rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageReadInfoEntity.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<MessageReadInfoEntity> observeFirstReadInfoAfter(final String targetId,
      final String channelId, final long messageSentTime, final int conversationType) {
    // messageSentTime is compared with read_time, inclusively. With reads at 100, 150 and 200 and
    // a messageSentTime of 120, the row read at 150 is emitted. A null target or channel matches
    // nothing.
    final String _sql = "SELECT * FROM message_read_info_entity WHERE target_id =? AND channel_id =? AND conversationType =? AND read_time >=? ORDER BY read_time ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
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
    // Positions 3 and 4 follow the SQL, where conversationType comes before read_time, not the
    // parameter order.
    _argIndex = 3;
    _statement.bindLong(_argIndex, conversationType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, messageSentTime);
    // Room runs the callable off the main thread when the LiveData becomes active and again after
    // each write to message_read_info_entity. The false flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"message_read_info_entity"}, false, new Callable<MessageReadInfoEntity>() {
      @Override
      public MessageReadInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLastMessageSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_message_sent_time");
          final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "read_time");
          final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
          final MessageReadInfoEntity _result;
          // Emits null when no row qualifies, so observers must handle a null value.
          if(_cursor.moveToFirst()) {
            _result = new MessageReadInfoEntity();
            final long _tmpLastMessageSentTime;
            _tmpLastMessageSentTime = _cursor.getLong(_cursorIndexOfLastMessageSentTime);
            _result.setLastMessageSentTime(_tmpLastMessageSentTime);
            final String _tmpTargetId;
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
            final long _tmpReadTime;
            _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
            _result.setReadTime(_tmpReadTime);
            final int _tmpConversationType;
            _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
            _result.setConversationType(_tmpConversationType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is reused on every invalidation, so it is only released once the callable is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, since no type converter classes are declared for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
