/*
 * Declares the activity-result, new-intent, refresh and teardown hooks a share layer implements.
 */
package com.qualatec.rtc.meetingkit.pool.layout.bottom.share

import android.content.Intent

interface ShareLayerCallbacks {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    fun onNewIntent(intent: Intent?)
    fun refresh()
    fun onDestroy()
}
