/*
 * Loads the saved chat wallpaper choice and exposes it as a StateFlow of UI state. initWallpaper
 * launches the load in the view model scope and returns the same read-only flow each time. Callers
 * therefore see the current state immediately and see the loaded one when it is assigned. A saved
 * value names a category and a wallpaper. The custom category keeps the second part as an image
 * address, other categories map both numbers to a resource, and a missing or empty value falls
 * back to the default thumbnail.
 */
package com.qualatec.im.conversation.wallpaper.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.qualatec.im.conversation.R
import com.qualatec.imkit.manager.ChatWallpaperManager
import app.util5.AppContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import state.WallpaperUiState

/**
 * 会话页面 (Wallpaper 展示) ViewModel
 */
class WallpaperViewModel(application: Application) : AndroidViewModel(application) {

    private val wallpaperFlow = MutableStateFlow(WallpaperUiState())
    private val wallpaperStateFlow = wallpaperFlow.asStateFlow()

    fun initWallpaper(): StateFlow<WallpaperUiState> {
        viewModelScope.launch{
            ChatWallpaperManager.getInstance().getSavedWallpaper(AppContext.getInstance().application.applicationContext)?.let {
                if (!TextUtils.isEmpty(it)){
                    // Saved value has the form "<category>-<wallpaper>"
                    val str = it.split("-".toRegex(), 2).dropLastWhile { it.isEmpty() }.toTypedArray()
                    val categoryId = str[0]
                    val wallpaperId = str[1]
                    // Only the Custom category keeps the second part as text; every other category
                    // parses both parts as integers for the resource lookup.
                    if (categoryId.toInt() == ChatWallpaperManager.WallType.Custom.value) {
                        // 自定义背景图
                        wallpaperFlow.value = WallpaperUiState(isCustom = true, url = wallpaperId)
                    } else {
                        // 默认背景图
                        val resId = ChatWallpaperManager.getInstance().getWallpaperRes(categoryId.toInt(), wallpaperId.toInt())
                        wallpaperFlow.value = WallpaperUiState(isCustom = false, resId = resId)
                    }
                } else {
                    wallpaperFlow.value = WallpaperUiState(isCustom = false, resId = R.mipmap.setting_chat_wall_color_thumb_default)
                }
            } ?: run {
                wallpaperFlow.value = WallpaperUiState(isCustom = false, resId = R.mipmap.setting_chat_wall_color_thumb_default)
            }
        }

        return wallpaperStateFlow
    }

    public override fun onCleared() {
        super.onCleared()
    }

}
