/*
 * Maps groups and their joined org, member, user and contact rows between Room and plain objects,
 * implementing GroupDao over one RoomDatabase. The constructor builds reusable insertion adapters,
 * partial-update adapters and single-purpose shared statements. Each write method acquires one of
 * these, binds its arguments by position and runs it in a transaction that commits only if
 * execution returns normally. Plain read methods bind arguments into a pooled RoomSQLiteQuery,
 * copy the needed columns from a cursor into new objects, then close the cursor and release the
 * query. The LiveData methods instead hand a Callable to the database's invalidation tracker,
 * which re-runs it after changes to the listed tables. A null string argument is bound as SQL
 * NULL, which an equality or LIKE test never matches, so such a call affects or returns no rows.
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

import com.qualatec.im.db.action.query.CreateGroupUserInfoEntity;
import com.qualatec.im.db.action.query.GroupInfoElseQr;
import com.qualatec.im.db.action.query.GroupSettingEntity;
import com.qualatec.im.db.action.query.OrgInfoAndGroupInfo;
import com.qualatec.im.db.action.query.SearchGroupEntity;
import com.qualatec.im.db.action.query.SearchGroupMember;
import com.qualatec.im.db.action.update.GroupPortraitUriEntity;
import com.qualatec.im.db.action.update.UpdateGroupElseQrPortraitEntity;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.GroupWithOrgEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one RoomDatabase plus a fixed set of write objects built once in the constructor, while
 * read queries are built fresh on each call. Every method goes through __db, so all of them share
 * its connection handling, its transaction state and its invalidation tracker. Because of that
 * shared tracker, the LiveData methods here refresh whenever writes from this class, or from any
 * other code on the same database, touch the tables they list.
 */
public final class GroupDaoImpl implements GroupDao {
    /**
     * The database that every adapter, statement and query in this class is bound to. Transactions
     * begun here are the database's own, so if a caller already holds a transaction on the same
     * database, these begin/end pairs nest inside it. The actual commit then happens only when the
     * outermost transaction ends successfully.
     */
    public final RoomDatabase __db;

    /**
     * Writer used by insert. Its statement is INSERT OR REPLACE, so when the new row conflicts
     * with a stored one on a uniqueness constraint, the stored row is removed. It is then replaced
     * by all 31 values from the passed GroupEntity, including zeroes and nulls the caller never
     * set.
     */
    public final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity;

    /**
     * Writer used by insertAll. It binds the same 31 columns in the same order as the REPLACE
     * writer but uses INSERT OR IGNORE. A row that conflicts with a stored one is therefore
     * skipped and the stored row stays as it was. Keep the two bind methods in step whenever a
     * column is added or moved.
     */
    public final EntityInsertionAdapter<GroupEntity> __insertionAdapterOfGroupEntity_1;

    /**
     * Update adapter for UpdateGroupElseQrPortraitEntity, used by updatePortraitElseQr. It
     * rewrites 28 columns of the row whose id matches and leaves portrait_url, qr_code_url and
     * expiration_time as they were.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateGroupElseQrPortraitEntity> __updateAdapterOfUpdateGroupElseQrPortraitEntity;

    /**
     * Update adapter for GroupPortraitUriEntity, used by updatePortraitUris. It writes only id,
     * orgCode and portrait_url of the row with the matching id.
     */
    public final EntityDeletionOrUpdateAdapter<GroupPortraitUriEntity> __updateAdapterOfGroupPortraitUriEntity;

    /**
     * Update adapter for GroupInfoElseQr, used by updateGroupInfo. It writes 28 columns but not
     * member_list_version, expiration_time or qr_code_url. Because it uses OR ABORT, a constraint
     * conflict fails the statement instead of deleting the other row.
     */
    public final EntityDeletionOrUpdateAdapter<GroupInfoElseQr> __updateAdapterOfGroupInfoElseQr;

    /**
     * Shared statement that sets member_list_version for one id. updateMemberListVersion uses it,
     * binding the version first and the id second.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateMemberListVersion;

    /**
     * Shared statement for updateQrCodeAndExpiration. It changes qr_code_url and expiration_time
     * in a single UPDATE, so both columns are written by one execution.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateQrCode;

    /**
     * Shared statement for updatePortraitUrl. It touches only portrait_url of the row with the
     * given id.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdatePortraitUrl;

    /**
     * Shared statement for updateVersion. It overwrites version with the given value without
     * comparing it to the stored one, so passing 3 over a stored 7 leaves 3.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateVersion;

    /**
     * Shared statement for updateStatus. observeActiveGroups keeps only rows whose status is at
     * most 2, so the value written here decides whether a group stays in that list.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

    /**
     * Shared statement for markDeleted. The value 1 is written into its SQL, so only the id is
     * bound.
     */
    public final SharedSQLiteStatement __preparedStmtOfMarkDeleted;

