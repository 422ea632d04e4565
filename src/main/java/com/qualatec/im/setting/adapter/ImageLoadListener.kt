/*
 * A Glide listener that sets one page's status views. Success hides both the error layout and the
 * progress bar, and failure shows the error layout and hides the bar. Both callbacks return false,
 * so Glide still puts the resource or error result on the target itself.
 */
package com.qualatec.im.setting.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener

class ImageLoadListener(private val errorLayout: LinearLayout, private val loadingView: ProgressBar) :
        RequestListener<Drawable> {
    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        errorLayout.visibility = View.GONE
        loadingView.visibility = View.GONE
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        errorLayout.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        return false
    }
}
