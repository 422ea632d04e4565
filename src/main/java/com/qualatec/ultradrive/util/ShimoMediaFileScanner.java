package com.qualatec.ultradrive.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * Tells the media store about a file that the document web view downloaded, so that galleries and
 * file pickers show it.
 */
public class ShimoMediaFileScanner {

    /** Below Android 10: the media scanner is asked by broadcast to scan the file. */
    public void refreshMinApi29(Context context, String path, String mimeType) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        context.sendBroadcast(intent);
    }

    /** Android 10 and later: the file is scanned through MediaScannerConnection. */
    public void refreshApi29(Context context, String path, String mimeType) {
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        String[] mimeTypes = TextUtils.isEmpty(mimeType) ? null : new String[]{mimeType};
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, mimeTypes, null);
    }
}
