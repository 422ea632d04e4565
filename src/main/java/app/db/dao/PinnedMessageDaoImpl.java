package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.dbentity.PinnedMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation for pinned messages (table pinned_messages).
 */
public final class PinnedMessageDaoImpl implements PinnedMessageDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<PinnedMessageEntity> __insertionAdapterOfPinnedMessageEntity;

  public final SharedSQLiteStatement __preparedStmtOfDeletePinnedMessage;

  public PinnedMessageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPinnedMessageEntity = new EntityInsertionAdapter<PinnedMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `pinned_messages` (`_id`,`target_id`,`message_uid`,`channel_id`,`conversation_key`,`datetime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PinnedMessageEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getTargetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTargetId());
        }
        if (value.getMessageUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessageUid());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannelId());
        }
        if (value.getConversationKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getConversationKey());
        }
        stmt.bindLong(6, value.getDatetime());
      }
    };
    this.__preparedStmtOfDeletePinnedMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM `pinned_messages` WHERE conversation_key= (?) AND message_uid=?";
        return _query;
      }
    };
  }

  @Override
  public void insertPinnedMessage(PinnedMessageEntity message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPinnedMessageEntity.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPinnedMessages(List<PinnedMessageEntity> messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPinnedMessageEntity.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePinnedMessage(String conversationKey, String messageUid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePinnedMessage.acquire();
    int _argIndex = 1;
    if (conversationKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, conversationKey);
    }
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
      __preparedStmtOfDeletePinnedMessage.release(_stmt);
    }
  }

  @Override
  public void deletePinnedMessages(String conversationKey, List<String> messageUids) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per uid, bound from index 2 on; the conversation key takes index 1.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM `pinned_messages` WHERE conversation_key= (");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND message_uid in (");
    final int _inputSize = messageUids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (conversationKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, conversationKey);
    }
    _argIndex = 2;
    for (String _item : messageUids) {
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
  public List<PinnedMessageEntity> getPinnedMessages(String conversationKey) {
    final RoomSQLiteQuery _statement = acquirePinnedMessagesQuery(conversationKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readPinnedMessages(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<PinnedMessageEntity>> observePinnedMessages(String conversationKey) {
    final RoomSQLiteQuery _statement = acquirePinnedMessagesQuery(conversationKey);
    return __db.getInvalidationTracker().createLiveData(new String[]{"pinned_messages"}, false, new Callable<List<PinnedMessageEntity>>() {
      @Override
      public List<PinnedMessageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readPinnedMessages(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static RoomSQLiteQuery acquirePinnedMessagesQuery(String conversationKey) {
    final String _sql = "SELECT * FROM `pinned_messages` WHERE conversation_key = (?) ORDER BY datetime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (conversationKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, conversationKey);
    }
    return _statement;
  }

  private static List<PinnedMessageEntity> readPinnedMessages(Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
    final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
    final int _cursorIndexOfMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_uid");
    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
    final int _cursorIndexOfConversationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_key");
    final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
    final List<PinnedMessageEntity> _result = new ArrayList<PinnedMessageEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final PinnedMessageEntity _item = new PinnedMessageEntity();
      _item.setId(_cursor.getLong(_cursorIndexOfId));
      _item.setTargetId(_cursor.isNull(_cursorIndexOfTargetId) ? null : _cursor.getString(_cursorIndexOfTargetId));
      _item.setMessageUid(_cursor.isNull(_cursorIndexOfMessageUid) ? null : _cursor.getString(_cursorIndexOfMessageUid));
      _item.setChannelId(_cursor.isNull(_cursorIndexOfChannelId) ? null : _cursor.getString(_cursorIndexOfChannelId));
      _item.setConversationKey(_cursor.isNull(_cursorIndexOfConversationKey) ? null : _cursor.getString(_cursorIndexOfConversationKey));
      _item.setDatetime(_cursor.getLong(_cursorIndexOfDatetime));
      _result.add(_item);
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
