/*
 * Builds the row list for an organisation contacts screen: fixed invite and external-contacts rows
 * plus department and member rows mapped from Resource-wrapped lists. Two mapping live data unwrap
 * each Resource's data into CDHDataEntity rows tagged by type and feed one MediatorLiveData. When
 * either mapper changes, handleOrgHierarchyListData is scheduled on TaskExecutor to rebuild, sort
 * and post the whole list. initOrgHierarchyListData stores the department id and role and
 * publishes the fixed rows at once, so it should run before data arrives. Search results and join
 * results are handed to observers through their own live data.
 */
package com.qualatec.contacts2b.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import board.EmoticonBoard;

import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.common.business.db.dbentity.DepartmentEntity;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.common.business.db.model.SearchDepartmentMemberListInfoEntity;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.im.livedata.SingleSourceLiveData;
import com.qualatec.im.livedata.SingleSourceMapLiveData;

import app.util5.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import orgtask.OrgTask;

public class ContactOrgViewModel extends AndroidViewModel {

    private OrgTask orgTask;
    private EmoticonBoard contactTask2B;
    private SingleSourceLiveData<List<SearchDepartmentMemberListInfoEntity>> mSearchResultList = new SingleSourceLiveData<>();


    private MutableLiveData<ArrayList<ContactHierarchyEntity>> mOrgHierarchyList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Combined list observers read; initOrgHierarchyListData sets it on the main thread, and each
     * rebuild posts to it.
     */
    private MediatorLiveData<ArrayList<CDHDataEntity<?>>> mContactDepartmentHierarchyDataList = new MediatorLiveData<>();
    private SingleSourceLiveData<Resource<Result<Void>>> mJoinOrgResult = new SingleSourceLiveData<Resource<Result<Void>>>();
    /**
     * Unwraps Resource.data into department rows. Only the data field is read, so the rest of the
     * Resource has no effect on the list.
     */
    private SingleSourceMapLiveData<Resource<List<DepartmentEntity>>, ArrayList<CDHDataEntity<?>>> mContactDepartmentHierarchyMapDataList = new SingleSourceMapLiveData<>(
            new Function<Resource<List<DepartmentEntity>>, ArrayList<CDHDataEntity<?>>>() {
                @Override
                public ArrayList<CDHDataEntity<?>> apply(Resource<List<DepartmentEntity>> input) {
                    ArrayList<CDHDataEntity<?>> departmentEntities = new ArrayList<>();
                    // Null data gives an empty list, so the rebuild adds no department rows. A
                    // null Resource itself is not checked.
                    if (input.data != null) {
                        for (DepartmentEntity departmentEntity : input.data) {
                            CDHDataEntity<DepartmentEntity> departmentEntityCDHDataEntity = new CDHDataEntity<>();
                            departmentEntityCDHDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_DEPARTMENT);
                            departmentEntityCDHDataEntity.setEntity(departmentEntity);
                            departmentEntities.add(departmentEntityCDHDataEntity);
                        }
                    }
                    return departmentEntities;
                }
            }
    );

    /**
     * Member counterpart of the department mapping, tagging each entry DATA_TYPE_NORMAL and
     * treating null data as an empty list.
     */
    private SingleSourceMapLiveData<Resource<List<DepartmentMemberListInfoEntity>>, ArrayList<CDHDataEntity<?>>> mContactHierarchyMemberMapDataList = new SingleSourceMapLiveData<>(
            new Function<Resource<List<DepartmentMemberListInfoEntity>>, ArrayList<CDHDataEntity<?>>>() {
                @Override
                public ArrayList<CDHDataEntity<?>> apply(Resource<List<DepartmentMemberListInfoEntity>> input) {
                    ArrayList<CDHDataEntity<?>> departmentMemberListEntities = new ArrayList<>();
                    if (input.data != null) {
                        for (DepartmentMemberListInfoEntity departmentMemberListInfoEntity : input.data) {
                            CDHDataEntity<DepartmentMemberListInfoEntity> departmentEntityCDHDataEntity = new CDHDataEntity<>();
                            departmentEntityCDHDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_NORMAL);
                            departmentEntityCDHDataEntity.setEntity(departmentMemberListInfoEntity);
                            departmentMemberListEntities.add(departmentEntityCDHDataEntity);
                        }
                    }
                    return departmentMemberListEntities;
                }
            }
    );
    /**
     * Only initOrgHierarchyListData sets these. Before it runs, a rebuild labels its fixed rows
     * with a null department id and compares a role of 0.
     */
    private String mDepartmentId;
    private int mRole;

    public MutableLiveData<ArrayList<ContactHierarchyEntity>> getOrgHierarchyList() {
        return mOrgHierarchyList;
    }

    public ContactOrgViewModel(@NonNull Application application) {
        super(application);
        contactTask2B = new EmoticonBoard(application);
        orgTask = new OrgTask(application);
        // Each source gets its own observer, but both run the same rebuild, which reads the latest
        // value of both, so whichever source changed, the posted list reflects both.
        mContactDepartmentHierarchyDataList.addSource(mContactDepartmentHierarchyMapDataList, new Observer<ArrayList<CDHDataEntity<?>>>() {
            @Override
            public void onChanged(ArrayList<CDHDataEntity<?>> cdhDataEntities) {
                // The observer's argument is unused. The rebuild goes to TaskExecutor rather than
                // running in the callback, which is why handleOrgHierarchyListData publishes with
                // postValue.
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        handleOrgHierarchyListData();
                    }
                });
            }
        });

        mContactDepartmentHierarchyDataList.addSource(mContactHierarchyMemberMapDataList, new Observer<ArrayList<CDHDataEntity<?>>>() {
            @Override
            public void onChanged(ArrayList<CDHDataEntity<?>> cdhDataEntities) {
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        handleOrgHierarchyListData();
                    }
                });
            }
        });
    }

    /**
     * Unlike the hierarchy fragment view model, this always adds the external row, and the invite
     * row for owners and admins, whatever the department. Department rows follow, then member
     * rows, then the list is sorted. Example: role owner, 1 department and 4 members give 2 + 1 +
     * 4 = 7 rows.
     */
    public void handleOrgHierarchyListData() {
        ArrayList<CDHDataEntity<?>> objects = new ArrayList<>();
        if (mRole == OrgMemberRoleType.TYPE_OWNER.value || mRole == OrgMemberRoleType.TYPE_ADMIN.value) {
            CDHDataEntity<ContactHierarchyDataEntity> cdhDataEntityCDHDataEntity = new CDHDataEntity<>();
            // These labels use the same string resources as initOrgHierarchyListData, so the
            // rows keep the same text after a rebuild.
            cdhDataEntityCDHDataEntity.setEntity(new ContactHierarchyDataEntity(getApplication().getString(R.string.beem_contacts_invite_more),mDepartmentId));
            cdhDataEntityCDHDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_INVITE);
            objects.add(cdhDataEntityCDHDataEntity);
        }
        CDHDataEntity<ContactHierarchyDataEntity> cdhDataEntityCDHDataEntity = new CDHDataEntity<>();
        cdhDataEntityCDHDataEntity.setEntity(new ContactHierarchyDataEntity(getApplication().getString(R.string.external_contacts),mDepartmentId));
        cdhDataEntityCDHDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_EXTERNAL);
        objects.add(cdhDataEntityCDHDataEntity);
        ArrayList<CDHDataEntity<?>> value = mContactDepartmentHierarchyMapDataList.getValue();
        ArrayList<CDHDataEntity<?>> value1 = mContactHierarchyMemberMapDataList.getValue();

        // Either mapped value may be null until its source has produced a list; the ternaries turn
        // that into zero added rows.
        objects.addAll(value == null ? new ArrayList<>() : value);

        objects.addAll(value1 == null ? new ArrayList<>() : value1);
        sort(objects);
        // Posts that arrive before the main thread handles them collapse to the last list.
        mContactDepartmentHierarchyDataList.postValue(objects);
    }

    public void syncDepartmentList(String orgCode) {

    }
    public void search(String keyword,String orgCode) {
    }

    /**
     * Publishes the fixed rows with setValue, so it must be called on the main thread; department
     * and member rows come later through the rebuild, which reads the fields stored here.
     */
    public void initOrgHierarchyListData(String departmentId, int role) {
        this.mDepartmentId = departmentId;
        this.mRole = role;

        ArrayList<CDHDataEntity<?>> objects = new ArrayList<>();
        // Tests the role argument, which equals the mRole just assigned.
        if (role == OrgMemberRoleType.TYPE_OWNER.value || role == OrgMemberRoleType.TYPE_ADMIN.value) {
            CDHDataEntity<ContactHierarchyDataEntity> cdhDataEntityCDHDataEntity = new CDHDataEntity<>();
            cdhDataEntityCDHDataEntity.setEntity(new ContactHierarchyDataEntity(getApplication().getString(R.string.beem_contacts_invite_more), departmentId));
            cdhDataEntityCDHDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_INVITE);
            objects.add(cdhDataEntityCDHDataEntity);
        }
        CDHDataEntity<ContactHierarchyDataEntity> cdhDataEntityCDHDataEntity = new CDHDataEntity<>();
        cdhDataEntityCDHDataEntity.setEntity(new ContactHierarchyDataEntity(getApplication().getString(R.string.external_contacts), departmentId));
        cdhDataEntityCDHDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_EXTERNAL);
        objects.add(cdhDataEntityCDHDataEntity);
        // Sorted here as well, so the fixed rows start in the same relative order the rebuild will
        // give them.
        sort(objects);
        mContactDepartmentHierarchyDataList.setValue(objects);
    }
    // Descending by type
    private void sort(ArrayList<CDHDataEntity<?>> objects) {
        Collections.sort(objects, new Comparator<CDHDataEntity<?>>() {
            @Override
            public int compare(CDHDataEntity<?> o1, CDHDataEntity<?> o2) {
                // Swapping the operands gives descending order, the reverse of
                // ContactHierarchyListFragmentViewModel's sort, so the two view models order the
                // same types oppositely. Collections.sort is stable, so rows of equal type keep
                // the order they were added in.
                return o2.getType() - o1.getType();
            }
        });
    }

    public MediatorLiveData<ArrayList<CDHDataEntity<?>>> getContactDepartmentHierarchyDataList() {
        return mContactDepartmentHierarchyDataList;
    }

    /**
     * Search results come through this live data, not through the combined hierarchy list.
     */
    public SingleSourceLiveData<List<SearchDepartmentMemberListInfoEntity>> getSearchResultList() {
        return mSearchResultList;
    }

    /**
     * Join results are exposed as a Resource wrapping a Result with no payload, so observers learn
     * only the outcome.
     */
    public SingleSourceLiveData<Resource<Result<Void>>> getJoinOrgResult() {
        return mJoinOrgResult;
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

}
