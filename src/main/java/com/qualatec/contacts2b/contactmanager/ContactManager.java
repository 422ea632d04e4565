/*
 * Process-wide entry point for organisation and external-contact data. The single instance is
 * created on first getInstance through the holder class; it builds two repositories and subscribes
 * forever to a bus channel so that every posted org id starts an org sync. Queries go to the
 * contact or org repository, while sync, status checks and observer registration go to the
 * OrgContactSyncManager singleton. ContactManager therefore keeps no sync state of its own.
 */
package com.qualatec.contacts2b.contactmanager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.protocol.contacts.interf.OrgSyncObserver;
import com.qualatec.protocol.contacts.interf.SyncOrgListFinishObserver;

import contact.sync.ContactRepository;
import soldezo.SoldeZoRepository;

import java.util.List;

public class ContactManager {

    public SoldeZoRepository orgRepository;
    public ContactRepository contactRepository;

    /**
     * The argument is ignored, and the holder passes null.
     */
    public ContactManager(ContactManagerPlaceholder placeholder) {
        this();
    }

    public static ContactManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public ContactManager() {
        // observeForever is never undone here, so this observer lives as long as the instance,
        // which is the whole process for the holder's instance.
        bus.LiveDataBus.get().with("external_contacts_message_signal", String.class).observeForever(new Observer<String>() {
            @Override
            public void onChanged(String orgId) {
                ContactManager.this.syncOrg(orgId);
            }
        });
        orgRepository = new SoldeZoRepository();
        contactRepository = new ContactRepository();
    }

    public void addOrgSyncObserver(OrgSyncObserver<List<OrgInfoEntity>> observer) {
        OrgContactSyncManager.getInstance().registerSyncObserver(observer);
    }

    public LiveData<Resource<List<GroupWithOrgEntity>>> observeOrgGroups() {
        return orgRepository.fetchGroups();
    }

    public List<ExternalContactInfoEntity> getExternalContacts(String orgId, String uid) {
        return contactRepository.queryExternalContacts(orgId, uid);
    }

    public LiveData<List<ExternalContactInfoEntity>> observeExternalContacts(String orgId, String uid) {
        return contactRepository.observeExternalContacts(orgId, uid);
    }

    public ExternalContactInfoEntity findExternalContact(String orgId, String uid, String targetUid) {
        return contactRepository.findExternalContact(orgId, uid, targetUid);
    }

    public ExternalContactInfoEntity fetchExternalContact(String orgId, String uid, String targetUid) {
        // The repository takes targetUid before uid here, unlike the order findExternalContact
        // passes.
        return contactRepository.getExternalContactInfo(orgId, targetUid, uid);
    }

    public boolean hasExternalContact(String orgId, String uid, String targetUid) {
        return contactRepository.hasExternalContact(orgId, uid, targetUid);
    }

    public boolean isOrgSynced(String orgId) {
        return OrgContactSyncManager.getInstance().hasOrg(orgId);
    }

    public boolean isContactSynced(String orgId, String uid) {
        return OrgContactSyncManager.getInstance().isInternalMember(orgId, uid);
    }

    public void addSyncFinishObserver(SyncOrgListFinishObserver observer) {
        OrgContactSyncManager.getInstance().registerFinishObserver(observer);
    }

    public void removeOrgSyncObserver(OrgSyncObserver<List<OrgInfoEntity>> observer) {
        OrgContactSyncManager.getInstance().unregisterSyncObserver(observer);
    }

    public void removeSyncFinishObserver(SyncOrgListFinishObserver observer) {
        OrgContactSyncManager.getInstance().unregisterFinishObserver(observer);
    }

    // Expired after one day
    public boolean isSyncExpired() {
        // Example: a last sync 90,000,000 ms ago exceeds 86,400,000, so the result is true, while
        // one 3,600,000 ms ago gives false.
        return System.currentTimeMillis() - OrgContactSyncManager.getInstance().getLastSyncTime() > 86400000L;
    }

    public void syncOrg(String orgId) {
        // Org-level fetch of org info triggered by the bus signal, which differs from syncContact,
        // the per-org member sync below.
        OrgContactSyncManager.getInstance().fetchOrgInfo(orgId, OrgContactSyncManager.SyncType.SYNC_TYPE_ORG);
    }

    public void startSync() {
        OrgContactSyncManager.getInstance().syncOrgList();
    }

    public void syncContact(String orgId) {
        OrgContactSyncManager.getInstance().syncOrg(orgId);
    }

    public static class InstanceHolder {
        /**
         * The JVM initialises this holder class only on first access, which makes creating the
         * instance lazy and thread-safe.
         */
        public static final ContactManager INSTANCE = new ContactManager(null);
    }
}
