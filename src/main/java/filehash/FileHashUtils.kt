package filehash

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

object FileHashUtils {
    /**
     * MD5 of the file's bytes as 32 lowercase hex digits, or null when the file is null, missing
     * or unreadable.
     */
    @JvmStatic
    fun fileMd5(file: File?): String? {
        if (file == null || !file.isFile) return null
        return try {
            val md = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    md.update(buffer, 0, n)
                }
            }
            md.digest().joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            null
        }
    }
}
