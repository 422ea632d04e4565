/*
 * Starts creating a normal or broadcast group by letting the user pick an organization, or the
 * private-contacts row, as the source. onCreate reads the group type and role from the intent,
 * sets titles for that type, then loads the organization list through the view model into the
 * adapter and updates an admin tip. Tapping a row passes its org code and name, a button label,
 * the type and the role to CreateGroupHelper.openSelector. Event bus channels close the screen
 * after some broadcast add events, or reload the list after a failed add.
 */
package com.qualatec.im.group.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import contactselect.ArgKeys;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.databinding.ActivityNewGroupBinding;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.im.group.adapter.OrgListAdapter;
import com.qualatec.im.group.bean.OrgList;
import com.qualatec.im.group.viewmodel.NewGroupViewModel;
import com.qualatec.im.util.CreateGroupHelper;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import app.org.OrgRepository;

import bus.LiveDataBus;

import java.util.List;

import events.AddBroadcastEvent;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import util.ResourceUtils;

@Route(path = "/conversation/new_group_activity")
public class NewGroupActivity extends BaseActivity {

    public ActivityNewGroupBinding binding;
    /**
     * Defaults to the normal type and is replaced from the extras. It decides the titles, the
     * selector's button label, the admin tip and whether an empty list closes the screen.
     */
    public String groupType = ArgKeys.GROUP_TYPE_NORMAL;
    /**
     * Stays 2 when there are no extras or the key is absent, and is passed unchanged to the
     * selector.
     */
    public int roleType = 2;
    public NewGroupViewModel viewModel;
    public OrgListAdapter orgAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must run before initView and initData, because both branch on groupType.
        readIntentExtras();
        initView();
        initData();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            groupType = extras.getString(ArgKeys.EXTRA_GROUP_TYPE, ArgKeys.GROUP_TYPE_NORMAL);
            roleType = extras.getInt(ArgKeys.ROLE_TYPE, 2);
        }
    }

    private void initData() {
        viewModel = new ViewModelProvider(this,
                getDefaultViewModelProviderFactory()).get(NewGroupViewModel.class);

        // refreshData repeats this same call, so the observer registered below also receives
        // reloaded lists.
        viewModel.onInit(groupType);
        orgAdapter = new OrgListAdapter();
        binding.rvOrgList.setAdapter(orgAdapter);

        viewModel.getOrgList().observe(this, new Observer<List<OrgList>>() {
            @Override
            public void onChanged(List<OrgList> orgLists) {

                // A broadcast screen with no organizations closes itself. A normal screen with an
                // empty list shows an empty adapter and hides the tip instead.
                if (ArgKeys.GROUP_TYPE_BROADCAST.equals(groupType) && orgLists.size() == 0) {
                    finish();
                } else {
                    orgAdapter.setNewInstance(orgLists);
                    updateAdminTips(orgLists);
                }
            }
        });
        orgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The position indexes the adapter's current data, which is the latest list set in
                // onChanged.
                OrgList org = (OrgList) adapter.getData().get(position);
                selectOrg(org.getOrgCode(), org.getOrgName());

            }
        });
        binding.settingPrivateContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The private-contacts row uses the default org code and name from Consts instead
                // of a listed organization.
                selectOrg(Consts.DefaultOrgCode, Consts.DefaultOrgName);
            }
        });

        registerEventListeners();
    }

    @Override
    public void setCutOutHeight(int cutOutHeight) {
        super.setCutOutHeight(cutOutHeight);
    }

    private void initView() {
        LinearLayoutManagerWrapper llm = new LinearLayoutManagerWrapper(this);
        binding.rvOrgList.setLayoutManager(llm);
        // Only the two known types change the texts; any other type keeps the layout's own titles.
        if (groupType.equals(ArgKeys.GROUP_TYPE_NORMAL)) {
            binding.newGroupTitle.setTitleName(ResourceUtils.getStringRes(R.string.beem_conversation_new_group));
            binding.privateTitle.setText(ResourceUtils.getStringRes(R.string.beem_conversation_private_group));
            binding.workingTitle.setText(ResourceUtils.getStringRes(R.string.beem_conversation_working_group));
        } else if (groupType.equals(ArgKeys.GROUP_TYPE_BROADCAST)) {
            binding.newGroupTitle.setTitleName(ResourceUtils.getStringRes(R.string.beem_conversation_new_broadcast));
            binding.privateTitle.setText(ResourceUtils.getStringRes(R.string.beem_conversation_private_broadcast));
            binding.workingTitle.setText(ResourceUtils.getStringRes(R.string.beem_conversation_working_broadcast));
            binding.settingPrivateContacts.setImage(R.drawable.ic_beem_conversation_new_broadcast_contacts);
            binding.settingPrivateContacts.setContent(R.string.beem_conversation_private_contacts);
        }

    }


    private void refreshData() {
        viewModel.onInit(groupType);
    }

    public final void registerEventListeners() {
        // Both channels are observed with this activity as owner, so the handlers are bound to its
        // lifecycle.
        LiveDataBus.getInstance().channel("key_add_broadcast_event", AddBroadcastEvent.class).observe(this, event -> onAddBroadcastEvent(event));
        // The payload is ignored: any post on this channel reloads the organization list.
        LiveDataBus.getInstance().channel("key_add_broadcast_fail_event").observe(this, o -> onAddBroadcastFailEvent(o));
    }

    public final void onAddBroadcastEvent(AddBroadcastEvent event) {
        if (event != null) {
            int form = event.form;
            // Only forms 2 and 4 close the screen. Any other form, or a null event, leaves it
            // open.
            if (form == 2 || form == 4) {
                finish();
            }
        }

    }

    public final void onAddBroadcastFailEvent(Object o) {
        // Reloading can also close the screen: if the broadcast list comes back empty, onChanged
        // calls finish.
        refreshData();
    }

    public final void selectOrg(String orgCode, String orgName) {
        // Broadcast creation uses the create label; every other type uses the next label.
        if (groupType.equals(ArgKeys.GROUP_TYPE_BROADCAST)) {
            openGroupCreation(orgCode, orgName, ResourceUtils.getStringRes(R.string.beem_create));
        } else {
            openGroupCreation(orgCode, orgName, ResourceUtils.getStringRes(R.string.next));
        }
    }

    public final void openGroupCreation(String orgCode, String orgName, String title) {
        // Passes this activity along with the current groupType and roleType as they are at tap
        // time.
        CreateGroupHelper.INSTANCE.openSelector(this, orgCode, orgName, title, groupType, roleType);
    }

    public final void updateAdminTips(List<OrgList> list) {
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        OrgRepository orgRepo = new OrgRepository();
        // Scans organizations in list order. The first one where the user's member role equals the
        // admin value shows the tip and returns, so the GONE below runs only when none match. For
        // example, orgs A as member and B as admin show the tip after checking B. An empty list
        // hides the tip.
        if (groupType.equals(ArgKeys.GROUP_TYPE_BROADCAST)) {
            for (OrgList org : list) {
                if (orgRepo.getOrgMember(org.getOrgCode(), userCacheInfo.getUserId()).getRole() == OrgMemberRoleType.TYPE_ADMIN.value) {
                    binding.tvAdminTips.setText(R.string.beem_broadcast_admin_tips);
                    binding.tvAdminTips.setVisibility(View.VISIBLE);
                    return;
                }
            }
            binding.tvAdminTips.setVisibility(View.GONE);
        } else {
            // Normal groups never show the admin tip.
            binding.tvAdminTips.setVisibility(View.GONE);
        }
    }


}
