package com.qualatec.baselib.linkpreview;

import android.text.TextUtils;

/**
 * The preview of a link in a text message: its page title, description and image, as the message
 * extra keeps them or a fetch of the page returns them.
 */
public class LinkPreview {

    private final String url;
    private final String title;
    private final String description;
    private final long date;
    private final String imageUrl;
    private final long imageSize;

    public LinkPreview(String url, String title, String description, long date, String imageUrl, long imageSize) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.date = date;
        this.imageUrl = imageUrl;
        this.imageSize = imageSize;
    }

    /**
     * The preview of a link that has none to show.
     */
    public static LinkPreview empty() {
        return new LinkPreview("", "", "", 0L, "", 0L);
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * The stamp the preview was requested with (LinkPreviewRepository passes the caller's request
     * time), so a caller can drop the answer of an older request.
     */
    public long getTimeMillis() {
        return date;
    }

    /**
     * True when there is neither a title nor a description to show.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(description);
    }
}
