/*
 * Stores and reads user, phone-contact, search-history and failed-upload rows in a Room database,
 * joining org and membership tables to build read models. The constructor creates every adapter
 * and shared statement once. Most write methods then check they are outside a suspending
 * transaction, open a transaction, bind values by position, execute, and release pooled statements
 * in finally. Blocking reads acquire a pooled RoomSQLiteQuery, map cursor columns to a model and
 * release the query. LiveData reads hand the query to the invalidation tracker, which reruns it
 * when a listed table changes. The final block of methods forwards each call unchanged to an
 * OrgUserDao built over the same database.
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

import com.qualatec.im.db.action.query.ContactPhoneEntity;
import com.qualatec.im.db.action.query.ContactUserInfo;
import com.qualatec.im.db.action.query.DbUserBaseInfo;
import com.qualatec.im.db.action.query.OrgUserPortraitEntity;
import com.qualatec.im.db.action.query.UserInfoWithMemberRole;
import com.qualatec.im.db.action.query.UserInfoWithOrgEntity;
import com.qualatec.im.db.action.update.OrgUserInfo;
import com.qualatec.im.db.action.update.UpdateContactNamePhoneEntity;
import com.qualatec.im.db.action.update.UpdateContactUserAccountStatusEntity;
import com.qualatec.im.db.action.update.UpdateContactUserPartInfoContactId;
import com.qualatec.im.db.action.update.UpdateContactUserPartInfoWithContactBook;
import com.qualatec.im.db.action.update.UpdateContactUserStrangerEntity;
import com.qualatec.im.db.action.update.UpdateUserInfo;
import com.qualatec.im.db.action.update.UpdateUserInfoForOrgMember;
import com.qualatec.im.db.action.update.UpdateUserWithExternalContactListResponse;
import com.qualatec.im.db.action.update.UpdateUserWithExternalSync;
import com.qualatec.im.db.action.update.UpdateUserWithGroupMemberEntity;
import com.qualatec.im.db.action.update.UpdateUserWithOrgMemberSync;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.SearchHistoryEntity;
import com.qualatec.im.db.dbentity.UploadFailedContactPhoneEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.InviteContactEntity;
import com.qualatec.im.db.model.OrgInfoAndUserInfo;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import com.qualatec.im.db.action.query.DbUser;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;

/**
 * Extends ContactBookDao so that refreshAll and updateAllAmounts can run the inherited logic
 * inside a transaction this class opens. Every other override either runs its own SQL here or
 * forwards to userTransactionDao. All statement-holding fields are final and assigned in the
 * constructor, so an instance is ready as soon as it is built. Its fixed SQL strings are compiled
 * at most once per shared statement rather than once per call.
 */
public final class UserInfoDao2 extends ContactBookDao {
    /**
     * The database that every adapter, shared statement and pooled query in this class is bound
     * to. It supplies the transactions, executes the cursors and owns the invalidation tracker
     * behind each LiveData method. Keeping one instance for all of them is what lets a write made
     * here wake up the observers created here.
     */
    public final RoomDatabase database;
    /**
     * Inserts a complete user_info_entity row, but turns a uniqueness conflict into a silent
     * no-op, so a user already stored keeps all its old values. insertUserInfos uses it.
     * insertReplaceUserInfoAdapter is the overwriting counterpart with identical binding.
     */
    public final EntityInsertionAdapter<UserInfoEntity> insertIgnoreUserInfoAdapter;
    /**
     * Ignore-on-conflict insert for contact_user_info_entity, used by insertContactUsers. A
     * clashing contact row is skipped rather than updated.
     */
    public final EntityInsertionAdapter<ContactUserInfoEntity> insertIgnoreContactUserInfoAdapter;
    /**
     * Replace-on-conflict insert for contact_user_info_entity. On a conflict SQLite deletes the
     * old row and writes the new one, so every column takes the bound value, nulls included.
     */
    public final EntityInsertionAdapter<ContactUserInfoEntity> insertReplaceContactUserInfoAdapter;
    /**
     * Overwriting counterpart of insertIgnoreUserInfoAdapter, used by insertUserInfoReplace so
     * that the stored row ends up equal to the passed entity.
     */
    public final EntityInsertionAdapter<UserInfoEntity> insertReplaceUserInfoAdapter;
    /**
     * Writes search_history rows with INSERT OR REPLACE. A row that conflicts on a unique key
     * replaces the stored one instead of making the insert fail.
     */
    public final EntityInsertionAdapter<SearchHistoryEntity> searchHistoryInsertAdapter;
    /**
     * Writes rows into upload_contact_failed_entity with INSERT OR REPLACE. insertAll feeds it a
     * whole list inside one transaction.
     */
    public final EntityInsertionAdapter<UploadFailedContactPhoneEntity> uploadFailedContactInsertAdapter;
    /**
     * Deletes contact rows matched only by the region and phone_number pair; every other field of
     * the passed entity is ignored. deleteContacts runs it once per element.
     */
    public final EntityDeletionOrUpdateAdapter<ContactUserInfoEntity> contactUserInfoDeleteAdapter;
    /**
     * Rewrites local phone, region, phone, local name, first char and contact id of a contact,
     * found by its region and phone number. The binding below explains why the key cannot change.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateContactNamePhoneEntity> updateContactNamePhoneAdapter;
    /**
     * Writes contact_id on a contact row keyed by region and phone number. Region and phone are
     * also in the SET list, but they are rewritten with the values that matched them.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoContactId> updateContactIdAdapter;
    /**
     * Updates eleven user_info_entity columns of the row whose user_id matches. The spelling,
     * gender, friend, order and st_account columns stay as stored.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateUserInfo> updateUserInfoAdapter;
    /**
     * Refreshes a contact row from phone book data: local name, first char, both phone fields,
     * region, hash_code, version and contact_id. The row is keyed by region and phone number;
     * user_id and portrait_uri are not written.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoWithContactBook> updateContactBookAdapter;
    /**
     * Writes only the stranger value of a user row; updateContactUserStrangers runs it once per
     * element.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateContactUserStrangerEntity> updateStrangerAdapter;
    /**
     * Applies name, portrait, region, phone and create_time from an external sync to a user row.
     * Status, version and user_status stay as stored.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithExternalSync> updateExternalSyncAdapter;
    /**
     * Same as updateExternalSyncAdapter plus the status column.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithOrgMemberSync> updateOrgMemberSyncAdapter;
    /**
     * Touches only user_id, setting it to the same value it is matched by.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateUserInfoForOrgMember> updateUserInfoForOrgMemberAdapter;
    /**
     * Writes name and portrait of a user row keyed by user_id.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithExternalContactListResponse> updateExternalContactListAdapter;
    /**
     * Writes region, phone_number and user_status of a user row keyed by user_id.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateContactUserAccountStatusEntity> updateAccountStatusAdapter;
    /**
     * Full update of a contact row keyed by region and phone number. Unlike
     * updateContactBookAdapter it also writes user_id and portrait_uri.
     */
    public final EntityDeletionOrUpdateAdapter<ContactUserInfoEntity> contactUserInfoUpdateAdapter;
    /**
     * Writes portrait, name and alias from group member data; updateUsersWithGroupMember runs it
     * once per element.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithGroupMemberEntity> updateGroupMemberAdapter;
    /**
     * Portrait-only update of a user row keyed by user_id.
     */
    public final EntityDeletionOrUpdateAdapter<OrgUserPortraitEntity> updateOrgUserPortraitAdapter;
    /**
     * Portrait and name update of a user row keyed by user_id.
     */
    public final EntityDeletionOrUpdateAdapter<OrgUserInfo> updateOrgUserInfoAdapter;
    /**
     * Sets version for one user_id. updateVersion binds the version first and the user id second
     * to match the placeholder order.
     */
    public final SharedSQLiteStatement updateVersionStatement;
    /**
     * Sets stranger = 1 on every user row; the SQL has no WHERE clause.
     */
    public final SharedSQLiteStatement markAllStrangerStatement;
    /**
     * Deletes every contact_user_info_entity row; deleteAllContactUsers acquires it and returns
     * the count.
     */
    public final SharedSQLiteStatement deleteAllContactsStatement;
    /**
     * Deletes every upload_contact_failed_entity row. Both deleteAll and deleteUploadContactFailed
     * acquire this same statement.
     */
    public final SharedSQLiteStatement deleteUploadFailedStatement;
    /**
     * Sets name and portrait_uri by user_id, in that placeholder order.
     */
    public final SharedSQLiteStatement updateNamePortraitStatement;
    /**
     * Sets user_status by user_id.
     */
    public final SharedSQLiteStatement updateUserStatusStatement;
    /**
     * Sets stranger by user_id, the single-row form of markAllStrangerStatement.
     */
    public final SharedSQLiteStatement updateStrangerStatement;
    /**
     * Links a contact to a user by writing user_id on the row with the given region and phone
     * number.
     */
    public final SharedSQLiteStatement updateContactUserIdStatement;
    /**
     * Sets status by user_id; this is a separate column from user_status.
     */
    public final SharedSQLiteStatement updateStatusStatement;
    /**
     * Sets name, name_spelling and portrait_uri together by user_id; updateNameSpellingAndPortrait
     * binds it.
     */
    public final SharedSQLiteStatement updateNameSpellingPortraitStatement;
    /**
     * Portrait-only update by user_id, bound by updatePortraitUri.
     */
    public final SharedSQLiteStatement updatePortraitStatement;
    /**
     * Sets name and name_spelling by user_id, bound by updateNameAndSpelling.
     */
    public final SharedSQLiteStatement updateNameSpellingStatement;
    /**
     * Sets update_time of one search key. This moves an existing entry toward the top of
     * observeRecentSearchHistory.
     */
    public final SharedSQLiteStatement updateSearchTimeStatement;
    /**
     * Clears search_history completely; deleteAllSearchHistory returns how many rows went.
     */
    public final SharedSQLiteStatement deleteSearchHistoryStatement;

    /** The DAO that implements, over the same database, the methods this class leaves to it. */
    private final OrgUserDao userTransactionDao;

