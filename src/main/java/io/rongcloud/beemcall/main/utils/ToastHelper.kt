/*
 * Shows a short toast with the app context from any thread by launching on the main dispatcher. On
 * failure, it logs the message as JSON and passes it with the stack trace to CrashReporter.log.
 */
package io.rongcloud.beemcall.main.utils

import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import app.im2.CrashReporter
import app.hook.SafeInvoker
import io.rongcloud.beemcall.logWithTag
import io.rongcloud.beemcall.api.CallApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ToastHelper {
    fun showToast(message: String?) {
        // GlobalScope ties the toast to no lifecycle, so it is not cancelled along with the
        // caller.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                //执行主线程任务
                SafeInvoker.safeShowToast(
                    Toast.makeText(
                        CallApi.appContext,
                        message,
                        Toast.LENGTH_SHORT
                    )
                )
            }catch (e: Exception){
                // Gson writes a null message as null and puts quotes around any other message.
                val params = Gson().toJson(message)
                logWithTag("showToast", "message" to params)
                CrashReporter.log(message +" => "+ Log.getStackTraceString(e))
            }

        }
    }
}
