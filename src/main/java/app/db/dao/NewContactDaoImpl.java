/*
 * Carries out NewContactDao against a RoomDatabase. Writes to new_contact_user_info_entity go
 * through a replacing insertion adapter, a deletion adapter keyed on user_id, or one shared
 * delete-all statement, each inside its own transaction. The contact-book query is wrapped in
 * LiveData that reruns whenever any of the three joined tables changes. It maps columns by fixed
 * position into ContactBookUserInfo.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.dbentity.NewContactUserInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NewContactDaoImpl implements NewContactDao {
    public final RoomDatabase __db;

    /**
     * Shared by insertContact and insertContacts; it writes only user_id and new_contact.
     */
    public final EntityInsertionAdapter<NewContactUserInfoEntity> __insertionAdapterOfNewContactUserInfoEntity;

    /**
     * Matches rows on user_id alone, so any other field of the entity passed in has no effect on
     * which row is deleted.
     */
    public final EntityDeletionOrUpdateAdapter<NewContactUserInfoEntity> __deletionAdapterOfNewContactUserInfoEntity;

    /**
     * Borrowed and released on each deleteAllContacts call instead of being compiled each time.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllContacts;

    public NewContactDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNewContactUserInfoEntity = new EntityInsertionAdapter<NewContactUserInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // A second insert for the same user_id replaces the first row when user_id is the
                // key that conflicts.
                return "INSERT OR REPLACE INTO `new_contact_user_info_entity` (`user_id`,`new_contact`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewContactUserInfoEntity value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                // The new-contact flag binds as an integer and has no null case.
                stmt.bindLong(2, value.getIsNewContact());
            }
        };
        this.__deletionAdapterOfNewContactUserInfoEntity = new EntityDeletionOrUpdateAdapter<NewContactUserInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // A null user_id binds NULL, and since NULL never equals anything, such an entity
                // deletes no row.
                return "DELETE FROM `new_contact_user_info_entity` WHERE `user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NewContactUserInfoEntity value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
            }
        };
        this.__preparedStmtOfDeleteAllContacts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM new_contact_user_info_entity";
                return _query;
            }
        };
    }

    @Override
    public void insertContact(NewContactUserInfoEntity contact) {
        // Fails fast when called from inside a suspending transaction; the insert below then
        // commits or rolls back as one unit.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNewContactUserInfoEntity.insert(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertContacts(List<NewContactUserInfoEntity> contactList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNewContactUserInfoEntity.insert(contactList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteContacts(Collection<NewContactUserInfoEntity> contact) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Binds and runs the delete once per entity, all inside this one transaction; an empty
            // collection deletes nothing but still commits.
            __deletionAdapterOfNewContactUserInfoEntity.handleMultiple(contact);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAllContacts() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts, and the finally block returns
        // it after the transaction ends, whether or not the delete succeeded.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllContacts.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllContacts.release(_stmt);
        }
    }

    @Override
    public LiveData<List<ContactBookUserInfo>> getContactBookUsers() {
        // The column order here is what the positional reads below depend on: 0 new_contact, 1
        // user_id, 2 contact_id, and so on up to 10 version. Reordering the select list without
        // changing those indexes would put values into the wrong fields.
        final String _sql = "SELECT new_contact_user_info_entity.new_contact,new_contact_user_info_entity.user_id,contact_user_info_entity.contact_id, contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM new_contact_user_info_entity LEFT JOIN user_info_entity ON user_info_entity.user_id = new_contact_user_info_entity.user_id LEFT JOIN contact_user_info_entity ON new_contact_user_info_entity.user_id = contact_user_info_entity.user_id WHERE new_contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 GROUP BY new_contact_user_info_entity.user_id ";
        // No arguments are bound. The query object is held for the lifetime of the returned
        // LiveData rather than released after one run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The three names are the tables whose changes cause the query to run again. The false
        // flag means each run is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"new_contact_user_info_entity", "user_info_entity", "contact_user_info_entity"}, false, new Callable<List<ContactBookUserInfo>>() {
            @Override
            public List<ContactBookUserInfo> call() throws Exception {
                // Runs each time the LiveData is refreshed, producing a new list on every run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<ContactBookUserInfo> _result = new ArrayList<ContactBookUserInfo>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ContactBookUserInfo _item;
                        _item = new ContactBookUserInfo();
                        final int _tmpIsNewContact;
                        // The integer columns are read without a NULL check, so the values depend
                        // on what the cursor returns for NULL.
                        _tmpIsNewContact = _cursor.getInt(0);
                        _item.setIsNewContact(_tmpIsNewContact);
                        final String _tmpUserId;
                        if (_cursor.isNull(1)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(1);
                        }
                        _item.setUserId(_tmpUserId);
                        final long _tmpContactId;
                        // contact_id comes from the left-joined contact table, so for a user with
                        // no contact row this reads a NULL column as a long.
                        _tmpContactId = _cursor.getLong(2);
                        _item.setContactId(_tmpContactId);
                        final String _tmpRegion;
                        if (_cursor.isNull(3)) {
                            _tmpRegion = null;
                        } else {
                            _tmpRegion = _cursor.getString(3);
                        }
                        _item.setRegion(_tmpRegion);
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(4)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(4);
                        }
                        _item.setPhoneNumber(_tmpPhoneNumber);
                        final String _tmpLocalName;
                        if (_cursor.isNull(5)) {
                            _tmpLocalName = null;
                        } else {
                            _tmpLocalName = _cursor.getString(5);
                        }
                        _item.setLocalName(_tmpLocalName);
                        final String _tmpPortraitUri;
                        if (_cursor.isNull(6)) {
                            _tmpPortraitUri = null;
                        } else {
                            _tmpPortraitUri = _cursor.getString(6);
                        }
                        _item.setPortraitUri(_tmpPortraitUri);
                        final String _tmpName;
                        if (_cursor.isNull(7)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(7);
                        }
                        _item.setName(_tmpName);
                        final String _tmpFirstChar;
                        if (_cursor.isNull(8)) {
                            _tmpFirstChar = null;
                        } else {
                            _tmpFirstChar = _cursor.getString(8);
                        }
                        _item.setFirstChar(_tmpFirstChar);
                        final String _tmpLocalPhoneNumber;
                        if (_cursor.isNull(9)) {
                            _tmpLocalPhoneNumber = null;
                        } else {
                            _tmpLocalPhoneNumber = _cursor.getString(9);
                        }
                        _item.setLocalPhoneNumber(_tmpLocalPhoneNumber);
                        final long _tmpVersion;
                        // The last positional column; its index must stay at 10 to match the
                        // select list.
                        _tmpVersion = _cursor.getLong(10);
                        _item.setVersion(_tmpVersion);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, but the statement stays open because
                    // later runs reuse it.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The pooled query object goes back only when this callable is finalized, since
                // each LiveData refresh needs it again.
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list because no column here needs a type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
