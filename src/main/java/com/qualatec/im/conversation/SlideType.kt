package com.qualatec.im.conversation

/**
 * How a conversation row reacts to a horizontal swipe in
 * [ConversationItemTouchCallBack].
 *
 * • [NoSlide]     – cannot be swiped
 * • [ToggleSlide] – slides toward the layout's start edge only
 * • [FollowSlide] – slides in whichever direction the finger moves
 * • [FullSlide]   – slides toward the layout's end edge only
 */
sealed class SlideType {
    /**
     * onChildDraw treats NoSlide the same as a null type, which it gets when no listener is set.
     */
    object NoSlide      : SlideType()
    object ToggleSlide  : SlideType()
    object FollowSlide  : SlideType()
    object FullSlide    : SlideType()
}
