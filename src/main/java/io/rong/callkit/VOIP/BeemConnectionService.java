/*
 * Telecom ConnectionService backed by one static BeemConnection that is shared by every instance
 * of the service. Access to it is guarded by locking BeemConnection.class. Service creation always
 * builds a fresh connection, replacing any earlier one. Incoming and outgoing requests return
 * whatever connection currently exists. destroyConnection disconnects it with a given cause and
 * clears it; VOIPService2 calls that before asking Telecom for a new incoming call.
 */
package io.rong.callkit.VOIP;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.telecom.Connection;
import android.telecom.ConnectionRequest;
import android.telecom.ConnectionService;
import android.telecom.DisconnectCause;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;

import io.rong.imlib.RongIMClient;

/**
 * 基于Android ConnectionService的来电连接服务
 */
@SuppressLint("NewApi")
public class BeemConnectionService extends ConnectionService {
    /**
     * Set by onCreate so that onCreateIncomingConnection does not build a second connection after
     * the service has already built one.
     */
    private boolean mCreated = false;

    public BeemConnectionService() {
    }

    private static final String TAG = "VOIPService2_BeemCS";

    /**
     * Static, so it outlives any single service instance. It is null after destroyConnection and
     * before the first build.
     */
    private static BeemConnection beemConnection;

    /**
     * Does nothing when no connection exists or when running below API 23. Otherwise it marks the
     * connection disconnected with the given cause, destroys it, and clears the reference.
     */
    public static void destroyConnection(int reason) {

        synchronized (BeemConnection.class) {
            UmbrellaLog.d(2, LogTag.VoIP_S, "desc|beemConnection != null|proc",
                    TAG + " destroyConnection",
                    beemConnection != null, Process.myPid());
            if (beemConnection != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                beemConnection.setDisconnected(new DisconnectCause(reason));
                beemConnection.destroy();
                beemConnection = null;
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.O)
    public void getConnectionAndStartCall() {
        // The old connection is disconnected first, and only then is the new one built. The two
        // steps take the lock separately, not as one block.
        destroyConnection(DisconnectCause.LOCAL);
        synchronized (BeemConnection.class) {
            UmbrellaLog.d(2, LogTag.VoIP_S, "time|desc|proc",
                    System.currentTimeMillis(),
                    TAG + " getConnectionAndStartCall", Process.myPid());
            beemConnection = new BeemConnection();
            // 设置初始化目标的状态
            beemConnection.setInitializing();
            // The address is a tel URI holding the current user id, or "BeemUser" when that id is
            // empty.
            beemConnection.setAddress(Uri.fromParts(PhoneAccount.SCHEME_TEL, TextUtils.isEmpty(RongIMClient.getInstance().getCurrentUserId()) ? "BeemUser" : RongIMClient.getInstance().getCurrentUserId(), null), TelecomManager.PRESENTATION_ALLOWED);
            beemConnection.setCallerDisplayName("Beem", TelecomManager.PRESENTATION_ALLOWED);
        }

    }


    @Override
    public void onCreate() {
        super.onCreate();
        Logger.get().d(TAG, "ConnectionService created");
        mCreated = true;
        // Building here means a connection is ready before Telecom asks for one.
        getConnectionAndStartCall();
    }

    @Override
    public Connection onCreateIncomingConnection(PhoneAccountHandle connectionManagerAccount, ConnectionRequest request) {
        Logger.get().d(TAG, "onCreateIncomingConnection,beemConnection is null =" + (beemConnection == null) + ",mCreated" + "=" + mCreated);
        // A new connection is built here only if none exists and onCreate has not run. After
        // onCreate, a connection cleared by destroyConnection is not rebuilt, so null can be
        // returned.
        if (beemConnection == null && !mCreated) {
            getConnectionAndStartCall();
        }
        return beemConnection;
    }

    @Override
    public void onCreateIncomingConnectionFailed(PhoneAccountHandle connectionManagerAccount, ConnectionRequest request) {
        // Failure clears the held connection with cause BUSY.
        destroyConnection(DisconnectCause.BUSY);
        Logger.get().e(TAG, "onCreateIncomingConnectionFailed ");
    }

    @Override
    public Connection onCreateOutgoingConnection(PhoneAccountHandle connectionManagerAccount, ConnectionRequest request) {
        Logger.get().d(TAG, "onCreateOutgoingConnection ");
        // No new connection is made for outgoing requests; the one built for incoming calls is
        // returned, possibly null.
        return beemConnection;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.get().d(TAG, "ConnectionService destroyed");
        // Clears the shared connection when the service goes away, so a later service instance
        // starts without it.
        destroyConnection(DisconnectCause.LOCAL);
    }

    @Override
    public void onCreateOutgoingConnectionFailed(PhoneAccountHandle connectionManagerAccount, ConnectionRequest request) {
        Logger.get().e(TAG, "onCreateOutgoingConnectionFailed ");
    }
}
