package app.db.dao;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.qualatec.im.db.action.query.DbUser;
import com.qualatec.im.db.action.query.DbUserBaseInfo;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.action.query.OrgInfoWithMemberRoleEntity;
import com.qualatec.im.db.action.query.OrgMemberJoinUserEntity;
import com.qualatec.im.db.action.query.OrgUserPortraitEntity;
import com.qualatec.im.db.action.query.UserInfoWithMemberRole;
import com.qualatec.im.db.action.query.UserInfoWithOrgEntity;
import com.qualatec.im.db.action.update.OrgUpdatePartInfoWithExternalOrg;
import com.qualatec.im.db.action.update.OrgUserInfo;
import com.qualatec.im.db.action.update.UpdateContactUserAccountStatusEntity;
import com.qualatec.im.db.action.update.UpdateContactUserPartInfoWithContactBook;
import com.qualatec.im.db.action.update.UpdateContactUserStrangerEntity;
import com.qualatec.im.db.action.update.UpdateOrgInfo;
import com.qualatec.im.db.action.update.UpdateOrgPartInfo;
import com.qualatec.im.db.action.update.UpdateOrgPartInfoNameEntity;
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
import com.qualatec.im.db.model.OrgDetailUpdateOrgPartInfo;
import com.qualatec.im.db.model.OrgInfoAndUserInfo;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one insert adapter, update adapter or shared statement per query method, all tied to the
 * same database and kept for this object's whole lifetime.
 */
public final class OrgUserDao extends UserTransactionDao {

    /**
     * Every adapter and statement below is bound to this one database instance.
     */
    public final RoomDatabase __db;

    /**
     * Insert adapters come in IGNORE/REPLACE pairs per table. IGNORE keeps an existing conflicting
     * row untouched. REPLACE removes it and writes the whole new row.
     */
    public final EntityInsertionAdapter<UserInfoEntity> userInfoInsertionAdapter;

    public final EntityInsertionAdapter<ContactUserInfoEntity> contactInsertionAdapter;

    public final EntityInsertionAdapter<ContactUserInfoEntity> contactUserInfoInsertReplaceAdapter;

    public final EntityInsertionAdapter<UserInfoEntity> userInfoInsertReplaceAdapter;

    public final EntityInsertionAdapter<SearchHistoryEntity> searchHistoryInsertionAdapter;

    public final EntityInsertionAdapter<OrgInfoEntity> orgInfoInsertReplaceAdapter;

    public final EntityInsertionAdapter<OrgInfoEntity> orgInfoInsertIgnoreAdapter;

    /**
     * Update adapters match rows by key and write only the columns in their SET list. A key that
     * matches no row changes nothing and raises no error.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateUserInfo> userInfoUpdateAdapter;

    public final EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoWithContactBook> contactPartInfoAdapter;

    public final EntityDeletionOrUpdateAdapter<UpdateContactUserStrangerEntity> contactUserStrangerUpdate;

    public final EntityDeletionOrUpdateAdapter<UpdateUserWithExternalSync> externalSyncAdapter;

    public final EntityDeletionOrUpdateAdapter<UpdateUserWithOrgMemberSync> orgMemberSyncAdapter;

    public final EntityDeletionOrUpdateAdapter<UpdateUserInfoForOrgMember> orgMemberUpdateAdapter;

    public final EntityDeletionOrUpdateAdapter<UpdateUserWithExternalContactListResponse> externalContactListAdapter;

    public final EntityDeletionOrUpdateAdapter<UpdateContactUserAccountStatusEntity> accountStatusAdapter;

    public final EntityDeletionOrUpdateAdapter<ContactUserInfoEntity> contactUserInfoUpdateAdapter;

    public final EntityDeletionOrUpdateAdapter<UpdateUserWithGroupMemberEntity> groupMemberAdapter;

    public final EntityDeletionOrUpdateAdapter<OrgUserPortraitEntity> orgUserPortraitAdapter;

    public final EntityDeletionOrUpdateAdapter<OrgUserInfo> orgUserInfoUpdate;

    public final EntityDeletionOrUpdateAdapter<OrgInfoEntity> orgInfoAdapter;

    public final EntityDeletionOrUpdateAdapter<UpdateOrgPartInfoNameEntity> orgPartInfoNameUpdateAdapter;

    public final EntityDeletionOrUpdateAdapter<UpdateOrgPartInfo> orgPartInfoUpdate;

    public final EntityDeletionOrUpdateAdapter<OrgDetailUpdateOrgPartInfo> orgDetailPartInfoAdapter;

    public final EntityDeletionOrUpdateAdapter<OrgUpdatePartInfoWithExternalOrg> orgExternalPartInfoAdapter;

    public final EntityDeletionOrUpdateAdapter<UpdateOrgInfo> orgInfoFieldsUpdateAdapter;

    /**
     * These statements hold fixed SQL with ? placeholders. Callers bind arguments in placeholder
     * order, starting at 1, and release the statement after running it, because the compiled form
     * is reused.
     */
    public final SharedSQLiteStatement updateUserVersionStatement;

    public final SharedSQLiteStatement markAllUsersStrangerStatement;

    public final SharedSQLiteStatement deleteAllContactUsersStatement;

    public final SharedSQLiteStatement deleteUploadContactFailedStatement;

    public final SharedSQLiteStatement updateUserNameAndPortraitStatement;

    public final SharedSQLiteStatement updateUserAccountStatusStatement;

    public final SharedSQLiteStatement updateUserStrangerStatement;

    public final SharedSQLiteStatement updateContactUserIdStatement;

    public final SharedSQLiteStatement updateUserStatusStatement;

    public final SharedSQLiteStatement updateUserNameSpellingPortraitStatement;

    public final SharedSQLiteStatement updateUserPortraitStatement;

    public final SharedSQLiteStatement updateUserNameSpellingStatement;

    public final SharedSQLiteStatement updateSearchHistoryTimeStatement;

    public final SharedSQLiteStatement deleteAllSearchHistoryStatement;

    public final SharedSQLiteStatement updateOrgVersionStatement;

    public final SharedSQLiteStatement updateOrgMemberListVersionStatement;

    public final SharedSQLiteStatement updateOrgExternalContactListVersionStatement;

    public final SharedSQLiteStatement updateOrgMemberListInitialStatement;

    public final SharedSQLiteStatement updateOrgDepartmentMemberListInitialStatement;

    public final SharedSQLiteStatement markOrgRemovedStatement;

    public final SharedSQLiteStatement setOrgStatusThreeStatement;

    public final SharedSQLiteStatement markOrgsWithMemberRoleRemovedStatement;

    public final SharedSQLiteStatement markNonOwnedOrgsRemovedStatement;

    public final SharedSQLiteStatement updateOrgQrcodeStatement;


