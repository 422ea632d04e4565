/*
 * Android Telecom ConnectionService that hands out VoipConnection objects and keeps them in a
 * registry keyed by callId. An incoming request takes its CallSession from callSessionMap, then
 * builds, registers and labels a connection. An outgoing request must find a connection already
 * registered. The companion's helpers mark a connection as locally disconnected, destroy it and
 * remove it from the registry. When the service is destroyed, every registered connection goes
 * through that same path.
 */
package io.rongcloud.beemcall.voip

import android.net.Uri
import android.telecom.Connection
import android.telecom.ConnectionRequest
import android.telecom.ConnectionService
import android.telecom.DisconnectCause
import android.telecom.PhoneAccount
import android.telecom.PhoneAccountHandle
import android.telecom.TelecomManager
import android.text.TextUtils
import call.model.CallSession
import io.rong.imlib.RongIMClient
import io.rongcloud.beemcall.logSessionEvent
import io.rongcloud.beemcall.logWithClassTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import java.util.concurrent.ConcurrentHashMap

class BRConnectionService : ConnectionService(), Taggable {
    override val TAG = "BRConnectionService"

    /**
     * Living in the companion, the registry and helpers are reachable without a service instance.
     */
    companion object ConnectionRegistry {
       fun getLogger():Taggable{
            return fallbackLogger
        }

        fun disconnectConnection(
            connection: VoipConnection
        ) {
            // The disconnect cause (LOCAL) is set before destroy releases the connection.
            connection.setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
            connection.destroy()
            // 从注册表移除
            val entry =
                connections.entries.firstOrNull { it.value == connection }
            if (entry != null) {
               connections.remove(entry.key)
            }
            (getLogger()).logWithClassTag("ACTION_VOIP_DESTORY_CONNECTION",
                "destroyFromConnection" to connection.describeSession(),
                "left" to connections.size.toString())
        }

        fun destroyConnectionById(callId: String?) {
            // An unknown or null callId yields no connection, so only the log line runs.
            val connection=   connections.remove(callId)
            connection?.setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
            connection?.destroy()
            (getLogger()).logWithClassTag("ACTION_VOIP_DESTORY_CONNECTION",
                "connection is null" to (connection==null).toString(),
                "left" to connections.size.toString())

        }

        /**
         * Registers a connection under its session's callId; a connection without a session is
         * not registered.
         */
        fun addConnection(connection: VoipConnection) {
            val callId = connection.callSession?.callId ?: return
            // A second connection with the same callId replaces the first.
            connections[callId] = connection
        }

        /**
         * Written by onCreateIncomingConnection, addConnection and both destroy helpers.
         */
        val connections =ConcurrentHashMap<String, VoipConnection>()

        /**
         * Incoming call sessions waiting for Telecom to ask for their connection, keyed by callId:
         * IncomingCallListener puts a session here before it hands the call to BRVoipCallHelper,
         * and onCreateIncomingConnection takes it out.
         */
        val callSessionMap = ConcurrentHashMap<String, CallSession>()

        // 备用日志工具
        private val fallbackLogger = object : Taggable {
            override val TAG = "BRConnectionService"
        }
    }

    override fun onCreate() {
        super.onCreate()
    }


    override fun onCreateIncomingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle,
        request: ConnectionRequest,
    ): Connection {
        this.logWithClassTag(TAG, "onCreateIncomingConnection" to connections.size.toString()
        )
        // The same callId key is used for callSessionMap and the registry, so the request extras
        // must carry it.
        val callId = request.extras.getString("callId")
        val connection: VoipConnection
        // An already registered connection is returned as is, so a repeated request for one callId
        // yields the same object.
        if (!connections.containsKey(callId)) {
            val session = callSessionMap.remove(callId)
            // session is null when nothing is pending for this callId, and the connection is then
            // built without one.
            connection = VoipConnection(session)
            // Stored directly rather than through addConnection, so a connection without a session
            // is still registered under callId.
            connections[callId!!] = connection
            session?.logSessionEvent(CallTraceTags.createIncomingConnection())
            connection.setInitializing()
            // If RongIMClient.getInstance().getCurrentUserId() is empty, "BeemUser" is used as the tel: address.
            connection.setAddress(
                Uri.fromParts(
                    PhoneAccount.SCHEME_TEL,
                    if (TextUtils.isEmpty(RongIMClient.getInstance().getCurrentUserId())) "BeemUser" else RongIMClient.getInstance().getCurrentUserId(),
                    null
                ), TelecomManager.PRESENTATION_ALLOWED
            )
            connection.setCallerDisplayName(
                "Beem",
                TelecomManager.PRESENTATION_ALLOWED
            )
        } else {
            connection = connections[callId]!!
        }
        return connection
    }

    override fun onCreateIncomingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle?,
        request: ConnectionRequest,
    ) {
        // Only logs the registry size; callSessionMap and connections are left unchanged.
        this.logWithClassTag(TAG,
            "onCreateIncomingConnectionFailed" to connections.size.toString()
        )

    }


    override fun onCreateOutgoingConnection(
        connectionManagerPhoneAccount: PhoneAccountHandle,
        request: ConnectionRequest,
    ): Connection {
        this.logWithClassTag(TAG,
            "onCreateOutgoingConnection" to connections.size.toString()
        )
        // Nothing is built here: the connection must already be registered under this callId, for
        // example through addConnection.
        val callId = request.extras.getString("callId")
        val c = connections[callId]
        return c!!
    }

    override fun onCreateOutgoingConnectionFailed(
        connectionManagerPhoneAccount: PhoneAccountHandle,
        request: ConnectionRequest,
    ) {
        this.logWithClassTag(TAG,
            "onCreateOutgoingConnectionFailed" to connections.size.toString()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        this.logWithClassTag(TAG, "onDestroy" to connections.size.toString())
        // destroyConnectionById removes keys during this loop; ConcurrentHashMap's weakly
        // consistent iterator allows that without a ConcurrentModificationException.
        for (callId in connections.keys) {
            ConnectionRegistry.destroyConnectionById(callId)
        }
    }
}
