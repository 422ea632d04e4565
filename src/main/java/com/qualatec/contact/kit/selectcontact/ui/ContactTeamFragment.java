/*
 * Shows one level of an organization's contact tree, or a "my groups" list, as a page inside a
 * multi-page contact picker, and passes the user's choices to a host view found through a listener
 * code. onCreate reads the arguments into ContactTeamViewModel. onViewCreated builds the view,
 * subscribes to the view model's LiveData and asks for the first department page. Each LiveData
 * callback renders into one of two TeamContactsAdapter instances that take turns on the shared
 * rvContacts list: memberAdapter for department members and conversationAdapter for group lists,
 * while hierarchyAdapter draws the breadcrumb path. The host calls back through the
 * SelectPageListener methods, registered under this fragment's hashCode from onCreate to
 * onDestroy. User actions go either to the view model, which starts new loads, or to the host
 * SelectContactView, which checks, enables or scrolls to items.
 */
package com.qualatec.contact.kit.selectcontact.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.OrgContactHierarchyAdapter;
import com.qualatec.contact.kit.databinding.BeemContactFragmentTeamContactBinding;
import com.qualatec.contact.kit.databinding.BeemContactLayoutSelectContactGroupsTabBinding;
import com.qualatec.contact.kit.selectcontact.adapter.TeamContactsAdapter;
import com.qualatec.contact.kit.selectcontact.viewmodel.ContactTeamViewModel;
import com.qualatec.widget.base.BaseViewHolder;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.selectcontact.SelectContactLoadMoreFooterView;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;
import com.qualatec.widget.utils.SoftKeyboardHelper;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import search.LoadMoreState;
import contactdata.PagedResult;
import search.SearchRequest;

import result.ListResult;

import app.contacts2.ContactListItemType;
import app.contacts2.ContactLoadResult;

import contactselect.ArgKeys;

import java.util.ArrayList;
import java.util.List;

import app.selectcontact.ContactListUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util5.NetworkUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;
import util.ResourceUtils;

import app.permission3.SelectContactListener;
import app.permission3.SelectContactNotifier;
import app.permission3.SelectContactView;
import app.permission3.SelectCallbackRegistry;
import app.permission3.SelectPageListener;

/**
 * Clicks on the reload button, the two group tabs and the root view all arrive in onClick, which
 * tells them apart by view id.
 */
