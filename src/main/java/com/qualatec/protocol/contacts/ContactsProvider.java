/*
 * A singleton facade over an IContactsProvider implementation from another module. The private
 * constructor asks RouteNavigator to inject this object, which lets the injector class in this
 * package assign mContactsProvider. Every public method other than getInstance then forwards its
 * arguments unchanged to that field. When the field is null, these methods return a fallback
 * instead of throwing: null, an immutable empty list, false, a LiveData holding null, or nothing
 * for void methods.
 */
package com.qualatec.protocol.contacts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.protocol.contacts.interf.IContactsProvider;
import com.qualatec.protocol.contacts.interf.OrgSyncObserver;
import com.qualatec.protocol.contacts.interf.SyncOrgListFinishObserver;

import router.RouteNavigator;

import java.util.Collections;
import java.util.List;

public class ContactsProvider {

    public static ContactsProvider getInstance() {
        return ContactsProvider.Holder.manager;
    }

    /**
     * Package-private, so the injector class in this package can assign it. The name must equal
     * the path that the injector navigates to.
     */
    @Autowired(name = "/contacts/contacts_provider/")
    IContactsProvider mContactsProvider;

    private ContactsProvider(){
        // This is the only inject call in this class, and it runs once, when Holder initializes
        // the singleton.
        RouteNavigator.getInstance().inject(this);
    }

    /**
     * Holder defers construction, and thus injection, until getInstance first runs.
     */
    public static class Holder {
        static final ContactsProvider manager = new ContactsProvider();

        private Holder() {
        }
    }

    /**
     * Returns null, not an empty LiveData, when no provider is present, so observers must
     * null-check.
     */
    public LiveData<List<ExternalContactInfoEntity>> getExternalContactEntityListLiveDataFromDBLiveData(String userId,String orgCode){
        if(mContactsProvider == null)return null;
        return mContactsProvider.getExternalContactEntityListLiveDataFromDBLiveData(userId,orgCode);
    }

    /**
     * Unlike getAllStrangers and getContacts, this list lookup returns null without a provider.
     */
    public List<ExternalContactInfoEntity> getExternalContactListFromDB(String orgCode, String externalContactId){
        if(mContactsProvider == null)return null;
        return mContactsProvider.getExternalContactListFromDB(orgCode,externalContactId);
    }

    public ContactUserInfoEntity getStrangerInfoById(String userId){
        if(mContactsProvider == null)return null;
        return mContactsProvider.getStrangerInfoById(userId);
    }

    public List<ContactUserInfoEntity> getAllStrangers(){
        // Falls back to Collections.emptyList(), which is immutable; adding to it throws
        // UnsupportedOperationException.
        if(mContactsProvider == null)return Collections.emptyList();
        return mContactsProvider.getAllStrangers();
    }

    public void syncPrivateContact(){
        if(mContactsProvider == null)return;
        mContactsProvider.syncPrivateContact();
    }

    public ContactUserInfoEntity getContactById(String userId){
        if(mContactsProvider == null)return null;
        return mContactsProvider.getContactById(userId);
    }

    public ExternalContactInfoEntity getExternalContactFromDB(String externalWechatId,String externalUserId,String orgCode){
        if(mContactsProvider == null)return null;
        return mContactsProvider.getExternalContactFromDB(externalWechatId,externalUserId,orgCode);
    }

    /**
     * Takes the same three arguments as getExternalContactFromDB but is answered by a different
     * provider method.
     */
    public ExternalContactInfoEntity getExternalContactNoLimitStatusFromDB(String externalWechatId,String externalUserId,String orgCode){
        if(mContactsProvider == null)return null;
        return mContactsProvider.getExternalContactNoLimitStatusFromDB(externalWechatId,externalUserId,orgCode);
    }

    public boolean isExternalContactRecommender(String externalWechatId, String internalUserId, String orgCode){
        // Returns false both when the provider answers no and when no provider is present, so
        // callers cannot tell the two apart.
        if(mContactsProvider == null)return false;
        return mContactsProvider.isExternalContactRecommender(externalWechatId,internalUserId,orgCode);
    }

    /**
     * 清除在通讯录模块缓存的用户相关数据
     */
    public void clearUserCacheData() {
        // Without a provider nothing is cleared, and the call returns silently.
        if(mContactsProvider == null)return;
        mContactsProvider.clearUserCacheData();
    }


    public LiveData<Resource<List<GroupWithOrgEntity>>> syncContactGroupList(){
        // The fallback MutableLiveData already holds null, so an observer receives one null value
        // rather than a null LiveData.
        if(mContactsProvider == null) return  new MutableLiveData<>(null);
        return mContactsProvider.syncContactGroupList();
    }

    // 是否是当前组织
    public boolean isMyOrganization(String orgCode) {
        if(mContactsProvider == null)return false;
        return mContactsProvider.isMyOrganization(orgCode);
    }

    public void removeSyncOrgListFinishObserver(SyncOrgListFinishObserver syncOrgListFinishObserver) {
        // Observer calls are dropped without a provider. An observer added then is never
        // registered, and a later remove does nothing.
        if(mContactsProvider == null)return;
        mContactsProvider.removeSyncOrgListFinishObserver(syncOrgListFinishObserver);
    }

    public void addSyncOrgListFinishObserver(SyncOrgListFinishObserver syncOrgListFinishObserver) {
        if(mContactsProvider == null)return;
        mContactsProvider.addSyncOrgListFinishObserver(syncOrgListFinishObserver);
    }

    public void addOrgSyncObserver(OrgSyncObserver<List<OrgInfoEntity>> syncOrgInfoFinishObserver) {
        if(mContactsProvider == null)return;
        mContactsProvider.addOrgSyncObserver(syncOrgInfoFinishObserver);
    }

    public void removeOrgSyncObserver(OrgSyncObserver<List<OrgInfoEntity>> syncOrgInfoFinishObserver) {
        if(mContactsProvider == null)return;
        mContactsProvider.removeOrgSyncObserver(syncOrgInfoFinishObserver);
    }

    /**
     * 同步组织信息
     */
    public void syncOrgData(String orgCode) {
        // Like syncPrivateContact, this returns nothing to the caller.
        if(mContactsProvider == null)return;
        mContactsProvider.syncOrgData(orgCode);
    }

    public List<ContactUserInfoEntity> getContacts() {
        if(mContactsProvider == null)return Collections.emptyList();
        // Forwards to getAllContacts, whose name differs from this method.
        return mContactsProvider.getAllContacts();
    }
}
