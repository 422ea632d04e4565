/*
 * Pages a multi-user video call in a RecyclerView, with each page drawn by one VideoCallLayout.
 * VideoCallDataManager turns the member and call flows into a list of AdapterData pages. The init
 * block collects that list on the main scope, stores it and redraws every page. Page clicks, pin
 * and unpin events, and big-tile changes come back through OnChildClickListener: they update the
 * manager's pin and first-page state, then pass on to the listener set by setOnHoldEventListener.
 * cancelScope must be called to stop the collection.
 */
package io.rongcloud.beemcall.main.view.group

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import io.rongcloud.beemcall.logTextWithTag
import io.rongcloud.beemcall.logWithTag
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.api.CurrentUserLoader
import io.rongcloud.beemcall.main.model.beans.CallUserInfo
import io.rongcloud.beemcall.main.utils.toPx
import io.rongcloud.beemcall.main.view.widget.BasePageParams
import io.rongcloud.beemcall.main.view.widget.PageParams
import io.rongcloud.beemcall.main.view.widget.VideoCallLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import rtc.engine.api.MediaTrack
import kotlin.coroutines.CoroutineContext

/**
 * 多人视频通话的分页 Adapter：每一页对应一个 [VideoCallLayout]。
 */
class VideoCallAdapter(
    private val context: Context,
    private val dataListFlow: StateFlow<List<CallUserInfo>>,
    private val baseCallFlow: StateFlow<CallBaseParams>,
    private val cantDisplayNormalVideo: Flow<Boolean>,
    private val streamFlow: StateFlow<Map<Int, List<Pair<String, MediaTrack<*>>>>>,
    private val requestStreamCallback: (List<String>, (List<Pair<String, MediaTrack<*>>>) -> Unit) -> Unit,
) : RecyclerView.Adapter<VideoCallAdapter.ViewHolder>(),
    VideoCallLayout.OnChildClickListener, Taggable, CoroutineScope {

    /**
     * Main-thread scope behind this adapter's CoroutineScope. Cancelling it through cancelScope
     * stops the page collection started in init.
     */
    private val scope = MainScope()

    val pagingHelper = VideoCallDataManager(dataListFlow, baseCallFlow, this)

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override val TAG: String = "VideoCallAdapter"
    private var pages = listOf<AdapterData>()
    /**
     * These are the default first-page margins in pixels. onMarginChanged replaces them, but they
     * are applied only in onBindViewHolder, so a change appears on the next bind.
     */
    private var marginX: Int = 8f.toPx()
    private var marginY: Int = 92f.toPx()
    private var landMarginX: Int = 88f.toPx()
    private var landMarginY: Int = 24f.toPx()

    private var listener: VideoCallLayout.OnChildClickListener? = null

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layout = (itemView as VideoCallLayout)
    }

    override fun onUserClick(pagePosition: Int, userId: String) {
        // The index is the member's position in the full list, not on the page. It is -1 when the
        // id is absent.
        val index = dataListFlow.value.indexOfFirst { it.userId == userId }
        if (index == 0) { // 自己的窗口不用处理
            return
        }
        // A click on the first page while a member is pinned clears the pin. A click on any later
        // page pins that member and forwards the click. A first-page click with nothing pinned
        // does nothing.
        if (pagePosition == 0 && pagingHelper.getPinPosition() != -1) {
            listener?.onUnPin(index)
            pagingHelper.setPinPosition(-1)
        } else if (pagePosition > 0) {
            pagingHelper.setPinPosition(index)
            // 点击小窗需要 PIN
            listener?.onUserClick(pagePosition, userId)

        }
    }

    override fun onUnPin(unPinPosition: Int) {
        // The event is forwarded only when a pin exists, so repeated unpin events reach the
        // listener once.
        if (pagingHelper.getPinPosition() == -1) {
            return
        }
        pagingHelper.setPinPosition(-1)
        listener?.onUnPin(unPinPosition)
    }

    override fun onBigUserChanged(bigUserInfo: CallUserInfo) {
        // Records whether the big tile now shows the current user, whose id is read synchronously
        // from CurrentUserLoader.
        pagingHelper.setFirstPageBigIsMine(
            bigUserInfo.userId == CurrentUserLoader.getUserSync().userId)
        listener?.onBigUserChanged(bigUserInfo)
    }

    /**
     * flowOn moves only the upstream page building to Dispatchers.Default. The collection runs in
     * MainScope, so updatePages and notifyDataSetChanged happen on the main thread, and every
     * emission replaces and redraws all pages.
     */
    init {
        // 每次收到新的数据 都更新和通知 Adapter
        pagingHelper.itemsFlow.flowOn(Dispatchers.Default).onEach {
            this@VideoCallAdapter.logTextWithTag("newList=${it.map {item -> item.dataList.map { it.userId } }}")
            updatePages(it)
            notifyDataSetChanged()
        }.launchIn(this)

    }

    private fun updatePages(list: List<AdapterData>) {
        this.pages = list
    }

    fun setFirstPageBigIsMine(isMine: Boolean) {
        pagingHelper.setFirstPageBigIsMine(isMine)
    }

    fun cancelScope() {
        cancel()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each page layout receives a flag flow and the stream map. The flag is
        // cantDisplayNormalVideo ORed with the manager's firstPageBigIsMine, so either one being
        // true sets it.
        val layout =
            VideoCallLayout(context, null)
        layout.run {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            bindFlows(this@VideoCallAdapter.TAG, this@VideoCallAdapter,
                cantDisplayNormalVideo.combine(pagingHelper.callInfoState.map { it.firstPageBigIsMine }) { a, b ->
                    a || b
                }, streamFlow)
        }
        return ViewHolder(layout)
    }

    private fun buildPageParams(
        pagePosition: Int,
        adapterParams: AdapterParams,
        baseParams: CallBaseParams,
        pageCount: Int
    ): PageParams {
        // In BasePageParams, pageCount is taken from itemCount, which equals pages.size, the same
        // value passed as pageCount to calcItemSpan.
        return PageParams(
            baseParams = BasePageParams(
                position = pagePosition,
                pageCount = itemCount,
                firstPosition = pagingHelper.calcItemSpan(pagePosition, adapterParams, pageCount),
                firstPageBigIsMine = adapterParams.firstPageBigIsMine,
            ),
            isSingleCall = baseParams.isSingleCall,
            isAudioCall = baseParams.isAudioCall,
            orientation = baseParams.orientation,
            isFloatView = false,
        )
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onMarginChanged(marginX: Int, marginY: Int, landMarginX: Int, landMarginY: Int) {
        // The values are only stored here. Already bound pages keep their old margins until they
        // are bound again.
        this.marginX = marginX
        this.marginY = marginY
        this.landMarginX = landMarginX
        this.landMarginY = landMarginY
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The tag records the page index on the view.
        holder.layout.tag = position
        holder.run {
            // Margins are applied only to page 0 of a group call with more than one page. A single
            // page or a one-to-one call leaves the layout's margins untouched.
            if (position == 0 && itemCount > 1) {
                if (!baseCallFlow.value.isSingleCall) {
                    layout.setMargins(marginX, marginY, landMarginX, landMarginY)
                }
            }
            val params = buildPageParams(
                position,
                pages[position].adapterParams,
                baseCallFlow.value,
                pages.size
            )
            this@VideoCallAdapter.logTextWithTag("onBindViewHolder params=${pages[position]}")
            // This flag counts the whole member list, not the page, so it holds only when exactly
            // two members are in the call.
            val isTwoCall = dataListFlow.value.size == 2
            layout.updateData(params, pages[position].dataList, pages[position].isCurrposition, isTwoCall, requestStreamCallback)
            layout.setOnChildClickListener(this@VideoCallAdapter)
        }
    }

    fun setOnHoldEventListener(listener: VideoCallLayout.OnChildClickListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Picks the users for one page, with index 0 taken as the current user. Page 0 holds one
         * chosen member plus the current user. Each later page holds the current user plus up to
         * three members in order. For example, with 8 members, page 1 gets indexes 0 and 1 to 3,
         * page 2 gets 0 and 4 to 6, and a last page 3 gets 0 and 7.
         */
        fun getUserList(
            pageParams: BasePageParams,
            dataList: List<CallUserInfo>
        ): MutableList<CallUserInfo> {
            val userList = ArrayList<CallUserInfo>()
            // An empty list returns early, before any index is read.
            if(dataList.isEmpty()) return userList
            val dataListIds = dataList.map { it.userId }
            logWithTag("VideoCallAdapter", "getUserList pageParams" to "$pageParams" ,"dataList" to "$dataListIds")
            if (pageParams.position == 0) {
                if (dataList.size == 1) {
                    userList.add(dataList[0])
                } else {
                    // A firstPosition outside the list falls back to index 1, the first member
                    // after the current user.
                    if (pageParams.firstPosition in 0 until dataList.size) {
                        userList.add(dataList[pageParams.firstPosition])
                    } else {
                        userList.add(dataList[1])
                    }
                    // 根据 firstPageBigIsMine 决定自己的数据放在前面还是后面
                    if (pageParams.firstPageBigIsMine) {
                        userList.add(0, dataList[0])
                    } else {
                        userList.add(dataList[0])
                    }
                }
            } else if (pageParams.position == pageParams.pageCount - 1) {
                // 最后一页：自己的数据加上剩余的成员
                userList.add(dataList[0])
                // The last page takes everything from its start index to the end, so it may hold
                // fewer than three members. Page 0 is matched first, even when it is also the last
                // page.
                userList.addAll(dataList.subList(1 + (pageParams.position - 1) * 3, dataList.size))
            } else {
                // 从自己的数据开始
                userList.add(dataList[0])
                // A middle page needs dataList to reach index 3 + (position - 1) * 3, or subList
                // throws.
                userList.addAll(
                    dataList.subList(
                        1 + (pageParams.position - 1) * 3, 4 + (pageParams.position - 1) * 3
                    )
                )
            }
            return userList
        }

    }
}
