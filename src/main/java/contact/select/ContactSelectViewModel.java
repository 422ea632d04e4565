/*
 * Backs a contact picker. It loads and lists contacts by tag: address-book users, external
 * contacts, private external contacts, group conversations and department sub-lists. It also runs
 * local and remote searches and tracks an organisation hierarchy path. Results reach the UI
 * through lazily created MediatorLiveData holders. Work is split so that repository calls and list
 * conversion run on background threads and publish with postValue, while status handling runs on
 * the main thread and publishes with setValue. The searches and the group filter share one
 * Disposable, so starting any of them cancels whichever one is still running.
 */
package contact.select;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.contact.core.contactbook.exception.ContactBookException;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contact.core.model.PrivateExternalListEntity;
import com.qualatec.contact.core.model.response.DepartmentMembersResponse;
import com.qualatec.contact.core.model.response.SubListFilterByUserResponse;
import com.qualatec.contact.core.utils.SingleSourceMapLiveData;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.protocol.contacts.model.SearchResponse;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.ConversationInfo;
import com.qualatec.widget.selectcontact.model.EmptyItemInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;

import account.AccountManager2;

import contactdata.ContactListResult;
import search.LoadMoreInfo;
import search.LoadMoreState;
import search.SearchRequest;

import app.contacts2.ContactListItemType;
import app.contacts2.ContactLoadResult;

import app.util5.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import contact.sync.ContactRepository;
import contact.sync.ContactSyncManager;

import result.ListResult;

import app.selectcontact.ContactListUtils;

import app.permission3.SelectContactView;

public class ContactSelectViewModel {
    public MediatorLiveData<ArrayList<ContactHierarchyEntity>> hierarchyLiveData;//用户层级列表
    public MediatorLiveData<ContactListResult> resultLiveData;//通讯录联系人列表
    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> listLiveData;//搜索和筛选结果列表
    public MediatorLiveData<Integer> countLiveData;//选中个数变化
    public MediatorLiveData<BaseSelectContactInfo> selectedLiveData;//选中的联系人

    public List<ContactBookUserInfo> bookUsers = new ArrayList<>();

    public ArrayList<ContactHierarchyEntity> contactHierarchyList;//联系人层级

    /**
     * Snapshot of the group list taken when the groups source reports LOADING; mapGroupsResource
     * compares the SUCCESS list against it to decide whether to publish again.
     */
    public List<GroupWithOrgEntity> groups;//会话列表

    /**
     * Maps the repository's group list into a map of "createGroups" and "joinedGroups" through
     * mapGroupsResource; loadContacts points it at a new source for the "my_groups_code" tag.
     */
    public SingleSourceMapLiveData<Resource<List<GroupWithOrgEntity>>, Resource<Map<String, List<BaseSelectContactInfo>>>> groupsSource;

    public boolean loading = false;
    public boolean searching = false;

    /**
     * 订阅字段
     */
    public Disposable disposable;
    /**
     * 仓库
     */
    public ContactSyncManager bookRepo;
    /**
     * Created on first use by contactRepository(); bookRepo is created the same way by
     * bookRepository().
     */
    public ContactRepository contactRepo;

    //会话列表
    public SingleSourceMapLiveData<Resource<List<GroupWithOrgEntity>>, Resource<Map<String, List<BaseSelectContactInfo>>>> groupsData() {
        // Created once and reused, so every caller observes the same holder and later setSource
        // calls replace its input.
        if (groupsSource == null) {
            groupsSource = new SingleSourceMapLiveData<>(this::mapGroupsResource, false);
        }
        return groupsSource;
    }

    /**
     * Runs inside Observable.create on an io thread. It merges organisation matches with local
     * contact-user matches, converts them to picker items, highlights the search text and emits
     * the list once. It checks disposal between each costly step, so a search replaced by a newer
     * one stops without emitting.
     */
    public final void emitFilteredBook(String searchTxt, boolean searchWithoutPhone, SelectContactView selectContactView, ObservableEmitter<List<BaseSelectContactInfo>> emitter) throws Throwable {
        if (emitter.isDisposed()) {
            emitter.onComplete();
        } else {
            // The returned list is appended to below when phone entries are included, so it must
            // be mutable.
            List<ContactAndOrgUserInfo> bookInfos = bookRepository().searchContacts(searchTxt);
            // When searchWithoutPhone is false, local contact-user entries matching the query are
            // added too, each with an empty user id because they have no organisation account.
            if (!searchWithoutPhone) {
                List<ContactUserInfoEntity> userInfos = bookRepository().getContactUsersByQuery(searchTxt);
                for (ContactUserInfoEntity userEntity : userInfos) {
                    ContactAndOrgUserInfo contactAndOrgUserInfo = new ContactAndOrgUserInfo();
                    contactAndOrgUserInfo.setUserId("");
                    contactAndOrgUserInfo.setName(userEntity.getLocalName());
                    contactAndOrgUserInfo.setFirstChar(userEntity.getFirstChar());
                    contactAndOrgUserInfo.setPhoneNumber(userEntity.getLocalPhoneNumber());
                    contactAndOrgUserInfo.setLocalName(userEntity.getLocalName());
                    contactAndOrgUserInfo.setRegion(userEntity.getRegion());
                    bookInfos.add(contactAndOrgUserInfo);
                }
            }
            if (emitter.isDisposed()) {
                emitter.onComplete();
            } else {
                // The view is passed on to ContactListUtils.toContactInfos, which does the
                // conversion.
                List<BaseSelectContactInfo> userList = ContactListUtils.toContactInfos(bookInfos, selectContactView);
                if (emitter.isDisposed()) {
                    emitter.onComplete();
                } else {
                    ContactListUtils.highlightMatches(userList, searchTxt);
                    emitter.onNext(userList);
                    emitter.onComplete();
                }
            }
        }
    }