    /**
     * Creates each adapter and shared statement over the given database. These objects compile
     * their SQL lazily on first acquire and then reuse the compiled statement while it is not in
     * use. Each createQuery below therefore runs once per object, not once per call.
     */
    public UserInfoDao2(RoomDatabase database) {
        this.userTransactionDao = new OrgUserDao(database);
        this.database = database;
        insertIgnoreUserInfoAdapter = new EntityInsertionAdapter<UserInfoEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserInfoEntity entity) {
                // Each bind index is the 1-based position of a placeholder in createQuery, in
                // column-list order: 1 is user_id, 3 is name, 14 is gender, 19 is stranger.
                // Nullable strings go through bindNull because Android's bindString does not
                // accept a null value.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getPortraitUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPortraitUri());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getNameSpelling() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getNameSpelling());
                }
                if (entity.getNameSpellingInitial() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getNameSpellingInitial());
                }
                if (entity.getAlias() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getAlias());
                }
                if (entity.getAliasSpelling() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getAliasSpelling());
                }
                if (entity.getAliasSpellingInitial() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAliasSpellingInitial());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getRegion());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPhoneNumber());
                }
                // friend_status and every numeric field from position 15 on are primitives. They
                // are bound directly with bindLong, so these columns are never written as NULL,
                // only as 0 or another number.
                statement.bindLong(11, entity.getFriendStatus());
                if (entity.getOrderSpelling() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getOrderSpelling());
                }
                if (entity.getStAccount() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getStAccount());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getGender());
                }
                statement.bindLong(15, entity.getVersion());
                statement.bindLong(16, entity.getCreateTime());
                statement.bindLong(17, entity.getStatus());
                statement.bindLong(18, entity.getUserStatus());
                statement.bindLong(19, entity.getStranger());
            }

            @Override
            public String createQuery() {
                // OR IGNORE makes a conflicting row a no-op: insert returns normally and the
                // existing row keeps every old value, including a stale name or portrait.
                return "INSERT OR IGNORE INTO `user_info_entity` (`user_id`,`portrait_uri`,`name`,`name_spelling`,`name_spelling_initial`,`alias`,`alias_spelling`,`alias_spelling_initial`,`region`,`phone_number`,`friend_status`,`order_spelling`,`st_account`,`gender`,`version`,`create_time`,`status`,`user_status`,`stranger`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        insertIgnoreContactUserInfoAdapter = new EntityInsertionAdapter<ContactUserInfoEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ContactUserInfoEntity entity) {
                // Positions follow the contact column list: 1 user_id, 3 local_name, 5
                // local_phone_number, 6 region, 7 phone_number, 8 hash_code, 9 version, 10
                // contact_id. The last two are primitives and are always bound.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getPortraitUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPortraitUri());
                }
                if (entity.getLocalName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLocalName());
                }
                if (entity.getFirstChar() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFirstChar());
                }
                if (entity.getLocalPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLocalPhoneNumber());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRegion());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPhoneNumber());
                }
                if (entity.getHashCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getHashCode());
                }
                statement.bindLong(9, entity.getVersion());
                statement.bindLong(10, entity.getContactId());
            }

            @Override
            public String createQuery() {
                // An entity that clashes with a stored contact is dropped without error. The older
                // contact row, with its older hash_code and version, stays in place.
                return "INSERT OR IGNORE INTO `contact_user_info_entity` (`user_id`,`portrait_uri`,`local_name`,`first_char`,`local_phone_number`,`region`,`phone_number`,`hash_code`,`version`,`contact_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        insertReplaceContactUserInfoAdapter = new EntityInsertionAdapter<ContactUserInfoEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ContactUserInfoEntity entity) {
                // Binding is identical to insertIgnoreContactUserInfoAdapter; only the conflict
                // clause in createQuery differs. A column added to the table must be added to both
                // in the same position.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getPortraitUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPortraitUri());
                }
                if (entity.getLocalName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLocalName());
                }
                if (entity.getFirstChar() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFirstChar());
                }
                if (entity.getLocalPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLocalPhoneNumber());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRegion());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPhoneNumber());
                }
                if (entity.getHashCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getHashCode());
                }
                statement.bindLong(9, entity.getVersion());
                statement.bindLong(10, entity.getContactId());
            }

            @Override
            public String createQuery() {
                // OR REPLACE resolves a conflict by deleting the old row before inserting. Every
                // column then holds the new bound value, including NULL where the entity field was
                // null.
                return "INSERT OR REPLACE INTO `contact_user_info_entity` (`user_id`,`portrait_uri`,`local_name`,`first_char`,`local_phone_number`,`region`,`phone_number`,`hash_code`,`version`,`contact_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }
        };
        insertReplaceUserInfoAdapter = new EntityInsertionAdapter<UserInfoEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UserInfoEntity entity) {
                // Same nineteen bindings as insertIgnoreUserInfoAdapter; the two must stay in step
                // with the column list in createQuery.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getPortraitUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPortraitUri());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getNameSpelling() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getNameSpelling());
                }
                if (entity.getNameSpellingInitial() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getNameSpellingInitial());
                }
                if (entity.getAlias() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getAlias());
                }
                if (entity.getAliasSpelling() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getAliasSpelling());
                }
                if (entity.getAliasSpellingInitial() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getAliasSpellingInitial());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getRegion());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPhoneNumber());
                }
                statement.bindLong(11, entity.getFriendStatus());
                if (entity.getOrderSpelling() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getOrderSpelling());
                }
                if (entity.getStAccount() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getStAccount());
                }
                if (entity.getGender() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, entity.getGender());
                }
                statement.bindLong(15, entity.getVersion());
                statement.bindLong(16, entity.getCreateTime());
                statement.bindLong(17, entity.getStatus());
                statement.bindLong(18, entity.getUserStatus());
                statement.bindLong(19, entity.getStranger());
            }

            @Override
            public String createQuery() {
                // Replace semantics: after insertUserInfoReplace the row for that user_id holds
                // exactly the entity's values, with nothing merged from the old row.
                return "INSERT OR REPLACE INTO `user_info_entity` (`user_id`,`portrait_uri`,`name`,`name_spelling`,`name_spelling_initial`,`alias`,`alias_spelling`,`alias_spelling_initial`,`region`,`phone_number`,`friend_status`,`order_spelling`,`st_account`,`gender`,`version`,`create_time`,`status`,`user_status`,`stranger`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        searchHistoryInsertAdapter = new EntityInsertionAdapter<SearchHistoryEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, SearchHistoryEntity entity) {
                // search_key is the only nullable column here. The three times are longs bound as
                // given, so a missing time is stored as 0.
                if (entity.getSearchKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getSearchKey());
                }
                statement.bindLong(2, entity.getDeletedAt());
                statement.bindLong(3, entity.getCreateTime());
                statement.bindLong(4, entity.getUpdateTime());
            }

            @Override
            public String createQuery() {
                // The entity's deletedAt value is written to the column named delete_at.
                // observeRecentSearchHistory reads that same column back into the same constructor
                // slot.
                return "INSERT OR REPLACE INTO `search_history` (`search_key`,`delete_at`,`create_time`,`update_time`) VALUES (?,?,?,?)";
            }
        };
        uploadFailedContactInsertAdapter = new EntityInsertionAdapter<UploadFailedContactPhoneEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UploadFailedContactPhoneEntity entity) {
                // Name and phone hash may be null. contact_upload_type is a primitive, and
                // getContactsByUploadType later filters on it.
                if (entity.getName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getName());
                }
                if (entity.getPhoneHash() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPhoneHash());
                }
                statement.bindLong(3, entity.getContactUploadType());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `upload_contact_failed_entity` (`contact_name`,`contact_hash`,`contact_upload_type`) VALUES (?,?,?)";
            }
        };
        contactUserInfoDeleteAdapter = new EntityDeletionOrUpdateAdapter<ContactUserInfoEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ContactUserInfoEntity entity) {
                // Only the two WHERE values are bound, so a contact is deleted by region and
                // phone_number alone. If either is null the comparison with NULL is never true,
                // and nothing is deleted for that entity.
                if (entity.getRegion() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getRegion());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPhoneNumber());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `contact_user_info_entity` WHERE `region` = ? AND `phone_number` = ?";
            }
        };
        updateContactNamePhoneAdapter = new EntityDeletionOrUpdateAdapter<UpdateContactNamePhoneEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdateContactNamePhoneEntity entity) {
                // SET takes positions 1 to 6 and WHERE takes 7 and 8. Region and phone are bound
                // twice with the same values, so a matched row keeps its key. For region "86" and
                // phone "100", the row with region "86" and phone "100" gets region "86" and phone
                // "100" again, plus the new local values.
                if (entity.getLocalPhoneNumber() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getLocalPhoneNumber());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRegion());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPhoneNumber());
                }
                if (entity.getLocalName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLocalName());
                }
                if (entity.getFirstChar() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getFirstChar());
                }
                statement.bindLong(6, entity.getContactId());
                if (entity.getRegion() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getRegion());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getPhoneNumber());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `contact_user_info_entity` SET `local_phone_number` = ?,`region` = ?,`phone_number` = ?,`local_name` = ?,`first_char` = ?,`contact_id` = ? WHERE `region` = ? AND `phone_number` = ?";
            }
        };
        updateContactIdAdapter = new EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoContactId>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdateContactUserPartInfoContactId id) {
                // Positions 1 to 3 set region, phone_number and contact_id. Positions 4 and 5
                // repeat region and phone to find the row, so in effect only contact_id can
                // change.
                if (id.getRegion() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, id.getRegion());
                }
                if (id.getPhoneNumber() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, id.getPhoneNumber());
                }
                statement.bindLong(3, id.getContactId());
                if (id.getRegion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, id.getRegion());
                }
                if (id.getPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, id.getPhoneNumber());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `contact_user_info_entity` SET `region` = ?,`phone_number` = ?,`contact_id` = ? WHERE `region` = ? AND `phone_number` = ?";
            }
        };
        updateUserInfoAdapter = new EntityDeletionOrUpdateAdapter<UpdateUserInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdateUserInfo info) {
                // user_id fills slot 1 in SET and slot 12 in WHERE with the same value, so a match
                // never changes the key. A null id matches no row because user_id = NULL is never
                // true.
                if (info.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, info.getUserId());
                }
                if (info.getUserName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, info.getUserName());
                }
                if (info.getUserLogo() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, info.getUserLogo());
                }
                if (info.getRegion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, info.getRegion());
                }
                if (info.getPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, info.getPhoneNumber());
                }
                // Slots 6 to 10 are primitives, bound as status, create_time, version, user_status
                // and stranger. These columns are always overwritten, even with 0.
                statement.bindLong(6, info.getStatus());
                statement.bindLong(7, info.getCreateTime());
                statement.bindLong(8, info.getVersion());
                statement.bindLong(9, info.getUserStatus());
                statement.bindLong(10, info.getStranger());
                if (info.getAlias() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, info.getAlias());
                }
                if (info.getUserId() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, info.getUserId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`name` = ?,`portrait_uri` = ?,`region` = ?,`phone_number` = ?,`status` = ?,`create_time` = ?,`version` = ?,`user_status` = ?,`stranger` = ?,`alias` = ? WHERE `user_id` = ?";
            }
        };
        updateContactBookAdapter = new EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoWithContactBook>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdateContactUserPartInfoWithContactBook book) {
                // SET uses slots 1 to 8 in the order local_name, first_char, local_phone_number,
                // region, phone_number, hash_code, version, contact_id. Slots 9 and 10 repeat
                // region and phone_number as the key.
                if (book.getLocalName() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, book.getLocalName());
                }
                if (book.getFirstChar() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, book.getFirstChar());
                }
                if (book.getLocalPhoneNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, book.getLocalPhoneNumber());
                }
                if (book.getRegion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, book.getRegion());
                }
                if (book.getPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, book.getPhoneNumber());
                }
                if (book.getHashCode() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, book.getHashCode());
                }
                statement.bindLong(7, book.getVersion());
                statement.bindLong(8, book.getContactId());
                if (book.getRegion() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, book.getRegion());
                }
                if (book.getPhoneNumber() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, book.getPhoneNumber());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `contact_user_info_entity` SET `local_name` = ?,`first_char` = ?,`local_phone_number` = ?,`region` = ?,`phone_number` = ?,`hash_code` = ?,`version` = ?,`contact_id` = ? WHERE `region` = ? AND `phone_number` = ?";
            }
        };
        updateStrangerAdapter = new EntityDeletionOrUpdateAdapter<UpdateContactUserStrangerEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdateContactUserStrangerEntity entity) {
                // Three slots: user_id, stranger, then user_id again for the WHERE clause.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                statement.bindLong(2, entity.getStranger());
                if (entity.getUserId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUserId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`stranger` = ? WHERE `user_id` = ?";
            }
        };
        updateExternalSyncAdapter = new EntityDeletionOrUpdateAdapter<UpdateUserWithExternalSync>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdateUserWithExternalSync sync) {
                // Slots 1 to 6 fill the SET list and slot 7 repeats user_id for WHERE. create_time
                // is a primitive, so it is always written, even when it is zero.
                if (sync.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sync.getUserId());
                }
                if (sync.getUserName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sync.getUserName());
                }
                if (sync.getUserLogo() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, sync.getUserLogo());
                }
                if (sync.getRegion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, sync.getRegion());
                }
                if (sync.getPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, sync.getPhoneNumber());
                }
                statement.bindLong(6, sync.getCreateTime());
                if (sync.getUserId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, sync.getUserId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`name` = ?,`portrait_uri` = ?,`region` = ?,`phone_number` = ?,`create_time` = ? WHERE `user_id` = ?";
            }
        };
        updateOrgMemberSyncAdapter = new EntityDeletionOrUpdateAdapter<UpdateUserWithOrgMemberSync>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdateUserWithOrgMemberSync sync) {
                // One slot more than the external-sync adapter: status sits at 6, create_time at
                // 7, and user_id closes the WHERE clause at 8.
                if (sync.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, sync.getUserId());
                }
                if (sync.getUserName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, sync.getUserName());
                }
                if (sync.getUserLogo() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, sync.getUserLogo());
                }
                if (sync.getRegion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, sync.getRegion());
                }
                if (sync.getPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, sync.getPhoneNumber());
                }
                statement.bindLong(6, sync.getStatus());
                statement.bindLong(7, sync.getCreateTime());
                if (sync.getUserId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, sync.getUserId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`name` = ?,`portrait_uri` = ?,`region` = ?,`phone_number` = ?,`status` = ?,`create_time` = ? WHERE `user_id` = ?";
            }
        };
        updateUserInfoForOrgMemberAdapter = new EntityDeletionOrUpdateAdapter<UpdateUserInfoForOrgMember>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdateUserInfoForOrgMember member) {
                // Both slots receive the same user_id. A matching row keeps its id, and the update
                // count only reports whether such a row exists.
                if (member.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, member.getUserId());
                }
                if (member.getUserId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, member.getUserId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ? WHERE `user_id` = ?";
            }
        };
        updateExternalContactListAdapter = new EntityDeletionOrUpdateAdapter<UpdateUserWithExternalContactListResponse>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdateUserWithExternalContactListResponse response) {
                // Four slots: id, name, logo, then the id again for WHERE.
                if (response.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, response.getUserId());
                }
                if (response.getUserName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, response.getUserName());
                }
                if (response.getUserLogo() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, response.getUserLogo());
                }
                if (response.getUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, response.getUserId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`name` = ?,`portrait_uri` = ? WHERE `user_id` = ?";
            }
        };
        updateAccountStatusAdapter = new EntityDeletionOrUpdateAdapter<UpdateContactUserAccountStatusEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdateContactUserAccountStatusEntity entity) {
                // user_id at 1 and 5, region at 2, phone at 3 and user_status at 4.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getRegion());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPhoneNumber());
                }
                statement.bindLong(4, entity.getUserStatus());
                if (entity.getUserId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUserId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`region` = ?,`phone_number` = ?,`user_status` = ? WHERE `user_id` = ?";
            }
        };
        contactUserInfoUpdateAdapter = new EntityDeletionOrUpdateAdapter<ContactUserInfoEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, ContactUserInfoEntity entity) {
                // Twelve slots: the ten contact columns in table order, then region and
                // phone_number again as the key. Because the key values are rewritten with
                // themselves, this update cannot move a row to another region or number.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getPortraitUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPortraitUri());
                }
                if (entity.getLocalName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getLocalName());
                }
                if (entity.getFirstChar() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getFirstChar());
                }
                if (entity.getLocalPhoneNumber() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getLocalPhoneNumber());
                }
                if (entity.getRegion() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getRegion());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getPhoneNumber());
                }
                if (entity.getHashCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getHashCode());
                }
                statement.bindLong(9, entity.getVersion());
                statement.bindLong(10, entity.getContactId());
                if (entity.getRegion() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getRegion());
                }
                if (entity.getPhoneNumber() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getPhoneNumber());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `contact_user_info_entity` SET `user_id` = ?,`portrait_uri` = ?,`local_name` = ?,`first_char` = ?,`local_phone_number` = ?,`region` = ?,`phone_number` = ?,`hash_code` = ?,`version` = ?,`contact_id` = ? WHERE `region` = ? AND `phone_number` = ?";
            }
        };
        updateGroupMemberAdapter = new EntityDeletionOrUpdateAdapter<UpdateUserWithGroupMemberEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, UpdateUserWithGroupMemberEntity entity) {
                // Slots 1 to 4 set user_id, portrait_uri, name and alias; slot 5 repeats user_id.
                // A null alias clears the stored alias.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getPortraitUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPortraitUri());
                }
                if (entity.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getName());
                }
                if (entity.getAlias() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getAlias());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getUserId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`portrait_uri` = ?,`name` = ?,`alias` = ? WHERE `user_id` = ?";
            }
        };
        updateOrgUserPortraitAdapter = new EntityDeletionOrUpdateAdapter<OrgUserPortraitEntity>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, OrgUserPortraitEntity entity) {
                // Three slots: user_id, portrait_uri, user_id.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                if (entity.getPortraitUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getPortraitUri());
                }
                if (entity.getUserId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getUserId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`portrait_uri` = ? WHERE `user_id` = ?";
            }
        };
        updateOrgUserInfoAdapter = new EntityDeletionOrUpdateAdapter<OrgUserInfo>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, OrgUserInfo info) {
                // Four slots: user_id, portrait_uri, name, user_id.
                if (info.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, info.getUserId());
                }
                if (info.getPortraitUri() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, info.getPortraitUri());
                }
                if (info.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, info.getName());
                }
                if (info.getUserId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, info.getUserId());
                }
            }

            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`portrait_uri` = ?,`name` = ? WHERE `user_id` = ?";
            }
        };
        updateVersionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The shared statements below carry only SQL. Each calling method binds its
                // arguments after acquire, in placeholder order, and releases the statement in
                // finally.
                return "UPDATE user_info_entity SET version=? WHERE user_id=?";
            }
        };
        markAllStrangerStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // No WHERE clause: every row of user_info_entity becomes stranger = 1 whenever
                // this statement runs.
                return "UPDATE user_info_entity SET stranger = 1";
            }
        };
        deleteAllContactsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Deletes every contact, linked or not; there is nothing to bind.
                return "DELETE FROM contact_user_info_entity";
            }
        };
        deleteUploadFailedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM upload_contact_failed_entity";
            }
        };
        updateNamePortraitStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholders in order: name, portrait_uri, user_id.
                return "UPDATE user_info_entity SET name =?,portrait_uri=? WHERE user_id =?";
            }
        };
        updateUserStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET user_status =? WHERE user_id =?";
            }
        };
        updateStrangerStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET stranger =? WHERE user_id =?";
            }
        };
        updateContactUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Binds user_id first, then region and phone_number as the key of the contact row.
                return "UPDATE contact_user_info_entity SET user_id =? WHERE region =? AND phone_number =?";
            }
        };
        updateStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET status=? WHERE user_id=?";
            }
        };
        updateNameSpellingPortraitStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Order is name, name_spelling, portrait_uri, user_id.
                // updateNameSpellingAndPortrait takes userId first and reorders it to the last
                // slot.
                return "UPDATE user_info_entity SET name=?, name_spelling=?, portrait_uri=? WHERE user_id=?";
            }
        };
        updatePortraitStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET portrait_uri=? WHERE user_id=?";
            }
        };
        updateNameSpellingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Placeholders in order: name, name_spelling, user_id.
                return "UPDATE user_info_entity SET name=?,name_spelling=? WHERE user_id=?";
            }
        };
        updateSearchTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // update_time binds first and search_key second.
                return "UPDATE search_history SET update_time=? WHERE search_key=?";
            }
        };
        deleteSearchHistoryStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_history";
            }
        };
    }

    /**
     * Room asks each DAO for the type converters it needs. The list is empty because every column
     * here is bound and read as a String, int or long through the plain statement and cursor
     * calls.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Emits ProfileInfo rows for the given ids. Each row is joined with its contact row by user_id
     * and with the org_info row chosen by orgCode, not by anything on the user. Every result
     * therefore carries the same org_code and org_name. Rows arrive in SQLite's order, not the
     * order of userIds, and ids without a user row are simply missing.
     */
    @Override
    public LiveData<List<ProfileInfo>> observeProfilesByIds(List<String> userIds, String orgCode) {
        StringBuilder builder = StringUtil.newStringBuilder();
        // There is no GROUP BY, so a user with two contact rows sharing its user_id yields two
        // ProfileInfo entries.
        builder.append("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code =");
        builder.append("?");
        builder.append(" WHERE user_info_entity.user_id IN (");
        int size = userIds.size();
        // With three ids the builder ends in "IN (?,?,?" and the query is acquired with four
        // arguments: slot 1 for orgCode, slots 2 to 4 for the ids. An empty list gives "IN ()",
        // which SQLite accepts and which matches nothing.
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 1);
        if (orgCode == null) {
            liveQuery.bindNull(1);
        } else {
            liveQuery.bindString(1, orgCode);
        }
        // Id binding starts at 2 because slot 1 already belongs to orgCode, whose placeholder
        // comes before the WHERE clause.
        int index = 2;
        for (String userId : userIds) {
            if (userId == null) {
                liveQuery.bindNull(index);
            } else {
                liveQuery.bindString(index, userId);
            }
            index++;
        }
        // The tracker watches the three listed tables. A write to any of them reruns call while
        // the LiveData has active observers. The false argument runs the query outside a
        // transaction.
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"user_info_entity", "contact_user_info_entity", "org_info"}, false,
                new Callable<List<ProfileInfo>>() {
            @Override
            public List<ProfileInfo> call() throws Exception {
                // The same pooled query is reused on every rerun, so call must not release it;
                // finalize does that once the callable is collected.
                Cursor cursor = DBUtil.query(database, liveQuery, false, null);
                List<ProfileInfo> result;
                try {
                    result = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ProfileInfo info = new ProfileInfo();
                        info.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                        info.setUserName(cursor.isNull(1) ? null : cursor.getString(1));
                        // contact_id comes from the LEFT JOIN. When no contact row matches, the
                        // column is NULL and getLong reads it as 0, so callers see 0 for a user
                        // with no contact.
                        info.setContactId(cursor.getLong(2));
                        info.setLocalName(cursor.isNull(3) ? null : cursor.getString(3));
                        // status, user_status, create_time and version are read as primitives, so
                        // NULL in any of them also arrives as 0.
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
                }
                return result;
            }

            // Returning the query to Room's pool here ties its lifetime to the callable, which the
            // LiveData keeps alive. Releasing earlier would let another caller take and rebind it
            // while reruns still use it.
            @Override
            public void finalize() {
                liveQuery.release();
            }
        });
    }

    /**
     * Inserts one search entry in its own transaction. The adapter uses INSERT OR REPLACE, so an
     * entry that conflicts on a unique key overwrites the stored one.
     */
    @Override
    public void insertSearchHistory(SearchHistoryEntity entity) {
        // Throws if the calling thread is inside a suspending (coroutine) transaction; opening a
        // blocking transaction there could stall on the connection that transaction holds.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            searchHistoryInsertAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran. An exception from
            // insert skips that call, so the work rolls back and the exception still reaches the
            // caller.
            database.endTransaction();
        }
    }

    /**
     * Lists contacts that are linked to a user id, one entry per id. Each entry carries the user's
     * portrait and name and the new_contact value from new_contact_user_info_entity. With GROUP
     * BY, two phone book entries for the same user collapse into one, and SQLite takes the other
     * columns from one row of the group, so contact_id and local_name may come from either entry.
     */
    @Override
    public List<ContactBookUserInfo> getContactBookUsers() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT new_contact_user_info_entity.new_contact,contact_user_info_entity.user_id,contact_user_info_entity.contact_id, contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM contact_user_info_entity LEFT JOIN user_info_entity ON user_info_entity.user_id = contact_user_info_entity.user_id LEFT JOIN new_contact_user_info_entity ON contact_user_info_entity.user_id = new_contact_user_info_entity.user_id WHERE contact_user_info_entity.user_id is not null GROUP BY contact_user_info_entity.user_id ",
                0);
        // The query runs on the caller's thread. Room's query path rejects the main thread unless
        // the database was built to allow it.
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<ContactBookUserInfo> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactBookUserInfo info = new ContactBookUserInfo();
                // new_contact is NULL when the LEFT JOIN finds no new-contact row, and getInt
                // turns that into 0.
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
            // The cursor and the pooled query are both released even if mapping throws. A blocking
            // read has no later point at which to release them.
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Emits the first contact row whose user_id equals userId, or null when there is none; several
     * contacts with that id still yield one value. A null userId binds NULL, which never matches,
     * so the LiveData then only ever emits null.
     */
    @Override
    public LiveData<ContactUserInfoEntity> observeContactByUserId(String userId) {
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id == ?", 1);
        if (userId == null) {
            liveQuery.bindNull(1);
        } else {
            liveQuery.bindString(1, userId);
        }
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"contact_user_info_entity"}, false,
                new Callable<ContactUserInfoEntity>() {
            @Override
            public ContactUserInfoEntity call() throws Exception {
                RoomDatabase db = database;
                RoomSQLiteQuery query = liveQuery;
                String noHashCode = null;
                ContactUserInfoEntity entity = null;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // Columns of SELECT * are found by name rather than position, so the mapping
                    // does not depend on column order in the table. A missing column throws
                    // IllegalArgumentException before any row is read.
                    int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int indexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
                    int indexOfLocalName = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
                    int indexOfFirstChar = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
                    int indexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
                    int indexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
                    int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                    int indexOfHashCode = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
                    int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
                    // moveToFirst is false on an empty result, which leaves entity null; only the
                    // first row is ever mapped.
                    if (cursor.moveToFirst()) {
                        entity = new ContactUserInfoEntity();
                        entity.setUserId(cursor.isNull(indexOfUserId) ? null : cursor.getString(indexOfUserId));
                        entity.setPortraitUri(cursor.isNull(indexOfPortraitUri) ? null
                                : cursor.getString(indexOfPortraitUri));
                        entity.setLocalName(cursor.isNull(indexOfLocalName) ? null
                                : cursor.getString(indexOfLocalName));
                        entity.setFirstChar(cursor.isNull(indexOfFirstChar) ? null
                                : cursor.getString(indexOfFirstChar));
                        entity.setLocalPhoneNumber(cursor.isNull(indexOfLocalPhoneNumber) ? null
                                : cursor.getString(indexOfLocalPhoneNumber));
                        entity.setRegion(cursor.isNull(indexOfRegion) ? null
                                : cursor.getString(indexOfRegion));
                        entity.setPhoneNumber(cursor.isNull(indexOfPhoneNumber) ? null
                                : cursor.getString(indexOfPhoneNumber));
                        entity.setHashCode(!cursor.isNull(indexOfHashCode) ? cursor.getString(indexOfHashCode)
                                : noHashCode);
                        entity.setVersion(cursor.getLong(indexOfVersion));
                        entity.setContactId(cursor.getLong(indexOfContactId));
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

    /**
     * handleMultiple binds and runs the delete once per entity inside this single transaction.
     * Either every listed contact is removed or, if one execution throws, none are. An empty
     * collection commits an empty transaction.
     */
    @Override
    public void deleteContacts(Collection<ContactUserInfoEntity> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            contactUserInfoDeleteAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Clears upload_contact_failed_entity only; contact and user rows are not touched. The shared
     * statement is acquired before the transaction and released after endTransaction in finally,
     * so it returns to reuse even when the delete throws.
     */
    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteUploadFailedStatement.acquire();
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteUploadFailedStatement.release(statement);
        }
    }

    /**
     * Wraps the inherited refreshAll in one transaction, so all writes the superclass makes commit
     * together or roll back together. If it throws, setTransactionSuccessful is skipped and
     * endTransaction rolls back. Unlike most writers here, it does not call
     * assertNotSuspendingTransaction first.
     */
    @Override
    public void refreshAll() {
        database.beginTransaction();
        try {
            super.refreshAll();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the number of user rows whose portrait was set: 0 when userId is null or unknown.
     * Portrait binds to slot 1 and the user id to slot 2, matching SET before WHERE.
     */
    @Override
    public int updatePortraitUri(String portrait, String userId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updatePortraitStatement.acquire();
        if (portrait == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, portrait);
        }
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        // Binding happens before beginTransaction; only the execution itself runs inside the
        // transaction.
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updatePortraitStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    /**
     * Runs the inherited updateAllAmounts inside one transaction, so its changes to the passed
     * contacts are committed as a unit or discarded together on an exception.
     */
    @Override
    public void updateAllAmounts(ArrayList<ContactUserInfoEntity> contactUserInfos) {
        database.beginTransaction();
        try {
            super.updateAllAmounts(contactUserInfos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Lists every user row with its contact's local_name when a contact shares its user_id. A user
     * without a contact still appears, with localName null. A user with two such contacts appears
     * twice, as there is no GROUP BY.
     */
    @Override
    public List<User> getUsersWithContactNames() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,user_info_entity.portrait_uri,contact_user_info_entity.local_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id",
                0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<User> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                User user = new User();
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
                // user_status and stranger come from user_info_entity. name is unqualified, but of
                // the two joined tables only user_info_entity has a name column, so it is the
                // user's own name.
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
                list.add(user);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Emits one user's profile together with the role from org_member_info for the given org. It
     * reruns on writes to any of the four joined tables. orgCode is bound twice: slot 1 limits the
     * membership join to that org and slot 2 selects the org_info row; slot 3 is the user id.
     */
    @Override
    public LiveData<UserInfoWithMemberRole> observeUserInfoWithMemberRole(String userId, String orgCode) {
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name,org_member_info.role,user_info_entity.user_status FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_member_info ON org_member_info.user_id = user_info_entity.user_id AND org_member_info.org_code = ? LEFT JOIN org_info ON org_info.org_code =? WHERE user_info_entity.user_id=?",
                3);
        if (orgCode == null) {
            liveQuery.bindNull(1);
        } else {
            liveQuery.bindString(1, orgCode);
        }
        if (orgCode == null) {
            liveQuery.bindNull(2);
        } else {
            liveQuery.bindString(2, orgCode);
        }
        if (userId == null) {
            liveQuery.bindNull(3);
        } else {
            liveQuery.bindString(3, userId);
        }
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"user_info_entity", "contact_user_info_entity", "org_member_info",
                "org_info"}, false, new Callable<UserInfoWithMemberRole>() {
            @Override
            public UserInfoWithMemberRole call() throws Exception {
                RoomDatabase db = database;
                RoomSQLiteQuery query = liveQuery;
                String noOrgName = null;
                UserInfoWithMemberRole role = null;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        role = new UserInfoWithMemberRole();
                        role.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                        role.setUserName(cursor.isNull(1) ? null : cursor.getString(1));
                        role.setContactId(cursor.getLong(2));
                        role.setLocalName(cursor.isNull(3) ? null : cursor.getString(3));
                        role.setStatus(cursor.getInt(4));
                        role.setCreateTime(cursor.getLong(5));
                        role.setVersion(cursor.getLong(6));
                        role.setUserLogo(cursor.isNull(7) ? null : cursor.getString(7));
                        role.setRegion(cursor.isNull(8) ? null : cursor.getString(8));
                        role.setPhoneNumber(cursor.isNull(9) ? null : cursor.getString(9));
                        role.setAlias(cursor.isNull(10) ? null : cursor.getString(10));
                        role.setOrgCode(cursor.isNull(11) ? null : cursor.getString(11));
                        role.setOrgName(!cursor.isNull(12) ? cursor.getString(12) : noOrgName);
                        // role is NULL when the user has no membership row in that org. getInt
                        // reads it as 0, which looks the same as a stored role of 0.
                        role.setRole(cursor.getInt(13));
                        role.setUserStatus(cursor.getInt(14));
                    }
                } finally {
                    cursor.close();
                }
                return role;
            }

            @Override
            public void finalize() {
                liveQuery.release();
            }
        });
    }

    /**
     * Ignore-on-conflict insert of every entity in one transaction. Entities that clash with a
     * stored row are skipped one at a time while the rest are still inserted.
     */
    @Override
    public void insertContactUsers(Collection<ContactUserInfoEntity> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertIgnoreContactUserInfoAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Looks up the user by userId but joins the contact by region and phone_number, not by
     * user_id. It therefore finds the phone book entry for the number even when that contact is
     * not linked to the user. Only the first row is mapped; if several contacts share the number,
     * SQLite decides which one comes first.
     */
    @Override
    public ProfileInfo getProfileInfoByPhone(String userId, String orgCode) {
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
        RoomDatabase db = database;
        String noOrgName = null;
        ProfileInfo info = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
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
                // org_name is null when no org_info row has orgCode, including when orgCode itself
                // is null.
                info.setOrgName(!cursor.isNull(13) ? cursor.getString(13) : noOrgName);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return info;
    }

    /**
     * Returns every contact that has a user_id, mapped by column name. Rows come in SQLite's
     * natural order with no sorting.
     */
    @Override
    public List<ContactUserInfoEntity> getAllContactUsers() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id is not null",
                0);
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String userId = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<ContactUserInfoEntity> list;
        try {
            int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int indexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
            int indexOfLocalName = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
            int indexOfFirstChar = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
            int indexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
            int indexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexOfHashCode = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
            int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactUserInfoEntity entity = new ContactUserInfoEntity();
                // Because of the is-not-null filter this branch is taken for every row. The reset
                // after list.add stops a value from one row being reused for the next if the
                // filter is ever loosened.
                if (!cursor.isNull(indexOfUserId)) {
                    userId = cursor.getString(indexOfUserId);
                }
                entity.setUserId(userId);
                entity.setPortraitUri(cursor.isNull(indexOfPortraitUri) ? null : cursor.getString(indexOfPortraitUri));
                entity.setLocalName(cursor.isNull(indexOfLocalName) ? null : cursor.getString(indexOfLocalName));
                entity.setFirstChar(cursor.isNull(indexOfFirstChar) ? null : cursor.getString(indexOfFirstChar));
                entity.setLocalPhoneNumber(cursor.isNull(indexOfLocalPhoneNumber) ? null
                        : cursor.getString(indexOfLocalPhoneNumber));
                entity.setRegion(cursor.isNull(indexOfRegion) ? null : cursor.getString(indexOfRegion));
                entity.setPhoneNumber(cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber));
                entity.setHashCode(cursor.isNull(indexOfHashCode) ? null : cursor.getString(indexOfHashCode));
                entity.setVersion(cursor.getLong(indexOfVersion));
                entity.setContactId(cursor.getLong(indexOfContactId));
                list.add(entity);
                userId = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Ignore-on-conflict insert of a whole list in one transaction. Users already stored keep
     * their old values; use insertUserInfoReplace to overwrite one.
     */
    @Override
    public void insertUserInfos(List<UserInfoEntity> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertIgnoreUserInfoAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Emits the full user row for userId, or null until such a row exists. Any write to
     * user_info_entity reruns the query, even a write to a different user.
     */
    @Override
    public LiveData<UserInfoEntity> observeUserInfo(String userId) {
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("SELECT * FROM user_info_entity WHERE user_id=?", 1);
        if (userId == null) {
            liveQuery.bindNull(1);
        } else {
            liveQuery.bindString(1, userId);
        }
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"user_info_entity"}, false, new Callable<UserInfoEntity>() {
            @Override
            public UserInfoEntity call() throws Exception {
                Cursor cursor = DBUtil.query(database, liveQuery, false, null);
                UserInfoEntity entity;
                try {
                    int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int indexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
                    int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int indexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(cursor, "name_spelling");
                    int indexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(cursor, "name_spelling_initial");
                    int indexOfAlias = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
                    int indexOfAliasSpelling = CursorUtil.getColumnIndexOrThrow(cursor, "alias_spelling");
                    int indexOfAliasSpellingInitial = CursorUtil.getColumnIndexOrThrow(cursor, "alias_spelling_initial");
                    int indexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
                    int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                    int indexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(cursor, "friend_status");
                    int indexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(cursor, "order_spelling");
                    int indexOfStAccount = CursorUtil.getColumnIndexOrThrow(cursor, "st_account");
                    int indexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int indexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int indexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int indexOfUserStatus = CursorUtil.getColumnIndexOrThrow(cursor, "user_status");
                    int indexOfStranger = CursorUtil.getColumnIndexOrThrow(cursor, "stranger");
                    if (cursor.moveToFirst()) {
                        entity = new UserInfoEntity();
                        entity.setUserId(cursor.isNull(indexOfUserId) ? null : cursor.getString(indexOfUserId));
                        entity.setPortraitUri(cursor.isNull(indexOfPortraitUri) ? null
                                : cursor.getString(indexOfPortraitUri));
                        entity.setName(cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName));
                        entity.setNameSpelling(cursor.isNull(indexOfNameSpelling) ? null
                                : cursor.getString(indexOfNameSpelling));
                        entity.setNameSpellingInitial(cursor.isNull(indexOfNameSpellingInitial) ? null
                                : cursor.getString(indexOfNameSpellingInitial));
                        entity.setAlias(cursor.isNull(indexOfAlias) ? null
                                : cursor.getString(indexOfAlias));
                        entity.setAliasSpelling(cursor.isNull(indexOfAliasSpelling) ? null
                                : cursor.getString(indexOfAliasSpelling));
                        entity.setAliasSpellingInitial(cursor.isNull(indexOfAliasSpellingInitial) ? null
                                : cursor.getString(indexOfAliasSpellingInitial));
                        entity.setRegion(cursor.isNull(indexOfRegion) ? null
                                : cursor.getString(indexOfRegion));
                        entity.setPhoneNumber(cursor.isNull(indexOfPhoneNumber) ? null
                                : cursor.getString(indexOfPhoneNumber));
                        entity.setFriendStatus(cursor.getInt(indexOfFriendStatus));
                        entity.setOrderSpelling(cursor.isNull(indexOfOrderSpelling) ? null
                                : cursor.getString(indexOfOrderSpelling));
                        entity.setStAccount(cursor.isNull(indexOfStAccount) ? null
                                : cursor.getString(indexOfStAccount));
                        entity.setGender(cursor.isNull(indexOfGender) ? null
                                : cursor.getString(indexOfGender));
                        entity.setVersion(cursor.getLong(indexOfVersion));
                        entity.setCreateTime(cursor.getLong(indexOfCreateTime));
                        entity.setStatus(cursor.getInt(indexOfStatus));
                        entity.setUserStatus(cursor.getInt(indexOfUserStatus));
                        entity.setStranger(cursor.getInt(indexOfStranger));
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
                liveQuery.release();
            }
        });
    }

    /**
     * LiveData form of getContactBookUsers with the same SQL and mapping. It also watches
     * new_contact_user_info_entity, so a change to the new-contact value refreshes the list.
     */
    @Override
    public LiveData<List<ContactBookUserInfo>> observeContactBookUsers() {
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("SELECT new_contact_user_info_entity.new_contact,contact_user_info_entity.user_id,contact_user_info_entity.contact_id, contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM contact_user_info_entity LEFT JOIN user_info_entity ON user_info_entity.user_id = contact_user_info_entity.user_id LEFT JOIN new_contact_user_info_entity ON contact_user_info_entity.user_id = new_contact_user_info_entity.user_id WHERE contact_user_info_entity.user_id is not null GROUP BY contact_user_info_entity.user_id ",
                0);
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"contact_user_info_entity", "user_info_entity",
                "new_contact_user_info_entity"}, false, new Callable<List<ContactBookUserInfo>>() {
            @Override
            public List<ContactBookUserInfo> call() throws Exception {
                Cursor cursor = DBUtil.query(database, liveQuery, false, null);
                List<ContactBookUserInfo> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ContactBookUserInfo info = new ContactBookUserInfo();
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
                liveQuery.release();
            }
        });
    }

    /**
     * Blocking form of observeProfilesByIds with equivalent SQL, binding and mapping; keep both
     * aligned when columns change. A list of n ids uses n + 1 arguments, with orgCode in slot 1
     * and the ids in slots 2 to n + 1.
     */
    @Override
    public List<ProfileInfo> getProfileInfosByUserIds(List<String> userIds, String orgCode) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code = ");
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
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<ProfileInfo> result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ProfileInfo info = new ProfileInfo();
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
                result.add(info);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * number goes to slot 1 (phone_number) and region to slot 2, the reverse of the key order the
     * update adapters use. Returns the first match or null.
     */
    @Override
    public ContactUserInfoEntity getContactByPhone(String number, String region) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE phone_number = ? AND region =?",
                2);
        if (number == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, number);
        }
        if (region == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, region);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String noHashCode = null;
        ContactUserInfoEntity entity = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int indexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
            int indexOfLocalName = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
            int indexOfFirstChar = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
            int indexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
            int indexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexOfHashCode = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
            int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            if (cursor.moveToFirst()) {
                entity = new ContactUserInfoEntity();
                entity.setUserId(cursor.isNull(indexOfUserId) ? null : cursor.getString(indexOfUserId));
                entity.setPortraitUri(cursor.isNull(indexOfPortraitUri) ? null : cursor.getString(indexOfPortraitUri));
                entity.setLocalName(cursor.isNull(indexOfLocalName) ? null : cursor.getString(indexOfLocalName));
                entity.setFirstChar(cursor.isNull(indexOfFirstChar) ? null : cursor.getString(indexOfFirstChar));
                entity.setLocalPhoneNumber(cursor.isNull(indexOfLocalPhoneNumber) ? null
                        : cursor.getString(indexOfLocalPhoneNumber));
                entity.setRegion(cursor.isNull(indexOfRegion) ? null : cursor.getString(indexOfRegion));
                entity.setPhoneNumber(cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber));
                entity.setHashCode(!cursor.isNull(indexOfHashCode) ? cursor.getString(indexOfHashCode) : noHashCode);
                entity.setVersion(cursor.getLong(indexOfVersion));
                entity.setContactId(cursor.getLong(indexOfContactId));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entity;
    }

    /**
     * Blocking read of the full user row by user_id; returns null when no row matches or userId is
     * null.
     */
    @Override
    public UserInfoEntity getUserInfo(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_info_entity WHERE user_id=?", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        UserInfoEntity entity;
        try {
            int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int indexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
            int indexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int indexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(cursor, "name_spelling");
            int indexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(cursor, "name_spelling_initial");
            int indexOfAlias = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
            int indexOfAliasSpelling = CursorUtil.getColumnIndexOrThrow(cursor, "alias_spelling");
            int indexOfAliasSpellingInitial = CursorUtil.getColumnIndexOrThrow(cursor, "alias_spelling_initial");
            int indexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(cursor, "friend_status");
            int indexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(cursor, "order_spelling");
            int indexOfStAccount = CursorUtil.getColumnIndexOrThrow(cursor, "st_account");
            int indexOfGender = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int indexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int indexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int indexOfUserStatus = CursorUtil.getColumnIndexOrThrow(cursor, "user_status");
            int indexOfStranger = CursorUtil.getColumnIndexOrThrow(cursor, "stranger");
            // Only the first row is mapped; any further rows with the same user_id are ignored.
            if (cursor.moveToFirst()) {
                entity = new UserInfoEntity();
                entity.setUserId(cursor.isNull(indexOfUserId) ? null : cursor.getString(indexOfUserId));
                entity.setPortraitUri(cursor.isNull(indexOfPortraitUri) ? null : cursor.getString(indexOfPortraitUri));
                entity.setName(cursor.isNull(indexOfName) ? null : cursor.getString(indexOfName));
                entity.setNameSpelling(cursor.isNull(indexOfNameSpelling) ? null : cursor.getString(indexOfNameSpelling));
                entity.setNameSpellingInitial(cursor.isNull(indexOfNameSpellingInitial) ? null
                        : cursor.getString(indexOfNameSpellingInitial));
                entity.setAlias(cursor.isNull(indexOfAlias) ? null : cursor.getString(indexOfAlias));
                entity.setAliasSpelling(cursor.isNull(indexOfAliasSpelling) ? null
                        : cursor.getString(indexOfAliasSpelling));
                entity.setAliasSpellingInitial(cursor.isNull(indexOfAliasSpellingInitial) ? null
                        : cursor.getString(indexOfAliasSpellingInitial));
                entity.setRegion(cursor.isNull(indexOfRegion) ? null : cursor.getString(indexOfRegion));
                entity.setPhoneNumber(cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber));
                entity.setFriendStatus(cursor.getInt(indexOfFriendStatus));
                entity.setOrderSpelling(cursor.isNull(indexOfOrderSpelling) ? null
                        : cursor.getString(indexOfOrderSpelling));
                entity.setStAccount(cursor.isNull(indexOfStAccount) ? null : cursor.getString(indexOfStAccount));
                entity.setGender(cursor.isNull(indexOfGender) ? null : cursor.getString(indexOfGender));
                entity.setVersion(cursor.getLong(indexOfVersion));
                entity.setCreateTime(cursor.getLong(indexOfCreateTime));
                entity.setStatus(cursor.getInt(indexOfStatus));
                entity.setUserStatus(cursor.getInt(indexOfUserStatus));
                entity.setStranger(cursor.getInt(indexOfStranger));
            } else {
                entity = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entity;
    }

    /**
     * Lists linked contacts whose user row has user_status 0, one per user id, each paired with
     * the org chosen by orgCode. The user_status = 0 test also drops contacts with no
     * user_info_entity row, because the LEFT JOIN leaves user_status NULL and NULL = 0 is not
     * true.
     */
    @Override
    public LiveData<List<ContactUserInfo>> observeContactUserInfos(String orgCode) {
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("SELECT contact_user_info_entity.user_id,contact_user_info_entity.first_char,org_info.org_code,user_info_entity.portrait_uri,gender,user_info_entity.version,friend_status,contact_user_info_entity.local_name,name,alias,user_info_entity.create_time,org_info.org_name FROM contact_user_info_entity LEFT JOIN user_info_entity ON contact_user_info_entity.user_id=user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code = ? WHERE contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 GROUP BY contact_user_info_entity.user_id ",
                1);
        if (orgCode == null) {
            liveQuery.bindNull(1);
        } else {
            liveQuery.bindString(1, orgCode);
        }
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"contact_user_info_entity", "user_info_entity", "org_info"}, false,
                new Callable<List<ContactUserInfo>>() {
            @Override
            public List<ContactUserInfo> call() throws Exception {
                Cursor cursor = DBUtil.query(database, liveQuery, false, null);
                List<ContactUserInfo> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ContactUserInfo info = new ContactUserInfo();
                        info.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                        info.setFirstChar(cursor.isNull(1) ? null : cursor.getString(1));
                        info.setOrgCode(cursor.isNull(2) ? null : cursor.getString(2));
                        info.setPortraitUri(cursor.isNull(3) ? null : cursor.getString(3));
                        info.setGender(cursor.isNull(4) ? null : cursor.getString(4));
                        // version is read as a String although it is written with bindLong. SQLite
                        // returns the integer as its decimal text, so a stored version of 12
                        // arrives as "12".
                        info.setVersion(cursor.isNull(5) ? null : cursor.getString(5));
                        info.setFriendStatus(cursor.getInt(6));
                        info.setLocalName(cursor.isNull(7) ? null : cursor.getString(7));
                        info.setName(cursor.isNull(8) ? null : cursor.getString(8));
                        info.setAlias(cursor.isNull(9) ? null : cursor.getString(9));
                        // create_time is NULL only when no user row joins, and such rows were
                        // already filtered out by user_status = 0.
                        info.setCreateTime(cursor.getLong(10));
                        info.setOrgName(cursor.isNull(11) ? null : cursor.getString(11));
                        list.add(info);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                liveQuery.release();
            }
        });
    }

    /**
     * Writes one user row with replace semantics in its own transaction; a stored row with the
     * same key is deleted and rewritten in full.
     */
    @Override
    public void insertUserInfoReplace(UserInfoEntity entity) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertReplaceUserInfoAdapter.insert(entity);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same joins as getProfileInfosByUserIds, but it reads stranger instead of user_status and
     * returns UserInfoWithContactOrgEntity. Slot 1 holds orgCode and the ids start at slot 2.
     */
    @Override
    public List<UserInfoWithContactOrgEntity> getUserInfosWithContactOrg(List<String> userIds, String orgCode) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,stranger,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code =");
        builder.append("?");
        builder.append(" WHERE user_info_entity.user_id IN (");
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
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<UserInfoWithContactOrgEntity> result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UserInfoWithContactOrgEntity entity = new UserInfoWithContactOrgEntity();
                entity.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                entity.setName(cursor.isNull(1) ? null : cursor.getString(1));
                entity.setContactId(cursor.getLong(2));
                entity.setLocalName(cursor.isNull(3) ? null : cursor.getString(3));
                entity.setStatus(cursor.getInt(4));
                entity.setCreateTime(cursor.getLong(5));
                entity.setVersion(cursor.getLong(6));
                entity.setPortraitUri(cursor.isNull(7) ? null : cursor.getString(7));
                entity.setRegion(cursor.isNull(8) ? null : cursor.getString(8));
                entity.setPhoneNumber(cursor.isNull(9) ? null : cursor.getString(9));
                entity.setAlias(cursor.isNull(10) ? null : cursor.getString(10));
                entity.setStranger(cursor.getInt(11));
                entity.setOrgCode(cursor.isNull(12) ? null : cursor.getString(12));
                entity.setOrgName(cursor.isNull(13) ? null : cursor.getString(13));
                result.add(entity);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    /**
     * Same statement as deleteAll, but it returns how many failed-upload rows were removed.
     */
    @Override
    public int deleteUploadContactFailed() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteUploadFailedStatement.acquire();
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteUploadFailedStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    /**
     * Emits every contact whose user_id is NULL, rereading whenever contact_user_info_entity
     * changes. Linking a contact through updateContactUserIdStatement removes it from this list.
     */
    @Override
    public LiveData<List<ContactUserInfoEntity>> observeUnlinkedContacts() {
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id is null", 0);
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"contact_user_info_entity"}, false,
                new Callable<List<ContactUserInfoEntity>>() {
            @Override
            public List<ContactUserInfoEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, liveQuery, false, null);
                List<ContactUserInfoEntity> list;
                try {
                    int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int indexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
                    int indexOfLocalName = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
                    int indexOfFirstChar = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
                    int indexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
                    int indexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
                    int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                    int indexOfHashCode = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
                    int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ContactUserInfoEntity entity = new ContactUserInfoEntity();
                        entity.setUserId(cursor.isNull(indexOfUserId) ? null : cursor.getString(indexOfUserId));
                        entity.setPortraitUri(cursor.isNull(indexOfPortraitUri) ? null
                                : cursor.getString(indexOfPortraitUri));
                        entity.setLocalName(cursor.isNull(indexOfLocalName) ? null
                                : cursor.getString(indexOfLocalName));
                        entity.setFirstChar(cursor.isNull(indexOfFirstChar) ? null
                                : cursor.getString(indexOfFirstChar));
                        entity.setLocalPhoneNumber(cursor.isNull(indexOfLocalPhoneNumber) ? null
                                : cursor.getString(indexOfLocalPhoneNumber));
                        entity.setRegion(cursor.isNull(indexOfRegion) ? null
                                : cursor.getString(indexOfRegion));
                        entity.setPhoneNumber(cursor.isNull(indexOfPhoneNumber) ? null
                                : cursor.getString(indexOfPhoneNumber));
                        entity.setHashCode(cursor.isNull(indexOfHashCode) ? null
                                : cursor.getString(indexOfHashCode));
                        entity.setVersion(cursor.getLong(indexOfVersion));
                        entity.setContactId(cursor.getLong(indexOfContactId));
                        list.add(entity);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                liveQuery.release();
            }
        });
    }

    /**
     * == is SQLite's alternative spelling of =, so this lookup matches findContactByUserId.
     * Returns the first matching contact or null.
     */
    @Override
    public ContactUserInfoEntity getContactByUserId(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id == ?", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String noHashCode = null;
        ContactUserInfoEntity entity = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int indexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
            int indexOfLocalName = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
            int indexOfFirstChar = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
            int indexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
            int indexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexOfHashCode = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
            int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            if (cursor.moveToFirst()) {
                entity = new ContactUserInfoEntity();
                entity.setUserId(cursor.isNull(indexOfUserId) ? null : cursor.getString(indexOfUserId));
                entity.setPortraitUri(cursor.isNull(indexOfPortraitUri) ? null : cursor.getString(indexOfPortraitUri));
                entity.setLocalName(cursor.isNull(indexOfLocalName) ? null : cursor.getString(indexOfLocalName));
                entity.setFirstChar(cursor.isNull(indexOfFirstChar) ? null : cursor.getString(indexOfFirstChar));
                entity.setLocalPhoneNumber(cursor.isNull(indexOfLocalPhoneNumber) ? null
                        : cursor.getString(indexOfLocalPhoneNumber));
                entity.setRegion(cursor.isNull(indexOfRegion) ? null : cursor.getString(indexOfRegion));
                entity.setPhoneNumber(cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber));
                entity.setHashCode(!cursor.isNull(indexOfHashCode) ? cursor.getString(indexOfHashCode) : noHashCode);
                entity.setVersion(cursor.getLong(indexOfVersion));
                entity.setContactId(cursor.getLong(indexOfContactId));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entity;
    }

    /**
     * Emits at most ten search_history rows, newest update_time first. updateSearchHistoryTime
     * moves an existing key to the front without inserting anything. Rows with equal update_time
     * come in whatever order SQLite picks.
     */
    @Override
    public LiveData<List<SearchHistoryEntity>> observeRecentSearchHistory() {
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY update_time desc LIMIT 10",
                0);
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"search_history"}, false, new Callable<List<SearchHistoryEntity>>() {
            @Override
            public List<SearchHistoryEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, liveQuery, false, null);
                List<SearchHistoryEntity> list;
                try {
                    int indexOfSearchKey = CursorUtil.getColumnIndexOrThrow(cursor, "search_key");
                    int indexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "delete_at");
                    int indexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int indexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String searchKey = cursor.isNull(indexOfSearchKey) ? null : cursor.getString(indexOfSearchKey);
                        long deletedAt = cursor.getLong(indexOfDeletedAt);
                        long createTime = cursor.getLong(indexOfCreateTime);
                        long updateTime = cursor.getLong(indexOfUpdateTime);
                        // Constructor argument order is key, deletedAt, createTime, updateTime,
                        // the same order the insert adapter binds them.
                        list.add(new SearchHistoryEntity(searchKey, deletedAt, createTime, updateTime));
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                liveQuery.release();
            }
        });
    }

    /**
     * Same SQL as getUnlinkedContacts. Since the filter only lets through rows where user_id is
     * NULL, every entity returned has a null userId.
     */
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
            int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int indexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
            int indexOfLocalName = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
            int indexOfFirstChar = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
            int indexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
            int indexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexOfHashCode = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
            int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactUserInfoEntity entity = new ContactUserInfoEntity();
                if (!cursor.isNull(indexOfUserId)) {
                    userId = cursor.getString(indexOfUserId);
                }
                entity.setUserId(userId);
                entity.setPortraitUri(cursor.isNull(indexOfPortraitUri) ? null : cursor.getString(indexOfPortraitUri));
                entity.setLocalName(cursor.isNull(indexOfLocalName) ? null : cursor.getString(indexOfLocalName));
                entity.setFirstChar(cursor.isNull(indexOfFirstChar) ? null : cursor.getString(indexOfFirstChar));
                entity.setLocalPhoneNumber(cursor.isNull(indexOfLocalPhoneNumber) ? null
                        : cursor.getString(indexOfLocalPhoneNumber));
                entity.setRegion(cursor.isNull(indexOfRegion) ? null : cursor.getString(indexOfRegion));
                entity.setPhoneNumber(cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber));
                entity.setHashCode(cursor.isNull(indexOfHashCode) ? null : cursor.getString(indexOfHashCode));
                entity.setVersion(cursor.getLong(indexOfVersion));
                entity.setContactId(cursor.getLong(indexOfContactId));
                list.add(entity);
                userId = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * userId is the first parameter but is bound last, in slot 3, because the WHERE clause follows
     * the SET list. Returns the number of rows changed; 0 means no user had that id.
     */
    @Override
    public int updateNameAndSpelling(String userId, String name, String nameSpelling) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateNameSpellingStatement.acquire();
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        if (nameSpelling == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, nameSpelling);
        }
        if (userId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, userId);
        }
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateNameSpellingStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    /**
     * Binds name, nameSpelling, portrait and then userId in slots 1 to 4. A null argument writes
     * NULL into its column rather than keeping the old value.
     */
    @Override
    public int updateNameSpellingAndPortrait(String userId, String name, String nameSpelling, String portrait) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateNameSpellingPortraitStatement.acquire();
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        if (nameSpelling == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, nameSpelling);
        }
        if (portrait == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, portrait);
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
            updateNameSpellingPortraitStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    /**
     * Runs the region-and-phone keyed update once per element in one transaction, so a failure
     * part-way through rolls back the earlier elements as well.
     */
    @Override
    public void updateContactNamePhone(List<UpdateContactNamePhoneEntity> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateContactNamePhoneAdapter.handleMultiple(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns how many search entries were deleted; after it, observeRecentSearchHistory emits an
     * empty list.
     */
    @Override
    public int deleteAllSearchHistory() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteSearchHistoryStatement.acquire();
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteSearchHistoryStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    /**
     * Removes every contact, linked or unlinked, and returns the count. User rows are not touched.
     */
    @Override
    public int deleteAllContactUsers() {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteAllContactsStatement.acquire();
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAllContactsStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    /**
     * Returns every contact row, linked or not. The userId guard maps a NULL user_id to null and
     * the reset keeps one row's id from leaking into the next.
     */
    @Override
    public List<ContactUserInfoEntity> getAllContacts() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity", 0);
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String userId = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<ContactUserInfoEntity> list;
        try {
            int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int indexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
            int indexOfLocalName = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
            int indexOfFirstChar = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
            int indexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
            int indexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexOfHashCode = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
            int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactUserInfoEntity entity = new ContactUserInfoEntity();
                if (!cursor.isNull(indexOfUserId)) {
                    userId = cursor.getString(indexOfUserId);
                }
                entity.setUserId(userId);
                entity.setPortraitUri(cursor.isNull(indexOfPortraitUri) ? null : cursor.getString(indexOfPortraitUri));
                entity.setLocalName(cursor.isNull(indexOfLocalName) ? null : cursor.getString(indexOfLocalName));
                entity.setFirstChar(cursor.isNull(indexOfFirstChar) ? null : cursor.getString(indexOfFirstChar));
                entity.setLocalPhoneNumber(cursor.isNull(indexOfLocalPhoneNumber) ? null
                        : cursor.getString(indexOfLocalPhoneNumber));
                entity.setRegion(cursor.isNull(indexOfRegion) ? null : cursor.getString(indexOfRegion));
                entity.setPhoneNumber(cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber));
                entity.setHashCode(cursor.isNull(indexOfHashCode) ? null : cursor.getString(indexOfHashCode));
                entity.setVersion(cursor.getLong(indexOfVersion));
                entity.setContactId(cursor.getLong(indexOfContactId));
                list.add(entity);
                userId = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * The unqualified org_code refers to org_info, since user_info_entity has no such column. Its
     * WHERE test keeps only rows where an org_info row with orgCode joined, so the method returns
     * null when that org is absent or orgCode is null. orgCode fills slots 1 and 3 and userId
     * fills slot 2.
     */
    @Override
    public UserInfoWithOrgEntity getUserInfoWithOrg(String userId, String orgCode) {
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
        RoomDatabase db = database;
        String noOrgCode = null;
        UserInfoWithOrgEntity entity = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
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
                entity.setOrgCode(!cursor.isNull(18) ? cursor.getString(18) : noOrgCode);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entity;
    }

    /**
     * Blocking list of contacts with a NULL user_id; each returned entity has userId null.
     */
    @Override
    public List<ContactUserInfoEntity> getUnlinkedContacts() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id is null",
                0);
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String userId = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<ContactUserInfoEntity> list;
        try {
            int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int indexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
            int indexOfLocalName = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
            int indexOfFirstChar = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
            int indexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
            int indexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexOfHashCode = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
            int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactUserInfoEntity entity = new ContactUserInfoEntity();
                if (!cursor.isNull(indexOfUserId)) {
                    userId = cursor.getString(indexOfUserId);
                }
                entity.setUserId(userId);
                entity.setPortraitUri(cursor.isNull(indexOfPortraitUri) ? null : cursor.getString(indexOfPortraitUri));
                entity.setLocalName(cursor.isNull(indexOfLocalName) ? null : cursor.getString(indexOfLocalName));
                entity.setFirstChar(cursor.isNull(indexOfFirstChar) ? null : cursor.getString(indexOfFirstChar));
                entity.setLocalPhoneNumber(cursor.isNull(indexOfLocalPhoneNumber) ? null
                        : cursor.getString(indexOfLocalPhoneNumber));
                entity.setRegion(cursor.isNull(indexOfRegion) ? null : cursor.getString(indexOfRegion));
                entity.setPhoneNumber(cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber));
                entity.setHashCode(cursor.isNull(indexOfHashCode) ? null : cursor.getString(indexOfHashCode));
                entity.setVersion(cursor.getLong(indexOfVersion));
                entity.setContactId(cursor.getLong(indexOfContactId));
                list.add(entity);
                userId = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Returns the sum of rows changed across all elements, because handleMultiple adds up each
     * execution's count. An element whose region and phone match nothing adds 0.
     */
    @Override
    public int updateContactIds(List<UpdateContactUserPartInfoContactId> updateContactUserPartInfos) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int handleMultiple;
        try {
            handleMultiple = updateContactIdAdapter.handleMultiple(updateContactUserPartInfos);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return handleMultiple;
    }

    /**
     * Same lookup as getProfileInfoByPhone plus the org's short_name, status and logo_url. The org
     * status is aliased orgStatus so it does not clash with the user's status column.
     */
    @Override
    public OrgInfoAndUserInfo getOrgInfoAndUserInfo(String userId, String orgCode) {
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
        RoomDatabase db = database;
        String noOrgLogoUrl = null;
        OrgInfoAndUserInfo info = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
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
                // orgStatus is 0 when no org_info row has orgCode, since getInt reads the NULL as
                // 0.
                info.setOrgStatus(cursor.getInt(15));
                info.setOrgLogoUrl(!cursor.isNull(16) ? cursor.getString(16) : noOrgLogoUrl);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return info;
    }

    /**
     * version binds to slot 1 and userId to slot 2. Returns the number of rows updated, 0 when the
     * user is unknown.
     */
    @Override
    public int updateVersion(String userId, long version) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateVersionStatement.acquire();
        statement.bindLong(1, version);
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        database.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateVersionStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    /**
     * Emits the unlinked phone book entries reduced to contact id, local name, first char and
     * local phone number, in SQLite's order. It reruns on any contact table write.
     */
    @Override
    public LiveData<List<InviteContactEntity>> observeInviteContacts() {
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("SELECT contact_user_info_entity.contact_id, contact_user_info_entity.local_name, contact_user_info_entity.first_char, contact_user_info_entity.local_phone_number FROM contact_user_info_entity WHERE contact_user_info_entity.user_id is null",
                0);
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"contact_user_info_entity"}, false,
                new Callable<List<InviteContactEntity>>() {
            @Override
            public List<InviteContactEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(database, liveQuery, false, null);
                List<InviteContactEntity> list;
                try {
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        InviteContactEntity entity = new InviteContactEntity();
                        entity.setContactId(cursor.getLong(0));
                        entity.setLocalName(cursor.isNull(1) ? null : cursor.getString(1));
                        entity.setFirstChar(cursor.isNull(2) ? null : cursor.getString(2));
                        entity.setLocalPhoneNumber(cursor.isNull(3) ? null : cursor.getString(3));
                        list.add(entity);
                    }
                } finally {
                    cursor.close();
                }
                return list;
            }

            @Override
            public void finalize() {
                liveQuery.release();
            }
        });
    }

    /**
     * Single-user LiveData profile. The contact is joined by user_id, unlike
     * getProfileInfoByPhone, which joins by phone, and the org is picked by orgCode. Emits null
     * while no user row exists.
     */
    @Override
    public LiveData<ProfileInfo> observeProfileInfo(String userId, String orgCode) {
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code = ? WHERE user_info_entity.user_id=?",
                2);
        if (orgCode == null) {
            liveQuery.bindNull(1);
        } else {
            liveQuery.bindString(1, orgCode);
        }
        if (userId == null) {
            liveQuery.bindNull(2);
        } else {
            liveQuery.bindString(2, userId);
        }
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"user_info_entity", "contact_user_info_entity", "org_info"}, false,
                new Callable<ProfileInfo>() {
            @Override
            public ProfileInfo call() throws Exception {
                RoomDatabase db = database;
                RoomSQLiteQuery query = liveQuery;
                String noOrgName = null;
                ProfileInfo info = null;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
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
                        info.setOrgName(!cursor.isNull(13) ? cursor.getString(13) : noOrgName);
                    }
                } finally {
                    cursor.close();
                }
                return info;
            }

            @Override
            public void finalize() {
                liveQuery.release();
            }
        });
    }

    /**
     * = and == are the same in SQLite, so this returns what getContactByUserId returns for the
     * same id.
     */
    @Override
    public ContactUserInfoEntity findContactByUserId(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id = ?", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String noHashCode = null;
        ContactUserInfoEntity entity = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int indexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
            int indexOfLocalName = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
            int indexOfFirstChar = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
            int indexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
            int indexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexOfHashCode = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
            int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            if (cursor.moveToFirst()) {
                entity = new ContactUserInfoEntity();
                entity.setUserId(cursor.isNull(indexOfUserId) ? null : cursor.getString(indexOfUserId));
                entity.setPortraitUri(cursor.isNull(indexOfPortraitUri) ? null : cursor.getString(indexOfPortraitUri));
                entity.setLocalName(cursor.isNull(indexOfLocalName) ? null : cursor.getString(indexOfLocalName));
                entity.setFirstChar(cursor.isNull(indexOfFirstChar) ? null : cursor.getString(indexOfFirstChar));
                entity.setLocalPhoneNumber(cursor.isNull(indexOfLocalPhoneNumber) ? null
                        : cursor.getString(indexOfLocalPhoneNumber));
                entity.setRegion(cursor.isNull(indexOfRegion) ? null : cursor.getString(indexOfRegion));
                entity.setPhoneNumber(cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber));
                entity.setHashCode(!cursor.isNull(indexOfHashCode) ? cursor.getString(indexOfHashCode) : noHashCode);
                entity.setVersion(cursor.getLong(indexOfVersion));
                entity.setContactId(cursor.getLong(indexOfContactId));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entity;
    }

    /**
     * Returns 0 when no row has that key; nothing is inserted in that case, and
     * insertSearchHistory is the way to add it.
     */
    @Override
    public int updateSearchHistoryTime(String key, long time) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateSearchTimeStatement.acquire();
        statement.bindLong(1, time);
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
            updateSearchTimeStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    /**
     * One update per group-member entry inside a single transaction; entries whose user_id has no
     * row change nothing.
     */
    @Override
    public void updateUsersWithGroupMember(List<UpdateUserWithGroupMemberEntity> updateUserWithGroupMemberEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateGroupMemberAdapter.handleMultiple(updateUserWithGroupMemberEntities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * The number of placeholders depends on the list, so the SQL is built and compiled on every
     * call instead of using a shared statement. Three hashes give "contact_hash in (?,?,?)" bound
     * at slots 1 to 3. An empty list gives "in ()", which deletes nothing.
     */
    @Override
    public void deleteByContactHashes(List<String> hashes) {
        database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM upload_contact_failed_entity WHERE contact_hash in (");
        StringUtil.appendPlaceholders(builder, hashes.size());
        String sql = builder.append(")").toString();
        SupportSQLiteStatement statement = database.compileStatement(sql);
        int index = 1;
        for (String hash : hashes) {
            if (hash == null) {
                statement.bindNull(index);
            } else {
                statement.bindString(index, hash);
            }
            index++;
        }
        // Compilation and binding happen before the transaction opens; only the delete itself runs
        // inside it.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the total number of user rows whose stranger value was written, summed over all
     * elements.
     */
    @Override
    public int updateContactUserStrangers(List<UpdateContactUserStrangerEntity> updateUserStrangerEntities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        int handleMultiple;
        try {
            handleMultiple = updateStrangerAdapter.handleMultiple(updateUserStrangerEntities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return handleMultiple;
    }

    /**
     * Returns name and hash of the failed-upload rows whose contact_upload_type equals type, the
     * value insertAll stored through uploadFailedContactInsertAdapter.
     */
    @Override
    public List<ContactPhoneEntity> getContactsByUploadType(int type) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT contact_name,contact_hash FROM upload_contact_failed_entity where contact_upload_type =?",
                1);
        query.bindLong(1, type);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<ContactPhoneEntity> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactPhoneEntity entity = new ContactPhoneEntity();
                entity.setName(cursor.isNull(0) ? null : cursor.getString(0));
                entity.setPhoneHash(cursor.isNull(1) ? null : cursor.getString(1));
                list.add(entity);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Inserts the whole list with replace semantics in one transaction; an exception on any
     * element rolls back all of them.
     */
    @Override
    public void insertAll(List<UploadFailedContactPhoneEntity> entities) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            uploadFailedContactInsertAdapter.insert(entities);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Emits the user's version, or null when the user row is missing or its version is NULL. The
     * boxed Long lets those cases be told apart from a stored 0.
     */
    @Override
    public LiveData<Long> observeUserVersion(String userId) {
        RoomSQLiteQuery liveQuery = RoomSQLiteQuery.acquire("SELECT version FROM user_info_entity WHERE user_id=?", 1);
        if (userId == null) {
            liveQuery.bindNull(1);
        } else {
            liveQuery.bindString(1, userId);
        }
        return database.getInvalidationTracker()
                .createLiveData(new String[]{"user_info_entity"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                RoomDatabase db = database;
                RoomSQLiteQuery query = liveQuery;
                Long noVersion = null;
                Cursor cursor = DBUtil.query(db, query, false, null);
                try {
                    // The cursor is closed in finally even though the value is returned from
                    // inside try.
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

    /**
     * getContactBookUsers limited to users with user_status 0. Contacts with no user row also drop
     * out, since NULL fails the equality.
     */
    @Override
    public List<ContactBookUserInfo> getActiveContactBookUsers() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT new_contact_user_info_entity.new_contact,contact_user_info_entity.user_id,contact_user_info_entity.contact_id, contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM contact_user_info_entity LEFT JOIN user_info_entity ON user_info_entity.user_id = contact_user_info_entity.user_id LEFT JOIN new_contact_user_info_entity ON contact_user_info_entity.user_id = new_contact_user_info_entity.user_id WHERE contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 GROUP BY contact_user_info_entity.user_id ",
                0);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        List<ContactBookUserInfo> list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactBookUserInfo info = new ContactBookUserInfo();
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

    /**
     * Matches unlinked contacts whose phone_number or local_name contains keyword anywhere;
     * keyword is bound twice, once per LIKE. SQLite LIKE ignores case only for ASCII letters, and
     * a % or _ inside keyword acts as a wildcard. A null keyword makes both patterns NULL, so
     * nothing matches.
     */
    @Override
    public List<ContactUserInfoEntity> searchContacts(String keyword) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id is null AND ((contact_user_info_entity.phone_number LIKE '%'|| ? ||'%') OR (contact_user_info_entity.local_name LIKE '%'|| ? ||'%')) ",
                2);
        if (keyword == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, keyword);
        }
        if (keyword == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, keyword);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        String userId = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<ContactUserInfoEntity> list;
        try {
            int indexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int indexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
            int indexOfLocalName = CursorUtil.getColumnIndexOrThrow(cursor, "local_name");
            int indexOfFirstChar = CursorUtil.getColumnIndexOrThrow(cursor, "first_char");
            int indexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "local_phone_number");
            int indexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            int indexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int indexOfHashCode = CursorUtil.getColumnIndexOrThrow(cursor, "hash_code");
            int indexOfVersion = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int indexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_id");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactUserInfoEntity entity = new ContactUserInfoEntity();
                if (!cursor.isNull(indexOfUserId)) {
                    userId = cursor.getString(indexOfUserId);
                }
                entity.setUserId(userId);
                entity.setPortraitUri(cursor.isNull(indexOfPortraitUri) ? null : cursor.getString(indexOfPortraitUri));
                entity.setLocalName(cursor.isNull(indexOfLocalName) ? null : cursor.getString(indexOfLocalName));
                entity.setFirstChar(cursor.isNull(indexOfFirstChar) ? null : cursor.getString(indexOfFirstChar));
                entity.setLocalPhoneNumber(cursor.isNull(indexOfLocalPhoneNumber) ? null
                        : cursor.getString(indexOfLocalPhoneNumber));
                entity.setRegion(cursor.isNull(indexOfRegion) ? null : cursor.getString(indexOfRegion));
                entity.setPhoneNumber(cursor.isNull(indexOfPhoneNumber) ? null : cursor.getString(indexOfPhoneNumber));
                entity.setHashCode(cursor.isNull(indexOfHashCode) ? null : cursor.getString(indexOfHashCode));
                entity.setVersion(cursor.getLong(indexOfVersion));
                entity.setContactId(cursor.getLong(indexOfContactId));
                list.add(entity);
                userId = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    /**
     * Returns name, id, user_status, stranger, portrait and contact local name for one user, or
     * null when there is no user row. If several contacts share the user_id, only the first joined
     * row is used.
     */
    @Override
    public DbUserBaseInfo getUserBaseInfo(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,user_info_entity.portrait_uri,contact_user_info_entity.local_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id WHERE user_info_entity.user_id =?",
                1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        database.assertNotSuspendingTransaction();
        RoomDatabase db = database;
        DbUserBaseInfo info = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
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

    /**
     * From here on each method passes its arguments to userTransactionDao and returns its result.
     * No transaction, suspension check or binding happens in this class, so all such behavior
     * comes from the delegate.
     */
    @Override
    public void insertUserInfo(UserInfoEntity userInfoEntity) {
        userTransactionDao.insertUserInfo(userInfoEntity);
    }

    /**
     * The returned count is the delegate's; this class adds nothing around the call.
     */
    @Override
    public int updateAccountStatus(String userId, int userAccountStatus) {
        return userTransactionDao.updateAccountStatus(userId, userAccountStatus);
    }

    /**
     * The list of hashes is passed through as given, including an empty or null list.
     */
    @Override
    public List<ContactUserInfoEntity> getContactsByHashCodes(List<String> userInfoHashList) {
        return userTransactionDao.getContactsByHashCodes(userInfoHashList);
    }

    @Override
    public int updateContactUser(ContactUserInfoEntity userInfoEntity) {
        return userTransactionDao.updateContactUser(userInfoEntity);
    }

    @Override
    public int updateContactUsersBatch(Collection<ContactUserInfoEntity> contactUsers) {
        return userTransactionDao.updateContactUsersBatch(contactUsers);
    }

    @Override
    public void updateContactUsers(List<ContactUserInfoEntity> contactUsers) {
        userTransactionDao.updateContactUsers(contactUsers);
    }

    @Override
    public void insertContactUsersReplace(List<ContactUserInfoEntity> contactUserInfoEntityList) {
        userTransactionDao.insertContactUsersReplace(contactUserInfoEntityList);
    }

    /**
     * Arguments keep the order user id, region, phone.
     */
    @Override
    public int updateContactUserId(String userId, String region, String phone) {
        return userTransactionDao.updateContactUserId(userId, region, phone);
    }

    /**
     * The id is passed last, matching the parameter order of the delegate.
     */
    @Override
    public int updateNameAndPortrait(String userName, String userPortrait, String id) {
        return userTransactionDao.updateNameAndPortrait(userName, userPortrait, id);
    }

    @Override
    public int updateUserStatus(String id, int status) {
        return userTransactionDao.updateUserStatus(id, status);
    }

    @Override
    public List<ProfileInfo> getProfileInfoList(List<String> userId, String orgCode) {
        return userTransactionDao.getProfileInfoList(userId, orgCode);
    }

    @Override
    public List<DbUser> getDbUsersByIds(List<String> userIds, String channelId) {
        return userTransactionDao.getDbUsersByIds(userIds, channelId);
    }

    @Override
    public List<User> getUsersByIds(List<String> userIds) {
        return userTransactionDao.getUsersByIds(userIds);
    }

    @Override
    public List<ContactAndOrgUserInfo> searchContactAndOrgUsers(String key) {
        return userTransactionDao.searchContactAndOrgUsers(key);
    }

    @Override
    public int updateStranger(String userId, int userStranger) {
        return userTransactionDao.updateStranger(userId, userStranger);
    }

    /**
     * Forwarded with no arguments; which rows it writes is decided by the delegate.
     */
    @Override
    public void setAllUsersNotStranger() {
        userTransactionDao.setAllUsersNotStranger();
    }

    @Override
    public void updateUsersWithExternalSync(List<UpdateUserWithExternalSync> list) {
        userTransactionDao.updateUsersWithExternalSync(list);
    }

    @Override
    public void updateUsersForOrgMember(List<UpdateUserInfoForOrgMember> list) {
        userTransactionDao.updateUsersForOrgMember(list);
    }

    @Override
    public void updateUsersWithExternalContactList(List<UpdateUserWithExternalContactListResponse> list) {
        userTransactionDao.updateUsersWithExternalContactList(list);
    }

    @Override
    public void updateUsersWithOrgMemberSync(List<UpdateUserWithOrgMemberSync> list) {
        userTransactionDao.updateUsersWithOrgMemberSync(list);
    }

    @Override
    public int updateUserInfo(UpdateUserInfo list) {
        return userTransactionDao.updateUserInfo(list);
    }

    @Override
    public int updateUserInfoList(List<UpdateUserInfo> list) {
        // Returns the delegate's count for the whole list.
        return userTransactionDao.updateUserInfoList(list);
    }

    @Override
    public void updateContactPartInfo(Collection<UpdateContactUserPartInfoWithContactBook> list) {
        userTransactionDao.updateContactPartInfo(list);
    }

    @Override
    public void updateContactAccountStatuses(List<UpdateContactUserAccountStatusEntity> list) {
        userTransactionDao.updateContactAccountStatuses(list);
    }
}
