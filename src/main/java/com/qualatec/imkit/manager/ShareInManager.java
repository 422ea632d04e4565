/*
 * Turns incoming share intents into IM messages. handShareIntent collects the shared URI strings,
 * or the shared text, from ACTION_SEND or ACTION_SEND_MULTIPLE intents. buildShareResult resolves
 * each entry through handleUriWithResType and getShareFileInfo into a ShareResourceInfo.
 * getShareMessageList builds WhatsAppMessage records from those resources, either one per resource
 * or one per chat line returned by readChatLines, and copyFile copies external content into the
 * app's file directory. sendShareMessage and sendShareWhatsAppMessage then pick the image, video,
 * file or text send path. The singleton's shareLocalPath is cleared and set by handShareIntent and
 * read by copyFile, so handShareIntent must run first for that path to apply.
 */
package com.qualatec.imkit.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.qualatec.baselib.common.log.LogTag;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.im.common.R;
import com.qualatec.imkit.picture.entity.LocalMedia;
import com.qualatec.protocol.forward.model.WhatsAppMessage;
import com.qualatec.protocol.im.MessageExtraUtils;
import com.qualatec.protocol.im.message.BeemShareFileMessage;
import com.qualatec.protocol.im.message.BeemShareTextMessage;
import com.qualatec.protocol.model.ExtraModel;

import app.chat.util2.FileSuffixUtils;
import app.chat.util2.MessageUtils;
import app.util5.AppContext;
import app.util5.AppInfo;
import app.util5.MediaUtils;
import app.util5.TaskExecutor;
import app.im2.CrashReporter;
import app.util.AppFileUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageConfig;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.IRongCallback;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.TextMessage;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Reached as a singleton through getInstance. The only instance state is shareLocalPath, so
 * separate shares going through the same instance can see each other's path.
 */
public class ShareInManager {

    /**
     * Log tag used by every logging call here; getTag exposes it to the static nested callback.
     */
    public static final String TAG = "h1";

    /**
     * Cleared at the start of each handShareIntent and set only for ACTION_SEND from the
     * "BEEM_SHARE_LOCAL_PATH" extra. copyFile uses it instead of the share URI when the URI's host
     * contains the app's own package name.
     */
    public String shareLocalPath;

    public static String getTag() {
        return TAG;
    }

    /**
     * Metadata resolved from one URI by getShareFileInfo. Size and duration stay 0 unless the
     * source supplies them, and only a content query can supply a duration.
     */
    public static class ShareFileInfo {

        public String fileName;
        public long fileSize;
        public String mimeType;
        public String filePath;
        public long duration;

        public long getDuration() {
            return duration;
        }

        /**
         * Returns "" instead of null, so callers can pass the result straight to String.contains
         * without a null check.
         */
        public String getFileName() {
            return fileName != null ? fileName : "";
        }

        public long getFileSize() {
            return fileSize;
        }

        public String getMimeType() {
            return mimeType != null ? mimeType : "";
        }

        /**
         * getShareFileInfo returns null instead of an object that fails this check. An object
         * passes if either a name or a path was found.
         */
        public boolean isValid() {
            return !TextUtils.isEmpty(fileName) || !TextUtils.isEmpty(filePath);
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }
    }

    /**
     * Result of handShareIntent or buildShareResult. The four counts are filled only when several
     * URIs were shared; a single URI leaves them at 0. resInfoList stays null when handShareIntent
     * is called with buildShareResult false.
     */
    public static class ShareParseResult {
        public ArrayList<String> uris;
        public String type;
        public String fromSource;
        public boolean fromWhatsApp;
        public boolean singleSend;
        public List<ShareResourceInfo> resInfoList;
        public int fileCount;
        public int imageCount;
        public int videoCount;
        public int textCount;

        public int getFileCount() {
            return fileCount;
        }

        public int getImageCount() {
            return imageCount;
        }

