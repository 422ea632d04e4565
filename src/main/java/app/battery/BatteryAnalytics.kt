/*
 * Sends battery-related analytics through the reporter from AnalyticsTracker. It records two named
 * events, each with an obj_name parameter, and one user property that says whether background
 * running is allowed.
 */
package app.battery

import app.analytics.AnalyticsTracker

object BatteryAnalytics {

    fun trackAdaptiveBatteryNotificationSetting() {
        AnalyticsTracker.getInstance().getReporter().trackEvent(
                "settingNotificationsAllowRunOnAdaptiveBattery",
                hashMapOf(
                        Pair("obj_name", "turn on")
                )
        )
    }

    /**
     * Any exception from getting or calling the reporter is swallowed here, so PowerLimitManager's
     * exemption check still returns its result.
     */
    fun reportBackgroundRunAllowed(isAllow: Boolean) {
        try {
            AnalyticsTracker.getInstance().getReporter().setUserProperties(
                    hashMapOf(
                            Pair("is_allow_background_run", isAllow)
                    )
            )
        } catch (e: Exception) {
        }
    }

    fun trackOptimizationPopupClick(isConfirm: Boolean) {
        AnalyticsTracker.getInstance().getReporter().trackEvent(
                "settingAccessBatteryOptimizationPopupSelectionClick",
                hashMapOf(
                        Pair("obj_name", if (isConfirm) "confirm" else "cancel")
                )
        )
    }
}
