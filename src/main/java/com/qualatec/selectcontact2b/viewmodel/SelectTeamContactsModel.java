/*
 * A view model for a contact picker that keeps one ordered selection list covering department
 * members, departments, private contacts, two kinds of external contact and conversations. Six
 * key-to-index maps point into that list so lookups and removals by key are direct. It also
 * exposes LiveData for the organization list, breadcrumbs, search results, recent conversations, a
 * loading flag and the final result. Recent conversations depend on the IM connection: a
 * main-looper Handler re-runs the connection check and the fetch until a fetch starts, and the
 * rows are filtered, sorted and titled on a background task. initSetting should run before
 * getOrgList and transparentResultData, because those read the filters and the deduplication flag
 * it sets.
 */
package com.qualatec.selectcontact2b.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import contacttask.ContactTask2B;

import selectcallback.SelectContactCallback;
import selectcallback.SelectContactListener;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.common.business.common.CommonUserInfoUtils;
import com.qualatec.common.business.contacts.DeduplicationRule;
import com.qualatec.common.business.contacts.From;
import com.qualatec.common.business.contacts.SelectContactsResult;
import com.qualatec.common.business.contacts.interf.ContactFilter;
import com.qualatec.common.business.contacts.model.AlreadySelectedContactInfo;
import com.qualatec.common.business.contacts.model.AlreadySelectedConversationInfo;
import com.qualatec.common.business.contacts.model.ISelectContact;
import com.qualatec.common.business.contacts.model.SelectContactsParams;
import com.qualatec.common.business.contacts.model.SelectSate;
import com.qualatec.common.business.db.dbentity.DepartmentWithCountEntity;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.common.business.org.OrgInfoProvider;
import com.qualatec.common.business.router.BeemRouterUtils;
import com.qualatec.common.business.user.model.UserCacheInfo;
import com.qualatec.contacts.R;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.action.query.OrgInfoWithMemberRoleEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.Group;
import com.qualatec.im.db.model.User;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.IMConnector;
import com.qualatec.selectcontact2b.model.ExternalContactInfo;
import com.qualatec.selectcontact2b.model.SelectConversation;

import selecthelper.SelectContactHelper;

import userinfo.UserInfoProvider2;

import orgcache.ChannelCacheManager;
import orgcache.OrgCacheManager;

import utils.AppInfoHelper;
import util.ResourceUtils;
import app.util5.TaskExecutor;

import io.rong.imlib.ChannelClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;

import orgsync.OrgSyncCallback;

import orgtask.OrgSyncTask2B;

import stack.ActivityStack;

import app.robot.RobotInfoCache;

import vx.e_2;

import wx.a;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.qualatec.contacts2b.model.CDHDataEntity.DataType.DATA_TYPE_CONVERSATION;
import static com.qualatec.contacts2b.model.CDHDataEntity.DataType.DATA_TYPE_DEPARTMENT;
import static com.qualatec.contacts2b.model.CDHDataEntity.DataType.DATA_TYPE_EXTERNAL;
import static com.qualatec.contacts2b.model.CDHDataEntity.DataType.DATA_TYPE_EXTERNAL_CONTACT;
import static com.qualatec.contacts2b.model.CDHDataEntity.DataType.DATA_TYPE_NORMAL;
import static com.qualatec.contacts2b.model.CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT;

/**
 * Selection edits, the cache maps and the handler counters are plain fields with no locking.
 * Search and conversation work runs on background tasks and returns results through postValue.
 */
public class SelectTeamContactsModel extends AndroidViewModel {
    private static final String TAG = "SelectTeamContacts_Model";

    //选择状态
    private static final int CAN_NOT_SELECT_OF_HAD = -1;
    /**
     * The values stored on list entities through setSelectSate. 0, -1 and 2 mirror
     * SelectSate.CanSelect, CanNotSelectOfHad and CanNotSelect. 1 marks an entity that is
     * currently in the selection list.
     */
    private static final int CAN_SELECT = 0;
    private static final int CAN_SELECT_OF_HAD = 1;
    private static final int CAN_NOT_SELECT = 2;

    /**
     * Code of the root breadcrumb entry that getOrgList writes into the hierarchy list.
     */
    private static final String KEY_ORG_CODE = "orgCode";
    /**
     * Router path that is resolved to an activity class so setConversationData can check whether
     * that activity is on the stack.
     */
    private static final String MAIN_ACTIVITY = "/main_app/main_activity";
    /**
     * Encrypted conversation target ids are split on this string, and the second part is looked up
     * as a user id.
     */
    private static final String SEPARATOR = ";;;";
    /**
     * When the weighted selected count is above this, onConfirmClicked posts a loading flag around
     * the result build.
     */
    private static final int TOO_MANY_DATA = 300;

    /**
     * Created on first use by getContactTask2B and used here for the private contact search.
     */
    private ContactTask2B mContactTask2B;
    private OrgSyncTask2B mOrgSyncTask2B;


    /**
     * Flipped by onCreateGroupClicked and handed to the result builder through isCreateGroupChat.
     */
    private boolean mCreateGroupChat = false;

    /**
     * Carries the final result list. dealSingleChoice sets it with setValue; onConfirmClicked
     * posts it from a background task.
     */
    private MediatorLiveData<ArrayList<ISelectContact>> mCallbackSelectedMemLiveData;

    /**
     * Set by initSetting and returned to the result builder through getFrom.
     */
    private From mFrom;
    /**
     * Organization codes that getOrgList removes from the list it publishes.
     */
    private String[] mExcludeOrgCode; //要排除的组织
    /**
     * The last arguments given to getRecentConversations, kept so the Handler can repeat the same
     * call when it retries.
     */
    private int[] mConversationTypes;
    private String[] mConversationChannelIds;
    /**
     * When non-null, getOrgList keeps only organizations whose codes appear here.
     */
    private String[] mIncludeOrgCode; //只显示那些组织的

    /**
     * True only when initSetting saw DeduplicationRule.UserId and From was not VOIP. It makes
     * transparentResultData create mDeduplicationSet.
     */
    private boolean mNeedDuplicating; //是否需要对返回结果进行去重
    private HashSet<String> mDeduplicationSet;

    public SelectTeamContactsModel(@NonNull Application application) {
        super(application);
    }

    /**
     * A null params object leaves every setting at its default. For VOIP the from value and the
     * org filters are still stored, but the deduplication flag is not set even if the rule asks
     * for it.
     */
    public void initSetting(SelectContactsParams params) {
        if (params == null) {
            return;
        }
        mFrom = params.getFrom();
        mExcludeOrgCode = params.getExcludeOrgCode();
        mIncludeOrgCode = params.getOrgCode();
        if (From.VOIP.equals(params.getFrom())) {
            return;
        }
        if(DeduplicationRule.UserId.equals(params.getDeduplicationRule())){
            mNeedDuplicating = true;
        }
    }

    /**
     * Empties only the six key-to-index maps. Callers must clear the list and the count
     * themselves, or the maps and the list fall out of step.
     */
    private void clearCache() {
        if (mSelectedMemCache != null) {
            mSelectedMemCache.clear();
        }
        if (mSelectedDepCache != null) {
            mSelectedDepCache.clear();
        }
        if (mSelectedConCache != null) {
            mSelectedConCache.clear();
        }
        if (mSelectedPriConCache != null) {
            mSelectedPriConCache.clear();
        }
        if (mSelectedExtConCache != null) {
            mSelectedExtConCache.clear();
        }
        if (mSelectedExtItemCache != null) {
            mSelectedExtItemCache.clear();
        }
    }

