/*
 * A guide tip view that inflates meeting_intro_tip_layout into itself and keeps references to the
 * cursor image, the inner layout and the message text. The setters change the cursor's gravity and
 * end margin, the inner layout's gravity and the text. Every constructor inflates first, so the
 * lateinit fields are set before any setter can run.
 */
package com.qualatec.rtc.meetingkit.widget.guide

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.qualatec.rtc.meetingkit.R

class IntroTipsLayout : LinearLayout {
  private lateinit var ivCursor: ImageView
  private lateinit var rootLayout: LinearLayout
  private lateinit var tvMsg: TextView

  constructor(context: Context) : super(context) {
    inflateViews(context)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    inflateViews(context)
  }

  constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr) {
    inflateViews(context)
  }

  fun inflateViews(context: Context) {
    // Inflating with this as root attaches the layout here, so the lookups search its new
    // children.
    val view = View.inflate(context, R.layout.meeting_intro_tip_layout, this)
    ivCursor = view.findViewById(R.id.iv_cursor)
    rootLayout = view.findViewById(R.id.ll_intro_tip_layout)
    tvMsg = view.findViewById(R.id.guide_name)
  }

  fun setCursorGravity(gravity: Int) {
    // The cast requires the cursor's parent to be a LinearLayout; reassigning layoutParams makes
    // the change take effect on the next layout pass.
    val layoutParams = ivCursor.layoutParams as LinearLayout.LayoutParams
    layoutParams.gravity = gravity
    ivCursor.layoutParams = layoutParams
  }

  fun setCursorMarginEnd(end: Int) {
    val layoutParams = ivCursor.layoutParams as LinearLayout.LayoutParams
    // The margin is in pixels, not dp.
    layoutParams.marginEnd = end
    ivCursor.layoutParams = layoutParams
  }

  fun setLayoutGravity(gravity: Int) {
    // The cast requires rootLayout to sit directly in a LinearLayout.
    val layoutParams = rootLayout.layoutParams as LinearLayout.LayoutParams
    layoutParams.gravity = gravity
    rootLayout.layoutParams = layoutParams
  }

  fun setText(msg: String) {
    tvMsg.text = msg
  }

  companion object
}
