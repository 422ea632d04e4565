/*
 * Holds one media-preview share target as a file path and a content Uri; the two are set and read
 * separately, and nothing here checks or links them.
 */
package com.qualatec.im.MediaPreviewModule.bean;

import android.net.Uri;

public class MediaPreviewShareBean {
    private String sharePath;
    private Uri shareUri;

    public String getSharePath() {
        return sharePath;
    }

    public Uri getShareUri() {
        return shareUri;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    public void setShareUri(Uri shareUri) {
        this.shareUri = shareUri;
    }
}
