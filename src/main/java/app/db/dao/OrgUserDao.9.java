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
import com.qualatec.im.db.action.query.OrgMemberJoinUserEntity;
import com.qualatec.im.db.action.update.UpdateContactUserAccountStatusEntity;
import com.qualatec.im.db.action.update.UpdateContactUserStrangerEntity;
import com.qualatec.im.db.action.update.UpdateUserInfo;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.SearchHistoryEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for contacts, users, search history and orgs. Every write runs inside a database
 * transaction, so a failure part way leaves the tables as they were. Blocking calls assert they
 * are not inside a suspending transaction.
 */
public final class OrgUserDao extends UserTransactionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SearchHistoryEntity> searchHistoryInsertionAdapter;
    public final EntityInsertionAdapter<OrgInfoEntity> orgInfoInsertionAdapter;
    public final EntityInsertionAdapter<OrgInfoEntity> orgInfoSecondaryInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter<UpdateUserInfo> updateUserInfoAdapter;
    public final SharedSQLiteStatement updateNameSpellingAndPortraitStatement;
    public final SharedSQLiteStatement updateNameAndSpellingStatement;

    @Override
    public ContactUserInfoEntity getContactByUserId(String userId) {
        // In SQL, `user_id == NULL` is never true. A null userId therefore matches no row, and the
        // method returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id == ?", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // Fails fast if called from within a suspending Room transaction, where a blocking query
        // on this thread could deadlock.
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String missingHashCode = null;
        ContactUserInfoEntity entity = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            // Only the first matching row is mapped. Further rows with the same user_id are
            // ignored, and no row yields null.
            if (cursor.moveToFirst()) {
                entity = new ContactUserInfoEntity();
                entity.setUserId(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                entity.setPortraitUri(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                entity.setLocalName(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                entity.setFirstChar(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                entity.setLocalPhoneNumber(cursor.isNull(columnIndexOrThrow4) ? null
                        : cursor.getString(columnIndexOrThrow4));
                entity.setRegion(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                entity.setPhoneNumber(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                entity.setHashCode(!cursor.isNull(columnIndexOrThrow7) ? cursor.getString(columnIndexOrThrow7) : missingHashCode);
                // version and contact_id are read without a null check, so a NULL column comes
                // back as whatever getLong gives for NULL.
                entity.setVersion(cursor.getLong(columnIndexOrThrow8));
                entity.setContactId(cursor.getLong(columnIndexOrThrow9));
            }
        } finally {
            // The cursor is closed before the query is released back to Room's pool. Both happen
            // even if mapping throws.
            cursor.close();
            query.release();
        }
        return entity;
    }

    @Override
    public LiveData<List<SearchHistoryEntity>> observeRecentSearchHistory() {
        // Newest ten entries by update_time. The query takes no arguments, so it is bound once and
        // reused for every re-run.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY update_time desc LIMIT 10",
                0);
        // The LiveData re-runs call() whenever search_history is invalidated. The false flag runs
        // the query outside a transaction.
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"search_history"}, false, new Callable<List<SearchHistoryEntity>>() {
            @Override
            public List<SearchHistoryEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), query, false, null);
                List<SearchHistoryEntity> list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "search_key");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "delete_at");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String searchKey = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        long deleteAt = cursor.getLong(columnIndexOrThrow1);
                        long createTime = cursor.getLong(columnIndexOrThrow2);
                        long updateTime = cursor.getLong(columnIndexOrThrow3);
                        list.add(new SearchHistoryEntity(searchKey, deleteAt, createTime, updateTime));
                    }
                } finally {
                    // Only the cursor is closed here. The query must stay usable for the next
                    // invalidation, so it is released in finalize.
                    cursor.close();
                }
                return list;
            }

            // The query stays bound for the LiveData's lifetime and is released with it.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void updateContactUserStrangerAndAccountStatus(List<UpdateContactUserStrangerEntity> strangers,
                                                           List<UpdateContactUserAccountStatusEntity> accountStatuses) {
        // One transaction covers both lists, so the stranger and account-status updates are
        // applied together or not at all.
        database.beginTransaction();
        try {
            callUpdateContactUserStrangerAndAccountStatus(this, strangers, accountStatuses);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ContactUserInfoEntity> getContactsWithoutUserId() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id is null",
                0);
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String userId = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<ContactUserInfoEntity> list;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactUserInfoEntity entity = new ContactUserInfoEntity();
                // The query selects only rows whose user_id is NULL, so this branch is not taken
                // for the rows it returns.
                if (!cursor.isNull(columnIndexOrThrow)) {
                    userId = cursor.getString(columnIndexOrThrow);
                }
                entity.setUserId(userId);
                entity.setPortraitUri(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                entity.setLocalName(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                entity.setFirstChar(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                entity.setLocalPhoneNumber(cursor.isNull(columnIndexOrThrow4) ? null
                        : cursor.getString(columnIndexOrThrow4));
                entity.setRegion(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                entity.setPhoneNumber(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                entity.setHashCode(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                entity.setVersion(cursor.getLong(columnIndexOrThrow8));
                entity.setContactId(cursor.getLong(columnIndexOrThrow9));
                list.add(entity);
                // Resetting after each row keeps one row's userId from carrying over into the
                // next.
                userId = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public int updateNameAndSpelling(String userId, String localName, String firstChar) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateNameAndSpellingStatement.acquire();
        // Binding indices must match the statement's placeholders: 1 is localName, 2 is firstChar,
        // 3 is userId.
        if (localName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, localName);
        }
        if (firstChar == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, firstChar);
        }
        // A null userId is bound as NULL, which an equality match never hits, so nothing is
        // updated and 0 is returned.
        if (userId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, userId);
        }
        // The transaction is begun only after all arguments are bound, so a binding error never
        // leaves a transaction open.
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The shared statement is returned after the transaction ends, including on failure,
            // so the next caller can acquire it.
            updateNameAndSpellingStatement.release(statement);
        }
        // Number of rows changed. 0 means no row matched userId.
        return executeUpdateDelete;
    }

    @Override
    public void updateContactsAndUsers(List<ContactUserInfoEntity> contacts, List<UserInfoEntity> users,
                                       List<UpdateUserInfo> userUpdates) {
        database.beginTransaction();
        try {
            // The contact, user and user-info writes share this one transaction, so they commit
            // together or roll back together.
            callUpdateContactsAndUsers(this, contacts, users, userUpdates);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public int updateUserInfos(List<UpdateUserInfo> userUpdates) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int handleMultiple;
        try {
            // Returns the total number of rows updated across the list. Entries that match no row
            // add 0.
            handleMultiple = updateUserInfoAdapter.handleMultiple(userUpdates);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return handleMultiple;
    }

    @Override
    public int updateNameSpellingAndPortrait(String userId, String localName, String firstChar, String portraitUri) {
        database.assertNotSuspendingTransaction();
        // Placeholder order here is 1 localName, 2 firstChar, 3 portraitUri, 4 userId. The user id
        // is bound last even though it is the first parameter.
        SupportSQLiteStatement statement = updateNameSpellingAndPortraitStatement.acquire();
        if (localName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, localName);
        }
        if (firstChar == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, firstChar);
        }
        if (portraitUri == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, portraitUri);
        }
        if (userId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, userId);
        }
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateNameSpellingAndPortraitStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    @Override
    public List<OrgInfoEntity> getOrgsByCodes(List<String> orgCodes) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM org_info WHERE org_code IN (");
        // A null list throws here. An empty list builds `IN ()`, which SQLite accepts and which
        // matches nothing, so the result is empty.
        int size = orgCodes.size();
        // One placeholder per element. For example, three codes give `IN (?,?,?)` and a query
        // declared with 3 arguments. Very long lists can run past SQLite's limit on bound
        // variables.
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int index = 1;
        for (String code : orgCodes) {
            // A null code is bound as NULL, which never matches in an IN list. Duplicate codes
            // still return each org row only once.
            if (code == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, code);
            }
            index++;
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<OrgInfoEntity> result;
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "org_code");
            int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "org_name");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "logo_url");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "member_count");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "member_list_version");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "department_member_list_version");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "external_contact_list_version");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "department_list_version");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "create_user");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "update_user");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "org_description");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "short_name");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "order_number");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "org_owner");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "qrcode_uri");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "qrcode_uri_expiration_time");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "invite_code");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "invite_cod_expiration_time");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "org_approve");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "org_member_list_initial");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "org_department_member_list_initial");
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                OrgInfoEntity entity = new OrgInfoEntity();
                String orgCode;
                if (cursor.isNull(columnIndexOrThrow)) {
                    orgCode = null;
                } else {
                    orgCode = cursor.getString(columnIndexOrThrow);
                }
                entity.setOrgCode(orgCode);
                entity.setOrgName(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                entity.setLogoUrl(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                entity.setMemberCount(cursor.getInt(columnIndexOrThrow3));
                entity.setVersion(cursor.getLong(columnIndexOrThrow4));
                entity.setMemberListVersion(cursor.getLong(columnIndexOrThrow5));
                entity.setDepartmentMemberListVersion(cursor.getLong(columnIndexOrThrow6));
                entity.setExternalContactListVersion(cursor.getLong(columnIndexOrThrow7));
                entity.setDepartmentListVersion(cursor.getLong(columnIndexOrThrow8));
                entity.setCreateTime(cursor.getLong(columnIndexOrThrow9));
                entity.setCreateUser(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                entity.setUpdateTime(cursor.getLong(columnIndexOrThrow11));
                entity.setUpdateUser(cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12));
                entity.setDescription(cursor.isNull(columnIndexOrThrow13) ? null
                        : cursor.getString(columnIndexOrThrow13));
                String shortName;
                if (cursor.isNull(columnIndexOrThrow14)) {
                    shortName = null;
                } else {
                    shortName = cursor.getString(columnIndexOrThrow14);
                }
                entity.setShortName(shortName);
                entity.setOrderNumber(cursor.getInt(columnIndexOrThrow15));
                entity.setOrgOwner(cursor.getInt(columnIndexOrThrow16));
                entity.setStatus(cursor.getInt(columnIndexOrThrow17));
                String qrcodeUri;
                if (cursor.isNull(columnIndexOrThrow18)) {
                    qrcodeUri = null;
                } else {
                    qrcodeUri = cursor.getString(columnIndexOrThrow18);
                }
                entity.setQrcodeUri(qrcodeUri);
                String qrcodeUriExpirationTime;
                if (cursor.isNull(columnIndexOrThrow19)) {
                    qrcodeUriExpirationTime = null;
                } else {
                    qrcodeUriExpirationTime = cursor.getString(columnIndexOrThrow19);
                }
                entity.setQrcodeUriExpirationTime(qrcodeUriExpirationTime);
                String inviteCode;
                if (cursor.isNull(columnIndexOrThrow20)) {
                    inviteCode = null;
                } else {
                    inviteCode = cursor.getString(columnIndexOrThrow20);
                }
                entity.setInviteCode(inviteCode);
                String inviteCodeExpirationTime;
                if (cursor.isNull(columnIndexOrThrow21)) {
                    inviteCodeExpirationTime = null;
                } else {
                    inviteCodeExpirationTime = cursor.getString(columnIndexOrThrow21);
                }
                entity.setInviteCodeExpirationTime(inviteCodeExpirationTime);
                String orgApprove;
                if (cursor.isNull(columnIndexOrThrow22)) {
                    orgApprove = null;
                } else {
                    orgApprove = cursor.getString(columnIndexOrThrow22);
                }
                entity.setOrgApprove(orgApprove);
                // Stored as an integer, so any non-zero value reads as true.
                entity.setOrgMemberListInitial(cursor.getInt(columnIndexOrThrow23) != 0);
                entity.setOrgDepartmentMemberListInitial(cursor.getInt(columnIndexOrThrow24) != 0);
                result.add(entity);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public LiveData<OrgMemberJoinUserEntity> observeOrgMemberJoinUserInfoEntity(String orgCode, String userId) {
        // The user_id test sits in the ON clause, not the WHERE. An org with status 1 or 2 still
        // returns a row when the user is not a member; its member columns are then NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT org_info.org_code, org_info.org_name, org_info.short_name, org_info.logo_url, org_member_info.user_id, org_member_info.role, org_member_info.create_time FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE org_info.org_code = ? AND org_info.status > 0 AND org_info.status < 3",
                2);
        // Placeholder 1 is the user_id in the join and placeholder 2 is the org_code in WHERE.
        // This is the reverse of the parameter order.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        if (orgCode == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, orgCode);
        }
        // Both tables are observed, so a change to an org row or a membership row re-runs the
        // query.
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"org_info", "org_member_info"}, false,
                new Callable<OrgMemberJoinUserEntity>() {
            @Override
            public OrgMemberJoinUserEntity call() throws Exception {
                RoomDatabase db = OrgUserDao.getDatabase(OrgUserDao.this);
                RoomSQLiteQuery boundQuery = query;
                String missingMemberUid = null;
                OrgMemberJoinUserEntity entity = null;
                Cursor cursor = DBUtil.query(db, boundQuery, false, null);
                try {
                    // At most one row is expected, since org_code is matched exactly and the join
                    // is narrowed to one user. No row, for example an org with status 0 or 3,
                    // yields null.
                    if (cursor.moveToFirst()) {
                        entity = new OrgMemberJoinUserEntity();
                        entity.setOrgCode(cursor.isNull(0) ? null : cursor.getString(0));
                        entity.setOrgName(cursor.isNull(1) ? null : cursor.getString(1));
                        entity.setOrgShortName(cursor.isNull(2) ? null : cursor.getString(2));
                        entity.setOrgLogo(cursor.isNull(3) ? null : cursor.getString(3));
                        // NULL when the user has no membership row in this org.
                        entity.setOrgMemberUid(!cursor.isNull(4) ? cursor.getString(4) : missingMemberUid);
                        // When there is no membership row, role and join time are read from NULL
                        // columns and are not distinguished from real values.
                        entity.setOrgMemberRole(cursor.getInt(5));
                        entity.setMemberJoinTime(cursor.getLong(6));
                    }
                } finally {
                    cursor.close();
                }
                return entity;
            }

            // The query stays bound for the LiveData's lifetime and is released with it.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }
}
