/*
 * Extension property that hands JSON conversion to the analytics delegate, which must be
 * initialized first.
 */
package app.analytics2

val Any.toJson2: String
   get() = AnalysisManager.delegate.toJson(this)
