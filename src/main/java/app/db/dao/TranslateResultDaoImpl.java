/*
 * Room-backed access to translate_result rows, built directly on RoomDatabase. insert writes one
 * row through a cached INSERT OR REPLACE adapter inside its own transaction. observeByMessageId
 * binds the message id once and returns LiveData whose callable re-reads the row each time
 * translate_result changes.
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

import com.qualatec.im.db.dbentity.TranslateResult;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class TranslateResultDaoImpl implements TranslateResultDao {
  public final RoomDatabase __db;

  /**
   * Binds getId to message_id, then language and result, with null strings bound as SQL NULL.
   */
  public final EntityInsertionAdapter<TranslateResult> __insertionAdapterOfTranslateResult;

  public TranslateResultDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateResult = new EntityInsertionAdapter<TranslateResult>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row clashing on a key before inserting, so the newest translation
        // for a message wins.
        return "INSERT OR REPLACE INTO `translate_result` (`message_id`,`language`,`result`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TranslateResult value) {
        // The id is a primitive and is always bound; only the two text columns can be NULL.
        stmt.bindLong(1, value.getId());
        if (value.getLanguage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLanguage());
        }
        if (value.getResult() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getResult());
        }
      }
    };
  }

  @Override
  public void insert(TranslateResult translateResult) {
    // This check rejects a blocking call made while a suspending transaction is open on this
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTranslateResult.insert(translateResult);
      // Only after this call does endTransaction commit; if insert throws, the write is rolled
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<TranslateResult> observeByMessageId(final int messageId) {
    final String _sql = "SELECT * FROM translate_result WHERE translate_result.message_id = ?";
    // There is one placeholder, filled here once, so every later re-run of the callable uses the
    // same messageId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, messageId);
    // The query re-runs only when translate_result is invalidated. The false flag means the read
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"translate_result"}, false, new Callable<TranslateResult>() {
      @Override
      public TranslateResult call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
          final TranslateResult _result;
          // Only the first row is read. With no row the LiveData emits null, for example before
          // any translation of that message is stored.
          if(_cursor.moveToFirst()) {
            _result = new TranslateResult();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.setLanguage(_tmpLanguage);
            final String _tmpResult;
            if (_cursor.isNull(_cursorIndexOfResult)) {
              _tmpResult = null;
            } else {
              _tmpResult = _cursor.getString(_cursorIndexOfResult);
            }
            _result.setResult(_tmpResult);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes in finally, so each re-run frees its result set even if mapping
          // throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The bound query is kept for re-runs and released only when the callable is collected.
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
