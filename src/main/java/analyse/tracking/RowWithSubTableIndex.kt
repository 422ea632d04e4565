/*
 * Pairs a nullable row of string cells with a nullable sub-table line.
 */
package analyse.tracking

internal class RowWithSubTableIndex constructor(
        val row: List<String>?,
        val runtimeSubTableLine: Int?)
