/*
 * Callbacks for the animation playback lifecycle and failures; shouldPlay returns true by default,
 * so overriding it is optional.
 */
package app.anim

import com.tencent.qgame.animplayer.AnimConfig

/**
 * animListener
 */
interface AnimListener {
    fun onStart()
    fun onComplete()
    fun onRender(frameIndex: Int, config: AnimConfig)
    fun shouldPlay(config: AnimConfig): Boolean {
        return true
    }

    fun onDestroy()

    fun onFailed(errorType: Int, errorMsg: String?)
}
