/*
 * Shows the view model's pictures in a three-column grid and keeps a floating month header pinned
 * above it, which the next full-row item pushes off screen during scrolling. A tap either opens
 * GalleryPicturePreviewActivity with a copy of the select param plus cached editor mentions and
 * comments, or toggles selection through PictureListViewModel. The view model then drives the grid
 * refreshes and a horizontal strip of selected pictures, which is inflated on first use. Preview
 * results arrive two ways: through the activity-result launcher, which sets isOriginal, and
 * through "select_picture_call_back" bus events. onCreate must find "key_select_param" in the
 * arguments, or the view shows only the empty state.
 */
package com.qualatec.kit.picture.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualatec.baselib.common.log.Logger
import com.qualatec.im.conversation.R
import com.qualatec.im.conversation.databinding.FragmentPictureListBinding
import com.qualatec.im.feature.mention.MentionBlock
import com.qualatec.im.mediamodule.model.RefreshData
import com.qualatec.im.widget.MediaItemDecoration
import com.qualatec.im.widget.RightItemDecoration
import com.qualatec.kit.picture.gallery.adapter.PictureListAdapter
import com.qualatec.kit.picture.gallery.adapter.PictureSelectedAdapter
import com.qualatec.kit.picture.gallery.model.GallerySelectPictureParam
import com.qualatec.kit.picture.gallery.model.toBuilder
import com.qualatec.kit.picture.gallery.viewmodel.PictureListViewModel
import com.qualatec.widget.layout.LinearLayoutManagerWrapper
import ext.orFalse
import app.util5.DateUtils2
import app.util5.DensityUtils
import util.ToastUtils
import app.listeners.MediaItemListener
import app.listeners.TaskListenerRegistry
import app.listeners.TaskStateListener
import app.media.PictureCallbackEvent
import app.media.PictureData
import app.mention.EditorManager
import bus.LiveDataBus

/**
 * Registers itself with TaskListenerRegistry under pageCode for task callbacks, and observes
 * PictureCallbackEvent on the LiveDataBus.
 */
class PictureListFragment : Fragment(), TaskStateListener, Observer<PictureCallbackEvent> {
    private lateinit var viewBinding: FragmentPictureListBinding
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var pictureListAdapter: PictureListAdapter
    /**
     * Stays 0 until readDateViewHeight runs, which is 200 ms after the header is first inflated.
     */
    private var dateViewHeight = 0
    private var dateTextView: TextView? = null
    /**
     * Becomes true only when bindDateHeader first inflates the header; updateFloatingDate does
     * nothing until then.
     */
    private var dateViewShown = false
    private var selectedRecyclerView: RecyclerView? = null
    private var selectedAdapter: PictureSelectedAdapter? = null
    private var selectedView: View? = null

    /**
     * Copied from selectParam.fromPageCode and used as the key for every TaskListenerRegistry
     * call; stays 0 when no param was passed.
     */
    private var pageCode = 0
    private var selectParam: GallerySelectPictureParam? = null
    /**
     * Set from the preview result and forwarded only by openPreviewWithSelection; the
     * single-picture path in handleClick does not send it.
     */
    private var isOriginal = false
    private val viewModel by lazy {
        ViewModelProvider(this)[PictureListViewModel::class.java]
    }
    private val logTag = "RecentPictureFragment"
    /**
     * Both caches are keyed by media path and hold the editor's mentions and text for the preview
     * screen. They are filled by cacheMentionAndComment or by preview events, and emptied by
     * clearCaches.
     */
    private val mentionInfo = hashMapOf<String, ArrayList<MentionBlock>>()
    private val commentInfo = hashMapOf<String, String>()


