package com.qualatec.widget.utils

/**
 * Global state for banShakeViewClick throttling.
 */
object ClickThrottleState {
    // Hash code of the view of the most recent accepted click.
    var lastClickHash: Int = 0

    // Millis at the most recent accepted click.
    var lastClickTime: Long = 0L
}
