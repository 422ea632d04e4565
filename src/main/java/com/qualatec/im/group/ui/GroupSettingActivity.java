/*
 * Shows and edits one group conversation's settings: the header with avatar and name, a member
 * strip, a media strip, switches for mute and pin, the announcement, the disappearing-message
 * time, and the leave, disband and clear-history actions. onCreate reads the launch extras, binds
 * views in initView, builds adapters in initData, and then registers every LiveData observer and
 * bus subscription in initViewModel. That order matters because the observers write straight into
 * the views and adapters. The role LiveData from GroupSettingViewModel drives permissions through
 * applyRoleTranslation. The in-memory members list is replaced by each member emission and then
 * changed in place by add results, admin and removal bus events, and activity results, with
 * memberAdapter redrawn from it each time. Member taps and long presses open a dialog menu or an
 * anchored popup, chosen by role and group type.
 */
package com.qualatec.im.group.ui;

import ad.ActivityTopAreaListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.SharedElementCallback;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.GsonUtils;
import app.util5.DateUtils2;
import app.util5.GroupCallGuideCache;
import app.util5.InputMethodLeakFixer;
import util.ResourceUtils;
import app.util5.DensityUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;
import app.util5.ViewLayoutUtils;
import app.call2.CallPermissionChecker;
import app.call2.PermissionHandler;
import app.contacts2.ContactListItemType;
import app.contacts2.SelectableState;
import app.group.role.GroupRole;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.baselib.common.AppThemeDarkManager;
import com.qualatec.baselib.common.Consts;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.conversation.adapter.GroupMemberAdapter;
import com.qualatec.im.conversation.adapter.ProfileMediaAdapter;
import com.qualatec.im.conversation.model.GroupMemberContacts;
import com.qualatec.im.conversation.viewmodel.SettingCommonViewModel;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.action.query.CreateGroupUserInfoEntity;
import com.qualatec.im.db.action.query.GroupSettingEntity;
import com.qualatec.im.db.dbentity.ContactUserInfoEntity;
import com.qualatec.im.db.dbentity.GroupAnnouncementEntity;
import com.qualatec.im.db.model.ContactBookUserInfo;
import com.qualatec.im.db.model.GroupInfoAndMemberInfoEntity;
import com.qualatec.im.db.model.User;
import com.qualatec.im.db.model.UserInfoWithContactOrgEntity;
import com.qualatec.im.db.model.type.GroupMemberRoleType;
import com.qualatec.im.db.model.type.OrgGroupType;
import com.qualatec.im.disappearingmessage.repository.DisappearMsgRepository;
import com.qualatec.im.group.viewmodel.GroupAdminsViewModel;
import com.qualatec.im.group.viewmodel.GroupAnnouncementViewModel;
import com.qualatec.im.group.viewmodel.GroupSettingViewModel;
import com.qualatec.im.group.viewmodel.RemoveGroupMemberViewModel;
import com.qualatec.im.livedatabus.event.GroupOperationKicked;
import com.qualatec.im.mediamodule.ui.MediaListViewActivity;
import com.qualatec.im.profile.ui.ProfilePhotoActivity;
import com.qualatec.im.selectmember.ui.SelectMemberActivity;
import com.qualatec.im.util.ContactRouter;
import com.qualatec.im.widget.AnchorPopupWindow;
import com.qualatec.im.widget.SettingItemView;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.manager.ImManager;
import com.qualatec.imkit.model.AddGroupMemberResult;
import com.qualatec.imkit.model.GroupResult;
import com.qualatec.imkit.model.OperationResult;
import com.qualatec.protocol.contacts.BusinessDataFromGroup;
import com.qualatec.protocol.im.message.MessageType;
import com.qualatec.protocol.router.BeemRouterUtils;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.rtc.RTCProvider;
import com.qualatec.common.business.rtc.model.RongCallCommon;
import com.qualatec.protocol.rtc.model.StartMeetingParam;
import com.qualatec.protocol.userinfo.callback.AbstractDataCallBack;
import com.qualatec.protocol.userinfo.interf.IContactDataCallBack;
import com.qualatec.protocol.userinfo.interf.IUserInfoCallBack;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.model.PrivateContactInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;
import com.qualatec.widget.title.custom.BaseTitleBar;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import clientholder.ServiceRegistry;

import bus.LiveDataBus;
import app.analytics.AnalyticsTracker;
import stack.ActivityStack;
import router.ConversationRouter;
import contactselect.ArgKeys;
import contactselect.SelectContactsLauncher;
import permission.GroupMemberPermissions;
import event.MessageRefreshEvent;
import dialog.AlertDialogBuilder;
import ui.dialog.OrgNameDialog;
import ui.dialog.ThreeButtonDialog;
import app.hook.SafeInvoker;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/conversation/group_setting")
public class GroupSettingActivity extends BaseActivity implements View.OnClickListener, ActivityTopAreaListener {

    /**
     * Passed to ProfilePhotoActivity in place of "GROUP_LOGO" when the current role may not edit
     * the group avatar.
     */
    private static final String GROUP_NO_EDIT = "group_un_edit";

    /**
     * All view fields below are bound in initView, so anything that touches them before initView
     * runs in onCreate sees null.
     */
    public SettingItemView leaveGroupItem, muteNotificationsItem, customNotificationItem, aliasItem, pinToTopItem, clearHistoryItem, disappearTimeItem, announcementItem, searchItem;
    public TextView disbandGroupText, createdByText, createTimeText, memberCountText;
    public View titleBarDivider;
    public TextView searchText;

    public TextView singleTalkButton;
    public TextView groupCallButton;
    public TextView videoTalkButton;
    public TextView groupNameText;
    public TextView memberCountSubtitle;
    public RecyclerView membersRecyclerView, mediaRecyclerView;
    public NestedScrollView scrollView;
    public ConstraintLayout groupMembersLayout;
    public BaseTitleBar titleBar;
    public Toolbar toolbar;
    public ImageView groupAvatarView;
    public RelativeLayout mediaLayout;
    public Group seeAllGroup;
    public GroupMemberAdapter memberAdapter;
    public GroupSettingViewModel viewModel;
    public GroupAnnouncementViewModel announcementViewModel;
    public SettingCommonViewModel settingCommonViewModel;
    public GroupAdminsViewModel groupAdminsViewModel;
    public RemoveGroupMemberViewModel removeGroupMemberViewModel;
    /**
     * groupId and channelId together identify the group. channelId is also compared with
     * Consts.DefaultOrgCode to decide stranger lookups and analytics flags. portraitUri holds the
     * avatar URL last loaded; loadGroupAvatar and the settings observer both overwrite it.
     */
    public String groupId, channelId, portraitUri;
    public Conversation.ConversationType conversationType;
    /**
     * Null until the first member emission arrives. After that it is the one list memberAdapter is
     * refreshed from, and several handlers change its entries or remove items in place.
     */
    public List<ContactGroupMemberInfo> members;
    /**
     * Stays TYPE_NORMAL until the settings entity arrives. It picks the owner three-button leave
     * dialog or the plain leave dialog.
     */
    public GroupMemberRoleType myRoleType = GroupMemberRoleType.TYPE_NORMAL;
    public String avatarUrl = "";//从原页面群信息传过来的头像地址
    public String groupName = "";//从原页面传过来的群组名称
    public OrgNameDialog editNameDialog;
    public OrgNameDialog editAliasDialog;
    public int groupType;
    public String creatorId;//创建者
    public String announcement;//群公告内容
    /**
     * Set from the settings entity status. Avatar taps, name edits and member add or remove are
     * blocked while it is false.
     */
    public boolean inGroup = false;//判断当前用户是否在群组内 true 在群组内  false 不在
    public ProfileMediaAdapter mediaAdapter;
    /**
     * Created in initViewModel. AvatarUploadObserver pushes a new path into it after a successful
     * upload, and its observer reloads the header image.
     */
    public MutableLiveData<String> newGroupAvatar;
    public String currentUserId;//当前用户id
    public UserCacheInfo userCacheInfo;
    /**
     * True when the role observer reports admin or owner. It controls the announcement arrow, the
     * empty-announcement toast and whether the disappearing-time row is shown.
     */
    public boolean isAdmin;//是否为管理员
    /**
     * First read from the intent, then overwritten by every role emission. While it is true, the
     * shown name carries one trailing placeholder character with the edit icon, and
     * showEditNameDialog strips that character back off.
     */
    public boolean canEditGroupName = false;//是否可编辑群名称
    /**
     * Read from the intent. The value 7, combined with a GROUP conversation type, hides the
     * single-talk button and switches which search entry is visible.
     */
    public int fromValue;
    //群成员总数
    public int memberCount;
    /**
     * Holds the extras returned by onActivityReenter. onMapSharedElements reads it once and then
     * sets it back to null.
     */
    public Bundle reenterState;

    /**
     * The long-press popup is kept here so that its row handlers and RemoveAdminClickListener can
     * dismiss it.
     */
    public AnchorPopupWindow memberPopup;
    /**
     * The tap menu dialog is kept here so that its row handlers and RemoveMemberClickListener can
     * dismiss it.
     */
    public AlertDialog memberMenuDialog;

    /**
     * Handed to the contact picker in openAddMembers. Any target id already present in the group's
     * member map is shown as not selectable, and call permission checks are passed on to
     * CallPermissionChecker.
     */
    public static class ExistingMemberFilter implements PermissionHandler {

        public ArrayMap<String, GroupMemberContacts> existingMembers;

        @Override
        public SelectableState buildDialog(String type, String orgCode, String targetId) {
            ArrayMap<String, GroupMemberContacts> memberMap = existingMembers;
            if (memberMap != null && memberMap.containsKey(targetId)) {
                //禁止选择
                return SelectableState.CanNotSelectOfHad;
            }
            return SelectableState.CanSelect;
        }

        @Override
        public boolean shouldAllowCall(Activity activity, boolean isCall, String type, String orgCode, String targetId) {
            // Passes this filter itself as the handler, so the checker can reach the same member
            // map.
            return CallPermissionChecker.checkCallPermission(this, activity, isCall, type, orgCode, targetId);
        }

        public void setExistingMembers(ArrayMap<String, GroupMemberContacts> existingMembers) {
            this.existingMembers = existingMembers;
        }
    }

    /**
     * Packs the extras that onCreate and onNewIntent read back under the same keys, so a key
     * renamed here must also be renamed in both readers. The launch goes through SafeInvoker
     * rather than calling startActivity directly.
     */
    public static void start(Context context, String groupId, String channelId, String avatar, String name,
            Conversation.ConversationType type, int fromValue, boolean canEditGroupName) {
        Intent intent = new Intent();
        intent.putExtra("groupId", groupId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("type", type);
        intent.putExtra("avatar", avatar);
        intent.putExtra("name", name);
        intent.putExtra("fromValue", fromValue);
        intent.putExtra("canEditGroupName", canEditGroupName);
        intent.setClass(context, GroupSettingActivity.class);
        SafeInvoker.safeStartActivity(context, intent);
    }

    /**
     * Does nothing when the user id or the channel id is empty. It looks the user up first so it
     * can pass a display name and the stranger flag. If the lookup fails, the chat still opens,
     * with a null name and the stranger flag false.
     */
    private void startPrivateChat(String userId) {
        String channelId = this.channelId;
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(channelId)) {
            ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(userId, new AbstractDataCallBack<User>() {
                @Override
                public void onError() {
                    super.onError();
                    IMCenter.getInstance().startPrivateChat(GroupSettingActivity.this, userId, channelId, null, false);
                }

                @Override
                public void onSuccess(User user, IContactDataCallBack.DataFrom dataFrom) {
                    IMCenter.getInstance().startPrivateChat(GroupSettingActivity.this, userId, channelId, user.getDisplayName(), user.isStranger());
                }
            });
        }
    }

    /**
     * Runs on every role-translation emission. It redraws the name so the edit icon follows the
     * permission, and makes the name clickable only when editing is allowed. Add and remove are
     * offered only outside organization and department groups, and QR invite only in normal
     * groups. It also writes the current user's new role into their member entry.
     */
    public final void applyRoleTranslation(GroupRole role) {
        canEditGroupName = role.canEditGroupName();
        setGroupNameText(groupName);
        groupNameText.setClickable(role.canEditGroupName());
        // Worked case: for a TYPE_ORG group all three adapter flags are false, whatever
        // canAddMembers, canRemoveMembers or canInviteByQrCode return. For a normal group each
        // flag simply follows its permission.
        memberAdapter.setDisplayFlags(role.getGroupType() != OrgGroupType.TYPE_ORG.getValue() && role.getGroupType() != OrgGroupType.TYPE_DEPARTMENT.getValue() && role.canAddMembers(),
                role.getGroupType() != OrgGroupType.TYPE_ORG.getValue() && role.getGroupType() != OrgGroupType.TYPE_DEPARTMENT.getValue() && role.canRemoveMembers(),
                role.getGroupType() == OrgGroupType.TYPE_NORMAL.getValue() && role.canInviteByQrCode());
        // If roles arrive before the member list, only the flags are applied here. The list is
        // redrawn when the member emission comes in.
        if (members != null) {
            for (ContactGroupMemberInfo member : members) {
                if (TextUtils.equals(member.getUserId(), currentUserId)) {
                    member.setRole(role.getRoleType().getValue());
                    break;
                }
            }
            memberAdapter.updateListView(members);
        }
    }

