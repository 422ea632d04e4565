/*
 * Gives UI code LiveData access to external contacts: adding, removing, listing and keyword search
 * are each passed straight to one ExternalContactTask, while the organisation calls go elsewhere.
 * Both task objects are created once in the constructor and live as long as the ViewModel, so
 * every caller using the same ViewModel shares them. Membership is answered synchronously by the
 * OrgMemberManager singleton, and organisation syncing is handed to an OrgSyncTask with no result
 * returned.
 */
package com.qualatec.external.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import externaltask.ExternalContactTask;

import orgsync.OrgSyncTask;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.external.model.AddExternalContactsResult;
import com.qualatec.external.model.ExternalContactRequestEntity;
import com.qualatec.external.model.RemoveExternalContactsResponse;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;

import java.util.List;

public class ExternalContactsViewModel extends AndroidViewModel {

    private ExternalContactTask mExternalContactTask;
    private OrgSyncTask orgSyncTask2B;
    public ExternalContactsViewModel(@NonNull Application application) {
        super(application);
        // Both tasks get the application context rather than an Activity, since an
        // AndroidViewModel can outlive an Activity across configuration changes.
        mExternalContactTask = new ExternalContactTask(application.getApplicationContext());
        orgSyncTask2B = new OrgSyncTask(application.getApplicationContext());
    }

    public LiveData<Resource<AddExternalContactsResult>> addExternalContacts(String orgCode, List<ExternalContactRequestEntity> externalContacts,int isFilterMyReq) {
        return mExternalContactTask.addExternalContacts(orgCode, externalContacts,isFilterMyReq);
    }

    public LiveData<Resource<Result<RemoveExternalContactsResponse>>> removeExternalContact(String orgCode, String selectedUid, String externalUid,int isFilterMyReq) {
        return mExternalContactTask.removeExternalContact(orgCode, selectedUid, externalUid,isFilterMyReq);
    }


    public LiveData<List<ExternalContactInfoEntity>> getExternalContacts(String tenant, String uid) {
        return mExternalContactTask.getExternalContacts(tenant, uid);
    }

    public LiveData<List<ExternalContactInfoEntity>> searchExternalContacts(String tenant, String uid, String keyword) {
        return mExternalContactTask.searchExternalContacts(tenant, uid, keyword);
    }
    /**
     * A blocking boolean call, unlike the LiveData methods above; it reads the singleton and not
     * either task.
     */
    public boolean isOrgMember(String uid, String orgCode) {
        return orgmember.OrgMemberManager.getInstance().isOrgMember(uid, orgCode);
    }

    public void syncOrgInfo(List<String> o2BOrgList) {

        orgSyncTask2B.syncOrgInfo(o2BOrgList);

    }
}
