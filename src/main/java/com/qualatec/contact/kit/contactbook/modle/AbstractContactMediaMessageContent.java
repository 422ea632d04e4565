/*
 * Abstract holder for a media item's local path, remote media address, display name and thumbnail
 * address. Each is a plain getter and setter pair with no checks. All four stay null until set,
 * and subtypes share this state unchanged.
 */
package com.qualatec.contact.kit.contactbook.modle;

import android.net.Uri;

public abstract class AbstractContactMediaMessageContent {
    private Uri mLocalPath;
    private Uri mMediaUrl;
    private String mName;
    private Uri mThumbUri;

    public Uri getLocalPath() {
        return mLocalPath;
    }

    public Uri getMediaUrl() {
        return mMediaUrl;
    }

    public String getName() {
        return mName;
    }

    public Uri getThumbUri() {
        return mThumbUri;
    }

    public void setLocalPath(Uri localPath) {
        this.mLocalPath = localPath;
    }

    public void setMediaUrl(Uri mediaUrl) {
        this.mMediaUrl = mediaUrl;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setThumbUri(Uri thumbUrl) {
        this.mThumbUri = thumbUrl;
    }
}
