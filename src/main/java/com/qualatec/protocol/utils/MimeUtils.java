/*
 * Resolves a MIME type from the url's extension, then the file name's extension, through Android's
 * MimeTypeMap, and falls back to application/octet-stream. It also tests whether a url is an http
 * link outside aliyuncs.com.
 */
package com.qualatec.protocol.utils;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class MimeUtils {

    private static final String DEFAULT_MIME_TYPE = "application/octet-stream";

    /**
     * get mime type by url or file name
     * @param url url
     * @param fileName file name
     * @return mime type
     */
    public static String getMimeType(String url, String fileName) {
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String mimeType = null;
        if (url != null) {
            // The suffix is everything after the last dot, or the whole string if there is none;
            // for "a/b.png" it is "png".
            String suffix = url.substring(url.lastIndexOf('.') + 1);
            mimeType =  mimeTypeMap.getMimeTypeFromExtension(suffix);
            if (mimeType != null) {
                return mimeType;
            }
        }

        if (fileName != null) {
            String suffix = fileName.substring(fileName.lastIndexOf('.') + 1);
            mimeType = mimeTypeMap.getMimeTypeFromExtension(suffix);
            if (mimeType != null) {
                return mimeType;
            }
        }

        return DEFAULT_MIME_TYPE;
    }

    public static boolean isExternalHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return url.startsWith("http")
                && !url.contains("aliyuncs.com");
    }
}
