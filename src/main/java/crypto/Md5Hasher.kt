/*
 * Returns the lowercase hex MD5 of a string's UTF-8 bytes through one shared instance.
 */
package crypto

import okio.ByteString.Companion.encodeUtf8

class Md5Hasher private constructor() {
    companion object {
        val instance: Md5Hasher = Md5Hasher()
    }

    fun md5Hex(input: String): String {
        return input.encodeUtf8().md5().hex()
    }
}
