/*
 * Sizes this LinearLayout as a square whose side is a quarter of the screen height in portrait, or
 * of the screen width in landscape, after subtracting 80 dp; each constructor calls updateSize
 * once.
 */
package com.qualatec.rtc.meetingkit.virtualbackground.widgets

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.util5.DensityUtils

class VirtualBackgroundContainer : LinearLayout {

  constructor(context: Context) : super(context) {
    updateSize()
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    updateSize()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  ) {
    updateSize()
  }

  fun updateSize() {
    val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val verticalPadding = DensityUtils.dpToPx(80f)
    val verticalSize = if (isLandscape) {
      DensityUtils.getScreenWidth()
    } else {
      DensityUtils.getScreenHeight()
    }
    // Integer division truncates: a 2400 px height with 80 dp = 240 px gives (2400 - 240) / 4 =
    // 540 px.
    val containerSize = (verticalSize - verticalPadding) / 4
    // Width and height get the same value, so the view is square.
    layoutParams = ViewGroup.LayoutParams(containerSize, containerSize)
  }
}
