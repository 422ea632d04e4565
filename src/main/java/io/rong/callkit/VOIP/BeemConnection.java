/*
 * A Telecom Connection for one VoIP call, marked as VoIP audio when built. When its state becomes
 * INITIALIZING or NEW, it reads the session and app-alive flag that VOIPService2.onStartCall
 * stored. It hands them to CallController to show the incoming-call UI. Answer, reject,
 * disconnect, audio and event callbacks only log.
 */
package io.rong.callkit.VOIP;

import android.os.Build;
import android.os.Bundle;
import android.telecom.CallAudioState;
import android.telecom.Connection;

import androidx.annotation.RequiresApi;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;

import util.AppContextHolder;

import io.rong.callkit.controller.CallController;
import io.rong.calllib.RongCallSession;

@RequiresApi(Build.VERSION_CODES.M)
public class BeemConnection extends Connection {

    private final String TAG = "VOIPService2_BeemC";

    /**
     * The constructor needs API 25 even though the class itself is marked for API 23.
     */
    @RequiresApi(Build.VERSION_CODES.N_MR1)
    public BeemConnection() {
        setConnectionProperties(16);
        setAudioModeIsVoip(true);
        UmbrellaLog.d(2, LogTag.VoIP_S, "time|desc", System.currentTimeMillis(), TAG + "BeemConnection: build");
    }

    @Override
    public void onCallEvent(String event, Bundle extras) {
        super.onCallEvent(event, extras);
        UmbrellaLog.d(2, LogTag.VoIP_S, "time|desc", System.currentTimeMillis(), TAG + "onCallEvent: " + event);
    }

    /**
     * Depends on VOIPService2 already holding a session. With none stored, it only logs an error
     * and no incoming-call UI appears.
     */
    public void onShowIncomingCallUi() {
        Logger.get().d(TAG, "onShowIncomingCallUi");
        RongCallSession rongCallSession= VOIPService2.getInstance().getRongCallSession();
        boolean mIsAppAlive=VOIPService2.getInstance().isAppAlive();
        if (rongCallSession != null) {
            CallController.getInstance().incomingANewCall(AppContextHolder.getInstance().getContext(),
                    rongCallSession, mIsAppAlive);
        } else {
            UmbrellaLog.e(1, LogTag.VoIP_E, "BeemConnectionService|rongCallSession", "createStartIntent", "is null! return!");
        }
    }


    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
        Logger.get().d(TAG, "onStateChanged=" + state);
        UmbrellaLog.d(2, LogTag.VoIP_S, "time|desc", System.currentTimeMillis(), TAG + "onStateChanged: " + stateToString(state));
        // setInitializing, called by BeemConnectionService right after construction, drives the
        // state change that reaches here. Both INITIALIZING and NEW lead to the UI, and all other
        // states only log.
        if (state == Connection.STATE_INITIALIZING || state == Connection.STATE_NEW) {
            onShowIncomingCallUi();
        }
    }

    @Override
    public void onAnswer() {
        Logger.get().d(TAG, "onAnswer");
    }

    @Override
    public void onCallAudioStateChanged(CallAudioState state) {
        UmbrellaLog.d(2, LogTag.VoIP_S, "time|desc", System.currentTimeMillis(), TAG + "onCallAudioStateChanged: " + state);
    }

    @Override
    public void onDisconnect() {
        Logger.get().d(TAG, "ConnectionService onDisconnect");
    }

    @Override
    public void onReject() {
        Logger.get().d(TAG, "onReject");
    }


}
