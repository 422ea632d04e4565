package meeting.video.pool

import cn.rongcloud.rtc.api.stream.RCRTCVideoView
import com.qualatec.rtc.meeting.application.pool.state.video.MeetingPagerItem

/**
 * Callbacks for video pool changes. Add, update and remove also pass an entry string;
 * onItemDeleted passes only the item.
 */
interface VideoPoolListener {

    /**
     * 初始化
     *
     * @param item 视频item
     */
    fun onItemAdded(item: MeetingPagerItem<RCRTCVideoView>, entry: String)

    /**
     * 刷新
     *
     * @param item 视频item
     */
    fun onItemUpdated(item: MeetingPagerItem<RCRTCVideoView>, entry: String)

    /**
     * 退出
     *
     * @param item 视频item
     */
    fun onItemRemoved(item: MeetingPagerItem<RCRTCVideoView>, entry: String)

    /**
     * 移除
     *
     * @param item 视频item
     */
    fun onItemDeleted(item: MeetingPagerItem<RCRTCVideoView>)

    /**
     * 清理
     *
     */
    fun onClear()

    /**
     * 刷新
     *
     */
    fun onRefresh()

    /**
     * 显示页面
     *
     */
    fun onShow()

    /**
     * 隐藏页面
     *
     */
    fun hide()

    /**
     * 销毁
     *
     */
    fun onDestroy()

    /**
     * 错误回调
     *
     * @param reason 错误原因
     */
    fun onError(reason: String)
}
