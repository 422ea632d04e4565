/*
 * Encodes the text once, at construction, into bytes in the content type's charset, falling back
 * to UTF-8, and reports their count as the length.
 */
package content

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.charset
import io.ktor.utils.io.charsets.encodeToByteArray
import kotlin.text.Charsets

/**
 * Represents a text body sent to a client with it's contentType and status code.
 */
class TextContent(val text: String,override val contentType: ContentType, override val status: HttpStatusCode? = null) :
    OutgoingContent.ByteArrayBase() {
    override val bytes = run {
        val charset = contentType.charset() ?: Charsets.UTF_8
        if (charset == Charsets.UTF_8) {
            text.encodeToByteArray()
        } else {
            // A charset other than UTF-8 gets a fresh encoder over the whole string, from index 0
            // to text.length.
            val encoder = charset.newEncoder()
            encoder.encodeToByteArray(text, 0, text.length)
        }
    }

    override val contentLength: Long get() = bytes.size.toLong()

    /**
     * Shows at most the first 30 characters of the text.
     */
    override fun toString(): String = "TextContent[$contentType] \"${text.take(30)}\""
}