    /**
     * Puts every selected conversation entity back to CAN_SELECT before the list is cleared, so
     * those shared conversation rows stop showing as selected. Other entity types keep their state
     * values.
     */
    public void clearSelectedConversation() {
        if (mSelectedMemberList != null) {
            for (CDHDataEntity<?> item : mSelectedMemberList
            ) {
                if (item.getType() == DATA_TYPE_CONVERSATION.getValue()) {
                    ((SelectConversation) item.getEntity()).setSelectSate(CAN_SELECT);
                }
            }
        }
        clearSelectedData();
    }

    public void clearSelectedData() {
        // Acts only when the count is above zero. With a zero count the list, the maps and the
        // LiveData are left as they are.
        if (mSelectedMemberList != null && mSelectedCount > 0) { //清空数值
            mSelectedCount = 0;
            mSelectedMemberList.clear();
            clearCache();//清空Cache
            getSelectedMembersListLiveData().postValue(mSelectedMemberList);//通知ui
        }

    }

    //region 数据
    private int mSelectedCount = 0; //计数正在选择的

    /**
     * Each map holds getKey(item) mapped to that item's position in mSelectedMemberList. The maps
     * are for conversations, departments, department members, private contacts,
     * ExternalContactInfoEntity and ExternalContactInfo. All six index into the same list, so
     * every stored value must match the element's current position.
     */
    private final ConcurrentHashMap<String, Integer> mSelectedConCache = new ConcurrentHashMap<>(4);
    private final ConcurrentHashMap<String, Integer> mSelectedDepCache = new ConcurrentHashMap<>(4);
    private final ConcurrentHashMap<String, Integer> mSelectedMemCache = new ConcurrentHashMap<>(4);
    private final ConcurrentHashMap<String, Integer> mSelectedPriConCache = new ConcurrentHashMap<>(4);
    private final ConcurrentHashMap<String, Integer> mSelectedExtConCache = new ConcurrentHashMap<>(4);
    private final ConcurrentHashMap<String, Integer> mSelectedExtItemCache = new ConcurrentHashMap<>(4);


    /**
     * The single selection list shared by every type, in selection order. The same instance is
     * posted to observers, so they see later edits made to it.
     */
    private CopyOnWriteArrayList<CDHDataEntity<?>> mSelectedMemberList;

    /**
     * The conversation types fetched when getRecentConversations receives no types.
     */
    private Conversation.ConversationType[] mSupportedTypes = new Conversation.ConversationType[]{
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.ENCRYPTED
    };

    /**
     * The organization list last seen by getOrgList, including the private entry when requested
     * and taken before the include and exclude filters. updateConversationData uses it to limit
     * channel codes.
     */
    private ArrayList<OrgInfoEntity> mOrgList; //保存当前组织信息
    private MediatorLiveData<Resource<List<OrgInfoEntity>>> mOrgListLiveData;
    private MediatorLiveData<Boolean> mLoadingLiveData;

    private MediatorLiveData<CopyOnWriteArrayList<CDHDataEntity<?>>> mSelectedMembersLiveData;
    /**
     * Breadcrumb entries built by addHierarchyData. Codes are unique within the list.
     */
    private ArrayList<ContactHierarchyEntity> mContactHierarchyList;

    //endregion
    private MediatorLiveData<ArrayList<CDHDataEntity<?>>> mRecentConversationsLiveData;

    /**
     * Created by getCompositeDisposable. Search subscriptions are added to it, and onCleared calls
     * dispose on it.
     */
    private a mCompositeDisposable;
    /**
     * Reused by getSearchResultList, which clears it, so the previously published search list is
     * emptied in place before new matches are added.
     */
    private ArrayList<CDHDataEntity<?>> mSearchResultList;
    private MediatorLiveData<ArrayList<CDHDataEntity<?>>> mSearchResultLiveData;

    /**
     * Shared by every getOrgName call, so the observers of one call also receive the names from
     * later calls.
     */
    private MediatorLiveData<String> mGetOrgNameLiveData;

    /**
     * Because all six maps index one list, removing the element at index shifts every later
     * element down by one, so every stored position greater than index is decremented in all maps.
     * For example, with the list [A0, B1, C2], removing B at 1 turns C's entry 2 into 1 and leaves
     * A at 0. The removed key has already been taken out of its own map.
     */
    private void resetValue(int index) {
        if (mSelectedMemCache != null) {
            for (Map.Entry<String, Integer> entry : mSelectedMemCache.entrySet()
            ) {
                if (entry.getValue() > index) {
                    entry.setValue(entry.getValue() - 1);
                }
            }
        }

        if (mSelectedDepCache != null) {
            for (Map.Entry<String, Integer> entry : mSelectedDepCache.entrySet()
            ) {
                if (entry.getValue() > index) {
                    entry.setValue(entry.getValue() - 1);
                }
            }
        }
        if (mSelectedConCache != null) {
            for (Map.Entry<String, Integer> entry : mSelectedConCache.entrySet()
            ) {
                if (entry.getValue() > index) {
                    entry.setValue(entry.getValue() - 1);
                }
            }
        }
        if (mSelectedPriConCache != null) {
            for (Map.Entry<String, Integer> entry : mSelectedPriConCache.entrySet()
            ) {
                if (entry.getValue() > index) {
                    entry.setValue(entry.getValue() - 1);
                }
            }
        }
        if (mSelectedExtConCache != null) {
            for (Map.Entry<String, Integer> entry : mSelectedExtConCache.entrySet()
            ) {
                if (entry.getValue() > index) {
                    entry.setValue(entry.getValue() - 1);
                }
            }
        }
        if (mSelectedExtItemCache != null) {
            for (Map.Entry<String, Integer> entry : mSelectedExtItemCache.entrySet()
            ) {
                if (entry.getValue() > index) {
                    entry.setValue(entry.getValue() - 1);
                }
            }
        }
    }

