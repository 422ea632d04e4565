/*
 * Static helpers for media uploads. They build a scrambled URL-safe Base64 token from
 * organization, product and the current time, and find a file path in a directory that does not
 * yet exist. They also sort a message's media content into a MediaType or FileCategory and pull
 * the extension from a file name.
 */
package app.upload4;

import android.text.TextUtils;
import android.util.Base64;

import app.util.Logger2;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.SightMessage;

import java.io.File;
import java.util.regex.Pattern;

public class MediaUtils {

    /**
     * The current millisecond time is appended, so the token changes every millisecond. Bytes come
     * from the platform default charset. With 10 bytes, len is 6, so bytes 0 to 5 are XORed with
     * bytes 6, 7, 8, 9, 6 and 7 in turn, and the last four bytes are left unchanged.
     */
    public static String buildToken(String organization, String product) {
        byte[] bytes = (organization + product + System.currentTimeMillis()).getBytes();
        byte encode;
        int len = bytes.length - 4;

        // every byte but the last four is XORed with one of the last four bytes
        int j;
        // j equals i at the top of each pass, so byte i uses byte len + i % 4.
        for(int i = j = 0; i < len;) {
            encode = bytes[i++];
            bytes[i-1] = (byte) (encode ^ bytes[len + j % 4]);
            j = i;
        }
        return Base64.encodeToString(bytes, Base64.URL_SAFE).replaceAll("", "");
    }

    /**
     * The name is split at its last dot unless that dot is the first character, so report.pdf
     * keeps .pdf while .profile has no extension. While the path exists, a counter is added before
     * the extension: report(1).pdf, then report(2).pdf, and so on. Returns the full path, or an
     * empty string for a null name.
     */
    public static String uniqueFile(String path, String fileName) {
        String extension = "";

        if (fileName == null) {
            return "";
        }

        if (fileName.lastIndexOf(".") > 0) {
            extension = fileName.substring(fileName.lastIndexOf("."));
            fileName = fileName.substring(0, fileName.lastIndexOf("."));
        }
        fileName = Pattern.compile("").matcher(fileName).replaceAll("_");

        File file = new File(path, fileName + extension);
        int count = 0;
        while (file.exists()) {
            count++;
            String candidate;
            if (!TextUtils.isEmpty(extension)) {
                candidate = fileName + "(" + count + ")" + extension;
            } else {
                candidate = fileName + "(" + count + ")";
            }
            file = new File(path, candidate);
        }
        return file.getPath();
    }

    /**
     * Non-media content or a missing object name yields NONE. Content class is checked before the
     * object name, so the combine-message name only decides the type for media content whose class
     * is not listed. Any other media content counts as a file.
     */
    public static MediaType getMediaType(Message message) {
        MessageContent messageContent = message.getContent();
        String objname = message.getObjectName();
        if (!(messageContent instanceof MediaMessageContent) || TextUtils.isEmpty(objname)) {
            Logger2.debug("FtUtilities", "this is not a media message!!!");
            return MediaType.NONE;
        }

        if (messageContent instanceof ImageMessage || messageContent instanceof GIFMessage) {
            return MediaType.MEDIA_TYPE_IMAGE;
        } else if (messageContent instanceof HQVoiceMessage) {
            return MediaType.MEDIA_TYPE_AUDIO;
        } else if (messageContent instanceof FileMessage) {
            return MediaType.MEDIA_TYPE_FILE;
        } else if (messageContent instanceof SightMessage) {
            return MediaType.MEDIA_TYPE_SIGHT;
        } else if ("RC:CombineMsg".equals(objname)) {
            return MediaType.MEDIA_TYPE_HTML;
        } else {
            return MediaType.MEDIA_TYPE_FILE;
        }
    }

    /**
     * The checks run in the same order as getMediaType, but FileMessage and unlisted media content
     * both fall through to FILE_TEXT_PLAIN. Non-media messages get FILE_TEXT_PLAIN as well.
     */
    public static FileCategory getFileType(Message message) {
        MessageContent messageContent = message.getContent();
        String objname = message.getObjectName();
        if (!(messageContent instanceof MediaMessageContent) || TextUtils.isEmpty(objname)) {
            Logger2.debug("FtUtilities", "this is not a media message!!!");
            return FileCategory.FILE_TEXT_PLAIN;
        }

        if (messageContent instanceof ImageMessage || messageContent instanceof GIFMessage) {
            return FileCategory.FILE_IMAGE;
        } else if (messageContent instanceof HQVoiceMessage) {
            return FileCategory.FILE_AUDIO;
        } else if (messageContent instanceof SightMessage) {
            return FileCategory.FILE_SIGHT;
        } else if ("RC:CombineMsg".equals(objname)) {
            return FileCategory.FILE_HTML;
        } else {
            return FileCategory.FILE_TEXT_PLAIN;
        }
    }

    /**
     * Returns the text after the last dot: a.tar.gz gives .gz and .hidden gives .hidden. Both name
     * and file. give an empty string, because split drops trailing empty pieces.
     */
    public static String getFileExtension(String filename) {
        if (!TextUtils.isEmpty(filename)) {
            String[] ext = filename.split("\\.");
            if (ext.length > 1) {
                return "." + ext[ext.length - 1];
            }
        }
        return "";
    }
}
