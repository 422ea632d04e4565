package app.imagemapping

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import coil.request.l_2

class DrawableIdMapper : Mapper<Any, Uri?> {
    override fun map(data: Any, options: l_2): Uri? {
        // Throws ClassCastException for non-Number data; fractional values are truncated by toInt.
        return mapResourceId((data as Number).toInt(), options)
    }

    fun mapResourceId(@DrawableRes data: Int, options: l_2): Uri? {
        if (!resourceExists(data, options.g())) {
            return null
        }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.g().packageName}/$data")
    }

    fun resourceExists(@DrawableRes data: Int, context: Context): Boolean {
        return try {
            context.resources.getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
