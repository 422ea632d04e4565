/*
 * Holds the two string values a position can take: back and front.
 */
package com.qualatec.im.conversation.svga.repository.bean

object Position {
    const val BACK = "back"
    const val FRONT = "front"
}
