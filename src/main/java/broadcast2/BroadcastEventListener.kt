/*
 * Receives change events for a broadcast: users added or removed, and info changes.
 * onBroadcastChanged has an empty default, so implementers may ignore it.
 */
package broadcast2

import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastInfo
import com.qualatec.multiplatform.modules.broadcast.bean.BroadcastUser

interface BroadcastEventListener {

    // 个人删除时回调
    fun onUsersRemoved(removeUserList: MutableList<BroadcastUser>)

    // 广播会议信息改变
    fun onInfoChanged(info: BroadcastInfo)

    // 个人添加回调
    fun onUsersAdded(addUserList: MutableList<BroadcastUser>)

    // 广播对象改变回调，默认不处理
    fun onBroadcastChanged(broadcast: Broadcast) {

    }
}
