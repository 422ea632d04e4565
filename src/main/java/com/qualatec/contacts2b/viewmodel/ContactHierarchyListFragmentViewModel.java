/*
 * Builds the single row list a contact hierarchy screen observes, mixing fixed invite and
 * external-contacts rows with department and member rows. Two mapping live data wrap each
 * department or member entry in a CDHDataEntity tagged with its data type, and the constructor
 * registers both as sources of one MediatorLiveData. initOrgHierarchyListData should run first: it
 * stores the org code, department id, fragment type and role, gives both mappers fresh sources and
 * publishes the fixed rows at once. After that, each emission from either source schedules
 * handleOrgHierarchyListData on TaskExecutor, which rebuilds the whole list, sorts it by type and
 * posts it.
 */
package com.qualatec.contacts2b.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import board.EmoticonBoard;

import com.qualatec.common.business.db.dbentity.DepartmentEntity;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contacts2b.ui.fragment.BaseAbsContactHierarchyListFragment.FragmentType;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.im.livedata.SingleSourceMapLiveData;

import app.util5.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactHierarchyListFragmentViewModel extends AndroidViewModel {

    private EmoticonBoard contactTask2B;

    /**
     * Starts as an empty list rather than null, so an observer's first value is never null.
     */
    private MutableLiveData<ArrayList<ContactHierarchyEntity>> mOrgHierarchyList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Combined list the screen observes; initOrgHierarchyListData sets it on the main thread, and
     * handleOrgHierarchyListData posts to it after each rebuild.
     */
    private MediatorLiveData<ArrayList<CDHDataEntity<?>>> mContactDepartmentHierarchyDataList = new MediatorLiveData<>();
    /**
     * Turns a department list into department rows; the mapped list it holds is what
     * handleOrgHierarchyListData reads through getValue.
     */
    private SingleSourceMapLiveData<List<DepartmentEntity>, ArrayList<CDHDataEntity<?>>> mContactDepartmentHierarchyMapDataList = new SingleSourceMapLiveData<>(
            new Function<List<DepartmentEntity>, ArrayList<CDHDataEntity<?>>>() {
                @Override
                public ArrayList<CDHDataEntity<?>> apply(List<DepartmentEntity> input) {
                    ArrayList<CDHDataEntity<?>> departmentEntities = new ArrayList<>();
                    // A null list maps to an empty one, so the rebuild adds zero department rows
                    // instead of failing.
                    if (input != null) {
                        for (DepartmentEntity departmentEntity : input) {
                            CDHDataEntity<DepartmentEntity> departmentEntityCDHDataEntity = new CDHDataEntity<>();
                            departmentEntityCDHDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_DEPARTMENT);
                            departmentEntityCDHDataEntity.setEntity(departmentEntity);
                            // Input order is kept here; only sort later reorders the rows.
                            departmentEntities.add(departmentEntityCDHDataEntity);
                        }
                    }
                    return departmentEntities;
                }
            }
    );

    /**
     * Member counterpart of the department mapping above, tagging each entry DATA_TYPE_NORMAL and
     * mapping a null list to an empty one.
     */
    private SingleSourceMapLiveData<List<DepartmentMemberListInfoEntity>, ArrayList<CDHDataEntity<?>>> mContactHierarchyMemberMapDataList = new SingleSourceMapLiveData<>(
            new Function<List<DepartmentMemberListInfoEntity>, ArrayList<CDHDataEntity<?>>>() {
                @Override
                public ArrayList<CDHDataEntity<?>> apply(List<DepartmentMemberListInfoEntity> input) {
                    ArrayList<CDHDataEntity<?>> departmentMemberListEntities = new ArrayList<>();
                    if (input != null) {
                        for (DepartmentMemberListInfoEntity departmentMemberListInfoEntity : input) {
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
    private String orgCode;
    private String departmentId;
    /**
     * Only initOrgHierarchyListData sets these. Until it runs, mFragmentType is null and mRole is
     * 0, so a rebuild treats the screen as a non-department one and adds the invite row only if 0
     * equals the owner or admin value.
     */
    private FragmentType mFragmentType;
    private int mRole;


    public MutableLiveData<ArrayList<ContactHierarchyEntity>> getOrgHierarchyList() {
        return mOrgHierarchyList;
    }
    /**
     * Both mappers feed the same mediator, so a change in either triggers a full rebuild from the
     * latest value of each. MediatorLiveData listens to its sources only while it has an active
     * observer, so no rebuild runs until the screen observes
     * getContactDepartmentHierarchyDataList.
     */
    public ContactHierarchyListFragmentViewModel(@NonNull Application application) {
        super(application);
        contactTask2B = new EmoticonBoard(application);

        mContactDepartmentHierarchyDataList.addSource(mContactDepartmentHierarchyMapDataList, new Observer<ArrayList<CDHDataEntity<?>>>() {
            @Override
            public void onChanged(ArrayList<CDHDataEntity<?>> cdhDataEntities) {
                // The observer's argument is ignored because handleOrgHierarchyListData reads both
                // sources itself. The rebuild is handed to TaskExecutor rather than run in the
                // callback, which is why it publishes with postValue.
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
     * Recomputes the list from scratch each time, so rows never pile up across emissions. Example:
     * a non-department fragment, role admin, 2 departments and 3 members give invite, external and
     * 5 data rows, 7 in all, before sorting; with any other role, 6.
     */
    public void handleOrgHierarchyListData() {
        ArrayList<CDHDataEntity<?>> objects = new ArrayList<>();
        // Fixed rows appear for every fragment type except FRAGMENT_TYPE_DEPARTMENT, including a
        // null type.
        if (mFragmentType != FragmentType.FRAGMENT_TYPE_DEPARTMENT) {
            if (mRole == OrgMemberRoleType.TYPE_OWNER.value || mRole == OrgMemberRoleType.TYPE_ADMIN.value) {
                CDHDataEntity<ContactHierarchyDataEntity> cdhDataEntityCDHDataEntity = new CDHDataEntity<>();
                // Each fixed row carries the current departmentId along with its label.
                cdhDataEntityCDHDataEntity.setEntity(new ContactHierarchyDataEntity(getApplication().getString(R.string.beem_contacts_invite_more),departmentId));
                cdhDataEntityCDHDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_INVITE);
                objects.add(cdhDataEntityCDHDataEntity);
            }
            CDHDataEntity<ContactHierarchyDataEntity> cdhDataEntityCDHDataEntity = new CDHDataEntity<>();
            cdhDataEntityCDHDataEntity.setEntity(new ContactHierarchyDataEntity(getApplication().getString(R.string.external_contacts),departmentId));
            cdhDataEntityCDHDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_EXTERNAL);
            objects.add(cdhDataEntityCDHDataEntity);
        }
        ArrayList<CDHDataEntity<?>> value = mContactDepartmentHierarchyMapDataList.getValue();
        ArrayList<CDHDataEntity<?>> value1 = mContactHierarchyMemberMapDataList.getValue();

        // A mapper that has not produced a list yet returns null here; the ternaries turn that
        // into zero added rows.
        objects.addAll(value == null ? new ArrayList<>() : value);

        objects.addAll(value1 == null ? new ArrayList<>() : value1);
        sort(objects);
        // If several posts arrive before the main thread handles them, observers see only the last
        // list.
        mContactDepartmentHierarchyDataList.postValue(objects);
    }

    public void getDepartmentList(String departmentId) {

    }

    public void getDepartmentMemberList(String departmentId) {
    }

    /**
     * Must run on the main thread, since it ends with setValue, and before data arrives, because
     * the rebuild reads the fields stored here. Both mappers are given new, empty MediatorLiveData
     * sources.
     */
    public void initOrgHierarchyListData(String orgCode,String departmentId,FragmentType fragmentType,int role) {
        this.orgCode = orgCode;
        this.departmentId = departmentId;
        this.mFragmentType = fragmentType;
        this.mRole = role;
        mContactDepartmentHierarchyMapDataList.setSource(new MediatorLiveData<>());
        mContactHierarchyMemberMapDataList.setSource(new MediatorLiveData<>());

        ArrayList<CDHDataEntity<?>> objects = new ArrayList<>();
        // TextUtils.equals treats two nulls as equal, so the fixed rows appear when the department
        // is the org itself or both ids are null. The rebuild decides by fragment type instead, so
        // after the first emission the fixed rows follow that test.
        if(TextUtils.equals(orgCode,departmentId)) {
            if (mRole == OrgMemberRoleType.TYPE_OWNER.value || mRole == OrgMemberRoleType.TYPE_ADMIN.value) {
                CDHDataEntity<ContactHierarchyDataEntity> cdhDataEntityCDHDataEntity = new CDHDataEntity<>();
                cdhDataEntityCDHDataEntity.setEntity(new ContactHierarchyDataEntity(getApplication().getString(R.string.beem_contacts_invite_more), departmentId));
                cdhDataEntityCDHDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_INVITE);
                objects.add(cdhDataEntityCDHDataEntity);
            }
            CDHDataEntity<ContactHierarchyDataEntity> cdhDataEntityCDHDataEntity = new CDHDataEntity<>();
            cdhDataEntityCDHDataEntity.setEntity(new ContactHierarchyDataEntity(getApplication().getString(R.string.external_contacts), departmentId));
            cdhDataEntityCDHDataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_EXTERNAL);
            objects.add(cdhDataEntityCDHDataEntity);
        }
        // Unlike the rebuild, this list is not sorted; when present, the invite row comes before
        // the external row.
        mContactDepartmentHierarchyDataList.setValue(objects);
    }
    // Ascending by type
    private void sort(ArrayList<CDHDataEntity<?>> objects) {
        // Collections.sort is stable, so rows of equal type keep the order they were added in, and
        // departments stay in their source order among themselves.
        Collections.sort(objects, new Comparator<CDHDataEntity<?>>() {
            @Override
            public int compare(CDHDataEntity<?> o1, CDHDataEntity<?> o2) {
                return o1.getType() - o2.getType();
            }
        });
    }

    public MediatorLiveData<ArrayList<CDHDataEntity<?>>> getContactDepartmentHierarchyDataList() {
        return mContactDepartmentHierarchyDataList;
    }


    @Override
    public void onCleared() {
        super.onCleared();
    }

}
