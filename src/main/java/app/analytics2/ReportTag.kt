package app.analytics2

/**
 * A tag that is always reported, whether or not the profile's flow holds it (see
 * TrackingManager.logTag).
 */
class ReportTag : AnalysisTag()
