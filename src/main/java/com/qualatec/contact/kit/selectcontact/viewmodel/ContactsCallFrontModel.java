/*
 * Backs a contact picker used to start audio or video calls. setParams must run first; initData or
 * initSelectedMembers then load the team list and private contacts into LiveData that the screen
 * observes. Selection, select-all, search and the "full" state (selected count reaching
 * getMaxCount) are tracked through mDataModel and a per-page cache of selected user ids. Long list
 * work runs on TaskExecutor or RxJava background threads and reports back with postValue, while
 * main-thread paths use setValue. Confirming a call posts a CallResult with action Confirm; a
 * running search is disposed when a new one starts or the model is cleared.
 */
package com.qualatec.contact.kit.selectcontact.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import app.call2.CallData;
import app.call2.CallResult;
import app.call2.PermissionHandler;

import app.contact.ui.ContactManagerServiceImpl;

import app.im2.CrashReporter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.selectcontact.ContactListUtils;

import util.ResourceUtils;
import app.util5.TaskExecutor;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.contact.kit.R;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.ContactAndOrgUserInfo;
import com.qualatec.protocol.contacts.interf.ISearchNetWorkCallBack;
import com.qualatec.protocol.contacts.model.SearchResponse;
import com.qualatec.protocol.userinfo.responose.SearchContactsResponse;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;
import com.qualatec.widget.selectcontact.model.TeamContactInfo;
import com.qualatec.widget.selectcontact.model.TeamListInfo;
import com.qualatec.widget.selectcontact.model.WithContentInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;
import com.qualatec.widget.selectcontact.params.call.VoipParams;

import contact.select.ContactDataModel2;

import search.LoadMoreInfo;
import search.LoadMoreState;
import search.SearchRequest;

import result.ListResult;

import app.contacts2.ContactListItemType;
import app.contacts2.ContactLoadResult;
import app.contacts2.SelectableState;

import voip.CallScene;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import contactprovider.ContactLoadCallback;

public class ContactsCallFrontModel extends AndroidViewModel {

    private static final String TAG = "ContactsCallFrontModel";

    /**
     * Stays 0 until the selected count first reaches getMaxCount, is 2 while the count is at or
     * above it, and is 1 after it drops below again; see updateFullState.
     */
    private int mCurrentFullState;
    /**
     * Value from the previous updateFullState run, compared so the full-state LiveData only emits
     * when the state changes.
     */
    private double mLastFullState;
    /**
     * When true, getMaxCount returns 500 no matter what VoipParams says.
     */
    private boolean mDefaultMax = false;
    /**
     * Copied into every CallData built here; initData sets it true for MainPage and false for
     * GroupChat, and initSelectedMembers sets it false for CallLog.
     */
    private boolean mIsSingleCall;
    /**
     * Cleared during bulk selection and restore so updateFullState does not emit once per item;
     * volatile because background tasks set it back to true.
     */
    volatile private boolean mRefreshFullSate = true;
    /**
     * Holds -1 or 0, the last select-all state reported; setSelectAllState compares against it to
     * avoid repeat posts, and dealAllData resets it, possibly from a background thread.
     */
    volatile private int mLastSelectAllState = -1;

    private VoipParams mVoipParams;
    private MediatorLiveData<CallResult<CallData>> mResultLiveData;
    private MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> mTeamListLiveData;
    private MediatorLiveData<String> mTitleChangeLiveData;
    private MediatorLiveData<Boolean> mSelectAllStateLiveData;
    private MediatorLiveData<Boolean> mNotifyAllDataLiveData;
    private MediatorLiveData<Integer> mObserveFullSateLiveData;
    private final ContactDataModel2 mDataModel;
    private MediatorLiveData<BaseSelectContactInfo> mNotifySearchSingleDataLiveData;
    private MediatorLiveData<BaseSelectContactInfo> mNotifySingleDataLiveData;
    private MediatorLiveData<Integer> mScrollToPositionLiveData;
    private MediatorLiveData<int[]> mSearchListNotifyData;
    /**
     * Subscription of the search in flight; disposed before a new search starts, on an empty
     * keyword and in onCleared.
     */
    private Disposable mSearchDisposable;

    SelectContactsParams mParams;

    /**
     * Every selection, contact and search source this model exposes comes from this data model
     * instance.
     */
    public ContactsCallFrontModel(@NonNull Application application) {
        super(application);
        mDataModel = new ContactDataModel2();
    }

    /**
     * Each LiveData getter lazily creates its MediatorLiveData on first call and returns the same
     * instance afterwards, so observers and background postValue callers share one object.
     */
    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> getTeamListLiveData() {
        if (mTeamListLiveData == null) {
            mTeamListLiveData = new MediatorLiveData<>();
        }
        return mTeamListLiveData;
    }

    public MediatorLiveData<String> getTitleChangeLiveData() {
        if (mTitleChangeLiveData == null) {
            mTitleChangeLiveData = new MediatorLiveData<>();
        }
        return mTitleChangeLiveData;
    }

    public MediatorLiveData<CallResult<CallData>> getCallbackResult() {
        if (mResultLiveData == null) {
            mResultLiveData = new MediatorLiveData<>();
        }
        return mResultLiveData;
    }

    public MediatorLiveData<Boolean> getSelectAllStateLiveData() {
        if (mSelectAllStateLiveData == null) {
            mSelectAllStateLiveData = new MediatorLiveData<>();
        }
        return mSelectAllStateLiveData;
    }

    public MediatorLiveData<Boolean> getNotifyAllDataLiveData() {
        if (mNotifyAllDataLiveData == null) {
            mNotifyAllDataLiveData = new MediatorLiveData<>();
        }
        return mNotifyAllDataLiveData;
    }

    public MediatorLiveData<Integer> getObserveFullSateLiveData() {
        if (mObserveFullSateLiveData == null) {
            mObserveFullSateLiveData = new MediatorLiveData<>();
            // Every change of the selected list reruns updateFullState. MediatorLiveData only
            // observes its sources while it has an active observer, so nothing is computed until
            // the screen observes this LiveData.
            mObserveFullSateLiveData.addSource(mDataModel.getSelectedListLiveData(), it -> updateFullState());
        }
        return mObserveFullSateLiveData;
    }

