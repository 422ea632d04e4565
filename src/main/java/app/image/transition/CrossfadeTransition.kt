/*
 * Builds a crossfade from the target's current drawable to the result's drawable and passes it to
 * the target's success or error callback. target and result are lateinit, so both must be set
 * before transition() runs.
 */
package app.image.transition

import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

class CrossfadeTransition() :
    Transition2 {

    /** The parameters. */
    lateinit var target: Target
    lateinit var result: ImageResult
    var duration: Int = CrossfadeDrawable.DEFAULT_DURATION

    // 是否精确渐变
    var preferExact: Boolean = false

    override fun transition() {
        val r = result
        val cFade = CrossfadeDrawable(
            target.drawable,
            r.drawable,//最终图 加载到得结果
            r.request.scale,
            duration,
            //是否淡出起始图
            (r !is SuccessResult || !r.isPlaceholderCached),
            preferExact
        )
        // A result that is neither a success nor an error leaves the target untouched.
        if (r is SuccessResult) {
            target.onSuccess(cFade)
        } else if (r is ErrorResult) {
            target.onError(cFade)
        }
    }
}
