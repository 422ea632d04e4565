/*
 * Lets a group member pick which members become admins and submit that choice. initView sets up
 * three lists: a horizontal strip of selected members, the full member list, and a search overlay
 * shown while the search bar holds text. A tap in any list adds or removes the entity through the
 * view model and refreshes the other lists. initViewModel reads the launch extras, configures the
 * view model and observes its LiveData for role and status, member lists, the selection and the
 * save result. On confirm, onClick rechecks membership and permission, then sends the selected
 * non-owner user IDs; the result either closes the screen or routes errors to the exit or
 * role-removed handlers.
 */
package com.qualatec.im.group.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.ItemCheckEntity;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.widgets.LinearLayoutItemSpacesDecoration;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.GroupInfoAndMemberInfoEntity;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.GroupMemberStatusType;
import com.qualatec.im.db.model.type.OrgGroupType;
import com.qualatec.im.group.adapter.GroupAdminsMemberAdapter;
import com.qualatec.im.group.adapter.GroupAdminsSelectMemberAdapter;
import com.qualatec.im.group.viewmodel.GroupAdminsViewModel;
import com.qualatec.im.widget.search.SearchCardLayout;
import com.qualatec.lib.ui.title.custom.BaseTitleBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util5.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import stack.ActivityStack;

/**
 * 群主/管理员
 */
public class GroupAdminsActivity extends BaseActivity implements View.OnClickListener {


    public BaseTitleBar titleBar;
    public SearchCardLayout searchLayout;
    public ContactSearchBar searchBar;
    public RecyclerView membersView;
    public RecyclerView selectMembersView;
    public TextView selectedNumView;
    public GroupAdminsViewModel viewModel;
    public TextView sureButton;
    /**
     * Shows the full member list; filterMemberAdapter shows search results, and both are bound to
     * the same view model in initViewModel.
     */
    public GroupAdminsMemberAdapter memberAdapter;
    public GroupAdminsSelectMemberAdapter selectMemberAdapter;
    public GroupAdminsMemberAdapter filterMemberAdapter;

    /**
     * The three extra keys written here must match the ones initViewModel reads back.
     */
    public static void start(Context context, GroupMemberRoleType roleType, String groupId,String channelId) {
        Intent intent = new Intent(context, GroupAdminsActivity.class);
        intent.putExtra("role_type", roleType);
        intent.putExtra("role_group_id", groupId);
        intent.putExtra("role_channel_id", channelId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_admins);
        initView();
        initViewModel();
    }

    /**
     * Returns false and tears the screen down via exitGroupAndFinish when the view model's status
     * is quit or removed. The status comes from the getGroupMemberRole observer.
     */
    public final boolean checkNotRemoved() {
        boolean checkResult = true;
        if (GroupMemberStatusType.TYPE_QUIT == viewModel.getStatusType() || GroupMemberStatusType.TYPE_REMOVE == viewModel.getStatusType()) {
            exitGroupAndFinish();
            checkResult = false;
        }
        return checkResult;
    }

    /**
     * 检查是否具有管理权限
     *
     * @return true,  有管理权限    false 无管理权限
     */
    public final boolean checkRolePermission() {
        // A false result has already closed this screen through handleRoleRemoved, so callers
        // should stop.
        boolean checkResult = true;
        if (!viewModel.getRoleTranslation().hasPermission()) {
            handleRoleRemoved();
            checkResult = false;
        }
        return checkResult;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        statusBarMode();
    }

    @Override
    public void setCutOutHeight(int cutOutHeight) {
        super.setCutOutHeight(cutOutHeight);
    }



    public final void initView() {
        titleBar = findViewById(R.id.group_admins_toolbar);
        searchBar = findViewById(R.id.search_bar);
        selectMembersView = findViewById(R.id.rv_select_members);
        membersView = findViewById(R.id.rv_group_members);
        selectedNumView = findViewById(R.id.tv_group_selected_num);
        searchLayout = findViewById(R.id.search_layout);
        sureButton = findViewById(R.id.tv_sure_btn);
        sureButton.setOnClickListener(this);
        // The search overlay starts INVISIBLE; the search listener later switches it between
        // VISIBLE and GONE.
        searchLayout.setVisibility(View.INVISIBLE);
        // Item animations are turned off on the selected strip, as they are on the member list
        // below, because both lists are refreshed often with notifyDataSetChanged.
        RecyclerView.ItemAnimator itemAnimator = selectMembersView.getItemAnimator();
        if (itemAnimator != null) {
            selectMembersView.setItemAnimator(null);
        }
        selectMemberAdapter = new GroupAdminsSelectMemberAdapter(this);
        LinearLayoutManager selectMembersViewLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);

