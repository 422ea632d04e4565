package message.callback

import android.content.Context

import androidx.lifecycle.LifecycleOwner

interface MessageHost {
    /**
     * The context may be null; the lifecycle owner is set before the list starts.
     */
    fun getContext(): Context?
    val lifecycleOwner: LifecycleOwner

}
