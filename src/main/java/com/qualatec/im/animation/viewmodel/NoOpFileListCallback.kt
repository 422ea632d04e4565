package com.qualatec.im.animation.viewmodel

import svga.InputPanel
import java.io.File

/**
 * Discards the file list; decodeSVGA passes it because decodeFromInputStream requires one.
 */
class NoOpFileListCallback : InputPanel.FileListCallback {
    override fun onFiles(files: List<File>) = Unit
}
