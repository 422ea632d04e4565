/*
 * Backs a contact picker that builds a voice or video call. It picks a loading path from the call
 * scene (main page, group chat or a running call) and feeds team lists, private contacts, group
 * members and recent chats into LiveData for the view. Selection is kept in a ContactDataModel,
 * and the chosen members leave as a CallResult. initParams must run before initData, because every
 * path reads mVoipParams and mParams. Once getObserveFullSateLiveData has been requested, changes
 * to the selected list drive updateFullState, and the resulting full state (0, 1, 2) limits
 * further selection. Search runs on an RxJava io thread and is cancelled by a newer search or by
 * onCleared.
 */
package com.qualatec.contact.kit.selectcontact.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import account.AccountManager2;

import app.call2.CallData;
import app.call2.CallResult;
import app.call2.PermissionHandler;

import voip.CallMediaType2;
import voip.CallScene;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contact.kit.R;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.protocol.contacts.interf.ISearchNetWorkCallBack;
import com.qualatec.protocol.contacts.model.SearchResponse;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.ConversationInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;
import com.qualatec.widget.selectcontact.model.TeamContactInfo;
import com.qualatec.widget.selectcontact.model.WithContentInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;
import com.qualatec.widget.selectcontact.params.call.VoipParams;

import app.contacts2.ContactListItemType;
import app.contacts2.ContactLoadResult;
import app.contacts2.SelectableState;

import app.contact.ui.ContactManagerServiceImpl;

import contact.select.ContactDataModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import contactprovider.ContactLoadCallback;

import result.ListResult;

import search.LoadMoreInfo;
import search.LoadMoreState;
import search.SearchRequest;

import app.selectcontact.ContactListUtils;

import util.ResourceUtils;
import app.util5.TaskExecutor;

public class ContactCallModel extends AndroidViewModel {

    private static final String TAG = "ContactCallModel";
    /**
     * Set only by initParams. It supplies the call scene, call type, group id, the already-joined
     * list, the included users and the member limit used by getMaxCount.
     */
    private VoipParams mVoipParams;
    private SelectContactsParams mParams;
    /**
     * Copied into every CallData built here. On the main page it is the inverse of the
     * "newGroupCall" extra.
     */
    private boolean mIsSingleCall;
    private final ContactDataModel mDataModel;
    private ConcurrentHashMap<String, BaseSelectContactInfo> mCarryDataCache; // Only used for showing the members of joined group chat cache.
    /**
     * Filled only on the running-call path with a group id, keyed by user id. Every reader treats
     * null as "nobody joined yet".
     */
    private ConcurrentHashMap<String, BaseSelectContactInfo> mAlreadySelectedMap;
    /**
     * User ids that are selected and also present in the carry cache. Its size is compared with
     * the cache size to derive the select-all state.
     */
    private HashSet<String> mCurrentPageSelectSet;
    /**
     * Set by isGroupChatIncludeMe. When true, the running-call path shows group members with a
     * trailing select-all item instead of the private-contacts entry.
     */
    private volatile boolean mShowGroupChatMembers = false;   // Distinguish Contacts and generate group chat members;
    /**
     * When true the page already lists the contact book, so searchAllData skips
     * searchPrivateContact.
     */
    private boolean mCurrentDataIsPrivateContacts;
    private MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> mFinalTeamListLiveData;
    private MediatorLiveData<CallResult<CallData>> mResultLiveData;
    /**
     * Cleared while selectAllData runs so updateFullState does not publish intermediate full
     * states. It is set back to true once the batch ends.
     */
    private boolean mRefreshFullSate = true;
    private MediatorLiveData<Integer> mObserveFullSateLiveData;
    private int mCurrentFullState;  // 0: Not Full 1: Released from full 2: Full
    /**
     * Last state seen by updateFullState. A new state is published only when it differs from this
     * one.
     */
    private int mLastFullState;
    /**
     * Number of people already in the call. getSelectedCount adds it so the member limit applies
     * to the whole call, not only to new picks.
     */
    private int mAlreadyJoinedCount = 0;
    /**
     * Cached index of the select-all item, -1 until getSelectAllPosition finds it. After that,
     * later calls reuse it without searching again.
     */
    private int mSelectAllPosition = -1;
    private boolean mNewGroupCall = false;
    private MediatorLiveData<BaseSelectContactInfo> mNotifySingleDataLiveData;
    private MediatorLiveData<BaseSelectContactInfo> mNotifySearchSingleDataLiveData;
    private MediatorLiveData<int[]> mSearchListNotifyData;
    private MediatorLiveData<String> mTitleChangeLiveData;
    private MediatorLiveData<String[]> mUploadTeamContactFragmentLiveData;
    private MediatorLiveData<Integer> mScrollToPositionLiveData;
    private Disposable mSearchDisposable;
    /**
     * 0 when every carried member is selected, -1 otherwise. setSelectAllState posts to its
     * LiveData only when this value changes.
     */
    private volatile int mLastSelectAllState;
    private MediatorLiveData<Boolean> mSelectAllStateLiveData;

    /**
     * The ContactDataModel owns most list LiveData (contacts, users, chats, selected list, loading
     * state), which the getters below expose.
     */
    public ContactCallModel(@NonNull Application application) {
        super(application);
        mDataModel = new ContactDataModel();
    }

    /**
     * Must be called before initData, getMaxCount or any call builder, all of which dereference
     * mVoipParams or mParams.
     */
    public void initParams(SelectContactsParams params) {
        mParams = params;
        mVoipParams = mParams.getVoipParams();
    }

    /**
     * Reruns the whole scene-specific loading path with a fresh fragment and bundle.
     */
    public void reloadData(Fragment fragment, Bundle bundle) {
        initData(fragment, bundle);
    }

    /**
     * Dispatches on the call scene in mVoipParams. A scene other than these three loads nothing.
     */
    public void initData(Fragment fragment, Bundle bundle) {
        if (CallScene.MainPage.equals(mVoipParams.getCallFrom())) {
            initDataFromMainPage(fragment, bundle);
        } else if (CallScene.GroupChat.equals(mVoipParams.getCallFrom())) {
            initDataFromGroupChat(bundle);
        } else if (CallScene.Calling.equals(mVoipParams.getCallFrom())) {
            initDataFromCalling(fragment);
        }
    }

    /**
     * Initializes the data when opened from the main page.
     * <p>
     * A new group call loads the team data first and the private contacts after it;
     * otherwise the team contact page of the given organization is shown.
     *
     * @param fragment the fragment
     * @param bundle   the bundle
     */
    private void initDataFromMainPage(Fragment fragment, Bundle bundle) {
        getShowLoadingLiveData().setValue(10);
        // A missing extra defaults to false, so the page then acts as a single-call picker.
        mNewGroupCall = bundle.getBoolean("newGroupCall", false);
        setSingleCall(!mNewGroupCall);
        if (mNewGroupCall) {
            getTitleChangeLiveData().setValue(ResourceUtils.getStringRes(R.string.beem_contact_kit_new_group_call));
            // The new-group-call page lists the contact book itself, so search will not query it
            // again.
            mCurrentDataIsPrivateContacts = true;
            // The comparison with 2 is passed to loadContacts and also picks which label
            // addPrivateContactItem puts on the appended entry.
            final int mode = AccountManager2.getInstance().getCurrentUser().getUserChatMode();
            mDataModel.loadContacts(fragment, (mode == 2), false, true, mParams.getOrgCode(), mParams.getExcludeOrgCode(), mParams.getFrom());
            // Takes only the first team-list emission and removes the source right away, so later
            // emissions do not replace the list with the appended entry. Contacts are then
            // observed, and the loading state becomes 12 on the first private-list emission.
            getFinalTeamListLiveData().addSource(mDataModel.getContactListLiveData(), result -> {
                getFinalTeamListLiveData().removeSource(mDataModel.getContactListLiveData());
                ListResult<List<BaseSelectContactInfo>> temp = addPrivateContactItem(result, mode == 2);
                getFinalTeamListLiveData().setValue(temp);
                mDataModel.observeContacts(fragment, true);
                getShowLoadingLiveData().addSource(getPrivateContactsListLiveData(), listResult1 -> {
                    getShowLoadingLiveData().removeSource(getPrivateContactsListLiveData());
                    getShowLoadingLiveData().setValue(12);
                });
            });
        } else {
            getTitleChangeLiveData().setValue(ResourceUtils.getStringRes(R.string.beem_contact_kit_new_call));
            String structureName = bundle.getString("orgName", "");
            String orgCode = bundle.getString("orgCode", "");
            // Seeds the hierarchy with a root entry labelled with the contacts string before the
            // team page is opened.
            mDataModel.addHierarchy("orgCode", ResourceUtils.getStringRes(R.string.beem_contact_contacts), true);
            setUploadTeamContactFragment(orgCode, structureName);
            getShowLoadingLiveData().setValue(12);
        }
    }

