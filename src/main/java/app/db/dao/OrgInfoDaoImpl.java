/*
 * Maps rows of the org_info table to entity objects and back, using Room's insertion and update
 * adapters, shared statements and pooled queries, behind the OrgInfoDao2 interface. The
 * constructor builds every adapter and shared statement once against the given RoomDatabase. Each
 * write method runs its adapter or statement inside a database transaction, binding arguments by
 * one-based position and releasing shared statements in a finally block. Read methods bind a
 * pooled RoomSQLiteQuery, walk the Cursor and copy each column into new objects, either at once
 * or, for the LiveData methods, again each time Room's invalidation tracker reports a change to
 * one of the named tables. Many reads keep only rows whose status is above 0 and at most 2, and
 * several also require org_owner = 0 and exclude one literal org_code, so the writes that set
 * status to -1 or 3 hide rows from those reads without deleting them.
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
import com.qualatec.im.db.action.query.OrgMemberJoinUserEntity;
import com.qualatec.im.db.action.update.OrgUpdatePartInfoWithExternalOrg;
import com.qualatec.im.db.action.update.UpdateOrgInfo;
import com.qualatec.im.db.action.update.UpdateOrgPartInfo;
import com.qualatec.im.db.action.update.UpdateOrgPartInfoNameEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.OrgDetailUpdateOrgPartInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Every field is final and set once in the constructor; the adapters and shared statements are
 * tied to the RoomDatabase passed in and are reused by all calls on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OrgInfoDaoImpl implements OrgInfoDao2 {
  // The database that owns every statement created here; write methods open and close transactions
  // on it, and the LiveData reads register with its invalidation tracker.
  private final RoomDatabase __db;

  // Full-row insert using REPLACE: when the new row conflicts with a stored one on a unique key,
  // SQLite deletes the stored row and inserts the new one, so all 25 listed columns end up with
  // the entity's values. replaceOrgs and insertOrg use it.
  private final EntityInsertionAdapter<OrgInfoEntity> __insertionAdapterOfOrgInfoEntity;

  // Same column list and binding code as the REPLACE adapter but with IGNORE, so a conflicting
  // stored row stays as it was and that entity is dropped; insertOrgs is the method that uses it.
  private final EntityInsertionAdapter<OrgInfoEntity> __insertionAdapterOfOrgInfoEntity_1;

  // Writes all 25 columns from an OrgInfoEntity onto the row whose org_code equals the entity's
  // own code; updateOrgEntities and updateOrgList both go through it.
  private final EntityDeletionOrUpdateAdapter<OrgInfoEntity> __updateAdapterOfOrgInfoEntity;

  // Update whose only SET column is org_code, with the new value and the WHERE key both read from
  // the same getter; updateOrgNames runs it.
  private final EntityDeletionOrUpdateAdapter<UpdateOrgPartInfoNameEntity> __updateAdapterOfUpdateOrgPartInfoNameEntity;

  // Update of eleven columns from UpdateOrgPartInfo; member_count, the list versions, the QR and
  // invite fields and both flags are not in its SET list and keep their stored values.
  private final EntityDeletionOrUpdateAdapter<UpdateOrgPartInfo> __updateAdapterOfUpdateOrgPartInfo;

  // Update of logo_url, org_name, org_code, short_name and org_owner only; status is not written,
  // so each row keeps whatever status it already had.
  private final EntityDeletionOrUpdateAdapter<OrgDetailUpdateOrgPartInfo> __updateAdapterOfOrgDetailUpdateOrgPartInfo;

  // Same five columns as the detail adapter plus status, so applying it can move a row into or out
  // of the status range that the filtered reads accept.
  private final EntityDeletionOrUpdateAdapter<OrgUpdatePartInfoWithExternalOrg> __updateAdapterOfOrgUpdatePartInfoWithExternalOrg;

  // Updates version, org_code, org_name, logo_url, the two QR code columns and org_approve from an
  // UpdateOrgInfo; member counts, list versions, invite fields and flags are left alone.
  private final EntityDeletionOrUpdateAdapter<UpdateOrgInfo> __updateAdapterOfUpdateOrgInfo;

  // Each SharedSQLiteStatement compiles its SQL on first acquire and hands the same compiled
  // statement to later callers, so every acquire must be paired with a release. This one sets
  // version for one org_code and backs setOrgVersion.
  private final SharedSQLiteStatement __preparedStmtOfUpdateVersion;

  // Sets member_list_version for one org_code; setMemberListVersion writes it, and
  // getMemberListVersion and observeMemberListVersion read the column back.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMemberListVersion;

  // Sets external_contact_list_version for one org_code; getExternalContactListVersion reads the
  // column back.
  private final SharedSQLiteStatement __preparedStmtOfUpdateExternalContactListVersion;

  // Sets org_member_list_initial for one org_code, with the flag bound as 1 or 0 by
  // setOrgMemberListInitial.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMemberListInitial;

  // Sets org_department_member_list_initial for one org_code, with the same value-then-key
  // placeholder layout as the member-list flag statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDepartmentMemberListInitial;

  // Sets status to -1 for one org_code; markOrgDeleted acquires it.
  private final SharedSQLiteStatement __preparedStmtOfMarkOrgDeleted;

  // Sets status to 3 for one org_code; markOrgArchived acquires it.
  private final SharedSQLiteStatement __preparedStmtOfDisableOrg;

  // Sets status to -1 on each org in which the bound user has an org_member_info row with role 90;
  // markOrgsDeletedForUser acquires it.
  private final SharedSQLiteStatement __preparedStmtOfMarkOrgDeletedByUser;

  // Takes no argument and sets status to -1 on all rows with org_owner = 0 except the single
  // org_code written into the SQL; markNonOwnedOrgsDeleted acquires it.
  private final SharedSQLiteStatement __preparedStmtOfMarkNonOwnedOrgsDeleted;

  // Sets qrcode_uri and qrcode_uri_expiration_time for one org_code, with the two value
  // placeholders first and the key last.
  private final SharedSQLiteStatement __preparedStmtOfUpdateQrcode;

  // Only builds objects: each adapter's createQuery runs when Room first compiles it on acquire,
  // so no SQL is prepared or executed while the constructor runs.
  public OrgInfoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method must fill positions in the order the createQuery column list names them: 1
    // is org_code, 4 to 10 are member_count, the five versions and create_time, and 24 and 25 are
    // the two flags.
    this.__insertionAdapterOfOrgInfoEntity = new EntityInsertionAdapter<OrgInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `org_info` (`org_code`,`org_name`,`logo_url`,`member_count`,`version`,`member_list_version`,`department_member_list_version`,`external_contact_list_version`,`department_list_version`,`create_time`,`create_user`,`update_time`,`update_user`,`org_description`,`short_name`,`order_number`,`org_owner`,`status`,`qrcode_uri`,`qrcode_uri_expiration_time`,`invite_code`,`invite_cod_expiration_time`,`org_approve`,`org_member_list_initial`,`org_department_member_list_initial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrgInfoEntity value) {
        // Each nullable String is bound with bindNull when absent, because the platform's
        // bindString rejects a null value with an exception instead of storing NULL.
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoUrl());
        }
        // Primitive getters are bound with bindLong directly; int values widen to long without
        // loss, and there is no null case to handle for them.
        stmt.bindLong(4, value.getMemberCount());
        stmt.bindLong(5, value.getVersion());
        stmt.bindLong(6, value.getMemberListVersion());
        stmt.bindLong(7, value.getDepartmentMemberListVersion());
        stmt.bindLong(8, value.getExternalContactListVersion());
        stmt.bindLong(9, value.getDepartmentListVersion());
        stmt.bindLong(10, value.getCreateTime());
        if (value.getCreateUser() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateUser());
        }
        // update_time, like create_time, goes in as a number, while the QR and invite expiration
        // times further down are String fields stored as text.
        stmt.bindLong(12, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdateUser());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShortName());
        }
        stmt.bindLong(16, value.getOrderNumber());
        // org_owner and status are plain numbers; the filtered reads compare org_owner to 0 and
        // status to the range above 0 and at most 2, so the values written here decide whether the
        // row shows up there.
        stmt.bindLong(17, value.getOrgOwner());
        stmt.bindLong(18, value.getStatus());
        if (value.getQrcodeUri() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQrcodeUri());
        }
        if (value.getQrcodeUriExpirationTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getQrcodeUriExpirationTime());
        }
        if (value.getInviteCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInviteCode());
        }
        if (value.getInviteCodeExpirationTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getInviteCodeExpirationTime());
        }
        if (value.getOrgApprove() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOrgApprove());
        }
        // SQLite has no boolean storage class, so each flag goes in as 1 or 0; the reads turn any
        // non-zero stored value back into true.
        final int _tmp;
        _tmp = value.isOrgMemberListInitial() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOrgDepartmentMemberListInitial() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
      }
    };
    // Apart from the conflict clause, this adapter's SQL and bind code match the REPLACE adapter
    // line for line, so a column added to one has to be added to both with the same position.
    this.__insertionAdapterOfOrgInfoEntity_1 = new EntityInsertionAdapter<OrgInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `org_info` (`org_code`,`org_name`,`logo_url`,`member_count`,`version`,`member_list_version`,`department_member_list_version`,`external_contact_list_version`,`department_list_version`,`create_time`,`create_user`,`update_time`,`update_user`,`org_description`,`short_name`,`order_number`,`org_owner`,`status`,`qrcode_uri`,`qrcode_uri_expiration_time`,`invite_code`,`invite_cod_expiration_time`,`org_approve`,`org_member_list_initial`,`org_department_member_list_initial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrgInfoEntity value) {
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoUrl());
        }
        stmt.bindLong(4, value.getMemberCount());
        stmt.bindLong(5, value.getVersion());
        stmt.bindLong(6, value.getMemberListVersion());
        stmt.bindLong(7, value.getDepartmentMemberListVersion());
        stmt.bindLong(8, value.getExternalContactListVersion());
        stmt.bindLong(9, value.getDepartmentListVersion());
        stmt.bindLong(10, value.getCreateTime());
        if (value.getCreateUser() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateUser());
        }
        stmt.bindLong(12, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdateUser());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShortName());
        }
        stmt.bindLong(16, value.getOrderNumber());
        stmt.bindLong(17, value.getOrgOwner());
        stmt.bindLong(18, value.getStatus());
        if (value.getQrcodeUri() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQrcodeUri());
        }
        if (value.getQrcodeUriExpirationTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getQrcodeUriExpirationTime());
        }
        if (value.getInviteCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInviteCode());
        }
        if (value.getInviteCodeExpirationTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getInviteCodeExpirationTime());
        }
        if (value.getOrgApprove() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOrgApprove());
        }
        final int _tmp;
        _tmp = value.isOrgMemberListInitial() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOrgDepartmentMemberListInitial() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
      }
    };
    // Binds positions 1 to 25 like the insert adapters and adds position 26 as the WHERE key; both
    // the SET and the WHERE value of org_code come from getOrgCode, so this adapter cannot move a
    // row to a new code.
    this.__updateAdapterOfOrgInfoEntity = new EntityDeletionOrUpdateAdapter<OrgInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_info` SET `org_code` = ?,`org_name` = ?,`logo_url` = ?,`member_count` = ?,`version` = ?,`member_list_version` = ?,`department_member_list_version` = ?,`external_contact_list_version` = ?,`department_list_version` = ?,`create_time` = ?,`create_user` = ?,`update_time` = ?,`update_user` = ?,`org_description` = ?,`short_name` = ?,`order_number` = ?,`org_owner` = ?,`status` = ?,`qrcode_uri` = ?,`qrcode_uri_expiration_time` = ?,`invite_code` = ?,`invite_cod_expiration_time` = ?,`org_approve` = ?,`org_member_list_initial` = ?,`org_department_member_list_initial` = ? WHERE `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrgInfoEntity value) {
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgName());
        }
        if (value.getLogoUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLogoUrl());
        }
        stmt.bindLong(4, value.getMemberCount());
        stmt.bindLong(5, value.getVersion());
        stmt.bindLong(6, value.getMemberListVersion());
        stmt.bindLong(7, value.getDepartmentMemberListVersion());
        stmt.bindLong(8, value.getExternalContactListVersion());
        stmt.bindLong(9, value.getDepartmentListVersion());
        stmt.bindLong(10, value.getCreateTime());
        if (value.getCreateUser() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateUser());
        }
        stmt.bindLong(12, value.getUpdateTime());
        if (value.getUpdateUser() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdateUser());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDescription());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getShortName());
        }
        stmt.bindLong(16, value.getOrderNumber());
        stmt.bindLong(17, value.getOrgOwner());
        stmt.bindLong(18, value.getStatus());
        if (value.getQrcodeUri() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getQrcodeUri());
        }
        if (value.getQrcodeUriExpirationTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getQrcodeUriExpirationTime());
        }
        if (value.getInviteCode() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getInviteCode());
        }
        if (value.getInviteCodeExpirationTime() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getInviteCodeExpirationTime());
        }
        if (value.getOrgApprove() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getOrgApprove());
        }
        final int _tmp;
        _tmp = value.isOrgMemberListInitial() ? 1 : 0;
        stmt.bindLong(24, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isOrgDepartmentMemberListInitial() ? 1 : 0;
        stmt.bindLong(25, _tmp_1);
        // Position 26 is the key; a null code binds NULL, org_code = NULL is never true in SQL,
        // and that entity then adds 0 to the count handleAll returns.
        if (value.getOrgCode() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getOrgCode());
        }
      }
    };
    // Both placeholders are filled from getOrgCode, so the SET value equals the key it matches,
    // and the count handleAll reports is the number of rows already holding each code.
    this.__updateAdapterOfUpdateOrgPartInfoNameEntity = new EntityDeletionOrUpdateAdapter<UpdateOrgPartInfoNameEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_info` SET `org_code` = ? WHERE `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateOrgPartInfoNameEntity value) {
        if (value.getOrgCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrgCode());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgCode());
        }
      }
    };
    // Positions 1 to 11 follow the SET list order of createQuery, which differs from the table's
    // column order, and position 12 is the WHERE key.
    this.__updateAdapterOfUpdateOrgPartInfo = new EntityDeletionOrUpdateAdapter<UpdateOrgPartInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_info` SET `create_time` = ?,`org_description` = ?,`org_code` = ?,`status` = ?,`logo_url` = ?,`org_name` = ?,`order_number` = ?,`short_name` = ?,`version` = ?,`org_approve` = ?,`org_owner` = ? WHERE `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateOrgPartInfo value) {
        // create_time is bound here as text from a String getter, whereas the full-row adapters
        // bind it as a long; SQLite keeps the value as bound unless the column's declared affinity
        // converts it.
        if (value.getCreateTime() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCreateTime());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        // org_code at position 3 and the key at position 12 come from the same getter, so the row
        // keeps its code while the other ten columns change.
        if (value.getOrgCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrgCode());
        }
        // status is written on every call, so an UpdateOrgPartInfo carrying 0 or a negative status
        // removes the org from the filtered reads just as markOrgDeleted's -1 does.
        stmt.bindLong(4, value.getStatus());
        if (value.getLogo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogo());
        }
        if (value.getOrgName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrgName());
        }
        stmt.bindLong(7, value.getOrderNumber());
        if (value.getShortName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShortName());
        }
        stmt.bindLong(9, value.getVersion());
        // org_approve is a String column; a null value here sets it to NULL rather than leaving
        // the old value in place.
        if (value.getOrgApprove() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrgApprove());
        }
        stmt.bindLong(11, value.getOrgOwner());
        if (value.getOrgCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOrgCode());
        }
      }
    };
    // getTeamLogo and getTeamName fill logo_url and org_name; position 6 repeats the code from
    // position 3 as the WHERE key.
    this.__updateAdapterOfOrgDetailUpdateOrgPartInfo = new EntityDeletionOrUpdateAdapter<OrgDetailUpdateOrgPartInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_info` SET `logo_url` = ?,`org_name` = ?,`org_code` = ?,`short_name` = ?,`org_owner` = ? WHERE `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrgDetailUpdateOrgPartInfo value) {
        if (value.getTeamLogo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTeamLogo());
        }
        if (value.getTeamName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeamName());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrgCode());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortName());
        }
        // org_owner is bound as a number; any row whose org_owner is not 0 after this update is
        // left out of the visible-org reads.
        stmt.bindLong(5, value.getOrgOwner());
        if (value.getOrgCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrgCode());
        }
      }
    };
    // Binds seven positions in SET order: logo, name, code, short name, status, owner, then the
    // key.
    this.__updateAdapterOfOrgUpdatePartInfoWithExternalOrg = new EntityDeletionOrUpdateAdapter<OrgUpdatePartInfoWithExternalOrg>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_info` SET `logo_url` = ?,`org_name` = ?,`org_code` = ?,`short_name` = ?,`status` = ?,`org_owner` = ? WHERE `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrgUpdatePartInfoWithExternalOrg value) {
        if (value.getTeamLogo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTeamLogo());
        }
        if (value.getTeamName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTeamName());
        }
        if (value.getOrgCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOrgCode());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortName());
        }
        // status is written from the object here, unlike the detail adapter, so a value of 0 or
        // below, or above 2, drops the org from the filtered reads.
        stmt.bindLong(5, value.getStatus());
        stmt.bindLong(6, value.getOrgOwner());
        if (value.getOrgCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOrgCode());
        }
      }
    };
    // Its SET list starts with version, so positions here do not line up with the other partial
    // adapters; each bind index has to follow this adapter's own SQL.
    this.__updateAdapterOfUpdateOrgInfo = new EntityDeletionOrUpdateAdapter<UpdateOrgInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `org_info` SET `version` = ?,`org_code` = ?,`org_name` = ?,`logo_url` = ?,`qrcode_uri` = ?,`qrcode_uri_expiration_time` = ?,`org_approve` = ? WHERE `org_code` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateOrgInfo value) {
        stmt.bindLong(1, value.getVersion());
        if (value.getOrgCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrgCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogo());
        }
        // getQrCodeuri and getQrCodeuriExpirationTtime feed the two QR columns; a null from either
        // overwrites the stored value with NULL.
        if (value.getQrCodeuri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getQrCodeuri());
        }
        if (value.getQrCodeuriExpirationTtime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQrCodeuriExpirationTtime());
        }
        // org_approve takes the String returned by getIsNeedApprove; a null clears the column.
        if (value.getIsNeedApprove() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIsNeedApprove());
        }
        // Position 8 is the key and is read from the same getter as position 2.
        if (value.getOrgCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOrgCode());
        }
      }
    };
    // These statements carry only SQL; each calling method binds its own arguments after acquire
    // and before executing.
    this.__preparedStmtOfUpdateVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new version and 2 the org_code, the order in which setOrgVersion
        // binds them.
        final String _query = "UPDATE org_info SET version=? WHERE org_code=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMemberListVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE org_info SET member_list_version=? where org_info.org_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateExternalContactListVersion = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE org_info SET external_contact_list_version=? where org_info.org_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMemberListInitial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE org_info SET org_member_list_initial =? where org_info.org_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDepartmentMemberListInitial = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE org_info SET org_department_member_list_initial =? where org_info.org_code = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkOrgDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // -1 fails the status > 0 test in the filtered reads, so a marked org vanishes from them
        // while getOrgByCode, getOrgsByCodes and the version reads still return it.
        final String _query = "UPDATE org_info SET status = -1 WHERE org_code=?";
        return _query;
      }
    };
    this.__preparedStmtOfDisableOrg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // 3 fails both status < 3 and status <= 2, so the filtered reads skip the row just as they
        // do for -1, while unfiltered reads still see it.
        final String _query = "UPDATE org_info SET status = 3 WHERE org_code=?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkOrgDeletedByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery collects org codes from org_member_info rows for this user with role 90,
        // and the outer UPDATE marks those orgs; org_member_info itself is not changed.
        final String _query = "UPDATE org_info SET status = -1 WHERE org_info.org_code IN (SELECT org_member_info.org_code FROM org_member_info WHERE org_member_info.user_id = ? AND org_member_info.role = 90)";
        return _query;
      }
    };
    this.__preparedStmtOfMarkNonOwnedOrgsDeleted = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This condition is the same org_owner and excluded-code test the visible-org reads use,
        // so right after it runs those reads return no rows until statuses are written again by an
        // insert or update.
        final String _query = "UPDATE org_info SET status = -1 WHERE (org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0)";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateQrcode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders are the URI, its expiration time, then the org_code key.
        final String _query = "UPDATE org_info SET qrcode_uri=?,qrcode_uri_expiration_time=? where org_info.org_code = ?";
        return _query;
      }
    };
  }

  // Inserts a list in one transaction and returns one row id per entity, in list order; an empty
  // list returns an empty list.
  @Override
  public List<Long> insertOrgs(final List<OrgInfoEntity> orgList) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before the transaction opens, as in every method here.
    __db.assertNotSuspendingTransaction();
    // Commits only when setTransactionSuccessful is reached; if the adapter throws, endTransaction
    // in finally rolls back every insert from this list.
    __db.beginTransaction();
    try {
      // IGNORE: an org already stored keeps its row; its slot in the result is -1.
      final List<Long> _result = __insertionAdapterOfOrgInfoEntity_1.insertAndReturnIdsList(orgList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // REPLACE inserts new orgs and overwrites each conflicting stored row with all 25 columns from
  // the list; nothing is returned.
  @Override
  public void replaceOrgs(final List<OrgInfoEntity> orgList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are inserted in list order, so when two of them conflict on a unique key the
      // later one is the row that remains.
      __insertionAdapterOfOrgInfoEntity.insert(orgList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the total number of rows updated; for example a list of 3 entities whose codes match 2
  // stored rows returns 2.
  @Override
  public int updateOrgEntities(final List<OrgInfoEntity> orgList) {
    return handleAll(__updateAdapterOfOrgInfoEntity, orgList);
  }

  // Same update as updateOrgEntities, with the row count dropped.
  @Override
  public void updateOrgList(final List<OrgInfoEntity> orgList) {
    handleAll(__updateAdapterOfOrgInfoEntity, orgList);
  }

  // Returns the number of rows touched by the eleven-column partial update.
  @Override
  public int updateOrgPartInfo(final List<UpdateOrgPartInfo> orgList) {
    return handleAll(__updateAdapterOfUpdateOrgPartInfo, orgList);
  }

  // Returns the number of rows touched by the partial update that also writes status.
  @Override
  public int updateOrgsWithExternal(final List<OrgUpdatePartInfoWithExternalOrg> orgList) {
    return handleAll(__updateAdapterOfOrgUpdatePartInfoWithExternalOrg, orgList);
  }

  // Returns the number of rows touched by the update that writes logo, names, code and owner but
  // not status.
  @Override
  public int updateOrgDetails(final List<OrgDetailUpdateOrgPartInfo> orgList) {
    return handleAll(__updateAdapterOfOrgDetailUpdateOrgPartInfo, orgList);
  }

  // Runs the org_code-only update for each entry and returns how many rows it matched.
  @Override
  public int updateOrgNames(final List<UpdateOrgPartInfoNameEntity> body) {
    return handleAll(__updateAdapterOfUpdateOrgPartInfoNameEntity, body);
  }

  /** One transaction for the whole list; returns how many rows matched a key. */
  private <T> int handleAll(final EntityDeletionOrUpdateAdapter<T> adapter, final List<T> list) {
    // Checked before the transaction starts, so a failing assertion never leaves a transaction
    // open.
    __db.assertNotSuspendingTransaction();
    // handleMultiple already sums the per-entity counts, so _total receives one value; e.g. codes
    // A and B present and C missing give 1 + 1 + 0 = 2, and an empty list gives 0.
    int _total = 0;
    __db.beginTransaction();
    try {
      // UPDATE OR ABORT throws on a constraint failure; the exception skips
      // setTransactionSuccessful, so updates already made for earlier entities in the same list
      // are rolled back as well.
      _total += adapter.handleMultiple(list);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Marks every row with org_owner = 0 except the excluded code with status -1; no count is
  // returned.
  @Override
  public void markNonOwnedOrgsDeleted() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction and released after endTransaction in finally, so the shared
    // statement is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkNonOwnedOrgsDeleted.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count from executeUpdateDelete is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkNonOwnedOrgsDeleted.release(_stmt);
    }
  }

  // Marks the orgs in which userId has role 90 with status -1, in one statement and one
  // transaction.
  @Override
  public void markOrgsDeletedForUser(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkOrgDeletedByUser.acquire();
    // A null userId binds NULL; user_id = NULL is never true, so the subquery finds no org and
    // nothing is marked.
    if (userId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkOrgDeletedByUser.release(_stmt);
    }
  }

  // Blocking read of orgs with org_owner = 0, status above 0 and at most 2, and any code but the
  // excluded one; without ORDER BY the row order is whatever SQLite produces.
  @Override
  public List<OrgInfoEntity> getVisibleOrgList() {
    final String _sql = "SELECT * FROM org_info WHERE (org_code <> 'RAUC9MVR' AND org_owner = 0 AND org_info.status > 0 AND org_info.status <= 2)";
    // A pooled query object with no arguments; it goes back to the pool in finally after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the result is not copied into memory first, so the cursor stays live until
    // closed below; null means the query cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from getCount; an empty result gives an empty list, never null.
      final List<OrgInfoEntity> _result = new ArrayList<OrgInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final OrgInfoEntity _item = new OrgInfoEntity();
        // readString resolves each column by name on every row; a column missing from the result
        // makes getColumnIndexOrThrow throw IllegalArgumentException.
        _item.setOrgCode(readString(_cursor, "org_code"));
        _item.setOrgName(readString(_cursor, "org_name"));
        _item.setLogoUrl(readString(_cursor, "logo_url"));
        // Numeric columns are read without an isNull check; a NULL there comes back as 0 from the
        // window-backed cursor.
        _item.setMemberCount(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "member_count")));
        _item.setVersion(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "version")));
        _item.setMemberListVersion(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "member_list_version")));
        _item.setDepartmentMemberListVersion(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "department_member_list_version")));
        _item.setExternalContactListVersion(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "external_contact_list_version")));
        _item.setDepartmentListVersion(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "department_list_version")));
        _item.setCreateTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "create_time")));
        _item.setCreateUser(readString(_cursor, "create_user"));
        _item.setUpdateTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "update_time")));
        _item.setUpdateUser(readString(_cursor, "update_user"));
        _item.setDescription(readString(_cursor, "org_description"));
        _item.setShortName(readString(_cursor, "short_name"));
        _item.setOrderNumber(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "order_number")));
        _item.setOrgOwner(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner")));
        _item.setStatus(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "status")));
        _item.setQrcodeUri(readString(_cursor, "qrcode_uri"));
        _item.setQrcodeUriExpirationTime(readString(_cursor, "qrcode_uri_expiration_time"));
        _item.setInviteCode(readString(_cursor, "invite_code"));
        _item.setInviteCodeExpirationTime(readString(_cursor, "invite_cod_expiration_time"));
        _item.setOrgApprove(readString(_cursor, "org_approve"));
        // Any non-zero stored value reads back as true, matching the 1 or 0 the adapters write.
        _item.setOrgMemberListInitial(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial")) != 0);
        _item.setOrgDepartmentMemberListInitial(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial")) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns null for a NULL cell instead of calling getString on it; throws if the named column is
  // not in the result.
  private static String readString(final Cursor _cursor, final String column) {
    final int _index = CursorUtil.getColumnIndexOrThrow(_cursor, column);
    return _cursor.isNull(_index) ? null : _cursor.getString(_index);
  }

  // Single-entity form of replaceOrgs: same REPLACE adapter, its own transaction, no row id
  // returned.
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

  // Returns the number of rows whose org_code equals orgCode; 0 when none does, including when
  // orgCode is null, since org_code = NULL is never true.
  @Override
  public int setOrgVersion(final String orgCode, final long version) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVersion.acquire();
    // Placeholder 1 gets the new version and 2 the key, matching the order of ? in the SQL.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, version);
    _argIndex = 2;
    if (orgCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, orgCode);
    }
    // Arguments are bound before the transaction opens; only execution runs inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the changed-row count, which becomes the result once the
      // commit is marked.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVersion.release(_stmt);
    }
  }

  // Returns the number of rows changed; observers of observeMemberListVersion see the new value
  // after the org_info invalidation that follows the commit.
  @Override
  public int setMemberListVersion(final String orgCode, final long version) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberListVersion.acquire();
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
      __preparedStmtOfUpdateMemberListVersion.release(_stmt);
    }
  }

  // Same flow as setMemberListVersion against external_contact_list_version; returns rows changed.
  @Override
  public int setExternalContactListVersion(final String orgCode, final long version) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateExternalContactListVersion.acquire();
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
      __preparedStmtOfUpdateExternalContactListVersion.release(_stmt);
    }
  }

  // Returns rows changed; the boolean argument is stored as an integer.
  @Override
  public int setOrgMemberListInitial(final String orgCode, final boolean isInitial) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMemberListInitial.acquire();
    int _argIndex = 1;
    final int _tmp;
    // true binds 1 and false binds 0, the encoding the reads decode with != 0.
    _tmp = isInitial ? 1 : 0;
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
      __preparedStmtOfUpdateMemberListInitial.release(_stmt);
    }
  }

  // Returns how many rows were marked; 0 means no org had that code.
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

  // Sets status to 3 for one org; unlike markOrgDeleted it discards the row count.
  @Override
  public void markOrgArchived(final String orgCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDisableOrg.acquire();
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
      __preparedStmtOfDisableOrg.release(_stmt);
    }
  }

  // Lists orgs in which userId holds role 90 and whose status is above 0 and below 3, each with
  // that role attached.
  @Override
  public List<OrgInfoWithMemberRoleEntity> getOwnedOrgs(final String userId) {
    // Starts from org_member_info and LEFT JOINs org_info, but the WHERE tests org_info.status,
    // which is NULL for a member row without a matching org, so such rows drop out as with an
    // inner join. user_id and role come from org_member_info.
    final String _sql = "SELECT org_info.org_code,org_name,logo_url,version,member_list_version,external_contact_list_version,department_list_version,org_info.create_time,org_info.create_user,org_info.update_time,org_info.update_user,org_description,short_name,order_number,org_owner,org_info.status,qrcode_uri,qrcode_uri_expiration_time,invite_code,invite_cod_expiration_time,org_approve,org_member_list_initial,role FROM org_member_info LEFT JOIN org_info ON org_member_info.org_code=org_info.org_code WHERE user_id =? AND org_member_info.role = 90 AND org_info.status > 0 AND org_info.status < 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // One placeholder, the user id; a null binds NULL and yields an empty list.
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are read by position, so the select list order is binding: 0 is org_code, 3 to 6
      // the versions, 15 status, 21 the member-list flag and 22 role. member_count,
      // department_member_list_version and org_department_member_list_initial are not selected and
      // are not set on the items.
      final List<OrgInfoWithMemberRoleEntity> _result = new ArrayList<OrgInfoWithMemberRoleEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrgInfoWithMemberRoleEntity _item;
        _item = new OrgInfoWithMemberRoleEntity();
        // A user with several role-90 rows in one org gets that org once per row, because nothing
        // groups the joined rows.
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
        _item.setOrgMemberListInitial(_cursor.getInt(21) != 0);
        // role is the last selected column; it is never NULL here because the WHERE requires role
        // = 90.
        _item.setRole(_cursor.getInt(22));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Observable form of getVisibleOrgsWithJoinTime with identical SQL and mapping; the query reruns
  // whenever org_info or org_member_info changes while the LiveData is active.
  @Override
  public LiveData<List<OrgInfoWithCurrentUserJoinTimeRole>> observeJoinableOrgsForUser(
      final String id) {
    // The user test sits in the ON clause, not the WHERE, so orgs the user has no row in still
    // appear with NULL joinTime and role. SQLite sorts NULL lowest, so with DESC joined orgs come
    // first, newest join first, and unjoined ones last.
    final String _sql = "SELECT org_info.*, org_member_info.create_time as joinTime, org_member_info.role FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE org_info.status > 0 AND org_info.status <= 2 AND org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0 ORDER BY org_member_info.create_time DESC";
    // The query object stays bound for the lifetime of the LiveData and is reused on each rerun,
    // so it is released in finalize rather than after one query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // false runs the callable outside a transaction; Room calls it on its query executor, not on
    // the observer's thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info","org_member_info"}, false, new Callable<List<OrgInfoWithCurrentUserJoinTimeRole>>() {
      @Override
      public List<OrgInfoWithCurrentUserJoinTimeRole> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name on each run; create_time resolves to org_info's column
          // because the member table's create_time is renamed to joinTime in the select list.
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
          // joinTime is the alias of org_member_info.create_time; renaming the alias in the SQL
          // without this lookup makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final List<OrgInfoWithCurrentUserJoinTimeRole> _result = new ArrayList<OrgInfoWithCurrentUserJoinTimeRole>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrgInfoWithCurrentUserJoinTimeRole _item;
            _item = new OrgInfoWithCurrentUserJoinTimeRole();
            final String _tmpOrgCode;
            // Each String column goes through an isNull check so a NULL cell becomes null on the
            // item.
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
            // member_count and department_member_list_version are present here because org_info.*
            // selects every column, unlike getOwnedOrgs.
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
            // joinTime and role are read without an isNull check; for an org the user has not
            // joined both are NULL and come out as 0.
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

      // Runs when the garbage collector reclaims the callable and returns the query object to
      // Room's pool; until then every rerun uses the same bindings.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Observable form of getVisibleOrgList with the same filter; only org_info is tracked, so it
  // reruns on changes to that table alone.
  @Override
  public LiveData<List<OrgInfoEntity>> observeVisibleOrgs() {
    final String _sql = "SELECT * FROM org_info WHERE org_code <> 'RAUC9MVR' AND org_owner = 0 AND org_info.status > 0 AND org_info.status <= 2";
    // No arguments to bind; the statement is still kept until finalize because each rerun executes
    // it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<List<OrgInfoEntity>>() {
      @Override
      public List<OrgInfoEntity> call() throws Exception {
        // Reruns when org_info is invalidated while the LiveData has an active observer; the last
        // list is held in between.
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
          // An empty result emits an empty list, not null.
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
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns plain OrgInfoEntity objects, so the member table only affects ordering and row
  // multiplicity; no join time or role is returned.
  @Override
  public List<OrgInfoEntity> getOrgsOrderedByJoinTime(final String userId) {
    // Ascending order puts NULL join times first, so orgs the user has not joined come before
    // joined ones. Only org_info's columns are read (as Room's column rewrite does): org_member_info's org_code would hide org_info's.
    final String _sql = "SELECT org_info.* FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE (org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0 AND org_info.status > 0 AND org_info.status < 3) ORDER BY org_member_info.create_time";
    // status < 3 here and status <= 2 in other visible-org reads select the same rows for integer
    // status values.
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
      // These lookups ask for names already resolved above and get the same indexes, since the
      // select list holds only org_info's columns; the setters after the full mapping therefore
      // store the values already set.
      final int _cursorIndexOfOrgCode_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "org_code");
      final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfStatus_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfCreateUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_user");
      final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfUpdateUser_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_user");
      // An empty result gives an empty list.
      final List<OrgInfoEntity> _result = new ArrayList<OrgInfoEntity>(_cursor.getCount());
      // An org in which the user has several member rows appears once per row, next to each other
      // only if their create_time values sort that way.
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

  // Returns the row with that code regardless of status, so orgs marked -1 or 3 are still found;
  // null when no row matches or orgCode is null.
  @Override
  public OrgInfoEntity getOrgByCode(final String orgcode) {
    final String _sql = "SELECT * FROM org_info where org_info.org_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgcode);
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
      // Only the first row is mapped; any later rows are ignored and the cursor is closed in
      // finally.
      if (_cursor.moveToFirst()) {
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
        // No matching row: the method returns null rather than an empty entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same mapping as getOrgByCode but also returns null when the row's status is not above 0 and
  // below 3, e.g. after markOrgDeleted or markOrgArchived.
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
      // moveToFirst returns false when the code is missing or the status test fails, and the
      // method then returns null.
      if (_cursor.moveToFirst()) {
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

  // Emits the org whose code is the external_org_id of the external contact identified by org,
  // inviter and external user.
  @Override
  public LiveData<OrgInfoEntity> observeOrgByExternalContact(final String orgCode,
      final String externalUserId, final String inviteUserId) {
    // A scalar subquery takes its first row when several match and NULL when none does; in the
    // NULL case org_code = NULL matches nothing and the LiveData emits null. No status filter
    // applies.
    final String _sql = "SELECT * FROM org_info where org_info.org_code = (SELECT external_contact_entity.external_org_id from external_contact_entity where external_contact_entity.org_code = ? AND external_contact_entity.invite_user_id = ? AND external_contact_entity.external_contact_user_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    // Placeholder 2 takes inviteUserId even though externalUserId is declared first; the binding
    // order follows the SQL text, not the method signature.
    _argIndex = 2;
    if (inviteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUserId);
    }
    _argIndex = 3;
    if (externalUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalUserId);
    }
    // Both tables are tracked, so editing the contact row's external_org_id reruns the query and
    // can switch the emitted org.
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info","external_contact_entity"}, false, new Callable<OrgInfoEntity>() {
      @Override
      public OrgInfoEntity call() throws Exception {
        // Runs on Room's executor on each invalidation of either tracked table while observed.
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
          if (_cursor.moveToFirst()) {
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
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fetches orgs whose code is in orgCodes, whatever their status; rows come back in SQLite's
  // order, not input order, codes with no row are absent, and a code listed twice still matches
  // its row once.
  @Override
  public List<OrgInfoEntity> getOrgsByCodes(final List<String> orgCodes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM org_info WHERE org_code IN (");
    // orgCodes must not be null since size() is called on it; an empty list produces IN (), which
    // SQLite accepts and which matches nothing.
    final int _inputSize = orgCodes.size();
    // appendPlaceholders writes one ? per code with commas between, e.g. 3 codes give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count matches the placeholders; each code takes one SQLite host parameter, so
    // very long lists run into SQLite's parameter limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (String _code : orgCodes) {
      // A null code binds NULL, which equals no org_code, so it adds no row.
      if (_code == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _code);
      }
      _argIndex++;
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
      // Rows map with inline null checks; the result is the same as the long-form blocks in the
      // other reads.
      final List<OrgInfoEntity> _result = new ArrayList<OrgInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrgInfoEntity _item;
        _item = new OrgInfoEntity();
        _item.setOrgCode(_cursor.isNull(_cursorIndexOfOrgCode) ? null : _cursor.getString(_cursorIndexOfOrgCode));
        _item.setOrgName(_cursor.isNull(_cursorIndexOfOrgName) ? null : _cursor.getString(_cursorIndexOfOrgName));
        _item.setLogoUrl(_cursor.isNull(_cursorIndexOfLogoUrl) ? null : _cursor.getString(_cursorIndexOfLogoUrl));
        _item.setMemberCount(_cursor.getInt(_cursorIndexOfMemberCount));
        _item.setVersion(_cursor.getLong(_cursorIndexOfVersion));
        _item.setMemberListVersion(_cursor.getLong(_cursorIndexOfMemberListVersion));
        _item.setDepartmentMemberListVersion(_cursor.getLong(_cursorIndexOfDepartmentMemberListVersion));
        _item.setExternalContactListVersion(_cursor.getLong(_cursorIndexOfExternalContactListVersion));
        _item.setDepartmentListVersion(_cursor.getLong(_cursorIndexOfDepartmentListVersion));
        _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
        _item.setCreateUser(_cursor.isNull(_cursorIndexOfCreateUser) ? null : _cursor.getString(_cursorIndexOfCreateUser));
        _item.setUpdateTime(_cursor.getLong(_cursorIndexOfUpdateTime));
        _item.setUpdateUser(_cursor.isNull(_cursorIndexOfUpdateUser) ? null : _cursor.getString(_cursorIndexOfUpdateUser));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        _item.setShortName(_cursor.isNull(_cursorIndexOfShortName) ? null : _cursor.getString(_cursorIndexOfShortName));
        _item.setOrderNumber(_cursor.getInt(_cursorIndexOfOrderNumber));
        _item.setOrgOwner(_cursor.getInt(_cursorIndexOfOrgOwner));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setQrcodeUri(_cursor.isNull(_cursorIndexOfQrcodeUri) ? null : _cursor.getString(_cursorIndexOfQrcodeUri));
        _item.setQrcodeUriExpirationTime(_cursor.isNull(_cursorIndexOfQrcodeUriExpirationTime) ? null : _cursor.getString(_cursorIndexOfQrcodeUriExpirationTime));
        _item.setInviteCode(_cursor.isNull(_cursorIndexOfInviteCode) ? null : _cursor.getString(_cursorIndexOfInviteCode));
        _item.setInviteCodeExpirationTime(_cursor.isNull(_cursorIndexOfInviteCodeExpirationTime) ? null : _cursor.getString(_cursorIndexOfInviteCodeExpirationTime));
        _item.setOrgApprove(_cursor.isNull(_cursorIndexOfOrgApprove) ? null : _cursor.getString(_cursorIndexOfOrgApprove));
        _item.setOrgMemberListInitial(_cursor.getInt(_cursorIndexOfOrgMemberListInitial) != 0);
        _item.setOrgDepartmentMemberListInitial(_cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits one row pairing an org's name, short name and logo with userId's membership in it, or
  // null when the org is missing or its status is not above 0 and below 3.
  @Override
  public LiveData<OrgMemberJoinUserEntity> observeOrgMemberJoinUser(final String orgCode,
      final String userId) {
    // The first ? is in the ON clause and the second in the WHERE, so userId is bound before
    // orgCode although the parameters are declared the other way round.
    final String _sql = "SELECT org_info.org_code, org_info.org_name, org_info.short_name, org_info.logo_url, org_member_info.user_id, org_member_info.role, org_member_info.create_time FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE org_info.org_code = ? AND org_info.status > 0 AND org_info.status < 3";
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
    // Tracks both tables, so a membership change for the user reruns the query even when org_info
    // is unchanged.
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info","org_member_info"}, false, new Callable<OrgMemberJoinUserEntity>() {
      @Override
      public OrgMemberJoinUserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final OrgMemberJoinUserEntity _result;
          // Columns are read by position in select-list order. Columns 4 to 6 come from
          // org_member_info and are NULL when the user has no row: the uid becomes null, while
          // role and join time are read without a check and come out as 0.
          if (_cursor.moveToFirst()) {
            _result = new OrgMemberJoinUserEntity();
            _result.setOrgCode(_cursor.isNull(0) ? null : _cursor.getString(0));
            _result.setOrgName(_cursor.isNull(1) ? null : _cursor.getString(1));
            _result.setOrgShortName(_cursor.isNull(2) ? null : _cursor.getString(2));
            _result.setOrgLogo(_cursor.isNull(3) ? null : _cursor.getString(3));
            _result.setOrgMemberUid(_cursor.isNull(4) ? null : _cursor.getString(4));
            _result.setOrgMemberRole(_cursor.getInt(5));
            _result.setMemberJoinTime(_cursor.getLong(6));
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

  // Emits the version of one org, or null when no row has the code; status is not filtered.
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
        // Only the version column is selected, so index 0 is read directly.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // A NULL cell maps to a null Long rather than 0, unlike the blocking getters that
            // return a primitive.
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

  // Same as observeOrgVersion but for member_list_version; null when no row has the code.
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
          if (_cursor.moveToFirst()) {
            final Long _tmp;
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

  // Blocking read returning a primitive: a missing row returns 0, and a NULL cell also reads as 0,
  // so a caller cannot tell either case from a stored 0.
  @Override
  public long getMemberListVersion(final String orgCode) {
    final String _sql = "SELECT org_info.member_list_version FROM org_info where org_info.org_code = ?";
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
      final long _result;
      if (_cursor.moveToFirst()) {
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

  // Observable form of getActiveOrg: emits null when the row is missing or its status is not above
  // 0 and below 3, and emits again whenever org_info changes.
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
          // Only the first matching row is mapped into the emitted entity.
          if (_cursor.moveToFirst()) {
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
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking read of external_contact_list_version; 0 when no row has the code.
  @Override
  public long getExternalContactListVersion(final String orgCode) {
    final String _sql = "SELECT org_info.external_contact_list_version FROM org_info where org_info.org_code = ?";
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
      final long _result;
      // A NULL cell also reads as 0 here, the same as a missing row.
      if (_cursor.moveToFirst()) {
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

  // Blocking form of observeJoinableOrgsForUser with identical SQL: every visible org once per
  // matching member row of userId, joined orgs first by latest join time, unjoined orgs last with
  // joinTime and role read as 0.
  @Override
  public List<OrgInfoWithCurrentUserJoinTimeRole> getVisibleOrgsWithJoinTime(
      final String userId) {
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
      // The joinTime alias and the role column come from org_member_info; the other lookups
      // resolve to org_info's columns.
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

  // Same filter as getVisibleOrgList but returns only the codes, in SQLite's order.
  @Override
  public List<String> getVisibleOrgCodes() {
    final String _sql = "SELECT org_info.org_code FROM org_info WHERE (org_code <> 'RAUC9MVR' AND org_owner = 0 AND status > 0 AND status < 3)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // No arguments are bound, and the query object is released right after the cursor closes.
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

  // Room reads this list to learn which type converters the DAO needs; it is empty because every
  // column maps to a String, number or boolean that the code above handles directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