    /**
     * Fixes up the exit and return transition toward the media viewer. When the viewer returns a
     * messageId, the matching thumbnail in the horizontal media list becomes the shared element,
     * so the return animation lands on that item.
     */
    private void setupSharedElementCallback() {
        setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                if (reenterState == null) {
                    return;
                }
                // reenterState 不为空，证明是从图片浏览界面返回的
                int selectMessageId = reenterState.getInt("messageId", -1);
                // messageId is missing from the returned extras, so the default -1 is read. The
                // normal activity transition is used and no element is mapped.
                if (selectMessageId == -1) {
                    // 选中的分享元素为空，界面将正常执行 Activity 的转场动画
                    reenterState = null;
                    return;
                }
                int maxIndex = mediaAdapter.getMessageList().size() - 1;
                // The default mapping is cleared first. If no view is found below, nothing is
                // shared and the plain transition runs.
                sharedElements.clear();
                names.clear();
                for (int index = 0; index >= 0 && index <= maxIndex; index++) {
                    // 从适配器中找到当前选中的消息
                    Message message = mediaAdapter.getMessageList().get(index);
                    if (selectMessageId != message.getMessageId()) {
                        continue;
                    }
                    // findViewByPosition returns null for items that have scrolled off screen. In
                    // that case no shared element is added for the selected message.
                    View selectedItem = mediaRecyclerView.getLayoutManager().findViewByPosition(index);
                    MessageType messageType = MessageType.typeOf(message.getObjectName());
                    if (selectedItem != null && messageType != null) {
                        View shareView;
                        // Only GIF, SIGHT and IMAGE items have the thumbnail view used for the
                        // transition. Every other message type adds no shared element.
                        switch (messageType) {
                            case GIF:
                            case SIGHT:
                            case IMAGE:
                                shareView = selectedItem.findViewById(R.id.siv_media_thumb);
                                break;
                            default:
                                shareView = null;
                                break;
                        }
                        if (shareView != null) {
                            // 创建分享元素的 copy
                            View eleCopy = ConversationRouter.transitionViewFor(shareView.getContext(), shareView);
                            // 需要向当前分享元素添加名称到名称列表，用于 Activity 的转场动画进行分享元素匹配
                            names.add("" + selectMessageId);
                            // 添加分享元素名称和分享元素的对应 View
                            sharedElements.put("" + selectMessageId, eleCopy);
                        }
                    }
                    // The scan stops at the first message whose id matches, whether or not a view
                    // was found for it.
                    break;
                }
                // Cleared so that later exits from this screen are not matched against a stale
                // selection.
                reenterState = null;
            }

