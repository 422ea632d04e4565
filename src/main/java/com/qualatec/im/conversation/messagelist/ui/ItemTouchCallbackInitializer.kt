/*
 * Creates a new ConversationItemTouchCallBack on each invocation, passing 80dp converted to pixels
 * for the device density.
 */
package com.qualatec.im.conversation.messagelist.ui

import com.qualatec.im.conversation.ConversationItemTouchCallBack
import app.util5.DensityUtils

/**
 * 滑动菜单辅助
 * */
object ItemTouchCallbackInitializer : () -> ConversationItemTouchCallBack {
    override fun invoke(): ConversationItemTouchCallBack {
        return ConversationItemTouchCallBack(DensityUtils.dpToPx(80f))
    }
}
