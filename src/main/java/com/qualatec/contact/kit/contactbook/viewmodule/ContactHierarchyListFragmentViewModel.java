/*
 * Builds the row list for one level of the organization contact hierarchy and fetches that level's
 * data. A caller runs initOrgHierarchyListData first, which stores the org, department, fragment
 * type and role and publishes the fixed invite and external-contact rows. It then runs
 * getContactHierarchyList, which points departmentData at a repository fetch for the current
 * offset and, on the root's first page, starts the external contact count. Department lists that
 * reach mContactDepartmentHierarchyMapDataList are wrapped as department rows, and each new mapped
 * list triggers a background rebuild that merges them with the fixed rows, sorts by type and posts
 * the combined list. The paging offset and the count shown on the external row are held here but
 * set by the caller.
 */
package com.qualatec.contact.kit.contactbook.viewmodule;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.model.CdhDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contact.core.model.response.SubListFilterByUserResponse;
import com.qualatec.contact.core.utils.SingleSourceLiveData;
import com.qualatec.contact.core.utils.SingleSourceMapLiveData;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.ui.BaseAbsContactHierarchyListFragment;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.protocol.userinfo.responose.DepartmentResponse;

import contact.sync.ContactRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.util5.TaskExecutor;

import account.AccountManager2;

public class ContactHierarchyListFragmentViewModel extends AndroidViewModel {
    /**
     * Offset of the first page; requestExternalContactCount compares against it to detect the
     * first page.
     */
    public static final String INIT = "0";
    private String orgCode;
    /**
     * Paging cursor used by the public getContactHierarchyList and changed only through
     * setNextOffset, so each response's next offset has to be stored here before the next page
     * request, or the same page is fetched again.
     */
    private String offset = INIT;
    /**
     * Observers hold this one object while getContactHierarchyList gives it a new source for each
     * request.
     */
    private SingleSourceLiveData<Resource<SubListFilterByUserResponse>> departmentData = new SingleSourceLiveData<>();
    private String departmentId;
    private MutableLiveData<ArrayList<ContactHierarchyEntity>> mOrgHierarchyList = new MutableLiveData<>(new ArrayList<>());
    /**
     * Combined list for the screen, holding the fixed invite and external rows plus department
     * rows; initOrgHierarchyListData writes it with setValue and the background rebuild writes it
     * with postValue.
     */
    private MediatorLiveData<ArrayList<CdhDataEntity<?>>> mContactDepartmentHierarchyDataList = new MediatorLiveData<>();
    private int mRole;
    private BaseAbsContactHierarchyListFragment.FragmentType mFragmentType;

    /**
     * Count shown on the external-contacts row, read only when rows are built, so setting it after
     * a build does not change rows already published.
     */
    private int mDepartmentExternalContactCount;

    private SingleSourceLiveData<Integer> mExternalContactCount = new SingleSourceLiveData<>();

    /**
     * Turns each department list into department rows, one per entry in the same order; a null
     * list yields an empty row list rather than null.
     */
    private SingleSourceMapLiveData<List<DepartmentResponse>, ArrayList<CdhDataEntity<?>>> mContactDepartmentHierarchyMapDataList =
            new SingleSourceMapLiveData<>(new Function<List<DepartmentResponse>, ArrayList<CdhDataEntity<?>>>() {
                @Override
                public ArrayList<CdhDataEntity<?>> apply(List<DepartmentResponse> input) {
                    ArrayList<CdhDataEntity<?>> cdhDataEntities = new ArrayList<>();
                    if (input != null) {
                        for (DepartmentResponse data : input) {
                            CdhDataEntity<DepartmentResponse> entity = new CdhDataEntity<>();
                            entity.setDataType(CdhDataEntity.DataType.DATA_TYPE_DEPARTMENT);
                            entity.setEntity(data);
                            cdhDataEntities.add(entity);
                        }
                    }
                    return cdhDataEntities;
                }
            });

    // The external contact count is only requested for the organization root on the first page.
    private void requestExternalContactCount(String orgId, String departmentId, String offset) {
        if (TextUtils.equals(orgId, departmentId) && TextUtils.equals(offset, INIT)) {
            String userId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
            mExternalContactCount.setSource(contactTask.countExternalContactsLive(orgId, userId));
        }
    }


    /**
     * Sorts in place ascending by getType; Collections.sort is stable, so rows of equal type, such
     * as departments, keep their insertion order.
     */
    private void sort(ArrayList<CdhDataEntity<?>> cdhDataEntities) {
        Collections.sort(cdhDataEntities, new Comparator<CdhDataEntity<?>>() {
            @Override
            public int compare(CdhDataEntity<?> o1, CdhDataEntity<?> o2) {
                return o1.getType() - o2.getType();
            }
        });
    }

    {
        // Rebuild the combined list in the background whenever the department list changes.
        mContactDepartmentHierarchyDataList.addSource(mContactDepartmentHierarchyMapDataList, new Observer<ArrayList<CdhDataEntity<?>>>() {
            @Override
            public void onChanged(ArrayList<CdhDataEntity<?>> cdhDataEntities) {
                // The rebuild runs off the main thread and reads mFragmentType, mRole and
                // departmentId, which initOrgHierarchyListData sets; the mapped field is declared
                // above this initializer block, because moving it below would hand addSource a
                // null source.
                TaskExecutor.getInstance().runOnBackground(new Runnable() {
                    @Override
                    public void run() {
                        handleOrgHierarchyListData();
                    }
                });
            }
        });
    }

