/*
 * Holds a whole body in memory as a byte array, with optional content type and status, and reports
 * its size as the content length.
 */
package content

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode

class ByteArrayContent(
    override val bytes: ByteArray,
    override val contentType: ContentType? = null,
    override val status: HttpStatusCode? = null
) : OutgoingContent.ByteArrayBase() {
    override val contentLength: Long get() = bytes.size.toLong()
}
