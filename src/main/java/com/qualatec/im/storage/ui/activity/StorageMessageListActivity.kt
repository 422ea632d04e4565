/*
 * Shows one conversation's stored media messages in five tabs, each an instance of the same list
 * fragment given a type index 0–4 and the launch extras as arguments. onCreate inflates the
 * layout, wires view-model observers and the tabs, shows a loading dialog and asks the view model
 * to load messages. The dialog closes 300 ms after the first typed list emits. Edit mode follows
 * the view model's editModeState: true animates in a title edit bar holding the selected count and
 * a delete button, false animates it out and removes it. Deleting runs confirm dialog, progress
 * dialog, deleteSelectedFiles, then deleteResultState, which leaves edit mode and shows completion
 * or a failure toast.
 */
package com.qualatec.im.storage.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.android.ext.LazyFactory
import ext.dpToPx
import ext.orFalse
import ext.orZeroInt
import app.hook.SafeInvoker
import com.qualatec.im.adapter.CommonFragmentAdapter
import com.qualatec.im.base.BaseActivity
import com.qualatec.im.dialog.BeemMessageDialog
import com.qualatec.im.main.R
import com.qualatec.im.main.databinding.ActivityStorageMessageListBinding
import com.qualatec.im.storage.StorageUsageManager
import com.qualatec.im.storage.ui.fragment.StorageMessageListFragment
import com.qualatec.im.storage.ui.viewmodel.StorageMessageListViewModel
import com.qualatec.im.widget.tablayout.TabLayout
import com.qualatec.widget.model.MaterialDialogItem
import com.qualatec.widget.utils.DarkModeDrawableHelper
import dialogs.DialogBuilder
import io.rong.imlib.model.Conversation
import java.util.Locale

class StorageMessageListActivity : BaseActivity() {

    /**
     * Delete progress dialog; while it is still added, the deleting and completed states are
     * swapped in place through showIn, and dismissDeleteProgress clears it.
     */
    private var messageDialog: BeemMessageDialog? = null
    /**
     * Used only for the initial loading state shown from onCreate.
     */
    private var loadingDialog: DialogFragment? = null

    /**
     * Set as a side effect of createTitleEditView, so it stays null until titleEditView is first
     * read.
     */
    private var selectedCountView: TextView? = null

    /**
     * Filled once in setupFragments, in the same order as the tab titles; refreshFragments walks
     * it to reset each page.
     */
    private val fragments = arrayListOf<Fragment>()

    companion object {
        // The conversation type is stored lowercase and read back with uppercase plus valueOf,
        // e.g. GROUP becomes "group" and then GROUP again; the same extras are also handed to
        // every fragment as arguments.
        fun start(
            context: Context,
            title: String,
            channelId: String? = null,
            targetId: String? = null,
            conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE
        ) {
            val intent = Intent(context, StorageMessageListActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "channelId" to channelId,
                    "targetId" to targetId,
                    "title" to title,
                    "ConversationType" to conversationType.name.lowercase(Locale.ROOT)
                )
            )
            SafeInvoker.safeStartActivity(context, intent)
        }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    val viewModel: StorageMessageListViewModel by LazyFactory.create {
        ViewModelProvider(this).get(StorageMessageListViewModel::class.java)
    }

    val binding: ActivityStorageMessageListBinding by LazyFactory.create {
        ActivityStorageMessageListBinding.inflate(layoutInflater)
    }

    private val channelId: String? by LazyFactory.create {
        intent.getStringExtra("channelId")
    }

    val targetId: String? by LazyFactory.create {
        intent.getStringExtra("targetId")
    }
    /**
     * Needs the ConversationType extra that start always sets; a missing extra falls back to an
     * empty name, and valueOf throws for it.
     */
    private val conversationType: Conversation.ConversationType by LazyFactory.create {
        Conversation.ConversationType.valueOf(
            intent.getStringExtra("ConversationType")?.uppercase(Locale.ROOT) ?: ""
        )
    }

