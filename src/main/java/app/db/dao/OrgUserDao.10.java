package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.qualatec.im.db.action.query.UserInfoWithOrgEntity;
import com.qualatec.im.db.action.update.UpdateContactUserAccountStatusEntity;
import com.qualatec.im.db.action.update.UpdateContactUserPartInfoWithContactBook;
import com.qualatec.im.db.action.update.UpdateUserWithExternalContactListResponse;
import com.qualatec.im.db.action.update.UpdateUserWithExternalSync;
import com.qualatec.im.db.action.update.UpdateUserWithGroupMemberEntity;
import com.qualatec.im.db.action.update.UpdateUserWithOrgMemberSync;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.model.InviteContactEntity;
import com.qualatec.im.db.model.OrgInfoAndUserInfo;
import com.qualatec.im.db.model.ProfileInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of the user, contact and organization queries.
 */
public final class OrgUserDao extends UserInfoDao {
    /**
     * The adapters and statements below are shared by all calls. Each statement must be released
     * after use so it can be acquired again.
     */
    public final RoomDatabase database;
    public final EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoWithContactBook> updateContactPartInfoWithContactBookAdapter;
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithExternalSync> updateUserWithExternalSyncAdapter;
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithOrgMemberSync> updateUserWithOrgMemberSyncAdapter;
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithExternalContactListResponse> updateUserWithExternalContactListResponseAdapter;
    public final EntityDeletionOrUpdateAdapter<UpdateContactUserAccountStatusEntity> updateContactUserAccountStatusAdapter;
    public final EntityDeletionOrUpdateAdapter<ContactUserInfoEntity> updateContactUserInfoAdapter;
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithGroupMemberEntity> updateUserWithGroupMemberAdapter;
    public final SharedSQLiteStatement updateVersionStatement;
    public final SharedSQLiteStatement sharedUpdateStatement;

    @Override
    public int updateContactUser(ContactUserInfoEntity entity) {
        // The write runs inside a transaction. If the adapter throws, endTransaction runs without
        // setTransactionSuccessful and the change rolls back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int handled;
        try {
            handled = updateContactUserInfoAdapter.handle(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Returns the number of rows the adapter affected, which is 0 when no row matched the
        // entity.
        return handled;
    }

    @Override
    public int executeSharedUpdate() {
        database.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins. It is released after
        // endTransaction, so it is returned whether the update succeeds or throws.
        SupportSQLiteStatement statement = sharedUpdateStatement.acquire();
        database.beginTransaction();
        int affectedRows;
        try {
            affectedRows = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            sharedUpdateStatement.release(statement);
        }
        return affectedRows;
    }

    @Override
    public List<ProfileInfo> getProfileInfoList(List<String> userIds, String orgCode) {
        StringBuilder builder = StringUtil.newStringBuilder();
        // The org join does not depend on the user row. Every result row gets the columns of the
        // one org whose code is bound, or NULL columns when no org matches or the code is null.
        builder.append("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code =");
        builder.append("?");
        builder.append(" WHERE user_info_entity.user_id IN (");
        int size = userIds.size();
        StringUtil.appendPlaceholders(builder, size);
        // The org code fills the first placeholder and the user ids follow it, so the query takes
        // size + 1 arguments. For example, three ids give "IN (?,?,?)" with four arguments, and
        // the ids are bound at positions 2 to 4.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 1);
        if (orgCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orgCode);
        }
        // the user ids follow the org code argument
        int argIndex = 2;
        for (String userId : userIds) {
            if (userId == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, userId);
            }
            argIndex++;
        }
        database.assertNotSuspendingTransaction();
        // assertNotSuspendingTransaction above guards this blocking read, which runs on the
        // calling thread.
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<ProfileInfo> result;
        try {
            // getCount only sizes the list. Rows are still added one by one as the cursor
            // advances.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ProfileInfo info = new ProfileInfo();
                info.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                info.setUserName(cursor.isNull(1) ? null : cursor.getString(1));
                // When no contact row matches the user, contact_id is NULL and getLong reads it as
                // 0.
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
                info.setOrgName(cursor.isNull(13) ? null : cursor.getString(13));
                result.add(info);
            }
        } finally {
            // The cursor is closed and the query released even if a column read throws.
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public void updateUsersWithOrgMemberSync(List<UpdateUserWithOrgMemberSync> data) {
        // The whole list is written in one transaction. A failure on any element rolls back all of
        // them.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateUserWithOrgMemberSyncAdapter.handleMultiple(data);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public UserInfoWithOrgEntity getUserInfoWithOrg(String userId, String orgCode) {
        // The org code appears twice in this SQL, in the join and in the WHERE clause. It is bound
        // to both positions 1 and 3, and both must change together. A null org code never
        // satisfies "= ?", so no row is returned.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT user_id,portrait_uri,name,name_spelling,name_spelling_initial,alias,alias_spelling,alias_spelling_initial,region,phone_number,friend_status,order_spelling,st_account,gender,user_info_entity.version,user_info_entity.create_time,user_info_entity.status,stranger,org_info.org_code FROM user_info_entity LEFT JOIN org_info ON org_code = ? WHERE user_id=? and org_code=?",
                3);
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
        if (orgCode == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, orgCode);
        }
        database.assertNotSuspendingTransaction();
        UserInfoWithOrgEntity entity = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Only the first matching row is read. Null is returned when nothing matches.
            if (cursor.moveToFirst()) {
                entity = new UserInfoWithOrgEntity();
                entity.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                entity.setPortraitUri(cursor.isNull(1) ? null : cursor.getString(1));
                entity.setName(cursor.isNull(2) ? null : cursor.getString(2));
                entity.setNameSpelling(cursor.isNull(3) ? null : cursor.getString(3));
                entity.setNameSpellingInitial(cursor.isNull(4) ? null : cursor.getString(4));
                entity.setAlias(cursor.isNull(5) ? null : cursor.getString(5));
                entity.setAliasSpelling(cursor.isNull(6) ? null : cursor.getString(6));
                entity.setAliasSpellingInitial(cursor.isNull(7) ? null : cursor.getString(7));
                entity.setRegion(cursor.isNull(8) ? null : cursor.getString(8));
                entity.setPhoneNumber(cursor.isNull(9) ? null : cursor.getString(9));
                entity.setFriendStatus(cursor.getInt(10));
                entity.setOrderSpelling(cursor.isNull(11) ? null : cursor.getString(11));
                entity.setStAccount(cursor.isNull(12) ? null : cursor.getString(12));
                entity.setGender(cursor.isNull(13) ? null : cursor.getString(13));
                entity.setVersion(cursor.getLong(14));
                entity.setCreateTime(cursor.getLong(15));
                entity.setStatus(cursor.getInt(16));
                entity.setStranger(cursor.getInt(17));
                entity.setOrgCode(cursor.isNull(18) ? null : cursor.getString(18));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entity;
    }

