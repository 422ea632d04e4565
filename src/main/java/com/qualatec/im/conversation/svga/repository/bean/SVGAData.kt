/*
 * One animation item: timing, key, message, placement, signature, source URL and a local file
 * path.
 */
package com.qualatec.im.conversation.svga.repository.bean

/**
 * Because local is declared in the body, data class equals, hashCode and copy all ignore it.
 */
data class SVGAData(
    val endTime: Long = 0,
    val startTime: Long = 0,
    val key: String = "",
    val message: String = "",
    val position: String = "",
    val signature: String = "",
    val url: String = "",
    val valign: String = ""

) {
    // 本地文件地址
    var local: String? = null
}
