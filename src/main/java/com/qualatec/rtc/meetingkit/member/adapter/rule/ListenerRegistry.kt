/*
 * A process-wide singleton list of change listeners: views register themselves, and a call to
 * notifyListeners runs onChanged on each one in the order they were added.
 */
package com.qualatec.rtc.meetingkit.member.adapter.rule

/**
 * Keeps the listeners that [notifyListeners] calls back.
 */
object ListenerRegistry {
    private val listeners = mutableListOf<ChangeListener>()

    fun init() {
    }

    fun notifyListeners() {
        listeners.forEach { it.onChanged() }
    }

    fun clearListeners(){
        listeners.clear()
    }

    fun addListener(listener: ChangeListener) {
        // Duplicate registrations are ignored, so a view that re-registers on every rebind is
        // still called only once per notification.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ChangeListener) {
        listeners.remove(listener)
    }

    interface ChangeListener {
        fun onChanged()
    }
}
