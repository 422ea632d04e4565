/*
 * Stores and reads external-contact rows in the external_contact_entity table through Room,
 * joining user_info_entity, contact_user_info_entity and org_info when a read needs names,
 * portrait and organisation names. The constructor builds every statement adapter once over the
 * shared RoomDatabase. Each write then runs inside its own begin, mark-successful, end
 * transaction, so a list is either applied whole or rolled back. The blocking reads bind their
 * arguments into a pooled RoomSQLiteQuery, copy cursor columns by fixed position into result
 * objects, and hand the query back to the pool in a finally block. The LiveData reads keep their
 * query for the life of the returned LiveData and rerun it whenever Room reports a change to one
 * of the tables they name.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.action.query.PrivateExternalContactEntity;
import com.qualatec.im.db.action.update.UpdateExternalContactPartInfoEntity;
import com.qualatec.im.db.action.update.UpdateExternalContactPartInfoWithAdd;
import com.qualatec.im.db.action.update.UpdateExternalWithExternalListResponse;
import com.qualatec.im.db.dbentity.ExternalContactEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the ExternalContactDao contract on top of one RoomDatabase. The updates and the
 * status change locate a row by the triple of org_code, external_contact_user_id and
 * invite_user_id, while the list and count reads filter on org_code and invite_user_id only.
 */
public final class ExternalContactDaoImpl implements ExternalContactDao {
  /**
   * The database passed to the constructor. Every adapter, shared statement and query in this
   * class runs against it, and it also supplies the transactions and the invalidation tracker.
   */
  public final RoomDatabase __db;

  /**
   * Writes whole ExternalContactEntity rows with INSERT OR REPLACE. If a row conflicts with a
   * uniqueness constraint of the table, SQLite deletes the old row and inserts the new one in its
   * place.
   */
  public final EntityInsertionAdapter<ExternalContactEntity> __insertionAdapterOfExternalContactEntity;

  /**
   * Writes the same ten columns as the adapter above, but with INSERT OR IGNORE. A row that would
   * break a uniqueness constraint is skipped and the stored row is left as it was. insertContacts
   * uses this adapter.
   */
  public final EntityInsertionAdapter<ExternalContactEntity> __insertionAdapterOfExternalContactEntity_1;

