/*
 * Supplies the organizations offered when creating a group. onInit chooses a source by group type,
 * and both paths turn each org entity into an OrgList carrying its name, logo and code, which is
 * posted into one MediatorLiveData read through getOrgList. The normal type observes the
 * repository's org sync directly. The broadcast type observes a list of org codes and, for each
 * non-null list, reads the matching orgs from the repository on a background thread. onInit must
 * run first, because it creates the repository that both paths use.
 */
package com.qualatec.im.group.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import contactselect.ArgKeys;

import com.qualatec.baselib.common.sp.BeemPermissionConfig;
import com.qualatec.baselib.model.Resource;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.group.bean.OrgList;

import java.util.ArrayList;
import java.util.List;

import app.org.OrgRepository;

import app.util5.TaskExecutor;

public class NewGroupViewModel extends AndroidViewModel {
    /**
     * Created in onInit rather than the constructor, so it is null until onInit runs.
     */
    private OrgRepository orgSyncTask2B;
    private MediatorLiveData<List<OrgList>> mLiveData = new MediatorLiveData<>();

    /**
     * Constructor.
     *
     * @param application The application associated with this ViewModel.
     */
    public NewGroupViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The lookup runs off the main thread, so the result is set with postValue. Each lookup
     * replaces the whole list.
     */
    private void findOrgInfoFormDB(List<String> orgCodeList) {
        TaskExecutor.getInstance().executeOnBackground(() -> {
            List<OrgInfoEntity> orgInfoEntities = orgSyncTask2B.getOrgsByCodes(orgCodeList);
            List<OrgList> orgLists = new ArrayList<>();
            for (OrgInfoEntity infoEntity : orgInfoEntities) {
                OrgList orgList = new OrgList();
                orgList.setOrgName(infoEntity.getOrgName());
                orgList.setOrgImage(infoEntity.getLogoUrl());
                orgList.setOrgCode(infoEntity.getOrgCode());
                orgLists.add(orgList);
            }
            mLiveData.postValue(orgLists);
        });


    }

    private void sourceFormBroadcast() {
        LiveData<List<String>> allBroadcastOrgCode = BeemPermissionConfig.INSTANCE.requestBroadcastOrgsAsLiveData();
        // A null code list is ignored, and the previous org list stays.
        mLiveData.addSource(allBroadcastOrgCode, orgCodes -> {

            if (orgCodes != null) {
                findOrgInfoFormDB(orgCodes);
            }
        });
    }

    private void sourceFromGroup() {
        // A Resource without data posts nothing. Otherwise setValue is used, because LiveData
        // delivers onChanged on the main thread.
        mLiveData.addSource(orgSyncTask2B.syncMyOrgList(), new Observer<Resource<List<OrgInfoEntity>>>() {
            @Override
            public void onChanged(Resource<List<OrgInfoEntity>> listResource) {
                if (listResource.data != null) {
                    List<OrgInfoEntity> orgInfoEntities = listResource.data;
                    List<OrgList> orgLists = new ArrayList<>();
                    for (OrgInfoEntity infoEntity : orgInfoEntities) {
                        OrgList orgList = new OrgList();
                        orgList.setOrgName(infoEntity.getOrgName());
                        orgList.setOrgImage(infoEntity.getLogoUrl());
                        orgList.setOrgCode(infoEntity.getOrgCode());
                        orgLists.add(orgList);
                    }
                    getLiveDataOf(NewGroupViewModel.this).setValue(orgLists);
                }
            }
        });
    }

    public void onInit(String from) {
        orgSyncTask2B = new OrgRepository();
        // from must be non-null, since equals is called on it. Any value other than the two known
        // types adds no source, so getOrgList never emits.
        if (from.equals(ArgKeys.GROUP_TYPE_NORMAL)) {
            sourceFromGroup();
        } else if (from.equals(ArgKeys.GROUP_TYPE_BROADCAST)) {
            sourceFormBroadcast();
        }


    }


    public static MediatorLiveData getLiveDataOf(NewGroupViewModel newGroupViewModel) {
        return newGroupViewModel.mLiveData;
    }

    public LiveData<List<OrgList>> getOrgList() {
        return mLiveData;
    }
}
