package app.imagemapping

import android.content.ContentResolver
import android.net.Uri
import coil.request.l_2
import coil.util.i_2
import java.io.File

class FileUriMapper(
) : Mapper<Uri, File> {
    /**
     * Accepts a file scheme or no scheme, and requires an absolute path.
     */
    fun Uri.isFileUri(): Boolean {
        if (i_2.q(this)) return false

        return (scheme == ContentResolver.SCHEME_FILE || scheme == null) &&
            path.orEmpty().startsWith('/') &&
            i_2.h(this) != null
    }

    override fun map(data: Uri, options: l_2): File? {
        // Null means this mapper does not apply to the Uri.
        if (!data.isFileUri()) return null

        val uri = when {
            data.scheme != null -> data.buildUpon().scheme(null).build()
            else -> data
        }
        return File(uri.toString())
    }
}
