package app.db.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.action.query.ContactUserInfo;
import com.qualatec.im.db.action.update.UpdateUserInfo;
import com.qualatec.im.db.action.update.UpdateUserWithExternalContactListResponse;
import com.qualatec.im.db.action.update.UpdateUserWithOrgMemberSync;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room data access for contacts, users and orgs. Every write runs in its own transaction and every
 * read closes its cursor in finally.
 */
public final class OrgUserDao extends UserTransactionDao {
  public final RoomDatabase __db;
  public final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;
  public final EntityInsertionAdapter<ContactUserInfoEntity> __insertionAdapterOfContactUserInfoEntity;
  public final EntityInsertionAdapter<ContactUserInfoEntity> __insertionAdapterOfContactUserInfoEntity_IGNORE;
  public final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity_IGNORE;
  public final EntityInsertionAdapter<OrgInfoEntity> __insertionAdapterOfOrgInfoEntity_IGNORE;
  public final SharedSQLiteStatement __preparedStmtOfUpdateNameAndPortrait;
  public final SharedSQLiteStatement __preparedStmtOfUpdateAccountStatus;

  @Nullable
  @Override
  public final LiveData<List<ContactUserInfo>> observeContactUserInfos(@Nullable String orgCode) {
    // This join has no condition linking org_info to the contact row, so every contact gets the
    // same org row for the bound code, or null org columns if no org has that code. Because
    // user_status = 0 is tested on the joined table, contacts without a user_info_entity row are
    // dropped: NULL = 0 is not true. GROUP BY keeps one row per contact user_id.
    final String _sql = "SELECT contact_user_info_entity.user_id,contact_user_info_entity.first_char,org_info.org_code,user_info_entity.portrait_uri,gender,user_info_entity.version,friend_status,contact_user_info_entity.local_name,name,alias,user_info_entity.create_time,org_info.org_name FROM contact_user_info_entity LEFT JOIN user_info_entity ON contact_user_info_entity.user_id=user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code = ? WHERE contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 GROUP BY contact_user_info_entity.user_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    // LiveData re-runs the query whenever any of these three tables changes. The statement stays
    // bound for every re-run and is released only when the callable is finalized.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_user_info_entity",
        "user_info_entity","org_info"}, false, new Callable<List<ContactUserInfo>>() {
      @Override
      @Nullable
      public List<ContactUserInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), _statement, false, null);
        try {
          // The column indices below follow the SELECT list order. Reordering or adding selected
          // columns means renumbering every index.
          final List<ContactUserInfo> _result = new ArrayList<ContactUserInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactUserInfo _item;
            _item = new ContactUserInfo();
            final String _tmpUserId;
            if (_cursor.isNull(0)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(0);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpFirstChar;
            if (_cursor.isNull(1)) {
              _tmpFirstChar = null;
            } else {
              _tmpFirstChar = _cursor.getString(1);
            }
            _item.setFirstChar(_tmpFirstChar);
            final String _tmpOrgCode;
            if (_cursor.isNull(2)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(2);
            }
            _item.setOrgCode(_tmpOrgCode);
            final String _tmpPortraitUri;
            if (_cursor.isNull(3)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(3);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpGender;
            if (_cursor.isNull(4)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(4);
            }
            _item.setGender(_tmpGender);
            final String _tmpVersion;
            if (_cursor.isNull(5)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(5);
            }
            _item.setVersion(_tmpVersion);
            final int _tmpFriendStatus;
            // friend_status comes from a joined table and can be NULL; getInt on a NULL reads as 0
            // with SQLite, so null and 0 look the same.
            _tmpFriendStatus = _cursor.getInt(6);
            _item.setFriendStatus(_tmpFriendStatus);
            final String _tmpLocalName;
            if (_cursor.isNull(7)) {
              _tmpLocalName = null;
            } else {
              _tmpLocalName = _cursor.getString(7);
            }
            _item.setLocalName(_tmpLocalName);
            final String _tmpName;
            if (_cursor.isNull(8)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(8);
            }
            _item.setName(_tmpName);
            final String _tmpAlias;
            if (_cursor.isNull(9)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(9);
            }
            _item.setAlias(_tmpAlias);
            final long _tmpCreateTime;
            // create_time is NULL when no user row joined, and it then reads as 0.
            _tmpCreateTime = _cursor.getLong(10);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpOrgName;
            if (_cursor.isNull(11)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(11);
            }
            _item.setOrgName(_tmpOrgName);
            _result.add(_item);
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

  @Override
  public void updateUsersWithExternalContactList(
      @NonNull List<UserInfoEntity> users,
      @NonNull List<UpdateUserWithExternalContactListResponse> userSync) {
    __db.beginTransaction();
    try {
      // The inherited update runs several statements; wrapping them in one transaction means a
      // throw rolls all of them back. setTransactionSuccessful is reached only if nothing threw.
      invokeSuperUpdateUsersWithExternalContactList(this, users, userSync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateNameAndPortrait(String name, String portraitUri, String userId) {
    // Fails fast when called from inside a suspending transaction, where a blocking call on this
    // thread could deadlock.
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound in SQL order: name, then portrait, then userId.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameAndPortrait.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (portraitUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portraitUri);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of changed rows, which is 0 when no user has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement must go back to the shared pool even when the update throws, or the next
      // caller cannot reuse it.
      __preparedStmtOfUpdateNameAndPortrait.release(_stmt);
    }
  }

  @Override
  public void insertContactUsersReplace(List<ContactUserInfoEntity> contactUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The IGNORE adapter skips any row whose key already exists and leaves the stored row as it
      // was; the other rows in the list are still inserted.
      __insertionAdapterOfContactUserInfoEntity_IGNORE.insert(contactUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUsersWithOrgMemberSync(List<UserInfoEntity> users,
      List<UpdateUserWithOrgMemberSync> userSync) {
    __db.beginTransaction();
    try {
      // Runs the inherited sync in one transaction so a failure midway leaves no partial update.
      invokeSuperUpdateUsersWithOrgMemberSync(this, users, userSync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserInfoReplace(UserInfoEntity userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With the IGNORE adapter an existing user with the same key is kept unchanged, not
      // overwritten.
      __insertionAdapterOfUserInfoEntity_IGNORE.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrg(OrgInfoEntity orgInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With the IGNORE adapter an org whose key already exists is left as stored.
      __insertionAdapterOfOrgInfoEntity_IGNORE.insert(orgInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserInfo(@NonNull UserInfoEntity user, @NonNull UpdateUserInfo updateUserInfo) {
    __db.beginTransaction();
    try {
      // The inherited update runs inside this transaction and commits only if it returns normally.
      invokeSuperUpdateUserInfo(this, user, updateUserInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAccountStatus(String userId, int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccountStatus.acquire();
    int _argIndex = 1;
    // status is bound first because the SET clause comes before the WHERE on user id.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows updated; 0 means no user matched userId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAccountStatus.release(_stmt);
    }
  }

  @Override
  public void updateUsersInfo(@NonNull List<UserInfoEntity> users,
      @NonNull List<UpdateUserInfo> updateUserInfos) {
    __db.beginTransaction();
    try {
      // The whole batch commits together or not at all.
      invokeSuperUpdateUsersInfo(this, users, updateUserInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserInfoWithContactOrgEntity> getUserInfosWithContactOrg(List<String> userIds,
      @Nullable String orgCode) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The org code takes placeholder 1, ahead of the IN list, so the user ids bind from index 2.
    // For example, three ids produce "IN (?,?,?)", an argument count of 4, and ids bound at 2, 3
    // and 4.
    _stringBuilder.append("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,stranger,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code =");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE user_info_entity.user_id IN (");
    final int _inputSize = userIds.size();
    // An empty list yields "IN ()", which SQLite accepts and which matches no rows. SQLite caps
    // the number of bound parameters, so a very long id list can fail to prepare.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    for (String _item : userIds) {
      // A null id binds NULL, and IN never matches NULL, so it contributes no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserInfoWithContactOrgEntity> _result = new ArrayList<UserInfoWithContactOrgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfoWithContactOrgEntity _item_1;
        _item_1 = new UserInfoWithContactOrgEntity();
        final String _tmpUserId;
        if (_cursor.isNull(0)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(0);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        _item_1.setName(_tmpName);
        final long _tmpContactId;
        // With no contact row the LEFT JOIN leaves contact_id NULL, which a SQLite cursor reads as
        // 0; version and stranger behave the same way.
        _tmpContactId = _cursor.getLong(2);
        _item_1.setContactId(_tmpContactId);
        final String _tmpLocalName;
        if (_cursor.isNull(3)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(3);
        }
        _item_1.setLocalName(_tmpLocalName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(4);
        _item_1.setStatus(_tmpStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(5);
        _item_1.setCreateTime(_tmpCreateTime);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(6);
        _item_1.setVersion(_tmpVersion);
        final String _tmpPortraitUri;
        if (_cursor.isNull(7)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(7);
        }
        _item_1.setPortraitUri(_tmpPortraitUri);
        final String _tmpRegion;
        if (_cursor.isNull(8)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(8);
        }
        _item_1.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(9)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(9);
        }
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpAlias;
        if (_cursor.isNull(10)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(10);
        }
        _item_1.setAlias(_tmpAlias);
        final int _tmpStranger;
        _tmpStranger = _cursor.getInt(11);
        _item_1.setStranger(_tmpStranger);
        final String _tmpOrgCode;
        if (_cursor.isNull(12)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(12);
        }
        _item_1.setOrgCode(_tmpOrgCode);
        final String _tmpOrgName;
        if (_cursor.isNull(13)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(13);
        }
        _item_1.setOrgName(_tmpOrgName);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ContactAndOrgUserInfo> getContactAndOrgUsers(@Nullable String orgCode) {
    __db.beginTransaction();
    try {
      // The inherited read runs inside a transaction so all of its queries see one consistent
      // state of the tables.
      List<ContactAndOrgUserInfo> list = invokeSuperGetContactAndOrgUsers(this, orgCode);
      __db.setTransactionSuccessful();
      return list;
    } finally {
      __db.endTransaction();
    }
  }


  @Override
  public final LiveData<OrgInfoEntity> observeOrgByExternalContact(String orgCode,
      String externalContactUserId, @Nullable String inviteUserId) {
    // The SQL compares invite_user_id before external_contact_user_id, so inviteUserId is bound
    // second and externalContactUserId third, not in parameter order. The scalar subquery uses
    // only its first matching row; if nothing matches, or any argument is null, the comparison
    // with NULL is never true and the LiveData emits null.
    final String _sql = "SELECT * FROM org_info where org_info.org_code = (SELECT external_contact_entity.external_org_id from external_contact_entity where external_contact_entity.org_code = ? AND external_contact_entity.invite_user_id = ? AND external_contact_entity.external_contact_user_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (inviteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUserId);
    }
    _argIndex = 3;
    if (externalContactUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalContactUserId);
    }
    // The callable re-runs whenever org_info or external_contact_entity changes. The statement is
    // reused across those runs, so it is released only in finalize and not after each query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info","external_contact_entity"}, false, new Callable<OrgInfoEntity>() {
      @Override
      @Nullable
      public OrgInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so indices are looked up by name. Each name must
          // match the schema exactly, including invite_cod_expiration_time, or the lookup throws.
          final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
          final int _cursorIndexOfDepartmentMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_member_list_version");
          final int _cursorIndexOfExternalContactListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "external_contact_list_version");
          final int _cursorIndexOfDepartmentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_list_version");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfOrgOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfQrcodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri");
          final int _cursorIndexOfQrcodeUriExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri_expiration_time");
          final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
          final int _cursorIndexOfInviteCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_cod_expiration_time");
          final int _cursorIndexOfOrgApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "org_approve");
          final int _cursorIndexOfOrgMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial");
          final int _cursorIndexOfOrgDepartmentMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial");
          final OrgInfoEntity _result;
          // Only the first row is read; with no row the result is null.
          if(_cursor.moveToFirst()) {
            _result = new OrgInfoEntity();
            final String _tmpOrgCode;
            if (_cursor.isNull(_cursorIndexOfOrgCode)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
            }
            _result.setOrgCode(_tmpOrgCode);
            final String _tmpOrgName;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            }
            _result.setOrgName(_tmpOrgName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            _result.setLogoUrl(_tmpLogoUrl);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _result.setMemberCount(_tmpMemberCount);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            _result.setVersion(_tmpVersion);
            final long _tmpMemberListVersion;
            _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
            _result.setMemberListVersion(_tmpMemberListVersion);
            final long _tmpDepartmentMemberListVersion;
            _tmpDepartmentMemberListVersion = _cursor.getLong(_cursorIndexOfDepartmentMemberListVersion);
            _result.setDepartmentMemberListVersion(_tmpDepartmentMemberListVersion);
            final long _tmpExternalContactListVersion;
            _tmpExternalContactListVersion = _cursor.getLong(_cursorIndexOfExternalContactListVersion);
            _result.setExternalContactListVersion(_tmpExternalContactListVersion);
            final long _tmpDepartmentListVersion;
            _tmpDepartmentListVersion = _cursor.getLong(_cursorIndexOfDepartmentListVersion);
            _result.setDepartmentListVersion(_tmpDepartmentListVersion);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _result.setCreateUser(_tmpCreateUser);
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _result.setShortName(_tmpShortName);
            final int _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            _result.setOrderNumber(_tmpOrderNumber);
            final int _tmpOrgOwner;
            _tmpOrgOwner = _cursor.getInt(_cursorIndexOfOrgOwner);
            _result.setOrgOwner(_tmpOrgOwner);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpQrcodeUri;
            if (_cursor.isNull(_cursorIndexOfQrcodeUri)) {
              _tmpQrcodeUri = null;
            } else {
              _tmpQrcodeUri = _cursor.getString(_cursorIndexOfQrcodeUri);
            }
            _result.setQrcodeUri(_tmpQrcodeUri);
            final String _tmpQrcodeUriExpirationTime;
            if (_cursor.isNull(_cursorIndexOfQrcodeUriExpirationTime)) {
              _tmpQrcodeUriExpirationTime = null;
            } else {
              _tmpQrcodeUriExpirationTime = _cursor.getString(_cursorIndexOfQrcodeUriExpirationTime);
            }
            _result.setQrcodeUriExpirationTime(_tmpQrcodeUriExpirationTime);
            final String _tmpInviteCode;
            if (_cursor.isNull(_cursorIndexOfInviteCode)) {
              _tmpInviteCode = null;
            } else {
              _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
            }
            _result.setInviteCode(_tmpInviteCode);
            final String _tmpInviteCodeExpirationTime;
            if (_cursor.isNull(_cursorIndexOfInviteCodeExpirationTime)) {
              _tmpInviteCodeExpirationTime = null;
            } else {
              _tmpInviteCodeExpirationTime = _cursor.getString(_cursorIndexOfInviteCodeExpirationTime);
            }
            _result.setInviteCodeExpirationTime(_tmpInviteCodeExpirationTime);
            final String _tmpOrgApprove;
            if (_cursor.isNull(_cursorIndexOfOrgApprove)) {
              _tmpOrgApprove = null;
            } else {
              _tmpOrgApprove = _cursor.getString(_cursorIndexOfOrgApprove);
            }
            _result.setOrgApprove(_tmpOrgApprove);
            final boolean _tmpOrgMemberListInitial;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
            // The flag is stored as an integer, and any non-zero value reads as true.
            _tmpOrgMemberListInitial = _tmp != 0;
            _result.setOrgMemberListInitial(_tmpOrgMemberListInitial);
            final boolean _tmpOrgDepartmentMemberListInitial;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
            _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
            _result.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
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

  @Override
  public List<ContactAndOrgUserInfo> searchContactAndOrgUsers(@Nullable String query) {
    // The LIKE patterns are built in SQL by concatenation, so callers pass the bare term, and any
    // '%' or '_' in it still acts as a wildcard. An empty term becomes '%%' and matches every
    // non-null value. A null term makes each pattern NULL, so the result is empty. orgCode and
    // short_name are constant literals, identical on every row. Rows with a NULL name sort first.
    final String _sql = "SELECT contact_user_info_entity.local_name,contact_user_info_entity.user_id AS userId,'RAUC9MVR' as orgCode,user_info_entity.phone_number,user_info_entity.name,user_info_entity.portrait_uri,'' as short_name,first_char FROM contact_user_info_entity LEFT JOIN user_info_entity ON contact_user_info_entity.user_id=user_info_entity.user_id WHERE contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 AND ((user_info_entity.phone_number LIKE '%'|| ? ||'%') OR (contact_user_info_entity.local_name LIKE '%'|| ? ||'%') OR (user_info_entity.name LIKE '%'|| ? ||'%')) ORDER BY user_info_entity.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // the same search term is bound to all three LIKE clauses
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices follow this query's SELECT order, from local_name at 0 through first_char
      // at 7.
      final List<ContactAndOrgUserInfo> _result = new ArrayList<ContactAndOrgUserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactAndOrgUserInfo _item;
        _item = new ContactAndOrgUserInfo();
        final String _tmpLocalName;
        if (_cursor.isNull(0)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(0);
        }
        _item.setLocalName(_tmpLocalName);
        final String _tmpUserId;
        if (_cursor.isNull(1)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(1);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpOrgCode;
        if (_cursor.isNull(2)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(2);
        }
        _item.setOrgCode(_tmpOrgCode);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(3)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(3);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpName;
        if (_cursor.isNull(4)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(4);
        }
        _item.setName(_tmpName);
        final String _tmpPortraitUri;
        if (_cursor.isNull(5)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(5);
        }
        _item.setPortraitUri(_tmpPortraitUri);
        final String _tmpShortName;
        if (_cursor.isNull(6)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(6);
        }
        _item.setShortName(_tmpShortName);
        final String _tmpFirstChar;
        if (_cursor.isNull(7)) {
          _tmpFirstChar = null;
        } else {
          _tmpFirstChar = _cursor.getString(7);
        }
        _item.setFirstChar(_tmpFirstChar);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here because this is a one-shot query, unlike the LiveData
      // queries that keep theirs until finalize.
      _statement.release();
    }
  }

  @Override
  public int resetStrangers() {
    __db.beginTransaction();
    try {
      // Returns the count from the inherited reset, committed only if it completes without
      // throwing.
      int result = invokeSuperResetStrangers(this);
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

}