    /**
     * Initializes the data when opened from a group chat.
     * <p>
     * The passed-in members are selected and the team contact page is shown.
     *
     * @param bundle the bundle
     */
    private void initDataFromGroupChat(Bundle bundle) {
        getTitleChangeLiveData().setValue(ResourceUtils.getStringRes(R.string.beem_contact_kit_new_group_call));
        String structureName = bundle.getString("orgName", "");
        String orgCode = bundle.getString("orgCode", "");
        mDataModel.addHierarchy("orgCode", ResourceUtils.getStringRes(R.string.beem_contact_contacts), true);
        // Members handed over from the group chat start out selected. finish is true only for the
        // last one, so a batch of N members reaches selectContact with finish set exactly once.
        ArrayList<BaseSelectContactInfo> memberList = bundle.getParcelableArrayList("selectedList");
        if (memberList != null && memberList.size() > 0) {
            int size = memberList.size();
            for (int i = 0; i < size; i++) {
                BaseSelectContactInfo info = memberList.get(i);
                boolean isLastItem = i == size - 1;
                dealSelectedMemberData(info, true, isLastItem);
            }
        }
        setUploadTeamContactFragment(orgCode, structureName);
        getShowLoadingLiveData().setValue(12);
    }

    /**
     * Uses postValue, so callers on any thread may use it. An empty org code or name posts nothing
     * and no team page opens.
     */
    private void setUploadTeamContactFragment(String orgCode, String structureName) {
        if (!TextUtils.isEmpty(orgCode) && !TextUtils.isEmpty(structureName))
            getUploadTeamContactFragmentLiveData().postValue(new String[]{orgCode, structureName});
    }

    /**
     * Initializes the data when adding people to a running call.
     * <p>
     * Without a group the team data and the recent chats are loaded;
     * with a group its members are loaded first.
     *
     * @param fragment the fragment
     */
    private void initDataFromCalling(Fragment fragment) {
        getShowLoadingLiveData().setValue(10);
        getTitleChangeLiveData().setValue(ResourceUtils.getStringRes(R.string.beem_contact_kit_add_people));
        // Already-joined participants are counted before updateFullState, so a call that is
        // already at its limit starts in the full state (2).
        if (mVoipParams.getAlreadySelectedList() != null)
            mAlreadyJoinedCount = mVoipParams.getAlreadySelectedList().size();
        updateFullState();
        // With no group id, the team list is taken once and the recent chats are loaded after it.
        // Search still includes the contact book because mCurrentDataIsPrivateContacts is false.
        if (TextUtils.isEmpty(mVoipParams.getGroupId())) {
            final int myChatMode = AccountManager2.getInstance().getCurrentUser().getUserChatMode();
            mCurrentDataIsPrivateContacts = false;
            mDataModel.loadContacts(fragment, (myChatMode == 2), true, true, mParams.getOrgCode(), mParams.getExcludeOrgCode(), mParams.getFrom());
            getFinalTeamListLiveData().addSource(mDataModel.getContactListLiveData(), teamListResult -> {
                getFinalTeamListLiveData().removeSource(mDataModel.getContactListLiveData());
                getFinalTeamListLiveData().setValue(teamListResult);
                getRecentChats();
            });
        } else {
            // Runs on a worker thread. Null entries in the joined list are skipped. Explicit
            // includeUsers are used directly; otherwise the UI provider queries the group, and on
            // error the next step receives null.
            TaskExecutor.getInstance().executeAsync(() -> {
                final List<BaseSelectContactInfo> alreadyJoinedList = mVoipParams.getAlreadySelectedList();
                if (alreadyJoinedList != null && alreadyJoinedList.size() > 0) {
                    int listSize = alreadyJoinedList.size();
                    mAlreadySelectedMap = new ConcurrentHashMap<>(listSize);
                    for (BaseSelectContactInfo alreadyJoinedMember : alreadyJoinedList) {
                        if (alreadyJoinedMember == null)
                            continue;
                        mAlreadySelectedMap.put(alreadyJoinedMember.getUserId(), alreadyJoinedMember);
                    }
                }
                final List<BaseSelectContactInfo> groupMembers = mVoipParams.getIncludeUsers();
                if (groupMembers == null) {
                    ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().queryGroupMembers(mVoipParams.getGroupId(), mVoipParams.getGroupOrgCode(), new ContactLoadCallback() {
                        @Override
                        public void onError(String errorMsg) {
                            getTeamAndPrivateContacts(fragment, null);
                        }

                        @Override
                        public void onSuccess(List<BaseSelectContactInfo> list) {
                            getTeamAndPrivateContacts(fragment, list);
                        }
                    }, false);
                    return;
                }
                getTeamAndPrivateContacts(fragment, groupMembers);
            });
        }
    }

    /**
     * Callers may be on the worker thread or inside a provider callback. The work is moved to the
     * main thread because MediatorLiveData.addSource and setValue must run there.
     */
    private void getTeamAndPrivateContacts(Fragment fragment, List<BaseSelectContactInfo> groupList) {
        if (TaskExecutor.getInstance().isMainThread()) {
            doGetTeamAndPrivateContacts(fragment, groupList);
            return;
        } else {
            TaskExecutor.getInstance().postToMainThread(() -> {
                doGetTeamAndPrivateContacts(fragment, groupList);
            });
        }
    }

    private void doGetTeamAndPrivateContacts(Fragment fragment, List<BaseSelectContactInfo> groupList) {
        // Must run first: it sets mShowGroupChatMembers, which decides
        // mCurrentDataIsPrivateContacts and the flag passed to loadContacts on the next lines.
        isGroupChatIncludeMe(groupList);
        final int myChatMode = AccountManager2.getInstance().getCurrentUser().getUserChatMode();
        mCurrentDataIsPrivateContacts = !mShowGroupChatMembers;
        mDataModel.loadContacts(fragment, (myChatMode == 2), mShowGroupChatMembers, true, mParams.getOrgCode(), mParams.getExcludeOrgCode(), mParams.getFrom());
        getFinalTeamListLiveData().addSource(mDataModel.getContactListLiveData(), result -> {
            getFinalTeamListLiveData().removeSource(mDataModel.getContactListLiveData());
            // Again only the first team-list emission is used before the source is removed.
            getContactsList(groupList, myChatMode, result, fragment);
        });
    }

