/*
 * Drives a contact-selection screen for team departments, external contacts and the user's groups,
 * and hands all loading and searching to one ContactSelectViewModel. A department or external load
 * first clears the list, resets the paging cursor, pushes a breadcrumb level and records the
 * request parameters. The load then starts, and its results return through the source that
 * getTeamContactListLiveData attaches. setContacts updates the load-more state and then marks
 * selection state on a background thread before posting rows. Selection limits and selected-state
 * checks come from a SelectContactView looked up by the code given to setSelectContactParam, so
 * that call must come before loads produce rows. Group lists kept by setMyGroupsData serve tab
 * switching, local group filtering and conversation selection.
 */
package com.qualatec.contact.kit.selectcontact.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contact.core.model.response.DepartmentMembersResponse;
import com.qualatec.contact.core.model.response.NormalUserResponse;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.ConversationInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;
import com.qualatec.widget.selectcontact.model.TeamContactInfo;
import com.qualatec.widget.selectcontact.model.TeamExternalContactInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;

import app.contacts2.ContactListItemType;
import app.contacts2.ContactLoadResult;
import app.contacts2.SelectableState;
import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectContactView;
import app.selectcontact.ContactListUtils;
import app.util5.TaskExecutor;

import contact.select.ContactSelectViewModel;

import contactdata.ContactListResult;
import contactdata.ContactRequestParams;
import search.LoadMoreInfo;
import search.LoadMoreState;
import contactdata.PagedResult;
import search.SearchRequest;

import result.ListResult;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import account.AccountManager2;

public class ContactTeamViewModel extends AndroidViewModel {
    private static final String TAG = "SelectContactTF_VM";

    /**
     * Filled only through the source attached in getTeamContactListLiveData, so loaded contacts
     * reach the UI only after that getter has been called and observed.
     */
    private MediatorLiveData<List<BaseSelectContactInfo>> mTeamContactListLiveData;//团队成员列表数据
    private MediatorLiveData<List<BaseSelectContactInfo>> mLoadMoreListLiveData;//加载更多数据

    private MediatorLiveData<Integer> mScrollToPositionLiveData;//根据字母index滚到指定位置数据
    private MediatorLiveData<Boolean> mClearDataLiveData;//清空数据
    private MediatorLiveData<LoadMoreState> mLoadMoreStateLiveData;//加载更多的页脚状态
    private MediatorLiveData<ListResult<BaseSelectContactInfo>> mDepartmentsMembersLiveData;//子部门数据
    private MediatorLiveData<PagedResult<BaseSelectContactInfo>> mChangeMyGroupsDataLiveData;
    /**
     * Keyed by "createGroups" and "joinedGroups"; null until setMyGroupsData gets a non-error
     * resource, and every reader handles that null.
     */
    private Map<String, List<BaseSelectContactInfo>> mMyGroupsData;
    /**
     * Key for SelectCallbackRegistry; every lookup of the view listener in this class uses it, so
     * it must be set before selection state is computed.
     */
    private int mContactListenerCode ;
    /**
     * Paging cursor used by loadMoreData; it is written only on the main thread through
     * initLoadMoreInfo.
     */
    private LoadMoreInfo mLoadMoreInfo;
    /**
     * Kept so that reloadData and loadMoreData can repeat the last request, and so that
     * setContactsData can drop results for a department that is no longer shown.
     */
    private ContactRequestParams mLastRequestParams;
    /**
     * Read when department and external rows are marked, to decide whether all their members may
     * be selected at once.
     */
    private SelectContactsParams mSelectContactsParams;

    private final ContactSelectViewModel mDataModel = new ContactSelectViewModel();


    public ContactTeamViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Created lazily; getDepartmentData and getExternalData emit true here before a new level
     * loads, so observers drop the old rows first.
     */
    public MediatorLiveData<Boolean> getAdapterDataClearedLiveData() {
        if (null == mClearDataLiveData) {
            mClearDataLiveData = new MediatorLiveData<>();
        }
        return mClearDataLiveData;
    }

    public MediatorLiveData<PagedResult<BaseSelectContactInfo>> getChangeMyGroupsDataLiveData() {
        if (null == mChangeMyGroupsDataLiveData) {
            mChangeMyGroupsDataLiveData = new MediatorLiveData<>();
        }
        return mChangeMyGroupsDataLiveData;
    }

