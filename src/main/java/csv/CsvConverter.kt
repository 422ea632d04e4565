package csv

/**
 * Turns the text of a CSV log into a table of rows and cells.
 */
interface CsvConverter {
    /**
     * A null text gives null.
     */
    fun parse(data: String?): MutableList<MutableList<String>>?
}
