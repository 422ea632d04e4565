/*
 * Builds local paths under a media folder of the NativeClient storage path for remote media. One
 * kind of name is keyed by a digest of the URI plus the message's file name; the other by the
 * URI's hash code plus its extension.
 */
package app.util5;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;


import io.rong.imlib.NativeClient;
import io.rong.imlib.model.Message;
import io.rong.message.MediaMessageContent;

import java.io.File;

/**
 * Maps remote media URLs to cached file paths in a "media" subfolder of NativeClient.getInstance().getStoragePath().
 */
public class MediaFileResolver {
    /**
     * Static; every construction overwrites it with the application from AppContext.
     */
    public static Context appContext;

    public static final class InstanceHolder {
        public static final MediaFileResolver instance = new MediaFileResolver();

        public static MediaFileResolver getInstance() {
            return instance;
        }
    }

    public MediaFileResolver() {
        appContext = AppContext.getInstance().getApplication();
    }

    public static MediaFileResolver getInstance() {
        return InstanceHolder.getInstance();
    }

    public File getMediaFile(Message message) {
        if (!(message.getContent() instanceof MediaMessageContent)) {
            // Non-media content yields a File with an empty path, not null.
            return new File("");
        }
        String path = getMediaCachePath(((MediaMessageContent) message.getContent()).getMediaUrl());
        return new File(path);
    }


    public String getOriginalFilePath(MediaMessageContent message, Uri remoteUri) {
        if (remoteUri == null) {
            return "";
        }
        String fileName = message.getName();
        if (fileName != null) {
            // Keeps only the last path element; a null name is appended to the key as the text
            // null.
            fileName = new File(fileName).getName();
        }
        String fileKey = HexUtils.md5Hex(remoteUri.toString(), true) + fileName;
        File f = new File(NativeClient.getInstance().getStoragePath(), "media");
        String file = String.format("original_%s", fileKey);
        File media = new File(f, file);
        return media.getAbsolutePath();
    }

    public String getMediaCachePath(Uri remoteUri) {
        if (remoteUri == null) {
            return "";
        }
        String url = remoteUri.toString();
        if (url.contains("?")) {
            url = url.substring(0, url.indexOf("?"));
        }
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        // Without a dot, the whole file name becomes the extension; it is empty only when the path
        // ends in a slash or a dot.
        String fileExt = fileName.substring(fileName.lastIndexOf('.') + 1);
        int uriHash = remoteUri.toString().hashCode();
        File f = new File(NativeClient.getInstance().getStoragePath(), "media");
        String file;
        if (TextUtils.isEmpty(fileExt)) {
            file = String.format("original_%08x", uriHash);
        } else {
            file= String.format("original_%08x.%s", uriHash, fileExt);
        }
        File media = new File(f, file);
        return media.getAbsolutePath();
    }
}
