/*
 * Implements UserInfoDao over a Room database, reading and writing users, phone-book contacts and
 * search history in SQLite tables such as user_info_entity, contact_user_info_entity and
 * search_history. The constructor builds every write up front as an insertion adapter, an update
 * adapter or a shared statement, each holding fixed SQL and a positional binding. Write methods
 * bind their arguments, run the statement inside a transaction that commits only if
 * setTransactionSuccessful is reached, and return shared statements in finally. Read methods bind
 * a pooled RoomSQLiteQuery and copy cursor columns, by index or by name, into model objects. The
 * observe methods hand that same mapping to the invalidation tracker as LiveData, and a further
 * group of interface methods is forwarded to an OrgUserDao built over the same database.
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

import com.qualatec.im.db.action.query.ContactUserInfo;
import com.qualatec.im.db.action.query.DbUserBaseInfo;
import com.qualatec.im.db.action.query.OrgUserPortraitEntity;
import com.qualatec.im.db.action.query.UserInfoWithMemberRole;
import com.qualatec.im.db.action.query.UserInfoWithOrgEntity;
import com.qualatec.im.db.action.update.OrgUserInfo;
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
 * Every field is final and set once in the constructor, so the instance keeps no per-call state of
 * its own. Each method either runs one statement or query here, or forwards the call to
 * userTransactionDao.
 */
public final class UserInfoDaoImpl implements UserInfoDao {
  /**
   * The database that every adapter, statement and query below runs against. It also supplies the
   * transaction calls used by the write methods and the invalidation tracker behind every LiveData
   * method.
   */
  public final RoomDatabase __db;

  /**
   * Inserts all 19 user_info_entity columns with INSERT OR IGNORE. A row that would break a
   * uniqueness constraint is dropped without error and the stored row stays as it was.
   * insertUserInfos uses it.
   */
  public final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;

  /**
   * Inserts the ten contact_user_info_entity columns with INSERT OR IGNORE. When
   * insertContactUsers gives it a contact that conflicts with a stored one, the stored values are
   * kept.
   */
  public final EntityInsertionAdapter<ContactUserInfoEntity> __insertionAdapterOfContactUserInfoEntity;

  /**
   * Same ten-column contact insert, but with OR REPLACE. SQLite deletes the conflicting row and
   * writes the new one in its place, so no old column value survives.
   */
  public final EntityInsertionAdapter<ContactUserInfoEntity> __replacementAdapterOfContactUserInfoEntity;

  /**
   * OR REPLACE counterpart of the user_info_entity insert. insertUserInfoReplace uses it, so a
   * conflicting user row has all 19 columns overwritten by the new object.
   */
  public final EntityInsertionAdapter<UserInfoEntity> __replacementAdapterOfUserInfoEntity;

  /**
   * Writes the four search_history columns with INSERT OR REPLACE, despite the insertion name. A
   * key that conflicts with a stored row replaces that row rather than being skipped.
   */
  public final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;

  /**
   * Rewrites eleven user_info_entity columns from an UpdateUserInfo object on the row matched by
   * user_id. The other columns, such as the spellings, gender and friend_status, are left alone.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateUserInfo> __updateAdapterOfUpdateUserInfo;

  /**
   * Updates the contact-book fields of contact_user_info_entity on the row whose region and
   * phone_number match. user_id and portrait_uri are not part of its SET list.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoWithContactBook> __updateAdapterOfUpdateContactUserPartInfoWithContactBook;

  /**
   * Sets only the stranger column of the user_info_entity row matched by user_id.
   * updateContactUserStrangers uses it.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateContactUserStrangerEntity> __updateAdapterOfUpdateContactUserStrangerEntity;

  /**
   * Writes name, portrait_uri, region, phone_number and create_time for a user matched by user_id.
   * It leaves status, version and the stranger flag untouched.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateUserWithExternalSync> __updateAdapterOfUpdateUserWithExternalSync;

  /**
   * Same columns as the external-sync update, plus status, for a user matched by user_id.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateUserWithOrgMemberSync> __updateAdapterOfUpdateUserWithOrgMemberSync;

  /**
   * Its SQL sets user_id to the value it is matched on, so no stored value changes.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateUserInfoForOrgMember> __updateAdapterOfUpdateUserInfoForOrgMember;

  /**
   * Writes only name and portrait_uri for a user matched by user_id.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateUserWithExternalContactListResponse> __updateAdapterOfUpdateUserWithExternalContactListResponse;

  /**
   * Writes region, phone_number and user_status for a user matched by user_id.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateContactUserAccountStatusEntity> __updateAdapterOfUpdateContactUserAccountStatusEntity;

  /**
   * Rewrites all ten contact_user_info_entity columns, including user_id, on the row matched by
   * region and phone_number.
   */
  public final EntityDeletionOrUpdateAdapter<ContactUserInfoEntity> __updateAdapterOfContactUserInfoEntity;

  /**
   * Writes portrait_uri, name and alias for a user matched by user_id. updateUsersWithGroupMember
   * uses it.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateUserWithGroupMemberEntity> __updateAdapterOfUpdateUserWithGroupMemberEntity;

  /**
   * Writes only portrait_uri for a user matched by user_id.
   */
  public final EntityDeletionOrUpdateAdapter<OrgUserPortraitEntity> __updateAdapterOfOrgUserPortraitEntity;

  /**
   * Writes portrait_uri and name for a user matched by user_id.
   */
  public final EntityDeletionOrUpdateAdapter<OrgUserInfo> __updateAdapterOfOrgUserInfo;

  /**
   * Reusable compiled statement that sets version for one user_id. It is acquired and released by
   * updateVersion.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateVersion;

  /**
   * Sets stranger = 1 on every row of user_info_entity. It has no WHERE clause and no
   * placeholders.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateAllStranger;

  /**
   * Deletes every row of contact_user_info_entity and takes no arguments.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllContactUserInfo;

  /**
   * Deletes every row of upload_contact_failed_entity and takes no arguments.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllUploadContactFailed;

  /**
   * Sets name and portrait_uri for one user_id, bound in that order: name, portrait, id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserNameAndPortrait;

  /**
   * Sets user_status for one user_id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateUserStatus;

  /**
   * Sets stranger for one user_id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStranger;

  /**
   * Writes a user_id onto the contact rows whose region and phone_number match. More than one row
   * can change if several contacts share that number.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateContactUserId;

  /**
   * Sets status, a column separate from user_status, for one user_id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

  /**
   * Sets name, name_spelling and portrait_uri for one user_id. updateNameSpellingAndPortrait uses
   * it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateNameSpellingAndPortrait;

  /**
   * Sets portrait_uri for one user_id. updatePortraitUri uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdatePortraitUri;

  /**
   * Sets name and name_spelling for one user_id. updateNameAndSpelling uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateNameAndSpelling;

  /**
   * Sets update_time on the search_history row with the given search_key. updateSearchHistoryTime
   * uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSearchHistoryTime;

  /**
   * Deletes every search_history row. deleteAllSearchHistory uses it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchHistory;

  /** The DAO that implements, over the same database, the methods this class leaves to it. */
  private final OrgUserDao userTransactionDao;

