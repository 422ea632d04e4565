package app.ktor

import io.ktor.client.engine.HttpClientEngineCapability

/**
 * Stateless singleton implementing HttpClientEngineCapability<Any>, with no members of its own.
 */
object KtorEngineFactory : HttpClientEngineCapability<Any>
