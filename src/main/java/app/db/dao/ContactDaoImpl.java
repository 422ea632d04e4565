/*
 * Reads and writes rows of two tables, external_contact_entity and org_member_info, for the
 * ContactSyncDao contract on one RoomDatabase. Contact reads LEFT JOIN user_info_entity, org_info
 * and contact_user_info_entity to add names, portrait and organisation labels. Each read binds its
 * arguments into a pooled RoomSQLiteQuery, maps cursor rows field by field into result objects,
 * then closes the cursor and releases the query. Writes run through prebuilt insertion and update
 * adapters or shared UPDATE statements, each inside its own transaction. Composite sync methods
 * wrap the inherited ContactSyncDao logic in a single transaction, and the member-detail and role
 * updates forward to an OrgMemberDao2 built on the same database.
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

import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.action.query.PrivateExternalContactEntity;
import com.qualatec.im.db.action.update.UpdateExternalContactPartInfoEntity;
import com.qualatec.im.db.action.update.UpdateExternalContactPartInfoWithAdd;
import com.qualatec.im.db.action.update.UpdateExternalWithExternalListResponse;
import com.qualatec.im.db.action.update.UpdateOrgMemberJoinTimeRoleEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoInExternalEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoRoleEntity;
import com.qualatec.im.db.action.update.UpdateOrgMemberPartInfoWithAdd;
import com.qualatec.im.db.dbentity.ExternalContactEntity;
import com.qualatec.im.db.dbentity.OrgMemberInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import com.qualatec.im.db.action.query.OrgMemberDetailInfo;

/**
 * Every method that touches SQL uses the one RoomDatabase handed to the constructor, so all
 * adapters, shared statements and transactions here act on the same connection pool. Methods that
 * call super run inherited logic but supply the transaction boundary around it.
 */
public final class ContactDaoImpl extends ContactSyncDao {
  /**
   * The database every statement, cursor query and transaction in this class goes through; it also
   * supplies the invalidation tracker behind the LiveData reads.
   */
  public final RoomDatabase __db;

  /**
   * Inserts a full external_contact_entity row with INSERT OR REPLACE. On a uniqueness conflict
   * SQLite deletes the existing row and writes this one, so every column is overwritten.
   */
  public final EntityInsertionAdapter<ExternalContactEntity> __insertionAdapterOfExternalContactEntity;

  /**
   * Same ten-column insert as the field above but with INSERT OR IGNORE: a row that would break a
   * uniqueness constraint is skipped and the stored row stays as it was. insertContacts uses this
   * one.
   */
  public final EntityInsertionAdapter<ExternalContactEntity> __insertionAdapterOfExternalContactEntity_1;

  /**
   * Full fourteen-column org_member_info insert with INSERT OR REPLACE, so a conflicting member
   * row is removed and rewritten; insertMember uses it for single members.
   */
  public final EntityInsertionAdapter<OrgMemberInfoEntity> __insertionAdapterOfOrgMemberInfoEntity;

  /**
   * INSERT OR IGNORE version of the member insert; insertMembers uses it, so members already
   * present keep their stored values.
   */
  public final EntityInsertionAdapter<OrgMemberInfoEntity> __insertionAdapterOfOrgMemberInfoEntity_1;

  /**
   * Updates six contact columns for the row matched by external_contact_user_id, org_code and
   * invite_user_id, all three taken from the same object that supplies the new values.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateExternalContactPartInfoWithAdd> __updateAdapterOfUpdateExternalContactPartInfoWithAdd;

  /**
   * Like the adapter above but also writes create_time and update_time; updateContactPartInfo runs
   * it over a list.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateExternalContactPartInfoEntity> __updateAdapterOfUpdateExternalContactPartInfoEntity;

  /**
   * Rewrites only the four identifying contact columns, matched on the same three-column key;
   * updateExternalList runs it over a list.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateExternalWithExternalListResponse> __updateAdapterOfUpdateExternalWithExternalListResponse;

  /**
   * Each org_member_info update adapter below matches rows on user_id plus org_code and sets a
   * different subset of columns; this one sets create_time and role.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberJoinTimeRoleEntity> __updateAdapterOfUpdateOrgMemberJoinTimeRoleEntity;

  /**
   * Sets create_time, status and role of the member matched by user_id and org_code.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoInExternalEntity> __updateAdapterOfUpdateOrgMemberPartInfoInExternalEntity;

  /**
   * Sets only role (besides rewriting the two key columns with their own values).
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoRoleEntity> __updateAdapterOfUpdateOrgMemberPartInfoRoleEntity;

  /**
   * Sets member_id, create_time, status, role and join_type of the matched member.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoEntity> __updateAdapterOfUpdateOrgMemberPartInfoEntity;

  /**
   * Sets role and status of the matched member; updateMembersWithAdd runs it over a list.
   */
  public final EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoWithAdd> __updateAdapterOfUpdateOrgMemberPartInfoWithAdd;

  /**
   * Shared compiled UPDATE of one contact's status, reused across calls through acquire and
   * release so the SQL is not recompiled each time.
   */
  public final SharedSQLiteStatement __preparedStmtOfExternalContactStatusUpdate;

  /**
   * Shared compiled UPDATE of one member's status, used by setMemberStatus.
   */
  public final SharedSQLiteStatement __preparedStmtOfOrgMemberStatusUpdate;

  /** The DAO that implements, over the same database, the methods this class leaves to it. */
  private final OrgMemberDao2 orgMemberDao;

