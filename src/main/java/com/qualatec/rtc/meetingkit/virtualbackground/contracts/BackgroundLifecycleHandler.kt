/*
 * Declares the lifecycle callbacks that a virtual-background component receives from its host
 * screen.
 */
package com.qualatec.rtc.meetingkit.virtualbackground.contracts

import android.content.res.Configuration

interface BackgroundLifecycleHandler {
    fun onResume()
    fun onPause()
    fun onStop()
    fun onDestroy()
    fun onConfigurationChanged(newConfig: Configuration)
}
