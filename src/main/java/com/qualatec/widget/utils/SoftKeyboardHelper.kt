/*
 * Shows and hides the soft keyboard and keeps the last known keyboard height in memory and in
 * KeyValueStore. Activities embedded through ActivityEmbeddingController always go through
 * InputMethodManager. Other contexts use the view's WindowInsetsController on API 30 and above and
 * InputMethodManager below that. The height is read from the store once, when the object is first
 * used, and saveKeyboardHeight writes only positive values that differ from it.
 */
package com.qualatec.widget.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.window.embedding.ActivityEmbeddingController
import app.hook.SafeInvoker
import app.im2.CrashReporter
import app.util5.AppContext
import app.util5.AppInfo
import app.util5.KeyValueStore
import com.qualatec.baselib.common.log.LogTag
import com.qualatec.baselib.common.log.UmbrellaLog

object SoftKeyboardHelper {

    /** 键盘高度 */
    private var keyboardHeight = KeyValueStore.getDefault().getInt("keyboard_protract_height")


    /**
     * Non-Activity contexts skip the embedding check and go straight to the API-level choice.
     */
    @SuppressLint("VisibleForTests")
    fun hideKeyboard(view: View) {
        val context = view.context
        if (context !is Activity) {
            hideKeyboardByApi(view)
            return
        }

        // True when the activity shares its task window with another through activity embedding.
        val containerType = ActivityEmbeddingController.getInstance(context)
            .isActivityEmbedded(view.context as Activity)

        if (containerType) {
            setImeVisibilityLegacy(view, false)
        } else {
            hideKeyboardByApi(view)
        }
    }

    private fun hideKeyboardByApi(editText: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setImeVisibilityR30(editText, false)
        } else {
            setImeVisibilityLegacy(editText, false)
        }
    }

    /**
     * windowInsetsController is read from the view, and the safe calls make both branches do
     * nothing when it is null. Only hide is wrapped: its exceptions go to CrashReporter and
     * UmbrellaLog instead of reaching the caller.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    private fun setImeVisibilityR30(editText: View, show: Boolean) {
        val ic = editText.windowInsetsController
        if (show) {
            ic?.show(WindowInsetsCompat.Type.ime())
        } else {
            try {
                ic?.hide(WindowInsetsCompat.Type.ime())
            } catch (e: Exception) {
                val errMsg = Log.getStackTraceString(e)
                CrashReporter.log(errMsg)
                UmbrellaLog.d(
                    1, LogTag.BEEM_UI_O,
                    "ver|desc|errorMsg",
                    AppInfo.getAppVersionName(), "SoftKeyBoardManager", errMsg
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun setImeVisibilityLegacy(editText: View, show: Boolean) {
        // The application context's service is used, so this works with a view from any context.
        // Hiding needs the view's windowToken, and showing passes the view itself with no flags.
        val imm = SafeInvoker.safeGetSystemService(
            AppContext.getInstance().application.applicationContext,
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        if (show) {
            imm.showSoftInput(editText, 0)
        } else {
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    /**
     * Same routing as hideKeyboard, with show set to true.
     */
    @SuppressLint("VisibleForTests")
    fun showKeyboard(view: View) {
        val context = view.context
        if (context !is Activity) {
            showKeyboardByApi(view)
            return
        }
        val containerType = ActivityEmbeddingController.getInstance(context)
            .isActivityEmbedded(view.context as Activity)
        if (containerType) {
            setImeVisibilityLegacy(view, true)
        } else {
            showKeyboardByApi(view)
        }
    }

    private fun showKeyboardByApi(editText: View) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setImeVisibilityR30(editText, true)
        } else {
            setImeVisibilityLegacy(editText, true)
        }
    }

    fun isImeVisible(view: View): Boolean {
        val insets = ViewCompat.getRootWindowInsets(view)
        // Without root insets, as with a detached view, this reports not visible.
        return (insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false)
    }

    fun saveKeyboardHeight(newHeight: Int) {
        // Zero or negative heights are ignored, and an unchanged value skips the store write;
        // saving 0 after 800 leaves 800 in place.
        if (newHeight > 0 && newHeight != keyboardHeight) {
            keyboardHeight = newHeight
            KeyValueStore.getDefault().putInt("keyboard_protract_height", newHeight);
        }
    }

    fun getKeyboardHeight(): Int {
        return keyboardHeight;
    }

}
