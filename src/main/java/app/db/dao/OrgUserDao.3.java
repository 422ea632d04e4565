package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.qualatec.im.db.action.query.OrgInfoWithMemberRoleEntity;
import com.qualatec.im.db.action.update.UpdateUserInfo;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.SearchHistoryEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.ProfileInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This DAO reads and writes user, contact, org and search history tables through one RoomDatabase.
 * Each SharedSQLiteStatement field is a prepared write that is reused across calls, and it must be
 * acquired and released in pairs.
 */
public final class OrgUserDao extends UserTransactionDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SearchHistoryEntity> insertionAdapterOfSearchHistoryEntity;
    public final SharedSQLiteStatement deleteUserStatement;
    public final SharedSQLiteStatement deleteContactStatement;
    public final SharedSQLiteStatement deleteAllContactUsersStatement;
    public final SharedSQLiteStatement deleteAllUploadContactFailedStatement;
    public final SharedSQLiteStatement updateStrangerStatement;
    public final SharedSQLiteStatement setOrgMemberListInitialStatement;

    /*------------------------------------ Accessors for inner classes ------------------------------------*/

    public static RoomDatabase getDatabase(OrgUserDao dao) {
        return dao.database;
    }

    // Static bridges to the transaction methods inherited from the parent DAO.

    public static void callSuperSyncUsers(OrgUserDao dao, List list, List otherList) {
        dao.superSyncUsers(list, otherList);
    }

    public static void callSuperUpdateUserStatus(OrgUserDao dao, String userId, int status) {
        dao.superUpdateUserStatus(userId, status);
    }

    public static void callSuperSaveUserInfos(OrgUserDao dao, List list, List otherList) {
        dao.superSaveUserInfos(list, otherList);
    }

    public static void callSuperUpdateUserInfo(OrgUserDao dao, UserInfoEntity entity, UpdateUserInfo info) {
        dao.superUpdateUserInfo(entity, info);
    }

    public static void callSuperSaveContactInfos(OrgUserDao dao, List list, List otherList) {
        dao.superSaveContactInfos(list, otherList);
    }

    public static void callSuperSyncContactBook(OrgUserDao dao, List list, List otherList, List thirdList) {
        dao.superSyncContactBook(list, otherList, thirdList);
    }

    public static int callSuperClearContactBook(OrgUserDao dao) {
        return dao.superClearContactBook();
    }

    public static void callSuperSyncContacts(OrgUserDao dao, List list, List otherList) {
        dao.superSyncContacts(list, otherList);
    }

    public static void callSuperSyncNewContacts(OrgUserDao dao, List list, List otherList) {
        dao.superSyncNewContacts(list, otherList);
    }

    public static List callSuperLoadUsers(OrgUserDao dao, List list) {
        return dao.superLoadUsers(list);
    }

    public static List callSuperLoadOrgUsers(OrgUserDao dao, List list, String orgCode) {
        return dao.superLoadOrgUsers(list, orgCode);
    }

    public static List callSuperSearchUsers(OrgUserDao dao, String keyword) {
        return dao.superSearchUsers(keyword);
    }

    public static void callSuperCollectUsers(OrgUserDao dao, Collection collection, ArrayList list) {
        dao.superCollectUsers(collection, list);
    }

    public static void callSuperReplaceContactUsers(OrgUserDao dao, List list, List otherList) {
        dao.superReplaceContactUsers(list, otherList);
    }

    /**
     * This DAO needs no type converters, so the list is always empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /*------------------------------------ Select -------------------------------------------------------*/

    @Override
    public LiveData<List<ProfileInfo>> observeProfilesByIds(List<String> idList, String currentOrgCode) {
        StringBuilder builder = StringUtil.newStringBuilder();
        // org_info is joined on the bound org code alone, not on any user column. Every row
        // therefore carries the same org_code and org_name, or nulls when no org has that code.
        builder.append("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code =");
        builder.append("?");
        builder.append(" WHERE user_info_entity.user_id IN (");
        int size = idList.size();
        StringUtil.appendPlaceholders(builder, size);
        // The argument count is one more than the id count because the org code takes slot 1. For
        // example, 3 ids give 4 arguments, with the ids bound at 2, 3 and 4.
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 1);
        if (currentOrgCode == null) {
            liveQuery.bindNull(1);
        } else {
            liveQuery.bindString(1, currentOrgCode);
        }
        // Id placeholders follow the org code argument.
        int index = 2;
        for (String id : idList) {
            if (id == null) {
                liveQuery.bindNull(index);
            } else {
                liveQuery.bindString(index, id);
            }
            index++;
        }
        // The LiveData re-runs the callable whenever any of these three tables changes. The SELECT
        // must keep naming only these tables, or edits to others will not refresh observers.
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"user_info_entity", "contact_user_info_entity", "org_info"}, false,
                new Callable<List<ProfileInfo>>() {
            @Override
            public List<ProfileInfo> call() throws Exception {
                Cursor cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), liveQuery, false, null);
                List<ProfileInfo> profiles;
                try {
                    // The list is sized from the row count up front. An empty id list matches no
                    // rows, since SQLite accepts an empty IN list, and the result is an empty
                    // list.
                    profiles = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ProfileInfo info = new ProfileInfo();
                        info.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                        info.setUserName(cursor.isNull(1) ? null : cursor.getString(1));
                        // A user with no contact row reads NULL here, and getLong returns 0 rather
                        // than null.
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
                        profiles.add(info);
                    }
                } finally {
                    cursor.close();
                }
                return profiles;
            }

            // This one query is reused on every re-run, so it is released only when the callable
            // is finalized, never after a single call.
            @Override
            public void finalize() {
                liveQuery.release();
            }
        });
    }

    /*------------------------------------ Insert -------------------------------------------------------*/

    @Override
    public void insertSearchHistory(SearchHistoryEntity entity) {
        // This fails fast when called from inside a suspending transaction. The insert then runs
        // in its own transaction, so a failure leaves no partial write.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapterOfSearchHistoryEntity.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * GROUP BY keeps one row per contact user id even when the joins or several contact rows
     * multiply it. SQLite fills the non-grouped columns from one of the grouped rows.
     */
    @Override
    public List<ContactBookUserInfo> getContactBookUsers() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT new_contact_user_info_entity.new_contact,contact_user_info_entity.user_id,contact_user_info_entity.contact_id, contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM contact_user_info_entity LEFT JOIN user_info_entity ON user_info_entity.user_id = contact_user_info_entity.user_id LEFT JOIN new_contact_user_info_entity ON contact_user_info_entity.user_id = new_contact_user_info_entity.user_id WHERE contact_user_info_entity.user_id is not null GROUP BY contact_user_info_entity.user_id ",
                0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<ContactBookUserInfo> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactBookUserInfo info = new ContactBookUserInfo();
                // A user with no new_contact_user_info_entity row reads NULL here, which getInt
                // turns into 0.
                info.setIsNewContact(cursor.getInt(0));
                info.setUserId(cursor.isNull(1) ? null : cursor.getString(1));
                info.setContactId(cursor.getLong(2));
                info.setRegion(cursor.isNull(3) ? null : cursor.getString(3));
                info.setPhoneNumber(cursor.isNull(4) ? null : cursor.getString(4));
                info.setLocalName(cursor.isNull(5) ? null : cursor.getString(5));
                info.setPortraitUri(cursor.isNull(6) ? null : cursor.getString(6));
                info.setName(cursor.isNull(7) ? null : cursor.getString(7));
                info.setFirstChar(cursor.isNull(8) ? null : cursor.getString(8));
                info.setLocalPhoneNumber(cursor.isNull(9) ? null : cursor.getString(9));
                info.setVersion(cursor.getLong(10));
                list.add(info);
            }
        } finally {
            cursor.close();
            // This is a one-shot query, so it goes back to Room's pool as soon as the cursor is
            // closed, whether or not mapping succeeded.
            query.release();
        }
        return list;
    }

    @Override
    public LiveData<ContactUserInfoEntity> observeContactByUserId(String userId) {
        // The user id is bound once here and stays fixed for the life of the returned LiveData.
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id == ?", 1);
        if (userId == null) {
            liveQuery.bindNull(1);
        } else {
            liveQuery.bindString(1, userId);
        }
        return this.database.getInvalidationTracker()
                .createLiveData(new String[]{"contact_user_info_entity"}, false,
                new Callable<ContactUserInfoEntity>() {
            @Override
            public ContactUserInfoEntity call() throws Exception {
                RoomDatabase roomDatabase = OrgUserDao.getDatabase(OrgUserDao.this);
                RoomSQLiteQuery query = liveQuery;
                String noHashCode = null;
                ContactUserInfoEntity entity = null;
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    // Columns are looked up by name because the query uses SELECT *. A lookup
                    // throws if the table lacks that column, before any row is read.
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
                    // Only the first matching row is mapped. When nothing matches, observers
                    // receive null.
                    if (cursor.moveToFirst()) {
                        entity = new ContactUserInfoEntity();
                        entity.setUserId(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex));
                        entity.setPortraitUri(cursor.isNull(portraitUriIndex) ? null
                                : cursor.getString(portraitUriIndex));
                        entity.setLocalName(cursor.isNull(localNameIndex) ? null
                                : cursor.getString(localNameIndex));
                        entity.setFirstChar(cursor.isNull(firstCharIndex) ? null
                                : cursor.getString(firstCharIndex));
                        entity.setLocalPhoneNumber(cursor.isNull(localPhoneNumberIndex) ? null
                                : cursor.getString(localPhoneNumberIndex));
                        entity.setRegion(cursor.isNull(regionIndex) ? null
                                : cursor.getString(regionIndex));
                        entity.setPhoneNumber(cursor.isNull(phoneNumberIndex) ? null
                                : cursor.getString(phoneNumberIndex));
                        entity.setHashCode(!cursor.isNull(hashCodeIndex) ? cursor.getString(hashCodeIndex)
                                : noHashCode);
                        entity.setVersion(cursor.getLong(versionIndex));
                        entity.setContactId(cursor.getLong(contactIdIndex));
                    }
                } finally {
                    cursor.close();
                }
                return entity;
            }

            @Override
            public void finalize() {
                liveQuery.release();
            }
        });
    }

    @Override
    public List<OrgInfoWithMemberRoleEntity> getOwnedOrgs(String userId) {
        // Only memberships with role 90 in orgs whose status is 1 or 2 are returned. A member row
        // with no matching org has a NULL status, fails the status test and is dropped despite the
        // LEFT JOIN.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT org_info.org_code,org_name,logo_url,version,member_list_version,external_contact_list_version,department_list_version,org_info.create_time,org_info.create_user,org_info.update_time,org_info.update_user,org_description,short_name,order_number,org_owner,org_info.status,qrcode_uri,qrcode_uri_expiration_time,invite_code,invite_cod_expiration_time,org_approve,org_member_list_initial,role FROM org_member_info LEFT JOIN org_info ON org_member_info.org_code=org_info.org_code WHERE user_id =? AND org_member_info.role = 90 AND org_info.status > 0 AND org_info.status < 3",
                1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<OrgInfoWithMemberRoleEntity> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                OrgInfoWithMemberRoleEntity entity = new OrgInfoWithMemberRoleEntity();
                entity.setOrgCode(cursor.isNull(0) ? null : cursor.getString(0));
                entity.setOrgName(cursor.isNull(1) ? null : cursor.getString(1));
                entity.setLogoUrl(cursor.isNull(2) ? null : cursor.getString(2));
                entity.setVersion(cursor.getLong(3));
                entity.setMemberListVersion(cursor.getLong(4));
                entity.setExternalContactListVersion(cursor.getLong(5));
                entity.setDepartmentListVersion(cursor.getLong(6));
                entity.setCreateTime(cursor.getLong(7));
                entity.setCreateUser(cursor.isNull(8) ? null : cursor.getString(8));
                entity.setUpdateTime(cursor.getLong(9));
                entity.setUpdateUser(cursor.isNull(10) ? null : cursor.getString(10));
                entity.setDescription(cursor.isNull(11) ? null : cursor.getString(11));
                entity.setShortName(cursor.isNull(12) ? null : cursor.getString(12));
                entity.setOrderNumber(cursor.getInt(13));
                entity.setOrgOwner(cursor.getInt(14));
                entity.setStatus(cursor.getInt(15));
                entity.setQrcodeUri(cursor.isNull(16) ? null : cursor.getString(16));
                entity.setQrcodeUriExpirationTime(cursor.isNull(17) ? null : cursor.getString(17));
                entity.setInviteCode(cursor.isNull(18) ? null : cursor.getString(18));
                entity.setInviteCodeExpirationTime(cursor.isNull(19) ? null : cursor.getString(19));
                entity.setOrgApprove(cursor.isNull(20) ? null : cursor.getString(20));
                // The flag is stored as an integer, and any nonzero value reads as true.
                entity.setOrgMemberListInitial(cursor.getInt(21) != 0);
                entity.setRole(cursor.getInt(22));
                list.add(entity);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /*------------------------------------------observer--------------------------------------------------*/

    @Override
    public LiveData<Long> observeOrgVersion(String orgCode) {
        // The org code is bound once here and stays fixed for the life of the returned LiveData.
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("SELECT version FROM org_info where org_info.org_code = ?", 1);
        if (orgCode == null) {
            liveQuery.bindNull(1);
        } else {
            liveQuery.bindString(1, orgCode);
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                RoomDatabase roomDatabase = OrgUserDao.getDatabase(OrgUserDao.this);
                RoomSQLiteQuery query = liveQuery;
                Long noVersion = null;
                Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
                try {
                    // Observers receive null both when no org has this code and when its version
                    // is NULL.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : noVersion;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                liveQuery.release();
            }
        });
    }

    /*------------------------------------UpdateStranger-------------------------------------------------------*/

    @Override
    public int updateStranger(String userId, int flag) {
        database.assertNotSuspendingTransaction();
        // The shared statement is reused across calls. It must be released in the finally block,
        // even when the update throws, so the next call can acquire it.
        SupportSQLiteStatement statement = updateStrangerStatement.acquire();
        // Argument order must match the statement's placeholders: the flag goes in slot 1 and the
        // user id in slot 2.
        statement.bindLong(1, flag);
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        // The transaction starts after binding, so a bind failure never leaves a transaction open.
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateStrangerStatement.release(statement);
        }
        // This is the number of rows changed, which is 0 when no user matches.
        return executeUpdateDelete;
    }

    @Override
    public int setOrgMemberListInitial(String orgCode, boolean orgMemberListInitial) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = setOrgMemberListInitialStatement.acquire();
        // The boolean is stored as 1 or 0 in slot 1, and the org code goes in slot 2.
        statement.bindLong(1, (long) (orgMemberListInitial ? 1 : 0));
        if (orgCode == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, orgCode);
        }
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            setOrgMemberListInitialStatement.release(statement);
        }
        // This is the number of org rows changed, which is 0 when the code matches none.
        return executeUpdateDelete;
    }
}
