/*
 * Prepares a shareable copy of an image or video message whose local file has no recognised
 * extension. It resolves the local URI to a real path and works out an extension from the file's
 * MIME type or, failing that, from the media URL. It then copies the file into FileSaver's
 * pictures or video directory under a name built from the message id and channel id. A copy
 * already on disk is returned again by later calls for the same message.
 */
package app.chat.util2;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.common.R;

import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.MediaUtils;

public class ShareImageHelper {
    /**
     * Returns null for other content types, for media whose local path already ends in a known
     * suffix, and on failure; it returns a File with an empty path when the local path is null.
     */
    public static File prepareShareFile(Message message) {
        Context context = AppContext.getInstance().getApplication();
        boolean needShareTempFile = false;
        if (!(message.getContent() instanceof ImageMessage) && !(message.getContent() instanceof SightMessage)) {
            return null;
        }
        MediaMessageContent imageMessage = (MediaMessageContent) message.getContent();
        if (imageMessage.getLocalPath() == null) {
            Logger.get().e("ShareImageUtils", "imageMessage.getLocalPath() is null !!!");
            return new File("");
        }
        String saveDir = null;
        if (message.getContent() instanceof ImageMessage) {
            // A recognised image suffix means no copy is made and the method falls through to
            // return null; only other files get a save directory.
            if (!FileSuffixUtils.hasSuffix(imageMessage.getLocalPath().toString(), context.getResources().getStringArray(R.array.rc_image_file_suffix))) {
                needShareTempFile = true;
                saveDir = FileSaver.getPicturesDir(context);
            }
        } else if (message.getContent() instanceof SightMessage) {
            if (!FileSuffixUtils.hasSuffix(imageMessage.getLocalPath().toString(), context.getResources().getStringArray(R.array.rc_video_file_suffix))) {
                needShareTempFile = true;
                saveDir = FileSaver.getVideoDir(context);
            }
        } else {
            return null;
        }

        if (needShareTempFile) {
            // 从uri解析出文件的真实路径
            String filePath = MediaUtils.getRealPathFromUri(context, imageMessage.getLocalPath());
            if (TextUtils.isEmpty(filePath)) {
                UmbrellaLog.e(1, LogTag.COMMON_E, "ver|SDK|method|uri", AppInfo.getAppVersionName(), Build.VERSION.SDK_INT, "getShareTempFile", imageMessage.getLocalPath());
                return null;
            }
            File checkFile = new File(filePath);

            String checkFileSuffix = FileSaver.getMimeType(checkFile);
            String suffix = null;
            if (!TextUtils.isEmpty(checkFileSuffix)) {
                String[] split = checkFileSuffix.split("/");
                if (split.length > 0) {
                    // The part after the slash of the MIME type becomes the extension, e.g.
                    // image/png gives png.
                    suffix = split[1];
                }
            } else {
                Uri mediaUrl = imageMessage.getMediaUrl();
                if (mediaUrl != null) {
                    String url = mediaUrl.toString();
                    if (!TextUtils.isEmpty(url)) {
                        int index = url.lastIndexOf("/");
                        int suffixIndex = url.lastIndexOf(".");
                        // Takes the text after the last dot only when that dot lies in the final
                        // path segment and is not the last character: a URL ending in /photo.jpg
                        // gives jpg, while one ending in /photo or /photo. gives none.
                        if (suffixIndex >= index && index >= 0 && suffixIndex + 1 < url.length()) {
                            suffix = url.substring(suffixIndex + 1);
                        } else {
                            suffix = null;
                        }
                    }
                }
            }

            if (TextUtils.isEmpty(suffix)) {
                return null;
            }

            String fileName = saveDir + "/" + message.getMessageId() + message.getChannelId() + "." + suffix;
            File f = new File(fileName);
            // An existing copy is returned as it is, without comparing it to the source.
            if (f.exists()) {
                return f;
            }
            try {
                f.createNewFile();
                try (FileInputStream is = new FileInputStream(checkFile)) {
                    FileOutputStream os = new FileOutputStream(f);
                    FileSaver.copyStream(is, os);
                }

                return f;

            } catch (IOException e) {
                e.printStackTrace();
                // The partial file is deleted so the exists check above cannot return it on a
                // later call.
                f.delete();
            }
        }
        return null;
    }
}