    //搜索通讯录
    public final Observable<List<BaseSelectContactInfo>> searchContactBook(final String searchTxt, SelectContactView selectContactView, boolean searchWithoutPhone) {
        // Nothing runs until subscribed; searchLocal subscribes and moves the result to the main
        // thread.
        return Observable.<List<BaseSelectContactInfo>>create(emitter -> emitFilteredBook(searchTxt, searchWithoutPhone, selectContactView, emitter)).subscribeOn(Schedulers.io());
    }

    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> listData() {
        if (listLiveData == null) {
            listLiveData = new MediatorLiveData<>();
        }
        return listLiveData;
    }

    /**
     * Fills the shared SearchRequest with tag, keyword and domain, then starts a callback-based
     * repository search. Results reach the emitter later through SearchCallback, not from this
     * method.
     */
    public final void emitRemoteSearch(SearchRequest request, String localTag2, String searchTxt, String domainId, SelectContactView selectContactView, ObservableEmitter<ListResult<List<BaseSelectContactInfo>>> emitter) throws Throwable {
        // The cursor comes from the offset that toSearchResult stored on the request after the
        // previous page. A first request with no load-more info starts at "0"; a previous response
        // with offset "30" makes the next cursor "30".
        String cursor = request.getLoadMoreInfo() == null ? "0" : request.getLoadMoreInfo().getOffset();
        request.setLocalTag(localTag2);
        request.setKeyword(searchTxt);
        request.setDomainId(domainId);
        if (emitter.isDisposed()) {
            emitter.onComplete();
        } else {
            ContactRepository repo = contactRepository();
            SearchCallback networkCallBack = new SearchCallback(this, selectContactView, request, emitter);
            String offset = "";
            String size = "30";
            // The empty offset and "30" size go to the repository as they are, next to the cursor
            // taken from the request.
            repo.searchContactsWithCallback(localTag2, offset, searchTxt, domainId, cursor, size, networkCallBack);
            emitter.onComplete();
        }
    }

    //搜索通讯录，远端
    public final Observable<ListResult<List<BaseSelectContactInfo>>> searchRemote(String localTag, String content, String domainId, SelectContactView selectContactView, SearchRequest request) {
        // Rx wrapper around emitRemoteSearch, run on an io thread; searchWithDebounce subscribes
        // to it.
        return Observable.<ListResult<List<BaseSelectContactInfo>>>create(emitter -> emitRemoteSearch(request, localTag, content, domainId, selectContactView, emitter)).subscribeOn(Schedulers.io());
    }

    public MediatorLiveData<Integer> countData() {
        if (countLiveData == null) {
            countLiveData = new MediatorLiveData<>();
        }
        return countLiveData;
    }

    /**
     * Finds the first item whose key matches the selected contact and stores the selection state
     * in its group position (1 selected, 0 not). Emits that item, or an EmptyItemInfo placeholder
     * when no key matches. The selected contact must be non-null.
     */
    public static void toggleSelectedInList(List contactInfoList, BaseSelectContactInfo selectedContact, boolean isSelected, ObservableEmitter<BaseSelectContactInfo> emitter) throws Throwable {
        // Placeholder emitted on no match; selectContact checks its contact type to skip
        // publishing it.
        BaseSelectContactInfo reflectData = new EmptyItemInfo();
        for (int i = 0; i < contactInfoList.size(); i++) {
            BaseSelectContactInfo contactInfo = (BaseSelectContactInfo)contactInfoList.get(i);
            if (contactInfo != null && TextUtils.equals(contactInfo.getKey(), selectedContact.getKey())) {
                contactInfo.setGroupPosition(isSelected ? 1 : 0);
                reflectData = contactInfo;
                break;
            }
        }
        emitter.onNext(reflectData);
        emitter.onComplete();
    }

