package cache

import app.util5.AppContext
import java.io.File

/**
 * The app's cache folder and the small file checks its users make on the files they keep there
 * (temporary stickers, decrypted media, fetched logs).
 */
object CacheDirs {

    /** The app's internal cache folder. */
    @JvmStatic
    fun getCacheDir(): File = AppContext.getInstance().application.cacheDir

    @JvmStatic
    fun getCachePath(): String = getCacheDir().absolutePath

    /**
     * Makes the folders above the file; true when they exist afterwards (a file without a parent
     * counts as done).
     */
    @JvmStatic
    fun createParentDirs(file: File): Boolean {
        val parent = file.parentFile ?: return true
        return parent.isDirectory || parent.mkdirs()
    }

    /** Makes the file empty if it does not exist yet, with its folders; true when it exists. */
    @JvmStatic
    fun prepareFile(file: File): Boolean {
        if (file.exists()) return file.isFile
        if (!createParentDirs(file)) return false
        return try {
            file.createNewFile()
        } catch (e: java.io.IOException) {
            false
        }
    }

    /** The "audio" folder under the given cache folder, where voice recordings are written; made if missing. */
    @JvmStatic
    fun getAudioDir(cacheDir: File): File {
        val dir = File(cacheDir, "audio")
        if (!dir.isDirectory) dir.mkdirs()
        return dir
    }

    /** True when the path names an existing file. */
    @JvmStatic
    fun exists(path: String?): Boolean = path != null && File(path).isFile

    /** True when the file exists as a file (a null file does not). */
    @JvmStatic
    fun exists(file: File?): Boolean = file != null && file.isFile

    /** The file's size in bytes; 0 when it does not exist. */
    @JvmStatic
    fun size(path: String?): Long = if (exists(path)) File(path!!).length() else 0L
}
