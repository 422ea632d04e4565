package com.qualatec.ultratodo.attachment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import app.account2.isNetworkConnected
import app.hook.SafeInvoker
import app.util5.PermissionUtils
import chat.attachment.AttachmentInfo
import com.qualatec.baselib.common.Status
import com.qualatec.protocol.common.CommonProvider
import com.qualatec.protocol.widget.WidgetProvider
import com.qualatec.protocol.widget.model.AttachmentMedia
import com.qualatec.ultralib.net.model.todotask.body.TodoAttacheBody
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.adapter.TodoAddAttachmentListAdapter
import com.qualatec.ultratodo.dialog.alert.TodoBaseAlertDialog
import com.qualatec.ultratodo.dialog.alert.TodoNetworkStatusDialog
import com.qualatec.widget.model.MaterialDialogItem
import dialogs.DialogBuilder
import org.apache.commons.collections.CollectionUtils
import upload.FileUploader

/**
 * The no-argument primary constructor leaves the lateinit properties unset, so any method run
 * before they are assigned throws UninitializedPropertyAccessException; the secondary constructor
 * sets them all.
 */
class AttachmentSelector () {
    lateinit var context: AppCompatActivity
    private lateinit var childFragmentManager: FragmentManager
    private lateinit var attachmentAdapter: TodoAddAttachmentListAdapter
    private lateinit var fileLauncher: ActivityResultLauncher<Intent>
    private var failedFiles: MutableList<AttachmentInfo> = ArrayList()
    /**
     * Progress callbacks are posted through this handler so that row updates and adapter
     * notifications run on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    var viewMap: LinkedHashMap<Int, View>? = null
    constructor(
        activity: AppCompatActivity,
        childFragmentManager: FragmentManager,
        attachmentAdapter: TodoAddAttachmentListAdapter,
        fileLauncher: ActivityResultLauncher<Intent>,
        failFileList: MutableList<AttachmentInfo>
    ) : this() {
        this.context = activity
        this.childFragmentManager = childFragmentManager
        this.attachmentAdapter = attachmentAdapter
        this.fileLauncher = fileLauncher
        // The caller's list object itself is stored, not a copy, so the additions and removals
        // made by startUpload are visible to the caller.
        this.failedFiles = failFileList
    }

    /**
     * Shared by every gallery batch: if 3 items are picked and 2 more are added before any
     * finishes, the count reaches 5 and the finish callback waits for all five.
     */
    private var pendingCount = 0

    fun interface UploadListener {
        fun onFinished()
    }

    /**
     * Appends a row for info to the end of the adapter's list, refreshes every row, then starts
     * the upload; listener fires when the upload's result is observed.
     */
    fun addAttachment(info: AttachmentInfo, listener: UploadListener, setButtonEnable: (Boolean) -> Unit) {
        if (viewMap == null) {
            viewMap = linkedMapOf()
        }
        val body = TodoAttacheBody(
            info.getFileName(),
            info.getSize(),
            info.getUri().toString(),
            info.getMimeType(),
            info.getSizeText(),
            info.getPath()
        )
        attachmentAdapter.getDataList().add(body)
        attachmentAdapter.notifyItemRangeChanged(0, attachmentAdapter.getDataList().size)

        startUpload(context, info, body, listener, setButtonEnable)
    }

