package app.util5;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.qualatec.baselib.R;
import com.qualatec.baselib.model.PermissionUIModel;
import com.qualatec.baselib.widgets.dialog.PermissionDialog2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * Runtime permission checks and requests. Requests with a callback run through a small headless
 * fragment on the FragmentActivity, which reports the result back to the callback.
 */
public class PermissionUtils {
    /** The request code used when the caller gives none. */
    public static final int REQUEST_CODE = 0x5A1;
    private static final String FRAGMENT_TAG = "app.util5.PermissionUtils.request";

    /** The choice made in the dialog that sends the user to the app's settings page. */
    public interface SettingsDialogListener {
        void onCancel();

        void onSettings();
    }

    public interface PermissionCallback {
        void onAllGranted();

        default void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        }

        default void onDenied(@NonNull List<String> permissions, boolean deniedForever) {
        }

        /** A callback that acts only when every permission is granted. */
        abstract class AllGrantedCallback implements PermissionCallback {
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        if (permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPermission(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    /** True when there is at least one result and all of them are grants. */
    public static boolean isAllGranted(int... grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean checkGrantResults(int... grantResults) {
        return isAllGranted(grantResults);
    }

    public static boolean handleGrantResults(int... grantResults) {
        return isAllGranted(grantResults);
    }

    public static int getRequestCode(Object host) {
        return REQUEST_CODE;
    }

    public static int getPermissionRequestCode(Object host) {
        return REQUEST_CODE;
    }

    public static int requestCode() {
        return REQUEST_CODE;
    }

    // ---- permission sets by platform level ----

    /** Reading the user's pictures and videos. */
    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getGalleryPermissions() {
        return getStoragePermissions();
    }

    public static String[] getRequiredPermissions() {
        return getStoragePermissions();
    }

    public static String[] getPermissions() {
        return getStoragePermissions();
    }

    public static String[] getMediaPermissions() {
        return getStoragePermissions();
    }

    /** Audio files as well as pictures and videos. */
    public static String[] getExtraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO};
        }
        return getStoragePermissions();
    }

    public static String[] getRecordPermissions() {
        return new String[]{Manifest.permission.RECORD_AUDIO};
    }

    public static String[] getContactPermissions() {
        return new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS};
    }

    /** The rows a permission prompt (PermissionDialog2) shows for getContactPermissions. */
    public static List<PermissionUIModel> getPermissionDescriptions(Context context) {
        List<PermissionUIModel> models = new ArrayList<>();
        models.add(new PermissionUIModel(R.drawable.baselib_permission_icon_contacts,
                context.getString(R.string.baselib_permission_item_contacts),
                context.getString(R.string.baselib_permission_item_contacts_summary)));
        return models;
    }

    /** The rows the prompt shows before asking for the camera to take a photo. */
    public static List<PermissionUIModel> getCameraRationale(Context context) {
        List<PermissionUIModel> models = new ArrayList<>();
        models.add(new PermissionUIModel(R.drawable.baselib_permission_icon_photo_call,
                context.getString(R.string.baselib_permission_item_photo_call),
                context.getString(R.string.baselib_permission_item_photo_call_summary)));
        return models;
    }

    /** The rows the prompt shows before asking for the storage to pick from the album. */
    public static List<PermissionUIModel> getAlbumRationale(Context context) {
        List<PermissionUIModel> models = new ArrayList<>();
        models.add(new PermissionUIModel(R.drawable.baselib_permission_icon_storage,
                context.getString(R.string.baselib_permission_item_storage),
                context.getString(R.string.baselib_permission_item_storage_summary)));
        return models;
    }

    // ---- requests ----

