/*
 * Shows the members of one group in a list with a live search panel. In browse mode it lets the
 * user open a member's profile, start a private chat, make or dismiss an admin, or remove the
 * member; in any other mode it lets the user pick one member and returns that member to the
 * caller. onCreate binds the views, reads the group id, channel id and action mode from the
 * intent, wires the adapters and search bar, and then subscribes to view models. Full member lists
 * are rendered through updateMemberList, which also stores them in groupMembers, so the menus,
 * permission checks and local edits all read that one list. Which menu appears depends on the
 * current user's role, loaded through settingViewModel, and on the tapped member's role.
 */
package com.qualatec.im.group.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import callback.BiHandler;

import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.adapter.DisplayGroupMembersAdapter;
import com.qualatec.im.conversation.adapter.FilterDisplayGroupMembersAdapter;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.model.GroupInfoAndMemberInfoEntity;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.OrgGroupType;
import com.qualatec.im.group.viewmodel.GroupAdminsViewModel;
import com.qualatec.im.group.viewmodel.GroupMembersViewModel;
import com.qualatec.im.group.viewmodel.GroupSettingViewModel;
import com.qualatec.im.group.viewmodel.RemoveGroupMemberViewModel;
import com.qualatec.im.util.ContactRouter;
import com.qualatec.im.widget.AnchorPopupWindow;
import com.qualatec.im.widget.search.SearchCardLayout;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.protocol.contacts.BusinessDataFromGroup;
import com.qualatec.protocol.org.OrgMemberResolver;
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.IUserInfoCallBack;
import app.util5.DensityUtils;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.search.ContactSearchBar;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import bus.LiveDataBus;

import app.hook.SafeInvoker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.util.GsonUtils;

import kotlin.Pair;

import permission.GroupMemberPermissions;

import app.group.role.GroupRole;

import app.util5.KeyboardHider;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import app.util5.ViewLayoutUtils;

/**
 * 显示群成员
 */
