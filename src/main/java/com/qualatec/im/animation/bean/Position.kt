/*
 * Holds two string constants, "front" and "back", at compile time.
 */
package com.qualatec.im.animation.bean

object Position {
    const val FRONT = "front"
    const val BACK = "back"
}
