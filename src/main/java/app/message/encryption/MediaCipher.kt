/*
 * Encrypts outgoing media files with AES in CBC mode before they are sent, and decrypts received
 * ones into a target file. prepareMediaMessage first resolves or copies the source to a local
 * path. It then gets an empty target from createCacheFile, and encryptMediaFile writes the
 * ciphertext there and stores the key string in the content's extra. The message's own extra keeps
 * the plaintext path, while the content's localPath is switched to the cache file.
 * decryptMediaMessage reads the key back from the content extra, derives the same key and IV, and
 * streams plaintext into the caller's file. Encryption and decryption outcomes are reported
 * through EventReporter.
 */
package app.message.encryption

import android.net.Uri
import android.text.TextUtils
import cache.CacheDirs
import app.security.AesKeyProvider
import app.util.AppFileUtils
import app.util.UriUtils
import app.util5.AppContext
import app.util5.MediaFileResolver
import app.util5.MediaUtils
import app.verify.Logger2
import com.qualatec.protocol.im.MessageExtraUtils
import io.rong.imlib.NativeClient
import io.rong.imlib.model.Message
import io.rong.imlib.RongCoreClient
import io.rong.message.MediaMessageContent
import io.rong.message.SightMessage
import stat.EventReporter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Holds no state; each call builds its own Cipher and streams, so calls share nothing.
 */
class MediaCipher {

    // Encrypts the media file into a cache file and points the content at it.
    fun prepareMediaMessage(message: Message, messageContent: MediaMessageContent, targetId: String, dir: String?) {
        val uri = messageContent.localPath
        val localPath: String?
        if (UriUtils.isContentUri(uri)) {
            val saveDir = AppFileUtils.getDirPath(NativeClient.getApplicationContext(), dir)
            val fileName = System.currentTimeMillis().toString() + messageContent.name
            localPath = saveDir + "/" + fileName
        } else {
            localPath = MediaUtils.getRealPathFromUri(AppContext.getInstance().application, uri)
        }
        // Runs for both branches; the non-null assertion below throws if getRealPathFromUri
        // returned null.
        UriUtils.copyUriToFile(AppContext.getInstance().application, uri, localPath)

        val cacheFile = createCacheFile(localPath!!)
        // encryptMediaFile rethrows on failure, so an error here stops before the message extra or
        // localPath is changed.
        encryptMediaFile(messageContent, localPath, cacheFile)
        // The message extra keeps the plaintext path because localPath is redirected to the
        // encrypted copy below; setMessageExtra persists the new extra under messageId.
        var extraModel = MessageExtraUtils.deserializeExtraModel(message.extra)
        extraModel.localMediaFilePath = localPath
        message.extra = MessageExtraUtils.serializeExtraModel(extraModel)
        RongCoreClient.getInstance().setMessageExtra(message.messageId, message.extra, null)

        // From here the content points at ciphertext. For SightMessage, size becomes the encrypted
        // length, which PKCS7 padding makes 1 to 16 bytes larger, e.g. 1000 bytes becomes 1008.
        messageContent.localPath = Uri.fromFile(cacheFile)
        if (messageContent is SightMessage) {
            messageContent.size = cacheFile.length()
        }
    }

