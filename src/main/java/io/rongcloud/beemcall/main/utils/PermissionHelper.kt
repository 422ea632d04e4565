/*
 * Requests the runtime permissions a call needs and, after a refusal, can send the user to the
 * app's settings screen. requestCallPermissions builds the list with getRequiredPermissions and
 * passes it to requestPermissions. requestPermissions turns the PermissionUtils callback into a
 * suspend result through a CompletableDeferred. Callers share one companion instance that is
 * created on first use.
 */
package io.rongcloud.beemcall.main.utils

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import io.rongcloud.beemcall.R
import kotlinx.coroutines.CompletableDeferred
import app.util5.PermissionUtils
import app.util5.PermissionUtils.SettingsDialogListener

class PermissionHelper {
    companion object PermissionHelperCompanion {

         private var instance: PermissionHelper? = null

        @Synchronized
        fun requireInstance(): PermissionHelper = getInstanceOrNull()!!

        /**
         * This method creates the instance on first access, so it returns non-null as written.
         * requireInstance relies on that for its !!.
         */
        fun getInstanceOrNull(): PermissionHelper? {
            instance ?: run { instance = PermissionHelper() }
            return instance
        }
    }

     suspend fun requestCallPermissions(activity: FragmentActivity, isAudio: Boolean): Boolean {
        if (activity.isFinishing) {
            return false
        }
        return requestPermissions(
            activity,
            getRequiredPermissions(isAudio).toTypedArray()
        )
    }

     suspend fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>
    ): Boolean {
        // The deferred is completed by whichever callback fires. A finishing activity completes it
        // with false straight away, so await returns without a prompt.
        val deferred = CompletableDeferred<Boolean>()
        if (!activity.isFinishing) {
            PermissionUtils.requestPermissions(activity, permissions, object : PermissionUtils.PermissionCallback {
                override fun onAllGranted() {
                    deferred.complete(true)
                }

                // Any denial, permanent or not, yields false. The denied list and the
                // deniedForever flag are not used here.
                override fun onDenied(permissions: List<String>, deniedForever: Boolean) {
                    deferred.complete(false)
                }
            })
        } else {
            deferred.complete(false)
        }
        return deferred.await()
    }

     /**
      * RECORD_AUDIO is always included and CAMERA is added for video. On API 31 (S) and above,
      * phone state, phone numbers and Bluetooth connect are added. A video call on API 33 gives
      * five permissions, and an audio call on API 30 gives one.
      */
     fun getRequiredPermissions(isAudio: Boolean): List<String> {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.RECORD_AUDIO)
        if (!isAudio) {
            permissions.add(Manifest.permission.CAMERA)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.addAll(
                listOf<String>(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_PHONE_NUMBERS,
                    Manifest.permission.BLUETOOTH_CONNECT,
                )
            )
        }
        return permissions
    }

     /**
      * Checks the calling process or this app and is true only for PERMISSION_GRANTED.
      */
     fun hasPermission(context: Context, permission: String): Boolean {
        return context.checkCallingOrSelfPermission(permission) ==
                PackageManager.PERMISSION_GRANTED
    }

     fun showGoToSettingsDialog(context: Context, tip: String?,
                                         failedListener: SettingsDialogListener?
                                         ) {
        // A null or empty tip shows no dialog and calls no listener.
        if (TextUtils.isEmpty(tip)) {
            return
        }
        val listener: DialogInterface.OnClickListener = DialogInterface.OnClickListener {
            dialog, which ->
            when (which) {
                DialogInterface.BUTTON_NEGATIVE -> failedListener?.onCancel()
                DialogInterface.BUTTON_POSITIVE -> {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", context.packageName, null)
                    intent.setData(uri)
                    try {
                        // An AppCompatActivity opens settings for a result with request code 1000,
                        // and other contexts use startActivity. A launch failure is printed, and
                        // onSettings still runs.
                        if (context is AppCompatActivity) {
                            context.startActivityForResult(intent, 1000)
                        } else {
                            context.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    failedListener?.onSettings()
                }
            }
        }
        // The dialog is not cancelable, so it closes only through one of its two buttons.
        AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert)
            .setMessage(tip)
            .setPositiveButton(R.string.baselib_settings,listener)
            .setNegativeButton(R.string.baselib_cancel, listener)
            .setCancelable(false)
            .create()
            .show()
    }
}
