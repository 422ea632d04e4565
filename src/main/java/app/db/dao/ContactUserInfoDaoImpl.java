/*
 * Reads and writes rows of the contact_user_info_entity table through a RoomDatabase. The
 * constructor builds one delete adapter and two update adapters once, and the batch methods reuse
 * them. Every write finds rows by the pair of region and phone_number and runs in its own
 * transaction, so a batch either commits whole or is rolled back whole. Each read maps cursor rows
 * to new ContactUserInfoEntity objects, looking up ten columns by name. Three of the reads are
 * blocking calls. observeUnlinkedContacts instead returns LiveData that runs its query again
 * whenever the table is invalidated.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.action.update.UpdateContactNamePhoneEntity;
import com.qualatec.im.db.action.update.UpdateContactUserPartInfoContactId;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class ContactUserInfoDaoImpl implements ContactUserInfoDao {
  /**
   * The database that every query and transaction here runs on; all three adapters are bound to
   * this same instance, so their statements take part in the transactions opened on it.
   */
  public final RoomDatabase __db;

  /**
   * Deletes one row per entity. Only the region and phone_number of the entity are read for this;
   * every other field is ignored.
   */
  public final EntityDeletionOrUpdateAdapter<ContactUserInfoEntity> __deletionAdapterOfContactUserInfoEntity;

  /**
   * Rewrites the local and display fields of a row found by region and phone_number, one statement
   * per UpdateContactNamePhoneEntity.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateContactNamePhoneEntity> __updateAdapterOfUpdateContactNamePhoneEntity;

  /**
   * Sets contact_id on a row found by region and phone_number, one statement per
   * UpdateContactUserPartInfoContactId.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoContactId> __updateAdapterOfUpdateContactUserPartInfoContactId;

  public ContactUserInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfContactUserInfoEntity = new EntityDeletionOrUpdateAdapter<ContactUserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // A null region or phone number is bound as NULL. Because NULL = NULL is not true in SQL,
        // such an entity matches and deletes no row.
        return "DELETE FROM `contact_user_info_entity` WHERE `region` = ? AND `phone_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactUserInfoEntity value) {
        if (value.getRegion() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
      }
    };
    this.__updateAdapterOfUpdateContactNamePhoneEntity = new EntityDeletionOrUpdateAdapter<UpdateContactNamePhoneEntity>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT stops the statement if a constraint is violated and throws. The
        // exception then leaves updateContactNamePhone before setTransactionSuccessful, so the
        // whole batch is rolled back.
        return "UPDATE OR ABORT `contact_user_info_entity` SET `local_phone_number` = ?,`region` = ?,`phone_number` = ?,`local_name` = ?,`first_char` = ?,`contact_id` = ? WHERE `region` = ? AND `phone_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateContactNamePhoneEntity value) {
        if (value.getLocalPhoneNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalPhoneNumber());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        if (value.getLocalName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocalName());
        }
        if (value.getFirstChar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFirstChar());
        }
        // contact_id comes from a primitive getter, so it is bound directly with no null branch,
        // unlike the string placeholders.
        stmt.bindLong(6, value.getContactId());
        // Placeholders 7 and 8 take the WHERE values from the same getters as 2 and 3. The row is
        // therefore found by its current region and phone number and keeps them, and only the
        // other four columns change in effect.
        if (value.getRegion() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhoneNumber());
        }
      }
    };
    this.__updateAdapterOfUpdateContactUserPartInfoContactId = new EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoContactId>(__db) {
      @Override
      public String createQuery() {
        // The SET and WHERE clauses again share the region and phone values, so in effect only
        // contact_id changes. ABORT on a constraint violation throws out of updateContactIds and
        // rolls back its batch.
        return "UPDATE OR ABORT `contact_user_info_entity` SET `region` = ?,`phone_number` = ?,`contact_id` = ? WHERE `region` = ? AND `phone_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateContactUserPartInfoContactId value) {
        if (value.getRegion() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPhoneNumber());
        }
        // Placeholder 3 is the only value that differs from the lookup key; placeholders 4 and 5
        // repeat 1 and 2 for the WHERE clause.
        stmt.bindLong(3, value.getContactId());
        if (value.getRegion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
      }
    };
  }

  @Override
  public int updateContactIds(List<UpdateContactUserPartInfoContactId> userParts) {
    // Fails at once if a suspending transaction is active, because this blocking call opens its
    // own transaction with beginTransaction.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfUpdateContactUserPartInfoContactId.handleMultiple(userParts);
      // Reached only when every item's statement ran without throwing. If it is skipped,
      // endTransaction rolls back every change made in this call.
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      // Runs on both success and failure so the transaction is always closed on this thread.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteContacts(Collection<ContactUserInfoEntity> contactUserInfoEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfContactUserInfoEntity.handleMultiple(contactUserInfoEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ContactUserInfoEntity>> observeUnlinkedContacts() {
    final String _sql = "SELECT * FROM contact_user_info_entity WHERE user_id is null";
    // The statement is acquired once and shared by every rerun of call(). For that reason it is
    // released in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells the invalidation tracker which table to watch. false means the
    // query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"contact_user_info_entity"}, false, new Callable<List<ContactUserInfoEntity>>() {
      @Override
      public List<ContactUserInfoEntity> call() throws Exception {
        // A new cursor is opened on each run; the null means no cancellation signal is given.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the SELECT * column order does not matter. A
          // missing column throws instead of reading the wrong data.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
          final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
          final int _cursorIndexOfFirstChar = CursorUtil.getColumnIndexOrThrow(_cursor, "first_char");
          final int _cursorIndexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "local_phone_number");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          // The list is presized to the row count; an empty table yields an empty list, never
          // null.
          final List<ContactUserInfoEntity> _result = new ArrayList<ContactUserInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactUserInfoEntity _item;
            _item = new ContactUserInfoEntity();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpLocalName;
            if (_cursor.isNull(_cursorIndexOfLocalName)) {
              _tmpLocalName = null;
            } else {
              _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
            }
            _item.setLocalName(_tmpLocalName);
            final String _tmpFirstChar;
            if (_cursor.isNull(_cursorIndexOfFirstChar)) {
              _tmpFirstChar = null;
            } else {
              _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
            }
            _item.setFirstChar(_tmpFirstChar);
            final String _tmpLocalPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfLocalPhoneNumber)) {
              _tmpLocalPhoneNumber = null;
            } else {
              _tmpLocalPhoneNumber = _cursor.getString(_cursorIndexOfLocalPhoneNumber);
            }
            _item.setLocalPhoneNumber(_tmpLocalPhoneNumber);
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            _item.setRegion(_tmpRegion);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _item.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpHashCode;
            if (_cursor.isNull(_cursorIndexOfHashCode)) {
              _tmpHashCode = null;
            } else {
              _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            }
            _item.setHashCode(_tmpHashCode);
            // version and contact_id are read with getLong and no null check, unlike the string
            // columns before them.
            _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
            _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must survive for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the shared statement to Room's pool once the Callable is collected, which ends
        // its use across reruns.
        _statement.release();
      }
    });
  }

  @Override
  public void updateContactNamePhone(List<UpdateContactNamePhoneEntity> updateContactNamePhoneEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateContactNamePhoneEntity.handleMultiple(updateContactNamePhoneEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ContactUserInfoEntity> getAllContacts() {
    final String _sql = "SELECT * FROM contact_user_info_entity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
      final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
      final int _cursorIndexOfFirstChar = CursorUtil.getColumnIndexOrThrow(_cursor, "first_char");
      final int _cursorIndexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "local_phone_number");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      // An empty table gives an empty list; the loop body never runs.
      final List<ContactUserInfoEntity> _result = new ArrayList<ContactUserInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactUserInfoEntity _item;
        _item = new ContactUserInfoEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        _item.setPortraitUri(_tmpPortraitUri);
        final String _tmpLocalName;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
        }
        _item.setLocalName(_tmpLocalName);
        final String _tmpFirstChar;
        if (_cursor.isNull(_cursorIndexOfFirstChar)) {
          _tmpFirstChar = null;
        } else {
          _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
        }
        _item.setFirstChar(_tmpFirstChar);
        final String _tmpLocalPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfLocalPhoneNumber)) {
          _tmpLocalPhoneNumber = null;
        } else {
          _tmpLocalPhoneNumber = _cursor.getString(_cursorIndexOfLocalPhoneNumber);
        }
        _item.setLocalPhoneNumber(_tmpLocalPhoneNumber);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _item.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpHashCode;
        if (_cursor.isNull(_cursorIndexOfHashCode)) {
          _tmpHashCode = null;
        } else {
          _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
        }
        _item.setHashCode(_tmpHashCode);
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData query, this statement is used once, so it is released together with
      // the cursor.
      _statement.release();
    }
  }

  @Override
  public List<ContactUserInfoEntity> getUnlinkedContacts() {
    final String _sql = "SELECT * FROM contact_user_info_entity WHERE user_id is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
      final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
      final int _cursorIndexOfFirstChar = CursorUtil.getColumnIndexOrThrow(_cursor, "first_char");
      final int _cursorIndexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "local_phone_number");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final List<ContactUserInfoEntity> _result = new ArrayList<ContactUserInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactUserInfoEntity _item;
        _item = new ContactUserInfoEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        _item.setPortraitUri(_tmpPortraitUri);
        final String _tmpLocalName;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
        }
        _item.setLocalName(_tmpLocalName);
        final String _tmpFirstChar;
        if (_cursor.isNull(_cursorIndexOfFirstChar)) {
          _tmpFirstChar = null;
        } else {
          _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
        }
        _item.setFirstChar(_tmpFirstChar);
        final String _tmpLocalPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfLocalPhoneNumber)) {
          _tmpLocalPhoneNumber = null;
        } else {
          _tmpLocalPhoneNumber = _cursor.getString(_cursorIndexOfLocalPhoneNumber);
        }
        _item.setLocalPhoneNumber(_tmpLocalPhoneNumber);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _item.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpHashCode;
        if (_cursor.isNull(_cursorIndexOfHashCode)) {
          _tmpHashCode = null;
        } else {
          _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
        }
        _item.setHashCode(_tmpHashCode);
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactUserInfoEntity> searchContacts(String searchTextOne) {
    final String _sql = "SELECT * FROM contact_user_info_entity WHERE user_id is null AND ((contact_user_info_entity.phone_number LIKE '%'|| ? ||'%') OR (contact_user_info_entity.local_name LIKE '%'|| ? ||'%')) ";
    // Two placeholders are declared because the phone and name tests each take their own copy of
    // the argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (searchTextOne == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTextOne);
    }
    // Index 2 is the local_name pattern, bound from the same value as index 1.
    _argIndex = 2;
    if (searchTextOne == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchTextOne);
    }
    // Arguments are bound before this check, so a failing assertion still leaves the acquired
    // statement unreleased.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
      final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
      final int _cursorIndexOfFirstChar = CursorUtil.getColumnIndexOrThrow(_cursor, "first_char");
      final int _cursorIndexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "local_phone_number");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final List<ContactUserInfoEntity> _result = new ArrayList<ContactUserInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactUserInfoEntity _item;
        _item = new ContactUserInfoEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        _item.setPortraitUri(_tmpPortraitUri);
        final String _tmpLocalName;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
        }
        _item.setLocalName(_tmpLocalName);
        final String _tmpFirstChar;
        if (_cursor.isNull(_cursorIndexOfFirstChar)) {
          _tmpFirstChar = null;
        } else {
          _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
        }
        _item.setFirstChar(_tmpFirstChar);
        final String _tmpLocalPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfLocalPhoneNumber)) {
          _tmpLocalPhoneNumber = null;
        } else {
          _tmpLocalPhoneNumber = _cursor.getString(_cursorIndexOfLocalPhoneNumber);
        }
        _item.setLocalPhoneNumber(_tmpLocalPhoneNumber);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _item.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpHashCode;
        if (_cursor.isNull(_cursorIndexOfHashCode)) {
          _tmpHashCode = null;
        } else {
          _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
        }
        _item.setHashCode(_tmpHashCode);
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list means this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
