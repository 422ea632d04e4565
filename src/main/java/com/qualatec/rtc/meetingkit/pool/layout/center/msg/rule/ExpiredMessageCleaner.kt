/*
 * Runs a coroutine loop that every 500 ms checks the adapter's first message and removes it once
 * it is 8 or more seconds old, measured against the IM client's delta-adjusted current time.
 * startCleanup launches the loop only when none exists, and cancelCleanup stops it and clears the
 * reference so a later start can launch again.
 */
package com.qualatec.rtc.meetingkit.pool.layout.center.msg.rule

import androidx.recyclerview.widget.RecyclerView
import app.util5.DateUtils2
import com.qualatec.rtc.meetingkit.pool.layout.center.msg.ChatMessageAdapter
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 过期消息清理器 - 定期清理过期消息
 * 
 * 功能：
 * - 管理定期清理任务
 * - 根据首条消息的时间与当前时间（扣除时间偏差）的间隔判断消息是否过期
 * - 清理过期消息
 * 
 * 职责：
 * - 启动/停止清理任务
 * - 监控消息时间
 * - 删除过期消息
 */
class ExpiredMessageCleaner {

    /**
     * Non-null while a loop is running; it blocks a second launch.
     */
    private var job: Job? = null

    fun cancelCleanup() {
        job?.cancel()
        // Clearing the reference lets the next startCleanup launch a fresh loop.
        job = null
    }

    fun startCleanup(
        scope: CoroutineScope,
        recyclerList: RecyclerView,
        recyclerAdapter: ChatMessageAdapter
    ) {
        // Calls made while a loop runs do nothing, even if they pass another scope or adapter.
        if (job == null) {
            job = scope.launch {
                while (isActive) {
                    delay(500)
                    // Only the first message is checked each tick, so a backlog of expired
                    // messages drains one per 500 ms.
                    val message = recyclerAdapter.getFirstMessage()
                    if (message != null) {
                        // Subtracting the delta gives a server-aligned "now". A message stamped 8
                        // seconds before that moment reaches the threshold and is removed.
                        val timeSpan = DateUtils2.secondsBetween(message.time, System.currentTimeMillis() - RongIMClient.getInstance().getDeltaTime())
                        if ( timeSpan >= 8) {
                            recyclerAdapter.removeMessage(message)
                        }
                    }
                }
            }
        }
    }

}
