package com.qualatec.ultratodo.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualatec.protocol.db.dbentity.OrgInfoEntity
import com.qualatec.protocol.org.OrgInfoProvider
import com.qualatec.protocol.userinfo.UserInfoProvider
import com.qualatec.ultracommon.base.UltraBaseActivity
import com.qualatec.ultralib.net.model.todotask.body.TodoAttacheBody
import com.qualatec.ultralib.net.model.todotask.body.TodoCreateTaskBody
import com.qualatec.ultralib.net.model.todotask.body.TodoTaskScheduleRuleBody
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataDetail
import com.qualatec.ultralib.net.model.todotask.repo.TodoDataStaff
import com.qualatec.ultratodo.R
import com.qualatec.ultratodo.adapter.TodoAddAttachmentListAdapter
import com.qualatec.ultratodo.adapter.TodoAddStaffListAdapter
import com.qualatec.ultratodo.attachment.AttachmentSelector
import com.qualatec.ultratodo.databinding.TodoActivityCreateTaskBinding
import com.qualatec.ultratodo.databinding.TodoLayoutCreateDeadlineBinding
import com.qualatec.ultratodo.decoration.TodoCreateTaskStaffHeaderItemDecoration
import com.qualatec.ultratodo.dialog.alert.TodoDeleteAttachmentDialog
import com.qualatec.ultratodo.dialog.alert.TodoNetworkStatusDialog
import com.qualatec.ultratodo.dialog.alert.TodoTaskHasEditedDialog
import com.qualatec.ultratodo.dialog.bottomsheet.full.TodoDeadlineTimeDialog
import com.qualatec.ultratodo.dialog.bottomsheet.full.TodoDeleteStaffDialog
import com.qualatec.ultratodo.dialog.bottomsheet.full.TodoSelectTeamDialog
import com.qualatec.ultratodo.widget.TodoLinearLayoutManager
import com.qualatec.widget.utils.banShakeViewClick
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import constants.setDateTimeText
import constants.toStaffBodies
import app.account2.fromHtml2
import app.account2.isNetworkConnected
import app.todo.ui.ContactSelector
import app.hook.SafeInvoker
import app.im2.CrashReporter
import app.analytics4.TodoTracker
import calendar.net.TodoTaskApi
import bus.LiveDataBus
import dialog.AlertDialogBuilder
import chat.attachment.AttachmentInfo
import listener.DismissCallback
import app.share.ItemClickListener
import listener.StaffAdapterCallback
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Calendar

/**
 * The activity itself is the click listener for the close button and each section row, and onClick
 * dispatches those taps to the pickers and dialogs below.
 */
@Route(path = "/todo/todo_create_task_activity/")
class TodoCreateTaskActivity : UltraBaseActivity<TodoActivityCreateTaskBinding>(), View.OnClickListener {

    //标题
    private var initialTitle: String = ""

    // Org code passed in by the caller
    private var initialOrgCode: String = ""

    //默认产品线(用户的第一个产品线)
    private var selectedOrg: OrgInfoEntity = OrgInfoProvider.getInstance().myOrgList[0]

    //负责人adapter
    private val creatorStaff: TodoDataStaff = TodoDataStaff(
        UserInfoProvider.getInstance().userInfo.userId,
        UserInfoProvider.getInstance().userInfo.name,
        UserInfoProvider.getInstance().userInfo.portraitUri,
        selectedOrg.orgCode
    )

    /**
     * Starts with creatorStaff, the current user, whose org code is read from the first
     * organization during construction, before intent extras can change selectedOrg. selectedOrg
     * and creatorStaff both index myOrgList[0] at that point, so the list must hold at least one
     * organization or construction throws. populateEditTask replaces the contents when editing.
     */
    private val assignees: MutableList<TodoDataStaff> = arrayListOf(creatorStaff)

    /**
     * Both staff adapters forward their delete and add buttons to the shared deleteStaff and
     * pickStaff helpers, passing the list and type constant that tell those helpers which section
     * to act on.
     */
    private val assigneeAdapter = TodoAddStaffListAdapter(object : StaffAdapterCallback {
        override fun onDeleteClick() {
            deleteStaff(assignees, ADD_ASSIGNEE_TYPE)
        }

        override fun onAddClick() {
            pickStaff(ADD_ASSIGNEE_TYPE)
        }
    })