    private fun clearCaches() {
        mentionInfo.clear()
        commentInfo.clear()
    }
    /**
     * Registered as a property initializer so it exists before the fragment starts. A result that
     * is not RESULT_OK leaves isOriginal unchanged; a missing intent or a missing extra yields
     * false through orFalse.
     */
    private val previewLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        val data = it.data
        isOriginal = data?.getBooleanExtra(
            "isOriginal",
            false
        ).orFalse()
    }

    private fun initView() {
        gridLayoutManager = GridLayoutManager(context, 3)
        viewBinding.rvMediaList.layoutManager = gridLayoutManager
        val verticalSpacing = DensityUtils.dpToPx(4f)
        val horizontalSpacing = DensityUtils.dpToPx(8f)
        // The decoration reads view types from pictureListAdapter only during layout, which runs
        // after the adapter is assigned below, so the lateinit field is set by then.
        viewBinding.rvMediaList.addItemDecoration(object :
            MediaItemDecoration(verticalSpacing, horizontalSpacing, 1) {
            override fun getViewType(position: Int): Int {
                return pictureListAdapter.getItemViewType(position)
            }
        })
        pictureListAdapter = PictureListAdapter()
        viewBinding.rvMediaList.adapter = pictureListAdapter
        // Items of view type 1 take all three spans and the others take one. For example, a type-1
        // item followed by four pictures lays out as one full row, then a row of three, then a row
        // of one.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (pictureListAdapter.getItemViewType(position) == 1) {
                    gridLayoutManager.spanCount
                } else {
                    1
                }
            }
        }
        // Must run after the adapter exists, because it attaches the click listener to it.
        setupListeners()
    }

    /**
     * Returns early on a null selectParam, because openPreviewWithSelection dereferences it with
     * !!.
     */
    private fun PictureListFragment.onPreviewClick(
        data: ArrayList<PictureData>,
        it: View
    ) {
        if (selectParam == null) {
            return
        }
        openPreviewWithSelection(data)
    }


    private fun readDateViewHeight() {
        dateViewHeight = viewBinding.clFloatDateView.height
    }

    /**
     * Fills the caches only when both are empty and exactly one editor is on the stack with
     * non-empty text. It then stores a copy of that editor's mentions and its text under this
     * path, so the first cached path is kept until clearCaches.
     */
    private fun cacheMentionAndComment(path: String) {
        if (commentInfo.isNotEmpty() || mentionInfo.isNotEmpty()) {
            return
        }
        val editorList = EditorManager.getInstance().getEditorStack()
        if (editorList.size != 1) {
            return
        }
        val editor = editorList.peek()
        val comment = editor.editText?.text?.toString().orEmpty()
        if (comment.isEmpty()) {
            return
        }
        mentionInfo[path] = ArrayList(editor.mentions)
        commentInfo[path] = comment
    }

    /**
     * Each cached comment becomes a string extra whose key is the media path.
     */
    private fun buildCommentBundle(): Bundle {
        return Bundle().apply {
            commentInfo.forEach { (key, value) ->
                putString(key, value)
            }
        }
    }

    /**
     * When the registry reports a count of exactly 1, the caches are reset so the editor draft is
     * re-keyed to this picture, and only this picture is previewed. Otherwise selection is
     * toggled, which needs an attached activity.
     */
    private fun handleClick(position: Int, data: PictureData) {
        val selectCount = TaskListenerRegistry.getSelectionCount(pageCode)
        if (selectCount == 1) {
            val param = selectParam ?: return
            clearCaches()
            cacheMentionAndComment(data.media.path)
            //预览模式
            val bundle = Bundle()
            val newSelectParam = param.toBuilder()
            newSelectParam.selectedList = arrayListOf(data.media)
            // Only the copy sent to preview gets this fragment's hashCode; the fragment's own
            // pageCode stays the one taken from its arguments.
            newSelectParam.fromPageCode = this.hashCode()
            bundle.putParcelable("key_select_param", newSelectParam)
            if (newSelectParam.fromUltra) { bundle.putInt("from", 1005) }
            bundle.putBundle("key_mention_info", buildMentionBundle())
            bundle.putBundle("key_comment_info", buildCommentBundle())
            val intent =
                Intent(activity, GalleryPicturePreviewActivity::class.java)
            intent.putExtras(bundle)
            previewLauncher.launch(intent)
        } else {
            activity?.let {
                viewModel.toggleSelection(position, data, it)
            }
        }
    }

    /**
     * Reached through onItemRemoved. When the count is 1 it first turns multi mode on for this
     * page, then toggles selection in the same way as handleClick's else branch.
     */
    private fun handleLongClick(position: Int, data: PictureData) {
        if (TaskListenerRegistry.getSelectionCount(pageCode) == 1) {
            TaskListenerRegistry.setMultiMode(pageCode, true)
        }
        activity?.let {
            viewModel.toggleSelection(position, data, it)
        }
    }

    /**
     * Returns null for -1, which the layout manager returns when nothing is visible, and for
     * indexes past the end.
     */
    private fun getItemAt(firstVisiblePosition: Int): PictureData? {
        val totalCount = pictureListAdapter.itemCount
        if (firstVisiblePosition in 0 until totalCount) {
            return pictureListAdapter.getItem(firstVisiblePosition)
        }
        return null
    }

    /**
     * Requires a non-null selectParam and a non-empty list, because the first element's path keys
     * the draft cache. Unlike handleClick it does not clear the caches first, so an earlier cached
     * draft is kept.
     */
    private fun openPreviewWithSelection(data: ArrayList<PictureData>) {
        val bundle = Bundle()

        val newSelectParam = selectParam!!.toBuilder()
        newSelectParam.selectedList = ArrayList(data.map { it.media })
        val path = newSelectParam.selectedList.first().path
        cacheMentionAndComment(path)
        newSelectParam.fromPageCode = this.hashCode()
        newSelectParam.isOriginal = isOriginal
        if (newSelectParam.fromUltra) {
            bundle.putInt("from", 1005)
        }
        bundle.putParcelable("key_select_param", newSelectParam)

        bundle.putBundle("key_mention_info", buildMentionBundle())
        bundle.putBundle("key_comment_info", buildCommentBundle())
        val intent =
            Intent(activity, GalleryPicturePreviewActivity::class.java)
        intent.putExtras(bundle)
        previewLauncher.launch(intent)
    }

    /**
     * Each path's mention list is stored as a parcelable array list under that path.
     */
    private fun buildMentionBundle(): Bundle {
        return Bundle().apply {
            mentionInfo.forEach { (key, value) ->
                putParcelableArrayList(key, value)
            }
        }
    }

    /**
     * Does nothing while the layout holds fewer than 51 items. From 51 items on, every scroll
     * callback asks the view model, which gets the last visible index, the adapter count and the
     * last item. For example, 40 items never trigger a load, while 60 items trigger one on each
     * onScrolled.
     */
    private fun loadMoreIfNeeded() {
        val lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition()
        val totalCount = gridLayoutManager.itemCount
        if (totalCount < 51 || lastVisiblePosition >= totalCount) {
            return
        }
        viewModel.loadMoreMedia(
            lastVisiblePosition,
            pictureListAdapter.itemCount,
            activity,
            pictureListAdapter.lastItem
        )
    }

    /**
     * Type 0 clears the selection and both caches. Type 1 merges the preview's mention and comment
     * maps into the caches, overwriting entries for the same path and skipping comments with a
     * null key or value, then hands the event and the current adapter data to the view model.
     * Other types are ignored.
     */
    override fun onChanged(value: PictureCallbackEvent) {
        val t = value
        when (t.type) {
            0 -> {
                viewModel.clearSelection()
                clearCaches()
            }

            1 -> {
                t.mentionedBlockMap?.let {
                    it.forEach { (key, value) ->
                        mentionInfo[key] = value
                    }
                }
                t.commentMap?.let {
                    it.forEach { (key, value) ->
                        if (key != null && value != null) {
                            commentInfo[key] = value
                        }
                    }
                }
                viewModel.onPreviewResult(t, pictureListAdapter.data)
            }
        }
    }

    /**
     * Pushes the header up as the full-row item at position reaches it. For example, with a header
     * height of 40 and the item's top at y 25, the header moves to y -15; once the item is lower
     * than the header height, the header returns to 0.
     */
    private fun updateDateViewPosition(position: Int) {
        val nextDateView = gridLayoutManager.findViewByPosition(position)
        if (nextDateView == null) {
            Logger.get().d(logTag, "nextDateView is null")
            return
        }
        if (nextDateView.y <= dateViewHeight) {
            viewBinding.clFloatDateView.y = (nextDateView.y - dateViewHeight)
        } else if (viewBinding.clFloatDateView.y != 0f) {
            viewBinding.clFloatDateView.y = (0f)
        }
    }

    /**
     * Binds the header to this item, and puts it back at y 0 once the first visible view's top
     * reaches or passes the list top.
     */
    private fun updateFloatingDateForItem(firstVisiblePosition: Int, data: PictureData) {
        val firstView = gridLayoutManager.findViewByPosition(firstVisiblePosition)
        if (firstView == null) {
            Logger.get().d(logTag, "firstView is null")
            return
        }
        bindDateHeader(data)
        if (firstView.y <= 0) {
            if (viewBinding.clFloatDateView.y != 0f) {
                viewBinding.clFloatDateView.y = (0f)
            }
        }
    }

    /**
     * State 1 replaces the list, shows the empty view for a null or empty page, and binds the
     * header to the first item. State 2 appends data and ignores an empty page. Any other state
     * skips both branches and only shows the list and redraws it.
     */
    private fun handleRefresh(data: RefreshData<PictureData>?) {
        if (data == null) {
            showEmptyState(true)
            return
        }
        if (data.state == 1) {
            if (data.data.isNullOrEmpty()) {
                showEmptyState(true)
                return
            } else {
                bindDateHeader(data.data!![0])
            }
            pictureListAdapter.setData(data.data!!)
        } else if (data.state == 2) {
            if (data.data.isNullOrEmpty()) {
                return
            }
            pictureListAdapter.addData(data.data!!)
        }
        showEmptyState(false)
        pictureListAdapter.notifyDataSetChanged()
    }

    private fun setupListeners() {
        // Each scroll callback updates the header first and then checks whether to load more.
        viewBinding.rvMediaList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateFloatingDate()
                loadMoreIfNeeded()
            }
        })

        pictureListAdapter.setOnPictureClickListener(object : MediaItemListener {
            override fun onItemSelected(position: Int, data: PictureData) {
                handleClick(position, data)
            }

            override fun onItemRemoved(position: Int, data: PictureData) {
                handleLongClick(position, data)
            }

        })
    }

    /**
     * Builds the strip once, on the first call, with a horizontal layout and 4 dp right spacing. A
     * non-empty list turns multi mode on and records the count in the registry. An empty list
     * hides the strip and turns multi mode off without updating the count.
     */
    private fun onSelectedListChanged(data: ArrayList<PictureData>) {
        if (selectedRecyclerView == null) {
            selectedView = viewBinding.vsSelectedList.inflate()
            selectedRecyclerView = selectedView?.findViewById(R.id.rv_selected_media)
            selectedRecyclerView?.layoutManager =
                LinearLayoutManagerWrapper(context, RecyclerView.HORIZONTAL, false)
            selectedRecyclerView?.addItemDecoration(RightItemDecoration(DensityUtils.dpToPx(4f)))
            selectedAdapter = PictureSelectedAdapter()
            selectedRecyclerView?.adapter = selectedAdapter
            selectedView?.findViewById<ImageView>(R.id.iv_go_preview)
                ?.setOnClickListener {
                    onPreviewClick(data, it)
                }
        }
        if (data.isNotEmpty()) {
            TaskListenerRegistry.setMultiMode(pageCode, true)
            TaskListenerRegistry.setCount(pageCode, data.size)
            selectedView?.visibility = View.VISIBLE
        } else {
            selectedView?.visibility = View.GONE
            TaskListenerRegistry.setMultiMode(pageCode, false)
        }
        selectedAdapter?.setData(data)
        // Scrolls to the newest entry; coerceAtLeast keeps an empty list at position 0 instead of
        // -1.
        selectedRecyclerView?.scrollToPosition((data.size - 1).coerceAtLeast(0))
    }

    private fun showEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            viewBinding.rvMediaList.visibility = View.GONE
            viewBinding.layoutEmptyView.root.visibility = View.VISIBLE
        } else {
            viewBinding.rvMediaList.visibility = View.VISIBLE
            viewBinding.layoutEmptyView.root.visibility = View.GONE
        }
    }

    override fun onTaskStart() {
    }

    /**
     * View model observers follow viewLifecycleOwner. The bus observer is tied to the fragment
     * itself, so onDestroyView removes it explicitly.
     */
    private fun observeViewModel() {
        viewModel.refreshDataLive.observe(viewLifecycleOwner) { data -> handleRefresh(data) }
        // Without a valid position and payload the whole list is redrawn, posted to the next
        // frame; otherwise only that item is rebound, using the payload.
        viewModel.refreshSingleLive.observe(viewLifecycleOwner) { data ->
            if (data == null || data.position == -1 || data.data == null) {
                viewBinding.rvMediaList.post {
                    Logger.get().d(logTag, "notifyDataSetChanged")
                    pictureListAdapter.notifyDataSetChanged()
                }
            } else {
                pictureListAdapter.notifyItemChanged(data.position, data.data)
            }
        }
        viewModel.toastLive.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) {
                ToastUtils.show(message)
            }
        }
        viewModel.selectedLive.observe(viewLifecycleOwner) { data ->
            data?.let {
                onSelectedListChanged(it)
            }
        }

        LiveDataBus.get()
            .with("select_picture_call_back", PictureCallbackEvent::class.java)
            .observeEvent(this, this)
    }

    /**
     * A full-row item at the top drives the header directly. Otherwise the next three positions
     * are scanned for a full-row item to push the header; if the list ends first, the header is
     * bound to the top item. For example, with picture 10 at the top and a full-row item at 12,
     * the header shows item 10's month and is positioned against 12. If none of 11 to 13 is
     * full-row, the header is rebound but not moved.
     */
    private fun updateFloatingDate() {
        if (!dateViewShown) {
            return
        }
        val firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition()
        val firstData = getItemAt(firstVisiblePosition) ?: return
        if (firstData.dataType == 1) {
            updateFloatingDateForItem(firstVisiblePosition, firstData)
            return
        }
        for (i in 1 until 4) {
            val nextPosition = firstVisiblePosition + i
            val nextData = getItemAt(nextPosition)
            if (nextData == null) {
                updateFloatingDateForItem(firstVisiblePosition, firstData)
                return
            }
            bindDateHeader(firstData)
            if (nextData.dataType == 1) {
                updateDateViewPosition(nextPosition)
                return
            }
        }

    }

    /**
     * The first call inflates the date layout into the empty floating container, marks the header
     * as shown, and schedules the height read. Later calls skip reformatting when the year and
     * month stored in view tags already match.
     */
    private fun bindDateHeader(data: PictureData) {
        if (viewBinding.clFloatDateView.childCount == 0) {
            viewBinding.clFloatDateView.setBackgroundResource(R.color.widget_color_ffffff_night_0f1c24)
            dateTextView = LayoutInflater.from(context)
                .inflate(
                    R.layout.cm_item_media_date_layout,
                    viewBinding.clFloatDateView,
                    true
                )
                .findViewById(R.id.tv_media_date)
            viewBinding.clFloatDateView.postDelayed({
                readDateViewHeight()
            }, 200)
            dateViewShown = true
            viewBinding.clFloatDateView.visibility = View.VISIBLE
        }
        if (dateTextView?.getTag(R.id.tv_date) == data.year && dateTextView?.getTag(
                R.id.cl_float_date_view
            ) == data.month){
            return
        }
        // modifyTime is multiplied by 1000, which treats it as seconds and turns it into
        // milliseconds before formatting as short month and year.
        val stringTime = DateUtils2.formatMillisWithPattern(data.media.modifyTime * 1000, "MMM yyyy")
        dateTextView?.text = stringTime
        dateTextView?.setTag(R.id.tv_date, data.year)
        dateTextView?.setTag(R.id.cl_float_date_view, data.month)

    }


    /**
     * Without a select param it returns before view model setup and registry registration. With
     * one, it registers this listener, and turns multi mode on only when the param already carries
     * selected items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectParam =
            arguments?.getParcelable("key_select_param")
                ?: return
        pageCode = selectParam!!.fromPageCode
        activity?.let {
            viewModel.initData(pageCode, it, selectParam)
        }
        viewModel.setMaxSize(selectParam!!.maxSize)
        TaskListenerRegistry.addTaskListener(pageCode, this)
        if (selectParam?.selectedList.isNullOrEmpty()) {
            return
        }
        TaskListenerRegistry.setMultiMode(pageCode, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentPictureListBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Clearing the strip references makes a recreated view inflate a new strip; the caches are
     * dropped with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        selectedRecyclerView = null
        selectedAdapter = null
        selectedView = null
        LiveDataBus
            .get()
            .with("select_picture_call_back", PictureCallbackEvent::class.java)
            .removeObserver(this)
        clearCaches()
    }

    /**
     * Unregisters with the same pageCode that was used to register, which is still 0 if onCreate
     * returned early.
     */
    override fun onDestroy() {
        super.onDestroy()
        TaskListenerRegistry.removeTaskListener(pageCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (selectParam == null) {
            showEmptyState(true)
            return
        }
        initView()
        observeViewModel()
    }

    override fun onPause2() {
        viewModel.sendSelectionCallback()
    }

    /**
     * Returns true after sending the selection callback when clearSelectionAndReport returns
     * false; returns false otherwise.
     */
    override fun isRunning(): Boolean {
        if (!viewModel.clearSelectionAndReport()) {
            onPause2()
            return true
        }
        return false
    }

    override fun onFinish() {
        viewModel.clearSelection()
    }

}
