/*
 * A Compose easing that bounces: the scaled input falls into one of four parabolic 8t² arcs.
 */
package com.qualatec.rtc.meetingkit.widget.easing

import androidx.compose.animation.core.Easing

class BounceInterpolator : Easing {

  fun bounceCurve(t: Float): Float {
    return t * t * 8.0f
  }

  override fun transform(fraction: Float): Float {
    val f = fraction * 1.1226f
    return if (f < 0.3535f) {
      bounceCurve(f)
    } else if (f < 0.7408f) {
      bounceCurve(f - 0.54719f) + 0.7f
    } else if (f < 0.9644f) {
      bounceCurve(f - 0.8526f) + 0.9f
    } else {
      // At fraction 1, f is 1.1226, and 8 × 0.0791² + 0.95 ≈ 1.0.
      bounceCurve(f - 1.0435f) + 0.95f
    }
  }
}
