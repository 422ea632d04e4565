package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.qualatec.im.db.action.query.DbUserBaseInfo;
import com.qualatec.im.db.action.query.OrgUserPortraitEntity;
import com.qualatec.im.db.action.update.OrgUpdatePartInfoWithExternalOrg;
import com.qualatec.im.db.action.update.UpdateContactUserAccountStatusEntity;
import com.qualatec.im.db.action.update.UpdateContactUserPartInfoWithContactBook;
import com.qualatec.im.db.action.update.UpdateContactUserStrangerEntity;
import com.qualatec.im.db.action.update.UpdateOrgInfo;
import com.qualatec.im.db.action.update.UpdateUserWithGroupMemberEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.OrgDetailUpdateOrgPartInfo;
import com.qualatec.im.db.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public final class OrgUserDao extends BaseOrgUserDao {
    public final RoomDatabase __db;
    public final EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoWithContactBook> __updateAdapterOfUpdateContactUserPartInfoWithContactBook;
    public final EntityDeletionOrUpdateAdapter<UpdateContactUserStrangerEntity> __updateAdapterOfUpdateContactUserStrangerEntity;
    public final EntityDeletionOrUpdateAdapter<UpdateContactUserAccountStatusEntity> __updateAdapterOfUpdateContactUserAccountStatusEntity;
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithGroupMemberEntity> __updateAdapterOfUpdateUserWithGroupMemberEntity;
    public final EntityDeletionOrUpdateAdapter<OrgUserPortraitEntity> __updateAdapterOfOrgUserPortraitEntity;
    public final EntityDeletionOrUpdateAdapter<OrgInfoEntity> __updateAdapterOfOrgInfoEntity;
    public final EntityDeletionOrUpdateAdapter<OrgDetailUpdateOrgPartInfo> __updateAdapterOfOrgDetailUpdateOrgPartInfo;
    public final EntityDeletionOrUpdateAdapter<OrgUpdatePartInfoWithExternalOrg> __updateAdapterOfOrgUpdatePartInfoWithExternalOrg;
    public final EntityDeletionOrUpdateAdapter<UpdateOrgInfo> __updateAdapterOfUpdateOrgInfo;
    public final SharedSQLiteStatement __preparedStmtOfUpdateSyncStaffStatus;
    public final SharedSQLiteStatement __preparedStmtOfUpdateUnreadCount;
    public final SharedSQLiteStatement __preparedStmtOfUpdateMemberListVersion;
    public final SharedSQLiteStatement __preparedStmtOfUpdateOrgExternalContactsVersion;

    @Override
    public List<User> getUsersByIds2(List<String> list) {
        StringBuilder builder = StringUtil.newStringBuilder();
        // Rows come from user_info_entity, so a user with no contact row still appears, with local
        // name null.
        builder.append("SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,user_info_entity.portrait_uri,contact_user_info_entity.local_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id WHERE user_info_entity.user_id in (");
        int size = list.size();
        // One placeholder per id. For example, three ids give "in (?,?,?)", bound at indexes 1 to
        // 3 below.
        StringUtil.appendPlaceholders(builder, size);
        // An empty list gives "in ()", which SQLite accepts and which matches no row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int index = 1;
        for (String userId : list) {
            // A null id binds NULL, which no user_id equals, so that entry matches nothing.
            if (userId == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, userId);
            }
            index++;
        }
        // Room rejects a blocking call made while a suspending transaction is active.
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        List<User> users;
        try {
            users = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                User user = new User();
                // Column indexes follow the SELECT list, so both must change together.
                if (cursor.isNull(0)) {
                    user.name = null;
                } else {
                    user.name = cursor.getString(0);
                }
                if (cursor.isNull(1)) {
                    user.userId = null;
                } else {
                    user.userId = cursor.getString(1);
                }
                // Goes through the setter, unlike the other fields, which are assigned directly.
                user.setUserStatus(cursor.getInt(2));
                user.stranger = cursor.getInt(3);
                if (cursor.isNull(4)) {
                    user.portraitUrl = null;
                } else {
                    user.portraitUrl = cursor.getString(4);
                }
                if (cursor.isNull(5)) {
                    user.localName = null;
                } else {
                    user.localName = cursor.getString(5);
                }
                users.add(user);
            }
        } finally {
            // The query is released only after the cursor is closed, even when reading throws.
            cursor.close();
            query.release();
        }
        return users;
    }

    @Override
    public int updateUnreadCount(String orgCode, long unreadCount) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls and must be given back in the finally block
        // below.
        SupportSQLiteStatement statement = __preparedStmtOfUpdateUnreadCount.acquire();
        // The value binds to placeholder 1 and the org code to placeholder 2.
        statement.bindLong(1, unreadCount);
        if (orgCode == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, orgCode);
        }
        // If executing throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        __db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateUnreadCount.release(statement);
        }
        // The number of rows changed, which is 0 when no organisation matches.
        return executeUpdateDelete;
    }

    @Override
    public void updateUsersWithGroupMember(List<UpdateUserWithGroupMemberEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every entity in the list commits together or none does. An empty list changes
            // nothing.
            __updateAdapterOfUpdateUserWithGroupMemberEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateContactUserStrangers(List<UpdateContactUserStrangerEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        int handleMultiple;
        try {
            // The sum of rows changed across the list, which is 0 for an empty list.
            handleMultiple = __updateAdapterOfUpdateContactUserStrangerEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return handleMultiple;
    }

    @Override
    public int updateSyncStaffStatus(String orgCode, int status) {
        __db.assertNotSuspendingTransaction();
        // Same acquire, bind, transaction and release pattern as updateUnreadCount, with the
        // status in placeholder 1.
        SupportSQLiteStatement statement = __preparedStmtOfUpdateSyncStaffStatus.acquire();
        statement.bindLong(1, status);
        if (orgCode == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, orgCode);
        }
        __db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateSyncStaffStatus.release(statement);
        }
        return executeUpdateDelete;
    }

    @Override
    public long getMemberListVersion(String orgCode) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT org_info.member_list_version FROM org_info where org_info.org_code = ?",
                1);
        // A null org code binds NULL, and "org_code = NULL" matches no row, so the result is 0.
        if (orgCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orgCode);
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // 0 when the organisation has no row yet
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int updateOrgExternalContactsVersion(String orgCode, long version) {
        __db.assertNotSuspendingTransaction();
        // The version goes in placeholder 1 and the org code in placeholder 2.
        SupportSQLiteStatement statement = __preparedStmtOfUpdateOrgExternalContactsVersion.acquire();
        statement.bindLong(1, version);
        if (orgCode == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, orgCode);
        }
        __db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateOrgExternalContactsVersion.release(statement);
        }
        return executeUpdateDelete;
    }

    @Override
    public void updateContactAccountStatus(List<UpdateContactUserAccountStatusEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is applied in one transaction, so a failure part way leaves no rows
            // changed.
            __updateAdapterOfUpdateContactUserAccountStatusEntity.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<Long> observeUserVersion(String userId) {
        // The query is bound once here and reused by every re-evaluation of the LiveData.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT version FROM user_info_entity WHERE user_id=?", 1);
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        return this.__db.getInvalidationTracker()
                .createLiveData(new String[]{"user_info_entity"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                RoomDatabase database = OrgUserDao.getDatabase(OrgUserDao.this);
                RoomSQLiteQuery query = statement;
                Long version = null;
                // Unlike the other reads, the query is not released after the cursor closes,
                // because the next evaluation needs it again.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Returns null both when the user has no row and when its version column is
                    // NULL.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : version;
                } finally {
                    cursor.close();
                }
            }

            // the query is shared by every evaluation, so it is released only with the callable
            @Override
            public void finalize() {
                statement.release();
            }
        });
    }

    @Override
    public List<ContactBookUserInfo> getActiveContactBookUsers() {
        // The check "user_status = 0" fails for contacts with no user row, so those are dropped
        // despite the LEFT JOIN. GROUP BY gives one row per user_id even when several contact or
        // new-contact rows match, and the other columns then come from one of those rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT new_contact_user_info_entity.new_contact,contact_user_info_entity.user_id,contact_user_info_entity.contact_id, contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM contact_user_info_entity LEFT JOIN user_info_entity ON user_info_entity.user_id = contact_user_info_entity.user_id LEFT JOIN new_contact_user_info_entity ON contact_user_info_entity.user_id = new_contact_user_info_entity.user_id WHERE contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 GROUP BY contact_user_info_entity.user_id ",
                0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        List<ContactBookUserInfo> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactBookUserInfo info = new ContactBookUserInfo();
                // Column indexes follow the SELECT list, so both must change together.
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
            query.release();
        }
        return list;
    }

    @Override
    public int updateMemberListVersion(String orgCode, long version) {
        __db.assertNotSuspendingTransaction();
        // The version goes in placeholder 1 and the org code in placeholder 2.
        SupportSQLiteStatement statement = __preparedStmtOfUpdateMemberListVersion.acquire();
        statement.bindLong(1, version);
        if (orgCode == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, orgCode);
        }
        __db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after endTransaction so it is given back even when the
            // update throws.
            __preparedStmtOfUpdateMemberListVersion.release(statement);
        }
        return executeUpdateDelete;
    }

    @Override
    public DbUserBaseInfo getUserBaseInfo(String userId) {
        // The query is the same as the one in getUsersByIds2, but for a single id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,user_info_entity.portrait_uri,contact_user_info_entity.local_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id WHERE user_info_entity.user_id =?",
                1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        __db.assertNotSuspendingTransaction();
        RoomDatabase db = __db;
        // Stays null when no user row matches, including when userId is null.
        DbUserBaseInfo info = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Only the first row is read, even if the join yields several.
            if (cursor.moveToFirst()) {
                info = new DbUserBaseInfo();
                if (cursor.isNull(0)) {
                    info.name = null;
                } else {
                    info.name = cursor.getString(0);
                }
                if (cursor.isNull(1)) {
                    info.id = null;
                } else {
                    info.id = cursor.getString(1);
                }
                info.userStatus = cursor.getInt(2);
                info.stranger = cursor.getInt(3);
                if (cursor.isNull(4)) {
                    info.portraitUrl = null;
                } else {
                    info.portraitUrl = cursor.getString(4);
                }
                if (cursor.isNull(5)) {
                    info.localName = null;
                } else {
                    info.localName = cursor.getString(5);
                }
            }
        } finally {
            cursor.close();
            query.release();
        }
        return info;
    }

    @Override
    public void updateContactPartInfoWithUserInfo(Collection<UpdateContactUserPartInfoWithContactBook> collection) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every entity commits together or none does. The collection may be any Collection,
            // including an empty one.
            __updateAdapterOfUpdateContactUserPartInfoWithContactBook.handleMultiple(collection);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
