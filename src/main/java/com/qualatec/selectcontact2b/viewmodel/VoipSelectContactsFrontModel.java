/*
 * Backs a contact picker for starting or extending a voice or video call. It merges search
 * results, organisation lists, contact-book users and already-joined members into lists of
 * CDHDataEntity objects and tracks a full state against the call's member limit. The current
 * selection lives in two structures kept in step: mSelectedMemberList, which is ordered, and
 * mSelectedContacts, which maps each id to its index in that list. Lookups, network fetches and
 * searches run on TaskExecutor threads and report back through postValue or messages to a
 * main-looper Handler, so changes to the selection list from those paths happen on the main
 * thread. setParams must be called before almost any other method, because most of them read
 * mParams.
 */
package com.qualatec.selectcontact2b.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.common.business.contacts.From;
import com.qualatec.common.business.contacts.SelectContactsResult;
import com.qualatec.common.business.contacts.model.AlreadySelectedContactInfo;
import com.qualatec.common.business.contacts.model.CallData;
import com.qualatec.common.business.contacts.model.CallbackResult;
import com.qualatec.common.business.contacts.model.DataType;
import com.qualatec.common.business.contacts.model.ISelectContact;
import com.qualatec.common.business.contacts.model.SelectContactsParams;
import com.qualatec.common.business.contacts.model.SelectSate;
import com.qualatec.common.business.contacts.model.VoipParams;
import com.qualatec.common.business.contacts.model.call.CallFrom;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.widget.search.AutoTrimEditText;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.action.query.DbUser;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.User;
import com.qualatec.selectcontact2b.constant.Constant;

import callback.UserInfoCallback;

import contact2b.ContactTask2B;

import contactbook.ContactBookTask;

import group.GroupTask;

import locator.AppServiceLocator;

import orgsync.OrgSyncTask2B;

import request.RequestResult;

import selecthelper.SelectContactHelper;

import selectsource.SelectedDataSource;

import userinfo.UserInfoProvider2;

import util.ResourceUtils;
import app.util5.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import vx.e_2;
import vx.g_2;

public class VoipSelectContactsFrontModel extends AndroidViewModel {

    private static final String TAG = "VoipSelectContactsFront";
    private MediatorLiveData<CallbackResult<CallData>> mResultLiveData;
    /**
     * Full state of the selection: 2 when selected plus joined members reach the call's total, 1
     * when the count drops below the total after having been non-zero, and 0 until then. It is
     * volatile because search and list building read it on worker threads while the selection code
     * writes it.
     */
    private volatile int mMemberFull = 0;
    private SelectContactsParams mParams;
    private ContactTask2B mContactTask2B;
    private OrgSyncTask2B mOrgSyncTask2B;
    private MediatorLiveData<Resource<List<OrgInfoEntity>>> mOrgListLiveData;
    private ContactBookTask mContactBookTask;
    private GroupTask mGroupTask;
    private MediatorLiveData<Resource<List<ContactGroupMemberInfo>>> mGroupMemberInfoLiveData;
    private MediatorLiveData<CDHDataEntity<?>> mPrivateNotifyLiveData;
    private MediatorLiveData<List<CDHDataEntity<?>>> mPrivateContactListLiveData;
    /**
     * Sorted list that backs getPrivateContactsLiveData. It is filled from included members, the
     * contact book or the selected list, depending on the call source.
     */
    private CopyOnWriteArrayList<CDHDataEntity<?>> mPrivateContacts;
    /**
     * Ordered selection. Each index is recorded in mSelectedContacts under the member's user id,
     * or under the external user id for external contacts. The list is created lazily by
     * dealSelectedMemberData.
     */
    private CopyOnWriteArrayList<CDHDataEntity<?>> mSelectedMemberList;
    /**
     * Maps an id to its index in mSelectedMemberList. Entries are only added in
     * dealSelectedMemberData, after the list exists. The map size is the number of selected
     * members.
     */
    private ConcurrentHashMap<String, Integer> mSelectedContacts;
    private MediatorLiveData<Integer> mUpdateCountLiveData;
    private MediatorLiveData<CopyOnWriteArrayList<CDHDataEntity<?>>> mSelectedMembersLiveData;
    /**
     * Handle of the search-text chain, kept so onCleared can dispose it.
     */
    private wx.c_2 mSearchDisposable;
    private MediatorLiveData<List<CDHDataEntity<?>>> mSearchResultLiveData;
    /**
     * Copy of the last organisation list posted by getContactBooks, including the added "new group
     * call" and private-contact rows.
     */
    private ArrayList<OrgInfoEntity> mOrgList;
    private MediatorLiveData<Integer> mFullSateChangedLiveData;
    /**
     * Full state at the previous setFullState call. It is used so getFullSateChangedLiveData only
     * receives changes.
     */
    private int mLastFullState;
    /**
     * Entities whose select state was set during a search, keyed by user id or external user id.
     * updateCurrentData later replays them into the real selection.
     */
    private ConcurrentHashMap<String, Object> mSearchSelectedMap;
    private MediatorLiveData<Integer> mScrollToPositionLiveData;
    /**
     * Number of members already in the call. It is set only when the picker is opened from
     * CallFrom.Calling and is added to the selected count when checking the member limit.
     */
    private int mAlreadyJoinedCount;

    /**
     * Field initialisers run before the constructor body, so mCallback, though declared further
     * down, is already set when the main-looper Handler is built here.
     */
    public VoipSelectContactsFrontModel(@NonNull Application application) {
        super(application);
        mHandler = new Handler(Looper.getMainLooper(), mCallback);
    }

    public Handler mHandler;

    private boolean delete(int selectedPosition, String userId) {
        CallFrom.CallLog.equals(mParams.getVoipParams().getCallFrom());
        return false;
    }

    /**
     * Reports a member as selectable only when the picker was opened from the call log; every
     * other source gets false. transparentResultData passes this to the result builder as
     * isSelectable.
     */
    private boolean canSelected(String orgCode, String departmentId, String userId) {
        if (CallFrom.CallLog.equals(mParams.getVoipParams().getCallFrom())) {
            return true;
        }
        return false;
    }

    public MediatorLiveData<CallbackResult<CallData>> getCallbackResult() {
        if (mResultLiveData == null) {
            mResultLiveData = new MediatorLiveData<>();
        }
        return mResultLiveData;
    }

    public MediatorLiveData<Integer> getScrollToPositionLiveData() {
        if (mScrollToPositionLiveData == null) {
            mScrollToPositionLiveData = new MediatorLiveData<>();
        }
        return mScrollToPositionLiveData;
    }

    /**
     * Finds the first contact-book entry whose first character equals the letter and posts its
     * index for scrolling. Other entity types are skipped. setValue means this must run on the
     * main thread. If nothing matches, no value is set and the list does not move.
     */
    public void getPositionOfLetter(String letter, List<CDHDataEntity<?>> dataEntities) {
        int size = dataEntities.size();
        for (int i = 0; i < size; i++) {
            CDHDataEntity<?> dataEntity = dataEntities.get(i);
            if (dataEntity.getType() == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
                String firstChar = ((ContactBookUserInfo) dataEntity.getEntity()).getFirstChar();
                if (TextUtils.equals(letter, firstChar)) {
                    getScrollToPositionLiveData().setValue(i);
                    break;
                }
            }
        }
    }

    public MediatorLiveData<List<CDHDataEntity<?>>> getSearchResultLiveData() {
        if (mSearchResultLiveData == null) {
            mSearchResultLiveData = new MediatorLiveData<>();
        }
        return mSearchResultLiveData;
    }

    public MediatorLiveData<Integer> getUpdateCountLiveData() {
        if (mUpdateCountLiveData == null) {
            mUpdateCountLiveData = new MediatorLiveData<>();
        }
        return mUpdateCountLiveData;
    }

    private ContactBookTask getContactBookTask() {
        if (mContactBookTask == null) {
            mContactBookTask = new ContactBookTask(getApplication());
        }
        return mContactBookTask;
    }

    private GroupTask getGroupTask() {
        if (mGroupTask == null) {
            mGroupTask = new GroupTask(getApplication());
        }
        return mGroupTask;
    }