    /**
     * All writers are created here against the same database, so they share its connection and
     * transactions.
     */
    public OrgUserDao(RoomDatabase database) {
        this.__db = database;
        // With INSERT OR IGNORE, a row that conflicts with a stored one is dropped silently. The
        // stored alias, stranger flag and status values then survive.
        this.userInfoInsertionAdapter = new EntityInsertionAdapter<UserInfoEntity>(database) {
            @Override
            public String createQuery() {
                // The 19 columns pair with 19 placeholders, and bind fills them by position.
                // Adding a column means changing the column list, the placeholders and the bind
                // order together.
                return "INSERT OR IGNORE INTO `user_info_entity` (`user_id`,`portrait_uri`,`name`,`name_spelling`,`name_spelling_initial`,`alias`,`alias_spelling`,`alias_spelling_initial`,`region`,`phone_number`,`friend_status`,`order_spelling`,`st_account`,`gender`,`version`,`create_time`,`status`,`user_status`,`stranger`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserInfoEntity value) {
                // Indexes are 1-based and follow the column list above. A null string is written
                // as SQL NULL, not as empty text.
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
                // Numeric fields are bound with no null check. This adapter therefore never writes
                // NULL into friend_status, version, create_time, status, user_status or stranger.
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
        // On a conflict with a stored contact row this insert is skipped, and the stored row keeps
        // every column.
        this.contactInsertionAdapter = new EntityInsertionAdapter<ContactUserInfoEntity>(database) {
            @Override
            public String createQuery() {
                // The 10 columns pair with 10 placeholders, bound in this order by the method
                // below.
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
                // version and contact_id are always written as integers, never as NULL.
                stmt.bindLong(9, value.getVersion());
                stmt.bindLong(10, value.getContactId());
            }
        };
        // With INSERT OR REPLACE, the conflicting row is deleted before the new one is inserted.
        // Every column then takes the entity's value, including user_id and portrait_uri set by
        // other writers.
        this.contactUserInfoInsertReplaceAdapter = new EntityInsertionAdapter<ContactUserInfoEntity>(database) {
            @Override
            public String createQuery() {
                // The column order matches contactInsertionAdapter, so both bind methods must stay
                // in the same order.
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
        // The replace variant overwrites the stranger, user_status and alias values other writers
        // may have set, with whatever the entity carries.
        this.userInfoInsertReplaceAdapter = new EntityInsertionAdapter<UserInfoEntity>(database) {
            @Override
            public String createQuery() {
                // The column list is identical to userInfoInsertionAdapter; only the conflict rule
                // differs.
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
        // Re-adding a search key that conflicts with a stored row replaces create_time as well as
        // update_time. To change only the time, use updateSearchHistoryTimeStatement.
        this.searchHistoryInsertionAdapter = new EntityInsertionAdapter<SearchHistoryEntity>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `search_history` (`search_key`,`delete_at`,`create_time`,`update_time`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SearchHistoryEntity value) {
                if (value.getSearchKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getSearchKey());
                }
                // The getter is getDeletedAt but the column is delete_at. The SQL string, not the
                // getter name, decides where the value goes.
                stmt.bindLong(2, value.getDeletedAt());
                stmt.bindLong(3, value.getCreateTime());
                stmt.bindLong(4, value.getUpdateTime());
            }
        };
        // On a conflicting org row, every stored column is replaced, including all version
        // counters and both initial flags.
        this.orgInfoInsertReplaceAdapter = new EntityInsertionAdapter<OrgInfoEntity>(database) {
            @Override
            public String createQuery() {
                // There are 25 columns and 25 placeholders. The bind method fills them strictly by
                // this order.
                return "INSERT OR REPLACE INTO `org_info` (`org_code`,`org_name`,`logo_url`,`member_count`,`version`,`member_list_version`,`department_member_list_version`,`external_contact_list_version`,`department_list_version`,`create_time`,`create_user`,`update_time`,`update_user`,`org_description`,`short_name`,`order_number`,`org_owner`,`status`,`qrcode_uri`,`qrcode_uri_expiration_time`,`invite_code`,`invite_cod_expiration_time`,`org_approve`,`org_member_list_initial`,`org_department_member_list_initial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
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
                // Counts, versions, times, order number, owner and status are written as integers
                // with no null path.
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
                // The expiration times are written exactly as the getters return them, as strings,
                // with no conversion.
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
                // Booleans are stored as integers, for example true as 1 and false as 0. Readers
                // of these two columns must compare against 1 and 0.
                final int _tmp;
                _tmp = value.isOrgMemberListInitial() ? 1 : 0;
                stmt.bindLong(24, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isOrgDepartmentMemberListInitial() ? 1 : 0;
                stmt.bindLong(25, _tmp_1);
            }
        };
        // The IGNORE variant keeps an existing org row whole. Its version counters and initial
        // flags then stay as stored for later version checks.
        this.orgInfoInsertIgnoreAdapter = new EntityInsertionAdapter<OrgInfoEntity>(database) {
            @Override
            public String createQuery() {
                // This uses the same column list as orgInfoInsertReplaceAdapter, so the two bind
                // methods must keep the same order.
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
                // These flags use the same 1/0 encoding as the replace variant, so rows written by
                // either adapter read the same.
                final int _tmp;
                _tmp = value.isOrgMemberListInitial() ? 1 : 0;
                stmt.bindLong(24, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isOrgDepartmentMemberListInitial() ? 1 : 0;
                stmt.bindLong(25, _tmp_1);
            }
        };
        // Only the 11 listed columns change. Spellings, gender, friend_status and st_account keep
        // their stored values.
        this.userInfoUpdateAdapter = new EntityDeletionOrUpdateAdapter<UpdateUserInfo>(database) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT undoes this statement's own changes on a constraint violation
                // and reports an error. Earlier statements in the same transaction stay applied.
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`name` = ?,`portrait_uri` = ?,`region` = ?,`phone_number` = ?,`status` = ?,`create_time` = ?,`version` = ?,`user_status` = ?,`stranger` = ?,`alias` = ? WHERE `user_id` = ?";
            }

            // Parameters are 11 SET values plus 1 WHERE value, 12 in all. The user id is bound at
            // both 1 and 12.
            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateUserInfo value) {
                // user_id is set to the same value it is matched on, so this update never moves a
                // row to another key.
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
                // A null user id turns the WHERE into user_id = NULL, which matches no row in SQL,
                // so nothing is updated.
                if (value.getUserId() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getUserId());
                }
            }
        };
        // This adapter matches contacts by region plus phone number, not by user id. Every row
        // sharing that pair is updated, and user_id and portrait_uri are left as stored.
        this.contactPartInfoAdapter = new EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoWithContactBook>(database) {
            @Override
            public String createQuery() {
                // The SET values for region and phone_number equal the WHERE values, so this
                // update cannot move a contact to a different number.
                return "UPDATE OR ABORT `contact_user_info_entity` SET `local_name` = ?,`first_char` = ?,`local_phone_number` = ?,`region` = ?,`phone_number` = ?,`hash_code` = ?,`version` = ?,`contact_id` = ? WHERE `region` = ? AND `phone_number` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateContactUserPartInfoWithContactBook value) {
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
                stmt.bindLong(7, value.getVersion());
                stmt.bindLong(8, value.getContactId());
                // If either region or phone number is null, the WHERE compares against NULL and no
                // row is updated.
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
        // Only the stranger column actually changes. user_id is rewritten with the value it is
        // matched on.
        this.contactUserStrangerUpdate = new EntityDeletionOrUpdateAdapter<UpdateContactUserStrangerEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`stranger` = ? WHERE `user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateContactUserStrangerEntity value) {
                if (value.getUserId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getUserId());
                }
                // stranger is always written as an integer, never as NULL.
                stmt.bindLong(2, value.getStranger());
                if (value.getUserId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserId());
                }
            }
        };
        // This writes name, portrait, region, phone number and create time only. status, version,
        // user_status, stranger and alias are left as stored.
        this.externalSyncAdapter = new EntityDeletionOrUpdateAdapter<UpdateUserWithExternalSync>(database) {
            @Override
            public String createQuery() {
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
                stmt.bindLong(6, value.getCreateTime());
                // The user id is bound again here for the WHERE clause. If it is null, no row
                // matches.
                if (value.getUserId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getUserId());
                }
            }
        };
        // This matches externalSyncAdapter, except that it also writes status.
        this.orgMemberSyncAdapter = new EntityDeletionOrUpdateAdapter<UpdateUserWithOrgMemberSync>(database) {
            @Override
            public String createQuery() {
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
                // status and create_time are written as integers with no null path.
                stmt.bindLong(6, value.getStatus());
                stmt.bindLong(7, value.getCreateTime());
                if (value.getUserId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getUserId());
                }
            }
        };
        // Only user_id is written, with the value it is matched on, so every other stored column
        // stays as it is.
        this.orgMemberUpdateAdapter = new EntityDeletionOrUpdateAdapter<UpdateUserInfoForOrgMember>(database) {
            @Override
            public String createQuery() {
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
        // Only name and portrait change. A null name or logo from the source is written as NULL
        // and clears the stored value.
        this.externalContactListAdapter = new EntityDeletionOrUpdateAdapter<UpdateUserWithExternalContactListResponse>(database) {
            @Override
            public String createQuery() {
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
        // This writes region, phone number and user_status for the matched user. Name, portrait
        // and the stranger flag are untouched.
        this.accountStatusAdapter = new EntityDeletionOrUpdateAdapter<UpdateContactUserAccountStatusEntity>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `user_info_entity` SET `user_id` = ?,`region` = ?,`phone_number` = ?,`user_status` = ? WHERE `user_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt,
                             UpdateContactUserAccountStatusEntity value) {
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
                // user_status is written as an integer, never as NULL.
                stmt.bindLong(4, value.getUserStatus());
                if (value.getUserId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getUserId());
                }
            }
        };
        // This is a full-row contact update matched by region and phone number. The entity's
        // user_id and portrait_uri overwrite the stored ones, and a null user_id clears the link.
        this.contactUserInfoUpdateAdapter = new EntityDeletionOrUpdateAdapter<ContactUserInfoEntity>(database) {
            @Override
            public String createQuery() {
                // Parameters are 10 SET values plus 2 WHERE values, 12 in all. Indexes 11 and 12
                // repeat region and phone number.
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
                // A null region or phone number here makes the WHERE match nothing, so the update
                // is skipped.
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
        // This writes portrait, name and alias. A null alias is written as NULL and clears any
        // stored alias.
        this.groupMemberAdapter = new EntityDeletionOrUpdateAdapter<UpdateUserWithGroupMemberEntity>(database) {
            @Override
            public String createQuery() {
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
        // Only portrait_uri changes for the matched user.
        this.orgUserPortraitAdapter = new EntityDeletionOrUpdateAdapter<OrgUserPortraitEntity>(database) {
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
        // Portrait and name change together. Spellings are not touched, so they may still reflect
        // the old name.
        this.orgUserInfoUpdate = new EntityDeletionOrUpdateAdapter<OrgUserInfo>(database) {
            @Override
            public String createQuery() {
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
        // This writes every org column. An entity built from partial data resets version counters,
        // initial flags and invite fields to its own values.
        this.orgInfoAdapter = new EntityDeletionOrUpdateAdapter<OrgInfoEntity>(database) {
            @Override
            public String createQuery() {
                // Parameters are 25 SET values plus 1 WHERE value, 26 in all. The org code appears
                // at both 1 and 26.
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
                // Booleans use the same 1/0 encoding as the insert adapters.
                final int _tmp;
                _tmp = value.isOrgMemberListInitial() ? 1 : 0;
                stmt.bindLong(24, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isOrgDepartmentMemberListInitial() ? 1 : 0;
                stmt.bindLong(25, _tmp_1);
                // A null org code makes the WHERE match no row, so nothing is written.
                if (value.getOrgCode() == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, value.getOrgCode());
                }
            }
        };
        // org_code is set to the value it is matched on, so the stored columns stay unchanged.
        this.orgPartInfoNameUpdateAdapter = new EntityDeletionOrUpdateAdapter<UpdateOrgPartInfoNameEntity>(database) {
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
        // This writes 11 descriptive columns. The member, department and external list versions,
        // the QR code, the invite fields and the initial flags keep their stored values.
        this.orgPartInfoUpdate = new EntityDeletionOrUpdateAdapter<UpdateOrgPartInfo>(database) {
            @Override
            public String createQuery() {
                // Parameters are 11 SET values plus 1 WHERE value, 12 in all. The org code is
                // bound at 3 and again at 12.
                return "UPDATE OR ABORT `org_info` SET `create_time` = ?,`org_description` = ?,`org_code` = ?,`status` = ?,`logo_url` = ?,`org_name` = ?,`order_number` = ?,`short_name` = ?,`version` = ?,`org_approve` = ?,`org_owner` = ? WHERE `org_code` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateOrgPartInfo value) {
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
                if (value.getOrgCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getOrgCode());
                }
                // status, order number, version and owner are written as integers with no null
                // path.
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
        // This writes logo, name, short name and owner. The getters named team map onto the org's
        // logo_url and org_name columns.
        this.orgDetailPartInfoAdapter = new EntityDeletionOrUpdateAdapter<OrgDetailUpdateOrgPartInfo>(database) {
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
                // org_owner is always written as an integer, never as NULL.
                stmt.bindLong(5, value.getOrgOwner());
                if (value.getOrgCode() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getOrgCode());
                }
            }
        };
        // This matches orgDetailPartInfoAdapter, except that it also writes status, placed before
        // org_owner in bind order.
        this.orgExternalPartInfoAdapter = new EntityDeletionOrUpdateAdapter<OrgUpdatePartInfoWithExternalOrg>(database) {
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
                // status and owner are bound at 5 and 6 in SET order, ahead of the WHERE key at 7.
                stmt.bindLong(5, value.getStatus());
                stmt.bindLong(6, value.getOrgOwner());
                if (value.getOrgCode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getOrgCode());
                }
            }
        };
        // version comes first in SET order here, unlike the other org updates. Bind positions
        // follow this string, not the column order in the table.
        this.orgInfoFieldsUpdateAdapter = new EntityDeletionOrUpdateAdapter<UpdateOrgInfo>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `org_info` SET `version` = ?,`org_code` = ?,`org_name` = ?,`logo_url` = ?,`qrcode_uri` = ?,`qrcode_uri_expiration_time` = ?,`org_approve` = ? WHERE `org_code` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateOrgInfo value) {
                // version is bound with no null check, so this update never writes NULL to it.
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
                // The approval value is written as text into org_approve, exactly as the getter
                // returns it.
                if (value.getIsNeedApprove() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getIsNeedApprove());
                }
                // The org code repeated at 8 is the WHERE key. If it is null, no row matches.
                if (value.getOrgCode() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getOrgCode());
                }
            }
        };
        // Arguments are the version, then the user id.
        this.updateUserVersionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET version=? WHERE user_id=?";
            }
        };
        // There is no WHERE clause, so every user row is marked with stranger = 1 in one
        // statement.
        this.markAllUsersStrangerStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET stranger = 1";
            }
        };
        // This empties the contact table completely. Nothing in user_info_entity is removed along
        // with it.
        this.deleteAllContactUsersStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM contact_user_info_entity";
            }
        };
        // This clears every row of the failed-upload table in one statement.
        this.deleteUploadContactFailedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM upload_contact_failed_entity";
            }
        };
        // Arguments are name, portrait, user id. Spellings are not refreshed by this statement.
        this.updateUserNameAndPortraitStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET name =?,portrait_uri=? WHERE user_id =?";
            }
        };
        // Arguments are the new user_status, then the user id.
        this.updateUserAccountStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET user_status =? WHERE user_id =?";
            }
        };
        // Arguments are the stranger value, then the user id. This is the single-row counterpart
        // of markAllUsersStrangerStatement.
        this.updateUserStrangerStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET stranger =? WHERE user_id =?";
            }
        };
        // Arguments are user id, region, phone number. Every contact row with that pair gets the
        // id, and a NULL region or phone matches nothing.
        this.updateContactUserIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE contact_user_info_entity SET user_id =? WHERE region =? AND phone_number =?";
            }
        };
        // This writes status, not user_status. The two columns are separate.
        this.updateUserStatusStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET status=? WHERE user_id=?";
            }
        };
        // Arguments are name, name spelling, portrait, user id. The initials and alias spellings
        // are left as stored.
        this.updateUserNameSpellingPortraitStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET name=?, name_spelling=?, portrait_uri=? WHERE user_id=?";
            }
        };
        this.updateUserPortraitStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET portrait_uri=? WHERE user_id=?";
            }
        };
        // Arguments are name, name spelling, user id. Portrait and initials are untouched.
        this.updateUserNameSpellingStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE user_info_entity SET name=?,name_spelling=? WHERE user_id=?";
            }
        };
        // Only update_time changes. A key with no stored row changes nothing, so the entry must be
        // inserted first through searchHistoryInsertionAdapter.
        this.updateSearchHistoryTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE search_history SET update_time=? WHERE search_key=?";
            }
        };
        // This removes every search history row, not only those with delete_at set.
        this.deleteAllSearchHistoryStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM search_history";
            }
        };
        // Only the org's own version changes. The member, department and external list versions
        // each have their own writer.
        this.updateOrgVersionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE org_info SET version=? WHERE org_code=?";
            }
        };
        // This writes member_list_version alone. department_member_list_version is left as stored.
        this.updateOrgMemberListVersionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE org_info SET member_list_version=? where org_info.org_code = ?";
            }
        };
        this.updateOrgExternalContactListVersionStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE org_info SET external_contact_list_version=? where org_info.org_code = ?";
            }
        };
        // Bind 1 or 0 here to match the encoding the org adapters use for this flag.
        this.updateOrgMemberListInitialStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE org_info SET org_member_list_initial =? where org_info.org_code = ?";
            }
        };
        // This uses the same 1/0 encoding as the insert adapters.
        this.updateOrgDepartmentMemberListInitialStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE org_info SET org_department_member_list_initial =? where org_info.org_code = ?";
            }
        };
        // The value -1 is also written by markOrgsWithMemberRoleRemovedStatement and
        // markNonOwnedOrgsRemovedStatement. Readers test for this one value, so all three must
        // stay in step.
        this.markOrgRemovedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE org_info SET status = -1 WHERE org_code=?";
            }
        };
        // This sets status to 3 for a single org. The only argument is the org code.
        this.setOrgStatusThreeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE org_info SET status = 3 WHERE org_code=?";
            }
        };
        // The one argument is a user id. Only orgs where that user has role 90 in org_member_info
        // are touched, and a user with no such membership changes nothing.
        this.markOrgsWithMemberRoleRemovedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE org_info SET status = -1 WHERE org_info.org_code IN (SELECT org_member_info.org_code FROM org_member_info WHERE org_member_info.user_id = ? AND org_member_info.role = 90)";
            }
        };
        // This takes no arguments. Every row with org_owner = 0 is changed except the one listed
        // org code, and rows with a NULL org_code are also skipped, because <> against NULL is
        // never true.
        this.markNonOwnedOrgsRemovedStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE org_info SET status = -1 WHERE (org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0)";
            }
        };
        // Arguments are QR code URI, its expiration time, then the org code. The invite code
        // fields are left as stored.
        this.updateOrgQrcodeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE org_info SET qrcode_uri=?,qrcode_uri_expiration_time=? where org_info.org_code = ?";
            }
        };
    }

    /*------------------------------------ Accessors for inner classes ------------------------------------*/

    public static RoomDatabase getDatabase(OrgUserDao dao) {
        return dao.__db;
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
        return this.__db.getInvalidationTracker()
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
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            searchHistoryInsertionAdapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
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
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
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
        return this.__db.getInvalidationTracker()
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
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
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
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<Long>() {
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
        __db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls. It must be released in the finally block,
        // even when the update throws, so the next call can acquire it.
        SupportSQLiteStatement statement = updateUserStrangerStatement.acquire();
        // Argument order must match the statement's placeholders: the flag goes in slot 1 and the
        // user id in slot 2.
        statement.bindLong(1, flag);
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        // The transaction starts after binding, so a bind failure never leaves a transaction open.
        __db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            updateUserStrangerStatement.release(statement);
        }
        // This is the number of rows changed, which is 0 when no user matches.
        return executeUpdateDelete;
    }

    @Override
    public int setOrgMemberListInitial(String orgCode, boolean orgMemberListInitial) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateOrgMemberListInitialStatement.acquire();
        // The boolean is stored as 1 or 0 in slot 1, and the org code goes in slot 2.
        statement.bindLong(1, (long) (orgMemberListInitial ? 1 : 0));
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
            updateOrgMemberListInitialStatement.release(statement);
        }
        // This is the number of org rows changed, which is 0 when the code matches none.
        return executeUpdateDelete;
    }

    @Override
    public LiveData<OrgInfoEntity> observeOrg(String id) {
        // Integer status, so only rows with status 1 or 2 pass. An org outside that range makes
        // the LiveData emit null, as if it were absent.
        final String _sql = "SELECT * FROM org_info where org_info.org_code = ? AND org_info.status > 0 AND org_info.status < 3";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds SQL NULL, and "org_code = NULL" is never true, so the observer only ever
        // sees null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // Only org_info is watched, because the query reads nothing else. Any table added to the
        // SQL must be added here too, or the LiveData will not refresh when that table changes.
        // The false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<OrgInfoEntity>() {
            @Override
            public OrgInfoEntity call() throws Exception {
                // The cursor is closed in finally on every path, including when a column lookup
                // throws.
                final Cursor _cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), _statement, false, null);
                try {
                    // Columns are looked up by name, not position. Each name here must match the
                    // table column exactly as spelled, or the read throws IllegalArgumentException
                    // at run time rather than at build time.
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
                    // Only the first row is used. An empty result yields null, and any extra rows
                    // are ignored.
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
                        // Numeric columns have no null check. On Android a NULL read with getInt
                        // or getLong comes back as 0, so NULL and 0 cannot be told apart after
                        // this point.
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
                        // Booleans are stored as integers, and any non-zero value reads as true,
                        // for example 2 becomes true and 0 becomes false.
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

    @Override
    public void setAllUsersNotStranger() {
        // Refuses this blocking write inside a suspending transaction on this thread. The check
        // comes before acquire so nothing is left acquired if it throws.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = markAllUsersStrangerStatement.acquire();
        // The statement is acquired before the transaction starts. It is released only after
        // endTransaction, so it is never handed to another caller while still in use.
        __db.beginTransaction();
        try {
            // The number of rows changed is dropped. Callers cannot tell whether any row was
            // affected.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            markAllUsersStrangerStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<List<OrgInfoWithCurrentUserJoinTimeRole>> observeJoinableOrgsForUser(final String userId) {
        // The user id sits in the ON clause, not in WHERE, so orgs the user has not joined are
        // still listed with NULL joinTime and role. Moving it to WHERE would keep only joined
        // orgs. The alias joinTime keeps org_member_info.create_time from clashing with
        // org_info.create_time, which the create_time lookup below relies on. One org_code is
        // always excluded, and only rows with org_owner = 0 are kept. In SQLite, NULLs sort last
        // under DESC, so joined orgs come first, newest join first, and unjoined orgs follow in no
        // set order.
        final String _sql = "SELECT org_info.*, org_member_info.create_time as joinTime, org_member_info.role FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE org_info.status > 0 AND org_info.status <= 2 AND org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0 ORDER BY org_member_info.create_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null userId matches no membership row, so every org that passes the WHERE filters is
        // returned with NULL joinTime and role.
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // Both tables are watched because the join reads both. A membership change for this user
        // re-runs the query even if org_info is untouched.
        return __db.getInvalidationTracker().createLiveData(new String[]{"org_info",
                "org_member_info"}, false, new Callable<List<OrgInfoWithCurrentUserJoinTimeRole>>() {
            @Override
            public List<OrgInfoWithCurrentUserJoinTimeRole> call() throws Exception {
                final Cursor _cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), _statement, false, null);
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
                    // The list is sized from the row count. No match gives an empty list, never
                    // null.
                    final List<OrgInfoWithCurrentUserJoinTimeRole> _result = new ArrayList<OrgInfoWithCurrentUserJoinTimeRole>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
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
                        // For an org the user has not joined, joinTime and role are NULL and read
                        // as 0. A role of 0 in the table and no membership at all therefore look
                        // the same to callers.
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
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public int updatePortraitUri(final String userId, final String portraitUri) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateUserPortraitStatement.acquire();
        // Bind indexes follow the placeholders in the prepared SQL, not the parameter order.
        // Placeholder 1 takes portraitUri and placeholder 2 takes userId, so swapping them would
        // write the wrong value into the wrong column.
        int _argIndex = 1;
        // A null portraitUri is bound as SQL NULL rather than skipped, so it writes NULL into the
        // column.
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
        // Binding happens outside the transaction. Only the execute runs inside it, and the count
        // is returned only after setTransactionSuccessful, so a throw rolls the change back.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            updateUserPortraitStatement.release(_stmt);
        }
    }

    @Override
    public int updateUserInfo(final UpdateUserInfo updateUserInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Passing a null entity to handle() is left to the adapter.
            final int _total = userInfoUpdateAdapter.handle(updateUserInfo);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            // No statement is released here, because the adapter manages its own statement. Only
            // the transaction is closed.
            __db.endTransaction();
        }
    }

    /**
     * Emits the org_info rows that pass the visibility filter, and emits again whenever org_info
     * changes.
     */
    @Override
    public LiveData<List<OrgInfoEntity>> observeVisibleOrgs() {
        // The filter keeps only status 1 or 2, so a row with status 0 or 3 is dropped. It also
        // requires org_owner equal to 0 and any org_code except the one literal.
        // getVisibleOrgsWithJoinTime repeats the same filter, so a change here must also be made
        // there or the two lists will disagree.
        final String _sql = "SELECT * FROM org_info WHERE org_code <> 'RAUC9MVR' AND org_owner = 0 AND org_info.status > 0 AND org_info.status <= 2";
        // The statement is acquired once and reused for every re-run of the LiveData query. That
        // is why it is released in finalize rather than after each call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only org_info is watched. The false flag means the query is not run inside a
        // transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<List<OrgInfoEntity>>() {
            @Override
            public List<OrgInfoEntity> call() throws Exception {
                // Runs each time the tracker reports a change to org_info.
                final Cursor _cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), _statement, false, null);
                try {
                    // getColumnIndexOrThrow throws if a column is renamed or dropped from
                    // org_info, instead of silently reading a wrong index.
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
                    final int _cursorIndexOfOrgDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
                    final int _cursorIndexOfShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "short_name");
                    final int _cursorIndexOfOrderNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "order_number");
                    final int _cursorIndexOfOrgOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "org_owner");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfQrcodeUri = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri");
                    final int _cursorIndexOfQrcodeUriExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcode_uri_expiration_time");
                    final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
                    // The column is named invite_cod_expiration_time, and the lookup must keep
                    // that exact spelling to find it.
                    final int _cursorIndexOfInviteCodeExpirationTime = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_cod_expiration_time");
                    final int _cursorIndexOfOrgApprove = CursorUtil.getColumnIndexOrThrow(_cursor, "org_approve");
                    final int _cursorIndexOfOrgMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_member_list_initial");
                    final int _cursorIndexOfOrgDepartmentMemberListInitial = CursorUtil.getColumnIndexOrThrow(_cursor, "org_department_member_list_initial");
                    // The list is sized from the row count so it does not grow while filling. An
                    // empty result gives an empty list, never null.
                    final List<OrgInfoEntity> _result = new ArrayList<OrgInfoEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final OrgInfoEntity _item;
                        _item = new OrgInfoEntity();
                        final String _tmpOrgCode;
                        // Text columns map SQL NULL to Java null. Numeric columns below are read
                        // without a null check, so a NULL there becomes 0.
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
                        final String _tmpOrgDescription;
                        if (_cursor.isNull(_cursorIndexOfOrgDescription)) {
                            _tmpOrgDescription = null;
                        } else {
                            _tmpOrgDescription = _cursor.getString(_cursorIndexOfOrgDescription);
                        }
                        _item.setDescription(_tmpOrgDescription);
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
                        // SQLite has no boolean type, so any nonzero value reads as true. For
                        // example, 1 and 2 both give true and only 0 gives false.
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
                    // Only the cursor is closed here, because the statement must stay alive for
                    // the next invalidation.
                    _cursor.close();
                }
            }

            // Releases the pooled statement once the LiveData is no longer reachable.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Lists the visible orgs with the given user's join time and role in each, newest join first.
     */
    @Override
    public List<OrgInfoWithCurrentUserJoinTimeRole> getVisibleOrgsWithJoinTime(String userId) {
        // The user_id condition sits in the ON clause, not in WHERE, so orgs the user has not
        // joined still appear with NULL member columns. SQLite sorts NULL lowest, so with DESC
        // those orgs come after every joined org. The visibility filter must match
        // observeVisibleOrgs.
        final String _sql = "SELECT org_info.*, org_member_info.create_time as joinTime, org_member_info.role FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE org_info.status > 0 AND org_info.status <= 2 AND org_info.org_code <> 'RAUC9MVR' AND org_info.org_owner = 0 ORDER BY org_member_info.create_time DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds SQL NULL. Since "= NULL" is never true, no member row matches and
        // every org comes back with joinTime 0 and role 0.
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // This is a blocking query, and Room throws here if it is called while a suspending
        // transaction is active.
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
            final int _cursorIndexOfOrgDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "org_description");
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
            // joinTime and role are aliases from the SELECT list, so renaming either alias there
            // breaks these lookups.
            final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final List<OrgInfoWithCurrentUserJoinTimeRole> _result = new ArrayList<OrgInfoWithCurrentUserJoinTimeRole>(_cursor.getCount());
            while (_cursor.moveToNext()) {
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
                final String _tmpOrgDescription;
                if (_cursor.isNull(_cursorIndexOfOrgDescription)) {
                    _tmpOrgDescription = null;
                } else {
                    _tmpOrgDescription = _cursor.getString(_cursorIndexOfOrgDescription);
                }
                _item.setDescription(_tmpOrgDescription);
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
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfOrgMemberListInitial);
                _tmpOrgMemberListInitial = _tmp_2 != 0;
                _item.setOrgMemberListInitial(_tmpOrgMemberListInitial);
                final boolean _tmpOrgDepartmentMemberListInitial;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfOrgDepartmentMemberListInitial);
                _tmpOrgDepartmentMemberListInitial = _tmp_3 != 0;
                _item.setOrgDepartmentMemberListInitial(_tmpOrgDepartmentMemberListInitial);
                final long _tmpJoinTime;
                // For an org the user has not joined, these columns are NULL and read back as 0. A
                // role of 0 can therefore come from either a missing member row or a stored 0.
                _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
                _item.setJoinTime(_tmpJoinTime);
                final int _tmpRole;
                _tmpRole = _cursor.getInt(_cursorIndexOfRole);
                _item.setRole(_tmpRole);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, so the statement returns to
            // Room's pool only after all rows are read.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists every user, joined with its contact entry when one exists.
     */
    @Override
    public List<User> getUsersWithContactNames() {
        // Columns are read by position below, so the order of this SELECT list is binding: name,
        // user_id, user_status, stranger, portrait_uri, local_name.
        final String _sql = "SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,user_info_entity.portrait_uri,contact_user_info_entity.local_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<User> _result = new ArrayList<User>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final User _item;
                _item = new User();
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
                final int _tmpUser_status;
                // user_status and stranger are read without a null check, so a NULL in either
                // becomes 0.
                _tmpUser_status = _cursor.getInt(2);
                _item.setUserStatus(_tmpUser_status);
                _item.stranger = _cursor.getInt(3);
                if (_cursor.isNull(4)) {
                    _item.portraitUrl = null;
                } else {
                    _item.portraitUrl = _cursor.getString(4);
                }
                // The LEFT JOIN leaves local_name NULL for a user with no contact row, which gives
                // localName null.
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
     * Applies all rows in one transaction: either every row is written or, if one throws, none
     * are.
     */
    @Override
    public void updateUsersWithExternalSync(List<UpdateUserWithExternalSync> users) {
        __db.assertNotSuspendingTransaction();
        // The transaction begins after the assert and before the adapter call, so the whole batch
        // shares one transaction.
        __db.beginTransaction();
        try {
            externalSyncAdapter.handleMultiple(users);
            // Without this call, endTransaction rolls back. An exception from handleMultiple skips
            // this line and so undoes every row already written.
            __db.setTransactionSuccessful();
        } finally {
            // Always runs, so the transaction is closed even when the update throws.
            __db.endTransaction();
        }
    }

    /**
     * Works as the same all-or-nothing batch as updateUsersWithExternalSync, here for the org
     * member update rows.
     */
    @Override
    public void updateUsersForOrgMember(List<UpdateUserInfoForOrgMember> users) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An empty list writes nothing, and the transaction commits with no change.
            orgMemberUpdateAdapter.handleMultiple(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Emits one user with contact, org and member role data, or null if no user has that id. It
     * emits again when any of the four joined tables changes.
     */
    @Override
    public LiveData<UserInfoWithMemberRole> observeUserInfoWithMemberRole(String userId, String orgCode) {
        // The placeholders bind, in order: org_code in the member join, org_code in the org join,
        // then user_id. Columns are read by position 0 to 14, so the SELECT list order is binding.
        final String _sql = "SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name,org_member_info.role,user_info_entity.user_status FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_member_info ON org_member_info.user_id = user_info_entity.user_id AND org_member_info.org_code = ? LEFT JOIN org_info ON org_info.org_code =? WHERE user_info_entity.user_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // orgCode is bound twice because it appears in two ON clauses. A null orgCode matches no
        // row in either, which leaves the org and role columns empty.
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
        if (userId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userId);
        }
        // All four tables are watched, because a change in any one of them can alter the joined
        // row.
        return __db.getInvalidationTracker().createLiveData(new String[]{"user_info_entity", "contact_user_info_entity", "org_member_info", "org_info"}, false, new Callable<UserInfoWithMemberRole>() {
            @Override
            public UserInfoWithMemberRole call() throws Exception {
                // The bound arguments are fixed when the statement is created, so every re-run
                // watches the same user and org.
                final Cursor _cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), _statement, false, null);
                try {
                    final UserInfoWithMemberRole _result;
                    // Only the first row is read. Several contact or member rows for the same user
                    // would yield several joined rows, and the rest are ignored.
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
                        // contact_id, role and the numeric user columns are read without a null
                        // check, so a missing contact or member row gives 0.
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
                        _tmpRole = _cursor.getInt(13);
                        _result.setRole(_tmpRole);
                        final int _tmpUserStatus;
                        _tmpUserStatus = _cursor.getInt(14);
                        _result.setUserStatus(_tmpUserStatus);
                    } else {
                        // A missing user row yields null rather than an empty object, so observers
                        // must handle null.
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The statement stays open for later invalidations and is released in
                    // finalize.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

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
        SupportSQLiteStatement statement = setOrgStatusThreeStatement.acquire();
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
            setOrgStatusThreeStatement.release(statement);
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
        builder.append("SELECT name,user_info_entity.user_id,user_info_entity.user_status,stranger,org_member_info.org_code,user_info_entity.portrait_uri,contact_user_info_entity.local_name,org_member_info.role FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_member_info ON org_member_info.user_id = user_info_entity.user_id AND org_member_info.org_code = ");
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

    @Override
    public OrgInfoEntity getOrgByCode(final String code) {
        final String _sql = "SELECT * FROM org_info where org_info.org_code = ?";
        // The statement comes from a shared pool with one argument slot; argument indexes start at
        // 1, not 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code is bound as SQL NULL, and in SQLite "org_code = NULL" is never true, so a
        // null code always yields null rather than an organization with a missing code.
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        // Blocking reads are refused inside a suspending transaction; the assertion throws instead
        // of letting the query run there.
        __db.assertNotSuspendingTransaction();
        // The false flag keeps the result as a plain cursor over the __db rather than a copy
        // held in memory, and null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Every column index is resolved before the row check, so a missing column throws
            // IllegalArgumentException even when no row matches. Renaming a column in the table
            // without changing these names breaks every call.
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
            // Only the first matching row is read. If several rows share the same code, the rest
            // are ignored, and which one comes first is not fixed because the query has no ORDER
            // BY.
            if(_cursor.moveToFirst()) {
                _result = new OrgInfoEntity();
                final String _tmpOrgCode;
                // String columns keep NULL as a Java null instead of turning it into an empty
                // string.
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
                // Numeric columns are read without a null check. The Android SQLite cursor returns
                // 0 for a NULL value, so a NULL member_count or version comes back as 0, not as an
                // error.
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
                // The expiration times are read as text, not as numbers, so they keep whatever
                // format was stored.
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
                // The flag is stored as an integer. Any nonzero value reads as true, so 1 or 2
                // both give true, while 0 or a NULL column give false.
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
                // No matching row gives null rather than an empty entity, so callers can tell "not
                // found" apart from an organization with blank fields.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void handleUserCancellation(final String userId, final int userType) {
        // Everything the helper does runs in one transaction. If it throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back all of its writes
        // together.
        __db.beginTransaction();
        try {
            // The helper receives this DAO, so calls it makes through it on the same thread join
            // the transaction opened above instead of committing on their own.
            super.handleUserCancellation(userId, userType);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateContactUsers(final List<ContactUserInfoEntity> users) {
        // This blocking write refuses to run inside a suspending transaction; the assertion throws
        // in that case rather than letting the call block.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Each entity updates the row with its own primary key. Rows that do not exist are
            // skipped without error, and an empty list commits a transaction that changes nothing.
            contactUserInfoUpdateAdapter.handleMultiple(users);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DbUser> getDbUsers(final List<String> userIds, final String userId) {
        List<DbUser> _result = null;
        // The read runs inside a transaction so that several queries issued by the helper see one
        // consistent state of the tables.
        __db.beginTransaction();
        try {
            // If the helper throws, the exception propagates after the rollback, so the initial
            // null of _result is never returned through that path.
            _result=super.getDbUsers(userIds, userId);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public void insertUserInfo(final UserInfoEntity userInfo) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The insert commits only when it returns normally; an exception rolls it back before
            // it reaches the caller.
            userInfoInsertionAdapter.insert(userInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<User> getUsers(List<String> userIds) {
        List<User> _result=null;
        // Reads are grouped in one transaction so a concurrent write cannot change the data
        // between the helper's queries.
        __db.beginTransaction();
        try {
            // An exception from the helper escapes after endTransaction; the method does not
            // swallow it or return a partial list.
            _result=super.getUsers(userIds);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return _result;
    }

    @Override
    public void updateContactsWithBook(final Collection<ContactUserInfoEntity> updatedUsers,
            final ArrayList<UpdateContactUserPartInfoWithContactBook> phoneNumberUpdate) {
        // Inserts and updates from the contact book commit together; a failure in any one of them
        // rolls back the whole batch.
        __db.beginTransaction();
        try {
            super.updateContactsWithBook(updatedUsers, phoneNumberUpdate);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public OrgInfoEntity getActiveOrg(final String orgCode) {
        // Only organizations with status strictly between 0 and 3 match, so with integer values
        // only 1 and 2 count as active. A status of 0, 3 or higher, or NULL, gives a null result
        // even when the code exists.
        final String _sql = "SELECT * FROM org_info where (org_info.org_code = ? AND status > 0 AND status < 3)";
        // One bound argument fills the single placeholder; the status bounds are literals in the
        // SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in getOrgByCode, a null orgCode binds NULL, which never compares equal in SQLite, so
        // the method returns null for it.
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
            // Only the first matching row is read; an empty result returns null, so callers must
            // handle a missing or inactive organization.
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
                // Same integer-to-boolean rule as in getOrgByCode: nonzero is true, 0 or NULL is
                // false.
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
                // A null here covers both an unknown code and a known organization whose status is
                // outside the active range.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateUsersWithExternalSync(final List<UserInfoEntity> insertUsers,
            final List<UpdateUserWithExternalSync> updateUsers) {
        // Inserting new users and updating existing ones happen atomically, so readers never see
        // the inserts without the matching updates.
        __db.beginTransaction();
        try {
            super.updateUsersWithExternalSync(insertUsers, updateUsers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public UserInfoEntity getUserInfo(final String userId) {
        final String _sql = "SELECT * FROM user_info_entity WHERE user_id=?";
        // One argument slot for the user_id placeholder, index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userId binds NULL and matches no row, since SQLite never treats "user_id = NULL"
        // as true; the result is then null.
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
            // Text columns such as st_account and gender keep NULL as null, so callers must check
            // before using them.
            final int _cursorIndexOfStAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "st_account");
            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "user_status");
            final int _cursorIndexOfStranger = CursorUtil.getColumnIndexOrThrow(_cursor, "stranger");
            final UserInfoEntity _result;
            // Only the first row is mapped, and no row at all returns null.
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
                // Integer columns here have no null check, so a NULL friend_status, status,
                // user_status or stranger is read as 0.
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
                // A NULL version or create_time is read as 0. Code comparing versions should treat
                // 0 as "unknown" rather than as a real value.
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
                // A null result means no user row with this id; it does not signal an error.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateUsersForOrgMember(final List<UserInfoEntity> insertUsers,
            final List<UpdateUserInfoForOrgMember> updateUsers) {
        // New org members and updates to existing ones are written in one transaction; any failure
        // undoes both lists.
        __db.beginTransaction();
        try {
            super.updateUsersForOrgMember(insertUsers, updateUsers);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

  @Nullable
  @Override
  public final LiveData<List<ContactUserInfo>> observeContactUserInfos(@Nullable String orgCode) {
    // This join has no condition linking org_info to the contact row, so every contact gets the
    // same org row for the bound code, or null org columns if no org has that code. Because
    // user_status = 0 is tested on the joined table, contacts without a user_info_entity row are
    // dropped: NULL = 0 is not true. GROUP BY keeps one row per contact user_id.
    final String _sql = "SELECT contact_user_info_entity.user_id,contact_user_info_entity.first_char,org_info.org_code,user_info_entity.portrait_uri,gender,user_info_entity.version,friend_status,contact_user_info_entity.local_name,name,alias,user_info_entity.create_time,org_info.org_name FROM contact_user_info_entity LEFT JOIN user_info_entity ON contact_user_info_entity.user_id=user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code = ? WHERE contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 GROUP BY contact_user_info_entity.user_id ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    // LiveData re-runs the query whenever any of these three tables changes. The statement stays
    // bound for every re-run and is released only when the callable is finalized.
    return __db.getInvalidationTracker().createLiveData(new String[]{"contact_user_info_entity",
        "user_info_entity","org_info"}, false, new Callable<List<ContactUserInfo>>() {
      @Override
      @Nullable
      public List<ContactUserInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), _statement, false, null);
        try {
          // The column indices below follow the SELECT list order. Reordering or adding selected
          // columns means renumbering every index.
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
            final String _tmpVersion;
            if (_cursor.isNull(5)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(5);
            }
            _item.setVersion(_tmpVersion);
            final int _tmpFriendStatus;
            // friend_status comes from a joined table and can be NULL; getInt on a NULL reads as 0
            // with SQLite, so null and 0 look the same.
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
            // create_time is NULL when no user row joined, and it then reads as 0.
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

  @Override
  public void updateUsersWithExternalContactList(
      @NonNull List<UserInfoEntity> users,
      @NonNull List<UpdateUserWithExternalContactListResponse> userSync) {
    __db.beginTransaction();
    try {
      // The inherited update runs several statements; wrapping them in one transaction means a
      // throw rolls all of them back. setTransactionSuccessful is reached only if nothing threw.
      super.updateUsersWithExternalContactList(users, userSync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateNameAndPortrait(String name, String portraitUri, String userId) {
    // Fails fast when called from inside a suspending transaction, where a blocking call on this
    // thread could deadlock.
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound in SQL order: name, then portrait, then userId.
    final SupportSQLiteStatement _stmt = updateUserNameAndPortraitStatement.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (portraitUri == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, portraitUri);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of changed rows, which is 0 when no user has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement must go back to the shared pool even when the update throws, or the next
      // caller cannot reuse it.
      updateUserNameAndPortraitStatement.release(_stmt);
    }
  }

  @Override
  public void insertContactUsersReplace(List<ContactUserInfoEntity> contactUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The IGNORE adapter skips any row whose key already exists and leaves the stored row as it
      // was; the other rows in the list are still inserted.
      contactUserInfoInsertReplaceAdapter.insert(contactUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUsersWithOrgMemberSync(List<UserInfoEntity> users,
      List<UpdateUserWithOrgMemberSync> userSync) {
    __db.beginTransaction();
    try {
      // Runs the inherited sync in one transaction so a failure midway leaves no partial update.
      super.updateUsersWithOrgMemberSync(users, userSync);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserInfoReplace(UserInfoEntity userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With the IGNORE adapter an existing user with the same key is kept unchanged, not
      // overwritten.
      userInfoInsertReplaceAdapter.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrg(OrgInfoEntity orgInfoEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With the IGNORE adapter an org whose key already exists is left as stored.
      orgInfoInsertReplaceAdapter.insert(orgInfoEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserInfo(@NonNull UserInfoEntity user, @NonNull UpdateUserInfo updateUserInfo) {
    __db.beginTransaction();
    try {
      // The inherited update runs inside this transaction and commits only if it returns normally.
      super.updateUserInfo(user, updateUserInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateAccountStatus(String userId, int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateUserAccountStatusStatement.acquire();
    int _argIndex = 1;
    // status is bound first because the SET clause comes before the WHERE on user id.
    _stmt.bindLong(_argIndex, status);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows updated; 0 means no user matched userId.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      updateUserAccountStatusStatement.release(_stmt);
    }
  }

  @Override
  public void updateUsersInfo(@NonNull List<UserInfoEntity> users,
      @NonNull List<UpdateUserInfo> updateUserInfos) {
    __db.beginTransaction();
    try {
      // The whole batch commits together or not at all.
      super.updateUsersInfo(users, updateUserInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<UserInfoWithContactOrgEntity> getUserInfosWithContactOrg(List<String> userIds,
      @Nullable String orgCode) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The org code takes placeholder 1, ahead of the IN list, so the user ids bind from index 2.
    // For example, three ids produce "IN (?,?,?)", an argument count of 4, and ids bound at 2, 3
    // and 4.
    _stringBuilder.append("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,stranger,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code =");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE user_info_entity.user_id IN (");
    final int _inputSize = userIds.size();
    // An empty list yields "IN ()", which SQLite accepts and which matches no rows. SQLite caps
    // the number of bound parameters, so a very long id list can fail to prepare.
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
    for (String _item : userIds) {
      // A null id binds NULL, and IN never matches NULL, so it contributes no row.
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
        // With no contact row the LEFT JOIN leaves contact_id NULL, which a SQLite cursor reads as
        // 0; version and stranger behave the same way.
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

  @Override
  public List<ContactAndOrgUserInfo> getContactAndOrgUsers(@Nullable String orgCode) {
    __db.beginTransaction();
    try {
      // The inherited read runs inside a transaction so all of its queries see one consistent
      // state of the tables.
      List<ContactAndOrgUserInfo> list = super.getContactAndOrgUsers(orgCode);
      __db.setTransactionSuccessful();
      return list;
    } finally {
      __db.endTransaction();
    }
  }


  @Override
  public final LiveData<OrgInfoEntity> observeOrgByExternalContact(String orgCode,
      String externalContactUserId, @Nullable String inviteUserId) {
    // The SQL compares invite_user_id before external_contact_user_id, so inviteUserId is bound
    // second and externalContactUserId third, not in parameter order. The scalar subquery uses
    // only its first matching row; if nothing matches, or any argument is null, the comparison
    // with NULL is never true and the LiveData emits null.
    final String _sql = "SELECT * FROM org_info where org_info.org_code = (SELECT external_contact_entity.external_org_id from external_contact_entity where external_contact_entity.org_code = ? AND external_contact_entity.invite_user_id = ? AND external_contact_entity.external_contact_user_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (orgCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, orgCode);
    }
    _argIndex = 2;
    if (inviteUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inviteUserId);
    }
    _argIndex = 3;
    if (externalContactUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, externalContactUserId);
    }
    // The callable re-runs whenever org_info or external_contact_entity changes. The statement is
    // reused across those runs, so it is released only in finalize and not after each query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"org_info","external_contact_entity"}, false, new Callable<OrgInfoEntity>() {
      @Override
      @Nullable
      public OrgInfoEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), _statement, false, null);
        try {
          // SELECT * gives no fixed column order, so indices are looked up by name. Each name must
          // match the schema exactly, including invite_cod_expiration_time, or the lookup throws.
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
          // Only the first row is read; with no row the result is null.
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
            // The flag is stored as an integer, and any non-zero value reads as true.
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

  @Override
  public List<ContactAndOrgUserInfo> searchContactAndOrgUsers(@Nullable String query) {
    // The LIKE patterns are built in SQL by concatenation, so callers pass the bare term, and any
    // '%' or '_' in it still acts as a wildcard. An empty term becomes '%%' and matches every
    // non-null value. A null term makes each pattern NULL, so the result is empty. orgCode and
    // short_name are constant literals, identical on every row. Rows with a NULL name sort first.
    final String _sql = "SELECT contact_user_info_entity.local_name,contact_user_info_entity.user_id AS userId,'RAUC9MVR' as orgCode,user_info_entity.phone_number,user_info_entity.name,user_info_entity.portrait_uri,'' as short_name,first_char FROM contact_user_info_entity LEFT JOIN user_info_entity ON contact_user_info_entity.user_id=user_info_entity.user_id WHERE contact_user_info_entity.user_id is not null AND user_info_entity.user_status = 0 AND ((user_info_entity.phone_number LIKE '%'|| ? ||'%') OR (contact_user_info_entity.local_name LIKE '%'|| ? ||'%') OR (user_info_entity.name LIKE '%'|| ? ||'%')) ORDER BY user_info_entity.name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // the same search term is bound to all three LIKE clauses
    int _argIndex = 1;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 2;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    _argIndex = 3;
    if (query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, query);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices follow this query's SELECT order, from local_name at 0 through first_char
      // at 7.
      final List<ContactAndOrgUserInfo> _result = new ArrayList<ContactAndOrgUserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContactAndOrgUserInfo _item;
        _item = new ContactAndOrgUserInfo();
        final String _tmpLocalName;
        if (_cursor.isNull(0)) {
          _tmpLocalName = null;
        } else {
          _tmpLocalName = _cursor.getString(0);
        }
        _item.setLocalName(_tmpLocalName);
        final String _tmpUserId;
        if (_cursor.isNull(1)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(1);
        }
        _item.setUserId(_tmpUserId);
        final String _tmpOrgCode;
        if (_cursor.isNull(2)) {
          _tmpOrgCode = null;
        } else {
          _tmpOrgCode = _cursor.getString(2);
        }
        _item.setOrgCode(_tmpOrgCode);
        final String _tmpPhoneNumber;
        if (_cursor.isNull(3)) {
          _tmpPhoneNumber = null;
        } else {
          _tmpPhoneNumber = _cursor.getString(3);
        }
        _item.setPhoneNumber(_tmpPhoneNumber);
        final String _tmpName;
        if (_cursor.isNull(4)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(4);
        }
        _item.setName(_tmpName);
        final String _tmpPortraitUri;
        if (_cursor.isNull(5)) {
          _tmpPortraitUri = null;
        } else {
          _tmpPortraitUri = _cursor.getString(5);
        }
        _item.setPortraitUri(_tmpPortraitUri);
        final String _tmpShortName;
        if (_cursor.isNull(6)) {
          _tmpShortName = null;
        } else {
          _tmpShortName = _cursor.getString(6);
        }
        _item.setShortName(_tmpShortName);
        final String _tmpFirstChar;
        if (_cursor.isNull(7)) {
          _tmpFirstChar = null;
        } else {
          _tmpFirstChar = _cursor.getString(7);
        }
        _item.setFirstChar(_tmpFirstChar);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released here because this is a one-shot query, unlike the LiveData
      // queries that keep theirs until finalize.
      _statement.release();
    }
  }

  @Override
  public int resetStrangers() {
    __db.beginTransaction();
    try {
      // Returns the count from the inherited reset, committed only if it completes without
      // throwing.
      int result = super.resetStrangers();
      __db.setTransactionSuccessful();
      return result;
    } finally {
      __db.endTransaction();
    }
  }

    @Override
    public ContactUserInfoEntity getContactByUserId(String userId) {
        // In SQL, `user_id == NULL` is never true. A null userId therefore matches no row, and the
        // method returns null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id == ?", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // Fails fast if called from within a suspending Room transaction, where a blocking query
        // on this thread could deadlock.
        __db.assertNotSuspendingTransaction();
        RoomDatabase db = __db;
        String missingHashCode = null;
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
            // Only the first matching row is mapped. Further rows with the same user_id are
            // ignored, and no row yields null.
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
                entity.setHashCode(!cursor.isNull(columnIndexOrThrow7) ? cursor.getString(columnIndexOrThrow7) : missingHashCode);
                // version and contact_id are read without a null check, so a NULL column comes
                // back as whatever getLong gives for NULL.
                entity.setVersion(cursor.getLong(columnIndexOrThrow8));
                entity.setContactId(cursor.getLong(columnIndexOrThrow9));
            }
        } finally {
            // The cursor is closed before the query is released back to Room's pool. Both happen
            // even if mapping throws.
            cursor.close();
            query.release();
        }
        return entity;
    }

    @Override
    public LiveData<List<SearchHistoryEntity>> observeRecentSearchHistory() {
        // Newest ten entries by update_time. The query takes no arguments, so it is bound once and
        // reused for every re-run.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM search_history ORDER BY update_time desc LIMIT 10",
                0);
        // The LiveData re-runs call() whenever search_history is invalidated. The false flag runs
        // the query outside a transaction.
        return this.__db.getInvalidationTracker()
                .createLiveData(new String[]{"search_history"}, false, new Callable<List<SearchHistoryEntity>>() {
            @Override
            public List<SearchHistoryEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), query, false, null);
                List<SearchHistoryEntity> list;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "search_key");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "delete_at");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                    list = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String searchKey = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                        long deleteAt = cursor.getLong(columnIndexOrThrow1);
                        long createTime = cursor.getLong(columnIndexOrThrow2);
                        long updateTime = cursor.getLong(columnIndexOrThrow3);
                        list.add(new SearchHistoryEntity(searchKey, deleteAt, createTime, updateTime));
                    }
                } finally {
                    // Only the cursor is closed here. The query must stay usable for the next
                    // invalidation, so it is released in finalize.
                    cursor.close();
                }
                return list;
            }

            // The query stays bound for the LiveData's lifetime and is released with it.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public void updateStrangerAndStatus(List<UpdateContactUserStrangerEntity> strangers,
                                                           List<UpdateContactUserAccountStatusEntity> accountStatuses) {
        // One transaction covers both lists, so the stranger and account-status updates are
        // applied together or not at all.
        __db.beginTransaction();
        try {
            super.updateStrangerAndStatus(strangers, accountStatuses);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ContactUserInfoEntity> getContactsWithoutUserId() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id is null",
                0);
        __db.assertNotSuspendingTransaction();
        RoomDatabase db = __db;
        String userId = null;
        Cursor cursor = DBUtil.query(db, query, false, null);
        List<ContactUserInfoEntity> list;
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
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactUserInfoEntity entity = new ContactUserInfoEntity();
                // The query selects only rows whose user_id is NULL, so this branch is not taken
                // for the rows it returns.
                if (!cursor.isNull(columnIndexOrThrow)) {
                    userId = cursor.getString(columnIndexOrThrow);
                }
                entity.setUserId(userId);
                entity.setPortraitUri(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                entity.setLocalName(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                entity.setFirstChar(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                entity.setLocalPhoneNumber(cursor.isNull(columnIndexOrThrow4) ? null
                        : cursor.getString(columnIndexOrThrow4));
                entity.setRegion(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                entity.setPhoneNumber(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                entity.setHashCode(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                entity.setVersion(cursor.getLong(columnIndexOrThrow8));
                entity.setContactId(cursor.getLong(columnIndexOrThrow9));
                list.add(entity);
                // Resetting after each row keeps one row's userId from carrying over into the
                // next.
                userId = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public int updateNameAndSpelling(String userId, String localName, String firstChar) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateUserNameSpellingStatement.acquire();
        // Binding indices must match the statement's placeholders: 1 is localName, 2 is firstChar,
        // 3 is userId.
        if (localName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, localName);
        }
        if (firstChar == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, firstChar);
        }
        // A null userId is bound as NULL, which an equality match never hits, so nothing is
        // updated and 0 is returned.
        if (userId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, userId);
        }
        // The transaction is begun only after all arguments are bound, so a binding error never
        // leaves a transaction open.
        __db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The shared statement is returned after the transaction ends, including on failure,
            // so the next caller can acquire it.
            updateUserNameSpellingStatement.release(statement);
        }
        // Number of rows changed. 0 means no row matched userId.
        return executeUpdateDelete;
    }

    @Override
    public void updateContactsAndUsers(List<ContactUserInfoEntity> contacts, List<UserInfoEntity> users,
                                       List<UpdateUserInfo> userUpdates) {
        __db.beginTransaction();
        try {
            // The contact, user and user-info writes share this one transaction, so they commit
            // together or roll back together.
            super.updateContactsAndUsers(contacts, users, userUpdates);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateUserInfoList(List<UpdateUserInfo> userUpdates) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        int handleMultiple;
        try {
            // Returns the total number of rows updated across the list. Entries that match no row
            // add 0.
            handleMultiple = userInfoUpdateAdapter.handleMultiple(userUpdates);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return handleMultiple;
    }

    @Override
    public int updateNameSpellingAndPortrait(String userId, String localName, String firstChar, String portraitUri) {
        __db.assertNotSuspendingTransaction();
        // Placeholder order here is 1 localName, 2 firstChar, 3 portraitUri, 4 userId. The user id
        // is bound last even though it is the first parameter.
        SupportSQLiteStatement statement = updateUserNameSpellingPortraitStatement.acquire();
        if (localName == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, localName);
        }
        if (firstChar == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, firstChar);
        }
        if (portraitUri == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, portraitUri);
        }
        if (userId == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, userId);
        }
        __db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            updateUserNameSpellingPortraitStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    @Override
    public List<OrgInfoEntity> getOrgsByCodes(List<String> orgCodes) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM org_info WHERE org_code IN (");
        // A null list throws here. An empty list builds `IN ()`, which SQLite accepts and which
        // matches nothing, so the result is empty.
        int size = orgCodes.size();
        // One placeholder per element. For example, three codes give `IN (?,?,?)` and a query
        // declared with 3 arguments. Very long lists can run past SQLite's limit on bound
        // variables.
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int index = 1;
        for (String code : orgCodes) {
            // A null code is bound as NULL, which never matches in an IN list. Duplicate codes
            // still return each org row only once.
            if (code == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, code);
            }
            index++;
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        List<OrgInfoEntity> result;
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
            result = new ArrayList<>(cursor.getCount());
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
                entity.setDescription(cursor.isNull(columnIndexOrThrow13) ? null
                        : cursor.getString(columnIndexOrThrow13));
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
                // Stored as an integer, so any non-zero value reads as true.
                entity.setOrgMemberListInitial(cursor.getInt(columnIndexOrThrow23) != 0);
                entity.setOrgDepartmentMemberListInitial(cursor.getInt(columnIndexOrThrow24) != 0);
                result.add(entity);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public LiveData<OrgMemberJoinUserEntity> observeOrgMemberJoinUser(String orgCode, String userId) {
        // The user_id test sits in the ON clause, not the WHERE. An org with status 1 or 2 still
        // returns a row when the user is not a member; its member columns are then NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT org_info.org_code, org_info.org_name, org_info.short_name, org_info.logo_url, org_member_info.user_id, org_member_info.role, org_member_info.create_time FROM org_info LEFT JOIN org_member_info ON org_info.org_code = org_member_info.org_code AND org_member_info.user_id = ? WHERE org_info.org_code = ? AND org_info.status > 0 AND org_info.status < 3",
                2);
        // Placeholder 1 is the user_id in the join and placeholder 2 is the org_code in WHERE.
        // This is the reverse of the parameter order.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        if (orgCode == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, orgCode);
        }
        // Both tables are observed, so a change to an org row or a membership row re-runs the
        // query.
        return this.__db.getInvalidationTracker()
                .createLiveData(new String[]{"org_info", "org_member_info"}, false,
                new Callable<OrgMemberJoinUserEntity>() {
            @Override
            public OrgMemberJoinUserEntity call() throws Exception {
                RoomDatabase db = OrgUserDao.getDatabase(OrgUserDao.this);
                RoomSQLiteQuery boundQuery = query;
                String missingMemberUid = null;
                OrgMemberJoinUserEntity entity = null;
                Cursor cursor = DBUtil.query(db, boundQuery, false, null);
                try {
                    // At most one row is expected, since org_code is matched exactly and the join
                    // is narrowed to one user. No row, for example an org with status 0 or 3,
                    // yields null.
                    if (cursor.moveToFirst()) {
                        entity = new OrgMemberJoinUserEntity();
                        entity.setOrgCode(cursor.isNull(0) ? null : cursor.getString(0));
                        entity.setOrgName(cursor.isNull(1) ? null : cursor.getString(1));
                        entity.setOrgShortName(cursor.isNull(2) ? null : cursor.getString(2));
                        entity.setOrgLogo(cursor.isNull(3) ? null : cursor.getString(3));
                        // NULL when the user has no membership row in this org.
                        entity.setOrgMemberUid(!cursor.isNull(4) ? cursor.getString(4) : missingMemberUid);
                        // When there is no membership row, role and join time are read from NULL
                        // columns and are not distinguished from real values.
                        entity.setOrgMemberRole(cursor.getInt(5));
                        entity.setMemberJoinTime(cursor.getLong(6));
                    }
                } finally {
                    cursor.close();
                }
                return entity;
            }

            // The query stays bound for the LiveData's lifetime and is released with it.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public int updateContactUser(ContactUserInfoEntity entity) {
        // The write runs inside a transaction. If the adapter throws, endTransaction runs without
        // setTransactionSuccessful and the change rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        int handled;
        try {
            handled = contactUserInfoUpdateAdapter.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        // Returns the number of rows the adapter affected, which is 0 when no row matched the
        // entity.
        return handled;
    }

    @Override
    public int deleteAllContactUsers() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins. It is released after
        // endTransaction, so it is returned whether the update succeeds or throws.
        SupportSQLiteStatement statement = deleteAllContactUsersStatement.acquire();
        __db.beginTransaction();
        int affectedRows;
        try {
            affectedRows = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            deleteAllContactUsersStatement.release(statement);
        }
        return affectedRows;
    }

    @Override
    public List<ProfileInfo> getProfileInfoList(List<String> userIds, String orgCode) {
        StringBuilder builder = StringUtil.newStringBuilder();
        // The org join does not depend on the user row. Every result row gets the columns of the
        // one org whose code is bound, or NULL columns when no org matches or the code is null.
        builder.append("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code =");
        builder.append("?");
        builder.append(" WHERE user_info_entity.user_id IN (");
        int size = userIds.size();
        StringUtil.appendPlaceholders(builder, size);
        // The org code fills the first placeholder and the user ids follow it, so the query takes
        // size + 1 arguments. For example, three ids give "IN (?,?,?)" with four arguments, and
        // the ids are bound at positions 2 to 4.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size + 1);
        if (orgCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orgCode);
        }
        // the user ids follow the org code argument
        int argIndex = 2;
        for (String userId : userIds) {
            if (userId == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, userId);
            }
            argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        // assertNotSuspendingTransaction above guards this blocking read, which runs on the
        // calling thread.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        List<ProfileInfo> result;
        try {
            // getCount only sizes the list. Rows are still added one by one as the cursor
            // advances.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ProfileInfo info = new ProfileInfo();
                info.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                info.setUserName(cursor.isNull(1) ? null : cursor.getString(1));
                // When no contact row matches the user, contact_id is NULL and getLong reads it as
                // 0.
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
            // The cursor is closed and the query released even if a column read throws.
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public void updateUsersWithOrgMemberSync(List<UpdateUserWithOrgMemberSync> data) {
        // The whole list is written in one transaction. A failure on any element rolls back all of
        // them.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            orgMemberSyncAdapter.handleMultiple(data);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public UserInfoWithOrgEntity getUserInfoWithOrg(String userId, String orgCode) {
        // The org code appears twice in this SQL, in the join and in the WHERE clause. It is bound
        // to both positions 1 and 3, and both must change together. A null org code never
        // satisfies "= ?", so no row is returned.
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
        __db.assertNotSuspendingTransaction();
        UserInfoWithOrgEntity entity = null;
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Only the first matching row is read. Null is returned when nothing matches.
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
                entity.setOrgCode(cursor.isNull(18) ? null : cursor.getString(18));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entity;
    }

    @Override
    public int updateContactUsersBatch(Collection<ContactUserInfoEntity> entities) {
        // The whole collection is updated in one transaction. The returned count covers all
        // elements together.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        int handled;
        try {
            handled = contactUserInfoUpdateAdapter.handleMultiple(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return handled;
    }

    @Override
    public long getExternalContactListVersion(String orgCode) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT org_info.external_contact_list_version FROM org_info where org_info.org_code = ?",
                1);
        if (orgCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orgCode);
        }
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Returns 0 both when the org row is missing and when its version column is NULL.
            // Callers cannot tell these two cases apart.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<String> getVisibleOrgCodes() {
        // Keeps only orgs where org_owner is 0 and status lies strictly between 0 and 3. One fixed
        // org code is always left out.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT org_info.org_code FROM org_info WHERE (org_code <> 'RAUC9MVR' AND org_owner = 0 AND status > 0 AND status < 3)",
                0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        List<String> orgCodes;
        try {
            orgCodes = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                orgCodes.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return orgCodes;
    }

    @Override
    public OrgInfoAndUserInfo getOrgInfoAndUserInfo(String userId, String orgCode) {
        // Contacts are matched on phone number plus region, not on user id. A user with a NULL
        // phone number or region gets no contact columns. If several contacts share the pair, only
        // the first row is used.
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
        __db.assertNotSuspendingTransaction();
        OrgInfoAndUserInfo info = null;
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // Columns 14 to 16 carry the org's own fields. orgStatus is read as 0 when no org row
            // matched.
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
                info.setOrgStatus(cursor.getInt(15));
                info.setOrgLogoUrl(cursor.isNull(16) ? null : cursor.getString(16));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return info;
    }

    @Override
    public int updateVersion(String userId, long version) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateUserVersionStatement.acquire();
        // The version is bound to the first placeholder and the user id to the second. The
        // statement's SQL must keep that order.
        statement.bindLong(1, version);
        if (userId == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, userId);
        }
        // The statement is acquired before the transaction and returned in the finally block. This
        // keeps the shared statement available to later callers even if the update throws.
        __db.beginTransaction();
        int affectedRows;
        try {
            affectedRows = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            updateUserVersionStatement.release(statement);
        }
        return affectedRows;
    }

    @Override
    public LiveData<List<InviteContactEntity>> observeInviteContacts() {
        // Lists contacts that have no linked user. The query is bound once here and rerun on every
        // invalidation of the watched table.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT contact_user_info_entity.contact_id, contact_user_info_entity.local_name, contact_user_info_entity.first_char, contact_user_info_entity.local_phone_number FROM contact_user_info_entity WHERE contact_user_info_entity.user_id is null",
                0);
        // Only changes to contact_user_info_entity trigger a re-query. If another table is read
        // here, it must be added to this array.
        return __db.getInvalidationTracker()
                .createLiveData(new String[]{"contact_user_info_entity"}, false,
                new Callable<List<InviteContactEntity>>() {
            @Override
            public List<InviteContactEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), query, false, null);
                List<InviteContactEntity> contacts;
                try {
                    contacts = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        InviteContactEntity entity = new InviteContactEntity();
                        entity.setContactId(cursor.getLong(0));
                        entity.setLocalName(cursor.isNull(1) ? null : cursor.getString(1));
                        entity.setFirstChar(cursor.isNull(2) ? null : cursor.getString(2));
                        entity.setLocalPhoneNumber(cursor.isNull(3) ? null : cursor.getString(3));
                        contacts.add(entity);
                    }
                } finally {
                    cursor.close();
                }
                return contacts;
            }

            // The query is released only when the callable is finalized, not after each call. The
            // same bound query is reused for every refresh of the LiveData.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public LiveData<ProfileInfo> observeProfileInfo(String userId, String orgCode) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT user_info_entity.user_id,name,contact_user_info_entity.contact_id,contact_user_info_entity.local_name,user_info_entity.status,user_info_entity.user_status,user_info_entity.create_time,user_info_entity.version,user_info_entity.portrait_uri,user_info_entity.region,user_info_entity.phone_number,alias,org_info.org_code,org_info.org_name FROM user_info_entity LEFT JOIN contact_user_info_entity ON contact_user_info_entity.user_id = user_info_entity.user_id LEFT JOIN org_info ON org_info.org_code = ? WHERE user_info_entity.user_id=?",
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
        // All three joined tables are watched. A change to the user, the contact or the org row
        // pushes a new value.
        return __db.getInvalidationTracker()
                .createLiveData(new String[]{"user_info_entity", "contact_user_info_entity", "org_info"}, false,
                new Callable<ProfileInfo>() {
            @Override
            public ProfileInfo call() throws Exception {
                ProfileInfo info = null;
                Cursor cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), query, false, null);
                try {
                    // Emits null when the user row does not exist. Observers must handle a null
                    // value.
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
                        info.setOrgName(cursor.isNull(13) ? null : cursor.getString(13));
                    }
                } finally {
                    cursor.close();
                }
                return info;
            }

            // This releases the query that every call of this callable reuses. Releasing it
            // earlier would break later refreshes.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public ContactUserInfoEntity findContactByUserId(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id = ?", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        __db.assertNotSuspendingTransaction();
        ContactUserInfoEntity entity = null;
        Cursor cursor = DBUtil.query(__db, query, false, null);
        try {
            // SELECT * gives no fixed column order, so each index is looked up by name. A missing
            // column throws before any row is read.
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
            // Only the first contact with this user id is returned, or null when none exists.
            if (cursor.moveToFirst()) {
                entity = new ContactUserInfoEntity();
                entity.setUserId(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex));
                entity.setPortraitUri(cursor.isNull(portraitUriIndex) ? null : cursor.getString(portraitUriIndex));
                entity.setLocalName(cursor.isNull(localNameIndex) ? null : cursor.getString(localNameIndex));
                entity.setFirstChar(cursor.isNull(firstCharIndex) ? null : cursor.getString(firstCharIndex));
                entity.setLocalPhoneNumber(cursor.isNull(localPhoneNumberIndex) ? null
                        : cursor.getString(localPhoneNumberIndex));
                entity.setRegion(cursor.isNull(regionIndex) ? null : cursor.getString(regionIndex));
                entity.setPhoneNumber(cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex));
                entity.setHashCode(cursor.isNull(hashCodeIndex) ? null : cursor.getString(hashCodeIndex));
                // A NULL version or contact_id is read as 0.
                entity.setVersion(cursor.getLong(versionIndex));
                entity.setContactId(cursor.getLong(contactIdIndex));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return entity;
    }

    @Override
    public List<User> getUsersByIds(List<String> list) {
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
    public int setOrgVersion(String orgCode, long unreadCount) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls and must be given back in the finally block
        // below.
        SupportSQLiteStatement statement = updateOrgVersionStatement.acquire();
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
            updateOrgVersionStatement.release(statement);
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
            groupMemberAdapter.handleMultiple(list);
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
            handleMultiple = contactUserStrangerUpdate.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
        return handleMultiple;
    }

    @Override
    public int updateUserStatus(String orgCode, int status) {
        __db.assertNotSuspendingTransaction();
        // Same acquire, bind, transaction and release pattern as updateUnreadCount, with the
        // status in placeholder 1.
        SupportSQLiteStatement statement = updateUserStatusStatement.acquire();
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
            updateUserStatusStatement.release(statement);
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
    public int setExternalContactListVersion(String orgCode, long version) {
        __db.assertNotSuspendingTransaction();
        // The version goes in placeholder 1 and the org code in placeholder 2.
        SupportSQLiteStatement statement = updateOrgExternalContactListVersionStatement.acquire();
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
            updateOrgExternalContactListVersionStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    @Override
    public void updateContactAccountStatuses(List<UpdateContactUserAccountStatusEntity> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is applied in one transaction, so a failure part way leaves no rows
            // changed.
            accountStatusAdapter.handleMultiple(list);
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
                RoomDatabase __db = OrgUserDao.getDatabase(OrgUserDao.this);
                RoomSQLiteQuery query = statement;
                Long version = null;
                // Unlike the other reads, the query is not released after the cursor closes,
                // because the next evaluation needs it again.
                Cursor cursor = DBUtil.query(__db, query, false, null);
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
    public int setMemberListVersion(String orgCode, long version) {
        __db.assertNotSuspendingTransaction();
        // The version goes in placeholder 1 and the org code in placeholder 2.
        SupportSQLiteStatement statement = updateOrgMemberListVersionStatement.acquire();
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
            updateOrgMemberListVersionStatement.release(statement);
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
    public void updateContactPartInfo(Collection<UpdateContactUserPartInfoWithContactBook> collection) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Every entity commits together or none does. The collection may be any Collection,
            // including an empty one.
            contactPartInfoAdapter.handleMultiple(collection);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int markOrgDeleted(String key) {
        // Throws if this blocking call is made from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = markOrgRemovedStatement.acquire();
        if (key == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, key);
        }
        // Binding is done before the transaction starts. If the update throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        __db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released in finally so the shared statement is returned even when
            // the update throws. It must not be used after release.
            markOrgRemovedStatement.release(statement);
        }
        // This is the number of rows the statement changed, and it is 0 when nothing matched.
        return executeUpdateDelete;
    }

    @Override
    public LiveData<Long> observeMemberListVersion(String orgCode) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT org_info.member_list_version FROM org_info where org_info.org_code = ?",
                1);
        if (orgCode == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orgCode);
        }
        // The LiveData re-runs the query whenever org_info is invalidated. The false argument
        // means the query is not run inside a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"org_info"}, false, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                RoomDatabase roomDatabase = OrgUserDao.getDatabase(OrgUserDao.this);
                RoomSQLiteQuery boundQuery = query;
                Long noVersion = null;
                Cursor cursor = DBUtil.query(roomDatabase, boundQuery, false, null);
                try {
                    // A missing org_info row and a NULL member_list_version both yield null, so
                    // observers cannot tell the two apart.
                    return cursor.moveToFirst() && !cursor.isNull(0) ? Long.valueOf(cursor.getLong(0)) : noVersion;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is released only when this callable is finalized. The LiveData re-runs
                // call() on every invalidation of org_info and needs the bound query each time, so
                // releasing it sooner would return it to the shared pool while still in use.
                query.release();
            }
        });
    }

    @Override
    public void insertContactUsers(Collection<ContactUserInfoEntity> collection) {
        __db.assertNotSuspendingTransaction();
        // All elements are inserted in one transaction, so a failure on any one of them leaves
        // none stored.
        __db.beginTransaction();
        try {
            contactInsertionAdapter.insert(collection);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<ContactUserInfoEntity> getContactsByHashCodes(List<String> list) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM contact_user_info_entity WHERE contact_user_info_entity.hash_code IN (");
        int size = list.size();
        // One placeholder is added per list element: a list of 3 builds "IN (?,?,?)" and the query
        // is acquired with 3 arguments. An empty list builds "IN ()", which SQLite accepts and
        // which matches no row.
        StringUtil.appendPlaceholders(builder, size);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size);
        int argIndex = 1;
        for (String hashCode : list) {
            // A null hash code is bound as NULL, and NULL never matches inside IN, so such
            // elements add no rows.
            if (hashCode == null) {
                query.bindNull(argIndex);
            } else {
                query.bindString(argIndex, hashCode);
            }
            argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = __db;
        String userId = null;
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        List<ContactUserInfoEntity> users;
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
            users = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactUserInfoEntity entity = new ContactUserInfoEntity();
                if (!cursor.isNull(columnIndexOrThrow)) {
                    userId = cursor.getString(columnIndexOrThrow);
                }
                entity.setUserId(userId);
                entity.setPortraitUri(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                entity.setLocalName(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                entity.setFirstChar(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                entity.setLocalPhoneNumber(cursor.isNull(columnIndexOrThrow4) ? null
                        : cursor.getString(columnIndexOrThrow4));
                entity.setRegion(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                entity.setPhoneNumber(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                entity.setHashCode(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                // version and contact_id are read without a null check, so a NULL in either comes
                // back as 0.
                entity.setVersion(cursor.getLong(columnIndexOrThrow8));
                entity.setContactId(cursor.getLong(columnIndexOrThrow9));
                users.add(entity);
                // Resetting here is required because userId lives outside the loop: without it, a
                // row whose user_id is NULL would inherit the previous row's id instead of getting
                // null.
                userId = null;
            }
        } finally {
            // The cursor is closed before the query goes back to the pool, and neither may be used
            // after this block.
            cursor.close();
            query.release();
        }
        return users;
    }

    @Override
    public int updateContactUserId(String phoneNumber, String region, String userId) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateContactUserIdStatement.acquire();
        // the user id is the statement's first argument, followed by phone number and region
        if (userId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, userId);
        }
        if (phoneNumber == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, phoneNumber);
        }
        if (region == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, region);
        }
        __db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            updateContactUserIdStatement.release(statement);
        }
        return executeUpdateDelete;
    }

    @Override
    public ProfileInfo getProfileInfoByPhone(String userId, String orgCode) {
        // Bind order follows the placeholders in the SQL text, not the parameter order: the org
        // code in the org_info join comes first and the user id in WHERE second. The org_info join
        // is not tied to the user row, so every result row carries that org when the code exists
        // and null org columns when it does not.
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
        __db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = __db;
        String noOrgName = null;
        ProfileInfo info = null;
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        try {
            // Only the first row is mapped. If several contact rows share the user's phone number
            // and region, the join yields several rows, and the query does not fix which contact
            // supplies contact_id and local_name.
            if (cursor.moveToFirst()) {
                info = new ProfileInfo();
                // Columns are read by position, so indices 0 to 13 must stay in step with the
                // order of the SELECT list.
                info.setUserId(cursor.isNull(0) ? null : cursor.getString(0));
                info.setUserName(cursor.isNull(1) ? null : cursor.getString(1));
                // With no matching contact the LEFT JOIN leaves contact_id NULL, and getLong on a
                // NULL SQLite column returns 0.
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
            query.release();
        }
        return info;
    }

    @Override
    public List<ContactUserInfoEntity> getAllContactUsers() {
        // Rows with NULL user_id are excluded, so every returned entity has a non-null user id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM contact_user_info_entity WHERE user_id is not null",
                0);
        __db.assertNotSuspendingTransaction();
        RoomDatabase roomDatabase = __db;
        String userId = null;
        Cursor cursor = DBUtil.query(roomDatabase, query, false, null);
        List<ContactUserInfoEntity> list;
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
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ContactUserInfoEntity entity = new ContactUserInfoEntity();
                if (!cursor.isNull(columnIndexOrThrow)) {
                    userId = cursor.getString(columnIndexOrThrow);
                }
                entity.setUserId(userId);
                entity.setPortraitUri(cursor.isNull(columnIndexOrThrow1) ? null : cursor.getString(columnIndexOrThrow1));
                entity.setLocalName(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                entity.setFirstChar(cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3));
                entity.setLocalPhoneNumber(cursor.isNull(columnIndexOrThrow4) ? null
                        : cursor.getString(columnIndexOrThrow4));
                entity.setRegion(cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5));
                entity.setPhoneNumber(cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6));
                entity.setHashCode(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                entity.setVersion(cursor.getLong(columnIndexOrThrow8));
                entity.setContactId(cursor.getLong(columnIndexOrThrow9));
                list.add(entity);
                // Same per-row reset as in getContactsByHashCodes. The query already drops NULL
                // user_id rows, but the reset keeps each row's mapping independent of the one
                // before it.
                userId = null;
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void updateUsersWithExternalContactList(List<UpdateUserWithExternalContactListResponse> list) {
        __db.assertNotSuspendingTransaction();
        // The whole list commits together or not at all. The affected-row count from
        // handleMultiple is discarded.
        __db.beginTransaction();
        try {
            externalContactListAdapter.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insertUserInfos(List<UserInfoEntity> list) {
        __db.assertNotSuspendingTransaction();
        // All user rows are inserted in one transaction, so a failure on any element stores none
        // of them.
        __db.beginTransaction();
        try {
            userInfoInsertionAdapter.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<UserInfoEntity> observeUserInfo(String userId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_info_entity WHERE user_id=?", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // The query re-runs whenever user_info_entity changes, so observers also see the user
        // appear or disappear.
        return __db.getInvalidationTracker()
                .createLiveData(new String[]{"user_info_entity"}, false, new Callable<UserInfoEntity>() {
            @Override
            public UserInfoEntity call() throws Exception {
                Cursor cursor = DBUtil.query(OrgUserDao.getDatabase(OrgUserDao.this), query, false, null);
                UserInfoEntity entity;
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
                    int columnIndexOrThrow1 = CursorUtil.getColumnIndexOrThrow(cursor, "portrait_uri");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "name_spelling");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "name_spelling_initial");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "alias_spelling");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "alias_spelling_initial");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "region");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "friend_status");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "order_spelling");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "st_account");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "version");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "user_status");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "stranger");
                    // Column indices are looked up by name before the cursor moves. The column
                    // order of SELECT * therefore does not matter, but a missing column throws
                    // even when no row matches. With no row the LiveData emits null.
                    if (cursor.moveToFirst()) {
                        entity = new UserInfoEntity();
                        entity.setUserId(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
                        entity.setPortraitUri(cursor.isNull(columnIndexOrThrow1) ? null
                                : cursor.getString(columnIndexOrThrow1));
                        entity.setName(cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2));
                        entity.setNameSpelling(cursor.isNull(columnIndexOrThrow3) ? null
                                : cursor.getString(columnIndexOrThrow3));
                        entity.setNameSpellingInitial(cursor.isNull(columnIndexOrThrow4) ? null
                                : cursor.getString(columnIndexOrThrow4));
                        entity.setAlias(cursor.isNull(columnIndexOrThrow5) ? null
                                : cursor.getString(columnIndexOrThrow5));
                        entity.setAliasSpelling(cursor.isNull(columnIndexOrThrow6) ? null
                                : cursor.getString(columnIndexOrThrow6));
                        entity.setAliasSpellingInitial(cursor.isNull(columnIndexOrThrow7) ? null
                                : cursor.getString(columnIndexOrThrow7));
                        entity.setRegion(cursor.isNull(columnIndexOrThrow8) ? null
                                : cursor.getString(columnIndexOrThrow8));
                        entity.setPhoneNumber(cursor.isNull(columnIndexOrThrow9) ? null
                                : cursor.getString(columnIndexOrThrow9));
                        entity.setFriendStatus(cursor.getInt(columnIndexOrThrow10));
                        entity.setOrderSpelling(cursor.isNull(columnIndexOrThrow11) ? null
                                : cursor.getString(columnIndexOrThrow11));
                        entity.setStAccount(cursor.isNull(columnIndexOrThrow12) ? null
                                : cursor.getString(columnIndexOrThrow12));
                        entity.setGender(cursor.isNull(columnIndexOrThrow13) ? null
                                : cursor.getString(columnIndexOrThrow13));
                        entity.setVersion(cursor.getLong(columnIndexOrThrow14));
                        entity.setCreateTime(cursor.getLong(columnIndexOrThrow15));
                        entity.setStatus(cursor.getInt(columnIndexOrThrow16));
                        entity.setUserStatus(cursor.getInt(columnIndexOrThrow17));
                        entity.setStranger(cursor.getInt(columnIndexOrThrow18));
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
                // Same lifetime rule as observeMemberListVersion: the bound query must outlive
                // every re-run of call().
                query.release();
            }
        });
    }

    @Override
    public int updateSearchHistoryTime(String key, long value) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = updateSearchHistoryTimeStatement.acquire();
        // the long value is the first argument, the key the second
        statement.bindLong(1, value);
        if (key == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, key);
        }
        __db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            updateSearchHistoryTimeStatement.release(statement);
        }
        return executeUpdateDelete;
    }
    @Override
    public int updateOrgPartInfo(List<UpdateOrgPartInfo> orgList) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += orgPartInfoUpdate.handleMultiple(orgList);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateOrgsWithExternal(List<OrgUpdatePartInfoWithExternalOrg> orgList) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += orgExternalPartInfoAdapter.handleMultiple(orgList);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateOrgEntities(List<OrgInfoEntity> orgList) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += orgInfoAdapter.handleMultiple(orgList);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateOrgList(List<OrgInfoEntity> orgList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            orgInfoAdapter.handleMultiple(orgList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateOrgDetails(List<OrgDetailUpdateOrgPartInfo> orgList) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += orgDetailPartInfoAdapter.handleMultiple(orgList);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int updateOrgNames(List<UpdateOrgPartInfoNameEntity> body) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += orgPartInfoNameUpdateAdapter.handleMultiple(body);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Long> insertOrgs(List<OrgInfoEntity> orgList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            List<Long> _result = orgInfoInsertIgnoreAdapter.insertAndReturnIdsList(orgList);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void replaceOrgs(List<OrgInfoEntity> orgList) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            orgInfoInsertReplaceAdapter.insert(orgList);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void markNonOwnedOrgsDeleted() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = markNonOwnedOrgsRemovedStatement.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            markNonOwnedOrgsRemovedStatement.release(_stmt);
        }
    }

    @Override
    public void markOrgsDeletedForUser(String userId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = markOrgsWithMemberRoleRemovedStatement.acquire();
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
            markOrgsWithMemberRoleRemovedStatement.release(_stmt);
        }
    }

    @Override
    public int deleteAllSearchHistory() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllSearchHistoryStatement.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            deleteAllSearchHistoryStatement.release(_stmt);
        }
    }

    @Override
    public int deleteUploadContactFailed() {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteUploadContactFailedStatement.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            deleteUploadContactFailedStatement.release(_stmt);
        }
    }

    /**
     * The visible-org read is the one OrgInfoDaoImpl makes over the same database.
     */
    @Override
    public List<OrgInfoEntity> getVisibleOrgList() {
        return new OrgInfoDaoImpl(__db).getVisibleOrgList();
    }

}
