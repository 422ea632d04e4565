/*
 * Reads and maintains rows of the starred_message table through Room, where only rows with status
 * 1 are ever returned by the reads. The constructor builds one insert adapter and four shared
 * statements tied to the given database; write methods run their statements inside their own
 * transactions. The blocking reads fill a pooled query, map each cursor row field by field into a
 * VeldaTorEntity and release the query afterwards. Besides one DELETE by messageUid, several
 * statements and deleteWithStatus set status to 0, which keeps the row stored but hides it from
 * every read here. getAllStarredMessages instead returns LiveData that re-runs its query whenever
 * the table changes.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.dbentity.VeldaTorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class VeldaTorDao2 implements VeldaTorDao {
    /**
     * Database that owns every statement object below and runs all queries and transactions of
     * this class.
     */
    public final RoomDatabase __db;

    /**
     * Reused by insertVeldaTorList for every entity; the SQL comes from createQuery and each
     * entity's values are filled in through bind.
     */
    public final EntityInsertionAdapter<VeldaTorEntity> __insertionAdapterOfVeldaTorEntity;

    /**
     * Shared DELETE that removes the stored rows carrying one messageUid, rather than only hiding
     * them.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByMessageUid;

    /**
     * Sets status to 0 for one messageUid, so the row stays stored but no status = 1 query returns
     * it any more.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateStatusByMessageUid;

    /**
     * The same status reset, applied to every row whose fromUserID matches.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateStatusByFromUserId;

    /**
     * The same status reset, applied to every row whose targetId matches.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateStatusByTargetId;

    /**
     * Only builds the statement objects; shared statements hand out one compiled statement at a
     * time through acquire and release.
     */
    public VeldaTorDao2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVeldaTorEntity = new EntityInsertionAdapter<VeldaTorEntity>(__db) {
            @Override
            public String createQuery() {
                // All nine columns are written, _id included, so OR REPLACE swaps out any stored
                // row that collides on a unique or primary-key constraint instead of failing the
                // insert.
                return "INSERT OR REPLACE INTO `starred_message` (`_id`,`fromUserID`,`targetId`,`messageUid`,`objectName`,`conversationType`,`channelId`,`dateTime`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             VeldaTorEntity value) {
                // _id, conversationType, dateTime and status are primitives and always bound; each
                // string column is bound as NULL when absent, because bindString rejects null.
                // Placeholder numbers follow the column order of the INSERT.
                stmt.bindLong(1, value.getId());
                if (value.getFromUserId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getFromUserId());
                }
                if (value.getTargetId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTargetId());
                }
                if (value.getMessageUid() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMessageUid());
                }
                if (value.getObjectName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getObjectName());
                }
                stmt.bindLong(6, value.getConversationType());
                if (value.getChannelId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getChannelId());
                }
                stmt.bindLong(8, value.getDateTime());
                stmt.bindLong(9, value.getStatus());
            }
        };
        this.__preparedStmtOfDeleteByMessageUid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM `starred_message` WHERE messageUid=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatusByMessageUid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE `starred_message` SET status = 0 WHERE messageUid=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatusByFromUserId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE `starred_message` SET status = 0 WHERE fromUserID=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatusByTargetId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE `starred_message` SET status = 0 WHERE targetId=?";
                return _query;
            }
        };
    }

    /**
     * Returns one page of the visible rows of a single conversation, matched on targetId,
     * channelId and conversationType together, newest dateTime first.
     */
    @Override
    public List<VeldaTorEntity> getStarredMessagesPage(String targetId,
                                                              String channelId, int conversationType, int Offset, int Limit) {
        // The SQL puts LIMIT before OFFSET, so Limit is bound to placeholder 4 and Offset to 5,
        // the reverse of the parameter order. For example Offset 20 and Limit 10 skip the 20
        // newest matches and return the 21st to the 30th.
        final String _sql = "SELECT * FROM `starred_message`  WHERE status = 1 AND targetId =? AND channelId=? AND conversationType=? ORDER BY dateTime DESC LIMIT ? OFFSET ?";
        // Pooled query sized for five arguments; it is released in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // A null targetId or channelId is bound as NULL, and `= NULL` is never true in SQL, so the
        // page is then empty.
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
        _argIndex = 3;
        // conversationType is compared as an integer and must match exactly.
        _statement.bindLong(_argIndex, conversationType);
        _argIndex = 4;
        _statement.bindLong(_argIndex, Limit);
        _argIndex = 5;
        _statement.bindLong(_argIndex, Offset);
        // Room's check that this blocking call is not made inside a suspending (coroutine)
        // transaction.
        __db.assertNotSuspendingTransaction();
        // Runs directly, with no cursor copy and no cancellation signal; the rows are consumed
        // right here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once per query, so the loop does not depend
            // on the column order of SELECT *; a missing column throws.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserID");
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
            final int _cursorIndexOfMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "messageUid");
            final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // Sized from the row count; an empty page gives an empty list, not null.
            final List<VeldaTorEntity> _result = new ArrayList<VeldaTorEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VeldaTorEntity _item;
                _item = new VeldaTorEntity();
                final int _tmpId;
                // _id, conversationType, dateTime and status are read as primitives without a NULL
                // check, while each string column becomes null when its stored value is NULL.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpFromUserId;
                if (_cursor.isNull(_cursorIndexOfFromUserId)) {
                    _tmpFromUserId = null;
                } else {
                    _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
                }
                _item.setFromUserId(_tmpFromUserId);
                final String _tmpTargetId;
                if (_cursor.isNull(_cursorIndexOfTargetId)) {
                    _tmpTargetId = null;
                } else {
                    _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
                }
                _item.setTargetId(_tmpTargetId);
                final String _tmpMessageUid;
                if (_cursor.isNull(_cursorIndexOfMessageUid)) {
                    _tmpMessageUid = null;
                } else {
                    _tmpMessageUid = _cursor.getString(_cursorIndexOfMessageUid);
                }
                _item.setMessageUid(_tmpMessageUid);
                final String _tmpObjectName;
                if (_cursor.isNull(_cursorIndexOfObjectName)) {
                    _tmpObjectName = null;
                } else {
                    _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
                }
                _item.setObjectName(_tmpObjectName);
                final int _tmpConversationType;
                _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
                _item.setConversationType(_tmpConversationType);
                final String _tmpChannelId;
                if (_cursor.isNull(_cursorIndexOfChannelId)) {
                    _tmpChannelId = null;
                } else {
                    _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                }
                _item.setChannelId(_tmpChannelId);
                final long _tmpDateTime;
                _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                _item.setDateTime(_tmpDateTime);
                final int _tmpStatus;
                // Always 1 here, because the WHERE clause admits no other status.
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and pooled query are released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the visible rows of one conversation with exactly the filter of
     * getStarredMessagesPage, so it is the total those pages split up: 45 matches with Limit 20
     * fill pages at Offset 0, 20 and 40, the last holding 5.
     */
    @Override
    public int countStarredMessages(String targetId, String channelId,
                                    int conversationType) {
        final String _sql = "SELECT COUNT(*) FROM `starred_message` WHERE status = 1 AND targetId =? AND channelId=? AND conversationType=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null targetId or channelId is bound as NULL and makes the count 0, since `= NULL`
        // never matches.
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
        _argIndex = 3;
        _statement.bindLong(_argIndex, conversationType);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) without GROUP BY yields exactly one row, so the 0 branch only guards an
            // empty cursor.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Hides the listed messages instead of deleting them: their status becomes 0, so no status = 1
     * query returns them, while the rows stay stored.
     */
    @Override
    public void deleteWithStatus(List<String> messageUidList) {
        __db.assertNotSuspendingTransaction();
        // The SQL is built per call because the IN list needs one placeholder per uid, so it
        // cannot use a statement compiled once in the constructor.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE `starred_message` SET status = 0 WHERE messageUid in (");
        // A null list throws here, before any statement is compiled.
        final int _inputSize = messageUidList.size();
        // For 3 uids this appends ?,?,? and gives IN (?,?,?); for an empty list the parentheses
        // stay empty, which SQLite accepts as a list that matches no row.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are numbered from 1 in list order. A null entry is bound as NULL and
        // matches nothing; a duplicate uid is bound twice but its row is updated once.
        for (String _item : messageUidList) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The update is committed only if executeUpdateDelete returns without throwing; otherwise
        // endTransaction rolls it back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Counts visible rows across all conversations, unlike countStarredMessages, which narrows to
     * one conversation; returns 0 for an empty table.
     */
    @Override
    public int getAllVeldaTorCount() {
        final String _sql = "SELECT COUNT(*) FROM `starred_message` WHERE status = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observable list of every visible row, newest dateTime first; callers receive updates instead
     * of calling again.
     */
    @Override
    public LiveData<List<VeldaTorEntity>> getAllStarredMessages() {
        final String _sql = "SELECT * FROM `starred_message` WHERE status = 1 ORDER BY dateTime DESC";
        // The query has no arguments and is built once, then reused by every re-run of the
        // callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room watches the starred_message table and re-runs the callable whenever a write
        // invalidates it, delivering a fresh list to active observers; false means the read is not
        // wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"starred_message"}, false, new Callable<List<VeldaTorEntity>>() {
            // Runs once per refresh; it closes its cursor each time but keeps the query object,
            // because later refreshes need it again.
            @Override
            public List<VeldaTorEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
                    final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserID");
                    final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
                    final int _cursorIndexOfMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "messageUid");
                    final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
                    final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
                    final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
                    final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    // Each refresh builds a new list, so an emptied table yields an empty list,
                    // not null.
                    final List<VeldaTorEntity> _result = new ArrayList<VeldaTorEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final VeldaTorEntity _item;
                        _item = new VeldaTorEntity();
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpFromUserId;
                        if (_cursor.isNull(_cursorIndexOfFromUserId)) {
                            _tmpFromUserId = null;
                        } else {
                            _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
                        }
                        _item.setFromUserId(_tmpFromUserId);
                        final String _tmpTargetId;
                        if (_cursor.isNull(_cursorIndexOfTargetId)) {
                            _tmpTargetId = null;
                        } else {
                            _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
                        }
                        _item.setTargetId(_tmpTargetId);
                        final String _tmpMessageUid;
                        if (_cursor.isNull(_cursorIndexOfMessageUid)) {
                            _tmpMessageUid = null;
                        } else {
                            _tmpMessageUid = _cursor.getString(_cursorIndexOfMessageUid);
                        }
                        _item.setMessageUid(_tmpMessageUid);
                        final String _tmpObjectName;
                        if (_cursor.isNull(_cursorIndexOfObjectName)) {
                            _tmpObjectName = null;
                        } else {
                            _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
                        }
                        _item.setObjectName(_tmpObjectName);
                        final int _tmpConversationType;
                        _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
                        _item.setConversationType(_tmpConversationType);
                        final String _tmpChannelId;
                        if (_cursor.isNull(_cursorIndexOfChannelId)) {
                            _tmpChannelId = null;
                        } else {
                            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                        }
                        _item.setChannelId(_tmpChannelId);
                        final long _tmpDateTime;
                        _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                        _item.setDateTime(_tmpDateTime);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable is finalized, since every
            // refresh reads through the same query object.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Pages over the visible rows of all conversations, newest dateTime first.
     */
    @Override
    public List<VeldaTorEntity> getStarredMessages(int offset, int limit) {
        final String _sql = "SELECT * FROM `starred_message`  WHERE status = 1 ORDER BY dateTime DESC LIMIT ? OFFSET ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // limit goes to placeholder 1 and offset to 2 to follow LIMIT ? OFFSET ?. With offset 0
        // and limit 50 the 50 newest rows come back; an offset past the last row gives an empty
        // list, and in SQLite a negative limit removes the upper bound.
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        // Room's check that this blocking call is not made inside a suspending (coroutine)
        // transaction.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserID");
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "targetId");
            final int _cursorIndexOfMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "messageUid");
            final int _cursorIndexOfObjectName = CursorUtil.getColumnIndexOrThrow(_cursor, "objectName");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationType");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            // Sized from the row count; an empty page gives an empty list, not null.
            final List<VeldaTorEntity> _result = new ArrayList<VeldaTorEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VeldaTorEntity _item;
                _item = new VeldaTorEntity();
                final int _tmpId;
                // Same field-by-field mapping as the other reads: primitives without a NULL check,
                // strings as null when stored as NULL.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _item.setId(_tmpId);
                final String _tmpFromUserId;
                if (_cursor.isNull(_cursorIndexOfFromUserId)) {
                    _tmpFromUserId = null;
                } else {
                    _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
                }
                _item.setFromUserId(_tmpFromUserId);
                final String _tmpTargetId;
                if (_cursor.isNull(_cursorIndexOfTargetId)) {
                    _tmpTargetId = null;
                } else {
                    _tmpTargetId = _cursor.getString(_cursorIndexOfTargetId);
                }
                _item.setTargetId(_tmpTargetId);
                final String _tmpMessageUid;
                if (_cursor.isNull(_cursorIndexOfMessageUid)) {
                    _tmpMessageUid = null;
                } else {
                    _tmpMessageUid = _cursor.getString(_cursorIndexOfMessageUid);
                }
                _item.setMessageUid(_tmpMessageUid);
                final String _tmpObjectName;
                if (_cursor.isNull(_cursorIndexOfObjectName)) {
                    _tmpObjectName = null;
                } else {
                    _tmpObjectName = _cursor.getString(_cursorIndexOfObjectName);
                }
                _item.setObjectName(_tmpObjectName);
                final int _tmpConversationType;
                _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
                _item.setConversationType(_tmpConversationType);
                final String _tmpChannelId;
                if (_cursor.isNull(_cursorIndexOfChannelId)) {
                    _tmpChannelId = null;
                } else {
                    _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                }
                _item.setChannelId(_tmpChannelId);
                final long _tmpDateTime;
                _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
                _item.setDateTime(_tmpDateTime);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cursor and pooled query are released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts every entity in one transaction: if any insert throws, endTransaction runs without
     * success and none of the list is kept. An empty list commits nothing.
     */
    @Override
    public void insertVeldaTorList(List<VeldaTorEntity> veldaTorEntities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfVeldaTorEntity.insert(veldaTorEntities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * No type converters are needed, because every column maps to a String, int or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
