/*
 * Room data access for user profiles, phone-book contacts and search history. Read queries combine
 * user_info_entity with contact_user_info_entity, joined either by user_id or by phone number plus
 * region. They also join the org_info row chosen only by the caller's org code, so org columns are
 * the same on every row and null when the code has no row. Writes are IGNORE inserts that keep
 * stored rows, REPLACE inserts that overwrite them, and partial @Update calls that write only
 * their own columns to the row with the matching primary key.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.qualatec.im.db.action.query.ContactUserInfo;
import com.qualatec.im.db.action.query.DbUser;
import com.qualatec.im.db.action.query.DbUserBaseInfo;
import com.qualatec.im.db.action.query.UserInfoWithMemberRole;
import com.qualatec.im.db.action.query.UserInfoWithOrgEntity;
import com.qualatec.im.db.action.update.UpdateContactUserAccountStatusEntity;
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
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.InviteContactEntity;
import com.qualatec.im.db.model.OrgInfoAndUserInfo;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;

import java.util.Collection;
import java.util.List;

@Dao
public interface UserInfoDao {

    /**
     * If a row with the same key already exists, it is left as stored and the new values are
     * dropped; insertUserInfoReplace is the variant where the incoming data wins.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertUserInfo(UserInfoEntity userInfoEntity);

    /**
     * REPLACE removes the conflicting row and writes this object in full, so every column,
     * including ones the caller never filled, takes the passed object's value rather than the old
     * stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUserInfoReplace(UserInfoEntity userInfoEntity);

    /**
     * Under IGNORE each element is handled on its own, so users already stored or repeated within
     * the list are skipped without failing the rest of the batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertUserInfos(List<UserInfoEntity> userIds);

    /**
     * Returns the number of rows changed; 0 means no user has that id.
     */
    @Query("UPDATE user_info_entity SET user_status =:userAccountStatus WHERE user_id =:userId")
    int updateAccountStatus(String userId, int userAccountStatus);


    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM user_info_entity WHERE user_id=:userId")
    UserInfoEntity getUserInfo(String userId);

    /**
     * Emits null while no row exists; Room re-runs the query after writes to user_info_entity,
     * including writes to other users.
     */
    @Query("SELECT * FROM user_info_entity WHERE user_id=:userId")
    LiveData<UserInfoEntity> observeUserInfo(String userId);

    /**
     * Emits null when the user row is absent; the boxed Long keeps that case distinct from a
     * stored version of 0.
     */
    @Query("SELECT version FROM user_info_entity WHERE user_id=:userId")
    LiveData<Long> observeUserVersion(String userId);

    /**
     * Unlike observeProfileInfo, the contact is matched by phone number and region, so a
     * phone-book entry not yet linked to a user id still supplies local_name and contact_id. If
     * several contacts share that phone and region, the join yields several rows and only the
     * first is returned.
     */
    @Query("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,"
            + "contact_user_info_entity.local_name,user_info_entity.status,"
            + "user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,"
            + "user_info_entity.portrait_uri,"
            + "user_info_entity.region,user_info_entity.phone_number,alias,"
            + "org_info.org_code,org_info.org_name FROM "
            + "user_info_entity LEFT JOIN "
            + "contact_user_info_entity ON contact_user_info_entity.phone_number = user_info_entity.phone_number And contact_user_info_entity.region = user_info_entity.region "
            + "LEFT JOIN org_info ON org_info.org_code = :orgCode "
            + "WHERE user_info_entity.user_id=:userId")
    ProfileInfo getProfileInfoByPhone(String userId, String orgCode);

    /**
     * Role comes from org_member_info filtered on both user and org, so it is null for a user
     * outside that org, while org_name can still be filled because org_info is joined by code
     * alone. Example: user u1 who belongs only to O1, queried with O2, gives role null and O2's
     * name.
     */
    @Query("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,"
            + "contact_user_info_entity.local_name,user_info_entity.status,"
            + "user_info_entity.create_time,user_info_entity.version"
            + ",user_info_entity.portrait_uri,"
            + "user_info_entity.region,user_info_entity.phone_number,alias,"
            + "org_info.org_code,org_info.org_name,org_member_info.role,user_info_entity"
            + ".user_status FROM "
            + "user_info_entity LEFT JOIN "
            + "contact_user_info_entity ON contact_user_info_entity.user_id = "
            + "user_info_entity.user_id "
            + "LEFT JOIN org_member_info ON org_member_info.user_id = "
            + "user_info_entity.user_id AND org_member_info.org_code = :orgCode "
            + "LEFT JOIN org_info ON org_info.org_code =:orgCode "
            + "WHERE user_info_entity.user_id=:userId")
    LiveData<UserInfoWithMemberRole> observeUserInfoWithMemberRole(String userId, String orgCode);

    /**
     * Contact columns are matched by user_id, so only contacts already linked to this user
     * contribute local_name; without one those columns are null but the user row still emits.
     */
    @Query("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,"
            + "contact_user_info_entity.local_name,user_info_entity.status,"
            + "user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,"
            + "user_info_entity.portrait_uri,"
            + "user_info_entity.region,user_info_entity.phone_number,alias,"
            + "org_info.org_code,org_info.org_name FROM "
            + "user_info_entity LEFT JOIN "
            + "contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity"
            + ".user_id "
            + "LEFT JOIN org_info ON org_info.org_code =:orgCode "
            + "WHERE user_info_entity.user_id=:userId")
    LiveData<ProfileInfo> observeProfileInfo(String userId, String orgCode);

    /**
     * Each id becomes one bind argument of the IN clause. Ids with no user row are simply absent
     * from the result, and the result order is not tied to the order of the ids.
     */
    @Query("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,"
            + "contact_user_info_entity.local_name,user_info_entity.status,"
            + "user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,"
            + "user_info_entity.portrait_uri,"
            + "user_info_entity.region,user_info_entity.phone_number,alias,"
            + "org_info.org_code,org_info.org_name FROM "
            + "user_info_entity LEFT JOIN "
            + "contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity"
            + ".user_id "
            + "LEFT JOIN org_info ON org_info.org_code =:orgCode "
            + "WHERE user_info_entity.user_id IN (:userId)")
    LiveData<List<ProfileInfo>> observeProfilesByIds(List<String> userId, String orgCode);

    /**
     * Starts from contacts linked to a user. GROUP BY user_id collapses several phone-book entries
     * for the same user into one row, with SQLite taking the ungrouped columns from one of those
     * entries. new_contact is null for users absent from new_contact_user_info_entity.
     */
    @Query("SELECT new_contact_user_info_entity.new_contact,contact_user_info_entity.user_id,contact_user_info_entity.contact_id, "
            + "contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,"
            + "user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM contact_user_info_entity "
            + "LEFT JOIN user_info_entity ON user_info_entity.user_id = contact_user_info_entity.user_id "
            + "LEFT JOIN new_contact_user_info_entity ON contact_user_info_entity.user_id = new_contact_user_info_entity.user_id "
            + "WHERE contact_user_info_entity.user_id is not null GROUP BY contact_user_info_entity.user_id ")
    LiveData<List<ContactBookUserInfo>> observeContactBookUsers();

    /**
     * Phone-book entries with no linked user; every column comes from the contact table, so no
     * join is needed.
     */
    @Query("SELECT contact_user_info_entity.contact_id, contact_user_info_entity.local_name, contact_user_info_entity.first_char, contact_user_info_entity.local_phone_number FROM contact_user_info_entity WHERE contact_user_info_entity.user_id is null")
    LiveData<List<InviteContactEntity>> observeInviteContacts();

    /**
     * Same projection and grouping as observeContactBookUsers, but read once; Room by default
     * rejects such direct queries on the main thread.
     */
    @Query("SELECT new_contact_user_info_entity.new_contact,contact_user_info_entity.user_id,contact_user_info_entity.contact_id, "
            + "contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,user_info_entity.portrait_uri,user_info_entity.name,"
            + "contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM contact_user_info_entity "
            + "LEFT JOIN user_info_entity ON user_info_entity.user_id = contact_user_info_entity.user_id "
            + "LEFT JOIN new_contact_user_info_entity ON contact_user_info_entity.user_id = new_contact_user_info_entity.user_id "
            + "WHERE contact_user_info_entity.user_id is not null GROUP BY contact_user_info_entity.user_id ")
    List<ContactBookUserInfo> getContactBookUsers();

    /**
     * Adds user_status = 0 to the contact-book query. Because the test is on the left-joined user
     * table, a contact whose user row is missing is also excluded, since its user_status is null.
     */
    @Query("SELECT new_contact_user_info_entity.new_contact,contact_user_info_entity.user_id,contact_user_info_entity.contact_id, "
            + "contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,user_info_entity.portrait_uri,user_info_entity.name,"
            + "contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM contact_user_info_entity "
            + "LEFT JOIN user_info_entity ON user_info_entity.user_id = contact_user_info_entity.user_id "
            + "LEFT JOIN new_contact_user_info_entity ON contact_user_info_entity.user_id = new_contact_user_info_entity.user_id "
            + "WHERE contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 GROUP BY contact_user_info_entity.user_id ")
    List<ContactBookUserInfo> getActiveContactBookUsers();

    /**
     * Matches contacts by stored hash_code. Hashes with no match are skipped, and a hash repeated
     * in the input still returns each row once.
     */
    @Query("SELECT * FROM contact_user_info_entity WHERE contact_user_info_entity.hash_code IN (:userInfoHashList)")
    List<ContactUserInfoEntity> getContactsByHashCodes(List<String> userInfoHashList);


    /**
     * Unlike getContactBookUsers there is no grouping, so a user linked from several phone-book
     * entries appears once per entry.
     */
    @Query("SELECT * FROM contact_user_info_entity WHERE user_id is not null")
    List<ContactUserInfoEntity> getAllContactUsers();


    @Query("SELECT * FROM contact_user_info_entity WHERE user_id is null")
    List<ContactUserInfoEntity> getContactsWithoutUserId();

    /**
     * Finds the row by the ContactUserInfoEntity primary key and rewrites all of its columns;
     * returns 0 when no row has the key.
     */
    @Update(entity = ContactUserInfoEntity.class)
    int updateContactUser(ContactUserInfoEntity userInfoEntity);

    /**
     * Returns the total rows updated across the collection, so a count below its size means some
     * entities had no stored row.
     */
    @Update(entity = ContactUserInfoEntity.class)
    int updateContactUsersBatch(Collection<ContactUserInfoEntity> contactUsers);

    @Update(entity = ContactUserInfoEntity.class)
    void updateContactUsers(List<ContactUserInfoEntity> contactUsers);

    /**
     * REPLACE overwrites contacts that collide on a key, whereas insertContactUsers keeps the
     * stored ones.
     */
    @Insert(entity = ContactUserInfoEntity.class, onConflict = OnConflictStrategy.REPLACE)
    void insertContactUsersReplace(List<ContactUserInfoEntity> contactUserInfoEntityList);

    /**
     * Colliding contacts keep their stored values, including any user_id already linked to them.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertContactUsers(Collection<ContactUserInfoEntity> contactUserInfoEntityList);

    /**
     * No WHERE clause, so every contact row is removed; returns how many were deleted.
     */
    @Query("DELETE FROM contact_user_info_entity")
    int deleteAllContactUsers();

    /**
     * A conflicting row is overwritten, so storing an existing entry again refreshes it instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertSearchHistory(SearchHistoryEntity searchHistoryEntity);

    /**
     * Returns 0 when no entry has that key, in which case nothing is written.
     */
    @Query("UPDATE search_history SET update_time=:time WHERE search_key=:key")
    int updateSearchHistoryTime(String key, long time);


    @Query("DELETE FROM search_history")
    int deleteAllSearchHistory();

    @Query("DELETE FROM upload_contact_failed_entity")
    int deleteUploadContactFailed();

    /**
     * Newest first by update_time, capped at ten rows; older entries stay stored but are not
     * emitted.
     */
    @Query("SELECT * FROM search_history ORDER BY update_time desc LIMIT 10")
    LiveData<List<SearchHistoryEntity>> observeRecentSearchHistory();

    /**
     * Phone and region must both match exactly; returns the first matching contact, or null.
     */
    @Query("SELECT * FROM contact_user_info_entity WHERE phone_number = :phone AND region =:region")
    ContactUserInfoEntity getContactByPhone(String phone, String region);

    /**
     * In SQLite == compares the same way as =, so this gives the same result as
     * getContactByUserId; when several contacts link to one user, only the first row is returned.
     */
    @Query("SELECT * FROM contact_user_info_entity WHERE user_id == :userId")
    ContactUserInfoEntity findContactByUserId(String userId);

    @Query("SELECT * FROM contact_user_info_entity WHERE user_id = :userId")
    ContactUserInfoEntity getContactByUserId(String userId);

    /**
     * Emits null while no contact is linked to the user.
     */
    @Query("SELECT * FROM contact_user_info_entity WHERE user_id == :userId")
    LiveData<ContactUserInfoEntity> observeContactByUserId(String userId);

    /**
     * Links every contact with this region and phone to the user and returns how many were linked;
     * 0 means the number is not in the phone book.
     */
    @Query("UPDATE contact_user_info_entity SET user_id =:userId WHERE region =:region AND phone_number =:phone")
    int updateContactUserId(String userId, String region, String phone);

    /**
     * A null argument is bound as NULL and written to that column; no other column changes.
     */
    @Query("UPDATE user_info_entity SET name =:userName,portrait_uri=:userPortrait WHERE user_id =:id")
    int updateNameAndPortrait(String userName, String userPortrait, String id);

    @Query("UPDATE user_info_entity SET portrait_uri=:portraitUrl WHERE user_id=:id")
    int updatePortraitUri(String portraitUrl, String id);

    /**
     * Both columns change in one statement, so no reader sees a new name paired with an old
     * spelling.
     */
    @Query("UPDATE user_info_entity SET name=:name,name_spelling=:nameSpelling WHERE user_id=:id")
    int updateNameAndSpelling(String name, String nameSpelling, String id);

    @Query("UPDATE user_info_entity SET name=:name, name_spelling=:nameSpelling, portrait_uri=:portraitUrl WHERE user_id=:id")
    int updateNameSpellingAndPortrait(String name, String nameSpelling, String portraitUrl, String id);


    /**
     * Uses the same phone-plus-region contact join as getProfileInfoByPhone and adds short_name
     * and logo_url. org_info.status is aliased to orgStatus so it does not clash with
     * user_info_entity.status in the result object.
     */
    @Query("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,"
            + "contact_user_info_entity.local_name,user_info_entity.status,"
            + "user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,"
            + "user_info_entity.portrait_uri,"
            + "user_info_entity.region,user_info_entity.phone_number,alias,"
            + "org_info.org_code,org_info.org_name,org_info.short_name,org_info.status as orgStatus,org_info.logo_url FROM "
            + "user_info_entity LEFT JOIN "
            + "contact_user_info_entity ON contact_user_info_entity.phone_number = user_info_entity.phone_number And contact_user_info_entity.region = user_info_entity.region "
            + "LEFT JOIN org_info ON org_info.org_code = :orgCode "
            + "WHERE user_info_entity.user_id=:userId")
    OrgInfoAndUserInfo getOrgInfoAndUserInfo(String userId, String orgCode);

    /**
     * This status column is separate from user_status, which updateAccountStatus sets and the
     * active-user filters test.
     */
    @Query("UPDATE user_info_entity SET status=:status WHERE user_id=:id")
    int updateUserStatus(String id, int status);

    /**
     * Returns 0 when no row has the id, and then nothing is stored.
     */
    @Query("UPDATE user_info_entity SET version=:version WHERE user_id=:userId")
    int updateVersion(String userId, long version);


    /**
     * One-shot counterpart of observeProfilesByIds with the same user_id contact join and
     * code-only org join.
     */
    @Query("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,"
            + "contact_user_info_entity.local_name,user_info_entity.status,"
            + "user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,"
            + "user_info_entity.portrait_uri,"
            + "user_info_entity.region,user_info_entity.phone_number,alias,"
            + "org_info.org_code,org_info.org_name FROM "
            + "user_info_entity LEFT JOIN "
            + "contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id "
            + "LEFT JOIN org_info ON org_info.org_code =:orgCode "
            + "WHERE user_info_entity.user_id IN (:userId)")
    List<ProfileInfo> getProfileInfoList(List<String> userId, String orgCode);

    /**
     * The org_member_info join matches both the user id and the org code, so role is null when the
     * user is not a member of that org.
     */
    @Query("SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,org_member_info.org_code,user_info_entity.portrait_uri,contact_user_info_entity.local_name,org_member_info.role "
            + "FROM user_info_entity "
            + "LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id "
            + "LEFT JOIN org_member_info ON org_member_info.user_id = user_info_entity.user_id AND org_member_info.org_code = :channelId "
            + "WHERE user_info_entity.user_id in (:userIds)")
    List<DbUser> getDbUsersByIds(List<String> userIds, String channelId);

    /**
     * local_name comes from a left join, so users without a linked contact still appear with a
     * null local_name; inactive users are not filtered out.
     */
    @Query("SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,"
            + "user_info_entity.portrait_uri,contact_user_info_entity.local_name FROM "
            + "user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id "
            + "WHERE user_info_entity.user_id in (:userIds)")
    List<User> getUsersByIds(List<String> userIds);

    /**
     * No WHERE clause, so this returns every stored user, with local_name filled only for users
     * linked to a contact; a user linked to several contacts appears once per contact.
     */
    @Query("SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,"
            + "user_info_entity.portrait_uri,contact_user_info_entity.local_name FROM "
            + "user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id ")
    List<User> getUsersWithContactNames();


    /**
     * Searches only active linked contacts (user_status = 0), matching the key as a substring of
     * phone number, local name or user name. Example: key "an" matches name "Anna" and local name
     * "Dan". SQLite LIKE ignores case only for ASCII letters, and % or _ in the key act as
     * wildcards. Every row carries the same literal orgCode and an empty short_name.
     */
    @Query("SELECT contact_user_info_entity.local_name,contact_user_info_entity.user_id AS userId,"
            + "'RAUC9MVR' as orgCode,user_info_entity.phone_number,"
            + "user_info_entity.name,user_info_entity.portrait_uri,'' as short_name,first_char FROM "
            + "contact_user_info_entity LEFT JOIN user_info_entity ON contact_user_info_entity.user_id=user_info_entity.user_id "
            + "WHERE contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 AND "
            + "("
            + "(user_info_entity.phone_number LIKE '%'|| :key ||'%') OR "
            + "(contact_user_info_entity.local_name LIKE '%'|| :key ||'%') OR "
            + "(user_info_entity.name LIKE '%'|| :key ||'%')"
            + ") "
            + "ORDER BY user_info_entity.name")
    List<ContactAndOrgUserInfo> searchContactAndOrgUsers(String key);

    /**
     * Active linked contacts, grouped to one row per user, with org_code and org_name taken from
     * the passed code on every row.
     */
    @Query("SELECT contact_user_info_entity.user_id,contact_user_info_entity.first_char,"
            + "org_info.org_code,user_info_entity.portrait_uri,gender,"
            + "user_info_entity.version,friend_status,contact_user_info_entity.local_name,name,"
            + "alias,user_info_entity.create_time,org_info.org_name FROM contact_user_info_entity "
            + "LEFT JOIN user_info_entity ON contact_user_info_entity.user_id=user_info_entity.user_id "
            + "LEFT JOIN org_info ON org_info.org_code = :orgCode "
            + "WHERE contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 "
            + "GROUP BY contact_user_info_entity.user_id ")
    LiveData<List<ContactUserInfo>> observeContactUserInfos(String orgCode);

    /**
     * Set the stranger flag of one user
     */
    @Query("UPDATE user_info_entity SET stranger =:userStranger WHERE user_id =:userId")
    int updateStranger(String userId, int userStranger);

    /**
     * Set all stranger flag to 1
     */
    @Query("UPDATE user_info_entity SET stranger = 1")
    void setAllUsersNotStranger();

    /**
     * Batch update for external contact sync
     */
    @Update(entity = UserInfoEntity.class)
    void updateUsersWithExternalSync(List<UpdateUserWithExternalSync> list);

    /**
     * Batch update for organization members
     */
    @Update(entity = UserInfoEntity.class)
    void updateUsersForOrgMember(List<UpdateUserInfoForOrgMember> list);

    /**
     * Batch update for external contact list
     */
    @Update(entity = UserInfoEntity.class)
    void updateUsersWithExternalContactList(List<UpdateUserWithExternalContactListResponse> list);

    /**
     * Batch update for organization member sync
     */
    @Update(entity = UserInfoEntity.class)
    void updateUsersWithOrgMemberSync(List<UpdateUserWithOrgMemberSync> list);

    /**
     * Batch update for group members
     */
    @Update(entity = UserInfoEntity.class)
    void updateUsersWithGroupMember(List<UpdateUserWithGroupMemberEntity> list);

    /**
     * Update of a single user's info
     */
    @Update(entity = UserInfoEntity.class)
    int updateUserInfo(UpdateUserInfo list);

    /**
     * Batch update of user info
     */
    @Update(entity = UserInfoEntity.class)
    int updateUserInfoList(List<UpdateUserInfo> list);

    /**
     * Batch update for stranger flags
     */
    @Update(entity = UserInfoEntity.class)
    int updateContactUserStrangers(List<UpdateContactUserStrangerEntity> list);

    /**
     * Writes only the columns declared by UpdateContactUserPartInfoWithContactBook to contact rows
     * matched by primary key; other contact columns stay as stored, and items with no stored row
     * change nothing.
     */
    @Update(entity = ContactUserInfoEntity.class)
    void updateContactPartInfo(Collection<UpdateContactUserPartInfoWithContactBook> list);

    /**
     * Batch update for account status flags
     */
    @Update(entity = UserInfoEntity.class)
    void updateContactAccountStatuses(List<UpdateContactUserAccountStatusEntity> list);


    /**
     * Selects stranger but not user_status, unlike getProfileInfosByUserIds, and does not filter
     * out inactive users.
     */
    @Query("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,"
            + "contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.create_time,user_info_entity.version,"
            + "user_info_entity.portrait_uri,"
            + "user_info_entity.region,user_info_entity.phone_number,alias,stranger,org_info.org_code,org_info.org_name FROM "
            + "user_info_entity LEFT JOIN "
            + "contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id "
            + "LEFT JOIN org_info ON org_info.org_code =:orgCode "
            + "WHERE user_info_entity.user_id IN (:userId)")
    List<UserInfoWithContactOrgEntity> getUserInfosWithContactOrg(List<String> userId, String orgCode);

    /**
     * Same rows and joins as getProfileInfoList.
     */
    @Query("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,"
            + "contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,"
            + "user_info_entity.portrait_uri,"
            + "user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM "
            + "user_info_entity LEFT JOIN "
            + "contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id "
            + "LEFT JOIN org_info ON org_info.org_code = :orgCode "
            + "WHERE user_info_entity.user_id in (:userIds)")
    List<ProfileInfo> getProfileInfosByUserIds(List<String> userIds, String orgCode);


    /**
     * The unqualified org_code resolves to org_info, so the WHERE test drops the row when the
     * passed code has no org_info entry; null therefore means either an unknown user or an unknown
     * org.
     */
    @Query("SELECT user_id,portrait_uri,name,name_spelling,"
            + "name_spelling_initial,alias,alias_spelling,alias_spelling_initial,region,phone_number,friend_status,"
            + "order_spelling,st_account,gender,user_info_entity.version,user_info_entity.create_time,"
            + "user_info_entity.status,stranger,org_info.org_code FROM user_info_entity "
            + "LEFT JOIN org_info ON org_code = :orgCode "
            + "WHERE user_id=:userId and org_code=:orgCode")
    UserInfoWithOrgEntity getUserInfoWithOrg(String userId, String orgCode);

    /**
     * Single-user form of getUsersByIds; returns null when the user is absent, and the first row
     * when several contacts link to that user.
     */
    @Query("SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,"
            + "user_info_entity.portrait_uri,contact_user_info_entity.local_name FROM "
            + "user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id "
            + "WHERE user_info_entity.user_id =:userId")
    DbUserBaseInfo getUserBaseInfo(String userId);
}
