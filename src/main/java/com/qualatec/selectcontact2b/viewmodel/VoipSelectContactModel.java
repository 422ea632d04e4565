/*
 * A view model for picking contacts for a voice or video call. It keeps the picked entries in
 * mSelectedMemberList and, beside it, a map from each user id to that entry's position in the
 * list, and publishes changes through lazily created MediatorLiveData getters. Contact loading,
 * prefill of earlier selections and result building run on TaskExecutor worker threads. Prefilled
 * rows reach the list as handler messages 4 and 5 through childrenHandleMessage. initSetting must
 * run with non-null params before anything that calls setFullState or reads mVoipParams, because
 * those paths read mVoipParams without a null check.
 */
package com.qualatec.selectcontact2b.viewmodel;

import android.app.Application;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MediatorLiveData;

import bf.SelectContactListener;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.common.business.contacts.model.AlreadySelectedContactInfo;
import com.qualatec.common.business.contacts.model.CallData;
import com.qualatec.common.business.contacts.model.CallType;
import com.qualatec.common.business.contacts.model.CallbackResult;
import com.qualatec.common.business.contacts.model.DataType;
import com.qualatec.common.business.contacts.model.ISelectContact;
import com.qualatec.common.business.contacts.model.SelectContactsParams;
import com.qualatec.common.business.contacts.model.SelectSate;
import com.qualatec.common.business.contacts.model.VoipParams;
import com.qualatec.common.business.contacts.model.call.CallFrom;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.im.db.action.query.DbUser;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.User;

import df.SelectContactHelper;

import f4.UserInfoProvider2;

import h1.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import o3.ContactBookTask;

import p4.UserInfoCallback;

import t3.RequestResult;

import vx.e_2;

import wx.c_2;

import z6.AppServiceLocator;

public class VoipSelectContactModel extends SelectTeamContactsModel {
    private static final String TAG = "VoIPSelectContacts_M";

    /**
     * Receives the CallData results: Type.Back from callbackSelectedMembers, and Type.Confirm from
     * initData and onSingleCallCallback.
     */
    private MediatorLiveData<CallbackResult<CallData>> mResultLiveData;

    /**
     * In spite of its name, this field backs getPrivateContactsLiveData, which holds the loaded
     * private contact list that the search filters when private contacts are hidden.
     */
    private MediatorLiveData<ArrayList<CDHDataEntity<?>>> mDepartmentDataListLiveData;
    private MediatorLiveData<CDHDataEntity<?>> mPrivateNotifyLiveData;
    private MediatorLiveData<View> mClickLiveData;
    private MediatorLiveData<Integer> mUpdateCountLiveData;
    private MediatorLiveData<Integer> mFullSateChangedLiveData;

    /**
     * The selected entries in the order they were added. Positions in this list are the values
     * stored in mSelectedContacts, so the two must change together.
     */
    private CopyOnWriteArrayList<CDHDataEntity<?>> mSelectedMemberList;
    /**
     * Key is the user id for internal and private contacts, or the external user id for external
     * contacts; value is the entry's index in mSelectedMemberList. Internal and private contacts
     * share the user id key space, so the same user id can be selected only once across those two
     * types.
     */
    private ConcurrentHashMap<String, Integer> mSelectedContacts;
    private ContactBookTask mContactBookTask;

    /**
     * Set only by initSetting. It supplies the member limit, include users, call source, group id
     * and default call type.
     */
    private VoipParams mVoipParams;
    private MediatorLiveData<CDHDataEntity<?>> mNotifyLiveData;
    /**
     * Cached result of showPrivateContacts: -1 not yet worked out, 0 hide, 1 show. Once set it is
     * never recalculated, so later changes to mVoipParams have no effect on it.
     */
    private int mShowPrivateSate = -1;
    /**
     * 呼叫的语音还是视频 0 语音 1 视频
     */
    private volatile int callType = -1;

    /**
     * mMemberFull is 0 while the limit has never been reached, 2 while the count is at or above
     * the limit, and 1 after it drops back below the limit. mLastFullState holds the value last
     * published, so only real changes are posted.
     */
    private volatile int mMemberFull = 0, mLastFullState = 0;
    /**
     * Number of people already in an ongoing call. It is set only for CallFrom.Calling and is
     * counted toward the limit, but it is not part of getSelectedCount.
     */
    private int mAlreadyJoinedCount = 0;

    public VoipSelectContactModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Maps the listener's SelectSate for a private contact onto the entity's selectSate: 1
     * selected, 0 selectable, -1 CanNotSelectOfHad, 2 CanNotSelect. A CanSelect entity that is not
     * yet selected gets 0, and applyPrivateLimit is also called when the listener reports a
     * non-zero limit.
     */
    private void dealPrivateContactSelectSate(SelectContactListener listener, ContactBookUserInfo u, CDHDataEntity<ContactBookUserInfo> data) {
        if (listener != null) {
            SelectSate selectSate = listener.getSelectState(Consts.DefaultOrgCode, Consts.DefaultOrgCode, u.getUserId());
            if (SelectSate.CanSelect.equals(selectSate)) {
                if (isPriContactSelected(data)) {
                    u.setSelectSate(1);
                } else {
                    if (listener.getLimit() == 0) {
                        u.setSelectSate(0);
                    } else {
                        u.setSelectSate(0);
                        SelectContactHelper.applyPrivateLimit(u, listener.getLimit());
                    }
                }
            } else if (SelectSate.CanNotSelectOfHad.equals(selectSate)) {
                u.setSelectSate(-1);
            } else if (SelectSate.CanNotSelect.equals(selectSate)) {
                u.setSelectSate(2);
            }
        } else {
            // Called for its side effect even with no listener. If the user is already selected
            // under another object, it swaps this object into the selected list and marks it 1.
            isPriContactSelected(data);
        }
    }

    /**
     * Created on first use and then reused. No lock is taken, unlike getSelectedContactsMap.
     */
    private ContactBookTask getContactBookTask() {
        if (mContactBookTask == null) {
            mContactBookTask = new ContactBookTask(getApplication());
        }
        return mContactBookTask;
    }

