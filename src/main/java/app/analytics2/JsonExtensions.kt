package app.analytics2

/**
 * Calls AnalysisManager.delegate, so initialize must have run first.
 */
inline fun <reified T : Any> T.toJson2(): String {
   return AnalysisManager.delegate.toJson(this)
}
