package app.ktor

import io.ktor.client.engine.h_2

/**
 * Stateless singleton implementing h_2<Any>, with no members of its own.
 */
object KtorEngineFactory : h_2<Any>
