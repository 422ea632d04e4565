/*
 * Shows a contact picker for starting audio or video calls. It merges team and private contact
 * results into one vertical list, keeps a horizontal strip of chosen members, and offers a search
 * view that is inflated on first use and pages its results. onCreate reads the arguments and
 * builds the view models before onViewCreated runs initView, bindListeners and observeViewModels
 * in that order, so voipParams must be set before any view is configured. Data flows from
 * ContactsCallFrontModel LiveData into the adapters, and taps go back to that model through
 * selectMember, handleContactClick and routeCallItemClick. Loading UI goes through a main-looper
 * Handler, and a finished contact sync triggers a reload.
 */
package com.qualatec.contact.kit.selectcontact.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contactselect.ArgKeys;

import app.call2.CallResult;
import app.call2.PermissionHandler;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.contact.core.contactbook.viewmodel.ContactsViewModel;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.ui.BaseActivity;
import com.qualatec.contact.kit.databinding.BeemContactKitFragmentCallSelectContactsFrontBinding;
import com.qualatec.contact.kit.databinding.BeemContactKitLayoutBeemContactsSearchResultViewBinding;
import com.qualatec.contact.kit.selectcontact.adapter.CommonDataAdapter;
import com.qualatec.contact.kit.selectcontact.adapter.SearchResultAdapter;
import com.qualatec.contact.kit.selectcontact.adapter.SelectedMembersAdapter;
import com.qualatec.contact.kit.selectcontact.viewmodel.ContactsCallFrontModel;
import com.qualatec.contact.kit.selectcontact.viewmodel.SelectContactViewModel;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.protocol.userinfo.interf.ISyncContactCall;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.selectcontact.SelectContactLoadMoreFooterView;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;
import com.qualatec.widget.selectcontact.params.call.VoipParams;
import com.qualatec.widget.utils.SoftKeyboardHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import search.LoadMoreState;
import search.SearchRequest;

import bus.LiveDataBus;

import result.ListResult;

import app.contacts2.ContactLoadResult;

import voip.CallMediaType2;
import voip.CallScene;

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import app.selectcontact.SelectContactLog;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.util5.PermissionUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;

import app.permission3.PermissionRequester;
import app.permission3.SelectContactDispatcher;
import app.permission3.SelectContactListener;
import app.permission3.SelectContactNotifier;
import app.permission3.SelectItemListener;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

/**
 * Acts as the click listener for its own bottom bar and reload view, as the PermissionRequester
 * whose requestPermission reloads once permissions are granted, and as the sync listener that
 * SyncContactManager calls back through onSyncFinished.
 */
public class ContactCallFrontFragment extends Fragment implements View.OnClickListener, PermissionRequester, ISyncContactCall {
    public BeemContactKitFragmentCallSelectContactsFrontBinding binding; // 基础绑定

    /**
     * Obtained with ViewModelProvider(this), so selection and search state belong to this fragment
     * instance rather than to the host activity.
     */
    public ContactsCallFrontModel callFrontModel; // 呼叫入口

    public CommonDataAdapter commonAdapter; // 通用适配器，联系人、组织架构

    public SelectedMembersAdapter selectedAdapter; // 选中成员

    public ContactsViewModel contactsViewModel;

    public BeemContactKitLayoutBeemContactsSearchResultViewBinding searchBinding; // 搜索绑定

    /**
     * Scoped to the host activity so the title reaches the activity-level UI; it stays null if the
     * activity was already finishing during onCreate.
     */
    public SelectContactViewModel selectViewModel;

    public SelectContactLoadMoreFooterView loadMoreFooter; // 搜索列表上拉更多布局

    public SelectContactsParams selectParams; // 业务参数

    /**
     * The latest private and team results are both cached because every update re-merges the two
     * lists, not just the one that changed.
     */
    public ListResult<List<BaseSelectContactInfo>> privateContacts; // 私有联系人

    public ListResult<List<BaseSelectContactInfo>> teamList; // 组织架构

    /**
     * Runs handleMessage on the main thread; onDestroy clears it and sets it to null, after which
     * onLoadingStateChanged does nothing.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage); // 加载弹窗处理器

    public VoipParams voipParams; // 呼叫参数

    public SearchResultAdapter searchAdapter; // 搜索适配器

    /**
     * Paging request from the latest search result; null means there is no further page, and
     * searchMore then returns without loading.
     */
    public SearchRequest searchState;

    /**
     * Observers use the fragment, not the view lifecycle, as owner, so they stay registered until
     * onDestroy; the sync listener added last is removed there too.
     */
    private void observeViewModels() {
        callFrontModel.getShowLoadingLiveData().observe(this, this::onLoadingStateChanged); // 加载动画状态

        callFrontModel.getTitleChangeLiveData().observe(this, this::showTitle); // 标题文案

        callFrontModel.getTeamListLiveData().observe(this, this::onTeamListChanged); // 组织架构

        callFrontModel.getObserveFullSateLiveData().observe(this, this::onFullStateChanged);

        callFrontModel.getPrivateContactsListLiveData().observe(this, this::onPrivateContactsChanged); // 刷新私有联系人

        callFrontModel.getSelectedMembersListLiveData().observe(this, this::onSelectedMembersChanged); // 刷新选中的成员

        callFrontModel.getNotifySingleDataLiveData().observe(this, this::onNotifySingleData); // 刷新单条数据

        callFrontModel.getNotifyAllDataLiveData().observe(this, this::onNotifyAllData); // 刷新所有数据

        callFrontModel.getSelectAllStateLiveData().observe(this, this::onSelectAllChanged); // 选中所有

        callFrontModel.getCallbackResult().observe(this, this::onCallbackResult); // 呼叫结果

        SyncContactManager.addSyncListener(this);
    }

