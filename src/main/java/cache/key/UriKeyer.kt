package cache.key

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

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
            data.toString() + '-' + (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        } else {
            data.toString()
        }
    }
}
