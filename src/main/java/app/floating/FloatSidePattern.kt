package app.floating

/** How a dragged small window (FloatConfig.sidePattern) settles: after release it goes to the nearer side edge. */
enum class FloatSidePattern {
    RESULT_HORIZONTAL_BOUNCE,
}