    private ContactTask2B getContactTask2B() {
        if (mContactTask2B == null) {
            mContactTask2B = new ContactTask2B(getApplication());
        }
        return mContactTask2B;
    }

    public OrgSyncTask2B getOrgSyncTask2B() {
        if (mOrgSyncTask2B == null) {
            mOrgSyncTask2B = new OrgSyncTask2B(getApplication());
        }
        return mOrgSyncTask2B;
    }

    /**
     * Subscribes to the search box. Text that is empty after trimming is dropped by the predicate,
     * and for each remaining text searchAllContact builds the result list, which is then delivered
     * with setValue. The returned handle is kept in mSearchDisposable so the chain ends in
     * onCleared.
     */
    public void observeSearchTextChanging(AutoTrimEditText searchEditText) {
        mSearchDisposable = ou.a.a(searchEditText)
                .h(500, TimeUnit.MILLISECONDS)
                .E(ux.b.c())
                .q(charSequence -> !TextUtils.isEmpty(charSequence))
                .O(sequence -> e_2.g(new g_2<List<CDHDataEntity<?>>>() {
                    @Override
                    public void a(vx.f_2<List<CDHDataEntity<?>>> emitter) throws Throwable {
                        // The search runs inside the emitter callback and emits exactly one list,
                        // then completes, so each text change yields a single result.
                        CopyOnWriteArrayList<CDHDataEntity<?>> dataEntities = searchAllContact(sequence.toString());
                        emitter.onNext(dataEntities);
                        emitter.onComplete();
                    }
                }).M(ny.a.d()))
                .E(ux.b.c())
                .I(new yx.e_2<List<CDHDataEntity<?>>>() {
                    @Override
                    public void accept(List<CDHDataEntity<?>> dataEntities) throws Throwable {
                        Logger.get().d(TAG, "dataEntities=" + dataEntities.size());
                        getSearchResultLiveData().setValue(dataEntities);
                    }
                });
    }

    /**
     * Disposes the search subscription, if one was started, so it stops delivering results once
     * the view model is cleared.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        if (null != mSearchDisposable) {
            mSearchDisposable.dispose();
        }
    }

    /**
     * Background variant of the search for callers that pass the text directly. It uses postValue
     * because it runs off the main thread.
     */
    public void searchAllContacts(String searchText) {
        TaskExecutor.getInstance().executeAsync(new Runnable() {
            @Override
            public void run() {
                CopyOnWriteArrayList<CDHDataEntity<?>> dataEntities = searchAllContact(searchText);
                getSearchResultLiveData().postValue(dataEntities);
            }
        });
    }

