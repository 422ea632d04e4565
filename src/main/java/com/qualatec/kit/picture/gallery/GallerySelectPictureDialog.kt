/*
 * Bottom-sheet dialog for picking gallery pictures from a Recents list page or an Album folder
 * page. Both pages get the same param bundle stamped with this dialog's hash as fromPageCode. The
 * same value keys the folder load, the selection listener and the task in TaskListenerRegistry.
 * Multi-select is turned on from the title bar and reset to single whenever the list page is
 * selected. A type-3 event on the "select_picture_call_back" channel is handed to selectCallback
 * and closes the dialog.
 */
package com.qualatec.kit.picture.gallery

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.qualatec.baselib.common.AppThemeDarkManager
import com.qualatec.baselib.widgets.dialog.BaseDialogFragment
import com.qualatec.im.adapter.CommonFragmentAdapter
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.databinding.DialogGallerySelectPictureBinding
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam
import com.qualatec.kit.picture.gallery.model.toBuilder
import com.qualatec.widget.statusbar.StatusBarUtils

import bus.LiveDataBus

import app.listeners.ResultCallback2
import app.listeners.SelectionListener
import app.listeners.TaskListenerRegistry

import app.media.PictureCallbackEvent

import media.picker.MediaLoader


/**
 * 选择图片弹窗，支持单选和多选
 */
class GallerySelectPictureDialog : BaseDialogFragment(), SelectionListener {

    /**
     * 当前回调在图片选择完成后的回调
     */
    private var selectCallback: ResultCallback2<PictureCallbackEvent>? = null

    /**
     * 当前选择图片界面的布局文件
     */
    private lateinit var viewBinding: DialogGallerySelectPictureBinding

    /**
     * 选择相册中图片的参数
     */
    private var selectParam: GallerySelectPictureParam? = null

    /**
     * 分页适配器
     */
    private var pagerAdapter: CommonFragmentAdapter? = null

    /** 当前选择模式, 1 表示单张, 2 表示多张 */
    private var selectMode = 1

    /** 当前的哈希值 */
    private val pageCode = hashCode()

    /** 当前所在相册列表索引 */
    private var currentPosition = 0