    @Override
    public int updateContactUsers(Collection<ContactUserInfoEntity> entities) {
        // The whole collection is updated in one transaction. The returned count covers all
        // elements together.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int handled;
        try {
            handled = updateContactUserInfoAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return handled;
    }

    @Override
    public long getExternalContactListVersion(String orgCode) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT org_info.external_contact_list_version FROM org_info where org_info.org_code = ?",
                1);
        if (orgCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orgCode);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Returns 0 both when the org row is missing and when its version column is NULL.
            // Callers cannot tell these two cases apart.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<String> getJoinedOrgCodes() {
        // Keeps only orgs where org_owner is 0 and status lies strictly between 0 and 3. One fixed
        // org code is always left out.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT org_info.org_code FROM org_info WHERE (org_code <> 'RAUC9MVR' AND org_owner = 0 AND status > 0 AND status < 3)",
                0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<String> orgCodes;
        try {
            orgCodes = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                orgCodes.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return orgCodes;
    }

    @Override
    public OrgInfoAndUserInfo getOrgInfoAndUserInfo(String userId, String orgCode) {
        // Contacts are matched on phone number plus region, not on user id. A user with a NULL
        // phone number or region gets no contact columns. If several contacts share the pair, only
        // the first row is used.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name,org_info.short_name,org_info.status as orgStatus,org_info.logo_url FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.phone_number = user_info_entity.phone_number And contact_user_info_entity.region = user_info_entity.region LEFT JOIN org_info ON org_info.org_code = ? WHERE user_info_entity.user_id=?",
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
        OrgInfoAndUserInfo info = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns 14 to 16 carry the org's own fields. orgStatus is read as 0 when no org row
            // matched.
            if (cursor.moveToFirst()) {
                info = new OrgInfoAndUserInfo();
                info.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                info.setUserName(cursor.isNull(1) ? null : cursor.getString(1));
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
                info.setOrgName(cursor.isNull(13) ? null : cursor.getString(13));
                info.setShortName(cursor.isNull(14) ? null : cursor.getString(14));
                info.setOrgStatus(cursor.getInt(15));
                info.setOrgLogoUrl(cursor.isNull(16) ? null : cursor.getString(16));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return info;
    }

    @Override
    public int updateVersion(String userId, long version) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateVersionStatement.acquire();
        // The version is bound to the first placeholder and the user id to the second. The
        // statement's SQL must keep that order.
        statement.bindLong(1, version);
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        // The statement is acquired before the transaction and returned in the finally block. This
        // keeps the shared statement available to later callers even if the update throws.
        database.beginTransaction();
        int affectedRows;
        try {
            affectedRows = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateVersionStatement.release(statement);
        }
        return affectedRows;
    }