        // Spacing for the horizontal strip: 4dp, then 8dp, 0 and 8dp, with each dp value converted
        // to pixels for this screen's density.
        LinearLayoutItemSpacesDecoration cookięSpacesDecoration = new LinearLayoutItemSpacesDecoration(DensityUtils.dp2px(GroupAdminsActivity.this, 4f),
                                                                                                       DensityUtils.dp2px(this, 8f), 0, DensityUtils.dp2px(this, 8f));
        selectMembersView.addItemDecoration(cookięSpacesDecoration);
        selectMembersView.setLayoutManager(selectMembersViewLayoutManager);
        selectMembersView.setAdapter(selectMemberAdapter);
        selectMemberAdapter.setItemClickListener(new GroupAdminsSelectMemberAdapter.SelectMemberItemClickListener() {
            @Override
            public void onItemClick(View child, int position) {
                // Tapping a chip in the selected strip always deselects it. The check flag is
                // flipped, the entity is removed from the view model's selection, and both member
                // lists are rebuilt in full because the entity's row position in them isn't known
                // here.
                ItemCheckEntity itemCheckEntity = selectMemberAdapter.getItems().get(position);
                itemCheckEntity.setCheck(!itemCheckEntity.isCheck());
                viewModel.deleteSelect(itemCheckEntity);
                memberAdapter.notifyDataSetChanged();
                filterMemberAdapter.notifyDataSetChanged();
            }
        });

        LinearLayoutManager membersViewLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        memberAdapter = new GroupAdminsMemberAdapter(this);
        RecyclerView.ItemAnimator membersItemAnimator = membersView.getItemAnimator();
        if (membersItemAnimator != null) {
            membersView.setItemAnimator(null);
        }
        membersView.setLayoutManager(membersViewLayoutManager);
        membersView.setAdapter(memberAdapter);
        memberAdapter.setItemClickListener(new GroupAdminsMemberAdapter.MemberItemClickListener() {
            @Override
            public void onItemClick(View child, int position) {
                // The rebind is queued rather than run at once, so the row is drawn after the add
                // or delete below has changed the selection.
                memberAdapter.notifyItemChanged(position);
                ItemCheckEntity itemCheckEntity = memberAdapter.getItems().get(position);
                List<ItemCheckEntity> selectItemCheckEntities = viewModel.getItemSelectCheckEntities();
                // The toggle depends on List.contains, so it relies on ItemCheckEntity equality to
                // match the same member across the member list and the selection.
                if (!selectItemCheckEntities.contains(itemCheckEntity)) {
                    viewModel.addSelect(itemCheckEntity);
                } else {
                    viewModel.deleteSelect(itemCheckEntity);
                }
                filterMemberAdapter.notifyDataSetChanged();
            }
        });


