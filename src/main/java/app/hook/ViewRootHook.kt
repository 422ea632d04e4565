/*
 * Guards an activity's root window message handler against exceptions thrown while it handles
 * messages. Once the decor view is attached, reflection finds the handler on the decor view's
 * parent and installs a callback in it. The callback runs the handler's own handleMessage inside a
 * try block and reports any exception instead of letting it propagate.
 */
package app.hook

import android.app.Activity
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.im2.CrashReporter
import app.util5.AppInfo
import com.qualatec.baselib.common.log.LogTag
import com.qualatec.baselib.common.log.UmbrellaLog
import java.lang.reflect.Field
import startup.BuildFlags

object ViewRootHook {

    @JvmStatic
    fun installViewRootHook(activity: Activity) {
        val decorView = activity.window.decorView
        decorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                try {
                    var field: Field? = null
                    try {
                        // Tries the field by name first; if that name is absent, falls back to
                        // matching on the field's declared type and keeps the last match.
                        field = decorView.parent.javaClass.getDeclaredField("mHandler")
                    } catch (e: NoSuchFieldException) {
                        for (f in decorView.parent.javaClass.declaredFields) {
                            if (TextUtils.equals(f.type.getName(), "android.view.ViewRootImpl\$ViewRootHandler")) {
                                CrashReporter.log("find ViewRootImpl\$ViewRootHandler " + f.name)
                                field = f
                            }
                        }
                    }

                    // With no handler field found, the parent's fields are logged by name and type
                    // and the hook is skipped.
                    if (field == null) {
                        CrashReporter.log("field is null")
                        for (declared in decorView.parent.javaClass.declaredFields) {
                            CrashReporter.log(declared.name + " : " + declared.type.getName() + " ")
                        }

                        return
                    }

                    field!!.setAccessible(true)
                    val origin: Handler = field[decorView.parent] as Handler
                    val callbackField: Field = Handler::class.java.getDeclaredField("mCallback")
                    callbackField.setAccessible(true)

                    // Only an empty mCallback is replaced, so an existing callback is kept and a
                    // second attach does not wrap the handler twice.
                    if (callbackField[origin] == null) {
                        callbackField.set(origin, ViewRootHandlerCallback(origin))
                        if (BuildFlags.isDebug()) {
                        }
                    }
                } catch (e: Exception) {
                    val stack = Log.getStackTraceString(e)
                    // A NoSuchFieldException, such as a missing mCallback field, ends the hook
                    // without being logged.
                    if (e !is NoSuchFieldException) {
                        CrashReporter.log(stack)
                    }

                    if (BuildFlags.isDebug()) {
                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    // 捕获 ViewRootImpl 消息处理中的异常并记录
    private class ViewRootHandlerCallback : Handler.Callback {
        private val handler: Handler

        constructor(handler: Handler) {
            this.handler = handler
        }

        override fun handleMessage(msg: Message): Boolean {
            try {
                if (BuildFlags.isDebug()) {
                }
                this.handler.handleMessage(msg)
            } catch (e: Exception) {
                val log = Log.getStackTraceString(e)
                CrashReporter.log(log)
                UmbrellaLog.d(1, LogTag.BEEM_START_D, "ver|desc|errorMsg", AppInfo.getAppVersionName(), "ViewRootImplHook", log)
            }

            // Returning true tells Handler.dispatchMessage the message is handled, so the handler
            // does not call handleMessage a second time after the wrapped call.
            return true
        }
    }
}
