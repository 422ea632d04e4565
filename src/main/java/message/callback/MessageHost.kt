package message.callback

import android.content.Context

import androidx.lifecycle.LifecycleOwner

interface MessageHost {
    /**
     * Both may return null, so callers must check before use.
     */
    fun getContext(): Context?
    fun getLifecycleOwner(): LifecycleOwner?

}