    /**
     * Builds one search run that emits a single combined result list and then completes. When
     * private contacts are hidden, cached private contacts are matched first, and their user ids
     * go into privateCountMaps so the database search below does not add the same person twice.
     */
    private e_2<List<CDHDataEntity<?>>> getSearchObservable(String keyword, SelectContactListener listener) {
        return e_2.<List<CDHDataEntity<?>>>g(emitter -> {
            ArrayList<CDHDataEntity<?>> list = new ArrayList<>();
            ArrayMap<String, Object> privateCountMaps = null;
            // When showPrivateContacts() is true, the cached list is skipped and only the database
            // search below supplies private contacts.
            if (!showPrivateContacts()) {
                // 不展示历史联系人了，直接从缓存过滤
                ArrayList<CDHDataEntity<?>> privateData = getPrivateContactsLiveData().getValue();
                if (privateData != null && privateData.size() > 0) {
                    // Locale.ROOT keeps case folding independent of the device locale, so a
                    // keyword such as "LI" matches a display name "Alice".
                    String lowerCase = keyword.toLowerCase(Locale.ROOT);
                    for (CDHDataEntity<?> datum : privateData) {
                        if (datum.getType() == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
                            ContactBookUserInfo u = (ContactBookUserInfo) datum.getEntity();
                            String userAlias = SelectContactHelper.getDisplayName(u);
                            // A match is a substring test on the display name, ignoring case.
                            // Entries whose display name is empty never match.
                            if (!TextUtils.isEmpty(userAlias) && userAlias.toLowerCase(Locale.ROOT).contains(lowerCase)) {
                                if (privateCountMaps == null) {
                                    privateCountMaps = new ArrayMap<>();
                                }
                                // Only the key matters here, so the value is null. The map is a
                                // set of user ids already added.
                                privateCountMaps.put(u.getUserId(), null);
                                dealPrivateContactSelectSate(listener, u, (CDHDataEntity<ContactBookUserInfo>) datum);
                                list.add(datum);
                            }
                        }
                    }
                }
            }
            String destUserId = UserCacheInfoManager.getInstance(getApplication()).getCurrentUserId();
            // Searches contacts visible to the current user. The results are wrapped in new
            // CDHDataEntity objects, so isPriContactSelected may swap them into the selected list.
            List<ContactBookUserInfo> privateList = getContactTask2B().searchContacts(keyword, destUserId);
            if (privateList != null && privateList.size() > 0) {
                for (ContactBookUserInfo u : privateList) {
                    // Skips database hits already added from the cache. For example, if "u1"
                    // matched above, the database row for "u1" is dropped.
                    if (privateCountMaps == null || !privateCountMaps.containsKey(u.getUserId())) {
                        CDHDataEntity<ContactBookUserInfo> data = new CDHDataEntity<>();
                        data.setType(CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue());
                        data.setEntity(u);
                        dealPrivateContactSelectSate(listener, u, data);
                        list.add(data);
                    }
                }
            }
            if (privateCountMaps != null) {
                privateCountMaps.clear();
            }
            // 搜索同事
            List<DepartmentMemberListInfoEntity> searchResult = new ArrayList<>();
            if (searchResult.size() > 0) {
                List<DepartmentMemberListInfoEntity> memberList = SelectContactHelper.filterDepartmentMembers(searchResult);
                if (privateCountMaps == null) {
                    privateCountMaps = new ArrayMap<>(memberList.size());
                }
                for (DepartmentMemberListInfoEntity u : memberList) {
                    String key = u.getOrgCode() + u.getUserId();
                    if (privateCountMaps.containsKey(key)) {
                        continue;
                    }
                    privateCountMaps.put(key, null);
                    CDHDataEntity<DepartmentMemberListInfoEntity> data = new CDHDataEntity<>();
                    data.setDataType(CDHDataEntity.DataType.DATA_TYPE_NORMAL);
                    data.setEntity(u);
                    if (listener != null) {
                        SelectSate selectSate = listener.getSelectState(u.getOrgCode(), u.getDepartmentId(), u.getUserId());
                        if (SelectSate.CanSelect.equals(selectSate)) {
                            if (isDepartmentMemberSelected(data)) {
                                u.setSelectSate(1);
                            } else {
                                if (listener.getLimit() == 0) {
                                    u.setSelectSate(0);
                                } else {
                                    u.setSelectSate(0);
                                    SelectContactHelper.applyDepartmentLimit(u, listener.getLimit());
                                }
                            }
                        } else if (SelectSate.CanNotSelectOfHad.equals(selectSate)) {
                            u.setSelectSate(-1);
                        } else if (SelectSate.CanNotSelect.equals(selectSate)) {
                            u.setSelectSate(2);
                        }
                    } else {
                        isDepartmentMemberSelected(data);
                    }
                    list.add(data);
                }
            }
            // The whole list is emitted at once. An empty list is still emitted, so the caller
            // always gets a result that replaces the previous search.
            emitter.onNext(list);
            emitter.onComplete();
        }).M(ny.a.d());
    }

    /**
     * Synchronized so that worker threads and the main thread calling this first cannot each
     * create a separate map. The initial capacity is 32.
     */
    private synchronized ConcurrentHashMap<String, Integer> getSelectedContactsMap() {
        if (mSelectedContacts == null) {
            mSelectedContacts = new ConcurrentHashMap<>(32);
        }
        return mSelectedContacts;
    }

    /**
     * Publishes the same list instance rather than a copy, then recomputes the full state, then
     * posts the count including already-joined members. Observers see these three updates in that
     * order.
     */
    private void refreshSelectedData() {
        // 更新已选择列表
        getSelectedMembersListLiveData().postValue(mSelectedMemberList);
        // 设置满状态
        setFullState();
        // 更新确定按钮
        getUpdateCountLiveData().postValue(getSelectedMemberCountInCall());
    }

