/*
 * Room-backed access to sticker_image_entity rows built directly on RoomDatabase. Each write
 * checks that it is not inside a suspending transaction and runs in its own transaction, which
 * commits only if setTransactionSuccessful is reached. Inserts share one INSERT OR IGNORE adapter.
 * The two updates reuse cached SharedSQLiteStatement objects that must be released after each
 * call. The read returns LiveData whose query re-runs on table changes and lists rows whose status
 * is not 3, newest create_time first.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.dbentity.StickImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class StickImageDaoImpl implements StickerImageDao {
  /**
   * Every statement, transaction and LiveData in this class is built on this database.
   */
  public final RoomDatabase __db;

  /**
   * Binds StickImageEntity fields to the seven placeholders in column order; it serves both
   * insertStickImage and insertStickImages.
   */
  public final EntityInsertionAdapter<StickImageEntity> __insertionAdapterOfStickImageEntity;

  /**
   * This statement is cached for reuse, so each acquire must be paired with a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkStickerDeleted;

  /**
   * This statement is cached for reuse, so each acquire must be paired with a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateLocalUrl;

  public StickImageDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStickImageEntity = new EntityInsertionAdapter<StickImageEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row whose key already exists is skipped, not overwritten or failed.
        return "INSERT OR IGNORE INTO `sticker_image_entity` (`id`,`label`,`source`,`status`,`url`,`local_url`,`create_time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StickImageEntity value) {
        // String fields go through bindNull when absent, so null reaches the column as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        // source, status and create time are primitives and are always bound.
        stmt.bindLong(3, value.getSource());
        stmt.bindLong(4, value.getStatus());
        if (value.getUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUrl());
        }
        if (value.getLocalUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLocalUrl());
        }
        stmt.bindLong(7, value.getCrtTime());
      }
    };
    this.__preparedStmtOfMarkStickerDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The id is the only placeholder; the status value 3 is fixed in the SQL.
        final String _query = "UPDATE sticker_image_entity SET status = 3 where sticker_image_entity.id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLocalUrl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE sticker_image_entity SET local_url = ? where sticker_image_entity.id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertStickImage(StickImageEntity imageEntity) {
    // This check rejects a blocking call made while a suspending transaction is open on this
    // thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickImageEntity.insert(imageEntity);
      // Only after this call does endTransaction commit; an exception from insert skips it, and
      // the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int markStickerDeleted(String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkStickerDeleted.acquire();
    // Placeholder indexes start at 1. A null id binds NULL, and "id = NULL" matches no row, so the
    // call returns 0.
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      // Returns how many rows were set to status 3, which is 0 when the id is unknown.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The release sits in finally so the cached statement goes back for reuse even when the
      // update throws.
      __preparedStmtOfMarkStickerDeleted.release(_stmt);
    }
  }

  @Override
  public LiveData<List<StickImageEntity>> getActiveStickerImages() {
    // Status 3 rows are left out, and newest create_time comes first.
    final String _sql = "SELECT * FROM STICKER_IMAGE_ENTITY WHERE status != 3 ORDER BY create_time desc";
    // The second argument is the placeholder count; this query has none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on every emission after the table changes. The false flag means it is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"STICKER_IMAGE_ENTITY"}, false, new Callable<List<StickImageEntity>>() {
      @Override
      public List<StickImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name rather than position, so the mapping does not depend on the
          // order of SELECT *.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfLocalUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "local_url");
          final int _cursorIndexOfCrtTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // Sizing the list to the cursor count avoids regrowth while the rows are copied.
          final List<StickImageEntity> _result = new ArrayList<StickImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StickImageEntity _item;
            _item = new StickImageEntity();
            final String _tmpId;
            // Nullable text columns are checked with isNull first; integer columns are read
            // directly.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item.setLabel(_tmpLabel);
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            _item.setUrl(_tmpUrl);
            final String _tmpLocalUrl;
            if (_cursor.isNull(_cursorIndexOfLocalUrl)) {
              _tmpLocalUrl = null;
            } else {
              _tmpLocalUrl = _cursor.getString(_cursorIndexOfLocalUrl);
            }
            _item.setLocalUrl(_tmpLocalUrl);
            final long _tmpCrtTime;
            _tmpCrtTime = _cursor.getLong(_cursorIndexOfCrtTime);
            _item.setCrtTime(_tmpCrtTime);
            _result.add(_item);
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
        // The acquired query is released only when the callable is collected, because the LiveData
        // re-runs it.
        _statement.release();
      }
    });
  }

  @Override
  public int updateLocalUrl(String localUrl, String stickerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLocalUrl.acquire();
    // The bind order follows the SQL: localUrl goes to placeholder 1 in SET and stickerId to
    // placeholder 2 in WHERE. A null stickerId matches nothing and the call returns 0.
    int _argIndex = 1;
    if (localUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, localUrl);
    }
    _argIndex = 2;
    if (stickerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stickerId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLocalUrl.release(_stmt);
    }
  }

  /**
   * The whole list goes in under one transaction; clashing rows are skipped by OR IGNORE rather
   * than aborting the batch.
   */
  @Override
  public void insertStickImages(List<StickImageEntity> all) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStickImageEntity.insert(all);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The entity needs no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