    /**
     * Delegates breadcrumb popping to the data model, which then updates the hierarchy LiveData
     * returned below.
     */
    public void clickHierarchyData(int position) {
        mDataModel.popHierarchy(position);
    }

    public LiveData<ArrayList<ContactHierarchyEntity>> getContactHierarchyLiveData() {
        return mDataModel.hierarchyData();
    }

    /**
     * The order matters: the cursor is reset to "0" for this department and the parameters are
     * recorded before loadContacts. Otherwise setContactsData would compare the result against the
     * previous department and discard it.
     */
    public void getDepartmentData(String domainCode, String departmentId, String departmentName, boolean showStatus, boolean showSearch) {
        getAdapterDataClearedLiveData().setValue(true);
        getShowLoadingLiveData().setValue(10);
        /*
         * 将要获取数据的部门的编号加入分页数据
         */
        setLoadMoreState(LoadMoreState.Default, "0", departmentId);

        mDataModel.pushHierarchy(departmentId, departmentName, false);

        // The same params object is updated in place after the first load, so the stored reference
        // stays valid for reload and load-more.
        if (null == mLastRequestParams) {
            mLastRequestParams = new ContactRequestParams(domainCode, departmentId, showStatus, false);
        } else {
            mLastRequestParams.update(domainCode, departmentId, showStatus, false);
        }

        mDataModel.loadContacts(domainCode, departmentId, showStatus, false, showSearch);
    }

    public MediatorLiveData<ListResult<BaseSelectContactInfo>> getDepartmentsMembersLiveData() {

        if (null == mDepartmentsMembersLiveData) {
            mDepartmentsMembersLiveData = new MediatorLiveData<>();
        }

        return mDepartmentsMembersLiveData;
    }

    /**
     * External contacts are loaded with the domain code as both domain and department id, and the
     * external flag is set to true. The breadcrumb id gets a suffix, so it differs from the plain
     * domain code.
     */
    public void getExternalData(String domainCode, String hierarchyName, boolean showSearch) {
        getAdapterDataClearedLiveData().setValue(true);
        getShowLoadingLiveData().setValue(10);
        /*
         * 将要获取数据的部门的编号加入分页数据
         */
        setLoadMoreState(LoadMoreState.Default, "0", domainCode);

        mDataModel.pushHierarchy(domainCode + "external_item_code", hierarchyName, false);

        if (null == mLastRequestParams) {
            mLastRequestParams = new ContactRequestParams(domainCode, domainCode, false, true);
        } else {
            mLastRequestParams.update(domainCode, domainCode, false, true);
        }
        mDataModel.loadContacts(domainCode, domainCode, false, true, showSearch);
    }

    public MediatorLiveData<List<BaseSelectContactInfo>> getLoadMoreListLiveData() {
        if (null == mLoadMoreListLiveData) {
            mLoadMoreListLiveData = new MediatorLiveData<>();
        }
        return mLoadMoreListLiveData;
    }

    public MediatorLiveData<LoadMoreState> getLoadMoreStateLiveData() {

        if (null == mLoadMoreStateLiveData) {
            mLoadMoreStateLiveData = new MediatorLiveData<>();
        }

        return mLoadMoreStateLiveData;
    }

    /**
     * Returns a fresh list with created groups first, then joined groups, sized exactly. For
     * example, 3 created and 2 joined give 5 entries in that order. Adding to or removing from the
     * result leaves the stored lists unchanged, but the elements are shared. An empty list comes
     * back before groups are loaded.
     */
    public List<BaseSelectContactInfo> getMyGroupsData() {

        if (this.mMyGroupsData == null) {
            return new ArrayList<>(0);
        }
        List<BaseSelectContactInfo> createGroups = this.mMyGroupsData.get("createGroups");
        List<BaseSelectContactInfo> joinedGroups = this.mMyGroupsData.get("joinedGroups");
        int size1 = createGroups == null ? 0 : createGroups.size();
        int size2 = joinedGroups == null ? 0 : joinedGroups.size();
        ArrayList<BaseSelectContactInfo> result = new ArrayList<>(size1 + size2);
        if (createGroups != null) {
            result.addAll(createGroups);
        }
        if (joinedGroups != null) {
            result.addAll(joinedGroups);
        }
        return result;
    }

    public LiveData<com.qualatec.baselib.model.Resource<Map<String, List<BaseSelectContactInfo>>>> getMyGroupsLiveData() {
        return mDataModel.groupsData();
    }

