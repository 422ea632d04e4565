package storage

import android.content.Context

/**
 * Where a downloaded attachment was saved, by its URL, so that opening it again needs no download.
 * Kept in the app's preferences; a path whose file is gone counts as not saved.
 */
object AttachmentPathCache {

    private const val PREFS = "attachment_path_cache"

    fun getLocalPath(context: Context, url: String): String? {
        val path = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(url, null)
        return if (path != null && java.io.File(path).exists()) path else null
    }

    fun saveLocalPath(context: Context, url: String, localPath: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(url, localPath).apply()
    }
}
