/*
 * Describes one broadcast: its id, info and live flag, and the users it reaches. Start, stop and
 * info-update operations complete asynchronously through an ObservableFuture with a Boolean
 * result. Listeners registered here receive user and info change events.
 */
package broadcast2

import app.broadcast.BroadcastUsersReq
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastUser
import com.qualatec.multiplatform.support.future.ObservableFuture

interface Broadcast {

    // 开始广播
    fun startBroadcast(req: BroadcastUsersReq): ObservableFuture<Boolean>

    // 停止广播
    fun stopBroadcast(req: BroadcastUsersReq): ObservableFuture<Boolean>

    // 获取广播用户数据
    fun getUsers(): MutableList<BroadcastUser>

    // 添加监听
    fun addListener(listener: BroadcastEventListener)

    // 删除监听
    fun removeListener(listener: BroadcastEventListener)

    fun getId(): String

    fun getInfo(): BroadcastInfo

    fun isLive(): Boolean

    fun updateInfo(info: BroadcastInfo): ObservableFuture<Boolean>
}
