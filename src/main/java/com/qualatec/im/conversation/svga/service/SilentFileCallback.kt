/*
 * Play callback whose onPlay ignores the files it receives.
 */
package com.qualatec.im.conversation.svga.service

import com.opensource.svgaplayer.SVGAParser
import java.io.File

class SilentFileCallback : SVGAParser.PlayCallback {
    override fun onPlay(file: List<File>) {
        // Do nothing.
    }
}