    /**
     * 移除一项后，把大于 index 的缓存索引减一
     */
    private void resetValue(int index) {
        if (getSelectedContactsMap() != null) {
            // Keeps the map's indexes in step after a removal. For example, with A→0, B→1, C→2,
            // removing B (index 1) from the list leaves C at position 1, so C's cached 2 becomes 1
            // while A's 0 is left alone.
            for (Map.Entry<String, Integer> item : getSelectedContactsMap().entrySet()) {
                if (item.getValue() > index) {
                    item.setValue(item.getValue() - 1);
                }
            }
        }
    }

    private boolean sameDepartment(String departmentOrgCode1, String departmentId1, String departmentOrgCode2, String departmentId2) {
        boolean b = (TextUtils.isEmpty(departmentOrgCode1) && TextUtils.isEmpty(departmentOrgCode2)) || TextUtils.equals(departmentOrgCode1, departmentOrgCode2);
        if (b && TextUtils.equals(departmentId1, departmentId2)) {
            return true;
        }
        return false;
    }

    /**
     * Compares the selected count plus already-joined members against getTotalMembers(). For
     * example, a limit of 5 with 3 selected and 2 joined gives 2 (full). Dropping to 4 then gives
     * 1, not 0, because 0 is restored only by clearSelectMember.
     */
    private void setFullState() {
        if (getSelectedMemberCountInCall() >= mVoipParams.getTotalMembers()) {
            // 已达到最大值
            mMemberFull = 2;
        } else {
            if (mMemberFull != 0) {
                mMemberFull = 1;
            }
        }
        // The change is posted only when the state differs from the last published one, so
        // repeated calls at the same level send nothing.
        if (mLastFullState != mMemberFull) {
            getFullSateChangedLiveData().postValue(mMemberFull);
        }
        mLastFullState = mMemberFull;
    }

