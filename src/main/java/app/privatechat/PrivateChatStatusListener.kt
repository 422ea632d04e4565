/*
 * Adapts the generic state listener to private-chat status, forwarding every state change to
 * onStatusChanged.
 */
package app.privatechat

import app.state4.StateListener
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatStatus

/**
 * 私信状态监听
 */
abstract class PrivateChatStatusListener : StateListener<PrivateChatStatus>() {
    override fun onStateChanged(item: PrivateChatStatus) {
        onStatusChanged(item)
    }

    abstract fun onStatusChanged(item: PrivateChatStatus)
}
