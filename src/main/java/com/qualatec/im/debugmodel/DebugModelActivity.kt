/*
 * Shows a Compose debug screen for the DebugModelResult passed in the intent and saves RTC server
 * addresses entered there into the "debugger" shared preferences. The screen gets its callbacks
 * through a composition local. The two setters only hold the text in fields, and nothing is stored
 * until confirmConfig or clearConfig runs, which writes and then closes the activity.
 */
package com.qualatec.im.debugmodel

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.debug.DebugModelComposition
import app.debug.DebugModelCompositionLocals
import app.security.SharedPrefsHelper
import app.util5.DensityUtils
import com.qualatec.imkit.model.debugmodel.DebugModelResult
import com.qualatec.widget.base.BaseActivity

class DebugModelActivity : BaseActivity() {
    private var debugModelResult: DebugModelResult? = null
    private var debugServerAddress: String = ""
    private var detectServerAddress: String = ""

    /**
     * Keys are prefixed by type, so type "a" writes "a_debug_server_address" and
     * "a_detect_server_address"; commit() is synchronous, so the values are written before
     * finish().
     */
    private fun confirmConfig(type: String) {
        val sp = SharedPrefsHelper.getSharedPreferences(applicationContext, "debugger", MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString("${type}_debug_server_address", debugServerAddress)
        editor.putString("${type}_detect_server_address", detectServerAddress)
        editor.commit()
        finish()
    }

    /**
     * Writes empty strings under the same keys rather than removing them.
     */
    private fun clearConfig(type: String) {
        val sp = SharedPrefsHelper.getSharedPreferences(applicationContext, "debugger", MODE_PRIVATE)
        val editor = sp.edit()
        editor.putString("${type}_debug_server_address", "")
        editor.putString("${type}_detect_server_address", "")
        editor.commit()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Status bar height, passed to the content as its top inset.
        val contentInsetTop = DensityUtils.getStatusBarHeight(this, DensityUtils.getDefaultHeight())
        // Null when the extra is absent; it is passed on to debugContentView unchanged.
        debugModelResult = intent.getParcelableExtra("debug_model")

        val debugModelComposition = DebugModelComposition(
            finishActivity = { finish() },
            setRtcServerAddress = { debugServerAddress = it },
            setRtcDetectServerAddress = { detectServerAddress = it },
            confirmConfig = { confirmConfig(it) },
            clearConfig = { clearConfig(it) }
        )
        setContent {
            CompositionLocalProvider(
                DebugModelCompositionLocals.localDebugModel provides debugModelComposition
            ) {
                debugContentView(contentInsetTop, debugModelResult)
            }
        }
    }

    companion object
}
