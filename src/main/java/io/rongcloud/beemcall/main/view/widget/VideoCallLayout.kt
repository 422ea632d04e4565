/*
 * Shows one VideoCallPlayView per call user and arranges them. On the first page they are arranged
 * as a full-size view with a small window on top that can be dragged and tapped. On other pages
 * they sit in a centred two-column grid of 9:16 or 16:9 cells. Inputs arrive through updateData
 * and are held in MutableStateFlows. bindFlows, called once with a scope, starts three collectors:
 * one requests layout when the small size changes on the first page, one rebuilds the children
 * when page data or users change, and one binds media tracks once streams, views and both display
 * flags allow it. Drag position and taps are reported back through OnChildClickListener, and
 * stored margins are reapplied by setMargins and layoutSmallWindow.
 */
package io.rongcloud.beemcall.main.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Px
import com.qualatec.rtc.common.stackTraceToString
import app.callwindow.CallAlertWindowManager
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.base.log.tagflow.CallTraceTags
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithTag
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.utils.MultiClickUtil
import io.rongcloud.beemcall.main.utils.toPx
import io.rongcloud.beemcall.logByCallId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import rtc.engine.api.MediaTrack
import app.util5.DensityUtils
import kotlin.math.abs
import kotlin.math.max

/**
 * Acts as its own click listener for the child views and as the frame-size listener of the small
 * window, so both kinds of child events come back into this layout's state.
 */