    /**
     * Only a selection (isSelected true) is checked against the permission callback; a deselection
     * always goes through. On refusal the group position is reset to 0 and the row is rebound with
     * payload false so its check mark reverts. Search-origin taps pass the current search data to
     * the model, so searchAdapter must exist when fromSearch is true.
     */
    public final void selectMember(BaseSelectContactInfo userInfo, boolean isSelected, RecyclerView.Adapter<BaseViewHolder<BaseSelectContactInfo>> adapter, int position, boolean fromSearch) {
        PermissionHandler permissionHandler = SelectContactsResult.getInstance().getCallback();
        if (isSelected && permissionHandler != null) {
            if (!permissionHandler.shouldAllowCall((AppCompatActivity) getActivity(), true, userInfo.getOrgCode(), userInfo.getDepartmentId2(), userInfo.getUserId())) {
                userInfo.setGroupPosition(0);
                if (adapter == null) {
                    return;
                }
                adapter.notifyItemChanged(position, false);
                return;
            }
            if (fromSearch) {
                callFrontModel.dealSearchSelectedMemberData(userInfo, true, searchAdapter.getData());
            } else {
                callFrontModel.dealSelectedMemberData(userInfo, true, true);
            }
        } else {
            if (fromSearch) {
                callFrontModel.dealSearchSelectedMemberData(userInfo, isSelected, searchAdapter.getData());
            } else {
                callFrontModel.dealSelectedMemberData(userInfo, isSelected, true);
            }
        }
    }

    /**
     * The flag is ignored; any change notice triggers a full refresh of the main list through the
     * model.
     */
    public final void onNotifyAllData(Boolean dataChanged) {
        refreshCurrentData();
    }

    private boolean isMainPage() {
        return CallScene.MainPage.equals(voipParams.getCallFrom());
    }

    /**
     * Logs the result under this class name and then hands it, with the host activity, to the
     * shared SelectContactsResult dispatcher.
     */
    public final void onCallbackResult(CallResult callResult) {
        SelectContactLog.logCallResult(callResult, ContactCallFrontFragment.class.getSimpleName());
        SelectContactsResult.getInstance().dispatchDefaultResult((AppCompatActivity) getActivity(), callResult);
    }

    /**
     * Tapping a chip in the selected strip removes that member everywhere, through
     * onSelectedMemberRemoved.
     */
    public final void onSelectedMemberClick(BaseSelectContactInfo userInfo, int position) {
        onSelectedMemberRemoved(userInfo);
    }

    /**
     * A null or empty title falls back to the string resource so the activity title is never
     * blank.
     */
    private void showTitle(String title) {
        String displayTitle = TextUtils.isEmpty(title) ? ResourceUtils.getStringRes(R.string.beem_contact_select) : title;
        selectViewModel.updateTitle(displayTitle);
    }

