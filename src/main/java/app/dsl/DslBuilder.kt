/*
 * Creates a fresh CsvFormat, applies the caller's lambda to it, and wraps it in a CsvProcessor.
 */
package app.dsl

import csv.CsvProcessor
import csv.format.CsvFormat

object DslBuilder {

    @JvmStatic
    fun build(init: CsvFormat.() -> Unit = {}): CsvProcessor {
        val formatter = CsvFormat()
        formatter.init()
        return CsvProcessor(formatter)
    }

}
