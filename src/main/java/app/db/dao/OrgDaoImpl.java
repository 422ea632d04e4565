/*
 * Reads and writes two SQLite tables, org_info and org_member_info, through Room. The constructor
 * builds one reusable statement object for each fixed write, and each method either runs one of
 * those or compiles a query on the spot. Write methods open a transaction, bind arguments by
 * 1-based index, execute, and mark success before ending it, so an exception rolls the write back.
 * Observe methods return LiveData whose query reruns whenever the invalidation tracker reports a
 * change to the listed tables, while get methods query once on the caller's thread and map the
 * cursor to entities. Batch org writes and the member add update go to two helper DAOs built over
 * the same database, and the four sync methods wrap the inherited implementations in one
 * transaction each.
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

import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.action.query.OrgInfoWithMemberRoleEntity;
import com.qualatec.im.db.action.query.OrgMemberDetailInfo;
import com.qualatec.im.db.action.query.OrgMemberJoinUserEntity;
import com.qualatec.im.db.action.update.OrgUpdatePartInfoWithExternalOrg;
import com.qualatec.im.db.action.update.UpdateOrgInfo;
import com.qualatec.im.db.action.update.UpdateOrgMemberJoinTimeRoleEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoInExternalEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoRoleEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoWithAdd;
import com.qualatec.im.db.action.update.UpdateOrgPartInfo;
import com.qualatec.im.db.action.update.UpdateOrgPartInfoNameEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;
import com.qualatec.im.db.model.OrgDetailUpdateOrgPartInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract query methods of OrgMemberSyncDao by binding Room's adapter and
 * statement classes to the two org tables. Every field is final and set once in the constructor. A
 * SharedSQLiteStatement lends its cached compiled statement to one caller at a time and compiles a
 * separate one for any concurrent caller, so the shared statement fields can be used from several
 * threads as long as every acquire is matched by a release.
 */
public final class OrgDaoImpl extends OrgMemberSyncDao {
  /**
   * Database that every adapter, shared statement and query in this class runs against. Its
   * beginTransaction and endTransaction pair frames each write, and endTransaction commits only if
   * setTransactionSuccessful ran first. Its invalidation tracker reruns the LiveData queries after
   * a write to a watched table.
   */
  public final RoomDatabase __db;

  /**
   * Inserts a whole member row with INSERT OR REPLACE and is used by insertMember. A row that
   * conflicts on a unique key is deleted and replaced, so any stored value not carried by the new
   * entity is lost.
   */
  public final EntityInsertionAdapter<OrgMemberInfoEntity> __insertionAdapterOfOrgMemberInfoEntity;

  /**
   * The same 14-column member insert with INSERT OR IGNORE, used by insertMembers. An element that
   * conflicts with an existing row is skipped, and the stored row keeps all its values.
   */
  public final EntityInsertionAdapter<OrgMemberInfoEntity> __insertionAdapterOfOrgMemberInfoEntity_1;

  /**
   * Inserts a whole org_info row with INSERT OR REPLACE and is used by insertOrg. An org whose key
   * is already stored is replaced in full, including its version counters and list-initial flags.
   */
  public final EntityInsertionAdapter<OrgInfoEntity> __insertionAdapterOfOrgInfoEntity;

  /**
   * The same 25-column org insert with INSERT OR IGNORE, which leaves any existing row with the
   * same key untouched.
   */
  public final EntityInsertionAdapter<OrgInfoEntity> __insertionAdapterOfOrgInfoEntity_1;

  /**
   * Updates create_time and role of one member row, which it finds by user_id and org_code.
   * updateMemberJoinTimeRole runs it once for each list element.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberJoinTimeRoleEntity> __updateAdapterOfUpdateOrgMemberJoinTimeRoleEntity;

  /**
   * Updates create_time, status and role of a member row found by user_id and org_code.
   * updateMembersInExternal runs it once for each element.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoInExternalEntity> __updateAdapterOfUpdateOrgMemberPartInfoInExternalEntity;

  /**
   * Updates only the role of a member row found by user_id and org_code. updateMemberRoles runs it
   * once for each element.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoRoleEntity> __updateAdapterOfUpdateOrgMemberPartInfoRoleEntity;

  /**
   * Updates member_id, create_time, status, role and join_type of a member row found by user_id
   * and org_code. updateMembersPartInfo runs it once for each element.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoEntity> __updateAdapterOfUpdateOrgMemberPartInfoEntity;

  /**
   * Updates role and status of a member row found by user_id and org_code.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoWithAdd> __updateAdapterOfUpdateOrgMemberPartInfoWithAdd;

  /**
   * Rewrites all 25 org_info columns of the row whose org_code matches the entity's code.
   */
  public final EntityDeletionOrUpdateAdapter<OrgInfoEntity> __updateAdapterOfOrgInfoEntity;

  /**
   * Update keyed on org_code whose SET clause assigns org_code alone.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgPartInfoNameEntity> __updateAdapterOfUpdateOrgPartInfoNameEntity;

  /**
   * Updates eleven org_info columns of the row found by org_code, covering name, logo, version,
   * owner flag and approval value.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgPartInfo> __updateAdapterOfUpdateOrgPartInfo;

  /**
   * Updates logo_url, org_name, short_name and org_owner of the row found by org_code. Logo and
   * name come from the team getters of the bound object.
   */
  public final EntityDeletionOrUpdateAdapter<OrgDetailUpdateOrgPartInfo> __updateAdapterOfOrgDetailUpdateOrgPartInfo;

  /**
   * The same columns as the detail update plus status, for the row found by org_code.
   */
  public final EntityDeletionOrUpdateAdapter<OrgUpdatePartInfoWithExternalOrg> __updateAdapterOfOrgUpdatePartInfoWithExternalOrg;

  /**
   * Updates version, name, logo, QR code URI and its expiry, and org_approve of the row found by
   * org_code.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgInfo> __updateAdapterOfUpdateOrgInfo;

  /**
   * Sets the status of one member row identified by user and org. setMemberStatus acquires it and
   * releases it in a finally block.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetMemberStatus;

  /**
   * Sets org_info.version for one org and is used by setOrgVersion.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetOrgVersion;

  /**
   * Sets member_list_version for one org and is used by setMemberListVersion.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetMemberListVersion;

  /**
   * Sets external_contact_list_version for one org and is used by setExternalContactListVersion.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetExternalContactListVersion;

  /**
   * Sets the org_member_list_initial flag of one org as 1 or 0 and is used by
   * setOrgMemberListInitial.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetOrgMemberListInitial;

  /**
   * Sets the org_department_member_list_initial flag of one org as 1 or 0.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetOrgDepartmentMemberListInitial;

  /**
   * Writes status -1 to one org and is used by markOrgDeleted.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkOrgDeleted;

  /**
   * Writes status 3 to one org and is used by markOrgArchived.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkOrgArchived;

  /**
   * Writes status -1 to every org in which a given user holds a member row with role 90.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkOwnerOrgsDeleted;

  /**
   * Writes status -1 to every org whose org_owner is 0, except the org whose code equals a fixed
   * literal.
   */
  public final SharedSQLiteStatement __preparedStmtOfMarkNonOwnerOrgsDeleted;

  /**
   * Writes the QR code URI and its expiry for one org.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetOrgQrcode;

  /** The DAO that implements, over the same database, the methods this class leaves to it. */
  private final OrgMemberDao2 orgMemberDao;

  /** The DAO that implements, over the same database, the methods this class leaves to it. */
  private final OrgInfoDaoImpl orgInfoDao;