    /**
     * 选中或取消选中 entity，并更新选中计数与缓存
     *
     * @param isSelected true 选中当前item（执行add），false 取消选中当前item（执行remove）
     * @param isRefresh  是否刷新界面
     */
    public void dealSelectedMemberData(CDHDataEntity<?> entity, boolean isSelected, boolean isRefresh) {
        // Each branch follows the same pattern. Selecting a key that is already cached returns at
        // once, with no log or refresh. Otherwise the entity is appended and size()-1 is stored as
        // its index. Deselecting removes the key, and only when the stored index is inside the
        // list does it drop that element, lower the count and shift the other indexes.
        CopyOnWriteArrayList<CDHDataEntity<?>> selectMembers = getSelectedMemberList();
        String key = "";
        int type = entity.getType();
        // Department member rows are keyed through mSelectedMemCache.
        if (type == DATA_TYPE_NORMAL.getValue()) {
            Object members = entity.getEntity();
            key = SelectContactHelper.getKey((DepartmentMemberListInfoEntity) members);
            if (isSelected) {
                if (mSelectedMemCache.containsKey(key)) {
                    return;
                } else {
                    mSelectedCount++;
                    selectMembers.add(entity);
                    mSelectedMemCache.put(key, selectMembers.size() - 1);
                }
            } else {
                Integer index = mSelectedMemCache.remove(key);
                if (index != null && index < selectMembers.size()) {
                    mSelectedCount--;
                    // The int cast picks List.remove(int), which removes by position. Passing the
                    // Integer would call remove(Object) and search for an equal element.
                    selectMembers.remove((int) index);
                    resetValue(index);
                }
            }

        } else if (type == DATA_TYPE_DEPARTMENT.getValue()) {
            Object departmentList = entity.getEntity();
            key = SelectContactHelper.getKey((DepartmentWithCountEntity) departmentList);
            if (isSelected) {
                if(mSelectedDepCache.containsKey(key)){
                    return;
                } else {
                    // A department adds its member count, so one selection can add far more than
                    // 1. Deselecting subtracts getCount of the entity passed in, not of the stored
                    // one.
                    mSelectedCount += ((DepartmentWithCountEntity) departmentList).getCount();
                    selectMembers.add(entity);
                    mSelectedDepCache.put(key, selectMembers.size() - 1);
                }
            } else {
                Integer index = mSelectedDepCache.remove(key);
                if (index != null && index < selectMembers.size()) {
                    mSelectedCount -= ((DepartmentWithCountEntity) departmentList).getCount();
                    selectMembers.remove(index.intValue());
                    resetValue(index);
                }

            }
        } else if (type == DATA_TYPE_EXTERNAL_CONTACT.getValue()) {
            // ExternalContactInfoEntity rows use mSelectedExtConCache. The structure matches the
            // member branch.
            Object m = entity.getEntity();
            key = SelectContactHelper.getKey((ExternalContactInfoEntity) m);
            if (isSelected) {
                if (mSelectedExtConCache.containsKey(key)) {
                    return;
                } else {
                    mSelectedCount++;
                    selectMembers.add(entity);
                    mSelectedExtConCache.put(key, selectMembers.size() - 1);
                }
            } else {
                Integer index = mSelectedExtConCache.remove(key);
                if (index != null && index < selectMembers.size()) {
                    mSelectedCount--;
                    selectMembers.remove(index.intValue());
                    resetValue(index);
                }
            }
        } else if (type == DATA_TYPE_EXTERNAL.getValue()) {
            // ExternalContactInfo rows use their own map, mSelectedExtItemCache. They are kept
            // apart from ExternalContactInfoEntity keys even though both kinds add 1.
            Object m = entity.getEntity();
            key = SelectContactHelper.getKey((ExternalContactInfo) m);
            if (isSelected) {
                if (mSelectedExtItemCache.containsKey(key)) {
                    return;
                } else {
                    mSelectedCount++;
                    selectMembers.add(entity);
                    mSelectedExtItemCache.put(key, selectMembers.size() - 1);
                }
            } else {
                Integer index = mSelectedExtItemCache.remove(key);
                if (index != null && index < selectMembers.size()) {
                    mSelectedCount--;
                    selectMembers.remove(index.intValue());
                    resetValue(index);
                }
            }
        } else if (type == DATA_TYPE_PRIVATE_CONTACT.getValue()) {
            // Private contact book rows use mSelectedPriConCache.
            Object m = entity.getEntity();
            key = SelectContactHelper.getKey((ContactBookUserInfo) m);
            if (isSelected) {
                if (mSelectedPriConCache.containsKey(key)) {
                    return;
                } else {
                    mSelectedCount++;
                    selectMembers.add(entity);
                    mSelectedPriConCache.put(key, selectMembers.size() - 1);
                }
            } else {
                Integer index = mSelectedPriConCache.remove(key);
                if (index != null && index < selectMembers.size()) {
                    mSelectedCount--;
                    selectMembers.remove(index.intValue());
                    resetValue(index);
                }
            }
        } else if (type == DATA_TYPE_CONVERSATION.getValue()) {
            Object conversation = entity.getEntity();
            // The conversation key comes from the wrapped Conversation, not from the
            // SelectConversation wrapper.
            key = SelectContactHelper.getKey(((SelectConversation) conversation).getConversation());
            if (isSelected) {
                if (mSelectedConCache.containsKey(key)) {
                    return;
                } else {
                    mSelectedCount++;
                    selectMembers.add(entity);
                    mSelectedConCache.put(key, selectMembers.size() - 1);
                }

            } else {
                Integer index = mSelectedConCache.remove(key);
                if (index != null && index < selectMembers.size()) {
                    mSelectedCount--;
                    selectMembers.remove(index.intValue());
                    resetValue(index);
                }
            }
        }
        // Logs the type, the direction, the list size after the change and the key. This runs only
        // when the method did not return early for a repeated selection.
        UmbrellaLog.d(1, LogTag.IM_S, "ver|methodName|type|select|count|key",
          AppInfoHelper.getAppVersion(),
          "SelectedMember",
          type,
          isSelected,
          selectMembers.size(),
          key
        );
        // When isRefresh is false the list still changes but observers are not told until a later
        // post, for example from setSelectMembersData or refreshAdapter.
        if (isRefresh) {
            getSelectedMembersListLiveData().postValue(selectMembers);
        }
    }

    /**
     * Serves as needSkip for the result builder. An entry is skipped when its position is -1 or
     * when its key was already seen under deduplication. The second check records the key as a
     * side effect, so the order of calls decides which duplicate survives.
     */
    private boolean delete(int position, String key) {
        return position == -1 || alreadyDuplicating(key);
    }

    /**
     * The view must be a TextView. Its selected state is toggled, and the new state becomes the
     * create-group flag.
     */
    public void onCreateGroupClicked(View view) {
        TextView textView = (TextView) view;
        textView.setSelected(!textView.isSelected());
        mCreateGroupChat = textView.isSelected();
    }

    private static final int WHAT_REFRESH = 1; //刷新
    private static final int WHAT_GET_CONVERSATIONS = 2;
    private static final int WHAT_RECONNECT = 3; //重连

    /**
     * Runs on the main looper, so refreshes, retries and reconnects all run on the main thread.
     * childrenHandleMessage gets each message first, and a true result stops the switch.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (childrenHandleMessage(msg)) {
                return false;
            }
            switch (msg.what) {
                case WHAT_REFRESH:
                    setSelectMembersData();
                    break;
                case WHAT_GET_CONVERSATIONS:
                    // Limits retries of the conversation fetch. Calls 1 to 10 refetch. The 11th
                    // resets the counter to 0 and does nothing, which ends that retry chain.
                    mWaitingCount++;
                    if (mWaitingCount > 10) {
                        mWaitingCount = 0;
                        break;
                    }
                    getRecentConversations(mConversationTypes, mConversationChannelIds);
                    break;
                case WHAT_RECONNECT:
                    // The same limit applies to reconnects: after 10 attempts the counter resets
                    // and connectIM is not called.
                    mReconnectCount++;
                    if (mReconnectCount > 10) {
                        mReconnectCount = 0;
                        break;
                    }
                    connectIM();
                    break;
            }
            return false;
        }
    });

    /**
     * Posts the current list instance, which may be null if nothing has created it yet.
     */
    public void setSelectMembersData() {
        getSelectedMembersListLiveData().postValue(mSelectedMemberList);
    }

    /**
     * Hook for subclasses. Returning true stops the base switch for that message.
     */
    public boolean childrenHandleMessage(Message msg) {
        return false; //true:停止运行，不在继续向下面执行
    }

    /**
     * Clears the selection, then adds back every recent conversation whose state is
     * CAN_SELECT_OF_HAD, each with count 1. This rebuilds the selection from the states held on
     * the conversation rows.
     */
    public void resetSelectedConversation() {
        clearSelectedData();
        if (mRecentConversationsLiveData == null || mRecentConversationsLiveData.getValue() == null
          || mRecentConversationsLiveData.getValue().size() <= 0) {
            return;
        }
        ArrayList<CDHDataEntity<?>> data = mRecentConversationsLiveData.getValue();
        if (data == null || data.size() <= 0 || mSelectedMemberList == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            SelectConversation sc = (SelectConversation) data.get(i).getEntity();
            if (sc.getSelectSate() == CAN_SELECT_OF_HAD) {
                mSelectedCount++;
                // size() read before add equals the index the element gets after add, so the map
                // entry matches its position.
                mSelectedConCache.put(SelectContactHelper.getKey(sc.getConversation()), mSelectedMemberList.size());
                mSelectedMemberList.add(data.get(i));
            }
        }
        getSelectedMembersListLiveData().postValue(mSelectedMemberList);
    }

