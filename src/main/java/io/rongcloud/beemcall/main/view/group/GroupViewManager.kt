package io.rongcloud.beemcall.main.view.group

import io.rongcloud.beemcall.main.view.widget.VideoCallPlayView
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps the participant tiles that hold a video view, so that when the call ends all of them
 * let go of their streams and video views at once. Tiles are held weakly: a tile that is gone
 * drops out by itself.
 */
class GroupViewManager private constructor() {

    private val views: MutableSet<VideoCallPlayView> =
        Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    /** Registering the same tile again has no further effect. */
    fun register(view: VideoCallPlayView) {
        views.add(view)
    }

    /**
     * Unbinds every registered tile from its streams and releases its video view, then forgets
     * them all.
     */
    fun dismiss() {
        val registered = synchronized(views) { views.toList() }
        views.clear()
        registered.forEach { it.unbindStreams() }
    }

    companion object {
        @JvmStatic
        val instance: GroupViewManager by lazy { GroupViewManager() }
    }
}