    /**
     * Gets contacts list.
     * <p>
     * Shows the group members when the current user belongs to the group,
     * otherwise the private contacts.
     *
     * @param groupList the group list
     * @param myChatMode the current user's chat mode
     * @param result the team list result
     * @param fragment the fragment
     */
    private void getContactsList(List<BaseSelectContactInfo> groupList, int myChatMode, ListResult<List<BaseSelectContactInfo>> result, Fragment fragment) {
        // Three cases: the current user is not a member but a list exists, so the private-contacts
        // entry is added; the user is a member, so a select-all item is added; the list is null,
        // so nothing is added.
        if (!mShowGroupChatMembers && groupList != null) {
            result = addPrivateContactItem(result, myChatMode == 2);
        } else if (mShowGroupChatMembers) {
            result = addSelectAllItem(result);
        }
        // A null list (for example after a failed group query) publishes the team list as is and
        // an ERROR private list at once, without starting any contact processing.
        if (groupList == null) {
            getFinalTeamListLiveData().setValue(result);
            getPrivateContactsListLiveData().setValue(new ListResult<>(null, ContactLoadResult.ERROR, ""));
            return;
        }

        // Removing first avoids registering the same source twice if this path runs again. Unlike
        // the main-page path, this observer stays attached and sets 12 on every emission.
        getShowLoadingLiveData().removeSource(getPrivateContactsListLiveData());
        getShowLoadingLiveData().addSource(getPrivateContactsListLiveData(), listResult -> {
            getShowLoadingLiveData().setValue(12);
        });

        if (mShowGroupChatMembers) {
            final ListResult<List<BaseSelectContactInfo>> finalResult = result;
            TaskExecutor.getInstance().executeAsync(() -> {
                // Do not filter for multi-select, but set a clickable state
                String myId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
                // With no callback, every non-null member other than the current user is carried
                // for select-all.
                PermissionHandler callback = SelectContactsResult.getInstance().getCallback();
                // Makes sure mCarryDataCache exists (created under the lock) before the loop below
                // writes to the field directly.
                getCarryDataCache();
                ArrayList<BaseSelectContactInfo> result1 = new ArrayList<>(groupList.size());
                for (int i = 0; i < groupList.size(); i++) {
                    BaseSelectContactInfo item = groupList.get(i);
                    if (item == null) {
                        continue;
                    }
                    String userId = item.getUserId();
                    if (TextUtils.equals(myId, userId)) {
                        continue;
                    }
                    String orgCode = item.getOrgCode();
                    String deptId = item.getDepartmentId2();
                    if (callback != null) {
                        // A member not yet in the call is carried only if buildDialog returns
                        // CanSelect or CanNotSelectOfHad and shouldAllowCall, asked without an
                        // activity or prompt, agrees. Members already joined are always carried.
                        // Every member still goes into result1.
                        if (mAlreadySelectedMap == null || !mAlreadySelectedMap.containsKey(userId)) {
                            SelectableState state = callback.buildDialog(orgCode, deptId, userId);
                            if (SelectableState.CanSelect.equals(state) || SelectableState.CanNotSelectOfHad.equals(state)) {
                                boolean shouldAllowCall = callback.shouldAllowCall(null, false, orgCode, deptId, userId);
                                if (shouldAllowCall) {
                                    mCarryDataCache.put(userId, item);
                                }
                            }
                        } else {
                            mCarryDataCache.put(userId, item);
                        }
                    } else {
                        mCarryDataCache.put(userId, item);
                    }
                    result1.add(item);
                }
                // Applies the permission-based positions before the members are handed to the data
                // model.
                setDataSelectControlState(result1);
                // When every selectable group member has already joined, the trailing select-all item gets state 2
                if (mCarryDataCache.size() == mAlreadyJoinedCount || joinedIncludeCarryData(mCarryDataCache, mAlreadySelectedMap)) {
                    List<BaseSelectContactInfo> resultList = finalResult.getData();
                    if (resultList != null && resultList.size() > 0) {
                        BaseSelectContactInfo lastItem = resultList.get(resultList.size() - 1);
                        if (lastItem instanceof WithContentInfo)
                            lastItem.setGroupPosition(2);
                    }
                }
                // postValue is used because this runs on the worker thread. The members themselves
                // reach the view through processContacts.
                getFinalTeamListLiveData().postValue(finalResult);
                mDataModel.processContacts(result1, false, true, fragment, null, null);
            });
        } else {
            getFinalTeamListLiveData().setValue(result);
            getPrivateContactsAndSelectState(fragment);
        }
    }

    /**
     * A null contact-book list gives ERROR and an empty one gives SUCCESS_NO_DATA; both stop
     * observing. A non-empty list keeps the source attached, so each later update is converted
     * again off the main thread, with the current user left out.
     */
    private void getPrivateContactsAndSelectState(Fragment fragment) {
        final LiveData<List<ContactBookUserInfo>> source = mDataModel.getContactBook().getContactBookUsersLiveData();
        getPrivateContactsListLiveData().addSource(source, list -> {
            if (list == null) {
                getPrivateContactsListLiveData().removeSource(source);
                getPrivateContactsListLiveData().setValue(new ListResult<>(new ArrayList<>(0), ContactLoadResult.ERROR, ""));
                return;
            }

            if (list.size() == 0) {
                getPrivateContactsListLiveData().removeSource(source);
                getPrivateContactsListLiveData().setValue(new ListResult<>(new ArrayList<>(0), ContactLoadResult.SUCCESS_NO_DATA, ""));
                return;
            }

            TaskExecutor.getInstance().executeAsync(() -> {
                String myId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
                ArrayList<BaseSelectContactInfo> result1 = new ArrayList<>(list.size());
                for (int i = 0; i < list.size(); i++) {
                    ContactBookUserInfo item = list.get(i);
                    if (!TextUtils.equals(myId, item.getUserId())) {
                        PrivateContactInfo contactInfo = new PrivateContactInfo(item);
                        result1.add(contactInfo);
                    }
                }
                setDataSelectControlState(result1);
                mDataModel.processContacts(result1, false, true, fragment, null, null);
            });
        });
    }

    /**
     * Only TeamList items open a sub-page. An item missing its org code or display name is logged
     * and ignored.
     */
    public void dealTeamClickData(BaseSelectContactInfo data) {
        if (data == null)
            return;
        if (ContactListItemType.TeamList.equals(data.getContactType())) {
            if (TextUtils.isEmpty(data.getOrgCode()) || TextUtils.isEmpty(data.getDisplayName())) {
                Logger.get().e(TAG, "OrgCode or ShowName is null!!!");
                return;
            }
            setUploadTeamContactFragment(data.getOrgCode(), data.getDisplayName());
        }
    }

    /**
     * Applies the select state and the full state to a single item.
     *
     * @param info the info
     */
    private void setMemberSelectAndFullState(BaseSelectContactInfo info) {
        // CanSelect items become 1 when the data model reports them selected. Otherwise they
        // become 0, and when the full state is not 0 it is passed to applyParentState. DoNotShow
        // gives 3, which every search path drops.
        SelectableState selectableState = getSelectState(info);
        if (SelectableState.CanSelect.equals(selectableState)) {
            if (mDataModel.updateContact(info)) {
                info.setGroupPosition(1);
            } else {
                // Set the full state for the only data
                if (getFullState() == 0) {
                    info.setGroupPosition(0);
                } else {
                    info.setGroupPosition(0);
                    ContactListUtils.applyParentState(info, getFullState());
                }
            }
            return;
        }
        if (SelectableState.CanNotSelectOfHad.equals(selectableState)) {
            info.setGroupPosition(-1);
            //No selection
        } else if (SelectableState.CanNotSelect.equals(selectableState)) {
            info.setGroupPosition(2);
            //Selection restricted
        } else if (SelectableState.DoNotShow.equals(selectableState)) {
            info.setGroupPosition(3);
        }
    }

