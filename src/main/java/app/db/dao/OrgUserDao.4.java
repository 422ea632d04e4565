package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.action.update.UpdateUserInfo;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style DAO over org_info and org_member_info. Reads return LiveData that re-runs its query
 * when a listed table changes. Writes run in their own transaction and return or discard the
 * affected row count.
 */
public final class OrgUserDao extends UserTransactionDao {
    public final RoomDatabase __db;

    /**
     * Updates rows by the primary key of the UpdateUserInfo entity. handle() returns how many rows
     * changed, and 0 when no key matches.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateUserInfo> __updateAdapterOfUpdateUserInfo;

    /**
     * Each shared statement is compiled once and handed out through acquire/release. Every acquire
     * must be matched by a release in a finally block, or the next caller gets a new statement
     * instead of the cached one.
     */
    public final SharedSQLiteStatement __preparedStmtOfSetAllUsersNotStranger;

    public final SharedSQLiteStatement __preparedStmtOfDeleteSearchHistoryByHashcode;

    public final SharedSQLiteStatement __preparedStmtOfClearUserInfo;

    public final SharedSQLiteStatement __preparedStmtOfClearContactUser;

    public final SharedSQLiteStatement __preparedStmtOfUpdatePortraitUri;

    @Override
    public LiveData<OrgInfoEntity> observeOrg(String id) {
        // Integer status, so only rows with status 1 or 2 pass. An org outside that range makes
        // the LiveData emit null, as if it were absent.
        final String _sql = "SELECT * FROM org_info where org_info.org_code = ? AND org_info.status > 0 AND org_info.status < 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds SQL NULL, and "org_code = NULL" is never true, so the observer only ever
        // sees null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Only org_info is watched, because the query reads nothing else. Any table added to the
        // SQL must be added here too, or the LiveData will not refresh when that table changes.
        // The false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<OrgInfoEntity>() {
            @Override
            public OrgInfoEntity call() throws Exception {
                // The cursor is closed in finally on every path, including when a column lookup
                // throws.
                final Cursor _cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), _statement, false, null);
                try {
                    // Columns are looked up by name, not position. Each name here must match the
                    // table column exactly as spelled, or the read throws IllegalArgumentException
                    // at run time rather than at build time.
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
                    // Only the first row is used. An empty result yields null, and any extra rows
                    // are ignored.
                    if (_cursor.moveToFirst()) {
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
                        // Numeric columns have no null check. On Android a NULL read with getInt
                        // or getLong comes back as 0, so NULL and 0 cannot be told apart after
                        // this point.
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
                        // Booleans are stored as integers, and any non-zero value reads as true,
                        // for example 2 becomes true and 0 becomes false.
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
    public void setAllUsersNotStranger() {
        // Refuses this blocking write inside a suspending transaction on this thread. The check
        // comes before acquire so nothing is left acquired if it throws.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetAllUsersNotStranger.acquire();
        // The statement is acquired before the transaction starts. It is released only after
        // endTransaction, so it is never handed to another caller while still in use.
        __db.beginTransaction();
        try {
            // The number of rows changed is dropped. Callers cannot tell whether any row was
            // affected.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfSetAllUsersNotStranger.release(_stmt);
        }
    }

    @Override
    public LiveData<List<OrgInfoWithCurrentUserJoinTimeRole>> observeJoinableOrgsForUser(final String userId) {
        // The user id sits in the ON clause, not in WHERE, so orgs the user has not joined are
        // still listed with NULL joinTime and role. Moving it to WHERE would keep only joined
        // orgs. The alias joinTime keeps org_member_info.create_time from clashing with
        // org_info.create_time, which the create_time lookup below relies on. One org_code is
        // always excluded, and only rows with org_owner = 0 are kept. In SQLite, NULLs sort last
        // under DESC, so joined orgs come first, newest join first, and unjoined orgs follow in no
        // set order.
        final String _sql = "SELECT org_info.*, org_member_info.create_time as joinTime, org_member_info.role FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE org_info.status > 0 AND org_info.status <= 2 AND org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0 ORDER BY org_member_info.create_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null userId matches no membership row, so every org that passes the WHERE filters is
        // returned with NULL joinTime and role.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // Both tables are watched because the join reads both. A membership change for this user
        // re-runs the query even if org_info is untouched.
        return __db.getInvalidationTracker().createLiveData(new String[]{"org_info",
                "org_member_info"}, false, new Callable<List<OrgInfoWithCurrentUserJoinTimeRole>>() {
            @Override
            public List<OrgInfoWithCurrentUserJoinTimeRole> call() throws Exception {
                final Cursor _cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), _statement, false, null);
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
                    final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    // The list is sized from the row count. No match gives an empty list, never
                    // null.
                    final List<OrgInfoWithCurrentUserJoinTimeRole> _result = new ArrayList<OrgInfoWithCurrentUserJoinTimeRole>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OrgInfoWithCurrentUserJoinTimeRole _item;
                        _item = new OrgInfoWithCurrentUserJoinTimeRole();
                        final String _tmpOrgCode;
                        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                            _tmpOrgCode = null;
                        } else {
                            _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                        }
                        _item.setOrgCode(_tmpOrgCode);
                        final String _tmpOrgName;
                        if (_cursor.isNull(_cursorIndexOfOrgName)) {
                            _tmpOrgName = null;
                        } else {
                            _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
                        }
                        _item.setOrgName(_tmpOrgName);
                        final String _tmpLogoUrl;
                        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                            _tmpLogoUrl = null;
                        } else {
                            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
                        }
                        _item.setLogoUrl(_tmpLogoUrl);
                        final int _tmpMemberCount;
                        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                        _item.setMemberCount(_tmpMemberCount);
                        final long _tmpVersion;
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                        _item.setVersion(_tmpVersion);
                        final long _tmpMemberListVersion;
                        _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
                        _item.setMemberListVersion(_tmpMemberListVersion);
                        final long _tmpDepartmentMemberListVersion;
                        _tmpDepartmentMemberListVersion = _cursor.getLong(_cursorIndexOfDepartmentMemberListVersion);
                        _item.setDepartmentMemberListVersion(_tmpDepartmentMemberListVersion);
                        final long _tmpExternalContactListVersion;
                        _tmpExternalContactListVersion = _cursor.getLong(_cursorIndexOfExternalContactListVersion);
                        _item.setExternalContactListVersion(_tmpExternalContactListVersion);
                        final long _tmpDepartmentListVersion;
                        _tmpDepartmentListVersion = _cursor.getLong(_cursorIndexOfDepartmentListVersion);
                        _item.setDepartmentListVersion(_tmpDepartmentListVersion);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final String _tmpCreateUser;
                        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
                            _tmpCreateUser = null;
                        } else {
                            _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
                        }
                        _item.setCreateUser(_tmpCreateUser);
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
                        final String _tmpDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null;
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        _item.setDescription(_tmpDescription);
                        final String _tmpShortName;
                        if (_cursor.isNull(_cursorIndexOfShortName)) {
                            _tmpShortName = null;
                        } else {
                            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                        }
                        _item.setShortName(_tmpShortName);
                        final int _tmpOrderNumber;
                        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
                        _item.setOrderNumber(_tmpOrderNumber);
                        final int _tmpOrgOwner;
                        _tmpOrgOwner = _cursor.getInt(_cursorIndexOfOrgOwner);
                        _item.setOrgOwner(_tmpOrgOwner);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final String _tmpQrcodeUri;
                        if (_cursor.isNull(_cursorIndexOfQrcodeUri)) {
                            _tmpQrcodeUri = null;
                        } else {
                            _tmpQrcodeUri = _cursor.getString(_cursorIndexOfQrcodeUri);
                        }
                        _item.setQrcodeUri(_tmpQrcodeUri);
                        final String _tmpQrcodeUriExpirationTime;
                        if (_cursor.isNull(_cursorIndexOfQrcodeUriExpirationTime)) {
                            _tmpQrcodeUriExpirationTime = null;
                        } else {
                            _tmpQrcodeUriExpirationTime = _cursor.getString(_cursorIndexOfQrcodeUriExpirationTime);
                        }
                        _item.setQrcodeUriExpirationTime(_tmpQrcodeUriExpirationTime);
                        final String _tmpInviteCode;
                        if (_cursor.isNull(_cursorIndexOfInviteCode)) {
                            _tmpInviteCode = null;
                        } else {
                            _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
                        }
                        _item.setInviteCode(_tmpInviteCode);
                        final String _tmpInviteCodeExpirationTime;
                        if (_cursor.isNull(_cursorIndexOfInviteCodeExpirationTime)) {
                            _tmpInviteCodeExpirationTime = null;
                        } else {
                            _tmpInviteCodeExpirationTime = _cursor.getString(_cursorIndexOfInviteCodeExpirationTime);
                        }
                        _item.setInviteCodeExpirationTime(_tmpInviteCodeExpirationTime);
                        final String _tmpOrgApprove;
                        if (_cursor.isNull(_cursorIndexOfOrgApprove)) {
                            _tmpOrgApprove = null;
                        } else {
                            _tmpOrgApprove = _cursor.getString(_cursorIndexOfOrgApprove);
                        }
                        _item.setOrgApprove(_tmpOrgApprove);
                        final boolean _tmpOrgMemberListInitial;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
                        _tmpOrgMemberListInitial = _tmp != 0;
                        _item.setOrgMemberListInitial(_tmpOrgMemberListInitial);
                        final boolean _tmpOrgDepartmentMemberListInitial;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
                        _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
                        _item.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
                        final long _tmpJoinTime;
                        // For an org the user has not joined, joinTime and role are NULL and read
                        // as 0. A role of 0 in the table and no membership at all therefore look
                        // the same to callers.
                        _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
                        _item.setJoinTime(_tmpJoinTime);
                        final int _tmpRole;
                        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                        _item.setRole(_tmpRole);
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
    public int updatePortraitUri(final String userId, final String portraitUri) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePortraitUri.acquire();
        // Bind indexes follow the placeholders in the prepared SQL, not the parameter order.
        // Placeholder 1 takes portraitUri and placeholder 2 takes userId, so swapping them would
        // write the wrong value into the wrong column.
        int _argIndex = 1;
        // A null portraitUri is bound as SQL NULL rather than skipped, so it writes NULL into the
        // column.
        if (portraitUri == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, portraitUri);
        }
        _argIndex = 2;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        // Binding happens outside the transaction. Only the execute runs inside it, and the count
        // is returned only after setTransactionSuccessful, so a throw rolls the change back.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePortraitUri.release(_stmt);
        }
    }

    @Override
    public int updateUserInfo(final UpdateUserInfo updateUserInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Passing a null entity to handle() is left to the adapter.
            final int _total = __updateAdapterOfUpdateUserInfo.handle(updateUserInfo);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            // No statement is released here, because the adapter manages its own statement. Only
            // the transaction is closed.
            __db.endTransaction();
        }
    }

}
