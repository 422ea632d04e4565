/*
 * Drives a contact picker screen: it reads selection parameters from its arguments, builds a view
 * model, and either lists organisations or, when exactly one non-empty organisation code is given
 * and the source is not Forward, opens that organisation's hierarchy straight away in a child
 * fragment. Hierarchy fragments call back through the listener interface to query and change the
 * selection, which lives in the view model and is shown in a horizontal strip of chosen members.
 * Typing in the search bar inflates a search view on first use and sends the text to an attached
 * presenter or, without one, to the view model's all-contacts search. When the view model emits
 * the final selection, a global result handler decides whether it is returned to the host
 * activity, which then closes.
 */
package com.qualatec.selectcontact2b.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import contactselect.SelectContactPresenter;
import contactselect.SelectContactListener;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.baselib.model.Resource;
import com.qualatec.common.business.consts.ContactExtras;
import com.qualatec.common.business.contacts.DeduplicationRule;
import com.qualatec.common.business.contacts.From;
import com.qualatec.common.business.contacts.SelectContactsResult;
import com.qualatec.common.business.contacts.model.SelectContactsParams;
import com.qualatec.common.business.contacts.model.SelectSate;
import com.qualatec.common.business.db.dbentity.DepartmentWithCountEntity;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.contacts.R;
import com.qualatec.contacts.databinding.FragmentCalendarSelectContactsInTeamBinding;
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
import com.qualatec.selectcontact2b.constant.Constant.ExtraKey;
import com.qualatec.selectcontact2b.model.ExternalContactInfo;
import com.qualatec.selectcontact2b.viewmodel.CalendarSelectContactModel;

