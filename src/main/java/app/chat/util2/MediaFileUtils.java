/*
 * Static helpers for local media files. One compresses an image into the app cache and returns it
 * as Base64 text, and one copies a content URI into a private temp directory under the name the
 * provider reports. A third reports free space on external storage. copyUriToTempFile calls
 * getDisplayName to name its copy; the other methods stand alone and keep no state.
 */
package app.chat.util2;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.OpenableColumns;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.image.ImageCompressor;
import app.util5.AppContext;
import app.util5.BitmapUtils;

public class MediaFileUtils {
    /**
     * Writes the compressed copy to a new JPEG in the "img_compress" cache subdirectory, named by
     * the current millisecond, then decodes that file into a Bitmap and hands it to BitmapUtils
     * for Base64 encoding; the JPEG is not deleted afterwards.
     */
    public static String compressImage(final String file) {
        final Context context = AppContext.getInstance().getApplication();
        String directory = BitmapUtils.getCacheDirectory(context, "img_compress");
        String outFile = "beem_" + System.currentTimeMillis() + ".jpg";
        directory = directory + File.separator;
        outFile = directory + outFile;
        ImageCompressor imageCompress = ImageCompressor.getInstance();
        imageCompress.compress(2, file, outFile, false, 100);
        Bitmap bitmap = BitmapFactory.decodeFile(outFile);
        return BitmapUtils.bitmapToBase64Compressed(bitmap);
    }

    /**
     * Returns the path of the copy, or "" when the resolver gives no stream or any step throws.
     */
    public static String copyUriToTempFile(Context context, String source) {
        try {
            Uri uri = Uri.parse(source);
            String displayName = getDisplayName(context, uri);
            ContentResolver cr = context.getContentResolver();
            InputStream inputStream = cr.openInputStream(uri);
            if(inputStream == null){
                return "";
            }
            try (InputStream in = inputStream) {
            File privateTempDir = context.getExternalFilesDir("temp");
            if (!privateTempDir.exists()) {
                privateTempDir.mkdirs();
            }
            // 只取文件名部分，防止路径穿越
            String safeName = displayName != null ? new File(displayName).getName() : null;
            // A file of the same name already in "temp" is overwritten, because FileOutputStream
            // truncates it.
            String tempFilePath = privateTempDir + File.separator + safeName;
            File file = new File(tempFilePath);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                try (BufferedInputStream is = new BufferedInputStream(inputStream);
                     BufferedOutputStream out = new BufferedOutputStream(fos)) {
                    byte[] buff = new byte[8096];
                    int len = is.read(buff);
                    // read returns -1 at end of stream, which ends the loop; each chunk is flushed
                    // as soon as it is written.
                    while (len > 0) {
                        out.write(buff, 0, len);
                        out.flush();
                        len = is.read(buff);
                    }
                }
            }
            return file.getPath();
            }
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }


    /**
     * Falls back to the current time in milliseconds as text when the query gives no cursor or no
     * rows; otherwise it takes DISPLAY_NAME from the first row, and getColumnIndexOrThrow throws
     * if that column is absent.
     */
    public static String getDisplayName(final Context context, final Uri uri){
        String displayName = String.valueOf(System.currentTimeMillis());
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri,null,null,null,null);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                displayName = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return displayName;
    }

    public static long getAvailableStorageBytes() {
        long result = -1;
        String state = Environment.getExternalStorageState();

        // Returns -1 when external storage is not mounted; otherwise free bytes are available
        // blocks times block size, e.g. 250,000 blocks of 4,096 bytes give 1,024,000,000.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            StatFs sf = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long blockSize = sf.getBlockSizeLong();
            long availCount = sf.getAvailableBlocksLong();
            result = availCount * blockSize;
        }
        return result;
    }

}
