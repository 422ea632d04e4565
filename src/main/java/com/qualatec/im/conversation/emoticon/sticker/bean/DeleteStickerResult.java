/*
 * A plain holder whose only state is a version number, read and written through its accessors.
 */
package com.qualatec.im.conversation.emoticon.sticker.bean;

/**
 * 删除该表情，返回目前表情数据的版本ver
 */
public class DeleteStickerResult {
    private long ver;

    public long getVer() {
        return ver;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
