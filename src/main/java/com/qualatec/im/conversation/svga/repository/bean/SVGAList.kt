/*
 * Wraps a nullable list of animation items in one container object.
 */
package com.qualatec.im.conversation.svga.repository.bean

data class SVGAList(
    val svgaList: List<SVGAData>?,
)
