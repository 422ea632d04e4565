package wc;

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
import com.qualatec.im.db.action.update.UpdateUserWithExternalContactListResponse;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ProfileInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO implementation. Every write runs in its own transaction and is rolled back if it
 * throws. Every read acquires a pooled RoomSQLiteQuery that must be released exactly once.
 */
public final class OrgUserDaoImpl extends OrgUserDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<UserInfoEntity> userInfoInsertionAdapter;
    public final EntityInsertionAdapter<ContactUserInfoEntity> contactUserInfoInsertionAdapter;
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithExternalContactListResponse> externalContactUpdateAdapter;
    public final SharedSQLiteStatement updateContactUserIdStatement;
    public final SharedSQLiteStatement secondUpdateStatement;
    public final SharedSQLiteStatement thirdUpdateStatement;
    public final SharedSQLiteStatement fourthUpdateStatement;
    public final SharedSQLiteStatement fifthUpdateStatement;
    public final SharedSQLiteStatement updateByKeyWithValueStatement;
    public final SharedSQLiteStatement updateByKeyStatement;

    @Override
    public int updateByKey(String key) {
        // Throws if this blocking call is made from inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateByKeyStatement.acquire();
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        // Binding is done before the transaction starts. If the update throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released in finally so the shared statement is returned even when
            // the update throws. It must not be used after release.
            updateByKeyStatement.release(statement);
        }
        // This is the number of rows the statement changed, and it is 0 when nothing matched.
        return executeUpdateDelete;
    }

    @Override
    public LiveData<Long> observeMemberListVersion(String orgCode) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT org_info.member_list_version FROM org_info where org_info.org_code = ?",
                1);
        if (orgCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orgCode);
        }
        // The LiveData re-runs the query whenever org_info is invalidated. The false argument
        // means the query is not run inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                RoomDatabase roomDatabase = OrgUserDaoImpl.getDatabase(OrgUserDaoImpl.this);
                RoomSQLiteQuery boundQuery = query;
                Long noVersion = null;
                Cursor cursor = DBUtil.query(roomDatabase, boundQuery, false, null);
                try {
                    // A missing org_info row and a NULL member_list_version both yield null, so
                    // observers cannot tell the two apart.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : noVersion;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is released only when this callable is finalized. The LiveData re-runs
                // call() on every invalidation of org_info and needs the bound query each time, so
                // releasing it sooner would return it to the shared pool while still in use.
                query.release();
            }
        });
    }

    @Override
    public void insertContactUsers(Collection<ContactUserInfoEntity> collection) {
        database.assertNotSuspendingTransaction();
        // All elements are inserted in one transaction, so a failure on any one of them leaves
        // none stored.
        database.beginTransaction();
        try {
            contactUserInfoInsertionAdapter.insert(collection);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<ContactUserInfoEntity> getContactsByHashCodes(List<String> list) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM contact_user_info_entity WHERE contact_user_info_entity.hash_code IN (");
        int size = list.size();
        // One placeholder is added per list element: a list of 3 builds "IN (?,?,?)" and the query
        // is acquired with 3 arguments. An empty list builds "IN ()", which SQLite accepts and
        // which matches no row.
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int argIndex = 1;
        for (String hashCode : list) {
            // A null hash code is bound as NULL, and NULL never matches inside IN, so such
            // elements add no rows.
            if (hashCode == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, hashCode);
            }
            argIndex++;
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = database;
        String userId = null;
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        List<ContactUserInfoEntity> list1;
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
            list1 = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactUserInfoEntity entity = new ContactUserInfoEntity();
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
                // version and contact_id are read without a null check, so a NULL in either comes
                // back as 0.
                entity.setVersion(cursor.getLong(columnIndexOrThrow8));
                entity.setContactId(cursor.getLong(columnIndexOrThrow9));
                list1.add(entity);
                // Resetting here is required because userId lives outside the loop: without it, a
                // row whose user_id is NULL would inherit the previous row's id instead of getting
                // null.
                userId = null;
            }
        } finally {
            // The cursor is closed before the query goes back to the pool, and neither may be used
            // after this block.
            cursor.close();
            query.release();
        }
        return list1;
    }

    @Override
    public int updateContactUserId(String phoneNumber, String region, String userId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateContactUserIdStatement.acquire();
        // the user id is the statement's first argument, followed by phone number and region
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        if (phoneNumber == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, phoneNumber);
        }
        if (region == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, region);
        }
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateContactUserIdStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    @Override
    public ProfileInfo getProfileInfoByPhone(String userId, String orgCode) {
        // Bind order follows the placeholders in the SQL text, not the parameter order: the org
        // code in the org_info join comes first and the user id in WHERE second. The org_info join
        // is not tied to the user row, so every result row carries that org when the code exists
        // and null org columns when it does not.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.phone_number = user_info_entity.phone_number And contact_user_info_entity.region = user_info_entity.region LEFT JOIN org_info ON org_info.org_code = ? WHERE user_info_entity.user_id=?",
                2);
        if (orgCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orgCode);
        }
        if (userId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, userId);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = database;
        String noOrgName = null;
        ProfileInfo info = null;
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // Only the first row is mapped. If several contact rows share the user's phone number
            // and region, the join yields several rows, and the query does not fix which contact
            // supplies contact_id and local_name.
            if (cursor.moveToFirst()) {
                info = new ProfileInfo();
                // Columns are read by position, so indices 0 to 13 must stay in step with the
                // order of the SELECT list.
                info.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                info.setUserName(cursor.isNull(1) ? null : cursor.getString(1));
                // With no matching contact the LEFT JOIN leaves contact_id NULL, and getLong on a
                // NULL SQLite column returns 0.
                info.setContactId(cursor.getLong(2));
                info.setLocalName(cursor.isNull(3) ? null : cursor.getString(3));
                info.setStatus(cursor.getInt(4));
                info.setUserStatus(cursor.getInt(5));
                info.setCreateTime(cursor.getLong(6));
                info.setVersion(cursor.getLong(7));
                info.setUserLogo(cursor.isNull(8) ? null : cursor.getString(8));
                info.setRegion(cursor.isNull(9) ? null : cursor.getString(9));
                info.setPhoneNumber(cursor.isNull(10) ? null : cursor.getString(10));
                info.setAlias(cursor.isNull(11) ? null : cursor.getString(11));
                info.setOrgCode(cursor.isNull(12) ? null : cursor.getString(12));
                info.setOrgName(!cursor.isNull(13) ? cursor.getString(13) : noOrgName);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return info;
    }

    @Override
    public List<ContactUserInfoEntity> getAllContactUsers() {
        // Rows with NULL user_id are excluded, so every returned entity has a non-null user id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id is not null",
                0);
        database.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = database;
        String userId = null;
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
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
                // Same per-row reset as in getContactsByHashCodes. The query already drops NULL
                // user_id rows, but the reset keeps each row's mapping independent of the one
                // before it.
                userId = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void updateUsersWithExternalContactList(List<UpdateUserWithExternalContactListResponse> list) {
        database.assertNotSuspendingTransaction();
        // The whole list commits together or not at all. The affected-row count from
        // handleMultiple is discarded.
        database.beginTransaction();
        try {
            externalContactUpdateAdapter.handleMultiple(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertUserInfos(List<UserInfoEntity> list) {
        database.assertNotSuspendingTransaction();
        // All user rows are inserted in one transaction, so a failure on any element stores none
        // of them.
        database.beginTransaction();
        try {
            userInfoInsertionAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<UserInfoEntity> observeUserInfo(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_info_entity WHERE user_id=?", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // The query re-runs whenever user_info_entity changes, so observers also see the user
        // appear or disappear.
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"user_info_entity"}, false, new Callable<UserInfoEntity>() {
            @Override
            public UserInfoEntity call() throws Exception {
                Cursor cursor = DBUtil.query(OrgUserDaoImpl.getDatabase(OrgUserDaoImpl.this), query, false, null);
                UserInfoEntity entity;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "name_spelling");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "name_spelling_initial");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "alias_spelling");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "alias_spelling_initial");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "region");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "friend_status");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "order_spelling");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "st_account");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "user_status");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "stranger");
                    // Column indices are looked up by name before the cursor moves. The column
                    // order of SELECT * therefore does not matter, but a missing column throws
                    // even when no row matches. With no row the LiveData emits null.
                    if (cursor.moveToFirst()) {
                        entity = new UserInfoEntity();
                        entity.setUserId(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                        entity.setPortraitUri(cursor.isNull(columnIndexOrThrow1) ? null
                                : cursor.getString(columnIndexOrThrow1));
                        entity.setName(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                        entity.setNameSpelling(cursor.isNull(columnIndexOrThrow3) ? null
                                : cursor.getString(columnIndexOrThrow3));
                        entity.setNameSpellingInitial(cursor.isNull(columnIndexOrThrow4) ? null
                                : cursor.getString(columnIndexOrThrow4));
                        entity.setAlias(cursor.isNull(columnIndexOrThrow5) ? null
                                : cursor.getString(columnIndexOrThrow5));
                        entity.setAliasSpelling(cursor.isNull(columnIndexOrThrow6) ? null
                                : cursor.getString(columnIndexOrThrow6));
                        entity.setAliasSpellingInitial(cursor.isNull(columnIndexOrThrow7) ? null
                                : cursor.getString(columnIndexOrThrow7));
                        entity.setRegion(cursor.isNull(columnIndexOrThrow8) ? null
                                : cursor.getString(columnIndexOrThrow8));
                        entity.setPhoneNumber(cursor.isNull(columnIndexOrThrow9) ? null
                                : cursor.getString(columnIndexOrThrow9));
                        entity.setFriendStatus(cursor.getInt(columnIndexOrThrow10));
                        entity.setOrderSpelling(cursor.isNull(columnIndexOrThrow11) ? null
                                : cursor.getString(columnIndexOrThrow11));
                        entity.setStAccount(cursor.isNull(columnIndexOrThrow12) ? null
                                : cursor.getString(columnIndexOrThrow12));
                        entity.setGender(cursor.isNull(columnIndexOrThrow13) ? null
                                : cursor.getString(columnIndexOrThrow13));
                        entity.setVersion(cursor.getLong(columnIndexOrThrow14));
                        entity.setCreateTime(cursor.getLong(columnIndexOrThrow15));
                        entity.setStatus(cursor.getInt(columnIndexOrThrow16));
                        entity.setUserStatus(cursor.getInt(columnIndexOrThrow17));
                        entity.setStranger(cursor.getInt(columnIndexOrThrow18));
                    } else {
                        entity = null;
                    }
                } finally {
                    cursor.close();
                }
                return entity;
            }

            @Override
            public void finalize() {
                // Same lifetime rule as observeMemberListVersion: the bound query must outlive
                // every re-run of call().
                query.release();
            }
        });
    }

    @Override
    public int updateByKeyWithValue(String key, long value) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateByKeyWithValueStatement.acquire();
        // the long value is the first argument, the key the second
        statement.bindLong(1, value);
        if (key == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, key);
        }
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateByKeyWithValueStatement.release(statement);
        }
        return executeUpdateDelete;
    }
}
