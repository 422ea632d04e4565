package app.websocket

import io.ktor.client.engine.HttpClientEngineCapability

/**
 * Engine capability marker for WebSocket support.
 */
object WebSocketCapability : HttpClientEngineCapability<Unit> {
    /**
     * Gives a readable name when the capability is printed, instead of the default object
     * identifier.
     */
    override fun toString() = "WebSocketCapability"
}
