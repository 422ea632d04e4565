/*
 * Shows invite notifications in a sub-window attached to the current activity's window. For a new
 * notification, show fades out and drops the current controller. Once the activity is started or
 * resumed and its decor view has a window token, it builds window layout params and, if no
 * controller exists, inflates and adds a new window view. It then passes the contents to the
 * CallInviteNotifyWindow controller, which slides in only for new notifications. activity must be
 * set before show, and dismiss fades the window out and clears activity.
 */
package io.rongcloud.beemcall.main.view.callnotify

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import callnotify.CallInviteNotifyWindow
import io.rongcloud.beemcall.Taggable
import io.rongcloud.beemcall.databinding.LayoutCallInviteNotifyWindowBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal class FloatingNotifyView : NotifyView, CoroutineScope by MainScope(), Taggable {
    /**
     * This is non-null while a window is added. attachNotifyView sets it, and removeController
     * clears it.
     */
    var notifyController: CallInviteNotifyWindow? = null
        private set
    /**
     * This is assigned in showWhenResumed, before attachNotifyView uses it.
     */
    lateinit var windowManager: WindowManager
    /**
     * show dereferences this with !!, so it must be set before every show.
     */
    var activity: AppCompatActivity? = null

    override val TAG: String = "FloatingNotify"

    override val isShowing: Boolean
        get() = notifyController != null

    override fun show(
        icon: Bitmap,
        firstDisplay: String,
        appendDisplay: String,
        justReplace: Boolean
    ) {
        if (!justReplace) {
            removeController()
        }

        // The block runs later on the main scope, so this call returns before anything is
        // displayed.
        activity!!.showAttached {
            notifyController?.showInvite(
                icon,
                firstDisplay,
                appendDisplay
            )
            if (!justReplace) {
                notifyController?.startSlideIn()
            }
        }
    }

    override fun dismiss() {
        removeController()
        activity = null
    }


    private fun AppCompatActivity.showAttached(showing: (WindowManager.LayoutParams) -> Unit) {
        showWhenResumed { layoutParams ->
            if (notifyController == null) {
                attachNotifyView(layoutParams)
            }
            showing(layoutParams)
        }
    }

    private fun Activity.attachNotifyView(params: WindowManager.LayoutParams) {
        val binding = LayoutCallInviteNotifyWindowBinding.inflate(layoutInflater)
        this@FloatingNotifyView.windowManager.addView(binding.root, params)
        notifyController = CallInviteNotifyWindow(this, binding, this@FloatingNotifyView.windowManager, params)
    }

    private fun removeController() {
        // The fade is started and the reference is dropped at once, so isShowing turns false
        // straight away.
        notifyController?.startFadeOut()
        notifyController = null
    }

    private fun AppCompatActivity.showWhenResumed(block: (Params: WindowManager.LayoutParams) -> Unit) {
        // When the activity is neither started nor resumed, the notification is dropped and
        // nothing retries it.
        if (lifecycle.currentState != Lifecycle.State.RESUMED && lifecycle.currentState != Lifecycle.State.STARTED) {
            return
        }
        launch {
            // A null token means the decor view is not attached yet. The whole check is posted to
            // the content view and repeats until a token exists. If there is no content view, it
            // stops.
            if (window.decorView.windowToken == null) {
                (findViewById<View?>(android.R.id.content))?.post {
                    this@showWhenResumed.showWhenResumed(block)
                }
                return@launch
            }
            this@FloatingNotifyView.windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

            val Params = WindowManager.LayoutParams().apply {
                // A sub-window using the activity's token belongs to that activity. Being not
                // focusable leaves input with the activity, and the window spans the full width at
                // the top, wrapping its height.
                type = WindowManager.LayoutParams.FIRST_SUB_WINDOW
                token = window.decorView.windowToken
                format = PixelFormat.RGBA_8888
                gravity = Gravity.START or Gravity.TOP
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
            block.invoke(Params)
        }
    }


}
