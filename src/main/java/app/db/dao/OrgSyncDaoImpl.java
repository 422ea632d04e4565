package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.lifecycle.LiveData;
import com.qualatec.im.db.action.query.OrgInfoWithCurrentUserJoinTimeRole;
import com.qualatec.im.db.action.query.OrgInfoWithMemberRoleEntity;
import com.qualatec.im.db.action.query.OrgMemberJoinUserEntity;
import com.qualatec.im.db.action.update.OrgUpdatePartInfoWithExternalOrg;
import com.qualatec.im.db.action.update.UpdateOrgPartInfo;
import com.qualatec.im.db.action.update.UpdateOrgPartInfoNameEntity;
import com.qualatec.im.db.model.OrgDetailUpdateOrgPartInfo;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import java.util.List;

/**
 * OrgSyncDao as the database creates it: the org_info reads and writes go to an OrgInfoDaoImpl on
 * the same database, and each @Transaction step of OrgSyncDao runs in one database transaction.
 */
public final class OrgSyncDaoImpl extends OrgSyncDao {
  public final RoomDatabase __db;

  public final OrgInfoDaoImpl __orgInfoDao;

  public OrgSyncDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__orgInfoDao = new OrgInfoDaoImpl(__db);
  }

  @Override
  public List<OrgInfoWithMemberRoleEntity> getOwnedOrgs(String userId) {
    return __orgInfoDao.getOwnedOrgs(userId);
  }

  @Override
  public int setOrgVersion(String orgCode, long orgVersion) {
    return __orgInfoDao.setOrgVersion(orgCode, orgVersion);
  }

  @Override
  public int setMemberListVersion(String orgCode, long orgMembersListVersion) {
    return __orgInfoDao.setMemberListVersion(orgCode, orgMembersListVersion);
  }

  @Override
  public int setExternalContactListVersion(String orgCode, long orgMembersListVersion) {
    return __orgInfoDao.setExternalContactListVersion(orgCode, orgMembersListVersion);
  }

  @Override
  public LiveData<Long> observeMemberListVersion(String orgCode) {
    return __orgInfoDao.observeMemberListVersion(orgCode);
  }

  @Override
  public long getExternalContactListVersion(String orgCode) {
    return __orgInfoDao.getExternalContactListVersion(orgCode);
  }

  @Override
  public List<String> getVisibleOrgCodes() {
    return __orgInfoDao.getVisibleOrgCodes();
  }

  @Override
  public long getMemberListVersion(String orgCode) {
    return __orgInfoDao.getMemberListVersion(orgCode);
  }

  @Override
  public OrgInfoEntity getOrgByCode(String orgCode) {
    return __orgInfoDao.getOrgByCode(orgCode);
  }

  @Override
  public List<OrgInfoEntity> getOrgsByCodes(List<String> orgCodes) {
    return __orgInfoDao.getOrgsByCodes(orgCodes);
  }

  @Override
  public OrgInfoEntity getActiveOrg(String orgCode) {
    return __orgInfoDao.getActiveOrg(orgCode);
  }

  @Override
  public LiveData<OrgInfoEntity> observeOrg(String orgCode) {
    return __orgInfoDao.observeOrg(orgCode);
  }

  @Override
  public LiveData<Long> observeOrgVersion(String orgCode) {
    return __orgInfoDao.observeOrgVersion(orgCode);
  }

  @Override
  public int updateOrgPartInfo(List<UpdateOrgPartInfo> orgList) {
    return __orgInfoDao.updateOrgPartInfo(orgList);
  }

  @Override
  public int updateOrgsWithExternal(List<OrgUpdatePartInfoWithExternalOrg> orgList) {
    return __orgInfoDao.updateOrgsWithExternal(orgList);
  }

  @Override
  public void insertOrg(OrgInfoEntity org) {
    __orgInfoDao.insertOrg(org);
  }

  @Override
  public LiveData<OrgInfoEntity> observeOrgByExternalContact(String orgCode, String inviterId, String externalUserId) {
    return __orgInfoDao.observeOrgByExternalContact(orgCode, inviterId, externalUserId);
  }

  @Override
  public int updateOrgEntities(List<OrgInfoEntity> orgList) {
    return __orgInfoDao.updateOrgEntities(orgList);
  }

  @Override
  public int markOrgDeleted(String orgCode) {
    return __orgInfoDao.markOrgDeleted(orgCode);
  }

  @Override
  public void markOrgArchived(String orgCode) {
    __orgInfoDao.markOrgArchived(orgCode);
  }

  @Override
  public List<Long> insertOrgs(List<OrgInfoEntity> orgList) {
    return __orgInfoDao.insertOrgs(orgList);
  }

  @Override
  public void markNonOwnedOrgsDeleted() {
    __orgInfoDao.markNonOwnedOrgsDeleted();
  }

  @Override
  public void replaceOrgs(List<OrgInfoEntity> orgList) {
    __orgInfoDao.replaceOrgs(orgList);
  }

  @Override
  public int updateOrgDetails(List<OrgDetailUpdateOrgPartInfo> orgList) {
    return __orgInfoDao.updateOrgDetails(orgList);
  }

  @Override
  public List<OrgInfoEntity> getVisibleOrgList() {
    return __orgInfoDao.getVisibleOrgList();
  }

  @Override
  public void updateOrgList(List<OrgInfoEntity> orgList) {
    __orgInfoDao.updateOrgList(orgList);
  }

  @Override
  public List<OrgInfoEntity> getOrgsOrderedByJoinTime(String currentUserId) {
    return __orgInfoDao.getOrgsOrderedByJoinTime(currentUserId);
  }

  @Override
  public LiveData<OrgMemberJoinUserEntity> observeOrgMemberJoinUser(String orgCode, String uid) {
    return __orgInfoDao.observeOrgMemberJoinUser(orgCode, uid);
  }

  @Override
  public void markOrgsDeletedForUser(String userId) {
    __orgInfoDao.markOrgsDeletedForUser(userId);
  }

  @Override
  public LiveData<List<OrgInfoEntity>> observeVisibleOrgs() {
    return __orgInfoDao.observeVisibleOrgs();
  }

  @Override
  public LiveData<List<OrgInfoWithCurrentUserJoinTimeRole>> observeJoinableOrgsForUser(String uid) {
    return __orgInfoDao.observeJoinableOrgsForUser(uid);
  }

  @Override
  public List<OrgInfoWithCurrentUserJoinTimeRole> getVisibleOrgsWithJoinTime(String uid) {
    return __orgInfoDao.getVisibleOrgsWithJoinTime(uid);
  }

  @Override
  public int updateOrgNames(List<UpdateOrgPartInfoNameEntity> body) {
    return __orgInfoDao.updateOrgNames(body);
  }

  @Override
  public int setOrgMemberListInitial(String orgCode, boolean initial) {
    return __orgInfoDao.setOrgMemberListInitial(orgCode, initial);
  }

  @Override
  public void clearOrgs() {
    __db.beginTransaction();
    try {
      super.clearOrgs();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateOrgNames(List<OrgInfoEntity> orgInfoEntityList, List<UpdateOrgPartInfoNameEntity> partInfoNameEntityList) {
    __db.beginTransaction();
    try {
      super.updateOrgNames(orgInfoEntityList, partInfoNameEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateDeleteOrgs(List<OrgInfoEntity> orgInfoEntityList, List<OrgDetailUpdateOrgPartInfo> updateOrgPartInfoList, List<OrgInfoEntity> localOwnerList) {
    __db.beginTransaction();
    try {
      super.insertOrUpdateDeleteOrgs(orgInfoEntityList, updateOrgPartInfoList, localOwnerList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceOrgs(String myUid, List<OrgInfoEntity> infos, List<OrgUpdatePartInfoWithExternalOrg> partInfoList) {
    __db.beginTransaction();
    try {
      super.replaceOrgs(myUid, infos, partInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdateOrgs(List<OrgInfoEntity> orgInfoEntityList, List<UpdateOrgPartInfo> updateOrgPartInfoList) {
    __db.beginTransaction();
    try {
      super.insertOrUpdateOrgs(orgInfoEntityList, updateOrgPartInfoList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static java.util.List<Class<?>> getRequiredConverters() {
    return java.util.Collections.emptyList();
  }
}
