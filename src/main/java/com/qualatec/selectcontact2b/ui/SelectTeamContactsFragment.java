/*
 * Fragment for picking contacts for a team, through an organization list, a recent-conversation
 * list, a search panel, a horizontal strip of already-selected members and a child
 * ContactsHierarchyFragment that shows an organization's tree. onCreate reads the arguments into
 * params and initializes the view model with them, so every later view step relies on params being
 * present. observeData either opens one organization's hierarchy directly or loads the
 * organization list and, after it, recent conversations. Selection changes from the adapters, the
 * child fragment and the presenter all go into the model, whose LiveData drives the selected
 * strip, the loading dialog and the final result delivery. forwardMode holds the
 * single/multi-choice state shared by the recent and search adapters.
 */
package com.qualatec.selectcontact2b.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contactpicker.SelectContactListener;
import contactpicker.SelectContactPresenter;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;
import com.qualatec.common.business.consts.ContactExtras;
import com.qualatec.common.business.contacts.From;
import com.qualatec.common.business.contacts.SelectContactsResult;
import com.qualatec.common.business.contacts.model.SelectContactsParams;
import com.qualatec.common.business.contacts.model.SelectSate;
import com.qualatec.common.business.db.dbentity.DepartmentWithCountEntity;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.contacts.R;
import com.qualatec.contacts.databinding.FragmentSelectContactsInTeamBinding;
import com.qualatec.contacts.databinding.LayoutSelectContactsSearchBinding;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.widget.SpaceItemDecoration;
import com.qualatec.selectcontact2b.adapter.AlreadySelectedMembersAdapter;
import com.qualatec.selectcontact2b.adapter.ContactOrgListAdapter;
import com.qualatec.selectcontact2b.adapter.SelectContactsAdapter;
import com.qualatec.selectcontact2b.model.ExternalContactInfo;
import com.qualatec.selectcontact2b.viewmodel.SelectTeamContactsModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import util.AppInfoHelper;
import util.DisplayUtils;
import util.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements SelectContactListener so the hierarchy child (given this via attachCallback) can ask
 * about selection state and report selection changes back here.
 */
public class SelectTeamContactsFragment extends Fragment implements View.OnClickListener, SelectContactListener {
    public FragmentSelectContactsInTeamBinding binding;
    public SelectTeamContactsModel model;

    /**
     * Set through setPresenter; when non-null, searches and search-selection events go through it
     * instead of directly through the model.
     */
    public SelectContactPresenter callback;
    /**
     * Read from the arguments; most methods dereference it without a null check, so the fragment
     * needs a SelectContactParam argument.
     */
    public SelectContactsParams params;

    /**
     * The adapters are created lazily on their first data and reused afterwards.
     */
    public ContactOrgListAdapter orgAdapter;
    public SelectContactsAdapter recentAdapter;
    public SelectContactsAdapter searchAdapter;
    public AlreadySelectedMembersAdapter selectedMembersAdapter;
    /**
     * Set when a search result is toggled in multi-choice mode; cleared, with onSearchClosed sent
     * to the presenter, once the search panel is hidden.
     */
    public boolean searchPending;
    public boolean includePrivateContacts;

    /**
     * Only element 0 of orgCodes and orgNames is ever read; orgNames may be created or overwritten
     * in observeData.
     */
    public String[] orgCodes;
    public String[] orgNames;
    // -1: not forwarding, 0: single choice, 1: multiple choice
    public int forwardMode = -1;

    /**
     * Both bindings stay null until their ViewStub is inflated, which assigns them through the
     * inflate listeners.
     */
    public ViewDataBinding emptyViewBinding;
    public LayoutSelectContactsSearchBinding searchBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // readArguments must run before initSetting, because params is null until it does;
        // ViewModelProvider(this) scopes the model to this fragment.
        super.onCreate(savedInstanceState);
        readArguments();
        model = new ViewModelProvider(this).get(SelectTeamContactsModel.class);
        model.initSetting(params);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentSelectContactsInTeamBinding.inflate(inflater, container, false);
        binding.setModel(model);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Dismisses the host's loading dialog so it cannot outlive the fragment.
        super.onDestroy();
        hideLoading();
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews sets forwardMode for Forward, and bindClickListeners only
        // registers the options listener when forwardMode is not -1.
        initViews();
        observeData();
        bindClickListeners();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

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

