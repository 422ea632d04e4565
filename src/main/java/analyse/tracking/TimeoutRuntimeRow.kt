/*
 * Nullable row of cells and sub-table line, plus a non-null timeout flag.
 */
package analyse.tracking

internal class TimeoutRuntimeRow constructor(
        val row: List<String>?,
        val runtimeSubTableLine: Int?,
        val isTimeout: Boolean)
