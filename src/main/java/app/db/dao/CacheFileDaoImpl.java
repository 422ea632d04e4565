package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.dbentity.CacheFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation for the cache_file_path table: which local file holds which remote
 * url, per message.
 */
public final class CacheFileDaoImpl implements CacheFilePathDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<CacheFile> __insertionAdapterOfCacheFile;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByMsgId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOwnedByLocalPath;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByLocalPath;

  public CacheFileDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheFile = new EntityInsertionAdapter<CacheFile>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cache_file_path` (`remote_url`,`local_path`,`msg_id`,`channel_id`,`target_id`,`is_owner`,`is_origin`,`file_length`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheFile value) {
        stmt.bindString(1, value.getRemoteUrl());
        stmt.bindString(2, value.getLocalPath());
        stmt.bindLong(3, value.getMessageId());
        stmt.bindString(4, value.getChannelId());
        stmt.bindString(5, value.getTargetId());
        stmt.bindLong(6, value.isOwner() ? 1 : 0);
        stmt.bindLong(7, value.isOrigin() ? 1 : 0);
        stmt.bindLong(8, value.getFileLength());
      }
    };
    this.__preparedStmtOfDeleteByMsgId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cache_file_path WHERE msg_id=?";
      }
    };
    this.__preparedStmtOfDeleteOwnedByLocalPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cache_file_path WHERE local_path=? AND is_owner=1";
      }
    };
    this.__preparedStmtOfDeleteByLocalPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM cache_file_path WHERE local_path=?";
      }
    };
  }

  @Override
  public void insertCacheFile(CacheFile cacheFile) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheFile.insert(cacheFile);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByMsgId(int msgId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMsgId.acquire();
    _stmt.bindLong(1, msgId);
    executeDelete(__preparedStmtOfDeleteByMsgId, _stmt);
  }

  @Override
  public void deleteOwnedByLocalPath(String localPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOwnedByLocalPath.acquire();
    _stmt.bindString(1, localPath);
    executeDelete(__preparedStmtOfDeleteOwnedByLocalPath, _stmt);
  }

  @Override
  public void deleteByLocalPath(String downloadPath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLocalPath.acquire();
    _stmt.bindString(1, downloadPath);
    executeDelete(__preparedStmtOfDeleteByLocalPath, _stmt);
  }

  private void executeDelete(SharedSQLiteStatement statement, SupportSQLiteStatement _stmt) {
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      statement.release(_stmt);
    }
  }

  @Override
  public String getLocalPath(String remoteUrl) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT local_path FROM cache_file_path WHERE is_owner=1 AND remote_url=?", 1);
    if (remoteUrl == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, remoteUrl);
    }
    return queryString(_statement);
  }

  @Override
  public String getRemoteUrl(String localPath, boolean isOrigin) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT remote_url FROM cache_file_path WHERE is_owner=1 AND is_origin=? AND local_path=?", 2);
    _statement.bindLong(1, isOrigin ? 1 : 0);
    if (localPath == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, localPath);
    }
    return queryString(_statement);
  }

  /** The first row's first column, or null when there is no row. */
  private String queryString(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
        return _cursor.getString(0);
      }
      return null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getOwnedMsgIds() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT msg_id FROM cache_file_path WHERE is_owner=0", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.isNull(0) ? null : _cursor.getInt(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
