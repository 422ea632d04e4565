/*
 * Shows a user's avatar in a circular image view. loadAvatar fetches user info for the uid set by
 * setUid on an IO coroutine, then switches to the main dispatcher and has Glide load either the
 * portrait URL or a bitmap from AvatarCache. The job field holds the current load, which a new
 * call or detaching from the window cancels.
 */
package com.qualatec.ultrameeting.widgets

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.qualatec.baselib.common.log.Logger
import com.qualatec.baselib.widgets.CircleImageView
import com.qualatec.ultrameeting.R
import com.bumptech.glide.Glide
import chat.media.AvatarCache
import chat.media.fetchUserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserAvatar : CircleImageView {
    private var uid: String? = null
    private var channelId: String = ""

    /**
     * Both are built on first use, so a view that never calls loadAvatar creates no scope.
     */
    private val mainDispatcherLazy = lazy { Dispatchers.Main }
    private val scopeLazy = lazy {
        CoroutineScope(Dispatchers.IO)
    }
    private val mainDispatcher: MainCoroutineDispatcher get() = mainDispatcherLazy.value
    private val scope: CoroutineScope get() = scopeLazy.value

    private var job: Job? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setUid(uid: String) {
        this.uid = uid
    }

    fun setChannelId(oid: String) {
        channelId = oid
    }

    fun loadAvatar() {
        // setUid must be called first; otherwise the call only logs and returns.
        if (uid == null) {
            Logger.get().d("UserAvatar", "User id 不能为null")
            return
        }
        // Cancelling the earlier load keeps a slow, stale result from overwriting the avatar for a
        // newer uid.
        job?.cancel()
        job = scope.launch {
            val userInfo = fetchUserInfo(uid!!)
            val url = userInfo?.portraitUrl
            // A null user, or a null or empty URL, takes the bitmap path below; with no user, the
            // name passed is null.
            if (userInfo != null && !url.isNullOrEmpty()) {
                withContext(mainDispatcher) {
                    showUrl(url)
                }
                return@launch
            }

            // No portrait URL: fall back to a generated avatar bitmap
            val bitmap = AvatarCache.getAvatar(uid!!, userInfo?.name)

            withContext(mainDispatcher) {
                showBitmap(bitmap)
            }
        }
    }

    fun setAvatarUrl(url: String) = showUrl(url)

    private fun showUrl(url: String) {
        // Glide cannot start a request for a destroyed Activity, so the load is skipped then.
        if (context is Activity && (context as Activity).isDestroyed) return

        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.bu_common_default_header_place_holder)
            .error(R.drawable.bu_common_default_header_place_holder)
            .into(this)
    }

    private fun showBitmap(bitmap: Bitmap) {
        if (context is Activity && (context as Activity).isDestroyed) return

        Glide.with(this)
            .load(bitmap)
            .placeholder(R.drawable.bu_common_default_header_place_holder)
            .error(R.drawable.bu_common_default_header_place_holder)
            .into(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels a pending load so it does not switch back to the main thread to show an image.
        job?.cancel()
    }
}