  /**
   * Builds every adapter and shared statement against the given database before any method can
   * run. Each one only stores its SQL and binding here; Room calls createQuery when a statement is
   * first acquired. The delegate DAO is created over the same database, so forwarded calls and
   * local calls read and write the same tables.
   */
  public UserInfoDaoImpl(final RoomDatabase __db) {
    // The delegate gets the same RoomDatabase instance, so its writes reach the same invalidation
    // tracker and refresh the LiveData returned by this class.
    this.userTransactionDao = new OrgUserDao(__db);
    this.__db = __db;
    // Bind positions must follow the column list in createQuery: position 1 is user_id and
    // position 19 is stranger. Reordering one without the other writes values into the wrong
    // columns.
    this.__insertionAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a conflicting insert is skipped silently; insert returns normally and
        // the stored user row keeps its values.
        return "INSERT OR IGNORE INTO `user_info_entity` (`user_id`,`portrait_uri`,`name`,`name_spelling`,`name_spelling_initial`,`alias`,`alias_spelling`,`alias_spelling_initial`,`region`,`phone_number`,`friend_status`,`order_spelling`,`st_account`,`gender`,`version`,`create_time`,`status`,`user_status`,`stranger`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        // Each nullable String column binds SQL NULL when its getter returns null, because
        // SQLite's bindString rejects a null value with an exception.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPortraitUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitUri());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNameSpelling() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameSpelling());
        }
        if (value.getNameSpellingInitial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameSpellingInitial());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlias());
        }
        if (value.getAliasSpelling() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAliasSpelling());
        }
        if (value.getAliasSpellingInitial() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAliasSpellingInitial());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        // friend_status is bound straight with bindLong and has no null branch, unlike the text
        // columns around it.
        stmt.bindLong(11, value.getFriendStatus());
        if (value.getOrderSpelling() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderSpelling());
        }
        if (value.getStAccount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStAccount());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGender());
        }
        // Positions 15 to 19 (version, create_time, status, user_status, stranger) are numeric and
        // bound with bindLong, with no null branch.
        stmt.bindLong(15, value.getVersion());
        stmt.bindLong(16, value.getCreateTime());
        stmt.bindLong(17, value.getStatus());
        stmt.bindLong(18, value.getUserStatus());
        stmt.bindLong(19, value.getStranger());
      }
    };
    // Contact insert with OR IGNORE. Its ten positions follow the column order user_id,
    // portrait_uri, local_name, first_char, local_phone_number, region, phone_number, hash_code,
    // version, contact_id.
    this.__insertionAdapterOfContactUserInfoEntity = new EntityInsertionAdapter<ContactUserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE keeps the stored contact when the new row conflicts. A caller that needs newer
        // values must use an update or the replacement adapter instead.
        return "INSERT OR IGNORE INTO `contact_user_info_entity` (`user_id`,`portrait_uri`,`local_name`,`first_char`,`local_phone_number`,`region`,`phone_number`,`hash_code`,`version`,`contact_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactUserInfoEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPortraitUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitUri());
        }
        if (value.getLocalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalName());
        }
        if (value.getFirstChar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstChar());
        }
        if (value.getLocalPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalPhoneNumber());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        if (value.getHashCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHashCode());
        }
        // version and contact_id are numeric and always bound as longs; they are never NULL on
        // insert.
        stmt.bindLong(9, value.getVersion());
        stmt.bindLong(10, value.getContactId());
      }
    };
    // Binding is identical to the ignore variant; only the conflict clause in createQuery differs.
    this.__replacementAdapterOfContactUserInfoEntity = new EntityInsertionAdapter<ContactUserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes the conflicting row before inserting, so every column takes the new
        // object's value, NULLs included.
        return "INSERT OR REPLACE INTO `contact_user_info_entity` (`user_id`,`portrait_uri`,`local_name`,`first_char`,`local_phone_number`,`region`,`phone_number`,`hash_code`,`version`,`contact_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactUserInfoEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPortraitUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitUri());
        }
        if (value.getLocalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalName());
        }
        if (value.getFirstChar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstChar());
        }
        if (value.getLocalPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalPhoneNumber());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        if (value.getHashCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHashCode());
        }
        stmt.bindLong(9, value.getVersion());
        stmt.bindLong(10, value.getContactId());
      }
    };
    // Binding is identical to the ignore variant for user_info_entity; only OR REPLACE in
    // createQuery differs.
    this.__replacementAdapterOfUserInfoEntity = new EntityInsertionAdapter<UserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a null getter value such as a missing alias erases the stored value,
        // because the old row is deleted first.
        return "INSERT OR REPLACE INTO `user_info_entity` (`user_id`,`portrait_uri`,`name`,`name_spelling`,`name_spelling_initial`,`alias`,`alias_spelling`,`alias_spelling_initial`,`region`,`phone_number`,`friend_status`,`order_spelling`,`st_account`,`gender`,`version`,`create_time`,`status`,`user_status`,`stranger`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPortraitUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitUri());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getNameSpelling() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameSpelling());
        }
        if (value.getNameSpellingInitial() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameSpellingInitial());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAlias());
        }
        if (value.getAliasSpelling() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAliasSpelling());
        }
        if (value.getAliasSpellingInitial() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAliasSpellingInitial());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
        stmt.bindLong(11, value.getFriendStatus());
        if (value.getOrderSpelling() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrderSpelling());
        }
        if (value.getStAccount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStAccount());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGender());
        }
        stmt.bindLong(15, value.getVersion());
        stmt.bindLong(16, value.getCreateTime());
        stmt.bindLong(17, value.getStatus());
        stmt.bindLong(18, value.getUserStatus());
        stmt.bindLong(19, value.getStranger());
      }
    };
    // Search history uses OR REPLACE, so inserting a key that conflicts with a stored row gives it
    // fresh delete_at, create_time and update_time values.
    this.__insertionAdapterOfSearchHistoryEntity = new EntityInsertionAdapter<SearchHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // delete_at is a numeric column here and is written on every insert together with both
        // timestamps.
        return "INSERT OR REPLACE INTO `search_history` (`search_key`,`delete_at`,`create_time`,`update_time`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
        if (value.getSearchKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSearchKey());
        }
        // getDeletedAt feeds the delete_at column; the getter name and the column name differ.
        stmt.bindLong(2, value.getDeletedAt());
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getUpdateTime());
      }
    };
    // Update adapter for UpdateUserInfo. handleMultiple and handle run this UPDATE once per
    // object, and Room returns the number of rows changed.
    this.__updateAdapterOfUpdateUserInfo = new EntityDeletionOrUpdateAdapter<UpdateUserInfo>(__db) {
      @Override
      public String createQuery() {
        // user_id appears both in SET and in WHERE and receives the same value, so the key never
        // changes. OR ABORT undoes just this statement if it breaks a constraint and raises the
        // error to the caller.
        return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`name` = ?,`portrait_uri` = ?,`region` = ?,`phone_number` = ?,`status` = ?,`create_time` = ?,`version` = ?,`user_status` = ?,`stranger` = ?,`alias` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateUserInfo value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // getUserName fills the name column and getUserLogo fills portrait_uri; the object's
        // property names differ from the column names.
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUserLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserLogo());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        // status, create_time, version, user_status and stranger are bound as longs at positions 6
        // to 10, in the order of the SET list.
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getVersion());
        stmt.bindLong(9, value.getUserStatus());
        stmt.bindLong(10, value.getStranger());
        if (value.getAlias() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlias());
        }
        // Position 12 is the WHERE key, bound from the same getUserId as position 1. A null id
        // binds NULL, and `user_id = NULL` is never true in SQL, so the update changes nothing.
        if (value.getUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserId());
        }
      }
    };
    // Update of contact-book fields keyed by phone number instead of user id.
    this.__updateAdapterOfUpdateContactUserPartInfoWithContactBook = new EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoWithContactBook>(__db) {
      @Override
      public String createQuery() {
        // The WHERE uses region and phone_number, and user_id and portrait_uri are absent from
        // SET. A contact already linked to a user keeps that link and its portrait.
        return "UPDATE OR ABORT `contact_user_info_entity` SET `local_name` = ?,`first_char` = ?,`local_phone_number` = ?,`region` = ?,`phone_number` = ?,`hash_code` = ?,`version` = ?,`contact_id` = ? WHERE `region` = ? AND `phone_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          UpdateContactUserPartInfoWithContactBook value) {
        if (value.getLocalName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLocalName());
        }
        if (value.getFirstChar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstChar());
        }
        if (value.getLocalPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalPhoneNumber());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        if (value.getHashCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHashCode());
        }
        // version and contact_id are bound as longs at positions 7 and 8, the last two SET
        // columns.
        stmt.bindLong(7, value.getVersion());
        stmt.bindLong(8, value.getContactId());
        // The WHERE values reuse the region and phone from positions 4 and 5. The SET writes the
        // same pair back, so only rows already holding it change. For example, region "86" with
        // phone "123" matches only rows with exactly that pair; a null in either matches nothing.
        if (value.getRegion() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPhoneNumber());
        }
      }
    };
    // Update of the stranger flag keyed by user_id.
    this.__updateAdapterOfUpdateContactUserStrangerEntity = new EntityDeletionOrUpdateAdapter<UpdateContactUserStrangerEntity>(__db) {
      @Override
      public String createQuery() {
        // Only stranger actually changes; the SET of user_id to its own key value leaves the id
        // untouched.
        return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`stranger` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateContactUserStrangerEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        // stranger is bound as a long at position 2, between the two user_id bindings.
        stmt.bindLong(2, value.getStranger());
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
      }
    };
    // Update for users from an external sync, keyed by user_id.
    this.__updateAdapterOfUpdateUserWithExternalSync = new EntityDeletionOrUpdateAdapter<UpdateUserWithExternalSync>(__db) {
      @Override
      public String createQuery() {
        // status, version, stranger and alias are not in this SET, so values held locally for them
        // survive the sync.
        return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`name` = ?,`portrait_uri` = ?,`region` = ?,`phone_number` = ?,`create_time` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateUserWithExternalSync value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUserLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserLogo());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        // create_time is the only numeric column here and is bound at position 6. The WHERE key
        // follows at 7.
        stmt.bindLong(6, value.getCreateTime());
        if (value.getUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUserId());
        }
      }
    };
    // Update for users from an org member sync. It writes everything the external-sync update
    // does, plus status.
    this.__updateAdapterOfUpdateUserWithOrgMemberSync = new EntityDeletionOrUpdateAdapter<UpdateUserWithOrgMemberSync>(__db) {
      @Override
      public String createQuery() {
        // Eight positions: seven SET values, including user_id, then the WHERE user_id.
        return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`name` = ?,`portrait_uri` = ?,`region` = ?,`phone_number` = ?,`status` = ?,`create_time` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateUserWithOrgMemberSync value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUserLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserLogo());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPhoneNumber());
        }
        // status and create_time sit at positions 6 and 7. Swapping them writes a timestamp into
        // status.
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getCreateTime());
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
      }
    };
    // Update keyed by user_id whose SET list holds only user_id.
    this.__updateAdapterOfUpdateUserInfoForOrgMember = new EntityDeletionOrUpdateAdapter<UpdateUserInfoForOrgMember>(__db) {
      @Override
      public String createQuery() {
        // Both placeholders take the same getUserId value, so a matching row keeps its data.
        // SQLite still counts that row as changed in the affected-row count.
        return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateUserInfoForOrgMember value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
      }
    };
    // Update keyed by user_id that writes name and portrait_uri from an external contact list
    // object.
    this.__updateAdapterOfUpdateUserWithExternalContactListResponse = new EntityDeletionOrUpdateAdapter<UpdateUserWithExternalContactListResponse>(__db) {
      @Override
      public String createQuery() {
        // Four positions: user_id, name (from getUserName), portrait_uri (from getUserLogo), then
        // the WHERE user_id.
        return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`name` = ?,`portrait_uri` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt,
          UpdateUserWithExternalContactListResponse value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getUserLogo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserLogo());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
      }
    };
    // Update keyed by user_id that writes region, phone_number and user_status.
    this.__updateAdapterOfUpdateContactUserAccountStatusEntity = new EntityDeletionOrUpdateAdapter<UpdateContactUserAccountStatusEntity>(__db) {
      @Override
      public String createQuery() {
        // user_status is the only numeric column; it is bound at position 4 before the WHERE key
        // at 5.
        return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`region` = ?,`phone_number` = ?,`user_status` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateContactUserAccountStatusEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhoneNumber());
        }
        stmt.bindLong(4, value.getUserStatus());
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
      }
    };
    // Full update of a contact row keyed by region and phone_number.
    this.__updateAdapterOfContactUserInfoEntity = new EntityDeletionOrUpdateAdapter<ContactUserInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the part-info update, this one also rewrites user_id and portrait_uri. A contact
        // found by number can therefore be linked to a different user id, or unlinked by a null
        // id.
        return "UPDATE OR ABORT `contact_user_info_entity` SET `user_id` = ?,`portrait_uri` = ?,`local_name` = ?,`first_char` = ?,`local_phone_number` = ?,`region` = ?,`phone_number` = ?,`hash_code` = ?,`version` = ?,`contact_id` = ? WHERE `region` = ? AND `phone_number` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContactUserInfoEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPortraitUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitUri());
        }
        if (value.getLocalName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLocalName());
        }
        if (value.getFirstChar() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFirstChar());
        }
        if (value.getLocalPhoneNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalPhoneNumber());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPhoneNumber());
        }
        if (value.getHashCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHashCode());
        }
        stmt.bindLong(9, value.getVersion());
        stmt.bindLong(10, value.getContactId());
        // Positions 11 and 12 repeat region and phone from positions 6 and 7 as the match key. A
        // contact whose number changed cannot be found by its new number here.
        if (value.getRegion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRegion());
        }
        if (value.getPhoneNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPhoneNumber());
        }
      }
    };
    // Update keyed by user_id that writes portrait_uri, name and alias. updateUsersWithGroupMember
    // uses it.
    this.__updateAdapterOfUpdateUserWithGroupMemberEntity = new EntityDeletionOrUpdateAdapter<UpdateUserWithGroupMemberEntity>(__db) {
      @Override
      public String createQuery() {
        // A null alias on the object clears the stored alias, since the null branch binds NULL
        // rather than skipping the column.
        return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`portrait_uri` = ?,`name` = ?,`alias` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateUserWithGroupMemberEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPortraitUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitUri());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAlias());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
      }
    };
    // Update keyed by user_id that writes portrait_uri only; a null portrait clears it.
    this.__updateAdapterOfOrgUserPortraitEntity = new EntityDeletionOrUpdateAdapter<OrgUserPortraitEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`portrait_uri` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrgUserPortraitEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPortraitUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitUri());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
      }
    };
    // Update keyed by user_id that writes portrait_uri and name.
    this.__updateAdapterOfOrgUserInfo = new EntityDeletionOrUpdateAdapter<OrgUserInfo>(__db) {
      @Override
      public String createQuery() {
        // Column order is user_id, portrait_uri, name, then the WHERE user_id. The getters are
        // bound in that order.
        return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`portrait_uri` = ?,`name` = ? WHERE `user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrgUserInfo value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPortraitUri() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPortraitUri());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
      }
    };
    // Shared statement for the version update. Its single compiled instance is handed to one
    // caller at a time through acquire and release.
    this.__preparedStmtOfUpdateVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SQL never varies; the StringBuilder only returns the fixed text.
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE user_info_entity SET version=? WHERE user_id=?");
        return _stringBuilder.toString();
      }
    };
    // No placeholders: whoever executes it binds nothing, and every user row is marked stranger =
    // 1.
    this.__preparedStmtOfUpdateAllStranger = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE user_info_entity SET stranger = 1");
        return _stringBuilder.toString();
      }
    };
    // Unconditional delete of all contacts; executeUpdateDelete returns the number of rows
    // removed.
    this.__preparedStmtOfDeleteAllContactUserInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM contact_user_info_entity");
        return _stringBuilder.toString();
      }
    };
    // Unconditional delete of every row in upload_contact_failed_entity.
    this.__preparedStmtOfDeleteAllUploadContactFailed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM upload_contact_failed_entity");
        return _stringBuilder.toString();
      }
    };
    // Placeholders are name, portrait_uri, then user_id, so a caller binds the id last.
    this.__preparedStmtOfUpdateUserNameAndPortrait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE user_info_entity SET name =?,portrait_uri=? WHERE user_id =?");
        return _stringBuilder.toString();
      }
    };
    // Placeholders are user_status, then user_id.
    this.__preparedStmtOfUpdateUserStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE user_info_entity SET user_status =? WHERE user_id =?");
        return _stringBuilder.toString();
      }
    };
    // Placeholders are stranger, then user_id.
    this.__preparedStmtOfUpdateStranger = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE user_info_entity SET stranger =? WHERE user_id =?");
        return _stringBuilder.toString();
      }
    };
    // Placeholders are user_id, region, phone_number. The new id comes first and the match pair
    // after it.
    this.__preparedStmtOfUpdateContactUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE contact_user_info_entity SET user_id =? WHERE region =? AND phone_number =?");
        return _stringBuilder.toString();
      }
    };
    // Placeholders are status, then user_id.
    this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE user_info_entity SET status=? WHERE user_id=?");
        return _stringBuilder.toString();
      }
    };
    // Placeholders are name, name_spelling, portrait_uri, user_id. updateNameSpellingAndPortrait
    // binds them in this order.
    this.__preparedStmtOfUpdateNameSpellingAndPortrait = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE user_info_entity SET name=?, name_spelling=?, portrait_uri=? WHERE user_id=?");
        return _stringBuilder.toString();
      }
    };
    // Placeholders are portrait_uri, then user_id.
    this.__preparedStmtOfUpdatePortraitUri = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE user_info_entity SET portrait_uri=? WHERE user_id=?");
        return _stringBuilder.toString();
      }
    };
    // Placeholders are name, name_spelling, user_id.
    this.__preparedStmtOfUpdateNameAndSpelling = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE user_info_entity SET name=?,name_spelling=? WHERE user_id=?");
        return _stringBuilder.toString();
      }
    };
    // Placeholders are update_time, then search_key.
    this.__preparedStmtOfUpdateSearchHistoryTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("UPDATE search_history SET update_time=? WHERE search_key=?");
        return _stringBuilder.toString();
      }
    };
    // Unconditional delete of all search history.
    this.__preparedStmtOfDeleteAllSearchHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringBuilder _stringBuilder = new StringBuilder();
        _stringBuilder.append("DELETE FROM search_history");
        return _stringBuilder.toString();
      }
    };
  }

  /**
   * Inserts the whole list in one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of this call. Rows that only conflict are
   * skipped by OR IGNORE and do not stop the batch; an empty list commits an empty transaction.
   */
  @Override
  public void insertUserInfos(List<UserInfoEntity> userInfoList) {
    // Room's check that this blocking call is not made from inside a suspending transaction; Room
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfoEntity.insert(userInfoList);
      // Marking success must be the last step inside try. endTransaction in finally then commits,
      // or rolls back when an exception skipped this line.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes any Collection, not just a List. Contacts that conflict with stored ones are skipped and
   * the rest commit together.
   */
  @Override
  public void insertContactUsers(Collection<ContactUserInfoEntity> contactUserInfoList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfContactUserInfoEntity.insert(contactUserInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes one user with OR REPLACE inside its own transaction. A conflicting stored row is fully
   * replaced, nulls included.
   */
  @Override
  public void insertUserInfoReplace(UserInfoEntity userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __replacementAdapterOfUserInfoEntity.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores one search entry with OR REPLACE. A key that conflicts with a stored row replaces it,
   * together with its timestamps.
   */
  @Override
  public void insertSearchHistory(SearchHistoryEntity searchHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSearchHistoryEntity.insert(searchHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the group-member UPDATE once per element inside one transaction. An element whose user_id
   * is not stored changes nothing and is not inserted. The total row count Room computes is
   * discarded here.
   */
  @Override
  public void updateUsersWithGroupMember(List<UpdateUserWithGroupMemberEntity> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateUserWithGroupMemberEntity.handleMultiple(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows were updated, so 0 means no user has that id or the id was null. The SQL
   * takes version first, which is the reverse of the parameter order, so version binds at 1 and
   * userId at 2.
   */
  @Override
  public int updateVersion(String userId, long version) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free. The release in finally
    // returns it; without that, later calls would compile a new statement each time instead of
    // reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVersion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, version);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Arguments are bound before the transaction opens; only the execution runs inside it.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it goes back to the shared slot even
      // when executeUpdateDelete throws.
      __preparedStmtOfUpdateVersion.release(_stmt);
    }
  }

  /**
   * Sets one user's portrait and returns the number of rows changed. A null portraitUri binds NULL
   * and clears the stored portrait rather than skipping the update.
   */
  @Override
  public int updatePortraitUri(String userId, String portraitUri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePortraitUri.acquire();
    int _argIndex = 1;
    if (portraitUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portraitUri);
    }
    _argIndex = 2;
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
      __preparedStmtOfUpdatePortraitUri.release(_stmt);
    }
  }

  /**
   * Applies each stranger update in one transaction and returns the sum of rows changed. For
   * example, three entities of which two ids exist return 2.
   */
  @Override
  public int updateContactUserStrangers(List<UpdateContactUserStrangerEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final int _result = __updateAdapterOfUpdateContactUserStrangerEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Touches one search entry's update_time and returns 1 if the key exists, else 0.
   * observeRecentSearchHistory orders by this column, so a touched key moves to the top of the
   * recent list.
   */
  @Override
  public int updateSearchHistoryTime(String searchKey, long updateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSearchHistoryTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, updateTime);
    _argIndex = 2;
    if (searchKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, searchKey);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSearchHistoryTime.release(_stmt);
    }
  }

  /**
   * Removes every search entry and returns how many were deleted. observeRecentSearchHistory then
   * emits an empty list.
   */
  @Override
  public int deleteAllSearchHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSearchHistory.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSearchHistory.release(_stmt);
    }
  }

  /**
   * Binds name, spelling, then userId, following the SQL order rather than the parameter order,
   * where userId comes first. It returns the number of rows changed.
   */
  @Override
  public int updateNameAndSpelling(String userId, String name, String nameSpelling) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameAndSpelling.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfUpdateNameAndSpelling.release(_stmt);
    }
  }

  /**
   * Four placeholders, bound in SQL order: name, nameSpelling, portraitUri, userId. Any null among
   * the first three clears that column for the user.
   */
  @Override
  public int updateNameSpellingAndPortrait(String userId, String name, String nameSpelling,
      String portraitUri) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNameSpellingAndPortrait.acquire();
    int _argIndex = 1;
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
    if (portraitUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portraitUri);
    }
    _argIndex = 4;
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
      __preparedStmtOfUpdateNameSpellingAndPortrait.release(_stmt);
    }
  }

  /**
   * Returns LiveData with one ProfileInfo per row the join yields for the given user ids, with org
   * fields taken from the single org orgCode names. The query is built for the exact list size.
   * For items = [a, b], the SQL ends `IN (?,?)` and argCount is 3: orgCode binds at 1, a at 2 and
   * b at 3.
   */
  @Override
  public LiveData<List<ProfileInfo>> observeProfilesByIds(List<String> items, String orgCode) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The org_info join compares only org_code with the argument and does not relate to the user.
    // Every row carries the same org columns, or NULLs if no org has that code or orgCode is null.
    // A user linked to several contacts appears once per contact.
    _stringBuilder.append("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code =");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE user_info_entity.user_id IN (");
    // items must not be null, since size() is called on it. An empty list produces `IN ()`, which
    // SQLite accepts and treats as false, giving an empty result.
    final int _inputSize = items.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    // Borrows a pooled query object with room for 1 + n arguments. It must be released once no
    // more runs will happen, which the finalize below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    // Ids bind from position 2 onward in list order. A null id binds NULL and can never match in
    // an IN list.
    for (String _item : items) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The query runs while the LiveData is active, and again after every write to one of the three
    // tables named here. A table added to the SQL but not to this array would not trigger a
    // refresh. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_info_entity","contact_user_info_entity","org_info"}, false, new Callable<List<ProfileInfo>>() {
      @Override
      public List<ProfileInfo> call() throws Exception {
        // Plain query without copying the cursor or a cancellation signal. The cursor is closed in
        // finally after every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is presized to the cursor's row count, then filled in row order.
          final List<ProfileInfo> _result = new ArrayList<ProfileInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProfileInfo _item_1;
            _item_1 = new ProfileInfo();
            final String _tmpUserId;
            if (_cursor.isNull(0)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(0);
            }
            _item_1.setUserId(_tmpUserId);
            final String _tmpUserName;
            if (_cursor.isNull(1)) {
              _tmpUserName = null;
            } else {
              _tmpUserName = _cursor.getString(1);
            }
            _item_1.setUserName(_tmpUserName);
            final long _tmpContactId;
            // contact_id is read with getLong and no isNull check. For a user with no joined
            // contact, the LEFT JOIN leaves this column NULL.
            _tmpContactId = _cursor.getLong(2);
            _item_1.setContactId(_tmpContactId);
            final String _tmpLocalName;
            if (_cursor.isNull(3)) {
              _tmpLocalName = null;
            } else {
              _tmpLocalName = _cursor.getString(3);
            }
            _item_1.setLocalName(_tmpLocalName);
            final int _tmpStatus;
            // status and user_status are read as ints without a null check, from columns 4 and 5
            // of the SELECT.
            _tmpStatus = _cursor.getInt(4);
            _item_1.setStatus(_tmpStatus);
            final int _tmpUserStatus;
            _tmpUserStatus = _cursor.getInt(5);
            _item_1.setUserStatus(_tmpUserStatus);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(6);
            _item_1.setCreateTime(_tmpCreateTime);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(7);
            _item_1.setVersion(_tmpVersion);
            final String _tmpUserLogo;
            if (_cursor.isNull(8)) {
              _tmpUserLogo = null;
            } else {
              _tmpUserLogo = _cursor.getString(8);
            }
            _item_1.setUserLogo(_tmpUserLogo);
            final String _tmpRegion;
            if (_cursor.isNull(9)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(9);
            }
            _item_1.setRegion(_tmpRegion);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(10)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(10);
            }
            _item_1.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpAlias;
            if (_cursor.isNull(11)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(11);
            }
            _item_1.setAlias(_tmpAlias);
            final String _tmpOrgCode;
            if (_cursor.isNull(12)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(12);
            }
            _item_1.setOrgCode(_tmpOrgCode);
            final String _tmpOrgName;
            if (_cursor.isNull(13)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(13);
            }
            _item_1.setOrgName(_tmpOrgName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is released only when this Callable is collected, not after each run,
      // because the LiveData reuses the same bound statement on every refresh.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * One-shot form of observeProfilesByIds. It uses the same SQL, binding and mapping, and returns
   * the list directly.
   */
  @Override
  public List<ProfileInfo> getProfileInfosByUserIds(List<String> items, String orgCode) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Same join as the observed version. An unrelated org row is attached to every row, and users
    // with several contacts repeat.
    _stringBuilder.append("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE user_info_entity.user_id in (");
    final int _inputSize = items.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    for (String _item : items) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The assertion runs after binding and just before the query. A misuse is reported before any
    // cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ProfileInfo> _result = new ArrayList<ProfileInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProfileInfo _item_1;
        _item_1 = new ProfileInfo();
        final String _tmpUserId;
        if (_cursor.isNull(0)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(0);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpUserName;
        if (_cursor.isNull(1)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(1);
        }
        _item_1.setUserName(_tmpUserName);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(2);
        _item_1.setContactId(_tmpContactId);
        final String _tmpLocalName;
        if (_cursor.isNull(3)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(3);
        }
        _item_1.setLocalName(_tmpLocalName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(4);
        _item_1.setStatus(_tmpStatus);
        final int _tmpUserStatus;
        _tmpUserStatus = _cursor.getInt(5);
        _item_1.setUserStatus(_tmpUserStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(6);
        _item_1.setCreateTime(_tmpCreateTime);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(7);
        _item_1.setVersion(_tmpVersion);
        final String _tmpUserLogo;
        if (_cursor.isNull(8)) {
          _tmpUserLogo = null;
        } else {
          _tmpUserLogo = _cursor.getString(8);
        }
        _item_1.setUserLogo(_tmpUserLogo);
        final String _tmpRegion;
        if (_cursor.isNull(9)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(9);
        }
        _item_1.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(10)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(10);
        }
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpAlias;
        if (_cursor.isNull(11)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(11);
        }
        _item_1.setAlias(_tmpAlias);
        final String _tmpOrgCode;
        if (_cursor.isNull(12)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(12);
        }
        _item_1.setOrgCode(_tmpOrgCode);
        final String _tmpOrgName;
        if (_cursor.isNull(13)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(13);
        }
        _item_1.setOrgName(_tmpOrgName);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData form, the query object goes back to the pool in finally, right after
      // the cursor closes, since it is never reused.
      _statement.release();
    }
  }

  /**
   * Same user, contact and org join as the profile queries, but the SELECT adds stranger and omits
   * user_status. The column indexes below follow this SELECT and differ from the ProfileInfo
   * mappings.
   */
  @Override
  public List<UserInfoWithContactOrgEntity> getUserInfosWithContactOrg(List<String> items,
      String orgCode) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The user_id IN list starts after the orgCode placeholder, so the ids bind from position 2,
    // exactly as in the profile queries.
    _stringBuilder.append("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,stranger,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code =");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE user_info_entity.user_id IN (");
    final int _inputSize = items.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    for (String _item : items) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<UserInfoWithContactOrgEntity> _result = new ArrayList<UserInfoWithContactOrgEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserInfoWithContactOrgEntity _item_1;
        _item_1 = new UserInfoWithContactOrgEntity();
        final String _tmpUserId;
        if (_cursor.isNull(0)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(0);
        }
        _item_1.setUserId(_tmpUserId);
        final String _tmpName;
        if (_cursor.isNull(1)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(1);
        }
        _item_1.setName(_tmpName);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(2);
        _item_1.setContactId(_tmpContactId);
        final String _tmpLocalName;
        if (_cursor.isNull(3)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(3);
        }
        _item_1.setLocalName(_tmpLocalName);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(4);
        _item_1.setStatus(_tmpStatus);
        final long _tmpCreateTime;
        // Column 5 here is create_time, where the profile queries read user_status; every later
        // index is shifted by one accordingly.
        _tmpCreateTime = _cursor.getLong(5);
        _item_1.setCreateTime(_tmpCreateTime);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(6);
        _item_1.setVersion(_tmpVersion);
        final String _tmpPortraitUri;
        if (_cursor.isNull(7)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(7);
        }
        _item_1.setPortraitUri(_tmpPortraitUri);
        final String _tmpRegion;
        if (_cursor.isNull(8)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(8);
        }
        _item_1.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(9)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(9);
        }
        _item_1.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpAlias;
        if (_cursor.isNull(10)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(10);
        }
        _item_1.setAlias(_tmpAlias);
        final int _tmpStranger;
        // stranger is column 11 and is read as an int with no null check.
        _tmpStranger = _cursor.getInt(11);
        _item_1.setStranger(_tmpStranger);
        final String _tmpOrgCode;
        if (_cursor.isNull(12)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(12);
        }
        _item_1.setOrgCode(_tmpOrgCode);
        final String _tmpOrgName;
        if (_cursor.isNull(13)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(13);
        }
        _item_1.setOrgName(_tmpOrgName);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Observes one user with contact name, org name and org role. Both org joins use orgCode, so the
   * same value is bound twice, at positions 1 and 2.
   */
  @Override
  public LiveData<UserInfoWithMemberRole> observeUserInfoWithMemberRole(String userId,
      String orgCode) {
    // org_member_info is matched on the user and on org_code, so role comes from this user's
    // membership in that org only. Without membership, role is NULL.
    final String _sql = "SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name,org_member_info.role,user_info_entity.user_status FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_member_info ON org_member_info.user_id = user_info_entity.user_id AND org_member_info.org_code = ? LEFT JOIN org_info ON org_info.org_code =? WHERE user_info_entity.user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    // The second orgCode placeholder belongs to the org_info join; it must hold the same value as
    // the first for org_name to refer to the same org as role.
    _argIndex = 2;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Four tables are watched here, org_member_info among them, so a role change re-emits the
    // value.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_info_entity","contact_user_info_entity","org_member_info","org_info"}, false, new Callable<UserInfoWithMemberRole>() {
      @Override
      public UserInfoWithMemberRole call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final UserInfoWithMemberRole _result;
          // Only the first row is mapped. If the user has several joined contacts, the others are
          // ignored, and a missing user emits null.
          if(_cursor.moveToFirst()) {
            _result = new UserInfoWithMemberRole();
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
            final int _tmpRole;
            // role is read with getInt and no null check, so a user with no membership row in that
            // org gives a NULL in this column.
            _tmpRole = _cursor.getInt(13);
            _result.setRole(_tmpRole);
            final int _tmpUserStatus;
            _tmpUserStatus = _cursor.getInt(14);
            _result.setUserStatus(_tmpUserStatus);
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
   * Returns one user row with the org code attached, or null. The WHERE repeats the org_code test,
   * so the result is null unless an org with that code exists; a null orgCode therefore always
   * gives null.
   */
  @Override
  public UserInfoWithOrgEntity getUserInfoWithOrg(String userId, String orgCode) {
    // Unqualified org_code resolves to org_info, since no user_info_entity column has that name.
    // The WHERE test on it removes rows where the LEFT JOIN found no org.
    final String _sql = "SELECT user_id,portrait_uri,name,name_spelling,name_spelling_initial,alias,alias_spelling,alias_spelling_initial,region,phone_number,friend_status,order_spelling,st_account,gender,user_info_entity.version,user_info_entity.create_time,user_info_entity.status,stranger,org_info.org_code FROM user_info_entity LEFT JOIN org_info ON org_code = ? WHERE user_id=? and org_code=?";
    // Three arguments: orgCode for the join, userId, then orgCode again for the WHERE.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final UserInfoWithOrgEntity _result;
      // Only the first row is mapped, and an empty cursor yields null. The SELECT lists no
      // user_status column, so that field is never set here.
      if(_cursor.moveToFirst()) {
        _result = new UserInfoWithOrgEntity();
        final String _tmpUserId;
        if (_cursor.isNull(0)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(0);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(1)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(1);
        }
        _result.setPortraitUri(_tmpPortraitUri);
        final String _tmpName;
        if (_cursor.isNull(2)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(2);
        }
        _result.setName(_tmpName);
        final String _tmpNameSpelling;
        if (_cursor.isNull(3)) {
          _tmpNameSpelling = null;
        } else {
          _tmpNameSpelling = _cursor.getString(3);
        }
        _result.setNameSpelling(_tmpNameSpelling);
        final String _tmpNameSpellingInitial;
        if (_cursor.isNull(4)) {
          _tmpNameSpellingInitial = null;
        } else {
          _tmpNameSpellingInitial = _cursor.getString(4);
        }
        _result.setNameSpellingInitial(_tmpNameSpellingInitial);
        final String _tmpAlias;
        if (_cursor.isNull(5)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(5);
        }
        _result.setAlias(_tmpAlias);
        final String _tmpAliasSpelling;
        if (_cursor.isNull(6)) {
          _tmpAliasSpelling = null;
        } else {
          _tmpAliasSpelling = _cursor.getString(6);
        }
        _result.setAliasSpelling(_tmpAliasSpelling);
        final String _tmpAliasSpellingInitial;
        if (_cursor.isNull(7)) {
          _tmpAliasSpellingInitial = null;
        } else {
          _tmpAliasSpellingInitial = _cursor.getString(7);
        }
        _result.setAliasSpellingInitial(_tmpAliasSpellingInitial);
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
        final int _tmpFriendStatus;
        _tmpFriendStatus = _cursor.getInt(10);
        _result.setFriendStatus(_tmpFriendStatus);
        final String _tmpOrderSpelling;
        if (_cursor.isNull(11)) {
          _tmpOrderSpelling = null;
        } else {
          _tmpOrderSpelling = _cursor.getString(11);
        }
        _result.setOrderSpelling(_tmpOrderSpelling);
        final String _tmpStAccount;
        if (_cursor.isNull(12)) {
          _tmpStAccount = null;
        } else {
          _tmpStAccount = _cursor.getString(12);
        }
        _result.setStAccount(_tmpStAccount);
        final String _tmpGender;
        if (_cursor.isNull(13)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(13);
        }
        _result.setGender(_tmpGender);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(14);
        _result.setVersion(_tmpVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(15);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(16);
        _result.setStatus(_tmpStatus);
        final int _tmpStranger;
        _tmpStranger = _cursor.getInt(17);
        _result.setStranger(_tmpStranger);
        final String _tmpOrgCode;
        if (_cursor.isNull(18)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(18);
        }
        _result.setOrgCode(_tmpOrgCode);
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
   * Looks up the user by id despite the method name. The contact side is joined by phone number
   * and region rather than by user_id.
   */
  @Override
  public ProfileInfo getProfileInfoByPhone(String userId, String orgCode) {
    // A contact row matches when both its phone_number and its region equal the user's. A user
    // whose phone or region is NULL finds no contact, since NULL never compares equal.
    final String _sql = "SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.phone_number = user_info_entity.phone_number And contact_user_info_entity.region = user_info_entity.region LEFT JOIN org_info ON org_info.org_code = ? WHERE user_info_entity.user_id=?";
    // Two arguments: orgCode for the org join, then userId for the WHERE.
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ProfileInfo _result;
      // Only the first row is returned, so when several contacts share the user's number, which
      // one's local_name appears depends on the row order SQLite returns.
      if(_cursor.moveToFirst()) {
        _result = new ProfileInfo();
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
        final int _tmpUserStatus;
        _tmpUserStatus = _cursor.getInt(5);
        _result.setUserStatus(_tmpUserStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(6);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(7);
        _result.setVersion(_tmpVersion);
        final String _tmpUserLogo;
        if (_cursor.isNull(8)) {
          _tmpUserLogo = null;
        } else {
          _tmpUserLogo = _cursor.getString(8);
        }
        _result.setUserLogo(_tmpUserLogo);
        final String _tmpRegion;
        if (_cursor.isNull(9)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(9);
        }
        _result.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(10)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(10);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpAlias;
        if (_cursor.isNull(11)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(11);
        }
        _result.setAlias(_tmpAlias);
        final String _tmpOrgCode;
        if (_cursor.isNull(12)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(12);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpOrgName;
        if (_cursor.isNull(13)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(13);
        }
        _result.setOrgName(_tmpOrgName);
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
   * Returns the first contact linked to userId, or null. SQLite treats `==` exactly like `=`, so a
   * null userId matches nothing.
   */
  @Override
  public ContactUserInfoEntity getContactByUserId(String userId) {
    final String _sql = "SELECT * FROM contact_user_info_entity WHERE user_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The SELECT uses *, so columns are found by name. getColumnIndexOrThrow throws if the table
      // lacks one of these names.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
      final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
      final int _cursorIndexOfFirstChar = CursorUtil.getColumnIndexOrThrow(_cursor, "first_char");
      final int _cursorIndexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "local_phone_number");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final ContactUserInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ContactUserInfoEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        _result.setPortraitUri(_tmpPortraitUri);
        final String _tmpLocalName;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
        }
        _result.setLocalName(_tmpLocalName);
        final String _tmpFirstChar;
        if (_cursor.isNull(_cursorIndexOfFirstChar)) {
          _tmpFirstChar = null;
        } else {
          _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
        }
        _result.setFirstChar(_tmpFirstChar);
        final String _tmpLocalPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfLocalPhoneNumber)) {
          _tmpLocalPhoneNumber = null;
        } else {
          _tmpLocalPhoneNumber = _cursor.getString(_cursorIndexOfLocalPhoneNumber);
        }
        _result.setLocalPhoneNumber(_tmpLocalPhoneNumber);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _result.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpHashCode;
        if (_cursor.isNull(_cursorIndexOfHashCode)) {
          _tmpHashCode = null;
        } else {
          _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
        }
        _result.setHashCode(_tmpHashCode);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        _result.setContactId(_tmpContactId);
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
   * Same result as getContactByUserId; the SQL differs only in using `=` where that method uses
   * `==`, which SQLite treats the same.
   */
  @Override
  public ContactUserInfoEntity findContactByUserId(String userId) {
    final String _sql = "SELECT * FROM contact_user_info_entity WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
      final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
      final int _cursorIndexOfFirstChar = CursorUtil.getColumnIndexOrThrow(_cursor, "first_char");
      final int _cursorIndexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "local_phone_number");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final ContactUserInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new ContactUserInfoEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        _result.setPortraitUri(_tmpPortraitUri);
        final String _tmpLocalName;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
        }
        _result.setLocalName(_tmpLocalName);
        final String _tmpFirstChar;
        if (_cursor.isNull(_cursorIndexOfFirstChar)) {
          _tmpFirstChar = null;
        } else {
          _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
        }
        _result.setFirstChar(_tmpFirstChar);
        final String _tmpLocalPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfLocalPhoneNumber)) {
          _tmpLocalPhoneNumber = null;
        } else {
          _tmpLocalPhoneNumber = _cursor.getString(_cursorIndexOfLocalPhoneNumber);
        }
        _result.setLocalPhoneNumber(_tmpLocalPhoneNumber);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _result.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpHashCode;
        if (_cursor.isNull(_cursorIndexOfHashCode)) {
          _tmpHashCode = null;
        } else {
          _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
        }
        _result.setHashCode(_tmpHashCode);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        _result.setContactId(_tmpContactId);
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
   * account binds to phone_number and areaCode to region. The argument names differ from the
   * columns, and the order here is phone first.
   */
  @Override
  public ContactUserInfoEntity getContactByPhone(String account, String areaCode) {
    final String _sql = "SELECT * FROM contact_user_info_entity WHERE phone_number = ? AND region =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (areaCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, areaCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
      final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
      final int _cursorIndexOfFirstChar = CursorUtil.getColumnIndexOrThrow(_cursor, "first_char");
      final int _cursorIndexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "local_phone_number");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final ContactUserInfoEntity _result;
      // Only the first matching contact is returned, and none yields null.
      if(_cursor.moveToFirst()) {
        _result = new ContactUserInfoEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        _result.setPortraitUri(_tmpPortraitUri);
        final String _tmpLocalName;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
        }
        _result.setLocalName(_tmpLocalName);
        final String _tmpFirstChar;
        if (_cursor.isNull(_cursorIndexOfFirstChar)) {
          _tmpFirstChar = null;
        } else {
          _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
        }
        _result.setFirstChar(_tmpFirstChar);
        final String _tmpLocalPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfLocalPhoneNumber)) {
          _tmpLocalPhoneNumber = null;
        } else {
          _tmpLocalPhoneNumber = _cursor.getString(_cursorIndexOfLocalPhoneNumber);
        }
        _result.setLocalPhoneNumber(_tmpLocalPhoneNumber);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _result.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpHashCode;
        if (_cursor.isNull(_cursorIndexOfHashCode)) {
          _tmpHashCode = null;
        } else {
          _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
        }
        _result.setHashCode(_tmpHashCode);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        _result.setContactId(_tmpContactId);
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
   * Observes contacts that are linked to a user whose user_status is 0, one row per linked user,
   * with the org named by orgCode attached to each.
   */
  @Override
  public LiveData<List<ContactUserInfo>> observeContactUserInfos(String orgCode) {
    // The test `user_status = 0` also drops contacts whose user_id has no user row, because a NULL
    // from the LEFT JOIN fails it. GROUP BY user_id collapses contacts of the same user, and
    // SQLite takes the remaining bare columns from one row of the group.
    final String _sql = "SELECT contact_user_info_entity.user_id,contact_user_info_entity.first_char,org_info.org_code,user_info_entity.portrait_uri,gender,user_info_entity.version,friend_status,contact_user_info_entity.local_name,name,alias,user_info_entity.create_time,org_info.org_name FROM contact_user_info_entity LEFT JOIN user_info_entity ON contact_user_info_entity.user_id=user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code = ? WHERE contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 GROUP BY contact_user_info_entity.user_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    // Three tables are watched; a change to any of them reruns the grouped query and emits a fresh
    // list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_user_info_entity","user_info_entity","org_info"}, false, new Callable<List<ContactUserInfo>>() {
      @Override
      public List<ContactUserInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ContactUserInfo> _result = new ArrayList<ContactUserInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactUserInfo _item;
            _item = new ContactUserInfo();
            final String _tmpUserId;
            if (_cursor.isNull(0)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(0);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpFirstChar;
            if (_cursor.isNull(1)) {
              _tmpFirstChar = null;
            } else {
              _tmpFirstChar = _cursor.getString(1);
            }
            _item.setFirstChar(_tmpFirstChar);
            final String _tmpOrgCode;
            if (_cursor.isNull(2)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(2);
            }
            _item.setOrgCode(_tmpOrgCode);
            final String _tmpPortraitUri;
            if (_cursor.isNull(3)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(3);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpGender;
            if (_cursor.isNull(4)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(4);
            }
            _item.setGender(_tmpGender);
            // version comes from user_info_entity and is read with getString, so the model
            // receives its text form.
            final String _tmpVersion;
            if (_cursor.isNull(5)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(5);
            }
            _item.setVersion(_tmpVersion);
            final int _tmpFriendStatus;
            // friend_status is read as an int without a null check.
            _tmpFriendStatus = _cursor.getInt(6);
            _item.setFriendStatus(_tmpFriendStatus);
            final String _tmpLocalName;
            if (_cursor.isNull(7)) {
              _tmpLocalName = null;
            } else {
              _tmpLocalName = _cursor.getString(7);
            }
            _item.setLocalName(_tmpLocalName);
            final String _tmpName;
            if (_cursor.isNull(8)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(8);
            }
            _item.setName(_tmpName);
            final String _tmpAlias;
            if (_cursor.isNull(9)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(9);
            }
            _item.setAlias(_tmpAlias);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(10);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpOrgName;
            if (_cursor.isNull(11)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(11);
            }
            _item.setOrgName(_tmpOrgName);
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
   * Observes every contact linked to a user id, one row per user id, whatever the user's status.
   * new_contact_user_info_entity supplies the new-contact flag.
   */
  @Override
  public LiveData<List<ContactBookUserInfo>> observeContactBookUsers() {
    // Both joins are LEFT, so name and portrait_uri are NULL for a linked id with no user row, and
    // new_contact is NULL for a user with no new-contact row.
    final String _sql = "SELECT new_contact_user_info_entity.new_contact,contact_user_info_entity.user_id,contact_user_info_entity.contact_id, contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM contact_user_info_entity LEFT JOIN user_info_entity ON user_info_entity.user_id = contact_user_info_entity.user_id LEFT JOIN new_contact_user_info_entity ON contact_user_info_entity.user_id = new_contact_user_info_entity.user_id WHERE contact_user_info_entity.user_id is not null GROUP BY contact_user_info_entity.user_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // No arguments are bound. The query object only holds the SQL and is released in finalize,
    // like the other observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_user_info_entity","user_info_entity","new_contact_user_info_entity"}, false, new Callable<List<ContactBookUserInfo>>() {
      @Override
      public List<ContactBookUserInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ContactBookUserInfo> _result = new ArrayList<ContactBookUserInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactBookUserInfo _item;
            _item = new ContactBookUserInfo();
            final int _tmpIsNewContact;
            // new_contact is read with getInt and no null check, although the LEFT JOIN leaves it
            // NULL when the user has no row in that table.
            _tmpIsNewContact = _cursor.getInt(0);
            _item.setIsNewContact(_tmpIsNewContact);
            final String _tmpUserId;
            if (_cursor.isNull(1)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(1);
            }
            _item.setUserId(_tmpUserId);
            final long _tmpContactId;
            _tmpContactId = _cursor.getLong(2);
            _item.setContactId(_tmpContactId);
            final String _tmpRegion;
            if (_cursor.isNull(3)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(3);
            }
            _item.setRegion(_tmpRegion);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(4)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(4);
            }
            _item.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpLocalName;
            if (_cursor.isNull(5)) {
              _tmpLocalName = null;
            } else {
              _tmpLocalName = _cursor.getString(5);
            }
            _item.setLocalName(_tmpLocalName);
            final String _tmpPortraitUri;
            if (_cursor.isNull(6)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(6);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpName;
            if (_cursor.isNull(7)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(7);
            }
            _item.setName(_tmpName);
            final String _tmpFirstChar;
            if (_cursor.isNull(8)) {
              _tmpFirstChar = null;
            } else {
              _tmpFirstChar = _cursor.getString(8);
            }
            _item.setFirstChar(_tmpFirstChar);
            final String _tmpLocalPhoneNumber;
            if (_cursor.isNull(9)) {
              _tmpLocalPhoneNumber = null;
            } else {
              _tmpLocalPhoneNumber = _cursor.getString(9);
            }
            _item.setLocalPhoneNumber(_tmpLocalPhoneNumber);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(10);
            _item.setVersion(_tmpVersion);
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
   * One-shot form of observeContactBookUsers: same SQL and mapping, returned as a plain list.
   */
  @Override
  public List<ContactBookUserInfo> getContactBookUsers() {
    final String _sql = "SELECT new_contact_user_info_entity.new_contact,contact_user_info_entity.user_id,contact_user_info_entity.contact_id, contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM contact_user_info_entity LEFT JOIN user_info_entity ON user_info_entity.user_id = contact_user_info_entity.user_id LEFT JOIN new_contact_user_info_entity ON contact_user_info_entity.user_id = new_contact_user_info_entity.user_id WHERE contact_user_info_entity.user_id is not null GROUP BY contact_user_info_entity.user_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ContactBookUserInfo> _result = new ArrayList<ContactBookUserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactBookUserInfo _item;
        _item = new ContactBookUserInfo();
        final int _tmpIsNewContact;
        _tmpIsNewContact = _cursor.getInt(0);
        _item.setIsNewContact(_tmpIsNewContact);
        final String _tmpUserId;
        if (_cursor.isNull(1)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(1);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(2);
        _item.setContactId(_tmpContactId);
        final String _tmpRegion;
        if (_cursor.isNull(3)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(3);
        }
        _item.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(4)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(4);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpLocalName;
        if (_cursor.isNull(5)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(5);
        }
        _item.setLocalName(_tmpLocalName);
        final String _tmpPortraitUri;
        if (_cursor.isNull(6)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(6);
        }
        _item.setPortraitUri(_tmpPortraitUri);
        final String _tmpName;
        if (_cursor.isNull(7)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(7);
        }
        _item.setName(_tmpName);
        final String _tmpFirstChar;
        if (_cursor.isNull(8)) {
          _tmpFirstChar = null;
        } else {
          _tmpFirstChar = _cursor.getString(8);
        }
        _item.setFirstChar(_tmpFirstChar);
        final String _tmpLocalPhoneNumber;
        if (_cursor.isNull(9)) {
          _tmpLocalPhoneNumber = null;
        } else {
          _tmpLocalPhoneNumber = _cursor.getString(9);
        }
        _item.setLocalPhoneNumber(_tmpLocalPhoneNumber);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(10);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every user row, with no filter, each paired with the local_name of any contact linked
   * to it. A user linked to two contacts appears twice.
   */
  @Override
  public List<User> getUsersWithContactNames() {
    final String _sql = "SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,user_info_entity.portrait_uri,contact_user_info_entity.local_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        // User is filled partly by direct field assignment and partly by setter (setUserStatus).
        // The indexes follow this SELECT: name, user_id, user_status, stranger, portrait_uri,
        // local_name.
        if (_cursor.isNull(0)) {
          _item.name = null;
        } else {
          _item.name = _cursor.getString(0);
        }
        if (_cursor.isNull(1)) {
          _item.userId = null;
        } else {
          _item.userId = _cursor.getString(1);
        }
        final int _tmpUserStatus;
        _tmpUserStatus = _cursor.getInt(2);
        _item.setUserStatus(_tmpUserStatus);
        _item.stranger = _cursor.getInt(3);
        if (_cursor.isNull(4)) {
          _item.portraitUrl = null;
        } else {
          _item.portraitUrl = _cursor.getString(4);
        }
        if (_cursor.isNull(5)) {
          _item.localName = null;
        } else {
          _item.localName = _cursor.getString(5);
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
   * Loads the full user_info_entity row for one id, or null when none matches or userId is null.
   */
  @Override
  public UserInfoEntity getUserInfo(String userId) {
    final String _sql = "SELECT * FROM user_info_entity WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 19 columns are looked up by name because of SELECT *, so reordering the table's
      // columns does not break this mapping.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
      final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAliasSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling");
      final int _cursorIndexOfAliasSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling_initial");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_status");
      final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
      final int _cursorIndexOfStAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "st_account");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
      final int _cursorIndexOfStranger = CursorUtil.getColumnIndexOrThrow(_cursor, "stranger");
      final UserInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new UserInfoEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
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
        final String _tmpAlias;
        if (_cursor.isNull(_cursorIndexOfAlias)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
        }
        _result.setAlias(_tmpAlias);
        final String _tmpAliasSpelling;
        if (_cursor.isNull(_cursorIndexOfAliasSpelling)) {
          _tmpAliasSpelling = null;
        } else {
          _tmpAliasSpelling = _cursor.getString(_cursorIndexOfAliasSpelling);
        }
        _result.setAliasSpelling(_tmpAliasSpelling);
        final String _tmpAliasSpellingInitial;
        if (_cursor.isNull(_cursorIndexOfAliasSpellingInitial)) {
          _tmpAliasSpellingInitial = null;
        } else {
          _tmpAliasSpellingInitial = _cursor.getString(_cursorIndexOfAliasSpellingInitial);
        }
        _result.setAliasSpellingInitial(_tmpAliasSpellingInitial);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _result.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final int _tmpFriendStatus;
        _tmpFriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
        _result.setFriendStatus(_tmpFriendStatus);
        final String _tmpOrderSpelling;
        if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
          _tmpOrderSpelling = null;
        } else {
          _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
        }
        _result.setOrderSpelling(_tmpOrderSpelling);
        final String _tmpStAccount;
        if (_cursor.isNull(_cursorIndexOfStAccount)) {
          _tmpStAccount = null;
        } else {
          _tmpStAccount = _cursor.getString(_cursorIndexOfStAccount);
        }
        _result.setStAccount(_tmpStAccount);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpUserStatus;
        _tmpUserStatus = _cursor.getInt(_cursorIndexOfUserStatus);
        _result.setUserStatus(_tmpUserStatus);
        final int _tmpStranger;
        _tmpStranger = _cursor.getInt(_cursorIndexOfStranger);
        _result.setStranger(_tmpStranger);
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
   * Returns name, id, status flags, portrait and linked contact name for one user, or null. Only
   * the first row is mapped if several contacts link to that user.
   */
  @Override
  public DbUserBaseInfo getUserBaseInfo(String userId) {
    final String _sql = "SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,user_info_entity.portrait_uri,contact_user_info_entity.local_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id WHERE user_info_entity.user_id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final DbUserBaseInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new DbUserBaseInfo();
        if (_cursor.isNull(0)) {
          _result.name = null;
        } else {
          _result.name = _cursor.getString(0);
        }
        if (_cursor.isNull(1)) {
          _result.id = null;
        } else {
          _result.id = _cursor.getString(1);
        }
        // userStatus and stranger are assigned as ints straight from columns 2 and 3, with no null
        // check.
        _result.userStatus = _cursor.getInt(2);
        _result.stranger = _cursor.getInt(3);
        if (_cursor.isNull(4)) {
          _result.portraitUrl = null;
        } else {
          _result.portraitUrl = _cursor.getString(4);
        }
        if (_cursor.isNull(5)) {
          _result.localName = null;
        } else {
          _result.localName = _cursor.getString(5);
        }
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
   * Same lookup as getProfileInfoByPhone, with contacts matched by phone and region, but it also
   * returns the org's short name, status and logo.
   */
  @Override
  public OrgInfoAndUserInfo getOrgInfoAndUserInfo(String userId, String orgCode) {
    // org_info.status is aliased orgStatus in the SQL; the mapping below reads columns by
    // position, so that alias is not what places it.
    final String _sql = "SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name,org_info.short_name,org_info.status as orgStatus,org_info.logo_url FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.phone_number = user_info_entity.phone_number And contact_user_info_entity.region = user_info_entity.region LEFT JOIN org_info ON org_info.org_code = ? WHERE user_info_entity.user_id=?";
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
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final OrgInfoAndUserInfo _result;
      if(_cursor.moveToFirst()) {
        _result = new OrgInfoAndUserInfo();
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
        final int _tmpUserStatus;
        _tmpUserStatus = _cursor.getInt(5);
        _result.setUserStatus(_tmpUserStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(6);
        _result.setCreateTime(_tmpCreateTime);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(7);
        _result.setVersion(_tmpVersion);
        final String _tmpUserLogo;
        if (_cursor.isNull(8)) {
          _tmpUserLogo = null;
        } else {
          _tmpUserLogo = _cursor.getString(8);
        }
        _result.setUserLogo(_tmpUserLogo);
        final String _tmpRegion;
        if (_cursor.isNull(9)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(9);
        }
        _result.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(10)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(10);
        }
        _result.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpAlias;
        if (_cursor.isNull(11)) {
          _tmpAlias = null;
        } else {
          _tmpAlias = _cursor.getString(11);
        }
        _result.setAlias(_tmpAlias);
        final String _tmpOrgCode;
        if (_cursor.isNull(12)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(12);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpOrgName;
        if (_cursor.isNull(13)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(13);
        }
        _result.setOrgName(_tmpOrgName);
        final String _tmpShortName;
        if (_cursor.isNull(14)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(14);
        }
        _result.setShortName(_tmpShortName);
        final int _tmpOrgStatus;
        // Column 15 is the org's status, read as an int without a null check, so it is NULL when
        // no org has that code.
        _tmpOrgStatus = _cursor.getInt(15);
        _result.setOrgStatus(_tmpOrgStatus);
        final String _tmpOrgLogoUrl;
        if (_cursor.isNull(16)) {
          _tmpOrgLogoUrl = null;
        } else {
          _tmpOrgLogoUrl = _cursor.getString(16);
        }
        _result.setOrgLogoUrl(_tmpOrgLogoUrl);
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
   * Observes contacts with no linked user id, reading only the four phone-book columns. It is
   * refreshed only when contact_user_info_entity changes.
   */
  @Override
  public LiveData<List<InviteContactEntity>> observeInviteContacts() {
    // `user_id is null` is the exact complement of the `is not null` filter in the contact-book
    // queries, so each contact appears in one set or the other.
    final String _sql = "SELECT contact_user_info_entity.contact_id, contact_user_info_entity.local_name, contact_user_info_entity.first_char, contact_user_info_entity.local_phone_number FROM contact_user_info_entity WHERE contact_user_info_entity.user_id is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_user_info_entity"}, false, new Callable<List<InviteContactEntity>>() {
      @Override
      public List<InviteContactEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<InviteContactEntity> _result = new ArrayList<InviteContactEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InviteContactEntity _item;
            _item = new InviteContactEntity();
            final long _tmpContactId;
            _tmpContactId = _cursor.getLong(0);
            _item.setContactId(_tmpContactId);
            final String _tmpLocalName;
            if (_cursor.isNull(1)) {
              _tmpLocalName = null;
            } else {
              _tmpLocalName = _cursor.getString(1);
            }
            _item.setLocalName(_tmpLocalName);
            final String _tmpFirstChar;
            if (_cursor.isNull(2)) {
              _tmpFirstChar = null;
            } else {
              _tmpFirstChar = _cursor.getString(2);
            }
            _item.setFirstChar(_tmpFirstChar);
            final String _tmpLocalPhoneNumber;
            if (_cursor.isNull(3)) {
              _tmpLocalPhoneNumber = null;
            } else {
              _tmpLocalPhoneNumber = _cursor.getString(3);
            }
            _item.setLocalPhoneNumber(_tmpLocalPhoneNumber);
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
   * LiveData form of getContactByUserId. It emits null when no contact is linked to the id and
   * re-emits after any write to the contacts table.
   */
  @Override
  public LiveData<ContactUserInfoEntity> observeContactByUserId(String userId) {
    final String _sql = "SELECT * FROM contact_user_info_entity WHERE user_id == ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_user_info_entity"}, false, new Callable<ContactUserInfoEntity>() {
      @Override
      public ContactUserInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
          final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
          final int _cursorIndexOfFirstChar = CursorUtil.getColumnIndexOrThrow(_cursor, "first_char");
          final int _cursorIndexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "local_phone_number");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
          final ContactUserInfoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new ContactUserInfoEntity();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
            final String _tmpPortraitUri;
            if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
            }
            _result.setPortraitUri(_tmpPortraitUri);
            final String _tmpLocalName;
            if (_cursor.isNull(_cursorIndexOfLocalName)) {
              _tmpLocalName = null;
            } else {
              _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
            }
            _result.setLocalName(_tmpLocalName);
            final String _tmpFirstChar;
            if (_cursor.isNull(_cursorIndexOfFirstChar)) {
              _tmpFirstChar = null;
            } else {
              _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
            }
            _result.setFirstChar(_tmpFirstChar);
            final String _tmpLocalPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfLocalPhoneNumber)) {
              _tmpLocalPhoneNumber = null;
            } else {
              _tmpLocalPhoneNumber = _cursor.getString(_cursorIndexOfLocalPhoneNumber);
            }
            _result.setLocalPhoneNumber(_tmpLocalPhoneNumber);
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            _result.setRegion(_tmpRegion);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _result.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpHashCode;
            if (_cursor.isNull(_cursorIndexOfHashCode)) {
              _tmpHashCode = null;
            } else {
              _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
            }
            _result.setHashCode(_tmpHashCode);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            _result.setVersion(_tmpVersion);
            final long _tmpContactId;
            _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
            _result.setContactId(_tmpContactId);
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
   * Emits at most 10 search entries, newest update_time first. updateSearchHistoryTime and
   * insertSearchHistory both change what appears here.
   */
  @Override
  public LiveData<List<SearchHistoryEntity>> observeRecentSearchHistory() {
    // Rows are not filtered on delete_at, so entries with any delete_at value are listed alike.
    final String _sql = "SELECT * FROM search_history ORDER BY update_time desc LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"search_history"}, false, new Callable<List<SearchHistoryEntity>>() {
      @Override
      public List<SearchHistoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "search_key");
          final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "delete_at");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final List<SearchHistoryEntity> _result = new ArrayList<SearchHistoryEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchHistoryEntity _item;
            final String _tmpSearchKey;
            if (_cursor.isNull(_cursorIndexOfSearchKey)) {
              _tmpSearchKey = null;
            } else {
              _tmpSearchKey = _cursor.getString(_cursorIndexOfSearchKey);
            }
            final long _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getLong(_cursorIndexOfDeletedAt);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            // SearchHistoryEntity is built through its four-argument constructor, in the same
            // order the insert binds: key, delete_at, create_time, update_time.
            _item = new SearchHistoryEntity(_tmpSearchKey,_tmpDeletedAt,_tmpCreateTime,_tmpUpdateTime);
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
   * Emits the version of one user, or null both when the user is missing and when the stored
   * version is NULL.
   */
  @Override
  public LiveData<Long> observeUserVersion(String userId) {
    final String _sql = "SELECT version FROM user_info_entity WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_info_entity"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // moveToFirst is false for an unknown id, so null is returned instead of 0.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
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
   * LiveData form of the single-user profile lookup, joining contacts by user_id and attaching the
   * org named by orgCode.
   */
  @Override
  public LiveData<ProfileInfo> observeProfileInfo(String userId, String orgCode) {
    final String _sql = "SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code = ? WHERE user_info_entity.user_id=?";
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_info_entity","contact_user_info_entity","org_info"}, false, new Callable<ProfileInfo>() {
      @Override
      public ProfileInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final ProfileInfo _result;
          // Only the first row is mapped; a missing user emits null.
          if(_cursor.moveToFirst()) {
            _result = new ProfileInfo();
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
            final int _tmpUserStatus;
            _tmpUserStatus = _cursor.getInt(5);
            _result.setUserStatus(_tmpUserStatus);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(6);
            _result.setCreateTime(_tmpCreateTime);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(7);
            _result.setVersion(_tmpVersion);
            final String _tmpUserLogo;
            if (_cursor.isNull(8)) {
              _tmpUserLogo = null;
            } else {
              _tmpUserLogo = _cursor.getString(8);
            }
            _result.setUserLogo(_tmpUserLogo);
            final String _tmpRegion;
            if (_cursor.isNull(9)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(9);
            }
            _result.setRegion(_tmpRegion);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(10)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(10);
            }
            _result.setPhoneNumber(_tmpPhoneNumber);
            final String _tmpAlias;
            if (_cursor.isNull(11)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(11);
            }
            _result.setAlias(_tmpAlias);
            final String _tmpOrgCode;
            if (_cursor.isNull(12)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(12);
            }
            _result.setOrgCode(_tmpOrgCode);
            final String _tmpOrgName;
            if (_cursor.isNull(13)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(13);
            }
            _result.setOrgName(_tmpOrgName);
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
   * LiveData form of getUserInfo with the same name-based mapping of all 19 columns. It re-emits
   * after any write to user_info_entity.
   */
  @Override
  public LiveData<UserInfoEntity> observeUserInfo(String userId) {
    final String _sql = "SELECT * FROM user_info_entity WHERE user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_info_entity"}, false, new Callable<UserInfoEntity>() {
      @Override
      public UserInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling");
          final int _cursorIndexOfNameSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "name_spelling_initial");
          final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
          final int _cursorIndexOfAliasSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling");
          final int _cursorIndexOfAliasSpellingInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "alias_spelling_initial");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
          final int _cursorIndexOfFriendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "friend_status");
          final int _cursorIndexOfOrderSpelling = CursorUtil.getColumnIndexOrThrow(_cursor, "order_spelling");
          final int _cursorIndexOfStAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "st_account");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
          final int _cursorIndexOfStranger = CursorUtil.getColumnIndexOrThrow(_cursor, "stranger");
          final UserInfoEntity _result;
          if(_cursor.moveToFirst()) {
            _result = new UserInfoEntity();
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _result.setUserId(_tmpUserId);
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
            final String _tmpAlias;
            if (_cursor.isNull(_cursorIndexOfAlias)) {
              _tmpAlias = null;
            } else {
              _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
            }
            _result.setAlias(_tmpAlias);
            final String _tmpAliasSpelling;
            if (_cursor.isNull(_cursorIndexOfAliasSpelling)) {
              _tmpAliasSpelling = null;
            } else {
              _tmpAliasSpelling = _cursor.getString(_cursorIndexOfAliasSpelling);
            }
            _result.setAliasSpelling(_tmpAliasSpelling);
            final String _tmpAliasSpellingInitial;
            if (_cursor.isNull(_cursorIndexOfAliasSpellingInitial)) {
              _tmpAliasSpellingInitial = null;
            } else {
              _tmpAliasSpellingInitial = _cursor.getString(_cursorIndexOfAliasSpellingInitial);
            }
            _result.setAliasSpellingInitial(_tmpAliasSpellingInitial);
            final String _tmpRegion;
            if (_cursor.isNull(_cursorIndexOfRegion)) {
              _tmpRegion = null;
            } else {
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            }
            _result.setRegion(_tmpRegion);
            final String _tmpPhoneNumber;
            if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
              _tmpPhoneNumber = null;
            } else {
              _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
            }
            _result.setPhoneNumber(_tmpPhoneNumber);
            final int _tmpFriendStatus;
            _tmpFriendStatus = _cursor.getInt(_cursorIndexOfFriendStatus);
            _result.setFriendStatus(_tmpFriendStatus);
            final String _tmpOrderSpelling;
            if (_cursor.isNull(_cursorIndexOfOrderSpelling)) {
              _tmpOrderSpelling = null;
            } else {
              _tmpOrderSpelling = _cursor.getString(_cursorIndexOfOrderSpelling);
            }
            _result.setOrderSpelling(_tmpOrderSpelling);
            final String _tmpStAccount;
            if (_cursor.isNull(_cursorIndexOfStAccount)) {
              _tmpStAccount = null;
            } else {
              _tmpStAccount = _cursor.getString(_cursorIndexOfStAccount);
            }
            _result.setStAccount(_tmpStAccount);
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            _result.setGender(_tmpGender);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            _result.setVersion(_tmpVersion);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final int _tmpUserStatus;
            _tmpUserStatus = _cursor.getInt(_cursorIndexOfUserStatus);
            _result.setUserStatus(_tmpUserStatus);
            final int _tmpStranger;
            _tmpStranger = _cursor.getInt(_cursorIndexOfStranger);
            _result.setStranger(_tmpStranger);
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
   * Same as getContactBookUsers, but keeps only contacts whose linked user has user_status 0. That
   * test also drops linked ids with no user row.
   */
  @Override
  public List<ContactBookUserInfo> getActiveContactBookUsers() {
    final String _sql = "SELECT new_contact_user_info_entity.new_contact,contact_user_info_entity.user_id,contact_user_info_entity.contact_id, contact_user_info_entity.region,contact_user_info_entity.phone_number,contact_user_info_entity.local_name,user_info_entity.portrait_uri,user_info_entity.name,contact_user_info_entity.first_char,contact_user_info_entity.local_phone_number,contact_user_info_entity.version FROM contact_user_info_entity LEFT JOIN user_info_entity ON user_info_entity.user_id = contact_user_info_entity.user_id LEFT JOIN new_contact_user_info_entity ON contact_user_info_entity.user_id = new_contact_user_info_entity.user_id WHERE contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 GROUP BY contact_user_info_entity.user_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ContactBookUserInfo> _result = new ArrayList<ContactBookUserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactBookUserInfo _item;
        _item = new ContactBookUserInfo();
        final int _tmpIsNewContact;
        _tmpIsNewContact = _cursor.getInt(0);
        _item.setIsNewContact(_tmpIsNewContact);
        final String _tmpUserId;
        if (_cursor.isNull(1)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(1);
        }
        _item.setUserId(_tmpUserId);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(2);
        _item.setContactId(_tmpContactId);
        final String _tmpRegion;
        if (_cursor.isNull(3)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(3);
        }
        _item.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(4)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(4);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpLocalName;
        if (_cursor.isNull(5)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(5);
        }
        _item.setLocalName(_tmpLocalName);
        final String _tmpPortraitUri;
        if (_cursor.isNull(6)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(6);
        }
        _item.setPortraitUri(_tmpPortraitUri);
        final String _tmpName;
        if (_cursor.isNull(7)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(7);
        }
        _item.setName(_tmpName);
        final String _tmpFirstChar;
        if (_cursor.isNull(8)) {
          _tmpFirstChar = null;
        } else {
          _tmpFirstChar = _cursor.getString(8);
        }
        _item.setFirstChar(_tmpFirstChar);
        final String _tmpLocalPhoneNumber;
        if (_cursor.isNull(9)) {
          _tmpLocalPhoneNumber = null;
        } else {
          _tmpLocalPhoneNumber = _cursor.getString(9);
        }
        _item.setLocalPhoneNumber(_tmpLocalPhoneNumber);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(10);
        _item.setVersion(_tmpVersion);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every contact with no linked user id, with all ten columns mapped by name; an empty
   * table gives an empty list.
   */
  @Override
  public List<ContactUserInfoEntity> getContactsWithoutUserId() {
    final String _sql = "SELECT * FROM contact_user_info_entity WHERE user_id is null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfPortraitUri = CursorUtil.getColumnIndexOrThrow(_cursor, "portrait_uri");
      final int _cursorIndexOfLocalName = CursorUtil.getColumnIndexOrThrow(_cursor, "local_name");
      final int _cursorIndexOfFirstChar = CursorUtil.getColumnIndexOrThrow(_cursor, "first_char");
      final int _cursorIndexOfLocalPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "local_phone_number");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
      final int _cursorIndexOfHashCode = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_code");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_id");
      final List<ContactUserInfoEntity> _result = new ArrayList<ContactUserInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactUserInfoEntity _item;
        _item = new ContactUserInfoEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpPortraitUri;
        if (_cursor.isNull(_cursorIndexOfPortraitUri)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(_cursorIndexOfPortraitUri);
        }
        _item.setPortraitUri(_tmpPortraitUri);
        final String _tmpLocalName;
        if (_cursor.isNull(_cursorIndexOfLocalName)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(_cursorIndexOfLocalName);
        }
        _item.setLocalName(_tmpLocalName);
        final String _tmpFirstChar;
        if (_cursor.isNull(_cursorIndexOfFirstChar)) {
          _tmpFirstChar = null;
        } else {
          _tmpFirstChar = _cursor.getString(_cursorIndexOfFirstChar);
        }
        _item.setFirstChar(_tmpFirstChar);
        final String _tmpLocalPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfLocalPhoneNumber)) {
          _tmpLocalPhoneNumber = null;
        } else {
          _tmpLocalPhoneNumber = _cursor.getString(_cursorIndexOfLocalPhoneNumber);
        }
        _item.setLocalPhoneNumber(_tmpLocalPhoneNumber);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _item.setRegion(_tmpRegion);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpHashCode;
        if (_cursor.isNull(_cursorIndexOfHashCode)) {
          _tmpHashCode = null;
        } else {
          _tmpHashCode = _cursor.getString(_cursorIndexOfHashCode);
        }
        _item.setHashCode(_tmpHashCode);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final long _tmpContactId;
        _tmpContactId = _cursor.getLong(_cursorIndexOfContactId);
        _item.setContactId(_tmpContactId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: none of the queries here relies on a Room type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Forwards to userTransactionDao, the OrgUserDao sharing this database, with the argument passed
   * through unchanged.
   */
  @Override
  public void insertUserInfo(UserInfoEntity userInfoEntity) {
    userTransactionDao.insertUserInfo(userInfoEntity);
  }

  /**
   * Forwarded; the delegate's row count is returned as is.
   */
  @Override
  public int updateAccountStatus(String userId, int userAccountStatus) {
    return userTransactionDao.updateAccountStatus(userId, userAccountStatus);
  }

  /**
   * Forwarded with the hash list unchanged; the returned list comes straight from the delegate.
   */
  @Override
  public List<ContactUserInfoEntity> getContactsByHashCodes(List<String> userInfoHashList) {
    return userTransactionDao.getContactsByHashCodes(userInfoHashList);
  }

  /**
   * Forwarded; returns the delegate's list unchanged.
   */
  @Override
  public List<ContactUserInfoEntity> getAllContactUsers() {
    return userTransactionDao.getAllContactUsers();
  }

  /**
   * Forwarded; the delegate's affected-row count is returned unchanged.
   */
  @Override
  public int updateContactUser(ContactUserInfoEntity userInfoEntity) {
    return userTransactionDao.updateContactUser(userInfoEntity);
  }

  /**
   * Forwarded with the same Collection; the returned count is the delegate's.
   */
  @Override
  public int updateContactUsersBatch(Collection<ContactUserInfoEntity> contactUsers) {
    return userTransactionDao.updateContactUsersBatch(contactUsers);
  }

  /**
   * Forwarded; no count comes back to the caller.
   */
  @Override
  public void updateContactUsers(List<ContactUserInfoEntity> contactUsers) {
    userTransactionDao.updateContactUsers(contactUsers);
  }

  /**
   * Forwarded with the list as given.
   */
  @Override
  public void insertContactUsersReplace(List<ContactUserInfoEntity> contactUserInfoEntityList) {
    userTransactionDao.insertContactUsersReplace(contactUserInfoEntityList);
  }

  /**
   * Forwarded; returns the delegate's count of deleted rows.
   */
  @Override
  public int deleteAllContactUsers() {
    return userTransactionDao.deleteAllContactUsers();
  }

  /**
   * Forwarded; returns the delegate's count.
   */
  @Override
  public int deleteUploadContactFailed() {
    return userTransactionDao.deleteUploadContactFailed();
  }

  /**
   * Arguments are passed in the order userId, region, phone, exactly as received.
   */
  @Override
  public int updateContactUserId(String userId, String region, String phone) {
    return userTransactionDao.updateContactUserId(userId, region, phone);
  }

  /**
   * Arguments keep their order: name, portrait, then id last.
   */
  @Override
  public int updateNameAndPortrait(String userName, String userPortrait, String id) {
    return userTransactionDao.updateNameAndPortrait(userName, userPortrait, id);
  }

  /**
   * Forwarded with id and status in the order received.
   */
  @Override
  public int updateUserStatus(String id, int status) {
    return userTransactionDao.updateUserStatus(id, status);
  }

  /**
   * Forwarded with the id list and orgCode unchanged.
   */
  @Override
  public List<ProfileInfo> getProfileInfoList(List<String> userId, String orgCode) {
    return userTransactionDao.getProfileInfoList(userId, orgCode);
  }

  /**
   * Forwarded with the ids and channelId unchanged.
   */
  @Override
  public List<DbUser> getDbUsersByIds(List<String> userIds, String channelId) {
    return userTransactionDao.getDbUsersByIds(userIds, channelId);
  }

  /**
   * Forwarded with the ids unchanged.
   */
  @Override
  public List<User> getUsersByIds(List<String> userIds) {
    return userTransactionDao.getUsersByIds(userIds);
  }

  /**
   * Forwarded with the search key unchanged.
   */
  @Override
  public List<ContactAndOrgUserInfo> searchContactAndOrgUsers(String key) {
    return userTransactionDao.searchContactAndOrgUsers(key);
  }

  /**
   * Forwarded; returns the delegate's row count.
   */
  @Override
  public int updateStranger(String userId, int userStranger) {
    return userTransactionDao.updateStranger(userId, userStranger);
  }

  /**
   * Forwarded with no arguments; nothing is returned.
   */
  @Override
  public void setAllUsersNotStranger() {
    userTransactionDao.setAllUsersNotStranger();
  }

  /**
   * Forwarded with the sync list unchanged.
   */
  @Override
  public void updateUsersWithExternalSync(List<UpdateUserWithExternalSync> list) {
    userTransactionDao.updateUsersWithExternalSync(list);
  }

  /**
   * Forwarded with the list unchanged.
   */
  @Override
  public void updateUsersForOrgMember(List<UpdateUserInfoForOrgMember> list) {
    userTransactionDao.updateUsersForOrgMember(list);
  }

  /**
   * Forwarded with the list unchanged.
   */
  @Override
  public void updateUsersWithExternalContactList(List<UpdateUserWithExternalContactListResponse> list) {
    userTransactionDao.updateUsersWithExternalContactList(list);
  }

  /**
   * Forwarded with the list unchanged.
   */
  @Override
  public void updateUsersWithOrgMemberSync(List<UpdateUserWithOrgMemberSync> list) {
    userTransactionDao.updateUsersWithOrgMemberSync(list);
  }

  /**
   * Forwarded with the single UpdateUserInfo object; its result is returned unchanged.
   */
  @Override
  public int updateUserInfo(UpdateUserInfo list) {
    return userTransactionDao.updateUserInfo(list);
  }

  /**
   * Forwarded with the whole list; the delegate's count is returned unchanged.
   */
  @Override
  public int updateUserInfoList(List<UpdateUserInfo> list) {
    return userTransactionDao.updateUserInfoList(list);
  }

  /**
   * Forwarded with the Collection unchanged.
   */
  @Override
  public void updateContactPartInfo(Collection<UpdateContactUserPartInfoWithContactBook> list) {
    userTransactionDao.updateContactPartInfo(list);
  }

  /**
   * Forwarded with the list unchanged; nothing is returned.
   */
  @Override
  public void updateContactAccountStatuses(List<UpdateContactUserAccountStatusEntity> list) {
    userTransactionDao.updateContactAccountStatuses(list);
  }
}
