/*
 * An immutable record of SVGA animation fields, with every field given a default so it can be
 * built empty.
 */
package com.qualatec.im.animation.bean

data class SVGAData(
    val endTime: Long = 0L,
    val startTime: Long = 0L,
    val key: String = "",
    val message: String = "",
    val position: String = "",
    val signature: String = "",
    val url: String = "",
    val valign: String = ""
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     */
    var local: String? = null
}