    fun showAddAttachmentDialog(
        onUploadFinish: (Boolean) -> Unit,
        setButtonEnable: (Boolean) -> Unit
    ) {
        val items = mutableListOf<MaterialDialogItem>()

        items.add(
            MaterialDialogItem(context.getString(R.string.bu_common_dialog_select_album))
                .setLeftDrawableResSelected(R.drawable.beem_ultr_take_photo)
                .setLeftDrawableResUnselected(R.drawable.beem_ultr_take_photo)
                .setOnItemClick { dialog, _, _ ->
                    requestGalleryPermission(onUploadFinish, setButtonEnable)
                    dialog.dismiss()
                }
        )

        items.add(
            MaterialDialogItem(context.getString(R.string.bu_common_dialog_select_file))
                .setLeftDrawableResSelected(R.drawable.beem_ultr_select_file)
                .setLeftDrawableResUnselected(R.drawable.beem_ultr_select_file)
                .setOnItemClick { dialog, _, _ ->
                    requestFilePicker()
                    // The file item passes no upload callbacks; the chosen document comes back
                    // through the caller-supplied fileLauncher.
                    dialog.dismiss()
                }
        )

        val dialogFragment = DialogBuilder.create(1)
            .setItems(items)
            .build()

        dialogFragment.show(childFragmentManager, "addAttachmentClick")
    }


