package app.anim

import com.tencent.qgame.animplayer.a_2

/**
 * animListener
 */
interface AnimListener {
    fun onStart()
    fun onComplete()
    fun onRender(frameIndex: Int, config: a_2)
    /**
     * Defaults to true, so implementers need not override it.
     */
    fun shouldPlay(config: a_2): Boolean {
        return true
    }

    fun onDestroy()

    fun onFailed(errorType: Int, errorMsg: String?)
}
