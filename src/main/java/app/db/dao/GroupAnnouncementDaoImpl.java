/*
 * Implements GroupAnnouncementDao on Room for the group_announcement table. Writes use an
 * insertion adapter and a shared UPDATE statement, both built once in the constructor, and each
 * write runs inside its own transaction. Reads bind groupId into a pooled one-argument query and
 * map the first row's eleven columns onto a GroupAnnouncementEntity by column name.
 * observeByGroupId wraps the same mapping in a LiveData that the invalidation tracker reruns
 * whenever group_announcement changes. Every database call in the class goes through the single
 * __db field.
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

import com.qualatec.im.db.dbentity.GroupAnnouncementEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupAnnouncementDaoImpl implements GroupAnnouncementDao {
  public final RoomDatabase __db;

  // Reusable INSERT OR REPLACE adapter: an incoming entity whose key matches an existing row
  // replaces that row rather than failing.
  public final EntityInsertionAdapter<GroupAnnouncementEntity> __insertionAdapterOfGroupAnnouncementEntity;

  // UPDATE statement compiled once and handed out through acquire/release. Each user must release
  // it after running it so the next caller can reuse it.
  public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  public GroupAnnouncementDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 11 follow the column list in createQuery exactly, so adding or
    // reordering a column means changing both the SQL and every bind index below.
    this.__insertionAdapterOfGroupAnnouncementEntity = new EntityInsertionAdapter<GroupAnnouncementEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `group_announcement` (`groupId`,`ocode`,`announcement`,`order_index`,`ext_1`,`ext_2`,`editor_id`,`status`,`version`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupAnnouncementEntity value) {
        // Nullable string fields are bound with bindNull, because bindString on an Android SQLite
        // statement does not accept a null value.
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgCode());
        }
        if (value.getAnnouncement() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAnnouncement());
        }
        // Primitive int and long fields need no null check and all go through bindLong, so int
        // values are widened to long.
        stmt.bindLong(4, value.getOrderIndex());
        if (value.getExt1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExt1());
        }
        if (value.getExt2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExt2());
        }
        if (value.getEditorId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEditorId());
        }
        stmt.bindLong(8, value.getStatus());
        stmt.bindLong(9, value.getVersion());
        stmt.bindLong(10, value.getCreateTime());
        stmt.bindLong(11, value.getUpdateTime());
      }
    };
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE `group_announcement` SET status=? where groupId=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(GroupAnnouncementEntity entity) {
    __db.assertNotSuspendingTransaction();
    // The single insert runs in a transaction: setTransactionSuccessful marks it for commit, and
    // endTransaction in finally commits it, or rolls back if the insert threw before that mark.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupAnnouncementEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateStatus(final String groupId, final int status) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. status fills the first placeholder and groupId the
    // second, matching "SET status=? where groupId=?".
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    // A null groupId binds SQL NULL, and "groupId = NULL" matches no row in SQL, so the update
    // then changes nothing and returns 0.
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed. For example, it is 1 when one
      // announcement row has this groupId and 0 when none does.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing in finally hands the statement back for reuse even when the update throws.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  @Override
  public GroupAnnouncementEntity getByGroupId(final String groupId) {
    final String _sql = "SELECT * from `group_announcement` where groupId=?";
    // Borrows a pooled query object sized for one bind argument. The finally block releases it
    // once the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter.
      // getColumnIndexOrThrow throws if the table lacks any of these columns.
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ocode");
      final int _cursorIndexOfAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement");
      final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "order_index");
      final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_1");
      final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_2");
      final int _cursorIndexOfEditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_id");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final GroupAnnouncementEntity _result;
      // Only the first row is mapped: any further rows with the same groupId are ignored, and an
      // empty result returns null.
      if (_cursor.moveToFirst()) {
        _result = new GroupAnnouncementEntity();
        final String _tmpGroupId;
        // Each string column is checked with isNull first, so SQL NULL becomes a Java null instead
        // of going through getString.
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmpGroupId = null;
        } else {
          _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
        }
        _result.setGroupId(_tmpGroupId);
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpAnnouncement;
        if (_cursor.isNull(_cursorIndexOfAnnouncement)) {
          _tmpAnnouncement = null;
        } else {
          _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
        }
        _result.setAnnouncement(_tmpAnnouncement);
        // Numeric columns are read with no null check, straight into primitive setters.
        _result.setOrderIndex(_cursor.getInt(_cursorIndexOfOrderIndex));
        final String _tmpExt1;
        if (_cursor.isNull(_cursorIndexOfExt1)) {
          _tmpExt1 = null;
        } else {
          _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
        }
        _result.setExt1(_tmpExt1);
        final String _tmpExt2;
        if (_cursor.isNull(_cursorIndexOfExt2)) {
          _tmpExt2 = null;
        } else {
          _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
        }
        _result.setExt2(_tmpExt2);
        final String _tmpEditorId;
        if (_cursor.isNull(_cursorIndexOfEditorId)) {
          _tmpEditorId = null;
        } else {
          _tmpEditorId = _cursor.getString(_cursorIndexOfEditorId);
        }
        _result.setEditorId(_tmpEditorId);
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query, even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<GroupAnnouncementEntity> observeByGroupId(final String groupId) {
    final String _sql = "SELECT * from `group_announcement` where groupId=?";
    // The statement is bound once here and reused by every rerun of the callable below. It is
    // released only in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // The LiveData watches only group_announcement and runs outside a transaction (false). Any
    // write to that table triggers a requery, even a write to another group's row, and the result
    // is re-emitted.
    return __db.getInvalidationTracker().createLiveData(new String[]{"group_announcement"}, false, new Callable<GroupAnnouncementEntity>() {
      @Override
      public GroupAnnouncementEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ocode");
          final int _cursorIndexOfAnnouncement = CursorUtil.getColumnIndexOrThrow(_cursor, "announcement");
          final int _cursorIndexOfOrderIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "order_index");
          final int _cursorIndexOfExt1 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_1");
          final int _cursorIndexOfExt2 = CursorUtil.getColumnIndexOrThrow(_cursor, "ext_2");
          final int _cursorIndexOfEditorId = CursorUtil.getColumnIndexOrThrow(_cursor, "editor_id");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final GroupAnnouncementEntity _result;
          // Same first-row mapping as getByGroupId. An observer receives null while no
          // announcement exists for the group.
          if (_cursor.moveToFirst()) {
            _result = new GroupAnnouncementEntity();
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            _result.setGroupId(_tmpGroupId);
            final String _tmpOrgCode;
            if (_cursor.isNull(_cursorIndexOfOrgCode)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
            }
            _result.setOrgCode(_tmpOrgCode);
            final String _tmpAnnouncement;
            if (_cursor.isNull(_cursorIndexOfAnnouncement)) {
              _tmpAnnouncement = null;
            } else {
              _tmpAnnouncement = _cursor.getString(_cursorIndexOfAnnouncement);
            }
            _result.setAnnouncement(_tmpAnnouncement);
            _result.setOrderIndex(_cursor.getInt(_cursorIndexOfOrderIndex));
            final String _tmpExt1;
            if (_cursor.isNull(_cursorIndexOfExt1)) {
              _tmpExt1 = null;
            } else {
              _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
            }
            _result.setExt1(_tmpExt1);
            final String _tmpExt2;
            if (_cursor.isNull(_cursorIndexOfExt2)) {
              _tmpExt2 = null;
            } else {
              _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
            }
            _result.setExt2(_tmpExt2);
            final String _tmpEditorId;
            if (_cursor.isNull(_cursorIndexOfEditorId)) {
              _tmpEditorId = null;
            } else {
              _tmpEditorId = _cursor.getString(_cursorIndexOfEditorId);
            }
            _result.setEditorId(_tmpEditorId);
            _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
            _result.setVersion(_cursor.getLong(_cursorIndexOfVersion));
            _result.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _result.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run, because the bound statement must survive for later
          // reruns.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that these queries need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