  /**
   * Builds every adapter and shared statement once over the given database. Each anonymous
   * subclass supplies only SQL text and, for adapters, how an entity's fields are bound to it. The
   * base classes compile that SQL on the first acquire rather than here, so construction itself
   * does no database work.
   */
  public OrgDaoImpl(RoomDatabase __db) {
    // Both helpers are built over the same database object. Their writes therefore join any
    // transaction opened here and notify the same invalidation tracker that the LiveData queries
    // below listen to.
    this.orgMemberDao = new OrgMemberDao2(__db);
    this.orgInfoDao = new OrgInfoDaoImpl(__db);
    this.__db = __db;
    // Member insert adapter. createQuery names 14 columns and bind fills placeholders 1 to 14 in
    // that same order, so adding a column means changing both the column list and every index
    // after it.
    this.__insertionAdapterOfOrgMemberInfoEntity = new EntityInsertionAdapter<OrgMemberInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `org_member_info` (`user_id`,`org_code`,`member_id`,`create_time`,`status`,`role`,`join_type`,`invite_user`,`activation_time`,`activation_status`,`sync_time`,`create_user`,`update_time`,`update_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // A nullable string field is bound with bindNull when absent because bindString rejects a
      // null value. Numeric getters return primitives and go straight to bindLong.
      @Override
      public void bind(SupportSQLiteStatement statement, OrgMemberInfoEntity value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrgCode());
        }
        if (value.getMemberId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMemberId());
        }
        // Indexes 4 to 7 hold the primitive create_time, status, role and join_type values. They
        // are bound as longs whatever their Java width, and an int widens without loss.
        statement.bindLong(4, value.getCreateTime());
        statement.bindLong(5, value.getStatus());
        statement.bindLong(6, value.getRole());
        statement.bindLong(7, value.getJoinType());
        if (value.getInviteUser() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getInviteUser());
        }
        // Activation time, activation status and sync time are primitives too, so this adapter can
        // never store NULL in those three columns.
        statement.bindLong(9, value.getActivationTime());
        statement.bindLong(10, value.getActivationStatus());
        statement.bindLong(11, value.getSyncTime());
        if (value.getCreateUser() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreateUser());
        }
        // update_time is a primitive and update_user a nullable string, filling the last two
        // placeholders, 13 and 14.
        statement.bindLong(13, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getUpdateUser());
        }
      }
    };
    // Binds exactly as the adapter above; only the conflict clause in the SQL differs. Keep the
    // two bind bodies in step when a column changes.
    this.__insertionAdapterOfOrgMemberInfoEntity_1 = new EntityInsertionAdapter<OrgMemberInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a row whose key already exists raises no error and is not written, and
        // the stored row stays as it was.
        return "INSERT OR IGNORE INTO `org_member_info` (`user_id`,`org_code`,`member_id`,`create_time`,`status`,`role`,`join_type`,`invite_user`,`activation_time`,`activation_status`,`sync_time`,`create_user`,`update_time`,`update_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrgMemberInfoEntity value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrgCode());
        }
        if (value.getMemberId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMemberId());
        }
        statement.bindLong(4, value.getCreateTime());
        statement.bindLong(5, value.getStatus());
        statement.bindLong(6, value.getRole());
        statement.bindLong(7, value.getJoinType());
        if (value.getInviteUser() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getInviteUser());
        }
        statement.bindLong(9, value.getActivationTime());
        statement.bindLong(10, value.getActivationStatus());
        statement.bindLong(11, value.getSyncTime());
        if (value.getCreateUser() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getCreateUser());
        }
        statement.bindLong(13, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getUpdateUser());
        }
      }
    };
    // Org insert adapter with 25 placeholders. Code, name and logo fill 1 to 3, member count and
    // the five version counters fill 4 to 9, timestamps and users fill 10 to 13, then come
    // description, short name, order, owner and status. QR and invite values fill 19 to 22,
    // approval is 23, and the two flags are 24 and 25.
    this.__insertionAdapterOfOrgInfoEntity = new EntityInsertionAdapter<OrgInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // The invite expiry column is spelled invite_cod_expiration_time. Index 22 binds
        // getInviteCodeExpirationTime to it, and every reader in this class looks the column up
        // under that same spelling.
        return "INSERT OR REPLACE INTO `org_info` (`org_code`,`org_name`,`logo_url`,`member_count`,`version`,`member_list_version`,`department_member_list_version`,`external_contact_list_version`,`department_list_version`,`create_time`,`create_user`,`update_time`,`update_user`,`org_description`,`short_name`,`order_number`,`org_owner`,`status`,`qrcode_uri`,`qrcode_uri_expiration_time`,`invite_code`,`invite_cod_expiration_time`,`org_approve`,`org_member_list_initial`,`org_department_member_list_initial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrgInfoEntity value) {
        if (value.getOrgCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOrgCode());
        }
        if (value.getOrgName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrgName());
        }
        if (value.getLogoUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLogoUrl());
        }
        // member_count and the five version counters are primitives bound with bindLong, so a
        // version of 0 is stored as 0, never as NULL.
        statement.bindLong(4, value.getMemberCount());
        statement.bindLong(5, value.getVersion());
        statement.bindLong(6, value.getMemberListVersion());
        statement.bindLong(7, value.getDepartmentMemberListVersion());
        statement.bindLong(8, value.getExternalContactListVersion());
        statement.bindLong(9, value.getDepartmentListVersion());
        statement.bindLong(10, value.getCreateTime());
        if (value.getCreateUser() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCreateUser());
        }
        statement.bindLong(12, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUpdateUser());
        }
        if (value.getDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getDescription());
        }
        if (value.getShortName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getShortName());
        }
        // order_number, org_owner and status are primitives. The visibility filters in the queries
        // below compare org_owner with 0 and status with 0, 2 and 3.
        statement.bindLong(16, value.getOrderNumber());
        statement.bindLong(17, value.getOrgOwner());
        statement.bindLong(18, value.getStatus());
        // The QR URI, its expiry, the invite code and its expiry are all nullable strings, so an
        // entity without them stores NULL in columns 19 to 22.
        if (value.getQrcodeUri() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getQrcodeUri());
        }
        if (value.getQrcodeUriExpirationTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getQrcodeUriExpirationTime());
        }
        if (value.getInviteCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getInviteCode());
        }
        if (value.getInviteCodeExpirationTime() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getInviteCodeExpirationTime());
        }
        if (value.getOrgApprove() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getOrgApprove());
        }
        // Each flag is stored as the integer 1 for true and 0 for false. The readers below turn
        // any non-zero value back into true.
        final int _tmp;
        _tmp = value.isOrgMemberListInitial() ? 1 : 0;
        statement.bindLong(24, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOrgDepartmentMemberListInitial() ? 1 : 0;
        statement.bindLong(25, _tmp_1);
      }
    };
    // Binds exactly as the org REPLACE adapter. Keep both bind bodies identical when a column is
    // added or moved.
    this.__insertionAdapterOfOrgInfoEntity_1 = new EntityInsertionAdapter<OrgInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE leaves a stored org with the same key untouched, so its version counters and
        // flags survive the insert.
        return "INSERT OR IGNORE INTO `org_info` (`org_code`,`org_name`,`logo_url`,`member_count`,`version`,`member_list_version`,`department_member_list_version`,`external_contact_list_version`,`department_list_version`,`create_time`,`create_user`,`update_time`,`update_user`,`org_description`,`short_name`,`order_number`,`org_owner`,`status`,`qrcode_uri`,`qrcode_uri_expiration_time`,`invite_code`,`invite_cod_expiration_time`,`org_approve`,`org_member_list_initial`,`org_department_member_list_initial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrgInfoEntity value) {
        if (value.getOrgCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOrgCode());
        }
        if (value.getOrgName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrgName());
        }
        if (value.getLogoUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLogoUrl());
        }
        statement.bindLong(4, value.getMemberCount());
        statement.bindLong(5, value.getVersion());
        statement.bindLong(6, value.getMemberListVersion());
        statement.bindLong(7, value.getDepartmentMemberListVersion());
        statement.bindLong(8, value.getExternalContactListVersion());
        statement.bindLong(9, value.getDepartmentListVersion());
        statement.bindLong(10, value.getCreateTime());
        if (value.getCreateUser() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCreateUser());
        }
        statement.bindLong(12, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUpdateUser());
        }
        if (value.getDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getDescription());
        }
        if (value.getShortName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getShortName());
        }
        statement.bindLong(16, value.getOrderNumber());
        statement.bindLong(17, value.getOrgOwner());
        statement.bindLong(18, value.getStatus());
        if (value.getQrcodeUri() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getQrcodeUri());
        }
        if (value.getQrcodeUriExpirationTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getQrcodeUriExpirationTime());
        }
        if (value.getInviteCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getInviteCode());
        }
        if (value.getInviteCodeExpirationTime() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getInviteCodeExpirationTime());
        }
        if (value.getOrgApprove() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getOrgApprove());
        }
        final int _tmp;
        _tmp = value.isOrgMemberListInitial() ? 1 : 0;
        statement.bindLong(24, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOrgDepartmentMemberListInitial() ? 1 : 0;
        statement.bindLong(25, _tmp_1);
      }
    };
    // Join-time and role update. SET also writes user_id and org_code, but bind gives them the
    // same values the WHERE clause matches on, so the key never changes. For example, user u1, org
    // o1, createTime 5000 and role 30 bind u1, o1, 5000, 30, u1, o1 at indexes 1 to 6.
    this.__updateAdapterOfUpdateOrgMemberJoinTimeRoleEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberJoinTimeRoleEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation ends this statement with an exception. The
        // caller's transaction then rolls back because setTransactionSuccessful is skipped.
        return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`create_time` = ?,`role` = ? WHERE `user_id` = ? AND `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdateOrgMemberJoinTimeRoleEntity value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrgCode());
        }
        statement.bindLong(3, value.getCreateTime());
        statement.bindLong(4, value.getRole());
        // Indexes 5 and 6 repeat the key getters for the WHERE clause. A null user id or org code
        // binds NULL there, and because NULL equals nothing in SQL, the update then changes no
        // row.
        if (value.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOrgCode());
        }
      }
    };
    // Handles the key the same way as the join-time adapter, with status added between create_time
    // and role, which gives seven placeholders.
    this.__updateAdapterOfUpdateOrgMemberPartInfoInExternalEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoInExternalEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`create_time` = ?,`status` = ?,`role` = ? WHERE `user_id` = ? AND `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdateOrgMemberPartInfoInExternalEntity value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrgCode());
        }
        // create_time, status and role take indexes 3 to 5, and the WHERE key follows at 6 and 7.
        statement.bindLong(3, value.getCreateTime());
        statement.bindLong(4, value.getStatus());
        statement.bindLong(5, value.getRole());
        if (value.getUserId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOrgCode());
        }
      }
    };
    // Role-only update with five placeholders: the key twice and the role at index 3. All other
    // member columns keep their stored values.
    this.__updateAdapterOfUpdateOrgMemberPartInfoRoleEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoRoleEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`role` = ? WHERE `user_id` = ? AND `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdateOrgMemberPartInfoRoleEntity value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrgCode());
        }
        statement.bindLong(3, value.getRole());
        if (value.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getOrgCode());
        }
      }
    };
    // Part-info update over seven SET columns. invite_user, the activation fields, sync_time and
    // the audit columns are not in this SQL, so an update keeps whatever an earlier full insert
    // stored there.
    this.__updateAdapterOfUpdateOrgMemberPartInfoEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`member_id` = ?,`create_time` = ?,`status` = ?,`role` = ?,`join_type` = ? WHERE `user_id` = ? AND `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdateOrgMemberPartInfoEntity value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrgCode());
        }
        // member_id is the only nullable value besides the key, and a null here writes NULL over a
        // stored member id.
        if (value.getMemberId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getMemberId());
        }
        statement.bindLong(4, value.getCreateTime());
        statement.bindLong(5, value.getStatus());
        statement.bindLong(6, value.getRole());
        statement.bindLong(7, value.getJoinType());
        // The WHERE key takes indexes 8 and 9, after the seven SET values.
        if (value.getUserId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getOrgCode());
        }
      }
    };
    // Role and status update with six placeholders in all. Role is bound before status to match
    // the SQL order.
    this.__updateAdapterOfUpdateOrgMemberPartInfoWithAdd = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoWithAdd>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`role` = ?,`status` = ? WHERE `user_id` = ? AND `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdateOrgMemberPartInfoWithAdd value) {
        if (value.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrgCode());
        }
        statement.bindLong(3, value.getRole());
        statement.bindLong(4, value.getStatus());
        if (value.getUserId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOrgCode());
        }
      }
    };
    // Full org update: 25 SET values in the same order as the insert adapters, then the code again
    // at 26 for the WHERE clause. Every column is overwritten, so an entity read earlier and
    // changed in one field writes back all its other fields as they were when it was read.
    this.__updateAdapterOfOrgInfoEntity = new EntityDeletionOrUpdateAdapter<OrgInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_info` SET `org_code` = ?,`org_name` = ?,`logo_url` = ?,`member_count` = ?,`version` = ?,`member_list_version` = ?,`department_member_list_version` = ?,`external_contact_list_version` = ?,`department_list_version` = ?,`create_time` = ?,`create_user` = ?,`update_time` = ?,`update_user` = ?,`org_description` = ?,`short_name` = ?,`order_number` = ?,`org_owner` = ?,`status` = ?,`qrcode_uri` = ?,`qrcode_uri_expiration_time` = ?,`invite_code` = ?,`invite_cod_expiration_time` = ?,`org_approve` = ?,`org_member_list_initial` = ?,`org_department_member_list_initial` = ? WHERE `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrgInfoEntity value) {
        if (value.getOrgCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOrgCode());
        }
        if (value.getOrgName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrgName());
        }
        if (value.getLogoUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getLogoUrl());
        }
        statement.bindLong(4, value.getMemberCount());
        statement.bindLong(5, value.getVersion());
        statement.bindLong(6, value.getMemberListVersion());
        statement.bindLong(7, value.getDepartmentMemberListVersion());
        statement.bindLong(8, value.getExternalContactListVersion());
        statement.bindLong(9, value.getDepartmentListVersion());
        statement.bindLong(10, value.getCreateTime());
        if (value.getCreateUser() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getCreateUser());
        }
        statement.bindLong(12, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUpdateUser());
        }
        if (value.getDescription() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getDescription());
        }
        if (value.getShortName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getShortName());
        }
        statement.bindLong(16, value.getOrderNumber());
        statement.bindLong(17, value.getOrgOwner());
        statement.bindLong(18, value.getStatus());
        if (value.getQrcodeUri() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getQrcodeUri());
        }
        if (value.getQrcodeUriExpirationTime() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getQrcodeUriExpirationTime());
        }
        if (value.getInviteCode() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getInviteCode());
        }
        if (value.getInviteCodeExpirationTime() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getInviteCodeExpirationTime());
        }
        if (value.getOrgApprove() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getOrgApprove());
        }
        final int _tmp;
        _tmp = value.isOrgMemberListInitial() ? 1 : 0;
        statement.bindLong(24, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOrgDepartmentMemberListInitial() ? 1 : 0;
        statement.bindLong(25, _tmp_1);
        // Index 26 selects the row. The code bound at index 1 writes that same value back, so the
        // key stays fixed.
        if (value.getOrgCode() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, value.getOrgCode());
        }
      }
    };
    // Binds the entity's org code at index 1 for SET and again at index 2 for WHERE.
    this.__updateAdapterOfUpdateOrgPartInfoNameEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgPartInfoNameEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_info` SET `org_code` = ? WHERE `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdateOrgPartInfoNameEntity value) {
        if (value.getOrgCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOrgCode());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOrgCode());
        }
      }
    };
    // Eleven SET values in the SQL's own order, which differs from the table's column order, with
    // the key closing the list at 12.
    this.__updateAdapterOfUpdateOrgPartInfo = new EntityDeletionOrUpdateAdapter<UpdateOrgPartInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_info` SET `create_time` = ?,`org_description` = ?,`org_code` = ?,`status` = ?,`logo_url` = ?,`org_name` = ?,`order_number` = ?,`short_name` = ?,`version` = ?,`org_approve` = ?,`org_owner` = ? WHERE `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdateOrgPartInfo value) {
        // create_time is bound with bindString because this type's getter returns a string.
        // SQLite's column affinity decides how the value is stored.
        if (value.getCreateTime() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCreateTime());
        }
        if (value.getDescription() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getDescription());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getOrgCode());
        }
        // status, order_number, version and org_owner are primitives. Description, logo, name,
        // short name and approval are nullable strings bound as NULL when absent.
        statement.bindLong(4, value.getStatus());
        if (value.getLogo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLogo());
        }
        if (value.getOrgName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOrgName());
        }
        statement.bindLong(7, value.getOrderNumber());
        if (value.getShortName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getShortName());
        }
        statement.bindLong(9, value.getVersion());
        if (value.getOrgApprove() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getOrgApprove());
        }
        statement.bindLong(11, value.getOrgOwner());
        if (value.getOrgCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getOrgCode());
        }
      }
    };
    // Takes logo and name from the team getters and writes them to logo_url and org_name. The org
    // code appears at index 3 in SET and again at index 6 in WHERE.
    this.__updateAdapterOfOrgDetailUpdateOrgPartInfo = new EntityDeletionOrUpdateAdapter<OrgDetailUpdateOrgPartInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_info` SET `logo_url` = ?,`org_name` = ?,`org_code` = ?,`short_name` = ?,`org_owner` = ? WHERE `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrgDetailUpdateOrgPartInfo value) {
        if (value.getTeamLogo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTeamLogo());
        }
        if (value.getTeamName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTeamName());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getOrgCode());
        }
        if (value.getShortName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getShortName());
        }
        // org_owner is a primitive bound at 5. Rows written here change whether the org_owner = 0
        // visibility filters below include the org.
        statement.bindLong(5, value.getOrgOwner());
        if (value.getOrgCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOrgCode());
        }
      }
    };
    // The detail update plus status at 5 and owner at 6, seven placeholders with the key last.
    this.__updateAdapterOfOrgUpdatePartInfoWithExternalOrg = new EntityDeletionOrUpdateAdapter<OrgUpdatePartInfoWithExternalOrg>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_info` SET `logo_url` = ?,`org_name` = ?,`org_code` = ?,`short_name` = ?,`status` = ?,`org_owner` = ? WHERE `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, OrgUpdatePartInfoWithExternalOrg value) {
        if (value.getTeamLogo() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getTeamLogo());
        }
        if (value.getTeamName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTeamName());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getOrgCode());
        }
        if (value.getShortName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getShortName());
        }
        statement.bindLong(5, value.getStatus());
        statement.bindLong(6, value.getOrgOwner());
        if (value.getOrgCode() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getOrgCode());
        }
      }
    };
    // Version leads at index 1 as a primitive long. The six string values follow, each bound as
    // NULL when absent, and the code closes the list at 8.
    this.__updateAdapterOfUpdateOrgInfo = new EntityDeletionOrUpdateAdapter<UpdateOrgInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_info` SET `version` = ?,`org_code` = ?,`org_name` = ?,`logo_url` = ?,`qrcode_uri` = ?,`qrcode_uri_expiration_time` = ?,`org_approve` = ? WHERE `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, UpdateOrgInfo value) {
        statement.bindLong(1, value.getVersion());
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
        if (value.getLogo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLogo());
        }
        if (value.getQrCodeuri() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getQrCodeuri());
        }
        if (value.getQrCodeuriExpirationTtime() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getQrCodeuriExpirationTtime());
        }
        // org_approve receives the string from getIsNeedApprove and stores that text as is.
        if (value.getIsNeedApprove() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getIsNeedApprove());
        }
        if (value.getOrgCode() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getOrgCode());
        }
      }
    };
    // Shared statements hold fixed SQL. Each caller binds arguments by position after acquire and
    // must release the statement afterwards so the next caller can reuse the compiled form.
    this.__preparedStmtOfSetMemberStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run status, user_id, org_code, and setMemberStatus binds indexes 1 to 3 in
        // that order.
        final String _query = "UPDATE org_member_info SET status = ? WHERE user_id =? AND org_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetOrgVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // version takes index 1 and the org code index 2.
        final String _query = "UPDATE org_info SET version=? WHERE org_code=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetMemberListVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // member_list_version takes index 1 and the org code index 2; setMemberListVersion binds
        // in that order.
        final String _query = "UPDATE org_info SET member_list_version=? where org_info.org_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetExternalContactListVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // external_contact_list_version takes index 1 and the org code index 2.
        final String _query = "UPDATE org_info SET external_contact_list_version=? where org_info.org_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetOrgMemberListInitial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag value takes index 1, bound as 1 or 0, and the org code index 2.
        final String _query = "UPDATE org_info SET org_member_list_initial =? where org_info.org_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetOrgDepartmentMemberListInitial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the member-list flag statement, applied to the department flag.
        final String _query = "UPDATE org_info SET org_department_member_list_initial =? where org_info.org_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkOrgDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the org code is bound. Status becomes the constant -1, which every status > 0
        // filter in this class excludes.
        final String _query = "UPDATE org_info SET status = -1 WHERE org_code=?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkOrgArchived = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Status becomes 3, which both the status < 3 and the status <= 2 filters below exclude.
        final String _query = "UPDATE org_info SET status = 3 WHERE org_code=?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkOwnerOrgsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only parameter is the user id, used inside the subquery. Every org whose member
        // table lists that user with role 90 gets status -1 in one statement.
        final String _query = "UPDATE org_info SET status = -1 WHERE org_info.org_code IN (SELECT org_member_info.org_code FROM org_member_info WHERE org_member_info.user_id = ? AND org_member_info.role = 90)";
        return _query;
      }
    };
    this.__preparedStmtOfMarkNonOwnerOrgsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes no parameters. Every org row with org_owner 0 gets status -1, except the row whose
        // code equals the quoted literal, which the visible-org queries below also exclude.
        final String _query = "UPDATE org_info SET status = -1 WHERE (org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0)";
        return _query;
      }
    };
    this.__preparedStmtOfSetOrgQrcode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Three placeholders in order: URI, expiry, then org code.
        final String _query = "UPDATE org_info SET qrcode_uri=?,qrcode_uri_expiration_time=? where org_info.org_code = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one member row through the REPLACE adapter inside its own transaction.
   * assertNotSuspendingTransaction throws if this thread is inside a suspending transaction, where
   * blocking calls are not allowed. If insert throws, endTransaction in the finally block rolls
   * back because setTransactionSuccessful was never reached.
   */
  @Override
  public void insertMember(final OrgMemberInfoEntity member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrgMemberInfoEntity.insert(member);
      // Marks the transaction for commit. If the caller already holds a transaction,
      // endTransaction only closes this nested level and the outer transaction decides the commit.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the list through the OR IGNORE adapter in one transaction, so a failure rolls back
   * every element already written. Elements whose key already exists are skipped rather than
   * overwritten, and an empty list commits an empty transaction.
   */
  @Override
  public void insertMembers(final List<OrgMemberInfoEntity> members) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrgMemberInfoEntity_1.insert(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts or fully replaces one org row through the REPLACE adapter in its own transaction.
   */
  @Override
  public void insertOrg(final OrgInfoEntity org) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfOrgInfoEntity.insert(org);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the join-time and role update once per element inside one transaction. handleMultiple
   * returns the total changed row count, which this method drops. An element that matches no row
   * adds 0 and raises no error.
   */
  @Override
  public void updateMemberJoinTimeRole(final List<UpdateOrgMemberJoinTimeRoleEntity> members) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateOrgMemberJoinTimeRoleEntity.handleMultiple(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates create_time, status and role for each element, all in one transaction, so a failing
   * element rolls back the ones before it.
   */
  @Override
  public void updateMembersInExternal(final List<UpdateOrgMemberPartInfoInExternalEntity> member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateOrgMemberPartInfoInExternalEntity.handleMultiple(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the role for each element in one transaction. An element naming a member that is not
   * stored locally changes nothing.
   */
  @Override
  public void updateMemberRoles(final List<UpdateOrgMemberPartInfoRoleEntity> members) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateOrgMemberPartInfoRoleEntity.handleMultiple(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the part-info update for each element in one transaction. Columns outside the seven in
   * the SQL keep their values.
   */
  @Override
  public void updateMembersPartInfo(final List<UpdateOrgMemberPartInfoEntity> members) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUpdateOrgMemberPartInfoEntity.handleMultiple(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the status of one member row. Arguments are bound by position to the shared statement,
   * which then executes in a transaction. The statement goes back to its owner in the finally
   * block even when execution throws. For example, status 2, user u1 and org o1 bind 2 at 1, u1 at
   * 2 and o1 at 3.
   */
  @Override
  public void setMemberStatus(final String userId, final String orgCode, final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMemberStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (orgCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the finally block, after endTransaction, leaves the cached statement free for
      // the next caller whatever happened above. Without it, later callers would compile a fresh
      // statement each time.
      __preparedStmtOfSetMemberStatus.release(_stmt);
    }
  }

  /**
   * Sets one status on several members of one org with a single UPDATE. The SQL is built per call
   * with one placeholder per user id. For example, ids [a, b, c] give "... org_code=? AND user_id
   * IN (?,?,?)", bound as status at 1, org code at 2, and a, b, c at 3 to 5.
   */
  @Override
  public void setMembersStatus(final String orgCode, final List<String> userIds, final int status) {
    __db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE org_member_info SET status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE org_member_info.org_code=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND user_id IN (");
    // SQLite accepts an empty IN list, so an empty userIds list runs an update that matches no
    // row. The number of host parameters SQLite allows per statement limits how long the list can
    // be.
    final int _inputSize = userIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call because the SQL text changes with the list length, so a shared statement
    // cannot be used.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (orgCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgCode);
    }
    _argIndex = 3;
    // Each id takes the next index, starting at 3. A null id binds NULL, which matches no row in
    // an IN list.
    for (String _item : userIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the org's version and returns how many org_info rows carried that code, which is 0 when
   * the org is not stored locally. The return inside try computes the count before the finally
   * block ends the transaction and releases the statement.
   */
  @Override
  public int setOrgVersion(final String orgCode, final long version) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetOrgVersion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, version);
    _argIndex = 2;
    if (orgCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgCode);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetOrgVersion.release(_stmt);
    }
  }

  /**
   * Same pattern for member_list_version, so callers can read a 0 result as "no row with that
   * code".
   */
  @Override
  public int setMemberListVersion(final String orgCode, final long version) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMemberListVersion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, version);
    _argIndex = 2;
    if (orgCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgCode);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetMemberListVersion.release(_stmt);
    }
  }

  /**
   * Same pattern for external_contact_list_version, returning the changed row count.
   */
  @Override
  public int setExternalContactListVersion(final String orgCode, final long version) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetExternalContactListVersion.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, version);
    _argIndex = 2;
    if (orgCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgCode);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetExternalContactListVersion.release(_stmt);
    }
  }

  /**
   * Stores the flag as 1 or 0 and returns the changed row count.
   */
  @Override
  public int setOrgMemberListInitial(final String orgCode, final boolean initial) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetOrgMemberListInitial.acquire();
    int _argIndex = 1;
    final int _tmp = initial ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (orgCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgCode);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetOrgMemberListInitial.release(_stmt);
    }
  }

  /**
   * Sets status -1 on the org and returns the changed row count. The row stays in the table, so
   * getOrgByCode still finds it while the status-filtered queries no longer do.
   */
  @Override
  public int markOrgDeleted(final String orgCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkOrgDeleted.acquire();
    int _argIndex = 1;
    if (orgCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgCode);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkOrgDeleted.release(_stmt);
    }
  }

  /**
   * Sets status 3 on the org and discards the changed row count.
   */
  @Override
  public void markOrgArchived(final String orgCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkOrgArchived.acquire();
    int _argIndex = 1;
    if (orgCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkOrgArchived.release(_stmt);
    }
  }

  /**
   * Emits the org's code, names and logo together with the given user's member id, role and join
   * time. It emits null when the org is absent or its status is not strictly between 0 and 3.
   * Because uid sits in the LEFT JOIN's ON clause, an active org with no member row for uid still
   * yields a row, with NULL member columns.
   */
  @Override
  public LiveData<OrgMemberJoinUserEntity> observeOrgMemberJoinUser(final String orgCode,
      final String uid) {
    final String _sql = "SELECT org_info.org_code, org_info.org_name, org_info.short_name, org_info.logo_url, org_member_info.user_id, org_member_info.role, org_member_info.create_time FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE org_info.org_code = ? AND org_info.status > 0 AND org_info.status < 3";
    // Acquires a pooled query object sized for two arguments; finalize below returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Binding follows the SQL order, not the parameter order: uid fills the ON-clause placeholder
    // at 1 and orgCode the WHERE placeholder at 2.
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    _argIndex = 2;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    // createLiveData reruns the callable on a background executor while the LiveData is observed
    // and either listed table is invalidated. The false argument means the callable runs outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info","org_member_info"}, false, new Callable<OrgMemberJoinUserEntity>() {
      @Override
      public OrgMemberJoinUserEntity call() throws Exception {
        // Runs the query without copying the cursor and without a cancellation signal. The cursor
        // is closed in the finally block on every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OrgMemberJoinUserEntity _result;
          // Only the first row is read, and with no row the LiveData emits null.
          if(_cursor.moveToFirst()) {
            _result = new OrgMemberJoinUserEntity();
            final String _tmpOrgCode;
            // Columns are read by position 0 to 6, in the order of the SELECT list, so reordering
            // that list shifts every index below.
            if (_cursor.isNull(0)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(0);
            }
            _result.setOrgCode(_tmpOrgCode);
            final String _tmpOrgName;
            if (_cursor.isNull(1)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(1);
            }
            _result.setOrgName(_tmpOrgName);
            final String _tmpOrgShortName;
            if (_cursor.isNull(2)) {
              _tmpOrgShortName = null;
            } else {
              _tmpOrgShortName = _cursor.getString(2);
            }
            _result.setOrgShortName(_tmpOrgShortName);
            final String _tmpOrgLogo;
            if (_cursor.isNull(3)) {
              _tmpOrgLogo = null;
            } else {
              _tmpOrgLogo = _cursor.getString(3);
            }
            _result.setOrgLogo(_tmpOrgLogo);
            // A null member user id at position 4 is how a caller tells a non-member from a
            // member.
            final String _tmpOrgMemberUid;
            if (_cursor.isNull(4)) {
              _tmpOrgMemberUid = null;
            } else {
              _tmpOrgMemberUid = _cursor.getString(4);
            }
            _result.setOrgMemberUid(_tmpOrgMemberUid);
            // Role and join time come from the left-joined member row and are read without an
            // isNull check. For a non-member they hold whatever the cursor yields for NULL, so
            // check the member user id above first.
            final int _tmpOrgMemberRole;
            _tmpOrgMemberRole = _cursor.getInt(5);
            _result.setOrgMemberRole(_tmpOrgMemberRole);
            final long _tmpMemberJoinTime;
            _tmpMemberJoinTime = _cursor.getLong(6);
            _result.setMemberJoinTime(_tmpMemberJoinTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released in finalize rather than after a run because the LiveData may rerun the same query
      // on each invalidation. The pooled object is returned only when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits one user's profile merged with contact data and with the name and membership status for
   * one org, or null when no user_info_entity row has that id. The org join condition names only
   * the org code, so the same org columns appear beside any user. The member join also requires
   * the user id, so memberStatus comes from NULL when the user is not in that org.
   */
  @Override
  public LiveData<OrgMemberDetailInfo> observeMemberDetail(final String memberId,
      final String orgCode) {
    // name and alias are unqualified, so each must exist in only one of the joined tables for
    // SQLite to accept the statement.
    final String _sql = "SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name,org_member_info.status as memberStatus,user_info_entity.user_status FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code =? LEFT JOIN org_member_info ON org_member_info.org_code =? AND org_member_info.user_id = user_info_entity.user_id WHERE user_info_entity.user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // orgCode is bound twice, at 1 for the org join and at 2 for the member join, and memberId
    // fills the user_id filter at 3.
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 3;
    if (memberId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, memberId);
    }
    // Watches all four tables, so a change to the user, contact, org or member row reruns the
    // query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_info_entity","contact_user_info_entity","org_info","org_member_info"}, false, new Callable<OrgMemberDetailInfo>() {
      @Override
      public OrgMemberDetailInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OrgMemberDetailInfo _result;
          // At most one row is mapped, even when the contact join yields several rows for the
          // user.
          if(_cursor.moveToFirst()) {
            _result = new OrgMemberDetailInfo();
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
            // contact_id is read as a long without an isNull check, so without a contact row it
            // comes from NULL.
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
            // memberStatus is the alias given to org_member_info.status in the SELECT list, at
            // position 13.
            final int _tmpMemberStatus;
            _tmpMemberStatus = _cursor.getInt(13);
            _result.setMemberStatus(_tmpMemberStatus);
            // user_info_entity.user_status is the last SELECT column, at position 14.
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
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the org whose code equals the external_org_id stored for the given org, inviter and
   * external user, or null when no such contact or org exists. The subquery yields a single value,
   * and if several contact rows match, SQLite compares with the first one it returns.
   */
  @Override
  public LiveData<OrgInfoEntity> observeOrgByExternalContact(final String orgCode,
      final String externalUserId, final String inviteId) {
    final String _sql = "SELECT * FROM org_info where org_info.org_code = (SELECT external_contact_entity.external_org_id from external_contact_entity where external_contact_entity.org_code = ? AND external_contact_entity.invite_user_id = ? AND external_contact_entity.external_contact_user_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Arguments are bound in SQL order: orgCode at 1, inviteId at 2 for invite_user_id,
    // externalUserId at 3 for external_contact_user_id. This differs from the parameter order.
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (inviteId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteId);
    }
    _argIndex = 3;
    if (externalUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalUserId);
    }
    // Watches org_info and external_contact_entity, so a change to the contact's org link or to
    // the org row reruns the lookup.
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info","external_contact_entity"}, false, new Callable<OrgInfoEntity>() {
      @Override
      public OrgInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With SELECT *, columns are looked up by name once per run. getColumnIndexOrThrow
          // throws IllegalArgumentException when a name is absent from the result, so a renamed
          // column fails at the first read instead of mapping wrongly.
          final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
          final int _cursorIndexOfDepartmentMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_member_list_version");
          final int _cursorIndexOfExternalContactListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "external_contact_list_version");
          final int _cursorIndexOfDepartmentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_list_version");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfOrgOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfQrcodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri");
          final int _cursorIndexOfQrcodeUriExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri_expiration_time");
          final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
          final int _cursorIndexOfInviteCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_cod_expiration_time");
          final int _cursorIndexOfOrgApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "org_approve");
          final int _cursorIndexOfOrgMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial");
          final int _cursorIndexOfOrgDepartmentMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial");
          final OrgInfoEntity _result;
          // Maps only the first row. SELECT * has no ORDER BY, so if several rows match, the
          // chosen one is whichever SQLite returns first.
          if(_cursor.moveToFirst()) {
            _result = new OrgInfoEntity();
            final String _tmpOrgCode;
            if (_cursor.isNull(_cursorIndexOfOrgCode)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
            }
            _result.setOrgCode(_tmpOrgCode);
            final String _tmpOrgName;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            }
            _result.setOrgName(_tmpOrgName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            _result.setLogoUrl(_tmpLogoUrl);
            // member_count and the version counters are read as primitives, with no null check.
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _result.setMemberCount(_tmpMemberCount);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            _result.setVersion(_tmpVersion);
            final long _tmpMemberListVersion;
            _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
            _result.setMemberListVersion(_tmpMemberListVersion);
            final long _tmpDepartmentMemberListVersion;
            _tmpDepartmentMemberListVersion = _cursor.getLong(_cursorIndexOfDepartmentMemberListVersion);
            _result.setDepartmentMemberListVersion(_tmpDepartmentMemberListVersion);
            final long _tmpExternalContactListVersion;
            _tmpExternalContactListVersion = _cursor.getLong(_cursorIndexOfExternalContactListVersion);
            _result.setExternalContactListVersion(_tmpExternalContactListVersion);
            final long _tmpDepartmentListVersion;
            _tmpDepartmentListVersion = _cursor.getLong(_cursorIndexOfDepartmentListVersion);
            _result.setDepartmentListVersion(_tmpDepartmentListVersion);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _result.setCreateUser(_tmpCreateUser);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
            final String _tmpUpdateUser;
            if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
              _tmpUpdateUser = null;
            } else {
              _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
            }
            _result.setUpdateUser(_tmpUpdateUser);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _result.setShortName(_tmpShortName);
            final int _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            _result.setOrderNumber(_tmpOrderNumber);
            final int _tmpOrgOwner;
            _tmpOrgOwner = _cursor.getInt(_cursorIndexOfOrgOwner);
            _result.setOrgOwner(_tmpOrgOwner);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpQrcodeUri;
            if (_cursor.isNull(_cursorIndexOfQrcodeUri)) {
              _tmpQrcodeUri = null;
            } else {
              _tmpQrcodeUri = _cursor.getString(_cursorIndexOfQrcodeUri);
            }
            _result.setQrcodeUri(_tmpQrcodeUri);
            final String _tmpQrcodeUriExpirationTime;
            if (_cursor.isNull(_cursorIndexOfQrcodeUriExpirationTime)) {
              _tmpQrcodeUriExpirationTime = null;
            } else {
              _tmpQrcodeUriExpirationTime = _cursor.getString(_cursorIndexOfQrcodeUriExpirationTime);
            }
            _result.setQrcodeUriExpirationTime(_tmpQrcodeUriExpirationTime);
            final String _tmpInviteCode;
            if (_cursor.isNull(_cursorIndexOfInviteCode)) {
              _tmpInviteCode = null;
            } else {
              _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
            }
            _result.setInviteCode(_tmpInviteCode);
            final String _tmpInviteCodeExpirationTime;
            if (_cursor.isNull(_cursorIndexOfInviteCodeExpirationTime)) {
              _tmpInviteCodeExpirationTime = null;
            } else {
              _tmpInviteCodeExpirationTime = _cursor.getString(_cursorIndexOfInviteCodeExpirationTime);
            }
            _result.setInviteCodeExpirationTime(_tmpInviteCodeExpirationTime);
            final String _tmpOrgApprove;
            if (_cursor.isNull(_cursorIndexOfOrgApprove)) {
              _tmpOrgApprove = null;
            } else {
              _tmpOrgApprove = _cursor.getString(_cursorIndexOfOrgApprove);
            }
            _result.setOrgApprove(_tmpOrgApprove);
            // Flags are stored as integers and read back as true for any non-zero value.
            final boolean _tmpOrgMemberListInitial;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
            _tmpOrgMemberListInitial = _tmp != 0;
            _result.setOrgMemberListInitial(_tmpOrgMemberListInitial);
            final boolean _tmpOrgDepartmentMemberListInitial;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
            _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
            _result.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits one org by code while its status is strictly between 0 and 3, else null. A write that
   * sets status to -1 or 3 through the statements above makes it emit null on the next run.
   */
  @Override
  public LiveData<OrgInfoEntity> observeOrg(final String orgCode) {
    final String _sql = "SELECT * FROM org_info where org_info.org_code = ? AND org_info.status > 0 AND org_info.status < 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    // Watches only org_info, so member changes do not rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<OrgInfoEntity>() {
      @Override
      public OrgInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
          final int _cursorIndexOfDepartmentMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_member_list_version");
          final int _cursorIndexOfExternalContactListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "external_contact_list_version");
          final int _cursorIndexOfDepartmentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_list_version");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfOrgOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfQrcodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri");
          final int _cursorIndexOfQrcodeUriExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri_expiration_time");
          final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
          final int _cursorIndexOfInviteCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_cod_expiration_time");
          final int _cursorIndexOfOrgApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "org_approve");
          final int _cursorIndexOfOrgMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial");
          final int _cursorIndexOfOrgDepartmentMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial");
          final OrgInfoEntity _result;
          // At most one row is mapped, and an absent or filtered-out org gives null.
          if(_cursor.moveToFirst()) {
            _result = new OrgInfoEntity();
            final String _tmpOrgCode;
            if (_cursor.isNull(_cursorIndexOfOrgCode)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
            }
            _result.setOrgCode(_tmpOrgCode);
            final String _tmpOrgName;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            }
            _result.setOrgName(_tmpOrgName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            _result.setLogoUrl(_tmpLogoUrl);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _result.setMemberCount(_tmpMemberCount);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            _result.setVersion(_tmpVersion);
            final long _tmpMemberListVersion;
            _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
            _result.setMemberListVersion(_tmpMemberListVersion);
            final long _tmpDepartmentMemberListVersion;
            _tmpDepartmentMemberListVersion = _cursor.getLong(_cursorIndexOfDepartmentMemberListVersion);
            _result.setDepartmentMemberListVersion(_tmpDepartmentMemberListVersion);
            final long _tmpExternalContactListVersion;
            _tmpExternalContactListVersion = _cursor.getLong(_cursorIndexOfExternalContactListVersion);
            _result.setExternalContactListVersion(_tmpExternalContactListVersion);
            final long _tmpDepartmentListVersion;
            _tmpDepartmentListVersion = _cursor.getLong(_cursorIndexOfDepartmentListVersion);
            _result.setDepartmentListVersion(_tmpDepartmentListVersion);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _result.setCreateUser(_tmpCreateUser);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
            final String _tmpUpdateUser;
            if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
              _tmpUpdateUser = null;
            } else {
              _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
            }
            _result.setUpdateUser(_tmpUpdateUser);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _result.setDescription(_tmpDescription);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _result.setShortName(_tmpShortName);
            final int _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            _result.setOrderNumber(_tmpOrderNumber);
            final int _tmpOrgOwner;
            _tmpOrgOwner = _cursor.getInt(_cursorIndexOfOrgOwner);
            _result.setOrgOwner(_tmpOrgOwner);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpQrcodeUri;
            if (_cursor.isNull(_cursorIndexOfQrcodeUri)) {
              _tmpQrcodeUri = null;
            } else {
              _tmpQrcodeUri = _cursor.getString(_cursorIndexOfQrcodeUri);
            }
            _result.setQrcodeUri(_tmpQrcodeUri);
            final String _tmpQrcodeUriExpirationTime;
            if (_cursor.isNull(_cursorIndexOfQrcodeUriExpirationTime)) {
              _tmpQrcodeUriExpirationTime = null;
            } else {
              _tmpQrcodeUriExpirationTime = _cursor.getString(_cursorIndexOfQrcodeUriExpirationTime);
            }
            _result.setQrcodeUriExpirationTime(_tmpQrcodeUriExpirationTime);
            final String _tmpInviteCode;
            if (_cursor.isNull(_cursorIndexOfInviteCode)) {
              _tmpInviteCode = null;
            } else {
              _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
            }
            _result.setInviteCode(_tmpInviteCode);
            final String _tmpInviteCodeExpirationTime;
            if (_cursor.isNull(_cursorIndexOfInviteCodeExpirationTime)) {
              _tmpInviteCodeExpirationTime = null;
            } else {
              _tmpInviteCodeExpirationTime = _cursor.getString(_cursorIndexOfInviteCodeExpirationTime);
            }
            _result.setInviteCodeExpirationTime(_tmpInviteCodeExpirationTime);
            final String _tmpOrgApprove;
            if (_cursor.isNull(_cursorIndexOfOrgApprove)) {
              _tmpOrgApprove = null;
            } else {
              _tmpOrgApprove = _cursor.getString(_cursorIndexOfOrgApprove);
            }
            _result.setOrgApprove(_tmpOrgApprove);
            // Both list-initial flags come back as booleans from their 1-or-0 storage.
            final boolean _tmpOrgMemberListInitial;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
            _tmpOrgMemberListInitial = _tmp != 0;
            _result.setOrgMemberListInitial(_tmpOrgMemberListInitial);
            final boolean _tmpOrgDepartmentMemberListInitial;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
            _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
            _result.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every org with status 1 to 2 and org_owner 0, except the literal code, each with the
   * given user's join time and role from org_member_info. The LEFT JOIN keeps orgs the user has
   * not joined. ORDER BY create_time DESC puts the newest joins first, and because SQLite sorts
   * NULL lowest, orgs without a member row for the user come last.
   */
  @Override
  public LiveData<List<OrgInfoWithCurrentUserJoinTimeRole>> observeJoinableOrgsForUser(final String userId) {
    final String _sql = "SELECT org_info.*, org_member_info.create_time as joinTime, org_member_info.role FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE org_info.status > 0 AND org_info.status <= 2 AND org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0 ORDER BY org_member_info.create_time DESC";
    // One argument, the user id, placed in the ON clause so that it narrows the joined member rows
    // without dropping orgs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Watches both tables, so joining or leaving an org reorders the list on the next run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info","org_member_info"}, false, new Callable<List<OrgInfoWithCurrentUserJoinTimeRole>>() {
      @Override
      public List<OrgInfoWithCurrentUserJoinTimeRole> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
          final int _cursorIndexOfDepartmentMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_member_list_version");
          final int _cursorIndexOfExternalContactListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "external_contact_list_version");
          final int _cursorIndexOfDepartmentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_list_version");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfOrgOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfQrcodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri");
          final int _cursorIndexOfQrcodeUriExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri_expiration_time");
          final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
          final int _cursorIndexOfInviteCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_cod_expiration_time");
          final int _cursorIndexOfOrgApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "org_approve");
          final int _cursorIndexOfOrgMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial");
          final int _cursorIndexOfOrgDepartmentMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial");
          // joinTime is the alias of the member create_time, and role is looked up by name like
          // the org columns.
          final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          // The list is presized to the cursor's row count. An empty result yields an empty list,
          // never null.
          final List<OrgInfoWithCurrentUserJoinTimeRole> _result = new ArrayList<OrgInfoWithCurrentUserJoinTimeRole>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrgInfoWithCurrentUserJoinTimeRole _item;
            _item = new OrgInfoWithCurrentUserJoinTimeRole();
            final String _tmpOrgCode;
            if (_cursor.isNull(_cursorIndexOfOrgCode)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
            }
            _item.setOrgCode(_tmpOrgCode);
            final String _tmpOrgName;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            }
            _item.setOrgName(_tmpOrgName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            _item.setLogoUrl(_tmpLogoUrl);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item.setMemberCount(_tmpMemberCount);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            _item.setVersion(_tmpVersion);
            final long _tmpMemberListVersion;
            _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
            _item.setMemberListVersion(_tmpMemberListVersion);
            final long _tmpDepartmentMemberListVersion;
            _tmpDepartmentMemberListVersion = _cursor.getLong(_cursorIndexOfDepartmentMemberListVersion);
            _item.setDepartmentMemberListVersion(_tmpDepartmentMemberListVersion);
            final long _tmpExternalContactListVersion;
            _tmpExternalContactListVersion = _cursor.getLong(_cursorIndexOfExternalContactListVersion);
            _item.setExternalContactListVersion(_tmpExternalContactListVersion);
            final long _tmpDepartmentListVersion;
            _tmpDepartmentListVersion = _cursor.getLong(_cursorIndexOfDepartmentListVersion);
            _item.setDepartmentListVersion(_tmpDepartmentListVersion);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _item.setCreateUser(_tmpCreateUser);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUpdateUser;
            if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
              _tmpUpdateUser = null;
            } else {
              _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
            }
            _item.setUpdateUser(_tmpUpdateUser);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _item.setShortName(_tmpShortName);
            final int _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            _item.setOrderNumber(_tmpOrderNumber);
            final int _tmpOrgOwner;
            _tmpOrgOwner = _cursor.getInt(_cursorIndexOfOrgOwner);
            _item.setOrgOwner(_tmpOrgOwner);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpQrcodeUri;
            if (_cursor.isNull(_cursorIndexOfQrcodeUri)) {
              _tmpQrcodeUri = null;
            } else {
              _tmpQrcodeUri = _cursor.getString(_cursorIndexOfQrcodeUri);
            }
            _item.setQrcodeUri(_tmpQrcodeUri);
            final String _tmpQrcodeUriExpirationTime;
            if (_cursor.isNull(_cursorIndexOfQrcodeUriExpirationTime)) {
              _tmpQrcodeUriExpirationTime = null;
            } else {
              _tmpQrcodeUriExpirationTime = _cursor.getString(_cursorIndexOfQrcodeUriExpirationTime);
            }
            _item.setQrcodeUriExpirationTime(_tmpQrcodeUriExpirationTime);
            final String _tmpInviteCode;
            if (_cursor.isNull(_cursorIndexOfInviteCode)) {
              _tmpInviteCode = null;
            } else {
              _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
            }
            _item.setInviteCode(_tmpInviteCode);
            final String _tmpInviteCodeExpirationTime;
            if (_cursor.isNull(_cursorIndexOfInviteCodeExpirationTime)) {
              _tmpInviteCodeExpirationTime = null;
            } else {
              _tmpInviteCodeExpirationTime = _cursor.getString(_cursorIndexOfInviteCodeExpirationTime);
            }
            _item.setInviteCodeExpirationTime(_tmpInviteCodeExpirationTime);
            final String _tmpOrgApprove;
            if (_cursor.isNull(_cursorIndexOfOrgApprove)) {
              _tmpOrgApprove = null;
            } else {
              _tmpOrgApprove = _cursor.getString(_cursorIndexOfOrgApprove);
            }
            _item.setOrgApprove(_tmpOrgApprove);
            final boolean _tmpOrgMemberListInitial;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
            _tmpOrgMemberListInitial = _tmp != 0;
            _item.setOrgMemberListInitial(_tmpOrgMemberListInitial);
            final boolean _tmpOrgDepartmentMemberListInitial;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
            _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
            _item.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
            // Join time and role are read without an isNull check, so for orgs the user has not
            // joined they come from NULL columns.
            final long _tmpJoinTime;
            _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
            _item.setJoinTime(_tmpJoinTime);
            final int _tmpRole;
            _tmpRole = _cursor.getInt(_cursorIndexOfRole);
            _item.setRole(_tmpRole);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits every org whose code is not the literal, whose org_owner is 0 and whose status is 1 to
   * 2. The order is whatever SQLite returns, since there is no ORDER BY.
   */
  @Override
  public LiveData<List<OrgInfoEntity>> observeVisibleOrgs() {
    final String _sql = "SELECT * FROM org_info WHERE org_code <> 'RAUC9MVR' AND org_owner = 0 AND org_info.status > 0 AND org_info.status <= 2";
    // Takes zero arguments, but the pooled query is still acquired so that finalize can release
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<List<OrgInfoEntity>>() {
      @Override
      public List<OrgInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
          final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
          final int _cursorIndexOfDepartmentMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_member_list_version");
          final int _cursorIndexOfExternalContactListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "external_contact_list_version");
          final int _cursorIndexOfDepartmentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_list_version");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
          final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
          final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
          final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
          final int _cursorIndexOfOrgOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfQrcodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri");
          final int _cursorIndexOfQrcodeUriExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri_expiration_time");
          final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
          final int _cursorIndexOfInviteCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_cod_expiration_time");
          final int _cursorIndexOfOrgApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "org_approve");
          final int _cursorIndexOfOrgMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial");
          final int _cursorIndexOfOrgDepartmentMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial");
          // Presized list; rows are appended in cursor order.
          final List<OrgInfoEntity> _result = new ArrayList<OrgInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrgInfoEntity _item;
            _item = new OrgInfoEntity();
            final String _tmpOrgCode;
            if (_cursor.isNull(_cursorIndexOfOrgCode)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
            }
            _item.setOrgCode(_tmpOrgCode);
            final String _tmpOrgName;
            if (_cursor.isNull(_cursorIndexOfOrgName)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
            }
            _item.setOrgName(_tmpOrgName);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            _item.setLogoUrl(_tmpLogoUrl);
            final int _tmpMemberCount;
            _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
            _item.setMemberCount(_tmpMemberCount);
            final long _tmpVersion;
            _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            _item.setVersion(_tmpVersion);
            final long _tmpMemberListVersion;
            _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
            _item.setMemberListVersion(_tmpMemberListVersion);
            final long _tmpDepartmentMemberListVersion;
            _tmpDepartmentMemberListVersion = _cursor.getLong(_cursorIndexOfDepartmentMemberListVersion);
            _item.setDepartmentMemberListVersion(_tmpDepartmentMemberListVersion);
            final long _tmpExternalContactListVersion;
            _tmpExternalContactListVersion = _cursor.getLong(_cursorIndexOfExternalContactListVersion);
            _item.setExternalContactListVersion(_tmpExternalContactListVersion);
            final long _tmpDepartmentListVersion;
            _tmpDepartmentListVersion = _cursor.getLong(_cursorIndexOfDepartmentListVersion);
            _item.setDepartmentListVersion(_tmpDepartmentListVersion);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpCreateUser;
            if (_cursor.isNull(_cursorIndexOfCreateUser)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
            }
            _item.setCreateUser(_tmpCreateUser);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUpdateUser;
            if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
              _tmpUpdateUser = null;
            } else {
              _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
            }
            _item.setUpdateUser(_tmpUpdateUser);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            _item.setDescription(_tmpDescription);
            final String _tmpShortName;
            if (_cursor.isNull(_cursorIndexOfShortName)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
            }
            _item.setShortName(_tmpShortName);
            final int _tmpOrderNumber;
            _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
            _item.setOrderNumber(_tmpOrderNumber);
            final int _tmpOrgOwner;
            _tmpOrgOwner = _cursor.getInt(_cursorIndexOfOrgOwner);
            _item.setOrgOwner(_tmpOrgOwner);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpQrcodeUri;
            if (_cursor.isNull(_cursorIndexOfQrcodeUri)) {
              _tmpQrcodeUri = null;
            } else {
              _tmpQrcodeUri = _cursor.getString(_cursorIndexOfQrcodeUri);
            }
            _item.setQrcodeUri(_tmpQrcodeUri);
            final String _tmpQrcodeUriExpirationTime;
            if (_cursor.isNull(_cursorIndexOfQrcodeUriExpirationTime)) {
              _tmpQrcodeUriExpirationTime = null;
            } else {
              _tmpQrcodeUriExpirationTime = _cursor.getString(_cursorIndexOfQrcodeUriExpirationTime);
            }
            _item.setQrcodeUriExpirationTime(_tmpQrcodeUriExpirationTime);
            final String _tmpInviteCode;
            if (_cursor.isNull(_cursorIndexOfInviteCode)) {
              _tmpInviteCode = null;
            } else {
              _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
            }
            _item.setInviteCode(_tmpInviteCode);
            final String _tmpInviteCodeExpirationTime;
            if (_cursor.isNull(_cursorIndexOfInviteCodeExpirationTime)) {
              _tmpInviteCodeExpirationTime = null;
            } else {
              _tmpInviteCodeExpirationTime = _cursor.getString(_cursorIndexOfInviteCodeExpirationTime);
            }
            _item.setInviteCodeExpirationTime(_tmpInviteCodeExpirationTime);
            final String _tmpOrgApprove;
            if (_cursor.isNull(_cursorIndexOfOrgApprove)) {
              _tmpOrgApprove = null;
            } else {
              _tmpOrgApprove = _cursor.getString(_cursorIndexOfOrgApprove);
            }
            _item.setOrgApprove(_tmpOrgApprove);
            final boolean _tmpOrgMemberListInitial;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
            _tmpOrgMemberListInitial = _tmp != 0;
            _item.setOrgMemberListInitial(_tmpOrgMemberListInitial);
            final boolean _tmpOrgDepartmentMemberListInitial;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
            _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
            _item.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the version of one org as a boxed Long. It is null both when the row is absent and when
   * its version is NULL, so a caller can tell "not stored" from a stored 0. No status filter
   * applies.
   */
  @Override
  public LiveData<Long> observeOrgVersion(final String orgCode) {
    final String _sql = "SELECT version FROM org_info where org_info.org_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // Reads the single column at position 0 of the first row.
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
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits member_list_version of one org, or null when the row is absent or the value is NULL. The
   * synchronous getMemberListVersion returns 0 in that case instead.
   */
  @Override
  public LiveData<Long> observeMemberListVersion(final String orgCode) {
    final String _sql = "SELECT org_info.member_list_version FROM org_info where org_info.org_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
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
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the user ids of one org's members whose status is 1 to 2. A NULL user_id becomes a null
   * element.
   */
  @Override
  public LiveData<List<String>> observeMemberUserIds(final String orgCode) {
    final String _sql = "SELECT user_id FROM org_member_info WHERE org_code = ? AND org_member_info.status > 0 AND org_member_info.status < 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    // Watches only org_member_info, so a change to an org's status does not rerun it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_member_info"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the org with that code if its status is strictly between 0 and 3, else null. It runs
   * on the caller's thread, after assertNotSuspendingTransaction guards against blocking inside a
   * suspending transaction. The finally block closes the cursor and returns the pooled query.
   */
  @Override
  public OrgInfoEntity getActiveOrg(final String orgCode) {
    final String _sql = "SELECT * FROM org_info where (org_info.org_code = ? AND status > 0 AND status < 3)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name because of SELECT *, once, before the row is read.
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
      final int _cursorIndexOfDepartmentMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_member_list_version");
      final int _cursorIndexOfExternalContactListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "external_contact_list_version");
      final int _cursorIndexOfDepartmentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_list_version");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrgOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQrcodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri");
      final int _cursorIndexOfQrcodeUriExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri_expiration_time");
      final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
      final int _cursorIndexOfInviteCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_cod_expiration_time");
      final int _cursorIndexOfOrgApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "org_approve");
      final int _cursorIndexOfOrgMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial");
      final int _cursorIndexOfOrgDepartmentMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial");
      final OrgInfoEntity _result;
      // At most one row is mapped, field by field from the cursor.
      if(_cursor.moveToFirst()) {
        _result = new OrgInfoEntity();
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        _result.setOrgName(_tmpOrgName);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _result.setLogoUrl(_tmpLogoUrl);
        final int _tmpMemberCount;
        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
        _result.setMemberCount(_tmpMemberCount);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final long _tmpMemberListVersion;
        _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
        _result.setMemberListVersion(_tmpMemberListVersion);
        final long _tmpDepartmentMemberListVersion;
        _tmpDepartmentMemberListVersion = _cursor.getLong(_cursorIndexOfDepartmentMemberListVersion);
        _result.setDepartmentMemberListVersion(_tmpDepartmentMemberListVersion);
        final long _tmpExternalContactListVersion;
        _tmpExternalContactListVersion = _cursor.getLong(_cursorIndexOfExternalContactListVersion);
        _result.setExternalContactListVersion(_tmpExternalContactListVersion);
        final long _tmpDepartmentListVersion;
        _tmpDepartmentListVersion = _cursor.getLong(_cursorIndexOfDepartmentListVersion);
        _result.setDepartmentListVersion(_tmpDepartmentListVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _result.setCreateUser(_tmpCreateUser);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        }
        _result.setUpdateUser(_tmpUpdateUser);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _result.setShortName(_tmpShortName);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        _result.setOrderNumber(_tmpOrderNumber);
        final int _tmpOrgOwner;
        _tmpOrgOwner = _cursor.getInt(_cursorIndexOfOrgOwner);
        _result.setOrgOwner(_tmpOrgOwner);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpQrcodeUri;
        if (_cursor.isNull(_cursorIndexOfQrcodeUri)) {
          _tmpQrcodeUri = null;
        } else {
          _tmpQrcodeUri = _cursor.getString(_cursorIndexOfQrcodeUri);
        }
        _result.setQrcodeUri(_tmpQrcodeUri);
        final String _tmpQrcodeUriExpirationTime;
        if (_cursor.isNull(_cursorIndexOfQrcodeUriExpirationTime)) {
          _tmpQrcodeUriExpirationTime = null;
        } else {
          _tmpQrcodeUriExpirationTime = _cursor.getString(_cursorIndexOfQrcodeUriExpirationTime);
        }
        _result.setQrcodeUriExpirationTime(_tmpQrcodeUriExpirationTime);
        final String _tmpInviteCode;
        if (_cursor.isNull(_cursorIndexOfInviteCode)) {
          _tmpInviteCode = null;
        } else {
          _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
        }
        _result.setInviteCode(_tmpInviteCode);
        final String _tmpInviteCodeExpirationTime;
        if (_cursor.isNull(_cursorIndexOfInviteCodeExpirationTime)) {
          _tmpInviteCodeExpirationTime = null;
        } else {
          _tmpInviteCodeExpirationTime = _cursor.getString(_cursorIndexOfInviteCodeExpirationTime);
        }
        _result.setInviteCodeExpirationTime(_tmpInviteCodeExpirationTime);
        final String _tmpOrgApprove;
        if (_cursor.isNull(_cursorIndexOfOrgApprove)) {
          _tmpOrgApprove = null;
        } else {
          _tmpOrgApprove = _cursor.getString(_cursorIndexOfOrgApprove);
        }
        _result.setOrgApprove(_tmpOrgApprove);
        final boolean _tmpOrgMemberListInitial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
        _tmpOrgMemberListInitial = _tmp != 0;
        _result.setOrgMemberListInitial(_tmpOrgMemberListInitial);
        final boolean _tmpOrgDepartmentMemberListInitial;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
        _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
        _result.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query; both run even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the org with that code whatever its status, so rows written with status -1 or 3 are
   * still found. Returns null when no row is stored.
   */
  @Override
  public OrgInfoEntity getOrgByCode(final String orgCode) {
    final String _sql = "SELECT * FROM org_info where org_info.org_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
      final int _cursorIndexOfDepartmentMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_member_list_version");
      final int _cursorIndexOfExternalContactListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "external_contact_list_version");
      final int _cursorIndexOfDepartmentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_list_version");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrgOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQrcodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri");
      final int _cursorIndexOfQrcodeUriExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri_expiration_time");
      final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
      final int _cursorIndexOfInviteCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_cod_expiration_time");
      final int _cursorIndexOfOrgApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "org_approve");
      final int _cursorIndexOfOrgMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial");
      final int _cursorIndexOfOrgDepartmentMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial");
      final OrgInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new OrgInfoEntity();
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        _result.setOrgName(_tmpOrgName);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _result.setLogoUrl(_tmpLogoUrl);
        final int _tmpMemberCount;
        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
        _result.setMemberCount(_tmpMemberCount);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _result.setVersion(_tmpVersion);
        final long _tmpMemberListVersion;
        _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
        _result.setMemberListVersion(_tmpMemberListVersion);
        final long _tmpDepartmentMemberListVersion;
        _tmpDepartmentMemberListVersion = _cursor.getLong(_cursorIndexOfDepartmentMemberListVersion);
        _result.setDepartmentMemberListVersion(_tmpDepartmentMemberListVersion);
        final long _tmpExternalContactListVersion;
        _tmpExternalContactListVersion = _cursor.getLong(_cursorIndexOfExternalContactListVersion);
        _result.setExternalContactListVersion(_tmpExternalContactListVersion);
        final long _tmpDepartmentListVersion;
        _tmpDepartmentListVersion = _cursor.getLong(_cursorIndexOfDepartmentListVersion);
        _result.setDepartmentListVersion(_tmpDepartmentListVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _result.setCreateUser(_tmpCreateUser);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        }
        _result.setUpdateUser(_tmpUpdateUser);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _result.setDescription(_tmpDescription);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _result.setShortName(_tmpShortName);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        _result.setOrderNumber(_tmpOrderNumber);
        final int _tmpOrgOwner;
        _tmpOrgOwner = _cursor.getInt(_cursorIndexOfOrgOwner);
        _result.setOrgOwner(_tmpOrgOwner);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpQrcodeUri;
        if (_cursor.isNull(_cursorIndexOfQrcodeUri)) {
          _tmpQrcodeUri = null;
        } else {
          _tmpQrcodeUri = _cursor.getString(_cursorIndexOfQrcodeUri);
        }
        _result.setQrcodeUri(_tmpQrcodeUri);
        final String _tmpQrcodeUriExpirationTime;
        if (_cursor.isNull(_cursorIndexOfQrcodeUriExpirationTime)) {
          _tmpQrcodeUriExpirationTime = null;
        } else {
          _tmpQrcodeUriExpirationTime = _cursor.getString(_cursorIndexOfQrcodeUriExpirationTime);
        }
        _result.setQrcodeUriExpirationTime(_tmpQrcodeUriExpirationTime);
        final String _tmpInviteCode;
        if (_cursor.isNull(_cursorIndexOfInviteCode)) {
          _tmpInviteCode = null;
        } else {
          _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
        }
        _result.setInviteCode(_tmpInviteCode);
        final String _tmpInviteCodeExpirationTime;
        if (_cursor.isNull(_cursorIndexOfInviteCodeExpirationTime)) {
          _tmpInviteCodeExpirationTime = null;
        } else {
          _tmpInviteCodeExpirationTime = _cursor.getString(_cursorIndexOfInviteCodeExpirationTime);
        }
        _result.setInviteCodeExpirationTime(_tmpInviteCodeExpirationTime);
        final String _tmpOrgApprove;
        if (_cursor.isNull(_cursorIndexOfOrgApprove)) {
          _tmpOrgApprove = null;
        } else {
          _tmpOrgApprove = _cursor.getString(_cursorIndexOfOrgApprove);
        }
        _result.setOrgApprove(_tmpOrgApprove);
        final boolean _tmpOrgMemberListInitial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
        _tmpOrgMemberListInitial = _tmp != 0;
        _result.setOrgMemberListInitial(_tmpOrgMemberListInitial);
        final boolean _tmpOrgDepartmentMemberListInitial;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
        _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
        _result.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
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
   * Returns the orgs whose codes appear in the list, using one placeholder per code. For example,
   * [o1, o2] gives "SELECT * FROM org_info WHERE org_code IN (?,?)" with o1 at 1 and o2 at 2. The
   * result follows SQLite's order, not the input order; a duplicated code still yields each row
   * once, and codes not stored are simply absent.
   */
  @Override
  public List<OrgInfoEntity> getOrgsByCodes(final List<String> orgIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM org_info WHERE org_code IN (");
    final int _inputSize = orgIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is sized to the code count so every placeholder has a slot.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Codes take indexes 1, 2 and so on in list order. A null code binds NULL and matches nothing.
    for (String _item : orgIds) {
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
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
      final int _cursorIndexOfDepartmentMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_member_list_version");
      final int _cursorIndexOfExternalContactListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "external_contact_list_version");
      final int _cursorIndexOfDepartmentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_list_version");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrgOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQrcodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri");
      final int _cursorIndexOfQrcodeUriExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri_expiration_time");
      final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
      final int _cursorIndexOfInviteCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_cod_expiration_time");
      final int _cursorIndexOfOrgApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "org_approve");
      final int _cursorIndexOfOrgMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial");
      final int _cursorIndexOfOrgDepartmentMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial");
      // No status filter applies, so deleted and archived orgs are returned too.
      final List<OrgInfoEntity> _result = new ArrayList<OrgInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrgInfoEntity _item_1;
        _item_1 = new OrgInfoEntity();
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _item_1.setOrgCode(_tmpOrgCode);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        _item_1.setOrgName(_tmpOrgName);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item_1.setLogoUrl(_tmpLogoUrl);
        final int _tmpMemberCount;
        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
        _item_1.setMemberCount(_tmpMemberCount);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item_1.setVersion(_tmpVersion);
        final long _tmpMemberListVersion;
        _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
        _item_1.setMemberListVersion(_tmpMemberListVersion);
        final long _tmpDepartmentMemberListVersion;
        _tmpDepartmentMemberListVersion = _cursor.getLong(_cursorIndexOfDepartmentMemberListVersion);
        _item_1.setDepartmentMemberListVersion(_tmpDepartmentMemberListVersion);
        final long _tmpExternalContactListVersion;
        _tmpExternalContactListVersion = _cursor.getLong(_cursorIndexOfExternalContactListVersion);
        _item_1.setExternalContactListVersion(_tmpExternalContactListVersion);
        final long _tmpDepartmentListVersion;
        _tmpDepartmentListVersion = _cursor.getLong(_cursorIndexOfDepartmentListVersion);
        _item_1.setDepartmentListVersion(_tmpDepartmentListVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreateTime(_tmpCreateTime);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _item_1.setCreateUser(_tmpCreateUser);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item_1.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        }
        _item_1.setUpdateUser(_tmpUpdateUser);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item_1.setDescription(_tmpDescription);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item_1.setShortName(_tmpShortName);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        _item_1.setOrderNumber(_tmpOrderNumber);
        final int _tmpOrgOwner;
        _tmpOrgOwner = _cursor.getInt(_cursorIndexOfOrgOwner);
        _item_1.setOrgOwner(_tmpOrgOwner);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item_1.setStatus(_tmpStatus);
        final String _tmpQrcodeUri;
        if (_cursor.isNull(_cursorIndexOfQrcodeUri)) {
          _tmpQrcodeUri = null;
        } else {
          _tmpQrcodeUri = _cursor.getString(_cursorIndexOfQrcodeUri);
        }
        _item_1.setQrcodeUri(_tmpQrcodeUri);
        final String _tmpQrcodeUriExpirationTime;
        if (_cursor.isNull(_cursorIndexOfQrcodeUriExpirationTime)) {
          _tmpQrcodeUriExpirationTime = null;
        } else {
          _tmpQrcodeUriExpirationTime = _cursor.getString(_cursorIndexOfQrcodeUriExpirationTime);
        }
        _item_1.setQrcodeUriExpirationTime(_tmpQrcodeUriExpirationTime);
        final String _tmpInviteCode;
        if (_cursor.isNull(_cursorIndexOfInviteCode)) {
          _tmpInviteCode = null;
        } else {
          _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
        }
        _item_1.setInviteCode(_tmpInviteCode);
        final String _tmpInviteCodeExpirationTime;
        if (_cursor.isNull(_cursorIndexOfInviteCodeExpirationTime)) {
          _tmpInviteCodeExpirationTime = null;
        } else {
          _tmpInviteCodeExpirationTime = _cursor.getString(_cursorIndexOfInviteCodeExpirationTime);
        }
        _item_1.setInviteCodeExpirationTime(_tmpInviteCodeExpirationTime);
        final String _tmpOrgApprove;
        if (_cursor.isNull(_cursorIndexOfOrgApprove)) {
          _tmpOrgApprove = null;
        } else {
          _tmpOrgApprove = _cursor.getString(_cursorIndexOfOrgApprove);
        }
        _item_1.setOrgApprove(_tmpOrgApprove);
        final boolean _tmpOrgMemberListInitial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
        _tmpOrgMemberListInitial = _tmp != 0;
        _item_1.setOrgMemberListInitial(_tmpOrgMemberListInitial);
        final boolean _tmpOrgDepartmentMemberListInitial;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
        _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
        _item_1.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the member row for the org and user while the member's status is 1 to 2, else null.
   * orgId binds the first placeholder and uid the second, matching the SQL.
   */
  @Override
  public OrgMemberInfoEntity getOrgMember(final String orgId, final String uid) {
    final String _sql = "SELECT * from org_member_info WHERE org_member_info.org_code =? AND org_member_info.user_id = ? AND org_member_info.status > 0 AND org_member_info.status < 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    _argIndex = 2;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All 14 member columns are resolved by name from SELECT *.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "join_type");
      final int _cursorIndexOfInviteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_user");
      final int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
      final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_status");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
      final OrgMemberInfoEntity _result;
      // Only the first matching row is mapped.
      if(_cursor.moveToFirst()) {
        _result = new OrgMemberInfoEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        _result.setMemberId(_tmpMemberId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        _result.setRole(_tmpRole);
        final int _tmpJoinType;
        _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
        _result.setJoinType(_tmpJoinType);
        final String _tmpInviteUser;
        if (_cursor.isNull(_cursorIndexOfInviteUser)) {
          _tmpInviteUser = null;
        } else {
          _tmpInviteUser = _cursor.getString(_cursorIndexOfInviteUser);
        }
        _result.setInviteUser(_tmpInviteUser);
        final long _tmpActivationTime;
        _tmpActivationTime = _cursor.getLong(_cursorIndexOfActivationTime);
        _result.setActivationTime(_tmpActivationTime);
        final int _tmpActivationStatus;
        _tmpActivationStatus = _cursor.getInt(_cursorIndexOfActivationStatus);
        _result.setActivationStatus(_tmpActivationStatus);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _result.setSyncTime(_tmpSyncTime);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _result.setCreateUser(_tmpCreateUser);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        }
        _result.setUpdateUser(_tmpUpdateUser);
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
   * Applies the same filter as getOrgMember with the arguments in the other order. The SQL names
   * user_id first, so userId binds at 1 and orgCode at 2.
   */
  @Override
  public OrgMemberInfoEntity getOrgMemberByUser(final String orgCode, final String userId) {
    final String _sql = "SELECT * FROM org_member_info WHERE  org_member_info.user_id = ? AND org_member_info.org_code = ? AND org_member_info.status > 0 AND org_member_info.status < 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "join_type");
      final int _cursorIndexOfInviteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_user");
      final int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
      final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_status");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
      final OrgMemberInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new OrgMemberInfoEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        _result.setMemberId(_tmpMemberId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        _result.setRole(_tmpRole);
        final int _tmpJoinType;
        _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
        _result.setJoinType(_tmpJoinType);
        final String _tmpInviteUser;
        if (_cursor.isNull(_cursorIndexOfInviteUser)) {
          _tmpInviteUser = null;
        } else {
          _tmpInviteUser = _cursor.getString(_cursorIndexOfInviteUser);
        }
        _result.setInviteUser(_tmpInviteUser);
        final long _tmpActivationTime;
        _tmpActivationTime = _cursor.getLong(_cursorIndexOfActivationTime);
        _result.setActivationTime(_tmpActivationTime);
        final int _tmpActivationStatus;
        _tmpActivationStatus = _cursor.getInt(_cursorIndexOfActivationStatus);
        _result.setActivationStatus(_tmpActivationStatus);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _result.setSyncTime(_tmpSyncTime);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _result.setCreateUser(_tmpCreateUser);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        }
        _result.setUpdateUser(_tmpUpdateUser);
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
   * Returns the first active member of the org whose role is 30, or null. This gives the same
   * result as getMemberByRole with role 30.
   */
  @Override
  public OrgMemberInfoEntity getAdminMember(final String orgId) {
    final String _sql = "SELECT * FROM org_member_info WHERE org_member_info.org_code = ? AND org_member_info.role = 30 AND org_member_info.status > 0 AND org_member_info.status < 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "join_type");
      final int _cursorIndexOfInviteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_user");
      final int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
      final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_status");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
      final OrgMemberInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new OrgMemberInfoEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        _result.setMemberId(_tmpMemberId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        _result.setRole(_tmpRole);
        final int _tmpJoinType;
        _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
        _result.setJoinType(_tmpJoinType);
        final String _tmpInviteUser;
        if (_cursor.isNull(_cursorIndexOfInviteUser)) {
          _tmpInviteUser = null;
        } else {
          _tmpInviteUser = _cursor.getString(_cursorIndexOfInviteUser);
        }
        _result.setInviteUser(_tmpInviteUser);
        final long _tmpActivationTime;
        _tmpActivationTime = _cursor.getLong(_cursorIndexOfActivationTime);
        _result.setActivationTime(_tmpActivationTime);
        final int _tmpActivationStatus;
        _tmpActivationStatus = _cursor.getInt(_cursorIndexOfActivationStatus);
        _result.setActivationStatus(_tmpActivationStatus);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _result.setSyncTime(_tmpSyncTime);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _result.setCreateUser(_tmpCreateUser);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        }
        _result.setUpdateUser(_tmpUpdateUser);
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
   * Returns the first member of the org with the given role and status 1 to 2, or null. With
   * several such members, which one comes back is not fixed, since there is no ORDER BY.
   */
  @Override
  public OrgMemberInfoEntity getMemberByRole(final String orgId, final int role) {
    final String _sql = "SELECT * FROM org_member_info WHERE org_member_info.org_code = ? AND org_member_info.role = ? AND org_member_info.status > 0 AND org_member_info.status < 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    _argIndex = 2;
    // role is bound as a long at index 2.
    _statement.bindLong(_argIndex, role);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
      final int _cursorIndexOfMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_id");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "join_type");
      final int _cursorIndexOfInviteUser = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_user");
      final int _cursorIndexOfActivationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_time");
      final int _cursorIndexOfActivationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "activation_status");
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sync_time");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
      final OrgMemberInfoEntity _result;
      if(_cursor.moveToFirst()) {
        _result = new OrgMemberInfoEntity();
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        _result.setUserId(_tmpUserId);
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpMemberId;
        if (_cursor.isNull(_cursorIndexOfMemberId)) {
          _tmpMemberId = null;
        } else {
          _tmpMemberId = _cursor.getString(_cursorIndexOfMemberId);
        }
        _result.setMemberId(_tmpMemberId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        _result.setRole(_tmpRole);
        final int _tmpJoinType;
        _tmpJoinType = _cursor.getInt(_cursorIndexOfJoinType);
        _result.setJoinType(_tmpJoinType);
        final String _tmpInviteUser;
        if (_cursor.isNull(_cursorIndexOfInviteUser)) {
          _tmpInviteUser = null;
        } else {
          _tmpInviteUser = _cursor.getString(_cursorIndexOfInviteUser);
        }
        _result.setInviteUser(_tmpInviteUser);
        final long _tmpActivationTime;
        _tmpActivationTime = _cursor.getLong(_cursorIndexOfActivationTime);
        _result.setActivationTime(_tmpActivationTime);
        final int _tmpActivationStatus;
        _tmpActivationStatus = _cursor.getInt(_cursorIndexOfActivationStatus);
        _result.setActivationStatus(_tmpActivationStatus);
        final long _tmpSyncTime;
        _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        _result.setSyncTime(_tmpSyncTime);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _result.setCreateUser(_tmpCreateUser);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        }
        _result.setUpdateUser(_tmpUpdateUser);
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
   * Returns the codes of all orgs with org_owner 0 and status 1 to 2, except the literal code.
   * These are the rows observeVisibleOrgs emits, but read once and reduced to their codes.
   */
  @Override
  public List<String> getVisibleOrgCodes() {
    final String _sql = "SELECT org_info.org_code FROM org_info WHERE (org_code <> 'RAUC9MVR' AND org_owner = 0 AND status > 0 AND status < 3)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
   * Returns member_list_version for one org as a primitive, or 0 when no row is stored. The column
   * is read with getLong without an isNull check.
   */
  @Override
  public long getMemberListVersion(final String orgId) {
    final String _sql = "SELECT org_info.member_list_version FROM org_info where org_info.org_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns external_contact_list_version the same way, giving 0 when the org is not stored.
   */
  @Override
  public long getExternalContactListVersion(final String orgId) {
    final String _sql = "SELECT org_info.external_contact_list_version FROM org_info where org_info.org_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the visible orgs ordered by the given user's join time, ascending. Because SQLite
   * sorts NULL lowest, orgs the user has not joined come first. The joined member row only drives
   * the ordering, and the SELECT lists org_info columns alone.
   */
  @Override
  public List<OrgInfoEntity> getOrgsOrderedByJoinTime(final String userId) {
    final String _sql = "SELECT org_info.* FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE (org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0 AND org_info.status > 0 AND org_info.status < 3) ORDER BY org_member_info.create_time";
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
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
      final int _cursorIndexOfDepartmentMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_member_list_version");
      final int _cursorIndexOfExternalContactListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "external_contact_list_version");
      final int _cursorIndexOfDepartmentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_list_version");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrgOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQrcodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri");
      final int _cursorIndexOfQrcodeUriExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri_expiration_time");
      final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
      final int _cursorIndexOfInviteCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_cod_expiration_time");
      final int _cursorIndexOfOrgApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "org_approve");
      final int _cursorIndexOfOrgMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial");
      final int _cursorIndexOfOrgDepartmentMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial");
      final int _cursorIndexOfOrgCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
      final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
      final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUpdateUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
      final List<OrgInfoEntity> _result = new ArrayList<OrgInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrgInfoEntity _item;
        _item = new OrgInfoEntity();
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _item.setOrgCode(_tmpOrgCode);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        _item.setOrgName(_tmpOrgName);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final int _tmpMemberCount;
        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
        _item.setMemberCount(_tmpMemberCount);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final long _tmpMemberListVersion;
        _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
        _item.setMemberListVersion(_tmpMemberListVersion);
        final long _tmpDepartmentMemberListVersion;
        _tmpDepartmentMemberListVersion = _cursor.getLong(_cursorIndexOfDepartmentMemberListVersion);
        _item.setDepartmentMemberListVersion(_tmpDepartmentMemberListVersion);
        final long _tmpExternalContactListVersion;
        _tmpExternalContactListVersion = _cursor.getLong(_cursorIndexOfExternalContactListVersion);
        _item.setExternalContactListVersion(_tmpExternalContactListVersion);
        final long _tmpDepartmentListVersion;
        _tmpDepartmentListVersion = _cursor.getLong(_cursorIndexOfDepartmentListVersion);
        _item.setDepartmentListVersion(_tmpDepartmentListVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _item.setCreateUser(_tmpCreateUser);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        }
        _item.setUpdateUser(_tmpUpdateUser);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item.setShortName(_tmpShortName);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        _item.setOrderNumber(_tmpOrderNumber);
        final int _tmpOrgOwner;
        _tmpOrgOwner = _cursor.getInt(_cursorIndexOfOrgOwner);
        _item.setOrgOwner(_tmpOrgOwner);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpQrcodeUri;
        if (_cursor.isNull(_cursorIndexOfQrcodeUri)) {
          _tmpQrcodeUri = null;
        } else {
          _tmpQrcodeUri = _cursor.getString(_cursorIndexOfQrcodeUri);
        }
        _item.setQrcodeUri(_tmpQrcodeUri);
        final String _tmpQrcodeUriExpirationTime;
        if (_cursor.isNull(_cursorIndexOfQrcodeUriExpirationTime)) {
          _tmpQrcodeUriExpirationTime = null;
        } else {
          _tmpQrcodeUriExpirationTime = _cursor.getString(_cursorIndexOfQrcodeUriExpirationTime);
        }
        _item.setQrcodeUriExpirationTime(_tmpQrcodeUriExpirationTime);
        final String _tmpInviteCode;
        if (_cursor.isNull(_cursorIndexOfInviteCode)) {
          _tmpInviteCode = null;
        } else {
          _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
        }
        _item.setInviteCode(_tmpInviteCode);
        final String _tmpInviteCodeExpirationTime;
        if (_cursor.isNull(_cursorIndexOfInviteCodeExpirationTime)) {
          _tmpInviteCodeExpirationTime = null;
        } else {
          _tmpInviteCodeExpirationTime = _cursor.getString(_cursorIndexOfInviteCodeExpirationTime);
        }
        _item.setInviteCodeExpirationTime(_tmpInviteCodeExpirationTime);
        final String _tmpOrgApprove;
        if (_cursor.isNull(_cursorIndexOfOrgApprove)) {
          _tmpOrgApprove = null;
        } else {
          _tmpOrgApprove = _cursor.getString(_cursorIndexOfOrgApprove);
        }
        _item.setOrgApprove(_tmpOrgApprove);
        final boolean _tmpOrgMemberListInitial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
        _tmpOrgMemberListInitial = _tmp != 0;
        _item.setOrgMemberListInitial(_tmpOrgMemberListInitial);
        final boolean _tmpOrgDepartmentMemberListInitial;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
        _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
        _item.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
        _item.setOrgCode(_cursor.isNull(_cursorIndexOfOrgCode_1) ? null : _cursor.getString(_cursorIndexOfOrgCode_1));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime_1));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus_1));
        _item.setCreateUser(_cursor.isNull(_cursorIndexOfCreateUser_1) ? null : _cursor.getString(_cursorIndexOfCreateUser_1));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime_1));
        _item.setUpdateUser(_cursor.isNull(_cursorIndexOfUpdateUser_1) ? null : _cursor.getString(_cursorIndexOfUpdateUser_1));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Synchronous form of observeJoinableOrgsForUser, using the same SQL: newest join first,
   * non-joined orgs last, each item carrying the user's join time and role.
   */
  @Override
  public List<OrgInfoWithCurrentUserJoinTimeRole> getVisibleOrgsWithJoinTime(final String userId) {
    final String _sql = "SELECT org_info.*, org_member_info.create_time as joinTime, org_member_info.role FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE org_info.status > 0 AND org_info.status <= 2 AND org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0 ORDER BY org_member_info.create_time DESC";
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
      final int _cursorIndexOfOrgCode = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
      final int _cursorIndexOfOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "org_name");
      final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
      final int _cursorIndexOfMemberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "member_count");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version");
      final int _cursorIndexOfDepartmentMemberListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_member_list_version");
      final int _cursorIndexOfExternalContactListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "external_contact_list_version");
      final int _cursorIndexOfDepartmentListVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "department_list_version");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfCreateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUpdateUser = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
      final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
      final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
      final int _cursorIndexOfOrgOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfQrcodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri");
      final int _cursorIndexOfQrcodeUriExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri_expiration_time");
      final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
      final int _cursorIndexOfInviteCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_cod_expiration_time");
      final int _cursorIndexOfOrgApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "org_approve");
      final int _cursorIndexOfOrgMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial");
      final int _cursorIndexOfOrgDepartmentMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial");
      final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final List<OrgInfoWithCurrentUserJoinTimeRole> _result = new ArrayList<OrgInfoWithCurrentUserJoinTimeRole>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrgInfoWithCurrentUserJoinTimeRole _item;
        _item = new OrgInfoWithCurrentUserJoinTimeRole();
        final String _tmpOrgCode;
        if (_cursor.isNull(_cursorIndexOfOrgCode)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(_cursorIndexOfOrgCode);
        }
        _item.setOrgCode(_tmpOrgCode);
        final String _tmpOrgName;
        if (_cursor.isNull(_cursorIndexOfOrgName)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(_cursorIndexOfOrgName);
        }
        _item.setOrgName(_tmpOrgName);
        final String _tmpLogoUrl;
        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
          _tmpLogoUrl = null;
        } else {
          _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
        }
        _item.setLogoUrl(_tmpLogoUrl);
        final int _tmpMemberCount;
        _tmpMemberCount = _cursor.getInt(_cursorIndexOfMemberCount);
        _item.setMemberCount(_tmpMemberCount);
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        _item.setVersion(_tmpVersion);
        final long _tmpMemberListVersion;
        _tmpMemberListVersion = _cursor.getLong(_cursorIndexOfMemberListVersion);
        _item.setMemberListVersion(_tmpMemberListVersion);
        final long _tmpDepartmentMemberListVersion;
        _tmpDepartmentMemberListVersion = _cursor.getLong(_cursorIndexOfDepartmentMemberListVersion);
        _item.setDepartmentMemberListVersion(_tmpDepartmentMemberListVersion);
        final long _tmpExternalContactListVersion;
        _tmpExternalContactListVersion = _cursor.getLong(_cursorIndexOfExternalContactListVersion);
        _item.setExternalContactListVersion(_tmpExternalContactListVersion);
        final long _tmpDepartmentListVersion;
        _tmpDepartmentListVersion = _cursor.getLong(_cursorIndexOfDepartmentListVersion);
        _item.setDepartmentListVersion(_tmpDepartmentListVersion);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpCreateUser;
        if (_cursor.isNull(_cursorIndexOfCreateUser)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(_cursorIndexOfCreateUser);
        }
        _item.setCreateUser(_tmpCreateUser);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(_cursorIndexOfUpdateUser)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(_cursorIndexOfUpdateUser);
        }
        _item.setUpdateUser(_tmpUpdateUser);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final String _tmpShortName;
        if (_cursor.isNull(_cursorIndexOfShortName)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        }
        _item.setShortName(_tmpShortName);
        final int _tmpOrderNumber;
        _tmpOrderNumber = _cursor.getInt(_cursorIndexOfOrderNumber);
        _item.setOrderNumber(_tmpOrderNumber);
        final int _tmpOrgOwner;
        _tmpOrgOwner = _cursor.getInt(_cursorIndexOfOrgOwner);
        _item.setOrgOwner(_tmpOrgOwner);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpQrcodeUri;
        if (_cursor.isNull(_cursorIndexOfQrcodeUri)) {
          _tmpQrcodeUri = null;
        } else {
          _tmpQrcodeUri = _cursor.getString(_cursorIndexOfQrcodeUri);
        }
        _item.setQrcodeUri(_tmpQrcodeUri);
        final String _tmpQrcodeUriExpirationTime;
        if (_cursor.isNull(_cursorIndexOfQrcodeUriExpirationTime)) {
          _tmpQrcodeUriExpirationTime = null;
        } else {
          _tmpQrcodeUriExpirationTime = _cursor.getString(_cursorIndexOfQrcodeUriExpirationTime);
        }
        _item.setQrcodeUriExpirationTime(_tmpQrcodeUriExpirationTime);
        final String _tmpInviteCode;
        if (_cursor.isNull(_cursorIndexOfInviteCode)) {
          _tmpInviteCode = null;
        } else {
          _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
        }
        _item.setInviteCode(_tmpInviteCode);
        final String _tmpInviteCodeExpirationTime;
        if (_cursor.isNull(_cursorIndexOfInviteCodeExpirationTime)) {
          _tmpInviteCodeExpirationTime = null;
        } else {
          _tmpInviteCodeExpirationTime = _cursor.getString(_cursorIndexOfInviteCodeExpirationTime);
        }
        _item.setInviteCodeExpirationTime(_tmpInviteCodeExpirationTime);
        final String _tmpOrgApprove;
        if (_cursor.isNull(_cursorIndexOfOrgApprove)) {
          _tmpOrgApprove = null;
        } else {
          _tmpOrgApprove = _cursor.getString(_cursorIndexOfOrgApprove);
        }
        _item.setOrgApprove(_tmpOrgApprove);
        final boolean _tmpOrgMemberListInitial;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
        _tmpOrgMemberListInitial = _tmp != 0;
        _item.setOrgMemberListInitial(_tmpOrgMemberListInitial);
        final boolean _tmpOrgDepartmentMemberListInitial;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
        _tmpOrgDepartmentMemberListInitial = _tmp_1 != 0;
        _item.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
        final long _tmpJoinTime;
        _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
        _item.setJoinTime(_tmpJoinTime);
        final int _tmpRole;
        _tmpRole = _cursor.getInt(_cursorIndexOfRole);
        _item.setRole(_tmpRole);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the orgs in which the user has a role-90 member row and whose status is 1 to 2, each
   * with that role. The query starts from org_member_info, but the WHERE test on org_info.status
   * drops member rows without a matching org, because NULL > 0 is not true.
   */
  @Override
  public List<OrgInfoWithMemberRoleEntity> getOwnedOrgs(final String userId) {
    final String _sql = "SELECT org_info.org_code,org_name,logo_url,version,member_list_version,external_contact_list_version,department_list_version,org_info.create_time,org_info.create_user,org_info.update_time,org_info.update_user,org_description,short_name,order_number,org_owner,org_info.status,qrcode_uri,qrcode_uri_expiration_time,invite_code,invite_cod_expiration_time,org_approve,org_member_list_initial,role FROM org_member_info LEFT JOIN org_info ON org_member_info.org_code=org_info.org_code WHERE user_id =? AND org_member_info.role = 90 AND org_info.status > 0 AND org_info.status < 3";
    // One argument, the user id, compared with the unqualified user_id, which only org_member_info
    // supplies in this join.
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
      // Columns are read by fixed position 0 to 22 in the SELECT list's order. member_count and
      // department_member_list_version are not selected, so those fields keep the entity's initial
      // values.
      final List<OrgInfoWithMemberRoleEntity> _result = new ArrayList<OrgInfoWithMemberRoleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrgInfoWithMemberRoleEntity _item;
        _item = new OrgInfoWithMemberRoleEntity();
        _item.setOrgCode(_cursor.isNull(0) ? null : _cursor.getString(0));
        _item.setOrgName(_cursor.isNull(1) ? null : _cursor.getString(1));
        _item.setLogoUrl(_cursor.isNull(2) ? null : _cursor.getString(2));
        _item.setVersion(_cursor.getLong(3));
        _item.setMemberListVersion(_cursor.getLong(4));
        _item.setExternalContactListVersion(_cursor.getLong(5));
        _item.setDepartmentListVersion(_cursor.getLong(6));
        _item.setCreateTime(_cursor.getLong(7));
        _item.setCreateUser(_cursor.isNull(8) ? null : _cursor.getString(8));
        _item.setUpdateTime(_cursor.getLong(9));
        _item.setUpdateUser(_cursor.isNull(10) ? null : _cursor.getString(10));
        _item.setDescription(_cursor.isNull(11) ? null : _cursor.getString(11));
        _item.setShortName(_cursor.isNull(12) ? null : _cursor.getString(12));
        _item.setOrderNumber(_cursor.getInt(13));
        _item.setOrgOwner(_cursor.getInt(14));
        _item.setStatus(_cursor.getInt(15));
        _item.setQrcodeUri(_cursor.isNull(16) ? null : _cursor.getString(16));
        _item.setQrcodeUriExpirationTime(_cursor.isNull(17) ? null : _cursor.getString(17));
        _item.setInviteCode(_cursor.isNull(18) ? null : _cursor.getString(18));
        _item.setInviteCodeExpirationTime(_cursor.isNull(19) ? null : _cursor.getString(19));
        _item.setOrgApprove(_cursor.isNull(20) ? null : _cursor.getString(20));
        // Position 21 is org_member_list_initial, stored as 1 or 0. The department flag is not
        // selected.
        _item.setOrgMemberListInitial(_cursor.getInt(21) != 0);
        // Position 22 is the member role, which this WHERE clause limits to 90.
        _item.setRole(_cursor.getInt(22));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the inherited implementation inside one transaction, so everything it writes to this
   * database commits together or, if it throws, rolls back together. Unlike the other write
   * methods, it does not first assert that no suspending transaction is active.
   */
  @Override
  public void syncMemberPartInfoExternal(final List<OrgMemberInfoEntity> ins,
      final List<UpdateOrgMemberPartInfoInExternalEntity> updates) {
    __db.beginTransaction();
    try {
      OrgDaoImpl.super.syncMemberPartInfoExternal(ins, updates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited join-time and role sync inside one transaction, so its inserts and updates
   * are committed as one unit.
   */
  @Override
  public void syncMemberJoinTimeRole(final List<OrgMemberInfoEntity> ins,
      final List<UpdateOrgMemberJoinTimeRoleEntity> updates) {
    __db.beginTransaction();
    try {
      OrgDaoImpl.super.syncMemberJoinTimeRole(ins, updates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited part-info sync inside one transaction. An exception skips
   * setTransactionSuccessful, and the finally block then rolls everything back.
   */
  @Override
  public void syncMemberPartInfo(final List<OrgMemberInfoEntity> insert,
      final List<UpdateOrgMemberPartInfoEntity> updates) {
    __db.beginTransaction();
    try {
      OrgDaoImpl.super.syncMemberPartInfo(insert, updates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited role sync inside one transaction, giving the same all-or-nothing result as
   * the other sync methods.
   */
  @Override
  public void syncMemberPartInfoRole(final List<OrgMemberInfoEntity> insert,
      final List<UpdateOrgMemberPartInfoRoleEntity> updates) {
    __db.beginTransaction();
    try {
      OrgDaoImpl.super.syncMemberPartInfoRole(insert, updates);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because no mapping here needs a type converter: every column is a
   * string, an integer or a 1-or-0 flag.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Hands the list to orgMemberDao, whose code decides how the rows are written.
   */
  @Override
  public void updateMembersWithAdd(List<UpdateOrgMemberPartInfoWithAdd> list) {
    orgMemberDao.updateMembersWithAdd(list);
  }

  /**
   * Delegates to orgInfoDao and returns its count unchanged.
   */
  @Override
  public int updateOrgPartInfo(List<UpdateOrgPartInfo> orgList) {
    return orgInfoDao.updateOrgPartInfo(orgList);
  }

  /**
   * Delegates the external-org update to orgInfoDao and passes its count through.
   */
  @Override
  public int updateOrgsWithExternal(List<OrgUpdatePartInfoWithExternalOrg> orgList) {
    return orgInfoDao.updateOrgsWithExternal(orgList);
  }

  /**
   * Delegates the full-entity update to orgInfoDao and passes its count through.
   */
  @Override
  public int updateOrgEntities(List<OrgInfoEntity> orgList) {
    return orgInfoDao.updateOrgEntities(orgList);
  }

  /**
   * Returns the list of row ids that orgInfoDao yields for the batch insert.
   */
  @Override
  public List<Long> insertOrgs(List<OrgInfoEntity> orgList) {
    return orgInfoDao.insertOrgs(orgList);
  }

  /**
   * Delegates to orgInfoDao, which runs over the same database as this class.
   */
  @Override
  public void markNonOwnedOrgsDeleted() {
    orgInfoDao.markNonOwnedOrgsDeleted();
  }

  /**
   * Delegates the batch replace to orgInfoDao.
   */
  @Override
  public void replaceOrgs(List<OrgInfoEntity> orgList) {
    orgInfoDao.replaceOrgs(orgList);
  }

  /**
   * Delegates the detail update to orgInfoDao and returns its count.
   */
  @Override
  public int updateOrgDetails(List<OrgDetailUpdateOrgPartInfo> orgList) {
    return orgInfoDao.updateOrgDetails(orgList);
  }

  /**
   * Returns the org list that orgInfoDao yields.
   */
  @Override
  public List<OrgInfoEntity> getVisibleOrgList() {
    return orgInfoDao.getVisibleOrgList();
  }

  /**
   * Delegates the batch update to orgInfoDao without a transaction of its own here.
   */
  @Override
  public void updateOrgList(List<OrgInfoEntity> orgList) {
    orgInfoDao.updateOrgList(orgList);
  }

  /**
   * Passes the user id to orgInfoDao.
   */
  @Override
  public void markOrgsDeletedForUser(String userId) {
    orgInfoDao.markOrgsDeletedForUser(userId);
  }

  /**
   * Delegates to orgInfoDao and returns its count unchanged.
   */
  @Override
  public int updateOrgNames(List<UpdateOrgPartInfoNameEntity> body) {
    return orgInfoDao.updateOrgNames(body);
  }
}
