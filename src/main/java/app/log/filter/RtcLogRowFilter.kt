package app.log.filter

/**
 * Accepts the header row and every row except RTC rows whose tag starts with "BA-",
 * unless that tag is a "BA-CALLBACK" or "BA-ACTION" one.
 */
class RtcLogRowFilter : LogRowFilter {
    /**
     * An empty row throws on row[0]. A null tag becomes "null" here, so that row is kept.
     */
    override fun accept(
        row: List<String>,
        sessionId: String?,
        time: String?,
        type: String?,
        level: String?,
        tag: String?,
        content: String?,
    ): Boolean =
        (row[0] == "sessionId") || (
            type != "RTC" || !tag.toString().startsWith("BA-") || tag.toString().startsWith("BA-CALLBACK") || tag.toString().startsWith("BA-ACTION")
        )
}
