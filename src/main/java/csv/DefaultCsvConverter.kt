package csv

/**
 * Reads the whole text with [CsvParser] and ',' as the delimiter. A last record without a line
 * break at its end is read as well.
 */
class DefaultCsvConverter : CsvConverter {
    override fun parse(data: String?): MutableList<MutableList<String>>? {
        if (data == null) return null
        val text = if (data.isEmpty() || data.endsWith("\n")) data else data + "\n"
        val records = csvParser().readWithRemainder(text, ',').first
        return records.mapTo(mutableListOf()) { it.toMutableList() }
    }
}
