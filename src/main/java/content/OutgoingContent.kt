package content

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.Headers
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

/**
 * Base http content that allows to send data in various types. It can be directly instantiated with one of the types or
 * you can inherit it, for example as a [TextContent].
 *
 * You can also provide a specific [contentLength], content [contentType], [status] or [properties].
 */
sealed class OutgoingContent {

    /**
     * Optional http status code.
     */
    open val status: HttpStatusCode? get() = null

    /**
     * Optional content type.
     */
    open val contentType: ContentType? get() = null

    /**
     * Optional content length.
     */
    open val contentLength: Long? get() = null

    /**
     * Headers to be added to the response; none unless a subclass overrides it.
     */
    open val properties: Headers get() = Headers.Empty

    /**
     * [OutgoingContent] with a bodies of type [ByteArray].
     */
    abstract class ByteArrayBase : OutgoingContent() {
        abstract val bytes: ByteArray
    }

    /**
     * [OutgoingContent] with a bodies of type [ByteReadChannel].
     */
    abstract class ReadChannelBase : OutgoingContent() {
        abstract fun readFrom(): ByteReadChannel
    }

    /**
     * [OutgoingContent] with a bodies of type [ByteWriteChannel].
     */
    abstract class WriteChannelBase : OutgoingContent() {
        /**
         * Suspends while the body is written into the given channel.
         */
        abstract suspend fun writeTo(channel: ByteWriteChannel)
    }

    /**
     * Variant without a body; together with the three body kinds it lets a when over these bases
     * be exhaustive.
     */
    abstract class NoContentBase : OutgoingContent()
}
