/*
 * Shows one team's card, either for a member (opened with an org code) or for someone about to
 * join (opened with a link code), and runs the join, quit, invite, disband and undo-disband
 * actions. onCreate copies the intent extras into fields and binds the views. It then starts
 * observers: an org code loads the admin list and team info, and a link code fetches a simple org
 * record whose oid then drives the admin list. The header, buttons and dialogs all read the shared
 * fields memberRole, orgStatus, displayName and linkCode. Those fields must be updated before
 * updateHeader or updateDisbandButton runs.
 */
package com.qualatec.team.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.org.net.response.TeamAdminInfo;
import com.qualatec.baselib.org.net.response.JoinOrgResponseEntity;
import com.qualatec.baselib.org.net.response.SimpleOrgInfoResponseEntity;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.baselib.widgets.LinearLayoutItemSpacesDecoration;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.business.BusinessConfig;
import com.qualatec.im.db.action.query.OrgMemberJoinUserEntity;
import com.qualatec.im.db.model.type.OrgMemberRoleType;
import com.qualatec.im.db.model.type.OrgStatusType;
import com.qualatec.im.team.R;
import com.qualatec.protocol.org.AvailableOrgListManger;
import com.qualatec.protocol.router.RouterUtils;
import com.qualatec.protocol.userinfo.responose.TeamInfoResponseEntity;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.team.adapter.TeamAdminMemberListAdapter;
import com.qualatec.team.viewmodel.DisbandTeamViewModel;
import com.qualatec.team.viewmodel.TeamInfoViewModel;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.bumptech.glide.Glide;

import app.analytics.AnalyticsTracker;

import bus.LiveDataBus;

import org.evsarix.ResultCallback2;

import dialog.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

import app.hook.SafeInvoker;

import app.chat.util2.TimeFormatUtils;

import app.util5.DateUtils2;
import app.util5.DensityUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;

/**
 * Reachable by this router path; the static start helper opens the same screen with the same
 * extras.
 */
@Route(path = "/team/team_info")
public class TeamInfoActivity extends BaseActivity implements View.OnClickListener{

    public TextView joinButton;

    public CircleImageView logoView;
    /**
     * Holds an OrgMemberRoleType value; it is set to -1 on the link-code path once the simple org
     * info arrives.
     */
    public int memberRole;
    public TextView teamNameView;
    public TextView joinTimeView;
    public TextView inviteButton;
    public TextView quitButton;
    public String orgCode;
    public String orgName;
    public String orgShortName;
    /**
     * Short name when it is non-empty, otherwise the full name; it is recomputed every time either
     * name changes.
     */
    public String displayName;
    public String orgLogo;
    /**
     * Join timestamp handed to DateUtils2 as a string; 0 hides the join-time row.
     */
    public long joinTime;
    /**
     * A non-empty value turns the screen into a join card: updateHeader shows the join button and
     * hides quit and invite.
     */
    public String linkCode;
    /**
     * Holds whichever dialog is showing. Listeners dismiss through this field, and the dismiss
     * listeners set it back to null.
     */
    public AlertDialogBuilder dialog;
    public RecyclerView firstAdminList;
    public RecyclerView secondAdminList;
    public TextView disbandButton;
    /**
     * Starts as normal until bindTeamInfo parses the server status; it decides whether a disband
     * click offers disband or undo.
     */
    public int orgStatus = OrgStatusType.TYPE_NORMAL.getValue();
    public TeamInfoViewModel teamInfoViewModel;
    public TeamAdminMemberListAdapter secondAdminAdapter;
    /**
     * Taken from the team info response and passed on to ConfirmDisbandTeamActivity.
     */
    public int protocolSeconds;
    public String currentUserId;
    public LinearLayout adminsContainer;
    public ImageView refreshView;
    public TeamAdminMemberListAdapter firstAdminAdapter;
    public LinearLayout retryLayout;
    public DisbandTeamViewModel disbandViewModel;
    public TextView disbandCountdownView;
    /**
     * The org code of the last admin request, kept so the retry icon can request it again; on the
     * link-code path it is the oid from the simple org info.
     */
    private String adminOrgCode;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void setCutOutHeight(int cutOutHeight) {
        super.setCutOutHeight(cutOutHeight);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView's updateHeader reads the fields set by initData,
        // initViewModel branches on orgCode and linkCode, and refreshInviteExpiry needs
        // inviteButton bound.
        setContentView(R.layout.activity_team_info_layout);
        initData();
        initView();
        initViewModel();
        refreshInviteExpiry();
    }

