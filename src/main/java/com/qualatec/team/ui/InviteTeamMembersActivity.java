/*
 * Runs a team invitation screen that offers either a text invite code or a QR code, plus a contact
 * picker for inviting people directly. On creation it reads the current user from the cache and
 * the team code from the intent, then observes three view-model streams: org info, which fills the
 * name, logo, code and expiry and then requests the QR bitmap; the team's member ids, used to
 * block contacts who already joined; and the QR bitmap, which goes into both the visible image and
 * qrCodeCard. The inviteByCode flag decides what the save and share buttons do: copy the code and
 * share link text, or render qrCodeCard to a JPEG that is saved to the gallery or shared. Almost
 * every user action also sends an analytics event carrying the team id, the source page and a
 * short tag.
 */
package com.qualatec.team.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.org.net.request.TeamMemberJoinRequestEntity;
import com.qualatec.baselib.widgets.CircleImageView;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.protocol.db.dbentity.OrgInfoEntity;
import com.qualatec.im.team.R;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.protocol.utils.AvatarUtils;
import com.qualatec.team.util.TeamUtils;
import com.qualatec.team.viewmodel.InviteTeamMemberViewModel;
import com.qualatec.team.widget.SimpleViewForQRCodeView;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import com.qualatec.widget.selectcontact.params.SelectContactsParams;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.contacts2.ContactClickSource;
import app.contacts2.SelectableState;
import app.call2.CallPermissionChecker;
import app.call2.PermissionHandler;
import app.chat.util2.FileSaver;
import app.hook.SafeInvoker;
import app.util5.AppContext;
import app.util5.BitmapUtils;
import app.util5.ClipboardUtil;
import app.util5.DateUtils2;
import app.util5.ClickThrottle;
import app.util5.MediaUtils;
import app.util5.PermissionUtils;
import util.ResourceUtils;
import app.util5.TaskExecutor;
import util.ToastUtils;

import contactselect.ArgKeys;
import contactselect.SelectContactsLauncher;

import app.analytics.AnalyticsTracker;

import io.rong.imlib.model.Conversation;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import invite.ContactSelectionDialog;

import dialog.AlertDialogBuilder;

/**
 * Registered with the router under this path; initData reads the team code from the ORGCODE extra
 * and the optional source page from from_page.
 */
