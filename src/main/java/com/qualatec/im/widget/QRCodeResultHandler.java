/*
 * Turns a scanned QR payload into an action and reports the outcome on a
 * LiveData<Resource<String>> that handleQrCode returns at once and fills later. handleQrCode keeps
 * the text after the first '=', asks QRCodeManager for its type, logs the type and branches. Login
 * and drive-doc codes route immediately, while group, team, official account and profile codes
 * start lookups whose callbacks post success, error or reset. Team joining fetches org info, asks
 * for confirmation, then joins; group joining checks the group and then the user's membership. The
 * tipsDialog field holds the current prompt, whose buttons finish the activity or post to the same
 * LiveData.
 */
package com.qualatec.im.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserChatModeManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.baselib.net.resultBean.Result;
import com.qualatec.baselib.org.net.response.JoinOrgResponseEntity;
import com.qualatec.baselib.org.net.response.SimpleOrgInfoResponseEntity;
import com.qualatec.im.businesscard.ValidCodeDialog;
import com.qualatec.im.db.action.query.ContactGroupMemberInfo;
import com.qualatec.im.db.dbentity.GroupEntity;
import com.qualatec.im.db.model.type.GroupMemberStatusType;
import com.qualatec.im.main.R;
import com.qualatec.im.officialaccount.OfficialAccountEntity;
import com.qualatec.im.officialaccount.OfficialAccountService;
import com.qualatec.im.qrcode.QRCodeManager;
import com.qualatec.im.qrcode.QRCodeResult;
import com.qualatec.im.qrcode.QROfficialAccountInfo;
import com.qualatec.im.qrcode.QRPersonalProfileInfo;
import com.qualatec.imkit.api.BusinessCardService;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.model.businesscard.NewFriendInfo;
import com.qualatec.imkit.task.GroupRepository;
import com.qualatec.protocol.common.model.UserChatMode;
import com.qualatec.protocol.group.GroupInfoProvider;
import com.qualatec.protocol.org.AvailableOrgListManger;
import com.qualatec.protocol.router.RouterUtils;

import app.common.EventTracker;
import app.org.OrgRepository;
import app.util5.NetworkUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.RongCoreClient;

import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import dialog.AlertDialogBuilder;