import utils.AppInfoHelper;
import util.ResourceUtils;
import app.util5.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarSelectContactsFragment extends Fragment implements SelectContactListener {
    /**
     * Copied from the parameters in readArguments and passed to getOrgList when the organisation
     * list is loaded.
     */
    public boolean includePrivateContacts = false;
    public LayoutSelectContactsSearchBinding searchBinding;
    public FragmentCalendarSelectContactsInTeamBinding binding;
    public CalendarSelectContactModel contactModel;
    public SelectContactsParams selectParams;
    /**
     * Organisation codes and names from the parameters; a single non-empty code skips the
     * organisation list, and orgNames[0] may be overwritten with the private label or a name
     * loaded by code.
     */
    public String[] orgCodes;
    public String[] orgNames;
    public String[] excludeOrgCodes;
    /**
     * Defaults to OrgIdAndUserId and is replaced by the parameters' rule when parameters are
     * present.
     */
    public DeduplicationRule deduplicationRule = DeduplicationRule.OrgIdAndUserId;
    /**
     * Adapters are created on first use and reused afterwards; selectedMembersAdapter being
     * non-null also gates the selection checks below.
     */
    public ContactOrgListAdapter orgListAdapter;
    public AlreadySelectedMembersAdapter selectedMembersAdapter;
    public SelectContactsAdapter searchAdapter;
    /**
     * Set through setPresenter; when null, search text goes to the view model's all-contacts
     * search instead.
     */
    public SelectContactPresenter listener;
    /**
     * Set when an item is toggled from search results; once the search view is hidden again it
     * triggers a single clearSearch on the presenter and is reset.
     */
    public boolean selectionDirty;
    /**
     * True while the last search went to the all-contacts path rather than the presenter; with no
     * hierarchy fragment present it makes results show organisation tags.
     */
    public boolean searchAllPending;

    @Override
    public boolean isPriContactSelected(CDHDataEntity<ContactBookUserInfo> dataEntity) {
        // Answers false until the selected-members strip has an adapter, that is until a non-empty
        // selection has been shown once; after that the view model decides.
        if(selectedMembersAdapter != null && contactModel != null){
            return contactModel.isPriContactSelected(dataEntity);
        }
        return false;
    }

    @Override
    public boolean isExtContactSelected(CDHDataEntity<ExternalContactInfoEntity> dataEntity) {
        if(selectedMembersAdapter != null && contactModel != null){
            return contactModel.isExtContactSelected(dataEntity);
        }
        return false;
    }

    @Override
    public boolean isDepartmentMemberSelected(CDHDataEntity<DepartmentMemberListInfoEntity> dataEntity) {
        if(selectedMembersAdapter != null && contactModel != null){
            return contactModel.isDepartmentMemberSelected(dataEntity);
        }
        return false;
    }

    @Override
    public boolean isDepartmentSelected(CDHDataEntity<DepartmentWithCountEntity> dataEntity) {
        if(selectedMembersAdapter != null && contactModel != null){
            return contactModel.isDepartmentSelected(dataEntity);
        }
        return false;
    }

    @Override
    public boolean isExtItemSelected(CDHDataEntity<ExternalContactInfo> dataEntity) {
        if(selectedMembersAdapter != null && contactModel != null){
            return contactModel.isExtItemSelected(dataEntity);
        }
        return false;
    }

    @Override
    public void removeChildFragment(Fragment fragment) {
        // commitNow removes the child synchronously, so the fragment is gone before this returns
        // and a following tag lookup no longer finds it.
        getChildFragmentManager().beginTransaction().remove(fragment).commitNow();
    }
    @Override
    public void finish() {
        // If the fragment is no longer attached to an activity, nothing happens.
        if(getActivity() != null){
            getActivity().finish();
        }
    }

    @Override
    public int getSelectType() {
        return SelectContactListener.super.getSelectType();
    }

    @Override
    public void setPresenter(SelectContactPresenter selectContactPresenter) {
        this.listener = selectContactPresenter;
    }

    @Override
    public void onSelectItem(CDHDataEntity dataEntity, boolean isSelected) {
        SelectContactListener.super.onSelectItem(dataEntity, isSelected);
    }

    @Override
    public void onSingleChoice(CDHDataEntity<?> dataEntity) {
        // The view model applies the single choice; the keyboard is then hidden unless the search
        // view is on screen.
        contactModel.dealSingleChoice(dataEntity);
        hideSearchKeyboard();
    }

    @Override
    public void onSearchResults(ArrayList<CDHDataEntity<?>> data) {
        showSearchResults(data);
    }

    @Override
    public void onSelectChanged(CDHDataEntity<?> dataEntity, boolean isChecked) {
        // A null entity skips the selection change but still hides the keyboard.
        if(dataEntity != null){
            contactModel.dealSelectedMemberData(dataEntity, isChecked, true);
        }
        hideSearchKeyboard();
    }

    @Override
    public SelectSate getSelectState(String orgId, String departmentId, String userId) {
        // Without a global contact filter every contact can be selected; otherwise the filter
        // decides from the organisation, department and user ids.
        if(SelectContactsResult.getInstance().getContactFilter() == null){
            return SelectSate.CanSelect;
        }else{
            return SelectContactsResult.getInstance().getContactFilter().contactSelectSate(orgId, departmentId, userId);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parameters must be read first because initSetting receives selectParams; with no
        // arguments it receives null.
        readArguments();
        contactModel = new ViewModelProvider(this).get(CalendarSelectContactModel.class);
        contactModel.initSetting(selectParams);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentCalendarSelectContactsInTeamBinding.inflate(inflater, container, false);
        // The binding gets the view model so layout expressions can read its state.
        binding.setModel(contactModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModel();
        bindSearchBar();
    }

    /**
     * Uses the fragment itself as lifecycle owner, so these observers stay registered until the
     * fragment is destroyed rather than until its view is.
     */
    @SuppressLint("FragmentLiveDataObserve")
    public final void observeViewModel() {
        UmbrellaLog.d(1, LogTag.IM_S, "ver|methodName|from", AppInfoHelper.getAppVersion(), "initViewModel", selectParams.getFrom());
        // Shows the organisation list when the source is Forward or there is not exactly one
        // non-empty code; e.g. codes {"A","B"} list organisations, while {"A"} opens A's hierarchy
        // directly.
        if(From.Forward.equals(selectParams.getFrom()) || orgCodes == null || orgCodes.length != 1 || TextUtils.isEmpty(orgCodes[0])){
            contactModel.getOrgList(includePrivateContacts, true).observe(this, this::onOrgListLoaded);
        }else{
            // For the default organisation code the passed name is replaced with the
            // private-contacts label, creating the names array if it is missing or empty.
            if(Consts.DefaultOrgCode.equals(orgCodes[0])){
                if(orgNames == null || orgNames.length == 0){
                    orgNames = new String[]{ResourceUtils.getString(R.string.contact_private)};
                }else {
                    orgNames[0] = ResourceUtils.getString(R.string.contact_private);
                }
            }
            // With no usable name, the name is loaded by code and the hierarchy opens only when it
            // arrives; both branches add the root hierarchy entry before opening.
            if(orgNames == null || orgNames.length == 0 || TextUtils.isEmpty(orgNames[0])){
                contactModel.getOrgName(orgCodes[0]).observe(this, new Observer<String>() {
                    @Override
                    public void onChanged(String orgName) {
                        if(orgNames == null || orgNames.length == 0){
                            orgNames = new String[]{orgName};
                        } else {
                            orgNames[0] = orgName;
                        }
                        contactModel.addHierarchyData("orgCode", ResourceUtils.getString(R.string.contacts), true);
                        openContactsHierarchy(orgCodes[0], orgNames[0]);
                    }
                });
            }else{
                contactModel.addHierarchyData("orgCode", ResourceUtils.getString(R.string.contacts), true);
                openContactsHierarchy(orgCodes[0], orgNames[0]);
            }
        }
        // Registered on both branches, so selection, back, result and loading events are handled
        // whether or not the organisation list is shown.
        contactModel.getSelectedMembersListLiveData().observe(this, this::showSelectedMembers);
        contactModel.getClickLiveData().observe(this, this::onBackClick);
        contactModel.getCallbackSelectedMemListLiveData().observe(this, this::onSelectionCallback);
        contactModel.getLoadingLiveData().observe(this, this::onLoadingStateChanged);
    }


    public final void observeSearchResults() {
        // Called from inflateSearchView right after the search stub is first inflated.
        contactModel.getSearchResultLiveData().observe(this, this::showSearchResults);
    }

    public final void readArguments() {
        if(getArguments() != null){
            // If arguments or parameters are absent, every field keeps its default value.
            selectParams = getArguments().getParcelable(ContactExtras.SelectContactParam);
            if(selectParams != null){
                includePrivateContacts = selectParams.isIncludePrivateContacts();
                deduplicationRule = selectParams.getDeduplicationRule();
                excludeOrgCodes = selectParams.getExcludeOrgCode();
                orgCodes = selectParams.getOrgCode();
                orgNames = selectParams.getOrgName();
            }
        }
    }

    public final void bindSearchBar() {
        binding.searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onTextChanged(String searchText) {
                applySearchText(searchText);
            }
        });
    }

    public final void applySearchText(String searchText) {
        // The first text change only inflates the search view; its visibility is managed on later
        // changes.
        if (searchBinding == null) {
            inflateSearchView();
        } else {
            // Empty text hides the search view (INVISIBLE keeps its space); leaving search after a
            // result was toggled clears the presenter's search once.
            searchBinding.rootSearch.setVisibility(searchText.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            if (searchBinding.rootSearch.getVisibility() != View.VISIBLE && listener != null && selectionDirty) {
                selectionDirty = false;
                listener.clearSearch();
            }
        }
        // With a presenter the search is delegated and search-all mode is switched off; without
        // one the progress bar shows and the view model searches all contacts, with this fragment
        // passed as the listener.
        if (listener != null) {
            searchAllPending = false;
            listener.setSearchText(searchText);
        } else {
            // No presenter attached: search across all contacts here.
            searchAllPending = true;
            searchBinding.progressBar.setVisibility(View.VISIBLE);
            contactModel.searchAllContacts(searchText, this);
        }
    }

    public final void inflateSearchView() {
        // The stub inflates only once: getViewStub returns null afterwards, so repeat calls do
        // nothing.
        if (binding.vsSearch.getViewStub() != null && searchBinding == null) {
            // The inflate listener is set before inflating so searchBinding is bound from the
            // inflated view during the inflate call.
            binding.vsSearch.setOnInflateListener((stub, inflated) -> searchBinding = DataBindingUtil.bind(inflated));
            binding.vsSearch.getViewStub().inflate();
            observeSearchResults();
        }
    }

    public final void showLoading() {
    }

    public final void hideLoading() {
    }

    public final void showDepartments(List<OrgInfoEntity> orgInfoEntities) {
        binding.rvDepartment.setLayoutManager(createLinearLayoutManager(RecyclerView.VERTICAL));
        // The adapter and its click listener are made once; later calls only replace the
        // organisation list.
        if (orgListAdapter == null) {
            orgListAdapter = new ContactOrgListAdapter(getActivity());
            orgListAdapter.setItemClickListener(this::onOrgItemClick);
        }
        orgListAdapter.setOrgList(orgInfoEntities);
        binding.rvDepartment.setAdapter(orgListAdapter);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void showSearchResults(ArrayList<CDHDataEntity<?>> data) {
        // Requires the search view to be inflated, since its progress bar and list are used
        // directly.
        searchBinding.progressBar.setVisibility(View.GONE);
        binding.setSearchResultCount(data.size());
        // Built on the first results with the single-choice flag from the parameters; toggling an
        // item here marks selectionDirty so the presenter's search is cleared when search closes.
        if (searchAdapter == null) {
            searchBinding.rvSearchList.setLayoutManager(createLinearLayoutManager(RecyclerView.VERTICAL));
            searchAdapter = new SelectContactsAdapter(getActivity(), selectParams.isSingleChoice(), false, false);
            searchAdapter.setOnItemClickListener(new SelectContactsAdapter.OnItemClickListener() {
                @Override
                public void onSelectChanged(CDHDataEntity<?> data, boolean isAdd, int type) {
                    contactModel.dealSelectedMemberData(data, isAdd, true);
                    selectionDirty = true;
                }

                @Override
                public void onAudioCall(String orgCode, String userId, int sex) {
                    // Intentionally empty.
                }

                @Override
                public void onVideoCall(String orgCode, String userId, int sex) {
                    // Intentionally empty.
                }
            });
            searchBinding.rvSearchList.setAdapter(searchAdapter);
        }
        // Organisation tags appear only for all-contacts searches with no hierarchy fragment open.
        searchAdapter.setShowOrgTags(isSearchAllMode());
        searchAdapter.setData(data);
    }

    public final void hideSearchKeyboard() {
        // The keyboard is hidden and the bar unfocused only when the search view is absent or not
        // visible; the host must be a SelectTeamContactsActivity for the cast to succeed.
        if(searchBinding == null || searchBinding.getRoot().getVisibility() != View.VISIBLE){
            if(getActivity() != null){
                ((SelectTeamContactsActivity)getActivity()).hideInputKeyboard();
            }
            binding.searchBar.clearFocus();
        }
    }

    public final void showSelectedMembers(List<CDHDataEntity<?>> data) {
        // A null or empty list only resets the count; the strip's adapter keeps its last data.
        if (data == null || data.size() == 0) {
            binding.setSelectedCount(0);
        } else {
            binding.setSelectedCount(data.size());
            // The horizontal strip is set up once, with 16dp spacing between items, when the first
            // non-empty selection arrives.
            if (selectedMembersAdapter == null) {
                binding.rvSelectedMembers.setLayoutManager(createLinearLayoutManager(RecyclerView.HORIZONTAL));
                SpaceItemDecoration itemDecoration = new SpaceItemDecoration(DensityUtils.dp2px(16.0F), 0);
                binding.rvSelectedMembers.addItemDecoration(itemDecoration);
                selectedMembersAdapter = new AlreadySelectedMembersAdapter(getActivity(), false);
                selectedMembersAdapter.setOnItemClickListener(this::onSelectedMemberClick);
                binding.rvSelectedMembers.setAdapter(selectedMembersAdapter);
            }
            selectedMembersAdapter.setData(data);
            // Scrolls to the last item so the newest selection is visible; e.g. with 5 members it
            // scrolls to position 4.
            if (selectedMembersAdapter.getItemCount() > 0) {
                binding.rvSelectedMembers.scrollToPosition(selectedMembersAdapter.getItemCount() - 1);
            }
        }
    }

    public final LinearLayoutManager createLinearLayoutManager(int orientation) {
        return new LinearLayoutManager(getActivity(), orientation, false);
    }

    // True when searching all contacts with no hierarchy fragment shown.
    public final boolean isSearchAllMode() {
        // Looks up the hierarchy fragment by the class-name tag used in openContactsHierarchy;
        // e.g. no hierarchy open and the last search sent to the view model gives true.
        FragmentManager fragmentManager = getChildFragmentManager();
        return fragmentManager.findFragmentByTag(ContactsHierarchyFragment.class.getName()) == null && searchAllPending;
    }

    private void onSelectedMemberClick(CDHDataEntity dataEntity, int position) {
        // Tapping a member in the strip deselects it in the view model, then tells the presenter,
        // if any, which position was removed.
        contactModel.dealSelectedMemberData(dataEntity, false, true);
        if(listener != null){
            listener.onSelectedMemberRemoved(dataEntity, position);
        }
    }

    private void onOrgItemClick(int position, OrgInfoEntity orgInfo) {
        // The container is made visible before the hierarchy fragment is placed in it.
        binding.clContainerFragment.setVisibility(View.VISIBLE);
        openContactsHierarchy(orgInfo.getOrgCode(), orgInfo.getOrgName());
    }

    public final void openContactsHierarchy(String orgCode, String orgName) {
        Bundle bundle = new Bundle();
        bundle.putString(ExtraKey.OrgCode, orgCode);
        bundle.putString(ExtraKey.OrgName, orgName);
        bundle.putParcelable(ContactExtras.SelectContactParam, selectParams);

        // The hierarchy list is copied into a new ArrayList, so the arguments hold their own list
        // rather than the view model's.
        ArrayList<ContactHierarchyEntity> hierarchyList = contactModel.getContactHierarchyList();
        ArrayList<ContactHierarchyEntity> arrayList = new ArrayList<>(hierarchyList.size());
        arrayList.addAll(hierarchyList);
        bundle.putParcelableArrayList(ExtraKey.ContactHierarchy, arrayList);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        ContactsHierarchyFragment contactsHierarchyFragment = new ContactsHierarchyFragment();
        // The new fragment calls back into this one; replace with the class-name tag leaves one
        // hierarchy fragment in the container, and commit runs later, so a tag lookup may miss it
        // until the transaction executes.
        contactsHierarchyFragment.attachCallback(this);
        contactsHierarchyFragment.setArguments(bundle);
        transaction.replace(binding.clContainerFragment.getId(), contactsHierarchyFragment, ContactsHierarchyFragment.class.getName());
        transaction.commit();
    }

    private void onBackClick(View clickView) {
        if(getActivity() != null){
            // Back closes the activity and removes its task.
            getActivity().finishAndRemoveTask();
        }
    }

    private void onLoadingStateChanged(Boolean loading) {
        if(loading){
            showLoading();
        }else{
            hideLoading();
        }
    }

    private void onSelectionCallback(ArrayList<CDHDataEntity<?>> dataEntities) {
        UmbrellaLog.d(1, LogTag.IM_S, "ver|methodName|size", AppInfoHelper.getAppVersion(), "CallbackSelected", dataEntities == null ? -1 : dataEntities.size());
        // The global result handler sees the selection first; if it reports it handled, the list
        // is returned with result code 100 under ContactsResultData and the task closes.
        boolean dealed =
                SelectContactsResult.getInstance().onSelectedUserCallback((SelectTeamContactsActivity) getActivity(), dataEntities);
        if(dealed){
            if(getActivity() != null){
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("ContactsResultData", dataEntities);
                getActivity().setResult(100,intent);
                getActivity().finishAndRemoveTask();
            }
        }else if(dataEntities.size() == 0){
            if(getActivity() != null){
                getActivity().finishAndRemoveTask();
            }
        }
    }

    private void onOrgListLoaded(Resource<List<OrgInfoEntity>> listResource) {
        // Passes only the resource's data to the organisation list.
        showDepartments(listResource.data);
    }
}
