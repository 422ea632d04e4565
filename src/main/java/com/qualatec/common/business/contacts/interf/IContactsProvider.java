package com.qualatec.common.business.contacts.interf;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.GroupWithOrgEntity;

import java.util.List;

/**
 * ARouter service interface (it extends IProvider), so callers get it through ARouter instead of
 * constructing it. Methods ending in FromDB read the local database; the sync methods start a
 * fresh synchronisation.
 */
public interface IContactsProvider extends IProvider {


    /**
     * 获取当前私有通讯录的人员数据
     */
    List<ContactUserInfoEntity> getAllContacts();

    /**
     * 获取指定的联系人
     *
     * @param userId 联系人id
     */
    ContactUserInfoEntity getContactById(String userId);


    /**
     * 获取陌生人数据
     */
    @Nullable
    ContactUserInfoEntity getStrangerInfoById(String userId);


    /**
     * 获取本地数据库中指定的外部联系人信息
     *
     * @param externalOrgId 企业标识
     * @param orgCode       当前所在组织
     * @param externalId    外部联系人id
     */
    ExternalContactInfoEntity getExternalContactFromDB(@NonNull String externalOrgId, @NonNull String orgCode, @NonNull String externalId);


    /**
     * 获取本地数据库中当前组织对应的所有外部联系人信息
     *
     * @param externalOrgId 企业标识
     * @param orgCode       当前组织id
     */
    List<ExternalContactInfoEntity> getExternalContactListFromDB(@NonNull String externalOrgId, @NonNull String orgCode);

    /**
     * 获取本地数据库中当前组织对应的所有外部联系人
     *
     * @param externalOrgId 企业标识
     * @param orgCode       组织标识
     */
    LiveData<List<ExternalContactInfoEntity>> getExternalContactEntityListLiveDataFromDBLiveData(@NonNull String externalOrgId, @NonNull String orgCode);


    /**
     * 当前外部联系人的推荐人是否是我 自己
     *
     * @param inviteUserId 外部联系人的推荐人id
     * @param externalOrg  外部联系人的推荐人企业id
     * @param orgCode      我当前所在的组织的code
     */
    boolean isExternalContactRecommender(@NonNull String inviteUserId, @NonNull String externalOrg, @NonNull String orgCode);
    /**
     * 判断当前公司的code是不是我所属的公司
     * @param externalOrg 公司code
     */
    boolean isMyOrganization(@NonNull String externalOrg);


    /**
     * 添加组织同步观察者
     */
    void addOrgSyncObserver(OrgSyncObserver<List<OrgInfoEntity>> observer);


    /**
     * 移除组织同步观察者
     */
    void removeOrgSyncObserver(OrgSyncObserver<List<OrgInfoEntity>> observer);

    /**
     * 私有通讯录进行一次主动同步
     */
    void syncPrivateContact();

    /**
     * 查询所有的 陌生人联系人
     */
    List<ContactUserInfoEntity> getAllStrangers();

    /**
     * 同步群组
     */
    LiveData<Resource<List<GroupWithOrgEntity>>> syncContactGroupList();

    /**
     * 同步组织联系人数据
     */
    void syncOrgData(String groupId);

    /**
     * Observers are told only that the organisation list sync finished. Pair every add with a
     * remove so the provider does not keep an observer whose owner has gone away.
     */
    void addSyncOrgListFinishObserver(SyncOrgListFinishObserver observer);

    /**
     * Removing an observer that was never added is left to the implementation.
     */
    void removeSyncOrgListFinishObserver(SyncOrgListFinishObserver observer);
}
