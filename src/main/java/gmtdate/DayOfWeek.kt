/*
 * Lists the weekdays Monday first with three-letter labels. fromOrdinal indexes values() and
 * throws for any index outside 0..6.
 */
package gmtdate

enum class DayOfWeek(val value: String) {
    MONDAY("Mon"),
    TUESDAY("Tue"),
    WEDNESDAY("Wed"),
    THURSDAY("Thu"),
    FRIDAY("Fri"),
    SATURDAY("Sat"),
    SUNDAY("Sun");

    companion object {
        fun fromOrdinal(ordinal: Int): DayOfWeek = values()[ordinal]
    }
}
