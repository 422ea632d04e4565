package com.qualatec.im.conversation.extension.component.sticker.bean;

/**
 * Server answer to adding a sticker: the stored sticker (id, url, label, creation time) and the
 * user's new sticker-list version.
 */
public class AddStickerResult {

    private String id;
    private String url;
    private String label;
    private long crtTime;
    private long ver;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    public long getCrtTime() {
        return crtTime;
    }

    public long getVer() {
        return ver;
    }
}