    /**
     * Main list rows are addressed by the item's section index; a null item means every row is
     * rebound.
     */
    public final void onNotifySingleData(BaseSelectContactInfo userInfo) {
        if (commonAdapter == null) {
            return;
        }
        if (userInfo != null) {
            commonAdapter.notifyItemChanged(userInfo.getSectionIndex(), false);
        } else {
            commonAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Search rows are addressed by the item's level rather than its section index, matching how
     * handleContactClick is called for search taps.
     */
    public final void onNotifySearchSingleData(BaseSelectContactInfo userInfo) {
        if (searchAdapter == null) {
            return;
        }
        if (userInfo == null) {
            searchAdapter.notifyDataSetChanged();
        } else {
            searchAdapter.notifyItemChanged(userInfo.getLevel(), false);
        }
    }

    /**
     * The range is inclusive at both ends: for [3, 7] the start is 3 and the count is 7 - 3 + 1 =
     * 5, so rows 3 through 7 are rebound.
     */
    public final void onSearchListRangeChanged(int[] range) {
        if (searchAdapter == null || range == null) {
            return;
        }
        int rangeStart = range[0];
        int rangeCount = range[1] - range[0] + 1;
        searchAdapter.notifyItemRangeChanged(rangeStart, rangeCount, false);
    }

    /**
     * Every path ends in exactly one trackViewOnClick call: the early returns make it themselves
     * before returning. With no member selected, a call button tap is recorded but starts nothing.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.bottomBar.clCallAudio.getId()) {
            //语音呼叫  判断当前是否有选择人员
            int selectedMemberSize = callFrontModel.getSelectedCount();
            if (selectedMemberSize < 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            callFrontModel.startAudioCall();
        } else if (id == binding.bottomBar.clCallVideo.getId()) {
            //视频呼叫  判断当前是否有选择人员
            int selectedMemberSize = callFrontModel.getSelectedCount();
            if (selectedMemberSize < 1) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            callFrontModel.startVideoCall();
        } else if (binding.clsLoadState.getReloadViewId() == id) {
            callFrontModel.reloadData(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Scene rules: call log hides the search bar, main page hides the bottom bar, group chat keeps
     * both. The media type then trims the bottom bar to one button, but only while the bar is
     * still visible, so the main page is never changed here.
     */
    private void initView() {
        if (!CallScene.GroupChat.equals(voipParams.getCallFrom())) {
            if (CallScene.CallLog.equals(voipParams.getCallFrom())) {
                binding.searchBar.setVisibility(View.GONE);
            } else if (CallScene.MainPage.equals(voipParams.getCallFrom())) {
                binding.bottomBar.getRoot().setVisibility(View.GONE);
            }
        }
        // Shows the upper limit next to the count from the model, which at this point holds only
        // the members set up by initSelectedMembers in onCreate.
        binding.setTotalCount(callFrontModel.getMaxCount());
        updateSelectedCount();
        if (binding.bottomBar.getRoot().getVisibility() == View.VISIBLE) {
            CallMediaType2 callType = voipParams.getCallType();
            if (CallMediaType2.Audio.equals(callType)) {
                binding.bottomBar.clCallVideo.setVisibility(View.GONE);
            } else if (CallMediaType2.Video.equals(callType)) {
                binding.bottomBar.clCallAudio.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty or null list resets the counters and button states and passes the list on to an
     * existing strip; the strip and its horizontal layout are created only on the first non-empty
     * list. The bound count adds members already present from the params, so 2 picked plus 3
     * existing shows 5, while tvSelectedCount shows only 2.
     */
    public final void onSelectedMembersChanged(List<BaseSelectContactInfo> selectedMembers) {
        if (selectedMembers == null || selectedMembers.size() == 0) {
            binding.setSelectedCount(0);
            updateSelectedCount();
            updateSelectedStatus(0);
            if (selectedAdapter != null) {
                selectedAdapter.setData(selectedMembers);
            }
        } else {
            updateSelectedStatus(selectedMembers.size());
            updateSelectedCount();
            int selectedTotal = callFrontModel.getSelectedCount() + selectParams.getExistedMembers();
            binding.setSelectedCount(selectedTotal);
            if (selectedAdapter == null) {
                binding.rvSelectedMembers.setLayoutManager(createLinearLayoutManager(RecyclerView.HORIZONTAL));
                selectedAdapter = new SelectedMembersAdapter(getActivity());
                selectedAdapter.setSelectedMemberOnItemClickListener(this::onSelectedMemberClick);
                binding.rvSelectedMembers.setAdapter(selectedAdapter);
            }
            selectedAdapter.setData(selectedMembers);
            // Scrolling to the last chip keeps the member just added in view.
            if (selectedAdapter.getItemCount() > 0) {
                binding.rvSelectedMembers.scrollToPosition(selectedAdapter.getItemCount() - 1);
            }
        }
    }

    /**
     * Both call buttons share one selected state, true for any positive count and false for zero.
     */
    public final void updateSelectedStatus(int count) {
        if (count > 0) {
            binding.bottomBar.clCallAudio.setSelected(true);
            binding.bottomBar.clCallVideo.setSelected(true);
        } else {
            binding.bottomBar.clCallAudio.setSelected(false);
            binding.bottomBar.clCallVideo.setSelected(false);
        }
    }

    // 消息 8 显示加载弹窗，9 隐藏加载弹窗
    public final void onLoadingStateChanged(int state) {
        if (handler == null) {
            return;
        }
        // State 10 queues a hide message and shows the skeleton. State 11 hides the skeleton and
        // drops any pending hide before posting a show, so a delayed hide from state 12 cannot
        // close the dialog just opened. State 12 hides after 100 ms; other values do nothing.
        switch (state) {
            case 10:
                handler.sendEmptyMessage(9);
                setSkeletonVisible(true);
                break;
            case 11:
                setSkeletonVisible(false);
                handler.removeMessages(9);
                handler.sendEmptyMessage(8);
                break;
            case 12:
                handler.sendEmptyMessageDelayed(9, 100);
                setSkeletonVisible(false);
                break;
            default:
                break;
        }
    }

    /**
     * Lifts the bottom bar by the keyboard height in pixels; it does nothing before the view is
     * inflated or while the bar is hidden, as on the main page.
     */
    public void setBottomBarMargin(Integer keyboardHeight){
        if(binding == null){
            return;
        }
        if (binding.bottomBar.getRoot().getVisibility() == View.VISIBLE){
            ConstraintLayout.LayoutParams lay = (ConstraintLayout.LayoutParams) binding.bottomBar.getRoot().getLayoutParams();
            lay.bottomMargin = keyboardHeight;
            binding.bottomBar.getRoot().setLayoutParams(lay);
        }
    }

    /**
     * While search results are shown, the spinner in the search view stands in for the list
     * skeleton.
     */
    public final void setSkeletonVisible(boolean visible) {
        if (isSearchVisible()) {
            showLoadingAnimation(visible);
        } else {
            binding.svFrontSelectSkeleton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * False until the search stub has been inflated, so every search-specific branch stays idle
     * before the first search.
     */
    public final boolean isSearchVisible() {
        return searchBinding != null && searchBinding.getRoot().getVisibility() == View.VISIBLE;
    }


    /**
     * The model returns -1 when the current data has no row to update, in which case nothing is
     * rebound.
     */
    public final void onSelectAllChanged(Boolean selectAll) {
        if (commonAdapter == null) {
            return;
        }
        int position = callFrontModel.getSelectAllPosition(commonAdapter.getData(), selectAll);
        if (position == -1) {
            return;
        }
        commonAdapter.notifyItemChanged(position);
    }

    /**
     * Messages arriving after the activity is finishing or destroyed are dropped so no dialog is
     * touched on a dead window. Returning false leaves handling open to the Handler itself.
     */
    public final boolean handleMessage(Message msg) {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        switch (msg.what) {
            case 8:
                showLoading(true);
                break;
            case 9:
                showLoading(false);
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * The call buttons get this listener only in the call log and group chat scenes; elsewhere
     * tapping them does nothing here. The search listener is attached only while the search bar is
     * visible, that is, outside the call log scene.
     */
    private void bindListeners() {
        binding.interceptClickView.setOnClickListener(this);
        if (CallScene.CallLog.equals(voipParams.getCallFrom()) || CallScene.GroupChat.equals(voipParams.getCallFrom())) {
            binding.bottomBar.clCallAudio.setOnClickListener(this);
            binding.bottomBar.clCallVideo.setOnClickListener(this);
        }
        if (binding.searchBar.getVisibility() == View.VISIBLE) {
            binding.searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
                @Override
                public void onSearchTextChanged(String text) {
                    ContactCallFrontFragment.this.onSearchTextChanged(text);
                }
            });
        }
        // Both the root and the list hide the keyboard on ACTION_DOWN without consuming the event,
        // so scrolling and clicks still work.
        binding.getRoot().setOnTouchListener(this::onRootTouch);
        binding.rvDataList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftKeyboardHelper.INSTANCE.hideKeyboard(binding.getRoot());
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });
    }

    /**
     * Outside search, the dialog path needs a BaseActivity host; interceptClickView covers the
     * screen while the dialog is up so the list cannot be tapped, and any other host gets no
     * loading UI.
     */
    public final void showLoading(Boolean isShow) {
        if (isSearchVisible()) {
            showLoadingAnimation(isShow);
            return;
        }
        if (getActivity() instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) getActivity();
            binding.interceptClickView.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                activity.showSimpleMessageDialog("", true, true);
            } else {
                activity.dismissMessageDialog();
            }
        }
    }

    /**
     * Maps ERROR to state 3, NET_WORK_UNAVAILABLE to 2 and SUCCESS_NO_DATA to 1. Any other result
     * makes the view visible but keeps whatever state it showed before.
     */
    public final void showLoadState(ContactLoadResult loadResult) {
        binding.clsLoadState.setVisibility(View.VISIBLE);
        binding.clsLoadState.setOnReloadClickListener(this);
        if (ContactLoadResult.ERROR.equals(loadResult)) {
            binding.clsLoadState.showState(3);
        } else if (ContactLoadResult.NET_WORK_UNAVAILABLE.equals(loadResult)) {
            binding.clsLoadState.showState(2);
        } else if (ContactLoadResult.SUCCESS_NO_DATA.equals(loadResult)) {
            binding.clsLoadState.showState(1);
        }
    }

    public final void hideLoadState() {
        binding.clsLoadState.setVisibility(View.GONE);
    }

    public final void onTeamListChanged(ListResult<List<BaseSelectContactInfo>> teamResult) {
        this.teamList = teamResult;
        updateContactList(teamResult, false);
    }

    /**
     * Unlike a team update, a private update also ends the skeleton, because the private list is
     * what reveals the side letter bar.
     */
    public final void onPrivateContactsChanged(ListResult<List<BaseSelectContactInfo>> privateResult) {
        this.privateContacts = privateResult;
        updateContactList(privateResult, true);
        setSkeletonVisible(false);
    }

    /**
     * The list passed in supplies only the status for the empty state; the rows always come from
     * merging both cached results. If the merge is empty and the list already had rows, it falls
     * through and applies the empty list without showing a load state.
     */
    public final void updateContactList(ListResult<List<BaseSelectContactInfo>> listResult, boolean privateList) {
        List<BaseSelectContactInfo> mergedList = mergeLists(privateContacts, teamList);
        if (mergedList.isEmpty() && (commonAdapter == null || commonAdapter.getItemCount() == 0)) {
            showLoadState(listResult.getStatus());
            return;
        }
        if (!mergedList.isEmpty()) {
            hideLoadState();
        }
        // The adapter and its listeners are built once, on the first non-empty merge, with flags
        // taken from the scene.
        if (commonAdapter == null) {
            commonAdapter = new CommonDataAdapter(getActivity(), this);
            commonAdapter.setPrivateContactEnabled(true);
            commonAdapter.setPermissionGranted(isSelectionEnabled());
            commonAdapter.setHasMoreData(isMainPage());
            commonAdapter.setShowPermissionButton(true);
            LinearLayoutManager layoutManager = createLinearLayoutManager(RecyclerView.VERTICAL);
            binding.rvDataList.setLayoutManager(layoutManager);
            binding.rvDataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    onListScrolled(newState, layoutManager);
                }
            });
            // Team rows: onAdded goes to the dispatcher, onRemoved opens the next level through
            // routeCallItemClick, and a check change selects or clears all members in the current
            // data.
            commonAdapter.setOnTeamClickListener(new SelectItemListener() {
                @Override
                public void onAdded(BaseSelectContactInfo userInfo) {
                    SelectContactDispatcher.dispatchAdded(this, userInfo);
                }

                @Override
                public void onRemoved(BaseSelectContactInfo userInfo) {
                    routeCallItemClick(userInfo);
                }

                @Override
                public void onCheckChanged(boolean isChecked, BaseSelectContactInfo userInfo) {
                    callFrontModel.selectAllMembers((AppCompatActivity) getActivity(), commonAdapter.getData(), isChecked);
                }
            });
            // Contact rows use the section index as the position for the single-call path, while
            // onItemSelectedAt receives the position from the adapter.
            commonAdapter.setOnContactClickListener(new SelectContactListener() {
                @Override
                public void onItemSelected(BaseSelectContactInfo userInfo, boolean isSelected) {
                    handleContactClick(userInfo, isSelected, commonAdapter, userInfo.getSectionIndex());
                }

                @Override
                public void onItemSelectedAt(BaseSelectContactInfo userInfo, boolean isSelected, int position) {
                    selectMember(userInfo, isSelected, commonAdapter, position, false);
                }

                @Override
                public void onSelectAll(int position, boolean isSelected) {
                    if (commonAdapter == null) {
                        return;
                    }
                    commonAdapter.notifyItemChanged(position, isSelected);
                }

                @Override
                public void onGroupSelected(String orgName, String orgCode, int count) {
                    SelectContactNotifier.notifyDepartmentChanged(this, orgName, orgCode, count);
                }
                @Override
                public void onSearchResult(String orgCode, String headerName, int count) {
                    SelectContactNotifier.notifyGroupChanged(this, orgCode, headerName, count);
                }
            });
            binding.rvDataList.setAdapter(commonAdapter);
        }
        // The side letter bar appears only after a private contacts update, and showSideBarLetter
        // sets it up only once.
        if (privateList) {
            showSideBarLetter();
        }
        commonAdapter.applyItems(mergedList, false);
    }