        public List<ShareResourceInfo> getResInfoList() {
            return resInfoList;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public boolean isFromWhatsApp() {
            return fromWhatsApp;
        }

        public boolean isSingleSend() {
            return singleSend;
        }

        public void setFromWhatsApp(boolean fromWhatsApp) {
            this.fromWhatsApp = fromWhatsApp;
        }

        public void setFromSource(String fromSource) {
            this.fromSource = fromSource;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUris(ArrayList<String> uris) {
            this.uris = uris;
        }

        public void setFileCount(int fileCount) {
            this.fileCount = fileCount;
        }

        public void setImageCount(int imageCount) {
            this.imageCount = imageCount;
        }

        public void setResInfoList(List<ShareResourceInfo> resInfoList) {
            this.resInfoList = resInfoList;
        }

        public void setTextCount(int textCount) {
            this.textCount = textCount;
        }

        public void setVideoCount(int videoCount) {
            this.videoCount = videoCount;
        }

        public void setSingleSend(boolean singleSend) {
            this.singleSend = singleSend;
        }
    }

    /**
     * One resolved share item. resType ends up as "text/html", a value starting with "image/" or
     * "video/", or "file". Every object handleUriWithResType returns has valid set to true; only a
     * discarded long-video object is set to false.
     */
    public static class ShareResourceInfo {
        public String resType;
        public Uri resUri;
        public LocalMedia localMedia;
        public ShareFileInfo fileInfo;
        public boolean valid;

        public ShareFileInfo getFileInfo() {
            return fileInfo;
        }

        public String getResType() {
            return resType;
        }

        public Uri getResUri() {
            return resUri;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        public void setFileInfo(ShareFileInfo fileInfo) {
            this.fileInfo = fileInfo;
        }

        public void setLocalMedia(LocalMedia localMedia) {
            this.localMedia = localMedia;
        }

        public void setResType(String resType) {
            this.resType = resType;
        }

        public void setResUri(Uri resUri) {
            this.resUri = resUri;
        }
    }

    /**
     * IM send callback that writes each event into the bound WhatsAppMessage's send status. It
     * keeps the last attached or in-progress Message in sentMessage and clears it on cancel, error
     * and success. setMessage must be called before any event, because every handler dereferences
     * message.
     */
    public static class SendShareCallback implements IRongCallback.ISendMediaMessageCallback {

        public WhatsAppMessage message;
        public Message sentMessage;

        public Message getSentMessage() {
            return sentMessage;
        }

        /**
         * Clears both references so the instance can be reused. setMessage has to be called again
         * before the next send, or the next event dereferences null.
         */
        public void reset() {
            message = null;
            sentMessage = null;
        }

        public void setMessage(WhatsAppMessage message) {
            this.message = message;
        }

        @Override
        public void onAttached(Message message) {
            this.message.setSendStatus("onAttached");
            // While attached or in progress, getSentMessage returns the IM message being sent.
            this.sentMessage = message;
            Logger.get().d(getTag(), "SendShareMessageCallBak onAttached ");
        }

        @Override
        public void onCanceled(Message message) {
            this.message.setSendStatus("onCanceled");
            this.sentMessage = null;
            Logger.get().d(getTag(), "SendShareMessageCallBak onCanceled ");
        }

        @Override
        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
            this.message.setSendStatus("onError errorCode=" + errorCode);
            this.sentMessage = null;
            Logger.get().d(getTag(), "SendShareMessageCallBak onError errorCode=" + errorCode);
        }

        @Override
        public void onProgress(Message message, int i) {
            // The status keeps only the latest progress value; for example, 42 percent gives
            // "onProgress i42".
            this.message.setSendStatus("onProgress i" + i);
            this.sentMessage = message;
            Logger.get().d(getTag(), "SendShareMessageCallBak onProgress i = " + i);
        }

        @Override
        public void onSuccess(Message message) {
            this.message.setSendStatus("onSuccess");
            this.sentMessage = null;
            Logger.get().d(getTag(), "SendShareMessageCallBak onSuccess ");
        }
    }

    /**
     * Lazy holder: INSTANCE is created when getInstance first loads this class.
     */
    public static class InstanceHolder {
        public static ShareInManager INSTANCE = new ShareInManager();
    }

    public static ShareInManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns the duration in milliseconds parsed from the media metadata, -1 when the metadata
     * has no duration, and 0 when setDataSource or parsing throws. sendShareWhatsAppMessage treats
     * -1 as "send as file". The 5-minute check in handleUriWithResType lets both 0 and -1 through
     * as short videos.
     */
    public static long getVideoDuration(Context context, Uri videoUri) {
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(context, videoUri);
            String durationMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (!TextUtils.isEmpty(durationMs)) {
                return Long.parseLong(durationMs);
            }
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Guesses a type from the suffix only. Matching is case-sensitive except for the upper-case
     * forms listed. Every video suffix maps to "video/mp4", still images to "image/jpeg", gif to
     * "image/gif", and anything else to "file". Empty input gives null. For example, "clip.MP4"
     * and "a.Jpg" both give "file".
     */
    public static String getMimeType(String filePath) {
        String mimeType = "file";
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        if (filePath.endsWith(".mp4") || filePath.endsWith(".avi") || filePath.endsWith(".3gpp")
                || filePath.endsWith(".3gp") || filePath.endsWith(".mov")) {
            mimeType = "video/mp4";
        } else if (filePath.endsWith(".PNG") || filePath.endsWith(".png") || filePath.endsWith(".jpg") || filePath.endsWith(".JPG")
                || filePath.endsWith(".webp") || filePath.endsWith(".WEBP") || filePath.endsWith(".jpeg") || filePath.endsWith(".JPEG")
                || filePath.endsWith(".bmp")  || filePath.endsWith(".BMP")) {
            mimeType = "image/jpeg";
        } else if (filePath.endsWith(".gif") || filePath.endsWith(".GIF")) {
            mimeType = "image/gif";
        }
        return mimeType;
    }

    /**
     * Handles three cases by scheme. content URIs are queried through the ContentResolver with
     * fallbacks. file URIs are read as local files. Any other scheme, including none, is logged
     * and its path is treated as a file path.
     */
    public static ShareFileInfo getShareFileInfo(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        ShareFileInfo fileInfo = new ShareFileInfo();
        if (TextUtils.equals(ContentResolver.SCHEME_CONTENT, uri.getScheme())) {
            long duration = 0L;
            String fileDisplayName = null;
            String fileMimeType = null;
            long fileSize = -1;
            // The lookups below address these columns by array position: DATA 0, DISPLAY_NAME 1,
            // MIME_TYPE 2, SIZE 3, DURATION 4. Each column is found with getColumnIndex, so a
            // provider without a column leaves that default (null, -1 or 0) in place.
            String[] proj = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Audio.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Audio.Media.DURATION};
            String filePath = null;
            try {
                // Query failures are caught and printed here. The outer finally then still builds
                // the info from whatever was read before the failure.
                try (Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null)) {
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex01 = cursor.getColumnIndex(proj[1]);
                            if (columnIndex01 != -1) {
                                fileDisplayName = cursor.getString(columnIndex01);
                                Logger.get().d(TAG, "cursor fileDisplayName=" + fileDisplayName);
                            }
                            int columnIndex02 = cursor.getColumnIndex(proj[0]);
                            if (columnIndex02 != -1) {
                                filePath = cursor.getString(columnIndex02);
                            }
                            int columnIndex03 = cursor.getColumnIndex(proj[3]);
                            if (columnIndex03 != -1) {
                                fileSize = cursor.getLong(columnIndex03);
                                Logger.get().d(TAG, "cursor fileSize=" + fileSize);
                            }
                            int columnIndex2 = cursor.getColumnIndex(proj[2]);
                            if (columnIndex2 != -1) {
                                fileMimeType = cursor.getString(columnIndex2);
                            }
                            int columnIndex4 = cursor.getColumnIndex(proj[4]);
                            if (columnIndex4 != -1) {
                                duration = cursor.getLong(columnIndex4);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } finally {
                if (TextUtils.isEmpty(fileDisplayName) && TextUtils.isEmpty(filePath)) {
                    filePath = uri.getPath();
                }
                if (TextUtils.isEmpty(fileDisplayName) && !TextUtils.isEmpty(filePath)) {
                    fileDisplayName = new File(filePath).getName();
                }
                if (!TextUtils.isEmpty(fileDisplayName)) {
                    fileInfo.setFileName(fileDisplayName);
                }
                if (!TextUtils.isEmpty(filePath)) {
                    fileInfo.setFilePath(filePath);
                }
                // -1 marks "size not read"; in that case fileSize keeps its default of 0.
                if (fileSize >= 0) {
                    fileInfo.setFileSize(fileSize);
                }
                Logger.get().d(TAG, "finally fileSize=" + fileSize);
                // A MIME type from the provider wins; otherwise one is guessed from the name
                // suffix. getMimeType returns null for an empty name, so nothing is set.
                if (TextUtils.isEmpty(fileMimeType)) {
                    fileMimeType = getMimeType(fileDisplayName);
                }
                if (!TextUtils.isEmpty(fileMimeType)) {
                    fileInfo.setMimeType(fileMimeType);
                }
                fileInfo.setDuration(duration);
            }
        } else if (TextUtils.equals("file", uri.getScheme())) {
            // File.length() gives 0 for a missing file, so a nonexistent path still yields valid
            // info with size 0.
            String filePath = uri.getPath();
            if (!TextUtils.isEmpty(filePath)) {
                File file = new File(filePath);
                fileInfo.setFileName(file.getName());
                fileInfo.setFilePath(file.getPath());
                if (!TextUtils.isEmpty(file.getName())) {
                    fileInfo.setMimeType(getMimeType(file.getName()));
                }
                fileInfo.setFileSize(file.length());
            }
        } else {
            // Unrecognised schemes are logged before falling back to treating the URI path as a
            // file path.
            UmbrellaLog.d(4, LogTag.FILE_E, "ver|function|param", AppInfo.getAppVersionName(),
                    "3th app sharein getShareFileInfo", "uri=" + uri);
            if (!TextUtils.isEmpty(uri.getPath())) {
                File file = new File(uri.getPath());
                fileInfo.setFileName(file.getName());
                fileInfo.setFilePath(file.getPath());
                if (!TextUtils.isEmpty(file.getName())) {
                    fileInfo.setMimeType(getMimeType(file.getName()));
                }
                fileInfo.setFileSize(file.length());
            }
        }
        // A null result makes handleUriWithResType return null, and callers then drop the item.
        return fileInfo.isValid() ? fileInfo : null;
    }

    /**
     * Sets the message's local path and file name. For external URIs it also schedules a
     * background copy of the content to "<app file dir>/<decoded name>". For URIs whose host
     * contains the app's package name nothing is copied; the message points at shareLocalPath or
     * at the URI itself.
     */
    public final void copyFile(Context context, final WhatsAppMessage message, String fileName) {
        Logger.get().e(TAG, "=> copyFile fileName = " + fileName + "| \nmessage = " + message.toString());
        // Decodes a percent-encoded name, so "a%20b.pdf" is stored locally as "a b.pdf". The
        // message keeps the undecoded fileName.
        String decodeFileName = Uri.decode(fileName);
        Logger.get().d(TAG, "localFileName = " + decodeFileName);
        String dirPath = AppFileUtils.getDirPath(context.getApplicationContext(), "file");
        final String localFileName = dirPath + File.separator + decodeFileName;
        Uri shareUri = message.getMessageUri();
        Logger.get().e(TAG, "=> copyFile shareUri = " + shareUri);
        Logger.get().e(TAG, "=> copyFile localPath = " + localFileName);
        // Rejects names whose canonical target leaves dirPath, for example "../x". In that case
        // the message is left without a local path or file name.
        if (!isInsideDir(dirPath, localFileName)) {
            Logger.get().e(TAG, "=> copyFile localPath is outside of file dir");
            return;
        }
        if (shareUri == null || TextUtils.isEmpty(shareUri.getHost()) || !shareUri.getHost().contains(context.getPackageName())) {
            // The local path is set before the copy is scheduled, so the message points at the
            // target file whether or not the copy later succeeds.
            message.setLocalPath(Uri.parse("file://" + new File(localFileName).getAbsolutePath()));
            message.setFileName(fileName);
            try {
                InputStream inputStream = context.getContentResolver().openInputStream(shareUri);
                if (inputStream != null) {
                    // A one-element array lets the anonymous Runnable set the flag. The stream is
                    // opened on the calling thread and handed to the worker, which closes it.
                    final boolean[] saved = {false};
                    TaskExecutor.getInstance().runOnWorkThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // try-with-resources closes the output file, and the inner finally
                                // closes the input even if copyStream throws. An IOException from
                                // either is logged on the worker.
                                try (java.io.FileOutputStream out = new java.io.FileOutputStream(localFileName)) {
                                    app.chat.util2.FileSaver.copyStream(inputStream, out);
                                    saved[0] = true;
                                } finally {
                                    inputStream.close();
                                }
                                Logger.get().e(TAG, "=> copyFile runOnWorkThread saved ? " + saved[0]);
                            } catch (IOException e) {
                                e.printStackTrace();
                                Logger.get().e(TAG, "=> copyFile IOException");
                            }
                        }
                    });
                    // This runs right after scheduling, so it can log false even when the worker's
                    // copy later succeeds.
                    Logger.get().e(TAG, "=> copyFile copyFile saved ? " + saved[0]);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Logger.get().e(TAG, "=> copyFile FileNotFoundException");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.get().e(TAG, "=> copyFile Exception");
                CrashReporter.log(Log.getStackTraceString(e));
            }
        } else {
            // For URIs from the app itself, the path passed in the intent extra takes priority
            // over the URI.
            if (TextUtils.isEmpty(shareLocalPath)) {
                message.setLocalPath(shareUri);
            } else {
                Logger.get().d(TAG, " ---- Uri.parse(beemShareLocalPath) = " + Uri.parse(shareLocalPath));
                message.setLocalPath(Uri.parse(shareLocalPath));
            }
            message.setFileName(fileName);

        }
    }

