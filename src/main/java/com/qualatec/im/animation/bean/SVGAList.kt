/*
 * Wraps a list of SVGAData entries that may be null.
 */
package com.qualatec.im.animation.bean

data class SVGAList(
    val svgaList: List<SVGAData>?
)