    /**
     * A null result, a CLEAR_DATA status, an extra that is not a SearchRequest, or a request with
     * no load-more info all drop paging back to Default. Otherwise the request is kept for
     * searchMore and its state drives the footer.
     */
    public final void updateSearchState(ListResult<List<BaseSelectContactInfo>> listResult) {
        if (listResult == null || ContactLoadResult.CLEAR_DATA.equals(listResult.getStatus())) {
            searchState = null;
            updateLoadMoreState(LoadMoreState.Default);
            return;
        }
        if (!(listResult.getExtra() instanceof SearchRequest)) {
            searchState = null;
            updateLoadMoreState(LoadMoreState.Default);
            return;
        }
        searchState = (SearchRequest) listResult.getExtra();
        if (searchState.getLoadMoreInfo() == null) {
            searchState = null;
            updateLoadMoreState(LoadMoreState.Default);
        } else {
            updateLoadMoreState(searchState.getLoadMoreInfo().getState());
        }
    }

    /**
     * The footer is created only on the first SuccessHasMore; until then every state is ignored.
     * Once it exists, this method relies on searchBinding, which exists because search results
     * only arrive after inflation.
     */
    public final void updateLoadMoreState(LoadMoreState loadMoreState) {
        if (LoadMoreState.SuccessHasMore.equals(loadMoreState) && loadMoreFooter == null) {
            initLoadMoreFooter();
        }
        if (loadMoreFooter == null) {
            return;
        }
        switch (loadMoreState) {
            case Failed:
                loadMoreFooter.showRetry(true);
                break;
            case SuccessNoMore:
                searchBinding.srlView.finishLoadMore(true);
                searchBinding.srlView.setEnableLoadMore(false);
                loadMoreFooter.showRetry(false);
                break;
            case SuccessHasMore:
                searchBinding.srlView.finishLoadMore(true);
                searchBinding.srlView.setEnableLoadMore(true);
                loadMoreFooter.showRetry(false);
                break;
            case Default:
                searchBinding.srlView.setEnableLoadMore(false);
                searchBinding.srlView.finishLoadMore(true);
                loadMoreFooter.showRetry(false);
                break;
            default:
                break;
        }
    }

