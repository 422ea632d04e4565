package com.qualatec.ultratodo.dialog.bottomsheet.full

import alert.AlertDialogBuilder
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.PermissionInfoProvider
import attachment.AttachmentSelector
import attachment.AttachmentSelector.AttachmentSelectorCallback
import bus.LiveDataBus
import callback.DismissCallback
import callback.ResultCallback
import callback.StaffListCallback
import com.qualatec.common.business.db.dbentity.OrgInfoEntity
import com.qualatec.common.business.org.OrgInfoProvider
import com.qualatec.common.business.user.UserInfoProvider
import com.qualatec.ultracommon.dialog.UltraBaseSheetDialog
import com.qualatec.ultralib.net.model.todotask.body.TodoAttacheBody
import com.qualatec.ultralib.net.model.todotask.body.TodoCreateTaskBody
import com.qualatec.ultralib.net.model.todotask.body.TodoTaskScheduleRuleBody
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataCreateTask
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataDetail
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.adapter.TodoAddAttachmentListAdapter
import com.qualatec.ultratodo.adapter.TodoAddStaffListAdapter
import com.qualatec.ultratodo.databinding.TodoDialogCreateTaskBinding
import com.qualatec.ultratodo.decoration.TodoCreateTaskStaffHeaderItemDecoration
import com.qualatec.ultratodo.dialog.alert.TodoDeleteAttachmentDialog
import com.qualatec.ultratodo.dialog.alert.TodoNetworkStatusDialog
import com.qualatec.ultratodo.dialog.alert.TodoTaskHasEditedDialog
import com.qualatec.ultratodo.widget.TodoLinearLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import core.AppContextHolder
import core.LanguageUtils
import core.PermissionUtils
import file.AttachmentFileInfo
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import picker.StaffPicker
import repository.TodoTaskRepository
import todo.TodoFormatHelper
import todo.TodoServerFlow
import track.TaskTrackingReporter
import util.ActivityContextUtils
import util.ViewDebounceUtils

class TodoCreateTaskDialog() : UltraBaseSheetDialog<TodoDialogCreateTaskBinding>(), View.OnClickListener {

    /**
     * Selects which staff list the shared helpers work on: 0 means assignees, any other value
     * means followers. showStaffPicker and showDeleteStaffDialog set it before opening their
     * sub-dialogs.
     */
    private var staffMode: Int = 0

    /**
     * Runs the create and update requests on this dialog's lifecycleScope. It is built in the
     * secondary constructor, or in initView when the no-arg constructor was used.
     */
    lateinit var todoServerFlow: TodoServerFlow

    /** 关闭弹窗时是否回调 dismissCallback */
    private var notifyOnDismiss: Boolean = false

    /**
     * Set by title focus and by taps on any editable row; when true, the close button asks for
     * confirmation before dismissing.
     */
    private var hasEdited: Boolean = false
    /**
     * Number of uploads still running. It is raised before each upload and lowered in onFinish,
     * and attachmentUploading is cleared only at zero. Example: two picks give 2, the first finish
     * gives 1 and save stays disabled, the second gives 0 and save is re-evaluated.
     */
    private var uploadingCount: Int = 0
    /**
     * When non-null, bindTaskDetail fills the form from it, and its id decides between update and
     * create.
     */
    private var taskDetail: TodoDataDetail? = null
    private lateinit var attachmentSelector: AttachmentSelector
    private lateinit var fileLauncher: ActivityResultLauncher<Intent>
    private lateinit var attachmentAdapter: TodoAddAttachmentListAdapter
    /**
     * A timeInMillis of 0 means no deadline. The picker replaces it, bindTaskDetail and the clear
     * button change it in place, and submitTask sends its millis as the schedule rule.
     */
    private var deadline: Calendar
    /**
     * Passed to every AttachmentSelector built on the attachment row and searched by file name in
     * attachmentRemoveCallback to find the file to upload again.
     */
    private var attachmentInfos: MutableList<AttachmentFileInfo>
    /**
     * While true, updateSaveButton keeps save disabled whatever the title and assignees are.
     */
    private var attachmentUploading: Boolean = false

    /**
     * Initial title from setTitle, applied once in initTitleInput; submitTask reads the EditText,
     * not this field.
     */
    private var title: String = ""
    /**
     * Org code from setOrgCode, matched against the user's org list in initView.
     */
    private var orgCode: String = ""


