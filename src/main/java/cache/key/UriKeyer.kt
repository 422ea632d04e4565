package cache.key

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options
import coil.util.i_2

/**
 * Generate a memory cache key for an [Uri].
 *
 * If the Uri's scheme is 'android.resource', a value derived from the current
 * resource configuration is appended to the key.
 */
class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        // Resource URIs can resolve differently per configuration, so the configuration value is
        // appended; other URIs are keyed by their string alone.
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            data.toString() + '-' + i_2.k(options.g().resources.configuration)
        } else {
            data.toString()
        }
    }
}
