/*
 * Runs the business logic of a contact-selection screen and hands loading, selection bookkeeping
 * and callbacks to a SelectContactViewModel2. initSetting stores the parameters and listener code;
 * methods that read mParams, such as initData, getMaxCount and searchAllData, need it to have run
 * first. Lazily created MediatorLiveData channels tell the view to refresh one item or a range of
 * search rows, scroll to a letter, open a team page or show a group's members. Searching merges
 * local groups, private contacts and a paged server team search on an io thread and cancels any
 * earlier search. The selection limit and the selected count, including existing members, feed a
 * full state of 0, 1 or 2, which is published whenever the selection changes.
 */
package com.qualatec.contact.kit.selectcontact.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contact.kit.R;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.protocol.contacts.interf.ISearchNetWorkCallBack;
import com.qualatec.protocol.contacts.model.SearchResponse;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.ConversationInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;
import com.qualatec.widget.selectcontact.model.TeamContactInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;
import com.qualatec.widget.selectcontact.params.message.MessageParams;

import contactselect.ArgKeys;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import app.contacts2.ContactListItemType;
import app.contacts2.ContactLoadResult;
import app.contacts2.SelectableState;
import app.selectcontact.ContactListUtils;
import app.db.dao.GroupDao;
import app.db.converter.WorkDatabaseManager;
import contactprovider.ContactLoadCallback;
import app.contact.ui.ContactManagerServiceImpl;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import result.ListResult;
import search.LoadMoreInfo;
import search.LoadMoreState;
import search.SearchRequest;
import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectContactView;
import app.permission3.SelectPageListener;
import contact.select.SelectContactViewModel2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

/**
 * 联系人选择业务逻辑
 */
public class ContactCommonBusinessViewModel extends AndroidViewModel {

    private static final String TAG = "SelectContactCB_VM";

    /**
     * Created on first access and fed by the selected-list LiveData, so each selection change
     * re-runs updateFullState; it emits only when the state value changes.
     */
    private MediatorLiveData<Integer> mObserveFullSateLiveData;

    /**
     * Carries one item to redraw in the main list; a null value is posted after bulk state changes
     * to ask for a broader refresh.
     */
    private MediatorLiveData<BaseSelectContactInfo> mNotifySingleDataLiveData;
    /**
     * Same role as the field above, but for the search list; cancelSelectMember and
     * refreshCurrentSearchListData post to it.
     */
    private MediatorLiveData<BaseSelectContactInfo> mNotifySearchSingleDataLiveData;

    /**
     * Holds a two-element start and end index pair of search rows that must be redrawn together.
     */
    private MediatorLiveData<int[]> mSearchListNotifyData;

    private MediatorLiveData<Integer> mScrollToPositionLiveData;

    /**
     * Receives the outcome of loading one conversation's members: no data, out of count, has data
     * or error, together with the parent item and the requested selected flag.
     */
    private MediatorLiveData<ListResult<BaseSelectContactInfo>> mConversationsAllMembersLiveData;

    /**
     * Holds a two-element org code and org name pair that tells the view which team's contact page
     * to open.
     */
    private MediatorLiveData<String[]> mUploadTeamContactFragmentLiveData;

    /**
     * Copied from mParams in initData; mOrgName may be replaced or overwritten while the team name
     * is resolved.
     */
    private String[] mOrgCode, mOrgName;

    /**
     * When true, getMaxCount ignores the parameters and returns 500; it is set through
     * changeMaxCount.
     */
    private boolean mDefaultMax = false;

    private SelectContactsParams mParams;

    /**
     * Key used to fetch the SelectContactView from SelectCallbackRegistry when group members are
     * filtered.
     */
    private int mListenerCode;

    private final SelectContactViewModel2 mDataModel;

    /**
     * Full state values used here: 2 when the count reaches the limit, 1 once it has been 2 and
     * dropped below, and 0 before the limit was ever reached. mLastFullState keeps the previously
     * published value so that repeats are not emitted.
     */
    private int mCurrentFullState = 0;
    private int mLastFullState = 0;

    /**
     * Subscription of the running search; it is replaced on each searchAllData call and disposed
     * by stopSearching and onCleared.
     */
    private Disposable mDisposable;

    public ContactCommonBusinessViewModel(@NonNull Application application) {
        super(application);
        // Each instance of this view model owns its own data model, tagged with this class's
        // simple name as the calling page.
        mDataModel = new SelectContactViewModel2();
        mDataModel.setFromPage(ContactCommonBusinessViewModel.class.getSimpleName());
    }

