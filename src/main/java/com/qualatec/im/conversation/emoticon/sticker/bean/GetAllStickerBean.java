/*
 * A plain holder that pairs a list of stored sticker entities with a version number, exposed
 * through getters and setters.
 */
package com.qualatec.im.conversation.emoticon.sticker.bean;

import com.qualatec.im.db.dbentity.StickImageEntity;

import java.util.ArrayList;

/**
 * 返回用户的表情列表 sticker 和 最新表情数据的版本ver
 */
public class GetAllStickerBean {
    /**
     * getStickers returns this list itself, so changes a caller makes show up in the bean.
     */
    private ArrayList<StickImageEntity> stickers;
    private long ver;

    public ArrayList<StickImageEntity> getStickers() {
        return stickers;
    }

    public long getVer() {
        return ver;
    }

    public void setStickers(ArrayList<StickImageEntity> stickers) {
        this.stickers = stickers;
    }

    public void setVer(long ver) {
        this.ver = ver;
    }
}
