/*
 * Stores and reads rows of message_with_link_entity, each keyed by conversation type, target id,
 * channel id and message uid and carrying a send time. Inserts go through one shared insertion
 * adapter that replaces rows on conflict. Single-row deletes reuse one shared compiled statement,
 * while batch deletes build their SQL to fit the number of uids. The two finders bind the same
 * three scope values, sort by send_time descending and map each cursor row back into an entity.
 * Every write runs in its own transaction on the given RoomDatabase, and every method checks first
 * that it is not inside a suspending transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.dbentity.MessageWithLinkEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class MessageWithLinkDaoImpl implements MessageWithLinkDao {
    /**
     * Database that supplies each transaction, compiled statement and cursor used here; the
     * adapters and shared statement below are bound to it as well.
     */
    public final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by insert and insertAll, so both write with the
     * same INSERT OR REPLACE statement and the same binding order.
     */
    public final EntityInsertionAdapter<MessageWithLinkEntity> __insertionAdapterOfMessageWithLinkEntity;

    /**
     * A single compiled DELETE that deleteByUid borrows with acquire and must hand back with
     * release after each use.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

    /**
     * Only builds the adapter and the shared statement; no SQL runs until a DAO method is called.
     */
    public MessageWithLinkDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMessageWithLinkEntity = new EntityInsertionAdapter<MessageWithLinkEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes a write that hits a uniqueness conflict replace the existing
                // row instead of failing, so inserting the same message twice leaves one row
                // holding the newer values.
                return "INSERT OR REPLACE INTO `message_with_link_entity` (`message_uid`,`target_id`,`channel_id`,`conversation_type`,`send_time`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MessageWithLinkEntity value) {
                // The three string columns bind NULL when the getter returns null, because binding
                // a null string directly is not allowed.
                if (value.getMessageUid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getMessageUid());
                }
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
                // The conversation type and send time are primitives, so they always bind as
                // integers with no null case; the int type is widened to long.
                stmt.bindLong(4, value.getConversationType());
                stmt.bindLong(5, value.getSendTime());
            }
        };
        this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameters are bound in the order type, target, channel, uid. In SQL a
                // comparison with NULL is never true, so a null argument makes the statement match
                // no rows.
                final String _query = "DELETE FROM message_with_link_entity WHERE conversation_type =? AND target_id=? AND channel_id=? AND message_uid=?";
                return _query;
            }
        };
    }

    @Override
    public void insert(MessageWithLinkEntity message) {
        // Fails fast when called from inside a suspending transaction, where a blocking call on
        // this thread could deadlock.
        __db.assertNotSuspendingTransaction();
        // The transaction commits only if setTransactionSuccessful is reached. An exception thrown
        // by the adapter skips that call, and endTransaction in the finally block then rolls the
        // write back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMessageWithLinkEntity.insert(message);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<MessageWithLinkEntity> messageList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is written inside one transaction, so if any row fails, none of the
            // rows are kept.
            __insertionAdapterOfMessageWithLinkEntity.insert(messageList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByUid(int conversationType, String targetId, String channelId, String messageUid) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared statement; a caller that arrives while it is in use gets a separately
        // compiled copy instead.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, conversationType);
        _argIndex = 2;
        // Same null-to-bindNull rule as the adapter. Index 1 always holds the conversation type,
        // so the strings start at index 2.
        if (targetId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, targetId);
        }
        _argIndex = 3;
        if (channelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, channelId);
        }
        _argIndex = 4;
        if (messageUid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, messageUid);
        }
        // The transaction opens only after binding, so a binding error cannot leave a transaction
        // open.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The release sits in finally so the shared statement goes back even when the delete
            // throws; without it, every later call would compile a fresh copy.
            __preparedStmtOfDeleteByUid.release(_stmt);
        }
    }

    @Override
    public void deleteByUids(int conversationType, String targetId, String channelId,
                             List<String> uidList) {
        __db.assertNotSuspendingTransaction();
        // The SQL text depends on how many uids are passed, so it is built and compiled on each
        // call rather than kept as a shared statement.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM message_with_link_entity WHERE conversation_type =");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND target_id=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND channel_id=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND message_uid IN(");
        final int _inputSize = uidList.size();
        // Adds one comma-separated ? per uid, so three uids give "message_uid IN(?,?,?)", filled
        // at indexes 4, 5 and 6 by the loop below.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, conversationType);
        _argIndex = 2;
        if (targetId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, targetId);
        }
        _argIndex = 3;
        if (channelId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, channelId);
        }
        _argIndex = 4;
        // The uids bind in list order, starting right after the three fixed parameters; _argIndex
        // ends at 4 plus the list size. A duplicate uid only repeats a value inside IN and deletes
        // nothing extra.
        for (String _item : uidList) {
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
    public List<MessageWithLinkEntity> findRecent(int conversationType, String targetId, String channelId, int limit) {
        // Newest rows come first. LIMIT is bound as a parameter, so one SQL text serves every page
        // size.
        final String _sql = "SELECT * FROM message_with_link_entity WHERE conversation_type =? AND target_id=? AND channel_id=? ORDER by send_time DESC LIMIT ?";
        // Takes a pooled query object with four argument slots, matching the four ? in the SQL; it
        // is returned to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, conversationType);
        _argIndex = 2;
        if (targetId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, targetId);
        }
        _argIndex = 3;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        _argIndex = 4;
        // SQLite treats a negative LIMIT as no upper bound, so a negative value returns every
        // matching row.
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        // Runs the query directly on the database without copying the cursor and without a
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // SELECT * leaves the column order to the table definition, so each column is looked
            // up by name. A missing column throws before any row is read.
            final int _cursorIndexOfMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_uid");
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
            // Sized from the row count, so the list does not need to grow; no matching rows gives
            // an empty list, never null.
            final List<MessageWithLinkEntity> _result = new ArrayList<MessageWithLinkEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageWithLinkEntity _item;
                _item = new MessageWithLinkEntity();
                final String _tmpMessageUid;
                // The string columns are checked for NULL so that an absent value stays null in
                // the entity instead of whatever getString would return.
                if (_cursor.isNull(_cursorIndexOfMessageUid)) {
                    _tmpMessageUid = null;
                } else {
                    _tmpMessageUid = _cursor.getString(_cursorIndexOfMessageUid);
                }
                _item.setMessageUid(_tmpMessageUid);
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
                final int _tmpConversationType;
                // The integer columns are read without a NULL check, matching the primitive fields
                // they fill.
                _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
                _item.setConversationType(_tmpConversationType);
                final long _tmpSendTime;
                _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
                _item.setSendTime(_tmpSendTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, and both happen
            // even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MessageWithLinkEntity> findBefore(int conversationType, String targetId,
                                                  String channelId, int limit,
                                                  long startTime) {
        // The strict less-than lets callers page backward: passing the oldest send_time from the
        // previous page returns older rows only. If that page ended at send_time 1000, rows at
        // 1000 are not returned again, and neither are other rows that share that exact time.
        final String _sql = "SELECT * FROM message_with_link_entity WHERE conversation_type =? AND target_id=? AND channel_id=? AND send_time <? ORDER by send_time DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, conversationType);
        _argIndex = 2;
        if (targetId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, targetId);
        }
        _argIndex = 3;
        if (channelId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, channelId);
        }
        _argIndex = 4;
        // The fourth slot is the time bound and the fifth is the limit, matching the order of the
        // ? in the SQL.
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 5;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_uid");
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
            final int _cursorIndexOfConversationType = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_type");
            final int _cursorIndexOfSendTime = CursorUtil.getColumnIndexOrThrow(_cursor, "send_time");
            final List<MessageWithLinkEntity> _result = new ArrayList<MessageWithLinkEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MessageWithLinkEntity _item;
                _item = new MessageWithLinkEntity();
                final String _tmpMessageUid;
                if (_cursor.isNull(_cursorIndexOfMessageUid)) {
                    _tmpMessageUid = null;
                } else {
                    _tmpMessageUid = _cursor.getString(_cursorIndexOfMessageUid);
                }
                _item.setMessageUid(_tmpMessageUid);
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
                final int _tmpConversationType;
                _tmpConversationType = _cursor.getInt(_cursorIndexOfConversationType);
                _item.setConversationType(_tmpConversationType);
                final long _tmpSendTime;
                _tmpSendTime = _cursor.getLong(_cursorIndexOfSendTime);
                _item.setSendTime(_tmpSendTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because every column here maps to a plain string or number and needs
     * no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