    public MediatorLiveData<BaseSelectContactInfo> getNotifySingleDataLiveData() {
        return mDataModel.selectedData();
    }

    /**
     * Scans linearly for the first PrivateContact row whose first character equals the letter, and
     * emits its index. For example, with a header at 0, "A" rows at 1–2 and "B" rows from 3, the
     * letter "B" emits 3. When nothing matches, or the letter or list is empty, nothing is
     * emitted.
     */
    public void getPositionOfLetter(String letter, List<BaseSelectContactInfo> list) {

        if (TextUtils.isEmpty(letter)) {
            return;
        }

        if (list == null || list.size() == 0) {
            return;
        }

        int size = list.size();

        for (int i = 0; i < size; i++) {
            BaseSelectContactInfo data = list.get(i);
            if (ContactListItemType.PrivateContact.equals(data.getContactType()) && TextUtils.equals(letter, data.getFirstChar())) {
                getScrollToPositionLiveData().setValue(i);
                return;
            }
        }
    }

    public MediatorLiveData<Integer> getScrollToPositionLiveData() {
        if (null == mScrollToPositionLiveData) {
            mScrollToPositionLiveData = new MediatorLiveData<>();
        }

        return mScrollToPositionLiveData;
    }

    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> getSearchResultLiveData() {
        return mDataModel.listData();
    }

    public MediatorLiveData<Integer> getShowLoadingLiveData() {
        return mDataModel.countData();
    }

    /**
     * The source is attached only on the first call. Because a MediatorLiveData listens to its
     * sources only while it has active observers, results flow only while this LiveData is
     * observed.
     */
    public MediatorLiveData<List<BaseSelectContactInfo>> getTeamContactListLiveData() {
        if (null == mTeamContactListLiveData) {
            mTeamContactListLiveData = new MediatorLiveData<>();

            mTeamContactListLiveData.addSource(mDataModel.resultData(), this::setContacts);
        }

        return mTeamContactListLiveData;
    }

    /**
     * Without a registered view listener this returns silently and no result is emitted. Each call
     * adds a new source to the same members mediator, so external departments and normal
     * departments both report through getDepartmentsMembersLiveData.
     */
    public void initSelectDepartmentData(BaseSelectContactInfo department) {
        SelectContactView viewListener = SelectCallbackRegistry.getInstance().getViewListener(mContactListenerCode);
        if (viewListener == null) {
            return;
        }
        viewListener.setMaxSelect(11);
        if (ContactListItemType.TeamExternalItem.equals(department.getContactType())) {
            String userId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
            LiveData<List<ExternalContactInfoEntity>> externalContacts = mDataModel.loadExternalContacts(department.getOrgCode(), userId);
            getDepartmentsMembersLiveData().addSource(externalContacts, externalContactInfoEntities ->
                    filterAndTransformExternalToMembers(department, viewListener, externalContactInfoEntities));
        } else {
            LiveData<com.qualatec.baselib.model.Resource<Result<DepartmentMembersResponse>>> membersResource = mDataModel.loadDepartmentMembers(department.getOrgCode(), department.getDepartmentId2());
            getDepartmentsMembersLiveData().addSource(membersResource, departmentMembersResponseResource ->
                    filterAndTransformMembers(department, viewListener, departmentMembersResponseResource));
        }
    }

    /**
     * Does nothing before a first load has stored both parameters and a cursor. It requests the
     * page at the stored offset, and the result arrives through setContacts with its load-more
     * flag.
     */
    public void loadMoreData() {
        if (mLastRequestParams == null || mLoadMoreInfo == null) {
            return;
        }
        mDataModel.loadSubList(mLastRequestParams.getDomainCode(), mLastRequestParams.getDepartmentId(), mLastRequestParams.isShowStatus(),
                mLastRequestParams.isExternal(), mLoadMoreInfo.getOffset());
    }

    /**
     * Search work is cleared before the ViewModel is torn down.
     */
    @Override
    public void onCleared() {
        mDataModel.clearSearch();
        super.onCleared();
    }

