/*
 * Bridges the native client's connection events to app-level callbacks. It also keeps the last
 * public status in h and the last connected user id in g. Every native callback, and the p and u
 * calls, is queued with launch on one dedicated thread, so these updates run one at a time in
 * submission order. Callers register e with v and f with w, and pass d through n. Setting these
 * before the native events arrive decides who gets told.
 */
package io.rong.imlib.connect

import android.content.Context
import app.config.ConfigManager
import app.config.NaviConfigProvider
import io.rong.imlib.NativeClient
import io.rong.imlib.NativeObject
import io.rong.imlib.e_2
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.model.ConnectOption
import io.rong.imlib.IRongCoreListener
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import app.verify.Logger2
import app.security.HttpConnections
import stat.EventReporter

/**
 * 连接管理：连接、断开
 */
internal class b_2(nativeObject: NativeObject, context: Context) :
    NativeObject.ConnectionStatusListener, CoroutineScope {
    private val a = nativeObject
    private val b = context
    private val c = "ConnectionService"
    /**
     * A single-thread executor runs the queued blocks strictly in order. A DISCONNECTED event
     * therefore can never overtake an earlier CONNECTED one when h and g are updated.
     */
    override val coroutineContext =
        Executors.newSingleThreadExecutor { role ->
            return@newSingleThreadExecutor Thread(role).apply { name = "IPC_RECONNECT_WORK" }
        }.asCoroutineDispatcher()
    /**
     * Observer that is told once navigation data has been saved.
     */
    private var f: d_2? = null
    /**
     * Callback from the latest n call. It is never cleared, so every later CONNECTED event also
     * calls its onSuccess.
     */
    private var d: NativeClient.IConnectResultCallback<String>? = null
    private var e: NativeClient.ICodeListener? = null
    private var h: IRongCoreListener.ConnectionStatusListener.ConnectionStatus? = null
    /**
     * User id from the last CONNECTED event, cleared by p. r falls back to the cache when it is
     * empty.
     */
    private var g: String? = null

    init {
        nativeObject.SetConnectionStatusListener(this)
    }

    /**
     * status is matched against the ordinals of the enum c, so reordering c's constants would
     * change which branch runs. code is only read in the DISCONNECTED branch.
     */
    override fun OnConnectionStatusChanged(code: Int, status: Int, userId: String?) {
        launch {
            EventReporter.write(
                4,
                1,
                EventReporter.AnalyticsEvent.L_CONNECT_S.tag,
                "event|status|code|userId",
                "OnConnectionStatusChanged",
                status,
                code,
                userId ?: "null"
            )
            when (status) {
                io.rong.imlib.connect.c.CONNECTED.ordinal -> {
                    d?.onSuccess(userId)
                    e?.onChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED.value)
                    h = IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED
                    g = userId
                }

                io.rong.imlib.connect.c.CONNECTING.ordinal -> {
                    Logger2.info(c, "isNetWorkAvailable = ${HttpConnections.isNetworkAvailable(b)}")
                    // A native CONNECTING status is reported as NETWORK_UNAVAILABLE when the
                    // device has no network. This way the listener sees the real cause instead of
                    // a stalled connect.
                    if (HttpConnections.isNetworkAvailable(b)) {
                        Logger2.info(c, "OnConnectionStatusChanged.change to connecting.")
                        e?.onChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING.value)
                        h = IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING
                    } else {
                        Logger2.info(c, "OnConnectionStatusChanged.change to network unavailable")
                        e?.onChanged(IRongCoreListener.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE.value)
                        h = IRongCoreListener.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE
                    }
                }

                io.rong.imlib.connect.c.DISCONNECTED.ordinal -> {
                    // h is assigned before the callback, which is why h!! cannot fail on the next
                    // line.
                    h = code.t()
                    e?.onChanged(h!!.value)
                }

                else -> {}
            }
        }
    }

    /**
     * Maps a native disconnect code to a public status. For example, RC_CONN_TOKEN_EXPIRE gives
     * TOKEN_INCORRECT and RC_DISCONN_KICK gives KICKED_OFFLINE_BY_OTHER_CLIENT. The long list and
     * the else branch both give UNCONNECTED, so any code not named here also ends as UNCONNECTED.
     */
    private fun Int.t(): IRongCoreListener.ConnectionStatusListener.ConnectionStatus {
        return when (this) {
            IRongCoreEnum.CoreErrorCode.RC_DISCONN_KICK.value, IRongCoreEnum.CoreErrorCode.RC_CONN_OTHER_DEVICE_LOGIN.value -> {
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT
            }

            IRongCoreEnum.CoreErrorCode.RC_CONN_USER_OR_PASSWD_ERROR.value, IRongCoreEnum.CoreErrorCode.RC_CONN_TOKEN_EXPIRE.value -> {
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT
            }

            IRongCoreEnum.CoreErrorCode.RC_CONN_USER_ABANDON.value -> {
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.USER_ABANDON
            }

            IRongCoreEnum.CoreErrorCode.RC_CONN_USER_BLOCKED.value, IRongCoreEnum.CoreErrorCode.RC_DISCONN_USER_BLOCKED.value -> {
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED
            }

            IRongCoreEnum.CoreErrorCode.RC_CONN_PROTO_VERSION_ERROR.value, IRongCoreEnum.CoreErrorCode.RC_CONN_ID_REJECT.value, IRongCoreEnum.CoreErrorCode.RC_CONN_NOT_AUTHRORIZED.value, IRongCoreEnum.CoreErrorCode.RC_CONN_PACKAGE_NAME_INVALID.value, IRongCoreEnum.CoreErrorCode.RC_CONN_APP_BLOCKED_OR_DELETED.value, IRongCoreEnum.CoreErrorCode.RC_CONN_APP_LICENSE_EXPIRED.value, IRongCoreEnum.CoreErrorCode.RC_QUERY_ACK_NO_DATA.value, IRongCoreEnum.CoreErrorCode.RC_MSG_DATA_INCOMPLETE.value, IRongCoreEnum.CoreErrorCode.BIZ_ERROR_CLIENT_NOT_INIT.value, IRongCoreEnum.CoreErrorCode.BIZ_ERROR_DATABASE_ERROR.value, IRongCoreEnum.CoreErrorCode.PARAMETER_ERROR.value, IRongCoreEnum.CoreErrorCode.BIZ_ERROR_NO_CHANNEL.value, IRongCoreEnum.CoreErrorCode.BIZ_ERROR_CONNECTING.value, IRongCoreEnum.CoreErrorCode.CONCURRENT_LIMIT_ERROR.value, IRongCoreEnum.CoreErrorCode.RC_ENVIRONMENT_ERROR.value, IRongCoreEnum.CoreErrorCode.RC_CONN_CLUSTER_ERROR.value, IRongCoreEnum.CoreErrorCode.RC_CONN_APP_AUTH_FAILED.value, IRongCoreEnum.CoreErrorCode.RC_CONN_DISPOSABLE_TOKEN_USED.value, IRongCoreEnum.CoreErrorCode.RC_CONN_SIGNOUT.value -> {
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED
            }

            else -> {
                IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED
            }
        }
    }

    override fun OnDatabaseOpened(code: Int) {
        launch {
            d?.OnDatabaseOpened(code)
            // The navi the native side has cached is saved after d has been told the database
            // opened.
            ConfigManager.saveNavi(a.GetCacheNavi())
            EventReporter.write(
                4,
                1,
                EventReporter.AnalyticsEvent.L_CONNECT_S.tag,
                "event|code",
                "OnDatabaseOpened",
                code
            )
        }
    }

    override fun OnNaviComplete(navi: String?) {
        launch {
            // The navi is saved before f.a() runs, so the observer is called only after the new
            // value has been stored.
            ConfigManager.saveNavi(navi)
            f?.a()
            EventReporter.write(
                4,
                1,
                EventReporter.AnalyticsEvent.L_CONNECT_S.tag,
                "event",
                "OnNaviComplete"
            )
        }
    }

    override fun OnPongReceived() {
        launch {
            e_2.c().f(b)
        }
    }

    /**
     * Connect接口：连接
     */
    fun n(
        option: ConnectOption,
        callback: NativeClient.IConnectResultCallback<String>
    ) {
        // Unlike the other entry points, this runs on the caller's thread and is not queued.
        EventReporter.write(
            4,
            1,
            EventReporter.AnalyticsEvent.L_CONNECT_T.tag,
            "timeLimit",
            option.timeLimit
        )
        // d must be set before Connect starts. Otherwise a CONNECTED event that arrives quickly
        // would find no callback to tell.
        d = callback
        a.Connect(option.token)
    }

    /**
     * Disconnect接口：断开连接
     */
    fun p(isReceivePush: Boolean) {
        launch {
            EventReporter.write(
                4,
                1,
                "L_disconnect_O",
                "isReceivePush",
                isReceivePush
            )
            a.Disconnect(if (isReceivePush) 2 else 4, true)
            // g is cleared and the stored navi dropped only after the native Disconnect call has
            // returned.
            g = null
            ConfigManager.clearNavi()
        }
    }

    /**
     * Reads and writes g from the caller's thread, outside the dispatcher.
     */
    fun r(): String? {
        if (g.isNullOrEmpty()) {
            g = NaviConfigProvider.getCachedUserId()
        }
        return g
    }

    fun u(isAvailable: Boolean) {
        launch {
            // Acts only when the network is lost while h is CONNECTING. With isAvailable false and
            // h CONNECTING, h becomes NETWORK_UNAVAILABLE and e is told. A second identical call
            // then returns early, because h is no longer CONNECTING.
            if (isAvailable || h != IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTING) return@launch
            h = IRongCoreListener.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE
            e?.onChanged(h!!.value)
            EventReporter.write(
                4,
                1,
                EventReporter.AnalyticsEvent.L_CONNECT_S.tag,
                "event",
                "NETWORK_UNAVAILABLE"
            )
        }
    }

    fun v(connectionStatusListener: NativeClient.ICodeListener) {
        // Replaces any earlier listener; only one is kept.
        this.e = connectionStatusListener
    }

    fun w(observer: d_2) {
        // Replaces any earlier observer; only one is kept.
        this.f = observer
    }
}
