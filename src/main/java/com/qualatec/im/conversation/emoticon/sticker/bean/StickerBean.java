/*
 * A serializable sticker record with text fields for the id, label, owner, image path and
 * timestamps, plus two int counters. getRemoteImage turns the stored image value into a full URL:
 * it URL-decodes the value as UTF-8, then prefixes it with the sticker URL from the global config
 * cache when that is present and non-empty, or with a fixed constant otherwise.
 */
package com.qualatec.im.conversation.emoticon.sticker.bean;

import android.text.TextUtils;

import com.qualatec.baselib.sentry.GlobalConfigCache;
import com.qualatec.protocol.config.VersionConfigInfo;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import config.ConfigKeys;

public class StickerBean implements Serializable {
    private String id;
    private String label;
    private String user_id;
    private String image;
    private int published;
    private int view;
    private String created_at;
    private String updated_at;

    /**
     * For example, image "a%2Fb.gif" decodes to "a/b.gif", and with a configured URL "P" the
     * result is "Pa/b.gif", because the prefix is joined without a separator. No cached config, no
     * sticker entry or an empty URL each fall back to ConfigKeys.STICKER_URL_PREFIX.
     */
    public String getRemoteImage() {
        String url = null;
        try {
            // Java guarantees UTF-8 support, so this catch is not expected to run.
            url = URLDecoder.decode(this.getImage(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        VersionConfigInfo globalConfigCache = GlobalConfigCache.getInstance().getGlobalConfigCache();
        String newUrl;
        if (globalConfigCache != null) {
            VersionConfigInfo.StickerEntity sticker = globalConfigCache.getSticker();
            if (sticker != null) {
                if (TextUtils.isEmpty(sticker.getUrl())) {
                    newUrl = ConfigKeys.STICKER_URL_PREFIX + url;
                } else {
                    newUrl = sticker.getUrl() + url;
                }
            } else {
                newUrl = ConfigKeys.STICKER_URL_PREFIX + url;
            }
        } else {
            newUrl = ConfigKeys.STICKER_URL_PREFIX + url;
        }
        return newUrl;
    }

    @Override
    public String toString() {
        // Includes every field, so one call logs the whole record.
        return "StickerBean{" +
                "id='" + id + '\'' +
                ", label='" + label + '\'' +
                ", user_id='" + user_id + '\'' +
                ", image='" + image + '\'' +
                ", published=" + published +
                ", view=" + view +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public int getPublished() {
        return published;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public int getView() {
        return view;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPublished(int published) {
        this.published = published;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setView(int view) {
        this.view = view;
    }
}