    /**
     * Lists under 100 items are updated on the calling thread and announced with setValue. Larger
     * lists are copied and processed in the background. The copy keeps the background loop from
     * seeing later changes to the caller's list, and postValue is used because setValue is not
     * allowed off the main thread. In both cases null is emitted after every item has been
     * updated.
     */
    public void refreshDataFullState(List<BaseSelectContactInfo> infoList, int offset) {
        if (infoList == null || infoList.size() == 0) {
            return;
        }

        if (infoList.size() < 100) {
            setDataSelectState(infoList, offset);

            getNotifySingleDataLiveData().setValue(null);
        } else {
            List<BaseSelectContactInfo> data = new ArrayList<>(infoList);
            TaskExecutor.getInstance().runInBackground(() -> {
                setDataSelectState(data, offset);

                getNotifySingleDataLiveData().postValue(null);
            });
        }
    }

    /**
     * Repeats the last department or external request, changing only the search flag; it is a
     * no-op before any load.
     */
    public void reloadData(boolean showSearch) {
        if (null == mLastRequestParams) {
            return;
        }

        mDataModel.loadContacts(mLastRequestParams.getDomainCode(), mLastRequestParams.getDepartmentId(), mLastRequestParams.isShowStatus(),
                mLastRequestParams.isExternal(), showSearch);
    }

    /**
     * An empty or null list is ignored, so the data model is never asked to select within nothing.
     */
    public void dealSelectedDataOnSearch(List<BaseSelectContactInfo> userList, BaseSelectContactInfo item, boolean isSelect) {

        if (userList == null || userList.size() == 0) {
            return;
        }

        mDataModel.selectContact(userList, item, isSelect);
    }

    /**
     * Group selection works on the merged created-plus-joined list, and nothing happens until
     * groups have been loaded.
     */
    public void dealSelectedConversationOnSearch(BaseSelectContactInfo item, boolean isSelect) {
        List<BaseSelectContactInfo> groupList;
        groupList = getMyGroupsData();
        if (groupList == null || groupList.size() == 0) {
            return;
        }

        mDataModel.selectContact(groupList, item, isSelect);
    }

    /**
     * A fresh search (not load-more) first clears results and installs a one-shot loading watcher,
     * and then dispatches on the key to a local search, local group filtering or a debounced
     * remote search.
     */
    public void searchAllChildDepartment(String key, String domainCode, String info, SearchRequest request) {

        if (!request.isLoadMore()) {
            // The CLEAR_DATA value is set before the source is attached. A newly attached observer
            // receives the current value, so the watcher must ignore this emission, which it does
            // below.
            mDataModel.listData().setValue(new ListResult<>(null, ContactLoadResult.CLEAR_DATA, ""));
            getShowLoadingLiveData().setValue(11);

            // The source is removed before it is re-added. Otherwise a second fresh search would
            // try to add the same source with a different observer, which MediatorLiveData rejects
            // with an exception.
            getShowLoadingLiveData().removeSource(mDataModel.listData());
            getShowLoadingLiveData().addSource(mDataModel.listData(), listResult -> {
                if (ContactLoadResult.CLEAR_DATA.equals(listResult.getStatus())) {
                    return;
                }

                // Removes itself on the first real result, so the loading value is reset only once
                // per search.
                getShowLoadingLiveData().removeSource(mDataModel.listData());
                getShowLoadingLiveData().setValue(12);
            });
        }
        SelectContactView viewListener = SelectCallbackRegistry.getInstance().getViewListener(mContactListenerCode);

        // This fixed key routes to the local search, and a search scope of exactly 1 is passed to
        // it as true. The view listener may be null here, because no check is made before the
        // dispatch.
        if ("RAUC9MVR".equals(key)) {
            mDataModel.searchLocal(info, viewListener, request.getSearchScope() == 1);
            return;
        }

        if ("my_groups_code".equals(key)) {
            mDataModel.filterLocalGroups(mMyGroupsData, info);
            return;
        }

        mDataModel.searchWithDebounce(key, domainCode, info, viewListener, request);
    }

    public void setContactHierarchyList(ArrayList<ContactHierarchyEntity> entities) {
        mDataModel.setHierarchy(entities);
    }

    /**
     * Switching tabs emits the stored list for the key. Before groups are loaded it emits an empty
     * list, and for a key absent from the map the items are null.
     */
    public void changeMyGroupsData(String key) {
        getShowLoadingLiveData().setValue(12);
        if (this.mMyGroupsData == null) {
            getChangeMyGroupsDataLiveData().setValue(new PagedResult<>(new ArrayList<>(0), key));
        } else {
            getChangeMyGroupsDataLiveData().setValue(new PagedResult<>(this.mMyGroupsData.get(key), key));
        }
    }

