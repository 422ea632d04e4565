package chat.ui.state

import android.graphics.Bitmap

/**
 * The name and picture of the conversation's other side; avatarBitmap is the generated default
 * picture used when there is no avatar address.
 */
data class UserInfoState(
    val title: String? = null,
    val avatar: String? = null,
    val avatarBitmap: Bitmap? = null
)
