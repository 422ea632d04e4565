/*
 * Defines the main-thread step that delivers a load result to a Target, and a factory that builds
 * one per target and result, defaulting to DrawableTransition.
 */
package app.image.transition

import androidx.annotation.MainThread
import coil.request.ImageResult

fun interface Transition2 {

    /**
     * 执行过渡，把加载结果的 Drawable 交给目标
     */
    @MainThread
    fun transition()

    /** 根据目标和加载结果创建 [Transition2] 的工厂 */
    fun interface Factory {

        fun create(target: Target, result: ImageResult): Transition2

        companion object {

            @JvmField
            val defaultFactory: Factory = DrawableTransition.Factory()
        }
    }
}