    /**
     * Bulk version used for freshly loaded lists. It does nothing when no callback is registered.
     * CanSelect gives 2 while full and 0 otherwise; DoNotShow and unknown states keep their
     * current position. It does not check whether an item is already selected.
     */
    public void setDataSelectControlState(List<BaseSelectContactInfo> result1) {
        PermissionHandler callback = SelectContactsResult.getInstance().getCallback();
        if (callback == null)
            return;
        int fullState = getFullState();
        boolean currentIsFullSate = fullState == 2;
        for (int i = 0; i < result1.size(); i++) {
            BaseSelectContactInfo item = result1.get(i);
            String orgCode = item.getOrgCode();
            String deptId = item.getDepartmentId2();
            SelectableState state = callback.buildDialog(orgCode, deptId, item.getUserId());
            if (SelectableState.CanSelect.equals(state)) {
                if (currentIsFullSate) {
                    item.setGroupPosition(2);
                } else {
                    item.setGroupPosition(0);
                }
            } else if (SelectableState.CanNotSelect.equals(state)) {
                item.setGroupPosition(2);
            } else if (SelectableState.CanNotSelectOfHad.equals(state)) {
                item.setGroupPosition(-1);
            }
        }
    }

    /**
     * For conversations of type 1, the target id is copied into the user id so that the permission
     * check and later user-id matching work on that id.
     */
    public void setRecentPrivateChatSelectControlState(List<BaseSelectContactInfo> list) {
        if (list == null)
            return;
        for (BaseSelectContactInfo info : list) {
            if (info instanceof ConversationInfo) {
                ConversationInfo conversationInfo = (ConversationInfo) info;
                if (conversationInfo.getConversationType() == 1) {
                    conversationInfo.setUserId(conversationInfo.getTargetId());
                    conversationInfo.setTargetId(conversationInfo.getTargetId());
                }
            }
        }
        setDataSelectControlState(list);
    }

    private SelectableState getSelectState(BaseSelectContactInfo info) {
        // With no permission callback, every item is treated as selectable.
        if (SelectContactsResult.getInstance().getCallback() == null) {
            return SelectableState.CanSelect;
        }
        String orgCode = info.getOrgCode();
        String deptId = info.getDepartmentId2();
        return SelectContactsResult.getInstance().getCallback().buildDialog(orgCode, deptId, info.getUserId());
    }

    /**
     * Appends a label entry at the end of the team list. When the result has no data, a new list
     * is wrapped with the same status and extra; otherwise the incoming list is changed in place.
     */
    private ListResult<List<BaseSelectContactInfo>> addPrivateContactItem(ListResult<List<BaseSelectContactInfo>> result, boolean isGroup) {
        List<BaseSelectContactInfo> list = result.getData();
        if (list == null) {
            list = new ArrayList<>();
            result = new ListResult<>(list, result.getStatus(), result.getExtra());
        }

        String show = isGroup ? ResourceUtils.getStringRes(R.string.beem_contact_kit_contact_private)
                : ResourceUtils.getStringRes(R.string.beem_contact_contacts);
        BaseSelectContactInfo contactInfo = new WithContentInfo(show);
        contactInfo.setOrgCode("RAUC9MVR");
        list.add(contactInfo);
        return result;
    }

    /**
     * The withContent flag is how getSelectAllPosition later finds this item. It starts at 2 when
     * the call is already full and at 0 otherwise.
     */
    private ListResult<List<BaseSelectContactInfo>> addSelectAllItem(ListResult<List<BaseSelectContactInfo>> result) {
        List<BaseSelectContactInfo> list = result.getData();
        if (list == null) {
            list = new ArrayList<>();
            result = new ListResult<>(list, result.getStatus(), result.getExtra());
        }

        String show = ResourceUtils.getStringRes(R.string.beem_contact_kit_group_partcipants);
        WithContentInfo contactInfo = new WithContentInfo(show);
        contactInfo.setWithContent(true);
        if (getFullState() != 2)
            contactInfo.setGroupPosition(0);
        else
            contactInfo.setGroupPosition(2);
        list.add(contactInfo);
        return result;
    }

    /**
     * Determines whether the current user is one of the group members
     *
     * @param info the data
     */
    private void isGroupChatIncludeMe(List<BaseSelectContactInfo> info) {
        // Reset first, so a null or empty list leaves the group-member view off. Any non-null
        // entry with the current user's id turns it on.
        mShowGroupChatMembers = false;
        if (info == null || info.size() == 0) {
            return;
        }
        String myUserId = AccountManager2.getInstance().getCurrentUser().getCurrentUserId();
        for (int i = 0; i < info.size(); i++) {
            BaseSelectContactInfo data = info.get(i);
            if (data == null) {
                continue;
            }
            if (TextUtils.equals(myUserId, data.getUserId())) {
                mShowGroupChatMembers = true;
            }
        }
    }

    /**
     * Determine whether additional data is included in the participant data
     *
     * @param after The participant of the current group
     * @param before The original participant added
     * @return boolean boolean.
     */
    private boolean joinedIncludeCarryData(Map<String, BaseSelectContactInfo> after, ConcurrentHashMap<String, BaseSelectContactInfo> before) {
        // True only when every carried user id is already in the joined map. Example: after {a,b}
        // with before {a,b,c} gives true; after {a,d} fails at d; after with 4 entries against
        // before with 3 fails without scanning.
        if (before == null || before.size() == 0) {
            return false;
        }
        if (after.size() > before.size()) {
            return false;
        } else {
            for (String key : after.keySet()) {
                if (!before.containsKey(key)) {
                    return false;
                }
            }
        }
        return true;
    }

    public LiveData<ListResult<List<BaseSelectContactInfo>>> getSearchResultLiveData() {
        return mDataModel.getSearchResultLiveData();
    }

    /**
     * Created lazily. Back and Confirm results are both delivered here.
     */
    public MediatorLiveData<CallResult<CallData>> getCallbackResult() {
        if (mResultLiveData == null) {
            mResultLiveData = new MediatorLiveData<>();
        }
        return mResultLiveData;
    }

    /**
     * Back action: the audio flag follows the configured call type, while startAudioCall and
     * startVideoCall fix it.
     */
    public void callbackSelectedMembers() {
        TaskExecutor.getInstance().executeAsync(() -> {
            List<BaseSelectContactInfo> list = mDataModel.getSelectedContacts();
            CallData data = new CallData();
            data.setAudio(CallMediaType2.Audio.equals(mVoipParams.getCallType()));
            data.setSingleCall(mIsSingleCall);
            data.setSelectedMembers(list);
            CallResult<CallData> result = new CallResult<>(data, CallResult.CallAction.Back);
            getCallbackResult().postValue(result);
        });
    }

    public List<BaseSelectContactInfo> getSelectedMembers() {
        return mDataModel.getSelectedContacts();
    }

