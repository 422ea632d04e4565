/*
 * A singleton that stores the session and app-alive flag for the current incoming call.
 * onStartCall records them, then either shows the call UI directly through CallController or hands
 * the call to Telecom. The direct route is used below API 26 or on ROMs that OemCompat flags. The
 * Telecom route goes through a self-managed phone account bound to BeemConnectionService, whose
 * BeemConnection later reads the stored values through the getters. startCall separately opens the
 * single-call activity by intent action.
 */
package io.rong.callkit.VOIP;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.telecom.DisconnectCause;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.common.business.rtc.model.RongCallCommon;

import util.OemCompat;

import io.rong.callkit.R;
import io.rong.callkit.RongCallAction;
import io.rong.callkit.controller.CallController;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.RongIMClient;

public class VOIPService2 {
    private static VOIPService2 instance;
    private RongCallSession rongCallSession;
    private boolean mIsAppAlive;

    private static final String TAG = "VOIPService2";

    /**
     * The instance is created lazily on first call, without locking.
     */
    public static VOIPService2 getInstance() {
        if (instance == null) {
            instance = new VOIPService2();
        }
        return instance;
    }

    /**
     * 添加一个新的来电
     */
    private void addNewIncomingCall(Context context) {
        // Asks Telecom for a new incoming call on this app's phone account. Nothing happens below
        // API 23 or when no TelecomManager is available.
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        Bundle bundle = new Bundle();
        bundle.putInt("call_type", 1);
        PhoneAccountHandle phoneAccountHandle = newPhoneAccountHandle(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && telecomManager != null) {
            telecomManager.addNewIncomingCall(phoneAccountHandle, bundle);
        }
    }

    /**
     * 添加phoneaccount到telecommanager
     */
    @TargetApi(Build.VERSION_CODES.O)
    public PhoneAccountHandle newPhoneAccountHandle(Context context) {
        // The handle pairs BeemConnectionService with the current user id, so each user id gets
        // its own account. An account is registered only when Telecom has none for that handle, so
        // repeated calls reuse it.
        UmbrellaLog.d(2, LogTag.VoIP_S, "time|desc|proc", System.currentTimeMillis(), TAG + ".addAccountToTelecomManager: ", Process.myPid());
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        //BeemConnectionService是ConnectionService的子类
        ComponentName componentName = new ComponentName(context, BeemConnectionService.class);
        PhoneAccountHandle handle = new PhoneAccountHandle(componentName, RongIMClient.getInstance().getCurrentUserId());
        PhoneAccount phoneAccount = telecomManager.getPhoneAccount(handle);
        if (phoneAccount == null) {
            // Self-managed capability means the app draws its own call UI while Telecom tracks the
            // call; only the SIP URI scheme is listed as supported.
            PhoneAccount.Builder builder = new PhoneAccount.Builder(handle, RongIMClient.getInstance().getCurrentUserId()).setCapabilities(PhoneAccount.CAPABILITY_SELF_MANAGED).setIcon(Icon.createWithResource(context, R.drawable.common_business_notification_small_icon)).setHighlightColor(0xFF2CA5E0).addSupportedUriScheme(PhoneAccount.SCHEME_SIP);
            telecomManager.registerPhoneAccount(builder.build());
        }
        return handle;
    }

    public void onStartCall(Context context, RongCallSession rongCallSession, boolean mIsAppAlive) {
        // Both values are stored before branching because BeemConnection reads them later through
        // the getters. A newer call overwrites the previous call's values.
        this.rongCallSession = rongCallSession;
        this.mIsAppAlive = mIsAppAlive;

        UmbrellaLog.d(2, LogTag.VoIP_S, "time|desc|proc", System.currentTimeMillis(), TAG + ".onStartCommand:  callId " + this.rongCallSession.getCallId() + " sessionId " + this.rongCallSession.getSessionId(), Process.myPid());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, flagged ROMs skip Telecom and show the UI directly, the same as
            // older versions do.
            if (OemCompat.isTelecomUnsupportedRom() || OemCompat.isTelecomRestrictedRom()) {
                CallController.getInstance().incomingANewCall(context, this.rongCallSession, this.mIsAppAlive);
            } else {
                // Any leftover connection is disconnected before Telecom is asked for a new
                // incoming call, so the service starts from a cleared state.
                BeemConnectionService.destroyConnection(DisconnectCause.LOCAL);
                addNewIncomingCall(context);
            }
        } else {
            CallController.getInstance().incomingANewCall(context, this.rongCallSession, this.mIsAppAlive);
        }

    }


    public void startCall(Context context, RongCallSession CallSession, boolean isCheckPermission) {
        UmbrellaLog.d(2, LogTag.VoIP_S, "time|desc|proc", System.currentTimeMillis(), TAG + " startCall: StartSingleCallActivity", Process.myPid());
        // Defaults to the audio action; only VIDEO media switches to the video action.
        String action = "io.rong.intent.action.voip.SINGLEAUDIO";
        if (CallSession.getMediaType() == RongCallCommon.CallMediaType.VIDEO) {
            action = "io.rong.intent.action.voip.SINGLEVIDEO";
        }
        Intent intent = new Intent(action);
        intent.putExtra("callSession", CallSession);
        intent.putExtra("callAction", RongCallAction.ACTION_INCOMING_CALL.getName());
        // The flag is written explicitly either way, so the receiving activity always finds a
        // value.
        if (isCheckPermission) {
            intent.putExtra("checkPermissions", true);
        } else {
            intent.putExtra("checkPermissions", false);
        }
        // NEW_TASK is required when starting an activity from a context that may not be an
        // Activity. setPackage limits delivery to this app's own components.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    public RongCallSession getRongCallSession() {
        return rongCallSession;
    }

    public boolean isAppAlive() {
        return mIsAppAlive;
    }


}