    /**
     * Built once and reused for every enter and exit of edit mode.
     */
    val titleEditView: View by LazyFactory.create { createTitleEditView() }

    private fun createTitleEditView(): View {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.view_storage_title_bar_edit, null)

        val btnBack = view.findViewById<ImageView>(R.id.btnBack)
        btnBack.setImageResource(R.drawable.common_business_ic_title_edit_back)
        // Back inside the edit bar leaves edit mode and then resets all fragments.
        btnBack.setOnClickListener {
            handleBackPress()
        }

        selectedCountView = view.findViewById(R.id.tvSelectedCount)

        val btnDelete = view.findViewById<ImageView>(R.id.btnDelete)
        btnDelete.setImageDrawable(
            DarkModeDrawableHelper.getDarkModeDrawable(this, R.drawable.common_business_ic_title_edit_delete)
        )
        btnDelete.setOnClickListener { showDeleteConfirm() }

        return view
    }

    /**
     * Resets the fragments whatever exitEditModeIfNeeded returns, unlike onBackPressed, which
     * resets only when that call returns true.
     */
    private fun handleBackPress() {
        exitEditModeIfNeeded()
        refreshFragments()
    }

    private fun refreshSelectedCount() {
        // Reading titleEditView first creates it, which sets selectedCountView
        if (titleEditView != null && selectedCountView != null) {
            // A null count is shown as 0.
            val current = viewModel.selectedCountState.value.orZeroInt()
            selectedCountView?.text = current.toString()
        }
    }

    /**
     * Called from the editModeState observer and directly from exitEditModeIfNeeded.
     */
    private fun setEditModeInternal(isEdit: Boolean) {
        if (isEdit) {
            enterEditMode()
        } else {
            exitEditMode()
        }
    }

    private fun showLoading() {
        // Skipped while finishing; any earlier loading dialog is dismissed first, so only the
        // newest one is held.
        if (isFinishing) return
        dismissLoadingDialog2()

        val builder = BeemMessageDialog.Builder(this)
        builder.useDefaultLoadingView()
        // Not cancelable, so only dismissLoadingDialog2 closes it.
        builder.isCancelable = false
        loadingDialog = builder.build()
        loadingDialog?.show(supportFragmentManager, "loading")
    }

    private fun enterEditMode() {
        // The edit view is attached before the animation, and exitEditMode detaches it once its
        // animation ends or is cancelled, so the next entry can attach it again.
        binding.titleBar.addEditView(titleEditView)
        binding.titleBar.showEditView(binding.titleBar.barMainBody, titleEditView, false, object : AnimatorListenerAdapter() {
            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                // finishEditAnimation runs on both cancel and end, so the bar's animation state is
                // cleared on either path.
                binding.titleBar.finishEditAnimation()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.titleBar.finishEditAnimation()
            }
        })
        // Shows the current selection as soon as the bar appears, before selectedCountState
        // changes again.
        refreshSelectedCount()
    }

    private fun exitEditMode() {
        binding.titleBar.hideEditView(
            binding.titleBar.barMainBody,
            titleEditView,
            false,
            object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    binding.titleBar.finishEditAnimation()
                    // Removal happens in both callbacks so a cancelled hide still detaches the
                    // view.
                    binding.titleBar.removeEditView(titleEditView)
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.titleBar.finishEditAnimation()
                    binding.titleBar.removeEditView(titleEditView)
                }
            })
    }

    private fun initView() = with(binding) {
        // The normal title back button finishes the activity directly, without going through
        // edit-mode handling.
        titleBar.setBackBtnClickListener { finish() }
        titleBar.setTitleName(intent.getStringExtra("title"))
        // Observers are registered before the fragments are created.
        observeViewModel()
        setupFragments()
    }

    private fun dismissLoadingDialog2() {
        loadingDialog?.dismissAllowingStateLoss()
    }

    private fun setupFragments() {
        // Type indices 0–4 match the tab order below: all, photos, videos, voices and files.
        val fragment0 = StorageMessageListFragment().apply {
            setType(0)
        }
        val fragment1 = StorageMessageListFragment().apply {
            setType(1)
        }
        val fragment2 = StorageMessageListFragment().apply {
            setType(2)
        }
        val fragment3 = StorageMessageListFragment().apply {
            setType(3)
        }
        val fragment4 = StorageMessageListFragment().apply {
            setType(4)
        }

        // Every fragment gets the same launch extras: channelId, targetId, title and
        // ConversationType.
        fragment0.arguments = intent.extras
        fragment1.arguments = intent.extras
        fragment2.arguments = intent.extras
        fragment3.arguments = intent.extras
        fragment4.arguments = intent.extras

        this.fragments.add(fragment0)
        this.fragments.add(fragment1)
        this.fragments.add(fragment2)
        this.fragments.add(fragment3)
        this.fragments.add(fragment4)

        val tabs = arrayOf(
            getString(R.string.app_all),
            getString(R.string.beem_storage_tab_photos),
            getString(R.string.beem_storage_tab_videos),
            getString(R.string.beem_storage_tab_voices),
            getString(R.string.beem_media_file)
        )

        val titleAdapter = CommonFragmentAdapter(
            supportFragmentManager,
            this.fragments,
            tabs
        )
        binding.viewPager.adapter = titleAdapter
        // A limit of 5 keeps all five pages alive once created instead of recreating them on tab
        // switches.
        binding.viewPager.offscreenPageLimit = 5
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)

        binding.viewPager.currentItem = 0

        binding.tabLayout.addOnTabSelectedListener(object : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                // A null tab counts as index 0; switching tabs while in edit mode makes the view
                // model leave edit mode.
                viewModel.currentIndex = tab?.position.orZeroInt()
                if (viewModel.isTitleEditMode()) {
                    viewModel.exitMediaListEditMode()
                }
            }
        })
    }

    private fun observeViewModel() {
        // A null state is treated as false.
        viewModel.editModeState.observe(this) { isEdit ->
            setEditModeInternal(isEdit.orFalse())
        }
        viewModel.selectedCountState.observe(this) {
            refreshSelectedCount()
        }
        // Edit mode is left first whatever the result; success switches the progress dialog to its
        // completed state, failure closes it and shows a toast.
        viewModel.deleteResultState.observe(this) { result ->
            viewModel.exitMediaListEditMode()
            if (result) {
                showDeleteProgress(false)
            } else {
                dismissDeleteProgress()
                showToast(R.string.operation_failed_please_try_again)
            }
        }
    }

    /**
     * In edit mode it hides the bar and returns the view model's interceptor result; otherwise it
     * returns false so back proceeds normally.
     */
    private fun exitEditModeIfNeeded(): Boolean {
        if (viewModel.isTitleEditMode()) {
            setEditModeInternal(false)
            return viewModel.interceptorBackPressedExitEditMode()
        }
        return false
    }

    fun refreshFragments() {
        fragments.forEach {
            (it as? StorageMessageListFragment)?.reset()
        }
    }

    /**
     * With true, any existing dialog is dismissed and a new non-cancelable loading dialog is
     * built; with false, a 48 dp check icon and completion message auto-dismiss after 1000 ms.
     */
    fun showDeleteProgress(isDeleting: Boolean) {
        if (isFinishing) return

        if (isDeleting) {
            dismissDeleteProgress()
        }

        val builder = if (isDeleting) {
            BeemMessageDialog.Builder(this)
                .apply {
                    useDefaultLoadingView()
                    message = getString(R.string.beem_storage_deleting)
                    isCancelable = false
                }
        } else {
            BeemMessageDialog.Builder(this).apply {
                val iconView = ImageView(this@StorageMessageListActivity).apply {
                    setImageResource(R.drawable.cm_item_media_icon_selected_tag)
                }
                customView = iconView
                customViewLayoutParams = FrameLayout.LayoutParams(48.dpToPx(), 48.dpToPx())
                message = getString(R.string.beem_storage_delete_completed)
                autoDismissDelay = 1000L
            }
        }
        builder.messageLines = arrayOf(
            getString(R.string.beem_storage_deleting),
            getString(R.string.beem_storage_delete_completed)
        )
        // Example: deleting first creates the dialog, then a successful result calls this with
        // false; the dialog is still added, so showIn switches it to completed instead of opening
        // a second one.
        if (messageDialog?.isAdded.orFalse()) {
            messageDialog?.let {
                builder.showIn(it)
            }
        } else {
            messageDialog = builder.build()
            messageDialog?.show(supportFragmentManager, "deleting")
        }
    }

    fun showDeleteConfirm() {
        val dialog = DialogBuilder.create(0)
            .setTitle(
                getString(R.string.beem_storage_delete_items),
                24f,
                R.color.common_widget_color_1A1A1A_night_FFFFFF
            )
            .setContent(
                getString(R.string.beem_storage_delete_items_tips),
                14f,
                R.color.color_666666_night_99ffffff
            )
            .setOrientation(RecyclerView.HORIZONTAL)
            .setItems(
                listOf(
                    MaterialDialogItem(getString(R.string.kit_delete))
                        .setOnItemClick { dialog, _, _ ->
                            deleteSelectedMessages()
                            // Deletion starts before the confirm dialog closes; the outcome
                            // arrives later through deleteResultState.
                            dialog.dismiss()
                        },
                    MaterialDialogItem(getString(R.string.baselib_cancel))
                        .setOnItemClick { dialog, _, _ ->
                            dialog.dismiss()
                        }
                )
            )
            .build()

        dialog.show(supportFragmentManager, "delete Message files")
    }

    fun deleteSelectedMessages() {
        // The progress dialog goes up before the work starts so it is visible while the view model
        // deletes.
        showDeleteProgress(true)
        viewModel.deleteSelectedFiles()
    }

    fun dismissDeleteProgress() {
        messageDialog?.dismissAllowingStateLoss()
        // Clearing the field makes the next showDeleteProgress build a new dialog rather than
        // reuse a dismissed one.
        messageDialog = null
    }

    /**
     * requestCode and resultCode are not checked; a returned intent carrying delete_message_file
     * removes one message, and its messageId falls back to -1 when absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result intent is ignored.
        data ?: return
        // 处理文件删除命令
        if (data.getBooleanExtra("delete_message_file", false)) {
            val messageId = data.getIntExtra("messageId", -1)
            val channelId = data.getStringExtra("channelId")
            val targetId = data.getStringExtra("targetId")
            // Parsed the same way as the launch extra, by uppercasing the stored name.
            val conversationType = Conversation.ConversationType.valueOf(
                data.getStringExtra("ConversationType")?.uppercase(Locale.ROOT).orEmpty()
            )
            viewModel.removeMessageById(messageId, channelId, targetId, conversationType)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back is consumed and the pages reset only when the interceptor returns true; in edit
        // mode with a false result, the bar is still hidden and the default back runs.
        if (exitEditModeIfNeeded()) {
            refreshFragments()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initView touches the binding's views.
        setContentView(binding.root)
        initView()
        showLoading()
        viewModel.loadMessages(
            this.channelId,
            this.targetId,
            this.conversationType
        )
        // The dismissal is posted 300 ms after each emission of the first typed list;
        // dismissLoadingDialog2 keeps the same reference, so a repeat only dismisses the same
        // dialog again.
        viewModel.typedLists[0].observe(this) {
            binding.root.postDelayed({
                // 加载结束后关闭loading状态
                dismissLoadingDialog2()
            }, 300)
        }

        // Messages reported by the shared StorageUsageManager are removed from this screen's lists
        // while the activity is observing.
        StorageUsageManager.recalledMessagesLiveData.observe(this) { messages ->
            viewModel.removeDeletedMessages(messages)
        }
    }
}