    /**
     * Searches the current page, the private contacts and all teams
     *
     * @param name The name of the search
     * @param membersList The team staff list
     * @param request the search request
     */
    public void searchAllData(String name, List<BaseSelectContactInfo> membersList, SearchRequest request) {
        // An empty query clears the results with SUCCESS_NO_DATA and posts a null notification,
        // without starting a search.
        if (TextUtils.isEmpty(name)) {
            mDataModel.getSearchResultLiveData().setValue(new ListResult<>(null, ContactLoadResult.SUCCESS_NO_DATA, ""));
            getNotifySingleDataLiveData().setValue(null);
            return;
        }
        // The loading indicator is shown only for a fresh search; a load-more keeps the current
        // list on screen.
        if (!request.isLoadMore())
            getShowLoadingLiveData().postValue(11);
        // Disposing the previous search makes its emitter return at the next isDisposed check, so
        // its results never reach setValue.
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }
        mSearchDisposable = Observable.<ListResult<List<BaseSelectContactInfo>>>create(emitter -> {
            String lowerCaseSearchName = name.toLowerCase(Locale.ROOT);
            if (emitter.isDisposed()) {
                emitter.onComplete();
                return;
            }
            ArrayList<BaseSelectContactInfo> result = new ArrayList<>();
            // A fresh search takes page items first, then the contact book. Both share idTempSet,
            // so a user found on the page is not added again. Team results are not checked against
            // this set.
            if (!request.isLoadMore()) {
                if (emitter.isDisposed()) {
                    emitter.onComplete();
                    return;
                }
                HashSet<String> idTempSet = new HashSet<>();
                searchFromCurrentPageData(membersList, result, idTempSet, lowerCaseSearchName);
                if (emitter.isDisposed()) {
                    emitter.onComplete();
                    return;
                }
                if (!mCurrentDataIsPrivateContacts) {
                    searchPrivateContact(lowerCaseSearchName, result, idTempSet);
                }
            }

            if (emitter.isDisposed()) {
                emitter.onComplete();
                return;
            }
            // Runs for both fresh and load-more searches. It updates the request's LoadMoreInfo
            // for the next page.
            searchAllTeam(lowerCaseSearchName, result, request);
            if (emitter.isDisposed()) {
                emitter.onComplete();
                return;
            }
            // Matching uses the lower-cased query, but highlighting gets the query as typed.
            ContactListUtils.highlightMatches(result, name);
            ListResult<List<BaseSelectContactInfo>> listResult = new ListResult<>(result, result.size() == 0 ? ContactLoadResult.SUCCESS_NO_DATA : ContactLoadResult.SUCCESS_HAS_DATA, "", request);
            emitter.onNext(listResult);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listResult -> {
                    mDataModel.getSearchResultLiveData().setValue(listResult);
                    if (!request.isLoadMore())
                        getShowLoadingLiveData().setValue(12);
                });
    }

    /**
     * Check the current page data filter
     *
     * @param membersList The current page data
     * @param result The original search result
     * @param idTempSet Repeatedly set
     * @param name The name of the search
     */
    private void searchFromCurrentPageData(List<BaseSelectContactInfo> membersList, ArrayList<BaseSelectContactInfo> result, HashSet<String> idTempSet, String name) {
        // Only contact-type items with a non-empty name are matched, case-insensitively under
        // Locale.ROOT. Each match passes through setMemberSelectAndFullState, which changes the
        // page item's own position. Items ending at 3 are dropped and not marked as seen.
        if (membersList != null && membersList.size() > 0) {
            for (int i = 0; i < membersList.size(); i++) {
                BaseSelectContactInfo data = membersList.get(i);
                if (data == null || !ContactListUtils.isContactType(data)) {
                    continue;
                }
                if (!TextUtils.isEmpty(data.getDisplayName()) && !idTempSet.contains(data.getUserId())) {
                    if (data.getDisplayName().toLowerCase(Locale.ROOT).contains(name)) {
                        setMemberSelectAndFullState(data);
                        if (3 != data.getGroupPosition()) {
                            idTempSet.add(data.getUserId());
                            result.add(data);
                        }
                    }
                }
            }
        }
    }

