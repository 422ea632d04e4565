/*
 * Thin layer over ContactRepository for the external contacts screen. getExternalContacts points
 * the shared result live data at the repository's external-contact stream for an org and the
 * signed-in user. Add, remove and search instead return a new LiveData from the repository on each
 * call, which the caller observes directly. A paging offset starting at INIT is held for the
 * caller.
 */
package com.qualatec.contact.kit.contactbook.viewmodule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.model.request.AddExternalContactsResult;
import com.qualatec.contact.core.model.request.ExternalContactRequestEntity;
import com.qualatec.contact.core.model.response.RemoveExternalContactsResponse;
import com.qualatec.contact.core.utils.SingleSourceLiveData;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;

import contact.sync.ContactRepository;

import java.util.List;

import account.AccountManager2;

public class ExternalContactsViewModel extends AndroidViewModel {
    public static final String INIT = "0";
    /**
     * Single object the screen observes; each getExternalContacts call swaps its source rather
     * than creating a new LiveData.
     */
    private SingleSourceLiveData<List<ExternalContactInfoEntity>> result = new SingleSourceLiveData<>();
    private String offset = INIT;
    private ContactRepository contactTask = new ContactRepository();

    public ExternalContactsViewModel(@NonNull Application application) {
        super(application);
    }

    public void syncOrgInfo(List<String> orgCodes) {

    }

    public LiveData<Resource<AddExternalContactsResult>> addExternalContacts(String currentGroupId, List<ExternalContactRequestEntity> externalContactList, int type) {
        return contactTask.addExternalContacts(currentGroupId, externalContactList, type);
    }

    public void getExternalContacts(String orgId) {
        // The user id is read from the account manager at call time, so it follows whoever is
        // signed in when the list is requested.
        String userId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
        result.setSource(contactTask.observeExternalContacts(orgId, userId));
    }

    public String getNextOffset() {
        return offset;
    }

    public LiveData<Resource<Result<RemoveExternalContactsResponse>>> removeExternalContact(String currentGroupId, String userId, String emailOrPhoneNumber, int type) {
        return contactTask.removeExternalContacts(currentGroupId, userId, emailOrPhoneNumber, type);
    }

    /**
     * Search results do not go through result; each call yields its own LiveData, so observers of
     * an earlier search stay on that earlier LiveData.
     */
    public LiveData<List<ExternalContactInfoEntity>> searchExternalContacts(String orgId, String userId, String keyword) {
        return contactTask.loadExternalContacts(orgId, userId, keyword);
    }

    public SingleSourceLiveData<List<ExternalContactInfoEntity>> getResult() {
        return result;
    }

    public void setNextOffset(String offset) {
        this.offset = offset;
    }
}