    @Override
    public LiveData<List<InviteContactEntity>> observeInviteContacts() {
        // Lists contacts that have no linked user. The query is bound once here and rerun on every
        // invalidation of the watched table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT contact_user_info_entity.contact_id, contact_user_info_entity.local_name, contact_user_info_entity.first_char, contact_user_info_entity.local_phone_number FROM contact_user_info_entity WHERE contact_user_info_entity.user_id is null",
                0);
        // Only changes to contact_user_info_entity trigger a re-query. If another table is read
        // here, it must be added to this array.
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"contact_user_info_entity"}, false,
                new Callable<List<InviteContactEntity>>() {
            @Override
            public List<InviteContactEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), query, false, null);
                List<InviteContactEntity> contacts;
                try {
                    contacts = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        InviteContactEntity entity = new InviteContactEntity();
                        entity.setContactId(cursor.getLong(0));
                        entity.setLocalName(cursor.isNull(1) ? null : cursor.getString(1));
                        entity.setFirstChar(cursor.isNull(2) ? null : cursor.getString(2));
                        entity.setLocalPhoneNumber(cursor.isNull(3) ? null : cursor.getString(3));
                        contacts.add(entity);
                    }
                } finally {
                    cursor.close();
                }
                return contacts;
            }

            // The query is released only when the callable is finalized, not after each call. The
            // same bound query is reused for every refresh of the LiveData.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<ProfileInfo> observeProfileInfo(String userId, String orgCode) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code = ? WHERE user_info_entity.user_id=?",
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
        // All three joined tables are watched. A change to the user, the contact or the org row
        // pushes a new value.
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"user_info_entity", "contact_user_info_entity", "org_info"}, false,
                new Callable<ProfileInfo>() {
            @Override
            public ProfileInfo call() throws Exception {
                ProfileInfo info = null;
                Cursor cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), query, false, null);
                try {
                    // Emits null when the user row does not exist. Observers must handle a null
                    // value.
                    if (cursor.moveToFirst()) {
                        info = new ProfileInfo();
                        info.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                        info.setUserName(cursor.isNull(1) ? null : cursor.getString(1));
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
                        info.setOrgName(cursor.isNull(13) ? null : cursor.getString(13));
                    }
                } finally {
                    cursor.close();
                }
                return info;
            }

            // This releases the query that every call of this callable reuses. Releasing it
            // earlier would break later refreshes.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public ContactUserInfoEntity getContactUserByUserId(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id = ?", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        database.assertNotSuspendingTransaction();
        ContactUserInfoEntity entity = null;
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // SELECT * gives no fixed column order, so each index is looked up by name. A missing
            // column throws before any row is read.
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int portraitUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
            int localNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
            int firstCharIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
            int localPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
            int regionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int hashCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
            int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int contactIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            // Only the first contact with this user id is returned, or null when none exists.
            if (cursor.moveToFirst()) {
                entity = new ContactUserInfoEntity();
                entity.setUserId(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex));
                entity.setPortraitUri(cursor.isNull(portraitUriIndex) ? null : cursor.getString(portraitUriIndex));
                entity.setLocalName(cursor.isNull(localNameIndex) ? null : cursor.getString(localNameIndex));
                entity.setFirstChar(cursor.isNull(firstCharIndex) ? null : cursor.getString(firstCharIndex));
                entity.setLocalPhoneNumber(cursor.isNull(localPhoneNumberIndex) ? null
                        : cursor.getString(localPhoneNumberIndex));
                entity.setRegion(cursor.isNull(regionIndex) ? null : cursor.getString(regionIndex));
                entity.setPhoneNumber(cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex));
                entity.setHashCode(cursor.isNull(hashCodeIndex) ? null : cursor.getString(hashCodeIndex));
                // A NULL version or contact_id is read as 0.
                entity.setVersion(cursor.getLong(versionIndex));
                entity.setContactId(cursor.getLong(contactIdIndex));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entity;
    }
}
