package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.action.query.UserInfoWithMemberRole;
import com.qualatec.im.db.action.update.UpdateUserInfoForOrgMember;
import com.qualatec.im.db.action.update.UpdateUserWithExternalSync;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.User;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-generated data access for organisations and users.
 */
public final class OrgUserDao extends UserTransactionDao {

    /**
     * Every query below runs against this database. The LiveData queries also register with its
     * invalidation tracker.
     */
    public final RoomDatabase __db;
    /**
     * Both adapters are used only through handleMultiple, inside a transaction in the update
     * methods below.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateUserInfoForOrgMember> __deletionAdapterOfUpdateUserInfoForOrgMember;

    public final EntityDeletionOrUpdateAdapter<UpdateUserWithExternalSync> __deletionAdapterOfUpdateUserWithExternalSync;

    public final SharedSQLiteStatement __preparedStmtOfClearOrgPart;



    public final SharedSQLiteStatement __preparedStmtOfClearSearchHistory;

    public final SharedSQLiteStatement __preparedStmtOfClearOrgInfo;

    /**
     * Emits the org_info rows that pass the visibility filter, and emits again whenever org_info
     * changes.
     */
    @Override
    public LiveData<List<OrgInfoEntity>> observeVisibleOrgs() {
        // The filter keeps only status 1 or 2, so a row with status 0 or 3 is dropped. It also
        // requires org_owner equal to 0 and any org_code except the one literal.
        // getVisibleOrgsWithJoinTime repeats the same filter, so a change here must also be made
        // there or the two lists will disagree.
        final String _sql = "SELECT * FROM org_info WHERE org_code <> 'RAUC9MVR' AND org_owner = 0 AND org_info.status > 0 AND org_info.status <= 2";
        // The statement is acquired once and reused for every re-run of the LiveData query. That
        // is why it is released in finalize rather than after each call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only org_info is watched. The false flag means the query is not run inside a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<List<OrgInfoEntity>>() {
            @Override
            public List<OrgInfoEntity> call() throws Exception {
                // Runs each time the tracker reports a change to org_info.
                final Cursor _cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws if a column is renamed or dropped from
                    // org_info, instead of silently reading a wrong index.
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
                    final int _cursorIndexOfOrgDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
                    final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
                    final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
                    final int _cursorIndexOfOrgOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfQrcodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri");
                    final int _cursorIndexOfQrcodeUriExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri_expiration_time");
                    final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
                    // The column is named invite_cod_expiration_time, and the lookup must keep
                    // that exact spelling to find it.
                    final int _cursorIndexOfInviteCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_cod_expiration_time");
                    final int _cursorIndexOfOrgApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "org_approve");
                    final int _cursorIndexOfOrgMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial");
                    final int _cursorIndexOfOrgDepartmentMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial");
                    // The list is sized from the row count so it does not grow while filling. An
                    // empty result gives an empty list, never null.
                    final List<OrgInfoEntity> _result = new ArrayList<OrgInfoEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OrgInfoEntity _item;
                        _item = new OrgInfoEntity();
                        final String _tmpOrgCode;
                        // Text columns map SQL NULL to Java null. Numeric columns below are read
                        // without a null check, so a NULL there becomes 0.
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
                        final String _tmpOrgDescription;
                        if (_cursor.isNull(_cursorIndexOfOrgDescription)) {
                            _tmpOrgDescription = null;
                        } else {
                            _tmpOrgDescription = _cursor.getString(_cursorIndexOfOrgDescription);
                        }
                        _item.setDescription(_tmpOrgDescription);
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
                        // SQLite has no boolean type, so any nonzero value reads as true. For
                        // example, 1 and 2 both give true and only 0 gives false.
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
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed here, because the statement must stay alive for
                    // the next invalidation.
                    _cursor.close();
                }
            }

            // Releases the pooled statement once the LiveData is no longer reachable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists the visible orgs with the given user's join time and role in each, newest join first.
     */
    @Override
    public List<OrgInfoWithCurrentUserJoinTimeRole> getVisibleOrgsWithJoinTime(String userId) {
        // The user_id condition sits in the ON clause, not in WHERE, so orgs the user has not
        // joined still appear with NULL member columns. SQLite sorts NULL lowest, so with DESC
        // those orgs come after every joined org. The visibility filter must match
        // observeVisibleOrgs.
        final String _sql = "SELECT org_info.*, org_member_info.create_time as joinTime, org_member_info.role FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE org_info.status > 0 AND org_info.status <= 2 AND org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0 ORDER BY org_member_info.create_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds SQL NULL. Since "= NULL" is never true, no member row matches and
        // every org comes back with joinTime 0 and role 0.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // This is a blocking query, and Room throws here if it is called while a suspending
        // transaction is active.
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
            final int _cursorIndexOfOrgDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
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
            // joinTime and role are aliases from the SELECT list, so renaming either alias there
            // breaks these lookups.
            final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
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
                final String _tmpOrgDescription;
                if (_cursor.isNull(_cursorIndexOfOrgDescription)) {
                    _tmpOrgDescription = null;
                } else {
                    _tmpOrgDescription = _cursor.getString(_cursorIndexOfOrgDescription);
                }
                _item.setDescription(_tmpOrgDescription);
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
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
                _tmpOrgMemberListInitial = _tmp_2 != 0;
                _item.setOrgMemberListInitial(_tmpOrgMemberListInitial);
                final boolean _tmpOrgDepartmentMemberListInitial;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
                _tmpOrgDepartmentMemberListInitial = _tmp_3 != 0;
                _item.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
                final long _tmpJoinTime;
                // For an org the user has not joined, these columns are NULL and read back as 0. A
                // role of 0 can therefore come from either a missing member row or a stored 0.
                _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
                _item.setJoinTime(_tmpJoinTime);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _item.setRole(_tmpRole);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, so the statement returns to
            // Room's pool only after all rows are read.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every user, joined with its contact entry when one exists.
     */
    @Override
    public List<User> getUsersWithContactNames() {
        // Columns are read by position below, so the order of this SELECT list is binding: name,
        // user_id, user_status, stranger, portrait_uri, local_name.
        final String _sql = "SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,user_info_entity.portrait_uri,contact_user_info_entity.local_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final User _item;
                _item = new User();
                if (_cursor.isNull(0)) {
                    _item.name = null;
                } else {
                    _item.name = _cursor.getString(0);
                }
                if (_cursor.isNull(1)) {
                    _item.userId = null;
                } else {
                    _item.userId = _cursor.getString(1);
                }
                final int _tmpUser_status;
                // user_status and stranger are read without a null check, so a NULL in either
                // becomes 0.
                _tmpUser_status = _cursor.getInt(2);
                _item.setUserStatus(_tmpUser_status);
                _item.stranger = _cursor.getInt(3);
                if (_cursor.isNull(4)) {
                    _item.portraitUrl = null;
                } else {
                    _item.portraitUrl = _cursor.getString(4);
                }
                // The LEFT JOIN leaves local_name NULL for a user with no contact row, which gives
                // localName null.
                if (_cursor.isNull(5)) {
                    _item.localName = null;
                } else {
                    _item.localName = _cursor.getString(5);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Applies all rows in one transaction: either every row is written or, if one throws, none
     * are.
     */
    @Override
    public void updateUsersWithExternalSync(List<UpdateUserWithExternalSync> users) {
        __db.assertNotSuspendingTransaction();
        // The transaction begins after the assert and before the adapter call, so the whole batch
        // shares one transaction.
        __db.beginTransaction();
        try {
            __deletionAdapterOfUpdateUserWithExternalSync.handleMultiple(users);
            // Without this call, endTransaction rolls back. An exception from handleMultiple skips
            // this line and so undoes every row already written.
            __db.setTransactionSuccessful();
        } finally {
            // Always runs, so the transaction is closed even when the update throws.
            __db.endTransaction();
        }
    }

    /**
     * Works as the same all-or-nothing batch as updateUsersWithExternalSync, here for the org
     * member update rows.
     */
    @Override
    public void updateUsersForOrgMember(List<UpdateUserInfoForOrgMember> users) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An empty list writes nothing, and the transaction commits with no change.
            __deletionAdapterOfUpdateUserInfoForOrgMember.handleMultiple(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Emits one user with contact, org and member role data, or null if no user has that id. It
     * emits again when any of the four joined tables changes.
     */
    @Override
    public LiveData<UserInfoWithMemberRole> observeUserInfoWithMemberRole(String userId, String orgCode) {
        // The placeholders bind, in order: org_code in the member join, org_code in the org join,
        // then user_id. Columns are read by position 0 to 14, so the SELECT list order is binding.
        final String _sql = "SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name,org_member_info.role,user_info_entity.user_status FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_member_info ON org_member_info.user_id = user_info_entity.user_id AND org_member_info.org_code = ? LEFT JOIN org_info ON org_info.org_code =? WHERE user_info_entity.user_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // orgCode is bound twice because it appears in two ON clauses. A null orgCode matches no
        // row in either, which leaves the org and role columns empty.
        int _argIndex = 1;
        if (orgCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgCode);
        }
        _argIndex = 2;
        if (orgCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgCode);
        }
        _argIndex = 3;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // All four tables are watched, because a change in any one of them can alter the joined
        // row.
        return __db.getInvalidationTracker().createLiveData(new String[]{"user_info_entity", "contact_user_info_entity", "org_member_info", "org_info"}, false, new Callable<UserInfoWithMemberRole>() {
            @Override
            public UserInfoWithMemberRole call() throws Exception {
                // The bound arguments are fixed when the statement is created, so every re-run
                // watches the same user and org.
                final Cursor _cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), _statement, false, null);
                try {
                    final UserInfoWithMemberRole _result;
                    // Only the first row is read. Several contact or member rows for the same user
                    // would yield several joined rows, and the rest are ignored.
                    if(_cursor.moveToFirst()) {
                        _result = new UserInfoWithMemberRole();
                        final String _tmpUserId;
                        if (_cursor.isNull(0)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(0);
                        }
                        _result.setUserId(_tmpUserId);
                        final String _tmpUserName;
                        if (_cursor.isNull(1)) {
                            _tmpUserName = null;
                        } else {
                            _tmpUserName = _cursor.getString(1);
                        }
                        _result.setUserName(_tmpUserName);
                        final long _tmpContactId;
                        // contact_id, role and the numeric user columns are read without a null
                        // check, so a missing contact or member row gives 0.
                        _tmpContactId = _cursor.getLong(2);
                        _result.setContactId(_tmpContactId);
                        final String _tmpLocalName;
                        if (_cursor.isNull(3)) {
                            _tmpLocalName = null;
                        } else {
                            _tmpLocalName = _cursor.getString(3);
                        }
                        _result.setLocalName(_tmpLocalName);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(4);
                        _result.setStatus(_tmpStatus);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(5);
                        _result.setCreateTime(_tmpCreateTime);
                        final long _tmpVersion;
                        _tmpVersion = _cursor.getLong(6);
                        _result.setVersion(_tmpVersion);
                        final String _tmpUserLogo;
                        if (_cursor.isNull(7)) {
                            _tmpUserLogo = null;
                        } else {
                            _tmpUserLogo = _cursor.getString(7);
                        }
                        _result.setUserLogo(_tmpUserLogo);
                        final String _tmpRegion;
                        if (_cursor.isNull(8)) {
                            _tmpRegion = null;
                        } else {
                            _tmpRegion = _cursor.getString(8);
                        }
                        _result.setRegion(_tmpRegion);
                        final String _tmpPhoneNumber;
                        if (_cursor.isNull(9)) {
                            _tmpPhoneNumber = null;
                        } else {
                            _tmpPhoneNumber = _cursor.getString(9);
                        }
                        _result.setPhoneNumber(_tmpPhoneNumber);
                        final String _tmpAlias;
                        if (_cursor.isNull(10)) {
                            _tmpAlias = null;
                        } else {
                            _tmpAlias = _cursor.getString(10);
                        }
                        _result.setAlias(_tmpAlias);
                        final String _tmpOrgCode;
                        if (_cursor.isNull(11)) {
                            _tmpOrgCode = null;
                        } else {
                            _tmpOrgCode = _cursor.getString(11);
                        }
                        _result.setOrgCode(_tmpOrgCode);
                        final String _tmpOrgName;
                        if (_cursor.isNull(12)) {
                            _tmpOrgName = null;
                        } else {
                            _tmpOrgName = _cursor.getString(12);
                        }
                        _result.setOrgName(_tmpOrgName);
                        final int _tmpRole;
                        _tmpRole = _cursor.getInt(13);
                        _result.setRole(_tmpRole);
                        final int _tmpUserStatus;
                        _tmpUserStatus = _cursor.getInt(14);
                        _result.setUserStatus(_tmpUserStatus);
                    } else {
                        // A missing user row yields null rather than an empty object, so observers
                        // must handle null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The statement stays open for later invalidations and is released in
                    // finalize.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
