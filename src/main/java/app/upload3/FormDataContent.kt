package app.upload3

import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.content.OutgoingContent
import io.ktor.http.formUrlEncode
import io.ktor.http.withCharset

/**
 * Serializes form parameters in `formData` as the request body.
 */
class FormDataContent(val formData: Parameters) : OutgoingContent.ByteArrayContent() {
    /**
     * The body is encoded to bytes once at construction, so contentLength always equals the size
     * of what bytes() returns.
     */
    private val bytes = formData.formUrlEncode().encodeToByteArray()

    override val contentLength: Long = bytes.size.toLong()

    override val contentType: ContentType =
        ContentType.Application.FormUrlEncoded.withCharset(Charsets.UTF_8)

    override fun bytes(): ByteArray = bytes
}
