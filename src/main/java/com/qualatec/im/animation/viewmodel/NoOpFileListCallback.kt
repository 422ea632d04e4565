/*
 * Parser play callback that ignores the file list it receives.
 */
package com.qualatec.im.animation.viewmodel

import com.opensource.svgaplayer.SVGAParser
import java.io.File

class NoOpFileListCallback : SVGAParser.PlayCallback {
    override fun onPlay(file: List<File>) = Unit
}