    /**
     * 过滤Conversation About 所有成员消息中的，已选择，超出选择范围的成员
     *
     * @param pList       all members
     * @param pParentData parent conversation data
     */
    private void filterGroupsMembers(List<BaseSelectContactInfo> pList, final BaseSelectContactInfo pParentData,
                                     boolean pIsSelected) {
        // Accepts only members the listener reports as selectable, and stores them keyed by user
        // id, so a repeated id keeps a single entry. An empty list or a missing listener posts
        // SUCCESS_NO_DATA. Reaching the limit clears the parent's children and posts
        // SUCCESS_OUT_COUNT. Otherwise the parent receives the map, plus the count of members
        // already selected as its child offset. Every outcome uses postValue because this runs
        // from a group-member query callback.
        final List<BaseSelectContactInfo> tSourceList = pList;
        if (tSourceList == null || tSourceList.size() == 0) {
            getConversationsAllMembersLiveData().postValue(new ListResult<>(pParentData, ContactLoadResult.SUCCESS_NO_DATA, "", pIsSelected));
            return;
        }

        final SelectContactView tListener = SelectCallbackRegistry.getInstance().getViewListener(mListenerCode);

        if (tListener == null) {
            getConversationsAllMembersLiveData().postValue(new ListResult<>(pParentData, ContactLoadResult.SUCCESS_NO_DATA, "", pIsSelected));
            return;
        }

        // Read once before the loop, while getSelectedCountWithExist is called again for each
        // unselected member, so a selection change during the loop affects the check.
        final int tMaxCount = getMaxCount();

        int tSelectedCount = 0;

        final HashMap<String, BaseSelectContactInfo> tHashMap = new HashMap<>(ContactListUtils.calcHashCapacity(tSourceList.size()));

        for (int tIndex = 0; tIndex < tSourceList.size(); tIndex++) {

            final BaseSelectContactInfo tTempData = tSourceList.get(tIndex);

            // check all members of contact
            final SelectableState tState = tListener.createSearchRequest(tTempData.getOrgCode(), tTempData.getDepartmentId2(), tTempData.getUserId());

            if (SelectableState.CanSelect.equals(tState)) {
                if (!tListener.isItemSelected(tTempData)) {
                    // The map holds every selectable member accepted so far, including ones
                    // already selected, so subtracting tSelectedCount keeps those from being
                    // counted twice against getSelectedCountWithExist. The current member is not
                    // in the map yet, so it is counted as one more. With 8 selected-with-exist and
                    // 3 entries of which 1 is already selected, the total is 3 + 1 + 8 - 1 = 11,
                    // which exceeds a maximum of 10.
                    if (tHashMap.size() + 1 + getSelectedCountWithExist() - tSelectedCount > tMaxCount) {
                        pParentData.setChildren(null);
                        getConversationsAllMembersLiveData().postValue(new ListResult<>(pParentData, ContactLoadResult.SUCCESS_OUT_COUNT,"", pIsSelected));
                        return;
                    }
                } else {
                    tSelectedCount++;
                }
                // Already-selected members are added to the map as well, so the parent's children
                // include them; tSelectedCount records how many of those entries are already
                // selected.
                tHashMap.put(tTempData.getUserId(), tTempData);
            }
        }

        // The child offset equals the number of children that were already selected, so that
        // callers can subtract it when they count new additions.
        pParentData.setChildOffset(tSelectedCount);
        pParentData.setChildren(tHashMap);
        getConversationsAllMembersLiveData().postValue(new ListResult<>(pParentData, ContactLoadResult.SUCCESS_HAS_DATA, "", pIsSelected));
    }

    /**
     * 当前搜索条件情况下，过滤群聊信息，包括群解散，空群聊
     *
     * @param pContactInfos      当前页面会话数据
     * @param pGroupInfoEntities 群聊数据
     */
    public List<BaseSelectContactInfo> filterContactInfos(List<BaseSelectContactInfo> pContactInfos,
                                                          List<GroupEntity> pGroupInfoEntities) {

        // Removes in place, and returns the same list, every conversation whose target id belongs
        // to a group with a status of 3 or higher. Groups with a lower status and non-conversation
        // items are kept. With no group data, the list comes back untouched.
        if (pGroupInfoEntities == null || pGroupInfoEntities.size() == 0) {
            return pContactInfos;
        }

        final List<String> tRemoveList = new ArrayList<>();

        for (GroupEntity tEntity : pGroupInfoEntities) {
            if (tEntity.getStatus() < 3) {
                continue;
            }
            tRemoveList.add(tEntity.getId());
        }

        // A ListIterator is used so entries can be removed while walking the list without a
        // ConcurrentModificationException.
        final ListIterator<BaseSelectContactInfo> tContactInfoIterator = pContactInfos.listIterator();

        while (tContactInfoIterator.hasNext()) {
            final BaseSelectContactInfo tTempData = tContactInfoIterator.next();
            if (!(tTempData instanceof ConversationInfo))
                continue;
            // contains on an ArrayList is a linear scan, so the cost grows with the number of
            // conversations times the number of removed groups.
            if (tRemoveList.contains(((ConversationInfo) tTempData).getTargetId())) {
                tContactInfoIterator.remove();
            }
        }

        return pContactInfos;
    }

    /**
     * 获取群聊数据，包括需要信息：是否局部群、群名群头像、群状态
     *
     * @param pKeys 群ID
     */
    private LiveData<List<GroupEntity>> getGroupInfoList(String[] pKeys) {
        final GroupDao tDao = WorkDatabaseManager.getInstance().getGroupMessageDao();

        // When the DAO is not available, a LiveData already holding null is returned, so observers
        // still receive one value.
        return tDao != null ? tDao.getGroupsByIdsLive(pKeys) : new MutableLiveData<>(null);
    }

