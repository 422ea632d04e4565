/*
 * Declares the contacts service that other modules can reach through ARouter, since it extends
 * IProvider. It covers lookups of contacts and strangers, triggers for syncing private contacts
 * and organisation data, observer registration for sync results, and queries on external contacts
 * scoped by user and organisation. Organisation sync results reach OrgSyncObserver instances as
 * Resource-wrapped lists of OrgInfoEntity. The end of an organisation-list sync is signalled to
 * SyncOrgListFinishObserver. Callers attach through the add methods and detach through the
 * matching remove methods.
 */
package com.qualatec.protocol.contacts.interf;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.GroupWithOrgEntity;

import java.util.List;

public interface IContactsProvider extends IProvider {
    List<ContactUserInfoEntity> getAllContacts();

    List<ContactUserInfoEntity> getAllStrangers();

    ContactUserInfoEntity getContactById(String contactId);

    ContactUserInfoEntity getStrangerInfoById(String uid);

    void syncPrivateContact();

    void syncOrgData(String orgId);

    void addOrgSyncObserver(OrgSyncObserver<List<OrgInfoEntity>> observer);

    void removeOrgSyncObserver(OrgSyncObserver<List<OrgInfoEntity>> observer);

    void addSyncOrgListFinishObserver(SyncOrgListFinishObserver observer);

    void removeSyncOrgListFinishObserver(SyncOrgListFinishObserver observer);

    /**
     * The external-contact queries are keyed by the current user and organisation, plus the
     * external user for single-entry lookups.
     */
    List<ExternalContactInfoEntity> getExternalContactListFromDB(final String userId, final String orgId);

    ExternalContactInfoEntity getExternalContactFromDB(final String userId, final String orgId, final String externalUserId);

    boolean isExternalContactRecommender(final String userId, final String orgId, final String externalUserId);

    /**
     * A LiveData form of the list query, for callers that observe changes instead of reading once.
     */
    LiveData<List<ExternalContactInfoEntity>> getExternalContactEntityListLiveDataFromDBLiveData(final String userId, final String orgId);

    ExternalContactInfoEntity getExternalContactNoLimitStatusFromDB(final String userId, final String orgId, final String externalUserId);

    void clearUserCacheData();
    boolean isMyOrganization(String orgId);
    /**
     * The result arrives through LiveData wrapped in Resource rather than as a return value, so
     * callers observe it.
     */
    LiveData<Resource<List<GroupWithOrgEntity>>> syncContactGroupList();
}
