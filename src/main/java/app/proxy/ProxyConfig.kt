/*
 * Immutable proxy settings that default to disabled, with an empty host and credentials and port
 * 0.
 */
package app.proxy

data class ProxyConfig(
    val enable: Boolean = false,
    val host: String = "",
    val port: Int = 0,
    val username: String = "",
    val password: String = "",
)