public class DisplayGroupMembersActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public ContactSearchBar searchBar;
    public SearchCardLayout searchCardLayout;
    public String groupId;
    public DisplayGroupMembersAdapter adapter;
    public FilterDisplayGroupMembersAdapter filterAdapter;
    public GroupMembersViewModel membersViewModel;
    public GroupAdminsViewModel adminsViewModel;
    public RemoveGroupMemberViewModel removeViewModel;
    /**
     * Holds the list last passed to updateMemberList and stays null until the first member list is
     * delivered. The item-click guard, the permission checks and the admin and removal callbacks
     * all read it, and it is replaced by a merged copy when stranger phone numbers arrive.
     */
    public List<ContactGroupMemberInfo> groupMembers;
    /**
     * Holds the dialog built by showDialog for tap menus. Each showDialog call replaces it, and
     * the dialog's item handlers and RemoveMemberDialogListener dismiss it.
     */
    public AlertDialog alertDialog;
    /**
     * Holds the anchored long-press menu created by showPopupWindow, which replaces it each time.
     * The popup's item handlers and RemoveMemberMenuListener dismiss it.
     */
    public AnchorPopupWindow popupWindow;

    public GroupSettingViewModel settingViewModel;
    /**
     * The organization channel passed to the adapter, the search and private chats. When it equals
     * Consts.DefaultOrgCode, phone numbers are also looked up for members without a local name.
     */
    public String channelId;
    /**
     * Compared with ActionType.DETAIL.detail to choose between browse mode and select-and-return
     * mode. The comparison calls equals on this field, so it must be set before a member is
     * tapped.
     */
    public String actionDetail;

    /**
     * groupId and actionDetail go into a bundle while channel_id is put directly on the intent.
     * Both end up in the same extras, which initData reads back in one getExtras call.
     */
    public static void startGroupMembers(Context context, String groupId, String channelId, String actionDetail) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putString("actionDetail", actionDetail);
        intent.putExtra("channel_id", channelId);
        intent.putExtras(bundle);
        intent.setClass(context, DisplayGroupMembersActivity.class);
        SafeInvoker.safeStartActivity(context, intent);
    }

    /**
     * Uses the same extras as startGroupMembers but starts with request code 101. In non-detail
     * mode the chosen member comes back with result code 102 as JSON under SELECT_RESULT.
     */
    public static void startGroupMembersForResult(Activity activity, String groupId, String channelId, String actionDetail) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("groupId", groupId);
        bundle.putString("actionDetail", actionDetail);
        intent.putExtra("channel_id", channelId);
        intent.putExtras(bundle);
        intent.setClass(activity, DisplayGroupMembersActivity.class);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public boolean onTouchHideSoftInputWithTouch() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each ACTION_DOWN the focused view and the event are handed to KeyboardHider. The
        // event is then still dispatched normally, so the check never swallows the tap.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View  v =getCurrentFocus();
            KeyboardHider keyboardHider = new KeyboardHider();
            keyboardHider.hideKeyboardIfOutside(v, ev);
        }


        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. initView must run first because initData uses recyclerView, searchBar
        // and searchCardLayout. initViewModel runs last because it reads groupId, channelId and
        // actionDetail, and its observers feed the adapters created in initData.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_group_members);
        initView();
        initData();
        initViewModel();
    }


    private void initView() {
        recyclerView = findViewById(R.id.rv_group_members);
        searchBar = findViewById(R.id.search_bar);
        searchCardLayout = findViewById(R.id.search_card_layout);

    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            groupId = bundle.getString("groupId");
            actionDetail = bundle.getString("actionDetail");
            // channel_id comes from the same bundle because putExtra and putExtras both write into
            // the intent's extras.
            channelId = bundle.getString("channel_id");
        }
        // Without cached user info the method stops here, so neither adapter nor any listener is
        // set up.
        if (UserCacheInfoManager.getInstance()
            .getUserCacheInfo() == null) {
            return;
        }

        adapter = new DisplayGroupMembersAdapter(this, channelId);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The list is refreshed with notifyDataSetChanged, so with no item animator full refreshes
        // redraw rows without change animations.
        recyclerView.setItemAnimator(null);
        adapter.setmItemClickListener(new DisplayGroupMembersAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, ContactGroupMemberInfo info) {
                // Taps are ignored until a non-empty member list has gone through
                // updateMemberList.
                if (groupMembers == null) {
                    return;
                }
                if (groupMembers.size() <= 0) {
                    return;
                }
                //显示选中成员信息
                if (actionDetail.equals(ActionType.DETAIL.detail)) {
                    showMemberMenu(info);
                } else {
                    if (info.getUserId().equals(UserCacheInfoManager.getInstance().getCurrentUserId())) {
                        showToast(getString(R.string.can_not_transfer_to_self));
                        return;
                    }

                    Intent intent = new Intent();

                    // The whole member record is serialized with Gson and returned with result
                    // code 102, after which the activity finishes.
                    intent.putExtra("SELECT_RESULT", GsonUtils.toJson(info));

                    setResult(102, intent);
                    finish();
                }
            }

            @Override
            public void onItemLongClick(View view, int x, int y, ContactGroupMemberInfo info) {
                // The raw touch coordinates are passed on so the popup can be placed near the
                // finger.
                showMemberPopupMenu(view, x, y, info);
            }
        });

        filterAdapter = new FilterDisplayGroupMembersAdapter(this);
        searchCardLayout.setAdapter(filterAdapter);
        // Search results react only in detail mode, and they open the profile directly rather than
        // a menu. The position indexes the filter adapter's current member list.
        filterAdapter.setmItemClickListener(new FilterDisplayGroupMembersAdapter.FilterItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //显示选中成员信息
                if (actionDetail.equals(ActionType.DETAIL.detail)) {
                    showUserProfile(filterAdapter.getMembers().get(position));
                }
            }
        });

        searchBar.setSearchTextChangedListener(new ContactSearchBar.SearchTextChangedListener() {
            @Override
            public void onSearchTextChanged(String key) {
                // The result card is visible only while the query is non-empty. Every change,
                // including clearing the text, reruns the search, so the filter list keeps up with
                // the bar.
                if (key.length() > 0) {
                    searchCardLayout.setVisibility(View.VISIBLE);
                } else {
                    searchCardLayout.setVisibility(View.GONE);
                }
                searchMembers(key);

            }
        });

        // The result card starts hidden until the user types.
        searchCardLayout.setVisibility(View.GONE);


    }

    private void initViewModel() {
        membersViewModel = new ViewModelProvider(this).get(GroupMembersViewModel.class);
        adminsViewModel = new ViewModelProvider(this).get(GroupAdminsViewModel.class);
        removeViewModel = new ViewModelProvider(this).get(RemoveGroupMemberViewModel.class);
        settingViewModel = new ViewModelProvider(this).get(GroupSettingViewModel.class);

        // The current user's role and the group's type are handed to settingViewModel. The menu
        // methods later read the derived GroupRole through getRoleTranslation and, while it is
        // null, only open the profile.
        settingViewModel.getGroupMemberRole(groupId).observe(this, new Observer<GroupInfoAndMemberInfoEntity>() {
            @Override
            public void onChanged(GroupInfoAndMemberInfoEntity entity) {
                if (entity == null) {
                    return;
                }
                GroupMemberRoleType role = entity.getRoleType();
                int groupVersion = entity.getType();
                settingViewModel.setRoleType(role, groupVersion);
            }
        });


        membersViewModel.getGroupMembers().observe(this, new Observer<List<ContactGroupMemberInfo>>() {
            @Override
            public void onChanged(List<ContactGroupMemberInfo> memberInfos) {

                // A null list is treated as empty, so the adapter is cleared instead of keeping
                // stale rows.
                if (memberInfos == null) {
                    memberInfos = new ArrayList<>();
                }
                updateMemberList(memberInfos);

                // Only on the default organization channel are members with an empty local name
                // collected for a user-info lookup that supplies phone numbers. For example,
                // members A with a local name and B without one give uids = [B].
                if (TextUtils.equals(channelId, Consts.DefaultOrgCode)) {
                    List<String> uids = new ArrayList<>();
                    for (ContactGroupMemberInfo info : memberInfos) {
                        if (TextUtils.isEmpty(info.getLocalName())) {
                            uids.add(info.getUserId());
                        }
                    }

                    settingViewModel.getStrangerUserInfo(uids, new IUserInfoCallBack<List<UserInfoWithContactOrgEntity>>() {

                        // Holds the last non-empty list delivered to onLoading, which onSuccess
                        // compares against to skip redundant rebuilds.
                        private List<UserInfoWithContactOrgEntity> strangers;

                        private static boolean containsUser(Map<String, UserInfoWithContactOrgEntity> map, UserInfoWithContactOrgEntity userInfo) {
                            return map.containsKey(userInfo.getUserId());
                        }

                        // Returns true only when every user in the new list has an id already
                        // present in strangers. For example, strangers [B, C] with a new list [B]
                        // gives true, while [B, D] gives false. With no earlier onLoading it
                        // returns false, so a first onSuccess result is applied.
                        private boolean areAllStrangersKnown(List<UserInfoWithContactOrgEntity> userInfo) {
                            // 尚未加载到任何陌生人信息时视为有新数据
                            if (strangers == null) {
                                return false;
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Map<String, UserInfoWithContactOrgEntity> map = strangers.stream().collect(Collectors.toMap(UserInfoWithContactOrgEntity::getUserId, Function.identity()));
                                return userInfo.stream().allMatch(userInfo1 -> containsUser(map, userInfo1));

                            }
                            // Below API 24 the id map is built with a plain loop instead of a
                            // stream.
                            Map<String, UserInfoWithContactOrgEntity> map = new HashMap<>(strangers.size());
                            for (UserInfoWithContactOrgEntity entity : strangers) {
                                map.put(entity.getUserId(), entity);
                            }

                            for (UserInfoWithContactOrgEntity entity : userInfo) {
                                if (!map.containsKey(entity.getUserId())) {
                                    return false;
                                }
                            }

                            return true;
                        }

                        @Override
                        public void onError() {

                        }

                        // Records this list as strangers and merges its phone numbers into a copy
                        // of groupMembers. The refresh is posted to the main thread because the
                        // RecyclerView adapter is changed there.
                        @Override
                        public void onLoading(List<UserInfoWithContactOrgEntity> userInfo) {
                            if (userInfo == null || userInfo.size() == 0) {
                                return;
                            }
                            strangers = userInfo;
                            // mergePhones copies only the list container; setPhone acts on the
                            // same member objects that groupMembers already holds.
                            List<ContactGroupMemberInfo> list = mergePhones(groupMembers, userInfo);
                            groupMembers = list;
                            TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateMemberList(groupMembers);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(List<UserInfoWithContactOrgEntity> userInfo) {
                            if (userInfo == null || userInfo.size() == 0) {
                                return;
                            }

                            if (areAllStrangersKnown(userInfo)) {
                                return;
                            }

                            List<ContactGroupMemberInfo> list = mergePhones(groupMembers, userInfo);
                            groupMembers = list;
                            TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    updateMemberList(groupMembers);
                                }
                            });
                        }
                    });
                }
            }
        });

        // The action mode is set before the initial search, which uses an empty query. Results
        // arrive through the getFilterGroupMembers observer below.
        membersViewModel.setActionMode(actionDetail);
        membersViewModel.searchGroupMembers("", groupId, channelId);
        membersViewModel.getFilterGroupMembers().observe(this, new Observer<List<ContactGroupMemberInfo>>() {
            @Override
            public void onChanged(List<ContactGroupMemberInfo> memberInfos) {
                if (memberInfos == null) {
                    memberInfos = new ArrayList<>();
                }
                // Search results are ordered by GroupMemberPermissions.sortMembers before display.
                // An empty result switches the card to its empty state, and the view model's
                // current filter value is passed along with the list.
                GroupMemberPermissions.sortMembers(memberInfos);
                searchCardLayout.setEmptyVisible(memberInfos.size() == 0);
                filterAdapter.updateData(memberInfos, membersViewModel.getFilterMember());
            }
        });


    }

    /**
     * Changes the alpha of the activity's whole window; restoreWindowAlpha sets it back to 1 when
     * a popup closes.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    @Override
    public void setCutOutHeight(int height) {
        super.setCutOutHeight(height);
    }

    /**
     * Runs on long press. When there is no role, or the group is a department or organization
     * group, it only opens the profile. Otherwise the full menu with admin and remove items
     * appears only when the role can delete the group, the target is not the current user and the
     * target is not the owner; in every other case the simple menu appears.
     */
    public final void showMemberPopupMenu(View view, int x, int y, ContactGroupMemberInfo user) {

        GroupRole role = settingViewModel.getRoleTranslation();

        if (role == null || role.getIndex() == OrgGroupType.TYPE_DEPARTMENT.getValue() || role.getIndex() == OrgGroupType.TYPE_ORG.getValue()) {
            showUserProfile(user);
            return;
        }

        int userRole = user.getRole();
        // True when the long-pressed member holds the owner role, which sends them to the simple
        // menu.
        boolean isLocalUserAdmin = userRole == GroupMemberRoleType.TYPE_OWNER.getValue(); //owner/admin/normal/external_contact

        // Decides whether the message item is shown, checked against the channel and the full
        // member list.
        boolean canMessageUser = GroupMemberPermissions.canMessageMember(user, channelId, groupMembers);

        // For example, a role that can delete the group long-pressing an ordinary member gets the
        // full menu, while the same role pressing the owner or themselves gets the simple one.
        if (role.canDeleteGroup() && !TextUtils.equals(user.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId()) && !isLocalUserAdmin) {
            showFullPopupMenu(view, x, y, user, canMessageUser);
        } else {
            showSimplePopupMenu(view, x, y, user, canMessageUser);
        }
    }

    /**
     * Uses the same layout as the full popup with the admin and remove rows hidden. The display
     * name falls back from the local name to the group nickname when the local name is empty.
     */
    public final void showSimplePopupMenu(View view, int x, int y, ContactGroupMemberInfo user, boolean canMessageMember) {
        View menuView = LayoutInflater.from(this).inflate(R.layout.dialog_group_menu, null, false);

        TextView msgInfo = menuView.findViewById(R.id.tv_view_message_info);
        TextView userInfo = menuView.findViewById(R.id.tv_view_user_info);
        TextView userOp = menuView.findViewById(R.id.tv_operation_user);
        TextView removeUser = menuView.findViewById(R.id.tv_remove_user);

        userOp.setVisibility(View.GONE);
        removeUser.setVisibility(View.GONE);

        String groupDisplayName = user.getLocalName();
        if (TextUtils.isEmpty(groupDisplayName)) {
            groupDisplayName = user.getGroupNickName();
        }
        msgInfo.setVisibility(canMessageMember ? View.VISIBLE : View.GONE);
        msgInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_message_member, groupDisplayName));
        userInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_view_member, groupDisplayName));

        msgInfo.setOnClickListener(v -> onMessageClick(user, v));
        userInfo.setOnClickListener(v -> onUserInfoClick(user, v));


        // Measuring with 0 specs (UNSPECIFIED) makes the content report its natural size. The
        // width is then capped at 250dp and applied to every row so the rows line up; for example,
        // a natural width above 250dp is cut to exactly 250dp.
        menuView.measure(0, 0);

        int width = Math.min(menuView.getMeasuredWidth(), DensityUtils.dpToPx(250.0F));
        int height = menuView.getMeasuredHeight();

        ViewLayoutUtils.setViewWidth(msgInfo, width);
        ViewLayoutUtils.setViewWidth(userInfo, width);
        ViewLayoutUtils.setViewWidth(userOp, width);
        ViewLayoutUtils.setViewWidth(removeUser, width);

        showPopupWindow(view, menuView, x, y, width, height);
    }

    /**
     * Adds an admin toggle row and a remove row to the popup. makeAdmin is true for anyone who is
     * neither owner nor admin, so the toggle reads "make admin" for ordinary members and "dismiss
     * as admin" for admins. The toggle is hidden for personal external contacts, and removal goes
     * through RemoveMemberMenuListener.
     */
    public final void showFullPopupMenu(View view, int x, int y, ContactGroupMemberInfo user, boolean canMessageMember) {

        View menuView = LayoutInflater.from(this).inflate(R.layout.dialog_group_menu, null, false);

        TextView msgInfo = menuView.findViewById(R.id.tv_view_message_info);
        TextView userInfo = menuView.findViewById(R.id.tv_view_user_info);
        TextView userOp = menuView.findViewById(R.id.tv_operation_user);
        TextView removeUser = menuView.findViewById(R.id.tv_remove_user);

        String groupDisplayName = user.getLocalName();
        if (TextUtils.isEmpty(groupDisplayName)) {
            groupDisplayName = user.getGroupNickName();
        }

        int userRole = user.getRole();
        boolean makeAdmin = userRole != GroupMemberRoleType.TYPE_OWNER.getValue() && userRole != GroupMemberRoleType.TYPE_ADMIN.getValue(); //owner/admin/normal/external_conact

        msgInfo.setVisibility(canMessageMember ? View.VISIBLE : View.GONE);


        String userOpInfo;

        if (makeAdmin) {
            userOpInfo = ResourceUtils.getStringRes(R.string.beem_conversation_group_profile_make_member_admin);
        } else {
            userOpInfo = ResourceUtils.getStringRes(R.string.beem_conversation_group_profile_dismiss_as_admin);
        }

        msgInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_message_member, groupDisplayName));
        userInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_view_member, groupDisplayName));


        if (userRole == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
            userOp.setVisibility(View.GONE);
        } else {
            userOp.setVisibility(View.VISIBLE);
            userOp.setText(userOpInfo);
        }

        removeUser.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_remove_member, groupDisplayName));

        msgInfo.setOnClickListener(v -> onMessageClick(user, v));
        userInfo.setOnClickListener(v -> onUserInfoClick(user, v));
        userOp.setOnClickListener(v -> onMakeAdminClick(user, makeAdmin, v));
        removeUser.setOnClickListener(new RemoveMemberMenuListener(this, user));


        menuView.measure(0, 0);

        int width = Math.min(menuView.getMeasuredWidth(), DensityUtils.dpToPx(250.0F));
        int height = menuView.getMeasuredHeight();

        ViewLayoutUtils.setViewWidth(msgInfo, width);
        ViewLayoutUtils.setViewWidth(userInfo, width);
        ViewLayoutUtils.setViewWidth(userOp, width);
        ViewLayoutUtils.setViewWidth(removeUser, width);
        showPopupWindow(view, menuView, x, y, width, height);
    }

    /**
     * Sends an add-admin or remove-admin request for this single user. On each value the returned
     * LiveData emits, the matching member in groupMembers is set to admin or normal, the list is
     * refreshed and the user id is posted on set_group_admin or cancel_group_admin. The popup is
     * dismissed at once, without waiting for the result.
     */
    @SensorsDataInstrumented
    private void onMakeAdminClick(ContactGroupMemberInfo user, boolean makeAdmin, View view) {

        String[] group_adminIds = {user.getUserId()};
        if (makeAdmin) {
            adminsViewModel.addGroupAdmin(groupId, group_adminIds).observe(DisplayGroupMembersActivity.this, new Observer<Resource<Result<Void>>>() {
                @Override
                public void onChanged(Resource<Result<Void>> result) {
                    for (ContactGroupMemberInfo info : groupMembers) {
                        if (TextUtils.equals(info.getUserId(), user.getUserId())) {
                            info.setRole(GroupMemberRoleType.TYPE_ADMIN.getValue());
                        }
                    }
                    updateMemberList(groupMembers);
                    LiveDataBus.getInstance().with("set_group_admin").post(user.getUserId());

                }
            });
        } else {
            adminsViewModel.removeGroupAdmin(groupId, group_adminIds).observe(DisplayGroupMembersActivity.this, new Observer<Resource<Result<Void>>>() {
                @Override
                public void onChanged(Resource<Result<Void>> result) {
                    for (ContactGroupMemberInfo info : groupMembers) {
                        if (TextUtils.equals(info.getUserId(), user.getUserId())) {
                            info.setRole(GroupMemberRoleType.TYPE_NORMAL.getValue());
                        }
                    }
                    updateMemberList(groupMembers);
                    LiveDataBus.getInstance().with("cancel_group_admin").post(user.getUserId());
                }
            });
        }

        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    @SensorsDataInstrumented
    public final void onUserInfoClick(ContactGroupMemberInfo user, View view) {
        showUserProfile(user);

        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onMessageClick(ContactGroupMemberInfo user, View view) {

        // The popup is closed only after the chat has been requested.
        startPrivateChat4(user.getUserId());

        if (popupWindow != null) {
            popupWindow.dismiss();
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * Builds a new popup sized to the measured content and lets it compute a screen position from
     * the touch point and content size. It then shows the popup at that absolute position with no
     * gravity. Clipping is disabled so the popup may reach past the window edges, and window alpha
     * is restored to 1 on dismiss.
     */
    private void showPopupWindow(View parent, View contentView, int x, int y, int contentWidth,
                                 int contentHeight) {
        popupWindow = new AnchorPopupWindow(contentView.getContext(), contentView, contentWidth, contentHeight, true);
        Pair<Integer, Integer> xy = popupWindow.calculatePosition(x, y, contentWidth, contentHeight);
        popupWindow.updateAnimationStyle(true);
        popupWindow.setTouchable(true);
        // A fully transparent background, so only the inflated menu view is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setClippingEnabled(false);
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, xy.getFirst(), xy.getSecond());
        popupWindow.setOnDismissListener(this::restoreWindowAlpha);
    }

    /**
     * Resolves origin organization codes asynchronously and opens the profile card in the callback
     * using the returned parent code. The member's origin org code falls back to the org code when
     * empty, and the group id, member role and inviter are passed as group context.
     */
    private void showUserProfile(ContactGroupMemberInfo user) {

        OrgMemberResolver.resolveOriginOrgCodes(UserCacheInfoManager.getInstance().getCurrentUserId(), user.getUserId(),
                user.getOrgCode(), user.getGroupId(), user.getOriginOrgCode(),
            new BiHandler<String, String>() {
                @Override
                public void handle(String parent, String organization) {
                    ContactRouter.INSTANCE.openProfileCard(DisplayGroupMembersActivity.this, user.getOrgCode(), parent, user.getUserId(), TextUtils.isEmpty(user.getOriginOrgCode()) ? user.getOrgCode() : user.getOriginOrgCode(), new BusinessDataFromGroup(groupId, user.getRole(), user.getInviterId()), 10);

                }
            }
        );
    }

    /**
     * 显示更多操作对话框
     */
    private void showDialog(View view) {
        // The dialog is shown first; only then is its window resized to 320dp wide with wrapped
        // height, given an empty bitmap background, and handed the custom view as its whole
        // content in place of the standard alert layout.
        alertDialog = new AlertDialog.Builder(DisplayGroupMembersActivity.this).create();
        alertDialog.show();
        alertDialog.setCancelable(true);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = alertDialog.getWindow()
                .getAttributes();
        lp.width = DensityUtils.dpToPx(320.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        Drawable drawable = new BitmapDrawable();
        window.setBackgroundDrawable(drawable);
        window.setContentView(view);
    }


    /**
     * Does nothing when the user id or channel is empty. Otherwise it fetches user info first: on
     * success the chat opens with the display name and stranger flag, and on error it still opens
     * with no name and stranger set to false.
     */
    public final void startPrivateChat4(String userId) {

        // A local copy that the anonymous callback captures.
        String channelId = this.channelId;
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(channelId)) {
            return;
        }

        ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, new AbstractDataCallBack<User>() {
            @Override
            public void onError() {
                super.onError();
                IMCenter.getInstance()
                    .startPrivateChat(DisplayGroupMembersActivity.this, userId, channelId, null, false);
            }

            @Override
            public void onSuccess(User entity, IContactDataCallBack.DataFrom from) {
                IMCenter.getInstance()
                    .startPrivateChat(DisplayGroupMembersActivity.this, userId, channelId, entity.getDisplayName(), entity.isStranger());

            }
        });

    }

    public final void restoreWindowAlpha() {
        setWindowAlpha(1);
    }

    /**
     * Results come back asynchronously through the getFilterGroupMembers observer set up in
     * initViewModel.
     */
    private void searchMembers(String queryText) {
        membersViewModel.searchGroupMembers(queryText, groupId, channelId);
    }

    /**
     * Removes only the first entry with a matching id and then re-renders. The removal observers
     * call this after a successful server removal.
     */
    public final void removeMemberLocally(String userId) {
        Iterator<ContactGroupMemberInfo> iterator = groupMembers.iterator();
        while (iterator.hasNext()) {
            ContactGroupMemberInfo info = iterator.next();
            if (TextUtils.equals(info.getUserId(), userId)) {
                iterator.remove();
                break;
            }
        }
        updateMemberList(groupMembers);
    }

    /**
     * The tap-dialog counterpart of showFullPopupMenu, using the dialog_group_click_menu layout.
     * Each row dismisses alertDialog instead of popupWindow, and removal goes through
     * RemoveMemberDialogListener.
     */
    public final void showFullMenu(ContactGroupMemberInfo user, boolean canStartChat) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_group_click_menu, null);
        TextView msgInfo = view.findViewById(R.id.tv_view_msg_info);
        TextView userInfo = view.findViewById(R.id.tv_view_user_info);
        TextView userOp = view.findViewById(R.id.tv_operation_user);
        TextView removeUser = view.findViewById(R.id.tv_remove_user);

        String groupDisplayName = user.getLocalName();
        if (TextUtils.isEmpty(groupDisplayName)) {
            groupDisplayName = user.getGroupNickName();
        }

        int userRole = user.getRole();
        boolean makeAdmin = userRole != GroupMemberRoleType.TYPE_OWNER.getValue() && userRole != GroupMemberRoleType.TYPE_ADMIN.getValue(); //owner/admin/normal/external_conact

        msgInfo.setVisibility(canStartChat ? View.VISIBLE : View.GONE);


        String userOpInfo;

        if (makeAdmin) {
            userOpInfo = ResourceUtils.getStringRes(R.string.beem_conversation_group_profile_make_member_admin);
        } else {
            userOpInfo = ResourceUtils.getStringRes(R.string.beem_conversation_group_profile_dismiss_as_admin);
        }

        msgInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_message_member, groupDisplayName));
        userInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_view_member, groupDisplayName));

        if (userRole == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
            userOp.setVisibility(View.GONE);
        } else {
            userOp.setVisibility(View.VISIBLE);
            userOp.setText(userOpInfo);
        }

        removeUser.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_remove_member, groupDisplayName));


        // 聊天按钮
        msgInfo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                startPrivateChat4(user.getUserId());
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 查看用户资料
        userInfo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                showUserProfile(user);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // 设置或取消用户管理员
        userOp.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                String[] group_adminIds = {user.getUserId()};
                // Same flow as onMakeAdminClick: on each value the LiveData emits, the local role
                // is patched, the list re-rendered and the change broadcast. The dialog is
                // dismissed immediately.
                if (makeAdmin) {
                    adminsViewModel.addGroupAdmin(groupId, group_adminIds).observe(DisplayGroupMembersActivity.this, new Observer<Resource<Result<Void>>>() {
                        @Override
                        public void onChanged(Resource<Result<Void>> result) {
                            for (ContactGroupMemberInfo info : groupMembers) {
                                if (TextUtils.equals(info.getUserId(), user.getUserId())) {
                                    info.setRole(GroupMemberRoleType.TYPE_ADMIN.getValue());
                                }
                            }
                            updateMemberList(groupMembers);
                            LiveDataBus.getInstance().with("set_group_admin").post(user.getUserId());

                        }
                    });
                } else {
                    adminsViewModel.removeGroupAdmin(groupId, group_adminIds).observe(DisplayGroupMembersActivity.this, new Observer<Resource<Result<Void>>>() {
                        @Override
                        public void onChanged(Resource<Result<Void>> result) {
                            for (ContactGroupMemberInfo info : groupMembers) {
                                if (TextUtils.equals(info.getUserId(), user.getUserId())) {
                                    info.setRole(GroupMemberRoleType.TYPE_NORMAL.getValue());
                                }
                            }
                            updateMemberList(groupMembers);
                            LiveDataBus.getInstance().with("cancel_group_admin").post(user.getUserId());

                        }
                    });
                }

                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


        removeUser.setOnClickListener(new RemoveMemberDialogListener(this, user));

        showDialog(view);
    }

    /**
     * The tap-dialog counterpart of showSimplePopupMenu. Because the admin and remove rows are
     * hidden, the profile row gets its own background resource.
     */
    public final void showSimpleMenu(ContactGroupMemberInfo user, boolean canStartChat) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.dialog_group_click_menu, null);
        TextView msgInfo = view.findViewById(R.id.tv_view_msg_info);
        TextView userInfo = view.findViewById(R.id.tv_view_user_info);
        TextView userOp = view.findViewById(R.id.tv_operation_user);
        TextView removeUser = view.findViewById(R.id.tv_remove_user);

        userOp.setVisibility(View.GONE);
        removeUser.setVisibility(View.GONE);
        userInfo.setBackgroundResource(R.drawable.beem_conversation_group_setting_selector_item_click_state_below);


        String groupDisplayName = user.getLocalName();
        if (TextUtils.isEmpty(groupDisplayName)) {
            groupDisplayName = user.getGroupNickName();
        }

        msgInfo.setVisibility(canStartChat ? View.VISIBLE : View.GONE);

        msgInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_message_member, groupDisplayName));
        userInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_view_member, groupDisplayName));