    /**
     * Created on first access. Other methods that use mSelectedMemberList directly rely on this
     * having run first.
     */
    public CopyOnWriteArrayList<CDHDataEntity<?>> getSelectedMemberList() {
        if (mSelectedMemberList == null) {
            mSelectedMemberList = new CopyOnWriteArrayList<>();
        }
        return mSelectedMemberList;
    }

    /**
     * Returns the weighted count: departments count their members.
     */
    public int getSelectedCount() {
        return mSelectedCount;
    }

    /**
     * Checks only key presence; it does not compare the stored index with the list.
     */
    public boolean isConversationSelected(Conversation conversation) {
        return mSelectedConCache != null && mSelectedConCache.containsKey(SelectContactHelper.getKey(conversation));
    }

    /**
     * When the key is cached with a valid index but the list holds a different instance, such as a
     * row rebuilt by a new search, the new instance is marked selected and replaces the stored
     * one. Later list reads then reach the object the UI shows. A refresh is scheduled after the
     * replacement. Returns true whenever the key maps to a position inside the list.
     */
    public boolean isPriContactSelected(CDHDataEntity<ContactBookUserInfo> entity) {
        if (mSelectedPriConCache == null) {
            return false;
        }
        Object member = entity.getEntity();
        Integer index = mSelectedPriConCache.get(SelectContactHelper.getKey((ContactBookUserInfo) member));
        if (index != null && index < mSelectedMemberList.size()) {
            //此条数据被选中，判断内部成员是否被修改，如果相同那么跳过
            if (mSelectedMemberList.get(index) != entity) {
                ((ContactBookUserInfo) entity.getEntity()).setSelectSate(CAN_SELECT_OF_HAD);
                //此条数据被选中, 已经变成了选中的状态，执行替换和刷新操作
                mSelectedMemberList.set(index, entity);
                refreshAdapter(index);
            }
            return true;
        } else {
            return false;
        }

    }

