package app.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.qualatec.im.db.action.query.DbUser;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.ProfileInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-style implementation of BaseOrgUserDao. Each query object is taken from Room's pool and
 * released once its cursor is closed, and each shared statement is returned with release() after
 * use.
 */
public final class OrgUserDao extends BaseOrgUserDao {

    public final RoomDatabase __db;

    public final SharedSQLiteStatement clearStatement;

    public final SharedSQLiteStatement updateOrgExternalContactListVersionStatement;

    public final SharedSQLiteStatement deleteStatement;

    @Override
    public List<OrgInfoEntity> getOrgsOrderedByJoinTime(String userId) {
        // The user id is in the JOIN's ON clause, not in WHERE, so an org with no member row for
        // this user is still returned with null member columns. In SQLite those nulls sort first
        // under ORDER BY. The filter keeps orgs with org_owner 0 and a status strictly between 0
        // and 3, and drops the one literal org code.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE (org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0 AND org_info.status > 0 AND org_info.status < 3) ORDER BY org_member_info.create_time",
                1);
        // A null user id binds NULL, and "= NULL" never matches, so no member row joins and every
        // org comes back unordered by join time.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // Room throws here if called on a thread that holds a coroutine-based transaction.
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        List<OrgInfoEntity> list;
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
            // These names repeat columns looked up above, because SELECT * over the join returns
            // both tables' columns. Whatever index the cursor gives for a repeated name is used
            // again below.
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "org_code");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "create_user");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "update_user");
            list = new ArrayList<>(cursor.getCount());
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
                String description;
                if (cursor.isNull(columnIndexOrThrow13)) {
                    description = null;
                } else {
                    description = cursor.getString(columnIndexOrThrow13);
                }
                entity.setDescription(description);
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
                entity.setOrgMemberListInitial(cursor.getInt(columnIndexOrThrow23) != 0);
                entity.setOrgDepartmentMemberListInitial(cursor.getInt(columnIndexOrThrow24) != 0);
                // These setters run after the org_info ones, so for org code, create time, status,
                // create and update user, the value read here overwrites the one set earlier in
                // the loop.
                entity.setOrgCode(cursor.isNull(columnIndexOrThrow25) ? null : cursor.getString(columnIndexOrThrow25));
                entity.setCreateTime(cursor.getLong(columnIndexOrThrow26));
                entity.setStatus(cursor.getInt(columnIndexOrThrow27));
                entity.setCreateUser(cursor.isNull(columnIndexOrThrow28) ? null : cursor.getString(columnIndexOrThrow28));
                entity.setUpdateTime(cursor.getLong(columnIndexOrThrow29));
                entity.setUpdateUser(cursor.isNull(columnIndexOrThrow30) ? null : cursor.getString(columnIndexOrThrow30));
                list.add(entity);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public LiveData<List<ContactBookUserInfo>> observeContactBookUsers() {
        // GROUP BY collapses the rows that the two LEFT JOINs can duplicate into one per contact
        // user id. For the other columns, SQLite picks values from one of the grouped rows. Rows
        // with a null user id are dropped.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT new_contact_user_info_entity.new_contact,contact_user_info_entity.user_id,contact_user_info_entity.contact_id, contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM contact_user_info_entity LEFT JOIN user_info_entity ON user_info_entity.user_id = contact_user_info_entity.user_id LEFT JOIN new_contact_user_info_entity ON contact_user_info_entity.user_id = new_contact_user_info_entity.user_id WHERE contact_user_info_entity.user_id is not null GROUP BY contact_user_info_entity.user_id ",
                0);
        // The LiveData re-runs the callable whenever any of these three tables changes. Any table
        // added to the query must be listed here, or its changes won't refresh observers.
        return __db.getInvalidationTracker()
                .createLiveData(new String[]{"contact_user_info_entity", "user_info_entity",
                "new_contact_user_info_entity"}, false, new Callable<List<ContactBookUserInfo>>() {
            @Override
            public List<ContactBookUserInfo> call() throws Exception {
                // The same query object is reused on every re-run, so it is released only in
                // finalize, not after each call.
                Cursor cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), query, false, null);
                List<ContactBookUserInfo> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ContactBookUserInfo info = new ContactBookUserInfo();
                        // With no matching new-contact row this column is NULL, and getInt reads
                        // it as 0.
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
                }
                return list;
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public List<ProfileInfo> getProfileInfosByUserIds(List<String> userIds, String orgCode) {
        StringBuilder builder = StringUtil.newStringBuilder();
        // The org code placeholder comes before the IN list, so it is argument 1 and user ids
        // start at 2. For example, 3 ids give "IN (?,?,?)" and 4 bound arguments. Every returned
        // row carries the same org code and name, or nulls when no org has that code.
        builder.append("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code = ");
        builder.append("?");
        builder.append(" WHERE user_info_entity.user_id in (");
        // An empty list appends no placeholders and binds only the org code.
        int size = userIds.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 1);
        if (orgCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orgCode);
        }
        int index = 2;
        // A null id binds NULL and can never match, so it adds an argument but no row.
        for (String userId : userIds) {
            if (userId == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, userId);
            }
            index++;
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        List<ProfileInfo> result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ProfileInfo info = new ProfileInfo();
                info.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                info.setUserName(cursor.isNull(1) ? null : cursor.getString(1));
                // contact_id comes from a LEFT JOIN, so a user with no contact row reads 0 here.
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
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * The bound statement runs inside its own transaction. It is committed only if
     * executeUpdateDelete returns, and the statement is released even when it throws.
     */
    @Override
    public void markOrgArchived(String orgCode) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteStatement.acquire();
        if (orgCode == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, orgCode);
        }
        __db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteStatement.release(statement);
        }
    }

    /**
     * 查询用户基本信息
     */
    @Override
    public List<DbUser> getDbUsersByIds(List<String> userIds, String orgCode) {
        StringBuilder builder = StringUtil.newStringBuilder();
        // Same placeholder layout as getProfileInfosByUserIds: the org code is argument 1 and user
        // ids follow from 2.
        builder.append("SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,org_member_info.org_code,user_info_entity.portrait_uri,contact_user_info_entity.local_name,org_member_info.role FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_member_info ON org_member_info.org_code = ");
        builder.append("?");
        builder.append(" WHERE user_info_entity.user_id in (");
        int size = userIds.size();
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 1);
        if (orgCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orgCode);
        }
        int index = 2;
        for (String userId : userIds) {
            if (userId == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, userId);
            }
            index++;
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        List<DbUser> result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DbUser user = new DbUser();
                if (cursor.isNull(0)) {
                    user.name = null;
                } else {
                    user.name = cursor.getString(0);
                }
                if (cursor.isNull(1)) {
                    user.id = null;
                } else {
                    user.id = cursor.getString(1);
                }
                // user_status, stranger and role read as 0 when NULL. Role and the org code below
                // are NULL whenever no member row joined.
                user.userStatus = cursor.getInt(2);
                user.stranger = cursor.getInt(3);
                if (cursor.isNull(4)) {
                    user.channelId = null;
                } else {
                    // channelId is filled from the joined member row's org code.
                    user.channelId = cursor.getString(4);
                }
                if (cursor.isNull(5)) {
                    user.portraitUrl = null;
                } else {
                    user.portraitUrl = cursor.getString(5);
                }
                if (cursor.isNull(6)) {
                    user.localName = null;
                } else {
                    user.localName = cursor.getString(6);
                }
                user.role = cursor.getInt(7);
                result.add(user);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public ContactUserInfoEntity getContactByPhone(String phoneNumber, String region) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE phone_number = ? AND region =?",
                2);
        if (phoneNumber == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, phoneNumber);
        }
        if (region == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, region);
        }
        __db.assertNotSuspendingTransaction();
        RoomDatabase db = __db;
        // Always null, used when hash_code is NULL.
        String nullHashCode = null;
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
            // Only the first matching row is read. Later rows with the same phone and region are
            // ignored, and null is returned when none match.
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
                entity.setHashCode(!cursor.isNull(columnIndexOrThrow7) ? cursor.getString(columnIndexOrThrow7) : nullHashCode);
                entity.setVersion(cursor.getLong(columnIndexOrThrow8));
                entity.setContactId(cursor.getLong(columnIndexOrThrow9));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entity;
    }
}
