/*
 * Multi-select screen for removing members, either from a group or from a broadcast recipient
 * list. Members come from the static allMembers list, which must hold data before this screen is
 * created. selectedMemberMap, keyed by user id, is shared with both member adapters for the check
 * state, and selectedMembers keeps the same picks in order for the chip row. Taps on the main list
 * and on search results skip the owner and the current user and respect a reserve limit before
 * toggling. For a group, a confirm dialog leads to a view-model removal call. For a broadcast, the
 * picks return at once. Both paths return the user ids under "remove_members" with RESULT_OK.
 */
package com.qualatec.im.group.ui;

import stack.ActivityStack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.adapter.SelectedMembersAdapter;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.group.adapter.GroupMemberAdapter;
import com.qualatec.im.group.viewmodel.RemoveGroupMemberViewModel;
import com.qualatec.im.widget.search.SearchCardLayout;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.search.ContactSearchBar;
import com.qualatec.widget.title.custom.BaseTitleBar;

import bus.LiveDataBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dialog.AlertDialogBuilder;

import util.ResourceUtils;

public class RemoveGroupMemberActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView rvMenu;
    public RecyclerView rvGroupMembers;
    public RecyclerView rvSelectedMembers;//已选择的人员栏
    public TextView selectedCountText;//已选择人数
    public TextView operateButton;
    public GroupMemberAdapter allMembersAdapter;//群成员列表
    public SelectedMembersAdapter selectedMembersAdapter;//已选成员adapter
    public List<ContactGroupMemberInfo> selectedMembers;//已经选择的人员列表
    /**
     * Passed to both member adapters. Whether an id is in it decides if a tap adds or removes, and
     * its size drives the counter, the button state and the reserve check.
     */
    public HashMap<String, ContactGroupMemberInfo> selectedMemberMap;
    public ContactSearchBar searchBar;
    public SearchCardLayout searchCardLayout;
    public GroupMemberAdapter searchResultAdapter;//搜索的群成员列表

    public RemoveGroupMemberViewModel viewModel;

    /**
     * Static, so it is shared by every instance. It is the index source for the main list and the
     * input to search filtering.
     */
    public static ArrayList<ContactGroupMemberInfo> allMembers;
    /**
     * Reused buffer: filterMembers clears and refills it, and the search click handler indexes
     * into it, so positions match only the latest filter text.
     */
    public ArrayList<ContactGroupMemberInfo> filteredMembers = new ArrayList<>();
    public String groupId;//移除群成员的话，需要这个字段

    public String operationType;//是群里移除成员还是广播组移除

    /**
     * Minimum number of members that must stay. Only launchForType sets it, so group launches keep
     * 0.
     */
    public int reserveMemberCount = 0;


    /**
     * Carries only the group id, so operationType falls back to "remove_group" and the reserve
     * count to 0.
     */
    public static void launchForGroup(Activity activity,
                                      String groupId,
                                      int requestCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        intent.putExtras(bundle);
        intent.setClass(activity, RemoveGroupMemberActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Stores no group id, so groupId stays null on this path.
     */
    public static void launchForType(Activity activity,
                                     String type,
                                     int reserveMemberCount,
                                     int requestCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putInt("reserve_member", reserveMemberCount);
        intent.putExtras(bundle);
        intent.setClass(activity, RemoveGroupMemberActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operate_group_members);
        // Must run before initView, which picks the title and button text from operationType.
        readIntentExtras();
        initView();
        initData();
        initViewModel();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            groupId = extras.getString("groupId");
            // Without any extras bundle, operationType stays null. The "remove_broadcast".equals
            // checks then treat it like a group removal.
            operationType = extras.getString("type", "remove_group");
            reserveMemberCount = extras.getInt("reserve_member", 0);
        }
    }

    private void initView() {
        rvSelectedMembers = findViewById(R.id.rv_selected_members);
        searchBar = findViewById(R.id.search_bar);
        searchBar.setSearchTextChangedListener(searchText -> {
            // The results card is shown only while there is search text.
            if (searchText.length() > 0) {
                searchCardLayout.setVisibility(View.VISIBLE);
            } else {
                searchCardLayout.setVisibility(View.GONE);
            }
            // Filtering runs even for empty text; an empty filter matches every member whose
            // chosen name is non-null.
            ArrayList<ContactGroupMemberInfo> dataList = filterMembers(searchText);
            searchResultAdapter.updateData(dataList, searchText);
            searchCardLayout.setEmptyVisible(dataList.size() <= 0 ? true : false);
        });

        searchCardLayout = findViewById(R.id.search_card_layout);
        searchCardLayout.setVisibility(View.GONE);
        // Returning false hides the keyboard but still lets the list handle the touch for
        // scrolling.
        searchCardLayout.getRvGroupPersons().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideInputKeyboard();
                return false;
            }
        });

        rvMenu = findViewById(R.id.rv_menu);
        rvGroupMembers = findViewById(R.id.rv_group_members);
        selectedCountText = findViewById(R.id.tv_selected_count);
        operateButton = findViewById(R.id.tv_operation);
        operateButton.setOnClickListener(this);
        if ("remove_broadcast".equals(operationType)) {
            BaseTitleBar titleBar = findViewById(R.id.title);
            titleBar.setTitleName(ResourceUtils.getStringRes(R.string.beem_remove_recipients_string));
            operateButton.setText(R.string.remove);
        } else {
            operateButton.setText(R.string.group_operation_ok);
        }
    }

    private void initData() {
        rvMenu.setVisibility(View.GONE);

        selectedMembers = new ArrayList<>();

        // The cast holds because selectedMembers was created as an ArrayList just above.
        selectedMembersAdapter = new SelectedMembersAdapter(this, (ArrayList<ContactGroupMemberInfo>) selectedMembers, new SelectedMembersAdapter.OnMemberClickListener() {
            @Override
            public void onClick(int position) {
                // A chip is always a current selection, so toggleMember removes it. Chips skip the
                // owner, self and limit checks because they only deselect.
                ContactGroupMemberInfo info = selectedMembers.get(position);
                toggleMember(info);
            }
        });
        LinearLayoutManagerWrapper selectedllm = new LinearLayoutManagerWrapper(this, RecyclerView.HORIZONTAL, false);
        rvSelectedMembers.setLayoutManager(selectedllm);
        rvSelectedMembers.setAdapter(selectedMembersAdapter);
        selectedCountText.setText(ResourceUtils.getFormattedString(R.string.create_group_selected_num, 0));

        selectedMemberMap = new HashMap<>();
        // Read once and captured by both click listeners to block selecting the current user.
        String currentId = ImManager.getInstance().getCurrentUserId2();

        // Starts empty and is filled by updateData from the search listener.
        searchResultAdapter = new GroupMemberAdapter(this, new ArrayList<>(), selectedMemberMap, true);
        searchCardLayout.setAdapter(searchResultAdapter);
        searchResultAdapter.setmItemClickListener(new GroupMemberAdapter.MemberItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // In search results the owner and the user are blocked, and the reserve limit applies.
                if (filteredMembers != null && filteredMembers.size() > 0) {
                    ContactGroupMemberInfo info = filteredMembers.get(pos);
                    if (info.getMemberRole() == GroupMemberRoleType.TYPE_OWNER) {
                        return;
                    }
                    if (TextUtils.equals(info.getUserId(), currentId)) {
                        return;
                    }
                    // The reserve limit is checked only when adding a member, never when
                    // deselecting one.
                    if (!selectedMemberMap.containsKey(info.getUserId()) && !checkRemovalLimit()) {
                        return;
                    }
                    if (selectedMemberMap.containsKey(info.getUserId())) {
                        // The map is checked before toggleSelection runs, so the list change
                        // matches the map's old state.
                        selectedMembers.remove(info);
                    } else {
                        selectedMembers.add(info);
                    }
                    searchResultAdapter.toggleSelection(info.getUserId(), info);
                    selectedCountText.setText(ResourceUtils.getFormattedString(R.string.create_group_selected_num, selectedMemberMap.size()));
                    if (selectedMemberMap.size() > 0) {
                        rvSelectedMembers.setVisibility(View.VISIBLE);
                        operateButton.setEnabled(true);
                    } else {
                        rvSelectedMembers.setVisibility(View.GONE);
                        operateButton.setEnabled(false);
                    }
                    // Both lists are refreshed so the main list shows a selection that was made
                    // from search results.
                    allMembersAdapter.notifyDataSetChanged();
                    selectedMembersAdapter.notifyDataSetChanged();

                }
            }
        });

        allMembersAdapter = new GroupMemberAdapter(this, allMembers, selectedMemberMap, true);
        LinearLayoutManagerWrapper llm = new LinearLayoutManagerWrapper(this);
        rvGroupMembers.setLayoutManager(llm);
        rvGroupMembers.setAdapter(allMembersAdapter);
        allMembersAdapter.setmItemClickListener(new GroupMemberAdapter.MemberItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // The position is bounds-checked against allMembers before it is read.
                if (allMembers != null && !allMembers.isEmpty() && pos < allMembers.size()) {
                    ContactGroupMemberInfo info = allMembers.get(pos);
                    if (info.getMemberRole() == GroupMemberRoleType.TYPE_OWNER) {//群主不能删除
                        return;
                    }
                    if (TextUtils.equals(info.getUserId(), currentId)) {//自己不能删除
                        return;
                    }
                    if (!selectedMemberMap.containsKey(info.getUserId())) {//如果要选择新成员但是已经到达上限
                        if (!checkRemovalLimit()) {
                            return;
                        }
                    }
                    toggleMember(info);
                }
            }
        });
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(RemoveGroupMemberViewModel.class);

        // A posted broadcast deletion closes this screen whatever the payload.
        LiveDataBus.getInstance().channel("key_delete_broadcast_event").observe(this, o -> onDeleteBroadcastEvent(o));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Broadcast removal returns the selection immediately. Group removal first asks for
        // confirmation and then calls the server.
        if (id == R.id.tv_operation) {
            if ("remove_broadcast".equals(operationType)) {
                finishWithRemovedMembers();
            } else {
                showRemoveConfirmDialog();
            }
        }

    }


    /**
     * Does nothing while allMembers is null or empty. Add or remove is decided from the map before
     * toggleSelection runs, matching the order in the search listener.
     */
    public final void toggleMember(ContactGroupMemberInfo info) {
        if (allMembers != null && allMembers.size() > 0) {
            if (selectedMemberMap.containsKey(info.getUserId())) {
                selectedMembers.remove(info);
            } else {
                selectedMembers.add(info);
            }
            selectedMembersAdapter.notifyDataSetChanged();
            allMembersAdapter.toggleSelection(info.getUserId(), info);

            // The count is read from the map after toggling, and the button is enabled only while
            // at least one member is selected.
            selectedCountText.setText(ResourceUtils.getFormattedString(R.string.create_group_selected_num, selectedMemberMap.size()));
            if (selectedMemberMap.size() > 0) {
                rvSelectedMembers.setVisibility(View.VISIBLE);
                operateButton.setEnabled(true);
            } else {
                rvSelectedMembers.setVisibility(View.GONE);
                operateButton.setEnabled(false);
            }
        }

    }


    /**
     * Sends the user ids in the order they were selected, and returns the same ids on success.
     */
    public final void removeMembers() {
        List<String> userIds = new ArrayList<>();
        for (ContactGroupMemberInfo contactGroupMemberInfo : selectedMembers) {
            userIds.add(contactGroupMemberInfo.getUserId());
        }
        viewModel.removeMembers(groupId, userIds).observe(this, new Observer<Resource<Result>>() {
            @Override
            public void onChanged(Resource<Result> resource) {
                if (resource.status == Status.SUCCESS) {
                    dismissMessageDialog();
                    Intent intent = new Intent();
                    // The cast holds because userIds was created as an ArrayList above.
                    intent.putStringArrayListExtra("remove_members", (ArrayList<String>) userIds);
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                } else if (resource.status == Status.ERROR) {
                    dismissMessageDialog();
                    // Not permitted: shows a toast and closes. Not in group: also closes the group
                    // settings screen. Any other error shows the server message.
                    if (resource.code == ErrorCode.OPERATION_NOT_PERMITTED.getCode()) {
                        showNotPermitted();
                    } else if (resource.code == ErrorCode.USER_NOT_IN_GROUP.getCode()) {
                        showNoLongerInGroup();
                    } else {
                        showToast(resource.message);
                    }
                } else {
                    // Any status other than success or error is treated as in progress and shows
                    // the saving dialog.
                    showMessageDialog(getString(R.string.app_dialog_saving), true, R.drawable.baselib_message_anim_loading_dialog_bg, R.color.baselib_app_text_color);

                }
            }
        });
    }

    /**
     * A non-empty local name wins over the group nickname, and matching is a case-insensitive
     * substring test. For example, local name "Anna", nickname "A.K." and filter "nn" match
     * because "ANNA" contains "NN". Members whose chosen name is null are skipped. The shared
     * filteredMembers list is returned, not a copy.
     */
    public ArrayList<ContactGroupMemberInfo> filterMembers(String filter) {
        filteredMembers.clear();
        for (ContactGroupMemberInfo info : allMembers) {
            String name = info.getGroupNickName();
            if (!TextUtils.isEmpty(info.getLocalName())) {
                name = info.getLocalName();
            }
            if (name != null && name.toUpperCase().contains(filter.toUpperCase())) {
                filteredMembers.add(info);
            }
        }
        return filteredMembers;
    }


    public final void showNoLongerInGroup() {
        showToast(getString(R.string.app_no_longer_in_group));
        // The group settings screen is closed too, if it is on the activity stack, before this
        // screen finishes.
        Activity activity = ActivityStack.getInstance().findActivity(GroupSettingActivity.class);
        if (activity != null) {
            activity.finish();
        }
        finish();
    }

    public final void showNotPermitted() {
        showToast(R.string.kit_remove_group_admin);
        finish();
    }



    public final boolean checkRemovalLimit() {
        // Adding is blocked once the remaining count would drop to the reserve. With 10 members
        // and a reserve of 8: 0 selected gives 10 > 8, so it is allowed; 1 gives 9, allowed; 2
        // gives 8 <= 8, blocked. So at most 2 can be chosen. With a reserve of 0, it blocks only
        // when all 10 are selected.
        if (allMembers.size() - selectedMemberMap.size() <= reserveMemberCount) {
            String tipStr = "";
            // Only the broadcast type sets a limit message.
            if ("remove_broadcast".equals(operationType)) {
                tipStr = ResourceUtils.getStringRes(R.string.beem_conversation_broadcast_remove_limit);
            }
            AlertDialogBuilder builder = new AlertDialogBuilder(this, false).setCancelVisible(false).hideTitle().setConfirmText(getString(R.string.baselib_confirm)).setMessage(tipStr);
            Dialog dialog = builder.setMessageGravity(Gravity.CENTER);
            // No cancel button and no outside-tap cancel, so the dialog closes only through its
            // confirm button.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            return false;
        }
        return true;
    }

    public final void onDeleteBroadcastEvent(Object o) {
        finish();
    }

    /**
     * No server call is made. The caller receives the selected ids and applies the removal itself.
     */
    public final void finishWithRemovedMembers() {
        ArrayList<String> removedMembers = new ArrayList<>();
        for (ContactGroupMemberInfo info:selectedMembers){
            removedMembers.add(info.getUserId());
        }
        dismissMessageDialog();
        Intent intent = new Intent();
        intent.putStringArrayListExtra("remove_members", removedMembers);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    public final void showRemoveConfirmDialog(){
        // The message gets the count and an "s" suffix when more than one member is selected: 3
        // gives (3, "s") and 1 gives (1, "").
        AlertDialogBuilder builder = new AlertDialogBuilder(this, true)
                .setTitle(getString(R.string.tip))
                .setCancelVisible(true)
                .setCancelText(getString(R.string.baselib_cancel))
                .setConfirmText(getString(R.string.baselib_confirm))
                .setMessage(ResourceUtils.getFormattedString(R.string.remove_group_member,selectedMembers.size(),(selectedMembers.size()>1?"s":"")));
        // Only the confirm button starts removeMembers; cancelling leaves the selection unchanged.
        builder.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeMembers();
            }
        });

        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
