/*
 * Stores and reads per-conversation message drafts in the draft_messages table through Room. The
 * constructor builds two reusable SQL objects tied to the given database: an insert adapter that
 * writes all six columns with INSERT OR REPLACE, and a shared DELETE keyed on conversation_key.
 * insert runs the adapter inside its own transaction. getDraftsByConversation maps each matching
 * row back into a DraftMessageEntity. delete binds the key and executes the shared statement in a
 * transaction. All three are blocking calls, and Room's guard rejects them inside a suspending
 * transaction.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.dbentity.DraftMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DraftMessageDao2 implements DraftMessageDao {
    /**
     * Database that owns the two statement objects below and runs every query and transaction of
     * this class.
     */
    public final RoomDatabase __db;

    /**
     * Reused by insert for every entity; its SQL comes from createQuery and each entity's values
     * are filled in through bind.
     */
    public final EntityInsertionAdapter<DraftMessageEntity> __insertionAdapterOfDraftMessageEntity;

    /**
     * One compiled DELETE shared across calls; delete acquires it and must release it afterwards
     * so the next call can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByConversationKey;

    /**
     * Only builds the statement objects; no SQL runs until one of the methods below is called.
     */
    public DraftMessageDao2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDraftMessageEntity = new EntityInsertionAdapter<DraftMessageEntity>(__db) {
            @Override
            public String createQuery() {
                // With OR REPLACE, a row that collides with a stored one on a unique or
                // primary-key constraint replaces it instead of failing, so saving a draft again
                // with the same key values overwrites the old one.
                return "INSERT OR REPLACE INTO `draft_messages` (`target_id`,`message_uid`,`content`,`channel_id`,`conversation_key`,`datetime`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             DraftMessageEntity value) {
                // Placeholders 1 to 5 follow the column order of the INSERT. Each string is bound
                // as SQL NULL when absent, because bindString rejects null.
                if (value.getTargetId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getTargetId());
                }
                if (value.getMessageUid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMessageUid());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getContent());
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
                // datetime is a primitive long, so it is always bound and is never written as
                // NULL.
                stmt.bindLong(6, value.getDatetime());
            }
        };
        this.__preparedStmtOfDeleteByConversationKey = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM `draft_messages` WHERE conversation_key= (?)";
                return _query;
            }
        };
    }

    @Override
    public List<DraftMessageEntity> getDraftsByConversation(String conversationKey) {
        // Rows come back with the largest datetime first, e.g. drafts stamped 100, 300 and 200 are
        // returned as 300, 200, 100.
        final String _sql = "SELECT * FROM `draft_messages` WHERE conversation_key = (?) ORDER BY datetime DESC";
        // Pooled query object sized for one argument; it is released in the finally block so the
        // pool can hand it out again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null key is bound as NULL, and `conversation_key = NULL` is never true in SQL, so the
        // result is then an empty list.
        if (conversationKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, conversationKey);
        }
        // Room's check that this blocking call is not made inside a suspending (coroutine)
        // transaction.
        __db.assertNotSuspendingTransaction();
        // Runs the query directly, without copying the cursor and without a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, so the loop does not depend on the
            // column order of SELECT *; a missing column throws instead of reading the wrong
            // field.
            final int _cursorIndexOfTargetId = CursorUtil.getColumnIndexOrThrow(_cursor, "target_id");
            final int _cursorIndexOfMessageUid = CursorUtil.getColumnIndexOrThrow(_cursor, "message_uid");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
            final int _cursorIndexOfConversationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "conversation_key");
            final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
            // Sized from the row count; no matching rows gives an empty list, not null.
            final List<DraftMessageEntity> _result = new ArrayList<DraftMessageEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DraftMessageEntity _item;
                _item = new DraftMessageEntity();
                final String _tmpTargetId;
                // Each string column becomes null on the entity when its stored value is NULL.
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
                final String _tmpContent;
                if (_cursor.isNull(_cursorIndexOfContent)) {
                    _tmpContent = null;
                } else {
                    _tmpContent = _cursor.getString(_cursorIndexOfContent);
                }
                _item.setContent(_tmpContent);
                final String _tmpChannelId;
                if (_cursor.isNull(_cursorIndexOfChannelId)) {
                    _tmpChannelId = null;
                } else {
                    _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
                }
                _item.setChannelId(_tmpChannelId);
                final String _tmpConversationKey;
                if (_cursor.isNull(_cursorIndexOfConversationKey)) {
                    _tmpConversationKey = null;
                } else {
                    _tmpConversationKey = _cursor.getString(_cursorIndexOfConversationKey);
                }
                _item.setConversationKey(_tmpConversationKey);
                final long _tmpDatetime;
                // datetime is read as a primitive without a NULL check.
                _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
                _item.setDatetime(_tmpDatetime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(DraftMessageEntity draftMessageEntity) {
        // The write runs in its own transaction: if the adapter throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfDraftMessageEntity.insert(draftMessageEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(String conversationKey) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled DELETE; it is handed back in the finally block only after
        // the transaction has ended.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConversationKey.acquire();
        int _argIndex = 1;
        // A null key is bound as NULL; since `= NULL` never matches, nothing is deleted then.
        if (conversationKey == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, conversationKey);
        }
        __db.beginTransaction();
        try {
            // Removes every draft of the conversation, however many rows match; zero matches is
            // not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByConversationKey.release(_stmt);
        }
    }

    /**
     * No type converters are needed, because every column maps to a String or a long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
