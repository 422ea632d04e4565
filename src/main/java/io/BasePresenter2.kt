package io

import android.content.Intent
import com.qualatec.rtc.meetingkit.pool.QuataLiaActivity

/**
 * One section of the meeting screen. QuataLiaActivity creates it, calls initViews once its layout
 * is set, and passes on its lifecycle.
 */
abstract class BasePresenter2(open val host: QuataLiaActivity) {
    open val activity: QuataLiaActivity
        get() = host

    open fun initViews() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onNewIntent(intent: Intent?) {}

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    open fun onDestroy() {}
}
