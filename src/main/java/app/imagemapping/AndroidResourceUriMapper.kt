/*
 * Turns android.resource URIs that name a resource by type and entry name into ones that use its
 * numeric id, looking the name up in the resources of the package given as the authority. Coil
 * skips this mapper for any other URI because map returns null.
 */
package app.imagemapping

import android.content.ContentResolver
import android.net.Uri
import coil.map.Mapper
import coil.request.Options

class AndroidResourceUriMapper : Mapper<Uri, Uri> {
    override fun map(data: Uri, options: Options): Uri? {
        if (!data.isAndroidResourceUri()) {
            return null
        }

        val authority = data.authority ?: ""
        val resources = options.context.packageManager.getResourcesForApplication(authority)
        val resId = with(data.pathSegments) {
            resources.getIdentifier(get(1), get(0), authority)
        }
        // getIdentifier returns 0 when no such resource exists, and check then throws
        // IllegalStateException.
        check(resId != 0) { "Invalid android.resource URI: $data" }

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resId")
    }

    private fun Uri.isAndroidResourceUri(): Boolean {
        return scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
            !authority.isNullOrBlank() &&
            pathSegments.size == 2
    }
}
