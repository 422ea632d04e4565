/*
 * Holds ViewChangeListener objects in a set, so duplicates register once, and hands every
 * notifyViewChanged view, even null, to each one.
 */
package com.qualatec.rtc.meetingkit.pool.rule

import android.view.View

object ViewChangeListenerRegistry {

    private val listeners = mutableSetOf<ViewChangeListener>()

    fun addListener(listener: ViewChangeListener) {
        listeners.add(listener)
    }

    fun notifyViewChanged(view: View?) {
        listeners.forEach { it.onViewChanged(view) }
    }

    fun removeListener(listener: ViewChangeListener) {
        listeners.remove(listener)
    }

}