    //关注人
    private val followers: MutableList<TodoDataStaff> = arrayListOf(creatorStaff)

    /**
     * Followers start with the same creator entry as assignees; the follower row itself is hidden
     * in initView.
     */
    private val followerAdapter = TodoAddStaffListAdapter(object : StaffAdapterCallback {
        override fun onDeleteClick() {
            deleteStaff(followers, ADD_ASSIGNEE_TYPE_FOLLOW)
        }

        override fun onAddClick() {
            pickStaff(ADD_ASSIGNEE_TYPE_FOLLOW)
        }
    })
    /**
     * Selects which list currentStaffList, setupStaffAdapter and updateRemainderCount work on.
     * Every picker and delete dialog sets it before opening, so its later callback lands on the
     * right list.
     */
    private var currentStaffType: Int = ADD_ASSIGNEE_TYPE

    /**
     * Resolved on each read, so a callback that runs after currentStaffType changes sees the list
     * of the newer type.
     */
    private val currentStaffList: MutableList<TodoDataStaff>
        get() = if (currentStaffType == ADD_ASSIGNEE_TYPE) assignees else followers

    //截止日期
    private var deadline: Calendar = Calendar.getInstance().apply {
        // A zero epoch time marks no deadline: refreshDeadlineView and populateEditTask test for
        // 0, clearDeadline restores it, and submitTask sends the value as is.
        timeInMillis = 0
    }

    //附件列表
    private lateinit var attachmentAdapter: TodoAddAttachmentListAdapter

    /**
     * Empty for a new task. A non-empty id set by populateEditTask sends submitTask down the edit
     * path and labels the button Save.
     */
    private var taskId: String = ""

    /**
     * Assigned by registerFileLauncher at the end of initView and handed to each
     * AttachmentSelector; its results arrive in onFileLauncherResult.
     */
    private lateinit var fileLauncher: ActivityResultLauncher<Intent>

    //附件
    private var attachmentBodies: MutableList<TodoAttacheBody> = ArrayList()
    /**
     * Passed to each AttachmentSelector; the re-upload listener searches it by file name to find
     * the source of a failed body.
     */
    private val attachmentFiles: MutableList<AttachmentInfo> = ArrayList()
    /**
     * Only assigned when the attachment row is tapped, so attachFile and the re-upload listener
     * rely on that tap having happened first.
     */
    private lateinit var attachmentSelector: AttachmentSelector
    /**
     * Number of uploads started from this class that have not yet reported onFinished; the save
     * state is recomputed when it falls back to 0.
     */
    private var attachmentCount: Int = 0
    private var uploadingAttachments: Boolean = false

    //是否被编辑过
    private var hasEdited: Boolean = false

    //编辑任务
    private var editTaskDetail: TodoDataDetail? = null

    //删除附件监听
    private val attachmentDeleteListener = object : ItemClickListener<Int> {
        // Asks for confirmation, then removes position any from the adapter data.
        // notifyItemRangeChanged rebinds every later row with its new position: with five items
        // and index 1 deleted, four remain and rows 1 to 3 are rebound (count 4 - 1 = 3).
        override fun onItemClick(any: Int) {
            attachmentAdapter.also { adapter ->
                TodoDeleteAttachmentDialog().also {
                    it.setOnConfirm {
                        adapter.apply {
                            getDataList().removeAt(any)
                            notifyItemRemoved(any)
                            notifyItemRangeChanged(any, getDataList().size - any)
                        }
                    }
                    it.show(this@TodoCreateTaskActivity)
                }
            }
        }
    }

