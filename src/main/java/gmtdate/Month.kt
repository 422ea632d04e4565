package gmtdate

enum class Month(val value: String) {
    JANUARY("Jan"),
    FEBRUARY("Feb"),
    MARCH("Mar"),
    APRIL("Apr"),
    MAY("May"),
    JUNE("Jun"),
    JULY("Jul"),
    AUGUST("Aug"),
    SEPTEMBER("Sep"),
    OCTOBER("Oct"),
    NOVEMBER("Nov"),
    DECEMBER("Dec");

    companion object {
        /**
         * Values outside 0..11 throw. The declaration order, January first, matches Calendar.MONTH.
         */
        fun fromOrdinal(ordinal: Int): Month = values()[ordinal]
    }
}
