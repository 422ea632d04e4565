/*
 * Plain data holder for one long version value, ver, with its getter and setter.
 */
package com.qualatec.im.conversation.extension.component.sticker.bean;

public class DeleteStickerResult {

    private long ver;

    public long getVer() {
        return ver;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
