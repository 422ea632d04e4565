package status.sdk

import app.util5.NetworkUtils
import java.util.UUID

/**
 * How the status SDK reaches its server: the base address and app key of the sync service, request
 * ids, headers added to every request, and whether the device is online.
 */
class StatusSdkParams(
    val baseUrl: String = "",
    val appKey: String = "",
    val isDebug: Boolean = false,
    val idGenerator: IdGenerator = IdGenerator { UUID.randomUUID().toString() },
    val extraHeaders: () -> Map<String, String> = { emptyMap() },
    val network: NetworkState = NetworkState { NetworkUtils.isNetworkAvailable() },
    val proxyConfig: ProxyConfig = ProxyConfig(),
) {
    /** An HTTP proxy for the sync requests; used only when enabled, with basic auth when a username is set. */
    class ProxyConfig(
        val isEnabled: Boolean = false,
        val host: String = "",
        val port: Int = 0,
        val username: String = "",
        val password: String = "",
    )

    /** Gives each sync request its id (sent as a header and logged). */
    fun interface IdGenerator {
        fun nextId(): String
    }

    /** Tells whether a request can go out now; offline requests fail at once with client code -3. */
    fun interface NetworkState {
        fun isAvailable(): Boolean
    }
}