@Route(path = "/beem_org/team/InviteTeamMembersActivity")
public class InviteTeamMembersActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "InviteTeamMembersActivity";

    /**
     * Compared in onRequestPermissionsResult, where a fully granted result with this code runs
     * saveQrCodeWithPermission again.
     */
    private final int requestCode = 100;
    /**
     * Starts true, so the screen opens in invite-code mode; toggleInviteMethod flips it and swaps
     * the containers, button labels and icon to match.
     */
    private boolean inviteByCode = true;

    private ConstraintLayout codeContainer;
    private ConstraintLayout qrCodeContainer;
    private LinearLayout contactContainer;

    private CircleImageView logoView;
    private ImageView switchButton;
    private ConstraintLayout switchArea;
    private TextView teamNameView;
    private TextView teamCodeView;
    private TextView refreshTimeView;
    private TextView refreshButton;
    private TextView saveButton;
    private TextView shareButton;
    private ImageView qrCodeView;
    private TextView descriptionView;

    private TextView  memberDescView;

    private String userName;
    private String userId;
    private String portraitUri;
    private InviteTeamMemberViewModel viewModel;
    private String orgCode;
    private String inviteCode;
    private String expirationTime;
    private String qrCodeUri;
    private String orgName;
    private String shortName;
    private String teamName;
    /**
     * Stays null until the bitmap stream delivers data; both saving and sharing in QR mode refuse
     * to run while it is null.
     */
    private Bitmap qrCodeBitmap;
    private String logoUrl;
    /**
     * Null until the member list arrives; until then the contact filter marks everyone except the
     * current user as selectable.
     */
    private List<String> memberIds;
    private SimpleViewForQRCodeView qrCodeCard;
    private String fromPage;
    /**
     * Set when an incomplete SUCCESS result has already caused one reload, so a second incomplete
     * result does not reload again and loop.
     */
    private boolean reloadedForMissingInfo;

    @Override
    public void setCutOutHeight(int cutOutHeight) {
        super.setCutOutHeight(cutOutHeight);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initData must set orgCode before initViewModel loads with it, and
        // initView must bind the views before the observers write into them.
        setContentView(R.layout.activity_invite_team_member_layout);
        initData();
        initView();
        initViewModel();
    }

    private void initData() {
        // If the cache has no user, the name and portrait stay null and are passed on as null to
        // qrCodeCard.
        UserCacheInfo userCacheInfo = UserCacheInfoManager.getInstance().getUserCacheInfo();
        if (userCacheInfo != null) {
            userId = userCacheInfo.getUserId();
            userName = userCacheInfo.getName();
            portraitUri = userCacheInfo.getPortraitUri();
        }
        // Without extras, orgCode stays null and is passed unchanged to the view model and
        // analytics; only the contact picker checks it first.
        if (getIntent()!= null && getIntent().getExtras() != null){
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                orgCode = extras.getString("ORGCODE");
                fromPage = extras.getString("from_page");
            }
        }
    }

    private void initView() {
        logoView = findViewById(R.id.iv_invite_team_logo);
        qrCodeView = findViewById(R.id.imv_team_qr_code);
        switchButton = findViewById(R.id.imv_team_invite_switch_btn);
        switchArea = findViewById(R.id.imv_team_invite_switch_area);
        teamNameView = findViewById(R.id.tv_invite_team_name);
        teamCodeView = findViewById(R.id.tv_invite_team_code);
        refreshTimeView = findViewById(R.id.tv_invite_team_refresh_time);
        refreshButton = findViewById(R.id.tv_invite_team_refresh_btn);
        saveButton = findViewById(R.id.tv_invite_team_save_btn);
        shareButton = findViewById(R.id.tv_invite_team_share_btn);
        descriptionView = findViewById(R.id.tv_invite_team_descrption);
        memberDescView = findViewById(R.id.tv_team_invite_member_descp);
        // Fills the member description with the same fixed name argument that the share link text
        // uses.
        memberDescView.setText(ResourceUtils.getFormattedString(R.string.beem_main_team_invite_member_txt, "Acme"));
        codeContainer = findViewById(R.id.layout_invite_team_code_container);
        qrCodeContainer = findViewById(R.id.layout_invite_team_qrcode_container);
        contactContainer = findViewById(R.id.ll_invite_contact_container);
        qrCodeCard = findViewById(R.id.ll_team_invite_qrcode_card);

        switchArea.setOnClickListener(this);
        contactContainer.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    private void initViewModel() {
        // create() on the factory builds a new instance on every call, so each onCreate gets its
        // own view model and starts a fresh load.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(InviteTeamMemberViewModel.class);
        // The load starts before the observer is attached; LiveData still hands its latest value
        // to the observer once it becomes active.
        loadInviteInfo(false);
        viewModel.getOrgInfoEntity().observe(this, result -> {
            if (result == null) return;
            // On ERROR only a toast is shown, and the fields and views keep whatever an earlier
            // result put there.
            if (result.status == Status.ERROR) {
                ToastUtils.showToast(result.message);
            } else if (result.data != null) {
                OrgInfoEntity orgInfoEntity = result.data;
                orgName = orgInfoEntity.getOrgName();
                shortName = orgInfoEntity.getShortName();
                // The short name wins when present; for example, an empty short name with org name
                // "Blue Team" shows "Blue Team".
                teamName = TextUtils.isEmpty(shortName) ? orgName : shortName;
                logoUrl = orgInfoEntity.getLogoUrl();
                inviteCode = orgInfoEntity.getInviteCode();
                qrCodeUri = orgInfoEntity.getQrcodeUri();
                expirationTime = orgInfoEntity.getInviteCodeExpirationTime();
                teamNameView.setText(teamName);

                // Only URLs beginning with "http", which also covers "https", go to Glide;
                // anything else gets a generated avatar built from orgCode and the short name.
                if (!TextUtils.isEmpty(logoUrl) && logoUrl.startsWith("http")) {
                    // 显示团队Logo
                    Glide.with(InviteTeamMembersActivity.this).load(logoUrl).into(logoView);
                } else {
                    logoView.setImageBitmap(AvatarUtils.createDefaultAvatar(orgCode, shortName));
                }

                // An empty expiry leaves the expiry text as it was; otherwise it is shown in the
                // "MMM dd, yyyy" pattern.
                if (!TextUtils.isEmpty(expirationTime)) {
                    String time_txt = DateUtils2.formatTimestampString(expirationTime, "MMM dd, yyyy");
                    refreshTimeView.setText(getString(R.string.qrcode_expiration_time, time_txt));
                }

                // The QR bitmap is fetched only when the code, URI and expiration are all present.
                // If a SUCCESS result lacks any of them, the info is reloaded once until complete
                // info arrives. LOADING results with partial data just wait.
                if (!TextUtils.isEmpty(inviteCode) && !TextUtils.isEmpty(qrCodeUri)
                        && !TextUtils.isEmpty(expirationTime)) {
                    // Clears the guard once complete info arrives, so a later incomplete SUCCESS
                    // may trigger one more reload.
                    reloadedForMissingInfo = false;
                    // 请求二维码
                    teamCodeView.setText(TeamUtils.splitInviteCode(inviteCode));
                    // The size comes from the declared layout params rather than the measured
                    // size, so it is available before layout has run.
                    ViewGroup.LayoutParams layoutParams = qrCodeView.getLayoutParams();
                    viewModel.requestOrgQRCode(qrCodeUri, layoutParams.width, layoutParams.height);
                } else if (result.status == Status.SUCCESS && !reloadedForMissingInfo) {
                    // 刷新
                    reloadedForMissingInfo = true;
                    loadInviteInfo(false);
                }
            }
        });
        // Member ids are requested once for the team; a null delivery keeps the previous list.
        viewModel.getOrgMemberIdList(orgCode).observe(this, ids -> {
            if (ids != null){
              this.memberIds = ids;
            }
        });
        // The card receives the field values current when the bitmap arrives, so it is only
        // redrawn with new org info when a new bitmap comes in.
        viewModel.getTeamQrCodeBitmap().observe(this, result -> {
            if (result.data != null) {
                qrCodeBitmap = result.data;
                qrCodeView.setImageBitmap(qrCodeBitmap);
                qrCodeCard.setData(qrCodeBitmap, userName, portraitUri, teamName, inviteCode, expirationTime);
            }
        });
    }

    /**
     * isRefresh is passed straight through; only the refresh dialog's confirm passes true, and
     * every other caller passes false.
     */
    private void loadInviteInfo(boolean isRefresh) {
        viewModel.getTeamInviteCodeAndQrCode(orgCode, isRefresh);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v){
        int id = v.getId();
        if (id == R.id.imv_team_invite_switch_area) {
            toggleInviteMethod();
        } else if (id == R.id.tv_invite_team_refresh_btn) {
            // The throttle drops rapid repeat taps so that repeated taps do not each open a
            // confirmation dialog.
            if (!ClickThrottle.isFastClick()){
                trackEvent("joinTeamRefreshInviteInfoClick", orgCode, fromPage, null);
                AlertDialogBuilder refreshDialog = new AlertDialogBuilder(this)
                        .setMessage(getString(R.string.beem_main_team_refresh_qrcode_tip))
                        .setTitle(getString(R.string.beem_tips_dialog_default_title))
                        .setCancelText(getString(R.string.beem_cancle_string))
                        .setCancelListener(this::onRefreshCancelClicked)
                        .setConfirmText(getString(R.string.beem_tips_dialog_conform_text))
                        .setConfirmListener(this::onRefreshConfirmClicked);
                refreshDialog.setCancelable(true);
                refreshDialog.show();
            }
        } else if (id == R.id.tv_invite_team_save_btn) {
            // The save button is mode-dependent: in code mode it copies the invite code, with a
            // toast only when there is a code to copy; in QR mode it saves the card image.
            if (inviteByCode) {
                trackEvent("joinTeamInviteMethodOperationClick", orgCode, fromPage, "copy_code");
                if (!TextUtils.isEmpty(inviteCode)) {
                    ClipboardUtil.copyText(this, inviteCode);
                    showToast(getString(R.string.copy_string));
                }
            } else {
                trackEvent("joinTeamInviteMethodOperationClick", orgCode, fromPage, "save_QR");
                saveQrCodeWithPermission();
            }
        } else if (id == R.id.tv_invite_team_share_btn) {
            if (inviteByCode) {
                trackEvent("joinTeamInviteMethodOperationClick", orgCode, fromPage, "share_link");
                // Even in code mode the shared text is built from qrCodeUri, together with the
                // fixed name argument.
                String contentTxt = ResourceUtils.getFormattedString(R.string.beem_main_team_share_link_txt, qrCodeUri, "Acme");
                Intent intent = new Intent(Intent.ACTION_SEND);
                // NEW_TASK lets the chooser start outside this activity's task; an exception from
                // launching it becomes a "no app to share" toast.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_TEXT, contentTxt);
                intent.putExtra("fromSource", "Acme");
                intent.setType("text/plain");
                try {
                    SafeInvoker.safeStartActivity(InviteTeamMembersActivity.this, Intent.createChooser(intent, ""));
                } catch (Exception e) {
                    ToastUtils.showToast(ResourceUtils.getStringRes(R.string.beem_share_no_app));
                }
            } else {
                trackEvent("joinTeamInviteMethodOperationClick", orgCode, fromPage, "share_QR");
                shareQrCode();
            }
        } else if (id == R.id.ll_invite_contact_container) {
            trackEvent("joinTeamInviteMembersButtonClick", orgCode, fromPage, null);
            // The analytics event above is sent even when orgCode is empty and the picker is not
            // opened.
            if (!TextUtils.isEmpty(orgCode)) {
                Bundle bundle = new Bundle();
                // Builds a single-selection picker over private contacts that leaves out external
                // contacts and the current team's org, while still allowing whole departments to
                // be picked.
                SelectContactsParams params = new SelectContactsParams.Builder()
                        .setFrom(ContactClickSource.Others)
                        .setExcludeOrgCode(orgCode)
                        .setIncludePrivateContacts(true)
                        .setCanSelectDepartmentAllMembers(true)
                        .setIncludeExternal(false)
                        .setConversationTypes(Conversation.ConversationType.PRIVATE.getValue())
                        .setSelectLimit(1)
                        .build();
                bundle.putParcelable(ArgKeys.KEY_PARAMS, params);
                // Read once before launch; the filter below compares each shown user against this
                // value.
                String currentUserId = UserInfoProvider.getInstance().getCurrentUserId();
                SelectContactsLauncher.launch(this, bundle, new InviteTeamMembersCallback(this), new PermissionHandler() {

                    // Hides the current user and marks existing team members as not selectable
                    @Override
                    public SelectableState buildDialog(String userName, String orgCode, String userId) {
                        // The current user is checked first, so they stay hidden even if memberIds
                        // also contains them.
                        if (TextUtils.equals(currentUserId, userId)) {
                            return SelectableState.DoNotShow;
                        }else if (memberIds != null && memberIds.contains(userId)){
                            return SelectableState.CanNotSelectOfHad;
                        }else {
                            return SelectableState.CanSelect;
                        }
                    }

                    @Override
                    public boolean shouldAllowCall(@Nullable Activity activity, boolean callEnabled, String toUserId, String userId, String imToken) {
                        // Hands the call decision to CallPermissionChecker, passing this handler
                        // along with the caller's arguments.
                        return CallPermissionChecker.checkCallPermission(
                                this,
                                activity,
                                callEnabled,
                                toUserId,
                                userId,
                                imToken
                        );
                    }

                });
            }
        }
        // Runs after every branch, including taps on ids that no branch handles, so each click
        // reaches the analytics auto-tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    public final void onRefreshCancelClicked(View view) {
        // Only records the cancel choice; no reload happens.
        trackEvent("joinTeamRefreshInviteInfoSelectionClick", orgCode, fromPage, "cancel");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRefreshConfirmClicked(View view) {
        trackEvent("joinTeamRefreshInviteInfoSelectionClick", orgCode, fromPage, "confirm");
        // Forces a refresh after the user confirms, which is the only path that passes true.
        loadInviteInfo(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends a plain event without the result fields, because isReportResult is false.
     */
    public final void trackEvent(@NonNull String eventId, @NonNull String teamId,
                            @Nullable String fromPage, @Nullable String objName) {
        trackEventWithResult(eventId, teamId, fromPage, objName, false, true, null);
    }

    public final void trackEventWithResult(@NonNull String eventId, @NonNull String teamId, @Nullable String fromPage,
                                      @Nullable String objName, boolean isReportResult, boolean isSuccess, @Nullable String result) {
        // team_id is always sent; from_page and obj_name only when non-empty; for example
        // trackEvent("x", "T1", null, "copy_code") sends team_id=T1 and obj_name=copy_code only.
        ArrayMap<String, Object> properties = new ArrayMap<>();
        properties.put("team_id", teamId);
        if (!TextUtils.isEmpty(fromPage)) {
            properties.put("from_page", fromPage);
        }
        if (!TextUtils.isEmpty(objName)) {
            properties.put("obj_name", objName);
        }
        // Result fields appear only when asked for: is_success true on success, or is_success
        // false with fail_reason, which may be null, on failure.
        if (isReportResult) {
            if (isSuccess) {
                properties.put("is_success", true);
            } else {
                properties.put("is_success", false);
                properties.put("fail_reason", result);
            }
        }
        AnalyticsTracker.getInstance().getTracker().track(eventId, properties);
    }

    public final void toggleInviteMethod() {
        // Visibility and tracking follow the value after the flip, so the tag names the mode being
        // switched to.
        inviteByCode = !inviteByCode;
        codeContainer.setVisibility(inviteByCode ? View.VISIBLE : View.GONE);
        qrCodeContainer.setVisibility(inviteByCode ? View.GONE : View.VISIBLE);
        if (inviteByCode) {
            trackEvent("joinTeamSwitchInviteMethodClick", orgCode, fromPage, "Invite_code");
            // Switching to code mode reloads only when the code or expiry is missing; QR mode
            // below checks the QR URI and expiry instead.
            if (TextUtils.isEmpty(inviteCode) || TextUtils.isEmpty(expirationTime)) {
                loadInviteInfo(false);
            }
            saveButton.setText(R.string.beem_main_team_invite_copy_code_txt);
            shareButton.setText(R.string.beem_main_team_invite_share_link_txt);
            switchButton.setImageResource(R.mipmap.ic_switch_team_qr_code);
            descriptionView.setText(R.string.beem_main_team_invite_code_desc_txt);
        } else {
            trackEvent("joinTeamSwitchInviteMethodClick", orgCode, fromPage, "Invite_QR");
            if (TextUtils.isEmpty(qrCodeUri) || TextUtils.isEmpty(expirationTime)) {
                loadInviteInfo(false);
            }
            saveButton.setText(R.string.qrcode_save);
            shareButton.setText(R.string.beem_main_team_invite_share_qr_txt);
            switchButton.setImageResource(R.mipmap.ic_switch_team_code);
            descriptionView.setText(R.string.beem_main_team_invite_qr_code_desc_txt);
        }
    }

    /**
     * Passes the contacts chosen in the picker to the confirmation dialog, using the picker's
     * activity as its host.
     */
    public final void onContactsSelected(AppCompatActivity activity, CallbackData callbackData) {
        showContactSelectionDialog(activity, callbackData.getContacts());
    }

    public final void showContactSelectionDialog(AppCompatActivity activity, List<BaseSelectContactInfo> contacts) {
        ContactSelectionDialog dialog = new ContactSelectionDialog(activity)
                .setContacts(contacts)
                .setOrgInfo(orgCode, teamName, logoUrl);
        // The activity given by the picker is held weakly; if it has been collected by the time
        // the request succeeds, the finish is skipped.
        WeakReference<AppCompatActivity> activityRef = new WeakReference<>(activity);
        dialog.setOnConfirmListener(new ContactSelectionDialog.OnConfirmListener() {
            @Override
            public void onConfirm(List<TeamMemberJoinRequestEntity> checkedList) {
                trackActivityEvent(InviteTeamMembersActivity.this, "joinTeamInviteMembersSelectionClick", orgCode, fromPage, "confirm");
                // A null or empty selection sends nothing.
                if (checkedList != null && checkedList.size() > 0) {
                    if (viewModel != null) {
                        LiveData<Resource<Result<Void>>> data = viewModel.inviteMembersJoinTeam(orgCode, checkedList);
                        // observeForever has no lifecycle owner, so the observer removes itself on
                        // SUCCESS or ERROR; any other status leaves it attached to wait for the
                        // next value.
                        data.observeForever(new Observer<Resource<Result<Void>>>() {
                            @Override
                            public void onChanged(Resource<Result<Void>> voidResource) {
                                if (voidResource.status == Status.SUCCESS) {
                                    data.removeObserver(this);
                                    trackActivityEventWithResult(InviteTeamMembersActivity.this, "joinTeamInviteMembersSendMsg", orgCode, fromPage, null, true, true, null);
                                    // On success the dialog is dismissed first and then the
                                    // picker's activity is finished.
                                    dialog.dismiss();
                                    if (activityRef.get() != null) {
                                        activityRef.get().finish();
                                    }
                                    data.removeObserver(this);
                                } else if (voidResource.status == Status.ERROR) {
                                    data.removeObserver(this);
                                    // On failure the response code is sent as the fail_reason
                                    // string, and the server message is shown in a toast.
                                    trackActivityEventWithResult(InviteTeamMembersActivity.this, "joinTeamInviteMembersSendMsg", orgCode, fromPage, null, true, false, String.valueOf(voidResource.code));
                                    ToastUtils.showToast(voidResource.message);
                                }
                            }
                        });
                    }
                }
            }
        });
        dialog.setCancelClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                trackActivityEvent(InviteTeamMembersActivity.this, "joinTeamInviteMembersSelectionClick", orgCode, fromPage, "cancel");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        dialog.show();
    }

    public final void saveQrCodeWithPermission() {
        // Without a bitmap, the card would have no QR code to render, so the user is asked to
        // refresh instead.
        if (qrCodeBitmap == null) {
            showToast("you have not get QrCode, please refresh!");
            return;
        }
        // Storage access is requested only when missing; the save then runs from the callback once
        // every permission is granted.
        if (!PermissionUtils.hasPermissions(this, PermissionUtils.getStoragePermissions())) {
            PermissionUtils.requestPermissions(this, PermissionUtils.getStoragePermissions(), new PermissionUtils.PermissionCallback.AllGrantedCallback() {
                @Override
                public void onAllGranted() {
                    saveQrCodeImage();
                }
            });
        } else {
            saveQrCodeImage();
        }
    }

    private void saveQrCodeImage() {
        // Renders the card view itself into a bitmap, so the image shows the team, code and expiry
        // that were set on it.
        Bitmap bitmap = TeamUtils.getBitmapFromVerticalScrollView(qrCodeCard);
        if (bitmap == null) {
            ToastUtils.showToast(this, R.string.failed_to_save);
            return;
        }
        // The file is written on a background task; the gallery insert and its toast are posted
        // back to the main thread.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The file name makes each save unique; for example orgCode "T1" at millis 1234
                // gives "org_T1_1234_qr_code.jpg".
                String targetPath = BitmapUtils.saveToPicturesDirectory(bitmap, "org_" + orgCode + "_" + System.currentTimeMillis() + "_qr_code.jpg");
                Logger.get().d("保存图片成功 " + targetPath);
                File file = new File(targetPath);
                // Whether the file exists decides between the gallery step and the failure toast.
                if (file.exists()) {
                    TaskExecutor.getInstance().runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (FileSaver.saveToGallery(InviteTeamMembersActivity.this.getApplication(), file, "image")) {
                                ToastUtils.showToast(InviteTeamMembersActivity.this, R.string.umbrella_dialog_describe_more_save);
                            } else {
                                ToastUtils.showToast(InviteTeamMembersActivity.this, R.string.failed_to_save);
                            }
                        }
                    });
                } else {
                    ToastUtils.showToast(InviteTeamMembersActivity.this, R.string.failed_to_save);
                }
            }
        });
    }

    public final void shareQrCode() {
        if (qrCodeBitmap == null) {
            showToast("you have not get QrCode, please refresh!");
            return;
        }
        // Unlike saving, sharing renders and writes the card on the calling thread and returns
        // without a toast on failure.
        Bitmap bitmap = TeamUtils.getBitmapFromVerticalScrollView(qrCodeCard);
        if (bitmap == null) {
            return;
        }
        // Written to the cache directory rather than Pictures, so a shared image does not land in
        // the user's gallery.
        String targetPath = BitmapUtils.saveToCacheDirectory(this, bitmap, "org_" + orgCode + "_" + System.currentTimeMillis() + "_qr_code.jpg");
        File file = new File(targetPath);
        if (!file.exists()) {
            return;
        }
        Uri uri = Uri.fromFile(file);
        String imagePath = uri.toString();
        if (!uri.toString().startsWith("content://")) {
            String path = MediaUtils.getRealPathFromUri(this, uri);
            Logger.get().d(TAG, "path=" + path);
            file = new File(path);
            // The authority is the package name plus ".provider"; FileProvider throws
            // IllegalArgumentException if the file is not under a path that this provider is
            // configured to serve.
            uri = FileProvider.getUriForFile(AppContext.getInstance().getApplication(), AppContext.getInstance().getApplication().getPackageName() + ".provider", file);
        }
        if (uri == null || TextUtils.isEmpty(imagePath)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra("BEEM_SHARE_LOCAL_PATH", imagePath);
        intent.setType("*/*");
        try {
            SafeInvoker.safeStartActivity(InviteTeamMembersActivity.this, Intent.createChooser(intent, ""));
        } catch (Exception e) {
            ToastUtils.showToast(ResourceUtils.getStringRes(R.string.beem_share_no_app));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a result carrying this screen's request code, with every permission granted,
        // retries the save.
        if (requestCode == this.requestCode) {
            if (PermissionUtils.isAllGranted(grantResults)) {
                saveQrCodeWithPermission();
            }
        }
    }

    /**
     * Static wrappers let the dialog listeners reach the instance tracking methods through an
     * explicit activity reference.
     */
    public static void trackActivityEvent(@NonNull InviteTeamMembersActivity activity, @NonNull String eventId, @NonNull String teamId,
                                          @Nullable String fromPage, @Nullable String objName) {
        activity.trackEvent(eventId, teamId, fromPage, objName);
    }

    public static void trackActivityEventWithResult(@NonNull InviteTeamMembersActivity activity, @NonNull String eventId, @NonNull String teamId, @Nullable String fromPage,
                                                    @Nullable String objName, boolean isReportResult, boolean isSuccess, @Nullable String result) {
        activity.trackEventWithResult(eventId, teamId, fromPage, objName, isReportResult, isSuccess, result);
    }
}