// 聊天按钮
        msgInfo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                startPrivateChat4(user.getUserId());
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
// 查看用户资料
        userInfo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                showUserProfile(user);
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        showDialog(view);
    }

    /**
     * The tap counterpart of showMemberPopupMenu with the same rules. makeGroupAdmin is true when
     * the tapped member is the owner, which forces the simple menu.
     */
    public final void showMemberMenu(ContactGroupMemberInfo user) {

        GroupRole role = settingViewModel.getRoleTranslation();

        if (role == null || role.getIndex() == OrgGroupType.TYPE_DEPARTMENT.getValue() || role.getIndex() == OrgGroupType.TYPE_ORG.getValue()) {
            showUserProfile(user);
            return;
        }

        int userRole = user.getRole();
        boolean makeGroupAdmin = userRole == GroupMemberRoleType.TYPE_OWNER.getValue(); //owner/admin/normal/external_conact

        boolean canStartChat = GroupMemberPermissions.canMessageMember(user, channelId, groupMembers);

        if (role.canDeleteGroup() && !TextUtils.equals(user.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId()) && !makeGroupAdmin) {
            showFullMenu(user, canStartChat);
        } else {
            showSimpleMenu(user, canStartChat);
        }

    }

    /**
     * Synchronized on the activity. It re-renders with an empty filter string and then stores the
     * list. Callers that pass groupMembers itself, after editing it in place, just trigger a
     * redraw.
     */
    public final synchronized void updateMemberList(List<ContactGroupMemberInfo> members) {
        adapter.updateData(members, "");
        adapter.notifyDataSetChanged();
        groupMembers = members;
    }

    /**
     * Sets each member's phone from every user entry with the same id and returns a new list
     * holding the same member objects. For example, members [A, B] with users [B with phone p] set
     * B's phone to p and leave A unchanged. Each pair is checked, so the cost is members times
     * users.
     */
    public final List<ContactGroupMemberInfo> mergePhones(List<ContactGroupMemberInfo> args, List<UserInfoWithContactOrgEntity> users) {
        List<ContactGroupMemberInfo> list = new ArrayList<>(args);

        for (ContactGroupMemberInfo info : list) {
            for (UserInfoWithContactOrgEntity entity : users) {
                if (TextUtils.equals(info.getUserId(), entity.getUserId())) {
                    info.setPhone(entity.getPhoneNumber());
                }
            }
        }

        return list;
    }

    /**
     * Only the detail string is compared in the shown code; DETAIL carries "detail", and any other
     * value selects select-and-return mode.
     */
    public enum ActionType {
        //展示详细信息
        DETAIL(0, "detail"),
        //转让群主
        TRANSFER_OWNER(1, "transfer_owner");

        public String detail;

        int value;

        ActionType(int value, String detail) {
            this.value = value;
            this.detail = detail;
        }

        /**
         * Returns a fresh array with both constants in declaration order.
         */
        public static ActionType[] allActions() {
            return new ActionType[]{DETAIL, TRANSFER_OWNER};
        }
    }
}
