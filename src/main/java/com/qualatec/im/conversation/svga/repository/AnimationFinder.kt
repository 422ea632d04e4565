/*
 * Contract for matching a chat message to an animation and for scheduling the animation list's
 * loading.
 */
package com.qualatec.im.conversation.svga.repository

import com.qualatec.im.conversation.svga.repository.bean.SVGAData

interface AnimationFinder {
    fun findAnimation(message: String): SVGAData?
    fun registerIdleHandler()
}
