/*
 * Immutable snapshot of the message list for the UI. It holds the loaded messages, the load type
 * and its key, and flags that tell the view whether to scroll to the bottom, refresh fully,
 * refresh a range or show a new message.
 */
package chat.state2

import android.util.Range
import chat.position.LoadCompleteType
import chat.position.LocationInfo
import chat.position.RefreshInfo
import com.qualatec.imkit.model.UiMessage

/**
 * 消息列表的状态
 */
data class MessageListState(
    /**
     * 本次结果的关联的 key
     */
    val key: String,

    val type: LoadCompleteType,

    /**
     * 最新的消息列表
     */
    val messageList: List<UiMessage>?,

    /**
     * 在目标位置上list的位置信息
     */
    val locationInfo: LocationInfo = LocationInfo(),

    /**
     * 滚动到底部
     */
    val scrollToBottom: Boolean = false,

    /**
     * 刷新列表
     */
    val needRefreshList: Boolean = false,

    val forceRefresh: Boolean = false,

    /**
     * 刷新指定位置
     */
    val refreshPosition: Range<Int> = Range(0, 0),

    /**
     * 来了新消息
     */
    val newMessage: UiMessage? = null,

    /**
     * 刷新消息
     */
    val refreshInfo: RefreshInfo? = null,

    ){
    // 强制刷新时, 只与自身相等
    override fun equals(other: Any?): Boolean {
        // With forceRefresh set, a state equals only the identical instance, so a copy with the
        // same fields still counts as a change.
        if(forceRefresh){
            if(this !== other){
                return false
            }
        }
        return super.equals(other)
    }

    /**
     * Delegates to the superclass like equals does, so instances that compare equal also share a
     * hash code.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
