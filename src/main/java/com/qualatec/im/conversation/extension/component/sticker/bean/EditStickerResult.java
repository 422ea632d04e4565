/*
 * Plain data holder pairing two strings, localUrl and url, each with a getter and setter and no
 * checks or conversion.
 */
package com.qualatec.im.conversation.extension.component.sticker.bean;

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
