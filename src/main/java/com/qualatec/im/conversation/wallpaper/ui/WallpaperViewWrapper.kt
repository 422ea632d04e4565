/*
 * Shows the conversation screen's wallpaper. On construction it starts a coroutine tied to the
 * given lifecycle, which collects wallpaper state from the activity-scoped view model and draws
 * each state into the binding's background image view. A custom state loads its URL through Glide,
 * and any other state sets a drawable resource.
 */
package com.qualatec.im.conversation.wallpaper.ui

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import com.qualatec.im.base.viewwrapper.BaseViewWrapper
import com.qualatec.im.conversation.restructure.databinding.ActivityConversationRestructureBinding
import com.qualatec.im.conversation.wallpaper.viewmodel.WallpaperViewModel
import com.bumptech.glide.Glide
import state.WallpaperUiState

/**
 * 会话界面包装类。
 */
class WallpaperViewWrapper(
    private val context: AppCompatActivity,
    private val lifecycle: Lifecycle,
    viewBinding: ActivityConversationRestructureBinding
) : BaseViewWrapper(context, lifecycle) {

    companion object

    /**
     * Looked up lazily with the activity as owner, so it is created on first use and shared with
     * anything else using the same activity.
     */
    private val viewModel: WallpaperViewModel by lazy {
        ViewModelProvider(context).get(WallpaperViewModel::class.java)
    }

    init {
        observeWallpaper(context, viewBinding)
    }

    private fun observeWallpaper(
        context: AppCompatActivity, 
        viewBinding: ActivityConversationRestructureBinding
    ) {
        // launchWhenStarted runs the block only while the lifecycle is at least STARTED and
        // cancels it when the lifecycle is destroyed.
        lifecycle.coroutineScope.launchWhenStarted {
            // The StateFlow delivers its current value first, so the view model's present state is
            // drawn at once, and then each later change is drawn.
            viewModel.initWallpaper().collect { uiState ->
                renderWallpaper(context, viewBinding, uiState)
            }
        }
    }

    private fun renderWallpaper(
        context: AppCompatActivity, 
        viewBinding: ActivityConversationRestructureBinding, 
        uiState: WallpaperUiState
    ) {
        val iv = viewBinding.ivConversationBack
        if (uiState.isCustom){
            // Custom Wallpaper
            iv.visibility = View.VISIBLE
            Glide.with(context)
                .load(uiState.url)
                .into(iv)
        } else {
            // Default Wallpaper
            iv.visibility = View.VISIBLE
            iv.setImageResource(uiState.resId)
        }
    }
}
