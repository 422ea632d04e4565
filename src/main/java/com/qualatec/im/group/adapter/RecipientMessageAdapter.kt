/*
 * Shows the message list in info mode and paints the first bound item view with the saved chat
 * wallpaper, scaled and center-cropped to that view. The first onBindViewHolder registers a
 * one-shot layout listener so the view has real dimensions, then applyWallpaper picks a default,
 * built-in or remote image. Every path ends in setCenterCropBackground, which scales and crops off
 * the caller's thread and caches the result in background. Because that cache and backgroundJob
 * are shared, once an image is cached later calls reuse it instead of the new drawable.
 */
package com.qualatec.im.group.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelStoreOwner
import com.qualatec.im.conversation.MessageListAdapter
import com.qualatec.im.conversation.R
import com.qualatec.imkit.manager.ChatWallpaperManager
import com.qualatec.imkit.widget.adapter.BaseAdapter
import com.qualatec.imkit.widget.adapter.ViewHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * If context or coroutineScope is omitted, the owner is cast to it, so the owner must implement
 * both or construction throws ClassCastException.
 */
class RecipientMessageAdapter(viewModelStoreOwner: ViewModelStoreOwner, private val context: Context = viewModelStoreOwner as Context, private val coroutineScope: CoroutineScope = viewModelStoreOwner as CoroutineScope) : MessageListAdapter(viewModelStoreOwner, object : BaseAdapter.DataChangeListener {
    override fun onDataSizeChanged(size: Int) {

    }

    override fun onEmptyViewBound() {

    }
}, MessageListAdapter.DisplayMode.INFO), CoroutineScope {
    // Last launched wallpaper job; while it is active, further setCenterCropBackground calls
    // return at once.
    var backgroundJob: Job? = null
    // Cached cropped wallpaper, reused for every later setCenterCropBackground call until
    // setBackground replaces it.
    private var background: Drawable? = null
    private val tag2 = "RecipientMessageAdapter"

    // 标志是否需要初始化壁纸设置
    private var pendingBind = true

    // Delegating to the supplied scope means launch here runs on that scope's dispatcher and is
    // cancelled with it.
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // Only the first bound holder gets the wallpaper; later binds never reach waitForLayout
        // for this adapter.
        if (pendingBind) {
            pendingBind = false
            waitForLayout(holder)
        }
    }

    fun calculateScaledSize(view: View,drawable: Drawable):Pair<Int,Int>{
        // Needs a laid-out view and positive intrinsic drawable sizes, else the ratios are
        // meaningless.
        val widthRatio: Double = view.width.toDouble() / drawable.intrinsicWidth
        val heightRatio: Double = view.height.toDouble() / drawable.intrinsicHeight
        // Example: view 1080x1920, drawable 540x540 gives ratios 2.0 and about 3.56, so height
        // stays 1920 and width becomes 1920.
        val maxRatio = max(widthRatio, heightRatio)

        //以最大比例为缩放比例，已铺满的一边保持视图尺寸，另一边重新计算
        val scaledWidth = if (maxRatio == widthRatio) view.width else (drawable.intrinsicWidth * maxRatio).toInt()
        val scaledHeight = if (maxRatio == heightRatio) view.height else (drawable.intrinsicHeight * maxRatio).toInt()

        return scaledWidth to scaledHeight
    }

    fun createCenterCroppedBitmap(view: View, drawable: Drawable, scaledWidth: Int, scaledHeight: Int):Bitmap{

        //根据drawable把背景画到原始bitmap
        val scaledBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(scaledBitmap)
        // Bounds equal the scaled size, so the drawable is stretched to fill the whole bitmap.
        drawable.setBounds(0, 0, scaledWidth, scaledHeight)
        drawable.draw(canvas)

        //bitmap是等比例缩放以后
        // 计算需要裁剪掉的上下或者左右的空间
        val cropLeft = (scaledWidth - view.width) / 2
        // Continuing the example, cropLeft is (1920-1080)/2 = 420 and cropTop is 0.
        val cropTop = (scaledHeight - view.height) / 2
        // 裁剪出中间部分
        val croppedBitmap = Bitmap.createBitmap(scaledBitmap, cropLeft, cropTop, view.width, view.height)

        return croppedBitmap
    }

    fun getBackground(): Drawable? {
       return background
    }

    private fun waitForLayout(holder: ViewHolder) {
        val view =  holder.itemView as ViewGroup
        // Width and height are zero before layout, and Bitmap.createBitmap rejects zero sizes, so
        // cropping waits for this callback.
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing itself first keeps later layout passes from reapplying the wallpaper.
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                applyWallpaper(view)
            }
        })
    }

    private fun loadUriBackground(view: View, uri: String) {

        // The loaded image goes through the same scale-and-crop step as built-in wallpapers.
        Glide.with(context).asDrawable().load(uri).centerCrop().into(object : CustomTarget<Drawable>() {

            override fun onLoadCleared(placeholder: Drawable?) {
                // do nothing
            }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                setCenterCropBackground(view, resource)
            }
        })
    }

    fun setCenterCropBackground(view: View, drawable: Drawable){
        //内容是中间显示

        // 已有任务在执行时不重复设置
        if (backgroundJob?.isActive == true) return
        val el1 = Thread.currentThread().stackTrace
        val s =el1.joinToString( transform = { it.toString() + "\n" })
        // Runs on the adapter's coroutine context; only the bitmap work below moves to
        // Dispatchers.Default.
        backgroundJob= launch {
            // A cached background is applied directly, skipping the drawable passed in.
            if (getBackground() != null) {
                view.background = getBackground()
                return@launch
            }

            // 在后台计算缩放后的宽高并裁剪
            val croppedBitmap = withContext(Dispatchers.Default) {
                val (scaledWidth, scaledHeight) = calculateScaledSize(view, drawable)
                createCenterCroppedBitmap(view, drawable, scaledWidth, scaledHeight)
            }

            val resources = view.resources
            // Cached before assignment so later calls take the early-return path above.
            setBackground(BitmapDrawable(resources, croppedBitmap))
            view.background = getBackground()
            }
    }

    private fun applyWallpaper(view: View) {
        // Expected as "type-value": the type number, then a URL for custom wallpapers or an index
        // for built-in ones.
        val wallpaper = ChatWallpaperManager.getInstance().getSavedWallpaper(context)

        if (wallpaper.isNullOrEmpty()) {
            // 没有保存的壁纸时，使用默认壁纸
            val drawable = context.resources.getDrawable(R.mipmap.setting_chat_wall_color_thumb_default)
            setCenterCropBackground(view, drawable)
            return
        }
        // Limit 2 splits only at the first "-", so a URL containing dashes stays whole, e.g.
        // "3-a-b" gives "3" and "a-b".
        val b = wallpaper.split("-".toRegex(), 2).dropLastWhile { it.isEmpty() }.toTypedArray()
        val wallphoto = b[0]
        val url = b[1]

        // Custom type loads the second part as a URI; any other type resolves it to a bundled
        // resource.
        if (wallphoto.toInt() == ChatWallpaperManager.WallType.Custom.value) {
            //如果是自定义壁纸，则加载其地址
            loadUriBackground(view, url)
        } else {
            //如果是内置壁纸，按编号取资源
            val wallpaperRes = ChatWallpaperManager.getInstance().getWallpaperRes(wallphoto.toInt(), url.toInt())
            val drawable = context.resources.getDrawable(wallpaperRes)
            setCenterCropBackground(view, drawable)
        }
    }

    // Passing null clears the cache, so the next setCenterCropBackground recomputes the crop.
    fun setBackground(drawable: Drawable?){
        this.background = drawable
    }
}
