/*
 * Contract for writing tagged key-value log lines and converting objects to JSON strings.
 */
package app.analytics2

interface AnalysisDelegate {
    fun log(tag: String, map: Map<String, String>)
    fun toJson(any: Any): String
}
