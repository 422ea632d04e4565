/*
 * Starts a broadcast chat through the IM center, doing nothing when the info, its broadcast, or
 * that broadcast's getInfo() result is null.
 */
package app.broadcast3

import android.content.Context
import com.qualatec.im.broadcast.bean.BroadcastInfo
import com.qualatec.imkit.manager.IMCenter

object BroadcastLauncher {
    fun startBroadcast(context: Context?, broadcastInfo: BroadcastInfo?) {
        val broadcast = broadcastInfo?.broadcast?.getInfo() ?: return
        IMCenter.getInstance().startBroadcastChat(context, broadcastInfo.broadcast)
    }
}