    public void setSelectContactParam(SelectContactsParams selectContactsParams, int codeListener) {
        this.mSelectContactsParams = selectContactsParams;
        this.mContactListenerCode = codeListener;
    }

    /**
     * A null resource is ignored. An error posts null so observers can leave the loading state.
     * Otherwise the map is stored at once, and filtering, selection marking and choice of the
     * first tab run in the background.
     */
    public void setMyGroupsData(com.qualatec.baselib.model.Resource<Map<String, List<BaseSelectContactInfo>>> data, String domainCode) {

        if (data == null) {
            return;
        }

        getShowLoadingLiveData().setValue(12);

        if (data.status == Status.ERROR) {
            getChangeMyGroupsDataLiveData().postValue(null);
        } else {
            this.mMyGroupsData = data.data;

            TaskExecutor.getInstance().runInBackground(() -> {
                List<BaseSelectContactInfo> createGroups = this.mMyGroupsData.get("createGroups");
                List<BaseSelectContactInfo> joinedGroups = this.mMyGroupsData.get("joinedGroups");
                // Filtering removes entries in place, so the stored map's lists are changed, and
                // getMyGroupsData and local group search see the filtered groups.
                if (!TextUtils.isEmpty(domainCode)) {
                    filterProtectGroup(createGroups, domainCode);
                    filterProtectGroup(joinedGroups, domainCode);
                }
                initConversationSelected(createGroups);
                initConversationSelected(joinedGroups);

                PagedResult<BaseSelectContactInfo> chanigGroupList = new PagedResult<>();
                // The first tab shown is created groups if any exist, otherwise joined groups if
                // any exist, otherwise an empty created-groups tab.
                if (createGroups != null && !createGroups.isEmpty()) {
                    chanigGroupList.setItems(createGroups);
                    chanigGroupList.setKey("createGroups");
                } else if (joinedGroups != null && !joinedGroups.isEmpty()) {
                    chanigGroupList.setItems(this.mMyGroupsData.get("joinedGroups"));
                    chanigGroupList.setKey("joinedGroups");
                } else {
                    chanigGroupList.setItems(new ArrayList<>(0));
                    chanigGroupList.setKey("createGroups");
                }


                getChangeMyGroupsDataLiveData().postValue(chanigGroupList);
            });
        }
    }

    public void stopSearching() {
        mDataModel.disposeSearch();
    }

    /**
     * A null list reports ERROR, and an empty list clears the department's children and reports
     * SUCCESS_NO_DATA. Otherwise entries are filtered and counted in the background against the
     * selection limit.
     */
    private void filterAndTransformExternalToMembers(BaseSelectContactInfo department, SelectContactView viewListener, List<ExternalContactInfoEntity> list) {
        if (list == null) {
            getDepartmentsMembersLiveData().setValue(new ListResult<>(department, ContactLoadResult.ERROR, ""));
            return;
        }
        if (list.size() == 0) {
            department.setChildren(null);
            getDepartmentsMembersLiveData().setValue(new ListResult<>(department, ContactLoadResult.SUCCESS_NO_DATA, ""));
            return;
        }
        TaskExecutor.getInstance().runInBackground(() -> {
            ConcurrentHashMap<String, BaseSelectContactInfo> externalMap = new ConcurrentHashMap<>(ContactListUtils.calcHashCapacity(list.size()));
            int removedSelectedCount = 0;
            int originAddedCount = viewListener.getSelectedCount();
            // Only entries the listener rates CanSelect are kept. Already selected ones are
            // counted in removedSelectedCount, and new ones are checked against the limit before
            // they are added. For example, with 8 selected and a total of 10, new entries pass at
            // 8+0 and 8+1. The third gives 8+2=10 and posts SUCCESS_OUT_COUNT, leaving the
            // children untouched.
            for (int i = 0; i < list.size(); i++) {
                ExternalContactInfoEntity entity = list.get(i);
                SelectableState state = viewListener.createSearchRequest(department.getOrgCode(), department.getDepartmentId2(), entity.getExternalUserId());
                if (SelectableState.CanSelect.equals(state)) {
                    TeamExternalContactInfo externalContactInfo = new TeamExternalContactInfo(entity);
                    if (viewListener.isItemSelected(externalContactInfo)) {
                        removedSelectedCount++;
                    } else {
                        int currentAddedCount = originAddedCount + (externalMap.size() - removedSelectedCount);
                        if (currentAddedCount >= viewListener.getTotalCount()) {
                            getDepartmentsMembersLiveData().postValue(new ListResult<>(department, ContactLoadResult.SUCCESS_OUT_COUNT, ""));
                            return;
                        }
                    }
                    // Keyed by external user id, so a repeated id replaces the earlier entry
                    // without growing the map.
                    externalMap.put(entity.getExternalUserId(), externalContactInfo);
                }
            }
            // The offset records how many kept entries were already selected, and SUCCESS_HAS_DATA
            // is posted after the children are set.
            department.setChildOffset(removedSelectedCount);
            department.setChildren(externalMap);
            getDepartmentsMembersLiveData().postValue(new ListResult<>(department, ContactLoadResult.SUCCESS_HAS_DATA, ""));
        });
    }