    /**
     * The next page reuses the stored request with its load-more flag set and passes no selected
     * list, whereas the first search passes the main list data.
     */
    public final void searchMore() {
        if (searchState == null) {
            return;
        }
        loadMoreFooter.setLoadingVisible(true);
        searchState.setLoadMore(true);
        callFrontModel.searchAllData(searchState.getKeyword(), null, searchState);
    }

    public final void onLoadMore(RefreshLayout refreshLayout) {
        searchMore();
    }

    /**
     * As in selectMember, a missing permission callback lets the call go ahead unchecked.
     */
    public final void handleContactClick(BaseSelectContactInfo userInfo, boolean isSelected, RecyclerView.Adapter<BaseViewHolder<BaseSelectContactInfo>> adapter, int position) {
        PermissionHandler permissionHandler = SelectContactsResult.getInstance().getCallback();
        if (permissionHandler != null && !permissionHandler.shouldAllowCall((AppCompatActivity) getActivity(), true, userInfo.getOrgCode(), userInfo.getDepartmentId2(), userInfo.getUserId())) {
            userInfo.setGroupPosition(0);
            if (adapter == null) {
                return;
            }
            adapter.notifyItemChanged(position, false);
            return;
        }
        callFrontModel.singleCallClick(userInfo, isSelected);
    }