import router.RouteNavigator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeResultHandler {
    /**
     * Used as Context for strings and dialogs, as the navigation source and, through casts, as
     * LifecycleOwner and FragmentActivity; the team and group join paths need it to be those
     * types.
     */
    public final Activity activity;
    /**
     * The prompt last built by the team-join flow; each new prompt overwrites it and every button
     * handler dismisses it and sets it back to null.
     */
    public AlertDialogBuilder tipsDialog;
    public final GroupRepository groupDataSource;
    public final OrgRepository orgRepository;
    /**
     * Set by showJoinGroupDialog2 and exposed through getDialogFragment; null until a join-group
     * dialog has been shown.
     */
    public DialogFragment dialogFragment;

    public QRCodeResultHandler(Activity activity) {
        this.activity = activity;
        // Each handler owns its repositories, created once here and reused for every scan it
        // processes.
        this.groupDataSource = new GroupRepository();
        this.orgRepository = new OrgRepository();
    }

    /**
     * Returns before any asynchronous work finishes, so callers must observe the result. Values
     * arrive through postValue, so they reach observers on the main thread. An unrecognised type
     * gets its error posted right away; a TEAM_JOIN payload without a usable '=' never gets any
     * value.
     */
    public LiveData<Resource<String>> handleQrCode(String url, String from) {
        // Keeps the text after the first '='. Example: "x?k=abc" becomes "abc"; with no '='
        // indexOf gives -1, so the offset is 0 and the whole string is kept.
        url = url.substring(url.indexOf("=") + 1);
        MutableLiveData<Resource<String>> liveData = new MutableLiveData<>();
        QRCodeManager qrCodeManager = new QRCodeManager();
        QRCodeResult qrCodeResult = qrCodeManager.getQRCodeType(url);
        // Shared by the LOGIN_INFO and DRIVE_DOC branches, the only ones that fill it.
        Bundle bundle = new Bundle();

        switch (qrCodeResult.getType()) {
            case GROUP_INFO:
                EventTracker.INSTANCE.trackScanResult("GROUP_INFO");
                // Group codes carry the group id, the sharing user, a timestamp and a type that
                // becomes the join dialog's business type.
                queryGroupThenJoin(qrCodeResult.getGroupInfoResult().getGroupId(),
                        qrCodeResult.getGroupInfoResult().getSharedUserId(),
                        qrCodeResult.getGroupInfoResult().getTimestamp(),
                        qrCodeResult.getGroupInfoResult().getType(),
                        liveData);
                break;
            case USER_INFO:
                EventTracker.INSTANCE.trackScanResult("USER_INFO");
                postUserInfoSuccess(liveData);
                break;
            case TEAM_JOIN:
                EventTracker.INSTANCE.trackScanResult("TEAM_JOIN");
                // Gets the already stripped text, so the org code is whatever follows a second
                // '='. Example: "a=b=T1" is stripped to "b=T1" and yields "T1".
                handleTeamJoin(url, liveData, from);
                break;
            case LOGIN_INFO:
                EventTracker.INSTANCE.trackScanResult("LOGIN_INFO");
                // Passes the login id, secret key and version to the /login/pc_scan_login route;
                // success is posted as soon as navigation is issued, without waiting for the login
                // outcome.
                bundle.putString("qrcode", qrCodeResult.getLoginInfoResult().getId());
                bundle.putString("sk", qrCodeResult.getLoginInfoResult().getSecretKey());
                bundle.putInt("ver", qrCodeResult.getLoginInfoResult().getVersion());
                RouteNavigator.getInstance().build("/login/pc_scan_login").with(bundle).navigation(activity);
                liveData.postValue(Resource.success(""));
                break;
            case OFFICIAL_ACCOUNT:
                EventTracker.INSTANCE.trackScanResult("OFFICIAL_ACCOUNT");
                // Passes "scan" as the source and no DismissCondition, so a valid account always
                // opens its profile page here.
                checkOfficialAccount(qrCodeResult.getOfficialAccountInfoResult(), liveData, "scan", null);
                break;
            case PERSONAL_PROFILE:
                EventTracker.INSTANCE.trackScanResult("PERSONAL_PROFILE");
                handlePersonalProfile(qrCodeResult.getPersonalProfileInfo(), liveData);
                break;
            case DRIVE_DOC:
                EventTracker.INSTANCE.trackScanResult("DRIVE_DOC");
                // The generic result is cast to String and sent as the target URL, together with a
                // fixed source value of 3.
                bundle.putString("targetUrl", (String) qrCodeResult.getResult());
                bundle.putInt("shimo_from_source", 3);
                RouterUtils.routerActivity(activity, "/cal_shimo/cal_shimo_web_activity/", bundle);
                liveData.postValue(Resource.success(""));
                break;
            default:
                EventTracker.INSTANCE.trackScanResult("OTHER");
                postQrError(liveData);
                break;
        }
        return liveData;
    }
 
    /**
     * Proceeds only when the text is non-empty and has '=' after its first character; otherwise it
     * returns without posting anything.
     */
    public final void handleTeamJoin(String qrCodeContent, MutableLiveData<Resource<String>> liveData, String from) {
        if (!TextUtils.isEmpty(qrCodeContent)) {
            int splitIndex = qrCodeContent.indexOf("=");
            if (splitIndex > 0) {
                String orgCode = qrCodeContent.substring(splitIndex + 1);
                observeOrgInfo(orgCode, liveData, from);
            }
        }
    }

    public final void observeOrgInfo(String orgCode, MutableLiveData<Resource<String>> liveData, String from) {
        // Binds to the activity's lifecycle, so the activity must implement LifecycleOwner or the
        // cast throws ClassCastException. Every emission is passed on, and handleOrgInfoResult
        // ignores statuses other than SUCCESS and ERROR.
        orgRepository.fetchSimpleOrgInfo(orgCode, 2).observe((LifecycleOwner) activity, res -> {
            Resource<SimpleOrgInfoResponseEntity> orgInfoRes = res;
            handleOrgInfoResult(orgCode, liveData, from, orgInfoRes);
        });
    }

    public final void observeJoinOrg(String orgCode, MutableLiveData<Resource<String>> liveData, String from) {
        // Observes without a lifecycle owner, so join results are handled whatever state the
        // activity is in; each emission goes to handleJoinOrgResult.
        orgRepository.joinOrgByQrCode(orgCode)
                .observeForever(resource -> handleJoinOrgResult(from, liveData, resource));
    }

    /**
     * Makes the back key finish the whole activity instead of only closing the prompt; does
     * nothing if no prompt has been built.
     */
    public final void setDialogKeyListener() {
        if (tipsDialog == null) {
            return;
        }
        tipsDialog.setOnKeyListener((dialog, keyCode, event) -> onKeyBack(dialog, keyCode, event));
    }

    public final void handleOrgInfoResult(String orgCode, MutableLiveData<Resource<String>> liveData, String from, Resource<SimpleOrgInfoResponseEntity> res) {
        // SUCCESS with org data shows a join confirmation naming the org, and SUCCESS without data
        // posts nothing. Confirm starts the join request; cancel finishes the activity.
        if (res.status == Status.SUCCESS) {
            SimpleOrgInfoResponseEntity orgInfo = res.data;
            if (orgInfo != null) {
                tipsDialog = new AlertDialogBuilder(activity)
                        .setMessage(activity.getString(R.string.add_team_confirm, orgInfo.getOrgName()))
                        .setCancelText(activity.getString(R.string.beem_tips_dialog_cancel_text))
                        .setConfirmText(activity.getString(R.string.beem_tips_dialog_conform_text))
                        .setCancelListener(this::onCancelClick)
                        .setConfirmListener(v -> onConfirmClick(orgCode, liveData, from, v));
                // Must run after tipsDialog is assigned, because setDialogKeyListener reads the
                // field.
                setDialogKeyListener();
                tipsDialog.setCanceledOnTouchOutside(false);
                if (tipsDialog != null && tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
                // Skips showing while the activity is finishing; the prompt still stays stored in
                // tipsDialog.
                if (!activity.isFinishing()) {
                    tipsDialog.show();
                }
            }
        } else if (res.status == Status.ERROR) {
            // The failure is tracked before the code is examined, so every error result is
            // counted, including the invalid-invite case.
            trackJoinTeamComplete(from, false, String.valueOf(res.code));
            // An invalid invite code gets a prompt whose confirm finishes the activity, and no
            // error is posted to the LiveData. Every other error code is forwarded unchanged.
            if (res.code == ErrorCode.INVALID_ORG_INVITE_CODE.getCode()) {
                tipsDialog = new AlertDialogBuilder(activity, false)
                        .setMessage(R.string.activity_enterteamcode_tip_invalid_invite_code)
                        .setCancelText(activity.getString(R.string.beem_tips_dialog_cancel_text))
                        .setConfirmText(activity.getString(R.string.beem_tips_dialog_conform_text))
                        .init()
                        .setConfirmListener(this::onDismissClick);
                setDialogKeyListener();
                tipsDialog.setCanceledOnTouchOutside(false);
                if (tipsDialog != null && tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
                if (!activity.isFinishing()) {
                    tipsDialog.show();
                }
            } else {
                liveData.postValue(Resource.error(res.code, res.message));
            }
        }
    }

    /**
     * Maps the join response to an outcome. Statuses other than SUCCESS and ERROR are ignored, and
     * a SUCCESS without an org code neither tracks nor posts anything.
     */
    public final void handleJoinOrgResult(String from, MutableLiveData<Resource<String>> liveData, Resource<JoinOrgResponseEntity> res) {
        if (res.status == Status.SUCCESS) {
            JoinOrgResponseEntity entity = res.data;
            if (entity != null && !TextUtils.isEmpty(entity.getOrgCode())) {
                trackJoinTeamComplete(from, true, null);
                List<String> joinedOrgCodeList = new ArrayList<>();
                joinedOrgCodeList.add(entity.getOrgCode());
                // Registers the joined org code with AvailableOrgListManger as a one-element list
                // before navigating to the main screen and posting success.
                AvailableOrgListManger.getInstance().joinOrg(joinedOrgCodeList);
                navigateToMain();
                liveData.postValue(Resource.success(""));
            }
        } else if (res.status == Status.ERROR) {
            // As in the org info path, each error is tracked before its code decides which prompt,
            // if any, is shown.
            trackJoinTeamComplete(from, false, String.valueOf(res.code));
            // A pending-approval result and an already-requested result show the same approval
            // notice, whose confirm finishes the activity.
            if (res.code == ErrorCode.JOIN_ORG_NEED_APPROVAL.getCode()
                    || res.code == ErrorCode.JOIN_ORG_EXIST_REQUEST.getCode()) {
                tipsDialog = new AlertDialogBuilder(activity, false)
                        .setMessage(R.string.activity_join_team_need_approval_tips)
                        .setCancelText(activity.getString(R.string.beem_tips_dialog_cancel_text))
                        .setConfirmText(activity.getString(R.string.beem_tips_dialog_conform_text))
                        .setConfirmListener(this::onApprovalTipClick)
                        .init();
                setDialogKeyListener();
                tipsDialog.setCanceledOnTouchOutside(false);
                if (tipsDialog != null && tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
                if (!activity.isFinishing()) {
                    tipsDialog.show();
                }
            } else if (res.code == ErrorCode.INVALID_ORG_QR_CODE.getCode()) {
                tipsDialog = new AlertDialogBuilder(activity, false)
                        .setMessage(R.string.activity_enterteamcode_tip_invalid_qr_code)
                        .setCancelText(activity.getString(R.string.beem_tips_dialog_cancel_text))
                        .setConfirmText(activity.getString(R.string.beem_tips_dialog_conform_text))
                        .setConfirmListener(this::onInvalidQrClick)
                        .init();
                setDialogKeyListener();
                tipsDialog.setCanceledOnTouchOutside(false);
                if (tipsDialog != null && tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
                if (!activity.isFinishing()) {
                    tipsDialog.show();
                }
            } else if (res.code == ErrorCode.USER_ALREADY_IN_ORG.getCode()) {
                // Already being a member still ends as an error: the prompt's confirm posts the
                // original code and message, and the activity is not finished here.
                tipsDialog = new AlertDialogBuilder(activity, false)
                        .setMessage(R.string.activity_enterteamcode_tip_alreadyin)
                        .setCancelText(activity.getString(R.string.beem_tips_dialog_cancel_text))
                        .setConfirmText(activity.getString(R.string.beem_tips_dialog_conform_text))
                        .setConfirmListener(view -> onAlreadyInOrgClick(liveData, res, view))
                        .init();
                setDialogKeyListener();
                tipsDialog.setCanceledOnTouchOutside(false);
                if (tipsDialog != null && tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
                if (!activity.isFinishing()) {
                    tipsDialog.show();
                }
            } else {
                // Error codes that match no prompt go straight to the LiveData with the server's
                // code and message.
                liveData.postValue(Resource.error(res.code, res.message));
            }
        }
    }

    /**
     * Consumes only the back key and finishes the activity; returning false leaves every other key
     * to the dialog's default handling.
     */
    public final boolean onKeyBack(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * Builds the joinTeamScanQRCodeComplete event. from_page is added only when non-empty and
     * fail_reason only on failure; is_BU is true only in work chat mode. Example: from "scan" with
     * failure code 1001 gives from_page "scan", is_success false and fail_reason "1001".
     */
    public final void trackJoinTeamComplete(String from, boolean isSuccess, String errorCode) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(from)) {
            map.put("from_page", from);
        }
        if (isSuccess) {
            map.put("is_success", true);
        } else {
            map.put("is_success", false);
            map.put("fail_reason", errorCode);
        }
        if (UserChatModeManager.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_WORK) {
            map.put("is_BU", true);
        } else {
            map.put("is_BU", false);
        }
        AnalyticsTracker.getInstance().getTracker().track("joinTeamScanQRCodeComplete", map);
    }

    /**
     * Logs which button of the join confirmation was pressed, "cancel" or "confirm", with the same
     * is_BU flag.
     */
    public final void trackSelectionClick(String objName) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(objName)) {
            map.put("obj_name", objName);
        }
        if (UserChatModeManager.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_WORK) {
            map.put("is_BU", true);
        } else {
            map.put("is_BU", false);
        }
        AnalyticsTracker.getInstance().getTracker().track("joinTeamScanQRSelectioClick", map);
    }

    /**
     * Each handler below dismisses the current tipsDialog and clears the field before acting, so
     * the next prompt starts from a null field.
     */
    public final void onCancelClick(View view) {
        tipsDialog.dismiss();
        tipsDialog = null;
        trackSelectionClick("cancel");
        // Declining the join ends the scan flow by closing the activity, and nothing is posted to
        // the LiveData.
        activity.finish();
    }

    public final void onConfirmClick(String orgCode, MutableLiveData<Resource<String>> liveData, String from, View view) {
        tipsDialog.dismiss();
        tipsDialog = null;
        trackSelectionClick("confirm");
        // The join request starts only after the prompt is gone; its result arrives in
        // handleJoinOrgResult.
        observeJoinOrg(orgCode, liveData, from);
    }

    /**
     * onDismissClick, onApprovalTipClick and onInvalidQrClick behave alike: they close the prompt
     * and finish the activity without posting a result.
     */
    public final void onDismissClick(View view) {
        tipsDialog.dismiss();
        tipsDialog = null;
        activity.finish();
    }

    public final void onApprovalTipClick(View view) {
        tipsDialog.dismiss();
        tipsDialog = null;
        activity.finish();
    }

    public final void onInvalidQrClick(View view) {
        tipsDialog.dismiss();
        tipsDialog = null;
        activity.finish();
    }

    public final void onAlreadyInOrgClick(MutableLiveData<Resource<String>> liveData, Resource<JoinOrgResponseEntity> res, View view) {
        tipsDialog.dismiss();
        tipsDialog = null;
        // Reuses the join response's code and message, so observers see the server's
        // already-in-org error.
        liveData.postValue(Resource.error(res.code, res.message));
    }

    /**
     * Needs a FragmentActivity for its fragment manager. The org code goes in as CHANNEL_ID and
     * the inviter as inviterId, and groupOwnerName is explicitly null. The returned fragment is
     * kept for getDialogFragment.
     */
    public final void showJoinGroupDialog2(String groupId, String orgCode, String userId, long timestamp, int businessType, MutableLiveData<Resource<String>> liveData) {
        Bundle bundle = new Bundle();
        bundle.putString("GROUP_ID", groupId);
        bundle.putString("CHANNEL_ID", orgCode);
        bundle.putString("inviterId", userId);
        bundle.putLong("time", timestamp);
        bundle.putInt("type", businessType);
        bundle.putString("groupOwnerName", null);
        // The first callback posts a reset tagged "reset_with_dismiss"; the second does nothing.
        dialogFragment = GroupInfoProvider.getInstance().showJoinGroupDialog(bundle, ((FragmentActivity) activity).getSupportFragmentManager(),
                dialogInterface -> postResetOnDismiss(liveData, dialogInterface),
                dialogInterface -> onGroupDialogDismiss(dialogInterface));
    }

    public static void postResetOnDismiss(MutableLiveData<Resource<String>> liveData, DialogInterface dialogInterface) {
        liveData.postValue(Resource.reset("reset_with_dismiss"));
    }

    public static void onGroupDialogDismiss(DialogInterface dialogInterface) {
        // Intentionally empty.
    }

    /**
     * Used for payloads QRCodeManager did not recognise; it posts the QRCODE_ERROR code with a
     * cannot-recognise message.
     */
    public final void postQrError(MutableLiveData<Resource<String>> liveData) {
        liveData.postValue(Resource.error(ErrorCode.QRCODE_ERROR.getCode(), activity.getString(R.string.baselib_zxing_qr_can_not_recognized)));
    }

    /**
     * A user-info scan posts success with null data and does no navigation here.
     */
    public final void postUserInfoSuccess(MutableLiveData<Resource<String>> liveData) {
        liveData.postValue(Resource.success(null));
    }

    /**
     * Opens the group chat, passing the org code to IMCenter, then reports success with null data.
     */
    public final void startGroupConversation(String groupId, String orgCode, String groupName, MutableLiveData<Resource<String>> liveData) {
        IMCenter.getInstance().startConversation(activity, Conversation.ConversationType.GROUP, groupId, orgCode, groupName);
        liveData.postValue(Resource.success(null));
    }

    /**
     * Sends from=5 to the main route and finishes the scanning activity only in onArrival, so the
     * activity stays open if the route never arrives.
     */
    public final void navigateToMain() {
        Bundle bundle = new Bundle();
        bundle.putInt("from", 5);
        RouterUtils.routeToMainActivity(activity, bundle, false, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                activity.finish();
            }
        });
    }

    public final void queryGroupThenJoin(
            final String groupId,
            final String userId,
            final long timestamp,
            final int businessType,
            final MutableLiveData<Resource<String>> liveData) {

        final LiveData<Resource<GroupEntity>> liveData1 = groupDataSource.fetchGroupInfo(groupId);
        liveData1.observeForever(new Observer<Resource<GroupEntity>>() {
            @Override
            public void onChanged(Resource<GroupEntity> groupEntityResource) {
                // The observer is removed on the first emission that is not LOADING or that
                // already carries data, so a LOADING emission with cached group data ends the wait
                // and continues. A LOADING emission without data keeps observing and posts
                // nothing.
                if (groupEntityResource.status != Status.LOADING || groupEntityResource.data != null) {
                    liveData1.removeObserver(this);
                }

                GroupEntity entity = groupEntityResource.data;
                // Any emission with a group entity goes on to the membership check, using the
                // group's own org code and name.
                if (entity != null) {
                    final String groupName = entity.getName();
                    checkMemberAndJoin(groupId, entity.getOrgCode(), groupName, userId, timestamp, businessType, liveData);
                } else if (groupEntityResource.status == Status.ERROR) {
                    // API_COMMON_ERROR is reported as a missing group under QRCODE_ERROR; other
                    // errors keep their server code and message.
                    if (groupEntityResource.code == ErrorCode.API_COMMON_ERROR.getCode()) {
                        liveData.postValue(Resource.error(ErrorCode.QRCODE_ERROR.getCode(), activity.getString(R.string.profile_group_not_exist)));
                    } else {
                        liveData.postValue(Resource.error(groupEntityResource.code, groupEntityResource.message));
                    }
                } else if (groupEntityResource.status == Status.SUCCESS) {
                    // A SUCCESS without group data is reported as an invalid QR code.
                    liveData.postValue(Resource.error(ErrorCode.QRCODE_ERROR.getCode(), activity.getString(R.string.activity_scan_qr_invalid_tip)));
                }
            }
        });

    }

    public final void checkMemberAndJoin(final String groupId,
                                    final String orgCode,
                                    final String groupName,
                                    final String userId,
                                    final long timestamp,
                                    final int businessType,
                                    final MutableLiveData<Resource<String>> liveData) {
        String currentUserId = IMCenter.getInstance().getCurrentUserId();
        // Looks up the current user's membership record in the group; the observer is dropped on
        // the first emission that is not LOADING.
        final LiveData<Resource<ContactGroupMemberInfo>> liveData1 = groupDataSource.fetchGroupMemberInfo(groupId, currentUserId);
        liveData1.observeForever(new Observer<Resource<ContactGroupMemberInfo>>() {
            @Override
            public void onChanged(Resource<ContactGroupMemberInfo> contactGroupMemberInfoResource) {
                if (contactGroupMemberInfoResource.status != Status.LOADING) {
                    liveData1.removeObserver(this);
                }

                if (contactGroupMemberInfoResource.status == Status.SUCCESS) {
                    ContactGroupMemberInfo memberInfo = contactGroupMemberInfoResource.data;
                    // A member record with a status below TYPE_REMOVE counts as current membership
                    // and opens the chat. A missing record, or a status at TYPE_REMOVE or above,
                    // shows the join dialog instead.
                    if (memberInfo != null && memberInfo.getStatus() < GroupMemberStatusType.TYPE_REMOVE.getValue()) {
                        startGroupConversation(groupId, orgCode, groupName, liveData);
                    } else {
                        showJoinGroupDialog2(groupId, orgCode, userId, timestamp, businessType, liveData);
                    }
                } else if (contactGroupMemberInfoResource.status == Status.ERROR) {
                    // Lookup errors pass through with their own code and message.
                    liveData.postValue(Resource.error(contactGroupMemberInfoResource.code, contactGroupMemberInfoResource.message));
                }
            }
        });

    }

    /**
     * Asks the server for the account behind the scanned id and timestamp. Network failures,
     * unsuccessful HTTP answers, empty bodies and unexpected codes all end in postError, while a
     * not-in-team answer names the org.
     */
    public void checkOfficialAccount(final QROfficialAccountInfo qrOfficialAccountInfo, final MutableLiveData<Resource<String>> loginResultLiveData, final String from, final DismissCondition condition) {
        OfficialAccountService.Companion.createService2().getQrCode(qrOfficialAccountInfo.getId(), qrOfficialAccountInfo.getTs()).enqueue(new Callback<Result<OfficialAccountEntity>>() {
            @Override
            public void onFailure(@NonNull Call<Result<OfficialAccountEntity>> call, @NonNull Throwable t) {
                postError();

            }

            @Override
            public void onResponse(@NonNull Call<Result<OfficialAccountEntity>> call, @NonNull Response<Result<OfficialAccountEntity>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().isSuccess()) {
                        OfficialAccountEntity data = response.body().result;
                        if (data == null) {
                            postError();
                            return;
                        }
                        //success
                        Bundle bundle = new Bundle();
                        bundle.putString("oid", data.getOid());
                        bundle.putString("id", data.getId());
                        bundle.putBoolean("showMessage", false);
                        bundle.putString("from", from);
                        // Navigation is suppressed only when a condition is given and returns
                        // true; success is posted either way.
                        if (condition == null || !condition.shouldSuppress()) {
                            RouteNavigator.getInstance().build("/official_account/profile").with(bundle).navigation(activity);
                        }
                        loginResultLiveData.postValue(Resource.success(""));
                    } else {
                        //fail
                        if (response.body().code == ErrorCode.REQUEST_OFFICIAL_ACCOUNT_NOT_IN_TEAM.getCode()) {
                            // The not-in-team answer still carries a result whose org name fills
                            // the message; a blank name falls back to the generic error.
                            String orgName = response.body().result.getOrgName();
                            if (TextUtils.isEmpty(orgName)) {
                                postError();
                                return;
                            }
                            String message = activity.getString(R.string.beem_official_account_not_in_team, orgName);
                            loginResultLiveData.postValue(Resource.error(ErrorCode.REQUEST_OFFICIAL_ACCOUNT_NOT_IN_TEAM.getCode(), message));
                        } else {
                            postError();
                        }
                    }
                } else {
                    postError();
                }
            }

            // Both messages use UNKNOWN_ERROR; the text depends on whether the device currently
            // reports a network connection.
            private void postError() {
                if (!NetworkUtils.isNetworkAvailable()) {
                    loginResultLiveData.postValue(Resource.error(ErrorCode.UNKNOWN_ERROR.getCode(), activity.getString(R.string.baselib_common_network_unavailable)));
                } else {
                    loginResultLiveData.postValue(Resource.error(ErrorCode.UNKNOWN_ERROR.getCode(), activity.getString(R.string.baselib_official_account_scan_failed)));
                }
            }
        });
    }

    public DialogFragment getDialogFragment() {
        return dialogFragment;
    }

    /**
     * Requests the card owner's new-friend details for the signed-in user, using uid, oid and ts
     * from the QR. Success opens the new-friend page and posts reset("") rather than success.
     */
    public final void handlePersonalProfile(QRPersonalProfileInfo info, MutableLiveData<Resource<String>> data) {

        BusinessCardService.Companion.api().newFriendInfo(RongCoreClient.getInstance().getCurrentUserId(), info.getUid(), info.getOid(), info.getTs())
                .enqueue(new Callback<Result<NewFriendInfo>>() {
                    @Override
                    public void onResponse(Call<Result<NewFriendInfo>> call, Response<Result<NewFriendInfo>> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                            NewFriendInfo result = response.body().result;
                            Bundle bu = new Bundle();
                            bu.putString("user_name", result.getUserName());
                            bu.putString("region", result.getRegion());
                            bu.putString("mobile", result.getMobile());
                            bu.putString("uid", result.getUid());
                            bu.putString("avatar_url", result.getAvatarUrl());
                            RouteNavigator.getInstance().build("/profile/new_friend_info").with(bu).navigation(activity);
                            data.postValue(Resource.reset(""));
                        } else {
                            // An unsuccessful answer shows ValidCodeDialog only on a
                            // FragmentActivity; on any other activity nothing is shown or posted.
                            if (activity instanceof FragmentActivity) {
                                ValidCodeDialog dialog = new ValidCodeDialog();
                                dialog.setRightClickListener(() -> {
                                    dialog.dismiss();
                                    // In this branch, the dialog's right button is the only path
                                    // that posts anything: a reset tagged reset_with_dismiss.
                                    data.postValue(Resource.reset("reset_with_dismiss"));
                                    return Unit.INSTANCE;
                                });
                                dialog.show(((FragmentActivity) activity));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Result<NewFriendInfo>> call, Throwable t) {
                        // Transport failures use the same network-aware messages as the official
                        // account path.
                        postError();
                    }

                    private void postError() {
                        if (!NetworkUtils.isNetworkAvailable()) {
                            data.postValue(Resource.error(ErrorCode.UNKNOWN_ERROR.getCode(), activity.getString(R.string.baselib_common_network_unavailable)));
                        } else {
                            data.postValue(Resource.error(ErrorCode.UNKNOWN_ERROR.getCode(), activity.getString(R.string.baselib_official_account_scan_failed)));
                        }
                    }
                });
    }

    /**
     * Lets a caller of checkOfficialAccount block the profile page from opening; returning true
     * stops the navigation but not the success result.
     */
    public interface DismissCondition {
        boolean shouldSuppress();
    }

    /**
     * Null before any team prompt is built, and again after any prompt button is clicked.
     */
    public AlertDialogBuilder getTipsDialog() {
        return tipsDialog;
    }
}
