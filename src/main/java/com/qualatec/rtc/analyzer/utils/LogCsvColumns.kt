/*
 * Defines the fixed column positions of the normalized log table and gives index-based access to
 * them. A name-to-index map is filled on first use, and every accessor then resolves column names
 * through it. The getters read a column or a JSON attribute out of the content column, forEachLine
 * and filterRows hand each row's six leading values to a callback, and setColumnValue writes a
 * value, growing the row if needed. Rows are plain lists, so callers must keep this same column
 * order.
 */
package com.qualatec.rtc.analyzer.utils

import app.util4.CollectionUtils2
import app.json.JsonParser2
import kotlinx.serialization.json.JsonObject

/**
 * Central definition for the normalized CSV layout.
 */
object LogCsvColumns {

    private var columnIndexes: MutableMap<String, Int> = mutableMapOf()
    private var initialized = false

    val sessionIdColumn: String = "sessionId"
    val timeColumn: String = "time"
    val typeColumn: String = "type"
    val levelColumn: String = "level"
    val tagColumn: String = "tag"
    val contentColumn: String = "content"
    val lineNumColumn: String = "lineNum"
    val isTakeUpColumn: String = "isTakeUp"

    /**
     * Counts only the parsed columns up to content, so it is 6; lineNum (6) and isTakeUp (7) are
     * extra columns placed after them.
     */
    val columnCount: Int
        get() {
            ensureInitialized()
            return columnIndexes[contentColumn]!! + 1
        }

    /**
     * Fills the map on the first call; every method that reads columnIndexes calls this first.
     */
    private fun ensureInitialized() {
        if (initialized) {
            return
        }
        columnIndexes[sessionIdColumn] = 0
        columnIndexes[timeColumn] = 1
        columnIndexes[typeColumn] = 2
        columnIndexes[levelColumn] = 3
        columnIndexes[tagColumn] = 4
        columnIndexes[contentColumn] = 5
        columnIndexes[lineNumColumn] = 6
        columnIndexes[isTakeUpColumn] = 7
        initialized = true
    }

    fun getColumnValue(row: List<String>, column: String): String? {
        ensureInitialized()
        val colId = columnIndexes[column]
        // Returns null for an unknown column name or for a row too short to hold it, instead of
        // throwing.
        return if (colId != null && colId < row.size) {
            row[colId]
        } else {
            null
        }
    }

    fun getContentAttribute(row: List<String?>, attrName: String): String? {
        ensureInitialized()
        val content = getColumnValue(row as List<String>, contentColumn)

        return content?.let { JsonParser2.getStringFromString(it, attrName) }
    }

    fun parseContentAttribute(content: String?, attrName: String): JsonObject? {
        ensureInitialized()
        if (content != null) {
            return JsonParser2.getJsonObjectFromString(content, attrName, null)
        }
        return null
    }

    /**
     * A value made only of whitespace counts as absent; a value like " a " is returned untrimmed
     * here, while getTrimmedAttribute returns "a".
     */
    fun getNonBlankContentAttribute(row: List<String>, attrName: String): String? {
        ensureInitialized()
        val content = getColumnValue(row, contentColumn)
        if (content != null) {
            val value = JsonParser2.getStringFromString(content, attrName)
            if (value != null && value.trim().isNotEmpty()) {
                return value
            }
        }
        return null
    }

    fun getTrimmedAttribute(content: String?, attrName: String): String? {
        ensureInitialized()
        if (content != null) {
            val value = JsonParser2.getStringFromString(content, attrName)
            if (value != null && value.trim().isNotEmpty()) {
                return value.trim()
            }
        }
        return null
    }

    fun filterRows(
        csvTable: MutableList<List<String>>,
        filter: (List<String>, String, String, String, String, String, String) -> Boolean
    ) {
        ensureInitialized()
        // Each row must have at least six entries, since the six values are read by index before
        // the filter is called.
        CollectionUtils2.removeElementsIf(csvTable) { row ->
            val sessionID = row[columnIndexes[sessionIdColumn]!!]
            val timestamp = row[columnIndexes[timeColumn]!!]
            val pkg = row[columnIndexes[typeColumn]!!]
            val level = row[columnIndexes[levelColumn]!!]
            val tag = row[columnIndexes[tagColumn]!!]
            val content = row[columnIndexes[contentColumn]!!]
            filter(row, sessionID, timestamp, pkg, level, tag, content)
        }
    }
    fun getColumnIndex(column: String): Int? {
        ensureInitialized()
        return columnIndexes[column]
    }

    fun forEachLine(
        csvTable: List<List<String>>,
        handleLine: (Int, Int, List<String>, String, String, String, String, String, String) -> Unit
    ) {
        ensureInitialized()
        for (index in csvTable.indices) {
            val row = csvTable[index]
            val sessionID = row[columnIndexes[sessionIdColumn]!!]
            val timestamp = row[columnIndexes[timeColumn]!!]
            val pkg = row[columnIndexes[typeColumn]!!]
            val level = row[columnIndexes[levelColumn]!!]
            val tag = row[columnIndexes[tagColumn]!!]
            val content = row[columnIndexes[contentColumn]!!]
            val lineNumColIndex = columnIndexes[lineNumColumn]!!
            // Rows that have not been numbered yet give -1 here instead of failing on the missing
            // column.
            val lineNum = row.getOrNull(lineNumColIndex)?.toInt() ?: -1
            handleLine(index, lineNum, row, sessionID, timestamp, pkg, level, tag, content)
        }
    }

    fun setColumnValue(row: MutableList<String?>?, column: String, obj: String?) {
        ensureInitialized()
        if (row != null) {
            val index = getColumnIndex(column)
            
            // An unknown column or a null row leaves the row unchanged.
            if (index != null) {
                // 行长度不足时先用 null 补齐到目标列
                if (index >= row.size) {
                    val delta = index - row.size + 1
                    for (i in 0 until delta) {
                        row.add(null)
                    }
                }
                
                row[index] = obj
            }
        }
    }
}
