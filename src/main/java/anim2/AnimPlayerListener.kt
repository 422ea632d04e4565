/*
 * Declares the callbacks an animation player reports to: frame and decode progress, finish,
 * destroy and release, plus a frame count worked out from an AnimConfig.
 */
package anim2

import android.view.MotionEvent
import com.tencent.qgame.animplayer.AnimConfig

interface AnimPlayerListener {

    /**
     * Returns false unless overridden.
     */
    fun onTouchEvent(ev: MotionEvent) = false

    fun onFrame(frameIndex: Int)

    /**
     * 拆帧回调
     *
     * @param decodeIndex 拆帧序号
     */
    fun onDecode(decodeIndex: Int) {
        // do nothing
    }

    fun onFinished()

    fun calculateFrameCount(config: AnimConfig): Int

    fun onDestroy()

    fun onRelease()
}