    /**
     * Same lookup and replace as isPriContactSelected, through mSelectedExtConCache.
     */
    public boolean isExtContactSelected(CDHDataEntity<ExternalContactInfoEntity> entity) {
        if (mSelectedExtConCache == null) {
            return false;
        }
        Object member = entity.getEntity();
        Integer index = mSelectedExtConCache.get(SelectContactHelper.getKey((ExternalContactInfoEntity) member));
        if (index != null && index < mSelectedMemberList.size()) {
            //此条数据被选中，判断内部成员是否被修改，如果相同那么跳过
            if (mSelectedMemberList.get(index) != entity) {
                ((ExternalContactInfoEntity) entity.getEntity()).setSelectSate(CAN_SELECT_OF_HAD);
                //此条数据被选中, 已经变成了选中的状态，执行替换和刷新操作
                mSelectedMemberList.set(index, entity);
                refreshAdapter(index);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same lookup and replace, through mSelectedExtItemCache.
     */
    public boolean isExtItemSelected(CDHDataEntity<ExternalContactInfo> entity) {
        if (mSelectedExtItemCache == null) {
            return false;
        }
        Object member = entity.getEntity();
        Integer index = mSelectedExtItemCache.get(SelectContactHelper.getKey((ExternalContactInfo) member));
        if (index != null && index < mSelectedMemberList.size()) {
            //此条数据被选中，判断内部成员是否被修改，如果相同那么跳过
            if (mSelectedMemberList.get(index) != entity) {
                ((ExternalContactInfo) entity.getEntity()).setSelectSate(CAN_SELECT_OF_HAD);
                //此条数据被选中, 已经变成了选中的状态，执行替换和刷新操作
                mSelectedMemberList.set(index, entity);
                refreshAdapter(index);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same lookup and replace for department members, through mSelectedMemCache.
     */
    public boolean isDepartmentMemberSelected(CDHDataEntity<DepartmentMemberListInfoEntity> entity) {
        if (mSelectedMemCache == null) {
            return false;
        }
        Object member = entity.getEntity();
        Integer index = mSelectedMemCache.get(SelectContactHelper.getKey((DepartmentMemberListInfoEntity) member));
        if (index != null && index < mSelectedMemberList.size()) {
            //此条数据被选中，判断内部成员是否被修改，如果相同那么跳过
            if (mSelectedMemberList.get(index) != entity) {
                ((DepartmentMemberListInfoEntity) entity.getEntity()).setSelectSate(CAN_SELECT_OF_HAD);
                //此条数据被选中, 已经变成了选中的状态，执行替换和刷新操作
                mSelectedMemberList.set(index, entity);
                refreshAdapter(index);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same lookup and replace for departments, through mSelectedDepCache. The typed getEntity
     * needs no cast here.
     */
    public boolean isDepartmentSelected(CDHDataEntity<DepartmentWithCountEntity> departmentWithCount) {
        if (mSelectedDepCache == null) {
            return false;
        }
        Object member = departmentWithCount.getEntity();
        Integer index = mSelectedDepCache.get(SelectContactHelper.getKey((DepartmentWithCountEntity) member));
        if (index != null && index < mSelectedMemberList.size()) {
            //此条数据被选中，判断内部成员是否被修改，如果相同那么跳过
            if (mSelectedMemberList.get(index) != departmentWithCount) {
                departmentWithCount.getEntity().setSelectSate(CAN_SELECT_OF_HAD);
                //此条数据被选中, 已经变成了选中的状态，执行替换和刷新操作
                mSelectedMemberList.set(index, departmentWithCount);
                refreshAdapter(index);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Debounces refreshes: each call cancels any pending WHAT_REFRESH and schedules a new one 200
     * ms later. A burst of replacements therefore ends in one post of the list.
     */
    public void refreshAdapter(int index) {
        //防止多次刷新
        mHandler.removeMessages(WHAT_REFRESH);
        Message msg = mHandler.obtainMessage(WHAT_REFRESH, index, 0, 0);
        mHandler.sendMessageDelayed(msg, 200);
    }


    /**
     * Created on first access, like the other LiveData getters below.
     */
    public MediatorLiveData<ArrayList<ISelectContact>> getCallbackSelectedMemListLiveData() {
        if (mCallbackSelectedMemLiveData == null) {
            mCallbackSelectedMemLiveData = new MediatorLiveData<>();
        }
        return mCallbackSelectedMemLiveData;
    }

    public MediatorLiveData<ArrayList<CDHDataEntity<?>>> getSearchResultLiveData() {
        if (mSearchResultLiveData == null) {
            mSearchResultLiveData = new MediatorLiveData<>();
        }
        return mSearchResultLiveData;
    }

    public MediatorLiveData<CopyOnWriteArrayList<CDHDataEntity<?>>> getSelectedMembersListLiveData() {
        if (mSelectedMembersLiveData == null) {
            mSelectedMembersLiveData = new MediatorLiveData<>();
        }
        return mSelectedMembersLiveData;
    }

    public MediatorLiveData<Boolean> getLoadingLiveData() {
        if (mLoadingLiveData == null) {
            mLoadingLiveData = new MediatorLiveData<>();
        }
        return mLoadingLiveData;
    }

    /**
     * With getAll, every emission of the org sync source is reshaped and posted. Errors are
     * ignored. A null data list becomes an empty list wrapped as LOADING. Otherwise the source
     * resource is posted as is, with its own data list filtered in place. Without getAll, a single
     * DefaultOrgCode entry named after the contacts string is posted as SUCCESS. Both paths reset
     * the breadcrumbs to the root entry.
     */
    public LiveData<Resource<List<OrgInfoEntity>>> getOrgList(boolean containsPrivate, boolean getAll) {
        LiveData<Resource<List<OrgInfoEntity>>> data = getOrgSyncTask2B().observeOrgList();
        if (mOrgListLiveData == null) {
            mOrgListLiveData = new MediatorLiveData<>();
        }
        if (getAll) {
            mOrgListLiveData.addSource(data, source -> {
                if (source.status == Status.ERROR) {
                    return;
                }

                // The cast expects the source to hold an ArrayList, and the same list object is
                // then changed below.
                ArrayList<OrgInfoEntity> orgs = source.data != null ? (ArrayList<OrgInfoEntity>) source.data : new ArrayList<>();
                Resource<List<OrgInfoEntity>> resource = (source.data != null) ? source :
                  new Resource<>(Status.LOADING, orgs, 0);
                OrgInfoEntity privateContact = null;
                if (containsPrivate) {
                    privateContact = new OrgInfoEntity();
                    privateContact.setOrgCode(Consts.DefaultOrgCode);
                    privateContact.setOrgName(ResourceUtils.getString(R.string.contact_private));
                    orgs.add(privateContact);
                }
                // Saved before the include and exclude filters run, so mOrgList keeps every
                // organization plus the private entry.
                if (mOrgList == null) {
                    mOrgList = new ArrayList<>(orgs.size());
                } else {
                    mOrgList.clear();
                }
                mOrgList.addAll(orgs);

                LinkedHashMap<String, OrgInfoEntity> map = null;
                if (orgs.size() > 0) {
                    // The include filter keeps organizations whose codes are listed, in the
                    // original org order. The exclude filter then removes codes from that map, or
                    // from a map of every organization when no include list exists.
                    if (mIncludeOrgCode != null) {
                        map = new LinkedHashMap<>(mIncludeOrgCode.length);
                        for (OrgInfoEntity orgInfoEntity : orgs) {
                            for (String entity : mIncludeOrgCode
                            ) {
                                if (TextUtils.equals(orgInfoEntity.getOrgCode(), entity)) {
                                    map.put(orgInfoEntity.getOrgCode(), orgInfoEntity);
                                    break;
                                }
                            }
                        }
                    }
                    if (mExcludeOrgCode != null) {
                        if (map == null) {
                            map = new LinkedHashMap<>(orgs.size());
                            for (OrgInfoEntity oei : orgs) {
                                map.put(oei.getOrgCode(), oei);
                            }
                        }
                        for (String s : mExcludeOrgCode
                        ) {
                            map.remove(s);
                        }
                    }
                    if (map != null) {
                        // The private entry is put back after filtering, so the include or exclude
                        // lists cannot drop it. For example, with orgs [A, B, C, P], include {B}
                        // and no exclude, the result is [B, P]. With exclude {A} and no include,
                        // it is [B, C, P].
                        if (privateContact != null) {
                            map.put(Consts.DefaultOrgCode, privateContact);
                        }
                        // The list is rewritten only when a filter ran. With no include and no
                        // exclude, map stays null and orgs is left as it came.
                        orgs.clear();
                        orgs.addAll(map.values());
                    }
                }
                mOrgListLiveData.postValue(resource);
                addHierarchyData(KEY_ORG_CODE, ResourceUtils.getString(R.string.contacts), true);
            });
        } else {
            ArrayList<OrgInfoEntity> orgs = new ArrayList<>(1);
            OrgInfoEntity oei = new OrgInfoEntity();
            oei.setOrgCode(Consts.DefaultOrgCode);
            oei.setOrgName(ResourceUtils.getString(R.string.contacts));
            orgs.add(oei);
            mOrgListLiveData.postValue(new Resource<>(Status.SUCCESS, orgs, 0));

            addHierarchyData(KEY_ORG_CODE, ResourceUtils.getString(R.string.contacts), true);
        }

        return mOrgListLiveData;
    }

    /**
     * A cached name with text is set synchronously, so this call needs the main thread. Otherwise
     * the name is looked up on a background task and posted to the same shared LiveData.
     */
    public LiveData<String> getOrgName(String orgCode) {
        if (mGetOrgNameLiveData == null) {
            mGetOrgNameLiveData = new MediatorLiveData<>();
        }
        OrgInfoEntity org = OrgCacheManager.getInstance().getOrgMap().get(orgCode);
        if (org == null || TextUtils.isEmpty(org.getOrgName())) {
            TaskExecutor.getInstance().execute(() -> {
                String result = OrgInfoProvider.getInstance().getOrgName(orgCode);
                mGetOrgNameLiveData.postValue(result);
            });
        } else {
            mGetOrgNameLiveData.setValue(org.getOrgName());
        }
        return mGetOrgNameLiveData;
    }


    /**
     * When clearAll is true the list is emptied first. A code that is already present is ignored,
     * so each code appears once. New entries are added at the end with an empty third argument.
     */
    public void addHierarchyData(String type, String data, boolean clearAll) {
        if (mContactHierarchyList == null) {
            mContactHierarchyList = new ArrayList<>();
        } else {
            if (clearAll) {
                mContactHierarchyList.clear();
            }
        }
        if (mContactHierarchyList.size() > 0) {
            for (int i = 0; i < mContactHierarchyList.size(); i++) {
                ContactHierarchyEntity entity = mContactHierarchyList.get(i);
                if (entity != null && entity.getCode().equals(type)) {
                    return;
                }
            }
        }
        ContactHierarchyEntity ch = new ContactHierarchyEntity(type, data, "");
        mContactHierarchyList.add(ch);
    }

    public ArrayList<ContactHierarchyEntity> getContactHierarchyList() {
        if (mContactHierarchyList == null) {
            mContactHierarchyList = new ArrayList<>();
        }
        return mContactHierarchyList;
    }


    /**
     * Runs the search observable and passes the list to the search LiveData through setValue. The
     * subscription is added to the disposal container so onCleared can end it.
     */
    public void searchAllContacts(String data, SelectContactListener listener) {
        wx.c_2 disposable = getSearchObservable(data, listener)
          .E(ux.b.c()).I(
            result -> {
                getSearchResultLiveData().setValue((ArrayList<CDHDataEntity<?>>) result);
            }
          );
        getCompositeDisposable().a(disposable);
    }


    /**
     * Returns the shared result list after clearing it, instead of a new list.
     */
    @NonNull
    private ArrayList<CDHDataEntity<?>> getSearchResultList() {
        if (mSearchResultList == null) {
            mSearchResultList = new ArrayList<>();
        } else {
            mSearchResultList.clear();
        }
        return mSearchResultList;
    }

    /**
     * Only the private contact book search fills the result here. Each contact is wrapped and gets
     * its state from the listener. A CanSelect contact becomes CAN_SELECT_OF_HAD when it is
     * already selected. Otherwise it becomes CAN_SELECT, and applyLimit is applied when the
     * listener's maximum is not 0.
     */
    @NonNull
    private ArrayList<CDHDataEntity<?>> searchAllContactsInModel(String query, SelectContactListener listener) {
        ArrayList<CDHDataEntity<?>> result = new ArrayList<>();
        Application application = getApplication();
        UserCacheInfoManager userInfoManager = UserCacheInfoManager.getInstance(application);
        String currentUserId = userInfoManager.getCurrentUserId();
        List<ContactBookUserInfo> priLi = getContactTask2B().searchContacts(query, currentUserId);
        if (priLi != null && priLi.size() > 0) {
            for (ContactBookUserInfo user : priLi) {
                CDHDataEntity<ContactBookUserInfo> dataEntity = new CDHDataEntity<>();
                dataEntity.setType(CDHDataEntity.DataType.DATA_TYPE_PRIVATE_CONTACT.getValue());
                dataEntity.setEntity(user);
                if(listener!=null) {
                    SelectSate state = listener.contactSelectSate(Consts.DefaultOrgCode, Consts.DefaultOrgCode, user.getUserId());
                    if (SelectSate.CanSelect.equals(state)) {
                        if (isPriContactSelected(dataEntity)) {
                            user.setSelectSate(CAN_SELECT_OF_HAD);
                        } else if (listener.getMaxSelectCount() == 0) {
                            user.setSelectSate(CAN_SELECT);
                        } else {
                            user.setSelectSate(CAN_SELECT);
                            SelectContactHelper.applyLimit(user, listener.getMaxSelectCount());
                        }
                    } else if (SelectSate.CanNotSelectOfHad.equals(state)) {
                        user.setSelectSate(CAN_NOT_SELECT_OF_HAD);
                    } else if (SelectSate.CanNotSelect.equals(state)) {
                        user.setSelectSate(CAN_NOT_SELECT);
                    }
                } else {
                    // Without a listener, the call is made only for its effect of swapping a
                    // rebuilt row into the selection list.
                    isPriContactSelected(dataEntity);
                }
                result.add(dataEntity);
            }
        }
        List<DepartmentMemberListInfoEntity> filteredUsers = new ArrayList<>();
        if (filteredUsers.size() > 0) {
            List<DepartmentMemberListInfoEntity> users = SelectContactHelper.deduplicate(filteredUsers);
            ArrayMap<String, Void> m = new ArrayMap<>(users.size());
            for (DepartmentMemberListInfoEntity user : users) {
                String key = user.getOrgCode() + user.getUserId();
                if (m.containsKey(key)) {
                    continue;
                }
                m.put(key, null);
                CDHDataEntity<DepartmentMemberListInfoEntity> dataEntity = new CDHDataEntity<>();
                dataEntity.setDataType(CDHDataEntity.DataType.DATA_TYPE_NORMAL);
                dataEntity.setEntity(user);

                if (listener != null) {
                    SelectSate state = listener.contactSelectSate(user.getOrgCode(), user.getDepartmentId(), user.getUserId());
                    if (SelectSate.CanSelect.equals(state)) {
                        if (isDepartmentMemberSelected(dataEntity)) {
                            user.setSelectSate(CAN_SELECT_OF_HAD);
                        } else if (listener.getMaxSelectCount() == 0) {
                            user.setSelectSate(CAN_SELECT);
                        } else {
                            user.setSelectSate(CAN_SELECT);
                            SelectContactHelper.applyMemberLimit(user, listener.getMaxSelectCount());
                        }
                    } else if (SelectSate.CanNotSelectOfHad.equals(state)) {
                        user.setSelectSate(CAN_NOT_SELECT_OF_HAD);
                    } else if (SelectSate.CanNotSelect.equals(state)) {
                        user.setSelectSate(CAN_NOT_SELECT);
                    }
                } else {
                    isDepartmentMemberSelected(dataEntity);
                }
                result.add(dataEntity);
            }

        }
        return result;
    }

    /**
     * Matches titles by lower-case substring with Locale.ROOT, so "Team" matches the key "tea".
     * Conversations with empty titles are skipped. Null or empty data returns without posting, so
     * the earlier results stay. key must not be null.
     */
    public void searchRecentConversations(String key, List<CDHDataEntity<?>> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        String keyword = key.toLowerCase(Locale.ROOT);
        ArrayList<CDHDataEntity<?>> result = getSearchResultList();
        for (CDHDataEntity<?> item : data
        ) {
            Conversation c = ((SelectConversation)item.getEntity()).getConversation();
            String title = c.getConversationTitle();
            if (TextUtils.isEmpty(title)) {
                continue;
            }
            if (title.toLowerCase(Locale.ROOT).contains(keyword)) {
                result.add(item);
            }
        }
        // setValue, so this method must run on the main thread.
        getSearchResultLiveData().setValue(result);
    }

    /**
     * With no cached user info, nothing is sent and no retry is scheduled. Success queues a
     * conversation fetch; failure queues a reconnect, and the handler caps reconnects at 10.
     */
    private void connectIM() {
        Logger.get().d(TAG, "connectIM---count=" + mReconnectCount);
        Application application = getApplication();
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance(application).getUserCacheInfo();
        if (userCacheInfo != null) {
            String IMToken = userCacheInfo.getIMToken();
            IMConnector.getInstance().connect(IMToken, 50, new ResultCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    mHandler.sendMessage(mHandler.obtainMessage(WHAT_GET_CONVERSATIONS));
                }

                @Override
                public void onFail(int errorCode) {
                    Message msg = mHandler.obtainMessage(WHAT_RECONNECT);
                    mHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Retry counters read and changed by the Handler. getRecentConversations resets both once a
     * fetch starts.
     */
    private int mWaitingCount = 0;
    private int mReconnectCount = 0;

    /**
     * While CONNECTING, a fetch retry is scheduled 100 ms later and true tells the caller to stop
     * for now. Any other state except CONNECTED queues a reconnect but returns false, so the
     * caller still tries to fetch.
     */
    private boolean checkIMConnectState() {
        ConnectionStatus state = IMCenter.getInstance().getCurrentConnectionStatus();
        Logger.get().d(TAG, "checkIMConnectState-----state=" + state);
        if (state.equals(ConnectionStatus.CONNECTING)) {
            mHandler.sendMessageDelayed(mHandler.obtainMessage(WHAT_GET_CONVERSATIONS), 100);
            return true;
        } else if (!state.equals(ConnectionStatus.CONNECTED)) {
            Message msg = mHandler.obtainMessage(WHAT_RECONNECT);
            mHandler.sendMessage(msg);
        }
        return false;
    }

    /**
     * Set once a fetch has started. Every later call, including Handler retries, only returns the
     * LiveData.
     */
    private boolean mAlreadyRun = false;

    /**
     * Stores the arguments for Handler retries before checking the connection. Integer types are
     * mapped through ConversationType.setValue; no types means PRIVATE, GROUP and ENCRYPTED.
     * Exactly one channel id fetches that channel alone. Any other case fetches all channels and
     * passes the ids on. Fetch errors end in an empty list.
     */
    public LiveData<ArrayList<CDHDataEntity<?>>> getRecentConversations(int[] types, String[] channelIds) {
        if (mRecentConversationsLiveData == null) {
            mRecentConversationsLiveData = new MediatorLiveData<>();
        }
        mConversationTypes = types;
        mConversationChannelIds = channelIds;
        if (checkIMConnectState() || mAlreadyRun) {
            return mRecentConversationsLiveData;
        }
        mAlreadyRun = true;
        mReconnectCount = 0;
        mWaitingCount = 0;
        Conversation.ConversationType[] supportedTypes;
        if (types == null || types.length == 0) {
            supportedTypes = mSupportedTypes;
        } else {
            supportedTypes = new Conversation.ConversationType[types.length];
            for (int i = 0; i < types.length; i++) {
                supportedTypes[i] = Conversation.ConversationType.setValue(types[i]);
            }
        }
        if (channelIds != null && channelIds.length == 1) {
            ChannelClient.getInstance().getConversationList(channelIds[0], new IRongCoreCallback.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> data) {

                    // On the single-channel path, null channel ids are passed on, so
                    // updateConversationData limits channels by the default code and mOrgList, not
                    // by the id that was asked for.
                    setConversationData(data!=null?(ArrayList<Conversation>) data: null, null);
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {
                    setConversationData(null, null);
                }
            }, supportedTypes);
        } else {
            ChannelClient.getInstance().getConversationListWithAllChannel(new IRongCoreCallback.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> data) {
                    setConversationData(data!=null?(ArrayList<Conversation>) data: null, channelIds);
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {
                    setConversationData(null, null);
                }
            }, supportedTypes);
        }

        return mRecentConversationsLiveData;
    }

    /**
     * An empty or null list publishes an empty list at once. Cached channel org codes are used
     * when that list is non-empty, or when it exists and the main activity is on the stack.
     * Otherwise organizations are fetched. The update guard means only the first callback that
     * reaches updateConversationData has an effect. onLoaded takes part only when it has data.
     */
    private void setConversationData(ArrayList<Conversation> cs, String[] channelIds) {
        if (cs == null || cs.size() == 0) {
            mRecentConversationsLiveData.setValue(new ArrayList<>(0));
            return;
        }
        boolean containDefault = false;
        Activity activity = ActivityStack.getInstance().findActivity(BeemRouterUtils.getClass(MAIN_ACTIVITY));
        if (activity == null) {
            containDefault = true;
        }
        List<String> orgs = ChannelCacheManager.getInstance().getOrgCodes();
        if (orgs != null && (orgs.size() > 0 || !containDefault)) {
            updateConversationData(cs, channelIds, orgs, null);
            return;
        }

        getOrgSyncTask2B().fetchOrgList(UserCacheInfoManager.getInstance(getApplication()).getCurrentUserId(), new OrgSyncCallback<List<OrgInfoWithMemberRoleEntity>>() {
            @Override
            public void onLoaded(List<OrgInfoWithMemberRoleEntity> data) {

                if (data != null && data.size() > 0) {
                    updateConversationData(cs, channelIds, null, data);
                }
            }

            @Override
            public void onSuccess(List<OrgInfoWithMemberRoleEntity> result) {
                updateConversationData(cs, channelIds, null, result);
            }

            @Override
            public void onFailure(int errorCode) {
                updateConversationData(cs, channelIds, null, null);
            }
        }, true);

    }

    /**
     * Runs at most once per view model because of mAlreadyUpdateConversationData. Later calls
     * return, even with other arguments. The work runs on a background task and ends with a
     * postValue.
     */
    private void updateConversationData(ArrayList<Conversation> cs, String[] channelIds, List<String> orgs, List<OrgInfoWithMemberRoleEntity> data) {
        if (mAlreadyUpdateConversationData) {
            return;
        }
        mAlreadyUpdateConversationData = true;
        TaskExecutor.getInstance().execute(() -> {
            HashSet<String> allOrgCode = new HashSet<>(5);
            // Allowed channels start from the cached org codes, or else from the fetched
            // organization codes.
            if (orgs != null) {
                allOrgCode.addAll(orgs);
            } else if (data != null) {
                for (OrgInfoWithMemberRoleEntity item :
                  data) {
                    allOrgCode.add(item.getOrgCode());
                }
            }
            // With channel ids, the non-empty ids are added, and then only codes found in mOrgList
            // are kept when that list is non-empty. For example, orgs [O1, O2], ids [O3] and
            // mOrgList [O1, O3] give {O1, O2, O3}, which is cut to {O1, O3}.
            if (channelIds != null) {
                for (String s : channelIds
                ) {
                    if (!TextUtils.isEmpty(s)) {
                        allOrgCode.add(s);
                    }
                }
                if (mOrgList != null && mOrgList.size() > 0 && allOrgCode.size() > 0) {
                    Iterator<String> it = allOrgCode.iterator();
                    while (it.hasNext()) {
                        String item = it.next();
                        boolean needRemove = true;
                        for (OrgInfoEntity org : mOrgList
                        ) {
                            if (TextUtils.equals(org.getOrgCode(), item)) {
                                needRemove = false;
                                break;
                            }
                        }
                        if (needRemove) {
                            it.remove();
                        }
                    }
                }
            } else {
                // Without channel ids, the default code and every code in mOrgList are allowed.
                allOrgCode.add(Consts.DefaultOrgCode);
                if (mOrgList != null && mOrgList.size() > 0) {
                    for (OrgInfoEntity org : mOrgList
                    ) {
                        if (!TextUtils.isEmpty(org.getOrgCode())) {
                            allOrgCode.add(org.getOrgCode());
                        }
                    }
                }
            }

            // Keeps conversations in allowed channels, drops robot conversations, and deduplicates
            // by channel id plus target id, with a later duplicate replacing an earlier one.
            // HashMap order is lost, but the sort below restores an order. An empty allowed set
            // leaves cs unfiltered.
            if (allOrgCode.size() > 0) {
                HashMap<String, Conversation> filtered = new HashMap<>(cs.size());
                for (Conversation conversation : cs) {
                    if (allOrgCode.contains(conversation.getChannelId())) {
                        String name = conversation.getObjectName();
                        String robotId = conversation.getTargetId();
                        if (isRobotConversation(name, robotId)) {
                            continue;
                        }
                        String key = conversation.getChannelId() + conversation.getTargetId();
                        filtered.put(key, conversation);
                    }
                }
                cs.clear();
                cs.addAll(filtered.values());
            }

            // Pinned conversations come first, and each group is ordered newest sent time first.
            // For example, pinned t5, unpinned t9 and pinned t7 sort to pinned t7, pinned t5,
            // unpinned t9.
            Collections.sort(cs, (o1, o2) -> {
                int ret = 0;
                if (o1.isTop() && o2.isTop()) {
                    ret = Long.compare(o2.getSentTime(), o1.getSentTime());
                } else if (o1.isTop() && !o2.isTop()) {
                    ret = -1;
                } else if (!o1.isTop() && o2.isTop()) {
                    ret = 1;
                } else {
                    ret = Long.compare(o2.getSentTime(), o1.getSentTime());
                }

                return ret;
            });

            ArrayList<CDHDataEntity<?>> temp = new ArrayList<>(cs.size());
            String currentUserId = UserCacheInfoManager.getInstance(getApplication()).getCurrentUserId();
            ContactFilter filter = SelectContactsResult.getInstance().getContactFilter();
            for (Conversation conversation : cs
            ) {
                // Skips the conversation with the current user. When a contact filter exists, it
                // may reject a conversation by channel and target.
                String targetId = conversation.getTargetId();
                if (targetId.equals(currentUserId)) {
                    continue;
                }
                if (filter != null) {
                    String channelId = conversation.getChannelId();
                    if (!filter.canSelectedOfConversation(channelId, targetId)) {
                        continue;
                    }
                }
                // The default channel gets no org name. Other channels use the org cache name,
                // falling back to the short name from the channel cache.
                String orgName = null;
                if (!conversation.getChannelId().equals(Consts.DefaultOrgCode)) {
                    if (OrgCacheManager.getInstance().getOrgMap().containsKey(conversation.getChannelId())) {
                        orgName = OrgCacheManager.getInstance().getOrgName(conversation.getChannelId());
                    } else if (ChannelCacheManager.getInstance().getChannelInfo(conversation.getChannelId()) != null) {
                        orgName = ChannelCacheManager.getInstance().getChannelInfo(conversation.getChannelId()).getShortName();
                    }
                }
                // Private chats take their title and portrait from the cached user only when that
                // user is found.
                if (conversation.getConversationType().equals(Conversation.ConversationType.PRIVATE)) {
                    User u = UserInfoProvider2.getInstance().getUser(targetId, null);
                    if (u != null) {
                        conversation.setConversationTitle(CommonUserInfoUtils.userDisplayName(u));
                        conversation.setPortraitUrl(u.getPortraitUrl() != null ? u.getPortraitUrl().toString() : null);
                    }
                } else if (conversation.getConversationType().equals(Conversation.ConversationType.ENCRYPTED)) {
                    // Encrypted chats look up the user from the second part of the target id. When
                    // that user is missing, the conversation is dropped.
                    if (TextUtils.isEmpty(targetId)) {
                        continue;
                    }
                    String userId = targetId.split(SEPARATOR)[1];
                    if (!TextUtils.isEmpty(userId)) {
                        User u = UserInfoProvider2.getInstance().getUser(userId, null);
                        if (u == null) {
                            continue;
                        }
                        conversation.setConversationTitle(u.getName());
                        conversation.setPortraitUrl(u.getPortraitUrl() != null ? u.getPortraitUrl().toString() : null);
                    }

                } else {
                    // All other types are treated as groups and take the title and portrait from
                    // the group cache.
                    Group g = UserInfoProvider2.getInstance().getGroup(conversation.getTargetId(), null);
                    if (g != null) {
                        conversation.setConversationTitle(g.getName());
                        conversation.setPortraitUrl(g.getPortraitUrl() != null ? g.getPortraitUrl() : null);
                    }
                }
                // Untitled conversations are left out, since search and display rely on the title.
                if (TextUtils.isEmpty(conversation.getConversationTitle())) {
                    continue;
                }
                CDHDataEntity<SelectConversation> wrapper = new CDHDataEntity<>();
                wrapper.setDataType(CDHDataEntity.DataType.DATA_TYPE_CONVERSATION);
                SelectConversation selectConversation = new SelectConversation();
                selectConversation.setShortName(orgName);
                selectConversation.setConversation(conversation);
                wrapper.setEntity(selectConversation);
                temp.add(wrapper);
            }
            // postValue is needed because this runs on the background task.
            mRecentConversationsLiveData.postValue(temp);
        });
    }

    /**
     * Guards updateConversationData; it is never reset here.
     */
    private boolean mAlreadyUpdateConversationData = false;

    /**
     * A conversation counts as a robot one when either its message object name or its target id is
     * known to the robot cache.
     */
    private boolean isRobotConversation(String typeName, String robotId) {
        return RobotInfoCache.getInstance().isRobotMsgObjName(typeName) ||
          RobotInfoCache.getInstance().isRobotId(robotId);
    }

    /**
     * Created on first access and disposed in onCleared.
     */
    public a getCompositeDisposable() {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new a();
        }
        return mCompositeDisposable;
    }

    /**
     * Each subscription runs the search once, emits the single result list and completes.
     */
    private e_2<List<CDHDataEntity<?>>> getSearchObservable(String query, SelectContactListener listener) {
        return e_2.<List<CDHDataEntity<?>>>g(
          emitter -> {
              emitter.onNext(searchAllContactsInModel(query, listener));
              emitter.onComplete();
          }
        ).M(ny.a.d());
    }

    /**
     * Builds a one-item result for single-choice mode. Members, private contacts (under
     * DefaultOrgCode) and ExternalContactInfoEntity become contact info; conversations become
     * conversation info. Other entity types produce an empty list. setValue requires the main
     * thread.
     */
    public void dealSingleChoice(CDHDataEntity<?> member) {
        AlreadySelectedContactInfo ac = null;
        AlreadySelectedConversationInfo acv = null;
        if (member.getEntity() instanceof DepartmentMemberListInfoEntity) {
            DepartmentMemberListInfoEntity dm = (DepartmentMemberListInfoEntity) member.getEntity();
            ac = new AlreadySelectedContactInfo();
            ac.cloneData(dm);
        } else if (member.getEntity() instanceof ContactBookUserInfo) {
            ac = new AlreadySelectedContactInfo();
            ac.cloneData((ContactBookUserInfo) member.getEntity(), Consts.DefaultOrgCode);
        } else if (member.getEntity() instanceof ExternalContactInfoEntity) {
            ac = new AlreadySelectedContactInfo();
            ac.cloneData((ExternalContactInfoEntity) member.getEntity());
        } else if (member.getEntity() instanceof SelectConversation) {
            SelectConversation item = (SelectConversation) member.getEntity();
            acv = new AlreadySelectedConversationInfo(item.getConversation());
        }
        ArrayList<ISelectContact> result = new ArrayList<>(1);
        if (ac != null) {
            result.add(ac);
        } else if (acv != null) {
            result.add(acv);
        }
        getCallbackSelectedMemListLiveData().setValue(result);
    }


    /**
     * Ends the search subscriptions that were added to the container.
     */
    @Override
    public void onCleared() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
    }

    /**
     * Created on first use with the application context.
     */
    public ContactTask2B getContactTask2B() {
        if (mContactTask2B == null) {
            mContactTask2B = new ContactTask2B(getApplication());
        }
        return mContactTask2B;
    }


    /**
     * Created on first use and shared by getOrgList and setConversationData.
     */
    public OrgSyncTask2B getOrgSyncTask2B() {
        if (mOrgSyncTask2B == null) {
            mOrgSyncTask2B = new OrgSyncTask2B(getApplication());
        }
        return mOrgSyncTask2B;
    }

    /**
     * Without a global contact filter everyone is selectable. Otherwise only SelectSate.CanSelect
     * counts.
     */
    private boolean canSelected(String orgCode, String departId, String userId) {
        SelectSate state = SelectContactsResult.getInstance().getContactFilter() == null ?
          SelectSate.CanSelect : SelectContactsResult.getInstance().getContactFilter().contactSelectSate(orgCode, departId, userId);
        return state == SelectSate.CanSelect;
    }

    /**
     * Records a key on first sight and reports it as new. For example, the keys u1, u2, u1 return
     * false, false, true. With deduplication on, mDeduplicationSet must already exist, which
     * transparentResultData arranges before it builds.
     */
    public boolean alreadyDuplicating(String key) {
        if (mNeedDuplicating) {
            if (!mDeduplicationSet.contains(key)) {
                mDeduplicationSet.add(key);
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }
    /**
     * 转换选中人员数据
     * @return AlreadySelectedContactInfo 选中联系人的信息(只做选中结果的返回,参考返回结果)
     */
    public ArrayList<ISelectContact> transparentResultData() {
        //需要全部都统计到一个大的集合中才好做去重操作
        if (mNeedDuplicating) {
            // A new set is made for each result build, so keys from an earlier confirm do not
            // carry over. abs keeps the capacity non-negative.
            mDeduplicationSet = new HashSet<>(Math.abs(getSelectedCount()));
        }
        // The callback passes live state to the builder: the count, the shared list, the group
        // flag, the skip rule, the global filter and mFrom.
        return (ArrayList<ISelectContact>) SelectContactHelper.buildResult(new SelectContactCallback() {
            @Override
            public int getSelectedCount() {
                return SelectTeamContactsModel.this.getSelectedCount();
            }

            @Override
            public List<CDHDataEntity<?>> getSelectedMemberList() {
                return SelectTeamContactsModel.this.getSelectedMemberList();
            }

            @Override
            public boolean isCreateGroupChat() {

                return mCreateGroupChat;
            }

            @Override
            public boolean needSkip(int i, String key) {
                return delete(i, key);
            }

            @Override
            public boolean canSelect(String orgCode, String departId, String userId) {
                return SelectTeamContactsModel.this.canSelected(orgCode, departId, userId);
            }

            @Override
            public From getFrom() {
                return mFrom;
            }
        });
    }

    /**
     * The result is built on a background task. Loading is posted true before the build and false
     * after it, only when more than 300 are selected. The count is read again after the build. The
     * result is posted once it is ready.
     */
    public void onConfirmClicked() {
        TaskExecutor.getInstance().execute(() -> {
            if (getSelectedCount() > TOO_MANY_DATA) { //数据量较大的时候应该显示loading
                getLoadingLiveData().postValue(true);
            }
            ArrayList<ISelectContact> data = transparentResultData();
            if (getSelectedCount() > TOO_MANY_DATA) {
                getLoadingLiveData().postValue(false);
            }
            getCallbackSelectedMemListLiveData().postValue(data);
        });
    }
}
