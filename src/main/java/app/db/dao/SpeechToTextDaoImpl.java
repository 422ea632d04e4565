/*
 * Stores and looks up recognition text for messages in the speech_to_text table. The constructor
 * builds one insert adapter. insert runs it inside its own transaction, and findByMessageId maps
 * the first matching row or returns null.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.dbentity.SpeechToTextEntity;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class SpeechToTextDaoImpl implements SpeechToTextDao {
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call, with the same database as __db.
   */
  public final EntityInsertionAdapter<SpeechToTextEntity> __insertionAdapterOfSpeechToTextEntity;

  public SpeechToTextDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSpeechToTextEntity = new EntityInsertionAdapter<SpeechToTextEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any existing row that conflicts on a key before writing the new one,
        // so a repeated insert overwrites instead of failing.
        return "INSERT OR REPLACE INTO `speech_to_text` (`message_id`,`recognize_result`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SpeechToTextEntity value) {
        // The message id is bound as a long and recognize_result may be NULL.
        stmt.bindLong(1, value.getMsgId());
        if (value.getRecognizeResult() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRecognizeResult());
        }
      }
    };
  }

  @Override
  public void insert(SpeechToTextEntity speechToTextEntity) {
    // Fails at once if a suspending transaction is active, because this call blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSpeechToTextEntity.insert(speechToTextEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SpeechToTextEntity findByMessageId(int messageId) {
    final String _sql = "SELECT * FROM speech_to_text WHERE speech_to_text.message_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
      final int _cursorIndexOfRecognizeResult = CursorUtil.getColumnIndexOrThrow(_cursor, "recognize_result");
      final SpeechToTextEntity _result;
      if (_cursor.moveToFirst()) {
        _result = new SpeechToTextEntity();
        final int _tmpMsgId;
        // message_id is read with getInt to match the int messageId used in the query.
        _tmpMsgId = _cursor.getInt(_cursorIndexOfMsgId);
        _result.setMsgId(_tmpMsgId);
        final String _tmpRecognizeResult;
        if (_cursor.isNull(_cursorIndexOfRecognizeResult)) {
          _tmpRecognizeResult = null;
        } else {
          _tmpRecognizeResult = _cursor.getString(_cursorIndexOfRecognizeResult);
        }
        _result.setRecognizeResult(_tmpRecognizeResult);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
