/*
 * Supplies fixed key-value pairs that every event sent through trackEvent carries.
 */
package analytics3

object RefactorFlagHolder {
    val extraParams: Array<Pair<String, Any>> = arrayOf(
        "is_refactor_version" to true,
    )
}
