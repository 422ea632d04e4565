/*
 * Maps URIs that point at files on disk, either file-scheme or with no scheme and an absolute
 * path, to java.io.File for Coil. Asset URIs under android_asset and any other URI give null.
 */
package app.imagemapping

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options
import java.io.File

class FileUriMapper(
) : Mapper<Uri, File> {
    /**
     * Accepts only an absolute path with at least one segment, so a bare "/" or a relative path is
     * rejected.
     */
    fun Uri.isFileUri(): Boolean {
        // file:///android_asset/... is an asset, not a file on disk.
        if (scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset") return false

        return (scheme == ContentResolver.SCHEME_FILE || scheme == null) &&
            path.orEmpty().startsWith('/') &&
            pathSegments.firstOrNull() != null
    }

    override fun map(data: Uri, options: Options): File? {
        if (!data.isFileUri()) return null

        // Dropping the scheme keeps "file:" out of the File path, and the rest of the URI text is
        // used as it stands.
        val uri = when {
            data.scheme != null -> data.buildUpon().scheme(null).build()
            else -> data
        }
        return File(uri.toString())
    }
}