    public MediatorLiveData<BaseSelectContactInfo> getNotifySingleDataLiveData() {
        if (mNotifySingleDataLiveData == null) {
            mNotifySingleDataLiveData = new MediatorLiveData();
        }
        return mNotifySingleDataLiveData;
    }

    public MediatorLiveData<BaseSelectContactInfo> getNotifySearchSingleDataLiveData() {
        if (mNotifySearchSingleDataLiveData == null) {
            mNotifySearchSingleDataLiveData = new MediatorLiveData();
        }
        return mNotifySearchSingleDataLiveData;
    }

    public MediatorLiveData<Integer> getScrollToPositionLiveData() {
        if (mScrollToPositionLiveData == null) {
            mScrollToPositionLiveData = new MediatorLiveData<>();
        }
        return mScrollToPositionLiveData;
    }

    public MediatorLiveData<int[]> getSearchListNotifyData() {
        if (mSearchListNotifyData == null) {
            mSearchListNotifyData = new MediatorLiveData<>();
        }
        return mSearchListNotifyData;
    }

    /**
     * Must be called before initData, initSelectedMembers, reloadData, initIncludeUsers and
     * getMaxCount, which all read mVoipParams without a null check. The data model is told the
     * calling CallScene by its enum name.
     */
    public void setParams(SelectContactsParams params) {
        mParams = params;
        this.mVoipParams = params.getVoipParams();
        if (mDataModel != null && params.getVoipParams() != null && params.getVoipParams().getCallFrom() != null) {
            mDataModel.setFromPage(params.getVoipParams().getCallFrom().name());
        }
    }

    public LiveData<ListResult<List<BaseSelectContactInfo>>> getSearchResultLiveData() {
        return mDataModel.getSearchResultLiveData();
    }

    public MediatorLiveData<ListResult<List<BaseSelectContactInfo>>> getPrivateContactsListLiveData() {
        return mDataModel.getUserListLiveData();
    }

    public MediatorLiveData<Integer> getShowLoadingLiveData() {
        return mDataModel.getStateLiveData();
    }

    /**
     * Worked example with a max of 5: 5 selected gives state 2 and emits 2; dropping to 4 gives 1
     * and emits 1; with 3 selected on a fresh model the state stays 0 and nothing is emitted.
     * While mRefreshFullSate is false the emission is skipped, but mLastFullState is still
     * updated.
     */
    private void updateFullState() {
        if (getSelectedCount() >= getMaxCount()) {
            mCurrentFullState = 2;
        } else if (mCurrentFullState != 0) {
            mCurrentFullState = 1;
        }

        if (mRefreshFullSate && mLastFullState != mCurrentFullState) {
            getObserveFullSateLiveData().setValue(mCurrentFullState);
        }

        mLastFullState = mCurrentFullState;
        Logger.get().d(TAG, "updateFullState=" + mCurrentFullState);
    }

    public MediatorLiveData<List<BaseSelectContactInfo>> getSelectedMembersListLiveData() {
        return mDataModel.getSelectedListLiveData();
    }

    /**
     * Only the CallLog scene preloads already-selected members; every other scene leaves state
     * untouched here.
     */
    public void initSelectedMembers(Fragment fragment) {
        if (CallScene.CallLog.equals(mVoipParams.getCallFrom())) {
            setSingleCall(false);
            initSelectedMembers(mVoipParams.getAlreadySelectedList(), mVoipParams.getCallFrom(), fragment);
        }
    }

    /**
     * An empty or null list posts an empty SUCCESS_NO_DATA result and loads nothing. Otherwise the
     * private source is attached before loadInitialData so its first emission is caught. The
     * observer removes itself on that first value, so later emissions are ignored.
     */
    private void initSelectedMembers(List<BaseSelectContactInfo> list, CallScene callFrom, Fragment fragment) {
        if (list == null || list.isEmpty()) {
            getPrivateContactsListLiveData().postValue(new ListResult<>(new ArrayList<>(0),
                    ContactLoadResult.SUCCESS_NO_DATA,
                    ""));
            return;
        }
        getShowLoadingLiveData().setValue(10);
        getPrivateContactsListLiveData().addSource(mDataModel.getPrivateSource(), privateList -> {
            getPrivateContactsListLiveData().removeSource(mDataModel.getPrivateSource());
            TaskExecutor.getInstance().execute(() -> {
                mDataModel.processContacts(privateList, true, true, fragment, null, null);
            });
            // Set right after the processing task is scheduled, not after processContacts finishes
            // on the background thread.
            getShowLoadingLiveData().setValue(12);
        });
        mDataModel.loadInitialData(list, true, callFrom);
    }

    /**
     * MainPage builds a single-call page whose team list starts with a new-group-call row and
     * shows private contacts inline. GroupChat builds a group-call page without that row, with
     * private contacts as a team-style row, and then loads the group's members. Other scenes
     * change nothing.
     */
    public void initData(Fragment fragment) {
        if (CallScene.MainPage.equals(mVoipParams.getCallFrom())) {
            setSingleCall(true);
            getTitleChangeLiveData().setValue(ResourceUtils.getStringRes(R.string.beem_contact_kit_new_call));
            getTeamList(fragment, true, true, true);
        } else if (CallScene.GroupChat.equals(mVoipParams.getCallFrom())) {
            setSingleCall(false);
            getTitleChangeLiveData().setValue(ResourceUtils.getStringRes(R.string.beem_contact_kit_new_group_call));
            // One-shot source: it removes itself inside its own observer, so initIncludeUsers runs
            // on the first team-list value only; reloadData re-arms it by calling initData again.
            getShowLoadingLiveData().addSource(getTeamListLiveData(), teamList -> {
                getShowLoadingLiveData().removeSource(getTeamListLiveData());
                initIncludeUsers(fragment);
            });
            getTeamList(fragment, false, true, false);
        }
    }

    public void reloadData(Fragment fragment) {
        if (CallScene.MainPage.equals(mVoipParams.getCallFrom())) {
            getTeamList(fragment, true, true, true);
        } else if (CallScene.GroupChat.equals(mVoipParams.getCallFrom())) {
            initData(fragment);
        }
    }

