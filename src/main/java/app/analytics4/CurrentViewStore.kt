package app.analytics4

/**
 * Singleton for storing the current view name
 */
object CurrentViewStore {
    /**
     * Current view name, defaults to the schedule view.
     */
    var currentViewName: String = AnalyticsUtils.SCHEDULE.viewName
}
