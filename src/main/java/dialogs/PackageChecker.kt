/*
 * Reports whether an app with the given package name is installed by asking PackageManager for its
 * ApplicationInfo, and null or empty names give false.
 */
package dialogs

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

object PackageChecker {
  fun isPackageInstalled(context: Context, packageName: String?): Boolean {
    return if (TextUtils.isEmpty(packageName)) {
      false
    } else try {
      context.packageManager.getApplicationInfo(packageName!!, 0)
      true
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
  }
}
