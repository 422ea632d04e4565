/*
 * Builds Coil cache keys for files from their path, optionally suffixed with the last-modified
 * time so an edited file gets a new key.
 */
package cache.key

import coil.key.Keyer
import coil.request.Options

class FileKeyer(@JvmField val addLastModifiedToFileCacheKey: Boolean) : Keyer<java.io.File> {
    override fun key(data: java.io.File, options: Options): String {
        return if (addLastModifiedToFileCacheKey) {
            "${data.path}:${data.lastModified()}"
        } else {
            data.path
        }
    }
}
