/*
 * Stores and reads organisation membership rows in the org_member_info table through Room, against
 * one RoomDatabase. The constructor builds reusable statement adapters once. The insert methods
 * and the list-update methods each pass their input to one adapter inside a transaction, and the
 * helper handleAll serves all five list updates. Lookup methods bind their arguments into pooled
 * RoomSQLiteQuery objects, copy at most the first matching row into a new OrgMemberInfoEntity, and
 * release the query in a finally block. The two observe methods return LiveData instead, and Room
 * re-runs their query whenever a table they name changes.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.qualatec.im.db.action.query.OrgMemberDetailInfo;
import com.qualatec.im.db.action.update.UpdateOrgMemberJoinTimeRoleEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoInExternalEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoRoleEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoWithAdd;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements OrgMemberDao. Every method that is not a LiveData method runs its SQL on the calling
 * thread and returns only when the statement has finished. The LiveData methods defer their
 * queries to Room's invalidation tracker.
 */
public final class OrgMemberDao2 implements OrgMemberDao {
    /**
     * The database that every transaction, statement and LiveData query in this class runs
     * against. Each adapter built in the constructor is bound to this same instance.
     */
    public final RoomDatabase __db;

    /**
     * Used only by insertMember. Its INSERT OR REPLACE means an incoming row that clashes with a
     * stored row on a unique or primary key deletes the stored row and takes its place, rather
     * than failing.
     */
    public final EntityInsertionAdapter<OrgMemberInfoEntity> __insertionAdapterOfOrgMemberInfoEntity;

    /**
     * Used only by insertMembers. Its INSERT OR IGNORE means a row that clashes on a key is
     * silently skipped, while the other rows in the same list are still inserted.
     */
    public final EntityInsertionAdapter<OrgMemberInfoEntity> __insertionAdapterOfOrgMemberInfoEntity_1;

