/*
 * Defers the body to a suspending lambda that has the channel as its receiver, so writeTo runs it
 * against whatever channel it gets; the length stays null unless given.
 */
package content

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteWriteChannel

class WriteChannelContent(
    private val body: suspend ByteWriteChannel.() -> Unit,
    override val contentType: ContentType?,
    override val status: HttpStatusCode? = null,
    override val contentLength: Long? = null
) : OutgoingContent.WriteChannelBase() {

    override suspend fun writeTo(channel: ByteWriteChannel) {
        channel.body()
    }
}
