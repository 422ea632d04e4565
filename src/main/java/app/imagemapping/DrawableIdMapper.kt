/*
 * Turns a numeric drawable id into an android.resource URI under the app's own package so that
 * Coil can load it. Ids that the app's resources cannot resolve map to null, and Coil then tries
 * other mappers.
 */
package app.imagemapping

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import androidx.annotation.DrawableRes
import coil.map.Mapper
import coil.request.Options

class DrawableIdMapper : Mapper<Any, Uri> {
    override fun map(data: Any, options: Options): Uri? {
        // The cast throws ClassCastException for data that is not a Number, and toInt cuts a Long
        // or Double down to an Int.
        return mapResourceId((data as Number).toInt(), options)
    }

    fun mapResourceId(@DrawableRes data: Int, options: Options): Uri? {
        if (!resourceExists(data, options.context)) {
            return null
        }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$data")
    }

    fun resourceExists(@DrawableRes data: Int, context: Context): Boolean {
        return try {
            // getResourceEntryName throws Resources.NotFoundException for an unknown id; that case
            // is caught and reported as false.
            context.resources.getResourceEntryName(data) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
    }
}
