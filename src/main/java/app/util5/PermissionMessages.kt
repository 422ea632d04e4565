/*
 * Maps Android permission names to string resources that explain a refused permission, then
 * resolves them to text through the application context. The map is built lazily once and shared
 * by every call, and several permissions share one message, such as both contacts permissions.
 * Each message is formatted with PermissionUtils.getPhotoNum as its argument.
 */
package app.util5

import android.Manifest
import com.qualatec.baselib.R
import java.util.HashMap

object PermissionMessages {
    /**
     * Kotlin's default lazy is synchronized, so the map is filled once on first access.
     */
    private val messageMap by lazy {
        HashMap<String, Int>().apply {
            // Storage related permissions
            put(Manifest.permission.READ_MEDIA_IMAGES, R.string.baselib_permission_access_fail_content_storage)
            // All three media permissions share the storage message; the older storage pair below
            // uses a separate resource.
            put(Manifest.permission.READ_MEDIA_VIDEO, R.string.baselib_permission_access_fail_content_storage)
            put(Manifest.permission.READ_MEDIA_AUDIO, R.string.baselib_permission_access_fail_content_storage)
            // Below Android 13
            put(Manifest.permission.READ_EXTERNAL_STORAGE, R.string.baselib_permission_access_fail_content_storage_below_13)
            put(Manifest.permission.WRITE_EXTERNAL_STORAGE, R.string.baselib_permission_access_fail_content_storage_below_13)

            // Contacts related permissions
            put(Manifest.permission.READ_CONTACTS, R.string.baselib_permission_access_fail_content_contacts)
            put(Manifest.permission.WRITE_CONTACTS, R.string.baselib_permission_access_fail_content_contacts)

            // Camera permissions
            put(Manifest.permission.CAMERA, R.string.baselib_permission_access_fail_content_camera)

            // Microphone permissions
            put(Manifest.permission.RECORD_AUDIO, R.string.baselib_permission_access_fail_content_record)

            // Phone related permissions
            put(Manifest.permission.READ_PHONE_STATE, R.string.baselib_permission_access_fail_content_photo_num)
            // Both phone permissions map to the only message that getPermissionMessage formats
            // with two arguments.
            put(Manifest.permission.READ_PHONE_NUMBERS, R.string.baselib_permission_access_fail_content_photo_num)

            // Location related permissions
            put(Manifest.permission.ACCESS_COARSE_LOCATION, R.string.baselib_permission_access_fail_content_location)
            put(Manifest.permission.ACCESS_FINE_LOCATION, R.string.baselib_permission_access_fail_content_location)

            // Calendar related permissions
            put(Manifest.permission.READ_CALENDAR, R.string.baselib_permission_access_fail_content_calendar)
            put(Manifest.permission.WRITE_CALENDAR, R.string.baselib_permission_access_fail_content_calendar)
        }
    }

    fun getPermissionMessage(permission: String): String? {
        // An unknown permission returns null. A known one is looked up a second time to get its
        // resource id.
        return if (getPermissionMessageMap().containsKey(permission)) {
            getPermissionMessageMap()[permission]?.let { messageResId ->
                if (messageResId == R.string.baselib_permission_access_fail_content_photo_num) {
                    // The photo_num message receives the value twice. Every other message receives
                    // it once, and a format string that does not use it ignores it.
                    AppContext.getInstance().application.getString(messageResId, PermissionUtils.getPhotoNum(), PermissionUtils.getPhotoNum())
                } else {
                    AppContext.getInstance().application.getString(messageResId, PermissionUtils.getPhotoNum())
                }
            }
        } else {
            null
        }
    }

    /**
     * The same HashMap instance is returned each time, exposed through the read-only Map type.
     */
    fun getPermissionMessageMap(): Map<String, Int> = messageMap
}
