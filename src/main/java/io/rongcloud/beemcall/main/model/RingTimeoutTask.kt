/*
 * Suspends for 60 seconds and then clears ringing; if the calling coroutine is cancelled first,
 * the clear is skipped.
 */
package io.rongcloud.beemcall.main.model

import io.rongcloud.beemcall.main.utils.PlayRingingManager
import kotlinx.coroutines.delay

/**
 * 响铃超时任务
 */
suspend fun ringTimeout(){
    delay(60 * 1000)
    PlayRingingManager.clear()
}