    /**
     * Turns a prefilled AlreadySelectedContactInfo into a selected CDHDataEntity of the matching
     * kind, with selectSate 1. The entry is not added directly: it is sent as message 4, so the
     * add happens in childrenHandleMessage. Unknown data types are ignored.
     */
    private void updateSelectedMember(int index, AlreadySelectedContactInfo entity) {
        if (DataType.DATA_TYPE_PRIVATE_CONTACT.equals(entity.getDataType())) {
            com.qualatec.im.db.model.ContactBookUserInfo contactBookUserInfo = new com.qualatec.im.db.model.ContactBookUserInfo();
            SelectContactHelper.copyToPrivateContact(entity, contactBookUserInfo);
            CDHDataEntity<com.qualatec.im.db.model.ContactBookUserInfo> data = new CDHDataEntity<>();
            data.setDataType(CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT);
            data.setEntity(contactBookUserInfo);
            contactBookUserInfo.setSelectSate(1);
            if (mHandler != null) {
                // arg1 carries the reversed row index. childrenHandleMessage refreshes the UI only
                // when arg1 is 0, which is the last row sent.
                Message msg = mHandler.obtainMessage(4, index, 0, data);
                mHandler.sendMessage(msg);
            }
        } else if (DataType.DATA_TYPE_DEPARTMENT_CONTACT.equals(entity.getDataType())) {
            DepartmentMemberListInfoEntity memberListInfoEntity = new DepartmentMemberListInfoEntity();
            SelectContactHelper.copyToDepartmentMember(entity, memberListInfoEntity);
            CDHDataEntity<DepartmentMemberListInfoEntity> data = new CDHDataEntity<>();
            data.setDataType(CDHDataEntity.DataType.DATA_TYPE_NORMAL);
            data.setEntity(memberListInfoEntity);
            memberListInfoEntity.setSelectSate(1);
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage(4, index, 0, data);
                mHandler.sendMessage(msg);
            }
        } else if (DataType.DATA_TYPE_EXTERNAL_CONTACT.equals(entity.getDataType())) {
            ExternalContactInfoEntity extEntity = new ExternalContactInfoEntity();
            SelectContactHelper.copyToExternalContact(entity, extEntity);
            CDHDataEntity<ExternalContactInfoEntity> data = new CDHDataEntity<>();
            data.setDataType(CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT);
            data.setEntity(extEntity);
            extEntity.setSelectSate(1);
            if (mHandler != null) {
                Message msg = mHandler.obtainMessage(4, index, 0, data);
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * 检查已选人数是否已满，已满时重置该条目的选中状态
     */
    public boolean checkSelectedCount(CDHDataEntity<?> entity, int position) {
        // Recomputes the state first, so the check uses the current count rather than a stale
        // value.
        setFullState();
        if (mMemberFull == 2) {
            // 已满，取消该条目的选中状态
            int entityType = entity.getType();
            if (entityType == CDHDataEntity.DataType.DATA_TYPE_NORMAL.getValue()) {
                DepartmentMemberListInfoEntity u = (DepartmentMemberListInfoEntity) entity.getEntity();
                u.setSelectSate(0);
            } else if (entityType == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT.getValue()) {
                ExternalContactInfoEntity u = (ExternalContactInfoEntity) entity.getEntity();
                u.setSelectSate(0);
            } else if (entityType == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
                ContactBookUserInfo u = (ContactBookUserInfo) entity.getEntity();
                u.setSelectSate(0);
            }
            // true tells the caller the limit is reached and that the entity's selectSate has
            // already been reset to 0. An entity of any other type is not reset, but true is still
            // returned.
            return true;
        }
        return false;
    }

    @Override
    public boolean childrenHandleMessage(Message message) {
        // Message 4 adds one prefilled entry, with isLast true meaning add. The UI is refreshed
        // only for the final one (arg1 0), so a batch triggers a single refresh.
        if (message.what == 4) {
            if (message.obj != null) {
                dealSelectedMemberData((CDHDataEntity<?>) message.obj, true, message.arg1 == 0);
                return true;
            }
        }
        // Message 5 is sent when the final prefilled row had no local data and must wait for a
        // network lookup. It still refreshes what has been added so far.
        if (message.what == 5) {
            refreshSelectedData();
            return true;
        }
        return false;
    }

    public void clearSelectMember() {
        // The superclass clears its own state first, then the full state returns to 0, so reaching
        // the limit again starts from "never full".
        super.clearSelectedData();
        mMemberFull = 0;
        getSelectedContactsMap().clear();
        // With no list ever created there is nothing to show, so no refresh is posted in that
        // case.
        if (mSelectedMemberList != null) {
            mSelectedMemberList.clear();
            refreshSelectedData();
        }
    }

    @Override
    public void dealSelectedMemberData(CDHDataEntity<?> data, boolean isLast, boolean isNeedUpDateUI) {
        // isLast true adds the entity, false removes it. Every type follows the same pattern: look
        // up the id in mSelectedContacts, change the list, then fix the cached indexes.
        int type = data.getType();

        // Created on first add. The list type allows the UI to iterate it while worker-thread
        // messages change it.
        if (mSelectedMemberList == null) {
            mSelectedMemberList = new CopyOnWriteArrayList<>();
        }
        // 已选择内部同事
        if (type == CDHDataEntity.DataType.DATA_TYPE_NORMAL.getValue()) {
            DepartmentMemberListInfoEntity u = (DepartmentMemberListInfoEntity) data.getEntity();

            // An id already in the map is not added again, so the list holds each user id at most
            // once.
            if (isLast) {
                if (!getSelectedContactsMap().containsKey(u.getUserId())) {
                    // 无缓存，添加并写入缓存
                    mSelectedMemberList.add(data);
                    // The new entry's index is the last position. For example, adding to a list of
                    // 2 stores index 2.
                    getSelectedContactsMap().put(u.getUserId(), mSelectedMemberList.size() - 1);
                }
            } else {
                // 从缓存取出索引并从已选择列表移除
                Integer removeIndex = getSelectedContactsMap().remove(u.getUserId());
                if (removeIndex != null && removeIndex < mSelectedMemberList.size()) {
                    mSelectedMemberList.remove((int) removeIndex);
                    // Shifts every later cached index down by one so the map still points at the
                    // right entries.
                    resetValue(removeIndex);
                }
            }
        } else if (type == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT.getValue()) {
            // 已选择外部联系人
            ExternalContactInfoEntity u = (ExternalContactInfoEntity) data.getEntity();
            if (isLast) {
                if (!getSelectedContactsMap().containsKey(u.getExternalUserId())) {
                    // 无缓存，添加并写入缓存
                    mSelectedMemberList.add(data);
                    getSelectedContactsMap().put(u.getExternalUserId(), mSelectedMemberList.size() - 1);
                }
            } else {
                // 从缓存取出索引并从已选择列表移除
                Integer removeIndex = getSelectedContactsMap().remove(u.getExternalUserId());
                if (removeIndex != null && removeIndex < mSelectedMemberList.size()) {
                    mSelectedMemberList.remove((int) removeIndex);
                    resetValue(removeIndex);
                }
            }
        } else if (type == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
            // 已选择联系人
            ContactBookUserInfo u = (ContactBookUserInfo) data.getEntity();

            if (isLast) {
                if (!getSelectedContactsMap().containsKey(u.getUserId())) {
                    // 无缓存，添加并写入缓存
                    mSelectedMemberList.add(data);
                    getSelectedContactsMap().put(u.getUserId(), mSelectedMemberList.size() - 1);
                }
            } else {
                // 从缓存取出索引并从已选择列表移除
                Integer removeIndex = getSelectedContactsMap().remove(u.getUserId());
                if (removeIndex != null && removeIndex < mSelectedMemberList.size()) {
                    mSelectedMemberList.remove((int) removeIndex);
                    resetValue(removeIndex);
                }
            }
        }
        // Callers adding a batch pass false for all but the last item to avoid one UI refresh per
        // item.
        if (isNeedUpDateUI) {
            refreshSelectedData();
        }
    }

    /**
     * Each LiveData getter below creates its instance on first call and returns the same one
     * afterwards. No lock is taken, so first use is expected from one thread.
     */
    public MediatorLiveData<CallbackResult<CallData>> getCallbackResult() {
        if (mResultLiveData == null) {
            mResultLiveData = new MediatorLiveData<>();
        }
        return mResultLiveData;
    }

    public MediatorLiveData<View> getClickLiveData() {
        if (mClickLiveData == null) {
            mClickLiveData = new MediatorLiveData<>();
        }
        return mClickLiveData;
    }

    public MediatorLiveData<Integer> getFullSateChangedLiveData() {
        if (mFullSateChangedLiveData == null) {
            mFullSateChangedLiveData = new MediatorLiveData<>();
        }
        return mFullSateChangedLiveData;
    }

    public MediatorLiveData<CDHDataEntity<?>> getNotifyLiveData() {
        if (mNotifyLiveData == null) {
            mNotifyLiveData = new MediatorLiveData<>();
        }
        return mNotifyLiveData;
    }

    public MediatorLiveData<ArrayList<CDHDataEntity<?>>> getPrivateContactsLiveData() {
        if (mDepartmentDataListLiveData == null) {
            mDepartmentDataListLiveData = new MediatorLiveData<>();
        }
        return mDepartmentDataListLiveData;
    }

    public MediatorLiveData<CDHDataEntity<?>> getPrivateNotifyLiveData() {
        if (mPrivateNotifyLiveData == null) {
            mPrivateNotifyLiveData = new MediatorLiveData<>();
        }
        return mPrivateNotifyLiveData;
    }

    /**
     * 获取确认后需要回调的数据
     */
    public ArrayList<AlreadySelectedContactInfo> getSelectedMembers() {
        // Returns null, not an empty list, when nothing has ever been selected. Otherwise each
        // entry is converted in list order.
        ArrayList<AlreadySelectedContactInfo> list = null;
        if (mSelectedMemberList != null) {
            list = new ArrayList<>(mSelectedMemberList.size());
            for (int i = 0; i < mSelectedMemberList.size(); i++) {
                list.add(SelectContactHelper.toSelectedInfo(mSelectedMemberList.get(i)));
            }
        }
        return list;
    }

    public MediatorLiveData<Integer> getUpdateCountLiveData() {
        if (mUpdateCountLiveData == null) {
            mUpdateCountLiveData = new MediatorLiveData<>();
        }
        return mUpdateCountLiveData;
    }

    public void initIncludeMembers(SelectContactListener mListener) {
        // Include users are the people passed in through VoipParams. They are shown as private
        // contacts with their select state worked out from the listener.
        ArrayList<AlreadySelectedContactInfo> includeUsers = mVoipParams.getIncludeUsers();
        if (includeUsers == null || includeUsers.size() <= 0) {
            return;
        }
        // Conversion runs on a worker, so postValue is used. getPrivateContacts writes the same
        // LiveData, and the later post replaces the earlier list.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<CDHDataEntity<?>> list = new ArrayList<>(includeUsers.size());
                int size = includeUsers.size();
                for (int i = 0; i < size; i++) {
                    AlreadySelectedContactInfo userInfo = includeUsers.get(i);
                    ContactBookUserInfo privateUser = SelectContactHelper.toContactBookUser(userInfo);
                    CDHDataEntity<ContactBookUserInfo> data = new CDHDataEntity<>();
                    data.setType(CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue());
                    data.setEntity(privateUser);
                    if (mListener != null) {
                        // Private contacts are checked with the default org code as both org code
                        // and department id.
                        SelectSate selectSate = mListener.getSelectState(Consts.DefaultOrgCode, Consts.DefaultOrgCode, privateUser.getUserId());
                        if (SelectSate.CanSelect.equals(selectSate)) {
                            if (mListener.isEntitySelected(data)) {
                                privateUser.setSelectSate(1);
                            } else {
                                if (mListener.getLimit() == 0) {
                                    privateUser.setSelectSate(0);
                                } else {
                                    privateUser.setSelectSate(0);
                                    SelectContactHelper.applyPrivateLimit(privateUser, mListener.getLimit());
                                }
                            }
                        } else if (SelectSate.CanNotSelectOfHad.equals(selectSate)) {
                            privateUser.setSelectSate(-1);
                        } else if (SelectSate.CanNotSelect.equals(selectSate)) {
                            privateUser.setSelectSate(2);
                        }
                    }
                    list.add(data);
                }
                // Sorted before posting, in the same way getPrivateContacts sorts its list.
                SelectContactHelper.sortResults(list);
                getPrivateContactsLiveData().postValue(list);
            }
        });
    }

    public void initSelectedMembers(ArrayList<AlreadySelectedContactInfo> selectedUser, CallFrom callFrom) {
        // A null or empty list leaves all counts and the selected list untouched.
        if (selectedUser == null || selectedUser.size() <= 0) {
            return;
        }
        // During an ongoing call the given users are not added as selectable entries. They only
        // count toward the limit through mAlreadyJoinedCount.
        if (CallFrom.Calling.equals(callFrom)) {
            // 通话中：只记录已加入的人数
            mAlreadyJoinedCount = selectedUser.size();
            setFullState();
            getUpdateCountLiveData().postValue(getSelectedMemberCountInCall());
            return;
        }
        // Prefill runs on a worker thread. Each row ends up as message 4 through
        // updateSelectedMember, possibly after a lookup.
        TaskExecutor.getInstance().execute(() -> {
            ArrayList<String> list = null;
            int size = selectedUser.size();
            ArrayList<AlreadySelectedContactInfo> noCache = null;
            for (int i = 0; i < size; i++) {
                final AlreadySelectedContactInfo row = selectedUser.get(i);
                // The index is reversed, so the last row gets 0. For example, with 3 rows, i = 0,
                // 1, 2 gives indexes 2, 1, 0, and only the last message triggers the UI refresh.
                int index = (size - 1 - i);
                // Names are looked up only when both local name and user name are empty. Rows that
                // already have a name are sent as they are.
                if (TextUtils.isEmpty(row.getLocalName()) && TextUtils.isEmpty(row.getUserName())) {
                    // Tries the in-memory user provider first, then the local user store with the
                    // default org code, and only then collects the id for a remote lookup.
                    User cacheUser = UserInfoProvider2.getInstance().getUserInfo(row.getUserId(), null);
                    if (cacheUser != null) {
                        row.setUserAvatar(cacheUser.getPortraitUrl());
                        row.setUserName(cacheUser.getName());
                        updateSelectedMember(index, row);
                    } else {

                        DbUser dbUser = AppServiceLocator.getRepository().getUserStore().findUser(row.getUserId(), Consts.DefaultOrgCode);
                        if (dbUser != null) {
                            row.setUserAvatar(dbUser.portraitUrl);
                            row.setUserName(dbUser.name);
                            row.setLocalName(dbUser.localName);
                            updateSelectedMember(index, row);
                        } else {
                            // Ids with no local data are batched into one getUsersInfo request.
                            // The original rows are kept in noCache for the error path.
                            if (list == null) {
                                list = new ArrayList<>();
                            }
                            list.add(row.getUserId());

                            if (noCache == null) {
                                noCache = new ArrayList<>();
                            }

                            noCache.add(row);
                            // If this last row has to wait for the network, message 4 with index 0
                            // does not come from this loop, so message 5 refreshes the rows sent
                            // so far.
                            if (index == 0) {
                                if (mHandler != null) {
                                    mHandler.sendEmptyMessage(5);
                                }
                            }
                        }
                    }
                } else {
                    updateSelectedMember(index, row);
                }
            }
            // At most one remote request is made per prefill, and only when some id had no local
            // data.
            if (list != null) {
                ArrayList<AlreadySelectedContactInfo> finalNoCache = noCache;
                UserInfoProvider2.getInstance().getUsersInfo(list, Consts.DefaultOrgCode, new UserInfoCallback<List<User>>() {
                    @Override
                    public void onError() {
                        super.onError();
                        // On failure the rows are sent without names, with reversed indexes over
                        // the failed rows only, so the last failed row triggers the refresh.
                        int eCount = finalNoCache.size();
                        for (int i = 0; i < eCount; i++) {
                            int index = (eCount - 1 - i);
                            updateSelectedMember(index, finalNoCache.get(i));
                        }
                    }

                    @Override
                    public void onSuccess(List<User> result, RequestResult.RequestStatus status) {
                        // On success new entries are built from the returned users rather than the
                        // original rows. Each is typed as a private contact whatever the original
                        // row's type was.
                        int count = result.size();
                        for (int i = 0; i < count; i++) {
                            User u = result.get(i);
                            AlreadySelectedContactInfo entity = new AlreadySelectedContactInfo();
                            entity.setLocalName(u.getLocalName());
                            entity.setUserName(u.getName());
                            entity.setUserId(u.getUserId());
                            entity.setUserAvatar(u.getPortraitUrl());
                            entity.setDataType(DataType.DATA_TYPE_PRIVATE_CONTACT);
                            // The index is reversed over the result count, so the last returned
                            // user triggers the UI refresh.
                            int index = (count - 1 - i);
                            updateSelectedMember(index, entity);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initSetting(SelectContactsParams params) {
        super.initSetting(params);
        // With null params mVoipParams keeps its previous value, which may still be null.
        if (params != null) {
            mVoipParams = params.getVoipParams();
        }
    }

    @Override
    public boolean isDepartmentMemberSelected(CDHDataEntity<DepartmentMemberListInfoEntity> data) {
        DepartmentMemberListInfoEntity u = data.getEntity();
        // An id in the map with an index inside the list counts as selected. An index outside the
        // list is treated as not selected.
        Integer index = getSelectedContactsMap().get(u.getUserId());
        if (index == null || index >= mSelectedMemberList.size()) {
            return false;
        } else {
            // The id matches but the object is a different instance, for example one rebuilt by a
            // reload or a search. The new object replaces the old one at the same index and is
            // marked 1, so later state changes reach the row on screen.
            if (mSelectedMemberList.get(index) != data) {
                // 旧的数据对象和新的数据对象不是同一个
                u.setSelectSate(1);
                mSelectedMemberList.set(index, data);

                // Only the changed position is redrawn.
                refreshAdapter(index);
            }
            return true;
        }
    }

    @Override
    public boolean isExtContactSelected(CDHDataEntity<ExternalContactInfoEntity> data) {
        ExternalContactInfoEntity u = data.getEntity();
        // External contacts are keyed by external user id, not user id, and otherwise follow the
        // same swap-and-refresh rule.
        Integer index = getSelectedContactsMap().get(u.getExternalUserId());
        if (index == null || index >= mSelectedMemberList.size()) {
            return false;
        } else {
            if (mSelectedMemberList.get(index) != data) {
                // 旧的数据对象和新的数据对象不是同一个
                data.getEntity().setSelectSate(1);
                mSelectedMemberList.set(index, data);
                refreshAdapter(index);
            }
            return true;
        }
    }

    @Override
    public boolean isPriContactSelected(CDHDataEntity<ContactBookUserInfo> data) {
        ContactBookUserInfo u = data.getEntity();
        // Private contacts share the user id key with internal members, so an internal member with
        // this id also counts as selected here.
        Integer index = getSelectedContactsMap().get(u.getUserId());
        if (index == null || index >= mSelectedMemberList.size()) {
            return false;
        } else {
            if (mSelectedMemberList.get(index) != data) {
                // 旧的数据对象和新的数据对象不是同一个
                data.getEntity().setSelectSate(1);
                mSelectedMemberList.set(index, data);
                refreshAdapter(index);
            }
            return true;
        }
    }

    public void onAudioConfirmClicked() {
        // callType is set before delegating, so callbackSelectedMembers and initData, which read
        // callType, see the choice when they run afterwards.
        callType = 0;
        super.onConfirmClicked();
    }

    public void onVideoConfirmClicked() {
        callType = 1;
        super.onConfirmClicked();
    }

    public void resetDataSelectedState(CDHDataEntity<?> inner_datum) {
        int type = inner_datum.getType();

        if (type == CDHDataEntity.DataType.DATA_TYPE_NORMAL.getValue()) {
            // 内部同事数据
            DepartmentMemberListInfoEntity u = (DepartmentMemberListInfoEntity) inner_datum.getEntity();
            // Only the selected state (1) is cleared. Disabled states -1 and 2 are left as they
            // are.
            if (u.getSelectSate() == 1) {
                u.setSelectSate(0);
            }
        } else if (type == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT.getValue()) {
            // 外部联系人数据
            ExternalContactInfoEntity u = (ExternalContactInfoEntity) inner_datum.getEntity();
            if (u.getSelectSate() == 1) {
                u.setSelectSate(0);
            }
        } else if (type == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
            // 通讯录联系人数据
            ContactBookUserInfo u = (ContactBookUserInfo) inner_datum.getEntity();
            if (u.getSelectSate() == 1) {
                u.setSelectSate(0);
            }
        }
    }

    @Override
    public void searchAllContacts(String keyword, SelectContactListener listener) {
        // The search list is published with setValue, which LiveData allows only on the main
        // thread.
        c_2 disposable = getSearchObservable(keyword, listener).E(ux.b.c()).I(list -> {
            getSearchResultLiveData().setValue((ArrayList<CDHDataEntity<?>>) list);
        });
        // The subscription is registered with the composite disposable from the superclass.
        getCompositeDisposable().a(disposable);
    }

    public boolean showPrivateContacts() {
        // A cached answer is reused; the checks below run only the first time.
        if (mShowPrivateSate != -1) {
            return mShowPrivateSate == 1;
        }
        // With no call parameters private contacts are shown.
        if (mVoipParams == null) {
            mShowPrivateSate = 1;
            return true;
        }
        // Private contacts are hidden only when all three hold: the call source is Calling, there
        // is a group id, and the current user is among the include users.
        if (!CallFrom.Calling.equals(mVoipParams.getCallFrom())) {
            // 不是从正在呼叫的群聊中发起的呼叫，显示历史联系人
            mShowPrivateSate = 1;
            return true;
        } else {
            String groupId = mVoipParams.getGroupId();
            if (TextUtils.isEmpty(groupId)) {
                mShowPrivateSate = 1;
                return true;
            }
            if (mVoipParams.getIncludeUsers() != null) {
                String userId = UserCacheInfoManager.getInstance(getApplication()).getCurrentUserId();
                for (AlreadySelectedContactInfo contactInfo : mVoipParams.getIncludeUsers()) {
                    if (TextUtils.equals(contactInfo.getUserId(), userId)) {
                        mShowPrivateSate = 0;
                        return false;
                    }
                }
            }
        }
        mShowPrivateSate = 1;
        return true;
    }

    public void updateCurrentDataState(List<CDHDataEntity<?>> dataList, CDHDataEntity<?> entity) {
        // The third field of getUserFields is compared with user ids (or external user ids), so it
        // is taken as the user id.
        String[] baseInfo = SelectContactHelper.getUserFields(entity);
        if (baseInfo != null) {
            for (CDHDataEntity<?> data : dataList) {
                int type = data.getType();
                if (type == CDHDataEntity.DataType.DATA_TYPE_NORMAL.getValue()) {
                    DepartmentMemberListInfoEntity u = (DepartmentMemberListInfoEntity) data.getEntity();
                    if (u.getUserId().equals(baseInfo[2])) {
                        // Only a "had" state (-1) returns to selectable. Selected and disabled
                        // states stay as they are.
                        if (u.getSelectSate() == -1) {
                            u.setSelectSate(0);
                        }
                        getNotifyLiveData().postValue(data);
                        // Stops at the first match, so only one item is updated and posted per
                        // call.
                        break;
                    }
                } else if (type == CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT.getValue()) {
                    // 外部联系人数据
                    ExternalContactInfoEntity u = (ExternalContactInfoEntity) data.getEntity();
                    if (u.getExternalUserId().equals(baseInfo[2])) {
                        if (u.getSelectSate() == -1) {
                            u.setSelectSate(0);
                        }
                        getNotifyLiveData().postValue(data);
                        break;
                    }
                } else if (type == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
                    // 手机联系人数据
                    ContactBookUserInfo u = (ContactBookUserInfo) data.getEntity();
                    if (u.getUserId().equals(baseInfo[2])) {
                        if (u.getSelectSate() == -1) {
                            u.setSelectSate(0);
                        }
                        getNotifyLiveData().postValue(data);
                        break;
                    }
                }
            }
        }
    }

    public void updatePrivateContactsState(List<CDHDataEntity<?>> dataList, CDHDataEntity<?> entity, boolean b) {
        // Only private contact items are considered. Other types in the list are skipped even when
        // their id matches.
        String[] baseInfo = SelectContactHelper.getUserFields(entity);
        if (baseInfo != null) {
            for (CDHDataEntity<?> data : dataList) {
                int type = data.getType();
                if (type == CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue()) {
                    // 手机联系人数据
                    ContactBookUserInfo u = (ContactBookUserInfo) data.getEntity();
                    if (u.getUserId().equals(baseInfo[2])) {
                        // b true forces the item to selected. b false clears only a selected item
                        // and leaves -1 and 2 alone.
                        if (b) {
                            u.setSelectSate(1);
                        } else {
                            if (u.getSelectSate() == 1) {
                                u.setSelectSate(0);
                            }
                        }
                        getPrivateNotifyLiveData().postValue(data);
                        break;
                    }
                }
            }
        }
    }

    private int getSelectedMemberCountInCall() {
        // Already-joined call members count toward the limit. For example, 3 picked plus 2 joined
        // gives 5.
        return getSelectedContactsMap().size() + mAlreadyJoinedCount;
    }

    public void callbackSelectedMembers(SelectContactsParams form) {
        TaskExecutor.getInstance().execute(() -> {
            ArrayList<ISelectContact> userInfoList = transparentResultData();
            CallData data = new CallData();
            // callType -1 means no confirm button set it, so the call type in the params decides.
            // For example, callType 1 gives video, and callType -1 with CallType.Audio gives
            // audio.
            data.setAudio(callType == 0 || (callType == -1 && CallType.Audio.equals(form.getVoipParams().getCallType())));
            data.setSingleCall(SelectContactHelper.isSingleCall(userInfoList, form));

            data.setSelectedMembers(userInfoList);
            CallbackResult<CallData> result = new CallbackResult<>(data, CallbackResult.Type.Back);
            getCallbackResult().postValue(result);
        });
    }

    public int getMemberFullState() {
        // Returns 0, 1 or 2 as set by setFullState and clearSelectMember.
        return mMemberFull;
    }

    public void getPrivateContacts(SelectContactListener listener) {
        TaskExecutor.getInstance().execute(() -> {
            List<ContactBookUserInfo> error = getContactBookTask().loadAll();
            // A null or empty load still posts an empty list, so observers always get an update.
            if (error != null && error.size() != 0) {
                ArrayList<CDHDataEntity<?>> list = new ArrayList<>(error.size());
                for (ContactBookUserInfo inner_datum : error) {
                    CDHDataEntity<ContactBookUserInfo> data = new CDHDataEntity<>();
                    data.setType(CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue());
                    data.setEntity(inner_datum);
                    if (listener != null) {
                        SelectSate selectSate = listener.getSelectState(Consts.DefaultOrgCode, Consts.DefaultOrgCode, inner_datum.getUserId());
                        if (SelectSate.CanSelect.equals(selectSate)) {
                            if (listener.isEntitySelected(data)) {
                                inner_datum.setSelectSate(1);
                            } else {
                                if (listener.getLimit() == 0) {
                                    inner_datum.setSelectSate(0);
                                } else {
                                    inner_datum.setSelectSate(0);
                                    SelectContactHelper.applyPrivateLimit(inner_datum, listener.getLimit());
                                }
                            }
                        } else if (SelectSate.CanNotSelectOfHad.equals(selectSate)) {
                            inner_datum.setSelectSate(-1);
                        } else if (SelectSate.CanNotSelect.equals(selectSate)) {
                            inner_datum.setSelectSate(2);
                        }
                    }
                    list.add(data);
                }

                SelectContactHelper.sortResults(list);
                getPrivateContactsLiveData().postValue(list);
            } else {
                getPrivateContactsLiveData().postValue(new ArrayList<>(0));
            }
        });
    }

    @Override
    public int getSelectedCount() {
        // Counts only entries picked on this screen. Already-joined call members are left out,
        // unlike getSelectedMemberCountInCall.
        return getSelectedContactsMap().size();
    }

    @Override
    public CopyOnWriteArrayList<CDHDataEntity<?>> getSelectedMemberList() {
        // The empty list returned when nothing is selected is not stored, so anything added to it
        // is lost.
        if (mSelectedMemberList == null) {
            return new CopyOnWriteArrayList<>();
        }
        return mSelectedMemberList;
    }

    public String[] getUserBaseInfo(CDHDataEntity<?> datum) {
        return SelectContactHelper.getUserFields(datum);
    }

    public void initData(ArrayList<ISelectContact> dataList, SelectContactsParams selectParams) {
        TaskExecutor.getInstance().execute(() -> {
            CallData data = new CallData();
            // The audio choice uses the same rule as callbackSelectedMembers. The result is posted
            // as Type.Confirm with the caller's list.
            data.setAudio(callType == 0 || (callType == -1 && CallType.Audio.equals(selectParams.getVoipParams().getCallType())));
            data.setSingleCall(SelectContactHelper.isSingleCall(dataList, selectParams));

            data.setSelectedMembers(dataList);
            CallbackResult<CallData> result = new CallbackResult<>(data, CallbackResult.Type.Confirm);
            getCallbackResult().postValue(result);
        });
    }

    public void onCancelClick() {
        // A null value is posted as the cancel signal. Observers cannot tell it apart from another
        // null.
        getClickLiveData().postValue(null);
    }

    public void onMemberFull(List<CDHDataEntity<?>> finalCurrentList, Integer state) {
        // Runs on the main thread because the item states are changed in place on entities the
        // list shows.
        TaskExecutor.getInstance().executeOnMain(new Runnable() {
            @Override
            public void run() {
                for (CDHDataEntity<?> datum : finalCurrentList) {
                    SelectContactHelper.applyFullState(datum, state);
                }
                // 刷新私有联系人状态
                getPrivateNotifyLiveData().postValue(null);
            }
        });
    }

    public void onSingleCallCallback(CDHDataEntity<?> inner_datum, boolean b) {
        // Builds a one-person result from whichever entity type the item holds. It always marks
        // the call as single and uses b as the audio flag.
        TaskExecutor.getInstance().execute(() -> {
            AlreadySelectedContactInfo single = null;
            if (inner_datum.getEntity() instanceof DepartmentMemberListInfoEntity) {
                DepartmentMemberListInfoEntity row = (DepartmentMemberListInfoEntity) inner_datum.getEntity();
                single = new AlreadySelectedContactInfo();
                single.cloneData(row);
            } else if (inner_datum.getEntity() instanceof ContactBookUserInfo) {
                single = new AlreadySelectedContactInfo();
                single.cloneData((ContactBookUserInfo) inner_datum.getEntity(), Consts.DefaultOrgCode);

            } else if (inner_datum.getEntity() instanceof ExternalContactInfoEntity) {
                single = new AlreadySelectedContactInfo();
                single.cloneData((ExternalContactInfoEntity) inner_datum.getEntity());
            }
            ArrayList<ISelectContact> list = new ArrayList<>(1);
            list.add(single);
            CallData data = new CallData();
            data.setAudio(b);
            data.setSingleCall(true);

            data.setSelectedMembers(list);
            CallbackResult<CallData> result = new CallbackResult<>(data, CallbackResult.Type.Confirm);
            getCallbackResult().postValue(result);
        });
    }

    public void selectSearchData(CDHDataEntity<?> inner_datum, boolean isLast, List<CDHDataEntity<?>> mCurrentList) {
        TaskExecutor.getInstance().execute(() -> {
            // Runs on a worker, so the result is sent with postValue.
            String[] baseInfo = SelectContactHelper.getUserFields(inner_datum);
            if (baseInfo != null) {
                for (CDHDataEntity<?> data : mCurrentList) {
                    String[] tmpInfo = SelectContactHelper.getUserFields(data);
                    if (tmpInfo != null) {
                        // Selecting the same user found by search turns its row's plus into a
                        // check (1).
                        if (isLast && SelectContactHelper.isSameUser(baseInfo, tmpInfo)) {
                            // 搜索界面跟当前选中的数据属于同个用户，加号替换为勾
                            SelectContactHelper.setSelectState(data, 1);
                        } else if (TextUtils.equals(baseInfo[2], tmpInfo[2])) {
                            // 不是同一个用户 userId一致，设置selectState
                            SelectContactHelper.setSelectState(data, isLast ? 2 : 0);
                        }
                    }
                }
                // An ArrayList is posted as the same instance. Any other List is copied first,
                // because the LiveData holds an ArrayList.
                if (mCurrentList instanceof ArrayList) {
                    getSearchResultLiveData().postValue((ArrayList<CDHDataEntity<?>>) mCurrentList);
                } else {
                    getSearchResultLiveData().postValue(new ArrayList<>(mCurrentList));
                }
            }
        });
    }

    @Override
    public void setSelectMembersData() {
        // Uses setValue, so this must be called on the main thread. It publishes the current list,
        // which may be null.
        getSelectedMembersListLiveData().setValue(mSelectedMemberList);
    }
}