    /**
     * Member sources are tried in order: include users given in the params, then a query of group
     * members when this is a GroupChat with a non-empty group id; otherwise only the loading state
     * is reset. The query runs on a background thread, and onSuccess hops to the main thread
     * because dealIncludeData calls MediatorLiveData.addSource, which must run on the main thread.
     */
    public void initIncludeUsers(Fragment fragment) {
        List<BaseSelectContactInfo> includeUsers = mVoipParams.getIncludeUsers();
        if (includeUsers != null && includeUsers.size() > 0) {
            dealIncludeData(includeUsers, fragment);
        } else if (CallScene.GroupChat.equals(mVoipParams.getCallFrom()) && !TextUtils.isEmpty(mVoipParams.getGroupId())) {
            Runnable runnable = () -> ContactManagerServiceImpl.getInstance()
                    .getSdkConfig()
                    .getUiProvider()
                    .queryGroupMembers(mVoipParams.getGroupId(), mVoipParams.getGroupOrgCode(), new ContactLoadCallback() {
                        @Override
                        public void onError(String message) {
                            // A failed query posts an ERROR result with a null list and resets the
                            // loading state.
                            getPrivateContactsListLiveData().postValue(new ListResult<>(null,
                                    ContactLoadResult.ERROR,
                                    ""));
                            getShowLoadingLiveData().postValue(12);
                        }

                        @Override
                        public void onSuccess(List<BaseSelectContactInfo> data) {
                            if (TaskExecutor.getInstance().isMainThread()) {
                                dealIncludeData(data, fragment);
                            } else {
                                TaskExecutor.getInstance().runOnMainThread(() -> dealIncludeData(data, fragment));
                            }
                        }
                    }, true);
            TaskExecutor.getInstance().execute(runnable);
        } else {
            getShowLoadingLiveData().postValue(12);
        }
    }

    /**
     * Attaches a one-shot observer to the private source before loadInitialData starts so the
     * first value is caught. That value is processed off the main thread, and a WithContentInfo
     * header with withContent set is inserted at index 0; that is the header getSelectAllPosition
     * looks for. The loading state gets 12 once the private list LiveData first emits.
     */
    private void dealIncludeData(List<BaseSelectContactInfo> data, Fragment fragment) {
        getPrivateContactsListLiveData().addSource(mDataModel.getPrivateSource(), privateList -> {
            getPrivateContactsListLiveData().removeSource(mDataModel.getPrivateSource());
            TaskExecutor.getInstance().execute(() -> {
                mDataModel.processContacts(privateList, false, false, fragment, null, null);
                WithContentInfo header = new WithContentInfo(ResourceUtils.getStringRes(R.string.beem_contact_kit_group_partcipants));
                header.setWithContent(true);
                privateList.add(0, header);
                getPrivateContactsListLiveData().postValue(new ListResult<>(privateList,
                        ContactLoadResult.SUCCESS_HAS_DATA,
                        ""));
            });
        });
        mDataModel.loadInitialData(data, false, mVoipParams.getCallFrom());
        getShowLoadingLiveData().addSource(getPrivateContactsListLiveData(), (privateList) -> {
            getShowLoadingLiveData().removeSource(getPrivateContactsListLiveData());
            getShowLoadingLiveData().setValue(12);
        });
    }

    /**
     * Starting a voice call
     */
    public void startAudioCall() {
        // Selected contacts are read on a background thread and posted, so the observer receives
        // the CallResult on the main thread; startVideoCall differs only in setting audio to
        // false.
        TaskExecutor.getInstance().execute(() -> {
            List<BaseSelectContactInfo> list = mDataModel.getSelectedContacts();
            CallData callData = new CallData();
            callData.setAudio(true);
            callData.setSingleCall(mIsSingleCall);
            callData.setSelectedMembers(list);
            CallResult<CallData> result = new CallResult<>(callData, CallResult.CallAction.Confirm);
            getCallbackResult().postValue(result);
        });

    }

    /**
     * Starting a video call
     */
    public void startVideoCall() {
        TaskExecutor.getInstance().execute(() -> {
            List<BaseSelectContactInfo> list = mDataModel.getSelectedContacts();
            CallData callData = new CallData();
            callData.setAudio(false);
            callData.setSingleCall(mIsSingleCall);
            callData.setSelectedMembers(list);
            CallResult<CallData> result = new CallResult<>(callData, CallResult.CallAction.Confirm);
            getCallbackResult().postValue(result);
        });
    }

    /**
     * Builds a one-member CallData for the tapped contact. It uses setValue, so it must be called
     * on the main thread. The single-call flag comes from mIsSingleCall, not from the one-member
     * list.
     */
    public void singleCallClick(BaseSelectContactInfo info, boolean isAudioCall) {
        List<BaseSelectContactInfo> list = new ArrayList<>(1);
        list.add(info);
        CallData callData = new CallData();
        callData.setAudio(isAudioCall);
        callData.setSingleCall(mIsSingleCall);
        callData.setSelectedMembers(list);
        CallResult<CallData> result = new CallResult<>(callData, CallResult.CallAction.Confirm);
        getCallbackResult().setValue(result);
    }

