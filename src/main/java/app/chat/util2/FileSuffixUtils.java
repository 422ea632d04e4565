package app.chat.util2;

import android.content.Context;

import com.qualatec.im.common.R;

import java.text.DecimalFormat;
import java.util.Locale;

/**
 * File-name suffix rules for file messages: which kind a name is (audio, video, image ...), the
 * icon drawn for it and the size text shown beside it. Suffixes compare without the dot and
 * ignoring case.
 */
public class FileSuffixUtils {

    private static final String[] WORD = {"doc", "docx", "rtf", "txt", "wps"};
    private static final String[] EXCEL = {"xls", "xlsx", "csv", "et"};
    private static final String[] PPT = {"ppt", "pptx", "dps"};
    private static final String[] KEY = {"key"};
    private static final String[] NUMBERS = {"numbers"};
    private static final String[] PAGES = {"pages"};
    private static final String[] APK = {"apk"};
    private static final String[] ARCHIVE = {"zip", "rar", "7z", "tar", "gz"};

    private FileSuffixUtils() {
    }

    /** Text after the last dot of the name, lower case; "" when the name has no suffix. */
    public static String getFileSuffix(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        if (dot < 0 || dot == fileName.length() - 1) {
            return "";
        }
        return fileName.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** Whether the name's suffix is one of the given suffixes. */
    public static boolean hasSuffix(String fileName, String[] suffixes) {
        if (suffixes == null) {
            return false;
        }
        String suffix = getFileSuffix(fileName);
        if (suffix.isEmpty()) {
            return false;
        }
        for (String candidate : suffixes) {
            if (candidate != null && suffix.equalsIgnoreCase(candidate.startsWith(".") ? candidate.substring(1) : candidate)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAudioFile(Context context, String fileName) {
        return hasSuffix(fileName, context.getResources().getStringArray(R.array.rc_audio_file_suffix));
    }

    public static boolean isVideoFile(Context context, String fileName) {
        return hasSuffix(fileName, context.getResources().getStringArray(R.array.rc_video_file_suffix));
    }

    private static boolean isImageFile(Context context, String fileName) {
        return hasSuffix(fileName, context.getResources().getStringArray(R.array.rc_image_file_suffix));
    }

    /** The drawable of the file-type icon for the name's suffix. */
    public static int getFileIconRes(Context context, String fileName) {
        if (isImageFile(context, fileName)) {
            return R.drawable.rc_file_icon_picture;
        } else if (isVideoFile(context, fileName)) {
            return R.drawable.rc_file_icon_video;
        } else if (isAudioFile(context, fileName)) {
            return R.drawable.rc_file_icon_audio;
        } else if (hasSuffix(fileName, context.getResources().getStringArray(R.array.rc_pdf_file_suffix))) {
            return R.drawable.rc_file_icon_pdf;
        } else if (hasSuffix(fileName, WORD)) {
            return R.drawable.rc_file_icon_word;
        } else if (hasSuffix(fileName, EXCEL)) {
            return R.drawable.rc_file_icon_excel;
        } else if (hasSuffix(fileName, PPT)) {
            return R.drawable.rc_file_icon_ppt;
        } else if (hasSuffix(fileName, KEY)) {
            return R.drawable.rc_file_icon_key;
        } else if (hasSuffix(fileName, NUMBERS)) {
            return R.drawable.rc_file_icon_numbers;
        } else if (hasSuffix(fileName, PAGES)) {
            return R.drawable.rc_file_icon_pages;
        } else if (hasSuffix(fileName, APK)) {
            return R.drawable.rc_file_icon_apk;
        } else if (hasSuffix(fileName, ARCHIVE)) {
            return R.drawable.rc_file_icon_file;
        }
        return R.drawable.rc_file_icon_else;
    }

    /**
     * The icon for a file whose suffix was resolved apart from its name (a drive document's
     * extension); with fallbackToName an empty suffix falls back to the name's own.
     */
    public static int getSuffixIconRes(Context context, String fileName, String suffix, boolean fallbackToName) {
        if (suffix != null && !suffix.isEmpty()) {
            return getFileIconRes(context, "." + (suffix.startsWith(".") ? suffix.substring(1) : suffix));
        }
        return fallbackToName ? getFileIconRes(context, fileName) : R.drawable.rc_file_icon_else;
    }

    /** Whether the file has a picture to preview: an image or a video. */
    public static boolean isPreviewableMedia(Context context, String fileName) {
        return isImageFile(context, fileName) || isVideoFile(context, fileName);
    }

    /**
     * Whether the file opens in the online document viewer: PDF, word, spreadsheet and slide
     * files, judged by the name's suffix or else by the message's file type.
     */
    public static boolean isOnlinePreviewSupported(Context context, String fileName, String type) {
        String name = getFileSuffix(fileName).isEmpty() && type != null ? "." + type : fileName;
        return hasSuffix(name, context.getResources().getStringArray(R.array.rc_pdf_file_suffix))
                || hasSuffix(name, WORD) || hasSuffix(name, EXCEL) || hasSuffix(name, PPT);
    }

    /** The suffix shown as the file's type, upper case ("PDF"); "" when the name has none. */
    public static String getFileTypeName(String fileName) {
        return getFileSuffix(fileName).toUpperCase(Locale.ROOT);
    }

    /** Size text with two decimals in the largest unit below 1024: "512B", "1.50KB", "2.00MB". */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return Math.max(size, 0) + "B";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        if (size < 1024L * 1024) {
            return format.format(size / 1024d) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / (1024d * 1024)) + "MB";
        }
        return format.format(size / (1024d * 1024 * 1024)) + "GB";
    }

    /**
     * Whether the suffix (without the dot, e.g. "docx") is a document type that the online
     * documents take (doc, table and slide types).
     */
    public static boolean isDocsSuffix(Context context, String suffix) {
        if (suffix == null || suffix.isEmpty()) {
            return false;
        }
        int[] arrays = {R.array.rc_shimo_doc_file_type, R.array.rc_shimo_table_file_type, R.array.rc_shimo_ppt_file_type};
        for (int array : arrays) {
            for (String type : context.getResources().getStringArray(array)) {
                if (suffix.equalsIgnoreCase(type)) {
                    return true;
                }
            }
        }
        return false;
    }
}