    /**
     * Updates the list off the main thread and publishes on the main thread. The count holder is
     * posted on each toggle, and selectedData is set only when a real item was found.
     */
    public void selectContact(List<BaseSelectContactInfo> contactInfoList, BaseSelectContactInfo selectedContact, boolean isSelected) {
        Observable.<BaseSelectContactInfo>create(emitter -> toggleSelectedInList(contactInfoList, selectedContact, isSelected, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(baseSelectContactInfo -> {
            countData().postValue(12);
            if (!ContactListItemType.EmptyItem.equals(baseSelectContactInfo.getContactType())) {
                selectedData().setValue(baseSelectContactInfo);
            }
        });
    }

    /**
     * Lazily created holder for the most recently toggled contact; a placeholder from a failed
     * match never reaches it.
     */
    public MediatorLiveData<BaseSelectContactInfo> selectedData() {
        if (selectedLiveData == null) {
            selectedLiveData = new MediatorLiveData<BaseSelectContactInfo>();
        }
        return selectedLiveData;
    }

    /**
     * Lazily created holder for the breadcrumb path; pushHierarchy and popHierarchy post to it,
     * setHierarchy does not.
     */
    public MediatorLiveData<ArrayList<ContactHierarchyEntity>> hierarchyData() {
        if (hierarchyLiveData == null) {
            hierarchyLiveData = new MediatorLiveData<>();
        }
        return hierarchyLiveData;
    }

    /**
     * Lazily created holder that all contact-list loaders publish to, whatever the tag; the tag
     * stored in each ContactListResult tells results apart.
     */
    public MediatorLiveData<ContactListResult> resultData() {
        if (resultLiveData == null) {
            resultLiveData = new MediatorLiveData<>();
        }
        return resultLiveData;
    }

    public final ContactRepository contactRepository() {
        if (contactRepo == null) {
            contactRepo = new ContactRepository();
        }
        return contactRepo;
    }

    /**
     * Appends a level to the path and posts the whole list. When isFromTop is true an existing
     * path is cleared first. A domain equal to the current last entry's code is ignored, so
     * repeated taps do not add duplicates. For example, with [A, B], pushing B changes nothing and
     * pushing C gives [A, B, C].
     */
    public void pushHierarchy(String domainId, String domainName, boolean isFromTop) {
        if (contactHierarchyList == null) {
            contactHierarchyList = new ArrayList<>();
        } else if (isFromTop) {
            contactHierarchyList.clear();
        }
        // Only the last entry is compared, so a domain seen earlier in the path can still be
        // appended again.
        if (contactHierarchyList.size() > 0) {
            if (contactHierarchyList.get((contactHierarchyList.size() - 1)).getCode().equals(domainId)) {
                return;
            }
        }
        contactHierarchyList.add(new ContactHierarchyEntity(domainId, domainName, ""));
        hierarchyData().postValue(contactHierarchyList);
    }

    /**
     * Replaces the path without posting. On first use the given list itself becomes the path, so
     * later pushes change the caller's list too. After that the entries are copied into the
     * existing list. A null argument is ignored.
     */
    public void setHierarchy(ArrayList<ContactHierarchyEntity> hierarchy) {
        if (hierarchy == null) {
            return;
        }
        if (contactHierarchyList == null) {
            contactHierarchyList = hierarchy;
        } else {
            contactHierarchyList.clear();
            contactHierarchyList.addAll(hierarchy);
        }
    }

    /**
     * Cuts the path back to entries 0 through index and posts a new list object. For example,
     * index 1 on [A, B, C] gives [A, B]. An index at or past the end leaves the path unchanged.
     */
    public void popHierarchy(int index) {
        if (contactHierarchyList != null) {
            if (index < contactHierarchyList.size()) {
                ArrayList<ContactHierarchyEntity> hierarchies = new ArrayList<>(index + 1);
                for (int i = 0; i <= index; i++) {
                    hierarchies.add(contactHierarchyList.get(i));
                }
                contactHierarchyList = hierarchies;
                hierarchyData().postValue(contactHierarchyList);
            }
        }
    }

    /**
     * Observer for the external-contacts LiveData; it passes the raw list to emitExternalContacts.
     */
    public final void emitExternalResult(String localTag, List externalList) {
        emitExternalContacts(externalList, localTag);
    }

    /**
     * Counts the current user's external contacts for this tag and hands the count to
     * ContactListUtils.addExternalItem, which adds the matching entry to the result. It runs a
     * repository query, so it is only called from background tasks.
     */
    public final void appendCurrentUser(String localTag, ArrayList<BaseSelectContactInfo> result) {
        int count = contactRepository().countExternalContacts(localTag, AccountManager2.getInstance().getCurrentUser().getCurrentUserId());
        ContactListUtils.addExternalItem(localTag, result, count);
    }

    /**
     * Publishes a list holding only the item added by appendCurrentUser, marked as having no more
     * pages at offset "0". It uses postValue because emitEmptyResult runs it in the background.
     */
    public final void emitCurrentUser(String localTag, boolean paged, String contentBeforeRequest) {
        ArrayList<BaseSelectContactInfo> result = new ArrayList<>(1);
        appendCurrentUser(localTag, result);
        LoadMoreInfo loadMoreState = new LoadMoreInfo(LoadMoreState.SuccessNoMore, "0", localTag);
        resultData().postValue(new ContactListResult(result, loadMoreState, paged, contentBeforeRequest));
    }

    /**
     * One-shot load for the book tag, run on a background thread. It merges organisation book
     * users with local contact users, copying each local entry's name, region, phones and portrait
     * and setting an empty user id. It then switches to the main thread because emitBookUsersList
     * uses setValue.
     */
    public final void loadBookUsers() {
        List<ContactBookUserInfo> result = bookRepository().getContactBookUsers();
        List<ContactUserInfoEntity> userInfos = bookRepository().getAllContactUsers();
        for (ContactUserInfoEntity userInfo : userInfos) {
            ContactBookUserInfo bookUserInfo = new ContactBookUserInfo();
            bookUserInfo.setUserId("");
            bookUserInfo.setName(userInfo.getLocalName());
            bookUserInfo.setLocalName(userInfo.getLocalName());
            bookUserInfo.setFirstChar(userInfo.getFirstChar());
            bookUserInfo.setRegion(userInfo.getRegion());
            bookUserInfo.setPhoneNumber(userInfo.getPhoneNumber());
            bookUserInfo.setLocalPhoneNumber(userInfo.getLocalPhoneNumber());
            bookUserInfo.setPortraitUri(userInfo.getPortraitUri());
            result.add(bookUserInfo);
        }
        TaskExecutor.getInstance().runOnMainThread(() -> emitBookUsers(result));
    }

    /**
     * Handles one status update from the private external list. LOADING is ignored, and ERROR
     * publishes a null list with state Failed. An empty or missing contact list publishes an empty
     * list at once. A non-empty list is converted on a background thread.
     */
    public final void handlePrivateList(Resource<PrivateExternalListEntity> result, String localTag, boolean paged) {
        if (result.status == Status.LOADING) {
            return;
        }
        if (result.status != Status.ERROR) {
            // A null data object and an empty contact list both take this branch.
            if (result.data == null || result.data.getContacts() == null || result.data.getContacts().size() == 0) {
                LoadMoreInfo emptyLoadMoreState = null;
                // Load-more info is built only for paged requests. When data exists, its hasNext
                // flag and next offset are used: for example, hasNext true and offset "40" give
                // SuccessHasMore at "40". With null data the result is SuccessNoMore at "0".
                if (paged) {
                    emptyLoadMoreState = result.data == null ? new LoadMoreInfo(LoadMoreState.SuccessNoMore, "0", localTag) : new LoadMoreInfo(result.data.isHasNext() ? LoadMoreState.SuccessHasMore : LoadMoreState.SuccessNoMore, result.data.getNextOffset(), localTag);
                }
                resultData().setValue(new ContactListResult(new ArrayList<>(0), emptyLoadMoreState, paged, localTag));
            } else {
                // A non-empty list is converted off the main thread, and emitPrivateContacts posts
                // the result.
                TaskExecutor.getInstance().runOnBackground(() -> emitPrivateContacts(result, localTag, paged));
            }
        } else {
            // On failure the list is null rather than empty, which lets observers tell an error
            // from an empty result.
            LoadMoreInfo failureLoadMoreState = new LoadMoreInfo(LoadMoreState.Failed, "0", localTag);
            resultData().setValue(new ContactListResult(null, failureLoadMoreState, paged, localTag));
        }
    }

    /**
     * The private list is always handled as paged.
     */
    public final void onPrivateListResult(String localTag, Resource<PrivateExternalListEntity> result) {
        handlePrivateList(result, localTag, true);
    }

    /**
     * The caller's third argument is passed on as pageIncrease, and paged is fixed to false.
     */
    public final void onSubListResult(String localTag, String contentBeforeRequest, boolean paged, Resource<SubListFilterByUserResponse> result) {
        handleSubListResult(result, localTag, contentBeforeRequest, paged, false);
    }

    /**
     * Same as onSubListResult, but with paged fixed to true; loadSubList uses it.
     */
    public final void onSubListResultPaged(String localTag, String contentBeforeRequest, boolean paged, Resource<SubListFilterByUserResponse> result) {
        handleSubListResult(result, localTag, contentBeforeRequest, paged, true);
    }

    /**
     * Mapper for groupsSource. LOADING stores the list as the snapshot and returns the grouped map
     * with code 100. SUCCESS returns null when data is missing or has as many groups as the
     * snapshot; otherwise it returns a new grouped map with code 200. Any other status returns
     * ERROR with no data.
     */
    public final Resource mapGroupsResource(Resource<List<GroupWithOrgEntity>> resource) {
        if (resource.status == Status.LOADING) {
            Map<String, List<BaseSelectContactInfo>> groupsMap = new ConcurrentHashMap<>(2);
            // Only this branch refreshes the snapshot, so a SUCCESS result is always compared with
            // the last LOADING list, not with an earlier SUCCESS.
            groups = resource.data;
            groupConversations(resource.data, groupsMap);
            return new Resource<>(Status.LOADING, groupsMap, 100);
        } else if (resource.status == Status.SUCCESS) {
            Map<String, List<BaseSelectContactInfo>> groupsMap = new ConcurrentHashMap<>(2);
            if (resource.data == null) {
                return null;
            } else {
                //群组数量与加载中时相同则不更新
                List<GroupWithOrgEntity> oldGroups = groups;
                // Only the sizes are compared: 5 groups while loading and 5 on success gives null,
                // even if the groups are different.
                if (oldGroups != null && oldGroups.size() == resource.data.size()) {
                    return null;
                } else {
                    groupConversations(resource.data, groupsMap);
                    return new Resource<>(Status.SUCCESS, groupsMap, 200);
                }
            }
        } else {
            return new Resource<>(Status.ERROR, null, ErrorCode.NONE_ERROR.getCode());
        }
    }

    /**
     * Raw-list overload used from the main-thread hop in loadBookUsers.
     */
    public final void emitBookUsers(List bookUserList) {
        emitBookUsersList(bookUserList);
    }

    /**
     * Publishes book users for the book tag used by loadContacts. A null list is treated as a
     * failure and an empty list as an empty result, both set directly on the main thread. A
     * non-empty list is sorted and converted in the background by emitBookUsersConverted.
     */
    public final void emitBookUsersList(List<ContactBookUserInfo> bookUserList) {
        if (bookUserList == null) {
            LoadMoreInfo failureLoadMoreState = new LoadMoreInfo(LoadMoreState.Failed, "0", "RAUC9MVR");
            resultData().setValue(new ContactListResult(null, failureLoadMoreState, false, "RAUC9MVR"));
        } else if (bookUserList.size() == 0) {
            LoadMoreInfo emptyLoadMoreState = new LoadMoreInfo(LoadMoreState.SuccessNoMore, "0", "RAUC9MVR");
            resultData().setValue(new ContactListResult(new ArrayList<>(0), emptyLoadMoreState, false, "RAUC9MVR"));
        } else {
            TaskExecutor.getInstance().runOnBackground(() -> emitBookUsersConverted(bookUserList));
        }
    }

    /**
     * Used when a sub-list response has no entries. With pageIncrease the result still holds the
     * extra item from appendCurrentUser, built in the background because it queries the
     * repository. Otherwise an empty, no-more-pages result is set at once.
     */
    public final void emitEmptyResult(String localTag, String contentBeforeRequest, boolean pageIncrease, boolean paged) {
        if (pageIncrease) {
            TaskExecutor.getInstance().runOnBackground(() -> emitCurrentUser(localTag, paged, contentBeforeRequest));
        } else {
            LoadMoreInfo emptyLoadMoreState = new LoadMoreInfo(LoadMoreState.SuccessNoMore, "0", localTag);
            resultData().setValue(new ContactListResult(new ArrayList<>(0), emptyLoadMoreState, paged, contentBeforeRequest));
        }
    }

    /**
     * Builds a sub-list page in a fixed order: departments, then the extra item when pageIncrease
     * is set, then sorted users, then normal users. It takes the has-more flag and next offset
     * from the response and posts the result from the background thread it runs on.
     */
    public final void buildSubListResult(int listSize, boolean pageIncrease, List departmentList, String localTag, String contentBeforeRequest, List sortedUserList, List normalUserList, Resource<SubListFilterByUserResponse> result, boolean paged) {
        // One extra slot is reserved when pageIncrease adds the item from appendCurrentUser.
        ArrayList<BaseSelectContactInfo> subList = new ArrayList<>(listSize + (pageIncrease ? 1 : 0));
        ContactListUtils.addDepartments(departmentList, subList, localTag);
        if (pageIncrease) {
            appendCurrentUser(localTag, subList);
        }
        ContactListUtils.addSortedUsers(localTag, contentBeforeRequest, sortedUserList, subList);
        ContactListUtils.addNormalUsers(localTag, contentBeforeRequest, normalUserList, subList);
        LoadMoreInfo loadMoreState = new LoadMoreInfo(result.data.isUserHasMore() ? LoadMoreState.SuccessHasMore : LoadMoreState.SuccessNoMore, result.data.getNextOffset(), localTag);
        resultData().postValue(new ContactListResult(subList, loadMoreState, paged, contentBeforeRequest));
    }

    /**
     * Handles one status update for a department sub-list. LOADING is ignored, and ERROR publishes
     * a null list with state Failed. Missing data, or no departments and no users, goes to
     * emitEmptyResult. Anything else is assembled on a background thread.
     */
    public final void handleSubListResult(Resource<SubListFilterByUserResponse> result, String localTag, String contentBeforeRequest, boolean pageIncrease, boolean paged) {
        if (result.status == Status.LOADING) {
            return;
        }
        if (result.status == Status.ERROR) {
            LoadMoreInfo failureLoadMoreState = new LoadMoreInfo(LoadMoreState.Failed, "0", localTag);
            resultData().setValue(new ContactListResult(null, failureLoadMoreState, paged, contentBeforeRequest));
            return;
        }
        if (result.data == null) {
            emitEmptyResult(localTag, contentBeforeRequest, pageIncrease, paged);
            return;
        }
        List departmentList = result.data.getDepartmentResponseList();
        List sortedUserList = result.data.getSortedUsers();
        List normalUserList = result.data.getNormalUsers();
        // Null parts count as zero. For example, 2 departments, 3 sorted users and a null normal
        // list give 5.
        int listSize = (departmentList == null ? 0 : departmentList.size()) + (sortedUserList == null ? 0 : sortedUserList.size()) + (normalUserList == null ? 0 : normalUserList.size());
        if (listSize == 0) {
            emitEmptyResult(localTag, contentBeforeRequest, pageIncrease, paged);
        } else {
            TaskExecutor.getInstance().runOnBackground(() -> buildSubListResult(listSize, pageIncrease, departmentList, localTag, contentBeforeRequest, sortedUserList, normalUserList, result, paged));
        }
    }

    /**
     * Exposes the repository's external-contacts LiveData as it is, without going through
     * resultData.
     */
    public LiveData<List<ExternalContactInfoEntity>> loadExternalContacts(final String startServerFlag, final String externalId) {
        return contactRepository().observeExternalContacts(startServerFlag, externalId);
    }

    /**
     * Exposes the repository's department-members request as it is; the caller observes it
     * directly.
     */
    public LiveData<Resource<Result<DepartmentMembersResponse>>> loadDepartmentMembers(final String deptId, final String dataStartFlag) {
        return contactRepository().fetchDepartmentMembers(deptId, dataStartFlag);
    }

    /**
     * Sorts the book users and converts each to a PrivateContactInfo, then posts one no-more-pages
     * result for the book tag. When copyBookUsers returns null, the original list is used; it has
     * already been sorted in place unless sorting failed.
     */
    public final void emitBookUsersConverted(List bookUserList) {
        List bookUserList2 = copyBookUsers(bookUserList);
        ArrayList<BaseSelectContactInfo> contactInfoList = new ArrayList<>(bookUserList.size());
        List mBookUserList = bookUserList2;
        if (mBookUserList == null) {
            mBookUserList = bookUserList;
        }
        convertBookUsers(mBookUserList, contactInfoList);
        LoadMoreInfo loadMoreInfo = new LoadMoreInfo(LoadMoreState.SuccessNoMore, "0", "RAUC9MVR");
        resultData().postValue(new ContactListResult(contactInfoList, loadMoreInfo, false, "RAUC9MVR"));
    }

    /**
     * Null and empty lists both publish an empty result with no load-more info on the main thread.
     * Otherwise conversion runs in the background and posts its result.
     */
    public final void emitExternalContacts(List<ExternalContactInfoEntity> externalList, String code) {
        if (externalList != null) {
            if (externalList.size() != 0) {
                TaskExecutor.getInstance().runOnBackground(() -> emitConvertedContacts(externalList, code));
                return;
            }
        }
        resultData().setValue(new ContactListResult(new ArrayList<>(0), null, false, code));
    }

    /**
     * Runs in the background after handlePrivateList has confirmed that data and contacts are
     * non-empty. It sets the load-more state from hasNext and the next offset.
     */
    public final void emitPrivateContacts(Resource<PrivateExternalListEntity> result, String localTag, boolean paged) {
        ArrayList<BaseSelectContactInfo> contactInfoList = ContactListUtils.toPrivateExternalContacts(result.data.getContacts());
        LoadMoreInfo loadMoreInfo = new LoadMoreInfo(result.data.isHasNext() ? LoadMoreState.SuccessHasMore : LoadMoreState.SuccessNoMore, result.data.getNextOffset(), localTag);
        resultData().postValue(new ContactListResult(contactInfoList, loadMoreInfo, paged, localTag));
    }

    /**
     * Converts external contacts in the background; the result has no load-more info because this
     * list is not paged.
     */
    public final void emitConvertedContacts(List externalList, String localTag) {
        ArrayList<BaseSelectContactInfo> contactInfoList = ContactListUtils.toExternalContacts(externalList);
        resultData().postValue(new ContactListResult(contactInfoList, null, false, localTag));
    }

    /**
     * Starts a paged load of the next page. Private contacts use the private external list, and
     * other tags use the filtered sub-list with the given party. Each call attaches a new
     * repository LiveData as a source of resultData.
     */
    public void loadSubList(String localTag, String contentBeforeRequest, boolean pageIncrease, boolean isPrivateContact, String contactParty) {
        if (isPrivateContact) {
            LiveData<Resource<PrivateExternalListEntity>> result = contactRepository().fetchPrivateExternalList(localTag, contactParty);
            resultData().addSource(result, resource -> onPrivateListResult(localTag, resource));
        } else {
            LiveData<Resource<SubListFilterByUserResponse>> result = contactRepository().fetchSubListFilterByUser(localTag, contentBeforeRequest, contactParty);
            resultData().addSource(result, resource -> onSubListResultPaged(localTag, contentBeforeRequest, pageIncrease, resource));
        }
    }

    /**
     * Routes a load by tag. External contacts are observed for the current user, and the groups
     * tag feeds groupsSource instead of resultData. The book tag either observes book users live
     * on the first request or reloads them once in the background. Any other tag is treated as a
     * department and its sub-list is fetched with party "0".
     */
    public void loadContacts(String localTag, String contentBeforeRequest, boolean pageIncrease, boolean isExternalContacts, boolean firstRequest) {
        if (isExternalContacts) {
            LiveData<List<ExternalContactInfoEntity>> external = contactRepository().observeExternalContacts(localTag, AccountManager2.getInstance().getCurrentUser().getCurrentUserId());
            resultData().addSource(external, externalList -> emitExternalResult(localTag, externalList));
        } else if ("my_groups_code".equals(localTag)) {
            LiveData<Resource<List<GroupWithOrgEntity>>> groupsLiveData = contactRepository().fetchGroupList();
            groupsData().setSource(groupsLiveData);
        } else if ("RAUC9MVR".equals(localTag)) {
            // The later one-shot path also merges local contact users, which the LiveData path on
            // a first request does not.
            if (!firstRequest) {
                TaskExecutor.getInstance().runOnBackground(() -> loadBookUsers());
            } else {
                LiveData<List<ContactBookUserInfo>> bookUsers = bookRepository().getContactBookUsersLiveData();
                resultData().addSource(bookUsers, userList -> emitBookUsersList(userList));
            }
        } else {
            LiveData<Resource<SubListFilterByUserResponse>> subList = contactRepository().fetchSubListFilterByUser(localTag, contentBeforeRequest, "0");
            resultData().addSource(subList, resource -> onSubListResult(localTag, contentBeforeRequest, pageIncrease, resource));
        }
    }

    /**
     * Filters every conversation in the grouped map by a case-insensitive substring of its display
     * name, using Locale.ROOT so that results do not depend on the device locale. It skips null
     * lists and empty names, highlights the matches and emits one result marked as having data or
     * not. For example, "Ab" matches "Cabin". An empty filter matches every named item.
     */
    public static void filterGroupedContacts(String contentBeforeRequest, Map<String, List<BaseSelectContactInfo>> newMap, ObservableEmitter<ListResult<List<BaseSelectContactInfo>>> emitter) throws Throwable {
        String filterContent = contentBeforeRequest.toLowerCase(Locale.ROOT);
        if (emitter.isDisposed()) {
            emitter.onComplete();
        } else {
            List<BaseSelectContactInfo> filterSessions = new ArrayList<>();
            Set<Map.Entry<String, List<BaseSelectContactInfo>>> entries = newMap.entrySet();
            for (Map.Entry<String, List<BaseSelectContactInfo>> stringListEntry : entries) {
                List<BaseSelectContactInfo> contactsList = stringListEntry.getValue();
                if (contactsList != null) {
                    for (BaseSelectContactInfo contactInfo : contactsList) {
                        String displayName = contactInfo.getDisplayName();
                        if (!TextUtils.isEmpty(displayName)) {
                            if (displayName.toLowerCase(Locale.ROOT).contains(filterContent)) {
                                filterSessions.add(contactInfo);
                            }
                        }
                    }
                }
            }
            if (emitter.isDisposed()) {
                emitter.onComplete();
            } else {
                ContactListUtils.highlightMatches(filterSessions, contentBeforeRequest);
                // The result is tagged with an empty string instead of a SearchRequest.
                emitter.onNext(new ListResult<>(filterSessions, filterSessions.size() == 0 ? ContactLoadResult.SUCCESS_NO_DATA : ContactLoadResult.SUCCESS_HAS_DATA, ""));
                emitter.onComplete();
            }
        }
    }

    /**
     * Cancels any running search or filter through the shared disposable, then filters the grouped
     * map in the background and sets the result on the main thread. A null or empty map sets a
     * no-data result with a null list immediately.
     */
    public void filterLocalGroups(final Map<String, List<BaseSelectContactInfo>> newMap, final String contentBeforeRequest) {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        if (newMap != null) {
            if (newMap.size() != 0) {
                disposable = Observable.<ListResult<List<BaseSelectContactInfo>>>create(emitter -> filterGroupedContacts(contentBeforeRequest, newMap, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listResult -> listData().setValue(listResult));
                return;
            }
        }
        listData().setValue(new ListResult<List<BaseSelectContactInfo>>(null, ContactLoadResult.SUCCESS_NO_DATA, ""));
    }

    public final void postFilterResult(ListResult listResult) throws Throwable {
        listData().setValue(listResult);
    }

    /**
     * A null or empty search result is reported as SUCCESS_NO_DATA; the list is passed through
     * unchanged.
     */
    public final void postBookResult(List bookUserList) throws Throwable {
        ListResult result = new ListResult(bookUserList, bookUserList == null || bookUserList.size() == 0 ? ContactLoadResult.SUCCESS_NO_DATA : ContactLoadResult.SUCCESS_HAS_DATA, "");
        listData().setValue(result);
    }

    /**
     * Replaces any running search or filter with a local address-book search and sets the result
     * on the main thread. The flag is passed on as searchWithoutPhone.
     */
    public void searchLocal(final String searchTxt, SelectContactView selectContactView, boolean isSbContactBook) {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        disposable = searchContactBook(searchTxt, selectContactView, isSbContactBook).observeOn(AndroidSchedulers.mainThread()).subscribe(bookUserList -> postBookResult(bookUserList));
    }

    public final void postSearchResult(ListResult listResult) throws Throwable {
        listData().setValue(listResult);
    }

    /**
     * Replaces any running search or filter with a remote search. If the text equals the tag, an
     * empty keyword is sent instead, so the tag itself is never searched for.
     */
    public void searchWithDebounce(final String localTag, final String searchTxt, final String domainId, SelectContactView selectContactView, SearchRequest request) {
        String content = TextUtils.equals(localTag, searchTxt) ? "" : searchTxt;
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        disposable = searchRemote(localTag, content, domainId, selectContactView, request).observeOn(AndroidSchedulers.mainThread()).subscribe(listListResult -> postSearchResult(listListResult));
    }

    /**
     * Cancels whichever search or filter holds the shared disposable; a later search creates a new
     * one.
     */
    public void clearSearch() {
        disposeSearch();
    }

    public void disposeSearch() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Created on first use and reused for every address-book query in this class.
     */
    public final ContactSyncManager bookRepository() {
        if (bookRepo == null) {
            bookRepo = new ContactSyncManager();
        }
        return bookRepo;
    }

    /**
     * Sorts book users when there are at least two. A CopyOnWriteArrayList is copied into a new
     * ArrayList, which is sorted and returned. Any other list is sorted in place and null is
     * returned, so the caller falls back to the original. A ContactBookException is printed and
     * leaves the list unsorted.
     */
    @Nullable
    public final ArrayList<ContactBookUserInfo> copyBookUsers(List<ContactBookUserInfo> result) {
        ArrayList<ContactBookUserInfo> bookUserList = null;
        if (result.size() > 1) {
            try {
                if (result instanceof CopyOnWriteArrayList) {
                    bookUserList = new ArrayList<>(result);
                }
                ContactListUtils.sortContactBookUsers(bookUserList == null ? result : bookUserList);
            } catch (ContactBookException e) {
                e.printStackTrace();
            }
        }
        return bookUserList;
    }

    /**
     * Wraps each book user in a PrivateContactInfo, keeping the order the list already has.
     */
    public final void convertBookUsers(List<ContactBookUserInfo> result, ArrayList<BaseSelectContactInfo> selectContactInfoList) {
        for (int i = 0, size = result.size(); i < size; i++) {
            ContactBookUserInfo bookUserInfo = result.get(i);
            selectContactInfoList.add(new PrivateContactInfo(bookUserInfo));
        }
    }

    /**
     * Splits groups by the current user's role: groups where the role equals the owner role go
     * under "createGroups", all others under "joinedGroups". An empty or null input gives only an
     * empty "createGroups" entry. Nothing happens when the map is null.
     */
    public final void groupConversations(List<GroupWithOrgEntity> result, Map<String, List<BaseSelectContactInfo>> groupsMap) {
        if (groupsMap == null) {
            return;
        }
        List<BaseSelectContactInfo> createGroups = new ArrayList<>(0);
        if (result == null || result.size() == 0) {
            groupsMap.put("createGroups", createGroups);
        } else {
            List<BaseSelectContactInfo> joinGroups = new ArrayList<>();
            for (GroupWithOrgEntity openSessionEntity : result) {
                ConversationInfo conversation = new ConversationInfo();
                conversation.bindGroupEntity(openSessionEntity);
                if (openSessionEntity.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue()) {
                    createGroups.add(conversation);
                } else {
                    joinGroups.add(conversation);
                }
            }
            groupsMap.put("createGroups", createGroups);
            groupsMap.put("joinedGroups", joinGroups);
        }
    }

    @NonNull
    public final ListResult<List<BaseSelectContactInfo>> toSearchResult(SearchResponse response, SelectContactView selectContactView, SearchRequest request) {
        // With no response, or no more pages, the state is SuccessNoMore. Otherwise the response
        // offset is kept for the next page.
        LoadMoreInfo loadMoreInfo = response != null && response.isHasMore() ? new LoadMoreInfo(LoadMoreState.SuccessHasMore, response.getOffset(), "") : new LoadMoreInfo(LoadMoreState.SuccessNoMore);
        List<BaseSelectContactInfo> list = ContactListUtils.toSearchContactInfos(response == null ? null : response.getMembers(), selectContactView);
        ContactListUtils.highlightMatches(list, request.getKeyword());
        // Storing the load-more info on the request lets the next emitRemoteSearch read its offset
        // as the cursor.
        request.setLoadMoreInfo(loadMoreInfo);
        return new ListResult<>(list, list.size() == 0 ? ContactLoadResult.SUCCESS_NO_DATA : ContactLoadResult.SUCCESS_HAS_DATA, request);
    }
}
