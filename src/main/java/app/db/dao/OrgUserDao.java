package app.db.dao;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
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
 * Holds one insert adapter, update adapter or shared statement per query method, all tied to the
 * same database and kept for this object's whole lifetime.
 */
public final class OrgUserDao extends UserTransactionDao {
    /**
     * Every adapter and statement below is created against this database. Replacing it alone would
     * leave them writing to the old connection.
     */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity;
    public final EntityInsertionAdapter<ContactUserInfoEntity> __insertionAdapterOfContactUserInfoEntity;
    /**
     * A name ending in _1 marks a second adapter for the same entity type. It holds its own
     * statement, so each insert method must keep using the adapter it was built with.
     */
    public final EntityInsertionAdapter<ContactUserInfoEntity> __insertionAdapterOfContactUserInfoEntity_1;
    public final EntityInsertionAdapter<UserInfoEntity> __insertionAdapterOfUserInfoEntity_1;
    public final EntityInsertionAdapter<SearchHistoryEntity> __insertionAdapterOfSearchHistoryEntity;
    public final EntityInsertionAdapter<OrgInfoEntity> __insertionAdapterOfOrgInfoEntity;
    public final EntityInsertionAdapter<OrgInfoEntity> __insertionAdapterOfOrgInfoEntity_1;
    /**
     * Update adapters match the row by primary key. An update that matches no row changes nothing
     * and does not throw.
     */
    public final EntityDeletionOrUpdateAdapter<UpdateUserInfo> __updateAdapterOfUpdateUserInfo;
    public final EntityDeletionOrUpdateAdapter<UpdateContactUserPartInfoWithContactBook> __updateAdapterOfUpdateContactUserPartInfoWithContactBook;
    public final EntityDeletionOrUpdateAdapter<UpdateContactUserStrangerEntity> __updateAdapterOfUpdateContactUserStrangerEntity;
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithExternalSync> __updateAdapterOfUpdateUserWithExternalSync;
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithOrgMemberSync> __updateAdapterOfUpdateUserWithOrgMemberSync;
    public final EntityDeletionOrUpdateAdapter<UpdateUserInfoForOrgMember> __updateAdapterOfUpdateUserInfoForOrgMember;
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithExternalContactListResponse> __updateAdapterOfUpdateUserWithExternalContactListResponse;
    public final EntityDeletionOrUpdateAdapter<UpdateContactUserAccountStatusEntity> __updateAdapterOfUpdateContactUserAccountStatusEntity;
    public final EntityDeletionOrUpdateAdapter<ContactUserInfoEntity> __updateAdapterOfContactUserInfoEntity;
    public final EntityDeletionOrUpdateAdapter<UpdateUserWithGroupMemberEntity> __updateAdapterOfUpdateUserWithGroupMemberEntity;
    public final EntityDeletionOrUpdateAdapter<OrgUserPortraitEntity> __updateAdapterOfOrgUserPortraitEntity;
    public final EntityDeletionOrUpdateAdapter<OrgUserInfo> __updateAdapterOfOrgUserInfo;
    public final EntityDeletionOrUpdateAdapter<OrgInfoEntity> __updateAdapterOfOrgInfoEntity;
    public final EntityDeletionOrUpdateAdapter<UpdateOrgPartInfoNameEntity> __updateAdapterOfUpdateOrgPartInfoNameEntity;
    public final EntityDeletionOrUpdateAdapter<UpdateOrgPartInfo> __updateAdapterOfUpdateOrgPartInfo;
    public final EntityDeletionOrUpdateAdapter<OrgDetailUpdateOrgPartInfo> __updateAdapterOfOrgDetailUpdateOrgPartInfo;
    public final EntityDeletionOrUpdateAdapter<OrgUpdatePartInfoWithExternalOrg> __updateAdapterOfOrgUpdatePartInfoWithExternalOrg;
    public final EntityDeletionOrUpdateAdapter<UpdateOrgInfo> __updateAdapterOfUpdateOrgInfo;
    /**
     * A shared statement keeps one compiled statement for reuse. A caller must release what it
     * acquired, or later calls keep compiling fresh statements. When the cached statement is
     * already in use, a fresh one is made instead of waiting.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteUserWithId;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByIdWithAccount;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllContactUser;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllUploadContactFailed;
    public final SharedSQLiteStatement __preparedStmtOfDeleteSearchHistory;
    public final SharedSQLiteStatement __preparedStmtOfClearUserInfo;
    public final SharedSQLiteStatement __preparedStmtOfClearContactUser;
    public final SharedSQLiteStatement __preparedStmtOfClearOrgInfo;
    public final SharedSQLiteStatement __preparedStmtOfClearOrgPart;
    public final SharedSQLiteStatement __preparedStmtOfClearSearchHistory;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final SharedSQLiteStatement __preparedStmtOfUpdateContactName;
    public final SharedSQLiteStatement __preparedStmtOfUpdateOrgStatus;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllSearchHistory;
    public final SharedSQLiteStatement __preparedStmtOfClearAlias;
    public final SharedSQLiteStatement __preparedStmtOfUpdateOrgMemberListVersion;
    public final SharedSQLiteStatement __preparedStmtOfUpdateOrgExternalContactListVersion;
    public final SharedSQLiteStatement __preparedStmtOfClearOrgMember;
    public final SharedSQLiteStatement __preparedStmtOfClearUserPortrait;
    public final SharedSQLiteStatement __preparedStmtOfDeleteByUserId;
    public final SharedSQLiteStatement __preparedStmtOfDelete;
    /**
     * This is separate from the statement above and carries its own SQL, so the two are not
     * interchangeable.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;
    public final SharedSQLiteStatement __preparedStmtOfDisbandOrphanOrgs;
    public final SharedSQLiteStatement __preparedStmtOfUpdateOrgQrCode;

}