            @Override
            public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                // After the transition, each shared element view is detached from its parent. The
                // cast assumes that parent is a ViewGroup.
                if (sharedElements == null) {
                    return;
                }
                for (View sharedElement : sharedElements) {
                    ((ViewGroup) sharedElement.getParent()).removeView(sharedElement);
                }
            }
        });
    }

    /**
     * An empty or null name leaves the current text untouched, so whatever placeholder or earlier
     * name was shown stays in place.
     */
    private void setGroupNameText(String name) {
        if (!TextUtils.isEmpty(name)) {
            if (canEditGroupName) {
                ImageSpan imageSpan = new ImageSpan(this, R.drawable.ic_edit_setting, ImageSpan.ALIGN_BOTTOM);
                // 末尾追加零宽字符，用于放置编辑图标
                SpannableString spannableString = new SpannableString(name + "\u200b");
                // The span covers only the trailing
                // placeholder character.
                spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // Worked case: "Team" becomes the 5-character "Team" plus a zero-width space, and
                // the icon span covers index 4 to 5 only. showEditNameDialog depends on there
                // being exactly one extra character.
                groupNameText.setText(spannableString);
            } else {
                groupNameText.setText(name);
            }
        }
    }

    /**
     * Asks for confirmation before clearing. On confirm it records the operation, asks the view
     * model to clear this channel's messages with 0L and true, and hides the media strip at once
     * without waiting for a result.
     */
    private void showClearHistoryDialog() {
        AlertDialogBuilder dialog = new AlertDialogBuilder(this);
        dialog.setMessage(getString(R.string.profile_clean_group_chat_history))
                .setCancelText(getString(R.string.rc_cancel)).setConfirmText(getString(R.string.rc_confirm)).setConfirmListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                trackConversationOperation("clear_history");
                viewModel.clearMessages(channelId, 0L, true);
                clearMediaList();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }

    /**
     * The toolbar is 44dp tall, plus the status bar height when withStatusBar is true. Worked case
     * at density 3 with a 72px status bar: 132px without it, 204px with it.
     */
    private void updateToolbarHeight(boolean withStatusBar) {
        int statusHeight = DensityUtils.getStatusBarHeight(this);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) toolbar.getLayoutParams();
        lp.height = withStatusBar ? DensityUtils.dp2px(this, 44.0F) + statusHeight : DensityUtils.dp2px(this, 44.0F);
        toolbar.setLayoutParams(lp);
    }

    @Override
    public boolean autoStatusBarHeight() {
        return false;
    }

    @Override
    public int statusBarColor() {
        return R.color.transparent;
    }

    @Override
    public int padViewColor() {
        return R.color.beem_conversation_color_FFFFFFFF_night_FF0F1C24;
    }

    @Override
    public void statusBarMode() {
        transparencyBar(this);
        setStatusBarTextColor(!AppThemeDarkManager.isNightMode(this));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_single_talk) {
            // The single-talk button only closes this screen.
            finish();
        } else if (id == R.id.iv_group_call) {
            RTCProvider.INSTANCE.showStartCallFromGroup(this, groupId, RongCallCommon.CallMediaType.AUDIO, channelId, "group_info_click", "group_details_info");
            //群组音频通话
            GroupCallGuideCache.getInstance().setGuideShown(5, false);
        } else if (id == R.id.iv_video_talk) {
            //群组音视频通话
            RTCProvider.INSTANCE.startMeeting(this, new StartMeetingParam.Builder().conversationType(conversationType)
                    .targetId(groupId).channelId(channelId).isQuickStart(true).entryType("join_button").fromPage("conversation_details").build());
        } else if (id == R.id.cl_group_members) {
            // Opens the full member list in its DETAIL action mode.
            DisplayGroupMembersActivity.startGroupMembers(this, groupId, channelId, DisplayGroupMembersActivity.ActionType.DETAIL.detail);
        } else if (id == R.id.profile_tv_first_level) {
            showEditNameDialog();
        } else if (id == R.id.siv_alias) {
            showEditAliasDialog();
        } else if (id == R.id.iv_user_image) {
            //当用户不在群组内 弹框提示
            if (!inGroup) {
                ToastUtils.show(this, getResources().getString(R.string.user_is_not_in_the_group));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Reading into a local lets the null check and the LiveData read below use the same
            // instance.
            GroupSettingViewModel model = viewModel;
            if (model == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Avatar permission comes from the current value of the role-translation LiveData.
            // Before the first role emission, a tap here does nothing apart from tracking.
            GroupRole roleTranslation = model.getRoleTranslationLiveData().getValue();
            if (roleTranslation == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            if (roleTranslation.canEditGroupAvatar()) {
                AnalyticsTracker.getInstance().getTracker().track("groupUpdateGroupAvatarClick");

                // In "GROUP_LOGO" mode the photo screen can return a new logo, which
                // onActivityResult picks up through RESULT_CODE_LOGO and uploads.
                ProfilePhotoActivity.start(this, "GROUP_LOGO", portraitUri, null);
            } else {
                ProfilePhotoActivity.start(this, GROUP_NO_EDIT, portraitUri, null);
            }
        } else if (id == R.id.tv_leave_group) {
            // An owner gets three choices: transfer ownership through the member picker, leave
            // directly, or cancel. onActivityResult treats requestCode 101 with resultCode 102 as
            // the chosen new owner.
            if (myRoleType == GroupMemberRoleType.TYPE_OWNER) {
                new ThreeButtonDialog(this)
                        .setTitle(getString(R.string.tip))
                        .setContentTextRes(R.string.transfer_owner)
                        .setBtn1Text(getString(R.string.transfer_group_owner))
                        .setBtn2Text(getString(R.string.leave_group))
                        .setBtn3Text(getString(R.string.rc_cancel))
                        .setBtn1Listener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                DisplayGroupMembersActivity.startGroupMembersForResult(GroupSettingActivity.this, groupId, channelId, DisplayGroupMembersActivity.ActionType.TRANSFER_OWNER.detail);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        })
                        .setBtn2Listener(new View.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(View v) {
                                // A null second argument leaves without naming anyone.
                                // showTransferOwnerDialog passes a member id to the same call
                                // instead.
                                viewModel.quitGroup(groupId, null);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        }).show();
            } else {
                new AlertDialogBuilder(this).setTitle(getString(R.string.tip)).setMessage(R.string.leave_from_group).setConfirmText(getString(R.string.activity_enterteamcode_tip_confirm_text)).setCancelText(getString(R.string.rc_cancel)).setConfirmListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        viewModel.quitGroup(groupId, null);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }).show();
            }
        } else if (id == R.id.tv_disband_group) {
            // The disband outcome arrives through the dismiss-group observer in initViewModel. On
            // success that observer returns to the main screen and clears the local conversation.
            new AlertDialogBuilder(this).setTitle(getString(R.string.tip)).setMessage(R.string.confirm_group_dissolved).setConfirmText(getString(R.string.activity_enterteamcode_tip_confirm_text)).setCancelText(getString(R.string.rc_cancel)).setConfirmListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    viewModel.dismissGroup(groupId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            }).show();
        } else if (id == R.id.siv_search || id == R.id.tv_search) {
            // Pops the activity stack back to the main activity and then opens this group's
            // conversation. The bundle carries the displayed name, the portrait and the from value
            // 1003.
            ActivityStack.getInstance().popTo(BeemRouterUtils.getClassByPath("/main_app/main_activity"), BeemRouterUtils.getFilterNormalActivity());
            Bundle bundle = new Bundle();
            bundle.putString("name", groupNameText.getText().toString());
            bundle.putString("portraitUrl", portraitUri);
            bundle.putInt("from", 1003);
            IMCenter.getInstance().startConversation(this, conversationType, groupId, channelId, null, 0L, false, bundle);
        } else if (id == R.id.siv_clear_chat_history) {
            showClearHistoryDialog();
        } else if (id == R.id.siv_announcement) {
            // The toast covers the case where no announcement exists and the user cannot create
            // one. The same condition hides the row's arrow in updateAnnouncementArrow.
            if (TextUtils.isEmpty(announcement) && !isAdmin) {
                ToastUtils.show(R.string.group_setting_no_announcement_toast);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // The announcement screen opens before the analytics event is sent.
            GroupAnnouncementActivity.start(this, channelId, groupId);
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("group_id", groupId);
            params.put("from_page", "group_settings");
            params.put("initiating_entry", "settings_entry");
            AnalyticsTracker.getInstance().getTracker().trackEvent("groupAnnouceButtonClick", params);
        } else if (id == R.id.media_layout) {
            // Opens the full media list, the same target as position 12 in the media strip.
            MediaListViewActivity.start(GroupSettingActivity.this, groupName, conversationType, groupId, channelId);
        } else if (id == R.id.siv_starred_messages) {
            // 已收藏（跳转到已收藏）
            Bundle bundle = new Bundle();
            bundle.putString("targetId", groupId);
            bundle.putString("channelId", channelId);
            bundle.putInt("conversationType", conversationType.getValue());
            RouterUtils.routerActivity("/veldator/starred_message_activity", bundle);
        } else if (id == R.id.siv_set_disappear_time_item) {
            Bundle bundle = new Bundle();
            bundle.putString("target_id", groupId);
            bundle.putString("channel_id", channelId);
            bundle.putInt("conversation_type", conversationType.getValue());
            RouterUtils.routerActivity("/restructure/conversation/disappear_setting", bundle);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Prefills the dialog with the displayed name, minus the placeholder character added by
     * setGroupNameText. Worked case: "Team" plus the zero-width space trims to 5 characters, since
     * trim leaves that character in place, and substring(0, 4) gives "Team".
     */
    public final void showEditNameDialog() {
        AnalyticsTracker.getInstance().getTracker().track("groupUpdateGroupNameClick");

        String tag;
        String nameTitle = groupNameText.getText().toString().trim();
        // 去掉名称末尾用于编辑图标的占位字符
        if (canEditGroupName && !TextUtils.isEmpty(nameTitle)) {
            tag = nameTitle.substring(0, nameTitle.length() - 1);
        } else {
            tag = nameTitle;
        }
        // Confirm is refused when the user is outside the group. Input that is empty after
        // trimming shows the dialog's empty tip. Otherwise the edit result LiveData is observed
        // for this one request.
        editNameDialog = new OrgNameDialog(this).title(getString(R.string.group_edit_name_title)).confirmText(R.string.beem_org_base_info_name_edit_sure).setConfirmListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!inGroup) {
                    ToastUtils.show(GroupSettingActivity.this, getResources().getString(R.string.user_is_not_in_the_group));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                final String newName = editNameDialog.getInputText().trim();
                if (!TextUtils.isEmpty(newName)) {
                    editNameDialog.hideSoftInput();
                    viewModel.editGroupNameOrLogo(groupId, newName, null).observe(GroupSettingActivity.this, new Observer<Resource<GroupResult>>() {
                        @Override
                        public void onChanged(Resource<GroupResult> resource) {
                            Status status = resource.status;
                            // On success, the local name, the title text and the IM group cache
                            // are updated. The cache receives a parsed avatar Uri, or null when
                            // there is none, plus the current member count. The dialog is then
                            // closed and the event tracked.
                            if (status == Status.SUCCESS) {
                                groupName = newName;
                                setGroupNameText(newName);
                                ImManager.getInstance().updateGroupCache(groupId, newName, TextUtils.isEmpty(portraitUri) ? null : Uri.parse(portraitUri), conversationType.getValue(), memberCount);
                                dismissLoadingDialog(null);
                                editNameDialog.dismiss();

                                ArrayMap<String, Object> params = new ArrayMap<>(3);
                                params.put("group_id", groupId);
                                // Worked case: when channelId equals Consts.DefaultOrgCode, is_BU
                                // is false and team_id is empty. For any other channel, is_BU is
                                // true and team_id is the channel id.
                                params.put("is_BU", !TextUtils.equals(Consts.DefaultOrgCode, channelId));
                                params.put("team_id", TextUtils.equals(Consts.DefaultOrgCode, channelId) ? "" : channelId);
                                AnalyticsTracker.getInstance().getTracker().trackEvent("groupUpdateGroupNameSuccessful", params);
                            } else if (status == Status.LOADING) {
                                // LOADING shows a loading dialog. Any status other than SUCCESS or
                                // LOADING dismisses it and toasts the resource message.
                                showLoadingDialog("loading...");
                            } else {
                                dismissLoadingDialog(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(resource.message);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    editNameDialog.showEmptyTip();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).cancelListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                editNameDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).content(tag);
        // The hint is a formatted string resource with a fixed argument.
        editNameDialog.hint(ResourceUtils.getFormattedString(R.string.group_edit_name_hint, "Orbit"));
        editNameDialog.show();
    }

    /**
     * Prefills from the alias row's current value. The input is sent as typed, without trimming,
     * and empty input shows the tip. The result is handled by the edit-alias observer in
     * initViewModel, which dismisses editAliasDialog.
     */
    public final void showEditAliasDialog() {
        (editAliasDialog = new OrgNameDialog(this).title(getString(R.string.group_edit_my_alias_title)).confirmText(R.string.beem_org_base_info_name_edit_sure).hint(getString(R.string.group_edit_my_alias_hint)).setConfirmListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editAliasDialog.getInputText())) {
                    editAliasDialog.hideSoftInput();
                    viewModel.editGroupAlias(groupId, editAliasDialog.getInputText());
                } else {
                    editAliasDialog.showEmptyTip();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }).content(aliasItem.getValue())).show();
    }

    /**
     * Reacts only when both the channel id and the group id match this screen. It then finishes
     * GroupSettingActivity through the activity stack.
     */
    public void onGroupKicked(String kickedChannelId, String kickedGroupId) {
        if (TextUtils.equals(kickedChannelId, channelId) && TextUtils.equals(groupId, kickedGroupId)) {
            ActivityStack.getInstance().finishActivity(GroupSettingActivity.class, true);
        }
    }

    /**
     * Shows the avatar and name passed in the intent right away, then attaches observers for the
     * settings entity and the announcement. The fetch is requested only after both observers are
     * attached.
     */
    public final void loadGroupSettingInfo() {
        loadGroupAvatar(avatarUrl);
        if (!TextUtils.isEmpty(groupName)) {
            setGroupNameText(groupName);
        }
        viewModel.getGroupSettingInfo().observe(this, new Observer<Resource<GroupSettingEntity>>() {
            @Override
            public void onChanged(Resource<GroupSettingEntity> resource) {
                if (resource != null) {
                    // LOADING that carries data is handled like SUCCESS, so cached settings appear
                    // while the fetch is still running. Any SUCCESS or LOADING emission without
                    // data returns early.
                    if (resource.status == Status.SUCCESS || resource.status == Status.LOADING) {
                        if (resource.data == null) return;
                        GroupSettingEntity settingEntity = resource.data;
                        String name = settingEntity.getName();
                        //保存名称信息
                        if (!TextUtils.isEmpty(groupName)) {
                            if (!groupName.equalsIgnoreCase(name)) {
                                setGroupNameText(name);
                                groupName = name;
                            }
                        } else {
                            setGroupNameText(name);
                        }
                        // inGroup is true while the entity status is below 3.
                        inGroup = settingEntity.getStatus() < 3;
                        portraitUri = settingEntity.getPortraitUri();

                        showCreateInfo(settingEntity);
                        //保存当前组织的头像
                        if (TextUtils.isEmpty(portraitUri)) {
                            Glide.with(GroupSettingActivity.this).load(R.mipmap.ic_detault_group_header_place_holder).circleCrop().into(groupAvatarView);
                        } else if (!portraitUri.equalsIgnoreCase(avatarUrl)) {
                            loadGroupAvatar(portraitUri);
                        }
                        myRoleType = settingEntity.getRoleType();

                        //保存成员总数
                        memberCount = settingEntity.getMemberCount();
                        // Both the header subtitle and the member section label use the same
                        // format string and count.
                        memberCountSubtitle.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_members, memberCount));
                        memberCountText.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_members, memberCount));
                        //保存创建者信息 userId
                        creatorId = settingEntity.getCreatorId();

                        //获取group类型
                        groupType = settingEntity.getType();
                        //类型为部门或者组织 隐藏解散群和离开群
                        if (groupType == OrgGroupType.TYPE_ORG.getValue() || groupType == OrgGroupType.TYPE_DEPARTMENT.getValue()) {
                            disbandGroupText.setVisibility(View.GONE);
                            leaveGroupItem.setVisibility(View.GONE);
                            // Organization and department groups also lose the invite entry in the
                            // member strip.
                            memberAdapter.setShowInvite(false);
                        }
                        dismissLoadingDialog();
                    } else if (resource.status == Status.ERROR) {
                        dismissLoadingDialog();
                    } else {
                        showLoadingDialog("");
                    }
                }
            }
        });
        announcementViewModel.getGroupAnnouncement(channelId, groupId).observe(this, new Observer<Resource<GroupAnnouncementEntity>>() {
            @Override
            public void onChanged(Resource<GroupAnnouncementEntity> groupAnnouncementEntityResource) {
                // Null, error and data-less emissions are ignored, so an existing announcement is
                // not wiped by a failed refresh.
                if (groupAnnouncementEntityResource == null) return;
                if (groupAnnouncementEntityResource.status == Status.ERROR) return;
                if (groupAnnouncementEntityResource.data == null) return;
                announcement = groupAnnouncementEntityResource.data.getAnnouncement();
                updateAnnouncementArrow();
            }
        });
        // This call starts the fetch whose results the settings observer above receives.
        viewModel.getGroupSettingInfo(groupId);
    }

    private void clearMediaList() {
        //清除聊天记录的时候，同时清除多媒体消息
        mediaRecyclerView.setVisibility(View.GONE);
        ProfileMediaAdapter adapter = mediaAdapter;
        if (adapter != null) {
            adapter.clear();
        }
    }

    /**
     * Undoes the registrations made in onCreate: EventBus and the disappear-message listener keyed
     * "GroupSettingActivity". It also clears the static member lists handed to
     * RemoveGroupMemberActivity and SelectMemberActivity, so they do not outlive this screen.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        DisappearMsgRepository.INSTANCE.removeListener("GroupSettingActivity", this);
        InputMethodLeakFixer.clearInputViews(this);
        if (RemoveGroupMemberActivity.allMembers != null)
            RemoveGroupMemberActivity.allMembers = null;
        if (SelectMemberActivity.existMembers != null)
            SelectMemberActivity.existMembers = null;
        super.onDestroy();
    }

    /**
     * Builds both adapters and routes the member adapter's tap, invite, add/remove and long-press
     * callbacks to this activity. It reads the current user id, which applyRoleTranslation and
     * updateGroupActionViews compare against. It must run before initViewModel, because the
     * observers write into these adapters.
     */
    private void initData() {
        memberAdapter = new GroupMemberAdapter(this, channelId);
        LinearLayoutManagerWrapper memberLayoutManager = new LinearLayoutManagerWrapper(this);
        membersRecyclerView.setAdapter(memberAdapter);
        membersRecyclerView.setLayoutManager(memberLayoutManager);
        membersRecyclerView.setItemAnimator(null);
        memberAdapter.setOnItemClickedListener(new GroupMemberAdapter.OnMemberActionListener() {
            @Override
            public void onMemberClick(View view, ContactGroupMemberInfo info) {
                onMemberClicked(info);
            }

            @Override
            public void onInviteClick() {
                GroupQRCodeActivity.start(GroupSettingActivity.this, groupId);
            }

            @Override
            public void onAddOrRemoveClick(boolean isAdd) {
                onMemberEditClicked(isAdd);
            }

            @Override
            public void onMemberLongClick(View longClickedView, int x, int y, ContactGroupMemberInfo info) {
                onMemberLongClicked(longClickedView, x, y, info);
            }
        });
        userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        currentUserId = userCacheInfo.getUserId();//当前登录用户id
        mediaAdapter = new ProfileMediaAdapter(this);
        mediaAdapter.setOnItemClickListener(new ProfileMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Message message, int position, View view) {
                // A tap at position 12 opens the full media list. Every other position opens that
                // single message, with the tapped view passed along for the shared-element
                // transition.
                if (position == 12) {
                    MediaListViewActivity.start(GroupSettingActivity.this, groupName, conversationType, groupId, channelId);
                } else {
                    ConversationRouter.openMessage(GroupSettingActivity.this, null, message, 2, view);
                }
            }
        });
        LinearLayoutManager mediaLayoutManager = new LinearLayoutManagerWrapper(this);
        mediaLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mediaRecyclerView.setAdapter(mediaAdapter);
        mediaRecyclerView.setLayoutManager(mediaLayoutManager);
    }

    /**
     * Binds all views and wires click listeners to onClick. The title bar handles the status bar
     * height itself only when this screen is not attached to the top-area view, and
     * updateToolbarHeight follows the same rule. It finishes by applying the fromValue-dependent
     * visibility.
     */
    private void initView() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setAutoStatusBarHeight(!isAttachedToTopAreaNewView);
        toolbar = findViewById(R.id.toolbar);
        singleTalkButton = findViewById(R.id.iv_single_talk);
        groupCallButton = findViewById(R.id.iv_group_call);
        groupNameText = findViewById(R.id.profile_tv_first_level);
        memberCountSubtitle = findViewById(R.id.profile_tv_second_level);
        videoTalkButton = findViewById(R.id.iv_video_talk);

        groupAvatarView = findViewById(R.id.iv_user_image);
        memberCountText = findViewById(R.id.tv_member_count);
        leaveGroupItem = findViewById(R.id.tv_leave_group);
        disbandGroupText = findViewById(R.id.tv_disband_group);

        muteNotificationsItem = findViewById(R.id.siv_mute_notifications);
        customNotificationItem = findViewById(R.id.siv_group_custom_notification);
        createdByText = findViewById(R.id.tv_group_create_by);
        createTimeText = findViewById(R.id.tv_group_create_time);
        searchText = findViewById(R.id.tv_search);
        searchItem = findViewById(R.id.siv_search);
        aliasItem = findViewById(R.id.siv_alias);
        mediaRecyclerView = findViewById(R.id.rv_media);
        pinToTopItem = findViewById(R.id.siv_pin_to_top);
        seeAllGroup = findViewById(R.id.group_see_all);
        clearHistoryItem = findViewById(R.id.siv_clear_chat_history);
        membersRecyclerView = findViewById(R.id.rv_members);
        // Kept as a local because only its click listener is needed.
        SettingItemView siv_starred_messages = findViewById(R.id.siv_starred_messages);
        groupMembersLayout = findViewById(R.id.cl_group_members);
        titleBarDivider = findViewById(R.id.title_bar_divider);
        announcementItem = findViewById(R.id.siv_announcement);
        scrollView = findViewById(R.id.scrollView);
        disappearTimeItem = findViewById(R.id.siv_set_disappear_time_item);
        updateToolbarHeight(!isAttachedToTopAreaNewView);

        singleTalkButton.setOnClickListener(this);
        groupCallButton.setOnClickListener(this);
        videoTalkButton.setOnClickListener(this);
        siv_starred_messages.setOnClickListener(this);
        searchItem.setOnClickListener(this);
        groupMembersLayout.setOnClickListener(this);
        aliasItem.setOnClickListener(this);
        groupAvatarView.setOnClickListener(this);

        clearHistoryItem.setOnClickListener(this);
        groupNameText.setOnClickListener(this);
        disbandGroupText.setOnClickListener(this);
        leaveGroupItem.setOnClickListener(this);

        mediaLayout = (RelativeLayout) findViewById(R.id.media_layout);
        mediaLayout.setOnClickListener(this);
        searchText.setOnClickListener(this);
        disappearTimeItem.setOnClickListener(this);
        announcementItem.setOnClickListener(this);
        // Custom notifications go to the ringtone settings route, carrying this conversation's
        // target, channel and type.
        customNotificationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("targetId", groupId);
                bundle.putString("channelId", channelId);
                bundle.putInt("conversationType", conversationType.getValue());

                RouterUtils.routerActivity("/ringtone_setting/message_call_activity", bundle);

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        //置顶功能
        pinToTopItem.setSwitchCheckListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Records pin or unpin before asking the view model to change the top status. The
                // view-model null check skips only the update, not the tracking.
                if (isChecked) {
                    trackConversationOperation("pin_to_top");
                } else {
                    trackConversationOperation("unpin");
                }

                if (viewModel != null) {
                    viewModel.setConversationTop(channelId, isChecked, true);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        muteNotificationsItem.setSwitchCheckListener((buttonView, isChecked) -> onMuteSwitchChanged(buttonView, isChecked));

        // The alias row is hidden here for every group, whatever role the user has.
        aliasItem.setVisibility(View.GONE);

        // In user chat mode the video meeting button is removed.
        if (UserChatModeManager.getInstance().isUserChatMode()) {
            videoTalkButton.setVisibility(View.GONE);
        }

        //滑动顶部title栏背景更换
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(@NonNull NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scrolling down shows the divider and a solid title background. Scrolling up
                // restores transparency only when it reaches 0: moving from 40 to 10 keeps the
                // solid bar, and moving from 10 to 0 clears it.
                if (scrollY > oldScrollY) {
                    titleBarDivider.setVisibility(View.VISIBLE);
                    titleBar.setBackgroundResource(R.color.beem_conversation_color_FFFFFFFF_night_FF0F1C24);
                } else if (scrollY < oldScrollY) {
                    if (scrollY == 0) {
                        titleBarDivider.setVisibility(View.GONE);
                        titleBar.setBackgroundColor(Color.TRANSPARENT);
                    }
                }

            }
        });
        updateFromValueViews();
    }

    /**
     * Only the combination of fromValue 7 and a GROUP conversation hides the button; nothing here
     * shows it again.
     */
    private void updateSingleTalkVisibility() {
        if (fromValue == 7 && conversationType == Conversation.ConversationType.GROUP) {
            singleTalkButton.setVisibility(View.GONE);
        }
    }

    private void updateFromValueViews() {
        updateSingleTalkVisibility();
        updateSearchVisibility();
    }

    /**
     * With fromValue 7, a GROUP conversation shows the text search and hides the search row, and
     * any other type does the reverse. Any other fromValue leaves both as the layout defines them.
     */
    private void updateSearchVisibility() {
        if (fromValue == 7) {
            if (conversationType == Conversation.ConversationType.GROUP) {
                searchText.setVisibility(View.VISIBLE);
                searchItem.setVisibility(View.GONE);
            } else {
                searchText.setVisibility(View.GONE);
                searchItem.setVisibility(View.VISIBLE);
            }
        }
    }

    @SensorsDataInstrumented
    private void onMuteSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            trackConversationOperation("mute");
        } else {
            trackConversationOperation("unmute");
        }

        GroupSettingViewModel model = viewModel;
        if (model != null) {
            model.setNotificationStatus(channelId, isChecked ? Conversation.ConversationNotificationStatus.DO_NOT_DISTURB : Conversation.ConversationNotificationStatus.NOTIFY);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    /**
     * Sends one "operationConversationList" event with fixed fields: conversationType 3, from_page
     * group_settings and is_bot false. obj_name is left out when the given name is empty. is_BU is
     * false only when channelId equals Consts.DefaultOrgCode.
     */
    private void trackConversationOperation(String objName) {
        Logger.get().d("operationConversationList",
                "buriedPointSensorsData \n mChannelId = " + channelId + "\n mGroupId = " + groupId + "\n objName = " + objName);
        ArrayMap<String, Object> params = new ArrayMap<>(7);
        params.put("team_id", channelId);
        params.put("contact_id", groupId);
        params.put("conversationType", 3);
        params.put("from_page", "group_settings");
        params.put("is_bot", Boolean.FALSE);
        if (!TextUtils.isEmpty(objName)) {
            params.put("obj_name", objName);
        }
        if (TextUtils.equals(Consts.DefaultOrgCode, channelId)) {
            params.put("is_BU", Boolean.FALSE);
        } else {
            params.put("is_BU", Boolean.TRUE);
        }
        AnalyticsTracker.getInstance().getTracker().trackEvent("operationConversationList", params);
    }

    /**
     * Gets the view models and sets the conversation params before observeGroupMembers and
     * loadGroupSettingInfo, which depend on them. It then registers observers for add results,
     * roles, switches, group actions, alias, media and admin changes, and subscribes to the bus
     * keys. onNewIntent calls it again.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(GroupSettingViewModel.class);
        announcementViewModel = new ViewModelProvider(this).get(GroupAnnouncementViewModel.class);
        viewModel.setParams(conversationType, groupId, channelId);
        groupAdminsViewModel = new ViewModelProvider(this).get(GroupAdminsViewModel.class);
        removeGroupMemberViewModel = new ViewModelProvider(this).get(RemoveGroupMemberViewModel.class);
        //获取群成员
        observeGroupMembers();
        //保存基本信息数据
        loadGroupSettingInfo();
        // The disappearing-time text comes from this LiveData. getKickOutMessageDelay in onCreate
        // and onDisappearingChanged refreshes it.
        viewModel.disappearTimeResult.observe(this, value -> setDisappearTime(value));

        //添加成员后 修改本地列表的值
        viewModel.getGroupAddMembersResult().observe(this, new Observer<Resource<Result<AddGroupMemberResult>>>() {
            @Override
            public void onChanged(Resource<Result<AddGroupMemberResult>> addGroupMemberResultBaseResult) {
                Status status = addGroupMemberResultBaseResult.status;
                // On success, entries are built locally from the view model's pending picked
                // contacts instead of being fetched again. Ids in the result's removed list are
                // skipped. Worked case: picked A, B and C with removed [B] appends A and C, each
                // with role 10, status 1 and the current time as join time.
                if (status == Status.SUCCESS) {
                    List<BaseSelectContactInfo> awaitAddMemberList = viewModel.getAwaitAddMemberList();
                    // With no pending picks, nothing changes on success.
                    if (awaitAddMemberList != null && awaitAddMemberList.size() > 0) {
                        List<String> removedMembers = null;
                        if (addGroupMemberResultBaseResult.data != null &&
                                addGroupMemberResultBaseResult.data.result != null) {
                            removedMembers = addGroupMemberResultBaseResult.data.result.getRemoved();
                        }
                        for (BaseSelectContactInfo info : awaitAddMemberList) {
                            if (removedMembers != null && removedMembers.size() > 0 && removedMembers.contains(info.getUserId())) {
                                continue;
                            }
                            ContactGroupMemberInfo addInfo = new ContactGroupMemberInfo();
                            addInfo.setGroupNickName(info.getDisplayName());
                            addInfo.setGroupId(groupId);
                            addInfo.setRole(10);
                            addInfo.setStatus(1);

                            addInfo.setUserId(info.getUserId());
                            addInfo.setPortraitUri(info.portraitUri);
                            addInfo.setOrgCode(info.getOrgCode());
                            addInfo.setJoinTime(System.currentTimeMillis());
                            //保存电话号码字段
                            if (info.contactType == ContactListItemType.PrivateContact) {
                                ContactBookUserInfo baseInfo = ((PrivateContactInfo) info).getUserInfo();
                                if (baseInfo != null) {
                                    addInfo.setPhone(baseInfo.getPhoneNumber());
                                }
                            }
                            members.add(addInfo);
                        }
                        memberAdapter.updateListView(members);
                        updateSeeAllVisibility();
                    }
                } else if (status == Status.ERROR) {
                    ToastUtils.show(addGroupMemberResultBaseResult.message);
                }
            }
        });

        //添加成员后 修改本地列表的值
        viewModel.getWorkGroupAddMemberResult().observe(this, new Observer<Resource<Result<AddGroupMemberResult>>>() {
            @Override
            public void onChanged(Resource<Result<AddGroupMemberResult>> addGroupMemberResultBaseResult) {
                Status status = addGroupMemberResultBaseResult.status;
                if (status == Status.SUCCESS) {
                    // Same local rebuild as the add-members observer above, for the multi-select
                    // work-group path. It differs in setting no join time on the new entries.
                    List<BaseSelectContactInfo> awaitAddMemberList = viewModel.getAwaitAddMemberList();
                    List<String> removedMembers = null;
                    if (addGroupMemberResultBaseResult.data != null &&
                            addGroupMemberResultBaseResult.data.result != null) {
                        removedMembers = addGroupMemberResultBaseResult.data.result.getRemoved();
                    }
                    if (awaitAddMemberList != null && awaitAddMemberList.size() > 0) {
                        for (BaseSelectContactInfo info : awaitAddMemberList) {
                            if (removedMembers != null && removedMembers.size() > 0 && removedMembers.contains(info.getUserId())) {
                                continue;
                            }
                            ContactGroupMemberInfo addInfo = new ContactGroupMemberInfo();
                            addInfo.setGroupNickName(info.getDisplayName());
                            addInfo.setGroupId(groupId);
                            addInfo.setRole(10);
                            addInfo.setStatus(1);

                            addInfo.setUserId(info.getUserId());
                            addInfo.setPortraitUri(info.portraitUri);
                            addInfo.setOrgCode(info.getOrgCode());

                            //保存电话号码字段
                            if (info.contactType == ContactListItemType.PrivateContact) {
                                ContactBookUserInfo baseInfo = ((PrivateContactInfo) info).getUserInfo();
                                if (baseInfo != null) {
                                    addInfo.setPhone(baseInfo.getPhoneNumber());
                                }
                            }
                            members.add(addInfo);
                        }
                        memberAdapter.updateListView(members);
                        updateSeeAllVisibility();
                    }
                } else if (status == Status.ERROR) {
                    ToastUtils.show(addGroupMemberResultBaseResult.message);
                }
            }
        });

        //保存自己在群中的职位级别 > Owner或者Admin
        viewModel.getGroupMemberRole(groupId).observe(this, new Observer<GroupInfoAndMemberInfoEntity>() {
            @Override
            public void onChanged(GroupInfoAndMemberInfoEntity groupInfoAndMemberInfoEntity) {
                if (groupInfoAndMemberInfoEntity == null) return;
                GroupMemberRoleType roleType = groupInfoAndMemberInfoEntity.getRoleType();
                int type = groupInfoAndMemberInfoEntity.getType();

                // The role and group type are handed back to the view model.
                viewModel.setRoleType(roleType, type);

                // isAdmin covers both admin and owner.
                isAdmin = groupInfoAndMemberInfoEntity.getRoleType() == GroupMemberRoleType.TYPE_ADMIN || groupInfoAndMemberInfoEntity.getRoleType() == GroupMemberRoleType.TYPE_OWNER;

                //设置群公告是否显示  有内容 或者是管理员 则显示
                updateAnnouncementArrow();
                //非管理员不显示
                updateDisappearTimeVisibility();
            }
        });

        //动态改变界面的逻辑
        viewModel.getRoleTranslationLiveData().observe(this, new Observer<GroupRole>() {
            @Override
            public void onChanged(GroupRole roleTranslation) {
                applyRoleTranslation(roleTranslation);
            }
        });

        //获取消息免打扰 Conversation.ConversationNotificationStatus.DO_NOT_DISTURB 禁止接收消息  Conversation.ConversationNotificationStatus.NOTIFY 允许接收消息
        viewModel.getNotificationStatus().observe(this, new Observer<Conversation.ConversationNotificationStatus>() {
            @Override
            public void onChanged(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                // The switch is checked exactly when the status equals DO_NOT_DISTURB.
                muteNotificationsItem.setCheckedImmediatelyWithOutEvent(conversationNotificationStatus.equals(Conversation.ConversationNotificationStatus.DO_NOT_DISTURB));
            }
        });

        //获取置顶状态
        viewModel.getTopStatus().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean istop) {
                pinToTopItem.setCheckedImmediatelyWithOutEvent(istop);
            }
        });

        viewModel.getOperationResult().observe(this, new Observer<OperationResult>() {
            @Override
            public void onChanged(OperationResult operationResult) {
            }
        });

        //解散群结果
        viewModel.getDismissGroupResult().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                Status status = voidResource.status;
                if (status == Status.SUCCESS) {
                    // After a successful disband, navigation to the main screen starts first, and
                    // then the local conversation is cleared.
                    backToMain();
                    ImManager.getInstance().clearConversation(groupId, channelId, conversationType);
                } else if (status == Status.ERROR) {
                    ToastUtils.show(GroupSettingActivity.this, voidResource.message);
                }
            }
        });
        //获取自己在群中的备注
        viewModel.getGroupMemberInfoDes().observe(this, new Observer<Resource<ContactGroupMemberInfo>>() {
            @Override
            public void onChanged(Resource<ContactGroupMemberInfo> infoResource) {
                if (infoResource.data != null) {
                    String alias = infoResource.data.getGroupNickName();
                    String localName = infoResource.data.getName();
                    // The alias row shows the group nickname, or the member's name when no
                    // nickname is set.
                    aliasItem.setValue(TextUtils.isEmpty(alias) ? localName : alias);
                }
            }
        });
        //获取自己在群中的备注
        viewModel.requestMemberInfoDes(groupId, currentUserId);
        //转让群主的结果
        viewModel.getTransferGroupResult().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                Status status = voidResource.status;
                if (status == Status.SUCCESS) {
                    // A successful ownership transfer closes this screen.
                    finish();
                    dismissLoadingDialog();
                } else if (status == Status.ERROR) {
                    dismissLoadingDialog();
                } else {
                    showLoadingDialog("transfer");
                }
            }
        });
        //退出群
        viewModel.getExitGroupResult().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                Status status = voidResource.status;
                if (status == Status.SUCCESS) {
                    dismissLoadingDialog();
                    // After a successful exit, the loading dialog is closed, navigation to main
                    // starts and the local conversation is cleared. On error, the message is
                    // toasted only after the dialog has been dismissed.
                    backToMain();
                    ImManager.getInstance().clearConversation(groupId, channelId, conversationType);
                } else if (status == Status.ERROR) {
                    dismissLoadingDialog(new Runnable() {
                        @Override
                        public void run() {
                            showToast(voidResource.message);
                        }
                    });
                } else {
                    showLoadingDialog("leaving");
                }
            }
        });
        //编辑自己的备注 状态处理
        viewModel.getEditAliasResult().observe(this, new Observer<Resource<GroupResult>>() {
            @Override
            public void onChanged(Resource<GroupResult> resource) {
                Status status = resource.status;
                if (status == Status.SUCCESS) {
                    // editAliasDialog is the field set by showEditAliasDialog; this observer
                    // closes it on success.
                    editAliasDialog.dismiss();
                    dismissLoadingDialog(null);
                } else if (status == Status.LOADING) {
                    showLoadingDialog("loading...");
                } else {
                    dismissLoadingDialog(new Runnable() {
                        @Override
                        public void run() {
                            showToast(resource.message);
                        }
                    });
                }
            }
        });
        //媒体内容
        settingCommonViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(SettingCommonViewModel.class);
        settingCommonViewModel.setListener(new SettingCommonViewModel.MessageLoadListener() {
            @Override
            public void onMessagesLoaded(List<Message> messages, boolean isFirstPage) {
                // Results that arrive after the screen starts finishing are dropped.
                if (!GroupSettingActivity.this.isFinishing() && !GroupSettingActivity.this.isDestroyed()) {
                    // The first page replaces the strip's contents. A non-empty page shows the
                    // strip and appends. An empty page hides the strip only if nothing is left, so
                    // a first page that arrives empty clears the strip and hides it.
                    if (isFirstPage) {
                        mediaAdapter.clear();
                    }
                    if (messages != null && !messages.isEmpty()) {
                        mediaRecyclerView.setVisibility(View.VISIBLE);
                        mediaAdapter.addMessages(messages);
                        return;
                    }
                    if (mediaAdapter.getItemCount() == 0) {
                        mediaRecyclerView.setVisibility(View.GONE);
                    }
                }
            }
        });
        // Starts the media history load that fills the listener above.
        settingCommonViewModel.getMediaCombineHistoryMessage(conversationType, groupId, channelId);
        //监听群头像改变后的变更
        newGroupAvatar = new MutableLiveData<>();
        newGroupAvatar.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Logger.get().d("GroupSettingActivity", "mNewGroupAvatar onChanged s=" + s);
                // Empty paths are ignored, so the current avatar stays in place.
                if (!TextUtils.isEmpty(s)) {
                    loadGroupAvatar(s);
                }
            }
        });

        // The kicked event is checked against both ids in onGroupKicked before anything closes.
        LiveDataBus.getInstance().with("key_group_operation_kicked", GroupOperationKicked.class).observeEvent(
                this, new Observer<GroupOperationKicked>() {
                    @Override
                    public void onChanged(GroupOperationKicked groupOperationKicked) {
                        if (groupOperationKicked != null) {
                            onGroupKicked(groupOperationKicked.getChannelId(), groupOperationKicked.getTargetId());
                        }
                    }
                }
        );

        observeMediaDeleteRefresh();

        //添加或者删除管理员观察者
        groupAdminsViewModel.getManageGroupAdminsResult().observe(this, new Observer<Resource<Result<Void>>>() {
            @Override
            public void onChanged(Resource<Result<Void>> voidResource) {
                Status status = voidResource.status;
                // LOADING shows a saving dialog. Error codes are told apart:
                // OPERATION_NOT_PERMITTED refreshes the user's role, USER_NOT_IN_GROUP marks the
                // user as outside the group, and any other code shows a generic failure toast.
                if (status == Status.LOADING) {
                    showMessageDialog(getString(R.string.app_dialog_saving), true, R.drawable.baselib_message_anim_loading_dialog_bg, R.color.baselib_app_text_color);
                } else if (status == Status.SUCCESS) {
                    dismissMessageDialog();
                } else {
                    dismissMessageDialog();
                    if (voidResource.code == ErrorCode.OPERATION_NOT_PERMITTED.getCode()) {
                        groupAdminsViewModel.updateGroupMemberRole();
                        showToast(R.string.kit_remove_group_admin);
                    } else if (voidResource.code == ErrorCode.USER_NOT_IN_GROUP.getCode()) { //不在群里
                        groupAdminsViewModel.updateGroupMemberNoInGroup();
                        showToast(getString(R.string.app_no_longer_in_group));
                    } else {
                        showToast(getString(R.string.app_failed_set_group_admin));
                    }
                }
            }
        });
        //添加群管理员成功 移除群管理员成功 通知更新本地成员角色
        LiveDataBus.getInstance().with("set_group_admin", String.class).observeEvent(this, new Observer<String>() {
            @Override
            public void onChanged(String resultUserId) {
                // Every member with a matching id becomes admin, and the adapter is redrawn from
                // the same list.
                for (ContactGroupMemberInfo member : members) {
                    if (TextUtils.equals(member.getUserId(), resultUserId)) {
                        member.setRole(GroupMemberRoleType.TYPE_ADMIN.getValue());
                    }
                }
                memberAdapter.updateListView(members);
            }
        });

        LiveDataBus.getInstance().with("cancel_group_admin", String.class).observeEvent(this, new Observer<String>() {
            @Override
            public void onChanged(String resultUserId) {
                // Every member with a matching id goes back to a normal role.
                for (ContactGroupMemberInfo member : members) {
                    if (TextUtils.equals(member.getUserId(), resultUserId)) {
                        member.setRole(GroupMemberRoleType.TYPE_NORMAL.getValue());
                    }
                }
                memberAdapter.updateListView(members);
            }
        });

        //移除群成员视图更新
        LiveDataBus.getInstance().with("remove_group_member", String.class).observeEvent(this, new Observer<String>() {
            @Override
            public void onChanged(String userId) {
                // The removal of one member arrives by bus from elsewhere and goes through
                // removeMemberFromList.
                removeMemberFromList(userId);
            }
        });
    }

    /**
     * When a message is deleted from the media preview, the media history is reloaded. This
     * happens only when both ids are present.
     */
    private void observeMediaDeleteRefresh() {
        LiveDataBus.getInstance().with("MEDIA_PREVIEW_DELETE_NOTIFY_REFRESH", Message.class).observeEvent(this, new Observer<Message>() {
            @Override
            public void onChanged(Message message) {
                if (settingCommonViewModel != null && !TextUtils.isEmpty(groupId) && !TextUtils.isEmpty(channelId)) {
                    settingCommonViewModel.reloadHistoryMessage(conversationType, groupId, channelId);
                }
            }
        });
    }

    /**
     * Requests this group's members and replaces the members field on each emission. Errors are
     * logged and leave the old list in place. The visibility of see-all, leave and disband is
     * recomputed before the adapter is refreshed.
     */
    public final void observeGroupMembers() {
        Logger.get().d("\u7fa4\u7ec4 \u8bbe\u7f6e  \u7fa4\u6210\u5458 \u53d1\u8d77\u8bf7\u6c42");
        viewModel.getGroupSettingMembers(groupId, channelId).observe(this, new Observer<Resource<List<ContactGroupMemberInfo>>>() {
            @Override
            public void onChanged(Resource<List<ContactGroupMemberInfo>> resource) {
                Logger.get().d("\u7fa4\u7ec4 \u8bbe\u7f6e  \u7fa4\u6210\u5458 \u8fd4\u56de\u8bf7\u6c42 " + resource.status);
                if (resource.status == Status.ERROR) {
                    Logger.get().e("\u7fa4\u7ec4 \u8bbe\u7f6e  \u7fa4\u6210\u5458 \u8fd4\u56de\u8bf7\u6c42 " + resource.message);
                    return;
                }
                if (resource.data != null) {
                    Logger.get().d("\u7fa4\u7ec4 \u8bbe\u7f6e  \u7fa4\u6210\u5458 \u8fd4\u56de\u6570\u636e " + String.valueOf(resource.data));
                    // The cast requires the emitted list to be an ArrayList, since the field is
                    // then changed in place elsewhere.
                    members = (ArrayList<ContactGroupMemberInfo>) resource.data;
                    updateSeeAllVisibility();
                    updateGroupActionViews(members);
                    memberAdapter.updateListView(members);
                    // Only in the default org channel, members without a local name are looked up
                    // as strangers so that their phone numbers can be merged into the list.
                    if (TextUtils.equals(channelId, Consts.DefaultOrgCode)) {
                        List<String> userIds = new ArrayList<>();
                        for (ContactGroupMemberInfo info : resource.data) {
                            if (TextUtils.isEmpty(info.getLocalName())) {
                                userIds.add(info.getUserId());
                            }
                        }
                        viewModel.getStrangerUserInfo(userIds, new IUserInfoCallBack<List<UserInfoWithContactOrgEntity>>() {
                            public List<UserInfoWithContactOrgEntity> loadingList;

                            // 判断返回的用户是否都已在加载阶段的数据中
                            private boolean containsAll(List<UserInfoWithContactOrgEntity> list) {
                                if (loadingList == null) {
                                    return false;
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    Map<String, UserInfoWithContactOrgEntity> map = loadingList.stream()
                                            .collect(Collectors.toMap(UserInfoWithContactOrgEntity::getUserId, Function.identity()));
                                    return list.stream().allMatch(entity -> map.containsKey(entity.getUserId()));
                                }
                                Map<String, UserInfoWithContactOrgEntity> map = new HashMap<>(loadingList.size());
                                for (UserInfoWithContactOrgEntity entity : loadingList) {
                                    map.put(entity.getUserId(), entity);
                                }
                                for (UserInfoWithContactOrgEntity entity : list) {
                                    if (!map.containsKey(entity.getUserId())) {
                                        return false;
                                    }
                                }
                                return true;
                            }

                            @Override
                            public void onLoading(List<UserInfoWithContactOrgEntity> list) {
                                // Loading data is kept for containsAll, merged at once, and the
                                // adapter is updated on the main thread.
                                if (list != null && list.size() != 0) {
                                    loadingList = list;
                                    members = mergePhoneNumbers(members, list);
                                    TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            memberAdapter.updateListView(members);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onSuccess(List<UserInfoWithContactOrgEntity> list) {
                                // The final result is merged only when it has user ids the loading
                                // data lacked.
                                if (list != null && list.size() != 0 && !containsAll(list)) {
                                    members = mergePhoneNumbers(members, list);
                                    TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            memberAdapter.updateListView(members);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError() {
                            }
                        });
                    }
                }
            }
        });
    }

    public final void setDisappearTime(String value) {
        disappearTimeItem.setValue(value);
    }

    /**
     * Closes the picker first. Team-external contacts are split into their own id list. With
     * multi-select, both lists go to addWorkGroupMembers. Otherwise only the non-external ids go
     * to addGroupMembers. An empty selection does nothing else. The full selection is passed too,
     * so the result observers can build the local entries.
     */
    public final void onContactsSelected(boolean isMultiSelect, AppCompatActivity selectActivity, CallbackData data) {
        selectActivity.finish();

        if (data.getContacts() != null && data.getContacts().size() != 0) {
            ArrayList<String> selectMembersIds = new ArrayList<>();
            List<String> selectExternalMemberIds = new ArrayList<>();
            //选中的成员
            List<BaseSelectContactInfo> selectedMembers = data.getContacts();
            for (int index = 0; index < selectedMembers.size(); index++) {
                BaseSelectContactInfo info = selectedMembers.get(index);
                if (info.getContactType() == ContactListItemType.TeamExternalContact) {
                    selectExternalMemberIds.add(info.getUserId());
                } else {
                    selectMembersIds.add(info.getUserId());
                }
            }

            if (isMultiSelect) {
                viewModel.addWorkGroupMembers(groupId, channelId, selectMembersIds, selectExternalMemberIds, selectedMembers);
                return;
            }
            //添加群成员 通知服务器
            viewModel.addGroupMembers(groupId, channelId, selectMembersIds, selectedMembers);
        }
    }

    /**
     * Builds the map of current members for this channel so the picker can grey them out, then
     * launches the picker with private, department-wide and external selection allowed. The
     * callback keeps the isMultiSelect value chosen by onMemberEditClicked.
     */
    public final void openAddMembers(boolean isMultiSelect) {
        //不可选的群成员名单
        ArrayMap<String, GroupMemberContacts> existMembers = viewModel.getExistMemberMap(members, channelId);

        ExistingMemberFilter filter = new ExistingMemberFilter();
        filter.setExistingMembers(existMembers);

        Bundle bundle = new Bundle();
        SelectContactsParams params = new SelectContactsParams.Builder()
                .setOrgCode(channelId)
                .setIncludePrivateContacts(true)
                .setCanSelectDepartmentAllMembers(true)
                .setCanSelectExternalAllMembers(true)
                .setIncludeExternal(true)
                .setSelectLimit(1)
                .build();
        bundle.putParcelable(ArgKeys.KEY_PARAMS, params);
        SelectContactsLauncher.launch(this, bundle, (selectActivity, data) -> onContactsSelected(isMultiSelect, selectActivity, data), filter);
    }

    /**
     * Removes only the first entry with a matching id, then redraws the adapter.
     */
    void removeMemberFromList(String resultUserId) {
        for (Iterator<ContactGroupMemberInfo> iterator = members.iterator(); iterator.hasNext(); ) {
            ContactGroupMemberInfo member = iterator.next();
            if (TextUtils.equals(member.getUserId(), resultUserId)) {
                iterator.remove();
                break;
            }
        }
        memberAdapter.updateListView(members);
    }

    /**
     * Finishes activities down to the conversation activity class, then routes to the main
     * activity. This screen finishes only when the route reports arrival.
     */
    public final void backToMain() {
        ActivityStack.getInstance().finishUntil(ConversationRouter.getActivityClass("ConversationActivity"));
        RouterUtils.routeToMainActivity(this, null, false, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                finish();
            }
        });
    }

    /**
     * The arrow is hidden only for a non-admin when no announcement exists. Both the announcement
     * observer and the role observer call this, since each changes one of the two inputs.
     */
    public final void updateAnnouncementArrow() {
        if (TextUtils.isEmpty(announcement) && !isAdmin) {
            announcementItem.setRightImageVisibility(View.GONE);
        } else {
            announcementItem.setRightImageVisibility(View.VISIBLE);
        }
    }

    /**
     * The disappearing-time row is shown only to admins and owners.
     */
    public final void updateDisappearTimeVisibility() {
        if (isAdmin) {
            disappearTimeItem.setVisibility(View.VISIBLE);
        } else {
            disappearTimeItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_setting);
        EventBus.getDefault().register(this);
        DisappearMsgRepository.INSTANCE.addListener("GroupSettingActivity", this);
        if (getIntent() != null) {
            groupId = getIntent().getStringExtra("groupId");
            channelId = getIntent().getStringExtra("channelId");
            conversationType = (Conversation.ConversationType) getIntent().getSerializableExtra("type");
            avatarUrl = getIntent().getStringExtra("avatar");
            groupName = getIntent().getStringExtra("name");
            fromValue = getIntent().getIntExtra("fromValue", 0);
            canEditGroupName = getIntent().getBooleanExtra("canEditGroupName", false);
        }
        initView();
        initData();
        initViewModel();
        //自定义组件转场动画
        setupSharedElementCallback();
        viewModel.getKickOutMessageDelay(groupId, channelId, conversationType);
    }

    /**
     * Runs on the main thread. It removes the refreshed message from the media strip.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageRefreshEvent messageRefreshEvent) {
        mediaAdapter.removeMessage(messageRefreshEvent.getMessage());
    }

    @Override
    public void onDisappearingChanged(@NonNull String changedChannelId, @NonNull String changedTargetId, @NonNull Conversation.ConversationType type, @Nullable String operatorId, @Nullable String kickedMember, int delay) {
        // Reloads the disappearing time only for a change to this exact conversation type, channel
        // and target.
        if (conversationType == type && channelId.equals(changedChannelId) && groupId.equals(changedTargetId)) {
            viewModel.getKickOutMessageDelay(groupId, channelId, conversationType);
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        if (data != null) {
            // The extras are copied into a new Bundle so the shared-element callback can read
            // messageId on the next exit mapping.
            reenterState = new Bundle(data.getExtras());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        groupId = intent.getStringExtra("groupId");
        channelId = intent.getStringExtra("channelId");
        conversationType = (Conversation.ConversationType) intent.getSerializableExtra("type");
        avatarUrl = intent.getStringExtra("avatar");
        groupName = intent.getStringExtra("name");
        fromValue = intent.getIntExtra("fromValue", 0);
        canEditGroupName = intent.getBooleanExtra("canEditGroupName", false);

        initViewModel();
    }

    /**
     * portraitUri is updated before the load starts. The same placeholder is shown while loading
     * and on error.
     */
    public final void loadGroupAvatar(String url) {
        portraitUri = url;
        int placeholder = R.mipmap.ic_detault_group_header_place_holder;
        Glide.with(this)
                .load(url).dontAnimate().centerCrop().placeholder(placeholder)
                .error(placeholder)
                .into(groupAvatarView);
    }

    /**
     * Names the creator as "you" when the creator id matches the current user. Otherwise it uses
     * the creator's name, and a non-empty local contact name takes precedence over it. When no
     * name is found the row is hidden, but the creation time is always set.
     */
    public final void showCreateInfo(GroupSettingEntity groupSettingEntity) {
        ContactUserInfoEntity contactUserInfo = groupSettingEntity.getContactUserInfoEntity();
        CreateGroupUserInfoEntity creatorInfo = groupSettingEntity.getUserInfo();
        String createdBy;
        if (TextUtils.equals(UserCacheInfoManager.getInstance().getCurrentUserId(), groupSettingEntity.getCreateUserId())) {
            createdBy = getString(R.string.app_string_group_create_by_you);
        } else {
            createdBy = creatorInfo != null && !TextUtils.isEmpty(creatorInfo.getName())
                    ? getString(R.string.app_string_group_created_by_user, creatorInfo.getName()) : "";

            if (contactUserInfo != null && !TextUtils.isEmpty(contactUserInfo.getLocalName())) {
                createdBy = getString(R.string.app_string_group_created_by_user, contactUserInfo.getLocalName());
            }
        }

        String createTime = DateUtils2.formatRelativeDate(groupSettingEntity.getCreateTime(), this);
        if (createdBy.isEmpty()) {
            createdByText.setVisibility(View.GONE);
        } else {
            createdByText.setVisibility(View.VISIBLE);
        }
        createdByText.setText(createdBy);
        createTimeText.setText(getString(R.string.app_string_group_created_time, createTime));
    }

    /**
     * 群成员item同步电话号码
     */
    private List<ContactGroupMemberInfo> mergePhoneNumbers(List<ContactGroupMemberInfo> userInfo, List<UserInfoWithContactOrgEntity> contacts) {
        List<ContactGroupMemberInfo> result = new ArrayList<>(userInfo);
        for (ContactGroupMemberInfo member : result) {
            for (UserInfoWithContactOrgEntity contact : contacts) {
                if (TextUtils.equals(member.getUserId(), contact.getUserId())) {
                    member.setPhone(contact.getPhoneNumber());
                }
            }
        }

        return result;
    }

    /**
     * Applies only to groups that are neither organization nor department. Disband is hidden in
     * every branch. Leave is shown for the creator, or, when no creator id is known, for a user
     * whose own member entry is admin or owner. Before the settings arrive, groupType holds its
     * default of 0.
     */
    private void updateGroupActionViews(List<ContactGroupMemberInfo> memberList) {
        Logger.get().d("\u7fa4\u7ec4 \u8bbe\u7f6e  \u7fa4\u6210\u5458 \u66f4\u65b0adapter " + memberList.size());

        if (groupType != OrgGroupType.TYPE_ORG.getValue() && groupType != OrgGroupType.TYPE_DEPARTMENT.getValue()) {
            if (creatorId != null && !creatorId.isEmpty()) {
                //判断当前用户是否是群主
                if (currentUserId != null && currentUserId.equals(creatorId)) {
                    disbandGroupText.setVisibility(View.GONE);
                    leaveGroupItem.setVisibility(View.VISIBLE);
                } else {
                    disbandGroupText.setVisibility(View.GONE);
                }
            } else {
                //遍历群成员列表 判断是否是管理员
                for (ContactGroupMemberInfo member : memberList) {
                    String userId = member.getUserId();
                    if (userId != null && userId.equals(currentUserId)) {
                        if (member.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue() || member.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue()) {
                            disbandGroupText.setVisibility(View.GONE);
                            leaveGroupItem.setVisibility(View.VISIBLE);
                        } else {
                            disbandGroupText.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    public final void updateSeeAllVisibility() {
        // The see-all group appears once the list reaches 10 members: 9 hides it and 10 shows it.
        if (members.size() >= 10) {
            seeAllGroup.setVisibility(View.VISIBLE);
        } else {
            seeAllGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Blocked for users outside the group. Adding uses multi-select when the channel id is
     * non-empty and is not a private org.
     */
    public final void onMemberEditClicked(boolean isAdd) {
        if (!inGroup) {
            ToastUtils.show(this, getResources().getString(R.string.user_is_not_in_the_group));
            return;
        }

        boolean isMultiSelect = !TextUtils.isEmpty(channelId) && !UserChatModeManager.getInstance().isPrivateOrg(channelId);
        if (isAdd) {
            openAddMembers(isMultiSelect);
        } else {
            //移除群成员
            openRemoveMembers();
        }
    }

    /**
     * Offers every member except the current user, and also includes the current user when they
     * are owner or admin. The list reaches RemoveGroupMemberActivity through its static field,
     * which onDestroy clears. Request code 100 brings the removed ids back to onActivityResult.
     */
    public final void openRemoveMembers() {
        //自己的id
        String selfUserId = ImManager.getInstance().getCurrentUserId2();
        ArrayList<ContactGroupMemberInfo> removable = new ArrayList<>();

        if (members != null && members.size() > 0) {
            for (int index = 0; index < members.size(); index++) {
                ContactGroupMemberInfo member = members.get(index);
                if (!member.getUserId().equals(selfUserId)) {
                    removable.add(member);
                } else {
                    if (member.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue() || member.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue()) {
                        removable.add(member);
                    }
                }
            }
        }
        RemoveGroupMemberActivity.allMembers = removable;
        RemoveGroupMemberActivity.launchForGroup(this, groupId, 100);
    }

    public final void showTransferOwnerDialog(ContactGroupMemberInfo member) {
        // Confirming calls quitGroup with the chosen member's id, which the transfer path relies
        // on. The dialog message uses that member's group nickname.
        new AlertDialogBuilder(this).setTitle(getString(R.string.tip)).setMessage(getString(R.string.transfer_group_owner_to, member.getGroupNickName())).setConfirmText(getString(R.string.rc_confirm)).setCancelText(getString(R.string.rc_cancel)).setMessageGravity(Gravity.CENTER).setConfirmListener(view -> {
            //转让群主
            viewModel.quitGroup(groupId, member.getUserId());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }).show();
    }

    /**
     * The name falls back to the group nickname, then (as the member's tile does) to the account name. Owners
     * and admins get the dismiss-as-admin action and others get make-admin; personal external contacts get neither.
     */
    private void showAdminMemberMenu(ContactGroupMemberInfo info, boolean canMessage) {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_group_click_menu, null);
        final TextView tvChatMessage = view.findViewById(R.id.tv_view_msg_info);
        final TextView tvViewInfo = view.findViewById(R.id.tv_view_user_info);
        final TextView tvOperationUser = view.findViewById(R.id.tv_operation_user);
        final TextView tv_remove_user = view.findViewById(R.id.tv_remove_user);

        // The label's name begins with the local contact name and falls back only when it is
        // empty.
        String name = info.getLocalName();
        if (TextUtils.isEmpty(name)) {
            name = info.getGroupNickName();
        }
        if (TextUtils.isEmpty(name)) {
            name = info.getName();
        }
        // The message row is shown only when GroupMemberPermissions allows messaging this member.
        tvChatMessage.setVisibility(canMessage ? View.VISIBLE : View.GONE);
        tvChatMessage.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_message_member, name));
        tvViewInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_view_member, name));
        String operationUser = ResourceUtils.getString(R.string.beem_conversation_group_profile_make_member_admin);
        boolean makeAdmin = true;
        // For an owner or admin target, the row offers dismissal. The target is never the owner
        // here, because onMemberClicked routes owners to showMemberMenu.
        if (info.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue() || info.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue()) {
            operationUser = ResourceUtils.getString(R.string.beem_conversation_group_profile_dismiss_as_admin);
            makeAdmin = false;
        }
        if (info.getRole() == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
            tvOperationUser.setVisibility(View.GONE);
        } else {
            tvOperationUser.setVisibility(View.VISIBLE);
            tvOperationUser.setText(operationUser);
        }
        tv_remove_user.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_remove_member, name));

        tvChatMessage.setOnClickListener(v -> onAdminMenuMessageClick(info, v));
        tvViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openMemberProfile(info);
                if (memberMenuDialog != null) {
                    memberMenuDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // A final copy is needed so the anonymous listener can capture the decision.
        final boolean finalMakeAdmin = makeAdmin;
        tvOperationUser.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String[] selectMembersIds = {info.getUserId()};
                //设置为管理员或取消管理员
                if (finalMakeAdmin) {
                    // The local role is set to admin on each emission of the returned LiveData,
                    // without reading its status.
                    groupAdminsViewModel.addGroupAdmin(groupId, selectMembersIds).observe(GroupSettingActivity.this, new Observer<Resource<Result<Void>>>() {
                        @Override
                        public void onChanged(Resource<Result<Void>> resultBaseResult) {
                            for (ContactGroupMemberInfo member : members) {
                                if (TextUtils.equals(member.getUserId(), info.getUserId())) {
                                    member.setRole(GroupMemberRoleType.TYPE_ADMIN.getValue());
                                }
                            }
                            memberAdapter.updateListView(members);
                        }
                    });
                } else {
                    // Same local update for removing an admin, setting the member back to a normal
                    // role.
                    groupAdminsViewModel.removeGroupAdmin(groupId, selectMembersIds).observe(GroupSettingActivity.this, new Observer<Resource<Result<Void>>>() {
                        @Override
                        public void onChanged(Resource<Result<Void>> resultBaseResult) {
                            for (ContactGroupMemberInfo member : members) {
                                if (TextUtils.equals(member.getUserId(), info.getUserId())) {
                                    member.setRole(GroupMemberRoleType.TYPE_NORMAL.getValue());
                                }
                            }
                            memberAdapter.updateListView(members);
                        }
                    });
                }
                if (memberMenuDialog != null) {
                    memberMenuDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The remove row uses a static listener holding only a weak reference to this activity.
        tv_remove_user.setOnClickListener(new RemoveMemberClickListener(this, info));
        showMenuDialog(view);
    }

    /**
     * Uses the member's origin org code when one is present, otherwise its org code. The profile
     * card also receives every member id and the member's group id, role and inviter.
     */
    private void openMemberProfile(ContactGroupMemberInfo groupMemberInfo) {
        String originOrgCode;
        if (!TextUtils.isEmpty(groupMemberInfo.getOriginOrgCode())) {
            originOrgCode = groupMemberInfo.getOriginOrgCode();
        } else {
            originOrgCode = groupMemberInfo.getOrgCode();
        }
        ContactRouter.INSTANCE.openProfileCard(this, groupMemberInfo.getOrgCode(), GroupMemberPermissions.collectMemberIds(members), groupMemberInfo.getUserId(), originOrgCode, new BusinessDataFromGroup(groupMemberInfo.getGroupId(), groupMemberInfo.getRole(), groupMemberInfo.getInviterId()), 10);
    }

    /**
     * 弹框显示 发消息 查看信息 管理员操作 移除群成员 根据情况判断是否显示
     */
    private void onMemberClicked(ContactGroupMemberInfo info) {
        // Organization and department groups, and the state before any role has arrived, open the
        // profile directly. Otherwise the managing menu appears when the user can manage members,
        // the target is someone else, and the target is not the owner. The simple menu covers
        // every other case.
        GroupRole roleTranslation = viewModel.getRoleTranslation();

        if (roleTranslation != null && roleTranslation.getGroupType() != OrgGroupType.TYPE_DEPARTMENT.getValue()
                && roleTranslation.getGroupType() != OrgGroupType.TYPE_ORG.getValue()) {
            //判断当前成员是群主
            boolean isOwner = info.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue();
            boolean canMessage = GroupMemberPermissions.canSendMessage(info, channelId, members);

            if (roleTranslation.canManageMembers() && !TextUtils.equals(info.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId()) && !isOwner) {
                showAdminMemberMenu(info, canMessage);
            } else {
                //显示发消息 查看信息
                showMemberMenu(info, canMessage);
            }
        } else {
            openMemberProfile(info);
        }
    }

    /**
     * 弹框显示 发消息 查看信息
     */
    private void showMemberMenu(ContactGroupMemberInfo info, boolean canMessage) {
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_group_click_menu, null);
        final TextView tvChatMessage = view.findViewById(R.id.tv_view_msg_info);
        final TextView tvViewInfo = view.findViewById(R.id.tv_view_user_info);
        final TextView tvOperationUser = view.findViewById(R.id.tv_operation_user);
        final TextView tv_remove_user = view.findViewById(R.id.tv_remove_user);

        // The simple menu keeps only the message and view-info rows. The view-info row's
        // background is swapped because it is now the last visible row.
        tvOperationUser.setVisibility(View.GONE);
        tv_remove_user.setVisibility(View.GONE);

        tvViewInfo.setBackgroundResource(R.drawable.beem_conversation_group_setting_selector_item_click_state_below);
        String name = info.getLocalName();
        if (TextUtils.isEmpty(name)) {
            name = info.getGroupNickName();
        }
        if (TextUtils.isEmpty(name)) {
            name = info.getName();
        }

        tvChatMessage.setVisibility(canMessage ? View.VISIBLE : View.GONE);
        tvChatMessage.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_message_member, name));
        tvViewInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_view_member, name));

        tvChatMessage.setOnClickListener(v -> onMenuMessageClick(info, v));
        tvViewInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                openMemberProfile(info);
                if (memberMenuDialog != null) {
                    memberMenuDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        showMenuDialog(view);
    }

    /**
     * Shows a new cancelable dialog, 320dp wide and wrap-content tall, and then places the
     * inflated menu in its window as content. Each call replaces memberMenuDialog, so only the
     * latest menu can be dismissed from code.
     */
    private void showMenuDialog(final View view) {
        memberMenuDialog = new AlertDialog.Builder(GroupSettingActivity.this).create();
        memberMenuDialog.show();
        memberMenuDialog.setCancelable(true);
        final Window window = memberMenuDialog.getWindow();
        WindowManager.LayoutParams lp = memberMenuDialog.getWindow().getAttributes();
        lp.width = DensityUtils.dpToPx(320.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setContentView(view);
    }

    @SensorsDataInstrumented
    public final void onAdminMenuMessageClick(ContactGroupMemberInfo info, View v) {
        startPrivateChat(info.getUserId());
        if (memberMenuDialog != null) {
            memberMenuDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onMenuMessageClick(ContactGroupMemberInfo info, View v) {
        startPrivateChat(info.getUserId());
        if (memberMenuDialog != null) {
            memberMenuDialog.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void attachedToTopAreaNewView(RelativeLayout titleBarLayout, View blueStripView) {
        super.attachedToTopAreaNewView(titleBarLayout, blueStripView);
        if (titleBar == null) {
            return;
        }
        titleBar.setAutoStatusBarHeight(false);
        updateToolbarHeight(false);
    }

    @Override
    public void detachedFromTopAreaNewView() {
        super.detachedFromTopAreaNewView();
        if (titleBar == null) {
            return;
        }
        titleBar.setAutoStatusBarHeight(true);
        updateToolbarHeight(true);
    }

    /**
     * Holds the activity weakly so a lingering listener does not keep it alive. If the activity is
     * gone, only the click is tracked. Otherwise it passes the member count to the removal view
     * model and opens the confirm screen for the single member.
     */
    private static class RemoveMemberClickListener implements View.OnClickListener {
        private final WeakReference<GroupSettingActivity> avoidLeak;
        private final ContactGroupMemberInfo groupMemberInfo;

        public RemoveMemberClickListener(GroupSettingActivity activity, ContactGroupMemberInfo info) {
            avoidLeak = new WeakReference<>(activity);
            groupMemberInfo = info;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            GroupSettingActivity act = avoidLeak.get();
            if (act != null) {
                //移除成员
                String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                ArrayList<ContactGroupMemberInfo> selected = new ArrayList<>();
                selected.add(groupMemberInfo);
                act.removeGroupMemberViewModel.setMembersCount(act.members.size());
                // The last argument compares the activity's stored user id with the one currently
                // in the user cache.
                RemoveGroupMemberConfirmActivity.start(act, act.conversationType, act.groupId, selected, act.currentUserId.equals(userId));
                if (act.memberMenuDialog != null) {
                    act.memberMenuDialog.dismiss();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Same as RemoveMemberClickListener, but for the long-press popup, so it dismisses memberPopup
     * instead of the menu dialog.
     */
    private static class RemoveAdminClickListener implements View.OnClickListener {
        private final WeakReference<GroupSettingActivity> avoidLeak;
        private final ContactGroupMemberInfo groupMemberInfo;

        public RemoveAdminClickListener(GroupSettingActivity activity, ContactGroupMemberInfo info) {
            avoidLeak = new WeakReference<>(activity);
            groupMemberInfo = info;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            GroupSettingActivity act = avoidLeak.get();
            if (act != null) {
                //移除成员
                String userId = UserCacheInfoManager.getInstance().getCurrentUserId();
                ArrayList<ContactGroupMemberInfo> selected = new ArrayList<>();
                selected.add(groupMemberInfo);
                act.removeGroupMemberViewModel.setMembersCount(act.members.size());
                RemoveGroupMemberConfirmActivity.start(act, act.conversationType, act.groupId, selected, act.currentUserId.equals(userId));
                if (act.memberPopup != null) {
                    act.memberPopup.dismiss();
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Receives the upload result for a new group logo. On success it records the path as the
     * activity's avatar and posts it to newGroupAvatar, whose observer reloads the image. Failures
     * show the message after the loading dialog closes.
     */
    private static class AvatarUploadObserver implements Observer<Resource<GroupResult>> {
        private final GroupSettingActivity activity;
        private final String logoPath;

        public AvatarUploadObserver(GroupSettingActivity activity, String logoPath) {
            this.activity = activity;
            this.logoPath = logoPath;
        }

        @Override
        public void onChanged(Resource<GroupResult> resource) {
            Status status = resource.status;
            if (status == Status.SUCCESS) {
                activity.avatarUrl = logoPath;
                activity.newGroupAvatar.setValue(logoPath);
                activity.dismissLoadingDialog(null);
            } else if (status == Status.LOADING) {
                activity.showLoadingDialog("loading...");
            } else {
                activity.dismissLoadingDialog(new Runnable() {
                    @Override
                    public void run() {
                        activity.showToast(resource.message);
                    }
                });
            }
        }
    }

    /**
     * Follows the same choice as onMemberClicked, but shows an anchored popup at the touch point
     * instead of a dialog.
     */
    private void onMemberLongClicked(View view, int x, int y, ContactGroupMemberInfo groupMemberInfo) {
        GroupRole roleTranslation = viewModel.getRoleTranslation();

        if (roleTranslation != null && roleTranslation.getGroupType() != OrgGroupType.TYPE_DEPARTMENT.getValue()
                && roleTranslation.getGroupType() != OrgGroupType.TYPE_ORG.getValue()) {
            //判断当前成员是群主
            boolean isOwner = groupMemberInfo.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue();
            boolean canMessage = GroupMemberPermissions.canSendMessage(groupMemberInfo, channelId, members);
            if (roleTranslation.canManageMembers() && !TextUtils.equals(groupMemberInfo.getUserId(), UserCacheInfoManager.getInstance().getCurrentUserId()) && !isOwner) {
                showAdminMemberPopup(view, x, y, groupMemberInfo, canMessage);
            } else {
                //显示发消息 查看信息
                showMemberPopup(view, x, y, groupMemberInfo, canMessage);
            }
        } else {
            openMemberProfile(groupMemberInfo);
        }
    }

    private void showAdminMemberPopup(View longClickedView, int x, int y, ContactGroupMemberInfo v, boolean canMessage) {
        final View menuView = LayoutInflater.from(this).inflate(R.layout.dialog_group_menu, null, false);

        TextView tvViewMessageInfo = menuView.findViewById(R.id.tv_view_message_info);
        TextView tvViewInfo = menuView.findViewById(R.id.tv_view_user_info);
        TextView tvRemoveAdmin = menuView.findViewById(R.id.tv_operation_user);
        TextView tvLeaveUser = menuView.findViewById(R.id.tv_remove_user);

        // The popup name falls back only from the local name to the group nickname; unlike the tap
        // menus, it does not go on to the member's name.
        String localName = v.getLocalName();

        if (TextUtils.isEmpty(localName)) {
            localName = v.getGroupNickName();
        }

        tvViewMessageInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_message_member, localName));
        tvViewMessageInfo.setVisibility(canMessage ? View.VISIBLE : View.GONE);
        tvViewInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_view_member, localName));


        String operationUser = ResourceUtils.getString(R.string.beem_conversation_group_profile_make_member_admin);
        boolean makeAdmin = true;
        if (v.getRole() == GroupMemberRoleType.TYPE_OWNER.getValue()
                || v.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue()) {
            operationUser = ResourceUtils.getString(R.string.beem_conversation_group_profile_dismiss_as_admin);
            makeAdmin = false;
        }
        // Personal external contacts get no admin row, so only the message, view-info and remove
        // rows remain.
        if (v.getRole() == GroupMemberRoleType.TYPE_PERSONAL_EXTERNAL_CONTACT.getValue()) {
            tvRemoveAdmin.setVisibility(View.GONE);
        } else {
            tvRemoveAdmin.setVisibility(View.VISIBLE);
            tvRemoveAdmin.setText(operationUser);
        }
        tvLeaveUser.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_remove_member, localName));

        tvViewMessageInfo.setOnClickListener(view_ -> onAdminPopupMessageClick(v, view_));
        tvViewInfo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                openMemberProfile(v);
                if (memberPopup != null) {
                    memberPopup.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        final boolean finalMakeAdmin = makeAdmin;
        tvRemoveAdmin.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                String[] selectMembersIds = {v.getUserId()};
                //设置为管理员或取消管理员
                if (finalMakeAdmin) {
                    // As in the tap menu, the local role is set to admin on each emission, and the
                    // list is redrawn.
                    groupAdminsViewModel.addGroupAdmin(groupId, selectMembersIds).observe(GroupSettingActivity.this, new Observer<Resource<Result<Void>>>() {
                        @Override
                        public void onChanged(Resource<Result<Void>> resultBaseResult) {
                            for (ContactGroupMemberInfo member : members) {
                                if (TextUtils.equals(member.getUserId(), v.getUserId())) {
                                    member.setRole(GroupMemberRoleType.TYPE_ADMIN.getValue());
                                }
                            }
                            memberAdapter.updateListView(members);
                        }
                    });
                } else {
                    groupAdminsViewModel.removeGroupAdmin(groupId, selectMembersIds).observe(GroupSettingActivity.this, new Observer<Resource<Result<Void>>>() {
                        @Override
                        public void onChanged(Resource<Result<Void>> resultBaseResult) {
                            for (ContactGroupMemberInfo member : members) {
                                if (TextUtils.equals(member.getUserId(), v.getUserId())) {
                                    member.setRole(GroupMemberRoleType.TYPE_NORMAL.getValue());
                                }
                            }
                            memberAdapter.updateListView(members);
                        }
                    });
                }
                if (memberPopup != null) {
                    memberPopup.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);

            }
        });
        // The remove row closes the popup instead of the menu dialog, which is why it uses
        // RemoveAdminClickListener.
        tvLeaveUser.setOnClickListener(new RemoveAdminClickListener(this, v));

        // measure(0, 0) measures with both specs UNSPECIFIED, which gives the menu's natural size.
        // Worked case at density 3: a natural width of 900px is capped at 250dp, or 750px, and
        // every row is then set to that width so they line up.
        menuView.measure(0, 0);
        int width = Math.min(menuView.getMeasuredWidth(), DensityUtils.dpToPx(250.0F));
        int height = menuView.getMeasuredHeight();
        ViewLayoutUtils.setWidth(tvViewMessageInfo, width);
        ViewLayoutUtils.setWidth(tvViewInfo, width);
        ViewLayoutUtils.setWidth(tvRemoveAdmin, width);
        ViewLayoutUtils.setWidth(tvLeaveUser, width);

        showPopup(longClickedView, menuView, x, y, width, height);
    }

    private void showMemberPopup(View longClickedView, int x, int y, ContactGroupMemberInfo v, boolean canMessage) {
        final View menuView = LayoutInflater.from(this).inflate(R.layout.dialog_group_menu, null, false);

        TextView tvViewMessageInfo = menuView.findViewById(R.id.tv_view_message_info);
        TextView tvViewInfo = menuView.findViewById(R.id.tv_view_user_info);
        TextView tvRemoveAdmin = menuView.findViewById(R.id.tv_operation_user);
        TextView tvLeaveUser = menuView.findViewById(R.id.tv_remove_user);

        // The plain popup hides the admin and remove rows before measuring, so they add no height.
        tvRemoveAdmin.setVisibility(View.GONE);
        tvLeaveUser.setVisibility(View.GONE);

        String localName = v.getLocalName();
        if (TextUtils.isEmpty(localName)) {
            localName = v.getGroupNickName();
        }

        tvViewMessageInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_message_member, localName));
        tvViewInfo.setText(ResourceUtils.getFormattedString(R.string.beem_conversation_group_profile_view_member, localName));

        tvViewMessageInfo.setVisibility(canMessage ? View.VISIBLE : View.GONE);

        tvViewMessageInfo.setOnClickListener(view_ -> onPopupMessageClick(v, view_));
        tvViewInfo.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                openMemberProfile(v);
                if (memberPopup != null) {
                    memberPopup.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        menuView.measure(0, 0);
        int width = Math.min(menuView.getMeasuredWidth(), DensityUtils.dpToPx(250.0F));
        int height = menuView.getMeasuredHeight();
        ViewLayoutUtils.setWidth(tvViewMessageInfo, width);
        ViewLayoutUtils.setWidth(tvViewInfo, width);
        ViewLayoutUtils.setWidth(tvRemoveAdmin, width);
        ViewLayoutUtils.setWidth(tvLeaveUser, width);

        showPopup(longClickedView, menuView, x, y, width, height);

    }

    /**
     * The popup position is worked out from the touch point and the menu size, then shown with
     * NO_GRAVITY at those screen coordinates. Clipping is off, so the popup may extend past the
     * window edges. Dismissing restores the window alpha to 1.
     */
    private void showPopup(View longClickedView, View contentView, int x, int y, int width, int height) {
        AnchorPopupWindow popup = new AnchorPopupWindow(contentView.getContext(), contentView, width, height, true);
        memberPopup = popup;
        Pair<Integer, Integer> location = popup.calculatePosition(x, y, width, height);

        popup.setOutsideTouchable(true);
        popup.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popup.setBackgroundDrawable(dw);
        popup.setClippingEnabled(false);
        memberPopup.showAtLocation(longClickedView, Gravity.NO_GRAVITY, location.getFirst(), location.getSecond());
        popup.setOnDismissListener(() -> onPopupDismissed());
    }

    public final void onPopupDismissed() {
        setWindowAlpha(1.0f);
    }

    /**
     * 设置屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void setWindowAlpha(float bgAlpha) {
        // Changes the whole window's alpha through its layout params.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @SensorsDataInstrumented
    public final void onAdminPopupMessageClick(ContactGroupMemberInfo info, View v) {
        startPrivateChat(info.getUserId());
        if (memberPopup != null) {
            memberPopup.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onPopupMessageClick(ContactGroupMemberInfo info, View v) {
        startPrivateChat(info.getUserId());
        if (memberPopup != null) {
            memberPopup.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == ProfilePhotoActivity.RESULT_CODE_LOGO) {
            String logoPath = data.getStringExtra(ProfilePhotoActivity.RESULT_LOGO);
            if (!TextUtils.isEmpty(logoPath)) {
                // An empty logo path is ignored. Otherwise the upload result LiveData is observed
                // with a new AvatarUploadObserver.
                viewModel.editGroupNameOrLogo(groupId, null, logoPath).observe(this, new AvatarUploadObserver(this, logoPath));
            }
        }
        //群主转让
        if (requestCode == 101 && resultCode == 102 && data != null) {
            // The chosen member arrives as JSON under SELECT_RESULT and is parsed back into a
            // member entry.
            showTransferOwnerDialog(GsonUtils.fromJson(data.getStringExtra("SELECT_RESULT"), ContactGroupMemberInfo.class));
        }
        // Drops every member whose id appears in the returned removal list, then refreshes the
        // adapter and the see-all visibility.
        if (resultCode == RESULT_OK && requestCode == 100) {
            ArrayList<String> userRemove = data.getStringArrayListExtra("remove_members");
            Set<String> userRemoveSet = new HashSet<>(userRemove);
            for (Iterator<ContactGroupMemberInfo> iterator = members.iterator(); iterator.hasNext(); ) {
                ContactGroupMemberInfo member = iterator.next();
                if (userRemoveSet.contains(member.getUserId())) {
                    iterator.remove();
                }
            }
            memberAdapter.updateListView(members);
            updateSeeAllVisibility();
        }

        // Members in the returned set whose role is normal or admin become admin. Every other
        // member becomes normal, except the one whose id equals creatorId. Worked case with set
        // {a}: a normal member a becomes admin, and an admin b outside the set drops to normal.
        if (resultCode == RESULT_OK && requestCode == 101) {
            String[] userAdded = data.getStringArrayExtra("update_group_admin");
            Set<String> userAddedSet = new HashSet<>(Arrays.asList(userAdded));
            for (ContactGroupMemberInfo member : members) {
                if (userAddedSet.contains(member.getUserId()) && (member.getRole() == GroupMemberRoleType.TYPE_NORMAL.getValue() || member.getRole() == GroupMemberRoleType.TYPE_ADMIN.getValue())) {
                    member.setRole(GroupMemberRoleType.TYPE_ADMIN.getValue());
                } else {
                    //当前群主不变更
                    if (!TextUtils.equals(member.getUserId(), creatorId)) {
                        member.setRole(GroupMemberRoleType.TYPE_NORMAL.getValue());
                    }
                }
            }
            memberAdapter.updateListView(members);
        }
    }
}
