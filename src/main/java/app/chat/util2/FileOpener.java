package app.chat.util2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.qualatec.im.common.R;

import java.io.File;
import java.util.Locale;

import util.ToastUtils;

/**
 * Opens a file in another app with an ACTION_VIEW intent. A local file is handed out through the
 * app's FileProvider ("&lt;package&gt;.fileprovider", see res/xml/file_paths.xml) with read permission;
 * content: and web URIs are passed as they are. The MIME type comes from the file name's extension.
 */
public final class FileOpener {

    private FileOpener() {
    }

    /**
     * Opens uri with the app the user picks for the type of fileName. A null uri does nothing; when
     * no app can open the file a toast says so.
     */
    public static void openFile(Context context, String fileName, Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        Uri data = uri;
        if ("file".equals(uri.getScheme()) || TextUtils.isEmpty(uri.getScheme())) {
            String path = uri.getPath();
            if (TextUtils.isEmpty(path)) {
                return;
            }
            try {
                data = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
            } catch (IllegalArgumentException e) {
                // The file lies outside the provider's paths.
                ToastUtils.show(context, R.string.rc_ac_file_preview_can_not_open_file);
                return;
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(data, getMimeType(fileName != null ? fileName : uri.getLastPathSegment()));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(context, R.string.rc_ac_file_preview_can_not_open_file);
        }
    }

    /** The MIME type for the name's extension, or any type when it is unknown. */
    static String getMimeType(String fileName) {
        if (fileName != null) {
            int dot = fileName.lastIndexOf('.');
            if (dot >= 0 && dot < fileName.length() - 1) {
                String type = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(Locale.ROOT));
                if (type != null) {
                    return type;
                }
            }
        }
        return "*/*";
    }
}
