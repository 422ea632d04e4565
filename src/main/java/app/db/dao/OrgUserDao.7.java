package app.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.qualatec.im.db.action.query.DbUser;
import com.qualatec.im.db.action.update.UpdateContactUserPartInfoWithContactBook;
import com.qualatec.im.db.action.update.UpdateUserInfoForOrgMember;
import com.qualatec.im.db.action.update.UpdateUserWithExternalSync;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Adds the queries this DAO runs directly and wraps each inherited multi-step helper in a
 * transaction, so a helper either applies completely or not at all.
 */
public final class OrgUserDao extends UserTransactionDao {
    /**
     * All queries, statements and transactions in this class go through this database, so they
     * share its connection handling and transaction nesting.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

    public final EntityDeletionOrUpdateAdapter<ContactUserInfoEntity> __updateAdapterOfContactUserInfoEntity;

    public final SharedSQLiteStatement __preparedStmtOfUpdateOrgQrCode;

    public final SharedSQLiteStatement __preparedStmtOfUnBindOrgList;

    public final SharedSQLiteStatement __preparedStmtOfUnBindOrgListD;

    public final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;

    @Override
    public OrgInfoEntity getOrgByCode(final String code) {
        final String _sql = "SELECT * FROM org_info where org_info.org_code = ?";
        // The statement comes from a shared pool with one argument slot; argument indexes start at
        // 1, not 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code is bound as SQL NULL, and in SQLite "org_code = NULL" is never true, so a
        // null code always yields null rather than an organization with a missing code.
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        // Blocking reads are refused inside a suspending transaction; the assertion throws instead
        // of letting the query run there.
        __db.assertNotSuspendingTransaction();
        // The false flag keeps the result as a plain cursor over the database rather than a copy
        // held in memory, and null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column index is resolved before the row check, so a missing column throws
            // IllegalArgumentException even when no row matches. Renaming a column in the table
            // without changing these names breaks every call.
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
            // Only the first matching row is read. If several rows share the same code, the rest
            // are ignored, and which one comes first is not fixed because the query has no ORDER
            // BY.
            if(_cursor.moveToFirst()) {
                _result = new OrgInfoEntity();
                final String _tmpOrgCode;
                // String columns keep NULL as a Java null instead of turning it into an empty
                // string.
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
                // Numeric columns are read without a null check. The Android SQLite cursor returns
                // 0 for a NULL value, so a NULL member_count or version comes back as 0, not as an
                // error.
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
                // The expiration times are read as text, not as numbers, so they keep whatever
                // format was stored.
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
                // The flag is stored as an integer. Any nonzero value reads as true, so 1 or 2
                // both give true, while 0 or a NULL column give false.
                final boolean _tmpOrgMemberListInitial;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
                _tmpOrgMemberListInitial = _tmp != 0;
                _result.setOrgMemberListInitial(_tmpOrgMemberListInitial);
                final boolean _tmpOrgDepartmentMemberListInitial;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
                _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
                _result.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
            } else {
                // No matching row gives null rather than an empty entity, so callers can tell "not
                // found" apart from an organization with blank fields.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void handleUserCancellation(final String userId, final int userType) {
        // Everything the helper does runs in one transaction. If it throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back all of its writes
        // together.
        __db.beginTransaction();
        try {
            // The helper receives this DAO, so calls it makes through it on the same thread join
            // the transaction opened above instead of committing on their own.
            superHandleUserCancellation(this, userId, userType);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateContactUsers(final List<ContactUserInfoEntity> users) {
        // This blocking write refuses to run inside a suspending transaction; the assertion throws
        // in that case rather than letting the call block.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entity updates the row with its own primary key. Rows that do not exist are
            // skipped without error, and an empty list commits a transaction that changes nothing.
            __updateAdapterOfContactUserInfoEntity.handleMultiple(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DbUser> getDbUsers(final List<String> userIds, final String userId) {
        List<DbUser> _result = null;
        // The read runs inside a transaction so that several queries issued by the helper see one
        // consistent state of the tables.
        __db.beginTransaction();
        try {
            // If the helper throws, the exception propagates after the rollback, so the initial
            // null of _result is never returned through that path.
            _result=superGetDbUsers(this, userIds, userId);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public void insertUserInfo(final UserInfoEntity userInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The insert commits only when it returns normally; an exception rolls it back before
            // it reaches the caller.
            __insertionAdapterOfUserInfoEntity.insert(userInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<User> getUsers(List<String> userIds) {
        List<User> _result=null;
        // Reads are grouped in one transaction so a concurrent write cannot change the data
        // between the helper's queries.
        __db.beginTransaction();
        try {
            // An exception from the helper escapes after endTransaction; the method does not
            // swallow it or return a partial list.
            _result=superGetUsers(this, userIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public void updateContactsWithBook(final Collection<ContactUserInfoEntity> updatedUsers,
            final ArrayList<UpdateContactUserPartInfoWithContactBook> phoneNumberUpdate) {
        // Inserts and updates from the contact book commit together; a failure in any one of them
        // rolls back the whole batch.
        __db.beginTransaction();
        try {
            superUpdateContactsWithBook(this, updatedUsers, phoneNumberUpdate);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public OrgInfoEntity getActiveOrg(final String orgCode) {
        // Only organizations with status strictly between 0 and 3 match, so with integer values
        // only 1 and 2 count as active. A status of 0, 3 or higher, or NULL, gives a null result
        // even when the code exists.
        final String _sql = "SELECT * FROM org_info where (org_info.org_code = ? AND status > 0 AND status < 3)";
        // One bound argument fills the single placeholder; the status bounds are literals in the
        // SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in getOrgByCode, a null orgCode binds NULL, which never compares equal in SQLite, so
        // the method returns null for it.
        if (orgCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgCode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
            // Only the first matching row is read; an empty result returns null, so callers must
            // handle a missing or inactive organization.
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
                // Same integer-to-boolean rule as in getOrgByCode: nonzero is true, 0 or NULL is
                // false.
                final boolean _tmpOrgMemberListInitial;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
                _tmpOrgMemberListInitial = _tmp != 0;
                _result.setOrgMemberListInitial(_tmpOrgMemberListInitial);
                final boolean _tmpOrgDepartmentMemberListInitial;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
                _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
                _result.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
            } else {
                // A null here covers both an unknown code and a known organization whose status is
                // outside the active range.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateUsersWithExternalSync(final List<UserInfoEntity> insertUsers,
            final List<UpdateUserWithExternalSync> updateUsers) {
        // Inserting new users and updating existing ones happen atomically, so readers never see
        // the inserts without the matching updates.
        __db.beginTransaction();
        try {
            superUpdateUsersWithExternalSync(this, insertUsers, updateUsers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public UserInfoEntity getUserInfo(final String userId) {
        final String _sql = "SELECT * FROM user_info_entity WHERE user_id=?";
        // One argument slot for the user_id placeholder, index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL and matches no row, since SQLite never treats "user_id = NULL"
        // as true; the result is then null.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
            final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfAliasSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling");
            final int _cursorIndexOfAliasSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling_initial");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_status");
            final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
            // Text columns such as st_account and gender keep NULL as null, so callers must check
            // before using them.
            final int _cursorIndexOfStAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "st_account");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
            final int _cursorIndexOfStranger = CursorUtil.getColumnIndexOrThrow(_cursor, "stranger");
            final UserInfoEntity _result;
            // Only the first row is mapped, and no row at all returns null.
            if(_cursor.moveToFirst()) {
                _result = new UserInfoEntity();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpPortraitUri;
                if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
                    _tmpPortraitUri = null;
                } else {
                    _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
                }
                _result.setPortraitUri(_tmpPortraitUri);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpNameSpelling;
                if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
                    _tmpNameSpelling = null;
                } else {
                    _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
                }
                _result.setNameSpelling(_tmpNameSpelling);
                final String _tmpNameSpellingInitial;
                if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
                    _tmpNameSpellingInitial = null;
                } else {
                    _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
                }
                _result.setNameSpellingInitial(_tmpNameSpellingInitial);
                final String _tmpAlias;
                if (_cursor.isNull(_cursorIndexOfAlias)) {
                    _tmpAlias = null;
                } else {
                    _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                }
                _result.setAlias(_tmpAlias);
                final String _tmpAliasSpelling;
                if (_cursor.isNull(_cursorIndexOfAliasSpelling)) {
                    _tmpAliasSpelling = null;
                } else {
                    _tmpAliasSpelling = _cursor.getString(_cursorIndexOfAliasSpelling);
                }
                _result.setAliasSpelling(_tmpAliasSpelling);
                final String _tmpAliasSpellingInitial;
                if (_cursor.isNull(_cursorIndexOfAliasSpellingInitial)) {
                    _tmpAliasSpellingInitial = null;
                } else {
                    _tmpAliasSpellingInitial = _cursor.getString(_cursorIndexOfAliasSpellingInitial);
                }
                _result.setAliasSpellingInitial(_tmpAliasSpellingInitial);
                final String _tmpRegion;
                if (_cursor.isNull(_cursorIndexOfRegion)) {
                    _tmpRegion = null;
                } else {
                    _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                }
                _result.setRegion(_tmpRegion);
                final String _tmpPhoneNumber;
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null;
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                }
                _result.setPhoneNumber(_tmpPhoneNumber);
                // Integer columns here have no null check, so a NULL friend_status, status,
                // user_status or stranger is read as 0.
                final int _tmpFriendStatus;
                _tmpFriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
                _result.setFriendStatus(_tmpFriendStatus);
                final String _tmpOrderSpelling;
                if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                    _tmpOrderSpelling = null;
                } else {
                    _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                }
                _result.setOrderSpelling(_tmpOrderSpelling);
                final String _tmpStAccount;
                if (_cursor.isNull(_cursorIndexOfStAccount)) {
                    _tmpStAccount = null;
                } else {
                    _tmpStAccount = _cursor.getString(_cursorIndexOfStAccount);
                }
                _result.setStAccount(_tmpStAccount);
                final String _tmpGender;
                if (_cursor.isNull(_cursorIndexOfGender)) {
                    _tmpGender = null;
                } else {
                    _tmpGender = _cursor.getString(_cursorIndexOfGender);
                }
                _result.setGender(_tmpGender);
                // A NULL version or create_time is read as 0. Code comparing versions should treat
                // 0 as "unknown" rather than as a real value.
                final long _tmpVersion;
                _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                _result.setVersion(_tmpVersion);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpUserStatus;
                _tmpUserStatus = _cursor.getInt(_cursorIndexOfUserStatus);
                _result.setUserStatus(_tmpUserStatus);
                final int _tmpStranger;
                _tmpStranger = _cursor.getInt(_cursorIndexOfStranger);
                _result.setStranger(_tmpStranger);
            } else {
                // A null result means no user row with this id; it does not signal an error.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateUsersForOrgMember(final List<UserInfoEntity> insertUsers,
            final List<UpdateUserInfoForOrgMember> updateUsers) {
        // New org members and updates to existing ones are written in one transaction; any failure
        // undoes both lists.
        __db.beginTransaction();
        try {
            superUpdateUsersForOrgMember(this, insertUsers, updateUsers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
