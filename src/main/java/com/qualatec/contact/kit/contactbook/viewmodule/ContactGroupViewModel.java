package com.qualatec.contact.kit.contactbook.viewmodule;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.utils.SingleSourceLiveData;
import com.qualatec.im.db.model.GroupWithOrgEntity;

import contact.sync.ContactRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the user's group list from ContactRepository into an observable field.
 * getCreatedGroupContactData attaches the repository's LiveData to the groups field through
 * setSource, and callers observe it through getGroups. The created-group and joined-group fields
 * start empty and are exposed for callers; this class itself fills only groups.
 */
public class ContactGroupViewModel extends AndroidViewModel {
    private SingleSourceLiveData<Resource<List<GroupWithOrgEntity>>> groups = new SingleSourceLiveData<>();
    private MutableLiveData<ArrayList<GroupWithOrgEntity>> createGroups = new MutableLiveData<>();
    private MutableLiveData<ArrayList<GroupWithOrgEntity>> joinedGroups = new MutableLiveData<>();
    private ContactRepository contactTask = new ContactRepository();

    public ContactGroupViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call asks the repository for a fresh group list and makes it the source of groups.
     */
    public void getCreatedGroupContactData() {
        LiveData<Resource<List<GroupWithOrgEntity>>> groupsData = contactTask.fetchGroupList();
        groups.setSource(groupsData);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public SingleSourceLiveData<Resource<List<GroupWithOrgEntity>>> getGroups() {
        return groups;
    }

    /**
     * Returned as a MutableLiveData, so callers can post split lists into it directly.
     */
    public MutableLiveData<ArrayList<GroupWithOrgEntity>> getCreateGroups() {
        return createGroups;
    }

    public MutableLiveData<ArrayList<GroupWithOrgEntity>> getJoinedGroups() {
        return joinedGroups;
    }
}
