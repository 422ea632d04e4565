package app.ui.animation

import app.ui.animator.AlphaInAnimator
import app.ui.animator.ScaleInAnimator
import app.ui.animator.SlideInAnimator
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Interface for creating animation adapters
 */
interface AnimationAdapterFactory {

    /**
     * Creates an alpha-in animation adapter for the given base adapter
     */
    fun createAlphaIn(adapter: BaseQuickAdapter<*, *>): AlphaInAnimator {
        // Each call builds a new animator around the given adapter; implementers inherit all three
        // defaults and can override any one of them.
        return AlphaInAnimator(adapter)
    }

    /**
     * Creates a scale-in animation adapter for the given base adapter
     */
    fun createScaleIn(adapter: BaseQuickAdapter<*, *>): ScaleInAnimator {
        return ScaleInAnimator(adapter)
    }

    /**
     * Creates a slide-in animation adapter for the given base adapter
     */
    fun createSlideIn(adapter: BaseQuickAdapter<*, *>): SlideInAnimator {
        return SlideInAnimator(adapter)
    }
}