  /**
   * Updates six columns and leaves the create and update time and user columns as they are.
   * updatePartInfoWithAdd uses it.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateExternalContactPartInfoWithAdd> __updateAdapterOfUpdateExternalContactPartInfoWithAdd;

  /**
   * Updates eight columns, the six identity and state columns plus create_time and update_time.
   * updateContactPartInfo uses it.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateExternalContactPartInfoEntity> __updateAdapterOfUpdateExternalContactPartInfoEntity;

  /**
   * Updates only the four identity columns and leaves type, status and the audit columns
   * unchanged. updateExternalList uses it.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateExternalWithExternalListResponse> __updateAdapterOfUpdateExternalWithExternalListResponse;

  /**
   * One compiled status UPDATE that Room reuses across calls; updateStatus must pair each acquire
   * with a release.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  public ExternalContactDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below fills placeholders 1 to 10 in the same order as the column list in
    // createQuery. Adding or moving a column means changing both together.
    this.__insertionAdapterOfExternalContactEntity = new EntityInsertionAdapter<ExternalContactEntity>(__db) {
      @Override
      public String createQuery() {
        // Which columns trigger the REPLACE depends on the table's keys and unique indexes, which
        // this SQL does not name.
        return "INSERT OR REPLACE INTO `external_contact_entity` (`org_code`,`external_org_id`,`external_contact_user_id`,`invite_user_id`,`type`,`status`,`create_time`,`create_user`,`update_time`,`update_user`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExternalContactEntity value) {
        // Each String column goes through the same null check because
        // SupportSQLiteStatement.bindString does not accept null; a null field is stored as SQL
        // NULL.
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getExternalOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalOrgId());
        }
        if (value.getExternalUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalUserId());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInviteUserId());
        }
        // type, status, create time and update time come from primitive getters and are bound with
        // bindLong with no null branch, so they can never be stored as NULL from here.
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getCreateTime());
        if (value.getCreateUser() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateUser());
        }
        stmt.bindLong(9, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdateUser());
        }
      }
    };
    // Has the same column list and binding order as the REPLACE adapter; only the conflict clause
    // in the SQL differs.
    this.__insertionAdapterOfExternalContactEntity_1 = new EntityInsertionAdapter<ExternalContactEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, inserting a list in which one entry clashes with an existing row still
        // inserts the other entries; the clash raises no error.
        return "INSERT OR IGNORE INTO `external_contact_entity` (`org_code`,`external_org_id`,`external_contact_user_id`,`invite_user_id`,`type`,`status`,`create_time`,`create_user`,`update_time`,`update_user`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExternalContactEntity value) {
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getExternalOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalOrgId());
        }
        if (value.getExternalUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalUserId());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInviteUserId());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getCreateTime());
        if (value.getCreateUser() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateUser());
        }
        stmt.bindLong(9, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdateUser());
        }
      }
    };
    // Placeholders 1 to 6 are the SET values and 7 to 9 are the WHERE key. handleMultiple runs
    // this statement once for each list element.
    this.__updateAdapterOfUpdateExternalContactPartInfoWithAdd = new EntityDeletionOrUpdateAdapter<UpdateExternalContactPartInfoWithAdd>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw. Inside handleAll that exception
        // skips setTransactionSuccessful, so the updates already made for the list are rolled
        // back.
        return "UPDATE OR ABORT `external_contact_entity` SET `org_code` = ?,`external_org_id` = ?,`external_contact_user_id` = ?,`invite_user_id` = ?,`type` = ?,`status` = ? WHERE `external_contact_user_id` = ? AND `org_code` = ? AND `invite_user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateExternalContactPartInfoWithAdd value) {
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getExternalOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalOrgId());
        }
        if (value.getExternalUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalUserId());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInviteUserId());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getStatus());
        // The WHERE values are read from the same getters as the SET values for
        // external_contact_user_id, org_code and invite_user_id. The key columns are therefore
        // rewritten to the values they already hold, and this update cannot move a row to a new
        // key.
        if (value.getExternalUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExternalUserId());
        }
        // If any of the three key getters returns null, the comparison in WHERE is NULL = NULL,
        // which SQL never treats as true. That element then updates no row.
        if (value.getOrgCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrgCode());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInviteUserId());
        }
      }
    };
    // Same matching as the previous adapter. It differs by also setting create_time and
    // update_time, so those columns come from the passed object, not from the stored row.
    this.__updateAdapterOfUpdateExternalContactPartInfoEntity = new EntityDeletionOrUpdateAdapter<UpdateExternalContactPartInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `external_contact_entity` SET `org_code` = ?,`external_org_id` = ?,`external_contact_user_id` = ?,`invite_user_id` = ?,`type` = ?,`status` = ?,`create_time` = ?,`update_time` = ? WHERE `external_contact_user_id` = ? AND `org_code` = ? AND `invite_user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateExternalContactPartInfoEntity value) {
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getExternalOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalOrgId());
        }
        if (value.getExternalUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalUserId());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInviteUserId());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getStatus());
        // Placeholders 7 and 8 carry the two time values and push the WHERE key to 9, 10 and 11.
        // Inserting a SET column shifts every later index.
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getUpdateTime());
        if (value.getExternalUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExternalUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrgCode());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInviteUserId());
        }
      }
    };
    // Refreshes the identity columns only. Since the key columns are also the WHERE key, the
    // visible effect is on external_org_id, and on the other three only where they already match.
    this.__updateAdapterOfUpdateExternalWithExternalListResponse = new EntityDeletionOrUpdateAdapter<UpdateExternalWithExternalListResponse>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `external_contact_entity` SET `org_code` = ?,`external_org_id` = ?,`external_contact_user_id` = ?,`invite_user_id` = ? WHERE `external_contact_user_id` = ? AND `org_code` = ? AND `invite_user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateExternalWithExternalListResponse value) {
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getExternalOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalOrgId());
        }
        if (value.getExternalUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalUserId());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInviteUserId());
        }
        // The WHERE part starts at index 5 because the four SET values take indexes 1 to 4.
        if (value.getExternalUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExternalUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrgCode());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInviteUserId());
        }
      }
    };
    // SharedSQLiteStatement compiles this SQL once and hands out the same statement while it is
    // free, so updateStatus avoids recompiling on each call.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SQL has four placeholders in the order status, org_code, external_contact_user_id,
        // invite_user_id, which is the order updateStatus binds them in.
        final String _query = "UPDATE external_contact_entity SET status = ? WHERE org_code =? AND external_contact_entity.external_contact_user_id = ? AND external_contact_entity.invite_user_id = ?";
        return _query;
      }
    };
  }

  // Gives the anonymous query callables access to the database.
  public static RoomDatabase getDatabase(ExternalContactDaoImpl dao) {
    return dao.__db;
  }

  /**
   * Returns no classes because every column in this DAO maps directly to String, int or long, and
   * no type converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertContacts(List<ExternalContactEntity> contactEntities) {
    // Room's guard against running this blocking call inside a suspending transaction on the same
    // thread; it throws instead of letting the call deadlock.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so many rows are committed together rather
    // than one commit per row.
    __db.beginTransaction();
    try {
      // Rows that clash with existing ones are silently skipped, so calling this again with the
      // same list leaves the table unchanged.
      __insertionAdapterOfExternalContactEntity_1.insert(contactEntities);
      __db.setTransactionSuccessful();
    } finally {
      // If insert threw, setTransactionSuccessful was never reached, and endTransaction rolls back
      // every row inserted so far.
      __db.endTransaction();
    }
  }

  @Override
  public void updateStatus(String orgCode, String externalUserId, String inviterUserId, int status) {
    // Sets status on the rows matching the org, external user and inviter triple. The number of
    // changed rows returned by executeUpdateDelete is dropped, so a call that matches nothing
    // raises no error.
    __db.assertNotSuspendingTransaction();
    // Takes the shared compiled statement. The release in the finally block must run on every
    // path, or later callers would compile a new statement each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
    // Status goes to index 1 because SET comes before WHERE in the SQL. For example,
    // updateStatus(A, U, I, 2) binds 2, A, U, I, in that order.
    _stmt.bindLong(1, status);
    bindString(_stmt, 2, orgCode);
    bindString(_stmt, 3, externalUserId);
    bindString(_stmt, 4, inviterUserId);
    // The transaction starts after binding. If the update throws, endTransaction rolls back
    // because setTransactionSuccessful was skipped.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so no other caller can rebind
      // it while this update is still running.
      __preparedStmtOfUpdateStatus.release(_stmt);
    }
  }

  /**
   * Turns a null argument into bindNull, which in a WHERE comparison makes that condition match no
   * row.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void updateExternalList(List<UpdateExternalWithExternalListResponse> contactEntities) {
    // Applies the identity-column update to each element in one transaction; elements whose key
    // matches no row are passed over.
    handleAll(__updateAdapterOfUpdateExternalWithExternalListResponse, contactEntities);
  }

  @Override
  public void updateContactPartInfo(List<UpdateExternalContactPartInfoEntity> partInfoEntity) {
    // Writes the eight columns, including both timestamps, for each element that matches a stored
    // row; the whole list shares one transaction.
    handleAll(__updateAdapterOfUpdateExternalContactPartInfoEntity, partInfoEntity);
  }

  @Override
  public void updatePartInfoWithAdd(List<UpdateExternalContactPartInfoWithAdd> partInfo) {
    // Writes the six columns without timestamps for each matching element, within one transaction.
    handleAll(__updateAdapterOfUpdateExternalContactPartInfoWithAdd, partInfo);
  }

  /** The whole list in one transaction: either every matched row changes or none does. */
  private <T> void handleAll(EntityDeletionOrUpdateAdapter<T> adapter, List<T> list) {
    // Shared by the three list updates. Callers get no count of changed rows, because the value
    // returned by handleMultiple is discarded.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Executes the adapter's UPDATE once for each element in list order. An exception from any
      // element ends the loop and leads to a rollback.
      adapter.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns one summary row per stored contact whose external user id is in the list and whose
   * org_code matches. It is a plain read with no transaction.
   */
  @Override
  public List<PrivateExternalContactEntity> findContactsByIds(ArrayList<String> externalUserIds,
      String orgCode) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // contact_user_info_entity is joined through user_info_entity.user_id, not the contact's id.
    // When a contact has no user_info_entity row, local_name is null even if a
    // contact_user_info_entity row exists. org_info is joined on external_org_id, as in the other
    // reads.
    _stringBuilder.append("SELECT user_info_entity.name,external_contact_entity.external_contact_user_id,external_contact_entity.org_code,external_contact_entity.invite_user_id,user_info_entity.portrait_uri,contact_user_info_entity.local_name,org_info.short_name FROM external_contact_entity LEFT JOIN user_info_entity ON external_contact_entity.external_contact_user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON external_contact_entity.external_org_id = org_info.org_code WHERE external_contact_entity.external_contact_user_id IN (");
    // The IN list gets one placeholder per id. With three ids the SQL ends in IN (?,?,?) AND
    // external_contact_entity.org_code = ?.
    final int _inputSize = externalUserIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND external_contact_entity.org_code = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    // The statement needs one argument per id plus one for the org code, so three ids need four
    // arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound from index 1 in list order. A null entry is bound as NULL and matches nothing,
    // because IN never finds NULL equal to NULL.
    for (String _externalUserId : externalUserIds) {
      if (_externalUserId == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _externalUserId);
      }
      _argIndex++;
    }
    // The org code follows the placeholders of the id list.
    _argIndex = 1 + _inputSize;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    // The guard runs after binding but before DBUtil.query, so a call from a suspending
    // transaction fails before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These positions follow the SELECT list: user_info_entity.name, id, org code, inviter,
      // portrait_uri, local_name, short_name. Reordering the SELECT requires changing these
      // numbers.
      final int _cursorIndexOfNickName = 0;
      final int _cursorIndexOfExternalUserId = 1;
      final int _cursorIndexOfOrgCode = 2;
      final int _cursorIndexOfInviteUid = 3;
      final int _cursorIndexOfAvatarUrl = 4;
      final int _cursorIndexOfLocalName = 5;
      final int _cursorIndexOfShortName = 6;
      // The list is sized to the cursor's row count. Duplicate ids in the argument do not
      // duplicate rows, but several joined rows for one contact would produce several entries.
      final List<PrivateExternalContactEntity> _result = new ArrayList<PrivateExternalContactEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrivateExternalContactEntity _item;
        _item = new PrivateExternalContactEntity();
        final String _tmpNickName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        }
        // The joined user name is stored as the nick name. When the contact has no
        // user_info_entity row, the LEFT JOIN makes this and the portrait null.
        _item.setNickName(_tmpNickName);
        final String _tmpExternalUserId;
        if (_cursor.isNull(_cursorIndexOfExternalUserId)) {
          _tmpExternalUserId = null;
        } else {
          _tmpExternalUserId = _cursor.getString(_cursorIndexOfExternalUserId);
        }
        _item.setExternalUserId(_tmpExternalUserId);
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _item.setOrgCode(_tmpOrgCode);
        final String _tmpInviteUid;
        if (_cursor.isNull(_cursorIndexOfInviteUid)) {
          _tmpInviteUid = null;
        } else {
          _tmpInviteUid = _cursor.getString(_cursorIndexOfInviteUid);
        }
        _item.setInviteUid(_tmpInviteUid);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _item.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpLocalName;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
        }
        _item.setLocalName(_tmpLocalName);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        // short_name comes from org_info joined on external_org_id, so it is null when the
        // contact's external org has no org_info row.
        _item.setShortName(_tmpShortName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to Room's pool even when mapping throws. After
      // release the statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one contact by org, inviter and external user, whatever its status, with user, local
   * and organisation names attached.
   */
  @Override
  public ExternalContactInfoEntity findContactInfo(String orgCode, String inviteUserId,
      String externalId) {
    // name, local_name, org_name and short_name are not qualified with a table, so SQLite resolves
    // each one to the single joined table that has that column. A column with the same name added
    // to another joined table would make the query fail as ambiguous.
    final String _sql = "SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,name,local_name,org_name,user_info_entity.portrait_uri,short_name FROM external_contact_entity LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) LEFT JOIN org_info ON (org_info.org_code = external_contact_entity.external_org_id) LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id WHERE (external_contact_entity.org_code =? AND external_contact_user_id =? AND external_contact_entity.invite_user_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (externalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalId);
    }
    _argIndex = 3;
    if (inviteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExternalContactUserId = 0;
      final int _cursorIndexOfCreateTime = 1;
      final int _cursorIndexOfOrgCode = 2;
      final int _cursorIndexOfCreateUser = 3;
      final int _cursorIndexOfExternalOrgId = 4;
      final int _cursorIndexOfInviteUserId = 5;
      final int _cursorIndexOfStatus = 6;
      final int _cursorIndexOfType = 7;
      final int _cursorIndexOfUpdateTime = 8;
      final int _cursorIndexOfUpdateUser = 9;
      final int _cursorIndexOfNickName = 10;
      final int _cursorIndexOfLocalName = 11;
      final int _cursorIndexOfOrgName = 12;
      final int _cursorIndexOfAvatarUrl = 13;
      final int _cursorIndexOfShortName = 14;
      final ExternalContactInfoEntity _result;
      // Only the first row is read. Without ORDER BY, if the joins yield several rows, which one
      // comes first is not defined.
      if(_cursor.moveToFirst()) {
        _result = new ExternalContactInfoEntity();
        final String _tmpExternalUserId;
        if (_cursor.isNull(_cursorIndexOfExternalContactUserId)) {
          _tmpExternalUserId = null;
        } else {
          _tmpExternalUserId = _cursor.getString(_cursorIndexOfExternalContactUserId);
        }
        _result.setExternalUserId(_tmpExternalUserId);
        final long _tmpCreateTime;
        // create_time, status, type and update_time are read without a null check because the
        // result object holds them as primitives.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _result.setCreateUser(_tmpCreateUser);
        final String _tmpExternalOrgId;
        if (_cursor.isNull(_cursorIndexOfExternalOrgId)) {
          _tmpExternalOrgId = null;
        } else {
          _tmpExternalOrgId = _cursor.getString(_cursorIndexOfExternalOrgId);
        }
        _result.setExternalOrgId(_tmpExternalOrgId);
        final String _tmpInviteUserId;
        if (_cursor.isNull(_cursorIndexOfInviteUserId)) {
          _tmpInviteUserId = null;
        } else {
          _tmpInviteUserId = _cursor.getString(_cursorIndexOfInviteUserId);
        }
        _result.setInviteUserId(_tmpInviteUserId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final long _tmpType;
        _tmpType = _cursor.getLong(_cursorIndexOfType);
        // type is read as a long here, while the insert and update adapters get it from their own
        // getters and bind it with bindLong.
        _result.setType(_tmpType);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        }
        _result.setUpdateUser(_tmpUpdateUser);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNickName);
        }
        // The joined user name goes to setName here, whereas findContactsByIds stores the same
        // column with setNickName.
        _result.setName(_tmpName);
        final String _tmpLocalName;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
        }
        _result.setLocalName(_tmpLocalName);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        _result.setOrgName(_tmpOrgName);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result.setPortraitUri(_tmpPortraitUri);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _result.setShortName(_tmpShortName);
      } else {
        // No matching row yields null instead of an empty object, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows for one org, external user and inviter whose status is above 0 and below 3;
   * with integer statuses that means 1 or 2.
   */
  @Override
  public int countActiveContacts(String orgCode, String clientUid, String externalId) {
    // count(1) always returns exactly one row, so the result is 0 rather than absent when nothing
    // matches.
    final String _sql = "SELECT count(1) FROM external_contact_entity WHERE (external_contact_entity.org_code =? AND external_contact_user_id =? AND external_contact_entity.invite_user_id = ? AND external_contact_entity.status < 3 AND external_contact_entity.status > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    // As in findContactInfo, externalId is bound second and clientUid third, which is not the
    // order of the parameters. clientUid is matched against invite_user_id.
    if (externalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalId);
    }
    _argIndex = 3;
    if (clientUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // This fallback to 0 only applies if the cursor has no row, which the count query does not
      // produce.
      if(_cursor.moveToFirst()) {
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
   * Returns a LiveData of all contacts with status above 0 and below 3 that belong to the org and
   * were invited by clientUid, oldest create_time first. The query is only prepared here and runs
   * later.
   */
  @Override
  public LiveData<List<ExternalContactInfoEntity>> observeContacts(String orgCode,
      String clientUid) {
    // The status range is the same one used by countActiveContacts, findActiveContactInfo,
    // listContacts, searchContacts and both count methods. Contacts with equal create_time come
    // back in no defined order.
    final String _sql = "SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,name,local_name,org_name,user_info_entity.portrait_uri,short_name FROM external_contact_entity LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) LEFT JOIN org_info ON org_info.org_code = external_contact_entity.external_org_id LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id WHERE external_contact_entity.org_code =? AND external_contact_entity.invite_user_id = ? AND external_contact_entity.status < 3 AND external_contact_entity.status > 0 ORDER BY external_contact_entity.create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (clientUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientUid);
    }
    // Room reruns the callable whenever any of the four named tables changes, so an edit to a user
    // name or org name also refreshes the list. The false argument means the query is not run
    // inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"external_contact_entity","user_info_entity","org_info","contact_user_info_entity"}, false, new Callable<List<ExternalContactInfoEntity>>() {
      @Override
      public List<ExternalContactInfoEntity> call() throws Exception {
        // Runs on Room's query executor each time the LiveData is active and invalidated. It
        // reuses the statement bound above, so every run uses the same orgCode and clientUid.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExternalContactUserId = 0;
          final int _cursorIndexOfCreateTime = 1;
          final int _cursorIndexOfOrgCode = 2;
          final int _cursorIndexOfCreateUser = 3;
          final int _cursorIndexOfExternalOrgId = 4;
          final int _cursorIndexOfInviteUserId = 5;
          final int _cursorIndexOfStatus = 6;
          final int _cursorIndexOfType = 7;
          final int _cursorIndexOfUpdateTime = 8;
          final int _cursorIndexOfUpdateUser = 9;
          final int _cursorIndexOfNickName = 10;
          final int _cursorIndexOfLocalName = 11;
          final int _cursorIndexOfOrgName = 12;
          final int _cursorIndexOfAvatarUrl = 13;
          final int _cursorIndexOfShortName = 14;
          // Each run builds a new list, so observers receive a fresh list on every refresh.
          final List<ExternalContactInfoEntity> _result = new ArrayList<ExternalContactInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExternalContactInfoEntity _item;
            _item = new ExternalContactInfoEntity();
            final String _tmpExternalUserId;
            if (_cursor.isNull(_cursorIndexOfExternalContactUserId)) {
              _tmpExternalUserId = null;
            } else {
              _tmpExternalUserId = _cursor.getString(_cursorIndexOfExternalContactUserId);
            }
            _item.setExternalUserId(_tmpExternalUserId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpOrgCode;
            if (_cursor.isNull(_cursorIndexOfOrgCode)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
            }
            _item.setOrgCode(_tmpOrgCode);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _item.setCreateUser(_tmpCreateUser);
            final String _tmpExternalOrgId;
            if (_cursor.isNull(_cursorIndexOfExternalOrgId)) {
              _tmpExternalOrgId = null;
            } else {
              _tmpExternalOrgId = _cursor.getString(_cursorIndexOfExternalOrgId);
            }
            _item.setExternalOrgId(_tmpExternalOrgId);
            final String _tmpInviteUserId;
            if (_cursor.isNull(_cursorIndexOfInviteUserId)) {
              _tmpInviteUserId = null;
            } else {
              _tmpInviteUserId = _cursor.getString(_cursorIndexOfInviteUserId);
            }
            _item.setInviteUserId(_tmpInviteUserId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpType;
            _tmpType = _cursor.getLong(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUpdateUser;
            if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
              _tmpUpdateUser = null;
            } else {
              _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
            }
            _item.setUpdateUser(_tmpUpdateUser);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _item.setName(_tmpNickName);
            final String _tmpLocalName;
            if (_cursor.isNull(_cursorIndexOfLocalName)) {
              _tmpLocalName = null;
            } else {
              _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
            }
            _item.setLocalName(_tmpLocalName);
            final String _tmpOrgName;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            }
            _item.setOrgName(_tmpOrgName);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _item.setPortraitUri(_tmpAvatarUrl);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _item.setShortName(_tmpShortName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run. The statement must stay usable for the next
          // invalidation, so it is not released here.
          _cursor.close();
        }
      }

      // The pooled statement goes back to Room only when the callable is garbage collected, which
      // keeps it reserved for as long as the LiveData can still run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same lookup, binding order and mapping as findContactInfo, plus the filter on status above 0
   * and below 3, so a contact outside that range gives null.
   */
  @Override
  public ExternalContactInfoEntity findActiveContactInfo(String orgCode, String clientUid,
      String externalId) {
    // Apart from the two status conditions this SQL matches findContactInfo; changes to the column
    // list must be made in both places along with the cursor indexes.
    final String _sql = "SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,name,local_name,org_name,user_info_entity.portrait_uri,short_name FROM external_contact_entity LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) LEFT JOIN org_info ON (org_info.org_code = external_contact_entity.external_org_id) LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id WHERE (external_contact_entity.org_code =? AND external_contact_user_id =? AND external_contact_entity.invite_user_id = ? AND external_contact_entity.status < 3 AND external_contact_entity.status > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (externalId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalId);
    }
    _argIndex = 3;
    // clientUid is bound to invite_user_id at index 3, after externalId at index 2.
    if (clientUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExternalContactUserId = 0;
      final int _cursorIndexOfCreateTime = 1;
      final int _cursorIndexOfOrgCode = 2;
      final int _cursorIndexOfCreateUser = 3;
      final int _cursorIndexOfExternalOrgId = 4;
      final int _cursorIndexOfInviteUserId = 5;
      final int _cursorIndexOfStatus = 6;
      final int _cursorIndexOfType = 7;
      final int _cursorIndexOfUpdateTime = 8;
      final int _cursorIndexOfUpdateUser = 9;
      final int _cursorIndexOfNickName = 10;
      final int _cursorIndexOfLocalName = 11;
      final int _cursorIndexOfOrgName = 12;
      final int _cursorIndexOfAvatarUrl = 13;
      final int _cursorIndexOfShortName = 14;
      final ExternalContactInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ExternalContactInfoEntity();
        final String _tmpExternalUserId;
        if (_cursor.isNull(_cursorIndexOfExternalContactUserId)) {
          _tmpExternalUserId = null;
        } else {
          _tmpExternalUserId = _cursor.getString(_cursorIndexOfExternalContactUserId);
        }
        _result.setExternalUserId(_tmpExternalUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _result.setCreateUser(_tmpCreateUser);
        final String _tmpExternalOrgId;
        if (_cursor.isNull(_cursorIndexOfExternalOrgId)) {
          _tmpExternalOrgId = null;
        } else {
          _tmpExternalOrgId = _cursor.getString(_cursorIndexOfExternalOrgId);
        }
        _result.setExternalOrgId(_tmpExternalOrgId);
        final String _tmpInviteUserId;
        if (_cursor.isNull(_cursorIndexOfInviteUserId)) {
          _tmpInviteUserId = null;
        } else {
          _tmpInviteUserId = _cursor.getString(_cursorIndexOfInviteUserId);
        }
        _result.setInviteUserId(_tmpInviteUserId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final long _tmpType;
        _tmpType = _cursor.getLong(_cursorIndexOfType);
        _result.setType(_tmpType);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        }
        _result.setUpdateUser(_tmpUpdateUser);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNickName);
        }
        _result.setName(_tmpName);
        final String _tmpLocalName;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
        }
        _result.setLocalName(_tmpLocalName);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        _result.setOrgName(_tmpOrgName);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result.setPortraitUri(_tmpPortraitUri);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _result.setShortName(_tmpShortName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The blocking form of observeContacts: same SQL, binding and mapping, run once on the calling
   * thread, with the statement released as soon as the list is built.
   */
  @Override
  public List<ExternalContactInfoEntity> listContacts(String orgCode, String clientUid) {
    final String _sql = "SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,name,local_name,org_name,user_info_entity.portrait_uri,short_name FROM external_contact_entity LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) LEFT JOIN org_info ON org_info.org_code = external_contact_entity.external_org_id LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id WHERE external_contact_entity.org_code =? AND external_contact_entity.invite_user_id = ? AND external_contact_entity.status < 3 AND external_contact_entity.status > 0 ORDER BY external_contact_entity.create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (clientUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientUid);
    }
    // This method checks for a suspending transaction, unlike the LiveData callables, because it
    // runs on the caller's thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExternalContactUserId = 0;
      final int _cursorIndexOfCreateTime = 1;
      final int _cursorIndexOfOrgCode = 2;
      final int _cursorIndexOfCreateUser = 3;
      final int _cursorIndexOfExternalOrgId = 4;
      final int _cursorIndexOfInviteUserId = 5;
      final int _cursorIndexOfStatus = 6;
      final int _cursorIndexOfType = 7;
      final int _cursorIndexOfUpdateTime = 8;
      final int _cursorIndexOfUpdateUser = 9;
      final int _cursorIndexOfNickName = 10;
      final int _cursorIndexOfLocalName = 11;
      final int _cursorIndexOfOrgName = 12;
      final int _cursorIndexOfAvatarUrl = 13;
      final int _cursorIndexOfShortName = 14;
      final List<ExternalContactInfoEntity> _result = new ArrayList<ExternalContactInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExternalContactInfoEntity _item;
        _item = new ExternalContactInfoEntity();
        final String _tmpExternalUserId;
        if (_cursor.isNull(_cursorIndexOfExternalContactUserId)) {
          _tmpExternalUserId = null;
        } else {
          _tmpExternalUserId = _cursor.getString(_cursorIndexOfExternalContactUserId);
        }
        _item.setExternalUserId(_tmpExternalUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _item.setOrgCode(_tmpOrgCode);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _item.setCreateUser(_tmpCreateUser);
        final String _tmpExternalOrgId;
        if (_cursor.isNull(_cursorIndexOfExternalOrgId)) {
          _tmpExternalOrgId = null;
        } else {
          _tmpExternalOrgId = _cursor.getString(_cursorIndexOfExternalOrgId);
        }
        _item.setExternalOrgId(_tmpExternalOrgId);
        final String _tmpInviteUserId;
        if (_cursor.isNull(_cursorIndexOfInviteUserId)) {
          _tmpInviteUserId = null;
        } else {
          _tmpInviteUserId = _cursor.getString(_cursorIndexOfInviteUserId);
        }
        _item.setInviteUserId(_tmpInviteUserId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final long _tmpType;
        _tmpType = _cursor.getLong(_cursorIndexOfType);
        _item.setType(_tmpType);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        }
        _item.setUpdateUser(_tmpUpdateUser);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfNickName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfNickName);
        }
        _item.setName(_tmpName);
        final String _tmpLocalName;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
        }
        _item.setLocalName(_tmpLocalName);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        _item.setOrgName(_tmpOrgName);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _item.setPortraitUri(_tmpPortraitUri);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item.setShortName(_tmpShortName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData of the contacts in the org invited by clientUid, with status above 0 and
   * below 3, whose joined phone number or user name contains query as a substring, oldest first.
   */
  @Override
  public LiveData<List<ExternalContactInfoEntity>> searchContacts(String orgCode, String clientUid,
      String query) {
    // '%' || ? || '%' wraps the query in wildcards, so a query of ab matches abc and cab.
    // Characters % and _ inside query act as wildcards too. A contact with no user_info_entity row
    // never matches, because both compared columns are then NULL.
    final String _sql = "SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,name,contact_user_info_entity.local_name,org_name,user_info_entity.portrait_uri,short_name FROM external_contact_entity LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) LEFT JOIN org_info ON org_info.org_code = external_contact_entity.external_org_id LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id WHERE (external_contact_entity.org_code =? AND external_contact_entity.invite_user_id = ? AND (user_info_entity.phone_number LIKE '%'|| ? ||'%' OR user_info_entity.name LIKE '%'|| ? ||'%') AND external_contact_entity.status < 3 AND external_contact_entity.status > 0) ORDER BY external_contact_entity.create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (clientUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientUid);
    }
    // The same query string is bound twice, once for each LIKE. If it is null, both concatenations
    // are NULL and no row matches.
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 4;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    // Like observeContacts, this reruns on changes to any of the four tables, so renaming a user
    // can add or remove that contact from the search result.
    return __db.getInvalidationTracker().createLiveData(new String[]{"external_contact_entity","user_info_entity","org_info","contact_user_info_entity"}, false, new Callable<List<ExternalContactInfoEntity>>() {
      @Override
      public List<ExternalContactInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfExternalContactUserId = 0;
          final int _cursorIndexOfCreateTime = 1;
          final int _cursorIndexOfOrgCode = 2;
          final int _cursorIndexOfCreateUser = 3;
          final int _cursorIndexOfExternalOrgId = 4;
          final int _cursorIndexOfInviteUserId = 5;
          final int _cursorIndexOfStatus = 6;
          final int _cursorIndexOfType = 7;
          final int _cursorIndexOfUpdateTime = 8;
          final int _cursorIndexOfUpdateUser = 9;
          final int _cursorIndexOfNickName = 10;
          final int _cursorIndexOfLocalName = 11;
          final int _cursorIndexOfOrgName = 12;
          final int _cursorIndexOfAvatarUrl = 13;
          final int _cursorIndexOfShortName = 14;
          final List<ExternalContactInfoEntity> _result = new ArrayList<ExternalContactInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExternalContactInfoEntity _item;
            _item = new ExternalContactInfoEntity();
            final String _tmpExternalUserId;
            if (_cursor.isNull(_cursorIndexOfExternalContactUserId)) {
              _tmpExternalUserId = null;
            } else {
              _tmpExternalUserId = _cursor.getString(_cursorIndexOfExternalContactUserId);
            }
            _item.setExternalUserId(_tmpExternalUserId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpOrgCode;
            if (_cursor.isNull(_cursorIndexOfOrgCode)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
            }
            _item.setOrgCode(_tmpOrgCode);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _item.setCreateUser(_tmpCreateUser);
            final String _tmpExternalOrgId;
            if (_cursor.isNull(_cursorIndexOfExternalOrgId)) {
              _tmpExternalOrgId = null;
            } else {
              _tmpExternalOrgId = _cursor.getString(_cursorIndexOfExternalOrgId);
            }
            _item.setExternalOrgId(_tmpExternalOrgId);
            final String _tmpInviteUserId;
            if (_cursor.isNull(_cursorIndexOfInviteUserId)) {
              _tmpInviteUserId = null;
            } else {
              _tmpInviteUserId = _cursor.getString(_cursorIndexOfInviteUserId);
            }
            _item.setInviteUserId(_tmpInviteUserId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpType;
            _tmpType = _cursor.getLong(_cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUpdateUser;
            if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
              _tmpUpdateUser = null;
            } else {
              _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
            }
            _item.setUpdateUser(_tmpUpdateUser);
            final String _tmpNickName;
            if (_cursor.isNull(_cursorIndexOfNickName)) {
              _tmpNickName = null;
            } else {
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            }
            _item.setName(_tmpNickName);
            final String _tmpLocalName;
            if (_cursor.isNull(_cursorIndexOfLocalName)) {
              _tmpLocalName = null;
            } else {
              _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
            }
            // local_name is selected here as contact_user_info_entity.local_name, but the value
            // lands in the same cursor position 11 as in the other reads.
            _item.setLocalName(_tmpLocalName);
            final String _tmpOrgName;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            }
            _item.setOrgName(_tmpOrgName);
            final String _tmpAvatarUrl;
            if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
              _tmpAvatarUrl = null;
            } else {
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            }
            _item.setPortraitUri(_tmpAvatarUrl);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _item.setShortName(_tmpShortName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement, with its four bound values, stays in the pool's hands until this callable
      // is collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData of the number of contacts in the org invited by clientUid whose status is
   * above 0 and below 3.
   */
  @Override
  public LiveData<Integer> observeContactCount(String orgCode, String clientUid) {
    final String _sql = "SELECT COUNT(*) FROM external_contact_entity WHERE org_code =? AND external_contact_entity.invite_user_id = ? AND status >0 AND status<3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (clientUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientUid);
    }
    // Only external_contact_entity is tracked, because the count reads no other table; changes to
    // joined tables do not rerun it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"external_contact_entity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // COUNT(*) yields one non-null row, so in practice the value is a number and zero when
            // nothing matches; the null branches only cover a missing or NULL result.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Blocking count with the same SQL conditions as observeContactCount. inviterUid is bound to
   * invite_user_id.
   */
  @Override
  public int countActiveContactsForInviter(String orgCode, String inviterUid) {
    final String _sql = "SELECT COUNT(*) FROM external_contact_entity WHERE org_code =? AND external_contact_entity.invite_user_id = ? AND status>0 AND status<3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (inviterUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviterUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Returns 0 when the cursor has no row, matching what COUNT(*) reports when nothing matches.
      if(_cursor.moveToFirst()) {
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
}
