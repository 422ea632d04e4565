/*
 * Holds CSV format options with defaults: comma delimiter, a double quote as both quote and escape
 * character, trimming on, and empty strings kept as empty strings.
 */
package csv.format

import csv.line.DefaultLineEnding
import csv.line.LineEnding

class CsvFormat {
    private var delimiter = ','
    private var quoteChar = '\"'
    private var escapeChar = '\"'
    private var lineEnding: LineEnding = DefaultLineEnding
    private var emptyStringHandling = EmptyStringHandling.EMPTY_STRING
    private var trimMode = TrimMode.TRIM
    private var charsetName = "UTF-8"
    /**
     * Both flags default to false and are exposed through is-prefixed getters; no setters are
     * declared in this class.
     */
    private var skipHeader = false
    private var ignoreEmptyLines = false

    fun getDelimiter(): Char {
        return delimiter
    }

    fun getEscapeChar(): Char {
        return escapeChar
    }

    fun getTrimMode(): TrimMode {
        return trimMode
    }

    fun getEmptyStringHandling(): EmptyStringHandling {
        return emptyStringHandling
    }

    fun getQuoteChar(): Char {
        return quoteChar
    }

    fun isSkipHeader(): Boolean {
        return skipHeader
    }

    fun isIgnoreEmptyLines(): Boolean {
        return ignoreEmptyLines
    }

}