    /**
     * Declared after the initializer block but used only from methods, so it is already set by the
     * time any request runs.
     */
    private ContactRepository contactTask = new ContactRepository();

    public ContactHierarchyListFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns true only for an owner or admin whose org package is not expired; for any other role
     * the role test fails first and expiry is never queried.
     */
    public boolean canShowInvite(int role, String orgCode) {
        if ((role != OrgMemberRoleType.TYPE_OWNER.value
                && role != OrgMemberRoleType.TYPE_ADMIN.value)
                || isBusinessConfigExpires(orgCode)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the stored offset for both the department fetch and the count check, so the count is
     * requested only while the offset is still INIT and orgId equals departmentId.
     */
    public void getContactHierarchyList(String orgId, String departmentId) {
        getContactHierarchyList(orgId, departmentId, offset);
        requestExternalContactCount(orgId, departmentId, offset);
    }

    /**
     * Rebuilds rows from scratch on every call: the invite row (checked against departmentId) and
     * the external row for any fragment type other than department, then the current mapped
     * department rows; the result is sorted by type and posted, so this can run on a background
     * thread.
     */
    public void handleOrgHierarchyListData() {
        ArrayList<CdhDataEntity<?>> data = new ArrayList<>();
        if (mFragmentType != BaseAbsContactHierarchyListFragment.FragmentType.FRAGMENT_TYPE_DEPARTMENT) {
            if (canShowInvite(mRole, departmentId)) {
                CdhDataEntity<ContactHierarchyDataEntity> invite = new CdhDataEntity<>();
                invite.setEntity(new ContactHierarchyDataEntity(getApplication().getString(R.string.beem_contacts_invite_more), departmentId));
                invite.setDataType(CdhDataEntity.DataType.DATA_TYPE_INVITE);
                data.add(invite);
            }
            CdhDataEntity<ContactHierarchyDataEntity> external = new CdhDataEntity<>();
            ContactHierarchyDataEntity externalEntity = new ContactHierarchyDataEntity(getApplication().getString(R.string.external_contacts), departmentId);
            externalEntity.setMemberCount(getDepartmentExternalContactCount());
            external.setEntity(externalEntity);
            external.setDataType(CdhDataEntity.DataType.DATA_TYPE_EXTERNAL);
            data.add(external);
        }
        // Reads the latest mapped value rather than the list handed to the observer; a null value
        // before any mapping becomes an empty list.
        ArrayList<CdhDataEntity<?>> departments = mContactDepartmentHierarchyMapDataList.getValue();
        if (departments == null) {
            departments = new ArrayList<>();
        }
        data.addAll(departments);
        sort(data);
        mContactDepartmentHierarchyDataList.postValue(data);
    }

    /**
     * Stores the context the background rebuild reads and publishes only the fixed rows, unsorted,
     * invite before external. Those rows are added only when orgId equals departmentId, and invite
     * visibility here is checked with orgId. It uses setValue, so it has to be called on the main
     * thread.
     */
    public void initOrgHierarchyListData(String orgId, String departmentId, BaseAbsContactHierarchyListFragment.FragmentType mFragmentType, int role) {
        this.orgCode = orgId;
        this.departmentId = departmentId;
        this.mFragmentType = mFragmentType;
        this.mRole = role;
        // Gives the mapping a fresh empty mediator as its source in place of any earlier one.
        mContactDepartmentHierarchyMapDataList.setSource(new MediatorLiveData<>());
        ArrayList<CdhDataEntity<?>> data = new ArrayList<>();
        if (TextUtils.equals(orgId, departmentId)) {
            if (canShowInvite(mRole, orgId)) {
                CdhDataEntity<ContactHierarchyDataEntity> invite = new CdhDataEntity<>();
                invite.setEntity(new ContactHierarchyDataEntity(getApplication().getString(R.string.beem_contacts_invite_more), departmentId));
                invite.setDataType(CdhDataEntity.DataType.DATA_TYPE_INVITE);
                data.add(invite);
            }
            CdhDataEntity<ContactHierarchyDataEntity> external = new CdhDataEntity<>();
            ContactHierarchyDataEntity externalEntity = new ContactHierarchyDataEntity(getApplication().getString(R.string.external_contacts), departmentId);
            externalEntity.setMemberCount(getDepartmentExternalContactCount());
            external.setEntity(externalEntity);
            external.setDataType(CdhDataEntity.DataType.DATA_TYPE_EXTERNAL);
            data.add(external);
        }
        mContactDepartmentHierarchyDataList.setValue(data);
    }

    public boolean isBusinessConfigExpires(String orgCode) {
        return OrgInfoProvider.getInstance().isOrgPackageExpire(orgCode);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    private void getContactHierarchyList(String orgId, String departmentId, String offset) {
        // Each call starts a new repository request and makes it departmentData's source.
        departmentData.setSource(contactTask.fetchSubListFilterByUser(orgId, departmentId, offset));
    }

    public SingleSourceLiveData<Resource<SubListFilterByUserResponse>> getContactDepartmentData() {
        return departmentData;
    }

    public String getNextOffset() {
        return offset;
    }

    public void setNextOffset(String offset) {
        this.offset = offset;
    }

    public int getDepartmentExternalContactCount() {
        return mDepartmentExternalContactCount;
    }

    public LiveData<Integer> getExternalContactCount() {
        return mExternalContactCount;
    }

    /**
     * Only stores the count; it appears on the external row at the next build by
     * initOrgHierarchyListData or handleOrgHierarchyListData.
     */
    public void setDepartmentExternalContactCount(int externalMemberCount) {
        this.mDepartmentExternalContactCount = externalMemberCount;
    }
}
