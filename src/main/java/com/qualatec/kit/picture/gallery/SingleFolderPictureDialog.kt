/*
 * Full-screen dialog that shows the pictures of one folder by hosting a PictureListFragment, with
 * a title bar that switches between single and multi selection. It registers itself in
 * TaskListenerRegistry under dialogId and passes the same id to the list as fromPageCode.
 * getCount, setCount and setMultiMode are the SelectionListener calls that update its mode and
 * title. It closes on the back button or when an event of type 3 arrives on the
 * "select_picture_call_back" bus channel. Without a folder in its arguments it only shows the
 * empty view.
 */
package com.qualatec.kit.picture.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.qualatec.baselib.common.AppThemeDarkManager
import com.qualatec.baselib.widgets.dialog.BaseDialogFragment
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.databinding.DialogGallerySelectPictureSingleBinding
import com.qualatec.imkit.picture.entity.LocalMediaFolder
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam
import com.qualatec.kit.picture.gallery.model.toBuilder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import bus.LiveDataBus
import app.listeners.SelectionListener
import app.listeners.TaskListenerRegistry
import app.media.PictureCallbackEvent
import app.util5.StatusBarUtils

/**
 * 单独的文件夹选择队列显示
 */
class SingleFolderPictureDialog : BaseDialogFragment(), SelectionListener {
    private lateinit var viewBinding: DialogGallerySelectPictureSingleBinding
    private var selectParam: GallerySelectPictureParam? = null

    //选择模式 1:单选 2:多选
    private var selectMode = 1
    /**
     * Identity hash of this instance, used as the registry key and as the list's fromPageCode. It
     * is not saved, so a recreated dialog gets a new id.
     */
    private val dialogId: Int = hashCode()

    /**
     * Returns the mode value, 1 or 2, not a number of selected items.
     */
    override fun getCount(): Int {
        return selectMode
    }

    /**
     * The count appears only in multi mode: count 0 shows the tap-to-select prompt, and count 4
     * shows the selected-count text with 4. In single mode the title is cleared.
     */
    override fun setCount(count: Int) {
        this.updateTitle(selectMode == 2, count)
    }

    /**
     * The multiple button is visible only in single mode. The title is reset as though nothing
     * were selected.
     */
    override fun setMultiMode(isMulti: Boolean) {
        setMultipleVisible(!isMulti)
        selectMode = if (isMulti) {
            2
        } else {
            1
        }
        updateTitle(isMulti)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.GalleryBottomSheetDialog)
        // Registered under dialogId; the matching removal is in onDestroyView.
        TaskListenerRegistry.addSelectionListener(dialogId, this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DialogGallerySelectPictureSingleBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        TaskListenerRegistry.removeSelectionListener(dialogId)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, so size and bar colors are applied in
        // onStart. The window is stretched to fill the screen.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // 状态栏图标颜色跟随夜间模式
            if(AppThemeDarkManager.isNightMode(this@SingleFolderPictureDialog.context)) {
                com.qualatec.widget.statusbar.StatusBarUtils.clearDarkStatusBar(this)
            }else {
                com.qualatec.widget.statusbar.StatusBarUtils.setDarkStatusBar(this)
            }
            // The navigation bar color changes only when the activity has a navigation bar.
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for navigationBarColor to take effect.
            if (StatusBarUtils.hasNavigationBar(this@SingleFolderPictureDialog.activity)) {
                // 设置导航栏背景色
                this.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                this.navigationBarColor = resources.getColor(R.color.color_FFFFFF_night_11232E)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectParam = arguments?.getParcelable("key_select_param")
        // Returns early: the empty view shows, and no listeners, title or list are set up.
        if (selectParam?.folder == null) {
            showEmptyView()
            return
        }
        bindListeners()
        setFolderTitle(selectParam?.folder)
        showPictureList()
    }

    private fun showPictureList() {
        val pictureListFragment = PictureListFragment()
        val bundle = Bundle()
        // fromPageCode is replaced by dialogId, so the list receives this dialog's id. commit()
        // schedules the transaction rather than running it at once.
        val param = selectParam?.toBuilder()
        param?.fromPageCode = dialogId
        bundle.putParcelable("key_select_param", param)
        pictureListFragment.arguments = bundle
        childFragmentManager.beginTransaction()
            .replace(R.id.cl_fragment_container, pictureListFragment).commit()
    }

    private fun bindListeners() {
        viewBinding.layoutTitleBar.ivBack.setOnClickListener { v ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        viewBinding.layoutTitleBar.ivMultiple.setOnClickListener { v ->
            enterMultipleMode()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Observed with the dialog itself as the lifecycle owner. Type 3 closes the dialog with
        // dismissAllowingStateLoss, which does not throw after the state has been saved.
        LiveDataBus.get().with("select_picture_call_back", PictureCallbackEvent::class.java)
            .observeEvent(this) { event ->
                if (event.type == 3) {
                    dismissAllowingStateLoss()
                }
            }
    }

    private fun enterMultipleMode() {
        // Same state change as setMultiMode(true), plus TaskListenerRegistry.startTask with this
        // dialog's id.
        selectMode = 2
        setMultipleVisible(false)
        TaskListenerRegistry.startTask(dialogId)
        updateTitle(true)
    }

    /**
     * count defaults to 0, which selects the prompt text instead of the count.
     */
    private fun updateTitle(isMulti: Boolean, count: Int = 0) {
        if (isMulti) {
            viewBinding.layoutTitleBar.tvTitle.text = if (count == 0) {
                getString(R.string.beem_conversation_gallery_tap_select)
            } else {
                getString(R.string.beem_conversation_gallery_selected_count, count)
            }
        } else {
            viewBinding.layoutTitleBar.tvTitle.text = ""
        }
    }

    private fun showEmptyView() {
        viewBinding.layoutEmptyView.root.visibility = View.VISIBLE
    }

    private fun setMultipleVisible(isVisible: Boolean) {
        viewBinding.layoutTitleBar.ivMultiple.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setFolderTitle(folder: LocalMediaFolder?) {
        // The folder name stays as the title until a mode change overwrites it.
        viewBinding.layoutTitleBar.tvTitle.text = folder?.name
    }
}