    /**
     * Each of the five update adapters writes a different subset of columns and finds its row by
     * user_id and org_code. Each is used by exactly one list-update method through handleAll. This
     * one, used by updateMemberJoinTimeRole, changes create_time and role.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberJoinTimeRoleEntity> __updateAdapterOfUpdateOrgMemberJoinTimeRoleEntity;

    /**
     * Used by updateMembersInExternal. It changes create_time, status and role of the row that
     * matches user_id and org_code.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoInExternalEntity> __updateAdapterOfUpdateOrgMemberPartInfoInExternalEntity;

    /**
     * Used by updateMemberRoles. Of the columns that are not key columns, it changes only role.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoRoleEntity> __updateAdapterOfUpdateOrgMemberPartInfoRoleEntity;

    /**
     * Used by updateMembersPartInfo. It changes member_id, create_time, status, role and
     * join_type, and leaves the invite, activation, sync and audit columns as stored.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoEntity> __updateAdapterOfUpdateOrgMemberPartInfoEntity;

    /**
     * Used by updateMembersWithAdd. It changes role and status.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoWithAdd> __updateAdapterOfUpdateOrgMemberPartInfoWithAdd;

    /**
     * The single-row status update used by setMemberStatus. Calls to acquire and release let Room
     * reuse one compiled statement across calls, instead of compiling the SQL each time.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    /**
     * Only builds the adapter and statement objects; no SQL runs here. All adapters share __db, so
     * their writes take part in whatever transaction the calling method has opened.
     */
    public OrgMemberDao2(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOrgMemberInfoEntity = new EntityInsertionAdapter<OrgMemberInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // Fourteen placeholders in column order. The bind method below must fill positions
                // 1 to 14 in exactly this order, so adding or moving a column means changing this
                // list and every index after it in bind.
                return "INSERT OR REPLACE INTO `org_member_info` (`user_id`,`org_code`,`member_id`,`create_time`,`status`,`role`,`join_type`,`invite_user`,`activation_time`,`activation_status`,`sync_time`,`create_user`,`update_time`,`update_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrgMemberInfoEntity value) {
                // Each nullable String getter goes through bindNull, so a Java null is stored as
                // SQL NULL. The primitive getters further down are bound with bindLong directly,
                // because they have no null case.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getOrgCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrgCode());
                }
                if (value.getMemberId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMemberId());
                }
                // Int-valued fields such as status, role and join_type are widened to long by
                // bindLong. The times are bound as stored longs with no conversion.
                stmt.bindLong(4, value.getCreateTime());
                stmt.bindLong(5, value.getStatus());
                stmt.bindLong(6, value.getRole());
                stmt.bindLong(7, value.getJoinType());
                if (value.getInviteUser() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getInviteUser());
                }
                stmt.bindLong(9, value.getActivationTime());
                stmt.bindLong(10, value.getActivationStatus());
                stmt.bindLong(11, value.getSyncTime());
                if (value.getCreateUser() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCreateUser());
                }
                stmt.bindLong(13, value.getUpdateTime());
                if (value.getUpdateUser() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUpdateUser());
                }
            }
        };
        // Same fourteen columns and the same binding as the REPLACE adapter above; only the
        // conflict clause differs. The two bind methods must stay in step, or the same entity
        // would be stored differently depending on which insert method is called.
        this.__insertionAdapterOfOrgMemberInfoEntity_1 = new EntityInsertionAdapter<OrgMemberInfoEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `org_member_info` (`user_id`,`org_code`,`member_id`,`create_time`,`status`,`role`,`join_type`,`invite_user`,`activation_time`,`activation_status`,`sync_time`,`create_user`,`update_time`,`update_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OrgMemberInfoEntity value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getOrgCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrgCode());
                }
                if (value.getMemberId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMemberId());
                }
                stmt.bindLong(4, value.getCreateTime());
                stmt.bindLong(5, value.getStatus());
                stmt.bindLong(6, value.getRole());
                stmt.bindLong(7, value.getJoinType());
                if (value.getInviteUser() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getInviteUser());
                }
                stmt.bindLong(9, value.getActivationTime());
                stmt.bindLong(10, value.getActivationStatus());
                stmt.bindLong(11, value.getSyncTime());
                if (value.getCreateUser() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCreateUser());
                }
                stmt.bindLong(13, value.getUpdateTime());
                if (value.getUpdateUser() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUpdateUser());
                }
            }
        };
        this.__updateAdapterOfUpdateOrgMemberJoinTimeRoleEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberJoinTimeRoleEntity>(__db) {
            @Override
            public String createQuery() {
                // SET also rewrites user_id and org_code, using the same values that the WHERE
                // clause matches on, so the key columns end up unchanged. If no row matches, the
                // statement changes nothing and raises no error.
                return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`create_time` = ?,`role` = ? WHERE `user_id` = ? AND `org_code` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateOrgMemberJoinTimeRoleEntity value) {
                // The user id and org code are each bound twice: positions 1 and 2 fill the SET
                // clause, and positions 5 and 6 fill the WHERE clause.
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getOrgCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrgCode());
                }
                // create_time and role fill positions 3 and 4, which sit between the two copies of
                // the key in the SQL.
                stmt.bindLong(3, value.getCreateTime());
                stmt.bindLong(4, value.getRole());
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
                if (value.getOrgCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOrgCode());
                }
            }
        };
        this.__updateAdapterOfUpdateOrgMemberPartInfoInExternalEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoInExternalEntity>(__db) {
            @Override
            public String createQuery() {
                // Seven placeholders: user_id and org_code for SET at 1 and 2, create_time, status
                // and role at 3 to 5, then user_id and org_code again for WHERE at 6 and 7.
                return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`create_time` = ?,`status` = ?,`role` = ? WHERE `user_id` = ? AND `org_code` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    UpdateOrgMemberPartInfoInExternalEntity value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getOrgCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrgCode());
                }
                // The order create_time, status, role must match the SET list above. Swapping two
                // of these lines would quietly store status in role, or the other way round.
                stmt.bindLong(3, value.getCreateTime());
                stmt.bindLong(4, value.getStatus());
                stmt.bindLong(5, value.getRole());
                if (value.getUserId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getUserId());
                }
                if (value.getOrgCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOrgCode());
                }
            }
        };
        this.__updateAdapterOfUpdateOrgMemberPartInfoRoleEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoRoleEntity>(__db) {
            @Override
            public String createQuery() {
                // Five placeholders: the key twice, with role between the two copies at position
                // 3.
                return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`role` = ? WHERE `user_id` = ? AND `org_code` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    UpdateOrgMemberPartInfoRoleEntity value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getOrgCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrgCode());
                }
                // role is the only value here that is not a key, so this is the only position that
                // actually changes data in the row.
                stmt.bindLong(3, value.getRole());
                if (value.getUserId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserId());
                }
                if (value.getOrgCode() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getOrgCode());
                }
            }
        };
        this.__updateAdapterOfUpdateOrgMemberPartInfoEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoEntity>(__db) {
            @Override
            public String createQuery() {
                // Nine placeholders. The seven SET values come from the entity, then the key
                // repeats for WHERE at positions 8 and 9. Columns not listed keep their stored
                // values.
                return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`member_id` = ?,`create_time` = ?,`status` = ?,`role` = ?,`join_type` = ? WHERE `user_id` = ? AND `org_code` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateOrgMemberPartInfoEntity value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getOrgCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrgCode());
                }
                if (value.getMemberId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMemberId());
                }
                // Positions 4 to 7 follow the SET order create_time, status, role, join_type.
                // member_id is the only nullable column that is not a key, and it is bound at
                // position 3 just above.
                stmt.bindLong(4, value.getCreateTime());
                stmt.bindLong(5, value.getStatus());
                stmt.bindLong(6, value.getRole());
                stmt.bindLong(7, value.getJoinType());
                if (value.getUserId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUserId());
                }
                if (value.getOrgCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getOrgCode());
                }
            }
        };
        this.__updateAdapterOfUpdateOrgMemberPartInfoWithAdd = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoWithAdd>(__db) {
            @Override
            public String createQuery() {
                // SET lists role before status, so role is bound at 3 and status at 4. This is the
                // reverse of the order in the external-update adapter, which is worth checking
                // when editing either one.
                return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`role` = ?,`status` = ? WHERE `user_id` = ? AND `org_code` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                    UpdateOrgMemberPartInfoWithAdd value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                if (value.getOrgCode() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getOrgCode());
                }
                // role and status must stay in this order to match the SET clause of this
                // adapter's query.
                stmt.bindLong(3, value.getRole());
                stmt.bindLong(4, value.getStatus());
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
                if (value.getOrgCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOrgCode());
                }
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Three placeholders in the order status, user_id, org_code. setMemberStatus binds
                // its arguments in that same order.
                final String _query = "UPDATE org_member_info SET status = ? WHERE user_id =? AND org_code = ?";
                return _query;
            }
        };
    }

    /**
     * Inserts the whole list in one transaction. Rows that clash on a key are skipped by OR
     * IGNORE, but any other exception rolls back every row inserted so far from this list.
     */
    @Override
    public void insertMembers(List<OrgMemberInfoEntity> memberList) {
        // Room's guard against running this blocking call on a thread that is inside one of its
        // suspending transactions. It runs before beginTransaction, so no transaction is left open
        // if it throws.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOrgMemberInfoEntity_1.insert(memberList);
            // Reached only if insert returned normally. If insert threw, this line is skipped, and
            // endTransaction in the finally block rolls the transaction back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Changes role for each listed member, matching rows by user id and org code.
     */
    @Override
    public void updateMemberRoles(List<UpdateOrgMemberPartInfoRoleEntity> list) {
        handleAll(__updateAdapterOfUpdateOrgMemberPartInfoRoleEntity, list);
    }

    /**
     * Changes member_id, create_time, status, role and join_type for each listed member.
     */
    @Override
    public void updateMembersPartInfo(List<UpdateOrgMemberPartInfoEntity> list) {
        handleAll(__updateAdapterOfUpdateOrgMemberPartInfoEntity, list);
    }

    /**
     * Changes create_time and role for each listed member.
     */
    @Override
    public void updateMemberJoinTimeRole(List<UpdateOrgMemberJoinTimeRoleEntity> list) {
        handleAll(__updateAdapterOfUpdateOrgMemberJoinTimeRoleEntity, list);
    }

    /**
     * Changes create_time, status and role for each listed member.
     */
    @Override
    public void updateMembersInExternal(List<UpdateOrgMemberPartInfoInExternalEntity> list) {
        handleAll(__updateAdapterOfUpdateOrgMemberPartInfoInExternalEntity, list);
    }

    /**
     * Changes role and status for each listed member.
     */
    @Override
    public void updateMembersWithAdd(List<UpdateOrgMemberPartInfoWithAdd> list) {
        handleAll(__updateAdapterOfUpdateOrgMemberPartInfoWithAdd, list);
    }

    /** The whole list in one transaction: either every matched row changes or none does. */
    private <T> void handleAll(EntityDeletionOrUpdateAdapter<T> adapter, List<T> list) {
        // Checked before beginTransaction, so a failed check leaves no transaction to end.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the adapter's UPDATE once per element, in list order. An element
            // with no matching row changes nothing. A conflict under OR ABORT throws, which skips
            // the next line and so rolls back the earlier elements too.
            adapter.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns LiveData with one joined detail record. Despite its name, memberId is compared with
     * user_info_entity.user_id, and orgCode selects both the org row and the membership row. The
     * value is null when no user has that id.
     */
    @Override
    public LiveData<OrgMemberDetailInfo> observeMemberDetail(final String memberId,
            final String orgCode) {
        // The org_info join matches only on the given org code, not on the user, so org_code and
        // org_name describe the requested org whenever it exists. The org_member_info join fills
        // memberStatus only when this user has a row in that org.
        final String _sql = "SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name,org_member_info.status as memberStatus,user_info_entity.user_status FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code =? LEFT JOIN org_member_info ON org_member_info.org_code =? AND org_member_info.user_id = user_info_entity.user_id WHERE user_info_entity.user_id=?";
        // Three arguments, bound once here and fixed for the life of the LiveData. Every re-run of
        // the query sees the same orgCode and memberId.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // The placeholders appear in the SQL in the order org_info code, member code, user id.
        // That is why orgCode is bound at both 1 and 2 and memberId at 3.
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
        if (memberId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, memberId);
        }
        // Any write to one of these four tables triggers a re-run of the callable while the
        // LiveData has observers. The false argument tells Room not to wrap each run in a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"user_info_entity","contact_user_info_entity","org_info","org_member_info"}, false, new Callable<OrgMemberDetailInfo>() {
            @Override
            public OrgMemberDetailInfo call() throws Exception {
                // Runs each time the tracker re-evaluates the LiveData, reusing the same pooled
                // statement. That statement is only released in finalize below.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final OrgMemberDetailInfo _result;
                    // Only the first row is read. Several contact rows for one user would produce
                    // several joined rows, and the others are dropped. No row gives a null value
                    // for observers.
                    if(_cursor.moveToFirst()) {
                        _result = new OrgMemberDetailInfo();
                        // Columns are read by position, 0 to 14, in SELECT order rather than by
                        // name. Reordering or inserting a column in the SELECT shifts which setter
                        // receives which value.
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
                        // contact_id is read with getLong and no null check. When the LEFT JOIN
                        // finds no contact row, the value set here is whatever the cursor returns
                        // for SQL NULL.
                        final long _tmpContactId;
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
                        // Column 13 is the aliased org_member_info.status. It is SQL NULL when the
                        // user has no membership row in orgCode, and it is read as an int with no
                        // null check.
                        final int _tmpMemberStatus;
                        _tmpMemberStatus = _cursor.getInt(13);
                        _result.setMemberStatus(_tmpMemberStatus);
                        final int _tmpUserStatus;
                        _tmpUserStatus = _cursor.getInt(14);
                        _result.setUserStatus(_tmpUserStatus);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every run, including when a getter throws, so no
                    // cursor outlives a single evaluation.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The callable may run any number of times while observed, so there is no single
                // point after a query to release it. The pooled statement goes back only when the
                // callable itself is garbage-collected.
                _statement.release();
            }
        });
    }

    /**
     * Returns an empty list: every column maps directly to String, long or int, so no Room type
     * converter is involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns LiveData listing the user ids of active members of orgCode, and re-queries whenever
     * org_member_info changes.
     */
    @Override
    public LiveData<List<String>> observeMemberUserIds(String orgCode) {
        // For integer status values, status > 0 AND status < 3 admits only 1 and 2. For example, a
        // status of 0 or 3 keeps a member out of the list. getOrgMember and the other single-row
        // lookups below use the same filter.
        final String _sql = "SELECT user_id FROM org_member_info WHERE org_code = ? AND org_member_info.status > 0 "
                + "AND org_member_info.status < 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (orgCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgCode);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"org_member_info"}, false, new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sized from the row count so the list does not grow while filling. A null
                    // user_id is added as a null entry rather than skipped.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row. With
                    // no matching rows the loop never runs, and an empty list is returned, never
                    // null.
                    while (_cursor.moveToNext()) {
                        final String _item;
                        if (_cursor.isNull(0)) {
                            _item = null;
                        } else {
                            _item = _cursor.getString(0);
                        }
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Same release-on-finalize arrangement as in observeMemberDetail: the query lives
                // as long as the callable does.
                _statement.release();
            }
        });
    }

    /**
     * Inserts or replaces one row in its own transaction. Because of REPLACE, a stored row with
     * the same key loses all of its column values, not just the ones that differ.
     */
    @Override
    public void insertMember(OrgMemberInfoEntity orgMemberInfoEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfOrgMemberInfoEntity.insert(orgMemberInfoEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Looks up one active membership (status 1 or 2) by org code and user id, and returns null if
     * there is none. Same filter as getOrgMemberByUser, with the placeholders in the opposite
     * order.
     */
    @Override
    public OrgMemberInfoEntity getOrgMember(String orgCode, String userId) {
        // Placeholder 1 is org_code and placeholder 2 is user_id, matching the argument order of
        // the method.
        final String _sql = "SELECT * from org_member_info WHERE org_member_info.org_code =? AND org_member_info.user_id = ? AND org_member_info.status > 0 AND org_member_info.status < 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (orgCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgCode);
        }
        _argIndex = 2;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // This check runs after binding but before the query, and the query then runs on the
        // calling thread.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // SELECT * returns columns in table order, so each index is looked up by name.
            // getColumnIndexOrThrow throws if the table lacks a column, which ties this method to
            // the current schema.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "join_type");
            final int _cursorIndexOfInviteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_user");
            final int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
            final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_status");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
            final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
            final OrgMemberInfoEntity _result;
            // No ORDER BY, so if several rows matched, the one read here is whichever SQLite
            // returns first.
            if (_cursor.moveToFirst()) {
                _result = new OrgMemberInfoEntity();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpOrgCode;
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _tmpOrgCode = null;
                } else {
                    _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _result.setOrgCode(_tmpOrgCode);
                final String _tmpMemberId;
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    _tmpMemberId = null;
                } else {
                    _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
                }
                _result.setMemberId(_tmpMemberId);
                final long _tmpCreateTime;
                // The time, status and role columns are read straight into primitives with no
                // isNull check. Only the String columns are null-checked.
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _result.setRole(_tmpRole);
                final int _tmpJoinType;
                _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
                _result.setJoinType(_tmpJoinType);
                final String _tmpInviteUser;
                if (_cursor.isNull(_cursorIndexOfInviteUser)) {
                    _tmpInviteUser = null;
                } else {
                    _tmpInviteUser = _cursor.getString(_cursorIndexOfInviteUser);
                }
                _result.setInviteUser(_tmpInviteUser);
                final long _tmpActivationTime;
                _tmpActivationTime = _cursor.getLong(_cursorIndexOfActivationTime);
                _result.setActivationTime(_tmpActivationTime);
                final int _tmpActivationStatus;
                _tmpActivationStatus = _cursor.getInt(_cursorIndexOfActivationStatus);
                _result.setActivationStatus(_tmpActivationStatus);
                final long _tmpSyncTime;
                _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                _result.setSyncTime(_tmpSyncTime);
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
            } else {
                // No active membership gives null, so callers must handle null rather than an
                // empty entity.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement happen in finally, so the pooled
            // query returns to Room even if reading a column throws. _statement must not be used
            // after this point.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the active member of orgCode whose role is exactly 30, or null. This gives the same
     * result as getMemberByRole(orgCode, 30), because the two queries differ only in whether role
     * is fixed or bound.
     */
    @Override
    public OrgMemberInfoEntity getAdminMember(String orgCode) {
        // If several active members have role 30, only the first row SQLite returns is mapped.
        final String _sql = "SELECT * FROM org_member_info WHERE org_member_info.org_code = ? AND org_member_info.role = 30 AND org_member_info.status > 0 AND org_member_info.status < 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (orgCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgCode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "join_type");
            final int _cursorIndexOfInviteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_user");
            final int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
            final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_status");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
            final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
            final OrgMemberInfoEntity _result;
            // The row mapping here matches the other single-row lookups field for field. A new
            // column must be added to each copy.
            if (_cursor.moveToFirst()) {
                _result = new OrgMemberInfoEntity();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpOrgCode;
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _tmpOrgCode = null;
                } else {
                    _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _result.setOrgCode(_tmpOrgCode);
                final String _tmpMemberId;
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    _tmpMemberId = null;
                } else {
                    _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
                }
                _result.setMemberId(_tmpMemberId);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _result.setRole(_tmpRole);
                final int _tmpJoinType;
                _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
                _result.setJoinType(_tmpJoinType);
                final String _tmpInviteUser;
                if (_cursor.isNull(_cursorIndexOfInviteUser)) {
                    _tmpInviteUser = null;
                } else {
                    _tmpInviteUser = _cursor.getString(_cursorIndexOfInviteUser);
                }
                _result.setInviteUser(_tmpInviteUser);
                final long _tmpActivationTime;
                _tmpActivationTime = _cursor.getLong(_cursorIndexOfActivationTime);
                _result.setActivationTime(_tmpActivationTime);
                final int _tmpActivationStatus;
                _tmpActivationStatus = _cursor.getInt(_cursorIndexOfActivationStatus);
                _result.setActivationStatus(_tmpActivationStatus);
                final long _tmpSyncTime;
                _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                _result.setSyncTime(_tmpSyncTime);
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
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Cursor and pooled statement are released here on both the normal path and the
            // exception path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first active member of orgCode whose role equals the given value, or null. The
     * role is compared as an integer.
     */
    @Override
    public OrgMemberInfoEntity getMemberByRole(String orgCode, int role) {
        final String _sql = "SELECT * FROM org_member_info WHERE org_member_info.org_code = ? AND org_member_info.role = ? AND org_member_info.status > 0 AND org_member_info.status < 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (orgCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgCode);
        }
        _argIndex = 2;
        // role is bound with bindLong, so it is compared numerically with the stored role column.
        _statement.bindLong(_argIndex, role);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "join_type");
            final int _cursorIndexOfInviteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_user");
            final int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
            final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_status");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
            final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
            final OrgMemberInfoEntity _result;
            // Only the first row is mapped; see getOrgMember on row order.
            if (_cursor.moveToFirst()) {
                _result = new OrgMemberInfoEntity();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpOrgCode;
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _tmpOrgCode = null;
                } else {
                    _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _result.setOrgCode(_tmpOrgCode);
                final String _tmpMemberId;
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    _tmpMemberId = null;
                } else {
                    _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
                }
                _result.setMemberId(_tmpMemberId);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _result.setRole(_tmpRole);
                final int _tmpJoinType;
                _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
                _result.setJoinType(_tmpJoinType);
                final String _tmpInviteUser;
                if (_cursor.isNull(_cursorIndexOfInviteUser)) {
                    _tmpInviteUser = null;
                } else {
                    _tmpInviteUser = _cursor.getString(_cursorIndexOfInviteUser);
                }
                _result.setInviteUser(_tmpInviteUser);
                final long _tmpActivationTime;
                _tmpActivationTime = _cursor.getLong(_cursorIndexOfActivationTime);
                _result.setActivationTime(_tmpActivationTime);
                final int _tmpActivationStatus;
                _tmpActivationStatus = _cursor.getInt(_cursorIndexOfActivationStatus);
                _result.setActivationStatus(_tmpActivationStatus);
                final long _tmpSyncTime;
                _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                _result.setSyncTime(_tmpSyncTime);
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
            } else {
                // Null here means no member of that org has this role with status 1 or 2.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }


    /**
     * Sets status on one membership row. memberId is compared with the user_id column. The status
     * filter of the lookups does not apply here, so inactive rows are updated as well.
     */
    @Override
    public void setMemberStatus(String memberId, String orgCode, int status) {
        __db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement; it must go back through release in the finally
        // block below. Bindings left from an earlier call are all overwritten by the three binds
        // that follow.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        // Binding follows the placeholder order status, user_id, org_code set in the constructor.
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (memberId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, memberId);
        }
        _argIndex = 3;
        if (orgCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, orgCode);
        }
        // The statement is bound before the transaction begins, so a binding error never leaves a
        // transaction open.
        __db.beginTransaction();
        try {
            // The count of changed rows is discarded, so a call that matches no row finishes
            // without any sign of it.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction, on success or failure, so the next setMemberStatus
            // can reuse the statement.
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    /**
     * Sets one status on every listed user id within orgCode, in a single UPDATE inside a
     * transaction. A null ids list throws NullPointerException at ids.size(), before any SQL is
     * built.
     */
    @Override
    public void setMembersStatus(String orgCode, List<String> ids, int status) {
        __db.assertNotSuspendingTransaction();
        // The SQL is assembled per call because the IN list needs one placeholder per id.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE org_member_info SET status = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE org_member_info.org_code=");
        _stringBuilder.append("?");
        _stringBuilder.append(" AND user_id IN (");
        final int _inputSize = ids.size();
        // appendPlaceholders writes a comma-separated run of question marks. For example, ids =
        // [a, b, c] gives "AND user_id IN (?,?,?)", with status at position 1, orgCode at 2 and
        // the ids at 3, 4 and 5.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on every call rather than shared, since the placeholder count changes with the
        // size of ids.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (orgCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, orgCode);
        }
        // Ids start at position 3, after status and orgCode. _argIndex grows by one per id, so the
        // last id lands at ids.size() + 2.
        _argIndex = 3;
        for (String _item : ids) {
            // A null id is bound as NULL. In SQL, user_id IN (NULL) is never true, so that entry
            // matches no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            // One statement updates every matching row. If it throws, setTransactionSuccessful is
            // skipped and no row changes.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Looks up one active membership (status 1 or 2) by user id and org code, and returns null if
     * there is none. The result matches getOrgMember with the same arguments; only the order of
     * the placeholders in the SQL differs.
     */
    @Override
    public OrgMemberInfoEntity getOrgMemberByUser(String orgCode, String userId) {
        // Here user_id is placeholder 1 and org_code is placeholder 2, the reverse of
        // getOrgMember, so the binds below go userId first.
        final String _sql = "SELECT * FROM org_member_info WHERE  org_member_info.user_id = ? AND org_member_info.org_code = ? AND org_member_info.status > 0 AND org_member_info.status < 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // userId fills position 1 even though the method takes orgCode first; the binding follows
        // the SQL, not the parameter list.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        _argIndex = 2;
        if (orgCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgCode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
            final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "join_type");
            final int _cursorIndexOfInviteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_user");
            final int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
            final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_status");
            final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
            final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
            final OrgMemberInfoEntity _result;
            // Only the first matching row is mapped into the returned entity.
            if (_cursor.moveToFirst()) {
                _result = new OrgMemberInfoEntity();
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                _result.setUserId(_tmpUserId);
                final String _tmpOrgCode;
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _tmpOrgCode = null;
                } else {
                    _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _result.setOrgCode(_tmpOrgCode);
                final String _tmpMemberId;
                if (_cursor.isNull(_cursorIndexOfMemberId)) {
                    _tmpMemberId = null;
                } else {
                    _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
                }
                _result.setMemberId(_tmpMemberId);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _result.setRole(_tmpRole);
                final int _tmpJoinType;
                _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
                _result.setJoinType(_tmpJoinType);
                final String _tmpInviteUser;
                if (_cursor.isNull(_cursorIndexOfInviteUser)) {
                    _tmpInviteUser = null;
                } else {
                    _tmpInviteUser = _cursor.getString(_cursorIndexOfInviteUser);
                }
                _result.setInviteUser(_tmpInviteUser);
                final long _tmpActivationTime;
                _tmpActivationTime = _cursor.getLong(_cursorIndexOfActivationTime);
                _result.setActivationTime(_tmpActivationTime);
                final int _tmpActivationStatus;
                _tmpActivationStatus = _cursor.getInt(_cursorIndexOfActivationStatus);
                _result.setActivationStatus(_tmpActivationStatus);
                final long _tmpSyncTime;
                _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
                _result.setSyncTime(_tmpSyncTime);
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
            } else {
                // Null here means no membership row with status 1 or 2 exists for this user in
                // this org.
                _result = null;
            }
            return _result;
        } finally {
            // Both resources are freed in finally, so this lookup never leaves an open cursor or a
            // pooled query behind.
            _cursor.close();
            _statement.release();
        }
    }

}