    /**
     * Empty means submitTask creates a task; bindTaskDetail sets it from the detail's id, which
     * switches to update.
     */
    private var taskId: String = ""
    /**
     * Starts as the first of the user's orgs, so that list must not be empty when the dialog is
     * constructed. This initializer runs before the init block, which reads currentOrg.orgCode for
     * currentUserStaff. Its orgCode is later used as creator and target org and for the repository
     * call.
     */
    private var currentOrg: OrgInfoEntity = OrgInfoProvider.getInstance().myOrgList[0]

    /**
     * 参与人、关注人
     */
    private val currentUserStaff: TodoDataStaff
    /**
     * Starts with the current user. It is replaced by a picker result or by the task's assignees,
     * is sent as the participants, and when empty it disables save.
     */
    private val assignees: MutableList<TodoDataStaff>
    private val assigneeAdapter: TodoAddStaffListAdapter
    /**
     * Also starts with the current user, but its row is hidden in initView and submitTask does not
     * include it in the body.
     */
    private val followers: MutableList<TodoDataStaff>
    private val followerAdapter: TodoAddStaffListAdapter

    /**
     * 附件搜集
     */
    private var attachments: MutableList<TodoAttacheBody>
    private val attachmentDeleteCallback: ResultCallback<Int>
    private var dismissCallback: DismissCallback? = null
    /**
     * Receives an attachment body, looks up the picked file with the same fileName, takes the body
     * out of the adapter list and uploads that file again, counting it as a running upload. With
     * no matching file, nothing changes.
     */
    private val attachmentRemoveCallback: ResultCallback<TodoAttacheBody>

    /**
     * Used when the caller needs a DismissCallback. Property initializers and the init block have
     * already run by the time this body runs.
     */
    constructor(callback: DismissCallback) : this() {
        dismissCallback = callback

        todoServerFlow = TodoServerFlow(
            AppContextHolder.getInstance().application.applicationContext,
            this@TodoCreateTaskDialog.lifecycleScope
        )
    }

