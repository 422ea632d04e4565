/*
 * Passes the result's drawable straight to the target with no animation, choosing onSuccess or
 * onError by the result's type. Its Factory is the default factory in Transition2.
 */
package app.image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

internal class DrawableTransition(

    // 添加渐变的图片控件
    private val target: Target,

    // 结果   最终想要的结果
    private val result: ImageResult
) : Transition2 {

    override fun transition() {
        val r = result
        if (r is SuccessResult) {
            target.onSuccess(r.drawable)
        } else if (r is ErrorResult) {
            target.onError(r.drawable)
        }
    }

    class Factory : Transition2.Factory {

        override fun create(target: Target, result: ImageResult): Transition2 {
            return DrawableTransition(target, result)
        }

        override fun equals(other: Any?): Boolean {
            return other is Factory
        }

        /**
         * All Factory instances are equal, so the hash comes from the class to match equals.
         */
        override fun hashCode() = this::class.java.hashCode()
    }
}