    /**
     * Search all team lists
     *
     * @param name The name of the search
     * @param result The original search result
     * @param request the search request
     */
    private void searchAllTeam(String name, ArrayList<BaseSelectContactInfo> result, SearchRequest request) {
        // The first page starts at cursor "0"; later pages use the offset stored in the request.
        // Each page asks for 30 members.
        String cursor = "0";
        if (request.getLoadMoreInfo() != null)
            cursor = request.getLoadMoreInfo().getOffset();
        mDataModel.getOrgRepository().searchContactsWithCallback("", "", "", name, cursor, "30", new ISearchNetWorkCallBack<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse searchResponse, String msg) {
                if (searchResponse == null)
                    return;

                List<SearchContactsResponse> memberList = searchResponse.getMembers();
                // Defaults to SuccessNoMore and is raised to SuccessHasMore with the server offset
                // only when hasMore is set. A null response leaves the request untouched.
                LoadMoreInfo info = new LoadMoreInfo(LoadMoreState.SuccessNoMore);
                if (memberList == null || memberList.size() == 0) {
                    request.setLoadMoreInfo(info);
                    return;
                } else {
                    if (searchResponse.isHasMore())
                        info.update(LoadMoreState.SuccessHasMore, searchResponse.getOffset());
                }
                request.setLoadMoreInfo(info);

                for (int i = 0; i < memberList.size(); i++) {
                    SearchContactsResponse data = memberList.get(i);
                    if (data == null) {
                        continue;
                    }
                    BaseSelectContactInfo contactInfo = new TeamContactInfo(data);
                    // Entries without a display name are skipped, like in the other two search
                    // sources.
                    if (TextUtils.isEmpty(contactInfo.getDisplayName()))
                        continue;
                    setMemberSelectAndFullState(contactInfo);
                    if (3 != contactInfo.getGroupPosition())
                        result.add(contactInfo);
                }
            }

            @Override
            public void onError(int errorCode) {
                // Only a load-more failure is recorded on the request; a failed first page leaves
                // it unchanged.
                if (request.isLoadMore())
                    request.getLoadMoreInfo().setState(LoadMoreState.Failed);
            }
        });
    }

    /**
     * Search private chat lists
     *
     * @param name The name of the search
     * @param result The original search result
     * @param idTempSet Repeatedly set
     */
    private void searchPrivateContact(String name, ArrayList<BaseSelectContactInfo> result, HashSet<String> idTempSet) {
        // The contact-book query is filtered again here: ids already seen are skipped and the name
        // must contain the query in lower case.
        List<ContactAndOrgUserInfo> privateContactList = mDataModel.getContactBook().searchContacts(name);
        if (privateContactList == null || privateContactList.size() == 0) {
            return;
        }

        for (int i = 0; i < privateContactList.size(); i++) {
            ContactAndOrgUserInfo data = privateContactList.get(i);
            if (data == null || idTempSet.contains(data.getUserId())) {
                continue;
            }
            PrivateContactInfo info = new PrivateContactInfo(data);
            if (TextUtils.isEmpty(info.getDisplayName()))
                continue;

            if (info.getDisplayName().toLowerCase(Locale.ROOT).contains(name)) {
                setMemberSelectAndFullState(info);
                if (3 != info.getGroupPosition()) {
                    idTempSet.add(info.getUserId());
                    result.add(info);
                }
            }
        }
    }

    /**
     * Returns the list of companies Include departments and employees
     *
     * @return list hierarchy
     */
    public List<ContactHierarchyEntity> getHierarchyData() {
        return mDataModel.getHierarchy();
    }

    /**
     * New picks plus people already in the call. Example: 3 joined and 5 picked give 8; with
     * getMaxCount 8, updateFullState reports full.
     */
    public int getSelectedCount() {
        return mDataModel.getTotalCount() + mAlreadyJoinedCount;
    }

    /**
     * Select a department or an employee
     *
     * @param activity the activity
     * @param info the contact data
     * @param isSelected If true, select the status
     * @return true,true:Selected successfully;false:Failed to select
     */
    public boolean selectDepartmentOrMember(AppCompatActivity activity, BaseSelectContactInfo info, boolean isSelected) {
        // The permission prompt appears only when selecting and a callback exists. A refusal
        // resets the item to 0 and returns false. Deselecting always succeeds.
        PermissionHandler callback = SelectContactsResult.getInstance().getCallback();
        if (isSelected && callback != null) {
            String orgCode = info.getOrgCode();
            String deptId = info.getDepartmentId2();
            boolean shouldAllowCall = callback.shouldAllowCall(activity, true, orgCode, deptId, info.getUserId());
            if (shouldAllowCall) {
                dealSelectedMemberData(info, true, true);
            } else {
                info.setGroupPosition(0);
                return false;
            }
        } else {
            dealSelectedMemberData(info, isSelected, true);
        }
        return true;
    }

    /**
     * Update fully select the status
     *
     * @param activity the activity
     * @param membersInfo the members info
     * @param currentIsAllSelect the current is all select
     */
    public void selectAllData(Activity activity, List<BaseSelectContactInfo> membersInfo, boolean currentIsAllSelect) {
        // Lists over 100 items run on a worker thread using a copy of the list.
        // mLastSelectAllState is set at once, even while that work is still running.
        mRefreshFullSate = false;
        if (membersInfo.size() > 100) {
            // Prevent concurrency
            List<BaseSelectContactInfo> tempList = new ArrayList<>(membersInfo);
            TaskExecutor.getInstance().executeAsync(() -> {
                getShowLoadingLiveData().postValue(11);
                dealAllData(activity, tempList, currentIsAllSelect);
                getShowLoadingLiveData().postValue(12);
                mRefreshFullSate = true;
            });
        } else {
            dealAllData(activity, membersInfo, currentIsAllSelect);
            mRefreshFullSate = true;
        }

        mLastSelectAllState = currentIsAllSelect ? 0 : -1;
    }

    private void dealAllData(Activity activity, List<BaseSelectContactInfo> membersInfo, boolean currentIsAllSelect) {
        // Deselecting all while full passes 1 to applyParentState for each item, lifting the
        // full-state look.
        boolean dealFullState = !currentIsAllSelect && mCurrentFullState == 2;
        PermissionHandler callback = SelectContactsResult.getInstance().getCallback();
        int size = membersInfo.size();
        for (int i = 0; i < size; i++) {
            // The publish and the null notification happen once, on the last index. The permission
            // and limit skip branches repeat them so a last item skipped there still triggers
            // them.
            boolean finish = (i == size - 1);
            BaseSelectContactInfo info = membersInfo.get(i);
            if (!ContactListUtils.isContactType(info)) {
                continue;
            }
            if (currentIsAllSelect && callback != null) {
                String orgCode = info.getOrgCode();
                String deptId = info.getDepartmentId2();
                boolean shouldAllowCall = callback.shouldAllowCall(activity, true, orgCode, deptId, info.getUserId());
                if (!shouldAllowCall) {
                    if (finish) {
                        publishSelectedMembers();
                        getNotifySingleDataLiveData().postValue(null);
                    }
                    continue;
                }
            }

            // At the limit, items not at 0 are skipped, and items at 0 get parent state 2 without
            // being selected. Example: with max 8 and 8 selected, an unselected item at 0 becomes
            // 2.
            if (currentIsAllSelect && getSelectedCount() >= getMaxCount()) {
                // The maximum count is reached
                if (info.getGroupPosition() != 0) {
                    if (finish) {
                        publishSelectedMembers();
                        getNotifySingleDataLiveData().postValue(null);
                    }
                    continue;
                } else {
                    ContactListUtils.applyParentState(info, 2);
                }
            } else {
                // Below the limit, select-all takes only items at 0, so disabled or
                // already-selected ones are untouched. Deselect-all processes every contact item.
                if (currentIsAllSelect && info.getGroupPosition() != 0) {
                    if (finish) {
                        publishSelectedMembers();
                        getNotifySingleDataLiveData().postValue(null);
                    }
                    continue;
                }
                // Remove the disables
                if (dealFullState)
                    ContactListUtils.applyParentState(info, 1);

                ContactListUtils.setSelectedState(info, currentIsAllSelect);
                mDataModel.selectContact(info, currentIsAllSelect, finish);
            }
            if (finish) {
                publishSelectedMembers();
                getNotifySingleDataLiveData().postValue(null);
            }
        }
    }

    /**
     * dealAllData can run on either thread, so the update method follows the current thread.
     */
    private void publishSelectedMembers() {
        if (TaskExecutor.getInstance().isMainThread()) {
            getSelectedMembersListLiveData().setValue(mDataModel.getSelectedContacts());
        } else {
            getSelectedMembersListLiveData().postValue(mDataModel.getSelectedContacts());
        }
    }

    public int getMaxCount() {
        return mVoipParams.getTotalMembers();
    }

    /**
     * Conversation channel ids take precedence; without them the org codes are passed as the id
     * filter.
     */
    public void getRecentChats() {
        String[] mId = null;
        if (mParams.getConversationChannelIds() != null) {
            mId = mParams.getConversationChannelIds();
        } else {
            String[] idArray = mParams.getOrgCode();
            mId = idArray;
        }
        mDataModel.setPermissionResult(mParams.getConversationTypes(), mId);
    }

    public LiveData<ListResult<List<BaseSelectContactInfo>>> getRecentChatsLiveData() {
        return mDataModel.getChatListLiveData();
    }

    public MediatorLiveData<Integer> getShowLoadingLiveData() {
        return mDataModel.getStateLiveData();
    }

    /**
     * The boolean from updateContact serves as the selected flag here and in
     * setMemberSelectAndFullState.
     */
    public boolean isMemberSelected(BaseSelectContactInfo info) {
        return mDataModel.updateContact(info);
    }

    /**
     * Select or deselect a member
     *
     * @param info the contact data
     * @param isSelect Whether the member is selected
     * @param finish Whether this is the last item of a batch
     */
    public void dealSelectedMemberData(BaseSelectContactInfo info, boolean isSelect, boolean finish) {
        // The data model is updated first; select-all tracking then uses the same user id.
        mDataModel.selectContact(info, isSelect, finish);
        setSelectAllState(info, isSelect);
    }

    /**
     * Selects or deselects a member from the search result and syncs its other entries in the result
     *
     * @param info the contact data
     * @param isSelect Whether the member is selected
     * @param searchResultList the search result list
     */
    public void dealSearchSelectedMemberData(BaseSelectContactInfo info, boolean isSelect, List<BaseSelectContactInfo> searchResultList) {
        // The tapped entry is updated on the calling thread. Other entries for the same user are
        // synced on a worker. One match notifies that item; several notify the range from first to
        // last, which may include unrelated entries in between.
        dealSelectedMemberData(info, isSelect, true);
        getShowLoadingLiveData().setValue(11);
        TaskExecutor.getInstance().executeAsync(() -> {
            int startPosition = -1;
            int endPosition = -1;
            for (int i = 0; i < searchResultList.size(); i++) {
                BaseSelectContactInfo temp = searchResultList.get(i);
                if (temp != null && info != temp && TextUtils.equals(info.getUserId(), temp.getUserId())) {
                    if (startPosition == -1)
                        startPosition = i;
                    ContactListUtils.setSelectedState(temp, isSelect);
                    endPosition = i;
                }
            }
            getShowLoadingLiveData().postValue(12);
            if (startPosition == -1)
                return;
            if (startPosition == endPosition) {
                getNotifySearchSingleDataLiveData().postValue(searchResultList.get(startPosition));
            } else {
                getSearchListNotifyData().postValue(new int[]{startPosition, endPosition});
            }
        });
    }

    /**
     * Counts only when the carry cache is non-empty, which happens only on the group-member path.
     * Example: with 4 carried and 3 selected the difference is -1, giving -1; selecting the fourth
     * gives 0 and posts true.
     */
    private void setSelectAllState(BaseSelectContactInfo info, boolean isSelect) {
        Map<String, BaseSelectContactInfo> carryDataMap = getCarryDataCache();
        if (carryDataMap == null || carryDataMap.size() == 0) {
            //Non-multi-select models do not participate in statistics, do not handle
            return;
        }
        if (mCurrentPageSelectSet == null) {
            mCurrentPageSelectSet = new HashSet<>(16);
        }
        if (isSelect) {
            // Only carried users are counted when selected, but deselection removes the id whether
            // or not it was carried.
            if (carryDataMap.containsKey(info.getUserId())) {
                mCurrentPageSelectSet.add(info.getUserId());
            }
        } else {
            mCurrentPageSelectSet.remove(info.getUserId());
        }

        int selectCountDifference = mCurrentPageSelectSet.size() - carryDataMap.size();
        int currentSelectAllState = (selectCountDifference < 0 ? -1 : 0);
        if (mLastSelectAllState != currentSelectAllState) {
            getSelectAllStateLiveData().postValue(currentSelectAllState == 0);
        }
        mLastSelectAllState = currentSelectAllState;
    }

    /**
     * Called from the main thread and from worker lambdas. The lock makes the lazy creation happen
     * once.
     */
    public Map<String, BaseSelectContactInfo> getCarryDataCache() {
        //Multithreaded manipulation
        synchronized (this) {
            if (mCarryDataCache == null) {
                mCarryDataCache = new ConcurrentHashMap<>();
            }
            return mCarryDataCache;
        }
    }

    /**
     * Confirm action with audio forced on and the members selected at run time.
     */
    public void startAudioCall() {
        TaskExecutor.getInstance().executeAsync(() -> {
            List<BaseSelectContactInfo> list = mDataModel.getSelectedContacts();
            CallData data = new CallData();
            data.setAudio(true);
            data.setSingleCall(mIsSingleCall);
            data.setSelectedMembers(list);
            CallResult<CallData> result = new CallResult<>(data, CallResult.CallAction.Confirm);
            getCallbackResult().postValue(result);
        });
    }

    /**
     * Same as startAudioCall but with audio forced off.
     */
    public void startVideoCall() {
        TaskExecutor.getInstance().executeAsync(() -> {
            List<BaseSelectContactInfo> list = mDataModel.getSelectedContacts();
            CallData data = new CallData();
            data.setAudio(false);
            data.setSingleCall(mIsSingleCall);
            data.setSelectedMembers(list);
            CallResult<CallData> result = new CallResult<>(data, CallResult.CallAction.Confirm);
            getCallbackResult().postValue(result);
        });
    }

    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> getFinalTeamListLiveData() {
        if (mFinalTeamListLiveData == null) {
            mFinalTeamListLiveData = new MediatorLiveData<>();
        }
        return mFinalTeamListLiveData;
    }

    /**
     * Tracking of the full state starts only when this getter is first called, because it is the
     * only place that links the selected list to updateFullState.
     */
    public MediatorLiveData<Integer> getObserveFullSateLiveData() {
        if (mObserveFullSateLiveData == null) {
            mObserveFullSateLiveData = new MediatorLiveData<>();
            mObserveFullSateLiveData.addSource(mDataModel.getSelectedListLiveData(), list -> {
                updateFullState();
            });
        }
        return mObserveFullSateLiveData;
    }

    /**
     * At or above the limit the state is 2. Below it, the state becomes 1 only if it was ever
     * non-zero, so 0 means "never full". Example with max 8: 7 gives 0, 8 gives 2, back to 7 gives
     * 1.
     */
    private void updateFullState() {
        if (getSelectedCount() >= getMaxCount()) {
            mCurrentFullState = 2;   //Full
        } else {
            if (mCurrentFullState != 0) {
                mCurrentFullState = 1;   //Release full
            }
        }
        // mLastFullState is updated even while publishing is suppressed, so a change made during
        // selectAllData is not published afterwards. setValue ties this to the main thread.
        if (mRefreshFullSate) {
            if (mLastFullState != mCurrentFullState) {
                getObserveFullSateLiveData().setValue(mCurrentFullState);
            }
        }
        mLastFullState = mCurrentFullState;
    }

    public int getFullState() {
        return mCurrentFullState;
    }

    public MediatorLiveData<BaseSelectContactInfo> getNotifySingleDataLiveData() {
        if (mNotifySingleDataLiveData == null) {
            mNotifySingleDataLiveData = new MediatorLiveData<>();
        }
        return mNotifySingleDataLiveData;
    }

    public MediatorLiveData<BaseSelectContactInfo> getNotifySearchSingleDataLiveData() {
        if (mNotifySearchSingleDataLiveData == null) {
            mNotifySearchSingleDataLiveData = new MediatorLiveData<>();
        }
        return mNotifySearchSingleDataLiveData;
    }

    public MediatorLiveData<int[]> getSearchListNotifyData() {
        if (mSearchListNotifyData == null) {
            mSearchListNotifyData = new MediatorLiveData<>();
        }
        return mSearchListNotifyData;
    }

    /**
     * Updates only the first entry with a matching key and notifies it; no match means no
     * notification.
     */
    public void refreshCurrentListData(List<BaseSelectContactInfo> membersList, BaseSelectContactInfo dataItem, boolean isSelect) {
        if (membersList == null || membersList.size() == 0) {
            return;
        }
        BaseSelectContactInfo targetInfo = null;
        for (int i = 0; i < membersList.size(); i++) {
            BaseSelectContactInfo info = membersList.get(i);
            if (!ContactListUtils.isContactType(info)) {
                continue;
            }
            if (TextUtils.equals(info.getKey(), dataItem.getKey())) {
                info.setGroupPosition(isSelect ? 1 : 0);
                targetInfo = info;
                break;
            }
        }
        if (targetInfo != null) {
            getNotifySingleDataLiveData().setValue(targetInfo);
        }
    }

    /**
     * Unlike refreshCurrentListData, every matching entry is updated and each one is notified
     * separately.
     */
    public void refreshCurrentListDataForCalling(List<BaseSelectContactInfo> membersList, BaseSelectContactInfo dataItem, boolean isSelect) {
        if (membersList == null || membersList.size() == 0) {
            return;
        }
        for (int i = 0; i < membersList.size(); i++) {
            BaseSelectContactInfo info = membersList.get(i);
            if (ContactListUtils.isContactType(info)) {
                if (TextUtils.equals(info.getKey(), dataItem.getKey())) {
                    info.setGroupPosition(isSelect ? 1 : 0);
                    getNotifySingleDataLiveData().setValue(info);
                }
            }
        }
    }

    public void updateDataFullState(List<BaseSelectContactInfo> result, int state, boolean isSearch) {
        // Below 100 items the states are applied and notified on the calling thread. At 100 or
        // more a copy is processed on a worker and the notification is posted.
        if (result.size() < 100) {
            setDataSelectState(result, state);
            if (isSearch) {
                getNotifySearchSingleDataLiveData().setValue(null);
            } else {
                getNotifySingleDataLiveData().setValue(null);
            }
        } else {
            // Prevent concurrency
            List<BaseSelectContactInfo> tempList = new ArrayList<>(result);
            TaskExecutor.getInstance().executeAsync(() -> {
                setDataSelectState(tempList, state);
                if (isSearch) {
                    getNotifySearchSingleDataLiveData().postValue(null);
                } else {
                    getNotifySingleDataLiveData().postValue(null);
                }
            });
        }
    }

    private void setDataSelectState(List<BaseSelectContactInfo> result, int state) {
        for (int i = 0; i < result.size(); i++) {
            BaseSelectContactInfo info = result.get(i);
            if (!ContactListUtils.isContactType(info))
                continue;
            ContactListUtils.applyParentState(info, state);
        }
    }

    /**
     * Update the selection of private chat
     *
     * @param result the list data
     * @param info   the info
     * @param isSelect the is select
     */
    public void updateDataSelectState(List<BaseSelectContactInfo> result, BaseSelectContactInfo info, boolean isSelect) {
        // Only PrivateContact entries are considered and only the first match is changed.
        // Deselecting resets only an entry at 1, so disabled or restricted entries keep their
        // position.
        for (int i = 0; i < result.size(); i++) {
            BaseSelectContactInfo data = result.get(i);
            if (!ContactListItemType.PrivateContact.equals(data.getContactType()))
                continue;
            if (TextUtils.equals(data.getUserId(), info.getUserId())) {
                if (isSelect) {
                    data.setGroupPosition(1);
                } else {
                    if (data.getGroupPosition() == 1) {
                        data.setGroupPosition(0);
                    }
                }
                getNotifySingleDataLiveData().setValue(data);
                break;
            }
        }
    }

    /**
     * Update the selection of private and group chats
     */
    public void updateDataSelectStateForCalling(List<BaseSelectContactInfo> result, BaseSelectContactInfo info, boolean isSelect) {
        // Also matches Conversation entries, and updates and notifies every match instead of
        // stopping at the first.
        for (int i = 0; i < result.size(); i++) {
            BaseSelectContactInfo data = result.get(i);
            if (!(ContactListItemType.PrivateContact.equals(data.getContactType()) || ContactListItemType.Conversation.equals(data.getContactType())))
                continue;
            if (TextUtils.equals(data.getUserId(), info.getUserId())) {
                if (isSelect) {
                    data.setGroupPosition(1);
                } else {
                    if (data.getGroupPosition() == 1) {
                        data.setGroupPosition(0);
                    }
                }
                getNotifySingleDataLiveData().setValue(data);
            }
        }
    }

    /**
     * Cancels the selected member
     *
     * @param info the info
     * @param searchResultList the searchResultList
     */
    public void cancelSelectMember(BaseSelectContactInfo info, List<BaseSelectContactInfo> searchResultList) {
        // Lists over 100 entries are processed on a worker, with the loading state around the
        // work.
        if (searchResultList.size() > 100) {
            getShowLoadingLiveData().setValue(11);
            TaskExecutor.getInstance().executeAsync(() -> {
                cancelSelected(info, searchResultList);
                getShowLoadingLiveData().postValue(12);
            });
        } else {
            cancelSelected(info, searchResultList);
        }
    }

    /**
     * Unlike dealSearchSelectedMemberData, every match is cleared, including the passed entry
     * itself. Results are always posted, so this works from either thread.
     */
    private void cancelSelected(BaseSelectContactInfo info, List<BaseSelectContactInfo> searchResultList) {
        int startPosition = -1;
        int endPosition = -1;
        for (int i = 0; i < searchResultList.size(); i++) {
            BaseSelectContactInfo temp = searchResultList.get(i);
            if (temp == null)
                continue;
            if (TextUtils.equals(info.getUserId(), temp.getUserId())) {
                ContactListUtils.setSelectedState(temp, false);
                if (startPosition == -1)
                    startPosition = i;
                endPosition = i;
            }
        }
        if (startPosition == -1)
            return;
        if (startPosition == endPosition) {
            getNotifySearchSingleDataLiveData().postValue(searchResultList.get(startPosition));
        } else {
            getSearchListNotifyData().postValue(new int[]{startPosition, endPosition});
        }
    }

    /**
     * 将后边的全选的显示的状态给修改成可操作
     *
     * @param list the list
     * @param enableSelectAll whether the select-all item is enabled
     * @return the position of the select-all item, or -1
     */
    public int getSelectAllPosition(List<BaseSelectContactInfo> list, Boolean enableSelectAll) {
        if (list == null || list.size() == 0) {
            return -1;
        }
        // After the first lookup, the cached index is reused without checking that the entry is
        // still the select-all item. Its position is still updated when the index fits the list.
        if (mSelectAllPosition != -1) {
            if (mSelectAllPosition < list.size()) {
                BaseSelectContactInfo info = list.get(mSelectAllPosition);
                if (info != null)
                    info.setGroupPosition(enableSelectAll ? 1 : 2);
            }
            return mSelectAllPosition;
        }

        for (int i = 0; i < list.size(); i++) {
            BaseSelectContactInfo info = list.get(i);
            if (info == null)
                continue;
            if (info instanceof WithContentInfo) {
                WithContentInfo contentInfo = (WithContentInfo) info;
                if (contentInfo.getWithContent()) {
                    mSelectAllPosition = i;
                    info.setGroupPosition(enableSelectAll ? 1 : 2);
                    return mSelectAllPosition;
                }
            }
        }
        return -1;
    }

    /**
     * Counts only picks held in the data model, without the already-joined participants that
     * getSelectedCount adds.
     */
    public int getCurrentSelectCount() {
        return mDataModel.getTotalCount();
    }

    /**
     * Builds a one-member result and sends it with setValue, so it must be called on the main
     * thread.
     */
    public void singleCallClick(BaseSelectContactInfo dataInfo, boolean audio) {
        List<BaseSelectContactInfo> list = new ArrayList<>(1);
        list.add(dataInfo);
        CallData data = new CallData();
        data.setAudio(audio);
        data.setSingleCall(mIsSingleCall);
        data.setSelectedMembers(list);
        CallResult<CallData> result = new CallResult<>(data, CallResult.CallAction.Confirm);
        getCallbackResult().setValue(result);
    }

    public boolean isNewGroupCall() {
        return mNewGroupCall;
    }

    /**
     * Scrolls to the first private contact whose index letter matches
     *
     * @param firstChar the firstChar
     * @param result the result
     */
    public void getPositionOfLetter(String firstChar, List<BaseSelectContactInfo> result) {
        // Scrolls to the first PrivateContact whose first character equals the given one; with no
        // match no scroll is posted.
        int resultCount = result.size();
        for (int i = 0; i < resultCount; i++) {
            BaseSelectContactInfo info = result.get(i);
            if (ContactListItemType.PrivateContact.equals(info.getContactType())) {
                if (TextUtils.equals(firstChar, info.getFirstChar())) {
                    getScrollToPositionLiveData().setValue(i);
                    break;
                }
            }
        }
    }

    public MediatorLiveData<Integer> getScrollToPositionLiveData() {
        if (mScrollToPositionLiveData == null)
            mScrollToPositionLiveData = new MediatorLiveData<>();
        return mScrollToPositionLiveData;
    }

    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> getPrivateContactsListLiveData() {
        return mDataModel.getUserListLiveData();
    }

    public MediatorLiveData<String> getTitleChangeLiveData() {
        if (mTitleChangeLiveData == null) {
            mTitleChangeLiveData = new MediatorLiveData<>();
        }
        return mTitleChangeLiveData;
    }

    public MediatorLiveData<String[]> getUploadTeamContactFragmentLiveData() {
        if (mUploadTeamContactFragmentLiveData == null) {
            mUploadTeamContactFragmentLiveData = new MediatorLiveData<>();
        }
        return mUploadTeamContactFragmentLiveData;
    }

    public MediatorLiveData<Boolean> getSelectAllStateLiveData() {
        if (mSelectAllStateLiveData == null) {
            mSelectAllStateLiveData = new MediatorLiveData<>();
        }
        return mSelectAllStateLiveData;
    }

    /**
     * Safe to call more than once; the field is cleared after disposing.
     */
    public void stopSearching() {
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }
    }

    public MediatorLiveData<List<BaseSelectContactInfo>> getSelectedMembersListLiveData() {
        return mDataModel.getSelectedListLiveData();
    }

    public boolean isSingleCall() {
        return mIsSingleCall;
    }

    public void setSingleCall(boolean singleCall) {
        mIsSingleCall = singleCall;
    }

    @Override
    public void onCleared() {
        // Cancels any running search before the ViewModel goes away, so its subscriber no longer
        // updates the search LiveData.
        stopSearching();
        super.onCleared();
    }
}
