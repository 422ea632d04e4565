/*
 * Shows a contact picker: a main list of teams, private contacts and recent chats, a search panel
 * inflated on first use, a horizontal strip of selected members and a bottom bar with confirm and
 * create-group actions. onCreate reads the arguments, registers the fragment in
 * SelectCallbackRegistry under its hashCode and builds the view models. onViewCreated runs init
 * (initView, observeViewModel, bindListeners) only once address-book access is allowed. LiveData
 * from ContactCommonBusinessViewModel feeds applyContactList and handleSearchResult, which create
 * adapters lazily and fetch group info before filling them. Drilling into a team replaces a child
 * ContactTeamFragment, reached later through findPresenter by childFragmentId. Loading and dialog
 * visibility pass through the main-thread handler as setMaxSelect codes, and confirming ends in
 * onFinalCallback, which dispatches the result and finishes the activity.
 */
package com.qualatec.contact.kit.selectcontact.ui;

import android.app.Activity;
import android.content.Context;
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
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contactselect.ArgKeys;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.contact.core.contactbook.viewmodel.ContactsViewModel;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.ui.BaseActivity;
import com.qualatec.contact.kit.databinding.BeemContactFragmentCommonBusinessBinding;
import com.qualatec.contact.kit.databinding.BeemContactKitLayoutBeemContactsSearchResultViewBinding;
import com.qualatec.contact.kit.selectcontact.adapter.CommonDataAdapter;
import com.qualatec.contact.kit.selectcontact.adapter.SearchResultAdapter;
import com.qualatec.contact.kit.selectcontact.adapter.SelectedMembersAdapter;
import com.qualatec.contact.kit.selectcontact.viewmodel.ContactCommonBusinessViewModel;
import com.qualatec.contact.kit.selectcontact.viewmodel.SelectContactViewModel;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.protocol.contacts.analysis.DataAnalysisEvent;
import com.qualatec.protocol.userinfo.interf.ISyncContactCall;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.selectcontact.SelectContactLoadMoreFooterView;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.ConversationInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;
import com.qualatec.widget.utils.SoftKeyboardHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.selectcontact.SelectContactLog;

import app.call2.CallKeys;

import app.contacts2.ContactListItemType;
import app.contacts2.ContactLoadResult;
import app.contacts2.SelectableState;

import com.bumptech.glide.load.resource.bitmap.CenterInside;

import app.analytics.AnalyticsTracker;

import bus.LiveDataBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import result.ListResult;

import app.permission3.SelectContactListener;
import app.permission3.SelectItemListener;
import app.permission3.PermissionRequester;
import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectContactDispatcher;
import app.permission3.SelectContactView;
import app.permission3.SelectContactViewUtil;
import app.permission3.SelectPageListener;

import app.util5.PermissionUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;

