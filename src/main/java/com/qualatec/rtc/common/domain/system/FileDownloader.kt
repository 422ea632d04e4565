package com.qualatec.rtc.common.domain.system

import com.qualatec.rtc.common.extension.systemLogger
import io.ktor.client.HttpClient
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okio.Buffer
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.buffer

/**
 * Verifies the MD5 checksum of a file
 * @return a [Result] containing [path] if the checksum matches, or a failure if it does not
 */
fun verifyFileMd5(
    fileSystem: FileSystem,
    path: Path,
    md5: String,
): Result<Path> {
    return fileSystem.source(path).buffer().use { source ->
        val finalMd5 = source.computeMd5Hex()

        // The okio hex string is lowercase and the comparison is case-sensitive, so an expected
        // md5 in uppercase always fails.
        if (finalMd5 != md5) {
            Result.failure(Exception("md5 check failed $finalMd5 != $md5"))
        } else {
            Result.success(path)
        }
    }
}


/**
 * Downloads a file from the given URL to the given path and verifies its MD5 checksum
 * @return a [Result] containing the [Path] of the downloaded file if successful, or an exception if it failed
 */
suspend fun HttpClient.downloadAndVerify(
    url: String,
    destPath: String,
    fileName: String,
    md5: String,
): Result<Path> {
    // Any exception from download, file access or checksum is returned as a failure instead of
    // being thrown.
    try {
        // For example, destPath "a/b" and fileName "c.bin" give "a/b/c.bin".
        val path = "$destPath/$fileName".toPath()
        val fileSystem = systemLogger.fileSystem
        saveFile(fileSystem = fileSystem, path = path, url = url)
        return verifyFileMd5(fileSystem = fileSystem, path = path, md5 = md5)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return Result.failure(e)
    }
}

fun BufferedSource.computeMd5Hex(): String {
    // Reads the whole remaining source into memory before hashing.
    val outByteString = readByteString()

    val md5ByteString = outByteString.md5()

    val finalMd5 = md5ByteString.hex()
    return finalMd5
}

/**
 * Downloads a file from the given URL to the given path
 */
private suspend fun HttpClient.saveFile(
    fileSystem: FileSystem,
    path: Path,
    url: String,
) {
    fileSystem.sink(path).use { sink ->

    withContext(Dispatchers.IO) {
        val readChannel = prepareGet(url).execute().bodyAsChannel()
        Buffer().use { buffer ->
            val buf = ByteArray(4096)

            // readAvailable can return 0 or -1, so only positive counts are written.
            while (!readChannel.isClosedForRead) {
                // Emptying the buffer first means write(buffer, bytesRead) sends only this chunk.
                buffer.clear()
                val bytesRead =
                    readChannel.readAvailable(buf)

                if (bytesRead > 0) {
                    buffer.write(buf, 0, bytesRead)
                    sink.write(buffer, bytesRead.toLong())
                }
            }
        }
    }

    // Flushes after the download, on the caller's dispatcher.
    sink.flush()
    }
}
