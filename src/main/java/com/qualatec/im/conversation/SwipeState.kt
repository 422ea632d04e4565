/*
 * Tracks which direction, if any, a row's current swipe has locked into.
 */
package com.qualatec.im.conversation

sealed class SwipeState {
    object LeftSlide : SwipeState()
    object Idle : SwipeState()
    object RightSlide : SwipeState()
}
