/*
 * Mutable tag holding a prefix and a suffix, both empty by default, whose setters return the same
 * instance for chaining.
 */
package app.analytics2

open class AnalysisTag {
    var prefix = ""
    var suffix = ""
    open fun withSuffix(tagText: String): AnalysisTag {
        this.suffix = tagText
        return this
    }

    open fun withPrefix(tagText: String): AnalysisTag {
        this.prefix = tagText
        return this
    }
}
