/*
 * Checks whether the app key and the display app name reported by the common provider both equal
 * fixed expected values.
 */
package app.identity

import android.text.TextUtils
import com.qualatec.protocol.common.CommonProvider

object AppIdentity {
    const val PLACEHOLDER_VALUE = "null"
    private const val EXPECTED_APP_KEY = "YOUR_APP_KEY"
    private const val EXPECTED_APP_NAME = "ExampleApp"

    fun isMatchingEdition(): Boolean {
        val appKey = CommonProvider.getInstance().getBeemAppKey()
        val appName = CommonProvider.getInstance().getDisplayAppName()
        // Both values must match, and TextUtils.equals also treats two null strings as equal.
        return TextUtils.equals(appKey, EXPECTED_APP_KEY) &&
                TextUtils.equals(appName, EXPECTED_APP_NAME)
    }
}