    /**
     * Opens the gallery picker, limited to the slots left out of nine and to files of at most 20
     * MiB, then uploads whatever the user picks.
     */
    private fun onPermissionGent(block: (Boolean) -> Unit, setButtonEnable: (Boolean) -> Unit)
    {
        val bundle = Bundle()
        bundle.putString("CALL_FORM", "select_calendar_media_attachments")
        // With 6 rows already added, the user may select at most 3 more.
        bundle.putInt("MAX_SELECT_COUNT", 9 - attachmentAdapter.getDataList().size)
        bundle.putInt("MIN_SELECT_COUNT", 0)
        bundle.putLong("MIN_FILE_SIZE_LIMIT", 0)
        // 20 * 1024 * 1024 = 20,971,520 bytes, computed as Int and widened to Long.
        bundle.putLong("MAX_FILE_SIZE_LIMIT", 20 * 1024 * 1024)
        bundle.putString(
            "incompatibleSizeLimitTips",
            context.resources.getString(R.string.todo_attachments_size_limit_tips)
        )

        WidgetProvider.getInstance().showGallerySelectListDialog(
            context,
            bundle
        ) { mediaList ->
            if (isNetworkConnected()) {
                val dialog: TodoBaseAlertDialog = TodoNetworkStatusDialog()
                dialog.setOnConfirm {
                    uploadMediaList(mediaList, block, setButtonEnable)
                }
                dialog.show(context)
            } else {
                uploadMediaList(mediaList, block, setButtonEnable)
            }
        }
    }
    private fun launchFilePicker() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        fileLauncher.launch(intent)
    }

    private fun requestFilePicker() {
        // Nine is the same cap the gallery path uses; at or above it the user only sees the
        // size-limit tip and nothing is launched.
        if (attachmentAdapter.getDataList().size >= 9) {
            val activity = context
            SafeInvoker.safeShowToast(
                Toast.makeText(
                    activity,
                    activity.getString(R.string.todo_attachments_size_limit_tips),
                    Toast.LENGTH_SHORT
                )
            )
            return
        }
        val perms = PermissionUtils.getRequiredPermissions()
        // If all permissions are already held, the picker launches at once; otherwise it opens
        // only after the user grants all of them.
        if (PermissionUtils.hasPermissions(context, *perms)) {
            launchFilePicker()
        } else {
            PermissionUtils.requestPermissions(
                context,
                perms,
                PermissionUtils.getFilePermissionRationale(context),
                object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    override fun onAllGranted() {
                        launchFilePicker()
                    }
                })
        }
    }

    private fun requestGalleryPermission(
        block: (Boolean) -> Unit,
        setButtonEnable: (Boolean) -> Unit
    ) {
        // Same nine-item cap as the file path, checked before any permission prompt is shown.
        if (attachmentAdapter.getDataList().size >= 9) {
            val activity = context
            SafeInvoker.safeShowToast(
                Toast.makeText(
                    activity,
                    activity.getString(R.string.todo_attachments_size_limit_tips),
                    Toast.LENGTH_SHORT
                )
            )
            return
        }
        val perms = PermissionUtils.getRequiredPermissions()
        if (!PermissionUtils.hasPermissions(context, *perms)) {
            PermissionUtils.requestPermissions(
                context,
                perms,
                PermissionUtils.getGalleryPermissionRationale(context),
                object : PermissionUtils.PermissionCallback.AllGrantedCallback() {
                    override fun onAllGranted() {
                        onPermissionGent(block, setButtonEnable)
                    }
                })
        } else {
            onPermissionGent(block, setButtonEnable)
        }
    }

    private fun uploadMediaList(list: List<AttachmentMedia>, block: (Boolean) -> Unit, setButtonEnable: (Boolean) -> Unit){
        // An empty selection returns without disabling the button or changing pendingCount.
        if (CollectionUtils.isEmpty(list)) {
            return
        }
        setButtonEnable(false)
        // The whole batch is counted before any upload starts, so an upload that reports
        // synchronously cannot bring the count to zero while later items are still being added.
        pendingCount += list.size
        list.forEach { media ->
            val info = AttachmentInfo.fromMedia(context, media)!!
            addAttachment(info, object : UploadListener {
                override fun onFinished() {
                    pendingCount--
                    if (pendingCount == 0) {
                        // block receives true whenever the count reaches zero, whether those
                        // uploads succeeded or failed.
                        block(true)
                    }
                }
            }, setButtonEnable)
        }
    }

    private fun startUpload(
        context: Context,
        info: AttachmentInfo,
        attachment: TodoAttacheBody,
        listener: UploadListener?,
        setButtonEnable: (Boolean) -> Unit
    ) {
        // Clearing both flags puts a row that is uploaded again back into the in-progress state.
        attachment.uploadFinished = false
        attachment.uploadFailed = false
        attachmentAdapter.notifyItemRangeChanged(0, attachmentAdapter.getItemCount())
        setButtonEnable(false)

        val uploader = FileUploader.getInstance()
        // A non-null path is parsed as the upload URI; otherwise the stored content URI is used.
        val uri = if (info.getPath() == null)
            info.getUri()
        else
            Uri.parse(info.getPath())

        // 指定上传进度回调
        val result = uploader.uploadFile(
            uri,
            { progress, total ->
                mainHandler.post {
                    // Dividing as Double avoids integer truncation to 0 before the multiply; for
                    // example, 512 of 2,048 bytes gives 25.
                    attachment.uploadProcess = ((progress.toDouble() / total) * 100).toInt()
                    attachmentAdapter.notifyItemRangeChanged(0, attachmentAdapter.getItemCount())
                }
            }, CommonProvider.getInstance().isOss()
        )

        // The activity is the lifecycle owner, so result updates stop being delivered once it is
        // destroyed.
        result.observe(this.context) { resource ->
            if (resource.status == Status.SUCCESS) {
                // A success that carries null data stores an empty URL.
                attachment.fileUrl = resource.data ?: ""
                // Drops the first equal entry, so an upload that failed before and now succeeds no
                // longer counts as failed.
                failedFiles.remove(info)
                // Matches the row by identity, so rows with duplicate names each keep their own
                // URL.
                attachmentAdapter.getDataList()
                    .find { it -> it === attachment }
                    ?.fileUrl = attachment.fileUrl
                attachment.uploadFailed = false
            } else if (resource.status == Status.ERROR) {
                SafeInvoker.safeShowToast(
                    Toast.makeText(
                        context,
                        R.string.todo_upload_failed,
                        Toast.LENGTH_SHORT
                    )
                )
                // Every failure appends info, so one attachment that fails repeatedly appears in
                // the list more than once.
                failedFiles.add(info)
                attachment.uploadFailed = true
            }
            // Runs for each resource the LiveData emits, after whichever branch matched, marking
            // the row done and notifying the listener.
            attachment.uploadFinished = true
            attachmentAdapter.notifyItemRangeChanged(0, attachmentAdapter.getItemCount())
            listener?.onFinished()
        }
    }
}
