/*
 * Stores and reads rows of the im_broadcast_info table, where each row ties one broadcast message
 * uid to one receiver, a channel and that receiver's own message uid, plus four long timestamps.
 * Writes go through two statement adapters built once in the constructor, and each write runs
 * inside its own transaction. Every read takes a pooled RoomSQLiteQuery, binds its arguments, runs
 * it through DBUtil.query, maps cursor columns by name into BroadcastMessageInfoEntity objects,
 * and closes the cursor and releases the statement in a finally block. All public methods call
 * assertNotSuspendingTransaction first and block the calling thread until the database work is
 * done.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.dbentity.BroadcastMessageInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings ({"unchecked", "deprecation"})
public final class BroadcastInfoDaoImpl implements BroadcastMessageInfoDao {
  // The database that every statement in this class runs against; both adapters and all query
  // methods share it.
  public final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement; insertInfo reuses it and rebinds all nine columns for
  // each entity.
  public final EntityInsertionAdapter<BroadcastMessageInfoEntity> __insertionAdapterOfBroadcastMessageInfoEntity;

  // Holds the UPDATE statement keyed on receive_message_uid; updateInfo passes entities to it
  // through handle.
  public final EntityDeletionOrUpdateAdapter<BroadcastMessageInfoEntity> __updateAdapterOfBroadcastMessageInfoEntity;

  // Both adapters are created here against the same database, so inserts, updates and queries all
  // share one connection pool and one transaction context.
  public BroadcastInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBroadcastMessageInfoEntity = new EntityInsertionAdapter<BroadcastMessageInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing primary or unique key replaces
        // the old row instead of failing, so inserting the same key twice overwrites all nine
        // columns. The column order here sets bind indices 1 to 9 in bind below.
        return "INSERT OR REPLACE INTO `im_broadcast_info` (`broadcast_id`,`broadcast_message_uid`,`receiver_id`,`channel`,`receive_message_uid`,`send_time`,`delivery_time`,`read_time`,`played_time`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BroadcastMessageInfoEntity value) {
        // Index mapping: 1 broadcast_id from getBroadcastTargetId, 2 broadcast_message_uid from
        // getBroadcastMsgUid, 3 receiver_id from getPrivateTargetId, 4 channel, 5
        // receive_message_uid from getPrivateMsgUId. A null string goes through bindNull because
        // the Android bindString rejects a null value.
        if (value.getBroadcastTargetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBroadcastTargetId());
        }
        if (value.getBroadcastMsgUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBroadcastMsgUid());
        }
        if (value.getPrivateTargetId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrivateTargetId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannel());
        }
        if (value.getPrivateMsgUId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrivateMsgUId());
        }
        // The four timestamps are bound with bindLong and no null branch, so these columns always
        // get a number from this adapter. The queries below treat a value above 0 as set and 0 or
        // less as not set.
        stmt.bindLong(6, value.getSentTime());
        stmt.bindLong(7, value.getDeliverTime());
        stmt.bindLong(8, value.getReadTime());
        stmt.bindLong(9, value.getPlayedTime());
      }
    };
    this.__updateAdapterOfBroadcastMessageInfoEntity = new EntityDeletionOrUpdateAdapter<BroadcastMessageInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation cancel this statement and throw, and updateInfo
        // then ends its transaction without marking it successful. The row is found by
        // receive_message_uid, so that column acts as the key for updates. An entity whose uid
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `im_broadcast_info` SET `broadcast_id` = ?,`broadcast_message_uid` = ?,`receiver_id` = ?,`channel` = ?,`receive_message_uid` = ?,`send_time` = ?,`delivery_time` = ?,`read_time` = ?,`played_time` = ? WHERE `receive_message_uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BroadcastMessageInfoEntity value) {
        // Indices 1 to 9 follow the SET list in the same order as the insert adapter, so all nine
        // columns are rewritten, the key column included.
        if (value.getBroadcastTargetId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBroadcastTargetId());
        }
        if (value.getBroadcastMsgUid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBroadcastMsgUid());
        }
        if (value.getPrivateTargetId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrivateTargetId());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChannel());
        }
        if (value.getPrivateMsgUId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrivateMsgUId());
        }
        stmt.bindLong(6, value.getSentTime());
        stmt.bindLong(7, value.getDeliverTime());
        stmt.bindLong(8, value.getReadTime());
        stmt.bindLong(9, value.getPlayedTime());
        // Index 10 fills the WHERE clause from the same getter as index 5. If the uid is null,
        // NULL is bound, and because `= NULL` is never true in SQL, no row is updated.
        if (value.getPrivateMsgUId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPrivateMsgUId());
        }
      }
    };
  }

  @Override
  public void insertInfo(BroadcastMessageInfoEntity info) {
    // Room throws here if the call is made inside a suspending transaction, where this blocking
    // call could not safely take part.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the insert returns normally, and endTransaction
    // in finally then commits. If the insert throws, the finally block rolls the write back and
    // the exception propagates to the caller.
    __db.beginTransaction();
    try {
      // Runs the INSERT OR REPLACE for one entity. The row id that the adapter can report is not
      // used by this method.
      __insertionAdapterOfBroadcastMessageInfoEntity.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateInfo(BroadcastMessageInfoEntity info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity, runs the UPDATE and returns the number of rows changed, which is
      // discarded here. Zero changed rows does not stop the commit.
      __updateAdapterOfBroadcastMessageInfoEntity.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BroadcastMessageInfoEntity> getReadInfos(String broadcastUid) {
    // Keeps only rows whose read_time is above zero. For example, with read_time values 0, -1 and
    // 1700 for one broadcast uid, only the 1700 row is returned.
    final String _sql = "select * from im_broadcast_info where broadcast_message_uid=? and read_time > 0";
    // Takes a statement from Room's shared pool sized for one argument. It must go back through
    // release, which the finally block does even if mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uid binds NULL, and since broadcast_message_uid = NULL matches nothing, the result is
    // then an empty list.
    if (broadcastUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, broadcastUid);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor as it comes and not a copied one, and null means no
    // cancellation signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because select * returns them in table order.
      // getColumnIndexOrThrow fails with an exception if the table lacks any of the nine columns.
      final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
      final int _cursorIndexOfBroadcastMsgUid = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_message_uid");
      final int _cursorIndexOfPrivateTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfPrivateMsgUId = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_message_uid");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_time");
      final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "read_time");
      final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "played_time");
      // The list is presized to the cursor's row count, so it never needs to grow during the loop.
      final List<BroadcastMessageInfoEntity> _result = new ArrayList<BroadcastMessageInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BroadcastMessageInfoEntity _item;
        final String _tmpBroadcastTargetId;
        // Each text column is null-checked so that a NULL cell becomes a Java null on the entity
        // instead of depending on how the cursor reads NULL as text.
        if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
          _tmpBroadcastTargetId = null;
        } else {
          _tmpBroadcastTargetId = _cursor.getString(_cursorIndexOfBroadcastId);
        }
        final String _tmpBroadcastMsgUid;
        if (_cursor.isNull(_cursorIndexOfBroadcastMsgUid)) {
          _tmpBroadcastMsgUid = null;
        } else {
          _tmpBroadcastMsgUid = _cursor.getString(_cursorIndexOfBroadcastMsgUid);
        }
        final String _tmpPrivateTargetId;
        if (_cursor.isNull(_cursorIndexOfPrivateTargetId)) {
          _tmpPrivateTargetId = null;
        } else {
          _tmpPrivateTargetId = _cursor.getString(_cursorIndexOfPrivateTargetId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpPrivateMsgUId;
        if (_cursor.isNull(_cursorIndexOfPrivateMsgUId)) {
          _tmpPrivateMsgUId = null;
        } else {
          _tmpPrivateMsgUId = _cursor.getString(_cursorIndexOfPrivateMsgUId);
        }
        final long _tmpSentTime;
        // The timestamp columns are read with getLong and no null check, which matches the insert
        // adapter always binding a number for them.
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpDeliverTime;
        _tmpDeliverTime = _cursor.getLong(_cursorIndexOfDeliverTime);
        final long _tmpReadTime;
        _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
        final long _tmpPlayedTime;
        _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
        // The constructor arguments follow the table's column order: three ids, the channel, the
        // receive uid, then the sent, delivered, read and played times.
        _item = new BroadcastMessageInfoEntity(_tmpBroadcastTargetId,_tmpBroadcastMsgUid,_tmpPrivateTargetId,_tmpChannel,_tmpPrivateMsgUId,_tmpSentTime,_tmpDeliverTime,_tmpReadTime,_tmpPlayedTime);
        _result.add(_item);
      }
      // If no row matches, this returns an empty list and never null.
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, and both steps run on the
      // success path and the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BroadcastMessageInfoEntity> getDeliveredInfos(String broadcastUid) {
    // Same mapping as getReadInfos, but filtered on delivery_time above zero, so rows with a
    // delivery time of 0 or less are left out.
    final String _sql = "select * from im_broadcast_info where broadcast_message_uid=? and delivery_time > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (broadcastUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, broadcastUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
      final int _cursorIndexOfBroadcastMsgUid = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_message_uid");
      final int _cursorIndexOfPrivateTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfPrivateMsgUId = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_message_uid");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_time");
      final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "read_time");
      final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "played_time");
      final List<BroadcastMessageInfoEntity> _result = new ArrayList<BroadcastMessageInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BroadcastMessageInfoEntity _item;
        final String _tmpBroadcastTargetId;
        if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
          _tmpBroadcastTargetId = null;
        } else {
          _tmpBroadcastTargetId = _cursor.getString(_cursorIndexOfBroadcastId);
        }
        final String _tmpBroadcastMsgUid;
        if (_cursor.isNull(_cursorIndexOfBroadcastMsgUid)) {
          _tmpBroadcastMsgUid = null;
        } else {
          _tmpBroadcastMsgUid = _cursor.getString(_cursorIndexOfBroadcastMsgUid);
        }
        final String _tmpPrivateTargetId;
        if (_cursor.isNull(_cursorIndexOfPrivateTargetId)) {
          _tmpPrivateTargetId = null;
        } else {
          _tmpPrivateTargetId = _cursor.getString(_cursorIndexOfPrivateTargetId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpPrivateMsgUId;
        if (_cursor.isNull(_cursorIndexOfPrivateMsgUId)) {
          _tmpPrivateMsgUId = null;
        } else {
          _tmpPrivateMsgUId = _cursor.getString(_cursorIndexOfPrivateMsgUId);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpDeliverTime;
        _tmpDeliverTime = _cursor.getLong(_cursorIndexOfDeliverTime);
        final long _tmpReadTime;
        _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
        final long _tmpPlayedTime;
        _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
        _item = new BroadcastMessageInfoEntity(_tmpBroadcastTargetId,_tmpBroadcastMsgUid,_tmpPrivateTargetId,_tmpChannel,_tmpPrivateMsgUId,_tmpSentTime,_tmpDeliverTime,_tmpReadTime,_tmpPlayedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BroadcastMessageInfoEntity> getAllInfos(String broadcastUid) {
    // No timestamp filter: every row for the broadcast uid is returned, whatever its delivered,
    // read or played times, in the order SQLite produces since there is no ORDER BY.
    final String _sql = "select * from im_broadcast_info where broadcast_message_uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (broadcastUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, broadcastUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
      final int _cursorIndexOfBroadcastMsgUid = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_message_uid");
      final int _cursorIndexOfPrivateTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfPrivateMsgUId = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_message_uid");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_time");
      final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "read_time");
      final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "played_time");
      final List<BroadcastMessageInfoEntity> _result = new ArrayList<BroadcastMessageInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BroadcastMessageInfoEntity _item;
        final String _tmpBroadcastTargetId;
        if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
          _tmpBroadcastTargetId = null;
        } else {
          _tmpBroadcastTargetId = _cursor.getString(_cursorIndexOfBroadcastId);
        }
        final String _tmpBroadcastMsgUid;
        if (_cursor.isNull(_cursorIndexOfBroadcastMsgUid)) {
          _tmpBroadcastMsgUid = null;
        } else {
          _tmpBroadcastMsgUid = _cursor.getString(_cursorIndexOfBroadcastMsgUid);
        }
        final String _tmpPrivateTargetId;
        if (_cursor.isNull(_cursorIndexOfPrivateTargetId)) {
          _tmpPrivateTargetId = null;
        } else {
          _tmpPrivateTargetId = _cursor.getString(_cursorIndexOfPrivateTargetId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpPrivateMsgUId;
        if (_cursor.isNull(_cursorIndexOfPrivateMsgUId)) {
          _tmpPrivateMsgUId = null;
        } else {
          _tmpPrivateMsgUId = _cursor.getString(_cursorIndexOfPrivateMsgUId);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpDeliverTime;
        _tmpDeliverTime = _cursor.getLong(_cursorIndexOfDeliverTime);
        final long _tmpReadTime;
        _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
        final long _tmpPlayedTime;
        _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
        _item = new BroadcastMessageInfoEntity(_tmpBroadcastTargetId,_tmpBroadcastMsgUid,_tmpPrivateTargetId,_tmpChannel,_tmpPrivateMsgUId,_tmpSentTime,_tmpDeliverTime,_tmpReadTime,_tmpPlayedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BroadcastMessageInfoEntity> getPlayedInfos(String broadcastUid) {
    // Same mapping again, filtered on played_time above zero, which excludes rows whose played
    // time is 0 or negative.
    final String _sql = "select * from im_broadcast_info where broadcast_message_uid=? and played_time > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (broadcastUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, broadcastUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
      final int _cursorIndexOfBroadcastMsgUid = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_message_uid");
      final int _cursorIndexOfPrivateTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfPrivateMsgUId = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_message_uid");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_time");
      final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "read_time");
      final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "played_time");
      final List<BroadcastMessageInfoEntity> _result = new ArrayList<BroadcastMessageInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BroadcastMessageInfoEntity _item;
        final String _tmpBroadcastTargetId;
        if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
          _tmpBroadcastTargetId = null;
        } else {
          _tmpBroadcastTargetId = _cursor.getString(_cursorIndexOfBroadcastId);
        }
        final String _tmpBroadcastMsgUid;
        if (_cursor.isNull(_cursorIndexOfBroadcastMsgUid)) {
          _tmpBroadcastMsgUid = null;
        } else {
          _tmpBroadcastMsgUid = _cursor.getString(_cursorIndexOfBroadcastMsgUid);
        }
        final String _tmpPrivateTargetId;
        if (_cursor.isNull(_cursorIndexOfPrivateTargetId)) {
          _tmpPrivateTargetId = null;
        } else {
          _tmpPrivateTargetId = _cursor.getString(_cursorIndexOfPrivateTargetId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpPrivateMsgUId;
        if (_cursor.isNull(_cursorIndexOfPrivateMsgUId)) {
          _tmpPrivateMsgUId = null;
        } else {
          _tmpPrivateMsgUId = _cursor.getString(_cursorIndexOfPrivateMsgUId);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpDeliverTime;
        _tmpDeliverTime = _cursor.getLong(_cursorIndexOfDeliverTime);
        final long _tmpReadTime;
        _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
        final long _tmpPlayedTime;
        _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
        _item = new BroadcastMessageInfoEntity(_tmpBroadcastTargetId,_tmpBroadcastMsgUid,_tmpPrivateTargetId,_tmpChannel,_tmpPrivateMsgUId,_tmpSentTime,_tmpDeliverTime,_tmpReadTime,_tmpPlayedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BroadcastMessageInfoEntity getInfoByReceiveUid(String uid) {
    // Looks up by receive_message_uid, the same column the update adapter uses as its key, and
    // returns an entity instead of a list.
    final String _sql = "select * from im_broadcast_info where receive_message_uid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
      final int _cursorIndexOfBroadcastMsgUid = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_message_uid");
      final int _cursorIndexOfPrivateTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfPrivateMsgUId = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_message_uid");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_time");
      final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "read_time");
      final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "played_time");
      // _result is final and is assigned on both branches below, so the method returns either a
      // fully mapped entity or null.
      final BroadcastMessageInfoEntity _result;
      // moveToFirst returns false when there are no rows, and the method then returns null. If
      // several rows share the uid, only the first one SQLite returns is mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpBroadcastTargetId;
        if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
          _tmpBroadcastTargetId = null;
        } else {
          _tmpBroadcastTargetId = _cursor.getString(_cursorIndexOfBroadcastId);
        }
        final String _tmpBroadcastMsgUid;
        if (_cursor.isNull(_cursorIndexOfBroadcastMsgUid)) {
          _tmpBroadcastMsgUid = null;
        } else {
          _tmpBroadcastMsgUid = _cursor.getString(_cursorIndexOfBroadcastMsgUid);
        }
        final String _tmpPrivateTargetId;
        if (_cursor.isNull(_cursorIndexOfPrivateTargetId)) {
          _tmpPrivateTargetId = null;
        } else {
          _tmpPrivateTargetId = _cursor.getString(_cursorIndexOfPrivateTargetId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpPrivateMsgUId;
        if (_cursor.isNull(_cursorIndexOfPrivateMsgUId)) {
          _tmpPrivateMsgUId = null;
        } else {
          _tmpPrivateMsgUId = _cursor.getString(_cursorIndexOfPrivateMsgUId);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpDeliverTime;
        _tmpDeliverTime = _cursor.getLong(_cursorIndexOfDeliverTime);
        final long _tmpReadTime;
        _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
        final long _tmpPlayedTime;
        _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
        _result = new BroadcastMessageInfoEntity(_tmpBroadcastTargetId,_tmpBroadcastMsgUid,_tmpPrivateTargetId,_tmpChannel,_tmpPrivateMsgUId,_tmpSentTime,_tmpDeliverTime,_tmpReadTime,_tmpPlayedTime);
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
  public List<BroadcastMessageInfoEntity> getUnreadInfos(String receiverId, String channel) {
    // read_time <= 0 is the complement of getReadInfos's filter, here scoped to one receiver and
    // channel. For example, rows with read_time 0 and 1700 for receiver r on channel c give only
    // the 0 row. A row whose read_time were NULL would fail both comparisons and be returned by
    // neither query.
    final String _sql = "select * from im_broadcast_info where receiver_id=? and channel=? and read_time <= 0";
    // The pooled statement is sized for two arguments, matching the two placeholders filled in
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding NULL for either argument makes its equality test never true, so a null receiverId or
    // channel gives an empty list.
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    // The second placeholder gets channel. The order must match receiver_id=? and channel=? in the
    // SQL above.
    _argIndex = 2;
    if (channel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channel);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
      final int _cursorIndexOfBroadcastMsgUid = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_message_uid");
      final int _cursorIndexOfPrivateTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "receiver_id");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final int _cursorIndexOfPrivateMsgUId = CursorUtil.getColumnIndexOrThrow(_cursor, "receive_message_uid");
      final int _cursorIndexOfSentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
      final int _cursorIndexOfDeliverTime = CursorUtil.getColumnIndexOrThrow(_cursor, "delivery_time");
      final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "read_time");
      final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "played_time");
      // As in the other list queries, rows are mapped by the column indexes found above and
      // appended in cursor order.
      final List<BroadcastMessageInfoEntity> _result = new ArrayList<BroadcastMessageInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final BroadcastMessageInfoEntity _item;
        final String _tmpBroadcastTargetId;
        if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
          _tmpBroadcastTargetId = null;
        } else {
          _tmpBroadcastTargetId = _cursor.getString(_cursorIndexOfBroadcastId);
        }
        final String _tmpBroadcastMsgUid;
        if (_cursor.isNull(_cursorIndexOfBroadcastMsgUid)) {
          _tmpBroadcastMsgUid = null;
        } else {
          _tmpBroadcastMsgUid = _cursor.getString(_cursorIndexOfBroadcastMsgUid);
        }
        final String _tmpPrivateTargetId;
        if (_cursor.isNull(_cursorIndexOfPrivateTargetId)) {
          _tmpPrivateTargetId = null;
        } else {
          _tmpPrivateTargetId = _cursor.getString(_cursorIndexOfPrivateTargetId);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        final String _tmpPrivateMsgUId;
        if (_cursor.isNull(_cursorIndexOfPrivateMsgUId)) {
          _tmpPrivateMsgUId = null;
        } else {
          _tmpPrivateMsgUId = _cursor.getString(_cursorIndexOfPrivateMsgUId);
        }
        final long _tmpSentTime;
        _tmpSentTime = _cursor.getLong(_cursorIndexOfSentTime);
        final long _tmpDeliverTime;
        _tmpDeliverTime = _cursor.getLong(_cursorIndexOfDeliverTime);
        final long _tmpReadTime;
        _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
        final long _tmpPlayedTime;
        _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
        _item = new BroadcastMessageInfoEntity(_tmpBroadcastTargetId,_tmpBroadcastMsgUid,_tmpPrivateTargetId,_tmpChannel,_tmpPrivateMsgUId,_tmpSentTime,_tmpDeliverTime,_tmpReadTime,_tmpPlayedTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getReceiveUidByReceiver(String uid, String receiverId) {
    // Selects a single column, so the cursor has exactly one column and position 0 below is
    // receive_message_uid. No column index lookup is needed.
    final String _sql = "select receive_message_uid from im_broadcast_info where broadcast_message_uid=? and receiver_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    // Placeholder 2 takes receiverId, after the broadcast uid in placeholder 1, following the
    // WHERE clause order.
    _argIndex = 2;
    if (receiverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, receiverId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // The result is null both when no row matches and when the stored receive_message_uid is
      // NULL, so callers cannot tell these two cases apart. If several rows match, only the first
      // is read.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the pooled query even
      // when reading column 0 throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the mapping needs no type converters: all nine columns are
  // handled directly as strings and longs.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