    /**
     * A null org list yields an empty SUCCESS_NO_DATA result. Otherwise the rows are built on a
     * background thread in a fixed order: the optional new-group-call row, every org, then the
     * optional private entry. Example with 3 orgs and the MainPage flags: 5 rows, namely new group
     * call, 3 teams and a private header. The capacity of size + 2 covers both extra rows. A
     * non-null list is reported as SUCCESS_HAS_DATA.
     */
    private void transformTeamData(Fragment fragment,
                                   boolean isAddGroupCall,
                                   boolean isShowPrivate,
                                   boolean withShowPrivateContacts,
                                   List<OrgInfoEntity> orgInfoEntities) {
        if (orgInfoEntities == null) {
            getTeamListLiveData().setValue(new ListResult<>(new ArrayList<>(0),
                    ContactLoadResult.SUCCESS_NO_DATA,
                    ""));
            if (withShowPrivateContacts) {
                getPrivateContacts(fragment);
            }
            return;
        }
        TaskExecutor.getInstance().execute(() -> {
            ArrayList<BaseSelectContactInfo> infoList = new ArrayList<>(orgInfoEntities.size() + 2);
            // Add a "new group call" entry.
            if (isAddGroupCall) {
                OrgInfoEntity newGroupCall = new OrgInfoEntity();
                // This org code marks the synthetic new-group-call row among real orgs.
                newGroupCall.setOrgCode("new_group_call_code");
                newGroupCall.setOrgName(ResourceUtils.getStringRes(R.string.beem_contact_kit_new_group_call));
                infoList.add(new TeamListInfo(newGroupCall));
            }
            for (int i = 0; i < orgInfoEntities.size(); i++) {
                OrgInfoEntity orgBean = orgInfoEntities.get(i);
                infoList.add(new TeamListInfo(orgBean));
            }
            // Add a "Private Contacts" entry.
            if (isShowPrivate) {
                // When private contacts are listed inline, the entry is a WithContentInfo header;
                // otherwise it is a TeamListInfo row built like a real org. The same org code is
                // set on both forms.
                if (withShowPrivateContacts) {
                    BaseSelectContactInfo privateInfo = new WithContentInfo(ResourceUtils.getStringRes(R.string.beem_contact_kit_contact_private));
                    privateInfo.setOrgCode("RAUC9MVR");
                    infoList.add(privateInfo);
                } else {
                    OrgInfoEntity privateContacts = new OrgInfoEntity();
                    privateContacts.setOrgCode("RAUC9MVR");
                    privateContacts.setOrgName(ResourceUtils.getStringRes(R.string.beem_contact_kit_contact_private));
                    infoList.add(new TeamListInfo(privateContacts));
                }
            }
            getTeamListLiveData().postValue(new ListResult<>(infoList, ContactLoadResult.SUCCESS_HAS_DATA, ""));
            // This runs on the background thread, which is why getPrivateContacts checks the
            // thread before touching LiveData sources.
            if (withShowPrivateContacts) {
                getPrivateContacts(fragment);
            }
        });
    }

    /**
     * A null source from the org repository yields an ERROR result and, if requested, still loads
     * private contacts. Otherwise every emission of the org list reruns transformTeamData with the
     * same flags.
     */
    private void getTeamList(Fragment fragment,
                             boolean isAddGroupCall,
                             boolean isShowPrivateContacts,
                             boolean withShowPrivateContacts) {
        LiveData<List<OrgInfoEntity>> teamSource = mDataModel.getOrgRepository().loadOrgList();
        if (teamSource == null) {
            getTeamListLiveData().setValue(new ListResult<>(new ArrayList<>(0),
                    ContactLoadResult.ERROR,
                    ""));
            if (withShowPrivateContacts) {
                getPrivateContacts(fragment);
            }
            return;
        }
        getTeamListLiveData().addSource(teamSource, orgList -> transformTeamData(fragment, isAddGroupCall,
                isShowPrivateContacts,
                withShowPrivateContacts, orgList));
    }

