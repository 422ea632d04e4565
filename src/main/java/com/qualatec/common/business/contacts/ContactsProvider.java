/*
 * Process-wide facade over the contacts service. A single instance, created through the holder
 * class, looks up an IContactsProvider by route when it is constructed and forwards each call to
 * it. Every method first checks that the lookup produced an object. If it did not, sync and
 * observer calls are dropped silently, and reads return a fallback: null, false, an empty list, or
 * LiveData holding null. Injection runs only once, in the constructor, so a missing delegate stays
 * missing for the life of the process.
 */
package com.qualatec.common.business.contacts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.baselib.model.Resource;
import com.qualatec.common.business.contacts.interf.IContactsProvider;
import com.qualatec.common.business.contacts.interf.OrgSyncObserver;
import com.qualatec.common.business.contacts.interf.SyncOrgListFinishObserver;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.GroupWithOrgEntity;

import java.util.Collections;
import java.util.List;

import router.RouteNavigator;

public class ContactsProvider {

    /**
     * The route injection in the constructor fills this field. Every method below guards against
     * it being null.
     */
    @Autowired(name = "/contacts/contacts_provider/")
    public IContactsProvider mContactsProvider;

    /**
     * Private, so getInstance is the only way to get an instance. inject must run here before any
     * forwarding method can reach the delegate.
     */
    private ContactsProvider() {
        RouteNavigator.getInstance().inject(this);
    }

    /**
     * Holder idiom: JVM class initialization creates the instance on first access and runs the
     * constructor exactly once, even with concurrent callers.
     */
    public static class Holder {
        public static final ContactsProvider manager =
                new ContactsProvider();

        private Holder() {}
    }

    public static ContactsProvider getInstance() {
        return Holder.manager;
    }

    /**
     * Without a delegate the observer is not stored anywhere, so it is never notified, since
     * injection is not retried.
     */
    public void addOrgSyncObserver(OrgSyncObserver<List<OrgInfoEntity>> observer) {
        if (mContactsProvider == null) {
            return;
        }
        mContactsProvider.addOrgSyncObserver(observer);
    }

    public void removeOrgSyncObserver(OrgSyncObserver<List<OrgInfoEntity>> observer) {
        if (mContactsProvider == null) {
            return;
        }
        mContactsProvider.removeOrgSyncObserver(observer);
    }

    public void addSyncOrgListFinishObserver(SyncOrgListFinishObserver callback) {
        if (mContactsProvider == null) {
            return;
        }
        mContactsProvider.addSyncOrgListFinishObserver(callback);
    }

    public void removeSyncOrgListFinishObserver(SyncOrgListFinishObserver callback) {
        if (mContactsProvider == null) {
            return;
        }
        mContactsProvider.removeSyncOrgListFinishObserver(callback);
    }

    /**
     * orgCode is passed through unchecked; the delegate decides what null or empty means.
     */
    public void syncOrgData(String orgCode) {

        if (mContactsProvider == null) {
            return;
        }
        mContactsProvider.syncOrgData(orgCode);
    }

    public void syncPrivateContact() {
        if (mContactsProvider == null) {
            return;
        }
        mContactsProvider.syncPrivateContact();
    }

    public ContactUserInfoEntity getContactById(String userId) {
        if (mContactsProvider == null) {
            return null;
        }
        return mContactsProvider.getContactById(userId);
    }

    public boolean isMyOrganization(String orgId) {
        if (mContactsProvider == null) {
            return false;
        }
        return mContactsProvider.isMyOrganization(orgId);
    }

    /**
     * The fallback, Collections.emptyList(), is immutable, so callers must not add to the returned
     * list.
     */
    public List<ContactUserInfoEntity> getContacts() {
        if (mContactsProvider == null) {
            return Collections.emptyList();
        }
        return mContactsProvider.getAllContacts();
    }

    public List<ContactUserInfoEntity> getAllStrangers() {
        if (mContactsProvider == null) {
            return Collections.emptyList();
        }
        return mContactsProvider.getAllStrangers();
    }

    public ContactUserInfoEntity getStrangerInfoById(String strangerId) {
        if (mContactsProvider == null) {
            return null;
        }
        return mContactsProvider.getStrangerInfoById(strangerId);
    }

    /**
     * Without a delegate this returns LiveData whose value is already null. Observers then receive
     * a null instead of a Resource and must handle it.
     */
    public LiveData<Resource<List<GroupWithOrgEntity>>> syncContactGroupList() {
        if (mContactsProvider == null) {
            return new MutableLiveData<>(null);
        }
        return mContactsProvider.syncContactGroupList();
    }

    /**
     * Unlike getContacts, the fallback here is null rather than an empty list, so callers must
     * null-check the result.
     */
    public List<ExternalContactInfoEntity> getExternalContactListFromDB(String userId, String userIdOfLoginUser) {

        if (mContactsProvider == null) {
            return null;
        }
        return mContactsProvider.getExternalContactListFromDB(userId, userIdOfLoginUser);
    }

    /**
     * Also returns null, not an empty LiveData, when there is no delegate.
     */
    public LiveData<List<ExternalContactInfoEntity>> getExternalContactEntityListLiveDataFromDBLiveData(String userId, String userIdOfLoginUser) {

        if (mContactsProvider == null) {
            return null;
        }
        return mContactsProvider.getExternalContactEntityListLiveDataFromDBLiveData(userId, userIdOfLoginUser);

    }


    public ExternalContactInfoEntity getExternalContactFromDB(String externalContactId, String orgCodeOfLoginUser, String userId) {

        if (mContactsProvider == null) {
            return null;
        }
        return mContactsProvider.getExternalContactFromDB(externalContactId, orgCodeOfLoginUser, userId);

    }

    /**
     * A missing delegate yields false, the same answer as a contact who is not a recommender.
     */
    public boolean isExternalContactRecommender(String externalContactId, String orgCodeOfLoginUser, String userId) {

        if (mContactsProvider == null) {
            return false;
        }
        return mContactsProvider.isExternalContactRecommender(externalContactId, orgCodeOfLoginUser, userId);

    }
}
