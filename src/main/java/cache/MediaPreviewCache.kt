package cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Values kept for one media-preview session, keyed by message uid; the preview page clears them
 * when it closes.
 */
object MediaPreviewCache {

    private val entries = ConcurrentHashMap<String, Any>()

    fun clear() {
        entries.clear()
    }
}