    @Override
    public void setPresenter(SelectContactPresenter presenter) {
        this.callback = presenter;
    }

    @Override
    public void finish() {
        if (this.getActivity() != null) {
            this.getActivity().finish();
        }
    }

    @Override
    public boolean isExtContactSelected(CDHDataEntity<ExternalContactInfoEntity> entity) {
        // Every selection query answers false until selectedMembersAdapter exists, which
        // showSelectedMembers creates only on its first non-empty list.
        if (selectedMembersAdapter != null && model != null) {
            return model.isExtContactSelected(entity);
        }

        return false;
    }

    @Override
    public boolean isPriContactSelected(CDHDataEntity<ContactBookUserInfo> entity) {
        if (selectedMembersAdapter != null && model != null) {
            return model.isPriContactSelected(entity);
        }

        return false;
    }

    @Override
    public boolean isDepartmentSelected(CDHDataEntity<DepartmentWithCountEntity> entity) {
        if (selectedMembersAdapter != null && model != null) {
            return model.isDepartmentSelected(entity);
        }

        return false;
    }

    @Override
    public boolean isDepartmentMemberSelected(CDHDataEntity<DepartmentMemberListInfoEntity> entity) {
        if (selectedMembersAdapter != null && model != null) {
            return model.isDepartmentMemberSelected(entity);
        }

        return false;
    }

    @Override
    public boolean isExtItemSelected(CDHDataEntity<ExternalContactInfo> entity) {
        if (selectedMembersAdapter != null && model != null) {
            return model.isExtItemSelected(entity);
        }

        return false;
    }

    @Override
    public SelectSate contactSelectSate(String id, String uID, String orgCode) {
        // With no global contact filter, every contact is selectable; otherwise the filter decides
        // per id, uID and orgCode.
        if (SelectContactsResult.getInstance().getContactFilter() == null) {
            return SelectSate.CanSelect;
        } else {
            return SelectContactsResult.getInstance().getContactFilter().contactSelectSate(id, uID, orgCode);
        }
    }

    @Override
    public void onSearchResults(ArrayList<CDHDataEntity<?>> dataEntities) {
        showSearchResults(dataEntities);
    }

