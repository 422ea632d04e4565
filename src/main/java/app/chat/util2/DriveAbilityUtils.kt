/*
 * Answers two drive checks: whether any permission entry is effective, and whether a file's
 * extension is in the app's locally previewable type list.
 */
package app.chat.util2

import app.util5.AppContext
import com.qualatec.im.common.R
import drive.ui.PurviewEffectiveData

object DriveAbilityUtils {

    /**
     * 是否拥有至少一项微盘权限
     */
    fun hasDriveAbility(data: List<PurviewEffectiveData>): Boolean {
        val abilityList = data

        return if (abilityList.isEmpty()) {
            false
        } else {
            // 只要有一项可用即返回 true
            var result = false
            // Stops at the first effective entry. An empty list already returned false above.
            abilityList.let {
                for (i in it) {
                    if (i.isEffective()) {
                        result = true
                        break
                    }
                }
            }
            result
        }
    }

    /**
     * 是否支持本地预览
     * @param fileName 文件名
     */
    fun isLocallyPreviewable(fileName: String?): Boolean {
        // getExtension keeps the leading dot and gives an empty string when the name has no dot,
        // so the list is matched against values like ".pdf".
        return FileTypeUtils.getExtension(fileName) in AppContext.getInstance().getApplication()
            .resources.getStringArray(R.array.rc_local_support_preview_file_type)
    }

}