    /**
     * Folders are loaded and the param is read only when attached to an activity; the selection
     * listener is registered either way and removed in onDestroyView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.GalleryBottomSheetDialog)
        activity?.also {
            // 加载本地相册文件夹
            MediaLoader.loadFolders(it, pageCode)
            // 初始化当前界面的数据
            selectParam = arguments?.getParcelable("key_select_param")
        }
        // 添加选择图片的事件
        TaskListenerRegistry.addSelectionListener(pageCode, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = DialogGallerySelectPictureBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Folder data is cleared with hashCode(), the same value as pageCode.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 删除选择图片回调
        TaskListenerRegistry.removeSelectionListener(pageCode)
        // 清理相册文件夹数据
        MediaLoader.clearFolderIfMatch(hashCode())
    }

    /**
     * Makes the window full-screen; the status bar style follows night mode, and a navigation bar,
     * when present, gets its colour drawn by the window.
     */
    override fun onStart() {
        super.onStart()
        // 设置弹窗的尺寸
        dialog?.window?.also { window ->
            // 匹配主窗体的尺寸
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // 根据夜间模式设置状态栏样式
            if (AppThemeDarkManager.isNightMode(context))
                StatusBarUtils.clearDarkStatusBar(window)
            else
                StatusBarUtils.setDarkStatusBar(window)
            // 有底部导航栏时设置其颜色
            if (app.util5.StatusBarUtils.hasNavigationBar(activity)) {
                window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.navigationBarColor = resources.getColor(R.color.color_FFFFFF_night_11232E)
            }
            // 监听返回键
            dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event -> onKeyBack(dialog, keyCode, event) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 绑定点击及事件监听
        bindEvents()
        // 初始化当前
        initView()
    }

    /** 初始化各个视图 */
    private fun initView() {
        // 设置分页适配器
        setupViewPager()
    }

    /** 绑定各种点击事件 */
    private fun bindEvents() {
        // 关闭按钮的点击事件
        viewBinding.layoutTitleBar.ivBack.setOnClickListener(this::onBackClick)

        // 多选按钮的点击事件
        viewBinding.layoutTitleBar.ivMultiple.setOnClickListener(this::onMultipleClick)
        /*
         * 选择图片的回调事件，类型为 3 时回调并关闭弹窗
         */
        LiveDataBus.getInstance().channel("select_picture_call_back", PictureCallbackEvent::class.java).observeEvent(this) { event ->
            if (event.type != 3)
                // Events of other types are ignored here.
                return@observeEvent
            // 执行回调函数
            selectCallback?.onSuccess(event)
            // 关闭当前弹窗
            dismissAllowingStateLoss()
        }
    }

    /**
     * 关闭当前界面
     */
    private fun onBackClick(view: View) {
        // Closes only while the registry reports the task for pageCode as running; false or null
        // leaves the dialog open.
        if (TaskListenerRegistry.isRunning(pageCode) == true)
            dismissAllowingStateLoss()
    }

    /**
     * 点击多选按钮，切换到多图选取
     */
    private fun onMultipleClick(view: View) {
        setMultiSelectMode()
    }

    /**
     * 创建当前左右滑动的Viewpager, 初始化 ViewPager 并绑定适配器
     */
    private fun setupViewPager() {
        // 构建选择参数
        val bundle = Bundle()
        // Uses the stored param through its builder, or a default one, and stamps pageCode as
        // fromPageCode before both pages receive it.
        val selectParam =
                if (selectParam == null) GallerySelectPictureParam.Builder().build() else selectParam!!.toBuilder()
        selectParam.fromPageCode = pageCode
        // 传入选择参数
        bundle.putParcelable("key_select_param", selectParam)
        // 分页列表
        val fragments: ArrayList<Fragment> = ArrayList()
        // 创建用来显示全部图片的界面
        val picture1Fragment = PictureListFragment()
        picture1Fragment.arguments = bundle
        fragments.add(picture1Fragment)
        // 相册文件夹界面
        val picture2Fragment = PictureFolderFragment()
        picture2Fragment.arguments = bundle
        fragments.add(picture2Fragment)
        // 创建页卡标题
        val tabTitles = arrayOf(getString(R.string.beem_conversation_gallery_recents),
                getString(R.string.beem_conversation_gallery_album))

        // 创建ViewPager适配器
        pagerAdapter = CommonFragmentAdapter(
            childFragmentManager,
            fragments, tabTitles
        )
        viewBinding.vpPager.adapter = pagerAdapter

        // 绑定 TabLayout 和 ViewPager
        viewBinding.tlSwitch.setupWithViewPager(viewBinding.vpPager, true)
        viewBinding.vpPager.currentItem = 0
        viewBinding.vpPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 不需要
            }

            // Selecting the list page shows the multi button and forces single mode; the folder
            // page hides the button.
            override fun onPageSelected(position: Int) {
                // 记录当前划动的坐标
                currentPosition = position
                // 只有在第一个界面才能选中
                if (pagerAdapter?.getItem(position) is PictureListFragment) {
                    viewBinding.layoutTitleBar.ivMultiple.visibility = View.VISIBLE
                    setSingleSelectMode()
                } else
                    viewBinding.layoutTitleBar.ivMultiple.visibility = View.GONE
            }

            override fun onPageScrollStateChanged(state: Int) {
                // 不需要
            }

        })
    }

    /**
     * 切换到多图模式
     */
    private fun setMultiSelectMode() {
        // 更改为多图模式
        setMultiMode(true)
        // After mode 2 is set, the registry task for pageCode starts and the zero-count title
        // shows.
        TaskListenerRegistry.startTask(pageCode)
        updateTitle(true, 0)
    }

    /**
     * Reports selectMode, 1 for single and 2 for multiple.
     */
    override fun getCount(): Int {
        return selectMode
    }

    /**
     * 选中图片数量变化时更新标题
     */
    override fun setCount(count: Int) {
        // The count shows in the title only in multi mode; in single mode the title is cleared.
        updateTitle(selectMode == 2, count)
    }

    /** 更新标题 */
    private fun updateTitle(isMultiMode: Boolean, count: Int) {
        // Example: multi mode with 0 shows the tap-to-select text, with 3 the selected-count text
        // for 3; single mode clears the title.
        if (isMultiMode) {
            return viewBinding.layoutTitleBar.tvTitle.setText(
                if (count == 0) getString(R.string.beem_conversation_gallery_tap_select)
                else getString(R.string.beem_conversation_gallery_selected_count, count)
            )
        }
        viewBinding.layoutTitleBar.tvTitle.text = ""
    }

    /**
     * 设置多选按钮是否可以显示
     */
    private fun setMultiButtonVisible(visible: Boolean) {
        // 如果需要隐藏按钮，就直接隐藏
        if (!visible)
            // Hiding always applies; showing below is skipped while the folder page is current.
            return viewBinding.layoutTitleBar.ivMultiple.run { visibility = View.GONE }
        /*
         * 判断当前界面是否在相册在，不允许点击多选按钮
         */
        // 获取当前显示的界面
        if (pagerAdapter?.getItem(currentPosition) is PictureFolderFragment)
            return
        // 图片列表显示多选按钮
        viewBinding.layoutTitleBar.ivMultiple.visibility = View.VISIBLE
    }

    /**
     * The multi button shows only in single mode, and the title count goes back to 0.
     */
    override fun setMultiMode(isMultiMode: Boolean) {
        // 单选模式下显示多选按钮
        setMultiButtonVisible(!isMultiMode)
        // 记录当前选择模式
        selectMode = if (isMultiMode) 2 else 1
        updateTitle(isMultiMode, 0)
    }

    /**
     * 切换到单图模式
     */
    private fun setSingleSelectMode() {
        setMultiMode(false)
        TaskListenerRegistry.finishTask(pageCode)
        updateTitle(false, 0)
    }

    /**
     * 返回键关闭弹窗
     */
    private fun onKeyBack(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // 只有点击返回时才进行响应
        if (keyCode != KeyEvent.KEYCODE_BACK)
            // Keys other than back are left to the dialog.
            return false
        // Back is consumed: the task for pageCode is paused, the dialog dismissed, and true
        // returned.
        TaskListenerRegistry.pauseTask(pageCode)
        dismissAllowingStateLoss()
        return true
    }

    /**
     * 设置选择完成的回调
     */
    public fun setSelectCallback(callback: ResultCallback2<PictureCallbackEvent>) {
        // Without a callback a type-3 event still closes the dialog, but nothing receives the
        // result.
        selectCallback = callback
    }
}