    @Override
    public void removeFragment(Fragment fragment) {
        // commitNow removes the child synchronously, so the lookup by tag in isSearchSingleChoice
        // no longer finds it once this returns.
        getChildFragmentManager().beginTransaction().remove(fragment).commitNow();
        // In forward mode, leaving the hierarchy resets the chosen conversation and swaps the
        // create-group button back to the mode toggle.
        if (From.Forward.equals(params.getFrom())) {
            model.resetSelectedConversation();
            binding.tvCreateGroup.setVisibility(View.GONE);
            binding.tvOptions.setVisibility(View.VISIBLE);
        }

        // Re-hides the search bar that openHierarchy revealed when params asks to hide it at the
        // first level.
        if (params.hidFirstSearchView()) {
            binding.searchBar.setVisibility(View.GONE);
            binding.line1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSingleChoiceSelected(CDHDataEntity<?> dataEntity) {
        // resetSearchFocus hides the keyboard only when the search panel is not showing.
        model.dealSingleChoice(dataEntity);
        resetSearchFocus();
    }

    @Override
    public void onMemberSelectChanged(CDHDataEntity<?> dataEntity, boolean checked) {
        // A null entity changes no selection, but focus is still reset.
        if (dataEntity != null) {
            model.dealSelectedMemberData(dataEntity, checked, true);
        }
        resetSearchFocus();
    }

    private void bindSearchView(ViewStub stub, View inflated) {
        searchBinding = DataBindingUtil.bind(inflated);
    }

    private void bindEmptyView(ViewStub stub, View inflated) {
        emptyViewBinding = DataBindingUtil.bind(inflated);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Back finishes and removes the whole task; the options button flips between single and
        // multiple forward choice.
        int id = v.getId();
        if (id == R.id.iv_back) {
            if (this.getActivity() != null) {
                this.getActivity().finishAndRemoveTask();
            }
        } else if (id == R.id.tv_options) {
            toggleForwardMode();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void readArguments() {
        // Without arguments, params stays null and later calls that read it will fail.
        if (this.getArguments() != null) {
            params = this.getArguments().getParcelable(ContactExtras.SelectContactParam);

            if (params != null) {
                includePrivateContacts = params.isIncludePrivateContacts();
                orgCodes = params.getOrgCode();
                orgNames = params.getOrgName();
            }
        }
    }

    public final void initViews() {
        binding.setTitle(ResourceUtils.getString(R.string.rc_select));
        // The reminder shows only for AddExternal; the selection bar is hidden in single-choice
        // mode, where nothing accumulates.
        binding.tvReminder.setVisibility(From.AddExternal.equals(params.getFrom()) ? View.VISIBLE : View.GONE);
        binding.clSelectBar.setVisibility(params.isSingleChoice() ? View.GONE : View.VISIBLE);

        if (params.hidFirstSearchView()) {
            binding.searchBar.setVisibility(View.GONE);
            binding.line1.setVisibility(View.GONE);
        }

        // Forward starts in single choice (0), and the button then offers the switch to multiple
        // choice.
        if (From.Forward.equals(params.getFrom())) {
            forwardMode = 0;
            updateForwardButtonText();
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    public final void observeData() {
        UmbrellaLog.d(1, LogTag.IM_S, "ver|methodName|from",
                AppInfoHelper.getVersion(),
                "observeLiveData",
                params.getFrom());

        // When not forwarding and exactly one non-empty org code was passed, that organization's
        // hierarchy opens at once; otherwise the organization list is loaded. For example,
        // orgCodes {"A"} opens A, while {"A","B"} or null shows the list.
        if (!From.Forward.equals(params.getFrom()) && (orgCodes != null && orgCodes.length == 1 && !TextUtils.isEmpty(orgCodes[0]))) {
            // For Consts.DefaultOrgCode the shown name is forced to the contact_private string,
            // creating orgNames when it is null or empty.
            if (Consts.DefaultOrgCode.equals(orgCodes[0])) {
                if (orgNames == null || orgNames.length == 0) {
                    orgNames = new String[]{ResourceUtils.getString(R.string.contact_private)};
                } else {
                    orgNames[0] = ResourceUtils.getString(R.string.contact_private);
                }
            }

            if (orgNames != null && orgNames.length != 0 && !TextUtils.isEmpty(orgNames[0])) {
                // Adds a root hierarchy entry titled with the contacts string before opening, so
                // the list that openHierarchy copies into the child's arguments includes it.
                model.addHierarchyData("orgCode",
                        ResourceUtils.getString(R.string.contacts),
                        true);
                openHierarchy(orgCodes[0], orgNames[0]);
            } else {
                // The name is unknown, so it is fetched first; each emission stores it, adds the
                // root entry again and reopens the hierarchy with the new name.
                model.getOrgName(orgCodes[0]).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        if (orgNames != null && orgNames.length != 0) {
                            orgNames[0] = s;
                        } else {
                            orgNames = new String[]{s};
                        }

                        model.addHierarchyData("orgCode",
                                ResourceUtils.getString(R.string.contacts),
                                true);
                        openHierarchy(orgCodes[0], orgNames[0]);
                    }
                });
            }
        } else {
            // handleOrgList renders each emission and starts the recent-conversation load when the
            // data is usable.
            model.getOrgList(includePrivateContacts, true).observe(this, orgInfoEntities -> handleOrgList(orgInfoEntities));
        }

        // These three observers run in every branch and feed the selected strip, the result
        // delivery and the loading dialog.
        model.getSelectedMembersListLiveData().observe(this, cdhDataEntities -> showSelectedMembers(cdhDataEntities));
        model.getCallbackSelectedMemListLiveData().observe(this, cdhDataEntities -> onCallbackSelected(cdhDataEntities));
        model.getLoadingLiveData().observe(this, loading -> onLoadingChanged(loading));
    }

    /**
     * The list is shown for any status; recent conversations load on SUCCESS, or on LOADING when
     * non-empty data already exists. LOADING with 3 cached orgs loads them; LOADING with an empty
     * list waits.
     */
    private void handleOrgList(Resource<List<OrgInfoEntity>> resource) {
        showOrgList(resource.data);
        if (resource.status == Status.SUCCESS) {
            loadRecentConversations();
        } else if (resource.status == Status.LOADING && resource.data != null && resource.data.size() > 0) {
            loadRecentConversations();
        }
    }

    private void onLoadingChanged(Boolean loading) {
        // Unboxes the Boolean, so the LiveData must not emit null.
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public final void loadRecentConversations() {
        // Only Forward and InviteJoinTeam show recent conversations; channel ids are used when
        // given, otherwise the org codes.
        if (From.Forward.equals(params.getFrom()) || From.InviteJoinTeam.equals(params.getFrom())) {
            String[] ids = params.getConversationChannelIds() != null ? params.getConversationChannelIds() : params.getOrgCode();
            model.getRecentConversations(params.getConversationTypes(), ids)
                    .observe(getViewLifecycleOwner(), dataEntities -> showRecentConversations(dataEntities));
        }
    }

    public final void showLoading() {
        // The cast requires the host activity to be a SelectTeamContactsActivity; the same holds
        // for hideLoading and resetSearchFocus.
        if (getActivity() != null) {
            ((SelectTeamContactsActivity) getActivity()).showLoadingDialog("");
        }
    }

    public final void hideLoading() {
        if (getActivity() != null) {
            ((SelectTeamContactsActivity) getActivity()).dismissLoadingDialog();
        }
    }

    private void onCallbackSelected(ArrayList<CDHDataEntity<?>> selectedList) {
        // Logs -1 as the size when the list is null.
        UmbrellaLog.d(1, LogTag.IM_S, "ver|methodName|size",
                AppInfoHelper.getVersion(),
                "CallbackSelected",
                selectedList == null ? -1 : selectedList.size());
        // If the global result handler accepts the list, it is returned with result code 100 under
        // "ContactsResultData" and the task ends; if it declines an empty list, the task ends with
        // no result set.
        if (SelectContactsResult.getInstance().onSelectedUserCallback((SelectTeamContactsActivity) getActivity(), selectedList)) {
            if (getActivity() != null) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("ContactsResultData", selectedList);
                getActivity().setResult(100, intent);
                getActivity().finishAndRemoveTask();
            }
        } else if (selectedList.size() == 0 && getActivity() != null) {
            getActivity().finishAndRemoveTask();
        }
    }

    public final void toggleForwardMode() {
        // Does nothing outside forward mode, where forwardMode stays -1.
        if (forwardMode == -1) {
            return;
        }
        // The switch goes 0 to 1 or 1 to 0, then refreshes the label and the recent adapter; going
        // back to single choice also drops any chosen conversation.
        forwardMode = forwardMode == 0 ? 1 : 0;
        updateForwardButtonText();
        refreshRecentAdapter();

        if (isSingleChoiceMode()) {
            model.clearSelectedConversation();
        }

        // The search adapter may not exist yet; when it does, its check boxes follow the
        // search-specific mode.
        if (searchAdapter != null) {
            searchAdapter.setSelectionHidden(isSearchSingleChoice());
        }
    }

    public final void updateForwardButtonText() {
        if (forwardMode == -1) {
            return;
        }
        // The label names the mode the user would switch to: in single choice (0) it shows
        // kit_forward_multi.
        binding.tvOptions.setText(forwardMode == 0 ? R.string.kit_forward_multi : R.string.kit_forward_single);
    }

    public final void refreshRecentAdapter() {
        if (recentAdapter != null) {
            // Check boxes are hidden in single-choice mode, where a tap selects directly.
            recentAdapter.setSelectionHidden(isSingleChoiceMode());
        }
    }

    public final boolean isSingleChoiceMode() {
        return forwardMode == 0;
    }

    public final boolean isSearchSingleChoice() {
        // While forwarding with no hierarchy child attached (found by the tag set in
        // openHierarchy), search follows forwardMode; otherwise it follows the params setting.
        if (From.Forward.equals(params.getFrom()) && getChildFragmentManager().findFragmentByTag(ContactsHierarchyFragment.class.getName()) == null) {
            return forwardMode == 0;
        }

        return params.isSingleChoice();
    }

    public final LinearLayoutManager createLayoutManager(int orientation) {
        return new LinearLayoutManager(getActivity(), orientation, false);
    }

    public final void openHierarchy(String orgCode, String orgName) {
        // Shows the child container, reveals a search bar hidden by params, and hides the mode
        // toggle while the hierarchy is open.
        binding.clContainerFragment.setVisibility(View.VISIBLE);
        if (params.hidFirstSearchView()) {
            binding.searchBar.setVisibility(View.VISIBLE);
            binding.line1.setVisibility(View.VISIBLE);
        }

        if (binding.tvOptions.getVisibility() == View.VISIBLE) {
            binding.tvOptions.setVisibility(View.GONE);
        }

        Bundle args = new Bundle();
        args.putString("orgCode", orgCode);
        args.putString("OrgName", orgName);
        args.putParcelable(ContactExtras.SelectContactParam, params);
        // The child gets a new list holding the model's current hierarchy entries rather than the
        // model's own list object.
        ArrayList<ContactHierarchyEntity> bundles = model.getContactHierarchyList();
        ArrayList<ContactHierarchyEntity> list = new ArrayList<>(bundles.size());
        list.addAll(bundles);
        args.putParcelableArrayList("contact_hierarchy", list);

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ContactsHierarchyFragment hierarchyFragment = new ContactsHierarchyFragment();
        hierarchyFragment.attachCallback(this);
        hierarchyFragment.setArguments(args);
        // Replacing under the class-name tag keeps at most one hierarchy child in the container
        // and lets isSearchSingleChoice find it.
        ft.replace(binding.clContainerFragment.getId(), hierarchyFragment, ContactsHierarchyFragment.class.getName());
        ft.commit();
    }

    public final void bindClickListeners() {
        binding.ivBack.setOnClickListener(this);
        // Relies on initViews having already set forwardMode for Forward.
        if (forwardMode != -1) {
            binding.tvOptions.setOnClickListener(this);
        }
        binding.searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onTextChanged(String text) {
                onSearchTextChanged(text);
            }
        });
    }

    private void onOrgSelected(int position, OrgInfoEntity orgInfoEntity) {
        // Picking an organization while forwarding clears earlier selections and shows the
        // create-group button.
        if (From.Forward.equals(params.getFrom())) {
            model.clearSelectedData();
            binding.tvCreateGroup.setVisibility(View.VISIBLE);
        }
        binding.clContainerFragment.setVisibility(View.VISIBLE);
        openHierarchy(orgInfoEntity.getOrgCode(), orgInfoEntity.getOrgName());
    }

    private void onSelectedMemberClick(CDHDataEntity<?> member, int position) {
        // Tapping a chip in the selected strip deselects it, tells the presenter to remove it, and
        // refreshes the recent list's check marks.
        model.dealSelectedMemberData(member, false, true);
        if (callback != null) {
            callback.removeSelectedMember(member, position);
        }

        if (recentAdapter != null) {
            recentAdapter.notifyDataSetChanged();
        }
    }

    public final void showOrgList(List<OrgInfoEntity> list) {
        // The adapter and layout manager are set up once; later calls only swap the list.
        if (orgAdapter == null) {
            binding.rvDepartment.setLayoutManager(createLayoutManager(RecyclerView.VERTICAL));
            orgAdapter = new ContactOrgListAdapter(getActivity());
            orgAdapter.setItemClickListener((position, orgInfoEntity) -> onOrgSelected(position, orgInfoEntity));
        }
        orgAdapter.setOrgList(list);
        binding.rvDepartment.setAdapter(orgAdapter);
    }

    public final void showRecentConversations(ArrayList<CDHDataEntity<?>> dataEntityList) {
        // The count goes to the binding on every call; the adapter is built once, using the choice
        // mode current at that moment.
        binding.setRecentConversationCount(dataEntityList.size());
        if (recentAdapter == null) {
            binding.tvRecentChat.setVisibility(View.VISIBLE);
            binding.rvRecentConversation.setLayoutManager(createLayoutManager(RecyclerView.VERTICAL));

            recentAdapter = new SelectContactsAdapter(getActivity(), isSingleChoiceMode(), false, false);
            recentAdapter.setOnItemClickListener(new SelectContactsAdapter.OnItemClickListener() {
                @Override
                public void onAudioCall(String targetId, String conversationType, int position) {

                }

                @Override
                public void onVideoCall(String targetId, String conversationType, int position) {

                }

                @Override
                public void onSelectChanged(CDHDataEntity<?> dataEntity, boolean checked, int index) {
                    // In single choice a tap selects at once, without resetting search focus.
                    if (isSingleChoiceMode()) {
                        model.dealSingleChoice(dataEntity);
                        return;
                    } else {
                        model.dealSelectedMemberData(dataEntity, checked, true);
                        resetSearchFocus();
                    }
                }
            });
            binding.rvRecentConversation.setAdapter(recentAdapter);
        }

        // The empty view is inflated on the first empty list and then only shown or hidden.
        if (dataEntityList.size() == 0) {
            inflateEmptyView();
            if (emptyViewBinding != null) {
                emptyViewBinding.getRoot().setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyViewBinding != null) {
                emptyViewBinding.getRoot().setVisibility(View.GONE);
            }
        }

        recentAdapter.setData(dataEntityList);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showSearchResults(ArrayList<CDHDataEntity<?>> dataEntities) {
        Logger.get().d("SelectTeamContacts_Fra", "dataEntities " + dataEntities.size());
        binding.setSearchResultCount(dataEntities.size());
        if (searchAdapter == null) {
            searchBinding.rvSearchList.setLayoutManager(createLayoutManager(RecyclerView.VERTICAL));
            searchAdapter = new SelectContactsAdapter(getActivity(), isSearchSingleChoice(), false, false);
            searchAdapter.setOnItemClickListener(new SelectContactsAdapter.OnItemClickListener() {
                @Override
                public void onAudioCall(String targetId, String conversationType, int position) {

                }

                @Override
                public void onVideoCall(String targetId, String conversationType, int position) {

                }

                @Override
                public void onSelectChanged(CDHDataEntity<?> dataEntity, boolean checked, int index) {
                    if (isSearchSingleChoice()) {
                        model.dealSingleChoice(dataEntity);
                        return;
                    } else {
                        // Marks that a selection happened during search, so closing search
                        // notifies the presenter; the recent list is refreshed to mirror the new
                        // check state.
                        searchPending = true;
                        model.dealSelectedMemberData(dataEntity, checked, true);
                        if (callback != null) {
                            callback.onSearchItemSelected(dataEntity, checked);
                        }
                        if (recentAdapter != null) {
                            recentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            searchBinding.rvSearchList.setAdapter(searchAdapter);
        }

        searchAdapter.setData(dataEntities);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showSelectedMembers(List<CDHDataEntity<?>> dataEntityList) {
        // An empty or null list sets the count to 0 and passes the same list to any existing
        // adapter, leaving the strip unbuilt if it never existed.
        if (dataEntityList == null || dataEntityList.size() == 0) {
            binding.setSelectedCount(0);
            if (selectedMembersAdapter != null) {
                selectedMembersAdapter.setData(dataEntityList);
            }
            return;
        }

        binding.setSelectedCount(dataEntityList.size());
        if (selectedMembersAdapter == null) {
            binding.rvSelectedMembers.setLayoutManager(createLayoutManager(RecyclerView.HORIZONTAL));
            // The strip is horizontal, with 16dp spacing given to SpaceItemDecoration.
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(DisplayUtils.dp2px(16.0F), 0);
            binding.rvSelectedMembers.addItemDecoration(spaceItemDecoration);
            selectedMembersAdapter = new AlreadySelectedMembersAdapter(getActivity(), false);
            selectedMembersAdapter.setOnItemClickListener((dataEntity, position) -> onSelectedMemberClick(dataEntity, position));
            binding.rvSelectedMembers.setAdapter(selectedMembersAdapter);
        }
        selectedMembersAdapter.setData(dataEntityList);
        // Scrolls to the newest chip; with 5 members it scrolls to position 4.
        if (selectedMembersAdapter.getItemCount() > 0) {
            binding.rvSelectedMembers.scrollToPosition(selectedMembersAdapter.getItemCount() - 1);
        }
    }

    public final void onSearchTextChanged(String text) {
        // Forward and InviteJoinTeam search only within recent conversations, so text is ignored
        // until that list has at least one item.
        if (From.Forward.equals(params.getFrom()) || From.InviteJoinTeam.equals(params.getFrom())) {
            if (recentAdapter == null || recentAdapter.getItemCount() < 1) {
                return;
            }
        }

        // The first call only inflates the panel and starts the search; later calls show it for
        // non-empty text and make it INVISIBLE for empty text.
        if (searchBinding == null) {
            inflateSearchView();
        } else {
            searchBinding.rootSearch.setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            // Hiding the panel after a search selection notifies the presenter once and resets the
            // flag.
            if (searchBinding.rootSearch.getVisibility() != View.VISIBLE && callback != null && searchPending) {
                searchPending = false;
                callback.onSearchClosed();
            }
        }

        if (callback != null) {
            callback.searchContacts(text);
        } else {
            if (From.Forward.equals(params.getFrom()) || From.InviteJoinTeam.equals(params.getFrom())) {
                // recentAdapter is non-null here, because the guard above returned for these
                // sources when it was null.
                model.searchRecentConversations(text, recentAdapter.getData());
            } else {
                // Passing this routes the results back through onSearchResults.
                model.searchAllContacts(text, this);
            }
        }
    }

    public final void inflateSearchView() {
        // The listener is set before inflate so searchBinding is assigned during inflation; the
        // checks keep the observer from being added twice.
        if (binding.vsSearch.getViewStub() != null && searchBinding == null) {
            binding.vsSearch.setOnInflateListener((stub, inflated) -> bindSearchView(stub, inflated));
            binding.vsSearch.getViewStub().inflate();

            observeSearchResults();
        }
    }

    public final void inflateEmptyView() {
        // Inflates the stub only once; emptyViewBinding is assigned by the listener.
        if (binding.conversationViewEmpty.getViewStub() != null && !binding.conversationViewEmpty.isInflated()) {
            binding.conversationViewEmpty.setOnInflateListener((viewStub, view) -> bindEmptyView(viewStub, view));
            binding.conversationViewEmpty.getViewStub().inflate();
        }
    }

    public final void resetSearchFocus() {
        // Hides the keyboard and clears the bar's focus only when the search panel is absent or
        // not visible, so it stays open while searching.
        if (searchBinding == null || searchBinding.getRoot().getVisibility() != View.VISIBLE) {
            if (getActivity() != null) {
                ((SelectTeamContactsActivity) getActivity()).hideInputKeyboard();
            }

            binding.searchBar.clearFocus();
        }
    }

    public final void observeSearchResults() {
        // Uses the fragment as lifecycle owner, so results keep arriving to searchAdapter until
        // the fragment is destroyed.
        model.getSearchResultLiveData().observe(this, cdhDataEntities -> showSearchResults(cdhDataEntities));
    }
}
