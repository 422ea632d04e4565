/*
 * Serves the organization root screen: a fixed list of invite and external-contact rows, and paged
 * member search within the organization or one department. searchContact records the keyword and
 * page offset, then points the mapped search live data at a repository search. The raw result is
 * converted to a SearchOrgResultResponse of search-contact rows plus the next offset and has-more
 * flag. An empty keyword skips the request and posts a success with null data, and the paging
 * offset and the caller's accumulated search rows are held through plain getters and setters.
 */
package com.qualatec.contact.kit.contactbook.viewmodule;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.model.CdhDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contact.core.model.response.SearchOrgResultResponse;
import com.qualatec.contact.core.utils.SingleSourceMapLiveData;
import com.qualatec.contact.kit.R;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.protocol.contacts.model.SearchResponse;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;

import contact.sync.ContactRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ContactOrgViewModel extends AndroidViewModel {
    /**
     * Starting value of mOffset.
     */
    public static final String INIT_OFFSET = "0";
    private MediatorLiveData<ArrayList<CdhDataEntity<?>>> mContactDepartmentHierarchyDataList = new MediatorLiveData<>();
    private MutableLiveData<ArrayList<ContactHierarchyEntity>> mOrgHierarchyList = new MutableLiveData<>(new ArrayList<>());
    private String mOffset = INIT_OFFSET;
    private String mSearchKey;
    /**
     * Offset sent with the current search; together with mSearchKey it records what the latest
     * searchContact asked for.
     */
    private String mSearchPreOffset;
    /**
     * List supplied by the caller through setSearchResult; the mapping function fills its own
     * local list of the same name and never writes this field.
     */
    private ArrayList<CdhDataEntity<?>> searchResult = new ArrayList<>();

    /**
     * Maps loading and error to the same status with null data, keeping the error code, and maps a
     * success lacking data or result to an empty response; only a full result yields member rows,
     * in server order, with its offset and has-more flag.
     */
    private SingleSourceMapLiveData<Resource<Result<SearchResponse>>, Resource<SearchOrgResultResponse>> mContactSearchResultList =
            new SingleSourceMapLiveData<Resource<Result<SearchResponse>>, Resource<SearchOrgResultResponse>>(new Function<Resource<Result<SearchResponse>>, Resource<SearchOrgResultResponse>>() {
                @Override
                public Resource<SearchOrgResultResponse> apply(Resource<Result<SearchResponse>> input) {
                    if (input.status == Status.LOADING) {
                        return Resource.loading(null);
                    } else if (input.status == Status.ERROR) {
                        return Resource.error(input.code, null);
                    }
                    if (input.data == null) {
                        return Resource.success(new SearchOrgResultResponse());
                    }
                    SearchResponse result = input.data.result;
                    if (result == null) {
                        return Resource.success(new SearchOrgResultResponse());
                    }
                    List<SearchContactsResponse> memberList = result.getMembers();
                    // A missing member list is treated as empty, so the response still carries the
                    // offset and has-more flag.
                    memberList = memberList == null ? new ArrayList<>() : memberList;
                    ArrayList<CdhDataEntity<?>> searchResult = new ArrayList<>();
                    for (SearchContactsResponse contact : memberList) {
                        CdhDataEntity<SearchContactsResponse> data = new CdhDataEntity<>();
                        data.setEntity(contact);
                        data.setDataType(CdhDataEntity.DataType.DATA_TYPE_SEARCH_CONTACT);
                        searchResult.add(data);
                    }
                    String offset = result.getOffset();
                    boolean hasMore = result.isHasMore();
                    SearchOrgResultResponse searchOrgResultResponse = new SearchOrgResultResponse();
                    searchOrgResultResponse.setMembers(searchResult);
                    searchOrgResultResponse.setOffset(offset);
                    searchOrgResultResponse.setHasMore(hasMore);
                    return Resource.success(searchOrgResultResponse);
                }
            }, false);
    private ContactRepository contactTask = new ContactRepository();

    public ContactOrgViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Sorts descending by getType, the reverse of the hierarchy list view model, so higher types
     * come first; the published order of initOrgHierarchyListData comes from this sort, not from
     * the order rows are added.
     */
    private void sort(ArrayList<CdhDataEntity<?>> cdhDataEntities) {
        Collections.sort(cdhDataEntities, new Comparator<CdhDataEntity<?>>() {
            @Override
            public int compare(CdhDataEntity<?> o1, CdhDataEntity<?> o2) {
                return o2.getType() - o1.getType();
            }
        });
    }

    /**
     * The invite row here depends only on role, with no package expiry check, and the external row
     * is always added; setValue means this runs on the main thread.
     */
    public void initOrgHierarchyListData(String orgId, int role) {
        ArrayList<CdhDataEntity<?>> data = new ArrayList<>();
        if (role == OrgMemberRoleType.TYPE_OWNER.value
                || role == OrgMemberRoleType.TYPE_ADMIN.value) {
            CdhDataEntity<ContactHierarchyDataEntity> invite = new CdhDataEntity<>();
            invite.setEntity(new ContactHierarchyDataEntity(getApplication().getString(R.string.beem_contacts_invite_more), orgId));
            invite.setDataType(CdhDataEntity.DataType.DATA_TYPE_INVITE);
            data.add(invite);
        }
        CdhDataEntity<ContactHierarchyDataEntity> external = new CdhDataEntity<>();
        external.setEntity(new ContactHierarchyDataEntity(getApplication().getString(R.string.external_contacts), orgId));
        external.setDataType(CdhDataEntity.DataType.DATA_TYPE_EXTERNAL);
        data.add(external);
        sort(data);
        mContactDepartmentHierarchyDataList.setValue(data);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void searchContact(String orgCode, String deptCode, String keyword, String preOffset) {
        this.mSearchKey = keyword;
        this.mSearchPreOffset = preOffset;
        // Searching at the organization root means no department filter.
        String deptId = TextUtils.equals(orgCode, deptCode) ? "" : deptCode;
        // An empty keyword posts a null success without changing the source, letting the screen
        // clear its results; the key and offset are still recorded above.
        if (TextUtils.isEmpty(mSearchKey)) {
            mContactSearchResultList.postValue(Resource.success(null));
            return;
        }
        // Passes an empty string in the second position and the department filter computed above;
        // each call makes a new repository request.
        mContactSearchResultList.setSource(contactTask.searchContacts(orgCode, "", deptId, mSearchKey, mSearchPreOffset, "30"));
    }

    public SingleSourceMapLiveData<Resource<Result<SearchResponse>>, Resource<SearchOrgResultResponse>> getContactSearchResultList() {
        return mContactSearchResultList;
    }

    public String getOffset() {
        return mOffset;
    }

    public MutableLiveData<ArrayList<ContactHierarchyEntity>> getOrgHierarchyList() {
        return mOrgHierarchyList;
    }

    public String getSearchKey() {
        return mSearchKey;
    }

    public ArrayList<CdhDataEntity<?>> getSearchResult() {
        return searchResult;
    }

    public void setOffset(String mOffset) {
        this.mOffset = mOffset;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to it show through
     * getSearchResult.
     */
    public void setSearchResult(ArrayList<CdhDataEntity<?>> searchResult) {
        this.searchResult = searchResult;
    }
}