    /**
     * A LOADING resource emits nothing, so observers see only the final outcome. An ERROR passes
     * its message through. A missing result or payload, or null users, report SUCCESS_NO_DATA
     * without touching the children, while an empty user list also clears them.
     */
    private void filterAndTransformMembers(BaseSelectContactInfo department, SelectContactView viewListener, com.qualatec.baselib.model.Resource<Result<DepartmentMembersResponse>> departmentMembersResponseResource) {
        if (departmentMembersResponseResource.status == Status.LOADING) {

        } else if (departmentMembersResponseResource.status == Status.ERROR) {
            getDepartmentsMembersLiveData().setValue(new ListResult<>(department, ContactLoadResult.ERROR, departmentMembersResponseResource.message));
        } else {
            Result<DepartmentMembersResponse> result = departmentMembersResponseResource.data;
            if (result != null && result.getResult() != null) {
                DepartmentMembersResponse response = result.getResult();
                if (response.getUsers() == null) {
                    getDepartmentsMembersLiveData().setValue(new ListResult<>(department, ContactLoadResult.SUCCESS_NO_DATA, departmentMembersResponseResource.message));
                } else if (response.getUsers().size() == 0) {
                    department.setChildren(null);
                    getDepartmentsMembersLiveData().setValue(new ListResult<>(department, ContactLoadResult.SUCCESS_NO_DATA, departmentMembersResponseResource.message));
                } else {
                    TaskExecutor.getInstance().runInBackground(() -> {
                        List<NormalUserResponse> users = response.getUsers();
                        // The limit is read once for the whole loop. Counting works as in the
                        // external case: already selected members raise removedSelectedCount, and
                        // each new member is checked against the limit before it is added.
                        int maxCount = viewListener.getTotalCount();
                        ConcurrentHashMap<String, BaseSelectContactInfo> memberMap = new ConcurrentHashMap<>(ContactListUtils.calcHashCapacity(users.size()));
                        int removedSelectedCount = 0;
                        int originAddedCount = viewListener.getSelectedCount();
                        for (int i = 0; i < users.size(); i++) {
                            NormalUserResponse member = users.get(i);
                            SelectableState state = viewListener.createSearchRequest(department.getOrgCode(), department.getDepartmentId2(), member.getUserId());
                            if (SelectableState.CanSelect.equals(state)) {
                                BaseSelectContactInfo userInfo = new TeamContactInfo(member);
                                // Org code and department id are set before isItemSelected, so the
                                // selection check sees the member in the context of this
                                // department.
                                userInfo.setOrgCode(department.getOrgCode());
                                userInfo.setDepartmentId(department.getDepartmentId2());
                                if (viewListener.isItemSelected(userInfo)) {
                                    removedSelectedCount++;
                                } else {
                                    int currentAddedCount = originAddedCount + (memberMap.size() - removedSelectedCount);
                                    if (currentAddedCount >= maxCount) {
                                        getDepartmentsMembersLiveData().postValue(new ListResult<>(department, ContactLoadResult.SUCCESS_OUT_COUNT, departmentMembersResponseResource.message));
                                        return;
                                    }
                                }
                                memberMap.put(member.getUserId(), userInfo);
                            }
                        }
                        department.setChildOffset(removedSelectedCount);
                        department.setChildren(memberMap);
                        getDepartmentsMembersLiveData().postValue(new ListResult<>(department, ContactLoadResult.SUCCESS_HAS_DATA, departmentMembersResponseResource.message));
                    });
                }
            } else {
                getDepartmentsMembersLiveData().setValue(new ListResult<>(department, ContactLoadResult.SUCCESS_NO_DATA, departmentMembersResponseResource.message));
            }
        }
    }