    /**
     * Canonical paths resolve ".." segments before comparing. Adding the trailing separator to the
     * prefix stops sibling directories from matching: base "/d/files" does not accept
     * "/d/files2/a". If either path cannot be resolved, the result is false.
     */
    private static boolean isInsideDir(String dirPath, String filePath) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Two modes, chosen by whether whatsAppMessageTextList is null; the choice must agree with the
     * result's fromWhatsApp flag, and a mismatch returns null. Without chat lines, each resource
     * becomes one message. With chat lines, each parseable line becomes one message, and any
     * attachment is matched to a resource. A null shareParseResult gives an empty list.
     */
    public ArrayList<WhatsAppMessage> getShareMessageList(Context context, ShareParseResult shareParseResult,
            ArrayList<String> whatsAppMessageTextList) {
        ArrayList<WhatsAppMessage> messageList = new ArrayList<>();
        if (shareParseResult != null) {
            boolean isFromWhatsApp = shareParseResult.isFromWhatsApp();
            List<ShareResourceInfo> shareResList = shareParseResult.getResInfoList();
            // Requires resInfoList to be non-null, which holds for results built by
            // buildShareResult.
            Logger.get().d(TAG, "=> getShareMessageList shareResList.size =" + shareResList.size());
            if (whatsAppMessageTextList == null) {
                if (isFromWhatsApp) {
                    Logger.get().d(TAG, "=> getShareMessageList whatsAppMessageTextList == null but isFromWhatsApp is true");
                    return null;
                } else {
                    if (shareResList.size() > 0) {
                        for (int i = 0; i < shareResList.size(); i++) {
                            ShareResourceInfo shareResInfo = shareResList.get(i);
                            String messageType = shareResInfo.getResType();
                            Uri shareUri = shareResInfo.getResUri();
                            ShareFileInfo shareFileInfo = shareResInfo.getFileInfo();
                            WhatsAppMessage message = new WhatsAppMessage();
                            message.setUriResType(messageType);
                            message.setMessageUri(shareUri);
                            // Only resources with file info are copied. text/html resources have
                            // none and fall through to the TXT branch.
                            if (shareFileInfo != null) {
                                message.setSize(shareFileInfo.getFileSize());
                                message.setDuration(shareFileInfo.getDuration());
                                copyFile(context, message, shareFileInfo.getFileName());
                            }
                            // Maps the resolved resType to a message type. Anything that is not
                            // image, video or "file" is sent as text with the URI string as its
                            // body. For shared plain text, handShareIntent put the text itself in
                            // the URI list, so Uri.parse("hello").toString() gives back "hello".
                            if (messageType.startsWith("image/")) {
                                message.setMessageType("IMAGE_MESSAGE");
                            } else if (messageType.startsWith("video/")) {
                                message.setMessageType("VIDEO_MESSAGE");
                            } else if (messageType.equalsIgnoreCase("file")) {
                                message.setMessageType("FILE_MESSAGE");
                            } else {
                                message.setMessageType("TXT");
                                message.setMessageText(shareUri.toString());
                            }
                            messageList.add(message);
                        }
                    }
                }
            } else {
                if (!isFromWhatsApp) {
                    Logger.get().d(TAG, "=> getShareMessageList whatsAppMessageTextList != null but isFromWhatsApp is false");
                    return null;
                } else {
                    if (whatsAppMessageTextList.size() > 0) {
                        for (int i = 0; i < whatsAppMessageTextList.size(); i++) {
                            String line = whatsAppMessageTextList.get(i);
                            Logger.get().d(TAG, "=> encodeShareMessage line=" + line);
                            String linePrint = line;
                            // Only the first 30 characters are logged.
                            if (line.length() >= 30) {
                                linePrint = line.substring(0, 30);
                            }
                            Logger.get().d(TAG, "=> encodeShareMessage subLine = " + linePrint);
                            // Expects "<time> - <sender>: <text>". For "1/2/24, 10:00 - Ann: hi",
                            // " - " is at 13, so messageStart is 16; ": " is at 19, so messageEnd
                            // is 21. That gives time "1/2/24, 10:00", sender "Ann" and text "hi".
                            // The colon in "10:00" is followed by a digit, so it does not match ":
                            // ".
                            int nameStart = line.indexOf(" - ");
                            int messageStart = line.indexOf(" - ") + 3;
                            int nameEnd = line.indexOf(": ");
                            int messageEnd = line.indexOf(": ") + 2;
                            // A line fails when " - " or ": " is missing, or when ": " comes
                            // before " - ". Failing lines are logged and produce no message. An
                            // empty sender still passes, because nameEnd may equal messageStart.
                            if (nameStart > 0 && messageStart > nameStart && nameEnd >= messageStart && messageEnd > nameEnd
                                    && messageEnd <= line.length()) {
                                String time = line.substring(0, nameStart);
                                String sender = line.substring(messageStart, nameEnd);
                                String message = line.substring(messageEnd);
                                WhatsAppMessage whatsAppMessage = new WhatsAppMessage();
                                whatsAppMessage.setSender(sender);
                                whatsAppMessage.setSendTime(time);
                                // Three attachment markers are tried in order: two escaped ones,
                                // then the literal "(file attached)". The first one present wins,
                                // and filenameEnd is its index in the text. If none is present,
                                // the whole text becomes a TXT message and filenameEnd is -1.
                                String attachedContent = "(\u0627\u0644\u0645\u0644\u0641 \u0645\u0631\u0641\u0642)";
                                // 是否包含有附件标志
                                int filenameEnd = 0;
                                if (message.contains(attachedContent)) {
                                    filenameEnd = message.indexOf(attachedContent);
                                } else {
                                    attachedContent = "(file attached)";
                                    if (message.contains(attachedContent)) {
                                        filenameEnd = message.indexOf(attachedContent);
                                    } else {
                                        attachedContent = "(\u6587\u4ef6\u9644\u4ef6)";
                                        if (message.contains(attachedContent)) {
                                            filenameEnd = message.indexOf(attachedContent);
                                        } else {
                                            attachedContent = null;
                                            filenameEnd = -1;
                                            whatsAppMessage.setMessageText(message);
                                            whatsAppMessage.setMessageType("TXT");
                                        }
                                    }
                                }
                                // Only a marker with text before it (filenameEnd > 0) is treated
                                // as an attachment.
                                if (!TextUtils.isEmpty(attachedContent) && filenameEnd > 0) {
                                    // For "IMG-1.jpg (file attached) caption", the marker sits at
                                    // 10, so txtFileName is "IMG-1.jpg". The extra text is
                                    // everything after the 15-character marker, " caption", with
                                    // its leading space kept.
                                    String txtFileName = message.substring(0, filenameEnd).trim();
                                    String extraMessageText = message.substring(filenameEnd + attachedContent.length());
                                    Logger.get().d(TAG, "=> encodeShareMessage txtFileName = " + txtFileName);
                                    Logger.get().d(TAG, "=> encodeShareMessage extraText = " + extraMessageText);
                                    whatsAppMessage.setExtraMessageText(extraMessageText);
                                    if (!TextUtils.isEmpty(txtFileName)) {
                                        boolean matched = false;
                                        int j = 0;
                                        // First pass: the first resource whose resolved file name
                                        // occurs in the line's text wins, and the loop stops at
                                        // that hit even when the type fits none of the three
                                        // branches. Resources without file info are skipped. A
                                        // resource with an empty file name matches every line,
                                        // because contains("") is true.
                                        for (; j < shareResList.size(); j++) {
                                            ShareResourceInfo shareResInfo = shareResList.get(j);
                                            String messageType = shareResInfo.getResType();
                                            Logger.get().d(TAG, "=> encodeShareMessage messageType = " + messageType);
                                            Logger.get().d(TAG, "=> encodeShareMessage shareResInfo.getResUri() = " + shareResInfo.getResUri());
                                            if (shareResInfo.getFileInfo() == null) {
                                                Logger.get().d(TAG, "=> encodeShareMessage shareResInfo.getFileInfo() == null");
                                                continue;
                                            }
                                            String fileName = shareResInfo.getFileInfo().getFileName();
                                            Logger.get().d(TAG, "=> encodeShareMessage fileName = " + fileName);
                                            if (message.contains(fileName)) {
                                                whatsAppMessage.setMediaFileName(fileName);
                                                whatsAppMessage.setUriResType(messageType);
                                                if (messageType.startsWith("image/")) {
                                                    whatsAppMessage.setMessageType("IMAGE_MESSAGE");
                                                    whatsAppMessage.setMessageUri(shareResInfo.getResUri());
                                                    copyFile(context, whatsAppMessage, txtFileName);
                                                    matched = true;
                                                } else if (messageType.startsWith("video/")) {
                                                    whatsAppMessage.setMessageType("VIDEO_MESSAGE");
                                                    whatsAppMessage.setMessageUri(shareResInfo.getResUri());
                                                    copyFile(context, whatsAppMessage, txtFileName);
                                                    matched = true;
                                                } else if (messageType.equalsIgnoreCase("file")) {
                                                    whatsAppMessage.setMessageType("FILE_MESSAGE");
                                                    whatsAppMessage.setMessageUri(shareResInfo.getResUri());
                                                    // File attachments are copied under the text after
                                                    // the marker when there is any, otherwise under the
                                                    // name before it.
                                                    copyFile(context, whatsAppMessage,
                                                            TextUtils.isEmpty(extraMessageText) ? txtFileName : extraMessageText);
                                                    matched = true;
                                                }
                                                break;
                                            }
                                        }
                                        // 附件未直接匹配时按 uri 匹配文件
                                        if (!matched && !TextUtils.isEmpty(txtFileName)) {
                                            try {
                                                String codeTxtFileName = URLEncoder.encode(txtFileName, "utf-8");
                                                Logger.get().e(TAG, "=> encodeShareMessage txtFileName -> codeTxtFileName= " + codeTxtFileName);
                                                if (!TextUtils.isEmpty(codeTxtFileName)) {
                                                    for (int k = 0; k < shareResList.size(); k++) {
                                                        ShareResourceInfo shareResInfo = shareResList.get(k);
                                                        if (shareResInfo != null && shareResInfo.getResUri() != null) {
                                                            String uri = shareResInfo.getResUri().toString();
                                                            String uriDecode = URLDecoder.decode(uri, "utf-8");
                                                            Logger.get().e(TAG, "=> encodeShareMessage txtFileName -> uri= " + uri);
                                                            Logger.get().e(TAG, "=> encodeShareMessage txtFileName -> uriDecode= " + uriDecode);
                                                            // The last segment after "/" is compared both ways.
                                                            // A URI ending in "/" gives an empty segment, and
                                                            // txtFileName.contains("") then matches.
                                                            int lastOne = uriDecode.lastIndexOf("/");
                                                            String uriFileName = uriDecode;
                                                            if (lastOne >= 0) {
                                                                uriFileName = uriDecode.substring(lastOne + 1).trim();
                                                            }
                                                            Logger.get().e(TAG, "=> encodeShareMessage uriFileName= " + uriFileName);
                                                            if (uri.contains(codeTxtFileName) || uriDecode.contains(txtFileName) || uri.contains(txtFileName)
                                                                    || (!TextUtils.isEmpty(extraMessageText) && (uri.contains(extraMessageText) || uriDecode.contains(extraMessageText)))
                                                                    || uriFileName.contains(txtFileName.trim()) || txtFileName.contains(uriFileName)) {
                                                                Logger.get().e(TAG, "=> encodeShareMessage txtFileName match ");
                                                                whatsAppMessage.setMessageType("FILE_MESSAGE");
                                                                whatsAppMessage.setMessageUri(shareResInfo.getResUri());
                                                                whatsAppMessage.setExtraMessageText(txtFileName);
                                                                copyFile(context, whatsAppMessage, txtFileName);
                                                            } else {
                                                                Logger.get().e(TAG, "=> encodeShareMessage txtFileName not match ");
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (UnsupportedEncodingException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        // 获取不到文件名，全部当做文本消息发送
                                        whatsAppMessage.setMessageText(message);
                                        whatsAppMessage.setMessageType("TXT");
                                    }
                                }
                                // Every parseable line is added, including attachment lines where
                                // neither pass found a resource.
                                messageList.add(whatsAppMessage);
                            } else {
                                Logger.get().e(TAG, "=> encodeShareMessage encode message errpr");
                            }
                        }
                    }
                }
            }
        }
        return messageList;
    }

    /**
     * Synchronized because it resets and writes shareLocalPath. Only ACTION_SEND and
     * ACTION_SEND_MULTIPLE are handled; any other action returns null. isSingleSend is true only
     * for ACTION_SEND.
     */
    public synchronized ShareParseResult handShareIntent(Context context, Intent intent, boolean buildShareResult) {
        Logger.get().d(TAG, "SendShareInManager handShareIntent");
        String action = intent.getAction();
        String type = intent.getType();

        String fromSource = intent.getStringExtra("fromSource");
        boolean isSingleSend = false;
        ArrayList<String> uriList = new ArrayList<>();
        shareLocalPath = null;// 每次分享前清空beemShareLocalPath
        if (Intent.ACTION_SEND.equals(action)) {
            isSingleSend = true;
            shareLocalPath = intent.getStringExtra("BEEM_SHARE_LOCAL_PATH");
            Logger.get().e(TAG, " --------send share beemShareLocalPath = " + shareLocalPath);
            // ACTION_SEND uses the single stream URI when one is present and falls back to
            // EXTRA_TEXT only when it is not.
            Parcelable uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            if (uri != null) {
                uriList.add(uri.toString());
            } else {
                String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (!TextUtils.isEmpty(sharedText)) {
                    // Forcing "text/html" makes handleUriWithResType return a text resource
                    // without any file lookup. The shared text itself becomes the list entry.
                    type = "text/html";
                    uriList.add(sharedText);
                }
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            // ACTION_SEND_MULTIPLE reads only streams; null entries are skipped and any EXTRA_TEXT
            // is ignored.
            ArrayList<Parcelable> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            if (uris != null && uris.size() > 0) {
                for (int i = 0; i < uris.size(); i++) {
                    Parcelable uri = uris.get(i);
                    if (uri != null) {
                        uriList.add(uri.toString());
                    }
                }
            }
        } else {
            return null;
        }
        UmbrellaLog.d(4, LogTag.COMMON_S, "ver|function|param", AppInfo.getAppVersionName(),
                "3th app sharein uriListSize", uriList.size());
        ShareParseResult shareParseResult = null;
        // With buildShareResult false, only the raw fields are set; resInfoList and the counts
        // stay unset until the caller runs buildShareResult itself.
        if (buildShareResult) {
            shareParseResult = buildShareResult(context, uriList, type, fromSource);
            if (shareParseResult != null) {
                shareParseResult.setSingleSend(isSingleSend);
            } else {
                Logger.get().e(TAG, "handShareIntent handShareUriList is null !!!");
            }
        } else {
            shareParseResult = new ShareParseResult();
            shareParseResult.setUris(uriList);
            shareParseResult.setType(type);
            shareParseResult.setFromSource(fromSource);
            shareParseResult.setSingleSend(isSingleSend);
        }
        return shareParseResult;
    }

    /**
     * Returns null for a null or empty list. A single URI is resolved with a type hint derived
     * from the intent type, and its counts stay 0. Several URIs are each resolved from their own
     * metadata and counted by resType. fromWhatsApp is set when any URI string contains the
     * provider authority checked below.
     */
    public ShareParseResult buildShareResult(Context context, ArrayList<String> uriList, String type, String fromSource) {
        ShareParseResult shareParseResult = new ShareParseResult();
        shareParseResult.setUris(uriList);
        shareParseResult.setType(type);
        shareParseResult.setFromSource(fromSource);

        List<ShareResourceInfo> shareResList = new ArrayList<>();
        int fileCount = 0;
        int imageCount = 0;
        int videoCount = 0;
        int intTextCount = 0;
        boolean isFromWhatsApp = false;
        if (uriList != null && !uriList.isEmpty()) {
            if (uriList.size() == 1) {
                String uriString = uriList.get(0);
                if (!TextUtils.isEmpty(uriString)) {
                    isFromWhatsApp = uriString.contains("com.whatsapp.provider");//判断是否来自WhatsApp
                    ShareResourceInfo shareResInfo = null;
                    // type must be non-null here. Only the bare prefix is passed as the hint, so a
                    // single "image/png" share is stored with resType "image/". Any other type,
                    // such as "application/pdf", is passed whole; handleUriWithResType then turns
                    // it into "file".
                    if (type.startsWith("image/")) {
                        shareResInfo = handleUriWithResType(context, Uri.parse(uriString), "image/");
                    } else if (type.startsWith("video/")) {
                        shareResInfo = handleUriWithResType(context, Uri.parse(uriString), "video/");
                    } else {
                        shareResInfo = handleUriWithResType(context, Uri.parse(uriString), type);
                    }
                    if (shareResInfo != null) {
                        shareResList.add(shareResInfo);
                    }
                }
            } else {
                for (int i = 0; i < uriList.size(); i++) {
                    if (!TextUtils.isEmpty(uriList.get(i))) {
                        if (uriList.get(i).contains("com.whatsapp.provider")) {
                            isFromWhatsApp = true;
                        }
                        ShareResourceInfo shareResInfo = handleUri(context, Uri.parse(uriList.get(i)));
                        if (shareResInfo != null) {
                            String resType = shareResInfo.getResType();
                            if (resType.startsWith("image/")) {
                                imageCount++;
                            } else if (resType.startsWith("video/")) {
                                videoCount++;
                            } else if ("text/html".equalsIgnoreCase(resType) || "text/plain".equalsIgnoreCase(resType)) {
                                intTextCount++;
                            } else {
                                fileCount++;
                            }
                            shareResList.add(shareResInfo);
                        }
                    }
                }
            }
            // The list and counts are set even when every URI failed to resolve, so an all-invalid
            // share gives an empty list rather than null.
            shareParseResult.setResInfoList(shareResList);
            shareParseResult.setFileCount(fileCount);
            shareParseResult.setImageCount(imageCount);
            shareParseResult.setVideoCount(videoCount);
            shareParseResult.setTextCount(intTextCount);
            shareParseResult.setFromWhatsApp(isFromWhatsApp);
            return shareParseResult;
        }
        return null;
    }

    /**
     * A null hint makes handleUriWithResType take the type from the resolved file's MIME type.
     */
    public final ShareResourceInfo handleUri(Context context, Uri uri) {
        return handleUriWithResType(context, uri, null);
    }

    /**
     * Resolves one URI. http(s) schemes and an explicit "text/html" hint give a text resource.
     * Otherwise the file info is looked up, and the type comes from the hint, then the MIME type,
     * then "file". The type is then reduced to image, video (at most 5 minutes) or "file".
     */
    public final ShareResourceInfo handleUriWithResType(Context context, Uri uri, String resType) {
        Logger.get().d(TAG, "=>handleUri uri=" + uri + " resType=" + resType);
        ShareResourceInfo shareResourceInfo = new ShareResourceInfo();
        shareResourceInfo.setValid(true);
        shareResourceInfo.setResUri(uri);
        String scheme = uri.getScheme();
        // && binds tighter than ||, so either an http(s) scheme or the hint is enough. The scheme
        // is lowercased, so "HTTPS" counts too.
        if (!TextUtils.isEmpty(scheme) && (scheme.toLowerCase().endsWith("http") || scheme.toLowerCase().endsWith("https"))
                || TextUtils.equals(resType, "text/html")) {
            shareResourceInfo.setResType("text/html");
            return shareResourceInfo;
        }
        ShareFileInfo shareInFileInfo = getShareFileInfo(context, uri);
        if (shareInFileInfo == null) {
            UmbrellaLog.d(4, LogTag.FILE_E, "ver|function|param", AppInfo.getAppVersionName(),
                    "3th app sharein shareInFileInfo is null", "uri=" + uri);
            return null;
        }
        // A caller's hint overrides the detected MIME type; "file" is the default when neither
        // exists.
        if (TextUtils.isEmpty(resType)) {
            if (!TextUtils.isEmpty(shareInFileInfo.getMimeType())) {
                resType = shareInFileInfo.getMimeType();
            }
        }
        if (TextUtils.isEmpty(resType)) {
            resType = "file";
        }
        shareResourceInfo.setResType(resType);
        shareResourceInfo.setFileInfo(shareInFileInfo);
        if (resType.startsWith("image/")) {
            // Image resources get a LocalMedia built from the URI string and resType, and are
            // returned without a duration lookup.
            LocalMedia localMedia = new LocalMedia(uri.toString(), 0, 1, resType, 0, 0, 0L);
            shareResourceInfo.setLocalMedia(localMedia);
            return shareResourceInfo;
        } else if (resType.startsWith("video/")) {
            // The limit is 5 * 60 * 1000 = 300000 ms. A 301000 ms video is re-resolved with the
            // "file" hint, and that new object is returned in its place. A 0 or -1 duration counts
            // as short and stays a video.
            long videoDuration = getVideoDuration(context, uri);
            if (videoDuration > 5 * 60 * 1000) {
                shareResourceInfo.setValid(false);
                return handleUriWithResType(context, uri, "file");
            } else {
                LocalMedia localMedia = new LocalMedia(uri.toString(), videoDuration, 1, resType, 0, 0, 0L);
                shareResourceInfo.setLocalMedia(localMedia);
                return shareResourceInfo;
            }
        } else {
            // Everything else is normalised to "file", including hints such as "text/plain" or
            // "application/pdf".
            shareResourceInfo.setResType("file");
            return shareResourceInfo;
        }
    }

    /**
     * Checks the name's suffix against the app's audio suffix array resource.
     */
    public final boolean isAudioFile(Context context, String fileName) {
        String[] audioSuffix = context.getResources().getStringArray(R.array.rc_audio_file_suffix);
        return FileSuffixUtils.hasSuffix(fileName, audioSuffix);
    }

    /**
     * Reads the text line by line with the default charset and groups it into messages. A line
     * starts a new message when its first 30 characters contain "/", ":" and " - " and its ": "
     * comes after " - ". Other lines are appended to the previous message with the line break
     * dropped, so "...Ann: hi" followed by "there" becomes "...Ann: hithere". Continuation lines
     * before the first message are dropped.
     */
    public ArrayList<String> readChatLines(Context context, Uri uri) {
        ArrayList<String> fileContentList = new ArrayList();
        // 通过inputStream 读取
        InputStream inputStream;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                // A null stream, like a missing file, returns an empty list. A read failure
                // partway through returns the lines gathered so far.
                return fileContentList;
            }
            String readText;
            BufferedReader reader = null;
            try {
                reader = new BufferedReader(new InputStreamReader(inputStream));
                while ((readText = reader.readLine()) != null) {
                    Logger.get().d(TAG, "=> readLine text=" + readText);
                    String line = readText;
                    if (readText.length() >= 30) {
                        line = readText.substring(0, 30);
                    }
                    Logger.get().d(TAG, "=> readLine line = " + line);
                    if (line.contains("/") && line.contains(":") && line.contains(" - ")) {
                        // 新消息
                        int nameStart = readText.indexOf(" - ") + 3;
                        int nameEnd = readText.indexOf(": ");
                        Logger.get().d(TAG, "=> readLine nameStart = " + nameStart + " nameEnd = " + nameEnd);
                        if (nameEnd > nameStart) {
                            Logger.get().d(TAG, "=> readLine this line is new message");
                            fileContentList.add(readText);
                        } else {
                            Logger.get().d(TAG, "=> readLine start with time but  haven't sender");
                        }
                    } else {// 上一条消息的内容
                        Logger.get().d(TAG, "=> readLine not start with time, this line is pre line leave");
                        if (fileContentList.size() > 0) {
                            readText = fileContentList.get(fileContentList.size() - 1) + readText;
                            fileContentList.remove(fileContentList.size() - 1);
                            fileContentList.add(readText);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.get().d(TAG, "=> readLine Exception");
            } finally {
                // Both closes share one try, and an IOException from either is only logged.
                try {
                    if (reader != null) {
                        reader.close();
                    }
                    inputStream.close();
                } catch (IOException e) {
                    Logger.get().d(TAG, "IOException");
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.get().d(TAG, "=> readLine FileNotFoundException");
        }
        return fileContentList;
    }

    /**
     * Runs the send on a worker thread. The message's status is cleared and a new
     * SendShareCallback is bound to it before sendShareWhatsAppMessage runs.
     */
    public void sendShareMessage(Context context, final String appKey, final Conversation.ConversationType conversationType,
            final String targetId, final String senderUserId, final WhatsAppMessage message) {
        TaskExecutor.getInstance().runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                message.setSendStatus(null);
                SendShareCallback callBakback = new SendShareCallback();
                if (TextUtils.isEmpty(message.getSendStatus())) {
                    callBakback.setMessage(message);
                    sendShareWhatsAppMessage(context, appKey, conversationType, targetId, senderUserId, message, callBakback);
                }
            }
        });
    }

    public void sendShareWhatsAppMessage(Context context, String appKey, Conversation.ConversationType conversationType,
            String targetId, String senderUserId, WhatsAppMessage message, SendShareCallback sendShareCallbak) {
        if (message == null) {
            return;
        }
        Logger.get().d(TAG, "sendShareMessageForShareWhatsAppMessage message=" + message);
        message.setSendStatus("Sending");
        String messageType = message.getMessageType();
        Uri localPath = message.getLocalPath();
        Uri shareUri = message.getMessageUri();
        if (localPath == null) {
            message.setLocalPath(shareUri);
            localPath = shareUri;
        }
        if (!TextUtils.equals(message.getMessageType(), "TXT")) {
            if (localPath != null) {
                String decodePath = null;
                try {
                    decodePath = URLDecoder.decode(localPath.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                if (!TextUtils.isEmpty(decodePath) && !TextUtils.equals(localPath.toString(), decodePath)) {
                    localPath = Uri.parse(decodePath);
                }
            }
        }
        // After the fallback above, localPath is set whenever the URI was, so the message URI is
        // cleared whenever either one existed.
        if (message.getLocalPath() != null) {
            message.setMessageUri(null);
        }
        String messageText = message.getMessageText();
        Message imMessage = null;
        // With no path at all, only a TXT message with a sender can go on. The sender-less text
        // branch reads its body from localPath, so it needs a path.
        if (localPath == null) {
            if (!TextUtils.equals(messageType, "TXT") || TextUtils.isEmpty(message.getSender())) {
                return;
            }
        }
        // Images go through SendMediaManager with no edit info, carrying the extra text, send time
        // and sender.
        if (TextUtils.equals(messageType, "IMAGE_MESSAGE")) {
            LocalMedia mediaModel = new LocalMedia(localPath.toString(), 0, 1, message.getUriResType(), 0, 0, 0L);
            mediaModel.setEditInfo(null, false);
            SendMediaManager.getInstance().sendShareMediaMessage(appKey, conversationType, targetId, senderUserId, mediaModel, true,
                    message.getExtraMessageText(), message.getSendTime(), message.getSender(), sendShareCallbak);
        } else if (TextUtils.equals(messageType, "VIDEO_MESSAGE")) {
            long videoDuration = getVideoDuration(context, localPath);
            Logger.get().d(TAG, "duration=" + videoDuration);
            // -1 means the metadata had no duration. The message is retyped to FILE_MESSAGE and
            // this method recurses, sending it as a file and setting "Sending" again. A 0 from a
            // retriever failure still goes out as a video.
            if (videoDuration == -1) {
                message.setMessageType("FILE_MESSAGE");
                sendShareWhatsAppMessage(context, appKey, conversationType, targetId, senderUserId, message, sendShareCallbak);
            } else {
                SightMessageSender.getInstance().shareSightMessage(IMCenter.getInstance().getContext(), appKey, conversationType, targetId, senderUserId,
                        localPath, videoDuration, message.getExtraMessageText(), message.getSendTime(), message.getSender(), sendShareCallbak);
            }
        } else if (TextUtils.equals(messageType, "FILE_MESSAGE")) {
            // Messages from chat lines have a sender and get a BeemShareFileMessage carrying
            // sender, time and media name, with notifications disabled. The extra text becomes the
            // display name and the extension comes from its last dot: "report.v2.pdf" gives "pdf".
            // ".bashrc" has its dot at 0, so no type is set.
            if (!TextUtils.isEmpty(message.getSender())) {
                BeemShareFileMessage fileMessage = BeemShareFileMessage.obtain(context, localPath,
                        message.getSender(), message.getSendTime(), message.getMediaFileName());
                if (fileMessage != null) {
                    String fileName = message.getExtraMessageText();
                    if (!TextUtils.isEmpty(fileName)) {
                        fileMessage.setName(fileName);
                        fileMessage.setOriginalName(fileName);
                        int index = fileName.lastIndexOf(".");
                        if (index > 0) {
                            fileMessage.setType(fileName.substring(index + 1));
                        }
                    }
                    // The audio duration is written into the extra before the conversation title
                    // is attached and the IM message is built.
                    setAudioDuration(context, fileMessage, localPath);
                    MessageExtraUtils.attachConversationTitle(fileMessage, appKey);
                    imMessage = Message.obtain(targetId, conversationType, senderUserId, fileMessage);
                    MessageConfig config = new MessageConfig();
                    config.setDisableNotification(true);
                    imMessage.setMessageConfig(config);
                }
            } else {
                // Direct shares have no sender and use a plain FileMessage named with the fileName
                // that copyFile stored.
                MediaMessageContent fileMessage = FileMessage.obtain(context, localPath);
                if (fileMessage != null) {
                    setAudioDuration(context, fileMessage, localPath);
                    fileMessage.setName(message.getFileName());
                    MessageExtraUtils.attachConversationTitle(fileMessage, appKey);
                    imMessage = Message.obtain(targetId, conversationType, senderUserId, fileMessage);
                }
            }
            // When obtain returned null, nothing is sent; the callback never fires and the status
            // stays "Sending".
            if (imMessage != null) {
                IMCenter.getInstance().sendMediaMessage(imMessage, null, null, sendShareCallbak, false);
            }
        } else if (TextUtils.equals(messageType, "TXT")) {
            // Chat-line text keeps sender and time in a BeemShareTextMessage with notifications
            // disabled. Direct text shares take their body from localPath, which came from the
            // message URI; for shared text that URI's toString() is the text itself.
            Message textMessage;
            if (!TextUtils.isEmpty(message.getSender())) {
                BeemShareTextMessage textObj = BeemShareTextMessage.obtain(messageText, message.getSendTime(), message.getSender());
                MessageUtils.setLinkPreview(textObj, message.getLinkUrl(), message.getLinkTitle(), message.getLinkDescription(),
                        message.getLinkImage());
                MessageExtraUtils.attachConversationTitle(textObj, appKey);
                textMessage = Message.obtain(targetId, conversationType, senderUserId, textObj);
                MessageConfig config = new MessageConfig();
                config.setDisableNotification(true);
                textMessage.setMessageConfig(config);
            } else {
                TextMessage textObj = TextMessage.obtain(localPath.toString());
                MessageUtils.setLinkPreview(textObj, message.getLinkUrl(), message.getLinkTitle(), message.getLinkDescription(),
                        message.getLinkImage());
                MessageExtraUtils.attachConversationTitle(textObj, appKey);
                textMessage = Message.obtain(targetId, conversationType, senderUserId, textObj);
            }
            IMCenter.getInstance().sendMessage(textMessage, null, null, null, sendShareCallbak, false);
        }
    }

    /**
     * Acts only on names with an audio suffix. It opens the path through the app's
     * ContentResolver, prepares a MediaPlayer synchronously and stores getDuration() in
     * milliseconds in the message's extra. Any failure is printed and leaves the extra unchanged,
     * and the player is released in every case.
     */
    public final void setAudioDuration(Context context, MediaMessageContent fileMessage, Uri localPath) {
        if (isAudioFile(context, fileMessage.getName())) {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                ParcelFileDescriptor parcelFileDescriptor = AppContext.getInstance().getApplication().getContentResolver().openFileDescriptor(localPath, "r");
                if (parcelFileDescriptor != null) {
                    if (parcelFileDescriptor.getFileDescriptor() != null) {
                        mediaPlayer.setDataSource(parcelFileDescriptor.getFileDescriptor());
                    }
                }
                mediaPlayer.prepare();
                int duration = mediaPlayer.getDuration();
                // The extra is deserialized, updated and serialized back, so fields already in it,
                // such as the conversation title attached later, are kept alongside the duration.
                ExtraModel extraModel = MessageExtraUtils.deserializeExtraModel(fileMessage.getExtra());
                extraModel.setAudioFileDuration(duration);
                fileMessage.setExtra(MessageExtraUtils.serializeExtraModel(extraModel));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                mediaPlayer.release();
            }
        }
    }
}
