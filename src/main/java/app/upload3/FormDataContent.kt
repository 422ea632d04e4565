package app.upload3

import io.ktor.http.b0_2
import io.ktor.http.c
import io.ktor.http.e_2
import io.ktor.http.y_2
import content.d_2

/**
 * Serializes form parameters in `formData` as the request body.
 */
class FormDataContent(val formData: b0_2) : d_2.a_2() {
    /**
     * The body is encoded to bytes once at construction, so a() always equals the size of what e()
     * returns.
     */
    private val bytes = y_2.a(formData).encodeToByteArray()

    private val contentLength: Long = bytes.size.toLong()

    private val contentType: c =
        e_2.b(c.a_2.a.a(), Charsets.UTF_8)

    override fun a(): Long = contentLength

    override fun b(): c = contentType

    override fun e(): ByteArray = bytes
}