    /**
     * Shared statement for updateNameAndSpelling. name_spelling_initial and order_spelling are not
     * part of it and keep their old values.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateNameAndSpelling;

    /**
     * Second shared statement on member_list_version, used by updateMemberVersion. It caches its
     * own compiled statement, separate from the one behind updateMemberListVersion.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateMemberListVersion_1;

    public final SharedSQLiteStatement __preparedStmtOfUpdateMuteAll;

    public final SharedSQLiteStatement __preparedStmtOfUpdateMemberProtection;

    /**
     * Shared statement for updateGroupAlias. It writes to group_member_entity rather than `group`,
     * changing the nickname of the single member row that matches both group_id and user_id.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateGroupAlias;

    /**
     * Shared statement for deleteByOrgCode. Unlike markDeleted, it removes rows for good, and it
     * removes every group that carries the given orgCode in one execution.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByOrgCode;

    /**
     * Builds all writers up front. Each createQuery string is compiled only when its adapter or
     * statement is first acquired, so constructing this class does no database work. Every
     * anonymous class created here captures __db for later use.
     */
    public GroupDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Fills the 31 placeholders of the REPLACE insert. Placeholder n receives the value for
        // the nth column named in createQuery, so adding a column means extending the column list,
        // the VALUES list and this bind order together.
        this.__insertionAdapterOfGroupEntity = new EntityInsertionAdapter<GroupEntity>(__db) {
            @Override
            public String createQuery() {
                // The column list and the VALUES list must hold the same count, 31 here. Column
                // 10, owner_user_id, is fed from getCreatorId, while column 11, create_user_id,
                // comes from getCreateUserId.
                return "INSERT OR REPLACE INTO `group` (`id`,`orgCode`,`portrait_url`,`name`,`name_spelling`,`name_spelling_initial`,`order_spelling`,`member_count`,`max_member_count`,`owner_user_id`,`create_user_id`,`owner_logo`,`owner_name`,`type`,`bulletin`,`bulletin_time`,`is_delete`,`status`,`delete_at`,`is_in_contact`,`regular_clear_state`,`is_mute_all`,`certification_status`,`member_protection`,`role`,`version`,`member_list_version`,`create_time`,`expiration_time`,`qr_code_url`,`kick_out_message_delay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GroupEntity value) {
                // Each string getter is checked first because the platform's bindString does not
                // accept null. bindNull stores SQL NULL instead, and the read methods later turn
                // that NULL back into a null field.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getOrgCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getOrgCode());
                }
                if (value.getPortraitUri() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPortraitUri());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                if (value.getNameSpelling() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getNameSpelling());
                }
                if (value.getNameSpellingInitial() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getNameSpellingInitial());
                }
                if (value.getOrderSpelling() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getOrderSpelling());
                }
                // Numeric getters are bound directly with bindLong and can never produce NULL. An
                // int such as member_count is widened to long, so a count of 12 is stored as the
                // integer 12.
                statement.bindLong(8, value.getMemberCount());
                statement.bindLong(9, value.getMaxMemberCount());
                if (value.getCreatorId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCreatorId());
                }
                if (value.getCreateUserId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getCreateUserId());
                }
                if (value.getOwnerLogo() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getOwnerLogo());
                }
                if (value.getOwnerName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getOwnerName());
                }
                // type is bound as a number at position 14, between owner_name and bulletin,
                // simply because the column list places it there.
                statement.bindLong(14, value.getType());
                if (value.getBulletin() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getBulletin());
                }
                // From bulletin_time onward, every column except qr_code_url is numeric. The read
                // methods fetch bulletin_time, delete_at, version, member_list_version,
                // create_time and expiration_time with getLong, and the rest with getInt.
                statement.bindLong(16, value.getBulletinTime());
                statement.bindLong(17, value.getIsDelete());
                statement.bindLong(18, value.getStatus());
                // delete_at is filled from getDeletedAt. Because the column name and the getter
                // name differ, trace this value by its column name when following it through the
                // queries.
                statement.bindLong(19, value.getDeletedAt());
                statement.bindLong(20, value.getIsInContact());
                statement.bindLong(21, value.getRegularClearState());
                // is_mute_all takes getIsMute, and certification_status at the next position takes
                // getCertiStatus.
                statement.bindLong(22, value.getIsMute());
                statement.bindLong(23, value.getCertiStatus());
                statement.bindLong(24, value.getMemberProtection());
                statement.bindLong(25, value.getRole());
                statement.bindLong(26, value.getVersion());
                statement.bindLong(27, value.getMemberListVersion());
                statement.bindLong(28, value.getCreateTime());
                statement.bindLong(29, value.getExpirationTime());
                // qr_code_url is placeholder 30 and is nullable. Together with expiration_time at
                // 29, it is the pair that updateQrCodeAndExpiration later changes on its own.
                if (value.getQrCodeUrl() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getQrCodeUrl());
                }
                // kick_out_message_delay is the last placeholder. observeKickOutGroups selects
                // rows where this value is above zero, so a group inserted with 0 stays out of
                // that list.
                statement.bindLong(31, value.getKickOutMessageDelay());
            }
        };
        // Binds exactly like the REPLACE adapter, position for position; only the conflict clause
        // of its query differs.
        this.__insertionAdapterOfGroupEntity_1 = new EntityInsertionAdapter<GroupEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE turns a conflicting row into a silent no-op, so insertAll never
                // overwrites an existing group and never fails for that reason. Example: if a
                // stored g1 conflicts with the incoming g1, inserting g1 and g2 adds only g2, and
                // the old g1 values remain.
                return "INSERT OR IGNORE INTO `group` (`id`,`orgCode`,`portrait_url`,`name`,`name_spelling`,`name_spelling_initial`,`order_spelling`,`member_count`,`max_member_count`,`owner_user_id`,`create_user_id`,`owner_logo`,`owner_name`,`type`,`bulletin`,`bulletin_time`,`is_delete`,`status`,`delete_at`,`is_in_contact`,`regular_clear_state`,`is_mute_all`,`certification_status`,`member_protection`,`role`,`version`,`member_list_version`,`create_time`,`expiration_time`,`qr_code_url`,`kick_out_message_delay`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GroupEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getOrgCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getOrgCode());
                }
                if (value.getPortraitUri() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPortraitUri());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                if (value.getNameSpelling() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getNameSpelling());
                }
                if (value.getNameSpellingInitial() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getNameSpellingInitial());
                }
                if (value.getOrderSpelling() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getOrderSpelling());
                }
                statement.bindLong(8, value.getMemberCount());
                statement.bindLong(9, value.getMaxMemberCount());
                if (value.getCreatorId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCreatorId());
                }
                if (value.getCreateUserId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getCreateUserId());
                }
                if (value.getOwnerLogo() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getOwnerLogo());
                }
                if (value.getOwnerName() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getOwnerName());
                }
                statement.bindLong(14, value.getType());
                if (value.getBulletin() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, value.getBulletin());
                }
                statement.bindLong(16, value.getBulletinTime());
                statement.bindLong(17, value.getIsDelete());
                statement.bindLong(18, value.getStatus());
                statement.bindLong(19, value.getDeletedAt());
                statement.bindLong(20, value.getIsInContact());
                statement.bindLong(21, value.getRegularClearState());
                statement.bindLong(22, value.getIsMute());
                statement.bindLong(23, value.getCertiStatus());
                statement.bindLong(24, value.getMemberProtection());
                statement.bindLong(25, value.getRole());
                statement.bindLong(26, value.getVersion());
                statement.bindLong(27, value.getMemberListVersion());
                statement.bindLong(28, value.getCreateTime());
                statement.bindLong(29, value.getExpirationTime());
                if (value.getQrCodeUrl() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getQrCodeUrl());
                }
                // The 31st value, like the REPLACE adapter's last one, is the kick-out delay. Both
                // adapters therefore write every column the table has in this list.
                statement.bindLong(31, value.getKickOutMessageDelay());
            }
        };
        // Binds 29 placeholders: the 28 SET values, then the id again for the WHERE clause.
        this.__updateAdapterOfUpdateGroupElseQrPortraitEntity = new EntityDeletionOrUpdateAdapter<UpdateGroupElseQrPortraitEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that if the new values collide with another row's uniqueness
                // constraint, that other row is deleted so this update can go ahead. Setting `id`
                // from the entity's own id leaves the key unchanged when it equals the WHERE
                // value.
                return "UPDATE OR REPLACE `group` SET `id` = ?,`orgCode` = ?,`name` = ?,`name_spelling` = ?,`name_spelling_initial` = ?,`order_spelling` = ?,`member_count` = ?,`max_member_count` = ?,`owner_user_id` = ?,`owner_logo` = ?,`owner_name` = ?,`type` = ?,`bulletin` = ?,`bulletin_time` = ?,`is_delete` = ?,`status` = ?,`delete_at` = ?,`is_in_contact` = ?,`regular_clear_state` = ?,`is_mute_all` = ?,`certification_status` = ?,`member_protection` = ?,`role` = ?,`version` = ?,`member_list_version` = ?,`create_time` = ?,`create_user_id` = ?,`kick_out_message_delay` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    UpdateGroupElseQrPortraitEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getOrgCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getOrgCode());
                }
                if (value.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getName());
                }
                if (value.getNameSpelling() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getNameSpelling());
                }
                if (value.getNameSpellingInitial() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getNameSpellingInitial());
                }
                if (value.getOrderSpelling() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getOrderSpelling());
                }
                statement.bindLong(7, value.getMemberCount());
                statement.bindLong(8, value.getMaxMemberCount());
                // owner_user_id again comes from getCreatorId. It sits at position 9 here because
                // portrait_url is absent from this statement.
                if (value.getCreatorId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getCreatorId());
                }
                if (value.getOwnerLogo() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getOwnerLogo());
                }
                if (value.getOwnerName() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getOwnerName());
                }
                statement.bindLong(12, value.getType());
                if (value.getBulletin() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getBulletin());
                }
                statement.bindLong(14, value.getBulletinTime());
                // In this statement, is_delete and status come straight after bulletin_time, at
                // positions 15 and 16. The positions here follow this query alone and are not
                // shared with the GroupInfoElseQr update.
                statement.bindLong(15, value.getIsDelete());
                statement.bindLong(16, value.getStatus());
                statement.bindLong(17, value.getDeletedAt());
                statement.bindLong(18, value.getIsInContact());
                statement.bindLong(19, value.getRegularClearState());
                statement.bindLong(20, value.getIsMute());
                statement.bindLong(21, value.getCertiStatus());
                statement.bindLong(22, value.getMemberProtection());
                statement.bindLong(23, value.getRole());
                statement.bindLong(24, value.getVersion());
                statement.bindLong(25, value.getMemberListVersion());
                statement.bindLong(26, value.getCreateTime());
                // create_user_id and kick_out_message_delay take positions 27 and 28, just before
                // the WHERE id.
                if (value.getCreateUserId() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getCreateUserId());
                }
                statement.bindLong(28, value.getKickOutMessageDelay());
                // Position 29 binds getId again, this time for WHERE `id` = ?. If getId is null,
                // the comparison with NULL is never true, so no row changes and the adapter counts
                // zero.
                if (value.getId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getId());
                }
            }
        };
        // A narrow update adapter with four placeholders: three SET values plus the id for the
        // WHERE clause. Only a group's portrait_url and orgCode can change through it.
        this.__updateAdapterOfGroupPortraitUriEntity = new EntityDeletionOrUpdateAdapter<GroupPortraitUriEntity>(__db) {
            @Override
            public String createQuery() {
                // orgCode is in the SET list too, so a GroupPortraitUriEntity with a null orgCode
                // clears the stored orgCode while it changes the portrait.
                return "UPDATE OR REPLACE `group` SET `id` = ?,`orgCode` = ?,`portrait_url` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GroupPortraitUriEntity value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getOrgCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getOrgCode());
                }
                if (value.getPortraitUri() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPortraitUri());
                }
                // The id is bound twice, at positions 1 and 4. Both values come from the same
                // getter, so the row keeps its id.
                if (value.getId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getId());
                }
            }
        };
        // Update adapter for the widest partial update. It overwrites every column except
        // qr_code_url, expiration_time and member_list_version, and adds the id for the WHERE
        // clause at position 29.
        this.__updateAdapterOfGroupInfoElseQr = new EntityDeletionOrUpdateAdapter<GroupInfoElseQr>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT undoes just this statement on a constraint conflict and raises an
                // exception. updateGroupInfo then never reaches setTransactionSuccessful, so its
                // transaction ends without committing.
                return "UPDATE OR ABORT `group` SET `id` = ?,`orgCode` = ?,`portrait_url` = ?,`name` = ?,`name_spelling` = ?,`name_spelling_initial` = ?,`order_spelling` = ?,`member_count` = ?,`max_member_count` = ?,`owner_user_id` = ?,`owner_logo` = ?,`owner_name` = ?,`type` = ?,`bulletin` = ?,`bulletin_time` = ?,`delete_at` = ?,`is_in_contact` = ?,`regular_clear_state` = ?,`is_mute_all` = ?,`certification_status` = ?,`member_protection` = ?,`role` = ?,`version` = ?,`create_time` = ?,`is_delete` = ?,`status` = ?,`create_user_id` = ?,`kick_out_message_delay` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, GroupInfoElseQr value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getId());
                }
                if (value.getOrgCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getOrgCode());
                }
                if (value.getPortraitUri() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getPortraitUri());
                }
                if (value.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getName());
                }
                if (value.getNameSpelling() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getNameSpelling());
                }
                if (value.getNameSpellingInitial() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getNameSpellingInitial());
                }
                if (value.getOrderSpelling() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getOrderSpelling());
                }
                statement.bindLong(8, value.getMemberCount());
                statement.bindLong(9, value.getMaxMemberCount());
                // owner_user_id is at position 10 here, filled from getCreatorId, followed by
                // owner_logo and owner_name. create_user_id is pushed to position 27 near the end.
                if (value.getCreatorId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getCreatorId());
                }
                if (value.getOwnerLogo() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getOwnerLogo());
                }
                if (value.getOwnerName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getOwnerName());
                }
                statement.bindLong(13, value.getType());
                if (value.getBulletin() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getBulletin());
                }
                statement.bindLong(15, value.getBulletinTime());
                // delete_at is at 16, while is_delete and status come only at 25 and 26, after
                // create_time. This order belongs to this adapter alone and must not be copied
                // from the other update adapter.
                statement.bindLong(16, value.getDeletedAt());
                statement.bindLong(17, value.getIsInContact());
                statement.bindLong(18, value.getRegularClearState());
                statement.bindLong(19, value.getIsMute());
                statement.bindLong(20, value.getCertiStatus());
                statement.bindLong(21, value.getMemberProtection());
                statement.bindLong(22, value.getRole());
                statement.bindLong(23, value.getVersion());
                statement.bindLong(24, value.getCreateTime());
                statement.bindLong(25, value.getIsDelete());
                statement.bindLong(26, value.getStatus());
                if (value.getCreateUserId() == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, value.getCreateUserId());
                }
                statement.bindLong(28, value.getKickOutMessageDelay());
                // The WHERE id binding. A null id updates no row, and handle then returns 0.
                if (value.getId() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getId());
                }
            }
        };
        this.__preparedStmtOfUpdateMemberListVersion = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The statement sets member_list_version on the row whose id equals the second
                // placeholder. Keyword case and the spaces around = make no difference to SQLite.
                final String _query = "UPDATE `group` SET member_list_version = ? where id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateQrCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // qr_code_url is placeholder 1, expiration_time is 2 and id is 3.
                // updateQrCodeAndExpiration binds in this order rather than in its own parameter
                // order.
                final String _query = "UPDATE `group` SET qr_code_url=?,expiration_time=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdatePortraitUrl = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // portrait_url is placeholder 1 and id is placeholder 2.
                final String _query = "UPDATE `group` SET portrait_url=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateVersion = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // version is placeholder 1 and id is placeholder 2. No other column is touched.
                final String _query = "UPDATE `group` SET version=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // status is placeholder 1 and id is placeholder 2. The int status is bound as a
                // long.
                final String _query = "UPDATE `group` SET status=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfMarkDeleted = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The literal 1 is part of the SQL, so every markDeleted call writes the same
                // flag. is_delete can be set back only by writes that include that column: insert,
                // insertAll, updatePortraitElseQr or updateGroupInfo.
                final String _query = "UPDATE `group` SET is_delete = 1 WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateNameAndSpelling = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // name is placeholder 1, name_spelling is 2 and id is 3.
                final String _query = "UPDATE `group` SET name=?, name_spelling=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMemberListVersion_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same effect as the first member_list_version statement: version is placeholder 1
                // and id is placeholder 2.
                final String _query = "UPDATE `group` SET member_list_version=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMuteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE `group` SET is_mute_all=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateMemberProtection = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "UPDATE `group` SET member_protection=? WHERE id=?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateGroupAlias = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Placeholders are nickname, group_id and user_id, in that order. A row must match
                // both ids to change, so a user who is in two groups is renamed only in the one
                // given.
                final String _query = "UPDATE group_member_entity SET nickname=? where group_id=? And user_id=?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByOrgCode = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite reads 'group' in single quotes here as the table name, the same table the
                // other statements name with backticks. The orgCode placeholder is the only
                // argument.
                final String _query = "DELETE FROM 'group' WHERE orgCode=?";
                return _query;
            }
        };
    }

    // No type converters are needed by this DAO.
    public static List<Class<?>> getRequiredConverters() {
        // Collections.emptyList returns a shared immutable list, so callers must not try to add to
        // it.
        return Collections.emptyList();
    }

    /**
     * Stores one group through the REPLACE adapter in its own transaction, so a conflicting stored
     * row is replaced in full. Room's beginTransaction rejects the main thread unless the database
     * was built to allow main-thread queries.
     */
    @Override
    public void insert(final GroupEntity group) {
        // Throws if called from inside a suspending Room transaction, where a blocking DAO call on
        // this path is not allowed.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter acquires its cached statement, binds this entity, runs the insert and
            // releases the statement, all inside the open transaction.
            __insertionAdapterOfGroupEntity.insert(group);
            // Marks the work for commit. If the insert throws first, this line is skipped and the
            // endTransaction below rolls the insert back.
            __db.setTransactionSuccessful();
        } finally {
            // Runs on every path, so the transaction is always closed. Once the outermost
            // transaction ends, Room refreshes its invalidation tracker, and LiveData queries that
            // list `group` re-run.
            __db.endTransaction();
        }
    }

    /**
     * Inserts a list through the IGNORE adapter in one transaction. On an exception nothing from
     * the list is kept, and otherwise every non-conflicting row is added. An empty list opens and
     * commits an empty transaction and changes nothing.
     */
    @Override
    public void insertAll(final List<GroupEntity> groups) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // One acquired statement is rebound and run for each element in list order, then
            // released once after the loop.
            __insertionAdapterOfGroupEntity_1.insert(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Applies each UpdateGroupElseQrPortraitEntity to the row with its id, all in one transaction.
     * Items with no matching row change nothing, and the total row count from handleMultiple is
     * discarded, so the caller cannot tell how many rows matched.
     */
    @Override
    public void updatePortraitElseQr(final List<UpdateGroupElseQrPortraitEntity> groups) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple runs the UPDATE once per element with the same statement and sums the
            // changed-row counts.
            __updateAdapterOfUpdateGroupElseQrPortraitEntity.handleMultiple(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Changes portrait_url and orgCode for each listed group in one transaction. A list of three
     * entities runs the update three times and commits once; an exception on the second undoes the
     * first as well.
     */
    @Override
    public void updatePortraitUris(final List<GroupPortraitUriEntity> groups) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Same per-element loop as in updatePortraitElseQr, with only four placeholders bound
            // each time.
            __updateAdapterOfGroupPortraitUriEntity.handleMultiple(groups);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows whose id matched the entity and that were rewritten, and 0 when
     * no stored row has that id. A constraint conflict throws instead of returning.
     */
    @Override
    public int updateGroupInfo(final GroupInfoElseQr group) {
        __db.assertNotSuspendingTransaction();
        // _total starts at 0 and receives handle's count of the rows this UPDATE changed.
        int _total = 0;
        __db.beginTransaction();
        try {
            _total +=__updateAdapterOfGroupInfoElseQr.handle(group);
            __db.setTransactionSuccessful();
            // Returning inside try still runs finally, so the commit in endTransaction happens
            // before the caller sees the count.
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Sets member_list_version for one group and returns the changed-row count, which is 0 when
     * groupId is null or unknown. The write does not check the old value, so an older version can
     * replace a newer one.
     */
    @Override
    public int updateMemberListVersion(final String groupId, final long memberListVersion) {
        __db.assertNotSuspendingTransaction();
        // acquire returns the cached compiled statement when it is free, and a new statement
        // otherwise. It must be paired with the release in finally, as done below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberListVersion.acquire();
        int _argIndex = 1;
        // Bindings follow the SQL order: the version is placeholder 1 and the id is placeholder 2,
        // the reverse of the parameter order.
        _stmt.bindLong(_argIndex, memberListVersion);
        _argIndex = 2;
        // A null id is bound as NULL. Because id = NULL never matches, the call updates nothing
        // and returns 0.
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        // The statement is bound before the transaction begins; only running it needs the
        // transaction.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows the UPDATE changed.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The statement is returned after the transaction ends, so the cached copy is free
            // again for the next call.
            __preparedStmtOfUpdateMemberListVersion.release(_stmt);
        }
    }

    /**
     * Sets the QR link and its expiration together. Example: with groupId g1, qrCodeUrl u and
     * expirationTime 50, u is bound to 1, 50 to 2 and g1 to 3. The method returns the number of
     * rows with id g1 that changed.
     */
    @Override
    public int updateQrCodeAndExpiration(final String groupId, final String qrCodeUrl,
            final long expirationTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateQrCode.acquire();
        int _argIndex = 1;
        // A null qrCodeUrl is written as NULL, which clears the stored link while expiration_time
        // is still updated.
        if (qrCodeUrl == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, qrCodeUrl);
        }
        _argIndex = 2;
        // expirationTime is a primitive, so it is always bound as a number and never as NULL.
        _stmt.bindLong(_argIndex, expirationTime);
        _argIndex = 3;
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        // Runs the update only after all three placeholders are bound, inside a transaction closed
        // in finally.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateQrCode.release(_stmt);
        }
    }

    /**
     * Replaces portrait_url for one group and returns the changed-row count. A null url clears the
     * column rather than leaving it as it was.
     */
    @Override
    public int updatePortraitUrl(final String groupId, final String url) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePortraitUrl.acquire();
        int _argIndex = 1;
        if (url == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, url);
        }
        _argIndex = 2;
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdatePortraitUrl.release(_stmt);
        }
    }

    /**
     * Overwrites the version column. Observers from getVersionLive for this group see the new
     * value once the transaction commits and the tracker re-runs their query.
     */
    @Override
    public int updateVersion(final String groupId, final long version) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVersion.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, version);
        _argIndex = 2;
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateVersion.release(_stmt);
        }
    }

    /**
     * Writes status. Because observeActiveGroups keeps only status <= 2, writing 3 removes the
     * group from that list, while 1 or 2 keeps it there as long as is_delete is not 1.
     */
    @Override
    public int updateStatus(final String groupId, final int status) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        _argIndex = 2;
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateStatus.release(_stmt);
        }
    }

    /**
     * Flags a group as deleted by setting is_delete to 1 without removing the row, so
     * findGroupById and getAllGroups still return it while observeActiveGroups drops it. Nothing
     * is returned, so callers cannot tell whether the id existed.
     */
    @Override
    public void markDeleted(final String groupId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkDeleted.acquire();
        int _argIndex = 1;
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        __db.beginTransaction();
        try {
            // The changed-row count is not kept here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfMarkDeleted.release(_stmt);
        }
    }

    /**
     * Renames a group and sets its name_spelling in one statement. name_spelling_initial and
     * order_spelling still hold the values for the old name until another write replaces them.
     */
    @Override
    public int updateNameAndSpelling(final String groupId, final String name,
            final String nameSpelling) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameAndSpelling.acquire();
        int _argIndex = 1;
        // A null name or spelling is stored as NULL rather than skipped.
        if (name == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, name);
        }
        _argIndex = 2;
        if (nameSpelling == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, nameSpelling);
        }
        _argIndex = 3;
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateNameAndSpelling.release(_stmt);
        }
    }

    /**
     * Writes member_list_version through the second shared statement. The effect on the row is the
     * same as updateMemberListVersion with the same arguments, and the changed-row count is
     * returned.
     */
    @Override
    public int updateMemberVersion(final String groupId, final long version) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberListVersion_1.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, version);
        _argIndex = 2;
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateMemberListVersion_1.release(_stmt);
        }
    }

    // Sets the member's nickname inside the given group.
    @Override
    public int updateGroupAlias(final String groupId, final String alias, final String userId) {
        // Returns how many member rows changed, 0 when no row has this pair of ids. `group` itself
        // is not written, so LiveData that lists only `group` does not refresh, while
        // searchGroupMembers, which lists group_member_entity, does.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroupAlias.acquire();
        int _argIndex = 1;
        // Bound in SQL order: alias 1, groupId 2, userId 3. This differs from the parameter order,
        // which is groupId, alias, userId.
        if (alias == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, alias);
        }
        _argIndex = 2;
        if (groupId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, groupId);
        }
        _argIndex = 3;
        if (userId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateGroupAlias.release(_stmt);
        }
    }

    /**
     * Permanently deletes all groups of one org and returns how many were removed. A null orgCode
     * deletes nothing, because orgCode = NULL is never true.
     */
    @Override
    public int deleteByOrgCode(final String orgCode) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrgCode.acquire();
        int _argIndex = 1;
        // The only binding; an orgCode no group carries also yields 0.
        if (orgCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, orgCode);
        }
        __db.beginTransaction();
        try {
            // The count covers every matching row, so one call can remove many groups at once.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByOrgCode.release(_stmt);
        }
    }

    /**
     * Loads one full group row by id and returns null when no row matches. All 31 columns are
     * looked up by name before any row is read, so a missing column throws here even when the
     * table is empty.
     */
    @Override
    public GroupEntity findGroupById(final String groupId) {
        // id = ? with a null groupId matches nothing, so findGroupById(null) returns null.
        final String _sql = "SELECT * FROM `group` WHERE id=?";
        // The query object comes from Room's pool, sized for one argument, and goes back through
        // the release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // The check runs after binding, since binding touches no database state.
        __db.assertNotSuspendingTransaction();
        // maybeCopy is false, so the cursor is read directly, and no cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from
            // the result, so a schema without one of these names fails at this point instead of
            // mapping silently.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCode");
            final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
            final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
            final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
            final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
            final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
            // owner_user_id is read into the creatorId field, matching how the insert adapters
            // bind getCreatorId into that column.
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
            final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
            final int _cursorIndexOfOwnerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_logo");
            final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
            final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
            final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
            final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
            final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
            final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
            final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
            final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_url");
            final int _cursorIndexOfKickOutMessageDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "kick_out_message_delay");
            final GroupEntity _result;
            // moveToFirst maps only the first row. If several rows shared an id, only the first
            // would be returned.
            if (_cursor.moveToFirst()) {
                _result = new GroupEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpOrgCode;
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _tmpOrgCode = null;
                } else {
                    _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _result.setOrgCode(_tmpOrgCode);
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
                final String _tmpOrderSpelling;
                if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                    _tmpOrderSpelling = null;
                } else {
                    _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                }
                _result.setOrderSpelling(_tmpOrderSpelling);
                // Primitive fields use getInt or getLong without a null check. Android cursors
                // return 0 for NULL in that case, so a NULL member_count reads as 0.
                final int _tmpMemberCount;
                _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                _result.setMemberCount(_tmpMemberCount);
                final int _tmpMaxMemberCount;
                _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
                _result.setMaxMemberCount(_tmpMaxMemberCount);
                final String _tmpCreatorId;
                if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                    _tmpCreatorId = null;
                } else {
                    _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                }
                _result.setCreatorId(_tmpCreatorId);
                final String _tmpCreateUserId;
                if (_cursor.isNull(_cursorIndexOfCreateUserId)) {
                    _tmpCreateUserId = null;
                } else {
                    _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                }
                _result.setCreateUserId(_tmpCreateUserId);
                final String _tmpOwnerLogo;
                if (_cursor.isNull(_cursorIndexOfOwnerLogo)) {
                    _tmpOwnerLogo = null;
                } else {
                    _tmpOwnerLogo = _cursor.getString(_cursorIndexOfOwnerLogo);
                }
                _result.setOwnerLogo(_tmpOwnerLogo);
                final String _tmpOwnerName;
                if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                    _tmpOwnerName = null;
                } else {
                    _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                }
                _result.setOwnerName(_tmpOwnerName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpBulletin;
                if (_cursor.isNull(_cursorIndexOfBulletin)) {
                    _tmpBulletin = null;
                } else {
                    _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
                }
                _result.setBulletin(_tmpBulletin);
                final long _tmpBulletinTime;
                _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
                _result.setBulletinTime(_tmpBulletinTime);
                final int _tmpIsDelete;
                _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _result.setIsDelete(_tmpIsDelete);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final long _tmpDeletedAt;
                _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                _result.setDeletedAt(_tmpDeletedAt);
                final int _tmpIsInContact;
                _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
                _result.setIsInContact(_tmpIsInContact);
                final int _tmpRegularClearState;
                _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
                _result.setRegularClearState(_tmpRegularClearState);
                final int _tmpIsMute;
                _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
                _result.setIsMute(_tmpIsMute);
                final int _tmpCertiStatus;
                _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
                _result.setCertiStatus(_tmpCertiStatus);
                final int _tmpMemberProtection;
                _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
                _result.setMemberProtection(_tmpMemberProtection);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _result.setRole(_tmpRole);
                final long _tmpVersion;
                _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                _result.setVersion(_tmpVersion);
                final long _tmpMemberListVersion;
                _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
                _result.setMemberListVersion(_tmpMemberListVersion);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final long _tmpExpirationTime;
                _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
                _result.setExpirationTime(_tmpExpirationTime);
                final String _tmpQrCodeUrl;
                if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
                    _tmpQrCodeUrl = null;
                } else {
                    _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
                }
                _result.setQrCodeUrl(_tmpQrCodeUrl);
                final int _tmpKickOutMessageDelay;
                _tmpKickOutMessageDelay = _cursor.getInt(_cursorIndexOfKickOutMessageDelay);
                _result.setKickOutMessageDelay(_tmpKickOutMessageDelay);
            } else {
                // With no row, the method returns null rather than an empty entity.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool. Both steps run even
            // when mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The same lookup and mapping as findGroupById, with lowercase SQL keywords. It returns the
     * full row or null, and null for a null groupId.
     */
    @Override
    public GroupEntity getGroupById(final String groupId) {
        final String _sql = "SELECT * from `group` where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCode");
            final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
            final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
            final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
            final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
            final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
            final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
            final int _cursorIndexOfOwnerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_logo");
            final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
            final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
            final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
            final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
            final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
            final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
            final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
            final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_url");
            final int _cursorIndexOfKickOutMessageDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "kick_out_message_delay");
            final GroupEntity _result;
            // Only the first row is mapped; when no row exists, the else branch yields null.
            if (_cursor.moveToFirst()) {
                _result = new GroupEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpOrgCode;
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _tmpOrgCode = null;
                } else {
                    _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _result.setOrgCode(_tmpOrgCode);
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
                final String _tmpOrderSpelling;
                if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                    _tmpOrderSpelling = null;
                } else {
                    _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                }
                _result.setOrderSpelling(_tmpOrderSpelling);
                final int _tmpMemberCount;
                _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                _result.setMemberCount(_tmpMemberCount);
                final int _tmpMaxMemberCount;
                _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
                _result.setMaxMemberCount(_tmpMaxMemberCount);
                final String _tmpCreatorId;
                if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                    _tmpCreatorId = null;
                } else {
                    _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                }
                _result.setCreatorId(_tmpCreatorId);
                final String _tmpCreateUserId;
                if (_cursor.isNull(_cursorIndexOfCreateUserId)) {
                    _tmpCreateUserId = null;
                } else {
                    _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                }
                _result.setCreateUserId(_tmpCreateUserId);
                final String _tmpOwnerLogo;
                if (_cursor.isNull(_cursorIndexOfOwnerLogo)) {
                    _tmpOwnerLogo = null;
                } else {
                    _tmpOwnerLogo = _cursor.getString(_cursorIndexOfOwnerLogo);
                }
                _result.setOwnerLogo(_tmpOwnerLogo);
                final String _tmpOwnerName;
                if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                    _tmpOwnerName = null;
                } else {
                    _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                }
                _result.setOwnerName(_tmpOwnerName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpBulletin;
                if (_cursor.isNull(_cursorIndexOfBulletin)) {
                    _tmpBulletin = null;
                } else {
                    _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
                }
                _result.setBulletin(_tmpBulletin);
                final long _tmpBulletinTime;
                _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
                _result.setBulletinTime(_tmpBulletinTime);
                final int _tmpIsDelete;
                _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _result.setIsDelete(_tmpIsDelete);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final long _tmpDeletedAt;
                _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                _result.setDeletedAt(_tmpDeletedAt);
                final int _tmpIsInContact;
                _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
                _result.setIsInContact(_tmpIsInContact);
                final int _tmpRegularClearState;
                _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
                _result.setRegularClearState(_tmpRegularClearState);
                final int _tmpIsMute;
                _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
                _result.setIsMute(_tmpIsMute);
                final int _tmpCertiStatus;
                _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
                _result.setCertiStatus(_tmpCertiStatus);
                final int _tmpMemberProtection;
                _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
                _result.setMemberProtection(_tmpMemberProtection);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _result.setRole(_tmpRole);
                final long _tmpVersion;
                _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                _result.setVersion(_tmpVersion);
                final long _tmpMemberListVersion;
                _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
                _result.setMemberListVersion(_tmpMemberListVersion);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final long _tmpExpirationTime;
                _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
                _result.setExpirationTime(_tmpExpirationTime);
                final String _tmpQrCodeUrl;
                if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
                    _tmpQrCodeUrl = null;
                } else {
                    _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
                }
                _result.setQrCodeUrl(_tmpQrCodeUrl);
                final int _tmpKickOutMessageDelay;
                _tmpKickOutMessageDelay = _cursor.getInt(_cursorIndexOfKickOutMessageDelay);
                _result.setKickOutMessageDelay(_tmpKickOutMessageDelay);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every stored group with no filter, including rows flagged by markDeleted and rows of
     * any status. Because there is no ORDER BY, the order is whatever SQLite returns.
     */
    @Override
    public List<GroupEntity> getAllGroups() {
        final String _sql = "SELECT * FROM `group`";
        // Zero arguments, so nothing is bound before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCode");
            final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
            final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
            final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
            final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
            final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
            final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
            final int _cursorIndexOfOwnerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_logo");
            final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
            final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
            final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
            final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
            final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
            final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
            final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
            final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_url");
            final int _cursorIndexOfKickOutMessageDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "kick_out_message_delay");
            // getCount sizes the list up front. An empty table gives an empty list, never null.
            final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
            // The cursor starts before the first row, so this loop visits each row exactly once.
            while (_cursor.moveToNext()) {
                final GroupEntity _item;
                _item = new GroupEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpOrgCode;
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _tmpOrgCode = null;
                } else {
                    _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _item.setOrgCode(_tmpOrgCode);
                final String _tmpPortraitUri;
                if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
                    _tmpPortraitUri = null;
                } else {
                    _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
                }
                _item.setPortraitUri(_tmpPortraitUri);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpNameSpelling;
                if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
                    _tmpNameSpelling = null;
                } else {
                    _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
                }
                _item.setNameSpelling(_tmpNameSpelling);
                final String _tmpNameSpellingInitial;
                if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
                    _tmpNameSpellingInitial = null;
                } else {
                    _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
                }
                _item.setNameSpellingInitial(_tmpNameSpellingInitial);
                final String _tmpOrderSpelling;
                if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                    _tmpOrderSpelling = null;
                } else {
                    _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                }
                _item.setOrderSpelling(_tmpOrderSpelling);
                final int _tmpMemberCount;
                _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                _item.setMemberCount(_tmpMemberCount);
                final int _tmpMaxMemberCount;
                _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
                _item.setMaxMemberCount(_tmpMaxMemberCount);
                final String _tmpCreatorId;
                if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                    _tmpCreatorId = null;
                } else {
                    _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                }
                _item.setCreatorId(_tmpCreatorId);
                final String _tmpCreateUserId;
                if (_cursor.isNull(_cursorIndexOfCreateUserId)) {
                    _tmpCreateUserId = null;
                } else {
                    _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                }
                _item.setCreateUserId(_tmpCreateUserId);
                final String _tmpOwnerLogo;
                if (_cursor.isNull(_cursorIndexOfOwnerLogo)) {
                    _tmpOwnerLogo = null;
                } else {
                    _tmpOwnerLogo = _cursor.getString(_cursorIndexOfOwnerLogo);
                }
                _item.setOwnerLogo(_tmpOwnerLogo);
                final String _tmpOwnerName;
                if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                    _tmpOwnerName = null;
                } else {
                    _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                }
                _item.setOwnerName(_tmpOwnerName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpBulletin;
                if (_cursor.isNull(_cursorIndexOfBulletin)) {
                    _tmpBulletin = null;
                } else {
                    _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
                }
                _item.setBulletin(_tmpBulletin);
                final long _tmpBulletinTime;
                _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
                _item.setBulletinTime(_tmpBulletinTime);
                final int _tmpIsDelete;
                _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.setIsDelete(_tmpIsDelete);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final long _tmpDeletedAt;
                _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                _item.setDeletedAt(_tmpDeletedAt);
                final int _tmpIsInContact;
                _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
                _item.setIsInContact(_tmpIsInContact);
                final int _tmpRegularClearState;
                _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
                _item.setRegularClearState(_tmpRegularClearState);
                final int _tmpIsMute;
                _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
                _item.setIsMute(_tmpIsMute);
                final int _tmpCertiStatus;
                _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
                _item.setCertiStatus(_tmpCertiStatus);
                final int _tmpMemberProtection;
                _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
                _item.setMemberProtection(_tmpMemberProtection);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _item.setRole(_tmpRole);
                final long _tmpVersion;
                _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                _item.setVersion(_tmpVersion);
                final long _tmpMemberListVersion;
                _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
                _item.setMemberListVersion(_tmpMemberListVersion);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final long _tmpExpirationTime;
                _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
                _item.setExpirationTime(_tmpExpirationTime);
                final String _tmpQrCodeUrl;
                if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
                    _tmpQrCodeUrl = null;
                } else {
                    _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
                }
                _item.setQrCodeUrl(_tmpQrCodeUrl);
                final int _tmpKickOutMessageDelay;
                _tmpKickOutMessageDelay = _cursor.getInt(_cursorIndexOfKickOutMessageDelay);
                _item.setKickOutMessageDelay(_tmpKickOutMessageDelay);
                // Each row becomes its own new GroupEntity, so the returned items share no state.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Columns that appear twice in the joined result resolve to the same index, so later setters repeat earlier ones.
    @Override
    public OrgInfoAndGroupInfo getOrgInfoAndGroup(final String orgCode, final String groupId) {
        // The org row is chosen by the orgCode argument in the ON clause, not by the group's own
        // orgCode column. With orgCode o1 and groupId g1, g1's columns are paired with the
        // org_info row for o1, or with NULL org columns if none exists. SELECT * already returns
        // both tables' columns, and the named list adds org_name, short_name, orgStatus and
        // logo_url again.
        final String _sql = "SELECT *,org_info.org_name,org_info.short_name,org_info.status as orgStatus,org_info.logo_url from `group` LEFT JOIN org_info ON org_info.org_code = ? WHERE `group`.id=?";
        // Two placeholders: orgCode comes first for the ON clause and groupId second for the WHERE
        // clause.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (orgCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgCode);
        }
        _argIndex = 2;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name, because SELECT * over two tables leaves their
            // positions set by the table definitions rather than by this query.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCode");
            final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
            final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
            final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
            final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
            final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
            final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
            final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
            final int _cursorIndexOfOwnerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_logo");
            final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
            final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
            final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
            final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
            final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
            final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
            final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
            final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
            final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_url");
            // org_name and logo_url are org_info columns. With no matching org row they read as
            // NULL, and the fields become null.
            final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
            final int _cursorIndexOfOrgLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
            final int _cursorIndexOfMemberCount_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
            final int _cursorIndexOfVersion_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfMemberListVersion_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
            final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
            final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfOrgName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
            final int _cursorIndexOfShortName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
            // orgStatus is read through its alias because the plain name status can belong to both
            // tables. The group's status goes through setStatus.
            final int _cursorIndexOfOrgStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "orgStatus");
            final int _cursorIndexOfOrgLogoUrl_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
            final OrgInfoAndGroupInfo _result;
            // Only the first joined row is mapped, so even several org_info rows with code o1
            // still yield a single result.
            if (_cursor.moveToFirst()) {
                _result = new OrgInfoAndGroupInfo();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _result.setId(_tmpId);
                final String _tmpOrgCode;
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _tmpOrgCode = null;
                } else {
                    _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _result.setOrgCode(_tmpOrgCode);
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
                final String _tmpOrderSpelling;
                if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                    _tmpOrderSpelling = null;
                } else {
                    _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                }
                _result.setOrderSpelling(_tmpOrderSpelling);
                final int _tmpMemberCount;
                _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                _result.setMemberCount(_tmpMemberCount);
                final int _tmpMaxMemberCount;
                _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
                _result.setMaxMemberCount(_tmpMaxMemberCount);
                final String _tmpCreatorId;
                if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                    _tmpCreatorId = null;
                } else {
                    _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                }
                _result.setCreatorId(_tmpCreatorId);
                final String _tmpCreateUserId;
                if (_cursor.isNull(_cursorIndexOfCreateUserId)) {
                    _tmpCreateUserId = null;
                } else {
                    _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                }
                _result.setCreateUserId(_tmpCreateUserId);
                final String _tmpOwnerLogo;
                if (_cursor.isNull(_cursorIndexOfOwnerLogo)) {
                    _tmpOwnerLogo = null;
                } else {
                    _tmpOwnerLogo = _cursor.getString(_cursorIndexOfOwnerLogo);
                }
                _result.setOwnerLogo(_tmpOwnerLogo);
                final String _tmpOwnerName;
                if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                    _tmpOwnerName = null;
                } else {
                    _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                }
                _result.setOwnerName(_tmpOwnerName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                final String _tmpBulletin;
                if (_cursor.isNull(_cursorIndexOfBulletin)) {
                    _tmpBulletin = null;
                } else {
                    _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
                }
                _result.setBulletin(_tmpBulletin);
                final long _tmpBulletinTime;
                _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
                _result.setBulletinTime(_tmpBulletinTime);
                final int _tmpIsDelete;
                _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _result.setIsDelete(_tmpIsDelete);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _result.setStatus(_tmpStatus);
                final long _tmpDeletedAt;
                _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                _result.setDeletedAt(_tmpDeletedAt);
                final int _tmpIsInContact;
                _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
                _result.setIsInContact(_tmpIsInContact);
                final int _tmpRegularClearState;
                _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
                _result.setRegularClearState(_tmpRegularClearState);
                final int _tmpIsMute;
                _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
                _result.setIsMute(_tmpIsMute);
                final int _tmpCertiStatus;
                _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
                _result.setCertiStatus(_tmpCertiStatus);
                final int _tmpMemberProtection;
                _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
                _result.setMemberProtection(_tmpMemberProtection);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _result.setRole(_tmpRole);
                final long _tmpVersion;
                _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                _result.setVersion(_tmpVersion);
                final long _tmpMemberListVersion;
                _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
                _result.setMemberListVersion(_tmpMemberListVersion);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _result.setCreateTime(_tmpCreateTime);
                final long _tmpExpirationTime;
                _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
                _result.setExpirationTime(_tmpExpirationTime);
                final String _tmpQrCodeUrl;
                if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
                    _tmpQrCodeUrl = null;
                } else {
                    _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
                }
                _result.setQrCodeUrl(_tmpQrCodeUrl);
                final String _tmpOrgName;
                if (_cursor.isNull(_cursorIndexOfOrgName)) {
                    _tmpOrgName = null;
                } else {
                    _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
                }
                _result.setOrgName(_tmpOrgName);
                final String _tmpOrgLogoUrl;
                if (_cursor.isNull(_cursorIndexOfOrgLogoUrl)) {
                    _tmpOrgLogoUrl = null;
                } else {
                    _tmpOrgLogoUrl = _cursor.getString(_cursorIndexOfOrgLogoUrl);
                }
                _result.setOrgLogoUrl(_tmpOrgLogoUrl);
                // These second reads call setters that were already called from the group columns.
                // Whichever call runs last decides the field's value.
                final int _tmpMemberCount_1;
                _tmpMemberCount_1 = _cursor.getInt(_cursorIndexOfMemberCount_1);
                _result.setMemberCount(_tmpMemberCount_1);
                final long _tmpVersion_1;
                _tmpVersion_1 = _cursor.getLong(_cursorIndexOfVersion_1);
                _result.setVersion(_tmpVersion_1);
                final long _tmpMemberListVersion_1;
                _tmpMemberListVersion_1 = _cursor.getLong(_cursorIndexOfMemberListVersion_1);
                _result.setMemberListVersion(_tmpMemberListVersion_1);
                final long _tmpCreateTime_1;
                _tmpCreateTime_1 = _cursor.getLong(_cursorIndexOfCreateTime_1);
                _result.setCreateTime(_tmpCreateTime_1);
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                _result.setShortName(_tmpShortName);
                final int _tmpStatus_1;
                _tmpStatus_1 = _cursor.getInt(_cursorIndexOfStatus_1);
                // The status lookup repeats the earlier one and writes setStatus a second time.
                _result.setStatus(_tmpStatus_1);
                final String _tmpOrgName_1;
                if (_cursor.isNull(_cursorIndexOfOrgName_1)) {
                    _tmpOrgName_1 = null;
                } else {
                    _tmpOrgName_1 = _cursor.getString(_cursorIndexOfOrgName_1);
                }
                _result.setOrgName(_tmpOrgName_1);
                final String _tmpShortName_1;
                if (_cursor.isNull(_cursorIndexOfShortName_1)) {
                    _tmpShortName_1 = null;
                } else {
                    _tmpShortName_1 = _cursor.getString(_cursorIndexOfShortName_1);
                }
                _result.setShortName(_tmpShortName_1);
                final int _tmpOrgStatus;
                _tmpOrgStatus = _cursor.getInt(_cursorIndexOfOrgStatus);
                // With no org row, getInt on the NULL orgStatus gives 0, so 0 can mean either that
                // no org row exists or that the stored status is 0.
                _result.setOrgStatus(_tmpOrgStatus);
                final String _tmpOrgLogoUrl_1;
                if (_cursor.isNull(_cursorIndexOfOrgLogoUrl_1)) {
                    _tmpOrgLogoUrl_1 = null;
                } else {
                    _tmpOrgLogoUrl_1 = _cursor.getString(_cursorIndexOfOrgLogoUrl_1);
                }
                _result.setOrgLogoUrl(_tmpOrgLogoUrl_1);
            } else {
                // When no group has that id, the result is null whatever orgCode was.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Watches a set of groups by id. The SQL is rebuilt on each call with one placeholder per id,
     * so the array must not be null and its length must stay within SQLite's limit on bound
     * parameters. Example: three ids give WHERE id IN (?,?,?), bound at 1, 2 and 3.
     */
    @Override
    public LiveData<List<GroupEntity>> getGroupsByIdsLive(final String[] groupIds) {
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM `group` WHERE id IN (");
        // An empty array produces IN (), which SQLite accepts and which matches no row, so the
        // LiveData emits an empty list.
        final int _inputSize = groupIds.length;
        // appendPlaceholders writes the given number of ? marks separated by commas.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Zero plus the array size, because no other argument comes before the ids.
        final int _argCount = 0 + _inputSize;
        // Room's pool hands back a free query with room for at least this many arguments, or
        // creates one.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Bind positions follow array order. A null element binds NULL and matches nothing, and a
        // duplicate id still returns its row once, because IN is a membership test.
        for (String _item : groupIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The callable runs on the database's query executor when the LiveData becomes active, and
        // again after changes to `group` while it has observers. The false argument means it does
        // not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
            @Override
            public List<GroupEntity> call() throws Exception {
                // Every run reuses the same bound query, so the ids fixed at call time apply to
                // every refresh; other ids need a new call.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCode");
                    final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
                    final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
                    final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
                    final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
                    final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
                    final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
                    final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
                    final int _cursorIndexOfOwnerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_logo");
                    final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
                    final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
                    final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
                    final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
                    final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
                    final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
                    final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
                    final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
                    final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_url");
                    final int _cursorIndexOfKickOutMessageDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "kick_out_message_delay");
                    // Rows come back in SQLite's order, not necessarily the order of groupIds, and
                    // ids with no row are simply absent.
                    final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final GroupEntity _item_1;
                        _item_1 = new GroupEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item_1.setId(_tmpId);
                        final String _tmpOrgCode;
                        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                            _tmpOrgCode = null;
                        } else {
                            _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                        }
                        _item_1.setOrgCode(_tmpOrgCode);
                        final String _tmpPortraitUri;
                        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
                            _tmpPortraitUri = null;
                        } else {
                            _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
                        }
                        _item_1.setPortraitUri(_tmpPortraitUri);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item_1.setName(_tmpName);
                        final String _tmpNameSpelling;
                        if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
                            _tmpNameSpelling = null;
                        } else {
                            _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
                        }
                        _item_1.setNameSpelling(_tmpNameSpelling);
                        final String _tmpNameSpellingInitial;
                        if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
                            _tmpNameSpellingInitial = null;
                        } else {
                            _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
                        }
                        _item_1.setNameSpellingInitial(_tmpNameSpellingInitial);
                        final String _tmpOrderSpelling;
                        if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                            _tmpOrderSpelling = null;
                        } else {
                            _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                        }
                        _item_1.setOrderSpelling(_tmpOrderSpelling);
                        final int _tmpMemberCount;
                        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                        _item_1.setMemberCount(_tmpMemberCount);
                        final int _tmpMaxMemberCount;
                        _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
                        _item_1.setMaxMemberCount(_tmpMaxMemberCount);
                        final String _tmpCreatorId;
                        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                            _tmpCreatorId = null;
                        } else {
                            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                        }
                        _item_1.setCreatorId(_tmpCreatorId);
                        final String _tmpCreateUserId;
                        if (_cursor.isNull(_cursorIndexOfCreateUserId)) {
                            _tmpCreateUserId = null;
                        } else {
                            _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                        }
                        _item_1.setCreateUserId(_tmpCreateUserId);
                        final String _tmpOwnerLogo;
                        if (_cursor.isNull(_cursorIndexOfOwnerLogo)) {
                            _tmpOwnerLogo = null;
                        } else {
                            _tmpOwnerLogo = _cursor.getString(_cursorIndexOfOwnerLogo);
                        }
                        _item_1.setOwnerLogo(_tmpOwnerLogo);
                        final String _tmpOwnerName;
                        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                            _tmpOwnerName = null;
                        } else {
                            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                        }
                        _item_1.setOwnerName(_tmpOwnerName);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item_1.setType(_tmpType);
                        final String _tmpBulletin;
                        if (_cursor.isNull(_cursorIndexOfBulletin)) {
                            _tmpBulletin = null;
                        } else {
                            _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
                        }
                        _item_1.setBulletin(_tmpBulletin);
                        final long _tmpBulletinTime;
                        _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
                        _item_1.setBulletinTime(_tmpBulletinTime);
                        final int _tmpIsDelete;
                        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                        _item_1.setIsDelete(_tmpIsDelete);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item_1.setStatus(_tmpStatus);
                        final long _tmpDeletedAt;
                        _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                        _item_1.setDeletedAt(_tmpDeletedAt);
                        final int _tmpIsInContact;
                        _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
                        _item_1.setIsInContact(_tmpIsInContact);
                        final int _tmpRegularClearState;
                        _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
                        _item_1.setRegularClearState(_tmpRegularClearState);
                        final int _tmpIsMute;
                        _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
                        _item_1.setIsMute(_tmpIsMute);
                        final int _tmpCertiStatus;
                        _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
                        _item_1.setCertiStatus(_tmpCertiStatus);
                        final int _tmpMemberProtection;
                        _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
                        _item_1.setMemberProtection(_tmpMemberProtection);
                        final int _tmpRole;
                        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                        _item_1.setRole(_tmpRole);
                        final long _tmpVersion;
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                        _item_1.setVersion(_tmpVersion);
                        final long _tmpMemberListVersion;
                        _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
                        _item_1.setMemberListVersion(_tmpMemberListVersion);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item_1.setCreateTime(_tmpCreateTime);
                        final long _tmpExpirationTime;
                        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
                        _item_1.setExpirationTime(_tmpExpirationTime);
                        final String _tmpQrCodeUrl;
                        if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
                            _tmpQrCodeUrl = null;
                        } else {
                            _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
                        }
                        _item_1.setQrCodeUrl(_tmpQrCodeUrl);
                        final int _tmpKickOutMessageDelay;
                        _tmpKickOutMessageDelay = _cursor.getInt(_cursorIndexOfKickOutMessageDelay);
                        _item_1.setKickOutMessageDelay(_tmpKickOutMessageDelay);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed after each run; the query is kept for the next
                    // refresh.
                    _cursor.close();
                }
            }

            // finalize runs when the garbage collector reclaims this callable, and only then is
            // the query returned to the pool. The timing is left to the collector.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * LiveData form of getGroupById. It emits the full row for one id, or null when the row is
     * absent or later removed, and it re-queries after any change to `group`, including changes to
     * other groups.
     */
    @Override
    public LiveData<GroupEntity> getGroupInfo(final String groupId) {
        final String _sql = "SELECT * from `group` where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // Only `group` is listed, so changes in other tables never trigger a refresh here.
        return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<GroupEntity>() {
            @Override
            public GroupEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCode");
                    final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
                    final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
                    final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
                    final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
                    final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
                    final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
                    final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
                    final int _cursorIndexOfOwnerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_logo");
                    final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
                    final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
                    final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
                    final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
                    final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
                    final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
                    final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
                    final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
                    final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_url");
                    final int _cursorIndexOfKickOutMessageDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "kick_out_message_delay");
                    final GroupEntity _result;
                    // First row or null, as in getGroupById.
                    if (_cursor.moveToFirst()) {
                        _result = new GroupEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final String _tmpOrgCode;
                        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                            _tmpOrgCode = null;
                        } else {
                            _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                        }
                        _result.setOrgCode(_tmpOrgCode);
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
                        final String _tmpOrderSpelling;
                        if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                            _tmpOrderSpelling = null;
                        } else {
                            _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                        }
                        _result.setOrderSpelling(_tmpOrderSpelling);
                        final int _tmpMemberCount;
                        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                        _result.setMemberCount(_tmpMemberCount);
                        final int _tmpMaxMemberCount;
                        _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
                        _result.setMaxMemberCount(_tmpMaxMemberCount);
                        final String _tmpCreatorId;
                        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                            _tmpCreatorId = null;
                        } else {
                            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                        }
                        _result.setCreatorId(_tmpCreatorId);
                        final String _tmpCreateUserId;
                        if (_cursor.isNull(_cursorIndexOfCreateUserId)) {
                            _tmpCreateUserId = null;
                        } else {
                            _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                        }
                        _result.setCreateUserId(_tmpCreateUserId);
                        final String _tmpOwnerLogo;
                        if (_cursor.isNull(_cursorIndexOfOwnerLogo)) {
                            _tmpOwnerLogo = null;
                        } else {
                            _tmpOwnerLogo = _cursor.getString(_cursorIndexOfOwnerLogo);
                        }
                        _result.setOwnerLogo(_tmpOwnerLogo);
                        final String _tmpOwnerName;
                        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                            _tmpOwnerName = null;
                        } else {
                            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                        }
                        _result.setOwnerName(_tmpOwnerName);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _result.setType(_tmpType);
                        final String _tmpBulletin;
                        if (_cursor.isNull(_cursorIndexOfBulletin)) {
                            _tmpBulletin = null;
                        } else {
                            _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
                        }
                        _result.setBulletin(_tmpBulletin);
                        final long _tmpBulletinTime;
                        _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
                        _result.setBulletinTime(_tmpBulletinTime);
                        final int _tmpIsDelete;
                        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                        _result.setIsDelete(_tmpIsDelete);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _result.setStatus(_tmpStatus);
                        final long _tmpDeletedAt;
                        _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                        _result.setDeletedAt(_tmpDeletedAt);
                        final int _tmpIsInContact;
                        _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
                        _result.setIsInContact(_tmpIsInContact);
                        final int _tmpRegularClearState;
                        _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
                        _result.setRegularClearState(_tmpRegularClearState);
                        final int _tmpIsMute;
                        _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
                        _result.setIsMute(_tmpIsMute);
                        final int _tmpCertiStatus;
                        _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
                        _result.setCertiStatus(_tmpCertiStatus);
                        final int _tmpMemberProtection;
                        _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
                        _result.setMemberProtection(_tmpMemberProtection);
                        final int _tmpRole;
                        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                        _result.setRole(_tmpRole);
                        final long _tmpVersion;
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                        _result.setVersion(_tmpVersion);
                        final long _tmpMemberListVersion;
                        _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
                        _result.setMemberListVersion(_tmpMemberListVersion);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _result.setCreateTime(_tmpCreateTime);
                        final long _tmpExpirationTime;
                        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
                        _result.setExpirationTime(_tmpExpirationTime);
                        final String _tmpQrCodeUrl;
                        if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
                            _tmpQrCodeUrl = null;
                        } else {
                            _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
                        }
                        _result.setQrCodeUrl(_tmpQrCodeUrl);
                        final int _tmpKickOutMessageDelay;
                        _tmpKickOutMessageDelay = _cursor.getInt(_cursorIndexOfKickOutMessageDelay);
                        _result.setKickOutMessageDelay(_tmpKickOutMessageDelay);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound groupId stays in this query until the callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits only the version column of one group. The Long type distinguishes a missing row,
     * emitted as null, from a stored 0, which getIsInContact cannot do.
     */
    @Override
    public LiveData<Long> getVersionLive(final String groupId) {
        final String _sql = "SELECT version from `group` where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // Any write to `group`, not just to this row's version, re-runs the query and posts a
        // value again, even an unchanged one.
        return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Long _result;
                    // A missing row posts null.
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        // Column 0 is the only selected column. A NULL version becomes null
                        // instead of 0.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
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

    /**
     * Returns is_in_contact for one group. The result is 0 when the group is missing, the id is
     * null or the stored value is NULL, so 0 cannot tell these cases apart.
     */
    @Override
    public int getIsInContact(final String groupId) {
        final String _sql = "SELECT is_in_contact from `group` WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Reads column 0 of the first row only.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the stored regular_clear_state, or 0 when no row matched, with the same inability to
     * tell a missing group from a stored 0.
     */
    @Override
    public int getRegularClearState(final String groupId) {
        final String _sql = "SELECT regular_clear_state from `group` WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads member_list_version once and returns 0 for a missing group. observeMemberListVersion
     * runs the same SQL but reports a missing group as null.
     */
    @Override
    public long getMemberListVersion(final String groupId) {
        final String _sql = "SELECT `group`.member_list_version from `group` where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // getLong on a NULL column also yields 0.
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists ids of groups in one org that userId joined through inviterId. The parameters arrive
     * as inviterId, userId, orgCode but are bound as userId, inviterId, orgCode to match the WHERE
     * clause.
     */
    @Override
    public List<String> getGroupIdsByMemberAndInviter(final String inviterId, final String userId,
            final String orgCode) {
        // The WHERE test on org_info.org_code drops rows where either LEFT JOIN found nothing, so
        // only members whose group exists and whose group's org matches orgCode remain. With no
        // DISTINCT, two member rows for the same group would return that id twice.
        final String _sql = "SELECT `group`.id FROM group_member_entity LEFT JOIN `group` ON `group`.id = group_member_entity.group_id LEFT JOIN org_info ON `group`.orgCode = org_info.org_code WHERE group_member_entity.user_id =? AND group_member_entity.inviter_id =? AND org_info.org_code =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // userId fills placeholder 1, compared with group_member_entity.user_id.
        int _argIndex = 1;
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // inviterId fills placeholder 2, compared with group_member_entity.inviter_id.
        _argIndex = 2;
        if (inviterId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, inviterId);
        }
        // orgCode fills placeholder 3. A null orgCode matches no org and gives an empty list.
        _argIndex = 3;
        if (orgCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, orgCode);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // One string per row, in cursor order. No matches give an empty list.
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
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
            _statement.release();
        }
    }

    /**
     * LiveData form of getMemberListVersion. It emits the value, or null when the group is absent,
     * and re-runs after every change to `group`.
     */
    @Override
    public LiveData<Long> observeMemberListVersion(final String groupId) {
        final String _sql = "SELECT `group`.member_list_version from `group` where id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Long _result;
                    if (_cursor.moveToFirst()) {
                        final Long _tmp;
                        // A NULL member_list_version is emitted as null rather than 0.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getLong(0);
                        }
                        _result = _tmp;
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

    /**
     * A light listing of all groups with six columns, built through the Group constructor instead
     * of setters. Deleted and inactive groups are included.
     */
    @Override
    public List<Group> getSimpleGroups() {
        // The column order here fixes the positions below: id 0, orgCode 1, name 2, portrait_url
        // 3, type 4, member_count 5.
        final String _sql = "SELECT id,orgCode,name,portrait_url,type,member_count FROM `group`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Fixed positions need no name lookup, but they must be renumbered whenever the SELECT
            // list changes order.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfOrgCode = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfPortraitUri = 3;
            final int _cursorIndexOfType = 4;
            final int _cursorIndexOfMemberCount = 5;
            final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Group _item;
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpOrgCode;
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _tmpOrgCode = null;
                } else {
                    _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPortraitUri;
                if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
                    _tmpPortraitUri = null;
                } else {
                    _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpMemberCount;
                _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                // Arguments are passed in constructor order, which here matches the SELECT order.
                _item = new Group(_tmpId,_tmpOrgCode,_tmpName,_tmpPortraitUri,_tmpType,_tmpMemberCount);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Single-group form of getSimpleGroups. It returns null when the id matches nothing or is
     * null.
     */
    @Override
    public Group getSimpleGroupById(final String groupId) {
        final String _sql = "SELECT id,orgCode,name,portrait_url,type,member_count FROM `group` WHERE id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfOrgCode = 1;
            final int _cursorIndexOfName = 2;
            final int _cursorIndexOfPortraitUri = 3;
            final int _cursorIndexOfType = 4;
            final int _cursorIndexOfMemberCount = 5;
            final Group _result;
            if (_cursor.moveToFirst()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final String _tmpOrgCode;
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _tmpOrgCode = null;
                } else {
                    _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpPortraitUri;
                if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
                    _tmpPortraitUri = null;
                } else {
                    _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final int _tmpMemberCount;
                _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                // Only the first row is turned into a Group.
                _result = new Group(_tmpId,_tmpOrgCode,_tmpName,_tmpPortraitUri,_tmpType,_tmpMemberCount);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Finds groups whose name contains keyword, each joined with its org's short name. The result
     * is not LiveData, so it is a one-time snapshot.
     */
    @Override
    public List<GroupWithOrgEntity> searchGroupsWithOrg(final String keyword) {
        // '%' || ? || '%' wraps the keyword so it matches anywhere in name. SQLite's LIKE ignores
        // ASCII case by default, and % or _ inside keyword act as wildcards. A null keyword makes
        // the pattern NULL and matches nothing. kick_out_message_delay is not selected, so results
        // never have it set from the database.
        final String _sql = "SELECT `group`.id,`group`.orgCode,`group`.portrait_url,`group`.name,`group`.name_spelling,`group`.name_spelling_initial,`group`.order_spelling,`group`.member_count,`group`.max_member_count,`group`.owner_user_id,`group`.create_user_id,`group`.owner_logo,`group`.owner_name,`group`.type,`group`.bulletin,`group`.bulletin_time,`group`.is_delete,`group`.status,`group`.delete_at,`group`.is_in_contact,`group`.regular_clear_state,`group`.is_mute_all,`group`.certification_status,`group`.member_protection,`group`.role,`group`.version,`group`.member_list_version,`group`.create_time,`group`.expiration_time,`group`.qr_code_url,org_info.short_name from `group` LEFT JOIN org_info ON `group`.orgCode = org_info.org_code where name like '%' || ? || '%' ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            // Example: keyword ab matches names such as Lab Team and ABC but not A-B.
            _statement.bindString(_argIndex, keyword);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Positions 0 to 29 are the group columns in SELECT order, and 30 is
            // org_info.short_name.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfOrgCode = 1;
            final int _cursorIndexOfPortraitUri = 2;
            final int _cursorIndexOfName = 3;
            final int _cursorIndexOfNameSpelling = 4;
            final int _cursorIndexOfNameSpellingInitial = 5;
            final int _cursorIndexOfOrderSpelling = 6;
            final int _cursorIndexOfMemberCount = 7;
            final int _cursorIndexOfMaxMemberCount = 8;
            final int _cursorIndexOfCreatorId = 9;
            final int _cursorIndexOfCreateUserId = 10;
            final int _cursorIndexOfOwnerLogo = 11;
            final int _cursorIndexOfOwnerName = 12;
            final int _cursorIndexOfType = 13;
            final int _cursorIndexOfBulletin = 14;
            final int _cursorIndexOfBulletinTime = 15;
            final int _cursorIndexOfIsDelete = 16;
            final int _cursorIndexOfStatus = 17;
            final int _cursorIndexOfDeletedAt = 18;
            final int _cursorIndexOfIsInContact = 19;
            final int _cursorIndexOfRegularClearState = 20;
            final int _cursorIndexOfIsMute = 21;
            final int _cursorIndexOfCertiStatus = 22;
            final int _cursorIndexOfMemberProtection = 23;
            final int _cursorIndexOfRole = 24;
            final int _cursorIndexOfVersion = 25;
            final int _cursorIndexOfMemberListVersion = 26;
            final int _cursorIndexOfCreateTime = 27;
            final int _cursorIndexOfExpirationTime = 28;
            final int _cursorIndexOfQrCodeUrl = 29;
            // short_name is NULL, and maps to null, when the group's orgCode has no org_info row,
            // because the join is a LEFT JOIN.
            final int _cursorIndexOfShortName = 30;
            final List<GroupWithOrgEntity> _result = new ArrayList<GroupWithOrgEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GroupWithOrgEntity _item;
                _item = new GroupWithOrgEntity();
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final String _tmpOrgCode;
                if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                    _tmpOrgCode = null;
                } else {
                    _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                }
                _item.setOrgCode(_tmpOrgCode);
                final String _tmpPortraitUri;
                if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
                    _tmpPortraitUri = null;
                } else {
                    _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
                }
                _item.setPortraitUri(_tmpPortraitUri);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpNameSpelling;
                if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
                    _tmpNameSpelling = null;
                } else {
                    _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
                }
                _item.setNameSpelling(_tmpNameSpelling);
                final String _tmpNameSpellingInitial;
                if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
                    _tmpNameSpellingInitial = null;
                } else {
                    _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
                }
                _item.setNameSpellingInitial(_tmpNameSpellingInitial);
                final String _tmpOrderSpelling;
                if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                    _tmpOrderSpelling = null;
                } else {
                    _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                }
                _item.setOrderSpelling(_tmpOrderSpelling);
                final int _tmpMemberCount;
                _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                _item.setMemberCount(_tmpMemberCount);
                final int _tmpMaxMemberCount;
                _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
                _item.setMaxMemberCount(_tmpMaxMemberCount);
                final String _tmpCreatorId;
                if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                    _tmpCreatorId = null;
                } else {
                    _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                }
                _item.setCreatorId(_tmpCreatorId);
                final String _tmpCreateUserId;
                if (_cursor.isNull(_cursorIndexOfCreateUserId)) {
                    _tmpCreateUserId = null;
                } else {
                    _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                }
                _item.setCreateUserId(_tmpCreateUserId);
                final String _tmpOwnerLogo;
                if (_cursor.isNull(_cursorIndexOfOwnerLogo)) {
                    _tmpOwnerLogo = null;
                } else {
                    _tmpOwnerLogo = _cursor.getString(_cursorIndexOfOwnerLogo);
                }
                _item.setOwnerLogo(_tmpOwnerLogo);
                final String _tmpOwnerName;
                if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                    _tmpOwnerName = null;
                } else {
                    _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                }
                _item.setOwnerName(_tmpOwnerName);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                final String _tmpBulletin;
                if (_cursor.isNull(_cursorIndexOfBulletin)) {
                    _tmpBulletin = null;
                } else {
                    _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
                }
                _item.setBulletin(_tmpBulletin);
                final long _tmpBulletinTime;
                _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
                _item.setBulletinTime(_tmpBulletinTime);
                final int _tmpIsDelete;
                _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                _item.setIsDelete(_tmpIsDelete);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final long _tmpDeletedAt;
                _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                _item.setDeletedAt(_tmpDeletedAt);
                final int _tmpIsInContact;
                _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
                _item.setIsInContact(_tmpIsInContact);
                final int _tmpRegularClearState;
                _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
                _item.setRegularClearState(_tmpRegularClearState);
                final int _tmpIsMute;
                _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
                _item.setIsMute(_tmpIsMute);
                final int _tmpCertiStatus;
                _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
                _item.setCertiStatus(_tmpCertiStatus);
                final int _tmpMemberProtection;
                _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
                _item.setMemberProtection(_tmpMemberProtection);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _item.setRole(_tmpRole);
                final long _tmpVersion;
                _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                _item.setVersion(_tmpVersion);
                final long _tmpMemberListVersion;
                _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
                _item.setMemberListVersion(_tmpMemberListVersion);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                _item.setCreateTime(_tmpCreateTime);
                final long _tmpExpirationTime;
                _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
                _item.setExpirationTime(_tmpExpirationTime);
                final String _tmpQrCodeUrl;
                if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
                    _tmpQrCodeUrl = null;
                } else {
                    _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
                }
                _item.setQrCodeUrl(_tmpQrCodeUrl);
                final String _tmpShortName;
                if (_cursor.isNull(_cursorIndexOfShortName)) {
                    _tmpShortName = null;
                } else {
                    _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                }
                // short_name is set last, after all group fields.
                _item.setShortName(_tmpShortName);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits the groups that are not flagged deleted and whose status is at most 2, oldest
     * create_time first, each with its org's short name. It refreshes after changes to `group` or
     * org_info.
     */
    @Override
    public LiveData<List<GroupWithOrgEntity>> observeActiveGroups() {
        // Example: rows with (is_delete, status, create_time) of (0, 1, 20), (0, 2, 10), (1, 0, 5)
        // and (0, 3, 1) give the 10 row, then the 20 row. A NULL is_delete or status makes its
        // comparison NULL, so that row is left out too.
        final String _sql = "SELECT `group`.id,`group`.orgCode,`group`.portrait_url,`group`.name,`group`.name_spelling,`group`.name_spelling_initial,`group`.order_spelling,`group`.member_count,`group`.max_member_count,`group`.owner_user_id,`group`.create_user_id,`group`.owner_logo,`group`.owner_name,`group`.type,`group`.bulletin,`group`.bulletin_time,`group`.is_delete,`group`.status,`group`.delete_at,`group`.is_in_contact,`group`.regular_clear_state,`group`.is_mute_all,`group`.certification_status,`group`.member_protection,`group`.role,`group`.version,`group`.member_list_version,`group`.create_time,`group`.expiration_time,`group`.qr_code_url,org_info.short_name FROM `group` LEFT JOIN org_info ON org_info.org_code = `group`.orgCode WHERE `group`.is_delete != 1 AND `group`.status <= 2 ORDER BY `group`.create_time ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // org_info is listed, so a changed short name also triggers a refresh.
        return __db.getInvalidationTracker().createLiveData(new String[]{"group","org_info"}, false, new Callable<List<GroupWithOrgEntity>>() {
            @Override
            public List<GroupWithOrgEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // The same 31 positions as searchGroupsWithOrg, taken from the SELECT order.
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfOrgCode = 1;
                    final int _cursorIndexOfPortraitUri = 2;
                    final int _cursorIndexOfName = 3;
                    final int _cursorIndexOfNameSpelling = 4;
                    final int _cursorIndexOfNameSpellingInitial = 5;
                    final int _cursorIndexOfOrderSpelling = 6;
                    final int _cursorIndexOfMemberCount = 7;
                    final int _cursorIndexOfMaxMemberCount = 8;
                    final int _cursorIndexOfCreatorId = 9;
                    final int _cursorIndexOfCreateUserId = 10;
                    final int _cursorIndexOfOwnerLogo = 11;
                    final int _cursorIndexOfOwnerName = 12;
                    final int _cursorIndexOfType = 13;
                    final int _cursorIndexOfBulletin = 14;
                    final int _cursorIndexOfBulletinTime = 15;
                    final int _cursorIndexOfIsDelete = 16;
                    final int _cursorIndexOfStatus = 17;
                    final int _cursorIndexOfDeletedAt = 18;
                    final int _cursorIndexOfIsInContact = 19;
                    final int _cursorIndexOfRegularClearState = 20;
                    final int _cursorIndexOfIsMute = 21;
                    final int _cursorIndexOfCertiStatus = 22;
                    final int _cursorIndexOfMemberProtection = 23;
                    final int _cursorIndexOfRole = 24;
                    final int _cursorIndexOfVersion = 25;
                    final int _cursorIndexOfMemberListVersion = 26;
                    final int _cursorIndexOfCreateTime = 27;
                    final int _cursorIndexOfExpirationTime = 28;
                    final int _cursorIndexOfQrCodeUrl = 29;
                    final int _cursorIndexOfShortName = 30;
                    // The list follows the ORDER BY, so index 0 holds the oldest active group.
                    final List<GroupWithOrgEntity> _result = new ArrayList<GroupWithOrgEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GroupWithOrgEntity _item;
                        _item = new GroupWithOrgEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpOrgCode;
                        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                            _tmpOrgCode = null;
                        } else {
                            _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                        }
                        _item.setOrgCode(_tmpOrgCode);
                        final String _tmpPortraitUri;
                        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
                            _tmpPortraitUri = null;
                        } else {
                            _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
                        }
                        _item.setPortraitUri(_tmpPortraitUri);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpNameSpelling;
                        if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
                            _tmpNameSpelling = null;
                        } else {
                            _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
                        }
                        _item.setNameSpelling(_tmpNameSpelling);
                        final String _tmpNameSpellingInitial;
                        if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
                            _tmpNameSpellingInitial = null;
                        } else {
                            _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
                        }
                        _item.setNameSpellingInitial(_tmpNameSpellingInitial);
                        final String _tmpOrderSpelling;
                        if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                            _tmpOrderSpelling = null;
                        } else {
                            _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                        }
                        _item.setOrderSpelling(_tmpOrderSpelling);
                        final int _tmpMemberCount;
                        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                        _item.setMemberCount(_tmpMemberCount);
                        final int _tmpMaxMemberCount;
                        _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
                        _item.setMaxMemberCount(_tmpMaxMemberCount);
                        final String _tmpCreatorId;
                        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                            _tmpCreatorId = null;
                        } else {
                            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                        }
                        _item.setCreatorId(_tmpCreatorId);
                        final String _tmpCreateUserId;
                        if (_cursor.isNull(_cursorIndexOfCreateUserId)) {
                            _tmpCreateUserId = null;
                        } else {
                            _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                        }
                        _item.setCreateUserId(_tmpCreateUserId);
                        final String _tmpOwnerLogo;
                        if (_cursor.isNull(_cursorIndexOfOwnerLogo)) {
                            _tmpOwnerLogo = null;
                        } else {
                            _tmpOwnerLogo = _cursor.getString(_cursorIndexOfOwnerLogo);
                        }
                        _item.setOwnerLogo(_tmpOwnerLogo);
                        final String _tmpOwnerName;
                        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                            _tmpOwnerName = null;
                        } else {
                            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                        }
                        _item.setOwnerName(_tmpOwnerName);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final String _tmpBulletin;
                        if (_cursor.isNull(_cursorIndexOfBulletin)) {
                            _tmpBulletin = null;
                        } else {
                            _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
                        }
                        _item.setBulletin(_tmpBulletin);
                        final long _tmpBulletinTime;
                        _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
                        _item.setBulletinTime(_tmpBulletinTime);
                        final int _tmpIsDelete;
                        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                        _item.setIsDelete(_tmpIsDelete);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final long _tmpDeletedAt;
                        _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                        _item.setDeletedAt(_tmpDeletedAt);
                        final int _tmpIsInContact;
                        _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
                        _item.setIsInContact(_tmpIsInContact);
                        final int _tmpRegularClearState;
                        _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
                        _item.setRegularClearState(_tmpRegularClearState);
                        final int _tmpIsMute;
                        _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
                        _item.setIsMute(_tmpIsMute);
                        final int _tmpCertiStatus;
                        _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
                        _item.setCertiStatus(_tmpCertiStatus);
                        final int _tmpMemberProtection;
                        _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
                        _item.setMemberProtection(_tmpMemberProtection);
                        final int _tmpRole;
                        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                        _item.setRole(_tmpRole);
                        final long _tmpVersion;
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                        _item.setVersion(_tmpVersion);
                        final long _tmpMemberListVersion;
                        _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
                        _item.setMemberListVersion(_tmpMemberListVersion);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final long _tmpExpirationTime;
                        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
                        _item.setExpirationTime(_tmpExpirationTime);
                        final String _tmpQrCodeUrl;
                        if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
                            _tmpQrCodeUrl = null;
                        } else {
                            _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
                        }
                        _item.setQrCodeUrl(_tmpQrCodeUrl);
                        final String _tmpShortName;
                        if (_cursor.isNull(_cursorIndexOfShortName)) {
                            _tmpShortName = null;
                        } else {
                            _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                        }
                        _item.setShortName(_tmpShortName);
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

    /**
     * Live search across group names, member user names and members' local contact names. It
     * produces one result per matching pairing of a group with a member row.
     */
    @Override
    public LiveData<List<SearchGroupMember>> searchGroupMembers(final String keyword) {
        // The status < 3 test sits in the ON clause, so members at 3 or above drop out without
        // dropping their group, and a group with no such member still gives one row with NULL
        // member columns. Example with keyword ab: group abc with two qualifying members gives two
        // rows, while group xyz gives rows only for members whose user or local name contains ab.
        final String _sql = "SELECT `group`.id,`group`.name,`group`.portrait_url,`group`.bulletin,`group`.delete_at,`group`.max_member_count,`group`.member_count,`group`.owner_user_id,`group`.name_spelling,`group`.orgCode,`group`.name_spelling_initial,`group`.order_spelling,`group`.type,`group`.bulletin_time,`group`.create_time,`group`.is_in_contact,`group`.regular_clear_state,`group`.is_mute_all,`group`.certification_status,group_member_entity.user_id as member_id,user_info_entity.name as memberName,contact_user_info_entity.local_name,org_info.short_name FROM `group` LEFT JOIN group_member_entity ON `group`.id = group_member_entity.group_id AND group_member_entity.status < 3 LEFT JOIN user_info_entity ON group_member_entity.user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON group_member_entity.user_id = contact_user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code = `group`.orgCode WHERE (`group`.name LIKE '%' || ? || '%' OR user_info_entity.name like '%' || ? || '%' OR contact_user_info_entity.local_name like '%' || ? || '%' )";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // The same keyword fills all three LIKE placeholders.
        int _argIndex = 1;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        _argIndex = 2;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        _argIndex = 3;
        if (keyword == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, keyword);
        }
        // All five joined tables are listed, so a change to any of them re-runs the search.
        return __db.getInvalidationTracker().createLiveData(new String[]{"group","group_member_entity","user_info_entity","contact_user_info_entity","org_info"}, false, new Callable<List<SearchGroupMember>>() {
            @Override
            public List<SearchGroupMember> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Positions follow the SELECT list. 0 to 18 feed SearchGroupEntity, 19 to 21
                    // feed the member fields and 22, short_name, goes back into SearchGroupEntity.
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfName = 1;
                    final int _cursorIndexOfPortraitUri = 2;
                    final int _cursorIndexOfBulletin = 3;
                    final int _cursorIndexOfDeletedAt = 4;
                    final int _cursorIndexOfMaxMemberCount = 5;
                    final int _cursorIndexOfMemberCount = 6;
                    final int _cursorIndexOfCreatorId = 7;
                    final int _cursorIndexOfNameSpelling = 8;
                    final int _cursorIndexOfOrgCode = 9;
                    final int _cursorIndexOfNameSpellingInitial = 10;
                    final int _cursorIndexOfOrderSpelling = 11;
                    final int _cursorIndexOfType = 12;
                    final int _cursorIndexOfBulletinTime = 13;
                    final int _cursorIndexOfCreateTime = 14;
                    final int _cursorIndexOfIsInContact = 15;
                    final int _cursorIndexOfRegularClearState = 16;
                    final int _cursorIndexOfIsMute = 17;
                    final int _cursorIndexOfCertiStatus = 18;
                    // member_id is filled from group_member_entity.user_id as selected above. It
                    // is NULL for a row where no member joined.
                    final int _cursorIndexOfMemberId = 19;
                    final int _cursorIndexOfMemberName = 20;
                    final int _cursorIndexOfLocalName = 21;
                    final int _cursorIndexOfShortName = 22;
                    final List<SearchGroupMember> _result = new ArrayList<SearchGroupMember>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The embedded group is left null when all of its columns are null.
                        final SearchGroupEntity _tmpGroupEntity;
                        // The test includes short_name at 22 but none of the member columns 19 to
                        // 21, so only group and org columns decide whether the embedded group is
                        // built.
                        if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfPortraitUri) && _cursor.isNull(_cursorIndexOfBulletin) && _cursor.isNull(_cursorIndexOfDeletedAt) && _cursor.isNull(_cursorIndexOfMaxMemberCount) && _cursor.isNull(_cursorIndexOfMemberCount) && _cursor.isNull(_cursorIndexOfCreatorId) && _cursor.isNull(_cursorIndexOfNameSpelling) && _cursor.isNull(_cursorIndexOfOrgCode) && _cursor.isNull(_cursorIndexOfNameSpellingInitial) && _cursor.isNull(_cursorIndexOfOrderSpelling) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfBulletinTime) && _cursor.isNull(_cursorIndexOfCreateTime) && _cursor.isNull(_cursorIndexOfIsInContact) && _cursor.isNull(_cursorIndexOfRegularClearState) && _cursor.isNull(_cursorIndexOfIsMute) && _cursor.isNull(_cursorIndexOfCertiStatus) && _cursor.isNull(_cursorIndexOfShortName))) {
                            _tmpGroupEntity = new SearchGroupEntity();
                            final String _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getString(_cursorIndexOfId);
                            }
                            _tmpGroupEntity.setId(_tmpId);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName);
                            }
                            _tmpGroupEntity.setName(_tmpName);
                            final String _tmpPortraitUri;
                            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
                                _tmpPortraitUri = null;
                            } else {
                                _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
                            }
                            _tmpGroupEntity.setPortraitUri(_tmpPortraitUri);
                            final String _tmpBulletin;
                            if (_cursor.isNull(_cursorIndexOfBulletin)) {
                                _tmpBulletin = null;
                            } else {
                                _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
                            }
                            _tmpGroupEntity.setBulletin(_tmpBulletin);
                            final long _tmpDeletedAt;
                            _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                            _tmpGroupEntity.setDeletedAt(_tmpDeletedAt);
                            final int _tmpMaxMemberCount;
                            _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
                            _tmpGroupEntity.setMaxMemberCount(_tmpMaxMemberCount);
                            final int _tmpMemberCount;
                            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                            _tmpGroupEntity.setMemberCount(_tmpMemberCount);
                            final String _tmpCreatorId;
                            if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                                _tmpCreatorId = null;
                            } else {
                                _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                            }
                            _tmpGroupEntity.setCreatorId(_tmpCreatorId);
                            final String _tmpNameSpelling;
                            if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
                                _tmpNameSpelling = null;
                            } else {
                                _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
                            }
                            _tmpGroupEntity.setNameSpelling(_tmpNameSpelling);
                            final String _tmpOrgCode;
                            if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                                _tmpOrgCode = null;
                            } else {
                                _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                            }
                            _tmpGroupEntity.setOrgCode(_tmpOrgCode);
                            final String _tmpNameSpellingInitial;
                            if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
                                _tmpNameSpellingInitial = null;
                            } else {
                                _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
                            }
                            _tmpGroupEntity.setNameSpellingInitial(_tmpNameSpellingInitial);
                            final String _tmpOrderSpelling;
                            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                                _tmpOrderSpelling = null;
                            } else {
                                _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                            }
                            _tmpGroupEntity.setOrderSpelling(_tmpOrderSpelling);
                            final int _tmpType;
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                            _tmpGroupEntity.setType(_tmpType);
                            final long _tmpBulletinTime;
                            _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
                            _tmpGroupEntity.setBulletinTime(_tmpBulletinTime);
                            final long _tmpCreateTime;
                            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                            _tmpGroupEntity.setCreateTime(_tmpCreateTime);
                            final int _tmpIsInContact;
                            _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
                            _tmpGroupEntity.setIsInContact(_tmpIsInContact);
                            final int _tmpRegularClearState;
                            _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
                            _tmpGroupEntity.setRegularClearState(_tmpRegularClearState);
                            final int _tmpIsMute;
                            _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
                            _tmpGroupEntity.setIsMute(_tmpIsMute);
                            final int _tmpCertiStatus;
                            _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
                            _tmpGroupEntity.setCertiStatus(_tmpCertiStatus);
                            final String _tmpShortName;
                            if (_cursor.isNull(_cursorIndexOfShortName)) {
                                _tmpShortName = null;
                            } else {
                                _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
                            }
                            _tmpGroupEntity.setShortName(_tmpShortName);
                        } else {
                            _tmpGroupEntity = null;
                        }
                        // The outer item is always created, even when the embedded group is null.
                        final SearchGroupMember _item;
                        _item = new SearchGroupMember();
                        final String _tmpMemberId;
                        if (_cursor.isNull(_cursorIndexOfMemberId)) {
                            _tmpMemberId = null;
                        } else {
                            _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
                        }
                        _item.setMemberId(_tmpMemberId);
                        final String _tmpMemberName;
                        if (_cursor.isNull(_cursorIndexOfMemberName)) {
                            _tmpMemberName = null;
                        } else {
                            _tmpMemberName = _cursor.getString(_cursorIndexOfMemberName);
                        }
                        _item.setMemberName(_tmpMemberName);
                        final String _tmpLocalName;
                        if (_cursor.isNull(_cursorIndexOfLocalName)) {
                            _tmpLocalName = null;
                        } else {
                            _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
                        }
                        _item.setLocalName(_tmpLocalName);
                        // The embedded group is attached after the member fields are set.
                        _item.setGroupEntity(_tmpGroupEntity);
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

    /**
     * Emits one group with its creator's user record and contact record, both joined on
     * create_user_id. It emits null when the group is missing.
     */
    @Override
    public LiveData<GroupSettingEntity> observeGroupSetting(final String groupId) {
        // Aliases such as group_id, group_version and user_portrait_uri keep group and user
        // columns apart in the result. Reads below still use fixed positions, so the SELECT order
        // is what matters.
        final String _sql = "SELECT `group`.id as group_id,`group`.name as group_name,`group`.portrait_url as group_portrait_url,`group`.bulletin,`group`.delete_at,`group`.max_member_count,`group`.member_count,`group`.create_user_id,`group`.owner_user_id,`group`.name_spelling,`group`.version as group_version,`group`.orgCode as group_orgCode,`group`.is_delete,`group`.status as group_status,`group`.member_protection,`group`.role as group_role,`group`.member_list_version,`group`.create_time as group_create_time,`group`.expiration_time,`group`.name_spelling_initial,`group`.order_spelling,`group`.type,`group`.bulletin_time,`group`.is_in_contact,`group`.regular_clear_state,`group`.is_mute_all,`group`.certification_status,user_info_entity.user_id as user_user_id,`group`.orgCode AS org_code,user_info_entity.portrait_uri as user_portrait_uri,user_info_entity.name,user_info_entity.phone_number as user_phone_number,user_info_entity.region as user_region,contact_user_info_entity.user_id,contact_user_info_entity.version,contact_user_info_entity.first_char,contact_user_info_entity.portrait_uri,contact_user_info_entity.hash_code,contact_user_info_entity.local_name,contact_user_info_entity.contact_id,contact_user_info_entity.local_phone_number,contact_user_info_entity.phone_number,contact_user_info_entity.region FROM `group` LEFT JOIN user_info_entity on `group`.create_user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON `group`.create_user_id = contact_user_info_entity.user_id WHERE `group`.id =? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (groupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupId);
        }
        // A change to the creator's user or contact row re-emits even when `group` itself is
        // unchanged.
        return __db.getInvalidationTracker().createLiveData(new String[]{"group","user_info_entity","contact_user_info_entity"}, false, new Callable<GroupSettingEntity>() {
            @Override
            public GroupSettingEntity call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Positions 0 to 26 are group columns, 27 to 32 the creator's user columns,
                    // with 28 being the group's own orgCode aliased as org_code, and 33 to 42 the
                    // contact columns.
                    final int _cursorIndexOfId = 0;
                    final int _cursorIndexOfName = 1;
                    final int _cursorIndexOfPortraitUri = 2;
                    final int _cursorIndexOfBulletin = 3;
                    final int _cursorIndexOfDeletedAt = 4;
                    final int _cursorIndexOfMaxMemberCount = 5;
                    final int _cursorIndexOfMemberCount = 6;
                    // create_user_id at 7 goes to createUserId and owner_user_id at 8 goes to
                    // creatorId.
                    final int _cursorIndexOfCreateUserId = 7;
                    final int _cursorIndexOfCreatorId = 8;
                    final int _cursorIndexOfNameSpelling = 9;
                    final int _cursorIndexOfVersion = 10;
                    final int _cursorIndexOfOrgCode = 11;
                    final int _cursorIndexOfIsDelete = 12;
                    final int _cursorIndexOfStatus = 13;
                    final int _cursorIndexOfMemberProtection = 14;
                    final int _cursorIndexOfRole = 15;
                    final int _cursorIndexOfMemberListVersion = 16;
                    final int _cursorIndexOfCreateTime = 17;
                    final int _cursorIndexOfExpirationTime = 18;
                    final int _cursorIndexOfNameSpellingInitial = 19;
                    final int _cursorIndexOfOrderSpelling = 20;
                    final int _cursorIndexOfType = 21;
                    final int _cursorIndexOfBulletinTime = 22;
                    final int _cursorIndexOfIsInContact = 23;
                    final int _cursorIndexOfRegularClearState = 24;
                    final int _cursorIndexOfIsMute = 25;
                    final int _cursorIndexOfCertiStatus = 26;
                    final int _cursorIndexOfUserId = 27;
                    // org_code is the group's orgCode, not a user column. When the group has an
                    // orgCode, the user block below is never all NULL, so a
                    // CreateGroupUserInfoEntity is built even with no matching user row, and its
                    // other fields stay null.
                    final int _cursorIndexOfOrgCode_1 = 28;
                    final int _cursorIndexOfPortraitUri_1 = 29;
                    final int _cursorIndexOfName_1 = 30;
                    final int _cursorIndexOfPhoneNumber = 31;
                    final int _cursorIndexOfRegion = 32;
                    final int _cursorIndexOfUserId_1 = 33;
                    final int _cursorIndexOfVersion_1 = 34;
                    final int _cursorIndexOfFirstChar = 35;
                    final int _cursorIndexOfPortraitUri_2 = 36;
                    final int _cursorIndexOfHashCode = 37;
                    final int _cursorIndexOfLocalName = 38;
                    final int _cursorIndexOfContactId = 39;
                    final int _cursorIndexOfLocalPhoneNumber = 40;
                    final int _cursorIndexOfPhoneNumber_1 = 41;
                    final int _cursorIndexOfRegion_1 = 42;
                    final GroupSettingEntity _result;
                    if (_cursor.moveToFirst()) {
                        final CreateGroupUserInfoEntity _tmpUserInfo;
                        // The user record is null only when all six of its columns, org_code
                        // included, are NULL.
                        if ((_cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfOrgCode_1) && _cursor.isNull(_cursorIndexOfPortraitUri_1) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfPhoneNumber) && _cursor.isNull(_cursorIndexOfRegion))) {
                            _tmpUserInfo = null;
                        } else {
                            _tmpUserInfo = new CreateGroupUserInfoEntity();
                            final String _tmpUserId;
                            if (_cursor.isNull(_cursorIndexOfUserId)) {
                                _tmpUserId = null;
                            } else {
                                _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                            }
                            _tmpUserInfo.setUserId(_tmpUserId);
                            final String _tmpOrgCode;
                            if (_cursor.isNull(_cursorIndexOfOrgCode_1)) {
                                _tmpOrgCode = null;
                            } else {
                                _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode_1);
                            }
                            _tmpUserInfo.setOrgCode(_tmpOrgCode);
                            final String _tmpPortraitUri;
                            if (_cursor.isNull(_cursorIndexOfPortraitUri_1)) {
                                _tmpPortraitUri = null;
                            } else {
                                _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri_1);
                            }
                            _tmpUserInfo.setPortraitUri(_tmpPortraitUri);
                            final String _tmpName;
                            if (_cursor.isNull(_cursorIndexOfName_1)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _cursor.getString(_cursorIndexOfName_1);
                            }
                            _tmpUserInfo.setName(_tmpName);
                            final String _tmpPhoneNumber;
                            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                                _tmpPhoneNumber = null;
                            } else {
                                _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
                            }
                            _tmpUserInfo.setPhoneNumber(_tmpPhoneNumber);
                            final String _tmpRegion;
                            if (_cursor.isNull(_cursorIndexOfRegion)) {
                                _tmpRegion = null;
                            } else {
                                _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
                            }
                            _tmpUserInfo.setRegion(_tmpRegion);
                        }
                        final ContactUserInfoEntity _tmpContactUserInfoEntity;
                        // The contact record is null only when all ten contact columns are NULL,
                        // which happens when no contact row matched the creator.
                        if ((_cursor.isNull(_cursorIndexOfUserId_1) && _cursor.isNull(_cursorIndexOfVersion_1) && _cursor.isNull(_cursorIndexOfFirstChar) && _cursor.isNull(_cursorIndexOfPortraitUri_2) && _cursor.isNull(_cursorIndexOfHashCode) && _cursor.isNull(_cursorIndexOfLocalName) && _cursor.isNull(_cursorIndexOfContactId) && _cursor.isNull(_cursorIndexOfLocalPhoneNumber) && _cursor.isNull(_cursorIndexOfPhoneNumber_1) && _cursor.isNull(_cursorIndexOfRegion_1))) {
                            _tmpContactUserInfoEntity = null;
                        } else {
                            _tmpContactUserInfoEntity = new ContactUserInfoEntity();
                            final String _tmpUserId_1;
                            if (_cursor.isNull(_cursorIndexOfUserId_1)) {
                                _tmpUserId_1 = null;
                            } else {
                                _tmpUserId_1 = _cursor.getString(_cursorIndexOfUserId_1);
                            }
                            _tmpContactUserInfoEntity.setUserId(_tmpUserId_1);
                            final long _tmpVersion;
                            // version and contact_id are primitives read without a null check, so
                            // NULLs there become 0.
                            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion_1);
                            _tmpContactUserInfoEntity.setVersion(_tmpVersion);
                            final String _tmpFirstChar;
                            if (_cursor.isNull(_cursorIndexOfFirstChar)) {
                                _tmpFirstChar = null;
                            } else {
                                _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
                            }
                            _tmpContactUserInfoEntity.setFirstChar(_tmpFirstChar);
                            final String _tmpPortraitUri_1;
                            if (_cursor.isNull(_cursorIndexOfPortraitUri_2)) {
                                _tmpPortraitUri_1 = null;
                            } else {
                                _tmpPortraitUri_1 = _cursor.getString(_cursorIndexOfPortraitUri_2);
                            }
                            _tmpContactUserInfoEntity.setPortraitUri(_tmpPortraitUri_1);
                            final String _tmpHashCode;
                            if (_cursor.isNull(_cursorIndexOfHashCode)) {
                                _tmpHashCode = null;
                            } else {
                                _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
                            }
                            _tmpContactUserInfoEntity.setHashCode(_tmpHashCode);
                            final String _tmpLocalName;
                            if (_cursor.isNull(_cursorIndexOfLocalName)) {
                                _tmpLocalName = null;
                            } else {
                                _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
                            }
                            _tmpContactUserInfoEntity.setLocalName(_tmpLocalName);
                            final long _tmpContactId;
                            _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
                            _tmpContactUserInfoEntity.setContactId(_tmpContactId);
                            final String _tmpLocalPhoneNumber;
                            if (_cursor.isNull(_cursorIndexOfLocalPhoneNumber)) {
                                _tmpLocalPhoneNumber = null;
                            } else {
                                _tmpLocalPhoneNumber = _cursor.getString(_cursorIndexOfLocalPhoneNumber);
                            }
                            _tmpContactUserInfoEntity.setLocalPhoneNumber(_tmpLocalPhoneNumber);
                            final String _tmpPhoneNumber_1;
                            if (_cursor.isNull(_cursorIndexOfPhoneNumber_1)) {
                                _tmpPhoneNumber_1 = null;
                            } else {
                                _tmpPhoneNumber_1 = _cursor.getString(_cursorIndexOfPhoneNumber_1);
                            }
                            _tmpContactUserInfoEntity.setPhoneNumber(_tmpPhoneNumber_1);
                            final String _tmpRegion_1;
                            if (_cursor.isNull(_cursorIndexOfRegion_1)) {
                                _tmpRegion_1 = null;
                            } else {
                                _tmpRegion_1 = _cursor.getString(_cursorIndexOfRegion_1);
                            }
                            _tmpContactUserInfoEntity.setRegion(_tmpRegion_1);
                        }
                        // The group object is created after both nested records so they can be
                        // attached to it at the end.
                        _result = new GroupSettingEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _result.setId(_tmpId);
                        final String _tmpName_1;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName_1 = null;
                        } else {
                            _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                        }
                        _result.setName(_tmpName_1);
                        final String _tmpPortraitUri_2;
                        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
                            _tmpPortraitUri_2 = null;
                        } else {
                            _tmpPortraitUri_2 = _cursor.getString(_cursorIndexOfPortraitUri);
                        }
                        _result.setPortraitUri(_tmpPortraitUri_2);
                        final String _tmpBulletin;
                        if (_cursor.isNull(_cursorIndexOfBulletin)) {
                            _tmpBulletin = null;
                        } else {
                            _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
                        }
                        _result.setBulletin(_tmpBulletin);
                        final long _tmpDeletedAt;
                        _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                        _result.setDeletedAt(_tmpDeletedAt);
                        final int _tmpMaxMemberCount;
                        _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
                        _result.setMaxMemberCount(_tmpMaxMemberCount);
                        final int _tmpMemberCount;
                        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                        _result.setMemberCount(_tmpMemberCount);
                        final String _tmpCreatorId;
                        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                            _tmpCreatorId = null;
                        } else {
                            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                        }
                        _result.setCreatorId(_tmpCreatorId);
                        final String _tmpCreateUserId;
                        if (_cursor.isNull(_cursorIndexOfCreateUserId)) {
                            _tmpCreateUserId = null;
                        } else {
                            _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                        }
                        _result.setCreateUserId(_tmpCreateUserId);
                        final String _tmpNameSpelling;
                        if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
                            _tmpNameSpelling = null;
                        } else {
                            _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
                        }
                        _result.setNameSpelling(_tmpNameSpelling);
                        final long _tmpVersion_1;
                        _tmpVersion_1 = _cursor.getLong(_cursorIndexOfVersion);
                        _result.setVersion(_tmpVersion_1);
                        final String _tmpOrgCode_1;
                        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                            _tmpOrgCode_1 = null;
                        } else {
                            _tmpOrgCode_1 = _cursor.getString(_cursorIndexOfOrgCode);
                        }
                        _result.setOrgCode(_tmpOrgCode_1);
                        final int _tmpIsDelete;
                        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                        _result.setIsDelete(_tmpIsDelete);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _result.setStatus(_tmpStatus);
                        final int _tmpMemberProtection;
                        _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
                        _result.setMemberProtection(_tmpMemberProtection);
                        final int _tmpRole;
                        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                        _result.setRole(_tmpRole);
                        final long _tmpMemberListVersion;
                        _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
                        _result.setMemberListVersion(_tmpMemberListVersion);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _result.setCreateTime(_tmpCreateTime);
                        final long _tmpExpirationTime;
                        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
                        _result.setExpirationTime(_tmpExpirationTime);
                        final String _tmpNameSpellingInitial;
                        if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
                            _tmpNameSpellingInitial = null;
                        } else {
                            _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
                        }
                        _result.setNameSpellingInitial(_tmpNameSpellingInitial);
                        final String _tmpOrderSpelling;
                        if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                            _tmpOrderSpelling = null;
                        } else {
                            _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                        }
                        _result.setOrderSpelling(_tmpOrderSpelling);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _result.setType(_tmpType);
                        final long _tmpBulletinTime;
                        _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
                        _result.setBulletinTime(_tmpBulletinTime);
                        final int _tmpIsInContact;
                        _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
                        _result.setIsInContact(_tmpIsInContact);
                        final int _tmpRegularClearState;
                        _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
                        _result.setRegularClearState(_tmpRegularClearState);
                        final int _tmpIsMute;
                        _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
                        _result.setIsMute(_tmpIsMute);
                        final int _tmpCertiStatus;
                        _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
                        _result.setCertiStatus(_tmpCertiStatus);
                        // Either nested record may be null, so callers must check before reading
                        // creator details.
                        _result.setUserInfo(_tmpUserInfo);
                        _result.setContactUserInfoEntity(_tmpContactUserInfoEntity);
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

    /**
     * Emits every group whose kick_out_message_delay is above zero, whatever its delete flag or
     * status, and re-runs after any change to `group`.
     */
    @Override
    public LiveData<List<GroupEntity>> observeKickOutGroups() {
        // The > 0 test excludes 0, negative values and NULL.
        final String _sql = "SELECT * from `group` WHERE kick_out_message_delay > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return __db.getInvalidationTracker().createLiveData(new String[]{"group"}, false, new Callable<List<GroupEntity>>() {
            @Override
            public List<GroupEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orgCode");
                    final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_url");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
                    final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
                    final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
                    final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
                    final int _cursorIndexOfMaxMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "max_member_count");
                    final int _cursorIndexOfCreatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_user_id");
                    final int _cursorIndexOfCreateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user_id");
                    final int _cursorIndexOfOwnerLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_logo");
                    final int _cursorIndexOfOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "owner_name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfBulletin = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin");
                    final int _cursorIndexOfBulletinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bulletin_time");
                    final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_delete");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
                    final int _cursorIndexOfIsInContact = CursorUtil.getColumnIndexOrThrow(_cursor, "is_in_contact");
                    final int _cursorIndexOfRegularClearState = CursorUtil.getColumnIndexOrThrow(_cursor, "regular_clear_state");
                    final int _cursorIndexOfIsMute = CursorUtil.getColumnIndexOrThrow(_cursor, "is_mute_all");
                    final int _cursorIndexOfCertiStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "certification_status");
                    final int _cursorIndexOfMemberProtection = CursorUtil.getColumnIndexOrThrow(_cursor, "member_protection");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
                    final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
                    final int _cursorIndexOfExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
                    final int _cursorIndexOfQrCodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code_url");
                    // Unlike searchGroupsWithOrg and observeActiveGroups, this full-row read
                    // includes the delay column.
                    final int _cursorIndexOfKickOutMessageDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "kick_out_message_delay");
                    final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final GroupEntity _item;
                        _item = new GroupEntity();
                        final String _tmpId;
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }
                        _item.setId(_tmpId);
                        final String _tmpOrgCode;
                        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
                            _tmpOrgCode = null;
                        } else {
                            _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
                        }
                        _item.setOrgCode(_tmpOrgCode);
                        final String _tmpPortraitUri;
                        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
                            _tmpPortraitUri = null;
                        } else {
                            _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
                        }
                        _item.setPortraitUri(_tmpPortraitUri);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        final String _tmpNameSpelling;
                        if (_cursor.isNull(_cursorIndexOfNameSpelling)) {
                            _tmpNameSpelling = null;
                        } else {
                            _tmpNameSpelling = _cursor.getString(_cursorIndexOfNameSpelling);
                        }
                        _item.setNameSpelling(_tmpNameSpelling);
                        final String _tmpNameSpellingInitial;
                        if (_cursor.isNull(_cursorIndexOfNameSpellingInitial)) {
                            _tmpNameSpellingInitial = null;
                        } else {
                            _tmpNameSpellingInitial = _cursor.getString(_cursorIndexOfNameSpellingInitial);
                        }
                        _item.setNameSpellingInitial(_tmpNameSpellingInitial);
                        final String _tmpOrderSpelling;
                        if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
                            _tmpOrderSpelling = null;
                        } else {
                            _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
                        }
                        _item.setOrderSpelling(_tmpOrderSpelling);
                        final int _tmpMemberCount;
                        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
                        _item.setMemberCount(_tmpMemberCount);
                        final int _tmpMaxMemberCount;
                        _tmpMaxMemberCount = _cursor.getInt(_cursorIndexOfMaxMemberCount);
                        _item.setMaxMemberCount(_tmpMaxMemberCount);
                        final String _tmpCreatorId;
                        if (_cursor.isNull(_cursorIndexOfCreatorId)) {
                            _tmpCreatorId = null;
                        } else {
                            _tmpCreatorId = _cursor.getString(_cursorIndexOfCreatorId);
                        }
                        _item.setCreatorId(_tmpCreatorId);
                        final String _tmpCreateUserId;
                        if (_cursor.isNull(_cursorIndexOfCreateUserId)) {
                            _tmpCreateUserId = null;
                        } else {
                            _tmpCreateUserId = _cursor.getString(_cursorIndexOfCreateUserId);
                        }
                        _item.setCreateUserId(_tmpCreateUserId);
                        final String _tmpOwnerLogo;
                        if (_cursor.isNull(_cursorIndexOfOwnerLogo)) {
                            _tmpOwnerLogo = null;
                        } else {
                            _tmpOwnerLogo = _cursor.getString(_cursorIndexOfOwnerLogo);
                        }
                        _item.setOwnerLogo(_tmpOwnerLogo);
                        final String _tmpOwnerName;
                        if (_cursor.isNull(_cursorIndexOfOwnerName)) {
                            _tmpOwnerName = null;
                        } else {
                            _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
                        }
                        _item.setOwnerName(_tmpOwnerName);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final String _tmpBulletin;
                        if (_cursor.isNull(_cursorIndexOfBulletin)) {
                            _tmpBulletin = null;
                        } else {
                            _tmpBulletin = _cursor.getString(_cursorIndexOfBulletin);
                        }
                        _item.setBulletin(_tmpBulletin);
                        final long _tmpBulletinTime;
                        _tmpBulletinTime = _cursor.getLong(_cursorIndexOfBulletinTime);
                        _item.setBulletinTime(_tmpBulletinTime);
                        final int _tmpIsDelete;
                        _tmpIsDelete = _cursor.getInt(_cursorIndexOfIsDelete);
                        _item.setIsDelete(_tmpIsDelete);
                        final int _tmpStatus;
                        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                        _item.setStatus(_tmpStatus);
                        final long _tmpDeletedAt;
                        _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
                        _item.setDeletedAt(_tmpDeletedAt);
                        final int _tmpIsInContact;
                        _tmpIsInContact = _cursor.getInt(_cursorIndexOfIsInContact);
                        _item.setIsInContact(_tmpIsInContact);
                        final int _tmpRegularClearState;
                        _tmpRegularClearState = _cursor.getInt(_cursorIndexOfRegularClearState);
                        _item.setRegularClearState(_tmpRegularClearState);
                        final int _tmpIsMute;
                        _tmpIsMute = _cursor.getInt(_cursorIndexOfIsMute);
                        _item.setIsMute(_tmpIsMute);
                        final int _tmpCertiStatus;
                        _tmpCertiStatus = _cursor.getInt(_cursorIndexOfCertiStatus);
                        _item.setCertiStatus(_tmpCertiStatus);
                        final int _tmpMemberProtection;
                        _tmpMemberProtection = _cursor.getInt(_cursorIndexOfMemberProtection);
                        _item.setMemberProtection(_tmpMemberProtection);
                        final int _tmpRole;
                        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                        _item.setRole(_tmpRole);
                        final long _tmpVersion;
                        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
                        _item.setVersion(_tmpVersion);
                        final long _tmpMemberListVersion;
                        _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
                        _item.setMemberListVersion(_tmpMemberListVersion);
                        final long _tmpCreateTime;
                        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        _item.setCreateTime(_tmpCreateTime);
                        final long _tmpExpirationTime;
                        _tmpExpirationTime = _cursor.getLong(_cursorIndexOfExpirationTime);
                        _item.setExpirationTime(_tmpExpirationTime);
                        final String _tmpQrCodeUrl;
                        if (_cursor.isNull(_cursorIndexOfQrCodeUrl)) {
                            _tmpQrCodeUrl = null;
                        } else {
                            _tmpQrCodeUrl = _cursor.getString(_cursorIndexOfQrCodeUrl);
                        }
                        _item.setQrCodeUrl(_tmpQrCodeUrl);
                        final int _tmpKickOutMessageDelay;
                        // The delay itself is mapped, so callers can read it from each returned
                        // entity.
                        _tmpKickOutMessageDelay = _cursor.getInt(_cursorIndexOfKickOutMessageDelay);
                        _item.setKickOutMessageDelay(_tmpKickOutMessageDelay);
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
}