    private void initData() {
        currentUserId = UserCacheInfoManager.getInstance().getUserCacheInfo().getUserId();
        Intent intent = getIntent();
        if (intent != null) {
            orgCode = intent.getStringExtra("ORG_CODE");
            orgName = intent.getStringExtra("ORG_NAME");
            orgShortName = intent.getStringExtra("ORG_SHORT_NAME");
            // 如果没有缩写名，则展示全名
            displayName = orgShortName;
            if (TextUtils.isEmpty(displayName)) {
                displayName = orgName;
            }
            orgLogo = intent.getStringExtra("ORG_LOGO");
            // A missing join time defaults to 0, which hides the join row; a missing role defaults
            // to normal member.
            joinTime = intent.getLongExtra("CURRENT_USER_JOIN_TIME", 0);
            memberRole = intent.getIntExtra("CURRENT_USER_ROLE", OrgMemberRoleType.TYPE_NORMAL.value);
            linkCode = intent.getStringExtra("LINK_CODE");
        }
    }

    private void initView() {
        disbandButton = findViewById(R.id.tv_team_disband_btn);
        inviteButton = findViewById(R.id.tv_team_invite_btn);
        teamNameView = findViewById(R.id.tv_team_name);
        joinTimeView = findViewById(R.id.tv_team_join_time);
        quitButton = findViewById(R.id.tv_team_quit_btn);
        logoView = findViewById(R.id.iv_team_logo);
        joinButton = findViewById(R.id.btn_join_team);
        disbandCountdownView = findViewById(R.id.tv_team_disband_countdown);
        adminsContainer = findViewById(R.id.ll_org_admins_container);
        firstAdminList = findViewById(R.id.rv_team_admin_member_first);
        secondAdminList = findViewById(R.id.rv_team_admin_member_second);
        retryLayout = findViewById(R.id.ll_retry);
        refreshView = findViewById(R.id.iv_refresh);
        refreshView.setOnClickListener(this);
        disbandButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        quitButton.setOnClickListener(this);
        // The join button stays disabled and unclickable until simple org info loads;
        // onSimpleOrgInfoResult enables it and handleSimpleOrgSuccess makes it clickable.
        joinButton.setEnabled(false);
        joinButton.setOnClickListener(this);

        updateHeader();
        updateDisbandButton();
        // updateDisbandButton may have just enabled the button for an owner from the intent role,
        // so it is disabled again until bindTeamInfo applies the server role and status.
        disbandButton.setEnabled(false);
        joinButton.setClickable(false);
    }

    private void initViewModel() {
        teamInfoViewModel = new ViewModelProvider(this).get(TeamInfoViewModel.class);
        disbandViewModel = new ViewModelProvider(this).get(DisbandTeamViewModel.class);
        // The two branches are independent, so if both extras are set, both the member path and
        // the link-code path run.
        if (!TextUtils.isEmpty(orgCode)) {
            // 如果ORG_CODE 不是null，则拉取管理员列表
            observeTeamAdmins(orgCode);
            // 拉取组织信息
            loadTeamInfo();
        }
        if (!TextUtils.isEmpty(linkCode)) {
            // 如果LINK_CODE不是null，需要根据linkCode请求后台ORG接口
            observeSimpleOrgInfo();
        }
        // Any post on this bus key reloads team info whatever the Boolean carries, so the
        // countdown and status refresh after a disband change.
        LiveDataBus.get().with("disband_team_count_down_time", Boolean.class)
                .observe(this, this::onDisbandCountdownChanged);

    }

    public final void observeSimpleOrgInfo() {
        teamInfoViewModel.getSimpleOrgInfo(linkCode).observe(this, this::onSimpleOrgInfoResult);
    }

    public final void observeTeamAdmins(String orgCode) {
        adminOrgCode = orgCode;
        // Each call adds a new lifecycle-bound observer to the LiveData that the view model
        // returns.
        teamInfoViewModel.getTeamAdmins(orgCode).observe(this, this::onTeamAdminsResult);
    }

