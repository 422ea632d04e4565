/*
 * Plain data holder pairing a list of StickImageEntity records with a long version number. The
 * setter keeps the given list itself and the getter returns that same list, so callers share one
 * list.
 */
package com.qualatec.im.conversation.extension.component.sticker.bean;

import com.qualatec.im.db.dbentity.StickImageEntity;

import java.util.ArrayList;

public class GetAllStickerBean {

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
