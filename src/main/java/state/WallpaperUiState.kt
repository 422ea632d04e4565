package state

import androidx.annotation.DrawableRes

/**
 * The chat background: a custom picture loaded from url, or a bundled picture by its resource id.
 */
data class WallpaperUiState(
    val isCustom: Boolean = false,
    val url: String? = null,
    @DrawableRes val resId: Int = 0
)