import search.LoadMoreState;
import search.SearchRequest;

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class ContactCommonBusinessFragment extends Fragment implements View.OnClickListener,
        SelectContactView, PermissionRequester, ISyncContactCall {
    /**
     * Read from the arguments in onCreate; nearly every method dereferences it without a null
     * check (trackEvent is the exception), so no other method may run before readArguments.
     */
    public SelectContactsParams params;
    /**
     * Defaults to 0 when absent and is only forwarded to the team fragment's arguments.
     */
    public int sceneType;
    public BeemContactFragmentCommonBusinessBinding binding;
    public BeemContactKitLayoutBeemContactsSearchResultViewBinding searchResultBinding;
    public ContactsViewModel contactsViewModel;
    public SelectContactViewModel selectContactViewModel;
    public SelectedMembersAdapter selectedMembersAdapter;
    public CommonDataAdapter dataAdapter;
    public SearchResultAdapter searchResultAdapter;
    public ContactCommonBusinessViewModel viewModel;
    public String orgCode;
    /**
     * Compared against 1 by isSingleChoiceMode and isReadOnlyMode; resetChoiceMode puts it back to
     * 2.
     */
    public int choiceMode = 2;
    /**
     * Key that SelectContactsResult uses to route the final selection; an empty argument falls
     * back to CallKeys.defaultValue.
     */
    public String callbackKey = CallKeys.defaultValue;

    /**
     * Bound to the main looper so message handling always touches views on the UI thread;
     * onDestroy clears and nulls it, after which setMaxSelect does nothing.
     */
    public Handler handler;
    /**
     * Remembers whether init has run; checkAddressBookPermission runs init only on the transition
     * from false to permitted, so it does not run twice.
     */
    public boolean permissionGranted = true;
    // 3: search across all data, 2: search inside the team fragment
    public int searchMode;
    /**
     * The last SearchRequest that came back with load-more info; null means there is nothing to
     * page and loadMoreData returns at once.
     */
    public SearchRequest pendingSearch;
    public SelectContactLoadMoreFooterView loadMoreFooter;
    /**
     * Stored even before the view exists so resetChoiceMode can reapply it when the bottom bar is
     * shown again.
     */
    public int bottomMargin;
    /**
     * hashCode of the ContactTeamFragment most recently created by showTeamFragment; findPresenter
     * and onSelectedMemberRemoved use it as the registry key for the child's page listener.
     */
    public int childFragmentId;

    {
        // An instance initializer so the handler exists from construction, before any lifecycle
        // callback can call setMaxSelect.
        handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    }

    /**
     * Maps the result to a state for the load-state view: ERROR to 3, NET_WORK_UNAVAILABLE to 2,
     * SUCCESS_NO_DATA to 1. Any other value keeps whatever state was shown before. Posting true
     * matches what updateDragState posts when the list rests at its top.
     */
    private void showLoadState(ContactLoadResult contactLoadResult) {
        binding.clsLoadState.setVisibility(View.VISIBLE);
        binding.clsLoadState.setOnReloadClickListener(this);

        LiveDataBus.getInstance().with("contact_kit_update_drag_state").post(true);
        if (ContactLoadResult.ERROR.equals(contactLoadResult)) {
            binding.clsLoadState.showState(3);
        } else if (ContactLoadResult.NET_WORK_UNAVAILABLE.equals(contactLoadResult)) {
            binding.clsLoadState.showState(2);
        } else if (ContactLoadResult.SUCCESS_NO_DATA.equals(contactLoadResult)) {
            binding.clsLoadState.showState(1);
        }
    }

    private void hideLoadState() {
        binding.clsLoadState.setVisibility(View.GONE);
    }

    /**
     * Runs in onCreate before the view models are set up, because viewModel.initSetting receives
     * params.
     */
    private void readArguments() {
        if (getArguments() != null) {
            params = getArguments().getParcelable(ArgKeys.KEY_PARAMS);
            sceneType = getArguments().getInt(ArgKeys.KEY_SCENE_TYPE, 0);
            callbackKey = getArguments().getString(CallKeys.callBackKey);
            if (TextUtils.isEmpty(callbackKey)) {
                callbackKey = CallKeys.defaultValue;
            }

            // Writes into the same arguments Bundle it just read, so anything reading the
            // fragment's arguments afterwards sees this page marker.
            getArguments().putString("from_page", "newMessageContact");
        }
    }

    /**
     * Created lazily by updateLoadState on the first SuccessHasMore, so it needs
     * searchResultBinding, which exists only after the search stub is inflated. Retry and the
     * pull-to-load gesture both end in loadMoreData.
     */
    private void initLoadMoreFooter() {
        loadMoreFooter = new SelectContactLoadMoreFooterView(searchResultBinding.getRoot().getContext());
        loadMoreFooter.setOnRetryClickListener(this::loadMoreData);
        searchResultBinding.srlView.setRefreshFooter(new RefreshFooterWrapper(loadMoreFooter));
        searchResultBinding.srlView.setOnLoadMoreListener(this::onLoadMore);
    }

    /**
     * Continues the paged search recorded in pendingSearch. Type 3 asks the view model again,
     * keyed by this fragment's hashCode; type 2 asks the team fragment's presenter.
     * setLoadMore(true) makes handleSearchResult append the page instead of replacing the list,
     * and keep current items when the page is empty. Any other type only shows the footer spinner.
     */
    private void loadMoreData() {
        if (pendingSearch == null) {
            return;
        }
        loadMoreFooter.setLoadingVisible(true);
        // Despite its name, this holds the search type (the same 3 or 2 stored in searchMode), not
        // a count.
        int size = pendingSearch.getType();
        if (size == 3) {
            pendingSearch.setLoadMore(true);
            viewModel.searchAllData(pendingSearch.getKeyword(), hashCode(), pendingSearch);
        } else if (size == 2) {
            SelectPageListener callback = findPresenter();
            if (callback == null) {
                return;
            }
            pendingSearch.setLoadMore(true);
            callback.onPageLoad(pendingSearch.getKeyword(), pendingSearch);
        }
    }

    /**
     * The options toggle and create-group button only get a click handler when params allow them,
     * so their clicks never reach onClick otherwise.
     */
    private void bindListeners() {
        binding.interceptClickView.setOnClickListener(this);
        binding.bottomBar.tvOk.setOnClickListener(this);
        if (params.getCanSwitchChoiceType()) {
            binding.tvOptions.setOnClickListener(this);
        }
        if (params.getCanCreateGroup()) {
            binding.bottomBar.tvCreateGroup.setOnClickListener(this);
        }
        binding.searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String content) {
                ContactCommonBusinessFragment.this.onSearchTextChanged(content);
            }
        });
        binding.searchBar.getEtSearch().setOnFocusChangeListener(this::onSearchFocusChanged);
        binding.getRoot().setOnTouchListener(this::onTouchOutside);
        // On ACTION_DOWN in the main list the keyboard is hidden; the listener returns the
        // superclass result and does not consume the gesture, so scrolling and item clicks still
        // work.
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
     * The first keystroke only inflates the search stub; later calls hide the panel and stop the
     * search when the text is empty, or show it otherwise. Each call then drops the previous
     * paging state and starts a new first-page search: inside a team fragment the presenter
     * searches within the team's scope (searchMode 2), otherwise the view model searches all data
     * (searchMode 3).
     */
    private void onSearchTextChanged(String searchInputKeywords) {
        hideLoadState();
        if (searchResultBinding == null) {
            initSearchView();
        } else {
            if (TextUtils.isEmpty(searchInputKeywords)) {
                viewModel.stopSearching();
                searchResultBinding.getRoot().setVisibility(View.GONE);
            } else {
                searchResultBinding.getRoot().setVisibility(View.VISIBLE);
            }
            // 1 is the same value handleSearchResult uses for cleared results, as opposed to 0 for
            // a finished search with no hits.
            binding.setSearchResultCount(1);
        }
        pendingSearch = null;
        updateLoadState(LoadMoreState.Default);
        if (isTeamFragmentShown()) {
            searchMode = 2;
            SelectPageListener callback = findPresenter();
            // searchMode stays 2 even when no presenter is registered yet, so
            // syncSearchAdapterState still treats later results as team results.
            if (callback == null) {
                return;
            }
            SearchRequest searchRequest = new SearchRequest(searchInputKeywords,
                    searchMode, false);
            searchRequest.setSearchScope(params.getSearchScope());
            callback.onPageLoad(searchInputKeywords, searchRequest);
        } else {
            searchMode = 3;
            SearchRequest searchRequest = new SearchRequest(searchInputKeywords,
                    3, false);
            viewModel.searchAllData(searchInputKeywords, hashCode(), searchRequest);
        }
    }

    /**
     * Results arriving while the panel is hidden are treated as null, so a late response cannot
     * refill a closed panel. applySearchPage runs first so paging state follows this result. Empty
     * pages keep current items if they answer a load-more request; otherwise the list is cleared.
     * A non-empty page builds the adapter on first use and passes through requireGroupInfo, which
     * appends for load-more pages and replaces for first pages.
     */
    private void handleSearchResult(ListResult<List<BaseSelectContactInfo>> contactsBean) {
        if (!isSearchResultShown()) {
            contactsBean = null;
        }
        applySearchPage(contactsBean);
        if (params.getIncludeDepartments() && contactsBean != null && params.getOrgCode() != null && params.getOrgCode().length != 0) {
            // Only a picker pinned to an org (a protected org's forward) filters by it.
            viewModel.filterProtectContact(contactsBean.getData(), params.getOrgCode()[0]);
        }
        if (contactsBean == null || contactsBean.getData() == null || contactsBean.getData().size() == 0) {
            // applySearchPage just copied this result's SearchRequest into pendingSearch, so this
            // asks whether this very result was a load-more page. Example: page two returning an
            // empty list leaves the page-one items in place.
            boolean loadMoreRequest = pendingSearch != null && pendingSearch.isLoadMore();
            if (loadMoreRequest) {
                return;
            }
            if (searchResultAdapter != null) {
                searchResultAdapter.clearItems();
            }
            // A missing or CLEAR_DATA result sets the count to 1, like a fresh search; a real
            // empty answer sets 0.
            if (contactsBean == null || ContactLoadResult.CLEAR_DATA.equals(contactsBean.getStatus())) {
                binding.setSearchResultCount(1);
            } else {
                binding.setSearchResultCount(0);
            }
            return;
        }
        binding.setSearchResultCount(contactsBean.getData().size());
        if (searchResultAdapter == null) {
            searchResultAdapter = new SearchResultAdapter(getActivity());
            LinearLayoutManager layoutManager = createLayoutManager(LinearLayoutManager.VERTICAL);
            searchResultBinding.rvSearchList.setLayoutManager(layoutManager);
            searchResultBinding.rvSearchList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    super.onScrollStateChanged(rv, newState);
                    updateDragState(rv, layoutManager);
                }
            });
            searchResultAdapter.setOnContactClickListener(new SelectContactListener() {
                @Override
                public void onItemSelected(BaseSelectContactInfo selectContactInfo, boolean isSelect) {
                    // `this` here is the anonymous listener, so the dispatcher receives the
                    // listener rather than the fragment.
                    SelectContactDispatcher.dispatchSelected(this, selectContactInfo, isSelect);
                }

                @Override
                public void onGroupSelected(String keys, String orgCode, int position) {
                    SelectContactDispatcher.dispatchDepartmentChanged(this, keys, orgCode, position);
                }

                @Override
                public void onItemSelectedAt(BaseSelectContactInfo selectContactInfo, boolean isSelect, int position) {
                    // Selection from the search list goes through selectMember, which also updates
                    // the main list and the team fragment.
                    selectMember(selectContactInfo, isSelect);
                }

                @Override
                public void onSelectAll(int position, boolean isSelectAll) {
                    if (searchResultAdapter != null) {
                        searchResultAdapter.notifyItemChanged(position, isSelectAll);
                    }
                }

                @Override
                public void onSearchResult(String key, String orgCode, int position) {
                    SelectContactDispatcher.dispatchSearchResult(this, key, orgCode, position);
                }
            });
            searchResultBinding.rvSearchList.setAdapter(searchResultAdapter);
        }
        syncSearchAdapterState();
        // Load-more in the adapter is enabled only for the global search; team searches page
        // through the presenter instead.
        searchResultAdapter.setLoadingEnabled(searchMode == 3);
        if (contactsBean.getExtra() instanceof SearchRequest && ((SearchRequest) contactsBean.getExtra()).isLoadMore()) {
            requireGroupInfo(contactsBean.getData(), true, true);
        } else {
            requireGroupInfo(contactsBean.getData(), true, false);
        }
    }

    private void bindSearchRootClick() {
        // Giving the panel root a click listener makes it clickable, so taps on empty space are
        // consumed there and do not reach the list underneath.
        searchResultBinding.rootSearch.setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));
    }

    /**
     * The value is stored before any check so it survives until the view exists. When the bar is
     * hidden, only a zero margin is applied; for example, 48 with a GONE bar is stored and applied
     * later by resetChoiceMode. An unchanged margin returns early to avoid a relayout.
     */
    public void setBottomMargin(Integer bottomMargin) {
        this.bottomMargin = bottomMargin;
        if (binding == null) {
            return;
        }
        if (binding.bottomBar.getRoot().getVisibility() != View.VISIBLE && bottomMargin != 0) {
            return;
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.bottomBar.getRoot().getLayoutParams();
        if (params.bottomMargin == bottomMargin) {
            return;
        }
        params.bottomMargin = bottomMargin;
        binding.bottomBar.getRoot().setLayoutParams(params);
    }

    /**
     * The button counts as enabled when size reaches max(minimum, 1). With a minimum of 3 the
     * limit is 2, so 3 picks are needed; with a minimum of 0 the limit clamps to 0, so 1 pick is
     * needed. Only the selected state changes, so onClick checks the count again.
     */
    private void updateOkButton(int size) {
        int minimumLimit = params.getMinSelectMemberCount() - 1;
        if (minimumLimit < 0) {
            minimumLimit = 0;
        }
        boolean enabled = size > minimumLimit;
        binding.bottomBar.tvOk.setSelected(enabled);
    }

    private void updateSelectedCount() {
        // Shows the count including already existing members, while updateOkButton and the bound
        // selected count use getCurrentSelectedCount.
        binding.bottomBar.tvSelectedCount.setText(String.valueOf(viewModel.getSelectedCountWithExist()));
    }

    private boolean isSearchResultShown() {
        return searchResultBinding != null && searchResultBinding.getRoot().getVisibility() == View.VISIBLE;
    }

    /**
     * choiceMode decides only at the root level (no team fragment shown), when switching is
     * allowed and params start in single choice; in every other case params.getSingleChoice()
     * decides.
     */
    private boolean isSingleChoiceMode() {
        if (!isTeamFragmentShown() && params.getCanSwitchChoiceType() && params.getSingleChoice()) {
            return choiceMode == 1;
        }
        return params.getSingleChoice();
    }

    // 8: show the message dialog, 9: hide it, 10: toggle the skeleton/loading view
    private boolean handleMessage(Message msg) {
        // Returning false lets Handler.handleMessage run afterwards, which for a plain Handler
        // does nothing. Message 10 is ignored unless its obj is a Boolean.
        switch (msg.what) {
            case 8:
                showMessageDialog(true);
                break;
            case 9:
                showMessageDialog(false);
                break;
            case 10:
                if (!(msg.obj instanceof Boolean)) {
                    return false;
                }
                showSkeleton((Boolean) msg.obj);
                break;
        }
        return false;
    }

    /**
     * While the search panel is visible, the search spinner stands in for the skeleton so the
     * hidden main list is not touched.
     */
    private void showSkeleton(boolean show) {
        if (isSearchResultShown()) {
            showLoading(show);
            return;
        }
        binding.svSkeleton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * A null info means the whole list may have changed; otherwise only the row at the item's
     * section index is refreshed, with payload false.
     */
    private void notifyMemberChanged(BaseSelectContactInfo info) {
        if (dataAdapter == null) {
            return;
        }
        if (info == null) {
            dataAdapter.notifyDataSetChanged();
        } else {
            dataAdapter.notifyItemChanged(info.getSectionIndex(), false);
        }
    }

    private void notifySearchMemberChanged(BaseSelectContactInfo info) {
        if (searchResultAdapter == null) {
            return;
        }
        if (info == null) {
            searchResultAdapter.notifyDataSetChanged();
        } else {
            searchResultAdapter.notifyItemChanged(info.getSectionIndex(), false);
        }
    }

    /**
     * The array holds an inclusive [first, last] range, so [3, 7] refreshes 5 rows starting at 3.
     */
    private void notifySearchRangeChanged(int[] list) {
        if (searchResultAdapter == null || list == null) {
            return;
        }
        searchResultAdapter.notifyItemRangeChanged(list[0],
                list[1] - list[0] + 1, false);
    }

    /**
     * Observers are bound to the fragment's lifecycle, not the view's. initData runs between the
     * observer registrations, so results sent after it reach the observers above it. The
     * conversation-members stream is observed only when params ask for whole conversations to be
     * selected. The sync listener added here is removed in onDestroy.
     */
    private void observeViewModel() {
        viewModel.getShowLoadingLiveData().observe(this, this::setMaxSelect);
        viewModel.initData(this, params.getSelectType());
        viewModel.getObserveFullSateLiveData().observe(this, this::updateFullState);
        viewModel.getUploadTeamContactFragmentLiveData().observe(this, this::onTeamSelected);

        viewModel.getPrivateContactsListLiveData().observe(this, this::onPrivateContactsLoaded);
        viewModel.getTeamListLiveData().observe(this, this::onTeamLoaded);
        viewModel.getRecentChatsLiveData().observe(this, this::onRecentChatsLoaded);
        viewModel.getSelectedMembersListLiveData().observe(this, this::updateSelectedList);
        viewModel.getNotifySingleDataLiveData().observe(this, this::notifyMemberChanged);

        if (params.getSelectConversationsAllMembers()) {
            viewModel.getConversationsAllMembersLiveData().observe(this, this::onConversationMembersLoaded);
        }
        viewModel.getCallbackSelectedMemListLiveData().observe(this, this::onFinalCallback);
        LiveDataBus.getInstance().with("contact_kit_update_loading_state", Integer.class).observe(this, this::onLoadingStateChanged);
        SyncContactManager.addSyncListener(this);
    }

    /**
     * initView runs first so visibility and counts are set before LiveData delivers data;
     * listeners are bound last, once the views they act on are configured.
     */
    private void init() {
        initView();
        observeViewModel();
        bindListeners();
    }

    /**
     * Single choice hides the bottom bar for good, since setReadOnlyMode returns early in that
     * mode. A switchable picker shows the options toggle, tags it 0 under the root view id (the
     * marker isOptionsMultiSelect reads) and also hides the bar until multi-select is chosen.
     */
    private void initView() {
        if (params.getSingleChoice()) {
            binding.bottomBar.getRoot().setVisibility(View.GONE);
        } else {
            binding.setTotalCount(params.getTotalMembers());
            binding.setSelectedCount(0);
            binding.setShowSelectList(false);
            updateSelectedCount();
        }
        if (params.getCanSwitchChoiceType()) {
            binding.tvOptions.setVisibility(View.VISIBLE);
            binding.tvOptions.setText(ResourceUtils.getStringRes(R.string.beem_contact_kit_multi));
            binding.tvOptions.setTag(binding.getRoot().getId(), 0);
            binding.bottomBar.getRoot().setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(params.getConfirmBtnContent())) {
            binding.bottomBar.tvOk.setText(params.getConfirmBtnContent());
        }
        if (!TextUtils.isEmpty(params.getTitle())) {
            selectContactViewModel.updateTitle(params.getTitle());
        }
        binding.tvRecipientsTips.setText(getString(R.string.beem_contact_select_tips,
                params.getSubTitle()));
        LiveDataBus.getInstance().with("contact_kit_update_drag_state").post(true);
    }

    private void observeSearchViewModel() {
        // Registered only after the search stub is inflated, because every handler here uses
        // searchResultBinding or the search adapter.
        viewModel.getSearchResultLiveData().observe(this, this::handleSearchResult);
        viewModel.getNotifySearchSingleDataLiveData().observe(this, this::notifySearchMemberChanged);
        viewModel.getSearchListNotifyData().observe(this, this::notifySearchRangeChanged);
    }

    /**
     * Runs after permission is granted. checkAddressBookPermission may itself call init, which
     * already calls initData, before initData and the contacts reload here.
     */
    private void reloadContacts() {
        checkAddressBookPermission();
        viewModel.initData(this, params.getSelectType());
        contactsViewModel.reloadContacts();
    }

    /**
     * Target positions come from getPositionOfLetter through the scroll LiveData; nothing scrolls
     * before the main adapter exists.
     */
    private void scrollDataListTo(Integer position) {
        if (dataAdapter != null) {
            binding.rvDataList.scrollToPosition(position);
        }
    }

    /**
     * Keeps pendingSearch only when the result carries a SearchRequest with load-more info; a
     * null, cleared or untagged result resets paging to Default.
     */
    private void applySearchPage(ListResult<List<BaseSelectContactInfo>> contactsBean) {
        if (contactsBean == null || ContactLoadResult.CLEAR_DATA.equals(contactsBean.getStatus())) {
            pendingSearch = null;
            updateLoadState(LoadMoreState.Default);
            return;
        }
        if (!(contactsBean.getExtra() instanceof SearchRequest)) {
            pendingSearch = null;
            updateLoadState(LoadMoreState.Default);
            return;
        }
        pendingSearch = (SearchRequest) contactsBean.getExtra();
        if (pendingSearch.getLoadMoreInfo() == null) {
            pendingSearch = null;
            updateLoadState(LoadMoreState.Default);
            return;
        }
        updateLoadState(pendingSearch.getLoadMoreInfo().getState());
    }

    /**
     * The footer is built only on the first SuccessHasMore, so every earlier state update is a
     * no-op. Failed leaves load-more enabled and only shows the retry control. Default and
     * SuccessNoMore both close the pending load and disable further loads.
     */
    private void updateLoadState(LoadMoreState loadMoreState) {
        if (LoadMoreState.SuccessHasMore.equals(loadMoreState) && loadMoreFooter == null) {
            initLoadMoreFooter();
        }
        if (loadMoreFooter == null) {
            return;
        }
        switch (loadMoreState) {
            case SuccessHasMore:
                searchResultBinding.srlView.finishLoadMore(true);
                searchResultBinding.srlView.setEnableLoadMore(true);
                loadMoreFooter.showRetry(false);
                break;
            case SuccessNoMore:
                searchResultBinding.srlView.finishLoadMore(true);
                searchResultBinding.srlView.setEnableLoadMore(false);
                loadMoreFooter.showRetry(false);
                break;
            case Failed:
                loadMoreFooter.showRetry(true);
                break;
            case Default:
                searchResultBinding.srlView.setEnableLoadMore(false);
                searchResultBinding.srlView.finishLoadMore(true);
                loadMoreFooter.showRetry(false);
                break;
            default:
                break;
        }
    }

    /**
     * An empty or null list resets counts, disables confirm and hides the strip; the adapter, if
     * it exists, still gets the list so its items clear. Otherwise the strip adapter is created on
     * first use with animations off, and the list is diffed in by syncSelectedList.
     */
    private void updateSelectedList(List<BaseSelectContactInfo> list) {
        if (list == null || list.size() == 0) {
            binding.setSelectedCount(0);
            updateOkButton(0);
            updateSelectedCount();
            binding.setShowSelectList(false);
            if (selectedMembersAdapter != null) {
                selectedMembersAdapter.setData(list);
            }
            return;
        }
        updateSelectedCount();
        updateOkButton(viewModel.getCurrentSelectedCount());
        binding.setSelectedCount(viewModel.getCurrentSelectedCount());
        binding.setShowSelectList(true);
        if (selectedMembersAdapter == null) {
            binding.rvSelectedMembers.setLayoutManager(createLayoutManager(LinearLayoutManager.HORIZONTAL));
            binding.rvSelectedMembers.setItemAnimator(null);
            selectedMembersAdapter = new SelectedMembersAdapter(getActivity());
            selectedMembersAdapter.setSelectedMemberOnItemClickListener(this::onSelectedMemberRemoved);
            binding.rvSelectedMembers.setAdapter(selectedMembersAdapter);
        }
        syncSelectedList(list);
    }

    private LinearLayoutManager createLayoutManager(int orientation) {
        return new LinearLayoutManagerWrapper(getActivity(), orientation, false);
    }

    /**
     * Checks isDestroyed first so the lookup is not run on a destroyed child manager. The tag is
     * the class name used by showTeamFragment.
     */
    public final boolean isTeamFragmentShown() {
        return !getChildFragmentManager().isDestroyed() &&
                getChildFragmentManager().findFragmentByTag(ContactTeamFragment.class.getName()) != null;
    }

    /**
     * True only while the toggle still carries tag 0 from initView; switchToMultiSelect overwrites
     * it with View.GONE (8), so this turns false after the switch.
     */
    public final boolean isOptionsMultiSelect() {
        Object tag = binding.tvOptions.getTag(binding.getRoot().getId());
        return params.getCanSwitchChoiceType() && (tag != null && ((Integer) tag) == 0);
    }

    /**
     * Always hides the click-intercept overlay. The animated loading drawable is not loaded when
     * the view's context is a finishing or destroyed Activity, to avoid starting Glide on a dead
     * screen. CenterInside is wrapped so it also applies to animated WebP frames.
     */
    public final void showLoading(boolean show) {
        binding.interceptClickView.setVisibility(View.GONE);
        if (show) {
            searchResultBinding.lavLoading.setVisibility(View.VISIBLE);
            CenterInside loadingTransformation = new CenterInside();
            Context context = searchResultBinding.lavLoading.getContext();
            if (context == null) {
                return;
            }
            if (context instanceof Activity) {
                if (((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                    return;
                }
            }
            ((RequestBuilder) Glide.with(searchResultBinding.lavLoading)
                    .load(R.drawable.rotate_loading)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(loadingTransformation)))
                    .into(searchResultBinding.lavLoading);
        } else {
            searchResultBinding.lavLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Tied to the view lifecycle, so an event posted after the view is destroyed is not delivered
     * to this fragment.
     */
    public final void observePermissionEvent() {
        LiveDataBus.getInstance().with("key_request_permission_event").observe(getViewLifecycleOwner(),
                this::requestContactPermission);
    }

    /**
     * One-way switch: multi-select mode is set, the toggle is hidden and retagged so
     * isOptionsMultiSelect reports false, and the bottom bar is shown.
     */
    public final void switchToMultiSelect() {
        if (binding.tvOptions.getVisibility() != View.VISIBLE) {
            return;
        }
        resetChoiceMode();
        binding.tvOptions.setVisibility(View.GONE);
        binding.tvOptions.setTag(binding.getRoot().getId(), View.GONE);
        setReadOnlyMode(true);
    }

    /**
     * The selected state is stored as a Boolean tag keyed by the button's own id and read back by
     * isCreateGroupSelected. Turning it on hides the total count and changes the maximum count;
     * updateFullState then spreads the new full state to the team fragment and both lists.
     */
    public final void toggleCreateGroup() {
        if (binding.bottomBar.tvCreateGroup.getVisibility() != View.VISIBLE) {
            return;
        }
        int tagId = binding.bottomBar.tvCreateGroup.getId();
        if (!isCreateGroupSelected()) {
            binding.bottomBar.tvTotalCount.setVisibility(View.GONE);
            binding.bottomBar.tvCreateGroup.setSelected(true);
            binding.bottomBar.tvCreateGroup.setTag(tagId, true);
            viewModel.changeMaxCount(true);
        } else {
            binding.bottomBar.tvTotalCount.setVisibility(View.VISIBLE);
            binding.bottomBar.tvCreateGroup.setSelected(false);
            binding.bottomBar.tvCreateGroup.setTag(tagId, false);
            viewModel.changeMaxCount(false);
        }
        updateFullState(viewModel.getFullState());
    }

    /**
     * The adapters get false for the same flag that applyContactList seeds from
     * isSingleChoiceMode. The bottom bar comes back only if a positive margin was stored earlier.
     */
    public final void resetChoiceMode() {
        choiceMode = 2;
        if (dataAdapter != null) {
            dataAdapter.setPermissionGranted(false);
        }
        if (searchResultAdapter != null) {
            searchResultAdapter.setPermissionGranted(false);
        }
        if (bottomMargin > 0) {
            binding.bottomBar.getRoot().setVisibility(View.VISIBLE);
            setBottomMargin(bottomMargin);
        }
    }

    /**
     * Returns if the stub is already gone or inflated, so repeated calls inflate it only once. The
     * listener is set before inflate, and inflation runs the listener immediately, so
     * searchResultBinding exists before the search observers are registered.
     */
    public final void initSearchView() {
        if (binding.vsSearch.getViewStub() == null || binding.vsSearch.getViewStub().getParent() == null ||
                binding.vsSearch.isInflated()) {
            return;
        }
        binding.vsSearch.setOnInflateListener(this::onSearchStubInflated);
        binding.vsSearch.getViewStub().inflate();
        observeSearchViewModel();
    }

    /**
     * Each call observes a new LiveData from requireGroupInfos, so group info loads asynchronously
     * and the filtered list is applied when it arrives. For the search list, isAppend chooses
     * between adding a page and replacing the list; for the main list it is passed straight to
     * applyItems. The search adapter must already exist when isSearchList is true.
     */
    public final void requireGroupInfo(List<BaseSelectContactInfo> list, boolean isSearchList, boolean isAppend) {
        viewModel.requireGroupInfos(list).observe(getViewLifecycleOwner(), contactGroupInfoList -> {
            List<BaseSelectContactInfo> memberList = viewModel.filterContactInfos(
                    list, contactGroupInfoList);
            if (isSearchList && isAppend) {
                searchResultAdapter.addItems(memberList);
            } else if (isSearchList) {
                searchResultAdapter.setData(memberList);
            } else {
                dataAdapter.applyItems(memberList, isAppend);
            }
        });
    }

    public final void updatePinnedTitle(String type) {
        if (ArgKeys.TYPE_PINNED_RECIPIENT.equals(type)) {
            selectContactViewModel.updateTitle(ResourceUtils.getStringRes(R.string.beem_contact_pinned_recipient));
            binding.setShowRecipientsTips(true);
        }
    }

    public final boolean isCreateGroupSelected() {
        int tagId = binding.bottomBar.tvCreateGroup.getId();
        Object tag = binding.bottomBar.tvCreateGroup.getTag(tagId);
        return tag != null && (Boolean) tag;
    }

    /**
     * Diffs the strip in place, assuming both lists share an order. Example: old [A,B,C], new
     * [A,C,D]: A matches, B is queued for removal at 1, C matches, and D is appended at 3. Removal
     * then gives [A,C,D]. Appends go after every old index, so the queued indices stay valid.
     * Removing in reverse order keeps lower indices valid while higher ones are removed.
     */
    public final void syncSelectedList(List<BaseSelectContactInfo> newList) {

        boolean dataAdded = false;
        // The method edits the list returned by getData directly and then sends the matching
        // notify calls.
        List<BaseSelectContactInfo> oldList = selectedMembersAdapter.getData();

        int newIndex = 0;
        int oldIndex = 0;

        List<Integer> removeList = new ArrayList<>();
        while (oldIndex < oldList.size() && newIndex < newList.size()) {
            BaseSelectContactInfo oldMember = oldList.get(oldIndex);
            BaseSelectContactInfo newMember = newList.get(newIndex);

            if (oldMember.userId.equals(newMember.userId)) {
                oldIndex++;
                newIndex++;
            } else {
                removeList.add(oldIndex);
                oldIndex++;
            }
        }

        while (oldIndex < oldList.size()) {
            removeList.add(oldIndex++);
        }

        while (newIndex < newList.size()) {
            selectedMembersAdapter.getData().add(newList.get(newIndex));
            selectedMembersAdapter.notifyItemInserted(selectedMembersAdapter.getItemCount() - 1);
            dataAdded = true;
            newIndex++;
        }

        if (!removeList.isEmpty()) {
            Collections.reverse(removeList);
            for (int index : removeList) {
                selectedMembersAdapter.getData().remove(index);
                selectedMembersAdapter.notifyItemRemoved(index);
                selectedMembersAdapter.notifyItemRangeChanged(index, selectedMembersAdapter.getItemCount() - 1);
            }
        }
        if (dataAdded) {
            binding.rvSelectedMembers.scrollToPosition(selectedMembersAdapter.getItemCount() - 1);
        }
    }

    /**
     * Only the pinned-recipient type combined with one specific first org code requires contact
     * permission; every other picker is allowed regardless of permission.
     */
    public final boolean isAddressBookPermitted() {
        boolean allowed = true;
        if (ArgKeys.TYPE_PINNED_RECIPIENT.equals(params.getSelectType())) {
            boolean granted = hasContactPermission();
            String[] codes = params.getOrgCode();
            if (codes != null && codes.length != 0 &&
                    "RAUC9MVR".equals(params.getOrgCode()[0])) {
                allowed = granted;
            }
        }
        return allowed;
    }

    public final boolean hasContactPermission() {
        return PermissionUtils.hasPermissions(getActivity(), SyncContactManager.getInstance().getPermissions());
    }

    /**
     * Called from onResume as well. A revoked permission only shows the prompt and does not undo
     * init. A grant after a blocked start hides the prompt and runs init exactly once.
     */
    public final void checkAddressBookPermission() {
        if (!isAddressBookPermitted()) {
            binding.beemContactAddressBookPermission.setVisibility(View.VISIBLE);
        } else if (!permissionGranted) {
            permissionGranted = true;
            binding.beemContactAddressBookPermission.setVisibility(View.GONE);
            init();
        }
    }

    /**
     * The team fragment gets the state as a tab change, and both adapters' data are re-marked; the
     * last argument tells the view model which list it is handling.
     */
    public final void updateFullState(int fullState) {
        SelectPageListener callback = findPresenter();
        if (callback != null) {
            callback.onTabSelected(fullState);
        }
        if (dataAdapter != null) {
            viewModel.updateDataFullState(dataAdapter.getData(), fullState, false);
        }
        if (searchResultAdapter != null) {
            viewModel.updateDataFullState(searchResultAdapter.getData(), fullState, true);
        }
    }

    /**
     * Runs when the team fragment is removed. Unless the team left was "my_groups_code", the
     * selection saved on entry replaces the current one. The toggle reappears if still in
     * switchable mode, the bottom bar follows the choice mode, and the side bar follows params.
     */
    public final void restoreSelectionState() {
        String orgCodeArray = orgCode;
        if (params.isSaveSelectedOnSwitch() && !"my_groups_code".equals(orgCodeArray)) {
            viewModel.clearSelectedData();
            viewModel.restoreSavedData();
        }
        if (isOptionsMultiSelect()) {
            binding.tvOptions.setVisibility(View.VISIBLE);
        }
        if (isSingleChoiceMode()) {
            setReadOnlyMode(false);
        } else {
            setReadOnlyMode(true);
        }
        setSideBarLetter(params.getHasLetterSideBar());
    }

    /**
     * The child gets this fragment's hashCode as ContactListenerCode, the params, the scene type
     * and a copy of the hierarchy path. It is tagged with its class name, the tag
     * isTeamFragmentShown looks for. commit is asynchronous, so isTeamFragmentShown can still be
     * false right after this call.
     */
    public final void showTeamFragment(String orgCode, String orgName) {
        binding.clContainerFragment.setVisibility(View.VISIBLE);
        if (!params.getHidFirstSearchView()) {
            binding.searchBar.setVisibility(View.VISIBLE);
        }
        binding.tvOptions.setVisibility(View.GONE);
        this.orgCode = orgCode;
        Bundle orgArguments = new Bundle();
        orgArguments.putString("orgCode", orgCode);
        orgArguments.putString("orgName", orgName);
        orgArguments.putInt("ContactListenerCode", hashCode());
        orgArguments.putParcelable(ArgKeys.KEY_PARAMS, params);
        orgArguments.putInt(ArgKeys.KEY_SCENE_TYPE, sceneType);
        List<ContactHierarchyEntity> path = viewModel.getHierarchyData();
        ArrayList<ContactHierarchyEntity> arrayList = new ArrayList<>(path.size());
        arrayList.addAll(path);
        orgArguments.putParcelableArrayList("ContactHierarchy", arrayList);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        Fragment teamFragment = new ContactTeamFragment();
        childFragmentId = teamFragment.hashCode();
        teamFragment.setArguments(orgArguments);
        transaction.replace(binding.clContainerFragment.getId(), teamFragment,
                ContactTeamFragment.class.getName());
        transaction.commit();
    }

    @Override
    public void setReadOnlyMode(boolean show) {
        if (params.getSingleChoice()) {
            return;
        }
        binding.bottomBar.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            binding.bottomBar.tvCreateGroup.setVisibility(isCreateGroupVisible() ? View.VISIBLE : View.GONE);
            if (params.getTotalMembers() == 0) {
                binding.bottomBar.tvTotalCount.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reports only when scrolling has stopped and no load-state view covers the list, posting
     * whether item 0 is fully visible.
     */
    public final void updateDragState(@NonNull RecyclerView recyclerView, LinearLayoutManager linearLayoutManager) {
        if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE &&
                binding.clsLoadState.getVisibility() != View.VISIBLE) {
            boolean isScrollTop = linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0;
            LiveDataBus.getInstance().with("contact_kit_update_drag_state").post(isScrollTop);
        }
    }

    /**
     * getTotalCount returns the view model's maximum, so the selection counted with existing
     * members must not exceed it; otherwise a toast names the maximum and nothing is submitted.
     */
    public final void submitSelection() {
        if (viewModel.getSelectedCountWithExist() > getTotalCount()) {
            ToastUtils.showToast(getActivity(), ResourceUtils.getFormattedString(R.string.beem_contact_select_out_count, viewModel.getMaxCount()));
            return;
        }
        viewModel.onFinalDataCallback();
    }

    public final boolean isCreateGroupVisible() {
        return params.getCanCreateGroup() && isTeamFragmentShown();
    }

    /**
     * Returns false so the touch continues to the views after the keyboard is hidden.
     */
    public final boolean onTouchOutside(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            SoftKeyboardHelper.INSTANCE.hideKeyboard(binding.getRoot());
        }
        return false;
    }

    /**
     * orgInfo holds the code at index 0 and the name at index 1; the current selection is saved
     * and cleared before the team page opens.
     */
    public final void onTeamSelected(String[] orgInfo) {
        clearSelectedIfNeeded(orgInfo[0]);
        showTeamFragment(orgInfo[0], orgInfo[1]);
    }

    public final void onPrivateContactsLoaded(ListResult<List<BaseSelectContactInfo>> data) {
        applyContactList(data, true);
    }

    /**
     * The team list replaces the main list (append false) and then asks for recent chats, which
     * arrive in onRecentChatsLoaded and are appended, like private contacts.
     */
    public final void onTeamLoaded(ListResult<List<BaseSelectContactInfo>> contactsBean) {
        applyContactList(contactsBean, false);
        viewModel.getRecentChats();
    }

    public final void onRecentChatsLoaded(ListResult<List<BaseSelectContactInfo>> contactsBean) {
        applyContactList(contactsBean, true);
    }

    public final void onLoadMore(RefreshLayout refreshLayout) {
        loadMoreData();
    }

    public final void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            trackEvent("searchChoiceBarClick");
        }
    }

    /**
     * The Boolean extra tells whether the conversation was picked inside the team fragment. On
     * ERROR or SUCCESS_OUT_COUNT the loading state is cleared, the conversation is unmarked in the
     * list it came from, and a toast explains why. Otherwise the members are applied as selected
     * on the main thread.
     */
    public final void onConversationMembersLoaded(ListResult<BaseSelectContactInfo> contactsBean) {
        if (contactsBean == null) {
            return;
        }
        boolean isTeam = false;
        if (contactsBean.getExtra() instanceof Boolean) {
            isTeam = (Boolean) contactsBean.getExtra();
        }
        if (ContactLoadResult.ERROR.equals(contactsBean.getStatus())) {
            setMaxSelect(12);
            ToastUtils.showToast(getActivity(), ResourceUtils.getStringRes(R.string.baselib_common_network_unavailable));
            if (isTeam) {
                viewModel.refreshTeamData(contactsBean.getData(), false, childFragmentId);
            } else {
                viewModel.refreshDataInList(contactsBean.getData(), false, dataAdapter);
            }
            return;
        }
        if (ContactLoadResult.SUCCESS_OUT_COUNT.equals(contactsBean.getStatus())) {
            setMaxSelect(12);
            if (isTeam) {
                viewModel.refreshTeamData(contactsBean.getData(), false, childFragmentId);
            } else {
                viewModel.refreshDataInList(contactsBean.getData(), false, dataAdapter);
            }

            ToastUtils.showToast(getActivity(),
                    ResourceUtils.getFormattedString(R.string.beem_contact_select_out_count,
                            viewModel.getMaxCount()));
            return;
        }
        TaskExecutor.getInstance().postToMainThread(() -> onSelectedMemberDataLoaded(contactsBean));
    }

    @Override
    public int getSelectedCount() {
        return viewModel.getSelectedCountWithExist();
    }

    @Override
    public int getTotalCount() {
        return viewModel.getMaxCount();
    }

    @Override
    public int getPageIndex() {
        return viewModel.getFullState();
    }

    @Override
    public void showFragment(Fragment fragment) {
        // commitNow removes the child synchronously, so isTeamFragmentShown is already false when
        // restoreSelectionState evaluates the choice mode.
        getChildFragmentManager().beginTransaction().remove(fragment).commitNow();
        setMaxSelect(12);
        restoreSelectionState();
    }

    @Override
    public void setSelectAll(boolean isSelectAll) {
        setSideBarLetter(isSelectAll);
    }

    @Override
    public void setItemChecked(BaseSelectContactInfo itemInfo, boolean checked) {
        SelectContactViewUtil.notifyItemSelected(this, itemInfo, checked);
    }

    @Override
    public void finish() {
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public boolean isSearching() {
        return SelectContactViewUtil.isAllSelected(this);
    }

    @Override
    public void highlightItem(BaseSelectContactInfo info) {
        viewModel.initConversationsAllMembers(info, true);
    }

    @Override
    public void scrollToItem(BaseSelectContactInfo memberInfo) {
        viewModel.dealSingleChoice(memberInfo);
    }

    // 10: hide the dialog and show the skeleton, 11: hide the skeleton and show the dialog,
    // 12: hide both (the dialog after a short delay)
    @Override
    public void setMaxSelect(int action) {
        if (handler == null) {
            return;
        }
        switch (action) {
            case 10:
                handler.sendEmptyMessage(9);
                handler.sendMessage(handler.obtainMessage(10, true));
                break;
            case 11:
                handler.sendMessage(handler.obtainMessage(10, false));
                handler.removeMessages(9);
                handler.sendEmptyMessage(8);
                break;
            case 12:
                handler.sendEmptyMessageDelayed(9, 100);
                handler.sendMessage(handler.obtainMessage(10, false));
                break;
            default:
                break;
        }
    }

    @Override
    public void setItemsCallback(ListResult<List<BaseSelectContactInfo>> contactsBean) {
        // Results pushed by the team fragment take the same path as global search results.
        handleSearchResult(contactsBean);
    }

    public final void onLoadingStateChanged(Integer state) {
        setMaxSelect(12);
    }

    public final void onSelectedMemberDataLoaded(ListResult<BaseSelectContactInfo> contactsBean) {
        viewModel.dealSelectedMemberData(contactsBean.getData(), true, true);
        setMaxSelect(12);
    }

    /**
     * The create-group flag is attached only when that option exists. If a registered callback
     * handles the result, the activity finishes. If it is not handled and there are no contacts,
     * the task is removed too. An unhandled result that has contacts leaves the activity open.
     */
    public final void onFinalCallback(CallbackData data) {
        if (data != null && params.getCanCreateGroup()) {
            data.setCreateGroup(isCreateGroupSelected());
        }
        Logger.get().d("SelectContactCB_F", "dealFinalCallback data=" + (data != null ? data.getContacts() : "data is null!"));
        SelectContactLog.logFinalCallback(data);
        boolean handled = SelectContactsResult.getInstance().dispatchResult((AppCompatActivity) getActivity(), data, callbackKey);
        if (handled) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (data == null || data.getContacts() == null ||
                data.getContacts().size() == 0) {
            if (getActivity() != null) {
                getActivity().finishAndRemoveTask();
            }
        }
    }

    /**
     * Called from the search adapter's listener, so searchResultAdapter exists here. Selecting a
     * conversation can expand to all its members. Single choice resolves through dealSingleChoice.
     * Otherwise the selection is updated and mirrored to the team fragment, the search list and
     * the main list, and the search text is cleared after a pick.
     */
    public final void selectMember(BaseSelectContactInfo bean, boolean isSelect) {
        if (isSelect && bean instanceof ConversationInfo && params.getSelectConversationsAllMembers()) {
            viewModel.initConversationsAllMembers(bean, false);
        } else if (isSingleChoiceMode()) {
            scrollToItem(bean);
        } else {
            viewModel.dealSelectedMemberData(bean, isSelect, true);
            SelectPageListener callback = findPresenter();
            if (callback != null) {
                callback.onItemToggled(bean, isSelect);
            }
            viewModel.refreshCurrentSearchListData(searchResultAdapter.getData(), bean, isSelect);
            if (dataAdapter != null) {
                viewModel.refreshCurrentListData(dataAdapter.getData(), bean, isSelect);
            }
            if (isSelect) {
                binding.searchBar.clearText();
            }
        }
    }

    /**
     * Called when a chip in the selected strip is tapped. The deselection is mirrored to the team
     * fragment with the chip position and to both lists.
     */
    public final void onSelectedMemberRemoved(BaseSelectContactInfo data, int position) {
        viewModel.dealSelectedMemberData(data, false, true);
        SelectPageListener callback = SelectCallbackRegistry.getInstance().getPageListener(childFragmentId);
        if (callback != null) {
            callback.onItemChanged(data, position);
        }
        if (dataAdapter != null) {
            viewModel.refreshCurrentListData(dataAdapter.getData(), data, false);
        }
        if (searchResultAdapter != null) {
            viewModel.cancelSelectMember(data, searchResultAdapter.getData());
        }
    }

    public final void onSearchStubInflated(ViewStub stub, View inflated) {
        // Runs during inflate in initSearchView, before the search observers are registered.
        searchResultBinding = DataBindingUtil.bind(inflated);
        binding.setSearchResultCount(1);
        bindSearchRootClick();
    }

    /**
     * A null result shows the error state only when nothing is listed yet. Empty data with an
     * empty list shows the load state only at the root of the hierarchy. The adapter is created on
     * first use, its single-choice flag is seeded from isSingleChoiceMode, and its team and
     * contact clicks go to the view model. Private contacts and recent chats (isContactList true)
     * enable the side bar and are appended; the team list replaces the list.
     */
    public final void applyContactList(ListResult<List<BaseSelectContactInfo>> contactsBean, boolean isContactList) {
        if (contactsBean == null) {
            if (dataAdapter == null || dataAdapter.getItemCount() == 0) {
                showLoadState(ContactLoadResult.ERROR);
            }
            return;
        }
        // Only a picker pinned to an org (a protected org's forward) filters by it.
        if (params.getIncludeDepartments() && params.getOrgCode() != null && params.getOrgCode().length != 0) {
            viewModel.filterProtectContact(contactsBean.getData(), params.getOrgCode()[0]);
        }
        boolean noData = contactsBean.getData() == null || contactsBean.getData().isEmpty();
        if (noData && (dataAdapter == null || dataAdapter.getItemCount() == 0)) {
            if (viewModel.getHierarchyData().isEmpty()) {
                showLoadState(contactsBean.getStatus());
            }
            return;
        }
        if (contactsBean.getData() != null && contactsBean.getData().size() > 0) {
            hideLoadState();
        }
        if (dataAdapter == null) {
            LinearLayoutManager layoutManager = createLayoutManager(LinearLayoutManager.VERTICAL);
            binding.rvDataList.setLayoutManager(layoutManager);
            binding.rvDataList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    super.onScrollStateChanged(rv, newState);
                    updateDragState(rv, layoutManager);
                }
            });
            dataAdapter = new CommonDataAdapter(getActivity(), this);
            dataAdapter.setShowPermissionButton(params.getHasLetterSideBar());
            dataAdapter.setPermissionGranted(isSingleChoiceMode());
            dataAdapter.setPrivateContactEnabled(true);
            dataAdapter.setOnTeamClickListener(new SelectItemListener() {
                @Override
                public void onAdded(BaseSelectContactInfo bean) {
                    viewModel.dealHeaderItemClickData(bean);
                }

                @Override
                public void onRemoved(BaseSelectContactInfo bean) {
                    viewModel.dealTeamClickData(bean);
                }

                @Override
                public void onCheckChanged(boolean isChecked, BaseSelectContactInfo bean) {
                    SelectContactDispatcher.dispatchChecked(this, isChecked, bean);
                }
            });
            dataAdapter.setOnContactClickListener(new SelectContactListener() {
                @Override
                public void onItemSelected(BaseSelectContactInfo ocm, boolean isChecked) {
                    SelectContactDispatcher.dispatchSelected(this, ocm, isChecked);
                }

                @Override
                public void onGroupSelected(String keys, String orgCode, int position) {
                    SelectContactDispatcher.dispatchDepartmentChanged(this, keys, orgCode, position);
                }

                @Override
                public void onItemSelectedAt(BaseSelectContactInfo ocm, boolean isChecked, int position) {
                    // The same routing as selectMember: a conversation can expand to its members,
                    // and in single choice conversations and private contacts resolve at once
                    // instead of being toggled.
                    if (isChecked && ocm instanceof ConversationInfo && params.getSelectConversationsAllMembers()) {
                        viewModel.initConversationsAllMembers(ocm, false);
                    } else if (ContactListItemType.Conversation.equals(ocm.getContactType()) && isSingleChoiceMode()) {
                        scrollToItem(ocm);
                    } else if (ContactListItemType.PrivateContact.equals(ocm.getContactType()) &&
                            isSingleChoiceMode()) {
                        scrollToItem(ocm);
                    } else {
                        viewModel.dealSelectedMemberData(ocm, isChecked, true);
                    }
                }

                @Override
                public void onSelectAll(int position, boolean isSelectAll) {
                    if (dataAdapter != null) {
                        dataAdapter.notifyItemChanged(position, isSelectAll);
                    }
                }

                @Override
                public void onSearchResult(String key, String orgCode, int position) {
                    SelectContactDispatcher.dispatchSearchResult(this, key, orgCode, position);
                }
            });
            binding.rvDataList.setAdapter(dataAdapter);
        }
        if (isContactList) {
            setSideBarLetter(params.getHasLetterSideBar());
        }
        requireGroupInfo(contactsBean.getData(), false, isContactList);
    }

    @Override
    public SelectableState createSearchRequest(String targetKey,
                                               String targetName, String currentKey) {
        // With no external callback registered, every target is selectable; otherwise the callback
        // decides.
        if (SelectContactsResult.getInstance().getCallback() == null) {
            return SelectableState.CanSelect;
        }
        return SelectContactsResult.getInstance().getCallback()
                .buildDialog(targetKey, targetName, currentKey);
    }

    /**
     * Hiding returns early. The first activation while hidden registers the scroll observer and
     * the letter listener. Every activation selects letter 0 again.
     */
    public final void setSideBarLetter(boolean isActivate) {
        if (!isActivate) {
            binding.sideBarLetter.setVisibility(View.GONE);
            return;
        }
        if (binding.sideBarLetter.getVisibility() != View.VISIBLE) {
            observeScrollToPosition();
            binding.sideBarLetter.setVisibility(View.VISIBLE);
            binding.sideBarLetter.setTag(binding.getRoot().getId(), 0);
            binding.sideBarLetter.setLetterList();
            binding.sideBarLetter.setOnTouchingLetterChangedListener(this::onLetterSelected);
        }
        binding.sideBarLetter.setSelectPosition(0);
    }

    private void observeScrollToPosition() {
        viewModel.getScrollToPositionLiveData().observe(getViewLifecycleOwner(), this::scrollDataListTo);
    }

    /**
     * Inside a team the letter goes to the child presenter; at the root the view model finds the
     * position and delivers it through the scroll LiveData to scrollDataListTo.
     */
    public final void onLetterSelected(String letter) {
        if (isTeamFragmentShown()) {
            SelectPageListener callback = findPresenter();
            if (callback == null) {
                return;
            }
            callback.onSearchChanged(letter);
        } else {
            if (dataAdapter != null) {
                viewModel.getPositionOfLetter(letter, dataAdapter.getData());
            }
        }
    }

    public final SelectPageListener findPresenter() {
        return SelectCallbackRegistry.getInstance().getPageListener(childFragmentId);
    }

    /**
     * On a full grant the contacts reload; partial grants leave the page unchanged.
     */
    @Override
    public void requestPermission() {
        PermissionUtils.requestPermissions(this, SyncContactManager.getInstance().getPermissions(),
                new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    @Override
                    public void onAllGranted() {
                        reloadContacts();
                    }
                });
    }

    /**
     * Saves and clears the current selection only when params ask to keep selections across
     * switches, the org code is non-empty, and it is not "my_groups_code".
     */
    public final void clearSelectedIfNeeded(String string) {
        if (!params.isSaveSelectedOnSwitch()) {
            return;
        }
        if (TextUtils.isEmpty(string)) {
            return;
        }
        if ("my_groups_code".equals(string)) {
            return;
        }
        viewModel.saveAndClearSelectedData();
    }

    public final void requestContactPermission(Object object) {
        PermissionUtils.requestPermissions(this, SyncContactManager.getInstance().getPermissions(),
                new PermissionCallback(this));
    }

    /**
     * Static entry point so PermissionCallback can reach the private reloadContacts.
     */
    public static void reloadAfterPermission(ContactCommonBusinessFragment fragment) {
        fragment.reloadContacts();
    }

    /**
     * Global search mirrors the main adapter's single-choice flag. Team search uses isReadOnlyMode
     * in "my_groups_code" and params.getSingleChoice() elsewhere. Each branch writes only when the
     * value differs.
     */
    public final void syncSearchAdapterState() {
        if (searchMode == 3) {
            if (dataAdapter == null ||
                    dataAdapter.isPermissionGranted() ==
                            searchResultAdapter.isPermissionGranted()) {
                return;
            }
            searchResultAdapter.setPermissionGranted(dataAdapter.isPermissionGranted());
        } else if (searchMode == 2) {
            if (searchResultAdapter == null) {
                return;
            }
            if ("my_groups_code".equals(orgCode)) {
                searchResultAdapter.setPermissionGranted(
                        isReadOnlyMode());
                return;
            }
            if (searchResultAdapter.isPermissionGranted() ==
                    params.getSingleChoice()) {
                return;
            }
            searchResultAdapter.setPermissionGranted(
                    params.getSingleChoice());
        }
    }

    @Override
    public boolean isReadOnlyMode() {
        if (params.getCanSwitchChoiceType()) {
            return choiceMode == 1;
        }
        return params.getSingleChoice();
    }

    /**
     * Sends nothing when params or their source page are missing; the source page's name is the
     * only property sent.
     */
    public final void trackEvent(String event) {
        if (params == null) {
            return;
        }
        if (params.getFrom() == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put(DataAnalysisEvent.FROM_PAGE, params.getFrom().name());
        AnalyticsTracker.getInstance().getReporter().track(event, map);
    }

    @Override
    public void setItemEnabled(BaseSelectContactInfo memberInfo,
                               boolean enable) {
        if (memberInfo == null) {
            return;
        }
        viewModel.dealSelectedMemberData(memberInfo, enable, true);
        if (ContactListItemType.Conversation.equals(memberInfo.getContactType())) {
            viewModel.refreshCurrentListData(dataAdapter.getData(), memberInfo, enable);
        }
    }

    @Override
    public boolean isItemSelected(BaseSelectContactInfo bean) {
        return viewModel.isMemberSelected(bean);
    }

    @Override
    public void onSyncFinished(List<ContactUserInfoEntity> list) {
        if (TaskExecutor.getInstance().isMainThread()) {
            if (this.isDetached()) {
                return;
            }
            viewModel.initData(this, params.getSelectType());
        } else {
            TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (ContactCommonBusinessFragment.this.isDetached()) {
                        return;
                    }
                    viewModel.initData(ContactCommonBusinessFragment.this, params.getSelectType());
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        SelectCallbackRegistry.getInstance().registerViewListener(hashCode(), this);
        viewModel = new ViewModelProvider(this).get(ContactCommonBusinessViewModel.class);
        viewModel.initSetting(params, hashCode());
        contactsViewModel = new ViewModelProvider(this).get(ContactsViewModel.class);
        FragmentActivity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            selectContactViewModel = new ViewModelProvider(activity).get(SelectContactViewModel.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BeemContactFragmentCommonBusinessBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        SelectCallbackRegistry.getInstance().unregisterViewListener(hashCode());
        if (dataAdapter != null) {
            dataAdapter.unregister();
            binding.rvDataList.setAdapter(null);
        }
        if (selectedMembersAdapter != null) {
            selectedMembersAdapter.unregister();
        }
        if (searchResultAdapter != null) {
            searchResultAdapter.unregister();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        SyncContactManager.removeSyncListener(this);
        super.onDestroy();
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        // Rechecking permission here picks up a grant made outside the app while the page was
        // paused.
        super.onResume();
        binding.searchBar.getEtSearch().clearFocus();
        checkAddressBookPermission();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updatePinnedTitle(params.getSelectType());
        observePermissionEvent();
        initPermissionState();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public final void initPermissionState() {
        permissionGranted = isAddressBookPermitted();
        if (permissionGranted) {
            binding.beemContactAddressBookPermission.setVisibility(View.GONE);
            init();
        } else {
            binding.beemContactAddressBookPermission.setVisibility(View.VISIBLE);
        }
    }

    /**
     * While the search panel is visible, the inline spinner is used instead. Otherwise, only
     * inside a BaseActivity, the intercept view blocks clicks for as long as the dialog is shown.
     */
    public final void showMessageDialog(boolean isShow) {
        if (isSearchResultShown()) {
            showLoading(isShow);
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

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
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
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == binding.bottomBar.tvOk.getId()) {
            if (viewModel.getCurrentSelectedCount() == 0 ||
                    viewModel.getCurrentSelectedCount() < params.getMinSelectMemberCount()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            submitSelection();
        } else if (v.getId() == binding.tvOptions.getId()) {
            switchToMultiSelect();
        } else if (v.getId() == binding.bottomBar.tvCreateGroup.getId()) {
            toggleCreateGroup();
        } else if (binding.clsLoadState.getReloadViewId() == v.getId()) {
            viewModel.initData(this, params.getSelectType());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