    /**
     * When something is missing, a prompt (PermissionDialog2) shows the rationale rows first:
     * continue asks and reports to the callback, not now drops the request. All granted reports
     * at once.
     */
    public static void requestPermissions(Fragment fragment, List<PermissionUIModel> rationale, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(fragment.requireContext(), permissions)) {
            requestPermissions(fragment, permissions, callback);
            return;
        }
        new PermissionDialog2(rationale, () -> {
            requestPermissions(fragment, permissions, callback);
            return Unit.INSTANCE;
        }, () -> Unit.INSTANCE).show(fragment.getChildFragmentManager(), "permission_rationale");
    }


    /** Asks without a callback; the result goes to the activity's onRequestPermissionsResult. */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestPermissions(Activity activity, String[] permissions) {
        requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * Asks without a callback; the result goes to the fragment's onRequestPermissionsResult with
     * request code 100, the code the sign-in screen's fragments handle.
     */
    public static void requestPermissions(Fragment fragment, String[] permissions) {
        fragment.requestPermissions(permissions, 100);
    }

    /**
     * Asks for the storage permissions (getStoragePermissions) without a callback; the result goes
     * to the fragment's onRequestPermissionsResult with the given request code.
     */
    public static void requestPermissions(Fragment fragment, int requestCode) {
        fragment.requestPermissions(getStoragePermissions(), requestCode);
    }

    public static void requestPermissions(Context context, String[] permissions, int requestCode) {
        if (context instanceof Activity) {
            requestPermissions((Activity) context, permissions, requestCode);
        }
    }

    /** Asks for what is not granted yet and reports to the callback; all granted reports at once. */
    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            callback.onGranted(Arrays.asList(permissions), true);
            callback.onAllGranted();
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    /**
     * Like requestPermissions(activity, permissions, callback), but when something is still
     * missing the rationale is shown in a dialog first: its OK asks, its cancel (or dismissal)
     * reports the missing permissions as denied. An empty rationale asks at once.
     */
    public static void requestPermissions(Activity activity, String[] permissions, String rationale,
                                          PermissionCallback callback) {
        if (hasPermissions(activity, permissions) || TextUtils.isEmpty(rationale)) {
            requestPermissions(activity, permissions, callback);
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermissions(activity, permission)) {
                missing.add(permission);
            }
        }
        boolean[] answered = new boolean[1];
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(R.string.baselib_permission_dialog_ok, (dialog, which) -> {
                    answered[0] = true;
                    requestPermissions(activity, permissions, callback);
                })
                .setNegativeButton(R.string.baselib_permission_dialog_cancel, (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> {
                    if (!answered[0]) {
                        callback.onDenied(missing, false);
                    }
                })
                .show();
    }

    /**
     * After a request answered with a denial, tells the user with message why the permission is
     * needed. Nothing is shown when every permission was granted or there is no message.
     */
    public static void onPermissionDenied(Context context, String[] permissions, int[] grantResults, String message) {
        if (context == null || isAllGranted(grantResults) || TextUtils.isEmpty(message)) {
            return;
        }
        util.ToastUtils.show(context, message);
    }

    /** Why the file picker needs storage access: the upload-file text for the running Android version. */
    public static String getFilePermissionRationale(Context context) {
        return context.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? R.string.baselib_permission_access_fail_content_upload_file_above_13
                : R.string.baselib_permission_access_fail_content_upload_file_below_13);
    }

    /** Why the gallery needs photo access: the choose-from-album text for the running Android version. */
    public static String getGalleryPermissionRationale(Context context) {
        return context.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? R.string.baselib_permission_access_fail_content_choose_from_album_above_13
                : R.string.baselib_permission_access_fail_content_choose_from_album_below_13);
    }

    /** The app name as the permission texts show it; set from the product config at start. */
    private static volatile String displayAppName;

    public static void setDisplayAppName(String name) {
        displayAppName = name;
    }

    public static void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback callback) {
        requestPermissions(fragment.requireActivity(), permissions, callback);
    }

    public static void request(Activity activity, String[] permissions, PermissionCallback callback) {
        requestPermissions(activity, permissions, callback);
    }

    public static void request(Activity activity, String[] permissions) {
        requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /** Sorts the results into granted and denied and tells the callback. */
    static void dispatch(Activity activity, String[] permissions, int[] grantResults, PermissionCallback callback) {
        // Empty arrays: the request was interrupted (another one was pending), which is no answer.
        if (permissions.length == 0) return;
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean deniedForever = false;
        for (int i = 0; i < permissions.length; i++) {
            boolean ok = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (ok) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
                if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    deniedForever = true;
                }
            }
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (denied.isEmpty()) {
            callback.onAllGranted();
        } else {
            callback.onDenied(denied, deniedForever);
        }
    }

    /** Headless fragment that asks once, reports, and removes itself. */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null || callback == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, perms, grantResults);
            if (requestCode == REQUEST_CODE && callback != null) {
                dispatch(getActivity(), perms, grantResults, callback);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * The argument that the permission texts (PermissionMessages) are formatted with: the app name
     * that setDisplayAppName keeps; null until the product config has set it.
     */
    public static String getPhotoNum() {
        return displayAppName;
    }
}