class VideoCallLayout(context: Context, attributeSet: AttributeSet?) :
    ViewGroup(context, attributeSet), View.OnClickListener, VideoCallPlayView.FrameSizeListener, Taggable {

    override val TAG = "VideoCallLayout"

    /**
     * Callbacks to the owner of this layout; the calls below come from onClick, switchBigUser and
     * notifyMarginChanged.
     */
    interface OnChildClickListener {
        fun onUnPin(unPinPosition: Int)


        /**
         * Sent by onClick with the page position from the page params and the user id paired with
         * the tapped view.
         */
        fun onUserClick(pagePosition: Int, userId: String)


        /**
         * Sent by switchBigUser with the last entry of the current user list.
         */
        fun onBigUserChanged(bigUserInfo: CallUserInfo)
        /**
         * Receives the four stored margins in the order right, top, left, bottom; feeding them
         * back through setMargins restores the small window's position.
         */
        fun onMarginChanged(
            marginX: Int,
            marginY: Int,
            @Px landMarginX: Int,
            @Px landMarginY: Int
        )
    }

    /**
     * Assigned by bindFlows; while it is null, bindPlayView skips bindData, so views built earlier
     * get no user data.
     */
    var coroutineScope: CoroutineScope? = null
    private val verticalGap = 9f.toPx()
    private val horizontalGap = 9f.toPx()
    private val edgeMargin = 9f.toPx()
    /**
     * These four margins are mutable because setMargins and dragging overwrite them;
     * layoutSmallWindow reads right and top for orientation 1 and left and bottom for orientation
     * 2.
     */
    private var smallMarginRight = 8f.toPx()
    private val smallLandMargin = 4f.toPx()
    private var smallMarginTop = 92f.toPx()
    private var smallMarginLeft = 88f.toPx()
    private var smallMarginBottom = 24f.toPx()
    /**
     * Used two ways: setUserName compares bottomRange to it for equality, and
     * updateUserNameLocation uses it as the upper bound of the name offset.
     */
    private val userNameOffset = 116f.toPx()
    private var onRequest: ((List<String>, (List<Pair<String, MediaTrack<*>>>) -> Unit) -> Unit)? =
        null

    private var childClickListener: OnChildClickListener? = null

    /**
     * Size of the block the children occupy. On the first page it equals the full measured size;
     * on other pages it is the aspect-fitted grid block that layoutGrid centres.
     */
    private var viewWidth: Int = 0

    private var viewHeight: Int = 0

    /**
     * Size of one grid cell: half of the block after removing one gap; it is used as the exact
     * measure spec for every child.
     */
    private var offsetX: Int = 0

    private var offsetY: Int = 0

    /**
     * Touch-down point and the small window's top-left at that moment; a drag places the window at
     * this start position plus the finger's delta.
     */
    private var downX: Int = 0
    private var downY: Int = 0
    private var downTop: Int = 0
    private var downLeft: Int = 0
    /**
     * Set only when the down event landed inside the small window; dragging and tap-to-swap both
     * require it.
     */
    private var touching = false
    /**
     * Movement limits from setRanges: the minimum start of the main axis and the distance kept
     * from its far edge (vertical in orientation 1, horizontal in orientation 2).
     */
    private var topRange = 0
    private var bottomRange = 0

    private val userInfoState: MutableStateFlow<List<CallUserInfo>> = MutableStateFlow(emptyList())
    private val userInfoFlow: StateFlow<List<CallUserInfo>> = userInfoState.asStateFlow()

    /**
     * Pairs of user id and view in child order, so index 0 is the big view and index 1 the small
     * window on the first page.
     */
    private val playViewsState: MutableStateFlow<List<Pair<String, VideoCallPlayView>>> = MutableStateFlow(emptyList())
    private var pageParamsState: MutableStateFlow<PageParams> = MutableStateFlow(PageParams())
    private val cantDisplayState: MutableStateFlow<List<Pair<String, MediaTrack<*>>>> = MutableStateFlow(emptyList())
    /**
     * Set by updateData; a tap on the small window asks to swap users only when it is true.
     */
    private var canChangeBig = false
    /**
     * The isCurrPosition flag from updateData; the stream collector binds only while it is true.
     */
    private val streamState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Exact size used to measure child 1 on the first page; onFrameSizeChanged swaps its sides for
     * frames that are wider than tall.
     */
    private val smallSizeState: MutableStateFlow<Size2> = MutableStateFlow(Size2.zero())
    /**
     * Makes bindFlows run once; later calls are ignored even with a different scope.
     */
    private var started = false

    /**
     * Every child gets the same id, so lookups by id cannot tell the children apart;
     * playViewsState is used to pair views with users instead.
     */
    private fun getNewChildView(): VideoCallPlayView = VideoCallPlayView(context,null).apply {
        id = R.id.custom_video_call_play_view
    }

    /**
     * Rebuilds all children rather than reusing them. Old views have their streams unbound before
     * removal, and the view list is emptied first, so the stream collector never pairs tracks with
     * detached views. New views are added in infoList order, which keeps child index i matched to
     * infoList[i].
     */
    private fun updateViewList(dataForView: DataForView, infoList: List<CallUserInfo>) {
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childView = getChildAt(i) as VideoCallPlayView
                childView.unbindStreams()
            }
            removeAllViews()
            playViewsState.update { emptyList() }
        }
        val mutableList: MutableList<Pair<String, VideoCallPlayView>> = ArrayList(infoList.size)
        for (i in infoList.indices) {
            getNewChildView().also {
                bindPlayView(i, it, infoList[i], dataForView)
                addView(it)
                mutableList.add(infoList[i].userId to it)
            }
        }
        // Published only after every view is added, so stream binding sees the complete list in
        // one emission.
        playViewsState.update { mutableList }
        logTextWithTag(
            "addNewViewList childCount=$childCount" +
                    " infoList.size=${infoList.size}" +
                    " mViewList.size=${playViewsState.value.size}"
        )
    }

    private fun bindPlayView(
        index: Int,
        playView: VideoCallPlayView,
        userInfo: CallUserInfo,
        pageParams: DataForView
    ) {
        // Picks the mode value passed to bindData from page position and child index. On position
        // 0, index 0 gets 3 (5 for a float view) and index 1 gets 1 (4 for a float view); every
        // other case gets 2. Only index 1 on position 0 registers this layout for frame-size
        // callbacks.
        val mode = if (pageParams.position == 0) {
            when (index) {
                0 -> {
                    playView.setOnFrameSizeChangedListener(null)
                    if (pageParams.isFloatView) 5 else 3
                }
                1 -> {
                    playView.setOnFrameSizeChangedListener(this@VideoCallLayout)
                    if (pageParams.isFloatView) 4 else 1
                }
                else -> 2
            }
        } else {
            2
        }
        coroutineScope?.let {
            playView.bindData(mode, userInfo, pageParams.isSingleCall, pageParams.orientation, it)
        }
        // Float-view children get no click listener, so onClick never runs for them.
        if (!pageParams.isFloatView)
            playView.setOnClickListener(this@VideoCallLayout)
    }


    /**
     * Width and height of the small window are chosen only by isFloatView, between Size2.small()
     * and Size2.large(); these are the default sides before any swap.
     */
    private val smallWidth: Int
        @Px get() {
            if (pageParamsState.value.isFloatView) return Size2.small().width
            return Size2.large().width
        }

    private val smallHeight: Int
        @Px get() {
            if (pageParamsState.value.isFloatView) return Size2.small().height
            return Size2.large().height
        }


    /**
     * Only for group audio calls in orientation 1. Names are shown only when the given bottomRange
     * equals userNameOffset exactly. On the first page only view 0 is updated; on other pages
     * views from index 2 onward are updated and indexes 0 and 1 are skipped.
     */
    private fun setUserName(bottomRange: Int) {
        if (pageParamsState.value.isAudioCall && !pageParamsState.value.isSingleCall && pageParamsState.value.orientation == 1) {
            val userNameShow = bottomRange == userNameOffset
            if (pageParamsState.value.isFirstPage && playViewsState.value.isNotEmpty()) {
                playViewsState.value[0].second.setUserNameShow(userNameShow)
            } else
                for (i in 2 until playViewsState.value.size) {
                    playViewsState.value[i].second.setUserNameShow(userNameShow)
                }
        }
    }

    /**
     * Only logs the current user names; the stream collector calls it when it cannot bind.
     */
    private fun resetToLoading() {
        logTextWithTag(
            "resetViewToLoading:${
                userInfoFlow.value.map { it.baseInfo.userName }
            }"
        )
    }

    /**
     * 监听特殊View大小设置
     */
    override fun onFrameSizeChanged(width: Int, height: Int) {
        // Posted so that the state change and requestLayout run on the view's thread after the
        // callback returns. A wider-than-tall frame swaps the sides: with smallWidth 90 and
        // smallHeight 160, a 640x360 frame sets the size to 160x90, and a 360x640 frame restores
        // 90x160.
        post {
            if (width > height) smallSizeState.update {
                Size2(
                    smallHeight,
                    smallWidth
                )
            } else smallSizeState.update { Size2(smallWidth, smallHeight) }
            requestLayout()
        }
    }

    fun setOnChildClickListener(listener: OnChildClickListener) {
        childClickListener = listener
    }

    /**
     * Page params are set first so the small size is reset before the users change. The stream
     * flag comes next and the user list last; the user list update is what drives the rebuild
     * collector. StateFlow drops an update equal to its current value, so repeating the same list
     * causes no rebuild.
     */
    fun updateData(
        pageParams: PageParams,
        callUserInfos: List<CallUserInfo>,
        isCurrPosition: Boolean,
        canChangeBig: Boolean,
        onRequest: ((List<String>, (List<Pair<String, MediaTrack<*>>>) -> Unit) -> Unit)
    ) {
        logWithTag(TAG, "updateDatas:" to "${callUserInfos.map { it.userId }} $isCurrPosition")
        setPageParams(pageParams)
        this.onRequest = onRequest
        this.canChangeBig = canChangeBig
        streamState.update { isCurrPosition }
        userInfoState.update { callUserInfos }
    }


    /**
     * 设置自己所在页面的UI配置
     */
    private fun setPageParams(params: PageParams): VideoCallLayout {
        logTextWithTag(
            "setParams:$params"
        )
        pageParamsState.update { params }
        smallSizeState.update { Size2(smallWidth, smallHeight) }
        return this@VideoCallLayout
    }

    /**
     * Only stores the values; they take effect the next time layoutSmallWindow runs.
     */
    fun setMargins(
        @Px marginX: Int,
        @Px marginY: Int,
        @Px landMarginX: Int,
        @Px landMarginY: Int
    ) {
        smallMarginRight = marginX
        smallMarginTop = marginY
        smallMarginLeft = landMarginX
        smallMarginBottom = landMarginY
    }

    /**
     * Converts the small window's bounds into margins so that later layout passes keep the window
     * where it was dragged. For orientation 1 it stores the distance from the right edge and the
     * top: a window ending at x=1050 in a 1080-wide layout gives a right margin of 30. For
     * orientation 2 it stores left and the distance from the bottom. All four values are then
     * reported.
     */
    private fun notifyMarginChanged(left: Int, top: Int, right: Int, bottom: Int) {
        when (pageParamsState.value.orientation) {
            1 -> {
                smallMarginRight = measuredWidth - right
                smallMarginTop = top
            }
            2 -> {
                smallMarginLeft = left
                smallMarginBottom = measuredHeight - bottom
            }
        }

        childClickListener?.onMarginChanged(
            smallMarginRight,
            smallMarginTop,
            smallMarginLeft,
            smallMarginBottom
        )
    }

    /**
     * 设置小窗可移动范围
     */
    fun setRanges(topRange: Int, bottomRange: Int) {
        if (pageParamsState.value.isFirstPage) {
            this@VideoCallLayout.topRange = topRange
            this@VideoCallLayout.bottomRange = bottomRange
            // The clamp needs the small window at child index 1, so with one child or none nothing
            // is moved or reported.
            if (childCount <= 1) {
                return
            }
            val smallWindow = getChildAt(1)
            when (pageParamsState.value.orientation) {
                1 -> {
                    if (smallWindow.top < this@VideoCallLayout.topRange) {
                        smallWindow.top = this@VideoCallLayout.topRange
                        smallWindow.bottom =
                            this@VideoCallLayout.topRange + smallWindow.measuredHeight
                    } else if (smallWindow.bottom > measuredHeight - bottomRange + edgeMargin) {
                        smallWindow.bottom = measuredHeight - bottomRange + edgeMargin
                        smallWindow.top =
                            measuredHeight - bottomRange + edgeMargin - smallWindow.measuredHeight
                    }
                }
                2 -> {
                    if (smallWindow.left < this@VideoCallLayout.topRange) {
                        smallWindow.left = this@VideoCallLayout.topRange
                        smallWindow.right =
                            this@VideoCallLayout.topRange + smallWindow.measuredWidth
                    } else if (smallWindow.right > measuredWidth - bottomRange + edgeMargin) {
                        smallWindow.right = measuredWidth - bottomRange + edgeMargin
                        smallWindow.left =
                            measuredWidth - bottomRange + edgeMargin - smallWindow.measuredWidth
                    }
                }
            }
            // Turns the clamped position into stored margins so the next onLayout does not move
            // the window back.
            notifyMarginChanged(
                smallWindow.left,
                smallWindow.top,
                smallWindow.right,
                smallWindow.bottom
            )
        }
        setUserName(bottomRange)
    }

    /**
     * Handles only one or two children; with any other count no child is positioned here.
     * Orientation 1 places the window at the top right, using smallLandMargin on both sides for a
     * float view. Orientation 2 places it at the bottom left. Both coordinates are clamped to at
     * least 0.
     */
    private fun layoutSmallWindow() {
        when (childCount) {
            1 -> {
                getChildAt(0).layout(
                    0, 0, measuredWidth, measuredHeight
                )
            }
            2 -> {
                // 1 -> 大页面   2 -> 小窗口

                // 为大页面设置尺寸
                getChildAt(0).layout(
                    0, 0, measuredWidth, measuredHeight
                )

                // 为小窗口设置初始位置
                val smallWindow = getChildAt(1)
                var left = 0
                var top = 0

                when (pageParamsState.value.orientation) {
                    1 -> {
                        left =
                            measuredWidth - (if (pageParamsState.value.isFloatView) smallLandMargin else smallMarginRight) - smallWindow.measuredWidth
                        top =
                            if (pageParamsState.value.isFloatView) smallLandMargin else smallMarginTop
                    }
                    2 -> {
                        left = smallMarginLeft
                        top = measuredHeight - smallMarginBottom - smallWindow.measuredHeight
                    }
                }

                left = max(0, left)
                top = max(0, top)
                smallWindow.layout(
                    left,
                    top,
                    left + smallWindow.measuredWidth,
                    top + smallWindow.measuredHeight
                )
            }
        }
    }

    /**
     * Starts at the top-left of the centred block and places two cells per row. After each odd
     * index it returns to the left column and moves down one cell plus verticalGap. Example:
     * measuredWidth 1080 and viewWidth 1000 give left 40, so the second cell starts at 40 +
     * offsetX + horizontalGap.
     */
    private fun layoutGrid() {
        var left1 = (measuredWidth - viewWidth) / 2
        var top1 = (measuredHeight - viewHeight) / 2
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.layout(
                left1,
                top1,
                left1 + child.measuredWidth,
                top1 + child.measuredHeight
            )
            left1 += child.measuredWidth + horizontalGap
            if (i % 2 == 1) {
                left1 = (measuredWidth - viewWidth) / 2
                top1 += child.measuredHeight + verticalGap
            }
        }
    }

    private fun measureVertical(usableWidth: Int, usableHeight: Int) {
        // First page: the big child fills the layout and child 1 is measured exactly to
        // smallSizeState. Children past index 1 are not measured.
        if (pageParamsState.value.isFirstPage) {
            viewWidth = measuredWidth
            viewHeight = measuredHeight
            when (childCount) {
                1 -> {
                    getChildAt(0).measure(
                        MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
                    )
                }
                2 -> {
                    // 1   ->  大页面
                    getChildAt(0).measure(
                        MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
                    )
                    // 2    ->  小页面
                    getChildAt(1).measure(
                        MeasureSpec.makeMeasureSpec(smallSizeState.value.width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(smallSizeState.value.height, MeasureSpec.EXACTLY)
                    )
                    logTextWithTag(
                        "getChildAt(1) size:${getChildAt(1).measuredWidth} ${getChildAt(1).measuredHeight}"
                    )
                }
            }
        } else {
            // Fits a 2x2 grid of 9:16 cells. Example: 1080x1920 with 27 px gaps gives a ratio of
            // 1053/1893 ≈ 0.556, which is not above 0.5625, so the width limits the block.
            // viewWidth becomes 1080 and viewHeight 1053/9*16+27 = 1899, so each cell is 526x936.
            val ratio = (usableWidth - horizontalGap) / (usableHeight - verticalGap).toDouble()
            if (ratio > 9.0 / 16.0) {
                viewWidth =
                    ((usableHeight - verticalGap) / 16.0 * 9.0 + horizontalGap).toInt()
                viewHeight = usableHeight
            } else {
                viewWidth = usableWidth
                viewHeight = ((usableWidth - horizontalGap) / 9.0 * 16.0 + verticalGap).toInt()
            }
            offsetX = (viewWidth - horizontalGap) / 2
            offsetY = (viewHeight - verticalGap) / 2
            for (i in 0 until childCount) {
                getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(
                        offsetX,
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(
                        offsetY,
                        MeasureSpec.EXACTLY
                    )
                )
            }
        }
    }

    private fun measureHorizontal(usableWidth: Int, usableHeight: Int) {
        if (pageParamsState.value.isFirstPage) {
            viewWidth = measuredWidth
            viewHeight = measuredHeight
            logTextWithTag("horizontalMeasure mRealWidth = $viewWidth mRealHeight = $viewHeight")
            when (childCount) {
                1 -> {
                    getChildAt(0).measure(
                        MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
                    )
                }
                2 -> {
                    // 1   ->  大页面
                    getChildAt(0).measure(
                        MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY)
                    )

                    // 2    ->  小页面
                    getChildAt(1).measure(
                        MeasureSpec.makeMeasureSpec(smallSizeState.value.width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(
                            smallSizeState.value.height,
                            MeasureSpec.EXACTLY
                        )
                    )
                }
            }
        } else {
            // Same fit with 16:9 cells. Example: 1920x1080 with 27 px gaps gives a ratio of
            // 1893/1053 ≈ 1.798, which is not below 1.778, so the height limits the block.
            // viewWidth becomes 1053/9*16+27 = 1899 and viewHeight 1080, so each cell is 936x526.
            val ratio = (usableWidth - horizontalGap) / (usableHeight - verticalGap).toDouble()
            if (ratio < 16.0 / 9.0) {
                viewWidth = usableWidth
                viewHeight =
                    ((usableWidth - horizontalGap) / 16.0 * 9.0 + horizontalGap).toInt()
            } else {
                viewWidth =
                    ((usableHeight - verticalGap) / 9.0 * 16.0 + verticalGap).toInt()
                viewHeight = usableHeight
            }
            offsetX = (viewWidth - horizontalGap) / 2
            offsetY = (viewHeight - verticalGap) / 2
            for (i in 0 until childCount) {
                getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(
                        offsetX,
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(
                        offsetY,
                        MeasureSpec.EXACTLY
                    )
                )
            }
        }
    }


    /**
     * Acts only in group calls with more than one page, and skips rapid repeats. The tapped view
     * is matched by identity to its user id, so a view not in playViewsState reports nothing.
     */
    override fun onClick(view: View?) {
        if (!pageParamsState.value.isSingleCall) {
            if (!MultiClickUtil.isRapidClick("VideoCallLayout") && pageParamsState.value.baseParams.pageCount > 1) {
                val findFirst = playViewsState.value.find { it.second == view }
                findFirst?.apply {
                    childClickListener?.onUserClick(pageParamsState.value.baseParams.position, first)
                }
            }
        }
    }


    /**
     * 自己处理点击事件
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Always returns false, so child views keep getting the gesture. By the usual ViewGroup
        // dispatch, the following events pass through here only while a child is handling the
        // gesture.
        logTextWithTag("onTouchEvent:$event")
        if (!shouldInterceptTouch()) {
            return false
        }
        // shouldInterceptTouch passed, so there are at least two children and index 1 is the small
        // window.
        val smallWindow = getChildAt(1)
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                touching = false
                downX = event.x.toInt()
                downY = event.y.toInt()
                // Hit test with inclusive bounds; a down outside the window leaves touching false,
                // so the rest of the gesture neither drags nor swaps.
                if (downX !in smallWindow.left..smallWindow.right || downY !in smallWindow.top..smallWindow.bottom) {
                    return false
                } else {
                    touching = true
                    downTop = smallWindow.top
                    downLeft = smallWindow.left
                }
            }
            MotionEvent.ACTION_MOVE -> {
                moveSmallWindow(event, smallWindow)
            }
            MotionEvent.ACTION_UP -> {
                // Counts as a tap only if the finger ends within 50 px of the down point on both
                // axes, so a drag does not also swap users.
                if (canChangeBig && touching && abs(event.x - downX) < 50f && abs(event.y - downY) < 50f) {
                    // 只在单击条件下才触发大小切换
                    // 切换大小用户
                    switchBigUser()
                }
            }
        }
        return false
    }

    private fun shouldInterceptTouch(): Boolean {
        // Handling applies only on page position 0, with a small window present, and not in a
        // float view.
        val result =
            pageParamsState.value.baseParams.position == 0 && childCount > 1 && !pageParamsState.value.isFloatView
        logTextWithTag("onInterceptTouchEvent pageParams.value:$pageParamsState.value result:$result")
        return result
    }

    private fun switchBigUser() {
        if (MultiClickUtil.isRapidClick("changeBigSmall")) {
            return
        }
        // With two users, the last one is the user bound to child 1, which is the small window.
        val last = userInfoFlow.value.last()
        childClickListener?.onBigUserChanged(last)
    }

    private fun moveSmallWindow(event: MotionEvent, smallWindow: View) {
        if (!touching) {
            return
        }
        // Stops ancestor ViewGroups from intercepting the rest of this gesture, so the drag is not
        // taken over by a parent.
        parent.requestDisallowInterceptTouchEvent(true)
        when (pageParamsState.value.orientation) {
            1 -> {
                moveSmallWindowVertical(event, smallWindow)
            }
            2 -> {
                moveSmallWindowHorizontal(event, smallWindow)
            }
        }
    }

    private fun moveSmallWindowHorizontal(event: MotionEvent, smallWindow: View) {
        // The new position is the start position plus the finger's movement. The later checks win
        // when the window is bigger than the allowed area: left at least topRange, top at least 0,
        // right no further than bottomRange minus a 9 dp allowance from the right edge, bottom
        // inside the layout.
        var left = event.x.toInt() - downX + downLeft
        var top = event.y.toInt() - downY + downTop

        var right: Int = left + smallWindow.measuredWidth
        var bottom: Int = top + smallWindow.measuredHeight

        // 限制边界
        if (left < topRange) {
            left = topRange
            right =
                topRange + smallWindow.measuredWidth
        }

        if (top < 0) {
            top = 0
            bottom = smallWindow.measuredHeight
        }

        if (right > measuredWidth - bottomRange + DensityUtils.dp2px(context, 9f)) {
            left =
                measuredWidth - bottomRange + DensityUtils.dp2px(context, 9f) - smallWindow.measuredWidth
            right =
                measuredWidth - bottomRange + DensityUtils.dp2px(context, 9f)
        }

        if (bottom > measuredHeight) {
            top = measuredHeight - smallWindow.measuredHeight
            bottom = measuredHeight
        }

        // Setting the bounds directly moves the window without a layout pass; the margins stored
        // next keep that position through the next onLayout.
        smallWindow.left = left
        smallWindow.right = right
        smallWindow.top = top
        smallWindow.bottom = bottom
        notifyMarginChanged(left, top, right, bottom)
    }

    private fun moveSmallWindowVertical(event: MotionEvent, smallWindow: View) {
        // Mirror of the horizontal case: left and right stay inside the width, and top is at least
        // topRange. Bottom stays no lower than bottomRange minus a 9 dp allowance from the bottom
        // edge, with later checks winning on conflict.
        var left = event.x.toInt() - downX + downLeft
        var top = event.y.toInt() - downY + downTop
        var right: Int = left + smallWindow.measuredWidth
        var bottom: Int = top + smallWindow.measuredHeight
        // 限制边界
        if (left < 0) {
            left = 0
            right = smallWindow.measuredWidth
        }

        if (top < topRange) {
            top = topRange
            bottom = topRange + smallWindow.measuredHeight
        }

        if (right > measuredWidth) {
            left = measuredWidth - smallWindow.measuredWidth
            right = measuredWidth
        }

        if (bottom > measuredHeight - bottomRange + DensityUtils.dp2px(context, 9f)) {
            top =
                measuredHeight - bottomRange + DensityUtils.dp2px(context, 9f) - smallWindow.measuredHeight
            bottom = measuredHeight - bottomRange + DensityUtils.dp2px(context, 9f)
        }

        smallWindow.left = left
        smallWindow.right = right
        smallWindow.top = top
        smallWindow.bottom = bottom
        notifyMarginChanged(left, top, right, bottom)
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The base call sets this layout's own measured size from the specs, and child sizes are
        // derived from it. Orientation values other than 1 or 2 leave the children unmeasured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 1: 竖屏  2: 横屏
        when (pageParamsState.value.orientation) {
            1 -> {
                measureVertical(measuredWidth, measuredHeight)
            }
            2 -> {
                measureHorizontal(measuredWidth, measuredHeight)
            }
        }
        logTextWithTag(
            "onMeasure measuredWidth = $measuredWidth measuredHeight = $measuredHeight"
        )
        if (pageParamsState.value.isAudioCall && !pageParamsState.value.isSingleCall && pageParamsState.value.orientation == 1) {
            // 更新用户名字的位置
            updateUserNameLocation()
        }
    }

    /**
     * 更新用户名字的位置
     */
    private fun updateUserNameLocation() {
        // Half the leftover height is the empty band above the centred block, and the name is
        // pushed down only by the part of userNameOffset that this band does not already cover.
        // Example: userNameOffset 348, measuredHeight 2000 and viewHeight 1899 give a band of 50
        // and a location of 298. A band of 348 or more gives 0.
        val difference = measuredHeight - viewHeight
        val location = if (difference / 2 < userNameOffset) {
            userNameOffset - difference / 2
        } else {
            0
        }
        // Page position 0 updates only view 0; other pages update views from index 2 onward.
        if (pageParamsState.value.baseParams.position == 0 && playViewsState.value.isNotEmpty()) {
            playViewsState.value[0].second.setUserNameLocation(location)
        } else {
            for (i in 2 until playViewsState.value.size) {
                playViewsState.value[i].second.setUserNameLocation(location)
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // The layout path follows isFirstPage, the same flag that picked the measuring path in
        // onMeasure.
        if (pageParamsState.value.isFirstPage) {
            layoutSmallWindow()
        } else {
            layoutGrid()
        }
    }

    /**
     * Each track is matched to a view by user id. A track with no matching view is not bound and
     * only writes the three trace entries. By default the current view list is used.
     */
    fun bindStreams(
        userViews: List<Pair<String, VideoCallPlayView>> = playViewsState.value,
        streamList: List<Pair<String, MediaTrack<*>>>
    ) {
        logTextWithTag(
            "bindStream_streamList=${streamList.size}".plus(" ${this.hashCode()} ${Thread.currentThread().stackTrace.stackTraceToString()}")
        )
        streamList.forEach { (userId, stream) ->
            val user = findUserView(userId, userViews)
            val userInfo = userInfoFlow.value.firstOrNull { it.userId == userId }
            val userName = userInfo?.baseInfo?.userName
            logTextWithTag(
                "bindStream_userid=$userName".plus(" stream=${stream.hashCode()} view=${user?.hashCode()?:0}")
            )
            if (user == null) {
                logByCallId(CallTraceTags.onCallSetVideoViewOrMoveToOther(), arrayOf("userId" to userId))
                logByCallId(CallTraceTags.viewPageMoveToOtherPage(), arrayOf("userId" to userId))
                logByCallId(CallTraceTags.showRemoteVideoEnd(), arrayOf("userId" to userId))
            }
            user?.bindStream(stream)
        }
    }

    private fun findUserView(userId: String, userViews: List<Pair<String, VideoCallPlayView>>) =
        userViews.find { it.first == userId }?.second

    /**
     * Unbinds streams from every view but leaves the views attached and the lists unchanged.
     */
    fun releaseViews() {
        playViewsState.value.map { it.second }.forEach(VideoCallPlayView::unbindStreams)
    }

    fun getCurrentDataList(): StateFlow<List<CallUserInfo>> {
        return userInfoFlow
    }

    /**
     * Returns the mutable state itself, so writes by a caller go through the first bindFlows
     * collector and relayout the first page.
     */
    fun getSmallSize(): MutableStateFlow<Size2> {
        return smallSizeState
    }

    fun getUserList(): List<CallUserInfo> {
        return userInfoFlow.value
    }

    fun bindFlows(
        tag: String,
        coroutineScope: CoroutineScope,
        cantDisplayNormalVideo: Flow<Boolean>,
        streamFlow: StateFlow<Map<Int, List<Pair<String, MediaTrack<*>>>>>
    ) {
        if (started) return
        started = true
        this.coroutineScope = coroutineScope
        logWithTag(TAG + tag, "bindFlows:" to userInfoFlow.value.map { it.baseInfo.userName }.toString())

        // Requests layout when the small size or the first-page flag changes, but only while on
        // the first page; distinctUntilChanged drops repeated pairs.
        combine(smallSizeState, PageFlagFlow(pageParamsState)) { size, flag -> size to flag }
            .distinctUntilChanged()
            .onEach { (size, flag) ->
                if (flag) {
                    logWithTag(TAG + tag, "smallSize:" to size.toString())
                    requestLayout()
                }
            }
            .launchIn(coroutineScope)

        val loadingFlow = userInfoFlow

        // Rebuilds the children from the reduced page data and the user list; CombinedUserFlow
        // drops empty lists, so an empty update leaves the current views in place.
        CombinedUserFlow(combine(PageParamsFlow1(pageParamsState), loadingFlow) {
            pageParams, userInfoList -> pageParams to userInfoList
        }.distinctUntilChanged()).onEach {
            logWithTag(
                TAG + tag, "bindFlows_pageParams:" to "${it.first}" +
                        " ${it.second} $coroutineScope"
            )
            updateViewList(it.first, it.second)
        }.launchIn(coroutineScope)

        // 涉及到streamData更新的都走这里
        CanBindFlow(combine(StreamListFunction1(streamFlow, PageModeFlow(pageParamsState)), playViewsState, streamState, InvertedFlow(cantDisplayNormalVideo)) { streams, userViews, isCurrent, canDisplay ->
            logWithTag(
                TAG + tag, "streamFlow0:" to "${streams.size} ${userViews.size} $isCurrent $canDisplay ${pageParamsState.value.baseParams.position}"
            )
            // combine waits until every source has emitted once, so no binding happens before
            // cantDisplayNormalVideo emits. The inverted flow makes canDisplay true when normal
            // video can be shown.
            StreamData(streams, userViews, streams.isNotEmpty() && userViews.isNotEmpty() && isCurrent && canDisplay)
        }.distinctUntilChanged()).mapLatest { streamData ->
            val streams = streamData.streams
            val userViews = streamData.userViews
            val canBind = streamData.canBind
            logWithTag(TAG + tag, "streamFlow:" to "${streams.size} canBind:${canBind}")
            // A float view is not bound while the alert window is not attached.
            if (pageParamsState.value.isFloatView && !CallAlertWindowManager.isWindowAttached()) {
                return@mapLatest
            }
            // CanBindFlow passes only items with canBind true, so the loading branch is reached
            // here when this view is not attached to a window.
            if (canBind && isAttachedToWindow) {
                bindStreams(userViews, streams)
            } else {
                resetToLoading()
            }

        }.launchIn(coroutineScope)
    }

    /**
     * Emits only pairs whose user list is not empty.
     */
    class CombinedUserFlow(private val upstream: Flow<Pair<DataForView, List<CallUserInfo>>>):Flow<Pair<DataForView, List<CallUserInfo>>> {

        override suspend fun collect(collector: FlowCollector<Pair<DataForView, List<CallUserInfo>>>) {
            upstream.collect {
                if (it.second.isNotEmpty()) {
                    collector.emit(it)
                }
            }
        }

    }

    /**
     * Forwards only StreamData whose canBind flag is true; the rest are dropped.
     */
    class CanBindFlow(private val upstream: Flow<StreamData>):Flow<StreamData> {

        override suspend fun collect(collector: FlowCollector<StreamData>) {
            upstream.collect {
                if (it.canBind) {
                    collector.emit(it)
                }
            }
        }

    }

    /**
     * Maps each PageParams to a DataForView holding only the call type, orientation, float flag
     * and page position.
     */
    class PageParamsFlow1(private val upstream: Flow<PageParams>) : Flow<DataForView> {

        override suspend fun collect(collector: FlowCollector<DataForView>) {
            upstream.collect(PageParamsCollector(collector))
        }

        class PageParamsCollector(private val downstream: FlowCollector<DataForView>) : FlowCollector<PageParams> {

            override suspend fun emit(value: PageParams) {
                val data = DataForView(value.isSingleCall, value.orientation, value.isFloatView, value.baseParams.position)
                downstream.emit(data)
            }

        }
    }

    /**
     * 页面位置
     */
    class PageModeFlow(private val upstream: Flow<PageParams>) : Flow<Int> {

        /**
         * Emits the page position of every PageParams, repeats included; combine downstream uses
         * it as the key into the stream map.
         */
        override suspend fun collect(collector: FlowCollector<Int>) {
            upstream.collect {
                collector.emit(it.baseParams.position)
            }
        }
    }

    class StreamListFunction1(
        private val upstream: Flow<Map<Int, List<Pair<String, MediaTrack<*>>>>>,
        private val index: Flow<Int>
    ) : Flow<List<Pair<String, MediaTrack<*>>>> {

        /**
         * Recomputes whenever the stream map or the position changes; a position with no entry
         * yields an empty list, which later makes canBind false.
         */
        override suspend fun collect(collector: FlowCollector<List<Pair<String, MediaTrack<*>>>>) {
            upstream.combine(index) { streamMap, position ->
                streamMap[position] ?: emptyList()
            }.collect(
                collector
            )
        }
    }

    /**
     * Negates each value, so downstream true means normal video can be shown.
     */
    class InvertedFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(InvertedCollector(collector))
        }

        class InvertedCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {

            override suspend fun emit(value: Boolean) {
                downstream.emit(!value)
            }

        }
    }

    /**
     * Emits isFirstPage for each PageParams; the size collector relies on it to request layout
     * only on the first page.
     */
    class PageFlagFlow(private val upstream: Flow<PageParams>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(PageFlagCollector(collector))
        }

        class PageFlagCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<PageParams> {
            override suspend fun emit(value: PageParams) {
                downstream.emit(value.isFirstPage)
            }
        }
    }
}
