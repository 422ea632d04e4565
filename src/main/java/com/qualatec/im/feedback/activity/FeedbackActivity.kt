/*
 * A feedback screen where the user writes text, picks a log time, can attach one video and three
 * images, and submits. Confirming a time, with the device-info toggle on, calls pickLogFile, which
 * asks LogUploader for logs around that time; its callback stores the log key and path and then
 * calls runPendingAction. Submitting goes through validateBeforeSubmit. If the log is still
 * uploading, the submit is stored in pendingAction and the result dialog opens in its loading
 * state. The stored submit runs once the log callback arrives. submitFeedback builds the media
 * list, posts it through the view model and shows the returned report number in the same dialog.
 */
package com.qualatec.im.feedback.activity

import app.analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.qualatec.baselib.common.Status
import com.qualatec.baselib.net.RetrofitUtil
import com.qualatec.baselib.net.code.ErrorCode
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.feedback.viewmodel.FeedBackRequestExtraParam
import com.qualatec.im.feedback.viewmodel.FeedBackRequestMediaParam
import com.qualatec.im.feedback.viewmodel.FeedBackRequestParams
import com.qualatec.im.feedback.viewmodel.FeedbackViewModel
import com.qualatec.im.main.R
import com.qualatec.im.widget.MediaPreviewSelector
import com.qualatec.protocol.utils.LogUploader
import com.qualatec.widget.title.common.CommonTextStyleTitleBar
import dialog.AlertDialogBuilder
import dialogs.ResultDialog
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util5.MediaUtils
import navigation.safeStartActivity
import feedback.picker.FeedbackTimeDialog
import app.util5.ClipboardUtil
import util.ResourceUtils
import util.ToastUtils

/**
 * 反馈上报页面
 */
class FeedbackActivity : BaseActivity() {

    /**
     * Scoped to this activity; created on first access, which is the first submit.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[FeedbackViewModel::class.java]
    }

    private lateinit var wordCountText: TextView
    private lateinit var feedbackEditText: EditText
    private lateinit var titleBar: CommonTextStyleTitleBar
    private lateinit var deviceInfoSelectIcon: ImageView
    private lateinit var logTimeSelectWrap: View
    private lateinit var logTimeText: TextView
    private lateinit var videoPreviewWrap: MediaPreviewSelector
    private lateinit var imageOnePreviewWrap: MediaPreviewSelector
    private lateinit var imageTwoPreviewWrap: MediaPreviewSelector
    private lateinit var imageThreePreviewWrap: MediaPreviewSelector
    /**
     * Set from the log callback's logPath; null means no finished upload for the current time, and
     * it is cleared each time a time is confirmed.
     */
    private var logUploadKey: String? = null
    /**
     * Local file path resolved from the callback's cache Uri; the log is attached only when both
     * this and logUploadKey are non-empty.
     */
    private var logFilePath: String? = null
    /**
     * Zero means no time chosen yet. That blocks submitting and lets back press exit without a
     * prompt.
     */
    private var logTimeMillis: Long = 0

