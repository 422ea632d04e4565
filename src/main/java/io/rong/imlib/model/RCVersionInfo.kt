/*
 * Groups the IMLib, RTC and app version strings into one immutable value.
 */
package io.rong.imlib.model

data class RCVersionInfo(
    val imlibVersion: String, // IMLib
    val rtcLibVersion: String,   // RTC
    val appVersion: String, // App
)
