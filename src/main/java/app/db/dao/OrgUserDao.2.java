package app.db.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.qualatec.im.db.action.query.OrgUserPortraitEntity;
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
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.dbentity.SearchHistoryEntity;
import com.qualatec.im.db.dbentity.UserInfoEntity;
import com.qualatec.im.db.model.OrgDetailUpdateOrgPartInfo;

/**
 * Holds one prepared writer for each write needed on the user, contact, search history and org
 * tables. The conflict rule (IGNORE, REPLACE or ABORT) and the column set are fixed in each SQL
 * string, so callers choose a writer by what it may overwrite.
 */
public final class OrgUserDao extends UserTransactionDao {

    /**
     * Every adapter and statement below is bound to this one database instance.
     */
    public final RoomDatabase database;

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
        this.database = database;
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
}