    /**
     * True from the start of pickLogFile until its path callback fires; together with a null
     * logUploadKey it marks the log as missing.
     */
    private var logUploading = false
    /**
     * Single dialog instance reused between the loading and result states; nulled on cancel so the
     * next call builds a fresh one.
     */
    private var resultDialog: ResultDialog? = null
    /**
     * Last value handed to showResultDialog; the confirm button copies this, not the dialog's
     * text.
     */
    private var resultReportNumber: String? = null
    /**
     * Deferred submit, set when validation passes but the log is still uploading; cleared after it
     * runs or when the dialog is cancelled.
     */
    private var pendingAction: Runnable? = null
    /**
     * Serialises runPendingAction so the blocked check and the run happen together.
     */
    private val stateLock = ReentrantLock()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        initView()
    }

    private fun initView() {
        wordCountText = findViewById<TextView>(R.id.tv_word_count)
        wordCountText.setText("0/500")
        feedbackEditText = findViewById<EditText>(R.id.et_feedback)
        titleBar = findViewById<CommonTextStyleTitleBar>(R.id.feedback_toolbar)
        logTimeSelectWrap = findViewById<View>(R.id.feedback_log_time_select)
        logTimeText = findViewById<TextView>(R.id.feedback_log_time_tv)
        videoPreviewWrap = findViewById<MediaPreviewSelector>(R.id.feedback_video_select_wrap)
        imageOnePreviewWrap = findViewById<MediaPreviewSelector>(R.id.feedback_img_one_select_wrap)
        imageTwoPreviewWrap = findViewById<MediaPreviewSelector>(R.id.feedback_img_two_select_wrap)
        imageThreePreviewWrap = findViewById<MediaPreviewSelector>(R.id.feedback_img_three_select_wrap)

        deviceInfoSelectIcon = findViewById<ImageView>(R.id.feedback_device_info_select)
        // The tag holds the device-info choice as a Boolean and starts selected; submitFeedback
        // casts it with as Boolean, so it must always hold a Boolean.
        deviceInfoSelectIcon.tag = true
        deviceInfoSelectIcon.setOnClickListener { view ->
            if (view.tag as Boolean) {
                showDeviceInfoWarning()
            } else {
                deviceInfoSelectIcon.setImageResource(com.qualatec.im.main.R.drawable.ic_feedback_selected)
                deviceInfoSelectIcon.tag = true
                // Turning it back on starts an upload only if a time was already chosen but no key
                // exists, for example when the time was confirmed while the toggle was off.
                if ((logUploadKey.isNullOrEmpty()) && logTimeMillis != 0L) {
                    pickLogFile()
                }
            }
        }

        // Starts disabled, but setSubmitEnabled(true) below re-enables it before the screen is
        // used.
        titleBar.setRightTextEnable(false)
        titleBar.setRightTextColor(com.qualatec.im.main.R.color.common_business_title_right_text_disable_color)

        feedbackEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Counter against a 500-character mark: 499 characters shows "499/500" in the normal
            // colour, while 500 or more turns red; nothing here stops further typing.
            override fun afterTextChanged(s: Editable) {
                val length = s.length
                if (length >= 500) {
                    wordCountText.setTextColor(
                        ContextCompat.getColor(
                            this@FeedbackActivity,
                            com.qualatec.im.main.R.color.color_ff4545
                        )
                    )
                } else {
                    wordCountText.setTextColor(
                        ContextCompat.getColor(
                            this@FeedbackActivity,
                            com.qualatec.im.main.R.color.beem_app_feedback_word_count_color
                        )
                    )
                }
                wordCountText.setText("${s.length}/500")
            }
        })

        // Submits at once only when validation returns true; a deferred submit is fired later
        // through pendingAction instead.
        titleBar.setRightBtnClickListener { view ->
            if (validateBeforeSubmit()) {
                submitFeedback()
            }
        }

        titleBar.setBackBtnClickListener { view ->
            onBackPressed()
        }

        setSubmitEnabled(true)

        //media attachment change listener
        val attachmentListener = AttachmentListener()
        // One shared listener serves all four selectors; its callbacks do nothing, so attachment
        // changes don't change the submit state.
        videoPreviewWrap.outAddAttachmentsListener = attachmentListener
        imageOnePreviewWrap.outAddAttachmentsListener = attachmentListener
        imageTwoPreviewWrap.outAddAttachmentsListener = attachmentListener
        imageThreePreviewWrap.outAddAttachmentsListener = attachmentListener

        logTimeSelectWrap.setOnClickListener { view ->
            val dialog = FeedbackTimeDialog(this)
            dialog.setSureText(ResourceUtils.getString(com.qualatec.im.main.R.string.activity_enterteamcode_tip_confirm_text))
            dialog.setCancelText(ResourceUtils.getString(com.qualatec.im.main.R.string.rc_cancel))
            // Clearing the key stops an upload for an earlier time from being sent; a new upload
            // starts only while device info is selected.
            dialog.setOkClickListener { view ->
                logUploadKey = null
                if (deviceInfoSelectIcon.tag == true) {
                    pickLogFile()
                }
            }
            dialog.setOnTimeSelectedListener(object : FeedbackTimeDialog.OnTimeSelectedListener {
                // Stores both the display text and the millisecond value; pickLogFile reads
                // logTimeMillis as the middle time.
                override fun onTimeSelected(time: String, timeL: Long) {
                    logTimeText.text = time
                    logTimeMillis = timeL
                }
            })
            dialog.show()
        }

    }

    /**
     * Enables the title bar's right-hand submit text and sets its matching enabled or disabled
     * colour.
     */
    private fun setSubmitEnabled(canSend: Boolean) {
        titleBar.setRightTextEnable(canSend)
        titleBar.setRightTextColor(
            if (canSend) {
                com.qualatec.im.main.R.color.common_business_title_right_text_enable_color
            } else {
                com.qualatec.im.main.R.color.common_business_title_right_text_disable_color
            }
        )
    }

    /**
     * Checks run in order: text under 10 characters, no time chosen, media still uploading. Each
     * failure shows a toast and tracks a failure with that message. Passing all three tracks
     * success even before the request is sent.
     */
    private fun validateBeforeSubmit(): Boolean {
        return when {
            feedbackEditText.text.length < 10 -> {
                val message = R.string.beem_app_feedback_content_limit
                ToastUtils.showToast(message)
                trackSubmitResult(false, ResourceUtils.getString(message))
                false
            }

            logTimeMillis == 0L -> {
                val message = R.string.beem_app_feedback_time_select_limit
                ToastUtils.showToast(message)
                trackSubmitResult(false, ResourceUtils.getString(message))
                false
            }
            hasMediaUploading() -> {
                val message = R.string.beem_feedback_media_uploading
                ToastUtils.showToast(message)
                trackSubmitResult(false, ResourceUtils.getString(message))
                false
            }
            else -> {
                trackSubmitResult(true, null)
                // Log still uploading: deferring makes this return false so the caller does not
                // submit twice. The empty report number opens the dialog in its loading state with
                // progress and cancel visible.
                if (isLogMissing()) {
                    pendingAction = Runnable {
                        runPendingSubmit()
                    }
                    showResultDialog("")
                    return false
                }
                true
            }
        }
    }

    /**
     * Clears pendingAction after submitting so a later runPendingAction call does not resend.
     */
    private fun runPendingSubmit() {
        submitFeedback()
        pendingAction = null
    }

    /**
     * Does nothing while the log is missing or any media is uploading; otherwise runs the stored
     * submit, if one exists.
     */
    fun runPendingAction() {
        stateLock.withLock {
            if (isSubmitBlocked()) return
            pendingAction?.run()
        }
    }

    private fun isSubmitBlocked(): Boolean {
        return isLogMissing() || hasMediaUploading()
    }

    /**
     * False when no upload was ever started (device info off), so submission then goes ahead
     * without a log.
     */
    private fun isLogMissing(): Boolean {
        return logUploadKey == null && logUploading
    }

    private fun hasMediaUploading(): Boolean {
        return videoPreviewWrap.mediaUpLoading || imageOnePreviewWrap.mediaUpLoading ||
                imageTwoPreviewWrap.mediaUpLoading ||
                imageThreePreviewWrap.mediaUpLoading
    }

    /**
     * Sends one "feedbackSubmit" event; failedReason is added only for failures that carry a
     * message.
     */
    private fun trackSubmitResult(isSuccess: Boolean, failedReason: String?) {
        val params = HashMap<String, Any>()
        params["obj_name"] = "feedbackSubmit"
        params["isSuccess"] = isSuccess
        if (!isSuccess && failedReason != null) {
            params["failedReason"] = failedReason
        }
        AnalyticsTracker.getInstance().getTracker().track("feedbackSubmit", params)
    }

    /**
     * The path callback sets the key and path and resets the flag before calling runPendingAction,
     * so the blocked check sees the log as ready.
     */
    private fun pickLogFile() {
        logUploading = true
        LogUploader.uploadLogsByMiddleTime(
            logTimeMillis,
            object : LogUploader.LogPathCallBack {
                override fun onLogPathReady(logPath: String, outputLogCachePath: android.net.Uri) {
                    logFilePath = MediaUtils.getRealPathFromUri(applicationContext, outputLogCachePath)
                    logUploadKey = logPath
                    logUploading = false
                    runPendingAction()
                }
            },
            { uploadBytes, totalLength ->
                val progress = (uploadBytes.toDouble() / totalLength.toDouble() * 100).toInt()
                CoroutineScope(Dispatchers.Main).launch {
                    resultDialog?.setProgress(progress)
                }
            })
    }

    /**
     * Handles both states: a null or empty number means loading, anything else means result. Only
     * the first call builds and shows the dialog, and setLoading is applied only then. Later calls
     * just toggle the visible controls.
     */
    private fun showResultDialog(reportNumber: String?) {
        resultReportNumber = reportNumber
        if (resultDialog == null) {
            val dialog = ResultDialog(this)
            dialog.setTitleGravity(3)
            dialog.setContentGravity(3)
            dialog.setTitleTextSize(24)
            dialog.setTitleText(ResourceUtils.getString(com.qualatec.im.main.R.string.beem_app_feedback_send_success))
            dialog.setContent(com.qualatec.im.main.R.string.beem_feedback_request_result_content)
            dialog.setCancelText(ResourceUtils.getString(com.qualatec.im.main.R.string.rc_cancel))
            dialog.setConfirmText(ResourceUtils.getString(com.qualatec.im.main.R.string.beem_feedback_result_copy))
            // Copies the stored report number and closes the screen.
            dialog.setOnConfirmClickListener {
                ClipboardUtil.copy(
                    this,
                    resultReportNumber
                )
                finish()
            }
            // Cancelling drops the deferred submit, but an upload already running still finishes
            // and sets the key.
            dialog.setOnCancelClickListener {
                pendingAction = null
                resultDialog = null
            }
            dialog.setLoading(reportNumber.isNullOrEmpty())
            resultDialog = dialog
            dialog.show()
        }

        // With a number: hide progress and cancel, show confirm and the number; without one: show
        // progress and cancel, hide confirm.
        if (resultDialog != null && resultDialog!!.isShowing) {
            if (!reportNumber.isNullOrEmpty()) {
                resultDialog?.setProgressVisible(false)
                resultDialog?.setCancelVisible(false)
                resultDialog?.setConfirmVisible(true)
                resultDialog?.setDetailText(reportNumber)
            } else {
                resultDialog?.setProgressVisible(true)
                resultDialog?.setCancelVisible(true)
                resultDialog?.setConfirmVisible(false)
            }
        }
    }

    /**
     * The confirm button means keep editing and only closes the dialog; the cancel button discards
     * and finishes.
     */
    private fun showQuitConfirm() {
        val dialog = AlertDialogBuilder(this)
        dialog.hideTitle()
        dialog.setMessageGravity(3)
        dialog.setMessage(com.qualatec.im.main.R.string.beem_feedback_request_quit_content)
        dialog.setConfirmText(ResourceUtils.getString(com.qualatec.im.main.R.string.beem_common_keep_editing))
        dialog.setCancelText(ResourceUtils.getString(com.qualatec.im.main.R.string.beem_common_discard))
        dialog.setCancelListener { view ->
            finish()
        }
        dialog.show()
    }

    private fun showDeviceInfoWarning() {
        val dialog = AlertDialogBuilder(this)
        dialog.hideTitle()
        dialog.setMessageGravity(3)
        dialog.setMessage(com.qualatec.im.main.R.string.beem_feedback_shutdown_device_information_tips)

        dialog.setConfirmText(ResourceUtils.getString(com.qualatec.im.main.R.string.activity_enterteamcode_tip_confirm_text))
        dialog.setCancelText(ResourceUtils.getString(com.qualatec.im.main.R.string.rc_cancel))
        // Only this confirm turns the device-info choice off.
        dialog.setConfirmListener { view ->
            deviceInfoSelectIcon.setImageResource(com.qualatec.im.main.R.drawable.ic_feedback_select_no)
            deviceInfoSelectIcon.tag = false
        }
        dialog.show()
    }

    /**
     * Media entries are added in a fixed order: log (type 1), video (type 2), then the images
     * (type 3 each). Image and video entries take the selected file name, or empty, plus the
     * selector's upload path.
     */
    private fun submitFeedback() {
        val mediaParams = mutableListOf<FeedBackRequestMediaParam>()
        //错误日志
        if ((!logUploadKey.isNullOrEmpty()) && (!logFilePath.isNullOrEmpty())) {
            val mediaParam = FeedBackRequestMediaParam(
                logFilePath,
                logUploadKey,
                1
            )
            mediaParams.add(mediaParam)
        }

        //视频
        if (videoPreviewWrap.mediaHasResource) {
            val mediaParam = FeedBackRequestMediaParam(
                videoPreviewWrap.selectedMediaInfo?.fileName.orEmpty(),
                videoPreviewWrap.mediaUploadPath,
                2
            )
            mediaParams.add(mediaParam)
        }

        //第一张图
        if (imageOnePreviewWrap.mediaHasResource) {
            val mediaParam = FeedBackRequestMediaParam(
                imageOnePreviewWrap.selectedMediaInfo?.fileName.orEmpty(),
                imageOnePreviewWrap.mediaUploadPath,
                3
            )
            mediaParams.add(mediaParam)
        }

        //第二张图
        if (imageTwoPreviewWrap.mediaHasResource) {
            val mediaParam = FeedBackRequestMediaParam(
                imageTwoPreviewWrap.selectedMediaInfo?.fileName.orEmpty(),
                imageTwoPreviewWrap.mediaUploadPath,
                3
            )
            mediaParams.add(mediaParam)
        }

        //第三张图
        if (imageThreePreviewWrap.mediaHasResource) {
            val mediaParam = FeedBackRequestMediaParam(
                imageThreePreviewWrap.selectedMediaInfo?.fileName.orEmpty(),
                imageThreePreviewWrap.mediaUploadPath,
                3
            )
            mediaParams.add(mediaParam)
        }

        // The device-info choice is sent as a flag inside the extra params, beside the media list.
        val deviceInfoSelectTag = deviceInfoSelectIcon.tag as Boolean
        val extraParam = FeedBackRequestExtraParam(deviceInfoSelectTag, mediaParams)
        val params = FeedBackRequestParams(
            feedbackEditText.text.toString(),
            System.currentTimeMillis(),
            extraParam
        )
        val request = RetrofitUtil.createJsonRequest(params)
        val liveData = viewModel.feedback(request)
        // A new observer is added on each submit. Success without data or without a report number
        // toasts and finishes; a report number updates the dialog. The limit error code gets its
        // own toast, and any other status is ignored.
        liveData.observe(this) {
            if (it == null) return@observe
            dismissLoadingDialog()
            when (it.status) {
                Status.SUCCESS -> when (val result = it.data) {
                    null -> {
                        ToastUtils.showToast(R.string.beem_app_feedback_send_success)
                        finish()
                    }

                    else -> {
                        val reportNumber = result.reportNumber
                        if (reportNumber.isNullOrEmpty()) {
                            ToastUtils.showToast(R.string.beem_app_feedback_send_success)
                            finish()
                        } else {
                            showResultDialog(result.reportNumber)
                        }
                    }
                }

                Status.ERROR -> if (it.code == ErrorCode.FEEDBACK_REACH_LIMIT.code) {
                    ToastUtils.showToast(R.string.baselib_feedback_limit)
                } else {
                    ToastUtils.showToast(R.string.beem_app_feedback_send_error)
                }

                else -> {}
            }
        }
    }

    override fun onBackPressed() {
        // Exits directly only when nothing was entered: empty text, no time, no uploads and no
        // attached media; otherwise it asks before discarding.
        if (feedbackEditText.text.isEmpty() && logTimeMillis == 0L
            && !hasMediaUploading()
            && !videoPreviewWrap.mediaHasResource
            && !imageOnePreviewWrap.mediaHasResource
            && !imageTwoPreviewWrap.mediaHasResource
            && !imageThreePreviewWrap.mediaHasResource
        ) {
            finish()
        } else {
            showQuitConfirm()
        }
    }

    /**
     * Both callbacks are empty, so adding or resetting media triggers nothing here.
     */
    class AttachmentListener : MediaPreviewSelector.MediaAddListener {
        override fun onMediaAdded() {
        }

        override fun onReset() {
        }
    }

    companion object {

        /**
         * Launches the screen from any Context through safeStartActivity.
         */
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, FeedbackActivity::class.java)
            context.safeStartActivity(intent)
        }
    }
}