    /**
     * Four routes: the code "RAUC9MVR" opens the next level only in group chat and is otherwise
     * ignored; "new_group_call_code" posts the params with newGroupCall set; other codes open
     * openOrgPage in group chat, which also carries the selection; any other scene posts only the
     * org name and code.
     */
    public final void routeCallItemClick(BaseSelectContactInfo userInfo) {
        if (TextUtils.equals("RAUC9MVR", userInfo.getOrgCode())) {
            // 该编码仅在群聊场景下进入下一级
            if (CallScene.GroupChat.equals(voipParams.getCallFrom())) {
                openOrgPage(userInfo);
            }
        } else if (TextUtils.equals("new_group_call_code", userInfo.getOrgCode())) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(ArgKeys.KEY_PARAMS, selectParams);
            bundle.putBoolean("newGroupCall", true);
            LiveDataBus.getInstance().channel("contact_kit_switch_second").post(bundle);
        } else if (CallScene.GroupChat.equals(voipParams.getCallFrom())) {
            openOrgPage(userInfo);
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable(ArgKeys.KEY_PARAMS, selectParams);
            bundle.putString("orgName", userInfo.getDisplayName());
            bundle.putString("orgCode", userInfo.getOrgCode());
            LiveDataBus.getInstance().channel("contact_kit_switch_second").post(bundle);
        }
    }

    /**
     * The selection is copied into an ArrayList for the bundle only when at least one member is
     * chosen, so the receiver sees no selectedList key when none is chosen.
     */
    public final void openOrgPage(BaseSelectContactInfo userInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ArgKeys.KEY_PARAMS, selectParams);
        if (callFrontModel.getSelectedCount() > 0) {
            bundle.putParcelableArrayList("selectedList", new ArrayList<>(callFrontModel.getSelectedList()));
        }
        bundle.putString("orgName", userInfo.getDisplayName());
        bundle.putString("orgCode", userInfo.getOrgCode());
        LiveDataBus.getInstance().channel("contact_kit_switch_second").post(bundle);
    }

    /**
     * Selection is off for call log and group chat and on for every other scene, the main page
     * included; the same value configures both adapters.
     */
    private boolean isSelectionEnabled() {
        if (CallScene.CallLog.equals(voipParams.getCallFrom())) {
            return false;
        }
        if (CallScene.MainPage.equals(voipParams.getCallFrom())) {
            return true;
        }
        return !CallScene.GroupChat.equals(voipParams.getCallFrom());
    }

    /**
     * Both lists and the chip strip use the wrapper class so they share one layout manager type.
     */
    public final LinearLayoutManager createLinearLayoutManager(int orientation) {
        return new LinearLayoutManagerWrapper(getActivity(), orientation, false);
    }

    /**
     * Shows only the model's count, without the existing members that onSelectedMembersChanged
     * adds to the bound total.
     */
    public final void updateSelectedCount() {
        binding.bottomBar.tvSelectedCount.setText(String.valueOf(callFrontModel.getSelectedCount()));
    }

    /**
     * Returns false so the root does not consume the touch after hiding the keyboard.
     */
    public final boolean onRootTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            SoftKeyboardHelper.INSTANCE.hideKeyboard(binding.getRoot());
        }
        return false;
    }

    /**
     * parseArguments must run first because setParams and the later init calls depend on
     * selectParams. initSelectedMembers runs before initData so loaded rows can reflect the
     * existing selection.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
        callFrontModel = new ViewModelProvider(this).get(ContactsCallFrontModel.class);
        contactsViewModel = new ViewModelProvider(this).get(ContactsViewModel.class);
        callFrontModel.setParams(selectParams);
        callFrontModel.initSelectedMembers(this);
        callFrontModel.initData(this);
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            selectViewModel = new ViewModelProvider(activity).get(SelectContactViewModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = BeemContactKitFragmentCallSelectContactsFrontBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        bindListeners();
        observeViewModels();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        // Clearing focus on resume keeps the search field from reopening the keyboard when the
        // page returns.
        binding.searchBar.getEtSearch().clearFocus();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    /**
     * The full-state flag is applied to the main list always and to the search list only while it
     * is shown; the last argument tells the model which list it is.
     */
    public final void onFullStateChanged(int state) {
        if (commonAdapter != null) {
            callFrontModel.updateCurrentDataFullState(commonAdapter.getData(), state, false);
        }
        if (searchAdapter != null && isSearchVisible()) {
            callFrontModel.updateCurrentDataFullState(searchAdapter.getData(), state, true);
        }
    }

    /**
     * 更新数据之后  滚动到指定的位置
     *
     * @param position 目标位置
     */
    public final void scrollToPosition(Integer position) {
        if (commonAdapter != null) {
            binding.rvDataList.scrollToPosition(position);
        }
    }

    /**
     * When scrolling stops, posts whether the first row is fully visible; the main list and search
     * list both post to the same channel.
     */
    public final void onListScrolled(int newState, LinearLayoutManager layoutManager) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            //滚动停止时  判断列表是否在顶部
            boolean isTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            LiveDataBus.getInstance().channel("contact_kit_update_drag_state").post(isTop);
        }
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //加载动画 重置 可见加载动画
        onLoadingStateChanged(12);
        if (!hidden && commonAdapter != null) {
            callFrontModel.updateSelectedMember(getArguments(), commonAdapter.getData());
        }
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    /**
     * Team rows come before private rows, and a null result, null data or an empty list count the
     * same. For team [A, B] and private [C] the result is [A, B, C].
     */
    public final List<BaseSelectContactInfo> mergeLists(ListResult<List<BaseSelectContactInfo>> privateContactsListResult, ListResult<List<BaseSelectContactInfo>> contactsListResult) {
        List<BaseSelectContactInfo> mergedList = new ArrayList<>();
        boolean privateRequestStatus = privateContactsListResult == null || privateContactsListResult.getData() == null || privateContactsListResult.getData().isEmpty();
        boolean contactsRequestStatus = contactsListResult == null || contactsListResult.getData() == null || contactsListResult.getData().isEmpty();
        if (privateRequestStatus && contactsRequestStatus) {
            return mergedList;
        }
        if (!contactsRequestStatus) {
            mergedList.addAll(contactsListResult.getData());
        }
        if (!privateRequestStatus) {
            mergedList.addAll(privateContactsListResult.getData());
        }
        return mergedList;
    }


    /**
     * Nothing is sent to the model while the main list is absent or empty.
     */
    public final void refreshCurrentData() {
        if (commonAdapter == null || commonAdapter.getData() == null || commonAdapter.getData().size() == 0) {
            return;
        }
        callFrontModel.updateCurrentData(commonAdapter.getData());
    }

    /**
     * Uses the view lifecycle owner, unlike the other observers, so scroll requests stop when the
     * view is destroyed.
     */
    public final void observeScrollPosition() {
        callFrontModel.getScrollToPositionLiveData().observe(getViewLifecycleOwner(), this::scrollToPosition);
    }

    /**
     * Returns early when the bar is already visible, which keeps the scroll observer from being
     * registered twice.
     */
    public final void showSideBarLetter() {
        if (binding.sideBarLetter.getVisibility() == View.VISIBLE) {
            return;
        }
        observeScrollPosition();
        binding.sideBarLetter.setVisibility(View.VISIBLE);
        binding.sideBarLetter.setLetterList();
        binding.sideBarLetter.setOnTouchingLetterChangedListener(this::onLetterSelected);
        binding.sideBarLetter.setSelectPosition(0);
    }

    /**
     * The model works out the target row, and the answer arrives through the scroll LiveData
     * observed in observeScrollPosition.
     */
    public final void onLetterSelected(String letter) {
        if (commonAdapter == null) {
            return;
        }
        callFrontModel.getPositionOfLetter(letter, commonAdapter.getData());
    }

    /**
     * Reloads only when every requested permission is granted; partial grants leave the data as it
     * is.
     */
    @Override
    public void requestPermission() {
        PermissionUtils.requestPermissions(this, SyncContactManager.getInstance().getPermissions(), new PermissionUtils.PermissionCallback.AllGrantedCallback() {
            @Override
            public void onAllGranted() {
                // 权限已全部授予，重新加载数据
                reloadAllData();
            }
        });
    }

    /**
     * The first call only inflates the stub and leaves its visibility to the layout; later calls
     * hide the view and stop searching on empty text, or show it otherwise. Every call clears
     * paging and starts a fresh search, even for empty text.
     */
    public final void onSearchTextChanged(String text) {
        if (searchBinding == null) {
            inflateSearchView();
        } else {
            if (TextUtils.isEmpty(text)) {
                callFrontModel.stopSearching();
                searchBinding.getRoot().setVisibility(View.GONE);
            } else {
                searchBinding.getRoot().setVisibility(View.VISIBLE);
            }
            binding.setSearchResultCount(1);
        }
        List<BaseSelectContactInfo> selectedList = null;
        if (commonAdapter != null) {
            selectedList = commonAdapter.getData();
        }
        searchState = null;
        updateLoadMoreState(LoadMoreState.Default);
        SearchRequest request = new SearchRequest(text, 3, false);
        callFrontModel.searchAllData(text, selectedList, request);
    }

    /**
     * Deselects in the model, then clears the mark in the main list, and in the search list only
     * while it is shown.
     */
    public final void onSelectedMemberRemoved(BaseSelectContactInfo userInfo) {
        callFrontModel.dealSelectedMemberData(userInfo, false, true);
        if (commonAdapter != null) {
            callFrontModel.refreshCurrentListData(commonAdapter.getData(), userInfo, false);
        }
        if (searchAdapter != null && isSearchVisible()) {
            callFrontModel.cancelSelectMember(userInfo, searchAdapter.getData());
        }
    }

    /**
     * Returns if the stub is gone, detached or already inflated. The inflate listener is set
     * before inflating so searchBinding is bound before observeSearchModel can deliver results.
     */
    public final void inflateSearchView() {
        if (binding.vsSearch.getViewStub() == null || binding.vsSearch.getViewStub().getParent() == null || binding.vsSearch.isInflated()) {
            return;
        }
        binding.vsSearch.setOnInflateListener(this::onSearchViewInflated);
        binding.vsSearch.getViewStub().inflate();
        observeSearchModel();
    }

    /**
     * Binds the inflated layout and wires its listeners before any search result arrives.
     */
    public final void onSearchViewInflated(ViewStub stub, View inflated) {
        searchBinding = DataBindingUtil.bind(inflated);
        binding.setSearchResultCount(1);
        bindSearchListeners();
    }

    private void bindSearchListeners() {
        searchBinding.rvSearchList.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftKeyboardHelper.INSTANCE.hideKeyboard(binding.getRoot());
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });
        // Clicks on the blank search background are consumed here so they do not reach the list
        // underneath.
        searchBinding.rootSearch.setOnClickListener(ContactCallFrontFragment::onSearchRootClick);
    }

    // 拦截搜索区域空白处的点击
    @SensorsDataInstrumented
    public static void onSearchRootClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Needs an inflated search view. The click shield is always hidden because search loading
     * shows only the spinner, and CenterInside is applied to the animated WebP frames so the
     * spinner keeps its aspect ratio.
     */
    public final void showLoadingAnimation(Boolean isShow) {
        binding.interceptClickView.setVisibility(View.GONE);
        if (isShow) {
            searchBinding.lavLoading.setVisibility(View.VISIBLE);
            CenterInside state = new CenterInside();
            ((RequestBuilder) Glide.with(searchBinding.lavLoading)
                    .load(R.drawable.rotate_loading)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(state)))
                    .into(searchBinding.lavLoading);
        } else {
            searchBinding.lavLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Retry taps and pull-up gestures both go to searchMore, which uses the stored request.
     */
    public final void initLoadMoreFooter() {
        loadMoreFooter = new SelectContactLoadMoreFooterView(searchBinding.getRoot().getContext());
        loadMoreFooter.setOnRetryClickListener(this::searchMore);
        searchBinding.srlView.setRefreshFooter(new RefreshFooterWrapper(loadMoreFooter));
        searchBinding.srlView.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Registered only after inflation, since the handlers write to the search views.
     */
    public final void observeSearchModel() {
        callFrontModel.getSearchResultLiveData().observe(this, this::onSearchResult);
        callFrontModel.getNotifySearchSingleDataLiveData().observe(this, this::onNotifySearchSingleData);
        callFrontModel.getSearchListNotifyData().observe(this, this::onSearchListRangeChanged);
    }

    /**
     * Results that arrive while the search view is hidden are treated as null, which also resets
     * paging. An empty page during load-more keeps the rows already shown; otherwise the rows are
     * cleared and the count is set to 1 for a null or cleared result and 0 for an empty one.
     */
    public final void onSearchResult(ListResult<List<BaseSelectContactInfo>> listResult) {
        ListResult<List<BaseSelectContactInfo>> displayResult = isSearchVisible() ? listResult : null;
        updateSearchState(displayResult);
        if (displayResult == null || displayResult.getData() == null || displayResult.getData().size() == 0) {
            if (searchState != null && searchState.isLoadMore()) {
                return;
            }
            if (searchAdapter != null) {
                searchAdapter.clearItems();
            }
            if (displayResult == null || ContactLoadResult.CLEAR_DATA.equals(displayResult.getStatus())) {
                binding.setSearchResultCount(1);
            } else {
                binding.setSearchResultCount(0);
            }
            return;
        }
        binding.setSearchResultCount(displayResult.getData().size());
        if (searchAdapter == null) {
            searchAdapter = new SearchResultAdapter(getActivity());
            searchAdapter.setLoadingEnabled(true);
            searchAdapter.setPermissionGranted(isSelectionEnabled());
            searchAdapter.setHasMoreData(isMainPage());
            LinearLayoutManager layoutManager = createLinearLayoutManager(RecyclerView.VERTICAL);
            searchBinding.rvSearchList.setLayoutManager(layoutManager);
            searchBinding.rvSearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    onListScrolled(newState, layoutManager);
                }
            });
            searchAdapter.setOnContactClickListener(new SelectContactListener() {
                @Override
                public void onItemSelected(BaseSelectContactInfo userInfo, boolean isSelected) {
                    handleContactClick(userInfo, isSelected, searchAdapter, userInfo.getLevel());
                }

                @Override
                public void onItemSelectedAt(BaseSelectContactInfo userInfo, boolean isSelected, int position) {
                    selectMember(userInfo, isSelected, searchAdapter, position, true);
                    if (isSelected) {
                        binding.searchBar.clearText();
                    }
                }

                @Override
                public void onSelectAll(int position, boolean isSelected) {
                    if (searchAdapter == null) {
                        return;
                    }
                    searchAdapter.notifyItemChanged(position, isSelected);
                }

                @Override
                public void onGroupSelected(String orgName, String orgCode, int count) {
                    SelectContactNotifier.notifyDepartmentChanged(this, orgName, orgCode, count);
                }
                @Override
                public void onSearchResult(String orgCode, String headerName, int count) {
                    SelectContactNotifier.notifyGroupChanged(this, orgCode, headerName, count);
                }
            });
            searchBinding.rvSearchList.setAdapter(searchAdapter);
        }
        // A load-more page is appended to the current rows; any other result replaces them.
        if (displayResult.getExtra() instanceof SearchRequest) {
            SearchRequest request = (SearchRequest) displayResult.getExtra();
            if (request.isLoadMore()) {
                searchAdapter.addItems(displayResult.getData());
                return;
            }
        }
        searchAdapter.setData(displayResult.getData());
    }

    /**
     * Reloads both the picker data and the shared contacts model, as after a permission grant.
     */
    public final void reloadAllData() {
        Logger.get().d("首页默认加载数据   联系人 信息 刷新 MainContactsFragment  onRequestPermissionsResult");
        callFrontModel.reloadData(ContactCallFrontFragment.this);
        contactsViewModel.reloadContacts();
    }

    /**
     * Tags the arguments with from_page so later readers of the same bundle see it. Without
     * arguments the host activity is finished and the params stay null.
     */
    public final void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            selectParams = args.getParcelable(ArgKeys.KEY_PARAMS);
            voipParams = selectParams.getVoipParams();
            args.putString("from_page", "newCallInvite");
        } else {
            if (getActivity() == null) {
                return;
            }
            getActivity().finish();
        }
    }

    /**
     * Adapters are unregistered and queued loading messages are dropped before the sync listener
     * is removed, so no callback reaches a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        if (commonAdapter != null) {
            commonAdapter.unregister();
        }
        if (selectedAdapter != null) {
            selectedAdapter.unregister();
        }
        if (searchAdapter != null) {
            searchAdapter.unregister();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        SyncContactManager.removeSyncListener(this);
        super.onDestroy();
    }

    /**
     * The sync may finish off the main thread, so the reload is reposted there; both paths skip it
     * once the fragment is detached.
     */
    @Override
    public void onSyncFinished(List<ContactUserInfoEntity> successfullyRequestedList) {
        if (TaskExecutor.getInstance().isMainThread()) {
            if (!isDetached()) {
                callFrontModel.reloadData(ContactCallFrontFragment.this);
            }
        } else {
            TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (!isDetached()) {
                        callFrontModel.reloadData(ContactCallFrontFragment.this);
                    }
                }
            });
        }
    }
}