    // Cache file named after the source file's hash, keeping its extension.
    fun createCacheFile(srcPath: String): File {
        val srcFile = File(srcPath)
        // The extension is everything after the last dot; with no dot, lastIndexOf gives -1 and
        // the whole path becomes the extension.
        val srcPathExt = srcPath.substring(srcPath.lastIndexOf('.') + 1)
        // Example: a path whose File hashCode is 255 and ends in .mp4 gives 000000ff.mp4 in the
        // cache dir; the same path always maps to the same name.
        val targetPath = CacheDirs.getCacheDir().toString() + File.separator + String.format("%08x.%s", srcFile.hashCode(), srcPathExt)
        val targetFile = File(targetPath)
        CacheDirs.createParentDirs(targetFile)
        // A failure here is only printed; the FileOutputStream in encryptMediaFile later creates
        // or truncates the file anyway.
        try {
            targetFile.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        Logger2.debug("E2EEProcessor", "加密之后存储路径 -- ${targetFile.absolutePath}")
        return targetFile
    }

    fun encryptMediaFile(messageContent: MediaMessageContent, srcPath: String, cacheFile: File) {
        val aesKey = AesKeyProvider.getInstance(AppContext.getInstance().application).getAesKey()
        Logger2.debug("E2EEProcessor", "doEncrypt aesKey = ***")

        // fileSecretKey in the content extra is exactly where decryptMediaMessage looks for the
        // key.
        val extraModel = MessageExtraUtils.deserializeExtraModel(messageContent.extra)
        extraModel.fileSecretKey = aesKey
        messageContent.extra = MessageExtraUtils.serializeExtraModel(extraModel)

        // The key string's UTF-8 bytes are the AES key, so their length must be 16, 24 or 32. The
        // IV is their first 16 bytes, so arraycopy throws if there are fewer.
        val byteArray = aesKey!!.toByteArray(StandardCharsets.UTF_8)
        val newByteArray = ByteArray(16) // IV: first 16 bytes of the key
        System.arraycopy(byteArray, 0, newByteArray, 0, newByteArray.size)

        val ivParameterSpec = IvParameterSpec(newByteArray)
        val skeySpec = SecretKeySpec(byteArray, "AES")
        val c = Cipher.getInstance("AES/CBC/PKCS7Padding")
        c.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec)

        val fis = FileInputStream(File(srcPath))
        // If the output cannot be opened, the already open input is closed before rethrowing.
        val fos = try { FileOutputStream(cacheFile) } catch (e: Exception) { fis.close(); throw e }
        val out = CipherOutputStream(fos, c)

        try {
            val buffer = ByteArray(1024 * 512)
            var len = 0
            // Reads in 512 KiB chunks until read returns -1 at end of file.
            while (fis.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The failure is reported and then rethrown to the caller.
            EventReporter.write(
                1, 1, EventReporter.AnalyticsEvent.L_E2EE_ENCRYPT_S.tag,
                "srcPath|message|stack", srcPath, "doEncrypt with exception.", e.message
            )
            throw e
        } finally {
            fis.close()
            // Closing out pushes the final padded block through CipherOutputStream and closes fos;
            // without it the cache file would lack its last block.
            out.close()
        }
        EventReporter.write(
            4, 1, EventReporter.AnalyticsEvent.L_E2EE_ENCRYPT_S.tag,
            "srcPath|message", srcPath, "doEncrypt success."
        )
        Logger2.debug("E2EEProcessor", "加密之后存储路径 -- ${cacheFile.absolutePath}")
    }

    fun decryptMediaMessage(messageId: Int, messageContent: MediaMessageContent, targetId: String, targetFile: File): Uri? {
        val context = AppContext.getInstance().application
        val localPath = MediaUtils.getRealPathFromUri(context, messageContent.localPath)
        val cacheFilePath = MediaFileResolver.getInstance().getMediaCachePath(messageContent.mediaUrl)

        // confirm whether the waiting-for-decrypted file already exist.
        if (cacheFilePath.equals(localPath)) {
            EventReporter.write(
                3, 1, EventReporter.AnalyticsEvent.L_E2EE_DECRYPT_S.tag,
                "id|message", messageId, "decryptMediaMessage. already decrypted."
            )
            return messageContent.localPath
        }
        // mkdir if decrypted file not exist
        if (!targetFile.exists()) {
            CacheDirs.createParentDirs(targetFile)
        }
        // need decrypt file
        val waitingForDecryptFile = File(localPath)
        if (!waitingForDecryptFile.exists()) {
            EventReporter.write(
                2, 1, EventReporter.AnalyticsEvent.L_E2EE_DECRYPT_S.tag,
                "id|message", messageId, "decryptMediaMessage. waitingForDecryptFile not exists."
            )
            return null
        }
        // aes key
        val extraModel = MessageExtraUtils.deserializeExtraModel(messageContent.extra)
        val keyStr = extraModel.fileSecretKey
        Logger2.debug("E2EEProcessor", "decryptMediaMessage aesKey = ***")
        // With no stored key, the existing URI is returned rather than null, unlike the
        // missing-file case.
        if (TextUtils.isEmpty(keyStr)) {
            EventReporter.write(
                2, 1, EventReporter.AnalyticsEvent.L_E2EE_DECRYPT_S.tag,
                "id|message", messageId, "decryptMediaMessage. aes key is empty."
            )
            return messageContent.localPath
        }
        // decrypt
        val byteArray = keyStr!!.toByteArray(StandardCharsets.UTF_8)
        val newByteArray = ByteArray(16) // IV: first 16 bytes of the key
        System.arraycopy(byteArray, 0, newByteArray, 0, newByteArray.size)

        val ivParameterSpec = IvParameterSpec(newByteArray)
        val skeySpec = SecretKeySpec(byteArray, "AES")
        val c = Cipher.getInstance("AES/CBC/PKCS7Padding")
        c.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec)
        var fis: FileInputStream? = null
        var inputStream: CipherInputStream? = null
        var out: FileOutputStream? = null
        try {
            fis = FileInputStream(waitingForDecryptFile)
            inputStream = CipherInputStream(fis, c)
            out = FileOutputStream(targetFile)
            val buffer = ByteArray(1024 * 512)
            var len = 0
            while (inputStream.read(buffer).also { len = it } != -1) {
                out.write(buffer, 0, len)
            }
        } catch (e: Exception) {
            EventReporter.write(
                1, 1, EventReporter.AnalyticsEvent.L_E2EE_DECRYPT_S.tag,
                "id|message|stack", messageId, "decryptMediaMessage with exception.", e.message
            )
            return null
        } finally {
            fis?.close()
            inputStream?.close()
            out?.close()
        }
        // modify content from waiting-for-decrypt file path to the decrypted file path.
        Logger2.debug("E2EEProcessor", "解密之后存储路径 -- ${targetFile.absolutePath}")
        val uri = Uri.fromFile(targetFile)
        // The decrypted URI replaces localPath and is saved with updateMessageContent; a later
        // call skips decryption only if targetFile equals the resolver's cache path.
        messageContent.localPath = uri
        RongCoreClient.getInstance().updateMessageContent(messageId, messageContent, "")
        EventReporter.write(
            4, 1, EventReporter.AnalyticsEvent.L_E2EE_DECRYPT_S.tag,
            "id|message|url", messageId, "decryptMediaMessage success.", uri
        )
        return uri
    }

    companion object {
    }
}