    /**
     * Removes conversation, private and team items whose org code differs from the given one, and
     * keeps items of any other type. The list must support iterator removal, and those items need
     * a non-null org code.
     */
    private void filterProtectGroup(List<BaseSelectContactInfo> dataList, String protectGroup) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        ListIterator<BaseSelectContactInfo> itr = dataList.listIterator();
        while (itr.hasNext()) {
            BaseSelectContactInfo groupItem = itr.next();
            if (!(groupItem instanceof ConversationInfo) && !(groupItem instanceof PrivateContactInfo) && !(groupItem instanceof TeamContactInfo)) {
                continue;
            }
            if (!groupItem.getOrgCode().equals(protectGroup)) {
                itr.remove();

            }
        }
    }

    /**
     * Selected groups get group position 1. Unselected groups get 0, and then parent state is
     * applied for the listener's current page index. Without a listener or a list, nothing is
     * marked.
     */
    private void initConversationSelected(List<BaseSelectContactInfo> createGroups) {
        SelectContactView viewListener = SelectCallbackRegistry.getInstance().getViewListener(mContactListenerCode);
        if (viewListener == null || createGroups == null) {
            return;
        }
        for (BaseSelectContactInfo g : createGroups) {
            if (viewListener.isItemSelected(g)) {
                g.setGroupPosition(1);
            } else {
                g.setGroupPosition(0);
                ContactListUtils.applyParentState(g, viewListener.getPageIndex());
            }
        }
    }

    /**
     * The existing LoadMoreInfo is updated in place, so callers holding it see new values.
     */
    private void initLoadMoreInfo(LoadMoreState state, String cursor, String requestId) {
        if (mLoadMoreInfo == null) {
            mLoadMoreInfo = new LoadMoreInfo(state, cursor, requestId);
        } else {
            mLoadMoreInfo.update(state, cursor, requestId);
        }
    }

    /**
     * Results are screened in order. Null clears the list, and a result for another department is
     * dropped. A null list clears only on a first page, and an empty first page is emitted
     * directly. Only then is selection marked in the background and the rows routed by the
     * load-more flag.
     */
    private void setContactsData(ContactListResult data) {
        if (data == null) {
            getTeamContactListLiveData().setValue(null);
            return;
        }

        if (mLastRequestParams == null || !TextUtils.equals(data.getDepartmentId(), mLastRequestParams.getDepartmentId())) {
            return;
        }

        if (data.getList() == null) {
            if (!data.isLoadMore()) {
                getTeamContactListLiveData().setValue(null);
            }
            return;
        }

        if (data.getList().size() == 0 && !data.isLoadMore()) {
            getTeamContactListLiveData().setValue(data.getList());
            return;
        }

        SelectContactView viewListener = SelectCallbackRegistry.getInstance().getViewListener(mContactListenerCode);
        if (viewListener == null) {
            return;
        }

        TaskExecutor.getInstance().runInBackground(() -> {
            List<BaseSelectContactInfo> contents = setContactSelectState(data.getList(), viewListener);

            if (data.isLoadMore()) {
                getLoadMoreListLiveData().postValue(contents);
            } else {
                getTeamContactListLiveData().postValue(contents);
            }
        });
    }

    /**
     * Content rows are skipped, and department and external rows use the matching select-all
     * setting. Every other row has selection applied, and the user ids of rows that end at group
     * position 3 are collected.
     */
    private List<BaseSelectContactInfo> setContactSelectState(List<BaseSelectContactInfo> dataList, SelectContactView viewListener) {
        int size = dataList.size();

        ArrayMap<String, String> childExpandCURList = null;

        for (int i = 0; i < size; i++) {
            BaseSelectContactInfo contactInfo = dataList.get(i);
            if (ContactListItemType.ItemWithContent.equals(contactInfo.getContactType())) {
                continue;
            }

            if (ContactListItemType.TeamDepartment.equals(contactInfo.getContactType())) {
                setDepartmentInfoSelectState(viewListener, contactInfo, mSelectContactsParams.getCanSelectDepartmentAllMembers());
            } else if (ContactListItemType.TeamExternalItem.equals(contactInfo.getContactType())) {
                setDepartmentInfoSelectState(viewListener, contactInfo, mSelectContactsParams.getCanSelectExternalAllMembers());
            } else {
                ContactListUtils.applySelectState(contactInfo, viewListener);

                if (3 == contactInfo.getGroupPosition()) {

                    if (childExpandCURList == null) {
                        childExpandCURList = new ArrayMap<>();
                    }

                    childExpandCURList.put(contactInfo.getUserId(), "");
                }
            }
        }

        // When any row reached position 3, a new list is returned without every row sharing one of
        // those user ids. For example, 5 rows with 2 such rows return the other 3. Otherwise the
        // original list comes back unchanged.
        if (childExpandCURList != null) {
            ArrayList<BaseSelectContactInfo> removeList = new ArrayList<>(dataList.size() - childExpandCURList.size());

            for (int i = 0; i < dataList.size(); i++) {
                BaseSelectContactInfo contactInfo = dataList.get(i);
                if (!childExpandCURList.containsKey(contactInfo.getUserId())) {
                    removeList.add(contactInfo);
                }
            }

            return removeList;
        }

        return dataList;
    }

    /**
     * Paging state is updated before the rows, so the footer state is already current when the
     * list or load-more rows arrive.
     */
    private void setContacts(ContactListResult data) {

        getShowLoadingLiveData().setValue(12);

        setLoadMoreData(data);

        setContactsData(data);
    }

    /**
     * Applies parent state to every item with the same offset; callers choose the thread.
     */
    private void setDataSelectState(List<BaseSelectContactInfo> dataList, int offset) {

        for (int i = 0; i < dataList.size(); i++) {
            BaseSelectContactInfo contactInfo = dataList.get(i);

            ContactListUtils.applyParentState(contactInfo, offset);
        }
    }

    /**
     * When params exist and select-all is not allowed, the row gets -1. Otherwise a selected row
     * gets 1, and an unselected row gets 0 with parent state applied for the current page index.
     */
    private void setDepartmentInfoSelectState(SelectContactView viewListener, BaseSelectContactInfo contactInfo, boolean allMembers) {
        if (mSelectContactsParams != null && !allMembers) {
            contactInfo.setGroupPosition(-1);
        } else if (viewListener.isItemSelected(contactInfo)) {
            contactInfo.setGroupPosition(1);
        } else {
            contactInfo.setGroupPosition(0);
            ContactListUtils.applyParentState(contactInfo, viewListener.getPageIndex());
        }
    }

    /**
     * A null result resets the cursor to "0" for the last domain code, or "" if none, and shows
     * the Default footer. A result without paging info changes nothing. Paging info whose request
     * id differs from the last domain code shows Default without being stored, and a match is
     * stored and its state shown.
     */
    private void setLoadMoreData(ContactListResult contentData) {
        if (contentData == null) {
            LoadMoreState emptyState = LoadMoreState.Default;

            setLoadMoreState(emptyState, "0", mLastRequestParams != null ? mLastRequestParams.getDomainCode() : "");
            getLoadMoreStateLiveData().setValue(emptyState);
            return;
        }

        LoadMoreInfo loadMoreInfo = contentData.getLoadMoreInfo();
        if (loadMoreInfo == null) {
            return;
        }

        if (mLastRequestParams == null || !TextUtils.equals(loadMoreInfo.getRequestId(), mLastRequestParams.getDomainCode())) {
            getLoadMoreStateLiveData().setValue(LoadMoreState.Default);
        } else {
            setLoadMoreState(loadMoreInfo);
            getLoadMoreStateLiveData().setValue(loadMoreInfo.getState());
        }
    }

    /**
     * A Failed state is not stored, so the previous offset stays and the next loadMoreData retries
     * the same page.
     */
    private void setLoadMoreState(LoadMoreInfo loadMoreInfo) {
        if (loadMoreInfo == null || LoadMoreState.Failed.equals(loadMoreInfo.getState())) {
            return;
        }

        setLoadMoreState(loadMoreInfo.getState(), loadMoreInfo.getOffset(), loadMoreInfo.getRequestId());
    }

    /**
     * Writes are kept on the main thread. From a background thread the update is posted, so a read
     * right after such a call may still see the old cursor.
     */
    private void setLoadMoreState(LoadMoreState state, String sequence, String requestId) {
        if (TaskExecutor.getInstance().isMainThread()) {
            initLoadMoreInfo(state, sequence, requestId);
        } else {
            TaskExecutor.getInstance().runOnMainThread(() -> initLoadMoreInfo(state, sequence, requestId));
        }
    }

}
