/*
 * A plain data holder that pairs a local URL with a remote URL, with one getter and one setter per
 * field.
 */
package com.qualatec.im.conversation.emoticon.sticker.bean;

public class EditStickerResult {
    private String localUrl;
    private String url;

    public String getLocalUrl() {
        return localUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