    //重新上传附件监听
    private val attachmentItemListener = object : ItemClickListener<TodoAttacheBody> {
        // Retries a failed attachment. The first entry in attachmentFiles whose name equals the
        // body's is looked up, the body is dropped from the adapter data and the file is handed to
        // the selector again. attachmentCount rises before the upload and falls in onFinished;
        // when it reaches 0, uploadingAttachments is cleared and the save button recomputed. A
        // body with no matching file is left in place.
        override fun onItemClick(any: TodoAttacheBody) {
            attachmentSelector.also { selector ->
                attachmentAdapter.also { adapter ->
                    attachmentFiles.filter { attachmentInfo ->
                        attachmentInfo.fileName == any.fileName
                    }.firstOrNull()?.also {
                        adapter.getDataList().remove(any)
                        attachmentCount++
                        selector.addAttachment(it, object : AttachmentSelector.UploadListener {
                            override fun onFinished() {
                                attachmentCount--
                                if (attachmentCount == 0) {
                                    uploadingAttachments = false
                                    updateSaveButtonState()
                                }
                            }

                        }, this@TodoCreateTaskActivity::updateSaveBtnStatus)
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.todo_activity_create_task
    }

    /**
     * Nothing is loaded here; setup happens in onInit.
     */
    override fun initData() {

    }

    /**
     * Extras must be read before initView, which uses initialTitle, initialOrgCode and
     * editTaskDetail.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        parseIntentExtras()
        initView()
    }

    override fun padViewColor(): Int {
        return R.color.base_lib_activity_title_pad_view_color
    }

    /**
     * Without extras every field keeps its default, giving an empty new task in the first
     * organization. editTaskDetail is read from the intent itself and stays null when the edit
     * extra is absent.
     */
    private fun parseIntentExtras() {
        val extras = intent.extras ?: return
        initialTitle = extras.getString("todo_create_task_title", "")
        initialOrgCode = extras.getString("todo_create_task_org_code", "")
        editTaskDetail =
            intent.getSerializableExtra("todo_edit_data") as TodoDataDetail?
    }

    /**
     * Order matters: attachmentAdapter is created here before populateEditTask fills it, and
     * populateEditTask runs before refreshStaffAdapters so the adapters copy the edited assignees.
     */
    private fun initView() {
        with(mBinding) {
            // Sets the button from the incoming title alone, before the title field and its
            // watcher exist.
            updateSaveBtnStatus(!TextUtils.isEmpty(initialTitle))
            // An org code that matches none of the user's organizations falls back to the first
            // one.
            if (!TextUtils.isEmpty(initialOrgCode)) {
                selectedOrg = OrgInfoProvider.getInstance().myOrgList.find {
                    it.orgCode == initialOrgCode
                } ?: OrgInfoProvider.getInstance().myOrgList[0]
            }
            imgClose.setOnClickListener(this@TodoCreateTaskActivity)
            tvSave.banShakeViewClick {
                submitTask()
            }
            with(titleEditLayout) {
                initTitleField(edTitle)
            }


            //产品线
            with(productLayout) {
                tvOrgName.text = selectedOrg.orgName
                rootLayout.setOnClickListener(this@TodoCreateTaskActivity)
                // Switching organization is offered only when the user belongs to more than one.
                setProductEnabled(OrgInfoProvider.getInstance().myOrgList.size > 1)
            }
            with(addAssigneeLayout) {
                rootLayout.setOnClickListener(this@TodoCreateTaskActivity)
                recyclerView.apply {
                    layoutManager = TodoLinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    adapter = assigneeAdapter
                    addItemDecoration(TodoCreateTaskStaffHeaderItemDecoration(context))
                }
            }

            //关注人
            with(followerLayout) {
                // The follower section stays hidden, though its list and adapter are still kept up
                // to date.
                rootLayout.visibility = View.GONE
                rootLayout.setOnClickListener(this@TodoCreateTaskActivity)
                recyclerView.apply {
                    layoutManager = TodoLinearLayoutManager(context).apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                    }
                    adapter = followerAdapter
                    addItemDecoration(TodoCreateTaskStaffHeaderItemDecoration(context))
                }
            }
            with(deadlineLayout) {
                rootLayout.setOnClickListener(this@TodoCreateTaskActivity)
            }
            with(addAttachmentLayout) {
                this.rootLayout.setOnClickListener(this@TodoCreateTaskActivity)
                recyclerView.apply {
                    layoutManager = TodoLinearLayoutManager(context)
                    attachmentAdapter =
                        TodoAddAttachmentListAdapter(attachmentDeleteListener, attachmentItemListener)
                    adapter = attachmentAdapter
                }
            }

        }
        //编辑任务
        populateEditTask()
        //默认模式
        refreshStaffAdapters()
        //注册附件返回结果
        registerFileLauncher()
    }

    /**
     * Does nothing for a new task. For an edit it copies the id and creator org and sets the
     * button label; only when the detail has a title does it fill the title, description,
     * deadline, assignees and attachments and lock the organization picker.
     */
    private fun populateEditTask() {
        editTaskDetail?.also { detail ->
            // Set the ID from the edited task
            taskId = detail.id
            // Set the organization code from the task
            selectedOrg.orgCode = detail.creator.oid

            // "Create" for a task without an ID, "Save" otherwise
            mBinding.tvSave.text =
                getString(if (TextUtils.isEmpty(taskId)) R.string.todo_create else R.string.todo_save)

            // Populate the task details if title is present
            if (!TextUtils.isEmpty(detail.title)) {
                with(mBinding.titleEditLayout) {
                    // Set the task title
                    edTitle.setText(detail.title.fromHtml2(), TextView.BufferType.EDITABLE)
                    // Set the task description
                    mBinding.addDesLayout.edDes.setText(detail.description)
                    // Set the task deadline if it exists
                    if (detail.deadline != 0L) {
                        // Shows the saved time in the title colour, the same way pickDeadline
                        // shows a newly picked date.
                        with(mBinding.deadlineLayout.tvDeadline) {
                            // Set the deadline text
                            this!!.setDateTimeText(detail.deadline)
                            // Set the text color for the deadline
                            setTextColor(
                                ContextCompat.getColor(
                                    this@TodoCreateTaskActivity,
                                    R.color.todo_item_title_text_color
                                )
                            )
                        }
                        // Update the deadline time
                        deadline.timeInMillis = detail.deadline
                    }

                    // Populate the assignee list with the edited task's assignees
                    assignees.clear()
                    // assignees is a val, so its contents are replaced in place;
                    // refreshStaffAdapters later copies them into the adapter.
                    assignees.addAll(detail.assignees)


                    // Add the task's attachments to the adapter's data list
                    attachmentAdapter.apply {
                        detail.attaches.forEach { attach ->
                            getDataList().add(
                                TodoAttacheBody(
                                    attach.fileName,
                                    attach.fileSize,
                                    attach.fileUrl,
                                    attach.fileExt
                                )
                            )
                        }
                    }
                    attachmentAdapter.notifyItemRangeChanged(0, attachmentAdapter.itemCount)

                    mBinding.productLayout.apply {
                        var orgName: String? = null
                        // The org name lookup runs on Dispatchers.Default and the label is set
                        // back on the main thread; when the lookup yields null the label keeps the
                        // name of selectedOrg.
                        lifecycleScope.launch {
                            withContext(Dispatchers.Default) {
                                orgName =
                                    OrgInfoProvider.getInstance().getOrgName(detail.creator.oid)
                            }
                            withContext(Dispatchers.Main) {
                                if (orgName != null) {
                                    tvOrgName.text = orgName
                                }
                            }
                        }

                    }

                    // Disable the clickable state of the product layout
                    setProductEnabled(false)
                }

                // Refresh the deadline view
                refreshDeadlineView()
            }
        }
    }


    /**
     * setupStaffAdapter chooses its list by currentStaffType rather than by the adapter passed, so
     * at start, with the assignee type, both adapters receive the assignee list.
     */
    private fun refreshStaffAdapters() {
        setupStaffAdapter(assigneeAdapter)
        setupStaffAdapter(followerAdapter)
        updateAddModeVisibility()
    }

    /**
     * The launcher hands each returned activity result to onFileLauncherResult.
     */
    private fun registerFileLauncher() {
        fileLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onFileLauncherResult(it)
            }
    }

    /**
     * When isNetworkConnected returns true, the file is attached only after the network status
     * dialog is confirmed; otherwise it is attached at once.
     */
    private fun onFileLauncherResult(it: ActivityResult) {
        if (isNetworkConnected()) {
            TodoNetworkStatusDialog().also { dialog ->
                dialog.setOnConfirm {
                    attachFile(it)
                }
                dialog.show(this)
            }
        } else {
            attachFile(it)
        }
    }


    /**
     * Undoes a set deadline: restores the arrow icon, clears its accessibility label, puts back
     * the placeholder text and resets deadline to 0, which submitTask then sends. The clicked view
     * is reported to the Sensors auto-track helper because this listener does not pass through
     * onClick.
     */
    private fun clearDeadline(
        imgDeadlineArrow: ImageView,
        deadlineLayout: TodoLayoutCreateDeadlineBinding,
        it: View
    ) {
        imgDeadlineArrow.setImageResource(R.drawable.todo_ic_create_dialog_arrow)
        imgDeadlineArrow.contentDescription = null
        deadlineLayout.tvDeadline.text = getString(R.string.todo_add_set_deadline)
        deadline.timeInMillis = 0
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    /**
     * Any focus gain on the title counts as an edit, so closing afterwards asks for confirmation
     * even when the text is unchanged.
     */
    private fun onTitleFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            hasEdited = true
        }
    }

    /**
     * Failed uploads are dropped from the attachments before the body is built. A non-empty taskId
     * sends an edit, otherwise a create; both run in launchWhenResumed, so the block starts only
     * once the activity is resumed and is suspended while it is not.
     */
    private fun submitTask() {

        attachmentBodies =
            attachmentAdapter.getDataList().filter { it.uploadFailed == false }.toMutableList()
        val todoCreateTaskBody = TodoCreateTaskBody(
            taskId,
            selectedOrg.orgCode,
            selectedOrg.orgCode,
            description = mBinding.addDesLayout.edDes.text.toString(),
            attaches = attachmentBodies,
            assignees = toStaffBodies(assignees),
            scheduleRule = TodoTaskScheduleRuleBody(deadline.timeInMillis),
            title = mBinding.titleEditLayout.edTitle.text.toString()
        )

        if (!TextUtils.isEmpty(taskId)) {
            lifecycleScope.launchWhenResumed {
                try {
                    val editTask =
                        TodoTaskApi.editTask(todoCreateTaskBody, selectedOrg.orgCode)
                    // Code 0 is success: the main list is told to refresh, the edit is tracked and
                    // the screen closes. Any other code shows the server message in a tip dialog
                    // that tapping outside does not dismiss.
                    if (editTask.code == 0) {
                        //刷新列表 true刷新 false 不刷新
                        LiveDataBus.getInstance().getChannel("/ultra_todo/refresh_main_list").postValue(true)
                        TodoTracker.trackEditComplete(todoCreateTaskBody, true, "")
                        finish()
                    } else {
                        val zaDialog = AlertDialogBuilder(this@TodoCreateTaskActivity, false).init()
                            .setTitle(getString(R.string.bu_common_dialog_tip_title))
                            .setMessage(editTask.msg)
                        zaDialog.setCanceledOnTouchOutside(false)
                        zaDialog.show()
                    }
                } catch (e: Exception) {
                    // Exceptions from the edit call are only logged; no dialog is shown for them.
                    CrashReporter.log(Log.getStackTraceString(e))
                }
            }
        } else {

            lifecycleScope.launchWhenResumed {
                try {
                    val response =
                        TodoTaskApi.createTask(todoCreateTaskBody, selectedOrg.orgCode)
                    if (response.code == 0) {
                        // The screen closes when the response has no data or carries a non-empty
                        // tid; data with an empty tid leaves it open, while the toast, refresh
                        // signal and tracking below still run.
                        if (response.data == null || !TextUtils.isEmpty(response.data!!.tid)) {
                            finish()
                        }
                        SafeInvoker.safeShowToast(
                            Toast.makeText(
                                applicationContext,
                                R.string.todo_toast_created,
                                Toast.LENGTH_LONG
                            )
                        )
                        //刷新列表 true刷新 false 不刷新
                        LiveDataBus.getInstance().getChannel("/ultra_todo/refresh_main_list").postValue(true)
                        TodoTracker.trackCreateComplete(todoCreateTaskBody, true, "")
                    } else {
                        TodoTracker.trackCreateComplete(
                            todoCreateTaskBody,
                            false,
                            response.code.toString()
                        )
                        val zaDialog = AlertDialogBuilder(this@TodoCreateTaskActivity, false).init()
                            .setTitle(getString(R.string.bu_common_dialog_tip_title))
                            .setMessage(response.msg)
                        zaDialog.setCanceledOnTouchOutside(false)
                        zaDialog.show()

                    }

                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine ends when its scope is cancelled,
                    // rather than being shown as an error by the catch below.
                    throw e
                } catch (e: Exception) {

                    // Any other failure is logged and shown in the same tip dialog, using the
                    // localized message when there is one.
                    CrashReporter.log(Log.getStackTraceString(e))
                    val zaDialog = AlertDialogBuilder(this@TodoCreateTaskActivity, false).init()
                        .setTitle(getString(R.string.bu_common_dialog_tip_title))
                        .setMessage(e.localizedMessage ?: e.toString())
                    zaDialog.setCanceledOnTouchOutside(false)
                    zaDialog.show()
                }
            }

        }
    }


    /**
     * When a deadline is set, the arrow becomes the clear icon with an accessibility label and a
     * click handler that calls clearDeadline; with no deadline the plain arrow returns.
     */
    private fun refreshDeadlineView() {
        //如果有截至时间，箭头变成一个x
        val deadlineLayout = mBinding.deadlineLayout
        val imgDeadlineArrow = deadlineLayout.imgClearDeadline

        if (deadline.timeInMillis != 0L) {
            imgDeadlineArrow.apply {
                setImageResource(R.drawable.todo_ic_deadline_del)
                contentDescription = getString(R.string.todo_clear_deadline)
                setOnClickListener {
                    clearDeadline(imgDeadlineArrow, deadlineLayout, it)
                }
            }

        } else {
            imgDeadlineArrow.setImageResource(R.drawable.todo_ic_create_dialog_arrow)
            imgDeadlineArrow.contentDescription = null
        }
    }

    /**
     * When disabled, the org row stops taking clicks and its icon, arrow and name drop to 30%
     * opacity.
     */
    private fun setProductEnabled(isUsable: Boolean) {
        with(mBinding.productLayout) {
            rootLayout.isClickable = isUsable
            imgOrg.alpha = if (isUsable) 1f else 0.3f
            imgArrow.alpha = if (isUsable) 1f else 0.3f
            tvOrgName.alpha = if (isUsable) 1f else 0.3f
        }
    }

    private fun initTitleField(ed: EditText) {
        ed.apply {
            // The title is cut to its first 50 characters and newlines become spaces, so
            // "Buy\nmilk" is shown as "Buy milk".
            val textLimit = initialTitle.take(50).replace("\n", " ")
            setText(textLimit)
            setOnFocusChangeListener { view, hasFocus ->
                onTitleFocusChanged(view, hasFocus)
            }
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Every text change recomputes the save button, so clearing the title disables it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s != null) {
                        updateSaveButtonState()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })

        }
    }


    /**
     * ContactSelector is shared, so its settings are applied again on each call: at most 50 picks,
     * with preselected entries counted. currentStaffType is set before opening, so the callback's
     * currentStaffList and refreshStaffList target this type's list, whose contents the selection
     * replaces.
     */
    private fun pickStaff(type: Int) {
        hasEdited = true
        val selector = ContactSelector.also {
            it.maxSelect = 50
            it.clearOnOpen = false
            it.countPreselected = true
        }
        currentStaffType = type
        selector.listener = (object : ContactSelector.ContactSelectCallback {

            override fun onStaffSelected(result: List<TodoDataStaff>) {
                currentStaffList.also {
                    it.clear()
                    it.addAll(result)
                }
                refreshStaffList()
            }
        })
        // The current list is passed in as the starting selection.
        selector.openSelector(this, currentStaffList)

    }

    /**
     * The Calendar returned by the dialog is stored directly as deadline, the label shows its time
     * in the title colour, and refreshDeadlineView turns the arrow into the clear icon.
     */
    private fun pickDeadline(tvDeadline: TextView) {
        hasEdited = true
        val deadlineTimeDialog = TodoDeadlineTimeDialog(object : ItemClickListener<Calendar> {
            override fun onItemClick(any: Calendar) {
                tvDeadline.also { deadlineText ->
                    deadlineText.setDateTimeText(any.timeInMillis)
                    deadlineText.setTextColor(
                        ContextCompat.getColor(
                            this@TodoCreateTaskActivity,
                            R.color.todo_item_title_text_color
                        )
                    )
                    deadline = any
                    refreshDeadlineView()
                }

            }

        })
        deadlineTimeDialog.show(supportFragmentManager, "")
    }

    /**
     * The dialog receives the live list and may change it; on dismiss refreshStaffList rebuilds
     * the adapter chosen by the type set here.
     */
    private fun deleteStaff(staffList: MutableList<TodoDataStaff>, todoDeleteStaffType: Int) {
        hasEdited = true
        currentStaffType = todoDeleteStaffType
        TodoDeleteStaffDialog(staffList, object : DismissCallback {
            override fun onDismiss() {
                refreshStaffList()
            }
        }).also {
            it.show(supportFragmentManager, "")
        }
    }


    /**
     * A team picked in the dialog replaces selectedOrg and the shown name; the current selectedOrg
     * is handed to the dialog.
     */
    private fun pickOrgTeam(tvOrgName: TextView) {

        TodoSelectTeamDialog(object : ItemClickListener<OrgInfoEntity> {
            override fun onItemClick(any: OrgInfoEntity) {
                tvOrgName.also {
                    it.text = any.orgName
                    selectedOrg = any
                }
            }

        }, selectedOrg).also {
            it.show(supportFragmentManager, "")
        }
    }


    /**
     * Each section shows its default layout when its list is empty and its add layout otherwise,
     * so exactly one of the two is visible.
     */
    private fun updateAddModeVisibility() {
        val assigneeMode = mBinding.addAssigneeLayout
        assigneeMode.layoutDefMode.visibility =
            if (assignees.isNotEmpty()) View.GONE else View.VISIBLE
        assigneeMode.layoutAddMode.visibility =
            if (assignees.isEmpty()) View.GONE else View.VISIBLE
        val followerMode = mBinding.followerLayout
        followerMode.layoutDefMode.visibility =
            if (followers.isNotEmpty()) View.GONE else View.VISIBLE
        followerMode.layoutAddMode.visibility =
            if (followers.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Only marks the button clickable or not and switches its colour; the caller decides the rule.
     * updateSaveButtonState applies the full rule, while initView and the AttachmentSelector
     * callbacks call this directly.
     */
    private fun updateSaveBtnStatus(usable: Boolean) {
        mBinding.tvSave.isClickable = usable
        mBinding.tvSave.setTextColor(if (usable) ContextCompat.getColor(
            this,
            R.color.todo_save_btn_enable_color
        ) else ContextCompat.getColor(
            this,
            R.color.common_business_title_right_text_disable_color
        ))
    }


    /**
     * Copies the list chosen by currentStaffType into the adapter's own data, after updating the
     * "+N" counter, then notifies the range and recomputes the save button.
     */
    private fun setupStaffAdapter(adapter: TodoAddStaffListAdapter) {
        "setAddStaffItem: this adapter=${adapter.hashCode()}"
        updateRemainderCount()
        adapter.getDataList().apply {
            clear()
            addAll(if (currentStaffType == ADD_ASSIGNEE_TYPE) assignees else followers)
        }
        adapter.notifyItemRangeChanged(0, currentStaffList.size)
        updateSaveButtonState()

    }

    /**
     * The adapter shows maxVisibleCount - 1 people before the counter takes over. With
     * maxVisibleCount 5 and 6 assignees, remainderCount is 6 - 4 = 2 and the label shows because 6
     * > 4; with 4 or fewer it is hidden but keeps its space (INVISIBLE).
     */
    private fun updateRemainderCount() {
        if (currentStaffType == ADD_ASSIGNEE_TYPE) {
            val remainderCount = assignees.size - (assigneeAdapter.maxVisibleCount - 1)
            mBinding.addAssigneeLayout.tvRemainderCount.apply {
                text = getString(R.string.todo_plus, remainderCount)
                visibility = if (assignees.size > assigneeAdapter.maxVisibleCount - 1) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        } else {
            val remainderCount = followers.size - (followerAdapter.maxVisibleCount - 1)
            mBinding.followerLayout.tvRemainderCount.apply {
                text = getString(R.string.todo_plus, remainderCount)
                visibility = if (followers.size > followerAdapter.maxVisibleCount - 1) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        }
    }


    /**
     * Rebuilds only the adapter of currentStaffType, then refreshes both sections' default and add
     * layouts and the save button.
     */
    private fun refreshStaffList() {
        if (currentStaffType == ADD_ASSIGNEE_TYPE) {
            setupStaffAdapter(assigneeAdapter)
        } else {
            setupStaffAdapter(followerAdapter)
        }

        updateAddModeVisibility()
        updateSaveButtonState()
    }

    //点击逻辑
    override fun onClick(v: View) {
        // Dispatches on the identity of the clicked view; click tracking at the end runs after
        // every branch, including for views no branch matches.
        mBinding.also {
            when (v) {
                it.imgClose -> {
                    if (hasEdited) {
                        TodoTaskHasEditedDialog().also { dialog ->
                            dialog.setOnConfirm {
                                finish()
                            }
                            dialog.show(this)
                        }
                    } else {
                        //任务未被编辑直接finish
                        finish()
                    }
                }
                it.productLayout.rootLayout -> {
                    // pickOrgTeam returns Unit, so apply here only marks the form as edited after
                    // the dialog is shown.
                    pickOrgTeam(it.productLayout.tvOrgName).apply {
                        hasEdited = true
                    }
                }
                it.addAssigneeLayout.rootLayout -> {
                    // An empty assignee row opens the picker; a filled one opens the delete
                    // dialog.
                    if (assignees.isEmpty()) {
                        pickStaff(ADD_ASSIGNEE_TYPE)
                    } else {
                        deleteStaff(assignees, ADD_ASSIGNEE_TYPE)
                    }
                    hasEdited = true
                }

                it.followerLayout.rootLayout -> {
                    pickStaff(ADD_ASSIGNEE_TYPE_FOLLOW)
                    hasEdited = true
                }

                it.deadlineLayout.rootLayout -> {
                    pickDeadline(it.deadlineLayout.tvDeadline)
                    hasEdited = true
                }

                it.addAttachmentLayout.rootLayout -> {
                    // A new AttachmentSelector is built on each tap and kept for attachFile and
                    // the re-upload listener; upload completion reaches onAttachmentUploadFinish
                    // and button toggles reach updateSaveBtnStatus.
                    attachmentSelector = AttachmentSelector(
                        this,
                        supportFragmentManager,
                        attachmentAdapter,
                        fileLauncher,
                        attachmentFiles
                    )
                    attachmentSelector.showAddAttachmentDialog(
                        this::onAttachmentUploadFinish,
                        this::updateSaveBtnStatus
                    )
                    hasEdited = true
                }

            }
        }



        SensorsDataAutoTrackHelper.trackViewOnClick(v)

    }


    /**
     * Cancels any coroutines still running in lifecycleScope, such as a pending submission or the
     * org name lookup.
     */
    override fun onDestroy() {
        super.onDestroy()
        lifecycleScope.cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Only RESULT_OK results are handled. The picked uri becomes an AttachmentInfo, which is
     * rejected with a toast above 52428800 bytes (50 × 1024 × 1024) before any counter changes;
     * otherwise attachmentCount rises and the selector uploads it, with onFinished bringing the
     * count back down.
     */
    private fun attachFile(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == RESULT_OK) {
            val context = this
            val attachment =
                AttachmentInfo.fromUri(context, data?.data)
            // Attachments are limited to 50 MB
            if (attachment.size > 52428800L) {
                SafeInvoker.safeShowToast(
                    Toast.makeText(
                        context,
                        getString(R.string.todo_attachments_size_limit_tips),
                        Toast.LENGTH_SHORT
                    )
                )
                return
            }
            updateSaveButtonState()
            attachmentCount++
            attachmentSelector.addAttachment(
                attachment,
                object : AttachmentSelector.UploadListener {
                    override fun onFinished() {
                        attachmentCount--
                        if (attachmentCount == 0) {
                            updateSaveButtonState()
                        }
                    }
                },
                this::updateSaveBtnStatus
            )
        }
    }

    /**
     * Any finish clears uploadingAttachments and recomputes the save button.
     */
    private fun onAttachmentUploadFinish(success: Boolean) {
        uploadingAttachments = false
        updateSaveButtonState()
    }

    /**
     * Example: title "Report", one assignee and no upload flagged gives true; removing the last
     * assignee makes it false.
     */
    private fun updateSaveButtonState() {
        updateSaveBtnStatus(
            !TextUtils.isEmpty(mBinding.titleEditLayout.edTitle.text)
                    && !(assignees.isEmpty())
                    && !uploadingAttachments
        )
    }

    /**
     * The two values select between the assignee and follower lists wherever currentStaffType is
     * compared.
     */
    companion object {
        private const val ADD_ASSIGNEE_TYPE = 0
        private const val ADD_ASSIGNEE_TYPE_FOLLOW = 1
    }
}
