package chat.ui.state

import android.graphics.Bitmap

/** The title bar picture: an address to load, or a bitmap when there is none. */
data class AvatarUiState(
    val avatarUrl: String?,
    val avatarBitmap: Bitmap?
)
