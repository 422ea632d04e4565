/*
 * Private-chat scheduler contract. Chat requests and delayed kick-out notices return observable
 * futures, and status listeners are added and removed by a string tag.
 */
package app.privatechat

import com.qualatec.multiplatform.modules.privatechat.bean.KickOutMsgDelayReq
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatReq
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatStatus
import com.qualatec.multiplatform.support.future.ObservableFuture

/**
 * 私信调度器对外接口
 */
interface PrivateChatManager {
    /**
     * 私信请求
     */
    fun requestPrivateChat(req: PrivateChatReq): ObservableFuture<PrivateChatStatus>

    /**
     * 踢出房间提示
     */
    fun sendKickOutMsgDelay(req: KickOutMsgDelayReq): ObservableFuture<Boolean>

    /**
     * The tag is the key that removeListener later takes to drop this listener.
     */
    fun addListener(tag: String, listener: PrivateChatStatusListener)

    fun removeListener(tag: String)
}
