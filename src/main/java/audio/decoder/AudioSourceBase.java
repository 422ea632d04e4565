package audio.decoder;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileDescriptor;

import app.util3.RtcLogger;

public abstract class AudioSourceBase {

    public abstract boolean setDataSourceFd(final FileDescriptor fd, final long startOffset, final long length);

    public boolean setDataSource2(String path, Context context) {

        boolean result = false;

        //  android assets 中文件的path以 file:///android_asset/ 开头，
        //  需要截取path中 file:///android_asset/ 后面的路径
        if (TextUtils.isEmpty(path)) {
            // A null or empty path is logged and rejected with false.
            String msg = "path is null";
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.STARTMIX, "exception", msg);
            return result;
        }

        ParcelFileDescriptor fd = null;
        AssetFileDescriptor afd = null;
        try {
            if (path.startsWith("file:///android_asset/")) {
                String f = path.substring("file:///android_asset/".length());
                afd = context.getAssets().openFd(f);
                // Asset descriptors point into the package file, so the start offset and declared
                // length bound the asset inside it.
                result = setDataSourceFd(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            } else if (path.startsWith("flutter_assets/")) {
                // flutter_assets/ paths are passed whole to openFd, as they are already relative
                // to the asset root.
                afd = context.getAssets().openFd(path);
                result = setDataSourceFd(afd.getFileDescriptor(), afd.getStartOffset(), afd.getDeclaredLength());
            } else if (path.startsWith("file://")) {
                File file = new File(Uri.parse(path).getPath());
                fd = ParcelFileDescriptor.open(file,
                        ParcelFileDescriptor.MODE_READ_ONLY);
                result = setDataSourceFd(fd.getFileDescriptor(), 0, file.length());
            } else {
                File file = new File(path);
                fd = ParcelFileDescriptor.open(file,
                        ParcelFileDescriptor.MODE_READ_ONLY);
                result = setDataSourceFd(fd.getFileDescriptor(), 0, file.length());
            }
        } catch (Exception e) {
            // Any failure, including a missing file, is logged and leaves the result false.
            RtcLogger.logListenerEvent(RtcLogger.RtcLogTag.STARTMIX, "exception", e.getMessage());
        } finally {
            // Close failures are ignored so they cannot change the returned result.
            try {
                if (fd != null) {
                    fd.close();
                }
                if (afd != null) {
                    afd.close();
                }
            } catch (Exception e) {
            }
        }
        return result;

    }

    public abstract void start3();

    public abstract void stop();
}
