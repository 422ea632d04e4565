/*
 * Builds the data and storage settings screen: a storage entry that opens StorageManageActivity,
 * three auto-download rows for pictures, videos and documents, and a tip line showing a size from
 * the global config. onCreate sets the layout, wires the click handlers, then fills each row's
 * value from AutoDownloadMediaNetWorkManager. Tapping a row opens ChatNetWorkSettingActivity with
 * a type key, and onActivityResult re-reads only the type named in the returned extra. The keys
 * "PICTURE", "VIDEO" and "DOCUMENT" must match across the click handlers, refreshAutoDownloadItem
 * and the result extra.
 */
package com.qualatec.im.storage.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.android.ext.LazyFactory
import app.hook.SafeInvoker
import util.ResourceUtils
import com.qualatec.baselib.common.AutoDownloadMediaNetWorkManager
import com.qualatec.baselib.sentry.GlobalConfigCache
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.main.R
import com.qualatec.im.main.databinding.ActivityDataAndStorageBinding
import com.qualatec.im.setting.activity.ChatNetWorkSettingActivity
import com.qualatec.im.widget.SettingItemView
import com.qualatec.protocol.utils.ThemeUtils

@StabilityInferred(parameters = 0)
class DataAndStorageActivity : BaseActivity() {

    /**
     * The three row properties below read their views from this binding, so the rows and the
     * content view set in onCreate share one inflated layout.
     */
    private val binding: ActivityDataAndStorageBinding by LazyFactory.create {
        ActivityDataAndStorageBinding.inflate(layoutInflater)
    }

    private val photoDownloadSetting: SettingItemView by LazyFactory.create {
        binding.settingChatMediaPhotoDownload
    }
    private val videoDownloadSetting: SettingItemView by LazyFactory.create {
        binding.settingChatMediaVideoDownload
    }
    private val documentDownloadSetting: SettingItemView by LazyFactory.create {
        binding.settingChatMediaDocumentsDownload
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because findViewById for view1 searches the
        // current content view.
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initData() {
        refreshAutoDownloadItem("PICTURE")
        refreshAutoDownloadItem("VIDEO")
        refreshAutoDownloadItem("DOCUMENT")
    }

    private fun initView() {
        binding.settingsStorage.setOnClickListener {
            SafeInvoker.safeStartActivity(this, Intent(this, StorageManageActivity::class.java))
        }
        photoDownloadSetting.setOnClickListener {
            ChatNetWorkSettingActivity.start(this, "PICTURE")
        }
        videoDownloadSetting.setOnClickListener {
            ChatNetWorkSettingActivity.start(this, "VIDEO")
        }
        documentDownloadSetting.setOnClickListener {
            ChatNetWorkSettingActivity.start(this, "DOCUMENT")
        }
        // view1 is shown only when dark mode is on and removed from layout otherwise.
        findViewById<View>(R.id.view1).visibility = if (ThemeUtils.isDarkMode(this)) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.tvRemind.text = getAutoDownloadTip()
    }


    /**
     * Only results with request code 101 and a non-null media-type extra refresh a row. For
     * example, an extra of "VIDEO" re-reads and redraws only the video row.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null || requestCode != 101) return
        val mediaType = data.getStringExtra("SELECT_AUTO_DOWNLOAD_MEDIA_TYPE")
        if (mediaType == null) return
        refreshAutoDownloadItem(mediaType)
    }

    private fun refreshAutoDownloadItem(type: String) {
        // A type other than the three keys matches no branch and changes nothing.
        when (type) {
            "PICTURE" -> {
                val pictureType = AutoDownloadMediaNetWorkManager.getInstance().getAutoDownloadPictureType()
                photoDownloadSetting.setValue(getAutoDownloadTypeText(pictureType))
            }

            "VIDEO" -> {
                val videoType = AutoDownloadMediaNetWorkManager.getInstance().getAutoDownloadVideoType()
                videoDownloadSetting.setValue(getAutoDownloadTypeText(videoType))
            }

            "DOCUMENT" -> {
                val documentType = AutoDownloadMediaNetWorkManager.getInstance().getAutoDownloadDocumentType()
                documentDownloadSetting.setValue(getAutoDownloadTypeText(documentType))
            }
        }
    }

    /**
     * Maps a stored auto-download mode to its label for all three media types: 0 is Wi-Fi and
     * cellular, 1 is Wi-Fi only, 2 is never; any other value gives an empty label.
     */
    private fun getAutoDownloadTypeText(autoDownloadVideoType: Int): String {
        return when (autoDownloadVideoType) {
            0 -> {
                resources.getString(R.string.app_activity_chat_setting_auto_media_wi_fi_and_cellular)
            }

            1 -> {
                resources.getString(R.string.app_activity_chat_setting_auto_media_wi_fi)
            }

            2 -> {
                resources.getString(R.string.app_activity_chat_setting_auto_media_never)
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Starts from 102400 and uses the user's autoDownloadSize when the config and its user are
     * present. A negative size falls back to 102400, so the default prints 100. The value is
     * integer-divided by 1024, so 5242880 prints 5120 and 1500 prints 1.
     */
    private fun getAutoDownloadTip(): String {
        var downSize = 1024 * 100
        val versionConfigInfo = GlobalConfigCache.getInstance().globalConfigCache
        if (versionConfigInfo != null && versionConfigInfo.user != null) {
            downSize = versionConfigInfo.user.autoDownloadSize
        }
        if (downSize < 0) {
            downSize = 1024 * 100
        }
        return ResourceUtils.getFormattedString(
            R.string.chat_setting_auto_download_tip,
            downSize / 1024
        )
    }
}
