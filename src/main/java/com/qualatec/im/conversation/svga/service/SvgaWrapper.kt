/*
 * Pairs an animation item with its decoded video entity and gives value equality over both, so
 * equal pairs hash alike.
 */
package com.qualatec.im.conversation.svga.service

import com.qualatec.im.conversation.svga.repository.bean.SVGAData
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaWrapper(private val svga: SVGAData, private val videoItem: SVGAVideoEntity) {
    fun getSvga(): SVGAData {
        return svga
    }

    fun getVideoItem(): SVGAVideoEntity {
        return videoItem
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SvgaWrapper) return false

        val svgawrapper: SvgaWrapper = other

        if (svga != svgawrapper.svga) return false
        if (videoItem != svgawrapper.videoItem) return false

        return true
    }

    /**
     * Combines the two hashes with the usual multiplier of 31; for example, hashes 2 and 5 give
     * 67. The hash of SVGAData leaves out its local path.
     */
    override fun hashCode(): Int {
        return svga.hashCode() * 31 + videoItem.hashCode()
    }

    override fun toString(): String {
        return "SVGAWrapper(svga=$svga, videoItem=$videoItem)"
    }
}