    public final void loadTeamInfo() {
        // Team info arrives on two channels: this callback carries the server response (role,
        // status, countdown, protocol seconds), and the returned LiveData carries the local entity
        // (names, logo, join time).
        LiveData<Resource<OrgMemberJoinUserEntity>> teamInfo = teamInfoViewModel.getTeamInfo(orgCode, currentUserId, new ResultCallback2<TeamInfoResponseEntity>() {

            @Override
            public void onSuccess(final TeamInfoResponseEntity resp) {
                if (resp == null) {
                    return;
                }
                // Stored before the thread hop, so ConfirmDisbandTeamActivity gets the value even
                // before the views are bound.
                protocolSeconds = resp.getProtocolSeconds();
                // The callback may arrive off the main thread, and bindTeamInfo touches views, so
                // it is posted to the main thread when needed.
                if (TaskExecutor.getInstance().isMainThread()) {
                    bindTeamInfo(resp);
                } else {
                    TaskExecutor.getInstance().runOnMainThread(() -> bindTeamInfo(resp));
                }
            }

            @Override
            public void onError(final int code, final String msg) {
            }
        });
        teamInfo.observe(this, this::onTeamInfoResult);
    }

    public final void bindTeamInfo(TeamInfoResponseEntity pbResp) {
        String status = pbResp.getStatus();
        // The status must be a numeric string, because Integer.parseInt throws for null or
        // non-numeric text.
        orgStatus = Integer.parseInt(status);

        memberRole = pbResp.getRole();
        if (memberRole == OrgMemberRoleType.TYPE_OWNER.value || memberRole == OrgMemberRoleType.TYPE_ADMIN.value) {
            // The countdown shows only for owners and admins, and only while the server value is
            // positive; otherwise it is hidden.
            if (pbResp.getDissolveCountDown() > 0) {
                disbandCountdownView.setVisibility(View.VISIBLE);
                String formatDuration = TimeFormatUtils.formatDuration(pbResp.getDissolveCountDown());
                String tip = getString(R.string.beem_main_team_disband_count_down_text, formatDuration);
                disbandCountdownView.setText(tip);
            } else {
                disbandCountdownView.setVisibility(View.GONE);
            }
            // Owners and admins both reach this call, but updateDisbandButton hides the button
            // from everyone except owners.
            updateDisbandButton();
        } else {
            disbandCountdownView.setVisibility(View.GONE);
            disbandButton.setVisibility(View.GONE);
        }
    }

    public final void onTeamInfoResult(Resource<OrgMemberJoinUserEntity> org) {
        OrgMemberJoinUserEntity orgInfo = org.data;
        if (orgInfo != null) {
            // Returns early when the name, short name, logo and role all match, which avoids
            // redrawing and a needless change notice; joinTime is not part of this check.
            if (TextUtils.equals(orgName, orgInfo.getOrgName())
                    && TextUtils.equals(orgShortName, orgInfo.getOrgShortName())
                    && TextUtils.equals(orgLogo, orgInfo.getOrgLogo())
                    && memberRole == orgInfo.getOrgMemberRole()) {
                return;
            }
            orgName = orgInfo.getOrgName();
            orgShortName = orgInfo.getOrgShortName();
            displayName = orgShortName;
            if (TextUtils.isEmpty(displayName)) {
                displayName = orgName;
            }
            orgLogo = orgInfo.getOrgLogo();
            joinTime = orgInfo.getMemberJoinTime();
            memberRole = orgInfo.getOrgMemberRole();
            updateHeader();
            // 通知可用组织变更
            List<String> orgCodes = new ArrayList<>();
            orgCodes.add(orgCode);
            // Tells the available-org list that this one org changed, so other screens can refresh
            // it.
            AvailableOrgListManger.getInstance().orgInfoChange(orgCodes);
        }
    }

    public final void onDisbandCountdownChanged(Boolean aBoolean) {
        // The Boolean value is ignored; any post triggers a full team-info reload.
        loadTeamInfo();
    }

    public final void showAdminMembers(List<TeamAdminInfo> adminList) {
        adminsContainer.setVisibility(View.VISIBLE);
        List<TeamAdminInfo> firstRowAdmins = null;
        List<TeamAdminInfo> secondRowAdmins = null;
        // For example, 20 admins give a first row of indices 0–7 and a second row of 8–15, and the
        // last 4 are not shown. With 8 or fewer, all go in the first row and the second row is
        // left as it was. subList returns views backed by adminList.
        if (adminList.size() > 8) {
            // 第一行展示前8个
            firstRowAdmins = adminList.subList(0, 8);
            // 第二行展示前8-16个
            secondRowAdmins = adminList.subList(8, Math.min(adminList.size(), 16));
        }
        showFirstAdminList(firstRowAdmins == null ? adminList : firstRowAdmins);
        if (secondRowAdmins == null) {
            return;
        }
        showSecondAdminList(secondRowAdmins);
    }

