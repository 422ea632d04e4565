/*
 * Loads a user's avatar into a circular image view with Glide. If the hosting Activity is already
 * destroyed, nothing is loaded. An empty URL falls back to a default avatar generated from the
 * user id and name. Both paths show the same placeholder while loading and on error.
 */
package com.qualatec.rtc.meetingkit.widget.avatar

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.qualatec.baselib.widgets.CircleImageView
import com.qualatec.protocol.utils.AvatarUtils
import com.qualatec.rtc.meetingkit.R
import com.bumptech.glide.Glide

class CircularAvatar : CircleImageView {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
  ) : super(context, attrs, defStyleAttr)

  fun loadAvatar(url: String, usrId: String, usrName: String) {
    // Glide.with refuses a destroyed Activity, so the load is skipped; other context types are not
    // checked.
    if (context is Activity && (context as Activity).isDestroyed) {
      return
    }
    if (url.isEmpty()) {
      val avatar = AvatarUtils.createDefaultAvatar(usrId, usrName)
      Glide.with(context).load(avatar).placeholder(R.mipmap.img_placeholder)
        .error(R.mipmap.img_placeholder).into(this)
    } else {
      Glide.with(context).load(url).placeholder(R.mipmap.img_placeholder)
        .error(R.mipmap.img_placeholder).into(this)
    }
  }
}
