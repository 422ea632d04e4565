/*
 * Shows the groups whose role equals the owner value, taken from the activity-scoped
 * ContactGroupViewModel. Each update of the shared groups source is filtered and posted into the
 * createGroups LiveData. A second observer pushes that list into the adapter and toggles the empty
 * view. Tapping a row hands the group to the SDK's UI provider.
 */
package com.qualatec.contact.kit.contactbook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.model.Resource;
import com.qualatec.contact.kit.R;
import com.qualatec.contact.kit.contactbook.adapter.ContactGroupCreatedViewTypeAdapter;
import com.qualatec.contact.kit.contactbook.viewmodule.ContactGroupViewModel;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;

import app.util5.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import app.contact.ui.ContactManagerServiceImpl;

public class MainContactsGroupCreatedFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public ContactGroupCreatedViewTypeAdapter groupAdapter;
    public RelativeLayout emptyView;

    public ContactGroupViewModel contactGroupViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.beem_contact_kit_fragment_contacts_group_crated;
    }

    @Override
    public void initData(Bundle extras, Intent intent) {
        recyclerView = (RecyclerView) findView(R.id.rv_contact_group_created_list);
        emptyView = (RelativeLayout) findView(R.id.rl_no_content_found);
        // The adapter starts empty and is filled by the createGroups observer. On click, the row
        // is read by position from the adapter's current list.
        groupAdapter = new ContactGroupCreatedViewTypeAdapter(getActivity(), new ArrayList<>());
        groupAdapter.setOnItemClickListener(new ContactGroupCreatedViewTypeAdapter.GroupItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GroupWithOrgEntity groupEntity = groupAdapter.getGroups().get(position);
                // Clicks do nothing while the SDK config or its UI provider is missing.
                if(ContactManagerServiceImpl.getInstance().getSdkConfig() == null){
                    return;
                }
                if(ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider() == null){
                    return;
                }
                ContactManagerServiceImpl.getInstance().getSdkConfig().getUiProvider().showGroupOrganization(groupEntity);
            }
        });
        recyclerView.setAdapter(groupAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
    }

    @Override
    public void initViews() {
        super.initViews();
        // Scoped to the host activity, so fragments on the same activity get the same view model
        // and the same groups data.
        contactGroupViewModel = new ViewModelProvider(getActivity(), getActivity().getDefaultViewModelProviderFactory())
                .get(ContactGroupViewModel.class);

        contactGroupViewModel.getCreateGroups().observe(getViewLifecycleOwner(), new Observer<ArrayList<GroupWithOrgEntity>>() {
            @Override
            public void onChanged(ArrayList<GroupWithOrgEntity> groupWithOrgEntities) {
                // An empty owned list shows the no-content view in place of the list.
                emptyView.setVisibility(groupWithOrgEntities.isEmpty() ? View.VISIBLE : View.GONE);
                groupAdapter.setGroups(groupWithOrgEntities);
            }
        });

        // Observed with the view lifecycle as owner, so filtering runs only while the fragment's
        // view exists. It runs on TaskExecutor, and postValue hands the result back to the main thread.
        // Null data is skipped and the last shown list stays.
        contactGroupViewModel.getGroups().observe(getViewLifecycleOwner(), new Observer<Resource<List<GroupWithOrgEntity>>>() {
            @Override
            public void onChanged(Resource<List<GroupWithOrgEntity>> resource) {
                TaskExecutor.INSTANCE.execute(()->{
                    List<GroupWithOrgEntity> groupWithOrgEntities = resource.data;
                    if (groupWithOrgEntities == null) {
                        return;
                    }
                    ArrayList<GroupWithOrgEntity> groupEntities = new ArrayList<>();
                    for (GroupWithOrgEntity groupEntity : groupWithOrgEntities) {
                        // Only groups whose role equals TYPE_OWNER's value are kept; the
                        // joined-groups fragment keeps exactly the rest of the same source.
                        if (groupEntity.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue()) {
                            groupEntities.add(groupEntity);
                        }
                    }
                    contactGroupViewModel.getCreateGroups().postValue(groupEntities);
                });
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
