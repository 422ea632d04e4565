/*
 * Shows the groups whose role is anything but the owner value, the complement of the
 * created-groups screen. Each groups update from the activity-scoped ContactGroupViewModel is
 * filtered on TaskExecutor into joinedGroups. The joinedGroups observer fills the adapter and
 * toggles the empty view, and a row tap passes the group to the SDK's UI provider.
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
import com.qualatec.contact.kit.contactbook.adapter.ContactGroupJoinedViewTypeAdapter;
import com.qualatec.contact.kit.contactbook.viewmodule.ContactGroupViewModel;
import com.qualatec.im.db.model.GroupWithOrgEntity;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;

import app.util5.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

import app.contact.ui.ContactManagerServiceImpl;

public class MainContactsGroupJoinedFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public ContactGroupJoinedViewTypeAdapter groupAdapter;
    public RelativeLayout emptyView;

    public ContactGroupViewModel contactGroupViewModel;

    @Override
    public int getLayoutId() {
        // Reuses the created-groups layout, so the view ids looked up in initData are the same
        // ones.
        return R.layout.beem_contact_kit_fragment_contacts_group_crated;
    }

    @Override
    public void initData(Bundle extras, Intent intent) {
        recyclerView = (RecyclerView) findView(R.id.rv_contact_group_created_list);
        emptyView = (RelativeLayout) findView(R.id.rl_no_content_found);
        // The adapter starts empty and is filled by the joinedGroups observer. On click, the row
        // is read by position from its current list.
        groupAdapter = new ContactGroupJoinedViewTypeAdapter(getActivity(), new ArrayList<>());
        groupAdapter.setOnItemClickListener(new ContactGroupJoinedViewTypeAdapter.JoinedGroupItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GroupWithOrgEntity groupEntity = groupAdapter.getGroups().get(position);
                // Without SDK config or a UI provider, the tap is ignored.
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
        // Activity scope lets this fragment share one ContactGroupViewModel, and so one groups
        // source, with the created-groups fragment.
        contactGroupViewModel = new ViewModelProvider(getActivity(), getActivity().getDefaultViewModelProviderFactory())
                .get(ContactGroupViewModel.class);

        contactGroupViewModel.getJoinedGroups().observe(getViewLifecycleOwner(), new Observer<ArrayList<GroupWithOrgEntity>>() {
            @Override
            public void onChanged(ArrayList<GroupWithOrgEntity> groupWithOrgEntities) {
                // An empty joined list shows the no-content view in place of the list.
                emptyView.setVisibility(groupWithOrgEntities.size() > 0 ? View.GONE : View.VISIBLE);
                groupAdapter.setGroups(groupWithOrgEntities);
            }
        });
        // Observed with the view lifecycle as owner. Filtering happens off the main thread, and the
        // result returns through postValue.
        contactGroupViewModel.getGroups().observe(getViewLifecycleOwner(), new Observer<Resource<List<GroupWithOrgEntity>>>() {

            // Runs on the executor thread. A null data payload leaves joinedGroups untouched.
            // Otherwise every group whose role differs from the owner value is kept, so together
            // with the created-groups filter each group lands in exactly one of the two lists.
            private void filterJoinedGroups(Resource<List<GroupWithOrgEntity>> resource) {
                List<GroupWithOrgEntity> groupWithOrgEntities = resource.data;
                if (groupWithOrgEntities == null) {
                    return;
                }
                ArrayList<GroupWithOrgEntity> groupEntities = new ArrayList<>();
                for (GroupWithOrgEntity groupEntity : groupWithOrgEntities) {
                    if (groupEntity.getRole() != GroupMemberRoleType.TYPE_OWNER.getValue()) {
                        groupEntities.add(groupEntity);
                    }
                }
                contactGroupViewModel.getJoinedGroups().postValue(groupEntities);
            }

            @Override
            public void onChanged(Resource<List<GroupWithOrgEntity>> resource) {
                TaskExecutor.INSTANCE.execute(() -> filterJoinedGroups(resource));
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