    /**
     * Builds search results in up to three stages. First, for group calls only, it matches the
     * current private-contact list by display name. Second, it adds contact-book matches, skipping
     * user ids already matched in the first stage. Third, it appends organisation members,
     * de-duplicated by org code plus user id. Every entity gets a select state from the contact
     * filter and the current selection, and selected ones are recorded in the search map.
     */
    @NonNull
    private CopyOnWriteArrayList<CDHDataEntity<?>> searchAllContact(String text) {
        // Lowercased with Locale.ROOT so the contains check in the first stage is
        // case-insensitive. The same text is also passed to searchContacts.
        String searchText = text.toLowerCase(Locale.ROOT);
        CopyOnWriteArrayList<CDHDataEntity<?>> dataEntities = new CopyOnWriteArrayList<>();
        ArrayMap<String, ?> userIdMap = null;
        // 0.搜索群聊列表的人员
        if (CallFrom.GroupChat.equals(mParams.getVoipParams().getCallFrom())) {
            List<CDHDataEntity<?>> existContacts = getPrivateContactsLiveData().getValue();
            if (existContacts != null && existContacts.size() > 0) {
                for (CDHDataEntity<?> contact : existContacts) {
                    if (contact.getType() == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
                        ContactBookUserInfo contactBookUserInfo = (ContactBookUserInfo) contact.getEntity();
                        String showName = SelectContactHelper.getShowName(contactBookUserInfo);
                        if (!TextUtils.isEmpty(showName)) {
                            if (showName.toLowerCase(Locale.ROOT).contains(searchText)) {
                                // The map is created lazily, so it stays null when no group member
                                // matches. The null check below then skips de-duplication
                                // entirely.
                                if (userIdMap == null) {
                                    userIdMap = new ArrayMap<String, Object>();
                                }
                                userIdMap.put(contactBookUserInfo.getUserId(), null);
                                // Reuses the existing list entity rather than creating a new one,
                                // so state changes made during search also show in the
                                // private-contact list.
                                setPrivateContactSelectState(contactBookUserInfo, (CDHDataEntity<ContactBookUserInfo>) contact);
                                dataEntities.add(contact);
                            }
                        }
                    }
                }
            }
        }

        // 1.模糊查询通讯录的联系人
        String userId = UserCacheInfoManager.getInstance(getApplication()).getCurrentUserId();
        // The current user id is passed along with the text. Contact-book rows whose user id
        // already appeared in the group-member stage are skipped.
        List<ContactBookUserInfo> contactBooks = getContactTask2B().searchContacts(searchText, userId);
        if (null != contactBooks) {
            for (ContactBookUserInfo userInfo : contactBooks) {
                if (userIdMap != null && userIdMap.containsKey(userInfo.getUserId())) {
                    continue;
                }
                CDHDataEntity<ContactBookUserInfo> dataEntity = new CDHDataEntity<>();
                dataEntity.setType(CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue());
                dataEntity.setEntity(userInfo);
                setPrivateContactSelectState(userInfo, dataEntity);
                dataEntities.add(dataEntity);
            }
        }
        // Cleared because the next stage uses the same map with a different key format, org code
        // plus user id. Group-member user ids therefore do not filter organisation members.
        if (userIdMap != null) {
            userIdMap.clear();
        }

        // 2.查询组织内联系人信息
        List<DepartmentMemberListInfoEntity> infoEntities = SelectContactHelper.getDepartmentMembers(new ArrayList<>());
        if (userIdMap == null) {
            userIdMap = new ArrayMap<String, Object>(infoEntities.size());
        }
        for (DepartmentMemberListInfoEntity infoEntity : infoEntities) {
            // Key combines org code and user id. For example, org "A" and user "12" give "A12", so
            // the same user in two organisations appears twice, while a repeat within one org is
            // skipped.
            String orgAndUserId = infoEntity.getOrgCode() + infoEntity.getUserId();
            if (userIdMap.containsKey(orgAndUserId)) {
                continue;
            } else {
                userIdMap.put(orgAndUserId, null);
            }
            CDHDataEntity<DepartmentMemberListInfoEntity> dataEntity = new CDHDataEntity<>();
            dataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_NORMAL);
            dataEntity.setEntity(infoEntity);
            // Select-state codes used throughout: 1 selected, 0 selectable, -1 already in the call
            // (CanNotSelectOfHad), 2 not selectable. Selection is checked only by user id through
            // isDepartmentMemberSelected.
            SelectSate state = getSelectState(infoEntity.getOrgCode(), infoEntity.getDepartmentId(), infoEntity.getUserId());
            if (SelectSate.CanSelect.equals(state)) {
                if (isDepartmentMemberSelected(dataEntity)) {
                    infoEntity.setSelectSate(1);
                    getSearchSelectedRecordMap().put(infoEntity.getUserId(), infoEntity);
                } else {
                    // Both branches leave the state at 0. When the selection is at or past the
                    // limit (full state non-zero), the entity is also marked with that full state.
                    if (getMemberFullState() == 0) {
                        infoEntity.setSelectSate(0);
                    } else {
                        infoEntity.setSelectSate(0);
                        SelectContactHelper.setMemberFullState(infoEntity, getMemberFullState());
                    }
                }
            } else if (SelectSate.CanNotSelectOfHad.equals(state)) {
                infoEntity.setSelectSate(-1);
            } else if (SelectSate.CanNotSelect.equals(state)) {
                infoEntity.setSelectSate(2);
            }
            dataEntities.add(dataEntity);
        }
        return dataEntities;
    }

    /**
     * Same state mapping as for organisation members. It uses the default org code for both org
     * and department, because contact-book users have no organisation. The isPriContactSelected
     * check notifies, so a replaced list entry triggers a delayed refresh.
     */
    private void setPrivateContactSelectState(ContactBookUserInfo data, CDHDataEntity<ContactBookUserInfo> dataEntity) {
        SelectSate state = getSelectState(Consts.DefaultOrgCode, Consts.DefaultOrgCode, data.getUserId());
        if (SelectSate.CanSelect.equals(state)) {
            if (isPriContactSelected(dataEntity, true)) {
                data.setSelectSate(1);
                getSearchSelectedRecordMap().put(data.getUserId(), data);
            } else {
                if (getMemberFullState() == 0) {
                    data.setSelectSate(0);
                } else {
                    data.setSelectSate(0);
                    SelectContactHelper.setContactFullState(data, getMemberFullState());
                }
            }
        } else if (SelectSate.CanNotSelectOfHad.equals(state)) {
            data.setSelectSate(-1);
        } else if (SelectSate.CanNotSelect.equals(state)) {
            data.setSelectSate(2);
        }
    }

    /**
     * With no contact filter installed, every contact is selectable. Otherwise the filter decides
     * from org, department and user id.
     */
    private SelectSate getSelectState(String orgCode, String departmentId, String userId) {
        if (SelectContactsResult.getInstance().getContactFilter() == null) {
            return SelectSate.CanSelect;
        }
        return SelectContactsResult.getInstance().getContactFilter().contactSelectSate(orgCode, departmentId, userId);
    }

    /**
     * Checks the selection by user id and, if selected, sets the entity's state to 1. When the
     * selection list holds a different object for the same user, it swaps in this item so later
     * state changes reach the object on screen. A refresh is scheduled only when needNotify is
     * true.
     */
    private boolean isPriContactSelected(CDHDataEntity<ContactBookUserInfo> item, boolean needNotify) {
        ContactBookUserInfo info = item.getEntity();
        Integer tmpContact = getSelectedContactsMap().get(info.getUserId());
        // The bounds check guards against a stale index that points past the end of the list.
        if (tmpContact != null && tmpContact < mSelectedMemberList.size()) {
            item.getEntity().setSelectSate(1);
            if (mSelectedMemberList.get(tmpContact) != item) {
                mSelectedMemberList.set(tmpContact, item);
                if (needNotify) {
                    refreshAdapter(tmpContact);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Drops any pending CHANGE_UI message before posting a new one 200 ms later, so a burst of
     * calls produces one list update. The index goes into arg1, which the CHANGE_UI handler does
     * not read.
     */
    private void refreshAdapter(Integer index) {
        mHandler.removeMessages(CHANGE_UI);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(CHANGE_UI, index, 0, 0), 200);
    }

    private MediatorLiveData<List<CDHDataEntity<?>>> getPrivateContactsLiveData() {
        if (mPrivateContactListLiveData == null) {
            mPrivateContactListLiveData = new MediatorLiveData<>();
        }
        return mPrivateContactListLiveData;
    }

    /**
     * Feeds organisation rows into mOrgListLiveData. It optionally puts a "new group call" row
     * first and a private-contacts row last, and keeps a copy in mOrgList. Each call adds
     * getOrgList's LiveData as a source of the same mediator.
     */
    public LiveData<Resource<List<OrgInfoEntity>>> getContactBooks(boolean needGroupCall,
                                                                   boolean needPrivateLocalUser) {
        if (mOrgListLiveData == null) {
            mOrgListLiveData = new MediatorLiveData<>();
        }
        LiveData<Resource<List<OrgInfoEntity>>> orgInfosLiveData = getOrgSyncTask2B().getOrgList();
        mOrgListLiveData.addSource(orgInfosLiveData, new Observer<Resource<List<OrgInfoEntity>>>() {
            @Override
            public void onChanged(Resource<List<OrgInfoEntity>> listResource) {
                // Error results are ignored, so the mediator keeps its previous value.
                if (listResource.status == Status.ERROR) {
                    return;
                }
                Resource<List<OrgInfoEntity>> tmpCopy;
                ArrayList<OrgInfoEntity> list;
                // When data is present, the rows are added to that same list, which the cast
                // assumes is an ArrayList. When data is null, an empty list wrapped as LOADING is
                // posted, so the extra rows still appear.
                if (listResource.data != null) {
                    list = (ArrayList<OrgInfoEntity>) listResource.data;
                    tmpCopy = listResource;
                } else {
                    list = new ArrayList<OrgInfoEntity>();
                    tmpCopy = new Resource<List<OrgInfoEntity>>(Status.LOADING, list, 0);
                }
                // new group call at the top
                if (needGroupCall) {
                    OrgInfoEntity newGroupCallItem = new OrgInfoEntity();
                    newGroupCallItem.setOrgCode(Constant.Common.NewGroupCallCode);
                    newGroupCallItem.setOrgName(ResourceUtils.getString(R.string.new_group_call));
                    list.add(0, newGroupCallItem);
                }
                // private contacts at the bottom
                if (needPrivateLocalUser) {
                    OrgInfoEntity privateOrgItem = new OrgInfoEntity();
                    privateOrgItem.setOrgCode(Consts.DefaultOrgCode);
                    privateOrgItem.setOrgName(ResourceUtils.getString(R.string.contact_private));
                    list.add(privateOrgItem);
                }
                // Capacity is list size plus one. On later emissions the same list is cleared and
                // refilled instead of being replaced.
                if (mOrgList == null) {
                    mOrgList = new ArrayList<>(list.size() + 1);
                } else {
                    mOrgList.clear();
                }
                mOrgList.addAll(list);
                mOrgListLiveData.postValue(tmpCopy);
            }
        });
        return mOrgListLiveData;
    }

    /**
     * Runs on the main looper. Messages from getCDHData, updateSinglePrivateData and
     * refreshAdapter arrive here, so changes to the selection and private lists from those paths
     * happen on the main thread, in send order. Returning false lets the Handler also call
     * handleMessage, which is not overridden.
     */
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // arg1 carries a reversed index, so 0 means the last item of the batch and
                // triggers a sort and post. An empty message, sent when the last item was skipped
                // or is still being fetched, only triggers the refresh.
                case PRIVATE_CONTACTS_WHAT:
                    if (msg.obj != null) {
                        CDHDataEntity<?> privateData = (CDHDataEntity<?>) msg.obj;
                        setPrivateContactFromIncludeMember(privateData, msg.arg1 == 0);
                    } else {
                        setPrivateContactFromIncludeMember(null, true);
                    }
                    break;
                // Already-joined members are added as selected. The selected list and count are
                // refreshed only on the batch's last item (arg1 == 0).
                case ADD_SELECTED_MEMBER_WHAT:
                    if (msg.obj != null) {
                        CDHDataEntity<?> dataEntity = (CDHDataEntity<?>) msg.obj;
                        dealSelectedMemberData(dataEntity, true, msg.arg1 == 0);
                    }
                    break;
                case NOTIFY_CHANGE_UI:
                    if (msg.obj != null) {
                        getPrivateNotifyLiveData().setValue((CDHDataEntity<?>) msg.obj);
                    }
                    break;
                // Delayed, coalesced refresh scheduled by refreshAdapter. It uses setValue because
                // it runs on the main looper.
                case CHANGE_UI:
                    setSelectMembersData();
                    break;
                // Sent as the final empty message of an already-selected batch whose last item was
                // still unresolved.
                case REFRESH_DATA_WHAT:
                    refreshSelectedData();
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Publishes the same list instance each time. Observers must not assume a new object means new
     * contents.
     */
    private void setSelectMembersData() {
        getSelectedMembersListLiveData().setValue(mSelectedMemberList);
    }

    /**
     * Uses postValue for both values, so it can be called from worker threads as well as the main
     * thread.
     */
    private void refreshSelectedData() {
        getSelectedMembersListLiveData().postValue(mSelectedMemberList);
        getUpdateCountLiveData().postValue(getSelectedMemberCountInCall());
    }

    /**
     * Message codes for mHandler. getCDHData uses them both as the per-item code and as the final
     * empty-message code.
     */
    private static final int CHANGE_UI = 1;
    private static final int REFRESH_DATA_WHAT = 5;
    private static final int PRIVATE_CONTACTS_WHAT = 6;
    private static final int NOTIFY_CHANGE_UI = 7;
    private static final int ADD_SELECTED_MEMBER_WHAT = 4;

    /**
     * Turns a batch of contact infos into entities and sends each to mHandler with code dealType.
     * arg1 is set to length-1-i, so the last item carries 0 and triggers the handler's refresh.
     * Missing names are filled first from the user cache, then from the user DAO. Users found in
     * neither are fetched together after the loop. lastWhat is the empty message sent when the
     * final item yields no entity right away, and -1 disables it for unresolved items.
     */
    private void getCDHData(ArrayList<AlreadySelectedContactInfo> contacts,
                            int dealType, int lastWhat, int contactsType) {
        AlreadySelectedContactInfo tmpItem;
        String selfId = UserCacheInfoManager.getInstance(getApplication()).getCurrentUserId();
        boolean isGroupChat = CallFrom.GroupChat.equals(mParams.getVoipParams().getCallFrom());
        // Self is filtered only for group calls building the include list, so the current user
        // does not appear as someone to call.
        boolean needFilterSelf = isGroupChat && PRIVATE_CONTACTS_WHAT == dealType && !TextUtils.isEmpty(selfId);
        int length = contacts.size();
        ArrayList<String> userIdList = null;
        ArrayList<AlreadySelectedContactInfo> unknownUserInfos = null;
        for (int i = 0; i < length; i++) {
            // Example: with contacts [A, B, C], A carries index 2, B 1 and C 0, so the handler
            // refreshes after C.
            int index = length - 1 - i;
            tmpItem = contacts.get(i);
            // A skipped self entry still sends lastWhat when it is the last item, so the batch's
            // refresh is not lost.
            if (needFilterSelf && TextUtils.equals(selfId, tmpItem.getUserId())) {
                if (index == 0) {
                    if (mHandler != null) {
                        mHandler.sendEmptyMessage(lastWhat);
                    }
                }
                continue;
            }
            // Only entries with neither a local name nor a user name need a lookup. Any entry with
            // a name is converted directly in the else branch.
            if (TextUtils.isEmpty(tmpItem.getLocalName()) && TextUtils.isEmpty(tmpItem.getUserName())) {
                // The cache is tried first. A hit fills avatar and name and sends the entity
                // without a database query.
                User user = UserInfoProvider2.getInstance().getCachedUser(tmpItem.getUserId(), null);
                if (user != null) {
                    tmpItem.setUserAvatar(user.getPortraitUrl());
                    tmpItem.setUserName(user.getName());
                    CDHDataEntity<?> dataEntity = SelectContactHelper.toCDHDataEntity(tmpItem, contactsType);
                    if (mHandler != null) {
                        mHandler.sendMessage(mHandler.obtainMessage(dealType, index, 0, dataEntity));
                    }
                    continue;
                }
                // Second source, the local user table under the default org code. It also supplies
                // the local name.
                DbUser dbUser = AppServiceLocator.getInstance().getUserDao().queryUser(tmpItem.getUserId(), Consts.DefaultOrgCode);
                if (dbUser != null) {
                    tmpItem.setUserAvatar(dbUser.portraitUrl);
                    tmpItem.setUserName(dbUser.name);
                    tmpItem.setLocalName(dbUser.localName);
                    CDHDataEntity<?> dataEntity = SelectContactHelper.toCDHDataEntity(tmpItem, contactsType);
                    if (mHandler != null) {
                        mHandler.sendMessage(mHandler.obtainMessage(dealType, index, 0, dataEntity));
                    }
                    continue;
                }
                // Unknown users are gathered for one network request. The copy list keeps their
                // original infos for the error path.
                if (userIdList == null) {
                    userIdList = new ArrayList<>();
                }
                userIdList.add(tmpItem.getUserId());
                if (unknownUserInfos == null) {
                    unknownUserInfos = new ArrayList<>();
                }
                unknownUserInfos.add(tmpItem);
                // When the final item is unresolved, lastWhat is sent now, before the fetch
                // results arrive. Those results then send their own items, ending with index 0.
                if (index == 0) {
                    if (mHandler != null && lastWhat != -1) {
                        mHandler.sendEmptyMessage(lastWhat);
                    }
                }
            } else {
                CDHDataEntity<?> dataEntity = SelectContactHelper.toCDHDataEntity(tmpItem, contactsType);
                if (mHandler != null) {
                    mHandler.sendMessage(mHandler.obtainMessage(dealType, index, 0, dataEntity));
                }
            }
        }
        // The fetch callbacks compute indexes over their own list, so the last fetched user or the
        // last unknown info carries 0 and triggers another handler refresh.
        if (userIdList != null) {
            ArrayList<AlreadySelectedContactInfo> finalUnknownUserInfos = unknownUserInfos;
            UserInfoProvider2.getInstance().fetchUsers(userIdList, Consts.DefaultOrgCode, new UserInfoCallback<List<User>>() {

                @Override
                public void onSuccess(List<User> users, RequestResult.RequestStatus status) {
                    // Entities are rebuilt from the fetched users and marked as private-contact
                    // data. Ids that the fetch does not return produce no message.
                    int length = users.size();
                    for (int i = 0; i < length; i++) {
                        int index = length - 1 - i;
                        User user = users.get(i);
                        AlreadySelectedContactInfo tmpItem = new AlreadySelectedContactInfo();
                        tmpItem.setLocalName(user.getLocalName());
                        tmpItem.setUserName(user.getName());
                        tmpItem.setUserId(user.getUserId());
                        tmpItem.setUserAvatar(user.getPortraitUrl());
                        tmpItem.setDataType(DataType.DATA_TYPE_PRIVATE_CONTACT);
                        CDHDataEntity<?> dataEntity = SelectContactHelper.toCDHDataEntity(tmpItem, contactsType);
                        if (mHandler != null) {
                            mHandler.sendMessage(mHandler.obtainMessage(dealType, index, 0, dataEntity));
                        }
                    }
                }

                @Override
                public void onError() {
                    super.onError();
                    int length = finalUnknownUserInfos.size();
                    for (int i = 0; i < length; i++) {
                        int index = length - 1 - i;
                        AlreadySelectedContactInfo tmpItem = finalUnknownUserInfos.get(i);
                        CDHDataEntity<?> dataEntity = SelectContactHelper.toCDHDataEntity(tmpItem, contactsType);
                        if (mHandler != null) {
                            mHandler.sendMessage(mHandler.obtainMessage(dealType, index, 0, dataEntity));
                        }
                    }
                }
            });
        }
    }

    // 初始化通话中已经加入的人员
    public void initSelectedMembers(ArrayList<AlreadySelectedContactInfo> contacts,
                                    CallFrom callFrom) {
        // An empty or null list does nothing. When opened from an active call, the joined members
        // are only counted against the limit and not added to the selection list. The count is
        // posted right away.
        if (contacts != null && contacts.size() > 0) {
            if (CallFrom.Calling.equals(callFrom)) {
                mAlreadyJoinedCount = contacts.size();
                setFullState();
                getUpdateCountLiveData().postValue(getSelectedMemberCountInCall());
                return;
            }
            // 回溯数据
            TaskExecutor.getInstance().executeAsync(new Runnable() {
                // contactsType 1 marks these as already-selected entities, and REFRESH_DATA_WHAT
                // is the final empty message when the last item is unresolved.
                @Override
                public void run() {
                    getCDHData(contacts, ADD_SELECTED_MEMBER_WHAT, REFRESH_DATA_WHAT, 1);
                }
            });
        }
    }

    public MediatorLiveData<Resource<List<ContactGroupMemberInfo>>> getGroupMemberInfoLiveData() {
        if (mGroupMemberInfoLiveData == null) {
            mGroupMemberInfoLiveData = new MediatorLiveData<>();
        }
        return mGroupMemberInfoLiveData;
    }

    /**
     * Fills the private-contact list with the people who can be called. Passed-in contacts are
     * used when present. Otherwise, for a group call with a group id, the group's members are
     * loaded and converted. The results reach setPrivateContactFromIncludeMember through the
     * handler.
     */
    public void initIncludeUsers(ArrayList<AlreadySelectedContactInfo> selectedContacts,
                                 VoipParams voipParams) {
        Logger.get().i(TAG, "initIncludeUsers 有数据");
        // The same code is used for the items and for the final empty message, so an empty
        // PRIVATE_CONTACTS_WHAT still sorts and posts whatever was added.
        if (selectedContacts != null && selectedContacts.size() > 0) {
            TaskExecutor.getInstance().executeAsync(new Runnable() {
                @Override
                public void run() {
                    getCDHData(selectedContacts, PRIVATE_CONTACTS_WHAT, PRIVATE_CONTACTS_WHAT, 0);
                }
            });
        } else if (CallFrom.GroupChat.equals(voipParams.getCallFrom())
                && !TextUtils.isEmpty(voipParams.getGroupId())) {
            Logger.get().i(TAG, "initIncludeUsers 异步请求");
            String selfId = UserCacheInfoManager.getInstance(getApplication()).getCurrentUserId();
            // The empty second argument and the current user id are passed to the group member
            // query as shown. Self is filtered later in getCDHData.
            LiveData<Resource<List<ContactGroupMemberInfo>>> liveData = getGroupTask()
                    .getGroupMembers(voipParams.getGroupId(), "", selfId);
            getGroupMemberInfoLiveData().addSource(liveData, new Observer<Resource<List<ContactGroupMemberInfo>>>() {
                @Override
                public void onChanged(Resource<List<ContactGroupMemberInfo>> listResource) {
                    // Only a successful, non-empty result is converted. Loading and error
                    // emissions are ignored, and the conversion runs off the main thread.
                    if (listResource != null && listResource.status == Status.SUCCESS && listResource.data != null && listResource.data.size() > 0) {
                        TaskExecutor.getInstance().executeAsync(new Runnable() {

                            @Override
                            public void run() {
                                List<ContactGroupMemberInfo> members = listResource.data;
                                ArrayList<AlreadySelectedContactInfo> contacts = SelectContactHelper.toSelectedContactInfos(members);
                                if (contacts.size() > 0) {
                                    getCDHData(contacts, PRIVATE_CONTACTS_WHAT, PRIVATE_CONTACTS_WHAT, 0);
                                }
                            }
                        });
                    }
                }
            });

        }
    }

    /**
     * Marks every search row that refers to the clicked entry. tags[2] is the value matched
     * against a user id in updatePrivateContactsState. When isSameTags matches the clicked entry,
     * the row gets 1 on select. Other rows sharing tags[2] get 2 on select, so the same person
     * cannot be chosen twice, and 0 on deselect. Every touched row is recorded in the search map.
     */
    private void updateSearchData(List<CDHDataEntity<?>> dataEntities, String[] currentTwoTags, boolean isSelected) {
        for (CDHDataEntity<?> item : dataEntities) {
            if (item.getType() == CDHDataEntity.DataType.DATA_TYPE_NORMAL.getValue()) {
                DepartmentMemberListInfoEntity memberInfo = (DepartmentMemberListInfoEntity) item.getEntity();
                String[] tags = SelectContactHelper.getTags(item);
                if (tags != null) {
                    // The isSameTags test applies only while selecting. On deselect, every row
                    // with the same tags[2], the clicked one included, falls to the second branch
                    // and gets 0.
                    if (isSelected && SelectContactHelper.isSameTags(currentTwoTags, tags)) {
                        SelectContactHelper.setEntitySelectState(item, 1);
                        getSearchSelectedRecordMap().put(memberInfo.getUserId(), memberInfo);
                    } else if (TextUtils.equals(currentTwoTags[2], tags[2])) {
                        SelectContactHelper.setEntitySelectState(item, isSelected ? 2 : 0);
                        getSearchSelectedRecordMap().put(memberInfo.getUserId(), memberInfo);
                    }
                }
            } else if (item.getType() == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT.getValue()) {
                ExternalContactInfoEntity externalContactInfo = (ExternalContactInfoEntity) item.getEntity();
                String[] tags = SelectContactHelper.getTags(item);
                if (tags != null) {
                    if (isSelected && SelectContactHelper.isSameTags(currentTwoTags, tags)) {
                        SelectContactHelper.setEntitySelectState(item, 1);
                        getSearchSelectedRecordMap().put(externalContactInfo.getExternalUserId(), externalContactInfo);
                    } else if (TextUtils.equals(currentTwoTags[2], tags[2])) {
                        SelectContactHelper.setEntitySelectState(item, isSelected ? 2 : 0);
                        getSearchSelectedRecordMap().put(externalContactInfo.getExternalUserId(), externalContactInfo);
                    }
                }
            } else if (item.getType() == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
                ContactBookUserInfo userInfo = (ContactBookUserInfo) item.getEntity();
                String[] tags = SelectContactHelper.getTags(item);
                if (tags != null) {
                    if (isSelected && SelectContactHelper.isSameTags(currentTwoTags, tags)) {
                        SelectContactHelper.setEntitySelectState(item, 1);
                        getSearchSelectedRecordMap().put(userInfo.getUserId(), userInfo);
                    } else if (TextUtils.equals(currentTwoTags[2], tags[2])) {
                        SelectContactHelper.setEntitySelectState(item, isSelected ? 2 : 0);
                        getSearchSelectedRecordMap().put(userInfo.getUserId(), userInfo);
                    }
                }
            }
        }
    }

    /**
     * Runs in the background and posts the same list instance after updating states in place.
     * Nothing is changed when the clicked item has no tags, but the list is still re-posted.
     */
    public void selectSearchData(CDHDataEntity<?> item, boolean isSelected, List<CDHDataEntity<?>> mDataEntities) {
        TaskExecutor.getInstance().executeAsync(new Runnable() {
            @Override
            public void run() {
                String[] tags = SelectContactHelper.getTags(item);
                if (tags != null) {
                    updateSearchData(mDataEntities, tags, isSelected);
                }
                getSearchResultLiveData().postValue(mDataEntities);
            }
        });
    }

    /**
     * Replays the search record map into the real selection. Department and external entries are
     * first converted to contact-book users, so each goes into the selection as a private contact
     * keyed by user id. A state of 1 means select, anything else deselect. Afterwards the given
     * list's contact-book rows are re-checked against the new selection.
     */
    public void updateCurrentData(List<CDHDataEntity<?>> mDataEntities) {
        if (getSearchSelectedRecordMap().size() > 0) {
            Set<Map.Entry<String, Object>> entrySet = mSearchSelectedMap.entrySet();
            // Counts down so the last entry reaches 0 and only that call refreshes the selected
            // list and count.
            int length = entrySet.size();
            for (Map.Entry<String, Object> entry : entrySet) {
                length--;
                Object object = entry.getValue();
                if (object instanceof ContactBookUserInfo) {
                    ContactBookUserInfo userInfo = (ContactBookUserInfo) object;
                    CDHDataEntity<ContactBookUserInfo> entity = new CDHDataEntity<>();
                    entity.setDataType(CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT);
                    entity.setEntity(userInfo);
                    // While full, entries are only marked full, not added, and the refresh still
                    // happens on the last entry. The full state is re-read for each entry, since
                    // dealSelectedMemberData can change it.
                    if (getMemberFullState() == 2) {
                        SelectContactHelper.setEntityFullState(entity, 2);
                        if (length == 0) {
                            refreshSelectedData();
                        }
                    } else {
                        dealSelectedMemberData(entity, userInfo.getSelectSate() == 1, length == 0);
                    }
                } else if (object instanceof DepartmentMemberListInfoEntity) {
                    DepartmentMemberListInfoEntity memberInfo = (DepartmentMemberListInfoEntity) object;
                    ContactBookUserInfo userInfo = SelectContactHelper.memberToContact(memberInfo);
                    CDHDataEntity<ContactBookUserInfo> entity = new CDHDataEntity<>();
                    entity.setDataType(CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT);
                    entity.setEntity(userInfo);
                    if (getMemberFullState() == 2) {
                        SelectContactHelper.setEntityFullState(entity, 2);
                        if (length == 0) {
                            refreshSelectedData();
                        }
                    } else {
                        dealSelectedMemberData(entity, memberInfo.getSelectSate() == 1, length == 0);
                    }
                } else if (object instanceof ExternalContactInfoEntity) {
                    ExternalContactInfoEntity memberInfo = (ExternalContactInfoEntity) object;
                    ContactBookUserInfo userInfo = SelectContactHelper.externalToContact(memberInfo);
                    CDHDataEntity<ContactBookUserInfo> entity = new CDHDataEntity<>();
                    entity.setDataType(CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT);
                    entity.setEntity(userInfo);
                    if (getMemberFullState() == 2) {
                        SelectContactHelper.setEntityFullState(entity, 2);
                        if (length == 0) {
                            refreshSelectedData();
                        }
                    } else {
                        dealSelectedMemberData(entity, memberInfo.getSelectSate() == 1, length == 0);
                    }
                }
            }
            // Nothing is re-checked when the search map is empty, because the whole block is
            // skipped.
            if (mDataEntities != null) {
                updateSinglePrivateData(mDataEntities);
            }
        }
    }

    /**
     * Re-checks each contact-book row against the selection on a worker thread. A NOTIFY_CHANGE_UI
     * message is sent only for rows whose state flips between selected and not, so unchanged rows
     * cause no UI update.
     */
    public void updateSinglePrivateData(List<CDHDataEntity<?>> mDataEntities) {
        TaskExecutor.getInstance().executeAsync(new Runnable() {
            @Override
            public void run() {
                // Iterates a copy, so the caller's list can change while this runs.
                ArrayList<CDHDataEntity<?>> mDataEntities2 = new ArrayList<>(mDataEntities);
                for (CDHDataEntity<?> item : mDataEntities2) {
                    if (item.getEntity() instanceof ContactBookUserInfo) {
                        int selectState = ((ContactBookUserInfo) item.getEntity()).getSelectSate();
                        // needNotify is false because each row is reported through its own
                        // NOTIFY_CHANGE_UI message instead of the delayed list refresh.
                        if (isPriContactSelected((CDHDataEntity<ContactBookUserInfo>) item, false)) {
                            if (selectState != 1) {
                                mHandler.sendMessage(mHandler.obtainMessage(NOTIFY_CHANGE_UI, item));
                            }
                        } else {
                            ((ContactBookUserInfo) item.getEntity()).setSelectSate(0);
                            // The row was reset to 0 just above, so a notification is sent only if
                            // it had been selected before.
                            if (selectState == 1) {
                                mHandler.sendMessage(mHandler.obtainMessage(NOTIFY_CHANGE_UI, item));
                            }
                        }
                    }
                }
            }
        });
    }

    public MediatorLiveData<CDHDataEntity<?>> getPrivateNotifyLiveData() {
        if (mPrivateNotifyLiveData == null) {
            mPrivateNotifyLiveData = new MediatorLiveData<>();
        }
        return mPrivateNotifyLiveData;
    }

    /**
     * Syncs one contact-book row with the clicked item's tags[2] and posts that row for redraw.
     * Only the first match is updated.
     */
    public void updatePrivateContactsState(List<CDHDataEntity<?>> mDataEntities, CDHDataEntity<?> item, boolean isSelected) {
        String[] tags = SelectContactHelper.getTags(item);
        if (tags != null) {
            for (CDHDataEntity<?> entity : mDataEntities) {
                if (entity.getType() == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
                    ContactBookUserInfo info = (ContactBookUserInfo) entity.getEntity();
                    if (info.getUserId().equals(tags[2])) {
                        if (isSelected) {
                            info.setSelectSate(1);
                        } else if (info.getSelectSate() == 1) {
                            info.setSelectSate(0);
                        }
                        getPrivateNotifyLiveData().postValue(entity);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Selects or deselects every row of the current private-contact list. Only the final row
     * refreshes the selected list. When selecting, each step re-reads the full state. Example:
     * total 4, nothing joined, six rows: the first four are added, the count reaches 4 and the
     * state becomes 2, and the last two are only marked full. Deselecting removes every row
     * regardless of the limit.
     */
    public void selectedAll(boolean isAll) {
        List<CDHDataEntity<?>> mDataEntities = getPrivateContactsLiveData().getValue();
        if (mDataEntities != null) {
            int length = mDataEntities.size();
            for (int i = 0; i < length; i++) {
                int index = length - 1 - i;
                boolean isLastIndex = index == 0;
                CDHDataEntity<?> entity = mDataEntities.get(i);
                // When the last row is only marked full, refreshSelectedData is still called so
                // the selected list and count are published.
                if (isAll && getMemberFullState() == 2) {
                    SelectContactHelper.setEntityFullState(entity, 2);
                    if (isLastIndex) {
                        refreshSelectedData();
                    }
                } else {
                    dealSelectedMemberData(entity, isAll, isLastIndex);
                }
            }
            getPrivateContactsLiveData().postValue(mDataEntities);
        }
    }

    /**
     * Marks each given entity with the full state on a TaskExecutor thread. It then posts null to
     * the notify LiveData rather than a single entity, so observers get no specific item.
     */
    public void onMemberFull(List<CDHDataEntity<?>> memberFullDataEntities, Integer fullState) {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                for (CDHDataEntity<?> entity : memberFullDataEntities) {
                    SelectContactHelper.setEntityFullState(entity, fullState);
                }
                getPrivateNotifyLiveData().postValue(null);
            }
        });
    }

    /**
     * Checks selection by user id only. Entries keyed by an external user id match only if that id
     * equals this member's user id.
     */
    public boolean isDepartmentMemberSelected(CDHDataEntity<DepartmentMemberListInfoEntity> item) {
        DepartmentMemberListInfoEntity info = item.getEntity();
        Integer tmpContact = getSelectedContactsMap().get(info.getUserId());
        return tmpContact != null;
    }

    /**
     * Builds a one-member, single-call result from the tapped row and posts it as Confirm,
     * bypassing the current selection. Contact-book users are converted with the default org code.
     */
    public void singleCallClicked(CDHDataEntity<?> item, boolean isAudioCall) {
        TaskExecutor.getInstance().executeAsync(new Runnable() {
            @Override
            public void run() {
                ArrayList<ISelectContact> selectedContactInfos = new ArrayList<>(1);
                AlreadySelectedContactInfo selectedContactInfo = null;
                if (item.getEntity() instanceof DepartmentMemberListInfoEntity) {
                    DepartmentMemberListInfoEntity entity = (DepartmentMemberListInfoEntity) item.getEntity();
                    selectedContactInfo = new AlreadySelectedContactInfo();
                    selectedContactInfo.cloneData(entity);
                } else if (item.getEntity() instanceof ContactBookUserInfo) {
                    selectedContactInfo = new AlreadySelectedContactInfo();
                    selectedContactInfo.cloneData((ContactBookUserInfo) item.getEntity(), Consts.DefaultOrgCode);
                } else if (item.getEntity() instanceof ExternalContactInfoEntity) {
                    selectedContactInfo = new AlreadySelectedContactInfo();
                    selectedContactInfo.cloneData((ExternalContactInfoEntity) item.getEntity());
                }
                selectedContactInfos.add(selectedContactInfo);
                CallData data = new CallData();
                data.setAudio(isAudioCall);
                data.setSingleCall(true);
                data.setSelectedMembers(selectedContactInfos);
                CallbackResult<CallData> callbackResult = new CallbackResult<>(data, CallbackResult.Type.Confirm);
                getCallbackResult().postValue(callbackResult);
            }
        });
    }

    /**
     * Video call with the whole selection. isSingleCall decides from the members and the params
     * whether it counts as a one-to-one call.
     */
    public void startVideoCall() {
        TaskExecutor.getInstance().executeAsync(new Runnable() {
            @Override
            public void run() {
                ArrayList<ISelectContact> selectedMembers = transparentResultData();
                CallData data = new CallData();
                data.setAudio(false);
                data.setSingleCall(SelectContactHelper.isSingleCall(selectedMembers, mParams));
                data.setSelectedMembers(selectedMembers);
                CallbackResult<CallData> callbackResult = new CallbackResult<>(data, CallbackResult.Type.Confirm);
                getCallbackResult().postValue(callbackResult);
            }
        });
    }

    /**
     * Same as startVideoCall but with audio set.
     */
    public void startAudioCall() {
        TaskExecutor.getInstance().executeAsync(new Runnable() {
            @Override
            public void run() {
                ArrayList<ISelectContact> selectedMembers = transparentResultData();
                CallData data = new CallData();
                data.setAudio(true);
                data.setSingleCall(SelectContactHelper.isSingleCall(selectedMembers, mParams));
                data.setSelectedMembers(selectedMembers);
                CallbackResult<CallData> callbackResult = new CallbackResult<>(data, CallbackResult.Type.Confirm);
                getCallbackResult().postValue(callbackResult);
            }
        });
    }

    /**
     * Value meanings: 0 below the limit and never full, 2 at or over the total, 1 below it after
     * having been non-zero.
     */
    public int getMemberFullState() {
        return mMemberFull;
    }

    /**
     * Hands the current selection to SelectContactHelper.buildResultData through a
     * SelectedDataSource view of this model's state. From comes from the params, and the source
     * always reports multi-select.
     */
    public ArrayList<ISelectContact> transparentResultData() {
        return (ArrayList<ISelectContact>) SelectContactHelper.buildResultData(new SelectedDataSource() {
            @Override
            public From getFrom() {
                return mParams.getFrom();
            }

            @Override
            public List<CDHDataEntity<?>> getSelectedList() {
                return mSelectedMemberList;
            }

            @Override
            public boolean isSelectable(String orgCode, String departmentId, String userId) {
                return canSelected(orgCode, departmentId, userId);
            }

            @Override
            public boolean deleteMember(int selectedPosition, String userId) {
                return delete(selectedPosition, userId);
            }

            @Override
            public boolean isSingleSelect() {
                return false;
            }

            @Override
            public int getCount() {
                return mSelectedMemberList.size();
            }
        });
    }

    /**
     * Shifts down every stored index above the removed position, keeping map and list in step.
     * Example: list [A, B, C] with indexes 0, 1, 2; removing B at 1 leaves [A, C], and C's index
     * becomes 1.
     */
    private void resetValue(int position) {
        if (getSelectedContactsMap() != null) {
            for (Map.Entry<String, Integer> entry : getSelectedContactsMap().entrySet()) {
                if (entry.getValue() > position) {
                    entry.setValue(entry.getValue() - 1);
                }
            }
        }
    }

    /**
     * Adds or removes one entity in the selection, sets its state to 1 or 0, then updates the full
     * state. The three branches differ only in entity class and key: user id for contact-book and
     * organisation members, external user id for external contacts. A contact-book user and an
     * organisation member with the same user id therefore share one slot. refresh controls whether
     * the selected list and count are posted.
     */
    public void dealSelectedMemberData(CDHDataEntity<?> item, boolean isSelected, boolean refresh) {
        int dataType = item.getType();
        if (mSelectedMemberList == null) {
            mSelectedMemberList = new CopyOnWriteArrayList<>();
        }
        if (dataType == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
            ContactBookUserInfo info = (ContactBookUserInfo) item.getEntity();
            info.setSelectSate(isSelected ? 1 : 0);
            if (isSelected) {
                // A new id is appended and mapped to the last index, size minus one. A known id
                // keeps its slot, and the stored object is replaced only when it is a different
                // instance.
                Integer tmpContact = getSelectedContactsMap().get(info.getUserId());
                if (tmpContact == null) {
                    mSelectedMemberList.add(item);
                    getSelectedContactsMap().put(info.getUserId(), (mSelectedMemberList.size() - 1));
                } else if (tmpContact < mSelectedMemberList.size() && mSelectedMemberList.get(tmpContact) != item) {
                    mSelectedMemberList.set(tmpContact, item);
                }
            } else {
                // The mapping is removed first. The list entry is removed only if the index is in
                // range, and then later indexes are shifted down. An id that was not selected
                // changes nothing.
                Integer findIndex = getSelectedContactsMap().remove(info.getUserId());
                if (findIndex != null) {
                    if (findIndex < mSelectedMemberList.size()) {
                        mSelectedMemberList.remove(findIndex.intValue());
                        resetValue(findIndex);
                    }
                }
            }
        } else if (dataType == CDHDataEntity.DataType.DATA_TYPE_NORMAL.getValue()) {
            DepartmentMemberListInfoEntity info = (DepartmentMemberListInfoEntity) item.getEntity();
            info.setSelectSate(isSelected ? 1 : 0);
            if (isSelected) {
                Integer tmpContact = getSelectedContactsMap().get(info.getUserId());
                if (tmpContact == null) {
                    mSelectedMemberList.add(item);
                    getSelectedContactsMap().put(info.getUserId(), (mSelectedMemberList.size() - 1));
                } else if (tmpContact < mSelectedMemberList.size() && mSelectedMemberList.get(tmpContact) != item) {
                    mSelectedMemberList.set(tmpContact, item);
                }
            } else {
                Integer findIndex = getSelectedContactsMap().remove(info.getUserId());
                if (findIndex != null) {
                    if (findIndex < mSelectedMemberList.size()) {
                        mSelectedMemberList.remove(findIndex.intValue());
                        resetValue(findIndex);
                    }
                }
            }
        } else if (dataType == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT.getValue()) {
            // External contacts are keyed by their external user id in the map and the list.
            ExternalContactInfoEntity info = (ExternalContactInfoEntity) item.getEntity();
            info.setSelectSate(isSelected ? 1 : 0);
            if (isSelected) {
                Integer tmpContact = getSelectedContactsMap().get(info.getExternalUserId());
                if (tmpContact == null) {
                    mSelectedMemberList.add(item);
                    getSelectedContactsMap().put(info.getExternalUserId(), (mSelectedMemberList.size() - 1));
                } else if (tmpContact < mSelectedMemberList.size() && mSelectedMemberList.get(tmpContact) != item) {
                    mSelectedMemberList.set(tmpContact, item);
                }
            } else {
                Integer findIndex = getSelectedContactsMap().remove(info.getExternalUserId());
                if (findIndex != null) {
                    if (findIndex < mSelectedMemberList.size()) {
                        mSelectedMemberList.remove(findIndex.intValue());
                        resetValue(findIndex);
                    }
                }
            }
        }
        // Runs for every call, even when nothing changed, so a change in the limit state is always
        // reported.
        setFullState();
        if (refresh) {
            refreshSelectedData();
        }
    }

    /**
     * Created lazily with an initial capacity of 32.
     */
    private ConcurrentHashMap<String, Integer> getSelectedContactsMap() {
        if (mSelectedContacts == null) {
            mSelectedContacts = new ConcurrentHashMap<>(32);
        }
        return mSelectedContacts;
    }

    /**
     * Example: total 5, 2 joined and 3 selected gives 5 ≥ 5, so the state becomes 2. Deselecting
     * one gives 4 < 5; since the state was non-zero it becomes 1. A selection that never reached
     * the total stays 0.
     */
    private void setFullState() {
        if (getSelectedMemberCountInCall() >= mParams.getVoipParams().getTotalMembers()) {
            mMemberFull = 2;
        } else {
            if (mMemberFull != 0) {
                mMemberFull = 1;
            }
        }
        // Posts only when the value differs from the previous call.
        if (mLastFullState != mMemberFull) {
            getFullSateChangedLiveData().postValue(mMemberFull);
        }
        mLastFullState = mMemberFull;
    }

    /**
     * 已选和已加入的人员数量
     */
    private int getSelectedMemberCountInCall() {
        // Each map key counts once, so a person selected both as a contact-book user and as an
        // organisation member under the same user id counts as one.
        return getSelectedContactsMap().size() + mAlreadyJoinedCount;
    }

    /**
     * Returns null, not an empty list, when nothing has ever been selected, because the selection
     * list is created only in dealSelectedMemberData.
     */
    public ArrayList<AlreadySelectedContactInfo> getSelectedMembers() {
        ArrayList<AlreadySelectedContactInfo> datas;
        if (mSelectedMemberList != null) {
            datas = new ArrayList<>(mSelectedMemberList.size());
            for (int i = 0; i < mSelectedMemberList.size(); i++) {
                datas.add(SelectContactHelper.toSelectedContactInfo(mSelectedMemberList.get(i)));
            }
        } else {
            datas = null;
        }
        return datas;
    }

    public MediatorLiveData<Integer> getFullSateChangedLiveData() {
        if (mFullSateChangedLiveData == null) {
            mFullSateChangedLiveData = new MediatorLiveData<>();
        }
        return mFullSateChangedLiveData;
    }

    public MediatorLiveData<CopyOnWriteArrayList<CDHDataEntity<?>>> getSelectedMembersListLiveData() {
        if (mSelectedMembersLiveData == null) {
            mSelectedMembersLiveData = new MediatorLiveData<>();
        }
        return mSelectedMembersLiveData;
    }

    /**
     * Called on the main looper for each included member. It appends the entity and, on the
     * batch's last item or an empty message, sorts a snapshot on a worker thread. It then replaces
     * the list contents and posts the same list instance.
     */
    private void setPrivateContactFromIncludeMember(CDHDataEntity<?> entity, boolean needRefresh) {
        if (mPrivateContacts == null) {
            mPrivateContacts = new CopyOnWriteArrayList<>();
        }
        if (entity != null) {
            mPrivateContacts.add(entity);
        }
        if (needRefresh) {
            TaskExecutor.getInstance().executeAsync(new Runnable() {
                @Override
                public void run() {
                    // Sorts a copy, so entities added on the main thread during sorting are not
                    // lost mid-sort. The clear and addAll that follow then replace the list with
                    // the sorted snapshot.
                    List<CDHDataEntity<?>> newResultArrayList = SelectContactHelper.sortContacts(new ArrayList<>(mPrivateContacts));
                    mPrivateContacts.clear();
                    mPrivateContacts.addAll(newResultArrayList);
                    getPrivateContactsLiveData().postValue(mPrivateContacts);
                }
            });
        }
    }

    /**
     * Chooses how the private-contact list is filled. From the call log, it mirrors the selected
     * list whenever that list grows. From the main page, it loads contact-book users once. For
     * other sources it only returns the LiveData, which the include-member path fills.
     */
    public LiveData<List<CDHDataEntity<?>>> getPrivateContacts() {
        // The first emission creates the list. Later emissions resort and replace it only when the
        // selection has more entries than the list, so removing selections does not shrink it.
        if (CallFrom.CallLog.equals(mParams.getVoipParams().getCallFrom())) {
            getPrivateContactsLiveData().addSource(getSelectedMembersListLiveData(), new Observer<CopyOnWriteArrayList<CDHDataEntity<?>>>() {
                @Override
                public void onChanged(CopyOnWriteArrayList<CDHDataEntity<?>> cdhDataEntities) {
                    TaskExecutor.getInstance().executeAsync(new Runnable() {

                        @Override
                        public void run() {
                            if (mPrivateContacts == null) {
                                List<CDHDataEntity<?>> mAllMembers = new ArrayList<>(cdhDataEntities);
                                List<CDHDataEntity<?>> status = SelectContactHelper.sortContacts(mAllMembers);
                                mPrivateContacts = new CopyOnWriteArrayList<>(status);
                                getPrivateContactsLiveData().postValue(mPrivateContacts);
                            } else if (mPrivateContacts.size() < cdhDataEntities.size()) {
                                List<CDHDataEntity<?>> mAllMembers = new ArrayList<>(cdhDataEntities);
                                List<CDHDataEntity<?>> status = SelectContactHelper.sortContacts(mAllMembers);
                                mPrivateContacts.clear();
                                mPrivateContacts.addAll(status);
                                getPrivateContactsLiveData().postValue(mPrivateContacts);
                            }
                        }
                    });
                }
            });
        } else if (CallFrom.MainPage.equals(mParams.getVoipParams().getCallFrom())) {
            // Loads and sorts contact-book users on a worker thread, skipping the current user.
            // The list is posted even when the contact book is empty.
            TaskExecutor.getInstance().executeAsync(new Runnable() {
                @Override
                public void run() {
                    if (mPrivateContacts == null) {
                        mPrivateContacts = new CopyOnWriteArrayList<>();
                    }
                    List<ContactBookUserInfo> privateContacts = getContactBookTask().getContactBookUsers();
                    if (null != privateContacts && privateContacts.size() != 0) {
                        // "#" and empty first letters go to the end
                        Collections.sort(privateContacts, new Comparator<ContactBookUserInfo>() {
                            @Override
                            public int compare(ContactBookUserInfo o1, ContactBookUserInfo o2) {
                                // A null or "#" first character sorts after every letter. Example:
                                // "B", "#", "A", null sorts to A, B, "#", null. The last two
                                // compare equal and keep their order, since Collections.sort is
                                // stable.
                                boolean last1 = o1.getFirstChar() == null || "#".equals(o1.getFirstChar());
                                boolean last2 = o2.getFirstChar() == null || "#".equals(o2.getFirstChar());
                                if (last1 || last2) {
                                    return last1 == last2 ? 0 : (last1 ? 1 : -1);
                                }
                                return SelectContactHelper.compareFirstChar(o1.getFirstChar(), o2.getFirstChar());
                            }
                        });
                        boolean forCall = CallFrom.Calling.equals(mParams.getVoipParams().getCallFrom());
                        String userId = UserCacheInfoManager.getInstance(getApplication()).getCurrentUserId();
                        for (ContactBookUserInfo userInfo : privateContacts) {
                            // The current user is left out, so they cannot select themselves.
                            if (TextUtils.equals(userInfo.getUserId(), userId)) {
                                continue;
                            }
                            CDHDataEntity<ContactBookUserInfo> dataEntity = new CDHDataEntity<>();
                            dataEntity.setType(CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue());
                            dataEntity.setEntity(userInfo);
                            if (forCall) {
                                setSelectSate(dataEntity);
                            }
                            mPrivateContacts.add(dataEntity);
                        }
                    }
                    getPrivateContactsLiveData().postValue(mPrivateContacts);
                }
            });
        }
        // The same LiveData is returned for every call source. Callers observe it for all later
        // updates.
        return getPrivateContactsLiveData();
    }

    /**
     * Same state mapping as setPrivateContactSelectState, but without recording selected users in
     * the search map.
     */
    private void setSelectSate(CDHDataEntity<ContactBookUserInfo> dataEntity) {
        ContactBookUserInfo user = dataEntity.getEntity();
        SelectSate state = getSelectState(Consts.DefaultOrgCode, Consts.DefaultOrgCode, user.getUserId());
        if (SelectSate.CanSelect.equals(state)) {
            if (isPriContactSelected(dataEntity, true)) {
                user.setSelectSate(1);
            } else {
                if (getMemberFullState() == 0) {
                    user.setSelectSate(0);
                } else {
                    user.setSelectSate(0);
                    SelectContactHelper.setContactFullState(user, getMemberFullState());
                }
            }
        } else if (SelectSate.CanNotSelectOfHad.equals(state)) {
            user.setSelectSate(-1);
        } else if (SelectSate.CanNotSelect.equals(state)) {
            user.setSelectSate(2);
        }
    }

    /**
     * Must be called before any method that reads mParams: search, list building, full-state
     * checks and result building all use its VoipParams or From.
     */
    public void setParams(SelectContactsParams params) {
        mParams = params;
    }

    /**
     * Created lazily. It is filled during search and by updateSearchData, and read by
     * updateCurrentData.
     */
    private ConcurrentHashMap<String, Object> getSearchSelectedRecordMap() {
        if (mSearchSelectedMap == null) {
            mSearchSelectedMap = new ConcurrentHashMap<>();
        }
        return mSearchSelectedMap;
    }
}
