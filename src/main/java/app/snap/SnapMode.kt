package app.snap

/**
 * How a dragged floating window clings to the screen edges (FloatWindowDragger).
 * LEFT .. AUTO_SIDE pin the window while it moves; the RESULT_ modes let it move freely and
 * animate it to the edge after release; DEFAULT leaves it where it is dropped.
 */
enum class SnapMode {
    DEFAULT,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM,
    AUTO_HORIZONTAL,
    AUTO_VERTICAL,
    AUTO_SIDE,
    RESULT_LEFT,
    RESULT_RIGHT,
    RESULT_TOP,
    RESULT_BOTTOM,
    RESULT_HORIZONTAL,
    RESULT_VERTICAL,
    RESULT_SIDE,
}
