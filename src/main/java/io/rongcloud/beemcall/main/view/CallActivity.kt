package io.rongcloud.beemcall.main.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import io.rongcloud.beemcall.R
import io.rongcloud.beemcall.main.view.callnotify.CallInviteNotifyManager

/**
 * The screen of the current call. It is opened from the call module (incoming call, floating
 * window, invite banner, return bar) through [start] / [startCall], always as a new task since
 * the callers hold only an application context.
 */
@Route(path = "/callkit2/CallActivity")
class CallActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_call)
    }

    override fun onPause() {
        super.onPause()
        // The invite banner of this screen goes away with it; other screens show the floating one.
        CallInviteNotifyManager.onCallActivityPaused()
    }

    companion object {
        /** Set when the screen was opened by tapping the invite banner's icon. */
        const val EXTRA_FROM_NOTIFY_ICON = "fromNotifyIcon"
        const val EXTRA_FROM_PAGE = "fromPage"
        const val EXTRA_JOIN_AGAIN = "joinAgain"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, fromNotifyIcon: Boolean = false) {
            context.startActivity(
                Intent(context, CallActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_FROM_NOTIFY_ICON, fromNotifyIcon)
            )
        }

        /**
         * Reopens the screen of the call in progress.
         */
        @JvmStatic
        @JvmOverloads
        fun startCall(
            context: Context,
            fromPage: String = "",
            fromNotifyIcon: Boolean = false,
            joinAgain: Boolean = false
        ) {
            context.startActivity(
                Intent(context, CallActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_FROM_PAGE, fromPage)
                    .putExtra(EXTRA_FROM_NOTIFY_ICON, fromNotifyIcon)
                    .putExtra(EXTRA_JOIN_AGAIN, joinAgain)
            )
        }
    }
}