        filterMemberAdapter = new GroupAdminsMemberAdapter(this);
        searchLayout.setAdapter(filterMemberAdapter);
        filterMemberAdapter.setItemClickListener(new GroupAdminsMemberAdapter.MemberItemClickListener() {
            @Override
            public void onItemClick(View child, int position) {
                ItemCheckEntity itemCheckEntity = filterMemberAdapter.getItems().get(position);
                List<ItemCheckEntity> selectItemCheckEntities = viewModel.getItemSelectCheckEntities();
                if (!selectItemCheckEntities.contains(itemCheckEntity)) {
                    viewModel.addSelect(itemCheckEntity);
                } else {
                    viewModel.deleteSelect(itemCheckEntity);
                }
                // A pick made in the search overlay must also show in the full list, so both
                // adapters are refreshed.
                memberAdapter.notifyDataSetChanged();
                filterMemberAdapter.notifyDataSetChanged();
            }
        });
        searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String text) {
                // Any non-empty text shows the overlay and runs a search with the group ID and org
                // code. Clearing the text hides the overlay with GONE but doesn't clear its
                // results.
                if (!TextUtils.isEmpty(text)) {
                    searchLayout.setVisibility(View.VISIBLE);
                    viewModel.searchGroupMembers(text, viewModel.getGroupId(), viewModel.getOrgCode());
                } else {
                    searchLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    public final void initViewModel() {
        // If the activity was started without these extras, the role type and IDs are null here.
        GroupMemberRoleType groupMemberRoleType = (GroupMemberRoleType) getIntent().getSerializableExtra("role_type");
        String groupId = getIntent().getStringExtra("role_group_id");
        String channelId = getIntent().getStringExtra("role_channel_id");
        // The view model is scoped to this activity and survives configuration changes, but the
        // setters below run again on every onCreate.
        viewModel  = new ViewModelProvider(this).get(GroupAdminsViewModel.class);
        viewModel.setChannelId(channelId);
        // The group type starts as TYPE_NORMAL until the getGroupMemberRole observer supplies the
        // real type along with the current role.
        viewModel.setRoleType(groupMemberRoleType, OrgGroupType.TYPE_NORMAL.getValue());
        viewModel.setGroupId(groupId);
        memberAdapter.setViewModel(viewModel);
        filterMemberAdapter.setViewModel(viewModel);


        // Keeps the view model's role and status current. checkNotRemoved and checkRolePermission
        // read them when the confirm button is pressed.
        viewModel.getGroupMemberRole().observe(this, new Observer<GroupInfoAndMemberInfoEntity>() {
            @Override
            public void onChanged(GroupInfoAndMemberInfoEntity memberInfoEntity) {
                if (memberInfoEntity == null) {
                    return;
                }
                GroupMemberRoleType memberRole = memberInfoEntity.getRoleType();
                int groupType = memberInfoEntity.getType();
                GroupMemberStatusType memberStatus = memberInfoEntity.getStatusType();
                viewModel.setRoleType(memberRole, groupType);
                viewModel.setStatusType(memberStatus);
            }
        });
        viewModel.getManageGroupAdminsResult().observe(this, new Observer<Resource<Result<Void>>>() {
            @Override
            public void onChanged(Resource<Result<Void>> resource) {
                // LOADING shows a saving dialog and SUCCESS closes the screen. Any other status
                // maps the error code: not permitted is handled as a lost admin role, not in group
                // as leaving the group, and any other code shows a toast and keeps the screen open
                // for another try.
                if (resource.status==Status.LOADING){
                    GroupAdminsActivity.this.showMessageDialog(getString(R.string.app_dialog_saving), true, R.drawable.baselib_message_anim_loading_dialog_bg, R.color.baselib_app_text_color);
                }else if (resource.status==Status.SUCCESS){
                    dismissMessageDialog();
                    finish();
                }else {
                    dismissMessageDialog();
                    if (resource.code ==  ErrorCode.OPERATION_NOT_PERMITTED.getCode()) {
                        handleOperationDenied(GroupAdminsActivity.this);
                    } else if (resource.code == ErrorCode.USER_NOT_IN_GROUP.getCode()) {
                        handleNotInGroup(GroupAdminsActivity.this);
                    } else {
                        showToast(getString(R.string.app_failed_set_group_admin));
                    }
                }
            }
        });

        viewModel.getGroupMembers().observe(this, new Observer<List<ItemCheckEntity>>() {
            @Override
            public void onChanged(List<ItemCheckEntity> itemCheckEntities) {
                // The current search-bar text is passed along with the full list.
                memberAdapter.setItems(itemCheckEntities, searchBar.getEtSearch().getTextString());
            }
        });
        viewModel.getSelectGroupMembers().observe(this, new Observer<List<ItemCheckEntity>>() {
            @Override
            public void onChanged(List<ItemCheckEntity> itemCheckEntities) {
                selectMemberAdapter.setItems(itemCheckEntities);
                // The selected count is shown in both the bottom label and the title bar.
                selectedNumView.setText(String.format(getResources().getString(R.string.create_group_selected_num), itemCheckEntities.size()));
                titleBar.setTitleName(String.format(getResources().getString(R.string.app_group_admins_selected_num), itemCheckEntities.size()));
                // Scrolls to the last chip of the selected strip after each change to the
                // selection.
                selectMembersView.scrollToPosition(selectMemberAdapter.getItemCount() - 1);
            }
        });
        viewModel.getFilterGroupMembers().observe(this, new Observer<List<ItemCheckEntity>>() {
            @Override
            public void onChanged(List<ItemCheckEntity> filterItemCheckEntities) {
                // The overlay's empty state shows when the search returns no members.
                searchLayout.setEmptyVisible(filterItemCheckEntities.isEmpty());
                filterMemberAdapter.setItems(filterItemCheckEntities, searchBar.getEtSearch().getTextString());
            }
        });
        // Runs a search with an empty query once every observer is registered. Unlike the
        // search-bar path, it passes channelId rather than the org code as the third argument.
        viewModel.searchGroupMembers("", groupId,channelId);
    }


    /**
     * Marks the member as no longer in the group, then closes GroupSettingActivity and
     * ManageGroupActivity if they are on the activity stack, and finally this screen, so the user
     * can't return to group management.
     */
    public final void exitGroupAndFinish() {
        viewModel.updateGroupMemberNoInGroup();
        showToast(getString(R.string.app_no_longer_in_group));
        Activity groupSettingActivity = ActivityStack.getInstance().getActivity(GroupSettingActivity.class);
        if (groupSettingActivity != null) {
            groupSettingActivity.finish();
        }
        Activity manageGroupActivity = ActivityStack.getInstance().getActivity(ManageGroupActivity.class);
        if (manageGroupActivity != null) {
            manageGroupActivity.finish();
        }
        finish();
    }


    /**
     * Unlike exitGroupAndFinish, this only closes ManageGroupActivity and this screen;
     * GroupSettingActivity stays open because the user is still a member.
     */
    public final void handleRoleRemoved() {
        showToast(R.string.kit_remove_group_admin);
        viewModel.updateGroupMemberRole();
        Activity manageGroupActivity = ActivityStack.getInstance().getActivity(ManageGroupActivity.class);
        if (manageGroupActivity != null) {
            manageGroupActivity.finish();
        }
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Membership is checked before permission, so a member who has left is sent out of the
        // group screens rather than treated as having lost the admin role.
        if (v.getId() == R.id.tv_sure_btn) {
            //1.判断成员是否已退出或被移出群组
            if (checkNotRemoved()) {
                //2.检查群内权限是否有变更
                if (checkRolePermission()) {
                    List<ItemCheckEntity> userIdsList = viewModel.getItemSelectCheckEntities();
                    List<String> filterUserIds = new ArrayList<>();
                    // The owner is never sent as an admin. Example: a selection of owner A, B and
                    // C yields ["B", "C"]. Each item's data is cast to ContactGroupMemberInfo, so
                    // every selected entity must carry that type.
                    for (int i = 0; i < userIdsList.size(); i++) {
                        ContactGroupMemberInfo memberInfo = (ContactGroupMemberInfo) userIdsList.get(i).getItemData();
                        if (memberInfo.getMemberRole().getValue() != GroupMemberRoleType.TYPE_OWNER.getValue()) {
                            filterUserIds.add(memberInfo.getUserId());
                        }
                    }
                    // The filtered IDs are copied in order into the array form that
                    // manageGroupAdmins takes; with nothing left after filtering, an empty array
                    // is sent.
                    String[] newUserIds = new String[filterUserIds.size()];
                    for (int i = 0; i < filterUserIds.size(); i++) {
                        newUserIds[i] = filterUserIds.get(i);
                    }
                    viewModel.manageGroupAdmins(newUserIds);
                }
            }
        }
        // The analytics call runs for every click, including clicks that fail the checks above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public boolean onTouchHideSoftInputWithTouch() {
        return true;
    }


    /**
     * Static entry point the save-result observer uses for the not-in-group error code.
     */
    public static void handleNotInGroup(GroupAdminsActivity activity) {
        activity.exitGroupAndFinish();
    }

    /**
     * Static entry point the save-result observer uses for the not-permitted error code.
     */
    public static void handleOperationDenied(GroupAdminsActivity activity) {
        activity.handleRoleRemoved();
    }
}
