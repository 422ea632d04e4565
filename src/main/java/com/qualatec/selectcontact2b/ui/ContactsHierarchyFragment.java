/*
 * Hosts one level of an organisation contact tree inside a contact picker and relays the user's
 * choices to a SelectContactListener. onCreate reads the arguments into the view model, and
 * onViewCreated registers LiveData observers before it starts the first load, so every emission
 * reaches the observers. The view model then pushes contact rows and the breadcrumb path back
 * through onContactListChanged and onHierarchyListChanged. Clicks on rows and breadcrumbs either
 * call the listener or ask the view model for another department. The listener drives this
 * fragment back through the SelectContactPresenter methods, which are wired up in attachCallback
 * and cleared in onDestroy.
 */
package com.qualatec.selectcontact2b.ui;

import android.annotation.SuppressLint;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import selectcontact.SelectContactPresenter;
import selectcontact.SelectContactListener;

import com.qualatec.common.business.consts.ContactExtras;
import com.qualatec.common.business.contacts.From;
import com.qualatec.common.business.contacts.model.SelectContactsParams;
import com.qualatec.common.business.db.dbentity.DepartmentWithCountEntity;
import com.qualatec.common.business.db.model.DepartmentMemberListInfoEntity;
import com.qualatec.contacts.databinding.FragmentSelectContactsInHierarchyBinding;
import com.qualatec.contacts2b.adapter.OrgContactHierarchyAdapter;
import com.qualatec.contacts2b.model.CDHDataEntity;
import com.qualatec.contact.core.model.ContactHierarchyEntity;
import com.qualatec.im.db.action.query.ExternalContactInfoEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.selectcontact2b.adapter.SelectContactsAdapter;
import com.qualatec.selectcontact2b.viewmodel.ContactsHierarchyModel;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ContactsHierarchyFragment extends Fragment implements SelectContactPresenter {

    /**
     * Read from the "orgCode" and "OrgName" arguments, with an empty string when absent.
     */
    public String orgCode;
    public String orgName;
    public SelectContactListener callback;
    public FragmentSelectContactsInHierarchyBinding binding;
    public SelectContactsParams params;
    public ContactsHierarchyModel viewModel;
    public OrgContactHierarchyAdapter hierarchyAdapter;
    public SelectContactsAdapter contactsAdapter;
    /**
     * Breadcrumb path from the root to the current department; the last entry is the department
     * being shown.
     */
    public ArrayList<ContactHierarchyEntity> hierarchyList;
    public ViewDataBinding emptyViewBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before readArguments, because readArguments pushes params and the member
        // full state into this view model.
        viewModel = new ViewModelProvider(this).get(ContactsHierarchyModel.class);
        readArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSelectContactsInHierarchyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this fragment as presenter, so the listener stops calling into a destroyed
        // fragment.
        if (callback != null) callback.setPresenter(null);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener must already be set through attachCallback, otherwise the view model
        // receives null here.
        viewModel.setSelectContactListener(callback);
        observeLiveData();

        // Seeds the breadcrumb path from the arguments before the first load, so the loaded
        // department is shown under it.
        viewModel.setContactHierarchyList(hierarchyList);
        if (params.isIncludeExternal()) {
            viewModel.getExternalContact(orgCode, orgName);
        } else {
            viewModel.getDepartmentData(orgCode, orgName);
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    public final LinearLayoutManager createLayoutManager(int orientation) {
        return new LinearLayoutManager(getActivity(), orientation, false);
    }

    public final boolean isSingleChoice() {
        return params.isSingleChoice();
    }

    public final boolean isVoipSingleChoice() {
        return From.VOIP.equals(params.getFrom()) && params.isSingleChoice();
    }

    private void bindEmptyView(ViewStub stub, View inflated) {
        emptyViewBinding = DataBindingUtil.bind(inflated);
    }

    /**
     * 呼叫选择时 点击呼叫
     *
     * @param data     点击数据
     * @param position 点击的位置
     */
    private void onSingleCallClicked(CDHDataEntity data, int position, boolean selected) {
        if (callback != null) callback.onSingleCall(data, selected);
    }

    /**
     * Breadcrumb clicks: position 0 is the root, the last position is the current department and
     * is ignored, and any middle position moves back to that level.
     */
    private void onHierarchyItemClick(int position, ContactHierarchyEntity contactHierarchyEntity) {
        if (position == 0) {
            if (callback != null) {
                // Only the first preset org code is checked; a non-empty one means the picker was
                // opened on a fixed org, so tapping the root closes it instead of leaving the org.
                boolean hasOrgCode = params.getOrgCode() != null && !TextUtils.isEmpty(params.getOrgCode()[0]);
                if (hasOrgCode) {
                    callback.finish();
                } else {
                    callback.onRootHierarchyClick(this);
                }
            }
        } else if (position != hierarchyAdapter.getItemCount() - 1) {
            // Trims the path to the clicked level and then loads that department's members.
            viewModel.clickHierarchyData(position, contactHierarchyEntity);
            viewModel.getDepartmentData(contactHierarchyEntity.getCode(), contactHierarchyEntity.getName());
        }
    }

    /**
     * Called for each list emission; the adapter and layout manager are built once, on the first
     * emission, with the choice mode taken from params.
     */
    public final void onContactListChanged(ArrayList<CDHDataEntity<?>> cdhDataEntities) {
        if (contactsAdapter == null) {
            binding.rvContacts.setLayoutManager(createLayoutManager(RecyclerView.VERTICAL));

            boolean voipType = From.VOIP.equals(params.getFrom());
            boolean voipSingleChoice = isVoipSingleChoice();

            contactsAdapter = new SelectContactsAdapter(getActivity(), isSingleChoice(), voipSingleChoice, voipType);
            contactsAdapter.setOnItemClickListener(new SelectContactsAdapter.OnItemClickListener() {
                @Override
                public void onAudioCall(String id, String name, int position) {
                    // Blank ids are ignored; otherwise the external contact list for that id is
                    // requested.
                    if (!TextUtils.isEmpty(id)) {
                        viewModel.getExternalContactList(id);
                    }
                }

                @Override
                public void onVideoCall(String id, String name, int position) {
                    // Loads the department named by id and name, which drills one level down.
                    if (!TextUtils.isEmpty(id)) {
                        viewModel.getDepartmentData(id, name);
                    }
                }

                @Override
                public void onSelectChanged(CDHDataEntity<?> item, boolean selected, int position) {
                    // handleEntityClick dereferences callback without a check, so a missing
                    // listener is filtered out here.
                    if (callback == null) return;
                    handleEntityClick(item, selected, position);
                }
            });

            // The single-call listener is attached only in VOIP single-choice mode.
            if (voipSingleChoice) {
                contactsAdapter.setOnSingleCallClickedListener((contactsEntity, position, callAudio) -> onSingleCallClicked(contactsEntity, position, callAudio));
            }
            binding.rvContacts.setAdapter(contactsAdapter);
        }

        // A null or empty list inflates the empty view and shows it; a non-empty list hides it if
        // it exists.
        if (cdhDataEntities == null || cdhDataEntities.size() == 0) {
            showEmptyView();
            if (emptyViewBinding != null) emptyViewBinding.getRoot().setVisibility(View.VISIBLE);
        } else {
            if (emptyViewBinding != null) emptyViewBinding.getRoot().setVisibility(View.GONE);
        }
        contactsAdapter.setData(cdhDataEntities);
    }

    public final void showEmptyView() {
        // The stub inflates at most once; the inflate listener binds emptyViewBinding during
        // inflate(), so the caller can toggle its visibility straight after.
        if (binding.viewEmpty.getViewStub() != null && !binding.viewEmpty.isInflated()) {
            binding.viewEmpty.setOnInflateListener(this::bindEmptyView);
            binding.viewEmpty.getViewStub().inflate();
        }
    }

    public final void onHierarchyListChanged(ArrayList<ContactHierarchyEntity> list) {
        if (hierarchyAdapter == null) {
            binding.rvHierarchy.setLayoutManager(createLayoutManager(RecyclerView.HORIZONTAL));
            hierarchyAdapter = new OrgContactHierarchyAdapter(getActivity());
            hierarchyAdapter.setOnItemClickListener((position, item) -> onHierarchyItemClick(position, item));
            binding.rvHierarchy.setAdapter(hierarchyAdapter);
        }
        // Keeps the field in step with the view model so onMemberFull reads the current path.
        hierarchyList = list;
        hierarchyAdapter.setData(list);
        int itemCount = hierarchyAdapter.getItemCount();
        if (itemCount > 0) {
            // Scrolls to the last breadcrumb so the current department stays visible; with 3
            // entries it scrolls to position 2.
            binding.rvHierarchy.scrollToPosition(itemCount - 1);
        }
    }

    /**
     * Observers are tied to the fragment's own lifecycle rather than to the view's, which the lint
     * suppression allows.
     */
    @SuppressLint("FragmentLiveDataObserve")
    public final void observeLiveData() {
        viewModel.getDepartmentDataListLiveData().observe(this, this::onContactListChanged);
        viewModel.getContactHierarchyLiveData().observe(this, this::onHierarchyListChanged);
        viewModel.getInitMembersLiveData().observe(this, this::onInitMembersLoaded);
        viewModel.getLoadingLiveData().observe(this, this::onLoadingStateChanged);
        viewModel.getSearchResultLiveData().observe(this, this::onSearchResultChanged);
        viewModel.getContactNotifyLiveData().observe(this, this::refreshContactItem);
    }


    private void onInitMembersLoaded(CDHDataEntity entity) {
        if (callback != null) callback.onContactSelected(entity, true);
    }

    private void onLoadingStateChanged(Boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    public final void showLoading() {
        // Assumes the host is SelectTeamContactsActivity; any other host activity makes this cast
        // fail.
        if (getActivity() != null) {
            ((SelectTeamContactsActivity) getActivity()).showLoadingDialog("");
        }
    }

    public final void hideLoading() {
        if (getActivity() != null) {
            ((SelectTeamContactsActivity) getActivity()).dismissLoadingDialog();
        }
    }

    private void onSearchResultChanged(ArrayList<CDHDataEntity<?>> searchResult) {
        if (callback != null) callback.onSearchResult(searchResult);
    }

    private void refreshContactItem(CDHDataEntity entity) {
        if (contactsAdapter != null) {
            // Rebinds only the row stored in the entity's hierarchy position, with false as the
            // payload.
            contactsAdapter.notifyItemChanged(entity.getHierarchyPosition(), false);
        }
    }

    public final void readArguments() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            orgCode = bundle.getString("orgCode", "");
            orgName = bundle.getString("OrgName", "");
            hierarchyList = bundle.getParcelableArrayList("contact_hierarchy");
            params = bundle.getParcelable(ContactExtras.SelectContactParam);
            // Falls back to default parameters, so params is never null after this method; the
            // same holds when there are no arguments.
            if (params == null) params = new SelectContactsParams.Builder().build();
            if (From.VOIP.equals(params.getFrom())) {
                // getInt returns 0 when "fullState" is absent.
                int state = bundle.getInt("fullState");
                viewModel.setMemberFullState(state);
            }
        } else {
            params = new SelectContactsParams.Builder().build();
        }
        viewModel.setSelectContactParam(params);
    }


    /**
     * 处理点击事件
     */
    public final void handleEntityClick(CDHDataEntity<?> item, boolean selected, int hierarchyPos) {
        if (params.isSingleChoice()) {
            if (item.getEntity() instanceof DepartmentMemberListInfoEntity) {
                callback.onSingleSelected(item);
            } else if (item.getEntity() instanceof ContactBookUserInfo) {
                callback.onSingleSelected(item);
            } else if (item.getEntity() instanceof ExternalContactInfoEntity) {
                callback.onSingleSelected(item);
            }
        } else if (item.getEntity() instanceof DepartmentWithCountEntity) {
            if (selected) {
                DepartmentWithCountEntity entity = (DepartmentWithCountEntity) item.getEntity();
                viewModel.initDepartmentMembers(entity.getDepartmentEntity(), item, entity.getCount());
            } else {
                callback.onContactSelected(item, selected);
            }
        } else {
            callback.onContactSelected(item, selected);
        }
    }

    /**
     * The listener must be non-null; it is stored and gets this fragment as its presenter.
     */
    public void attachCallback(SelectContactListener listener) {
        this.callback = listener;
        callback.setPresenter(this);
    }

    @Override
    public List<CDHDataEntity<?>> getContactData() {
        if (contactsAdapter != null) {
            return contactsAdapter.getData();
        } else {
            // Returns an empty list until the first contact list has built the adapter.
            return new ArrayList<>(0);
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void refreshContacts() {
        if (contactsAdapter != null) {
            contactsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyContactChanged(CDHDataEntity<?> member, final int hierarchyPos) {
        if (contactsAdapter != null) {
            contactsAdapter.notifyItemChanged(member.getHierarchyPosition(), false);
        }
    }

    @Override
    public void onMemberFull(int state) {
        if (viewModel == null) return;
        // Runs only when the path is deeper than the root; for [root, deptA] the code of deptA is
        // used.
        if (hierarchyList != null && hierarchyList.size() > 1) {
            ContactHierarchyEntity entity = hierarchyList.get(hierarchyList.size() - 1);
            if (entity != null && !TextUtils.isEmpty(entity.getCode())) {
                viewModel.onMemberFull(state, entity.getCode());
            }
        }
    }

    @Override
    public void syncSelectedOnSearch(CDHDataEntity<?> entity, boolean isSelected) {
        if (contactsAdapter != null) {
            viewModel.dealSelectedDataOnSearch(contactsAdapter.getData(), entity, isSelected);
        }
    }

    @Override
    public void searchInDepartment(String keywords) {
        // Empty keywords do nothing, and so does a search at the root level; otherwise all child
        // departments of the current level within orgCode are searched.
        if (TextUtils.isEmpty(keywords)) return;
        if (hierarchyAdapter != null && hierarchyAdapter.getItemCount() > 1) {
            List<ContactHierarchyEntity> dataList = hierarchyAdapter.getData();
            ContactHierarchyEntity entity = dataList.get(dataList.size() - 1);
            viewModel.searchAllChildDepartment(orgCode, entity.getCode(), keywords);
        }
    }

    /**
     * These lifecycle overrides call super first and then report the event to the Sensors Data
     * tracker.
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
