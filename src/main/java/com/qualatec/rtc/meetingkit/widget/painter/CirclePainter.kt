/*
 * Compose painter that fills a circle in the given color, centered in the draw area, with a radius
 * of half the shorter side; circleSize only sets the reported intrinsic size.
 */
package com.qualatec.rtc.meetingkit.widget.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

class CirclePainter : Painter() {
  var circleSize: Size = Size.Zero
  var color: Color = Color.Transparent

  override val intrinsicSize: Size
    get() = circleSize
  override fun DrawScope.onDraw() {
    val radius = size.minDimension / 2
    drawCircle(
      color = color,
      radius = radius,
      center = center,
    )
  }
}
