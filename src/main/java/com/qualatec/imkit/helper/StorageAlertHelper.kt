/*
 * Sorts free storage into levels and shows a dialog that either sends the user to the storage
 * management screen or dismisses it, reporting either choice to analytics. getStorageLevel reads
 * the available bytes each time it is called. The failure check reads the level fresh, while
 * isStorageAlmostFull also records it for getLastStorageLevel. The almost-full alert is delayed
 * and guarded by a flag in this singleton that nothing here resets.
 */
package com.qualatec.imkit.helper

import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity

import app.analytics.AnalyticsTracker
import com.qualatec.im.common.R
import com.qualatec.protocol.router.RouterUtils
import com.qualatec.widget.model.MaterialDialogItem
import dialogs.DialogBuilder
import app.util5.TaskExecutor
import app.chat.util2.MediaFileUtils

import java.util.HashMap

object StorageAlertHelper {

    private var storageAlertShown = false
    private var lastStorageLevel: Int = 0

    /**
     * 操作失败时检查存储空间，弹窗引导用户前往存储管理页。
     *
     * @return true 如果因存储不足弹窗引导，false 表示非存储原因，调用方按原逻辑处理。
     */
    fun showOperationFailedIfLowStorage(activity: FragmentActivity?): Boolean {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return false
        val level = getStorageLevel()
        // Levels 1 and 2 both count as low here, so anything under 1000 MB shows the dialog; for
        // example, 700 MB gives level 2 and the method returns true.
        if (level != 1 && level != 2) return false
        showStorageDialog(activity, R.string.beem_main_operation_failed)
        return true
    }

    /**
     * 延迟 300ms 后弹出存储空间即将占满的提示，只弹一次。
     */
    fun scheduleStorageAlert(activity: FragmentActivity) {
        if (storageAlertShown) return
        // The delayed task holds the activity, and showStorageDialog checks again that it is not
        // finishing or destroyed before showing anything.
        TaskExecutor.getInstance().postDelayed({
            storageAlertShown = true
            showStorageDialog(activity, R.string.beem_main_storage_almost_full)
        }, 300)
    }

    /**
     * 判断剩余存储空间是否不足。
     * 同时更新 lastStorageLevel。
     */
    fun isStorageAlmostFull(): Boolean {
        lastStorageLevel = getStorageLevel()
        // Only level 1 (under 500 MB) counts as almost full; level 2 returns false, but it is
        // still stored for getLastStorageLevel.
        return lastStorageLevel == 1
    }

    /**
     * 获取当前存储级别。
     *
     * @return 0=正常, 1=空间不足(<500MB), 2=空间紧张(<1000MB)
     */
    fun getStorageLevel(): Int {
        val bytes = MediaFileUtils.getAvailableStorageBytes()
        return when {
            // Bounds are byte counts in Long arithmetic, and the smaller bound is tested first:
            // 500L*1024*1024 = 524,288,000, so 600 MB free (629,145,600 bytes) fails this test and
            // gives level 2.
            bytes < 500L * 1024 * 1024 -> 1
            bytes < 1000L * 1024 * 1024 -> 2
            else -> 0
        }
    }

    /**
     * 获取最近一次检查的存储级别。
     */
    fun getLastStorageLevel(): Int = lastStorageLevel

    /**
     * title picks the headline, either operation failed or almost full; the body text and the two
     * choices are the same in both cases.
     */
    fun showStorageDialog(activity: FragmentActivity, @StringRes title: Int) {
        if (activity.isFinishing || activity.isDestroyed) return
        val list = arrayListOf<MaterialDialogItem>()

        list.add(MaterialDialogItem(
            activity.getString(R.string.beem_main_go_to_data_and_storage)
        ).setOnItemClick { dialog, _, _ ->
            RouterUtils.routerActivity(activity, "/beem_main/storage_manage_activity")
            // dismissAllowingStateLoss dismisses without throwing even if the activity has already
            // saved its state.
            dialog.dismissAllowingStateLoss()
            reportOperation("goToDataAndStorage")
        })

        list.add(MaterialDialogItem(
            activity.getString(R.string.not_now)
        ).setOnItemClick { dialog, _, _ ->
            dialog.dismissAllowingStateLoss()
            reportOperation("notNow")
        })

        DialogBuilder.create(0)
            .setTitle(activity.getString(title), 24f, R.color.color_1a1a1a_night_e6ffffff)
            .setContent(
                activity.getString(R.string.beem_main_storage_insufficient_tip),
                14f, R.color.color_666666_night_99ffffff
            )
            .setItems(list)
            .setOrientation(LinearLayout.VERTICAL)
            .build()
            .show(activity.supportFragmentManager, "StorageInsufficientHelper")
    }

    private fun reportOperation(operation: String) {
        val param = HashMap<String, Any>()
        param["suggestOperation"] = operation
        // Free space is read again at click time, not taken from when the dialog opened.
        param["freeStorage"] = MediaFileUtils.getAvailableStorageBytes()
        AnalyticsTracker.getInstance().getReporter().track("spaceNotificationClick", param)
    }
}