public class ContactTeamFragment extends Fragment implements SelectPageListener, View.OnClickListener {
    public BeemContactFragmentTeamContactBinding binding;
    /**
     * Built lazily in onChangeMyGroupsData. While it is non-null, getCurrentData, onTabSelected,
     * onItemToggled and onNotifySingleData treat the page as a group list rather than a member
     * list.
     */
    public TeamContactsAdapter conversationAdapter;
    /**
     * Built lazily in showContactList for department members, and set back to null with the view
     * so the next view gets a fresh adapter.
     */
    public TeamContactsAdapter memberAdapter;
    public OrgContactHierarchyAdapter hierarchyAdapter;
    /**
     * Created only when initView reaches initLoadMoreFooter. It stays null on the two pages where
     * initView returns early, so updateLoadMoreState ignores load-more states there.
     */
    public SelectContactLoadMoreFooterView loadMoreFooter;
    public ContactTeamViewModel viewModel;
    /**
     * Root organization code from the arguments, "" when absent. Every department request passes
     * it as the first argument, and initView and updateSelectState compare it with fixed page
     * codes.
     */
    public String orgCode;
    public String orgName;
    /**
     * Read from the arguments and handed to the view model before the first load. It is null when
     * the "ContactHierarchy" key is missing.
     */
    public ArrayList<ContactHierarchyEntity> hierarchyList;//层级关系
    /**
     * Key used by findPresenter and getPresenterOrNull to look up the host in
     * SelectCallbackRegistry. It is 0 when the arguments lack it.
     */
    public int contactListenerCode;
    /**
     * Not null after initArguments, which falls back to a default-built SelectContactsParams.
     */
    public SelectContactsParams params;
    public int sourceType = 0;//来源的类型
    /**
     * Set by bindGroupsTab during ViewStub inflation, so it stays null until a non-empty group
     * page has arrived.
     */
    public BeemContactLayoutSelectContactGroupsTabBinding groupsTabBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = BeemContactFragmentTeamContactBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, not with the view, so the host can call the SelectPageListener
        // methods for the whole fragment lifetime. onDestroy removes it with the same hashCode
        // key.
        SelectCallbackRegistry.getInstance().registerPageListener(hashCode(), this);
        // The ViewModel is scoped to the fragment, so it outlives view recreation. It must exist
        // before initArguments, whose last step calls into it.
        viewModel = new ViewModelProvider(this).get(ContactTeamViewModel.class);
        initArguments();
    }

    @Override
    public void onDestroy() {
        // By this point onDestroyView has usually already unregistered and nulled both adapters,
        // which is why each call is guarded by a null check.
        SelectCallbackRegistry.getInstance().unregisterPageListener(hashCode());
        if (conversationAdapter != null){
            conversationAdapter.unregister();
        }
        if (memberAdapter != null){
            memberAdapter.unregister();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Adapters belong to the destroyed view; they are created again for the next view.
        if (conversationAdapter != null){
            conversationAdapter.unregister();
            conversationAdapter = null;
        }
        if (memberAdapter != null){
            memberAdapter.unregister();
            memberAdapter = null;
        }
        // The breadcrumb adapter has nothing to unregister. Nulling it makes showHierarchy attach
        // a new layout manager and adapter to the next view's RecyclerView.
        hierarchyAdapter = null;
        super.onDestroyView();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView needs params and orgCode from onCreate. The observers are attached before the
        // first request below so that its results reach this view.
        initView();
        observeLiveData();
        viewModel.setContactHierarchyList(hierarchyList);
        // Single choice holds only when the select limit is exactly 1. For example, a limit of 1
        // gives true, while 0 or 5 give false. The same rule is repeated at every department
        // request in this class.
        boolean singleChoice = true;
        if (params.getSelectLimit() != 1){
            singleChoice = false;
        }
        // The root code is passed as both the root and the current department, so the first page
        // lists the root level.
        viewModel.getDepartmentData(orgCode, orgCode, orgName, params.getIncludeExternal(), singleChoice);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    public final void observeLiveData() {
        // These observers are bound to the view lifecycle.
        viewModel.getShowLoadingLiveData().observe(getViewLifecycleOwner(), this::handleLoadingState);
        // Each callback below renders one kind of result. Adapters are created on the first result
        // that needs them.
        viewModel.getContactHierarchyLiveData().observe(getViewLifecycleOwner(), this::showHierarchy);
        viewModel.getMyGroupsLiveData().observe(getViewLifecycleOwner(), this::applyMyGroups);
        viewModel.getChangeMyGroupsDataLiveData().observe(getViewLifecycleOwner(), this::onChangeMyGroupsData);
        viewModel.getTeamContactListLiveData().observe(getViewLifecycleOwner(), this::onTeamContactsLoaded);
        viewModel.getLoadMoreListLiveData().observe(getViewLifecycleOwner(), this::onLoadMoreLoaded);
        viewModel.getLoadMoreStateLiveData().observe(getViewLifecycleOwner(), this::updateLoadMoreState);
        viewModel.getDepartmentsMembersLiveData().observe(getViewLifecycleOwner(), this::onDepartmentMembersResult);
        viewModel.getNotifySingleDataLiveData().observe(getViewLifecycleOwner(), this::onNotifySingleData);
        viewModel.getAdapterDataClearedLiveData().observe(getViewLifecycleOwner(), this::onAdapterDataCleared);
        viewModel.getSearchResultLiveData().observe(getViewLifecycleOwner(), this::onSearchResult);
    }

    private void handleLoadingState(int state) {
        // The value 12 goes straight to the host; any other value first hides the load-state view.
        // For example, state 3 calls setMaxSelect(12) through hideLoadState and then
        // setMaxSelect(3), so the passed value is the one left in place.
        if (12 != state) {
            applyLoadingState(state);
        } else {
            resetLoadingState();
        }
    }

    private void applyLoadingState(int state) {
        hideLoadState();
        final SelectContactView listener = getPresenterOrNull();
        if (listener != null) {
            listener.setMaxSelect(state);
        }
    }

    private void resetLoadingState() {
        final SelectContactView listener = getPresenterOrNull();
        if (listener != null) {
            listener.setMaxSelect(12);
        }
    }

    /**
     * A full load replaces the adapter's data and then recomputes the host's select-all flag from
     * the new list.
     */
    public final void onTeamContactsLoaded(List<BaseSelectContactInfo> list) {
        showContactList(list, false);
        updateSelectState(list);
    }

    public final void onLoadMoreLoaded(List<BaseSelectContactInfo> list) {
        showContactList(list, true);
    }

    /**
     * The Boolean payload is ignored; any emission empties the member list.
     */
    public final void onAdapterDataCleared(Boolean cleared) {
        clearMemberAdapter();
    }

    private void showLoadState(boolean isEmpty) {
        // Hides the list and shows the load-state view. Network availability is checked first, so
        // with no network state 2 is shown even for an empty result. Otherwise an empty result
        // (isEmpty true) shows 3 and a non-empty one shows 1. showContactList passes true for a
        // null list and false for an empty one.
        binding.rvContacts.setVisibility(View.GONE);
        resetLoadingState();
        binding.clsLoadState.setVisibility(View.VISIBLE);
        // Reload clicks reach onClick, which matches the id against getReloadViewId.
        binding.clsLoadState.setOnReloadClickListener(this);
        final boolean networkAvailable = NetworkUtils.isNetworkAvailable();
        if (!networkAvailable) {
            binding.clsLoadState.showState(2);
        } else  if (isEmpty) {
            binding.clsLoadState.showState(3);
        } else {
            binding.clsLoadState.showState(1);
        }
    }

    public final void hideLoadState() {
        resetLoadingState();
        binding.clsLoadState.setVisibility(View.GONE);
    }

    public final void inflateGroupsTab() {
        // getViewStub is non-null only until the stub inflates, so this runs once per view.
        if (binding.vsGroupsTab.getViewStub() != null
                && !binding.vsGroupsTab.isInflated()) {
            binding.flTab.setVisibility(View.VISIBLE);
            // The listener is set before inflate() so bindGroupsTab runs during the inflate call
            // and groupsTabBinding is ready when setupGroupsTab continues on the next line.
            binding.vsGroupsTab.setOnInflateListener(this::bindGroupsTab);
            binding.vsGroupsTab.getViewStub().inflate();
        }
    }

    public final void bindGroupsTab(ViewStub stub, View inflated) {
        groupsTabBinding = BeemContactLayoutSelectContactGroupsTabBinding.bind(inflated);
    }

    public final void setupGroupsTab(String currentType) {
        inflateGroupsTab();
        // The tab state is applied in a posted task. On the first group page, onChangeMyGroupsData
        // then selects tvCreated synchronously, and this posted update runs afterwards, so
        // currentType decides the final selection.
        groupsTabBinding.tvJoined.post(() -> updateGroupsTabState(currentType));
        groupsTabBinding.tvCreated.setOnClickListener(this);
        groupsTabBinding.tvJoined.setOnClickListener(this);
    }

    public final void updateGroupsTabState(String currentType) {
        // Any type other than "joinedGroups", including null, selects the created-groups tab.
        if (TextUtils.equals(currentType, "joinedGroups")) {
            groupsTabBinding.tvJoined.setSelected(true);
            groupsTabBinding.tvCreated.setSelected(false);
        } else {
            groupsTabBinding.tvJoined.setSelected(false);
            groupsTabBinding.tvCreated.setSelected(true);
        }
    }

    public final void showContactList(List<BaseSelectContactInfo> list, boolean append) {
        // A null list is treated as a failed load: the load state is shown with isEmpty true and
        // the member list is emptied.
        if (list == null) {
            showLoadState(true);
            clearMemberAdapter();
            return;
        }
        // An empty full load shows the load state but still goes on to set empty data, or the tips
        // item below. An empty appended page changes nothing on screen.
        if (list.size() == 0 && !append) {
            showLoadState(false);
        }
        if (list.size() > 0) {
            hideLoadState();
            binding.rvContacts.setVisibility(View.VISIBLE);
        }
        // With the tips subtitle and at most one entry, a bottom tips row is appended to the
        // caller's list itself, so the list must be mutable. For example, an empty list becomes a
        // single tips row.
        if (ArgKeys.MEMBER_TIPS_SUB_TITLE.equals(params.getSubTitle()) && list.size() <= 1){
            BaseSelectContactInfo info = new BaseSelectContactInfo();
            info.setContactType(ContactListItemType.BottomTipsItem);
            info.setUserName(ResourceUtils.getStringRes(R.string.beem_contact_select_member_tips));
            list.add(info);
        }
        // The layout manager, scroll listener and adapter are set up once per view. Later calls
        // only replace or append data.
        if (memberAdapter == null) {
            final LinearLayoutManager layoutManager = createLayoutManager(RecyclerView.VERTICAL);
            binding.rvContacts.setLayoutManager(layoutManager);
            binding.rvContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Once scrolling stops, the bus channel "contact_kit_update_drag_state" gets
                    // true exactly when item 0 is fully visible.
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        boolean isTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                        bus.LiveDataBus.get().with("contact_kit_update_drag_state").postValue(isTop);
                    }
                }
            });
            memberAdapter = new TeamContactsAdapter(getActivity());
            // These flags come from params when the adapter is created. canSelectAll is evaluated
            // only at that moment, so a later change in the host's search state is not reflected.
            memberAdapter.setExternalSelectEnabled(params.getVoipParams() != null);
            memberAdapter.setDepartmentSelectEnabled(params.getSingleChoice());
            memberAdapter.setSelectAllEnabled(canSelectAll());
            memberAdapter.setSingleSelectEnabled(params.getCanSelectDepartmentAllMembers());
            memberAdapter.setOnContactClickListener(new SelectContactListener() {
                @Override
                public void onItemSelected(BaseSelectContactInfo info, boolean isSelected) {
                    SelectContactView listener = getPresenterOrNull();
                    if (listener == null) {
                        return;
                    }
                    listener.setItemChecked(info, isSelected);
                }

                @Override
                public void onSearchResult(String orgCode, String orgName, int groupPosition) {
                    // Opens an external organization through getExternalData. Rows without a code
                    // are ignored.
                    if (TextUtils.isEmpty(orgCode)) {
                        return;
                    }
                    boolean singleChoice = true;
                    if (params.getSelectLimit() != 1) {
                        singleChoice = false;
                    }
                    viewModel.getExternalData(orgCode, orgName, singleChoice);
                }

                @Override
                public void onItemSelectedAt(BaseSelectContactInfo info, boolean isSelected, int position) {
                    dispatchConversationSelection(info, isSelected);
                }

                @Override
                public void onSelectAll(int groupPosition, boolean isSelected) {
                    if (memberAdapter == null) {
                        return;
                    }
                    memberAdapter.notifyItemChanged(groupPosition, isSelected);
                }

                @Override
                public void onGroupSelected(String orgCode, String orgName, int groupPosition) {
                    if (TextUtils.isEmpty(orgCode)) {
                        return;
                    }
                    boolean singleChoice = true;
                    if (params.getSelectLimit() != 1) {
                        singleChoice = false;
                    }
                    viewModel.getDepartmentData(ContactTeamFragment.this.orgCode, orgCode, orgName, false, singleChoice);
                }
            });
            binding.rvContacts.setAdapter(memberAdapter);
        }
        // Load-more pages are appended; any other result replaces the list.
        if (append){
            memberAdapter.addItems(list);
        } else {
            memberAdapter.setData(list);
        }
    }

    public final void dispatchConversationSelection(BaseSelectContactInfo info, boolean isSelected) {
        // With single choice the host only scrolls to the item. In multi-select, selecting a
        // department asks the view model for its members, and the answer arrives in
        // onDepartmentMembersResult. Any other change enables or disables the item in the host.
        SelectContactView listener = findPresenter();
        if (listener == null) {
            return;
        }
        if (params.getSingleChoice()) {
            listener.scrollToItem(info);
        } else if (isSelected && ContactListUtils.isDepartmentType(info)) {
            viewModel.initSelectDepartmentData(info);
        } else {
            listener.setItemEnabled(info, isSelected);
        }
    }

    public final void updateSelectState(List<BaseSelectContactInfo> list) {
        final SelectContactView listener = getPresenterOrNull();
        if (listener == null) {
            return;
        }
        // Select-all is turned on only for a non-empty list on the "RAUC9MVR" page. In every other
        // case the host gets false.
        if (list == null || list.size() == 0) {
            listener.setSelectAll(false);
            return;
        }
        if (!TextUtils.equals(orgCode, "RAUC9MVR")) {
            listener.setSelectAll(false);
            return;
        }
        listener.setSelectAll(true);
        // Scroll requests from the view model are observed only after a list has qualified for
        // select-all.
        observeScrollToPosition();
    }

    private void observeScrollToPosition() {
        viewModel.getScrollToPositionLiveData().observe(getViewLifecycleOwner(),
                this::scrollToPosition);
    }

    public final void scrollToPosition(int scrollToPosition) {
        // Scrolling is skipped until the member list has been set up.
        if (memberAdapter == null) {
            return;
        }
        binding.rvContacts.scrollToPosition(scrollToPosition);
    }

    private void updateLoadMoreState(LoadMoreState loadMoreState) {
        if (loadMoreFooter == null) {
            return;
        }
        // Failed only shows the retry control and leaves the load in progress. SuccessNoMore and
        // Default finish the load and disable further loading. SuccessHasMore finishes the load
        // and enables the next one.
        switch (loadMoreState) {
            case Failed:
                loadMoreFooter.showRetry(true);
                break;
            case SuccessNoMore:
                binding.srlView.finishLoadMore(true);
                binding.srlView.setEnableLoadMore(false);
                loadMoreFooter.showRetry(false);
                break;
            case SuccessHasMore:
                binding.srlView.finishLoadMore(true);
                binding.srlView.setEnableLoadMore(true);
                loadMoreFooter.showRetry(false);
                break;
            case Default:
                binding.srlView.setEnableLoadMore(false);
                binding.srlView.finishLoadMore(true);
                loadMoreFooter.showRetry(false);
                break;
            default:
                break;
        }
    }

    /**
     * A null list keeps the current breadcrumb. After an update the strip scrolls to the deepest
     * level; with 3 entries it scrolls to position 2.
     */
    public final void showHierarchy(ArrayList<ContactHierarchyEntity> list) {
        if (list == null) {
            return;
        }
        if (hierarchyAdapter == null) {
            binding.rvHierarchy.setLayoutManager(createLayoutManager(RecyclerView.HORIZONTAL));
            hierarchyAdapter = new OrgContactHierarchyAdapter(getActivity());
            hierarchyAdapter.setOnItemClickListener(this::onHierarchyItemClick);
            binding.rvHierarchy.setAdapter(hierarchyAdapter);
        }
        hierarchyAdapter.updateData(list);
        final int lastItemPosition = hierarchyAdapter.getItemCount();
        if (lastItemPosition > 0) {
            binding.rvHierarchy.scrollToPosition(lastItemPosition - 1);
        }
    }

    public final void onHierarchyItemClick(int position, ContactHierarchyEntity entity) {
        // Tapping the root entry asks the host either to show this fragment or to finish the
        // picker. Tapping the last entry, the current level, does nothing.
        if (position == 0) {
            final SelectContactView listener = getPresenterOrNull();
            if (listener == null) {
                return;
            }
            // A null or empty org-code array gives null here, which TextUtils.isEmpty treats as
            // empty, so the host shows this fragment.
            if (TextUtils.isEmpty(params.getOrgCode() != null && params.getOrgCode().length > 0 ? params.getOrgCode()[0] : null)) {
                listener.showFragment(this);
            } else if (params.getIncludeDepartments()) {
                listener.showFragment(this);
            } else {
                listener.finish();
            }
        } else if (position != hierarchyAdapter.getItemCount() - 1) {
            // The view model is told which breadcrumb entry was tapped before that level's data is
            // requested.
            viewModel.clickHierarchyData(position);
            boolean includeExternal = params.getIncludeExternal();
            // External contacts follow params only for the level right under the root. For
            // example, tapping position 1 uses params.getIncludeExternal(), while position 2
            // always passes false.
            if (position != 1) {
                includeExternal = false;
            }
            boolean singleChoice = true;
            if (params.getSelectLimit() != 1) {
                singleChoice = false;
            }
            viewModel.getDepartmentData(orgCode, entity.getCode(), entity.getName(), includeExternal, singleChoice);
        }
    }

    /**
     * Runs from onCreate after the view model exists, and fills the fields that initView and later
     * calls read.
     */
    public final void initArguments() {
        if (getArguments() != null) {
            final Bundle bundle = getArguments();
            orgCode = bundle.getString("orgCode", "");
            orgName = bundle.getString("orgName", "");
            contactListenerCode = bundle.getInt("ContactListenerCode");
            hierarchyList = bundle.getParcelableArrayList("ContactHierarchy");
            sourceType = bundle.getInt(ArgKeys.KEY_SCENE_TYPE, 0);
            params = bundle.getParcelable(ArgKeys.KEY_PARAMS);
            if (params == null) {
                params = new SelectContactsParams.Builder().build();
            }
        } else {
            params = new SelectContactsParams.Builder().build();
        }
        // Reached with or without arguments. Without them, the code passed is 0 and the params are
        // the defaults.
        viewModel.setSelectContactParam(params, contactListenerCode);
    }

    /**
     * The host's bottom bar is shown on every page except "my_groups_code", and also when canSelectAll holds.
     * The "RAUC9MVR" and "my_groups_code" pages return early, without load-more or keyboard
     * hiding.
     */
    private void initView() {
        // Clicks on the page root also go to onClick. No id branch matches them, so they only
        // reach the click-tracking call.
        binding.getRoot().setOnClickListener(this);
        // Pull-to-refresh stays off. Load-more starts off and is enabled only by a SuccessHasMore
        // state.
        binding.srlView.setEnableRefresh(false);
        binding.srlView.setEnableLoadMore(false);
        if (canSelectAll()) {
            final SelectContactView listener = getPresenterOrNull();
            if (listener != null) {
                listener.setReadOnlyMode(true);
            }
        }
        if (!"my_groups_code".equals(orgCode)) {
            final SelectContactView listener = getPresenterOrNull();
            if (listener != null) {
                listener.setReadOnlyMode(true);
            }
        }
        if ("RAUC9MVR".equals(orgCode)
                || "my_groups_code".equals(orgCode)) {
            return;
        }
        initLoadMoreFooter();
        // Touch-down on the list hides the soft keyboard. The event is still passed to super, so
        // scrolling and item clicks work as usual.
        binding.rvContacts.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftKeyboardHelper.INSTANCE.hideKeyboard(binding.getRoot());
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });
    }

    public final void initLoadMoreFooter() {
        loadMoreFooter = new SelectContactLoadMoreFooterView(binding.getRoot().getContext());
        // The retry control and the refresh layout's load-more gesture both end in loadMore.
        loadMoreFooter.setOnRetryClickListener(this::loadMore);
        binding.srlView.setRefreshFooter(new RefreshFooterWrapper(loadMoreFooter));
        binding.srlView.setOnLoadMoreListener(this::onLoadMoreRefresh);
    }

    public final void onLoadMoreRefresh(RefreshLayout refreshLayout) {
        loadMore();
    }

    private void loadMore() {
        // The footer spinner is shown before the request. Results come back through
        // onLoadMoreLoaded and the load-more state LiveData.
        loadMoreFooter.setLoadingVisible(true);
        viewModel.loadMoreData();
    }

    private LinearLayoutManager createLayoutManager(int orientation) {
        // Both lists use a non-reversed LinearLayoutManagerWrapper with the given orientation.
        return new LinearLayoutManagerWrapper(getActivity(), orientation, false);
    }

    private boolean canSelectAll() {
        // True only when VoIP params are present and a registered host reports that it is
        // searching. It is false when no host is registered.
        if (params.getVoipParams() == null) {
            return false;
        }
        final SelectContactView listener = getPresenterOrNull();
        return listener != null && listener.isSearching();
    }

    public final void onChangeMyGroupsData(PagedResult<BaseSelectContactInfo> pagedResult) {
        // A null result shows the load state with isEmpty true; an empty list shows it with false.
        // Neither case changes the adapter.
        if (pagedResult == null || pagedResult.getList() == null || pagedResult.getList().isEmpty()) {
            showLoadState(pagedResult == null);
            return;
        }
        final String currentType = pagedResult.getGroupType();
        setupGroupsTab(currentType);
        hideLoadState();
        if (binding.rvContacts.getVisibility() != View.VISIBLE) {
            binding.rvContacts.setVisibility(View.VISIBLE);
        }
        // The group adapter is set up once per view. Later group results, including tab switches,
        // only replace its data.
        if (conversationAdapter == null) {
            if (groupsTabBinding != null) {
                groupsTabBinding.tvCreated.setSelected(true);
            }
            final LinearLayoutManager layoutManager = createLayoutManager(RecyclerView.VERTICAL);
            binding.rvContacts.setLayoutManager(layoutManager);
            binding.rvContacts.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                        boolean isTop = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                        bus.LiveDataBus.get().with("contact_kit_update_drag_state").postValue(isTop);
                    }
                }
            });
            conversationAdapter = new TeamContactsAdapter(getActivity());
            final SelectContactView listener = findPresenter();
            if (listener == null) {
                return;
            }
            // Department selection in the group list follows the host's read-only mode at the
            // moment the adapter is created.
            conversationAdapter.setDepartmentSelectEnabled(listener.isReadOnlyMode());
            conversationAdapter.setOnContactClickListener(new SelectContactListener() {
                @Override
                public void onItemSelected(BaseSelectContactInfo info, boolean isSelected) {
                    // Plain selection and group or department events are handed to
                    // SelectContactNotifier together with this listener. Positional selection and
                    // select-all are handled in this fragment.
                    SelectContactNotifier.notifySelected(this, info, isSelected);
                }

                @Override
                public void onSearchResult(String orgCode, String orgName, int groupPosition) {
                    SelectContactNotifier.notifyGroupChanged(this, orgCode, orgName, groupPosition);
                }

                @Override
                public void onItemSelectedAt(BaseSelectContactInfo info, boolean isSelected, int position) {
                    dispatchMemberSelection(info, isSelected);
                }

                @Override
                public void onSelectAll(int groupPosition, boolean isSelected) {
                    if (conversationAdapter != null) {
                        conversationAdapter.notifyItemChanged(groupPosition, isSelected);
                    }
                }

                @Override
                public void onGroupSelected(String orgCode, String orgName, int groupPosition) {
                    SelectContactNotifier.notifyDepartmentChanged(this, orgCode, orgName, groupPosition);
                }
            });
            binding.rvContacts.setAdapter(conversationAdapter);
        }
        conversationAdapter.setData(pagedResult.getList());
    }

    @Override
    public void onPageLoad(String orgName, SearchRequest searchRequest) {
        if (TextUtils.isEmpty(orgName)) {
            viewModel.stopSearching();
            return;
        }
        if (searchRequest.isInDepartment()) {
            viewModel.searchAllChildDepartment(orgCode, searchRequest.getDepartmentCode(), searchRequest.getKeyword(), searchRequest);
        } else {
            if (hierarchyAdapter == null || hierarchyAdapter.getItemCount() == (1)) {
                return;
            }
            List<ContactHierarchyEntity> list = hierarchyAdapter.getData();
            String code = list.get(list.size() - 1).getCode();
            viewModel.searchAllChildDepartment(orgCode, code, orgName, searchRequest);
        }
    }

    @Override
    public void onSearchChanged(String searchKey) {
        // The letter lookup runs over whichever list is currently shown, chosen as in
        // getCurrentData.
        viewModel.getPositionOfLetter(searchKey, getCurrentData());
    }

    @Override
    public void onTabSelected(int currentTabPosition) {
        // The group list wins when both adapters exist. If neither exists, the view model receives
        // null.
        List<BaseSelectContactInfo> data = null;
        if (conversationAdapter != null) {
            data = viewModel.getMyGroupsData();
        } else {
            if (memberAdapter != null) {
                data = memberAdapter.getData();
            }
        }
        viewModel.refreshDataFullState(data, currentTabPosition);
    }

    /**
     * The group list comes from the view model's copy, the member list from the adapter. A new
     * empty list is returned when neither exists.
     */
    public List<BaseSelectContactInfo> getCurrentData() {
        if (conversationAdapter != null) {
            return viewModel.getMyGroupsData();
        } else {
            if (memberAdapter != null) {
                return memberAdapter.getData();
            } else {
                return new ArrayList<>(0);
            }
        }
    }

    @Override
    public void onItemChanged(BaseSelectContactInfo info, int tabPosition) {
        if (info == null) {
            return;
        }
        // Group rows are refreshed in the group adapter; everything else goes to the member
        // adapter. Level -1 refreshes just the row at the item's section index. Any other level is
        // passed to the view model as a deselection.
        if (conversationAdapter != null
                && ContactListItemType.Conversation.equals(info.getContactType())) {
            if (info.getLevel() == -1) {
                conversationAdapter.notifyItemChanged(info.getSectionIndex(), false);
            } else {
                viewModel.dealSelectedConversationOnSearch(info, false);
            }
        } else {
            if (memberAdapter != null) {
                if (info.getLevel() == -1) {
                    memberAdapter.notifyItemChanged(info.getSectionIndex(), false);
                } else {
                    viewModel.dealSelectedDataOnSearch(memberAdapter.getData(), info, false);
                }
            }
        }
    }

    @Override
    public void onItemToggled(BaseSelectContactInfo baseSelectContactInfo, boolean isRemove) {
        if (conversationAdapter != null) {
            viewModel.dealSelectedConversationOnSearch(baseSelectContactInfo, isRemove);
        } else {
            if (memberAdapter != null) {
                viewModel.dealSelectedDataOnSearch(memberAdapter.getData(), baseSelectContactInfo, isRemove);
            }
        }
    }

    public final void onNotifySingleData(BaseSelectContactInfo info) {
        // The group adapter takes the notification when it exists, and the member adapter only
        // when it does not. A null info refreshes the whole list.
        if (notifyAdapterItemChanged(conversationAdapter, info)) {
            return;
        }
        notifyAdapterItemChanged(memberAdapter, info);
    }

    public final boolean notifyAdapterItemChanged(RecyclerView.Adapter<BaseViewHolder<BaseSelectContactInfo>> adapter,
                                             BaseSelectContactInfo info) {
        if (adapter == null) {
            return false;
        }
        if (info == null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemChanged(info.getSectionIndex(), false);
        }
        return true;
    }

    /**
     * The list must not be null, since its status is read without a check. On error or an
     * over-limit result, the department row is refreshed as group position 0, setMaxSelect(12) is
     * sent and a toast is shown. The over-limit toast includes the host's total count.
     */
    public final void onDepartmentMembersResult(ListResult<BaseSelectContactInfo> list) {
        final SelectContactView listener = findPresenter();
        if (listener == null) {
            return;
        }
        if (ContactLoadResult.ERROR.equals(list.getStatus())) {
            BaseSelectContactInfo info = list.getData();
            info.setGroupPosition(0);
            onItemChanged(info, info.getSectionIndex());
            listener.setMaxSelect(12);
            ToastUtils.show(getActivity(), ResourceUtils.getStringRes(R.string.baselib_common_network_unavailable));
        } else if (ContactLoadResult.SUCCESS_OUT_COUNT.equals(list.getStatus())) {
            BaseSelectContactInfo info = list.getData();
            info.setGroupPosition(0);
            onItemChanged(info, info.getSectionIndex());
            listener.setMaxSelect(12);
            ToastUtils.show(getActivity(), ResourceUtils.getFormattedString(R.string.beem_contact_select_out_count, listener.getTotalCount()));
        } else {
            // In single-choice mode a group result only scrolls the host to that item.
            if (params.getSingleChoice() && ContactListItemType.Conversation.equals(list.getData().getContactType())) {
                listener.scrollToItem(list.getData());
                return;
            }
            // Successful selection is applied in a posted task through the static helper below,
            // which takes the host as an argument.
            TaskExecutor.getInstance().post(() -> applySelectedInfo(listener, list));
        }
    }

    public static void applySelectedInfo(SelectContactView listener, ListResult<BaseSelectContactInfo> list) {
        // Enables the returned item in the host, then sends setMaxSelect(12), the same value sent
        // on the error paths.
        listener.setItemEnabled(list.getData(), true);
        listener.setMaxSelect(12);
    }

    public final void onSearchResult(ListResult<List<BaseSelectContactInfo>> result) {
        final SelectContactView listener = getPresenterOrNull();
        // Results that arrive while no host is registered, or null results, are dropped.
        if (listener == null || result == null) {
            return;
        }
        listener.setItemsCallback(result);
    }

    public final void clearMemberAdapter() {
        if (memberAdapter != null) {
            memberAdapter.clearItems();
        }
    }

    public final SelectContactView findPresenter() {
        // Callers check for null because no host may be registered under contactListenerCode.
        return SelectCallbackRegistry.getInstance().getViewListener(contactListenerCode);
    }

    public final SelectContactView getPresenterOrNull() {
        return SelectCallbackRegistry.getInstance().getViewListener(contactListenerCode);
    }

    public final void dispatchMemberSelection(BaseSelectContactInfo info, boolean isSelected) {
        // Selecting a group while the option to select all members of conversations is set
        // highlights it in the host. Otherwise, a read-only host just scrolls to the item, and any
        // other host enables or disables it.
        SelectContactView listener = findPresenter();
        if (listener == null) {
            return;
        }
        if (isSelected && params.getSelectConversationsAllMembers()) {
            listener.highlightItem(info);
        } else if (listener.isReadOnlyMode()) {
            listener.scrollToItem(info);
        } else {
            listener.setItemEnabled(info, isSelected);
        }
    }


    public final void applyMyGroups(Resource resource) {
        // When departments are included, the first org code filters the group data, so
        // params.getOrgCode() must then be a non-empty array. Otherwise null is passed.
        String orgCode = null;
        if (params.getIncludeDepartments()) {
            orgCode = params.getOrgCode()[0];
        }
        viewModel.setMyGroupsData(resource, orgCode);
    }

    public final void selectCreatedGroups() {
        // A tap on the tab that is already selected is ignored, so the same data is not requested
        // twice. The tab state is set before the request.
        if (groupsTabBinding.tvCreated.isSelected()) {
            return;
        }
        groupsTabBinding.tvCreated.setSelected(true);
        groupsTabBinding.tvJoined.setSelected(false);
        viewModel.changeMyGroupsData("createGroups");
    }

    public final void selectJoinedGroups() {
        if (groupsTabBinding.tvJoined.isSelected()) {
            return;
        }
        groupsTabBinding.tvCreated.setSelected(false);
        groupsTabBinding.tvJoined.setSelected(true);
        viewModel.changeMyGroupsData("joinedGroups");
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        // The tab checks need groupsTabBinding, which is null until a group page has inflated the
        // tabs. Every click reaches the tracking call after dispatch.
        if (binding.clsLoadState.getReloadViewId() == id) {
            reloadData();
        } else if (groupsTabBinding != null && groupsTabBinding.tvCreated.getId() == id) {
            selectCreatedGroups();
        } else if (groupsTabBinding != null && groupsTabBinding.tvJoined.getId() == id) {
            selectJoinedGroups();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public final void reloadData() {
        // The reload recomputes single choice from the current select limit.
        boolean singleChoice = true;
        if (params.getSelectLimit() != 1) {
            singleChoice = false;
        }
        viewModel.reloadData(singleChoice);
    }

    /**
     * This lifecycle override and the ones below call super first and then report to the analytics
     * auto-track helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
