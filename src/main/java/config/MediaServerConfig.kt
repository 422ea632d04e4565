package config

import app.util3.NavConfig

/**
 * The media server that the navigation config names for the meeting's RTC engine. It is in use
 * only when the navigation config is loaded and names one; otherwise the engine keeps its own.
 */
object MediaServerConfig {

    fun isEnabled(): Boolean = getServerUrl().isNotEmpty()

    fun getServerUrl(): String = NavConfig.getInstance().mediaServer ?: ""
}