  /**
   * Builds every adapter and shared statement up front against the given database; each one
   * supplies its SQL from createQuery when its statement is first acquired, so constructing the
   * DAO runs no SQL.
   */
  public ContactDaoImpl(RoomDatabase __db) {
    // The forwarding target for the member-detail and member update methods at the end of the
    // class is created on the same database, so those writes share its transactions and
    // invalidation tracking.
    this.orgMemberDao = new OrgMemberDao2(__db);
    this.__db = __db;
    this.__insertionAdapterOfExternalContactEntity = new EntityInsertionAdapter<ExternalContactEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `external_contact_entity` (`org_code`,`external_org_id`,`external_contact_user_id`,`invite_user_id`,`type`,`status`,`create_time`,`create_user`,`update_time`,`update_user`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds arguments in the order of the column list in createQuery: argument 1 is org_code,
      // argument 10 is update_user. Reordering either side without the other writes values into
      // the wrong columns. Null strings are bound as SQL NULL rather than skipped, so every
      // placeholder always gets a value.
      @Override
      public void bind(SupportSQLiteStatement stmt, ExternalContactEntity value) {
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getExternalOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalOrgId());
        }
        if (value.getExternalUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalUserId());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInviteUserId());
        }
        // Numeric fields are bound with bindLong and have no null branch, so type, status and the
        // two times are always written as numbers.
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getCreateTime());
        if (value.getCreateUser() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateUser());
        }
        stmt.bindLong(9, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdateUser());
        }
      }
    };
    // Binding is identical to the REPLACE adapter; only the conflict clause in createQuery
    // differs.
    this.__insertionAdapterOfExternalContactEntity_1 = new EntityInsertionAdapter<ExternalContactEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `external_contact_entity` (`org_code`,`external_org_id`,`external_contact_user_id`,`invite_user_id`,`type`,`status`,`create_time`,`create_user`,`update_time`,`update_user`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExternalContactEntity value) {
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getExternalOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalOrgId());
        }
        if (value.getExternalUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalUserId());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInviteUserId());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getStatus());
        stmt.bindLong(7, value.getCreateTime());
        if (value.getCreateUser() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateUser());
        }
        stmt.bindLong(9, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdateUser());
        }
      }
    };
    // Column order here fixes the argument order in bind: user_id is argument 1, org_code 2,
    // member_id 3, and so on through update_user at 14.
    this.__insertionAdapterOfOrgMemberInfoEntity = new EntityInsertionAdapter<OrgMemberInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `org_member_info` (`user_id`,`org_code`,`member_id`,`create_time`,`status`,`role`,`join_type`,`invite_user`,`activation_time`,`activation_status`,`sync_time`,`create_user`,`update_time`,`update_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrgMemberInfoEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgCode());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMemberId());
        }
        // create_time, status, role, join_type, activation_time, activation_status, sync_time and
        // update_time are primitives and always bound as numbers; the string columns may become
        // NULL.
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getRole());
        stmt.bindLong(7, value.getJoinType());
        if (value.getInviteUser() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInviteUser());
        }
        stmt.bindLong(9, value.getActivationTime());
        stmt.bindLong(10, value.getActivationStatus());
        stmt.bindLong(11, value.getSyncTime());
        if (value.getCreateUser() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateUser());
        }
        stmt.bindLong(13, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdateUser());
        }
      }
    };
    // Same fourteen bindings as the REPLACE member adapter; only INSERT OR IGNORE differs.
    this.__insertionAdapterOfOrgMemberInfoEntity_1 = new EntityInsertionAdapter<OrgMemberInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `org_member_info` (`user_id`,`org_code`,`member_id`,`create_time`,`status`,`role`,`join_type`,`invite_user`,`activation_time`,`activation_status`,`sync_time`,`create_user`,`update_time`,`update_user`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrgMemberInfoEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgCode());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMemberId());
        }
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getRole());
        stmt.bindLong(7, value.getJoinType());
        if (value.getInviteUser() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInviteUser());
        }
        stmt.bindLong(9, value.getActivationTime());
        stmt.bindLong(10, value.getActivationStatus());
        stmt.bindLong(11, value.getSyncTime());
        if (value.getCreateUser() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCreateUser());
        }
        stmt.bindLong(13, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUpdateUser());
        }
      }
    };
    // UPDATE OR ABORT makes a constraint violation abort this statement and throw, which the
    // calling method's transaction then rolls back.
    this.__updateAdapterOfUpdateExternalContactPartInfoWithAdd = new EntityDeletionOrUpdateAdapter<UpdateExternalContactPartInfoWithAdd>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `external_contact_entity` SET `org_code` = ?,`external_org_id` = ?,`external_contact_user_id` = ?,`invite_user_id` = ?,`type` = ?,`status` = ? WHERE `external_contact_user_id` = ? AND `org_code` = ? AND `invite_user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateExternalContactPartInfoWithAdd value) {
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getExternalOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalOrgId());
        }
        if (value.getExternalUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalUserId());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInviteUserId());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getStatus());
        // The WHERE arguments 7 to 9 come from the same getters as SET arguments 3, 1 and 4, so
        // the key columns are rewritten with their current values and only rows already holding
        // that exact key change. A null key part binds NULL, and "col = NULL" is never true in
        // SQL, so such an object updates no row.
        if (value.getExternalUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExternalUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrgCode());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInviteUserId());
        }
      }
    };
    // Eleven arguments: 1 to 8 are the SET values including create_time and update_time, 9 to 11
    // repeat external_contact_user_id, org_code and invite_user_id for the WHERE clause.
    this.__updateAdapterOfUpdateExternalContactPartInfoEntity = new EntityDeletionOrUpdateAdapter<UpdateExternalContactPartInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `external_contact_entity` SET `org_code` = ?,`external_org_id` = ?,`external_contact_user_id` = ?,`invite_user_id` = ?,`type` = ?,`status` = ?,`create_time` = ?,`update_time` = ? WHERE `external_contact_user_id` = ? AND `org_code` = ? AND `invite_user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateExternalContactPartInfoEntity value) {
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getExternalOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalOrgId());
        }
        if (value.getExternalUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalUserId());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInviteUserId());
        }
        stmt.bindLong(5, value.getType());
        stmt.bindLong(6, value.getStatus());
        // Both timestamps are taken from the update object as is, so whatever it holds, including
        // 0, replaces the stored values.
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getUpdateTime());
        if (value.getExternalUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getExternalUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrgCode());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInviteUserId());
        }
      }
    };
    // Only the key and external_org_id columns are set here; type, status and the timestamps of
    // the matched row are left untouched.
    this.__updateAdapterOfUpdateExternalWithExternalListResponse = new EntityDeletionOrUpdateAdapter<UpdateExternalWithExternalListResponse>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `external_contact_entity` SET `org_code` = ?,`external_org_id` = ?,`external_contact_user_id` = ?,`invite_user_id` = ? WHERE `external_contact_user_id` = ? AND `org_code` = ? AND `invite_user_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateExternalWithExternalListResponse value) {
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getExternalOrgId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalOrgId());
        }
        if (value.getExternalUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExternalUserId());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInviteUserId());
        }
        // Arguments 5 to 7 repeat the values bound to 3, 1 and 4 so the WHERE clause finds the row
        // by its existing key.
        if (value.getExternalUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getExternalUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrgCode());
        }
        if (value.getInviteUserId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getInviteUserId());
        }
      }
    };
    // Six arguments: user_id, org_code, create_time, role for SET, then user_id and org_code again
    // for WHERE.
    this.__updateAdapterOfUpdateOrgMemberJoinTimeRoleEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberJoinTimeRoleEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`create_time` = ?,`role` = ? WHERE `user_id` = ? AND `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateOrgMemberJoinTimeRoleEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgCode());
        }
        // create_time and role are primitives, so they are always written; the SET cannot leave
        // either one at its stored value.
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getRole());
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrgCode());
        }
      }
    };
    // Seven arguments; status sits between create_time and role both in the SQL and in bind, so
    // the two must stay in step.
    this.__updateAdapterOfUpdateOrgMemberPartInfoInExternalEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoInExternalEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`create_time` = ?,`status` = ?,`role` = ? WHERE `user_id` = ? AND `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateOrgMemberPartInfoInExternalEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgCode());
        }
        stmt.bindLong(3, value.getCreateTime());
        stmt.bindLong(4, value.getStatus());
        stmt.bindLong(5, value.getRole());
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrgCode());
        }
      }
    };
    // Five arguments: the two key columns, role, then the key again for WHERE.
    this.__updateAdapterOfUpdateOrgMemberPartInfoRoleEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoRoleEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`role` = ? WHERE `user_id` = ? AND `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateOrgMemberPartInfoRoleEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgCode());
        }
        stmt.bindLong(3, value.getRole());
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOrgCode());
        }
      }
    };
    // Nine arguments; member_id may be bound as NULL, which clears the stored member_id of the
    // matched row.
    this.__updateAdapterOfUpdateOrgMemberPartInfoEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`member_id` = ?,`create_time` = ?,`status` = ?,`role` = ?,`join_type` = ? WHERE `user_id` = ? AND `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateOrgMemberPartInfoEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgCode());
        }
        if (value.getMemberId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMemberId());
        }
        stmt.bindLong(4, value.getCreateTime());
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getRole());
        stmt.bindLong(7, value.getJoinType());
        if (value.getUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOrgCode());
        }
      }
    };
    // Note role is argument 3 and status argument 4 here, the reverse of the order in the other
    // member adapters.
    this.__updateAdapterOfUpdateOrgMemberPartInfoWithAdd = new EntityDeletionOrUpdateAdapter<UpdateOrgMemberPartInfoWithAdd>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_member_info` SET `user_id` = ?,`org_code` = ?,`role` = ?,`status` = ? WHERE `user_id` = ? AND `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateOrgMemberPartInfoWithAdd value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgCode());
        }
        stmt.bindLong(3, value.getRole());
        stmt.bindLong(4, value.getStatus());
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrgCode());
        }
      }
    };
    // Contact status update keyed by org_code, external_contact_user_id and invite_user_id;
    // argument 1 is the new status and 2 to 4 are the key in that order.
    this.__preparedStmtOfExternalContactStatusUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE external_contact_entity SET status = ? WHERE org_code =? AND external_contact_entity.external_contact_user_id = ? AND external_contact_entity.invite_user_id = ?";
        return _query;
      }
    };
    // Member status update: argument 1 is the status, 2 the user_id and 3 the org_code.
    this.__preparedStmtOfOrgMemberStatusUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE org_member_info SET status = ? WHERE user_id =? AND org_code = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: every column mapped in this class is a string or a number, so none of
   * these queries needs a type converter class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Returns the first active member row for the org and user, or null when there is none.
   */
  @Override
  public OrgMemberInfoEntity getOrgMember(final String orgCode, final String userId) {
    // "status > 0 AND status < 3" keeps, for integer statuses, only 1 and 2; a member with status
    // 0 or 3 makes this method return null. The same filter appears in most reads here, so a new
    // status value must be checked against every one of them.
    final String _sql = "SELECT * from org_member_info WHERE org_member_info.org_code =? AND org_member_info.user_id = ? AND org_member_info.status > 0 AND org_member_info.status < 3";
    // Acquires a pooled query object with two argument slots; it must be released once, after the
    // cursor is done with it, which the finally block does.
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
    // Room's check that this blocking read is not issued from inside a suspending transaction on
    // another thread.
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal, so the cursor
    // must be closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * is resolved by column name, so the entity stays correct if the table's column
      // order changes; a column that is missing from the table throws here before any row is read.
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
      // Only the first row is mapped. The query has no ORDER BY, so if several rows match, which
      // one is returned is not fixed.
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
        // No null check for numeric columns; they are read straight into primitives.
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
        // No matching row gives null, so callers must null-check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the inherited deleteByConversation logic in one transaction: if it throws,
   * setTransactionSuccessful is skipped and endTransaction rolls back every write it made in this
   * thread, so partial deletes are not kept.
   */
  @Override
  public void deleteByConversation(final String orgCode, final String memberId,
      final String userId, final int status) {
    __db.beginTransaction();
    try {
      super.deleteByConversation(orgCode, memberId, userId, status);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed even on an exception; without
      // it the connection would stay inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Inserts the list with INSERT OR IGNORE inside one transaction, so members that already
   * conflict with stored rows are skipped and the rest are committed together.
   */
  @Override
  public void insertMembers(final List<OrgMemberInfoEntity> members) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter executes its statement once per list element; if one insert throws, the whole
      // list is rolled back because the transaction is never marked successful.
      __insertionAdapterOfOrgMemberInfoEntity_1.insert(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited add-and-update logic for contacts inside one transaction, so the inserts
   * and updates it performs commit or roll back together.
   */
  @Override
  public void updateExternalContactsWithList(final List<ExternalContactEntity> add,
      final List<UpdateExternalWithExternalListResponse> update) {
    __db.beginTransaction();
    try {
      super.updateExternalContactsWithList(add, update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same transaction wrapper as above around the inherited insert-plus-part-info update of
   * contacts.
   */
  @Override
  public void updateExternalContactsPartInfo(final List<ExternalContactEntity> insert,
      final List<UpdateExternalContactPartInfoEntity> update) {
    __db.beginTransaction();
    try {
      super.updateExternalContactsPartInfo(insert, update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData of the user_id values of active members of the org; the query is re-run
   * whenever org_member_info changes while the LiveData is observed.
   */
  @Override
  public LiveData<List<String>> observeMemberUserIds(final String orgCode) {
    // Selects only user_id, so the cursor has a single column read by index 0 below.
    final String _sql = "SELECT user_id FROM org_member_info WHERE org_code = ? AND org_member_info.status > 0 AND org_member_info.status < 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    // The table list tells the invalidation tracker what to watch; only org_member_info is named
    // because the query reads nothing else. The false flag means the callable does not run inside
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_member_info"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getCount presizes the list to the row count, so the list holds exactly one entry per
          // matching row; a NULL user_id becomes a null element rather than being dropped.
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

      // The query is run again on each invalidation, so it cannot be released after one run; it is
      // returned to the pool only when the callable itself is garbage collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Wraps the inherited add-plus-update logic for contacts in a single transaction, as the other
   * composite methods do.
   */
  @Override
  public void updateExternalContactsWithAdd(final List<ExternalContactEntity> add,
      final List<UpdateExternalContactPartInfoWithAdd> update) {
    __db.beginTransaction();
    try {
      super.updateExternalContactsWithAdd(add, update);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up display fields for the given contact user ids in one org and returns one entry per
   * matching contact row; ids with no contact row produce nothing.
   */
  @Override
  public List<PrivateExternalContactEntity> findContactsByIds(final ArrayList<String> contactUserIds,
      final String orgCode) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The LEFT JOINs keep a contact even when no user, contact-user or org row matches; those
    // joined columns then map to null. org_info is joined on external_org_id, as in the other
    // contact reads.
    _stringBuilder.append("SELECT user_info_entity.name,external_contact_entity.external_contact_user_id,external_contact_entity.org_code,external_contact_entity.invite_user_id,user_info_entity.portrait_uri,contact_user_info_entity.local_name,org_info.short_name FROM external_contact_entity LEFT JOIN user_info_entity ON external_contact_entity.external_contact_user_id = user_info_entity.user_id LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON external_contact_entity.external_org_id = org_info.org_code WHERE external_contact_entity.external_contact_user_id IN (");
    // The IN list gets one placeholder per id. For two ids the SQL ends "IN (?,?) AND
    // external_contact_entity.org_code = ?" and _argCount is 3. The whole list is bound as host
    // parameters, so its length is bounded by SQLite's maximum number of parameters.
    final int _inputSize = contactUserIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND external_contact_entity.org_code = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound to arguments 1 to n in list order; a null id binds NULL, which never matches
    // in an IN list.
    for (String _item : contactUserIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The org code always follows the ids: with two ids it goes to argument 3.
    _argIndex = 1 + _inputSize;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position in the SELECT list: 0 is user_info_entity.name (stored as
      // nick name), 1 the contact user id, 2 org_code, 3 invite_user_id, 4 portrait_uri (stored as
      // avatar URL), 5 local_name, 6 short_name. Changing the SELECT order requires changing these
      // indexes.
      final List<PrivateExternalContactEntity> _result = new ArrayList<PrivateExternalContactEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrivateExternalContactEntity _item_1;
        _item_1 = new PrivateExternalContactEntity();
        final String _tmpNickName;
        // contact_user_info_entity is joined through user_info_entity.user_id, so when a contact
        // has no user_info_entity row both the name and local_name come back null.
        if (_cursor.isNull(0)) {
          _tmpNickName = null;
        } else {
          _tmpNickName = _cursor.getString(0);
        }
        _item_1.setNickName(_tmpNickName);
        final String _tmpExternalUserId;
        if (_cursor.isNull(1)) {
          _tmpExternalUserId = null;
        } else {
          _tmpExternalUserId = _cursor.getString(1);
        }
        _item_1.setExternalUserId(_tmpExternalUserId);
        final String _tmpOrgCode;
        if (_cursor.isNull(2)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(2);
        }
        _item_1.setOrgCode(_tmpOrgCode);
        final String _tmpInviteUid;
        if (_cursor.isNull(3)) {
          _tmpInviteUid = null;
        } else {
          _tmpInviteUid = _cursor.getString(3);
        }
        _item_1.setInviteUid(_tmpInviteUid);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(4)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(4);
        }
        _item_1.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpLocalName;
        if (_cursor.isNull(5)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(5);
        }
        _item_1.setLocalName(_tmpLocalName);
        final String _tmpShortName;
        if (_cursor.isNull(6)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(6);
        }
        _item_1.setShortName(_tmpShortName);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one member with INSERT OR REPLACE, so an existing conflicting member row is replaced
   * by this one in full.
   */
  @Override
  public void insertMember(final OrgMemberInfoEntity member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs inside its own transaction, which also makes the single insert atomic with any
      // replace-delete SQLite performs for it.
      __insertionAdapterOfOrgMemberInfoEntity.insert(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the contact row matching org, external user and inviter, whatever its status, plus
   * joined name, local name, org name, portrait and short name; null if none matches.
   */
  @Override
  public ExternalContactInfoEntity findContactInfo(final String orgCode, final String inviteUId,
      final String externalUserId) {
    // Unqualified columns such as name, local_name, org_name and short_name are resolved by SQLite
    // from whichever joined table has them; adding a same-named column to another joined table
    // would make the statement fail as ambiguous.
    final String _sql = "SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,name,local_name,org_name,user_info_entity.portrait_uri,short_name FROM external_contact_entity LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) LEFT JOIN org_info ON (org_info.org_code = external_contact_entity.external_org_id) LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id WHERE (external_contact_entity.org_code =? AND external_contact_user_id =? AND external_contact_entity.invite_user_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    // Argument order follows the WHERE clause, not the parameter list: externalUserId goes to
    // argument 2 and inviteUId to argument 3.
    _argIndex = 2;
    if (externalUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalUserId);
    }
    _argIndex = 3;
    if (inviteUId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ExternalContactInfoEntity _result;
      // Only the first matching row is mapped; the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new ExternalContactInfoEntity();
        final String _tmpExternalUserId;
        if (_cursor.isNull(0)) {
          _tmpExternalUserId = null;
        } else {
          _tmpExternalUserId = _cursor.getString(0);
        }
        _result.setExternalUserId(_tmpExternalUserId);
        final long _tmpCreateTime;
        // Column positions follow the SELECT list: 0 contact user id, 1 create_time, 2 org_code, 3
        // create_user, 4 external_org_id, 5 invite_user_id, 6 status, 7 type, 8 update_time, 9
        // update_user, 10 to 14 the joined fields.
        _tmpCreateTime = _cursor.getLong(1);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpOrgCode;
        if (_cursor.isNull(2)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(2);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpCreateUser;
        if (_cursor.isNull(3)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(3);
        }
        _result.setCreateUser(_tmpCreateUser);
        final String _tmpExternalOrgId;
        if (_cursor.isNull(4)) {
          _tmpExternalOrgId = null;
        } else {
          _tmpExternalOrgId = _cursor.getString(4);
        }
        _result.setExternalOrgId(_tmpExternalOrgId);
        final String _tmpInviteUserId;
        if (_cursor.isNull(5)) {
          _tmpInviteUserId = null;
        } else {
          _tmpInviteUserId = _cursor.getString(5);
        }
        _result.setInviteUserId(_tmpInviteUserId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(6);
        _result.setStatus(_tmpStatus);
        // type is read as a long here, while the insert adapters write it with bindLong from
        // getType.
        final long _tmpType;
        _tmpType = _cursor.getLong(7);
        _result.setType(_tmpType);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(8);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(9)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(9);
        }
        _result.setUpdateUser(_tmpUpdateUser);
        final String _tmpName;
        if (_cursor.isNull(10)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(10);
        }
        _result.setName(_tmpName);
        final String _tmpLocalName;
        if (_cursor.isNull(11)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(11);
        }
        _result.setLocalName(_tmpLocalName);
        final String _tmpOrgName;
        if (_cursor.isNull(12)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(12);
        }
        _result.setOrgName(_tmpOrgName);
        final String _tmpPortraitUri;
        if (_cursor.isNull(13)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(13);
        }
        _result.setPortraitUri(_tmpPortraitUri);
        final String _tmpShortName;
        if (_cursor.isNull(14)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(14);
        }
        _result.setShortName(_tmpShortName);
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
   * Counts contacts with this org, external user and inviter whose status is 1 or 2, for integer
   * statuses.
   */
  @Override
  public int countActiveContacts(final String orgCode, final String inviteUId,
      final String externalUId) {
    // An aggregate without GROUP BY always yields one row, so a key with no active contact gives a
    // count of 0 rather than no row.
    final String _sql = "SELECT count(1) FROM external_contact_entity WHERE (external_contact_entity.org_code =? AND external_contact_user_id =? AND external_contact_entity.invite_user_id = ? AND external_contact_entity.status < 3 AND external_contact_entity.status > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (externalUId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalUId);
    }
    _argIndex = 3;
    if (inviteUId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The else branch covers a cursor with no row and also returns 0, so the result is never
      // negative.
      if(_cursor.moveToFirst()) {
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
   * Returns the first active member of the org whose role equals 30, or null.
   */
  @Override
  public OrgMemberInfoEntity getAdminMember(final String orgCode) {
    // The role is a literal in the SQL, so this returns the same row as getMemberByRole(orgCode,
    // 30).
    final String _sql = "SELECT * FROM org_member_info WHERE org_member_info.org_code = ? AND org_member_info.role = 30 AND org_member_info.status > 0 AND org_member_info.status < 3";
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
      // With no ORDER BY, if several members of the org have role 30 the returned one is not
      // fixed.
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
   * LiveData of all active contacts the inviter has in the org, oldest create_time first, with the
   * same fifteen mapped fields as findContactInfo.
   */
  @Override
  public LiveData<List<ExternalContactInfoEntity>> observeContacts(final String orgCode,
      final String inviteUId) {
    // ORDER BY create_time ASC fixes the list order; contacts with equal create_time come in no
    // defined order.
    final String _sql = "SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,name,local_name,org_name,user_info_entity.portrait_uri,short_name FROM external_contact_entity LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) LEFT JOIN org_info ON org_info.org_code = external_contact_entity.external_org_id LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id WHERE external_contact_entity.org_code =? AND external_contact_entity.invite_user_id = ? AND external_contact_entity.status < 3 AND external_contact_entity.status > 0 ORDER BY external_contact_entity.create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (inviteUId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUId);
    }
    // All four tables in the join are watched, so a name, portrait or org change also re-runs the
    // query, not only contact changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"external_contact_entity","user_info_entity","org_info","contact_user_info_entity"}, false, new Callable<List<ExternalContactInfoEntity>>() {
      @Override
      public List<ExternalContactInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each row becomes one entry in the same order as the cursor, so the list keeps the
          // ORDER BY order.
          final List<ExternalContactInfoEntity> _result = new ArrayList<ExternalContactInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExternalContactInfoEntity _item;
            _item = new ExternalContactInfoEntity();
            final String _tmpExternalUserId;
            if (_cursor.isNull(0)) {
              _tmpExternalUserId = null;
            } else {
              _tmpExternalUserId = _cursor.getString(0);
            }
            _item.setExternalUserId(_tmpExternalUserId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(1);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpOrgCode;
            if (_cursor.isNull(2)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(2);
            }
            _item.setOrgCode(_tmpOrgCode);
            final String _tmpCreateUser;
            if (_cursor.isNull(3)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(3);
            }
            _item.setCreateUser(_tmpCreateUser);
            final String _tmpExternalOrgId;
            if (_cursor.isNull(4)) {
              _tmpExternalOrgId = null;
            } else {
              _tmpExternalOrgId = _cursor.getString(4);
            }
            _item.setExternalOrgId(_tmpExternalOrgId);
            final String _tmpInviteUserId;
            if (_cursor.isNull(5)) {
              _tmpInviteUserId = null;
            } else {
              _tmpInviteUserId = _cursor.getString(5);
            }
            _item.setInviteUserId(_tmpInviteUserId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(6);
            _item.setStatus(_tmpStatus);
            final long _tmpType;
            _tmpType = _cursor.getLong(7);
            _item.setType(_tmpType);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(8);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUpdateUser;
            if (_cursor.isNull(9)) {
              _tmpUpdateUser = null;
            } else {
              _tmpUpdateUser = _cursor.getString(9);
            }
            _item.setUpdateUser(_tmpUpdateUser);
            final String _tmpName;
            if (_cursor.isNull(10)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(10);
            }
            _item.setName(_tmpName);
            final String _tmpLocalName;
            if (_cursor.isNull(11)) {
              _tmpLocalName = null;
            } else {
              _tmpLocalName = _cursor.getString(11);
            }
            _item.setLocalName(_tmpLocalName);
            final String _tmpOrgName;
            if (_cursor.isNull(12)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(12);
            }
            _item.setOrgName(_tmpOrgName);
            final String _tmpPortraitUri;
            if (_cursor.isNull(13)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(13);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpShortName;
            if (_cursor.isNull(14)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(14);
            }
            _item.setShortName(_tmpShortName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable is collected, since each invalidation
      // runs it again.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Applies each list element as an UPDATE OR ABORT of the key columns and external_org_id inside
   * one transaction; an element whose key matches no row changes nothing and raises no error.
   */
  @Override
  public void updateExternalList(final List<UpdateExternalWithExternalListResponse> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs one update per element and sums the affected rows; the sum is
      // discarded here. A failing element throws and the whole batch is rolled back.
      __updateAdapterOfUpdateExternalWithExternalListResponse.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first active member of the org holding the given role, or null.
   */
  @Override
  public OrgMemberInfoEntity getMemberByRole(final String orgCode, final int role) {
    final String _sql = "SELECT * FROM org_member_info WHERE org_member_info.org_code = ? AND org_member_info.role = ? AND org_member_info.status > 0 AND org_member_info.status < 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    // role is a primitive int and is always bound as a number, never NULL.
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
      // Only the first row is mapped and there is no ORDER BY, so with several members in the role
      // the pick is not fixed.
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
   * Updates role and status of each listed member, matched by user_id and org_code, in one
   * transaction.
   */
  @Override
  public void updateMembersWithAdd(final List<UpdateOrgMemberPartInfoWithAdd> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per element; members not present are left out silently, and a constraint
      // failure on any element rolls back all of them.
      __updateAdapterOfUpdateOrgMemberPartInfoWithAdd.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates type, status and the key columns of each listed contact, matched by contact user id,
   * org code and inviter, in one transaction.
   */
  @Override
  public void updatePartInfoWithAdd(final List<UpdateExternalContactPartInfoWithAdd> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same batch behaviour as the member variant: per-element updates, summed count discarded,
      // rollback on the first failure.
      __updateAdapterOfUpdateExternalContactPartInfoWithAdd.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Inserts the contacts with INSERT OR IGNORE inside one transaction, so contacts already stored
   * keep their current values.
   */
  @Override
  public void insertContacts(final List<ExternalContactEntity> contactEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One insert per element; an exception other than an ignored conflict rolls back the whole
      // list.
      __insertionAdapterOfExternalContactEntity_1.insert(contactEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Like findContactInfo but only returns the contact when its status is 1 or 2 (for integer
   * statuses); otherwise null.
   */
  @Override
  public ExternalContactInfoEntity findActiveContactInfo(final String orgCode,
      final String inviteUId, final String externalUserId) {
    // Apart from the status filter this SQL and its column positions match findContactInfo, so
    // both mappings must change together.
    final String _sql = "SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,name,local_name,org_name,user_info_entity.portrait_uri,short_name FROM external_contact_entity LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) LEFT JOIN org_info ON (org_info.org_code = external_contact_entity.external_org_id) LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id WHERE (external_contact_entity.org_code =? AND external_contact_user_id =? AND external_contact_entity.invite_user_id = ? AND external_contact_entity.status < 3 AND external_contact_entity.status > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (externalUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalUserId);
    }
    _argIndex = 3;
    if (inviteUId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final ExternalContactInfoEntity _result;
      // Only the first matching row is mapped; there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new ExternalContactInfoEntity();
        final String _tmpExternalUserId;
        if (_cursor.isNull(0)) {
          _tmpExternalUserId = null;
        } else {
          _tmpExternalUserId = _cursor.getString(0);
        }
        _result.setExternalUserId(_tmpExternalUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(1);
        _result.setCreateTime(_tmpCreateTime);
        final String _tmpOrgCode;
        if (_cursor.isNull(2)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(2);
        }
        _result.setOrgCode(_tmpOrgCode);
        final String _tmpCreateUser;
        if (_cursor.isNull(3)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(3);
        }
        _result.setCreateUser(_tmpCreateUser);
        final String _tmpExternalOrgId;
        if (_cursor.isNull(4)) {
          _tmpExternalOrgId = null;
        } else {
          _tmpExternalOrgId = _cursor.getString(4);
        }
        _result.setExternalOrgId(_tmpExternalOrgId);
        final String _tmpInviteUserId;
        if (_cursor.isNull(5)) {
          _tmpInviteUserId = null;
        } else {
          _tmpInviteUserId = _cursor.getString(5);
        }
        _result.setInviteUserId(_tmpInviteUserId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(6);
        _result.setStatus(_tmpStatus);
        final long _tmpType;
        _tmpType = _cursor.getLong(7);
        _result.setType(_tmpType);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(8);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(9)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(9);
        }
        _result.setUpdateUser(_tmpUpdateUser);
        final String _tmpName;
        if (_cursor.isNull(10)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(10);
        }
        _result.setName(_tmpName);
        final String _tmpLocalName;
        if (_cursor.isNull(11)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(11);
        }
        _result.setLocalName(_tmpLocalName);
        final String _tmpOrgName;
        if (_cursor.isNull(12)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(12);
        }
        _result.setOrgName(_tmpOrgName);
        final String _tmpPortraitUri;
        if (_cursor.isNull(13)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(13);
        }
        _result.setPortraitUri(_tmpPortraitUri);
        final String _tmpShortName;
        if (_cursor.isNull(14)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(14);
        }
        _result.setShortName(_tmpShortName);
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
   * Sets the status of the member matched by user id and org code; a null user id or org code
   * binds NULL and matches no row.
   */
  @Override
  public void setMemberStatus(final String userId, final String orgCode, final int status) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when no other caller holds it, so it must be
    // handed back through release in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfOrgMemberStatusUpdate.acquire();
    int _argIndex = 1;
    // Arguments follow the SQL: status first, then user_id and org_code, which is not the order of
    // this method's parameters.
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
    // Binding happens before the transaction starts; only the execution is inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is not handed to another caller while this
      // update could still be rolled back.
      __preparedStmtOfOrgMemberStatusUpdate.release(_stmt);
    }
  }

  /**
   * Blocking version of observeContacts: the same SQL, arguments and mapping, returned once as a
   * list.
   */
  @Override
  public List<ExternalContactInfoEntity> listContacts(final String orgCode, final String inviteUid) {
    // Same filter and ORDER BY as observeContacts; keep the two queries in step so the list and
    // the LiveData show the same rows.
    final String _sql = "SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,name,local_name,org_name,user_info_entity.portrait_uri,short_name FROM external_contact_entity LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) LEFT JOIN org_info ON org_info.org_code = external_contact_entity.external_org_id LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id WHERE external_contact_entity.org_code =? AND external_contact_entity.invite_user_id = ? AND external_contact_entity.status < 3 AND external_contact_entity.status > 0 ORDER BY external_contact_entity.create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (inviteUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from getCount and filled in cursor order, so it is empty when the
      // inviter has no active contacts.
      final List<ExternalContactInfoEntity> _result = new ArrayList<ExternalContactInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ExternalContactInfoEntity _item;
        _item = new ExternalContactInfoEntity();
        final String _tmpExternalUserId;
        if (_cursor.isNull(0)) {
          _tmpExternalUserId = null;
        } else {
          _tmpExternalUserId = _cursor.getString(0);
        }
        _item.setExternalUserId(_tmpExternalUserId);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(1);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpOrgCode;
        if (_cursor.isNull(2)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(2);
        }
        _item.setOrgCode(_tmpOrgCode);
        final String _tmpCreateUser;
        if (_cursor.isNull(3)) {
          _tmpCreateUser = null;
        } else {
          _tmpCreateUser = _cursor.getString(3);
        }
        _item.setCreateUser(_tmpCreateUser);
        final String _tmpExternalOrgId;
        if (_cursor.isNull(4)) {
          _tmpExternalOrgId = null;
        } else {
          _tmpExternalOrgId = _cursor.getString(4);
        }
        _item.setExternalOrgId(_tmpExternalOrgId);
        final String _tmpInviteUserId;
        if (_cursor.isNull(5)) {
          _tmpInviteUserId = null;
        } else {
          _tmpInviteUserId = _cursor.getString(5);
        }
        _item.setInviteUserId(_tmpInviteUserId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(6);
        _item.setStatus(_tmpStatus);
        final long _tmpType;
        _tmpType = _cursor.getLong(7);
        _item.setType(_tmpType);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(8);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpUpdateUser;
        if (_cursor.isNull(9)) {
          _tmpUpdateUser = null;
        } else {
          _tmpUpdateUser = _cursor.getString(9);
        }
        _item.setUpdateUser(_tmpUpdateUser);
        final String _tmpName;
        if (_cursor.isNull(10)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(10);
        }
        _item.setName(_tmpName);
        final String _tmpLocalName;
        if (_cursor.isNull(11)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(11);
        }
        _item.setLocalName(_tmpLocalName);
        final String _tmpOrgName;
        if (_cursor.isNull(12)) {
          _tmpOrgName = null;
        } else {
          _tmpOrgName = _cursor.getString(12);
        }
        _item.setOrgName(_tmpOrgName);
        final String _tmpPortraitUri;
        if (_cursor.isNull(13)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(13);
        }
        _item.setPortraitUri(_tmpPortraitUri);
        final String _tmpShortName;
        if (_cursor.isNull(14)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(14);
        }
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
   * LiveData of the inviter's active contacts in the org whose user phone number or name contains
   * the keyword, oldest first.
   */
  @Override
  public LiveData<List<ExternalContactInfoEntity>> searchContacts(final String orgCode,
      final String inviteUId, final String keyword) {
    // "'%'|| ? ||'%'" wraps the keyword into a contains pattern; SQLite's LIKE is case-insensitive
    // for ASCII letters by default, and a % or _ inside the keyword acts as a wildcard. Both tests
    // read user_info_entity, so a contact without a user row never matches.
    final String _sql = "SELECT external_contact_entity.external_contact_user_id,external_contact_entity.create_time,external_contact_entity.org_code,external_contact_entity.create_user,external_contact_entity.external_org_id,external_contact_entity.invite_user_id,external_contact_entity.status,external_contact_entity.type,external_contact_entity.update_time,external_contact_entity.update_user,name,contact_user_info_entity.local_name,org_name,user_info_entity.portrait_uri,short_name FROM external_contact_entity LEFT JOIN user_info_entity ON (external_contact_user_id = user_info_entity.user_id) LEFT JOIN org_info ON org_info.org_code = external_contact_entity.external_org_id LEFT JOIN contact_user_info_entity ON external_contact_user_id = contact_user_info_entity.user_id WHERE (external_contact_entity.org_code =? AND external_contact_entity.invite_user_id = ? AND (user_info_entity.phone_number LIKE '%'|| ? ||'%' OR user_info_entity.name LIKE '%'|| ? ||'%') AND external_contact_entity.status < 3 AND external_contact_entity.status > 0) ORDER BY external_contact_entity.create_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (inviteUId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUId);
    }
    // The keyword fills two placeholders, 3 for the phone number test and 4 for the name test. A
    // null keyword makes both patterns NULL, so no contact matches.
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    // The search is re-run when any of the four joined tables changes, while the LiveData is
    // observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"external_contact_entity","user_info_entity","org_info","contact_user_info_entity"}, false, new Callable<List<ExternalContactInfoEntity>>() {
      @Override
      public List<ExternalContactInfoEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ExternalContactInfoEntity> _result = new ArrayList<ExternalContactInfoEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ExternalContactInfoEntity _item;
            _item = new ExternalContactInfoEntity();
            final String _tmpExternalUserId;
            if (_cursor.isNull(0)) {
              _tmpExternalUserId = null;
            } else {
              _tmpExternalUserId = _cursor.getString(0);
            }
            _item.setExternalUserId(_tmpExternalUserId);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(1);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpOrgCode;
            if (_cursor.isNull(2)) {
              _tmpOrgCode = null;
            } else {
              _tmpOrgCode = _cursor.getString(2);
            }
            _item.setOrgCode(_tmpOrgCode);
            final String _tmpCreateUser;
            if (_cursor.isNull(3)) {
              _tmpCreateUser = null;
            } else {
              _tmpCreateUser = _cursor.getString(3);
            }
            _item.setCreateUser(_tmpCreateUser);
            final String _tmpExternalOrgId;
            if (_cursor.isNull(4)) {
              _tmpExternalOrgId = null;
            } else {
              _tmpExternalOrgId = _cursor.getString(4);
            }
            _item.setExternalOrgId(_tmpExternalOrgId);
            final String _tmpInviteUserId;
            if (_cursor.isNull(5)) {
              _tmpInviteUserId = null;
            } else {
              _tmpInviteUserId = _cursor.getString(5);
            }
            _item.setInviteUserId(_tmpInviteUserId);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(6);
            _item.setStatus(_tmpStatus);
            final long _tmpType;
            _tmpType = _cursor.getLong(7);
            _item.setType(_tmpType);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(8);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpUpdateUser;
            if (_cursor.isNull(9)) {
              _tmpUpdateUser = null;
            } else {
              _tmpUpdateUser = _cursor.getString(9);
            }
            _item.setUpdateUser(_tmpUpdateUser);
            final String _tmpName;
            if (_cursor.isNull(10)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(10);
            }
            _item.setName(_tmpName);
            final String _tmpLocalName;
            if (_cursor.isNull(11)) {
              _tmpLocalName = null;
            } else {
              _tmpLocalName = _cursor.getString(11);
            }
            _item.setLocalName(_tmpLocalName);
            final String _tmpOrgName;
            if (_cursor.isNull(12)) {
              _tmpOrgName = null;
            } else {
              _tmpOrgName = _cursor.getString(12);
            }
            _item.setOrgName(_tmpOrgName);
            final String _tmpPortraitUri;
            if (_cursor.isNull(13)) {
              _tmpPortraitUri = null;
            } else {
              _tmpPortraitUri = _cursor.getString(13);
            }
            _item.setPortraitUri(_tmpPortraitUri);
            final String _tmpShortName;
            if (_cursor.isNull(14)) {
              _tmpShortName = null;
            } else {
              _tmpShortName = _cursor.getString(14);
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
   * Updates the identifying columns, type, status, create_time and update_time of each listed
   * contact in one transaction.
   */
  @Override
  public void updateContactPartInfo(final List<UpdateExternalContactPartInfoEntity> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is one UPDATE OR ABORT matched on its own key; a failure on any element rolls
      // back the whole list.
      __updateAdapterOfUpdateExternalContactPartInfoEntity.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Sets the status of the contact matched by org, external user and inviter through the shared
   * status statement.
   */
  @Override
  public void updateStatus(final String orgCode, final String externalUId, final String inviteUId,
      final int status) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused between calls; release in finally returns it even when the
    // update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfExternalContactStatusUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (orgCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgCode);
    }
    _argIndex = 3;
    if (externalUId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, externalUId);
    }
    _argIndex = 4;
    if (inviteUId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, inviteUId);
    }
    // The update runs in its own transaction, so its change is committed before the statement is
    // released.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfExternalContactStatusUpdate.release(_stmt);
    }
  }

  /**
   * LiveData of the number of active contacts the inviter has in the org, re-counted whenever
   * external_contact_entity changes.
   */
  @Override
  public LiveData<Integer> observeContactCount(final String orgCode, final String inviteUId) {
    // Same filter as countActiveContactsForInviter, so the blocking and observed counts agree.
    final String _sql = "SELECT COUNT(*) FROM external_contact_entity WHERE org_code =? AND external_contact_entity.invite_user_id = ? AND status >0 AND status<3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (inviteUId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUId);
    }
    // Only external_contact_entity is watched, since the count reads no other table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"external_contact_entity"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The value is boxed and checked for NULL; a cursor without a row yields null instead of
          // 0, unlike the blocking count.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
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
   * Blocking count of active contacts for the inviter in the org; 0 when none match.
   */
  @Override
  public int countActiveContactsForInviter(final String orgCode, final String inviteUId) {
    final String _sql = "SELECT COUNT(*) FROM external_contact_entity WHERE org_code =? AND external_contact_entity.invite_user_id = ? AND status>0 AND status<3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (inviteUId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) without GROUP BY always returns one row, so the result is the count and the
        // else branch gives 0.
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
   * Sets one status on every listed user of the org in a single UPDATE.
   */
  @Override
  public void setMembersStatus(final String orgCode, final List<String> users, final int status) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE org_member_info SET status = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE org_member_info.org_code=");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND user_id IN (");
    // One placeholder per user id. For users ["a","b","c"] the SQL ends "AND user_id IN (?,?,?)"
    // with 5 arguments in all; an empty list produces "IN ()", which SQLite accepts and which
    // matches no row. A null list throws here.
    final int _inputSize = users.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The SQL text depends on the list size, so the statement is compiled for each call instead of
    // being shared.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (orgCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgCode);
    }
    // User ids start at argument 3, after status (1) and org code (2); a null id binds NULL and
    // matches nothing.
    _argIndex = 3;
    for (String _item : users) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The statement is executed once, so all listed members are updated in the same statement and
    // transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the inherited contact and member sync in one transaction, so contact inserts, contact
   * updates, member inserts and member updates all commit together or are all rolled back.
   */
  @Override
  public void updateContactsAndMembers(final List<ExternalContactEntity> insert,
      final List<UpdateExternalContactPartInfoWithAdd> update,
      final List<OrgMemberInfoEntity> insertMember, final List<UpdateOrgMemberPartInfoWithAdd> updateMember) {
    __db.beginTransaction();
    try {
      // If the inherited logic throws, setTransactionSuccessful is skipped and endTransaction in
      // finally discards all four kinds of writes.
      super.updateContactsAndMembers(insert, update, insertMember, updateMember);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first active member whose user_id equals inviteUid in the given org, or null; the
   * SQL is the same as getOrgMember with the conditions swapped.
   */
  @Override
  public OrgMemberInfoEntity getOrgMemberByUser(final String orgCode, final String inviteUid) {
    // The user id is argument 1 and the org code argument 2, the reverse of this method's
    // parameter order.
    final String _sql = "SELECT * FROM org_member_info WHERE  org_member_info.user_id = ? AND org_member_info.org_code = ? AND org_member_info.status > 0 AND org_member_info.status < 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (inviteUid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUid);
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
   * Forwards to the OrgMemberDao2 instance on the same database; this class runs no SQL for the
   * member detail itself.
   */
  @Override
  public LiveData<OrgMemberDetailInfo> observeMemberDetail(String userId, String orgCode) {
    return orgMemberDao.observeMemberDetail(userId, orgCode);
  }

  /**
   * Forwards the role updates to OrgMemberDao2, which uses the same database, so they share its
   * transactions and change tracking.
   */
  @Override
  public void updateMemberRoles(List<UpdateOrgMemberPartInfoRoleEntity> list) {
    orgMemberDao.updateMemberRoles(list);
  }

  /**
   * Forwarded to OrgMemberDao2; this method opens no transaction of its own.
   */
  @Override
  public void updateMembersPartInfo(List<UpdateOrgMemberPartInfoEntity> list) {
    orgMemberDao.updateMembersPartInfo(list);
  }

  /**
   * Forwarded to OrgMemberDao2 as is; the list reaches it unchanged.
   */
  @Override
  public void updateMemberJoinTimeRole(List<UpdateOrgMemberJoinTimeRoleEntity> list) {
    orgMemberDao.updateMemberJoinTimeRole(list);
  }

  /**
   * Forwarded to OrgMemberDao2, like the other member updates above.
   */
  @Override
  public void updateMembersInExternal(List<UpdateOrgMemberPartInfoInExternalEntity> list) {
    orgMemberDao.updateMembersInExternal(list);
  }
}