    /**
     * Runs for both constructors and builds the staff lists, their adapters, the empty deadline
     * and the attachment callbacks before any view exists.
     */
    init {
        attachmentInfos = mutableListOf()
        val userCacheInfo = UserInfoProvider.getInstance().userInfo
        currentUserStaff = TodoDataStaff(
            userCacheInfo.userId,
            userCacheInfo.name,
            userCacheInfo.portraitUri,
            currentOrg.orgCode
        )
        // Both lists start with the same currentUserStaff object.
        assignees = mutableListOf(currentUserStaff)
        // The adapter's add and delete callbacks open the picker or the delete dialog in assignee
        // mode (0); the follower adapter below uses mode 1.
        assigneeAdapter = TodoAddStaffListAdapter(object : StaffListCallback {
            override fun addStaff() {
                showStaffPicker(0)
            }

            override fun deleteStaff() {
                showDeleteStaffDialog(assignees, 0)
            }
        })

        followers = mutableListOf(currentUserStaff)
        followerAdapter = TodoAddStaffListAdapter(object : StaffListCallback {
            override fun addStaff() {
                showStaffPicker(1)
            }

            override fun deleteStaff() {
                showDeleteStaffDialog(followers, 1)
            }
        })
        deadline = Calendar.getInstance()
        // Epoch 0 marks "no deadline" for updateDeadlineClearButton and the submitted schedule
        // rule.
        deadline.timeInMillis = 0
        attachments = mutableListOf()
        attachmentDeleteCallback = object : ResultCallback<Int> {
            override fun onResult(position: Int) {
                // The callback can fire after the dialog is detached, when the adapter and
                // activity may no longer be usable.
                if (!isAdded) {
                    return
                }
                // The adapter and position are captured now, and the confirm listener uses them
                // when the user confirms later.
                val adapter = attachmentAdapter
                val activity = ActivityContextUtils.findActivity(this@TodoCreateTaskDialog)
                activity ?: return
                TodoDeleteAttachmentDialog().apply {
                    setOnConfirmListener {
                        adapter.dataList.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        // Rebinds the items that moved up. Example: with 4 items, removing
                        // position 1 notifies removal at 1 and a change for positions 1 to 2, a
                        // count of 4-1-1=2 after the removal.
                        adapter.notifyItemRangeChanged(position, adapter.dataList.size - position)
                    }
                    showDialog(activity)
                }
            }
        }

        attachmentRemoveCallback = object : ResultCallback<TodoAttacheBody> {
            override fun onResult(data: TodoAttacheBody) {
                if (!isAdded) {
                    return
                }
                val adapter = attachmentAdapter
                val selector = attachmentSelector

                // Matching is by file name only, so with duplicate names the first picked file
                // wins.
                val index = getAttachmentInfos().indexOfFirst {
                    it.fileName == data.fileName
                }
                if (index != -1) {
                    adapter.dataList.remove(data)
                    attachmentUploading = true
                    uploadingCount++

                    selector.upload(
                        getAttachmentInfos()[index],
                        AttachmentRemovedListener(this@TodoCreateTaskDialog),
                        ::setSaveEnabled
                    )
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.todo_dialog_create_task
    }

    override fun isFullScreen() = true

    /**
     * Order matters here: attachmentAdapter must exist before bindTaskDetail adds the task's
     * attachments, bindTaskDetail must replace assignees before refreshStaffViews fills the
     * adapters, and fileLauncher must be set before the attachment row is tapped.
     */
    override fun initView(binding: TodoDialogCreateTaskBinding) {
        if (!::todoServerFlow.isInitialized) {
            todoServerFlow = TodoServerFlow(
                AppContextHolder.getInstance().application.applicationContext,
                this@TodoCreateTaskDialog.lifecycleScope
            )
        }


        // Initial state from the title alone; the text listener later re-checks assignees and
        // uploads as well.
        setSaveEnabled(!TextUtils.isEmpty(title))

        // 按 orgCode 匹配组织，未找到时取第一个
        if (!TextUtils.isEmpty(orgCode)) {
            // Falls back to the first org when the code matches none, and keeps the default when
            // no code was set.
            currentOrg = OrgInfoProvider.getInstance().myOrgList.find { it.orgCode == orgCode }
                ?: OrgInfoProvider.getInstance().myOrgList[0]
        }

        binding.imgClose.setOnClickListener(this)
        // Debounced so that rapid repeated taps do not submit the task more than once.
        ViewDebounceUtils.setOnDebounceClick(binding.tvSave) {
            submitTask()
        }

        // Runs before bindTaskDetail, so an existing task's title overwrites the one from
        // setTitle.
        initTitleInput(binding.titleEditLayout.edTitle)

        // product
        binding.productLayout.run {
            tvOrgName.text = currentOrg.orgName
            rootLayout.setOnClickListener(this@TodoCreateTaskDialog)

            // The org row is only selectable when the user belongs to more than one org;
            // bindTaskDetail locks it again for an existing task.
            setProductEnabled(OrgInfoProvider.getInstance().myOrgList.size > 1)

        }

        binding.addAssigneeLayout.run {
            rootLayout.setOnClickListener(this@TodoCreateTaskDialog)
            recyclerView.run {
                var lm = TodoLinearLayoutManager(this.context)
                lm.orientation = LinearLayoutManager.HORIZONTAL
                layoutManager = lm
                adapter = assigneeAdapter
                addItemDecoration(TodoCreateTaskStaffHeaderItemDecoration(context))
            }
        }

        binding.followerLayout.run {
            // The follower row is hidden, but its adapter is still filled by refreshStaffViews.
            rootLayout.visibility = View.GONE
            rootLayout.setOnClickListener(this@TodoCreateTaskDialog)
            recyclerView.run {
                var lm = TodoLinearLayoutManager(this.context)
                lm.orientation = LinearLayoutManager.HORIZONTAL
                layoutManager = lm
                adapter = followerAdapter
                addItemDecoration(TodoCreateTaskStaffHeaderItemDecoration(context))
            }
        }

        binding.deadlineLayout.rootLayout.setOnClickListener(this)

        binding.addAttachmentLayout.run {
            rootLayout.setOnClickListener(this@TodoCreateTaskDialog)
            recyclerView.run {
                layoutManager = TodoLinearLayoutManager(this.context)
                // lateinit field assigned here; the delete and remove callbacks and bindTaskDetail
                // read it and need this method to have run.
                attachmentAdapter =
                    TodoAddAttachmentListAdapter(
                        attachmentDeleteCallback,
                        attachmentRemoveCallback,
                    )
                adapter = attachmentAdapter
            }
        }

        bindTaskDetail()


        refreshStaffViews()
        registerFileLauncher()
    }

    /**
     * Dispatches on view identity, and every path ends in the tracking call; the early return
     * calls it itself.
     */
    override fun onClick(v: View?) {
        val binding = getBinding()
        when (v) {
            binding.imgClose -> {
                // When detached, the tap is only tracked and the sheet is not dismissed.
                if (!isAdded) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Unsaved input asks for confirmation, and confirming dismisses. If no activity is
                // found, the tap does nothing.
                if (hasEdited) {
                    ActivityContextUtils.findActivity(this)?.let {
                        TodoTaskHasEditedDialog().let { ui ->
                            fun dismissDialog() {
                                dismiss()
                            }
                            ui.setOnConfirmListener(::dismissDialog)
                            ui.showDialog(it)
                        }
                    }
                } else {
                    dismiss()
                }
            }

            binding.productLayout.rootLayout -> {
                showTeamSelector(binding.productLayout.tvOrgName)
                // Marked edited on the tap itself, even if the team dialog is cancelled.
                hasEdited = true
            }

            binding.addAssigneeLayout.rootLayout -> {
                // With no assignees the picker opens directly; otherwise the delete-staff dialog
                // opens on the current list.
                if (assignees.isEmpty()) {
                    showStaffPicker(0)
                } else {
                    showDeleteStaffDialog(assignees, 0)
                }
                hasEdited = true
            }

            binding.followerLayout.rootLayout -> {
                showStaffPicker(1)
                hasEdited = true
            }

            binding.deadlineLayout.rootLayout -> {
                showDeadlinePicker(binding.deadlineLayout.tvDeadline)
                hasEdited = true
            }

            binding.addAttachmentLayout.rootLayout -> {
                // A new selector is built on each tap from the shared adapter, launcher and
                // attachmentInfos. Its finish listener clears the upload flag through
                // finishAttachmentUpload, and its status listener toggles save through
                // setSaveEnabled.
                attachmentSelector = AttachmentSelector(
                    this,
                    childFragmentManager,
                    attachmentAdapter,
                    fileLauncher,
                    attachmentInfos,
                ).apply {
                    setUploadListeners(
                        AttachmentUploadFinishRef(this@TodoCreateTaskDialog),
                        SaveStatusRefAlt(this@TodoCreateTaskDialog)
                    )
                }
                hasEdited = true
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.cancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Only fires when enabled by setNotifyOnDismiss. A successful update calls dismissCallback
        // itself before dismissing only when this is not enabled.
        if (notifyOnDismiss) {
            dismissCallback?.onDismiss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Shows the storage-permission tip when PermissionUtils.hasPermissions returns false for
        // the requested permissions.
        if (!PermissionUtils.hasPermissions(context, permissions)) {
            PermissionUtils.showPermissionDeniedTip(
                activity, permissions, grantResults,
                LanguageUtils.getString(
                    R.string.bu_common_permission_storage_required_toast,
                    PermissionInfoProvider.getAppName()
                )
            )
        }
    }

    private fun registerFileLauncher() {
        // If the dialog is not yet added, fileLauncher stays unset and the attachment row must not
        // be used.
        if (!isAdded) {
            return
        }
        fileLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { ret: ActivityResult ->
            if (ActivityContextUtils.isMobileNetwork()) {
                ActivityContextUtils.findActivity(this)?.let {
                    TodoNetworkStatusDialog().let { ui ->
                        ui.setOnConfirmListener(BindFilePickRef(this@TodoCreateTaskDialog, ret))
                        ui.showDialog(it)
                    }
                }
            } else {
                onFilePicked(ret)
            }
        }
    }

    private fun initTitleInput(ed: EditText) {
        // Keeps at most the first 50 characters and turns newlines into spaces, so "a\nb" shows as
        // "a b".
        ed.setText(title.subSequence(0, title.length.coerceAtMost(50)).toString().replace("\n", " "))
        ed.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                hasEdited = true
            }
        }
        ed.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Any change to the title re-checks whether save can be enabled.
                    updateSaveButton()
                }
            }


            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun updateSaveButton() {
        var isNotEmpty = false
        // Despite its name, isNotEmpty is true when the title is empty or there are no assignees,
        // and in both cases save stays off. Example: title "x", one assignee and an upload running
        // gives false.
        isNotEmpty =
            TextUtils.isEmpty(getBinding().titleEditLayout.edTitle.text) || assignees.isEmpty()
        setSaveEnabled(!isNotEmpty && !attachmentUploading)
    }

    /**
     * Changes clickability and text colour rather than the view's enabled state. The isAdded guard
     * covers calls coming from upload callbacks after detachment.
     */
    private fun setSaveEnabled(enable: Boolean) {
        if (!isAdded) {
            return
        }
        getBinding().tvSave.isClickable = enable
        getBinding().tvSave.setTextColor(
            if (enable) {
                ContextCompat.getColor(requireContext(), R.color.todo_save_btn_enable_color)
            } else {
                ContextCompat.getColor(
                    requireContext(),
                    R.color.common_business_title_right_text_disable_color
                )
            }
        )
    }

    private fun setProductEnabled(enable: Boolean) {
        val binding = getBinding()
        binding.productLayout.run {
            rootLayout.isClickable = enable
            // Disabled parts of the org row are dimmed to 30% opacity.
            imgOrg.alpha = if (enable) 1f else 0.3f
            imgArrow.alpha = if (enable) 1f else 0.3f
            tvOrgName.alpha = if (enable) 1f else 0.3f
        }
    }

    private fun showTeamSelector(tvOrgName: TextView) {
        // TeamSelectedCallback writes the chosen org into both the label and currentOrg.
        TodoSelectTeamDialog(TeamSelectedCallback(tvOrgName, this), currentOrg).show(
            childFragmentManager,
            ""
        )
    }

    // 处理文件选择器选择的图片或文件
    private fun onFilePicked(ret: ActivityResult) {
        // Only RESULT_OK is handled; for other codes the pick is ignored. With RESULT_OK, data!!
        // throws if the result carries no intent.
        val data = ret.data
        if (ret.resultCode == Activity.RESULT_OK) {
            val context = context ?: return
            AttachmentFileInfo.from(context, data!!.data).let {
                // The limit is 10*1024*1024*5 = 52,428,800 bytes; larger files get a toast and are
                // not uploaded.
                if (it.fileSize > 10 * 1024 * 1024 * 5) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.todo_attachments_size_limit_tips),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Leaves the let block, which ends the method because nothing follows it.
                    return@let
                }
                // Save is disabled and the counter raised before upload starts, so a fast finish
                // cannot drive the counter below zero.
                attachmentUploading = true
                updateSaveButton()
                uploadingCount++
                attachmentSelector.upload(it, object : AttachmentSelectorCallback {
                    override fun onFinish() {
                        uploadingCount--
                        if (uploadingCount == 0) {
                            attachmentUploading = false
                            updateSaveButton()
                        }
                    }

                }, ::setSaveEnabled)
            }
        }
    }

    private fun showDeadlinePicker(view: TextView) {
        hasEdited = true
        TodoDeadlineTimeDialog(object : ResultCallback<Calendar> {
            override fun onResult(data: Calendar) {
                if (!isAdded) {
                    return
                }
                TodoFormatHelper.setDeadlineText(view, data.timeInMillis)
                view.setTextColor(
                    ContextCompat.getColor(
                        this@TodoCreateTaskDialog.requireContext(),
                        R.color.todo_item_title_text_color
                    )
                )
                // The returned Calendar replaces the field, and its millis are what submitTask
                // sends.
                deadline = data
                updateDeadlineClearButton()
            }
        }).show(childFragmentManager, "")
    }

    /**
     * With a deadline set, the icon becomes a delete button that restores the placeholder text and
     * arrow and resets the deadline to 0. With no deadline, only the arrow icon is set.
     */
    private fun updateDeadlineClearButton() {
        val binding = getBinding()
        var imgClearDeadline = binding.deadlineLayout.imgClearDeadline
        val deadLineViewBinding = binding.deadlineLayout
        if (0L != deadline.timeInMillis) {
            imgClearDeadline.setImageResource(R.drawable.todo_ic_deadline_del)
            imgClearDeadline.setOnClickListener {
                deadLineViewBinding.run {
                    imgClearDeadline.setImageResource(R.drawable.todo_ic_create_dialog_arrow)
                    tvDeadline.text = getString(R.string.todo_add_set_deadline)
                }
                // Back to 0, so a later submit sends no deadline.
                deadline.timeInMillis = 0L
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        } else {
            imgClearDeadline.setImageResource(R.drawable.todo_ic_create_dialog_arrow)
        }
    }

    private fun showDeleteStaffDialog(mutableList: MutableList<TodoDataStaff>, i: Int) {
        hasEdited = true
        staffMode = i
        // The dialog receives the list itself. When it closes, refreshStaffLists rebuilds the
        // adapter that staffMode selects and re-checks save.
        TodoDeleteStaffDialog(mutableList, object : DismissCallback {
            override fun onDismiss() {
                refreshStaffLists()
            }
        }).show(childFragmentManager, "")
    }

    private fun showStaffPicker(type: Int) {
        hasEdited = true
        staffMode = type
        activity?.let {
            // StaffPicker is configured statically, so the 50-person limit and multi-choice mode
            // are set again before every show.
            StaffPicker.setMaxCount(50)
            StaffPicker.setSingleChoice(false)
            StaffPicker.setMultiChoice(true)
            StaffPicker.setOnResultListener(object : StaffPicker.OnResultListener {
                override fun onResult(result: List<TodoDataStaff>) {
                    // The listener reads staffMode when the result arrives and replaces that whole
                    // list with the picked staff.
                    getCurrentStaffList().clear()
                    getCurrentStaffList().addAll(result)
                    refreshStaffLists()
                }
            })
            StaffPicker.show(
                it,
                getCurrentStaffList()
            )
        }
    }

    fun getCurrentStaffList() =
        if (staffMode == 0) assignees else followers

    private fun refreshStaffLists() {
        if (staffMode == 0) {
            refreshStaffAdapter(assigneeAdapter)
        } else {
            refreshStaffAdapter(followerAdapter)
        }
        updateStaffLayoutVisibility()
        updateSaveButton()
    }

    /**
     * The source list comes from staffMode, not from which adapter is passed in, so
     * refreshStaffViews fills both adapters from the list the current staffMode selects.
     */
    private fun refreshStaffAdapter(adapter: TodoAddStaffListAdapter) {
        updateRemainderCount()
        adapter.dataList.clear()
        adapter.dataList.addAll(if (staffMode == 0) assignees else followers)
        adapter.notifyDataSetChanged()
        updateSaveButton()
    }

    /**
     * One slot less than the adapter's max is counted as shown. Example: if getMaxShowCount()
     * returned 5, 6 assignees would show "+2" (6-4) and be visible, while 4 assignees would set
     * "+0" but keep it invisible.
     */
    private fun updateRemainderCount() {
        if (staffMode == 0) {
            getBinding().addAssigneeLayout.tvRemainderCount.run {
                text = getString(
                    R.string.todo_plus,
                    assignees.size - (assigneeAdapter.getMaxShowCount() - 1)
                )
                visibility =
                    if (assignees.size > assigneeAdapter.getMaxShowCount() - 1) View.VISIBLE else View.INVISIBLE
            }
        } else {
            getBinding().followerLayout.tvRemainderCount.run {

                text = getString(
                    R.string.todo_plus,
                    followers.size - (followerAdapter.getMaxShowCount() - 1)
                )
                visibility =
                    if (followers.size > followerAdapter.getMaxShowCount() - 1) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Each row shows its default layout when its list is empty and its staff layout otherwise.
     */
    private fun updateStaffLayoutVisibility() {
        val binding = getBinding()
        binding.addAssigneeLayout.run {
            layoutDefMode.visibility = if (assignees.isNotEmpty()) View.GONE else View.VISIBLE
            layoutAddMode.visibility = if (assignees.isEmpty()) View.GONE else View.VISIBLE
        }
        binding.followerLayout.run {
            layoutDefMode.visibility = if (followers.isNotEmpty()) View.GONE else View.VISIBLE
            layoutAddMode.visibility = if (followers.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * Does nothing without a detail. Only the save label depends on the id alone; the rest is
     * bound only when the detail has a non-empty title.
     */
    private fun bindTaskDetail() {
        if (!isAdded) {
            return
        }
        taskDetail?.let {
            taskId = it.id
            getBinding().tvSave.text =
                if (TextUtils.isEmpty(taskId)) {
                    getString(R.string.todo_create)
                } else {
                    getString(R.string.todo_save)
                }

            if (!TextUtils.isEmpty(it.title)) {
                getBinding().titleEditLayout.edTitle.setText(
                    ActivityContextUtils.decodeText(it.title),
                    TextView.BufferType.EDITABLE,
                )

                getBinding().addDesLayout.edDes.setText(
                    ActivityContextUtils.decodeText(it.description),
                    TextView.BufferType.EDITABLE,
                )

                if (0L != it.deadline) {
                    val textView = getBinding().deadlineLayout.tvDeadline
                    TodoFormatHelper.setDeadlineText(textView, it.deadline)
                    textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.todo_item_title_text_color))
                    // The deadline is changed in place here, while the picker replaces the whole
                    // object.
                    deadline.timeInMillis = it.deadline
                }

                // The task's assignees replace the default current-user entry.
                assignees.clear()
                assignees.addAll(it.assignees)
                // The task's attachments become adapter rows, but no AttachmentFileInfo is added
                // for them.
                it.attaches.forEach {
                    attachmentAdapter.dataList.add(
                        TodoAttacheBody(
                            it.fileName,
                            it.fileSize,
                            it.fileUrl,
                            it.fileExt
                        )
                    )
                }

                attachmentAdapter.notifyItemRangeChanged(0, attachmentAdapter.itemCount)

                val productLayoutBinding = getBinding().productLayout

                // The org name is looked up off the main thread from the task creator's oid and
                // then written to the label on Main.
                lifecycleScope.launch {
                    val name = withContext(Dispatchers.Default) {
                        OrgInfoProvider.getInstance().getOrgName(it.creator.oid)
                    }

                    withContext(Dispatchers.Main) {
                        productLayoutBinding.tvOrgName.text = name
                    }
                }

                // An existing task's org cannot be changed, so the row is locked.
                setProductEnabled(false)
                updateDeadlineClearButton()
            }
        }
    }

    private fun finishAttachmentUpload(b: Boolean) {
        // Clears the flag without looking at uploadingCount; the selector's finish listener set on
        // the attachment row calls this.
        attachmentUploading = false
        updateSaveButton()
    }

    fun getAttachmentInfos() = attachmentInfos

    fun setOrgCode(orgCode: String) {
        this.orgCode = orgCode
    }

    private fun refreshStaffViews() {
        refreshStaffAdapter(assigneeAdapter)
        refreshStaffAdapter(followerAdapter)
        updateStaffLayoutVisibility()
    }

    /**
     * Must be called before the view is built, because bindTaskDetail runs only from initView;
     * setTitle and setOrgCode have the same rule.
     */
    fun setTaskDetail(detail: TodoDataDetail?) {
        taskDetail = detail
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * When true, onDismiss calls dismissCallback on every dismissal, and the update success
     * handler does not call it again.
     */
    fun setNotifyOnDismiss(b: Boolean) {
        notifyOnDismiss = b
    }

    private fun submitTask() {
        // Attachments whose upload failed are left out of the body.
        attachments =
            attachmentAdapter.dataList.filter { !it.uploadFailed }.toMutableList()
        // The first body field gets the task id, which is empty when creating.
        val orgCode1 = taskId
        val creatorOid = currentOrg.orgCode
        val tOrgOid = currentOrg.orgCode
        val title = getBinding().titleEditLayout.edTitle.text.toString()
        val des = getBinding().addDesLayout.edDes.text.toString()

        val task = TodoCreateTaskBody(
            orgCode1,
            creatorOid,
            tOrgOid,
            title = title,
            des = des,
            scheduleRule = TodoTaskScheduleRuleBody(deadline.timeInMillis),
            participants = TodoFormatHelper.toStaffBodyList(assignees),
            attachments = attachments
        )
        // A non-empty taskId sends an update; otherwise a create is sent, and both go to
        // currentOrg.
        if (!TextUtils.isEmpty(taskId)) {
            // update
            todoServerFlow.launchCollectFromFlow({
                TodoTaskRepository.updateTask(task, currentOrg.orgCode)
            }) {
                onSuccess(UpdateTaskSuccessHandler(this@TodoCreateTaskDialog, task))
                onError(UpdateTaskErrorHandler(task, this@TodoCreateTaskDialog))
            }
        } else {
            todoServerFlow.launchCollectFromFlow({
                TodoTaskRepository.createTask(task, currentOrg.orgCode)
            }) {
                // The create path skips registering its handlers when the dialog is detached; the
                // update path registers them unconditionally.
                if (!isAdded) {
                    return@launchCollectFromFlow
                }
                onSuccess(CreateTaskSuccessHandler(this@TodoCreateTaskDialog, task))
                onError(CreateTaskErrorHandler(task, this@TodoCreateTaskDialog))
            }
        }
    }

    private class UpdateTaskSuccessHandler(
        val dialog: TodoCreateTaskDialog,
        val task: TodoCreateTaskBody
    ) : (Boolean) -> Unit {
        override fun invoke(data: Boolean) {
            // Only a true result dismisses the sheet. The refresh broadcast and tracking run
            // either way, and tracking always reports success.
            if (data) {
                if (!dialog.notifyOnDismiss) {
                    dialog.dismissCallback?.onDismiss()
                }
                dialog.dismiss()
            }
            LiveDataBus.get().with("/ultra_todo/refresh_main_list").postValue(true)
            TaskTrackingReporter.trackUpdateTask(
                task,
                true, ""
            )
        }
    }

    private class UpdateTaskErrorHandler(
        val task: TodoCreateTaskBody,
        val dialog: TodoCreateTaskDialog
    ) : (Int, String) -> Unit {
        override fun invoke(code: Int, msg: String) {
            TaskTrackingReporter.trackUpdateTask(
                task,
                false, code.toString()
            )
            // Server codes 403000 to 403999 show the server message in an alert that cannot be
            // closed by touching outside; all other codes are only tracked.
            if (code in 403000..403999) {
                (ActivityContextUtils.findActivity(dialog))?.apply {
                    val tipDialog = AlertDialogBuilder(this, false).create()
                        .setTitle(getString(R.string.bu_common_dialog_tip_title))
                        .setMessage(msg)
                    tipDialog.setCanceledOnTouchOutside(false)
                    tipDialog.show()
                }
            }
        }
    }

    private class CreateTaskSuccessHandler(
        val dialog: TodoCreateTaskDialog,
        private val task: TodoCreateTaskBody
    ) : (TodoDataCreateTask) -> Unit {
        override fun invoke(data: TodoDataCreateTask) {
            // The sheet closes only when the server returned a task id, while the toast and list
            // refresh are posted either way. No dismissCallback call is made here.
            if (!TextUtils.isEmpty(data.tid)) {
                dialog.dismiss()
            }
            Toast.makeText(
                ActivityContextUtils.getAppContext(),
                R.string.todo_toast_created,
                Toast.LENGTH_LONG
            ).show()
            LiveDataBus.get().with("/ultra_todo/refresh_main_list").postValue(true)
            TaskTrackingReporter.trackCreateTask(
                task,
                true, ""
            )
        }
    }

    private class CreateTaskErrorHandler(
        private val task: TodoCreateTaskBody,
        val dialog: TodoCreateTaskDialog
    ) : (Int, String) -> Unit {
        override fun invoke(code: Int, msg: String) {
            TaskTrackingReporter.trackCreateTask(
                task,
                false, code.toString()
            )
            // The same 403000 to 403999 rule as for updates, tracked as a failed create.
            if (code in 403000..403999) {
                (ActivityContextUtils.findActivity(dialog))?.apply {
                    val tipDialog = AlertDialogBuilder(this, false).create()
                        .setTitle(getString(R.string.bu_common_dialog_tip_title))
                        .setMessage(msg)
                    tipDialog.setCanceledOnTouchOutside(false)
                    tipDialog.show()
                }
            }
        }
    }

    private class AttachmentRemovedListener(val dialog: TodoCreateTaskDialog) :
        AttachmentSelectorCallback {
        /**
         * The same countdown as the file-pick callback: save is re-checked only after the last
         * running upload finishes.
         */
        override fun onFinish() {
            dialog.run {
                uploadingCount--
                if (uploadingCount == 0) {
                    attachmentUploading = false
                    updateSaveButton()
                }
            }
        }
    }

    private class TeamSelectedCallback(val tvOrgName: TextView, val dialog: TodoCreateTaskDialog) :
        ResultCallback<OrgInfoEntity> {
        override fun onResult(data: OrgInfoEntity) {
            tvOrgName.text = data.orgName
            dialog.currentOrg = data
        }
    }

    /**
     * Holds the picked result until the mobile-data warning is confirmed.
     */
    private class BindFilePickRef(
        private val dialog: TodoCreateTaskDialog,
        private val ret: ActivityResult
    ) : () -> Unit {
        override fun invoke() {
            dialog.onFilePicked(ret)
        }
    }

    private class SaveStatusRefAlt(private val dialog: TodoCreateTaskDialog) : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            dialog!!.setSaveEnabled(p1)
        }
    }

    private class AttachmentUploadFinishRef(private val dialog: TodoCreateTaskDialog) :
        (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            dialog!!.finishAttachmentUpload(p1)
        }
    }

    companion object {}

}
