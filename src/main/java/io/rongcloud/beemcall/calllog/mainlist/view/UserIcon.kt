/*
 * Shows a circular avatar built from a list of (id, url) pairs. updateUsers normalizes the list,
 * returns early when the same list already loaded, then posts an Rx pipeline that picks a source.
 * A single user with a non-empty url goes through the in-memory cache and Glide; any other list
 * goes through the IconBitmapCache disk cache and then CallApi.callManager.loadUserIcons. Each
 * result carries the list string it was requested for and is dropped if the view's list has
 * changed since, while userIconInfo and the view tag record what was last requested and shown.
 */
package io.rongcloud.beemcall.calllog.mainlist.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.TintContextWrapper
import com.qualatec.baselib.widgets.CircleImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CallApi
import io.rongcloud.beemcall.api.CallApi.CallApiHolder
import io.rongcloud.beemcall.main.utils.IconBitmapCache
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class UserIcon : CircleImageView, Taggable {

    override val TAG: String = "UserIcon"
    /**
     * Assigned before the activity check in setBitmap, so hasBitmap reports a bitmap was requested
     * even when it was never drawn.
     */
    private var currentBitmap: Bitmap? = null
    /**
     * Holds the list most recently requested plus whether it loaded. updateUsers compares against
     * it, and the pipeline's filter reads its current value.
     */
    private var userIconInfo: UserIconInfo = UserIconInfo()
    /**
     * Read once at construction. The subscriber compares against it by identity to tell a fallback
     * from a real avatar.
     */
    private var defaultBitmap: Bitmap = CallApiHolder.getDefaultAvatar()

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {}

    @SuppressLint("CheckResult")
    fun setBitmap(bitmap: Bitmap) {
        currentBitmap = bitmap
        if (isActivityGone()) {
            return
        }
        Glide.with(this)
            .asBitmap()
            .load(currentBitmap)
            .dontAnimate()
            .centerCrop()
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    setImageBitmap(resource)
                }
            })
    }

    /**
     * Only contexts that are, or wrap, an Activity can count as gone. Any other context reports
     * false, so loading proceeds.
     */
    private fun isActivityGone(): Boolean {
        return when (context) {
            is Activity -> {
                (context as Activity).isDestroyed || (context as Activity).isFinishing
            }

            is TintContextWrapper -> {
                (context as TintContextWrapper).baseContext.let {
                    // A TintContextWrapper hides the real activity, so its baseContext is
                    // unwrapped before checking.
                    it is AppCompatActivity && (it.isDestroyed || it.isFinishing)
                }
            }

            is AppCompatActivity -> {
                (context as AppCompatActivity).isDestroyed || (context as AppCompatActivity).isFinishing
            }

            else -> false
        }
    }

    fun hasBitmap(): Boolean {
        return currentBitmap != null
    }

    private fun createSource(
        userIconInfo: UserIconInfo,
        loadSuccess: () -> Unit,
        refreshDefaultAvatar: Boolean,
    ): Observable<Pair<Bitmap, String>> {
        return if (userIconInfo.users.size == 1 && userIconInfo.users[0].second.isNotEmpty()) {
            createGlideSource(userIconInfo, loadSuccess, refreshDefaultAvatar)
        } else {
            createDiskCacheSource(userIconInfo, loadSuccess, refreshDefaultAvatar)
        }
    }

    private fun createDiskCacheSource(
        userIconInfo: UserIconInfo,
        loadSuccess: () -> Unit,
        refreshDefaultAvatar: Boolean,
    ): Observable<Pair<Bitmap, String>> {
        // The cache key depends on both the users and measuredWidth, so the same list at another
        // size misses.
        return Observable.create { emitter ->
            val key = IconBitmapCache.buildCacheKey(userIconInfo.users, measuredWidth)
            GlobalScope.launch {
                val bitmap = IconBitmapCache.loadBitmap(key)
                if (bitmap != null) {
                    emitter.onNext(bitmap to userIconInfo.users.listToString())
                    emitter.onComplete()
                } else {
                    // When requested, the default avatar is emitted first as a placeholder while
                    // the icons load. The final result follows as a second item.
                    if (refreshDefaultAvatar) {
                        emitter.onNext(defaultBitmap to userIconInfo.users.listToString())
                    }
                    val callApi = CallApi.callManager
                    // The first lambda handles failure and still emits the default, so the stream
                    // completes either way. Only the success lambda calls loadSuccess, and a
                    // disk-cache hit does not call it.
                    callApi.loadUserIcons(userIconInfo.users, measuredWidth, {
                        userIconInfo.isSuccess = false
                        emitter.onNext(defaultBitmap to userIconInfo.users.listToString())
                        emitter.onComplete()
                    }, {
                        userIconInfo.isSuccess = true
                        emitter.onNext(it to userIconInfo.users.listToString())
                        emitter.onComplete()
                        loadSuccess()
                    })
                }
            }
        }
    }

    private fun createGlideSource(
        userIconInfo: UserIconInfo,
        loadSuccess: () -> Unit,
        refreshDefaultAvatar: Boolean,
    ): Observable<Pair<Bitmap, String>> {
        return Observable.create<Pair<Bitmap, String>> { emitter ->
            val key = IconBitmapCache.buildCacheKey(userIconInfo.users, measuredWidth)
            val bitmap = IconBitmapCache.getMemoryCache().get(key)
            if (bitmap != null) {
                emitter.onNext(bitmap to userIconInfo.users.listToString())
                emitter.onComplete()
                loadSuccess()
            } else {
                // On a memory-cache miss, Glide loads the url with its own disk cache and the
                // result is stored in IconBitmapCache memory under the same key.
                Glide.with(context).asBitmap().load(userIconInfo.users[0].second).skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop().into(object : SimpleTarget<Bitmap>() {
                        @SuppressLint("CheckResult")
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            IconBitmapCache.putInMemory(
                                IconBitmapCache.buildCacheKey(userIconInfo.users, measuredWidth),
                                resource
                            )
                            emitter.onNext(resource to userIconInfo.users.listToString())
                            emitter.onComplete()
                            loadSuccess()
                        }

                    })
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
    }

    fun setUsers(
        users: List<Pair<String, String>>,
        loadSuccess: () -> Unit = {},
        showDefaultAvatar: Boolean = false,
    ) {
        // Always asks for the default placeholder to be emitted while icons load.
        updateUsers(users, showDefaultAvatar, true, loadSuccess)
    }

    fun updateUsers(
        users: List<Pair<String, String>>,
        showDefaultAvatar: Boolean,
        refreshDefaultAvatar: Boolean,
        loadSuccess: () -> Unit = {},
    ) {
        val convertUsers = users.map {
            if (it.second.startsWith("file")) {
                it.first to ""
            } else {
                it.first to it.second
            }
        }.toMutableList()

        val userShowParams = convertUsers.listToString()
        val disPlayedParams = userIconInfo.users.listToString()
        // Lists are compared by their string form, and the early return applies only once the
        // shown list loaded successfully.
        if (userShowParams == disPlayedParams && userIconInfo.isSuccess) {
            logTextWithTag("setUsers: same users")
            return
        }
        // Replaces the list with isSuccess reset to false, so the filter drops results for the old
        // list.
        userIconInfo = userIconInfo.copy(users = convertUsers, isSuccess = false)

        // The tag holds the info stored at 227 when a loaded avatar was last delivered, so an equal value
        // means this list is already shown.
        if (userIconInfo == getTag(R.id.calllog_rv_user_avatar_tag)) {
            return
        }
        if (showDefaultAvatar) {
            setImageResource(R.drawable.common_business_default_portrait)
        }
        // Defers the load to the view's message queue, so measuredWidth, which feeds the cache key
        // and icon size, is read then rather than now.
        post {
            @SuppressLint("CheckResult")
            fun loadAvatar(icon: UserIcon) {
                // A snapshot copy is sent down the pipeline, so later updates to icon.userIconInfo
                // do not change the request in flight.
                Observable.just(icon.userIconInfo.copy())
                    .observeOn(Schedulers.computation())
                    .flatMap {
                        // defaultIfEmpty covers a source that completes without emitting, falling
                        // back to the default bitmap.
                        icon.createSource(it, loadSuccess, refreshDefaultAvatar).defaultIfEmpty(icon.defaultBitmap to it.users.listToString())
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter {
                        // 如果显示的头像和发出的请求的头像相同，结果才有效
                        icon.userIconInfo.users.listToString() == it.second
                    }
                    .map {
                        it.first
                    }
                    .subscribe({
                        // The tag is set only for a real avatar. Showing the default clears it, so
                        // the next call with the same list loads again.
                        icon.setTag(R.id.calllog_rv_user_avatar_tag, if (it !== icon.defaultBitmap) icon.userIconInfo else null)
                        icon.setBitmap(it)
                    }, {
                        // Any error in the pipeline shows the default avatar.
                        icon.setBitmap(icon.defaultBitmap)
                    })
            }
            loadAvatar(this)
        }
    }

}
