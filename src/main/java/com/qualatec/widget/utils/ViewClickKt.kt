package com.qualatec.widget.utils

import android.view.View

/**
 * Installs a click listener that rejects repeat clicks within 2000 ms
 * when the click target's [View.hashCode] matches the previously accepted click.
 *
 * Distinct views are always allowed immediately.
 */
inline fun View.banShakeViewClick(crossinline clickAction: () -> Unit) {
    setOnClickListener {
        // One shared state for all views: a click on a different view resets the window. Rejected
        // clicks do not move lastClickTime. Example: accepted at 0 ms, same view at 1500 ms
        // ignored, at 2001 ms accepted; exactly 2000 ms is still rejected.
        val state = ClickThrottleState
        if (hashCode() != state.lastClickHash) {
            state.lastClickHash = hashCode()
            state.lastClickTime = System.currentTimeMillis()
            clickAction.invoke()
        } else if (System.currentTimeMillis() - state.lastClickTime > 2000) {
            state.lastClickTime = System.currentTimeMillis()
            clickAction.invoke()
        }
    }
}