    /**
     * Marshals to the main thread because doGetPrivateContacts calls addSource, which
     * MediatorLiveData only allows on the main thread.
     */
    private void getPrivateContacts(Fragment fragment) {
        if (TaskExecutor.getInstance().isMainThread()) {
            doGetPrivateContacts(fragment);
        } else {
            TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    doGetPrivateContacts(fragment);
                }
            });
        }
    }

    /**
     * Starts observing contacts through the fragment, then arms a one-shot source that sets the
     * loading state to 12 when the private list first emits. MediatorLiveData.addSource throws
     * IllegalArgumentException when the same source is already attached with a different observer;
     * that case is logged and reported, and the earlier observer stays in place.
     */
    private void doGetPrivateContacts(Fragment fragment) {
        mDataModel.observeContacts(fragment, true);
        try {
            getShowLoadingLiveData().addSource(getPrivateContactsListLiveData(), (privateList) -> {
                getShowLoadingLiveData().removeSource(getPrivateContactsListLiveData());
                getShowLoadingLiveData().setValue(12);
            });
        } catch (IllegalArgumentException e) {
            String error = Log.getStackTraceString(e);
            UmbrellaLog.i(1, LogTag.COMMON_S, "method|error", "doGetPrivateContacts", error);
            CrashReporter.log(error);
        }
    }

    /**
     * Lists over 100 items are copied and handled on a background thread between loading states 11
     * and 12; smaller lists are handled on the caller's thread. In both cases full-state emissions
     * are suppressed until the pass ends, so the per-item selection changes do not emit full state
     * one by one.
     */
    public void selectAllMembers(AppCompatActivity acticity, List<BaseSelectContactInfo> infoList,
                                 boolean isSelected) {
        mRefreshFullSate = false;
        if (infoList.size() > 100) {
            TaskExecutor.getInstance().execute(() -> {
                ArrayList<BaseSelectContactInfo> list = new ArrayList<>(infoList);
                getShowLoadingLiveData().postValue(11);
                dealAllData(acticity, list, isSelected);
                getShowLoadingLiveData().postValue(12);
                mRefreshFullSate = true;
            });
        } else {
            dealAllData(acticity, infoList, isSelected);
            mRefreshFullSate = true;
        }
    }

    /**
     * When selecting, contacts the permission handler refuses are skipped. Once the selected count
     * reaches the max, unselected rows get parent state 2 instead of being selected. Rows whose
     * group position is already non-zero are skipped. When deselecting while full, rows get parent
     * state 1. Example with a max of 5, 2 already selected and 6 unselected rows: rows 1 to 3 are
     * selected, rows 4 to 6 get state 2, and checkCount ends at 3.
     */
    private void dealAllData(AppCompatActivity acticity, List<BaseSelectContactInfo> list, boolean isSelected) {
        boolean isCheckIfFull = false;
        if (!isSelected && mCurrentFullState == 2) {
            isCheckIfFull = true;
        }
        int checkCount = 0;
        PermissionHandler permissionHandler = SelectContactsResult.getInstance().getCallback();
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            boolean isLast = (i == size - 1);
            BaseSelectContactInfo itemBaseInfo = list.get(i);
            if (ContactListUtils.isContactType(itemBaseInfo)) {
                if (isSelected && permissionHandler != null && !permissionHandler.shouldAllowCall(acticity, true,
                        itemBaseInfo.getOrgCode(),
                        itemBaseInfo.getDepartmentId2(),
                        itemBaseInfo.getUserId())) {
                    // Each skip branch still posts the final notifications when it reaches the
                    // last index, so the list and selection refresh happen once per pass whichever
                    // branch the last item takes.
                    if (isLast) {
                        getSelectedMembersListLiveData().postValue(mDataModel.getSelectedContacts());
                        getNotifySingleDataLiveData().postValue(null);
                    }
                    continue;
                }
                if (isSelected && getSelectedCount() >= getMaxCount()) {
                    if (itemBaseInfo.getGroupPosition() != 0) {
                        if (isLast) {
                            getSelectedMembersListLiveData().postValue(mDataModel.getSelectedContacts());
                            getNotifySingleDataLiveData().postValue(null);
                        }
                        continue;
                    }
                    ContactListUtils.applyParentState(itemBaseInfo, 2);
                } else if (isSelected && itemBaseInfo.getGroupPosition() != 0) {
                    if (isLast) {
                        getSelectedMembersListLiveData().postValue(mDataModel.getSelectedContacts());
                        getNotifySingleDataLiveData().postValue(null);
                    }
                    continue;
                } else {
                    if (isCheckIfFull) {
                        ContactListUtils.applyParentState(itemBaseInfo, 1);
                    }
                    ContactListUtils.setSelectedState(itemBaseInfo, isSelected);
                    mDataModel.selectContact(itemBaseInfo, isSelected, isLast);
                    if (isSelected) {
                        checkCount++;
                        // The page cache tracks which selected user ids belong to the current
                        // page; setSelectAllState compares its size with the total selection.
                        getCurrentPageSelectCacheMap().put(itemBaseInfo.getUserId(), "");
                    } else {
                        getCurrentPageSelectCacheMap().remove(itemBaseInfo.getUserId());
                    }
                }
                if (isLast) {
                    getSelectedMembersListLiveData().postValue(mDataModel.getSelectedContacts());
                    getNotifySingleDataLiveData().postValue(null);
                }
            }
        }
        // A select pass that added at least one contact sets the select-all state to 0. Otherwise
        // the state goes back to -1, and a select pass that added nothing posts false so the
        // select-all control unchecks.
        if (isSelected && checkCount > 0) {
            mLastSelectAllState = 0;
        } else {
            mLastSelectAllState = -1;
            if (isSelected) {
                getSelectAllStateLiveData().postValue(false);
            }
        }
    }

    /**
     * Cached index of the select-all header; see getSelectAllPosition.
     */
    private int mSelectAllPosition = -1;
    /**
     * User ids selected on the current page, with empty values; only the keys matter. It is
     * written from background bulk passes and from main-thread taps alike. ConcurrentHashMap
     * rejects null keys, so selected contacts need a non-null user id.
     */
    private ConcurrentHashMap<String, String> mCurrentPageSelectMap;

    /**
     * The index of the first WithContentInfo with withContent set is cached. Later calls reuse it
     * while that index still holds such a header, and search the list again otherwise. The header's
     * groupPosition follows isSelectAll unless it is 2. isSelectAll is unboxed, so it must be
     * non-null whenever a header is found. Returns -1 for a null or empty list or when there is no
     * header.
     */
    public int getSelectAllPosition(List<BaseSelectContactInfo> list, Boolean isSelectAll) {
        if (list == null || list.size() == 0) {
            return -1;
        }
        if (mSelectAllPosition != -1 && mSelectAllPosition < list.size()
                && list.get(mSelectAllPosition) instanceof WithContentInfo
                && ((WithContentInfo) list.get(mSelectAllPosition)).getWithContent()) {
            BaseSelectContactInfo info = list.get(mSelectAllPosition);
            if (info.getGroupPosition() != 2) {
                info.setGroupPosition(isSelectAll ? 1 : 0);
            }
            return mSelectAllPosition;
        }
        for (int i = 0; i < list.size(); i++) {
            BaseSelectContactInfo info = list.get(i);
            if (info != null && info instanceof WithContentInfo) {
                WithContentInfo contentInfo = (WithContentInfo) info;
                if (contentInfo.getWithContent()) {
                    mSelectAllPosition = i;
                    if (info.getGroupPosition() != 2) {
                        info.setGroupPosition(isSelectAll ? 1 : 0);
                    }
                    return mSelectAllPosition;
                }
            }
        }
        return -1;
    }

    /**
     * Emits the index of the first private contact whose first character equals the letter,
     * compared exactly and case-sensitively. Nothing is emitted when no contact matches, so the
     * observer keeps its previous position.
     */
    public void getPositionOfLetter(String firstLetter, List<BaseSelectContactInfo> list) {
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            BaseSelectContactInfo entity = list.get(i);
            if (ContactListItemType.PrivateContact.equals(entity.getContactType())) {
                if (TextUtils.equals(firstLetter, entity.getFirstChar())) {
                    getScrollToPositionLiveData().setValue(i);
                    return;
                }
            }
        }
    }

    /**
     * Disposing the subscription stops a pending result from reaching the LiveData; the emitter's
     * isDisposed checks then end the background work at its next stage.
     */
    public void stopSearching() {
        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing here stops an in-flight search from delivering into a cleared model.
        stopSearching();
    }

    /**
     * An empty keyword clears the results to a null SUCCESS_NO_DATA list and asks for a full list
     * refresh; the loading state is reset only when a search was actually running. For a non-empty
     * keyword, only a first-page search shows loading, and any previous search is disposed before
     * the new one starts.
     */
    public void searchAllData(String keyword, List<BaseSelectContactInfo> infoList, SearchRequest request) {
        if (TextUtils.isEmpty(keyword)) {
            if (mSearchDisposable != null && !mSearchDisposable.isDisposed()) {
                stopSearching();
                getShowLoadingLiveData().setValue(12);
            }
            mDataModel.getSearchResultLiveData().setValue(new ListResult<>(null,
                    ContactLoadResult.SUCCESS_NO_DATA,
                    ""));
            getNotifyAllDataLiveData().setValue(true);
            return;
        }
        if (!request.isLoadMore()) {
            getShowLoadingLiveData().postValue(11);
        }

        if (mSearchDisposable != null) {
            mSearchDisposable.dispose();
            mSearchDisposable = null;
        }

        // Runs on the computation scheduler. A first page searches the current page, then private
        // contacts, then teams, and a shared set of user ids keeps the first two sources free of
        // duplicates. A load-more page only queries teams, at the stored offset. isDisposed is
        // checked between stages so a cancelled search stops early.
        mSearchDisposable = Observable.<ListResult<List<BaseSelectContactInfo>>>create(emitter -> {
                    if (emitter.isDisposed()) {
                        emitter.onComplete();
                        return;
                    }
                    ArrayList<BaseSelectContactInfo> searchList = new ArrayList<>();
                    // Locale.ROOT keeps the lowercasing independent of the device language, for
                    // example the Turkish dotted and dotless i; display names are lowercased the
                    // same way before comparison.
                    String lowerKeyword = keyword.toLowerCase(Locale.ROOT);
                    if (!request.isLoadMore()) {
                        HashSet<String> set = new HashSet<>();
                        if (emitter.isDisposed()) {
                            emitter.onComplete();
                            return;
                        }
                        searchFromCurrentPageData(infoList, searchList, set, lowerKeyword);
                        if (emitter.isDisposed()) {
                            emitter.onComplete();
                            return;
                        }
                        searchPrivateContact(lowerKeyword, searchList, set);
                    }
                    if (emitter.isDisposed()) {
                        emitter.onComplete();
                        return;
                    }
                    searchAllTeam(lowerKeyword, searchList, request);
                    if (emitter.isDisposed()) {
                        emitter.onComplete();
                        return;
                    }
                    // Highlighting gets the original keyword, not the lowercased one.
                    ContactListUtils.highlightMatches(searchList, keyword);
                    // The request is attached to the result so the observer can tell a first page
                    // from a load-more page.
                    emitter.onNext(new ListResult<>(searchList,
                            searchList.size() == 0 ? ContactLoadResult.SUCCESS_NO_DATA : ContactLoadResult.SUCCESS_HAS_DATA,
                            "",
                            request));
                    emitter.onComplete();
                }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    mDataModel.getSearchResultLiveData().setValue(result);
                    if (!request.isLoadMore()) {
                        getShowLoadingLiveData().setValue(12);
                    }
                });
    }

    /**
     * Case-insensitive substring match on the display name; example: keyword "an" matches "Anna"
     * and "Joan". Only contact rows with a non-empty name and an unseen user id count. Each
     * match's group position is refreshed first, and DoNotShow rows (group position 3) are neither
     * listed nor added to the set.
     */
    private void searchFromCurrentPageData(List<BaseSelectContactInfo> infoList, ArrayList<BaseSelectContactInfo> searchList, HashSet<String> set, String keyword) {
        if (infoList != null && infoList.size() > 0) {
            for (int i = 0; i < infoList.size(); i++) {
                BaseSelectContactInfo info = infoList.get(i);
                if (info == null || !ContactListUtils.isContactType(info)) {
                    continue;
                }
                if (TextUtils.isEmpty(info.getDisplayName())) {
                    continue;
                }
                if (set.contains(info.getUserId())) {
                    continue;
                }
                String name = info.getDisplayName().toLowerCase(Locale.ROOT);
                if (name.contains(keyword)) {
                    setMemberSelectAndFullState(info);
                    if (3 != info.getGroupPosition()) {
                        set.add(info.getUserId());
                        searchList.add(info);
                    }
                }
            }
        }
    }

    /**
     * The keyword arrives already lowercased. Hits are wrapped as PrivateContactInfo and pass the
     * same duplicate, empty-name and DoNotShow filters as current-page matches.
     */
    private void searchPrivateContact(String keyword, ArrayList<BaseSelectContactInfo> searchList, HashSet<String> set) {
        // Search private contacts
        List<ContactAndOrgUserInfo> privateResult = mDataModel.getContactBook().searchContacts(keyword);
        if (privateResult == null || privateResult.size() == 0) {
            return;
        }
        for (int i = 0; i < privateResult.size(); i++) {
            ContactAndOrgUserInfo userInfo = privateResult.get(i);
            if (userInfo == null || set.contains(userInfo.getUserId())) {
                continue;
            }
            BaseSelectContactInfo privateInfo = new PrivateContactInfo(userInfo);
            if (TextUtils.isEmpty(privateInfo.getDisplayName())) {
                continue;
            }
            setMemberSelectAndFullState(privateInfo);
            if (3 != privateInfo.getGroupPosition()) {
                set.add(privateInfo.getUserId());
                searchList.add(privateInfo);
            }
        }
    }

    /**
     * Without a registered callback every contact counts as selectable; otherwise the callback's
     * buildDialog decides from org code, department and user id.
     */
    private SelectableState getSelectState(BaseSelectContactInfo info) {
        if (SelectContactsResult.getInstance().getCallback() == null) {
            return SelectableState.CanSelect;
        }
        return SelectContactsResult.getInstance().getCallback()
                .buildDialog(info.getOrgCode(), info.getDepartmentId2(), info.getUserId());
    }

    /**
     * Maps the selectable state to a group position. CanSelect gives 1 when the data model reports
     * the contact as selected, and 0 otherwise; if the page is or was full, the current full state
     * is also applied as parent state. CanNotSelectOfHad gives -1, CanNotSelect gives 2 and
     * DoNotShow gives 3, which the search callers drop. Any other state leaves the position
     * unchanged.
     */
    private void setMemberSelectAndFullState(BaseSelectContactInfo info) {
        SelectableState state = getSelectState(info);
        if (SelectableState.CanSelect.equals(state)) {
            if (mDataModel.updateContact(info)) {
                info.setGroupPosition(1);
            } else if (getCurrentFullState() == 0) {
                info.setGroupPosition(0);
            } else {
                info.setGroupPosition(0);
                ContactListUtils.applyParentState(info, getCurrentFullState());
            }
        } else if (SelectableState.CanNotSelectOfHad.equals(state)) {
            info.setGroupPosition(-1);
        } else if (SelectableState.CanNotSelect.equals(state)) {
            info.setGroupPosition(2);
        } else if (SelectableState.DoNotShow.equals(state)) {
            info.setGroupPosition(3);
        }
    }

    /**
     * The first page uses offset "0"; later pages use the offset stored on the request, with a
     * page size of 30. On success the request's load-more info is replaced: SuccessNoMore by
     * default, or SuccessHasMore with the server offset when more results exist. A null response
     * leaves the request unchanged.
     */
    private void searchAllTeam(String keyword, ArrayList<BaseSelectContactInfo> searchList, SearchRequest request) {
        String offset = "0";
        if (request.getLoadMoreInfo() != null) {
            offset = request.getLoadMoreInfo().getOffset();
        }
        mDataModel.getOrgRepository().searchContactsWithCallback("", "", "", keyword, offset, "30", new ISearchNetWorkCallBack<SearchResponse>() {
            @Override
            public void onSuccess(SearchResponse searchResponse, String normalSearchKeyWord) {
                if (searchResponse == null) {
                    return;
                }
                List<SearchContactsResponse> members = searchResponse.getMembers();
                LoadMoreInfo loadMoreInfo = new LoadMoreInfo(LoadMoreState.SuccessNoMore);
                if (members == null || members.size() == 0) {
                    request.setLoadMoreInfo(loadMoreInfo);
                    return;
                }
                if (searchResponse.isHasMore()) {
                    loadMoreInfo.update(LoadMoreState.SuccessHasMore, searchResponse.getOffset());
                }
                request.setLoadMoreInfo(loadMoreInfo);
                for (int i = 0; i < members.size(); i++) {
                    SearchContactsResponse response = members.get(i);
                    if (response != null) {
                        BaseSelectContactInfo info = new TeamContactInfo(response);
                        if (TextUtils.isEmpty(info.getDisplayName())) {
                            continue;
                        }
                        setMemberSelectAndFullState(info);
                        if (3 != info.getGroupPosition()) {
                            searchList.add(info);
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode) {
                // Only load-more requests are marked Failed, which assumes such a request already
                // carries load-more info.
                if (request.isLoadMore()) {
                    request.getLoadMoreInfo().setState(LoadMoreState.Failed);
                }
            }
        });
    }

    /**
     * Falls back to 500 when the default flag is set or the params give 0 total members; example:
     * totalMembers 8 gives a max of 8.
     */
    public int getMaxCount() {
        if (mDefaultMax) {
            return 500;
        }
        return mVoipParams.getTotalMembers() != 0 ? mVoipParams.getTotalMembers() : 500;
    }

    public List<BaseSelectContactInfo> getSelectedList() {
        return mDataModel.getSelectedContacts();
    }

    public int getSelectedCount() {
        return mDataModel.getTotalCount();
    }

    /**
     * Records the change in the data model first, so setSelectAllState sees the updated selected
     * map.
     */
    public void dealSelectedMemberData(BaseSelectContactInfo info, boolean isSelected, boolean isLast) {
        mDataModel.selectContact(info, isSelected, isLast);
        setSelectAllState(info, isSelected);
    }

    /**
     * The tapped item is updated through dealSelectedMemberData. Other search entries with the
     * same user id, skipping the tapped instance itself, are then scanned on a background thread
     * and given the same selected state. One match notifies that item; several notify the index
     * range from first to last, which can include unrelated rows in between. Example: matches at 2
     * and 7 post {2, 7}.
     */
    public void dealSearchSelectedMemberData(BaseSelectContactInfo info, boolean isSelected, List<BaseSelectContactInfo> searchList) {
        dealSelectedMemberData(info, isSelected, true);
        getShowLoadingLiveData().setValue(11);
        TaskExecutor.getInstance().execute(() -> {
            int start = -1;
            int lastIndex = -1;
            for (int i = 0; i < searchList.size(); i++) {
                final BaseSelectContactInfo item = searchList.get(i);
                if (item == null || info == item) {
                    continue;
                }
                if (TextUtils.equals(info.getUserId(), item.getUserId())) {
                    if (start == -1) {
                        start = i;
                    }
                    ContactListUtils.setSelectedState(item, isSelected);
                    lastIndex = i;
                }
            }
            getShowLoadingLiveData().postValue(12);
            if (start == -1) {
                return;
            }
            if (start == lastIndex) {
                getNotifySearchSingleDataLiveData().postValue(searchList.get(start));
            } else {
                getSearchListNotifyData().postValue(new int[]{start, lastIndex});
            }
        });
    }

    /**
     * Does nothing while the data model has no selection. A select only enters the page cache if
     * the data model accepted it. The state is 0 when the page cache holds at least as many ids as
     * the whole selection, and -1 otherwise. Example: 3 selected overall with 2 on this page gives
     * 2 - 3 < 0, so -1, posted as false only if the previous state was 0.
     */
    private void setSelectAllState(BaseSelectContactInfo itemBaseInfo, boolean isSelected) {
        Map<String, BaseSelectContactInfo> selectMap = mDataModel.getSelectedMap();
        if (selectMap == null || selectMap.size() == 0) {
            return;
        }
        if (isSelected) {
            if (selectMap.containsKey(itemBaseInfo.getUserId())) {
                getCurrentPageSelectCacheMap().put(itemBaseInfo.getUserId(), "");
            }
        } else {
            getCurrentPageSelectCacheMap().remove(itemBaseInfo.getUserId());
        }
        int state = getCurrentPageSelectCacheMap().size() - selectMap.size() < 0 ? -1 : 0;
        if (mLastSelectAllState != state) {
            getSelectAllStateLiveData().postValue(state == 0);
        }
        mLastSelectAllState = state;
    }

    private Map<String, String> getCurrentPageSelectCacheMap() {
        if (mCurrentPageSelectMap == null) {
            // Lazily created; later callers share the same map, and updateSelectedMember clears it
            // in place.
            mCurrentPageSelectMap = new ConcurrentHashMap<>(16);
        }
        return mCurrentPageSelectMap;
    }

    /**
     * Re-syncs every contact row's selected state with the data model on a background thread, then
     * posts a null single-item notification and resets the loading state.
     */
    public void updateCurrentData(List<BaseSelectContactInfo> infoList) {
        getShowLoadingLiveData().setValue(11);
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                final int size = infoList.size();
                for (int i = 0; i < size; i++) {
                    BaseSelectContactInfo itemBaseInfo = infoList.get(i);
                    if (itemBaseInfo == null || !ContactListUtils.isContactType(itemBaseInfo)) {
                        continue;
                    }
                    ContactListUtils.setSelectedState(itemBaseInfo, mDataModel.updateContact(itemBaseInfo));
                }
                getNotifySingleDataLiveData().postValue(null);
                getShowLoadingLiveData().postValue(12);
            }
        });
    }

    /**
     * Lists over 100 items are processed on a background thread with postValue; smaller ones on
     * the caller's thread with setValue, which must be the main thread. isSearch chooses whether
     * the search list or the main list is notified.
     */
    public void updateCurrentDataFullState(List<BaseSelectContactInfo> infoList, int fullState, boolean isSearch) {
        getShowLoadingLiveData().setValue(11);
        if (infoList.size() > 100) {
            TaskExecutor.getInstance().execute(() -> {
                setDataFullState(infoList, fullState);
                if (isSearch) {
                    getNotifySearchSingleDataLiveData().postValue(null);
                } else {
                    getNotifySingleDataLiveData().postValue(null);
                }
                getShowLoadingLiveData().postValue(12);
            });
        } else {
            setDataFullState(infoList, fullState);
            if (isSearch) {
                getNotifySearchSingleDataLiveData().setValue(null);
            } else {
                getNotifySingleDataLiveData().setValue(null);
            }
            getShowLoadingLiveData().setValue(12);
        }
    }

    private void setDataFullState(List<BaseSelectContactInfo> infoList, int fullState) {
        final int size = infoList.size();
        for (int i = 0; i < size; i++) {
            BaseSelectContactInfo itemBaseInfo = infoList.get(i);
            if (ContactListUtils.isContactType(itemBaseInfo)) {
                ContactListUtils.applyParentState(itemBaseInfo, fullState);
            }
        }
    }

    /**
     * Restores the selection from the bundle's "selectedList": the page cache and the data model
     * are cleared, then each entry is re-added, with isLast true only for the final one.
     * Full-state emissions are suppressed until the current page has been re-synced. A null bundle
     * returns before anything changes; an empty page list only resets loading and the flag.
     */
    public void updateSelectedMember(Bundle bundle, List<BaseSelectContactInfo> list) {
        if (bundle == null) {
            return;
        }
        ArrayList<BaseSelectContactInfo> selectedList = bundle.getParcelableArrayList("selectedList");
        mRefreshFullSate = false;
        getShowLoadingLiveData().setValue(11);
        if (mCurrentPageSelectMap != null) {
            mCurrentPageSelectMap.clear();
        }
        mDataModel.clearSelectedContacts();
        if (selectedList != null && selectedList.size() > 0) {
            final int size = selectedList.size();
            for (int i = 0; i < size; i++) {
                dealSelectedMemberData(selectedList.get(i), true, (i == size - 1));
            }
        }
        if (list == null || list.size() == 0) {
            getShowLoadingLiveData().setValue(12);
            mRefreshFullSate = true;
            return;
        }
        // Update data of current page
        if (list.size() > 100) {
            TaskExecutor.getInstance().execute(() -> {
                updateCurrentPageData(list);
                mRefreshFullSate = true;
                getShowLoadingLiveData().postValue(12);
            });
        } else {
            updateCurrentPageData(list);
            mRefreshFullSate = true;
            getShowLoadingLiveData().setValue(12);
        }
    }

    /**
     * Each contact row takes its selected state from the data model. While the selected count is
     * at or above the max, unselected rows get parent state 2; example: max 5 with 5 selected
     * marks every unselected row. The null notification goes out once, on the last index, if that
     * row is a contact.
     */
    private void updateCurrentPageData(List<BaseSelectContactInfo> list) {
        final int size = list.size();
        for (int i = 0; i < size; i++) {
            boolean isLast = (i == size - 1);
            BaseSelectContactInfo itemBaseInfo = list.get(i);
            if (ContactListUtils.isContactType(itemBaseInfo)) {

                boolean isSelectedItem = mDataModel.updateContact(itemBaseInfo);
                ContactListUtils.setSelectedState(itemBaseInfo, isSelectedItem);
                if (!isSelectedItem && getSelectedCount() >= getMaxCount()) {
                    ContactListUtils.applyParentState(itemBaseInfo, 2);
                }
                if (isLast) {
                    getNotifySingleDataLiveData().postValue(null);
                }
            }
        }
    }

    /**
     * Lists over 100 items are handled on a background thread between loading states; smaller ones
     * inline. cancelSelected posts its notifications in both cases, so delivery is asynchronous
     * either way.
     */
    public void cancelSelectMember(BaseSelectContactInfo info, List<BaseSelectContactInfo> mSearchList) {
        if (mSearchList.size() > 100) {
            getShowLoadingLiveData().setValue(11);
            TaskExecutor.getInstance().execute(() -> {
                cancelSelected(info, mSearchList);
                getShowLoadingLiveData().postValue(12);
            });
        } else {
            cancelSelected(info, mSearchList);
        }
    }

    /**
     * Marks every search entry with the user id as unselected. The data model is not touched here.
     * Notifications follow the same single-item or index-range rule as
     * dealSearchSelectedMemberData.
     */
    private void cancelSelected(BaseSelectContactInfo info, List<BaseSelectContactInfo> mSearchList) {
        int start = -1;
        int lastIndex = -1;
        for (int i = 0; i < mSearchList.size(); i++) {
            final BaseSelectContactInfo item = mSearchList.get(i);
            if (item != null && TextUtils.equals(info.getUserId(), item.getUserId())) {
                ContactListUtils.setSelectedState(item, false);
                if (start == -1) {
                    start = i;
                }
                lastIndex = i;
            }
        }
        if (start == -1) {
            return;
        }
        if (start == lastIndex) {
            getNotifySearchSingleDataLiveData().postValue(mSearchList.get(start));
        } else {
            getSearchListNotifyData().postValue(new int[]{start, lastIndex});
        }
    }

    /**
     * Only the first row with the same contact type and key is updated to group position 1 or 0
     * and notified. setValue requires the main thread, and info and every list item must be
     * non-null.
     */
    public void refreshCurrentListData(List<BaseSelectContactInfo> list, BaseSelectContactInfo info, boolean isSelected) {
        if (list == null || list.size() == 0) {
            return;
        }
        BaseSelectContactInfo findInfo = null;
        ContactListItemType itemType = info.getContactType();
        for (int i = 0; i < list.size(); i++) {
            BaseSelectContactInfo item = list.get(i);
            if (itemType.equals(item.getContactType())) {
                if (TextUtils.equals(item.getKey(), info.getKey())) {
                    item.setGroupPosition(isSelected ? 1 : 0);
                    findInfo = item;
                    break;
                }
            }
        }
        if (findInfo != null) {
            getNotifySingleDataLiveData().setValue(findInfo);
        }
    }

    public int getCurrentFullState() {
        return mCurrentFullState;
    }

    public void setSingleCall(boolean isSingleCall) {
        this.mIsSingleCall = isSingleCall;
    }

}
