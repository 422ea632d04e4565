/*
 * Shows the share-file preview guide popup at most once per signed-in user. It does this by
 * keeping a per-user boolean flag in a named key-value store and checking it before each show.
 */
package com.qualatec.ultradrive.manager

import android.content.Context
import android.view.View
import app.util5.KeyValueStore
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.ultradrive.dialog.MeetingShareFilePreviewGuidePopupWindow

object ShareFileGuideManager {
    private const val SP_SHARE_FILE_GUIDE_NAME = "share_file_guide"
    private const val SP_SHARE_FILE_GUIDE_KEY = "share_file_guide_key"

    private fun getShareFileGuideShowValue(): Boolean {
        // The key is the base key, an underscore and the current user id. A missing key reads as
        // false, meaning the guide has not been shown for that user yet.
        return KeyValueStore.getInstance(SP_SHARE_FILE_GUIDE_NAME).getBooleanOrDefault("${SP_SHARE_FILE_GUIDE_KEY}_${UserInfoProvider.getInstance().getCurrentUserId()}", false)
    }

    private fun saveShareFileGuideShowValue() {
        KeyValueStore.getInstance(SP_SHARE_FILE_GUIDE_NAME).putBoolean("${SP_SHARE_FILE_GUIDE_KEY}_${UserInfoProvider.getInstance().getCurrentUserId()}",true)
    }
    fun showShareFileGuidePopup(context: Context,anchorView:View) {
        if(getShareFileGuideShowValue()){
            return
        }
        // The flag is written before the popup is built. Any later call for the same user
        // therefore returns early, even if this popup is dismissed at once.
        saveShareFileGuideShowValue()
        MeetingShareFilePreviewGuidePopupWindow(context, anchorView).show()
    }
}
