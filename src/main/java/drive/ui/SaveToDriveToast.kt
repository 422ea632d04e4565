/*
 * Shows a long, centered toast with a saved file path, built from a custom layout inflated with
 * the application context and displayed through SafeInvoker.
 */
package drive.ui

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.hook.SafeInvoker
import app.util5.AppContext
import com.qualatec.protocol.R

object SaveToDriveToast {

    /**
     * 云文档保存文件的toast
     */
    fun showSavePathToast(path: String) {
        // Exceptions from the lookup, inflation or display are caught here and not rethrown.
        try {
            val context: Application = AppContext.getInstance().application
            // The safe cast gives null if the lookup returns null or another type, and the custom
            // view is then skipped instead of crashing.
            val layoutInflater = SafeInvoker.safeGetSystemService(context, Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
            var toastView: View? = null
            if (layoutInflater != null) {
                toastView = layoutInflater.inflate(R.layout.layout_save_to_drive_toast, null)
                toastView.findViewById<TextView>(R.id.tv_save_path).text = path
            }

            Toast(context).apply {
                setGravity(Gravity.CENTER, 0, 0)
                duration = Toast.LENGTH_LONG
                // toastView is still null here when inflation was skipped.
                view = toastView
            }.also {
                SafeInvoker.safeShowToast(it)
            }
        } catch (e: Exception) {
            //容错处理
            "showToast: Exception -> $e"
        }
    }
}