    public final void showFirstAdminList(List<TeamAdminInfo> list) {
        firstAdminList.setVisibility(View.VISIBLE);
        // The adapter and the 8dp item decoration are created once; later calls only swap the
        // list, so the decoration is not added twice.
        if (firstAdminAdapter == null) {
            LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this,
                    LinearLayoutManager.HORIZONTAL, false);
            int space = DensityUtils.dp2px(this, 8.0f);
            LinearLayoutItemSpacesDecoration itemDecoration = new LinearLayoutItemSpacesDecoration(
                    space,
                    0,
                    0,
                    0
            );
            firstAdminList.addItemDecoration(itemDecoration);
            firstAdminList.setLayoutManager(layoutManager);
            firstAdminAdapter = new TeamAdminMemberListAdapter(this, list);
            firstAdminList.setAdapter(firstAdminAdapter);
        } else {
            firstAdminAdapter.setList(list);
        }
    }

    public final void showSecondAdminList(List<TeamAdminInfo> list) {
        secondAdminList.setVisibility(View.VISIBLE);
        // Same once-only setup as the first row, so a refresh replaces the list without stacking
        // decorations.
        if (secondAdminAdapter == null) {
            LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this, LinearLayoutManager.HORIZONTAL,
                    false);
            int space = DensityUtils.dp2px(this, 8.0f);
            LinearLayoutItemSpacesDecoration itemDecoration = new LinearLayoutItemSpacesDecoration(
                    space,
                    0,
                    0,
                    0
            );
            secondAdminList.addItemDecoration(itemDecoration);
            secondAdminList.setLayoutManager(layoutManager);
            secondAdminAdapter = new TeamAdminMemberListAdapter(this, list);
            secondAdminList.setAdapter(secondAdminAdapter);
        } else {
            secondAdminAdapter.setList(list);
        }
    }

    public final void onTeamAdminsResult(List<TeamAdminInfo> adminMemberResponseEntities) {
        // A null list means the request failed and shows the retry layout and refresh icon; an
        // empty list means there are no admins.
        if (adminMemberResponseEntities == null) {
            // 网络请求错误，需要让用户重新拉取ADMIN列表
            retryLayout.setVisibility(View.VISIBLE);
            refreshView.setVisibility(View.VISIBLE);
            return;
        } else {
            retryLayout.setVisibility(View.GONE);
        }
        // Returns before showAdminMembers, so this call does not make the admin container visible.
        if (adminMemberResponseEntities.size() == 0) {
            // 没有admin列表
            return;
        }
        showAdminMembers(adminMemberResponseEntities);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_team_invite_btn) {
            onInviteClick();
        } else if (id == R.id.tv_team_quit_btn) {
            showQuitDialog();
        } else if (id == R.id.btn_join_team) {
            showJoinTeamDialog();
        } else if (id == R.id.iv_refresh) {
            onRefreshClick();
        } else if (id == R.id.tv_team_disband_btn) {
            // Other org statuses make a disband click do nothing.
            if (orgStatus == OrgStatusType.TYPE_NORMAL.getValue()) {
                showDisbandDialog();
            } else if (orgStatus == OrgStatusType.TYPE_DISBANDING.getValue()) {
                showUndoDisbandDialog();
            }
        }
    }

    public final void showUndoDisbandDialog() {
        dialog = new AlertDialogBuilder(this)
                .setMessageGravity(Gravity.CENTER)
                .setTitle(getString(R.string.beem_main_team_undo_disband_dialog_title_txt))
                .setMessage(getString(R.string.beem_main_team_undo_dialog_content_txt))
                .setCancelText(getString(R.string.beem_tips_dialog_cancel_text))
                .setConfirmText(getString(R.string.beem_tips_dialog_conform_text))
                .setConfirmListener(v -> {
                    // The callback holds this activity and, on success, reloads team info so the
                    // status and button flip back.
                    disbandViewModel.teamDisbandUndo(orgCode, new UndoDisbandCallback(TeamInfoActivity.this));
                    dialog.dismiss();
                })
                .setCancelListener(v -> {
                    dialog.dismiss();
                });
        // Clears the shared dialog field whichever button closed the dialog.
        dialog.setOnDismissListener(this::onUndoDialogDismiss);
        dialog.show();
    }

    public final void onUndoDialogDismiss(DialogInterface dialog) {
        this.dialog = null;
    }

    public final void onRefreshClick() {
        // Hides the refresh icon and asks the view model again for the admins of adminOrgCode.
        refreshView.setVisibility(View.GONE);
        teamInfoViewModel.getTeamAdmins(adminOrgCode);
    }

    public final void showJoinTeamDialog() {
        // Both are needed: the link code for the request and the display name for the confirm
        // message.
        if (TextUtils.isEmpty(linkCode) || TextUtils.isEmpty(displayName)) {
            return;
        }
        dialog = new AlertDialogBuilder(this)
                .setMessage(getString(R.string.add_team_confirm, displayName))
                .setCancelText(getString(R.string.beem_tips_dialog_cancel_text))
                .setConfirmText(getString(R.string.beem_tips_dialog_conform_text))
                .setCancelListener(v -> {
                    dialog.dismiss();
                })
                .setConfirmListener(v -> {
                    // The confirm dialog closes before the request starts, so the loading dialog
                    // that follows appears alone.
                    dialog.dismiss();
                    joinTeamByLinkCode();
                });
        dialog.setOnDismissListener(this::onJoinDialogDismiss);
        dialog.show();
    }

    public final void onJoinDialogDismiss(DialogInterface dialog) {
        this.dialog = null;
    }

    public final void joinTeamByLinkCode() {
        if (TextUtils.isEmpty(linkCode)) {
            return;
        }
        teamInfoViewModel.joinTeamByLinkCode(linkCode).observe(this, this::onJoinTeamResult);
    }

    public final void onJoinTeamResult(Resource<JoinOrgResponseEntity> joinOrgEntityResource) {
        Status status = joinOrgEntityResource.status;
        // Success and error both close the loading dialog first; any other status (a pending
        // request) shows it.
        if (status == Status.SUCCESS) {
            dismissLoadingDialog();
            onJoinOrgSuccess(joinOrgEntityResource);
        } else if (status == Status.ERROR) {
            dismissLoadingDialog();
            handleJoinOrgError(joinOrgEntityResource);
        } else {
            showLoadingDialog(R.string.beem_contact_loading);
        }
    }

    public final void handleJoinOrgError(Resource<JoinOrgResponseEntity> joinOrgEntityResource) {
        // Needs-approval and existing-request share one message. Each dialog branch here finishes
        // the activity when dismissed; any other code shows a toast with the server message and
        // the page stays open.
        if (joinOrgEntityResource.code == ErrorCode.JOIN_ORG_NEED_APPROVAL.getCode()
                || joinOrgEntityResource.code == ErrorCode.JOIN_ORG_EXIST_REQUEST.getCode()) {
            showErrorDialog(R.string.activity_join_team_need_approval_tips);
            return;
        }
        if (joinOrgEntityResource.code == ErrorCode.INVALID_ORG_QR_CODE.getCode()) {
            showErrorDialog(R.string.activity_enterteamcode_tip_invalid_qr_code);
            return;
        }
        if (joinOrgEntityResource.code == ErrorCode.USER_ALREADY_IN_ORG.getCode()) {
            showErrorDialog(R.string.activity_enterteamcode_tip_alreadyin);
            return;
        }

        showToast(joinOrgEntityResource.message);
    }

    public final void handleSimpleOrgSuccess(Resource<SimpleOrgInfoResponseEntity> orgResponse) {
        SimpleOrgInfoResponseEntity org = orgResponse.data;
        // A success with no data changes nothing.
        if (org == null) {
            return;
        }
        orgName = org.getOrgName();
        orgShortName = org.getShortName();
        orgLogo = org.getLogo();
        displayName = orgShortName;
        if (TextUtils.isEmpty(displayName)) {
            displayName = orgName;
        }

        // Replaces the role from the intent before updateHeader decides which buttons are visible.
        memberRole = -1;
        if (!TextUtils.isEmpty(displayName)) {
            updateHeader();
            // The join button becomes clickable only when a name is available, the same condition
            // showJoinTeamDialog checks.
            joinButton.setClickable(true);
        }
        // 拉取管理员列表
        observeTeamAdmins(org.getOid());
    }

    public final void handleSimpleOrgError(Resource<SimpleOrgInfoResponseEntity> orgResponse) {
        if (orgResponse.code == ErrorCode.INVALID_ORG_INVITE_CODE.getCode()) {
            showErrorDialog(R.string.activity_enterteamcode_tip_invalid_invite_code);
            return;
        }
        // Both invalid invite code and invalid QR code show the same invalid-invite message and
        // finish the page on dismiss.
        if (orgResponse.code == ErrorCode.INVALID_ORG_QR_CODE.getCode()) {
            showErrorDialog(R.string.activity_enterteamcode_tip_invalid_invite_code);
            return;
        }
        showToast(orgResponse.message);
    }

    public final void onJoinOrgSuccess(Resource<JoinOrgResponseEntity> joinOrgEntityResource) {
        JoinOrgResponseEntity joinOrgResponseEntity = joinOrgEntityResource.data;
        if (joinOrgResponseEntity == null) {
            return;
        }
        // An empty org code in a success response leaves the activity open and notifies nothing.
        if (!TextUtils.isEmpty(joinOrgResponseEntity.getOrgCode())) {
            // 加入成功
            List<String> orgCode = new ArrayList<>();
            orgCode.add(joinOrgResponseEntity.getOrgCode());
            AvailableOrgListManger.getInstance().joinOrg(orgCode);
            finish();
        }
    }

    public final void updateDisbandButton() {
        // Only owners see the button; admins never do, even during a countdown.
        if (memberRole != OrgMemberRoleType.TYPE_OWNER.value) {
            disbandButton.setVisibility(View.GONE);
            return;
        }
        disbandButton.setVisibility(View.VISIBLE);
        disbandButton.setEnabled(true);
        // A status other than normal or disbanding leaves the button visible and enabled, with the
        // text and colors it already had.
        if (orgStatus == OrgStatusType.TYPE_NORMAL.getValue()) {
            disbandButton.setText(R.string.beem_main_team_disband_btn_txt);
            disbandButton.setTextColor(getResources().getColor(R.color.beem_team_disband_color));
            disbandButton.setBackground(null);
        } else if (orgStatus == OrgStatusType.TYPE_DISBANDING.getValue()) {
            disbandButton.setText(R.string.beem_main_team_undo_disband_btn_txt);
            disbandButton.setTextColor(getResources().getColor(R.color.team_info_invite_btn_enable_color));
            disbandButton.setBackgroundResource(R.drawable.beem_team_bg_disband_btn_selector);
        }
    }

    public final void updateHeader() {
        if (!TextUtils.isEmpty(displayName)) {
            teamNameView.setText(displayName);
        }
        // logo
        if (!TextUtils.isEmpty(orgLogo) && orgLogo.startsWith("http")) {
            Glide.with(this)
                    .load(orgLogo)
                    .into(logoView);
        } else {
            if (!TextUtils.isEmpty(orgCode)) {
                logoView.setImageBitmap(AvatarUtils.createDefaultAvatar(orgCode, displayName));
            }
            if (!TextUtils.isEmpty(currentUserId)) {
                logoView.setImageBitmap(AvatarUtils.createDefaultAvatar(currentUserId, displayName));
            }
        }
        // 加入时间
        if (joinTime > 0) {
            joinTimeView.setVisibility(View.VISIBLE);
            // The pattern gives an abbreviated month, a two-digit day and a four-digit year,
            // filled into the localized join-time text.
            String dateString = DateUtils2.formatTimestampString("" + joinTime, "MMM dd, yyyy");
            String userJoinTimeTxt = getString(R.string.beem_main_team_join_time, dateString);
            joinTimeView.setText(userJoinTimeTxt);
        } else {
            joinTimeView.setVisibility(View.GONE);
        }

        // linkCode chooses between the join card and the member card.
        if (!TextUtils.isEmpty(linkCode)) {
            // 加入组织的信息卡片
            // 加入组织按钮显示，邀请按钮不显示、退出按钮不显示
            joinButton.setVisibility(View.VISIBLE);
            quitButton.setVisibility(View.GONE);
            inviteButton.setVisibility(View.GONE);
        } else {
            // 组织信息卡片
            joinButton.setVisibility(View.GONE);
            inviteButton.setVisibility(View.VISIBLE);
            quitButton.setVisibility(View.VISIBLE);
        }
        // This runs after the branch above and decides invite visibility on its own: owners and
        // admins see it, everyone else does not.
        if (memberRole == OrgMemberRoleType.TYPE_OWNER.value || memberRole == OrgMemberRoleType.TYPE_ADMIN.value) {
            inviteButton.setVisibility(View.VISIBLE);
        } else {
            inviteButton.setVisibility(View.GONE);
        }
    }

    public final void showErrorDialog(@StringRes int id) {
        dialog = new AlertDialogBuilder(this, false)
                .setMessage(id)
                .setCancelText(getString(R.string.beem_tips_dialog_cancel_text))
                .setConfirmText(getString(R.string.beem_tips_dialog_conform_text))
                .init();
        // Dismissing by any means, including a touch outside, reaches onErrorDialogDismiss, which
        // finishes the activity.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(this::onErrorDialogDismiss);
        dialog.show();
    }

    public final void onErrorDialogDismiss(DialogInterface dialog) {
        this.dialog = null;
        finish();
    }

    public final void showQuitDialog() {
        // Logged when the quit button is pressed, before any choice is made; it has no result
        // fields.
        trackTeamEvent("quitTeamButtonClick", orgCode, false, false, null, null);
        boolean owner = memberRole == OrgMemberRoleType.TYPE_OWNER.value;
        String contentText = getString(R.string.beem_main_team_quit_tip, displayName);
        // Owners get their own message, no cancel button and an OK label, and confirming only
        // closes the dialog.
        if (owner) {
            contentText = getString(R.string.beem_main_team_quit_owner_tip);
        }

        String confirmText = getString(R.string.beem_tips_dialog_conform_text);
        if (owner) {
            confirmText = getString(R.string.rc_dialog_ok);
        }

        dialog = new AlertDialogBuilder(this)
                .setMessageGravity(Gravity.CENTER)
                .setTitle(ResourceUtils.getString(com.qualatec.baselib.R.string.baselib_tips_dialog_default_title))
                .setMessage(contentText)
                .setCancelVisible(!owner)
                .setCancelText(getString(R.string.beem_tips_dialog_cancel_text))
                .setConfirmText(confirmText)
                .setCancelText(getString(R.string.beem_cancle_string))
                .setCancelListener(v -> {
                    dialog.dismiss();
                    // This dialog has no dismiss listener, so each button clears the field itself.
                    dialog = null;
                    trackTeamEvent("quitTeamSelectionClick", orgCode, false, false, null, "cancel");
                })
                .setConfirmListener(v -> {
                    dialog.dismiss();
                    dialog = null;
                    trackTeamEvent("quitTeamSelectionClick", orgCode, false, false, null, "confirm");
                    // The role is checked again at confirm time, so only non-owners send the quit
                    // request.
                    if (memberRole != OrgMemberRoleType.TYPE_OWNER.value) {
                        quitTeam();
                    }
                });
        dialog.show();
    }

    public final void quitTeam() {
        teamInfoViewModel.quitTeam(orgCode).observe(this, this::onQuitTeamResult);
    }

    public final void onQuitTeamResult(Resource<Void> quitTeamResp) {
        Status status = quitTeamResp.status;
        if (status == Status.SUCCESS) {
            dismissLoadingDialog();
            trackTeamEvent("quitTeamComplete", orgCode, true, true, null, null);
            // The local org record is deleted first. leaveOrgAndFinish runs only after the router
            // reports that the main screen was reached.
            teamInfoViewModel.deleteOrgForQuit(orgCode);
            // 跳转首页
            routeToMain(this::leaveOrgAndFinish);
        } else if (status == Status.ERROR) {
            dismissLoadingDialog();
            trackTeamEvent("quitTeamComplete", orgCode, true, false, String.valueOf(quitTeamResp.code), null);
            showToast(quitTeamResp.message);
        } else {
            // A pending request shows the loading dialog with no message.
            showLoadingDialog(null);
        }
    }

    // 跳转首页，到达后执行onArrival
    private void routeToMain(Runnable onArrival) {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 5);
        RouterUtils.routeToMainActivity(this, bundle, false, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                // A null action is allowed, and the navigation still happens.
                if (onArrival != null) {
                    onArrival.run();
                }
            }
        });
    }

    public final void leaveOrgAndFinish() {
        List<String> leaveOrg = new ArrayList<>();
        leaveOrg.add(orgCode);
        // The activity finishes first, then the available-org list is told that this org was left.
        finish();
        AvailableOrgListManger.getInstance().quitOrg(leaveOrg);
    }


    public final void showDisbandDialog() {
        dialog = new AlertDialogBuilder(this)
                .setMessageGravity(Gravity.CENTER)
                .setTitle(getString(R.string.beem_main_team_disband_btn_txt))
                .setMessage(getString(R.string.beem_main_team_disband_tip_txt))
                .setCancelText(getString(R.string.beem_tips_dialog_cancel_text))
                .setConfirmText(getString(R.string.beem_tips_dialog_conform_text))
                .setConfirmListener(v -> {
                    // Confirming only opens ConfirmDisbandTeamActivity with the name, code and
                    // protocolSeconds; this dialog sends no disband request itself.
                    ConfirmDisbandTeamActivity.start(this, orgName, orgCode, protocolSeconds);
                    dialog.dismiss();
                })
                .setCancelListener(v -> {
                    dialog.dismiss();
                });
        dialog.setOnDismissListener(this::onDisbandDialogDismiss);
        dialog.show();
    }

    public final void onDisbandDialogDismiss(DialogInterface dialog) {
        this.dialog = null;
    }

    public final void onSimpleOrgInfoResult(Resource<SimpleOrgInfoResponseEntity> orgEntityResource) {
        Status status = orgEntityResource.status;
        if (status == Status.SUCCESS) {
            dismissLoadingDialog();
            // A success with null data leaves the join button disabled and the header unchanged.
            if (orgEntityResource.data != null) {
                joinButton.setEnabled(true);
                handleSimpleOrgSuccess(orgEntityResource);
            }
        } else if (status == Status.ERROR) {
            dismissLoadingDialog();
            // An error keeps the join button disabled before the error dialog or toast appears.
            joinButton.setEnabled(false);
            handleSimpleOrgError(orgEntityResource);
        } else {
            showLoadingDialog(R.string.beem_contact_loading);
        }
    }

    public final void onInviteClick() {
        // Clicks from members who are neither owner nor admin are ignored.
        if (memberRole == OrgMemberRoleType.TYPE_ADMIN.value || memberRole == OrgMemberRoleType.TYPE_OWNER.value) {
            // Expiry is checked again at click time, which also updates the button's enabled
            // state; when expired, a toast names the org instead of opening the invite screen.
            boolean expires = refreshInviteExpiry();
            if (expires) {
                ToastUtils.show(getString(R.string.beem_team_invite_expire_btn_click_tip, orgName));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("ORGCODE", orgCode);
            bundle.putString("from_page", "team_info");
            RouterUtils.routerActivity("/beem_org/team/InviteTeamMembersActivity", bundle);
        }
    }

    public final boolean refreshInviteExpiry() {
        // Without an org code, it reports not expired and leaves the invite button as it is.
        if (!TextUtils.isEmpty(orgCode)) {
            boolean expires = BusinessConfig.getInstance().isBusinessConfigExpires(orgCode);
            inviteButton.setEnabled(!expires);
            return expires;
        }
        return false;
    }

    public static void start(Context context, String orgCode, String orgName, String orgShortName, String logo,
                             long memberJoinTime, int role, String linkCode, String inviteUid, long inviteTimestamp) {
        // The invite uid and timestamp extras are written here, but initData does not read them.
        Intent intent = new Intent(context, TeamInfoActivity.class);
        intent.putExtra("ORG_CODE", orgCode);
        intent.putExtra("ORG_NAME", orgName);
        intent.putExtra("ORG_SHORT_NAME", orgShortName);
        intent.putExtra("ORG_LOGO", logo);
        intent.putExtra("CURRENT_USER_JOIN_TIME", memberJoinTime);
        intent.putExtra("CURRENT_USER_ROLE", role);
        intent.putExtra("LINK_CODE", linkCode);
        intent.putExtra("LINK_INVITE_UID", inviteUid);
        intent.putExtra("LINK_INVITE_TS", inviteTimestamp);
        SafeInvoker.safeStartActivity(context, intent);
    }

    /**
     * Without a result, only team_id and an optional obj_name are sent. With a result, is_success
     * is added, plus fail_reason on failure; for example, a failed quit sends the error code as
     * text.
     */
    public final void trackTeamEvent(String eventCode, String orgId, boolean hasResult, boolean success,
                                String failReason, String objName) {
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("team_id", orgId);
        if (!TextUtils.isEmpty(objName)) {
            paramMap.put("obj_name", objName);
        }
        if (hasResult) {
            if (success) {
                paramMap.put("is_success", true);
            } else {
                paramMap.put("is_success", false);
                paramMap.put("fail_reason", failReason);
            }
        }
        AnalyticsTracker.getInstance().getTracker().track(eventCode, paramMap);
    }
}