    /**
     * Search All team members
     *
     * @param pKey        keyword
     * @param pListener   select listener
     * @param pSearchList search result list
     * @param pRequest    search request
     */
    private void searchAllTeam(final String pKey, final SelectContactView pListener,
                               final ArrayList<BaseSelectContactInfo> pSearchList,
                               final SearchRequest pRequest) {

        // A first page, where the request has no load-more info, starts at offset "0"; later pages
        // reuse the offset saved by the previous successful response. The page size is fixed at
        // "30".
        String tOffset = pRequest.getLoadMoreInfo() == null ? "0" : pRequest.getLoadMoreInfo().getOffset();

        mDataModel.getOrgRepository().searchContactsWithCallback("", "", "", pKey, tOffset, "30", new ISearchNetWorkCallBack<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse pData, String pLabelName) {
                if (pData == null) {
                    return;
                }
                // Defaults to SuccessNoMore and switches to SuccessHasMore with the server's next
                // offset only when the response says more exist. The info is stored on the
                // request, so the next load-more call of searchAllData continues from that offset.
                final LoadMoreInfo tpLoadMoreInfo = new LoadMoreInfo(LoadMoreState.SuccessNoMore);
                if (pData.isHasMore())
                    tpLoadMoreInfo.update(LoadMoreState.SuccessHasMore, pData.getOffset());

                pRequest.setLoadMoreInfo(tpLoadMoreInfo);
                final List<BaseSelectContactInfo> tTempList = ContactListUtils.toSearchContactInfos(pData.getMembers(), pListener);
                // Server members are converted with the listener's selection state and appended to
                // the same list that the search Observable later highlights and emits.
                pSearchList.addAll(tTempList);
            }

            @Override
            public void onError(int pCode) {
                // A failure is recorded only for a load-more request; a failed first page changes
                // nothing on the request.
                if (pRequest.isLoadMore())
                    // 加载更多
                    pRequest.getLoadMoreInfo().setState(LoadMoreState.Failed);
            }
        });
    }

    /**
     * 搜索 my Groups
     *
     * @param pKey     搜索关键字
     * @param pSearchList 搜索内容
     */
    private void searchMyGroups(final String pKey, final SelectContactView pListener,
                                final ArrayList<BaseSelectContactInfo> pSearchList) {

        // Adds one ConversationInfo per local group matching the key. With a listener,
        // already-selected groups get group position 1 and the others get 0 plus the listener
        // page's parent state. On page index 2, state 2 is applied to every group, selected ones
        // included. Without a listener, items are added with no state applied.
        final List<GroupWithOrgEntity> tGroupList = mDataModel.getGroupsWithOrg(pKey);

        if (tGroupList != null && tGroupList.size() > 0) {

            for (int tIndex = 0; tIndex < tGroupList.size(); tIndex++) {

                GroupWithOrgEntity tGroupWithOrgEntity = tGroupList.get(tIndex);

                BaseSelectContactInfo tTempData = new ConversationInfo(tGroupWithOrgEntity);

                if (pListener != null) {
                    if (pListener.isItemSelected(tTempData)) {
                        tTempData.setGroupPosition(1);
                    } else {
                        tTempData.setGroupPosition(0);
                        ContactListUtils.applyParentState(tTempData, pListener.getPageIndex());
                    }

                    if (pListener.getPageIndex() == 2) {
                        ContactListUtils.applyParentState(tTempData, 2);
                    }
                }

                pSearchList.add(tTempData);
            }
        }
    }

    /**
     * 搜索个人联系人
     *
     * @param pKey 搜索内容
     */
    private List<BaseSelectContactInfo> searchPrivateContact(final String pKey, final SelectContactView pListener) {

        // searchAllData passes the key in lower case here, while the group and team searches
        // receive it as typed.
        return ContactListUtils.toContactInfos(mDataModel.getContactBook().searchContacts(pKey), pListener);
    }

    /**
     * LiveData Callback selected data
     *
     * @return selected data
     */
    public LiveData<CallbackData> getCallbackSelectedMemListLiveData() {
        return mDataModel.getCallbackLiveData();
    }

    /**
     * 刷新界面, 单条数据
     *
     * @return selected Data
     */
    public MediatorLiveData<BaseSelectContactInfo> getNotifySingleDataLiveData() {
        // Created on first use; the other lazily created channels below follow the same pattern,
        // and none of them is synchronized.
        if (mNotifySingleDataLiveData == null)
            mNotifySingleDataLiveData = new MediatorLiveData<>();
        return mNotifySingleDataLiveData;
    }

    /**
     * 刷新界面, 单条数据
     *
     * @return selected Data
     */
    public MediatorLiveData<BaseSelectContactInfo> getNotifySearchSingleDataLiveData() {
        if (mNotifySearchSingleDataLiveData == null)
            mNotifySearchSingleDataLiveData = new MediatorLiveData<>();
        return mNotifySearchSingleDataLiveData;
    }

    /**
     * Search gets notified of a range of data
     */
    public MediatorLiveData<int[]> getSearchListNotifyData() {
        if (mSearchListNotifyData == null)
            mSearchListNotifyData = new MediatorLiveData<>();
        return mSearchListNotifyData;
    }

    /**
     * Notify the specified Position
     *
     * @return Data Position
     */
    public MediatorLiveData<Integer> getScrollToPositionLiveData() {
        if (mScrollToPositionLiveData == null)
            mScrollToPositionLiveData = new MediatorLiveData<>();
        return mScrollToPositionLiveData;
    }

    /**
     * 滑动查询成员
     *
     * @param pLetter 字母
     * @param pAnchor 当前数据集
     */
    public void getPositionOfLetter(String pLetter, List<BaseSelectContactInfo> pAnchor) {

        // Scrolls to the first private-contact item whose first character equals the letter; other
        // item types are skipped. If there is no match, nothing is emitted. setValue means this
        // must run on the main thread.
        for (int tIndex = 0, tLength = pAnchor.size(); tIndex < tLength; tIndex++) {
            BaseSelectContactInfo tTempData = pAnchor.get(tIndex);
            if (!ContactListItemType.PrivateContact.equals(tTempData.getContactType())) {
                continue;
            }
            if (TextUtils.equals(pLetter, tTempData.getFirstChar())) {

                getScrollToPositionLiveData().setValue(tIndex);
                return;
            }
        }
    }

    /**
     * 获取Conversation 所有成员消息
     *
     * @return Data
     */
    public MediatorLiveData<ListResult<BaseSelectContactInfo>> getConversationsAllMembersLiveData() {
        if (mConversationsAllMembersLiveData == null)
            mConversationsAllMembersLiveData = new MediatorLiveData<>();
        return mConversationsAllMembersLiveData;
    }

    /**
     * 搜索内容
     *
     * @return Data
     */
    public LiveData<ListResult<List<BaseSelectContactInfo>>> getSearchResultLiveData() {
        return mDataModel.getTeamListLiveData();
    }

    /**
     * 查询最近联系人
     */
    public LiveData<ListResult<List<BaseSelectContactInfo>>> getRecentChatsLiveData() {
        return mDataModel.getChatListLiveData();
    }

    /**
     * 获取显示Loading配置
     *
     * @return 是否显示Loading
     */
    public MediatorLiveData<Integer> getShowLoadingLiveData() {
        return mDataModel.getStateLiveData();
    }

    /**
     * 刷新激活状态选项
     *
     * @return 最新状态
     */
    public MediatorLiveData<Integer> getObserveFullSateLiveData() {
        if (mObserveFullSateLiveData == null) {
            mObserveFullSateLiveData = new MediatorLiveData<>();
            // The selection list's value is ignored; updateFullState reads the count again through
            // the data model.
            mObserveFullSateLiveData.addSource(mDataModel.getSelectedListLiveData(),
                    baseContactInfos -> updateFullState());
        }
        return mObserveFullSateLiveData;
    }

    /**
     * 获取private data
     *
     * @return 会话数据
     */
    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> getPrivateContactsListLiveData() {
        return mDataModel.getUserListLiveData();
    }

    /**
     * 获取recently chat data List
     */
    public void getRecentChats() {

        if (mParams.getIncludeRecentChats()) {

            // Conversation channel ids take priority over the org codes when both are set. When
            // recent chats are excluded, only state 12 is set, so the recent-chats list is never
            // loaded.
            final String[] tOrgCodes = mParams.getConversationChannelIds() != null ? mParams.getConversationChannelIds() : mParams.getOrgCode();
            mDataModel.setPermissionResult(mParams.getConversationTypes(), tOrgCodes);
        } else {
            getShowLoadingLiveData().setValue(12);
        }
    }

    /**
     * 已选择成员列表
     *
     * @return LiveData selected members
     */
    public LiveData<List<BaseSelectContactInfo>> getSelectedMembersListLiveData() {
        return mDataModel.getSelectedListLiveData();
    }

    /**
     * 获取team member
     *
     * @return Data
     */
    public LiveData<ListResult<List<BaseSelectContactInfo>>> getTeamListLiveData() {
        return mDataModel.getContactListLiveData();
    }

    public void searchAllData(final String pKey, final int pListenerCode, final SearchRequest pRequest) {

        // 关键字为空
        if (TextUtils.isEmpty(pKey)) {
            // An empty key clears the result list at once and posts a null single-item refresh,
            // and the empty-key path returns before the running search is disposed. It uses
            // setValue, so callers must be on the main thread.
            mDataModel.getTeamListLiveData().setValue(new ListResult<List<BaseSelectContactInfo>>
                    (null, ContactLoadResult.SUCCESS_NO_DATA, ""));
            getNotifySingleDataLiveData().setValue(null);
            return;
        }

        // Only the first page posts 11 here; the subscriber sets 12 again, so load-more pages
        // leave this state untouched.
        if (!pRequest.isLoadMore())
            getShowLoadingLiveData().postValue(11);

        // 判断上一次搜索是否结束
        if (mDisposable != null) {
            // 结束搜索
            mDisposable.dispose();
            mDisposable = null;
        }

        // The listener is looked up on the caller's thread, before the background work starts, and
        // the lambda then reads it.
        final SelectContactView tListener = SelectCallbackRegistry.getInstance().getViewListener(pListenerCode);

        mDisposable = Observable.<ListResult<List<BaseSelectContactInfo>>>create(pTempEmitter -> {

            // The emitter checks isDisposed between stages, so a search replaced by a newer call
            // stops at the next check instead of running every stage. Groups are searched on every
            // page when enabled, private contacts only on the first page, and the server team
            // search on each page.
            final String tKey = pKey.toLowerCase(Locale.ROOT);

            // 判断当前获取的取消状态
            if (pTempEmitter.isDisposed()) {
                pTempEmitter.onComplete();
                return;
            }

            final ArrayList<BaseSelectContactInfo> tAllList = new ArrayList<>();

            // 搜索 my group
            if (mParams.getIncludeGroups()) {

                searchMyGroups(pKey, tListener, tAllList);
            }

            // 判断当前获取的取消状态
            if (pTempEmitter.isDisposed()) {
                pTempEmitter.onComplete();
                return;
            }

            // 非加载更多时
            if (!pRequest.isLoadMore()) {
                // 搜索联系人
                tAllList.addAll(searchPrivateContact(tKey, tListener));
            }

            // 判断当前获取的取消状态
            if (pTempEmitter.isDisposed()) {
                pTempEmitter.onComplete();
                return;
            }

            // 搜索 top team
            searchAllTeam(pKey, tListener, tAllList, pRequest);

            // 判断当前获取的取消状态
            if (pTempEmitter.isDisposed()) {
                pTempEmitter.onComplete();
                return;
            }

            // The highlight uses the original key, not the lower-cased one.
            ContactListUtils.highlightMatches(tAllList, pKey);

            // 判断当前获取的取消状态
            if (pTempEmitter.isDisposed()) {
                pTempEmitter.onComplete();
                return;
            }

            // The request is attached to the result so the observer can tell a first page from a
            // load-more page; an empty list maps to SUCCESS_NO_DATA.
            pTempEmitter.onNext(new ListResult<>(tAllList,
                    tAllList.size() == 0 ? ContactLoadResult.SUCCESS_NO_DATA : ContactLoadResult.SUCCESS_HAS_DATA,
                    "", pRequest));

            pTempEmitter.onComplete();

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pFinalResult -> {
                    // Runs on the main thread through observeOn, so setValue is allowed here.
                    mDataModel.getTeamListLiveData().setValue(pFinalResult);
                    if (!pRequest.isLoadMore())
                        getShowLoadingLiveData().setValue(12);
                });
    }

    /**
     * 结束本次搜索
     */
    public void stopSearching() {
        if (mDisposable != null) {
            // 结束搜索
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    /**
     * 获取当前选择最大值
     *
     * @return 选择最大值
     */
    public int getMaxCount() {
        // Example: with 20 total members the limit is 20; after changeMaxCount(true), or with a
        // total of 0, it is 500.
        if (mDefaultMax) {
            return 500;
        }
        // A nonzero member total is the limit, else 500.
        return mParams.getTotalMembers() != 0 ?
                        mParams.getTotalMembers() :
                        500;
    }

    /**
     * 完成选择
     */
    public void onFinalDataCallback() {
        mDataModel.dispatchCallbackAsync(mParams.getCallbackKey());
    }

    /**
     * 清理已选择数据
     */
    public void clearSelectedData() {
        mDataModel.refreshSelectionIfNeeded();
    }

    /**
     * 初始化相关配置
     *
     * @param pData         选择参数
     * @param pListenerCode CallbackListener
     */
    public void initSetting(SelectContactsParams pData, int pListenerCode) {
        mParams = pData;
        mListenerCode = pListenerCode;
    }

    /**
     * Recomputes the full state at once, so switching to the 500 limit can move the state from 2
     * back to 1.
     */
    public void changeMaxCount(boolean pIsUnLimit) {
        mDefaultMax = pIsUnLimit;
        updateFullState();
    }

    /**
     * 获取当前选择总数
     *
     * @return 选择数量
     */
    public int getCurrentSelectedCount() {
        return mDataModel.getTotalCount();
    }

    /**
     * 获取当前选择总数(包括已存在的成员)
     *
     * @return 选择数量
     */
    public int getSelectedCountWithExist() {
        // Includes members who existed before this screen opened. For instance, 3 picked plus 5
        // existing gives 8, and with a limit of 8 updateFullState sets state 2.
        return mDataModel.getTotalCount() + mParams.getExistedMembers();
    }

    /**
     * 处理item选中
     *
     * @param pData 当前选中数据
     */
    public void dealSelectedMemberData(BaseSelectContactInfo pData,
                                       boolean pIsSelected, boolean pLastData) {

        // A deselected item gets the current full state as its parent state before the data model
        // removes it, so it returns to the list looking selectable or blocked to match the current
        // limit.
        if (!pIsSelected) {
            ContactListUtils.applyParentState(pData, mCurrentFullState);
        }

        mDataModel.selectContact(pData, pIsSelected, pLastData);
    }

    /**
     * 根据设置状态设置部门选择状态
     *
     * @param pCurrentDatas 当前列表数据
     * @param pListType     当前状态
     */
    public void updateDataFullState(final List<BaseSelectContactInfo> pCurrentDatas,
                                    final int pListType, final boolean pSearching) {
        // Below 100 items, states are applied on the caller's thread and a null refresh is set at
        // once. From 100 items up, a copy of the list is processed on the executor, with 11 and 12
        // posted around the work and a null refresh posted in between. Copying the list keeps the
        // loop safe from structural changes to the caller's list, but the items themselves are
        // shared.
        if (pCurrentDatas.size() < 100) {
            setDataSelectState(pCurrentDatas, pListType);
            if (pSearching) {
                getNotifySearchSingleDataLiveData().setValue(null);
            } else {
                getNotifySingleDataLiveData().setValue(null);
            }
            return;
        }

        final List<BaseSelectContactInfo> tList = new ArrayList<>(pCurrentDatas);
        TaskExecutor.getInstance().execute(() -> {
            getShowLoadingLiveData().postValue(11);
            setDataSelectState(tList, pListType);

            if (pSearching) {
                getNotifySearchSingleDataLiveData().postValue(null);
            } else {
                getNotifySingleDataLiveData().postValue(null);
            }
            getShowLoadingLiveData().postValue(12);
        });
    }

    /**
     * 根据当前数据与已选择判断状态，设置列表状态
     *
     * @param pCurrentSelectedData 当前数据
     * @param pState               状态
     */
    private void setDataSelectState(List<BaseSelectContactInfo> pCurrentSelectedData, int pState) {
        for (int tIndex = 0; tIndex < pCurrentSelectedData.size(); tIndex++) {
            BaseSelectContactInfo tTempData = pCurrentSelectedData.get(tIndex);
            // Only conversation items and items that ContactListUtils accepts as contacts receive
            // the state; other rows are left untouched.
            if (ContactListItemType.Conversation.equals(tTempData.getContactType()) ||
                    ContactListUtils.isContactType(tTempData)) {
                ContactListUtils.applyParentState(tTempData, pState);
            }
        }
    }

    /**
     * 初始化界面相关数据
     */
    public void initData(Fragment pFragment, final String pReqCode) {

        // Does nothing until initSetting has supplied the parameters.
        if (mParams == null)
            return;

        mOrgCode = mParams.getOrgCode();
        mOrgName = mParams.getOrgName();


        // 层级显示名称
        String tShowName = ResourceUtils.getStringRes(R.string.beem_contact_contacts);

        // private 组织显示名称
        String tPrivate = ResourceUtils.getStringRes(R.string.beem_contact_kit_contact_private);

        // 判断当前是否是新增广播
        if (ArgKeys.NEW_BROADCAST.equals(pReqCode)) {
            tShowName = ResourceUtils.getStringRes(R.string.beem_contact_new_broadcast_list);
            tPrivate = ResourceUtils.getStringRes(R.string.beem_contact_kit_contact_private_new);
        }

        // 判断当前是否只查询单个团队
        if (!mParams.getIncludeDepartments() &&
                mOrgCode != null && mOrgCode.length == 1 &&
                !TextUtils.isEmpty(mOrgCode[0])) {

            // 判断当前是否是私有组织
            if ("RAUC9MVR".equals(mOrgCode[0])) {
                // For that org code, the display name is replaced with the private label, whether
                // it was missing or present.
                if (mOrgName == null || mOrgName.length == 0) {
                    mOrgName = new String[]{tPrivate};
                } else {
                    mOrgName[0] = tPrivate;
                }
            }

            // 已有团队名称，直接设置展示界面
            if (mOrgName != null && mOrgName.length != 0 && !TextUtils.isEmpty(mOrgName[0])) {

                // When a name is known, the hierarchy root is added with tShowName, which uses the
                // broadcast wording for NEW_BROADCAST, and the team page is opened right away.
                mDataModel.addHierarchy("orgCode", tShowName, true);

                setUploadTeamContactFragment(mOrgCode[0], mOrgName[0]);
                return;
            }

            // 获取团队name
            mOrgName = new String[]{"team"};

            if (WorkDatabaseManager.getInstance().getOrgInfoDao() != null) {
                // The org lookup runs on the executor; setUploadTeamContactFragment uses
                // postValue, so it can be called from this thread. This path, like the one without
                // a DAO, adds the hierarchy with the plain contacts label.
                TaskExecutor.getInstance().execute(() -> {

                    final OrgInfoEntity tOrgInfoEntity = WorkDatabaseManager.getInstance()
                            .getOrgInfoDao().getOrgByCode(mOrgCode[0]);

                    if (tOrgInfoEntity != null && !TextUtils.isEmpty(tOrgInfoEntity.getOrgName())) {
                        mOrgName[0] = tOrgInfoEntity.getOrgName();
                    }

                    mDataModel.addHierarchy("orgCode",
                            ResourceUtils.getStringRes(R.string.beem_contact_contacts), true);

                    setUploadTeamContactFragment(mOrgCode[0], mOrgName[0]);

                });
                return;
            }

            mDataModel.addHierarchy("orgCode",
                    ResourceUtils.getStringRes(R.string.beem_contact_contacts), true);
            setUploadTeamContactFragment(mOrgCode[0], mOrgName[0]);
            return;
        }

        // With message parameters, the orgs-aware loader also gets the user list, the show-all and
        // multi-select flags and a title; otherwise the basic loader is used.
        final MessageParams params = mParams.getMessageParams();

        if (params == null) {
            mDataModel.loadContacts(pFragment, mParams.getIncludePrivateContacts(),
                    mParams.getIncludeGroups(), true, mParams.getOrgCode(),
                    mParams.getExcludeOrgCode(), mParams.getFrom());
        } else {
            mDataModel.loadContactsWithOrgs(
                    pFragment, mParams.getIncludePrivateContacts(),
                    mParams.getIncludeGroups(), true, mParams.getOrgCode(),
                    mParams.getExcludeOrgCode(), params.getIncludeUsers(),
                    params.isShowAllContacts(), params.isMultiSelect(),
                    params.getTitle(), mParams.getFrom());
        }
    }

    /**
     * 获取Hierarchy
     *
     * @return Hierarchy Data
     */
    public List<ContactHierarchyEntity> getHierarchyData() {
        return mDataModel.getHierarchy();
    }

    /**
     * 获取群聊信息
     *
     * @param pData 数据
     */
    public LiveData<List<GroupEntity>> requireGroupInfos(List<BaseSelectContactInfo> pData) {

        // Returns a LiveData holding null for empty input, matching getGroupInfoList when no DAO
        // is available.
        if (pData == null || pData.isEmpty())
            return new MutableLiveData<>(null);

        final List<String> tGroupIdList = new ArrayList<>();

        for (BaseSelectContactInfo tContactInfo : pData) {

            if (tContactInfo instanceof ConversationInfo) {

                final ConversationInfo tConversationInfo = (ConversationInfo) tContactInfo;

                // Only conversations of type 3 are looked up; their target ids become the group
                // ids of the DAO query, and filterContactInfos can use the resulting entities.
                if (tConversationInfo.getConversationType() == 3) {
                    tGroupIdList.add(tConversationInfo.getTargetId());
                }
            }
        }

        return getGroupInfoList(tGroupIdList.toArray(new String[0]));
    }

    /**
     * 保存已选择的成员到缓存并清理
     */
    public void saveAndClearSelectedData() {
        // The snapshot is taken first, so it records the selection as it stands before the
        // following call; restoreSavedData later replays it.
        mDataModel.snapshotSelected();
        mDataModel.refreshSelectionIfNeeded();
    }

    /**
     * 恢复已选择的成员
     */
    public void restoreSavedData() {

        // Each saved item is reselected on the executor; only the final item passes true as the
        // last-data flag, so the data model can tell when the batch ends. An empty or null
        // snapshot does nothing.
        final List<BaseSelectContactInfo> tSelectedList = mDataModel.getLastSelected();

        if (tSelectedList != null && tSelectedList.size() != 0) {
            TaskExecutor.getInstance().execute(() -> {
                final int tSize = tSelectedList.size();
                for (int tIndex = 0; tIndex < tSize; tIndex++) {
                    dealSelectedMemberData(tSelectedList.get(tIndex), true, tIndex == tSize - 1);
                }
            });
        }
    }

    /**
     * 处理选择单个成员请求
     *
     * @param pItem 当前选择数据
     */
    public void dealSingleChoice(BaseSelectContactInfo pItem) {

        // A single choice goes straight to the callback LiveData as a one-item list and skips the
        // selected-list bookkeeping; setValue requires the main thread.
        final ArrayList<BaseSelectContactInfo> tList = new ArrayList<>(1);

        tList.add(pItem);

        mDataModel.getCallbackLiveData().setValue(new CallbackData(tList));
    }

    /**
     * 处理Contact点击请求
     *
     * @param pItem 当前选择数据
     */
    public void dealHeaderItemClickData(BaseSelectContactInfo pItem) {
        final ArrayList<BaseSelectContactInfo> tList = new ArrayList<>(2);

        tList.add(pItem);

        mDataModel.getCallbackLiveData().setValue(new CallbackData(tList));
    }

    /**
     * 移除选择
     *
     * @param pData          被选择成员
     * @param pSearchingData 搜索界面列表
     */
    public void cancelSelectMember(BaseSelectContactInfo pData, List<BaseSelectContactInfo> pSearchingData) {
        // A removed conversation is sent as-is to the search single-item channel; any other type
        // has all its matching search rows updated through refreshCurrentSearchListData.
        if (ContactListItemType.Conversation.equals(pData.getContactType())) {
            getNotifySearchSingleDataLiveData().setValue(pData);
            return;
        }
        refreshCurrentSearchListData(pSearchingData, pData, false);
    }

    /**
     * 刷新选择状态(更新第一条匹配数据)
     *
     * @param pAnchor       当前界面所有数据
     * @param pSingleData   单个数据
     * @param pSelectedType 当前状态
     */
    public void refreshCurrentListData(List<BaseSelectContactInfo> pAnchor,
                                       BaseSelectContactInfo pSingleData, boolean pSelectedType) {

        // Only the first item whose getKey equals the given item's getUniqueKey is marked with
        // group position 1 or 0 and redrawn. tData is reset to null after each miss, so a null
        // after the loop means there was no match and nothing is emitted.
        if (pAnchor == null || pAnchor.size() == 0)
            return;

        BaseSelectContactInfo tData = null;

        // 查询选择同一条成员数据，并修改状态
        for (int tIndex = 0; tIndex < pAnchor.size(); tIndex++) {
            tData = pAnchor.get(tIndex);
            if (TextUtils.equals(tData.getKey(), pSingleData.getUniqueKey())) {
                tData.setGroupPosition(pSelectedType ? 1 : 0);
                break;
            }
            tData = null;
        }

        // 查询到相关数据，刷新当前界面
        if (tData != null) {
            getNotifySingleDataLiveData().setValue(tData);
        }
    }

    /**
     * 刷新搜索界面选择状态(更新所有同名状态)
     *
     * @param pAnchor       当前界面所有数据
     * @param pSingleData   单个数据
     * @param pSelectedType 当前状态
     */
    public void refreshCurrentSearchListData(final List<BaseSelectContactInfo> pAnchor,
                                             final BaseSelectContactInfo pSingleData, final boolean pSelectedType) {

        if (pAnchor == null || pAnchor.size() == 0) {
            return;
        }

        // 11 is set on the caller's thread and 12 is posted from the worker after the scan,
        // including when nothing matched.
        getShowLoadingLiveData().setValue(11);

        final String tKey = pSingleData.getKey();

        TaskExecutor.getInstance().execute(() -> {

            // 查询选择同一条成员数据，并修改状态
            BaseSelectContactInfo tData;

            int tStartIndex = -1, tEndIndex = -1;

            // Every row with the same key has its selection state set, and the first and last
            // matching indexes are kept. For example, matches at 3 and 7 produce the range {3, 7},
            // which also redraws rows 4 to 6; a single match at 5 redraws only that row.
            for (int tIndex = 0; tIndex < pAnchor.size(); tIndex++) {

                tData = pAnchor.get(tIndex);

                if (tData == null || !TextUtils.equals(tData.getKey(), tKey)) {
                    continue;
                }

                if (tStartIndex == -1)
                    tStartIndex = tIndex;

                ContactListUtils.setSelectedState(tData, pSelectedType);

                tEndIndex = tIndex;
            }

            getShowLoadingLiveData().postValue(12);

            if (tStartIndex == -1)
                return;

            if (tStartIndex == tEndIndex) {
                getNotifySearchSingleDataLiveData().postValue(pAnchor.get(tStartIndex));
                return;
            }

            getSearchListNotifyData().postValue(new int[]{tStartIndex, tEndIndex});
        });
    }

    /**
     * Refresh single item
     *
     * @param pUpdateData Update data
     * @param pIsSelected Last state
     * @param pAdapter    adapter
     */
    public void refreshDataInList(BaseSelectContactInfo pUpdateData, boolean pIsSelected,
                                  RecyclerView.Adapter<BaseViewHolder<BaseSelectContactInfo>> pAdapter) {

        if (pUpdateData == null)
            return;

        // Group position 1 marks selected and 0 unselected. The item's section index is used as
        // the adapter position, and the boolean is passed as a payload for a partial bind.
        pUpdateData.setGroupPosition(pIsSelected ? 1 : 0);

        if (pAdapter == null)
            return;

        pAdapter.notifyItemChanged(pUpdateData.getSectionIndex(), pIsSelected);
    }

    /**
     * Refresh single item
     *
     * @param pUpdateData Update data
     * @param pIsSelected Last state
     */
    public void refreshTeamData(BaseSelectContactInfo pUpdateData, boolean pIsSelected, int pFragmentIndex) {

        pUpdateData.setGroupPosition(pIsSelected ? 1 : 0);

        // The page listener is looked up by fragment index; if none is registered, only the item's
        // state changes.
        final SelectPageListener tListener = SelectCallbackRegistry.getInstance().getPageListener(pFragmentIndex);
        if (tListener == null)
            return;

        tListener.onItemChanged(pUpdateData, pUpdateData.getSectionIndex());
    }

    /**
     * 处理点击组织部门
     *
     * @param pOrgData team data
     */
    public void dealTeamClickData(BaseSelectContactInfo pOrgData) {

        if (pOrgData == null)
            return;

        // 判断当前是否是team查询
        if (ContactListItemType.TeamList.equals(pOrgData.getContactType())) {
            if (!TextUtils.isEmpty(pOrgData.getOrgCode()) && !TextUtils.isEmpty(pOrgData.getDisplayName())) {
                setUploadTeamContactFragment(pOrgData.getOrgCode(), pOrgData.getDisplayName());
            } else {
                Logger.get().e(TAG, "OrgCode or ShowName is null!!!");
            }
        }
    }

    /**
     * 过滤协议联系人
     */
    public List<BaseSelectContactInfo> filterProtectContact(List<BaseSelectContactInfo> pData, String pChooseAllReturn) {

        // Removes in place conversation, private and team items whose org code differs from
        // pChooseAllReturn, and keeps items of other types. Null or empty input is returned
        // unchanged.
        if (pData == null || pData.isEmpty())
            return pData;

        final ListIterator<BaseSelectContactInfo> tContactInfoIterator = pData.listIterator();

        while (tContactInfoIterator.hasNext()) {

            final BaseSelectContactInfo tTempData = tContactInfoIterator.next();

            if ((tTempData instanceof ConversationInfo || tTempData instanceof PrivateContactInfo ||
                    tTempData instanceof TeamContactInfo) &&
                    !tTempData.getOrgCode().equals(pChooseAllReturn)) {
                tContactInfoIterator.remove();
            }
        }

        return pData;
    }

    /**
     * 设置上传监听数据()
     *
     * @param pOrgCode Team Org Code
     * @param pOrgName Team Org Name
     */
    private void setUploadTeamContactFragment(String pOrgCode, String pOrgName) {
        // An empty code or name posts nothing. postValue lets both the main thread and initData's
        // executor task call this.
        if (TextUtils.isEmpty(pOrgCode) || TextUtils.isEmpty(pOrgName)) {
            return;
        }
        getUploadTeamContactFragmentLiveData().postValue(new String[]{pOrgCode, pOrgName});
    }

    /**
     * 实时监听获取成员上传内容
     *
     * @return Uploading
     */
    public MediatorLiveData<String[]> getUploadTeamContactFragmentLiveData() {
        if (mUploadTeamContactFragmentLiveData == null)
            mUploadTeamContactFragmentLiveData = new MediatorLiveData<>();
        return mUploadTeamContactFragmentLiveData;
    }

    /**
     * 获取所有成员信息
     *
     * @param pBaseData conversation data
     * @param pSelected selected state
     */
    public void initConversationsAllMembers(BaseSelectContactInfo pBaseData, boolean pSelected) {

        // 判断当前是否conversation
        if (!(pBaseData instanceof ConversationInfo)) {
            return;
        }

        // 显示Loading
        mDataModel.getStateLiveData().setValue(11);

        TaskExecutor.getInstance().execute(() -> {
            final ConversationInfo tInfo = (ConversationInfo) pBaseData;

            // 拉取所有群全部人员数据后调起下一步
            ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().queryGroupMembers(tInfo.getTargetId(),
                    tInfo.getOrgCode(), new ContactLoadCallback() {
                        @Override
                        public void onError(String pMessage) {

                            getConversationsAllMembersLiveData().postValue(new ListResult<>(pBaseData,
                                    ContactLoadResult.ERROR, pMessage, pSelected));
                        }

                        @Override
                        public void onSuccess(List<BaseSelectContactInfo> pResult) {
                            filterGroupsMembers(pResult, pBaseData, pSelected);
                        }
                    }, true);
        });
    }

    /**
     * 获取被选择状态
     *
     * @return 选择状态
     */
    public boolean isMemberSelected(BaseSelectContactInfo pData) {
        return mDataModel.updateContact(pData);
    }

    /**
     * 获取当前选择状态
     *
     * @return 选择状态
     */
    public int getFullState() {
        return mCurrentFullState;
    }

    /**
     * 更新当前满员数据
     */
    private void updateFullState() {
        // State 2 is set whenever the count reaches the limit. A lower count changes 2 into 1, and
        // 1 stays 1, but 0 stays 0, so 1 appears only after the limit was reached once. Example
        // with a limit of 10: 10 selected gives 2, dropping to 9 gives 1.
        if (getSelectedCountWithExist() >= getMaxCount()) {
            mCurrentFullState = 2;
        } else if (mCurrentFullState != 0) {
            mCurrentFullState = 1;
        }

        // Publishing only on change means repeated selections under the limit emit nothing;
        // setValue makes this main-thread only, including calls that come through changeMaxCount.
        if (mLastFullState != mCurrentFullState)
            getObserveFullSateLiveData().setValue(mCurrentFullState);
        mLastFullState = mCurrentFullState;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // The data model's selection is cleared and any running search is disposed when the view
        // model's owner is destroyed.
        mDataModel.clearSelectedContacts();
        if (mDisposable != null)
            mDisposable.dispose();
    }
}
