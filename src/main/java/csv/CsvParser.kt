package csv

/**
 * Reads CSV text: records end at a line break, cells are split by the delimiter, a cell in double
 * quotes may hold delimiters and line breaks, and "" inside quotes stands for one quote.
 */
class CsvParser {

    /**
     * Parses the complete records of [text]. The text after the last line break (a record not yet
     * ended, as when a stream is read in pieces) is returned unparsed as the remainder.
     * A null [delimiter] means ','.
     */
    fun readWithRemainder(text: String, delimiter: Char?): Pair<List<List<String>>, String> {
        val sep = delimiter ?: ','
        val records = mutableListOf<List<String>>()
        var cells = mutableListOf<String>()
        val cell = StringBuilder()
        var inQuotes = false
        var recordStart = 0
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (inQuotes) {
                if (c == '"') {
                    if (i + 1 < text.length && text[i + 1] == '"') {
                        cell.append('"'); i++
                    } else {
                        inQuotes = false
                    }
                } else {
                    cell.append(c)
                }
            } else when (c) {
                '"' -> inQuotes = true
                sep -> { cells.add(cell.toString()); cell.setLength(0) }
                '\r' -> {}
                '\n' -> {
                    cells.add(cell.toString()); cell.setLength(0)
                    records.add(cells)
                    cells = mutableListOf()
                    recordStart = i + 1
                }
                else -> cell.append(c)
            }
            i++
        }
        return Pair(records, text.substring(recordStart))
    }
}

fun csvParser(): CsvParser = CsvParser()
