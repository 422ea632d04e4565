/*
 * Implements ContactUploadFailedDao directly on a RoomDatabase for the
 * upload_contact_failed_entity table, which stores contacts by name, hash and upload type. Writes
 * go through a reusable insertion adapter, a shared delete statement or a statement built per
 * call, each inside its own transaction. Reads bind the type to a pooled query and map the cursor
 * by column position. The constructor builds the adapter and shared statement that the methods
 * rely on.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.action.query.ContactPhoneEntity;
import com.qualatec.im.db.dbentity.UploadFailedContactPhoneEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UploadFailedContactDaoImpl implements ContactUploadFailedDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<UploadFailedContactPhoneEntity> __insertionAdapterOfUploadFailedContactPhoneEntity;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public UploadFailedContactDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // INSERT OR REPLACE overwrites a row that conflicts on the table's key instead of raising
        // an error.
        this.__insertionAdapterOfUploadFailedContactPhoneEntity = new EntityInsertionAdapter<UploadFailedContactPhoneEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `upload_contact_failed_entity` (`contact_name`,`contact_hash`,`contact_upload_type`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UploadFailedContactPhoneEntity value) {
                // Placeholders are 1-based and follow the column list: 1 is name, 2 is hash, 3 is
                // type. Null strings are bound explicitly with bindNull.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getPhoneHash() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPhoneHash());
                }
                stmt.bindLong(3, value.getContactUploadType());
            }
        };
        // Compiled once and handed out through acquire and release, so repeated deleteAll calls
        // reuse one statement.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM upload_contact_failed_entity";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<UploadFailedContactPhoneEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All rows are inserted within one transaction, so a failure partway leaves none of
            // the list written.
            __insertionAdapterOfUploadFailedContactPhoneEntity.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so the shared statement returns to Room even when the delete
            // throws.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteByContactHashes(final List<String> list) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM upload_contact_failed_entity WHERE contact_hash in (");
        // One placeholder per hash; for a list of 3 the SQL ends "contact_hash in (?,?,?)" and the
        // loop binds indices 1 to 3 in list order.
        final int _inputSize = list.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh on each call because the placeholder count depends on the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : list) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex += 1;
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
    public List<ContactPhoneEntity> getContactsByUploadType(final int type) {
        final String _sql = "SELECT contact_name,contact_hash FROM upload_contact_failed_entity where contact_upload_type =?";
        // Borrows a pooled query sized for one argument; the finally block returns it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Pre-sized from the row count; when no rows match the type, the result is an empty
            // list, not null.
            final List<ContactPhoneEntity> _result = new ArrayList<ContactPhoneEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ContactPhoneEntity _item;
                _item = new ContactPhoneEntity();
                final String _tmpName;
                // Indices 0 and 1 follow the SELECT order: contact_name, then contact_hash.
                if (_cursor.isNull(0)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(0);
                }
                _item.setName(_tmpName);
                final String _tmpPhoneHash;
                if (_cursor.isNull(1)) {
                    _tmpPhoneHash = null;
                } else {
                    _tmpPhoneHash = _cursor.getString(1);
                }
                _item.setPhoneHash(_tmpPhoneHash);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // No type converters are needed, since every column maps to a string or a number.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
